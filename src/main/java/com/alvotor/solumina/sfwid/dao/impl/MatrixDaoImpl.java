/*
 * Finds the order, lot and serial rows of an item's orders whose serial or lot numbers appear in a
 * given list, and returns them sorted by serial number. The order control type decides whether
 * serial numbers or lot numbers are matched.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IMatrixDao;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the Matrix DAO interface
 * 
 */
public class MatrixDaoImpl  extends JdbcDaoSupport implements IMatrixDao {

	/**
	* See superclass for method definition.
	* 
	* @see com.alvotor.solumina.sfwid.dao.IMatrixDao#selectDescriptionInformation
	*/
	@Override
	@SuppressWarnings("rawtypes")
	public List selectDescriptionInformation(String itemId, String orderId, String orderControlType, List serialNumberList) {

		// Builds one placeholder per list entry, but never fewer than one: three entries give ( ?
		// , ? , ? ) and an empty list gives ( ? ). A null list fails on size().
		StringBuffer subSelectSql = new StringBuffer(" ( ? ");
		for (int count = 1;count < serialNumberList.size();count++) {
			subSelectSql.append(" , ? ");
		}
		subSelectSql.append(" ) ");

		@SuppressWarnings("rawtypes")
		List resultList = new LinkedList();
		// Prepare query for execution
		StringBuffer selectSql = new StringBuffer();
		// The list is matched against C.SERIAL_NO when the control type is like 'SERIAL%', or
		// against B.LOT_NO when it is LOT, LOT1 or NONE. The same IN list text is inserted for
		// both.
		selectSql.append("SELECT ")
		.append("    A.ORDER_ID, ")
		.append("    B.LOT_ID, ")
		.append("    C.SERIAL_ID, ")
		.append("    B.LOT_NO, ")
		.append("    C.SERIAL_NO, ")
		.append("    A.ORDER_NO ")

		.append("FROM ")
		.append("    SFWID_ORDER_DESC A, ")
		.append("    SFWID_LOT_DESC B, ")
		.append("    SFWID_SERIAL_DESC C ")

		.append("WHERE ")
		.append("    A.ITEM_ID = ? AND ")
		.append("    A.ORDER_ID LIKE ? AND ")
		.append("    A.ORDER_ID = B.ORDER_ID AND ")
		.append("    B.ORDER_ID = C.ORDER_ID AND ")
		.append("    B.LOT_ID = C.LOT_ID AND ")

		.append("    ( ( ( ? LIKE ? ) AND ")
		.append("        ( C.SERIAL_NO IN " + subSelectSql + " ) ")
		.append("      ) OR ")
		.append("      ( ( ? IN (? , ?, ?)) AND ")
		.append("        ( B.LOT_NO IN " + subSelectSql + " ) ")
		.append("      ) ) ")
		.append("ORDER BY C.SERIAL_NO ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(orderId);
		parameters.addParameter(orderControlType);
		parameters.addParameter("SERIAL%");
		// An empty list binds a single null to the lone placeholder, and IN (NULL) matches
		// nothing, so that branch yields no rows.
		if (serialNumberList.size() == 0) {
			parameters.addParameter((String)null);
		}
		else {
			for (int count = 0; count < serialNumberList.size();count++) {
				parameters.addParameter(serialNumberList.get(count));
			}
		}

		parameters.addParameter(orderControlType);
		parameters.addParameter("LOT");
		parameters.addParameter("LOT1");
		parameters.addParameter("NONE");

		// Mirrors the first list binding, this time for the lot branch.
		if (serialNumberList.size() == 0) {
			parameters.addParameter((String)null);
		}
		else {
			for (int count = 0; count < serialNumberList.size();count++) {
				parameters.addParameter(serialNumberList.get(count));
			}
		}

		@SuppressWarnings("rawtypes")
		List list = queryForList(selectSql.toString(), parameters);

		// Pass through all results, adding them to the result list
		for (@SuppressWarnings("rawtypes")
		Iterator iterator = list.listIterator(); iterator.hasNext();) {
			// Rows are copied into a LinkedList in query order.
			resultList.add((Map)iterator.next());
		}
		return resultList;
	}
}
