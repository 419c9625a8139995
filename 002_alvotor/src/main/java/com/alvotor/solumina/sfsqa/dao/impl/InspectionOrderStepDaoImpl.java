package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * DAO methods that read and update inspection order steps, items and descriptions.
 */
public abstract class InspectionOrderStepDaoImpl extends JdbcDaoSupport implements IInspectionOrderStepDao
{
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;

	/**
	 * Returns CHECKLIST_FLAG for one step of an order, selected by order id and step id.
	 */
	public String selectInspectionOrderStepChecklistFlag(String inspectionOrderId, String inspectionStepId)
	{
		StringBuffer selectSql = new StringBuffer()
			
		 	.append("SELECT ")
			.append("    CHECKLIST_FLAG ")
			.append("FROM  ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			
			.append("    INSP_STEP_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
			
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		return queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Sets the status of every item of an order whose inspection item rows are all EXCLUDE or
	 * SKIP. E.g. an item with 3 rows, 2 EXCLUDE and 1 SKIP, gives ECOUNT 3 = INSP_ITEM_COUNT and
	 * is updated; one PENDING row makes ECOUNT 2 and the item is left alone.
	 */
	public int updateInspectionItems(String status, String inspectionOrderId)
	{
		StringBuffer updateSql = new StringBuffer()
		 	.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_ITEMS ")
			.append("SET  ")
			.append("    STATUS = ? ")			
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    EXISTS ( SELECT ")
		    .append("                 ? ")
	        .append("             FROM ( SELECT ")
	        .append("                        INSP_STEP_ID, ")
  			.append("                        COUNT(*) AS INSP_ITEM_COUNT, ")
			.append("                        ITEM_ID, ")
	        .append("                        SUM( CASE WHEN STATUS LIKE ? THEN ? ")
	        .append("                                  WHEN STATUS LIKE ? THEN ? ")
	        .append("                                  ELSE ? END ) AS ECOUNT ")
			.append("                    FROM ")
	        .append("                        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("                    WHERE ")
			.append("                        INSP_ORDER_ID = ? ")
		    .append("                    GROUP BY ")
		    .append("                        INSP_STEP_ID, ")
			.append("                        ITEM_ID ) B ")	     
			.append("             WHERE ")
			.append("                 INSP_ITEM_COUNT = ECOUNT AND ")
			.append("                 B.INSP_STEP_ID = SFSQA_INSP_ORDER_ITEMS.INSP_STEP_ID AND ")
		    .append("                 B.ITEM_ID = SFSQA_INSP_ORDER_ITEMS.ITEM_ID ) ");
		
				
		 ParameterHolder parameters = new ParameterHolder();
		 parameters.addParameter(status);
		 parameters.addParameter(inspectionOrderId);
		 // Bound to the SELECT list of the EXISTS subquery; only row existence matters, so the
		 // value is never read.
		 parameters.addParameter("X");
		 // Bind order follows the placeholders: LIKE pattern then weight for each CASE branch,
		 // ELSE weight 0, then the order id of the inner query.
		 parameters.addParameter("EXCLUDE%");
		 parameters.addParameter(NumberUtils.INTEGER_ONE);
		 parameters.addParameter("SKIP%");
		 parameters.addParameter(NumberUtils.INTEGER_ONE);
		 parameters.addParameter(NumberUtils.INTEGER_ZERO);
		 parameters.addParameter(inspectionOrderId);
		 
		// The order's last activity time is touched only when at least one row changed, so a no-op
		// call leaves it as is.
		int i = update(updateSql.toString(), parameters);
	    if(i > 0)
		 {
			 lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		 }
		 return i;
	}
	
	/**
	 * Sets status and completion date on one step only when every item of that step is EXCLUDE or
	 * SKIP. If the step has no items, the grouped subquery returns nothing and no row is updated.
	 */
	public int updateInspectionSteps(String status, Date dateCompleted,
			String inspectionOrderId, String inspectionStepId) 
	{	
		StringBuffer updateSql = new StringBuffer()
		 	.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
			.append("SET ")
			.append("    STATUS = ?, ")
			.append("    DATE_COMPLETED = ? ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ( INSP_STEP_ID ) IN ( ")
		    .append("                          SELECT ")
		    .append("                              INSP_STEP_ID ")  
		    .append("                          FROM ( ")
		    .append("                              SELECT ")
			.append("                                  INSP_STEP_ID, ")
	        .append("                                  COUNT(?) AS INSP_ITEM_COUNT, ")
	        .append("                                  SUM(CASE WHEN STATUS LIKE ? THEN ? ")
	        .append("                                           WHEN STATUS LIKE ? THEN ? ")
	        .append("                                           ELSE ? END) AS ECOUNT ")
		    .append("                              FROM ")
		    .append("                                  SFSQA_INSP_ORDER_ITEMS ")
		    .append("                              WHERE ")
		    .append("                                  INSP_ORDER_ID = ? AND ")
		    .append("                                  INSP_STEP_ID = ? ")
		    .append("                              GROUP BY ")
		    .append("                                  INSP_STEP_ID ) AA ")
		    .append("                          WHERE ")
		    .append("                              INSP_ITEM_COUNT = ECOUNT ) ");
		 
		 ParameterHolder parameters = new ParameterHolder();
		 parameters.addParameter(status);
		 parameters.addParameter(dateCompleted);
		 parameters.addParameter(inspectionOrderId);
		 // COUNT(?) with a non-null literal counts every row, the same as COUNT(*).
		 parameters.addParameter("X");
		 parameters.addParameter("EXCLUDE%");
		 parameters.addParameter(NumberUtils.INTEGER_ONE);		
		 parameters.addParameter("SKIP%");
		 parameters.addParameter(NumberUtils.INTEGER_ONE);
		 parameters.addParameter(NumberUtils.INTEGER_ZERO);
		 parameters.addParameter(inspectionOrderId);
		 parameters.addParameter(inspectionStepId);
		 
		 int i = update(updateSql.toString(), parameters);
		 if(i > 0)
		 {
			 lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		 }
		return i;
	}
	
	/**
	 * Completes the order description once all its steps are EXCLUDE or SKIP. This one stamps
	 * LAST_ACTIVITY_TIME_STAMP in the same statement rather than through lastActivityTimeStampDao.
	 */
	public int updateInspectionOrderDescription(String status, Date dateCompleted, String inspectionOrderId) 
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ")
		.append("    SFSQA_INSP_ORDER_DESC ")
		.append("SET ")
		.append("    STATUS = ?, ")
		.append("    DATE_COMPLETE = ? ,")
		.append("    LAST_ACTIVITY_TIME_STAMP = " + getTimestampFunction() + " ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID IN ( ")
		.append("        SELECT ")
		.append("             INSP_ORDER_ID ")
		.append("        FROM ( ")
		.append("             SELECT ")
		.append("                  INSP_ORDER_ID, ")
		.append("                  COUNT(*) AS INSP_ITEM_COUNT, ")
		.append("                  SUM(CASE WHEN STATUS LIKE ? THEN ? ")
		.append("                           WHEN STATUS LIKE ? THEN ? ")
		.append("                           ELSE ? END) AS ECOUNT ")
		.append("             FROM ")
		.append("                  SFSQA_INSP_ORDER_INSP_STEPS ")
		.append("             WHERE ")
		.append("                  INSP_ORDER_ID = ? ")
		.append("             GROUP BY ")
		.append("                  INSP_ORDER_ID ) AA ")
		.append("             WHERE ")
		.append("                  INSP_ITEM_COUNT = ECOUNT) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(dateCompleted);
		// Unlike the item and step updates there is no placeholder in a SELECT list here, so the
		// binds start straight with the CASE patterns.
		parameters.addParameter("EXCLUDE%");
		parameters.addParameter(NumberUtils.INTEGER_ONE);		
		parameters.addParameter("SKIP%");
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(inspectionOrderId);

		return update(updateSql.toString(), parameters);	
	}
	
	/**
	 * Compare-and-set: the status changes only when the row still holds statusToUpdate, so a
	 * repeat call or one racing another returns 0. DATE_STARTED is overwritten each time the
	 * transition succeeds.
	 */
	public int updateInspectionOrderDescriptionWithStatus(String statusToSet, String inspectionOrderId, String statusToUpdate)
	{
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFSQA_INSP_ORDER_DESC ")
		.append("SET ")
		.append("    STATUS = ?, ")
		.append("    DATE_STARTED = " + getTimestampFunction() + " , ")
		.append("    LAST_ACTIVITY_TIME_STAMP = " + getTimestampFunction() + " ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    STATUS = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(statusToSet);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(statusToUpdate);
		
		return update(updateSql.toString(), parameters);
		
	}
	
	/**
	 * Returns the step flags together with the highest INSP_ITEM_COUNT among the step's items,
	 * which is null when the step has no items.
	 */
	public Map selectInspectionStepInformation(String inspectionOrderId,String inspectionStepId)   
	{
			  
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CHECKLIST_FLAG, ")
			.append("    APPLY_RANDOM_FLAG, ")
			.append("    ENFORCE_INSP_ITEM_SEQENCE_FLAG, ")
			.append("    APPLY_SEVERITY_RULE_FLAG, ")
			.append("    STATUS, ")
			.append("    EXE_ORDER ,")
			.append("    STEP_NO ,")
			.append("    (SELECT MAX(INSP_ITEM_COUNT) FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS WHERE ")
		    .append("       INSP_ORDER_ID =  A.INSP_ORDER_ID AND ")
		    .append("      INSP_STEP_ID = A.INSP_STEP_ID ) AS MAX_INSP_ITEM_COUNT, ")
			.append("      CERT ")
			.append("FROM  ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS A ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
		
			.append("    INSP_STEP_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
			
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		return queryForMap(selectSql.toString(), parameters);
	}
	
	
	/**
	 * All five keys, including INSP_ITEM_COUNT, are needed to pin down one row of an item that may
	 * have several counted rows.
	 */
	public Map selectInspectionItemInformation(String inspectionOrderId, String inspectionStepId,
			String itemId, String inspectionItemId, Number inspectionItemCount)
	{		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    STATUS, ")
		.append("    INSP_ITEM_SEQ_NO, ")
		.append("    MAST_SUB_FLAG, ")
		.append("    COMP_ITEM_ID, ")
		.append("    TEMPLATE_FILE_ID, ")
		.append("    REJECT_VALUE ")
		.append("FROM  ")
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
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Moves items of one step from fromStatus to toStatus. Only rows with MAST_SUB_FLAG 'M' and
	 * the latest INSP_ITEM_COUNT per item are touched.
	 */
	public int updateInspectionItemStatus(String inspectionOrderId, String inspectionStepId,
			String fromStatus, String toStatus, String enforceInspectionItemSequenceFlag) 
	{		 
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append("SET  ")
		.append("    STATUS = ? ")			
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    STATUS = ? AND ")
		.append("    MAST_SUB_FLAG = ? AND ")
		.append("    INSP_ITEM_SEQ_NO = CASE WHEN ? = ? THEN INSP_ITEM_SEQ_NO ")
		.append("                       ELSE (SELECT MIN(A.INSP_ITEM_SEQ_NO) ")
		.append("    \t\t\t   \t\t\t FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
		.append("    \t\t\t   \t\t\t WHERE A.INSP_ORDER_ID = ? ")
		.append("    \t\t\t   \t\t\t AND A.INSP_STEP_ID = ? ")
		.append("    \t\t\t   \t\t\t AND A.STATUS IN (?, ?, ? ) ) END ")
		.append("    AND INSP_ITEM_COUNT = ( ")
		.append("\t\t\t\t\t\tSELECT ")
		.append("\t\t\t\t\t\t\tMAX(AA.INSP_ITEM_COUNT)")
		.append("\t\t\t\t\t\tFROM ")
		.append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS AA ")
		.append("\t\t\t\t\t\tWHERE ")
		.append("    \t\t\t   \t\t\tAA.INSP_ORDER_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ORDER_ID ")
		.append("    \t\t\t   \t\t\tAND AA.INSP_STEP_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_STEP_ID ")
		.append("\t\t\t\t\t\t\tAND AA.ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.ITEM_ID ")
		.append("    \t\t\t   \t\t\tAND AA.INSP_ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_ID)");

		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toStatus);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(fromStatus);
		// Bind order: toStatus, order, step, fromStatus, 'M' for MAST_SUB_FLAG, the flag compared
		// with 'N', then order, step and the three statuses for the MIN subquery.
		parameters.addParameter("M");
		parameters.addParameter(enforceInspectionItemSequenceFlag);
		parameters.addParameter("N");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("IN QUEUE");
		
		int i = update(updateSql.toString(), parameters);
		 if(i > 0)
		 {
			 lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		 }
		return i;
	}
	
	/**
	 * Same as updateInspectionItemStatus, except the MIN subquery filters on the same statuses as
	 * the outer WHERE instead of the fixed PENDING, ACTIVE and IN QUEUE set.
	 */
	public int updateInspItemStatus(String inspectionOrderId, String inspectionStepId,
			String fromStatus, String toStatus, String enforceInspectionItemSequenceFlag) 
	{		 
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append("SET  ")
		.append("    STATUS = ? ")			
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ");
		// Source statuses SCRAP, RETURN and REPLACE widen the match to all five of STOP, CANCEL,
		// SCRAP, RETURN and REPLACE, so such an item moves to toStatus whichever of those it
		// currently holds. Any other fromStatus must match exactly.
		if(StringUtils.equals(fromStatus, "SCRAP") || StringUtils.equals(fromStatus, "Return".toUpperCase()) || StringUtils.equals(fromStatus, "REPLACE")){		
			updateSql.append("  STATUS IN (?, ?, ?, ?, ?) AND ");
		} else{
			updateSql.append("  STATUS = ? AND ");
		}
			updateSql.append("    MAST_SUB_FLAG = ? AND ")
		.append("    INSP_ITEM_SEQ_NO = CASE WHEN ? = ? THEN INSP_ITEM_SEQ_NO ")
		.append("                       ELSE (SELECT MIN(A.INSP_ITEM_SEQ_NO) ")
		.append("    \t\t\t   \t\t\t FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
		.append("    \t\t\t   \t\t\t WHERE A.INSP_ORDER_ID = ? ")
		.append("    \t\t\t   \t\t\t AND A.INSP_STEP_ID = ? ");
		// The MIN subquery uses the same status set as the outer filter, so with sequence
		// enforcement only the lowest-sequence item among those statuses is moved.
		if(StringUtils.equals(fromStatus, "SCRAP") || StringUtils.equals(fromStatus, "Return".toUpperCase()) || StringUtils.equals(fromStatus, "REPLACE")){		
			updateSql.append("    \t\t\t AND A.STATUS IN (?, ?, ?, ?, ?) ) END ");
		} else{
			updateSql.append("    \t\t\t AND A.STATUS = ? ) END ");
		}
			updateSql.append("    AND INSP_ITEM_COUNT = ( ")
		.append("\t\t\t\t\t\tSELECT ")
		.append("\t\t\t\t\t\t\tMAX(AA.INSP_ITEM_COUNT)")
		.append("\t\t\t\t\t\tFROM ")
		.append("\t\t\t\t\t\t\tSFSQA_INSP_ORDER_IS_INSP_ITEMS AA ")
		.append("\t\t\t\t\t\tWHERE ")
		.append("    \t\t\t   \t\t\tAA.INSP_ORDER_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ORDER_ID ")
		.append("    \t\t\t   \t\t\tAND AA.INSP_STEP_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_STEP_ID ")
		.append("\t\t\t\t\t\t\tAND AA.ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.ITEM_ID ")
		.append("    \t\t\t   \t\t\tAND AA.INSP_ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_ID)");

		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toStatus);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		// This test must stay identical to the two SQL branches above: each branch adds either
		// five placeholders or one, and the binds here must line up with them one for one and in
		// order.
		if(StringUtils.equals(fromStatus,   "SCRAP")|| StringUtils.equals(fromStatus,  "Return".toUpperCase()) || StringUtils.equals(fromStatus, "REPLACE")){
			parameters.addParameter("STOP");
			parameters.addParameter("CANCEL");
			parameters.addParameter("SCRAP");
			parameters.addParameter("Return".toUpperCase());
			parameters.addParameter("REPLACE");
		} else {
			parameters.addParameter(fromStatus);
		}
		parameters.addParameter("M");
		parameters.addParameter(enforceInspectionItemSequenceFlag);
		parameters.addParameter("N");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		if(StringUtils.equals(fromStatus,   "SCRAP")|| StringUtils.equals(fromStatus,  "Return".toUpperCase()) || StringUtils.equals(fromStatus, "REPLACE")){
			parameters.addParameter("STOP");
			parameters.addParameter("CANCEL");
			parameters.addParameter("SCRAP");
			parameters.addParameter("Return".toUpperCase());
			parameters.addParameter("REPLACE");
		} else {
			parameters.addParameter(fromStatus);
		}
		 int i = update(updateSql.toString(), parameters);
		 if(i > 0)
		 {
			 lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		 }
		return i;
	}
}
