/*
 * Declares reads of multimedia and drawing object records and classifications by objectId, and
 * updates that write drawing data or point image list entries from an old object id at a new one.
 * Image list updates exist per owner: plan, order, discrepancy item and record, CA request, CA,
 * communication and standard text, each keyed by the owner's id with the data column, reference
 * and RTF link ids. The remaining updates attach a slide or object to an inspection plan,
 * alteration, inspection item, plan or verification item.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

public interface IDrawingDao {
	public Map selectMultiMediaObject(String objectId);
	/**
	 * Sheet, zone and all three coordinates are Strings; objectId, passed last, names the object
	 * whose drawing data is written.
	 */
	public int updateDrawingObjects(String drawingNumber, String drawingChange, String sheetNumber, String zone,
			String xCoordinate, String yCoordinate, String zCoordinate, String objectId);
	public Map selectDrawingObjects(String objectId);
	/**
	 * Differs from selectMultiMediaObject only by the plural; both take one objectId and return a
	 * Map.
	 */
	public Map selectMultiMediaObjects(String objectId);
	/**
	 * This overload passes operKey as a Number, in the third position.
	 */
	public int updateNewObjectIdToImageList(String newObjectId, String planId, Number operKey, Number stepKey, 
			Number stepUpdateNo, String oldObjectId, String objectDatColId, String referenceId, String rtfLinkId);
	/**
	 * This overload updates the order image list of orderId and also sets altId on the rows.
	 */
	public int updateNewObjectIdToImageList(String newObjectId, String orderId, Number operKey, 
			Number stepKey, String oldObjectId, String objectDatColId, String referenceId, String altId, String rtfLinkId);
	/**
	 * Each update of a NewObjectId image list returns the number of rows updated. It points the
	 * entries that hold oldObjectId at newObjectId.
	 */
	public int updateNewObjectIdToPlanImageList(String newObjectId, String planId, Number planUpdateNo, String oldObjectId,
			String objectDatColId, String referenceId, String rtfLinkId);
	/**
	 * Unlike the order overload of updateNewObjectIdToImageList above, this one takes no operation
	 * or step key.
	 */
	public int updateNewObjectIdToOrderImageList(String newObjectId, String orderId, String oldObjectId, String objectDatColId,
			String referenceId, String altId, String rtfLinkId);
	/**
	 * Discrepancy item entries add a line number to the discrepancy id; record entries below use
	 * the id alone.
	 */
	public int updateNewObjectIdToDiscItemImageList(String newObjectId, String discrepancyId, Number discrepancyLinenumber, String oldObjectId,
			String objectDatColId, String referenceId, String rtfLinkId);
	public int updateNewObjectIdToDiscRecordImageList(String newObjectId, String discrepancyId, String oldObjectId, String objectDatColId,
			String referenceId, String rtfLinkId);
	public int updateNewObjectIdToCaRequestImageList(String newObjectId, String caRequestId, String oldObjectId, String objectDatColId,
			String referenceId, String rtfLinkId);
	public int updateNewObjectIdToCaImageList(String newObjectId, String caId, String oldObjectId, String objectDatColId,
			String referenceId, String rtfLinkId);
	public int updateNewObjectIdToCommunicationImageList(String newObjectId, String communicationId, String oldObjectId, String objectDatColId,
			String referenceId, String rtfLinkId);
	public int updateNewObjectIdToStdTextImageList(String newObjectId, String standardTextObjectId, String oldObjectId, String objectDatColId,
			String referenceId, String rtfLinkId);
	public Map selectObjectClassification(String objectId);
	public int updateInspectionPlanDrawing(String objectId, String inspectionPlanId, Number inspectionPlanRev);
	public int updateWorkOrderAlterationDrawing(String objectId, String alterationId);
	/**
	 * These updates put the object or slide id first and the owner's key after it; the plan form
	 * takes a four-part key.
	 */
	public int updateInspectionItemDrawing(String slideId, String itemId, String ownerCode, Number inspectionDefinitionRevision, String inspectionItemId);
	public int updatePlanObject(String slideId, String planId, Number planVersion, Number planRevision, Number planAlteration);
	public int updateVerificationItemObject(String slideId, String verificationPlanId, Number verificationPlanRev, String verificationStepId, String verificationItemId);

}
