/*
 * For one node of an order, finds each node that directly precedes it in the order's link graph,
 * together with that predecessor's node type. One parameterized query is built and run through the
 * inherited queryForList helper.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IDecisionDao;

import java.util.List;

public class DecisionDaoImpl extends JdbcDaoSupport implements IDecisionDao 
{
	/** {@inheritDoc}. Refer {@link IDecisionDao#selectOrderLinkAndNodeDescription(String, String)} for
     * detailed information regarding the purpose and additional details
     * about the method. 
     */
	@Override
	public List selectOrderLinkAndNodeDescription(final String orderId, final String nodeId) {

		// Each link whose successor is the given node is joined to the node row of its predecessor
		// in the same order, so a node with two incoming links yields two rows and a node with
		// none yields an empty list.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    PRED_NODE_ID, ")
		.append("    NODE_TYPE ")
		.append("FROM  ")
		.append("    SFWID_ORDER_LINK A, ")
		.append("    SFWID_ORDER_NODE B ")
		.append("WHERE ")
		.append("    A.ORDER_ID = ? AND  ")
		.append("    A.SUCC_NODE_ID = ? AND  ")
		.append("    A.ORDER_ID = B.ORDER_ID AND  ")
		.append("    A.PRED_NODE_ID = B.NODE_ID ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);
		
		return queryForList(selectSql.toString(), parameters);
	}
}
