/*
 * Queries work-order operation data for an order. It lists operation numbers and keys for a step
 * and alteration, tests whether any included operation or any matching history entry exists, and
 * reads the open task tied to an alteration. The two existence checks wrap an EXISTS subquery in a
 * select built on the base class's dual-table expression, so the list is empty when nothing
 * matches, and that is reduced to a boolean. Values are bound positionally in placeholder order.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.IFndDao;

import java.util.List;
import java.util.Map;

public class FndDaoImpl extends JdbcDaoSupport implements IFndDao {
	
	/**
	 * Rows with a null ALT_ID are compared as the string 0, so an alterationId of "0" returns
	 * those rows as well as rows whose ALT_ID is 0; results are ordered by OPER_NO.
	 */
	public List selectOperationDescription (final String orderId, final Number orderRevision, final Number stepKey, final String alterationId, final String includedFlag) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    OPER_NO, ")
		.append("    B.OPER_KEY ")
		.append("FROM  ")
		.append("    SFWID_ORDER_DESC A, ")
		.append("    SFWID_OPER_DESC B ")
		.append("WHERE ")
		.append("    A.ORDER_ID = ? AND ")
		.append("    A.ORDER_ID = B.ORDER_ID AND ")
		.append("    B.STEP_KEY = ? AND ")
		.append("    ( CASE ")
		.append("    WHEN B.ALT_ID IS NULL THEN ? ")
		.append("    ELSE B.ALT_ID END ) = ? AND ")
		.append("    INCLUDED = ? ")
		.append("ORDER BY OPER_NO ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
		// The CASE expression substitutes this value for a null ALT_ID, and it is bound third
		// because that placeholder comes before the compared alteration id.
		parameters.addParameter("0");
		parameters.addParameter(alterationId);
		parameters.addParameter(includedFlag);

		return queryForList(selectSql.toString(), parameters);
	}
	
	public boolean selectOperationDescriptionExists(final String orderId, final String includedFlag) {
		boolean operationDescriptionExtensionExists = false;

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ").append(getDualTable())
		.append("WHERE ")
		.append("    EXISTS ( ")
		.append("    SELECT ")
		.append("        ? ")
		.append("    FROM ")
		.append("        SFWID_OPER_DESC ")
		.append("    WHERE ")
		.append("        ORDER_ID = ? AND ")
		.append("        INCLUDED = ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		// Two constants fill the outer and inner select lists, and the query yields a row when at
		// least one operation of the order carries the given INCLUDED flag.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(includedFlag);

		List operationDescriptionExtensionList = queryForList(selectSql.toString(), parameters);
		if (operationDescriptionExtensionList.size() > 0) {
			operationDescriptionExtensionExists = true;
		}

		return operationDescriptionExtensionExists;
	}
	
	/**
	 * Under SQL comparison rules, HIST_ALT_ID != ? is never true when HIST_ALT_ID is null or the
	 * excluded id is null, so such history rows do not count toward existence.
	 */
	public boolean selectOperationDescriptionHistoryExists(final String orderId, final Number operationKey, final String alterationId, final Number stepKey, final String excludedHistoryAlterationId) {
		boolean operationDescriptionHistoryExists = false;

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ").append(getDualTable())
		.append("WHERE ")
		.append("    EXISTS ( ")
		.append("    SELECT ")
		.append("        ? ")
		.append("    FROM  ")
		.append("        SFWID_OPER_DESC_HIST ")
		.append("    WHERE ")
		.append("        ORDER_ID = ? AND ")
		.append("        OPER_KEY = ? AND ")
		.append("        ALT_ID = ? AND ")
		.append("        STEP_KEY = ? AND ")
		.append("        HIST_ALT_ID != ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(alterationId);
		parameters.addParameter(stepKey);
		parameters.addParameter(excludedHistoryAlterationId);

		List operationDescriptionHistoryList = queryForList(selectSql.toString(), parameters);
		if (operationDescriptionHistoryList.size() > 0) {
			operationDescriptionHistoryExists = true;
		}

		return operationDescriptionHistoryExists;
	}
	
	public Map selectAlterationTask(final String orderId, final String alterationId) {

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    A.TASK_ID, ")
		.append("    B.TASK_TYPE, ")
		.append("    B.QUEUE_TYPE ")
		.append("FROM  ")
		.append("    SFFND_ALTERATION_TASK A, ")
		.append("    SFFND_TASK B ")
		.append("WHERE ")
		.append("    A.ORDER_ID = ? AND ")
		.append("    A.ALT_ID = ? AND ")
		.append("    A.TASK_ID = B.TASK_ID AND ")
		.append("    B.STATUS IN( ?, ? ) ");
		// Only tasks in status IN QUEUE or ACTIVE qualify, and the map holds TASK_ID, TASK_TYPE
		// and QUEUE_TYPE for the alteration's task.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(alterationId);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");

		return queryForMap(selectSql.toString(), parameters);
	}
}
