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

public abstract class InspectionOrderDataCollectionDaoImpl extends JdbcDaoSupport implements IInspectionOrderDataCollectionDao
{

	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
	
	/**
	 * The query binds only discrepancyType; routeType is not used. When the type matches no row,
	 * the result depends on queryForString.
	 */
	@Override
	public String selectDiscrepancyTypeDefInfo(final String discrepancyType, final String routeType)
	{
		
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
			
		// Bind values must follow the order of the "?" markers in the SQL text. Fourteen feed the
		// ACCEPT case expression, eleven feed REJECT, eight feed SKIP, one the hold check, three
		// the skipable status, two the order and step keys, then three the status and checklist
		// name exclusions. Adding or moving a marker in the SQL without moving its value here
		// shifts every later value into the wrong slot.
		ParameterHolder parameters = new ParameterHolder();
		// When orderStop is "Y" the ACCEPT column is always "NOT_ACCEPT" and the status rules are
		// never evaluated; any other value, including null, falls through to the status rules.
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
		// Upper-casing gives the exact stored status; the match against C.STATUS is case
		// sensitive, while "Force Close" is upper-cased for the comparison and kept as typed for
		// the column value shown.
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
		// orderStop is bound a second time because REJECT has its own CASE that forces
		// "NOT_REJECT" independently of the ACCEPT column.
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
		// SKIP has no orderStop guard; it is controlled only by CDC_REQUIRED_FLAG, and rows with
		// the flag "Y" always get "NO_SKIP".
		parameters.addParameter("IN QUEUE"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		parameters.addParameter("ACTIVE"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		parameters.addParameter("COMPLETE - REJECT"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		parameters.addParameter("IN QUEUE"); //SKIP
		parameters.addParameter("SKIP"); //SKIP
		// An item reports HOLD_EXISTS "Y" when any hold on its order is OPEN, so every item of
		// that order carries the same value.
		parameters.addParameter("OPEN"); //HOLD CHECK
		// A CDC required item is skipable only once it is SKIPPED; a non-CDC item is also skipable
		// while PENDING.
		parameters.addParameter(StringUtils.upperCase("Skipped")); // SKIPABLE STATUS
		parameters.addParameter("PENDING"); //SKIPABLE STATUS 2nd
		parameters.addParameter(StringUtils.upperCase("Skipped")); //SKIPABLE STATUS 2nd
		// The order and step keys come after all the select-list values because their WHERE
		// markers appear later in the SQL text.
		parameters.addParameter(inspOrderId); //INSPECTION ORDER ID
		parameters.addParameter(inspStepId); //INSPECTION STEP ID
		// The status exclusion binds first, ahead of the two checklist names kept out of the list.
		parameters.addParameter("EXCLUDED - PO CLAUSE"); 
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("HOLD CHECKLIST");
	  	
		// The subquery on MAX(INSP_ITEM_COUNT) keeps only the latest count of each item. The left
		// join lets items with no collected data still appear, with C columns null. Items whose
		// UOM has no SFFND_UOM_DEF row are dropped by the inner match.
		return queryForList(selectSql.toString(), parameters);
	}

	
	/**
	 * @see com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao#selectInspStepExists(String) selectInspStepExists
	 */
	@Override
	public boolean selectInspStepExists(final String inspectionOrderId)
	{
		// The step is found as soon as any step of the order is still PENDING; an order with no
		// steps, or with none PENDING, gives false.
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
		// The selected literal is bound only so that each matching row yields a value; just the
		// row count is checked.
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
	
	/**
	 * This expects at most one discrepancy item per related inspection order; what happens for
	 * zero or several rows depends on queryForMap.
	 */
	@Override
	public Map selectAssociatedDiscrepancyItem(final String relatedInspectionOrderId) 
	{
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


	/**
	 * The full five-part key selects a single item count; earlier counts of the same item are not
	 * considered.
	 */
	@Override
	public String selectInspectionItemStatus(
			String inspOrderId,
			String inspectionStepId, 
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount) 
	{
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

	/**
	 * The count covers only data rows in the two failure statuses for this exact item count; zero
	 * means no rejected data exists.
	 */
	@Override
	public Number  selectInspItemDcWithRejectStatus(
			String inspOrderId,
			String inspectionStepId, 
			String itemId,
			String inspectionItemId,
			Number inspectionItemCount) 
	{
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
		// itemId is bound after the count because ITEM_ID follows INSP_ITEM_COUNT in this WHERE
		// clause, unlike the other queries in this class.
		parameters.addParameter(itemId);
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		return (Number)queryForObject(selectSql.toString(),parameters,Number.class);
	}
	
	
	/**
	 * The item status changes only when at least one of its data rows is in a grouping-failure or
	 * marked-reject status; otherwise nothing is updated and 0 is returned.
	 */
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
		
		// The key is bound twice, once for the outer row and once for the EXISTS subquery, since
		// the subquery does not refer to the outer table.
		parameters.addParameter("X");
		parameters.addParameter(inspOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		parameters.addParameter(inspectionItemCount);
		parameters.addParameter("COMPLETE - GROUPING FAILURE");
		parameters.addParameter("COMPLETE - MARKED REJECT");
		
		int i = update(updateSql.toString(),parameters);
		// The order's last activity time is touched only when a row actually changed, so a no-op
		// call leaves it unchanged.
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrderId	);
		}
		return i;	
		
	}

	
	
	/**
	 * Only rejected data rows are updated, and only when they have no unit or when their unit is
	 * still ACTIVE, IN QUEUE or PENDING for the same order and item. Rows of units in any other
	 * status keep their status.
	 */
	@Override
	public int updateInspOrderInspItemDCStatusForRejectedItems(String status,String userName, String inspOrderId,
			String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount) {
		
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
		// The status comes before the user name here, matching SET order. The parameter order of
		// this method's signature differs from updateInspItemStatusWithSameGroup.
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

	/**
	 * Every owner row matching item and owner code is updated. This method does not touch the
	 * inspection order's last activity time, so the return count is the only sign of a match.
	 */
	@Override
	public int updateItemOwner(
			String itemOwnerStatus, 
			Date itemOwnerStatusDate, 
			String userName,
			String itemId, 
			String ownerCode) {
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


		
}
