/*
 * Query and update helpers for a plan's flow diagram. They cover nodes placed on a row and column
 * grid, links from a predecessor node to a successor node, and the operations that nodes stand
 * for. Every method builds its SQL in a StringBuffer and adds bind values to a ParameterHolder in
 * the same order as the ? markers. It then passes both to an inherited helper (queryForList,
 * queryForMap, queryForString, queryForInt, queryForObject, insert or delete) and returns that
 * result or drops it. The methods keep no state and need no call order. Plan rows are keyed in one
 * of two ways: by plan update number against SFPL_PLAN_NODE and SFPL_PLAN_LINK, or by plan
 * version, revision and alterations against the views and the operation revision table.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Abstract, so a concrete subclass must supply whatever JdbcDaoSupport or the interface leave
 * open, such as getDualTable and getTimestampFunction, which the SQL text uses here.
 */
public abstract class OfdInsertOperationsDaoImpl extends JdbcDaoSupport implements IOfdInsertOperationsDao {

	/**
	 * Check whether the operation exists for insert operation
	 * 
	 * @param planId The ID of the plan
	 * @param planVersion The version of the plan
	 * @param planRevision The revision of the plan
	 * @param planAlterations The alterations of the plan
	 * @param operationNumber The number of the operation
	 * @return boolean returns true if operation exists; false otherwise
	 */
	public boolean selectOperationExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber) {
		// Stays false unless the EXISTS query returns a row, so an empty result means the
		// operation number is absent for that plan revision.
		boolean operationExists = false;

		// The outer SELECT returns a single constant only when the inner EXISTS finds a matching
		// row in SFPL_OPER_V; getDualTable supplies the text placed between the constant and
		// WHERE.
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFPL_OPER_V ")
				.append("    WHERE ")
				.append("        PLAN_ID = ? AND ")
				.append("        PLAN_VERSION = ? AND ")
				.append("        PLAN_REVISION = ? AND ")
				.append("        PLAN_ALTERATIONS = ? AND ")
				.append("        OPER_NO = ? ) ");

		// Seven values for seven markers. The two "X" values fill the outer and inner constant
		// columns, and the plan keys and operation number follow in WHERE order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationNumber);

		List<Map<String, String>> operationList = queryForList(selectSql.toString(), parameters);

		// Only the row count matters; the "X" value that comes back is never read.
		if (operationList.size() > 0) {
			operationExists = true;
		}

		return operationExists;
	}

	/**
	 * NODE_TYPE is compared with LIKE, so nodeType may carry SQL wildcards; without them it acts
	 * as an exact match. The node is found by its node number within one plan update.
	 */
	@Override
	public String selectNodeId(String planId, Number planUpdateNumber, String nodeNumber, String nodeType) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    NODE_ID ")
				.append("FROM ")
				.append("    SFPL_PLAN_NODE ")
				.append("WHERE ")
				.append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ")
				.append("    NODE_NO = ? AND ")
				.append("    NODE_TYPE LIKE ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeNumber);
		parameters.addParameter(nodeType);

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Despite its name, the nodeNumber argument is matched against NODE_ID, not NODE_NO. The map
	 * holds only NODE_ROW and NODE_COLUMN.
	 */
	@Override
	public Map selectPlanNodeInformationWithNodeId(String planId, Number planUpdateNumber,
			String nodeNumber) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ROW, ")
				.append("    NODE_COLUMN ").append("FROM ").append("    SFPL_PLAN_NODE ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ").append("    NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeNumber);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Finds the node by NODE_NO with no node type filter and returns its NODE_ID together with its
	 * grid position.
	 */
	@Override
	public Map selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeNumber) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    NODE_ID, ")
				.append("    NODE_ROW, ")
				.append("    NODE_COLUMN ")
				.append("FROM ")
				.append("    SFPL_PLAN_NODE ")
				.append("WHERE ")
				.append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ")
				.append("    NODE_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeNumber);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Lists the outgoing links of a node: each row gives a LINK_ID and the SUCC_NODE_ID it points
	 * to, for links whose predecessor is predecessorNodeId.
	 */
	public List selectPlanLinkDescription(String planId, Number planUpdateNumber,
			String predecessorNodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    LINK_ID, ")
				.append("    SUCC_NODE_ID ").append("FROM ").append("    SFPL_PLAN_LINK ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ").append("    PRED_NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(predecessorNodeId);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Mirror of selectPlanLinkDescription for incoming links: it matches on SUCC_NODE_ID and
	 * returns the PRED_NODE_ID of each link.
	 */
	public List selectPlanLinkDetail(String planId, Number planUpdateNumber, String successorNodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    LINK_ID, ")
				.append("    PRED_NODE_ID ").append("FROM ").append("    SFPL_PLAN_LINK ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ").append("    SUCC_NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(successorNodeId);

		return queryForList(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectPlanNodeExist
	 * s (java.lang.String, java.lang.Number, java.lang.Number,
	 * java.lang.Number)
	 */
	@Override
	public void selectPlanNodeExists(String planId, Number planUpdateNumber, Number nodeColumn, Number nodeRow) {
		// Looks for a node occupying the given column and row. The markers run constant, plan id,
		// update number, column, row, and the bind order below follows the same sequence.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
				.append("    SFPL_PLAN_NODE ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ").append("    NODE_COLUMN = ? AND ").append("    NODE_ROW = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeColumn);
		parameters.addParameter(nodeRow);

		// The fetched "X" is not returned; the method yields nothing to its caller.
		queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Same columns as the three-argument overload, but NODE_TYPE must equal nodeType exactly here,
	 * where other lookups use LIKE.
	 */
	@Override
	public Map selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeNumber,
			String nodeType) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID, ").append("    NODE_ROW, ")
				.append("    NODE_COLUMN ").append("FROM ").append("    SFPL_PLAN_NODE ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ").append("    NODE_NO = ? AND ")
				.append("    NODE_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeNumber);
		parameters.addParameter(nodeType);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * nodeId is not bound. It is spliced into the IN clause as SQL text, so it must already be a
	 * comma-separated list of quoted ids, for example 'A','B'. Only plan id and update number are
	 * bind values. Rows come back ordered by NODE_ROW.
	 */
	public List selectNodeId(String planId, Number planUpdateNumber, String nodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID ").append("FROM  ")
				.append("    SFPL_PLAN_NODE ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ").append("    NODE_ID IN ( " + nodeId + " ) ").append("ORDER BY ")
				.append("    NODE_ROW ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Takes the smallest row and the smallest column separately, so the result need not be the
	 * position of any one node. For example, nodes at row 2 column 5 and row 3 column 1 give
	 * NODE_ROW 2 and NODE_COLUMN 1.
	 */
	@Override
	public Map selectPlanNodeDescription(String planId, Number planUpdateNumber, String nodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    MIN(NODE_ROW) AS NODE_ROW, ")
				.append("    MIN(NODE_COLUMN) AS NODE_COLUMN ").append("FROM  ").append("    SFPL_PLAN_NODE ")
				.append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
				.append("    NODE_ID IN ( " + nodeId + ")");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);

		// An aggregate with no GROUP BY yields one row even when no id matches, in which case both
		// values are NULL. The iterator takes that first row, and map stays null only if the list
		// comes back empty.
		List<Map<String, String>> list = queryForList(selectSql.toString(), parameters);
		ListIterator<Map<String, String>> it = list.listIterator();
		Map<String, String> map = null;
		if (it.hasNext()) {
			map = it.next();
		}
		return map;
	}

	/**
	 * Looks up one node by its NODE_ID within a plan update and returns its id, row and column.
	 */
	@Override
	public Map selectPlanNodeDetail(String planId, Number planUpdateNumber, String nodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID, ").append("    NODE_ROW, ")
				.append("    NODE_COLUMN ").append("FROM  ").append("    SFPL_PLAN_NODE ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ").append("    NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeId);

		return queryForMap(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectOperationWith
	 * Ope rationNumberExists(java.lang.String, java.lang.Number,
	 * java.lang.Number, java.lang.Number, java.lang.String)
	 */
	@Override
	public void selectOperationWithOperationNumberExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM  ")
				.append("    SFPL_OPERATION_REV ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_VERSION = ? AND ").append("    PLAN_REVISION = ? AND ")
				.append("    PLAN_ALTERATIONS = ? AND ").append("    OPER_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationNumber);

		queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Finds the link between two nodes in either direction. The ids are bound twice in swapped
	 * order, so with nodeId N1 and newNodeId N2 the query matches N1 to N2 or N2 to N1.
	 */
	public String selectLinkId(String planId, Number planUpdateNumber, String nodeId, String newNodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    LINK_ID ").append("FROM ")
				.append("    SFPL_PLAN_LINK ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ").append("    ( ( PRED_NODE_ID = ? AND SUCC_NODE_ID = ? ) OR ")
				.append("      ( PRED_NODE_ID = ? AND SUCC_NODE_ID = ? ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeId);
		parameters.addParameter(newNodeId);
		// This pair is reversed on purpose to fill the second branch of the OR.
		parameters.addParameter(newNodeId);
		parameters.addParameter(nodeId);

		return queryForString(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectLinkIds(java
	 * .lang .String, java.lang.Number, java.lang.String)
	 */
	@Override
	public List selectLinkIds(String planId, Number planUpdateNumber,
			String successorOrPredecessorNodeId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT LINK_ID ")
				.append("  FROM SFPL_PLAN_LINK ")
				.append(" WHERE PLAN_ID = ? ")
				.append("   AND PLAN_UPDT_NO = ? ")
				.append("   AND ( SUCC_NODE_ID = ? OR PRED_NODE_ID = ? )");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(successorOrPredecessorNodeId);
		parameters.addParameter(successorOrPredecessorNodeId);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Both lists are spliced as SQL text into IN clauses, and each must be a ready list of quoted
	 * ids. A link is returned if its predecessor is in the first list or its successor is in the
	 * second.
	 */
	@Override
	public List selectPlanLink(String planId, Number planUpdateNumber,
			String predecessorNodeIdList, String successorNodeIdList) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    PRED_NODE_ID, ")
				.append("    SUCC_NODE_ID ").append("FROM ").append("    SFPL_PLAN_LINK ").append("WHERE ")
				.append("    PLAN_ID = ? AND  ").append("    PLAN_UPDT_NO = ? AND  ")
				.append("    ( PRED_NODE_ID IN ( " + predecessorNodeIdList + " ) OR  ")
				.append("    SUCC_NODE_ID IN ( " + successorNodeIdList + " ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);

		return queryForList(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectPlanNodeRevis
	 * io n(java.lang.String, java.lang.Number, java.lang.Number,
	 * java.lang.Number, java.lang.String, java.lang.String)
	 */
	@Override
	public Map selectPlanNodeRevision(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeNumber, String nodeType) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_TYPE, ").append("    NODE_ID ")
				.append("FROM ").append("    SFPL_PLAN_NODE_REV_V ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_VERSION = ? AND ").append("    PLAN_REVISION = ? AND ")
				.append("    PLAN_ALTERATIONS = ? AND ").append("    NODE_NO = ? AND  ")
				.append("    NODE_TYPE LIKE ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(nodeNumber);
		parameters.addParameter(nodeType);

		return queryForMap(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectOperationCoun
	 * t( java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number)
	 */
	@Override
	public int selectOperationCount(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    COUNT(*) ").append("FROM ")
				.append("    SFPL_OPERATION_REV ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_VERSION = ? AND ").append("    PLAN_REVISION = ? AND ")
				.append("    PLAN_ALTERATIONS = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);

		return queryForInt(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectPlanNodeExist
	 * s (java.lang.String, java.lang.Number, java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public void selectPlanNodeExists(String planId, Number planUpdateNumber, String nodeNumber, String nodeType) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
				.append("    SFPL_PLAN_NODE ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ").append("    NODE_NO = ? AND ").append("    NODE_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeNumber);
		parameters.addParameter(nodeType);

		queryForString(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectNodeTitle(jav
	 * a .lang.String, java.lang.Number, java.lang.Number, java.lang.Number,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public String selectNodeTitle(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String nodeNumber, String nodeType) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_TITLE ").append("FROM  ")
				.append("    SFPL_PLAN_NODE_V ").append("WHERE ").append("    PLAN_ID = ? AND  ")
				.append("    PLAN_VERSION = ? AND  ").append("    PLAN_REVISION = ? AND  ")
				.append("    PLAN_ALTERATIONS = ? AND  ").append("    NODE_NO = ? AND  ")
				.append("    NODE_TYPE LIKE ?  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(nodeNumber);
		parameters.addParameter(nodeType);

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Returns the largest column used by any node in the plan update. When the update has no
	 * nodes, MAX yields a single NULL value; how it is mapped is left to queryForObject.
	 */
	public Number selectMaximumNodeColumn(String planId, Number planUpdateNumber) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    MAX(NODE_COLUMN) AS NODE_COLUMN ")
				.append("FROM  ").append("    SFPL_PLAN_NODE ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);

		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	public boolean selectPlanNodeInformationExists(String planId, Number planUpdateNumber, Number nodeRow,
			Number nodeColumn) {
		// Set to true only when the EXISTS probe below returns its constant row.
		boolean planNodeInformationExists = false;

		// Note that the marker order here is row then column, the reverse of the column-then-row
		// order in selectPlanNodeExists, and the bind order below matches it.
		StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    ? ").append(getDualTable())
				.append(" WHERE EXISTS ( ").append("    SELECT ").append("        ? ").append("    FROM ")
				.append("        SFPL_PLAN_NODE ").append("    WHERE ").append("        PLAN_ID = ? AND ")
				.append("        PLAN_UPDT_NO = ? AND ").append("        NODE_ROW = ? AND ")
				.append("        NODE_COLUMN = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);

		// A non-empty list means some node already sits at that row and column.
		List<Map<String, String>> planNodeInformationList = queryForList(selectSql.toString(), parameters);

		if (planNodeInformationList.size() > 0) {
			planNodeInformationExists = true;
		}

		return planNodeInformationExists;
	}

	/**
	 * Joins each outgoing link of the predecessor to its successor node and returns the link id,
	 * the successor's id, position and NODE_TYPE. The type is qualified with N. so it is read from
	 * the node table.
	 */
	@Override
	public List selectPlanLinkNode(String planId, Number planUpdateNumber,
			String predecessorNodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    LINK_ID, ")
				.append("    NODE_ID, ").append("    NODE_ROW, ").append("    NODE_COLUMN, ")
				.append("    N.NODE_TYPE ").append("FROM  ").append("    SFPL_PLAN_LINK L, ")
				.append("    SFPL_PLAN_NODE N ").append("WHERE ").append("    L.PLAN_ID = ? AND ")
				.append("    L.PLAN_UPDT_NO = ? AND ").append("    L.PRED_NODE_ID = ? AND ")
				.append("    N.PLAN_ID = L.PLAN_ID AND ").append("    N.PLAN_UPDT_NO = L.PLAN_UPDT_NO AND ")
				.append("    N.NODE_ID = L.SUCC_NODE_ID ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(predecessorNodeId);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Removes one link, identified by plan id, update number and LINK_ID, and returns the int
	 * reported by the inherited delete helper.
	 */
	public int deletePlanLinkWithLinkId(String planId, Number planUpdateNumber, String linkId) {
		StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFPL_PLAN_LINK ")
				.append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
				.append("    LINK_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(linkId);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Counterpart of selectPlanLinkNode for incoming links: it joins on PRED_NODE_ID, so each row
	 * describes a predecessor of successorNodeId, without a node type.
	 */
	@Override
	public List selectPlanLinkNodeDetails(String planId, Number planUpdateNumber,
			String successorNodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    LINK_ID, ")
				.append("    NODE_ID, ").append("    NODE_ROW, ").append("    NODE_COLUMN ").append("FROM  ")
				.append("    SFPL_PLAN_LINK L, ").append("    SFPL_PLAN_NODE N ").append("WHERE ")
				.append("    L.PLAN_ID = ? AND ").append("    L.PLAN_UPDT_NO = ? AND ")
				.append("    L.SUCC_NODE_ID = ? AND ").append("    N.PLAN_ID = L.PLAN_ID AND ")
				.append("    N.PLAN_UPDT_NO = L.PLAN_UPDT_NO AND ").append("    N.NODE_ID = L.PRED_NODE_ID ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(successorNodeId);

		return queryForList(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectNodeDetails(j
	 * a va.lang.String, java.lang.Number, java.lang.String)
	 */
	@Override
	public List selectNodeDetails(String planId, Number planUpdateNumber, String nodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID, ").append("    NODE_ROW, ")
				.append("    NODE_COLUMN ").append("FROM ").append("    SFPL_PLAN_NODE ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
				.append("    NODE_ID IN ( " + nodeId + " ) ").append("ORDER BY ").append("    NODE_ROW, NODE_COLUMN ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);

		return queryForList(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectNodeRow(java
	 * .lang. String, java.lang.Number, java.lang.Number)
	 */
	@Override
	public List selectNodeRow(String planId, Number planUpdateNumber, Number nodeColumn) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ROW ").append("FROM ")
				.append("    SFPL_PLAN_NODE ").append("WHERE ").append("    PLAN_ID = ? AND ")
				.append("    PLAN_UPDT_NO = ? AND ").append("    NODE_COLUMN = ? ").append("GROUP BY ")
				.append("    NODE_ROW ").append("ORDER BY ").append("    NODE_ROW ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeColumn);

		return queryForList(selectSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#insertPlanNode(java
	 * .lang .String, java.lang.Number, java.lang.String, java.lang.String,
	 * java.lang.Number, java.lang.Number, java.lang.String, java.lang.Number,
	 * java.lang.Number, java.lang.Number, java.lang.String)
	 */
	@Override
	public void insertPlanNode(String planId, Number planUpdateNumber, String nodeId, String nodeType, Number nodeRow,
			Number nodeColumn, String userName, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber) {
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFPL_PLAN_NODE( ")
				.append("    PLAN_ID , ")
				.append("    PLAN_UPDT_NO , ")
				.append("    NODE_ID , ")
				.append("    NODE_TYPE , ")
				.append("    NODE_NO , ")
				.append("    NODE_ROW , ")
				.append("    NODE_COLUMN , ")
				.append("    OPER_KEY , ")
				.append("    NODE_TITLE , ")
				.append("    UPDT_USERID , ")
				.append("    TIME_STAMP , ")
				.append("    LAST_ACTION ) ")
				.append("SELECT ")
				.append("    ? , ")
				.append("    ? , ")
				.append("    ? , ")
				.append("    ? , ")
				.append("    B.OPER_NO , ")
				.append("    ? , ")
				.append("    ? , ")
				.append("    B.OPER_KEY , ")
				.append("    OPER_TITLE , ")
				.append("    ? , ")
				.append(getTimestampFunction() + " , ")
				.append("    ?  ")
				.append("FROM ")
				.append("    SFPL_OPERATION_REV A, ")
				.append("    SFPL_OPERATION_DESC B ")
				.append("WHERE ")
				.append("    A.PLAN_ID = ? AND ")
				.append("    A.PLAN_VERSION = ? AND ")
				.append("    A.PLAN_REVISION = ? AND ")
				.append("    A.PLAN_ALTERATIONS = ? AND ")
				.append("    A.OPER_NO = ? AND ")
				.append("    A.PLAN_ID = B.PLAN_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO ");

		// Thirteen values: eight for the select list in column order, with LAST_ACTION fixed to
		// "INSERTED", then five for the WHERE clause. Adding a column means adding its value at
		// the matching position.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeId);
		parameters.addParameter(nodeType);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationNumber);

		insert(insertSql.toString(), parameters);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao#selectFirstPlanNode
	 * D etails(java.lang.String, java.lang.Number, java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public Map selectFirstPlanNodeDetails(String planId, Number planUpdateNumber,
			String excludedNodeType, String nodeId) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ROW, ")
				.append("    NODE_COLUMN ").append("FROM ").append("    SFPL_PLAN_NODE ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ").append("    NODE_ID = ? AND ")
				.append("    NODE_TYPE != ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeId);
		parameters.addParameter(excludedNodeType);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Lists the update number and node number of every node in the plan revision whose type
	 * matches the LIKE pattern, sorted by NODE_NO.
	 */
	@Override
	public List selectPlanNodeDescription(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeType) {
		StringBuffer select = new StringBuffer().append("SELECT ").append("    PLAN_UPDT_NO, ")
				.append("    NODE_NO ").append("FROM ").append("    SFPL_PLAN_NODE_V ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_VERSION = ? AND ").append("    PLAN_REVISION = ? AND ")
				.append("    PLAN_ALTERATIONS = ? AND ").append("    NODE_TYPE LIKE ? ").append("ORDER BY ")
				.append("    NODE_NO ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(nodeType);

		return queryForList(select.toString(), parameters);

	}

	/**
	 * Returns matching nodes with a given number and type pattern, leaving out the ids in
	 * nodeIdList. The caller may also pass an extra filter.
	 */
	@Override
	public List selectNodeNumberAndNodeTitleListWithNodeIdList(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeType, String nodeNumber, String nodeIdList,
			String whereClause) {

		// A list made only of the two-quote literal is swapped for 'x' before it is spliced into
		// NOT IN. The list text itself is never a bind value.
		if (StringUtils.equals(nodeIdList, "''")) {
			nodeIdList = "'x'";
		}

		// The inner query is wrapped as Y so that whereClause can refer to its plain column names.
		// WHERE 1 = 1 lets any filter be appended with a leading AND, and the @FILTER hint comment
		// stays in the SQL text as written.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("NODE_NO, ").append("NODE_TITLE, ")
				.append("SECURITY_GROUP ").append("FROM( ").append("SELECT ").append("    V.NODE_NO, ")
				.append("    V.NODE_TITLE, ").append("    V.SECURITY_GROUP ").append("FROM ")
				.append("    SFPL_PLAN_NODE_V V ").append("WHERE ").append("    V.PLAN_ID = ? AND ")
				.append("    V.PLAN_VERSION = ? AND ").append("    V.PLAN_REVISION = ? AND ")
				.append("    V.PLAN_ALTERATIONS = ? AND ").append("    V.NODE_TYPE LIKE ? AND ")
				.append("    V.NODE_NO = ? AND ").append("    V.NODE_ID NOT IN ( " + nodeIdList + " ) ) Y ")
				.append(" WHERE 1 = 1 /*+ @FILTER */");

		// whereClause is appended verbatim as SQL. StringUtils.isEmpty skips both null and the
		// empty string, which leaves the query unfiltered.
		if (!StringUtils.isEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// Only the six inner markers are bound. Spliced lists and filters add no markers, so they
		// must not contain ? themselves.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(nodeType);
		parameters.addParameter(nodeNumber);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Same query as selectNodeNumberAndNodeTitleListWithNodeIdList, except that NODE_NO is exposed
	 * as BEFORE_OPER_NO. A whereClause must therefore use that alias rather than NODE_NO.
	 */
	@Override
	public List selectNodeNumberAndNodeTitleListForBeforeOperation(String planId,
			Number planVersion, Number planRevision, Number planAlterations, String nodeType, String nodeNumber,
			String nodeIdList, String whereClause) {

		// Same replacement of a list made only of the two-quote literal with 'x' before splicing
		// into NOT IN.
		if (StringUtils.equals(nodeIdList, "''")) {
			nodeIdList = "'x'";
		}

		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("BEFORE_OPER_NO, ")
				.append("NODE_TITLE, ").append("SECURITY_GROUP ").append("FROM( ").append("SELECT ")
				.append("    V.NODE_NO AS BEFORE_OPER_NO, ").append("    V.NODE_TITLE, ").append("    V.SECURITY_GROUP ")
				.append("FROM ").append("    SFPL_PLAN_NODE_V V ").append("WHERE ")
				.append("    V.PLAN_ID = ? AND ").append("    V.PLAN_VERSION = ? AND ")
				.append("    V.PLAN_REVISION = ? AND ").append("    V.PLAN_ALTERATIONS = ? AND ")
				.append("    V.NODE_TYPE LIKE ? AND ").append("    V.NODE_NO = ? AND ")
				.append("    V.NODE_ID NOT IN ( " + nodeIdList + " ) )Y ").append(" WHERE 1 = 1 /*+ @FILTER */");

		// Appended after WHERE 1 = 1 in the same way, and only when it is neither null nor empty.
		if (!StringUtils.isEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(nodeType);
		parameters.addParameter(nodeNumber);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds the node with the largest column in row 1. The same plan key and the constant row are
	 * bound twice, once for the outer query and once for the MAX subquery.
	 */
	public Map selectMaximumNodeColumnInfo(String planId, Number planUpdateNumber) {
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_COLUMN ")
				.append("   ,NODE_ID ").append("FROM  ").append("    SFPL_PLAN_NODE ").append("WHERE ")
				.append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND").append("    NODE_ROW = ? AND")
				.append("    NODE_COLUMN = ( SELECT MAX(NODE_COLUMN) ").append("                      FROM  ")
				.append("                           SFPL_PLAN_NODE ").append("                     WHERE ")
				.append("                           PLAN_ID = ? AND ")
				.append("                           PLAN_UPDT_NO = ? AND ").append("                           NODE_ROW = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		// NumberUtils.INTEGER_ONE fixes the row at 1; the caller cannot choose another row.
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(NumberUtils.INTEGER_ONE);

		return queryForMap(selectSql.toString(), parameters);
	}

}
