package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PartDaoImpl extends JdbcDaoSupport implements IPartDao    {

    @Override
    public List<Map<String, Object>> selectMBOMFilteredParsForTab(String orderId, String operationNumber, String itemId, String whereClause, String bomId,  Number operKey, Number stepKey, String bomLineNo, Number itemQty) {
        String selectSql =
            "    SELECT MBOM_PART_NO, " +
            "	            MBOM_PART_CHG, " +
            "	            PART_TITLE, " +
            "               COMP_PART_NO, " +
            "	            COMP_PART_CHG, " +
            "	            REF_DES, " +
            "	            FIND_NO, " +
            "	            LINE_NO, " +
            "           QTY, " +
            "	            QTY_AUTHOR_ICON, " +
            "              AVAILABLE_QTY, " +
            "           MBOM_ITEM_TYPE, " +
            "	            MBOM_ITEM_SUBTYPE, " +
            "	            MBOM_PROGRAM, " +
            "	            MBOM_ITEM_ID, " +
            "	            REF_DES_PREF_RANK, " +
            "	            STOCK_UOM, " +
            "	            STOCK_UOM AS UOM, " +
            "	            ITEM_NOTES, " +
            "	            OPER_NO, " +
            "	            STEP_NO, " +
            "              ORDER_ID, " +
            "	            PART_ACTION, " +
            "	            PART_NO, " +
            "	            PART_CHG, " +
            "	            PLND_ITEM_QTY, " +
            "	            SERIAL_FLAG, " +
            "	            LOT_FLAG, " +
            "	            EXP_FLAG, " +
            "	            SPOOL_FLAG, " +
            "	            PHANTOM_KIT_FLAG, " +
            "           OVER_CONSUMPTION_FLAG, " +
            "	            OPTIONAL_FLAG, " +
            "	            CROSS_ORDER_FLAG, " +
            "	            ORIENTATION_FLAG, " +
            "	            TOTAL_QTY, " +
            "           USE_QTY, " +
            "           REMOVE_QTY, " +
            "           SECURITY_GROUP, " +
            "	            MBOM_PHANTOM_KIT_FLAG, " +
            "	            UCF_MBOM_NUM5, " +
            "               STANDARD_PART_FLAG, " +
            "		   UNIT_TYPE, " +
            "		   EFF_FROM, " +
            "		   EFF_THRU, " +
            "		   EFF_FROM_DATE, " +
            "		   EFF_THRU_DATE,  " +
            "		   BOM_COMP_ID,  " +
            "		   LATEST_COMP_BOM_ID,  " +
            "		   WARNING_MESSAGE, " +
            "           UCF_PLAN_ITEM_VCH14, " +
            "            PHANTOM_KIT_PART_NO " +
            "       FROM TABLE( " +
            getSchemaPrefix() + " SFWID_BOM_PART_INFO_GET( ?, " +
            "		  	" +
            "		 	   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?, " +
            "		 			   ?)) " +
            "     WHERE 1 = 1 /*+ @Filter */	 ";
        if (StringUtils.isNotEmpty(whereClause)) {
            selectSql += " AND " + whereClause;
        }

        selectSql += "     ORDER BY LPAD(LINE_NO,40,0), 1, 2, 6, 7 ";

        ParameterHolder params = new ParameterHolder();
        params.addParameter( orderId );
        params.addParameter( operationNumber );
        params.addParameter( itemId );
        params.addParameter( bomId );
        params.addParameter( operKey );
        params.addParameter( stepKey );
        params.addParameter( bomLineNo );
        params.addParameter( itemQty );

        return queryForList(selectSql, params);
    }

    @Override
    public List selectMBOMToolsForTab(String orderId, String operationNumber, String partNumber, String partChange, String whereClause, String bomId,  Number operKey) {

        // Tools of the order's manufacturing BOM, followed by the tools of the
        // standard data collections used on the order
        StringBuffer selectSql = new StringBuffer();

        selectSql.append("	SELECT       			")
            .append("  CASE WHEN AVAILABLE_QTY=QTY THEN 'DownArrow' ")
            .append("		 WHEN AVAILABLE_QTY > 0 THEN 'DownArrow' ")
            .append("		 WHEN AVAILABLE_QTY=0 THEN 'EQUAL'   ")
            .append("		 ELSE 'UpArrow' 		  				 ")
            .append("	END QTY_AUTHOR_ICON,  	     	 ")
            .append("  TOOL_NO,    			")
            .append("  TOOL_REV,   			")
            .append("  QTY,                			")
            .append("  MBOM_ITEM_TYPE,         ")
            .append("  MBOM_ITEM_SUBTYPE,      ")
            .append("  SOURCE,                 ")
            .append("  MBOM_PROGRAM,            ")
            .append("  MBOM_ITEM_ID,            ")
            .append("  STOCK_UOM,               ")
            .append("  TOOL_NOTES,				")
            .append("  OPER_NO,                 ")
            .append("  ORDER_ID,                ")
            .append("  TOOL_TITLE,    			")
            .append("  SERIAL_FLAG,             ")
            .append("  EXP_FLAG,                ")
            .append("  OVERUSE_FLAG,  			")
            .append("  OPTIONAL_FLAG,           ")
            .append("  CROSS_ORDER_FLAG,        ")
            .append("  ORIENTATION_FLAG,        ")
            .append("  STANDARD_PART_FLAG,      ")
            .append("  AVAILABLE_QTY,           ")
            .append("  SECURITY_GROUP,          ")
            .append("  UNIT_TYPE,               ")
            .append("  EFF_FROM,                ")
            .append("  EFF_THRU,                ")
            .append("  EFF_FROM_DATE,           ")
            .append("  EFF_THRU_DATE,           ")
            .append("  BOM_COMP_TOOL_ID,        ")
            .append("  'N' AS WARNING_MESSAGE   ")
            .append("  FROM (SELECT     ")
            .append("        B.PART_NO AS TOOL_NO,                 ")
            .append("        B.PART_CHG AS TOOL_REV,               ")
            .append("        E.QTY ,                    		   ")
            .append("        B.ITEM_TYPE AS MBOM_ITEM_TYPE,        ")
            .append("        B.ITEM_SUBTYPE AS MBOM_ITEM_SUBTYPE,  ")
            .append("             " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.BOM_TYPE,'/'), " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(" +
            getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.BOM_SUBTYPE,'/'),M.MFG_BOM_CHG)) AS SOURCE, ")
            .append("        B.PROGRAM AS MBOM_PROGRAM,            ")
            .append("        B.ITEM_ID AS MBOM_ITEM_ID,            ")
            .append("        B.STOCK_UOM,                          ")
            .append("        E.ITEM_NOTES AS TOOL_NOTES,            ")
            .append("        ? AS OPER_NO,                         ")
            .append("        C.ORDER_ID AS ORDER_ID,               ")
            .append("        B.PART_TITLE AS TOOL_TITLE,           ")
            .append("        E.SERIAL_FLAG AS SERIAL_FLAG,         ")
            .append("        E.EXP_FLAG,                           ")
            .append("        'N' AS OVERUSE_FLAG,         		   ")
            .append("        'N' AS OPTIONAL_FLAG,                 ")
            .append("        'N' AS CROSS_ORDER_FLAG,              ")
            .append("        'N' AS OVER_CONSUMPTION_FLAG,   	   ")
            .append("        (SELECT CASE D.ORIENTATION_FLAG       ")
            .append("                  WHEN 'U' THEN               ")
            .append("                   'Unit Centric'             ")
            .append("                  WHEN 'D' THEN               ")
            .append("                   'Data Collection Centric'  ")
            .append("                END AS ORIENTATION_FLAG       ")
            .append("           FROM SFWID_OPER_DESC D             ")
            .append("          WHERE D.ORDER_ID = ?                ")
            .append("            AND D.OPER_KEY = ?                ")
            .append("            AND D.STEP_KEY=-1) AS ORIENTATION_FLAG,	")
            .append("        B.STANDARD_PART_FLAG,                          ")
            .append("        (E.QTY - 									    ")
            .append("        (SELECT COALESCE(SUM(F.QTY), 0) 				")
            .append("            FROM SFWID_OPER_TOOL F                     ")
            .append("           WHERE C.ORDER_ID = F.ORDER_ID               ")
            .append("		   AND E.BOM_COMP_TOOL_ID = F.BOM_COMP_TOOL_ID)) AS AVAILABLE_QTY,  ")
            .append("        B.SECURITY_GROUP,      ")
            .append("        E.UNIT_TYPE,           ")
            .append("        E.EFF_FROM,            ")
            .append("        E.EFF_THRU,            ")
            .append("        E.EFF_FROM_DATE,       ")
            .append("        E.EFF_THRU_DATE,       ")
            .append("        E.BOM_COMP_TOOL_ID,   ")
            .append("		  'N' AS WARNING_MESSAGE")
            .append("   FROM SFPL_ITEM_DESC B, SFWID_ORDER_DESC C, SFPL_MFG_BOM_TOOL E, SFPL_MFG_BOM_REV M    ")
        .append("  WHERE C.ORDER_ID = ?                                  ")
        .append("    AND E.BOM_ID = ?                               	   ")
        .append("    AND E.BOM_ID = C.BOM_ID                              ")
        .append("    AND E.BOM_ID = M.BOM_ID                              ")
        .append("    AND E.ITEM_ID = B.ITEM_ID                            ")
        .append("    AND B.OBSOLETE_RECORD_FLAG = 'N'	                  ")
        .append("    AND ((B.PROGRAM = 'ANY' AND B.LOCATION_ID = (CASE   ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = (CASE                     ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = 'ANY') OR              ")
        .append("        (B.PROGRAM = (CASE                              ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = (CASE                  ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = 'ANY' AND B.LOCATION_ID = 'ANY'))  ")
        .append("  UNION ALL   ")
        .append("  SELECT    ")
        .append("        B.PART_NO AS TOOL_NO,                 ")
        .append("        B.PART_CHG AS TOOL_REV,               ")
        .append("        E.TOOL_QTY AS QTY ,                   ")
        .append("        B.ITEM_TYPE AS MBOM_ITEM_TYPE,        ")
        .append("        B.ITEM_SUBTYPE AS MBOM_ITEM_SUBTYPE,  ")
        .append("        S.DAT_COL_TYPE AS SOURCE, 		   ")
        .append("        B.PROGRAM AS MBOM_PROGRAM,            ")
        .append("        B.ITEM_ID AS MBOM_ITEM_ID,            ")
        .append("        B.STOCK_UOM,                          ")
        .append("        E.TOOL_NOTES AS TOOL_NOTES,            ")
        .append("        ? AS OPER_NO,                         ")
        .append("        C.ORDER_ID AS ORDER_ID,               ")
        .append("        B.PART_TITLE AS TOOL_TITLE,           ")
        .append("        E.SERIAL_FLAG AS SERIAL_FLAG,         ")
        .append("        E.EXP_FLAG,                           ")
        .append("        'N' AS OVERUSE_FLAG,         		   ")
        .append("        'N' AS OPTIONAL_FLAG,                 ")
        .append("        'N' AS CROSS_ORDER_FLAG,              ")
        .append("        'N' AS OVER_CONSUMPTION_FLAG,   	   ")
        .append("        (SELECT CASE D.ORIENTATION_FLAG       ")
        .append("                  WHEN 'U' THEN               ")
        .append("                   'Unit Centric'             ")
        .append("                  WHEN 'D' THEN               ")
        .append("                   'Data Collection Centric'  ")
        .append("                END AS ORIENTATION_FLAG       ")
        .append("           FROM SFWID_OPER_DESC D             ")
        .append("          WHERE D.ORDER_ID = ?                ")
        .append("            AND D.OPER_KEY = ?                ")
        .append("            AND D.STEP_KEY=-1) AS ORIENTATION_FLAG,	")
        .append("        B.STANDARD_PART_FLAG,                          ")
        .append("        E.TOOL_QTY AS AVAILABLE_QTY ,        ")
        .append("        B.SECURITY_GROUP,      ")
        .append("        null AS UNIT_TYPE,           ")
        .append("        null AS EFF_FROM,            ")
        .append("        null AS EFF_THRU,            ")
        .append("        null AS EFF_FROM_DATE,       ")
        .append("        null AS EFF_THRU_DATE,       ")
        .append("        null AS BOM_COMP_TOOL_ID,   ")
        .append("		  'N' AS WARNING_MESSAGE")
        .append("   FROM SFPL_ITEM_DESC B, SFWID_ORDER_DESC C,  SFFND_STD_DATCOL_TOOL E, SFFND_STD_DATCOL_TYPE_DEF S    ")
        .append("  WHERE                                  ")
        .append("         	     E.STD_DATCOL_ID IN ( SELECT DISTINCT OD.STD_DATCOL_ID ") 
        .append("                  				FROM SFWID_OPER_DAT_COL OD ") 
        .append("                  			   WHERE OD.ORDER_ID = C.ORDER_ID ) ") 
        .append("    AND S.STD_DATCOL_ID = E.STD_DATCOL_ID                              ")
        .append("    AND C.ORDER_ID = ?                                  ")
        .append("    AND E.TOOL_NO = B.PART_NO                       ")
        .append("    AND E.TOOL_CHG = B.PART_CHG                         ")
        .append("    AND B.OBSOLETE_RECORD_FLAG = 'N'	                  ")
        .append("    AND ((B.PROGRAM = 'ANY' AND B.LOCATION_ID = (CASE   ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = (CASE                     ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = 'ANY') OR              ")
        .append("        (B.PROGRAM = (CASE                              ")
        .append("          WHEN C.PROGRAM = 'N/A' THEN                   ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.PROGRAM IS NULL THEN                   ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.PROGRAM                                    ")
        .append("        END) AND B.LOCATION_ID = (CASE                  ")
        .append("          WHEN C.ASGND_LOCATION_ID = 'N/A' THEN         ")
        .append("           'ANY'                                        ")
        .append("          WHEN C.ASGND_LOCATION_ID IS NULL THEN         ")
        .append("           'ANY'                                        ")
        .append("          ELSE                                          ")
        .append("           C.ASGND_LOCATION_ID                          ")
        .append("        END)) OR (B.PROGRAM = 'ANY' AND B.LOCATION_ID = 'ANY'))) X   ")
        .append("        WHERE 1 = 1 /*+ @Filter */ ");
        if (StringUtils.isNotEmpty(whereClause)){
            selectSql.append( " AND " + whereClause);
        }

        selectSql.append("     ORDER BY  2,3  ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(orderId);
        params.addParameter(bomId);
        params.addParameter(operationNumber);
        params.addParameter(orderId);
        params.addParameter(operKey);
        params.addParameter(orderId);
        return queryForList(selectSql.toString(), params);
    }


    public boolean checkOverConsumpFlag(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT ? ")
            .append(getDualTable())
            .append("WHERE EXISTS ( ")
            .append(" SELECT ? ")
            .append("    FROM SFWID_OPER_ITEMS A ")
            .append("         WHERE A.ORDER_ID = ?	")
            .append("           AND A.OPER_KEY = ?	")
            .append("           AND A.STEP_KEY = ? ")
            .append("           AND A.PART_DAT_COL_ID = ? ")
            .append("           AND A.OVER_CONSUMPTION_FLAG = ? ) ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(partDataCollectionId);
        params.addParameter("Y");
        boolean result = false;

        List queryresult = queryForList(selectSql.toString(), params);
        if (queryresult.size() > 0)
            result = true;

        return result;
    }

    public Map selectOrderBuildPartInfo(String orderId) {
        StringBuffer selectSql = new StringBuffer()
            .append(" SELECT  ")
            .append("   BOM_ID, ")
            .append("   ITEM_ID ")
            .append(" FROM SFWID_ORDER_DESC A ")
            .append("         WHERE A.ORDER_ID = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);

        Map result = queryForMap(selectSql.toString(), params);
        return result;
    }

    @Override
    public int selectBomForWO(String orderId) {
        String selectSql =
            "	SELECT 		" +
            "		COUNT(DISTINCT B.BOM_NO) AS BOM_COUNT " +
            "	FROM   	" +
            "	SFPL_MFG_BOM_REV B ,SFWID_ORDER_DESC O " +
            "  WHERE  " +
            "	SFMFG.SFDB_NVL_VARCHAR(B.LOCATION_ID,'X') = SFMFG.SFDB_NVL_VARCHAR(O.ASGND_LOCATION_ID,'X') " +
            " 	AND SFMFG.SFDB_NVL_VARCHAR(B.PROGRAM,'X') = SFMFG.SFDB_NVL_VARCHAR(O.PROGRAM,'X') " +
            "  AND B.ITEM_ID = O.ITEM_ID " +
            "  AND B.BOM_TYPE = ? " +
            "  AND B.BOM_SUBTYPE = O.ORDER_TYPE " +
            "  AND B.OBSOLETE_RECORD_FLAG = ? " +
            "  AND B.MFG_BOM_STATUS = ? " +
            "  AND O.ORDER_ID=? ";

        ParameterHolder params = new ParameterHolder();
        params.addParameter("MBOM");
        params.addParameter("N");
        params.addParameter("COMPLETE");
        params.addParameter(orderId);

        int result = this.queryForInt(selectSql, params);

        return result;
    }


}
