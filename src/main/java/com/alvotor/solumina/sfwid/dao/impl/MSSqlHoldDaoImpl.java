/*
 * Gives SQL Server versions of hold queries: an order's filtered hold history and three operations
 * on holds tied to one discrepancy line. Those three share a convention: HOLD_REF2 and HOLD_REF3
 * carry the discrepancy id and line number. HOLD_REF5 holds a sequence stored as text and cast to
 * INTEGER, so the latest hold has the highest numeric HOLD_REF5. Every method builds SQL, binds
 * values by position, and calls the inherited queryForList or update.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IHoldDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MSSqlHoldDaoImpl extends HoldDaoImpl implements IHoldDao{

	/**
	 * The inner query keeps only the order's rows and turns both user ids into names cut to 90
	 * characters. Wrapping it as derived table X lets whereClause filter on the USER_NAME and
	 * HIST_USER_NAME aliases. Results are oldest first by HIST_TIME_STAMP.
	 */
	@Override
	public List<Map<String, Object>> selectHoldHistory(String orderId,
			String whereClause) {
		
		String select =
		  " SELECT " + 
		  "        HOLD_TYPE, " + 
		  "        STOP_TYPE, " + 
		  "        HOLD_STATUS, " + 
		  "        QTY_SHORT, " + 
		  "        OPER_NO, " + 
		  "        ACTUAL_START_DATE, " + 
		  "        ACTUAL_END_DATE, " + 
		  "        SCHED_START_DATE, " + 
		  "        SCHED_END_DATE, " + 
		  "        NOTES, " + 
		  "        HOLD_REF1, " + 
		  "        HOLD_REF2, " + 
		  "        HOLD_REF3, " + 
		  "        UPDT_USERID, " + 
		  "        USER_NAME, " + 
		  "        TIME_STAMP, " + 
		  "        LAST_ACTION, " + 
		  "        HIST_USERID, " + 
		  "        HIST_USER_NAME, " + 
		  "        HIST_TIME_STAMP, " + 
		  "        HIST_ACTION, " + 
		  "        SECURITY_GROUP " + 
		  " FROM( " + 
		  " SELECT HOLD_TYPE, " + 
		  "        STOP_TYPE, " + 
		  "        HOLD_STATUS, " + 
		  "        QTY_SHORT, " + 
		  "        OPER_NO, " + 
		  "        ACTUAL_START_DATE, " + 
		  "        ACTUAL_END_DATE, " + 
		  "        SCHED_START_DATE, " + 
		  "        SCHED_END_DATE, " + 
		  "        NOTES, " + 
		  "        HOLD_REF1, " + 
		  "        HOLD_REF2, " + 
		  "        HOLD_REF3, " + 
		  "        UPDT_USERID, " + 
		  "        SUBSTRING(SFMFG.SFFND_USER_NAME_GET(UPDT_USERID), 1, 90) AS USER_NAME, " + 
		  "        TIME_STAMP, " + 
		  "        LAST_ACTION, " + 
		  "        HIST_USERID, " + 
		  "        SUBSTRING(SFMFG.SFFND_USER_NAME_GET(HIST_USERID), 1, 90) AS HIST_USER_NAME, " + 
		  "        HIST_TIME_STAMP, " + 
		  "        HIST_ACTION, " + 
		  "        SECURITY_GROUP " + 
		  "   FROM SFWID_HOLDS_HIST " + 
		  "  WHERE ORDER_ID = ? " + 
		  ") X " + 
		  "  WHERE 1=1 ";
		  
        // whereClause is appended verbatim after AND, which WHERE 1=1 permits. A null or empty
        // clause is skipped, leaving only the order filter.
        if (StringUtils.isNotEmpty(whereClause)) {
			select += " AND " + whereClause;
		}
		
        select += " ORDER BY HIST_TIME_STAMP ";
        		
        ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return queryForList(select.toString(), params);
	}

	/**
	 * Check if the latest hold of this DI line in the order is rejected
	 * with the reason "Continue to Rework Units".
	 *
	 * @param discrepancyId
	 *            the discrepancy id
	 * @param discrepancyLineNumber
	 *            the discrepancy line number
	 * @param orderId
	 *            the order id
	 * @return true, if is DI re open and reject verify rework hold
	 */
	@Override
	public boolean isDIReopenedByClosingVerifyReworkHold(String discrepancyId, Number discrepancyLineNumber,
			String orderId) {
		// Matches only if the hold carrying this line's highest sequence, counted over holds of
		// any type, also has HOLD_REF4 'Continue to Rework Units' and status 'REJECT'. With no
		// holds for the line, MAX is NULL and the result is false.
		StringBuilder selectSql = new StringBuilder()
				.append("    SELECT ? ")
				.append("FROM ")
				.append("    SFWID_HOLDS ")
				.append("WHERE ")
				.append("    HOLD_REF2 = ? AND ")
				.append("    HOLD_REF3 = ? AND ")
				.append("    ORDER_ID = ? AND")
				.append("    HOLD_REF4 = ? AND")
				.append(" 	 HOLD_STATUS = ? AND")
				.append("    HOLD_REF5 = (SELECT MAX(CAST(HOLD_REF5 AS INTEGER)) ")
				.append("FROM ")
				.append("    SFWID_HOLDS ")
				.append("WHERE ")
				.append("    HOLD_REF2 = ? AND ")
				.append("    HOLD_REF3 = ? AND ")
				.append("    ORDER_ID = ? ) ");
	// Nine values in marker order; discrepancy id, line and order are bound twice, for the outer
	// filter and the MAX subquery.
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter("X");
	parameters.addParameter(discrepancyId);
	parameters.addParameter(discrepancyLineNumber);
	parameters.addParameter(orderId);
	parameters.addParameter("Continue to Rework Units");
	parameters.addParameter("REJECT");
	parameters.addParameter(discrepancyId);
	parameters.addParameter(discrepancyLineNumber);
	parameters.addParameter(orderId); 
	
	return !queryForList(selectSql.toString(), parameters).isEmpty();
	}
	
	/**
	 * Get latest sequence number of verify rework hold 
	 */
	public int getLatestSequenceNumberOfVerifyReworkHold(String discrepancyId, Number discrepancyLineNumber, String orderId) {
		 // This MAX counts only VERIFY REWORK HOLD rows. The cast matters: for HOLD_REF5 values
		 // '2' and '10' it gives 10, while a text MAX gives '2'. COALESCE turns no match into 0.
		 StringBuilder selectSql = new StringBuilder()
		.append("SELECT ")
		.append("   COALESCE(MAX(CAST(HOLD_REF5 AS INTEGER)), '0') AS SEQ_NO ")
		.append("FROM ")
		.append("    SFWID_HOLDS ")
		.append(" WHERE ")
		.append("    HOLD_REF2 = ? AND ")
		.append("    HOLD_REF3 = ? AND ")
		.append("    ORDER_ID = ? AND")
		.append("    HOLD_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(orderId);
		parameters.addParameter("VERIFY REWORK HOLD");
		List<Map<String, Object>> list = queryForList(selectSql.toString(), parameters);
		// The aggregate always returns one row, and SEQ_NO is parsed from its text form.
		return list.isEmpty() ? 0 : Integer.valueOf(list.get(0).get("SEQ_NO").toString());
	}
	
	/**
	 * Update the status of the latest hold of the given type whose
	 * status is in (or, when excluding, not in) holdStatusList.
	 */
	@Override
	public int updateVerifyReworkHoldStatus(String orderId, String includeExclude, String holdType, String holdStatus,
			String holdRef2, String holdRef3, String holdStatusList) {
		
		// The subquery picks the matching hold with the highest numeric HOLD_REF5. If none
		// matches, HOLD_ID = NULL matches nothing and 0 is returned. includeExclude starting with
		// EXCLUDE, in any case, selects NOT IN; anything else, including null, selects IN.
		// holdStatusList is pasted in as SQL, so it must already be a value list such as 'A','B'.
		StringBuilder updateSql = new StringBuilder()
			.append(" UPDATE SFWID_HOLDS ")
			.append(" SET HOLD_STATUS = ?, ")
			.append("     UPDT_USERID = ?, ")
			.append("     TIME_STAMP = ").append(getTimestampFunction())
			.append("	WHERE ")
			.append("	HOLD_ID = ( ")
			.append("		SELECT TOP 1 HOLD_ID ")
			.append("		FROM ")
			.append("		SFWID_HOLDS ")
			.append(" 			WHERE ORDER_ID = ? ")
			.append(" 			AND HOLD_TYPE = ? ")
			.append(" 			AND HOLD_REF2 = ? ")
			.append("   		AND HOLD_REF3 = ? ")
			.append("   		AND HOLD_STATUS " + (StringUtils.startsWithIgnoreCase(includeExclude, "EXCLUDE") ? "NOT IN" : "IN") + " ( " + holdStatusList + " ) ")
			.append("   	ORDER BY CAST(HOLD_REF5 AS INTEGER) DESC) ")
			.append(" 		AND ORDER_ID = ? ");

		// Seven bound values, not including holdStatusList. orderId is bound for both the subquery
		// and the outer filter, and the user comes from ContextUtil.getUsername().
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdStatus); 
		parameters.addParameter(ContextUtil.getUsername()); 
		parameters.addParameter(orderId); 
		parameters.addParameter(holdType); 
		parameters.addParameter(holdRef2); 
		parameters.addParameter(holdRef3); 
		parameters.addParameter(orderId); 
		return update(updateSql.toString(), parameters);
	}

}
