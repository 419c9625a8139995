/*
 * Declares queries and edits over a plan's nodes and links: node and link lookups, grid positions
 * by row and column, link deletes and node inserts. A plan is addressed either by planId with a
 * single planUpdateNumber or by planId with version, revision and alterations, and insertPlanNode
 * takes both forms together. A set of nodes is passed as one String, nodeIdList, rather than as a
 * collection. Results are raw Map or List values, single Strings or Numbers, or int counts.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

public interface IOfdInsertOperationsDao {

	/**
	 * Returns boolean, while selectOperationWithOperationNumberExists takes the same five
	 * arguments and returns void.
	 */
	boolean selectOperationExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber);

	/**
	 * The two selectNodeId overloads differ in result type: this one takes a node number and type
	 * and returns one String, while the other takes a node id and returns a List.
	 */
	String selectNodeId(String planId, Number planUpdateNumber, String nodeNumber,
			String nodeType);

	Map selectPlanNodeInformationWithNodeId(String planId, Number planUpdateNumber,
			String nodeNumber);

	Map selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeNumber);

	List selectPlanLinkDescription(String planId, Number planUpdateNumber, String predecessorNodeId);

	List selectPlanLinkDetail(String planId, Number planUpdateNumber, String successorNodeId);

	/**
	 * Takes column before row, the reverse of selectPlanNodeInformationExists, so arguments must
	 * follow each signature; the other void overload takes a node number and type instead.
	 */
	void selectPlanNodeExists(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow);
	
	/**
	 * Overload of selectPlanNodeInformation that adds a node type to the plan key and node number.
	 */
	Map selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeNumber,				
				  String nodeType);

	List selectNodeId(String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Three selectPlanNodeDescription overloads: this Map form takes one node id, while the List
	 * forms take an excluded node type with a node id list, or the version triple with a node
	 * type.
	 */
	Map selectPlanNodeDescription(String planId, Number planUpdateNumber, String nodeId);

	Map selectPlanNodeDetail(String planId, Number planUpdateNumber, String nodeId);

	List selectLinkIdDescription(String planId, Number planUpdateNumber,
			String successorOrPredecessorNodeId, String nodeIdList);

	void selectOperationWithOperationNumberExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber);

	List selectPlanNodeDescriptionWithNodeId(String planId, Number planUpdateNumber,
			String nodeList);

	List selectPlanNodeDetailWithNodeId(String planId, Number planUpdateNumber,
			String nodeList);

	String selectLinkId(String planId, Number planUpdateNumber, String nodeId, String newNodeId);

	List selectLinkIds(String planId, Number planUpdateNumber, String successorOrPredecessorNodeId);

	List selectPlanLink(String planId, Number planUpdateNumber, String predecessorNodeIdList, String successorNodeIdList);

	Map selectPlanNodeRevision(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeNumber, String nodeType);

	int selectOperationCount(String planId, Number planVersion, Number planRevision, Number planAlterations);

	void selectPlanNodeExists(String planId, Number planUpdateNumber, String nodeNumber,
			String nodeType);

	String selectNodeTitle(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeNumber, String nodeType);

	/**
	 * Returns only a Number; selectMaximumNodeColumnInfo, at the end of this interface, returns a
	 * raw Map for the same plan key.
	 */
	Number selectMaximumNodeColumn(String planId, Number planUpdateNumber);

	boolean selectPlanNodeInformationExists(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn);

	/**
	 * Two deletePlanLink overloads: this one takes only a node id list, and the other takes a node
	 * id plus a list; the other link deletes share the same plan key.
	 */
	int deletePlanLink(String planId, Number planUpdateNumber, String nodeIdList);

	int deletePlanLinkWithNodeIdList(String planId, Number planUpdateNumber, String nodeIdList);

	List selectPlanLinkNode(String planId, Number planUpdateNumber, String predecessorNodeId);

	int deletePlanLinkWithLinkId(String planId, Number planUpdateNumber, String linkId);

	List selectPlanNodeDetails(String planId, Number planUpdateNumber,
			String nodeIdList, String nodeType);

	List selectPlanNodeDetailsWithPlanLink(String planId, Number planUpdateNumber,
			String nodeIdList, String nodeType);

	List selectPlanNodeDetailsWithPlanLink(String planId, Number planUpdateNumber, String nodeIdList);
	List selectPlanLinkNodeDetails(String planId, Number planUpdateNumber, String successorNodeId);

	List selectPlanNodeDetailsForPredecessor(String planId, Number planUpdateNumber,
			String nodeIdList, String nodeType);

	List selectNodeDetails(String planId, Number planUpdateNumber, String nodeId);

	int deletePlanLink(String planId, Number planUpdateNumber, String nodeId,
			String nodeIdList);

	List selectNodeRow(String planId, Number planUpdateNumber, Number nodeColumn);

	List selectLinkIdDescription(String planId, Number planUpdateNumber, String nodeIdList);

	List selectLinkIdInformation(String planId, Number planUpdateNumber, String nodeIdList);

	Map selectFirstPlanNodeDetails(String planId, Number planUpdateNumber, String excludedNodeType, String nodeId);

	List selectFirstPlanNodeInformation(String planId, Number planUpdateNumber,
			String excludedNodeType, String nodeIdList);

	List selectPlanNodeDescription(String planId, Number planUpdateNumber, String excludedNodeType,
			String nodeIdList);

	/**
	 * Takes both plan key forms at once, planUpdateNumber and the version, revision and
	 * alterations triple, plus a grid position given row before column and an operation number.
	 */
	void insertPlanNode(String planId, Number planUpdateNumber, String nodeId,
			String nodeType, Number nodeRow, Number nodeColumn, String userName, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	List selectPlanNodeDetailsWithPlanLinkWithoutSuccessor(String planId,
			Number planUpdateNumber, String nodeIdList, String nodeType);

	List selectPlanNodeDescription(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeType);

	/**
	 * Has the same eight parameters as selectNodeNumberAndNodeTitleListForBeforeOperation,
	 * including a whereClause String alongside the node id list.
	 */
	List selectNodeNumberAndNodeTitleListWithNodeIdList(String planId,
			Number planVersion, Number planRevision, Number planAlterations, String nodeType,
			String nodeNumber, String nodeIdList, String whereClause);

	List selectNodeNumberAndNodeTitleListForBeforeOperation(String planId,
			Number planVersion, Number planRevision, Number planAlterations, String nodeType,
			String nodeNumber, String nodeIdList, String whereClause);

	int selectEndNodeCount(String planId, Number planUpdateNumber, String excludedNodeType,
			String nodeIdList, String oldNodeIdList);

	Map selectMaximumNodeColumnInfo(String planId, Number planUpdateNumber);

}
