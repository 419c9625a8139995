package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.application.IToolFlag;

import java.util.List;

/**
 * The default flags a tool gets when it is planned on an operation (the tool number lookup):
 * SERIAL is Y when the tool is serialized, i.e. it has a serial (SFFND_TOOL_SERIAL_DEF) that is not
 * obsolete, so the serial used must be recorded; EXP is Y when the tool's serials expire, i.e. the
 * tool is calibrated by days or one of its serials has an expiration date, so the expiration must
 * be checked. Otherwise the flag is N.
 */
public class ToolFlagImpl extends JdbcDaoSupport implements IToolFlag {

	/** The flag telling whether the tool is serialized. */
	public static final String SERIAL_FLAG = "SERIAL";

	/** The flag telling whether the tool's serials expire. */
	public static final String EXPIRATION_FLAG = "EXP";

	/**
	 * Returns Y or N for the flag of the tool.
	 * 
	 * @param toolNumber the tool number (TOOL_NO)
	 * @param toolChange the tool change (TOOL_CHG)
	 * @param flagType {@value #SERIAL_FLAG} or {@value #EXPIRATION_FLAG}
	 * @throws IllegalArgumentException for another flag type
	 */
	public String getFlag(String toolNumber, String toolChange, String flagType) {
		// The outer SELECT over the dual table returns one row exactly when the EXISTS condition
		// holds, so the answer comes from whether the result is empty, not from any value in it.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ").append(getDualTable())
			.append("WHERE EXISTS ( ");
		ParameterHolder parameters = new ParameterHolder();
		// Values bind to the ? placeholders in the order these appear in the SQL text. This first
		// value belongs to the outer SELECT, so every per-flag value must follow in the order its
		// text is appended.
		parameters.addParameter("X");
		if (SERIAL_FLAG.equals(flagType)) {
			selectSql.append("    SELECT ? FROM SFFND_TOOL_SERIAL_DEF ")
				.append("    WHERE TOOL_NO = ? AND TOOL_CHG = ? AND NVL(OBSOLETE_RECORD_FLAG, 'N') = ? ) ");
			parameters.addParameter("X");
			parameters.addParameter(toolNumber);
			parameters.addParameter(toolChange);
			parameters.addParameter("N");
		} else if (EXPIRATION_FLAG.equals(flagType)) {
			// The first EXISTS is closed on this fragment before OR opens the second one, so
			// either condition alone gives Y. The seven values below follow the placeholders of
			// both subqueries in order.
			selectSql.append("    SELECT ? FROM SFFND_TOOL ")
				.append("    WHERE TOOL_NO = ? AND TOOL_CHG = ? AND TOOL_CALIBRATE_DAYS = ? ) ")
				.append("OR EXISTS ( ")
				.append("    SELECT ? FROM SFFND_TOOL_SERIAL_DEF ")
				.append("    WHERE TOOL_NO = ? AND TOOL_CHG = ? AND EXPIRATION_DATE IS NOT NULL ) ");
			parameters.addParameter("X");
			parameters.addParameter(toolNumber);
			parameters.addParameter(toolChange);
			// TOOL_CALIBRATE_DAYS is compared with Y, so only a row holding exactly Y counts; N or
			// null does not.
			parameters.addParameter("Y");
			parameters.addParameter("X");
			parameters.addParameter(toolNumber);
			parameters.addParameter(toolChange);
		} else {
			throw new IllegalArgumentException("Unknown tool flag " + flagType + " (" + SERIAL_FLAG + " or "
					+ EXPIRATION_FLAG + " expected)");
		}
		List rows = queryForList(selectSql.toString(), parameters);
		// Any row means the condition held, so the flag is Y, and an unknown tool gives N. The
		// selected value is never read.
		return rows.isEmpty() ? "N" : "Y";
	}

	public void updateToolSerialStatus(String orderNo, String operationNo, String serialId) {
		throw new UnsupportedOperationException("IToolFlag.updateToolSerialStatus has no caller");
	}
}
