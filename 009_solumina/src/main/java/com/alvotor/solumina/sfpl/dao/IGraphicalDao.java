package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for slide references and graphical info on plans and orders.
 */
public interface IGraphicalDao {

	/**
	 * The plan-scoped methods identify a plan by id, version, revision and alterations. Pass all
	 * four, in this order.
	 */
	public boolean selectDCRefToSlideExists(String planId, Number planVersion, Number planRevision, Number planAlterations, String slideId);
	
	/**
	 * Each select...RefToSlideExists has a matching updateSlideInfoOf... for the same plan key.
	 */
	public int updateSlideInfoOfDatCol(String planId, Number planVersion, Number planRevision, Number planAlterations, String slideId, String nextLowerLevel, String objectId);
	
	public boolean selectPartRefToSlideExists(String planId, Number planVersion, Number planRevision, Number planAlterations, String slideId);
	
	public int updateSlideInfoOfPart(String planId, Number planVersion, Number planRevision, Number planAlterations, String partSlideStatus, String partSlideFileId, String objectId);
	
	public boolean selectToolRefToSlideExists(String planId, Number planVersion, Number planRevision, Number planAlterations, String slideId);
	
	public int updateSlideInfoOfTool(String planId, Number planVersion, Number planRevision, Number planAlterations, String toolSlideStatus, String toolSlideFileId, String objectId);
	
	public boolean selectBuyoffRefToSlideExists(String planId, Number planVersion, Number planRevision, Number planAlterations, String slideId);
	
	public int updateSlideInfoOfBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String buyoffSlideStatus, String buyoffSlideFileId, String objectId);
	
	public List selectSlideReferences(String fileId);
	
	/**
	 * Plan and order overloads share a name and are told apart by the leading parameters. Plan
	 * calls take four plan identifiers, order calls a single order id.
	 */
	public Map selectDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectDataCollectionInfo(String orderId, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectPartDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectPartDataCollectionInfo(String orderId, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectToolDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectToolDataCollectionInfo(String orderId, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectBuyoffInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectBuyoffInfo(String orderId, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectControlTypeFromPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String objectId, String type);
	
	public Map selectControlTypeFromOrder(String orderId, Number operationKey, Number stepKey, String objectId, String type);
	
	/**
	 * Part and tool status take a sign argument that buyoff status does not.
	 */
	public Map selectPartStatus(String orderId, Number operationKey, Number stepKey, String objectTag, String objectType, String sign, String text, String objectId, String type);
	
	/**
	 * Returns a String, while the related status queries return a Map.
	 */
	public String selectPartExists(String orderId, Number operationKey, Number stepKey, String objectTag, String objectType, String text, String objectId, String type);
	
	public Map selectToolStatus(String orderId, Number operationKey, Number stepKey, String objectTag, String objectType, String sign, String text, String objectId, String type);
	
	public Map selectBuyoffStatus(String orderId, Number operationKey, Number stepKey, String objectTag, String objectType, String text, String objectId, String type);
	
	public Map selectDataCollectionInfoExe(String orderId, Number operationKey, Number stepKey, String objectTag, String text, String objectId, String type);
	
	public Map selectPartDataCollectionInfoExe(String orderId, Number operationKey, Number stepKey, String objectTag, String objectType, String text, String objectId, String type);
	
	public Map selectToolDataCollectionInfoExe(String orderId, Number operationKey, Number stepKey, String objectTag, String objectType, String text, String objectId, String type);
	
	public Map selectBuyoffInfoExe(String orderId, Number operationKey, Number stepKey, String objectTag, String text, String objectId, String type);
	
	/**
	 * The order-scoped text updates take orderId, operation and step keys, object tag, text and
	 * type.
	 */
	public int updateOrderOperationText(String orderId, Number operationKey, Number stepKey, String objectTag, String text, String type);
	
	public int updateHtReferenceOperationText(String orderId, Number operationKey, Number stepKey, String objectTag, String text, String type);
	
	public int updateSlideId(String orderId, Number operationKey, Number stepKey, String objectTag, String userId, String type);
	
	/**
	 * The plan-scoped counterpart adds a file id, a description and a boolean flag.
	 */
	public int updateOperationText(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String objectTag, String type, String description, boolean flag);
	
	public int updateHtRefOperationText(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String objectTag, String type, String description, boolean flag);
	
	/**
	 * The plan overload of updateSlideId. The order overload above takes an order id with
	 * operation and step keys instead.
	 */
	public int updateSlideId(String planId, Number planVersion, Number planRevision, Number planAlterations, String objectTag, String userId, String type);
	
	public int updateSlideReferenceToPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String objectId);
	
	public int updateSlideReferenceToOrder(String orderId, Number operationKey, Number stepKey, String objectId);
	
	/**
	 * Resolves a step key from a plan id, operation key and step number. The result is a Number.
	 */
	public Number selectStepKey(String planId, Number operationKey, Number stepNumber);
	
	public List selectMultimediaHtReferenceWithNoReference(String planId, Number planVersion, Number planRevision, Number planAlterations, String objectId);
	
	public List selectMultimediaHtReferenceWithNoReferenceInOrder(String orderId, Number operationKey, Number stepKey, String objectId);
	
	
	/**
	 * The only method taking an array of ids.
	 */
	public String htrefCheckUpdate(String objectId, String objectVersion, String[] htrefIds );
	
	public boolean selectOrderInAlteration(String plant, Number orderNumber, Number changeDocId);
}
