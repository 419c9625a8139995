package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Each method runs one statement against hypertext reference rows. Most calls take the order, site
 * and key columns that locate a row, and a String alterationId that records which alteration made
 * the change.
 */
public interface IHtReferenceTextDao {
	/**
	 * Parameters in the same position are not always the same kind of key here and below: step
	 * keys are Number in some methods and String in others. Callers have to match each exact
	 * signature, because overloads differ only in their parameter lists.
	 */
	List selectHtReferenceTextInformation(String orderId, String referenceId, Number siteId, Number orderKey, Number operationKey, Number stepKey,
		String textType, String alterationId, String blockId);

	/**
	 * Selects step data collections whose references are gone from the step text. The same key
	 * list is passed to the matching deleteStepDataCollectionsWithNoReferences and
	 * updateStepDataCollectionsWithNoReferencesToSlide calls.
	 */
	List selectStepDataCollectionsWithNoReferences(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey,
		Number stepNumber, Number sequenceNumber, String alterationId, String blockId);

	List selectOperationReferenceTextWithNoSubVariables(String orderId, Number siteId, Number orderKey, Number operationKey, Number operationNumber,
		String alterationId, String textType, String referenceId, String blockId, String objectId, String objectType);

	/**
	 * Returns a single object id, not a list. A caller should allow for a missing row instead of
	 * assuming one match.
	 */
	String selectOperationReferenceTextObjectId(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey,
		String alterationId, String textType, String referenceId, String blockId, String objectType);

	/**
	 * widIds is an array, so one call covers several WID records. Whether an empty array is
	 * accepted depends on the implementation.
	 */
	List selectWidOperationReferenceTextWithNoSubVariables(String orderId, Number siteId, Number operationKey, String alterationId, String[] widIds,
		String textType, String referenceId);

	/**
	 * One of the few methods with a typed result: each map is one row, keyed by column name.
	 */
	List<Map<String, Object>> selectObjectIdFromRefId(String orderId, Number siteId, Number operationKey, String referenceId, String textType);

	String selectWidOperationReferenceTextObjectId(String orderId, Number siteId, Number operationKey, String alterationId, String textType,
		String referenceId, String widId);

	/**
	 * discItemIds is an array, as with widIds above. One call spans several discrepancy items.
	 */
	List selectDiscItemReferenceTextWithNoSubVariables(String orderId, Number siteId, String alterationId, String[] discItemIds, String textType);

	String selectDiscrepancyReferenceTextObjectId(String orderId, Number siteId, String alterationId, String discrepancyId, String textType,
		String referenceId);

	List selectPlanReferenceTextWithNoSubVariables(String orderId, Number siteId, String alterationId, String planId, String textType, String referenceId,
		String blockId);

	String selectPlanningReferenceTextObjectId(String orderId, Number siteId, String alterationId, String planId, String textType,
		String referenceId);

	/**
	 * QA text is read and deleted by the same key set; see deleteQAText.
	 */
	String selectQAText(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, String alterationId, String textType);

	/**
	 * The int return is the number of rows affected, so 0 means nothing matched. The same holds
	 * for the other int-returning update and delete methods.
	 */
	int deleteStandardTextVariables(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, String alterationId,
		String textType, String objectId);

	int deleteHtReferenceText(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, String alterationId,
		String textType, String referenceId);

	/**
	 * The delete...WithNoReference methods share one key list. The code does not fix an order
	 * between them, so callers choose the sequence.
	 */
	int deleteStepBuyoffWithNoReference(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber,
		Number sequenceNumber, String alterationId, String blockId);

	int deleteStepToolsWithNoReference(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber,
		Number sequenceNumber, String alterationId, String blockId);

	int deleteStepPartsWithNoReference(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber,
		Number sequenceNumber, String alterationId, String blockId);

	int deleteStepLineWithNoReference(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber,
		Number sequenceNumber, String alterationId, String blockId);

	int deleteStepMMObjectsWithNoReference(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber,
		Number sequenceNumber, String alterationId, String blockId);

	int deleteStepDataCollectionsWithNoReferences(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey,
		Number stepNumber, Number sequenceNumber, String alterationId, String blockId);

	int deleteQAText(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, String alterationId, String textType);

	/**
	 * stepKey is a String in this method but a Number in the select and delete methods above.
	 * Convert it before calling.
	 */
	void insertStepHtReferenceText(String referenceId, String orderId, Number siteId, Number orderKey, Number operationKey, String stepKey,
		String textType, String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters,
		String urlSuffix);

	/**
	 * The WID and order inserts take action and updateUserId. The step and plan inserts do not.
	 */
	void insertWidOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType,
		String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Wrapped by InsertWidOperationHtReferenceText at the bottom of this interface, which keeps
	 * the argument order.
	 */
	void insertWidOperationHtReferenceText(String referenceId, String orderId, Number operationKey, Number stepKey, String textType, String alterationId,
		String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action,
		String updateUserId);

	/**
	 * Same parameter list as insertWidOrderHtReferenceText but writes to the order table, not the
	 * WID one.
	 */
	void insertOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType,
		String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	void insertOperationHtReferenceText(String referenceId, String orderId, Number siteId, Number operationKey, String textType, String alterationId,
		String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action);

	void insertPlanHtReferenceText(String referenceId, String orderId, Number siteId, String planId, String textType, String alterationId, String objectId,
		String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix);

	/**
	 * Overloaded below with Number discItemId and far fewer columns. Which overload is chosen
	 * depends on the argument types.
	 */
	void insertDiscrepancyItemHtReferenceText(String referenceId, String orderId, Number siteId, String discrepancyId, String discItemId, String textType,
		String alterationId, String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters);

	void insertDiscrepancyHtReferenceText(String referenceId, String orderId, String discrepancyId, String textType, String alterationId, String objectId,
		String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix);

	void insertCommunicationHtReferenceText(String referenceId, String orderId, String communicationId, String textType, String alterationId,
		String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix);

	void insertCaRequestHtReferenceText(String referenceId, String orderId, String caRequestId, String textType, String alterationId, String objectId,
		String objectType, String objectName, String urlPrefix, String urlParameters, String urlSuffix);

	/**
	 * The ...Exists methods return true when a matching row is found. Callers can use them to pick
	 * insert or update.
	 */
	boolean selectCommunicationHtReferenceTextExists(String orderId, String communicationId, String objectType);

	boolean selectDiscrepancyHtReferenceTextExists(String orderId, String discrepancyId, String objectType);

	boolean selectDiscrepancyItemHtReferenceTextExists(String orderId, String discrepancyId, Number siteId, String textType);

	boolean selectStepHtReferenceTextExists(String orderId, String textType, Number siteId, Number orderKey, Number operationKey, String stepKey);

	boolean selectWidOperationHtReferenceTextExists(String orderId, String textType, Number siteId, Number operationKey, String stepKey);

	boolean selectOrderHtReferenceTextExists(String orderId, String textType, String stepKey);

	boolean selectOperationHtReferenceTextExists(String orderId, String textType, Number siteId, Number operationKey, String stepKey);

	boolean selectPlanHtReferenceTextExists(String orderId, String textType, Number siteId, String stepKey);

	boolean selectCaRequestHtReferenceTextExists(String caRequestId, String textType);

	/**
	 * objectId and objectType locate the row to change. objectId2, objectType2 and objectName are
	 * the new values written to it.
	 */
	int updateCommunicationHtReferenceTextObjectId(String orderId, String communicationId, String objectType, String objectId, String textType, String objectId2, String objectType2, String objectName);

	int updateDiscrepancyHtReferenceTextObjectId(String orderId, String discrepancyId, String objectType, String objectId, String textType, String objectId2, String objectType2, String objectName);

	/**
	 * Unlike its neighbours there is no objectName here. alterationId comes last and objectType2
	 * is the new type.
	 */
	int updateDiscrepancyItemHtReferenceTextObjectId(String orderId, String discrepancyId, String objectType, Number siteId, String discrepancyItemId, String textType, String objectId2, String objectType2, String alterationId);

	int updateStepHtReferenceTextObjectId(String orderId, String objectType, String objectId, Number siteId, Number orderKey, Number operationKey, String stepKey, String objectId2, String objectType2, String objectName, String alterationId);

	int updateWidOperationHtReferenceTextObjectId(String orderId, String objectType, String objectId, Number siteId, Number operationKey, String stepKey, String objectId2, String objectType2, String objectName, String alterationId);

	int updateOrderHtReferenceTextObjectId(String orderId, String objectType, String objectId, String textType, String objectId2, String objectType2, String objectName, String alterationId);

	int updateOperationHtReferenceTextObjectId(String orderId, String objectType, String objectId, Number siteId, Number operationKey, String objectId2, String objectType2, String objectName, String alterationId, String action);

	int updatePlanHtReferenceTextObjectId(String orderId, String objectType, String objectId, Number siteId, String textType, String objectId2, String objectType2, String objectName, String alterationId);

	int updateCaRequestHtReferenceTextObjectId(String orderId, String objectType, String objectId, String textType, String objectId2, String objectType2, String alterationId);

	/**
	 * The ...ToDeleted methods mark rows as deleted rather than removing them, as their names
	 * state. They return the count of rows marked.
	 */
	int updatePlanHyperTextReferenceToDeleted(String orderId, String textType, Number siteId);

	int updatePlanTextToUpdated(String orderId, Number siteId, String textType, String objectId);

	int updateOperationHyperTextReferenceToDeleted(String orderId, String textType, Number siteId, Number operationKey, String objectId);

	int updateStepHyperTextReferenceToDeleted(String orderId, String textType, Number siteId, Number operationKey, Number stepKey, String objectType);

	int updateDiscrepancyHyperTextReferenceToDeleted(String orderId, String objectType);

	int updateDiscrepancyItemHyperTextReferenceToDeleted(String orderId, String objectType, Number siteId);

	int updateOrderHyperTextReferenceToDeleted(String orderId, String objectType);

	int updateWidOperationHyperTextReferenceToDeleted(String orderId, String objectType, Number siteId, Number operationKey, String objectId);

	int updateCARequestTextToDeleted(String orderId, String objectId);

	int updateCATextToDeleted(String orderId, String objectType, String objectId);

	boolean selectOrderOperationTextWithoutBuyoffExists(String orderId, Number siteId, Number operationKey, String alterationId, String objectType, String objectId);

	boolean selectOrderOperationTextWithoutDataCollectionExists(String orderId, Number siteId, Number operationKey, String alterationId, String objectType, String objectId);

	/**
	 * updateDataCollectionToInserted and updateDataCollectionToUpdated take the same keys. The
	 * name gives the status each one sets on the operation's data collections.
	 */
	int updateDataCollectionToInserted(String orderId, Number siteId, Number operationKey);

	int updateDataCollectionToUpdated(String orderId, Number siteId, Number operationKey);

	/**
	 * Two overloads: this one is for step or operation text, chosen by isStepText. The second is
	 * for a WID, and can cover all alterations when allAlterationIds is true.
	 */
	List selectUdvTextSubVariables(String orderId, Number siteId, String alterationId, String stepKey, String objectType, Number operationKey, Number orderKey, Number operationKey2, boolean isStepText);

	List selectUdvTextSubVariables(String orderId, Number siteId, String alterationId, String widId, boolean allAlterationIds);

	List selectAllStepTextReferenceIds(String orderId, Number siteId, Number operationKey, Number orderKey, String alterationId);

	List selectAllStepTextDataCollectionReferenceIds(String orderId, Number siteId, Number operationKey, Number orderKey, String alterationId);

	/**
	 * alterationId is a Number here, unlike most methods where it is a String.
	 */
	List selectAllOperationTextReferenceIds(String orderId, Number siteId, Number operationKey, Number orderKey, Number alterationId, String objectType);

	List selectAllOperationTextDataCollectionReferenceIds(String orderId, Number siteId, Number operationKey, Number orderKey, Number alterationId, String objectType);

	/**
	 * When allAlterationIds is true, rows from every alteration are returned instead of only the
	 * given one.
	 */
	List selectOrderText(String orderId, Number siteId, Number operationKey, String alterationId, boolean allAlterationIds);

	List selectAllOrderReferenceIds(String orderId, Number siteId, Number operationKey, String alterationId);

	List selectAllOrderDataCollectionReferenceIds(String orderId, Number siteId, Number operationKey, String alterationId);

	List selectLotSerialId(String orderId, Number siteId, Number operationKey);

	List selectDiscrepancyItemHtReferenceTextInformation(String orderId, Number siteId, String discrepancyItemId);

	/**
	 * deleteDiscrepancyItemHtReferenceText has two overloads. The only difference is whether
	 * siteId or discrepancyItemId comes second, so a swap of same-typed String and Number
	 * arguments will not compile.
	 */
	int deleteDiscrepancyItemHtReferenceText(String orderId, String discrepancyItemId, Number siteId, String referenceId);

	List selectCommunicationHtReferenceTextInformation(String communicationId);

	int deleteCommunicationHtReferenceText(String orderId, String communicationId, String referenceId);

	int deleteDiscrepancyHtReferenceText(String orderId, String discrepancyId, String referenceId);

	int deleteDiscrepancyRecordHtReferenceText(String orderId, String discrepancyId, String referenceId);

	int deleteDiscrepancyItemHtReferenceText(String orderId, Number siteId, String discrepancyItemId, String referenceId);

	int deleteCaRequestHtReferenceText(String orderId, String communicationId, String referenceId);

	/**
	 * The extra objectid argument narrows the delete to one object, compared with the
	 * three-argument deleteCaHtReferenceText below.
	 */
	int deleteCaHtReferenceText(String orderId, String communicationId, String referenceId, String objectid);

	List selectRefId(String orderId, Number siteId, Number operationKey, String alterationId);

	boolean selectHtReferenceTextWithoutBuyoffExists(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber, Number sequenceNumber, String alterationId, String blockId, String objectId, String objectType);

	boolean selectHtReferenceTextWithoutDataCollectionExists(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber, Number sequenceNumber, String alterationId, String blockId, String objectId, String objectType);

	int updatePlanTextWithText(String orderId, Number siteId, String textType, String planId, String objectId);

	List selectBuyoffId(String orderId, Number siteId, Number operationKey, String alterationId);

	int deleteSerialOperationBuyoff(String orderId, String alterationId, Number siteId, Number operationKey);

	/**
	 * Returns one row as an untyped map, not a list.
	 */
	Map selectDiscrepancyItemInformation(String orderId, Number siteId);

	int deleteOperationBuyoff(String orderId, Number siteId, Number operationKey, String alterationId);

	/**
	 * Returns a single Number; a caller should allow for no matching row.
	 */
	Number selectStepUpdateNumber(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber);

	void insertDiscrepancyItemHtReferenceText(String orderId, Number siteId, String discrepancyId, Number discItemId, String textType, String alterationId);

	void insertDiscrepancyItemHtReferenceText(String orderId, Number siteId, String discrepancyId, Number discItemId, String textType, String alterationId, String objectId);

	/**
	 * Two overloads: the full step-level key set, and a short form with just the alteration and
	 * object.
	 */
	boolean selectHtReferenceTextWithoutComponentExists(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber,
		Number sequenceNumber, String alterationId, String blockId, String objectId, String objectType, String componentId);

	boolean selectHtReferenceTextWithoutComponentExists(String orderId, Number siteId, String alterationId, String objectId, String objectType);

	List selectAllStepTextComponentReferenceIds(String orderId, Number siteId, Number operationKey, Number stepKey, String softwareVersion, String objectType);

	List selectAllOperTextComponentReferenceIds(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, String blockId, String objectType, String objectId);

	List selectTools(String orderId, Number siteId, Number operationKey, String alterationId);

	boolean selectOrderOperationTextWithoutComponentExists(String orderId, Number siteId, Number operationKey, String softwareVersion, String alterationId, String objectType, String objectId);

	boolean selectOrderTextWithoutComponentExists(String orderId, String softwareVersion, String alterationId, String objectType);

	/**
	 * Overloaded: this one identifies the step by stepId. The second takes orderKey, blockId and
	 * warningComponent.
	 */
	int updateSuspectedComponents(String orderId, Number siteId, Number operationKey, String stepId);

	List selectAllOrderComponentsReferenceIds(String orderId, Number siteId, Number operationKey, String softwareVersion, String blockId, String objectType);

	List selectParts(String orderId, Number siteId, Number operationKey, String blockId);

	int updateSuspectedComponents(String orderId, Number siteId, Number orderKey, String blockId, String warningComponent);

	int updateDiscrepancyItemHyperTextType(String orderId, String textType, Number siteId, String objectId);

	/**
	 * The ...ToSlide methods update rows with no reference instead of deleting them, the
	 * alternative to the delete...WithNoReference family.
	 */
	int updateStepDataCollectionsWithNoReferencesToSlide(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber, Number sequenceNumber, String alterationId, String blockId);

	int updateStepPartWithNoReferencesToSlide(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber, Number sequenceNumber, String alterationId, String blockId);

	int updateStepToolWithNoReferencesToSlide(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber, Number sequenceNumber, String alterationId, String blockId);

	int updateStepBuyoffWithNoReferencesToSlide(String orderId, Number siteId, Number orderKey, Number operationkey, Number stepKey, Number stepNumber, Number sequenceNumber, String alterationId, String blockId);

	int updateOrderOperDatColWithNoReferenceToSlide(String orderId, Number siteId, Number operationKey, String alterationId);

	int updateOrderOperPartWithNoReferenceToSlide(String orderId, Number siteId, Number operationkey, String alterationId);

	int updateOrderOperToolWithNoReferenceToSlide(String orderId, Number siteId, Number operationkey, String alterationId);

	int updateOrderOperBuyoffWithNoReferenceToSlide(String orderId, Number siteId, Number operationkey, String alterationId);

	/**
	 * Takes pairs of date and sequence values plus a new control sequence number. Argument order
	 * matters because many of them are plain Strings.
	 */
	int updateDiscrepancyWithNoReferenceToSlide(String orderId, Number siteId, Number operationkey, String updateDateTime, String controlSequenceNumber, String updateDateTime2, Number stepKey, String controlSequenceNumber2, String recordUpdateSequence, String newControlSequenceNumber);

	/**
	 * beforeFinal and havePartsSeq change which rows are selected. What each flag does is set in
	 * the implementation.
	 */
	List selectControlSequenceNumber(String orderId, Number siteId, Number operationKey, String controlSequenceNumber, boolean beforeFinal, boolean havePartsSeq);

	boolean selectDataCollectionPriorToBuyoffExists(String orderId, Number siteId, Number operationKey, Number stepKey, String blockId, String controlSequenceNumber, String stepNumber, boolean buyoff);

	boolean selectBuyoffPriorToDataCollectionExists(String orderId, Number siteId, Number operationKey, Number stepKey, String dataCollectionSequenceNumber, String alternateSequenceNumber, String stepNumber, boolean alternateStep);

	boolean selectDataCollectionOrBuyoffExistsInBlock(String orderId, Number siteId, Number operationKey, String alternateSequenceNumber);

	boolean selectDataCollectionOrBuyoffExistsWithFinalStatus(String orderId, Number siteId, Number operationKey, String dataCollectionSequenceNumber, boolean alternateStep);

	boolean selectStepsExists(String orderId, Number siteId, Number operationKey);

	boolean selectOrderOrOperAlterationExists(String orderId, boolean checkOperation);

	/**
	 * Returns both values in one map row.
	 */
	Map selectMaximumControlSequenceNumberAndStepRanker(String orderId, Number siteId, Number operationKey, String alterationId);

	List selectStepKeyAndControlSequenceNumber(String orderId, Number siteId, Number operationKey, Number stepNumber, boolean alternateStep);

	boolean selectDCOrBuyoffExistsInBody(String orderId, Number siteId, Number operationKey);

	boolean selectDCOrBuyoffExistsInBodyWithFinalStatus(String orderId, Number siteId, Number operationKey, boolean alternate);

	Number selectCurrentControlSequenceNumber(String orderId, Number siteId, Number operationKey, String blockId, String alterationId);

	/**
	 * selectHtReferenceTextForDuplicateSlide has four overloads with fewer keys each time, from
	 * step level down to order level. Choose the one that matches the scope of the text.
	 */
	List selectHtReferenceTextForDuplicateSlide(String orderId, String referenceId, Number siteId, Number orderKey, Number operationKey, Number stepKey, String textType, String alterationId, String blockId, String objectId);

	/**
	 * Takes a working path, not database keys.
	 */
	void deleteSlide(String workingPath);

	void deleteAllEmbeddedObject(String orderId, String embeddedObjectSequenceNumber);

	String selectObjectDetail(String embeddedObjectSequenceNumber);

	/**
	 * deleteHtReferenceText has five overloads, told apart only by their parameter lists. This one
	 * adds stepNumber and objectid to the key.
	 */
	int deleteHtReferenceText(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, String alterationId, String textType, String stepNumber, String objectid);

	int updateOperationHtReferenceText(String orderId, String objectType, String objectId, String objectName, Number siteId, Number operationKey, String urlPrefix, String urlParameters, String urlSuffix);

	int updateStepHtReferenceText(String orderId, String objectType, String objectId, String objectName, Number siteId, Number operationKey, Number stepKey, String urlPrefix, String urlParameters, String urlSuffix);

	int deleteHtReferenceText(String orderId, Number siteId, Number operationKey, String textType, String referenceId);

	List selectHtReferenceTextForDuplicateSlide(String orderId, Number siteId, Number operationKey, String textType, String alterationId, String objectId);

	int updateWidOperationHtReferenceText(String orderId, String objectType, String objectId, String objectName, Number siteId, Number operationKey, String urlPrefix, String urlParameters, String urlSuffix);

	List selectMultimediaHtReferenceWithNoReference(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber, Number sequenceNumber, String alterationId, String blockId);

	List selectMultimediaHtReferenceWithNoReference(String orderId, Number siteId, Number operationKey);

	List selectHtReferenceTextForDuplicateSlide(String orderId, Number siteId, String textType, String alterationId, String objectId);

	int updateOperationHtReferenceText(String orderId, String objectType, String objectId, String objectName, Number siteId, String urlPrefix, String urlParameters, String urlSuffix);

	int deleteHtReferenceText(String orderId, Number siteId, String textType, String referenceId);

	List selectHtReferenceTextForDuplicateSlide(String orderId, String textType, String alterationId, String objectId);

	List selectOrderText(String orderId, String textType);

	int updateWidOperationHtReferenceText(String orderId, String objectType, String objectId, String objectName, String urlPrefix, String urlParameters, String urlSuffix);

	int deleteHtReferenceText(String orderId, String textType, String referenceId);

	boolean selectPlanUnaccessibleTools(String planId, Number siteId, Number operationKey, Number stepKey, String alterationId);

	boolean selectPlanUnaccessibleParts(String planId, Number siteId, Number operationKey, Number stepKey, String alterationId);

	boolean selectOrderUnaccessibleTools(String orderId, Number siteId, Number operationKey, String alterationId);

	boolean selectOrderUnaccessibleParts(String orderId, Number siteId, Number operationKey, String alterationId);

	List selectDiscItemHtReferenceTextInformation(String orderId, Number siteId, String discrepancyId, String textType);

	List selectDiscrepancyHtReferenceTextInformation(String orderId, String discrepancyId);

	List selectCaRequestHtReferenceTextInformation(String orderId, String caRequestId);

	List selectCaHtReferenceTextInformation(String orderId, String caRequestId, String textType);

	boolean selectCaHtReferenceTextExists(String orderId, String caRequestId, String textType);

	void insertCaHtReferenceText(String referenceId, String orderId, String caRequestId, String textType, String alterationId, String objectId,
		String objectType, String objectName, String urlPrefix, String urlParameters, String urlSuffix);

	int updateCaHtReferenceTextObjectId(String orderId, String objectType, String objectId, String textType, String objectId2, String objectType2, String alterationId);

	List selectHtReferencePlanOperTextObjects(String orderId, String textType, Number siteId, Number operationKey, String alterationId, String objectId);

	/**
	 * Takes a list of rows as returned by the selectHtReference...TextObjects methods. What an
	 * empty list does depends on the implementation.
	 */
	void deleteTextObject(List textList);

	void deleteTextObjectHistory(List textList, String objectId);

	List selectHtReferencePlanStepTextObjects(String orderId, String textType, Number siteId, Number operationKey, Number stepKey, String alterationId, String objectId);

	List selectHtReferencePlanTextTextObjects(String orderId, String textType, Number siteId, String objectId);

	boolean selectCommHtReferenceTextWithoutComponentExists(String communicationId, String objectId, String objectType);

	List selectEmbeddedUDVs(String objectId);

	void insertCaHtReferenceTextfromCARefText(String caRequestId, String objectId);

	void deletePlanStandardTextWithNoReference(String orderId, Number siteId, Number orderKey, Number operationKey, Number stepKey, Number stepNumber, String alterationId, String blockId);

	void deleteOrderStandardTextWithNoReference(String orderId, Number siteId, String textType);

	int deleteCaHtReferenceText(String orderId, String caRequestId, String referenceId);

	/**
	 * Holds the arguments for a WID operation insert so the call can be run later against a given
	 * DAO. Fields are set once and never changed here.
	 */
	static class InsertWidOperationHtReferenceText {

		String referenceId;
		String orderId;
		Number operationKey;
		Number stepKey;
		String textType;
		String alterationId;
		String objectId;
		String objectType;
		String objectName;
		String blockId;
		String urlPrefix;
		String urlParameters;
		String urlSuffix;
		String action;
		String updateUserId;

		public InsertWidOperationHtReferenceText(String referenceId, String orderId, Number operationKey, Number stepKey, String textType, String alterationId, String objectId,
			String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
			this.referenceId = referenceId;
			this.orderId = orderId;
			this.operationKey = operationKey;
			this.stepKey = stepKey;
			this.textType = textType;
			this.alterationId = alterationId;
			this.objectId = objectId;
			this.objectType = objectType;
			this.objectName = objectName;
			this.blockId = blockId;
			this.urlPrefix = urlPrefix;
			this.urlParameters = urlParameters;
			this.urlSuffix = urlSuffix;
			this.action = action;
			this.updateUserId = updateUserId;
		}

		/**
		 * Passes the fields in exactly the order insertWidOperationHtReferenceText declares. Keep
		 * the two in step when either changes.
		 */
		public void call(IHtReferenceTextDao dao) {
			dao.insertWidOperationHtReferenceText(referenceId, orderId, operationKey, stepKey, textType, alterationId, objectId, objectType, objectName, blockId,
				urlPrefix, urlParameters, urlSuffix, action, updateUserId);
		}

	}

	/**
	 * Holds the arguments for insertWidOrderHtReferenceText so the insert can run later against a
	 * given DAO.
	 */
	static class InsertWidOrderHtReferenceText {

		String referenceId;
		String orderId;
		String textType;
		String alterationId;
		String objectId;
		String objectType;
		String objectName;
		String blockId;
		String urlPrefix;
		String urlParameters;
		String urlSuffix;
		String action;
		String updateUserId;

		public InsertWidOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType,
			String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId) {
			this.referenceId = referenceId;
			this.orderId = orderId;
			this.textType = textType;
			this.alterationId = alterationId;
			this.objectId = objectId;
			this.objectType = objectType;
			this.objectName = objectName;
			this.blockId = blockId;
			this.urlPrefix = urlPrefix;
			this.urlParameters = urlParameters;
			this.urlSuffix = urlSuffix;
			this.action = action;
			this.updateUserId = updateUserId;
		}

		/**
		 * The argument order must match insertWidOrderHtReferenceText.
		 */
		public void call(IHtReferenceTextDao dao) {
			dao.insertWidOrderHtReferenceText(referenceId, orderId, textType, alterationId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters,
				urlSuffix, action, updateUserId);
		}

	}

}
