package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;

/**
 * Operations on the order flow diagram: nodes placed on a row/column grid and joined by typed
 * links. Node lists travel as single delimited strings, not collections.
 */
public interface IOfdWorkOrder {
	void enqueueNode(String orderId, String nodeId, String queueName);

	String convertList(String list, String delimiter);

	boolean isCellOccupied(String orderId, Number rowPosition, Number columnPosition);

	/**
	 * The overload without link type and caller context delegates nothing visible here.
	 * Implementations decide the defaults, so both must be kept in step.
	 */
	void doMove(String orderId, String nodeId, String targetNodeId, Number rowPosition, Number columnPosition, String linkType, String calledFrom);

	void doMove(String orderId, String nodeId, String targetNodeId, Number rowPosition, Number columnPosition);

	void moveToOfd(String orderId, String nodeIdList, String calledFrom);

	void moveToOfd(String orderId, String nodeIdList);

	void deleteNodes(String orderId, String nodeIdList);

	void deleteWidNodes(String orderId, String nodeIdList);

	/**
	 * Takes an sqlId where insertOperation takes a nodeId. Apart from that the parameter list
	 * matches the overload that carries autoStartFlag.
	 */
	void insertOperationForSqlId(String orderId, String sqlId, String operationNumber, String operationTitle, String operationType, String workLocation, String workDepartment, String workCenter, String description, Number rowPosition, Number columnPosition, String stdOperId, String planId, String planVersion, String planRevision, String planAlterations, String testType, String autoStartFlag, Number scheduleSequence, String ucfOperVch1, String ucfOperVch2, String ucfOperVch3, Number ucfOperNum1, String ucfOperFlag1, Date ucfOperDate1, Number ucfOperNum2);

	void insertOperation(String orderId, String nodeId, String operationNumber, String operationTitle, String operationType, String workLocation, String workDepartment, String workCenter, String description, Number rowPosition, Number columnPosition, String stdOperId, String planId, String planVersion, String planRevision, String planAlterations, String testType, String autoStartFlag, Number scheduleSequence, String ucfOperVch1, String ucfOperVch2, String ucfOperVch3, Number ucfOperNum1, String ucfOperFlag1, Date ucfOperDate1, Number ucfOperNum2);

	/**
	 * Same as the previous overload but without autoStartFlag. Callers that need to set auto start
	 * must use the longer form.
	 */
	void insertOperation(String orderId, String nodeId, String operationNumber, String operationTitle, String operationType, String workLocation, String workDepartment, String workCenter, String description, Number rowPosition, Number columnPosition, String stdOperId, String planId, String planVersion, String planRevision, String planAlterations, String testType, Number scheduleSequence, String ucfOperVch1, String ucfOperVch2, String ucfOperVch3, Number ucfOperNum1, String ucfOperFlag1, Date ucfOperDate1, Number ucfOperNum2);

	void copyStandardOperation(String orderId, String stdOperId, String nodeId, String operationNumber, String calledFrom);

	void copyStandardOperation(String orderId, String stdOperId, String nodeId, String operationNumber, String calledFrom, Number rowPosition);

	void copyStandardOperation(String orderId, String stdOperId, String nodeId, String operationNumber, String calledFrom, Number rowPosition, String linkType, Number columnPosition);

	void copyWidOperationPre(String orderId, String sourceOrderId, String sourceNodeId, String nodeId, String operationNumber, String calledFrom, String copyType);

	void copyWidOperationPre(String orderId, String sourceOrderId, String sourceNodeId, String nodeId, String operationNumber, String calledFrom, String copyType, Number rowPosition);

	void copyOperationThroughInputMatrix(String orderId, String sourceOrderId, String nodeIdList, String calledFrom, Number rowPosition);

	void copyPlanOperationThroughInputMatrix(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, String nodeId, String operationNumber, String calledFrom, String sourceNodeId, String copyType, String linkType, String includeSteps, Number rowPosition);

	/**
	 * Differs from the overload above only by copyText, passed just before rowPosition.
	 */
	void copyPlanOperationThroughInputMatrix(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, String nodeId, String operationNumber, String calledFrom, String sourceNodeId, String copyType, String linkType, String includeSteps, String copyText, Number rowPosition);

	void copyPlanOperationThroughInputMatrix(String orderId, String nodeIdList, String calledFrom, Number rowPosition);

	void copyPlanOperationPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, String sourceNodeId, String nodeId, String operationNumber, String calledFrom);

	void copyPlanOperationPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId, String sourceNodeId, String nodeId, String operationNumber, String calledFrom, Number rowPosition);

	void selectNodes(String orderId, String nodeIdList);

	void selectNodes(String orderId);

	void copyPasteNode(String orderId, String sourceOrderId, String sourceNodeId, String nodeId, String operationNumber, String calledFrom, String copyType);

	void copyPasteNode(String orderId, String sourceOrderId, String sourceNodeId, String nodeId, String operationNumber, String calledFrom, String copyType, Number rowPosition);

	void copyPasteLinks(String orderId, String sourceOrderId, String nodeIdList);

	void deleteOfdOperation(String orderId, String nodeId);

	void reset();

	void breakMovedNodes(String orderId, String nodeIdList);

	void breakMovedNodes(String orderId, String nodeIdList, String calledFrom);

	void relinkMovedNodes(String orderId, String nodeIdList, String fromNodeId, String toNodeId, String linkType, String calledFrom);

	/**
	 * breakLinks and relinkFlag are passed as strings, not booleans. The short overload below
	 * leaves them, and moveType, to the implementation.
	 */
	void moveNodes(String orderId, String nodeIdList, String fromNodeId, String toNodeId, String linkType, Number rowPosition, Number columnPosition, String calledFrom, String breakLinks, String relinkFlag, String moveType);

	void moveNodes(String orderId, String nodeIdList, String fromNodeId, String toNodeId, String linkType, Number rowPosition, Number columnPosition);

	String getToNodeIdList(String nodeId);

	List getWorkOrderNodesLookUp(String orderId, String nodeId);

	List getWorkOrderNodesBeforeOperationLookUp(String orderId, String nodeId);

	List getWorkOrderNodesBeforeOperationLookUp(String orderId, String nodeId, String calledFrom);

	List getWorkOrderNodesLookUp(String orderId, String nodeId, String calledFrom);
}
