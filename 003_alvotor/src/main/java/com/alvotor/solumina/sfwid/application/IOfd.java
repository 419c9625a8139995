package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.solumina.exception.SoluminaException;

import java.util.List;
import java.util.Map;

/**
 * Order flow diagram operations: nodes, links, decisions, coordinates and swim lanes.
 */
public interface IOfd {

    void updateDecision(String orderId, String nodeId, String decisionTitle, String calledFrom, String swimLane, String action);

    void insertDecision(String orderId, String nodeId, String decisionTitle, String decisionType, Number xCoordinate, Number yCoordinate, String calledFrom, String swimLane, String action);

    /**
     * Deprecated; IOfdNeedsReview and IOfdLink declare updateNeedsReview with the same
     * two-argument signature.
     */
    @Deprecated
    void updateNeedsReview(String orderId, String nodeId);

    @Deprecated
    void updateNeedsReview(String orderId);

    void insertUpdateReturn(String orderId, String nodeId, String returnNodeId, Number xCoordinate, Number yCoordinate, String returnToOperation, String action);

    void createAutomatically(String orderId, String calledFrom);

    void insertOperation(String orderId, String nodeId, Number xCoordinate, Number yCoordinate, String operationNumber, String calledFrom, String swimLane, String action, String operationType);

    void insertOperation(String orderId, String nodeId, Number xCoordinate, Number yCoordinate, String operationNumber, String calledFrom, String swimLane, String action);

    String getNodesAfterDecision(String orderId, String decisionNodeId);

    void verify(String orderId, String calledFrom, OutputParameter result);

    String getPredecessorNode(String orderId, String nodeId);

    boolean isReturnNodeInOfd(String orderId);

    /**
     * Deprecated; IOfdValidator.checkNextNodeIsReturn has the same signature.
     */
    @Deprecated
    Number checkNextNodeIsReturn(String orderId, Number operationKey, String[] returnNodeId);

    Map nodeData(String orderId, String nodeId);

    /**
     * Deprecated; INode.checkReturnNode has the same signature.
     */
    @Deprecated
    void checkReturnNode(String orderId, String nodeId, Number xCoordinate, Number yCoordinate);

    int orderNodeLinks(String orderId, String nodeId, String linkType);

    void checkValidLink(String orderId, String nodeId, String linkId);

    String getNodeDetails(String orderId, String nodeType, String nodeId);

    /**
     * Same as the three-argument overload, without orderId.
     */
    String getNodeDetails(String nodeType, String nodeId);

    void moveNode(String orderId, String nodeId, Number xCoordinate, Number yCoordinate);

    void deleteLink(String orderId, String linkId);

    void deleteLink(String orderId, String linkId, String nodeId);

    void moveLink(String orderId, String linkId, String fromNodeId, String toNodeId);

    List moveLinkInOfd(String orderId, String linkId, String fromNodeId, String toNodeId);

    void deleteNode(String orderId, String nodeId);

    void shiftRight(String orderId, Number xCoordinate, Number yCoordinate);

    void shiftDown(String orderId, Number xCoordinate, Number yCoordinate);

    /**
     * Same as the three-argument overload, without an x coordinate.
     */
    void shiftDown(String orderId, Number yCoordinate);

    boolean madeAnyPriorDecision(String orderId, String nodeId);

    String madeDecision(String orderId, String nodeId);

    List getSpaceOccupied(String orderId, Number xCoordinate, Number yCoordinate, String nodeType, String nodeId, Number width, String swimLane, String calledFrom);

    List getSpaceOccupiedMove(String orderId, Number xCoordinate, Number yCoordinate, String nodeType, String nodeId, Number width, String swimLane, String calledFrom);

    /**
     * Returns a String; unlike getSpaceOccupied it also takes an action argument.
     */
    String checkCellOccupied(String orderId, Number xCoordinate, Number yCoordinate, String nodeType, String nodeId, Number width, String swimLane, String calledFrom, String action);

    void buildSuccessorsList(String orderId, String nodeId);

    void buildPredecessorsList(String orderId, String nodeId);

    void shiftLeft(String orderId, Number xCoordinate, Number yCoordinate);

    void shiftUp(String orderId, Number xCoordinate, Number yCoordinate);

    void deleteOfdLink(String orderId, String linkId);

    void insertOfdLink(String orderId, String fromNodeId, String toNodeId, Number fromX, Number fromY, Number toX, Number toY);

    void moveOfdLink(String orderId, String linkId, String fromNodeId, String toNodeId);

    String lockedDecision(String orderId, String nodeId);

    String lockedOperation(String orderId, String nodeId);

    String lockedReturn(String orderId, String nodeId);

    List getWorkOrderOperationCopyPaste(String orderId, String nodeIds);

    void validateDisplaySequence(String orderId, String calledFrom);

    void updateBackgroungOFD(String orderId, String nodeId, String backgroundFlag);

    void moveToBackgroundOfd(String orderId, String nodeId, String calledFrom, String swimLane, Number xCoordinate);

    void moveToOfd(String orderId, String nodeId, String calledFrom);

    void updateOperationsToPending(String orderId, String nodeId, Number operationKey, String serialId, String lotId, String calledFrom);

    void updateOperationStatus(String orderId, Number operationKey, String status, String serialId, String lotId);

    void moveNodeInSwimLane(String orderId, String nodeId, Number xCoordinate, Number yCoordinate);

    /**
     * Takes the coordinates as a Number array and returns a Number.
     */
    Number getFreeCell(String orderId, Number[] coordinates);

    void rearrangeBackgroundOfdForSwimLane(String orderId, Number swimLaneNumber, Number xCoordinate, String swimLane, String calledFrom);

    void shiftNode(String orderId, Number xCoordinate, Number yCoordinate, String direction, Number shiftBy, String calledFrom);

    /**
     * nextNodes and excludedNodes are passed as Strings; isDecision selects the decision case.
     */
    void getNextAndExcluded(String orderId, Number operationKey, String nodeId, String serialId, String lotId, String nextNodes, String excludedNodes, String decisionNodeId, String calledFrom, boolean isDecision, Number stepKey, String action);

    /**
     * Only method in this interface that declares SoluminaException.
     */
    boolean allPredecessorExcluded(String orderId, String nodeId, String serialId, String calledFrom) throws SoluminaException;

    /**
     * returnNodeId is passed as a String array.
     */
    boolean moveControlToReturnToOperation(String orderId, Number operationKey, String serialId, String lotId, String calledFrom, Number returnOperationKey, String[] returnNodeId, Number stepKey, String action, boolean isDecision);

    String moveToFurtherOperationsBasedOnDecisionMade(String orderId, Number operationKey, String serialId, String lotId, String calledFrom, Map decisionData, Number stepKey, String nodeId, String action);

    void autoCompleteOperWhenReturnToOperKeyExists(String orderId, Number operationKey, String serialId, String calledFrom, Number returnOperationKey);

    void updateChangeRequestInformation(String orderId, String changeRequestId);

}
