package com.alvotor.solumina.sfor.application;

import java.util.Date;

/**
 * Operation maintenance within a plan identified by id, version, revision and alterations.
 */
public interface ISfplOperation {
    void updateChangeComment(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nOperationKey, String sReason, String sComment);
    void deleteOperation(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sSourceType, String sOpnDocId, String sOpn);
    /**
     * Renumbers a single operation from sOpn to sNewOpn.
     */
    void changeOperationNumber(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sOpn, String sNewOpn);
    /**
     * Range variant that also takes a source revision and a plan document suffix.
     */
    void changeOperationNumberRange(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sOpn, String sNewOpn, String sSrcRevision, String sPlanDocSuffix);
    void updateOperationPre(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sNewSourceType, Number nNewOpnDocId, String sWorkId, String sIdentifyCodeId, String sAdditionalInspection, String sContGageId, String sPrivateTool, String sSafetyConscious, String sSafetyDescription, String sNewTps, String sContactSafetyFoeInd, String sLocationId, String sQualityRecordsYn, Number nQualOrgId, String sActionInstructions, String sWiDescription, String sPrepTime, Number qLaborTime, Number nMaterialsYn, String sChargeTo, String sLaborColBhvrCode, String sIssueTo, String sPostQueue, String sPreQueue, String sOpn, String sCostRate, String sCostTemplateId, Number qOutputPerHour, Number qShiftHrs, String sPart, String sSalesOrder, Number nSrcRevision, String sEnableMwc, String sSerialNumRange);
    /**
     * Extended form of the previous overload: the same leading parameters, followed by lot,
     * scheduling and rate fields and five dates.
     */
    void updateOperationPre(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, String sNewSourceType, Number nNewOpnDocId, String sWorkId, String sIdentifyCodeId, String sAdditionalInspection, String sContGageId, String sPrivateTool, String sSafetyConscious, String sSafetyDescription, String sNewTps, String sContactSafetyFoeInd, String sLocationId, String sQualityRecordsYn, Number nQualOrgId, String sActionInstructions, String sWiDescription, String sPrepTime, Number qLaborTime, Number nMaterialsYn, String sChargeTo, String sLaborColBhvrCode, String sIssueTo, String sPostQueue, String sPreQueue, String sOpn, String sCostRate, String sCostTemplateId, Number qOutputPerHour, Number qShiftHrs, String sPart, String sSalesOrder, Number nSrcRevision, String sEnableMwc, String sSerialNumRange, String sLotNumber, String sLotLeadTime, String sLotPriority, String sPartType, String sInspectReq, String sReschedRule, String sWipSupply, String sBtoResources, String sInvWarehouse, String sReservable, String sBuildInWip, String sPrimResource, String sMinTran, String sReleMsc, String sSubElementRate, String sOrgXferRate, String sLatestConfig, String sApprox, Number nComponentYield, Number nAsnConf, Number nOpYield, Date dtSendSchedChi, Date dtETime, Date dtRSchedSTime, Date dtRSchedCTime, Date dtOrder);
    String imbedOperationInformation(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nOperationKey, Number nStepKey);
    /**
     * Adds a transaction note id to the previous overload.
     */
    String imbedOperationInformation(String sPlanId, Number nPlanVersion, Number nPlanRevision, Number nPlanAlterations, Number nOperationKey, Number nStepKey, String sTxnNoteId);
}
