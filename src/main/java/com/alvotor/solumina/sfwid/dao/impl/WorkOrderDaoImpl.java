/*
 * Reads work order data: the scope rows of one order, the order quantity, operations for lists of
 * orders and operation keys, and orders that carry an end unit number. Each method builds SQL text
 * and a ParameterHolder whose values must be added in placeholder order. The list-based queries
 * bind whole list strings to the database function SFFND_PARSE_FCN instead of expanding
 * placeholders. selectScope is the only method whose SQL shape depends on an argument.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IWorkOrderDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class WorkOrderDaoImpl extends JdbcDaoSupport implements IWorkOrderDao {

	@Override
	public List selectScope(String orderId, String mroFlag) {

		// Rows come from the scope view V joined to operation header rows of SFWID_OPER_DESC
		// (STEP_KEY -1), left joined to discrepancy items with the same disposition order and alt
		// id, so rows without a discrepancy still appear with null D columns.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append(" V.ORDER_NO, ")
		.append(" V.ORDER_ID, ")
		.append(" V.OPER_NO, ")
		.append(" V.OPER_KEY, ")
		.append(" V.STEP_NO, ")
		.append(" V.STEP_KEY, ")
		.append(" V.LOW_NAV_LVL , ")
		.append(" V.PART_NO, ")
		.append(" V.PART_CHG, ")
		.append(" V.ITEM_TYPE, ")
		.append(" V.ITEM_SUBTYPE, ")
		.append(" V.PROGRAM, ")
		.append(" V.PARENT_ORDER_ID, ")
		.append(" V.ORIG_ORDER_ID, ")
		.append(" V.ALT_ID, ")
		.append(" V.ORDER_STATUS, ")
		.append(" V.ALT_STATUS, ");
		// StringUtils.equals is null-safe, so a null mroFlag takes the non-MRO branch. With "Y",
		// the plan id and plan update number come from the order header instead of the view.
		if (StringUtils.equals(mroFlag,"Y")) {
			selectSql.append(" ( SELECT PLAN_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = V.ORDER_ID ) AS PLAN_ID, ")
			.append(" ( SELECT PLAN_UPDT_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = V.ORDER_ID ) AS PLAN_UPDT_NO, ");
		} else {
			selectSql.append(" V.PLAN_ID, ");
		}
		selectSql.append(" V.PLAN_VERSION, ");
		selectSql.append(" V.PLAN_REVISION, ");
		selectSql.append(" V.PLAN_ALTERATIONS, ");
		selectSql.append(" V.OPER_UPDT_NO, ");
		selectSql.append(" V.STEP_UPDT_NO, ");
		selectSql.append(" V.DISC_ID, ");
		selectSql.append(" V.DISC_LINE_NO, ");
		selectSql.append(" V.CA_ID, ");
		selectSql.append(" V.NODE_ID, ");
		selectSql.append(" V.CA_RESOLN_ID, ");
		selectSql.append(" V.CA_REQUEST_ID, ");
		selectSql.append(" V.SERIAL_FLAG, ");
		selectSql.append(" V.LOT_FLAG, ");
		selectSql.append(" V.ORDER_EXTERNAL_PLM_NO AS EXTERNAL_PLM_NO, ");
		selectSql.append(" V.ORDER_EXTERNAL_ERP_NO AS EXTERNAL_ERP_NO, ");
		selectSql.append(" ORDER_QTY, ");
		selectSql.append(" D.DISC_ID, ");
		selectSql.append(" D.DISC_LINE_NO, ");
		selectSql.append(" O.UNIT_PROCESSING ");
		selectSql.append(" FROM SFWID_OPER_DESC O, ");
		selectSql.append("      SFWID_SCOPE_V V ");
		selectSql.append(" LEFT JOIN SFQA_DISC_ITEM D ");
		selectSql.append(" ON V.ORDER_ID = D.DISP_ORDER_ID ");
		selectSql.append(" AND V.ALT_ID = D.ALT_ID  ");
		selectSql.append(" WHERE V.ORDER_ID = O.ORDER_ID  ");
		selectSql.append(" AND V.OPER_KEY = O.OPER_KEY  ");
		selectSql.append(" AND O.STEP_KEY = -1  ");
		selectSql.append(" AND V.ORDER_ID = ?  ");

    		ParameterHolder parameters = new ParameterHolder();
    		parameters.addParameter(orderId);

		// Same "Y" check as above; the INCLUDED value must be added here, right after orderId,
		// because its placeholder sits between ORDER_ID and the step filter.
		if (StringUtils.equals(mroFlag,"Y")){
			selectSql.append("AND O.INCLUDED = ? ");
	    parameters.addParameter("INCLUDED");
		}

		// Keeps every step row, and keeps the operation header row (step key -1) only when the
		// operation has exactly one non-null STEP_KEY in SFWID_OPER_DESC, so an operation with no
		// steps still appears once. Sorting ranks ACTIVE, IN QUEUE, PENDING, EXCLUDE and CLOSE
		// first to fifth and any other status last. EXE_ORDER is a sort key only when the
		// operation's SEQ_STEPS_FLAG is 'Y'; otherwise it is null.
		selectSql.append(" AND ( V.STEP_KEY != ? ")
				 .append("      OR ")
				 .append("     ( V.STEP_KEY = ? AND  1 = ( SELECT COUNT(STEP_KEY) ")
				 .append("                                 FROM SFWID_OPER_DESC ")
				 .append("                                 WHERE ORDER_ID = V.ORDER_ID ")
				 .append("                                   AND OPER_KEY = V.OPER_KEY) ) )")
		     .append(" ORDER BY V.ORDER_ID, ")
				 .append(" CASE O.OPER_STATUS WHEN 'ACTIVE' THEN 1 ")
				 .append("                    WHEN 'IN QUEUE' THEN 2 ")
				 .append("                    WHEN 'PENDING' THEN 3 ")
				 .append("                    WHEN 'EXCLUDE' THEN 4 ")
				 .append("                    WHEN 'CLOSE' THEN 5 ")
				 .append("                       ELSE 6 END, ")
				 .append(getSchemaPrefix() + "SFDB_LPAD_VARCHAR(V.OPER_NO, ?, ?), ")
				 .append(" (CASE O.SEQ_STEPS_FLAG WHEN 'Y' THEN V.EXE_ORDER END), ")
				 .append(getSchemaPrefix() + "SFDB_LPAD_VARCHAR(V.STEP_NO, ?, ?) ");

		// Fills the placeholders in order: both step key placeholders get "-1", then each
		// SFDB_LPAD_VARCHAR call gets 10 and "0", first for the operation number and then for the
		// step number.
		parameters.addParameter("-1");
		parameters.addParameter("-1");
		parameters.addParameter(10);
		parameters.addParameter("0");
		parameters.addParameter(10);
		parameters.addParameter("0");

		return queryForList(selectSql.toString(), parameters);
	}

    /**
     * Returns the ORDER_QTY value of the order's header row as a Number.
     */
    public Number selectOrderQuantity(String orderId) {
	    StringBuffer selectSql = new StringBuffer().
                append("SELECT ").
                append("    ORDER_QTY ").
                append("FROM ").
                append("    SFWID_ORDER_DESC ").
                append("WHERE ").
                append("    ORDER_ID = ? ");

	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter(orderId);

	    return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	@Override
	public List selectWorkOrderOperationsForWorkCenter(String orderIdList, String operKeyList) {
		// Orders and operation keys are matched separately. An operation is returned when its
		// order id is among the values from the first list and its key is among the values from
		// the second, so entries are not paired by position.
		StringBuilder selectSql = new StringBuilder()
			.append(" SELECT ")
			.append("     ORDER_ID, ")
			.append("     ORDER_NO, ")
			.append("     PART_NO, ")
			.append("     ASGND_WORK_LOC, ")
			.append("     SCHED_PRIORITY, ")
			.append("     OPER_NO, ")
			.append("     ASGND_WORK_DEPT, ")
			.append("     ASGND_WORK_CENTER, ")
			.append("     SCHED_START_DATE, ")
			.append("     SCHED_END_DATE, ")
			.append("     REVISED_START_DATE, ")
			.append("     REVISED_END_DATE, ")
			.append("     REVISED_CREW_QTY_SETUP, ")
			.append("     REVISED_CREW_QTY, ")
			.append("     ACTUAL_CREW_QTY_SETUP, ")
			.append("     ACTUAL_CREW_QTY, ")
			.append("     OPER_TITLE, ")
			.append("     PLND_MACHINE_NO, ")
			.append("     SCHED_LABOR_HOURS_SETUP, ")
			.append("     SCHED_DUR_HOURS_SETUP, ")
			.append("     SCHED_LABOR_HOURS_INSPECT, ")
			.append("     SCHED_DUR_HOURS_INSPECT, ")
			.append("     SCHED_LABOR_HOURS_PER_UNIT, ")
			.append("     SCHED_DUR_HOURS_PER_UNIT, ")
			.append("     SCHED_CREW_QTY_SETUP, ")
			.append("     SCHED_CREW_QTY, ")
			.append("     UNIT_PROCESSING, ")
			.append("     ACTUAL_MACHINE_NO, ")
			.append("     ACTUAL_MACHINE_ID, ")
			.append("     SECURITY_GROUP ")
			.append("   FROM SFWID_OPER_V A, ")
			.append(" TABLE(SFFND_PARSE_FCN(?, ?)) B, ")
			.append(" TABLE(SFFND_PARSE_FCN(?, ?)) C ")
			.append("  WHERE A.ORDER_ID = B.COLUMN_VALUE ")
			.append("    AND A.OPER_KEY = C.COLUMN_VALUE ");
			// Each list string is bound whole, with ";" as the second argument of its
			// SFFND_PARSE_FCN call.
			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter(orderIdList);
			parameters.addParameter(";");
			parameters.addParameter(operKeyList);
			parameters.addParameter(";");
			
			return queryForList(selectSql.toString(), parameters);
	}
	
	@Override
	public List selectWorkOrdersByEndUnit(String orderIdList) {
		// Only orders with a UNIT_NO are returned, sorted by unit type and then unit number; the
		// assigned work location name is looked up for each row from SFFND_WORK_LOC_DEF by
		// ASGND_LOCATION_ID.
		StringBuilder selectSql = new StringBuilder()
		.append(" SELECT ")
		.append("   ORDER_ID, ")
		.append("   ORDER_NO, ")
		.append("   (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ASGND_LOCATION_ID) AS ASGND_WORK_LOC, ")
		.append("   ASGND_LOCATION_ID AS LOCATION_ID, ")
		.append("   SCHED_PRIORITY, ")
		.append("   CONTRACT_NO, ")
		.append("   SCHED_START_DATE, ")
		.append("   SCHED_END_DATE, ")
		.append("   REVISED_START_DATE, ")
		.append("   REVISED_END_DATE, ")
		.append("   ORDER_CUST_ID AS CUSTOMER, ")
		.append("   CUSTOMER_ORDER_NO, ")
		.append("   UNIT_TYPE, ")
		.append("   UNIT_NO, ")
		.append("   SECURITY_GROUP ")
		.append("   FROM SFWID_ORDER_DESC OD, ")
		.append(" TABLE(SFFND_PARSE_FCN(?,?)) B ")
		.append(" WHERE UNIT_NO IS NOT NULL ")
		.append("   AND OD.ORDER_ID = B.COLUMN_VALUE ")
	    .append(" ORDER BY UNIT_TYPE, UNIT_NO ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderIdList);
		parameters.addParameter(";");
		
		return queryForList(selectSql.toString(), parameters);
	}
}
