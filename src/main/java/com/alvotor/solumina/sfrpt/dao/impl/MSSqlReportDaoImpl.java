/*
 * Fetches the header of one plan revision in a single SQL Server query. It combines plan
 * description and revision columns with a looked-up work location, the server's current time and a
 * Y/N flag for matching planning tasks.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * MS SQL specific variant of {@link ReportDaoImpl}.
 */
public class MSSqlReportDaoImpl extends ReportDaoImpl {

	/**
	 * Joins plan and revision rows on PLAN_ID and PLAN_UPDT_NO, keeps the revision given by all
	 * four key values, and returns ORDER_ID and OPER_KEY as NULL columns.
	 */
	@Override
	public List selectReportPlanHeader(String planId, Number planVersion, Number planRevision, Number PlanAlterations) {
		// create sql statement
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");
		selectSql.append(" B.PLAN_ID, ");
		selectSql.append(" A.PLAN_NO, ");
		selectSql.append(" B.PLAN_VERSION, ");
		selectSql.append(" B.PLAN_REVISION, ");
		selectSql.append(" B.PLAN_ALTERATIONS, ");
		selectSql.append(" NULL AS ORDER_ID, ");
		selectSql.append(" NULL AS OPER_KEY, ");
		selectSql.append(" PART_NO, ");
		selectSql.append(" PART_CHG, ");
		selectSql.append(" ITEM_TYPE, ");
		selectSql.append(" ITEM_SUBTYPE, ");
		selectSql.append(" PROGRAM, ");
		selectSql.append(" B.PLAN_UPDT_NO, ");
		selectSql.append(" PLAN_TITLE, ");
		selectSql.append(" PLAN_STATUS, ");
		selectSql.append(" PLND_CUST_ID, ");
		selectSql.append(" ORDER_UOM, ");
		selectSql.append(" MODEL, ");
		selectSql.append(" MFG_INDEX_NO, ");
		selectSql.append(" PLG_GROUP, ");
		// A null planned location gives a null PLND_WORK_LOC without running the lookup; otherwise
		// the scalar subquery returns the WORK_LOC of that location.
		selectSql
				.append(" CASE WHEN PLND_LOCATION_ID IS NULL THEN NULL  ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = PLND_LOCATION_ID) END AS PLND_WORK_LOC, ");
		selectSql.append(" ENG_PART_NO, ");
		selectSql.append(" ENG_PART_CHG, ");
		selectSql.append(" ENG_GROUP, ");
		selectSql.append(" INITIAL_STORES, ");
		selectSql.append(" FINAL_STORES, ");
		selectSql.append(" PROJECT, ");
		selectSql.append(" SERIAL_FLAG, ");
		selectSql.append(" LOT_FLAG, ");
		selectSql.append(" MFG_BOM_CHG, ");
		selectSql.append(" B.REV_STATUS, ");
		selectSql.append(" PLAN_TYPE, ");
		selectSql.append(" UNIT_TYPE, ");
		selectSql.append(" LTA_SEND_FLAG, ");
		selectSql.append(" PLND_MIN_ORDER_QTY, ");
		selectSql.append(" PLND_MAX_ORDER_QTY, ");
		// GETDATE() supplies the database server's current time, and the double-quoted alias
		// returns it as a column named CURRENT_DATE.
		selectSql.append(" GETDATE() AS " + "\"CURRENT_DATE\" ");
		selectSql.append(" ,UID_ENTRY_NAME ");
		selectSql.append(" ,UID_ITEM_FLAG ");
		selectSql.append(" ,A.BOM_NO ");
		// This is 'Y' when at least one matching planning task exists; no matching task yields
		// 'N'.
		selectSql
				.append(" , ( SELECT CASE WHEN COUNT('X') > 0 THEN 'Y' ELSE 'N' END AS COMPLETE_QUEUE_EXISTS  "
						+ "         FROM SFFND_PLG_TASK A, SFFND_TASK B, SFPL_PLAN_DESC C  " + "        WHERE A.PLAN_ID = ?  "
						+ "          AND A.PLAN_VERSION = ?  " + "          AND A.PLAN_REVISION = ?  "
						+ "          AND A.PLAN_ALTERATIONS = ?  " + "          AND A.TASK_ID =  B.TASK_ID  "
						+ "          AND A.PLAN_ID = C.PLAN_ID  " + "          AND A.PLAN_UPDT_NO = C.PLAN_UPDT_NO  )");
		// The subquery above is not tied to the outer row, because its A, B and C name its own
		// tables and its filters use only bound values, so every returned row carries the same
		// COMPLETE_QUEUE_EXISTS.
		selectSql.append(" AS COMPLETE_QUEUE_EXISTS ");
		selectSql.append(" ,A.SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append(" SFPL_PLAN_DESC A, SFPL_PLAN_REV B ");
		selectSql.append("WHERE A.PLAN_ID = B.PLAN_ID ");
		selectSql.append(" AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ");
		selectSql.append(" AND B.PLAN_ID = ? ");
		selectSql.append(" AND B.PLAN_VERSION = ? ");
		selectSql.append(" AND B.PLAN_REVISION = ? ");
		selectSql.append(" AND B.PLAN_ALTERATIONS = ? ");

		// The subquery's four placeholders come first in the text, so the key values are bound
		// once for it and then again, in the same order, for the outer WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(PlanAlterations);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(PlanAlterations);

		return queryForList(	selectSql.toString(),parameters);
	}
}
