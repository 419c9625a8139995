/*
 * Declares checks on moving lots or serials through an order's flow: String-returning move checks
 * for decisions and operations, predecessor and excluded-decision checks, a return-node lookup,
 * and a successor update.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IOfdValidator {

    /**
     * toOperationNodeId and pendingCheck are only on the decision check, not on moveOperationOk.
     */
    String moveDecisionOk(String orderId, String lotId, String serialId, String nodeId, String pendingCheck, String reason, String toOperationNodeId);

    String moveOperationOk(String orderId, String lotId, String serialId, String nodeId, String reason);

    /**
     * The predecessorOpenStatus and predecessorExcludeStatus arrays are passed alongside the boolean return value.
     */
    boolean getPredecessorStatus(String orderId, String nodeId, String lotId, String serialId, boolean[] predecessorOpenStatus, boolean[] predecessorExcludeStatus, String statusChangeNotesBuffer);

    /**
     * returnNodeId is an array, so an implementation can write a node id into it for the caller
     * besides the Number result.
     */
    Number checkNextNodeIsReturn(String orderId, Number operationKey, String[] returnNodeId);

    boolean checkExcludedDecisionOk(String orderId, String decisionNodeId, String lotId, String serialId);

    /**
     * successorNodeList is an untyped List; callFrom names the caller.
     */
    void updateSuccessorNodeOk(String orderId, Number operationKey, List successorNodeList, String serialId, String lotId, String serialNumber, String callFrom);

}
