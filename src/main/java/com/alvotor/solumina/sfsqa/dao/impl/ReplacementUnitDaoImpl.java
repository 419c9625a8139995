/*
 * Reads and updates inspection-order and discrepancy-item rows. One method reads an inspection
 * order's PO, drawing-change and delivery numbers. Another links a discrepancy line to a related
 * inspection order, recording the user, an UPDATED action and the database timestamp. The third
 * reads the inspection step of a discrepancy line within a given order. The methods share no
 * state, and each binds its values in the order of its ? markers.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IReplacementUnitDao;

import java.util.Map;

/**
 * This is the ReplacementUnitDaoImpl Class. Provides database access for related functions.
 */
public class ReplacementUnitDaoImpl extends JdbcDaoSupport implements IReplacementUnitDao {

	@Override
	public Map selectInspectionOrderDescription(String inspectionOrderId) {
		// The query looks up a single inspection order by its ID and returns its PO_ID,
		// PART_DRAWING_NO_CHG and DELIVERY_NO columns as a map.
		StringBuffer selectSql = new StringBuffer()
	    .append("SELECT ")
	    .append("    PO_ID, ")
	    .append("    PART_DRAWING_NO_CHG, ")
	    .append("    DELIVERY_NO ")
	    .append(" FROM ")
	    .append("    SFSQA_INSP_ORDER_DESC ")
	    .append("WHERE ")
	    .append("    INSP_ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * @see IReplacementUnitDao.java#updateRelatedInspectionOrderId(String, String, Number, String)
	 */
	@Override
	public int updateRelatedInspectionOrderId(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber,
			String userName) {
		// The timestamp comes from the database function, not from a bind value. The row is
		// identified by discrepancy ID and line number only; the inspection order is not part of
		// the WHERE clause.
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFQA_DISC_ITEM ")
		.append("SET ")
		.append("    RELATED_INSP_ORDER_ID = ?, ")
		.append("    UPDT_USERID = ? , ")
		.append("    LAST_ACTION = ? , ")
		.append("    TIME_STAMP = " + getTimestampFunction() + " ")
		.append("WHERE ")
		.append("    DISC_ID = ? AND ")
		.append("    DISC_LINE_NO = ? ");
	
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(userName);
		// LAST_ACTION is always set to UPDATED by this method.
		parameters.addParameter("UPDATED");
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		
		// Returns the number of rows the update changed, which is zero when no discrepancy line
		// matches.
		return update(updateSql.toString(),parameters);
	}

	/**
	 * @see IReplacementUnitDao.java#selectInspectionStepId(String, Number, String)
	 */
	@Override
	public String selectInspectionStepId(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId) {
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    INSP_STEP_ID ")
		.append("FROM ")
		.append("    SFQA_DISC_ITEM ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    DISC_ID = ? AND ")
		.append("    DISC_LINE_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		
		// Binds the order ID, discrepancy ID and line number in the order of the WHERE clause,
		// then returns the single INSP_STEP_ID value.
		return queryForString(selectSql.toString(), parameters);
	}
}
