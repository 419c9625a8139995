package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Operations on the operation flow diagram (OFD) of a plan: placing, shifting and moving nodes
 * between the foreground grid and the background dock, linking nodes, and checks run before a plan
 * is authored or copied. Several methods share a name and differ only in parameter types, so a
 * call with a mix of String and Number arguments can resolve to a different overload than
 * expected.
 */
public interface IPlanOfd {
    /**
     * This procedure is used to shift a node from one column to another.
     */
    void shiftNode(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList);

    /**
     * This procedure is used to shift a node from one column to another.
     */
    void shiftNode(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount);

    /**
     * This procedure is used to shift a node from the background dock to the foreground (in a free cell) or to shift two nodes in the foreground.
     */
    void moveOperationToOfd(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String operationNumber, String calledFrom);

    /**
     * This procedure is used to shift a node from the background dock to the foreground (in a free cell) or to shift two nodes in the foreground.
     */
    void moveOperationToOfd(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String operationNumber);

    /**
     * This procedure is used to find out an empty cell to which a node on the background dock can be shifted/moved.
     */
    Number getFreeCell(String planId, Number planUpdateNumber, Number[] column);

    /**
     * This function is used to check if a cyclic relation occurs when a product structure is added to a plan. If so the required reference quantity will be
     * updated and cyclic relation is detected, in this case the function will return the plan operation number of the phantom subassembly and component causing
     * the cycle.
     */
    String bomCyclicRelationCheck(String itemId, String mfgBomChg, String parentItemId, String parentMfgBomChg);

    /**
     * This procedure creates a new node in the operation flow diagram.
     */
    void insertPlanOfdOperation(String planId, String planVersion, String planRevision, String planAlterations, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber,
                                String afterOperationNumber, String existingLink, String insertType, String moveInterferingNode);

    /**
     * This procedure creates a new node in the operation flow diagram.
     */
    void insertPlanOfdOperation(String planId, String planVersion, String planRevision, String planAlterations, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber,
                                String afterOperationNumber, String existingLink, String insertType);

    /**
     * This procedure is used to check if new plan operation can be added to a plan or not.
     */
    void isPlanAuthoringOk(String planId, Number planVersion, Number planRevision, Number planAlterations, String editMode);

    /**
     * This procedure is used to check if the plan authoring process is ok or not.
     */
    void isPlanAuthoringOk(String revisionStatus, String editMode, String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * This procedure is used to check if the plan authoring process is ok or not.The procedure raises error if any of the following error conditions are
     * true: Order Line reference exists on the plan - Plan header has the estimate flag set - The plan has a released or obsolete status
     */
    void isPlanAuthoringOk(String revisionStatus, String editMode, String msg, char separator, String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * This is a wrapper function to call pp_operation.start_plan_update
     */
    Number startPlanUpdate(String planId, String partNo, String partType, String partChange, String program, Number planVersion, Number planRevision, Number planAlteration,
                           String lowNavigationLevel);

    /**
     * This is a wrapper function to call pp_operation.start_plan_update
     */
    Number startPlanUpdate(String planId, String partNo, String partType, String partChange, String program, Number planVersion, Number planRevision, Number planAlteration,
                           String lowNavigationLevel, String chgAuthType, String chgAuthNum, String chgAuthNotes);

    /**
     * This is a wrapper procedure for the procedure pp_operation.start_plan_update.
     */
    Number startPlanUpdate(String planId, String partNo, String itemType, String itemSubtype, String partChange, String program, Number planVersion, Number planRevision,
                           Number planAlteration, String lowNavigationLevel, String chgAuthType, String chgAuthNum, String chgAuthNotes, String calledFrom);

    /**
     * This is a wrapper procedure for the procedure pp_operation.start_plan_update.
     */
    Number startPlanUpdate(String planId, String partNo, String itemType, String itemSubtype, String partChange, String program, Number planVersion, Number planRevision,
                           Number planAlteration, String lowNavigationLevel, String calledFrom);

    /**
     * Copies the plan objects of the source plan update to the destination plan update.
     */
    void copyPlanObjects(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId, Number destinationPlanUpdateNumber);

    /**
     * Same copy as the shorter overload; the change authority arguments are not used.
     */
    void copyPlanObjects(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId, Number destinationPlanUpdateNumber, String chgAuthType, String chgAuthNum, String chgAuthNotes);

    /**
     * Same copy as the shorter overload below; the three trailing change authority strings are
     * not used.
     */
    void copyPlanObjects(String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, Number sourcePlanUpdateNumber, String destinationPlanId, Number destinationPlanUpdateNumber,
                         String chgAuthType, String chgAuthNum, String chgAuthNotes);

    /**
     * It is used to copy the operations and BOMs of plan after doing the plan update run for source plan and source order.The procedure also copies the plan
     * flow diagram.
     */
    void copyPlanObjects(String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, Number sourcePlanUpdateNumber, String destinationPlanId, Number destinationPlanUpdateNumber);

    /**
     * Returns the MRO answer as a String for a plan version. The overload below takes string keys
     * and returns a boolean, so the two are not interchangeable.
     */
    String isPlanMro(String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * Boolean form of the MRO check, keyed by plant, plan id and plan revision as strings.
     */
    boolean isPlanMro(String docType, String planType, String workFlow);

    /**
     * Returns a raw List of query rows for the plan's MBOM changes. Element types are not fixed by
     * this signature.
     */
    List execQueryPlanMbomChg(String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * This procedure is used to update the plan revision status.
     */
    void updatePlanOfdNeedsReview(String planId, Number planVersion, Number planRevision, Number planAlterations, String insideOfD);

    /**
     * This procedure is used to update the plan revision status.
     */
    void updatePlanOfdNeedsReview(String planId, Number planVersion, Number planRevision, Number planAlterations, String insideOfD, String succNodeId);

    /**
     * This procedure is used to update the status of the plan operation.
     */
    void updatePlanOfdNeedsReviewAtLast(String planId, Number planVersion, Number planRevision, Number planAlterations, String displaySequence);

    /**
     * This procedure is used to append the trunk row to the foreground and background ofd.
     */
    void enqueueNode(String nodeType, String nodeNumber, String list);

    /**
     * Moves a node into the background dock. The dock column and end column fix where in the dock
     * it lands.
     */
    void moveOperationToBackgroundOfd(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String operationNumber, String displaySequence, String calledFrom,
                                      Number sequenceNumber);

    /**
     * Moves an operation into the OFD by its trunk row sequence, placing it relative to the given
     * dock row and column. There is a separate five-argument-style overload with string plan keys.
     */
    void moveOperWithSeqNumberToOfd(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String operationNumber, String calledFrom, Number sequenceNumber, String nodeId, Number moveToRowNumber);

    /**
     * This procedure reassigns all the display coordinates for the plan nodes in the foreground of swim lane ofd, filling up the gaps caused due to any empty
     * column or empty row.
     */
    void rearrangeAllNodesOfPlanForSwimLaneToFillEmptyColumns(String planId, Number planUpdateNumber, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * This function returns ref cursor containing list of columns that has to be used for rearranging plan
     */
    List<Map> selectColumnRearrangeListForSwimLane(String planId, Number planUpdateNumber);

    /**
     * This procedure reassigns all the display coordinates for the plan nodes in the background dock, filling up the gaps caused due to any empty column or
     * empty row.
     */
    void rearrangeBackgroundOfd(String planId, Number planUpdateNumber, String nodeId, String calledFrom);

    /**
     * This procedure reassigns all the display coordinates for the plan nodes in the background dock for swimlane plans, filling up the gaps caused due to any
     * empty column or empty row.
     */
    void rearrangeBackgroundOfdForSwimLane(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number sequenceNumber, Number planUpdateNumber,
                                           String nodeId, String calledFrom);

    /**
     * This function is used to find out whether any block in the selected cells has a frozen revision.
     */
    String blockRevStatusChk(String blockId, String status, String planId, Number planVersion, Number planRevision, Number planAlterations);

    /**
     * This procedure is used to move the nodes from one plan revision to another.
     */
    void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow,
                   Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList);

    /**
     * This procedure is used to move the nodes from one plan revision to another.
     */
    void moveNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, String insertType, String linkAction, String position, String beforeAfterNode,
                   Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList, String doNotShowOfdTool);

    /**
     * Converts a ";"-separated list of node numbers of the plan update into the matching node ids,
     * returned as a ";"-separated String.
     */
    String convertList(String planId, Number planUpdateNumber, String nodeNumberList);

    /**
     * This procedure performs the actual move of the nodes from one plan revision to another. This is the procedure which updates the ofd_oper_seqs
     * array. For a move, it will be a replace of the ofd_oper_seqs with the p_to_ofd_oper_seqs list.
     */
    void doMove(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn,
                String moveInterferingNode, String copyFromList);

    /**
     * This procedure breaks the links for the nodes which has been moved from one revision to another.
     */
    void breakMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String nodeIdList, String position);

    /**
     * Restores links for nodes after a move between revisions. The list of operations from the
     * other revision decides which links are rebuilt.
     */
    void relinkMovedNodes(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String beforeAfterNodeId, String nodeIdList, String position,
                          String insertType, String linkAction);

    /**
     * This function is returns True or False depending upon whether a cell in a given rev is occupied or not.
     */
    boolean isCellOccupied(String planId, Number planUpdateNumber, Number row, Number column);

    /**
     * Copies the links between nodes from the source plan revision to the target plan revision
     * during paste.
     */
    void copyPasteLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String newFromList, String newList);

    /**
     * This is the wrapper modular procedure for the procedure pp_operation.check_plmnumber_exists.
     */
    void checkPlmNumberExists(String plmNumberLevel, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String operationNumber, Number stepKey,
                              String stepNumber, String messageParameter1, String messageParameter2, String messageParameter3,
                              String messageParameter4);

    /**
     * This modular procedure is a wrapper procedure for the procedure pp_operation.insert_link
     */
    void insertLink(String planId, Number planVersion, Number planRevision, Number planAlterations, String predecessorNodeId, String successcorNodeId, Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow, Number successorNodeColumn,
                    String doCheck, String calledFrom);

    /**
     * This procedure is used to delete the plan link and also update the revision status accordingly
     */
    void deleteLink(String planId, Number planVersion, Number planRevision, Number planAlterations, String linkId, String calledFrom);

    /**
     * This procedure checks whether the link type between 2 plan nodes is valid or not valid.
     */
    boolean checkLinkValid(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String predecessorNodeId, String successorNodeId, String linkId);

    /**
     * Same validity check as the overload above. The extra String array is an output slot through
     * which a replacement link may be passed back.
     */
    boolean checkLinkValid(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdateNumber, String predecessorNodeId, String successorNodeId, String linkId, String[] moveLinkProcCalled);

    /**
     * This function returns the details of the node from the sequence number. For e.g. to check for 10-22-01, this would be called with 10.22.01 The function
     * will also return a type for the node. This procedure returns a list of attributes in the orders as follows: - Revision Number - Type (OPER/ILINK/FLINK) -
     * Plant - Plan Id - Revision
     */
    String getNodeDetails(String planId, Number planUpdateNumber, String nodeId);

    /**
     * This procedure is to validate whether the user has entered an incorrect display sequence or not.A record count greater than 0 signifies that the code
     * entered is Incorrect and error message will be thrown as per the fields which are changed.
     */
    void validateDisplaySequence(String planId, Number planUpdateNumber, String orderId, String calledFrom);

    /**
     * This procedure is used to drop the node in background ofd.
     */
    void moveToBackgroundOfd(String orderId, String operationNumber, String displaySequence, String calledFrom, Number sequenceNumber);

    /**
     * This procedure is used to move the node to the background ofd.
     */
    void moveOperWithSeqNumberToOfd(String orderId, String operationNumber, String calledFrom, Number sequenceNumber, String nodeId, Number moveToRowNumber);

    /**
     * This procedure is used to shift row number.
     */
    void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList);

    /**
     * This function apply the supplied mask to operation number and returns the masked operation number
     */
    String applyMaskToOperationNumber(String operationNumber, String mask);

    /**
     * This procedure checks if the sequence number used is in use or not.
     */
    void validateSwimLaneSequenceNumber(Number sequenceNumber);
}
