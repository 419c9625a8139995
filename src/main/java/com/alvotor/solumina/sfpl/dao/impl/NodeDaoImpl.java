package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.INodeDao;

import java.util.List;

/**
 * Counts the links around a node of a plan revision's diagram (SFPL_PLAN_NODE / SFPL_PLAN_LINK of
 * the plan update number of the revision in SFPL_PLAN_REV). The interface names its parameters by
 * position only: they are, in order, the plan id, plan version, plan revision, plan alterations
 * and node id.
 */
public class NodeDaoImpl extends JdbcDaoSupport implements INodeDao {

	/**
	 * The links entering the node (links whose successor is the node, one for each predecessor);
	 * NodeImpl counts them as the node's incoming links.
	 */
	@Override
	public int selectPredecessorNodeLinkCount(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeId) {
		return countLinks("SUCC_NODE_ID", planId, planVersion, planRevision, planAlterations, nodeId);
	}

	/**
	 * The links leaving the node (links whose predecessor is the node); NodeImpl counts them as
	 * the node's outgoing links.
	 */
	@Override
	public int selectSuccessorNodeLinkCount(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeId) {
		return countLinks("PRED_NODE_ID", planId, planVersion, planRevision, planAlterations, nodeId);
	}

	@Override
	public List selectNodeTypeInformation(String planType, Number planId, Number taskId, Number numberFlag,
			String textValue) {
		throw new UnsupportedOperationException("INodeDao.selectNodeTypeInformation has no caller");
	}

	/** Counts the links of the plan revision whose given end (PRED_NODE_ID or SUCC_NODE_ID) is the node. */
	private int countLinks(String nodeColumn, String planId, Number planVersion, Number planRevision,
			Number planAlterations, String nodeId) {
		// The column name is spliced into the text because a placeholder cannot stand for a
		// column. Only the two constants passed by the methods above reach here. Nodes and links
		// are matched through the revision's PLAN_UPDT_NO, so links of other update numbers of the
		// same plan are not counted. COUNT(*) gives 0 when the revision or the node does not
		// exist.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFPL_PLAN_REV A, ")
			.append("    SFPL_PLAN_NODE B, ")
			.append("    SFPL_PLAN_LINK C ")
			.append("WHERE ")
			.append("    A.PLAN_ID = ? AND ")
			.append("    A.PLAN_VERSION = ? AND ")
			.append("    A.PLAN_REVISION = ? AND ")
			.append("    A.PLAN_ALTERATIONS = ? AND ")
			.append("    B.PLAN_ID = A.PLAN_ID AND ")
			.append("    B.PLAN_UPDT_NO = A.PLAN_UPDT_NO AND ")
			.append("    B.NODE_ID = ? AND ")
			.append("    C.PLAN_ID = B.PLAN_ID AND ")
			.append("    C.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ")
			.append("    C.").append(nodeColumn).append(" = B.NODE_ID ");
		// Bound in the order of the five placeholders: the four revision keys, then NODE_ID.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(nodeId);
		return queryForInt(selectSql.toString(), parameters);
	}
}
