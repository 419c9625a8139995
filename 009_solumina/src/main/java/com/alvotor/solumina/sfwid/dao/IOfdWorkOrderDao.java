package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Defines the interface of the IOfdWorkOrder dao.
 */
public interface IOfdWorkOrderDao {
	
	
	/**
	 * Read and write access for the links and nodes of a work order flow.
	 */
	List selectOrderLinkDescription(String wipOrderId, String nodeNumbers);

	List selectOrderLinkDetail(String wipOrderId, String linkTitle);

	List selectOrderNodeDescriptionWithNodeId(String wipOrderId, String nodeNumber);

	List selectOrderNodeDetailWithNodeId(String wipOrderId, String nodeNumber);
	
	/**
	 * Looks up the link joining nodeNumber to newNodeNumber; expected to be null when there is
	 * none.
	 */
	String selectLinkId(String wipOrderId,String nodeNumber, String newNodeNumber);

	List selectLinkIds(String wipOrderId, String nodeNumber);

	List selectOrderNodeValues(String wipOrderId, String nodeNumber,
			boolean validateLinkExists);

	List selectLinkIdDescription(String linkId, String wipOrderId, String wipOrderType);

	Number selectMaximumNodeRow(String wipOrderId);

	int selectOperationCount(String wipOrderId, Number linkRowNumber);

	/**
	 * Declared void, so it can only report a missing description by throwing an exception.
	 */
	void selectOperationDescriptionExists(String wipOrderId, String orderDescription);

	List selectOrderLinkDescription(String wipOrderId, String nodeNumber, String newInputNodeNumbers);

	/**
	 * Highest column in use, used to append new nodes to the right; expected to be null for an
	 * order without nodes.
	 */
	Number selectMaximumNodeColumn(String wipOrderId);

	void insertOrderLink(String linkTitle, String wipOrderId,
			String nodeTitle, String nodeStatus, String inputSequenceNumber,
			String wipOperationCode, Number nodeColumnNumber,
			Number nodeRowNumber, Number linkColumnNumber,
			Number linkRowNumber, String heralCreateUser);

	int deleteOrderLink(String wipOrderId,
			String tempLinkTitle);

	int deleteOrderLinkWithNodeIdList(String wipOrderId,
			String nodeTitle);

	int deleteOrderLinkWithLinkId(String wipOrderId,
			String linkTitle);

	List selectOrderNodeDetails(String wipOrderId,
			String positionCode, String nodeNumber);

	List selectOrderNodeDetailsWithOrderLink(String nodeTitle, String nodeStatus, String wipOrderId);

	List selectOrderNodeDetails(String wipOrderId, String orderDescriptionCode);

	List selectOrderNodeDetailsWithOrderLink(String wipOrderId,
			String nodeNumber);

	List selectOrderNodeDetailsForPredecessor(String nodeTitle, String nodeStatus, String wipOrderId);

	int updateOrderNode(Number columnNumberInt, Number rowNumberInt, String wipOrderId,
			String nodeNumber, String heralMachine);

	int deleteOrderLinkInformation(String linkTitle, String wipOrderId,
			String nodeNumber);

	List selectNodeRow(String wipOrderId, Number columnNumber);

	List selectLinkIdDescription(String heralOrderNumber, String orderDescriptionCode);

	List selectLinkIdInformation(String heralOrderNumber, String orderDescriptionCode);

	Map selectFirstOrderNodeDetails(String wipOrderId, String orderDescriptionCode, String sequencePrefix);

	List selectFirstOrderNodeInformation(String wipOrderId, String orderDescriptionCode, String heralMachine);

	void insertOrderNode(String wipOrderId, String nodeTitle,
			String nodeNumber, Number columnNumberInt, Number rowNumberInt,
			String sfcStatus, String heralMachine, String heralCreateUser);

	int updateNeedsReviewFlag(String wipOrderId, String sequenceNumber, String heralOrderFlag);

	/**
	 * singleQuotes is a literal value built into the query; keep its quoting in the form the query
	 * expects.
	 */
	List selectOrderNodeDetailsWithOrderLinkWithoutSuccessor(String wipOrderId, String nodeNumber, String singleQuotes);

	/**
	 * When includeNodeIds is true, nodeId is added to the id list; otherwise the list is used as
	 * given.
	 */
	List selectNodeNumberAndNodeTitleListWithNodeIdList(String wipOrderId,
			String nodeNumber, String nodeType,
			boolean includeNodeIds, String nodeId);

	Map selectMaximumNodeColumnInfo(String wipOrderId,
			String nodeNumberList);
	

}
