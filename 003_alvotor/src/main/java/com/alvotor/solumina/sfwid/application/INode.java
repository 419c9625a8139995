package com.alvotor.solumina.sfwid.application;

/**
 * Node queries for an order; the count methods return int.
 */
public interface INode {

    int computeNodeLinks(String orderId, String nodeId, Number nodeLevel);

    int selectSuccessorNodesCount(String orderId, String nodeId);

    int selectPredecessorNodesCount(String orderId, String nodeId);

    /**
     * Same signature as the deprecated IOfd.checkReturnNode.
     */
    void checkReturnNode(String orderId, String nodeId, Number xCoordinate, Number yCoordinate);

    void shiftNode(String orderId, Number xCoordinate, Number yCoordinate, String direction, Number shiftBy, String calledFrom);

    String getNodeType(String orderId, String nodeId);

}
