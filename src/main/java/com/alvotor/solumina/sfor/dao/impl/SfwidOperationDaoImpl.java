package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ISfwidOperationDao;

import java.util.List;

/**
 * Data access for the operations of work orders (SFWID_OPER_*) on behalf of the order services:
 * the history an alteration left on an operation.
 */
public class SfwidOperationDaoImpl extends JdbcDaoSupport implements ISfwidOperationDao {

	/**
	 * Deletes the description history (SFWID_OPER_DESC_HIST) of the operation step that the
	 * alteration recorded.
	 * 
	 * @param orderId the order
	 * @param operationKey the operation (OPER_KEY)
	 * @param stepKey the step (STEP_KEY)
	 * @param alterationId the alteration the history belongs to (HIST_ALT_ID)
	 * @return the number of rows deleted
	 */
	public int deleteOperationDescriptionHistory(String orderId, Number operationKey, Number stepKey, String alterationId) {
		// The WHERE clause has four placeholders, bound by position below in the same order:
		// order, operation, step, alteration.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM ")
			.append("    SFWID_OPER_DESC_HIST ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    HIST_ALT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(alterationId);

		// Only rows of this alteration go; history from other alterations of the same step stays.
		// Zero rows is a normal result when the alteration left no description history.
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Deletes the text history (SFWID_OPER_TEXT_HIST, every text type) of the operation step that
	 * the alteration recorded.
	 * 
	 * @param orderId the order
	 * @param operationKey the operation (OPER_KEY)
	 * @param stepKey the step (STEP_KEY)
	 * @param alterationId the alteration the history belongs to (HIST_ALT_ID)
	 * @return the number of rows deleted
	 */
	public int deleteOperationTextHistory(String orderId, Number operationKey, Number stepKey, String alterationId) {
		// Same key and binding order as the description history delete. No TEXT_TYPE filter, so
		// every text type of the step goes at once.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM ")
			.append("    SFWID_OPER_TEXT_HIST ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    HIST_ALT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(alterationId);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Both lookups below throw on every call; neither returns data.
	 */
	public List selectOperationText(String orderId, Number orderRevision, Number operationNumber) {
		throw new UnsupportedOperationException("ISfwidOperationDao.selectOperationText has no caller");
	}

	public void selectOperationInformation(String orderNumber, Number orderRevision, Number operationNumber,
			String operationId) {
		throw new UnsupportedOperationException("ISfwidOperationDao.selectOperationInformation has no caller");
	}
}
