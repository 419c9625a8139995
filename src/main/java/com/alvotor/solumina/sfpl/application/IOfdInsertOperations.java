package com.alvotor.solumina.sfpl.application;

import java.util.Date;
import java.util.List;

/**
 * Overloads here are told apart mainly by argument count, so adding or removing a trailing
 * parameter can silently send existing callers to a different overload.
 */
public interface IOfdInsertOperations {
    void reset();

    void enqueueNode(String nodeType, String nodeNumber, String list);

    /**
     * Returns a String built from nodeNumberList; the interface does not fix its format.
     */
    String convertList(String planId, Number planUpdateNumber, String nodeNumberList);

    /**
     * Takes the same plan keys as the other node methods here, plus nodeNumberList as a String.
     */
    void selectNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeNumberList);

    /**
     * Unlike the five-argument overload, this one takes no plan keys.
     */
    void selectNodes(String nodeNumberList);

    /**
     * This overload and the one below differ only by the trailing position, so a call with seven
     * arguments always resolves to the second.
     */
    void breakMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList);

    void breakMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String position);

    /**
     * The node, position, insert type and link action values are all Strings, so ordering or
     * numeric checks on them are left to the implementation.
     */
    void relinkMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String beforeAfterNodeId, String nodeIdList, String position, String insertType, String linkAction);

    /**
     * Takes only planId and planUpdateNumber of the keys of relinkMovedNodes, plus a row and
     * column.
     */
    boolean isCellOccupied(String planId, Number planUpdateNumber, Number row, Number column);

    /**
     * The eleven-argument form adds moveInterferingNode and copyFromList; the nine-argument form below omits
     * both and keeps the same leading order.
     */
    void doMove(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn, String moveInterferingNode, String copyFromList);

    void doMove(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn);

    void deletePlanNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeNumberList);

    /**
     * Unlike the overload above, this one takes no planUpdateNumber.
     */
    void deletePlanNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeNumberList);

    /**
     * The 35 leading parameters are shared with the longer overload below, which appends further
     * ucfPlanOperation user-data values; a new parameter added here must also be added there in
     * the same position to keep the two aligned.
     */
    void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String operationState, String operationTitle, String plannedMachineNumber, String lowestNavigationLevel, String operationType, String operationOptionalFlag, Number planUpdateNumber, String outSideProcessingFlag, String supplierCode, Number outSideDays, String workLocation, String plannedWorkDepartment, String plannedWorkCenter, String planPlannedWorkLocation, Number outSideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurrenceRate, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2, String changeAuthority, String changeComments);

    void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String operationState, String operationTitle, String plannedMachineNumber, String lowestNavigationLevel, String operationType, String operationOptionalFlag, Number planUpdateNumber, String outSideProcessingFlag, String supplierCode, Number outSideDays, String workLocation, String plannedWorkDepartment, String plannedWorkCenter, String planPlannedWorkLocation, Number outSideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurrenceRate, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2, String changeAuthority, String changeComments, String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3, Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1, Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4, Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4, String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552, String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002);

    /**
     * Four overloads of insertStandardOperation exist with 10, 8, 7 and 11 parameters; all start
     * with standardOperationTagRevision and the four toPlan keys.
     */
    void insertStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String partNumber, String partType, String program, String toOperationNumber, String copyType);

    /**
     * Unlike the 10-argument overload, this one takes no partNumber, partType or program, and adds
     * sequenceNumber.
     */
    void insertStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String copyType, Number sequenceNumber);

    void insertStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String copyType);

    /**
     * The seventeen-argument form carries explicit source and target keys; the three-argument form
     * below takes only fromOperationList, targetOperationNumber and incrementBy.
     */
    void copyPlanOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromPartNumber, String fromPartType, String fromProgram, String fromOperationList, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String partNumber, String partType, String toProgram, String targetOperationNumber, String incrementBy);

    void copyPlanOperation(String fromOperationList, String targetOperationNumber, String incrementBy);

    /**
     * The thirteen-argument overload below adds only sequenceNumber at the end; the twelve leading
     * parameters keep the same order in both.
     */
    void copyOperationFromPlan(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String partsCopyFlag, String toOperationTitle);

    void copyOperationFromPlan(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String partsCopyFlag, String toOperationTitle, Number sequenceNumber);

    void copyWidOperation(String fromOrderNumber, String fromOperationList, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber, String toPartType, String toProgram, String startingTargetOperation, Number operationIncrement);

    /**
     * newFromList is one String holding several node ids; the separator is not declared
     * here.
     */
    void copyPasteLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String newFromList, String newList);

    void deleteNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodes);

    /**
     * The eleven-argument form adds sequenceNumber at the end; the ten leading parameters match
     * the overload below.
     */
    void operationCopyPaste(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo, String decisionType, String toNodeTitle, Number sequenceNumber);

    void operationCopyPaste(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo, String decisionType, String toNodeTitle);

    /**
     * The longer overload appends moveInterferingNode, calledFrom, nodeNumberList and copyFromList
     * after the ten shared parameters.
     */
    void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList);

    void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn);

    void deleteOfdOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeNumber);

    /**
     * The second overload differs only by the trailing sequenceNumber.
     */
    void copyOperationFrom(String fromOrderId, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String partsCopyFlag, String toOperationTitle);

    void copyOperationFrom(String fromOrderId, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String partsCopyFlag, String toOperationTitle, Number sequenceNumber);

    String getToNodeIdList(String planId, Number planUpdateNumber);

    /**
     * Returns a raw List with no declared element type, so callers must cast each row.
     */
    List getPlanOfdNodesLookUp(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType);

    /**
     * The overload further down adds a trailing whereClause and otherwise keeps this parameter order.
     */
    List getPlanOfdNodesBeforeOperationLookUp(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType);

    /**
     * This fourth insertStandardOperation overload has 11 parameters, one more than the 10-argument
     * overload, so argument count alone separates them.
     */
    void insertStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String copyType, Number sequenceNumber, String standardOperationTag, String standardOperationRevision, String calledFrom);

    /**
     * Adds whereClause to the five-argument lookup above.
     */
    List getPlanOfdNodesLookUp(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType, String whereClause);

    List getPlanOfdNodesBeforeOperationLookUp(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType, String whereClause);

}
