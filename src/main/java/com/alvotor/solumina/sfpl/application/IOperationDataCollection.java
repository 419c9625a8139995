/*
 * Declares insert and update calls for data-collection rows, whose overloads grow from a shared
 * leading parameter list, together with history and lookup queries that return raw Lists or Maps.
 * Many raiseErrorIf and validate methods return void, so a failed check reaches the caller through
 * an exception or a side effect, not a return value. Some methods take Number arrays or Maps,
 * whose contents an implementation can read or fill. The interface fixes no call order between its
 * methods.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Most parameter names start with $, which Java allows in identifiers. Plain names are used only
 * by setDefaultValueForVisibility, the two raiseErrorIf flag and format checks,
 * raiseErrorIfDisplayLineNmberIsLessThanOrEqualToZero and validateDCNumberDecimalFormat.
 */
public interface IOperationDataCollection {
    /**
     * The three insertOperationDatCol overloads share these fourteen leading parameters in the
     * same order. Here walkaround is a String, while frequency, expectedResult and inspection are
     * Numbers.
     */
    void insertOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, Number $frequency, Number $expectedResult, Number $inspection);

    /**
     * Extends the fourteen-parameter form to 22 parameters by adding limits, decimal digits, the
     * SPC and standard flags, and source ids. upperLimit comes before lowerLimit in this order.
     */
    void insertOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, Number $frequency, Number $expectedResult, Number $inspection, String $targetValue, String $upperLimit, String $lowerLimit, Number $decimalDigits, String $spcFlag, String $standardDataCollectionFlag, String $srcProjectItemId, String $srcPlanId);

    /**
     * The 58-parameter form keeps the 22 leading parameters of the overload above. It then appends
     * source plan part, step and operation ids, five Numbers, five Dates and eleven ovrField
     * Strings.
     */
    void insertOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, Number $frequency, Number $expectedResult, Number $inspection, String $targetValue, String $upperLimit, String $lowerLimit, Number $decimalDigits, String $spcFlag, String $standardDataCollectionFlag, String $srcProjectItemId, String $srcPlanId, String $srcPlanPartId, String $lastAction, String $nodeSequence, String $variableBase, String $modifiedVariableName, String $allowInInch, String $sfc, String $opstepRevId, String $opstepNum, String $opstepSeq, String $opNum, String $opId, String $nodeTxn, String $place, String $fileName, Number $indexNum, Number $ovrPos, Number $lotValue, Number $oplots, Number $ovrProd, Date $milestoneTime, Date $targetCompletionTime, Date $completedOnTime, Date $startedOnTime, Date $composerTime, String $ovrField01, String $ovrField02, String $ovrField03, String $ovrField04, String $ovrField05, String $ovrField06, String $ovrField07, String $ovrField08, String $ovrField09, String $ovrField10, String $ovrField11);

    /**
     * Matches the 58-parameter insertOperationDatCol in names and order, except that frequency,
     * expectedResult and inspection are Strings. A caller holding those values as Numbers has to
     * use the other method name.
     */
    void insertOperationDataCollection(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, String $walkaround, String $frequency, String $expectedResult, String $inspection, String $targetValue, String $upperLimit, String $lowerLimit, Number $decimalDigits, String $spcFlag, String $standardDataCollectionFlag, String $srcProjectItemId, String $srcPlanId, String $srcPlanPartId, String $lastAction, String $nodeSequence, String $variableBase, String $modifiedVariableName, String $allowInInch, String $sfc, String $opstepRevId, String $opstepNum, String $opstepSeq, String $opNum, String $opId, String $nodeTxn, String $place, String $fileName, Number $indexNum, Number $ovrPos, Number $lotValue, Number $oplots, Number $ovrProd, Date $milestoneTime, Date $targetCompletionTime, Date $completedOnTime, Date $startedOnTime, Date $composerTime, String $ovrField01, String $ovrField02, String $ovrField03, String $ovrField04, String $ovrField05, String $ovrField06, String $ovrField07, String $ovrField08, String $ovrField09, String $ovrField10, String $ovrField11);

    /**
     * Unlike the insert overloads, walkaround is a Number here, the limits are Numbers, and
     * uiLowerLimit comes before uiUpperLimit. Arguments reused from an insert call must therefore
     * be reordered, not copied across by position.
     */
    void updateOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, Number $dataCollectionWalkaround, Number $frequency, Number $expectedResult, String $spcFlag, String $uiDatType, Number $targetValue, Number $uiLowerLimit, Number $uiUpperLimit, Number $decimalDigits, String $modifiedDatTyp, String $modifiedSpcFlag, String $oldVariable, String $modifiedVariable, Number $instructionsPresent, String $equipmentType, String $viewerId, String $isDownloadable, String $lastAction);

    /**
     * Keeps all 28 parameters of the overload above, with lastAction still in 28th place. It then
     * appends standard-operation and external ids, five Numbers, five Dates and step and operation
     * keys, for 64 in all.
     */
    void updateOperationDatCol(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, Number $dataCollectionWalkaround, Number $frequency, Number $expectedResult, String $spcFlag, String $uiDatType, Number $targetValue, Number $uiLowerLimit, Number $uiUpperLimit, Number $decimalDigits, String $modifiedDatTyp, String $modifiedSpcFlag, String $oldVariable, String $modifiedVariable, Number $instructionsPresent, String $equipmentType, String $viewerId, String $isDownloadable, String $lastAction, String $standardOpDcId, String $standardOpDcTypeId, String $standardOperationId, String $sStdPlanId, String $sStdPlanPartId, String $sExtPartitemId, String $sExtPartRev, String $sExtDocId, String $sExtDocRev, String $sidsVariableType, String $sidsVariableFormat, String $sLastModifiedBy, String $sCreatedBy, String $itemRef, String $itemrefite, Number $sExtVarId, Number $sExtVarNum, Number $sVarDecDigits, Number $sVarTargetVal, Number $sVarUpperLimit, Date $sLastModifiedDate, Date $sCreationDate, Date $sReleaseDate, Date $sObjectDate, Date $sSuperseededDate, String $txnNumber, String $seq, String $editedValue, String $macName, String $sfc, String $opstepRevId, String $opstepNodeId, String $opstepSeq, String $opId, String $opNodeId, String $placeSeq);

    /**
     * Also takes 64 parameters, but it cannot stand in for the long updateOperationDatCol. Here
     * targetValue and both limits are Strings, lastAction is absent, txnNumber comes before
     * sExtVarId and not after the Dates, and filePattern is added last.
     */
    void updateOperationDataCollection(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $dataCollectionType, String $mandatory, String $publish, String $variableName, String $characteristics, String $dataCollectionTitle, Number $dataCollectionWalkaround, Number $frequency, Number $expectedResult, String $spcFlag, String $uiDatType, String $targetValue, String $uiLowerLimit, String $uiUpperLimit, Number $decimalDigits, String $modifiedDatTyp, String $modifiedSpcFlag, String $oldVariable, String $modifiedVariable, Number $instructionsPresent, String $equipmentType, String $viewerId, String $isDownloadable, String $standardOpDcId, String $standardOpDcTypeId, String $standardOperationId, String $sStdPlanId, String $sStdPlanPartId, String $sExtPartitemId, String $sExtPartRev, String $sExtDocId, String $sExtDocRev, String $sidsVariableType, String $sidsVariableFormat, String $sLastModifiedBy, String $sCreatedBy, String $itemRef, String $itemrefite, String $txnNumber, Number $sExtVarId, Number $sExtVarNum, Number $sVarDecDigits, Number $sVarTargetVal, Number $sVarUpperLimit, Date $sLastModifiedDate, Date $sCreationDate, Date $sReleaseDate, Date $sObjectDate, Date $sSuperseededDate, String $seq, String $editedValue, String $macName, String $sfc, String $opstepRevId, String $opstepNodeId, String $opstepSeq, String $opId, String $opNodeId, String $placeSeq, String $filePattern);

    /**
     * Returns void, and $isExist is an input String, so this call gives no existence answer
     * through a return value.
     */
    void existVariableInPlan(String $projectId, Number $itemRevisionId, Number $planId, Number $planPartId, String $isExist);

    Number getNumberDecimalDigit(String $targetValue, Number $numDecimal);

    /**
     * Takes lower before upper, the reverse of the insert overloads, so limits copied from an
     * insert call must be swapped.
     */
    void targetAndLimitsValueCheck(String $targetValue, String $lowerLimit, String $upperLimit, String $message);

    void checkDifferentOrientation(String $projectId, Number $itemRevisionId, Number $planId, String $resultType, String $status, String $viewName, String $orientation, String $editMode);

    /**
     * The raw List leaves the element type undeclared, so callers must cast each element
     * themselves.
     */
    List getOrderOperationDC(String $projectId, Number $itemRevisionId, Number $malterOperationNodeId, String $orgId, String $user);

    /**
     * Keyed like getOrderOperationDC by project, item revision and operation node. In place of
     * $orgId and $user it takes $station, $terminal and $org.
     */
    List getOrderOperationDCAltLog(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $station, String $terminal, String $org);

    List selectDCAlterationHistory(String $projectId, String $dataCollectionNumber);

    /**
     * selectDCHistory below has the same three String parameters in the same order, so callers can
     * switch names without changing their arguments.
     */
    @Deprecated
    List selectDChistory(String $projectId, String $dataCollectionNumber, String $txnId);

    List selectDCHistory(String $projectId, String $dataCollectionNumber, String $txnId);

    /**
     * selectDCHistoryForGroupJob below takes the identical three Strings, so swapping the call
     * keeps every argument as it is.
     */
    @Deprecated
    List selectDChistoryForGroupJob(String $variableReferenceId, String $documentPartitemNumber, String $dataCollectionNumber);

    List selectDCHistoryForGroupJob(String $variableReferenceId, String $documentPartitemNumber, String $dataCollectionNumber);

    /**
     * Takes item revision and operation node ids as Strings, whereas getOrderOperationDC takes
     * them as Numbers.
     */
    List orderCDCInfoSelect(String $projectId, String $itemRevisionId, String $operationNodeId, String $reportTypeId);

    /**
     * Despite the set prefix, this returns the value. A Java method cannot replace the caller's
     * String argument, so the caller must use the result.
     */
    String setDefaultValueForVisibility(String variableName, String visibility);

    /**
     * Both flags are Strings, so the implementation decides which text counts as true.
     */
    void raiseErrorIfCalculatedFlagTrueForDataCollectionTypeSelectable(String calculatedFlag, String selectableFlag);

    void raiseErrorIfSpcFlagTrueForDataCollectionTypeOtherThanNumbericAndInteger(String format, String spcFlag);

    /**
     * The parameter order is target, lower, upper, which is not the order given in the method
     * name.
     */
    void validateLowerLimitUpperLimitTargetValueAsPerNumberDecimal(String $targetValue, String $lowerLimit, String $upperLimit, Number $numberDecimal, String $dataCollectionType);

    String validateAndInsertVariableAndVisibility(String $componentCode, String $itemName, Number $decimalDigit);

    /**
     * Like setDefaultValueForVisibility, this hands its flag back as the return value.
     */
    String setOrientationFlag(String $dataCollectionType);

    /**
     * The argument is a Number object, so a null can reach this check as well as zero or a
     * negative value.
     */
    void raiseErrorIfDecimalDigitIsLessThanOrEqualToZero(Number $numberDecimal);

    void raiseErrorIfDataCollectionTypeIsNull(String $cdcType);

    void raiseErrorIfDisplayLineNmberIsLessThanOrEqualToZero(Number displayLineNumber);

    void raiseErrorIfFileAddedForFormatOtherThanTemplateFile(String $templateType, String $templateFile);

    /**
     * Adds $fileName between the two parameters of the template check above, so the argument
     * positions differ between the two.
     */
    void raiseErrorIfFileNotSelectedForDataCollectionTypeTemplateFile(String $templateType, String $fileName, String $templateFile);

    void validateResultType(String $resultType, String $status, String $errorId, Number $number);

    /**
     * Returns a raw Map built from the four Strings; its keys are not declared here.
     */
    Map formatLowerLimitUpperLimitTargetValueForTypeDateAndTime(String $dataCollectionType, String $targetValue, String $lowerLimit, String $upperLimit);

    String setActionAsPerHtReferenceOperationTextExists(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $status, String $dataCollectionTypeId);

    /**
     * $planIdAndPartId and $operationId are Number arrays. An implementation can write elements
     * into them, and the caller sees those writes after the call, unlike the single Number keys
     * elsewhere.
     */
    String getStepDatColLastAction(String $projectId, String $itemNumber, String $revision, Number[] $planIdAndPartId, Number[] $operationId, Number $ovrNodeId, String $msg, Number $doctypeId);

    /**
     * The file identifier arrives as raw bytes, while the returned id is a String.
     */
    String validateTemplateFileAndGetTemplateFileId(String $templateFile, byte[] $fileId, String $type, String $fileExt);

    void raiseErrorIfAutoCompleteFlagIsTrueInOrder(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $editMode);

    /**
     * Returns the line number as a Number; the two trailing Numbers are passed in alongside the
     * data-collection type.
     */
    Number setDisplayLineNumber(String $projectId, Number $itemRevisionId, Number $displayLineNo, String $dataCollectionType, Number $sSeqYes, Number $soActionAdd);

    /**
     * Returns the orientation flag as a String, and it also takes a default flag and a warning
     * message for its check.
     */
    String setOrientationFlagAndRaiseErrorIfNotConsistentWithOrder(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $dataCollctionType, String $defOrientationFlag, String $warningMessage);

    void raiseErrorIfOrientationFlagIsNotConsistentWithinGridForOrder(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $orientaionFlag, String $dataCollectionType, String $errorId, String $warningMsg, String $warningMessage);

    /**
     * Five parameters, beginning with a String project id and two Number ids.
     */
    void raiseErrorIfVariableAlreadyExistsForSelectedCDC(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $variableNameWithOutSpace, String $isExist);

    void deleteCDCRelatedDataCollectionFormulaAndVariablesWhileUncheckingCDC(String $projectId, Number $itemRevisionId, Number $operationNodeId, String $mesToAgent, boolean $variableName);

    void raiseErrorIfOperationDataCollectionDoesNotExists(String $projectId, Number $itemRevissionId, Number $operationNodeId, String $id);

    /**
     * Takes walkarounds, frequency, expected results, inspection, limits and decimal digits all as
     * Strings. Upper comes before lower here, as in the plan insert overloads.
     */
    void insertOrderDataCollectionInformation(String $uiProjectId, Number $uiItemRevisionId, Number $uiOperationnodeId, String $objDriver, String $dataCollectionType, String $mandatory, String $publish, String $validateVariable, String $characteristics, String $dataCollectionTitle, String $uiWalkarounds, String $uiFrequency, String $uiExpectedResults, String $uiInspection, String $matchedRecord, String $uiTargetValue, String $uiUpperLimit, String $uiLowerLimit, String $uiDecimalDigit, String $spcFlag, String $stdDataCollection, String $stdProjectId, String $stdPlanId, String $stdPlanPartId, String $action, String $nodeSequence, String $originalVariableName, String $originalVarState, String $allowInInch, String $sfpTemplate, String $templateFileName, String $docInstruction, String $variableName, Number $docVar1, Number $docVar2, Number $docVar3, Number $docVar4, Number $docVar5, Date $docDate1, Date $docDate2, Date $docDate3, Date $docDate4, Date $docDate5, String $documentId, String $docFlag1, String $docFlag2, String $docFlag3, String $docFlag4, String $docFlag5, String $docFlag6, String $docFlag7, String $docFlag8, String $docFlag9, Number $docFlagNum1, String $docFlag10, String $docFlag11, String $docFlag12, Number $docFlagNum2, String $docFlag13, String $docFlag14, String $docFlag15, String $docFlag16, String $docFlag17, String $docFlag18);

    void insertSerialOperationDataCollectionInformation(String $uiProjectId, Number $uiItemRevisionId, Number $uiOperationNodeId, String $dataCollectionType, String $mandatory, String $publish);

    /**
     * Takes the project twice, as the Number $projectId and as the String $uiProjectId. The item
     * revision, plan, plan part and operation node ids arrive as Strings.
     */
    void preDataCollectionValidations(String $dataCollectionType, String $targetValue, String $lowerLimit, String $upperLimit, String $spcFlag, Number $isEquAssociatedToOperation, String $equipmentType, Number $projectId, String $uiProjectId, String $uiESignJobName, String $uiItemRevisionId, String $uiPlanId, String $uiPlanPartNoId, String $uiOperationNodeId);

    /**
     * Passes the item revision and operation node ids as Number arrays, where the order form of
     * this check takes single Numbers.
     */
    void raiseErrorIfOrientationFlagIsNotConsistentWithinGridForPlan(String $projectId, String $orientaionFlag, Number[] $itemrevisionId, Number[] $operationNodeId, Number $currentUserIvcAccessLevel, String $errorId, String $warningMsg);

    void raiseErrorIfAutoCompleteFlagIsTrueInPlan(String $projectId, Number $ivcNumber, Number $planId, Number $planPartId, String $itemRevisionId, Number $operationNodeId);

    void raiseErrorIfDataCollectionTitleIsBlank(String $dataCollectionTitle);

    void raiseErrorIfOverInspectionRequiredFlagAndBatchFlagIsTrue(String $inspection, String $geBatchDC, Number $msBatchId, Number $oviBatchId);

    /**
     * Overloads the five-parameter check with six parameters: the variable name and exist flag
     * come first, and projectId is a Number. The parameter count alone tells the two forms apart.
     */
    void raiseErrorIfVariableAlreadyExistsForSelectedCDC(String $variableNameWithoutSpace, String $exist, Number $projectId, Number $ivcNumber, Number $planId, String $userId);

    /**
     * Overloads the five-parameter delete. Here the boolean comes third, and the node and ivc ids
     * are Number arrays, so a caller can pass several operation nodes in one call.
     */
    void deleteCDCRelatedDataCollectionFormulaAndVariablesWhileUncheckingCDC(String $projectId, String $itemRevisionId, boolean $variableName, Number[] $operationNodeId, Number[] $ivcNumber, Number $planId);

    /**
     * Two of the keys are Number arrays, and the display line number comes back as the return
     * value.
     */
    Number getStepDatColDisplayLineNo(String $projectIdNm, String $itemRevision, Number $planId, Number $planPartId, Number[] $ncListSelGridDataSelIdx, Number[] $nodeId, Number $cNavtoAever);

    /**
     * Returns void and ends with two raw Maps. Map arguments refer to the caller's objects, so any
     * entries the implementation puts into them are visible to the caller afterwards.
     */
    void validateAndUpdateStepDataCollectionAndStepDataCollectionLimits(String $processType, Number $currentUserIvcAccessLevel, Number $control, Number $ivcEnforcePciForReportV, String $ifFrmgCode, String $sMode, String $projectId, String $draftModeInProgressBit, String $itemRevision, String $planId, String $planPartId, Number $ovrNodeSeq, Number $ovrNodeLevel, Number $ovrNodeCount, String $nodeType, String $nodeObjDriv, String $editSession, String $fromDsetUid, String $surveyFromPlan, Number $selectedRow, String $descenTdSplitterForSmMdiSplitter, String $leftClickDataSplit, String $pickDatSplit, String $decryptCdcType, String $lsbMsCdctypeUitextl, String $slbGroupTypeId, String $menuType, String $menuName, String $activeWindow, String $activeDraggedRow, String $ndnFlClsDcidYes, String $selectedJobIdCopy, String $esign, String $documentType, String $planParTypeId, String $selectedFormatType, String $variables, String $displayVal, String $anySpecialTypeCode, String $variableValue, String $selectedCdcId, String $targetValue, String $approxVal, Number $numberValue1, Number $numberValue2, Number $numberValue3, Number $numberValue4, Number $numberValue5, Date $dateValue1, Date $dateValue2, Date $dateValue3, Date $dateValue4, Date $dateValue5, String $maxValue, String $decimalDigit, String $spcFlag, String $sDs, String $previousAction, String $previousSequence, String $stdDCdc, String $stdPlan, String $stringValue1, String $stringValue2, String $stringValue3, String $stringValue4, String $stringValue5, byte[] $templateFile, String $templateFileName, Number $stdPlanId, Map $updateStepDataCollection, Map $updateStepDataCollectionLimits);

    /**
     * Returns a raw Map of field values instead of altering its String arguments.
     */
    Map setDCFieldsValuesToDefaultForDCTypeFileAcceptRejectOrTemplate(String $specialType, String $fromPlan, String $selectedCdc, String $plannumber, String $projectId, String $datCollecType, Number $projectPartNumber, String $variables, String $characteristics);

    /**
     * Parameter order is decimal digits, then format, then the value being checked.
     */
    void validateDCNumberDecimalFormat(Number decimalDigits, String format, String value);

}
