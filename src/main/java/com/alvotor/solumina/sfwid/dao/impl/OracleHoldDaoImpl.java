/*
 * Runs Oracle SQL on the hold tables: a history listing with an optional caller-supplied filter,
 * plus reads and an update of holds keyed by discrepancy id (HOLD_REF2), discrepancy line
 * (HOLD_REF3) and order. Across these methods, the latest hold is the one with the highest
 * HOLD_REF5, compared numerically through TO_NUMBER. getLatestSequenceNumberOfVerifyReworkHold
 * reads that maximum. isDIReopenedByClosingVerifyReworkHold tests whether the latest hold is a
 * rejected rework hold. updateVerifyReworkHoldStatus rewrites the status of the latest hold that
 * matches.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IHoldDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class OracleHoldDaoImpl extends HoldDaoImpl implements IHoldDao {


	@Override
	public List<Map<String, Object>> selectHoldHistory(String orderId, String whereClause) {
		// The inner select resolves user names through sfmfg.sffnd_user_name_get, truncated to 90
		// characters. Wrapping it in the derived table x lets the appended filter refer to the
		// aliases user_name and hist_user_name, which cannot be used in a WHERE at the level that
		// defines them. The "1=1" lets the optional clause always be added with AND.
		String select = " select  "
				+ "hold_type, "
				+ "        stop_type, "
				+ "        hold_status, "
				+ "        qty_short, "
				+ "        oper_no, "
				+ "        actual_start_date, "
				+ "        actual_end_date, "
				+ "        sched_start_date, "
				+ "        sched_end_date, "
				+ "        notes, "
				+ "        hold_ref1, "
				+ "        hold_ref2, "
				+ "        hold_ref3, "
				+ "        updt_userid, "
				+ "        user_name, "
				+ "        time_stamp, "
				+ "        last_action, "
				+ "        hist_userid, "
				+ "        hist_user_name, "
				+ "        hist_time_stamp, "
				+ "        hist_action, "
				+ "        SECURITY_GROUP "
				+ " from( "
				+ " select "
				+ "hold_type, "
				+ "        stop_type, "
				+ "        hold_status, "
				+ "        qty_short, "
				+ "        oper_no, "
				+ "        actual_start_date, "
				+ "        actual_end_date, "
				+ "        sched_start_date, "
				+ "        sched_end_date, "
				+ "        notes, "
				+ "        hold_ref1, "
				+ "        hold_ref2, "
				+ "        hold_ref3, "
				+ "        updt_userid, "
				+ "        substr(sfmfg.sffnd_user_name_get(UPDT_USERID), 1, 90) as user_name, "
				+ "        time_stamp, "
				+ "        last_action, "
				+ "        hist_userid, "
				+ "        substr(sfmfg.sffnd_user_name_get(HIST_USERID), 1, 90) as hist_user_name, "
				+ "        hist_time_stamp, "
				+ "        hist_action, "
				+ "        SECURITY_GROUP "
				+ "   from sfwid_holds_hist "
				+ "  where order_id = ? "
				+ ") x "
				+ "  where 1=1  ";
		// The clause text is inserted as-is with no bound values, so orderId remains the only
		// parameter; null or empty means no extra filter.
		if(StringUtils.isNotEmpty(whereClause)){
			select = select + " AND " + whereClause;
		}
		
		// ORDER BY is appended after the optional filter so that it stays the last clause; history
		// rows come oldest first.
		select = select + " "
				+ " order by hist_time_stamp ";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return this.queryForList(select.toString(),params);
	}
	@Override
	/**
	 * Do the following validation:
	 * 	- Given DI has REWORK HOLD with REJECT status 
	 * 	- and if the REWORK HOLD is latest one.
	 */
	public boolean isDIReopenedByClosingVerifyReworkHold(
			String discrepancyId, Number discrepancyLineNumber, String orderId) {
		// A row is returned only for the hold of this discrepancy line and order whose HOLD_REF4
		// is "Continue to Rework Units" and whose status is REJECT, and only if its HOLD_REF5
		// equals the highest HOLD_REF5 among all holds of that line on the order, of any type. So
		// any later hold makes the result false.
		StringBuilder selectSql=new StringBuilder()
				.append("    SELECT ")
				.append("? ")//X
				.append("FROM ")
				.append("    SFWID_HOLDS ")
				.append("WHERE ")
				.append("    HOLD_REF2 = ? AND ")//DiscrepancyId
				.append("    HOLD_REF3 = ? AND ")//DiscrepancyLineNumber
				.append("    ORDER_ID = ? AND")//OrderId
				.append("    HOLD_REF4 = ? AND")//Hold Name
				.append("    HOLD_STATUS = ? AND")//Status
				.append("    HOLD_REF5 = (SELECT MAX(TO_NUMBER(HOLD_REF5)) ")
				.append("FROM ")
				.append("    SFWID_HOLDS ")
				.append("WHERE ")
				.append("    HOLD_REF2 = ? AND ")//DiscrepancyId
				.append("    HOLD_REF3 = ? AND ")//DiscrepancyLineNumber
				.append("    ORDER_ID = ? ")//OrderId
				.append(") ");
		// There are nine values: "X" for the selected constant, then the discrepancy id, line and
		// order bound twice, once for the outer query and once for the MAX subquery.
		ParameterHolder parameters=new ParameterHolder();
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

	public int getLatestSequenceNumberOfVerifyReworkHold(String discrepancyId, Number discrepancyLineNumber,
			String orderId) {
		// TO_NUMBER makes the maximum numeric. Example: HOLD_REF5 values "2" and "10" give 10,
		// where a string maximum would give "2". COALESCE turns the NULL that MAX returns for no
		// matching hold into 0. Only holds of type VERIFY REWORK HOLD count.
		StringBuilder selectSql=new StringBuilder()
		.append("SELECT ")
		.append("  COALESCE(MAX(TO_NUMBER(HOLD_REF5)),0) AS SEQ_NO ")
		.append("FROM ")
		.append("    SFWID_HOLDS ")
		.append(" WHERE ")
		.append("    HOLD_REF2 = ? AND ")//DiscrepancyId
		.append("    HOLD_REF3 = ? AND ")//DiscrepancyLineNumber
		.append("    ORDER_ID = ? AND")//OrderId
		.append("    HOLD_TYPE = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);//#1
		parameters.addParameter(discrepancyLineNumber);//#2
		parameters.addParameter(orderId);//#3
		parameters.addParameter("VERIFY REWORK HOLD");//#4

		List<Map<String, Object>> list = queryForList(selectSql.toString(),parameters);
		
		// The aggregate always yields one row, and the number is converted through its string form
		// because the driver's numeric type is not an Integer. Example: a maximum of 3 returns 3;
		// no matching hold returns 0.
		return list.isEmpty() ? 0 : Integer.valueOf(list.get(0).get("SEQ_NO").toString());
	}
	
	
	@Override
	/**
	 * Sets the status of the latest (by HOLD_REF5) hold of the order that matches the
	 * hold type and discrepancy, and whose hold status is included in (or, when excluding, not in) the given hold statuses.
	 */
	public int updateVerifyReworkHoldStatus(String orderId,String includeExclude,String holdType, String holdStatus,String holdRef2,String holdRef3,String holdStatusList) {
		// The inner query sorts the matching holds by numeric HOLD_REF5, descending. ROWNUM = 1
		// sits one level outside that sort because Oracle applies ROWNUM before an ORDER BY at the
		// same level, which would pick an unsorted row. An includeExclude starting with "EXCLUDE"
		// in any case gives NOT IN; any other value, null included, gives IN. holdStatusList and
		// the timestamp expression are spliced in as SQL text, so the list must already be SQL,
		// for example 'OPEN','REJECT'.
		StringBuilder updateSql=new StringBuilder()
		.append(" UPDATE SFWID_HOLDS ")
		.append(" SET HOLD_STATUS = ?, ")
		.append("     UPDT_USERID = ?, ")
		.append("     TIME_STAMP = ").append(getTimestampFunction())
		.append("\tWHERE ")
		.append("\tHOLD_ID = ( ")
		.append("\t\tSELECT HOLD_ID ")
		.append("\t\tFROM (")
		.append("\t\tSELECT HOLD_ID ")
		.append("\t\tFROM ")
		.append("\t\tSFWID_HOLDS ")
		.append(" \t\t\tWHERE ORDER_ID = ? ")//ORDER Id
		.append(" \t \t\t\tAND HOLD_TYPE = ? ")//Hold Type
		.append(" \t \t\t\tAND HOLD_REF2 = ? ")//DISCREPANCY ID
		.append("   \t\t\tAND HOLD_REF3 = ? ")//DISCREPANCY Line Number
		.append("   \t\t\tAND HOLD_STATUS ")
		.append(StringUtils.startsWithIgnoreCase(includeExclude, "EXCLUDE") ? "NOT IN" : "IN")
		.append(" ( ").append(holdStatusList).append(" ) ")
		.append("   \tORDER BY TO_NUMBER(HOLD_REF5) DESC) ")
		.append("\tWHERE ")
		.append("\tROWNUM = 1) ")
		.append("  AND ORDER_ID = ? ");
		
		// There are seven values; orderId is bound twice, once inside the subquery and once for
		// the outer ORDER_ID check, and the updating user comes from ContextUtil.
		ParameterHolder parameters=new ParameterHolder();
		parameters.addParameter(holdStatus); //#1
		parameters.addParameter(ContextUtil.getUsername()); //#2
		parameters.addParameter(orderId); //#3
		parameters.addParameter(holdType); //#4
		parameters.addParameter(holdRef2); //#5
		parameters.addParameter(holdRef3); //#6
		parameters.addParameter(orderId); //#7
		// Returns the update count; it is 0 when no hold matches, because the subquery then yields
		// NULL and HOLD_ID = NULL matches nothing.
		return update(updateSql.toString(), parameters);
	}
}
