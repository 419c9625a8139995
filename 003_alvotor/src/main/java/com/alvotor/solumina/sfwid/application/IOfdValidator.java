package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Validation checks for moving decisions and operations in the diagram.
 */
public interface IOfdValidator {

    String moveDecisionOk(String orderId, String nodeId, String decisionType, String action, String swimLane, String fromNodeId, String toNodeId);

    String moveOperationOk(String orderId, String nodeId, String operationType, String action, String targetNodeId);

    /**
     * The allComplete and anyExcluded arrays are passed alongside the boolean return value.
     */
    boolean getPredecessorStatus(String orderId, String nodeId, String serialId, String lotId, boolean[] allComplete, boolean[] anyExcluded, String calledFrom);

    Number checkNextNodeIsReturn(String orderId, Number operationKey, String[] returnNodeId);

    boolean checkExcludedDecisionOk(String orderId, String nodeId, String serialId, String lotId);

    void updateSuccessorNodeOk(String orderId, Number operationKey, List successorNodes, String nodeId, String serialId, String calledFrom, String action);

}
