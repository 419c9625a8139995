/*
 * Declares operations on an order's flow diagram. They place operations and nodes at row and
 * column cells, insert, check and delete links between predecessor and successor nodes, move, copy
 * and rearrange nodes, and update the review state. Node sets are passed as delimited Strings of
 * ids or numbers, and convertList turns node numbers into ids. Many operations come in pairs where
 * the longer overload appends calledFrom or another trailing String. verify returns its result
 * through an OutputParameter rather than a return value.
 */
package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;

import java.util.List;
import java.util.Map;

/**
 * Link and node placement operations for the order flow diagram.
 */
public interface IOfdLink {

    /**
     * The two-argument overload omits calledFrom.
     */
    void moveToOfd(String orderId, String operationNumber, String calledFrom);

    void moveToOfd(String orderId, String operationNumber);

    /**
     * The nine-argument overload adds moveInterferingNode last.
     */
    void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType);

    void insertOperation(String orderId, String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber, String afterOperationNumber, String existingLink, String insertType, String moveInterferingNode);

    void checkDeleteLink(String orderId, String predecessorNodeId, String successorNodeId);

    /**
     * Deprecated; the second deprecated overload adds a calledFrom argument.
     */
    @Deprecated
    void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount);

    /**
     * Adds nodeIdList as the final argument.
     */
    @Deprecated
    void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeIdList);

    void deleteLink(String orderId, String linkId);

    /**
     * Adds calledFrom after linkId.
     */
    void deleteLink(String orderId, String linkId, String calledFrom);

    void moveSerial(String orderId, String predecessorNodeId, String successorNodeId);

    /**
     * insideOfd is a String flag; the one-argument overload omits it.
     */
    void updateNeedsReview(String orderId, String insideOfd);

    void updateNeedsReview(String orderId);

    String getNodeDetails(String orderId, String nodeId);

    void updateOperationNotes(String orderId, String statusChangeNotes, Number operationKey, Number mergeOperationKey);

    /**
     * showMessage is a String flag, and the needs-review result comes back through
     * needsReviewOutput.
     */
    void verify(String orderId, String showMessage, OutputParameter needsReviewOutput);

    /**
     * Takes nodes as a raw List and returnToOperationKey as a Number, and returns a String.
     */
    String returnInPath(String orderId, List nodes, Number returnToOperationKey);

    void rollUpDates(String orderId);

    /**
     * Passes both node ids and both cell positions; the eight-argument overload appends
     * calledFrom.
     */
    void insertLink(String orderId, String predecessorNodeId, String successorNodeId, Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow, Number successorNodeColumn);

    void insertLink(String orderId, String predecessorNodeId, String successorNodeId, Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow, Number successorNodeColumn, String calledFrom);

    void checkValidLink(String orderId, String predecessorNodeId, String successorNodeId);

    /**
     * column is a Number array, so an implementation can read or write its elements in place.
     */
    Number getFreeCell(String orderId, Number[] column);

    /**
     * Unlike the other methods here, takes no orderId.
     */
    void enqueueNodeForWid(String nodeType, String nodeNumber, String list);

    /**
     * displaySequence is a String while sequenceNumber is a Number.
     */
    void moveToBackgroundOfd(String orderId, String operationNumber, String displaySequence, String calledFrom, Number sequenceNumber);

    void relinkMovedNodes(String orderId, String beforeAfterNodeId, String nodeIdList, String position, String insertType, String linkAction);

    /**
     * nodeNumberList and copyFromList are Strings.
     */
    void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList);

    /**
     * Same as the eleven-argument overload, with doNotShowOfdTool added last.
     */
    void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList, String doNotShowOfdTool);

    /**
     * Uses row and column Numbers, the same cell coordinates that insertOperation and insertLink
     * take.
     */
    boolean isCellOccupied(String orderId, Number row, Number column);

    void doMove(String orderId, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn, String moveInterferingNode, String copyFromList);

    void copyPasteLinks(String orderId, String fromList, String newList);

    /**
     * Takes the order and its ';'-separated node number list and returns the matching node ids as a
     * ';'-separated String.
     */
    String convertList(String orderId, String nodeNumberList);

    void breakMovedNodes(String orderId, String nodeIdList, String position);

    void validateDisplaySequence(String planId, Number planUpdateNumber, String orderId, String calledFrom);

    void moveOperWithSeqNumberToOfd(String orderId, String operationNumber, String calledFrom, Number sequenceNumber, String nodeId, Number moveToRowNumber);

    /**
     * Takes the operation number and a mask and returns a String.
     */
    String applyMaskToOperationNumber(String operationNumber, String mask);

    /**
     * Returns List<Map>, the only typed List in this interface.
     */
    List<Map> selectColumnRearrangeListForOrderSwimLane(String orderId);

    /**
     * alterationId is passed along with orderId.
     */
    void rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(String orderId, String alterationId);

    /**
     * Validates a swim lane sequence number.
     */
    void validateSwimLaneSequenceNumber(Number sequenceNumber);

}
