/*
 * Declares a second set of order node and link calls built around node-id lists passed as one
 * String. It covers reading node and link details for groups of nodes, finding the maximum row and
 * column, inserting nodes and links, deleting links, and moving a node with updateOrderNode. No
 * method here changes a link's stored end row and column, so links touching a moved node have to
 * be replaced through the delete and insert calls or updated through IOfdDao.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Defines the interface of the IOfdWorkOrder dao.
 */
public interface IOfdWorkOrderDao {
	
	
	List selectOrderLinkDescription(String orderId, String predecessorNodeId);

	List selectOrderLinkDetail(String orderId, String successorNodeId);

	List selectOrderNodeDescriptionWithNodeId(String orderId, String nodeIdList);

	List selectOrderNodeDetailWithNodeId(String orderId, String nodeIdList);
	
	/**
	 * Looks up the link joining nodeId to newNodeId; expected to be null when there is
	 * none.
	 */
	String selectLinkId(String orderId,String nodeId, String newNodeId);

	List selectLinkIds(String orderId, String successorOrPredecessorNodeId);

	List selectOrderNodeValues(String orderId, String nodeIdList,
			boolean isNodeColumnOrdered);

	List selectLinkIdDescription(String orderId, String successorOrPredecessorNodeId, String nodeIdList);

	Number selectMaximumNodeRow(String orderId);

	int selectOperationCount(String orderId, Number stepKey);

	void selectOperationDescriptionExists(String orderId, String operationNumber);

	/**
	 * This three-argument form takes lists of both predecessor and successor node ids, where the
	 * two-argument one takes a single predecessorNodeId.
	 */
	List selectOrderLinkDescription(String orderId, String predecessorNodeIdList, String successorNodeIdList);

	Number selectMaximumNodeColumn(String orderId);

	/**
	 * The node ids come before type and title, followed by the row and column of each end.
	 */
	void insertOrderLink(String orderId, String linkId,
			String predecessorNodeId, String successorNodeId, String linkType,
			String linkTitle, Number predecessorNodeRow,
			Number predecessorNodeColumn, Number successorNodeRow,
			Number successorNodeColumn, String userName);

	/**
	 * Same parameters as deleteOrderLinkWithNodeIdList; only the name tells them apart.
	 */
	int deleteOrderLink(String orderId,
			String nodeIdList);

	int deleteOrderLinkWithNodeIdList(String orderId,
			String nodeIdList);

	int deleteOrderLinkWithLinkId(String orderId,
			String linkId);

	List selectOrderNodeDetails(String orderId,
			String nodeIdList, String nodeType);

	List selectOrderNodeDetailsWithOrderLink(String orderId, String nodeType, String nodeIdList);

	List selectOrderNodeDetails(String orderId, String nodeIdList);

	List selectOrderNodeDetailsWithOrderLink(String orderId,
			String nodeIdList);

	List selectOrderNodeDetailsForPredecessor(String orderId, String nodeType, String nodeIdList);

	/**
	 * userName sits between nodeColumn and orderId; the six-argument IOfdDao updateOrderNode puts
	 * alterationId in that spot as well.
	 */
	int updateOrderNode(Number nodeRow, Number nodeColumn, String userName,
			String orderId, String nodeId);

	int deleteOrderLinkInformation(String orderId, String nodeIdFromList,
			String nodeIdList);

	List selectNodeRow(String orderId, Number nodeColumn);

	List selectLinkIdDescription(String orderId, String nodeIdList);

	List selectLinkIdInformation(String orderId, String nodeIdList);

	Map selectFirstOrderNodeDetails(String orderId, String nodeId, String excludedNodeType);

	List selectFirstOrderNodeInformation(String orderId, String excludedNodeType, String nodeIdList);

	void insertOrderNode(String orderId, String nodeId,
			String status, Number row, Number column,
			String alterationId, String userName, String operationNumber);

	/**
	 * Both flags are Strings, with the value to set first, so swapping them compiles.
	 */
	int updateNeedsReviewFlag(String orderId, String needsReviewFlagToSet, String needsReviewFlagToUpdate);

	/**
	 * nodeIdList is a ';'-separated list of node ids, bound as a parameter.
	 */
	List selectOrderNodeDetailsWithOrderLinkWithoutSuccessor(String orderId, String excludedNodeType, String nodeIdList);

	/**
	 * When isBefore is true, the node number is returned as BEFORE_OPER_NO; whereClause is added
	 * as a further filter.
	 */
	List selectNodeNumberAndNodeTitleListWithNodeIdList(String orderId,
			String nodeType, String nodeIdList,
			boolean isBefore, String whereClause);

	Map selectMaximumNodeColumnInfo(String orderId,
			String nodeIdExcluded);
	

}
