package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for the order flow diagram: the nodes and links of a work order and the grid column
 * and row each one sits on.
 */
public interface IOfdDao {

	/**
	 * The isActive flag narrows which nodes are matched; the result is a single row keyed by
	 * column name.
	 */
	Map selectNodeInformation(String wipOrderId, String operationNumber, String nodeId, boolean isActive);

	String selectNodeNumberExists(String nodeNumber, String wipOrderId, String operationNumber);

	/**
	 * Position and audit values are all passed as strings here, unlike the Number based overloads
	 * below.
	 */
	int updateOrderNode(String operationNumber, String nodeId, String wipOrderId,
			String wipOperationCode, String columnNumber, String rowNumber, String userId, String now);

	List selectSuccessorNode(String nodeKey, String wipOrderId,
			String nodeNumber, String nodeType);

	/**
	 * Nodes sitting in columnNumber are moved to arrangedColumnNumber, so the matching link
	 * updates must run with the same values or links will point at the old column.
	 */
	int updateNodeColumn(
			String nodeKey, Number arrangedColumnNumber,
			Number columnNumber, Number rowNumber);

	void updateOrderNodesFromOldColumnToNewArrangedColumnNo(
			String nodeTitle, Number arrangedColumnNumber,
			Number columnNumber, String nodeNumber);

	/**
	 * Run together with updateSuccessorNodeOfLink and the node column update, so both ends of
	 * every link follow the node to its new column.
	 */
	int updatePredecessorNodeOfLink(
			String nodeTitle,
			Number arrangedColumnNumber, Number columnNumber,
			Number nodeNumber);

	int updateSuccessorNodeOfLink(
			String nodeTitle,
			Number arrangedColumnNumber, Number columnNumber,
			Number nodeNumber);

	/**
	 * Moves link endpoints from the old column to the arranged column; call it after the nodes
	 * themselves have moved.
	 */
	int updateOrderLinkPredSuccColumnToNewArrangedColumn(
			String nodeStatus,
			Number arrangedColumnNumber, Number columnNumber,
			String predecessorNodeNumber, String successorNodeNumber);

	void insertOrderNode(String wipOrderId, String nodeName,
			String nodeNumber, Number sequenceNumber,
			String nodeType, String wipOperationCode,
			String operationNumber, Number columnNumber,
			Number rowNumber, String nodeStatus,
			String heralCreateUser, String heralMachine, String now);

	int deleteOrderLink(String nodeTitle, String wipOrderId,
			String nodeNumber);

	/**
	 * Checks whether a grid cell is already taken before a node is placed there.
	 */
	boolean selectOrderNodeExists(String nodeKey, Number columnNumber, Number rowNumber);

	Map selectNodeInformation(String heralOrderNumber,
			String nodeNumber, String nodeKey, String wipOperationCode, String operationNumber);

	Number selectOperationKey(String wipOrderId,
			Number operationSequenceNumber, String operationNumber);

	void insertNode(String wipOrderId,
			String nodeName, String nodeNumber, String nodeType,
			Number sequenceNumber, Number columnNumber,
			String nodeStatus, Number rowNumber, String heralMachine,
			String heralCreateUser, String now);

	boolean selectOrderNodeInformationExists(String heralOrderNumber, String nodeNumber, String nodeTitle);

	int updateOrderNode(String nodeKey, String wipOrderId, String operationNumber,
			String nodeNumber, Number columnNumber, String nodeType,
			String heralMachine);

	boolean selectOrderNodeExists(String nodeNumber);

	List selectOperationDescription(String heralOrderNumber,
			Number sequenceNumber);

	/**
	 * This overload ties the new node to an operation through the sequence number and osdActualKey
	 * rather than a grid row.
	 */
	void insertOrderNode(String wipOrderId,
			String nodeName, String nodeNumber, Number sequenceNumber,
			String operationNumber, Number operationSequenceNumber, Number osdActualKey,String wipOperationCode,
			Number columnNumber, String nodeType,
			String heralMachine, String heralCreateUser);

	List<Map<String, Object>> selectOrderNodeInformation(String nodeTitle);

	void insertOrderLink(String wipOrderId,
			String nodeTitle,
			Number linkColumnNumber, Number linkRowNumber,
			Number nodeColumnNumber, Number nodeRowNumber, String nodeStatus,
			String predecessorNode, String successorNode,
			String heralCreateUser, String now);

	List selectOperationNumber(String nodeTitle, String wipOrderId);

	List selectNodeNumber(String wipOrderId);

	List selectNodeNumber(String wipOrderId,
			Number sequenceNumber, String nodeNumber, String nodeTitle);

	String selectAutoCompleteFlagByOperation(String wipOrderId,
			Number operationSequenceNumber, Number osdActualKey);

	String selectNodeNumberForOperation(String wipOrderId,
			String nodeTitle);

	List selectNodeInformationWithNodeType(String wipOrderId,
			String sequenceNumber);

	boolean selectOperationNodeTypeExists(String wipOrderId, String nodeType);

	boolean selectReturnNodeTypeExists(String wipOrderId, String nodeType);

	List selectNodeNumber(String wipOrderId,
			Number osdActualKey, String wipOperationCode, String operationNumber, String nodeType);

	boolean selectOrderAndOperationInformationExists(String wipOrderId,
			String operationNumber, String wipOperationCode, String heralOrderFlag, String wipOrderType);

	List selectNodeNumber(String wipOrderId,
			String nodeNumber);

	List selectNodeInformationForDecisionNode(String wipOrderId,
			String nodeNumber);

	Map selectOperationInformation(String wipOrderId,
			Number osdActualKey);

	boolean selectOrderNodeExists(String wipOrderId,
			Number sequenceNumber, Number osdActualKey, Number rowNumber,
			Number columnNumber, Number linkColumnNumber);

	boolean selectOrderNodeExists(String wipOrderId,
			Number sequenceNumber, Number osdActualKey, Number rowNumber);

	int updatePredecessorNode(Number linkColumnNumber,
			String nodeNumber, Number nodeColumnNumber, Number nodeRowNumber);

	int updateSuccessorNode(Number linkColumnNumber, String nodeNumber,
			Number nodeColumnNumber, Number nodeRowNumber);

	int updateNodeColumn(Number columnNumber, String nodeNumber,
			Number rowNumber, Number osdActualKey, String nodeType);

	int updatePredecessorNodeColumn(Number columnNumber,
			String nodeNumber, Number rowNumber, Number osdActualKey, String nodeType);

	int updateSuccessorNodeColumn(Number columnNumber, String nodeNumber,
			Number rowNumber, Number osdActualKey, String nodeType);

	/**
	 * When validateLinkExists is true, the link is expected to be checked for an existing copy
	 * before it is inserted.
	 */
	void insertOrderLink(String linkTitle, String wipOrderId,
			Number linkRowNumber, Number linkColumnNumber,
			String orderNumber, String operationNumber, String heralOrderFlag,
			String wipOperationCode, String wipOrderType, String heralCreateUser, boolean validateLinkExists);

	boolean selectOrderExists(String wipOrderId,
			String orderNumber, String description);

	/**
	 * Returns the next key for a new node as a string; callers use it as the node identifier.
	 */
	String selectNextOfdSequence();

	Map selectOrderNodeInformation(String wipOrderId,
			String positionCode, Number nodeKey);

	Map selectOrderNodeInformation(String wipOrderId, String nodeType);

	/**
	 * Counts the links that end at the given node; a count of zero means the node has no incoming
	 * link.
	 */
	int selectNodeCountBySuccessorNodeId(String nodeTitle, String wipOrderId);

	int selectPredecessorNodeCount(String successorNode,
			String wipOrderId);

	int updateNeedsReview(String wipOrderId, String predecessorNode);

	Map selectOrderNodeAndOperationDescriptionInformation(String wipOrderId,
			String nodeTitle, Number nodeSequenceNumber);

	boolean selectSerialOperationWithStatusExists(String wipOrderId,
			Number osdActualKey);

	List selectNodeIdOperKey(String wipOrderId, String nodeNumber,
			String heralOperationNo);

	List selectSerialOperationDescription(String wipOrderId,
			Number operationSequenceNumber, Number osdActualKey);

	boolean selectLinkIdExists(String wipOrderId,
			String successorNode, String predecessorNode);

	boolean selectOrderLinkExistsBasedOnPredSuccNode(String wipOrderId,
			String nodeStatus, String nodeTitle);

	/**
	 * Declared void although named as an existence check, so any outcome can only be signalled by
	 * an exception.
	 */
	void selectOrderLinkAndOrderNodeWithNodeTypeExists(String wipOrderId,
			String nodeStatus, String nodeTitle);

	/**
	 * Also void; an outcome can only reach the caller as an exception.
	 */
	void selectOrderLinkAndOrderNodeWithPredecessorNodeIdExists(String wipOrderId,
			String predecessorNode, String successorNode);

	boolean selectOrderLinkAndOrderNodeExists(String wipOrderId,
			String nodeStatus);

	boolean selectSerialOperationAndOrderNodeExists(String wipOrderId,
			String nodeTitle, Number operationSequenceNumber,String nodeStatus);

	boolean selectOrderLinkExists(String wipOrderId,
			String nodeTitle);

	/**
	 * Returns the next key for a new link as a string, separate from the node sequence.
	 */
	String selectNextOfdLinkSequence();

	void insertOrderLink(String linkTitle,
			String wipOrderId, String predecessorNode,
			String successorNode, String nodeStatus, String nodeTitle,
			Number nodeRowNumber, Number nodeColumnNumber,
			Number linkRowNumber, Number linkColumnNumber, String heralOrderFlag,
			String heralCreateUser);

	int updateOrderNode(Number columnNumber, Number rowNumber,
			String wipOrderId, String nodeNumber, String nodeType,
			String heralMachine);

	List selectSerialOperationDescription(String wipOrderId,
			String nodeNumber, String orderNumber, String description);

	List selectNodeIdAlterFlag(String wipOrderId,
			String nodeNumber);

	Map selectOrderLinkInformation(String wipOrderId,
			String nodeNumber);

	int deleteOrderLink(String wipOrderId,
			String nodeTitle);

	boolean selectOrderNodeExists(String wipOrderId,
			String nodeNumber, String nodeTitle, String nodeType);

	String selectNodeIdFromOrderNode(String wipOrderId,
			String nodeNumber, String nodeTitle);

	String selectLotId(String lotDescription);

	void insertLotDescription(String lotId, String lotDescription, String wipOrderId,
			Number lanSerialGenerationQty, String heralOrderFlag);

	boolean selectSerialDescriptionExists(String serialNumber);

	void insertSerialDescription(String serialNumber, String wipOrderId,
			String lotId, String status, String lanTables, String heralOrderFlag);

	String selectSerialNumber(String lotId,
			String lotDescription);

	boolean selectOperationDescriptionExists(String wipOrderId,
			String nodeNumber, String operationNumber, String description, Number actualSequenceNumber);

	int deleteSerialOperation(String serialNumber, String wipOrderId);

	int deleteSerialDescription(String wipOrderId, String lotId);

	/**
	 * The second argument is passed through unchanged as a filter value.
	 */
	int deleteLotDescription(String trimmedWipOrderId,
			String emptyCheck);

	int updateOrderNode(String wipOrderId,
			String nodeTitle, String heralOrderFlag);

	boolean selectSerialOperationExists(String wipOrderId,
			Number operationSequenceNumber);

	boolean selectSerialOperationExists(String wipOrderId,
			Number osdActualKey, Number actualSequenceKey, String operationNumber);

	int updateNodeType(String wipOrderId, String nodeTitle,
			String nodeType);

	List<Map<String, Object>> selectOrderNodeAndOrderLinkDescription(String wipOrderId,
			String operationNumber);

	int updateMovePendingFlag(String wipOrderId,
			String nodeNumber, String movePendingFlag, String heralOrderFlag, String wipOrderType);

	boolean selectOperationDescriptionExists(String wipOrderId,
			String description, Number operationSequenceNumber);

	List selectSerialDescription(String lotId);

	int deleteOrderNode(String wipOrderId,
			String nodeNumber);

	int updatePredecessorNodeColumn(String wipOrderId,
			Number columnNumber, Number sequenceNumber);

	int updateSuccessorNodeColumn(String wipOrderId, Number columnNumber,
			Number sequenceNumber);

	int updateNodeRow(String wipOrderId, Number sequenceNumber);

	int updatePredecessorNodeRow(String wipOrderId,
			Number sequenceNumber);

	int updateSuccessorNodeRow(String wipOrderId,
			Number sequenceNumber);

	Map selectOperationDescription(String wipOrderId,
			Number sequenceNumber, Number osdActualKey, String serialNumber, String lotId);

	String selectAutoCompleteFlag(String wipOrderId,
			Number sequenceNumber, Number osdActualKey);

	boolean selectSerialOperationAndOperationDescriptionExists(String wipOrderId,
			Number sequenceNumber, Number osdActualKey, String serialNumber, String lotId);

	int updateMovePendingFlag(String wipOrderId,
			String nodeNumber, Number operationSequenceNumber, Number osdActualKey,
			String movePendingFlag, String heralMachine);

	int selectOperationCount(String wipOrderId,
			String nodeNumber);

	/**
	 * Counts nodes lying between two columns, limited by the node id list, so the layout can tell
	 * whether a move would cross occupied cells.
	 */
	int selectNodeCountBetweenColumnsWithNodeIdList(String wipOrderId,
			String nodeNumber, Number linkColumnNumber, Number nodeColumnNumber,
			Number nodeRowNumber);

	int selectNodeCountBetweenColumns(String wipOrderId, Number columnNumber,
			Number linkColumnNumber, Number nodeColumnNumber);

	/**
	 * Same check as the column count above, but along rows.
	 */
	int selectNodeCountBetweenRowsWithNodeIdList(String wipOrderId,
			String nodeNumber, Number linkRowNumber, Number nodeRowNumber,
			Number nodeColumnNumber);

	int selectNodeCountNotInNodeIdList(String wipOrderId,
			String nodeNumber, Number actualSequenceNumber, Number operationSequenceNumber, Number linkColumnNumber,Number nodeColumnNumber);

	int selectNodeCountBetweenRows(String wipOrderId, Number linkRowNumber,
			Number nodeRowNumber, Number nodeColumnNumber);

	boolean selectOrderNodeExists(String wipOrderId,
			String operationNumber, Number inputSequenceNumber, Number columnNumber, Number rowNumber,
			boolean isNotAssociatedWithOperation);

	int selectOrderNodeCount(String wipOrderId, String operationNumber);

	boolean selectOrderInformationExists(String wipOrderId,
			String nodeNumber, Number sequenceNumber);

	List selectOrderNode(String wipOrderId, String nodeNumber,
			String userId);

	int updateOrderNode(Number columnNumber, Number rowNumber,
			String wipOrderId, String nodeNumber);

	boolean selectOrderNodeLinkAndOperationDescriptionExists(String wipOrderId,
			String nodeNumber, String operationNumber, Number sequenceNumber, String nodeType);

	boolean selectOrderAndOperationInformationExists(String wipOrderId,
			String operationNumber, String nodeNumber, Number sequenceNumber, String nodeType);

	boolean selectOrderNodeAndLinkExists(String wipOrderId,
			String nodeNumber, String lotId);

	List selectNodeIdAndNodeNumber(String wipOrderId,
			String nodeNumber);

	boolean selectOperationDescriptionExists(String wipOrderId,
			Number operationSequenceNumber, Number osdActualKey, String operationNumber);

	int updateStatusChangeNotes(String wipOrderId, String nodeId, String nodeType, Number stepKey, Number previousOsdActualKey);

	boolean selectOrderNodeInformationExists(String wipOrderId,
			String nodeNumber, String description, String userId);

	List selectOrderNodeDescription(String wipOrderId,
			String nodeId);

	boolean selectOrderNodeInformationExists(String wipOrderId,
			Number osdActualKey);

	int updateOrderNode(Number value, String wipOrderId,
			Number orderNumber);

	int updatePredecessorNodeRow(Number rowNumber, String nodeTitle,
			Number rowNo, String nodeStep);

	int updateSuccessorNodeRow(Number rowNumber, String nodeTitle,
			Number rowNo, String nodeStep);

	/**
	 * Returns the smallest column free for placement in the given range; this may be null when no
	 * node matches.
	 */
	Number selectMinimumNodeColumn(String wipOrderId,
			Number value, Number minimumRowNumber, Number linkColumnNumber,
			Number nodeColumnNumber);

	int updateNodeColumn(Number columnNumber, String wipOrderId,
			String nodeStatus, Number rowNumber, String nodeNumber, Number sequenceNumber);

	int updatePredecessorNodeColumn(Number columnNumber, String wipOrderId,
			String nodeStatus, Number rowNumber, String nodeNumber, Number sequenceNumber);

	int updateSuccessorNodeColumn(Number columnNumber, String wipOrderId,
			String nodeStatus, Number rowNumber, String nodeNumber, Number sequenceNumber);

	int updatePredecessorNodeRow(Number rowNumber, String wipOrderId,
			String nodeStatus, String nodeStep, Number sequenceNumber, String nodeNumber, Number columnNumber);

	int updateSuccessorNodeRow(Number value, String wipOrderId,
			String nodeStatus, String nodeStep, Number sequenceNumber, String nodeKey, Number columnNumber);

	/**
	 * Row counterpart of selectMinimumNodeColumn.
	 */
	Number selectMinimumNodeRow(String wipOrderId,
			Number actualSequenceNumber, Number operationSequenceNumber, Number minimumColumnNumber,
			Number linkRowNumber);

	int updateNodeRow(Number rowNumber, String wipOrderId, String sfcStatus,
			Number sequenceNumber, String nodeKey, Number columnNumber);

	boolean selectOrderNodeLinkAndSerialOperationExists(String wipOrderId,
			String nodeTitle);

	boolean selectOrderNodeLinkAndSerialOperationExists(String wipOrderId,
			String nodeTitle, String sfcStatus);

	boolean selectOrderNodeAndLinkWithSerialOperationExists(String wipOrderId,
			String nodeTitle, String sfcStatus);

	boolean selectOrderNodeLinkAndOperationDescriptionExists(String wipOrderId,
			String nodeTitle, String sfcStatus);

	boolean selectSerialOperationAndOrderNodeExists(String wipOrderId,
			String nodeTitle, String sfcStatus);

	boolean selectSerialOperationAndOrderNodeWithStepKeyExists(String wipOrderId,
			String nodeTitle, Number osdActualKey, String sfcStatus, String lotId);

	Map selectOrderNodeAndLinkInformation(String wipOrderId, String nodeStatus,
			String nodeStep);

	List selectOperationCopyPaste(String wipOrderId);

	List selectOrderNodeDetails(String wipOrderId, String condition);

	List selectWODecisionNodes(String wipOrderId);

	List selectWOReturnNodes(String wipOrderId);

	Map selectNodeIdRowColumnTitle(String wipOrderId,
			String nodeStatus);

	Map selectNodeIdRowColumnTitle(String wipOrderId,
			String nodeStatus, String nodeStep);

	Map selectNodeRowColumnLimits(String wipOrderId,
			String nodeStatus);

	Number selectMaximumNodeRow(String wipOrderId);

	String selectOrderNodeId(String wipOrderId,
			String nodeStatus, String userId);

	int updateMovePendingFlag(String wipOrderId,
			String nodeNumber, String heralOrderFlag, Number movePendingFlag, String userId);

	List selectLinkId(String linkId, String heralOrderFlag);

	boolean selectTerminalNodeHasOnlyReturnNodeExists(String linkId,
			String wipOrderType, String nodeType);

	String selectNewLinkId(String linkId, String userId, String nodeStatus);

	Map selectPredecessorLinkInfo(String wipOrderId,
			String nodeTitle);

	Map selectSuccessorLinkInfo(String wipOrderId, String nodeTitle);

	List selectHigherColumnNodes(String wipOrderId,
			String nodeTitle);

	int updateNodeColumn(Number columnNumber, String wipOrderId,
			String nodeStatus);

	int updatePredecessorNodeColumn(Number columnNumber, String wipOrderId,
			String nodeStatus);

	int updateSuccessorNodeColumn(Number columnNumber, String wipOrderId,
			String nodeStatus);

	int updatePredecessorNodeInfo(String wipOrderId,
			String oldNodeTitle, Number oldLinkColumnNumber, Number oldNodeColumnNumber, String nodeTitle);

	boolean selectNodeExists(String wipOrderId, String oldNodeTitle);

	void deleteOrderLink(String nodeTitle);

	List selectMaximumNodeBeforeAfter(String wipOrderId,
			String currentNodeNumber, String nodeNumber);

	List selectMaximumNodeBeforeAfter(String wipOrderId,
			Number previousNodeSequenceNumber, String previousNodeNumber, String currentNodeNumber);

	List selectOperationDescription(String wipOrderId);

	List selectNodesWithNoLinks(String wipOrderId, String currentNodeNumber,
			String nodeType);

	List selectMinHigherSequenceNodes(String wipOrderId, Number nodeColumnNumber,
			String nodeStatus, Number linkColumnNumber);

	List selectMaxLowerSequenceNodes(String wipOrderId, Number nodeColumnNumber,
			String nodeStatus, Number linkColumnNumber);

	boolean selectSameSeqNumberExists(String wipOrderId, Number nodeColumnNumber,
			String nodeStatus, Number linkColumnNumber);

	Map selectMaxRowAndColOfSameExeOrder(String wipOrderId, Number linkColumnNumber,
			String nodeStatus, Number nodeColumnNumber);

	void deleteSuccessorOrPredecessorLink(String wipOrderId,
			String predecessorNode, String successorNode);

	/**
	 * The three ColumnNumber updates move nodes and both link ends together; running only some of
	 * them breaks the links.
	 */
	int updateNodeColumnNumber(Number columnNumber, String wipOrderId,
			String nodeStatus, Number linkColumnNumber);

	int updatePredecessorNodeColumnNumber(Number columnNumber, String wipOrderId,
			String nodeStatus, Number linkColumnNumber);

	int updateSuccessorNodeColumnNumber(Number columnNumber, String wipOrderId,
			String nodeStatus, Number linkColumnNumber);

	/**
	 * Shifts columns left after a node is removed; the predecessor and successor variants must use
	 * the same arguments.
	 */
	int updateNodeColumnToShiftLeft(Number columnNumber, String wipOrderId,
			String nodeStatus, Number nodeColumnNumber);

	int updatePredecessorNodeColumnToShiftLeft(Number columnNumber, String wipOrderId,
			String nodeStatus, Number nodeColumnNumber);

	int updateSuccessorNodeColumnToShiftLeft(Number columnNumber, String wipOrderId,
			String nodeStatus, Number nodeColumnNumber);

	boolean selectIsOnlyNodeWithSameSequenceNumber(String wipOrderId,
			Number linkColumnNumber, Number nodeColumnNumber);

	Number selectSequenceNumberOfNode(String currentNodeNumber, String wipOrderId);

	List selectSequenceNumberFromColumnNumber(String wipOrderId,
			Number sequenceNumber);

	boolean selectIsNodeWithSameColumnNumberExists(String wipOrderId,
			Number columnNumber);

	/**
	 * Deletes every link of the order when validateLinkExists allows it, not only a single link.
	 */
	int deleteOrderLink(String wipOrderId, boolean validateLinkExists);

	List selectCompletePredecessorSerialDescription(String wipOrderId,
			String nodeStatus, Number osdActualKey, boolean execute);

	/**
	 * Returns how many nodes occupy the given row for the sequence number.
	 */
	int checkCountRow(String wipOrderId, Number rowNo,
			Number sequenceNo);

	List selectOrderNodeAtRowColumn(String wipOrderId, Number rowNumber,
			Number columnNumber);

	List selectOrderNodes(String wipOrderId);

	List selectSwimLaneOldNewColumnNoForOrder(String wipOrderId,
			Number arrangedColumnNumber);

	/**
	 * True when an earlier node is still pending or in queue, which blocks moving past this node.
	 */
	boolean selectPendingOrInQueuePredecessorNodeExists(String wipOrderId,
			String nodeTitle);

    List<Map<String, Object>> selectOperationInformation(String wipOrderId);

    List<Map<String, Object>> selectOrderLinksAndNodes(String wipOrderId);

    List<Map<String, Object>> selectSerialNodes(String wipOrderId, String nodeStatus);

	Map selectOperationInformation(String wipOrderId,
			Number sequenceNumber, Number osdActualKey);

	boolean selectSerialNodeIterationExists(String wipOrderId,
			String nodeTitle);

}
