package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.List;

/**
 * This is a JDBC data access object for part data collection matrices. Each method returns the raw
 * row list from queryForList, with column aliases as the map keys callers read.
 */
public class PartDaoImpl extends JdbcDaoSupport implements IPartDao {

    /**
     * @see IPartDao#selectPartDataCollectionUnitMatrix(String, Number, Number, String, String, String, String, String)
     * {@inheritDoc}
     */
    @SuppressWarnings("rawtypes")
    @Override
    public List selectPartDataCollectionUnitMatrix(String orderId, Number operationKey, Number stepKey,
            String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag,
            String calledFrom) {
        String selectSql = "SELECT /*+ OPT_PARAM('_OPTIMIZER_USE_FEEDBACK' 'FALSE') */  "
        +"A.ORDER_ID,"
        +"A.PART_DAT_COL_ID, "
        +" A.OPER_KEY, "
        +"A.STEP_KEY, "
        +"A.ORDER_NO, "
        +"A.OPER_NO, "
        +"A.LOT_ID, "
        +"DECODE(COLUMN_ID, NULL, 'NOT-USED', DECODE(A.PART_ACTION,'REFERENCE','REFERENCED','USED')) AS ITEM_DAT_COL_STATUS, "
        +"A.STEP_NO, "
        +"LOT_NO, "
        +"SERIAL_NO, "
        +"PLND_QTY AS PLND_ITEM_QTY, "
        +"COALESCE(ASGND_QTY,PLND_QTY) AS ACTUAL_QTY, "
        +"A.SERIAL_ID, "
        +"( CASE "
        +"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
        +"		ASGND_PART_NO "
        +"	ELSE "
        +"		COALESCE(ASGND_PART_NO,  "
        +"	 CASE "
        +"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN "
        +"			NULL "
        +"		ELSE "
        +"			PLND_PART_NO "
        +"		END "
        +" ) "
        +"END"
        +" ) AS ALT_COMP_PART_NO, "
        +"( CASE "
        +"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
        +"		ASGND_PART_CHG "
        +"	ELSE "
        +"		COALESCE(ASGND_PART_CHG,  "
        +"	 CASE "
        +"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN "
        +"			NULL "
        +"		ELSE "
        +"			PLND_PART_CHG "
        +"		END "
        +" ) "
        +"END"
        +" ) AS ALT_COMP_PART_CHG, "
        +"( CASE "
        +"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
        +"		A.ASGND_ITEM_ID "
        +"	ELSE "
        +"		COALESCE(A.ASGND_ITEM_ID,  "
        +"	 CASE "
        +"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN "
        +"			NULL "
        +"		ELSE "
        +"			A.PLND_ITEM_ID "
        +"		END "
        +" ) "
        +"END"
        +" ) AS ASGND_ITEM_ID, "
        +"A.ASGND_ITEM_ID as OLD_ASGND_ITEM_ID, "
        +"PLND_PART_NO AS COMP_PART_NO, "
        +"PLND_PART_CHG AS COMP_PART_CHG, "
        +"A.PLND_ITEM_ID AS PLND_ITEM_ID, "
        +"COMP_REF_DES AS REF_DES, "
        +"COMP_REF_DES, "
        +"A.SERIAL_FLAG, "
        +"A.EXP_FLAG, "
        +"A.LOT_FLAG, "
        +"A.SPOOL_FLAG, "
        +"COMP_SERIAL_NO, "
        +"COMP_LOT_NO,  "
        +"EXP_DATE, "
        +"SPOOL_NO, "
        +"(CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND  "
        +" 			SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND  "
        +" 			SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') "
        +" 	 THEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG, "
        +"CASE WHEN C.ITEM_DAT_COL_STATUS = 'PENDING' THEN 'N' ELSE 'Y' END AS ACK_FLAG, "
        +" A.UOM, "
        +"'PART' AS ITEM_TYPE, "
        +"DC_TYPE AS ITEM_SUBTYPE, "
        +"DC_TITLE AS PART_TITLE, "
        +"DC_NOTES AS PART_NOTES, "
        +"A.UPDT_USERID, "
        +"A.TIME_STAMP, "
        +"A.ACTION AS ACTION, "
        +"COMMENTS, "
        +"OPT_DC1_VALUE, "
        +"OPT_DC2_VALUE, "
        +"OPT_DC3_VALUE, "
        +"OPT_DC4_VALUE, "
        +"A.OPT_DC1_FLAG, "
        +"A.OPT_DC2_FLAG, "
        +"A.OPT_DC3_FLAG, "
        +"A.OPT_DC4_FLAG, "
        +"'N' AS BUTTON_FLAG, "
        +"A.PART_ACTION, "
        +"DECODE(A.PART_ACTION, 'REMOVE','REM','USE','DC','REFERENCE','DC') AS CALLED_FROM, "
        +"COLUMN_ID AS AS_WORKED_BOM_ID, "
        +"UCF_VCH1  AS  UCF_ASWRKD_BOM_VCH1, "
        +"UCF_VCH2  AS  UCF_ASWRKD_BOM_VCH2, "
        +"UCF_VCH3  AS  UCF_ASWRKD_BOM_VCH3, "
        +"UCF_VCH4  AS  UCF_ASWRKD_BOM_VCH4, "
        +"UCF_VCH5  AS  UCF_ASWRKD_BOM_VCH5, "
        +"UCF_VCH6  AS  UCF_ASWRKD_BOM_VCH6, "
        +"UCF_VCH7  AS  UCF_ASWRKD_BOM_VCH7, "
        +"UCF_VCH8  AS  UCF_ASWRKD_BOM_VCH8, "
        +"UCF_VCH9  AS  UCF_ASWRKD_BOM_VCH9, "
        +"UCF_VCH10 AS  UCF_ASWRKD_BOM_VCH10, "
        +"UCF_VCH11 AS  UCF_ASWRKD_BOM_VCH11, "
        +"UCF_VCH12 AS  UCF_ASWRKD_BOM_VCH12, "
        +"UCF_VCH13 AS  UCF_ASWRKD_BOM_VCH13, "
        +"UCF_VCH14 AS  UCF_ASWRKD_BOM_VCH14, "
        +"UCF_VCH15 AS  UCF_ASWRKD_BOM_VCH15, "
        +"UCF_NUM1  AS  UCF_ASWRKD_BOM_NUM1, "
        +"UCF_NUM2  AS  UCF_ASWRKD_BOM_NUM2, "
        +"UCF_NUM3  AS  UCF_ASWRKD_BOM_NUM3, "
        +"UCF_NUM4  AS  UCF_ASWRKD_BOM_NUM4, "
        +"UCF_NUM5  AS  UCF_ASWRKD_BOM_NUM5, "
        +"UCF_DATE1  AS  UCF_ASWRKD_BOM_DATE1, "
        +"UCF_DATE2  AS  UCF_ASWRKD_BOM_DATE2, "
        +"UCF_DATE3  AS  UCF_ASWRKD_BOM_DATE3, "
        +"UCF_DATE4  AS  UCF_ASWRKD_BOM_DATE4, "
        +"UCF_DATE5  AS  UCF_ASWRKD_BOM_DATE5, "
        +"UCF_FLAG1  AS  UCF_ASWRKD_BOM_FLAG1, "
        +"UCF_FLAG2  AS  UCF_ASWRKD_BOM_FLAG2, "
        +"UCF_FLAG3  AS  UCF_ASWRKD_BOM_FLAG3, "
        +"UCF_FLAG4  AS  UCF_ASWRKD_BOM_FLAG4, "
        +"UCF_FLAG5  AS  UCF_ASWRKD_BOM_FLAG5, "
        +"UCF_VCH255_1 AS  UCF_ASWRKD_BOM_VCH255_1, "
        +"UCF_VCH255_2 AS  UCF_ASWRKD_BOM_VCH255_2, "
        +"UCF_VCH255_3 AS  UCF_ASWRKD_BOM_VCH255_3, "
        +"UCF_VCH4000_1 AS  UCF_ASWRKD_BOM_VCH4000_1, "
        +"UCF_VCH4000_2 AS  UCF_ASWRKD_BOM_VCH4000_2, "
        +"STAGING_LOCATION, "
        +" REMOVE_FROM_PART, "
        +" REMOVE_FROM_SERIAL_NO AS REMOVE_FROM_PART_SERIAL_NO, "
        +" REMOVE_FROM_LOT_NO AS REMOVE_FROM_PART_LOT_NO, "
        +" A.UID_ITEM_FLAG,  "
        +" A.UID_LABEL, "
        +" NULL AS CONSTRUCT_TYPE, B.SECURITY_GROUP, "
        +" A.PART_LINE_NO, "
        +" A.REMOVE_ACTION, "
        +" A.CROSS_ORDER_FLAG, "
        +" SKIPPED, "
        +" A.OPTIONAL_FLAG, "
        +" A.BOM_LINE_NO    "
        +" ,CONTROL_AVAILABLE_QTY, "
				+"	REPLACEMENT_PART_NO, "
				+"	REPLACEMENT_PART_CHG, "
				+"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "
        + "ELSE ( SELECT NVL(REPLACE_WITH_DIFF_PART_FLAG, 'N') "
        + "FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "
        + "END AS REPLACE_WITH_DIFF_PART_FLAG, "
				+"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "
        + "ELSE ( SELECT NVL(RETURN_TO_INVENTORY_FLAG, 'N') "
        + "FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "
        + "END AS RETURN_TO_INVENTORY_FLAG, "
        +" O.UCF_PLAN_ITEM_VCH14  "
        +" FROM (TABLE(SFMFG.SFWID_DC_MATRIX_INFO_TAB_GET('PART',?,?,?,?, ?, ';',SFMFG.SFFND_SEPERATOR_GET(),'UNIT CENTRIC',?,?))) A, "
        +"        SFPL_ITEM_DESC_MASTER_ALL B,SFWID_OPER_ITEMS O, SFWID_ORDER_ITEM_ALT_XREF X, "
        +" 		SFWID_SERIAL_OPER_ITEMS C ,SFWID_SERIAL_OPER SO "
        +"     WHERE "
        +"      A.PLND_ITEM_ID = B.ITEM_ID "
        +"      AND O.ORDER_ID = A.ORDER_ID AND O.OPER_KEY = A.OPER_KEY "
        +"      AND O.STEP_KEY = A.STEP_KEY AND O.PART_DAT_COL_ID = A.PART_DAT_COL_ID "
        +"      AND O.ORDER_ID = X.ORDER_ID AND O.OPER_KEY = X.OPER_KEY "
        +"      AND O.STEP_KEY = X.STEP_KEY AND O.PART_DAT_COL_ID = X.PART_DAT_COL_ID "
        +"      AND O.PLND_ITEM_ID = X.ASGND_ITEM_ID AND A.ORDER_ID = C.ORDER_ID "
        +"      AND A.OPER_KEY = C.OPER_KEY AND A.STEP_KEY = C.STEP_KEY "
        +"      AND A.PART_DAT_COL_ID  = C.PART_DAT_COL_ID "
        +" 		 AND A.SERIAL_ID = C.SERIAL_ID "
        +" 		 AND A.LOT_ID  = C.LOT_ID "
        +"      AND SO.ORDER_ID = C.ORDER_ID "
        +"      AND SO.OPER_KEY = C.OPER_KEY AND SO.STEP_KEY = -1 "
        +"      AND SO.SERIAL_ID = C.SERIAL_ID AND SO.LOT_ID  = C.LOT_ID "
        +" 		  AND SO.SERIAL_OPER_STATUS IN ('IN QUEUE','ACTIVE')  "
        +"ORDER BY ";
        // Only fixed column names are appended, so orderControlType never reaches the SQL text
        // itself. Any value not listed here, including null, sorts by SERIAL_NO.
        if ("NONE".equals(orderControlType)) {
            selectSql = selectSql + "ORDER_NO";
        } else if ("LOT".equals(orderControlType)) {
            selectSql = selectSql + "LOT_NO";
        } else if("LOT1".equals(orderControlType)) {
        	// LOT1 sorts the same way as LOT.
        	selectSql = selectSql + "LOT_NO";
        } else {
            selectSql = selectSql + "SERIAL_NO";
        }
        // The leading comma is needed because the text above ends with "ORDER BY " followed by
        // exactly one column chosen by the branch. Within the same display line, part, change and
        // reference designator, rows with an as-worked BOM id sort before rows without one ('1'
        // before '2').
        selectSql=selectSql+", A.DISPLAY_LINE_NO, PLND_PART_NO, PLND_PART_CHG, REF_DES "+",(CASE WHEN COLUMN_ID IS NULL THEN '2' ELSE '1' END) ";
        // The order of these seven calls must match the seven placeholders in the table function
        // call. The literal ';', the separator lookup and 'UNIT CENTRIC' are fixed arguments in
        // the SQL text, not bound values.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(partDataCollectionId);
        parameters.addParameter(serialsList);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(calledFrom);
        return queryForList(selectSql, parameters);
    }

    /**
     * @see IPartDao#selectPartDataCollectionDCMatrix(String, Number, Number, java.lang.String, String, String, String, String)
     * {@inheritDoc}
     */
    @SuppressWarnings({ "rawtypes" })
	@Override
    public List selectPartDataCollectionDCMatrix(String orderId, Number operationKey, Number stepKey,
            String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag,
            String calledFrom) {
        // This is the 'DC CENTRIC' form of the same matrix, with a fixed sort. It has no serial
        // operation status filter, and it adds COMP_LOT_FLAG and a per-user PART_DC_STATUS cut to
        // 12 characters. The part number fallback, acknowledgement, CALLED_FROM and disposition
        // flag rules are the same as in the unit-centric query. The same tie-break applies: rows
        // with an as-worked BOM id sort first.
        String selectSql = "SELECT A.OPER_KEY,A.PART_DAT_COL_ID,  A.STEP_KEY,  A.OPER_NO, " +
            "      A.STEP_NO, " +
            "      PLND_QTY AS PLND_ITEM_QTY, " +
            "      COALESCE(ASGND_QTY,PLND_QTY) AS ACTUAL_QTY, " +
            "      A.SERIAL_ID, " +
            "( CASE " +
        	"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN " +
        	"		ASGND_PART_NO " +
        	"	ELSE " +
        	"		COALESCE(ASGND_PART_NO,  " +
        	"	 CASE " +
        	"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN " +
        	"			NULL " +
        	"		ELSE " +
        	"			PLND_PART_NO " +
        	"		END " +
        	" ) " +
        	"END" +
        	" ) AS ALT_COMP_PART_NO, " +
        	"( CASE " +
        	"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN " +
        	"		ASGND_PART_CHG " +
        	"	ELSE " +
        	"		COALESCE(ASGND_PART_CHG,  " +
        	"	 CASE " +
        	"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN " +
        	"			NULL " +
        	"		ELSE " +
        	"			PLND_PART_CHG " +
        	"		END " +
        	" ) " +
        	"END" +
        	" ) AS ALT_COMP_PART_CHG, " +
        	"( CASE " +
        	"	WHEN B.STANDARD_PART_FLAG = 'Y' THEN " +
        	"		A.ASGND_ITEM_ID " +
        	"	ELSE " +
        	"		COALESCE(A.ASGND_ITEM_ID,  " +
        	"	 CASE " +
        	"		WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN " +
        	"			NULL " +
        	"		ELSE " +
        	"			A.PLND_ITEM_ID " +
        	"		END " +
        	" ) " +
        	"END" +
        	" ) AS ASGND_ITEM_ID, " +
        	"   A.ASGND_ITEM_ID AS OLD_ASGND_ITEM_ID, " +
            "      PLND_PART_NO AS COMP_PART_NO, " +
            "      PLND_PART_CHG AS COMP_PART_CHG, " +
            "      A.PLND_ITEM_ID AS PLND_ITEM_ID, " +
            "      COMP_REF_DES AS REF_DES, " +
            "      COMP_REF_DES, " +
            "      A.SERIAL_FLAG, " +
            "      A.EXP_FLAG, " +
            "      A.LOT_FLAG, " +
            "      A.LOT_FLAG AS COMP_LOT_FLAG, " +
            "      A.SPOOL_FLAG, " +
            "      COMP_SERIAL_NO, " +
            "      COMP_LOT_NO, " +
            "      SPOOL_NO, " +
            "(CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND " +
            "            SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND " +
            "            SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') " +
            "        THEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG, " +
            "   CASE WHEN C.ITEM_DAT_COL_STATUS = 'PENDING' THEN 'N' ELSE 'Y' END AS ACK_FLAG, "+
            "   A.UOM, " +
            "   'PART' AS ITEM_TYPE, " +
            "   DC_TYPE AS ITEM_SUBTYPE, " +
            "      DC_TITLE AS PART_TITLE, " +
            "      DC_NOTES AS PART_NOTES, " +
            "      A.UPDT_USERID, " +
            "      A.TIME_STAMP, " +
            "      A.ACTION AS ACTION, " +
            "      EXP_DATE, " +
            "      COMMENTS, " +
            "      A.PART_LINE_NO, " +
            "      OPT_DC1_VALUE, " +
            "      OPT_DC2_VALUE, " +
            "      OPT_DC3_VALUE, " +
            "      OPT_DC4_VALUE, " +
            "      A.OPT_DC1_FLAG, " +
            "      A.OPT_DC2_FLAG, " +
            "      A.OPT_DC3_FLAG, " +
            "      A.OPT_DC4_FLAG, " +
            "      'N' AS BUTTON_FLAG, " +
            "      DECODE(A.PART_ACTION, 'REMOVE','REM','USE','DC','REFERENCE','DC') AS CALLED_FROM, " +
            "      COLUMN_ID AS AS_WORKED_BOM_ID, " +
            "      A.PART_ACTION, " +
            "      SUBSTR(SFMFG.SFWID_OPER_PART_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.PLND_ITEM_ID,COMP_REF_DES,A.PART_DAT_COL_ID,?),1,12) PART_DC_STATUS, " +
            "      UCF_VCH1  AS  UCF_ASWRKD_BOM_VCH1, " +
            "      UCF_VCH2  AS  UCF_ASWRKD_BOM_VCH2, " +
            "      UCF_VCH3  AS  UCF_ASWRKD_BOM_VCH3, " +
            "      UCF_VCH4  AS  UCF_ASWRKD_BOM_VCH4, " +
            "      UCF_VCH5  AS  UCF_ASWRKD_BOM_VCH5, " +
            "     UCF_VCH6  AS  UCF_ASWRKD_BOM_VCH6, " +
            "      UCF_VCH7  AS  UCF_ASWRKD_BOM_VCH7, " +
            "      UCF_VCH8  AS  UCF_ASWRKD_BOM_VCH8, " +
            "      UCF_VCH9  AS  UCF_ASWRKD_BOM_VCH9, " +
            "      UCF_VCH10 AS  UCF_ASWRKD_BOM_VCH10, " +
            "      UCF_VCH11 AS  UCF_ASWRKD_BOM_VCH11, " +
            "      UCF_VCH12 AS  UCF_ASWRKD_BOM_VCH12, " +
            "     UCF_VCH13 AS  UCF_ASWRKD_BOM_VCH13, " +
            "     UCF_VCH14 AS  UCF_ASWRKD_BOM_VCH14, " +
            "     UCF_VCH15 AS  UCF_ASWRKD_BOM_VCH15, " +
            "     UCF_NUM1  AS  UCF_ASWRKD_BOM_NUM1, " +
            "      UCF_NUM2  AS  UCF_ASWRKD_BOM_NUM2, " +
            "      UCF_NUM3  AS  UCF_ASWRKD_BOM_NUM3, " +
            "      UCF_NUM4  AS  UCF_ASWRKD_BOM_NUM4, " +
            "      UCF_NUM5  AS  UCF_ASWRKD_BOM_NUM5, " +
            "      UCF_DATE1  AS  UCF_ASWRKD_BOM_DATE1, " +
            "      UCF_DATE2  AS  UCF_ASWRKD_BOM_DATE2, " +
            "      UCF_DATE3  AS  UCF_ASWRKD_BOM_DATE3, " +
            "      UCF_DATE4  AS  UCF_ASWRKD_BOM_DATE4, " +
            "      UCF_DATE5  AS  UCF_ASWRKD_BOM_DATE5, " +
            "      UCF_FLAG1  AS  UCF_ASWRKD_BOM_FLAG1, " +
            "      UCF_FLAG2  AS  UCF_ASWRKD_BOM_FLAG2, " +
            "      UCF_FLAG3  AS  UCF_ASWRKD_BOM_FLAG3, " +
            "      UCF_FLAG4  AS  UCF_ASWRKD_BOM_FLAG4, " +
            "      UCF_FLAG5  AS  UCF_ASWRKD_BOM_FLAG5, " +
            "      UCF_VCH255_1 AS  UCF_ASWRKD_BOM_VCH255_1, " +
            "      UCF_VCH255_2 AS  UCF_ASWRKD_BOM_VCH255_2, " +
            "      UCF_VCH255_3 AS  UCF_ASWRKD_BOM_VCH255_3, " +
            "      UCF_VCH4000_1 AS  UCF_ASWRKD_BOM_VCH4000_1, " +
            "   UCF_VCH4000_2 AS  UCF_ASWRKD_BOM_VCH4000_2, " +
            "   STAGING_LOCATION, " +
            "    B.SECURITY_GROUP, " +
            "    A.REMOVE_ACTION, " +
            "    A.CROSS_ORDER_FLAG, " +
            "    SKIPPED, " +
            "    A.OPTIONAL_FLAG, " +
            "    CONTROL_AVAILABLE_QTY, "+
        	"	REPLACEMENT_PART_NO, "+
        	"	REPLACEMENT_PART_CHG, "+
        	"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "+
          "ELSE ( SELECT NVL(REPLACE_WITH_DIFF_PART_FLAG, 'N') "
          +"FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "
          +"END AS REPLACE_WITH_DIFF_PART_FLAG, "+
        	"	CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' "
          +"ELSE ( SELECT NVL(RETURN_TO_INVENTORY_FLAG, 'N') "+
          "FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE = A.REMOVE_ACTION) "+
          "END AS RETURN_TO_INVENTORY_FLAG "
          +" FROM (TABLE(SFMFG.SFWID_DC_MATRIX_INFO_TAB_GET('PART',?,?,?,?,?,';',SFMFG.SFFND_SEPERATOR_GET(),'DC CENTRIC',?,?))) A, "+
            "         SFPL_ITEM_DESC_MASTER_ALL B , SFWID_OPER_ITEMS O, SFWID_ORDER_ITEM_ALT_XREF X, SFWID_SERIAL_OPER_ITEMS C " +
            "     WHERE A.PLND_ITEM_ID = B.ITEM_ID " +
            "    AND O.ORDER_ID = A.ORDER_ID " +
            "    AND O.OPER_KEY = A.OPER_KEY " +
            "    AND O.STEP_KEY = A.STEP_KEY " +
            "    AND O.PART_DAT_COL_ID = A.PART_DAT_COL_ID " +
            "    AND O.ORDER_ID = X.ORDER_ID " +
            "    AND O.OPER_KEY = X.OPER_KEY " +
            "    AND O.STEP_KEY = X.STEP_KEY " +
            "    AND O.PART_DAT_COL_ID = X.PART_DAT_COL_ID " +
            "    AND O.PLND_ITEM_ID = X.ASGND_ITEM_ID " +
            "    AND A.ORDER_ID = C.ORDER_ID " +
            "    AND A.OPER_KEY = C.OPER_KEY " +
            "    AND A.STEP_KEY = C.STEP_KEY " +
            "    AND A.PART_DAT_COL_ID = C.PART_DAT_COL_ID " +
            "		AND A.SERIAL_ID = C.SERIAL_ID " +
            "		AND A.LOT_ID  = C.LOT_ID " +
            " 	  ORDER BY A.DISPLAY_LINE_NO, PLND_PART_NO, PLND_PART_CHG, REF_DES, "+
          "(CASE WHEN COLUMN_ID IS NULL THEN '2' ELSE '1' END) ";
        ParameterHolder parameters = new ParameterHolder();
        // The username is bound first because the first placeholder in this statement sits in the
        // SELECT list, inside the PART_DC_STATUS call, ahead of the seven in the FROM clause.
        // Binding is positional, so moving that column or reordering these calls shifts every
        // value by one slot.
        parameters.addParameter(ContextUtil.getUsername());
        // The order from here on must match the seven placeholders in the FROM clause table
        // function.
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);
        parameters.addParameter(partDataCollectionId);
        parameters.addParameter(serialsList);
        parameters.addParameter(crossOrderFlag);
        parameters.addParameter(calledFrom);
        return queryForList(selectSql, parameters);
    }

}
