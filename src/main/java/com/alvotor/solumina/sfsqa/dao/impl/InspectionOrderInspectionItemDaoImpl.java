package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * JDBC implementation of {@link IInspectionOrderInspectionItemDao}: the inspection items of an
 * inspection order's steps (SFSQA_INSP_ORDER_IS_INSP_ITEMS) created from inspection definitions,
 * among them those the clauses of the order's purchase order line mandate (SFSQA_PO_LINE_CLAUSE),
 * and the statuses of the items and steps (SFSQA_INSP_ORDER_INSP_STEPS). The interface's parameter
 * names do not say what its callers pass; the parameters here are named after what they pass, in
 * their order. The statements are in their Oracle form.
 */
public class InspectionOrderInspectionItemDaoImpl extends JdbcDaoSupport implements IInspectionOrderInspectionItemDao {

	/** Refreshes an order's last-activity time after a change to its items. */
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	/**
	 * The inspection items of the latest complete definitions of the mandates named by the
	 * clauses of the purchase order line that apply to the steps of the order; with an execution
	 * order, only those of the steps from it on (order, order type, item, purchase order, line, FAI
	 * flag pattern, execution order or null).
	 */
	@Override
	public List selectPOClauseMandateInspectionItems(String inspectionOrderId, String inspectionOrderType, String itemId,
			String purchaseOrderId, String purchaseOrderLineItem, String faiFlag, Number executionOrder) {
		// The definition revision itself must be COMPLETE, and it must also be the highest
		// COMPLETE revision for its item and owner code. A newer revision in another status
		// therefore does not hide the latest complete one. The execution order is bound twice so
		// that a null turns the step filter off and every step counts.
		String definitions = "R.ITEM_ID = ? AND R.OWNER_CODE IN (SELECT C.PO_CLAUSE FROM SFSQA_PO_LINE_CLAUSE C WHERE C.PO_ID = ? "
				+ "AND C.PO_LINE_ITEM = ?) AND R.STATUS = ? AND R.INSP_DEF_REV = (SELECT MAX(X.INSP_DEF_REV) "
				+ "FROM SFSQA_INSP_DEFINITION_REV X WHERE X.ITEM_ID = R.ITEM_ID AND X.OWNER_CODE = R.OWNER_CODE AND X.STATUS = ?) "
				+ "AND (? IS NULL OR S.EXE_ORDER >= ?) ";
		String sql = InspectionOrderDaoImpl.definitionItemsSql(getTimestampFunction(), definitions);
		// The values follow the placeholders of the whole statement that definitionItemsSql builds
		// around the fragment, not the fragment alone. A null or empty FAI flag is taken as N.
		return queryForList(sql, params(itemId, inspectionOrderId, "N/A", purchaseOrderId, purchaseOrderLineItem, "COMPLETE",
				"COMPLETE", executionOrder, executionOrder, "N", StringUtils.defaultIfEmpty(faiFlag, "N")));
	}

	/**
	 * Adds an inspection item to a step of an order (order, step, item, inspection item, count,
	 * item name, status, class, sample rule type, sample size, samples taken, inspection method,
	 * validate result flag, component inspection flag, frequency, FAI flag, data collection
	 * required flag, flight safety flag, sample rule, sequence number, user, unit of measure, AQL,
	 * master/sub flag, the three skip-to items, upper and lower limit, notes, acceptance quantity,
	 * nonconforming quantity, certification, result type, group, master item, description, target
	 * value, number of units, slide and its embedded reference, user fields VCH1-15, NUM1-5,
	 * DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2, alternate assigned flag, item it is the alternate
	 * of, component item, data collection type, template file and its update count, skill
	 * category, drawing number and change, sheet, zone, coordinates X, Y, Z, and whether the
	 * order's last-activity time is refreshed, unless N).
	 */
	@Override
	public void insertInspectionOrderInspectionItems(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String inspectionItemNameId, String status,
			Number classNumber, String sampleRuleType, Number sampleSize, Number sampleTaken, String inspectionMethod,
			String validateResultFlag, String icFlag, Number frequency, String faiInspectionFlag, String cdcRequiredFlag,
			String flightSafetyFlag, String sampleRuleId, Number inspectionItemSequenceNumber, String userName,
			String unitOfMeasure, Number aql, String masterSubFlag, String trueSkipToInspectionItemId,
			String falseSkipToInspectionItemId, String skipToInspectionItemId, String upperLimit, String lowerLimit,
			String notes, Number acceptanceQty, Number nonconformingQty, String certification, String resultId,
			Number groupNumber, String masterInspectionItemId, String inspectionItemDescription, String targetValue,
			Number numberUnits, String slideId, String slideEmbeddedRefId, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1,
			Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
			String ucfFlag5, String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001,
			String ucfVch40002, String isAlternateAssigned, String alternateOfInspectionItemId, String componentItemId,
			String dataCollectionType, String templateFileId, Number templateUpdateCount, String skillCategory,
			String drawingNo, String drawingChg, String sheetNo, String zone, String xCoordinate, String yCoordinate,
			String zCoordinate, String updateActivityFlag) {
		// The column order must match the values passed below, position by position. The 41 fixed
		// columns, the 35 user fields and the 14 columns after them make the 90 placeholders; the
		// 91st value is LAST_ACTION.
		String columns = "INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, INSP_ITEM_NAME_ID, STATUS, CLASS, "
				+ "SAMPLE_RULE_TYPE, SAMPLE_SIZE, SAMPLE_TAKEN, PERFERRED_INSP_METHOD, VALIDATE_RESULT_FLAG, IC_FLAG, FREQUENCY, "
				+ "FAI_INSPECTION_FLAG, CDC_REQUIRED_FLAG, FLIGHT_SAFETY_FLAG, SAMPLE_RULE_ID, INSP_ITEM_SEQ_NO, UPDT_USERID, UOM, "
				+ "AQL, MAST_SUB_FLAG, TRUE_SKIP_TO_INSP_ITEM_ID, FALSE_SKIP_TO_INSP_ITEM_ID, SKIP_TO_INSP_ITEM_ID, UPPER_LIMIT, "
				+ "LOWER_LIMIT, NOTES, ACCEPTANCE_QTY, NONCONFORMING_QTY, CERT, RESULT_ID, INSP_ITEM_GROUPING, MASTER_INSP_ITEM_ID, "
				+ "INSP_ITEM_DESC, TARGET_VALUE, NUMBER_UNITS, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, " + ucf("UCF_INSP_ORDERISII_")
				+ ", IS_ALTERNATE_ASSIGNED, ALT_OF_INSP_ITEM_ID, COMP_ITEM_ID, DAT_COL_TYPE, TEMPLATE_FILE_ID, TEMPLATE_UPDT_COUNT, "
				+ "SKILL_CATEGORY, DRAWING_NO, DRAWING_CHG, SHEET_NO, DZONE, X_COORD, Y_COORD, Z_COORD";
		// placeholders(90) has to change with any column added or removed above. TIME_STAMP is the
		// database time, not a bound value.
		String sql = "INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (" + columns + ", TIME_STAMP, LAST_ACTION) VALUES ("
				+ placeholders(90) + ", " + getTimestampFunction() + ", ?) ";
		insert(sql, params(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
				inspectionItemNameId, status, classNumber, sampleRuleType, sampleSize, sampleTaken, inspectionMethod,
				validateResultFlag, icFlag, frequency, faiInspectionFlag, cdcRequiredFlag, flightSafetyFlag, sampleRuleId,
				inspectionItemSequenceNumber, userName, unitOfMeasure, aql, masterSubFlag, trueSkipToInspectionItemId,
				falseSkipToInspectionItemId, skipToInspectionItemId, upperLimit, lowerLimit, notes, acceptanceQty,
				nonconformingQty, certification, resultId, groupNumber, masterInspectionItemId, inspectionItemDescription,
				targetValue, numberUnits, slideId, slideEmbeddedRefId, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6,
				ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3,
				ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4,
				ucfFlag5, ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002, isAlternateAssigned,
				alternateOfInspectionItemId, componentItemId, dataCollectionType, templateFileId, templateUpdateCount,
				skillCategory, drawingNo, drawingChg, sheetNo, zone, xCoordinate, yCoordinate, zCoordinate, "INSERTED"));
		// Only N, in any case, stops the refresh; null, empty or any other value refreshes the
		// order.
		if (!StringUtils.equalsIgnoreCase(updateActivityFlag, "N")) {
			touchOrder(inspectionOrderId);
		}
	}

	/**
	 * The execution order of the order's IN QUEUE steps (the lowest); throws
	 * EmptyResultDataAccessException when no step is IN QUEUE.
	 */
	@Override
	public Number selectExeOrderOfInQueueInspSteps(String inspectionOrderId) {
		String sql = "SELECT MIN(EXE_ORDER) FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? AND STATUS = ? ";
		Number executionOrder = (Number) queryForObject(sql, params(inspectionOrderId, "IN QUEUE"), Number.class);
		// MIN over no matching rows still returns one row, holding null, rather than no row. So a
		// missing IN QUEUE step shows up here as null and has to be turned into the exception by
		// hand, with the expected size 1 of a single-row query.
		if (executionOrder == null) {
			throw new EmptyResultDataAccessException("No IN QUEUE step in inspection order " + inspectionOrderId, 1);
		}
		return executionOrder;
	}

	/**
	 * Gives the steps of the order in the expected status that now have inspection items the new
	 * status; returns the number of steps changed (new status, order, expected status).
	 */
	@Override
	public int updateInspectionStepStatus(String status, String inspectionOrderId, String expectedStatus) {
		// The EXISTS leaves steps with no inspection item in their old status; only steps that
		// have at least one item move. LAST_ACTION is bound after the user, as UPDATED.
		String sql = "UPDATE SFSQA_INSP_ORDER_INSP_STEPS S SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE S.INSP_ORDER_ID = ? AND S.STATUS = ? AND EXISTS (SELECT 1 FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS I "
				+ "WHERE I.INSP_ORDER_ID = S.INSP_ORDER_ID AND I.INSP_STEP_ID = S.INSP_STEP_ID) ";
		int rows = update(sql, params(status, ContextUtil.getUsername(), "UPDATED", inspectionOrderId, expectedStatus));
		// The order's last-activity time is refreshed only when at least one step actually
		// changed.
		if (rows > 0) {
			touchOrder(inspectionOrderId);
		}
		return rows;
	}

	/**
	 * Gives every inspection item of the order in the expected status the new status (order, new
	 * status, expected status).
	 */
	@Override
	public void updateInspectionItemStatus(String inspectionOrderId, String status, String expectedStatus) {
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND STATUS = ? ";
		// Refreshes the order only when at least one item was in the expected status and changed.
		if (update(sql, params(status, ContextUtil.getUsername(), "UPDATED", inspectionOrderId, expectedStatus)) > 0) {
			touchOrder(inspectionOrderId);
		}
	}

	/**
	 * Sets the status of one inspection item of the order (order, step, item, inspection item,
	 * count, status).
	 */
	@Override
	public void updateInspectionItemStatus(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String status) {
		// DATE_COMPLETE gets the database time only when the new status is exactly COMPLETE,
		// compared case-sensitively. Any other status clears it, so moving an item out of COMPLETE
		// drops its completion date. The status is therefore bound twice, once for STATUS and once
		// for the comparison.
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET STATUS = ?, DATE_COMPLETE = CASE WHEN ? = ? THEN "
				+ getTimestampFunction() + " ELSE NULL END, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? AND INSP_ITEM_ID = ? "
				+ "AND INSP_ITEM_COUNT = ? ";
		if (update(sql, params(status, status, "COMPLETE", ContextUtil.getUsername(), "UPDATED", inspectionOrderId,
				inspectionStepId, itemId, inspectionItemId, inspectionItemCount)) > 0) {
			touchOrder(inspectionOrderId);
		}
	}

	/** Refreshes the order's last-activity time. */
	private void touchOrder(String inspectionOrderId) {
		// With no last-activity DAO injected, the refresh is skipped; the change to the items
		// stands either way.
		if (lastActivityTimeStampDao != null) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
	}

	/**
	 * The user-configurable columns with the prefix, in the order the callers pass them:
	 * VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucf(String prefix) {
		// 15 + 5 + 5 + 5 + 3 + 2 = 35 columns. The last one has no trailing comma, so the caller
		// can append ", IS_ALTERNATE_ASSIGNED". This order fixes the order of the user field
		// values in the insert.
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix).append("VCH255_3, ");
		columns.append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}
}
