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

/**
 * Implementation of IInspectionOrderDataCollectionDao interface.
 */
public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao {

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	/**
	 * queryForMap expects exactly one row for the given inspection order id.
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
	 * Returns units that are finished or dispositioned (scrap, return, replace, complete) and
	 * skips the N/A placeholder unit.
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
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("REPLACE");
		parameters.addParameter("COMPLETE");
		parameters.addParameter("N/A");
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Counts units of the order in SCRAP, RETURN or REPLACE, leaving out the N/A placeholder unit.
	 * Returns 0 rather than null when there are none.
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
		
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);	
	}
	
	
	/**
	 * True when the order's type is in the INSPECTION ORDER category. The literal "X" is bound
	 * only to give the select list a column; the row count is what matters.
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
	 * DISTINCT keeps one row per item id and name, even if the same checklist appears more than
	 * once in the step.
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
	
	@Override
	public Map selectSkippedOrExcludeInspItemCount(String inspectionOrderId, String inspectionStepId) {
		// SKIP_COUNT counts SKIPPED items and every status starting with EXCLUDE. With no matching
		// items, COUNT(*) is 0 and the SUM is null in standard SQL.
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
	 * Sets LAST_ACTION to UPDATED and refreshes TIME_STAMP. Rows already in excludedStatus are
	 * left as they are. The order's last activity time is touched only when at least one row
	 * changed.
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
	 * Same as the other overload but also writes CDC_VALUE; parameter order must follow the SET
	 * list, with cdcValue second.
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
	 * True when the item still has a PENDING, IN QUEUE or ACTIVE entry in the step; finished or
	 * skipped entries do not count.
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
		
		List list = queryForList(selectSql.toString(), parameters);
		if (list.size() > 0) {
			inspectionItemExists = true;
		}
		return inspectionItemExists;
	}

	@Override
	public int updateInspectionOrderStep(String status, String userName, Date dateStarted,
			String inspectionOrderId, String inspectionStepId, String excludedStatus) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    UPDT_USERID = ?, ")
		        .append("    TIME_STAMP = " + getTimestampFunction());
				
		// Only CLOSE and EXCLUDED stamp DATE_COMPLETED; both it and DATE_STARTED go after
		// TIME_STAMP with a leading comma, so the SET list stays valid whichever of them, if any,
		// is added.
		if (StringUtils.equals(status, "CLOSE") ||
				StringUtils.equals(status, "EXCLUDED")) {
			updateSql.append("    ," + "DATE_COMPLETED = " + getTimestampFunction());
		}
		
		if (StringUtils.equals(status, "IN QUEUE")) {
			updateSql.append("    ,DATE_STARTED = ? ");
		}
		
		// The WHERE fragment starts with no leading space; the appended SET fragments end with a
		// space or a function call followed by text that keeps the SQL parseable, so keep a
		// trailing space when adding new SET pieces.
		updateSql.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    STATUS != ? ");
		
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		// The dateStarted parameter is bound only for IN QUEUE, mirroring the optional
		// DATE_STARTED placeholder above; adding one without the other shifts every later
		// parameter by one slot. For other statuses dateStarted is ignored.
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
	 * Same check as selectInspectionItemExists, narrowed to a single sequence number.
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

	@Override
	public int updateInspectionItemWithNextExeOrder(
			String inspectionOrderId,
			String inspectionStepId,
			String itemId) {
		
		// Moves only the lowest-sequence PENDING master item (MASTER_INSP_ITEM_ID IS NULL) to IN
		// QUEUE. The subquery takes the minimum over PENDING, IN QUEUE and ACTIVE rows, so if any
		// item is already queued or active at a lower sequence number, nothing is updated and 0 is
		// returned.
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
		
		
		// The order, step and item are bound twice, first for the outer WHERE and then for the
		// subquery; the order here must match the placeholder order in the SQL.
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
		
		int i = update(updateSql.toString(), parameters);
		
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		
		return i;
	}

	/**
	 * queryForObject expects exactly one step row.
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

	@Override
	public List selectNextStepToStart(String inspectionOrderId, Number exeOrder) {
        // Picks the pending step or steps with the smallest EXE_ORDER, but returns none while any
        // step of the order is IN QUEUE or ACTIVE. Ties on EXE_ORDER come back ordered by their
        // largest NUMBER_UNITS, with steps having no items counted as 0 through the outer join.
        StringBuffer selectSql = new StringBuffer();
        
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
      
        // The first PENDING is for the outer status and the second for the MIN(EXE_ORDER)
        // subquery; "X" fills the select list of NOT EXISTS.
        ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("PENDING");
        parameters.addParameter("PENDING");
        parameters.addParameter("X");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");        

        return queryForList(selectSql.toString(), parameters); 
    }

	@Override
	public List selectNextStepToFocus(String inspectionOrderId) {
		// STEP_NO is left-padded with "0" to 10 characters so that text step numbers sort
		// numerically within one EXE_ORDER, for example "2" becomes "0000000002" and sorts before
		// "0000000010".
		StringBuffer selectSql = new StringBuffer()
										.append("SELECT ")
										.append("    INSP_STEP_ID ")
										.append("FROM ")
										.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
										.append("WHERE ")
										.append("    INSP_ORDER_ID = ?  AND ")
										.append("    STATUS IN (?,?,?) ")
										.append(" ORDER BY EXE_ORDER, " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(STEP_NO, ?, ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");
		parameters.addParameter(10);
		parameters.addParameter("0");

		return queryForList(selectSql.toString(), parameters);
	}

    @Override
    public List<Map<String, String>> selectNextActiveStepToFocus(String inspectionOrderId) {
        // Returns only ACTIVE steps at the lowest EXE_ORDER among ACTIVE steps, ordered by STEP_NO
        // padded the same way as in selectNextStepToFocus; the list is empty when no step is
        // ACTIVE.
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
	 * True while any step of the order is still open, meaning IN QUEUE, ACTIVE, PENDING or REPEAT.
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

}
