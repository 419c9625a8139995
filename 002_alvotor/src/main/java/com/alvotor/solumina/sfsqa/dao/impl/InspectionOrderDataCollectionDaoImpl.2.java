package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao {

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;	
	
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

		// STATUS, TEMPLATE_FILE_ID and the other unqualified columns must exist in only one of the
		// two joined tables. Otherwise the database rejects the query as ambiguous.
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

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		// queryForMap expects exactly one row for the five-part key.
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
		
		// The five-part key (order, step, item, inspection item, count) identifies a single row,
		// and queryForString reads REJECT_VALUE from it.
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
	
	
	@Override
	public List selectChkListItemListToExclude(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String tempChkListItemId,
			String inspectionItemId) {

		// Returns the latest-count rows of items that come before the given item (lower
		// INSP_ITEM_SEQ_NO) in the same order, step and item. Those rows must not be in a
		// COMPLETE, EXCLUDE or SKIP status. The item identified by inspectionItemId is itself left
		// out.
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
		

		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		// The bind order differs from the parameter order. tempChkListItemId fills A.INSP_ITEM_ID,
		// which anchors the sequence number, and inspectionItemId fills B.INSP_ITEM_ID != ?.
		// Swapping them changes which item is the reference.
		parameters.addParameter(tempChkListItemId);
		parameters.addParameter(inspectionItemId);
		// These are LIKE prefixes, so any status beginning with these words is excluded, for
		// example "COMPLETE - REJECT" or "SKIP - REJECT".
		parameters.addParameter("COMPLETE%");
		parameters.addParameter("EXCLUDE%");
		parameters.addParameter("SKIP%");
			
		return queryForList(selectSql.toString(), parameters);
	}
	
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

		// Positional binding: the order of the SET and WHERE placeholders must match the order of
		// the addParameter calls below exactly. There are 46 SET placeholders after TIME_STAMP,
		// which is inlined, and then 5 key placeholders. Inserting a column in one list without
		// the other silently shifts every later value into the wrong column.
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

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(value);
		parameters.addParameter(comments);
		parameters.addParameter(status);
		parameters.addParameter(certificationNo);
		parameters.addParameter(userName);
		// This binds the literal LAST_ACTION value. It sits between userName and the first VCH
		// value because TIME_STAMP, which comes between them in the SQL, has no placeholder.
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

		// The last-activity time of the inspection order is refreshed only when at least one row
		// changed. An update that matches no key leaves the order's activity time untouched.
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

		// The SQL text is built in two parts so that the optional DATE_COMPLETE clause can be
		// placed between STATUS and UPDT_USERID.
		StringBuffer updateSql = new StringBuffer()
			.append( "UPDATE ")
			.append( "    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append( "SET ")
			.append( "    STATUS = ?, ");
			// DATE_COMPLETE is stamped only when the new status is exactly "COMPLETE". Any other
			// status, including one that merely starts with "COMPLETE", leaves the stored
			// completion date as it was. The bind parameter count does not change, because the
			// timestamp is inlined SQL rather than a "?" placeholder.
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

		ParameterHolder parameters = new ParameterHolder();

		// The bind order is status, user, last action, then the five key values. This matches the
		// placeholder order whether or not DATE_COMPLETE was added.
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		int i = update(updateSql.toString(), parameters);
		
		// As in updateChkListItemDatCol, the order's last-activity time is touched only when a row
		// was actually updated.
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
		
		// The selected value is a bound constant. Only whether any row comes back matters, and the
		// result is true when at least one qualifying row exists.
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
			.append("\t\tINSP_ITEM_NAME IN ( ? , ? ) AND ")
			.append("\t\tSTATUS NOT IN ( ? , ? , ? ) ) ");
			
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("HOLD CHECKLIST");
		parameters.addParameter("END CHECKLIST");
		// Exact matches are used here, not prefixes, so a status such as "EXCLUDED - OTHER" would
		// still count as included.
		parameters.addParameter("EXCLUDE");
		parameters.addParameter("EXCLUDED - PLAN");
		parameters.addParameter("EXCLUDED - PO CLAUSE");		

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}		
	
	@Override
	public Number selectChkListItemMaxCount(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId,
			String inspectionItemId) {
		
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
			
		// queryForInt reads the MAX value. When no row matches, MAX yields NULL, and what comes
		// back then depends on queryForInt's handling of a null result.
		return queryForInt(selectSql.toString(), parameters);
	}
	
	/**
	 * Select Rejected Checklist Items
	 */
	public List selectChkListItemRejected(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId) {
		
		// Reads the data collection table rather than the items table. It returns each item's
		// latest count only when that latest row has one of the two reject statuses; an item
		// rejected at an earlier count is not returned.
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
		
		// The leading and trailing spaces on each fragment keep the concatenated SQL tokens
		// separated.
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

}
