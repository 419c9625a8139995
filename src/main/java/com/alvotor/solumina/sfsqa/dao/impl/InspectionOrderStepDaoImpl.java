package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;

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
	 * Reads CHECKLIST_FLAG for one step of one order, keyed by the pair of order id and step id.
	 * The two binds must stay in WHERE-clause order, order id first. No default is supplied here,
	 * so a pair with no row yields whatever queryForString returns for an empty result.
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
	 * Sets STATUS on the order's SFSQA_INSP_ORDER_ITEMS rows when their detail rows in
	 * SFSQA_INSP_ORDER_IS_INSP_ITEMS, grouped by step and item across every pass, all have a
	 * status starting with EXCLUDE or SKIP. The inner SUM adds 1 for each such detail row and 0
	 * otherwise, and EXISTS holds only when that sum equals COUNT(*). Example: a step and item
	 * with three detail rows EXCLUDED, SKIPPED and COMPLETE give count 3 and ECOUNT 2, so the item
	 * keeps its status; if the third is also SKIPPED, both values are 3 and the row is updated. An
	 * item with no detail rows forms no group and is never updated.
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
		
				
		 // Binds follow the placeholders. First come the new status and the order id for the outer
		 // table, then the "X" selected inside EXISTS, where only the existence of a row matters.
		 // Next are the two LIKE patterns, each followed by the 1 it contributes, the 0 for the
		 // ELSE branch, and the order id again for the grouped subquery. Moving any one of these
		 // pushes every later value into the wrong slot.
		 ParameterHolder parameters = new ParameterHolder();
		 parameters.addParameter(status);
		 parameters.addParameter(inspectionOrderId);
		 parameters.addParameter("X");
		 parameters.addParameter("EXCLUDE%");
		 parameters.addParameter(NumberUtils.INTEGER_ONE);
		 parameters.addParameter("SKIP%");
		 parameters.addParameter(NumberUtils.INTEGER_ONE);
		 parameters.addParameter(NumberUtils.INTEGER_ZERO);
		 parameters.addParameter(inspectionOrderId);
		 
		int i = update(updateSql.toString(), parameters);
	    // The refresh runs only when at least one item row changed. A call that finds no item
	    // whose detail rows are all excluded or skipped leaves the order's last activity time as
	    // it was.
	    if(i > 0)
		 {
			 lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		 }
		 return i;
	}
	
	/**
	 * Sets status and completion date on one step, but only when every SFSQA_INSP_ORDER_ITEMS row
	 * of that step in the order has a status starting with EXCLUDE or SKIP. COUNT(?) is bound to
	 * "X", a non-null literal, so it counts every row just as COUNT(*) would. Example: a step with
	 * four item rows that all match gives INSP_ITEM_COUNT 4 and ECOUNT 4, so the step is updated;
	 * three matches out of four leave it untouched. A step with no item rows produces no group, so
	 * the IN list is empty and the method returns 0.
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
		 
		 // The eleven binds, in placeholder order, are: status, date, the order id for the outer
		 // filter, the "X" counted by COUNT, the EXCLUDE% and SKIP% patterns each with its 1, the
		 // ELSE 0, and then the order id and step id for the grouped subquery.
		 ParameterHolder parameters = new ParameterHolder();
		 parameters.addParameter(status);
		 parameters.addParameter(dateCompleted);
		 parameters.addParameter(inspectionOrderId);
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
	 * Marks the order description with a status, a DATE_COMPLETE and a database timestamp in
	 * LAST_ACTIVITY_TIME_STAMP. It does so only when every step of the order in
	 * SFSQA_INSP_ORDER_INSP_STEPS has a status starting with EXCLUDE or SKIP, using the same
	 * count-equals-sum test as the item and step variants. The last activity time is written in
	 * this statement itself, so no call to lastActivityTimeStampDao follows. Example: five steps,
	 * four SKIPPED and one COMPLETE, give 5 against 4, so nothing changes and 0 is returned.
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

		// Only eight binds are needed: COUNT(*) takes no "X" here, so the LIKE patterns follow the
		// status and date directly.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(dateCompleted);
		parameters.addParameter("EXCLUDE%");
		parameters.addParameter(NumberUtils.INTEGER_ONE);		
		parameters.addParameter("SKIP%");
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(inspectionOrderId);

		return update(updateSql.toString(), parameters);	
	}
	
	/**
	 * Compare-and-set on the order description. The status changes to statusToSet only while the
	 * row still holds statusToUpdate, and DATE_STARTED and LAST_ACTIVITY_TIME_STAMP get the
	 * database timestamp in the same statement. A return of 0 means the order was already in some
	 * other status, so a caller can tell whether this call made the transition. Repeating a
	 * successful call returns 0 and keeps the first DATE_STARTED, unless the two statuses passed
	 * are the same.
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
	 * Returns the step's flags, status, EXE_ORDER, STEP_NO and CERT in one map. It adds
	 * MAX_INSP_ITEM_COUNT from a correlated subquery over the step's detail items: the highest
	 * pass number recorded for this order and step. SQL MAX over no rows is NULL, so a step
	 * without detail items yields a null MAX_INSP_ITEM_COUNT, not 0.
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
	 * Fetches one detail row identified by its full key: order, step, item, inspection item and
	 * pass count. A count that was never created matches nothing.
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
	 * Moves master detail items (MAST_SUB_FLAG M) of a step from fromStatus to toStatus, limited
	 * to each item's latest pass by a MAX(INSP_ITEM_COUNT) subquery correlated on order, step,
	 * item and inspection item. The CASE compares enforceInspectionItemSequenceFlag with N. On a
	 * match it returns the row's own sequence number, so sequence does not restrict the update.
	 * Any other value, including null (whose comparison is never true), restricts the update to
	 * the lowest sequence number among the step's PENDING, ACTIVE or IN QUEUE items. Example:
	 * sequence 10 COMPLETE, 20 and 30 PENDING, flag Y and fromStatus PENDING give MIN 20, so only
	 * 20 moves.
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

		
		// Binds, in order: target status, order and step for the outer row, source status, and the
		// M flag. Then come the caller's flag and the literal N for the CASE test, and finally
		// order, step and the three open statuses for the MIN subquery.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toStatus);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(fromStatus);
		parameters.addParameter("M");
		parameters.addParameter(enforceInspectionItemSequenceFlag);
		parameters.addParameter("N");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("IN QUEUE");
		
		// Refresh only on a positive count. When the sequence rule selects a number whose row is
		// not in fromStatus, nothing moves and the order's activity time stays unchanged.
		int i = update(updateSql.toString(), parameters);
		 if(i > 0)
		 {
			 lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		 }
		return i;
	}
	
	/**
	 * Performs the same status move as updateInspectionItemStatus, with one exception: when
	 * fromStatus is SCRAP, RETURN or REPLACE, both the outer filter and the MIN sequence subquery
	 * accept any of STOP, CANCEL, SCRAP, RETURN and REPLACE. In the single-status case the MIN
	 * subquery uses fromStatus itself, not the PENDING, ACTIVE and IN QUEUE set. Example:
	 * fromStatus RETURN with flag Y finds the lowest sequence number among the step's rows in any
	 * of the five statuses, then moves the latest-pass master rows at that number that are in one
	 * of those statuses.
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
		// "Return".toUpperCase() yields RETURN, so this test is a plain match on three literals.
		// The same test is repeated for the subquery text and for both bind groups, and all four
		// must agree: five placeholders in the text need the five status binds, while one
		// placeholder needs the single fromStatus.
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

		
		// The bind groups mirror the text. After status, order and step come either the five
		// statuses or fromStatus, then M, the flag and N for the CASE, then order and step for the
		// subquery, and again either the five statuses or fromStatus.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(toStatus);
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

    /**
     * Creates one data-collection slot for each detail row of the step whose status does not start
     * with EXCLUDE, across every pass of that step. Each slot copies order, step, item, inspection
     * item and pass count from its source row. It also gets UNIT_ID N/A, a SLOT_ID from
     * SFDB_GUID() with getSchemaPrefix() prepended, status PENDING, the user, a database
     * timestamp, INSERTED, and 0 for sample and occurrence numbers. This method does not look for
     * existing slots, so each call adds another full set.
     */
    @Override
	public void insertInspectionChecklistDataColSlot(
		String inspectionOrderId, String inspectionStepId, String userName) {
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ")
			.append("    INSP_ORDER_ID, ")
			.append("    INSP_STEP_ID, ")
			.append("    ITEM_ID, ")
			.append("    UNIT_ID, ")
			.append("    INSP_ITEM_ID, ")
			.append("    INSP_ITEM_COUNT, ")
			.append("    SLOT_ID, ")
			.append("    STATUS, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    SAMPLE_NO, ")
			.append("    OCCURANCE_NO) ")
			.append("SELECT ")
			.append("    INSP_ORDER_ID, ")
			.append("    INSP_STEP_ID, ")
			.append("    ITEM_ID, ")
			.append("    ?, ")
			.append("    INSP_ITEM_ID, ")
			.append("    INSP_ITEM_COUNT, ")
            .append(getSchemaPrefix()).append("SFDB_GUID(), ")
			.append("    ?, ")
			.append("    ?, ")
            .append("    " + getTimestampFunction() + ", ")
            .append("    ?, ").append("    ?, ").append("    ?  ")
            .append("FROM ").append("\tSFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("\tINSP_ORDER_ID = ? AND ")
			.append("\tINSP_STEP_ID = ? AND ")
			.append("\tSTATUS NOT LIKE ? ");

		// The binds fill the select list first (N/A, PENDING, user, INSERTED, two zeros) and then
		// the WHERE clause (order, step, EXCLUDE%), matching their textual order.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "N/A" );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( userName );
		parameters.addParameter( "INSERTED" );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( NumberUtils.INTEGER_ZERO );
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( "EXCLUDE%" );

		// The refresh that follows runs unconditionally, even when the SELECT matched no detail
		// rows and nothing was inserted.
		insert(insertSql.toString(), parameters);

		// update last activity time to current time - this will update to current system time at time of insert
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime( inspectionOrderId );
	}

	/**
	 * Reads only the serial flag, lot flag and ordered quantity from the order description. The
	 * full row is read by selectOrderDetails.
	 */
	@SuppressWarnings( "unchecked" )
    @Override
	public Map selectInspectionOrderControlFlags(String inspectionOrderId) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
            .append("   SERIAL_FLAG,  ")
            .append("   LOT_FLAG,  ")
            .append("   INSP_ORDER_QTY  ")
			.append("FROM ")
			.append("  \tSFSQA_INSP_ORDER_DESC ")
			.append("WHERE ")
			.append("\tINSP_ORDER_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);

		return queryForMap(select.toString(), params);
	}

    /**
     * Reads the whole order description row and exposes RESP_LOCATION_ID under the key
     * SUPPLIER_ID. It is the only query here that passes true as a third argument to queryForMap;
     * selectUpdatedOrderDetails reads the same column list through the two-argument form.
     */
    @Override
    public Map selectOrderDetails( String inspectionOrderId ) {
        StringBuffer selectSql = new StringBuffer()
            .append( "SELECT " )
            .append( "    STATUS, " )
            .append( "    INSP_ORDER_TYPE, " )
            .append( "    INSPECTION_TYPE, " )
            .append( "    ITEM_ID, " )
            .append( "    RESP_LOCATION_ID AS SUPPLIER_ID, " )
            .append( "    DATE_CREATED, " )
            .append( "    UPDT_USERID, " )
            .append( "    TIME_STAMP, " )
            .append( "    LAST_ACTION, " )
            .append( "    PO_ID, " )
            .append( "    PO_LINE_ITEM, " )
            .append( "    SERIAL_FLAG,  " )
            .append( "    INSP_ORDER_QTY, " )
            .append( "    COMPLETE_QTY, " )
            .append( "    STOP_QTY, " )
            .append( "    CANCEL_QTY, " )
            .append( "    SCRAP_QTY, " )
            .append( "    RETURN_QTY, " )
            .append( "    REPLACE_QTY, " )
            .append( "    SPLIT_QTY, " )
            .append( "    REJECTED_QTY, " )
            .append( "    ASSOCIATED_ORDER_ID, " )
            .append( "    DATE_STARTED, " )
            .append( "    DATE_COMPLETE, " )
            .append( "    ORIGINAL_INSP_ORDER_ID, " )
            .append( "    NOTES, " )
            .append( "    PO_QTY, " )
            .append( "    NONCONFORMING_QTY, " )
            .append( "    INSP_PLAN_ID, " )
            .append( "    INSP_PLAN_REV, " )
            .append( "    INSP_ORDER_NO, " )
            .append( "    ORDER_HOLD_STATUS, " )
            .append( "    SCHED_START_DATE, " )
            .append( "    SCHED_END_DATE," )
            .append( "    BOM_NO, " )
            .append( "    MFG_BOM_CHG, " )
            .append( "    RESUME_FLAG, " )
            .append( "    PART_DRAWING_NO_CHG " )
            .append( "FROM " )
            .append( "    SFSQA_INSP_ORDER_DESC " )
            .append( "WHERE " )
            .append( "    INSP_ORDER_ID = ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspectionOrderId );

        return queryForMap( selectSql.toString(), parameters, true );
    }

	/**
	 * Reads the same columns as selectOrderDetails, SUPPLIER_ID included, through the two-argument
	 * queryForMap. It adds one extra predicate bound to a value from SoluminaUtils.getRandomValue,
	 * so both its text and its bound values differ from selectOrderDetails.
	 */
	@SuppressWarnings( "unchecked" )
	@Override
	public Map<String, Object> selectUpdatedOrderDetails(String inspectionOrderId) {
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
			.append("    STATUS, ")
			.append("    INSP_ORDER_TYPE, ")
			.append("    INSPECTION_TYPE, ")
			.append("    ITEM_ID, ")
            .append("    RESP_LOCATION_ID AS SUPPLIER_ID, ")
			.append("    DATE_CREATED, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    PO_ID, ")
			.append("    PO_LINE_ITEM, ")
            .append("    SERIAL_FLAG,  ")
            .append("    INSP_ORDER_QTY, ")
			.append("    COMPLETE_QTY, ")
			.append("    STOP_QTY, ")
			.append("    CANCEL_QTY, ")
			.append("    SCRAP_QTY, ")
			.append("    RETURN_QTY, ")
			.append("    REPLACE_QTY, ")
			.append("    SPLIT_QTY, ")
			.append("    REJECTED_QTY, ")
			.append("    ASSOCIATED_ORDER_ID, ")
			.append("    DATE_STARTED, ")
			.append("    DATE_COMPLETE, ")
			.append("    ORIGINAL_INSP_ORDER_ID, ")
			.append("    NOTES, ")
			.append("    PO_QTY, ")
			.append("    NONCONFORMING_QTY, ")
			.append("    INSP_PLAN_ID, ")
			.append("    INSP_PLAN_REV, ")
			.append("    INSP_ORDER_NO, ")
            .append("    ORDER_HOLD_STATUS, ")
            .append("    SCHED_START_DATE, ")
            .append("    SCHED_END_DATE,")
            .append("    BOM_NO, ")
            .append("    MFG_BOM_CHG, ")
            .append("    RESUME_FLAG, ")
            .append("    PART_DRAWING_NO_CHG ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_DESC ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
            .append("   0 <> ? ");
        // Always-true condition, bound to a random non-zero value

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
        parameters.addParameter( SoluminaUtils.getRandomValue( 1, 10, new Random() ) );

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Lists the step's detail rows in PENDING or IN QUEUE across every pass, with and without a
	 * component item. selectInspectionItemInfoWithOutComp and
	 * selectInspectionItemInfoWithComponent split this same set by whether COMP_ITEM_ID is null.
	 */
	@Override
	public List selectInspectionItemInfo(String inspectionOrderId,
			String inspectionStepId) {
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ITEM_ID, ")
		.append("    INSP_ITEM_ID, ")
		.append("    INSP_ITEM_COUNT, ")
		.append("    NUMBER_UNITS, ")
		.append("    SAMPLE_SIZE, ")
		.append("    COMP_ITEM_ID, ")
		.append("    FREQUENCY, ")
		.append("    TEMPLATE_FILE_ID ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    STATUS IN ( ?, ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );

		return queryForList(selectSql.toString(), parameters);
	}

    /**
     * Uses the same columns and filters as selectInspectionItemInfo, restricted to rows with no
     * COMP_ITEM_ID, so component inspection items are left out.
     */
    @Override
    public List selectInspectionItemInfoWithOutComp(String inspectionOrderId,
            String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT ")
        .append("    ITEM_ID, ")
        .append("    INSP_ITEM_ID, ")
        .append("    INSP_ITEM_COUNT, ")
        .append("    NUMBER_UNITS, ")
        .append("    SAMPLE_SIZE, ")
        .append("    COMP_ITEM_ID, ")
        .append("    FREQUENCY, ")
        .append("    TEMPLATE_FILE_ID ")
        .append("FROM ")
        .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
        .append("WHERE ")
        .append("    INSP_ORDER_ID = ? AND ")
        .append("    INSP_STEP_ID = ? AND ")
        .append("    COMP_ITEM_ID IS NULL AND ")
        .append("    STATUS IN ( ?, ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( inspectionOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Returns each distinct ITEM_ID and COMP_ITEM_ID pair among the step's PENDING or IN QUEUE
     * rows that name a component. Several inspection items on the same component therefore give a
     * single row.
     */
    public List selectInspectionItemInfoWithComponent(
            String inspectionOrderId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
        .append("SELECT DISTINCT ")
        .append("    ITEM_ID, ")
        .append("    COMP_ITEM_ID ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    COMP_ITEM_ID IS NOT NULL AND ")
		.append("    STATUS IN ( ?, ? ) ");


		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );

		return  queryForList(selectSql.toString(), parameters);
    }

	/**
	 * Reads the order's ITEM_ID. DISTINCT collapses equal values if several description rows share
	 * the order id, so queryForString sees one value for them.
	 */
	@Override
	public String selectItemId(String inspectionOrderId) {
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("   DISTINCT ITEM_ID ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_DESC ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );

		return queryForString(selectSql.toString(), parameters);
	}

		/**
		 * Counts the order's units of an item that are PENDING, IN QUEUE or ACTIVE and have no
		 * sample number yet. A non-empty obsoleteUnitIds adds a NOT IN filter on UNIT_ID built by
		 * SoluminaUtils.dynamicNotInWhereClause. That filter is appended after every placeholder,
		 * so it must contribute plain text only, or the five binds would no longer line up.
		 */
		@Override
		public Number selectUnidentifiedOrderQuantity(String inspectionOrderId, String itemId, String obsoleteUnitIds) {
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    STATUS IN ( ?, ?, ? ) AND ")
			.append("    SAMPLE_NO IS NULL ");

			ParameterHolder parameters = new ParameterHolder();
		    parameters.addParameter( inspectionOrderId );
		    parameters.addParameter( itemId );
		    parameters.addParameter( "PENDING" );
		    parameters.addParameter( "IN QUEUE" );
		    parameters.addParameter( "ACTIVE" );

		    // isNotEmpty treats null and the empty string alike, so either one leaves the count
		    // unfiltered.
		    if ( StringUtils.isNotEmpty( obsoleteUnitIds ) ) {
		        selectSql.append(" AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID"));
		    }

			return queryForInt(selectSql.toString(), parameters);
		}

		/**
		 * The same count as selectUnidentifiedOrderQuantity without the SAMPLE_NO filter, so units
		 * with and without a sample number are both counted. Example: four open units, three of
		 * them already sampled, give 4 here and 1 there.
		 */
		@Override
		public Number selectOrderQuantityAll(String inspectionOrderId, String itemId, String obsoleteUnitIds) {
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    STATUS IN ( ?, ?, ? ) ");

			ParameterHolder parameters = new ParameterHolder();
		    parameters.addParameter( inspectionOrderId );
		    parameters.addParameter( itemId );
		    parameters.addParameter( "PENDING" );
		    parameters.addParameter( "IN QUEUE" );
		    parameters.addParameter( "ACTIVE" );

		    if ( StringUtils.isNotEmpty( obsoleteUnitIds ) ) {
		        selectSql.append(" AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID"));
		    }

			return queryForInt(selectSql.toString(), parameters);
		}

	/**
	 * Select sample numbers that are not associated to an order unit
	 */
	@Override
	public List selectSampleNumber(String inspectionOrderId,
			String inspectionStepId, String itemId) {
		// Returns each distinct SAMPLE_NO of the step's slots for the item that have no UNIT_ID
		// and are PENDING, IN QUEUE or ACTIVE. The list is in ascending order, so the lowest
		// sample number without a unit comes first.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    DISTINCT SAMPLE_NO ")
		.append("FROM ")
		.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    INSP_STEP_ID = ? AND ")
		.append("    ITEM_ID = ? AND ")
		.append("    UNIT_ID IS NULL AND ")
		.append("    STATUS IN ( ?, ?, ?) ")
		.append(" ORDER BY SAMPLE_NO ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( inspectionStepId );
		parameters.addParameter( itemId );
		parameters.addParameter( "PENDING" );
		parameters.addParameter( "IN QUEUE" );
		parameters.addParameter( "ACTIVE" );

		return queryForList(selectSql.toString(), parameters);
	}

		/**
		 * Lists the item's open units that have no sample number, as UNIT_ID, SERIAL_NO and
		 * LOT_NO. The optional NOT IN filter is appended before ORDER BY SERIAL_NO because the
		 * ordering clause has to end the statement. Units come back sorted by serial number.
		 */
		@Override
		public List selectInspOrderUnitId(String inspectionOrderId,
				String itemId, String obsoleteUnitIds) {
			StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ")
			.append("\tUNIT_ID, ")
			.append("\tSERIAL_NO, ")
			.append("\tLOT_NO ")
			.append(" FROM ")
			.append("\tSFSQA_INSP_ORDER_UNITS ")
			.append(" WHERE INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("\tSTATUS IN ( ?, ?, ? ) AND ")
			.append("    SAMPLE_NO IS NULL ");

			ParameterHolder parameters = new ParameterHolder();

			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( "PENDING" );
			parameters.addParameter( "IN QUEUE" );
			parameters.addParameter( "ACTIVE" );

			if ( StringUtils.isNotEmpty( obsoleteUnitIds ) ) {
			    selectSql.append(" AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID"));
			}

			selectSql.append(" ORDER BY SERIAL_NO ");

			return queryForList(selectSql.toString(), parameters);
		}

		/**
		 * Assigns a sample number to one unit of the order and item, recording the user, a
		 * database timestamp and UPDATED in the same row. A unit id that does not exist for this
		 * order and item updates nothing, and the refresh is skipped.
		 */
		@Override
		public int updateInspectionOrderUnits(Number sampleNo, String userName,
				String inspectionOrderId, String itemId, String unitId) {

			StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("SET ")
			.append("    SAMPLE_NO = ?, ")
			.append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + " , ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    UNIT_ID = ? ");

			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter( sampleNo );
			parameters.addParameter( userName );
			parameters.addParameter( "UPDATED" );
			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( unitId );

			int i = update(updateSql.toString(), parameters);

            if (i > 0) {
                // update last activity time to current time - this will update to current system time at time of update
                this.lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
            }

            return i;
		}

		/**
		 * Returns the largest NUMBER_UNITS among the step's PENDING, IN QUEUE or ACTIVE detail
		 * rows for the item, across every pass. MAX over no matching rows is NULL in SQL.
		 */
		@Override
		public Number maximumSampleSize(String inspectionOrderId, String itemId, String inspectionStepId) {
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    MAX(NUMBER_UNITS) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    STATUS IN( ?, ?, ?) ");

			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( inspectionStepId );
			parameters.addParameter( "PENDING" );
			parameters.addParameter( "IN QUEUE" );
			parameters.addParameter( "ACTIVE" );

			return queryForInt(selectSql.toString(), parameters);
		}

		/**
		 * Counts the item's open units that already have a sample number. Unlike the other unit
		 * counts, the optional NOT IN filter is appended before the ParameterHolder is created;
		 * this is harmless because it still lands after the last placeholder. Example: six open
		 * units, four of them sampled, one of those listed in obsoleteUnitIds, give 3.
		 */
		@Override
		public Number totalInspectionOrderSampleUnits(String inspectionOrderId, String itemId, String obsoleteUnitIds) {
			StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    COUNT(*) ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_UNITS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    SAMPLE_NO IS NOT NULL AND ")
			.append("    STATUS IN (?, ?, ? ) ");

			if(StringUtils.isNotEmpty(obsoleteUnitIds)){
			    selectSql.append( " AND " + SoluminaUtils.dynamicNotInWhereClause(obsoleteUnitIds, "UNIT_ID") );
	        }

			ParameterHolder parameters = new ParameterHolder();
			parameters.addParameter( inspectionOrderId );
			parameters.addParameter( itemId );
			parameters.addParameter( "PENDING" );
			parameters.addParameter( "IN QUEUE" );
			parameters.addParameter( "ACTIVE" );

			return queryForInt(selectSql.toString(), parameters);
		}

    /**
     * Returns true when the step has at least one hold for the item with the given HOLD_STATUS,
     * and also the given HOLD_TYPE when holdType is non-empty. The same isNotEmpty test guards
     * both the text and the bind, so an empty holdType gives five placeholders and a non-empty one
     * gives six.
     */
    @Override
    public boolean selectInspectionOrderHoldsExists( String inspectionOrderId, String inspectionStepId, String itemId,
        String holdType, String holdStatus )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "  ? " )
                .append( "FROM " )
                .append( "    SFSQA_INSP_ORDER_HOLDS " )
                .append( "WHERE " )
                .append( "    INSP_ORDER_ID = ? AND " )
                .append( "    INSP_STEP_ID = ? AND " )
                .append( "    ITEM_ID = ? AND " );

        if ( StringUtils.isNotEmpty( holdType ) )
            selectSql.append( "    HOLD_TYPE = ? AND " );

        selectSql.append( "    HOLD_STATUS = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( inspectionOrderId );
        parameters.addParameter( inspectionStepId );
        parameters.addParameter( itemId );

        if ( StringUtils.isNotEmpty( holdType ) )
            parameters.addParameter( holdType );

        parameters.addParameter( holdStatus );

        return queryForList( selectSql.toString(), parameters ).size() > 0;
    }

    /**
     * Sets status, user, timestamp, UPDATED and all three step dates on one step, but only when
     * its current status matches neither statusExclude nor statusSkip as a LIKE pattern. Example:
     * with EXCLUDE% and SKIP%, an EXCLUDED or SKIPPED step is left alone and 0 is returned. A null
     * pattern makes NOT LIKE unknown, so no row is updated at all.
     */
    @Override
    public int updateInspectionOrderStepStatus(String status,
                                               String userName,
                                               Date inQueueDate,
                                               Date dateStarted,
                                               Date dateCompleted,
                                               String inspectionOrderId,
                                               String inspectionStepId,
                                               String statusExclude,
                                               String statusSkip) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("SET  ")
                .append("    STATUS = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ?, ")
                .append("    IN_QUEUE_DATE = ?, ")
                .append("    DATE_STARTED = ?, ")
                .append("    DATE_COMPLETED = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND")
                .append("    STATUS NOT LIKE ? AND")
                .append("    STATUS NOT LIKE ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inQueueDate);
        parameters.addParameter(dateStarted);
        parameters.addParameter(dateCompleted);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(statusExclude);
        parameters.addParameter(statusSkip);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Returns distinct item, inspection item and pass triples of the step that have tool rows in
     * SFSQA_INSP_ORDER_ISII_TOOLS and a matching detail row. The join is on order, step,
     * inspection item and pass count, and only rows whose STATUS does not match the given LIKE
     * pattern are kept.
     */
    @Override
    public List selectInspectionItem(String inspectionOrderId, String inspectionStepId, String status) {
        StringBuffer select = new StringBuffer()
                .append("SELECT ")
                .append("    DISTINCT A.ITEM_ID, ")
                .append("    A.INSP_ITEM_ID, ")
                .append("    A.INSP_ITEM_COUNT ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_TOOLS A, ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                .append("WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
                .append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
                .append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
                .append("    STATUS NOT LIKE ? ");

        ParameterHolder params = new ParameterHolder();

        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(status);

        return queryForList(select.toString(), params);
    }

    /**
     * Resolves a unit id from a serial number within one order; the unitNo argument is compared
     * with SERIAL_NO.
     */
    @Override
    public String selectUnitId(String inspectionOrderId, String unitNo) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   UNIT_ID ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_UNITS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    SERIAL_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(unitNo);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Returns true when any slot of the step for the item already refers to the unit, whatever the
     * slot's status or pass.
     */
    @Override
    public boolean selectSampleUnitsExists(String inspectionOrderId, String itemId, String unitId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("  ? ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    UNIT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(unitId);

        List unitNoList = queryForList(selectSql.toString(), parameters);

        return unitNoList.size() > 0;
    }

    /**
     * Lists step ids and EXE_ORDER for the order's steps that are ACTIVE, IN QUEUE, REPEAT or
     * PENDING and also have an OPEN hold of type Sample Identification. The correlated EXISTS ties
     * each hold to its step by order id and step id.
     */
    @Override
    public List selectInspectionStepInfo(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   INSP_STEP_ID, ")
                .append("   EXE_ORDER ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS A ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    STATUS IN (?,?,?,?) AND ")
                .append("    EXISTS ( SELECT ? FROM SFSQA_INSP_ORDER_HOLDS B")
                .append("    \t\t WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
                .append("               AND A.INSP_STEP_ID = B.INSP_STEP_ID ")
                .append("               AND HOLD_TYPE = ? ")
                .append("               AND HOLD_STATUS = ? )");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");
        parameters.addParameter("PENDING");
        parameters.addParameter("X");
        parameters.addParameter("Sample Identification");
        parameters.addParameter("OPEN");

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Assigns a unit to every slot of the order that carries the given sample number, whatever its
     * step, item or current UNIT_ID. The five-argument overload further down narrows this to one
     * item and to slots that have no unit yet. Example: sample 2 used in two steps gets the unit
     * in both.
     */
    @Override
    public int updateInspectionItemDataColUnits(String inspectionOrderId, Number sampleNo, String unitId, String userName) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("SET  ")
                .append("    UNIT_ID = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    SAMPLE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(unitId);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(sampleNo);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Works like the five-argument updateInspectionOrderUnits but also writes NOTES. The binds
     * follow SET order first, then the three key columns.
     */
    @Override
    public int updateInspectionOrderUnits(Number sampleNo, String notes, String userName, String inspectionOrderId, String itemId,
                                          String unitId) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_UNITS ")
                .append("SET ")
                .append("    SAMPLE_NO = ?, ")
                .append("    NOTES = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    UNIT_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(sampleNo);
        parameters.addParameter(notes);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Returns true when at least one PENDING, IN QUEUE or ACTIVE slot of the step still has no
     * UNIT_ID. False means every open slot of the step has a unit, or the step has no open slots.
     */
    @Override
    public boolean selectAllDataColUnitsExist(String inspectionOrderId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("  ? ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    UNIT_ID IS NULL AND ")
                .append("    STATUS IN (?, ?, ?) ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        List unitNoList = queryForList(selectSql.toString(), parameters);

        return unitNoList.size() > 0;
    }

    /**
     * Lists the distinct steps in which the item still has open slots without a unit, using the
     * same status set as selectAllDataColUnitsExist.
     */
    @Override
    public List<Map> selectInspectionStepListWithUnidentifiedSamples(String inspectionOrderId, String itemId) {

        String selectSql = " SELECT DISTINCT "
                + "   INSP_STEP_ID "
                + " FROM "
                + "     SFSQA_INSP_ORDER_ISII_DC_DATA "
                + " WHERE "
                + "     INSP_ORDER_ID = ? AND "
                + "     ITEM_ID = ? AND "
                + "     UNIT_ID IS NULL AND "
                + "     STATUS IN (?, ?, ?) ";

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");

        return queryForList(selectSql, parameters);
    }

    /**
     * Closes the step's holds of one type that currently have holdStatus, stamping the user and a
     * database timestamp. HOLD_STATUS becomes CLOSED whatever it was before, so passing CLOSED as
     * holdStatus only re-stamps holds that are already closed.
     */
    @Override
    public int updateInspectionOrderHoldClose(String inspectionOrderId, String inspectionStepId, String holdType, String holdStatus,
                                              String userName) {
        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_HOLDS ")
                .append("SET ")
                .append("    HOLD_STATUS = ?, ")
                .append("    TIME_STAMP =  ")
                .append(getTimestampFunction() + ", ")
                .append("    UPDT_USERID = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    HOLD_TYPE = ? AND ")
                .append("    HOLD_STATUS = ?  ");
        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("CLOSED");
        parameters.addParameter(userName);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(holdType);
        parameters.addParameter(holdStatus);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Ranks the order's holds that have the given status. STOP_TYPE STEP STOP scores 1, ORDER STOP
     * scores 2 and anything else scores 0, and the highest score is returned as MAX_HOLD_LEVEL.
     * When no hold matches, or every STOP_TYPE is null, MAX(STOP_TYPE) is null and the outer CASE
     * yields 0. Example: one STEP STOP hold and one ORDER STOP hold give 2.
     */
    @Override
    public Number selectMaximumHoldLevel(String inspectionOrderId, String holdStatus) {
        Number maximumHoldLevel = null;
        // Builds the literal STEP STOP from the upper-cased word Step, a space and STOP; it is
        // bound to the score-1 branch.
        String stepStopStatus = new StringBuilder().append(StringUtils.upperCase("Step")).append(" ").append(
                "STOP").toString();

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   ( CASE ")
                .append("       WHEN ")
                .append("           MAX ( A.STOP_TYPE ) IS NULL THEN 0 ")
                .append("       ELSE  ")
                .append("           MAX ( ( CASE A.STOP_TYPE ")
                .append("                   WHEN ? THEN 1 ")
                .append("                   WHEN ? THEN 2 ")
                .append("                   ELSE 0 ")
                .append("                   END ")
                .append("                  ) ")
                .append("                ) ")
                .append("     END ")
                .append("   ) AS MAX_HOLD_LEVEL ")
                .append(" FROM ")
                .append("   SFSQA_INSP_ORDER_HOLDS A ")
                .append(" WHERE ")
                .append("   A.INSP_ORDER_ID = ? AND ")
                .append("   A.HOLD_STATUS = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(stepStopStatus);
        parameters.addParameter("ORDER STOP");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(holdStatus);

        List maximumHoldLevelList = queryForList(selectSql.toString(), parameters);

        // An aggregate without GROUP BY returns one row even when nothing matches, so this branch
        // normally reads that row. The null default applies only to an empty result list.
        if (maximumHoldLevelList.size() > 0) {
            Iterator maximumHoldLevelIterator = maximumHoldLevelList.listIterator();
            Map row = (Map) maximumHoldLevelIterator.next();
            maximumHoldLevel = (Number) row.get("MAX_HOLD_LEVEL");
        }
        return maximumHoldLevel;
    }

    /**
     * Returns true when some step of the order with a lower EXE_ORDER than the given step has a
     * status outside SKIPPED, EXCLUDED, CLOSE and FORCE CLOSE that also does not start with
     * EXCLUDE. The self-join pairs each step A with the target step B, and the outer SELECT from
     * getDualTable() is filtered by EXISTS. Example: steps at 1 SKIPPED and 2 ACTIVE before a
     * target at 3 give true because of the ACTIVE step; with both SKIPPED the result is false.
     */
    @Override
    public boolean selectInspOrderStepsInformationExists(String inspectionOrderId, String inspectionStepId) {
        boolean inspectionOrderStepInformationExists = false;

        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ? ")
                .append(getDualTable())
                .append("WHERE ")
                .append("    EXISTS ( ")
                .append("        SELECT ")
                .append("            ? ")
                .append("        FROM ")
                .append("            SFSQA_INSP_ORDER_INSP_STEPS A, ")
                .append("            SFSQA_INSP_ORDER_INSP_STEPS B ")
                .append("        WHERE ")
                .append("            A.INSP_ORDER_ID = ? AND ")
                .append("            A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("            B.INSP_STEP_ID = ? AND ")
                .append("            A.EXE_ORDER < B.EXE_ORDER AND ")
                .append("            A.STATUS NOT IN ( ? , ? , ? , ? ) ")
                .append("            AND A.STATUS NOT LIKE ? ) ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        // The upper-cased literals resolve to SKIPPED, CLOSE and FORCE CLOSE. Together with
        // EXCLUDED and the EXCLUDE% pattern they form the set of statuses that do not count.
        parameters.addParameter(StringUtils.upperCase("Skipped"));
        parameters.addParameter("EXCLUDED");
        parameters.addParameter(StringUtils.upperCase("CLOSE"));
        parameters.addParameter("Force Close".toUpperCase());
        parameters.addParameter("EXCLUDE%");

        List inspectionOrderStepInformationList = queryForList(selectSql.toString(), parameters);

        if (inspectionOrderStepInformationList.size() > 0) {
            inspectionOrderStepInformationExists = true;
        }

        return inspectionOrderStepInformationExists;
    }

    /**
     * Reads the current STATUS of one step of one order.
     */
    @Override
    public String selectInspectionStepStatus(String inspectionOrderId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   STATUS ")
                .append("FROM ")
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
     * Returns INSP_STEP_ID and STATUS of one of two fixed steps. The CASE counts the order's rows
     * whose step id equals the given id: a count of exactly 1 selects the AUTHORIZATION_TO_SHIP
     * step, and any other count selects the AUTHORIZATION_TO_STOCK step. Example: passing
     * AUTHORIZATION_TO_SHIP for an order that has it returns that step. Passing an id the order
     * lacks returns the AUTHORIZATION_TO_STOCK step, and no row matches when that step is absent
     * too.
     */
    @Override
    public Map selectAtsStepInformation(String inspectionOrderId, String inspectionStepId) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("   INSP_STEP_ID, ")
                .append("   STATUS ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS A ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID =  ")
                .append("\t\t\t\t\tCASE  ")
                .append("\t\t\t\t\t (SELECT COUNT(*) CNT  ")
                .append("\t\t\t\t\t    FROM SFSQA_INSP_ORDER_INSP_STEPS   ")
                .append("\t\t\t\t\t   WHERE INSP_ORDER_ID = A.INSP_ORDER_ID AND  ")
                .append("\t\t\t\t\t         INSP_STEP_ID = ?)  ")
                .append("\t\t\t\t\tWHEN 1 THEN 'AUTHORIZATION_TO_SHIP'  ")
                .append("\t\t\t\t\tELSE  'AUTHORIZATION_TO_STOCK' END ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        return queryForMap(selectSql.toString(), parameters);
    }

    /**
     * Lists item and inspection item ids of the step's detail rows at one pass count, whatever
     * their status.
     */
    @Override
    public List selectInspectionStepItems(String inspectionOrderId, String inspectionStepId, Number inspectionItemCount) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemCount);

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Sets status, user, timestamp and UPDATED on one step without checking its current status,
     * unlike the nine-argument overload.
     */
    @Override
    public int updateInspectionOrderStepStatus(String status, String userName, String inspectionOrderId, String inspectionStepId) {

        StringBuffer updateSql = new StringBuffer()
                .append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("SET  ")
                .append("    STATUS = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ?  ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

	/**
	 * @see IInspectionOrderStepDao#insertInspectionOrderChecklistItems(Number, String, String, String, Number)
	 */
	@Override
	public void insertInspectionOrderChecklistItems(Number inspectionItemCount, 
			String userName, String inspectionOrderId, String inspectionStepId, 
			Number inspectionItemSequenceNumber) {
		// Clones the step's detail rows into a new pass with status PENDING, the user, a timestamp
		// and INSERTED. Every other listed column is copied from the source row, DATE_COMPLETE and
		// NONCONFORMING_QTY included. With a sequence number, the sources are each inspection
		// item's latest-pass rows at or after that number that are COMPLETE or SKIPPED, and the
		// new count is the source count plus 1. Without one, the sources are the rows at
		// inspectionItemCount minus 1, and the new count is inspectionItemCount.
		StringBuffer insertSql = new StringBuffer();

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
				
		// This branch chooses the source rows and must stay in step with the bind branch below:
		// three placeholders here against one in the else text.
		if (inspectionItemSequenceNumber != null) {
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
		
		ParameterHolder parameters = new ParameterHolder();
		// The first two binds feed the CASE in the select list. The sequence number is only tested
		// for null, and inspectionItemCount is used only when it is null. Example: sequence 40
		// with latest pass 2 gives new rows with count 3, whatever inspectionItemCount is.
		parameters.addParameter(inspectionItemSequenceNumber);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("PENDING");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		// This bind branch must match the text branch above: either the sequence number followed
		// by COMPLETE and SKIPPED, or a single source count.
		if (inspectionItemSequenceNumber != null) {
			parameters.addParameter(inspectionItemSequenceNumber);
			parameters.addParameter("COMPLETE");
			parameters.addParameter(StringUtils.upperCase("Skipped"));			
		} else {
			// The source pass is one less than the new count, raised to 1 when that gives 0.
			// Example: count 3 copies pass 2; count 1 copies pass 1 into rows that also carry
			// count 1. inspectionItemCount must be non-null in this branch because intValue is
			// called on it.
			Number count = inspectionItemCount.intValue() - 1;
			if (count.intValue() == 0) {
				count = NumberUtils.INTEGER_ONE;
			}
			parameters.addParameter(count.intValue());
		}
		
		insert(insertSql.toString(), parameters);
		
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}

	/**
	 * @see IInspectionOrderStepDao#selectMaximumInspectionItemCount(String, String, String, String)
	 */
	@Override
	public Number selectMaximumInspectionItemCount(String inspectionOrderId, 
			String inspectionStepId, String itemId, String inspectionItemId) {
		// Returns the highest pass number for the order, step and item, narrowed to one inspection
		// item when inspectionItemId is non-empty. That condition and its bind are appended
		// together after the three fixed binds, which keeps them aligned. MAX over no rows is NULL
		// in SQL.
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
		
		if (StringUtils.isNotEmpty(inspectionItemId)) {
			selectSql.append("    AND INSP_ITEM_ID = ? ");
			parameters.addParameter(inspectionItemId);
		}
		
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * Reads one detail row with its name and reference data. The name is CHECKLIST_ITEM_NAME when
	 * set, and otherwise the entry in SFSQA_INSP_ITEM_NAME_DEF for INSP_ITEM_NAME_ID.
	 * SAMPLE_PLAN_ID and FORMAT come from inner joins on SAMPLE_RULE_ID and UOM, so a row whose
	 * rule or unit has no match in those tables, or is null, is not returned.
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
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		
		return queryForMap(select.toString(), parameters);
	}

    /**
     * Clones a record from the &quot;SFSQA_INSP_ORDER_IS_INSP_ITEMS&quot; table with the new values passed in.&nbsp;
     * Note this will not insert any rows into the SFSQA_INSP_ORDER_ISII_MEAS_DATA table
     *
     * @param toInspectionItemCount
     *        the new inspection item's &quot;INSP_ITEM_COUNT&quot;.
     * @param status
     *        the &quot;STATUS&quot; of the new inspection item.
     * @param sampleSize
     *        the record's &quot;SAMPLE_SIZE&quot;.
     * @param frequency
     *        the record's &quot;FREQUENCY&quot;.
     * @param userName
     *        the &quot;UPDT_USERID&quot; (i.e., the user making the update).
     * @param acceptanceSize
     *        the acceptance size for the inspection item.
     * @param distinctParts
     *        the number of distinct parts (&quot;NUMBER_UNITS&quot;).
     * @param inspectionOrderId
     *        the new inspection item's &quot;INSP_ORDER_ID&quot;.
     * @param inspectionStepId
     *        the new inspection item's &quot;INSP_STEP_ID&quot;.
     * @param itemId
     *        the new inspection item's &quot;ITEM_ID&quot;.
     * @param inspectionItemId
     *        the new inspection item's &quot;INSP_ITEM_ID&quot;.
     * @param fromInspectionItemCount
     *        the source record's &quot;INSP_ITEM_COUNT&quot;.
     *
     * @see getTimestampFunction
     */
    @Override
    public void insertInspectionItem(Number toInspectionItemCount,
                                     String status,
                                     Number sampleSize,
                                     Number frequency,
                                     String userName,
                                     Number acceptanceSize,
                                     Number distinctParts,
                                     String inspectionOrderId,
                                     String inspectionStepId,
                                     String itemId,
                                     String inspectionItemId,
                                     Number fromInspectionItemCount) {

        // Unlike the checklist clones, this copies a single row, the source pass
        // fromInspectionItemCount. It overrides count, status, sample size, frequency,
        // NUMBER_UNITS and ACCEPTANCE_QTY from the arguments and resets SAMPLE_TAKEN and
        // NONCONFORMING_QTY to 0. It carries over INSP_ITEM_NAME_ID, OBS_DATE, OBSOLETE_COUNT and
        // the alternate, template and skill columns, and leaves DATE_COMPLETE out. Example:
        // copying pass 1 to pass 2 with status PENDING creates a pass 2 row with SAMPLE_TAKEN 0.
        StringBuffer insertSql = new StringBuffer();

        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ")
                .append("    INSP_ITEM_NAME_ID, ")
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
                .append("    AQL	, ")
                .append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ")
                .append("    NUMBER_UNITS, ")
                .append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    NONCONFORMING_QTY, ")
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("   UPPER_LIMIT, ")
                .append("    LOWER_LIMIT, ")
                .append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ")
                .append("    ACCEPTANCE_QTY, ")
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
                .append("    IS_ALTERNATE_ASSIGNED, ")
                .append("    ALT_OF_INSP_ITEM_ID, ")
                .append("    COMP_ITEM_ID,  ")
                .append("    TEMPLATE_FILE_ID, ")
                .append("    TEMPLATE_UPDT_COUNT, ")
                .append("    SKILL_CATEGORY ) ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    ?, ") //INSP_ITEM_COUNT
                .append("    INSP_ITEM_NAME_ID, ")
                .append("    CHECKLIST_ITEM_NAME, ")
                .append("    ?, ") //STATUS
                .append("    CLASS, ")
                .append("    SAMPLE_RULE_TYPE, ")
                .append("    ?, ") //SAMPLE_SIZE
                .append("    ?, ") //SAMPLE_TAKEN
                .append("    PERFERRED_INSP_METHOD, ")
                .append("    VALIDATE_RESULT_FLAG, ")
                .append("    IC_FLAG, ")
                .append("    ?, ") //FREQUENCY
                .append("    FAI_INSPECTION_FLAG, ")
                .append("    CDC_REQUIRED_FLAG, ")
                .append("    FLIGHT_SAFETY_FLAG, ")
                .append("    SAMPLE_RULE_ID, ")
                .append("    INSP_ITEM_SEQ_NO, ")
                .append("    ?, ") //UPDT_USERID
                .append("    " + getTimestampFunction() + ", ") //TIME_STAMP
                .append("    ?, ") //LAST_ACTION
                .append("    UOM, ")
                .append("    DAT_COL_TYPE, ")
                .append("    AQL, ")
                .append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ")
                .append("    ?, ") //NUMBER_UNITS
                .append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    ?, ") //NONCONFORMING_QTY
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("    UPPER_LIMIT, ")
                .append("    LOWER_LIMIT, ")
                .append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ")
                .append("    ?, ") //ACCEPTANCE_QTY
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
                .append("    IS_ALTERNATE_ASSIGNED, ")
                .append("    ALT_OF_INSP_ITEM_ID, ")
                .append("    COMP_ITEM_ID, ")
                .append("    TEMPLATE_FILE_ID, ")
                .append("    TEMPLATE_UPDT_COUNT, ")
                .append("    SKILL_CATEGORY ")
                .append("FROM ")
                .append("	 SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    INSP_ITEM_ID = ? AND ")
                .append("    INSP_ITEM_COUNT = ? ");

        // Note order is very important for this one
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(toInspectionItemCount); //INSP_ITEM_COUNT
        parameters.addParameter(status); //STATUS
        parameters.addParameter(sampleSize); //SAMPLE_SIZE
        parameters.addParameter(NumberUtils.INTEGER_ZERO); //SAMPLE_TAKEN
        parameters.addParameter(frequency); //FREQUENCY
        parameters.addParameter(userName); //UPDT_USERID
        parameters.addParameter("INSERTED"); //LAST_ACTION
        parameters.addParameter(distinctParts); //NUMBER_UNITS
        parameters.addParameter(NumberUtils.INTEGER_ZERO); //NONCONFORMING_QTY
        parameters.addParameter(acceptanceSize); //ACCEPTANCE_QTY
        parameters.addParameter(inspectionOrderId); //INSP_ORDER_ID
        parameters.addParameter(inspectionStepId); //INSP_STEP_ID
        parameters.addParameter(itemId); //ITEM_ID
        parameters.addParameter(inspectionItemId); //INSP_ITEM_ID
        parameters.addParameter(fromInspectionItemCount); //INSP_ITEM_COUNT

        // If no row matches the source key, nothing is inserted, but the refresh below still runs.
        insert(insertSql.toString(), parameters);

        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void insertInspectionItemTools(String inspectionOrderId,
                                          String inspectionStepId,
                                          String itemId,
                                          String inspectionItemId,
                                          Number inspectionItemCount,
                                          String userName) {
        // Copies the tool rows of one inspection item into pass inspectionItemCount, stamping the
        // user, a timestamp and INSERTED. The rows always come from pass 1, because the last bind
        // is fixed at 1. Example: count 3 copies the tools recorded for pass 1, not those of pass
        // 2. When pass 1 has no tool rows for the item, nothing is copied.
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO SFSQA_INSP_ORDER_ISII_TOOLS  ( ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ")
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    COLLECTION_REQUIRED_FLAG, ")
                .append("    ALLOW_TOOL_CHANGE, ")
                .append("    CALIBRATION_REQUIRED_FLAG, ")
                .append("    TOOL_QTY, ")
                .append("    CALIBRATION_TYPE, ")
                .append("    CALIBRATION_FREQUENCY, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH1, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH2, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH3, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH4, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH5, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH6, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH7, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH8, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH9, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH10, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH11, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH12, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH13, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH14, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH15, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM1, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM2, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM3, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM4, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM5, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE1, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE2, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE3, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE4, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE5, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG1, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG2, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG3, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG4, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG5, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_2, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_3, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_2, ")
                .append("    TOOL_NOTES ) ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    ?, ") //INSP_ITEM_COUNT
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    ?, ") //UPDT_USERID
                .append(getTimestampFunction() + ", ") //TIME_STAMP
                .append("    ?, ") //LAST_ACTION
                .append("    COLLECTION_REQUIRED_FLAG, ")
                .append("    ALLOW_TOOL_CHANGE, ")
                .append("    CALIBRATION_REQUIRED_FLAG, ")
                .append("    TOOL_QTY, ")
                .append("    CALIBRATION_TYPE, ")
                .append("    CALIBRATION_FREQUENCY, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH1, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH2, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH3, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH4, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH5, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH6, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH7, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH8, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH9, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH10, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH11, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH12, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH13, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH14, ")
                .append("    UCF_INSP_ORDERIIITOOL_VCH15, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM1, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM2, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM3, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM4, ")
                .append("    UCF_INSP_ORDERIIITOOL_NUM5, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE1, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE2, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE3, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE4, ")
                .append("    UCF_INSP_ORDERIIITOOL_DATE5, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG1, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG2, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG3, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG4, ")
                .append("    UCF_INSP_ORDERIIITOOL_FLAG5,  ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_2, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH255_3, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_1, ")
                .append("    UCF_INSP_ORDERIITOOL_VCH4000_2, ")
                .append("    TOOL_NOTES  ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_TOOLS  ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? ")
                .append("    AND INSP_STEP_ID = ? ")
                .append("    AND ITEM_ID = ? ")
                .append("    AND INSP_ITEM_ID = ? ")
                .append("    AND INSP_ITEM_COUNT = ? ");

        // Note order is very important for this one
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionItemCount); //INSP_ITEM_COUNT
        parameters.addParameter(userName); //UPDT_USERID
        parameters.addParameter("INSERTED"); //LAST_ACTION
        parameters.addParameter(inspectionOrderId); //INSP_ORDER_ID
        parameters.addParameter(inspectionStepId); //INSP_STEP_ID
        parameters.addParameter(itemId); //ITEM_ID
        parameters.addParameter(inspectionItemId); //INSP_ITEM_ID
        parameters.addParameter(NumberUtils.INTEGER_ONE); //INSP_ITEM_COUNT

        insert(insertSql.toString(), parameters);

        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

	/**
	 * Summarizes each inspection item's latest pass for the step and item. TOTAL_ITEMS counts
	 * rows, EXCLUDED_ITEMS counts rows whose STATUS matches the status pattern, and DEFAULT_ITEMS
	 * counts rows named HOLD CHECKLIST or END CHECKLIST. The CASE around EXCLUDED_ITEMS turns the
	 * null SUM of an empty set into 0; DEFAULT_ITEMS has no such guard and is null when no row
	 * matches. Example: five latest rows, two EXCLUDED under pattern EXCLUDE% and one END
	 * CHECKLIST, give 5, 2 and 1.
	 */
	@Override
	public Map selectTotalAndExcludedInspItemCount(String status, String inspectionOrderId, String inspectionStepId, String itemId)
	{
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("  COUNT(*)AS TOTAL_ITEMS, ")
				.append("  CASE WHEN (SUM( CASE WHEN STATUS LIKE ? THEN ? ELSE ? END)) IS NULL THEN ? ")
				.append("  ELSE SUM( CASE WHEN STATUS LIKE ? THEN ? ELSE ? END) END AS EXCLUDED_ITEMS, ")
				.append("  SUM(CASE WHEN CHECKLIST_ITEM_NAME IN ( ? , ? ) THEN ? ELSE ? END) AS DEFAULT_ITEMS ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    INSP_ITEM_COUNT = ( ")
				.append("    SELECT ")
				.append("    \tMAX(INSP_ITEM_COUNT) ")
				.append("    FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B")
				.append("    WHERE ")
				.append("    \tB.INSP_ORDER_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ORDER_ID AND ")
				.append("    \tB.INSP_STEP_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_STEP_ID AND ")
				.append("    \tB.ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.ITEM_ID AND ")
				.append("    \tB.INSP_ITEM_ID = SFSQA_INSP_ORDER_IS_INSP_ITEMS.INSP_ITEM_ID) ");

		// The select-list binds come first: the pattern, 1 and 0; the 0 returned for a null sum;
		// the pattern, 1 and 0 again for the repeated SUM; then the two checklist names with 1 and
		// 0. Only after those come the three key values.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(status);
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter("HOLD CHECKLIST");
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter(NumberUtils.INTEGER_ONE);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Creates slots for one item of the step. With a sequence number, the sources are each
	 * inspection item's latest-pass rows at or after that number, and each slot copies its source
	 * row's INSP_ITEM_COUNT. Without one, the sources are the rows at inspectionItemCount, and the
	 * slot gets that count. Either way, rows whose status starts with EXCLUDE are skipped, and
	 * each slot gets N/A, PENDING, and zero sample and occurrence numbers.
	 */
	@Override
	public void insertInspectionChecklistDataColSlot(Number inspectionItemCount, String inspectionOrderId, String inspectionStepId, String itemId, String userName, Number inspectionItemSequenceNumber)
	{
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ")
				.append("    INSP_ORDER_ID, ")
				.append("    INSP_STEP_ID, ")
				.append("    ITEM_ID, ")
				.append("    UNIT_ID, ")
				.append("    INSP_ITEM_ID, ")
				.append("    INSP_ITEM_COUNT, ")
				.append("    SLOT_ID, ")
				.append("    STATUS, ")
				.append("    UPDT_USERID, ")
				.append("    TIME_STAMP, ")
				.append("    LAST_ACTION, ")
				.append("    SAMPLE_NO, ")
				.append("    OCCURANCE_NO) ")
				.append("SELECT ")
				.append("    INSP_ORDER_ID, ")
				.append("    INSP_STEP_ID, ")
				.append("    ITEM_ID, ")
				.append("    ?, ")
				.append("    INSP_ITEM_ID, ")
				.append("    CASE WHEN ? IS NOT NULL THEN INSP_ITEM_COUNT ELSE ? END AS INSP_ITEM_COUNT , ")
				.append(getSchemaPrefix())
				.append("SFDB_GUID(), ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    " + getTimestampFunction() + ", ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?  ")
				.append("FROM ")
				.append("	SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
				.append("WHERE ")
				.append("	A.INSP_ORDER_ID = ? AND ")
				.append("	A.INSP_STEP_ID = ? AND ")
				.append("	A.ITEM_ID = ? AND ");
		// This text branch and the bind branch below must agree. Each adds one placeholder, the
		// sequence number or the count, before the trailing EXCLUDE% pattern.
		if(inspectionItemSequenceNumber != null)
		{
			insertSql.append("	 A.INSP_ITEM_SEQ_NO >= ? AND ")
					.append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
					.append("    FROM ")
					.append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
					.append("    WHERE ")
					.append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
					.append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
					.append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
					.append("        INSP_ITEM_ID = A.INSP_ITEM_ID) AND ");
		}
		else
		{
			insertSql.append("	INSP_ITEM_COUNT = ? AND ");
		}
		insertSql.append("	STATUS NOT LIKE ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("N/A");
		// The sequence number is only tested for null in the CASE. In the sequence branch it is
		// non-null, so the count bind that follows is never used by the select list there.
		parameters.addParameter(inspectionItemSequenceNumber);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("PENDING");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		if(inspectionItemSequenceNumber != null)
		{
			parameters.addParameter(inspectionItemSequenceNumber);
		}
		else
		{
			parameters.addParameter(inspectionItemCount);
		}
		parameters.addParameter("EXCLUDE%");

		insert(insertSql.toString(), parameters);
		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
	}

	/**
	 * Sets status, user, timestamp, DATE_COMPLETED and UPDATED on one step, whatever its current
	 * status.
	 */
	@Override
	public int updateInspOrderInspStep(String status, String userName, Date dateCompleted, String inspectionOrderId, String inspectionStepId)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ")
					.append("  SFSQA_INSP_ORDER_INSP_STEPS ")
					.append("SET  ")
					.append("  STATUS = ?, ")
					.append("  UPDT_USERID = ?, ")
					.append("  TIME_STAMP = " + getTimestampFunction() + ", ")
					.append("  DATE_COMPLETED = ?, ")
					.append("  LAST_ACTION = ? ")
					.append("WHERE ")
					.append("  INSP_ORDER_ID = ? AND ")
					.append("  INSP_STEP_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(userName);
		parameters.addParameter(dateCompleted);
		parameters.addParameter("UPDATED");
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
	 * Resolves a step id from its STEP_NO within one order.
	 */
	@Override
	public String selectInspectionStepId(String inspectionOrderId, String stepNo)
	{
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("   INSP_STEP_ID ")
				.append("FROM ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    STEP_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(stepNo);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Writes the scheduling dates, assignee and priority of one step along with the audit columns.
	 * Every field is set from the arguments, so a caller changing only one must pass the current
	 * values of the others.
	 */
	@Override
	public int updateInspStepMilestoneData(Date scheduledStartDate, Date scheduledEndDate, String assignedToUser, String priority,
			String userName, String inspectionOrderId, String inspectionStepId)
	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("SET  ")
				.append("    SCHED_START_DATE = ?, ")
				.append("    SCHED_END_DATE = ?, ")
				.append("    ASSIGNED_USER_ID = ?, ")
				.append("    PRIORITY = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(scheduledStartDate);
		parameters.addParameter(scheduledEndDate);
		parameters.addParameter(assignedToUser);
		parameters.addParameter(priority);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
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
	 * Sets status and CDC_VALUE on the item's slots of the step that are still PENDING, IN QUEUE,
	 * ACTIVE or REPEAT, across every pass. Slots in any other status, such as COMPLETE, keep their
	 * values.
	 */
	@Override
	public int updateInspectionOrderInspectionItemDC(String status, String cdcValue , String inspectionOrderId, String inspectionStepId, String userName, String itemId)

	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    CDC_VALUE = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    ITEM_ID = ? AND ")
				.append("    STATUS IN (?,?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter(cdcValue);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Sets status on the step's detail rows that are PENDING, IN QUEUE, ACTIVE or REPEAT, across
	 * every pass. caInvestigationOrderId is used as the INSP_ORDER_ID and is also the order whose
	 * last activity time is refreshed.
	 */
	@Override
	public int updateInspOrderInspectionItem(String status, String caInvestigationOrderId, String inspectionStepId, String userName)
	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    STATUS IN (?,?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(caInvestigationOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(caInvestigationOrderId);
		}
		return i;
	}

	/**
	 * Performs the same status change as updateInspOrderInspectionItem, except that the target
	 * status EXCLUDE moves only PENDING rows. Example: with rows PENDING and ACTIVE, status
	 * EXCLUDE leaves the ACTIVE row alone, while status SKIPPED moves both.
	 */
	@Override
	public int updateInspectionOrderInspectionItem(String status, String inspectionOrderId, String inspectionStepId, String userName)
	{

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? ");
				// This test and the matching bind test below must stay identical: four
				// placeholders need four statuses, and one needs PENDING alone. The comparison is
				// exact, so EXCLUDED or a lower-case exclude takes the four-status branch.
				if(!StringUtils.equals(status, "EXCLUDE"))
				{
					updateSql.append(" AND   STATUS IN (?,?,?,?) ");
				}
				else
				{
					updateSql.append(" AND STATUS IN (?) ");
				}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		if(!StringUtils.equals(status, "EXCLUDE"))
		{
			parameters.addParameter("PENDING");
			parameters.addParameter("IN QUEUE");
			parameters.addParameter("ACTIVE");
			parameters.addParameter("REPEAT");
		}
		else
		{
			parameters.addParameter("PENDING");
		}
		

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Writes SKIPPED into TOOL_TAG on the step's tool data-collection rows that have neither
	 * TOOL_TAG nor TOOL_CAL_DATE. Once tagged, a row no longer matches TOOL_TAG IS NULL, so a
	 * second call updates nothing and skips the refresh.
	 */
	@Override
	public int updateInspectionOrderToolDC(String inspectionOrderId, String inspectionStepId, String userName)
	{
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ISII_TOOL_DCS ")
				.append("SET ")
				.append("    TOOL_TAG = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    TOOL_TAG IS NULL AND TOOL_CAL_DATE IS NULL ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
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
	 * Applies the same status rule as updateInspectionOrderInspectionItem to the step's
	 * SFSQA_INSP_ORDER_ITEMS rows: EXCLUDE moves only PENDING rows, and any other status moves
	 * PENDING, IN QUEUE, ACTIVE and REPEAT rows.
	 */
	@Override
	public int updateInspectionOrderItems(String status, String inspectionOrderId, String inspectionStepId, String userName)
	{
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_ITEMS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? ");
				// This test must match the bind test below so that the number of placeholders
				// equals the number of status binds.
				if(!StringUtils.equals(status, "EXCLUDE"))
				{
					updateSql.append(" AND STATUS IN (?,?,?,?) ");
				}
				else
				{
					updateSql.append(" AND STATUS IN (?) ");
				}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		if(!StringUtils.equals(status, "EXCLUDE"))
		{
			parameters.addParameter("PENDING");
			parameters.addParameter("IN QUEUE");
			parameters.addParameter("ACTIVE");
			parameters.addParameter("REPEAT");
		}
		else
		{
			parameters.addParameter("PENDING");
		}
		
		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Changes a step's status only from IN QUEUE, ACTIVE or REPEAT. A step in PENDING or any other
	 * status is left as it is, and 0 is returned.
	 */
	@Override
	public int updateInspectionOrderInspectionStepStatus(String status, String inspectionOrderId, String inspectionStepId, String userName)
	{
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
				.append("SET  ")
				.append("    STATUS = ?, ")
				.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    UPDT_USERID = ? ")
				.append("WHERE ")
				.append("    INSP_ORDER_ID = ? AND ")
				.append("    INSP_STEP_ID = ? AND ")
				.append("    STATUS IN (?,?,?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(status);
		parameters.addParameter("UPDATED");
		parameters.addParameter(userName);
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");

		int i = update(updateSql.toString(), parameters);
		if(i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Returns true when the order has an optional step (OPTIONAL_FLAG Y), other than
	 * AUTHORIZATION_TO_SHIP and AUTHORIZATION_TO_STOCK, that is IN QUEUE, ACTIVE or REPEAT.
	 */
	@Override
	public boolean selectInspectionOrderInspectionStepExists(String inspectionOrderId)
	{
		boolean inspectionOrderInspectionStepExists = false;
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ")
		.append("FROM  ")
		.append("    SFSQA_INSP_ORDER_INSP_STEPS ")
		.append("WHERE ")
		.append("    INSP_ORDER_ID = ? AND ")
		.append("    OPTIONAL_FLAG = ? AND")
		.append("    INSP_STEP_ID NOT IN (?,?) AND")
		.append("    STATUS IN (?,?,?) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("Y");
		parameters.addParameter("AUTHORIZATION_TO_SHIP");
		parameters.addParameter("AUTHORIZATION_TO_STOCK");
		parameters.addParameter("IN QUEUE");
		parameters.addParameter("ACTIVE");
		parameters.addParameter("REPEAT");
		
		List inspectionOrderInspectionStepList = queryForList(selectSql.toString(), parameters);
		if((inspectionOrderInspectionStepList.size() > 0))
		{
			inspectionOrderInspectionStepExists = true;
		}
		return inspectionOrderInspectionStepExists;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateInspectionItemDataColUnits(final String inspectionOrderId, final Number sampleNo,
            final String unitId, final String userName, final String itemId) {
        // Assigns a unit to the item's slots of the order that carry the given sample number,
        // across steps, but only where UNIT_ID is still null, so slots that already have a unit
        // keep it. Example: sample 3 with one slot already holding a unit and two empty slots
        // updates the two and returns 2.
        int count = 0;
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
                .append("SET  ").append("    UNIT_ID = ?, ").append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("        INSP_ORDER_ID = ?  ").append("    AND SAMPLE_NO = ? ")
                .append("    AND ITEM_ID = ? ").append("    AND UNIT_ID IS NULL");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(unitId);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(sampleNo);
        parameters.addParameter(itemId);

        count = update(updateSql.toString(), parameters);
        if (count > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void insertInspectionOrderChecklistItems(final String newInspectionOrderId,
            final String inspectionOrderId, final String inspectionStepId, final String userName) {

        // Copies the step's detail rows at each inspection item's latest pass from
        // inspectionOrderId into newInspectionOrderId. It keeps INSP_ITEM_COUNT and the other
        // listed columns but sets status PENDING, the user, a timestamp and INSERTED. No status
        // filter applies, so excluded or completed rows are copied too and start again as PENDING.
        // The refresh afterwards names inspectionOrderId, the source order.
        StringBuffer insertSql = new StringBuffer();
        insertSql.append("INSERT INTO SFSQA_INSP_ORDER_IS_INSP_ITEMS (").append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ").append("    ITEM_ID, ").append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ").append("    CHECKLIST_ITEM_NAME, ").append("    STATUS, ")
                .append("    CLASS, ").append("    SAMPLE_RULE_TYPE, ").append("    SAMPLE_SIZE, ")
                .append("    SAMPLE_TAKEN, ").append("    PERFERRED_INSP_METHOD, ")
                .append("    VALIDATE_RESULT_FLAG, ").append("    IC_FLAG, ").append("    FREQUENCY, ")
                .append("    FAI_INSPECTION_FLAG, ").append("    CDC_REQUIRED_FLAG, ")
                .append("    FLIGHT_SAFETY_FLAG, ").append("    SAMPLE_RULE_ID, ").append("    INSP_ITEM_SEQ_NO, ")
                .append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ")
                .append("    UOM, ").append("    AQL, ").append("    SUPPLEMENTAL_FLAG, ")
                .append("    MAST_SUB_FLAG, ").append("    NUMBER_UNITS, ").append("    REC_SOURCE, ")
                .append("    B4_FINAL_ASSEMBLY_FLAG, ").append("    NONCONFORMING_QTY, ")
                .append("    TRUE_SKIP_TO_INSP_ITEM_ID, ").append("    FALSE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    SKIP_TO_INSP_ITEM_ID, ").append("    UPPER_LIMIT, ").append("    LOWER_LIMIT, ")
                .append("    NOTES, ").append("    ORIGINAL_INSP_ITEM_ID, ").append("    ACCEPTANCE_QTY, ")
                .append("    DATE_COMPLETE, ").append("    CERT, ").append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ").append("    INSP_ITEM_DESC, ").append("    TARGET_VALUE, ")
                .append("    SLIDE_ID, ").append("    SLIDE_EMBEDDED_REF_ID, ").append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ").append("    UCF_INSP_ORDERISII_VCH1, ")
                .append("    UCF_INSP_ORDERISII_VCH2, ").append("    UCF_INSP_ORDERISII_VCH3, ")
                .append("    UCF_INSP_ORDERISII_VCH4, ").append("    UCF_INSP_ORDERISII_VCH5, ")
                .append("    UCF_INSP_ORDERISII_VCH6, ").append("    UCF_INSP_ORDERISII_VCH7, ")
                .append("    UCF_INSP_ORDERISII_VCH8, ").append("    UCF_INSP_ORDERISII_VCH9, ")
                .append("    UCF_INSP_ORDERISII_VCH10, ").append("    UCF_INSP_ORDERISII_VCH11, ")
                .append("    UCF_INSP_ORDERISII_VCH12, ").append("    UCF_INSP_ORDERISII_VCH13, ")
                .append("    UCF_INSP_ORDERISII_VCH14, ").append("    UCF_INSP_ORDERISII_VCH15, ")
                .append("    UCF_INSP_ORDERISII_NUM1, ").append("    UCF_INSP_ORDERISII_NUM2, ")
                .append("    UCF_INSP_ORDERISII_NUM3, ").append("    UCF_INSP_ORDERISII_NUM4, ")
                .append("    UCF_INSP_ORDERISII_NUM5, ").append("    UCF_INSP_ORDERISII_DATE1, ")
                .append("    UCF_INSP_ORDERISII_DATE2, ").append("    UCF_INSP_ORDERISII_DATE3, ")
                .append("    UCF_INSP_ORDERISII_DATE4, ").append("    UCF_INSP_ORDERISII_DATE5, ")
                .append("    UCF_INSP_ORDERISII_FLAG1, ").append("    UCF_INSP_ORDERISII_FLAG2, ")
                .append("    UCF_INSP_ORDERISII_FLAG3, ").append("    UCF_INSP_ORDERISII_FLAG4, ")
                .append("    UCF_INSP_ORDERISII_FLAG5, ").append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ").append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ").append("    UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("    DAT_COL_TYPE ) ").append("SELECT ").append("    ?, ").append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ").append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ")
                .append("    CHECKLIST_ITEM_NAME, ").append("    ?, ").append("    CLASS, ")
                .append("    SAMPLE_RULE_TYPE, ").append("    SAMPLE_SIZE, ").append("    SAMPLE_TAKEN, ")
                .append("    PERFERRED_INSP_METHOD, ").append("    VALIDATE_RESULT_FLAG, ")
                .append("    IC_FLAG, ").append("    FREQUENCY, ").append("    FAI_INSPECTION_FLAG, ")
                .append("    CDC_REQUIRED_FLAG, ").append("    FLIGHT_SAFETY_FLAG, ")
                .append("    SAMPLE_RULE_ID, ").append("    INSP_ITEM_SEQ_NO, ").append("    ?, ")
                .append("    " + getTimestampFunction() + ", ").append("    ?, ").append("    UOM, ")
                .append("    AQL, ").append("    SUPPLEMENTAL_FLAG, ").append("    MAST_SUB_FLAG, ")
                .append("    NUMBER_UNITS, ").append("    REC_SOURCE, ").append("    B4_FINAL_ASSEMBLY_FLAG, ")
                .append("    NONCONFORMING_QTY, ").append("    TRUE_SKIP_TO_INSP_ITEM_ID, ")
                .append("    FALSE_SKIP_TO_INSP_ITEM_ID, ").append("    SKIP_TO_INSP_ITEM_ID, ")
                .append("    UPPER_LIMIT, ").append("    LOWER_LIMIT, ").append("    NOTES, ")
                .append("    ORIGINAL_INSP_ITEM_ID, ").append("    ACCEPTANCE_QTY, ")
                .append("    DATE_COMPLETE, ").append("    CERT, ").append("    INSP_ITEM_GROUPING, ")
                .append("    MASTER_INSP_ITEM_ID, ").append("    INSP_ITEM_DESC, ").append("    TARGET_VALUE, ")
                .append("    SLIDE_ID, ").append("    SLIDE_EMBEDDED_REF_ID, ").append("    RESULT_ID, ")
                .append("    REJECT_VALUE, ").append("    UCF_INSP_ORDERISII_VCH1, ")
                .append("    UCF_INSP_ORDERISII_VCH2, ").append("    UCF_INSP_ORDERISII_VCH3, ")
                .append("    UCF_INSP_ORDERISII_VCH4, ").append("    UCF_INSP_ORDERISII_VCH5, ")
                .append("    UCF_INSP_ORDERISII_VCH6, ").append("    UCF_INSP_ORDERISII_VCH7, ")
                .append("    UCF_INSP_ORDERISII_VCH8, ").append("    UCF_INSP_ORDERISII_VCH9, ")
                .append("    UCF_INSP_ORDERISII_VCH10, ").append("    UCF_INSP_ORDERISII_VCH11, ")
                .append("    UCF_INSP_ORDERISII_VCH12, ").append("    UCF_INSP_ORDERISII_VCH13, ")
                .append("    UCF_INSP_ORDERISII_VCH14, ").append("    UCF_INSP_ORDERISII_VCH15, ")
                .append("    UCF_INSP_ORDERISII_NUM1, ").append("    UCF_INSP_ORDERISII_NUM2, ")
                .append("    UCF_INSP_ORDERISII_NUM3, ").append("    UCF_INSP_ORDERISII_NUM4, ")
                .append("    UCF_INSP_ORDERISII_NUM5, ").append("    UCF_INSP_ORDERISII_DATE1, ")
                .append("    UCF_INSP_ORDERISII_DATE2, ").append("    UCF_INSP_ORDERISII_DATE3, ")
                .append("    UCF_INSP_ORDERISII_DATE4, ").append("    UCF_INSP_ORDERISII_DATE5, ")
                .append("    UCF_INSP_ORDERISII_FLAG1, ").append("    UCF_INSP_ORDERISII_FLAG2, ")
                .append("    UCF_INSP_ORDERISII_FLAG3, ").append("    UCF_INSP_ORDERISII_FLAG4, ")
                .append("    UCF_INSP_ORDERISII_FLAG5, ").append("    UCF_INSP_ORDERISII_VCH255_1, ")
                .append("    UCF_INSP_ORDERISII_VCH255_2, ").append("    UCF_INSP_ORDERISII_VCH255_3, ")
                .append("    UCF_INSP_ORDERISII_VCH4000_1, ").append("    UCF_INSP_ORDERISII_VCH4000_2, ")
                .append("    DAT_COL_TYPE ").append("FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("WHERE ").append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ").append("    FROM ")
                .append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ").append("    WHERE ")
                .append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_ITEM_ID = A.INSP_ITEM_ID) ");

        // Only the first bind, the new order id, replaces a copied key column. The others fill the
        // status and audit columns, and then the source order and step in the WHERE clause.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newInspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        insert(insertSql.toString(), parameters);
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number selectLastCompletedInspectionStepExeOrder(final String inspectionOrderId) {
        // Returns the highest EXE_ORDER among the order's steps that are not PENDING, IN QUEUE,
        // ACTIVE or REPEAT and do not start with EXCLUDE. Example: steps 1 COMPLETE, 2 SKIPPED, 3
        // ACTIVE and 4 EXCLUDED give 2.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    MAX(EXE_ORDER) ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    STATUS NOT IN( ?, ?, ?, ?) AND  ").append("    STATUS NOT LIKE  ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");
        parameters.addParameter("EXCLUDE%");

        return queryForInt(selectSql.toString(), parameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateInspectionStepExecutionOrder(final String inspectionOrderId,
            final Number executionOrder, final String userName) {
        // Repositions steps from executionOrder onwards. A row qualifies when its EXE_ORDER is at
        // least executionOrder and it is PENDING, IN QUEUE, REPEAT, starts with EXCLUDE, or is the
        // PRODUCT_ACCOUNTABILITY_INFORMATION step. AUTHORIZATION_TO_SHIP moves to executionOrder
        // plus 0.001 and PRODUCT_ACCOUNTABILITY_INFORMATION to plus 0.0001, both set IN QUEUE.
        // Every other qualifying step moves up by 1 and becomes PENDING, unless its status starts
        // with EXCLUDE. Example: with 5, a PENDING step at 5 goes to 6, AUTHORIZATION_TO_SHIP at 7
        // to 5.001, and PRODUCT_ACCOUNTABILITY_INFORMATION at 8 to 5.0001, so it sorts first.
        int updateCount = 0;

        String updateSql = new StringBuilder().append(
                "UPDATE     SFSQA_INSP_ORDER_INSP_STEPS ").append("SET ")
                .append("    EXE_ORDER = CASE INSP_STEP_ID ")
                .append("WHEN ? THEN ? + 0.001 ").append("WHEN ? THEN ? + 0.0001 ")
                .append("ELSE EXE_ORDER+1 END, ").append("    STATUS = CASE INSP_STEP_ID ")
                .append("WHEN ? THEN ? ").append("WHEN ? THEN ? ")
                .append("ELSE (CASE WHEN STATUS LIKE ? THEN STATUS ELSE ? END) END, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = ")
                .append(getTimestampFunction()).append(", ").append("    LAST_ACTION = ? ")
                .append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    EXE_ORDER >= ? AND ").append("    (( STATUS IN( ?, ?, ?) OR ")
                .append("      STATUS LIKE ? ) OR INSP_STEP_ID = ? ) ").toString();

        // The binds run through both CASE expressions first, then the audit values, then the WHERE
        // clause. Each fixed step id appears twice because the EXE_ORDER CASE and the STATUS CASE
        // are separate.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("AUTHORIZATION_TO_SHIP");
        parameters.addParameter(executionOrder);
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");
        parameters.addParameter(executionOrder);
        parameters.addParameter("AUTHORIZATION_TO_SHIP");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("EXCLUDE%");
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(executionOrder);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("REPEAT");
        parameters.addParameter("EXCLUDE%");
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");

        updateCount = update(updateSql, parameters);
        if (updateCount > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return updateCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int updateInspectionOrderATSHolds(final String inspectionOrderId, final String userName) {
        // Re-labels the order's OPEN holds that are on the AUTHORIZATION_TO_SHIP step or have type
        // Overdue PPV, excluding type Request Lien Authorization. STOP_TYPE becomes ORDER
        // COMPLETION and INSP_STEP_ID is cleared, which detaches each hold from its step. After
        // one call those holds no longer match the step test, but Overdue PPV holds still match on
        // later calls through their type.
        int rowCount = 0;

        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFSQA_INSP_ORDER_HOLDS ")
                .append("SET ").append("    STOP_TYPE = ?, ").append("    INSP_STEP_ID = NULL, ")
                .append("    UPDT_USERID = ?, ").append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    LAST_ACTION = ? ").append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
                .append("    (INSP_STEP_ID = ? OR HOLD_TYPE = ?)  AND ").append("    HOLD_TYPE <> ?  AND ")
                .append("    HOLD_STATUS = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("ORDER COMPLETION");
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("AUTHORIZATION_TO_SHIP");
        parameters.addParameter("Overdue PPV");
        parameters.addParameter("Request Lien Authorization");
        parameters.addParameter("OPEN");

        rowCount = update(updateSql.toString(), parameters);
        if (rowCount > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }

        return rowCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean selectInspectionItemCollectionExists(final String inspectionOrderId,
            final String inspectionStepId) {
        // Returns true when the step has any slot at all, whatever its status or pass.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    STATUS ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA ").append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        final List list = queryForList(selectSql.toString(), parameters);

        return (list.size() > 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean selectAtsStepExists(final String inspectionOrderId, final String inspectionStepId) {
        // Returns true when the order has a step with the given id, in any status.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ").append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        final List list = queryForList(selectSql.toString(), parameters);

        return (list.size() > 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String selectNextInspectionStepStatus(final String inspectionOrderId,
            final String inspectionStepId) {
        // Derives a step status from its slots. If any slot at its inspection item's latest pass
        // is neither PENDING nor IN QUEUE, the step counts as ACTIVE; otherwise it is IN QUEUE,
        // which also covers a step with no slots. A slot with a null STATUS fails NOT IN and does
        // not count. Example: latest slots PENDING, PENDING and COMPLETE give ACTIVE.
        String status = null;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    STATUS ").append("FROM ")
                .append("    SFSQA_INSP_ORDER_ISII_DC_DATA A ").append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ").append("    INSP_STEP_ID = ? AND ")
                .append("    STATUS NOT IN (?, ?) AND ").append("    INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
                .append("                        FROM SFSQA_INSP_ORDER_ISII_DC_DATA B")
                .append("                        WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("                              A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
                .append("                              A.ITEM_ID = B.ITEM_ID AND ")
                .append("                              A.INSP_ITEM_ID = B.INSP_ITEM_ID ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");

        final List list = queryForList(selectSql.toString(), parameters);

        if (list.size() > 0) {
            status = "ACTIVE";
        } else {
            status = "IN QUEUE";
        }
        return status;
    }

    /**
     * Returns true when the step has a hold matching both the given HOLD_STATUS and the given
     * STOP_TYPE.
     */
    @Override
    public boolean selectInspectionStepHoldExists(String inspectionOrderId, String inspectionStepId, String holdStatus, String stopType) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE EXISTS( ")
                .append("    SELECT ")
                .append("     ? ")
                .append("    FROM ")
                .append("        SFSQA_INSP_ORDER_HOLDS " )
                .append("    WHERE ")
                .append("        INSP_ORDER_ID = ?  AND ")
                .append("        INSP_STEP_ID = ? AND ")
                .append("        HOLD_STATUS = ? AND ")
                .append("        STOP_TYPE = ? )");
        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(inspectionOrderId);
        params.addParameter(inspectionStepId);
        params.addParameter(holdStatus);
        params.addParameter(stopType);
        return this.queryForList(selectSql.toString(), params).size() > 0;
    }

    /**
     * Returns true when the order description names userName as its RESP_USERID.
     */
    @Override
    public boolean auditCoordinatorUserId(String inspectionOrderId, String userName) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE EXISTS ( ")
                .append("\tSELECT ")
                .append("    \t? ")
                .append("\tFROM ")
                .append("\t\tSFSQA_INSP_ORDER_DESC ")
                .append("\tWHERE ")
                .append("\t\tINSP_ORDER_ID = ? AND ")
                .append("\t\tRESP_USERID = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(userName);
        return this.queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /**
     * Works like updateInspOrderInspStep but also writes COMMENTS; the step is updated whatever
     * its current status.
     */
    @Override
    public int updateInspectionOrderInspStep(String status, String userName, Date dateCompleted,
            String inspectionOrderId, String inspectionStepId, String comments) {
        StringBuffer updateSql = new StringBuffer();
        updateSql.append("UPDATE ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("SET  ")
                .append("    STATUS = ?, ")
                .append("    COMMENTS = ?, ")
                .append("    UPDT_USERID = ?, ")
                .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
                .append("    DATE_COMPLETED = ?, ")
                .append("    LAST_ACTION = ? ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    INSP_STEP_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(status);
        parameters.addParameter(comments);
        parameters.addParameter(userName);
        parameters.addParameter(dateCompleted);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Lists the STEP_NO of the order's steps after the given EXE_ORDER whose status is not
     * PENDING, IN QUEUE, ACTIVE or REPEAT, such as completed, skipped or excluded steps. The
     * comparison is strict, so the step at stepExecutionOrder itself is left out.
     */
    @Override
    public List selectClosedInspectionSteps(String inspectionOrderId, Number stepExecutionOrder) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("   STEP_NO ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_INSP_STEPS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    STATUS NOT IN ( ?, ?, ?, ? ) AND ")
                .append("    EXE_ORDER > ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PENDING");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("REPEAT");
        parameters.addParameter(stepExecutionOrder);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Deletes the FAI_VERIFICATION step's rows from the named table for orders of the item and
     * supplier (RESP_LOCATION_ID) whose FAI_VERIFICATION step is ACTIVE or IN QUEUE, and returns
     * the delete count. For the four listed tables, the affected orders are looked up and
     * refreshed first. Run afterwards against the steps table, that lookup would find nothing,
     * since the delete removes the step rows its subquery joins on.
     */
    @Override
    public int deleteStepDetailsById(String tableName, String supplierId, String itemId, String stepId){
        ArrayList<String> tableCollection = new ArrayList<String>();
        tableCollection.add("SFSQA_INSP_ORDER_ISII_DC_DATA");
        tableCollection.add("SFSQA_INSP_ORDER_IS_INSP_ITEMS");
        tableCollection.add("SFSQA_INSP_ORDER_ITEMS");
        tableCollection.add("SFSQA_INSP_ORDER_INSP_STEPS");

        if (tableCollection.contains(tableName)) {
            StringBuffer selectSql = new StringBuffer();
            selectSql.append(" SELECT DISTINCT INSP_ORDER_ID ")
                    .append("FROM " + tableName)
                    .append(" WHERE INSP_STEP_ID = ? ")
                    .append(" AND INSP_ORDER_ID IN  ( SELECT O.INSP_ORDER_ID ")
                    .append("                         FROM SFSQA_INSP_ORDER_DESC O , SFSQA_INSP_ORDER_INSP_STEPS S ")
                    .append("                         WHERE O.ITEM_ID = ? ")
                    .append("                           AND O.RESP_LOCATION_ID = ?  ")
                    .append("                           AND O.INSP_ORDER_ID = S.INSP_ORDER_ID ")
                    .append("                           AND S.INSP_STEP_ID = ? ")
                    .append("                           AND S.STATUS IN ( ? , ? )) ");
            ParameterHolder params = new ParameterHolder();
            params.addParameter("FAI_VERIFICATION");
            params.addParameter(itemId);
            params.addParameter(supplierId);
            params.addParameter("FAI_VERIFICATION");
            params.addParameter("ACTIVE");
            params.addParameter("IN QUEUE");

            // Each distinct affected order is refreshed once, using INSP_ORDER_ID read from each
            // row map.
            List inspectionOrderList = this.queryForList(selectSql.toString(), params);
            Iterator it1 = inspectionOrderList.listIterator();
            while (it1.hasNext()) {
                Map row = (Map) it1.next();

                String inspectionOrderId = (String) row.get("INSP_ORDER_ID");
                lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
            }
        }
        // The table name is concatenated into the statement, so only plain identifiers are accepted
        if (tableName == null || !tableName.matches("[A-Za-z0-9_$.]+")) {
            return 0;
        }
        StringBuffer deleteSql = new StringBuffer();
        deleteSql.append(" DELETE FROM " + tableName)
                .append(" WHERE INSP_STEP_ID = ? ")
                .append(" AND INSP_ORDER_ID IN  ( SELECT O.INSP_ORDER_ID ")
                .append("                         FROM SFSQA_INSP_ORDER_DESC O , SFSQA_INSP_ORDER_INSP_STEPS S ")
                .append("                         WHERE O.ITEM_ID = ? ")
                .append("                           AND O.RESP_LOCATION_ID = ?  ")
                .append("                           AND O.INSP_ORDER_ID = S.INSP_ORDER_ID ")
                .append("                           AND S.INSP_STEP_ID = ? ")
                .append("                           AND S.STATUS IN ( ? , ? )) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("FAI_VERIFICATION");
        parameters.addParameter(itemId);
        parameters.addParameter(supplierId);
        parameters.addParameter("FAI_VERIFICATION");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
        return this.update(deleteSql.toString(), parameters);
    }

    /**
     * Lists orders of the supplier (RESP_LOCATION_ID) and item whose FAI_VERIFICATION step is IN
     * QUEUE or ACTIVE. These are the same orders deleteStepDetailsById acts on, and an order
     * appears once for each matching step row.
     */
    @Override
    public List selectInspectionOrderWithFAIVerificationStep(String supplierId, String itemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("\tSELECT ")
                .append("\t\tA.INSP_ORDER_ID ")
                .append("\tFROM ")
                .append("\t\tSFSQA_INSP_ORDER_DESC A, ")
                .append("\t\tSFSQA_INSP_ORDER_INSP_STEPS B ")
                .append("\tWHERE ")
                .append("\t\tA.RESP_LOCATION_ID = ? AND ")
                .append("\t\tA.ITEM_ID = ? AND ")
                .append("\t\tA.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("\t\tB.INSP_STEP_ID = ? AND ")
                .append("\t\tB.STATUS IN ( ? , ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(supplierId);
        parameters.addParameter(itemId);
        parameters.addParameter("FAI_VERIFICATION");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Returns name and id pairs of the step's inspection items flagged IS_ALTERNATE_ASSIGNED Y,
     * narrowed to one inspection item when inspectionItemId is non-empty. Items without a matching
     * INSP_ITEM_NAME_ID in the name table drop out of the join.
     */
    @Override
    public List selectAlternateInspectionItemExists(String inspectionOrderId, String inspectionStepId, String inspectionItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT DISTINCT B.INSP_ITEM_NAME, ")
                .append("               A.INSP_ITEM_ID ")
                .append("   FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
                .append("        SFSQA_INSP_ITEM_NAME_DEF       B ")
                .append("  WHERE A.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID ")
                .append("    AND A.INSP_ORDER_ID = ? ")
                .append("    AND A.INSP_STEP_ID = ? ")
                .append("    AND A.IS_ALTERNATE_ASSIGNED = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("Y");
        // The condition text and its bind are added together after the three fixed binds, so they
        // stay aligned.
        if (StringUtils.isNotEmpty(inspectionItemId)) {
            selectSql.append("    AND A.INSP_ITEM_ID = ? ");
            parameters.addParameter(inspectionItemId);
        }
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Reads the defined name of one inspection item of the step through its INSP_ITEM_NAME_ID.
     * DISTINCT collapses the identical names of its several passes into one value.
     */
    @Override
    public String selectInspectionItemName(String inspectionOrderId, String inspectionStepId, String inspectionItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT DISTINCT B.INSP_ITEM_NAME ")
                .append("   FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A, ")
                .append("        SFSQA_INSP_ITEM_NAME_DEF       B ")
                .append("  WHERE A.INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID ")
                .append("    AND A.INSP_ORDER_ID = ? ")
                .append("    AND A.INSP_STEP_ID = ? ")
                .append("    AND A.INSP_ITEM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        return this.queryForString(selectSql.toString(), parameters);
    }

    /**
     * Returns true when the inspection item has a hold of type ALTERNATE INSPECTION ITEM in any
     * hold status. selectClosedAlternateInspItemHoldExist runs the same test limited to CLOSED
     * holds.
     */
    @Override
    public boolean selectAlternateInspItemHoldExist(String inspectionOrderId, String inspectionStepId, String inspectionItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    ? ").append(this.getDualTable())
                .append("WHERE EXISTS ( ")
                .append("\tSELECT ")
                .append("    \t? ")
                .append("\tFROM ")
                .append("\t\tSFSQA_INSP_ORDER_HOLDS ")
                .append("\tWHERE ")
                .append("    INSP_ORDER_ID = ? ")
                .append("    AND INSP_STEP_ID = ? ")
                .append("    AND INSP_ITEM_ID = ? ")
                .append("    AND HOLD_TYPE = ? ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(StringUtils.upperCase("Alternate Inspection Item"));
        return this.queryForList(selectSql.toString(), parameters).size() > 0;
    }

    /**
     * Returns true when the order has a discrepancy line in status DISPOSITIONED with disposition
     * type FULL INSPECT REMAINING.
     */
    @Override
    public boolean selectDiscrepancyWithFullInspectionDone(String inspectionOrderId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("  ? ")
                .append("FROM ")
                .append("    SFQA_DISC_ITEM ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    DISC_LINE_STATUS = ? AND ")
                .append("    DISP_TYPE = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("Dispositioned".toUpperCase());
        parameters.addParameter("FULL INSPECT REMAINING");
        final List isFullInspectionDone = this.queryForList(selectSql.toString(), parameters);
        return isFullInspectionDone.size() > 0;
    }

    /**
     * For each subordinate of masterInspItemId in the step and item, returns its latest pass count
     * and the status at that pass. The derived table A finds MAX(INSP_ITEM_COUNT) for each
     * inspection item, and the join back to B on id and count picks up that row's STATUS. Example:
     * a subordinate with passes 1 COMPLETE and 2 PENDING yields count 2 and PENDING. The binds
     * repeat the four filters because A and B each need them.
     */
    @Override
    public List selectInspectionItemSubOrdinateInformation(String masterInspItemId, String inspectionOrderId, String inspectionStepId, String itemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, B.STATUS ")
                .append(" FROM (SELECT A.INSP_ITEM_ID AS INSP_ITEM_ID, ")
                .append("              MAX(A.INSP_ITEM_COUNT) AS INSP_ITEM_COUNT ")
                .append("       FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("            WHERE A.INSP_ORDER_ID = ? ")
                .append("              AND A.INSP_STEP_ID = ? ")
                .append("              AND A.ITEM_ID = ? ")
                .append("              AND A.MASTER_INSP_ITEM_ID = ? ")
                .append("              GROUP BY A.INSP_ITEM_ID) A, ")
                .append("       SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                .append("              WHERE A.INSP_ITEM_ID = B.INSP_ITEM_ID ")
                .append("                AND B.INSP_ORDER_ID = ? ")
                .append("                AND B.INSP_STEP_ID = ? ")
                .append("                AND B.ITEM_ID = ? ")
                .append("                AND B.MASTER_INSP_ITEM_ID = ? ")
                .append("                AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(masterInspItemId);

        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(masterInspItemId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Compare-and-set on a single detail row identified by its full key: the status changes to
     * toStatus only while it still equals fromStatus. A result of 0 means the row is absent or no
     * longer in fromStatus.
     */
    @Override
    public int updateInspectionItemStatus(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount, String fromStatus, String toStatus, String userName) {
        StringBuffer updateSql = new StringBuffer();
        updateSql.append(" UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS  ")
                .append(" SET   STATUS = ?, ")
                .append("       UPDT_USERID = ?, ")
                .append("       TIME_STAMP = " + getTimestampFunction() + " , ")
                .append("       LAST_ACTION = ? ")
                .append(" WHERE INSP_ORDER_ID = ? ")
                .append("   AND INSP_STEP_ID = ? ")
                .append("   AND ITEM_ID = ? ")
                .append("   AND INSP_ITEM_ID = ? ")
                .append("   AND INSP_ITEM_COUNT = ? ")
                .append("   AND STATUS = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(toStatus);
        parameters.addParameter(userName);
        parameters.addParameter("UPDATED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(fromStatus);

        int i = this.update(updateSql.toString(), parameters);
        if (i > 0) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
        }
        return i;
    }

    /**
     * Lists the component units recorded for one parent unit and component item, identified or
     * not.
     */
    @Override
    public List selectInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId, String componentItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    COMP_SAMPLE_NO, ")
                .append("    COMP_ITEM_ID, ")
                .append("    COMP_UNIT_ID, ")
                .append("    COMP_SERIAL_NO, ")
                .append("    COMP_LOT_NO ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_COMP_UNITS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    UNIT_ID = ? AND ")
                .append("    COMP_ITEM_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter(componentItemId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Works like selectInspectionOrderComponentUnits but returns only rows that have both a serial
     * number and a lot number, and leaves COMP_ITEM_ID out of the result.
     */
    @Override
    public List selectIdentifiedInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String unitId, String componentItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    COMP_SAMPLE_NO, ")
                .append("    COMP_UNIT_ID, ")
                .append("    COMP_SERIAL_NO, ")
                .append("    COMP_LOT_NO ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_COMP_UNITS ")
                .append("WHERE ")
                .append("    INSP_ORDER_ID = ? AND ")
                .append("    ITEM_ID = ? AND ")
                .append("    UNIT_ID = ? AND ")
                .append("    COMP_ITEM_ID = ? AND")
                .append("    COMP_SERIAL_NO IS NOT NULL AND")
                .append("    COMP_LOT_NO IS NOT NULL ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(unitId);
        parameters.addParameter(componentItemId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Counts the item's component units for the component that have both serial and lot numbers,
     * where the parent unit is not in REPLACE, CANCEL, RETURN, STOP, SCRAP or SPLIT. Units taken
     * out of the order therefore do not count. Example: four identified component units, one on a
     * SCRAP parent, give 3.
     */
    @Override
    public Number selectNoOfIdentifiedInspectionOrderComponentUnits(String inspectionOrderId, String itemId, String componentItemId) {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ")
                .append("    COUNT(*) AS IDENTIFIED_QTY ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
                .append("    SFSQA_INSP_ORDER_UNITS B ")
                .append("WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.ITEM_ID = ? AND ")
                .append("    A.COMP_ITEM_ID = ? AND ")
                .append("    A.COMP_SERIAL_NO IS NOT NULL AND ")
                .append("    A.COMP_LOT_NO IS NOT NULL AND ")
                .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
                .append("    A.ITEM_ID = B.ITEM_ID AND ")
                .append("    A.UNIT_ID = B.UNIT_ID AND ")
                .append("    B.STATUS NOT IN (?,?,?,?,?,?) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(itemId);
        parameters.addParameter(componentItemId);
        parameters.addParameter("REPLACE");
        parameters.addParameter("CANCEL");
        parameters.addParameter(StringUtils.upperCase("Return"));
        parameters.addParameter("STOP");
        parameters.addParameter("SCRAP");
        parameters.addParameter(StringUtils.upperCase("Split"));
        return this.queryForInt(selectSql.toString(), parameters);
    }

	/**
	 * Per-component form of selectNoOfIdentifiedInspectionOrderComponentUnits: one IDENTIFIED_QTY
	 * row for each COMP_ITEM_ID named in inClauseComponentItemId. A component with no identified
	 * units returns no row, not a zero count.
	 */
	@Override
	public List selectNoOfIdentifiedInspOrderCompUnitsForEachComp(
			String inspectionOrderId, String itemId,
			String inClauseComponentItemId) {		
		
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    COUNT(*) AS IDENTIFIED_QTY, A.COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
            .append("    SFSQA_INSP_ORDER_UNITS B ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")                  
            .append("    A.ITEM_ID = ? AND ")
            .append("    " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID", "A") + " AND ")            
            .append("    A.COMP_SERIAL_NO IS NOT NULL AND ")
            .append("    A.COMP_LOT_NO IS NOT NULL AND ")
            .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
            .append("    A.ITEM_ID = B.ITEM_ID AND ")
            .append("    A.UNIT_ID = B.UNIT_ID AND ")
            .append("    B.STATUS NOT IN (?,?,?,?,?,?) ")   
            .append("    GROUP BY  A.COMP_ITEM_ID");

			
		// The IN clause text from SoluminaUtils.dynamicInWhereClause sits between the item bind
		// and the status binds, so it must add no placeholder of its own or these binds would
		// shift.
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		
		return queryForList(selectSql.toString(), parameters);		
	}

	/**
	 * Finds the component unit id that matches a serial number and lot number for a parent unit.
	 * The inspection order is reached through the discrepancy line identified by DISC_ID and
	 * DISC_LINE_NO.
	 */
	@Override
	public Map selectIdentifiedComponentUnitId(String discrepancyId,
			Number discrepancyLineNumber, String itemId, String unitId, String componentItemId,
			String componentSerialNo, String componentLotNo) {

		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.COMP_UNIT_ID ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_COMP_UNITS A, SFQA_DISC_ITEM B ")
			.append("WHERE ")
			.append("    B.DISC_ID = ? AND ")
			.append("    B.DISC_LINE_NO = ? AND ")
			.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
			.append("    A.ITEM_ID = ? AND ")
			.append("    A.UNIT_ID = ? AND ")
			.append("    A.COMP_ITEM_ID = ? AND")
			.append("    A.COMP_SERIAL_NO = ? AND")
			.append("    A.COMP_LOT_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(itemId);
		parameters.addParameter(unitId);
		parameters.addParameter(componentItemId);
		parameters.addParameter(componentSerialNo);
		parameters.addParameter(componentLotNo);
		
		return queryForMap(selectSql.toString(), parameters);
	}

        /**
         * Reads BOM component details for one component of the order's item. The BOM is the one
         * whose BOM_NO and MFG_BOM_CHG match the order description, PARENT_ITEM_ID must be the
         * order's item, and the program details come from rows whose PROGRAM and LOCATION_ID are
         * both ANY. The scalar BOM_ID subquery must return at most one row, or the database raises
         * an error.
         */
        @Override
	public Map selectBomComponentDetails(String inspectionOrderId, String componentItemId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    D.PART_NO, ")
			.append("    D.PART_CHG, ")
			.append("    A.SERIAL_FLAG, ")
			.append("    A.LOT_FLAG, ")
			.append("    A.QTY, ")
			.append("    A.FIND_NO, ")
			.append("    C.STOCK_UOM, ")
			.append("    A.BOM_COMP_ID, ")
			.append("    A.BOM_ID ")
			.append("FROM ")
			.append("    SFPL_MFG_BOM_COMP A, ")
			.append("    SFSQA_INSP_ORDER_DESC B, ")
			.append("    SFPL_ITEM_PROGRAM_DETAILS C, ")
			.append("    SFPL_ITEM_DESC_MASTER_ALL D ")
			.append("WHERE B.INSP_ORDER_ID = ? ")
			.append("  AND A.BOM_ID = (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE BOM_NO = B.BOM_NO AND MFG_BOM_CHG = B.MFG_BOM_CHG) ")
			.append("  AND PARENT_ITEM_ID = B.ITEM_ID ")
			.append("  AND A.ITEM_ID =  C.ITEM_ID ")
			.append("  AND A.ITEM_ID =  D.ITEM_ID ")
			.append("  AND C.PROGRAM = ? ")
			.append("  AND C.LOCATION_ID= ? ")
			.append("  AND A.ITEM_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter("ANY");
		parameters.addParameter("ANY");
		parameters.addParameter(componentItemId);
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Returns true when any detail row of the step, in any pass or status, names a component item.
	 */
	@Override
	public boolean selectComponentItemExists(String inspectionOrderId,String inspectionStepId){
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append(" ? ")
			.append(getDualTable())
			.append("   WHERE EXISTS ")
			.append("   (SELECT ? ")
			.append("            FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append("           WHERE A.INSP_ORDER_ID = ? ")
			.append("             AND A.INSP_STEP_ID =  ? ")
			.append("             AND A.COMP_ITEM_ID IS NOT NULL) ");
        ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);
        List list = queryForList(select.toString(),params);
        return list.size() > 0;
	}

        /**
         * Returns true when the item has a component unit with neither lot nor serial number, for
         * a component used by the step, whose parent unit is not REPLACE, CANCEL, RETURN, STOP,
         * SCRAP or SPLIT. Inside the IN subquery, the alias B names SFSQA_INSP_ORDER_IS_INSP_ITEMS
         * and hides the outer B, so the correlation there refers to detail items. The later
         * B.STATUS refers back to the units table.
         */
        public boolean selectNotIdentifiedComponentSampleNoExists(String inspectionOrderId, String inspectionStepId, String itemId){
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append(" ? ")
			.append(getDualTable())
			.append("   WHERE EXISTS ")
			.append("   (SELECT ? ")
			.append("            FROM SFSQA_INSP_ORDER_COMP_UNITS A, ")
                        .append("                 SFSQA_INSP_ORDER_UNITS B ")
			.append("           WHERE A.INSP_ORDER_ID = ? ")
			.append("             AND A.ITEM_ID =  ? ")
                        .append("             AND A.COMP_ITEM_ID IN (SELECT DISTINCT(B.COMP_ITEM_ID) FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                        .append("                      WHERE B.INSP_ORDER_ID = A.INSP_ORDER_ID AND B.INSP_STEP_ID = ? ")
                        .append("             AND B.COMP_ITEM_ID IS NOT NULL ) ")
                        .append("             AND A.COMP_LOT_NO IS NULL ")
                        .append("             AND A.COMP_SERIAL_NO IS NULL ")       
                        .append("             AND A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
                        .append("    \t\t  AND A.ITEM_ID = B.ITEM_ID ")
                        .append("    \t\t  AND A.UNIT_ID = B.UNIT_ID ")
                        .append("             AND B.STATUS NOT IN (?,?,?,?,?,?) ) ");		
        // The binds follow the text: the two X values, order and item, then the step id for the
        // subquery, then the six excluded unit statuses.
        ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(inspectionOrderId);
		params.addParameter(itemId);
                params.addParameter(inspectionStepId);
                params.addParameter("REPLACE");
                params.addParameter("CANCEL");
                params.addParameter(StringUtils.upperCase("Return"));
                params.addParameter("STOP");
                params.addParameter("SCRAP");
                params.addParameter(StringUtils.upperCase("Split"));
        List list = queryForList(select.toString(),params);
        return list.size() > 0;
	}       

	/**
	 * Records the serial number and lot number of one component unit. Unlike most updates here, it
	 * does not refresh the order's last activity time, and it returns the row count unchanged.
	 */
	@Override
	public int updateInspectionOrderCompUnits(String userName,
			String inspectionOrderId, String itemId, String unitId, String compItemId, 
			String compUnitId, String compSerialNo, String compLotNo) {
		
		StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS ")
            .append("SET ")
            .append("    COMP_SERIAL_NO = ?, ")
            .append("    COMP_LOT_NO = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction() + " , ")
            .append("    LAST_ACTION = ? ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    UNIT_ID = ? AND ")
            .append("    COMP_ITEM_ID = ? AND ")
            .append("    COMP_UNIT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
 		
		parameters.addParameter(compSerialNo);
		parameters.addParameter(compLotNo);        
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(unitId);
		parameters.addParameter(compItemId);
		parameters.addParameter(compUnitId);
		
		return update(updateSql.toString(), parameters);
		
	}

	/**
	 * Returns, for each component item, the largest NUMBER_UNITS (null counted as 0) among the
	 * step's component detail rows that still need units. The CASE admits PENDING, IN QUEUE and
	 * ACTIVE rows outright, and COMPLETE rows only when a discrepancy line for that exact item and
	 * pass is not DISPOSITIONED. Other statuses give a null CASE, and 1 = null is not true.
	 * Example: a COMPLETE row whose only discrepancy line is DISPOSITIONED is left out.
	 */
	@Override
	public List selectInspectionStepCompInspectionItemsAndMaxUnits(
			String inspectionOrderId, String itemId, String inspectionStepId) {
		
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MAX(COALESCE(NUMBER_UNITS,0)) as NUMBER_UNITS,COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS E ")
            .append("WHERE ")
            .append("    E.INSP_ORDER_ID = ? AND ")
            .append("    E.ITEM_ID = ? AND ")
            .append("    E.INSP_STEP_ID = ? AND ")
            .append("    COMP_ITEM_ID IS NOT NULL AND ")
            .append("    1 = CASE STATUS WHEN ? THEN 1 ")
            .append("                    WHEN ? THEN 1 ")
            .append("                    WHEN ? THEN 1 ")
            .append("                    WHEN ? THEN ")
            .append("                        CASE WHEN (SELECT COUNT(*) ")
            .append("                                     FROM  SFQA_DISC_ITEM DI ")
            .append("                                    WHERE DI.INSP_ORDER_ID = E.INSP_ORDER_ID AND ")
            .append("                                          DI.INSP_STEP_ID = E.INSP_STEP_ID AND ")
            .append("                                          DI.ITEM_ID = E.ITEM_ID AND  ")
            .append("                                          DI.INSP_ITEM_ID = E.INSP_ITEM_ID AND ")
            .append("                                          DI.INSP_ITEM_COUNT = E.INSP_ITEM_COUNT AND ")
            .append("                                          DI.DISC_LINE_STATUS != ? ) > 0 THEN 1 ")
            .append("                        ELSE 0 END ")
            .append("        END ")
            .append("    GROUP BY  COMP_ITEM_ID");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");		
		parameters.addParameter("ACTIVE");
		parameters.addParameter("COMPLETE");
		parameters.addParameter(StringUtils.upperCase("Dispositioned"));
		
		return queryForList(selectSql.toString(), parameters);		
	}

	/**
	 * Counts distinct parent units that have at least one component unit row for the component,
	 * skipping parents in REPLACE, CANCEL, RETURN, STOP, SCRAP or SPLIT.
	 */
	public Number selectComponentUnits(String inspectionOrderId, String itemId, String componentItemId) {
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    COUNT(DISTINCT A.UNIT_ID) ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
            .append("    SFSQA_INSP_ORDER_UNITS B ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")            
            .append("    A.ITEM_ID = ? AND ")
            .append("    COMP_ITEM_ID = ? AND ")
            .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
            .append("    A.ITEM_ID = B.ITEM_ID AND ")
            .append("    A.UNIT_ID = B.UNIT_ID AND ")
            .append("    B.STATUS NOT IN (?,?,?,?,?,?) ");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(componentItemId);
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		
		return queryForInt(selectSql.toString(), parameters);		
	}

	/**
	 * Per-component form of selectComponentUnits: one UNIT_ID_COUNT for each COMP_ITEM_ID in the
	 * list. The IN clause here is built without a table alias and sits between the item bind and
	 * the status binds, so it must add no placeholders.
	 */
	@Override
	public List selectComponentUnitsForEachComp(
			String inspectionOrderId, String itemId,
			String inClauseComponentItemId) {
		
		StringBuffer selectSql = new StringBuffer();
			selectSql.append("SELECT ")
            .append("    COUNT(DISTINCT A.UNIT_ID) AS UNIT_ID_COUNT,COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_COMP_UNITS A, ")
            .append("    SFSQA_INSP_ORDER_UNITS B ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")
            .append("    A.ITEM_ID = ? AND ")
            .append("    " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID") + " AND ")
            .append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
            .append("    A.ITEM_ID = B.ITEM_ID AND ")
            .append("    A.UNIT_ID = B.UNIT_ID AND ")
            .append("    B.STATUS NOT IN (?,?,?,?,?,?) ")
            .append("    GROUP BY  COMP_ITEM_ID");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);		
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		
		return queryForList(selectSql.toString(), parameters);		
	}

	/**
	 * Lists the item's sampled units that have no component unit row for componentItemId yet,
	 * ordered by SAMPLE_NO so the lowest sample comes first. Units with id N/A, and units in
	 * REPLACE, CANCEL, RETURN, STOP, SCRAP or SPLIT, are excluded.
	 */
	@Override
	public List selectUnitsRemainingForComponent(String inspectionOrderId,
			String itemId, String componentItemId) {
		
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    UNIT_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_UNITS A ")
            .append("WHERE ")
            .append("    A.INSP_ORDER_ID = ? AND ")
            .append("    A.ITEM_ID = ? AND ")
            .append("    A.UNIT_ID <> ? AND ")
            .append("    A.SAMPLE_NO IS NOT NULL AND ")
            .append("    A.STATUS NOT IN (?,?,?,?,?,?) AND ")
            .append("    A.UNIT_ID NOT IN ( ")
            .append("        SELECT  ")
            .append("            UNIT_ID ")
            .append("        FROM ")
            .append("            SFSQA_INSP_ORDER_COMP_UNITS B ")
            .append("        WHERE ")
            .append("            B.INSP_ORDER_ID = ? AND ")
            .append("            B.ITEM_ID = ? AND ")
            .append("            B.COMP_ITEM_ID = ? ) ")
            .append("ORDER BY SAMPLE_NO ");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter("N/A");
		parameters.addParameter("REPLACE");
		parameters.addParameter("CANCEL");
		parameters.addParameter(StringUtils.upperCase("Return"));
		parameters.addParameter("STOP");
		parameters.addParameter("SCRAP");
		parameters.addParameter(StringUtils.upperCase("Split"));
		parameters.addParameter(inspectionOrderId);		
		parameters.addParameter(itemId);		
		parameters.addParameter(componentItemId);
		return queryForList(selectSql.toString(), parameters);		
		
	}

	/**
	 * Returns the largest NUMBER_UNITS among the step's ACTIVE, PENDING or IN QUEUE detail rows
	 * for one component item, across every pass.
	 */
	public  Number selectMaximumNumberOfUnits(String inspectionOrderId, String itemId, String inspectionStepId, String componentItemId) {
		
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MAX(NUMBER_UNITS) ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    INSP_STEP_ID = ? AND ")
            .append("    COMP_ITEM_ID = ? AND ")
            .append("    STATUS IN (?,?,?) ");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(componentItemId);
		parameters.addParameter("ACTIVE");
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		
		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * Per-component form of selectMaximumNumberOfUnits. COALESCE turns a null NUMBER_UNITS into 0,
	 * and a component with no open rows returns no row. The IN clause text sits between the step
	 * bind and the status binds.
	 */
	public  List selectMaximumNumberOfUnitsForEachComponent(String inspectionOrderId, String itemId, String inspectionStepId, String inClauseComponentItemId) {
		
		StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MAX(COALESCE(NUMBER_UNITS,0)) as NUMBER_UNITS,COMP_ITEM_ID ")
            .append("FROM ")
            .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
            .append("WHERE ")
            .append("    INSP_ORDER_ID = ? AND ")
            .append("    ITEM_ID = ? AND ")
            .append("    INSP_STEP_ID = ? AND ")
            .append("    " + SoluminaUtils.dynamicInWhereClause(inClauseComponentItemId, "COMP_ITEM_ID") + " AND ")
            .append("    STATUS IN (?,?,?) ")
        	.append("    GROUP BY  COMP_ITEM_ID");
			
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);		
		parameters.addParameter("ACTIVE");
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");
		
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Computes the units per component for one detail row as SAMPLE_SIZE divided by FREQUENCY.
	 * Example: SAMPLE_SIZE 12 and FREQUENCY 4 give 3. FREQUENCY must be non-zero for the division,
	 * and a quotient that is not whole, such as 10 / 4, reaches queryForInt exactly as the
	 * database computed it.
	 */
	@Override
	public Number selectComponentNumberOfUnits(String inspectionOrderId, String itemId, String inspectionStepId, String inspectionItemId, Number inspectionItemCount){
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    SAMPLE_SIZE/FREQUENCY AS COMP_NUM_UNIT ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    INSP_ITEM_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);		
		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * Returns true when the parent unit already has a component unit row for the component.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean selectInspectionOrderComponentExists(String inspectionOrderId, String itemId,
														String componentItemId, String unitId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM " ).append("    SFSQA_INSP_ORDER_COMP_UNITS ")
			.append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ").append("    COMP_ITEM_ID = ? AND ")
			.append("    UNIT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(componentItemId);
		parameters.addParameter(unitId);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Returns true when the sample has a slot in the step, for an inspection item on
	 * componentItemId, with neither CDC_VALUE nor CDC_TEXT_VALUE filled in. The join on the five
	 * key columns ties each slot to its detail row for the component check.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean selectDataCollectionSlotForSampleExists(String inspectionOrderId, String itemId,
														   String inspectionStepId, Number sampleNumber,
														   String componentItemId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA A, ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
			.append("WHERE ").append("    A.INSP_ORDER_ID = ? AND ")
			.append("    A.ITEM_ID = ? AND ").append("    A.INSP_STEP_ID = ? AND ")
			.append("    A.SAMPLE_NO = ? AND ")
			.append("    A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
			.append("    A.INSP_STEP_ID = B.INSP_STEP_ID AND ")
			.append("    A.ITEM_ID = B.ITEM_ID AND ")
			.append("    A.INSP_ITEM_ID = B.INSP_ITEM_ID AND ")
			.append("    A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT AND ")
			.append("    B.COMP_ITEM_ID = ? AND ")
			.append("    (CDC_VALUE IS NULL AND CDC_TEXT_VALUE IS NULL) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(sampleNumber);
		parameters.addParameter(componentItemId);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Method selects the plan id, version, revision and alterations, the inspection plan id
	 * and the PPV information of the plan used by the specified work order
	 *
	 * @param orderId The work order to check
	 * @return The plan information of the first matching row, or an empty map if none.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map selectPlanInformationForMfgInspectionOrder(String orderId)
	{

		StringBuffer select = new StringBuffer()
			.append("SELECT ").append("    A.PLAN_ID, ")
			.append("    A.PLAN_VERSION, ").append("    A.PLAN_REVISION, ")
			.append("    A.PLAN_ALTERATIONS, ").append("    INSP_PLAN_ID, ")
			.append("    PPV_REQ_FLAG, ").append("    PPV_QTY, ")
			.append("    PPV_TYPE, ").append("    PPV_PENDING_QTY, ")
			.append("    PPV_INPROCESS_QTY, ").append("    PPV_COMPLETE_QTY ")
			.append("FROM ").append("    SFPL_PLAN_REV A, ")
			.append("    SFWID_ORDER_DESC B ").append("WHERE ")
			.append("    A.PLAN_ID = B.PLAN_ID AND ").append("    A.PLAN_VERSION = B.PLAN_VERSION AND ")
			.append("    A.PLAN_REVISION = B.PLAN_REVISION AND ").append("    A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND ")
			.append("    B.ORDER_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);

		List list = queryForList(select.toString(), params);
		ListIterator it = list.listIterator();
		Map map = new HashMap();
		if (it.hasNext())
		{
			map = (Map) it.next();
		}

		return map;

	}

	/**
	 * Writes the PPV fields of one plan revision, identified by plan id, version, revision and
	 * alterations. UPDT_USERID comes from ContextUtil.getUsername(), not from an argument. The row
	 * count is discarded, and no inspection order activity is refreshed.
	 */
	@Override
	public void updatePlanPPVInformation(String planId, Number planVersion, Number planRevision,
										 Number planAlterations, String ppvReqFlag, String ppvType,
										 Number ppvQuantity, Number ppvPendingQuantity,
										 Number ppvInProcessQuantity, Number ppvCompleteQuantity)
	{

		StringBuffer update = new StringBuffer()
			.append(" UPDATE ").append("    SFPL_PLAN_REV ")
			.append("SET ").append("    PPV_REQ_FLAG = ?, ")
			.append("    PPV_TYPE = ?, ").append("    PPV_QTY = ?, ")
			.append("    PPV_PENDING_QTY = ?, ").append("    PPV_INPROCESS_QTY = ?, ")
			.append("    PPV_COMPLETE_QTY = ?, ").append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ").append("    LAST_ACTION = ? ")
			.append("WHERE ").append("    PLAN_ID = ? AND ")
			.append("    PLAN_VERSION = ? AND ").append("    PLAN_REVISION = ? AND ")
			.append("    PLAN_ALTERATIONS = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(ppvReqFlag);
		params.addParameter(ppvType);
		params.addParameter(ppvQuantity);
		params.addParameter(ppvPendingQuantity);
		params.addParameter(ppvInProcessQuantity);
		params.addParameter(ppvCompleteQuantity);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);

		update(update.toString(), params);

	}

	/**
	 * Returns true when the step has slots at its highest pass whose upper-cased status is
	 * COMPLETE, SKIPPED, EXCLUDE or ACTIVE. The pass is the maximum over all detail items of the
	 * step, not per item. Example: with items at passes 2 and 1, only slots at pass 2 are
	 * considered. Applying UPPER to the column lets mixed-case statuses match.
	 */
	@Override
	public boolean selectDataCollectionExists(String inspectionOrderId, String inspectionStepId)
	{

		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ")
			.append("    INSP_ITEM_COUNT = (SELECT MAX(INSP_ITEM_COUNT) FROM  SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append("\t\t\t\t\t\t\t\t\t\t\t\t   WHERE A.INSP_ORDER_ID = ? ")
			.append("\t\t\t\t\t\t\t\t\t\t\t\t   AND   A.INSP_STEP_ID = ?)  AND ")
			.append("    UPPER(STATUS) IN (?, ?, ?, ?)  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		//check max item count in step
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		//status
		parameters.addParameter(StringUtils.upperCase("Complete"));
		parameters.addParameter(StringUtils.upperCase("Skipped"));
		parameters.addParameter(StringUtils.upperCase("EXCLUDE"));
		parameters.addParameter(StringUtils.upperCase("ACTIVE"));

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Returns true when any slot exists for the full item key, whatever its status.
	 */
	@Override
	public boolean selectDataCollectionSlotExists(String inspectionOrderId,
												  String inspectionStepId, String itemId,
												  String inspectionItemId, Number inspectionItemCount)
	{

		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  ? ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("WHERE INSP_ORDER_ID = ? ")
			.append(" AND INSP_STEP_ID = ?  ")
			.append(" AND ITEM_ID = ?  ").append(" AND INSP_ITEM_ID = ?  ")
			.append(" AND INSP_ITEM_COUNT = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Lists the distinct UNIT_ID values of one detail row's slots, leaving out unitId when it is
	 * non-empty. Because != is never true for null, that filter also drops slots that have no
	 * unit.
	 */
	@Override
	public List selectDataCollectionSlotUnits(String inspectionOrderId,
											  String inspectionStepId, String itemId,
											  String inspectionItemId, Number inspectionItemCount,
											  String unitId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("  DISTINCT(UNIT_ID) ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_ISII_DC_DATA ")
			.append("WHERE INSP_ORDER_ID = ? ")
			.append(" AND INSP_STEP_ID = ?  ")
			.append(" AND ITEM_ID = ?  ").append(" AND INSP_ITEM_ID = ?  ")
			.append(" AND INSP_ITEM_COUNT = ? ");

		// The same isNotEmpty test guards the bind below, giving five placeholders without a unit
		// id and six with one.
		if (StringUtils.isNotEmpty(unitId))
		{
			selectSql.append(" AND UNIT_ID != ? ");
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);

		if (StringUtils.isNotEmpty(unitId))
		{
			parameters.addParameter(unitId);
		}

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Inserts a single slot from given values instead of copying rows. The slot gets UNIT_ID N/A,
	 * PENDING, INSERTED, zero sample and occurrence numbers, and a SLOT_ID from SFDB_GUID(). The
	 * refresh runs after the insert, whatever its outcome.
	 */
	@Override
	public void insertInspectionChecklistItemDataColSlot(String inspectionOrderId, String inspectionStepId,
														 String itemId, String inspectionItemId,
														 Number inspectionItemCount, String userName)
	{
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFSQA_INSP_ORDER_ISII_DC_DATA( ")
			.append("    INSP_ORDER_ID, ").append("    INSP_STEP_ID, ")
			.append("    ITEM_ID, ").append("    UNIT_ID, ")
			.append("    INSP_ITEM_ID, ").append("    INSP_ITEM_COUNT, ")
			.append("    SLOT_ID, ").append("    STATUS, ").append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ").append("    LAST_ACTION, ").append("    SAMPLE_NO, ")
			.append("    OCCURANCE_NO) ").append("VALUES ( ").append("    ?, ").append("    ?, ")
			.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
			.append(getSchemaPrefix()).append("SFDB_GUID(), ").append("    ?, ").append("    ?, ")
			.append("    " + getTimestampFunction() + ", ").append("    ?, ")
			.append("    ?, ").append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter("N/A");
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("PENDING");
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(NumberUtils.INTEGER_ZERO);
		parameters.addParameter(NumberUtils.INTEGER_ZERO);

		insert(insertSql.toString(), parameters);

		lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);

	}

	/**
	 * Stamps LAST_PPV_COMPLETE_DATE and the audit columns on the PPV rows for the owner, item and
	 * location. Only rows whose definition revision is not OBSOLETE and matches the given drawing
	 * number and change are updated. UPDT_USERID comes from ContextUtil.getUsername(), and no
	 * order activity refresh follows.
	 */
	@Override
	public int updateLastPPVCompletionDate(String itemId, String locationId,
										   String partDrawingNo, String partDrawingChg, String ownerCode)
	{

		StringBuffer updateSql = new StringBuffer()
			.append(" UPDATE SFSQA_INSP_DEF_PPV_INFO ")
			.append("    SET LAST_PPV_COMPLETE_DATE = " + getTimestampFunction() + ",")
			.append("        UPDT_USERID            = ?, ")
			.append("       TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("        LAST_ACTION            = ? ")
			.append("  WHERE OWNER_CODE = ? ")
			.append("    AND ITEM_ID = ? ")
			.append("    AND LOCATION_ID = ? ")
			.append("    AND EXISTS (SELECT ? ")
			.append("           FROM SFSQA_INSP_DEFINITION_REV B ")
			.append("          WHERE SFSQA_INSP_DEF_PPV_INFO.ITEM_ID = B.ITEM_ID ")
			.append("            AND SFSQA_INSP_DEF_PPV_INFO.OWNER_CODE = B.OWNER_CODE ")
			.append("            AND SFSQA_INSP_DEF_PPV_INFO.INSP_DEF_REV = B.INSP_DEF_REV ")
			.append("            AND COALESCE(?, ?) = COALESCE(B.DRAWING_NO, ?) ")
			.append("            AND COALESCE(?, ?) = COALESCE(B.DRAWING_CHG, ?) ")
			.append("            AND B.STATUS != ?) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(ownerCode);
		parameters.addParameter(itemId);
		parameters.addParameter(locationId);
		//select EXISTS
		parameters.addParameter("X");
		// null drawing number/change compare equal through the N/A default
		parameters.addParameter(partDrawingNo);
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		// Example: a drawing change 02 compared with a revision whose DRAWING_CHG is null becomes
		// 02 against N/A and does not match. Only equal values, or two nulls, pass the test.
		parameters.addParameter(partDrawingChg);
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		parameters.addParameter(StringUtils.upperCase("Obsolete"));

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Returns true when the order has a unit of the item with the given SERIAL_ID.
	 */
	@Override
	public boolean selectInspOrderSerialUnitExists(String inspectionOrderId,
												   String itemId, String serialId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ? ").append(getDualTable()).append(" WHERE EXISTS ")
			.append("\t( SELECT ? ")
			.append(" FROM ").append("\tSFSQA_INSP_ORDER_UNITS ")
			.append(" WHERE INSP_ORDER_ID = ? AND ")
			.append("    ITEM_ID = ? AND ").append("    SERIAL_ID = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(itemId);
		parameters.addParameter(serialId);

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Returns the largest NUMBER_UNITS among the step's PENDING or IN QUEUE detail rows, across
	 * items and passes. Unlike maximumSampleSize, ACTIVE rows are not considered.
	 */
	@Override
	public int selectInspectionStepMaxNumberOfUnit(
		String inspectionOrderId, String inspectionStepId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("   MAX(NUMBER_UNITS) AS MAX_NUMBER_UNITS ")
			.append("FROM ").append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ").append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? AND ").append("    STATUS IN ( ?, ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");

		return queryForInt(selectSql.toString(), parameters);
	}

	/**
	 * Writes RECEIPT_DATE and ACTUAL_QTY on the order description without touching its TIME_STAMP
	 * or user columns. The last activity time is refreshed only when the order row exists.
	 */
	public int updateActualQtyDateForAts(String inspectionOrderId, Number actualQty, Date actualReceiptDate)
	{

		String updateSql = " UPDATE     SFSQA_INSP_ORDER_DESC " +
			" SET      RECEIPT_DATE = ? " +
			"    , ACTUAL_QTY = ? " +
			" WHERE     INSP_ORDER_ID = ? ";

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(actualReceiptDate);
		parameters.addParameter(actualQty);
		parameters.addParameter(inspectionOrderId);

		int i = update(updateSql, parameters);
		if (i > 0)
		{
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
	}

	/**
	 * Sets lastActivityTimeStampDao
	 *
	 * @param lastActivityTimeStampDao a new value for lastActivityTimeStampDao
	 */
	public void setLastActivityTimeStampDao(ILastActivityTimeStampDao lastActivityTimeStampDao)
	{
		this.lastActivityTimeStampDao = lastActivityTimeStampDao;
	}

	/**
	 * Runs the same hold test as selectAlternateInspItemHoldExist, limited to holds whose status
	 * is CLOSED.
	 */
	@Override
	public boolean selectClosedAlternateInspItemHoldExist(String inspectionOrderId, String inspectionStepId, String inspectionItemId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ").append("    ? ").append(getDualTable())
			.append("WHERE EXISTS ( ").append("    SELECT ")
			.append("        ? ").append("    FROM ")
			.append("        SFSQA_INSP_ORDER_HOLDS ").append("    WHERE ")
			.append("    INSP_ORDER_ID = ? ").append("    AND INSP_STEP_ID = ? ")
			.append("    AND INSP_ITEM_ID = ? ").append("    AND HOLD_TYPE = ? ")
			.append("    AND HOLD_STATUS = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(StringUtils.upperCase("Alternate Inspection Item"));
		parameters.addParameter("CLOSED");

		return queryForList(selectSql.toString(), parameters).size() > 0;
	}

	/**
	 * Lists distinct non-subordinate inspection items (MASTER_INSP_ITEM_ID null) of the step and
	 * item that have a DISPOSITIONED discrepancy line, with the discrepancy's pass count and the
	 * item's sequence number. The join on all five key columns pins each discrepancy to its own
	 * pass.
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List selectInspItemsWithDiscrepancy(String inspectionOrderId, String inspectionStepId, String itemId)
	{

		StringBuffer selectSql = new StringBuffer();

		selectSql.append(" SELECT DISTINCT A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, B.INSP_ITEM_SEQ_NO ")
			.append("   FROM SFQA_DISC_ITEM A, SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
			.append("  WHERE A.INSP_ORDER_ID = ? ")
			.append("    AND A.INSP_STEP_ID = ? ").append("    AND A.ITEM_ID = ? ")
			.append("    AND A.DISC_LINE_STATUS = ? ").append("    AND A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
			.append("    AND A.INSP_STEP_ID = B.INSP_STEP_ID ").append("    AND A.ITEM_ID = B.ITEM_ID ")
			.append("    AND A.INSP_ITEM_ID = B.INSP_ITEM_ID ").append("    AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
			.append("    AND B.MASTER_INSP_ITEM_ID IS NULL ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(StringUtils.upperCase("Dispositioned"));

		return queryForList(selectSql.toString(), parameters);
	}

    /**
     * Lists subordinates of inspectionItemId at pass inspectionItemCount that have a DISPOSITIONED
     * discrepancy line at that pass. The count is bound twice: once to pick subordinate ids in the
     * IN subquery, and once to keep B at that same pass.
     */
    @Override
    public List selectSubordinateInspItemsWithDiscrepancy(String inspectionOrderId, String inspectionStepId,
            String itemId, String inspectionItemId, Number inspectionItemCount) 
    {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT DISTINCT A.INSP_ITEM_ID, A.INSP_ITEM_COUNT, B.INSP_ITEM_SEQ_NO ")
                 .append("   FROM SFQA_DISC_ITEM A, SFSQA_INSP_ORDER_IS_INSP_ITEMS B ")
                 .append("  WHERE A.INSP_ORDER_ID = ? ")
                 .append("    AND A.INSP_STEP_ID = ? ")
                 .append("    AND A.ITEM_ID = ? ")
                 .append("    AND A.DISC_LINE_STATUS = ? ")  
                 .append("    AND A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
                 .append("    AND A.INSP_STEP_ID = B.INSP_STEP_ID ")
                 .append("    AND A.ITEM_ID = B.ITEM_ID ")
                 .append("    AND A.INSP_ITEM_ID = B.INSP_ITEM_ID ")
                 .append("    AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
                 .append("    AND B.INSP_ITEM_ID IN ")
                 .append("        (SELECT DISTINCT C.INSP_ITEM_ID ")
                 .append("           FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS C ")
                 .append("          WHERE C.INSP_ORDER_ID = ? ")   
                 .append("            AND C.INSP_STEP_ID = ? ")
                 .append("            AND C.ITEM_ID = ? ")
                 .append("            AND C.MASTER_INSP_ITEM_ID = ? ")
                 .append("            AND C.INSP_ITEM_COUNT = ?) ")
                 .append("    AND B.INSP_ITEM_COUNT = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(StringUtils.upperCase("Dispositioned"));
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        parameters.addParameter(inspectionItemId);
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter(inspectionItemCount);
        
        return queryForList(selectSql.toString(), parameters);
    } 

    /**
     * Lists the step ids of the order that are ACTIVE, IN QUEUE or REPEAT and have CHECKLIST_FLAG
     * N.
     */
    @Override
    public List selectInspectionOrderActiveSteps(String inspectionOrderId)
    {
        StringBuffer selectSql = new StringBuffer()
                            .append("SELECT ")
                            .append("   INSP_STEP_ID ")
                            .append("FROM ")
                            .append("    SFSQA_INSP_ORDER_INSP_STEPS A ")
                            .append("WHERE ")
                            .append("    INSP_ORDER_ID = ? AND ")
        					.append("    STATUS IN (?,?,?) AND ")
                            .append("    CHECKLIST_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("ACTIVE");
        parameters.addParameter("IN QUEUE");
		parameters.addParameter("REPEAT");
		
        parameters.addParameter("N");
        
        return queryForList(selectSql.toString(), parameters);
        
    }

    /**
     * Clones a step for a repeat. Each inspection item's latest-pass row that is COMPLETE,
     * SKIPPED, FORCE CLOSE or EXCLUDED - PO CLAUSE is copied into pass inspectionItemCount as
     * PENDING, with the user, a timestamp and INSERTED. Latest-pass rows still PENDING, ACTIVE or
     * in any other status are not copied. Example: latest pass 2 holding one COMPLETE and one
     * ACTIVE item, with count 3, produces one new row at pass 3.
     */
    @Override
    public void insertInspectionOrderChecklistItemsForRepeatStep (Number inspectionItemCount,String userName,String inspectionOrderId, 
                                                                  String inspectionStepId)
    {
        String insertSql = new StringBuilder()
                .append("INSERT INTO ")
                .append("SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("( ")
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
                .append("    UCF_INSP_ORDERISII_VCH4000_2 ")
                .append(")  ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("     ? AS INSP_ITEM_COUNT , ")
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
                .append(getTimestampFunction()).append(", ")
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
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.STATUS  IN (?,?,?,?) AND ")
                .append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
                .append("    FROM ")
                .append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("    WHERE ")
                .append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_ITEM_ID = A.INSP_ITEM_ID) ")
                .toString();
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter("COMPLETE");
        parameters.addParameter(StringUtils.upperCase("Skipped"));
        parameters.addParameter(StringUtils.upperCase("Force Close"));
        parameters.addParameter("EXCLUDED - PO CLAUSE");
        
        insert(insertSql.toString(), parameters);
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * Creates slots for the item's latest-pass rows of the step and writes inspectionItemCount as
     * each slot's pass, whatever the source row's own count. If the repeat items were already
     * inserted, the latest pass is the new one and its PENDING rows are the source; otherwise the
     * previous pass is the source.
     */
    @Override
    public void insertInspectionChecklistDataColSlotForRepeatStep (Number inspectionItemCount, String inspectionOrderId, 
                                                                   String inspectionStepId, String itemId, String userName)
    {
        StringBuffer insertSql = new StringBuffer()
                .append("INSERT INTO ")
                .append("SFSQA_INSP_ORDER_ISII_DC_DATA( ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    UNIT_ID, ")
                .append("    INSP_ITEM_ID, ")
                .append("    INSP_ITEM_COUNT, ")
                .append("    SLOT_ID, ")
                .append("    STATUS, ")
                .append("    UPDT_USERID, ")
                .append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ")
                .append("    SAMPLE_NO, ")
                .append("    OCCURANCE_NO) ")
                .append("SELECT ")
                .append("    INSP_ORDER_ID, ")
                .append("    INSP_STEP_ID, ")
                .append("    ITEM_ID, ")
                .append("    ?, ")
                .append("    INSP_ITEM_ID, ")
                .append("     ?  AS INSP_ITEM_COUNT , ")
                .append(getSchemaPrefix())
                .append("SFDB_GUID(), ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    " + getTimestampFunction() +", ")
                .append("    ?, ")
                .append("    ?, ")
                .append("    ?  ")
                .append("FROM ")
                .append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
                .append("WHERE ")
                .append("    A.INSP_ORDER_ID = ? AND ")
                .append("    A.INSP_STEP_ID = ? AND ")
                .append("    A.ITEM_ID = ? AND ")
                .append("    A.INSP_ITEM_COUNT = ( SELECT MAX(INSP_ITEM_COUNT) ")
                .append("    FROM ")
                .append("        SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
                .append("    WHERE ")
                .append("        INSP_ORDER_ID = A.INSP_ORDER_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_STEP_ID = A.INSP_STEP_ID AND ")
                .append("        INSP_ITEM_ID = A.INSP_ITEM_ID) AND ")
                .append("   STATUS NOT LIKE ? ");// Skip checklist items excluded by a PO clause
        
        // The binds fill the select list (N/A, count, PENDING, user, INSERTED, two zeros), then
        // order, step and item, with the pattern last.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("N/A");
        parameters.addParameter(inspectionItemCount);
        parameters.addParameter("PENDING");
        parameters.addParameter(userName);
        parameters.addParameter("INSERTED");
        parameters.addParameter(NumberUtils.INTEGER_ZERO);
        parameters.addParameter(NumberUtils.INTEGER_ZERO);
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter(inspectionStepId);
        parameters.addParameter(itemId);
        // Skip checklist items excluded by a PO clause
        parameters.addParameter("EXCLUDE%");
        
        insert(insertSql.toString(), parameters);
        lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
    }

    /**
     * Returns true when the order has a PENDING, IN QUEUE, ACTIVE or REPEAT step whose EXE_ORDER
     * is below that of the AUTHORIZATION_TO_SHIP step. If that step is absent, the scalar subquery
     * yields null, the comparison is never true, and the result is false.
     */
    @Override
    public boolean isAnyIncompleteStepExitsBeforeAtsStep(String inspectionOrderId) 
    {
        String selectSql = 
            "    SELECT " //1
                + "     ?  " //1.1
                + "     FROM " //1.2
                + "     SFSQA_INSP_ORDER_INSP_STEPS A " //1.3
                + " WHERE " //1.4
                + "       A.INSP_ORDER_ID = ? " //1.5 
                + "AND         " //1.6
                + "  A.STATUS IN ( ? , ? , ? , ? ) " //1.7  
                + " AND          " //1.8
                + "  A.EXE_ORDER < " //1.9 
                + "(SELECT       "//1.9.1
                + " B.EXE_ORDER "//1.9.2 
                + "FROM SFSQA_INSP_ORDER_INSP_STEPS B "//1.9.3 
                + "     WHERE " //1.9.4
                + "  B.INSP_ORDER_ID = ? " //1.9.5 
                + " AND " //1.9.6
                + "  B.INSP_STEP_ID= ? )"; //1.9.9

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");//1.1
        parameters.addParameter(inspectionOrderId);//1.5
        parameters.addParameter("IN QUEUE");//1.7
        parameters.addParameter("ACTIVE");//1.7
        parameters.addParameter("PENDING");//1.7 
        parameters.addParameter("REPEAT");//1.7 
        parameters.addParameter(inspectionOrderId);//1.9.5
        parameters.addParameter("AUTHORIZATION_TO_SHIP");//1.9.9
        
        List isAnyIncompleteStepExitsBeforeAtsStep = queryForList(selectSql, parameters);
        return isAnyIncompleteStepExitsBeforeAtsStep.size() > 0;
        
    }

    /**
     * Returns true when any step of the order is IN QUEUE, ACTIVE, PENDING or REPEAT, the
     * AUTHORIZATION_TO_SHIP step included.
     */
    @Override
    public boolean isAnyIncompleteIOStepExits(String inspectionOrderId) 
    {
        String selectSql = 
            "    SELECT " 
                + "     ?  "
                + "     FROM "
                + "     SFSQA_INSP_ORDER_INSP_STEPS A "
                + " WHERE "
                + "       A.INSP_ORDER_ID = ? "
                + "AND         "
                + "  A.STATUS IN ( ? , ? , ? , ? ) "   ;

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("PENDING"); 
        parameters.addParameter("REPEAT"); 
        
        List isAnyIncompleteStepExitsBeforeAtsStep = queryForList(selectSql, parameters);
        return isAnyIncompleteStepExitsBeforeAtsStep.size() > 0;
    }

    /**
     * Returns true when the order's PRODUCT_ACCOUNTABILITY_INFORMATION step is IN QUEUE, PENDING
     * or REPEAT. Any other status, ACTIVE included, gives false, and so does an order without that
     * step.
     */
    @Override
    public boolean isPaiStepExist(String inspectionOrderId)
    {
        String selectSql = 
                "   SELECT  "
                    + "     ?  "
                    + "     FROM "
                    + "    SFSQA_INSP_ORDER_INSP_STEPS "
                    + " WHERE "
                    + "   INSP_ORDER_ID = ?"
                    + " AND "
                    + "   INSP_STEP_ID = ? "
                    + "  AND "
                    + "   STATUS IN (?, ?, ?) ";

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("PRODUCT_ACCOUNTABILITY_INFORMATION");
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("PENDING");
        parameters.addParameter("REPEAT");
        
        List isPaiStepExist = queryForList(selectSql, parameters);
        return isPaiStepExist.size() > 0;
        
    }
}
