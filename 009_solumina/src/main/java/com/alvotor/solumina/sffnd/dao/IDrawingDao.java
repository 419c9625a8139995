package com.alvotor.solumina.sffnd.dao;

import java.util.Map;

/**
 * Data access for drawings and multimedia objects, including moving object ids from one image list
 * to another.
 */
public interface IDrawingDao {
	public Map selectMultiMediaObject(String newObjectId);
	public int updateDrawingObjects(String objectId, String drawingId, String suffix, String classification,
			String drawingTitle, String subtype, String status, String revision);
	public Map selectDrawingObjects(String newId);
	public Map selectMultiMediaObjects(String newId);
	/**
	 * This overload passes imageId as a Number, in the third position.
	 */
	public int updateNewObjectIdToImageList(String newObjectId, String objectId, Number imageId, Number instructionSeq, 
			Number qty, String imageSeq, String stdTxtId, String typeId, String format);
	/**
	 * This overload passes the image id as the String imageId_2, and it comes later in the list.
	 */
	public int updateNewObjectIdToImageList(String newObjectId, String objectId, Number instructionSeq, 
			Number qty, String imageSeq, String imageId_2, String stdTxtId, String typeId, String format);
	/**
	 * Each update of a NewObjectId image list returns the number of rows updated. It points the
	 * entries of one owning list at objectId.
	 */
	public int updateNewObjectIdToPlanImageList(String imageList, String stuffId, Number imageSeq, String refId,
			String imageId_2, String objectId, String format);
	public int updateNewObjectIdToOrderImageList(String imageList, String stuffId, String imageSeq, String refId,
			String refSeq, String objectId, String format);
	public int updateNewObjectIdToDiscItemImageList(String imageList, String stuffId, Number imageSeq, String refId,
			String imageId_2, String objectId, String format);
	public int updateNewObjectIdToDiscRecordImageList(String imageList, String stuffId, String imageSeq, String refId,
			String objectId, String format);
	public int updateNewObjectIdToCaRequestImageList(String imageList, String stuffId, String imageSeq, String refId,
			String objectId, String format);
	public int updateNewObjectIdToCaImageList(String imageList, String stuffId, String imageSeq, String refId,
			String objectId, String format);
	public int updateNewObjectIdToCommunicationImageList(String imageList, String stuffId, String imageSeq, String refId,
			String objectId, String format);
	public int updateNewObjectIdToStdTextImageList(String imageList, String stuffId, String imageSeq, String refId,
			String objectId, String format);
	public Map selectObjectClassification(String drawingId);
	/**
	 * The drawing-related updates below return the number of rows updated.
	 */
	public int updateInspectionPlanDrawing(String partName, String planId, Number revision);
	public int updateWorkOrderAlterationDrawing(String reference, String workOrderId);
	public int updateInspectionItemDrawing(String name, String planId, String instructionId, Number revision, String serialNo);
	public int updatePlanObject(String partName, String planId, Number instSeq, Number revision, Number lineNo);
	public int updateVerificationItemObject(String titleDataStr, String planId, Number revisionNo, String instId, String serialNo);

}
