/*
 * Declares data access that ties slides to the data collections, parts, tools and buyoffs they
 * reference in plans and orders. Each of the four kinds has an exists check and an update that
 * share their first five arguments. Each also has plan and order overloads of an info lookup and
 * an order-scoped Exe lookup. Further methods replace a slide id inside operation text or
 * reference tables, by plan or by order.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

public interface IGraphicalDao {

	/**
	 * Each Exists method takes the same five leading arguments as the update that follows it, and
	 * the update adds referenceId and slideId.
	 */
	public boolean selectDCRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String dataCollectionId);
	
	public int updateSlideInfoOfDatCol(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String dataCollectionId, String referenceId, String slideId);
	
	public boolean selectPartRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String partDataCollectionId);
	
	public int updateSlideInfoOfPart(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String partDataCollectionId, String referenceId, String slideId);
	
	public boolean selectToolRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String toolId);
	
	public int updateSlideInfoOfTool(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String toolId, String referenceId, String slideId);
	
	public boolean selectBuyoffRefToSlideExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId);
	
	public int updateSlideInfoOfBuyoff(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String buyoffId, String referenceId, String slideId);
	
	public List selectSlideReferences(String slideId);
	
	/**
	 * The plan overloads of the info lookups take the plan revision, operKey, stepKey, referenceId
	 * and slideId. The order overloads replace the revision keys with orderId.
	 */
	public Map selectDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectDataCollectionInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectPartDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectPartDataCollectionInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectToolDataCollectionInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectToolDataCollectionInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectBuyoffInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectBuyoffInfo(String orderId, Number operKey, Number stepKey, String referenceId, String slideId);
	
	/**
	 * Plan and order control-type lookups carry different names rather than being overloads.
	 */
	public Map selectControlTypeFromPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String referenceId, String slideId);
	
	public Map selectControlTypeFromOrder(String orderId, Number operKey, Number stepKey, String referenceId, String slideId);
	
	/**
	 * Part status takes referenceDesignation, which buyoff status does not.
	 */
	public Map selectPartStatus(String orderId, Number operKey, Number stepKey, String referenceId, String partDataCollectionId, String referenceDesignation, String slideReferenceId, String slideId, String groupJobNo);
	
	/**
	 * Returns a String, where the status lookups return a Map. Its arguments match
	 * selectPartStatus without groupJobNo.
	 */
	public String selectPartExists(String orderId, Number operKey, Number stepKey, String referenceId, String partDataCollectionId, String referenceDesignation, String slideReferenceId, String slideId);
	
	/**
	 * Tool status takes toolId and primaryId2 where part status takes partDataCollectionId and
	 * referenceDesignation. groupJobNo is last in all three status lookups.
	 */
	public Map selectToolStatus(String orderId, Number operKey, Number stepKey, String referenceId, String toolId, String primaryId2, String slideReferenceId, String slideId, String groupJobNo);
	
	public Map selectBuyoffStatus(String orderId, Number operKey, Number stepKey, String referenceId, String buyoffId, String slideReferenceId, String slideId, String groupJobNo);
	
	/**
	 * Each Exe lookup takes orderId, operKey, stepKey and referenceId, then the item's own ids,
	 * then slideReferenceId and slideId.
	 */
	public Map selectDataCollectionInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String dataCollectionId, String slideReferenceId, String slideId);
	
	public Map selectPartDataCollectionInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String partDataCollectionId, String referenceDesignation, String slideReferenceId, String slideId);
	
	public Map selectToolDataCollectionInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String toolId, String keyValue1, String slideReferenceId, String slideId);
	
	public Map selectBuyoffInfoExe(String orderId, Number operKey, Number stepKey, String referenceId, String buyoffId, String slideReferenceId, String slideId);
	
	/**
	 * Replaces oldSlideId with newSlideId in the order text of the given operation, step and
	 * textType.
	 */
	public int updateOrderOperationText(String orderId, Number operationKey, Number stepKey, String textType, String oldSlideId, String newSlideId);
	
	/**
	 * Takes the same six arguments, in the same order, as updateOrderOperationText.
	 */
	public int updateHtReferenceOperationText(String orderId, Number operationKey, Number stepKey, String textType, String oldSlideId, String newSlideId);
	
	/**
	 * This order overload has six arguments ending in tableName. The plan overload inserts
	 * stepUpdtNo after stepKey.
	 */
	public int updateSlideId(String orderId, Number operationKey, Number stepKey, String oldSlideId, String newSlideId, String tableName);
	
	/**
	 * The plan-scoped counterpart takes tableName and update numbers; isOperationLevel chooses
	 * operation or step text.
	 */
	public int updateOperationText(String tableName, String planId, Number operationKey, Number stepKey, Number operationUpdtNo, Number stepUpdtNo, String textType, String oldSlideId, String newSlideId, boolean isOperationLevel);
	
	/**
	 * Takes the same ten arguments, in the same order, as updateOperationText.
	 */
	public int updateHtRefOperationText(String tableName, String planId, Number operationKey, Number stepKey, Number operationUpdtNo, Number stepUpdtNo, String textType, String oldSlideId, String newSlideId, boolean isOperationLevel);
	
	public int updateSlideId(String planId, Number operationKey, Number stepKey, Number stepUpdtNo, String oldSlideId, String newSlideId, String tableName);
	
	/**
	 * The plan form takes stepUpdateNo after stepKey; the order form below has no update number.
	 */
	public int updateSlideReferenceToPlan(String planId, Number operationKey, Number stepKey, Number stepUpdateNo, String tableName);
	
	public int updateSlideReferenceToOrder(String orderId, Number operationKey, Number stepKey, String tableName);
	
	/**
	 * Looks up a step key from planId, operationKey and stepUpdateNo.
	 */
	public Number selectStepKey(String planId, Number operationKey, Number stepUpdateNo);
	
	public List selectMultimediaHtReferenceWithNoReference(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String slideId);
	
	/**
	 * Order counterpart of the plan query above: orderId replaces planId and there is no
	 * stepUpdateNumber.
	 */
	public List selectMultimediaHtReferenceWithNoReferenceInOrder(String orderId, Number operationKey, Number stepKey, String slideId);
	
	
	/**
	 * Arrays are passed by reference, so any element the implementation sets in returnMessage is
	 * visible to the caller after the call returns.
	 */
	public String htrefCheckUpdate(String objectId, String objectType, String[] returnMessage );
	
	/**
	 * Order-scoped yes-or-no check on orderId, operKey and stepKey, with no plan overload.
	 */
	public boolean selectOrderInAlteration(String orderId, Number operKey, Number stepKey);
}
