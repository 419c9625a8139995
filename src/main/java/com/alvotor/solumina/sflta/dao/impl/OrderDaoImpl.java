package com.alvotor.solumina.sflta.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.sflta.dao.IOrderDao;

import java.util.List;
import java.util.Map;

/**
 * Work order access for labor time accounting: the LTA send flag of a work order
 * (SFWID_ORDER_DESC), which says whether the labor booked on the order is sent to the LTA system.
 */
public class OrderDaoImpl extends JdbcDaoSupport implements IOrderDao
{
	/**
	 * Returns the LTA send flag of the order, or null when the order is unknown or has no flag.
	 */
	public String selectLtaSendFlag(String orderId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    LTA_SEND_FLAG ")
			.append("FROM ")
			.append("    SFWID_ORDER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? ")
		;

		ParameterHolder parameters = new ParameterHolder();
		// The order id is bound as a parameter, never concatenated into the SQL.
		parameters.addParameter(orderId);

		List rows = queryForList(selectSql.toString(), parameters);
		// Only the first row is read. A null flag column also returns null, the same as an unknown
		// order.
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("LTA_SEND_FLAG");
	}

	/**
	 * Sets the LTA send flag of the order and returns the number of rows updated, which is zero
	 * if the order is absent.
	 */
	public int updateOrderDescription(String ltaSendFlag, String orderId)
	{
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFWID_ORDER_DESC ")
			.append("SET ")
			.append("    LTA_SEND_FLAG = ? ")
			.append("WHERE ")
			.append("    ORDER_ID = ? ")
		;

		ParameterHolder parameters = new ParameterHolder();
		// Bind order must follow the placeholders: the flag first, then the order id.
		parameters.addParameter(ltaSendFlag);
		parameters.addParameter(orderId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * This and the three methods below always throw UnsupportedOperationException and never touch
	 * the database.
	 */
	public WorkOrder loadWorkOrder(String WStartDate)
	{
		throw new UnsupportedOperationException("IOrderDao.loadWorkOrder has no caller");
	}

	public WorkOrder loadUpdateProductionOrder(String aniid1)
	{
		throw new UnsupportedOperationException("IOrderDao.loadUpdateProductionOrder has no caller");
	}

	public boolean isLtaOrErpSystemExists(String shipId)
	{
		throw new UnsupportedOperationException("IOrderDao.isLtaOrErpSystemExists has no caller");
	}

	public boolean isLtaOrErpOrPlmSystemExists(String transferId)
	{
		throw new UnsupportedOperationException("IOrderDao.isLtaOrErpOrPlmSystemExists has no caller");
	}
}
