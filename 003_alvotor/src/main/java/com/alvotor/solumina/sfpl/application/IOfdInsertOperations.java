package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.List;

/**
 * Overloads here are told apart mainly by argument count, so adding or removing a trailing
 * parameter can silently send existing callers to a different overload.
 */
public interface IOfdInsertOperations {
    void reset();

    /**
     * Node ids are passed as Strings here, while plan, plan part and operation ids elsewhere in
     * this interface are passed as Numbers.
     */
    void enqueueNode(String $objectClass, String $fromNodeId, String $topline);

    /**
     * Returns a String built from the given list and counts; the interface does not fix its
     * format.
     */
    String convertList(String someList, Number $iNum, String $toNodeIdList);

    /**
     * Takes the same project, plan and plan part keys as the other node methods here, plus a
     * single node given as a String.
     */
    void selectNodes(String $projectId, Number $itemRevisionId, Number $planPartId, Number $planId, String $node1);

    /**
     * Unlike the five-argument overload, this one takes the item revision id as a String and no
     * plan keys.
     */
    void selectNodes(String $itemRevisionId);

    /**
     * This overload and the one below differ only by the trailing $toNodeId, so a call with seven
     * arguments always resolves to the second.
     */
    void breakMovedNodes(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $operationId, Number $nodeId, String $toNodeList);

    void breakMovedNodes(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $operationId, Number $nodeId, String $toNodeList, String $toNodeId);

    /**
     * The link, from, to and position values are all Strings, so ordering or numeric checks on
     * them are left to the implementation.
     */
    void relinkMovedNodes(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $operationId, Number $txnId, String $link, String $from, String $to, String $position, String $dummyId);

    /**
     * Takes the same project, plan, plan part and operation keys as relinkMovedNodes, without the
     * transaction id.
     */
    boolean isCellOccupied(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $operationId);

    /**
     * The eleven-argument form adds $toNodeId and $txnCode; the nine-argument form below omits
     * both and keeps the same leading order.
     */
    void doMove(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $txnId, Number $ivcNum, String $firstNodeId, String $toNodeList, Number $seqIncrementLevel, Number $skipCellCheck, String $toNodeId, String $txnCode);

    void doMove(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $txnId, Number $ivcNum, String $firstNodeId, String $toNodeList, Number $seqIncrementLevel, Number $skipCellCheck);

    /**
     * The two deletePlanNodes overloads both take six arguments but differ in type and meaning at
     * each position; an argument can only reach the intended one if it matches every declared
     * type.
     */
    void deletePlanNodes(String $projectId, Number $itemRevisionId, Number $planPartId, Number $planId, Number $txnId, String $deletedNodes);

    /**
     * $planId comes before $planPartId here, matching the other methods in this interface, but
     * this overload also takes a display line number instead of an item revision and transaction
     * id.
     */
    void deletePlanNodes(String $projectId, Number $planId, Number $planPartId, Number $dispLineNo, String $deletedNodes);

    /**
     * The 35 leading parameters are shared with the longer overload below, which appends further
     * plan, vendor, date and user-data values; a new parameter added here must also be added there
     * in the same position to keep the two aligned.
     */
    void insertOperation(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $conTypeOfOrientation, String $aliasCode, String $title, String $humanTimeUnit, String $machineTimeUnit, String $humanSetupTimeUnit, String $machineSetupTimeUnit, Number $overlap, String $inspectRequired, String $draftingStatus, Number $switchType, String $switchNodeinfo, String $isSwNodeMov, String $returnBendHandling, String $dataCollectionProcess, Number $ofdConfig, String $conTypeOfOutInspec, String $laborRateTypeHandle, Number $isInspectOut, String $qualityControlDoc, String $isQualityLevelLock, String $isStandard, String $operationType, String $operationSubType, String $alternateManufacturing, String $isDocLocked, String $isAutoComplete, Number $partsAvailability, Number $intrDepartmentId, String $intrVendorId, String $validateTime);

    void insertOperation(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $conTypeOfOrientation, String $aliasCode, String $title, String $humanTimeUnit, String $machineTimeUnit, String $humanSetupTimeUnit, String $machineSetupTimeUnit, Number $overlap, String $inspectRequired, String $draftingStatus, Number $switchType, String $switchNodeinfo, String $isSwNodeMov, String $returnBendHandling, String $dataCollectionProcess, Number $ofdConfig, String $conTypeOfOutInspec, String $laborRateTypeHandle, Number $isInspectOut, String $qualityControlDoc, String $isQualityLevelLock, String $isStandard, String $operationType, String $operationSubType, String $alternateManufacturing, String $isDocLocked, String $isAutoComplete, Number $partsAvailability, Number $intrDepartmentId, String $intrVendorId, String $validateTime, String $alternatePlanNumber, String $alternateItemNumber, String $vendorSiteId, String $assemblyCode, String $officeExpId, String $supportCenter, String $masterPlanNumber, String $miniMaxType, String $costBasis, String $breakCoFile, Number $vendorId, Number $tarChMachLimt, Number $tarChHumLimt, Date $effectivefrom, Date $effectiveto, Date $validFrom, Date $validTo, Date $effectivefromDate, String $userData01, String $userData02, String $userData03, String $userData04, String $userData05, String $userData06, String $userData07, String $userData08);

    /**
     * Four overloads of insertStandardOperation exist with 10, 8, 7 and 11 parameters, and they
     * differ in type and meaning from the first position on.
     */
    void insertStandardOperation(String $projectId, String $operationCode, Number $sourceProjectId, Number $sourcePlanId, Number $sourcePlanPartId, String $conTypeOfOrientation, String $aliasCode, String $humanTimeUnit, String $machineTimeUnit, String $humanSetupTimeUnit);

    /**
     * The third argument is a Number project id here, while the 10-argument overload takes the
     * project id as a String in first position.
     */
    void insertStandardOperation(String $droppedFrom, String $droppedFrom2, Number $sourceProjectId, Number $sourcePlannumber, Number $sourcePlanPartId, String $processType, String $selectedPlannum, Number $masterPartId);

    void insertStandardOperation(String $droppedFrom, String $droppedfromType, Number $projectId, Number $sourcePlanNumber, Number $sourcePlanPartId, String $selectedWode, String $selectedAlternatePlanNum);

    /**
     * The seventeen-argument form carries explicit source and target keys; the three-argument form
     * below takes only the drop context.
     */
    void copyPlanOperation(String $speedrive, Number $droppedFromProjectId, Number $droppedfromPlannumber, Number $droppedfromPlanPartNumber, String $targetPartNumber, String $targetPlanPartRev, String $targetProjectId, String $targetPlannumber, String $targetPlanPartNumber, Number $masterItemId, Number $sourceProjectId, Number $destinationExisitingPlannumber, String $destinationExisitingPlanPartNumber, String $title, String $currentTxnNum, String $alternatePlanNo, String $alternateItemNo);

    void copyPlanOperation(String $speedrive, String $droppedFrom, String $droppedfromType);

    /**
     * The thirteen-argument overload below adds only $replaceLocNo at the end; the twelve leading
     * parameters keep the same order in both.
     */
    void copyOperationFromPlan(String $destinationProjectId, Number $sourcePlannumber, Number $sourcePlanPartNumber, Number $operationNodeId, String $destinationPlanPartNumber, String $sourceProjeId, Number $masterPartId, Number $sourceProjectId, Number $destinationPlannumber, String $copyToPlanPartNumber, String $destinationPlanPartRev, String $pasteZone);

    void copyOperationFromPlan(String $destinationProjectId, Number $sourcePlannumber, Number $sourcePlanPartNumber, Number $operationNodeId, String $destinationPlanPartNumber, String $sourceProjeId, Number $masterPartId, Number $sourceProjectId, Number $destinationPlannumber, String $copyToPlanPartNumber, String $destinationPlanPartRev, String $pasteZone, Number $replaceLocNo);

    void copyWidOperation(String $destinationProjectId, String $operationCode, String $selectedAlternatePlanNumber, Number $sourceProjectId, Number $sourcePlannumber, Number $sourcePlanPartNumber, String $selectedWiderevision, String $destinationPlanPartNumber, String $destinationAlternatePlanNumber, String $destinationPlanPartRev, Number $destinationPlanPartId);

    /**
     * $delimitedNodeIds is one String holding several node ids; the separator is not declared
     * here.
     */
    void copyPasteLinks(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $operationId, Number $txnId, String $delimitedNodeIds, String $type);

    void deleteNodes(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $deletedNodes);

    /**
     * The eleven-argument form adds $removeAltplanRev at the end; the ten leading parameters match
     * the overload below.
     */
    void operationCopyPaste(String $copiedProjectId, Number $copiedPlanId, Number $copiedPlanPartId, Number $copiedOperationNodeid, String $destinationProjectId, String $destinationPlanNumber, String $destinationPlanPartNumber, String $destinationPlanPartRev, String $destinationZone, String $pasteType, Number $removeAltplanRev);

    void operationCopyPaste(String $copiedProjectId, Number $copiedPlanId, Number $copiedPlanPartId, Number $copiedOperationNodeid, String $destinationProjectId, String $destinationPlanNumber, String $destinationPlanPartNumber, String $destinationPlanPartRev, String $destinationZone, String $pasteType);

    /**
     * The longer overload appends $keys, $from, $to and $delim after the ten shared parameters;
     * $delim is the separator for the keyed values.
     */
    void moveNodes(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $currentUserId, String $ivcNum, String $destinPartRev, String $destinZone, String $errorCode, Number $seqIncrementationLevel, Number $removeAltplanRev, String $keys, String $from, String $to, String $delim);

    void moveNodes(String $projectId, Number $currentPlanId, Number $currentPlanPartId, Number $currentUserId, String $ivcNum, String $destinPartRev, String $destinZone, String $errorCode, Number $seqIncrementationLevel, Number $removeAltplanRev);

    /**
     * $mesToAgent is a plain String parameter, so it cannot carry a message back to the caller.
     */
    void deleteOfdOperation(String $projectId, Number $planId, Number $planPartId, Number $operationId, String $mesToAgent);

    /**
     * The second overload differs only by the trailing $masterPartitemId.
     */
    void copyOperationFrom(String $droppedProjectId, String $droppedPlanPartNumber, String $droppedPlanPartRev, Number $operationId, Number $destinationPlanNumberProjectId, Number $destinationPartNumberProjectId, String $destinationPartNumber, String $destinationPlanPartRev, String $destinationDetailedPartRev);

    void copyOperationFrom(String $droppedProjectId, String $droppedPlanPartNumber, String $droppedPlanPartRev, Number $operationId, Number $destinationPlanNumberProjectId, Number $destinationPartNumberProjectId, String $destinationPartNumber, String $destinationPlanPartRev, String $destinationDetailedPartRev, Number $masterPartitemId);

    /**
     * $isInitial is a Number rather than a boolean, so any numeric value can be passed.
     */
    String getToNodeIdList(String $path, Number $isInitial);

    /**
     * Returns a raw List with no declared element type, so callers must cast each row.
     */
    List getPlanOfdNodesLookUp(String $projectId, Number $planId, Number $planPartId, Number $operationNodeId, String $fromWodeEdit);

    /**
     * The overload further down adds a trailing $status and otherwise keeps this parameter order.
     */
    List getPlanOfdNodesBeforeOperationLookUp(String $droppedFrom, Number $droppedFromPlanPartId, Number $droppedPlanPartNumber, Number $droppedFromDisplayLineno, String $connectedTo);

    /**
     * This fourth insertStandardOperation overload has 11 parameters, one more than the overload
     * with the String project id, so argument count alone separates them.
     */
    void insertStandardOperation(String $droppedFrom, String $droppedfromType, Number $projectId, Number $sourcePlanNumber, Number $sourcePlanPartId, String $operationCode, String $selectedLinkedPlanNum, Number $selectedLinkedPlanPartId, String $selectedLinkedPlanPartNum, String $selectedAlterPlanNum, String $selectedWodeRev);

    /**
     * Adds $status to the five-argument lookup above.
     */
    List getPlanOfdNodesLookUp(String $projectId, Number $planId, Number $planPartId, Number $operationNodeId, String $fromWodeEdit, String $status);

    List getPlanOfdNodesBeforeOperationLookUp(String $droppedFrom, Number $droppedFromPlanPartId, Number $droppedPlanPartNumber, Number $droppedFromDisplayLineno, String $connectedTo, String $status);

}
