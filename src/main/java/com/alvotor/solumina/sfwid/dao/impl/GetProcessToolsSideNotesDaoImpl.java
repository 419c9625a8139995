package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IGetProcessToolsSideNotesDao;

/**
 * The longest tool number and tool serial number of a planned tool of an order operation step,
 * from the tools assigned to its units (SFWID_SERIAL_OPER_TOOL) and their tool data collections
 * (SFWID_SERIAL_OPER_TOOL_DAT_COL); the side notes of the tools are laid out from them. The
 * interface names its parameters by position only: they are the order id, operation key, step
 * key, planned tool number and change, and (for the tools) the tool data collection status.
 */
public class GetProcessToolsSideNotesDaoImpl extends JdbcDaoSupport implements IGetProcessToolsSideNotesDao {

	/**
	 * The length of the longest tool number assigned for the planned tool whose tool data
	 * collection has the given status; null when there is none.
	 */
	@Override
	public Number selectMaximumToolLength(String orderId, Number operationKey, Number stepKey, String toolNumber,
			String toolChange, String toolDataCollectionStatus) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    MAX(LENGTH(ASGND_TOOL_NO)) ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_TOOL ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    OPER_KEY = ? AND ")
			.append("    STEP_KEY = ? AND ")
			.append("    PLND_TOOL_NO = ? AND ")
			.append("    PLND_TOOL_CHG = ? AND ")
			.append("    TOOL_DAT_COL_STATUS = ? ");
		ParameterHolder parameters = toolKeys(orderId, operationKey, stepKey, toolNumber, toolChange);
		parameters.addParameter(toolDataCollectionStatus);
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * The length of the longest serial number collected for the tools of the planned tool; null
	 * when there is none.
	 */
	@Override
	public Number selectMaximumSerialLength(String orderId, Number operationKey, Number stepKey, String toolNumber,
			String toolChange) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    MAX(LENGTH(B.SERIAL_NO)) ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_TOOL A, ")
			.append("    SFWID_SERIAL_OPER_TOOL_DAT_COL B ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    A.PLND_TOOL_NO = ? AND ")
			.append("    A.PLND_TOOL_CHG = ? AND ")
			.append("    B.ORDER_ID = A.ORDER_ID AND ")
			.append("    B.OPER_KEY = A.OPER_KEY AND ")
			.append("    B.STEP_KEY = A.STEP_KEY AND ")
			.append("    B.LOT_ID = A.LOT_ID AND ")
			.append("    B.SERIAL_ID = A.SERIAL_ID AND ")
			.append("    B.ASGND_TOOL_ID = A.ASGND_TOOL_ID ");
		return (Number) queryForObject(selectSql.toString(),
				toolKeys(orderId, operationKey, stepKey, toolNumber, toolChange), Number.class);
	}

	private static ParameterHolder toolKeys(String orderId, Number operationKey, Number stepKey, String toolNumber,
			String toolChange) {
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(toolNumber);
		parameters.addParameter(toolChange);
		return parameters;
	}
}
