package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DAO contract for inspection plans, their steps, checklist items, inclusion controls and related
 * workflow rows. Plans are keyed by plan number and revision in some methods and by plan id in
 * others, so check which key each method takes before calling it. Map and List results are raw
 * types, and callers cast the entries themselves.
 */
public interface IInspectionPlanDao {

    /**
     * Existence check on the pair of plan type and plan number. Revision is not part of this
     * check.
     */
    boolean selectInspectionPlanNumberWithPlanTypeExist(String planType, String planNumber);

    /**
     * Get Next Inspection Plan Id
     *
     * @return String
     */
    String getNextInspectionPlanId();

    /**
     * select Inspection Plan Id
     *
     * @return String
     */
    String selectInspectionPlanId(String planType, Number planRevision, String planNumber);

    /**
     * Overloaded by arity. This four-argument form takes a plan number and revision. The
     * eighteen-argument form at 53 writes one step from explicit field values.
     */
    void insertInspectionPlanInspectionSteps(String inspectionPlanId, String planNumber, Number planRevision, String userId);

    /**
     * Same leading arguments as the inspection-step form, plus a document type and a destination
     * plan number.
     */
    void insertInspectionPlanCheckListSteps(String inspectionPlanId, String planNumber, Number planRevision, String userId,
            String documentType, String destinationPlanNumber);

    /**
     * Overloaded by arity with the nine-argument form further down. This form takes plan number
     * and revision, not a step and control values.
     */
    void insertInspPlanInspStepInclusionControl(String inspectionPlanId, String planNumber, Number planRevision, String userId);

    void insertInspPlanCyheckListInclusionControl(String inspectionPlanId, String planNumber, Number planRevision, String userId,
            String documentType, String destinationPlanNumber);

    /**
     * Argument order here is type, revision, number. The description insert and the id lookup both
     * take type before number, but in a different order, so match positions carefully.
     */
    void insertInspectionPlanToPkg(String inspectionPlanId, String planType, Number planRevision, String planNumber);

    /**
     * Keyed by the discrepancy part, the org code, the user and the plan type. The result is a raw
     * Map.
     */
    Map selectWorkFlowData(String discPartId, String orgCode, String userId, String planType);

    /**
     * The argument list is long and positional, and neighbouring parameters share a type. Swapping
     * two adjacent String or Date arguments still compiles, so check the order against the
     * declaration.
     */
    void insertInspectionPlanDescription(
            String planId, String planType, Number planRevision, String planNumber,
            String planNumberDesc, String planClass, String extDesc, String shortDesc,
            String specificationDesc, String compartmental, String drawingNo, String extDrawingNo,
            String sitHeader, String itemNumber, String itemName, String partTypeId, String customerAccess,
            String planStatus, String partId, String workPackageName, String makeLocId, String extPlanId,
            String customerNo, Number lockFields, Number qualifyLdc, Number qualifyCmp,
            Number qualifyItemTag, Number qualifyWbs, Date createdDate, Date originationDate, Date effDate,
            Date expiryDate, Date receiptDate, String originatorUserId, String supplier, String supplier1,
            String supplier2, String supplier3, String supplierContact, String projectManager,
            String product, String custPurchaseOrdNo, String subsystem, String subSubsystem, String userId, Number ldcId,
            Number cmpId, Number serialNoTag);

    /**
     * Revision is a Number here. In other DAOs in this package it is sometimes passed as a String.
     */
    void insertInspectionPlanInspectionSteps(String planId, Number planRevision, String stepId, String itemToInspect, Number responsibilityFlag,
            String itemMeasure, String itemTolerance, String sensitivityFlag, String itemLSL, String itemUSL,
            String itemInspector, String itemAcc, String itemDefect, String itemCriticalFlag, String itemOperator,
            String itemType, Number subordinateFlag, String userId);

    /**
     * Returns the number of rows changed. Zero means no row matched.
     */
    int updateInspectionPlanParts(String inspectionPlanId, String partId, String userId);

    /**
     * The delete methods in this interface return the number of rows removed. The order in which
     * callers run them is up to the calling code.
     */
    int deleteInspectionPlanStepControl(String planId, Number planRevision);

    int deleteInspectionPlanTask(String taskId, Number taskRevision);

    int deleteCommunicationRouting(String eventName, Number revision);

    int deleteCommunications(String eventName);

    int deleteTask(String taskId, Number revision);

    int deleteInspectionPlanDescription(String inspectionPlanId, Number revision);

    /**
     * Looks up a task id by event name and revision. The result feeds the task and routing deletes
     * that are keyed the same way.
     */
    String selectTaskId(String eventName, Number revision);

    int deletePwpInspectionPlanXref(String planId, Number revision);

    /**
     * Keyed by plan id, not plan number alone. Both are passed, along with the revision.
     */
    int updateInspectionPlanWorkPackage(String planId, String planNumber, Number planRevision, String workPackageName, String customerNo);

    /**
     * Positional list with the user id last. The plan type comes near the end, not beside the plan
     * number.
     */
    int updateInspectionPlanHeaderTab(String planNumber, Number planRevision, String planNumberDesc, String planClass,
            String shortDesc, String customerAccess, String extDesc, String specificationDesc, String itemName,
            String itemNo, String drawingNo, String extDrawingNo, String compartmental, String sitHeader,
            String supplier, String supplier1, String supplier2, String supplier3, String supplierContact,
            String projectManager, Number qualifyLdc, Number qualifyCmp, Number qualifyItemTag, Number qualifyWBS,
            Number serialNoLevel, Date createdDate, Date originatorDate, Date effDate, Date expiryDate,
            Date receiptDate, String product, String customerPoNo, String subSystem, String subSubSystem,
            String customerNo, String extPlanId, String planFamilyId, String partId, String planType, String userId);

    /**
     * The user id comes first here, unlike most methods in this interface, which take it last.
     */
    int updateItemMasterSourceOrDestPlanId(String userId, String itemId, String sourceId, String destId);

    /**
     * Keyed by plan number and type, with no revision.
     */
    int updateItemMasterUnassignPlanId(String planNumber, String planType, String userId);

    String selectItemId(String planNumber, String planType);

    String selectInspectionPlanStatus(String planNumber, Number planRevision);

    /**
     * Select Inspection plan details
     *
     * @param planProperty
     * @param planPropertyRev
     * @return Map
     */
    Map selectInspectionPlanDetail(String planProperty, Number planPropertyRev);

    List selectInspectionPlanSteps(String planNumber, Number planRevision);

    List selectInspectionPlanChecklistSteps(String planNumber, Number planRevision);

    Map selectInspectionStepDetails(String planNumber, Number planRevision, String stepProperty);


    /**
     * Select when inspection plan step number exists
     *
     * @param planNumber
     * @param planRevision
     * @param stepProperty
     * @return boolean
     */
    boolean inspectionPlanStepNoExists(String planNumber, Number planRevision, String stepProperty);

    /**
     * Select when inspection plan step Id exists
     *
     * @param planNumber
     * @param planRevision
     * @param stepProperty
     * @return boolean
     */
    boolean inspectionPlanStepIdExists(String planNumber, Number planRevision, String stepProperty);

    /**
     * Select inspection plan step execution order
     *
     * @param planNumber
     * @param planRevision
     * @param stepProperty
     * @return Number
     */
    Number selectInspectionStepExecutionOrder(String planNumber, Number planRevision, String stepProperty);

    /**
     * Insert Inspection step
     */
    void insertInspectionPlanInspectionStep(String planNumber, Number planPropertyRev, String planProperty, String stepProperty,
            Number measurementTypeFlag, String stepNumber, String stepName, String inspector,
            String accNo, String criticalFlag, String controlChartRequired, String logNo, String tolerance,
            String stdTolerance, String stdCpk, String stdMeasurement, Number executionOrder, String stdLsl,
            String stdUsl, String stdWeight, String stdWeight1, String stdWeight2, String stdWeight3,
            String stdWeight4, String stdWeight5, String stdWeight6, String stdWeight7, String toolId,
            String itemFile, String toolUsageId, String itemMeasure, String itemTolerance,
            String itemLsl, String itemUsl, Number subordinateFlag, Number sixSigmaTypeFlag,
            Number itemResponsibilityFlag, Number criticalOperator, Number criticalCmpl,
            Date criticalOperatorDateTime, Date criticalCmplDateTime, Date effectiveFromDate, Date effectiveThruDate,
            Date updateDateTime, String criticalOperatorEnteredBy, String criticalCmplEnteredBy,
            String itemOperator, String itemAccNo, String itemDefect, String itemCriticalFlag, String itemInspector,
            String itemType, String itemWeight, String userId);

    /**
     * Returns the step number row as a Map for one plan, revision and step.
     */
    Map selectInspectionStepNo(String planProperty, Number planPropertyRev, String stepProperty);

    /**
     * Select when execution order exists
     *
     * @param planNumber
     * @param planRevision
     * @param successorStepId
     * @param successorExecutionOrder
     * @return boolean
     */
    boolean selectExecutionOrderExists(String planNumber, Number planRevision, String successorStepId, Number successorExecutionOrder);

    /**
     * Update Inspection Plan Inspection step
     */
    int updateInspectionPlanInspectionStep(String stepNumber, Number executionOrder, String stepName, String predecessorStepId,
            String location, String criticalProcedureType, String inspectionType, String inspectionControlMethod,
            String rangeEnd, String skipControlMethod, String skipRule, String itemMeasure, String itemTolerance,
            Number sixSigmaTypeFlag, String tolerance, String itemLsl, String lsl,
            String itemInspector, String toolId, String itemOperator, String itemAccNo, String itemDefect, String itemCriticalFlag,
            String inspectionPlanId, String workPackageName, String partId, String binsUpdated,
            String sampleSize, String itemUsl, String usl, String itemFile, Number costOfInspection,
            Number inspectionDifficulty, Number noOfSamples, Number noOfRepeats, Number frequencyControlCpkGt,
            Date criticalOperatorDateTime, Date criticalCmplDateTime, Date effectiveFromDate, Date effectiveThruDate,
            Date updateDateTime, String frequencyControlUnits, String frequencyControlMethod, String repeat,
            String preControlCpkGt, String frequency, String rangeStart, String criticalOperatorEnteredBy,
            String criticalCmplEnteredBy, String itemType, String stepId, String planNumber, Number planRevision,
            String userId);

    /**
     * Select whether a step with a randomization rule exists
     *
     * @param planNumber
     * @param planRevision
     * @param stepProperty
     * @return boolean
     */
    boolean selectStepWithRandomizationRuleExists(String planNumber, Number planRevision, String stepProperty);

    /**
     * Removes the randomization rules of a single step.
     */
    int deleteInspectionStepRandomizationRules(String planProperty, Number planPropertyRev, String stepProperty);

    int deleteInspectionPlanInspectionStep(String planProperty, Number planPropertyRev, String stepProperty);

    /**
     * The flag is returned as a String, not a boolean.
     */
    String selectInspPlanInspStepRandomFlag(String planNumber, Number planRevision, String stepProperty);

    /**
     * Overloaded by arity. The longer form adds the first control value as a further key.
     */
    void selectInspPlanInspStepInclusionRange(String planProperty, Number planPropertyRev, String stepProperty, Number exclusionControlId);

    void selectInspPlanInspStepInclusionRange(String planProperty, Number planPropertyRev, String stepProperty, Number exclusionControlId, Number controlValue1);

    /**
     * Insert Inspection plan inspection step inclusion control
     *
     * @param planProperty
     * @param planPropertyRev
     * @param stepProperty
     * @param exclusionControlId
     * @param controlValue1
     * @param controlValue2
     * @param controlValue3
     * @param controlValue4
     * @param userId
     */
    void insertInspPlanInspStepInclusionControl(String planProperty, Number planPropertyRev, String stepProperty, Number exclusionControlId,
            Number controlValue1, Number controlValue2, Number controlValue3, Number controlValue4, String userId);

    /**
     * Update Inspection Plan inspection step Inclusion Control
     *
     * @param planNumber
     * @param planRevision
     * @param stepProperty
     * @param exclusionControlId
     * @param controlValue1
     * @param controlValue2
     * @param controlValue3
     * @param controlValue4
     * @param userId
     */
    int updateInspPlanInspStepInclusionControl(String planNumber, Number planRevision, String stepProperty,
            Number exclusionControlId, Number controlValue1, Number controlValue2, Number controlValue3,
            Number controlValue4, String userId);

    /**
     * Keyed down to the first control value. A call with the same keys removes the matching
     * controls.
     */
    int deleteInspPlanInspStepInclusionControl(String planProperty, Number planPropertyRev, String stepProperty, Number exclusionControlId, Number controlValue1);

    /**
     * Select Inspection Plan for max revision
     *
     * @param itemId
     * @return map
     */
    Map selectInspectionPlanMaxRevisionInfo(String itemId);

    /**
     * Creates a new revision description from the plan given as fromPlanId.
     */
    void insertInspectionPlanRevisionDescription(String planProperty, String planNumber, Number planRevision, String partId, String fromPlanId,
            String userId);

    /**
     * Copies steps from the plan named by copiedPlanId into the given id and revision.
     */
    void insertInspectionSteps(String inspectionPlanId, Number planRevision, String copiedPlanId);

    /**
     * The copied revision is a String here, while the target revision is a Number.
     */
    void insertInspectionCheckListSteps(String inspectionPlanId, Number planRevision, String copiedPlanId,
            String copiedPlanRevision, String itemName);

    void insertInspectionStepsRandomizationRules(String inspectionPlanId, Number planRevision, String copiedPlanId);

    void insertInspectionCheckListStepsRandomizationRules(String inspectionPlanId, Number planRevision, String copiedPlanId,
            String copiedPlanRevision, String itemName);

    /**
     * Writes the cross-reference row between a plan revision and an item and part.
     */
    void insertInspectionPlanPWPXRef(String inspectionPlanId, Number planRevision, String itemId, String partId);

    List selectEndCheckListInspectionItem(String inspectionPlanId, Number planRevision, String gotoStack);

    /**
     * Existence check that uses both the stack and its display value as keys.
     */
    boolean selectGotoQuestionExists(String inspectionPlanId, Number planRevision, String gotoItem, String gotoStackDisplayValue, String gotoStack, String gotoResponse);

    /**
     * Positional list. The approval timestamp is a Date, while the log and sequence numbers are
     * Numbers.
     */
    void insertEndChecklistInspItem(String inspectionPlanId, Number planRevision, String gotoStack, String rowId,
            String atsId, String specId, String itemName, Number overrideOrder,
            String itemType, String parentId, String stdDrawingLocId, String stdDrawingNo,
            String stdMeasurement, String stdTolerance, String stdLsl, String stdUsl,
            String itemInspector, String factoryId, String accNo, String inspectionDifficulty,
            String sink, String controlChartRequired, Date approveTimeStamp, Number logNo,
            Number itemSeqNo, String itemFile, String qtyValue);

    int updateInspectionPlanStep(String stepNumber, Number executionOrder, String stepName,
            String planNumber, Number planRevision, String userId);

    /**
     * The effective date is passed as a Number, not a Date.
     */
    boolean selectAtsStepExists(String pdgLabel, Number effectiveDate);

    /**
     * The revision is the last argument here, after the user id.
     */
    int updateInspectionPlanStatus(String planNumber, String planStatus, String userId, Number planRevision);

    /**
     * Keyed by workflow id and display id. Returns the number of rows changed.
     */
    int updateTask(String taskStatus, String workflowId, String display_id, String userId);

    int updateInspectionPlanDescription(String partId, String planNumber, String selectedPlanNo, Number planRevision);

    boolean selectCommunicationExists(String communicationId);

    List selectCommunicationIds(String planProperty, Number planPropertyRev);

    String selectInspectionStepId(String inspectionPlanId);

    String selectInspectionStepName(String inspectionPlanId);

    /**
     * The revision is a String in this check.
     */
    boolean selectInspectionPlanExists(String inspectionPlanId, String inspectionPlanRev);

    Map selectStepDetails(String approvalId);

    List selectAllChecklistQuestions(String inspectionPlanId, Number planPropertyRev, String applicationPart);

    List selectReferencedChecklistQuestions(String inspectionPlanId, Number planPropertyRev, String applicationPart);

    /**
     * The plan property and step property are separated by the status argument. Mind the order.
     */
    int updateVerificationItemStatus(String disciplineStatus, String planProperty, String stepProperty, Number planPropertyRev, String finalStatus);

    /**
     * The approval timestamp is a Number in this method.
     */
    void insertVerificationItems(String inspectionPlanId, String planProperty, Number planPropertyRev, String propertyValue, String inspectabilityId,
            String expRevNo, String questionStatus, String userId, Number approveTimeStamp,
            String propertyRevision, String inspectionType);

    /**
     * Range start is a Number and range end is a String.
     */
    void insertChecklistExecuionRules(String inspectionPlanId, Number planPropertyRev, String stepProperty, String checkListExecutionRuleValue, String executionRuleValue,
            Number rangeStart, String rangeEnd, String propertyValue, String leftRight, String userId);

    List selectVerificationItems(String planNumber, Number planPropertyRev, String planProperty, String roughEstimate);

    /**
     * Same fields as insertVerificationItems, except that the user id moves to the end.
     */
    void insertChecklistItems(String inspectionPlanId, String planProperty, Number planPropertyRev, String propertyValue, String inspectabilityId,
            String expRevNo, String questionStatus,
            Number approveTimeStamp, String propertyRevision, String inspectionType, String userId);

    Map selectChecklistItemDetails(String planProperty, Number planPropertyRev, String stepProperty, String checklistStatus);

    /**
     * The approved date is a Number. The user id comes first.
     */
    int updateChecklistItemDetail(String userId, String planNumber, String checkListStepProperty, String checkListProperty, String exclusionControl, Number approvedDate, String forCheckRev,
            String forCheckItem);

    boolean selectInspPlanInspStepExists(String inspectionPlanId, String expRevNo, Number planPropertyRev);

    boolean selectInspectionPlanPartExists(String userId, String foundIcrFailure, String equipmentId);

    boolean selectInspectionPlanToPartExists(String planNumber, String planType);

    boolean selectChecklistQuestionExists(String propertyValue, Number checklistQuestionRev);

    boolean selectRandomizationRuleExists(String stepProperty, Number stepPropertyRev);

    boolean selectStepExists(String stepProperty, Number stepPropertyRev);

    boolean selectVerificationItemExists(String stepProperty, Number stepPropertyRev);

    /**
     * Revision, type and user are all keys or audit values. Returns the number of rows changed.
     */
    int updateInspPlanQualificationRule(
            String planNumber, Number planRevision, Number lockFields, Number qualifyLdc,
            Number qualifyCmp, String planType, String userId);

    /**
     * select inspection plan details
     *
     * @param inspectionPlanId
     * @return Map
     */
    Map selectInspectionPlanDetail(String inspectionPlanId);

    /**
     * Keyed by plan id and remarks. The exists and delete methods that follow use the same pair.
     */
    void insertAuditPlanProcess(String inspectionPlanId, String apprevalRemarks, String userId);

    boolean selectAuditPlanProcessExists(String inspectionPlanId, String apprevalRemarks);

    int deleteAuditPlanProcess(String inspectionPlanId, String apprevalRemarks);

    boolean selectProcessScheduleExists(String inspectionPlanId, String apprevalRemarks);

    /**
     * Positional list of schedule fields, with the user id last.
     */
    void insertAuditPlanProcessSchedule(String inspectionOrderStatus, String inspectionOrderId, String delegatedStatus, String delegatedBy, String internalRemarks,
            String externalRemarks, Number birIrId,
            Number workFlowDefId, String identifierType, Date actualNurceptTime,
            Date birIrCloseTime, Date birIrDate, String project, String userId);

    /**
     * Removes schedule rows for a single key. Returns the count removed.
     */
    int deleteAuditProcessScheduleInformation(String irPlannerPartPropertyRev);

    void updateAuditPlanProcessSchedule(Number internalRemarks, Number sourceClass, String actualInternalInspDate, Date plannedCloseTime,
            Date actualCloseTime, Date plannedInternalRespDate, String actaulInternalCloseDate,
            String internalInvestigationReaminningDays, String userId, String exclusionControlId);

    Map selectInspectionPlanInformation(String itemId, Number planPropertyRev);

    /**
     * Returns the number of rows changed.
     */
    int updateCommunicationStatus(String commId, String systemType, Number planPropertyRev);

    /**
     * select verification item detail
     *
     * @param verificationItemId
     * @param verificationItemRev
     * @param itemNo
     * @param standardDrawingLocationId
     * @return Map
     */
    Map selectVerificationItemInfo(String verificationItemId, Number verificationItemRev, String itemNo, String standardDrawingLocationId);

    /**
     * select Verification Item spec
     *
     * @param stepProperty
     * @param planPropertyRev
     * @param itemNo
     * @param standDrawingLocId
     * @return Map
     */
    Map selectVerificationItemSpec(String stepProperty, Number planPropertyRev, String itemNo, String standDrawingLocId);

    /**
     * Returns a raw List of parts for the given argument.
     */
    List selectPartNotComplete(String irParts);

    Map selectInspectionPlansForPart(String basePart);

    /**
     * Returns a single plan number for a base part.
     */
    String selectLatesInspectionPlanNo(String basePart);

    /**
     * The return value is a boolean despite the select prefix. It is keyed down to the unit
     * number.
     */
    boolean selectInspectionPlanInspectionStepLdc(String planProperty, Number planPropertyRev, String stepProperty, String unitNumber);

    void insertInspectionPlanInspectionStepLdc(String planNumber, Number planPropertyRev, String unitNumber, String userId, String stepProperty, String ldcNumber);

    /**
     * A separate insert from insertInspectionPlanInspectionStepLdc. It takes an item reference and
     * a numeric value instead of the unit and user.
     */
    void insertInspPlanInspStepLdc(String planNumber, Number planPropertyRev, String itemReference, String ldcNumber, Number ldcValue);

    /**
     * The fourth key is a plan life stage, not a user id.
     */
    int deleteInspectionPlanInspectionStepLdc(String planNumber, Number planPropertyRev, String unitNumber, String planLifeStage);

    String getWorkLocation(String planProperty);

    List selectDiscDetailForTaskId(String itemNumber, Number revisionNumber);

    String selectPwpInspectionPlanXref(String basePart, Number revision);

    /**
     * Same fields as the verification item inserts, but with no subordinate data.
     */
    void insertVerificationItemsWithoutSub(String inspectionPlanId, Number planPropertyRev, String planProperty, String propertyValue, String inspectabilityId, String expRevNo,
            String questionStatus, Number approveTimeStamp, String userId);

    List selectVerificationItemsWithSub(String planNumber, Number planPropertyRev, String planProperty);

    List selectChecklistItemAttachmentDetails(String inspectionPlanId, Number planPropertyRev, String stepProperty);
}
