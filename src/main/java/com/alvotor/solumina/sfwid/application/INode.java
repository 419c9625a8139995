/*
 * Declares node operations within an order, each keyed by an order id: counting links, successors
 * and predecessors, checking return nodes against a plan update, shifting grid positions and
 * reading node types.
 */
package com.alvotor.solumina.sfwid.application;

public interface INode {

    int computeNodeLinks(String orderId, String nodeId, Number linksType);

    int selectSuccessorNodesCount(String orderId, String nodeId);

    int selectPredecessorNodesCount(String orderId, String nodeId);

    void checkReturnNode(String orderId, String planId, Number planUpdateNumber, Number orderQuantity);

    void shiftNode(String orderId, Number nodeRow, Number nodeColumn, String shiftDirection, Number shiftCount, String nodeId);

    String getNodeType(String orderId, String nodeId);

}
