package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * JDBC access to the inspection order checklist item table. Subclasses supply database-specific
 * parts such as getTimestampFunction().
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao {
	
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
	
	/**
	 * @see IInspectionOrderStepDao#insertInspectionOrderChecklistItems(Number, String, String, String, Number)
	 */
	@Override
	public void insertInspectionOrderChecklistItems(Number inspectionItemCount, 
			String userName, String inspectionOrderId, String inspectionStepId, 
			Number inspectionItemSequenceNumber) {
		StringBuffer insertSql = new StringBuffer();

		// Copies existing checklist item rows of one inspection step as new rows. Every column is
		// carried over except INSP_ITEM_COUNT (recomputed), STATUS (set to PENDING), UPDT_USERID,
		// TIME_STAMP (database time) and LAST_ACTION (INSERTED). The two column lists must keep
		// the same length and order.
		insertSql.append("INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS ( ")
				.append("    INSP_ORDER_ID, ")
				.append("    INSP_STEP_ID, ")
				.append("    ITEM_ID, ")
				.append("    INSP_ITEM_ID, ")
				.append("    INSP_ITEM_COUNT, ")
				.append("    CHECKLIST_ITEM_NAME, ")
				.append("    STATUS, ")
				.append("    CLASS, ")
				.append("    SAMPLE_RULE_TYPE, ")
				.append("    SAMPLE_SIZE, ")
				.append("    SAMPLE_TAKEN, ")
				.append("    PERFERRED_INSP_METHOD, ")
				.append("    VALIDATE_RESULT_FLAG, ")
				.append("    IC_FLAG, ")
				.append("    FREQUENCY, ")
				.append("    FAI_INSPECTION_FLAG, ")
				.append("    CDC_REQUIRED_FLAG, ")
				.append("    FLIGHT_SAFETY_FLAG, ")
				.append("    SAMPLE_RULE_ID, ")
				.append("    INSP_ITEM_SEQ_NO, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    UOM, ")
				.append("    DAT_COL_TYPE, ")
				.append("    AQL, ")
				.append("    SUPPLEMENTAL_FLAG, ")
				.append("    MAST_SUB_FLAG, ")
				.append("    NUMBER_UNITS, ")
				.append("    REC_SOURCE, ")
				.append("    B4_FINAL_ASSEMBLY_FLAG, ")
				.append("    NONCONFORMING_QTY, ")
				.append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
				.append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
				.append("    SKIP_TO_INSP_ITEM_ID, ")
				.append("    UPPER_LIMIT, ")
				.append("    LOWER_LIMIT, ")
				.append("    NOTES, ")
				.append("    ORIGINAL_INSP_ITEM_ID, ")
				.append("    ACCEPTANCE_QTY, ")
				.append("    DATE_COMPLETE, ")
				.append("    CERT, ")
				.append("    INSP_ITEM_GROUPING, ")
				.append("    MASTER_INSP_ITEM_ID, ")
				.append("    INSP_ITEM_DESC, ")
				.append("    TARGET_VALUE, ")
				.append("    SLIDE_ID, ")
				.append("    SLIDE_EMBEDDED_REF_ID, ")
				.append("    RESULT_ID, ")
				.append("    REJECT_VALUE, ")
				.append("    UCF_INSP_ORDERISII_VCH1, ")
				.append("    UCF_INSP_ORDERISII_VCH2, ")
				.append("    UCF_INSP_ORDERISII_VCH3, ")
				.append("    UCF_INSP_ORDERISII_VCH4, ")
				.append("    UCF_INSP_ORDERISII_VCH5, ")
				.append("    UCF_INSP_ORDERISII_VCH6, ")
				.append("    UCF_INSP_ORDERISII_VCH7, ")
				.append("    UCF_INSP_ORDERISII_VCH8, ")
				.append("    UCF_INSP_ORDERISII_VCH9, ")
				.append("    UCF_INSP_ORDERISII_VCH10, ")
				.append("    UCF_INSP_ORDERISII_VCH11, ")
				.append("    UCF_INSP_ORDERISII_VCH12, ")
				.append("    UCF_INSP_ORDERISII_VCH13, ")
				.append("    UCF_INSP_ORDERISII_VCH14, ")
				.append("    UCF_INSP_ORDERISII_VCH15, ")
				.append("    UCF_INSP_ORDERISII_NUM1, ")
				.append("    UCF_INSP_ORDERISII_NUM2, ")
				.append("    UCF_INSP_ORDERISII_NUM3, ")
				.append("    UCF_INSP_ORDERISII_NUM4, ")
				.append("    UCF_INSP_ORDERISII_NUM5, ")
				.append("    UCF_INSP_ORDERISII_DATE1, ")
				.append("    UCF_INSP_ORDERISII_DATE2, ")
				.append("    UCF_INSP_ORDERISII_DATE3, ")
				.append("    UCF_INSP_ORDERISII_DATE4, ")
				.append("    UCF_INSP_ORDERISII_DATE5, ")
				.append("    UCF_INSP_ORDERISII_FLAG1, ")
				.append("    UCF_INSP_ORDERISII_FLAG2, ")
				.append("    UCF_INSP_ORDERISII_FLAG3, ")
				.append("    UCF_INSP_ORDERISII_FLAG4, ")
				.append("    UCF_INSP_ORDERISII_FLAG5, ")
				.append("    UCF_INSP_ORDERISII_VCH255_1, ")
				.append("    UCF_INSP_ORDERISII_VCH255_2, ")
				.append("    UCF_INSP_ORDERISII_VCH255_3, ")
				.append("    UCF_INSP_ORDERISII_VCH4000_1, ")
				.append("    UCF_INSP_ORDERISII_VCH4000_2 ) ")
				.append(" SELECT ")
				.append("    INSP_ORDER_ID, ")
				.append("    INSP_STEP_ID, ")
				.append("    ITEM_ID, ")
				.append("    INSP_ITEM_ID, ")
				.append("    CASE WHEN ? IS NOT NULL " + "THEN INSP_ITEM_COUNT+1 " + "ELSE ? " + "END AS INSP_ITEM_COUNT , ")
				.append("    CHECKLIST_ITEM_NAME, ")
				.append("    ?, ")
				.append("    CLASS, ")
				.append("    SAMPLE_RULE_TYPE, ")
				.append("    SAMPLE_SIZE, ")
				.append("    SAMPLE_TAKEN, ")
				.append("    PERFERRED_INSP_METHOD, ")
				.append("    VALIDATE_RESULT_FLAG, ")
				.append("    IC_FLAG, ")
				.append("    FREQUENCY, ")
				.append("    FAI_INSPECTION_FLAG, ")
				.append("    CDC_REQUIRED_FLAG, ")
				.append("    FLIGHT_SAFETY_FLAG, ")
				.append("    SAMPLE_RULE_ID, ")
				.append("    INSP_ITEM_SEQ_NO, ")
				.append("    ?, ")
				.append("    " + getTimestampFunction() + ", ")
				.append("    ?, ")
				.append("    UOM, ")
				.append("    DAT_COL_TYPE, ")
				.append("    AQL, ")
				.append("    SUPPLEMENTAL_FLAG, ")
				.append("    MAST_SUB_FLAG, ")
				.append("    NUMBER_UNITS, ")
				.append("    REC_SOURCE, ")
				.append("    B4_FINAL_ASSEMBLY_FLAG, ")
				.append("    NONCONFORMING_QTY, ")
				.append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
				.append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
				.append("    SKIP_TO_INSP_ITEM_ID, ")
				.append("    UPPER_LIMIT, ")
				.append("    LOWER_LIMIT, ")
				.append("    NOTES, ")
				.append("    ORIGINAL_INSP_ITEM_ID, ")
				.append("    ACCEPTANCE_QTY, ")
				.append("    DATE_COMPLETE, ")
				.append("    CERT, ")
				.append("    INSP_ITEM_GROUPING, ")
				.append("    MASTER_INSP_ITEM_ID, ")
				.append("    INSP_ITEM_DESC, ")
				.append("    TARGET_VALUE, ")
				.append("    SLIDE_ID, ")
				.append("    SLIDE_EMBEDDED_REF_ID, ")
				.append("    RESULT_ID, ")
				.append("    REJECT_VALUE, ")
				.append("    UCF_INSP_ORDERISII_VCH1, ")
				.append("    UCF_INSP_ORDERISII_VCH2, ")
				.append("    UCF_INSP_ORDERISII_VCH3, ")
				.append("    UCF_INSP_ORDERISII_VCH4, ")
				.append("    UCF_INSP_ORDERISII_VCH5, ")
				.append("    UCF_INSP_ORDERISII_VCH6, ")
				.append("    UCF_INSP_ORDERISII_VCH7, ")
				.append("    UCF_INSP_ORDERISII_VCH8, ")
				.append("    UCF_INSP_ORDERISII_VCH9, ")
				.append("    UCF_INSP_ORDERISII_VCH10, ")
				.append("    UCF_INSP_ORDERISII_VCH11, ")
				.append("    UCF_INSP_ORDERISII_VCH12, ")
				.append("    UCF_INSP_ORDERISII_VCH13, ")
				.append("    UCF_INSP_ORDERISII_VCH14, ")
				.append("    UCF_INSP_ORDERISII_VCH15, ")
				.append("    UCF_INSP_ORDERISII_NUM1, ")
				.append("    UCF_INSP_ORDERISII_NUM2, ")
				.append("    UCF_INSP_ORDERISII_NUM3, ")
				.append("    UCF_INSP_ORDERISII_NUM4, ")
				.append("    UCF_INSP_ORDERISII_NUM5, ")
				.append("    UCF_INSP_ORDERISII_DATE1, ")
				.append("    UCF_INSP_ORDERISII_DATE2, ")
				.append("    UCF_INSP_ORDERISII_DATE3, ")
				.append("    UCF_INSP_ORDERISII_DATE4, ")
				.append("    UCF_INSP_ORDERISII_DATE5, ")
				.append("    UCF_INSP_ORDERISII_FLAG1, ")
				.append("    UCF_INSP_ORDERISII_FLAG2, ")
				.append("    UCF_INSP_ORDERISII_FLAG3, ")
				.append("    UCF_INSP_ORDERISII_FLAG4, ")
				.append("    UCF_INSP_ORDERISII_FLAG5, ")
				.append("    UCF_INSP_ORDERISII_VCH255_1, ")
				.append("    UCF_INSP_ORDERISII_VCH255_2, ")
				.append("    UCF_INSP_ORDERISII_VCH255_3, ")
				.append("    UCF_INSP_ORDERISII_VCH4000_1, ")
				.append("    UCF_INSP_ORDERISII_VCH4000_2 ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
				.append("WHERE ")
				.append("    A.INSP_ORDER_ID = ? AND ")
				.append("    A.INSP_STEP_ID = ? AND ");
				
		// With a sequence number, the copy takes only items at or after that sequence, only if
		// their status is COMPLETE or SKIPPED, and only from each item's latest pass (highest
		// INSP_ITEM_COUNT for the same order, step and item). Without one, it copies every item of
		// the step at a single given count.
		if (inspectionItemSequenceNumber != null) {
			// The WHERE prefix above ends in "AND", so each branch must add at least one
			// condition, or the SQL is left incomplete.
			insertSql.append("    A.INSP_ITEM_SEQ_NO >= ? AND ")
					.append("    A.STATUS  IN (?, ?) AND ")
					.append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
					.append("    FROM ")
					.append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
					.append("    WHERE ")
					.append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
					.append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
					.append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
					.append("        INSP_ITEM_ID = A.INSP_ITEM_ID) ");
		} else {
			insertSql.append("    A.INSP_ITEM_COUNT = ? ");
		}
		
		// Binding order must follow the "?" markers in the SQL text: the two in the
		// INSP_ITEM_COUNT CASE, then STATUS, UPDT_USERID, LAST_ACTION, then the WHERE clause.
		// Reordering these calls shifts every value into the wrong column.
		ParameterHolder parameters = new ParameterHolder();
		// Tested by "? IS NOT NULL" in the CASE: a non-null sequence number makes each copy take
		// its source row's INSP_ITEM_COUNT+1, and a null one gives every copy the count passed in.
		parameters.addParameter(inspectionItemSequenceNumber);
		// Used only when the sequence number is null, but it is always bound because the CASE
		// holds a marker for it either way.
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("PENDING");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		if (inspectionItemSequenceNumber != null) {
			// This binds the same sequence number a second time, for the ">=" filter; the first
			// binding only fed the CASE.
			parameters.addParameter(inspectionItemSequenceNumber);
			parameters.addParameter("COMPLETE");
			// Status values are bound in upper case to match the stored form "COMPLETE".
			parameters.addParameter(StringUtils.upperCase("Skipped"));			
		} else {
			// The copy is read from the previous pass, so the source count is one less than the
			// new count; for example, a new count of 3 copies the rows with count 2. A new count
			// of 1 would give 0, which is raised to 1 below, so the first pass copies from count
			// 1. A null inspectionItemCount throws here.
			Number count = inspectionItemCount.intValue() - 1;
			if (count.intValue() == 0) {
				count = NumberUtils.INTEGER_ONE;
			}
			parameters.addParameter(count.intValue());
		}
		
		insert(insertSql.toString(), parameters);
		
		// The order's last-activity time is touched after every call, even when the SELECT matched
		// no rows and nothing was inserted.
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}
	
	/**
	 * @see IInspectionOrderStepDao#selectMaximumInspectionItemCount(String, String, String, String)
	 */
	@Override
	public Number selectMaximumInspectionItemCount(String inspectionOrderId, 
			String inspectionStepId, String itemId, String inspectionItemId) {
		// Returns null when no rows match, because MAX over an empty set is NULL.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    MAX(INSP_ITEM_COUNT) ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? ")
				.append("    AND INSP_STEP_ID = ? ")
				.append("    AND ITEM_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		
		// A null or empty inspectionItemId leaves the item filter out, so the maximum is taken
		// over all inspection items of the given item.
		if (StringUtils.isNotEmpty(inspectionItemId)) {
			selectSql.append("    AND INSP_ITEM_ID = ? ");
			parameters.addParameter(inspectionItemId);
		}
		
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * Reads one checklist item row for a single pass, picked by its count. The name falls back to
	 * the definition table when CHECKLIST_ITEM_NAME is null. The inner joins to the sampling rule
	 * and UOM tables mean a row whose SAMPLE_RULE_ID or UOM has no match, or is null, is not
	 * returned.
	 */
	public Map selectInspectionItem(String inspectionOrderId, String inspectionStepId, 
				String itemId, String inspectionItemId, Number inspectionItemCount) {

		StringBuffer select = new StringBuffer()
					.append("SELECT ")
					.append("    INSP_ITEM_ID, ")
					.append("    CASE WHEN CHECKLIST_ITEM_NAME IS NULL THEN (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = A.INSP_ITEM_NAME_ID) ")
					.append("    \t ELSE CHECKLIST_ITEM_NAME END AS INSP_ITEM_NAME, ")
					.append("    A.CLASS, ")
					.append("    SAMPLE_RULE_TYPE, ")
					.append("    PERFERRED_INSP_METHOD, ")
					.append("    VALIDATE_RESULT_FLAG, ")
					.append("    IC_FLAG, ")
					.append("    FREQUENCY, ")
					.append("    FAI_INSPECTION_FLAG, ")
					.append("    CDC_REQUIRED_FLAG, ")
					.append("    FLIGHT_SAFETY_FLAG, ")
					.append("    A.SAMPLE_RULE_ID, ")
					.append("    SAMPLE_PLAN_ID, ")
					.append("    INSP_ITEM_SEQ_NO, ")
					.append("    A.UOM, ")
					.append("    U.FORMAT, ")
					.append("    A.AQL, ")
					.append("    SUPPLEMENTAL_FLAG, ")
					.append("    MAST_SUB_FLAG, ")
					.append("    NUMBER_UNITS, ")
					.append("    REC_SOURCE, ")
					.append("    B4_FINAL_ASSEMBLY_FLAG, ")
					.append("    NONCONFORMING_QTY, ")
					.append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
					.append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
					.append("    SKIP_TO_INSP_ITEM_ID, ")
					.append("    UPPER_LIMIT, ")
					.append("    LOWER_LIMIT, ")
					.append("    NOTES, ")
					.append("    ORIGINAL_INSP_ITEM_ID, ")
					.append("    ACCEPTANCE_QTY, ")
					.append("    DATE_COMPLETE, ")
					.append("    CERT, ")
					.append("    OBS_DATE, ")
					.append("    OBSOLETE_COUNT, ")
					.append("    INSP_ITEM_GROUPING, ")
					.append("    MASTER_INSP_ITEM_ID, ")
					.append("    INSP_ITEM_DESC, ")
					.append("    TARGET_VALUE, ")
					.append("    UCF_INSP_ORDERISII_VCH1, ")
					.append("    UCF_INSP_ORDERISII_VCH2, ")
					.append("    UCF_INSP_ORDERISII_VCH3, ")
					.append("    UCF_INSP_ORDERISII_VCH4, ")
					.append("    UCF_INSP_ORDERISII_VCH5, ")
					.append("    UCF_INSP_ORDERISII_VCH6, ")
					.append("    UCF_INSP_ORDERISII_VCH7, ")
					.append("    UCF_INSP_ORDERISII_VCH8, ")
					.append("    UCF_INSP_ORDERISII_VCH9, ")
					.append("    UCF_INSP_ORDERISII_VCH10, ")
					.append("    UCF_INSP_ORDERISII_VCH11, ")
					.append("    UCF_INSP_ORDERISII_VCH12, ")
					.append("    UCF_INSP_ORDERISII_VCH13, ")
					.append("    UCF_INSP_ORDERISII_VCH14, ")
					.append("    UCF_INSP_ORDERISII_VCH15, ")
					.append("    UCF_INSP_ORDERISII_NUM1, ")
					.append("    UCF_INSP_ORDERISII_NUM2, ")
					.append("    UCF_INSP_ORDERISII_NUM3, ")
					.append("    UCF_INSP_ORDERISII_NUM4, ")
					.append("    UCF_INSP_ORDERISII_NUM5, ")
					.append("    UCF_INSP_ORDERISII_DATE1, ")
					.append("    UCF_INSP_ORDERISII_DATE2, ")
					.append("    UCF_INSP_ORDERISII_DATE3, ")
					.append("    UCF_INSP_ORDERISII_DATE4, ")
					.append("    UCF_INSP_ORDERISII_DATE5, ")
					.append("    UCF_INSP_ORDERISII_FLAG1, ")
					.append("    UCF_INSP_ORDERISII_FLAG2, ")
					.append("    UCF_INSP_ORDERISII_FLAG3, ")
					.append("    UCF_INSP_ORDERISII_FLAG4, ")
					.append("    UCF_INSP_ORDERISII_FLAG5,  ")
					.append("    UCF_INSP_ORDERISII_VCH255_1, ")
					.append("    UCF_INSP_ORDERISII_VCH255_2, ")
					.append("    UCF_INSP_ORDERISII_VCH255_3, ")
					.append("    UCF_INSP_ORDERISII_VCH4000_1, ")
					.append("    UCF_INSP_ORDERISII_VCH4000_2, ")
					.append("    SLIDE_ID, ")
					.append("    SLIDE_EMBEDDED_REF_ID, ")
					.append("    RESULT_ID, ")
					.append("    REJECT_VALUE, ")
					.append("    COMP_ITEM_ID ")
					.append("FROM ")
					.append("\t SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
					.append("\t SFSQA_SAMPLING_RULE_DESC B, ")
					.append("    SFFND_UOM_DEF U ")
					.append("WHERE ")
					.append("    A.SAMPLE_RULE_ID = B.SAMPLE_RULE_ID AND ")
					.append("    U.UOM = A.UOM AND ")
					.append("    INSP_ORDER_ID = ? AND ")
					.append("    INSP_STEP_ID = ? AND ")
					.append("    ITEM_ID = ? AND ")
					.append("    INSP_ITEM_ID = ? AND ")
					.append("    INSP_ITEM_COUNT = ? ");
		
		// Binding order must follow the WHERE clause: order, step, item, inspection item, count.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		
		// queryForMap expects exactly one row, so a missing row, or duplicate rows for the key,
		// fails instead of returning an empty map.
		return queryForMap(select.toString(), parameters);
	}
}
