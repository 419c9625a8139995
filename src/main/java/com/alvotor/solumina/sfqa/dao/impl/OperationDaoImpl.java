package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.IOperationDao;

import java.util.List;
import java.util.Map;

/**
 * Lookups for recording data collections on a discrepancy item's disposition: where the item's
 * instructions are appended (SFQA_DISC_ITEM) and the reference of an appended data collection
 * (SFWID_OPER_DAT_COL).
 */
public class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * The append target of the discrepancy line: ORDER_ID (its disposition order),
	 * APPEND_TO_OPER_KEY, APPEND_TO_OPER_NO and APPEND_TO_STEP_KEY. Throws
	 * EmptyResultDataAccessException when the line does not exist.
	 */
	@Override
	public Map selectDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DISP_ORDER_ID AS ORDER_ID, ")
			.append("    APPEND_TO_OPER_KEY, ")
			.append("    APPEND_TO_OPER_NO, ")
			.append("    APPEND_TO_STEP_KEY, ")
			.append("    APPEND_TO_STEP_NO ")
			.append("FROM ")
			.append("    SFQA_DISC_ITEM ")
			.append("WHERE ")
			.append("    DISC_ID = ? AND ")
			.append("    DISC_LINE_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * The REF_ID of the data collection of the order operation step; null when no row matches.
	 */
	@Override
	public String selectReferenceId(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    REF_ID ")
			.append("FROM ")
			.append("    SFWID_OPER_DAT_COL ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    DAT_COL_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(dataCollectionId);
		List rows = queryForList(selectSql.toString(), parameters);
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("REF_ID");
	}
}
