/*
 * Declares the operations on an order's flow diagram. Methods address nodes by orderId together
 * with a node id, a node number or a grid row and column. Some methods insert, move, shift and
 * delete nodes and links. Others report cell occupancy, predecessors, successors and lock state.
 * Another group moves operations forward or excludes them by lot and serial. Several members are
 * deprecated, and other interfaces declare the same signatures.
 */
package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.solumina.exception.SoluminaException;

import java.util.List;
import java.util.Map;

/**
 * Order flow diagram operations: nodes, links, decisions, coordinates and swim lanes.
 */
public interface IOfd {

    /**
     * Takes nodeId as well as nodeNumber. insertDecision below has no nodeId but takes a grid row
     * and column and the from and to operation numbers.
     */
    void updateDecision(String orderId, String nodeNumber, String nodeId, String nodeTitle, String nodeDescription, String decisionType);

    void insertDecision(String orderId, String nodeNumber, String nodeTitle, String nodeDescription, Number nodeRow, Number nodeColumn, String decisionType, String fromOperationNumber, String toOperationNumber);

    /**
     * Deprecated; IOfdNeedsReview and IOfdLink declare updateNeedsReview with the same
     * two-argument signature.
     */
    @Deprecated
    void updateNeedsReview(String orderId, String insideOfd);

    @Deprecated
    void updateNeedsReview(String orderId);

    /**
     * Takes both a nodeId and a grid cell, along with the operation number to return to and an
     * action string.
     */
    void insertUpdateReturn(String orderId, String nodeNumber, String nodeId, Number nodeRow, Number nodeColumn, String returnToOperationNumber, String action);

    void createAutomatically(String orderId, String calledFrom);

    /**
     * The eight-argument overload below has the same parameters minus the trailing
     * moveInterferingNode.
     */
    void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType, String moveInterferingNode);

    void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType);

    String getNodesAfterDecision(String orderId, String nodeId);

    /**
     * Returns void, so the needs-review result comes back through needsReviewOutput.
     */
    void verify(String orderId, String showMessage, OutputParameter needsReviewOutput);

    String getPredecessorNode(String orderId, String nodeId);

    boolean isReturnNodeInOfd(String orderId);

    /**
     * Deprecated; IOfdValidator.checkNextNodeIsReturn has the same signature.
     */
    @Deprecated
    Number checkNextNodeIsReturn(String orderId, Number operationKey, String[] returnNodeId);

    /**
     * Returns a raw Map, so callers must cast the values they read.
     */
    Map nodeData(String orderId, String nodeId);

    /**
     * Deprecated; INode.checkReturnNode has the same signature.
     */
    @Deprecated
    void checkReturnNode(String orderId, String planId, Number planUpdateNumber, Number orderQuantity);

    /**
     * INode.computeNodeLinks takes orderId first, but here the direction string comes first and
     * orderId second.
     */
    int orderNodeLinks(String direction, String orderId, String nodeId);

    void checkValidLink(String orderId, String predecessorNodeId, String successorNodeId);

    String getNodeDetails(String orderId, String nodeId, String nodeType);

    /**
     * Same as the three-argument overload, without orderId.
     */
    String getNodeDetails(String orderId, String nodeId);

    void moveNode(String orderId, String nodeId, Number nodeRow, Number nodeColumn);

    /**
     * The overload below adds only a trailing calledFrom.
     */
    void deleteLink(String orderId, String linkId);

    void deleteLink(String orderId, String linkId, String calledFrom);

    void moveLink(String orderId, String linkId, String predecessorNodeId, String successorNodeId);

    /**
     * Takes the same arguments as moveLink but returns a raw List instead of void.
     */
    List moveLinkInOfd(String orderId, String linkId, String predecessorNodeId, String successorNodeId);

    void deleteNode(String orderId, String nodeId);

    /**
     * shiftRight, shiftDown, shiftLeft and shiftUp all take the same orderId, row and column.
     * shiftNode below takes a direction and a count instead.
     */
    void shiftRight(String orderId, Number nodeRow, Number nodeColumn);

    void shiftDown(String orderId, Number nodeRow, Number nodeColumn);

    /**
     * Same as the three-argument overload, without an x coordinate.
     */
    void shiftDown(String orderId, Number nodeRow);

    /**
     * Returns a boolean, while madeDecision returns a String for the same orderId and nodeId.
     */
    boolean madeAnyPriorDecision(String orderId, String nodeId);

    String madeDecision(String orderId, String nodeId);

    List getSpaceOccupied(String orderId, Number nodeRow, Number nodeColumn, String position, String insertType, Number nodeCount, String nodeNumber, String nodeNumberList);

    /**
     * Takes exactly the same eight arguments as getSpaceOccupied.
     */
    List getSpaceOccupiedMove(String orderId, Number nodeRow, Number nodeColumn, String position, String insertType, Number nodeCount, String nodeNumber, String nodeNumberList);

    /**
     * Returns a String; unlike getSpaceOccupied it also takes calledFrom.
     */
    String checkCellOccupied(String orderId, Number nodeRow, Number nodeColumn, String position, String insertType, Number nodeCount, String nodeNumber, String nodeNumberList, String calledFrom);

    /**
     * Returns void, so the built list is not handed back to the caller. The same holds for
     * buildPredecessorsList.
     */
    void buildSuccessorsList(String orderId, String nodeId);

    void buildPredecessorsList(String orderId, String nodeId);

    void shiftLeft(String orderId, Number nodeRow, Number nodeColumn);

    void shiftUp(String orderId, Number nodeRow, Number nodeColumn);

    /**
     * deleteOfdLink, insertOfdLink and moveOfdLink match deleteLink and moveLink. insertOfdLink
     * also takes the row and column of both endpoints.
     */
    void deleteOfdLink(String orderId, String linkId);

    void insertOfdLink(String orderId, String predecessorNodeId, String successorNodeId, Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow, Number successorNodeColumn);

    void moveOfdLink(String orderId, String linkId, String predecessorNodeId, String successorNodeId);

    /**
     * lockedDecision, lockedOperation and lockedReturn share the orderId and nodeId shape, and
     * each returns a String.
     */
    String lockedDecision(String orderId, String nodeId);

    String lockedOperation(String orderId, String nodeId);

    String lockedReturn(String orderId, String nodeId);

    /**
     * The order is reversed here: nodeNoList comes before orderId.
     */
    List getWorkOrderOperationCopyPaste(String nodeNoList, String orderId);

    void validateDisplaySequence(String orderId, String fromDisplaySequence);

    /**
     * displaySequence comes before oldDisplaySequence, and orderId comes last.
     */
    void updateBackgroungOFD(String displaySequence, String oldDisplaySequence, String orderId);

    /**
     * calledFrom comes before sequenceNumber, the reverse of rearrangeBackgroundOfdForSwimLane
     * below.
     */
    void moveToBackgroundOfd(String orderId, String operationNumber, String displaySequence, String calledFrom, Number sequenceNumber);

    void moveToOfd(String orderId, String operationNumber, String calledFrom);

    /**
     * Takes nodeId and operationKey together with lot and serial ids.
     */
    void updateOperationsToPending(String orderId, String nodeId, Number operationKey, String lotId, String serialId, String calledFrom);

    void updateOperationStatus(String orderId, Number operationKey, String operationStatus, String reworkFlag, String statusChangeReason);

    /**
     * Takes the same four arguments as moveNode.
     */
    void moveNodeInSwimLane(String orderId, String nodeId, Number nodeRow, Number nodeColumn);

    /**
     * Sets column[0] to 1 and returns the first free node row of that column.
     */
    Number getFreeCell(String orderId, Number[] column);

    void rearrangeBackgroundOfdForSwimLane(String orderId, Number operationKey, Number sequenceNumber, String nodeId, String calledFrom);

    /**
     * Same parameters as INode.shiftNode, except that the last one is a list of node ids rather
     * than a single nodeId.
     */
    void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList);

    /**
     * serialId and decisionNodeId are passed as Strings; a nodeType starting with Decision selects
     * the decision case.
     */
    void getNextAndExcluded(String orderId, Number operationKey, String nodeId, String nodeType, String lotId, String serialId, String decisionNodeId, String autoExclude, String rollupFlag, boolean firstOperation, Number toOperationKey, String isExcludeInAdvance);

    /**
     * Only method in this interface that declares SoluminaException.
     */
    boolean allPredecessorExcluded(String orderId, String lotId, String serialId, String nodeId) throws SoluminaException;

    /**
     * returnNodeId is passed as a String array.
     */
    boolean moveControlToReturnToOperation(String orderId, Number operationKey, String lotId, String serialId, String callFrom, Number stepKey, String[] returnNodeId, Number returnToOperationKey, String multiUnitFlag, boolean operationReturned);

    /**
     * Returns a String and takes a raw Map of parameters together with decisionMadeToReturn and
     * multiUnitFlag.
     */
    String moveToFurtherOperationsBasedOnDecisionMade(String orderId, Number operationKey, String lotId, String serialId, String calledFrom, Map parameters, Number stepKey, String decisionMadeToReturn, String multiUnitFlag);

    /**
     * returnToOperationKey is the last argument, after the lot and serial ids.
     */
    void autoCompleteOperWhenReturnToOperKeyExists(String orderId, Number operationKey, String lotId, String serialId, Number returnToOperationKey);

    void updateChangeRequestInformation(String orderId, String releasePackageId);

}
