package com.alvotor.solumina.sfor.application;

import java.util.Date;

/**
 * Plan and subject maintenance. The default methods below all end in the full task-group insert or
 * update.
 */
public interface ISfplPlan {
    /**
     * Constant "N" for the Y/N flags used by this interface.
     */
    public static final String NO = "N";
    void obsoleteSubject(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sUserId);
    void obsoleteSubject(String sPlanId, Number nPlanVersion, String sNewStatus);
    void deleteSubjectOperation(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sOpnDocId);
    void insertSubjectOperation(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sOpnDocId);
    void deleteSubjectPart(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sPartId);
    void deleteSubjectPart(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sPartId, String sAltDocRev);
    void insertSubjectPart(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sPartId);
    void insertSubjectPart(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sPartId, String sAltDocRev);
    void deleteSubject(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber);
    void insertEffectivityPre(String sPlanId, Integer iPlanVersion, Integer iPlanRevision, Integer iPlanAlterations, String sEffectivePartId, String sEffectiveDate);
    /**
     * Chains to the 9-argument overload; the authority argument is not forwarded and the
     * change-authority fields become null.
     */
    default void updateSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String authority) {
        updateSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null);
    }
    /**
     * Chains to the 10-argument overload with null change-authority fields and isDefault "N", not
     * with this method's own arguments.
     */
    default void updateSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes) {
        updateSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null, "N");
    }
    /**
     * Only title and isDefault reach updateSubjectTaskGroup; the change-authority arguments are
     * not used.
     */
    default void updateSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String isDefault) {
        updateSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault);
    }
    // The remaining task group columns are passed as null.
    default void updateSubjectTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String isDefault) {
        updateSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
    /**
     * Chains to the 9-argument overload; the authority argument is not forwarded.
     */
    default void insertSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String authority) {
        insertSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null);
    }
    /**
     * Passes null for isDefault, whereas the matching update chain passes "N".
     */
    default void insertSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes) {
        insertSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, title, null, null, null, null);
    }
    /**
     * Only title and isDefault reach insertSubjectTaskGroup.
     */
    default void insertSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String isDefault) {
        insertSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault);
    }
    // The remaining task group columns are passed as null.
    default void insertSubjectTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber, String title, String isDefault) {
        insertSubjectTaskGroup(planId, planVersion, planRevision, planAlterations, subjectNumber, title, isDefault,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
    /**
     * Holds a subject under a hold id; the default overload below passes a null hold id.
     */
    void holdSubject(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, Number nHoldId);
    default void holdSubject(String planId, Number planVersion, Number planRevision, Number planAlterations,
            Number subjectNumber) {
        holdSubject(planId, planVersion, planRevision, planAlterations, subjectNumber, null);
    }
    /**
     * deletePlanNoCheck has the same signature and is the variant without checks, judging by its
     * name.
     */
    void deletePlan(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations);
    void deletePlanNoCheck(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations);
    void deleteAllSubject(String sPlanId, Number nPlanVersion, Number nPlanRevision);
    void insertEffectivityType(String sPlanId, Integer iPlanVersion, Integer iPlanRevision, Integer iPlanAlterations, String sEffectivityType, String sCritlCert, String sComments);
    void autoCreateOfd(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations);
    void copySubject(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, Number nNewSubjectNumber);
    void createPlanPre(String sPartId, String sSubLotNumber);
    void checkComplete(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations);
    /**
     * The three createPlan overloads take different field sets, and some share leading types, so
     * positional mix-ups may compile without error.
     */
    void createPlan(String sPlanId, String sPart, String sSubjectId, String sDocRev, String sCreateSrcSys, String sPartDocRev, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sRequestId, Number nToolNum, String sProfileClassCode, String sAttribute1, String sQualification, String sWipSupplyType, String sNsp, String sNonSerializedInv, String sNonSerializedSubInv, String sNonSerializedLocCtrl, String sNonSerializedMinNum, String sCostElement, String sIsCer, String sDetailImp, String sFinder, String sPartUser, Number nSubExtentInd, Number nSubLotLeadTime, Number nExecutionOrgId, String sCertStatus, String sDesignImpIndicator, String sOperationFrom, String sOperationTo, String sFileIssueLocation, String sPartNumber);
    void createPlan(String sPlanId, String sPart, String sSubjectId, String sDocRev, String sCreateSrcSys, String sPartDocRev, Number nPlanVersion, String sHandleCode, String sEquipmentType, String sUnitOfIssue, String sSnp, String sPcc, String sCet, String sWipSupplyType, String sNsp, String sNonSerializedInv, String sByProduct, String sBachNum, String sBomConfig, String sCostElement, String sIsCer, Number nSubExtentInd, Number nSubLotLeadTime, Number nExecutionOrgId, String sDetailImp, String sFinder, String sPartUser, String sCertStatus, String sDesign, String sQualifiedSubLot);
    void createPlan(String sPlanId, String sPart, String sSubjectId, String sDocRev, String sCreateSrcSys, String sPartDocRev, Number nPlanVersion, String sHandleCode, String sEquipmentType, String sUnitOfIssue, String sSnp, String sPcc, String sCet, String sWipSupplyType, String sNsp, String sNonSerializedInv, String sByProduct, String sBachNum, String sBomConfig, String sCostElement, String sIsCer, String sDetailImp, Number nSubExtentInd, Number nSubLotLeadTime, Number nExecutionOrgId, String sFinder);
    String changeLevel(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations);
    void generateTask(String sSubLotIdentifier, String sSubPartId, String sSubjectId);
    void attachFileToSubject(String sPartId, String sSubjectId, String sDocRev, String sCreateSrcSys, String sSrcRevision, String sSalesOrder, Number nSubNumber, Number nMfgGroup, Number nSubNwkActPract, Number nSubCustom, Number nSubWorkScope, Number nOpnPart);
    void setSubjectFile(String sSubLotIdentifier, String sUserId, Number nOpnPart, Number nSubjectId, Number nPartId, Number nDocumentObject);
    void removeFileFromSubject(String sSubLotIdentifier, String sUserId, Number nOpnPart, Number nSubjectId, Number nPartId, Number nDocumentObject);
    void removeFileFromSubject(String sSubLotIdentifier, String sUserId, Number nOpnPart, Number nSubjectId, Number nPartId, Number nDocumentObject, Number nSubNwkActPract, Number nSubCustom);
    void copySubjectPart(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sPartId);
    boolean taskGroupValidation(final String sSubjectId);
    void includeAllExcludeAllTaskGroup(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sIncludeInd);
    /**
     * The full task-group forms: 7 key and title parameters, 30 further columns, then 5 dates. The
     * defaults above rely on this exact arity.
     */
    void insertSubjectTaskGroup(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sTitle, String sIsDefault, String sStatus, String sSubExt, String sSubLoc, String sSubDocSfx, String sWorkflowId, String sWorkScope, String sNote, String sToolPartSeqId, String sToolType, String sCon, String sPrd, String sAttr1, String sQal, String sHmat, String sPgp, Number nEid1, Number nEid2, Number nPdId, Number nToolNo, Number nExOId, String sExO, String sRol, String sChg, String sUOI, String sSne, Date dES, Date dEC, Date dSS, Date dSC, Date dO);
    void updateSubjectTaskGroup(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sTitle, String sIsDefault, String sStatus, String sSubExt, String sSubLoc, String sSubDocSfx, String sWorkflowId, String sWorkScope, String sNote, String sToolPartSeqId, String sToolType, String sCon, String sPrd, String sAttr1, String sQal, String sHmat, String sPgp, Number nEid1, Number nEid2, Number nPdId, Number nToolNo, Number nExOId, String sExO, String sRol, String sChg, String sUOI, String sSne, Date dES, Date dEC, Date dSS, Date dSC, Date dO);
}
