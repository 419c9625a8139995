/*
 * Declares the data-access contract for HtReferenceText rows: references tied to a referenceId and
 * usually a text type, held at one of several owner levels (plan, operation, step, WID operation,
 * order, discrepancy, discrepancy item, communication, corrective action request, corrective
 * action). For most of these levels the contract pairs a select...Exists check, an
 * insert...HtReferenceText and an update...HtReferenceTextObjectId over the same key values, so a
 * caller can test for a row and then either insert or update it. Further methods list reference
 * ids, mark rows with names ending ToDeleted, ToUpdated or ToSlide, and delete buyoffs, tools,
 * parts and data collections whose step has no reference. Many overloads differ only by arity or
 * by where a Number argument sits. Two nested classes hold the arguments of the two WID inserts so
 * either insert can be run later against a given DAO.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Every key number is typed as Number, so Integer, Long or BigDecimal values are accepted without
 * conversion. Most list results are raw List, so callers cast the elements themselves;
 * selectObjectIdFromRefId is the only list result declared as List<Map<String, Object>>. Keys and
 * filters are mostly plain Strings, so arguments passed in the wrong order still compile.
 */
public interface IHtReferenceTextDao {
	/**
	 * The table name is the first argument here, while deleteHtReferenceText and selectQAText take
	 * it after blockId. The eight-argument deleteHtReferenceText takes the same plan, operation,
	 * step, blockId, table and lastAction values in that other order, without
	 * referenceIdExpression.
	 */
	List selectHtReferenceTextInformation(String tableName, String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
		String blockId, String referenceIdExpression, String lastAction);

	/**
	 * Takes two step key and update number pairs: first the data collection step, then the
	 * HtReference step. All four are Number, so swapping the pairs compiles and silently filters
	 * on the wrong step. The delete and ToSlide update for data collections take the same layout.
	 */
	List selectStepDataCollectionsWithNoReferences(String planId, Number operationKey, Number operationUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber,
		Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableName);

	/**
	 * Exactly two URL prefixes and two table names are separate arguments here, so a third prefix
	 * would need a new signature. The WID and discrepancy-item variants take a String[] instead.
	 */
	List selectOperationReferenceTextWithNoSubVariables(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
		String blockId, String objectType, String urlPrefix1, String urlPrefix2, String tableName1, String tableName2);

	/**
	 * The place of referenceId and textType differs between the ObjectId selects. Here referenceId
	 * comes before textType, as in selectDiscrepancyReferenceTextObjectId, while
	 * selectWidOperationReferenceTextObjectId takes textType first. Both are String, so a swap
	 * compiles.
	 */
	String selectOperationReferenceTextObjectId(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
		String blockId, String objectType, String tableName1, String referenceId, String textType);

	/**
	 * urlPrefixes is an array, so one call covers several URL prefixes. A null or empty array
	 * leaves out the prefix filter and matches every prefix.
	 */
	List selectWidOperationReferenceTextWithNoSubVariables(String orderId, Number operationKey, Number stepKey, String objectType, String[] urlPrefixes,
		String blockId, String textType);

	/**
	 * Each element maps String keys to Object values, so callers read a value by key and cast it.
	 */
	List<Map<String, Object>> selectObjectIdFromRefId(String orderId, Number operationKey, Number stepKey, String refId, String textType);

	/**
	 * WID rows are found by orderId, operationKey and stepKey alone, with no update numbers.
	 * textType comes before referenceId here.
	 */
	String selectWidOperationReferenceTextObjectId(String orderId, Number operationKey, Number stepKey, String objectType, String blockId,
		String textType, String referenceId);

	/**
	 * urlPrefixes is an array, as in the WID select above. One call covers several URL prefixes.
	 */
	List selectDiscItemReferenceTextWithNoSubVariables(String discrepancyId, Number discrepancyLineNumber, String objectType, String[] urlPrefixes, String blockId);

	/**
	 * The discrepancy line number is a Number, and referenceId comes before textType, unlike the
	 * WID form above.
	 */
	String selectDiscrepancyReferenceTextObjectId(String discrepancyId, Number discrepancyLineNumber, String objectType, String blockId, String referenceId,
		String textType);

	/**
	 * textType comes before objectType here, the reverse of the operation-level select. Both are
	 * String, so mixing them up compiles.
	 */
	List selectPlanReferenceTextWithNoSubVariables(String planId, Number planUpdateNumber, String textType, String objectType, String urlPrefix1, String urlPrefix2,
		String blockId);

	/**
	 * referenceId is the last argument here, after blockId, while textType sits third.
	 */
	String selectPlanningReferenceTextObjectId(String planId, Number planUpdateNumber, String textType, String objectType, String blockId,
		String referenceId);

	/**
	 * Returns one String instead of a list. The table name is last, in the same place as
	 * tableLevel in deleteQAText.
	 */
	String selectQAText(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId, String tableName);

	/**
	 * referenceId sits between stepUpdateNumber and blockId, so the delete is limited to that one
	 * reference.
	 */
	int deleteStandardTextVariables(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String referenceId,
		String blockId, String tableName);

	/**
	 * lastAction, the final argument, is a filter on top of the plan, operation, step, blockId and
	 * table keys.
	 */
	int deleteHtReferenceText(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId,
		String tableName, String lastAction);

	/**
	 * Takes two step pairs: the buyoff step first, then the HtReference step.
	 * updateStepBuyoffWithNoReferencesToSlide takes the same argument types in the same order, and
	 * selectHtReferenceTextWithoutBuyoffExists reverses the pairs.
	 */
	int deleteStepBuyoffWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepBuyoffStepKey, Number stepBuyoffStepUpdateNumber, Number htRefStepKey,
		Number htRefStepUpdateNumber, String blockId, String tableName);

	/**
	 * Same layout as the buyoff delete: the tool step pair first, then the HtReference step pair,
	 * then blockId and tableLevel.
	 */
	int deleteStepToolsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepToolStepKey, Number stepToolStepUpdateNumber, Number htRefStepKey,
		Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * Parts follow the same two-pair layout; updateStepPartWithNoReferencesToSlide takes the same
	 * argument types.
	 */
	int deleteStepPartsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey,
		Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * Same two-pair layout as the parts delete, with the first pair named after step parts.
	 */
	int deleteStepLineWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey,
		Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * Same two-pair layout and parameter names as deleteStepLineWithNoReference.
	 */
	int deleteStepMMObjectsWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepKey, Number stepPartStepUpdateNumber, Number htRefStepKey,
		Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * Matches selectStepDataCollectionsWithNoReferences except that the last argument is
	 * tableLevel instead of tableName.
	 */
	int deleteStepDataCollectionsWithNoReferences(String planId, Number operationKey, Number operationUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber,
		Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * tableLevel sits where selectQAText takes tableName, so the same values can be passed to
	 * both.
	 */
	int deleteQAText(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId, String tableLevel);

	/**
	 * Takes no operationUpdateNumber, unlike the step-level selects. Its key (planId,
	 * operationKey, stepKey, stepUpdateNumber, textType) is the one
	 * selectStepHtReferenceTextExists and updateStepHtReferenceTextObjectId use.
	 */
	void insertStepHtReferenceText(String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType,
		String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action,
		String updateUserId);

	/**
	 * Has exactly the same parameter list as insertOrderHtReferenceText, so calling the wrong one
	 * compiles silently. The nested InsertWidOrderHtReferenceText holds arguments for this method.
	 */
	void insertWidOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType,
		String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Adds operationKey and stepKey to the WID order insert, between orderId and textType.
	 * InsertWidOperationHtReferenceText holds arguments for this method.
	 */
	void insertWidOperationHtReferenceText(String referenceId, String orderId, Number operationKey, Number stepKey, String textType, String alterationId,
		String objectId, String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action,
		String updateUserId);

	/**
	 * Same parameter list as insertWidOrderHtReferenceText, with alterationId after textType.
	 */
	void insertOrderHtReferenceText(String referenceId, String orderId, String textType, String alterationId, String objectId, String objectType,
		String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * The key is planId, operationKey and operationUpdateNumber with textType, with no step
	 * values.
	 */
	void insertOperationHtReferenceText(String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType, String objectId,
		String objectType, String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Plan-level rows are keyed by planId and planUpdateNumber only.
	 */
	void insertPlanHtReferenceText(String referenceId, String planId, Number planUpdateNumber, String textType, String objectId, String objectType, String objectName,
		String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Overloaded below by shorter forms that copy the text of one discrepancy item to another.
	 */
	void insertDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType, String objectId, String objectType,
		String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Discrepancy-level rows have no line number; the discrepancy-item insert adds one after
	 * discrepancyId.
	 */
	void insertDiscrepancyHtReferenceText(String referenceId, String discrepancyId, String textType, String objectId, String objectType, String objectName,
		String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Keyed by communicationId and textType, as are the matching exists check and object-id
	 * update.
	 */
	void insertCommunicationHtReferenceText(String referenceId, String communicationId, String textType, String objectId, String objectType,
		String objectName, String blockId, String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Takes no textType, as do selectCaRequestHtReferenceTextExists and
	 * updateCaRequestHtReferenceTextObjectId.
	 */
	void insertCaRequestHtReferenceText(String referenceId, String correctiveActionRequestId, String objectId, String objectType, String objectName, String blockId,
		String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Checks the same three keys that insertCommunicationHtReferenceText and
	 * updateCommunicationHtReferenceTextObjectId take.
	 */
	boolean selectCommunicationHtReferenceTextExists(String referenceId, String communicationId, String textType);

	boolean selectDiscrepancyHtReferenceTextExists(String referenceId, String discrepancyId, String textType);

	/**
	 * The line number sits between discrepancyId and textType, as in the insert and update for
	 * discrepancy items.
	 */
	boolean selectDiscrepancyItemHtReferenceTextExists(String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType);

	/**
	 * Uses the step key of the insert and object-id update, including stepUpdateNumber but not
	 * operationUpdateNumber.
	 */
	boolean selectStepHtReferenceTextExists(String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType);

	/**
	 * WID operation rows are checked without update numbers, matching their insert.
	 */
	boolean selectWidOperationHtReferenceTextExists(String referenceId, String orderId, Number operationKey, Number stepKey, String textType);

	boolean selectOrderHtReferenceTextExists(String referenceId, String orderId, String textType);

	/**
	 * Operation rows are checked by operationKey and operationUpdateNumber, with no step values.
	 */
	boolean selectOperationHtReferenceTextExists(String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType);

	/**
	 * Plan rows are checked by planUpdateNumber, with no operation or step values.
	 */
	boolean selectPlanHtReferenceTextExists(String referenceId, String planId, Number planUpdateNumber, String textType);

	/**
	 * Takes only referenceId and the request id; no textType is part of this key.
	 */
	boolean selectCaRequestHtReferenceTextExists(String referenceId, String correctiveActionRequestId);

	/**
	 * referenceId, communicationId and textType locate the row to change. objectId, urlPrefix and
	 * urlParameters are the new values written to it.
	 */
	int updateCommunicationHtReferenceTextObjectId(String objectId, String referenceId, String communicationId, String textType, String action, String updateUserId, String urlPrefix, String urlParameters);

	/**
	 * Same argument order as the communication form: objectId, the row keys, action and user, then
	 * urlPrefix and urlParameters.
	 */
	int updateDiscrepancyHtReferenceTextObjectId(String objectId, String referenceId, String discrepancyId, String textType, String action, String updateUserId, String urlPrefix, String urlParameters);

	/**
	 * The line number follows discrepancyId; the trailing order of action, user and URL values
	 * matches the other ObjectId updates.
	 */
	int updateDiscrepancyItemHtReferenceTextObjectId(String objectId, String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType, String action, String updateUserId, String urlPrefix, String urlParameters);

	/**
	 * urlParams holds the value the other ObjectId updates name urlParameters, in the same last
	 * position.
	 */
	int updateStepHtReferenceTextObjectId(String objectId, String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType, String action, String updateUserId, String urlPrefix, String urlParams);

	/**
	 * WID operation rows are located without update numbers, as in their insert and exists check.
	 */
	int updateWidOperationHtReferenceTextObjectId(String objectId, String referenceId, String orderId, Number operationKey, Number stepKey, String textType, String action, String updateUserId, String urlPrefix, String urlParams);

	/**
	 * Locates the row by referenceId, orderId and textType, with objectId and URL values as in the
	 * other ObjectId updates.
	 */
	int updateOrderHtReferenceTextObjectId(String objectId, String referenceId, String orderId, String textType, String action, String updateUserId, String urlPrefix, String urlParameters);

	/**
	 * operationUpdateNumber follows operationKey; no step key is taken.
	 */
	int updateOperationHtReferenceTextObjectId(String objectId, String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType, String action, String updateUserId, String urlPrefix, String urlParams);

	int updatePlanHtReferenceTextObjectId(String objectId, String referenceId, String planId, Number planUpdateNumber, String textType, String action, String updateUserId, String urlPrefix, String urlParameters);

	/**
	 * No textType is taken, matching the CA request insert and exists check.
	 */
	int updateCaRequestHtReferenceTextObjectId(String objectId, String referenceId, String correctiveActionRequestId, String action, String updateUserId, String urlPrefix, String urlParameters);

	/**
	 * blockId comes first, then the plan key; no textType is taken at plan level.
	 */
	int updatePlanHyperTextReferenceToDeleted(String blockId, String planId, Number planUpdateNumber);

	/**
	 * lastAction comes before textType; updatePlanTextWithText takes the same four values plus
	 * text.
	 */
	int updatePlanTextToUpdated(String planId, Number planUpdateNumber, String lastAction, String textType);

	/**
	 * textType is last, after operationUpdateNumber, unlike the plan-level form.
	 */
	int updateOperationHyperTextReferenceToDeleted(String blockId, String planId, Number operationKey, Number operationUpdateNumber, String textType);

	/**
	 * Takes stepUpdateNumber but not operationUpdateNumber, as the step insert does.
	 */
	int updateStepHyperTextReferenceToDeleted(String blockId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType);

	/**
	 * Marks discrepancy rows by blockId and discrepancyId alone, with no textType.
	 */
	int updateDiscrepancyHyperTextReferenceToDeleted(String blockId, String discrepancyId);

	/**
	 * Adds the discrepancy line number after discrepancyId to the discrepancy form.
	 */
	int updateDiscrepancyItemHyperTextReferenceToDeleted(String blockId, String discrepancyId, Number discrepancyLineNumber);

	/**
	 * Marks order rows by blockId and orderId alone.
	 */
	int updateOrderHyperTextReferenceToDeleted(String blockId, String orderId);

	/**
	 * Unlike the order form, WID operation rows are narrowed by operationKey, stepKey and
	 * textType.
	 */
	int updateWidOperationHyperTextReferenceToDeleted(String blockId, String orderId, Number operationKey, Number stepKey, String textType);

	/**
	 * Here the request id comes before blockId, while most ToDeleted updates take blockId first.
	 * Both are String, so the order matters.
	 */
	int updateCARequestTextToDeleted(String requestId, String blockId);

	/**
	 * Like the CA request form, the id comes before blockId; textType is added last.
	 */
	int updateCATextToDeleted(String caId, String blockId, String textType);

	/**
	 * Takes two UDV strings, buyoffUdv and buyoffUdv2, after blockId.
	 */
	boolean selectOrderOperationTextWithoutBuyoffExists(String orderId, Number operationKey, Number stepKey, String blockId, String buyoffUdv, String buyoffUdv2);

	/**
	 * Same layout as the buyoff form, with two data collection UDV strings.
	 */
	boolean selectOrderOperationTextWithoutDataCollectionExists(String orderId, Number operationKey, Number stepKey, String blockId, String dataCollectionUdv, String dataCollectionUdv2);

	/**
	 * ToInserted and ToUpdated take the same three keys and differ only by name.
	 */
	int updateDataCollectionToInserted(String orderId, Number operationKey, Number stepKey);

	int updateDataCollectionToUpdated(String orderId, Number operationKey, Number stepKey);

	/**
	 * Two overloads: this one is for step or operation text, the second for plan text. When extend
	 * is true, only text with a UDV reference is returned.
	 */
	List selectUdvTextSubVariables(String planId, Number operationKey, String textType, String level2aTable, String blockId, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, boolean extend);

	List selectUdvTextSubVariables(String planId, Number planUpdateNumber, String textType, String level2aTable, boolean extend);

	/**
	 * Step-level lists take stepUpdateNumber but no operationUpdateNumber.
	 */
	List selectAllStepTextReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId);

	List selectAllStepTextDataCollectionReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId);

	/**
	 * operationUpdateNumber comes after stepKey and stepUpdateNumber here, not after operationKey
	 * as in most methods; all are Number, so a misplaced argument compiles.
	 */
	List selectAllOperationTextReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId);

	/**
	 * Same argument order as selectAllOperationTextReferenceIds.
	 */
	List selectAllOperationTextDataCollectionReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId);

	/**
	 * When extend is true, only text that contains a UDV reference is returned.
	 */
	List selectOrderText(String orderId, Number operationKey, Number stepKey, String textType, boolean extend);

	/**
	 * Order-level lists are keyed by orderId, operationKey, stepKey and blockId, with no update
	 * numbers.
	 */
	List selectAllOrderReferenceIds(String orderId, Number operationKey, Number stepKey, String blockId);

	List selectAllOrderDataCollectionReferenceIds(String orderId, Number operationKey, Number stepKey, String blockId);

	List selectLotSerialId(String orderId, Number operationKey, Number stepKey);

	/**
	 * Filters by textType without blockId; selectDiscItemHtReferenceTextInformation adds blockId
	 * before textType.
	 */
	List selectDiscrepancyItemHtReferenceTextInformation(String discrepancyId, Number discrepancyLineNumber, String textType);

	/**
	 * deleteDiscrepancyItemHtReferenceText has two overloads. This one deletes the row of
	 * referenceId and textType; the other deletes by blockId and last action.
	 */
	int deleteDiscrepancyItemHtReferenceText(String referenceId, String discrepancyId, Number discrepancyLineNumber, String textType);

	List selectCommunicationHtReferenceTextInformation(String communicationId);

	/**
	 * Removes one reference by referenceId, communicationId and textType, the key of the
	 * communication exists check.
	 */
	int deleteCommunicationHtReferenceText(String referenceId, String communicationId, String textType);

	/**
	 * Keyed by blockId and action, with no referenceId; deleteDiscrepancyRecordHtReferenceText
	 * takes a reference id in place of action.
	 */
	int deleteDiscrepancyHtReferenceText(String discrepancyId, String blockId, String action);

	int deleteDiscrepancyRecordHtReferenceText(String discrepancyId, String blockId, String discItemRefTextReferenceId);

	/**
	 * This overload and the four-argument one above both take three Strings and one Number; which
	 * one runs depends on whether the Number is second (this one) or third.
	 */
	int deleteDiscrepancyItemHtReferenceText(String discrepancyId, Number discrepancyLineNumber, String blockId, String action);

	/**
	 * Same blockId and action layout as deleteDiscrepancyHtReferenceText.
	 */
	int deleteCaRequestHtReferenceText(String requestId, String blockId, String action);

	/**
	 * referenceId and textType narrow the delete to one reference, compared with the three-argument
	 * deleteCaHtReferenceText below.
	 */
	int deleteCaHtReferenceText(String correctiveActionId, String referenceId, String blockId, String textType);

	List selectRefId(String orderId, Number operationKey, Number stepKey, String blockId);

	/**
	 * The HtReference step pair comes before the buyoff step pair here, the reverse of
	 * deleteStepBuyoffWithNoReference; all are Number, so a reversed call compiles.
	 */
	boolean selectHtReferenceTextWithoutBuyoffExists(String planId, Number operationKey, Number operationUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, Number buyoffStepKey, Number buyoffStepUpdateNumber, String objectType, String blockId, String urlPrefix, String tableLevel);

	/**
	 * As with the buyoff check, the HtReference step pair comes first and the data collection pair
	 * second.
	 */
	boolean selectHtReferenceTextWithoutDataCollectionExists(String planId, Number operationKey, Number operationUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, String objectType, String blockId, String urlPrefix, String tableLevel);

	/**
	 * Takes the same four values as updatePlanTextToUpdated, with the text itself added last.
	 */
	int updatePlanTextWithText(String planId, Number planUpdateNumber, String lastAction, String textType, String text);

	List selectBuyoffId(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * referenceId is the first argument here but the last in deleteOperationBuyoff; both start
	 * their keys with orderId, operationKey and stepKey.
	 */
	int deleteSerialOperationBuyoff(String referenceId, String orderId, Number operationKey, Number stepKey);

	Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * referenceId is last, unlike deleteSerialOperationBuyoff.
	 */
	int deleteOperationBuyoff(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * Finds the step update number from plan version, revision and alterations plus the operation
	 * and step keys, not from a plan update number.
	 */
	Number selectStepUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey);

	/**
	 * The source discrepancy id and line come first, then the new id and line, then userName and
	 * excludeTextType.
	 */
	void insertDiscrepancyItemHtReferenceText(String discrepancyId, Number discrepancyLineNumber, String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName, String excludeTextType);

	/**
	 * Adds calledFrom as a seventh argument to the six-argument copy.
	 */
	void insertDiscrepancyItemHtReferenceText(String discrepancyId, Number discrepancyLineNumber, String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName, String excludeTextType, String calledFrom);

	/**
	 * The HtReference step pair comes before the tool step pair; component is the last argument.
	 */
	boolean selectHtReferenceTextWithoutComponentExists(String planId, Number operationKey, Number operationUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, Number toolStepKey,
		Number toolStepUpdateNumber, String objectType, String blockId, String urlPrefix, String tableLevel, String component);

	/**
	 * The plan-level overload, keyed by planId and planUpdateNumber with no step values or
	 * component.
	 */
	boolean selectHtReferenceTextWithoutComponentExists(String planId, Number planUpdateNumber, String objectType, String blockId, String urlPrefix);

	List selectAllStepTextComponentReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId, String component);

	/**
	 * Adds operationUpdateNumber and textType to the step-level component list, with
	 * operationUpdateNumber after the step pair.
	 */
	List selectAllOperTextComponentReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId, String textType, String component);

	List selectTools(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * Takes two UDV strings and a component, like the buyoff and data collection checks plus
	 * component.
	 */
	boolean selectOrderOperationTextWithoutComponentExists(String orderId, Number operationKey, Number stepKey, String blockId, String udv1, String udv2, String component);

	/**
	 * Order-level check with no operation, step or component arguments.
	 */
	boolean selectOrderTextWithoutComponentExists(String orderId, String blockId, String udv1, String udv2);

	/**
	 * Overloaded: component picks the table to update. The second form also takes refId, narrowing
	 * the update to one reference.
	 */
	int updateSuspectedComponents(String orderId, Number operationKey, Number stepKey, String component);

	/**
	 * Component is the last argument, after textType.
	 */
	List selectAllOrderComponentsReferenceIds(String orderId, Number operationKey, Number stepKey, String blockId, String textType, String component);

	List selectParts(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * refId is appended after component; all other arguments match the four-argument form.
	 */
	int updateSuspectedComponents(String orderId, Number operationKey, Number stepKey, String component, String refId);

	/**
	 * The new text type comes first and the old one last, with the discrepancy key in between.
	 */
	int updateDiscrepancyItemHyperTextType(String newTextType, String discrepancyId, Number discrepancyLineNumber, String oldTextType);

	/**
	 * Takes the same argument types as deleteStepDataCollectionsWithNoReferences.
	 */
	int updateStepDataCollectionsWithNoReferencesToSlide(String planId, Number operationKey, Number operationUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel);

	int updateStepPartWithNoReferencesToSlide(String planId, Number operationKey, Number operationUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel);

	int updateStepToolWithNoReferencesToSlide(String planId, Number operationKey, Number operationUpdateNumber, Number dataCollectionStepKey, Number dataCollectionStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel);

	int updateStepBuyoffWithNoReferencesToSlide(String planId, Number operationKey, Number operationUpdateNumber, Number buyoffStepKey, Number buyoffStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * The order-level ToSlide updates take orderId, operationKey, stepKey and alterationId, with
	 * no update numbers.
	 */
	int updateOrderOperDatColWithNoReferenceToSlide(String orderId, Number operationKey, Number stepKey, String alterationId);

	int updateOrderOperPartWithNoReferenceToSlide(String orderId, Number operationKey, Number stepKey, String alterationId);

	int updateOrderOperToolWithNoReferenceToSlide(String orderId, Number operationKey, Number stepKey, String alterationId);

	int updateOrderOperBuyoffWithNoReferenceToSlide(String orderId, Number operationKey, Number stepKey, String alterationId);

	/**
	 * Takes ten arguments: the order key and alterationId, a control table, the discrepancy id and
	 * line, then textType, objectName and urlPrefix.
	 */
	int updateDiscrepancyWithNoReferenceToSlide(String orderId, Number operationKey, Number stepKey, String alterationId, String controlTable, String discrepancyId, Number discrepancyLineNumber, String textType, String objectName, String urlPrefix);

	/**
	 * isBuyoff and isOperationPartOfContinuousFlow change which rows are selected. What each flag does is set in
	 * the implementation.
	 */
	List selectControlSequenceNumber(String orderID, Number operationKey, Number stepKey, String textType, boolean isBuyoff, boolean isOperationPartOfContinuousFlow);

	/**
	 * controlSequenceNumber sits between operationKey and stepKey; all three are Number, so
	 * passing stepKey second compiles silently.
	 */
	boolean selectDataCollectionPriorToBuyoffExists(String orderID, Number operationKey, Number controlSequenceNumber, Number stepKey, String textType, String serialId, String lotId, boolean isOperationPartOfContinuousFlow);

	/**
	 * Same argument order as selectDataCollectionPriorToBuyoffExists, with the same
	 * controlSequenceNumber position.
	 */
	boolean selectBuyoffPriorToDataCollectionExists(String orderId, Number operationKey, Number controlSequenceNumber, Number stepKey, String textType, String serialId, String lotId, boolean isOperationPartOfContinuousFlow);

	boolean selectDataCollectionOrBuyoffExistsInBlock(String orderId, Number operationKey, Number stepKey, String textType);

	/**
	 * Adds isOperationPartOfContinuousFlow after textType to the
	 * selectDataCollectionOrBuyoffExistsInBlock keys.
	 */
	boolean selectDataCollectionOrBuyoffExistsWithFinalStatus(String orderId, Number operationKey, Number stepKey, String textType, boolean isOperationPartOfContinuousFlow);

	boolean selectStepsExists(String orderId, Number operationKey, Number stepKey);

	/**
	 * isOrderAlt switches between the order and operation cases named in the method.
	 */
	boolean selectOrderOrOperAlterationExists(String orderId, boolean isOrderAlt);

	/**
	 * Returns a raw Map; callers read both values by key and cast them.
	 */
	Map selectMaximumControlSequenceNumberAndStepRanker(String orderId, Number operationKey, Number stepKey, String textType);

	/**
	 * Takes a control sequence number and step ranker, the two values whose names appear in
	 * selectMaximumControlSequenceNumberAndStepRanker, plus isLastBlock.
	 */
	List selectStepKeyAndControlSequenceNumber(String orderId, Number operationKey, Number controlSequnceNumber, Number stepRanker, boolean isLastBlock);

	boolean selectDCOrBuyoffExistsInBody(String orderId, Number operationKey, Number stepKey);

	/**
	 * Adds isOperationPartOfContinuousFlow to the selectDCOrBuyoffExistsInBody keys.
	 */
	boolean selectDCOrBuyoffExistsInBodyWithFinalStatus(String orderId, Number operationKey, Number stepKey, boolean isOperationPartOfContinuousFlow);

	/**
	 * Returns one Number for the reference given by referenceId and textType.
	 */
	Number selectCurrentControlSequenceNumber(String orderId, Number operationKey, Number stepKey, String textType, String referenceId);

	/**
	 * The four selectHtReferenceTextForDuplicateSlide overloads differ by arity: ten arguments for
	 * plan step or operation, six for order operation, five for plan, four for order.
	 */
	List selectHtReferenceTextForDuplicateSlide(String tableLevel, String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId, String textType, String referenceIdExpression, String urlSuffix);

	void deleteSlide(String slideId);

	void deleteAllEmbeddedObject(String objectId, String userName);

	String selectObjectDetail(String objectId);

	/**
	 * deleteHtReferenceText has five overloads, told apart only by their parameter lists. This one
	 * adds urlSuffix and objectId to the key.
	 */
	int deleteHtReferenceText(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String blockId, String tableLevel, String urlSuffix, String objectId);

	/**
	 * urlPrefix and urlParams are the first two arguments here, while the ObjectId updates take
	 * them last.
	 */
	int updateOperationHtReferenceText(String urlPrefix, String urlParams, String referenceId, String planId, Number operationKey, Number operationUpdateNumber, String textType, String action, String updateUserId);

	/**
	 * Same leading URL arguments as updateOperationHtReferenceText, keyed by step without
	 * operationUpdateNumber.
	 */
	int updateStepHtReferenceText(String urlPrefix, String urlParams, String referenceId, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType, String action, String updateUserId);

	/**
	 * The order-operation overload of deleteHtReferenceText, keyed by orderId, operationKey and
	 * stepKey, then urlSuffix and objectId.
	 */
	int deleteHtReferenceText(String orderId, Number operationKey, Number stepKey, String urlSuffix, String objectId);

	/**
	 * The six-argument order-operation form of the duplicate slide select.
	 */
	List selectHtReferenceTextForDuplicateSlide(String orderId, Number operationKey, Number stepKey, String textType, String referenceIdExpression, String urlSuffix);

	/**
	 * Leading URL arguments, then the WID operation key with operationKey and stepKey.
	 */
	int updateWidOperationHtReferenceText(String urlPrefix, String urlParams, String referenceId, String orderId, Number operationKey, Number stepKey, String textType, String action, String updateUserId);

	/**
	 * Takes the same two-pair layout as the step deletes: the step pair first, then the
	 * HtReference step pair.
	 */
	List selectMultimediaHtReferenceWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * The order-level overload, keyed only by orderId, operationKey and stepKey.
	 */
	List selectMultimediaHtReferenceWithNoReference(String orderId, Number operationKey, Number stepKey);

	/**
	 * The five-argument plan-level form of the duplicate slide select.
	 */
	List selectHtReferenceTextForDuplicateSlide(String planId, Number planUpdateNumber, String textType, String referenceIdExpression, String urlSuffix);

	/**
	 * This eight-argument overload takes planUpdateNumber in place of operationKey and
	 * operationUpdateNumber, so it works at plan level despite its name.
	 */
	int updateOperationHtReferenceText(String urlPrefix, String urlParams, String referenceId, String planId, Number planUpdateNumber, String textType, String action, String updateUserId);

	/**
	 * Plan-level delete keyed by planId and planUpdateNumber, then urlSuffix and objectId.
	 */
	int deleteHtReferenceText(String planId, Number planUpdateNumber, String urlSuffix, String objectId);

	/**
	 * The four-argument order-level form, with no operation or step keys.
	 */
	List selectHtReferenceTextForDuplicateSlide(String orderId, String textType, String referenceIdExpression, String urlSuffix);

	/**
	 * The two-argument overload, with no operation, step or extend arguments.
	 */
	List selectOrderText(String orderId, String textType);

	/**
	 * This seven-argument overload drops operationKey and stepKey from the nine-argument form.
	 */
	int updateWidOperationHtReferenceText(String urlPrefix, String urlParams, String referenceId, String orderId, String textType, String action, String updateUserId);

	/**
	 * Order-level delete keyed by orderId, urlSuffix and objectId alone.
	 */
	int deleteHtReferenceText(String orderId, String urlSuffix, String objectId);

	/**
	 * Plan-level tool and part checks take stepUpdateNumber; the order-level ones below do not.
	 */
	boolean selectPlanUnaccessibleTools(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String referenceId);

	boolean selectPlanUnaccessibleParts(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String referenceId);

	boolean selectOrderUnaccessibleTools(String orderId, Number operationKey, Number stepKey, String referenceId);

	boolean selectOrderUnaccessibleParts(String orderId, Number operationKey, Number stepKey, String referenceId);

	/**
	 * Adds blockId before textType to the discrepancy item information select.
	 */
	List selectDiscItemHtReferenceTextInformation(String discrepancyId, Number discrepancyLineNumber, String blockId, String textType);

	List selectDiscrepancyHtReferenceTextInformation(String discrepancyId, String blockId);

	List selectCaRequestHtReferenceTextInformation(String caRequestId, String blockId);

	/**
	 * Unlike the CA request form, this one also filters by textType.
	 */
	List selectCaHtReferenceTextInformation(String caId, String blockId, String textType);

	/**
	 * Takes textType, though insertCaHtReferenceText and updateCaHtReferenceTextObjectId do not.
	 */
	boolean selectCaHtReferenceTextExists(String referenceId, String correctiveActionId, String textType);

	void insertCaHtReferenceText(String referenceId, String correctiveActionId, String objectId, String objectType, String objectName, String blockId,
		String urlPrefix, String urlParameters, String urlSuffix, String action, String updateUserId);

	/**
	 * Locates the row by referenceId and correctiveActionId only, with no textType.
	 */
	int updateCaHtReferenceTextObjectId(String objectId, String referenceId, String correctiveActionId, String action, String updateUserId, String urlPrefix, String urlParameters);

	/**
	 * tableLevel comes first, as in the ten-argument duplicate slide select.
	 */
	List selectHtReferencePlanOperTextObjects(String tableLevel, String planId, Number operationKey, Number operationUpdateNumber, String blockId, String textType);

	/**
	 * Takes a raw List of object ids, so one call covers several objects.
	 */
	void deleteTextObject(List objectId);

	/**
	 * Takes the same List as deleteTextObject plus an orderId.
	 */
	void deleteTextObjectHistory(List objectId, String orderId);

	List selectHtReferencePlanStepTextObjects(String tableLevel, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId, String textType);

	/**
	 * Plan-level text objects are keyed by planUpdateNumber, with no operation or step keys.
	 */
	List selectHtReferencePlanTextTextObjects(String tableLevel, String planId, Number planUpdateNumber, String textType);

	boolean selectCommHtReferenceTextWithoutComponentExists(String commId, String objectType, String blockId);

	List selectEmbeddedUDVs(String replacementType);

	/**
	 * Takes only the two ids.
	 */
	void insertCaHtReferenceTextfromCARefText(String caRequestId, String caId);

	/**
	 * Takes only the update number of the first step pair, with no step key for it, followed by
	 * the HtReference step pair.
	 */
	void deletePlanStandardTextWithNoReference(String planId, Number operationKey, Number operationUpdateNumber, Number stepPartStepUpdateNumber, Number htRefStepKey, Number htRefStepUpdateNumber, String blockId, String tableLevel);

	/**
	 * The order-level form takes only orderId, operationKey and tableLevel.
	 */
	void deleteOrderStandardTextWithNoReference(String orderId, Number operationKey, String tableLevel);

	/**
	 * The three-argument form is keyed by blockId and action, like deleteCaRequestHtReferenceText;
	 * the four-argument form narrows by referenceId.
	 */
	int deleteCaHtReferenceText(String correctiveActionId, String blockId, String action);

	/**
	 * Holds the arguments of one insertWidOperationHtReferenceText call so the insert can run
	 * later against whichever DAO is passed to call. As a member of an interface it is implicitly
	 * public and static, so no outer instance is needed.
	 */
	static class InsertWidOperationHtReferenceText {

		/**
		 * Fields are package-private and not final, so code in this package can change them
		 * between construction and call.
		 */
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

		/**
		 * Takes the arguments in the same order as insertWidOperationHtReferenceText and only
		 * stores them; nothing reaches the DAO until call runs.
		 */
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
		 * Forwards every stored field in declaration order. Each invocation calls the DAO again
		 * with the same values, and any failure of the insert surfaces here, not in the
		 * constructor.
		 */
		public void call(IHtReferenceTextDao dao) {
			dao.insertWidOperationHtReferenceText(referenceId, orderId, operationKey, stepKey, textType, alterationId, objectId, objectType, objectName, blockId,
				urlPrefix, urlParameters, urlSuffix, action, updateUserId);
		}

	}

	/**
	 * Holds the arguments of one insertWidOrderHtReferenceText call; it has no operationKey or
	 * stepKey, unlike the WID operation holder above.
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

		/**
		 * Argument order matches insertWidOrderHtReferenceText, which is the same as
		 * insertOrderHtReferenceText, so only call decides which DAO method runs.
		 */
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
		 * Always calls insertWidOrderHtReferenceText, never insertOrderHtReferenceText, even
		 * though their parameter lists match.
		 */
		public void call(IHtReferenceTextDao dao) {
			dao.insertWidOrderHtReferenceText(referenceId, orderId, textType, alterationId, objectId, objectType, objectName, blockId, urlPrefix, urlParameters,
				urlSuffix, action, updateUserId);
		}

	}

}
