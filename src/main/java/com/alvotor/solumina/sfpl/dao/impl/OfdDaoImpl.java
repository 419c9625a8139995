package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfpl.dao.IOfdDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Base of the plan operation flow diagram (OFD) DAOs: the nodes (SFPL_PLAN_NODE) and links
 * (SFPL_PLAN_LINK) of a plan update, laid out in rows and columns, and the operations they stand
 * for (SFPL_OPERATION_REV, SFPL_OPERATION_DESC). The Oracle and SQL Server subclasses add the
 * statements that shift the nodes of a list (they test list membership with the platform's
 * string functions) and the operation lookups.
 * <p>
 * Node and link ids come from the soluminaSequence incrementer. Node id lists are strings that
 * hold the ids, tested by containment as in the subclasses. Methods of the interface that nothing
 * calls and whose arguments fit no table throw {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {

	private static final String INTERFACE_NAME = "IOfdDao";

	/**
	 * The FROM and WHERE of the operations (R, D) of a plan revision, with its four key values as
	 * the first placeholders.
	 */
	private static final String REV_OPERATIONS = "FROM SFPL_OPERATION_REV R, SFPL_OPERATION_DESC D WHERE R.PLAN_ID = ? "
			+ "AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND D.PLAN_ID = R.PLAN_ID "
			+ "AND D.OPER_KEY = R.OPER_KEY AND D.OPER_UPDT_NO = R.OPER_UPDT_NO ";

	/** The plan update of a plan revision, for the plan id, version, revision and alterations. */
	private static final String PLAN_UPDATE = "(SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
			+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ?)";

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Adds a node to the diagram of a plan update.
	 */
	private void insertPlanNode(String planId, Number planUpdateNumber, String nodeId, String nodeType, String nodeNumber,
			String nodeTitle, Number nodeRow, Number nodeColumn, String nodeDescription, String decisionType,
			Number operationKey, String returnToOperationNumber, Number returnToOperationKey) {
		String sql = "INSERT INTO SFPL_PLAN_NODE (PLAN_ID, PLAN_UPDT_NO, NODE_ID, NODE_TYPE, NODE_NO, NODE_TITLE, NODE_ROW, "
				+ "NODE_COLUMN, NODE_DESC, DECISION_TYPE, OPER_KEY, RETURN_TO_OPER_NO, RETURN_TO_OPER_KEY, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(planId, planUpdateNumber, nodeId, nodeType, nodeNumber, nodeTitle, nodeRow, nodeColumn,
				nodeDescription, decisionType, operationKey, returnToOperationNumber, returnToOperationKey,
				ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * Adds a (finish to start) link between two nodes with their cells.
	 */
	private void addPlanLink(String planId, Number planUpdateNumber, String predecessorNodeId, String successorNodeId,
			Number predecessorRow, Number predecessorColumn, Number successorRow, Number successorColumn) {
		String sql = "INSERT INTO SFPL_PLAN_LINK (PLAN_ID, PLAN_UPDT_NO, LINK_ID, PRED_NODE_ID, SUCC_NODE_ID, LINK_TYPE, "
				+ "PRED_NODE_ROW, PRED_NODE_COLUMN, SUCC_NODE_ROW, SUCC_NODE_COLUMN, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(planId, planUpdateNumber, soluminaSequence.nextStringValue(), predecessorNodeId, successorNodeId,
				"FS", predecessorRow, predecessorColumn, successorRow, successorColumn, ContextUtil.getUsername(),
				"INSERTED"));
	}

	/**
	 * Links a new node (whose cell is given) with an existing node, whose cell is read: from the new
	 * node to the other when newIsPredecessor, else from the other to the new node.
	 */
	private void linkToNode(String planId, Number planUpdateNumber, String newNodeId, Number newNodeRow,
			Number newNodeColumn, String otherNodeId, boolean newIsPredecessor) {
		String sql = "SELECT NODE_ROW, NODE_COLUMN FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		Map other = firstRow(sql, params(planId, planUpdateNumber, otherNodeId));
		Number otherRow = other == null ? null : (Number) other.get("NODE_ROW");
		Number otherColumn = other == null ? null : (Number) other.get("NODE_COLUMN");
		if (newIsPredecessor) {
			addPlanLink(planId, planUpdateNumber, newNodeId, otherNodeId, newNodeRow, newNodeColumn, otherRow, otherColumn);
		} else {
			addPlanLink(planId, planUpdateNumber, otherNodeId, newNodeId, otherRow, otherColumn, newNodeRow, newNodeColumn);
		}
	}

	/**
	 * The nodes of the operations of a plan revision with an execution order, the given operation
	 * left out, with their column now (OLD_COLUMN_NO) and the column of the execution order
	 * (NEW_COLUMN_NO).
	 */
	private List selectSequenceNodes(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number sequenceNumber, Number planUpdateNumber, Number operationKey) {
		String sql = "SELECT R.OPER_KEY, R.OPER_NO, R.EXE_ORDER, N.NODE_ID, N.NODE_COLUMN, N.NODE_ROW, "
				+ "N.NODE_COLUMN AS OLD_COLUMN_NO, R.EXE_ORDER + 1 AS NEW_COLUMN_NO "
				+ "FROM SFPL_OPERATION_REV R, SFPL_PLAN_NODE N WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? "
				+ "AND R.PLAN_ALTERATIONS = ? AND R.EXE_ORDER = ? AND N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = ? "
				+ "AND N.OPER_KEY = R.OPER_KEY AND (? IS NULL OR R.OPER_KEY <> ?) ORDER BY N.NODE_ROW ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, sequenceNumber,
				planUpdateNumber, operationKey, operationKey));
	}

	/**
	 * The rows as ListOrderedMap, in column order, for the callers that cast them so.
	 */
	private static List orderedRows(List rows) {
		List result = new ArrayList(rows.size());
		for (Iterator it = rows.iterator(); it.hasNext();) {
			ListOrderedMap row = new ListOrderedMap();
			row.putAll((Map) it.next());
			result.add(row);
		}
		return result;
	}

	private static Number toNumber(String value) {
		return value == null || value.trim().length() == 0 ? null : new java.math.BigDecimal(value.trim());
	}

	/**
	 * Whether the operation's node is the only predecessor of a Return node that returns to the
	 * operation number.
	 */
	@Override
	public boolean selectOperationIsImmediatePredecessorOfReturn(String planId, Number planUpdateNumber,
			Number operationKey, String operationNumber) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE A, SFPL_PLAN_LINK L, SFPL_PLAN_NODE R WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? "
				+ "AND A.OPER_KEY = ? AND L.PLAN_ID = A.PLAN_ID AND L.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND L.PRED_NODE_ID = A.NODE_ID "
				+ "AND R.PLAN_ID = L.PLAN_ID AND R.PLAN_UPDT_NO = L.PLAN_UPDT_NO AND R.NODE_ID = L.SUCC_NODE_ID "
				+ "AND R.NODE_TYPE LIKE ? AND R.RETURN_TO_OPER_NO = ? ";
		return exists(sql, params(planId, planUpdateNumber, operationKey, "Return%", operationNumber));
	}

	/**
	 * The node of an operation, as ordered maps (callers read them as ListOrderedMap).
	 */
	@Override
	public List selectPlanNodeId(String planId, Number planUpdateNumber, Number operationKey) {
		String sql = "SELECT NODE_ID, NODE_NO AS OPER_NO, NODE_ROW, NODE_COLUMN FROM SFPL_PLAN_NODE "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND OPER_KEY = ? ";
		return orderedRows(queryForList(sql, params(planId, planUpdateNumber, operationKey)));
	}

	/**
	 * Deletes the links into and out of a node.
	 */
	@Override
	public void deletePlanLink(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "DELETE FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND (PRED_NODE_ID = ? OR SUCC_NODE_ID = ?) ";
		delete(sql, params(planId, planUpdateNumber, nodeId, nodeId));
	}

	/**
	 * Deletes the node of an operation.
	 */
	@Override
	public void deletePlanNode(String planId, Number planUpdateNumber, Number operationKey) {
		delete("DELETE FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND OPER_KEY = ? ",
				params(planId, planUpdateNumber, operationKey));
	}

	/**
	 * Clears the return-to-operation of the Return nodes that return to an operation being deleted.
	 */
	@Override
	public int updatePlanNode(String planId, Number planUpdateNumber, Number operationKey) {
		String sql = "UPDATE SFPL_PLAN_NODE SET RETURN_TO_OPER_KEY = NULL, RETURN_TO_OPER_NO = NULL, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND RETURN_TO_OPER_KEY = ? ";
		return update(sql, params(ContextUtil.getUsername(), "UPDATED", planId, planUpdateNumber, operationKey));
	}

	/**
	 * The number of nodes in a cell.
	 */
	@Override
	public int selectNodeExistsCount(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn) {
		String sql = "SELECT COUNT(*) FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW = ? AND NODE_COLUMN = ? ";
		return queryForInt(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	/**
	 * Adds a Decision node.
	 */
	@Override
	public void insertNode(String planId, Number planUpdateNumber, String nodeNumber, String nodeTitle,
			Number nodeRow, Number nodeColumn, String nodeDescription, String decisionType) {
		insertPlanNode(planId, planUpdateNumber, soluminaSequence.nextStringValue(), "Decision", nodeNumber, nodeTitle,
				nodeRow, nodeColumn, nodeDescription, decisionType, null, null, null);
	}

	/**
	 * Whether another node of the plan update already has the node number.
	 */
	@Override
	public boolean checkIfNodeCurrentlyInUse(String planId, Number planUpdateNumber, String nodeNumber) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_NO = ? ";
		return exists(sql, params(planId, planUpdateNumber, nodeNumber));
	}

	@Override
	public int updateNode(String nodeNo, String nodeTitle, String nodeDescription, String decisionType,
			String planId, Number planUpdateNumber, String nodeId) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_NO = ?, NODE_TITLE = ?, NODE_DESC = ?, DECISION_TYPE = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return update(sql, params(nodeNo, nodeTitle, nodeDescription, decisionType, ContextUtil.getUsername(), "UPDATED", planId,
				planUpdateNumber, nodeId));
	}

	@Override
	public int checkExistenceOfRow(String planType, Number planId) {
		throw notSupported("checkExistenceOfRow");
	}

	/**
	 * Adds the Operation node of an operation, under the node id given (that of the operation's node in the prior
	 * update of the plan) or else a new one, which the caller reads back by the node number.
	 */
	@Override
	public void insertNewNode(String planId, Number planUpdateNumber, Number operationKey, String nodeNumber,
			String nodeTitle, Number nodeRow, Number nodeColumn, String nodeId) {
		insertPlanNode(planId, planUpdateNumber, nodeId == null ? soluminaSequence.nextStringValue() : nodeId, "Operation", nodeNumber,
				nodeTitle, nodeRow, nodeColumn, null, null, operationKey, null, null);
	}

	@Override
	public List selectOperationNumberKeyAndTitle(String planType, Number planId, Number taskId, Number numberFlag) {
		throw notSupported("selectOperationNumberKeyAndTitle");
	}

	/**
	 * Adds a link between two nodes with their cells.
	 */
	@Override
	public void insertNewLink(String planId, Number planUpdateNumber, String predecessorNodeId,
			String successorNodeId, Number predecessorRow, Number predecessorColumn, Number successorRow,
			Number successorColumn) {
		addPlanLink(planId, planUpdateNumber, predecessorNodeId, successorNodeId, predecessorRow, predecessorColumn,
				successorRow, successorColumn);
	}

	@Override
	public List selectNodeIdRowAndColumn(String planType, Number planId) {
		throw notSupported("selectNodeIdRowAndColumn");
	}

	/**
	 * Rewrites the number and return-to operation of a Return node; returns the rows changed.
	 */
	@Override
	public int updateRow(String nodeNumber, String returnToOperationNumber, Number returnToOperKey, String planId,
			Number planUpdateNumber, String nodeId) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_NO = ?, RETURN_TO_OPER_NO = ?, RETURN_TO_OPER_KEY = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return update(sql, params(nodeNumber, returnToOperationNumber, returnToOperKey, ContextUtil.getUsername(), "UPDATED",
				planId, planUpdateNumber, nodeId));
	}

	/**
	 * The key of the operation with the number in the plan revision.
	 */
	@Override
	public List selectReturnToOperationKey(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String returnToOperationNumber) {
		String sql = "SELECT R.OPER_KEY " + REV_OPERATIONS + "AND R.OPER_NO = ? ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, returnToOperationNumber));
	}

	@Override
	public int checkCountRow(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn) {
		String sql = "SELECT COUNT(*) FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW = ? AND NODE_COLUMN = ? ";
		return queryForInt(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	/**
	 * Whether a node of the plan update has the number.
	 */
	@Override
	public boolean checkForExistence(String planId, Number planUpdateNumber, String nodeNumber) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_NO = ? ";
		return exists(sql, params(planId, planUpdateNumber, nodeNumber));
	}

	/**
	 * Whether the operation a Return node returns to is the operation directly before it (the
	 * return would intersect its own link).
	 */
	@Override
	public boolean checkForIntersection(String planId, Number planUpdateNumber, String nodeId,
			String returnToOperationNumber) {
		String sql = "SELECT 1 FROM SFPL_PLAN_LINK L, SFPL_PLAN_NODE P WHERE L.PLAN_ID = ? AND L.PLAN_UPDT_NO = ? "
				+ "AND L.SUCC_NODE_ID = ? AND P.PLAN_ID = L.PLAN_ID AND P.PLAN_UPDT_NO = L.PLAN_UPDT_NO "
				+ "AND P.NODE_ID = L.PRED_NODE_ID AND P.NODE_NO = ? ";
		return exists(sql, params(planId, planUpdateNumber, nodeId, returnToOperationNumber));
	}

	/**
	 * Adds a Return node.
	 */
	@Override
	public void insertNewRow(String planId, Number planUpdateNumber, String nodeId, String nodeNumber,
			Number nodeRow, Number nodeColumn, String returnToOperationNumber, Number returnToOperKey) {
		insertPlanNode(planId, planUpdateNumber, nodeId, "Return", nodeNumber, null, nodeRow, nodeColumn, null, null, null,
				returnToOperationNumber, returnToOperKey);
	}

	/**
	 * The number of a node; null when it does not exist.
	 */
	@Override
	public String selectNodeNumber(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "SELECT NODE_NO FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return (String) firstValue(sql, params(planId, planUpdateNumber, nodeId), "NODE_NO");
	}

	/**
	 * The plan update of a plan revision.
	 */
	@Override
	public List selectPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		String sql = "SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * The operations of the plan revision that have no node in the plan update.
	 */
	@Override
	public List selectOperationNumber(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNumber) {
		String sql = "SELECT R.OPER_NO, D.AUTO_START_FLAG, D.AUTO_COMPLETE_FLAG " + REV_OPERATIONS
				+ "AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = ? "
				+ "    AND N.OPER_KEY = R.OPER_KEY) ORDER BY R.OPER_NO ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, planUpdateNumber));
	}

	@Override
	public List selectNodeNumber(String planType, Number planId) {
		throw notSupported("selectNodeNumber(String, Number)");
	}

	/**
	 * The links of a node as successor and as predecessor.
	 */
	@Override
	public List selectExistenceFromPlanLink(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "SELECT PRED_NODE_ID, SUCC_NODE_ID FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND (PRED_NODE_ID = ? OR SUCC_NODE_ID = ?) ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeId, nodeId));
	}

	/**
	 * The nodes of a type (Decision) that have fewer than two links out, when the flag is "Y".
	 */
	@Override
	public List selectNodeNumberTwo(String planId, Number planUpdateNumber, String nodeType, String flag) {
		String sql = "SELECT N.NODE_NO, N.NODE_ID FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? "
				+ "AND N.NODE_TYPE = ? AND ? = ? AND (SELECT COUNT(*) FROM SFPL_PLAN_LINK L WHERE L.PLAN_ID = N.PLAN_ID "
				+ "    AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND L.PRED_NODE_ID = N.NODE_ID) < 2 ORDER BY N.NODE_NO ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeType, flag, "Y"));
	}

	/**
	 * The Return nodes with the operation they return to and its auto-complete flag.
	 */
	@Override
	public List selectReturnToOperationNumber(String planId, Number planUpdateNumber, Number planRevision,
			Number planVersion, Number planAlterations) {
		String sql = "SELECT N.NODE_NO, N.NODE_TYPE, N.OPER_KEY, N.RETURN_TO_OPER_KEY, N.NODE_ID, D.AUTO_COMPLETE_FLAG "
				+ "FROM SFPL_PLAN_NODE N LEFT OUTER JOIN (SELECT R.OPER_KEY, D.AUTO_COMPLETE_FLAG " + REV_OPERATIONS + ") D "
				+ "    ON D.OPER_KEY = N.RETURN_TO_OPER_KEY "
				+ "WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? AND N.NODE_TYPE LIKE ? ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, planId, planUpdateNumber, "Return%"));
	}

	/**
	 * The nodes of a type (e.g. Return) of the plan update.
	 */
	@Override
	public List selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeType) {
		String sql = "SELECT NODE_ID, NODE_NO, NODE_TYPE, OPER_KEY, RETURN_TO_OPER_KEY, NODE_ROW, NODE_COLUMN FROM SFPL_PLAN_NODE "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_TYPE LIKE ? ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeType + "%"));
	}

	/**
	 * The auto-complete flag of an operation of the plan revision.
	 */
	@Override
	public List selectAutoCompleteFlag(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {
		String sql = "SELECT D.AUTO_COMPLETE_FLAG " + REV_OPERATIONS + "AND R.OPER_KEY = ? ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, operationKey));
	}

	/**
	 * The nodes that are linked to nothing.
	 */
	@Override
	public List selectNodeNumberThree(String planId, Number planUpdateNumber) {
		String sql = "SELECT N.NODE_NO, N.NODE_ID FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_LINK L WHERE L.PLAN_ID = N.PLAN_ID AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO "
				+ "    AND (L.PRED_NODE_ID = N.NODE_ID OR L.SUCC_NODE_ID = N.NODE_ID)) ORDER BY N.NODE_NO ";
		return queryForList(sql, params(planId, planUpdateNumber));
	}

	/**
	 * The Return nodes no link leads into.
	 */
	@Override
	public List selectReturnNodeHasNoPredecessor(String planId, Number planUpdateNumber) {
		String sql = "SELECT N.NODE_NO, N.NODE_ID FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? "
				+ "AND N.NODE_TYPE LIKE ? AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_LINK L WHERE L.PLAN_ID = N.PLAN_ID "
				+ "    AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND L.SUCC_NODE_ID = N.NODE_ID) ";
		return queryForList(sql, params(planId, planUpdateNumber, "Return%"));
	}

	/**
	 * The nodes of a type (Decision) with their predecessors.
	 */
	@Override
	public List selectNodeInformationTwo(String planId, Number planUpdateNumber, String nodeType) {
		String sql = "SELECT N.NODE_NO, N.NODE_ID, L.PRED_NODE_ID FROM SFPL_PLAN_NODE N LEFT OUTER JOIN SFPL_PLAN_LINK L "
				+ "    ON L.PLAN_ID = N.PLAN_ID AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND L.SUCC_NODE_ID = N.NODE_ID "
				+ "WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? AND N.NODE_TYPE = ? ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeType));
	}

	/**
	 * The nodes of a type (Operation) that no link leaves, when the flag is "Y".
	 */
	@Override
	public List selectNodeNumberFour(String planId, Number planUpdateNumber, String nodeType, String flag) {
		String sql = "SELECT N.NODE_NO, N.NODE_ID FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? "
				+ "AND N.NODE_TYPE = ? AND ? = ? AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_LINK L WHERE L.PLAN_ID = N.PLAN_ID "
				+ "    AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND L.PRED_NODE_ID = N.NODE_ID) ORDER BY N.NODE_NO ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeType, flag, "Y"));
	}

	/**
	 * The operations of the plan revision with their auto flags and node number.
	 */
	@Override
	public List selectOperationNumberAutoCompleteAndStartFlag(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		String sql = "SELECT R.OPER_NO, D.AUTO_START_FLAG, D.AUTO_COMPLETE_FLAG, N.NODE_NO "
				+ "FROM SFPL_OPERATION_REV R JOIN SFPL_OPERATION_DESC D ON D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY "
				+ "    AND D.OPER_UPDT_NO = R.OPER_UPDT_NO "
				+ "LEFT OUTER JOIN SFPL_PLAN_NODE N ON N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND N.OPER_KEY = R.OPER_KEY "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? ORDER BY R.OPER_NO ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations));
	}

	/**
	 * Whether the plan update has nodes.
	 */
	@Override
	public boolean selectExistsFromPlanNodeOne(String planId, Number planUpdateNumber) {
		return exists("SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ", params(planId, planUpdateNumber));
	}

	/**
	 * The type of a node; null when it does not exist.
	 */
	@Override
	public String selectNodeType(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "SELECT NODE_TYPE FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return (String) firstValue(sql, params(planId, planUpdateNumber, nodeId), "NODE_TYPE");
	}

	@Override
	public void insertPlanLink(String planId, Number planUpdateNumber, String predecessorNodeId,
			String successorNodeId, Number predecessorRow, Number predecessorColumn, Number successorRow,
			Number successorColumn) {
		addPlanLink(planId, planUpdateNumber, predecessorNodeId, successorNodeId, predecessorRow, predecessorColumn,
				successorRow, successorColumn);
	}

	/**
	 * Moves a node to a cell, with the ends of its links.
	 */
	@Override
	public void updatePlanNode(Number nodeRow, Number nodeColumn, String planId, Number planUpdateNumber,
			String nodeId) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_ROW = ?, NODE_COLUMN = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		update(sql, params(nodeRow, nodeColumn, ContextUtil.getUsername(), "UPDATED", planId, planUpdateNumber, nodeId));
		update("UPDATE SFPL_PLAN_LINK SET PRED_NODE_ROW = ?, PRED_NODE_COLUMN = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND PRED_NODE_ID = ? ", params(nodeRow, nodeColumn, planId, planUpdateNumber, nodeId));
		update("UPDATE SFPL_PLAN_LINK SET SUCC_NODE_ROW = ?, SUCC_NODE_COLUMN = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUCC_NODE_ID = ? ", params(nodeRow, nodeColumn, planId, planUpdateNumber, nodeId));
	}

	@Override
	public void deleteLinkPlanLink(String planId, Number planUpdateNumber, String linkId) {
		delete("DELETE FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND LINK_ID = ? ",
				params(planId, planUpdateNumber, linkId));
	}

	/**
	 * Deletes the links into and out of a node.
	 */
	@Override
	public void deleteFromPlanLink(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "DELETE FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND (PRED_NODE_ID = ? OR SUCC_NODE_ID = ?) ";
		delete(sql, params(planId, planUpdateNumber, nodeId, nodeId));
	}

	@Override
	public void deleteFromPlanNode(String planId, Number planUpdateNumber, String nodeId) {
		delete("DELETE FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ",
				params(planId, planUpdateNumber, nodeId));
	}

	/**
	 * Shifts the nodes of a row from a column on one column to the right.
	 */
	@Override
	public void updateNodeColumn(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_COLUMN = NODE_COLUMN + 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_ROW = ? AND NODE_COLUMN >= ? ";
		update(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	/**
	 * Moves the nodes of a column to another column.
	 */
	@Override
	public void updatePlanNodesFromOldColumnToNewArrangedColumnNo(String planId, Number planUpdateNumber,
			Number oldColumnNumber, Number newColumnNumber) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_COLUMN = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_COLUMN = ? ";
		update(sql, params(newColumnNumber, planId, planUpdateNumber, oldColumnNumber));
	}

	/**
	 * Shifts the predecessor ends of the links of a row from a column on one column to the right.
	 */
	@Override
	public void updatePredecessorNodeColumn(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow) {
		String sql = "UPDATE SFPL_PLAN_LINK SET PRED_NODE_COLUMN = PRED_NODE_COLUMN + 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND PRED_NODE_ROW = ? AND PRED_NODE_COLUMN >= ? ";
		update(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	/**
	 * Shifts the successor ends of the links of a row from a column on one column to the right.
	 */
	@Override
	public void updateSuccessorNodeColumn(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow) {
		String sql = "UPDATE SFPL_PLAN_LINK SET SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUCC_NODE_ROW = ? AND SUCC_NODE_COLUMN >= ? ";
		update(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	/**
	 * Shifts the nodes from a row on one row down.
	 */
	@Override
	public void updateNodeRow(String planId, Number planUpdateNumber, Number nodeRow) {
		update("UPDATE SFPL_PLAN_NODE SET NODE_ROW = NODE_ROW + 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW >= ? ",
				params(planId, planUpdateNumber, nodeRow));
	}

	@Override
	public void updatePredecessorNodeRow(String planId, Number planUpdateNumber, Number nodeRow) {
		update("UPDATE SFPL_PLAN_LINK SET PRED_NODE_ROW = PRED_NODE_ROW + 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND PRED_NODE_ROW >= ? ", params(planId, planUpdateNumber, nodeRow));
	}

	@Override
	public void updateSuccecessorNodeRow(String planId, Number planUpdateNumber, Number nodeRow) {
		update("UPDATE SFPL_PLAN_LINK SET SUCC_NODE_ROW = SUCC_NODE_ROW + 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUCC_NODE_ROW >= ? ", params(planId, planUpdateNumber, nodeRow));
	}

	/**
	 * The nodes of a link.
	 */
	@Override
	public List selectPredNodeIdAndSuccNodeId(String planId, Number planUpdateNumber, String linkId) {
		String sql = "SELECT PRED_NODE_ID, SUCC_NODE_ID, PRED_NODE_ROW, PRED_NODE_COLUMN, SUCC_NODE_ROW, SUCC_NODE_COLUMN "
				+ "FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND LINK_ID = ? ";
		return queryForList(sql, params(planId, planUpdateNumber, linkId));
	}

	/**
	 * The cell of a node.
	 */
	@Override
	public List selectNodeRowAndNodeColumn(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "SELECT NODE_ROW, NODE_COLUMN FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeId));
	}

	/**
	 * Reconnects a link to other nodes and cells.
	 */
	@Override
	public void updatePlanLink(Number predNodeRow, Number predNodeCol, String predecessorNodeId, Number succNodeRow,
			Number succNodeCol, String successorNodeId, String planId, Number planUpdateNumber, String linkId) {
		String sql = "UPDATE SFPL_PLAN_LINK SET PRED_NODE_ROW = ?, PRED_NODE_COLUMN = ?, PRED_NODE_ID = ?, SUCC_NODE_ROW = ?, "
				+ "SUCC_NODE_COLUMN = ?, SUCC_NODE_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND LINK_ID = ? ";
		update(sql, params(predNodeRow, predNodeCol, predecessorNodeId, succNodeRow, succNodeCol, successorNodeId,
				ContextUtil.getUsername(), "UPDATED", planId, planUpdateNumber, linkId));
	}

	/**
	 * Whether the two nodes are linked, in either direction.
	 */
	@Override
	public boolean selectLinkIdExists(String planId, Number planUpdateNumber, String predecessorNodeId,
			String successorNodeId) {
		String sql = "SELECT 1 FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND ((PRED_NODE_ID = ? AND SUCC_NODE_ID = ?) "
				+ "OR (PRED_NODE_ID = ? AND SUCC_NODE_ID = ?)) ";
		return exists(sql, params(planId, planUpdateNumber, predecessorNodeId, successorNodeId, successorNodeId,
				predecessorNodeId));
	}

	/**
	 * Whether a link leads into the node.
	 */
	@Override
	public boolean selectSuccessorNodeIdExists(String planId, Number planUpdateNumber, String successorNodeId) {
		String sql = "SELECT 1 FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUCC_NODE_ID = ? ";
		return exists(sql, params(planId, planUpdateNumber, successorNodeId));
	}

	@Override
	public List selectPredecessorNodeIdExists(String planType, Number planId, String nodeid) {
		throw notSupported("selectPredecessorNodeIdExists");
	}

	/**
	 * A link leaving the node; null when there is none.
	 */
	@Override
	public String selectLinkId(String planId, Number planUpdateNumber, String predecessorNodeId) {
		String sql = "SELECT LINK_ID FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND PRED_NODE_ID = ? ";
		return (String) firstValue(sql, params(planId, planUpdateNumber, predecessorNodeId), "LINK_ID");
	}

	/**
	 * A link leaving the node, with the node's type; throws EmptyResultDataAccessException when the
	 * node does not exist.
	 */
	@Override
	public Map selectLinkIdAndNodeType(String planId, Number planUpdateNumber, String predecessorNodeId) {
		String sql = "SELECT N.NODE_TYPE, (SELECT MIN(L.LINK_ID) FROM SFPL_PLAN_LINK L WHERE L.PLAN_ID = N.PLAN_ID "
				+ "    AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND L.PRED_NODE_ID = N.NODE_ID) AS LINK_ID "
				+ "FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? AND N.NODE_ID = ? ";
		return queryForMap(sql, params(planId, planUpdateNumber, predecessorNodeId));
	}

	/**
	 * The auto flags of the operation of a node.
	 */
	@Override
	public List selectAutoFlags(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String nodeId) {
		String sql = "SELECT D.AUTO_COMPLETE_FLAG, D.AUTO_START_FLAG, N.NODE_TYPE " + REV_OPERATIONS.replace("WHERE ",
				", SFPL_PLAN_NODE N WHERE ") + "AND N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = R.PLAN_UPDT_NO "
				+ "AND N.OPER_KEY = R.OPER_KEY AND N.NODE_ID = ? ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, nodeId));
	}

	@Override
	public List selectPredecessorNodeIdExistsTwo(String planType, Number planId, String textId) {
		throw notSupported("selectPredecessorNodeIdExistsTwo");
	}

	/**
	 * A link leading into the node; null when there is none.
	 */
	@Override
	public String selectLinkIdFromPlanLink(String planId, Number planUpdateNumber, String successorNodeId) {
		String sql = "SELECT LINK_ID FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUCC_NODE_ID = ? ";
		return (String) firstValue(sql, params(planId, planUpdateNumber, successorNodeId), "LINK_ID");
	}

	/**
	 * The operation a (Return) node returns to; null when none.
	 */
	@Override
	public Number selectReturnOperationKey(String planId, Number planUpdateNumber, String successorNodeId) {
		String sql = "SELECT RETURN_TO_OPER_KEY FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return (Number) firstValue(sql, params(planId, planUpdateNumber, successorNodeId), "RETURN_TO_OPER_KEY");
	}

	/**
	 * The operation of a node; null when it has none.
	 */
	@Override
	public Number selectOperationKey(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "SELECT OPER_KEY FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return (Number) firstValue(sql, params(planId, planUpdateNumber, nodeId), "OPER_KEY");
	}

	@Override
	public int selectSuccesorCount(String planType, Number planId, String textId) {
		throw notSupported("selectSuccesorCount");
	}

	/**
	 * The number of links leading into the node.
	 */
	@Override
	public int selectPredecessorCount(String planId, Number planUpdateNumber, String startingNodeId) {
		String sql = "SELECT COUNT(*) FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUCC_NODE_ID = ? ";
		return queryForInt(sql, params(planId, planUpdateNumber, startingNodeId));
	}

	/**
	 * The Operation node to add for an operation of the plan revision (operation number), placed at
	 * the given cell plus the offsets, under a new node id; null when the operation does not exist.
	 */
	@Override
	public Map selectRow(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn,
			String planVersion, String planRevision, String planAlterations, int rowOffset, int columnOffset,
			String operationNumber) {
		String sql = "SELECT R.OPER_KEY, R.OPER_NO, D.OPER_TITLE " + REV_OPERATIONS + "AND R.OPER_NO = ? ";
		Map operation = firstRow(sql, params(planId, toNumber(planVersion), toNumber(planRevision),
				toNumber(planAlterations),
				operationNumber));
		if (operation == null) {
			return null;
		}
		Map row = new ResultSetMetaDataHashMap();
		row.put("PLAN_ID", planId);
		row.put("PLAN_UPDT_NO", planUpdateNumber);
		row.put("NODE_ID", soluminaSequence.nextStringValue());
		row.put("NODE_NO", operation.get("OPER_NO"));
		row.put("NODE_TITLE", operation.get("OPER_TITLE"));
		row.put("OPER_KEY", operation.get("OPER_KEY"));
		row.put("NODE_ROW", Integer.valueOf((nodeRow == null ? 0 : nodeRow.intValue()) + rowOffset));
		row.put("NODE_COLUMN", Integer.valueOf((nodeColumn == null ? 0 : nodeColumn.intValue()) + columnOffset));
		return row;
	}

	@Override
	public int updatePlanNodeOne(String planType, Number planId, Number operationNumber, int itemNumber,
			String jobId, Number lineNumber) {
		throw notSupported("updatePlanNodeOne");
	}

	@Override
	public int updatePlanLinkPredecessorNodes(String planType, Number planId, Number operationNumber, int itemNumber,
			String jobId, Number lineNumber) {
		throw notSupported("updatePlanLinkPredecessorNodes");
	}

	@Override
	public int updatePlanLinkSuccessorNodes(String planType, Number planId, Number operationNumber, int itemNumber,
			String jobId, Number lineNumber) {
		throw notSupported("updatePlanLinkSuccessorNodes");
	}

	/**
	 * Moves the predecessor ("Pred_Node_Id") or successor ("Succ_Node_Id") ends of the links in a
	 * column to another column.
	 */
	@Override
	public int updatePlanLinkPredSuccColumnToNewArrangedColumn(String planId, Number planUpdateNumber,
			Number oldColumnNumber, Number newColumnNumber, String linkEnd) {
		String column = "PRED_NODE_ID".equalsIgnoreCase(linkEnd) ? "PRED_NODE_COLUMN" : "SUCC_NODE_COLUMN";
		String sql = "UPDATE SFPL_PLAN_LINK SET " + column + " = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND " + column + " = ? ";
		return update(sql, params(newColumnNumber, planId, planUpdateNumber, oldColumnNumber));
	}

	/**
	 * The cell and id of the Operation node with the number.
	 */
	@Override
	public List selectNodeRowNodeColumnAndNodeId(String planId, Number planUpdateNumber, String nodeNumber) {
		String sql = "SELECT NODE_ROW, NODE_COLUMN, NODE_ID FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_NO = ? "
				+ "AND NODE_TYPE = ? ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeNumber, "Operation"));
	}

	@Override
	public int checkIfNodeRowBetween(String planType, Number planId, int nodeRow, int operationNumber,
			Number itemNumber, Number lineNumber) {
		throw notSupported("checkIfNodeRowBetween");
	}

	@Override
	public int updateNodeRowOne(String planType, Number planId, Number copyNumber, int operationNumber,
			int nodeRowTwo, Number languageId) {
		throw notSupported("updateNodeRowOne");
	}

	@Override
	public int updatePredecessorNodeRowOne(String planType, Number planId, Number copyNumber, int operationNumber,
			int nodeRowTwo, Number languageId) {
		throw notSupported("updatePredecessorNodeRowOne");
	}

	@Override
	public int updateSuccessorNodeRow(String rowCount, Number planId, Number planUpdateNumber, int nodeRow,
			int nodeIdList, Number nodeColumn) {
		throw notSupported("updateSuccessorNodeRow(String, Number, Number, int, int, Number)");
	}

	/**
	 * The links of the Operation node of an operation number.
	 */
	@Override
	public List checkForExistenceOne(String planId, Number planUpdateNumber, String operationNumber) {
		String sql = "SELECT L.SUCC_NODE_ID, L.PRED_NODE_ID FROM SFPL_PLAN_NODE N LEFT OUTER JOIN SFPL_PLAN_LINK L "
				+ "    ON L.PLAN_ID = N.PLAN_ID AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND (L.PRED_NODE_ID = N.NODE_ID OR L.SUCC_NODE_ID = N.NODE_ID) "
				+ "WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? AND N.NODE_NO = ? AND N.NODE_TYPE = ? ";
		return queryForList(sql, params(planId, planUpdateNumber, operationNumber, "Operation"));
	}

	/**
	 * Returns normally when a node is in the cell; throws EmptyResultDataAccessException when the cell
	 * is free.
	 */
	@Override
	public void checkForRecordExistence(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn) {
		String sql = "SELECT NODE_ID FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW = ? AND NODE_COLUMN = ? ";
		if (queryForList(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn)).isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
	}

	@Override
	public int updateNodeRowUserTimeAndAction(String planType, Number planId, Number itemNumber, Number lineNumber) {
		throw notSupported("updateNodeRowUserTimeAndAction");
	}

	/**
	 * Adds the Operation node of the record at the index (a row of selectRow).
	 */
	@Override
	public void insertNewRowOne(ArrayList nodeRecords, int index) {
		Map row = (Map) nodeRecords.get(index);
		insertPlanNode((String) row.get("PLAN_ID"), (Number) row.get("PLAN_UPDT_NO"), (String) row.get("NODE_ID"), "Operation",
				(String) row.get("NODE_NO"), (String) row.get("NODE_TITLE"), (Number) row.get("NODE_ROW"),
				(Number) row.get("NODE_COLUMN"), null, null, (Number) row.get("OPER_KEY"), null, null);
	}

	/**
	 * The nodes linked to a node: with linkEnd PRED_NODE_ID (the node is the predecessor) its
	 * successors, with SUCC_NODE_ID its predecessors; each with its cell.
	 */
	@Override
	public List selectSuccessorOrPredecessorNode(String planId, Number planUpdateNumber, String nodeId,
			String linkEnd, String otherEnd) {
		boolean successors = "PRED_NODE_ID".equalsIgnoreCase(linkEnd);
		String sql = "SELECT L.PRED_NODE_ID, L.SUCC_NODE_ID, N.NODE_ID, N.NODE_ROW, N.NODE_COLUMN FROM SFPL_PLAN_LINK L, SFPL_PLAN_NODE N "
				+ "WHERE L.PLAN_ID = ? AND L.PLAN_UPDT_NO = ? AND L." + (successors ? "PRED_NODE_ID" : "SUCC_NODE_ID") + " = ? "
				+ "AND N.PLAN_ID = L.PLAN_ID AND N.PLAN_UPDT_NO = L.PLAN_UPDT_NO AND N.NODE_ID = L."
				+ (successors ? "SUCC_NODE_ID" : "PRED_NODE_ID") + " ";
		return queryForList(sql, params(planId, planUpdateNumber, nodeId));
	}

	/**
	 * Deletes the links where the node is at the given end (PRED_NODE_ID or SUCC_NODE_ID).
	 */
	@Override
	public void deleteSuccessorOrPredecessorLink(String planId, Number planUpdateNumber, String nodeId,
			String linkEnd) {
		String column = "PRED_NODE_ID".equalsIgnoreCase(linkEnd) ? "PRED_NODE_ID" : "SUCC_NODE_ID";
		delete("DELETE FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND " + column + " = ? ",
				params(planId, planUpdateNumber, nodeId));
	}

	@Override
	public void insertNodeRowNodeColumnAndNodeId(String planType, Number planId, Number nodeRow, Number nodeColumn,
			String nodeid, String returnNodeId) {
		throw notSupported("insertNodeRowNodeColumnAndNodeId");
	}

	/**
	 * Links a new node (at its cell) to another node.
	 */
	@Override
	public void insertNodeRowNodeColumnAndNodeIdTwo(String planId, Number planUpdateNumber, Number newNodeRow,
			Number newNodeColumn, String newNodeId, String otherNodeId) {
		linkToNode(planId, planUpdateNumber, newNodeId, newNodeRow, newNodeColumn, otherNodeId, true);
	}

	/**
	 * Links another node to a new node (at its cell).
	 */
	@Override
	public void insertNodeRowNodeColumnAndNodeIdThree(String planId, Number planUpdateNumber, Number newNodeRow,
			Number newNodeColumn, String newNodeId, String otherNodeId) {
		linkToNode(planId, planUpdateNumber, newNodeId, newNodeRow, newNodeColumn, otherNodeId, false);
	}

	/**
	 * Links a new node (at its cell) to another node.
	 */
	@Override
	public void insertNodeRowNodeColumnAndNodeIdFour(String planId, Number planUpdateNumber, Number newNodeRow,
			Number newNodeColumn, String newNodeId, String otherNodeId) {
		linkToNode(planId, planUpdateNumber, newNodeId, newNodeRow, newNodeColumn, otherNodeId, true);
	}

	/**
	 * Links the Operation node of an operation number to a new node.
	 */
	@Override
	public void insertNodeRowNodeColumnAndNodeIdFive(String planId, Number planUpdateNumber, String newNodeId,
			String predecessorOperationNumber) {
		String sql = "INSERT INTO SFPL_PLAN_LINK (PLAN_ID, PLAN_UPDT_NO, LINK_ID, PRED_NODE_ID, SUCC_NODE_ID, LINK_TYPE, PRED_NODE_ROW, "
				+ "PRED_NODE_COLUMN, SUCC_NODE_ROW, SUCC_NODE_COLUMN, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT P.PLAN_ID, P.PLAN_UPDT_NO, ?, P.NODE_ID, S.NODE_ID, ?, P.NODE_ROW, P.NODE_COLUMN, S.NODE_ROW, S.NODE_COLUMN, ?, "
				+ getTimestampFunction() + ", ? FROM SFPL_PLAN_NODE P, SFPL_PLAN_NODE S WHERE P.PLAN_ID = ? AND P.PLAN_UPDT_NO = ? "
				+ "AND P.NODE_NO = ? AND P.NODE_TYPE = ? AND S.PLAN_ID = P.PLAN_ID AND S.PLAN_UPDT_NO = P.PLAN_UPDT_NO AND S.NODE_ID = ? ";
		insert(sql, params(soluminaSequence.nextStringValue(), "FS", ContextUtil.getUsername(), "INSERTED", planId,
				planUpdateNumber, predecessorOperationNumber, "Operation", newNodeId));
	}

	/**
	 * Whether the plan update has a Return node.
	 */
	@Override
	public boolean selectDoesReturnNodeExist(String planId, Number planUpdateNumber) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_TYPE LIKE ? ";
		return exists(sql, params(planId, planUpdateNumber, "Return%"));
	}

	/**
	 * The number of the operation when it has no node in the diagram of the plan revision; null
	 * when it has one.
	 */
	@Override
	public String selectInDiagram(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey) {
		String sql = "SELECT R.OPER_NO " + REV_OPERATIONS + "AND R.OPER_KEY = ? AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_NODE N "
				+ "    WHERE N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND N.OPER_KEY = R.OPER_KEY) ";
		return (String) firstValue(sql, params(planId, planVersion, planRevision, planAlterations, operationKey), "OPER_NO");
	}

	@Override
	public int selectDecisionNodes(String planType, Number planId, String textId) {
		throw notSupported("selectDecisionNodes");
	}

	/**
	 * The plan update of a plan revision; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Number selectPlanUpdateNumberFromRevision(String planId, Number planVersion, Number planRevision,
			Number planAlterations) {
		String sql = "SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? "
				+ "AND PLAN_ALTERATIONS = ? ";
		return (Number) queryForObject(sql, params(planId, planVersion, planRevision, planAlterations), Number.class);
	}

	/**
	 * The node with the number whose type matches the pattern; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectNodeId(String planId, Number planUpdateNumber, String nodeNumber, String nodeTypePattern) {
		String sql = "SELECT NODE_ID FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_NO = ? AND NODE_TYPE LIKE ? ";
		return queryForString(sql, params(planId, planUpdateNumber, nodeNumber, nodeTypePattern));
	}

	/**
	 * The number of operations of the plan revision not yet in the diagram as nodes of the type.
	 */
	@Override
	public int selectOperationCount(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String nodeType) {
		String sql = "SELECT COUNT(*) " + REV_OPERATIONS + "AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = R.PLAN_ID "
				+ "    AND N.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND N.OPER_KEY = R.OPER_KEY AND N.NODE_TYPE LIKE ?) ";
		return queryForInt(sql, params(planId, planVersion, planRevision, planAlterations, nodeType + "%"));
	}

	/**
	 * Whether a node not in the list is in the row between the columns.
	 */
	@Override
	public boolean selectPlanNodeWithNodeRowAndNodeIdListExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeIdList, Number nodeRow, Number fromColumn,
			Number thruColumn) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = " + PLAN_UPDATE + " "
				+ "AND INSTR(COALESCE(?, ' '), NODE_ID) = 0 AND NODE_ROW = ? AND NODE_COLUMN BETWEEN ? AND ? ";
		return exists(sql, params(planId, planId, planVersion, planRevision, planAlterations, nodeIdList, nodeRow,
				fromColumn,
				thruColumn));
	}

	/**
	 * Whether a node is in the row between the columns.
	 */
	@Override
	public boolean selectPlanNodeWithNodeRowExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number nodeRow, Number fromColumn, Number thruColumn) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = " + PLAN_UPDATE + " "
				+ "AND NODE_ROW = ? AND NODE_COLUMN BETWEEN ? AND ? ";
		return exists(sql, params(planId, planId, planVersion, planRevision, planAlterations, nodeRow, fromColumn,
				thruColumn));
	}

	/**
	 * Whether a node not in the list is in the column between the rows.
	 */
	@Override
	public boolean selectPlanNodeWithNodeColumnAndNodeIdListExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeIdList, Number nodeColumn, Number fromRow,
			Number thruRow) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = " + PLAN_UPDATE + " "
				+ "AND INSTR(COALESCE(?, ' '), NODE_ID) = 0 AND NODE_COLUMN = ? AND NODE_ROW BETWEEN ? AND ? ";
		return exists(sql, params(planId, planId, planVersion, planRevision, planAlterations, nodeIdList, nodeColumn,
				fromRow,
				thruRow));
	}

	/**
	 * Whether a node is in the column between the rows.
	 */
	@Override
	public boolean selectPlanNodeWithNodeColumnExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number nodeColumn, Number fromRow, Number thruRow) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = " + PLAN_UPDATE + " "
				+ "AND NODE_COLUMN = ? AND NODE_ROW BETWEEN ? AND ? ";
		return exists(sql, params(planId, planId, planVersion, planRevision, planAlterations, nodeColumn, fromRow,
				thruRow));
	}

	/**
	 * Whether a node not in the list is in the area (columns and rows given either way round).
	 */
	@Override
	public boolean selectPlanNodeWithNodeIdListExists(String planId, Number planUpdateNumber, String nodeIdList,
			Number fromColumn, Number thruColumn, Number fromRow, Number thruRow) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND INSTR(COALESCE(?, ' '), NODE_ID) = 0 "
				+ "AND NODE_COLUMN BETWEEN LEAST(?, ?) AND GREATEST(?, ?) AND NODE_ROW BETWEEN LEAST(?, ?) AND GREATEST(?, ?) ";
		return exists(sql, params(planId, planUpdateNumber, nodeIdList, fromColumn, thruColumn, fromColumn,
				thruColumn, fromRow,
				thruRow, fromRow, thruRow));
	}

	/**
	 * Whether a node is in the area (columns and rows given either way round).
	 */
	@Override
	public boolean selectPlanNodeExists(String planId, Number planUpdateNumber, Number fromColumn, Number thruColumn,
			Number fromRow, Number thruRow) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_COLUMN BETWEEN LEAST(?, ?) AND GREATEST(?, ?) AND NODE_ROW BETWEEN LEAST(?, ?) AND GREATEST(?, ?) ";
		return exists(sql, params(planId, planUpdateNumber, fromColumn, thruColumn, fromColumn, thruColumn, fromRow,
				thruRow,
				fromRow, thruRow));
	}

	/**
	 * The number of an operation update; null when it does not exist.
	 */
	@Override
	public String selectOperationNumber(String planId, Number operationKey, Number operationUpdateNumber) {
		String sql = "SELECT OPER_NO FROM SFPL_OPERATION_DESC WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? ";
		return (String) firstValue(sql, params(planId, operationKey, operationUpdateNumber), "OPER_NO");
	}

	/**
	 * Whether a node is in the row.
	 */
	@Override
	public boolean selectPlanNodeExists(String planId, Number planUpdateNumber, Number nodeRow) {
		return exists("SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW = ? ",
				params(planId, planUpdateNumber, nodeRow));
	}

	/**
	 * Shifts the nodes from a row on one row up.
	 */
	@Override
	public int updatePlanNodeRow(String planId, Number planUpdateNumber, Number nodeRow) {
		return update("UPDATE SFPL_PLAN_NODE SET NODE_ROW = NODE_ROW - 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW >= ? ",
				params(planId, planUpdateNumber, nodeRow));
	}

	/**
	 * Shifts the predecessor ends of the links from a row on one row up.
	 */
	@Override
	public int updatePlanLink(String planId, Number planUpdateNumber, Number nodeRow) {
		return update("UPDATE SFPL_PLAN_LINK SET PRED_NODE_ROW = PRED_NODE_ROW - 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND PRED_NODE_ROW >= ? ", params(planId, planUpdateNumber, nodeRow));
	}

	/**
	 * Shifts the successor ends of the links from a row on one row up.
	 */
	@Override
	public int updateSuccessorNodeRow(String planId, Number planUpdateNumber, Number nodeRow) {
		return update("UPDATE SFPL_PLAN_LINK SET SUCC_NODE_ROW = SUCC_NODE_ROW - 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUCC_NODE_ROW >= ? ", params(planId, planUpdateNumber, nodeRow));
	}

	/**
	 * Whether a node is in the cell.
	 */
	@Override
	public boolean selectPlanNodeExists(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW = ? AND NODE_COLUMN = ? ";
		return exists(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	/**
	 * Shifts the nodes of a row from a column on one column to the left.
	 */
	@Override
	public int updatePlanNodeColumn(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_COLUMN = NODE_COLUMN - 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ROW = ? "
				+ "AND NODE_COLUMN >= ? ";
		return update(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	@Override
	public int updatePlanPredecessorNodeColumn(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_LINK SET PRED_NODE_COLUMN = PRED_NODE_COLUMN - 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND PRED_NODE_ROW = ? AND PRED_NODE_COLUMN >= ? ";
		return update(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	@Override
	public int updatePlanSuccessorNodeColumn(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_LINK SET SUCC_NODE_COLUMN = SUCC_NODE_COLUMN - 1 WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUCC_NODE_ROW = ? AND SUCC_NODE_COLUMN >= ? ";
		return update(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn));
	}

	/**
	 * The first column of the row, after the given column and within the shift count, that holds a
	 * node; null when there is none.
	 */
	@Override
	public Number selectMinimumNodeColumn(String planId, Number planUpdateNumber, Number nodeRow, Number nodeColumn,
			Number shiftCount) {
		String sql = "SELECT MIN(NODE_COLUMN) AS NODE_COLUMN FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_ROW = ? AND NODE_COLUMN BETWEEN ? + 1 AND ? + ? ";
		return (Number) firstValue(sql, params(planId, planUpdateNumber, nodeRow, nodeColumn, nodeColumn, shiftCount),
				"NODE_COLUMN");
	}

	/**
	 * The first row of the column, after the given row and within the shift count, that holds a
	 * node; null when there is none.
	 */
	@Override
	public Number selectMinimumNodeRow(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow,
			Number shiftCount) {
		String sql = "SELECT MIN(NODE_ROW) AS NODE_ROW FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_COLUMN = ? AND NODE_ROW BETWEEN ? + 1 AND ? + ? ";
		return (Number) firstValue(sql, params(planId, planUpdateNumber, nodeColumn, nodeRow, nodeRow, shiftCount), "NODE_ROW");
	}

	@Override
	public int selectPlanNodeCount(String planId, Number planUpdateNumber) {
		return queryForInt("SELECT COUNT(*) FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ",
				params(planId, planUpdateNumber));
	}

	/**
	 * The number of nodes of the type that are linked to nothing.
	 */
	@Override
	public int selectPlanNodeCount(String planId, Number planUpdateNumber, String nodeType) {
		String sql = "SELECT COUNT(*) FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? AND N.NODE_TYPE = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM SFPL_PLAN_LINK L WHERE L.PLAN_ID = N.PLAN_ID AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO "
				+ "    AND (L.PRED_NODE_ID = N.NODE_ID OR L.SUCC_NODE_ID = N.NODE_ID)) ";
		return queryForInt(sql, params(planId, planUpdateNumber, nodeType));
	}

	/**
	 * Whether the row holds a node other than an unlinked node of the type.
	 */
	@Override
	public boolean selectPlanNodeAndLinkExists(String planId, Number planUpdateNumber, Number nodeRow,
			String nodeType) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE N WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? AND N.NODE_ROW = ? "
				+ "AND (N.NODE_TYPE <> ? OR EXISTS (SELECT 1 FROM SFPL_PLAN_LINK L WHERE L.PLAN_ID = N.PLAN_ID "
				+ "    AND L.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND (L.PRED_NODE_ID = N.NODE_ID OR L.SUCC_NODE_ID = N.NODE_ID))) ";
		return exists(sql, params(planId, planUpdateNumber, nodeRow, nodeType));
	}

	@Override
	public int updateNodeRowAndNodeColumn(Number nodeColumn, Number nodeRow, String planId, Number planUpdateNumber,
			String nodeId) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_COLUMN = ?, NODE_ROW = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ? ";
		return update(sql, params(nodeColumn, nodeRow, ContextUtil.getUsername(), "UPDATED", planId, planUpdateNumber, nodeId));
	}

	/**
	 * The node of the type with the number in the plan revision's diagram.
	 */
	@Override
	public List selectNodeSuccessorLinks(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeNumber, String nodeType) {
		String sql = "SELECT N.NODE_ID, N.NODE_ROW, N.NODE_COLUMN, P.SECURITY_GROUP FROM SFPL_PLAN_NODE N, SFPL_PLAN_V P "
				+ "WHERE P.PLAN_ID = ? AND P.PLAN_VERSION = ? AND P.PLAN_REVISION = ? AND P.PLAN_ALTERATIONS = ? "
				+ "AND N.PLAN_ID = P.PLAN_ID AND N.PLAN_UPDT_NO = P.PLAN_UPDT_NO AND N.NODE_NO = ? AND N.NODE_TYPE = ? ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, nodeNumber, nodeType));
	}

	/**
	 * The Operation node of an operation number in the plan revision's diagram, with its plan
	 * update; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectPlanNodeAndRevisionInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		String sql = "SELECT N.NODE_ID, N.PLAN_UPDT_NO, N.NODE_ROW, N.NODE_COLUMN FROM SFPL_PLAN_NODE N, SFPL_PLAN_REV R "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? "
				+ "AND N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND N.NODE_NO = ? AND N.NODE_TYPE = ? ";
		return queryForMap(sql, params(planId, planVersion, planRevision, planAlterations, operationNumber, "Operation"));
	}

	/**
	 * The type of the (first) successor of a node; throws EmptyResultDataAccessException when it has
	 * none.
	 */
	@Override
	public String selectSuccessorNodeType(String planId, Number planUpdateNumber, String temporaryNode) {
		String sql = "SELECT MIN(S.NODE_TYPE) AS NODE_TYPE FROM SFPL_PLAN_LINK L, SFPL_PLAN_NODE S WHERE L.PLAN_ID = ? "
				+ "AND L.PLAN_UPDT_NO = ? AND L.PRED_NODE_ID = ? AND S.PLAN_ID = L.PLAN_ID AND S.PLAN_UPDT_NO = L.PLAN_UPDT_NO "
				+ "AND S.NODE_ID = L.SUCC_NODE_ID HAVING COUNT(*) > 0 ";
		return queryForString(sql, params(planId, planUpdateNumber, temporaryNode));
	}

	@Override
	public List selectPlanLinkExists(String planType, Number planId, String nodeid, String targetId) {
		throw notSupported("selectPlanLinkExists");
	}

	@Override
	public boolean selectPlanLinkExistsBasedOnPredSuccNode(String planId, Number planUpdateNumber,
			String predNodeIdForLinkCheck, String succNodeIdForLinkCheck) {
		String sql = "SELECT 1 FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND PRED_NODE_ID = ? AND SUCC_NODE_ID = ? ";
		return exists(sql, params(planId, planUpdateNumber, predNodeIdForLinkCheck, succNodeIdForLinkCheck));
	}

	/**
	 * The smallest and largest row and column of the listed nodes (ids separated by ';').
	 */
	@Override
	public Map selectNodeRowColumnLimits(String planId, Number planUpdateNumber, String nodeIdList) {
		List<String> ids = new ArrayList<String>();
		for (String id : (nodeIdList == null ? "" : nodeIdList).split(";")) {
			if (id.trim().length() > 0) {
				ids.add(id.trim());
			}
		}
		String sql = "SELECT MIN(NODE_ROW) AS MIN_NODE_ROW, MAX(NODE_ROW) AS MAX_NODE_ROW, MIN(NODE_COLUMN) AS MIN_NODE_COLUMN, "
				+ "MAX(NODE_COLUMN) AS MAX_NODE_COLUMN FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_ID IN (" + placeholders(ids.size()) + ") ";
		return queryForMap(sql, params(planId, planUpdateNumber, ids));
	}

	/**
	 * The links of the plan update.
	 */
	@Override
	public List<Map<String, Object>> selectPlanNodes(String planId, Number planUpdateNumber) {
		String sql = "SELECT LINK_ID, PRED_NODE_ID, SUCC_NODE_ID FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ";
		return queryForList(sql, params(planId, planUpdateNumber));
	}

	/**
	 * The link into a node and its predecessor; throws EmptyResultDataAccessException when it has
	 * none.
	 */
	@Override
	public Map selectPredecessorLinkInfo(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "SELECT LINK_ID AS LINK_TO_DELETE, PRED_NODE_ID AS NEW_PRED_NODE_ID, PRED_NODE_COLUMN AS NEW_PRED_NODE_COLUMN, "
				+ "PRED_NODE_ROW AS NEW_PRED_NODE_ROW FROM SFPL_PLAN_LINK WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND SUCC_NODE_ID = ? ";
		return queryForMap(sql, params(planId, planUpdateNumber, nodeId));
	}

	/**
	 * The link out of a node and its successor; throws EmptyResultDataAccessException when it has
	 * none.
	 */
	@Override
	public Map selectSuccessorLinkInfo(String planId, Number planUpdateNumber, String nodeId) {
		String sql = "SELECT LINK_ID AS LINK_TO_UPDATE, SUCC_NODE_ID, SUCC_NODE_ROW, SUCC_NODE_COLUMN FROM SFPL_PLAN_LINK "
				+ "WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND PRED_NODE_ID = ? ";
		return queryForMap(sql, params(planId, planUpdateNumber, nodeId));
	}

	@Override
	public int updatePredecessorNodeInfo(String linkId, String predecessorNodeId, Number predecessorNodeRow,
			Number predecessorNodeColumn, String planId, Number planUpdateNumber) {
		String sql = "UPDATE SFPL_PLAN_LINK SET PRED_NODE_ID = ?, PRED_NODE_ROW = ?, PRED_NODE_COLUMN = ? WHERE PLAN_ID = ? "
				+ "AND PLAN_UPDT_NO = ? AND LINK_ID = ? ";
		return update(sql, params(predecessorNodeId, predecessorNodeRow, predecessorNodeColumn, planId,
				planUpdateNumber, linkId));
	}

	/**
	 * The nodes in a column after the node's column.
	 */
	@Override
	public List selectHigherColumnNodes(String nodeId, String planId, Number planUpdateNumber) {
		String sql = "SELECT NODE_ID, NODE_COLUMN, NODE_ROW FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_COLUMN > (SELECT NODE_COLUMN FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_ID = ?) ";
		return queryForList(sql, params(planId, planUpdateNumber, planId, planUpdateNumber, nodeId));
	}

	@Override
	public boolean selectDoesDecisionNodeExist(String planType, Number planId) {
		throw notSupported("selectDoesDecisionNodeExist");
	}

	@Override
	public void deletePlanLink(String planType, Number planId) {
		throw notSupported("deletePlanLink(String, Number)");
	}

	/**
	 * The nodes of the operations with the execution order (other than the operation, when given),
	 * with their old and new column (execution order + 1).
	 */
	@Override
	public List selectMaxLowerSequenceNodes(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number sequenceNumber, Number planUpdateNumber, String calledFrom,
			Number operationKey) {
		return selectSequenceNodes(planId, planVersion, planRevision, planAlterations, sequenceNumber, planUpdateNumber,
				operationKey);
	}

	/**
	 * As selectMaxLowerSequenceNodes, for the next higher execution order.
	 */
	@Override
	public List selectMinHigherSequenceNodes(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number sequenceNumber, Number planUpdateNumber, String calledFrom,
			Number operationKey) {
		return selectSequenceNodes(planId, planVersion, planRevision, planAlterations, sequenceNumber, planUpdateNumber,
				operationKey);
	}

	/**
	 * The lowest free row below the nodes in the column of the execution order (column = execution
	 * order + 1), the operation itself left out; empty when the column is empty.
	 */
	@Override
	public Map selectMaxRowAndColOfSameExeOrder(String planId, Number planUpdateNumber, Number sequenceNumber,
			String calledFrom, Number operationKey) {
		String sql = "SELECT MAX(NODE_ROW) AS NODE_ROW, NODE_COLUMN FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_COLUMN = ? + 1 AND (? IS NULL OR OPER_KEY <> ?) GROUP BY NODE_COLUMN ";
		Map row = firstRow(sql, params(planId, planUpdateNumber, sequenceNumber, operationKey, operationKey));
		return row == null ? new ResultSetMetaDataHashMap() : row;
	}

	/**
	 * Whether another operation with a node has the execution order.
	 */
	@Override
	public boolean selectSameSeqNumberExists(String planId, Number planUpdateNumber, Number sequenceNumber,
			String calledFrom, Number operationKey) {
		String sql = "SELECT 1 FROM SFPL_PLAN_NODE N, SFPL_OPERATION_REV R WHERE N.PLAN_ID = ? AND N.PLAN_UPDT_NO = ? "
				+ "AND R.PLAN_ID = N.PLAN_ID AND R.PLAN_UPDT_NO = N.PLAN_UPDT_NO AND R.OPER_KEY = N.OPER_KEY AND R.EXE_ORDER = ? "
				+ "AND (? IS NULL OR N.OPER_KEY <> ?) ";
		return exists(sql, params(planId, planUpdateNumber, sequenceNumber, operationKey, operationKey));
	}

	/**
	 * Shifts the nodes not in the list from a column on to the right by the count.
	 */
	@Override
	public int updateNodeColumnNumber(Number shiftCount, String planId, Number planUpdateNumber, String nodeIdList,
			Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_COLUMN = NODE_COLUMN + ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND INSTR(COALESCE(?, ' '), NODE_ID) = 0 AND NODE_COLUMN >= ? ";
		return update(sql, params(shiftCount, planId, planUpdateNumber, nodeIdList, nodeColumn));
	}

	@Override
	public int updatePredecessorNodeColumnNumber(Number shiftCount, String planId, Number planUpdateNumber,
			String nodeIdList, Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_LINK SET PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND INSTR(COALESCE(?, ' '), PRED_NODE_ID) = 0 AND PRED_NODE_COLUMN >= ? ";
		return update(sql, params(shiftCount, planId, planUpdateNumber, nodeIdList, nodeColumn));
	}

	@Override
	public int updateSuccessorNodeColumnNumber(Number shiftCount, String planId, Number planUpdateNumber,
			String nodeIdList, Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_LINK SET SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND INSTR(COALESCE(?, ' '), SUCC_NODE_ID) = 0 AND SUCC_NODE_COLUMN >= ? ";
		return update(sql, params(shiftCount, planId, planUpdateNumber, nodeIdList, nodeColumn));
	}

	@Override
	public boolean selectIsOnlyNodeWithSameSequenceNumber(String planType, Number planId, Number stepId,
			Number swimLaneId, Number pageId, Number nodeId) {
		throw notSupported("selectIsOnlyNodeWithSameSequenceNumber");
	}

	/**
	 * Shifts the other nodes after a column on to the left by the count.
	 */
	@Override
	public int updateNodeColumnToShiftLeft(Number shiftCount, String planId, Number planUpdateNumber, String nodeId,
			Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_NODE SET NODE_COLUMN = NODE_COLUMN - ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND NODE_ID <> ? AND NODE_COLUMN > ? ";
		return update(sql, params(shiftCount, planId, planUpdateNumber, nodeId, nodeColumn));
	}

	@Override
	public int updatePredecessorNodeColumnToShiftLeft(Number shiftCount, String planId, Number planUpdateNumber,
			String nodeId, Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_LINK SET PRED_NODE_COLUMN = PRED_NODE_COLUMN - ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND PRED_NODE_ID <> ? AND PRED_NODE_COLUMN > ? ";
		return update(sql, params(shiftCount, planId, planUpdateNumber, nodeId, nodeColumn));
	}

	@Override
	public int updateSuccessorNodeColumnToShiftLeft(Number shiftCount, String planId, Number planUpdateNumber,
			String nodeId, Number nodeColumn) {
		String sql = "UPDATE SFPL_PLAN_LINK SET SUCC_NODE_COLUMN = SUCC_NODE_COLUMN - ? WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? "
				+ "AND SUCC_NODE_ID <> ? AND SUCC_NODE_COLUMN > ? ";
		return update(sql, params(shiftCount, planId, planUpdateNumber, nodeId, nodeColumn));
	}

	/**
	 * The operations whose node is in the column of the plan revision's diagram, with their
	 * execution order.
	 */
	@Override
	public List selectSequenceNumberFromColumnNumber(String planId, Number planRevision, Number planVersion,
			Number planAlterations, Number nodeColumn) {
		String sql = "SELECT R.OPER_NO, N.NODE_ID, R.EXE_ORDER FROM SFPL_PLAN_NODE N, SFPL_OPERATION_REV R "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? "
				+ "AND N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND N.OPER_KEY = R.OPER_KEY AND N.NODE_COLUMN = ? ";
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, nodeColumn));
	}

	/**
	 * The execution order of the operation of a node; null when it has none.
	 */
	@Override
	public Number selectSequenceNumberOfNode(String planId, Number planRevision, Number planVersion,
			Number planAlterations, String nodeId) {
		String sql = "SELECT R.EXE_ORDER FROM SFPL_PLAN_NODE N, SFPL_OPERATION_REV R "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? "
				+ "AND N.PLAN_ID = R.PLAN_ID AND N.PLAN_UPDT_NO = R.PLAN_UPDT_NO AND N.OPER_KEY = R.OPER_KEY AND N.NODE_ID = ? ";
		return (Number) firstValue(sql, params(planId, planVersion, planRevision, planAlterations, nodeId), "EXE_ORDER");
	}

	/**
	 * The columns of the Operation nodes in column order (OLD_COLUMN_NO) with the column they move to
	 * when the columns are numbered without gaps from the given first column (NEW_COLUMN_NO).
	 */
	@Override
	public List selectSwimLaneOldNewColumnNo(String planId, Number planUpdateNumber, Number firstColumn) {
		String sql = "SELECT NODE_COLUMN AS OLD_COLUMN_NO, DENSE_RANK() OVER (ORDER BY NODE_COLUMN) + ? - 1 AS NEW_COLUMN_NO "
				+ "FROM (SELECT DISTINCT NODE_COLUMN FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND NODE_TYPE = ?) X "
				+ "ORDER BY NODE_COLUMN ";
		return queryForList(sql, params(firstColumn, planId, planUpdateNumber, "Operation"));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
