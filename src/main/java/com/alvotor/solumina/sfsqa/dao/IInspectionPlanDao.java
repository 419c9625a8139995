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
    boolean selectInspectionPlanNumberWithPlanTypeExist(String inspectionPlanNumber, String documentType);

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
    String selectInspectionPlanId(String inspectionPlanNumber, Number inspectionPlanRevision, String documentType);

    /**
     * Overloaded by arity. This four-argument form copies the steps of
     * copyFromInspectionPlanId at copyFromInspectionPlanRevision to inspectionPlanId.
     */
    void insertInspectionPlanInspectionSteps(String inspectionPlanId, String copyFromInspectionPlanId, Number copyFromInspectionPlanRevision, String userName);

    /**
     * Same leading arguments as the inspection-step form, plus the inspectionStepId to copy and the
     * newInspectionStepId it is copied as.
     */
    void insertInspectionPlanCheckListSteps(String inspectionPlanId, String copyFromInspectionPlanId, Number copyFromInspectionPlanRevision, String userName,
            String inspectionStepId, String newInspectionStepId);

    /**
     * Overloaded by arity with the nine-argument form further down. This form takes the plan and
     * revision to copy from, not a step and control values.
     */
    void insertInspPlanInspStepInclusionControl(String inspectionPlanId, String copyFromInspectionPlanId, Number copyFromInspectionPlanRevision, String userName);

    void insertInspPlanCyheckListInclusionControl(String inspectionPlanId, String copyFromInspectionPlanId, Number copyFromInspectionPlanRevision, String userName,
            String inspectionStepId, String newInspectionStepId);

    void insertInspectionPlanToPkg(String workPackageId, String inspectionPlanId, Number inspectionPlanRevision, String userName);

    /**
     * Keyed by taskType, fromQueueType, fromStatus and toTaskType. The result is a raw Map.
     */
    Map selectWorkFlowData(String taskType, String fromQueueType, String fromStatus, String toTaskType);

    /**
     * The argument list is long and positional, and neighbouring parameters share a type. Swapping
     * two adjacent String or Date arguments still compiles, so check the order against the
     * declaration.
     */
    void insertInspectionPlanDescription(
            String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision, String queueType,
            String inspectionPlanTitle, String userName, String notes, String planType,
            String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
            String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
            String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13, String ucfInspectionPlanVch14,
            String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3,
            Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3,
            Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
            String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552,
            String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002, String documentType, String workFlow, Number failuresAllowed,
            Number months2check, Number resetLotNumber);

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
    int updateInspectionPlanParts(String inspectionPlanId, String inspectionType, String userName);

    /**
     * The delete methods in this interface return the number of rows removed. The order in which
     * callers run them is up to the calling code.
     */
    int deleteInspectionPlanStepControl(String inspectionPlanId, Number inspectionPlanRevision);

    int deleteInspectionPlanTask(String inspectionPlanId, Number inspectionPlanRevision);

    int deleteCommunicationRouting(String inspectionPlanId, Number inspectionPlanRevision);

    int deleteCommunications(String eventName);

    int deleteTask(String inspectionPlanId, Number inspectionPlanRevision);

    int deleteInspectionPlanDescription(String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * Looks up the highest task id of the inspection plan revision.
     */
    String selectTaskId(String inspectionPlanId, Number inspectionPlanRevision);

    int deletePwpInspectionPlanXref(String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * Keyed by plan id and revision, and by fromWorkPackageId when it is not null.
     */
    int updateInspectionPlanWorkPackage(String fromWorkPackageId, String inspectionPlanId, Number inspectionPlanRevision, String toWorkPackageId, String userName);

    /**
     * Positional list; userName comes after notes, before the user fields.
     */
    int updateInspectionPlanHeaderTab(String inspectionPlanId, Number inspectionPlanRevision, String inspectionPlanTitle, String notes,
            String userName, String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
            String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
            String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13, String ucfInspectionPlanVch14,
            String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4,
            Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4,
            Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3, String ucfInspectionPlanFlag4,
            String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002);

    int updateItemMasterSourceOrDestPlanId(String inspectionType, String inspectionPlanId, String userName, String itemId);

    /**
     * Keyed by itemId and inspectionType, with no revision.
     */
    int updateItemMasterUnassignPlanId(String inspectionType, String userName, String itemId);

    String selectItemId(String partNumber, String partChange);

    String selectInspectionPlanStatus(String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * Select Inspection plan details
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @return Map
     */
    Map selectInspectionPlanDetail(String inspectionPlanId, Number inspectionPlanRevision);

    List selectInspectionPlanSteps(String inspectionPlanId, Number inspectionPlanRevision);

    List selectInspectionPlanChecklistSteps(String inspectionPlanId, Number inspectionPlanRevision);

    Map selectInspectionStepDetails(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);


    /**
     * Select when inspection plan step number exists
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param stepNumber
     * @return boolean
     */
    boolean inspectionPlanStepNoExists(String inspectionPlanId, Number inspectionPlanRevision, String stepNumber);

    /**
     * Select when inspection plan step Id exists
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @return boolean
     */
    boolean inspectionPlanStepIdExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    /**
     * Select inspection plan step execution order
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @return Number
     */
    Number selectInspectionStepExecutionOrder(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    /**
     * Insert Inspection step
     */
    void insertInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String stepNumber,
            Number executionOrder, String enforceInspItemSequenceFlag, String subComponentPartFlag, String applySeverityRuleFlag,
            String checkListFlag, String faiOnlyStateFlag, String failureFlagToPass, String optionalFlag, String applyRandomFlag,
            String allowOverrideFlag, String created_by, String priority, Number leadTime, String certificate,
            String includeComponentInspection, String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
            String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
            String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
            String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2,
            Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
            Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
            Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
            String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
            String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002);

    /**
     * Returns the step number row as a Map for one plan, revision and step.
     */
    Map selectInspectionStepNo(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    /**
     * Select when execution order exists
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param executionOrder
     * @return boolean
     */
    boolean selectExecutionOrderExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number executionOrder);

    /**
     * Update Inspection Plan Inspection step
     */
    int updateInspectionPlanInspectionStep(String stepNumber, Number executionOrder, String enforceInspectionItemSequenceFlag, String subComponentPartFlag,
            String applySeverityRuleFlag, String checkListFlag, String faiOnlyStateFlag, String failureFlagToPass,
            String optionalFlag, String applyRandomFlag, String allowOverrideFlag, String userName, String priority,
            Number leadTime, String certificate, String includeComponentInspection, String ucfInspectionPlanInspStepVch1,
            String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
            String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11,
            String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
            Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5,
            Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
            Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
            String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552,
            String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002, String inspectionPlanId, Number inspectionPlanRevision,
            String inspectionStepId);

    /**
     * Select whether a step with a randomization rule exists
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @return boolean
     */
    boolean selectStepWithRandomizationRuleExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    /**
     * Removes the randomization rules of a single step.
     */
    int deleteInspectionStepRandomizationRules(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    int deleteInspectionPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    /**
     * The flag is returned as a String, not a boolean.
     */
    String selectInspPlanInspStepRandomFlag(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    /**
     * Overloaded by arity. The shorter form looks for a range holding dppm, the longer for a range
     * inside dppmFrom to dppmTo.
     */
    void selectInspPlanInspStepInclusionRange(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number dppm);

    void selectInspPlanInspStepInclusionRange(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number dppmFrom, Number dppmTo);

    /**
     * Insert Inspection plan inspection step inclusion control
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param dppmFrom
     * @param dppmTo
     * @param frequency
     * @param randomPercent
     * @param maximumDaysToNextInclusion
     * @param userName
     */
    void insertInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number dppmFrom,
            Number dppmTo, Number frequency, Number randomPercent, Number maximumDaysToNextInclusion, String userName);

    /**
     * Update Inspection Plan inspection step Inclusion Control
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param dppmFrom
     * @param dppmTo
     * @param frequency
     * @param randomPercent
     * @param maximumDaysToNextInclusion
     * @param userName
     */
    int updateInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            Number dppmFrom, Number dppmTo, Number frequency, Number randomPercent,
            Number maximumDaysToNextInclusion, String userName);

    /**
     * Keyed down to dppmFrom and dppmTo. A call with the same keys removes the matching
     * controls.
     */
    int deleteInspPlanInspStepInclusionControl(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number dppmFrom, Number dppmTo);

    /**
     * Select Inspection Plan for max revision
     *
     * @param inspectionPlanId
     * @return map
     */
    Map selectInspectionPlanMaxRevisionInfo(String inspectionPlanId);

    /**
     * Creates the next revision's description from the given plan revision; userName is recorded
     * as the updater.
     */
    void insertInspectionPlanRevisionDescription(String inspectionPlanNumber, String inspectionPlanId, Number inspectionPlanRevision, String queueType, String userName,
            String notes);

    /**
     * Copies the steps of the given plan revision to the next revision; userName is recorded as
     * the updater.
     */
    void insertInspectionSteps(String inspectionPlanId, Number inspectionPlanRevision, String userName);

    /**
     * Copies inspectionStepId of the given revision to the next revision as newInspectionStepId.
     */
    void insertInspectionCheckListSteps(String inspectionPlanId, Number inspectionPlanRevision, String userName,
            String inspectionStepId, String newInspectionStepId);

    void insertInspectionStepsRandomizationRules(String inspectionPlanId, Number inspectionPlanRevision, String userName);

    void insertInspectionCheckListStepsRandomizationRules(String inspectionPlanId, Number inspectionPlanRevision, String userName,
            String inspectionStepId, String newInspectionStepId);

    /**
     * Writes the cross-reference row between the next plan revision (inspectionPlanRevision + 1)
     * and workPackageId.
     */
    void insertInspectionPlanPWPXRef(String inspectionPlanId, Number inspectionPlanRevision, String userName, String workPackageId);

    List selectEndCheckListInspectionItem(String inspectionPlanId, Number inspectionPlanRevision, String checklistStepId);

    /**
     * Existence check keyed by plan, revision, checklistStepId and checklistQuestionId;
     * optionalFlag and format also decide the answer.
     */
    boolean selectGotoQuestionExists(String inspectionPlanId, Number inspectionPlanRevision, String checklistStepId, String checklistQuestionId, String optionalFlag, String format);

    /**
     * Positional list. obsoleteDate is a Date, while executionOrder, obsoleteCount and
     * templateFileId are Numbers.
     */
    void insertEndChecklistInspItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId,
            String itemName, String dataCollectionType, String itemDescription, Number executionOrder,
            String status, String cdcRequiredFlag, String userName, String uom,
            String format, String masterSubFlag, String lowerLimit, String upperLimit,
            String targetValue, String validateResultFlag, String rejectValue, String insItemGrouping,
            String resultId, String skillCategory, Date obsoleteDate, Number obsoleteCount,
            Number templateFileId, String fileName, String itemType);

    int updateInspectionPlanStep(String stepNumber, Number executionOrder, String userName,
            String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    boolean selectAtsStepExists(String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * The revision is the last argument here, after the user id.
     */
    int updateInspectionPlanStatus(String inspectionPlanId, String status, String userName, Number inspectionPlanRevision);

    /**
     * Keyed by taskId. Returns the number of rows changed.
     */
    int updateTask(String status, String notes, String userName, String taskId);

    int updateInspectionPlanDescription(String status, String userName, String inspectionPlanId, Number inspectionPlanRevision);

    boolean selectCommunicationExists(String taskId);

    List selectCommunicationIds(String inspectionPlanId, Number inspectionPlanRevision);

    String selectInspectionStepId(String inspectionStepNameList);

    String selectInspectionStepName(String inspectionStepId);

    /**
     * The revision is a String in this check.
     */
    boolean selectInspectionPlanExists(String inspectionPlanId, String inspectionPlanRev);

    Map selectStepDetails(String inspectionStepId);

    List selectAllChecklistQuestions(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String inspectionStepId);

    List selectReferencedChecklistQuestions(String inspectionPlanId, Number inspectionPlanRevision, String inspectionItemId);

    /**
     * The status and user come first, then the plan, revision and step keys. Mind the order.
     */
    int updateVerificationItemStatus(String status, String userName, String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId);

    void insertVerificationItems(String newItemId, String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String inspectionStepId, String status,
            String userName, String parentItemId, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
            String itemIdFrom, String newInspectionStepId);

    void insertChecklistExecuionRules(String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String inspectionStepId, String userName, String inspectionPlanIdFrom,
            Number inspectionPlanRevisionFrom, String newInspectionItemId, String checklistItemId, String newInspectionStepId, String stepType);

    List selectVerificationItems(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String masterSubFlag);

    /**
     * Same fields as insertVerificationItems, without parentItemId; the trailing stepType is not
     * used.
     */
    void insertChecklistItems(String newInspectionItemId, String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String inspectionStepId, String status,
            String userName, String inspectionPlanIdFrom,
            Number inspectionPlanRevisionFrom, String checklistItemId, String newInspectionStepId, String stepType);

    Map selectChecklistItemDetails(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String inspectionStepId, String oldChecklistItemId);

    /**
     * The three new skip-to ids come first, then userName and the keys.
     */
    int updateChecklistItemDetail(String newTrueSkipToChecklistItemId, String newFalseSkipToChecklistItemId, String newSkipToChecklistItemId, String userName, String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String newInspectionStepId,
            String newChecklistItemId);

    boolean selectInspPlanInspStepExists(String inspectionStepName, String inspectionPlanId, Number inspectionPlanRevision);

    boolean selectInspectionPlanPartExists(String itemId, String inspectionPlanId, String inspectionType);

    boolean selectInspectionPlanToPartExists(String inspectionPlanId, String inspectionType);

    boolean selectChecklistQuestionExists(String inspectionPlanId, Number inspectionPlanRevision);

    boolean selectRandomizationRuleExists(String inspectionPlanId, Number inspectionPlanRevision);

    boolean selectStepExists(String inspectionPlanId, Number inspectionPlanRevision);

    boolean selectVerificationItemExists(String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * Plan id and revision are the keys and userName the audit value. Returns the number of rows
     * changed.
     */
    int updateInspPlanQualificationRule(
            String inspectionPlanId, Number inspectionPlanRevision, Number failuresAllowed, Number numberReset,
            Number monthsToCheck, String allowAuditing, String userName);

    /**
     * select inspection plan details
     *
     * @param taskId
     * @return Map
     */
    Map selectInspectionPlanDetail(String taskId);

    /**
     * Keyed by auditPlanId and itemId. The exists and delete methods that follow use the same pair.
     */
    void insertAuditPlanProcess(String auditPlanId, String itemId, String userName);

    boolean selectAuditPlanProcessExists(String auditPlanId, String itemId);

    int deleteAuditPlanProcess(String auditPlanId, String itemId);

    boolean selectProcessScheduleExists(String auditPlanId, String itemId);

    /**
     * Positional list of schedule fields, with userName before the trailing lastAuditNumber.
     */
    void insertAuditPlanProcessSchedule(String auditProcessDetailId, String auditPlanId, String itemId, String auditedLocationId, String auditedDepartmentId,
            String auditedCenterId, Number daysBetweenAudit,
            Number randomizationFactor, String auditCoordinatorUserId, Date lastAuditDate,
            Date nextAuditFromDate, Date nextAuditThruDate, String userName, String lastAuditNumber);

    /**
     * Removes schedule rows for a single key. Returns the count removed.
     */
    int deleteAuditProcessScheduleInformation(String auditProcessDetailId);

    void updateAuditPlanProcessSchedule(Number daysBetweenAudit, Number randomizationFactor, String auditCoordinatorUserId, Date lastAuditDate,
            Date nextAuditFromDate, Date nextAuditThruDate, String userName,
            String auditProcessDetailId, String lastAuditNumber, String auditPlanId);

    Map selectInspectionPlanInformation(String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * Returns the number of rows changed.
     */
    int updateCommunicationStatus(String commStatus, String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * select verification item detail
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param inspectionItemId
     * @return Map
     */
    Map selectVerificationItemInfo(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId);

    /**
     * select Verification Item spec
     *
     * @param inspectionPlanId
     * @param inspectionPlanRevision
     * @param inspectionStepId
     * @param inspectionItemId
     * @return Map
     */
    Map selectVerificationItemSpec(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId);

    /**
     * Returns a raw List of parts for the given argument.
     */
    List selectPartNotComplete(String inspectionPlanId);

    Map selectInspectionPlansForPart(String itemId);

    /**
     * Returns the plan number of the highest revision of the plan.
     */
    String selectLatesInspectionPlanNo(String inspectionPlanId);

    /**
     * The return value is a boolean despite the select prefix. It is keyed down to the location.
     */
    boolean selectInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String locationId);

    void insertInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String locationId, String departmentId, String centerId);

    /**
     * A separate insert from insertInspectionPlanInspectionStepLdc. It copies the step's locations
     * from inspectionPlanIdFrom and inspectionPlanRevisionFrom instead of taking a location,
     * department and center.
     */
    void insertInspPlanInspStepLdc(String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String inspectionStepId, String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom);

    /**
     * The fourth key is locationId.
     */
    int deleteInspectionPlanInspectionStepLdc(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String locationId);

    String getWorkLocation(String locationId);

    List selectDiscDetailForTaskId(String itemNumber, Number revisionNumber);

    String selectPwpInspectionPlanXref(String inspectionPlanId, Number inspectionPlanRevision);

    /**
     * Copies every verification item of the step that has no sub items, each under a new id, so
     * unlike insertVerificationItems it takes no item ids.
     */
    void insertVerificationItemsWithoutSub(String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String inspectionStepId, String status, String userName, String parentItemId,
            String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String newInspectionStepId);

    List selectVerificationItemsWithSub(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom, String inspectionStepId);

    List selectChecklistItemAttachmentDetails(String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String newInspectionStepId);
}
