package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Queries and writes used when inserting an operation into a plan flow diagram, sharing the node
 * and link layout of IOfdDao.
 */
public interface IOfdInsertOperationsDao {

	boolean selectOperationExists(String planType, Number planId,
			Number taskId, Number operationNumber, String operationId);

	String selectNodeId(String planType, Number planId, String planProgramNumber,
			String textId);

	Map selectPlanNodeInformationWithNodeId(String planType, Number planId,
			String planProgramNumber);

	Map selectPlanNodeInformation(String planType, Number planId, String nodeid);

	List selectPlanLinkDescription(String planType, Number planId, String textId);

	List selectPlanLinkDetail(String planType, Number planId, String planProgramNumber);

	/**
	 * Returns nothing, so any result must come from an exception or side effect inside the
	 * implementation, not a return value.
	 */
	void selectPlanNodeExists(String planType, Number planId, Number nodeRow, Number nodeColumn);
	
	Map selectPlanNodeInformation(String planType, Number planId, String textId,				
				  String projectId);

	List selectNodeId(String customerID, Number planId, String clientId);

	Map selectPlanNodeDescription(String planType, Number planId, String textId);

	Map selectPlanNodeDetail(String planType, Number planId, String customerID);

	List selectLinkIdDescription(String planType, Number planId,
			String planProgramNumber, String targetId);

	/**
	 * Also void despite the select name; callers cannot read a boolean from it.
	 */
	void selectOperationWithOperationNumberExists(String planType, Number planId,
			Number taskId, Number operationNumber, String operationId);

	List selectPlanNodeDescriptionWithNodeId(String planType, Number planId,
			String planProgramNumber);

	List selectPlanNodeDetailWithNodeId(String planType, Number planId,
			String planProgramNumber);

	String selectLinkId(String planType, Number planId, String nodeid, String docid);

	List selectLinkIds(String planType, Number planId, String taskId);

	List selectPlanLink(String planType, Number planId, String targetId, String planProgramNumber);

	Map selectPlanNodeRevision(String planType, Number planId, Number taskId,
			Number operationNumber, String customerID, String planProgramNumber);

	int selectOperationCount(String planType, Number planId, Number taskId, Number operationNumber);

	void selectPlanNodeExists(String planType, Number planId, String taskId,
			String linkId);

	String selectNodeTitle(String planType, Number planId, Number taskId,
			Number operationNumber, String planProgramNumber, String numberFlag);

	Number selectMaximumNodeColumn(String planType, Number planId);

	boolean selectPlanNodeInformationExists(String planType, Number planId, Number taskId,
			Number operationNumber);

	/**
	 * The deletePlanLink overloads differ by filter: one link id, or a target and node list pair;
	 * each returns the number of links removed.
	 */
	int deletePlanLink(String planType, Number planId, String linkId);

	int deletePlanLinkWithNodeIdList(String planType, Number planId, String planProgramNumber);

	List selectPlanLinkNode(String planType, Number planId, String nodeid);

	int deletePlanLinkWithLinkId(String planType, Number planId, String taskId);

	List selectPlanNodeDetails(String planType, Number planId,
			String planProgramNumber, String linkId);

	List selectPlanNodeDetailsWithPlanLink(String planType, Number planId,
			String planProgramNumber, String linkId);

	List selectPlanNodeDetailsWithPlanLink(String planType, Number planId, String taskId);
	List selectPlanLinkNodeDetails(String planType, Number planId, String nodeid);

	List selectPlanNodeDetailsForPredecessor(String planType, Number planId,
			String targetId, String planProgramNumber);

	List selectNodeDetails(String planType, Number planId, String nodeid);

	int deletePlanLink(String planType, Number planId, String targetId,
			String planProgramNumber);

	List selectNodeRow(String planType, Number planId, Number key);

	List selectLinkIdDescription(String planType, Number planId, String linkId);

	List selectLinkIdInformation(String planType, Number planId, String planProgramNumber);

	Map selectFirstPlanNodeDetails(String planType, Number planId, String nodeid, String clientId);

	List selectFirstPlanNodeInformation(String planType, Number planId,
			String nodeid, String targetId);

	List selectPlanNodeDescription(String planType, Number planId, String linkId,
			String targetId);

	/**
	 * Inserts one node with its grid position and step id; the position must be free, which
	 * selectPlanNodeExists and selectMaximumNodeColumn help establish.
	 */
	void insertPlanNode(String planType, Number planId, String taxtId,
			String valueId, Number numberFlag, Number nodeRow, String nodeid, Number numberFlag2, Number numberFlag3, Number stepId, String subject);

	List selectPlanNodeDetailsWithPlanLinkWithoutSuccessor(String planType,
			Number planId, String taskId, String planProgramNumber);

	List selectPlanNodeDescription(String customerID, Number planId, Number taskId,
			Number operationNumber, String nodeid);

	/**
	 * The two node number and title lists differ in which side of the operation they return, after
	 * or before the given operation number.
	 */
	List selectNodeNumberAndNodeTitleListWithNodeIdList(String planType,
			Number planId, Number taskId, Number operationNumber, String factor,
			String clientId, String planProgramNumber, String displayTitle);

	List selectNodeNumberAndNodeTitleListForBeforeOperation(String planType,
			Number planId, Number taskId, Number operationNumber, String factor,
			String clientId, String planProgramNumber, String displayTitle);

	int selectEndNodeCount(String planType, Number planId, String taskId,
			String linkId, String planProgramNumber);

	Map selectMaximumNodeColumnInfo(String planType, Number planId);

}
