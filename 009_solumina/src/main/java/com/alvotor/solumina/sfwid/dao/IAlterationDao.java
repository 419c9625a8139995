package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for alterations, holds and order history. Most Map and List results carry no type
 * parameters, so callers must cast. Many methods take long runs of String or Number arguments,
 * where a swapped pair still compiles; keep every call in the declared order.
 */
public interface IAlterationDao {

	Map selectHoldIdReference1(String holdId);

	Map selectOrderNumber(String itemId, String orderId);

	Map selectHoldType(String holdId);

	List selectHoldOrderId(String holdId);

	/**
	 * This is one of the few typed results: each row is a String-to-String map.
	 */
	List<Map<String, String>> selectPartListWithRemoveActionInstalledInGivenAlteration(String itemId, String orderId);

	Map selectOrderInformation(String orderId, String annotationId);

	String selectHoldIdWithHoldRef1(String holdId, String nodeId);

	boolean selectOrderNodeExists(String orderId);

	/**
	 * The history-count methods return primitive ints, so a count is never null; each one narrows
	 * by a different object key.
	 */
	int selectOrderTextHistoryCount(String orderId, String textValue, String status);

	int deleteStandardTextVariableValue(String roleId);

	/**
	 * The current and target step numbers are adjacent Numbers of the same type, so swapping them
	 * still compiles.
	 */
	int selectOperStepOrderHistoryCount(String orderId, Number currentStepNumber, Number stepNumber,
			String operationDescription);

	int selectOperTextOrderTextHistoryCount(String orderId, Number currentStepNumber, String text, String status);

	int selectProcessTypeOrderTextHistoryCount(String orderId, Number stepNumber, String objectId, String status);

	int selectPartOrderTextHistoryCount(String orderId, Number stepNumber, Number currentStepNumber, String partId,
			String status);

	int selectSkillOrderTextHistoryCount(String orderId, Number stepNumber, String workCenterId, String status);

	int selectPrecedenceOrderTextHistoryCount(String orderId, Number stepNumber, String operation,
			String returnOperation, String status);

	int selectToolOrderTextHistoryCount(String orderId, Number stepNumber, Number toolInstanceId, String toolId,
			String statusActual, String status);

	int selectNodeOrderTextHistoryCount(String orderId, String nodeId, String status);

	int selectNodeLinkOrderTextHistoryCount(String orderId, String nodeId, String status);

	/**
	 * Operation number is a String here, while most neighbouring methods take it as a Number.
	 */
	int selectCountString(String orderId, String operationNumber, String stepActive, Number stepNumber,
			Number sequenceNumber, String operations, String skills, String status);

	boolean selectOperationTextExists(String orderId, String status);

	/**
	 * Each row maps a String key to an Object value, so the value type must be checked before use.
	 */
	List<Map<String, Object>> selectOperationTextKeysAndType(String orderId, String listOrTextAttached);

	Map selectOperationNumber(String orderId, Number stepNumber, Number goodQuantity);

	int selectOperationBuyoffCount(String orderId, Number stepNumber, Number operationNumber, String status);

	int selectOperationDataCollectionCount(String orderId, Number stepNumber, Number operationNumber, String status);

	/**
	 * Revision and duration are Strings and step and operation are Numbers, so a mix-up between
	 * the two types is caught by the compiler.
	 */
	int deleteFromTables(String orderId, String revisionNumber, Number stepNumber, Number operationNumber,
			String operationDescription, String duration);

	void insertCopyOperTextSubvariables(String orderId, String operationNumber, Number operationKey,
			Number stepNumber, String stepDescription);

	/**
	 * This takes the operation and step both as Strings and as Numbers; both forms must describe
	 * the same operation and step.
	 */
	void insertCopyHTReferenceWidOperationText(String orderId, String operationNumber, String stepNumber,
			Number operationNumberValue, Number stepNumberValue, String orderIdMeasurement);

	void insertCopyOperBuyoff(String orderId, String buyoffId, Number stepNumber, Number operationNumber);

	void insertCopyOperDataCollection(String orderId, String dataCollectionId, Number stepNumber, Number operationNumber);

	List selectBuyoffId(String orderId, Number stepNumber, Number operationNumber);

	void insertOperBuyoff(String orderId, Number stepNumber, Number operationNumber, String buyoffId,
			String alterationId, String buyoffDescription);

	List selectDataCollectionId(String orderId, Number stepNumber, Number operationNumber);

	int updateOperationAlterationId(String orderId, String revisionNumber, Number stepNumber, Number operationNumber);

	int updateOperationTextAlterationId(String orderId, String revisionNumber, String operationDescription,
			Number stepNumber, Number operationNumber);

	List selectOrderTextType(String orderId, String revisionNumber);

	int deleteOrderTextSubvariable(String orderId, String orderIdMeasurement);

	int deleteHTReferenceOrderText(String orderId, String orderIdMeasurement);

	void insertCopyOrderTextSubvariables(String orderId, String revisionNumber, String textId);

	void insertCopyHTReferenceOrderText(String orderId, String revisionNumber, String textId, String orderIdMeasurement);

	Map selectTaskId(String orderId, String alterationId);

	boolean selectSerialOperation(String orderId, Number operationNumber);

	boolean selectSerialComplete(String orderId);

	boolean selectSerialExclude(String orderId, Number operationNumber);

	List selectOrderNodeInformation(String parentDescription);

	boolean selectSerialOperationExists(String orderId, Number operationNumber);

	int updateOrderNodeType(String orderId, String description, Number operationNumber);

	int selectSerialOperationCount(String orderId, Number operationNumber);

	List selectNodeOperKeyTypeStatus(String orderId, String parentId);

	boolean selectSerialOperationCountExclAdvReason(String orderId, Number operationNumber);

	Map selectHoldId(String alterationId);

	String selectHoldIdWithAltId(String holdWoId);

	int updateAssignedItemFlag(String orderId, String itemId, Number serialLotNumber, Number quantity, String reason,
			String partId);

	Map selectAlterationInformation(String itemId);

	/**
	 * This overload omits makeConfirm; the ten-argument form after it adds that flag as the final
	 * argument.
	 */
	void insertHold(String holdId, String orderId, String holdWoId, String category, String remarks, String orderType,
			Date startDate, String partId, String partRevision);

	void insertHold(String holdId, String orderId, String holdWoId, String category, String remarks, String orderType,
			Date startDate, String partId, String partRevision, String makeConfirm);

	/**
	 * This overload shares its name with the five-argument update below; the two are told apart
	 * only by argument count.
	 */
	int updateOrderDescription(String orderNumber, String orderDescription, String authorizedRoleId);

	String selectAlterationId(String orderType);

	String selectTaskIdByAlterationId(String alterationId, String orderNumber);

	List selectOperationAlterationId(String orderNumber);

	boolean selectAlterationDescriptionExists(String revisionReason, String revisionComments);

	int selectMMObjectsOperTextHistoryCount(String orderNumber, Number stepNumber, Number operationNumber,
			String duration, String prevOrderRevisionComments);

	int selectMMObjectsOrderTextHistoryCount(String orderNumber, String orderIdText, String orderRevision,
			String alterationRevision, String ruleId);

	/**
	 * The argument list is very long. Dates are grouped near the end after the Number fields, so
	 * any added column must keep the insert and update orders consistent with the callers.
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
	 * This overload and the one further down share a name but order their fields differently: here
	 * the flags come before the effectivity dates, while there the dates come before the reference
	 * designator and a sequence number is added. Check which form is being called before passing
	 * arguments.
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

	/**
	 * The result is a String, not a boolean, despite the "Exists" name.
	 */
	String selectHoldExists(String holdType, String orderId);

	/**
	 * The Date fields sit after the Number block here, unlike the update above, where the dates
	 * follow the save-cascade tree. Insert and update must not be assumed to share an argument
	 * order.
	 */
	void insertAlterationDescription(String alterationId, String alterationNumber, String orderId,
			String alterationType, String reason, String comments, String priority, String category, String owner,
			String approver, String remarks, String department, String currentRequirement, String proposedRequirement,
			String notes, String customer, String partNumber, String orderRevision, String alterationRevision,
			String holdStatus, String systemTaskId, String productLine, Number serialLotQuantity,
			Number plannedDuration, Number weightTolerance, Number maxCleanTime, Number saveCascadeTree, String vessel,
			String productDescription, String bomRevision, String tqes, String customerApproval, Date effectiveDate,
			Date dateDue, Date plannedStartDate, Date plannedEndDate, Date createdDate, String qualityHoldRequired,
			String materialType, String unit, String routingRuleId, String inForce, String productOnHold,
			String createdBy, String status);

	String selectNextStartSequence();

	String selectQueueType(String authorizationId);

	int updateTask(String currentTemplate, String immediateReturn, String pirate, String pirateHullRepair,
			String pirateProjectedMercsEnd);

	List selectClaimRemainList(String taskIdAlt);

	List selectReleaseRemainList(String claimRemainListTaskId);

	String selectAlterationType(String releaseRemainlistTaskId, String taskId);

	List selectCommunicationId(String alterationType);

	boolean selectAlterationTaskAndDescriptionExists(String communicationId, String orderNumber, String taskId,
			String orderCategory);

	int updateCommunication(String alterationTypeNew, String communicationId, String orderNumber);

	int updateOperationAlterationStatus(String orderNumber, String alterationIdNew, Number stepNumber, String reason);

	int updateOrderAlterationStatus(String alterationId, String alterationNumber, String reason);

	int updateHolds(String orderNumber, String holdId);

	int updateHoldRef2(String orderNumber, String holdId);

	/**
	 * This overload narrows by operation, step and alteration task, while the single-argument form
	 * looks up by order type.
	 */
	String selectAlterationId(String orderNumber, Number operationNumber, Number stepNumber, String taskIdAlt);

	boolean selectOrderRevisionExists(String orderNumber, Number stepNumber);

	/**
	 * This five-argument form differs from the three-argument update above only in count and field
	 * meaning.
	 */
	int updateOrderDescription(String authorizationId, String orderNumber, String targetMesQueue, String revisionReason,
			String annotationId);

	boolean selectOperationsExists(String orderNumber, String taskIdAlt);

	boolean selectOperationAndHoldExists(String orderType, String operationPriority, String taskIdAlt);

	void insertHoldWithOperation(String operation, String orderNumber, String event, String orderType, Date dateWip,
			String updateMode, String informationText, String criteriaMeasurement, String symbolicDomain,
			String editorId);

	int updateOperationDescription(String quantityPlanned, String customerId, String iter, String partNumber,
			String orderFolderId, String orderNumber, String operationNumber);

	Map selectAlterationNo(String taskIdNew);

	List selectSerialDescription(String componentTypeName);

	int updateSerialStatus(String serialNumber, String workInstructionHoldTime);

	String selectStandardPartFlag(String refClassId);

	boolean selectOrderTextExists(String orderNumber, String buyoffDescription, String duration);

	boolean selectOperationDescriptionExists(String serialLotType, Number orderId, Number operationNumber,
			String buyoffDescription);

	/**
	 * The order id is a Number here, while most methods in this interface take it as a String.
	 */
	boolean selectOperationTextExists(String partId, Number orderId, Number isStdRevision, String duration,
			String bomOrigStepNumber);

	boolean selectOperationBuyoffExists(String stepNumber, Number operationNumber, Number stepNumberSequence,
			String duration, String partId);

	boolean selectOperationDataCollectionExists(String dataCollection, Number stepNumber, Number operationNumber,
			String duration, String dataCollectionDescription);

	boolean selectOperationItemExists(String orderNumber, Number stepNumber, Number operationNumber, String partId,
			String duration);

	boolean selectOperationImageListListExists(String orderNumber, Number stepNumber, Number operationNumber,
			String orderId, String runDescription);

	boolean selectOrderTextImageListListExists(String orderNumber, String text, String mode, String runDescription,
			String duration);

	boolean selectOperationToolExists(String description, Number stepNumber, Number operationNumber,
			String partObject, String partNumber, String duration);

	boolean selectOperationSkillExists(String workCenterId, Number stepNumber, Number operationNumber,
			String duration, String partNumber);

	boolean selectOperationPrecedenceExists(String orderNumber, Number processMode, Number criteria,
			String orderText, String duration, String prevStepNumber);

	boolean selectOrderNodeExists(String orderNumber, String orderText, String duration);

	boolean selectOrderLinkExists(String orderNumber, String orderGroupText, String duration);

	List selectOperationNumber(String orderNumber);

	/**
	 * The date is passed as a String here, while other hold methods take a java.util.Date.
	 */
	int updateHoldStatusAndActualEndDate(String holdId, String orderNumber, String treeType, String date);

	void insertCopyDataCollectionFormulaDescription(String revisionFileName, String orderNumber, Number stepNumber,
			Number operationNumber);

	void insertCopyDataCollectionFormulaVariable(String orderNumber, String taskId, Number stepNumber,
			Number operationNumber);

	String selectAlterationIdByOrderId(String orderId);

	/**
	 * This two-value update shares its name with the long update above; the argument count selects
	 * it.
	 */
	int updateAlterationDescription(String approvedBomRevision, String resubmittedApprovedBomRevision,
			String orderId);

	boolean selectAlterationObjectIdExists(String orderId);

	int updateAlterationFile(String timestamp, String orderRevision);

	Map selectTask(String assignedUserId);

	boolean selectCaTaskExists(String annotationId);

	String selectDefaultWorkFlow(String workflowId);

	List selectReturnNodeCount(String alterationType);

	String selectAlterationTaskId(String orderNumber, String orderType);

	/**
	 * This overload adds a task id and a due date, as a String, to the six-argument form.
	 */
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

	Map selectPartRefIdFromHistory(String orderId, Number stepNumber, Number operationNumber, String alterationId);

	Map selectToolRefIdFromHistory(String orderId, Number stepNumber, Number operationNumber, String alterationId);

	Map selectDataColRefIdFromHistory(String orderId, Number stepNumber, Number operationNumber, String alterationId);

	Map selectBuyoffRefIdFromHistory(String orderId, Number stepNumber, Number operationNumber, String alterationId);

	int selectTextObjectOrderHistoryCount(String orderId, Number stepNumber, Number operationNumber, String objectId,
			String status);

	String selectObjectType(String objectId);

	/**
	 * This returns a typed list of String.
	 */
	List<String> selectOldTextOfTargetOrder(String orderId, String textType);

	/**
	 * The result is a boolean, despite the "Count" name.
	 */
	boolean selectHtrefRecordCount(String orderId, String objectId);

	int selectTextObjects(String orderId, String textId, String objectId, String objectType, Number stepNumber,
			Number operationNumber, String status);

	String selectLatestAlterationFromAlterations(String orderId);

	String selectPreviousAltId(String alterationId);

	boolean isOperationTextObjectExists(String orderId, Number stepNumber, Number operationNumber, String objectId,
			String alterationId);

	List selectUpdatedVariable(String alterationId);

	int updateVariableValue(String variableValue, String variableName, String orderId);

	boolean isAlteratinoExistInOrder(String orderId);
}
