/*
 * Declares the persistence calls for an order's node graph: nodes placed on a row and column grid
 * with a type, number and title, links joining a predecessor node to a successor node, and the
 * lot, serial and operation rows tied to them. Each insertOrderLink form takes the row and column
 * of both ends, so links hold their own copy of node positions. Any call that moves nodes
 * therefore has predecessor-end and successor-end link partners that need the same arguments, or
 * links will point at cells the nodes have left. Many names are overloaded and told apart only by
 * parameter count and types, and many results are raw Map or List.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * orderId sits in a different place from one method to the next (first, after a shift value, or
 * last), and most parameters are String or Number. A swapped pair of ids, or of row and column,
 * still compiles, so check each call against its own signature.
 */
public interface IOfdDao {

	/**
	 * When likeNodeTypeStatus is true, nodeType is matched as a prefix; the result is a single row
	 * keyed by column name.
	 */
	Map selectNodeInformation(String orderId, String nodeNo, String nodeType, boolean likeNodeTypeStatus);

	String selectNodeNumberExists(String orderId, String nodeNumber, String nodeType);

	/**
	 * All eight parameters are Strings, with orderId and nodeId last, so a misplaced argument
	 * compiles unnoticed; the other updateOrderNode forms differ in arity or use Number for
	 * positions.
	 */
	int updateOrderNode(String nodeNumber, String nodeTitle, String nodeDescription,
			String decisionType, String userName, String alternateId, String orderId, String nodeId);

	List selectSuccessorNode(String orderId, String predecessorNodeId,
			String nodeNo, String nodeType);

	/**
	 * Nodes in nodeRow at or right of nodeColumn are shifted by columnShift, so the matching link
	 * updates must run with the same values or links will point at the old column.
	 */
	int updateNodeColumn(
			String orderId, Number nodeRow,
			Number nodeColumn, Number columnShift);

	/**
	 * This is the node half of a column renumbering;
	 * updateOrderLinkPredSuccColumnToNewArrangedColumn takes the same oldColumnNo, newColumnNo and
	 * alterationId for the link ends, so run both with one pair of numbers.
	 */
	void updateOrderNodesFromOldColumnToNewArrangedColumnNo(
			String orderId, Number oldColumnNo,
			Number newColumnNo, String alterationId);

	/**
	 * Takes no node id: links are picked by the predecessor row and column stored on them, which
	 * makes it the predecessor-end partner of updateNodeColumn(orderId, nodeRow, nodeColumn,
	 * columnShift).
	 */
	int updatePredecessorNodeOfLink(
			String orderId,
			Number predecessorNodeRow, Number predecessorNodeColumn,
			Number columnShift);

	/**
	 * Successor-end partner of the call above; if only one of the two runs, a shifted node keeps
	 * links whose other end still shows the old column.
	 */
	int updateSuccessorNodeOfLink(
			String orderId,
			Number successorNodeRow, Number successorNodeColumn,
			Number columnShift);

	int updateOrderLinkPredSuccColumnToNewArrangedColumn(
			String orderId,
			Number oldColumnNo, Number newColumnNo,
			String calledFrom, String alterationId);

	/**
	 * The node is placed at nodeRow and nodeColumn as given; selectOrderNodeExists(orderId,
	 * nodeRow, nodeColumn) checks that same cell.
	 */
	void insertOrderNode(String orderId, String nodeId,
			String userName, Number operKey,
			String nodeType, String nodeNo,
			String nodeTitle, Number nodeRow,
			Number nodeColumn, String alternateId,
			String nodeDescription, String decisionType, String alternateFlag);

	/**
	 * Picks links by their two end node ids, while deleteOrderLink(orderId, linkId) picks by link
	 * id. With String arguments only the count selects the form, so a node id passed to the
	 * two-argument form is read as a link id.
	 */
	int deleteOrderLink(String orderId, String predNodeId,
			String succNodeId);

	/**
	 * Checks one cell; the four- and six-argument forms add verticalShift, and the six-argument
	 * one also adds a fromNodeRow and toNodeRow pair.
	 */
	boolean selectOrderNodeExists(String orderId, Number nodeRow, Number nodeColumn);

	/**
	 * Unlike the overload with a boolean, this one narrows by predNodeId and takes nodeTypeExcl as
	 * a fifth String in place of the boolean.
	 */
	Map selectNodeInformation(String orderId,
			String predNodeId, String nodeNo, String nodeType, String nodeTypeExcl);

	/**
	 * Returns the Number key for returnToOperationNumber, the type that insertNode and the
	 * seven-argument updateOrderNode take as returnToOperKey beside returnToOperNo.
	 */
	Number selectOperationKey(String orderId,
			Number stepKey, String returnToOperationNumber);

	/**
	 * returnToOperNo and returnToOperKey are passed side by side; keep them naming the same
	 * operation, for example by using the key selectOperationKey returns for that number.
	 */
	void insertNode(String orderId,
			String nodeId, String updateUserId, String nodeNo,
			Number nodeRow, Number nodeColumn,
			String returnToOperNo, Number returnToOperKey, String alternateId,
			String nodeType, String alternateFlag);

	boolean selectOrderNodeInformationExists(String orderId, String nodeId, String nodeNo);

	/**
	 * Keyed by orderId, nodeId and nodeNo, the same three values selectOrderNodeInformationExists
	 * takes, so that check can decide between this update and insertNode.
	 */
	int updateOrderNode(String orderId, String nodeId, String nodeNo,
			String returnToOperNo, Number returnToOperKey, String updateUserId,
			String alternateId);

	boolean selectOrderNodeExists(String orderId);

	List selectOperationDescription(String orderId,
			Number stepKey);

	/**
	 * Unlike the overload above, this one also takes stepKey.
	 */
	void insertOrderNode(String orderId,
			String nodeId, String nodeNo, Number nodeColumn,
			String userId, Number operKey, Number stepKey,String nodeTitle,
			Number nodeRow, String nodeType,
			String status, String description);

	List<Map<String, Object>> selectOrderNodeInformation(String orderId);

	/**
	 * Here the coordinates come before the node ids, with updateUserId between them, while the
	 * twelve-argument form puts predecessorNodeId and successorNodeId first; check the order when
	 * switching forms.
	 */
	void insertOrderLink(String orderId,
			String linkId,
			Number predNodeRow, Number predNodeColumn,
			Number succNodeRow, Number succNodeColumn, String updateUserId,
			String predNodeId, String succNodeId,
			String linkType, String linkTitle);

	List selectOperationNumber(String orderId, String nodeType);

	List selectNodeNumber(String orderId);

	List selectNodeNumber(String orderId,
			Number stepKey, String autoCompleteFlag, String nodeType);

	String selectAutoCompleteFlagByOperation(String orderId,
			Number operationKey, Number stepKey);

	String selectNodeNumberForOperation(String orderId,
			String nodeType);

	List selectNodeInformationWithNodeType(String orderId,
			String nodeType);

	boolean selectOperationNodeTypeExists(String orderId, String nodeType);

	boolean selectReturnNodeTypeExists(String orderId, String nodeType);

	List selectNodeNumber(String orderId,
			Number stepKey, String autoCompleteFlag, String nodeType, String autoStartFlag);

	boolean selectOrderAndOperationInformationExists(String orderId,
			String predecessorNodeId, String operationNodeType, String returnNodeType, String statusChangeReason);

	List selectNodeNumber(String orderId,
			String nodeType);

	List selectNodeInformationForDecisionNode(String orderId,
			String nodeType);

	Map selectOperationInformation(String orderId,
			Number stepKey);

	/**
	 * Six-argument form of the cell check; its five Numbers share one type, so a swapped nodeRow
	 * and nodeColumn, or fromNodeRow and toNodeRow, compiles.
	 */
	boolean selectOrderNodeExists(String orderId,
			Number nodeRow, Number nodeColumn, Number verticalShift,
			Number fromNodeRow, Number toNodeRow);

	boolean selectOrderNodeExists(String orderId,
			Number nodeRow, Number nodeColumn, Number verticalShift);

	/**
	 * Takes nodeColumn before nodeRow, the reverse of most position parameters in this interface;
	 * updateSuccessorNode below uses the same order.
	 */
	int updatePredecessorNode(Number shiftValue,
			String orderId, Number nodeColumn, Number nodeRow);

	int updateSuccessorNode(Number shiftValue, String orderId,
			Number nodeColumn, Number nodeRow);

	/**
	 * Shift-with-sign family: updatePredecessorNodeColumn and updateSuccessorNodeColumn take the
	 * same columnShift, nodeRow, nodeColumn and sign in the same order. All three need identical
	 * values so that both link ends move with the nodes.
	 */
	int updateNodeColumn(Number columnShift, String orderId,
			Number nodeRow, Number nodeColumn, String sign);

	int updatePredecessorNodeColumn(Number columnShift,
			String orderId, Number nodeRow, Number nodeColumn, String sign);

	int updateSuccessorNodeColumn(Number columnShift, String orderId,
			Number nodeRow, Number nodeColumn, String sign);

	/**
	 * When isPredecessor is true, nodeRow, nodeColumn and nodeId fill the predecessor end and the
	 * node fromNodeId becomes the successor; otherwise fromNodeId is the predecessor.
	 */
	void insertOrderLink(String linkId, String linkType,
			Number nodeRow, Number nodeColumn,
			String userName, String nodeId, String linkTitle,
			String alternateId, String orderId, String fromNodeId, boolean isPredecessor);

	boolean selectOrderExists(String orderId,
			String successorNodeId, String nodeType);

	/**
	 * Returns the next value as a String, the type of nodeId in the insert methods;
	 * selectNextOfdLinkSequence is its link-side counterpart.
	 */
	String selectNextOfdSequence();

	/**
	 * Three overloads share this name: the orderId-only one returns a typed List of rows, while
	 * this one and the (orderId, nodeId) one return a single raw Map.
	 */
	Map selectOrderNodeInformation(String orderId,
			String nodeType, Number operationKey);

	Map selectOrderNodeInformation(String orderId, String nodeId);

	int selectNodeCountBySuccessorNodeId(String orderId, String successorNodeId);

	int selectPredecessorNodeCount(String orderId,
			String nodeId);

	int updateNeedsReview(String orderId, String needsReviewFlag);

	Map selectOrderNodeAndOperationDescriptionInformation(String orderId,
			String nodeId, Number stepKey);

	boolean selectSerialOperationWithStatusExists(String orderId,
			Number operationKey);

	List selectNodeIdOperKey(String orderId, String nodeType,
			String nodeId);

	List selectSerialOperationDescription(String orderId,
			Number operationKey, Number stepKey);

	boolean selectLinkIdExists(String orderId,
			String predecessorNodeId, String successorNodeId);

	/**
	 * Same parameters as selectLinkIdExists; only the name tells them apart.
	 */
	boolean selectOrderLinkExistsBasedOnPredSuccNode(String orderId,
			String predecessorNodeId, String successorNodeId);

	void selectOrderLinkAndOrderNodeWithNodeTypeExists(String orderId,
			String successorNodeId, String nodeType);

	void selectOrderLinkAndOrderNodeWithPredecessorNodeIdExists(String orderId,
			String predecessorNodeId, String nodeType);

	boolean selectOrderLinkAndOrderNodeExists(String orderId,
			String predecessorNodeId);

	/**
	 * nodeId comes before orderId here, while the three-argument
	 * selectSerialOperationAndOrderNodeExists puts orderId first; both are Strings, so a swap
	 * compiles.
	 */
	boolean selectSerialOperationAndOrderNodeExists(String nodeId,
			String orderId, Number stepKey,String serialOperationStatus);

	boolean selectOrderLinkExists(String orderId,
			String successorNodeId);

	String selectNextOfdLinkSequence();

	/**
	 * Same parameter order as the insertOrderLink in IOfdWorkOrderDao, with alterationId added at
	 * the end.
	 */
	void insertOrderLink(String orderId,
			String linkId, String predecessorNodeId,
			String successorNodeId, String linkType, String linkTitle,
			Number predecessorNodeRow, Number predecessorNodeColumn,
			Number successorNodeRow, Number successorNodeColumn, String userName,
			String alterationId);

	int updateOrderNode(Number nodeRow, Number nodeColumn,
			String userName, String alterationId, String orderId,
			String nodeId);

	List selectSerialOperationDescription(String orderId,
			String successorNodeId, String predecessorNodeId, String serialOperationStatus);

	List selectNodeIdAlterFlag(String orderId,
			String nodeType);

	Map selectOrderLinkInformation(String orderId,
			String linkId);

	int deleteOrderLink(String orderId,
			String linkId);

	boolean selectOrderNodeExists(String orderId,
			String successorNodeId, String predecessorNodeId, String serialOperationStatus);

	String selectNodeIdFromOrderNode(String orderId,
			String nodeType, String successorNodeId);

	String selectLotId(String orderId);

	void insertLotDescription(String orderId, String lotId, String lotNumber,
			Number lotQuantity, String updateUserIdentifier);

	boolean selectSerialDescriptionExists(String orderId);

	/**
	 * Four Strings follow orderId and lotId, with updateUserIdentifier between serialId and
	 * serialNumber, so a swap among them compiles.
	 */
	void insertSerialDescription(String orderId, String lotId,
			String serialId, String updateUserIdentifier, String serialNumber, String serialStatus);

	String selectSerialNumber(String orderId,
			String serialId);

	boolean selectOperationDescriptionExists(String orderId,
			String successorNodeId, String predecessorNodeId, String operationStatus, Number stepKey);

	int deleteSerialOperation(String orderId, String serialId);

	int deleteSerialDescription(String orderId, String serialId);

	int deleteLotDescription(String orderId,
			String lotId);

	/**
	 * A call with null literals in the first and third places matches both this (String, String,
	 * String) form and updateOrderNode(Number, String, Number), so it won't compile without a
	 * cast.
	 */
	int updateOrderNode(String nodeType,
			String orderId, String serialOperationStatus);

	boolean selectSerialOperationExists(String orderId,
			Number operationKey);

	boolean selectSerialOperationExists(String orderId,
			Number operationKey, Number stepKey, String excludeStatusChangeReason);

	int updateNodeType(String nodeType, String orderId,
			String nodeId);

	List<Map<String, Object>> selectOrderNodeAndOrderLinkDescription(String orderId,
			String predecessorNodeId);

	/**
	 * The new flag comes first and the current flag last. This form and the five-argument one
	 * taking stepKey differ only in the type of the fourth parameter, so a null literal there is
	 * ambiguous and won't compile.
	 */
	int updateMovePendingFlag(String newMovePendingFlag,
			String orderId, String nodeId, String nodeType, String movePendingFlag);

	boolean selectOperationDescriptionExists(String orderId,
			String excludedOperationStatus, Number stepKey);

	List selectSerialDescription(String orderId);

	int deleteOrderNode(String orderId,
			String nodeId);

	int updatePredecessorNodeColumn(String orderId,
			Number predecessorNodeRow, Number predecessorNodeColumn);

	int updateSuccessorNodeColumn(String orderId, Number successorNodeRow,
			Number successorNodeColumn);

	/**
	 * Takes no shift amount, unlike the other updateNodeRow forms;
	 * updatePredecessorNodeRow(orderId, predecessorNodeRow) and updateSuccessorNodeRow(orderId,
	 * successorNodeRow) are its link partners and need the same row.
	 */
	int updateNodeRow(String orderId, Number nodeRow);

	int updatePredecessorNodeRow(String orderId,
			Number predecessorNodeRow);

	int updateSuccessorNodeRow(String orderId,
			Number successorNodeRow);

	Map selectOperationDescription(String orderId,
			Number operationKey, Number stepKey, String lotId, String serialId);

	String selectAutoCompleteFlag(String orderId,
			Number operationKey, Number stepKey);

	boolean selectSerialOperationAndOperationDescriptionExists(String orderId,
			Number operationKey, Number stepKey, String lotId, String serialId);

	/**
	 * This six-argument form narrows by operationKey, stepKey, lotId and serialId instead of
	 * nodeId.
	 */
	int updateMovePendingFlag(String movePendingFlag,
			String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId);

	int selectOperationCount(String orderId,
			String nodeType);

	/**
	 * nodeIdList is one String, not a List; startNodeColumn and endNodeColumn bound the count
	 * within nodeRow.
	 */
	int selectNodeCountBetweenColumnsWithNodeIdList(String orderId,
			String nodeIdList, Number nodeRow, Number startNodeColumn,
			Number endNodeColumn);

	int selectNodeCountBetweenColumns(String orderId, Number nodeRow,
			Number startNodeColumn, Number endNodeColumn);

	int selectNodeCountBetweenRowsWithNodeIdList(String orderId,
			String nodeIdList, Number nodeColumn, Number startNodeRow,
			Number endNodeRow);

	/**
	 * Column bounds come before row bounds here (minimumNodeColumn and maximumNodeColumn, then the
	 * row pair), the reverse of the row-before-column order used elsewhere; all four are Number.
	 */
	int selectNodeCountNotInNodeIdList(String orderId,
			String nodeIdList, Number minimumNodeColumn, Number maximumNodeColumn, Number minimumNodeRow,Number maximumNodeRow);

	int selectNodeCountBetweenRows(String orderId, Number nodeColumn,
			Number startNodeRow, Number endNodeRow);

	/**
	 * The same three Numbers are read as a row or a column plus its range, chosen by rowOrColumn.
	 */
	boolean selectOrderNodeExists(String orderId,
			String nodeIdList, Number nodeRowOrColumn, Number startNodeRowOrColumn, Number endNodeRowOrColumn,
			boolean rowOrColumn);

	int selectOrderNodeCount(String orderId, String nodeType);

	boolean selectOrderInformationExists(String orderId,
			String nodeType, Number nodeRow);

	List selectOrderNode(String orderId, String nodeType,
			String calledFrom);

	/**
	 * Takes nodeColumn before nodeRow, while updateOrderNode(nodeRow, nodeColumn, userName,
	 * alterationId, orderId, nodeId) takes the row first; both are Number, so a swap compiles.
	 */
	int updateOrderNode(Number nodeColumn, Number nodeRow,
			String orderId, String nodeId);

	boolean selectOrderNodeLinkAndOperationDescriptionExists(String orderId,
			String successorNodeId, String nodeType, Number stepKey, String excludedOperationStatus);

	boolean selectOrderAndOperationInformationExists(String orderId,
			String predecessorNodeId, String nodeType, Number stepKey, String excludedOperationStatus);

	boolean selectOrderNodeAndLinkExists(String orderId,
			String predecessorNodeId, String nodeType);

	List selectNodeIdAndNodeNumber(String orderId,
			String nodeType);

	boolean selectOperationDescriptionExists(String orderId,
			Number operationKey, Number stepKey, String excludeOperationStatus);

	/**
	 * The text to find comes before its replacement, both as Strings ahead of orderId, so
	 * reversing them compiles.
	 */
	int updateStatusChangeNotes(String statusChangeNotesToReplace, String statusChangeNotesToReplaceWith, String orderId, Number operationKey, Number stepKey);

	boolean selectOrderNodeInformationExists(String orderId,
			String successorNodeId, String excludedPredecessorNodeId, String serialOperationStatus);

	List selectOrderNodeDescription(String orderId,
			String predecessorNodeId);

	boolean selectOrderNodeInformationExists(String orderId,
			Number nodeRow);

	/**
	 * Row-shift family: updatePredecessorNodeRow and updateSuccessorNodeRow take the same
	 * rowShift, orderId and nodeRow, plus a sign that this node form lacks; run all three with one
	 * rowShift and nodeRow.
	 */
	int updateOrderNode(Number rowShift, String orderId,
			Number nodeRow);

	int updatePredecessorNodeRow(Number rowShift, String orderId,
			Number nodeRow, String sign);

	int updateSuccessorNodeRow(Number rowShift, String orderId,
			Number nodeRow, String sign);

	Number selectMinimumNodeColumn(String orderId,
			Number nodeRow, Number nodeColumn, Number columnShift,
			Number shiftCount);

	/**
	 * Shift-count family keyed by nodeIdList: the predecessor and successor forms below share this
	 * exact parameter list, with sign between nodeRow and nodeColumn; pass identical values to all
	 * three.
	 */
	int updateNodeColumn(Number shiftCount, String orderId,
			String nodeIdList, Number nodeRow, String sign, Number nodeColumn);

	int updatePredecessorNodeColumn(Number shiftCount, String orderId,
			String nodeIdList, Number nodeRow, String sign, Number nodeColumn);

	int updateSuccessorNodeColumn(Number shiftCount, String orderId,
			String nodeIdList, Number nodeRow, String sign, Number nodeColumn);

	/**
	 * Takes two signs, nodeRowSign before nodeRow and nodeColumnSign before nodeColumn, while the
	 * node form updateNodeRow(shiftCount, orderId, nodeIdList, nodeRow, sign, nodeColumn) takes
	 * one sign in another place.
	 */
	int updatePredecessorNodeRow(Number shiftCount, String orderId,
			String nodeIdList, String nodeRowSign, Number nodeRow, String nodeColumnSign, Number nodeColumn);

	int updateSuccessorNodeRow(Number shiftCount, String orderId,
			String nodeIdList, String nodeRowSign, Number nodeRow, String nodeColumnSign, Number nodeColumn);

	Number selectMinimumNodeRow(String orderId,
			Number nodeRow, Number nodeColumn, Number rowShift,
			Number shiftCount);

	int updateNodeRow(Number shiftCount, String orderId, String nodeIdList,
			Number nodeRow, String sign, Number nodeColumn);

	boolean selectOrderNodeLinkAndSerialOperationExists(String orderId,
			String successorNodeId);

	boolean selectOrderNodeLinkAndSerialOperationExists(String orderId,
			String successorNodeId, String movePendingFlag);

	boolean selectOrderNodeAndLinkWithSerialOperationExists(String orderId,
			String successorNodeId, String movePendingFlag);

	boolean selectOrderNodeLinkAndOperationDescriptionExists(String orderId,
			String predecessorNodeId, String autoExcludeFlag);

	boolean selectSerialOperationAndOrderNodeExists(String orderId,
			String nodeId, String nodeType);

	boolean selectSerialOperationAndOrderNodeWithStepKeyExists(String orderId,
			String nodeId, Number stepKey, String nodeType, String autoExcludedFlag);

	Map selectOrderNodeAndLinkInformation(String orderId, String successorNodeId,
			String alterationFlag);

	List selectOperationCopyPaste(String orderId);

	List selectOrderNodeDetails(String orderId, String nodeNoList);

	List selectWODecisionNodes(String orderId);

	List selectWOReturnNodes(String orderId);

	Map selectNodeIdRowColumnTitle(String orderId,
			String nodeNumber);

	Map selectNodeIdRowColumnTitle(String orderId,
			String nodeNumber, String nodeType);

	Map selectNodeRowColumnLimits(String orderId,
			String nodeIdList);

	Number selectMaximumNodeRow(String orderId);

	String selectOrderNodeId(String orderId,
			String successorNodeId, String predecessorNodeId);

	/**
	 * Keyed by nodeId and stepKey, with the new flag first and oldMovePendingFlag last, matching
	 * the ends of the nodeType form.
	 */
	int updateMovePendingFlag(String movePendingFlag,
			String orderId, String nodeId, Number stepKey, String oldMovePendingFlag);

	List selectLinkId(String orderId, String nodeId);

	boolean selectTerminalNodeHasOnlyReturnNodeExists(String orderId,
			String nodeType, String startingNodeId);

	String selectNewLinkId(String orderId, String predecessorNodeId, String successorNodeId);

	Map selectPredecessorLinkInfo(String orderId,
			String nodeId);

	Map selectSuccessorLinkInfo(String orderId, String nodeId);

	/**
	 * nodeId comes before orderId here; both are Strings, so a swap compiles.
	 */
	List selectHigherColumnNodes(String nodeId,
			String orderId);

	/**
	 * Node-id family: this method and the predecessor and successor forms below take the same
	 * shiftCount, orderId and nodeId; run all three with one set of values.
	 */
	int updateNodeColumn(Number shiftCount, String orderId,
			String nodeId);

	int updatePredecessorNodeColumn(Number shiftCount, String orderId,
			String nodeId);

	int updateSuccessorNodeColumn(Number shiftCount, String orderId,
			String nodeId);

	/**
	 * orderId comes last. predNodeRow and predNodeColumn go to the link's predecessor end, so they
	 * need to match the cell where predNodeId sits.
	 */
	int updatePredecessorNodeInfo(String linkId,
			String predNodeId, Number predNodeRow, Number predNodeColumn, String orderId);

	boolean selectNodeExists(String orderId, String nodeType);

	void deleteOrderLink(String orderId);

	List selectMaximumNodeBeforeAfter(String orderId,
			String operationNumber, String nodeType);

	List selectMaximumNodeBeforeAfter(String planId,
			Number planUpdateNumber, String operationNumber, String nodeType);

	List selectOperationDescription(String orderId);

	List selectNodesWithNoLinks(String orderId, String nodeType,
			String includeExclude);

	List selectMinHigherSequenceNodes(String orderId, Number sequenceNumber,
			String calledFrom, Number operationKey);

	List selectMaxLowerSequenceNodes(String orderId, Number sequenceNumber,
			String calledFrom, Number operationKey);

	boolean selectSameSeqNumberExists(String orderId, Number sequenceNumber,
			String calledFrom, Number operationKey);

	Map selectMaxRowAndColOfSameExeOrder(String orderId, Number nodeColumn,
			String calledFrom, Number operationKey);

	void deleteSuccessorOrPredecessorLink(String orderId,
			String nodeId, String whichNode);

	/**
	 * Direction is in the name here rather than in a sign argument: the ColumnNumber forms take an
	 * increment and the ToShiftLeft forms take a decrement. Run the node, predecessor and
	 * successor forms of one direction with the same nodeIdList and column.
	 */
	int updateNodeColumnNumber(Number nodeColumnIncrement, String orderId,
			String nodeIdList, Number nodeColumn);

	int updatePredecessorNodeColumnNumber(Number predecessorNodeColumnIncrement, String orderId,
			String nodeIdList, Number predecessorNodeColumn);

	int updateSuccessorNodeColumnNumber(Number successorNodeColumnIncrement, String orderId,
			String nodeIdList, Number successorNodeColumn);

	int updateNodeColumnToShiftLeft(Number nodeColumnDecrement, String orderId,
			String nodeIdList, Number nodeColumn);

	int updatePredecessorNodeColumnToShiftLeft(Number predecessorNodeColumnDecrement, String orderId,
			String nodeIdList, Number predecessorNodeColumn);

	int updateSuccessorNodeColumnToShiftLeft(Number successorNodeColumnDecrement, String orderId,
			String nodeIdList, Number successorNodeColumn);

	boolean selectIsOnlyNodeWithSameSequenceNumber(String orderId,
			Number sequenceNumber, Number operationKey);

	Number selectSequenceNumberOfNode(String orderId, String nodeId);

	List selectSequenceNumberFromColumnNumber(String orderId,
			Number nodeColumn);

	boolean selectIsNodeWithSameColumnNumberExists(String orderId,
			Number nodeColumn);

	/**
	 * Deletes every link of the order, or with onlyInQueuePending only the links whose successor
	 * node is PENDING or IN QUEUE.
	 */
	int deleteOrderLink(String orderId, boolean onlyInQueuePending);

	List selectCompletePredecessorSerialDescription(String orderId,
			String successorNodeId, Number stepKey, boolean isOperationPartOfContinuousFlow);

	int checkCountRow(String orderId, Number nodeRow,
			Number nodeColumn);

	List selectOrderNodeAtRowColumn(String orderId, Number nodeRow,
			Number nodeColumn);

	List selectOrderNodes(String orderId);

	List selectSwimLaneOldNewColumnNoForOrder(String orderId,
			Number noOfStartingColumnsToIgnore);

	boolean selectPendingOrInQueuePredecessorNodeExists(String orderId,
			String successorNodeId);

    List<Map<String, Object>> selectOperationInformation(String orderId);

    List<Map<String, Object>> selectOrderLinksAndNodes(String orderId);

    List<Map<String, Object>> selectSerialNodes(String orderId, String nodeId);

	/**
	 * Three selectOperationInformation overloads exist: orderId alone gives a typed List of rows,
	 * while orderId with stepKey, or with operKey and stepKey, gives one raw Map.
	 */
	Map selectOperationInformation(String orderId,
			Number operKey, Number stepKey);

	boolean selectSerialNodeIterationExists(String orderId,
			String nodeId);

}
