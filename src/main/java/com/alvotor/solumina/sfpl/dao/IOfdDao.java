/*
 * Declares the storage calls behind a plan flow diagram: reads that find nodes, links, operations
 * and sequence numbers, and writes that insert, move, renumber and delete them. Most methods name
 * one diagram copy by a String planId with planUpdateNumber; others take planId with planVersion,
 * planRevision and planAlterations, and a few take planType with a numeric planId instead.
 * Position changes come as node, predecessor-link and successor-link calls that share one argument
 * list, so one move is one call per member with the same values. Many names are overloaded with
 * differing argument orders, so the static types passed decide which method runs.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for the plan flow diagram: nodes are placed on a row/column grid and joined by links
 * that record both predecessor and successor node positions.
 */
public interface IOfdDao {

	boolean selectOperationIsImmediatePredecessorOfReturn(String planId, Number planUpdateNumber, Number operationKey, String operationNumber);

	/**
	 * Returns a raw List, not one id, so callers must handle an empty or multi-entry result and
	 * cast each element.
	 */
	List selectPlanNodeId(String planId, Number planUpdateNumber, Number operationKey);

	/**
	 * Several deletePlanLink overloads exist; this one removes the links into and out of the node
	 * nodeId.
	 */
	void deletePlanLink(String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Deletes by operationKey, whereas deleteFromPlanNode takes a nodeId; pick by the key the
	 * caller holds.
	 */
	void deletePlanNode(String planId, Number planUpdateNumber, Number operationKey);

	/**
	 * Three updatePlanNode overloads share this name: this keyed form returns an int count, the
	 * five-argument position form returns nothing, and the six-argument form starts with a row
	 * increment.
	 */
	int updatePlanNode(String planId, Number planUpdateNumber, Number operationKey);

	/**
	 * Same arguments as the four-argument selectPlanNodeExists but returns an int, so a caller can
	 * tell zero nodes at the cell from several.
	 */
	int selectNodeExistsCount(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn);

	/**
	 * Unlike insertNewNode, no operationKey or nodeId is passed and decisionType comes last.
	 */
	void insertNode(String planId, Number planUpdateNumber, String nodeNumber,
			String nodeTitle, Number nodeRow, Number nodeColumn, String nodeDescription, String decisionType);

	/**
	 * Checks by nodeNumber, not nodeId; the three-argument selectNodeNumber returns the number for
	 * a nodeId.
	 */
	boolean checkIfNodeCurrentlyInUse(String planId, Number planUpdateNumber, String nodeNumber);

	/**
	 * New field values come first and keys last, with nodeId at the end; every argument but
	 * planUpdateNumber is a String, so a swapped pair still compiles.
	 */
	int updateNode(String nodeNo, String nodeTitle, String nodeDescription,
			String decisionType, String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Keyed by planType and a numeric planId rather than the String planId and planUpdateNumber
	 * most methods use.
	 */
	int checkExistenceOfRow(String planType, Number planId);

	/**
	 * nodeRow and nodeColumn are the grid position of the new node, so they must not collide with an
	 * occupied cell; checkCountRow and the selectPlanNodeExists overloads serve that check.
	 */
	void insertNewNode(String planId, Number planUpdateNumber, Number operationKey,
			String nodeNumber, String nodeTitle, Number nodeRow, Number nodeColumn, String nodeId);

	/**
	 * Uses the planType key plus taskId and numberFlag; each entry of the raw List must be cast.
	 */
	List selectOperationNumberKeyAndTitle(String planType, Number planId,
			Number taskId, Number numberFlag);

	/**
	 * Argument order is predecessor id, successor id, predecessor row and column, then successor
	 * row and column.
	 */
	void insertNewLink(String planId, Number planUpdateNumber, String predecessorNodeId,
			String successorNodeId, Number predecessorRow, Number predecessorColumn, Number successorRow, Number successorColumn);

	List selectNodeIdRowAndColumn(String planType, Number planId);

	/**
	 * Takes a returnToOperationNumber and a returnToOperKey together, so the caller passes both;
	 * the nodeId key comes last.
	 */
	int updateRow(String nodeNumber, String returnToOperationNumber, Number returnToOperKey,
			String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Keyed by the version, revision and alterations triple, so it needs no planUpdateNumber.
	 */
	List selectReturnToOperationKey(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String returnToOperationNumber);

	/**
	 * Counts nodes whose row lies between the two row bounds, used before shifting rows to make
	 * space.
	 */
	int checkCountRow(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn);

	/**
	 * Returns only a boolean for a nodeNumber; checkForExistenceOne takes an operationNumber
	 * instead and returns a List.
	 */
	boolean checkForExistence(String planId, Number planUpdateNumber, String nodeNumber);

	/**
	 * Both nodeId and returnToOperationNumber are Strings, so swapping them still compiles.
	 */
	boolean checkForIntersection(String planId, Number planUpdateNumber,
			String nodeId, String returnToOperationNumber);

	/**
	 * Carries the same return-to number and key pair as updateRow, along with the node number and
	 * grid cell.
	 */
	void insertNewRow(String planId, Number planUpdateNumber, String nodeId,
			String nodeNumber, Number nodeRow, Number nodeColumn, String returnToOperationNumber, Number returnToOperKey);

	/**
	 * The two-argument selectNodeNumber keyed by planType returns a List; this form returns one
	 * String for one nodeId.
	 */
	String selectNodeNumber(String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Returns a List for the triple; selectPlanUpdateNumberFromRevision returns a single Number
	 * for the same arguments.
	 */
	List selectPlanUpdateNumber(String planId, Number planVersion, Number planRevision,
			Number planAlterations);

	/**
	 * The String-returning selectOperationNumber takes an operationKey and operationUpdateNumber
	 * instead of the triple and update number.
	 */
	List selectOperationNumber(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number planUpdateNumber);

	List selectNodeNumber(String planType, Number planId);

	List selectExistenceFromPlanLink(String planId, Number planUpdateNumber, String nodeId);

	List selectNodeNumberTwo(String planId, Number planUpdateNumber, String nodeType,
			String flag);

	/**
	 * Takes planRevision before planVersion, the reverse of most methods here; both are Number, so
	 * a swap compiles.
	 */
	List selectReturnToOperationNumber(String planId, Number planUpdateNumber,
			Number planRevision, Number planVersion, Number planAlterations);

	List selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeType);

	/**
	 * Keyed by the revision triple plus operationKey, without planUpdateNumber.
	 */
	List selectAutoCompleteFlag(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey);

	List selectNodeNumberThree(String planId, Number planUpdateNumber);

	List selectReturnNodeHasNoPredecessor(String planId, Number planUpdateNumber);

	List selectNodeInformationTwo(String planId, Number planUpdateNumber,
			String nodeType);

	List selectNodeNumberFour(String planId, Number planUpdateNumber, String nodeType,
			String flag);

	List selectOperationNumberAutoCompleteAndStartFlag(String planId,
			Number planVersion, Number planRevision, Number planAlterations);

	boolean selectExistsFromPlanNodeOne(String planId, Number planUpdateNumber);

	String selectNodeType(String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Same parameter list as insertNewLink; neither returns an id for the new link.
	 */
	void insertPlanLink(String planId, Number planUpdateNumber, String predecessorNodeId, String successorNodeId,
			Number predecessorRow, Number predecessorColumn, Number successorRow, Number successorColumn);

	/**
	 * Row precedes column here, while updateNodeRowAndNodeColumn takes column first; both are
	 * Number, so a swap compiles.
	 */
	void updatePlanNode(Number nodeRow, Number nodeColumn, String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Removes one link by linkId, while deleteFromPlanLink and the three-argument deletePlanLink
	 * take a nodeId.
	 */
	void deleteLinkPlanLink(String planId, Number planUpdateNumber, String linkId);

	void deleteFromPlanLink(String planId, Number planUpdateNumber, String nodeId);

	void deleteFromPlanNode(String planId, Number planUpdateNumber, String nodeId);
	
	/**
	 * Moving a node means updating its own column and then the same column stored on predecessor
	 * and successor links, otherwise the links point at stale positions.
	 */
	void updateNodeColumn(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow);

	/**
	 * Columns are renumbered in a fixed order: nodes first, then predecessor and successor link
	 * columns, using the same old and new column numbers in each call.
	 */
	void updatePlanNodesFromOldColumnToNewArrangedColumnNo(String planId, Number planUpdateNumber, Number oldColumnNumber, Number newColumnNumber);

	/**
	 * Same order as the four-argument updateNodeColumn: column, then row.
	 */
	void updatePredecessorNodeColumn(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow);

	void updateSuccessorNodeColumn(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow);

	/**
	 * Row moves follow the same pattern as column moves: the node row, then the predecessor row
	 * and the successor row on links.
	 */
	void updateNodeRow(String planId, Number planUpdateNumber, Number nodeRow);

	/**
	 * Takes a row with no column, like the three-argument updateNodeRow.
	 */
	void updatePredecessorNodeRow(String planId, Number planUpdateNumber,
			Number nodeRow);

	void updateSuccecessorNodeRow(String planId, Number planUpdateNumber,
			Number nodeRow);

	/**
	 * Both node ids of one link come back in a raw List whose layout the implementation fixes.
	 */
	List selectPredNodeIdAndSuccNodeId(String planId, Number planUpdateNumber,
			String linkId);

	/**
	 * The raw List holds the cell of one nodeId; callers cast its entries.
	 */
	List selectNodeRowAndNodeColumn(String planId, Number planUpdateNumber,
	String nodeId);

	/**
	 * Update methods taking a revision and update number stamp the change on the row; pass the
	 * values of the current plan revision.
	 */
	void updatePlanLink(Number predNodeRow, Number predNodeCol, String predecessorNodeId, Number succNodeRow, Number succNodeCol,
	String successorNodeId, String planId, Number planUpdateNumber, String linkId);

	/**
	 * Same arguments as selectPlanLinkExistsBasedOnPredSuccNode, with the predecessor id first.
	 */
	boolean selectLinkIdExists(String planId, Number planUpdateNumber, String predecessorNodeId, String successorNodeId);

	boolean selectSuccessorNodeIdExists(String planId, Number planUpdateNumber, String successorNodeId);

	/**
	 * Keyed by planType and numeric planId and returns a List, unlike selectSuccessorNodeIdExists,
	 * which uses planId with planUpdateNumber and returns a boolean.
	 */
	List selectPredecessorNodeIdExists(String planType, Number planId,
			String nodeid);

	/**
	 * Looks up from the predecessor side; selectLinkIdFromPlanLink returns a String from the
	 * successor side.
	 */
	String selectLinkId(String planId, Number planUpdateNumber, String predecessorNodeId);

	Map selectLinkIdAndNodeType(String planId, Number planUpdateNumber, String predecessorNodeId);

	List selectAutoFlags(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId);

	List selectPredecessorNodeIdExistsTwo(String planType, Number planId,
			String textId);

	String selectLinkIdFromPlanLink(String planId, Number planUpdateNumber, String successorNodeId);

	/**
	 * Number is a reference type, so callers unboxing the result must allow for null.
	 */
	Number selectReturnOperationKey(String planId, Number planUpdateNumber, String successorNodeId);

	Number selectOperationKey(String planId, Number planUpdateNumber, String nodeId);

	/**
	 * Counts successors under the planType key, while selectPredecessorCount uses planId and
	 * planUpdateNumber, so the two counts need different key values.
	 */
	int selectSuccesorCount(String planType, Number planId, String textId);

	int selectPredecessorCount(String planId, Number planUpdateNumber, String startingNodeId);

	/**
	 * Version, revision and alterations are Strings here but Number elsewhere, so callers convert
	 * them; rowOffset and columnOffset are primitive ints and cannot be null.
	 */
	Map selectRow(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn,
			String planVersion, String planRevision, String planAlterations, int rowOffset, int columnOffset, String operationNumber);

	/**
	 * Same parameter list as updatePlanLinkPredecessorNodes and updatePlanLinkSuccessorNodes, so
	 * one argument set fits all three; itemNumber is a primitive int.
	 */
	int updatePlanNodeOne(String planType, Number planId, Number operationNumber, int itemNumber, String jobId,
			Number lineNumber);

	int updatePlanLinkPredecessorNodes(String planType, Number planId, Number operationNumber, int itemNumber, String jobId,
			Number lineNumber);

	int updatePlanLinkSuccessorNodes(String planType, Number planId, Number operationNumber, int itemNumber, String jobId,
			Number lineNumber);

	/**
	 * The extra linkEnd String sets it apart from
	 * updatePlanNodesFromOldColumnToNewArrangedColumnNo, which takes the same old and new column
	 * numbers.
	 */
	int updatePlanLinkPredSuccColumnToNewArrangedColumn(String planId,
			Number planUpdateNumber, Number oldColumnNumber,
			Number newColumnNumber, String linkEnd);

	List selectNodeRowNodeColumnAndNodeId(String planId, Number planUpdateNumber, String nodeNumber);

	/**
	 * nodeRow and operationNumber are primitive ints while itemNumber and lineNumber are Number.
	 */
	int checkIfNodeRowBetween(String planType, Number planId, int nodeRow,
			int operationNumber, Number itemNumber, Number lineNumber);

	/**
	 * The One suffixed row updates shift a range of rows by the copy number; call the node,
	 * predecessor and successor variants together to keep links aligned.
	 */
	int updateNodeRowOne(String planType, Number planId, Number copyNumber, int operationNumber,
			int nodeRowTwo, Number languageId);

	/**
	 * Same parameter list as updateNodeRowOne, so the two take one argument set.
	 */
	int updatePredecessorNodeRowOne(String planType, Number planId, Number copyNumber, int operationNumber,
			int nodeRowTwo, Number languageId);

	/**
	 * The leading String sets this apart from the six-argument updateSuccessorNodeRow overloads
	 * that start with a Number increment.
	 */
	int updateSuccessorNodeRow(String rowCount, Number planId, Number planUpdateNumber, int nodeRow,
			int nodeIdList, Number nodeColumn);

	/**
	 * Returns a List for an operationNumber, unlike checkForExistence, which returns a boolean for
	 * a nodeNumber.
	 */
	List checkForExistenceOne(String planId, Number planUpdateNumber, String operationNumber);

	void checkForRecordExistence(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn);

	int updateNodeRowUserTimeAndAction(String planType, Number planId, Number itemNumber,
			Number lineNumber);

	/**
	 * Inserts the entry at index of nodeRecords, so index must be a valid index into nodeRecords.
	 */
	void insertNewRowOne(ArrayList nodeRecords, int index);

	/**
	 * One method serves both directions; the caller picks it through linkEnd and otherEnd, whose
	 * accepted values the implementation sets.
	 */
	List selectSuccessorOrPredecessorNode(String planId, Number planUpdateNumber,
			String nodeId, String linkEnd,  String otherEnd);

	/**
	 * Takes only linkEnd, matching the first direction string of selectSuccessorOrPredecessorNode.
	 */
	void deleteSuccessorOrPredecessorLink(String planId, Number planUpdateNumber,
			String nodeId, String linkEnd);

	void insertNodeRowNodeColumnAndNodeId(String planType, Number planId, Number nodeRow,
			Number nodeColumn, String nodeid, String returnNodeId);

	/**
	 * Two, Three and Four share this exact parameter list and differ only by name, so the compiler
	 * cannot catch a call to the wrong one.
	 */
	void insertNodeRowNodeColumnAndNodeIdTwo(String planId, Number planUpdateNumber,
			Number newNodeRow, Number newNodeColumn,
			String newNodeId, String otherNodeId);

	void insertNodeRowNodeColumnAndNodeIdThree(String planId, Number planUpdateNumber,
			Number newNodeRow, Number newNodeColumn,
			String newNodeId, String otherNodeId);

	void insertNodeRowNodeColumnAndNodeIdFour(String planId, Number planUpdateNumber,
			Number newNodeRow, Number newNodeColumn,
			String newNodeId, String otherNodeId);

	/**
	 * Takes no grid position, only the new node id and a predecessorOperationNumber.
	 */
	void insertNodeRowNodeColumnAndNodeIdFive(String planId, Number planUpdateNumber,
			String newNodeId, String predecessorOperationNumber);

	boolean selectDoesReturnNodeExist(String planId, Number planUpdateNumber);

	String selectInDiagram(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	int selectDecisionNodes(String planType, Number planId, String textId);
	
	/**
	 * Turns the revision triple into one Number, the type the planUpdateNumber parameters take.
	 */
	Number selectPlanUpdateNumberFromRevision(String planId, Number planVersion, Number planRevision,
			Number planAlterations);

	/**
	 * Matches by nodeTypePattern and returns one String; the three-argument selectNodeId returns a
	 * List.
	 */
	String selectNodeId(String planId, Number planUpdateNumber, String nodeNumber,
			String nodeTypePattern);

	int selectOperationCount(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeType);

	/**
	 * Tests one row across a column range, limited by nodeIdList; the next method is the same test
	 * without the list.
	 */
	boolean selectPlanNodeWithNodeRowAndNodeIdListExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeIdList, Number nodeRow,
			Number fromColumn, Number thruColumn);

	boolean selectPlanNodeWithNodeRowExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number nodeRow, Number fromColumn, Number thruColumn);

	/**
	 * Column counterpart of the two row checks above: one column across a row range, with and
	 * without nodeIdList.
	 */
	boolean selectPlanNodeWithNodeColumnAndNodeIdListExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeIdList, Number nodeColumn,
			Number fromRow, Number thruRow);

	boolean selectPlanNodeWithNodeColumnExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number nodeColumn, Number fromRow, Number thruRow);

	/**
	 * Tests a rectangle, column bounds before row bounds, limited by nodeIdList; the six-argument
	 * selectPlanNodeExists drops the list.
	 */
	boolean selectPlanNodeWithNodeIdListExists(String planId, Number planUpdateNumber,
			String nodeIdList, Number fromColumn, Number thruColumn, Number fromRow, Number thruRow);

	boolean selectPlanNodeExists(String planId, Number planUpdateNumber, Number fromColumn,
			Number thruColumn, Number fromRow, Number thruRow);

	String selectOperationNumber(String planId, Number operationKey, Number operationUpdateNumber);

	List selectOperationDescription(String planId, Number planVersion, Number planRevision,
			Number planAlterations);

	/**
	 * selectPlanNodeExists overloads differ only by how many Number arguments follow
	 * planUpdateNumber: one row, a row and column, or two column bounds then two row bounds.
	 */
	boolean selectPlanNodeExists(String planId, Number planUpdateNumber, Number nodeRow);

	/**
	 * updatePlanNodeRow, the three-argument updatePlanLink and the three-argument
	 * updateSuccessorNodeRow share this key-plus-row list.
	 */
	int updatePlanNodeRow(String planId, Number planUpdateNumber, Number nodeRow);

	int updatePlanLink(String planId, Number planUpdateNumber, Number nodeRow);

	int updateSuccessorNodeRow(String planId, Number planUpdateNumber, Number nodeRow);

	boolean selectPlanNodeExists(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn);

	/**
	 * Same list as updatePlanPredecessorNodeColumn and updatePlanSuccessorNodeColumn, so one
	 * argument set fits all three.
	 */
	int updatePlanNodeColumn(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn);

	int updatePlanPredecessorNodeColumn(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn);

	int updatePlanSuccessorNodeColumn(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn);

	/**
	 * Takes a shiftCount with the cell and returns a Number, which may need a null check before
	 * unboxing.
	 */
	Number selectMinimumNodeColumn(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn, Number shiftCount);

	/**
	 * The updateNodeColumn, updatePredecessorNodeColumn and updateSuccessorNodeColumn overloads
	 * form one column shift; running only some leaves links inconsistent with nodes.
	 */
	int updateNodeColumn(Number nodeColumnIncrement, String planId, Number planUpdateNumber, Number nodeRow,
			String nodeIdList, Number nodeColumn);

	/**
	 * Same order as the increment form of updateNodeColumn: increment, keys, row, nodeIdList,
	 * column.
	 */
	int updatePredecessorNodeColumn(Number predecessorNodeColumnIncrement, String planId, Number planUpdateNumber, Number predecessorNodeRow,
			String nodeIdList, Number predecessorNodeColumn);

	int updateSuccessorNodeColumn(Number successorNodeColumnIncrement, String planId, Number planUpdateNumber, Number successorNodeRow,
			String nodeIdList, Number successorNodeColumn);

	int updatePlanNodeColumn(Number nodeColumnsIncrement, String planId, Number planUpdateNumber, Number nodeRow,
			String nodeIdList, Number nodeColumn);

	/**
	 * Differs from the row-shift updatePlanLink only in its fourth and fifth arguments, Number
	 * then String here; a call passing literal null in both is ambiguous and fails to compile.
	 */
	int updatePlanLink(Number predecessorNodeColumnIncrement, String planId, Number planUpdateNumber, Number predecessorNodeRow,
			String nodeIdList, Number predecessorNodeColumn);

	int updatePlanLinkWithSuccessorNodeColumn(Number successorNodeColumnIncrement,
			String planId, Number planUpdateNumber, Number successorNodeRow,
			String nodeIdList, Number successorNodeColumn);

	int updateNodeColumnWithAdjustedColumnCount(Number nodeColumnIncrement,
			String planId, Number planUpdateNumber, Number nodeRow,
			String nodeIdList, Number nodeColumn);

	/**
	 * Puts the row before nodeIdList, as the column group does; the overload with nodeIdList
	 * fourth is the row-group form.
	 */
	int updatePredecessorNodeRow(Number predecessorNodeRowIncrement, String planId, Number planUpdateNumber, Number predecessorNodeRow,
			String nodeIdList, Number predecessorNodeColumn);

	int updateSuccessorNodeRow(Number successorNodeRowIncrement, String planId, Number planUpdateNumber, Number successorNodeRow,
			String nodeIdList, Number successorNodeColumn);

	/**
	 * Counterpart of selectMinimumNodeColumn with the column and row arguments in swapped
	 * positions.
	 */
	Number selectMinimumNodeRow(String planId, Number planUpdateNumber, Number nodeColumn,
			Number nodeRow, Number shiftCount);

	/**
	 * Row shift group: node, predecessor and successor rows must move by the same step; here
	 * nodeIdList comes before nodeRow, unlike the column group.
	 */
	int updateNodeRow(Number nodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList, Number nodeRow,
			Number nodeColumn);

	int updatePredecessorNodeRow(Number predecessorNodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList, Number predecessorNodeRow,
			Number predecessorNodeColumn);

	int updateSuccessorNodeRow(Number successorNodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList, Number successorNodeRow,
			Number successorNodeColumn);

	/**
	 * Row-shift form of updatePlanNode, with the same list as the row-group updateNodeRow.
	 */
	int updatePlanNode(Number nodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList, Number nodeRow,
			Number nodeColumn);

	int updatePlanLink(Number predecessorNodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList, Number predecessorNodeRow,
			Number predecessorNodeColumn);

	int updatePlanLinkWithNonInterfereRowCount(Number successorNodeRowIncrement,
			String planId, Number planUpdateNumber, String nodeIdList,
			Number successorNodeRow, Number successorNodeColumn);

	/**
	 * Two overloads: this counts every node of the copy, the other only those of one nodeType.
	 */
	int selectPlanNodeCount(String planId, Number planUpdateNumber);

	int selectPlanNodeCount(String planId, Number planUpdateNumber, String nodeType);

	boolean selectPlanNodeAndLinkExists(String planId, Number planUpdateNumber, Number nodeRow,
			String nodeType);

	List selectNodeId(String planId, Number planUpdateNumber, String nodeType);

	/**
	 * Column comes before row here, the reverse of the five-argument updatePlanNode.
	 */
	int updateNodeRowAndNodeColumn(Number nodeColumn, Number nodeRow, String planId, Number planUpdateNumber,
			String nodeId);

	List selectNodeSuccessorLinks(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeNumber, String nodeType);

	Map selectPlanNodeAndRevisionInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber);

	String selectSuccessorNodeType(String planId, Number planUpdateNumber, String temporaryNode);

	List selectPlanLinkExists(String planType, Number planId, String nodeid,
			String targetId);

	boolean selectPlanLinkExistsBasedOnPredSuccNode(String planId, Number planUpdateNumber,
			String predNodeIdForLinkCheck, String succNodeIdForLinkCheck);

	/**
	 * Returns a raw Map for the nodes named in nodeIdList; its keys are set by the implementation.
	 */
	Map selectNodeRowColumnLimits(String planId, Number planUpdateNumber, String nodeIdList);

	boolean selectTerminalNodeHasOnlyReturnNodeExists(String planId, Number planUpdateNumber,
			String nodeType, String startingNodeId);

	/**
	 * The only fully typed result here: each entry is a Map of String to Object, so the list needs
	 * no cast.
	 */
	List<Map<String, Object>> selectPlanNodes(String planId, Number planUpdateNumber);

	Map selectPredecessorLinkInfo(String planId, Number planUpdateNumber,
			String nodeId);

	Map selectSuccessorLinkInfo(String planId, Number planUpdateNumber,
			String nodeId);

	/**
	 * linkId comes first and the planId and planUpdateNumber keys come last.
	 */
	int updatePredecessorNodeInfo(String linkId, String predecessorNodeId,
			Number predecessorNodeRow, Number predecessorNodeColumn, String planId,
			Number planUpdateNumber);

	/**
	 * nodeId comes before planId, unlike most methods here.
	 */
	List selectHigherColumnNodes(String nodeId, String planId, Number planUpdateNumber);

	boolean selectDoesDecisionNodeExist(String planType, Number planId);

	/**
	 * With two arguments this selects the planType-keyed deletePlanLink; adding a String nodeId
	 * selects the per-node overload.
	 */
	void deletePlanLink(String planType, Number planId);

	/**
	 * Finds neighbouring nodes below and above a position for swim lane reordering; both queries
	 * are limited to one diagram copy.
	 */
	List selectMaxLowerSequenceNodes(String planId, Number planVersion,
			Number planRevision, Number planAlterations,Number sequenceNumber,
			Number planUpdateNumber, String calledFrom, Number operationKey);

	/**
	 * Same signature as selectMaxLowerSequenceNodes, so the two accept one argument set.
	 */
	List selectMinHigherSequenceNodes(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number sequenceNumber,
			Number planUpdateNumber, String calledFrom, Number operationKey);

	Map selectMaxRowAndColOfSameExeOrder(String planId, Number planUpdateNumber,
			Number sequenceNumber, String calledFrom, Number operationKey);

	/**
	 * Used before assigning a swim lane sequence number so two columns do not receive the same
	 * number.
	 */
	boolean selectSameSeqNumberExists(String planId, Number planUpdateNumber,
			Number sequenceNumber, String calledFrom, Number operationKey);

	/**
	 * updateNodeColumnNumber, updatePredecessorNodeColumnNumber and
	 * updateSuccessorNodeColumnNumber share this list and should get the same shiftCount.
	 */
	int updateNodeColumnNumber(Number shiftCount, String planId, Number planUpdateNumber,
			String nodeIdList, Number nodeColumn);

	int updatePredecessorNodeColumnNumber(Number shiftCount,
			String planId, Number planUpdateNumber,
			String nodeIdList, Number nodeColumn);

	int updateSuccessorNodeColumnNumber(Number shiftCount,
			String planId, Number planUpdateNumber,
			String nodeIdList, Number nodeColumn);

	/**
	 * All keys but planType are Number here, including nodeId, which is a String in most other
	 * methods.
	 */
	boolean selectIsOnlyNodeWithSameSequenceNumber(String planType, Number planId,
			Number stepId, Number swimLaneId, Number pageId, Number nodeId);

	/**
	 * Shift-left runs over nodes, predecessor links and successor links together to close a gap
	 * left by a removed column.
	 */
	int updateNodeColumnToShiftLeft(Number shiftCount, String planId, Number planUpdateNumber,
			String nodeId, Number nodeColumn);

	/**
	 * Like the other shift-left calls, takes one nodeId, not a nodeIdList.
	 */
	int updatePredecessorNodeColumnToShiftLeft(Number shiftCount,
			String planId, Number planUpdateNumber,
			String nodeId, Number nodeColumn);

	int updateSuccessorNodeColumnToShiftLeft(Number shiftCount,
			String planId, Number planUpdateNumber, String nodeId,
			Number nodeColumn);

	/**
	 * planRevision comes before planVersion, as in selectSequenceNumberOfNode; both are Number, so
	 * a swap compiles.
	 */
	List selectSequenceNumberFromColumnNumber(String planId, Number planRevision,
			Number planVersion, Number planAlterations, Number nodeColumn);

	Number selectSequenceNumberOfNode(String planId, Number planRevision,
			Number planVersion, Number planAlterations, String nodeId);
	
	/**
	 * Takes only a firstColumn; each entry of the raw List must be cast.
	 */
	List selectSwimLaneOldNewColumnNo(String planId, Number planUpdateNumber, Number firstColumn);

}
