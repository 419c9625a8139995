/*
 * Declares operation-level changes to a plan addressed by planId, planVersion, planRevision and
 * planAlterations, which every method here takes first and in that order. Depending on the method,
 * an operation is named by an operationNumber string, by a numeric operationKey, or by both, so
 * callers need both forms at hand. Only imbedOperationInformation returns a value, a String; the
 * rest return nothing. The interface itself sets no state and no order of calls.
 */
package com.alvotor.solumina.sfor.application;

import java.util.Date;

/**
 * Operation maintenance within a plan identified by id, version, revision and alterations.
 */
public interface ISfplOperation {
    /**
     * Identifies the operation by operationKey rather than operationNumber, and sets a change
     * level together with the comment text.
     */
    void updateChangeComment(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String changeLevel, String changeComments);
    /**
     * Shares its first six parameters with ISfplObject.deleteOperation and adds a subjectOperation
     * string at the end; deletePlanFlag is a String, not a boolean.
     */
    void deleteOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String deletePlanFlag, String subjectOperation);
    /**
     * Renumbers a single operation from operationNumber to newOperationNumber.
     */
    void changeOperationNumber(String planId, Number PlanVersion, Number planRevision, Number planAlterations, String operationNumber, String newOperationNumber);
    /**
     * Range variant that also takes a source revision and a plan document suffix.
     */
    void changeOperationNumberRange(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromOperation, String throughOperation, String startOperation, String increment);
    /**
     * Takes 38 parameters in fixed positional order, with many adjacent Strings, so swapping two
     * of them, such as plannedWorkDepartment and plannedWorkCenter, still compiles. The overload
     * after it repeats these 38 and appends 26 more: ten Vch, five Vch255x/Vch4000x, three Flag
     * and three Number fields, then five Dates, for 64 in all.
     */
    void updateOperationPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, Number operationKey, String operationState, String operationTitle, String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionalFlag, String outSideProcessFlag, String supplierCode, Number outSideProcessDays, Number outSideProcessCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String calledFrom);
    /**
     * Extended form of the previous overload: the same leading parameters, followed by lot,
     * scheduling and rate fields and five dates.
     */
    void updateOperationPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, Number operationKey, String operationState, String operationTitle, String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionalFlag, String outSideProcessFlag, String supplierCode, Number outSideProcessDays, Number outSideProcessCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String calledFrom, String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552, String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4, String ucfPlanOperationFlag5, Number ucfPlanOperationNumber3, Number ucfPlanOperationNumber4, Number ucfPlanOperationNumber5, Date ucfPlanOperationDate1, Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4, Date ucfPlanOperationDate5);
    /**
     * Returns a String for the operation identified by operationKey together with operUpdtNo; the
     * overload after it takes the same six values plus a trailing textType String.
     */
    String imbedOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operUpdtNo);
    /**
     * Adds a transaction note id to the previous overload.
     */
    String imbedOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operUpdtNo, String textType);
}
