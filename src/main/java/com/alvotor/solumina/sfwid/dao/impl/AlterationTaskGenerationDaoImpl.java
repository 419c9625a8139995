package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IAlterationTaskGenerationDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AlterationTaskGenerationDaoImpl extends JdbcDaoSupport
		implements
			IAlterationTaskGenerationDao {

	/**
	 * Queries from SFQA_DISC_ITEM Check if any Discrepancy Item with
	 * DISC_LINE_STATUS not equal to 'DISPOSITIONED', 'CANCEL' or
	 * 'IMPLEMENTED' and DISP_INSTR_TYPE In ('Append to
	 * Operation','New Work Order','Existing Work Order','Alter Existing
	 * Instructions') exists for a DispOrde(Child order)/ALT_ID combination
	 *
	 * @param orderId
	 * @param alterationId
	 * @return Boolean Value
	 */
	@Override
	public boolean selectDiscrepancyItemExists(String orderId,
			String alterationId) {
		boolean discrepancyItemExists = false;

		// The outer SELECT returns one row only when the EXISTS subquery matches, so the result
		// list has zero or one row regardless of how many discrepancy items qualify.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("SELECT ")
				.append(" ? ")
				.append("FROM ")
				.append("    SFQA_DISC_ITEM ")
				.append("WHERE ")
				.append("    DISP_ORDER_ID = ? AND ")
				.append("    DISC_LINE_STATUS NOT IN ( ?, ?, ? ) AND ")
				.append("    DISP_INSTR_TYPE IN (?, ?, ?, ?) AND ")
				.append("\t  ALT_ID = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		// The two "X" values fill the two placeholder select columns; every later parameter must
		// stay in the order its placeholder appears in the SQL.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(StringUtils.upperCase("Dispositioned"));
		parameters.addParameter("CANCEL");
		parameters.addParameter("IMPLEMENTED");
		parameters.addParameter("Append to Operation");
		parameters.addParameter("New Work Order");
		parameters.addParameter("Existing Work Order");
		parameters.addParameter("Alter Existing Instructions");
		parameters.addParameter(alterationId);
		List DiscrepancyItemList = queryForList(selectSql.toString(),
				parameters);

		// An empty list means no open discrepancy item of the listed instruction types exists for
		// this order and alteration.
		if (DiscrepancyItemList.size() > 0) {
			discrepancyItemExists = true;
		}

		return discrepancyItemExists;

	}

}
