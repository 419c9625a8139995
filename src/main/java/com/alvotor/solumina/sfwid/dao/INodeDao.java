/*
 * Declares four count queries on node links for an order, each taking the order id first and
 * returning an int.
 */
package com.alvotor.solumina.sfwid.dao;

public interface INodeDao
{

	int selectPredecessorNodeLinkCount(String orderId, String predecessorNodeId);

	int selectSuccessorNodeLinkCount(String orderId, String successorNodeId);

	int selectOrderLinkCount(String orderId, String predecessorNodeId);

	int selectOrderLinkDescriptionCount(String orderId, String successorNodeId);

}
