/*
 * Builds and runs Oracle SQL for shop-floor data collection: finding the embedded controls a
 * mobile user may work, reading orientation and cross-order flags, checking whether data
 * collections, tools, parts or buyoffs are already recorded, counting orders or lots still open
 * for cross-order work, and loading unit matrices and component serial or lot lists. Each method
 * builds its SQL in a buffer and fills a ParameterHolder whose values bind to the ? placeholders
 * strictly in the order they are added. It then passes both to an inherited query helper. No state
 * is kept, so calls may come in any order.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.enums.SoluminaEnums;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no fields; every method is self-contained and goes through the inherited helpers
 * getSchemaPrefix, getDualTable and the queryFor* family, using Oracle features such as ROWNUM,
 * INSTR, NVL, DECODE, LISTAGG, TABLE() and the (+) outer join.
 */
public class OracleDataCollectionDaoImpl extends DataCollectionDaoImpl  {

	/**
	 * Lists the embedded controls on one serial of an order that the user may still work at the
	 * given work center, one row per control with its operation, step and block label. Rows whose
	 * RELATED_OBJECT_STATUS is ACCEPT, COMPLETE, USED, NOT USED, REMOVED, REFERENCED or SKIP are
	 * left out, so finished controls never show. E is listed in FROM but tied to the rest only
	 * through the EXISTS, so a user with several work center rows would repeat a control; the
	 * DISTINCT collapses those repeats.
	 */
	@Override
	public List selectMobileUserWorkOrderControls(String orderId, String serialNumber,String userId,String assignedWorkCenter) {
		
		// BLOCK_TYPE labels a control with no step as HEADER SECTION when TEXT_TYPE is LIKE
		// 'HEADER_%' and as FOOTER SECTION otherwise; in LIKE the underscore matches any single
		// character, so the text must be HEADER plus at least one more character. A control on
		// step 5 gets the label built by SFDB_CONCAT_VARCHAR from 'STEP ' and 5. The ORDER BY maps
		// header to 1, steps to 2 and footer to 3, so within one operation the header comes first,
		// then steps by STEP_NO, then the footer.
		StringBuffer selectSql = new StringBuffer()
		    .append ("SELECT DISTINCT ")
			.append (" "+getSchemaPrefix()+"SFWID_ORDER_NO_GET(A.ORDER_ID) AS ORDER_NO, ")
			.append (" A.ORDER_ID, ")
			.append (" A.TEXT_TYPE, ")
			.append (" A.SERIAL_ID, ")
			.append (" A.LOT_ID, ")
            .append (" B.OPER_NO, ")
            .append (" B.OPER_KEY, ")
			.append (" B.STEP_NO, ")
			.append (" B.STEP_KEY, ")
			.append (" C.SERIAL_NO, ")
			.append (" D.TITLE, ")
			.append (" CASE WHEN B.STEP_NO IS NULL ")
			.append ("           AND A.TEXT_TYPE LIKE 'HEADER_%' ")
			.append ("      THEN 'HEADER SECTION' ")
            .append ("      WHEN B.STEP_NO IS NULL ")
            .append ("           AND A.TEXT_TYPE NOT LIKE 'HEADER_%' ")
            .append ("      THEN 'FOOTER SECTION' ")
			.append ("      ELSE " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR('STEP ',B.STEP_NO) ")
			.append ("      END AS BLOCK_TYPE, ")
			.append (" A.SECURITY_GROUP ")
			.append ("FROM  ")
			.append (" SFWID_SRLOPR_EMB_CONTROL_V A, ")
			.append (" SFWID_ORDER_EMBEDDED_CONTROLS B, ")
			.append (" SFWID_SERIAL_LOT_V C, ")
			.append (" SFWID_OPER_DESC D, ")
		    .append ( " SFFND_USER_WORK_CENTERS E ")
			.append ("WHERE A.ORDER_ID = ? ")
			.append ("AND C.SERIAL_NO = ? ")
		    .append ("AND E.USERID = ? ")
		    .append("AND EXISTS (SELECT 'X' FROM SFWID_OPER_DESC FF ")
		    .append("                    WHERE D.ORDER_ID = FF.ORDER_ID ")
		    .append("                      AND D.OPER_KEY = FF.OPER_KEY  ")
		    .append("                      AND FF.STEP_KEY = -1 ")
		    .append("                      AND FF.ASGND_CENTER_ID IN (SELECT CENTER_ID FROM SFFND_WORK_CENTER_DEF WHERE WORK_CENTER = ?)  ")
		    .append("                      AND E.ASGND_LOCATION_ID = FF.ASGND_LOCATION_ID ")
		    .append("                      AND E.ASGND_DEPARTMENT_ID = FF.ASGND_DEPARTMENT_ID ")
		    .append("                      AND E.ASGND_CENTER_ID = FF.ASGND_CENTER_ID) ")
			.append ("AND A.ORDER_ID = B.ORDER_ID ")
            .append ("AND A.OPER_KEY = B.OPER_KEY ")
            .append ("AND A.STEP_KEY = B.STEP_KEY ")
			.append ("AND A.CONTROL_ID =B.REF_ID ")
			.append ("AND B.ORDER_ID = C.ORDER_ID ")
			.append ("AND A.SERIAL_ID = C.SERIAL_ID ")
			.append ("AND A.LOT_ID = C.LOT_ID ")
			.append ("AND A.ORDER_ID = D.ORDER_ID ")
            .append ("AND A.OPER_KEY = D.OPER_KEY ")
            .append ("AND A.STEP_KEY = D.STEP_KEY ")
			.append ("AND A.RELATED_OBJECT_STATUS NOT IN ('ACCEPT','COMPLETE','USED','NOT USED','REMOVED','REFERENCED','SKIP') ")
			.append ("ORDER BY ORDER_NO, ")
            .append ("         OPER_NO, ")
            .append ("         CASE WHEN BLOCK_TYPE = 'HEADER SECTION' THEN 1 ")
            .append ("              WHEN BLOCK_TYPE LIKE 'STEP%' THEN 2 ")
            .append ("              WHEN BLOCK_TYPE = 'FOOTER SECTION' THEN 3 ")
            .append ("              ELSE 4 END, STEP_NO ");

		// The four values must stay in this order because they fill, in turn, A.ORDER_ID,
		// C.SERIAL_NO, E.USERID and the WORK_CENTER used inside the EXISTS that keeps only
		// operations whose header row (STEP_KEY -1) is assigned to that center and to the user's
		// location, department and center.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(serialNumber);
		parameters.addParameter(userId);
		parameters.addParameter(assignedWorkCenter);

		return queryForList(selectSql.toString(), parameters);
	}	
	/**
	 * Reads the CROSS_ORDER_FLAG of the operation tools on one order, operation and step whose
	 * TOOL_ID occurs in the caller's list string; DISTINCT folds tools that share a flag into one
	 * row before the single string is read back.
	 */
	@Override
	public String selectCrossOrderFlag(String orderid, Number operationKey, Number stepKey, String dataCollectionList){        
	    // INSTR returns the start position of TOOL_ID inside the bound list and 0 when it is
	    // absent, so "> 0" is a containment test on the raw string rather than a split list. With
	    // the list "T1;T2" a tool T2 matches at position 4.
	    StringBuffer selectSql = new StringBuffer()
	        .append( "SELECT "  )                    
	        .append( "    DISTINCT CROSS_ORDER_FLAG " )                    
	        .append( "FROM  "  )
	        .append( "    SFWID_OPER_TOOL " )
	        .append( "WHERE "   )                    
	        .append( "    ORDER_ID = ? AND " )
	        .append( "    OPER_KEY = ? AND " )
	        .append( "    STEP_KEY = ? AND " )
	        .append( "    INSTR( ?, TOOL_ID) > 0 " );
	            
	    // Values go in placeholder order: order id, operation key, step key, then the tool list
	    // that is searched by INSTR.
	    ParameterHolder parameters = new ParameterHolder();
	        
	    parameters.addParameter(orderid);
	    parameters.addParameter(operationKey);
	    parameters.addParameter(stepKey);
	    parameters.addParameter(dataCollectionList);
	    
	    return queryForString(selectSql.toString(), parameters);            
	    
	}    
	/**
	 * Returns the ORIENTATION_FLAG of the first operation tool on the order, operation and step
	 * whose TOOL_ID is contained in the list string.
	 */
	@Override
	public String selectOrientationFlag(String orderId, Number operationKey, Number stepKey,
			                            String dataCollectionList) { 
	    // ROWNUM = 1 stops Oracle after the first matching row, so when several listed tools
	    // match, the flag comes from whichever row the database reaches first, with no ORDER BY to
	    // fix which.
	    StringBuffer selectSql = new StringBuffer()
	        .append( "SELECT "  )                    
	        .append( "    ORIENTATION_FLAG " )                    
	        .append( "FROM  "  )
	        .append( "    SFWID_OPER_TOOL " )
	        .append( "WHERE "   )                    
	        .append( "    ORDER_ID = ? AND " )
	        .append( "    OPER_KEY = ? AND " )
	        .append( "    STEP_KEY = ? AND " )
          .append( "    INSTR( ?, TOOL_ID) > 0 AND " )
          .append( "    ROWNUM = 1 " );
	            
	    ParameterHolder parameters = new ParameterHolder();
	        
	    parameters.addParameter(orderId);
	    parameters.addParameter(operationKey);
	    parameters.addParameter(stepKey);
	    parameters.addParameter(dataCollectionList);
	    
	    return queryForString(selectSql.toString(), parameters);
	}  
	/**
	 * Same lookup as selectOrientationFlag but against the operation items, matching
	 * PART_DAT_COL_ID by exact value in an IN list rather than by substring, and again taking only
	 * the first matching row.
	 */
	@Override
	public String selectOrientationFlagOfOperationItems(String orderId, Number operationKey, Number stepKey,
			                                            String dataCollectionList) {
	
	  // The list is split on semicolons, so "DC1;DC2" gives two ids; a null list throws
	  // NullPointerException here before any SQL is built.
	  String[] ids = dataCollectionList.split(";");
	    
	    StringBuffer selectSql = new StringBuffer()
	        .append( "SELECT "  )                    
	        .append( "    ORIENTATION_FLAG " )                    
	        .append( "FROM  "  )
          .append( "    SFWID_OPER_ITEMS ")
          .append( "WHERE "   )                    
	        .append( "    ORDER_ID = ? AND " )
	        .append( "    OPER_KEY = ? AND " )
	        .append( "    STEP_KEY = ? AND " )
          .append( "    PART_DAT_COL_ID IN (" );

	    // The set drops repeated ids so each distinct id gets one placeholder. For "A;B;A" the
	    // loop adds A at index 0 and writes "?", adds B at index 1 and writes ",?", then skips the
	    // second A, giving "IN (?,?)".
	    Set<String> set = new HashSet<String>();
	    for (int i = 0; i < ids.length; i++) {
	      if(!set.contains(ids[i])) {
	        set.add(ids[i]);
	        // Testing the index instead of the set size is enough because index 0 always lands in
	        // an empty set, so the first placeholder is never preceded by a comma and every later
	        // one is.
	        if (i != 0) {
	          selectSql.append( ',' );
          }
	        selectSql.append( '?' );
        }
      }
	    // The closing parenthesis and the ROWNUM limit are appended only after the loop, since the
	    // number of placeholders is known only then.
	    selectSql.append( ')' )
	    .append(" AND   ROWNUM = 1 " );
	    
	    // The three fixed keys are bound first because their placeholders come before the IN list
	    // in the SQL text.
	    ParameterHolder parameters = new ParameterHolder();
	    
	    parameters.addParameter(orderId);
	    parameters.addParameter(operationKey);
	    parameters.addParameter(stepKey);
	    
      // The ids are bound in the set's iteration order, not the order in the list; this is
      // harmless because they only fill IN slots, and the set's size equals the number of "?"
      // written above, so counts match.
      for (Iterator it = set.iterator(); it.hasNext();) {
        parameters.addParameter((String) it.next());
	  }
	    
	    return queryForString(selectSql.toString(), parameters);
	    
	}    	
	
	/**
	 * Returns the recorded value of one data collection on one lot and serial only when the
	 * database function SFWID_IS_DC_OUTSIDE_LIMITS reports 'Y' for it against the definition's
	 * limits, standard type and unit; an empty list means no value was found or the function did
	 * not return 'Y'.
	 */
	@Override
	public List selectDataCollectionValue(String orderId,Number operationKey, Number stepKey,
                                        String lotId,String serialId,String dataCollectionId) {        
        
    // A holds the planned definition with its limits and B the recorded value per unit; they are
    // joined on the full key so the limits of the same collection are used to judge the value.
    StringBuffer selectSql = new StringBuffer()
        .append ( "SELECT " )
      .append ( "    B.DCVALUE " )
        .append ( "FROM " )
        .append ( "    SFWID_OPER_DAT_COL A, " )
      .append ( "    SFWID_SERIAL_OPER_DAT_COL B " )
        .append ( "WHERE " )
      .append ( "    B.ORDER_ID = ? AND " )
        .append ( "    B.OPER_KEY = ? AND " )
      .append ( "    B.STEP_KEY = ? AND " )
        .append ( "    B.LOT_ID = ? AND " )
      .append ( "    B.SERIAL_ID = ? AND " )
        .append ( "    B.DAT_COL_ID = ? AND " )
      .append ( "    A.ORDER_ID = B.ORDER_ID AND " )
      .append ( "    A.OPER_KEY = B.OPER_KEY AND " )
      .append ( "    A.STEP_KEY = B.STEP_KEY AND " )
      .append ( "    A.DAT_COL_ID = B.DAT_COL_ID AND " )
      .append ( "   ( " )
		.append ( " " + getSchemaPrefix() + "SFWID_IS_DC_OUTSIDE_LIMITS(A.LOWER_LIMIT, A.UPPER_LIMIT, B.DCVALUE, A.STD_DATCOL_ID, A.DAT_COL_UOM) = 'Y' " )
		.append ( " ) " );

		// Six values fill the six placeholders on B in order: order, operation key, step key, lot
		// id, serial id and data collection id.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(dataCollectionId);
        
		return queryForList(selectSql.toString(), parameters);
	}
	/**
	 * Finds the REF_ID of the first data collection in the step whose id occurs in the list, then
	 * returns every data collection of that step sharing that REF_ID, each with its certification.
	 * If nothing in the list matches, the subquery yields NULL and "REF_ID = NULL" returns no
	 * rows.
	 */
	@Override
	public List selectDataCollectionId(String orderId, Number stepKey, Number operationKey, String dataCollectionList) {
	  // The outer query tests STEP_KEY before OPER_KEY while the subquery tests OPER_KEY before
	  // STEP_KEY, and the parameter list below follows each of these orders exactly.
	  StringBuilder selectSql = new StringBuilder()
	    .append ( "SELECT " )
	    .append ( "    DAT_COL_ID, DAT_COL_CERT " )
	    .append ( "FROM  " )
	    .append ( "    SFWID_OPER_DAT_COL " )
	    .append ( "WHERE " )
	    .append ( "    ORDER_ID = ? AND " )
	    .append ( "    STEP_KEY = ? AND " )
	    .append ( "    OPER_KEY = ? AND " )
	    .append ( "    REF_ID = ( SELECT REF_ID " )
	    .append ( "    FROM " )
	    .append ( "        SFWID_OPER_DAT_COL T1 " )
	    .append ( "    WHERE " )
	    .append ( "        T1.ORDER_ID = ? AND " )
	    .append ( "        T1.OPER_KEY = ? AND " )
	    .append ( "        T1.STEP_KEY = ? AND " )
	    .append ( "        INSTR( ? ,T1.DAT_COL_ID) > 0 AND " )
	    .append ( "        ROWNUM = 1 ) " );
      
	  // The signature takes stepKey before operationKey; the first three values follow the outer
	  // query's order and the next three the subquery's, and the list string comes last for the
	  // INSTR.
	  ParameterHolder parameters = new ParameterHolder();

	  parameters.addParameter(orderId);
	  parameters.addParameter(stepKey);
	  parameters.addParameter(operationKey);
	  parameters.addParameter(orderId);
	  parameters.addParameter(operationKey);
	  parameters.addParameter(stepKey);
	  parameters.addParameter(dataCollectionList);
	  
	  return queryForList( selectSql.toString(), parameters );
	}
	
	
	
	/**
	 * Reports whether another order built from the same plan id, version, revision and alterations
	 * as orderId already holds a non-PENDING value for a data collection in the list, on the
	 * operation and step, for one of the given serial, lot or order numbers. The given order
	 * itself is excluded by the "C.ORDER_ID != ?" test.
	 */
	@Override
	public boolean selectDataCollection(Number operationKey, Number stepKey, String dataCollectionId,
												  String orderId, String serialLotNumber, String serialOrLot) {
	  boolean serialDataCollectionExists = false;
	  // The outer select against getDualTable() yields a row only when the EXISTS subquery finds a
	  // match, so the method only needs to know whether the returned list is empty.
	  StringBuffer selectSql = new StringBuffer()
	      .append( "SELECT 'X' " )
	      .append(getDualTable())
	      .append( " WHERE EXISTS ( SELECT " )
	      .append( "    'X' " )
	      .append( "FROM  " )
	      .append( "    SFWID_SERIAL_LOT_V V, " ) 
	      .append( "    SFWID_ORDER_DESC C, " ) 
	      .append( "    SFWID_SERIAL_OPER_DAT_COL A " )
	      .append( "WHERE " )
	      .append( "    V.SERIAL_ID = A.SERIAL_ID AND " )
	      .append( "    V.LOT_ID = A.LOT_ID AND " )
	      .append( "    A.OPER_KEY = ? AND " )
	      .append( "    A.STEP_KEY = ? AND " )
	      .append( "    INSTR( ? ,A.DAT_COL_ID) > 0 AND " )
	      .append( "    A.ORDER_ID = C.ORDER_ID AND " )
	      .append( "    V.ORDER_ID = A.ORDER_ID AND " )
	      .append( "    C.ORDER_ID != ? AND " )
	      .append( "    A.DAT_COL_STATUS != ? AND " )
	      .append( "    A.ORDER_ID IN (SELECT T.ORDER_ID FROM SFWID_ORDER_DESC T, SFWID_ORDER_DESC P WHERE " )
	      .append( "                       T.PLAN_ID =  P.PLAN_ID AND ")
	      .append( "                       T.PLAN_VERSION = P.PLAN_VERSION AND ")
	      .append( "                       T.PLAN_REVISION = P.PLAN_REVISION AND ")
	      .append( "                       T.PLAN_ALTERATIONS = P.PLAN_ALTERATIONS AND ")
	      .append( "                       P.ORDER_ID = ? ) ");

	  // serialOrLot chooses which number the unit list is compared with: SERIAL uses V.SERIAL_NO,
	  // NONE uses C.ORDER_NO, and any other value, null included, falls through to V.LOT_NO.
	  if (SoluminaUtils.stringEquals("SERIAL", serialOrLot)){
	    // serialLotNumber is pasted into the SQL text, not bound, so it must already be a valid
	    // SQL list such as 'S1','S2'; because no placeholder is added, the parameter list below is
	    // the same in every branch.
	    selectSql.append( "    AND V.SERIAL_NO IN (" + serialLotNumber + ")");
	  } else if (SoluminaUtils.stringEquals("NONE", serialOrLot)) {
	    selectSql.append( "    AND C.ORDER_NO IN (" + serialLotNumber + ")");
	  } else {
	    selectSql.append( "    AND V.LOT_NO IN (" + serialLotNumber + ")");
	  }
	  
	  // Closes the EXISTS subquery opened after the getDualTable() clause.
	  selectSql.append( " ) " );
	      
	  ParameterHolder parameters = new ParameterHolder();
	  
	  // Values in placeholder order: operation key, step key, the data collection list for INSTR,
	  // orderId for the exclusion, PENDING for the status test, then orderId again to look up the
	  // plan fields of the source order.
	  parameters.addParameter(operationKey);
	  parameters.addParameter(stepKey);
	  parameters.addParameter(dataCollectionId);
	  parameters.addParameter(orderId);
	  parameters.addParameter("PENDING");
	  parameters.addParameter(orderId);
	  
	  List list = queryForList(selectSql.toString(), parameters);
	  
	  // Any returned row means the EXISTS held, since the outer select returns at most what the
	  // dual-table clause yields.
	  if (list.size() > 0) {
	    serialDataCollectionExists = true;
	  }
	  
	  return serialDataCollectionExists;
	}
	
	
	/**
	 * Loads the first tool data collection row, with its user-defined columns, for the operation
	 * and step whose tool number and change, joined by the delimiter, occur in the list,
	 * restricted to the unit chosen by order control type. No order id is filtered; the unit
	 * number tested through the serial and lot view selects the rows.
	 */
	@Override
	public Map selectSerialOperationToolDataCollection(Number operationKey, Number stepKey, String dataCollectionList, String columnDelimiter,	String serialLotNumber,	String orderControlType) {
        
		// The composite key is ASGND_TOOL_NO, the delimiter and ASGND_TOOL_CHG. With tool T100,
		// change B and delimiter "~", INSTR looks for "T100~B" inside the list string.
		StringBuffer selectSql = new StringBuffer()
			.append( "SELECT " )
			.append( "    DISTINCT T1.TOOL_DAT_COL_ID, " )
			.append( "    T1.SERIAL_NO, " )
			.append( "    T1.EXP_DATE, " )
	        .append( "    T1.COMMENTS, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH1, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH2, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH3, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_FLAG1, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_DATE1, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_NUM1, " )
	        .append( "    T1.ASGND_TOOL_NO, " )
	        .append( "    T1.ASGND_TOOL_CHG, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH4, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH5, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH6, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH7, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH8, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH9, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH10, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH11, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH12, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH13, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH14, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH15, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_NUM2, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_NUM3, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_NUM4, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_NUM5, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_DATE2, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_DATE3, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_DATE4, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_DATE5, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_FLAG2, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_FLAG3, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_FLAG4, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_FLAG5, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH255_1, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH255_2, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH255_3, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH4000_1, " )
	        .append( "    T1.UCF_SRL_OPER_TOOL_VCH4000_2 " )
	        
			.append( "FROM  " )
			.append( "    SFWID_SERIAL_OPER_TOOL_DAT_COL T1, " )
			.append( "    SFWID_SERIAL_LOT_V T2 " )
			.append( "WHERE " )
			.append( "    T1.OPER_KEY = ? AND " )
			.append( "    T1.STEP_KEY = ? AND " )
			.append( "    T1.ORDER_ID = T2.ORDER_ID AND " )
			.append( "    T1.LOT_ID = T2.LOT_ID AND " )
			.append( "    T1.SERIAL_ID = T2.SERIAL_ID AND " )
			.append( "    INSTR( ? , T1.ASGND_TOOL_NO || ? || T1.ASGND_TOOL_CHG) > 0 AND " )
			.append( "    ( ( ? LIKE ? AND T2.LOT_NO = ? ) OR " )
			.append( "      ( ? LIKE ? AND T2.SERIAL_NO = ?) OR " )
			.append( "      ( ? = ? AND T2.LOT_NO = ? ) ) AND " )
			.append( "    ROWNUM = ? " );

		// The three OR branches each bind control type, a pattern and the unit number. A control
		// type of LOT matches 'LOT%' and compares T2.LOT_NO; SERIAL matches 'SERIAL%' and compares
		// T2.SERIAL_NO; NONE equals 'NONE' and also compares T2.LOT_NO.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(dataCollectionList);
		parameters.addParameter(columnDelimiter);
		parameters.addParameter(orderControlType);
		parameters.addParameter("LOT%");
		parameters.addParameter(serialLotNumber);
		
		parameters.addParameter(orderControlType);
		parameters.addParameter("SERIAL%");
		parameters.addParameter(serialLotNumber);
		
		parameters.addParameter(orderControlType);
		parameters.addParameter("NONE");
		parameters.addParameter(serialLotNumber);
		
		// ROWNUM is bound to 1, so at most one row comes back, and queryForMap reads it as a
		// single map.
		parameters.addParameter(1);

		return queryForMap(selectSql.toString(), parameters);
	}


	/**
	 * Loads the as-worked BOM row for one order, operation and step whose part number, part change
	 * and reference designator, joined by the delimiter, equal the given key string exactly,
	 * limited to the parent unit chosen by order control type.
	 */
	@Override
	public Map selectAsWorkedBom(Number operationKey, String orderId, Number stepKey, String orderControlType,	String parentSerialLotNumber,
								 String columnDelimiter ,   String dataCollectionList) {
		
		// Unlike the INSTR tests elsewhere, this is an equality, so dataCollectionList must be
		// exactly one key. With part P1, change A, designator R5 and delimiter "~", only the
		// string "P1~A~R5" matches.
		StringBuffer selectSql = new StringBuffer()
			 .append( "SELECT " )
			 .append( "    A.OPER_NO, " )
			 .append( "    A.PART_TITLE, " )
	         .append( "    A.COMMENTS, " )
	         .append( "    A.EXP_DATE, " )
	         .append( "    A.SPOOL_NO, " )
	         .append( "    A.PLND_ITEM_ID, " )
	         .append( "    A.PART_NO, " )
	         .append( "    A.PART_CHG, " )
	         .append( "    A.REF_DES, " )
	         .append( "    A.PART_QTY, " )
	         .append( "    A.UOM, " )
	         .append( "    A.PART_ACTION, " )

	         .append( "    A.OPT_DC1_VALUE, " )
	         .append( "    A.OPT_DC2_VALUE, " )
	         .append( "    A.OPT_DC3_VALUE, " )
	         .append( "    A.OPT_DC4_VALUE, " )
	         .append( "    LOT_NO, " )
	         .append( "    SERIAL_NO " )
			 .append( "FROM  " )
			 .append( "    SFWID_AS_WORKED_BOM A " )
			 .append( "WHERE " )
			 .append( "    A.OPER_KEY = ? AND " )
			 .append( "    A.ORDER_ID = ? AND " )
			 .append( "    A.STEP_KEY = ? AND " )
			 .append( "    ( ( ? LIKE ? AND A.PARENT_LOT_NO = ? ) OR " )
			 .append( "      ( ? LIKE ? AND A.PARENT_SERIAL_NO = ?) OR " )
			 .append( "      ( ? = ? AND A.ORDER_NO = ? ) ) AND " )
			 .append( "    ? = A.PART_NO || ? || A.PART_CHG || ? || A.REF_DES " );
		
		// The parent unit branches mirror selectSerialOperationToolDataCollection, except that
		// control type NONE compares A.ORDER_NO rather than a lot number.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(operationKey);
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
		parameters.addParameter(orderControlType);
		parameters.addParameter("LOT%");
		parameters.addParameter(parentSerialLotNumber);
		
		parameters.addParameter(orderControlType);
		parameters.addParameter("SERIAL%");
		parameters.addParameter(parentSerialLotNumber);
		
		parameters.addParameter(orderControlType);
		parameters.addParameter("NONE");
		parameters.addParameter(parentSerialLotNumber);
		
		// The key string is bound first and the delimiter twice, because the SQL reads "? =
		// PART_NO || ? || PART_CHG || ? || REF_DES".
		parameters.addParameter(dataCollectionList);
        parameters.addParameter(columnDelimiter);   
        parameters.addParameter(columnDelimiter);

		return queryForMap(selectSql.toString(), parameters);
	}
	/**
	 * Returns the distinct ORIENTATION_FLAG of the operation tools whose TOOL_ID occurs in the
	 * list; it differs from selectOrientationFlag only in using DISTINCT instead of taking the
	 * first row.
	 */
	@Override
	public String selectDistinctOrientationFlag(String orderId, Number operationKey, Number stepKey,String dataCollectionList) { 
        
        StringBuffer selectSql = new StringBuffer()
            .append( "SELECT DISTINCT "  )                    
            .append( "    ORIENTATION_FLAG " )
            .append( "FROM  "  )
            .append( "    SFWID_OPER_TOOL " )
            .append( "WHERE "   )                    
            .append( "    ORDER_ID = ? AND " )
            .append( "    OPER_KEY = ? AND " )
            .append( "    STEP_KEY = ? AND " )
            .append( "    INSTR( ?, TOOL_ID) > 0 " );

        ParameterHolder parameters = new ParameterHolder();
            
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(dataCollectionList);
        
        return queryForString(selectSql.toString(), parameters);         
	}

	/**
	 * Reports whether a serial operation tool record for the assigned tool on this operation and
	 * step has status SKIP, COMPLETE or PARTIAL on a qualifying order. Which orders qualify
	 * depends on the cross-order flag.
	 */
	@Override
	public boolean selectFromToolDataCollectionExists(Number operationKey, Number stepKey,
	                                                              String assignedToolId, String crossOrderFlag, 
	                                                              String orderId, String orderIdList){
	  boolean operationToolAndOrderDescription = false;
	  // SQL gives AND priority over OR, so the test reads ((PLAN_ID IS NULL OR flag = 'N') AND
	  // order = orderId) OR (orderIdList contains the order AND flag = 'Y'). With flag Y and list
	  // "O1,O2", orders O1 and O2 count. With flag N, only orderId counts.
	  StringBuffer selectSql = new StringBuffer()
	      .append( "SELECT " )
	      .append( "    ? " )
	      .append( getDualTable() )
	      .append( " WHERE EXISTS ( " )
	      .append( "    SELECT " )
	      .append( "        ? " )
	      .append( "    FROM  " )
	      .append( "        SFWID_ORDER_DESC B, " )
	      .append( "        SFWID_SERIAL_OPER_TOOL C " )
	      .append( "    WHERE " )
		  .append( "        C.ORDER_ID = B.ORDER_ID AND " )
		  .append( "        C.OPER_KEY = ? AND " )
		  .append( "        C.STEP_KEY = ? AND " )
		  .append( "        C.ASGND_TOOL_ID = ? AND " )
		  .append( "        C.TOOL_DAT_COL_STATUS IN ( ?, ?, ? ) " )
		  .append( "        AND " )
		  .append( "        ( ( ( B.PLAN_ID IS NULL OR " )
		  .append( "        ? = ? ) AND " )
		  .append( "        C.ORDER_ID = ? ) OR " )
		  .append( "        INSTR( ? , C.ORDER_ID )  > 0 AND " ) 
		  .append( "        ? = ? ) ) ");                 

	  ParameterHolder parameters = new ParameterHolder();
	  // Both "X" values fill the two selected placeholders; they only give each query a constant
	  // to select.
	  parameters.addParameter("X");
	  parameters.addParameter("X");
	  parameters.addParameter(operationKey);
	  parameters.addParameter(stepKey);
	  parameters.addParameter(assignedToolId);
	  // These three statuses fill the IN list for TOOL_DAT_COL_STATUS; "Partial".toUpperCase()
	  // yields PARTIAL.
	  parameters.addParameter("SKIP");
	  parameters.addParameter("COMPLETE");
	  parameters.addParameter("Partial".toUpperCase());
	  // The cross-order values follow the order of the placeholders: flag compared with N,
	  // orderId, the id list for INSTR, then flag compared with Y.
	  parameters.addParameter(crossOrderFlag); 
	  parameters.addParameter("N");  
	  parameters.addParameter(orderId); 
	  parameters.addParameter(orderIdList);
	  parameters.addParameter(crossOrderFlag);
	  parameters.addParameter("Y");
	  
	  List operationToolAndOrderDescriptionList = queryForList(selectSql.toString(),parameters);
	    
	  // A non-empty list means a matching tool record exists under the cross-order rule.
	  if (operationToolAndOrderDescriptionList.size() > 0){
	    operationToolAndOrderDescription = true;
	  }  

	  return operationToolAndOrderDescription;
	 
	}
	/**
	 * Same check as selectFromToolDataCollectionExists on the same tables, but it counts tool
	 * records that are SKIP, PENDING or PARTIAL.
	 */
	@Override
	public boolean selectToToolDataCollectionExists(Number operationKey, Number stepKey,
	                                                              String assignedToolId, String crossOrderFlag, String orderId,
	                                                              String orderIdList){
		boolean operationToolAndOrderDescription = false;
		StringBuffer selectSql = new StringBuffer()
	    .append( "SELECT " )
	    .append( "    ? " )
	    .append( getDualTable() )
	    .append( " WHERE EXISTS ( " )
	    .append( "    SELECT " )
	    .append( "        ? " )
	    .append( "    FROM  " )
	    .append( "        SFWID_SERIAL_OPER_TOOL A, " )
	    .append( "        SFWID_ORDER_DESC B " )
	    .append( "    WHERE " )
		  .append( "        A.ORDER_ID = B.ORDER_ID AND " )
		  .append( "        A.OPER_KEY = ? AND " )
		  .append( "        A.STEP_KEY = ? AND " )
		  .append( "        A.ASGND_TOOL_ID = ? AND " )
		  .append( "        A.TOOL_DAT_COL_STATUS IN ( ?, ?, ? ) AND " )
		  .append( "        ( ( ( B.PLAN_ID IS NULL OR " )
		  .append( "        ? = ? ) AND " )
		  .append( "        A.ORDER_ID = ? ) OR " )
		  .append( "        INSTR( ? , A.ORDER_ID )  > 0 AND " ) 
		  .append( "        ? = ? ) ) ");                 

		// The bind order matches the from-tool check, with PENDING in the second status slot in
		// place of COMPLETE.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(assignedToolId);
		parameters.addParameter("SKIP");
		parameters.addParameter("PENDING");
		parameters.addParameter("Partial".toUpperCase());
		parameters.addParameter(crossOrderFlag);  
		parameters.addParameter("N");  
		parameters.addParameter(orderId); 
		parameters.addParameter(orderIdList);
		parameters.addParameter(crossOrderFlag);
		parameters.addParameter("Y");
	            
		List operationToolAndOrderDescriptionList = queryForList(selectSql.toString(),parameters);

		if (operationToolAndOrderDescriptionList.size() > 0){
			operationToolAndOrderDescription = true;
		}

		return operationToolAndOrderDescription;
	}
	/**
	 * Part check on the from side, delegating with isFromPartDataCollection true so the status
	 * list uses USED, REMOVED and REFERENCED.
	 */
	@Override
	public boolean selectFromPartDataCollectionExists(Number operationKey, Number stepKey,
                                                                  String partDataCollectionId, String crossOrderFlag, String orderId,
                                                                  String orderIdList) {
	  return this.selectSerialOperationItemAndOrderDescriptionExists( operationKey, stepKey, partDataCollectionId,
	                                                                  crossOrderFlag, orderId,
	                                                                  orderIdList, true);
	}
	  

	/**
	 * Part check on the to side, delegating with false so the status list is filled with PENDING.
	 */
	@Override
	public boolean selectToPartDataCollectionExists(Number operationKey, Number stepKey,
	                                                              String partDataCollectionId, String crossOrderFlag, String orderId,
	                                                              String orderIdList) {
	  return this.selectSerialOperationItemAndOrderDescriptionExists( operationKey, stepKey, partDataCollectionId,
	                                                                crossOrderFlag, orderId,
	                                                                orderIdList, false);
	}
	  
	/**
	 * Shared body for both part checks: reports whether a serial operation item record for the
	 * part data collection on the operation and step exists with a status in the chosen list, on
	 * an order allowed by the cross-order clause built by getInstringSfwidCrossOrderGet.
	 */
	private boolean selectSerialOperationItemAndOrderDescriptionExists(Number  operationKey, Number stepKey,
                                                                                   String partDataCollectionId, String crossOrderFlag, String orderId,
                                                                                   String orderIdList, boolean isFromPartDataCollection) {
	  boolean serialOperationItemAndOrderDescriptionExists = false;
	  // The cross-order text comes from getInstringSfwidCrossOrderGet and gets no bound values
	  // below, so it must not contain placeholders. operationKey.toString() is called here, so a
	  // null operationKey throws NullPointerException.
	  StringBuffer selectSql = new StringBuffer()
	      .append( "SELECT " )
	      .append( "    ? " )
	      .append( getDualTable() )
	      .append( " WHERE EXISTS ( " )
	      .append( "    SELECT " )
	      .append( "        ? " )
	      .append( "    FROM  " )
	      .append( "        SFWID_SERIAL_OPER_ITEMS A, " )
	      .append( "        SFWID_ORDER_DESC B " )
	      .append( "    WHERE " )
		  .append( "        A.ORDER_ID = B.ORDER_ID AND " )
		  .append( "        A.OPER_KEY = ? AND " )
		  .append( "        A.STEP_KEY = ? AND " )
		  .append( "        A.PART_DAT_COL_ID = ? AND " )
		  .append( "        ITEM_DAT_COL_STATUS IN ( ?, ?, ?, ? , ? ) AND " + getInstringSfwidCrossOrderGet(orderId, crossOrderFlag, "A.ORDER_ID", operationKey.toString(), true ))
		  .append( " ) " );
	
	  ParameterHolder parameters = new ParameterHolder();
	  parameters.addParameter("X");
	  parameters.addParameter("X");
	  parameters.addParameter(operationKey);
	  parameters.addParameter(stepKey);
	  parameters.addParameter(partDataCollectionId);
	  // The IN list always has five slots: SKIP first, then four values chosen by direction, so
	  // the placeholder count never changes.
	  parameters.addParameter("SKIP");
	  
	  if (isFromPartDataCollection) {
	    // From side: SKIP, USED, REMOVED, REFERENCED and PARTIAL.
	    parameters.addParameter("USED");
	    parameters.addParameter("REMOVED");
	    parameters.addParameter("REFERENCED");
	    parameters.addParameter("Partial".toUpperCase());
	  } else {
	    // To side: PENDING fills three slots, so the effective set is SKIP, PENDING and PARTIAL
	    // while the slot count stays at five.
	    parameters.addParameter("PENDING");
	    parameters.addParameter("PENDING");
	    parameters.addParameter("PENDING");
	    parameters.addParameter("Partial".toUpperCase());
	  }
	  
	  List serialOperationItemAndOrderDescriptionList = queryForList(selectSql.toString(),parameters);

	  // Any returned row means at least one record passed the status and cross-order tests.
	  if (serialOperationItemAndOrderDescriptionList.size() > 0){
	    serialOperationItemAndOrderDescriptionExists = true;
	  }
	  
	  return serialOperationItemAndOrderDescriptionExists;
	}
	
	
	/**
	 * Reports whether a recorded, non-PENDING value exists for the data collection on this
	 * operation and step, on the given order or, when the cross-order flag is Y, on any order
	 * whose id occurs in orderIdList.
	 */
	@Override
	public boolean selectFromDataCollectionExists(Number operationKey, Number stepKey,
	                                                            String dataCollectionId, String crossOrderFlag, String orderId,
	                                                            String orderIdList){
	  boolean fromDataCollectionExists = false;
	  // The cross-order condition reads the same as in the tool checks: (plan id missing or flag
	  // N) together with the order equal to orderId, or the order contained in the list together
	  // with flag Y.
	  StringBuffer selectSql = new StringBuffer()
	      .append( "SELECT " )
	      .append( "    ? " )
	      .append( getDualTable() )
	      .append( " WHERE EXISTS ( " )
	      .append( "    SELECT " )
	      .append( "        ? " )
	      .append( "    FROM  " )
	      .append( "        SFWID_SERIAL_OPER_DAT_COL A, " )
	      .append( "        SFWID_ORDER_DESC B " )
	      .append( "    WHERE " )
		  .append( "        A.ORDER_ID = B.ORDER_ID AND " )
		  .append( "        A.OPER_KEY = ? AND " )
		  .append( "        A.STEP_KEY = ? AND " )
		  .append( "        A.DAT_COL_ID = ? AND " )
		  .append( "        A.DAT_COL_STATUS != ? AND " )
		  .append( "        ( ( ( B.PLAN_ID IS NULL OR " )
		  .append( "        ? = ? ) AND " )
		  .append( "        A.ORDER_ID = ? ) OR " )
		  .append( "        INSTR( ? , A.ORDER_ID )  > 0 AND " ) 
		  .append( "        ? = ? ) ) ");            

	  // Values in placeholder order: two selected constants, the three keys, PENDING for the "!="
	  // test, then the cross-order flag, N, orderId, the id list, the flag again and Y.
	  ParameterHolder parameters = new ParameterHolder();
	  parameters.addParameter("X");
	  parameters.addParameter("X");
	  parameters.addParameter(operationKey);
	  parameters.addParameter(stepKey);
	  parameters.addParameter(dataCollectionId);
	  parameters.addParameter("PENDING");
	  parameters.addParameter(crossOrderFlag);    
	  parameters.addParameter("N");  
	  parameters.addParameter(orderId);
	  parameters.addParameter(orderIdList);
	  parameters.addParameter(crossOrderFlag);
	  parameters.addParameter("Y");
	  
	  List fromDataCollectionList = queryForList(selectSql.toString(),parameters);

	  if (fromDataCollectionList.size() > 0){
	    fromDataCollectionExists = true;
	  }  

	  return fromDataCollectionExists;
	 
	}
	
	/**
	 * Reports whether a data collection record on this operation and step is still PENDING,
	 * PARTIAL or SKIP on a qualifying order. The signature puts dataCollectionId first, and the
	 * SQL tests DAT_COL_ID before OPER_KEY to match.
	 */
	@Override
	public boolean selectToDataCollectionExists(String dataCollectionId, Number operationKey, Number stepKey, String crossOrderFlag, 
	                                                          String orderId, String orderIdList){
	  boolean toDataCollectionExists = false;
	  StringBuffer selectSql = new StringBuffer()
	    .append( "SELECT " )
	    .append( "    ? " )
	    .append( getDualTable() )
	    .append( " WHERE EXISTS ( " )
	    .append( "    SELECT " )
	    .append( "        ? " )
	    .append( "    FROM  " )
	    .append( "        SFWID_SERIAL_OPER_DAT_COL A, " )
	    .append( "        SFWID_ORDER_DESC B " )
	    .append( "    WHERE " )
	    .append( "        A.ORDER_ID = B.ORDER_ID AND " )
	    .append( "        A.DAT_COL_ID = ? AND " )
	    .append( "        A.OPER_KEY = ? AND " )
	    .append( "        A.STEP_KEY = ? AND " )
	    .append( "        DAT_COL_STATUS IN (?,?,?) AND " )
	    .append( "        ( ( ( B.PLAN_ID IS NULL OR " )
	    .append( "        ? = ? ) AND " )
	    .append( "        A.ORDER_ID = ? ) OR " )
	    .append( "        INSTR( ? , A.ORDER_ID )  > 0 AND " ) 
	    .append( "        ? = ? ) ) ");                 

	  // The id, operation key and step key are bound in the same order as the SQL tests them, then
	  // the three statuses, then the six cross-order values.
	  ParameterHolder parameters = new ParameterHolder();
	  parameters.addParameter("X");
	  parameters.addParameter("X");
	  parameters.addParameter(dataCollectionId);
	  parameters.addParameter(operationKey);
	  parameters.addParameter(stepKey);
	  parameters.addParameter("PENDING");
	  parameters.addParameter("Partial".toUpperCase());
	  parameters.addParameter("SKIP");
	  parameters.addParameter(crossOrderFlag);    
	  parameters.addParameter("N");  
	  parameters.addParameter(orderId);
	  parameters.addParameter(orderIdList);
	  parameters.addParameter(crossOrderFlag);
	  parameters.addParameter("Y");
	  
	  List toDataCollectionList = queryForList(selectSql.toString(),parameters);

	  if (toDataCollectionList.size() > 0){
	    toDataCollectionExists = true;
	  }  

	  return toDataCollectionExists;
	 
	}

	/**
	 * Counts the distinct order numbers in crossOrders that have a serial operation in queue or
	 * active for the operation, with a data collection from the list in a workable status that
	 * SFWID_ALL_DC_OK_TO_WORK accepts with 'Y'.
	 */
	@Override
	public int selectDCOrderCount(String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String dataCollectionId,String skipFlag, String crossOrders) {   
	  // crossOrders is pasted into the IN list as text, so it must already be a valid SQL list of
	  // order ids. The "D.STEP_KEY = -1" join ties each data collection to its operation-level
	  // serial operation row.
	  StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT A.ORDER_NO) ")
				.append ( "FROM ")
				.append ( "    SFWID_ORDER_DESC A,")
				.append ( "    SFWID_SERIAL_OPER_DAT_COL C,")
				.append ( "    SFWID_SERIAL_OPER D ")
				.append ( "WHERE ")
				.append ( "	C.ORDER_ID IN ( "+crossOrders+" ) ")
				.append ( " AND A.ORDER_ID = C.ORDER_ID ")
				.append ( " AND C.OPER_KEY = ? ")
				.append ( " AND C.STEP_KEY = ?  ")
				.append ( " AND INSTR(?,C.DAT_COL_ID) > 0 ")
				.append ( " AND C.ORDER_ID = D.ORDER_ID ")
				.append ( " AND C.OPER_KEY = D.OPER_KEY ")
				.append ( " AND D.STEP_KEY = -1 ")
				.append ( " AND SERIAL_OPER_STATUS IN (?,?)")
				//Select based on skip flag
				.append ("AND ( (? = ? AND DAT_COL_STATUS IN (?, ?)) OR (? = ? AND DAT_COL_STATUS IN (?, ?, ?) )) ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALL_DC_OK_TO_WORK(C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, C.SERIAL_ID, C.LOT_ID , C.DAT_COL_ID, ?, ?, NULL,NULL) = ?   ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		// The skip clause binds (skipFlag, Y, PENDING, PARTIAL) and then (skipFlag, N, PENDING,
		// PARTIAL, SKIP). With skipFlag Y, only PENDING and PARTIAL count; with N, SKIP also
		// counts; any other value matches neither branch, so the count is 0.
		params.addParameter(
		    skipFlag
		);
		//When Skip flag is Y
		params.addParameter(
		    "Y"
		);
		params.addParameter(
		    "PENDING"
		);
		params.addParameter(
		    "Partial".toUpperCase()
		);
		//skip flag is not Y
		params.addParameter(
		    skipFlag
		);
		params.addParameter(
		    "N"
		);
		params.addParameter(
		    "PENDING"
		);
		params.addParameter(
		    "Partial".toUpperCase()
		);
		params.addParameter(
		    "SKIP"
		);
	  // The last three values fill the function's two open arguments and its expected result. The
	  // first is the four-letter text Null, which is a string and not SQL NULL, followed by DC,
	  // and the function must return Y.
	  params.addParameter(
	      "Null"
	  );

	  params.addParameter(
	      "DC"
	  );
	  params.addParameter(
	      "Y"
	  );
	  
		// COUNT always returns one row, so queryForInt gets 0 rather than no row when nothing
		// qualifies.
		return queryForInt(select.toString(), params);
	}

	/**
	 * Overload for callers without a ready order list. It builds one with crossOrdersOf from the
	 * order, cross-order flag and operation key, and then runs the full query.
	 */
	public int selectDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey, String dataCollectionId, String skipFlag) {
		return selectDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey, dataCollectionId, skipFlag, crossOrdersOf(orderId, crossWorkOrderFlag, operationKey));
	}

	/**
	 * Counts distinct lot and order pairs, rather than orders, for the same data collection rule
	 * as selectDCOrderCount. It adds a unit status test and matches the operation-level serial
	 * operation row by lot and serial.
	 */
	@Override
	public int selectDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey, String dataCollectionId, String skipFlag, String crossOrders) {
		// Lot number and order id are concatenated so the same lot number in two orders counts
		// twice. Lot L1 in orders O1 and O2 gives "L1O1" and "L1O2", so the count is 2.
		StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT D.LOT_NO||D.ORDER_ID) ")
				.append ( "FROM ")
				.append ( "    SFWID_SERIAL_OPER_DAT_COL C,")
				.append ( "    SFWID_SERIAL_LOT_V D,")
				.append ( "    SFWID_SERIAL_OPER E ")
				.append ( "WHERE ")
				.append ( "	C.ORDER_ID IN ( "+crossOrders+" ) ")
				.append ( " AND C.OPER_KEY = ? ")
				.append ( " AND C.STEP_KEY = ?  ")
				.append ( " AND C.ORDER_ID    = D.ORDER_ID " )
				.append ( " AND C.SERIAL_ID   = D.SERIAL_ID " )
				.append ( " AND C.LOT_ID      = D.LOT_ID " )
				.append ( " AND INSTR(?,C.DAT_COL_ID) > 0 ")
				.append ( " AND D.SERIAL_STATUS  IN (?,?)")
				.append ( " AND E.ORDER_ID = C.ORDER_ID ")
				.append ( " AND E.OPER_KEY = C.OPER_KEY ")
				.append ( " AND E.STEP_KEY = -1 ")
				.append ( " AND E.LOT_ID  = C.LOT_ID" )
				.append ( " AND E.SERIAL_ID = C.SERIAL_ID" )
				.append ( " AND SERIAL_OPER_STATUS IN (?,?)")
				//Select based on skip flag
				.append ("AND ( (? = ? AND DAT_COL_STATUS IN (?, ?)) OR (? = ? AND DAT_COL_STATUS IN (?, ?, ?) )) ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALL_DC_OK_TO_WORK(C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, C.SERIAL_ID, C.LOT_ID , C.DAT_COL_ID, ?, ?, NULL,NULL) = ?   ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(dataCollectionId);
		// IN PROCESS and IN QUEUE fill D.SERIAL_STATUS, which comes before SERIAL_OPER_STATUS in
		// the SQL, so they are bound ahead of IN QUEUE and ACTIVE.
		params.addParameter("IN PROCESS");
		params.addParameter("IN QUEUE");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter(
		    skipFlag
		);
		//When Skip flag is Y
		params.addParameter(
		    "Y"
		);
		params.addParameter(
		    "PENDING"
		);
		params.addParameter(
		    "Partial".toUpperCase()
		);
		//skip flag is not Y
		params.addParameter(
		    skipFlag
		);
		params.addParameter(
		    "N"
		);
		params.addParameter(
		    "PENDING"
		);
		params.addParameter(
		    "Partial".toUpperCase()
		);
		params.addParameter(
		    "SKIP"
		);
		params.addParameter(
		    "Null"
		);

		params.addParameter(
		    "DC"
		);
		params.addParameter(
		    "Y"
		);

		return queryForInt(select.toString(), params);
	}

	/**
	 * Overload that computes crossOrders with crossOrdersOf before counting orders for a part data
	 * collection.
	 */
	public int selectPartDCOrderCount(String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String partDataCollectionId,String skipFlag) {
		return selectPartDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey, partDataCollectionId, skipFlag, crossOrdersOf(orderId, crossWorkOrderFlag, operationKey));
	}
	
	/**
	 * Counts distinct order numbers in crossOrders with a serial operation item for a listed part
	 * data collection that is in a workable status. The order must be ACTIVE or IN QUEUE, its
	 * ORDER_QTY must exceed what SFWID_PART_ACTUAL_QTY_GET returns for the item, and
	 * SFWID_ALL_DC_OK_TO_WORK must return Y with type PART.
	 */
	@Override
	public int selectPartDCOrderCount(String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String partDataCollectionId,String skipFlag, String crossOrders) {   
	  // The status slot built by CASE yields PARTIAL when the order's OPERATION_OVERLAP_FLAG is Y
	  // and X otherwise. X adds nothing unless a row literally holds that status. So with skipFlag
	  // N the accepted statuses are PENDING, SKIP and, for overlapping orders, PARTIAL; with
	  // skipFlag Y only PENDING is accepted.
	  StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT T2.ORDER_NO) ")
				.append ( "FROM ")
				.append ( "    SFWID_ORDER_DESC T2,")
				.append ( "    SFWID_SERIAL_OPER_ITEMS T,")
				.append ( "    SFWID_SERIAL_OPER S ")
				.append ( "WHERE ")
				.append ( " T.ORDER_ID = T2.ORDER_ID ")
				.append ( " AND T.ORDER_ID IN ( "+crossOrders+" ) ")
				.append ( " AND T.OPER_KEY = ? ")
				.append ( " AND T.STEP_KEY = ?  ")
				.append ( " AND INSTR(?,T.PART_DAT_COL_ID)> 0 ")
				.append ( " AND T2.ORDER_QTY > " + getSchemaPrefix() +"SFWID_PART_ACTUAL_QTY_GET(T.ORDER_ID,T.OPER_KEY,T.STEP_KEY,T.SERIAL_ID,T.LOT_ID,T.PLND_ITEM_ID,T.REF_DES,T.PART_DAT_COL_ID) ")
				.append ( " AND ((T.ITEM_DAT_COL_STATUS IN (?, ?")
				.append ( " ," )
				.append ( "CASE WHEN T2.OPERATION_OVERLAP_FLAG=? THEN ? ELSE ? END "   )
				.append ( " ) AND ? = ? ) OR (T.ITEM_DAT_COL_STATUS = ? AND ? = ?) )" )
				.append ( " AND T2.ORDER_STATUS IN (?,?) " )				
				.append ( " AND T.ORDER_ID = S.ORDER_ID ")
				.append ( " AND T.OPER_KEY = S.OPER_KEY ")
				.append ( " AND T.SERIAL_ID = S.SERIAL_ID ")
				.append ( " AND T.LOT_ID = S.LOT_ID ")
				.append ( " AND S.SERIAL_OPER_STATUS IN (?,?) ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALL_DC_OK_TO_WORK(T.ORDER_ID, T.OPER_KEY, T.STEP_KEY, T.SERIAL_ID, T.LOT_ID, T.PART_DAT_COL_ID, T.REF_DES, ?, NULL,NULL) = ? ");
	 
		ParameterHolder params = new ParameterHolder();
				params.addParameter(operationKey);
				params.addParameter(stepKey);
				params.addParameter(partDataCollectionId);
				// Binding trace: PENDING and SKIP for the fixed slots, then Y, PARTIAL and X for
				// the CASE, then skipFlag and N for the first branch, then PENDING, skipFlag and Y
				// for the second branch.
				params.addParameter("PENDING");
				params.addParameter("SKIP");				
				params.addParameter("Y");
				params.addParameter(StringUtils.upperCase("Partial"));
				params.addParameter("X");
				params.addParameter(skipFlag);
				params.addParameter("N");
				params.addParameter("PENDING");
				params.addParameter(skipFlag);
				params.addParameter("Y");
				// ACTIVE and IN QUEUE fill the order status test and IN QUEUE and ACTIVE the
				// serial operation status test. PART and Y are the function's type argument and
				// its expected result.
				params.addParameter("ACTIVE");
				params.addParameter("IN QUEUE");				
				params.addParameter("IN QUEUE");
				params.addParameter("ACTIVE");
				params.addParameter("PART");
				params.addParameter("Y");
		return queryForInt(select.toString(), params);
	}

	/**
	 * Overload that computes crossOrders with crossOrdersOf before counting lots for a part data
	 * collection.
	 */
	public int selectPartDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey, String partDataCollectionId, String skipFlag) {
		return selectPartDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey, partDataCollectionId, skipFlag, crossOrdersOf(orderId, crossWorkOrderFlag, operationKey));
	}

	/**
	 * Lot version of selectPartDCOrderCount. It counts distinct lot number and order id pairs from
	 * the serial and lot view and requires the operation-level serial operation row for the same
	 * lot and serial.
	 */
	@Override
	public int selectPartDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey, String partDataCollectionId, String skipFlag, String crossOrders) {
		// T5 is joined to T7 by lot and serial as well as order, so each item row adds its own
		// unit's lot number to the count.
		StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT T5.LOT_NO||T2.ORDER_ID) ")
				.append ( "FROM ")
				.append ( "    SFWID_ORDER_DESC T2,")
				.append ( "    SFWID_SERIAL_LOT_V T5,")
				.append ( "    SFWID_SERIAL_OPER_ITEMS T7, ")
				.append ( "    SFWID_SERIAL_OPER T8 ")
				.append ( "WHERE ")
				.append ( " T7.ORDER_ID = T2.ORDER_ID ")
				.append ( " AND T7.ORDER_ID = T5.ORDER_ID ")
				.append ( " AND T7.ORDER_ID IN ( "+crossOrders+" ) ")
				.append ( " AND T7.OPER_KEY = ? ")
				.append ( " AND T7.STEP_KEY = ?  ")
				.append ( " AND INSTR(?,T7.PART_DAT_COL_ID)> 0 ")
				.append ( " AND T2.ORDER_QTY > " + getSchemaPrefix() +"SFWID_PART_ACTUAL_QTY_GET(T7.ORDER_ID,T7.OPER_KEY,T7.STEP_KEY,T7.SERIAL_ID,T7.LOT_ID,T7.PLND_ITEM_ID,T7.REF_DES,T7.PART_DAT_COL_ID) ")
				.append ( " AND T5.LOT_ID=T7.LOT_ID ")
				.append ( " AND T5.SERIAL_ID= T7.SERIAL_ID ")
				.append ( " AND ((T7.ITEM_DAT_COL_STATUS IN (?, ?")
				.append ( " ," )
				.append ( "CASE WHEN T2.OPERATION_OVERLAP_FLAG=? THEN ? ELSE ? END "   )
				.append ( " ) AND ? = ? ) OR (T7.ITEM_DAT_COL_STATUS = ? AND ? = ?))" )
				.append ( " AND T2.ORDER_STATUS IN (?,?) " )
				.append ( " AND T8.ORDER_ID = T7.ORDER_ID ")
				.append ( " AND T8.OPER_KEY = T7.OPER_KEY ")
				.append ( " AND T8.STEP_KEY = -1 ")
				.append ( " AND T8.LOT_ID  = T7.LOT_ID" )
				.append ( " AND T8.SERIAL_ID = T7.SERIAL_ID" )
				.append ( " AND SERIAL_OPER_STATUS IN (?,?) ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALL_DC_OK_TO_WORK(T7.ORDER_ID, T7.OPER_KEY, T7.STEP_KEY, T7.SERIAL_ID, T7.LOT_ID, T7.PART_DAT_COL_ID, T7.REF_DES, ?, NULL,NULL) = ? ");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(partDataCollectionId);
		// The binding list is the same as in selectPartDCOrderCount, because the status, order
		// status, serial operation and function placeholders appear in the same order.
		params.addParameter("PENDING");
		params.addParameter("SKIP");
		params.addParameter("Y");
		params.addParameter(StringUtils.upperCase("Partial"));
		params.addParameter("X");
		params.addParameter(skipFlag);
		params.addParameter("N");
		params.addParameter("PENDING");
		params.addParameter(skipFlag);
		params.addParameter("Y");
		params.addParameter("ACTIVE");
		params.addParameter("IN QUEUE");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter("PART");
		params.addParameter("Y");


		return queryForInt(select.toString(), params);
	}

	/**
	 * Overload that computes crossOrders with crossOrdersOf; the toolNoChg argument is passed
	 * through as the tool id list.
	 */
	public int selectToolDCOrderCount(String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String toolNoChg,String skipFlag) {
		return selectToolDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey, toolNoChg, skipFlag, crossOrdersOf(orderId, crossWorkOrderFlag, operationKey));
	}
	
	/**
	 * Counts distinct order numbers in crossOrders with a serial operation tool whose
	 * ASGND_TOOL_ID occurs in the list, in a status allowed by the skip flag, on an in-queue or
	 * active serial operation. SFWID_ALL_DC_OK_TO_WORK must return Y with type TOOL.
	 */
	@Override
	public int selectToolDCOrderCount(String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String toolIdList,String skipFlag, String crossOrders) {   
	  // Here the skip logic adds SKIP only on the N branch: with skipFlag Y the tool statuses
	  // PENDING and PARTIAL count, and with N the statuses PENDING, SKIP and PARTIAL count.
	  StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT B.ORDER_NO) ")
				.append ( "FROM ")
				.append ( "    SFWID_SERIAL_OPER_TOOL A,")
				.append ( "    SFWID_ORDER_DESC B,")
				.append ( "    SFWID_SERIAL_OPER T6 ")
				.append ( "WHERE ")
				.append ( " A.ORDER_ID = B.ORDER_ID ")
				.append ( " AND A.OPER_KEY = ? ")
				.append ( " AND A.STEP_KEY = ?  ")
				.append ( " AND INSTR(?,A.ASGND_TOOL_ID) > 0 ")
				.append ( " AND A.ORDER_ID IN ( "+crossOrders+" ) ")
				.append ( " AND ((? = ? AND A.TOOL_DAT_COL_STATUS  IN (?, ?) ) OR (? = ? AND A.TOOL_DAT_COL_STATUS IN (?,?,?) ))")
				.append ( " AND A.ORDER_ID = T6.ORDER_ID ")
				.append ( " AND A.OPER_KEY = T6.OPER_KEY ")
				.append ( " AND A.SERIAL_ID = T6.SERIAL_ID ")
				.append ( " AND A.LOT_ID = T6.LOT_ID ")
				.append ( " AND T6.SERIAL_OPER_STATUS IN (?,?) ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALL_DC_OK_TO_WORK( A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, A.SERIAL_ID, A.LOT_ID, A.ASGND_TOOL_ID, NULL, ?, NULL,NULL) = ? ");
	 
		ParameterHolder params = new ParameterHolder();
				params.addParameter(operationKey);
				params.addParameter(stepKey);
				params.addParameter(toolIdList);
				// Binding follows the SQL text: skipFlag, Y, PENDING, PARTIAL, then skipFlag, N,
				// PENDING, SKIP, PARTIAL, then the serial operation statuses, then TOOL and Y.
				params.addParameter(skipFlag);
				params.addParameter("Y");
				params.addParameter("PENDING");
				params.addParameter("Partial".toUpperCase());
				params.addParameter(skipFlag);
				params.addParameter("N");
				params.addParameter("PENDING");
				params.addParameter("SKIP");
				params.addParameter("Partial".toUpperCase());
				params.addParameter("IN QUEUE");
				params.addParameter("ACTIVE");
				params.addParameter("TOOL");
				params.addParameter("Y");
		return queryForInt(select.toString(), params);
	}

	/**
	 * Overload that computes crossOrders with crossOrdersOf before counting tool lots.
	 */
	public int selectToolDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey, String toolNoChg,String skipFlag) {
		return selectToolDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey, toolNoChg, skipFlag, crossOrdersOf(orderId, crossWorkOrderFlag, operationKey));
	}

	/**
	 * Counts distinct lot number and order id pairs for tool data collections listed by id, using
	 * the same status and function rules as selectToolDCOrderCount.
	 */
	@Override
	public int selectToolDCLotCount(String orderId, String crossWorkOrderFlag, Number operationKey, Number stepKey, String toolIdList, String skipFlag, String crossOrders) {
		// The order list is applied to T3, and T4 is tied to T3 by order, serial, lot and
		// operation, so the tool rows stay within the listed orders.
		StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT B.LOT_NO||B.ORDER_ID) ")
				.append ( "FROM ")
				.append ( "    SFWID_SERIAL_LOT_V B,")
				.append ( "    SFWID_SERIAL_OPER T3,")
				.append ( "    SFWID_SERIAL_OPER_TOOL T4 ")
				.append ( "WHERE ")
				.append ( " T4.OPER_KEY = ? ")
				.append ( " AND T4.STEP_KEY = ?  ")
				.append ( " AND INSTR(?,T4.ASGND_TOOL_ID) > 0")
				.append ( " AND T3.ORDER_ID IN ( "+crossOrders+" ) ")
				.append ( " AND T4.ORDER_ID = T3.ORDER_ID ")
				.append ( " AND T4.SERIAL_ID = T3.SERIAL_ID ")
				.append ( " AND T4.LOT_ID = T3.LOT_ID ")
				.append ( " AND T4.OPER_KEY = T3.OPER_KEY ")
				.append ( " AND T3.SERIAL_OPER_STATUS IN (?,?) ")
				.append ( " AND T4.SERIAL_ID = B.SERIAL_ID" )
				.append ( " AND T4.LOT_ID = B.LOT_ID" )
				.append ( " AND ((? = ? AND T4.TOOL_DAT_COL_STATUS IN (?,?) ) OR (? = ? AND T4.TOOL_DAT_COL_STATUS IN (?,?,?) ))")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALL_DC_OK_TO_WORK( T4.ORDER_ID, T4.OPER_KEY, T4.STEP_KEY, T4.SERIAL_ID, T4.LOT_ID, T4.ASGND_TOOL_ID, NULL, ?, NULL,NULL) = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(toolIdList);
		// The serial operation status placeholders come before the skip clause in this SQL, so IN
		// QUEUE and ACTIVE are bound ahead of the skip values. That is the reverse of the
		// order-count version.
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter(skipFlag);
		params.addParameter("Y");
		params.addParameter("PENDING");
		params.addParameter("Partial".toUpperCase());
		params.addParameter(skipFlag);
		params.addParameter("N");
		params.addParameter("PENDING");
		params.addParameter("SKIP");
		params.addParameter("Partial".toUpperCase());
		params.addParameter("TOOL");
		params.addParameter("Y");

		return queryForInt(select.toString(), params);
	}

	/**
	 * Overload that computes crossOrders with crossOrdersOf before counting buyoff orders.
	 */
	public int selectBuyoffDCOrderCount(String status,String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String buyoffId) {
		return selectBuyoffDCOrderCount(status, orderId, crossWorkOrderFlag, operationKey, stepKey, buyoffId, crossOrdersOf(orderId, crossWorkOrderFlag, operationKey));
	}
	
	/**
	 * Counts distinct order numbers where a serial buyoff on this operation and step passes
	 * SFWID_BUYOFF_STATUS_OK and SFWID_BUYOFF_PRIOR_DATCOL_OK, has no alteration from
	 * SFWID_ALTERATION_GET, and sits on an in-queue or active serial operation.
	 */
	@Override
	public int selectBuyoffDCOrderCount(String status,String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String buyoffId, String crossOrders) {   
	  // The first clause switches scope on status: with any status other than PARTIAL, every order
	  // in crossOrders counts; with PARTIAL, only orderId is considered. So status PARTIAL with
	  // crossOrders 'O1','O2' and orderId O1 can count at most 1.
	  StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT F.ORDER_NO) ")
				.append ( "FROM ")
				.append ( "    SFWID_SERIAL_OPER_BUYOFF A,")
				.append ( "    SFWID_SERIAL_OPER B,")
				.append ( "    SFWID_ORDER_DESC F, ")
				.append ( "    SFWID_OPER_BUYOFF D ")
				.append ( "WHERE ")
				.append ( " ( (? != ? AND A.ORDER_ID IN ( " + crossOrders + " ) ")
				.append ( " ) OR (? = ? AND A.ORDER_ID = ? ) ) ")				
				.append ( " AND A.OPER_KEY = ?  ")
				.append ( " AND A.STEP_KEY = ?" )
				.append ( " AND A.BUYOFF_ID = ?" )
				.append ( " AND B.ORDER_ID = A.ORDER_ID ")
				.append ( " AND B.OPER_KEY = A.OPER_KEY ")
				.append ( " AND B.SERIAL_OPER_STATUS IN (?, ?) ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_BUYOFF_STATUS_OK(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.BUYOFF_ID,?,A.SERIAL_ID,A.LOT_ID,?,?,NULL,NULL) = ? ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALTERATION_GET(F.ORDER_ID,A.OPER_KEY) IS NULL ")
				.append ( " AND A.ORDER_ID = F.ORDER_ID ")
				.append ( " AND A.ORDER_ID = D.ORDER_ID ")
				.append ( " AND A.OPER_KEY = D.OPER_KEY ")
				.append ( " AND A.STEP_KEY = D.STEP_KEY ")
				.append ( " AND A.BUYOFF_ID = D.BUYOFF_ID ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_BUYOFF_PRIOR_DATCOL_OK(A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, A.SERIAL_ID, A.LOT_ID, A.BUYOFF_ID, D.REF_ID, 'N', NULL , NULL) IN (?,?,?) ");
				
		ParameterHolder params = new ParameterHolder();
				// status and PARTIAL are bound twice, once for the "!=" branch and once for the
				// "=" branch, and orderId is bound only for the PARTIAL branch.
				params.addParameter(status);
				params.addParameter(StringUtils.upperCase("Partial"));
				
				params.addParameter(status);
				params.addParameter(StringUtils.upperCase("Partial"));
				params.addParameter(orderId);
				
				params.addParameter(operationKey);
				params.addParameter(stepKey);
				params.addParameter(buyoffId);
				
				params.addParameter("IN QUEUE");
				params.addParameter("ACTIVE");
				// Arguments to SFWID_BUYOFF_STATUS_OK in order: the status, then N, then the text
				// Null (a string, not SQL NULL), and Y as the result it must return.
				params.addParameter(status);
				params.addParameter("N");
				params.addParameter("Null");
				params.addParameter("Y");				
				// The prior data collection check passes when the function returns Y,
				// IMPLICIT_SKIPPED or AUTO PART ACKNOWLEDGEMENT.
				params.addParameter("Y");
				params.addParameter(StringUtils.upperCase("Implicit_Skipped"));
				params.addParameter("AUTO PART ACKNOWLEDGEMENT");
				
			return queryForInt(select.toString(), params);
	}

	/**
	 * Overload that computes crossOrders with crossOrdersOf before counting buyoff lots.
	 */
	public int selectBuyoffDCLotCount(String status,String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String buyoffId) {
		return selectBuyoffDCLotCount(status, orderId, crossWorkOrderFlag, operationKey, stepKey, buyoffId, crossOrdersOf(orderId, crossWorkOrderFlag, operationKey));
	}

	/**
	 * Lot version of the buyoff count. It joins the serial and lot descriptions and also requires
	 * the operation-level serial operation row for the same lot and serial to be in queue or
	 * active.
	 */
	@Override
	public int selectBuyoffDCLotCount(String status,String orderId, String crossWorkOrderFlag,Number operationKey,Number stepKey, String buyoffId, String crossOrders) {
		// COUNT(DISTINCT LOT_NO) counts each lot number once, even when it occurs in several
		// orders, unlike the DC, part and tool lot counts, which pair the lot with the order id.
		StringBuffer select = new StringBuffer()
				.append ( "SELECT ")
				.append ( "    COUNT(DISTINCT LOT_NO) ")
				.append ( "FROM ")
				.append ( "    SFWID_SERIAL_OPER_BUYOFF A,")
				.append ( "    SFWID_LOT_DESC B,")
				.append ( "    SFWID_SERIAL_DESC C, ")
				.append ( "    SFWID_ORDER_DESC D, ")
				.append ( "    SFWID_SERIAL_OPER E, ")
				.append ( "    SFWID_OPER_BUYOFF F ")
				.append ( "WHERE ")
				.append ( " ( (? != ? AND A.ORDER_ID IN ( " + crossOrders + " ) ")
				.append ( " ) OR (? = ? AND A.ORDER_ID = ? ) ) ")
				.append ( " AND A.OPER_KEY = ?  ")
				.append ( " AND A.STEP_KEY = ?" )
				.append ( " AND A.BUYOFF_ID = ?" )
				.append ( " AND A.ORDER_ID = C.ORDER_ID ")
				.append ( " AND A.SERIAL_ID = C.SERIAL_ID ")
				.append ( " AND A.LOT_ID = C.LOT_ID ")
				.append ( " AND C.ORDER_ID = B.ORDER_ID ")
				.append ( " AND C.LOT_ID = B.LOT_ID ")
				.append ( " AND D.ORDER_ID = A.ORDER_ID ")
				.append ( " AND C.SERIAL_STATUS IN (?,?) ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_BUYOFF_STATUS_OK(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.BUYOFF_ID,?,A.SERIAL_ID,A.LOT_ID,?,?,NULL,NULL) = ? ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_ALTERATION_GET(D.ORDER_ID,A.OPER_KEY) IS NULL ")
				.append ( " AND E.ORDER_ID = A.ORDER_ID ")
				.append ( " AND E.OPER_KEY = A.OPER_KEY ")
				.append ( " AND E.STEP_KEY = -1 ")
				.append ( " AND E.LOT_ID  = A.LOT_ID" )
				.append ( " AND E.SERIAL_ID = A.SERIAL_ID" )
				.append ( " AND SERIAL_OPER_STATUS IN (?, ?) ")
				.append ( " AND A.ORDER_ID = F.ORDER_ID ")
				.append ( " AND A.OPER_KEY = F.OPER_KEY ")
				.append ( " AND A.STEP_KEY = F.STEP_KEY ")
				.append ( " AND A.BUYOFF_ID = F.BUYOFF_ID ")
				.append ( " AND " + getSchemaPrefix() +"SFWID_BUYOFF_PRIOR_DATCOL_OK(A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, A.SERIAL_ID, A.LOT_ID, A.BUYOFF_ID, F.REF_ID, 'N', NULL , NULL) IN (?,?,?) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(status);
		params.addParameter(StringUtils.upperCase("Partial"));

		params.addParameter(status);
		params.addParameter(StringUtils.upperCase("Partial"));
		params.addParameter(orderId);

		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(buyoffId);

		// IN QUEUE and IN PROCESS fill C.SERIAL_STATUS, which comes before the buyoff function in
		// the SQL. IN QUEUE and ACTIVE are bound after the function values because
		// SERIAL_OPER_STATUS comes later.
		params.addParameter("IN QUEUE");				
		params.addParameter("IN PROCESS");
		params.addParameter(status);
		params.addParameter("N");
		params.addParameter("Null");
		params.addParameter("Y");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		
		params.addParameter("Y");
		params.addParameter(StringUtils.upperCase("Implicit_Skipped"));
		params.addParameter("AUTO PART ACKNOWLEDGEMENT");

		return queryForInt(select.toString(), params);
	}

	/**
	 * Builds the data collection unit matrix for serial-controlled orders: one row per serial and
	 * listed data collection on the operation and step, with the recorded value split by format,
	 * its limits check, user-defined columns and available quantity. Rows come from this order or,
	 * for cross-order work, from sibling orders of the same plan. The SQL and the bind list both
	 * change with calledFrom and crossOrderFlag and must stay in step.
	 */
	@Override
	public List selectOrderOperCrossDCUnitMatrixForSerialControl( String orderId, Number operationKey, Number stepKey, String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
                                                                String serialNumbers, String calledFrom, String crossOrderFlag , String planId,Number planVersion, Number planRevision,Number planAlterations,String alterationId) {                    
                                                                  
      // Statement-by-statement building lets the optional clauses below be inserted between fixed
      // text while keeping placeholders in the order the bind list expects.
      StringBuilder selectSql = new StringBuilder();
      
      // Each value is returned in exactly one of three columns. FILE1 is set for File format,
      // either to N/A or to the referenced object looked up through the outer join on DCVALUE.
      // ACCEPT_REJECT is set for Accept/Reject. DCVALUE is set for all other formats. UNION_ORD_BY
      // is the serial number, so results sort by serial and then display line.
      selectSql.append(" SELECT OD.ORDER_NO, ")
      .append("        SD.SERIAL_NO, ")
      .append("        SD.LOT_NO, ")
      .append("        SD.DAT_COL_ID, ")
      .append("        SD.ORDER_ID, ")
      .append("        SD.OPER_NO, ")
      .append("        SD.STEP_NO, ")
      .append("        CASE WHEN SD.FORMAT='File' AND B.DCVALUE='N/A' THEN B.DCVALUE ELSE MM.OBJECT_REFERENCE END AS FILE1, ")
      .append("        CASE WHEN SD.FORMAT='Accept/Reject' THEN B.DCVALUE ELSE NULL END AS ACCEPT_REJECT, ")      
      .append("        CASE WHEN SD.FORMAT = 'File' OR SD.FORMAT = 'Accept/Reject' THEN NULL ELSE B.DCVALUE END AS DCVALUE, ")      
      .append("        B.COMMENTS, ")
      
      .append("        SD.SERIAL_NO AS UNION_ORD_BY, ")
      
      .append("        SD.DISPLAY_LINE_NO, ")
      .append("        SD.OPER_KEY, ")
      .append("        SD.STEP_KEY, ")
      .append("        SD.DAT_COL_TYPE, ")
      .append("        SD.DAT_COL_CERT, ")
      .append("        SD.DAT_COL_UOM, ")
      .append("        SD.DAT_COL_TITLE, ")
      .append("        SD.UPPER_LIMIT, ")
      .append("        SD.LOWER_LIMIT, ")
      .append("        SD.TARGET_VALUE, ")
      .append("        B.XBAR_CPL_VALUE, ")
      .append("        B.XBAR_CPU_VALUE, ")
      .append("        SD.ALT_ID, ")
      .append("        SD.ALT_COUNT, ")
      .append("        CASE ").append(getSchemaPrefix()).append(" SFWID_IS_DC_OUTSIDE_LIMITS(SD.LOWER_LIMIT, ")
      .append("                                          SD.UPPER_LIMIT, ")
      .append("                                          B.DCVALUE, ")
      .append("                                          SD.STD_DATCOL_ID, ")
      .append("                                          SD.DAT_COL_UOM) ")
      .append("          WHEN 'Y' THEN ")
      .append("           'Y' ")
      .append("          ELSE ")
      .append("           NULL ")
      .append("        END AS OUTSIDE, ")
      .append("        B.UCF_SRL_OPER_DC_VCH1, ")
      .append("        B.UCF_SRL_OPER_DC_VCH2, ")
      .append("        B.UCF_SRL_OPER_DC_VCH3, ")
      .append("        B.UCF_SRL_OPER_DC_VCH4, ")
      .append("        B.UCF_SRL_OPER_DC_VCH5, ")
      .append("        B.UCF_SRL_OPER_DC_VCH6, ")
      .append("        B.UCF_SRL_OPER_DC_VCH7, ")
      .append("        B.UCF_SRL_OPER_DC_VCH8, ")
      .append("        B.UCF_SRL_OPER_DC_VCH9, ")
      .append("        B.UCF_SRL_OPER_DC_VCH10, ")
      .append("        B.UCF_SRL_OPER_DC_VCH11, ")
      .append("        B.UCF_SRL_OPER_DC_VCH12, ")
      .append("        B.UCF_SRL_OPER_DC_VCH13, ")
      .append("        B.UCF_SRL_OPER_DC_VCH14, ")
      .append("        B.UCF_SRL_OPER_DC_VCH15, ")      
      .append("        B.UCF_SRL_OPER_DC_NUM1, ")
      .append("        B.UCF_SRL_OPER_DC_NUM2, ")
      .append("        B.UCF_SRL_OPER_DC_NUM3, ")
      .append("        B.UCF_SRL_OPER_DC_NUM4, ")
      .append("        B.UCF_SRL_OPER_DC_NUM5, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG1, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG2, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG3, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG4, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG5, ")
      .append("        B.UCF_SRL_OPER_DC_DATE1, ")
      .append("        B.UCF_SRL_OPER_DC_DATE2, ")
      .append("        B.UCF_SRL_OPER_DC_DATE3, ")
      .append("        B.UCF_SRL_OPER_DC_DATE4, ")
      .append("        B.UCF_SRL_OPER_DC_DATE5, ")
      .append("        B.UCF_SRL_OPER_DC_VCH255_1, ")
      .append("        B.UCF_SRL_OPER_DC_VCH255_2, ")
      .append("        B.UCF_SRL_OPER_DC_VCH255_3, ")
      .append("        B.UCF_SRL_OPER_DC_VCH4000_1, ")
      .append("        B.UCF_SRL_OPER_DC_VCH4000_2, ")
      .append("        SD.FORMAT ")
      .append("        ,OD.SECURITY_GROUP ")
      .append("        ,SD.CROSS_ORDER_FLAG ")
      .append("        ,SD.OPTIONAL_FLAG ")
      .append("        ,'N' AS SKIPPED ")
      .append("        ,B.COMPLETE_QTY").append("        ,SD.STD_DATCOL_ID")
      .append("        ,SD.RESULT_ID").append("  , ")
      .append(getSchemaPrefix()).append(" SFWID_DC_MIN_COMPLETE_QTY_GET(B.ORDER_ID, ")
      .append("                                 B.OPER_KEY, ")
      .append("                                 B.STEP_KEY, ")
      .append("                                 B.DAT_COL_ID, ")
      .append("                                 null, ")
      .append("                                 B.SERIAL_ID, ")
      .append("                                 B.LOT_ID, ")
      .append("                                 'DC') AS AVAILABLE_QTY ")
      .append("   FROM SFWID_SERIAL_OPER_DAT_COL B ")
      .append("   LEFT OUTER JOIN SFCORE_MM_OBJECT MM ON B.DCVALUE = MM.OBJECT_ID, ")
      .append("    (SELECT SD1.ORDER_ID, ")
      .append("            SD1.SERIAL_ID, ")
      .append("            LD1.LOT_ID, ")
      .append("            LD1.LOT_NO, ")
      .append("            SD1.SERIAL_NO, ")
      .append("            ODC1.OPER_KEY, ")
      .append("            ODC1.STEP_KEY, ")
      .append("            ODC1.DAT_COL_ID, ")
      
      .append("            ODC1.STD_DATCOL_ID, ")
      			    .append("            ODC1.RESULT_ID, ")
      .append("            U.FORMAT, ")
      .append("            DC.DAT_COL_TYPE, ")
      .append("            ODC1.CALC_DC_FLAG, ")
      .append("            ODC1.DISPLAY_LINE_NO, ")
      .append("            ODC1.ALT_ID, ")
      .append("            ODC1.ALT_COUNT, ")
      .append("            ODC1.OPER_NO, ")
      .append("            ODC1.STEP_NO, ")
      .append("            ODC1.LOWER_LIMIT, ")
      .append("            ODC1.UPPER_LIMIT, ")
      .append("            ODC1.CROSS_ORDER_FLAG, ")
      .append("            ODC1.OPTIONAL_FLAG, ")
      .append("            ODC1.DAT_COL_CERT, ")
                    .append("            ODC1.DAT_COL_UOM, ")
      .append("            ODC1.DAT_COL_TITLE, ")
      .append("            ODC1.TARGET_VALUE ")
      .append("       FROM SFWID_SERIAL_DESC  SD1, ")
      .append("            SFWID_OPER_DAT_COL ODC1, ")
      .append("            SFWID_LOT_DESC     LD1, ")
      .append("            SFFND_STD_DATCOL_TYPE_DEF DC, ")
      .append("            SFFND_UOM_DEF U ")
      .append("      WHERE SD1.ORDER_ID = ODC1.ORDER_ID ")
      .append("        AND ODC1.OPER_KEY = ? ")
      .append("        AND ODC1.STEP_KEY = ? ")
      
                    .append("        AND SD1.ORDER_ID = LD1.ORDER_ID ")
      .append("        AND SD1.LOT_ID = LD1.LOT_ID ");
      
      // Template File formats are kept out unless calledFrom is PENDING_CDC_CHECK or, ignoring
      // case, SKIP; the same test decides whether Template File is bound below.
      if (!SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP")) {
        selectSql.append("  AND U.FORMAT != ? ");
      }
      // The clause from dynamicInWhereClause for the data collection ids gets no bound values, so
      // it must not contain placeholders, or every later value would shift.
      selectSql.append("     AND ODC1.DAT_COL_UOM = U.UOM  ")
               .append("     AND ODC1.STD_DATCOL_ID = DC.STD_DATCOL_ID  ")
                  .append("     AND ")
                  .append(SoluminaUtils.dynamicInWhereClause(dataCollectionId,"DAT_COL_ID", "ODC1"));
                  
      // With crossOrderFlag N, only orderId is read. Any other value, null included, takes the
      // plan-sibling branch and needs the eleven plan and status values bound below.
      if(SoluminaUtils.stringEquals(crossOrderFlag,"N")) {
        selectSql.append("  AND SD1.ORDER_ID = ? ");
      }else {
        // Sibling orders must share the plan id, version, revision and alterations, be IN QUEUE or
        // ACTIVE, not be on ORDER STOP hold, have an ALT_ID equal to alterationId (a missing
        // ALT_ID counts as '-'), and have no OPER STOP hold on this operation and step.
        selectSql.append("  AND SD1.ORDER_ID IN ( ")
              .append("                 SELECT B.ORDER_ID ")
              .append("                  FROM  SFMFG.SFWID_ORDER_DESC B ")
              .append("                  WHERE B.PLAN_ID = ? ")
              .append("                      AND   B.PLAN_VERSION = ? ")
              .append("                      AND   B.PLAN_REVISION = ? ")
              .append("                      AND   B.PLAN_ALTERATIONS = ? ")
              .append("                      AND   B.ORDER_STATUS IN (?, ?) ")
              .append("                      AND   COALESCE(B.ORDER_HOLD_STATUS,'-') !=  ? ")
              .append("                      AND   COALESCE(B.ALT_ID,'-') = ? ")
              .append("                      AND   NOT EXISTS ( ")
              .append("                         SELECT NULL ")
              .append("                         FROM  SFWID_OPER_DESC CC ")
              .append("                         WHERE CC.ORDER_ID = B.ORDER_ID ")
              .append("                              AND   CC.OPER_KEY = ? ")
              .append("                              AND   CC.STEP_KEY = ? ")
              .append("                              AND   COALESCE(CC.OPER_HOLD_STATUS,'-') = ? ")
              .append("                      ) ")
              .append("              )");  
      }
      
      // Serial numbers go in as a dynamic IN clause. Any SD1.SERIAL_NO in it is rewritten to
      // UPPER(SD1.SERIAL_NO), so stored serials are upper-cased before being compared with the
      // listed values.
      selectSql.append("  AND ").append(StringUtils.replace(SoluminaUtils.dynamicInWhereClause(serialNumbers,"SERIAL_NO","SD1"),"SD1.SERIAL_NO","UPPER(SD1.SERIAL_NO) "))            
               .append("  ) SD,")
               
      .append("  SFWID_ORDER_DESC OD, ")
      .append("  SFWID_SERIAL_OPER SO ")
      
          .append("  WHERE SD.ORDER_ID = B.ORDER_ID ")
      .append("    AND SD.OPER_KEY = B.OPER_KEY ")
      .append("    AND SD.STEP_KEY = B.STEP_KEY ")
      .append("    AND SD.DAT_COL_ID = B.DAT_COL_ID ")
      .append("    AND B.SERIAL_ID = SD.SERIAL_ID ")
      .append("    AND B.LOT_ID = SD.LOT_ID ")
      .append("    AND SD.ORDER_ID = OD.ORDER_ID ")
      .append("    AND SD.OPER_KEY = ? ")
      .append("    AND SD.STEP_KEY = ? ")
                    .append("    AND SO.ORDER_ID = B.ORDER_ID ")
                    .append("    AND SO.OPER_KEY = B.OPER_KEY ")
      .append("    AND SO.STEP_KEY = -1 ")
      .append("    AND SO.SERIAL_ID = B.SERIAL_ID ")
                    .append("    AND SO.LOT_ID = B.LOT_ID ")            
      .append("    AND SO.SERIAL_OPER_STATUS IN ('IN QUEUE','ACTIVE',")
      
      .append(" \t\t\t\t\t\t\t\t\t'COMPLETE') ");
      // NEXT_TASK limits the matrix to PENDING values; the matching bind comes right after the
      // second pair of operation and step keys.
      if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
        selectSql.append("    AND B.DAT_COL_STATUS = ? ");
      }
      // The control type must start with SERIAL, or no row is returned; the lot/none method below
      // uses NOT LIKE on the same pattern, so for a given control type at most one of the two
      // methods returns rows.
      selectSql    .append("   AND ? LIKE 'SERIAL%' ");
      
      // The calculated flag test is skipped for OVERRIDE (exact match) and for Update and SKIP
      // (any case); the bind branches at the end use the same three tests, so the placeholder and
      // value counts agree.
      if((!SoluminaUtils.stringEquals(calledFrom,"OVERRIDE")) && !StringUtils.equalsIgnoreCase(calledFrom,"Update") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP") ){
    	  selectSql .append("    AND SD.CALC_DC_FLAG = ? ");
      }
    	    
      // CALCULATED_DC and PENDING_CDC_CHECK also filter on status; both also pass the calculated
      // flag test above, so each binds two values, Y and then the status.
      if (SoluminaUtils.stringEquals(calledFrom,"CALCULATED_DC") || SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK") ){
        selectSql.append("    AND B.DAT_COL_STATUS = ? ");
      }
      selectSql.append("  ORDER BY UNION_ORD_BY,DISPLAY_LINE_NO ");      
              
      // Trace for calledFrom NEXT_TASK and crossOrderFlag N: operation key, step key, Template
      // File, orderId, operation key, step key, PENDING, control type, N — nine values for nine
      // placeholders.
      ParameterHolder parameters = new ParameterHolder();

      parameters.addParameter(operationKey);
      parameters.addParameter(stepKey);

     	//the template file dc should not display in the unit matrix screens (other than data collection screen).
      if (!SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP")) {
        // Bound only under the same condition that added "U.FORMAT != ?".
        parameters.addParameter("Template File");
      } 
      if(SoluminaUtils.stringEquals(crossOrderFlag,"N")) {
        parameters.addParameter(orderId);
      }else {
        // These eleven values follow the sibling sub-select in order: the four plan fields, the
        // two order statuses, the hold value, the alteration id, the operation and step keys, and
        // the operation hold value.
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        parameters.addParameter("IN QUEUE");
        parameters.addParameter("ACTIVE");
        parameters.addParameter("ORDER STOP");
        parameters.addParameter(alterationId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter("OPER STOP");
      }
         
      // The second operation and step keys fill the outer query's SD.OPER_KEY and SD.STEP_KEY
      // tests.
      parameters.addParameter(operationKey);
      parameters.addParameter(stepKey);
      
      if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
        parameters.addParameter("PENDING");
      }
      
      // Bound for the "? LIKE 'SERIAL%'" test.
      parameters.addParameter(orderControlType);
            
      // CALCULATED_DC reads completed calculated values and PENDING_CDC_CHECK pending calculated
      // ones; any other caller outside OVERRIDE, Update and SKIP reads only non-calculated values
      // through N.
      if (SoluminaUtils.stringEquals(calledFrom,"CALCULATED_DC")){
        parameters.addParameter("Y");
        parameters.addParameter("COMPLETE");      
    	}else if (SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK")){
    	    parameters.addParameter("Y");
            parameters.addParameter("PENDING");
    	}else if ((!SoluminaUtils.stringEquals(calledFrom,"OVERRIDE")) && !StringUtils.equalsIgnoreCase(calledFrom,"Update") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP")) {
        parameters.addParameter("N");
    	}
     return queryForList(selectSql.toString(), parameters); 
	}


	/**
	 * Builds the same matrix for lot-controlled and uncontrolled orders. Units are chosen by lot
	 * number, or by order number when the control type is NONE, from a semicolon list instead of a
	 * serial IN clause, and rows sort by lot number.
	 */
	@Override
	public List selectOrderOperCrossDCUnitMatrixForLotOrNoneControl(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
                                                                    String serialNumbers, String calledFrom, String crossOrderFlag , String planId,Number planVersion, Number planRevision,Number planAlterations,String alterationId) {                    
                                                                      
      StringBuilder selectSql = new StringBuilder();
      
      // Same columns as the serial version, except that UNION_ORD_BY is the lot number.
      selectSql.append("SELECT OD.ORDER_NO, ")
      .append("        SD.SERIAL_NO, ")
      .append("        SD.LOT_NO, ")
      .append("        SD.DAT_COL_ID, ")
      .append("        SD.ORDER_ID, ")
      .append("        SD.OPER_NO, ")
      .append("        SD.STEP_NO, ")
      .append("        CASE WHEN SD.FORMAT='File' AND B.DCVALUE='N/A' THEN B.DCVALUE ELSE MM.OBJECT_REFERENCE END AS FILE1, ")
      .append("        CASE WHEN SD.FORMAT='Accept/Reject' THEN B.DCVALUE ELSE NULL END AS ACCEPT_REJECT, ")      
      .append("        CASE WHEN SD.FORMAT = 'File' OR SD.FORMAT = 'Accept/Reject' THEN NULL ELSE B.DCVALUE END AS DCVALUE, ")      
      .append("        B.COMMENTS, ")
      
            
      .append("        SD.LOT_NO AS UNION_ORD_BY, ")
      .append("        SD.DISPLAY_LINE_NO, ")
      .append("        SD.OPER_KEY, ")
      .append("        SD.STEP_KEY, ")
      .append("        SD.DAT_COL_TYPE, ")
      .append("        SD.DAT_COL_CERT, ")
      .append("        SD.DAT_COL_UOM, ")
      .append("        SD.DAT_COL_TITLE, ")
      .append("        SD.UPPER_LIMIT, ")
      .append("        SD.LOWER_LIMIT, ")
      .append("        SD.TARGET_VALUE, ")
      .append("        B.XBAR_CPL_VALUE, ")
      .append("        B.XBAR_CPU_VALUE, ")
      .append("        SD.ALT_ID, ")
      .append("        SD.ALT_COUNT, ")
      .append("        CASE ").append(getSchemaPrefix()).append(" SFWID_IS_DC_OUTSIDE_LIMITS(SD.LOWER_LIMIT, ")
      .append("                                          SD.UPPER_LIMIT, ")
      .append("                                          B.DCVALUE, ")
      .append("                                          SD.STD_DATCOL_ID, ")
      .append("                                          SD.DAT_COL_UOM) ")
      .append("          WHEN 'Y' THEN ")
      .append("           'Y' ")
      .append("          ELSE ")
      .append("           NULL ")
      .append("        END AS OUTSIDE, ")
      .append("        B.UCF_SRL_OPER_DC_VCH1, ")
      .append("        B.UCF_SRL_OPER_DC_VCH2, ")
      .append("        B.UCF_SRL_OPER_DC_VCH3, ")
      .append("        B.UCF_SRL_OPER_DC_VCH4, ")
      .append("        B.UCF_SRL_OPER_DC_VCH5, ")
      .append("        B.UCF_SRL_OPER_DC_VCH6, ")
      .append("        B.UCF_SRL_OPER_DC_VCH7, ")
      .append("        B.UCF_SRL_OPER_DC_VCH8, ")
      .append("        B.UCF_SRL_OPER_DC_VCH9, ")
      .append("        B.UCF_SRL_OPER_DC_VCH10, ")
      .append("        B.UCF_SRL_OPER_DC_VCH11, ")
      .append("        B.UCF_SRL_OPER_DC_VCH12, ")
      .append("        B.UCF_SRL_OPER_DC_VCH13, ")
      .append("        B.UCF_SRL_OPER_DC_VCH14, ")
      .append("        B.UCF_SRL_OPER_DC_VCH15, ")      
      .append("        B.UCF_SRL_OPER_DC_NUM1, ")
      .append("        B.UCF_SRL_OPER_DC_NUM2, ")
      .append("        B.UCF_SRL_OPER_DC_NUM3, ")
      .append("        B.UCF_SRL_OPER_DC_NUM4, ")
      .append("        B.UCF_SRL_OPER_DC_NUM5, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG1, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG2, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG3, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG4, ")
      .append("        B.UCF_SRL_OPER_DC_FLAG5, ")
      .append("        B.UCF_SRL_OPER_DC_DATE1, ")
      .append("        B.UCF_SRL_OPER_DC_DATE2, ")
      .append("        B.UCF_SRL_OPER_DC_DATE3, ")
      .append("        B.UCF_SRL_OPER_DC_DATE4, ")
      .append("        B.UCF_SRL_OPER_DC_DATE5, ")
      .append("        B.UCF_SRL_OPER_DC_VCH255_1, ")
      .append("        B.UCF_SRL_OPER_DC_VCH255_2, ")
      .append("        B.UCF_SRL_OPER_DC_VCH255_3, ")
      .append("        B.UCF_SRL_OPER_DC_VCH4000_1, ")
      .append("        B.UCF_SRL_OPER_DC_VCH4000_2, ")
      .append("        SD.FORMAT ")
      .append("        ,OD.SECURITY_GROUP ")
      .append("        ,SD.CROSS_ORDER_FLAG ")
      .append("        ,SD.OPTIONAL_FLAG ")
      .append("        ,'N' AS SKIPPED ")
      .append("        ,B.COMPLETE_QTY").append("        ,SD.STD_DATCOL_ID")
      .append("        ,SD.RESULT_ID").append("  , ")
      .append(getSchemaPrefix()).append(" SFWID_DC_MIN_COMPLETE_QTY_GET(B.ORDER_ID, ")
      .append("                                 B.OPER_KEY, ")
      .append("                                 B.STEP_KEY, ")
      .append("                                 B.DAT_COL_ID, ")
      .append("                                 null, ")
      .append("                                 B.SERIAL_ID, ")
      .append("                                 B.LOT_ID, ")
      .append("                                 'DC') AS AVAILABLE_QTY ")
      .append("   FROM SFWID_SERIAL_OPER_DAT_COL B ")
      .append("   LEFT OUTER JOIN SFCORE_MM_OBJECT MM ON B.DCVALUE = MM.OBJECT_ID, ")
      .append(" (SELECT SD1.ORDER_ID, ")
      .append("            SD1.SERIAL_ID, ")
      .append("            LD1.LOT_ID, ")
      .append("            LD1.LOT_NO, ")
      .append("            SD1.SERIAL_NO, ")
      .append("            ODC1.OPER_KEY, ")
      .append("            ODC1.STEP_KEY, ")
      .append("            ODC1.DAT_COL_ID, ")
      
      .append("            ODC1.STD_DATCOL_ID, ")
      			    .append("            ODC1.RESULT_ID, ")
      .append("            U.FORMAT, ")
      .append("            DC.DAT_COL_TYPE, ")
      .append("            ODC1.CALC_DC_FLAG, ")
      .append("            ODC1.DISPLAY_LINE_NO, ")
      .append("            ODC1.ALT_ID, ")
      .append("            ODC1.ALT_COUNT, ")
      .append("            ODC1.OPER_NO, ")
      .append("            ODC1.STEP_NO, ")
      .append("            ODC1.LOWER_LIMIT, ")
      .append("            ODC1.UPPER_LIMIT, ")
      .append("            ODC1.CROSS_ORDER_FLAG, ")
      .append("            ODC1.OPTIONAL_FLAG, ")
      .append("            ODC1.DAT_COL_CERT, ")
                    .append("            ODC1.DAT_COL_UOM, ")
      .append("            ODC1.DAT_COL_TITLE, ")
      .append("            ODC1.TARGET_VALUE ")
      .append("       FROM SFWID_SERIAL_DESC  SD1, ")
      .append("            SFWID_OPER_DAT_COL ODC1, ")
      .append("            SFWID_LOT_DESC     LD1, ")
      .append("            SFFND_STD_DATCOL_TYPE_DEF DC, ")
      .append("            SFFND_UOM_DEF U ")
      .append("      WHERE SD1.ORDER_ID = ODC1.ORDER_ID ")
      .append("        AND ODC1.OPER_KEY = ? ")
      .append("        AND ODC1.STEP_KEY = ? ")
      
                    .append("        AND SD1.ORDER_ID = LD1.ORDER_ID ")
      .append("        AND SD1.LOT_ID = LD1.LOT_ID ");
      
      // Same Template File exclusion as in the serial version, tied to the same bind condition
      // further down.
      if (!SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP")) {
        selectSql.append("  AND U.FORMAT != ? ");
      }
      
      selectSql.append("     AND ODC1.DAT_COL_UOM = U.UOM  ")
               .append("     AND ODC1.STD_DATCOL_ID = DC.STD_DATCOL_ID  ")
                  .append("     AND ")
                  .append(SoluminaUtils.dynamicInWhereClause(dataCollectionId,"DAT_COL_ID", "ODC1"));
                  
       // Same choice between this order and its plan siblings as the serial version, with the same
       // eleven values bound for the sibling branch.
       if(SoluminaUtils.stringEquals(crossOrderFlag,"N")) {        
        selectSql.append("  AND SD1.ORDER_ID = ? ");
       }else {
        selectSql.append("  AND SD1.ORDER_ID IN ( ")
              .append("                 SELECT B.ORDER_ID ")
              .append("                  FROM  SFMFG.SFWID_ORDER_DESC B ")
              .append("                  WHERE B.PLAN_ID = ? ")
              .append("                      AND   B.PLAN_VERSION = ? ")
              .append("                      AND   B.PLAN_REVISION = ? ")
              .append("                      AND   B.PLAN_ALTERATIONS = ? ")
              .append("                      AND   B.ORDER_STATUS IN (?, ?) ")
              .append("                      AND   COALESCE(B.ORDER_HOLD_STATUS,'-') !=  ? ")
              .append("                      AND   COALESCE(B.ALT_ID,'-') = ? ")
              .append("                      AND   NOT EXISTS ( ")
              .append("                         SELECT NULL ")
              .append("                         FROM  SFWID_OPER_DESC CC ")
              .append("                         WHERE CC.ORDER_ID = B.ORDER_ID ")
              .append("                              AND   CC.OPER_KEY = ? ")
              .append("                              AND   CC.STEP_KEY = ? ")
              .append("                              AND   COALESCE(CC.OPER_HOLD_STATUS,'-') = ? ")
              .append("                      ) ")
              .append("              )");  
      }
      
      selectSql
      .append("  ) SD,")      
      .append("  SFWID_ORDER_DESC OD, ")
      .append("  SFWID_SERIAL_OPER SO ")
      
          .append("  WHERE SD.ORDER_ID = B.ORDER_ID ")
      .append("    AND SD.OPER_KEY = B.OPER_KEY ")
      .append("    AND SD.STEP_KEY = B.STEP_KEY ")
      .append("    AND SD.DAT_COL_ID = B.DAT_COL_ID ")
      .append("    AND B.SERIAL_ID = SD.SERIAL_ID ")
      .append("    AND B.LOT_ID = SD.LOT_ID ")     
      .append("    AND SD.ORDER_ID = OD.ORDER_ID ")
      .append("    AND SD.OPER_KEY = ? ")
      .append("    AND SD.STEP_KEY = ? ")
                    .append("    AND SO.ORDER_ID = B.ORDER_ID ")
                    .append("    AND SO.OPER_KEY = B.OPER_KEY ")
      .append("    AND SO.STEP_KEY = -1 ")
      .append("    AND SO.SERIAL_ID = B.SERIAL_ID ")
                    .append("    AND SO.LOT_ID = B.LOT_ID ")            
      .append("    AND SO.SERIAL_OPER_STATUS IN ('IN QUEUE','ACTIVE',")
      
      .append(" \t\t\t\t\t\t\t\t\t'COMPLETE') ");
      // NEXT_TASK limits the rows to PENDING values, as in the serial version.
      if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
        selectSql.append("    AND B.DAT_COL_STATUS = ? ");
      }
      //LOT
      selectSql .append("    AND (CASE WHEN ? = 'NONE' THEN OD.ORDER_NO ELSE SD.LOT_NO END) IN ")
                .append("         (SELECT COLUMN_VALUE ")
                .append("           FROM TABLE(").append(getSchemaPrefix()).append(" SFFND_PARSE_FCN(CASE ? ")
                .append("                                             WHEN 'NONE' THEN ")
                .append("                                                 ? ")
                .append("                                             ELSE ")
                .append("                                                 ? ")
                .append("                                             END, ")
                .append("                                                 ';'))) ")
                .append("    AND ? NOT LIKE 'SERIAL%' ");
                
                // The calculated flag test follows the same three-caller rule as the serial
                // version, so the closing bind branches match.
                if ((!SoluminaUtils.stringEquals(calledFrom,"OVERRIDE")) && !StringUtils.equalsIgnoreCase(calledFrom,"Update") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP")) {
                  selectSql .append("    AND SD.CALC_DC_FLAG = ? ");
                }
                
                if (SoluminaUtils.stringEquals(calledFrom,"CALCULATED_DC") || SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK")){
                  selectSql.append("    AND B.DAT_COL_STATUS = ? ");
                }
                
                // Rows sort by lot number and then display line.
                selectSql.append("  ORDER BY UNION_ORD_BY,DISPLAY_LINE_NO ");
              
      ParameterHolder parameters = new ParameterHolder();

      parameters.addParameter(operationKey);
      parameters.addParameter(stepKey);
     	//the template file dc should not display in the unit matrix screens (other than data collection screen).
      if (!SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP")) {
        parameters.addParameter("Template File");
      }
      
       if(SoluminaUtils.stringEquals(crossOrderFlag,"N")) {        
         parameters.addParameter(orderId);
       }else {
         parameters.addParameter(planId);
         parameters.addParameter(planVersion);
         parameters.addParameter(planRevision);
         parameters.addParameter(planAlterations);
         parameters.addParameter("IN QUEUE");
         parameters.addParameter("ACTIVE");
         parameters.addParameter("ORDER STOP");
         parameters.addParameter(alterationId);
         parameters.addParameter(operationKey);
         parameters.addParameter(stepKey);
         parameters.addParameter("OPER STOP");
       }
      
      // The second operation and step keys fill the outer SD tests.
      parameters.addParameter(operationKey);
      parameters.addParameter(stepKey);
      
      if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
        parameters.addParameter("PENDING");
      }
      
      // The control type is bound three times for the unit filter. With NONE, the first CASE picks
      // OD.ORDER_NO and the second picks orderNumbers, so orders are matched against the list
      // passed to SFFND_PARSE_FCN. With LOT, both CASEs switch to SD.LOT_NO and lotNumbers. The
      // last copy feeds the NOT LIKE 'SERIAL%' test.
      parameters.addParameter(orderControlType);
      //LOT
      parameters.addParameter(orderControlType);
      parameters.addParameter(orderNumbers);
      parameters.addParameter(lotNumbers);
      parameters.addParameter(orderControlType);
            
      // Same calculated and status values as the serial version, bound last because those clauses
      // come last in the SQL.
      if (SoluminaUtils.stringEquals(calledFrom,"CALCULATED_DC")){
        parameters.addParameter("Y");
        parameters.addParameter("COMPLETE");      
    	}else if (SoluminaUtils.stringEquals(calledFrom,"PENDING_CDC_CHECK")){
    	    parameters.addParameter("Y");
            parameters.addParameter("PENDING");
    	}else if((!SoluminaUtils.stringEquals(calledFrom,"OVERRIDE")) && !StringUtils.equalsIgnoreCase(calledFrom,"Update") && !StringUtils.equalsIgnoreCase(calledFrom,"SKIP")) {
      parameters.addParameter("N");
    	}
     return queryForList(selectSql.toString(), parameters); 
	}
	
		/**
		 * Loads copy information for a data collection across units. The
		 * SFWID_DC_MATRIX_COPY_INFO_GET table function supplies the rows, and only units whose
		 * operation-level serial operation is IN QUEUE or ACTIVE are kept. Each row gets its
		 * format columns, limits flag and available quantity.
		 */
		@Override
		public List selectOrderOperationDataCollectionCopy(String orderId, Number operationKey, Number stepKey, String orderControl, String unitNumber, String toUnitNumberList, String dataCollectionId) {
			// The table function receives DC, seven bound values, a semicolon and the separator
			// from SFFND_SEPERATOR_GET(). A.VALUE = MM.OBJECT_ID (+) is an Oracle outer join, so
			// rows without a matching object still appear with FILE1 taken from MM as null.
			StringBuilder selectSql = new StringBuilder()
				.append(" SELECT ")
				.append("   ORDER_NO, ")
				.append("   SERIAL_NO, ")
				.append("   LOT_NO, ")
				.append("   A.SERIAL_ID, ")
				.append("   A.LOT_ID, ")
				.append("   COLUMN_ID AS DAT_COL_ID, ")
				.append("   A.ORDER_ID, ")
				.append("   OPER_NO, ")
				.append("   STEP_NO, ")
				.append("   CASE WHEN U.FORMAT='File' AND VALUE='N/A'  ")
				.append("        THEN VALUE  ")
				.append("        ELSE MM.OBJECT_REFERENCE END AS FILE1, ")
				.append("   CASE WHEN U.FORMAT='Accept/Reject'  ")
				.append("        THEN VALUE  ")
				.append("        ELSE NULL END AS ACCEPT_REJECT, ")      
				.append("   CASE WHEN U.FORMAT = 'File' OR U.FORMAT = 'Accept/Reject' ")
				.append("                  THEN NULL  ")
				.append("                  ELSE VALUE END AS DCVALUE, ")
				.append("   COMMENTS, ")
				.append("   A.OPER_KEY, ")
				.append("   A.STEP_KEY, ")
				.append("   DC.DAT_COL_TYPE, ")
				.append("   DC_TYPE AS STD_DATCOL_ID, ")
				.append("   A.CERT, ")
				.append("   A.UOM AS DAT_COL_UOM, ")
				.append("   A.DC_TITLE, ")
				.append("   A.UPPER_LIMIT, ")
				.append("   A.LOWER_LIMIT, ")
				.append("   XBAR_CPU_VALUE, ")
				.append("   XBAR_CPL_VALUE, ")
				.append("   TARGET_VALUE, ")
				.append("   A.UPDT_USERID, ")
				.append("   A.TIME_STAMP, ")
				.append("   A.ACTION, ")
				.append("   UCF_VCH1, ")
				.append("   UCF_VCH2, ")
				.append("   UCF_VCH3, ")
				.append("   UCF_VCH4, ")
				.append("   UCF_VCH5, ")
				.append("   UCF_FLAG1, ")
				.append("   UCF_FLAG2, ")
				.append("   UCF_DATE1, ")
				.append("   UCF_NUM1, ")
				.append("   UCF_NUM2, ")
				.append("   UCF_VCH6, ")
				.append("   UCF_VCH7, ")
				.append("   UCF_VCH8, ")
				.append("   UCF_VCH9, ")
				.append("   UCF_VCH10, ")
				.append("   UCF_VCH11, ")
				.append("   UCF_VCH12, ")
				.append("   UCF_VCH13, ")
				.append("   UCF_VCH14, ")
				.append("   UCF_VCH15, ")
				.append("   UCF_NUM3, ")
				.append("   UCF_NUM4, ")
				.append("   UCF_NUM5, ")
				.append("   UCF_FLAG3, ")
				.append("   UCF_FLAG4, ")
				.append("   UCF_FLAG5, ")
				.append("   UCF_DATE2, ")
				.append("   UCF_DATE3, ")
				.append("   UCF_DATE4, ")
				.append("   UCF_DATE5, ")
				.append("   CASE " + getSchemaPrefix() + "SFWID_IS_DC_OUTSIDE_LIMITS(A.LOWER_LIMIT, ")
				.append("                                   A.UPPER_LIMIT, ")
				.append("                                   VALUE, ")
				.append("                                   A.DC_TYPE, ")
				.append("\t\t\t\t\t\t\t\t   A.UOM) ")
				.append("        WHEN 'Y' ")
				.append("        THEN 'Y' ")
				.append("        ELSE NULL END AS OUTSIDE, ")
				.append("   UCF_VCH255_1, ")
				.append("   UCF_VCH255_2, ")
				.append("   UCF_VCH255_3, ")
				.append("   UCF_VCH4000_1, ")
				.append("   UCF_VCH4000_2, ")
				.append("   U.FORMAT ")
			    .append("   ,A.SECURITY_GROUP, ")
				.append("\tA.CROSS_ORDER_FLAG, ")
			    .append("    A.COMPLETE_QTY, ")
			    .append(getSchemaPrefix()+"SFWID_DC_MIN_COMPLETE_QTY_GET(A.ORDER_ID, ")
			    .append("                                A.OPER_KEY, ")
			    .append("                                A.STEP_KEY, ")
			    .append("                                COLUMN_ID, ")
			    .append("                                null, ")
			    .append("                                A.SERIAL_ID, ")
			    .append("                                A.LOT_ID, ")
			    .append("                                'DC') AS AVAILABLE_QTY ")
				.append(" FROM (TABLE(" + getSchemaPrefix() + "SFWID_DC_MATRIX_COPY_INFO_GET('DC', ")
				.append("                                                 ?, ")
				.append("                                                 ?, ")
				.append("                                                 ?, ")
				.append("                                                 ?, ")
				.append("                                                 ?, ")
				.append("                                                 ?, ")
				.append("                                                 ?, ")
				.append("                                                 ';', ")
				.append("                                                 " + getSchemaPrefix() + "SFFND_SEPERATOR_GET()))) A, ")
				.append("   SFFND_STD_DATCOL_TYPE_DEF DC,SFCORE_MM_OBJECT MM, ")
				.append("   SFFND_UOM_DEF U , ")
				.append("   SFWID_SERIAL_OPER SO ")
				.append("   WHERE SO.ORDER_ID = A.ORDER_ID  ")
				.append("    AND SO.OPER_KEY = A.OPER_KEY  ")
				.append("    AND SO.STEP_KEY = -1  ")
				.append("    AND SO.SERIAL_ID = A.SERIAL_ID   ")
				.append("    AND SO.LOT_ID = A.LOT_ID  ")
				.append("    AND SO.SERIAL_OPER_STATUS IN ( ?, ? ) ")
				.append("    AND A.DC_TYPE = DC.STD_DATCOL_ID ")
				.append("    AND A.VALUE = MM.OBJECT_ID (+) ")
				.append("    AND A.UOM = U.UOM ");

			ParameterHolder parameters = new ParameterHolder();

			// The first seven values fill the function's placeholders in order: order, operation
			// key, step key, source unit, target unit list, order control and data collection id.
			parameters.addParameter(orderId);
			parameters.addParameter(operationKey);
			parameters.addParameter(stepKey);
			parameters.addParameter(unitNumber);
			parameters.addParameter(toUnitNumberList);
			parameters.addParameter(orderControl);
			parameters.addParameter(dataCollectionId);
	    	// The two statuses come from the SerialOperationStatus enum rather than string
	    	// literals and fill the SO.SERIAL_OPER_STATUS list.
	    	parameters.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());  
			parameters.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());  

			return queryForList(selectSql.toString(), parameters); 
		}
		/**
		 * Builds a data-centric input matrix for a unit list. It returns the distinct data
		 * collection rows on the operation and step whose ids occur in the list, on this order or
		 * from cross-order definitions, for units named in the semicolon list, excluding Template
		 * File formats.
		 */
		@Override
	    public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix(Number operationKey, Number stepKey, 
	    		                                                                      String dataCollectionId, String orderId, String unitNumber, 
	    		                                                                      String orderControl, String calledFrom) { 
	        // MM is joined with the Oracle (+) outer join, so values that are not object ids still
	        // return rows. SECURITY_GROUP is read from MM and so is null when there is no object.
	        StringBuffer selectSql = new StringBuffer() 
	            .append( " SELECT DISTINCT " ) 
	            .append( "  A.DAT_COL_ID, " ) 
	            .append( "  A.OPER_NO, " ) 
	            .append( "  A.STEP_NO, " ) 
	            .append( "  CASE WHEN U.FORMAT = 'File'  " ) 
	            .append( "        AND B.DCVALUE = 'N/A'  " ) 
	            .append( "       THEN B.DCVALUE  " ) 
	            .append( "       ELSE MM.OBJECT_REFERENCE END AS FILE1, " ) 
	            .append( "  CASE WHEN U.FORMAT = 'Accept/Reject'  " ) 
	            .append( "       THEN B.DCVALUE  " ) 
	            .append( "       ELSE NULL END AS ACCEPT_REJECT,  " ) 
	            .append( "  CASE WHEN U.FORMAT = 'File' OR U.FORMAT = 'Accept/Reject'  " ) 
	            .append( "                 THEN NULL  " ) 
	            .append( "                 ELSE B.DCVALUE END AS DCVALUE, " ) 
	            .append( "  B.COMMENTS, " ) 
	            .append( "  A.OPER_KEY, " ) 
	            .append( "  A.STEP_KEY, " ) 
	            .append( "  A.STD_DATCOL_ID, " )
	            .append( "  DC.DAT_COL_TYPE, " ) 
	            .append( "  A.DAT_COL_CERT, " ) 
	            .append( "  A.DAT_COL_UOM, " ) 
	            .append( "  A.DAT_COL_TITLE, " ) 
	            .append( "  A.UPPER_LIMIT, " ) 
	            .append( "  A.LOWER_LIMIT, " ) 
	            .append( "  A.TARGET_VALUE, " ) 
	            .append( "  B.XBAR_CPU_VALUE, " ) 
	            .append( "  B.XBAR_CPL_VALUE, " ) 
	            .append( "  A.ALT_ID, " )
	            .append( "  A.ALT_COUNT, " ) 
	            .append( "  CASE SFWID_IS_DC_OUTSIDE_LIMITS(A.LOWER_LIMIT, " ) 
	            .append( "                                  A.UPPER_LIMIT, " ) 
	            .append( "                                  B.DCVALUE, " ) 
	            .append( "                                  A.STD_DATCOL_ID, " )
	            .append( "\t\t\t\t\t\t\t\t  A.DAT_COL_UOM)  " ) 
	            .append( "       WHEN 'Y'  " ) 
	            .append( "       THEN 'Y' " )
	            .append( "       ELSE NULL END AS OUTSIDE, " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH1 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH2 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH3 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH4 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH5 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH6 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH7 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH8 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH9 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH10, " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH11, " )
	            .append( "  B.UCF_SRL_OPER_DC_VCH12, " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH13, " ) 
	            .append( "  B.UCF_SRL_OPER_DC_VCH14, " )
	            .append( "  B.UCF_SRL_OPER_DC_VCH15, " )
	            .append( "  B.UCF_SRL_OPER_DC_NUM1 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_NUM2 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_NUM3 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_NUM4 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_NUM5 , " ) 
	            .append( "  B.UCF_SRL_OPER_DC_FLAG1, " )
	            .append( "  B.UCF_SRL_OPER_DC_FLAG2, " )
	            .append( "  B.UCF_SRL_OPER_DC_FLAG3, " )
	            .append( "  B.UCF_SRL_OPER_DC_FLAG4, " )
	            .append( "  B.UCF_SRL_OPER_DC_FLAG5, " )
	            .append( "  B.UCF_SRL_OPER_DC_DATE1, " )
	            .append( "  B.UCF_SRL_OPER_DC_DATE2, " )
	            .append( "  B.UCF_SRL_OPER_DC_DATE3, " )
	            .append( "  B.UCF_SRL_OPER_DC_DATE4, " )
	            .append( "  B.UCF_SRL_OPER_DC_DATE5, " )
	            .append( "  DISPLAY_LINE_NO, " )
	            .append( "  B.UCF_SRL_OPER_DC_VCH255_1, " )
	            .append( "  B.UCF_SRL_OPER_DC_VCH255_2, " )
	            .append( "  B.UCF_SRL_OPER_DC_VCH255_3, " )
	            .append( "  B.UCF_SRL_OPER_DC_VCH4000_1, " )
	            .append( "  B.UCF_SRL_OPER_DC_VCH4000_2, " )
	            .append( "  U.FORMAT, " )
	            .append( "  MM.SECURITY_GROUP, " )
	            .append( "  A.CROSS_ORDER_FLAG, " )
	            .append( "  A.OPTIONAL_FLAG, " )
	            .append( "  'N' AS SKIPPED " )
			    .append( "  ,B.COMPLETE_QTY ")
	            .append( "  ,A.RESULT_ID " )
			    .append(" , "+getSchemaPrefix()+"SFWID_DC_MIN_COMPLETE_QTY_GET(B.ORDER_ID, ")
	            .append( "                                B.OPER_KEY, ") 
	            .append( "                                B.STEP_KEY, ") 
	            .append( "                                B.DAT_COL_ID, ") 
	            .append( "                                null, ") 
	            .append( "                                B.SERIAL_ID, ") 
	            .append( "                                B.LOT_ID, ") 
	            .append( "                                'DC') AS AVAILABLE_QTY " )
	            .append( " FROM  " ) 
	            .append( "  "+getSchemaPrefix()+"SFWID_OPER_DAT_COL A,  " ) 
	            .append( "  "+getSchemaPrefix()+"SFWID_SERIAL_OPER_DAT_COL B, " ) 
	            .append( "  "+getSchemaPrefix()+"SFWID_SERIAL_LOT_V C, " ) 
	            .append( "  SFFND_STD_DATCOL_TYPE_DEF DC, " ) 
	            .append( "  SFCORE_MM_OBJECT MM, " )
	            .append( "  SFFND_UOM_DEF U " ) 
	            .append( " WHERE  " ) 
	            .append( "  A.ORDER_ID = B.ORDER_ID " ) 
	            .append( " AND A.OPER_KEY =B.OPER_KEY " ) 
	            .append( " AND A.STEP_KEY = B.STEP_KEY " ) 
	            .append( " AND A.DAT_COL_ID   = B.DAT_COL_ID " ) 
	            .append( " AND A.STD_DATCOL_ID = DC.STD_DATCOL_ID " )
				.append( " AND A.DAT_COL_UOM = U.UOM " )
				.append( " AND U.FORMAT != ? " )
	            .append( " AND B.DCVALUE = MM.OBJECT_ID (+) " ); 
			// NEXT_TASK adds a PENDING status test, placed before the operation key so that its
			// bind also comes right after Template File.
			if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
				selectSql.append( " AND B.DAT_COL_STATUS = ? ");
			}
	            selectSql.append( " AND A.OPER_KEY = ? " ) 
	            .append( " AND A.STEP_KEY = ? " ) 
	            .append( " AND INSTR(?,A.DAT_COL_ID) > 0 " ) 
	            .append( " AND B.ORDER_ID = C.ORDER_ID " ) 
	            .append( " AND B.SERIAL_ID = C.SERIAL_ID " ) 
	            .append( " AND B.LOT_ID    = C.LOT_ID " ) 
	            .append( " AND A.CALC_DC_FLAG = ? " ); 
	            // CALCULATED_DC adds a COMPLETE status test after the calculated flag; the bind
	            // branch below supplies Y for the flag and then COMPLETE. Every other caller
	            // supplies N and no status.
	            if (SoluminaUtils.stringEquals(calledFrom,"CALCULATED_DC")){
	            	selectSql.append( " AND B.DAT_COL_STATUS = ? " ); 
	            }
	            // A definition whose CROSS_ORDER_FLAG is Y passes whatever its order id; a null
	            // flag counts as N and then requires orderId.
	            selectSql.append( " AND (COALESCE(A.CROSS_ORDER_FLAG,'N') = 'Y' OR A.ORDER_ID= ?) " ) 
	            .append( " AND EXISTS " ) 
	            .append( "      (SELECT *  " ) 
	            .append( "         FROM (SELECT COLUMN_VALUE  " ) 
	            .append( "                 FROM TABLE("+getSchemaPrefix()+"SFFND_PARSE_FCN(?, ';') )) " ) 
	            .append( " WHERE COLUMN_VALUE = CASE WHEN ? LIKE 'SERIAL%' THEN C.SERIAL_NO " ) 
	            .append( "                           WHEN ? LIKE 'NONE%' THEN (SELECT ORDER_NO FROM SFWID_ORDER_DESC ORD WHERE ORD.ORDER_ID = A.ORDER_ID) " ) 
	            .append( "                           ELSE C.LOT_NO END ) " ) 
	            .append( " ORDER BY DISPLAY_LINE_NO " ); 

	        // Trace for calledFrom CALCULATED_DC: Template File, operation key, step key, data
	        // collection list, Y, COMPLETE, orderId, unit list, control type twice — ten values.
	        ParameterHolder parameters = new ParameterHolder(); 
	        parameters.addParameter("Template File");
	        if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
	        	parameters.addParameter("PENDING"); 
	        }
	        parameters.addParameter(operationKey); 
	        parameters.addParameter(stepKey); 
	        parameters.addParameter(dataCollectionId); 
	        if (SoluminaUtils.stringEquals(calledFrom,"CALCULATED_DC")){
		        parameters.addParameter("Y"); 
	        	parameters.addParameter("COMPLETE"); 
	        }else{
			    parameters.addParameter("N"); 
	        }

	        parameters.addParameter(orderId); 
	        // The unit list is parsed on semicolons and matched against the serial number when the
	        // control type starts with SERIAL, the order's number when it starts with NONE, and
	        // the lot number otherwise. That is why the control type is bound twice.
	        parameters.addParameter(unitNumber); 
	        parameters.addParameter(orderControl); 
	        parameters.addParameter(orderControl); 
	        
	        return queryForList(selectSql.toString(), parameters); 
	    }

	/**
	 * Quantity-only variant of the data-centric matrix. It returns distinct completed and
	 * available quantities per display line, excludes SKIP values, and reads only non-calculated
	 * data collections. Units are matched by serial number for SERIAL control types and by lot
	 * number for every other type, NONE included.
	 */
	public List selectOrderOperationDataCollectionDataCentricNonSerialInputMatrix1(Number operationKey, Number stepKey, String dataCollectionId, String orderId, String unitNumber, String orderControl, String calledFrom) { 
	    
		StringBuffer selectSql = new StringBuffer() 
		.append( " SELECT DISTINCT " ) 
		
		 .append( "  B.COMPLETE_QTY " )
		 .append( "  ,A.DISPLAY_LINE_NO " )
		 
         .append( " , "+getSchemaPrefix()+"SFWID_DC_MIN_COMPLETE_QTY_GET(B.ORDER_ID, ")
         .append( "                                B.OPER_KEY, ") 
         .append( "                                B.STEP_KEY, ") 
         .append( "                                B.DAT_COL_ID, ") 
         .append( "                                null, ") 
         .append( "                                B.SERIAL_ID, ") 
         .append( "                                B.LOT_ID, ") 
         .append( "                                'DC') AS AVAILABLE_QTY " )
		
	     .append( " FROM  " ) 
	     .append( "  "+getSchemaPrefix()+"SFWID_OPER_DAT_COL A,  " ) 
	     .append( "  "+getSchemaPrefix()+"SFWID_SERIAL_OPER_DAT_COL B, " ) 
	     .append( "  "+getSchemaPrefix()+"SFWID_SERIAL_LOT_V C " ) 
	     .append( " WHERE  " ) 
	     .append( "  A.ORDER_ID = B.ORDER_ID " ) 
	     .append( " AND A.OPER_KEY =B.OPER_KEY " ) 
	     .append( " AND A.STEP_KEY = B.STEP_KEY " ) 
	     .append( " AND A.DAT_COL_ID   = B.DAT_COL_ID " ) 
		 .append( " AND B.DAT_COL_STATUS  != ? " ); 
		// NEXT_TASK narrows the rows to PENDING, on top of the "!= SKIP" test that applies to
		// every caller.
		if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
			selectSql.append( " AND B.DAT_COL_STATUS = ? ");
		}
	     selectSql.append( " AND A.OPER_KEY = ? " ) 
	     .append( " AND A.STEP_KEY = ? " ) 
	     .append( " AND INSTR(?,A.DAT_COL_ID) > 0 " ) 
	     .append( " AND B.ORDER_ID = C.ORDER_ID " ) 
	     .append( " AND B.SERIAL_ID = C.SERIAL_ID " ) 
	     .append( " AND B.LOT_ID    = C.LOT_ID " ) 
	     .append( " AND A.CALC_DC_FLAG = ? " ) 
	     .append( " AND (COALESCE(A.CROSS_ORDER_FLAG,'N') = 'Y' OR A.ORDER_ID= ?) " ) 
	     .append( " AND EXISTS " ) 
	     .append( "      (SELECT *  " ) 
	     .append( "         FROM (SELECT COLUMN_VALUE  " ) 
	     .append( "                 FROM TABLE("+getSchemaPrefix()+"SFFND_PARSE_FCN(?, ';') )) " ) 
	     .append( " WHERE COLUMN_VALUE = CASE WHEN ? LIKE 'SERIAL%' THEN C.SERIAL_NO ELSE C.LOT_NO END ) " ) 
	     .append( " ORDER BY DISPLAY_LINE_NO " ); 
	 
	    // Binding order: SKIP, the optional PENDING, the operation and step keys, the list, N for
	    // the calculated flag, orderId, the unit list and the control type.
	    ParameterHolder parameters = new ParameterHolder(); 
	    parameters.addParameter("SKIP");
	    if (SoluminaUtils.stringEquals(calledFrom,"NEXT_TASK")){
	    	parameters.addParameter("PENDING"); 
	    }
	    parameters.addParameter(operationKey); 
	    parameters.addParameter(stepKey); 
	    parameters.addParameter(dataCollectionId); 
	    parameters.addParameter("N"); 
	    parameters.addParameter(orderId); 
	    parameters.addParameter(unitNumber); 
	    parameters.addParameter(orderControl); 
	 
	    return queryForList(selectSql.toString(), parameters); 
	} 

	/**
	 * Overload of selectFromDataCollectionExists that also leaves out units listed in unitNo for
	 * the given column, using a dynamic NOT IN clause on the joined serial and lot view.
	 */
	@Override
	public boolean selectFromDataCollectionExists(Number operationKey, Number stepKey,
														String dataCollectionId, String crossOrderFlag, String orderId,
														String orderIdList, String columnName, String unitNo){
		boolean fromDataCollectionExists = false;
		// The clause from dynamicNotInWhereClause is built with an empty alias and gets no bound
		// values, so columnName must resolve on its own among A, B and C, and the clause must not
		// contain placeholders.
		StringBuffer selectSql = new StringBuffer()
		.append( "SELECT " )
		.append( "    ? " )
		.append( getDualTable() )
		.append( " WHERE EXISTS ( " )
		.append( "    SELECT " )
		.append( "        ? " )
		.append( "    FROM  " )
		.append( "        SFWID_SERIAL_OPER_DAT_COL A, " )
		.append( "        SFWID_ORDER_DESC B, " )
		.append( "        SFWID_SERIAL_LOT_V C " )
		.append( "    WHERE " )
		.append( "        A.ORDER_ID = B.ORDER_ID AND " )
		.append( "        A.ORDER_ID = C.ORDER_ID AND " )
		.append( "        A.SERIAL_ID = C.SERIAL_ID AND " )
		.append( "        A.LOT_ID = C.LOT_ID AND " )
		.append( "        A.OPER_KEY = ? AND " )
		.append( "        A.STEP_KEY = ? AND " )
		.append( "        A.DAT_COL_ID = ? AND " )
		.append( "        A.DAT_COL_STATUS != ? AND " )
		.append( "        " + SoluminaUtils.dynamicNotInWhereClause(unitNo, columnName, "") + " AND " )
		.append( "        ( ( ( B.PLAN_ID IS NULL OR " )
		.append( "        ? = ? ) AND " )
		.append( "        A.ORDER_ID = ? ) OR " )
		.append( "        INSTR( ? , A.ORDER_ID )  > 0 AND " )
		.append( "        ? = ? ) ) ");

		// The bind list is the same as in the six-argument version because the added clause
		// contributes no placeholders.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(dataCollectionId);
		parameters.addParameter("PENDING");
		parameters.addParameter(crossOrderFlag);
		parameters.addParameter("N");
		parameters.addParameter(orderId);
		parameters.addParameter(orderIdList);
		parameters.addParameter(crossOrderFlag);
		parameters.addParameter("Y");

		List fromDataCollectionList = queryForList(selectSql.toString(),parameters);

		if (fromDataCollectionList.size() > 0){
			fromDataCollectionExists = true;
		}

		return fromDataCollectionExists;

	}
	/**
	 * Summarises, per data collection status, the distinct formats in use for the data collections
	 * in the list across the given orders and units. SKIP is reported as COMPLETE, and each
	 * status's formats are joined into one comma-separated, sorted string.
	 */
	@Override
	public List selectDataCollectionFormatsList(String orderId,	Number operationKey, Number stepKey, String dataCollectionId, String unitNo, String columnName) {
		// With rows (Numeric, PENDING), (File, SKIP) and (Text, COMPLETE), the result is COMPLETE
		// with "File,Text" and PENDING with "Numeric". Sorting by status in descending order puts
		// PENDING before COMPLETE.
		StringBuilder select = new StringBuilder()
		.append(" SELECT ")
		.append("	Z.DAT_COL_STATUS, LISTAGG(Z.FORMAT,',') WITHIN GROUP (ORDER BY Z.FORMAT) AS DAT_COL_FORMAT, ")
		.append("	NULL AS SECURITY_GROUP ")

		.append(" FROM ")
		.append("	( SELECT ")
		.append("		DISTINCT U.FORMAT, CASE WHEN B.DAT_COL_STATUS = 'SKIP' THEN 'COMPLETE' ELSE B.DAT_COL_STATUS END AS DAT_COL_STATUS, ")
		.append("	    NULL AS SECURITY_GROUP ")
		.append("	FROM ")
		.append("		SFWID_OPER_DAT_COL A, ")
		.append("		SFWID_SERIAL_OPER_DAT_COL B, ")
		.append("		SFWID_SERIAL_LOT_V V, ")
		.append("		SFWID_ORDER_DESC C, ")
		.append("		SFFND_UOM_DEF U ")
		.append("	WHERE ")
        .append("     " + SoluminaUtils.dynamicInWhereClause(orderId,"ORDER_ID", "A"))
		.append("		AND A.OPER_KEY = ? ")
		.append("		AND A.STEP_KEY = ? ")
		.append("		AND ? LIKE SFMFG.SFDB_CONCAT_VARCHAR('%',SFMFG.SFDB_CONCAT_VARCHAR(A.DAT_COL_ID,'%')) ")
		.append("		AND A.DAT_COL_UOM = U.UOM ")
		.append("		AND A.CALC_DC_FLAG = ? ")
		.append("		AND A.ORDER_ID = B.ORDER_ID ")
		.append("		AND A.OPER_KEY = B.OPER_KEY ")
		.append("		AND A.STEP_KEY = B.STEP_KEY ")
		.append("		AND A.DAT_COL_ID = B.DAT_COL_ID ")
		.append("		AND B.ORDER_ID = C.ORDER_ID ")
		.append("		AND B.ORDER_ID = V.ORDER_ID ")
		.append("		AND B.SERIAL_ID = V.SERIAL_ID ")
		.append("		AND B.LOT_ID = V.LOT_ID ")
        .append("     AND " + SoluminaUtils.dynamicInWhereClause(unitNo,columnName, ""))
		.append("	) Z ")
		.append(" GROUP BY Z.DAT_COL_STATUS,Z.SECURITY_GROUP ")
		.append(" ORDER BY Z.DAT_COL_STATUS DESC ");
		// orderId and unitNo go in as dynamic IN clauses, so only the operation key, step key,
		// list string for the LIKE containment test and N for the calculated flag are bound.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(dataCollectionId);
		parameters.addParameter("N");

		return queryForList(select.toString(), parameters);
	}

	/*
	 * Serial and lot numbers offered for a component part data collection.
	 */
	@Override
	public List<Map<String, Object>> getOrderCompPartDataCollectionSerialNoDetails(String assignItemId, String partAction, String orderId, String operKey, String compPartNo, String compPartRev, String plannedItemId, String compRefDes,
			String mustIssuePartFlag, String serialNo,String asWorkedBomId, String serialFlag,String whereClause) {
		// A nested union of three sources (as-worked items, unconsumed issued items, closed
		// inspection order units) applies only when the must-issue flag is N. The outer union
		// adds: BOM rows for REMOVE, issued items when the flag is Y, the BOM row for the given
		// id, alias items and MRO removals. The whole result needs serialFlag Y and drops N/A
		// serials, and a lot number of N/A is shown as blank.
		String selectSql = " "
				+ " SELECT DISTINCT COMP_SERIAL_NO, (CASE WHEN COMP_LOT_NO = 'N/A' THEN '' WHEN COMP_LOT_NO = NULL THEN '' ELSE COMP_LOT_NO END) AS COMP_LOT_NO, '' AS SECURITY_GROUP "
				+ " FROM "
				+ " ( "
				/*Serial component with partaction as USE from As worked Item*/
				+ " SELECT COMP_SERIAL_NO, COMP_LOT_NO,SECURITY_GROUP"
				+ " FROM"
				+ " (SELECT SERIAL_NO AS COMP_SERIAL_NO, LOT_NO AS COMP_LOT_NO,A.SECURITY_GROUP FROM SFWID_AS_WORKED_ITEM A ,SFPL_ITEM_DESC_MASTER_ALL B WHERE B.ITEM_ID = ? AND A.PART_NO =B.PART_NO "
				+ "     AND NVL(SCRAP_FLAG,'N') = 'N' "
				+ "     AND NVL(AS_WORKED_ITEM_STATUS,'X') <> 'STOP' "
				+ "     AND SERIAL_NO != 'N/A' AND NOT EXISTS (SELECT 'X' FROM SFWID_OPER_ITEMS OI, SFQA_COMP_DISP_TYPE_DEF E,SFWID_ORDER_DESC OD "
				+ "							WHERE OI.ORDER_ID = ? "
				+ "							AND OI.ORDER_ID = OD.ORDER_ID  "
				+ "							AND OD.INSTRUCTIONS_TYPE LIKE 'MRO-%' "
				+ "							AND OI.PLND_ITEM_ID = ? "
				+ "							AND OI.PART_ACTION = UPPER('REMOVE') "
				+ "							AND OI.REMOVE_ACTION = E.COMP_DISP_TYPE "
				+ "							AND E.REINSTALL_SAME_UNIT_FLAG = 'Y') "
				+ "     AND NOT EXISTS (SELECT 'X' "
				+ "                     FROM SFWID_AS_WORKED_BOM "
				+ "                     WHERE ASGND_ITEM_ID     = ? "
				+ "                       AND LOT_NO      = A.LOT_NO "
				+ "                       AND SERIAL_NO   = A.SERIAL_NO "
				+ "                       AND REMOVE_FLAG = 'N') AND DECODE(? , 'USE',1,'REFERENCE',1, 0) =1 "
				+ " UNION "
				/*Serial components from FM BOM when partaction USE */
				+ " SELECT DISTINCT ISSUED_SERIAL_NO AS COMP_SERIAL_NO, ISSUED_LOT_NO AS COMP_LOT_NO, '' AS SECURITY_GROUP "
				+ "       FROM SFWID_ORDER_ITEM_ISSUED "
				+ "      WHERE ORDER_ID = ? "
				+ "        AND (OPER_KEY = ? OR OPER_KEY IS NULL) "
				+ "        AND (PLND_PART_NO = ? OR PLND_PART_NO IS NULL) "
				+ "        AND (PLND_PART_CHG = ? OR PLND_PART_CHG IS NULL) "
				+ "        AND (PLND_ITEM_ID = ? OR PLND_ITEM_ID IS NULL) "
				+ "        AND ISSUED_CONSUMED = 'N' "
				+ "        AND NVL(REF_DES, 'N/A') = NVL(?, 'N/A') "
				+ "        AND 'USE' = ? "
				+ "        AND ISSUED_ITEM_ID = ? "
				+ " UNION "
				 /*Serial component with partaction as USE from Accepted Inspection orders*/
                + " SELECT SERIAL_NO AS COMP_SERIAL_NO, LOT_NO AS COMP_LOT_NO, '' AS SECURITY_GROUP FROM SFSQA_INSP_ORDER_UNITS A, SFSQA_INSP_ORDER_DESC B "
                + " WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID "
                + " AND A.ITEM_ID = ? "
                + " AND A.ITEM_ID = B.ITEM_ID "
                + " AND B.STATUS = 'CLOSE' "
                + " AND SERIAL_NO <> 'N/A' AND DECODE(? , 'USE',1,'REFERENCE',1, 0) =1 "
                + " AND NOT EXISTS (SELECT 'X' "
                + "                     FROM SFWID_AS_WORKED_BOM "
                + "                     WHERE ASGND_ITEM_ID     = ? "
                + "                       AND LOT_NO      = A.LOT_NO "
                + "                       AND SERIAL_NO   = A.SERIAL_NO "
                + "                       AND REMOVE_FLAG = 'N') "
				+ " ) WHERE 1=1 /*+ @FILTER */ AND ? = 'N' "
				+ ""
				+ "UNION  "
				/** Component with part action REMOVE */
				+"SELECT DISTINCT SERIAL_NO AS COMP_SERIAL_NO, LOT_NO AS COMP_LOT_NO,SECURITY_GROUP FROM SFWID_AS_WORKED_BOM "
				+ " WHERE ASGND_ITEM_ID = ? AND REMOVE_FLAG='N' AND SERIAL_NO != 'N/A' AND DECODE(? , 'REMOVE', 1, 0) =1 AND PARENT_SERIAL_NO = NVL(?, 'N/A') AND REF_DES = NVL(?, 'N/A')"
				+ ""
				+ "UNION  "
				/*Serial components from FM BOM when the part must be issued*/
				+ "SELECT DISTINCT ISSUED_SERIAL_NO AS COMP_SERIAL_NO, ISSUED_LOT_NO AS COMP_LOT_NO,'' AS SECURITY_GROUP "
				+ "      FROM SFWID_ORDER_ITEM_ISSUED "
				+ "     WHERE ORDER_ID = ? "
				+ "       AND (OPER_KEY = ? OR OPER_KEY IS NULL) "
				+ "       AND (PLND_PART_NO = ? OR PLND_PART_NO IS NULL) "
				+ "       AND (PLND_PART_CHG = ? OR PLND_PART_CHG IS NULL) "
				+ "       AND (PLND_ITEM_ID = ? OR PLND_ITEM_ID IS NULL) "
				+ "       AND ISSUED_CONSUMED = 'N' "
				+ "       AND NVL(REF_DES, 'N/A') = NVL(?,'N/A') "
				+ "       AND 'USE' = ? "
				+ "       AND ISSUED_ITEM_ID = ? "
				+ "       AND ? = 'Y' "    
				/**	FOR COMPONENT WITHOUT TRACKING */
		        +"UNION "
		        +"  SELECT DISTINCT SERIAL_NO AS COMP_SERIAL_NO, LOT_NO AS COMP_LOT_NO, SECURITY_GROUP "
		        +"  FROM SFWID_AS_WORKED_BOM "
		        +"  WHERE AS_WORKED_BOM_ID = ? "
		        +"UNION "
		        /** for alias item series*/
			    +" SELECT DISTINCT  T.SERIAL_NO AS COMP_SERIAL_NO, T.LOT_NO AS COMP_LOT_NO, T.SECURITY_GROUP FROM SFWID_AS_WORKED_BOM T, SFWID_ITEM_ALIAS C WHERE T.PART_ACTION IN ('USE','REFERENCE') AND T.ASGND_ITEM_ID = C.ALIAS_ITEM_ID AND T.SERIAL_ID = C.ALIAS_SERIAL_ID AND T.LOT_ID = C.ALIAS_LOT_ID AND T.SERIAL_NO!= 'N/A' AND NVL(REF_DES, 'N/A') = NVL(?, 'N/A')  AND ((? ='REMOVE' AND T.REMOVE_FLAG IN ('N','M')) OR (? ='USE' AND T.REMOVE_FLAG IN ('Y','M')))  AND PARENT_SERIAL_NO = NVL(?,'N/A') AND C.UPGRADE_ITEM_ID= ? "
 		        +"UNION "
		        /** MRO removal component  */
			    +"SELECT DISTINCT SERIAL_NO AS COMP_SERIAL_NO, LOT_NO AS COMP_LOT_NO,SECURITY_GROUP FROM SFWID_AS_WORKED_BOM"
			    + " WHERE ASGND_ITEM_ID = ?  AND REMOVE_FLAG = 'Y' AND (SELECT INSTRUCTIONS_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?) LIKE 'MRO-%' "
			    + " AND SERIAL_NO != 'N/A' AND DECODE(? , 'USE',1,'REFERENCE',1, 0) =1  "
			    + " AND REF_DES = NVL(?, 'N/A') AND ? = 'N' "
			    + " AND EXISTS "
			    + " (SELECT 'X' FROM SFWID_OPER_ITEMS OI, SFQA_COMP_DISP_TYPE_DEF E "
			    + " WHERE OI.ORDER_ID = ? "
			    + " AND OI.PLND_ITEM_ID = ? "
			    + " AND OI.PART_ACTION = UPPER('REMOVE') "
			    + " AND OI.REMOVE_ACTION = E.COMP_DISP_TYPE "
			    + " AND E.REINSTALL_SAME_UNIT_FLAG = 'Y') "
				+" )V WHERE ? = 'Y' AND COMP_SERIAL_NO != 'N/A'";
		
		ParameterHolder params = new ParameterHolder();
		// First five values feed the as-worked item branch: the item for B.ITEM_ID, the order and
		// planned item for the MRO reinstall exclusion, the item again for the BOM exclusion, and
		// the part action, which must be USE or REFERENCE.
		params.addParameter(assignItemId);
		params.addParameter(orderId);
		params.addParameter(plannedItemId);
		params.addParameter(assignItemId);
		params.addParameter(partAction);
		// Eight values feed the issued item branch, which needs part action USE and matches
		// operation, part number, change and planned item either exactly or when the issued row
		// leaves them null.
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(compPartNo);
		params.addParameter(compPartRev);
		params.addParameter(plannedItemId);
		params.addParameter(compRefDes);
		params.addParameter(partAction);
		params.addParameter(assignItemId);
		params.addParameter(assignItemId);    
		params.addParameter(partAction);
		params.addParameter(assignItemId);  
		// Fills "? = 'N'" after the nested union, so the three inner sources apply only when the
		// part does not have to be issued.
		params.addParameter(mustIssuePartFlag); 
		// REMOVE branch: assigned item, part action, parent serial and reference designator; both
		// of the last two fall back to N/A when null.
		params.addParameter(assignItemId);  
		params.addParameter(partAction);
		params.addParameter(serialNo);
		params.addParameter(compRefDes);
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(compPartNo);
		params.addParameter(compPartRev);
		params.addParameter(plannedItemId);
		params.addParameter(compRefDes);
		params.addParameter(partAction);
		params.addParameter(assignItemId);
		// Fills "? = 'Y'", so the issued items branch repeated above applies only when the part
		// must be issued.
		params.addParameter(mustIssuePartFlag); 
        params.addParameter(asWorkedBomId);
		// Alias branch: part action REMOVE reads alias BOM rows whose remove flag is N or M, USE
		// reads those with Y or M; the assigned item is matched as C.UPGRADE_ITEM_ID.
		params.addParameter(compRefDes);
		params.addParameter(partAction);
		params.addParameter(partAction);
		params.addParameter(serialNo);
		params.addParameter(assignItemId);
		// MRO branch: assigned item, the order whose instruction type must start with MRO-, part
		// action, designator and must-issue flag N.
		params.addParameter(assignItemId);
		params.addParameter(orderId);
		params.addParameter(partAction);
		params.addParameter(compRefDes);


		params.addParameter(mustIssuePartFlag);

		// The order and planned item fill the EXISTS that needs a REMOVE operation item whose
		// disposition allows reinstalling the same unit; serialFlag fills the final outer test.
		params.addParameter(orderId);
		params.addParameter(plannedItemId);
		params.addParameter(serialFlag);
		// The extra filter is appended after all values are bound and after the outer "WHERE ? =
		// 'Y'", so it must be plain SQL on COMP_SERIAL_NO or COMP_LOT_NO with no placeholders.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql = selectSql+" AND "+whereClause+" ";
		}
		
		return queryForList(selectSql, params);
	}

	/*
	 *	Lot details for the combobox filter
	 */
	
	@Override
	public List<Map<String, Object>> getOrderCompPartDataCollectionLotNoDetails(String assignItemId, String partAction, String orderId, String operKey, String compPartNo, String compPartRev, String plannedItemId, String compRefDes,
			String mustIssuePartFlag, String serialNo,String asWorkedBomId,String lotFlag,String compSerialNo, String whereClause) {
		
		// Lot counterpart of the serial lookup: the same source branches return lot numbers, each
		// further narrowed to compSerialNo when it is given. Here the REMOVE branch accepts remove
		// flags N or M. The result needs lotFlag Y and drops N/A lots.
		String selectSql = " "
				+ " SELECT DISTINCT COMP_LOT_NO,'' AS SECURITY_GROUP FROM ( "
				/**Component from As worked items*/
				+ "SELECT COMP_LOT_NO,SECURITY_GROUP FROM (SELECT DISTINCT LOT_NO AS COMP_LOT_NO,A.SECURITY_GROUP  FROM SFWID_AS_WORKED_ITEM A,SFPL_ITEM_DESC_MASTER_ALL B "
				+ " WHERE B.ITEM_ID = ? "
				+ " AND A.PART_NO = B.PART_NO "
				+ " AND NVL(SCRAP_FLAG,'N') = 'N' "
				+ " AND NVL(AS_WORKED_ITEM_STATUS,'X') <> 'STOP'"
				+ " AND NOT EXISTS (SELECT 'X' FROM SFWID_OPER_ITEMS OI, SFQA_COMP_DISP_TYPE_DEF E,SFWID_ORDER_DESC OD "
                + "							WHERE OI.ORDER_ID = ? "
                + "							AND OI.ORDER_ID = OD.ORDER_ID "
                + "							AND OD.INSTRUCTIONS_TYPE LIKE 'MRO-%' "
                + "							AND OI.PLND_ITEM_ID = ? "
                + "							AND OI.PART_ACTION = UPPER('REMOVE') "
                + "							AND OI.REMOVE_ACTION = E.COMP_DISP_TYPE "
                + "							AND E.REINSTALL_SAME_UNIT_FLAG = 'Y') "
				+ " AND DECODE(? , 'USE', 1,'REFERENCE',1, 0) =1 " 
				+ " AND SERIAL_NO = COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,SERIAL_NO) "
				+ " UNION "
				/*Component from FM BOM when partaction USE */
				+ "SELECT ISSUED_LOT_NO AS COMP_LOT_NO,'' AS SECURITY_GROUP "
				+ "  FROM SFWID_ORDER_ITEM_ISSUED "
				+ " WHERE ORDER_ID = ? "
				+ "   AND (OPER_KEY = ? OR OPER_KEY IS NULL) "
				+ "   AND (PLND_PART_NO = ? OR PLND_PART_NO IS NULL) "
				+ "   AND (PLND_PART_CHG = ? OR PLND_PART_CHG IS NULL) "
				+ "   AND (PLND_ITEM_ID = ? OR PLND_ITEM_ID IS NULL) "
				+ "   AND NVL(REF_DES, 'N/A') = NVL(?,'N/A') "
				+ "   AND ISSUED_CONSUMED = 'N' "
				+ "   AND 'USE' = ? "
				+ "   AND ISSUED_ITEM_ID = ? "
				+ "   AND COALESCE(ISSUED_SERIAL_NO, 'N/A')= COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,COALESCE(ISSUED_SERIAL_NO, 'N/A')) "
				/*** Component with approved inspection order**/
				+ " UNION "
				+ "SELECT LOT_NO AS COMP_LOT_NO, '' AS SECURITY_GROUP "
				+ "FROM SFSQA_INSP_ORDER_UNITS A, SFSQA_INSP_ORDER_DESC B "
				+ " WHERE A.INSP_ORDER_ID = B.INSP_ORDER_ID "
				+ " AND A.ITEM_ID = ? "
				+ " AND A.ITEM_ID = B.ITEM_ID "
				+ " AND B.STATUS = 'CLOSE' "
				+ " AND LOT_NO <> 'N/A' "
				+ " AND SERIAL_NO = COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,SERIAL_NO) "
				+ " AND DECODE(? , 'USE',1,'REFERENCE',1, 0) =1 "
				+ ")  WHERE ? = 'N' "
				/**Component from As worked BOM when part action REMOVE*/
				+ "UNION "
				+ "SELECT DISTINCT LOT_NO AS COMP_LOT_NO,SECURITY_GROUP FROM SFWID_AS_WORKED_BOM WHERE ASGND_ITEM_ID = ? AND REMOVE_FLAG IN ('N','M') AND LOT_NO != 'N/A' "
				+ " AND SERIAL_NO = COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,SERIAL_NO) "
				+ " AND DECODE(? , 'REMOVE', 1, 0) =1 AND PARENT_SERIAL_NO = NVL(?,'N/A') AND REF_DES = NVL(?,'N/A') "
				/*Component from FM BOM when the part must be issued */
				+ "UNION "
				+ "SELECT ISSUED_LOT_NO AS COMP_LOT_NO,'' AS SECURITY_GROUP "
				+ "  FROM SFWID_ORDER_ITEM_ISSUED "
				+ " WHERE ORDER_ID = ? "
				+ "   AND (OPER_KEY = ? OR OPER_KEY IS NULL) "
				+ "   AND (PLND_PART_NO = ? OR PLND_PART_NO IS NULL) "
				+ "   AND (PLND_PART_CHG = ? OR PLND_PART_CHG IS NULL) "
				+ "   AND (PLND_ITEM_ID = ? OR PLND_ITEM_ID IS NULL) "
				+ "   AND NVL(REF_DES, 'N/A') = NVL(?,'N/A') "
				+ "   AND ISSUED_CONSUMED = 'N' "
				+ "   AND 'USE' = ? "
				+ "   AND ISSUED_ITEM_ID = ? "
				+ "   AND ? = 'Y' AND COALESCE(ISSUED_SERIAL_NO, 'N/A')= COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,COALESCE(ISSUED_SERIAL_NO, 'N/A')) "
				/**	FOR COMPONENT WITHOUT TRACKING */
				+"UNION  "
				+ " SELECT DISTINCT LOT_NO AS COMP_LOT_NO,SECURITY_GROUP  FROM SFWID_AS_WORKED_BOM  WHERE AS_WORKED_BOM_ID = ?  AND SERIAL_NO = COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END, SERIAL_NO) "
				+"UNION "
				/** for alias item series*/
				+" SELECT DISTINCT  T.LOT_NO AS COMP_LOT_NO,T.SECURITY_GROUP FROM SFWID_AS_WORKED_BOM T, SFWID_ITEM_ALIAS C WHERE T.PART_ACTION IN ('USE','REFERENCE') AND PARENT_SERIAL_NO = NVL(?,'N/A') AND SERIAL_NO = COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,SERIAL_NO) AND T.ASGND_ITEM_ID = C.ALIAS_ITEM_ID AND T.SERIAL_ID = C.ALIAS_SERIAL_ID AND T.LOT_ID = C.ALIAS_LOT_ID AND T.LOT_NO != 'N/A'  AND NVL(REF_DES, 'N/A') = NVL(?,'N/A') AND ((? ='REMOVE' AND T.REMOVE_FLAG IN ('N','M')) OR (? ='USE' AND T.REMOVE_FLAG IN ('Y','M'))) AND C.UPGRADE_ITEM_ID = ? "
				+"UNION "
		        /** MRO removal component  */
			    +"SELECT DISTINCT LOT_NO AS COMP_LOT_NO,SECURITY_GROUP FROM SFWID_AS_WORKED_BOM"
			    + " WHERE ASGND_ITEM_ID = ? AND REMOVE_FLAG ='Y' AND LOT_NO != 'N/A' AND SERIAL_NO = COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,SERIAL_NO) "
			    + " AND DECODE(? , 'USE',1,'REFERENCE',1, 0) =1"
				+ " AND (SELECT INSTRUCTIONS_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ?) LIKE 'MRO-%' "
				+ " AND REF_DES = NVL(?,'N/A') AND ? = 'N'  "
				+ " AND EXISTS "
				+ " (SELECT 'X' FROM SFWID_OPER_ITEMS OI, SFQA_COMP_DISP_TYPE_DEF E "
				+ " WHERE OI.ORDER_ID = ? "
				+ " AND OI.PLND_ITEM_ID = ? "
				+ " AND OI.PART_ACTION = UPPER('REMOVE') "
				+ " AND OI.REMOVE_ACTION = E.COMP_DISP_TYPE "
				+ " AND E.REINSTALL_SAME_UNIT_FLAG = 'Y') "
				+ ")V WHERE ? = 'Y' AND  COMP_LOT_NO != 'N/A'";
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(assignItemId);
		params.addParameter(orderId);
		params.addParameter(plannedItemId);
		params.addParameter(partAction);
		// compSerialNo is bound twice for each "COALESCE(CASE ? WHEN '' THEN NULL ELSE ? END,
		// SERIAL_NO)" test. When it is null, the COALESCE falls back to the row's own serial, so
		// that branch is not filtered by serial.
		params.addParameter(compSerialNo);
		params.addParameter(compSerialNo);
		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(compPartNo);
		params.addParameter(compPartRev);
		params.addParameter(plannedItemId);
		params.addParameter(compRefDes);
		params.addParameter(partAction);
		params.addParameter(assignItemId);
		params.addParameter(compSerialNo);
		params.addParameter(compSerialNo);
		params.addParameter(assignItemId);
		params.addParameter(compSerialNo);
		params.addParameter(compSerialNo);
		params.addParameter(partAction);
		// Fills "? = 'N'" after the three inner sources, as in the serial lookup.
		params.addParameter(mustIssuePartFlag);
		// REMOVE branch: assigned item, the serial filter pair, part action, parent serial and
		// designator.
		params.addParameter(assignItemId);
		params.addParameter(compSerialNo);
		params.addParameter(compSerialNo);
		params.addParameter(partAction);
		params.addParameter(serialNo);
		params.addParameter(compRefDes);

		params.addParameter(orderId);
		params.addParameter(operKey);
		params.addParameter(compPartNo);
		params.addParameter(compPartRev);
		params.addParameter(plannedItemId);
		params.addParameter(compRefDes);
		params.addParameter(partAction);
		params.addParameter(assignItemId);
		// Must-issue flag for the issued items branch, followed by its serial filter pair on
		// ISSUED_SERIAL_NO.
		params.addParameter(mustIssuePartFlag); 
		params.addParameter( compSerialNo );
		params.addParameter( compSerialNo );
		// The as-worked BOM id and its serial filter pair for the untracked component branch.
		params.addParameter(asWorkedBomId);
		params.addParameter( compSerialNo );
		params.addParameter( compSerialNo );
		// Alias branch: parent serial, serial filter pair, designator, part action twice for the
		// REMOVE and USE remove-flag sets, and the item as upgrade item.
		params.addParameter(serialNo);
		params.addParameter(compSerialNo);
		params.addParameter(compSerialNo);
		params.addParameter(compRefDes);
		params.addParameter(partAction);
		params.addParameter(partAction);
		params.addParameter(assignItemId);
		// MRO branch: assigned item, serial filter pair, part action, order for the MRO- type
		// test, designator and must-issue flag N, then the order and planned item for the
		// reinstall EXISTS.
		params.addParameter(assignItemId);
		params.addParameter(compSerialNo);
		params.addParameter(compSerialNo);
		params.addParameter(partAction);
		params.addParameter(orderId);
		params.addParameter(compRefDes);
		params.addParameter(mustIssuePartFlag);
		params.addParameter(orderId);
		params.addParameter(plannedItemId);
		// lotFlag fills the final outer "? = 'Y'", so it must be Y for any lot to be returned.
		params.addParameter(lotFlag);
		// As in the serial lookup, the filter is appended after every value is bound and must not
		// contain placeholders.
		if (StringUtils.isNotEmpty(whereClause)){
			selectSql = selectSql+" AND "+whereClause+" ";
		}
		return queryForList(selectSql, params);
	}
}
