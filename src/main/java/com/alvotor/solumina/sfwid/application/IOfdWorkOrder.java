/*
 * Declares the order flow diagram operations: placing, enqueuing, selecting, moving, breaking and
 * relinking nodes, inserting operations, copying them from standard operations, other orders or
 * plans, deleting nodes, and node lookups. Most methods are keyed by orderId, though the copy
 * methods name target orders by id or by number. Lookups return raw List, so elements come back as
 * Object and callers cast them. Many methods come as overloads whose shorter form drops trailing
 * parameters, while a few drop leading or middle ones instead.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

/**
 * Operations on the order flow diagram: nodes placed on a row/column grid and joined by typed
 * links. Node lists travel as single delimited strings, not collections.
 */
public interface IOfdWorkOrder {
	/**
	 * Takes no order key; the node is named only by type and number, together with a list string.
	 */
	void enqueueNode(String nodeType, String nodeNumber, String list);

	String convertList(String orderId, String nodeNumberList);

	/**
	 * Row and column are Number, so any numeric wrapper can be passed; the boolean answer concerns
	 * that one grid position within the given order.
	 */
	boolean isCellOccupied(String orderId, Number row, Number column);

	/**
	 * The overload without link type and caller context delegates nothing visible here.
	 * Implementations decide the defaults, so both must be kept in step.
	 */
	void doMove(String orderId, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn, String moveInterferingNode, String copyFromList);

	/**
	 * Short form of doMove without moveInterferingNode and copyFromList; the first five parameters
	 * keep the same order.
	 */
	void doMove(String orderId, String nodeIdList, String insertType, Number nodeRow, Number nodeColumn);

	void moveToOfd(String orderId, String operationNumber, String calledFrom);

	void moveToOfd(String orderId, String operationNumber);

	/**
	 * deleteNodes and deleteWidNodes share one signature, so which one runs depends only on the
	 * method name a caller picks.
	 */
	void deleteNodes(String orderId, String nodesNumber);

	void deleteWidNodes(String orderId, String nodesNumber);

	/**
	 * Takes exactly the parameter list of the insertOperation overload that follows, in the same
	 * order.
	 */
	void insertOperationForSqlId(String orderId, String operationNumber, String operationType, String operationOptionalFlag, String operationTitle, String plannedMachineNumber, String reworkFlag, String outSideProcessFlag, String supplierCode, Number outSideProcessDays, Number outSideProcessCostPerUnit, String autoStartFlag, String autoCompleteFlag, String planId, String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String planAssignedWorkLocation, Number occurrenceRate, String testType, String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNumber1, String ucfOrderOperationFlag1, Date ucfOrderOperationDate1, Number ucfOrderOperationNumber2);

	/**
	 * Differs from the overload after it only by planId, placed between autoCompleteFlag and
	 * assignedWorkLocation; leaving planId out selects the shorter overload.
	 */
	void insertOperation(String orderId, String operationNumber, String operationType, String operationOptionalFlag, String operationTitle, String plannedMachineNumber, String reworkFlag, String outSideProcessFlag, String supplierCode, Number outSideProcessDays, Number outSideProcessCostPerUnit, String autoStartFlag, String autoCompleteFlag, String planId, String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String planAssignedWorkLocation, Number occurrenceRate, String testType, String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNumber1, String ucfOrderOperationFlag1, Date ucfOrderOperationDate1, Number ucfOrderOperationNumber2);

	/**
	 * Same as the previous overload but without autoStartFlag. Callers that need to set auto start
	 * must use the longer form.
	 */
	void insertOperation(String orderId, String operationNumber, String operationType, String operationOptionalFlag, String operationTitle, String plannedMachineNumber, String reworkFlag, String outSideProcessFlag, String supplierCode, Number outSideProcessDays, Number outSideProcessCostPerUnit, String autoStartFlag, String autoCompleteFlag, String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String planAssignedWorkLocation, Number occurrenceRate, String testType, String ucfOrderOperationVch1, String ucfOrderOperationVch2, Number ucfOrderOperationNumber1, String ucfOrderOperationFlag1, Date ucfOrderOperationDate1, Number ucfOrderOperationNumber2);

	/**
	 * The three copyStandardOperation forms grow at the end, first by sequenceNumber, then by a
	 * separate standardOperationTag and standardOperationRevision alongside the combined first
	 * parameter.
	 */
	void copyStandardOperation(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType, String from);

	void copyStandardOperation(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType, String from, Number sequenceNumber);

	void copyStandardOperation(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType, String from, Number sequenceNumber, String standardOperationTag, Number standardOperationRevision);

	/**
	 * The source is given by order number and operation number, the target by order number, while
	 * orderId is passed separately.
	 */
	void copyWidOperationPre(String orderId, String fromOrderNumber, String fromOperationNumber, String toOrderNumber, String toOperationNumber, String copyComponentParts, String toOperationTitle);

	void copyWidOperationPre(String orderId, String fromOrderNumber, String fromOperationNumber, String toOrderNumber, String toOperationNumber, String copyComponentParts, String toOperationTitle, Number sequenceNumber);

	void copyOperationThroughInputMatrix(String fromOrderNumber, String fromOperationList, String toOrderNumber, String targetOperationNumber, Number incrementBy);

	/**
	 * The source plan is named by id, version, revision and alterations, plus part number, part
	 * type and program.
	 */
	void copyPlanOperationThroughInputMatrix(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromPartNumber, String fromPartType, String fromProgram, String operationNumberList, String toOrderNumber, String toPartNumber, String toPartChange, String targetOperationNumber, Number incrementBy);

	/**
	 * Differs from the overload above only by fromItemType and fromItemSubtype in place of fromPartType.
	 */
	void copyPlanOperationThroughInputMatrix(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromPartNumber, String fromItemType, String fromItemSubtype, String fromProgram, String operationNumberList, String toOrderNumber, String toPartNumber, String toPartChange, String targetOperationNumber, Number incrementBy);

	/**
	 * Shortest form, with no source plan or part fields: only the operation list, target order,
	 * target operation number and incrementBy.
	 */
	void copyPlanOperationThroughInputMatrix(String operationNumberList, String toOrderNumber, String targetOperationNumber, Number incrementBy);

	void copyPlanOperationPre(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNumber, String toOrderId, String toOperationNumber, String copyComponentParts, String toOperationTitle);

	void copyPlanOperationPre(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNumber, String toOrderId, String toOperationNumber, String copyComponentParts, String toOperationTitle, Number sequenceNumber);

	void selectNodes(String orderId, String nodeNumberList);

	/**
	 * Same as selectNodes above, without orderId.
	 */
	void selectNodes(String nodeNumberList);

	void copyPasteNode(String orderId, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo, String decisionType, String toNodeTitle);

	/**
	 * Adds sequenceNumber to the form above.
	 */
	void copyPasteNode(String orderId, String fromNodeNumber, String nodeType, String toNodeNumber, String returnTo, String decisionType, String toNodeTitle, Number sequenceNumber);

	/**
	 * Takes two list strings, fromList and newList, for one order.
	 */
	void copyPasteLinks(String orderId, String fromList, String newList);

	void deleteOfdOperation(String orderId, String nodeNumber);

	void reset();

	void breakMovedNodes(String orderId, String nodeIdList);

	/**
	 * Adds position to the form above.
	 */
	void breakMovedNodes(String orderId, String nodeIdList, String position);

	/**
	 * Shares position, insertType and linkAction with moveNodes.
	 */
	void relinkMovedNodes(String orderId, String beforeAfterNodeId, String nodeIdList, String position, String insertType, String linkAction);

	/**
	 * The short overload below passes null for moveInterferingNode, calledFrom, nodeNumberList and
	 * copyFromList.
	 */
	void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn, String moveInterferingNode, String calledFrom, String nodeNumberList, String copyFromList);

	/**
	 * Keeps only the first seven parameters of the long form, ending at nodeColumn.
	 */
	void moveNodes(String orderId, String insertType, String linkAction, String position, String beforeAfterNode, Number nodeRow, Number nodeColumn);

	/**
	 * Returns one String for the order and takes no other input.
	 */
	String getToNodeIdList(String orderId);

	/**
	 * Lookups come in two families, all nodes and nodes before an operation, and each family has a
	 * form that adds a trailing whereClause.
	 */
	List getWorkOrderNodesLookUp(String orderId, String nodeType);

	List getWorkOrderNodesBeforeOperationLookUp(String orderId, String nodeType);

	List getWorkOrderNodesBeforeOperationLookUp(String orderId, String nodeType, String whereClause);

	List getWorkOrderNodesLookUp(String orderId, String nodeType, String whereClause);
}
