/*
 * Checks whether a work-order operation description row exists for the given order, operation key,
 * step key and operation number, and returns true when the query finds at least one match.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.IBuyoffDao;

import java.util.List;

public class BuyoffDaoImpl extends JdbcDaoSupport implements IBuyoffDao {

	/**
	 * Selects a bound constant rather than a column, so each matching row comes back as a
	 * one-value row; any row makes the result true, and no rows leave it false.
	 */
	public boolean selectOperationDescriptionExists(final String orderId, final Number operationKey, final Number stepKey, final String operationNumber) {
		boolean operationDescriptionExists = false;

		// get operation description records

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ")
		.append("FROM ")
		.append("    SFWID_OPER_DESC ")
		.append("WHERE ")
		.append("    ORDER_ID = ? AND ")
		.append("    OPER_KEY = ? AND ")
		.append("    STEP_KEY = ? AND ")
		.append("    OPER_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(operationNumber);
		List operationDescriptionList = queryForList(selectSql.toString(), parameters);
		if (operationDescriptionList.size() > 0) {
			operationDescriptionExists = true;
		}

		return operationDescriptionExists;
	}
}
