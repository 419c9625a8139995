package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Several methods here take String[][] or Number[] parameters, which pass references the
 * implementation can read or fill in.
 */
public interface IOperationHelper {
    void checkStepObjectsPlmNumberExists(String $pNModule, String $pNPlmType, Number $pNStpopobjId, Number $pNStpopId, Number $pNOpId, String $pNRevision, String $pNNumber, String $pNAgentCode, String $pNStId, String $pNVNumber, String $pNRsn, String $pNCaller, String $pNEsig);

    /**
     * The second and third overloads replace $pNNumber with an Object constraint and a constraint
     * value; the third also adds $pOptrRelateId.
     */
    void checkStepObjectsPlmNumberExists(String $pNModule, String $pNPlmType, Number $pNStpopobjId, Number $pNStpopId, Number $pNOpId, String $pNRevision, Object $pNDirConstraint, String $pNConstraintVal, String $pNAgentCode, String $pNStId, String $pNVNumber, String $pNRsn, String $pNCaller, String $pNEsig);

    void checkStepObjectsPlmNumberExists(String $pNModule, String $pNPlmType, Number $pNStpopobjId, Number $pNStpopId, Number $pNOpId, String $pNRevision, Object $pNDirConstraint, String $pNConstraintVal, String $pOptrRelateId, String $pNAgentCode, String $pNStId, String $pNVNumber, String $pNRsn, String $pNCaller, String $pNEsig);

    void checkPlmNumberExists(String $pNModule, String $pNPlmType, Number $pOpCount, Number $pPlanNoPartId, Number $pPlanID, Number $pNOpId, String $pNRevision, Number $pNPlanNumber, String $pNAgentCode, String $pNStId, String $pNVNumber, String $pNRsn, String $pNEsig);

    /**
     * The three copyOperationObjects overloads take 7, 8 and 14 arguments and all end with the
     * String[][] parameter block.
     */
    void copyOperationObjects(String $srcRule, Number $pPasteopCount, Number $txnIdForSourcePNumber, String $destrule, Number $readOp, Number $pProjectNumber, String[][] $parametrs);

    void copyOperationObjects(String $srcRule, Number $pPasteopCount, Number $txnIdForSourcePNumber, String $destrule, Number $pNum_rows, Number $readOp, String $pProjNo, String[][] $parametrs);

    void copyOperationObjects(String $srcRule, Number $pPasteopCount, Number $deleteFlag, Number $readOp, Number $protectionLevel, Number $pItemIdx, String $destrule, Number $pPartNoId, Number $planId, Number $txnIdForSourcePNumber, Number $master_plan_id, Number $pProjectNumber, String $masterNo, String[][] $parametrs);

    /**
     * $pNAccessLevel is a Number array rather than a single value; the method returns a Number.
     */
    Number startOperationUpdate(String $pNOrigin, Number $pOpCount, Number $pDestMod, Number $pExpire, String $pSrcPlan, String $from, Number[] $pNAccessLevel, String $reportKey);

    /**
     * The 28 parameters are repeated unchanged at the start of the longer overload, which appends
     * a Map and a list of maps.
     */
    void copyOperationAllSidePanelInfo(String $closeValue, Number $pasteopCount, Number $displayLineno, Number $ivcAccess, String $operatnKey, String $inDraftMode, Number $controlVal, Number $nameValidID, Number $opNumberInfo, String $calltype, String $actionName, Number $projectId, String $asterisk, Number $ncListTreMapVar, Number $commonTrueVal, Number $pUserid, Number $showTxn, String $delInputVar, String $cmdKey, String $string, boolean $byBatchCommand, String $data, Number $numOfDeletedRows, String $moduleName, String $groupSave, String $vREcordCount, String $srcPlan, String $description);

    boolean autocompleteCheck(String $pNModuleName, Number $pOpPlanId, Number $pOpName, Number $pInfoId, Number $pOpObjPartId, String $pStopCaption);

    boolean getIsOperationAutoComplete(String $pNMode, Number $pDestpartno, Number $pRepKey, Number $pProjectPart, Number $pOrderNumber, String $pNRecruitId);

    List getOperationPartInformation(String $pNMode, Number $pProjectPart, Number $pStation, Number $pItemCode, Number $pStepNoId, String $pType);

    /**
     * The three getOperationPartInformation overloads share six leading parameters and differ in
     * the trailing String values.
     */
    List getOperationPartInformation(String $pNMode, Number $pProjectPart, Number $pStation, Number $pItemCodeRev, Number $pStepNoId, String $pType, String $pStMode);

    List getOperationPartInformation(String $pNMode, Number $pProjectPart, Number $pStation, Number $pItemCodeRev, Number $pStepNoId, String $pType, String $pCalcSysQ, String $pCancelledQty, String $pDemandQty);

    String getEditMode(String $liOrNew);

    /**
     * Unlike startOperationUpdate, both the access level and the report key are Number arrays
     * here.
     */
    Number startStepUpdate(String $pNOrigin, Number $pOpCount, Number $pDestMod, Number $pExpire, String $pSrcPlan, String $custom, String $entityId, Number[] $pNAccessLevel, Number[] $reportKey);

    void copyOperationAllSidePanelInfo(String $closeValue, Number $pasteopCount, Number $displayLineno, Number $ivcAccess, String $operatnKey, String $inDraftMode, Number $controlVal, Number $nameValidID, Number $opNumberInfo, String $calltype, String $actionName, Number $projectId, String $asterisk, Number $ncListTreMapVar, Number $commonTrueVal, Number $pUserid, Number $showTxn, String $delInputVar, String $cmdKey, String $string, boolean $byBatchCommand, String $data, Number $numOfDeletedRows, String $moduleName, String $groupSave, String $vREcordCount, String $srcPlan, String $description, Map<String, Object> $info, List<Map<String, Object>> $tonodeids);

}
