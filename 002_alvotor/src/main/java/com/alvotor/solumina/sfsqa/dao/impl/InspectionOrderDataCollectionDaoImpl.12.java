package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/*
 * Data-access methods for inspection order item data collection: queries, inserts and
 * status updates against the inspection order tables.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements
		IInspectionOrderDataCollectionDao {
	/**
	 * Injected through the setter; the updates below call it after any change, so it must be set
	 * before those methods run.
	 */
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	@Override
	public List selectInspItemDataCollectionInformation(final String inspectionOrderId, final String inspectionStepId,
			final String itemId, final String inspectionItemId, final Number inspectionItemCount) {

		// Returns every data collection row of one item occurrence, in database order since no
		// ORDER BY is given.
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

		// The outer row from the dual table is returned only when the inner EXISTS finds a match,
		// so the list holds at most one row and its size alone answers the question.
		StringBuffer selectSql = new StringBuffer().append(" SELECT ?       ").append(getDualTable())
				.append("        WHERE EXISTS ( ")

				.append(" SELECT ?                       ")
				.append("                                FROM SFSQA_INSP_ORDER_ISII_DC_DATA A ")
				.append("                               WHERE A.INSP_ORDER_ID = ?             ")
				.append("                                 AND A.INSP_STEP_ID = ?              ")
				.append("                                 AND A.ITEM_ID = ?                   ")
				.append("                                 AND A.INSP_ITEM_ID = ?           ")
				.append("                                 AND A.CDC_VALUE = ?     )              ");

		// Both literal X values only fill the two select-list placeholders; the five key values
		// bind in the order of the WHERE clause.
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

		// TIME_STAMP is set by the database function inline, so it takes no bind value; the eight
		// parameters below match the remaining placeholders in order.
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

		// The last activity time of the order is refreshed only when at least one row changed; a
		// zero count leaves it untouched and is returned as is.
		int i = update(updateSql.toString(), parameters);

		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		}

		return i;
	}

	@Override
	public String selectDiscrepancyExistsOnWorkOrder(final String orderId, final String itemId,
			final String inspectionItemId, final String inspectionStepId, final Number inspectionItemCount) {

		String discrepancyExists = "N";

		// The inner columns are unqualified, so ORDER_ID and the item keys must resolve to only
		// one of the two joined tables. The join to SFQA_DISC_DESC means a discrepancy item
		// without a description row is not counted.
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

		// The result is only Y or N, never null; N covers both no match and an empty result.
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

		// The time_stamp column takes the database timestamp function rather than a bind value, so
		// sixteen placeholders remain for the seventeen columns.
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
				.append("\t\t\t\t\t\t\t\t\t\t   ? ,").append("\t\t\t\t\t\t\t\t\t\t   ? ,")
				.append("\t\t\t\t\t\t\t\t\t\t   ? ) ");

		// Parameters must stay in column order; userName binds to updt_userid ahead of lastAction
		// because time_stamp between them has no placeholder.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(trackerID);
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspStepId);
		parameters.addParameter(itemID);
		parameters.addParameter(inspItemId);
		parameters.addParameter(inspItemCount);
		parameters.addParameter(slotId);
		parameters.addParameter(userName);
		parameters.addParameter(lastAction);
		parameters.addParameter(sampleNo);
		parameters.addParameter(occuranceNo);
		parameters.addParameter(oldCDCValue);
		parameters.addParameter(unitId);
		parameters.addParameter(oldCDCTextValue);
		parameters.addParameter(notes);
		parameters.addParameter(certStampNo);

		insert(instStr.toString(), parameters);
	}

	@Override
	public boolean selectForceCloseInspectionStepExists(final String inspectionOrderId) {
		boolean inspectionStepExists = false;

		StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
				.append("    SFSQA_INSP_ORDER_DESC A, SFSQA_INSP_ORDER_INSP_STEPS S ").append("WHERE ")
				.append("    A.INSP_ORDER_ID = S.INSP_ORDER_ID AND ")
				.append("    A.INSP_ORDER_ID = ? AND ").append("    S.STATUS IN ( ?, ?, ?, ? ) ")
				.append("    AND 1 = (CASE WHEN A.INSP_ORDER_TYPE IN (?,?) AND S.STATUS = ? AND S.APPLY_RANDOM_FLAG = ? ")
				.append("    AND EXISTS (SELECT ? FROM SFSQA_ITEM_OWNER O WHERE O.ITEM_ID = A.ITEM_ID ")
				.append("                  AND O.OWNER_CODE = A.RESP_LOCATION_ID AND O.ITEM_OWNER_STATUS IN (?,?,?)) ")
				.append("                   THEN 0 ELSE 1 END) ");

		// Bind order must follow the placeholders left to right: select literal, order id, four
		// step statuses, two order types, the PENDING and Y of the CASE, the EXISTS literal, then
		// three owner statuses. PENDING appears twice because it is bound once in the IN list and
		// once in the CASE.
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

		// B rows are later items of the same order, step and item, found by a greater
		// INSP_ITEM_SEQ_NO than the given item A, still PENDING, IN QUEUE or ACTIVE, and not a
		// HOLD or END CHECKLIST marker. An empty list means no open later item exists.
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

		// MIN over no matching rows yields a single SQL NULL row, so the result is null when the
		// order has no step IN QUEUE, ACTIVE or REPEAT.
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

		// Only data rows currently in fromStatus whose unit is in one of the six listed unit
		// statuses are moved to toStatus. Rows with no matching unit row are left unchanged, since
		// EXISTS is false for them.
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
		// The upper-cased literals bind as SPLIT and RETURN, matching the form of the other unit
		// statuses.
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

	public void setLastActivityTimeStampDao(final ILastActivityTimeStampDao lastActivityTimeStampDao) {
		this.lastActivityTimeStampDao = lastActivityTimeStampDao;
	}

	@Override
	public int updateChecklistItemStatus(final String inspectionOrderId, final String inspectionStepId,
			final String itemId, final String statusToUpdate, final String userName) {

		// Every non-marker checklist item of the step and item is updated, not a single
		// INSP_ITEM_ID, and only rows with INSP_ITEM_COUNT equal to 1. Unlike the other updates
		// here, this one does not refresh the order's last activity time.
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
		// The count is fixed at 1, so items with a higher count are never changed by this method.
		parameters.addParameter(NumberUtils.INTEGER_ONE);

		return update(updateSql.toString(), parameters);
	}

	@Override
	public int removeInspItemGroupingReferenceForCancelSqaAuditDiscrepancy(final String userName,
			final String inspOrderId, final String inspectionStepId, final String itemId,
			final String inspectionItemId, final Number inspectionItemCount) {

		// Clears the grouping of exactly one item occurrence, identified by all five keys, and
		// sets no status.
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

		// Rows that already hold a CDC_VALUE always become COMPLETE; only rows without one take
		// the caller's status. A row with no UNIT_ID is updated regardless of unit status; a row
		// with a unit is updated only while that unit is ACTIVE, IN QUEUE or PENDING.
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

		// COMPLETE is bound first because it fills the THEN branch of the CASE; the caller's
		// status fills the ELSE branch. Only rows now in one of the two COMPLETE sub-statuses are
		// touched.
		ParameterHolder parameters = new ParameterHolder();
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
