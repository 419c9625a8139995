package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;

import java.util.List;
import java.util.Map;

/**
 * Link and node placement operations for the order flow diagram.
 */
public interface IOfdLink {

    void moveToOfd(String orderId, String nodeId, String calledFrom);

    void moveToOfd(String orderId, String nodeId);

    void insertOperation(String orderId, String nodeId, Number xCoordinate, Number yCoordinate, String operationNumber, String calledFrom, String swimLane, String action);

    void insertOperation(String orderId, String nodeId, Number xCoordinate, Number yCoordinate, String operationNumber, String calledFrom, String swimLane, String action, String operationType);

    void checkDeleteLink(String orderId, String linkId, String nodeId);

    /**
     * Deprecated; the second deprecated overload adds a calledFrom argument.
     */
    @Deprecated
    void shiftNode(String orderId, Number xCoordinate, Number yCoordinate, String direction, Number shiftBy);

    @Deprecated
    void shiftNode(String orderId, Number xCoordinate, Number yCoordinate, String direction, Number shiftBy, String calledFrom);

    void deleteLink(String orderId, String linkId);

    void deleteLink(String orderId, String linkId, String nodeId);

    void moveSerial(String orderId, String serialId, String nodeId);

    void updateNeedsReview(String orderId, String nodeId);

    void updateNeedsReview(String orderId);

    String getNodeDetails(String nodeType, String nodeId);

    void updateOperationNotes(String orderId, String noteType, Number operationKey, Number stepKey);

    void verify(String orderId, String calledFrom, OutputParameter result);

    String returnInPath(String orderId, List nodeIds, Number operationKey);

    void rollUpDates(String orderId);

    void insertLink(String orderId, String fromNodeId, String toNodeId, Number fromX, Number fromY, Number toX, Number toY);

    void insertLink(String orderId, String fromNodeId, String toNodeId, Number fromX, Number fromY, Number toX, Number toY, String calledFrom);

    void checkValidLink(String orderId, String fromNodeId, String toNodeId);

    Number getFreeCell(String orderId, Number[] coordinates);

    void enqueueNodeForWid(String orderId, String nodeId, String calledFrom);

    void moveToBackgroundOfd(String orderId, String nodeId, String calledFrom, String swimLane, Number xCoordinate);

    void relinkMovedNodes(String orderId, String movedNodeIds, String fromNodeId, String toNodeId, String swimLane, String calledFrom);

    void moveNodes(String orderId, String nodeIds, String targetNodeId, String direction, String swimLane, Number xCoordinate, Number yCoordinate, String calledFrom, String action, String moveType, String copyFlag);

    /**
     * Same as the eleven-argument overload, with pasteFlag added last.
     */
    void moveNodes(String orderId, String nodeIds, String targetNodeId, String direction, String swimLane, Number xCoordinate, Number yCoordinate, String calledFrom, String action, String moveType, String copyFlag, String pasteFlag);

    boolean isCellOccupied(String orderId, Number xCoordinate, Number yCoordinate);

    void doMove(String orderId, String nodeId, String nodeType, Number xCoordinate, Number yCoordinate, String swimLane, String calledFrom);

    void copyPasteLinks(String orderId, String nodeIds, String calledFrom);

    /**
     * Takes the list string and its delimiter and returns a String.
     */
    String convertList(String list, String delimiter);

    void breakMovedNodes(String orderId, String nodeIds, String calledFrom);

    void validateDisplaySequence(String orderId, Number sequenceNumber, String nodeId, String calledFrom);

    void moveOperWithSeqNumberToOfd(String orderId, String nodeId, String swimLane, Number sequenceNumber, String calledFrom, Number xCoordinate);

    /**
     * Takes the operation number and a mask and returns a String.
     */
    String applyMaskToOperationNumber(String operationNumber, String mask);

    List<Map> selectColumnRearrangeListForOrderSwimLane(String orderId);

    void rearrangeAllNodesOfOrderForSwimLaneToFillEmptyColumns(String orderId, String calledFrom);

    /**
     * Validates a swim lane sequence number.
     */
    void validateSwimLaneSequenceNumber(Number sequenceNumber);

}
