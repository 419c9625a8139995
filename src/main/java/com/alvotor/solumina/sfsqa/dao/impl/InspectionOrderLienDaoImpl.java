/*
 * Reads and writes inspection order liens in SFSQA_INSP_ORDER_LIENS, and also the work-order liens
 * in SFWID_ORDER_LIENS and the holds in SFWID_HOLDS that point back to them. Each method builds
 * its SQL as text and fills a fresh ParameterHolder in the exact order of the ? placeholders. It
 * then passes both to the queryForList, queryForMap, insert, update or delete helpers inherited
 * from JdbcDaoSupport, and keeps no state between calls. Most writes stamp UPDT_USERID from
 * ContextUtil.getUsername(), TIME_STAMP from the database's getTimestampFunction() and LAST_ACTION
 * as 'UPDATED'. Lien status moves between 'OPEN' and 'CLOSED': LIEN_END_DATE is set on closing and
 * cleared on reopening.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Data access for Inspection Order liens (SFSQA_INSP_ORDER_LIENS) and the liens and holds
 * inherited from them.
 */
public class InspectionOrderLienDaoImpl extends JdbcDaoSupport implements IInspectionOrderLienDao {

	/******************************************************************************
	 * selectInspectionOrderLiens: returns a list of inspection order liens for given
	 * 							   inspection order
	 * 
	 * @param inspectionOrderId: Inspection Order ID
	 */
	@Override
	public List selectInspectionOrderLiens(String inspectionOrderId ) {

		// Lists every lien of one inspection order whatever its status, unlike
		// selectOpenInspectionOrderLiens, which adds LIEN_STATUS = 'OPEN'.
		// LIEN_PERSIST_UPTO_ITEM_ID is returned as a raw item id and is not resolved to a part.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT LIEN_ID, ")
				 .append("        PART_NO, ")
				 .append("        LOT_NO, ")
				 .append("        SERIAL_NO, ")
				 .append("        LIEN_STATUS, ")
				 .append("        LIEN_START_DATE, ")
				 .append("        LIEN_END_DATE, ")
				 .append("        INSP_ORDER_ID, ")
				 .append("        LIEN_WO_PERSIST_AUTH_FLAG, ")
				 .append("        LIEN_PERSIST_UPTO_ITEM_ID ")
				 .append(" FROM ")
				 .append("      SFSQA_INSP_ORDER_LIENS ")
				 .append(" WHERE ")
				 .append("      INSP_ORDER_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		return queryForList(selectSql.toString(), parameters);
	}
	
	
	/******************************************************************************
	 * selectInspectionOrderLiens: returns a list of inspection order liens for given
	 * 							   unit
	 * 
	 * @param partNo
	 * @param lotId 	  
	 * @param serialId
	 * @param whereClause
	 */
	@Override
	public List selectInspectionOrderLiens(String partNo, String lotId, 
										   String serialId, String whereClause ) {

	    // Builds the lien list for one as-worked unit. The inner query joins liens (A) to their
	    // inspection order (B) and to the as-worked unit (C) by part, lot and serial numbers, but
	    // it filters on C's PART_NO, LOT_ID and SERIAL_ID, so callers pass the unit's lot and
	    // serial ids, not its numbers. Two scalar subqueries resolve LIEN_PERSIST_UPTO_ITEM_ID to
	    // the item's PART_NO and PART_CHG, and both are NULL when no item is set.
	    StringBuffer selectSql = new StringBuffer(); 		
	    // The outer query reuses alias A for the derived table, so the CASE reads the resolved
	    // PART_NO and PART_CHG, not the lien's own part number. Example: flag 'Y' with no persist
	    // item gives 'Authorize'; flag 'Y' with an item found gives 'Authorize but Hold After
	    // Installation on'; flag 'N' with an item set matches no branch and yields NULL. The raw
	    // flag is kept as LIEN_WO_PERSIST_AUTH_FLAG_DISP. Every row here has INHERITED_ORDER_LIEN
	    // 'N' and ORDER_TYPE 'INSPECTION'.
	    selectSql.append(" SELECT LIEN_ID, ")
	             .append("        INHERITED_ORDER_LIEN, ")
	             .append("        (CASE ")
	             .append("             WHEN A.LIEN_WO_PERSIST_AUTH_FLAG = ? AND ")
	             .append("                  A.PART_NO IS NULL AND A.PART_CHG IS NULL THEN")
	             .append("             'Do Not Authorize'")
	             .append("             WHEN A.LIEN_WO_PERSIST_AUTH_FLAG = ? AND")
	             .append("                  A.PART_NO IS NULL AND A.PART_CHG IS NULL THEN")
	             .append("             'Authorize'")
	             .append("             WHEN A.LIEN_WO_PERSIST_AUTH_FLAG = ? AND")
	             .append("                  A.PART_NO IS NOT NULL AND A.PART_CHG IS NOT NULL THEN")
	             .append("             'Authorize but Hold After Installation on'")
	             .append("        END) AS LIEN_WO_PERSIST_AUTH_FLAG,")
	             .append("        LIEN_WO_PERSIST_AUTH_FLAG AS LIEN_WO_PERSIST_AUTH_FLAG_DISP,")       
	             .append("        ORDER_ID,  ")
	             .append("        AUTHORIZATION_NOTES, ")
	             .append("        PART_NO AS PERSIST_ITEM_NO, ")
	             .append("        PART_CHG AS PERSIST_ITEM_REV, ")
	             .append("        LIEN_STATUS, ")
	             .append("        ORDER_NO, ")
	             .append("        ORDER_TYPE, ")
	             .append("        ORDER_QTY, ")
	             .append("        PLAN_TITLE, ")
	             .append("        SECURITY_GROUP ")	            
	             .append(" FROM ( SELECT LIEN_ID, ")
	             .append("              'N' AS INHERITED_ORDER_LIEN, ")
	             .append("              LIEN_WO_PERSIST_AUTH_FLAG, ")
	             .append("              A.INSP_ORDER_ID AS ORDER_ID, ")
	             .append("              AUTHORIZATION_NOTES, ")				      
	             .append("              CASE WHEN A.LIEN_PERSIST_UPTO_ITEM_ID IS NOT NULL THEN ")
	             .append("                        (SELECT PART_NO FROM SFPL_ITEM_DESC_MASTER_ALL I ")
	             .append("                                WHERE I.ITEM_ID = A.LIEN_PERSIST_UPTO_ITEM_ID) ")
	             .append("                   ELSE NULL ")
	             .append("              END AS PART_NO, ")
	             .append("              CASE WHEN A.LIEN_PERSIST_UPTO_ITEM_ID IS NOT NULL THEN ")
	             .append("                        (SELECT PART_CHG FROM SFPL_ITEM_DESC_MASTER_ALL I ")
	             .append("                                WHERE I.ITEM_ID = A.LIEN_PERSIST_UPTO_ITEM_ID) ")
	             .append("                   ELSE NULL ")
	             .append("              END AS PART_CHG, ")
	             .append("              LIEN_STATUS, ")
	             .append("              B.INSP_ORDER_NO AS ORDER_NO, ")
	             .append("              'INSPECTION' AS ORDER_TYPE, ")
	             .append("              B.INSP_ORDER_QTY AS ORDER_QTY, ")
	             .append("              NULL AS PLAN_TITLE, ")
	             .append("              NULL AS SECURITY_GROUP ")
	             .append("       FROM ")
	             .append("              SFSQA_INSP_ORDER_LIENS A,  ")
	             .append("              SFSQA_INSP_ORDER_DESC B, ")
	             .append("              SFWID_AS_WORKED_ITEM C ")
	             .append("       WHERE ")
	             .append("              A.INSP_ORDER_ID = B.INSP_ORDER_ID AND ")
	             .append("              A.PART_NO = C.PART_NO AND ")
	             .append("              A.LOT_NO = C.LOT_NO AND ")
	             .append("              A.SERIAL_NO = C.SERIAL_NO AND") 			       
	             .append("              C.PART_NO = ? AND ")
	             .append("              C.LOT_ID = ? AND ")
	             .append("              C.SERIAL_ID = ? ")
	             .append("   ) A   ");
	    
	    // Append the additional where clause if any
	    if(StringUtils.isNotEmpty(whereClause)) {   
	    	// whereClause is appended as raw SQL text after the derived table closes, so it can
	    	// test outer column names such as LIEN_STATUS or ORDER_NO. It must be a bare condition
	    	// without the WHERE keyword, and no parameters are added for it.
	    	selectSql.append(" WHERE " + whereClause );
	    }
	    
		// Bindings follow the order of the placeholders in the text: the three CASE flags come
		// first (N, Y, Y) because the CASE precedes the inner WHERE, then part number, lot id and
		// serial id.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "N" );
		parameters.addParameter( "Y" );
		parameters.addParameter( "Y" );
		parameters.addParameter( partNo );
		parameters.addParameter( lotId );
		parameters.addParameter( serialId );
		return queryForList(selectSql.toString(), parameters);
	}
	

	/******************************************************************************
	 * selectInspectionOrderLienDetail: returns the details for given inspection order lien
	 * 
	 * @param lienId: Inspection Order Lien id
	 */
	public Map selectInspectionOrderLienDetail( String lienId ) {
		// Fetches the identifying columns, status and dates of one lien by LIEN_ID as a single
		// Map. The authorization columns are not included, so callers needing them use
		// selectInspectionUnitLienInformation or selectInspectionOrderLienInformation.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT LIEN_ID, ")
				 .append("        INSP_ORDER_ID, ")
				 .append("        PART_NO, ")
				 .append("        LOT_NO, ")
				 .append("        SERIAL_NO, ")
				 .append("        LIEN_STATUS, ")
				 .append("        LIEN_START_DATE, ")
				 .append("        LIEN_END_DATE ")				 
				 .append(" FROM ")
				 .append("      SFSQA_INSP_ORDER_LIENS ")
				 .append(" WHERE ")
				 .append("      LIEN_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( lienId );
		return queryForMap(selectSql.toString(), parameters);
	}
	
	
	/******************************************************************************
	 * insertInspectionOrderLien: insert an inspection order lien
	 * 
	 * @param lienId
	 * @param inspectionOrderId
	 * @param partNo
	 * @param lotNo
	 * @param serialNo
	 * @param status
	 */
	@Override
	public void insertInspectionOrderLien( String lienId, String inspectionOrderId,
									       String partNo, String lotNo,
								           String serialNo, String status ) {
		StringBuffer insertSql = new StringBuffer();
		// A new lien gets its start date from the database clock: getTimestampFunction() is
		// spliced into the VALUES list as SQL text rather than bound, so only eight ? remain for
		// the nine columns. LIEN_END_DATE is not written, and neither are the authorization notes
		// or the persist-up-to item.
		insertSql.append(" INSERT INTO SFSQA_INSP_ORDER_LIENS ( ")
			     .append("      LIEN_ID, ")
			     .append("      INSP_ORDER_ID,  ")
			     .append("      PART_NO, ")
			     .append("      LOT_NO, ")
			     .append("      SERIAL_NO, ")
				 .append("      LIEN_STATUS,  ")
				 .append("      LIEN_START_DATE,  ")
				 .append("      LIEN_WO_PERSIST_AUTH_FLAG,  ")				 
				 .append("      UPDT_USERID  ")
				 .append(" ) VALUES ( ")
				 .append("      ?, ")
				 .append("      ?, ")
				 .append("      ?, ")
				 .append("      ?, ")
				 .append("      ?, ")
				 .append("      ?, ")
				 .append(" " + getTimestampFunction() + ",  ")
				 .append("      ?, ")
				 .append("      ? ")
				 .append(" ) ");
		
		// Values are bound in column order. The timestamp sits between status and the flag in
		// VALUES, so status is the sixth bound value and 'N' the seventh.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( lienId );
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( partNo );
		parameters.addParameter( lotNo );
		parameters.addParameter( serialNo );
		parameters.addParameter( status );
		// The persist-authorization flag always starts as 'N'; changeAuthorization can set it
		// later.
		parameters.addParameter( "N" );
		parameters.addParameter( ContextUtil.getUsername() );
		insert( insertSql.toString(), parameters );
	}


	/******************************************************************************
	 * updateInspectionOrderLienStatus: update the status of an inspection order lien
	 * 
	 * @param lienId
	 * @param toStatus
	 */
	public int updateInspectionOrderLienStatus( String lienId, String toStatus ) {
		// if the new status is Closed (i.e. if toStatus is Closed) then set the lien end date to current time
		boolean updateEndDate = StringUtils.equals( toStatus, "CLOSED" );
		// Statuses other than exactly 'CLOSED' or 'OPEN' leave LIEN_END_DATE untouched.
		// StringUtils.equals is case-sensitive and null-safe, so a null toStatus takes neither
		// branch, and at most one end-date clause is ever added.
		boolean clearEndDate = StringUtils.equals( toStatus, "OPEN" );
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFSQA_INSP_ORDER_LIENS ")
				 .append(" SET ")
				 .append("     LIEN_STATUS = ? ");
		if( updateEndDate ) {
			updateSql.append(" ,LIEN_END_DATE = " + getTimestampFunction() + " ");
		}
		if (clearEndDate) {
			updateSql.append(" ,LIEN_END_DATE = NULL ");
		}
		// Each optional end-date clause begins with a comma because LIEN_STATUS = ? is always
		// first. Example: toStatus 'CLOSED' gives SET LIEN_STATUS = ?, LIEN_END_DATE =
		// <timestamp>, UPDT_USERID = ?, TIME_STAMP = <timestamp>, LAST_ACTION = ?.
		updateSql.append("   ,UPDT_USERID = ?, ")
				 .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				 .append("    LAST_ACTION = ? ")
				 .append(" WHERE ")
		         .append("     LIEN_ID = ? ");
		
		// The end-date clauses carry no placeholders, so the same four values are bound for every
		// status: status, user, 'UPDATED', lien id.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( toStatus );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );		
		parameters.addParameter( lienId );
		return update( updateSql.toString(), parameters );
	}

	/**
	 * Same status change as the single-lien version, but applied to every lien of one inspection
	 * order whose SERIAL_NO is in serialList and whose LOT_NO equals lotNumber; returns the count
	 * from update(). The end date follows the same rules: set for 'CLOSED', cleared for 'OPEN',
	 * untouched otherwise.
	 */
	@Override
	public int updateInspectionOrderLienStatus(String inspectionOrderId, String serialList, String lotNumber, String toStatus) {
		// if the new status is Closed (i.e. if toStatus is Closed) then set the lien end date to current time
		boolean updateEndDate = StringUtils.equals( toStatus, "CLOSED" );
		boolean clearEndDate = StringUtils.equals( toStatus, "OPEN" );
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFSQA_INSP_ORDER_LIENS ")
				 .append(" SET ")
				 .append("     LIEN_STATUS = ? ");
		if( updateEndDate ) {
			updateSql.append(" ,LIEN_END_DATE = " + getTimestampFunction() + " ");
		}
		if (clearEndDate) {
			updateSql.append(" ,LIEN_END_DATE = NULL ");
		}
		updateSql.append("   ,UPDT_USERID = ?, ")
				 .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
				 .append("    LAST_ACTION = ? ")
				 .append(" WHERE ")
		         .append("     INSP_ORDER_ID = ? AND ")
		         .append(" " + SoluminaUtils.dynamicInWhereClause(serialList, "SERIAL_NO") + " AND ")
		         .append(" LOT_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( toStatus );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );		
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( lotNumber );
		return update( updateSql.toString(), parameters );
	}

	/**
	 * This method updates the inspection order Id on all liens for a given list/lot of serial numbers.
	 * @param inspectionOrderId - The new inspection order id.
	 * @param serialNoList - The list of serial numbers within this lot that should be updated.
	 * @param oldInspectionOrderId - The inspection order ID of all liens that will be updated.
	 * @return The number of liens that were updated with the given inspection order ID.
	 */
	@Override
	public int updateOrderIdForInspectionOrderLien(String inspectionOrderId, String serialNoList, String oldInspectionOrderId) {	
		// Moves liens from oldInspectionOrderId to inspectionOrderId for the listed serials only.
		// The lot is not part of the condition, so liens with a matching serial number in any lot
		// of the old order move. Status and end date are left as they were.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFSQA_INSP_ORDER_LIENS ")
				 .append(" SET ")
				 .append("     INSP_ORDER_ID = ?, ")
				 .append("     UPDT_USERID = ?, ")
				 .append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				 .append("     LAST_ACTION = ? ")
				 .append(" WHERE ")
		         .append("     INSP_ORDER_ID = ? AND ")
		         .append(" " + SoluminaUtils.dynamicInWhereClause(serialNoList, "SERIAL_NO") );
		
		// The new order id is bound first because SET precedes WHERE; the old id is bound last for
		// the INSP_ORDER_ID test.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );		
		parameters.addParameter( oldInspectionOrderId );
		return update( updateSql.toString(), parameters );
	}
	
	/**
	 * This method updates the inspection order Id and the status, and clears the end date, of all liens
	 * for a given list/lot of serial numbers.
	 * @param inspectionOrderId - The new inspection order ID
	 * @param status - The new status of the lien
	 * @param serialNoList - The serial numbers for this lot
	 * @param oldInspectionOrderId - The old inspection order ID
	 * @return The number of liens that were updated.
	 */
	@Override
	public int updateInspectionOrderLienAndStatus(String inspectionOrderId, String status, String serialNoList, String oldInspectionOrderId) {	
		// Moves liens to a new order and sets their status in one statement, and always clears
		// LIEN_END_DATE whatever the new status is. UPDT_USERID, TIME_STAMP and LAST_ACTION are
		// not written by this statement.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFSQA_INSP_ORDER_LIENS ")
				 .append(" SET ")
				 .append("     INSP_ORDER_ID = ?, ")
				 .append("     LIEN_STATUS = ?, ")
				 .append("     LIEN_END_DATE = NULL ")
				 .append(" WHERE ")
		         .append("     INSP_ORDER_ID = ? AND ")
		         .append(" " + SoluminaUtils.dynamicInWhereClause(serialNoList, "SERIAL_NO") );
		
		// Three bindings only (new order id, status, old order id), since LIEN_END_DATE = NULL
		// needs none.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( status );
		parameters.addParameter( oldInspectionOrderId );
		return update( updateSql.toString(), parameters );
	}
	
	/**
	 * This method sets the status on all open liens for a given inspection order to CLOSED and the 
	 * LIEN_END_DATE.
	 * @param inspectionOrderId - The inspection order ID.
	 * @return The number of liens that were closed.
	 */
	@Override
	public int closeInspectionOrderLiens( String inspectionOrderId ) {
		// Closes only liens still 'OPEN' on the order, so liens already closed keep their earlier
		// LIEN_END_DATE. 'CLOSED' is bound first for the SET and 'OPEN' last for the WHERE status
		// test.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFSQA_INSP_ORDER_LIENS ")
				 .append(" SET ")
				 .append("     LIEN_STATUS = ?, ")
				 .append("     LIEN_END_DATE = " + getTimestampFunction() + ", ")
				 .append("     UPDT_USERID = ?, ")
				 .append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				 .append("     LAST_ACTION = ? ")
				 .append(" WHERE ")
		         .append("     INSP_ORDER_ID = ? AND ")
		         .append("     LIEN_STATUS = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "CLOSED" );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );		
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "OPEN" );
		return update( updateSql.toString(), parameters );
	}

	/**
	 * This method sets the status on all closed liens for a given inspection order to OPEN and the 
	 * LIEN_END_DATE to null.
	 * @param inspectionOrderId - the inspection order ID.
	 * @return The number of liens that were reopen.
	 */
	@Override
	public int reopenInspectionOrderLiens( String inspectionOrderId ) {
		
		// Reverse of closeInspectionOrderLiens: only 'CLOSED' liens become 'OPEN' with
		// LIEN_END_DATE cleared, and liens in any other status are left alone.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFSQA_INSP_ORDER_LIENS ")
				 .append(" SET ")
				 .append("     LIEN_STATUS = ?,")
				 .append("     LIEN_END_DATE = NULL, ")
				 .append("     UPDT_USERID = ?, ")
				 .append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				 .append("     LAST_ACTION = ? ")
				 .append(" WHERE ")
		         .append("     INSP_ORDER_ID = ? AND ")
		         .append("     LIEN_STATUS = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "OPEN" );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );		
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "CLOSED" );
		return update( updateSql.toString(), parameters );		
	}

	/**
	 * This method sets the status on all closed liens for a given inspection order and list of serials to OPEN and the 
	 * LIEN_END_DATE to null.
	 * @param inspectionOrderId - the inspection order ID.
	 * @param serialNoList - the list of serial numbers within this inspection order for a given lot number.
	 * @return The number of liens that were reopen.
	 */
	@Override
	public int reopenInspectionOrderLiens(String inspectionOrderId, String serialNoList) {
		// Same as the order-wide reopen, narrowed to the listed serials. The serial condition
		// comes last and nothing is bound for it, so the five values match the five ? before it.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFSQA_INSP_ORDER_LIENS ")
				 .append(" SET ")
				 .append("     LIEN_STATUS = ?,")
				 .append("     LIEN_END_DATE = NULL, ")
				 .append("     UPDT_USERID = ?, ")
				 .append("     TIME_STAMP = " + getTimestampFunction() + ", ")
				 .append("     LAST_ACTION = ? ")
				 .append(" WHERE ")
		         .append("     INSP_ORDER_ID = ? AND ")
		         .append("     LIEN_STATUS = ? AND ")
		         .append("  " + SoluminaUtils.dynamicInWhereClause(serialNoList, "SERIAL_NO"));
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( "OPEN" );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );		
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "CLOSED" );
		return update( updateSql.toString(), parameters );		
	}

	
	/*********************************************************************
	 * isInspectionOrderLienExists
	 *
	 * @param inspectionOrderId
	 * @return true if the inspection order has at least one lien
	 */
	public boolean isInspectionOrderLienExists(String inspectionOrderId) {
		// All matching rows are fetched and the flag turns true when the list is non-empty; a null
		// list also yields false.
		boolean lienExists = false;

		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT 'X' ")
		  	.append(" FROM ")
		  	.append("      SFSQA_INSP_ORDER_LIENS ")
		  	.append(" WHERE ")
		  	.append("      INSP_ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);

		List result = queryForList(selectSql.toString(), parameters);

		if (result != null && result.size() > 0) {
			lienExists = true;            
		}

		return lienExists;

	}


	/*********************************************************************
	 * isInspectionOrderLienOpen
	 *
	 * @param partNo
	 * @param lotNo
	 * @param serialNo
	 * @return true if the unit has an open inspection order lien
	 */
	public boolean isInspectionOrderLienOpen(String partNo, String lotNo, String serialNo) {
		// True when at least one lien for this exact part, lot and serial number is 'OPEN', on any
		// inspection order.
		boolean lienIsOpen = false;

		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT 'X' ")
		  	.append(" FROM ")
		  	.append("      SFSQA_INSP_ORDER_LIENS ")
		  	.append(" WHERE ")
		  	.append("      PART_NO = ? AND ")
		  	.append("      LOT_NO = ? AND ")
		  	.append("      SERIAL_NO = ? AND ")
		  	.append("      LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNo);
		parameters.addParameter(lotNo);
		parameters.addParameter(serialNo);
		parameters.addParameter( "OPEN" );

		List result = queryForList(selectSql.toString(), parameters);

		if (result != null && result.size() > 0) {
			lienIsOpen = true;            
		}

		return lienIsOpen;
	}
	
	/**
	 * Removes every lien of the inspection order regardless of status.
	 * deleteInheritedInspOrderLiens and the hold lookups find their rows through these lien ids,
	 * so they must run before this delete.
	 */
	public int deleteAllInspectionOrderLien(String inspOrderId) {
		
		StringBuffer deleteSql  = new StringBuffer();
		deleteSql.append(" DELETE FROM ")
				 .append("    SFSQA_INSP_ORDER_LIENS ")
				 .append(" WHERE ")
				 .append("    INSP_ORDER_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspOrderId );
		
		return delete( deleteSql.toString(), parameters );
	}
	
	
	/**
	 * Deletes multiple or single lien entry specified by lienIds
	 * 
	 * @param lienIds
	 * @return The number of liens deleted.
	 */
	public int deleteInspectionOrderLien( String lienIds ) {	
		
		// lienIds becomes an IN condition on LIEN_ID through SoluminaUtils.dynamicInWhereClause,
		// and the holder stays empty, so the statement depends only on that generated text.
		StringBuffer deleteSql  = new StringBuffer();
		deleteSql.append(" DELETE FROM ")
		  		 .append("    SFSQA_INSP_ORDER_LIENS ")
		  		 .append(" WHERE ")
		  		 .append(" " + SoluminaUtils.dynamicInWhereClause( lienIds, "LIEN_ID" ));
		
		ParameterHolder parameters = new ParameterHolder();
		
		return delete( deleteSql.toString(), parameters );

	}
	
	/**
	 * Changes the user authorization information for a lien.
	 * @param lienId The lien id to update.
	 * @param persistAuthFlag The new persist auth flag.
	 * @param authNotes The new authorization notes.
	 * @param persistUptoItemId The new persist until item ID.
	 * @return The number of lien updated.
	 */
	@Override
	public int changeAuthorization(String lienId, String persistAuthFlag, String authNotes, String persistUptoItemId) {
		// Overwrites the flag, notes and persist-up-to item together, so callers must pass the
		// current values of any field they do not mean to change. Example: flag 'Y' with an item
		// id set later shows in the unit lien list as 'Authorize but Hold After Installation on'.
		StringBuilder updateSql = new StringBuilder()
			.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_LIENS ")
			.append("SET ")
			.append("    LIEN_WO_PERSIST_AUTH_FLAG = ?, ")
			.append("    AUTHORIZATION_NOTES = ?, ")
			.append("    LIEN_PERSIST_UPTO_ITEM_ID = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", " )
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    LIEN_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( persistAuthFlag );
		parameters.addParameter( authNotes );
		parameters.addParameter( persistUptoItemId );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );
		parameters.addParameter( lienId );
		return update( updateSql.toString(), parameters );
	}

/**
 * Selects the liens for a part, optionally narrowed by serial number and lot number.
 * @param partNo The part number.
 * @param serialNo The serial number, ignored if empty.
 * @param lotNo The lot number, ignored if empty.
 * @return The matching liens.
 */
@Override
public List<Map<String, Object>> selectInspectionOrderLienInformation(String partNo, String serialNo, String lotNo) {

    // Part number is required. The serial and lot filters are each added only when non-empty
    // (neither null nor ""), and each value is bound in the same branch that appends its
    // placeholder, so order stays aligned. Example: partNo 'P1', serialNo '' and lotNo 'L1' give
    // PART_NO = ? AND LOT_NO = ? bound to P1, L1.
    StringBuffer selectSql = new StringBuffer();
    selectSql.append(" SELECT LIEN_ID, ")
             .append("        INSP_ORDER_ID, ")
             .append("        PART_NO, ")
             .append("        LOT_NO, ")
             .append("        SERIAL_NO, ")
             .append("        LIEN_STATUS, ")
             .append("        LIEN_START_DATE, ")
             .append("        LIEN_END_DATE, ")
             .append("        LIEN_WO_PERSIST_AUTH_FLAG, ")				 
             .append("        AUTHORIZATION_NOTES, ")
             .append("        LIEN_PERSIST_UPTO_ITEM_ID ")
             .append(" FROM ")
             .append("      SFSQA_INSP_ORDER_LIENS ")
             .append(" WHERE ")
             .append("      PART_NO = ? ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter( partNo );

    if (StringUtils.isNotEmpty(serialNo)) {
        selectSql.append("  AND SERIAL_NO = ? ");
        parameters.addParameter(serialNo);
    }

    if (StringUtils.isNotEmpty(lotNo)) {
        selectSql.append("  AND LOT_NO = ? ");
        parameters.addParameter(lotNo);
    }			
    return queryForList(selectSql.toString(), parameters);
}

	@Override
	public int deleteInspectionOrderLien( String partNo, String serialNo, String lotNo) {
			
	    // Mirrors the filtered select above as a DELETE, so with empty serial and lot numbers it
	    // deletes every lien of the part across all inspection orders.
	    StringBuffer deleteSql  = new StringBuffer();
	    deleteSql.append(" DELETE ")			  		 
	             .append(" FROM ")
	             .append("      SFSQA_INSP_ORDER_LIENS ")
	             .append(" WHERE ")
	             .append("      PART_NO = ? ");
	    
	    // As in the select, each optional condition adds its value in the same branch, which keeps
	    // placeholders and values in step.
	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter( partNo );
	
	    if (StringUtils.isNotEmpty(serialNo)) {
	        deleteSql.append("  AND SERIAL_NO = ? ");
	        parameters.addParameter(serialNo);
	    }
	
	    if (StringUtils.isNotEmpty(lotNo)) {
	        deleteSql.append("  AND LOT_NO = ? ");
	        parameters.addParameter(lotNo);
	    }
	
	    return delete( deleteSql.toString(), parameters );
	}

	@Override
	public void insertInspectionOrderLienInformation(String lienId, String inspectionOrderId, String partNo, String lotNo,
                                                     String serialNo, String status, Date lienStartDate, Date lienEndDate,
                                                     String persistFlag, String authorizationNotes, String persistItemId) {
	    // Copies a complete lien, dates and authorization fields included, whereas
	    // insertInspectionOrderLien stamps a fresh start date. Eleven lien values plus the user
	    // and 'UPDATED' fill the thirteen ?, and TIME_STAMP comes from the database clock.
	    StringBuffer insertSql = new StringBuffer();
	    insertSql.append(" INSERT INTO SFSQA_INSP_ORDER_LIENS ( ")
	    	     .append("      LIEN_ID, ")
	    	     .append("      INSP_ORDER_ID,  ")
	    	     .append("      PART_NO, ")
	    	     .append("      LOT_NO, ")
	    	     .append("      SERIAL_NO, ")
	    		 .append("      LIEN_STATUS,  ")
	    		 .append("      LIEN_START_DATE,  ")
	    		 .append("      LIEN_END_DATE,  ")				 
	    		 .append("      LIEN_WO_PERSIST_AUTH_FLAG, ")				 
	    		 .append("      AUTHORIZATION_NOTES, ")				 
	    		 .append("      LIEN_PERSIST_UPTO_ITEM_ID, ")				 
	    		 .append("      UPDT_USERID,  ")
	    		 .append("      LAST_ACTION,  ")
	    		 .append("      TIME_STAMP  ")
	    		 .append(" ) VALUES ( ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append("      ?, ")
	    		 .append(" " + getTimestampFunction() + "  ")
	    		 .append(" ) ");
		
	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter( lienId );
	    parameters.addParameter( inspectionOrderId );
	    parameters.addParameter( partNo) ;
	    parameters.addParameter( lotNo );
	    parameters.addParameter( serialNo );
	    parameters.addParameter( status );
	    parameters.addParameter( lienStartDate );
	    parameters.addParameter( lienEndDate );
	    parameters.addParameter( persistFlag );
	    parameters.addParameter( authorizationNotes );
	    parameters.addParameter( persistItemId );
	    parameters.addParameter( ContextUtil.getUsername() );
	    parameters.addParameter( "UPDATED" );		
	    insert( insertSql.toString(), parameters );
	}

	@Override
	public List selectInheritedInspOrderLienHolds(String inspectionOrderId){		
		// Finds holds that are not 'CLOSED', are of type 'INSP ORDER INHERITED LIEN' and carry
		// this inspection order id in HOLD_REF2. Each row gives the hold id and the work order the
		// hold sits on.
		StringBuffer select = new StringBuffer();
		select.append(" SELECT ")
			  .append("    HOLD_ID, ")
			  .append("    ORDER_ID ")
			  .append(" FROM ")
			  .append("    SFWID_HOLDS A ")
			  .append(" WHERE ")
			  .append("    A.HOLD_REF2 = ? ")
			  .append("    AND A.HOLD_STATUS != ? ")
			  .append("    AND A.HOLD_TYPE = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "CLOSED" );
		parameters.addParameter( "INSP ORDER INHERITED LIEN" );
		
		return queryForList( select.toString(), parameters );
	}
	
	@Override
	public int closeInheritedInspOrderLiens(String inspectionOrderId, String serialNumberList, String lotNumber) {

		// Closes the 'OPEN' work-order liens in SFWID_ORDER_LIENS that were inherited from this
		// order's inspection liens, matched through INH_LIEN_ID. COALESCE gives rows without an
		// INH_LIEN_ID the value 'N/A' for the comparison. The outer LIEN_ID IN subquery reads the
		// same table that is being updated.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append(" UPDATE ")
		         .append("     SFWID_ORDER_LIENS ")
		         .append(" SET ")
		         .append("     LIEN_STATUS = ?, ")
		         .append("     LIEN_END_DATE = " + getTimestampFunction() + ", ")
		         .append("     UPDT_USERID = ?, ")
		         .append("     TIME_STAMP = " + getTimestampFunction() + ", ")
		         .append("     LAST_ACTION = ? ")
		         .append(" WHERE ")
		         .append("     LIEN_ID IN ( SELECT LIEN_ID FROM SFWID_ORDER_LIENS WHERE COALESCE(INH_LIEN_ID,'N/A') IN ( ")
		         .append("         SELECT ")
		         .append("             A.LIEN_ID ")
		         .append("         FROM ")
		         .append("             SFSQA_INSP_ORDER_LIENS A ")
		         .append("         WHERE ")
		         .append("             A.INSP_ORDER_ID = ? ");

		// Serial and lot narrowing is added only when both are non-empty; if either is missing,
		// every open inherited lien of the order is closed. The same test guards the lot binding
		// below, so the ? count and the values stay equal.
		if (StringUtils.isNotEmpty(serialNumberList) && StringUtils.isNotEmpty(lotNumber)) {
			updateSql.append("        AND " + SoluminaUtils.dynamicInWhereClause(serialNumberList, "SERIAL_NO") + " ")
		             .append("        AND A.LOT_NO = ? ");
	    }

		updateSql.append(" ) ) AND ")
		         .append(" LIEN_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter( "CLOSED" );
		parameters.addParameter( ContextUtil.getUsername() );
		parameters.addParameter( "UPDATED" );
		parameters.addParameter( inspectionOrderId );

		if (StringUtils.isNotEmpty(serialNumberList) && StringUtils.isNotEmpty(lotNumber)) {
			parameters.addParameter( lotNumber );
		}

		// 'OPEN' is bound last because the status test follows the close of both subqueries.
		// Example: with serials and lot given, the bindings are CLOSED, user, UPDATED, order id,
		// lot, OPEN; without them the lot is dropped.
		parameters.addParameter( "OPEN" );

		return update( updateSql.toString(), parameters );
	}
	
	@Override
	public int deleteInheritedInspOrderLiens(String inspectionOrderId ) {
		// Deletes the work-order liens inherited from any lien of this order, issued through
		// update() and returning its count. It must run while the inspection liens still exist,
		// since the subquery finds the inherited rows through them.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" DELETE FROM SFWID_ORDER_LIENS ")
				 .append(" WHERE ")
				 .append("     INH_LIEN_ID IN ")
				 .append("         (SELECT A.LIEN_ID FROM SFSQA_INSP_ORDER_LIENS A WHERE A.INSP_ORDER_ID = ?) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );

		return update( updateSql.toString(), parameters );
	}

	@Override
	public List selectInheritedInspOrderLienHolds(String inspectionOrderId, String serialNumberList, String lotNumber, String holdType) {

		// Finds holds of the given type, in any status but 'CLOSED', that point at this order
		// through HOLD_REF2 and at one of its liens through HOLD_REF1, narrowed to the listed
		// serials in one lot.
		StringBuilder selectSql = new StringBuilder();
		selectSql.append(" SELECT ")
		  .append("     H.HOLD_ID, ")
		  .append("     H.ORDER_ID ")
		  .append(" FROM ")
		  .append("     SFWID_HOLDS H ")
		  .append(" WHERE  ")
		  .append("     H.HOLD_REF2 = ? AND ")
		  .append("     H.HOLD_TYPE = ? AND ")
		  .append("     H.HOLD_STATUS != ? AND ")
		  .append("     H.HOLD_REF1 IN ( ")
		  .append("         SELECT ")
		  .append("             LIEN_ID ")
		  .append("         FROM ")
		  .append("             SFSQA_INSP_ORDER_LIENS L ")
		  .append("         WHERE ")
		  .append("             L.INSP_ORDER_ID = ? AND ")
		  .append("             " + SoluminaUtils.dynamicInWhereClause(serialNumberList, "SERIAL_NO") + " AND ")
		  .append("             LOT_NO = ? ) ");

		// inspectionOrderId is bound twice, once for HOLD_REF2 and once inside the lien subquery,
		// so the values run: order, type, 'CLOSED', order, lot.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(holdType);
		parameters.addParameter("CLOSED");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(lotNumber);

		return queryForList(selectSql.toString(), parameters);
	}

	@Override
	public int updateInheritedInspOrderHoldRef(String inspectionOrderId, String originalInspectionOrderId) {

		// Re-points inherited-lien holds from originalInspectionOrderId to inspectionOrderId. The
		// lien subquery uses the new order id, so only holds whose lien already belongs to the new
		// order change; liens must be moved first, for example with
		// updateOrderIdForInspectionOrderLien.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE SFWID_HOLDS ")
		         .append("    SET HOLD_REF2 = ? ")
		         .append("  WHERE HOLD_REF2 = ? ")
		         .append("    AND HOLD_TYPE = ? ")
		         .append("    AND HOLD_REF1 IN ")
		         .append("        (SELECT LIEN_ID FROM SFSQA_INSP_ORDER_LIENS WHERE INSP_ORDER_ID = ?) ");

		// The new order id is bound first for SET and again last for the lien subquery; the
		// earlier id serves only as the HOLD_REF2 filter.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(originalInspectionOrderId);
		parameters.addParameter("INSP ORDER INHERITED LIEN");
		parameters.addParameter(inspectionOrderId);

		return update( updateSql.toString(), parameters );
	}

	@Override
	public Map selectUnitInformationFromLien(String lienId) {

		// Maps a lien to its as-worked unit's SERIAL_ID and LOT_ID, matched on part, lot and
		// serial numbers, and to the ITEM_ID of its inspection order. These ids are what the unit
		// form of selectInspectionOrderLiens expects.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT B.SERIAL_ID, ")
		         .append("        B.LOT_ID, ")
		         .append("        C.ITEM_ID ")
		         .append("   FROM SFSQA_INSP_ORDER_LIENS    A, ")
		         .append("        SFWID_AS_WORKED_ITEM      B, ")
		         .append("        SFSQA_INSP_ORDER_DESC     C ")
		         .append("  WHERE A.INSP_ORDER_ID = C.INSP_ORDER_ID ")
		         .append("    AND A.SERIAL_NO = B.SERIAL_NO ")
		         .append("    AND A.LOT_NO = B.LOT_NO ")
		         .append("    AND A.PART_NO = B.PART_NO ")
		         .append("    AND A.LIEN_ID = ? ");

		ParameterHolder parameters  = new ParameterHolder();
		parameters.addParameter(lienId);

		return queryForMap(selectSql.toString(), parameters);
	}

	@Override
	public List selectOpenInspectionOrderLiens(String inspectionOrderId ) {

		// Same columns as the first selectInspectionOrderLiens, restricted to liens whose status
		// is 'OPEN'.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append(" SELECT LIEN_ID, ")
				 .append("        PART_NO, ")
				 .append("        LOT_NO, ")
				 .append("        SERIAL_NO, ")
				 .append("        LIEN_STATUS, ")
				 .append("        LIEN_START_DATE, ")
				 .append("        LIEN_END_DATE, ")
				 .append("        INSP_ORDER_ID, ")
				 .append("        LIEN_WO_PERSIST_AUTH_FLAG, ")
				 .append("        LIEN_PERSIST_UPTO_ITEM_ID ")
				 .append(" FROM ")
				 .append("      SFSQA_INSP_ORDER_LIENS ")
				 .append(" WHERE ")
				 .append("      INSP_ORDER_ID = ? AND ")
				 .append("      LIEN_STATUS = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( inspectionOrderId );
		parameters.addParameter( "OPEN" );
		return queryForList(selectSql.toString(), parameters);
	}

	/******************************************************************************
	 * selectInspectionUnitLienInformation: selects lien information for a unit
	 *
	 * @param partNumber
	 * @param serialNumber
	 * @param lotNumber
	 * @return the liens of the unit
	 */
	@Override
	public List selectInspectionUnitLienInformation(String partNumber, String serialNumber, String lotNumber) {

	    // Part, serial and lot numbers are always added as conditions, in that order. Empty values
	    // are not skipped as they are in the three-argument selectInspectionOrderLienInformation.
	    StringBuffer selectSql = new StringBuffer();
	    selectSql.append(" SELECT ")
	       	     .append("     LIEN_ID, ")
	    	     .append("     INSP_ORDER_ID, ")
	    	     .append("     PART_NO, ")
	    	     .append("     LOT_NO, ")
	    	     .append("     SERIAL_NO, ")
	    		 .append("     LIEN_STATUS, ")
	    		 .append("     LIEN_START_DATE, ")
	    		 .append("     LIEN_END_DATE, ")
	    		 .append("     LIEN_WO_PERSIST_AUTH_FLAG, ")
	    		 .append("     AUTHORIZATION_NOTES, ")
	    		 .append("     LIEN_PERSIST_UPTO_ITEM_ID ")
	    		 .append(" FROM ")
	    		 .append("     SFSQA_INSP_ORDER_LIENS ")
	    		 .append(" WHERE ")
	    		 .append("     PART_NO = ? AND ")
	    		 .append("     SERIAL_NO = ? AND ")
	    		 .append("     LOT_NO = ? ");

	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter( partNumber );
	    parameters.addParameter( serialNumber) ;
	    parameters.addParameter( lotNumber );

	    return queryForList(selectSql.toString(), parameters);
	}

	/******************************************************************************
	 * deleteInspectionUnitLien: deletes lien information for a unit
	 *
	 * @param partNumber
	 * @param serialNumber
	 * @param lotNumber
	 * @return the number of liens deleted
	 */
	@Override
	public int deleteInspectionUnitLien(String partNumber, String serialNumber, String lotNumber) {

		// Deletes every lien, open or closed, of one exact unit across all inspection orders.
		StringBuffer deleteSql  = new StringBuffer();
		deleteSql.append(" DELETE ")
				 .append(" FROM ")
				 .append("      SFSQA_INSP_ORDER_LIENS ")
				 .append(" WHERE ")
				 .append("      PART_NO = ? AND ")
				 .append("      SERIAL_NO = ? AND ")
				 .append("      LOT_NO = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter( partNumber );
		parameters.addParameter( serialNumber);
		parameters.addParameter( lotNumber );

		return delete( deleteSql.toString(), parameters );
	}

    /******************************************************************************
     * selectInspectionOrderLienInformation: returns list of maps containing the
     *                                       liens of a part on an inspection order
     * @param partNo
     * @param inspectionOrderId
     * @return the matching liens
     */
    @Override
    public List<Map<String, Object>> selectInspectionOrderLienInformation(String partNo, String inspectionOrderId) {

        // Lists all liens of one part on one inspection order, across every lot and serial.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SELECT LIEN_ID, ")
                 .append("        INSP_ORDER_ID, ")
                 .append("        PART_NO, ")
                 .append("        LOT_NO, ")
                 .append("        SERIAL_NO, ")
                 .append("        LIEN_STATUS, ")
                 .append("        LIEN_START_DATE, ")
                 .append("        LIEN_END_DATE, ")
                 .append("        LIEN_WO_PERSIST_AUTH_FLAG, ")				 
                 .append("        AUTHORIZATION_NOTES, ")
                 .append("        LIEN_PERSIST_UPTO_ITEM_ID ")
                 .append(" FROM ")
                 .append("      SFSQA_INSP_ORDER_LIENS ")
                 .append(" WHERE ")
                 .append("      PART_NO = ? AND ")
                 .append("      INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( partNo );
        parameters.addParameter( inspectionOrderId);    			

        return queryForList(selectSql.toString(), parameters);
    }

    /******************************************************************************
    * deleteInspectionOrderLien: deletes the liens of a part on an Inspection Order
    *
    * @param partNo
    * @param inspectionOrderId
    * @return the number of liens deleted
    */
    @Override
    public int deleteInspectionOrderLien( String partNo, String inspectionOrderId) {

        // Deletes every lien of the part on this order and leaves the part's liens on other
        // orders.
        StringBuffer deleteSql  = new StringBuffer();
        deleteSql.append(" DELETE ")			  		 
                 .append(" FROM ")
                 .append("      SFSQA_INSP_ORDER_LIENS ")
                 .append(" WHERE ")
                 .append("      PART_NO = ? AND ")
                 .append("      INSP_ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();    		
        parameters.addParameter(partNo);
        parameters.addParameter(inspectionOrderId);

        return delete( deleteSql.toString(), parameters );
    }

    /******************************************************************************
     * selectOpenInheritedInspectionOrderLien: returns a list of inherited liens that
     * are open for given inspection order
     *
     * @param inspectionOrderId: inspection order id
     */
    @Override
    public List selectOpenInheritedInspectionOrderLien(String inspectionOrderId) {

    	// Returns the work-order liens (SFWID_ORDER_LIENS, alias A) that are 'OPEN' and inherit
    	// from any lien of this inspection order. LIEN_ID, part, serial and lot are the work-order
    	// lien's own values, not the inspection lien's.
    	StringBuilder selectSql = new StringBuilder();
    	selectSql.append(" SELECT ")
    			 .append("      A.LIEN_ID, ")
    			 .append("      A.PART_NO, ")
    			 .append("      A.SERIAL_NO, ")
    			 .append("      A.LOT_NO ")
    			 .append(" FROM ")
    			 .append("      SFWID_ORDER_LIENS A, ")
    			 .append("      SFSQA_INSP_ORDER_LIENS B ")
    			 .append(" WHERE ")
    			 .append("      A.INH_LIEN_ID = B.LIEN_ID AND ")
    			 .append("      A.LIEN_STATUS = ? AND ")
    			 .append("      B.INSP_ORDER_ID = ? ");

    	// 'OPEN' is bound before the order id because A.LIEN_STATUS comes before B.INSP_ORDER_ID
    	// in the text.
    	ParameterHolder parameters = new ParameterHolder();
    	parameters.addParameter( "OPEN" );
    	parameters.addParameter( inspectionOrderId );
    	return queryForList( selectSql.toString(), parameters );
    }
}
