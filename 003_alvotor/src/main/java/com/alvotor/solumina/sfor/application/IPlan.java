package com.alvotor.solumina.sfor.application;

import java.util.List;

/**
 * Plan maintenance. Most methods identify a plan by id, version, revision and alterations.
 */
public interface IPlan {
    void deleteEngineModel(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sEngineType);
    String checkValidMode(String sCutOffTime, String sDocRev, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sSubjectId);
    void insertEngineModel(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sEngineType, String sModelId);
    void updateLatestObject(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations);
    void launchReport(String sPlanId, Number nPlanRevision, String sReportId, String sExOrderNo, String sPageRange);
    void insertNotification(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nSubjectNumber, String sAuthorityNumber, String sAuthorityLevel, String sUserId, String sValidStart, String sValidComplete, String sFileName, String sClientWorkstation, String sEffectiveYn, String sSubmitYn, String sPartId);
    String changeOperation(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations);
    /**
     * Three variants: one with a new subject id, one without, and a separately named variant with
     * the same signature as the first.
     */
    void updateStandardTextStatus(String sNewSubjectId, String sSubLotIdentifier, String sSubjectId);
    void updateStandardTextStatus(String sSubLotIdentifier, String sSubjectId);
    void updateStandardTextStatus2(String sNewSubjectId, String sSubLotIdentifier, String sSubjectId);
    void updateStandardText(String sStandardTextId, String sSubLotIdentifier, String sSubjectId);
    void updateStandardText(String sSubLotIdentifier, String sSubjectId);
    /**
     * Copies a subject from the given source revision, alteration, subpart and subject ids into
     * the given new ids.
     */
    void copySubjectFromPlan(String sSubLotNumber, String sSubjectText, Number nNewSubjectId, Number nNewPlanRevision, Number nNewAlterationId, Number nNewSubPartId, String sGroupId, Number nPlanRevision, Number nAlterationId, Number nSubPartId, Number nSubjectId);
    void copySubjectFromPlan(String sSubLotNumber, Number nNewSubjectId, Number nNewPlanRevision, Number nNewAlterationId, Number nNewSubPartId, String sGroupId, Number nPlanRevision, Number nAlterationId, Number nSubPartId, Number nSubjectId);
    /**
     * The delete and insert pairs for subject customer, network activity, sub-network activity and
     * work scope take the same keys. Deletes use the new values as keys.
     */
    void deleteSubjectCustomer(String sNewPartId, Number nNewSubjectId, Number nNewPlanRevision, Number nNewAlterationId, Number nNewSubjectNumber, String sCustomerId);
    void insertSubjectCustomer(String sPartId, Number nSubjectId, Number nPlanRevision, Number nAlterationId, Number nSubjectNumber, String sCustomerId);
    void deleteSubjectNetworkActivity(String sNewPartId, Number nNewSubjectId, Number nNewPlanRevision, Number nNewAlterationId, String sNewNetworkId, Number nNewSubjectNumber, String sActivityId);
    void insertSubjectNetworkActivity(String sPartId, Number nSubjectId, Number nPlanRevision, Number nAlterationId, String sNetworkId, Number nSubjectNumber, String sActivityId);
    void deleteSubjectSubNetworkActivity(String sNewPartId, Number nNewSubjectId, Number nNewPlanRevision, Number nNewAlterationId, String sNewNetworkId, Number nNewSubjectNumber, String sActivityId, String sSubActivityId);
    void insertSubjectSubNetworkActivity(String sPartId, Number nSubjectId, Number nPlanRevision, Number nAlterationId, String sNetworkId, Number nSubjectNumber, String sActivityId, String sSubActivityId);
    /**
     * Takes the subject number as a String here, though the sibling methods take a Number.
     */
    String needSubjectSubNetworkActivity(String sPartId, Number nSubjectId, String sPlanId, Number nPlanRevision, String sSubjectNumber);
    void deleteSubjectWorkScope(String sNewPartId, Number nNewSubjectId, Number nNewPlanRevision, Number nNewAlterationId, Number nNewSubjectNumber, String sWorkScopeId);
    void insertSubjectWorkScope(String sPartId, Number nSubjectId, Number nPlanRevision, Number nAlterationId, Number nSubjectNumber, String sWorkScopeId);
    /**
     * Returns the resulting subject revision.
     */
    Number updateSubjectRevision(String sNewPartId, Number nNewSubjectId, Number nNewSubjectNumber);
    List getAOperationStandAloneNIMScope(String sPlanId, Number nSubjectId, Number nPlanRevision, Number nAlterationId);
}
