package com.alvotor.solumina.sfpl.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for the plan flow diagram: nodes are placed on a row/column grid and joined by links
 * that record both predecessor and successor node positions.
 */
public interface IOfdDao {

	boolean selectOperationIsImmediatePredecessorOfReturn(String planType, Number planId, Number taskId, String valueId);

	List selectPlanNodeId(String planType, Number planId, Number taskId);

	/**
	 * Several deletePlanLink overloads exist; this one removes links matching one value id, while
	 * the two-argument form takes no link filter at all.
	 */
	void deletePlanLink(String planType, Number planId, String valueId);

	void deletePlanNode(String planType, Number planId, Number numberFlag);

	int updatePlanNode(String planType, Number planId, Number taskId);

	int selectNodeExistsCount(String planType, Number planId, Number taskId,
			Number numberFlag);

	/**
	 * The taxtId parameter name is kept as declared; it is passed positionally, so argument order
	 * matters more than the name.
	 */
	void insertNode(String planType, Number planId, String taxtId,
			String valueId, Number numberFlag, Number numberFlag2, String title, String title2);

	boolean checkIfNodeCurrentlyInUse(String planType, Number planId, String taskId);

	int updateNode(String planType, String planProgramNumber, String valueId,
			String title, String textId, Number numberFlag, String planId);

	int checkExistenceOfRow(String planType, Number planId);

	/**
	 * x and y are the grid position of the new node, so they must not collide with an occupied
	 * cell; checkCountRow and the selectPlanNodeExists overloads serve that check.
	 */
	void insertNewNode(String planType, Number planId, Number taskId,
			String cloneTitle, String valueId, Number x, Number y, String title);

	List selectOperationNumberKeyAndTitle(String planType, Number planId,
			Number taskId, Number numberFlag);

	void insertNewLink(String planType, Number planId, String textId,
			String valueId, Number numberFlag, Number y, Number x, Number z);

	List selectNodeIdRowAndColumn(String planType, Number planId);

	int updateRow(String planType, String planProgramNumber, Number nodeRow,
			String textId, Number numberFlag, String nodeid);

	List selectReturnToOperationKey(String planType, Number planId,
			Number taskId, Number key, String valueId);

	/**
	 * Counts nodes whose row lies between the two row bounds, used before shifting rows to make
	 * space.
	 */
	int checkCountRow(String planType, Number planId, Number nodeRow, Number nodeRowTwo);

	boolean checkForExistence(String planType, Number planId, String stepId);

	boolean checkForIntersection(String planType, Number planId,
			String planProgramNumber, String targetNodeId);

	void insertNewRow(String planType, Number planId, String valueId,
			String planProgramNumber, Number numberFlag, Number numberFlag2, String title, Number y);

	String selectNodeNumber(String planType, Number planId, String valueId);

	List selectPlanUpdateNumber(String planType, Number planId, Number taskId,
			Number y);

	List selectOperationNumber(String planType, Number planId, Number taskId,
			Number y, Number z);

	List selectNodeNumber(String planType, Number planId);

	List selectExistenceFromPlanLink(String planType, Number planId, String planProgramNumber);

	List selectNodeNumberTwo(String planType, Number planId, String title,
			String planProgramNumber);

	List selectReturnToOperationNumber(String planType, Number planId,
			Number taskId, Number key, Number y);

	List selectPlanNodeInformation(String planType, Number planId, String title);

	List selectAutoCompleteFlag(String planType, Number planId, Number taskId,
			Number planProgramNumber, Number flag);

	List selectNodeNumberThree(String planType, Number planId);

	List selectReturnNodeHasNoPredecessor(String planType, Number planId);

	List selectNodeInformationTwo(String planType, Number planId,
			String textId);

	List selectNodeNumberFour(String planType, Number planId, String nodeid,
			String planProgramNumber);

	List selectOperationNumberAutoCompleteAndStartFlag(String planType,
			Number planId, Number taskId, Number flag);

	boolean selectExistsFromPlanNodeOne(String planType, Number planId);

	String selectNodeType(String planType, Number planId, String taskId);

	void insertPlanLink(String planType, Number taskId, String valueId, String textId,
			Number numberFlag, Number x, Number y, Number numberFlag2);

	void updatePlanNode(Number planId, Number revisionNo, String updateNumber, Number operationNumber, String nodeid);

	void deleteLinkPlanLink(String planType, Number planId, String nodeid);

	void deleteFromPlanLink(String planType, Number planId, String string);

	void deleteFromPlanNode(String planType, Number planId, String textId);
	
	/**
	 * Moving a node means updating its own column and then the same column stored on predecessor
	 * and successor links, otherwise the links point at stale positions.
	 */
	void updateNodeColumn(String planType, Number planId, Number copyNumber, Number y);

	/**
	 * Columns are renumbered in a fixed order: nodes first, then predecessor and successor link
	 * columns, using the same old and new column numbers in each call.
	 */
	void updatePlanNodesFromOldColumnToNewArrangedColumnNo(String planType, Number planId, Number textId, Number oldColumn);

	void updatePredecessorNodeColumn(String planType, Number planId, Number textId, Number newArrangedColumnNo);

	void updateSuccessorNodeColumn(String planType, Number planId, Number idValue, Number newArrangedColumnNo);

	/**
	 * Row moves follow the same pattern as column moves: the node row, then the predecessor row
	 * and the successor row on links.
	 */
	void updateNodeRow(String planType, Number planId, Number nodeRow);

	void updatePredecessorNodeRow(String planType, Number planId,
			Number nodeRow);

	void updateSuccecessorNodeRow(String planType, Number planId,
			Number nodeRow);

	List selectPredNodeIdAndSuccNodeId(String planType, Number planId,
			String textId);

	List selectNodeRowAndNodeColumn(String planType, Number planId,
	String textId);

	/**
	 * Update methods taking a revision and update number stamp the change on the row; pass the
	 * values of the current plan revision.
	 */
	void updatePlanLink(Number planId, Number revisionNo, String updateNumber, Number nodeRow, Number nodeColumn,
	String order, String nodeID, Number operationNumber, String userID);

	boolean selectLinkIdExists(String planType, Number planId, String link, String targetId);

	boolean selectSuccessorNodeIdExists(String planType, Number planId, String idValue);

	List selectPredecessorNodeIdExists(String planType, Number planId,
			String nodeid);

	String selectLinkId(String planType, Number planId, String textId);

	Map selectLinkIdAndNodeType(String planType, Number planId, String textId);

	List selectAutoFlags(String planType, Number planId, Number operationNumber, Number languageId, String customerID);

	List selectPredecessorNodeIdExistsTwo(String planType, Number planId,
			String textId);

	String selectLinkIdFromPlanLink(String planType, Number planId, String targetId);

	Number selectReturnOperationKey(String planType, Number planId, String idValue);

	Number selectOperationKey(String planType, Number planId, String textId);

	int selectSuccesorCount(String planType, Number planId, String textId);

	/**
	 * The order argument is used here as a node identifier despite its name.
	 */
	int selectPredecessorCount(String planType, Number planId, String order);

	Map selectRow(String planType, Number planId, Number operationNumber, Number languageId,
			String customerID, String lineCode, String job, int itemNumber, int productId, String itemClass);

	int updatePlanNodeOne(String planType, Number planId, Number operationNumber, int itemNumber, String jobId,
			Number lineNumber);

	int updatePlanLinkPredecessorNodes(String planType, Number planId, Number operationNumber, int itemNumber, String jobId,
			Number lineNumber);

	int updatePlanLinkSuccessorNodes(String planType, Number planId, Number operationNumber, int itemNumber, String jobId,
			Number lineNumber);

	int updatePlanLinkPredSuccColumnToNewArrangedColumn(String planType,
			Number planId, Number oldArrangedColumnNo,
			Number arrangedColumnNo, String customerID);

	List selectNodeRowNodeColumnAndNodeId(String planType, Number planId, String itemNumber);

	int checkIfNodeRowBetween(String planType, Number planId, int nodeRow,
			int operationNumber, Number itemNumber, Number lineNumber);

	/**
	 * The One suffixed row updates shift a range of rows by the copy number; call the node,
	 * predecessor and successor variants together to keep links aligned.
	 */
	int updateNodeRowOne(String planType, Number planId, Number copyNumber, int operationNumber,
			int nodeRowTwo, Number languageId);

	int updatePredecessorNodeRowOne(String planType, Number planId, Number copyNumber, int operationNumber,
			int nodeRowTwo, Number languageId);

	int updateSuccessorNodeRow(String planType, Number planId, Number copyNumber, int operationNumber,
			int nodeRowTwo, Number languageId);

	List checkForExistenceOne(String planType, Number planId, String customerID);

	void checkForRecordExistence(String planType, Number planId, Number nodeRow, Number diff);

	int updateNodeRowUserTimeAndAction(String planType, Number planId, Number itemNumber,
			Number lineNumber);

	/**
	 * Inserts the entry at index i of the list, so i must be a valid index into rows.
	 */
	void insertNewRowOne(ArrayList rows, int i);

	List selectSuccessorOrPredecessorNode(String planType, Number planId,
			String lineCode, String lineCodeId,  String planProgramNumber);

	void deleteSuccessorOrPredecessorLink(String planType, Number planId,
			String successorNodeId, String predecessorNodeId);

	void insertNodeRowNodeColumnAndNodeId(String planType, Number planId, Number nodeRow,
			Number nodeColumn, String nodeid, String returnNodeId);

	void insertNodeRowNodeColumnAndNodeIdTwo(String planType, Number planId,
			Number nodeRow, Number nodeColumn,
			String returnNodeId, String predecessorNodeId);

	void insertNodeRowNodeColumnAndNodeIdThree(String planType, Number planId,
			Number nodeRow, Number nodeColumn,
			String returnNodeId, String string);

	void insertNodeRowNodeColumnAndNodeIdFour(String planType, Number planId,
			Number nodeColumn, Number nodeRow,
			String confirmNodeID, String returnNodeID);

	void insertNodeRowNodeColumnAndNodeIdFive(String planType, Number planId,
			String string, String predecessorNodeId);

	boolean selectDoesReturnNodeExist(String planType, Number planId);

	String selectInDiagram(String planType, Number planId, Number numberFlag, Number nodeRow, Number nodeRowTwo);

	int selectDecisionNodes(String planType, Number planId, String textId);
	
	Number selectPlanUpdateNumberFromRevision(String planType, Number planId, Number taskId,
			Number y);

	String selectNodeId(String planType, Number planId, String nodeid,
			String planProgramNumber);

	int selectOperationCount(String planType, Number planId, Number taskId,
			Number y, String nodeid);

	boolean selectPlanNodeWithNodeRowAndNodeIdListExists(String planType, Number planId,
			Number taskId, Number y, String nodeid, Number typeId,
			Number typeIdTwo, Number itemNumber);

	boolean selectPlanNodeWithNodeRowExists(String planType, Number planId, Number numberFlag,
			Number nodeRow, Number nodeRowTwo, Number nodeRowThree, Number nodeRowFour);

	boolean selectPlanNodeWithNodeColumnAndNodeIdListExists(String planType, Number planId,
			Number numberFlag, Number taskId, String nodeid, Number typeId,
			Number typeIdTwo, Number itemNumber);

	boolean selectPlanNodeWithNodeColumnExists(String planType, Number planId, Number numberFlag,
			Number nodeRow, Number nodeRowTwo, Number nodeRowThree, Number nodeRowFour);

	boolean selectPlanNodeWithNodeIdListExists(String planType, Number planId,
			String nodeid, Number taskId, Number y, Number numberFlag, Number x);

	boolean selectPlanNodeExists(String planType, Number planId, Number numberFlag,
			Number nodeRow, Number nodeRowTwo, Number nodeRowThree);

	String selectOperationNumber(String planType, Number planId, Number taskId);

	List selectOperationDescription(String planType, Number planId, Number taskId,
			Number y);

	boolean selectPlanNodeExists(String planType, Number planId, Number numberFlag);

	int updatePlanNodeRow(String planType, Number planId, Number y);

	int updatePlanLink(String planType, Number planId, Number numberFlag);

	int updateSuccessorNodeRow(String planType, Number planId, Number y);

	/**
	 * This overload takes customerID where its siblings take planType, but it is in the same
	 * argument position.
	 */
	boolean selectPlanNodeExists(String customerID, Number planId, Number numberFlag,
			Number nodeRow);

	int updatePlanNodeColumn(String planType, Number planId, Number numberFlag,
			Number numberFlag2);

	int updatePlanPredecessorNodeColumn(String planType, Number planId, Number y,
			Number x);

	int updatePlanSuccessorNodeColumn(String planType, Number planId, Number y,
			Number x);

	Number selectMinimumNodeColumn(String planType, Number planId, Number taskId,
			Number y, Number nodeColumn);

	/**
	 * The updateNodeColumn, updatePredecessorNodeColumn and updateSuccessorNodeColumn overloads
	 * form one column shift; running only some leaves links inconsistent with nodes.
	 */
	int updateNodeColumn(Number planId, String updateNumber, Number revisionNo, Number operationNumber,
			String numberFlag, Number nodeRow);

	int updatePredecessorNodeColumn(Number planId, String updateNumber, Number revisionNo, Number operationNumber,
			String numberFlag, Number nodeRow);

	int updateSuccessorNodeColumn(Number planId, String updateNumber, Number revisionNo, Number operationNumber,
			String numberFlag, Number nodeRow);

	int updatePlanNodeColumn(Number planId, String updateNumber, Number revisionNo, Number operationNumber,
			String nodeid, Number nodeRow);

	int updatePlanLink(Number planId, String updateNumber, Number revisionNo, Number operationNumber,
			String nodeid, Number nodeRow);

	int updatePlanLinkWithSuccessorNodeColumn(Number planId,
			String updateNumber, Number revisionNo, Number operationNumber,
			String nodeid, Number nodeRow);

	int updateNodeColumnWithAdjustedColumnCount(Number planId,
			String updateNumber, Number revisionNo, Number operationNumber,
			String nodeid, Number nodeRow);

	int updatePredecessorNodeRow(Number planId, String updateNumber, Number revisionNo, Number operationNumber,
			String nodeid, Number nodeRow);

	int updateSuccessorNodeRow(Number planId, String updateNumber, Number revisionNo, Number operationNumber,
			String nodeid, Number nodeRow);

	Number selectMinimumNodeRow(String planType, Number planId, Number taskId,
			Number nodeRowTwo, Number nodeRowThree);

	/**
	 * Row shift group: node, predecessor and successor rows must move by the same step; here
	 * nodeid comes before operationNumber, unlike the column group.
	 */
	int updateNodeRow(Number planId, String updateNumber, Number revisionNo, String nodeid, Number operationNumber,
			Number nodeRow);

	int updatePredecessorNodeRow(Number planId, String updateNumber, Number revisionNo, String nodeid, Number operationNumber,
			Number nodeRow);

	int updateSuccessorNodeRow(Number planId, String updateNumber, Number revisionNo, String nodeid, Number operationNumber,
			Number nodeRow);

	int updatePlanNode(Number planId, String updateNumber, Number revisionNo, String nodeid, Number operationNumber,
			Number nodeRow);

	int updatePlanLink(Number planId, String updateNumber, Number revisionNo, String nodeid, Number operationNumber,
			Number nodeRow);

	int updatePlanLinkWithNonInterfereRowCount(Number planId,
			String updateNumber, Number revisionNo, String nodeid,
			Number operationNumber, Number nodeRow);

	int selectPlanNodeCount(String planType, Number planId);

	int selectPlanNodeCount(String planType, Number planId, String nodeid);

	boolean selectPlanNodeAndLinkExists(String planType, Number planId, Number taskId,
			String nodeid);

	List selectNodeId(String planType, Number planId, String title);

	int updateNodeRowAndNodeColumn(Number planId, Number revisionNo, String updateNumber, Number operationNumber,
			String titleId);

	List selectNodeSuccessorLinks(String planType, Number planId, Number numberFlag,
			Number taskId, String planProgramNumber, String nodeid);

	Map selectPlanNodeAndRevisionInformation(String planType, Number planId, Number taskId,
			Number y, String numberFlag);

	String selectSuccessorNodeType(String planType, Number planId, String targetId);

	List selectPlanLinkExists(String planType, Number planId, String nodeid,
			String targetId);

	boolean selectPlanLinkExistsBasedOnPredSuccNode(String planType, Number planId,
			String targetId, String itemNumber);

	Map selectNodeRowColumnLimits(String planType, Number planId, String itemNumber);

	boolean selectTerminalNodeHasOnlyReturnNodeExists(String planType, Number planId,
			String nodeid, String targetId);

	List<Map<String, Object>> selectPlanNodes(String planType, Number planId);

	Map selectPredecessorLinkInfo(String planType, Number planId,
			String lineCodeId);

	Map selectSuccessorLinkInfo(String planType, Number planId,
			String lineCodeId);

	int updatePredecessorNodeInfo(String planType, String arrangedColumnNo,
			Number planId, Number operationNumber, String planNumber,
			Number nodeRow);

	List selectHigherColumnNodes(String planType, String planId, Number nodeRow);

	boolean selectDoesDecisionNodeExist(String planType, Number planId);

	void deletePlanLink(String planType, Number planId);

	/**
	 * Finds neighbouring nodes below and above a position for swim lane reordering; both queries
	 * are limited to one diagram copy.
	 */
	List selectMaxLowerSequenceNodes(String planType, Number PlanId,
			Number tempMinRow, Number OldNodeRow,Number OldNodeColumn,
			Number arrangedColumnNo, String planProgramNumber, Number diagramCopyNumber);

	List selectMinHigherSequenceNodes(String planType, Number planId,
			Number nodeRow, Number nodeColumn, Number maxRow,
			Number sequenceNo, String planProgramNumber, Number diagramCopyNumber);

	Map selectMaxRowAndColOfSameExeOrder(String planType, Number planId,
			Number swimLaneId, String diagramId, Number sourceNodeId);

	/**
	 * Used before assigning a swim lane sequence number so two columns do not receive the same
	 * number.
	 */
	boolean selectSameSeqNumberExists(String planType, Number planId,
			Number newSWLSeqNo, String diagramId, Number arrangedColumnNo);

	int updateNodeColumnNumber(Number planId, String updateNumber, Number swimLaneId,
			String planProgramNumber, Number y);

	int updatePredecessorNodeColumnNumber(Number planId,
			String updateNumber, Number swimLaneId,
			String planProgramNumber, Number y);

	int updateSuccessorNodeColumnNumber(Number planId,
			String updateNumber, Number swimLaneId,
			String planProgramNumber, Number y);

	boolean selectIsOnlyNodeWithSameSequenceNumber(String planType, Number planId,
			Number stepId, Number swimLaneId, Number pageId, Number nodeId);

	/**
	 * Shift-left runs over nodes, predecessor links and successor links together to close a gap
	 * left by a removed column.
	 */
	int updateNodeColumnToShiftLeft(Number planId, String updateNumber, Number numberFlag,
			String targetId, Number oldNodeId);

	int updatePredecessorNodeColumnToShiftLeft(Number planId,
			String updateNumber, Number numberFlag,
			String targetId, Number oldNodeId);

	int updateSuccessorNodeColumnToShiftLeft(Number planId,
			String updateNumber, Number numberFlag, String targetId,
			Number oldNodeId);

	List selectSequenceNumberFromColumnNumber(String planType, Number planId,
			Number numberFlag, Number oldColFlag, Number value);

	Number selectSequenceNumberOfNode(String planType, Number planId,
			Number swimLaneId, Number pageId, String diagramId);
	
	List selectSwimLaneOldNewColumnNo(String planType, Number planId, Number valueId);

}
