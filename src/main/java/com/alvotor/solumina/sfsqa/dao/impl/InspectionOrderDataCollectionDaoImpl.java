/*
 * Data access for inspection orders built on the inherited JDBC helpers. Most methods assemble one
 * SQL statement as text, bind values by position through a ParameterHolder, and pass both to
 * queryForList, queryForMap, queryForString, queryForInt, queryForObject, update or insert. The
 * statements read and change order headers, steps, inspection items, data-collection rows, units,
 * tools, holds and discrepancy records. Most updates that change at least one row then report the
 * order id to the injected last-activity DAO, so that collaborator must be set before those
 * updates run. A sequence incrementer supplies new ids, and a stored procedure stores uploaded
 * file content.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.io.ByteArrayInputStream;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * DAO methods that read and update inspection order data collection records: hidden checklist items,
 * tool data, hold existence, item status, and previous execution order checks.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao
{
	/**
	 * Incrementer that supplies new identifiers through selectNextSoluminaSequence. It starts null
	 * and is assigned only by setSoluminaSequence, which must run before that method is called,
	 * because the method dereferences this field directly.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Collaborator that most update methods notify with the order id after a successful change. It
	 * starts null and can be assigned through setLastActivityTimeStampDao. An update that changes
	 * a row before it is assigned stops with a NullPointerException, and by then the SQL has
	 * already run.
	 */
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	/**
	 * Lists the open inspection items of one step and count for which every checklist execute rule
	 * that applies to the purchase-order line is a HIDE action. Two correlated subqueries over the
	 * same rule and clause join count the HIDE rules and all rules for each item. The outer filter
	 * keeps rows where both counts match and are not both zero. For example, an item with 3
	 * applicable rules, all HIDE, gives 3 = 3 and is returned. An item with 3 rules of which 2 are
	 * HIDE gives 2 against 3 and is dropped. An item with no rules gives 0 and 0 and is dropped.
	 */
	@Override
	public List selectChecklistItemHidden(String inspectionPlanId, Number inspectionPlanRevision, String purchaseOrderId, String purchaseOrderLineItem,
			String inspectionOrderId, String inspectionStepId, Number inspectionItemCount, String holdQuestionId, String endQuestionId)
	{
		// The statement is built by chained appends and holds sixteen placeholders, which the
		// ParameterHolder below fills strictly in order.
		StringBuffer selectSql = new StringBuffer();

		// Both subqueries are tied to the outer row through A.INSP_STEP_ID and A.INSP_ITEM_ID, so
		// the counts are per item, while plan, revision, purchase order and line come from bound
		// values. COALESCE turns the SUM into 0 when no rule row exists, matching COUNT(*), which
		// already gives 0 in that case. Without it, a NULL sum would make the equality unknown
		// instead of reaching the zero test.
		selectSql.append("SELECT ").append("   INSP_ITEM_ID, ").append("   INSP_ITEM_COUNT, ").append(" \t INSP_ITEM_STATUS, ").append(" \t EXE_ORDER, ")
				.append(" \t INSP_ITEM_SEQ_NO, ").append(" \t TRUE_SKIP_TO_INSP_ITEM_ID, ").append(" \t FALSE_SKIP_TO_INSP_ITEM_ID, ").append(" \t SKIP_TO_INSP_ITEM_ID, ")
				.append(" \t HIDE_COUNT, ").append(" \t TOT_COUNT ").append("FROM ( ").append(" \t SELECT ").append("\t\tA.INSP_ITEM_ID, ")
				.append(" \t    A.INSP_ITEM_COUNT, ").append(" \t    A.STATUS AS INSP_ITEM_STATUS, ").append(" \t    B.EXE_ORDER,  ")
				.append(" \t    INSP_ITEM_SEQ_NO, ").append(" \t    A.TRUE_SKIP_TO_INSP_ITEM_ID,  ").append(" \t    A.FALSE_SKIP_TO_INSP_ITEM_ID,  ")
				.append(" \t    A.SKIP_TO_INSP_ITEM_ID, ").append(" \t    (").append(" \t    SELECT ").append("\t\t\tCOALESCE(SUM(CASE QUESTION_ACTION WHEN 'HIDE' THEN 1 ELSE 0 END),0) ")
				.append("\t\tFROM ").append("\t\t\tSFSQA_CHECKLIST_EXECUTE_RULES E, ").append("\t\t\tSFSQA_PO_LINE_CLAUSE P ").append("  \tWHERE ")
				.append("\t\t\tE.PO_CLAUSE = P.PO_CLAUSE  ").append("  \t    AND INSP_PLAN_ID = ? ").append("  \t    AND INSP_PLAN_REV = ? ")
				.append("  \t    AND INSP_STEP_ID = A.INSP_STEP_ID  ").append("  \t    AND INSP_ITEM_ID = A.INSP_ITEM_ID   ").append("  \t    AND PO_ID= ? ")
				.append("  \t    AND PO_LINE_ITEM = ? ").append("  \t    AND OBSOLETE_RECORD_FLAG = ? ").append("  \t) AS HIDE_COUNT, ").append(" \t    (")
				.append(" \t    SELECT ").append("\t\t\tCOUNT(*) ").append("\t\tFROM ").append("\t\t\tSFSQA_CHECKLIST_EXECUTE_RULES E, ")
				.append("\t\t\tSFSQA_PO_LINE_CLAUSE P ").append("  \tWHERE ").append("\t\t\tE.PO_CLAUSE = P.PO_CLAUSE  ")
				.append("  \t    AND INSP_PLAN_ID = ? ").append("  \t    AND INSP_PLAN_REV = ? ").append("  \t    AND INSP_STEP_ID = A.INSP_STEP_ID  ")
				.append("  \t    AND INSP_ITEM_ID = A.INSP_ITEM_ID   ").append("  \t    AND PO_ID= ? ").append("  \t    AND PO_LINE_ITEM= ? ")
				.append("  \t    AND OBSOLETE_RECORD_FLAG = ? ").append("  \t) AS TOT_COUNT ").append(" \t FROM ").append(" \t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS A  ")
				.append(" \t\t   INNER JOIN SFSQA_INSP_ORDER_INSP_STEPS B ").append(" \t\t      ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND A.INSP_STEP_ID = B.INSP_STEP_ID ")
				.append(" \t\t   LEFT OUTER JOIN SFSQA_INSP_ORDER_ISII_DC_DATA C ").append(" \t\t      ON A.INSP_ORDER_ID = C.INSP_ORDER_ID AND ")
				.append(" \t\t         A.INSP_STEP_ID = C.INSP_STEP_ID AND ").append(" \t\t         A.ITEM_ID = C.ITEM_ID AND ")
				.append(" \t\t         A.INSP_ITEM_ID = C.INSP_ITEM_ID AND ").append(" \t\t         A.INSP_ITEM_COUNT = C.INSP_ITEM_COUNT ")
				.append(" \t WHERE ").append("      A.INSP_ORDER_ID = ? AND ").append(" \t\tA.INSP_STEP_ID = ? AND ").append(" \t\tA.INSP_ITEM_COUNT = ? AND ")
				.append("\t\tA.STATUS IN (?, ?, ?) ").append("     ) ABC  ").append("WHERE ").append(" \t HIDE_COUNT = TOT_COUNT  ")
				.append("   AND NOT (HIDE_COUNT = 0 AND TOT_COUNT = 0) ");

		// Values are added in the exact order of the placeholders: five for the HIDE_COUNT
		// subquery, five for TOT_COUNT, three for the order, step and count filter, and three
		// statuses.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(inspectionPlanId);
		parameters.addParameter(inspectionPlanRevision);
		parameters.addParameter(purchaseOrderId);
		parameters.addParameter(purchaseOrderLineItem);
		// OBSOLETE_RECORD_FLAG is bound to N, so obsolete rule rows are left out of the HIDE
		// count.
		parameters.addParameter("N");

		// The same five values are bound again for TOT_COUNT. If the two subqueries were filtered
		// differently, HIDE_COUNT = TOT_COUNT would compare counts taken over different rule sets.
		parameters.addParameter(inspectionPlanId);
		parameters.addParameter(inspectionPlanRevision);
		parameters.addParameter(purchaseOrderId);
		parameters.addParameter(purchaseOrderLineItem);
		parameters.addParameter("N");

		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		// Only rows with this INSP_ITEM_COUNT are inspected, so rows of other counts for the same
		// item are never returned.
		parameters.addParameter(inspectionItemCount);

		// Restricts A to PENDING, IN QUEUE and ACTIVE items, so a completed, skipped or excluded
		// item is never reported as hidden.
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");

		// Each returned row carries the item id, count, status, step execution order, sequence
		// number, the three skip targets and both rule counts.
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Rewrites the tag, calibration date, user-defined fields and audit columns of one tool
	 * data-collection row. The row is found by order, step, item, inspection item, count, tool
	 * number, tool change and tool count. The return value is the number of rows changed, and only
	 * when it is positive is the order's last activity time refreshed through the collaborator.
	 */
	@Override
	public int updateInspOrderInspItemToolDC(String toolTag, Date toolCalibrationDate, String userName, String inspOrderId, String inspStepId, String itemId,
			String inspItemId, Number inspItemCount, Number toolCount, String toolNumber, String toolChange, String ucfInspOrderIIIToolDCsVch1,
			String ucfInspOrderIIIToolDCsVch2, String ucfInspOrderIIIToolDCsVch3, String ucfInspOrderIIIToolDCsVch4, String ucfInspOrderIIIToolDCsVch5,
			String ucfInspOrderIIIToolDCsVch6, String ucfInspOrderIIIToolDCsVch7, String ucfInspOrderIIIToolDCsVch8, String ucfInspOrderIIIToolDCsVch9,
			String ucfInspOrderIIIToolDCsVch10, String ucfInspOrderIIIToolDCsVch11, String ucfInspOrderIIIToolDCsVch12, String ucfInspOrderIIIToolDCsVch13,
			String ucfInspOrderIIIToolDCsVch14, String ucfInspOrderIIIToolDCsVch15, Number ucfInspOrderIIIToolDCsNum1, Number ucfInspOrderIIIToolDCsNum2,
			Number ucfInspOrderIIIToolDCsNum3, Number ucfInspOrderIIIToolDCsNum4, Number ucfInspOrderIIIToolDCsNum5, Date ucfInspOrderIIIToolDCsDate1,
			Date ucfInspOrderIIIToolDCsDate2, Date ucfInspOrderIIIToolDCsDate3, Date ucfInspOrderIIIToolDCsDate4, Date ucfInspOrderIIIToolDCsDate5,
			String ucfInspOrderIIIToolDCsFlag1, String ucfInspOrderIIIToolDCsFlag2, String ucfInspOrderIIIToolDCsFlag3, String ucfInspOrderIIIToolDCsFlag4,
			String ucfInspOrderIIIToolDCsFlag5, String ucfInspOrderIIIToolDCsVch255_1, String ucfInspOrderIIIToolDCsVch255_2,
			String ucfInspOrderIIIToolDCsVch255_3, String ucfInspOrderIIIToolDCsVch4000_1, String ucfInspOrderIIIToolDCsVch4000_2)
	{
		// TIME_STAMP takes the SQL fragment returned by getTimestampFunction, spliced into the
		// text instead of bound, so it has no position in the parameter list. Every other SET
		// column is a placeholder, 39 in all, followed by eight key placeholders in the WHERE
		// clause.
		StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_ISII_TOOL_DCS ").append("SET ")
				.append("    TOOL_TAG = ?, ").append("    TOOL_CAL_DATE = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ").append("    UPDT_USERID = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH1 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_VCH2 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH3 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_VCH4 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH5 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_VCH6 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH7 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_VCH8 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH9 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_VCH10 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH11 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_VCH12 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH13 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_VCH14 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_VCH15 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_NUM1 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_NUM2 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_NUM3 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_NUM4 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_NUM5 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_DATE1 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_DATE2 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_DATE3 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_DATE4 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_DATE5 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_FLAG1 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_FLAG2 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_FLAG3 = ?, ").append("    UCF_INSP_ORDERIIITOOLDCS_FLAG4 = ?, ")
				.append("    UCF_INSP_ORDERIIITOOLDCS_FLAG5 = ?, ").append("    UCF_INSP_ORDERIIITDC_VCH255_1 = ?, ")
				.append("    UCF_INSP_ORDERIIITDC_VCH255_2 = ?, ").append("    UCF_INSP_ORDERIIITDC_VCH255_3 = ?, ")
				.append("    UCF_INSP_ORDERIIITDC_VCH4000_1 = ?, ").append("    UCF_INSP_ORDERIIITDC_VCH4000_2 = ? ").append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ").append("    ITEM_ID = ? AND ").append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND ").append("    TOOL_NO = ? AND ").append("    TOOL_CHG = ? AND ").append("    TOOL_COUNT = ? ");

		// Order matters here. The list holds the tag, the calibration date, the constant UPDATED
		// for LAST_ACTION and the user. Then come the 35 user-defined values in SET order: 15
		// text, 5 number, 5 date, 5 flag, 3 medium text and 2 long text. The eight key values come
		// last.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toolTag);
		parameters.addParameter(toolCalibrationDate);
		// LAST_ACTION is always UPDATED here; the caller cannot choose another action.
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch1);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch2);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch3);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch4);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch5);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch6);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch7);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch8);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch9);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch10);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch11);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch12);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch13);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch14);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch15);
		parameters.addParameter(ucfInspOrderIIIToolDCsNum1);
		parameters.addParameter(ucfInspOrderIIIToolDCsNum2);
		parameters.addParameter(ucfInspOrderIIIToolDCsNum3);
		parameters.addParameter(ucfInspOrderIIIToolDCsNum4);
		parameters.addParameter(ucfInspOrderIIIToolDCsNum5);
		parameters.addParameter(ucfInspOrderIIIToolDCsDate1);
		parameters.addParameter(ucfInspOrderIIIToolDCsDate2);
		parameters.addParameter(ucfInspOrderIIIToolDCsDate3);
		parameters.addParameter(ucfInspOrderIIIToolDCsDate4);
		parameters.addParameter(ucfInspOrderIIIToolDCsDate5);
		parameters.addParameter(ucfInspOrderIIIToolDCsFlag1);
		parameters.addParameter(ucfInspOrderIIIToolDCsFlag2);
		parameters.addParameter(ucfInspOrderIIIToolDCsFlag3);
		parameters.addParameter(ucfInspOrderIIIToolDCsFlag4);
		parameters.addParameter(ucfInspOrderIIIToolDCsFlag5);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch255_1);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch255_2);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch255_3);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch4000_1);
		parameters.addParameter(ucfInspOrderIIIToolDCsVch4000_2);
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspItemId);
		parameters.addParameter(inspItemCount);
		// The last three values follow the WHERE order TOOL_NO, TOOL_CHG, TOOL_COUNT. In the
		// method signature toolCount comes before toolNumber and toolChange, so the order here
		// differs from the signature.
		parameters.addParameter(toolNumber);
		parameters.addParameter(toolChange);
		parameters.addParameter(toolCount);

		// The inherited update helper returns how many rows the statement changed; 0 means the
		// eight-part key matched nothing.
		int i = update(updateSql.toString(), parameters);

		// When no row matched, the last activity time is left untouched. The collaborator is
		// called once per update, not once per changed row.
		if (i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		}

		return i;
	}

	/**
	 * Answers Y when the order has an open ORDER STOP hold, otherwise Y when the given step has an
	 * open STEP STOP hold, and N when neither exists. The nested CASE tests the order-level count
	 * first, and only when that count is 0 does the step-level count decide. For example, one open
	 * ORDER STOP gives Y without looking at the step. No order stop but two open STEP STOP rows on
	 * the step also gives Y. No matching holds gives N.
	 */
	@Override
	public String selectInspOrderOrStepHoldExists(String inspOrderId, String inspStepId)
	{
		// The statement names DUAL directly instead of calling getDualTable as the EXISTS queries
		// elsewhere in this class do, so it relies on the database accepting DUAL. The three
		// answer literals are bound values rather than text in the SQL.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? ) = 0 ")
				.append("\t   THEN  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? AND H.INSP_STEP_ID = ? ) = 0 ")
				.append("\t\t\t\t  THEN ? ").append("    \t\t \t  ELSE ? ").append("    \t\t END ").append("       ELSE ? ").append("  END AS HOLD_EXIST FROM DUAL ");

		// Ten values fill the ten placeholders. The first count takes the order id, OPEN and ORDER
		// STOP. The second count takes the order id, OPEN, STEP STOP and the step id. The last
		// three are N, Y and Y, for the inner THEN, the inner ELSE and the outer ELSE.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspOrderId);
		parameters.addParameter("OPEN");
		parameters.addParameter("ORDER STOP");

		parameters.addParameter(inspOrderId);
		parameters.addParameter("OPEN");
		parameters.addParameter("STEP STOP");
		parameters.addParameter(inspStepId);

		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("Y");

		// The single HOLD_EXIST column of the one result row is returned as a string.
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Returns REJECTED when at least one data-collection row of the given occurrence has one of
	 * five failing COMPLETE statuses, and COMPLETE otherwise. The aggregate query has no GROUP BY,
	 * so it always yields exactly one row, and COMPLETE also comes back when the item has no
	 * data-collection row at all. For example, two rows in COMPLETE - REJECT give a count of 2,
	 * which is above 0, so the answer is REJECTED.
	 */
	@Override
	public String getInspectionItemStatus(String inspOrderId, String stepId, String inspectionItemId, Number inspectionItemCount, String itemId)
	{
		// COUNT(?) is bound to the non-null literal X, so it counts every matching row, exactly as
		// COUNT(*) would.
		StringBuffer selectSql = new StringBuffer().append(" SELECT CASE WHEN COUNT(?) > ? THEN ? ELSE ? END AS STATUS ").append(" FROM ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA   ").append(" WHERE  ").append("    INSP_ORDER_ID = ? AND  ").append("    INSP_STEP_ID = ? AND  ")
				.append("    INSP_ITEM_ID = ? AND ").append("    INSP_ITEM_COUNT = ? AND ").append("    ITEM_ID = ? AND ").append("    STATUS IN (?, ?, ?, ?, ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		// INTEGER_ZERO is the threshold, and the comparison is strictly greater, so a single
		// failing row is enough for REJECTED.
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		// upperCase turns Rejected into REJECTED, the value returned for a failing item; COMPLETE
		// is the other answer.
		parameters.addParameter(StringUtils.upperCase("Rejected"));
		parameters.addParameter("COMPLETE");

		parameters.addParameter(inspOrderId);
		parameters.addParameter(stepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(itemId);

		// These five statuses count as failures. Rows in plain COMPLETE or in any open status are
		// not counted.
		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Tells whether an earlier inspection item of the same order, step and item is still open. The
	 * table is joined to itself: A is the given item at the given count, and B is any row with a
	 * smaller INSP_ITEM_SEQ_NO whose status is PENDING, IN QUEUE or ACTIVE, at any count. For
	 * example, if the given item has sequence 30 and a row at sequence 10 is ACTIVE, a row comes
	 * back and the result is true. If every row below 30 is COMPLETE, the list is empty and the
	 * result is false.
	 */
	@Override
	public boolean selectChkListItemWithPrevExeOrderExist(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount)
	{
		boolean chkListItemWithPrevExeOrdExist = false;

		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ").append(" WHERE ").append("    A.INSP_ORDER_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ")
				.append("    A.ITEM_ID = ? AND ").append("    A.INSP_ITEM_ID = ? AND ").append("    A.INSP_ITEM_COUNT = ? AND ")
				.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").append("    A.ITEM_ID = B.ITEM_ID AND ")
				.append("    A.INSP_ITEM_SEQ_NO > B.INSP_ITEM_SEQ_NO AND ").append("    B.STATUS IN ( ?, ?, ?) ");

		ParameterHolder parameters = new ParameterHolder();
		// The selected value is the constant X; only the number of returned rows is used.
		parameters.addParameter("X");

		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");

		// Each matching B row gives one list entry, so the list can hold several entries, but any
		// non-empty list means true.
		List list = queryForList(selectSql.toString(), parameters);

		if (list.size() > 0)
			chkListItemWithPrevExeOrdExist = true;

		return chkListItemWithPrevExeOrdExist;
	}

	/**
	 * Retrieve value from DB associated to the given parameters
	 */
	@Override
	public Map selectInspectionItemInformation(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount) {

		// Reads the skip targets, certification, status, data-collection type, unit of measure and
		// template file fields of one item row. The step name comes from SFSQA_INSP_STEP_DEF,
		// joined on the step id. Only A.CERT, B.INSP_STEP_NAME and A.INSP_STEP_ID are qualified,
		// so the other column names must stay unambiguous across the two tables for the statement
		// to parse.
		StringBuffer selectSql = new StringBuffer()
			.append( "SELECT ")
			.append( "    TRUE_SKIP_TO_INSP_ITEM_ID, ")
			.append( "    FALSE_SKIP_TO_INSP_ITEM_ID, ")
			.append( "    SKIP_TO_INSP_ITEM_ID, ")
			.append( "    A.CERT, ")
			.append( "    B.INSP_STEP_NAME, ")
			.append( "    STATUS, ")
			.append( "    DAT_COL_TYPE, ")
			.append( "    UOM, ")
			.append( "    TEMPLATE_FILE_ID, ")
			.append( "    TEMPLATE_UPDT_COUNT ")
			.append( "FROM  ")
			.append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
			.append( "    SFSQA_INSP_STEP_DEF B ")
			.append( "WHERE ")
			.append( "    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
			.append( "    INSP_ORDER_ID = ? AND ")
			.append( "    A.INSP_STEP_ID = ? AND ")
			.append( "    ITEM_ID = ? AND ")
			.append( "    INSP_ITEM_ID = ? AND ")
			.append( "    INSP_ITEM_COUNT = ? ");

		// The five key values follow the WHERE order: order, step, item, inspection item and
		// count.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Retrieve value from DB associated to the given items
	 */
	@Override
	public String selectRejectValue(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount){
		
		// Fetches REJECT_VALUE for one item row identified by the full five-part key, and returns
		// it as a string through queryForString.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    REJECT_VALUE ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		return queryForString(selectSql.toString(), parameters);		
	}

	/**
	 * Lists unfinished items that come before a reference item in the same order, step and item,
	 * so that a caller can exclude them. A is the reference row, found by tempChkListItemId at any
	 * count. A B row must have a smaller sequence number and an id different from
	 * inspectionItemId. Its status must not start with COMPLETE, EXCLUDE or SKIP, and its count
	 * must be the highest recorded for its own id. For example, with A at sequence 40 and a B item
	 * at sequence 20 with counts 1 and 2, only the count 2 row is considered, and it is listed if
	 * it is PENDING or ACTIVE.
	 */
	@Override
	public List selectChkListItemListToExclude(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String tempChkListItemId,
			String inspectionItemId) {

		// DISTINCT collapses the repeats that arise when the reference id has several counts in A,
		// since each A row pairs with the same B rows.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT ")
		.append("    DISTINCT B.INSP_ITEM_ID,")
		.append(" \tB.INSP_ITEM_COUNT ")
		.append(" FROM ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
		.append(" WHERE ")
		.append("    A.INSP_ORDER_ID = ? AND ")
		.append("    A.INSP_STEP_ID = ? AND ")
		.append("    A.ITEM_ID = ? AND ")
		.append("    A.INSP_ITEM_ID = ? AND ")
		.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
		.append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
		.append("    A.ITEM_ID = B.ITEM_ID AND ")
		.append("    A.INSP_ITEM_SEQ_NO > B.INSP_ITEM_SEQ_NO AND ")
		.append("    B.INSP_ITEM_ID != ? AND ")
		.append("    B.STATUS NOT LIKE ? AND ")
		.append("    B.STATUS NOT LIKE ? AND ")
		.append("    B.STATUS NOT LIKE ? AND ")
		.append("\tB.INSP_ITEM_COUNT = ( ")
		.append(" \t\t\t\t\t\tSELECT ")
		.append(" \t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ")
		.append("\t\t\t\t\t\tFROM ")
		.append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append("    \t\t\t\t\tWHERE ")
		.append("\t\t\t\t\t\t\tB.INSP_ORDER_ID = INSP_ORDER_ID AND ")
		.append("    \t\t\t\t\t\tB.INSP_STEP_ID = INSP_STEP_ID AND ")
		.append("    \t\t\t\t\t\tB.ITEM_ID = ITEM_ID AND ")
		.append("    \t\t\t\t\t\tB.INSP_ITEM_ID = INSP_ITEM_ID )");
		

		// tempChkListItemId fills A.INSP_ITEM_ID and inspectionItemId fills B.INSP_ITEM_ID != ?.
		// Swapping the two would change which item is the reference and which one is left out.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(tempChkListItemId);
		parameters.addParameter(inspectionItemId);
		// The trailing percent signs make these prefix patterns. COMPLETE% matches COMPLETE and
		// every COMPLETE variant, SKIP% matches SKIP - REJECT, and EXCLUDE% matches the EXCLUDED
		// statuses. A NULL status makes NOT LIKE unknown, so such a row is not listed either.
		parameters.addParameter("COMPLETE%");
		parameters.addParameter("EXCLUDE%");
		parameters.addParameter("SKIP%");
			
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Writes the collected value, notes, status, certification stamp, user and every user-defined
	 * field to all data-collection rows of one item occurrence. There is no slot filter, so every
	 * slot row of that order, step, item, inspection item and count gets the same values. The row
	 * count is returned, and a positive count refreshes the order's last activity time.
	 */
	@Override
	public int updateChkListItemDatCol(
			String value,
			String comments, 
			String status,
			String certificationNo,
			String userName,
			String ucfInspOrderInspItemDCVch1,
			String ucfInspOrderInspItemDCVch2,
			String ucfInspOrderInspItemDCVch3,
			String ucfInspOrderInspItemDCVch4,
			String ucfInspOrderInspItemDCVch5,
			String ucfInspOrderInspItemDCVch6,
			String ucfInspOrderInspItemDCVch7,
			String ucfInspOrderInspItemDCVch8,
			String ucfInspOrderInspItemDCVch9,
			String ucfInspOrderInspItemDCVch10,
			String ucfInspOrderInspItemDCVch11,
			String ucfInspOrderInspItemDCVch12,
			String ucfInspOrderInspItemDCVch13,
			String ucfInspOrderInspItemDCVch14,
			String ucfInspOrderInspItemDCVch15,			
			Number ucfInspOrderInspItemDCNumber1,
			Number ucfInspOrderInspItemDCNumber2,
			Number ucfInspOrderInspItemDCNumber3,
			Number ucfInspOrderInspItemDCNumber4,
			Number ucfInspOrderInspItemDCNumber5,
			Date ucfInspOrderInspItemDCDate1,
			Date ucfInspOrderInspItemDCDate2,
			Date ucfInspOrderInspItemDCDate3,
			Date ucfInspOrderInspItemDCDate4,
			Date ucfInspOrderInspItemDCDate5,
			String ucfInspOrderInspItemDCFlag1,
			String ucfInspOrderInspItemDCFlag2,
			String ucfInspOrderInspItemDCFlag3,
			String ucfInspOrderInspItemDCFlag4,
			String ucfInspOrderInspItemDCFlag5,	
			String ucfInspOrderInspItemDCVch2551,
			String ucfInspOrderInspItemDCVch2552,
			String ucfInspOrderInspItemDCVch2553,
			String ucfInspOrderInspItemDCVch40001,
			String ucfInspOrderInspItemDCVch40002,			
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount) {

		// Six bound SET columns come before the user-defined fields: CDC_VALUE, NOTES, STATUS,
		// CERT_STAMP_NO, UPDT_USERID and LAST_ACTION. TIME_STAMP sits among them as a spliced
		// fragment and takes no parameter.
		StringBuffer updateSql = new StringBuffer()
			.append( "UPDATE ")
			.append( "    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append( "SET  ")
			.append( "    CDC_VALUE = ?, ")
			.append( "    NOTES = ?, ")
			.append( "    STATUS = ?, ")
			.append( "\tCERT_STAMP_NO = ?, ")
			.append( "    UPDT_USERID = ?, ")
			.append( "    TIME_STAMP = "+getTimestampFunction()+", ")
			.append( "    LAST_ACTION = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH1 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH2 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH3 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH4 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH5 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH6 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH7 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH8 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH9 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH10 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH11 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH12 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH13 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH14 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH15 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_NUM1 = ?, ")				
			.append( "    UCF_INSP_ORDERIIIDC_NUM2 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_NUM3 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_NUM4 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_NUM5 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_DATE1 = ?, ")	
			.append( "    UCF_INSP_ORDERIIIDC_DATE2 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_DATE3 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_DATE4 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_DATE5 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_FLAG1 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_FLAG2 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_FLAG3 = ?, ")		
			.append( "    UCF_INSP_ORDERIIIDC_FLAG4 = ?, ")		
			.append( "    UCF_INSP_ORDERIIIDC_FLAG5 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH255_1 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH255_2 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH255_3 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH4000_1 = ?, ")
			.append( "    UCF_INSP_ORDERIIIDC_VCH4000_2 = ? ")
			.append( "WHERE ")
			.append( "    INSP_ORDER_ID = ? AND ")
			.append( "    INSP_STEP_ID = ? AND ")
			.append( "    ITEM_ID = ? AND ")
			.append( "    INSP_ITEM_ID = ? AND ")
			.append( "    INSP_ITEM_COUNT = ? ");

		// There are 46 values, in SET order and then WHERE order. LAST_ACTION's UPDATED directly
		// follows the user, although TIME_STAMP sits between those two columns in the text,
		// because the spliced timestamp has no placeholder.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(value);
		parameters.addParameter(comments);
		parameters.addParameter(status);
		parameters.addParameter(certificationNo);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(ucfInspOrderInspItemDCVch1);
		parameters.addParameter(ucfInspOrderInspItemDCVch2);
		parameters.addParameter(ucfInspOrderInspItemDCVch3);
		parameters.addParameter(ucfInspOrderInspItemDCVch4);
		parameters.addParameter(ucfInspOrderInspItemDCVch5);
		parameters.addParameter(ucfInspOrderInspItemDCVch6);
		parameters.addParameter(ucfInspOrderInspItemDCVch7);
		parameters.addParameter(ucfInspOrderInspItemDCVch8);
		parameters.addParameter(ucfInspOrderInspItemDCVch9);
		parameters.addParameter(ucfInspOrderInspItemDCVch10);
		parameters.addParameter(ucfInspOrderInspItemDCVch11);
		parameters.addParameter(ucfInspOrderInspItemDCVch12);
		parameters.addParameter(ucfInspOrderInspItemDCVch13);
		parameters.addParameter(ucfInspOrderInspItemDCVch14);
		parameters.addParameter(ucfInspOrderInspItemDCVch15);
		parameters.addParameter(ucfInspOrderInspItemDCNumber1);
		parameters.addParameter(ucfInspOrderInspItemDCNumber2);
		parameters.addParameter(ucfInspOrderInspItemDCNumber3);
		parameters.addParameter(ucfInspOrderInspItemDCNumber4);
		parameters.addParameter(ucfInspOrderInspItemDCNumber5);
		parameters.addParameter(ucfInspOrderInspItemDCDate1);
		parameters.addParameter(ucfInspOrderInspItemDCDate2);
		parameters.addParameter(ucfInspOrderInspItemDCDate3);
		parameters.addParameter(ucfInspOrderInspItemDCDate4);
		parameters.addParameter(ucfInspOrderInspItemDCDate5);
		parameters.addParameter(ucfInspOrderInspItemDCFlag1);
		parameters.addParameter(ucfInspOrderInspItemDCFlag2);
		parameters.addParameter(ucfInspOrderInspItemDCFlag3);
		parameters.addParameter(ucfInspOrderInspItemDCFlag4);
		parameters.addParameter(ucfInspOrderInspItemDCFlag5);
		parameters.addParameter(ucfInspOrderInspItemDCVch2551);
		parameters.addParameter(ucfInspOrderInspItemDCVch2552);
		parameters.addParameter(ucfInspOrderInspItemDCVch2553);
		parameters.addParameter(ucfInspOrderInspItemDCVch40001);
		parameters.addParameter(ucfInspOrderInspItemDCVch40002);		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		// A result of 0 means no data-collection row had this five-part key.
		int i = update(updateSql.toString(), parameters);
		
		if(i > 0){
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}	
		return i;
	}

	/**
	 * Updates the specified checklist item
	 */
	@Override
	public int updateChecklistItem(
			String status,
			String userName,
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount) {

		// Sets the status, user, time stamp and LAST_ACTION of one item row. When the new status
		// is exactly COMPLETE it also sets DATE_COMPLETE. The SQL is assembled in two parts around
		// that test so that the optional column lands between STATUS and UPDT_USERID.
		StringBuffer updateSql = new StringBuffer()
			.append( "UPDATE ")
			.append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append( "SET ")
			.append( "    STATUS = ?, ");
			// StringUtils.equals is null-safe and exact. COMPLETE adds the completion time, but
			// COMPLETE - REJECT or a null status do not, and in those cases any earlier
			// DATE_COMPLETE stays as it was.
			if(StringUtils.equals(status, "COMPLETE")){
				updateSql.append( "    DATE_COMPLETE = "+getTimestampFunction()+", ");
			}
			updateSql.append( "    UPDT_USERID = ?, ")
				.append( "    TIME_STAMP = "+getTimestampFunction()+", ")
				.append( "    LAST_ACTION = ? ")
			.append( "WHERE ")
			.append( "    INSP_ORDER_ID = ? AND ")
			.append( "    INSP_STEP_ID = ? AND ")
			.append( "    ITEM_ID = ? AND ")
			.append( "    INSP_ITEM_ID = ? AND ")
			.append( "    INSP_ITEM_COUNT = ? ");

		// The parameter list is the same whether or not DATE_COMPLETE was added, because that
		// column uses the spliced timestamp fragment and has no placeholder.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		int i = update(updateSql.toString(), parameters);
		
		if(i > 0){
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		
		return i;
	} 	

	/**
	 * Checks whether a hold or end checklist item that is not excluded exists for the step
	 */
	public boolean selectIncludedChecklistItemExists(
			String inspectionOrderId,
			String inspectionStepId) {
		
		// Tells whether the step still has a HOLD CHECKLIST or END CHECKLIST item whose status is
		// not EXCLUDE, EXCLUDED - PLAN or EXCLUDED - PO CLAUSE. SELECT ? from the dual table WHERE
		// EXISTS returns at most one row, however many items match. A NULL status makes NOT IN
		// unknown, so such an item does not count as included.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("\t? ")
			.append(getDualTable())
			.append("WHERE EXISTS(")
			.append("    SELECT ")
			.append("\t\t? ")	
			.append("\tFROM ")
			.append("\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("\tWHERE ")
			.append("\t\tINSP_ORDER_ID = ? AND ")
			.append("\t\tINSP_STEP_ID = ? AND ")
			.append("\t\tCHECKLIST_ITEM_NAME IN ( ? , ? ) AND ")
			.append("\t\tSTATUS NOT IN ( ? , ? , ? ) ) ");
			
		ParameterHolder parameters = new ParameterHolder();

		// One X fills the outer select list and one fills the inner; the next seven values follow
		// the inner WHERE order.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("HOLD CHECKLIST");
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXCLUDED - PLAN");
		parameters.addParameter("EXCLUDED - PO CLAUSE");		

		// size() > 0 turns the zero-or-one row result into the boolean answer.
		return queryForList(selectSql.toString(), parameters).size() > 0;
	}		

	@Override
	public Number selectChkListItemMaxCount(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId) {
		
		// Returns the highest INSP_ITEM_COUNT recorded for one inspection item in the order, step
		// and item. The value passes through queryForInt and is returned as a Number.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    MAX(INSP_ITEM_COUNT) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? ");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
			
		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * Select Rejected Checklist Items
	 */
	public List selectChkListItemRejected(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId) {
		
		// Lists data-collection rows with status COMPLETE - REJECT or SKIP - REJECT, but only at
		// the highest count recorded in the data-collection table for each inspection item. For
		// example, for an item with rows at counts 1 and 2, only its count 2 rows are reported, so
		// a rejected row at count 1 is ignored once count 2 exists. There is no DISTINCT, so an
		// item with several rejected slot rows appears once per row.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    A.INSP_ITEM_ID, ")
		.append("    A.INSP_ITEM_COUNT ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ")
		.append("WHERE ")
		.append("    A.INSP_ORDER_ID = ? AND ")
		.append("    A.INSP_STEP_ID = ? AND ")
		.append("    A.ITEM_ID = ? AND ")
		.append("    A.STATUS IN ( ?, ?) AND ")
		.append("    A.INSP_ITEM_COUNT = ( ")
		.append(" \t\t\t\t\t\tSELECT ")
		.append(" \t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ")
		.append("\t\t\t\t\t\tFROM ")
		.append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_ISII_DC_DATA B")
		.append("    \t\t\t\t\tWHERE ")
		.append("\t\t\t\t\t\t\tB.INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
		.append("    \t\t\t\t\t\tB.INSP_STEP_ID = A.INSP_STEP_ID AND ")
		.append("    \t\t\t\t\t\tB.ITEM_ID = A.ITEM_ID AND ")
		.append("    \t\t\t\t\t\tB.INSP_ITEM_ID = A.INSP_ITEM_ID )");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("SKIP - REJECT");
		
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Query the inspection order columns from the view
	 * SFSQA_INSP_ORDER_DESC_V.
	 * 
	 */
	@Override
	public Map selectInspectionOrderInfo(String inspectionOrderId) {
		
		// Reads the order header columns from the view SFSQA_INSP_ORDER_DESC_V by order id. The
		// statement is a plain String, so the toString call below returns it unchanged.
		String selectSql =
			" SELECT " + 
			"     INSP_PLAN_ID, " + 
			"    INSP_PLAN_REV, " + 
			"    PO_ID, " + 
			"    PO_LINE_ITEM, " + 
			"    INSP_ORDER_TYPE, " + 
			"    ITEM_ID, " + 
			"    SERIAL_FLAG, " +  
			"    LOT_FLAG, " +  
			"    SUPPLIER_CODE, " +  
			"    SUPPLIER_ID, " + 
			"    INSP_ORDER_QTY, " +
			"    COMPLETE_QTY, " +   
			"    SCRAP_QTY, " +  
			"    RETURN_QTY, " +  
			"    REPLACE_QTY, " +    
			"    STOP_QTY, " +  
			"    CANCEL_QTY, " +
			"    SPLIT_QTY, " +     
			"    RESP_DEPARTMENT_ID, " +
			"    RESP_CENTER_ID, " +
			"    DELIVERY_NO, " +
			"    ACTUAL_DELIVERY_DATE, " + 
			"    ACTUAL_QTY, " +
			"    INSPECTION_TYPE, " + 
			"    STATUS, " +
			"    INSP_ORDER_NO, " +
			"    RESUME_FLAG, " +      
			"    PART_DRAWING_NO_CHG, " +
			"    RECEIPT_DATE, " +
			"    RECEIPT_NO " + 			
			" FROM " +
			"    SFSQA_INSP_ORDER_DESC_V " + 
			" WHERE " + 
			"    INSP_ORDER_ID = ? ";
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);

		return queryForMap(selectSql.toString(), parameters);
	}	

	/**
	 * Reads the purchase-order line, quantity, completion, responsible user and selected
	 * user-defined fields straight from the SFSQA_INSP_ORDER_DESC table, not from the view that
	 * selectInspectionOrderInfo uses.
	 */
	public Map selectPOLineInspectionOrderInfo(String inspectionOrderId) {
		StringBuffer selectSql = new StringBuffer()
					.append(" SELECT ") 
					.append(" \tPO_ID, ")
					.append(" \tPO_LINE_ITEM, ")
					.append(" \tITEM_ID, ")
					.append(" \tSERIAL_FLAG, ")
					.append(" \tLOT_FLAG, ")
					.append(" \tINSP_ORDER_QTY, ")	
					.append(" \tINSP_ORDER_NO, ")
					.append(" \tDATE_COMPLETE, ")
					.append(" \tRECEIPT_NO, ")
					.append("    UCF_INSP_ORDER_VCH12, ")
					.append(" \tUCF_INSP_ORDER_VCH14, ")
					.append(" \tUCF_INSP_ORDER_VCH15, ")
					.append(" \tRESP_USERID ")
					.append(" FROM ")
					.append(" \tSFSQA_INSP_ORDER_DESC ")
					.append(" WHERE ")
					.append(" \tINSP_ORDER_ID = ? ");
        
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		
		return queryForMap(selectSql.toString(), parameters);	
	}

	/**
	 * Lists status, lot, serial number and two user-defined fields of units that are SCRAP,
	 * RETURN, REPLACE or COMPLETE. The unit whose id is N/A is left out.
	 */
	public List selectInspectionOrderUnitInfo(String inspectionOrderId) {
		StringBuffer selectSql = new StringBuffer()
    			.append("  SELECT ")
    			.append("    \t\t  STATUS, ")
    			.append("    \t\t  LOT_NO, ")
    			.append("    \t\t  SERIAL_NO, ")
    			.append("    \t\t  UCF_INSP_ORDERUNIT_VCH15, ")
    			.append("    \t\t  UCF_INSP_ORDERUNIT_NUM5 ")
    			.append("    \t  FROM ")
    			.append("    \t\t  SFSQA_INSP_ORDER_UNITS ")
    			.append("    \t  WHERE ")
    			.append("    \t\t  INSP_ORDER_ID = ? AND ")
    			.append("    \t\t  STATUS IN (?,?,?,?) AND ")
    			.append("\t\t\t  UNIT_ID <> ? ");
        
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("SCRAP");
		// upperCase turns Return into RETURN, matching the uppercase literals around it.
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter("COMPLETE");
		parameters.addParameter("N/A");
		
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Counts the order's units in SCRAP, RETURN or REPLACE, excluding the unit whose id is N/A.
	 * For example, two scrapped units, one returned unit and the N/A unit in SCRAP give 3.
	 * COMPLETE units are not part of this count.
	 */
	public Number selectRejectedQuantity(String inspectionOrderId){
		StringBuffer selectSql = new StringBuffer();
        
        selectSql.append("SELECT ")
        		.append("   COUNT(*) ")
        		.append("FROM ")
        		.append("   SFSQA_INSP_ORDER_UNITS ")
        		.append("WHERE ")
        		.append("   INSP_ORDER_ID = ? AND ")
        		.append("   UNIT_ID <> ? AND ")
        		.append("   STATUS IN (?,?,?) "); 
       
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("N/A");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		
		// An aggregate without GROUP BY always yields one row, so the Number is 0 rather than
		// missing when no unit matches.
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);	
	}

	/**
	 * True when the order's type is defined with category INSPECTION ORDER, checked by joining the
	 * header to SFSQA_INSP_ORDER_TYPE_DEF. An unknown order, or a type with another category,
	 * gives false.
	 */
	public boolean isActualInspectionOrder(String inspectionOrderId){
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("   ?  ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_DESC A, ")
				.append("    SFSQA_INSP_ORDER_TYPE_DEF B ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    A.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE AND ")
				.append("    B.INSP_ORDER_CATEGORY = ? ");
		
		
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");	
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(StringUtils.upperCase("Inspection Order"));
		
		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Lists the distinct id and name pairs of the step's HOLD CHECKLIST and END CHECKLIST items,
	 * whatever their status or count.
	 */
	@Override
	public List selectHoldAndEndChecklistIds(String inspectionOrderId, String inspectionStepId){
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT INSP_ITEM_ID, ")
				.append("     CHECKLIST_ITEM_NAME ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ?  AND ")
				.append("    CHECKLIST_ITEM_NAME IN (?,?)  ");		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);	
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("HOLD CHECKLIST");		
		parameters.addParameter("END CHECKLIST");	
		
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns one map with two values. SKIP_COUNT counts the step's rows whose status is SKIPPED
	 * or starts with EXCLUDE. INSP_ITEM_COUNT counts all item rows of the step; the alias reuses a
	 * column name but holds a row count. For example, five rows with one SKIPPED and two EXCLUDED
	 * - PLAN give SKIP_COUNT 3 and INSP_ITEM_COUNT 5. With no rows, COUNT gives 0 but SUM gives
	 * NULL.
	 */
	@Override
	public Map selectSkippedOrExcludeInspItemCount(String inspectionOrderId, String inspectionStepId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    SUM(CASE WHEN STATUS = ? OR STATUS LIKE ? THEN 1 ELSE 0 END) AS SKIP_COUNT, ")
				.append("    COUNT(*) AS INSP_ITEM_COUNT ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ?  ");		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(StringUtils.upperCase("Skipped"));	
		parameters.addParameter("EXCLUDE%");	
		parameters.addParameter(inspectionOrderId);	
		parameters.addParameter(inspectionStepId);	
		
		return queryForMap(selectSql.toString(), parameters);		
	}

	/**
	 * Sets the status, user, time stamp and LAST_ACTION of the data-collection rows of one item
	 * occurrence, except rows whose current status equals excludedStatus. For example, with
	 * excludedStatus COMPLETE, a completed row keeps its status while a PENDING row is changed. A
	 * row with a NULL status makes <> unknown and is also left alone.
	 */
	@Override
	public int updateInspectionItemDatColStatus(String status, String userName,
			String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String excludedStatus) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    UPDT_USERID = ?, ")
		        .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND")
				.append("    STATUS <> ? ");
        
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);	
		parameters.addParameter(itemId);	
		parameters.addParameter(inspectionItemId);	
		parameters.addParameter(inspectionItemCount);	
		parameters.addParameter(excludedStatus);	
		
		int i = update(updateSql.toString(), parameters);
		
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		
		return i;
	}

	/**
	 * Works like the eight-argument overload, but also writes cdcValue into CDC_VALUE of every row
	 * it changes.
	 */
	@Override
	public int updateInspectionItemDatColStatus(String status, String userName,
			String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String excludedStatus, String cdcValue) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    CDC_VALUE = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND")
				.append("    STATUS <> ? ");
		
		ParameterHolder parameters = new ParameterHolder();		
		// cdcValue is bound second because CDC_VALUE follows STATUS in the SET list, although it
		// is the last argument of the method.
		parameters.addParameter(status);
		parameters.addParameter(cdcValue);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);	
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);	
		parameters.addParameter(inspectionItemCount);	
		parameters.addParameter(excludedStatus);			
				
		int i = update(updateSql.toString(), parameters);
		
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		
		return i;
	}		

	/**
	 * True when any row of the order, step and item is PENDING, IN QUEUE or ACTIVE, across all
	 * inspection items and counts.
	 */
	@Override
	public boolean selectInspectionItemExists(String inspectionOrderId,	String inspectionStepId, String itemId) {
		boolean inspectionItemExists = false;
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    STATUS IN ( ?, ?, ?) ");
		
        ParameterHolder parameters = new ParameterHolder();		
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);	
		parameters.addParameter(inspectionStepId);	
		parameters.addParameter(itemId);	
		parameters.addParameter("PENDING");	
		parameters.addParameter("IN QUEUE");	
		parameters.addParameter("ACTIVE");	
		
		// Each open row gives one entry; any entry makes the answer true.
		List list = queryForList(selectSql.toString(), parameters);
		if (list.size() > 0) {
			inspectionItemExists = true;
		}
		return inspectionItemExists;
	}

	/**
	 * Changes the status of one step unless its current status equals excludedStatus. Extra
	 * columns depend on the new status: CLOSE and EXCLUDED also stamp DATE_COMPLETED with the
	 * database time fragment, and IN QUEUE also stores dateStarted as DATE_STARTED. The parameter
	 * list is built with the same tests so placeholders and values stay aligned. For IN QUEUE
	 * there are six values, otherwise five.
	 */
	@Override
	public int updateInspectionOrderStep(String status, String userName, Date dateStarted,
			String inspectionOrderId, String inspectionStepId, String excludedStatus) {
		// LAST_ACTION is not written by this update.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    UPDT_USERID = ?, ")
		        .append("    TIME_STAMP = " + getTimestampFunction());
				
		// Each optional column is appended with a leading comma, because TIME_STAMP, the last
		// fixed column, has no trailing comma.
		if (StringUtils.equals(status, "CLOSE") ||
				StringUtils.equals(status, "EXCLUDED")) {
			updateSql.append("    ," + "DATE_COMPLETED = " + getTimestampFunction());
		}
		
		// DATE_STARTED takes a placeholder, unlike DATE_COMPLETED, so the caller's date is stored
		// as given, null included.
		if (StringUtils.equals(status, "IN QUEUE")) {
			updateSql.append("    ,DATE_STARTED = ? ");
		}
		
		updateSql.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    STATUS != ? ");
		
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		// This test mirrors the one that built the SQL. If only one of them changed, the date
		// would shift every later value by one position.
		if (StringUtils.equals(status, "IN QUEUE")) {
			parameters.addParameter(dateStarted);
		}
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);	
		parameters.addParameter(excludedStatus);
		
		int i = update(updateSql.toString(), parameters);
		
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		
		return i;
		
	}

	/**
	 * True when an open row (PENDING, IN QUEUE or ACTIVE) exists at the given INSP_ITEM_SEQ_NO for
	 * the order, step and item.
	 */
	@Override
	public boolean selectInspectionItemWithSeqNoExists(String inspectionOrderId,	String inspectionStepId, String itemId,
			Number inspectionItemSequenceNo) {
		boolean inspectionItemExists = false;
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_SEQ_NO = ? AND ")
				.append("    STATUS IN ( ?, ?, ?) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);	
		parameters.addParameter(inspectionStepId);	
		parameters.addParameter(itemId);	
		parameters.addParameter(inspectionItemSequenceNo);	
		parameters.addParameter("PENDING");	
		parameters.addParameter("IN QUEUE");	
		parameters.addParameter("ACTIVE");	
		
		List list = queryForList(selectSql.toString(), parameters);
		if (list.size() > 0) {
			inspectionItemExists = true;
		}
		return inspectionItemExists;
	}

	/**
	 * Moves the next item in sequence from PENDING to IN QUEUE. The subquery finds the smallest
	 * sequence number among rows that are PENDING, IN QUEUE or ACTIVE, and only PENDING rows
	 * without a master at that sequence change. For example, with sequence 10 COMPLETE and
	 * sequences 20 and 30 PENDING, the minimum is 20 and its rows become IN QUEUE. If 10 were
	 * still ACTIVE, the minimum would be 10 and nothing would change. Only STATUS is written; the
	 * user and time stamp columns keep their values.
	 */
	@Override
	public int updateInspectionItemWithNextExeOrder(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId) {
		
		StringBuffer updateSql = new StringBuffer()
									.append(" UPDATE ")
									.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
									.append(" SET ")
									.append("    STATUS = ? ")
									.append(" WHERE ")
									.append("    INSP_ORDER_ID = ? AND ")
									.append("    INSP_STEP_ID = ? AND ")
									.append("    ITEM_ID = ? AND ")
									.append("    STATUS = ? AND ")
									.append("    MASTER_INSP_ITEM_ID IS NULL AND ")
									.append("    INSP_ITEM_SEQ_NO  = ( ")
									.append(" \t\t\t\t\t\tSELECT ")
									.append(" \t\t\t\t\t\t\tMIN(INSP_ITEM_SEQ_NO) ")
									.append("\t\t\t\t\t\tFROM ")
									.append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
									.append("    \t\t\t\t\tWHERE ")
									.append("\t\t\t\t\t\t\tINSP_ORDER_ID = ? AND ")
									.append("    \t\t\t\t\t\tINSP_STEP_ID = ? AND ")
									.append("    \t\t\t\t\t\tITEM_ID = ? AND ")
									.append("    \t\t\t\t\t\tSTATUS IN (?, ?, ?) ) ");
		
		
		// Eleven values: the new status, then the outer order, step and item with the PENDING
		// filter, then the same three keys and the three open statuses for the subquery.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("IN QUEUE");	
		parameters.addParameter(inspectionOrderId);	
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("PENDING");
		parameters.addParameter(inspectionOrderId);	
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		
		// A positive count, meaning some row moved to IN QUEUE, triggers the last activity
		// refresh.
		int i = update(updateSql.toString(), parameters);
		
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		
		return i;
	}

	/**
	 * Returns the EXE_ORDER of one step as a Number through queryForObject.
	 */
	@Override
	public Number selectStepExeOrderNo(String inspectionOrderId, String inspectionStepId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    EXE_ORDER ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? ");		

		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);	
		params.addParameter(inspectionStepId);

		return (Number) queryForObject(selectSql.toString(), params, Number.class);
	}

	/**
	 * Returns the PENDING steps that share the lowest PENDING EXE_ORDER of the order, but only
	 * when no step of the order is IN QUEUE or ACTIVE. Each row carries the largest NUMBER_UNITS
	 * among the step's items, or 0 when the step has no item, and rows are sorted with the most
	 * units first. For example, steps A and B both at EXE_ORDER 2, with 5 and 8 units and no
	 * running step, come back as B then A.
	 */
	@Override
	public List selectNextStepToStart(String inspectionOrderId, Number exeOrder) {
        StringBuffer selectSql = new StringBuffer();
        
        // The LEFT OUTER JOIN keeps steps that have no items; their MAX(NUMBER_UNITS) is NULL, and
        // the CASE turns it into 0.
        selectSql.append("SELECT ")
        		.append("    A.INSP_STEP_ID, ")
        		.append("    A.EXE_ORDER, ")
        		.append("\t  CASE WHEN MAX(NUMBER_UNITS) IS NULL THEN 0 ELSE MAX(NUMBER_UNITS) END AS NUMBER_UNITS ")
        		.append("FROM ")
        		.append("    SFSQA_INSP_ORDER_INSP_STEPS A LEFT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
        		.append("    ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND A.INSP_STEP_ID = B.INSP_STEP_ID ")
        		.append("WHERE ")
        		.append("    A.INSP_ORDER_ID = ?  AND ")
        		.append("    A.STATUS = ?  AND ")
        		.append("    A.EXE_ORDER = (SELECT ")
        		.append(" \t\t\t\t\t   MIN(EXE_ORDER) ")
        		.append("\t\t\t\t   FROM ")
        		.append("\t\t\t\t\t   SFSQA_INSP_ORDER_INSP_STEPS ")
        		.append("    \t\t\t   WHERE ")
        		.append("\t\t\t\t\t   INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
        		.append("    \t\t\t\t   STATUS = ?) AND")
        		.append(" \t  NOT EXISTS ( SELECT ")
        		.append(" \t\t\t\t       ? ")
                .append("\t\t\t\t   FROM ")
        		.append("\t\t\t\t\t   SFSQA_INSP_ORDER_INSP_STEPS ")
        		.append("    \t\t\t   WHERE ")
        		.append("\t\t\t\t\t   INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
        		.append("    \t\t\t\t   STATUS IN ( ? ,?) ) ")
        		.append("   GROUP BY A.INSP_STEP_ID,A.EXE_ORDER,A.STEP_NO ")
        		.append("   ORDER BY NUMBER_UNITS DESC");   
      
        // Values follow the placeholders: order id, PENDING for the step, PENDING for the minimum,
        // X for the NOT EXISTS select list, then IN QUEUE and ACTIVE.
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("PENDING");
        parameters.addParameter("PENDING");
        parameters.addParameter("X");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");        

        return queryForList(selectSql.toString(), parameters); 
    }

	/**
	 * Lists the ids of steps that are IN QUEUE, ACTIVE or REPEAT. They are ordered by EXE_ORDER,
	 * then by the value of the schema function SFDB_LPAD_VARCHAR applied to STEP_NO with the bound
	 * arguments 10 and 0.
	 */
	@Override
	public List selectNextStepToFocus(String inspectionOrderId) {
		StringBuffer selectSql = new StringBuffer()
										.append("SELECT ")
										.append("    INSP_STEP_ID ")
										.append("FROM ")
										.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
										.append("WHERE ")
										.append("    INSP_ORDER_ID = ?  AND ")
										.append("    STATUS IN (?,?,?) ")
										.append(" ORDER BY EXE_ORDER, " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(STEP_NO, ?, ?) ");

		// getSchemaPrefix is spliced in front of the function name in the ORDER BY; the function's
		// two arguments are bound after the three statuses.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");
		parameters.addParameter(10);
		parameters.addParameter("0");

		return queryForList(selectSql.toString(), parameters);
	}

    /**
     * Lists the ids of ACTIVE steps at the lowest EXE_ORDER among the order's ACTIVE steps,
     * ordered through SFDB_LPAD_VARCHAR on STEP_NO as selectNextStepToFocus is. The SQL is one
     * literal string with the schema prefix concatenated in. ACTIVE is bound twice, once for the
     * outer filter and once for the minimum.
     */
    @Override
    public List<Map<String, String>> selectNextActiveStepToFocus(String inspectionOrderId) {
        String selectSql = "SELECT     INSP_STEP_ID FROM     SFSQA_INSP_ORDER_INSP_STEPS A WHERE     INSP_ORDER_ID = ?  AND     A.STATUS =? AND    A.EXE_ORDER = (SELECT                      MIN(EXE_ORDER)                  FROM                      SFSQA_INSP_ORDER_INSP_STEPS                  WHERE                      INSP_ORDER_ID = A.INSP_ORDER_ID AND                      STATUS = ? )  ORDER BY  "
                + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(STEP_NO, ?, ?) ";

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("ACTIVE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(10);
        parameters.addParameter("0");

        return queryForList(selectSql, parameters);
    }

	/**
	 * Returns the STATUS of one step of the order through queryForString.
	 */
	@Override
	public String selectInspStepStatus(String inspectionOrderId, String inspectionStepId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    STATUS ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("WHERE ")
				.append("\tINSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
		
		return queryForString(selectSql.toString(), params);
	}	

	/**
	 * True when the order has a step that is IN QUEUE, ACTIVE, PENDING or REPEAT. Unlike
	 * selectInspectionStepExist below, PENDING steps count here.
	 */
	@Override
	public boolean selectInspectionStepExists(String inspectionOrderId) {
		boolean inspectionStepExists = false;
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    STATUS IN ( ?, ?, ?, ? ) ");
		
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");	
		parameters.addParameter(inspectionOrderId);	
		parameters.addParameter("IN QUEUE");	
		parameters.addParameter("ACTIVE");	
		parameters.addParameter("PENDING");	
		parameters.addParameter("REPEAT");	
		List inspectionStepList = queryForList(selectSql.toString(), parameters);
		if (inspectionStepList.size() > 0) {
			inspectionStepExists = true;
		}
		return inspectionStepExists;
	}

    /**
     * True when the order has a step that is IN QUEUE, ACTIVE or REPEAT. PENDING steps do not
     * count, which is what separates it from selectInspectionStepExists.
     */
    @Override
    public boolean selectInspectionStepExist(String inspectionOrderId) {
        boolean inspectionStepExists = false;

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(
                        "    ? ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("WHERE ")
                .append(
                        "    INSP_ORDER_ID = ? AND ")
                .append("    STATUS IN ( ?, ?, ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");

        @SuppressWarnings("rawtypes")
        List inspectionStepList = queryForList(selectSql.toString(), parameters);

        if (inspectionStepList.size() > 0) {
            inspectionStepExists = true;
        }

        return inspectionStepExists;
    }

    /**
     * Returns the header STATUS of one order from SFSQA_INSP_ORDER_DESC.
     */
    @Override
    public String selectStatus(String inspectionOrderId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append("    STATUS ")
                .append("FROM  ")
                .append("    SFSQA_INSP_ORDER_DESC ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        return queryForString(selectSql.toString(), parameters);

    }

    /**
     * True when the order has any hold with the given HOLD_STATUS, of any stop type and on any
     * step.
     */
    @Override
    public boolean selectInspectionOrderHoldsExists(String inspectionOrderId, String holdStatus) {
        boolean inspectionOrderHoldsExists = false;

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append(
                        "    ? ")
                .append(
                        "FROM  ")
                .append(
                        "    SFSQA_INSP_ORDER_HOLDS ")
                .append("WHERE ")
                .append(
                        "    INSP_ORDER_ID = ? AND ")
                .append("    HOLD_STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(holdStatus);

        @SuppressWarnings("rawtypes")
        List inspectionOrderHoldsList = queryForList(selectSql.toString(), parameters);

        if (inspectionOrderHoldsList.size() > 0) {
            inspectionOrderHoldsExists = true;
        }

        return inspectionOrderHoldsExists;
    }

    /**
     * Returns the header ITEM_ID of the order; DISTINCT collapses repeated rows that carry the
     * same id.
     */
    @Override
    public String selectItemId(String inspectionOrderId) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(
                        "   DISTINCT ITEM_ID ")
                .append(
                        "FROM ").append(
                        "    SFSQA_INSP_ORDER_DESC ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Sets the header status, completion date and completed quantity, unless the status already
     * equals excludedStatus. For CLOSE, the database time is stored and COMPLETE_QTY becomes the
     * order quantity minus the stop, cancel, scrap, return, replace and split quantities. For any
     * other status, DATE_COMPLETE is cleared and COMPLETE_QTY is set to 0.
     * LAST_ACTIVITY_TIME_STAMP is written in the same statement, so the collaborator is not
     * called.
     */
    @Override
    public int updateInspectionOrderDescription(String status, String userName, String inspectionOrderId,
            String excludedStatus) {

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_DESC ")
                .append("SET  ").append("    STATUS = ?, ");
        // For example, an order quantity of 10 with cancel 1, scrap 2, split 1 and the other
        // quantities 0 gives 10 - (0 + 1 + 2 + 0 + 0 + 1) = 6. If any of these columns is NULL,
        // the SQL arithmetic makes COMPLETE_QTY NULL.
        if (StringUtils.equals(status, "CLOSE")) {
            updateSql.append(
                    "    DATE_COMPLETE = " + getTimestampFunction() + ", ")
                    .append(
                            "    COMPLETE_QTY = (INSP_ORDER_QTY - (STOP_QTY + CANCEL_QTY + SCRAP_QTY + RETURN_QTY + REPLACE_QTY + SPLIT_QTY)), ");
        }
        else {
            // The non-CLOSE branch uses placeholders, which are filled below with a null date and
            // zero.
            updateSql.append("    DATE_COMPLETE = ?, ")
                    .append("    COMPLETE_QTY = ?, ");
        }

        updateSql.append("    UPDT_USERID = ?, ")
                .append(
                        "    TIME_STAMP = " + getTimestampFunction() + ", ")

                .append("    LAST_ACTIVITY_TIME_STAMP = ").append(
                        getTimestampFunction() + " , ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    STATUS != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        // Mirrors the CLOSE test above. The two extra values are added only when the SQL holds
        // their placeholders, which keeps the user, action, order and excluded status in their
        // right positions.
        if (!StringUtils.equals(status, "CLOSE")) {
            Date nullDate = null;
            parameters.addParameter(nullDate);
            parameters.addParameter(NumberUtils.INTEGER_ZERO);
        }

        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(excludedStatus);

        // The row count from the helper is returned unchanged.
        return update(updateSql.toString(), parameters);
    }

    /**
     * Sets the status, user and time stamp of all units of the order and item, except units whose
     * status is SCRAP, STOP, RETURN, CANCEL, N/A, REPLACE or SPLIT. A unit with a NULL status
     * makes NOT IN unknown and is not changed. A positive count refreshes the last activity time.
     */
    @Override
    public int updateUnits(String status, String userName, String inspectionOrderId, String itemId) {

        StringBuffer updateSql = new StringBuffer().append(" UPDATE ")
                .append(
                        "     SFSQA_INSP_ORDER_UNITS ").append(" SET  ")
                .append(
                        "     STATUS = ?, ").append("     UPDT_USERID = ?, ")
                .append(
                        "     TIME_STAMP =" + getTimestampFunction() + " ").append(" WHERE ")
                .append("     INSP_ORDER_ID = ? AND  ").append("     ITEM_ID = ? AND ")
                .append(
                        "     STATUS NOT IN (?,?,?,?,?,?,?) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        // The seven excluded statuses fill the NOT IN list in order; upperCase yields SCRAP,
        // RETURN and SPLIT.
        parameters.addParameter(StringUtils.upperCase("SCRAP"));
        parameters.addParameter("STOP");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("CANCEL");
        parameters.addParameter("N/A");
        parameters.addParameter("REPLACE");
        parameters.addParameter(StringUtils.upperCase("Split"));

        int i = update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        return i;
    }

    /**
     * Returns the data-collection rows of one step, with the limits, names, flags and user-defined
     * fields needed to show them. calledFrom COLLECT BUTTON selects every item at one sequence
     * number; any other value selects one item, inspection item and count. clientType Standard
     * treats only File as an attachment format, while any other client also treats Template File
     * as one. Both choices change the SQL and the parameter list together, so the two must stay in
     * step.
     */
    @Override
    public List selectInspectionStepInspectionItemsWithValues(String inspOrderId, String stepId,
            Number inspItemSequenceNumber, String itemId, String inspectionItemId, Number inspectionItemCount,
            String calledFrom, String clientType) {

        StringBuffer selectSql = new StringBuffer();

        // INSP_ITEM_BOOLEAN_VALUE repeats CDC_VALUE only when the unit format equals the first
        // bound value, Accept/Reject, and is NULL otherwise.
        selectSql.append("SELECT ")
                .append(
                        "    A.INSP_ORDER_ID, ")
                .append("    A.INSP_STEP_ID, ")
                .append("    A.ITEM_ID,")
                .append("    A.INSP_ITEM_ID,")
                .append(
                        "    B.UOM, ")
                .append(
                        "    B.LOWER_LIMIT, ")
                .append("    B.TARGET_VALUE, ")
                .append(
                        "    B.UPPER_LIMIT, ")
                .append(
                        "    B.PERFERRED_INSP_METHOD, ").append("    A.INSP_ITEM_COUNT, ")
                .append("    A.SLOT_ID, ").append("    A.UNIT_ID, ").append("    A.SAMPLE_NO, ")
                .append("    A.OCCURANCE_NO, ").append("    D.SERIAL_NO, ")
                .append("    A.STATUS AS INSP_ITEM_DC_STATUS, ")
                .append(
                        "    C.CHECKLIST_FLAG, ")
                .append(
                        "    CASE WHEN U.FORMAT = ? THEN CDC_VALUE  END AS INSP_ITEM_BOOLEAN_VALUE, ")
                .append(
                        "    CDC_VALUE, ");

        // equalsIgnoreCase lets Standard, standard or STANDARD choose the one-placeholder form.
        // Any other value, null included, takes the two-placeholder form.
        if (StringUtils.equalsIgnoreCase(clientType, "Standard")) {
            selectSql.append(
                    "    CASE WHEN U.FORMAT = ? THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID=A.CDC_VALUE ) END AS FILE1, ");
        }
        else {

            // FILE1 looks up the stored object id held in CDC_VALUE and returns OBJECT_REFERENCE
            // from SFCORE_MM_OBJECT when the format is an attachment format.
            selectSql.append(
                    "    CASE WHEN (U.FORMAT = ? OR U.FORMAT = ?) THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID=A.CDC_VALUE ) END AS FILE1, ");
        }
        // TEMPLATE_FILE_DC_NAME is derived from OBJECT_REFERENCE through the SFMFG schema string
        // functions when the format is Template File; the schema name is written into the text
        // here rather than taken from getSchemaPrefix. The doubled backslash in the Java literal
        // reaches the SQL as a single backslash.
        selectSql
                .append(
                        "    CASE WHEN U.FORMAT = ? THEN (SELECT SFMFG.SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE,SFMFG.SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1)+1, SFMFG.SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = A.CDC_VALUE) END AS TEMPLATE_FILE_DC_NAME, ")

                .append("    CDC_TEXT_VALUE, ").append("    A.NOTES, ")
                .append(
                        "    A.ACTUAL_INSP_METHOD, ")
                .append(
                        "    CASE ( SELECT ")
                .append(
                        "              COUNT(?) ")
                .append(
                        "          FROM ")
                .append(
                        "              SFSQA_INSP_ORDER_ISII_DC_DATA AA ")
                .append(
                        "          WHERE ")
                .append(
                        "              AA.INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append(
                        "              AA.INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append(
                        "              AA.ITEM_ID = A.ITEM_ID AND ")
                .append(
                        "             AA.INSP_ITEM_ID = A.INSP_ITEM_ID AND ")
                .append(
                        "             AA.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT AND ")
                .append(
                        "             AA.SAMPLE_NO = A.SAMPLE_NO ) ")
                .append("           WHEN 1 THEN ? ELSE ? END AS MULTI_OCCURANCE, ")
                .append(
                        "    CASE WHEN U.FORMAT = ? AND A.STATUS = ? THEN ? ")
                .append(
                        "         WHEN U.FORMAT = ? AND A.STATUS != ? THEN ? ")
                .append(
                        "         ELSE ? END AS ALLOW_EDIT, ")
                .append("    U.FORMAT, ")
                .append("    B.STATUS AS INSP_ITEM_STATUS, ")
                .append(
                        "    CASE WHEN B.INSP_ITEM_NAME_ID IS NULL ")
                .append(
                        "    \t   THEN B.CHECKLIST_ITEM_NAME ")
                .append(
                        "         ELSE (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID) ")
                .append(
                        "    END AS INSP_ITEM_NAME, ")
                .append(
                        "    B.INSP_ITEM_DESC, ").append("    B.INSP_ITEM_SEQ_NO, ").append(
                        "    B.CERT, ")
                .append("    B.RESULT_ID, ")
                .append("    COALESCE(DC.SELECTABLE_DC_FLAG,'N') AS SELECT_FLAG, ")
                .append("    DC.STD_DATCOL_ID, ")
                .append("    B.DAT_COL_TYPE, ")
                .append(
                        "    F.COMP_SERIAL_NO, ")
                .append(
                        "    F.COMP_LOT_NO, ")
                .append(
                        "    A.COMP_UNIT_ID, ")
                .append(
                        "    A.COMP_SAMPLE_NO, ")
                .append(
                        "    A.COMP_OCCURANCE_NO, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH6, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH7, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH8, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH9, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH10, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH11, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH12, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH13, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH14, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH15, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_NUM5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_DATE5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG4, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_FLAG5, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH255_1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH255_2, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH255_3, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH4000_1, ")
                .append(
                        "    UCF_INSP_ORDERIIIDC_VCH4000_2, ")
                .append(
                        "    CU.SECURITY_GROUP ").append("FROM ")
                .append(
                        "    SFSQA_INSP_ORDER_ISII_DC_DATA A ")
                .append(
                        "    \tLEFT JOIN  SFSQA_INSP_ORDER_COMP_UNITS F ON ")
                .append(
                        "     \t\tA.INSP_ORDER_ID = F.INSP_ORDER_ID AND ")
                .append(
                        "     \t\tA.ITEM_ID = F.ITEM_ID AND ")
                .append(
                        "     \t\tA.UNIT_ID = F.UNIT_ID AND ")
                .append(
                        "     \t\tA.COMP_UNIT_ID = F.COMP_UNIT_ID,  ")
                .append(
                        "    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                .append(
                        "    \tLEFT OUTER JOIN  SFFND_STD_DATCOL_TYPE_DEF DC ON ")
                .append(
                        "     \t\tB.DAT_COL_TYPE = DC.DAT_COL_TYPE ")
                .append(" \t\tLEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL CU ON ")
                .append(" \t\t\tB.COMP_ITEM_ID = CU.ITEM_ID, ")
                .append(
                        "    SFSQA_INSP_ORDER_INSP_STEPS C, ").append("    SFSQA_INSP_ORDER_UNITS D, ")
                .append(
                        "    SFFND_UOM_DEF U ")
                .append("WHERE  ").append("     A.INSP_ORDER_ID = ? AND ")
                .append("     A.INSP_STEP_ID = ? AND ");
        // COLLECT BUTTON filters on B.INSP_ITEM_SEQ_NO alone, so every item and count at that
        // sequence in the step is returned. Otherwise the item, inspection item and count narrow
        // the result to one occurrence. StringUtils.equals is case-sensitive and null-safe.
        if (StringUtils.equals(calledFrom, "COLLECT BUTTON")) {
            selectSql.append("     B.INSP_ITEM_SEQ_NO = ? AND ");
        }
        else {
            selectSql.append("     A.ITEM_ID = ? AND ")
                    .append("     A.INSP_ITEM_ID = ? AND ").append("     A.INSP_ITEM_COUNT = ? AND ");
        }
        // The join to D drops units whose status is the literal SPLIT, and only items in PENDING,
        // IN QUEUE, ACTIVE, COMPLETE, SKIPPED or FORCE CLOSE are kept. The ORDER BY ranks row
        // statuses PENDING 1, IN QUEUE 2, ACTIVE 3, Completed 4, Skipped 5 and anything else 6,
        // then sorts by sample, occurrence and component numbers. For example, rows ACTIVE,
        // PENDING and IN QUEUE come out as PENDING, IN QUEUE, ACTIVE.
        selectSql.append("     A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append(
                        "     A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
                .append("     A.ITEM_ID = B.ITEM_ID AND ")
                .append(
                        "     A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
                .append(
                        "     A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
                .append(
                        "     B.STATUS IN (? , ? , ?, ?, ?, ?) AND ")
                .append(
                        "     A.INSP_ORDER_ID = C.INSP_ORDER_ID AND ")
                .append(
                        "     A.INSP_STEP_ID = C.INSP_STEP_ID AND ")
                .append(
                        "     A.INSP_ORDER_ID = D.INSP_ORDER_ID AND ")
                .append(
                        "     A.ITEM_ID = D.ITEM_ID AND ")
                .append(
                        "     A.UNIT_ID = D.UNIT_ID AND ")
                .append(
                        "     D.STATUS != 'SPLIT' AND ")
                .append(
                        "     B.UOM = U.UOM ")
                .append(
                        "ORDER BY ")
                .append(
                        "   CASE WHEN A.STATUS = ? THEN 3 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 2 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 1 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 4 ")
                .append(
                        "        WHEN A.STATUS = ? THEN 5 ")
                .append(
                        "        ELSE 6 END, SAMPLE_NO, OCCURANCE_NO, COMP_SAMPLE_NO, COMP_OCCURANCE_NO ");

        // The first value fills the Accept/Reject test. One or two file formats for FILE1 follow,
        // chosen by the same clientType test as the SQL, and then Template File fills
        // TEMPLATE_FILE_DC_NAME.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("Accept/Reject");
        if (StringUtils.equalsIgnoreCase(clientType, "Standard")) {
            parameters.addParameter("File");
        }
        else {
            parameters.addParameter("File");
            parameters.addParameter("Template File");
        }
        parameters.addParameter("Template File");
        // X fills COUNT(?) in the MULTI_OCCURANCE subquery, which counts data-collection rows of
        // the same occurrence and sample. A count of exactly 1 yields N, and any other count
        // yields Y.
        parameters.addParameter("X");
        parameters.addParameter("N");
        parameters.addParameter("Y");
        // These seven values build ALLOW_EDIT. A File row that is still PENDING gives Y, a File
        // row in any other status gives N, and every other format gives Y.
        parameters.addParameter("File");
        parameters.addParameter("PENDING");
        parameters.addParameter("Y");
        parameters.addParameter("File");
        parameters.addParameter("PENDING");
        parameters.addParameter("N");
        parameters.addParameter("Y");
        // The keys come after the select-list values because the WHERE clause follows the select
        // list in the text. This branch mirrors the calledFrom test that built the WHERE clause.
        parameters.addParameter(inspOrderId);
        parameters.addParameter(stepId);
        if (StringUtils.equals(calledFrom, "COLLECT BUTTON")) {
            parameters.addParameter(inspItemSequenceNumber);
        }
        else {
            parameters.addParameter(itemId);
            parameters.addParameter(inspectionItemId);
            parameters.addParameter(inspectionItemCount);
        }
        // Six statuses for the B.STATUS filter; toUpperCase produces SKIPPED and FORCE CLOSE.
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("COMPLETE");
        parameters.addParameter("Skipped".toUpperCase());
        parameters.addParameter("Force Close".toUpperCase());
        // Five values for the ORDER BY ranking, in CASE order: ACTIVE 3, IN QUEUE 2, PENDING 1,
        // Completed 4, Skipped 5.
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("PENDING");
        parameters.addParameter("Completed");
        parameters.addParameter("Skipped");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Returns the serial and lot flags of the bill-of-materials component that an inspection item
     * refers to. The BOM is found from the order's BOM_NO and MFG_BOM_CHG, the parent is the
     * order's item, and the component must match COMP_ITEM_ID of the given occurrence. inspOrderId
     * is bound twice, once for the header and once for the inner item lookup.
     */
    @Override
    public Map selectComponentSerialLotFlag(String inspOrderId, String inspStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {

        StringBuffer selectSql = new StringBuffer().append("SELECT  ")
                .append("\tM.SERIAL_FLAG AS COMP_SERIAL_FLAG,  ")
                .append("    M.LOT_FLAG AS COMP_LOT_FLAG  ").append("FROM  ")
                .append("\tSFPL_MFG_BOM_COMP M, ").append("    SFSQA_INSP_ORDER_DESC O ")
                .append("WHERE  ")
                .append(
                        "\tM.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = O.BOM_NO AND MFG_BOM_CHG = O.MFG_BOM_CHG) AND  ")
                .append("\tM.PARENT_ITEM_ID = O.ITEM_ID AND  ")
                .append("\tO.INSP_ORDER_ID = ? AND  ")
                .append("\tM.ITEM_ID IN( SELECT  ")
                .append("\t\t\t\t\t\tCOMP_ITEM_ID  ")
                .append("                    FROM  ")
                .append(
                        "                        SFSQA_INSP_ORDER_IS_INSP_ITEMS I ")
                .append(
                        "                   WHERE  ")
                .append("\t\t\t\t\t\tI.INSP_ORDER_ID = ? AND  ")
                .append(
                        "                        I.INSP_STEP_ID = ? AND ")
                .append(
                        "                        I.ITEM_ID = ? AND ")
                .append(
                        "                        I.INSP_ITEM_ID = ? AND ")
                .append(
                        "                        I.INSP_ITEM_COUNT = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Returns SELECTABLE_DC_FLAG of one data-collection type.
     */
    @Override
    public String selectSelectableFlag(String dataCollectionType) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ")
                .append(
                        "    SELECTABLE_DC_FLAG ")
                .append(
                        "FROM ")
                .append(
                        "    SFFND_STD_DATCOL_TYPE_DEF ")
                .append("WHERE ").append("    DAT_COL_TYPE = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(dataCollectionType);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * True when the standard data-collection id lists the given value in SFFND_DCTYPE_SELECT_DEF.
     * Unlike selectSelectableValue, OBSOLETE_RECORD_FLAG is not checked, so an obsolete entry also
     * counts.
     */
    @Override
    public boolean selectSelectableValueExists(String stdDatColId, String selectableValue) {
        boolean selectableValueExists = false;

        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append(getDualTable())
                .append("WHERE EXISTS(")
                .append("   SELECT ? ").append("FROM ").append(
                        "    SFFND_DCTYPE_SELECT_DEF ").append("WHERE ")
                .append("   STD_DATCOL_ID = ? AND ").append("   DC_VALUE = ? )");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(stdDatColId);
        parameters.addParameter(selectableValue);

        @SuppressWarnings("rawtypes")
        List selectableValueReferedList = queryForList(selectSql.toString(), parameters);

        if (selectableValueReferedList.size() > 0) {
            selectableValueExists = true;
        }

        return selectableValueExists;
    }

    @Override
    public String selectInspectionOrderOrStepHoldExists( String inspOrderId, String inspectionstepId ) {
        // Order-level holds are checked first: any open ORDER STOP of the order yields the outer
        // ELSE value "Y" without looking at steps. Only when none exists is an
        // open STEP STOP for this order and step checked, giving "N" when none and "Y" otherwise.
        StringBuffer selectSql = new StringBuffer().append( "SELECT " )
                .append( "  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? ) = 0 " )
                .append( "\t   THEN  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? AND H.INSP_STEP_ID = ? ) = 0 " )
                .append( "\t\t\t\t  THEN ? " )
                .append( "    \t\t \t  ELSE ? " )
                .append( "    \t\t END " )
                .append( "       ELSE ? " )
                .append( "  END AS HOLD_EXIST FROM DUAL " );

        // Values are bound strictly by position; the ten additions must follow the ten
        // placeholders in the CASE text, and inspOrderId is bound twice because both counts
        // compare it with INSP_ORDER_ID.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspOrderId );
        parameters.addParameter( "OPEN" );
        parameters.addParameter( "ORDER STOP" );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( "OPEN" );
        parameters.addParameter( "STEP STOP" );
        parameters.addParameter( inspectionstepId );
        parameters.addParameter( "N" );
        parameters.addParameter( "Y" );
        parameters.addParameter( "Y" );

        return queryForString( selectSql.toString(), parameters );
    }

    /**
     * Returns the step's ENFORCE_INSP_ITEM_SEQENCE_FLAG value as a string.
     */
    @Override
    public String selectInspectionStepEnforceSeqFlag( String inspOrderId, String inspectionStepId ) {
        StringBuffer select = new StringBuffer().append( "SELECT " ).append( "    ENFORCE_INSP_ITEM_SEQENCE_FLAG " ).append( "FROM " ).append( "     SFSQA_INSP_ORDER_INSP_STEPS " ).append( " WHERE " )
                .append( "     INSP_ORDER_ID = ? AND " ).append( "     INSP_STEP_ID = ? " );
        ParameterHolder params = new ParameterHolder();
        params.addParameter( inspOrderId );
        params.addParameter( inspectionStepId );

        return queryForString( select.toString(), params );
    }

    /**
     * Tells whether an earlier open item exists in the same order, step and item, using the same
     * self-join as selectChkListItemWithPrevExeOrderExist. A B row needs a lower sequence number
     * and a status of PENDING, IN QUEUE or ACTIVE, and a B row at any count qualifies.
     */
    @Override
    public boolean selectCheckListItemWithPrevExeOrderExist( String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount ) {
        boolean chkListItemWithPrevExeOrdExist = false;
        StringBuffer selectSql = new StringBuffer().append( "SELECT " ).append( "    ? " ).append( "FROM " ).append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, " )
                .append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS B " ).append( " WHERE " ).append( "    A.INSP_ORDER_ID = ? AND " ).append( "    A.INSP_STEP_ID = ? AND " )
                .append( "    A.ITEM_ID = ? AND " ).append( "    A.INSP_ITEM_ID = ? AND " ).append( "    A.INSP_ITEM_COUNT = ? AND " )
                .append( "    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND " ).append( "    A.INSP_STEP_ID = B.INSP_STEP_ID AND " ).append( "    A.ITEM_ID = B.ITEM_ID AND " )
                .append( "    A.INSP_ITEM_SEQ_NO > B.INSP_ITEM_SEQ_NO AND " ).append( "    B.STATUS IN ( ?, ?, ?) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );
        parameters.addParameter( "ACTIVE" );

        List rows = queryForList( selectSql.toString(), parameters );
        if( rows.size() > 0 ) {
            chkListItemWithPrevExeOrdExist = true;
        }

        return chkListItemWithPrevExeOrdExist;
    }

    /**
     * True when the given occurrence has a data-collection row that is PENDING, IN QUEUE or
     * ACTIVE; one such slot row is enough.
     */
    @Override
    public boolean selectInspectionItemDataCollectionExist( String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount ) {
        boolean inspectionItemExists = false;

        StringBuffer select = new StringBuffer().append( "SELECT " ).append( "    ?  " ).append( "FROM " ).append( "    SFSQA_INSP_ORDER_ISII_DC_DATA " ).append( "WHERE " )
                .append( "    INSP_ORDER_ID  = ? AND " ).append( "    INSP_STEP_ID  = ? AND " ).append( "    ITEM_ID = ? AND " ).append( "    INSP_ITEM_ID = ? AND " )
                .append( "    INSP_ITEM_COUNT = ? AND " ).append( "    STATUS IN ( ?, ?, ?) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );
        parameters.addParameter( "ACTIVE" );

        List rows = queryForList( select.toString(), parameters );
        if( rows.size() > 0 ) {
            inspectionItemExists = true;
        }

        return inspectionItemExists;
    }

    /**
     * Returns the result of the database function SFSQA_INSP_ORDER_ISIITL_STATUS for one
     * occurrence, called through SELECT from the dual table with the schema prefix spliced in. The
     * count arrives here as a String and is bound as one.
     */
    @Override
    public String selectInspectionItemToolStatus( String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, String inspectionItemCount ) {
        StringBuffer select = new StringBuffer().append( "SELECT " ).append( getSchemaPrefix() + "SFSQA_INSP_ORDER_ISIITL_STATUS(?, ?, ?, ?, ?) " ).append( getDualTable() );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );

        return queryForString( select.toString(), parameters );
    }

    /**
     * Returns the STATUS of one unit, identified by order, item and unit id.
     */
    @Override
    public String selectInspectionOrderUnitStatus( String inspOrderId, String itemId, String unitId ) {
        StringBuffer selectSql = new StringBuffer().append( "SELECT " ).append( "    STATUS " ).append( "FROM " ).append( "\tSFSQA_INSP_ORDER_UNITS " ).append( "WHERE " )
                .append( "\tINSP_ORDER_ID = ? AND " ).append( "\tITEM_ID = ? AND " ).append( "\tUNIT_ID = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspOrderId );
        parameters.addParameter( itemId );
        parameters.addParameter( unitId );

        return queryForString( selectSql.toString(), parameters );

    }

    /**
     * Maps a file extension to its OBJECT_TYPE in SFCORE_MM_EXT_OBJECT_TYPES.
     */
    @Override
    public String selectObjectType( String format ) {
        StringBuffer select = new StringBuffer().append( "SELECT  " ).append( "    OBJECT_TYPE " ).append( "FROM " ).append( "    SFCORE_MM_EXT_OBJECT_TYPES " ).append( "WHERE " )
                .append( "    FILE_EXTENSION = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( format );

        return queryForString( select.toString(), parameters );
    }

    /**
     * Delegates to the injected incrementer, so each call returns a new value. It throws
     * NullPointerException if setSoluminaSequence was never called.
     */
    @Override
    public String selectNextSoluminaSequence() {
        return soluminaSequence.nextStringValue();
    }

    /**
     * Stores a file through the SFMFG.SFCORE_MM_OBJECT_IMPORT procedure and returns the object id
     * from its one output parameter. Positions 1 to 24 are inputs. objectId is passed both as the
     * object tag and as the object id, and the file name both as reference and as parameters. The
     * revision is 1, the owner group 0, the classification Other and the external-incomplete flag
     * N, while thumbnail and image are empty streams.
     */
    @Override
    public String insertFileDataCollection( String userId, String objectId, final String fileName, final byte[] binaryData, String format, String objectType ) {
        // The anonymous callback below can read only final or effectively final locals, so every
        // procedure argument is first copied into a final F-suffixed variable.
        final String userIdF = userId;
        final String folderIdF = null;
        final String objectTypeF = objectType;
        final String objectTagF = objectId;
        // INTEGER_ONE.toString() gives the revision text 1.
        final String objectRevisionF = NumberUtils.INTEGER_ONE.toString();
        final String objectDescriptionF = null;
        final String blockTypeF = null;
        final String formatF = format;
        final Number ownerGroupF = NumberUtils.INTEGER_ZERO;
        final String objectReferenceF = fileName;
        final String objectParametersF = fileName;
        // A null upload is replaced by an empty array, so setBinaryStream gets a real stream and
        // length 0 instead of a null array.
        final byte[] binaryDataF = ( binaryData == null ? new byte[0] : binaryData );
        final byte[] thumbnailF = new byte[0];
        final String classificationF = "Other";
        final String categoryF = null;
        final String statusF = null;
        final byte[] imageF = new byte[0];
        final String externalPlmF = null;
        final String externalErpF = null;
        final String bookMarkF = null;
        final String objectIdF = objectId;
        final String externalIncompleteFlag = "N";
        final String objectVer = null;
        final String pwpId = null;

        // Spring's JdbcTemplate.execute prepares the call string, hands the CallableStatement to
        // the callback and returns the callback's result, which is then cast to String.
        return (String) getJdbcTemplate().execute( "{call SFMFG.SFCORE_MM_OBJECT_IMPORT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}",
                new CallableStatementCallback() {
                    @Override
                    public Object doInCallableStatement( CallableStatement cs ) throws SQLException, DataAccessException {
                        // This objectId shadows the method parameter of the same name; it receives
                        // the procedure's output value.
                        String objectId = null;
                        cs.setString( 1, userIdF );
                        cs.setString( 2, folderIdF );
                        cs.setString( 3, objectTypeF );
                        cs.setString( 4, objectTagF );
                        cs.setString( 5, objectRevisionF );
                        cs.setString( 6, objectDescriptionF );
                        cs.setString( 7, blockTypeF );
                        cs.setString( 8, formatF );
                        // The owner group is bound with setObject and an explicit NUMERIC type
                        // rather than as a string.
                        cs.setObject( 9, ownerGroupF, java.sql.Types.NUMERIC );
                        cs.setString( 10, objectReferenceF );
                        cs.setString( 11, objectParametersF );

                        ByteArrayInputStream binaryData = new ByteArrayInputStream( binaryDataF );
                        ByteArrayInputStream thumbnail = new ByteArrayInputStream( thumbnailF );
                        // The stream lengths are the array lengths, so an empty upload sends 0
                        // bytes.
                        cs.setBinaryStream( 12, binaryData, binaryDataF.length );
                        cs.setBinaryStream( 13, thumbnail, thumbnailF.length );

                        // Position 14 receives the literal Other and position 22 the literal N.
                        cs.setString( 14, "Other" );
                        cs.setString( 15, categoryF );
                        cs.setString( 16, statusF );

                        ByteArrayInputStream image = new ByteArrayInputStream( imageF );
                        cs.setBinaryStream( 17, image, imageF.length );

                        cs.setString( 18, externalPlmF );
                        cs.setString( 19, externalErpF );
                        cs.setString( 20, bookMarkF );
                        cs.setString( 21, objectIdF );
                        cs.setString( 22, "N" );
                        cs.setString( 23, objectVer );
                        cs.setString( 24, pwpId );
                        // The output parameter must be registered before execute so that its
                        // VARCHAR value can be read afterwards.
                        cs.registerOutParameter( 25, java.sql.Types.VARCHAR );
                        cs.execute();

                        // The id is read from position 25 only after the procedure has run.
                        objectId = cs.getString( 25 );
                        return objectId;
                    }
                } );
    }

    /**
     * Writes one slot's data-collection row: status, actual inspection method, no-response flag,
     * the collected value, notes, stamp, user and every user-defined field. cdcTextFlag decides
     * whether cdcValue goes into CDC_TEXT_VALUE or CDC_VALUE, and the other column keeps its old
     * content. A positive row count refreshes the order's last activity time.
     */
    @Override
    public int updateInspectionItemDataCollectionWithStatus( String status, String actualInspectionMethod, String noResponseFlag, String cdcValue, String notes, String certificationNo, String userName,
            boolean cdcTextFlag, String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4,
            String ucfInspOrderInspItemDCVch5, String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9,
            String ucfInspOrderInspItemDCVch10, String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14,
            String ucfInspOrderInspItemDCVch15, Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2, Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4,
            Number ucfInspOrderInspItemDCNumber5, Date ucfInspOrderInspItemDCDate1, Date ucfInspOrderInspItemDCDate2, Date ucfInspOrderInspItemDCDate3, Date ucfInspOrderInspItemDCDate4,
            Date ucfInspOrderInspItemDCDate5, String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3, String ucfInspOrderInspItemDCFlag4,
            String ucfInspOrderInspItemDCFlag5, String ucfInspOrderInspItemDCVch2551, String ucfInspOrderInspItemDCVch2552, String ucfInspOrderInspItemDCVch2553, String ucfInspOrderInspItemDCVch40001,
            String ucfInspOrderInspItemDCVch40002, String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String slotId ) {

        StringBuffer updateSql = new StringBuffer().append( "UPDATE " ).append( "    SFSQA_INSP_ORDER_ISII_DC_DATA " ).append( "SET " ).append( "    STATUS = ?, " )
                .append( "    ACTUAL_INSP_METHOD = ?, " ).append( "    NO_RESPONSE_FLAG = ?, " );

        // Only the column name differs between the branches, so the single cdcValue parameter
        // below fits either form.
        if( cdcTextFlag )
            updateSql.append( "    CDC_TEXT_VALUE  = ?, " );
        else
            updateSql.append( "    CDC_VALUE = ?, " );

        updateSql.append( "    NOTES = ?, " ).append( "\t CERT_STAMP_NO = ?, " ).append( "    UPDT_USERID = ?, " ).append( "    TIME_STAMP = " + getTimestampFunction() + ", " )
                .append( "    LAST_ACTION = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH3 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH4 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH5 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH6 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH7 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH8 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH9 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH10 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH11 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH12 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH13 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH14 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH15 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_NUM1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_NUM2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_NUM3 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_NUM4 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_NUM5 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_DATE1 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_DATE2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_DATE3 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_DATE4 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_DATE5 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG2 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_FLAG3 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG4 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_FLAG5 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH255_1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH255_2 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH255_3 = ?, " )
                .append( "    UCF_INSP_ORDERIIIDC_VCH4000_1 = ?, " ).append( "    UCF_INSP_ORDERIIIDC_VCH4000_2 = ? " ).append( "WHERE " ).append( "    INSP_ORDER_ID  = ? AND " )
                .append( "    INSP_STEP_ID  = ? AND " ).append( "    ITEM_ID = ? AND " ).append( "    INSP_ITEM_ID = ? AND " ).append( "    INSP_ITEM_COUNT = ? AND " )
                .append( "    SLOT_ID = ? " );

        // 49 values: four leading SET values ending with the collected value, then notes, stamp,
        // user and UPDATED, then the 35 user-defined values, and last six keys ending with slotId.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( status );
        parameters.addParameter( actualInspectionMethod );
        parameters.addParameter( noResponseFlag );
        parameters.addParameter( cdcValue );
        parameters.addParameter( notes );
        parameters.addParameter( certificationNo );
        parameters.addParameter( userName );
        parameters.addParameter( "UPDATED" );
        parameters.addParameter( ucfInspOrderInspItemDCVch1 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2 );
        parameters.addParameter( ucfInspOrderInspItemDCVch3 );
        parameters.addParameter( ucfInspOrderInspItemDCVch4 );
        parameters.addParameter( ucfInspOrderInspItemDCVch5 );
        parameters.addParameter( ucfInspOrderInspItemDCVch6 );
        parameters.addParameter( ucfInspOrderInspItemDCVch7 );
        parameters.addParameter( ucfInspOrderInspItemDCVch8 );
        parameters.addParameter( ucfInspOrderInspItemDCVch9 );
        parameters.addParameter( ucfInspOrderInspItemDCVch10 );
        parameters.addParameter( ucfInspOrderInspItemDCVch11 );
        parameters.addParameter( ucfInspOrderInspItemDCVch12 );
        parameters.addParameter( ucfInspOrderInspItemDCVch13 );
        parameters.addParameter( ucfInspOrderInspItemDCVch14 );
        parameters.addParameter( ucfInspOrderInspItemDCVch15 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber1 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber2 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber3 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber4 );
        parameters.addParameter( ucfInspOrderInspItemDCNumber5 );
        parameters.addParameter( ucfInspOrderInspItemDCDate1 );
        parameters.addParameter( ucfInspOrderInspItemDCDate2 );
        parameters.addParameter( ucfInspOrderInspItemDCDate3 );
        parameters.addParameter( ucfInspOrderInspItemDCDate4 );
        parameters.addParameter( ucfInspOrderInspItemDCDate5 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag1 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag2 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag3 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag4 );
        parameters.addParameter( ucfInspOrderInspItemDCFlag5 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2551 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2552 );
        parameters.addParameter( ucfInspOrderInspItemDCVch2553 );
        parameters.addParameter( ucfInspOrderInspItemDCVch40001 );
        parameters.addParameter( ucfInspOrderInspItemDCVch40002 );
        parameters.addParameter( inspOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );
        parameters.addParameter( inspectionItemId );
        parameters.addParameter( inspectionItemCount );
        parameters.addParameter( slotId );

        int rowCount = update( updateSql.toString(), parameters );

        // Track the last activity on the inspection order
        if( rowCount > 0 ) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime( inspOrderId );
        }

        return rowCount;
    }

    /**
     * Records the actual start date of one unit, or of every unit except N/A when unitId is empty.
     * Only units whose ACTUAL_START_DATE is still NULL are changed, so the first recorded start is
     * kept. For example, two calls with different dates leave the first date, and the second call
     * returns 0. A positive count refreshes the order's last activity time.
     */
    @Override
    public int updateActualStartDateForUnit( String inspectionOrderId, String itemId, String unitId, Date actualStartDate, String userName ) {
        StringBuffer updateSql = new StringBuffer().append( " UPDATE " ).append( "     SFSQA_INSP_ORDER_UNITS " ).append( " SET  " ).append( "     ACTUAL_START_DATE = ?, " )
                .append( "     UPDT_USERID = ?, " ).append( "     TIME_STAMP =" + getTimestampFunction() + " " ).append( " WHERE " ).append( "     INSP_ORDER_ID = ? AND  " )
                .append( "     ITEM_ID = ? AND " );

        // isNotEmpty treats null and the empty string alike, and both pick the UNIT_ID <> N/A
        // form. The parameter test below repeats this choice so the bound value matches its
        // placeholder.
        if( StringUtils.isNotEmpty( unitId ) ) {
            updateSql.append( "     UNIT_ID = ? AND " );
        } else {
            updateSql.append( "     UNIT_ID <> ? AND " );
        }

        updateSql.append( "     ACTUAL_START_DATE IS NULL " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( actualStartDate );
        parameters.addParameter( userName );
        parameters.addParameter( inspectionOrderId );
        parameters.addParameter( itemId );
        if( StringUtils.isNotEmpty( unitId ) ) {
            parameters.addParameter( unitId );
        } else {
            parameters.addParameter( "N/A" );
        }

        int rowCount = update( updateSql.toString(), parameters );
        // Track the last activity on the inspection order
        if( rowCount > 0 ) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime( inspectionOrderId );
        }

        return rowCount;
    }

	/**
	 * Records the actual end date the same way the start date is recorded: for one unit, or for
	 * every unit other than N/A when unitId is null or empty, and only where ACTUAL_END_DATE is
	 * NULL.
	 */
	@Override
	public int updateActualEndDateForUnit(String inspOrderId, String itemId, String unitId, Date actualEndDate, String userId) {
		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("     SFSQA_INSP_ORDER_UNITS ")
			.append(" SET  ")
			.append("     ACTUAL_END_DATE = ?, ")
			.append("     UPDT_USERID = ?, ")
			.append("     TIME_STAMP =" + getTimestampFunction() + " ")
			.append(" WHERE ")
			.append("     INSP_ORDER_ID = ? AND  ")
			.append("     ITEM_ID = ? AND ");
			
		if (StringUtils.isNotEmpty(unitId)) {
			update.append("     UNIT_ID = ? AND ");
		} else {
			// without a unit, every unit other than the placeholder unit is matched
			update.append("     UNIT_ID <> ? AND ");

		}
		// Units that already have an end date are skipped, so a later call never overwrites one
		// and returns 0 for those units.
		update.append("     ACTUAL_END_DATE IS NULL ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(actualEndDate);
		params.addParameter(userId);
		params.addParameter(inspOrderId);
		params.addParameter(itemId);
		if (StringUtils.isNotEmpty(unitId)) {
			params.addParameter(unitId);
		} else {
			params.addParameter("N/A");
		}
		int rowsUpdated = this.update(update.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);			
		}
		return rowsUpdated;
	}

	/**
	 * Performs the same slot-level write as the overload above, but takes no status argument and
	 * leaves STATUS unchanged. The SQL is built once as a final String, with a conditional
	 * expression choosing CDC_TEXT_VALUE or CDC_VALUE.
	 */
	@Override
	public int updateInspectionItemDataCollectionWithStatus(String actualInspectionMethod, String responseFlag, String cdcValue, String inspectorComment, String stampNumber, String user, boolean cdcTextFalg,
			String ucfInspOrderInspItemDCVch1, String ucfInspOrderInspItemDCVch2, String ucfInspOrderInspItemDCVch3, String ucfInspOrderInspItemDCVch4, String ucfInspOrderInspItemDCVch5,
			String ucfInspOrderInspItemDCVch6, String ucfInspOrderInspItemDCVch7, String ucfInspOrderInspItemDCVch8, String ucfInspOrderInspItemDCVch9, String ucfInspOrderInspItemDCVch10,
			String ucfInspOrderInspItemDCVch11, String ucfInspOrderInspItemDCVch12, String ucfInspOrderInspItemDCVch13, String ucfInspOrderInspItemDCVch14, String ucfInspOrderInspItemDCVch15,
			Number ucfInspOrderInspItemDCNumber1, Number ucfInspOrderInspItemDCNumber2,
			Number ucfInspOrderInspItemDCNumber3, Number ucfInspOrderInspItemDCNumber4,
			Number ucfInspOrderInspItemDCNumber5, java.util.Date ucfInspOrderInspItemDCDate1,
			java.util.Date ucfInspOrderInspItemDCDate2,
			java.util.Date ucfInspOrderInspItemDCDate3,
			java.util.Date ucfInspOrderInspItemDCDate4,
			java.util.Date ucfInspOrderInspItemDCDate5,
			String ucfInspOrderInspItemDCFlag1, String ucfInspOrderInspItemDCFlag2, String ucfInspOrderInspItemDCFlag3,String ucfInspOrderInspItemDCFlag4,String ucfInspOrderInspItemDCFlag5,
			String ucfInspOrderInspItemDCVch2551,String ucfInspOrderInspItemDCVch2552,String ucfInspOrderInspItemDCVch2553,String ucfInspOrderInspItemDCVch40001,String ucfInspOrderInspItemDCVch40002,
			String inspOrderId, String inspectionStepId, String itemId, String inspectionItemId,
			Number characteristicCount, String slotId) {
		final String SQL = 
				"UPDATE " + 
				"    SFSQA_INSP_ORDER_ISII_DC_DATA " +
			"SET " +
				"    ACTUAL_INSP_METHOD = ?, " +
				"    NO_RESPONSE_FLAG = ?, " +
				(cdcTextFalg?
					"    CDC_TEXT_VALUE  = ?, ":
					"    CDC_VALUE = ?, ") + 			
				"    NOTES = ?, " +
				"\t   CERT_STAMP_NO = ?, " +
				"    UPDT_USERID = ?, " +	
				"    TIME_STAMP = " + getTimestampFunction() +", " +
				"    LAST_ACTION = ?, "+
				"    UCF_INSP_ORDERIIIDC_VCH1 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH2 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH3 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH4 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH5 = ?, " +
				"    UCF_INSP_ORDERIIIDC_VCH6 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH7 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH8 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH9 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH10 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH11 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH12 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH13 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH14 = ?, " + 
				"    UCF_INSP_ORDERIIIDC_VCH15 = ?, " +
				"    UCF_INSP_ORDERIIIDC_NUM1 = ?, " +
				"    UCF_INSP_ORDERIIIDC_NUM2 = ?, " +
				"    UCF_INSP_ORDERIIIDC_NUM3 = ?, " +
				"    UCF_INSP_ORDERIIIDC_NUM4 = ?, " +
				"    UCF_INSP_ORDERIIIDC_NUM5 = ?, " +
				"    UCF_INSP_ORDERIIIDC_DATE1 = ?, " +
				"    UCF_INSP_ORDERIIIDC_DATE2 = ?, " +
				"    UCF_INSP_ORDERIIIDC_DATE3 = ?, " +
				"    UCF_INSP_ORDERIIIDC_DATE4 = ?, " +
				"    UCF_INSP_ORDERIIIDC_DATE5 = ?, " +
				"    UCF_INSP_ORDERIIIDC_FLAG1 = ?, " +
				"    UCF_INSP_ORDERIIIDC_FLAG2 = ?, " +
				"    UCF_INSP_ORDERIIIDC_FLAG3 = ?, " +
				"    UCF_INSP_ORDERIIIDC_FLAG4 = ?, " +
				"    UCF_INSP_ORDERIIIDC_FLAG5 = ?, " +
				"    UCF_INSP_ORDERIIIDC_VCH255_1 = ?, " +
				"    UCF_INSP_ORDERIIIDC_VCH255_2 = ?, " +
				"    UCF_INSP_ORDERIIIDC_VCH255_3 = ?, " +
				"    UCF_INSP_ORDERIIIDC_VCH4000_1 = ?, " +
				"    UCF_INSP_ORDERIIIDC_VCH4000_2 = ? " +
				"WHERE " +
				"    INSP_ORDER_ID  = ? AND " +  
				"    INSP_STEP_ID  = ? AND " +
				"    ITEM_ID = ? AND " +
				"    INSP_ITEM_ID = ? AND " +
				"    INSP_ITEM_COUNT = ? AND " +
				"    SLOT_ID = ? ";
		
		// 48 values: method, response flag, collected value, notes, stamp, user and UPDATED, then
		// the 35 user-defined values, then six keys.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(actualInspectionMethod);
		params.addParameter(responseFlag);
		params.addParameter(cdcValue);
		params.addParameter(inspectorComment);
		params.addParameter(stampNumber);
		params.addParameter(user);
		params.addParameter("UPDATED");
		params.addParameter(ucfInspOrderInspItemDCVch1);
		params.addParameter(ucfInspOrderInspItemDCVch2);
		params.addParameter(ucfInspOrderInspItemDCVch3);
		params.addParameter(ucfInspOrderInspItemDCVch4);
		params.addParameter(ucfInspOrderInspItemDCVch5);
		params.addParameter(ucfInspOrderInspItemDCVch6);
		params.addParameter(ucfInspOrderInspItemDCVch7);
		params.addParameter(ucfInspOrderInspItemDCVch8);
		params.addParameter(ucfInspOrderInspItemDCVch9);
		params.addParameter(ucfInspOrderInspItemDCVch10);
		params.addParameter(ucfInspOrderInspItemDCVch11);
		params.addParameter(ucfInspOrderInspItemDCVch12);
		params.addParameter(ucfInspOrderInspItemDCVch13);
		params.addParameter(ucfInspOrderInspItemDCVch14);
		params.addParameter(ucfInspOrderInspItemDCVch15);
		params.addParameter(ucfInspOrderInspItemDCNumber1);
		params.addParameter(ucfInspOrderInspItemDCNumber2);
		params.addParameter(ucfInspOrderInspItemDCNumber3);
		params.addParameter(ucfInspOrderInspItemDCNumber4);
		params.addParameter(ucfInspOrderInspItemDCNumber5);
		params.addParameter(ucfInspOrderInspItemDCDate1);
		params.addParameter(ucfInspOrderInspItemDCDate2);
		params.addParameter(ucfInspOrderInspItemDCDate3);
		params.addParameter(ucfInspOrderInspItemDCDate4);
		params.addParameter(ucfInspOrderInspItemDCDate5);
		params.addParameter(ucfInspOrderInspItemDCFlag1);
		params.addParameter(ucfInspOrderInspItemDCFlag2);
		params.addParameter(ucfInspOrderInspItemDCFlag3);
		params.addParameter(ucfInspOrderInspItemDCFlag4);
		params.addParameter(ucfInspOrderInspItemDCFlag5);
		params.addParameter(ucfInspOrderInspItemDCVch2551);
		params.addParameter(ucfInspOrderInspItemDCVch2552);
		params.addParameter(ucfInspOrderInspItemDCVch2553);
		params.addParameter(ucfInspOrderInspItemDCVch40001);
		params.addParameter(ucfInspOrderInspItemDCVch40002);
		params.addParameter(inspOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspectionItemId);
		// characteristicCount fills the INSP_ITEM_COUNT placeholder.
		params.addParameter(characteristicCount);
		params.addParameter(slotId);

		int rowsUpdated = update(SQL, params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		} 
		return rowsUpdated;
	
	}

	/**
	 * Sets the status of one occurrence's data-collection rows, optionally for one slot only.
	 * status is bound twice: once as the new value and once in STATUS != ?, so rows already in
	 * that status are not rewritten and are not counted. For example, with status COMPLETE and
	 * three slot rows of which one is already COMPLETE, the result is 2.
	 */
	@Override
	public int updateInspOrderInspStepInspItemDataCollectionData(String status, String user, String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId, Number inspItemCount, String slotId){
		StringBuffer SQL = new StringBuffer()
			.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("SET  ")
			.append("    STATUS = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? AND ")
			.append("    STATUS != ?  ");
			
			// A null or empty slotId leaves out the slot filter, so every slot row of the
			// occurrence qualifies; the same test guards the parameter below.
			if (StringUtils.isNotEmpty(slotId)) {
				SQL.append("    AND SLOT_ID = ? ");
			}
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(user);
		params.addParameter("UPDATED");
		params.addParameter(inspOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspectionItemId);
		params.addParameter(inspItemCount);
		params.addParameter(status);
		if (StringUtils.isNotEmpty(slotId)) {
			params.addParameter(slotId);
		} 
		
		int rowsUpdated = this.update(SQL.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);			
		}
		return rowsUpdated;
	}

	/**
	 * Marks one slot row COMPLETE and stores the caller's action as LAST_ACTION instead of the
	 * usual UPDATED.
	 */
	@Override
	public int updateInspOrderInspStepInspItemDcOvverride(String userId, String inspOrderId, String inspectionStepId,
			String itemId, String inspectionItemId, Number inspItemCount, String slotId, String action){
		StringBuffer SQL = new StringBuffer()
			.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("SET  ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ?, ")
			.append("    STATUS = ? ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? AND ")
			.append("    SLOT_ID = ? ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userId);
		// The values follow the SET order here, user then action then status, whereas most updates
		// in this class put STATUS first.
		params.addParameter(action);
		params.addParameter("COMPLETE");
		params.addParameter(inspOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspectionItemId);
		params.addParameter(inspItemCount);
		params.addParameter(slotId);
		
		int rowsUpdated = this.update(SQL.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);			
		}
		return rowsUpdated;
	}

	/**
	 * Returns INSP_ITEM_GROUPING of one occurrence as a Number through queryForObject.
	 */
	@Override
	public Number selectInspectionItemGrouping(String inspOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspItemCount) {
		final StringBuffer SQL = new StringBuffer()
		.append(" SELECT ")
		.append("    INSP_ITEM_GROUPING  ")
		.append(" FROM ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append(" WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    ITEM_ID = ? AND ")
		.append("    INSP_ITEM_ID = ? AND ")
		.append("    INSP_ITEM_COUNT = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspectionItemId);
		params.addParameter(inspItemCount);
		
		return (Number) queryForObject(SQL.toString(), params, Number.class);
		
	}

	/**
	 * Sets the status of open data-collection rows (PENDING, IN QUEUE, ACTIVE) of every inspection
	 * item in the given grouping within the order, step and item. The subquery picks the ids of
	 * grouping members whose item rows are themselves open. The outer filter then matches every
	 * count of those ids whose data-collection status is open.
	 */
	@Override
	public int updateInspOrderInspStepInspItemDataCollectionStatus(String status, String user, String inspOrderId,
			String inspectionStepId, String itemId, Number inspItemGrouping){
	
		
		StringBuffer SQL = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append(" SET ")
			.append("    STATUS = ? , ")
			.append("    UPDT_USERID = ? , ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ?  ")
			.append(" WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    STATUS IN ( ? , ? , ?) AND ")
			.append("    INSP_ITEM_ID IN (   ")
			.append("        SELECT ")
			.append("          INSP_ITEM_ID  ")
			.append("        FROM ")
			.append("          SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("        WHERE ")
			.append("          INSP_ORDER_ID = ? AND ")
			.append("          INSP_STEP_ID = ? AND ")
			.append("          ITEM_ID = ? AND ")
			.append("          INSP_ITEM_GROUPING = ? AND ")
			.append("          STATUS IN ( ? , ? , ? ))");
		
		// Sixteen values: status, user and UPDATED; the outer order, step and item with three open
		// statuses; then the same keys, the grouping and three open statuses for the subquery.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(user);
		params.addParameter("UPDATED");
		params.addParameter(inspOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter("PENDING");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter(inspOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspItemGrouping);
		params.addParameter("PENDING");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");

		int rowsUpdated = update(SQL.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);			
		}
		return rowsUpdated;
	}

	/**
	 * Completes every open item row of a grouping. NONCONFORMING_QTY takes the row's NUMBER_UNITS,
	 * DATE_COMPLETE and TIME_STAMP take the database time, and STATUS takes the given status. The
	 * signature lists user before status, which matches the SET order UPDT_USERID, LAST_ACTION,
	 * STATUS.
	 */
	@Override
	public int updateInpsectionOrderItems(String user, String status, String inspOrderId, String inspectionStepId,
			String itemId, Number inspItemGrouping){
		StringBuffer SQL = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append(" SET ")
			.append("    NONCONFORMING_QTY = NUMBER_UNITS, ")
			.append("    DATE_COMPLETE = " + getTimestampFunction() + ", ")
			.append("    UPDT_USERID = ? , ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? , ")
			.append("    STATUS = ?  ")
			.append(" WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_GROUPING = ? AND ")
			.append("    STATUS IN ( ? , ? , ? )");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(user);
		params.addParameter("UPDATED");
		params.addParameter(status);
		params.addParameter(inspOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspItemGrouping);
		params.addParameter("PENDING");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");

		int rowsUpdated = this.update(SQL.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);			
		}
		return rowsUpdated;
	}

	/**
	 * Changes one step's status unless it equals excudedStatus, like updateInspectionOrderStep,
	 * except that DATE_COMPLETED is stamped only for CLOSE and not for EXCLUDED. IN QUEUE also
	 * stores actualStartDate as DATE_STARTED.
	 */
	@Override
	public int updateInspectionOrderInspectionSteps(String status, String user, Date actualStartDate,
			String inspectionOrderId, String stepId, String excudedStatus) {
		
		StringBuffer SQL = new StringBuffer()
			.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("SET  ")
			.append("    STATUS = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + " ");

		if (StringUtils.equals(status, "CLOSE")) {
			SQL.append("    ,DATE_COMPLETED = " + getTimestampFunction() + " ");
		}

		if (StringUtils.equals(status, "IN QUEUE")) {
			SQL.append("    ,DATE_STARTED = ? ");
		}
		
		SQL.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    STATUS != ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(user);
		// Mirrors the IN QUEUE test in the SQL so the date lands exactly on its placeholder.
		if (StringUtils.equals(status, "IN QUEUE")) {
			params.addParameter(actualStartDate);
		}
		params.addParameter(inspectionOrderId);
		params.addParameter(stepId);
		params.addParameter(excudedStatus);
		int rowsUpdated = this.update(SQL.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);			
		}
		return rowsUpdated;
	}

	/**
	 * Sets the status, user and time stamp of one unit unless its status already equals
	 * excludedStatus.
	 */
	@Override
	public int updateInspectionOrderUnits(String status, String user, String inspectionOrderId, String itemId,
			String unitId, String excludedStatus) {
		StringBuffer SQL = new StringBuffer()
			.append(" UPDATE ")
			.append("     SFSQA_INSP_ORDER_UNITS ")
			.append(" SET  ")
			.append("     STATUS = ?, ")
			.append("     UPDT_USERID = ?, ")
			.append("     TIME_STAMP = " + getTimestampFunction() + " ")
			.append(" WHERE ")
			.append("     INSP_ORDER_ID = ? AND  ")
			.append("     ITEM_ID = ? AND ")
			.append("     UNIT_ID = ? AND ")
			.append("\t STATUS != ? ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(user);
		params.addParameter(inspectionOrderId);
		params.addParameter(itemId);
		params.addParameter(unitId);
		params.addParameter(excludedStatus);
		int rowsUpdated = this.update(SQL.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);			
		}
		return rowsUpdated;
	}

    /** {@inheritDoc} */
    @Override
    public int updateInspectionOrderDescription(String status,
            String userName, Date dateStarted, String inspOrderId,
            String excludedStatus) {
        // Sets the order header's status, user, both time stamps and DATE_STARTED, unless the
        // current status equals excludedStatus. DATE_STARTED is always written, so a null
        // dateStarted clears it. LAST_ACTIVITY_TIME_STAMP is set in the statement itself, so no
        // collaborator call follows.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_DESC ").append("SET  ").append(
                "    STATUS = ?, ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + ", ").append(
                "    LAST_ACTIVITY_TIME_STAMP = ").append(
                getTimestampFunction() + " , ").append(
                "    DATE_STARTED = ? ").append("WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    STATUS != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(dateStarted);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(excludedStatus);

        return this.update(updateSql.toString(), parameters);
    }

    /** {@inheritDoc} */
    @Override
    public int updateSampleTaken(String inspOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount) {
        // Recounts SAMPLE_TAKEN for one occurrence as the number of its data-collection rows whose
        // status starts with COMPLETE. The subquery names the updated table in full, since the
        // UPDATE has no alias. For example, four slot rows in COMPLETE, COMPLETE - REJECT, ACTIVE
        // and PENDING give 2.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" SET  ").append(
                "    SAMPLE_TAKEN = ( SELECT COUNT(*) ").append(
                "                     FROM SFSQA_INSP_ORDER_ISII_DC_DATA B  ")
                .append(
                        "                     WHERE B.INSP_ORDER_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ORDER_ID AND   ").append(
                        "                           B.INSP_STEP_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_STEP_ID AND  ").append(
                        "                           B.ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.ITEM_ID AND  ").append(
                        "                           B.INSP_ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_ID AND  ").append(
                        "                           B.INSP_ITEM_COUNT = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_COUNT AND  ").append(
                        "                           B.STATUS LIKE ? ) ").append(
                " WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                "    INSP_STEP_ID = ? AND ").append("    ITEM_ID = ? AND ")
                .append("    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("COMPLETE%");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspectionOrderItems(String status, String userName,
            String inspOrderId, String itemId, String inspectionStepId,
            String inspectionItemId, Number inspectionItemCount,
            String excludedstatus) {
        // Sets the status of one occurrence unless it equals excludedstatus; LAST_ACTION is not
        // written. The WHERE clause lists ITEM_ID before INSP_STEP_ID, the same order as the
        // method signature, and the values below follow that order.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append("SET  ").append(
                "    STATUS = ?, ").append("    UPDT_USERID = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + " ").append("WHERE ")
                .append("    INSP_ORDER_ID  = ? AND ").append(
                        "    ITEM_ID = ? AND ").append(
                        "    INSP_STEP_ID  = ? AND ").append(
                        "    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT = ? AND ").append(
                        "    STATUS != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(excludedstatus);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    @Override
    public boolean selectInspOrderSubordinateInspItemExist(
            String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {
        // This is a way to say select is there a value/no true/false
        boolean subOrdinateInspectionItemExist = false;
        // The grouped subquery inside EXISTS only has to produce one row. Any subordinate of the
        // given master that is PENDING or IN QUEUE makes the outer SELECT return X.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ? ")
                .append(this.getDualTable()).append(" WHERE EXISTS( ").append(
                        " SELECT INSP_ITEM_ID, MAX(INSP_ITEM_COUNT) ").append(
                        " FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        " WHERE ").append(
                        "  \t  INSP_ORDER_ID = ? AND   ").append(
                        " \t  INSP_STEP_ID = ? AND  ").append(
                        "\t  ITEM_ID = ? AND  ").append(
                        "\t  MASTER_INSP_ITEM_ID = ? AND  ").append(
                        "\t  STATUS IN (?, ?)  ").append(
                        " GROUP BY INSP_ITEM_ID ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter(inspOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(itemId);
        params.addParameter(inspectionItemId);
        params.addParameter("PENDING");
        params.addParameter("IN QUEUE");

        List subOrdinateInspectionItemExistList = queryForList(selectSql
                .toString(), params);

        if (subOrdinateInspectionItemExistList.size() > 0) {
            subOrdinateInspectionItemExist = true;
        }
        return subOrdinateInspectionItemExist;
    }

    /** {@inheritDoc} */
    @Override
    public int updateCdcRequiredFlag(String cdcRequiredFlag, String status,
            String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {
        // Sets CDC_REQUIRED_FLAG and STATUS on open item rows (PENDING, IN QUEUE, ACTIVE) whose id
        // belongs to a subordinate of the given master at the given count. The outer statement has
        // no count filter, so every open row of such an id changes, whatever its count.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" SET ").append(
                "    CDC_REQUIRED_FLAG = ?,  ").append("    STATUS = ?  ")
                .append(" WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append(
                        "    STATUS IN ( ? , ? , ? ) AND ").append(
                        "    INSP_ITEM_ID IN (   ").append(
                        "        SELECT DISTINCT ")
                .append("          INSP_ITEM_ID  ").append(
                        "        FROM ").append(
                        "          SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        "        WHERE ").append(
                        "          INSP_ORDER_ID = ? AND ").append(
                        "          INSP_STEP_ID = ? AND ").append(
                        "          ITEM_ID = ? AND ").append(
                        "          MASTER_INSP_ITEM_ID = ? AND ").append(
                        "          INSP_ITEM_COUNT = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(cdcRequiredFlag);
        parameters.addParameter(status);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspOrderInspStepInspItemDataCollectionStatus(
            String status, String userName, String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount) {
        // Sets the status of open data-collection rows of the master's subordinates. The count is
        // bound twice: once to find subordinate ids at that count, and once to limit the changed
        // rows to the same count. Fifteen values in all.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_ISII_DC_DATA ").append(" SET ").append(
                "    STATUS = ? , ").append("    UPDT_USERID = ? , ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?  ").append(" WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append(
                        "    STATUS IN ( ? , ? , ? ) AND ").append(
                        "    INSP_ITEM_ID IN (   ").append(
                        "        SELECT DISTINCT ").append(
                        "           INSP_ITEM_ID  ").append(
                        "        FROM ").append(
                        "          SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        "        WHERE ").append(
                        "          INSP_ORDER_ID = ? AND ").append(
                        "          INSP_STEP_ID = ? AND ").append(
                        "          ITEM_ID = ? AND ").append(
                        "          MASTER_INSP_ITEM_ID = ? AND ").append(
                        "          INSP_ITEM_COUNT = ? ) AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(inspectionItemCount);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /** {@inheritDoc} */
    @Override
    public int updateInspectionOrderItemStatus(String status, String userName,
            String inspOrderId, String inspectionStepId, String itemId,
            String inspectionItemId, Number inspectionItemCount) {
        // Uses the same subordinate selection as the data-collection update above, but on the item
        // rows themselves. Open rows of subordinate ids at the given count get the new status,
        // user, time stamp and LAST_ACTION.
        StringBuffer updateSql = new StringBuffer().append(" UPDATE ").append(
                "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" SET ").append(
                "    STATUS = ? , ").append("    UPDT_USERID = ? , ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?  ").append(" WHERE ").append(
                        "    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ").append(
                        "    STATUS IN ( ? , ? , ? ) AND ").append(
                        "    INSP_ITEM_ID IN (   ").append(
                        "        SELECT DISTINCT ").append(
                        "           INSP_ITEM_ID  ").append(
                        "        FROM ").append(
                        "          SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                        "        WHERE ").append(
                        "          INSP_ORDER_ID = ? AND ").append(
                        "          INSP_STEP_ID = ? AND ").append(
                        "          ITEM_ID = ? AND ").append(
                        "          MASTER_INSP_ITEM_ID = ? AND ").append(
                        "          INSP_ITEM_COUNT = ? ) AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(inspectionItemCount);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;
    }

    /**
     * Returns the item, owner code and first-article flag of one purchase-order line.
     */
    public Map selectPurchaseOrderLine(String purchaseOrderId,
            String purchaseOrderLineItem) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    ITEM_ID, ").append("    OWNER_CODE, ").append(
                "    FAI_REQUIRED_FLAG ").append("FROM  ").append(
                "    SFSQA_PO_LINE ").append("WHERE ").append(
                "    PO_ID = ? AND ").append("    PO_LINE_ITEM = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(purchaseOrderId);
        parameters.addParameter(purchaseOrderLineItem);

        return this.queryForMap(selectSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectInspectionItemWithSameGroup(String inspectionOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemGrouping) {
        // Lists the id and count of every row in the same grouping except the given inspection
        // item, regardless of status.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                " INSP_ITEM_ID, ").append(" INSP_ITEM_COUNT ").append(" FROM ")
                .append(" SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" WHERE ")
                .append(" INSP_ORDER_ID = ? ").append(" AND INSP_STEP_ID = ? ")
                .append(" AND ITEM_ID = ? ").append(
                        " AND INSP_ITEM_GROUPING = ? ").append(
                        " AND INSP_ITEM_ID != ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemGrouping);
        parameters.addParameter(inspectionItemId);

        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public List selectSubordinateInspectionItems(String inspOrderId,
            String inspectionStepId, String itemId,
            String masterInspectionItemId, Number inspectionItemCount) {
        // Lists each PENDING subordinate of the master with its highest PENDING count, one row per
        // subordinate id through GROUP BY.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                "    INSP_ITEM_ID, ").append(
                "    MAX(INSP_ITEM_COUNT) AS INSP_ITEM_COUNT ").append(
                " FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(
                " WHERE ").append("    INSP_ORDER_ID = ? AND  ").append(
                "    INSP_STEP_ID = ? AND ").append(
                "    ITEM_ID = ? AND  ").append(
                "    MASTER_INSP_ITEM_ID = ? AND ").append(
                "     STATUS = ? ").append(" GROUP BY INSP_ITEM_ID ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(masterInspectionItemId);
        parameters.addParameter("PENDING");

        return this.queryForList(selectSql.toString(), parameters);

    }

    @Override
    public boolean selectInspItemToolExists(String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount) {

        boolean inspItemToolExist = false;

        // True when any tool row exists for the occurrence; the EXISTS wrapper returns at most one
        // row.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ? ").append(
                this.getDualTable()).append(" WHERE EXISTS( ").append(
                "  SELECT ? ").append(" FROM SFSQA_INSP_ORDER_ISII_TOOLS ")
                .append(" WHERE ").append(
                        "  \t  INSP_ORDER_ID = ? AND   ").append(
                        " \t  INSP_STEP_ID = ? AND  ").append(
                        "\t  ITEM_ID = ? AND  ").append(
                        "\t  INSP_ITEM_ID = ? AND  ").append(
                        "\t  INSP_ITEM_COUNT = ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(inspOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(itemId);
        params.addParameter(inspectionItemId);
        params.addParameter(inspectionItemCount);

        List inspItemToolList = queryForList(selectSql.toString(), params);

        if (inspItemToolList.size() > 0) {
            inspItemToolExist = true;
        }
        return inspItemToolExist;
    }

    @Override
    public List selectInspctionItemTool(String inspOrderId,
            String inspectionStepId, String itemId, String inspectionItemId,
            Number inspectionItemCount) {
        // Lists the tool number and tool change of every tool assigned to one occurrence.
        StringBuffer selectSql = new StringBuffer().append(" SELECT ").append(
                "    TOOL_NO, ").append("    TOOL_CHG ").append(" FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_TOOLS ").append(" WHERE ")
                .append("    INSP_ORDER_ID = ? AND  ").append(
                        "    INSP_STEP_ID = ? AND ").append(
                        "    ITEM_ID = ? AND  ").append(
                        "    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);

        return this.queryForList(selectSql.toString(), parameters);
    }

    @Override
    public int updateInspOrderInspectionItemToolDC(String toolTag,
            String userName, String inspOrderId, String inspStepId,
            String itemId, String inspItemId, Number inspItemCount,
            String toolNumber, String toolChange) {

        // Fills TOOL_TAG on tool data-collection rows at the given count and every higher count
        // that have no tag yet. For example, with counts 1 to 3, a given count of 2 and tags
        // missing on counts 2 and 3, both get the tag while count 1 keeps its own. An existing tag
        // is never overwritten, so a second call with another tag changes nothing and returns 0.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append(
                "    SFSQA_INSP_ORDER_ISII_TOOL_DCS ").append("SET ").append(
                "    TOOL_TAG = ?, ").append(
                "    TIME_STAMP = " + getTimestampFunction() + ", ").append(
                "    LAST_ACTION = ?, ").append("    UPDT_USERID = ? ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ").append(
                        "    INSP_STEP_ID = ? AND ").append(
                        "    ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_ID = ? AND ").append(
                        "    INSP_ITEM_COUNT >= ? AND ").append(
                        "    TOOL_NO = ? AND ").append("    TOOL_CHG = ? AND ")
                .append("    TOOL_TAG IS NULL ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(toolTag);
        parameters.addParameter("UPDATED");
        parameters.addParameter(userName);
        parameters.addParameter(inspOrderId);
        parameters.addParameter(inspStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspItemId);
        parameters.addParameter(inspItemCount);
        parameters.addParameter(toolNumber);
        parameters.addParameter(toolChange);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao
                    .updateInspectionOrderLastActivityTime(inspOrderId);
        }
        return i;

    }

    @Override
    public Map selectPartInformation(String itemId) {

        // Returns the part number and change of the item from the item master.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    PART_NO, ").append("    PART_CHG ").append("FROM ").append(
                "    SFPL_ITEM_DESC_MASTER_ALL ").append("WHERE ").append(
                "    ITEM_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(itemId);

        return this.queryForMap(selectSql.toString(), params);
    }

    @Override
    public Map selectPOInformation(String inspectionOrderId) {

        // The outer join keeps the order row when no purchase-order header matches, leaving
        // PO_NUMBER and PO_RELEASE null.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "   A.PO_NUMBER, ").append("   A.PO_RELEASE, ").append(
                "   C.PO_LINE_ITEM, ").append("   C.SUPPLIER_CODE, ").append(
                "   C.SERIAL_FLAG, ").append("   C.LOT_FLAG ").append("FROM ")
                .append(
                        "   SFSQA_INSP_ORDER_DESC_V C LEFT OUTER JOIN SFSQA_PO_HDR A ON A.PO_ID = C.PO_ID ")
                .append("WHERE ").append("   INSP_ORDER_ID = ?  ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);

        return this.queryForMap(selectSql.toString(), params);
    }

    @Override
    public String selectStepNumber(String inspectionOrderId,
            String inspectionStepId) {

        // Returns the STEP_NO of one step as a string.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    STEP_NO ").append("FROM ").append(
                "    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ").append(
                "    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);

        return this.queryForString(selectSql.toString(), params);
    }

	@Override
	public String selectLotNumber(String inspectionOrderId, String itemId, String excludeLotNumber) {
		// Returns a lot number of the order and item other than excludeLotNumber. Units with a
		// NULL lot never satisfy !=, and a null excludeLotNumber makes the comparison unknown for
		// every row, so then nothing is found.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("   DISTINCT LOT_NO ")
			.append("FROM ")
			.append("   SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("   INSP_ORDER_ID = ? AND ")
			.append("   ITEM_ID = ? AND ")
			.append("   LOT_NO != ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(itemId);
		params.addParameter(excludeLotNumber);
		
		return queryForString(selectSql.toString(), params);
	}

	@Override
	public String selectInspStepCertification(String inspectionOrderId, String inspectionStepId) {
		// Returns the certification required by one step.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CERT ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("WHERE ")
			.append("\tINSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
		
		return queryForString(selectSql.toString(), params);
	}

	@Override
	public List selectChkListItemListToExclude(String inspectionOrderId, String inspectionStepId,
	                                           String itemId, String inspectionItemId) {
		// Lists open items that come after the reference item in sequence, each at its highest
		// count. This overload works in the opposite direction from the five-argument one: here
		// A.INSP_ITEM_SEQ_NO < B.INSP_ITEM_SEQ_NO, and B must be PENDING, IN QUEUE or ACTIVE. For
		// example, with the reference at sequence 20 and an ACTIVE item at sequence 30, the item
		// at 30 is listed.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ")
			.append("    DISTINCT B.INSP_ITEM_ID,")
			.append(" \tB.INSP_ITEM_COUNT ")
			.append(" FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
			.append(" WHERE ")
			.append("    A.INSP_ORDER_ID = ? AND ")
			.append("    A.INSP_STEP_ID = ? AND ")
			.append("    A.ITEM_ID = ? AND ")
			.append("    A.INSP_ITEM_ID = ? AND ")
			.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
			.append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
			.append("    A.ITEM_ID = B.ITEM_ID AND ")
			.append("    A.INSP_ITEM_SEQ_NO < B.INSP_ITEM_SEQ_NO AND ")
			.append("    B.STATUS IN( ?, ?, ?) AND ")
			.append("\tB.INSP_ITEM_COUNT = ( ")
			.append(" \t\t\t\t\t\tSELECT ")
			.append(" \t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ")
			.append("\t\t\t\t\t\tFROM ")
			.append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("    \t\t\t\t\tWHERE ")
			.append("\t\t\t\t\t\t\tB.INSP_ORDER_ID = INSP_ORDER_ID AND ")
			.append("    \t\t\t\t\t\tB.INSP_STEP_ID = INSP_STEP_ID AND ")
			.append("    \t\t\t\t\t\tB.ITEM_ID = ITEM_ID AND ")
			.append("    \t\t\t\t\t\tB.INSP_ITEM_ID = INSP_ITEM_ID )");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		
		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public Map selectInspectionItemInfo(String inspectionOrderId, String inspectionStepId, String itemId,
									String inspectionItemId, Number inspectionItemCount) {
		// Reads the name, description, required flag, unit format, certification, component item,
		// the component's security group and the status of one occurrence. The name is the
		// checklist name when present, otherwise it is looked up in SFSQA_INSP_ITEM_NAME_DEF by
		// name id. The join to SFFND_UOM_DEF is an inner join, so a row whose UOM has no
		// definition there is not returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CASE WHEN A.CHECKLIST_ITEM_NAME IS NULL THEN (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) ")
			.append("         ELSE A.CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ")
			.append("    INSP_ITEM_NAME_ID, ")
			.append("    INSP_ITEM_DESC, ")
			.append("    CDC_REQUIRED_FLAG, ")
			.append("    U.FORMAT, ")
			.append("    CERT, ")
			.append("    COMP_ITEM_ID, ")
			.append(" \tCU.SECURITY_GROUP, ")
			.append(" \tA.STATUS ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append(" \t\tLEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL CU ")
			.append("      ON A.COMP_ITEM_ID = CU.ITEM_ID, ")
			.append("    SFFND_UOM_DEF U ")
			.append(" WHERE ")
			.append("    A.INSP_ORDER_ID = ? AND ")
			.append("    A.INSP_STEP_ID = ? AND ")
			.append("    A.ITEM_ID = ? AND ")
			.append("    A.INSP_ITEM_ID = ? AND ")
			.append("    A.INSP_ITEM_COUNT = ? AND ")
			.append("    A.UOM = U.UOM ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		
		return queryForMap(selectSql.toString(), parameters);
	}

	/* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectDiscrepancyItemExists(java.lang.String, java.lang.String)
     */
    @Override
    public boolean selectDiscrepancyItemExists(String inspectionOrderId, String inspectionStepId){
		// True when a discrepancy line for the order and step belongs to a discrepancy whose
		// DISC_STATUS is IN PROCESS.
		boolean discrepancyExists = false;
    	
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("\t? ")
			.append(this.getDualTable())
			.append("WHERE EXISTS ( ")
			.append("\tSELECT ")
			.append("\t\t? ")
			.append("\tFROM ")
			.append("\t\tSFQA_DISC_ITEM A, ")
			.append("\t\tSFQA_DISC_DESC B ")
			.append("\tWHERE ")
			.append("\t\tA.INSP_ORDER_ID = ? AND ")
			.append("\t\tA.INSP_STEP_ID = ? AND ")
			.append("\t\tB.DISC_ID = A.DISC_ID AND ")
			.append("\t\tB.DISC_STATUS = ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("IN PROCESS");
		
	    List discrepancyList = queryForList(selectSql.toString(), parameters);
	    if (discrepancyList.size() > 0) {
	    	discrepancyExists = true;
	    }
		
		return discrepancyExists;    	
	}

    @Override
    public boolean selectNumberGeneratorExist(String numberGeneratorName) {
		// True when a number generator with that name is defined.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(this.getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFFND_AUTO_NUM_GEN_DEF ")
			.append("        WHERE ")
			.append("            NUM_GEN_NAME = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(numberGeneratorName);

		return (queryForList(selectSql.toString(), parameters).size() > 0);    	
    }

    @Override
    public boolean isATSNumberReferedInInspOrder(String atsNumber) {
		// True when any order header already carries the given ATS number.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(this.getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFSQA_INSP_ORDER_DESC ")
			.append("        WHERE ")
			.append("            ATS_NO = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(atsNumber);

		return (queryForList(selectSql.toString(), parameters).size() > 0);
    }

    @Override
    public int updateAuthorizationToShipNumberAndPackingSlip(String atsNumber, String packingSlipId,
                                                             String userName, String inspectionOrderId,
                                                             String excludedStatus) {
	    // Stores the ATS number and packing slip, stamps the completing user and date, and
	    // refreshes both time stamps on the header, unless the status equals excludedStatus.
	    // userName is bound twice, for ATS_COMP_BY_USERID and for UPDT_USERID. The collaborator is
	    // not called because LAST_ACTIVITY_TIME_STAMP is set here.
	    StringBuffer updateSql = new StringBuffer()
        .append("UPDATE ")
        .append("    SFSQA_INSP_ORDER_DESC ")
        .append("SET  ")
        .append("    ATS_NO = ?, ")
        .append("    PACKING_SLIP_ID = ?, ")
        .append("    ATS_COMP_BY_USERID = ?, ")
        .append("    ATS_COMPLETED_DATE = " + getTimestampFunction() + ", ")
        .append("    UPDT_USERID = ?, ")
        .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
        .append("    LAST_ACTIVITY_TIME_STAMP = "+ getTimestampFunction() + " , ")
        .append("    LAST_ACTION = ? ") 
        .append("WHERE ")
        .append("    INSP_ORDER_ID = ? AND ")
        .append("    STATUS != ? ");

	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter(atsNumber);
	    parameters.addParameter(packingSlipId);
	    parameters.addParameter(userName);
	    parameters.addParameter(userName);
	    parameters.addParameter("UPDATED");
	    parameters.addParameter(inspectionOrderId);
	    parameters.addParameter(excludedStatus);

	    return update(updateSql.toString(), parameters);
    }

    @Override
    public boolean selectInspStepWithStatusExists(String inspectionOrderId, String inspectionStepId, String status) {
		// True when the step exists with exactly the given status.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append(this.getDualTable())
			.append("WHERE ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM  ")
			.append("            SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("        WHERE ")
			.append("            INSP_ORDER_ID = ? AND ")
			.append("            INSP_STEP_ID = ? AND ")
			.append("            STATUS = ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(status);

		return (queryForList(selectSql.toString(), parameters).size() > 0);    	
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectNextStepAfterExeOrder(java.lang.String, java.lang.Number)
     */
    @Override
    public List selectNextStepAfterExeOrder(String inspectionOrderId, Number exeOrder){
	    // Lists the statuses of steps after the given EXE_ORDER that are IN QUEUE, PENDING, ACTIVE
	    // or REPEAT; an empty list means no later step of the order is still open.
	    StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    STATUS ")
        .append("FROM ")
        .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
        .append("WHERE ")
        .append("    INSP_ORDER_ID = ? AND ")
        .append("    EXE_ORDER > ? AND ")
        .append("    STATUS IN (?,?,?,?) ");
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(exeOrder);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("PENDING");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");
        
        return this.queryForList(selectSql.toString(), parameters);
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspectionItemWithSeqNo(java.lang.String, java.lang.String, java.lang.Number)
     */
    @Override
    public List selectInspectionItemWithSeqNo(String inspectionOrderId, String inspectionStepId,
    									  Number inspectionItemSequence){
		// Lists open items (IN QUEUE, ACTIVE, PENDING) at one sequence number, each at its highest
		// count. The self-join M brings in the master row of a subordinate at the same count, and
		// AA and MM supply item names. The ORDER BY keys come from nested SFDB_CONCAT_VARCHAR
		// calls. Rows flagged M use their own sequence, skill category, name and id. Rows flagged
		// S start with the same parts taken from their master, followed by their own. Rows with
		// any other flag get a NULL key.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT ")
			.append("    A.INSP_ITEM_ID, ")
			.append("    A.INSP_ITEM_COUNT, ")
			.append("    A.ITEM_ID ")
			.append(" FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append("    \tLEFT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS M ON ")
			.append("     \t\tM.INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
			.append("     \t\tM.INSP_STEP_ID = A.INSP_STEP_ID AND ")
			.append("     \t\tM.ITEM_ID = A.ITEM_ID AND ")
			.append("     \t\tM.INSP_ITEM_ID = A.MASTER_INSP_ITEM_ID AND ")
			.append("     \t\tM.INSP_ITEM_COUNT = A.INSP_ITEM_COUNT ")
			.append("    \tLEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF AA ON ")
			.append("     \t\tA.INSP_ITEM_NAME_ID = AA.INSP_ITEM_NAME_ID ")
			.append("    \tLEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF MM ON ")
			.append("     \t\tM.INSP_ITEM_NAME_ID = MM.INSP_ITEM_NAME_ID ")
			.append(" WHERE ")
			.append("     A.INSP_ORDER_ID = ? AND ")
			.append("     A.INSP_STEP_ID =  ? AND ")
			.append("     A.INSP_ITEM_SEQ_NO = ? AND ")
			.append("     A.STATUS IN ( ?, ?, ?) AND ")
			.append("\t   A.INSP_ITEM_COUNT = ( SELECT ")
			.append(" \t\t\t\t\t\t\t\tMAX(INSP_ITEM_COUNT) ")
			.append("\t\t\t\t\t\t\t FROM ")
			.append("\t\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("    \t\t\t\t\t\t WHERE ")
			.append("\t\t\t\t\t\t\t\tA.INSP_ORDER_ID = INSP_ORDER_ID AND ")
			.append("    \t\t\t\t\t\t\tA.INSP_STEP_ID = INSP_STEP_ID AND ")
			.append("    \t\t\t\t\t\t\tA.ITEM_ID = ITEM_ID AND ")
			.append("    \t\t\t\t\t\t\tA.INSP_ITEM_ID = INSP_ITEM_ID ")
			.append("    \t\t\t\t\t\t) ")
			.append(" ORDER BY ")
			.append("   CASE A.MAST_SUB_FLAG ")
	        .append("       WHEN ? THEN (" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(")
	        .append("                  " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(")
	        .append("                        " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.INSP_ITEM_SEQ_NO, '!'), ")
	        .append("                        " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.SKILL_CATEGORY, '!')), ")
	        .append("                  " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR((CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ELSE AA.INSP_ITEM_NAME END), A.INSP_ITEM_ID)) ")
	        .append("            ) ")
			.append("       WHEN ? THEN (" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
	        .append("            \t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("            \t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("\t\t\t            " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("            \t\t\t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
			.append("\t\t\t            \t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.INSP_ITEM_SEQ_NO, '!'), ")
			.append("            \t\t\t\t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.SKILL_CATEGORY, '!')), ")
			.append("\t\t\t\t            " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR((CASE WHEN M.INSP_ITEM_NAME_ID IS NULL THEN M.CHECKLIST_ITEM_NAME ELSE MM.INSP_ITEM_NAME END), A.MASTER_INSP_ITEM_ID), '!')), ")
			.append("            \t\t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.INSP_ITEM_SEQ_NO, '!')), ")
			.append("            \t\t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.SKILL_CATEGORY, '!')), ")
			.append("            \t" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR((CASE WHEN A.INSP_ITEM_NAME_ID IS NULL THEN A.CHECKLIST_ITEM_NAME ELSE AA.INSP_ITEM_NAME END) ,A.INSP_ITEM_ID)) ")
			.append("            ) END  ");
		
		// M and S fill the WHEN placeholders of the ORDER BY, so they come after the WHERE values.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemSequence);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("PENDING");
		parameters.addParameter("M");
		parameters.addParameter("S");

        return this.queryForList(selectSql.toString(), parameters);
    }

    /* (non-Javadoc)
     * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectStepItemNames(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number)
     */
    @Override
    public Map selectStepItemNames(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount){
		// Returns the item name, taken from the checklist name or the name definition, and the
		// step name for one occurrence.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CASE WHEN CHECKLIST_ITEM_NAME IS NULL THEN (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) ")
			.append("    ELSE CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ")
			.append("    INSP_STEP_NAME ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
			.append("    SFSQA_INSP_STEP_DEF B ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    A.INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? AND ")
			.append("    A.INSP_STEP_ID = B.INSP_STEP_ID ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter(itemId);
		params.addParameter(inspectionItemId);
		params.addParameter(inspectionItemCount);
		return queryForMap(selectSql.toString(), params);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspectionOrderStatus(java.lang.String)
	 */
	@Override
	public String selectInspectionOrderStatus(String inspectionOrderId) {
        // Returns the header status of one order.
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT ")
            .append(" \tSTATUS ")
            .append(" FROM ")
            .append(" \tSFSQA_INSP_ORDER_DESC ")
            .append(" WHERE ")
            .append(" \tINSP_ORDER_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        return this.queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Injects the incrementer that selectNextSoluminaSequence uses.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	@Override
	public String selectInspItemDCValueForFaiVerChecklist(String inspectionOrderId){
			// Reads CDC_VALUE where the step id is the literal FAI_VERIFICATION, so only rows
			// stored under that step id are considered.
			StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    CDC_VALUE ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID  = ? AND ")
				.append("    INSP_STEP_ID  = ? ");
			
			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter(inspectionOrderId);
			parameters.addParameter("FAI_VERIFICATION");
			
			return queryForString(selectSql.toString(), parameters);
		}

	@Override
	public List selectInspectionItemWithInvalidResult(String insp_order_id,
			String insp_step_id, String item_id) {
		// Retrieves inspection item which has to be performed next (has invalid
		// result) .
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT DISTINCT ")
				.append("	B.INSP_ITEM_SEQ_NO, ")						// [0]
				.append("	B.INSP_ITEM_COUNT, ")						// [1]
				.append("	B.MASTER_INSP_ITEM_ID, ")					// [2]
				.append("	B.MAST_SUB_FLAG, ")							// [3]
				.append("	A.INSP_ITEM_ID, ")							// [4]
				.append("	CASE WHEN B.CHECKLIST_ITEM_NAME IS NULL THEN X.INSP_ITEM_NAME ELSE B.CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ")		// [5]
				.append("	B.INSP_ITEM_DESC AS DEFECTIVE_FEATURE_TEXT, ")		// [6]
				.append("	CASE B.MAST_SUB_FLAG ")						// [7]
				.append("\t\tWHEN ? THEN 1 ")
				.append("\t\tWHEN ? THEN 2 ")
				.append("		ELSE 3 END AS MASTER_SUB_FLAG ")
				.append("FROM ")
				.append("	SFSQA_INSP_ORDER_ISII_DC_DATA A, ")
				.append("	SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("	LEFT OUTER JOIN ")
				.append("	SFSQA_INSP_ORDER_IS_INSP_ITEMS M ")
				.append("ON ")
				.append("    M.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
				.append("    M.INSP_STEP_ID = B.INSP_STEP_ID AND ")
				.append("    M.ITEM_ID = B.ITEM_ID AND ")
				.append("    M.INSP_ITEM_ID = B.MASTER_INSP_ITEM_ID AND ")
				.append("    M.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
                .append("    LEFT OUTER JOIN SFSQA_INSP_ITEM_NAME_DEF X ON X.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID ")
				.append("WHERE ")
				.append("\tA.INSP_ORDER_ID = ? AND ")
				.append("\tA.INSP_STEP_ID = ? AND ")
				.append("\tA.ITEM_ID = ? AND ")
				.append("	A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
				.append("	A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
				.append("	A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
				.append("	A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
				.append("	A.ITEM_ID = B.ITEM_ID AND ")
				.append("	B.INSP_ITEM_COUNT IN ( ")
				.append("	SELECT  MAX(INSP_ITEM_COUNT) AS INSP_ITEM_COUNT ")			// max count per inspection item ID, not over all inspection items
				.append("	FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS C ")
				.append("	WHERE ")
				.append("\t\tC.INSP_ORDER_ID = ? AND ")
				.append("\t\tC.INSP_STEP_ID = ? AND ")
				.append("		C.INSP_ITEM_ID = B.INSP_ITEM_ID ) AND ")
				.append("\tA.STATUS IN ( ?, ?, ?, ?, ? ) ")
				.append("ORDER BY ")
				.append("	B.INSP_ITEM_SEQ_NO, ")
				.append("	B.INSP_ITEM_COUNT, ")
				.append("	MASTER_SUB_FLAG, ")
				.append("    INSP_ITEM_NAME ");

		// M and S fill the MASTER_SUB_FLAG CASE, which gives masters 1, subordinates 2 and others
		// 3. Then come order, step and item for A, order and step again for the maximum-count
		// subquery, and the five failing statuses.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("M");
		parameters.addParameter("S");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);

		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");

		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List selectCheckListQuestionWithInvalidResult(
			String insp_order_id, String insp_step_id, String item_id) {
		// Retrieves checklist question which has to be performed next (has
		// invalid result) .
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append(" 	B.INSP_ITEM_ID, ")
				// [0]
				.append("	B.INSP_ITEM_COUNT, ")
				// [1]
				.append("	B.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, ")
				// [2]
				.append("	B.INSP_ITEM_DESC AS DEFECTIVE_FEATURE_TEXT ")
				// [3]
				.append("FROM ")
				.append(" 	SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
				.append("WHERE ")
				.append("\tB.INSP_ORDER_ID = ? AND ")
				.append("\tB.INSP_STEP_ID = ? AND ")
				.append("\tB.ITEM_ID = ? AND ")
				.append(" EXISTS (SELECT  ")
				.append(" \t \t\t? ")
				.append("\t     FROM ")
				.append(" \t\t  \tSFSQA_INSP_ORDER_ISII_DC_DATA A ")
				.append("\t     WHERE ")
				.append("\t \t  \tA.INSP_ORDER_ID = ? AND ")
				.append("\t \t\tA.INSP_STEP_ID = ? AND ")
				.append("\t \t\tA.ITEM_ID = ? AND ")
				.append("    \t\tA.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
				.append(" \t \t\tA.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
				.append(" \t \t\tA.STATUS IN ( ?, ?, ?, ?, ? ) ) ");
		// Order, step and item are bound twice, first for B and then for the EXISTS subquery on A;
		// X fills the subquery's select list.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter("X");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public List selectSerialNoList(String insp_order_id, String item_id) {
		// Retrieve the list of serial numbers of the units still open.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT SERIAL_NO AS SERIAL_NO_LIST ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_UNITS A ")
				.append("WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ")
				.append("    A.ITEM_ID  = ? AND ")
				.append("    A.STATUS NOT IN (?,?,?,?,?,?,?,?) ")
				.append("ORDER BY A.SERIAL_NO ");
		// Eight excluded statuses fill the NOT IN list. A unit with a NULL status makes NOT IN
		// unknown, so it is not listed either.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(insp_order_id);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("SCRAP");
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Split"));

		return queryForList(selectSql.toString(), parameters);
	}

	public List selectSampleNoList(String insp_order_id, String item_id) {
		// Retrieve the list of sample numbers of the units still open.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT SAMPLE_NO AS SAMPLE_NO_LIST ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_UNITS A ")
				.append("WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ")
				.append("    A.ITEM_ID  = ? AND ")
				.append("    A.STATUS NOT IN (?,?,?,?,?,?,?,?) ")
				.append("ORDER BY A.SAMPLE_NO ");
		// Uses the same eight excluded statuses as selectSerialNoList; only the selected column
		// and the sort differ.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(insp_order_id);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("SCRAP");
		parameters.addParameter("STOP");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Split"));

		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public boolean selectDiscrepancyExists(String insp_order_id,
			String insp_step_id, String item_id, String insp_item_id,
			Number insp_item_count) {
		boolean discrepancyExists = false;

		// True when the occurrence has a discrepancy line whose DISC_LINE_STATUS is not CANCEL.
		// The join to SFQA_DISC_DESC only requires the discrepancy header to exist.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("\t? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("	SELECT ")
				.append("\t\t? ")
				.append("	FROM ")
				.append("		SFQA_DISC_ITEM A, ")
				.append("		SFQA_DISC_DESC B ")
				.append("	WHERE ")
				.append("     \tINSP_ORDER_ID = ? AND ")
				.append("    \tINSP_STEP_ID = ? AND ")
				.append("    \tITEM_ID = ? AND ")
				.append("    \tINSP_ITEM_ID = ? AND ")
				.append("    \tINSP_ITEM_COUNT = ? AND ")
				.append("    	B.DISC_ID = A.DISC_ID AND ")
				.append("        DISC_LINE_STATUS != ? ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter(insp_item_id);
		parameters.addParameter(insp_item_count);
		parameters.addParameter(StringUtils.upperCase("CANCEL"));


		List discrepancyList = queryForList(selectSql.toString(), parameters);

		if (discrepancyList.size() > 0) {
			discrepancyExists = true;
		}

		return discrepancyExists;
	}

	@Override
	public boolean selectDiscrepancyItemExists(String insp_order_id,
			String insp_step_id, String item_id, String insp_item_id,
			Number insp_item_count) {
		boolean discrepancyExists = false;

		// True when any discrepancy line exists for the occurrence, whatever its line status.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("\t? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("	SELECT ")
				.append("\t\t? ")
				.append("	FROM ")
				.append("		SFQA_DISC_ITEM A, ")
				.append("		SFQA_DISC_DESC B ")
				.append("	WHERE ")
				.append("        INSP_ORDER_ID = ? AND ")
				.append("        INSP_STEP_ID = ? AND ")
				.append("        A.ITEM_ID = ? AND ")
				.append("        INSP_ITEM_ID = ? AND ")
				.append("        INSP_ITEM_COUNT = ? AND ")
				.append("        B.DISC_ID = A.DISC_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(insp_order_id);
		parameters.addParameter(insp_step_id);
		parameters.addParameter(item_id);
		parameters.addParameter(insp_item_id);
		parameters.addParameter(insp_item_count);

		List discrepancyList = queryForList(selectSql.toString(), parameters);

		if (discrepancyList.size() > 0) {
			discrepancyExists = true;
		}

		return discrepancyExists;
	}

	@Override
	public boolean selectInspectionItemExistsWithInvalidResult(
			String inspOrderId, String stepId, String inspectionItemId,
			Number inspItemCount, String item_id) {
		boolean invalidResultExists = false;

		// True when a data-collection row of the occurrence has one of the five failing COMPLETE
		// statuses, the same set getInspectionItemStatus uses to answer REJECTED.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("\t? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("	SELECT ")
				.append("\t\t? ")
				.append(" FROM ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA   ")
				.append(" WHERE  ")
				.append("    INSP_ORDER_ID = ? AND  ")
				.append("    INSP_STEP_ID = ? AND  ")
				.append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    STATUS IN (?, ?, ?, ?, ?) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(stepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspItemCount);
		parameters.addParameter(item_id);
		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");

		List invalidResultList = queryForList(selectSql.toString(), parameters);

		if (invalidResultList.size() > 0) {
			invalidResultExists = true;
		}
		return invalidResultExists;
	}

	@Override
	public Map selectCurrentDiscrepancyItem(String inspectionOrderId, String inspectionStepId) {

		StringBuffer selectSql = new StringBuffer()
				.append("SELECT DISTINCT ")
				.append("    B.DISC_ID, ")
				.append("    B.DISC_LINE_NO ")
				.append("FROM ")
				.append("    SFQA_DISC_ITEM B ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    DISC_LINE_NO = ( SELECT ")
				.append("		MAX(DISC_LINE_NO) ")
				.append("	FROM ")
				.append("		SFQA_DISC_ITEM C ")
				.append("	WHERE ")
				.append("		C.DISC_ID = B.DISC_ID ) AND ")
				.append("    DISC_LINE_STATUS NOT IN ( ? , ? ) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
		params.addParameter("CANCEL");
		params.addParameter("Dispositioned".toUpperCase());

		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public boolean selectInspectionItemExist(String inspOrderId,
			String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount) {
		// Returns true if the given inspection item is still pending, in queue
		// or active in the given inspection step.
		boolean inspectionItemExists = false;
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    ?  ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID  = ? AND ")
				.append("    INSP_STEP_ID  = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND ")
				.append("    STATUS IN ( ?, ?, ?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");

		List list = queryForList(select.toString(),parameters);
		if (list.size() > 0) {
			inspectionItemExists = true;
		}
		return inspectionItemExists;
	}

	@Override
	public Number selectInspectionItemSeqNo(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId) {

		// Returns the sequence number of an inspection item; DISTINCT collapses the rows of
		// different counts that share one sequence.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT INSP_ITEM_SEQ_NO ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);

		return queryForInt(selectSql.toString(), parameters);
	}

	@Override
	public String selectInspectionItemName(String inspectionOrderId,
			String inspectionStepId, String itemId, String inspectionItemId) {
		// Returns the checklist item name for the given Inspection Item Id.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    DISTINCT CHECKLIST_ITEM_NAME ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
				.append(" WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ")
				.append("    A.INSP_STEP_ID = ? AND ")
				.append("    A.ITEM_ID = ? AND ")
				.append("    A.INSP_ITEM_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);

		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public boolean inspStepHoldExists(String inspectionOrderId,
			String inspectionStepId) {

		// True when the step has any OPEN hold, of any stop type.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ? ")
				.append(getDualTable())
				.append("WHERE EXISTS(")
				.append("   SELECT ? ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_HOLDS ")
				.append("WHERE ")
				.append("\tINSP_ORDER_ID = ? AND ")
				.append("\tINSP_STEP_ID = ? AND ")
				.append("\tHOLD_STATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("OPEN");

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	public boolean selectDiscItemExists(String inspectionOrderId,
			String discrepancyLineStatus) {
		StringBuffer selectSql = new StringBuffer();
		// True when the order has a discrepancy line with the given line status.
		selectSql.append("SELECT ")
				.append("    ? ")
				.append(getDualTable())
				.append("WHERE ")
				.append("    EXISTS ( ")
				.append("        SELECT ")
				.append("            ? ")
				.append("        FROM ")
				.append("            SFQA_DISC_ITEM A ")
				.append("        WHERE ")
				.append("            INSP_ORDER_ID = ? AND ")
				.append("            DISC_LINE_STATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(discrepancyLineStatus);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	@Override
	public boolean selectInspectionOrderHolds(String inspectionOrderId,
			String holdStatus, String inspectionStepId) {

		boolean inspectionOrderHoldsExists = false;
		// True when the step has a hold with the given status whose stop type is not ORDER
		// COMPLETION. A hold with a NULL stop type makes <> unknown and is not counted.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM  ")
				.append("    SFSQA_INSP_ORDER_HOLDS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    HOLD_STATUS = ? AND ")
				.append("    STOP_TYPE <> ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(holdStatus);
		parameters.addParameter("ORDER COMPLETION");

		List inspectionOrderHoldsList = queryForList(selectSql.toString(), parameters);
		if (inspectionOrderHoldsList.size() > 0) {
			inspectionOrderHoldsExists = true;
		}

		return inspectionOrderHoldsExists;

	}

	public Number selectInspOrderCompletedQuantity(String inspectionOrderId) {
		// returns the number of Units with Complete Status
		StringBuffer selectSql = new StringBuffer();
		// Counts every COMPLETE unit, without the UNIT_ID <> N/A filter that
		// selectRejectedQuantity applies.
		selectSql.append("SELECT ")
				.append("   COUNT(*) ")
				.append("FROM ")
				.append("   SFSQA_INSP_ORDER_UNITS ")
				.append("WHERE ")
				.append("   INSP_ORDER_ID = ? AND ")
				.append("   STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("COMPLETE");

		return (Number) queryForObject(selectSql.toString(),parameters, Number.class);
	}

	@Override
	public String selectInspectionOrderCategory(String inspOrderId) {
		StringBuffer selectSql = new StringBuffer();
		// Returns the category of the order's type through the join to the type definition.
		selectSql.append("SELECT ")
				.append("    INSP_ORDER_CATEGORY ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_DESC A, ")
				.append("    SFSQA_INSP_ORDER_TYPE_DEF B ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    A.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspOrderId);

		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public String selectDiscrepancyTypeDefInfo(final String discrepancyType, final String routeType)
	{
		
		// Returns AUTO_CREATE_CA_FLAG of the discrepancy type.
		StringBuffer selectSql = new StringBuffer()
		  .append(" SELECT ") 
		  .append(" \tAUTO_CREATE_CA_FLAG ")
		  .append(" FROM ") 
		  .append(" \tSFQA_DISC_TYPE_DEF ")
		  .append(" WHERE ") 
		  .append("    DISC_TYPE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyType);
		
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspectionChklistInspectionItems(String, String, String) selectInspectionChklistInspectionItems
	 */
	@Override
	public List selectInspectionChklistInspectionItems(final String inspOrderId, final String inspStepId, final String orderStop) 
	{
		// Builds action flags for each item of a checklist step. ACCEPT, REJECT and SKIP are
		// chosen first from the data-collection status C, then from the step status B, then from
		// the item status A. HOLD_EXISTS is Y when the order has any OPEN hold. When orderStop is
		// exactly Y, ACCEPT and REJECT become NOT_ACCEPT and NOT_REJECT, while SKIP is still
		// derived from the statuses. Only the highest count of each item is listed, sorted by
		// count and sequence.
		StringBuffer selectSql = new StringBuffer()
		  .append("SELECT ")
			.append("CASE ? WHEN 'Y' THEN ? ")
			.append("ELSE ")
			.append(" ( CASE C.STATUS WHEN ? THEN ( CASE U.FORMAT WHEN ? THEN 'Attachment' ELSE ? END ) ")
			.append("WHEN ? THEN ( CASE U.FORMAT WHEN ? THEN 'Attachment' ELSE ? END ) ")
			.append("WHEN ? THEN ( CASE U.FORMAT WHEN ? THEN 'Attachment COMPLETE' ELSE ? END ) ")
			.append("WHEN ? THEN 'Skip' ")
			.append("WHEN ? THEN ? ")
			.append("WHEN ? THEN ? ")
			.append("ELSE (CASE WHEN C.STATUS like 'EXCLUDE%' THEN ? ") 
			.append("WHEN B.STATUS like 'EXCLUDE%'THEN ? ") 
			.append("WHEN B.STATUS = ? THEN ? ") 
			.append("ELSE (CASE WHEN A.STATUS = ? THEN (CASE U.FORMAT WHEN ? THEN 'Attachment' ELSE ? END ) ")
			.append("ELSE ? ") 
			.append("END ) ") 
			.append("END ) ")
			.append("END) END AS ACCEPT , ")
			.append(" CASE ? WHEN 'Y' THEN ? ") 
			.append(" ELSE ( CASE C.STATUS WHEN ? THEN ? ") 
			.append(" WHEN ? THEN ? ") 
			.append(" WHEN ? THEN ? ") 
			.append("ELSE (CASE WHEN A.STATUS = ? THEN ? ELSE ? END ) ") 
			.append(" END)  END AS REJECT, ")
			.append(" CASE WHEN CDC_REQUIRED_FLAG= 'N' THEN (CASE C.STATUS WHEN ? THEN ? ")
			.append("WHEN ? THEN ? ")
			.append("WHEN ? THEN ? ")
			.append(" ELSE (CASE WHEN A.STATUS = ? THEN ? ELSE 'NO_SKIP' END ) ")
			.append(" END ) ")
			.append(" ELSE 'NO_SKIP' END as  SKIP , ")
			.append(" CASE WHEN (SELECT 'Y' FROM DUAL WHERE EXISTS ") 
			.append(" (SELECT 'Y' FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID=A.INSP_ORDER_ID AND H.HOLD_STATUS = ? )) ")
			.append(" IS NOT NULL THEN 'Y' ELSE 'N' END AS HOLD_EXISTS, ")			 
			.append(" A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, A.CHECKLIST_ITEM_NAME, A.CDC_REQUIRED_FLAG, B.CHECKLIST_FLAG, B.OPTIONAL_FLAG, C.NOTES,A.CERT, ")
			.append(" B.STATUS AS STEP_STATUS, A.STATUS AS INSP_ITEM_STATUS, B.STEP_NO, B.EXE_ORDER, A.INSP_ORDER_ID, A.INSP_STEP_ID, A.ITEM_ID, ")
			.append(" (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.TRUE_SKIP_TO_INSP_ITEM_ID) TRUE_SKIP_TO_INSP_ITEM_NAME, ") 
			.append(" (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.FALSE_SKIP_TO_INSP_ITEM_ID) FALSE_SKIP_TO_INSP_ITEM_NAME, ")
			.append(" (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.SKIP_TO_INSP_ITEM_ID) SKIP_TO_INSP_ITEM_NAME, ")
			.append(" A.TRUE_SKIP_TO_INSP_ITEM_ID, A.FALSE_SKIP_TO_INSP_ITEM_ID, A.SKIP_TO_INSP_ITEM_ID, ")  
			.append(" CASE WHEN CDC_REQUIRED_FLAG = 'Y' AND A.STATUS = ? THEN 'Y' ")
			.append(" WHEN CDC_REQUIRED_FLAG='N' AND A.STATUS IN ( ? ,? ) THEN 'Y' ELSE 'N' END AS SKIPABLE_STATUS, ")
			.append(" INSP_ITEM_SEQ_NO,A.INSP_ITEM_DESC,U.FORMAT ")
			.append(" FROM ")
			.append("     SFSQA_INSP_ORDER_IS_INSP_ITEMS A  LEFT OUTER JOIN  SFSQA_INSP_ORDER_ISII_DC_DATA C ")
			.append(" \t      ON  A.INSP_ORDER_ID = C.INSP_ORDER_ID ")
			.append(" \t  \t\t  AND\tA.INSP_STEP_ID = C.INSP_STEP_ID ")
			.append(" \t  \t\t  AND\tA.ITEM_ID = C.ITEM_ID ")
			.append(" \t  \t\t  AND\tA.INSP_ITEM_ID = C.INSP_ITEM_ID ")
			.append(" \t  \t\t  AND\tA.INSP_ITEM_COUNT = C.INSP_ITEM_COUNT, ")
			.append("     SFSQA_INSP_ORDER_INSP_STEPS B, ")
			.append("      SFFND_UOM_DEF U ")
		    .append(" WHERE ")
		    .append(" A.INSP_ORDER_ID = ? AND ")
		    .append(" A.INSP_STEP_ID = ? AND ")
		    .append(" B.INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
		    .append(" B.INSP_STEP_ID = A.INSP_STEP_ID AND ")
		    .append(" U.UOM = A.UOM AND ")
		    .append(" A.STATUS != ? AND ")
		    .append(" A.CHECKLIST_ITEM_NAME NOT IN ( ? , ? ) AND ")
		    .append(" A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		    .append("                                                   WHERE A.INSP_ORDER_ID = INSP_ORDER_ID AND ")
		    .append("                                                         A.INSP_STEP_ID = INSP_STEP_ID AND ")
		    .append("                                                         A.ITEM_ID = ITEM_ID AND ")
		    .append("                                                         A.INSP_ITEM_ID = INSP_ITEM_ID ) ")
			.append(" ORDER BY ")
		    .append(" A.INSP_ITEM_COUNT, ")
		    .append(" A.INSP_ITEM_SEQ_NO ");
			
		// The 52 values are used in text order: 24 for ACCEPT, 11 for REJECT, 8 for SKIP, 1 for
		// HOLD_EXISTS, 3 for SKIPABLE_STATUS, then the order, step, the excluded status and two
		// checklist names. For example, a C row in COMPLETE with a File format gives Attachment
		// COMPLETE, and with another format Complete. A C row in COMPLETE - REJECT gives ACCEPT
		// and REJECT, and also SKIP when the item is not required.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderStop); //ACCEPT
		parameters.addParameter("NOT_ACCEPT"); //ACCEPT
		parameters.addParameter("IN QUEUE"); //ACCEPT
		parameters.addParameter("File"); //ACCEPT
		parameters.addParameter("ACCEPT"); //ACCEPT
		parameters.addParameter("ACTIVE"); //ACCEPT
		parameters.addParameter("File"); //ACCEPT
		parameters.addParameter("ACCEPT"); //ACCEPT
		parameters.addParameter("COMPLETE"); //ACCEPT
		parameters.addParameter("File"); //ACCEPT
		parameters.addParameter("Complete"); //ACCEPT
		parameters.addParameter(StringUtils.upperCase("Skipped")); //ACCEPT
		parameters.addParameter("COMPLETE - REJECT"); //ACCEPT
		parameters.addParameter("ACCEPT"); //ACCEPT
		parameters.addParameter(StringUtils.upperCase("Force Close")); //ACCEPT
		parameters.addParameter("Force Close"); //ACCEPT
		parameters.addParameter("EXCLUDED"); //ACCEPT
		parameters.addParameter("EXCLUDED"); //ACCEPT
		parameters.addParameter(StringUtils.upperCase("Force Close")); //ACCEPT
		parameters.addParameter("Force Close"); //ACCEPT
		parameters.addParameter("IN QUEUE"); //ACCEPT
		parameters.addParameter("File"); //ACCEPT
		parameters.addParameter("ACCEPT"); //ACCEPT
		parameters.addParameter("NOT_ACCEPT"); //ACCEPT
		parameters.addParameter(orderStop); //REJECT
		parameters.addParameter("NOT_REJECT"); //REJECT
		parameters.addParameter("IN QUEUE"); //REJECT
		parameters.addParameter("REJECT"); //REJECT
		parameters.addParameter("ACTIVE"); //REJECT
		parameters.addParameter("REJECT"); //REJECT
		parameters.addParameter("COMPLETE - REJECT"); //REJECT
		parameters.addParameter("REJECT"); //REJECT
		parameters.addParameter("IN QUEUE"); //REJECT
		parameters.addParameter("REJECT"); //REJECT
		parameters.addParameter("NOT_REJECT"); //REJECT
		parameters.addParameter("IN QUEUE"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		parameters.addParameter("ACTIVE"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		parameters.addParameter("COMPLETE - REJECT"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		parameters.addParameter("IN QUEUE"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		parameters.addParameter("OPEN"); //HOLD CHECK
		// SKIPABLE_STATUS is Y for a required item already SKIPPED, or for an optional item that
		// is PENDING or SKIPPED. A required PENDING item gives N.
		parameters.addParameter(StringUtils.upperCase("Skipped")); // SKIPABLE STATUS
		parameters.addParameter("PENDING"); //SKIPABLE STATUS 2nd
		parameters.addParameter(StringUtils.upperCase("Skipped")); //SKIPABLE STATUS 2nd
		parameters.addParameter(inspOrderId); //INSPECTION ORDER ID
		parameters.addParameter(inspStepId); //INSPECTION STEP ID
		// EXCLUDED - PO CLAUSE rows, HOLD CHECKLIST rows and END CHECKLIST rows are left out. A
		// row with a NULL CHECKLIST_ITEM_NAME makes NOT IN unknown and is left out as well.
		parameters.addParameter("EXCLUDED - PO CLAUSE"); 
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("HOLD CHECKLIST");
	  	
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspStepExists(String) selectInspStepExists
	 */
	@Override
	public boolean selectInspStepExists(final String inspectionOrderId)
	{
		// True when the order has any PENDING step.
		boolean inspectionStepExists = false;
		
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
	       .append("    ? ")
	       .append("FROM ")
	       .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
	       .append("WHERE ")
	       .append("    INSP_ORDER_ID = ? AND ")
	       .append("    STATUS = ? ");
			
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("PENDING");
		List inspectionStepList = queryForList(selectSql.toString(), parameters);
		if(inspectionStepList.size() > 0 )
		{
			inspectionStepExists = true;
		}
		return inspectionStepExists;
		
	}

	@Override
	public Map selectAssociatedDiscrepancyItem(final String relatedInspectionOrderId) 
	{
		// Returns the discrepancy line that refers to the order through RELATED_INSP_ORDER_ID.
		StringBuffer selectSql = new StringBuffer()
	       .append("SELECT ")
		   .append("    DISC_ID, ")
		   .append("    DISC_LINE_NO, ")
		   .append("    DISC_LINE_STATUS, ")
		   .append("    AFFECTED_QTY, ")
		   .append("    DISC_LINE_TITLE, ")
		   .append("    DISP_TYPE, ")
		   .append("    SERIAL_FLAG, ")
		   .append("    LOT_FLAG ")
		   .append("FROM ")
		   .append("    SFQA_DISC_ITEM ")
		   .append("WHERE ")
		   .append("    RELATED_INSP_ORDER_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(relatedInspectionOrderId);
		
		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public String selectInspectionStepName(final String inspectionStepId) 
	{
		// Returns the step name from the step definition, looked up by step id alone.
		StringBuffer selectSql = new StringBuffer()
		  .append("SELECT ")
	      .append("    INSP_STEP_NAME  ")
	      .append("FROM ")
	      .append("    SFSQA_INSP_STEP_DEF ")
	      .append("WHERE ")
	      .append("    INSP_STEP_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionStepId);
		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public String selectInspectionItemStatus(
			String inspOrderId,
			String inspectionStepId, 
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount) 
	{
		// Returns the item status of one occurrence.
		StringBuffer select = new StringBuffer()
		   .append("SELECT ")
		   .append("    STATUS  ")
		   .append("FROM ")
		   .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		   .append("WHERE ")
		   .append("    INSP_ORDER_ID  = ? AND ")
		   .append("    INSP_STEP_ID  = ? AND ")
		   .append("    ITEM_ID = ? AND ")
		   .append("    INSP_ITEM_ID = ? AND ")
		   .append("    INSP_ITEM_COUNT = ? ");
		        
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		
		return queryForString(select.toString(),parameters);
	}

	@Override
	public Number  selectInspItemDcWithRejectStatus(
			String inspOrderId,
			String inspectionStepId, 
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount) 
	{
		// Counts the occurrence's data-collection rows in COMPLETE - GROUPING FAILURE or COMPLETE
		// - MARKED REJECT. COUNT(?) bound to X counts every row, and the result is 0 when none
		// match.
		StringBuffer selectSql = new StringBuffer()
		    .append(" SELECT COUNT(?) ")
		    .append(" FROM ")
			.append("    SFSQA_INSP_ORDER_ISII_DC_DATA   ")
		    .append(" WHERE  ")
		    .append("    INSP_ORDER_ID = ? AND  ")
		    .append("    INSP_STEP_ID = ? AND  ")
		    .append("    INSP_ITEM_ID = ? AND ")
		    .append("    INSP_ITEM_COUNT = ? AND ")
		    .append("    ITEM_ID = ? AND ")
		    .append("    STATUS IN (? , ?) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(itemId);
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		return (Number)queryForObject(selectSql.toString(),parameters,Number.class);
	}

	@Override
	public int updateInspItemStatusWithSameGroup(
			String userName,
			String status,
			String inspOrderId,
			String inspectionStepId, 
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount)
	{

		// Sets the status of one occurrence only when at least one of its data-collection rows is
		// COMPLETE - GROUPING FAILURE or COMPLETE - MARKED REJECT. Otherwise no row changes and
		// the last activity time is left alone. The key is bound twice, once for the row and once
		// for the EXISTS subquery.
		StringBuffer updateSql = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append(" SET ")
			.append("    STATUS = ?, ")
			.append("    UPDT_USERID = ? , ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append(" WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? AND ")
			.append("    EXISTS ( ")
			.append("        SELECT ")
			.append("            ? ")
			.append("        FROM ")
			.append("            SFSQA_INSP_ORDER_ISII_DC_DATA  ")
			.append("        WHERE ")
			.append("    \t\tINSP_ORDER_ID = ? AND ")
			.append("    \t\tINSP_STEP_ID = ? AND ")
			.append("    \t\tITEM_ID = ? AND ")
			.append("    \t\tINSP_ITEM_ID = ? AND ")
			.append("    \t\tINSP_ITEM_COUNT = ? AND ")
			.append("            STATUS IN ( ? , ?) ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");// last_action
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		
		parameters.addParameter("X");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		
		int i = update(updateSql.toString(),parameters);
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId	);
		}
		return i;	
		
	}

	@Override
	public int updateInspOrderInspItemDCStatusForRejectedItems(String status,String userName, String inspOrderId,
			String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount) {
		
		// Sets the status of the occurrence's data-collection rows that are in COMPLETE - GROUPING
		// FAILURE or COMPLETE - MARKED REJECT, provided the row has no unit or its unit is still
		// ACTIVE, IN QUEUE or PENDING. For example, a marked-reject row on a scrapped unit keeps
		// its status, while the same row on an active unit changes. The subquery names the updated
		// table in full, since the UPDATE has no alias.
		String updateSql = new StringBuilder()
		.append(" UPDATE ")
		.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
		.append(" SET ")
		.append("    STATUS = ? , ")
		.append("    UPDT_USERID = ? , ")
		.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
		.append("    LAST_ACTION = ?  ")
		.append(" WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    ITEM_ID = ? AND ")
		.append("    INSP_ITEM_ID = ? AND ")
		.append("    INSP_ITEM_COUNT = ? AND ")
		.append("    STATUS IN (? , ?) AND ")
		.append("    ( UNIT_ID IS NULL OR ")
		.append("      EXISTS (SELECT ? FROM SFSQA_INSP_ORDER_UNITS U ")
		.append("                      WHERE U.INSP_ORDER_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.INSP_ORDER_ID ")
		.append("                        AND U.UNIT_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.UNIT_ID ")
		.append("                        AND U.ITEM_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.ITEM_ID ")
		.append("                        AND U.STATUS IN (?, ?, ?))) ")
		.toString();		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		parameters.addParameter("X");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("PENDING");
		int i = update(updateSql.toString(),parameters);
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId	);
		}
		
		return i;

		
	}

	@Override
	public int updateItemOwner(
			String itemOwnerStatus, 
			Date itemOwnerStatusDate, 
			String userName,
			String itemId, 
			String ownerCode) {
		// Sets the owner status, its date, user, time stamp and LAST_ACTION of one item and owner
		// code pair. No order is involved, so the collaborator is not called.
		StringBuffer updateSql = new StringBuffer();
		updateSql
			.append("UPDATE ")
			.append("   SFSQA_ITEM_OWNER ")
			.append("SET ")
			.append("   ITEM_OWNER_STATUS = ?, ")
			.append("   ITEM_OWNER_STATUS_DATE = ?, ")
			.append("   UPDT_USERID = ?, ")
			.append("   TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("   LAST_ACTION = ? ")
			.append("WHERE ")
			.append("   ITEM_ID = ? AND ")
			.append("   OWNER_CODE = ? ");
			
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemOwnerStatus);
		parameters.addParameter(itemOwnerStatusDate);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(itemId);
		parameters.addParameter(ownerCode);
		return update(updateSql.toString(),parameters);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * selectInspectionOrderItems(java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 */
	public List selectInspectionOrderItems(final String inspectionOrderId, final String checkListFlag, final String whereClause, final List whereParameters) {
		final StringBuffer selectSql = new StringBuffer();
		// Lists count-1 inspection items in steps with the given checklist flag. It leaves out
		// random-apply steps that are PENDING or EXCLUDED - RANDOM in NORMAL or REPLACEMENT orders
		// whose item owner is APPROVED, QUALIFIED or RECERTIFIED. IMAGE holds Image when a slide
		// id exists. The inner query is wrapped as A so a caller's filter can use its output
		// columns. The join to SFSQA_INSP_ITEM_NAME_DEF is an inner join, so rows without a name
		// id are not listed.
		selectSql
				.append( " SELECT * FROM (SELECT CASE WHEN SLIDE_ID IS NOT NULL THEN ? ELSE NULL END AS IMAGE, ")
				.append( "    SLIDE_ID, " )
				.append( "    STEP_NO, " )
				.append( "    D.INSP_ITEM_NAME, " )
				.append( "    INSP_ITEM_SEQ_NO, " )
				.append( "    C.UOM, " )
				.append( "    U.FORMAT, " )
				.append( "    PERFERRED_INSP_METHOD, " )
				.append( "    LOWER_LIMIT, " )
				.append( "    TARGET_VALUE, " )
				.append( "    UPPER_LIMIT, " )
				.append( "    C.CERT, " )
				.append( "    CDC_REQUIRED_FLAG AS OPTIONAL, " )
				.append( "    C.UPDT_USERID, " )
				.append( "    C.TIME_STAMP, " )
				.append( "    C.INSP_ORDER_ID, " )
				.append( "    C.INSP_STEP_ID, " )
				.append( "    C.DAT_COL_TYPE, " )
				.append( "    M.SECURITY_GROUP, " )
				.append( "    SKILL_CATEGORY " )
				.append( " FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS C LEFT OUTER JOIN " )
				.append( "    SFPL_ITEM_DESC_MASTER_ALL M " )
				.append( "      ON C.COMP_ITEM_ID = M.ITEM_ID, " )
				.append( "    SFSQA_INSP_ORDER_INSP_STEPS P, " )
				.append( "    SFSQA_INSP_ITEM_NAME_DEF D, " )
				.append( "    SFFND_UOM_DEF U " )
				.append( "    WHERE C.INSP_ORDER_ID = ? " )
				.append( "    AND C.INSP_ORDER_ID = P.INSP_ORDER_ID " )
				.append( "    AND C.INSP_STEP_ID = P.INSP_STEP_ID " )
				.append( "    AND U.UOM = C.UOM " )
				.append( "    AND P.CHECKLIST_FLAG = ? " )
				.append( "    AND C.INSP_ITEM_COUNT = ? " )
				.append( "    AND C.INSP_ITEM_NAME_ID = D.INSP_ITEM_NAME_ID  " )
				.append( "    AND  C.INSP_STEP_ID NOT IN ( " )
				.append( "             SELECT    S.INSP_STEP_ID  " )
				.append( "               FROM " )
				.append( "                    SFSQA_INSP_ORDER_DESC IO, " )
				.append( "                    SFSQA_INSP_ORDER_INSP_STEPS S " )
				.append( "               WHERE " )
				.append( "                 IO.INSP_ORDER_ID = ? " )
				.append( "                 AND IO.INSP_ORDER_ID = S.INSP_ORDER_ID " )
				.append( "                 AND IO.INSP_ORDER_TYPE IN (?,?) " )
				.append( "                 AND S.APPLY_RANDOM_FLAG = ? " )
				.append( "                 AND S.STATUS IN (?,?) " )
				.append( "                 AND EXISTS (SELECT ? FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = IO.ITEM_ID " )
				.append( "                                AND O.OWNER_CODE = IO.RESP_LOCATION_ID AND O.ITEM_OWNER_STATUS IN (?,?,?))))  A ");
		if (StringUtils.isNotEmpty(whereClause)){
			// whereClause is appended after WHERE and must not carry its own keyword. Its
			// placeholders are filled by whereParameters after the fourteen fixed values. A null
			// or empty clause leaves the inner result unfiltered.
			selectSql.append(" WHERE "+whereClause);
		}
		selectSql
				.append( "    ORDER BY STEP_NO, INSP_ITEM_SEQ_NO, (CASE WHEN SKILL_CATEGORY IS NULL THEN ' ' ELSE SKILL_CATEGORY END), INSP_ITEM_NAME " );

		final ParameterHolder parameters = new ParameterHolder();
		// Fourteen fixed values in text order: Image, order id, checklist flag, count 1, the order
		// id again for the excluded-step subquery, two order types, Y, two step statuses, X and
		// three owner statuses.
		parameters.addParameter("Image");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(checkListFlag);
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("NORMAL");
		parameters.addParameter("REPLACEMENT");
		parameters.addParameter("Y");
		parameters.addParameter("PENDING");
		parameters.addParameter("EXCLUDED - RANDOM");
		parameters.addParameter("X");
		parameters.addParameter("APPROVED");
		parameters.addParameter("QUALIFIED");
		parameters.addParameter("RECERTIFIED");
		// addParameters appends the caller's values last, matching the place of whereClause at the
		// end of the statement before ORDER BY.
		addParameters(parameters, whereParameters);
		return queryForList( selectSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * getDiscrepancyType(java.lang.String inspectionOrderId)
	 */
	public Map getDiscrepancyType( final String inspectionOrderId ){

		// Returns the default discrepancy document type, discrepancy type and workflow from the
		// plan type of the order's plan and revision.
		StringBuffer selectSql = new StringBuffer()
			.append( "SELECT " )
			.append( "	DEFAULT_DISC_DOC_TYPE, " )
			.append( "	DEFAULT_DISC_TYPE, " )
			.append( "	DEFAULT_DISC_WORK_FLOW " )
			.append( "FROM " )
			.append( "	SFSQA_INSP_ORDER_DESC A, " )
			.append( "	SFSQA_INSP_PLAN_DESC B, " )
			.append( "	SFSQA_PLAN_TYPE_DEF C " )
			.append( "WHERE " )
			.append( "	A.INSP_ORDER_ID  = ? AND" )
			.append( "	A.INSP_PLAN_ID  = B.INSP_PLAN_ID AND" )
			.append( "	A.INSP_PLAN_REV  = B.INSP_PLAN_REV AND" )
			.append( "	B.PLAN_TYPE = C.PLAN_TYPE  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		return queryForMap(selectSql.toString(),parameters);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * selectWorkOrderHold(java.lang.String, java.lang.String)
	 */
	public Map selectWorkOrderHold( final String inspectionOrderId, final String holdType ) {
		
		// Returns an OPEN or IN WORK hold of type INCOMPLETE INSPECTION ORDER whose HOLD_REF1
		// holds the inspection order id.
		StringBuffer selectSql = new StringBuffer()
			.append( "SELECT" )
			.append( "    ORDER_ID, " )
			.append( "    HOLD_ID, " )
			.append( "    HOLD_STATUS " )
			.append( "FROM " )
			.append( "    SFWID_HOLDS " )
			.append( "WHERE " )
			.append( "    HOLD_REF1 = ? AND " )
			.append( "    HOLD_TYPE = ? AND " )
			.append( "    HOLD_STATUS IN (?, ?) " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "INCOMPLETE INSPECTION ORDER" );
		parameters.addParameter( "OPEN" );
		parameters.addParameter( "IN WORK" );
		return queryForMap(selectSql.toString(),parameters);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#
	 * updateWorkOrderHoldInformation(java.lang.String, java.lang.String, java.util.Date, java.lang.String)
	 */
	public int updateWorkOrderHoldInformation( final String holdStatus, final String userName, final Date actualEndDate, final String holdId ) {
		// Sets the status, user, time stamp and actual end date of one hold, found by HOLD_ID;
		// LAST_ACTION is not written.
		StringBuffer updateSql = new StringBuffer()
			.append( "UPDATE " )
			.append( "    SFWID_HOLDS " )
			.append( "SET " )
			.append( "   HOLD_STATUS = ? , " )
			.append( "   UPDT_USERID = ? , " )
			.append( "   TIME_STAMP =  "+ getTimestampFunction() + "," )
			.append( "    ACTUAL_END_DATE = ?  " )
			.append( "WHERE " )
			.append( "    HOLD_ID = ?  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( holdStatus );
		parameters.addParameter( userName );
		parameters.addParameter( actualEndDate );
		parameters.addParameter( holdId );
		return update( updateSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#updateHoldStatus
	 * (java.lang.String, java.util.Date, java.lang.String, java.lang.String, java.lang.String)
	 */
	public int updateHoldStatus( String holdStatus, Date actualEndDate, String userName, String orderId, String holdType ) {

		// Sets the status, end date, user, time stamp and LAST_ACTION on every hold of the order
		// with the given type, so several holds can change at once.
		StringBuilder updateSql = new StringBuilder()
			.append( "UPDATE " )
			.append( "    SFWID_HOLDS " )
			.append( "SET " )
			.append( "    HOLD_STATUS = ?, " )
			.append( "    ACTUAL_END_DATE = ?, " )
			.append( "    UPDT_USERID = ?, " )
			.append( "    TIME_STAMP = ").append(getTimestampFunction() + ", " )
			.append( "    LAST_ACTION = ? " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    HOLD_TYPE = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( holdStatus );
		parameters.addParameter( actualEndDate );
		parameters.addParameter( userName );
		parameters.addParameter( "UPDATED" );
		parameters.addParameter( orderId );
		parameters.addParameter( holdType );
		return update( updateSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectDecimalPlaces
	 * (java.lang.String)
	 */
	public Number selectDecimalPlaces( final String unitOfMeasure ) {
		// Returns DECIMAL_PLACES of the unit of measure through queryForInt.
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT " )
			.append( "    DECIMAL_PLACES " )
			.append( "FROM " )
			.append( "    SFFND_UOM_DEF " )
			.append( "WHERE " )
			.append( "    UOM = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( unitOfMeasure );
		return queryForInt( selectSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectDatColTypeInformation
	 * (java.lang.String)
	 */
	public Map selectDatColTypeInformation( final String dataCollectionType ) {
		// Returns the selectable flag, standard id, format and template file of a data-collection
		// type from the first row found, or a new empty HashMap when no row matches. Any extra
		// rows are ignored.
		Map datColTypeInformation = null;
		final StringBuffer select = new StringBuffer()
			.append( "SELECT " )
			.append( "    D.SELECTABLE_DC_FLAG,  " )
			.append( "    D.STD_DATCOL_ID,  " )
			.append( "    U.FORMAT,  " )
			.append( "    D.TEMPLATE_FILE_ID  " )
			.append( "FROM " )
			.append( "    SFFND_STD_DATCOL_TYPE_DEF D , SFFND_UOM_DEF U " )
			.append( "WHERE " )
			.append( "    D.UOM  = U.UOM AND " )
			.append( "    D.DAT_COL_TYPE  = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( dataCollectionType );
		// The iterator is used only to take the first element, if there is one.
		final List list = queryForList( select.toString(), parameters );
		final Iterator bomIterator = list.listIterator();
		if ( bomIterator.hasNext() ) {
			datColTypeInformation = ( Map ) bomIterator.next();
		} else {
			datColTypeInformation = new HashMap();
		}
		return datColTypeInformation;
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectSelectableExists
	 * (java.lang.String)
	 */
	public boolean selectSelectableExists( final String stdDatColId ) {
		boolean selectablevaluesExists = false;
		// True when any selectable value is defined for the standard data-collection id, obsolete
		// or not.
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT " )
			.append( "    ? " )
			.append( getDualTable() )
			.append( "WHERE EXISTS ( " )
			.append( "    SELECT " )
			.append( "        ?  " )
			.append( " FROM SFFND_DCTYPE_SELECT_DEF  " )
			.append( " WHERE STD_DATCOL_ID = ? ) " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "X" );
		parameters.addParameter( "X" );
		parameters.addParameter( stdDatColId );
		final List selectablevalues = queryForList( selectSql.toString(), parameters );
		if ( selectablevalues.size() > 0 ) {
			selectablevaluesExists = true;
		}
		return selectablevaluesExists;
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectSelectableValue
	 * (java.lang.String)
	 */
	public List selectSelectableValue( final String stdDatColId ) {
		// Lists the non-obsolete selectable values of the id, ordered by DISPLAY_LINE_NO, and only
		// when the type itself has SELECTABLE_DC_FLAG Y. Each value is returned under the alias
		// CDC_TEXT_VALUE.
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT  " )
			.append( "  DC_VALUE AS CDC_TEXT_VALUE " )
			.append( " FROM SFFND_DCTYPE_SELECT_DEF A, SFFND_STD_DATCOL_TYPE_DEF B " )
			.append( " WHERE A.STD_DATCOL_ID = ?  " )
			.append( " AND A.STD_DATCOL_ID = B.STD_DATCOL_ID  " )
			.append( " AND A.OBSOLETE_RECORD_FLAG = ?  " )
			.append( " AND SELECTABLE_DC_FLAG  = ?  " )
			.append( " ORDER BY A.DISPLAY_LINE_NO " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( stdDatColId );
		parameters.addParameter( "N" );
		parameters.addParameter( "Y" );
		return queryForList( selectSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectNextAvailableStepToStart
	 * (java.lang.String)
	 */
	public List selectNextAvailableStepToStart( final String inspectionOrderId ) {
		final StringBuffer selectSql = new StringBuffer();
		// Returns the open steps (PENDING, IN QUEUE or ACTIVE) at the lowest EXE_ORDER among open
		// steps, each with its largest NUMBER_UNITS or 0, most units first. Unlike
		// selectNextStepToStart, it also returns steps already IN QUEUE or ACTIVE and does not
		// check for other running steps.
		selectSql
				.append( "SELECT " )
				.append( "    A.INSP_STEP_ID, " )
				.append( "    A.EXE_ORDER, " )
				.append( "	  CASE WHEN MAX(NUMBER_UNITS) IS NULL THEN 0 ELSE MAX(NUMBER_UNITS) END AS NUMBER_UNITS "  )
				.append( "FROM " )
				.append( "    SFSQA_INSP_ORDER_INSP_STEPS A LEFT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B " )
				.append( "    ON A.INSP_ORDER_ID = B.INSP_ORDER_ID AND A.INSP_STEP_ID = B.INSP_STEP_ID " )
				.append( "WHERE " )
				.append( "    A.INSP_ORDER_ID = ?  AND " )
				.append( "    A.STATUS IN ( ? , ? , ? )  AND " )
				.append( "    A.EXE_ORDER = (SELECT " )
				.append(" 					   MIN(S.EXE_ORDER) " )
				.append("				   FROM " )
				.append("					   SFSQA_INSP_ORDER_INSP_STEPS S " )
				.append("    			   WHERE " )
				.append("					   S.INSP_ORDER_ID = A.INSP_ORDER_ID AND " )
				.append("    				   S.STATUS IN ( ? , ? , ? ) ) " )
				.append("   GROUP BY A.INSP_STEP_ID,A.EXE_ORDER,A.STEP_NO " )
				.append("   ORDER BY NUMBER_UNITS DESC");
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );
		return queryForList( selectSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspectionOrderTypeCategory
	 * (java.lang.String)
	 */
	public String selectInspectionOrderTypeCategory( final String inspOrderType ) {
		final StringBuffer selectSql = new StringBuffer();
		// Returns the category defined for an order type.
		selectSql
				.append( "SELECT " )
				.append( "    INSP_ORDER_CATEGORY " )
				.append( "FROM " )
				.append( "    SFSQA_INSP_ORDER_TYPE_DEF " )
				.append( "WHERE " )
				.append( "    INSP_ORDER_TYPE = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderType );
		return queryForString( selectSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectOperNumber
	 * (java.lang.String)
	 */
	public List selectOperNumber( final String inspOrderId ) {
		// Lists the open operations (PENDING, IN QUEUE, ACTIVE) of work orders linked to the
		// inspection order, ordered by operation number.
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT  " )
			.append( "  OPER_NO, " )
			.append( "  B.ORDER_ID, " )
			.append( "  A.OPER_KEY " )
			.append( " FROM SFWID_OPER_DESC A, SFWID_ORDER_DESC B " )
			.append( " WHERE A.ORDER_ID = B.ORDER_ID  " )
			.append( " AND B.INSP_ORDER_ID = ?  " )
			.append( " AND OPER_STATUS IN (?, ?, ?)  " )
			.append( " ORDER BY OPER_NO  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );
		return queryForList( selectSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspStepLocation
	 * (java.lang.String, java.lang.String)
	 */
	public Map selectInspStepLocation( final String inspOrderId, final String inspStepId ) {
		// Returns the location, department and center names for one step. The outer joins leave a
		// name null when its definition is missing instead of dropping the row.
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT" )
			.append( "    C.WORK_LOC, " )
			.append( "    D.WORK_DEPT, " )
			.append( "    B.WORK_CENTER " )
			.append( "FROM " )
			.append( "    SFSQA_INSP_ORDER_INSP_STEPS A LEFT OUTER JOIN SFFND_WORK_LOC_DEF C " )
			.append( "    ON A.LOCATION_ID = C.LOCATION_ID " )
			.append( "    LEFT OUTER JOIN SFFND_WORK_DEPT_DEF D ON A.LOCATION_ID = D.LOCATION_ID  " )
			.append( "    AND A.DEPARTMENT_ID = D.DEPARTMENT_ID " )
			.append( "    LEFT OUTER JOIN SFFND_WORK_CENTER_DEF B ON A.LOCATION_ID = B.LOCATION_ID " )
			.append( "    AND A.DEPARTMENT_ID = B.DEPARTMENT_ID  AND A.CENTER_ID = B.CENTER_ID " )
			.append( "WHERE " )
			.append( "    INSP_ORDER_ID = ? AND " )
			.append( "    INSP_STEP_ID = ?  " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderId );
		parameters.addParameter( inspStepId );
		return queryForMap( selectSql.toString(), parameters );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspItemNo
	 * (java.lang.String, java.lang.String, java.lang.String, java.lang.Number)
	 */
	public String selectInspItemNo( final String inspOrderId, final String inspStepId, final String inspItemId, final Number inspItemCount ) {
		final StringBuffer selectSql = new StringBuffer();
		// Returns the defined name of an inspection item occurrence, or null when no row joins.
		// The item id is not part of the key, so if several items match, the first row returned
		// decides.
		selectSql
				.append( "SELECT " )
				.append( "    B.INSP_ITEM_NAME " )
				.append( "FROM " )
				.append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, " )
				.append( "    SFSQA_INSP_ITEM_NAME_DEF B " )
				.append( "WHERE " )
				.append( "    A.INSP_ORDER_ID = ?  AND " )
				.append( "    A.INSP_STEP_ID = ?  AND " )
				.append( "    A.INSP_ITEM_ID = ?  AND " )
				.append( "    A.INSP_ITEM_COUNT = ?  AND " )
				.append( "    A.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderId );
		parameters.addParameter( inspStepId );
		parameters.addParameter( inspItemId );
		parameters.addParameter( inspItemCount );
		final List inspItemNameList = queryForList( selectSql.toString(), parameters );
		String inspItemName = null;
		if ( inspItemNameList.size() > 0 ) {
			// The name is read from the first row's map under INSP_ITEM_NAME and cast to String.
			inspItemName = ( String ) ( ( Map ) inspItemNameList.get( 0 ) ).get( "INSP_ITEM_NAME" );
		}
		return inspItemName;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectCurrentDiscrepancyItemfromWorkOrder
	 * (java.lang.String, java.lang.Number)
	 */
	public Map selectCurrentDiscrepancyItemfromWorkOrder( final String orderId, final Number operKey ) {
		// Returns the last line of each discrepancy for a work-order operation, provided that line
		// is neither CANCEL nor DISPOSITIONED. It is the operation counterpart of
		// selectCurrentDiscrepancyItem.
		final StringBuffer selectSql = new StringBuffer()
			.append( "SELECT DISTINCT " )
			.append( "    B.DISC_ID, " )
			.append( "    B.DISC_LINE_NO " )
			.append( "FROM " )
			.append( "    SFQA_DISC_ITEM B " )
			.append( "WHERE " )
			.append( "    ORDER_ID = ? AND " )
			.append( "    OPER_KEY = ? AND " )
			.append( "    DISC_LINE_NO = ( SELECT " )
			.append("		MAX(DISC_LINE_NO) " )
			.append("	FROM " )
			.append("		SFQA_DISC_ITEM C " )
			.append("	WHERE " )
			.append("		C.DISC_ID = B.DISC_ID ) AND " )
			.append( "    DISC_LINE_STATUS NOT IN ( ? , ? ) ");
		final ParameterHolder params = new ParameterHolder();
		params.addParameter( orderId );
		params.addParameter( operKey );
		params.addParameter( "CANCEL" );
		params.addParameter( "Dispositioned".toUpperCase() );
		return queryForMap( selectSql.toString(), params );
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectTemplateFileUsed
	 * (java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String, java.lang.String)
	 */
	public boolean selectTemplateFileUsed( final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount, final String slotId, final String dataCollectionValue ) {
		boolean templateFileUsed = false;
		// True when another slot of the same occurrence already stores dataCollectionValue in
		// CDC_VALUE, within the order itself or its related orders of the same type. An order is
		// related when the given order is its original or parent, or when it is the given order's
		// original or parent. slotId is written into the SQL text as the NOT IN list, so it must
		// already be a comma-separated list of SQL values.
		StringBuffer selectSql = new StringBuffer()
				.append( " SELECT " )
				.append( "     ? " )
				.append( " FROM " )
				.append( "     SFSQA_INSP_ORDER_ISII_DC_DATA " )
				.append( " WHERE " )
				.append( "     INSP_ORDER_ID IN ( " )
				.append( "         SELECT " )
				.append( "             IO1.INSP_ORDER_ID " )
				.append( "         FROM " )
				.append( "             SFSQA_INSP_ORDER_DESC IO, SFSQA_INSP_ORDER_DESC IO1 " )
				.append( "         WHERE " )
				.append( "             IO.INSP_ORDER_ID = ? " )
				.append( "             AND ( IO.INSP_ORDER_ID = IO1.INSP_ORDER_ID " )
				.append( "                 OR IO.INSP_ORDER_ID = IO1.ORIGINAL_INSP_ORDER_ID " )
				.append( "                 OR IO.INSP_ORDER_ID = IO1.PARENT_INSP_ORDER_ID " )
				.append( "                 OR IO1.INSP_ORDER_ID = IO.ORIGINAL_INSP_ORDER_ID " )
				.append( "                 OR IO1.INSP_ORDER_ID = IO.PARENT_INSP_ORDER_ID ) " )
				.append( "             AND IO.INSP_ORDER_TYPE = IO1.INSP_ORDER_TYPE ) " )
				.append( "     AND INSP_STEP_ID = ? " )
				.append( "     AND ITEM_ID = ? " )
				.append( "     AND INSP_ITEM_ID = ? " )
				.append( "     AND INSP_ITEM_COUNT = ? " )
				.append( "     AND SLOT_ID NOT IN (" + slotId + ") " )
				.append( "     AND CDC_VALUE = ? " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "X" );
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( itemId );
		parameters.addParameter( inspectionItemId );
		parameters.addParameter( inspectionItemCount );
		parameters.addParameter( dataCollectionValue );
		List list1 = queryForList( selectSql.toString(), parameters );

		if ( list1.size() > 0 ) {
			templateFileUsed = true;
		}
		return templateFileUsed;
	}

	/* (non-Javadoc)
	 * @see
	 * com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspItemDataCollectionInformation
	 * (java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Number, java.lang.String)
	 */
	public List selectInspItemDataCollectionInformation( final String inspectionOrderId, final String inspectionStepId, final String itemId, final String inspectionItemId, final Number inspectionItemCount, final String slotIdList ) {
		// Lists the unit, slot, sample, occurrence, both values, status and last action for the
		// listed slots of one occurrence. slotIdList is inserted into the text as the IN list and
		// must already be formatted as SQL values.
		final StringBuffer selectSql = new StringBuffer()
				.append( " SELECT " )
				.append( "    A.UNIT_ID, " )
				.append( "    A.SLOT_ID, " )
				.append( "    A.SAMPLE_NO, " )
				.append( "    A.OCCURANCE_NO, " )
				.append( "    A.CDC_VALUE, " )
				.append( "    A.CDC_TEXT_VALUE, " )
				.append( "    A.STATUS, " )
				.append( "    A.LAST_ACTION " )
				.append( " FROM " )
				.append( "    SFSQA_INSP_ORDER_ISII_DC_DATA A " )
				.append( " WHERE " )
				.append( "    A.INSP_ORDER_ID = ? AND " )
				.append( "    A.INSP_STEP_ID = ? AND " )
				.append( "    A.ITEM_ID = ? AND " )
				.append( "    A.INSP_ITEM_ID = ? AND " )
				.append( "    A.INSP_ITEM_COUNT = ? AND " )
				.append( "    A.SLOT_ID IN (" + slotIdList + " ) " );
		final ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( itemId );
		parameters.addParameter( inspectionItemId );
		parameters.addParameter( inspectionItemCount );
		return queryForList( selectSql.toString(), parameters );
	}

	@Override
	public List selectInspItemDataCollectionInformation(final String inspectionOrderId, final String inspectionStepId,
			final String itemId, final String inspectionItemId, final Number inspectionItemCount) {

		// Works like the slot-filtered overload, but covers every slot of the occurrence and does
		// not select LAST_ACTION.
		StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    A.UNIT_ID, ")
				.append("    A.SLOT_ID, ").append("    A.SAMPLE_NO, ").append("    A.OCCURANCE_NO, ")
				.append("    A.CDC_VALUE, ").append("    A.CDC_TEXT_VALUE, ").append("    A.STATUS ").append(" FROM ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ").append(" WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ")
				.append("    A.ITEM_ID = ? AND ").append("    A.INSP_ITEM_ID = ? AND ")
				.append("    A.INSP_ITEM_COUNT = ?  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public boolean isInspItemDataCollectionInformationExists(final String inspectionOrderId,
			final String inspectionStepId, final String itemId, final String inspectionItemId, final String cdcValue) {

		// True when any data-collection row of the item, at any count, already holds cdcValue in
		// CDC_VALUE.
		StringBuffer selectSql = new StringBuffer().append(" SELECT ?       ").append(getDualTable())
				.append("        WHERE EXISTS ( ")

				.append(" SELECT ?                       ")
				.append("                                FROM SFSQA_INSP_ORDER_ISII_DC_DATA A ")
				.append("                               WHERE A.INSP_ORDER_ID = ?             ")
				.append("                                 AND A.INSP_STEP_ID = ?              ")
				.append("                                 AND A.ITEM_ID = ?                   ")
				.append("                                 AND A.INSP_ITEM_ID = ?           ")
				.append("                                 AND A.CDC_VALUE = ?     )              ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(cdcValue);

		List l = queryForList(selectSql.toString(), parameters);
		if (l.size() > 0)
			return true;
		else
			return false;
	}

	@Override
	public int updateInspOrderInspItemTemplateFileUpdateCount(final String userName, final String inspOrderId,
			final String inspectionStepId, final String itemId, final String InspectionItemId,
			final Number inspectionItemCount, final Number templateFileUpdateCount) {

		// Sets TEMPLATE_UPDT_COUNT, user, time stamp and LAST_ACTION of one occurrence, with the
		// count supplied by the caller.
		StringBuffer updateSql = new StringBuffer().append(" UPDATE ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append(" SET ")
				.append("    TEMPLATE_UPDT_COUNT = ?, ").append("    UPDT_USERID = ? , ")
				.append("    TIME_STAMP = " + this.getTimestampFunction() + ", ").append("    LAST_ACTION = ?  ")
				.append(" WHERE ").append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ").append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(templateFileUpdateCount);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(InspectionItemId);
		parameters.addParameter(inspectionItemCount);

		int i = update(updateSql.toString(), parameters);

		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		}

		return i;
	}

	@Override
	public String selectDiscrepancyExistsOnWorkOrder(final String orderId, final String itemId,
			final String inspectionItemId, final String inspectionStepId, final Number inspectionItemCount) {

		// Returns Y when a discrepancy line exists for the work order's item occurrence and N
		// otherwise; the answer is a string, not a boolean.
		String discrepancyExists = "N";

		StringBuffer selectSql = new StringBuffer().append("SELECT ")
				.append("\t? ").append(getDualTable()).append("WHERE EXISTS ( ").append("\tSELECT ")
				.append("\t\t? ").append("\tFROM ").append("\t\tSFQA_DISC_ITEM A, ")
				.append("\t\tSFQA_DISC_DESC B ").append("\tWHERE ").append("     \tORDER_ID = ? AND ")
				.append("    \tINSP_STEP_ID = ? AND ").append("    \tITEM_ID = ? AND ")
				.append("    \tINSP_ITEM_ID = ? AND ").append("    \tINSP_ITEM_COUNT = ? AND ")
				.append("    \tB.DISC_ID = A.DISC_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		List discrepancyList = queryForList(selectSql.toString(), parameters);

		if (discrepancyList.size() > 0) {
			discrepancyExists = "Y";
		}
		return discrepancyExists;
	}

	@Override
	public void insertInspItemOverideDataCollection(final String trackerID, final String inspOrderId,
			final String inspStepId, final String itemID, final String inspItemId, final Number inspItemCount,
			final String slotId, final String lastAction, final Number sampleNo, final Number occuranceNo,
			final String oldCDCValue, final String unitId, final String oldCDCTextValue, final String notes,
			final String certStampNo, final String userName) {

		// Inserts one tracker row that records a slot's old collected values. Seventeen columns
		// take sixteen bound values, with TIME_STAMP coming from the spliced database time
		// fragment.
		StringBuffer instStr = new StringBuffer()
				.append("\tinsert into sfsqa_overide_results_tracker(tracker_id, ")
				.append("\t\t\t\t\t\t\t\t\t\t  insp_order_id, ").append("\t\t\t\t\t\t\t\t\t\t  insp_step_id, ")
				.append("\t\t\t\t\t\t\t\t\t\t  item_id, ").append("\t\t\t\t\t\t\t\t\t\t  insp_item_id, ")
				.append("\t\t\t\t\t\t\t\t\t\t  insp_item_count, ").append("\t\t\t\t\t\t\t\t\t\t  slot_id, ")
				.append("\t\t\t\t\t\t\t\t\t\t  updt_userid, ").append("\t\t\t\t\t\t\t\t\t\t  time_stamp, ")
				.append("\t\t\t\t\t\t\t\t\t\t  last_action, ").append("\t\t\t\t\t\t\t\t\t\t  sample_no, ")
				.append("\t\t\t\t\t\t\t\t\t\t  occurance_no, ").append("\t\t\t\t\t\t\t\t\t\t  old_cdc_value, ")
				.append("\t\t\t\t\t\t\t\t\t\t  unit_id, ").append("\t\t\t\t\t\t\t\t\t\t  old_cdc_text_value, ")
				.append("\t\t\t\t\t\t\t\t\t\t  notes, ").append("\t\t\t\t\t\t\t\t\t\t  CERT_STAMP_NO) ")
				.append("\t\t\t\t\t\t\t\t\t\t  values( ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   " + this.getTimestampFunction() + " , ")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(trackerID);
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspStepId);
		parameters.addParameter(itemID);
		parameters.addParameter(inspItemId);
		parameters.addParameter(inspItemCount);
		parameters.addParameter(slotId);
		// userName is bound eighth, for updt_userid, although it is the last method argument.
		parameters.addParameter(userName);
		parameters.addParameter(lastAction);
		parameters.addParameter(sampleNo);
		parameters.addParameter(occuranceNo);
		parameters.addParameter(oldCDCValue);
		parameters.addParameter(unitId);
		parameters.addParameter(oldCDCTextValue);
		parameters.addParameter(notes);
		parameters.addParameter(certStampNo);

		// The inherited insert helper runs the statement; its result is not used, so the method
		// reports nothing about the new row.
		insert(instStr.toString(), parameters);
	}

	@Override
	public boolean selectForceCloseInspectionStepExists(final String inspectionOrderId) {
		boolean inspectionStepExists = false;

		// True when the order has an IN QUEUE, ACTIVE, PENDING or REPEAT step that is not excluded
		// by the random-apply test. That test excludes a PENDING random-apply step of a NORMAL or
		// REPLACEMENT order whose item owner is APPROVED, QUALIFIED or RECERTIFIED: the CASE
		// yields 0 for it, and 1 = 0 fails. For example, a single such PENDING step gives false,
		// but adding any ACTIVE step gives true.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
				.append("    SFSQA_INSP_ORDER_DESC A, SFSQA_INSP_ORDER_INSP_STEPS S ").append("WHERE ")
				.append("    A.INSP_ORDER_ID = S.INSP_ORDER_ID AND ")
				.append("    A.INSP_ORDER_ID = ? AND ").append("    S.STATUS IN ( ?, ?, ?, ? ) ")
				.append("    AND 1 = (CASE WHEN A.INSP_ORDER_TYPE IN (?,?) AND S.STATUS = ? AND S.APPLY_RANDOM_FLAG = ? ")
				.append("    AND EXISTS (SELECT ? FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = A.ITEM_ID ")
				.append("                  AND O.OWNER_CODE = A.RESP_LOCATION_ID AND O.ITEM_OWNER_STATUS IN (?,?,?)) ")
				.append("                   THEN 0 ELSE 1 END) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("PENDING");
		parameters.addParameter("REPEAT");
		parameters.addParameter("NORMAL");
		parameters.addParameter("REPLACEMENT");
		parameters.addParameter("PENDING");
		parameters.addParameter("Y");
		parameters.addParameter("X");
		parameters.addParameter("APPROVED");
		parameters.addParameter("QUALIFIED");
		parameters.addParameter("RECERTIFIED");
		List inspectionStepList = queryForList(selectSql.toString(), parameters);

		if (inspectionStepList.size() > 0) {
			inspectionStepExists = true;
		}

		return inspectionStepExists;
	}

	@Override
	public List selectCheckListItemWithHigherExeOrder(final String inspectionOrderId, final String inspectionStepId,
			final String itemId, final String inspectionItemId, final Number inspectionItemCount) {

		// Lists the id and name of open items after the given one in sequence, excluding HOLD
		// CHECKLIST and END CHECKLIST, sorted by sequence and count.
		StringBuffer selectSql = new StringBuffer().append(" SELECT ").append("    B.INSP_ITEM_ID, ")
				.append("    B.CHECKLIST_ITEM_NAME ").append(" FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ").append(" WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ")
				.append("    A.ITEM_ID = ? AND ").append("    A.INSP_ITEM_ID = ? AND ")
				.append("    A.INSP_ITEM_COUNT = ? AND ").append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
				.append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").append("    A.ITEM_ID = B.ITEM_ID AND ")
				.append("    A.INSP_ITEM_SEQ_NO < B.INSP_ITEM_SEQ_NO AND ").append("    B.STATUS IN ( ?, ?, ?) AND ")
				.append("    B.CHECKLIST_ITEM_NAME NOT IN ( ?, ? ) ").append(" ORDER BY ")
				.append("    B.INSP_ITEM_SEQ_NO, B.INSP_ITEM_COUNT ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("HOLD CHECKLIST");
		parameters.addParameter("END CHECKLIST");

		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public Number selectActiveStepLowestExeOrder(final String inspectionOrderId) {

		// Returns the lowest EXE_ORDER among IN QUEUE, ACTIVE and REPEAT steps; MIN over no rows
		// gives NULL.
		StringBuilder selectSql = new StringBuilder().append(" SELECT ").append("        MIN(EXE_ORDER) ")
				.append("   FROM ").append("        SFSQA_INSP_ORDER_INSP_STEPS  ").append("  WHERE ")
				.append("        INSP_ORDER_ID = ? ")
				.append("    AND STATUS IN (?, ?, ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");

		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	@Override
	public int updateInspItemDatColStatusToCompleteForObsoleteUnits(final String toStatus, final String userName,
			final String inspOrderId, final String itemId, final String inspectionStepId, final String inspectionItemId,
			final Number inspectionItemCount, final String fromStatus) {

		// Moves data-collection rows of one occurrence from fromStatus to toStatus when their unit
		// is SCRAP, STOP, SPLIT, CANCEL, RETURN or REPLACE. A row with a NULL UNIT_ID never
		// satisfies the unit equality, so it is not changed.
		StringBuilder updateSql = new StringBuilder().append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ").append("SET  ").append("    STATUS = ?, ")
				.append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ").append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_ID = ? AND ").append("    INSP_ITEM_COUNT = ? AND")
				.append("    STATUS = ? AND ").append("    EXISTS (SELECT ? FROM SFSQA_INSP_ORDER_UNITS U ")
				.append("                    WHERE U.INSP_ORDER_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.INSP_ORDER_ID ")
				.append("                      AND U.UNIT_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.UNIT_ID ")
				.append("                      AND U.ITEM_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.ITEM_ID ")
				.append("                      AND U.STATUS IN (?, ?, ?, ?, ?, ?)) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toStatus);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(fromStatus);
		parameters.addParameter("X");
		parameters.addParameter("SCRAP");
		parameters.addParameter("STOP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");

		int i = update(updateSql.toString(), parameters);

		if (i > 0) {

			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);

		}

		return i;

	}

	/**
	 * Injects the collaborator that most updates notify with the order id.
	 */
	public void setLastActivityTimeStampDao(final ILastActivityTimeStampDao lastActivityTimeStampDao) {
		this.lastActivityTimeStampDao = lastActivityTimeStampDao;
	}

	@Override
	public int updateChecklistItemStatus(final String inspectionOrderId, final String inspectionStepId,
			final String itemId, final String statusToUpdate, final String userName) {

		// Sets the status, user, time stamp and LAST_ACTION of every count-1 item row of the
		// order, step and item, except HOLD CHECKLIST and END CHECKLIST rows. Rows with a NULL
		// name make NOT IN unknown and are skipped. The collaborator is not called.
		String updateSql = new StringBuilder()
				.append(" UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("    SET STATUS      = ?, ")
				.append("        UPDT_USERID = ?, ").append("        TIME_STAMP  = ")
				.append(this.getTimestampFunction()).append(", ").append("        LAST_ACTION = ? ")
				.append("  WHERE INSP_ORDER_ID = ? ").append("    AND INSP_STEP_ID = ? ").append("    AND ITEM_ID = ? ")
				.append("    AND CHECKLIST_ITEM_NAME NOT IN (?, ?) ").append("    AND INSP_ITEM_COUNT = ?").toString();

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(statusToUpdate);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("HOLD CHECKLIST");
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter(NumberUtils.INTEGER_ONE);

		return update(updateSql.toString(), parameters);
	}

	@Override
	public int removeInspItemGroupingReferenceForCancelSqaAuditDiscrepancy(final String userName,
			final String inspOrderId, final String inspectionStepId, final String itemId,
			final String inspectionItemId, final Number inspectionItemCount) {

		// Clears INSP_ITEM_GROUPING of one occurrence so that it no longer belongs to any
		// grouping.
		String updateSql = new StringBuilder()
				.append("UPDATE       SFSQA_INSP_ORDER_IS_INSP_ITEMS  ")
				.append("SET       INSP_ITEM_GROUPING = NULL,       UPDT_USERID = ? ,")
				.append("      TIME_STAMP = ").append(this.getTimestampFunction()).append(", ")
				.append("      LAST_ACTION = ? ").append(" WHERE ").append("      INSP_ORDER_ID = ? AND")
				.append("      INSP_STEP_ID = ? AND").append("      ITEM_ID = ? AND")
				.append("      INSP_ITEM_ID = ? AND").append("      INSP_ITEM_COUNT = ? ").toString();

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		int i = update(updateSql.toString(), parameters);

		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		}

		return i;

	}

	@Override
	public int updateInspOrderInspItemDCStatusBasedOnCdcValue(final String status, final String userName,
			final String inspOrderId, final String inspectionStepId, final String itemId,
			final String inspectionItemId, final Number inspectionItemCount) {

		// Resolves the grouping-failure and marked-reject data-collection rows of one occurrence.
		// A row that has a CDC_VALUE becomes COMPLETE, and a row without one takes the given
		// status. A row with a unit is changed only if that unit is ACTIVE, IN QUEUE or PENDING.
		// For example, with status PENDING, a failed row holding 12.5 becomes COMPLETE and an
		// empty failed row becomes PENDING.
		String updateSql = new StringBuilder()
				.append(" UPDATE     SFSQA_INSP_ORDER_ISII_DC_DATA  ")
				.append("SET     STATUS = CASE WHEN CDC_VALUE IS NOT NULL THEN ? ELSE ? END,     UPDT_USERID = ? ,     TIME_STAMP = ")
				.append(this.getTimestampFunction()).append(", ").append("    LAST_ACTION = ?  ").append(" WHERE ")
				.append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ").append("    INSP_ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ? AND ").append("    STATUS IN (? , ?) AND ")
				.append("    ( UNIT_ID IS NULL OR ")
				.append("      EXISTS (SELECT ? FROM SFSQA_INSP_ORDER_UNITS U ")
				.append("                      WHERE U.INSP_ORDER_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.INSP_ORDER_ID ")
				.append("                        AND U.UNIT_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.UNIT_ID ")
				.append("                        AND U.ITEM_ID = SFSQA_INSP_ORDER_ISII_DC_DATA.ITEM_ID ")
				.append("                        AND U.STATUS IN (?, ?, ?))) ").toString();

		ParameterHolder parameters = new ParameterHolder();
		// COMPLETE is bound first because the CASE comes before the other SET columns.
		parameters.addParameter("COMPLETE");
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		parameters.addParameter("X");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("PENDING");
		int i = update(updateSql.toString(), parameters);

		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		}

		return i;

	}

}
