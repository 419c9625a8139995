/*
 * Builds the Oracle SQL behind two unit work history report sections and runs each query through
 * the inherited queryForList with a ParameterHolder. selectReportDCDataCollectionInfo returns one
 * row per data collection definition for an order operation step, with the current value and its
 * history rows. selectUWHReportStepText returns the operation text rows for a step, filtered on
 * header text types according to the report section. Each method adds its bind values in the exact
 * order that its ? placeholders appear in the SQL text, so any edit to the SQL must be matched in
 * the parameter list.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Overrides two query methods of UnitWorkHistoryDaoImpl with Oracle syntax, such as the (+) outer
 * joins, NVL, DUAL, ROWNUM and TO_DATE. The class keeps no state of its own.
 */
public class OracleUnitWorkHistoryDaoImpl extends  UnitWorkHistoryDaoImpl {
    
    /**
     * Gather the UWHUnitRecordDCDataReport final details for the provided
     * order/lot/serial combination on the specified oper key.
     * 
     * This query is used to populate the details of the UWHUnitRecordDCDataReport
     * 
     * @param orderId - order id of lot
     * @param operKey - order operation key of UWH record
     * @param stepKey - step key of UWH record
     * @param refId - reference id of UWH record
     * @param serialId - serial for this operation
     * @param lotId - lot for this operation
     */
    @Override
    public List<Map> selectReportDCDataCollectionInfo( String orderId, 
                                                       Number operKey,
                                                       Number stepKey,
                                                       String refId,
                                                       String serialId, String lotId ) {
        
        // The inner query X unions two sets. The first is every definition in SFWID_OPER_DAT_COL
        // outer joined to its serial value, so a definition with no recorded value still appears
        // with null value columns. The second is its history rows, titled 'History', excluding
        // those whose LAST_ACTION is 'INSERTED'. Each set keeps rows for the given lot and serial,
        // or rows with no serial record. The outer query derives PASS_FAIL and hides the user and
        // time while the status is PENDING. It sorts each current row ahead of its history rows by
        // display line, then by time.
        StringBuilder select = new StringBuilder()
            .append( "SELECT DAT_COL_TITLE, " )
            .append( " DAT_COL_UOM, " )
            .append( " LOWER_LIMIT, " )
            .append( " TARGET_VALUE, " )
            .append( " UPPER_LIMIT, " )
            .append( " DCVALUE, " )
            .append( "(CASE SFWID_IS_DC_OUTSIDE_LIMITS(LOWER_LIMIT, " )
            .append( " UPPER_LIMIT, " )
            .append( " DCVALUE," )
            .append( " STD_DATCOL_ID, " )
            .append( " DAT_COL_UOM) " )
            .append( " WHEN 'N' THEN" )
            .append( " (CASE " )
            .append( " WHEN (DCVALUE = 'N/A' AND OPTIONAL_FLAG = 'Y') THEN " )
            .append( " 'Skipped' " )
            .append( " WHEN (DISPLAY_LINE_NO > 0 AND DCVALUE IS NULL) THEN " )
            .append( " 'Open' " )
            .append( " WHEN ((DCVALUE IS NOT NULL and " )
            .append( " (NVL((SELECT 'TRUE' " )
            .append( " FROM DUAL " )
            .append( " WHERE EXISTS (SELECT 'X' " )
            .append( " FROM SFFND_STD_DATCOL_TYPE_DEF S, " )
            .append( " SFFND_UOM_DEF U " )
            .append( " WHERE S.UOM = U.UOM " )
            .append( " AND S.STD_DATCOL_ID = X.STD_DATCOL_ID " )
            .append( " AND U.FORMAT IN ('Date', " )
            .append( " 'Day', " )
            .append( " 'Integer', " )
            .append( " 'Numeric', " )
            .append( " 'DateTime', " )
            .append( " 'Month'))), " )
            .append( " '') = 'TRUE') AND " )
            .append( " (LOWER_LIMIT IS NOT NULL OR UPPER_LIMIT IS NOT NULL)) OR " )
            .append( " ((SELECT NVL(SELECTABLE_DC_FLAG, 'N') " )
            .append( " FROM SFFND_STD_DATCOL_TYPE_DEF " )
            .append( " WHERE STD_DATCOL_ID = X.STD_DATCOL_ID) = 'Y') OR " )
            .append( " (DCVALUE IS NOT NULL and " )
            .append( " (NVL((SELECT 'TRUE' " )
            .append( " FROM DUAL " )
            .append( " WHERE EXISTS " )
            .append( " (SELECT 'X' " )
            .append( " FROM SFFND_STD_DATCOL_TYPE_DEF S, " )
            .append( " SFFND_UOM_DEF U " )
            .append( " WHERE S.UOM = U.UOM " )
            .append( " AND S.STD_DATCOL_ID = X.STD_DATCOL_ID " )
            .append( " AND U.FORMAT IN ('Accept/Reject'))), " )
            .append( " '') = 'TRUE'))) THEN " )
            .append( " 'Pass' " )
            .append( " ELSE " )
            .append( " '' " )
            .append( " END) " )
            .append( " ELSE " )
            .append( " 'Fail' " )
            .append( " END) AS PASS_FAIL, /*PASS_FAIL,*/ " )            
            .append( " (CASE " )
            .append( "  WHEN DAT_COL_STATUS <> 'PENDING' THEN " )
            .append( " COALESCE((SELECT FULL_NAME FROM SFFND_USER WHERE USERID = Y.USERID), " )
            .append( " Y.USERID) " )
            .append( " ELSE " )
            .append( " '' " )
            .append( " END) AS UPDT_USERID, " )
            .append( " (CASE " )
            .append( " WHEN DAT_COL_STATUS <> 'PENDING' THEN " )
            .append( " X.TIME_STAMP " )
            .append( " ELSE " )
            .append( " NULL " )
            .append( " END) AS TIME_STAMP, " )
            .append( " NULL AS SECURITY_GROUP " )
            .append( " FROM (SELECT A.DAT_COL_TITLE, " )
            .append( " A.DAT_COL_UOM, " )
            .append( " A.LOWER_LIMIT, " )
            .append( " A.TARGET_VALUE, " )
            .append( " A.UPPER_LIMIT, " )
            .append( " (CASE " )
            .append( " WHEN NVL((SELECT 'TRUE' " )
            .append( " FROM DUAL " )
            .append( " WHERE EXISTS " )
            .append( " (SELECT 'X' " )
            .append( " FROM SFFND_STD_DATCOL_TYPE_DEF S, " )
            .append( " SFFND_UOM_DEF             U " )
            .append( " WHERE S.UOM = U.UOM " )
            .append( " AND S.STD_DATCOL_ID = A.STD_DATCOL_ID " )
            .append( " AND ( U.FORMAT = 'File' OR U.FORMAT = 'Template File'))), " )
            .append( " '') = 'TRUE' THEN " )
            .append( " (select SFMFG.SFDB_SUBSTR_VARCHAR(C.OBJECT_REFERENCE, " )
            .append( " SFMFG.SFDB_INSTR_VARCHAR(C.OBJECT_REFERENCE, " )
            .append( " '\\', " )
            .append( " -1, " )
            .append( " 1) + 1, " )
            .append( " SFMFG.SFDB_LENGTH_VARCHAR(C.OBJECT_REFERENCE)) " )
            .append( " FROM SFCORE_MM_OBJECT C " )
            .append( " WHERE B.DCVALUE = C.OBJECT_ID(+)) " )
            .append( " ELSE " )
            .append( " (CASE  " )
            .append( " WHEN NVL((SELECT 'TRUE' " )
            .append( " FROM DUAL " )
            .append( " WHERE EXISTS " )
            .append( " (SELECT 'X' " )
            .append( " FROM SFFND_STD_DATCOL_TYPE_DEF S, " )
            .append( " SFFND_UOM_DEF             U " )
            .append( " WHERE S.UOM = U.UOM " )
            .append( " AND S.STD_DATCOL_ID = A.STD_DATCOL_ID " )
            .append( " AND U.FORMAT = 'DateTime')), " )
            .append( " '') = 'TRUE' THEN TO_CHAR(TO_DATE( B.DCVALUE,'MM/DD/YYYY HH24:MI:SS'), 'MM/DD/YYYY HH:MI:SS AM') " )
            .append( " ELSE " )
            .append( " B.DCVALUE " )
            .append( " END) " )
            .append( " END) AS DCVALUE, " )
            .append( " OPTIONAL_FLAG, " )
            .append( " A.STD_DATCOL_ID, " )
            .append( " B.DAT_COL_STATUS, " )
            .append( " B.UPDT_USERID, " )
            .append( " B.TIME_STAMP, " )
            .append( " DISPLAY_LINE_NO " )
            .append( " FROM SFWID_OPER_DAT_COL A, SFWID_SERIAL_OPER_DAT_COL B " )
            .append( " WHERE A.ORDER_ID = B.ORDER_ID(+) " )
            .append( " AND A.OPER_KEY = B.OPER_KEY(+) " )
            .append( " AND A.STEP_KEY = B.STEP_KEY(+) " )
            .append( " AND A.DAT_COL_ID = B.DAT_COL_ID(+) " )
            .append( " AND A.ORDER_ID = ? " )
            .append( " AND A.OPER_KEY = ? " )
            .append( " AND A.STEP_KEY = ? " )
            .append( " AND A.REF_ID = ? " )
            .append( " AND ((B.LOT_ID = ? AND B.SERIAL_ID = ? ) OR " )
            .append( " (B.LOT_ID IS NULL AND B.SERIAL_ID IS NULL)) ")
            .append( " UNION ALL " )
            .append( " SELECT 'History' AS DAT_COL_TITLE, " )
            .append( " DAT_COL_UOM, " )
            .append( " LOWER_LIMIT, " )
            .append( " TARGET_VALUE, " )
            .append( " UPPER_LIMIT, " )
            .append( " (CASE " )
            .append( " WHEN NVL((SELECT 'TRUE' " )
            .append( " FROM DUAL " )
            .append( " WHERE EXISTS " )
            .append( " (SELECT 'X' " )
            .append( " FROM SFFND_STD_DATCOL_TYPE_DEF S, " )
            .append( " SFFND_UOM_DEF             U " )
            .append( " WHERE S.UOM = U.UOM " )
            .append( " AND S.STD_DATCOL_ID = A.STD_DATCOL_ID " )
            .append( " AND ( U.FORMAT = 'File' OR U.FORMAT = 'Template File'))), " )
            .append( " '') = 'TRUE' THEN " )
            .append( " (select SFMFG.SFDB_SUBSTR_VARCHAR(E.OBJECT_REFERENCE, " )
            .append( " SFMFG.SFDB_INSTR_VARCHAR(E.OBJECT_REFERENCE, " )
            .append( " '\\', " )
            .append( " -1, " )
            .append( " 1) + 1, " )
            .append( " SFMFG.SFDB_LENGTH_VARCHAR(E.OBJECT_REFERENCE)) " )
            .append( " FROM SFCORE_MM_OBJECT E " )
            .append( " WHERE C.DCVALUE = E.OBJECT_ID(+)) " )
            .append( " ELSE " )
            .append( " (CASE  " )
            .append( " WHEN NVL((SELECT 'TRUE' " )
            .append( " FROM DUAL " )
            .append( " WHERE EXISTS " )
            .append( " (SELECT 'X' " )
            .append( " FROM SFFND_STD_DATCOL_TYPE_DEF S, " )
            .append( " SFFND_UOM_DEF             U " )
            .append( " WHERE S.UOM = U.UOM " )
            .append( " AND S.STD_DATCOL_ID = A.STD_DATCOL_ID " )
            .append( " AND U.FORMAT = 'DateTime')), " )
            .append( " '') = 'TRUE' THEN TO_CHAR(TO_DATE( C.DCVALUE,'MM/DD/YYYY HH24:MI:SS'), 'MM/DD/YYYY HH:MI:SS AM') " )
            .append( " ELSE " )
            .append( " C.DCVALUE " )
            .append( " END) " )
            .append( " END) AS DCVALUE, " )
            .append( " OPTIONAL_FLAG, " )
            .append( " A.STD_DATCOL_ID, " )
            .append( " B.DAT_COL_STATUS, " )
            .append( " C.UPDT_USERID, " )
            .append( " C.TIME_STAMP, " )
            .append( " DISPLAY_LINE_NO " )
            .append( " FROM SFWID_OPER_DAT_COL             A, " )
            .append( " SFWID_SERIAL_OPER_DAT_COL      B, " )
            .append( " SFWID_SERIAL_OPER_DAT_COL_HIST C " )
            .append( " WHERE A.ORDER_ID = B.ORDER_ID(+) " )
            .append( " AND A.OPER_KEY = B.OPER_KEY(+) " )
            .append( " AND A.STEP_KEY = B.STEP_KEY(+) " )
            .append( " AND A.DAT_COL_ID = B.DAT_COL_ID(+) " )
            .append( " AND C.ORDER_ID = B.ORDER_ID " )
            .append( " AND C.OPER_KEY = B.OPER_KEY " )
            .append( " AND C.STEP_KEY = B.STEP_KEY " )
            .append( " AND C.DAT_COL_ID = B.DAT_COL_ID " )
            .append( " AND C.SERIAL_ID = B.SERIAL_ID " )
            .append( " AND C.LOT_ID = B.LOT_ID " )
            .append( " AND C.LAST_ACTION != 'INSERTED' " )
            .append( " AND A.ORDER_ID = ? " )
            .append( " AND A.OPER_KEY = ? " )
            .append( " AND A.STEP_KEY = ? " )
            .append( " AND A.REF_ID = ? " )
            .append( " AND ((B.LOT_ID = ? AND B.SERIAL_ID = ? ) OR " )
            .append( " (B.LOT_ID IS NULL AND B.SERIAL_ID IS NULL))) X, " )
            .append( " SFFND_USER Y " )
            .append( " WHERE X.UPDT_USERID = Y.USERID(+) " )
            .append( " ORDER BY DISPLAY_LINE_NO, " )
            .append( " CASE " )
            .append( " WHEN DAT_COL_TITLE = 'History' THEN " )
            .append( " 2 " )
            .append( " ELSE " )
            .append( " 1 " )
            .append( " END, " )
            .append( " TIME_STAMP " );
        
        // Twelve values fill the twelve placeholders, six for each half of the UNION ALL, in the
        // order they appear in the SQL text.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        params.addParameter(refId);
        // The lot is bound before the serial, which is the reverse of the method's argument order,
        // because the SQL tests B.LOT_ID before B.SERIAL_ID.
        params.addParameter(lotId);
        params.addParameter(serialId);
        // The history branch repeats the same six filters, so the same values are bound a second
        // time in the same order.
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        params.addParameter(refId);
        params.addParameter(lotId);
        params.addParameter(serialId);
        // Each map in the result holds DAT_COL_TITLE, the limits, DCVALUE, PASS_FAIL, UPDT_USERID,
        // TIME_STAMP and a null SECURITY_GROUP. For a File or Template File format, DCVALUE is
        // resolved through SFCORE_MM_OBJECT to the part of OBJECT_REFERENCE after the backslash
        // position. The Java literal '\\' puts a single backslash into the SQL. A DateTime value
        // is reformatted from 24-hour to 12-hour time, so 14:05:00 becomes 02:05:00 PM. PASS_FAIL
        // is 'Fail' whenever SFWID_IS_DC_OUTSIDE_LIMITS does not return 'N'. Otherwise it is
        // 'Skipped' for an optional N/A value, and 'Open' for an empty value on a line above 0. It
        // is 'Pass' for a value with limits and a numeric or date format, for a selectable type,
        // or for an Accept/Reject value, and blank in any other case.
        return queryForList(select.toString(), params);
   }
    
    /**
     * Return the set of SFWID_OPER_TEXT records that are associated with the 
     * specified oper and step
     * 
     * @param orderId - orderId of lot
     * @param operKey - order operations key
     * @param stepKey - step key for order execute
     * @param operationTextFlag - not used by this query
     * @param ackMaterialFlag - not used by this query
     * @param calledFrom - report section (STEPTEXT, FOOTER or HEADER) used to filter on text type
     * 
     * @return List of SFWID_OPER_TEXT records that are found for this order / oper / step
     */
    @Override
    public List selectUWHReportStepText( String orderId, 
    						  Number operKey, 
    						  Number stepKey, String operationTextFlag, String ackMaterialFlag, String calledFrom){
        // The SQL is built in three pieces: a fixed inner query, an optional TEXT_TYPE filter
        // chosen by calledFrom, and the closing ORDER BY.
        StringBuffer selectSql = new StringBuffer();
        // ROWNUM is assigned inside the subquery, which has no ORDER BY, so its numbers follow the
        // order rows are fetched, not the TEXT_TYPE order the outer query applies. BLOCK_ID is a
        // bound constant, not a column, and its ? is the first placeholder in the text.
        selectSql.append("  SELECT  * FROM  ( ")
        	.append("  SELECT  ")
        	.append("    ROWNUM, A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, ? AS BLOCK_ID, A.TEXT_TYPE ")
        	.append("  FROM SFWID_OPER_TEXT A  ")
        	.append("    WHERE A.ORDER_ID = ?   ")
        	.append("    AND A.OPER_KEY = ?   ")
        	.append("    AND A.STEP_KEY = ?   ");
        
        // For STEPTEXT and FOOTER, text types matching the bound pattern are excluded, while
        // HEADER keeps only the types that match. Any other calledFrom value, including null, adds
        // no filter, so every text type for the step is returned.
        if(Objects.equals(calledFrom, "STEPTEXT") || Objects.equals(calledFrom, "FOOTER")){
            selectSql.append("    AND A.TEXT_TYPE NOT LIKE ?   ");
        }else if(Objects.equals(calledFrom, "HEADER")){
            selectSql.append("    AND A.TEXT_TYPE LIKE ?   ");
        }
        
        // The outer ORDER BY sorts by TEXT_TYPE only, so rows that share a text type come back in
        // no guaranteed order.
        selectSql.append(" ) X ");
        selectSql.append	("    ORDER BY X.TEXT_TYPE  ");

        
        // The bind order must follow the placeholder order: the BLOCK_ID constant first, then
        // order, oper and step, then the optional pattern.
        ParameterHolder params = new ParameterHolder();
        // This constant is returned in the BLOCK_ID column of every row.
        params.addParameter("UWHOrderOperTextROReport");
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(stepKey);
        
        // This repeats the calledFrom test used when the SQL was built. A pattern value is added
        // only when a LIKE placeholder was appended, which keeps the number of values equal to the
        // number of placeholders.
        if(Objects.equals(calledFrom, "STEPTEXT") || Objects.equals(calledFrom, "FOOTER")){
        	 // Both branches bind the same prefix pattern, and the NOT LIKE or LIKE in the SQL
        	 // decides whether matching types are dropped or kept. For example, a type starting
        	 // with HEADER is dropped for FOOTER but returned for HEADER.
        	 String inputParamText = "HEADER%";
             params.addParameter(inputParamText);
        }else if(Objects.equals(calledFrom, "HEADER")){
        	 String inputParamText = "HEADER%";
             params.addParameter(inputParamText);
        }
        
        // Each map holds ROWNUM, ORDER_ID, OPER_KEY, STEP_KEY, BLOCK_ID and TEXT_TYPE. A step with
        // no matching text returns an empty list.
        return queryForList(selectSql.toString(),
                            params);
    }
    
}
