package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * DAO methods that read and update inspection order data collection records: hidden checklist items,
 * tool data, hold existence, item status, and previous execution order checks.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao
{
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	@Override
	public List selectChecklistItemHidden(String inspectionPlanId, Number inspectionPlanRevision, String purchaseOrderId, String purchaseOrderLineItem,
			String inspectionOrderId, String inspectionStepId, Number inspectionItemCount, String holdQuestionId, String endQuestionId)
	{
		StringBuffer selectSql = new StringBuffer();

		// Returns the items of one step and item count, still PENDING, IN QUEUE or ACTIVE, where
		// every execute rule that applies to the purchase order line says HIDE. HIDE_COUNT =
		// TOT_COUNT keeps items whose matching rules all hide. For example, 2 of 2 is kept and 1
		// of 2 is dropped. The NOT clause drops items with no matching rules, where 0 = 0 would
		// otherwise count as hidden.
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

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(inspectionPlanId);
		parameters.addParameter(inspectionPlanRevision);
		parameters.addParameter(purchaseOrderId);
		parameters.addParameter(purchaseOrderLineItem);
		// "N" limits both subqueries to rules that are not obsolete. The same filter is bound
		// again for TOT_COUNT so that both counts are taken over the same set of rules.
		parameters.addParameter("N");

		parameters.addParameter(inspectionPlanId);
		parameters.addParameter(inspectionPlanRevision);
		parameters.addParameter(purchaseOrderId);
		parameters.addParameter(purchaseOrderLineItem);
		parameters.addParameter("N");

		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		// Parameter order must match the placeholders exactly: five for the HIDE_COUNT subquery,
		// the same five again for TOT_COUNT, then order, step and item count, then the three
		// statuses. Adding a column filter means inserting its value at the matching position in
		// both subquery blocks.
		parameters.addParameter(inspectionItemCount);

		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");

		return queryForList(selectSql.toString(), parameters);
	}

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
		// TIME_STAMP takes the database's own timestamp function rather than a bound value, so it
		// is not part of the parameter list. The parameters then follow the SET columns in order
		// and end with the eight WHERE key values. TOOL_COUNT comes last in the WHERE clause, so
		// toolCount is bound last even though it appears earlier in the signature.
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

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toolTag);
		parameters.addParameter(toolCalibrationDate);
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
		parameters.addParameter(toolNumber);
		parameters.addParameter(toolChange);
		parameters.addParameter(toolCount);

		// Only rows matching the full key, including tool number, tool change and tool count, are
		// updated. A zero count means no row matched, and nothing else is touched.
		int i = update(updateSql.toString(), parameters);

		// The order's last activity time moves only when a row actually changed, so a call that
		// matches nothing leaves it as it was.
		if (i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		}

		return i;
	}

	@Override
	public String selectInspOrderOrStepHoldExists(String inspOrderId, String inspStepId)
	{
		// An open ORDER STOP hold on the order gives "Y" without checking the step. Otherwise an
		// open STEP STOP hold on the given step gives "Y". With neither, the result is "N".
		// Selecting from DUAL returns exactly one row.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? ) = 0 ")
				.append("\t   THEN  CASE WHEN (SELECT COUNT(*) FROM SFSQA_INSP_ORDER_HOLDS H WHERE H.INSP_ORDER_ID = ? AND H.HOLD_STATUS = ? AND H.STOP_TYPE = ? AND H.INSP_STEP_ID = ? ) = 0 ")
				.append("\t\t\t\t  THEN ? ").append("    \t\t \t  ELSE ? ").append("    \t\t END ").append("       ELSE ? ").append("  END AS HOLD_EXIST FROM DUAL ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspOrderId);
		parameters.addParameter("OPEN");
		parameters.addParameter("ORDER STOP");

		parameters.addParameter(inspOrderId);
		parameters.addParameter("OPEN");
		parameters.addParameter("STEP STOP");
		parameters.addParameter(inspStepId);

		// These three values fill the CASE branches in the order they appear: the inner THEN (no
		// step hold), the inner ELSE (step hold), then the outer ELSE (order hold).
		parameters.addParameter("N");
		parameters.addParameter("Y");
		parameters.addParameter("Y");

		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public String getInspectionItemStatus(String inspOrderId, String stepId, String inspectionItemId, Number inspectionItemCount, String itemId)
	{
		// COUNT of a bound constant counts every matching row, the same as COUNT(*). Any data
		// collection row in one of the five failed COMPLETE statuses makes the item REJECTED. With
		// none, the result is COMPLETE, so an item with no data rows at all also reads COMPLETE.
		StringBuffer selectSql = new StringBuffer().append(" SELECT CASE WHEN COUNT(?) > ? THEN ? ELSE ? END AS STATUS ").append(" FROM ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA   ").append(" WHERE  ").append("    INSP_ORDER_ID = ? AND  ").append("    INSP_STEP_ID = ? AND  ")
				.append("    INSP_ITEM_ID = ? AND ").append("    INSP_ITEM_COUNT = ? AND ").append("    ITEM_ID = ? AND ").append("    STATUS IN (?, ?, ?, ?, ?) ");

		ParameterHolder parameters = new ParameterHolder();
		// The first four values belong to the SELECT list: the counted constant, the zero
		// threshold, and the two results. Only after these come the WHERE parameters.
		parameters.addParameter("X");
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(StringUtils.upperCase("Rejected"));
		parameters.addParameter("COMPLETE");

		parameters.addParameter(inspOrderId);
		parameters.addParameter(stepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter(itemId);

		parameters.addParameter("COMPLETE - REJECT");
		parameters.addParameter("COMPLETE - INVALID RESPONSE");
		parameters.addParameter("COMPLETE - INVALID OUT OF LIMITS");
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");

		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public boolean selectChkListItemWithPrevExeOrderExist(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemCount)
	{
		boolean chkListItemWithPrevExeOrdExist = false;

		// A self-join that looks for another item in the same order, step and item ID whose
		// INSP_ITEM_SEQ_NO is lower and which is still PENDING, IN QUEUE or ACTIVE. In other
		// words, it checks whether an earlier item in sequence is unfinished. B is not restricted
		// by INSP_ITEM_COUNT, so earlier items of any count are considered.
		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ").append(" WHERE ").append("    A.INSP_ORDER_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ")
				.append("    A.ITEM_ID = ? AND ").append("    A.INSP_ITEM_ID = ? AND ").append("    A.INSP_ITEM_COUNT = ? AND ")
				.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ").append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ").append("    A.ITEM_ID = B.ITEM_ID AND ")
				.append("    A.INSP_ITEM_SEQ_NO > B.INSP_ITEM_SEQ_NO AND ").append("    B.STATUS IN ( ?, ?, ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");

		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");

		List list = queryForList(selectSql.toString(), parameters);

		// Any returned row means such an earlier item exists. An empty result, including the case
		// where the item itself is not found, gives false.
		if (list.size() > 0)
			chkListItemWithPrevExeOrdExist = true;

		return chkListItemWithPrevExeOrdExist;
	}

}
