/*
 * Declares data access for order alterations: lookups of holds, orders, operations and
 * alterations; int history counts and boolean exists checks per object kind under an alteration
 * id; copy inserts for text, buyoffs, data collections and formulas; and updates of alteration,
 * hold, serial, item and order state. Results come back as raw Map or List, boolean, int or
 * String, and inserts return nothing. Many methods are overloaded, so the count and order of the
 * arguments select which variant is called.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IAlterationDao {

	Map selectHoldIdReference1(String holdId);

	Map selectOrderNumber(String itemId, String orderId);

	Map selectHoldType(String holdId);

	List selectHoldOrderId(String orderNumber);

	List<Map<String, String>> selectPartListWithRemoveActionInstalledInGivenAlteration(String itemId, String orderId);

	Map selectOrderInformation(String orderId, String annotationId);

	/**
	 * Takes a node id along with the hold id and returns a String, unlike the Map-returning hold
	 * lookups above.
	 */
	String selectHoldIdWithHoldRef1(String holdId, String nodeId);

	/**
	 * This one-argument overload passes only orderId; the three-argument selectOrderNodeExists
	 * further down adds nodeId and alterationId.
	 */
	boolean selectOrderNodeExists(String orderId);

	/**
	 * Each HistoryCount method returns an int. Each takes orderId first and alterationId last,
	 * with the keys of its own object kind in between.
	 */
	int selectOrderTextHistoryCount(String orderId, String textType, String alterationId);

	int deleteStandardTextVariableValue(String roleId);

	int selectOperStepOrderHistoryCount(String orderId, Number operationKey, Number stepKey,
			String alterationId);

	int selectOperTextOrderTextHistoryCount(String orderId, Number operationKey, String textType, String alterationId);

	int selectProcessTypeOrderTextHistoryCount(String orderId, Number operationKey, String processType, String alterationId);

	int selectPartOrderTextHistoryCount(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String alterationId);

	int selectSkillOrderTextHistoryCount(String orderId, Number operationKey, String skillCategory, String alterationId);

	/**
	 * Here precedentPlanId comes before precedentOperationKey; selectOperationPrecedenceExists
	 * takes them in the opposite order.
	 */
	int selectPrecedenceOrderTextHistoryCount(String orderId, Number operationKey, String precedentPlanId,
			String precedentOperationKey, String alterationId);

	int selectToolOrderTextHistoryCount(String orderId, Number operationKey, Number stepKey, String toolId,
			String unused, String alterationId);

	int selectNodeOrderTextHistoryCount(String orderId, String nodeId, String alterationId);

	int selectNodeLinkOrderTextHistoryCount(String orderId, String linkId, String alterationId);

	/**
	 * Takes the history table and a condition as Strings. After them come order, operation and
	 * step, the String keys key1 and key2, and alterationId.
	 */
	int selectCountString(String historyTable, String condition, String orderId, Number operationKey,
			Number stepKey, String key1, String key2, String alterationId);

	/**
	 * This two-argument form has no operation, step or text type; the five-argument overload
	 * further down takes all three.
	 */
	boolean selectOperationTextExists(String orderId, String alterationId);

	/**
	 * Returns typed maps of String to Object, unlike the raw Map and List results elsewhere in
	 * this interface.
	 */
	List<Map<String, Object>> selectOperationTextKeysAndType(String orderId, String alterationId);

	Map selectOperationNumber(String orderId, Number operationKey, Number stepKey);

	int selectOperationBuyoffCount(String orderId, Number operationKey, Number stepKey, String textType);

	int selectOperationDataCollectionCount(String orderId, Number operationKey, Number stepKey, String textType);

	/**
	 * The table name and referenceIdList each arrive as a single String.
	 */
	int deleteFromTables(String table, String orderId, Number operationKey, Number stepKey,
			String textType, String referenceIdList);

	/**
	 * The target order id comes before the source order id in each copy insert that takes both.
	 */
	void insertCopyOperTextSubvariables(String targetOrderId, String sourceOrderId, Number operationKey,
			Number stepKey, String textType);

	void insertCopyHTReferenceWidOperationText(String targetOrderId, String alterationId, String sourceOrderId,
			Number operationKey, Number stepKey, String textType);

	/**
	 * Step number comes before operation number here, as in insertOperBuyoff,
	 * insertCopyOperDataCollection, selectDataCollectionId and the formula copy inserts. The
	 * methods taking operationKey and stepKey put the operation first.
	 */
	void insertCopyOperBuyoff(String orderId, String buyoffId, Number stepNumber, Number operationNumber);

	void insertCopyOperDataCollection(String orderId, String dataCollectionId, Number stepNumber, Number operationNumber);

	List selectBuyoffId(String orderId, Number operationKey, Number stepKey);

	void insertOperBuyoff(String orderId, Number stepNumber, Number operationNumber, String buyoffId,
			String alterationId, String buyoffDescription);

	List selectDataCollectionId(String orderId, Number stepNumber, Number operationNumber);

	int updateOperationAlterationId(String alterationId, String orderId, Number operationKey, Number stepKey);

	int updateOperationTextAlterationId(String orderId, String revisionNumber, String operationDescription,
			Number stepNumber, Number operationNumber);

	List selectOrderTextType(String orderId, String alterationId);

	int deleteOrderTextSubvariable(String orderId, String textType);

	int deleteHTReferenceOrderText(String orderId, String textType);

	void insertCopyOrderTextSubvariables(String targetOrderId, String sourceOrderId, String textType);

	void insertCopyHTReferenceOrderText(String targetOrderId, String alterationId, String sourceOrderId, String textType);

	Map selectTaskId(String orderId, String alterationId);

	/**
	 * These serial checks return booleans keyed by order and operation. selectSerialComplete is
	 * the exception on keys, taking only orderId, and selectSerialOperationCount returns an int.
	 */
	boolean selectSerialOperation(String orderId, Number operationKey);

	boolean selectSerialComplete(String orderId);

	boolean selectSerialExclude(String orderId, Number operationKey);

	List selectOrderNodeInformation(String orderId);

	boolean selectSerialOperationExists(String orderId, Number operationKey);

	int updateOrderNodeType(String nodeType, String orderId, Number operationKey);

	int selectSerialOperationCount(String orderId, Number operationKey);

	List selectNodeOperKeyTypeStatus(String orderId, String nodeId);

	boolean selectSerialOperationCountExclAdvReason(String orderId, Number operationKey);

	Map selectHoldId(String alterationId);

	String selectHoldIdWithAltId(String holdWoId);

	/**
	 * The eight-argument overload further down adds taskId and a dueDate passed as a String.
	 */
	int updateAssignedItemFlag(String orderId, String itemId, Number serialLotNumber, Number quantity, String reason,
			String partId);

	Map selectAlterationInformation(String orderId);

	/**
	 * The two insertHold overloads have different layouts. This one takes holdWoId, category, a
	 * start date and the part. The other takes user name, hold and stop type, status, notes,
	 * alterationId and a change authorization number.
	 */
	void insertHold(String holdId, String orderId, String holdWoId, String category, String remarks, String orderType,
			Date startDate, String partId, String partRevision);

	void insertHold(String holdId, String userName, String orderId, String holdType, String stopType, String holdStatus,
			Date scheduledStartDate, String notes, String alterationId, String changeAuthorizationNumber);

	/**
	 * This overload takes orderNumber first, while the five-argument updateOrderDescription takes
	 * the new alteration values first and orderId last.
	 */
	int updateOrderDescription(String orderNumber, String orderDescription, String authorizedRoleId);

	String selectAlterationId(String orderId);

	String selectTaskIdByAlterationId(String alterationId, String orderNumber);

	List selectOperationAlterationId(String orderNumber);

	boolean selectAlterationDescriptionExists(String revisionReason, String revisionComments);

	int selectMMObjectsOperTextHistoryCount(String orderId, Number operationKey, Number stepKey,
			String objectDataCollectionId, String alterationId);

	int selectMMObjectsOrderTextHistoryCount(String orderId, String objectDataCollectionId, String textType,
			String objectId, String alterationId);

	/**
	 * Every value is positional, with alterationId first and long runs of String parameters, so
	 * swapped arguments still compile. The three-argument overload further down takes two BOM
	 * revisions and orderId instead.
	 */
	int updateAlterationDescription(String alterationId, String alterationNumber, String orderId,
			String alterationType, String reason, String comments, String priority, String category, String owner,
			String approver, String remarks, String department, String currentRequirement, String proposedRequirement,
			String notes, String customer, String partNumber, Number serialLotQuantity, Number plannedDuration,
			Number weightTolerance, Number maxCleanTime, Number saveCascadeTree, String orderRevision,
			String alterationRevision, String holdStatus, String systemTaskId, String productLine, Date effectiveDate,
			Date dateDue, Date plannedStartDate, Date plannedEndDate, Date modifiedDate, String vessel,
			String productDescription, String bomRevision, String tqes, String customerApproval,
			String qualityHoldRequired);

	String selectNextAlterationSequence();

	boolean selectOrderItemInformationExists(String orderNumber, Number acknowledgeCaSequenceNo, Number workCenterId,
			String disposition, String customerNumber, String alterationId, String orderText, String partNumber);

	/**
	 * The overload further down adds sequenceNumber after stepNumber and has no
	 * cumulativeRejected. It also orders shared fields differently: unitOfMeasure comes before the
	 * effective dates, quantity after manufacturer, and created and modified users before the
	 * dates. Arguments therefore can't be carried between the two calls position by position.
	 */
	void insertOrderItemAlternationReference(String alterationId, String orderId, String itemId, String partNumber,
			String partRevision, String partDescription, String itemType, Number operationNumber, Number stepNumber,
			String serialFlag, String lotFlag, Date effectiveFromDate, Date effectiveThroughDate, String unitOfMeasure,
			String referenceDesignator, Number quantity, Number bomLineNumber, String findNumber, String supplier,
			String manufacturer, String makePermanent, String purchaseOrder, String subcon, String disposition,
			String condition, String comments, String serialNumber, String lotNumber, String optionGroupId,
			String typicalStatus, String alterationText, String buyoff, Number sampleSize, Number cumulativeSampleSize,
			Number cumulativeRejected, String verifiedBy, String permitNumber, String performOperation,
			Date createdDate, Date modifiedDate, Date dueDate, String createdBy, String modifiedBy, String notes,
			String status, String selectionToolId);

	String selectHoldExists(String orderId, String holdType);

	/**
	 * alterationId and userName lead, then the alteration fields, fifteen ucfVch, five ucfNum,
	 * five ucfFlag and five ucfDate values. The object id, flag, work-flow and remaining ucfVch
	 * values close the list.
	 */
	void insertAlterationDescription(String alterationId, String userName, String reason,
			String status, String alterationType, String changeAuthorizationType, String alterationNumber, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7,
			String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1,
			Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, Date ucfDate1,
			Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String objectId,
			String hideAlterationFlag, String workFlow, String ucfVch255a, String ucfVch255b, String ucfVch255c,
			String ucfVch4000a, String ucfVch4000b);

	String selectNextStartSequence();

	String selectQueueType(String authorizationId);

	int updateTask(String currentTemplate, String immediateReturn, String pirate, String pirateHullRepair,
			String pirateProjectedMercsEnd);

	List selectClaimRemainList(String taskIdAlt);

	List selectReleaseRemainList(String claimRemainListTaskId);

	String selectAlterationType(String orderId, String excludedStatus);

	List selectCommunicationId(String alterationType);

	boolean selectAlterationTaskAndDescriptionExists(String communicationId, String orderNumber, String taskId,
			String orderCategory);

	/**
	 * The new alteration type comes first, then the communication and order keys.
	 */
	int updateCommunication(String alterationTypeNew, String communicationId, String orderNumber);

	/**
	 * The new status comes first, then the order, step and alteration keys; no operationKey is
	 * passed.
	 */
	int updateOperationAlterationStatus(String alterationStatus, String orderId, Number stepKey, String alterationId);

	int updateOrderAlterationStatus(String alterationId, String alterationNumber, String reason);

	int updateHolds(String orderNumber, String holdId);

	int updateHoldRef2(String orderNumber, String holdId);

	/**
	 * This overload narrows by operation and step, while the single-argument form looks up the
	 * order's alteration.
	 */
	String selectAlterationId(String orderId, Number operationKey, Number stepKey, String unused);

	boolean selectOrderRevisionExists(String orderNumber, Number stepNumber);

	int updateOrderDescription(String alterationId, String alterationStatus, String alterationType, String userName,
			String orderId);

	/**
	 * Operation numbers are Strings in this group. The insert and update below take several
	 * operations as one operationNumberList String.
	 */
	boolean selectOperationsExists(String orderId, String operationNumber);

	boolean selectOperationAndHoldExists(String orderId, String operationNumber, String holdType);

	void insertHoldWithOperation(String userName, String holdType, String stopType, String holdStatus, Date scheduledStartDate,
			String notes, String alterationId, String orderId, String operationNumberList,
			String changeAuthorizationNumber);

	int updateOperationDescription(String alterationId, String alterationStatus, String alterationType, String userName,
			String holdStatus, String orderId, String operationNumberList);

	Map selectAlterationNo(String alterationId);

	List selectSerialDescription(String componentTypeName);

	/**
	 * The hold time is passed as a String.
	 */
	int updateSerialStatus(String serialNumber, String workInstructionHoldTime);

	String selectStandardPartFlag(String refClassId);

	/**
	 * Each exists check from here on takes orderId first and alterationId last, with the object's
	 * own keys between, matching the layout of the history count methods.
	 */
	boolean selectOrderTextExists(String orderId, String textType, String alterationId);

	boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey,
			String alterationId);

	boolean selectOperationTextExists(String orderId, Number operationKey, Number stepKey, String textType,
			String alterationId);

	boolean selectOperationBuyoffExists(String orderId, Number operationKey, Number stepKey,
			String buyoffId, String alterationId);

	boolean selectOperationDataCollectionExists(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String alterationId);

	boolean selectOperationItemExists(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String alterationId);

	boolean selectOperationImageListListExists(String orderId, Number operationKey, Number stepKey,
			String objectDataCollectionId, String alterationId);

	boolean selectOrderTextImageListListExists(String orderId, String objectDataCollectionId, String textType, String objectId,
			String alterationId);

	boolean selectOperationToolExists(String orderId, Number operationKey, Number stepKey,
			String toolId, String unused, String alterationId);

	boolean selectOperationSkillExists(String orderId, Number operationKey, Number stepKey,
			String skillCategory, String alterationId);

	boolean selectOperationPrecedenceExists(String orderId, Number operationKey, Number stepKey,
			String precedentOperationKey, String precedentPlanId, String alterationId);

	boolean selectOrderNodeExists(String orderId, String nodeId, String alterationId);

	boolean selectOrderLinkExists(String orderId, String linkId, String alterationId);

	/**
	 * Overloads selectOperationNumber, whose other form returns a Map for one operation and step;
	 * this form takes only orderId and returns a List.
	 */
	List selectOperationNumber(String orderId);

	/**
	 * The end date is passed as a String, not a Date.
	 */
	int updateHoldStatusAndActualEndDate(String holdId, String orderNumber, String treeType, String date);

	void insertCopyDataCollectionFormulaDescription(String revisionFileName, String orderNumber, Number stepNumber,
			Number operationNumber);

	void insertCopyDataCollectionFormulaVariable(String orderNumber, String taskId, Number stepNumber,
			Number operationNumber);

	/**
	 * Has the same single String parameter as selectAlterationId(String), so it cannot be an
	 * overload of that method and needs its own name.
	 */
	String selectAlterationIdByOrderId(String orderId);

	int updateAlterationDescription(String approvedBomRevision, String resubmittedApprovedBomRevision,
			String orderId);

	boolean selectAlterationObjectIdExists(String alterationId);

	int updateAlterationFile(String objectId, String alterationId);

	Map selectTask(String assignedUserId);

	boolean selectCaTaskExists(String taskId);

	String selectDefaultWorkFlow(String orderId);

	List selectReturnNodeCount(String orderId);

	String selectAlterationTaskId(String orderId, String alterationId);

	int updateAssignedItemFlag(String orderId, String itemId, Number serialLotNumber, Number quantity, String reason,
			String partId, String taskId, String dueDate);

	void insertOrderItemAlternationReference(String alterationId, String orderId, String itemId, String partNumber,
			String partRevision, String partDescription, String itemType, Number operationNumber, Number stepNumber,
			Number sequenceNumber, String serialFlag, String lotFlag, String unitOfMeasure, Date effectiveFromDate,
			Date effectiveThroughDate, String referenceDesignator, String findNumber, String supplier,
			String manufacturer, Number quantity, Number bomLineNumber, String makePermanent, String purchaseOrder,
			String subcon, String disposition, String condition, String comments, String serialNumber,
			String lotNumber, String optionGroupId, String typicalStatus, String alterationText, String buyoff,
			String verifiedBy, String permitNumber, String performOperation, Number sampleSize,
			Number cumulativeSampleSize, String createdBy, String modifiedBy, Date createdDate, Date modifiedDate,
			Date dueDate, String notes, String status, String selectionToolId);

	boolean selectRelatedOrdersInAlteration(String orderId, String alterationId, String relatedOrderId);

	/**
	 * These four history lookups take order, operation, step and the object's id and return a Map,
	 * with no alterationId.
	 */
	Map selectPartRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

	Map selectToolRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String toolId);

	Map selectDataColRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String dataCollectionId);

	Map selectBuyoffRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String buyoffId);

	int selectTextObjectOrderHistoryCount(String orderId, Number operationKey, Number stepKey, String objectId,
			String alterationId);

	String selectObjectType(String objectId);

	List<String> selectOldTextOfTargetOrder(String orderId, String textType);

	boolean selectHtrefRecordCount(String orderId, String referenceId);

	int selectTextObjects(String objectId, String sourceOrderId, String targetOrderId, String alterationId, Number operationKey,
			Number stepKey, String unused);

	/**
	 * Several alteration ids arrive as one String, and a single id String comes back.
	 */
	String selectLatestAlterationFromAlterations(String alterationIdList);

	String selectPreviousAltId(String orderId);

	/**
	 * Uses the same key layout as selectTextObjectOrderHistoryCount but returns a boolean.
	 */
	boolean isOperationTextObjectExists(String orderId, Number operationKey, Number stepKey, String objectId,
			String alterationId);

	List selectUpdatedVariable(String alterationId);

	/**
	 * The new value comes first, then the variable name and orderId.
	 */
	int updateVariableValue(String variableValue, String variableName, String orderId);

	boolean isAlteratinoExistInOrder(String orderId);
}
