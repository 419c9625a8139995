package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Data access for inspection order data collection. Every update sets TIME_STAMP through
 * getTimestampFunction written into the SQL text, and refreshes the order's last activity time
 * only when rows were affected.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements 
		IInspectionOrderDataCollectionDao {
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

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
			
		// The same isNotEmpty test decides the parameter below, so an empty string is treated like
		// null.
		if (StringUtils.isNotEmpty(unitId)) {
			update.append("     UNIT_ID = ? AND ");
		} else {
			// without a unit, every unit other than the placeholder unit is matched
			update.append("     UNIT_ID <> ? AND ");

		}
		update.append("     ACTUAL_END_DATE IS NULL ");
			
		ParameterHolder params = new ParameterHolder();
		params.addParameter(actualEndDate);
		params.addParameter(userId);
		params.addParameter(inspOrderId);
		params.addParameter(itemId);
		if (StringUtils.isNotEmpty(unitId)) {
			params.addParameter(unitId);
		} else {
			// This value lines up with the UNIT_ID <> ? condition built above, so the two branches
			// must stay paired. The ACTUAL_END_DATE IS NULL guard means an end date already set is
			// never overwritten, and a repeat call returns 0.
			params.addParameter("N/A");
		}
		int rowsUpdated = this.update(update.toString(), params);
		// The last activity time of the order is touched only when at least one row changed.
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);			
		}
		return rowsUpdated;
	}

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
		// The CDC column is chosen by cdcTextFalg, but both choices take the third placeholder, so
		// cdcValue at the third parameter fills whichever column is written. Keep the SET list and
		// the parameter list in the same order, because positions are the only link between them.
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
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(actualInspectionMethod);
		params.addParameter(responseFlag);
		params.addParameter(cdcValue);
		params.addParameter(inspectorComment);
		params.addParameter(stampNumber);
		params.addParameter(user);
		// The timestamp in the SET list is a database function, not a placeholder, so the next
		// value after the user is LAST_ACTION. Adding a placeholder before it would shift every
		// user field that follows.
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
		params.addParameter(characteristicCount);
		params.addParameter(slotId);

		int rowsUpdated = update(SQL, params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);
		} 
		return rowsUpdated;
	
	}
	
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
			
			// With an empty or null slotId every slot of the item count is updated; with a slotId
			// only that slot is. The same test at the parameter step must add the extra value only
			// in the first case.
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
		// Status is bound twice: once as the new value and once for STATUS != ?. Rows already in
		// the target status are skipped, so a repeat call updates nothing and does not touch the
		// last activity time.
		params.addParameter(status);
		// This must mirror the slot condition above. If only one side added the slot, the
		// placeholder count would not match the parameter count.
		if (StringUtils.isNotEmpty(slotId)) {
			params.addParameter(slotId);
		} 
		
		int rowsUpdated = this.update(SQL.toString(), params);
		if (rowsUpdated > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId);			
		}
		return rowsUpdated;
	}
	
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
		params.addParameter(action);
		// The status is always written as COMPLETE whatever the action, and unlike the status
		// update there is no guard on the current status.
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
		
		// Reads the grouping of one inspection item. The five key values are expected to identify
		// a single row.
		return (Number) queryForObject(SQL.toString(), params, Number.class);
		
	}
	
	
	@Override
	public int updateInspOrderInspStepInspItemDataCollectionStatus(String status, String user, String inspOrderId,
			String inspectionStepId, String itemId, Number inspItemGrouping){
	
		
		// The update only reaches data collection rows that are still pending, in queue or active.
		// It also only reaches inspection items in the given grouping that are themselves in one
		// of those states. Sixteen values are bound: three for SET, six for the outer filter, and
		// seven for the subquery.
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
		// The subquery repeats the order, step and item filter, so these three values are bound a
		// second time in the same order.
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

		// A closed step takes its completion date from the database clock, and that adds no
		// placeholder.
		if (StringUtils.equals(status, "CLOSE")) {
			SQL.append("    ,DATE_COMPLETED = " + getTimestampFunction() + " ");
		}

		// Only the IN QUEUE status binds a start date. Any other status ignores actualStartDate.
		if (StringUtils.equals(status, "IN QUEUE")) {
			SQL.append("    ,DATE_STARTED = ? ");
		}
		
		// Rows already in excudedStatus are not touched, and the optional date columns above come
		// before this WHERE clause.
		SQL.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    STATUS != ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(user);
		// This condition must match the one that adds DATE_STARTED, or the parameters after it
		// shift by one.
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

	@Override
	public int updateInspectionOrderUnits(String status, String user, String inspectionOrderId, String itemId,
			String unitId, String excludedStatus) {
		// Rows already in excludedStatus are left alone, so the return value counts only the units
		// that actually changed.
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

} // end of class InspectionOrderDataCollectionDaoImpl
