package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IPartDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PartDaoImpl extends JdbcDaoSupport implements IPartDao {
	@Override
	public List selectWidMbomComponentPartNoLoookup(String moId, String assyItemId, String latestCompBomId, String parentLineNo, String sql, String parentPartNo) {

		List tempList= new ArrayList();
		List list = selectWidMbomComponentPartNoLoookupData(moId, assyItemId, latestCompBomId, parentLineNo, sql);

		for (int i = 0; i < list.size(); i++) {
			Map rowMap = (Map) list.get(i);
			String phantomFlag = (String) rowMap.get("PHANTOM_KIT_FLAG");
			String compItemId = (String) rowMap.get("ITEM_ID");
			String compBomId = (String) rowMap.get("LATEST_COMP_BOM_ID");
			if(StringUtils.equalsIgnoreCase(phantomFlag,"Y")) {
				// Phantom kit: expand its components recursively
				String phParentPartNo = (String) rowMap.get("PART_NO");
				String phLineNo = (String) rowMap.get("LINE_NO");
				List tList = selectWidMbomComponentPartNoLoookup(moId, compItemId, compBomId, phLineNo, sql, parentPartNo);
				ListIterator iterator = tList.listIterator();

				while(iterator.hasNext()) {
					Map details = (Map) iterator.next();
					if(StringUtils.isEmpty((String) details.get("PHANTOM_KIT_PART_NO"))){
						details.put("PHANTOM_KIT_PART_NO", phParentPartNo);
					}
					if(StringUtils.isEmpty(parentPartNo)){
						tempList.add(details);
					} else if (SoluminaUtils.stringEquals(parentPartNo, (String)details.get("PART_NO"))) {
						tempList.add(details);
					}
				}

			}else{
				rowMap.put("PHANTOM_KIT_PART_NO","");
				if(StringUtils.isEmpty(parentPartNo)){
				tempList.add(rowMap);
			}else if (SoluminaUtils.stringEquals(parentPartNo, (String)rowMap.get("PART_NO"))) {
				tempList.add(rowMap);
			}
		}
		}
		return tempList;
	}

   public List selectWidMbomComponentPartNoLoookupData(String moId, String assyItemId, String latestCompBomId, String parentLineNo, String sql){

		String selectSqlQuery = " SELECT PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE, ITEM_SUBTYPE , REF_DES, REF_DES_PREF_RANK, "+
         " UOM, FIND_NO, COALESCE(?,LINE_NO) AS LINE_NO, COALESCE(?,LINE_NO) AS BOM_LINE_NO, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG,"+
         "OPT_DC1_FLAG,OPT_DC2_FLAG,OPT_DC3_FLAG,OPT_DC4_FLAG, STANDARD_PART_FLAG, "+
         " UID_ITEM_FLAG, UID_ENTRY_NAME, PROGRAM, WORK_LOC, "+
         "  PROGRAM_DISP,  "+
         " WORK_LOC_DISP, "+
        " AVAILABLE_QTY, "+
        " CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS PLND_ITEM_QTY, SECURITY_GROUP, PHANTOM_KIT_FLAG, ITEM_ID, LATEST_COMP_BOM_ID, "+
        " UCF_MBOM_NUM5 AS UCF_PLAN_ITEM_NUM5, BOM_COMP_ID, UCF_MBOM_VCH15 AS UCF_PLAN_ITEM_VCH14,PHANTOM_KIT_PART_NO "+
        " FROM ( "+
        " SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,'N/A' AS REF_DES,NULL AS REF_DES_PREF_RANK, "+
        "        D.UOM ,D.FIND_NO, G.LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG, "+
        "        D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG, "+
        "        B.STANDARD_PART_FLAG, "+
        "        CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "             THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "           ELSE (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "+
        "           CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "            THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "+
        "            ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "+
        "       D.PROGRAM, "+
        "       CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC, "+
        " CASE WHEN D.PROGRAM = 'ANY' THEN '' ELSE D.PROGRAM END AS PROGRAM_DISP, "+
        "CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP, "+
        "       (D.QTY - (SELECT (COALESCE(SUM(A.REF_DES_QTY),0)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"+
        "              - (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) AS QTY FROM SFWID_OPER_ITEMS F "+
        "                  WHERE  C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND COALESCE(F.REF_DES,'N/A')='N/A' AND F.PART_ACTION='USE') "+
        "    + (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) AS QTY FROM SFWID_OPER_ITEMS F "+
        "       WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND COALESCE(F.REF_DES,'N/A')='N/A' AND F.PART_ACTION='REMOVE') "+
        "      ) AS AVAILABLE_QTY,B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID, "+
        "       D.UCF_MBOM_VCH15,'' AS PHANTOM_KIT_PART_NO "+
        " FROM SFPL_ITEM_DESC_MASTER_ALL B,SFWID_ORDER_DESC C ,SFPL_MFG_BOM_REV_LINE_NO G, "+
        "     SFPL_MFG_BOM_COMP  D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID "+
        "WHERE C.ORDER_ID = ? "+
        " AND D.ITEM_ID=B.ITEM_ID "+
        " AND D.PARENT_ITEM_ID=? "+
        " AND D.BOM_ID=? "+
        " AND D.BOM_ID = G.BOM_ID "+
        " AND B.OBSOLETE_RECORD_FLAG = 'N'   "+
        "   AND D.BOM_LINE_ID = G.BOM_LINE_ID "+
        " AND D.QTY != (SELECT (COALESCE(SUM(A.REF_DES_QTY),-1)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID) "+
        " AND 1 = CASE WHEN D.UNIT_TYPE = 'SERIAL' AND C.SERIAL_FLAG = 'Y' AND "+
        "              EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = C.ORDER_ID) THEN "+
        "                        COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S "+
        "                                                                          WHERE S.ORDER_ID = C.ORDER_ID AND "+
        "                                                                         SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') AND "+
        "                                                                         SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "       ELSE 1 END "+
        " AND 1 = CASE WHEN D.UNIT_TYPE = 'LOT' AND C.LOT_FLAG = 'Y' AND "+
        "               EXISTS (SELECT 1 FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = C.ORDER_ID) THEN "+
        "                     COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_LOT_DESC L "+
        "                                                                         WHERE L.ORDER_ID = C.ORDER_ID AND "+
        "                                                                         SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') AND "+
        "                                                                        SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "       ELSE 1 END "+
        " AND 1= (CASE WHEN D.UNIT_TYPE = 'DATE' AND C.SCHED_START_DATE IS NOT NULL THEN "+
        "             COALESCE((SELECT 1 FROM DUAL WHERE D.EFF_FROM_DATE <= C.SCHED_START_DATE  "+
        "                                    AND C.SCHED_START_DATE <= COALESCE(D.EFF_THRU_DATE, ? )), 2) "+
        "      ELSE 1 END)  "+
        "   UNION ALL "+
        " SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,A.REF_DES,A.REF_DES_PREF_RANK, "+
        "        D.UOM ,D.FIND_NO,G.LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG,"+
        "        D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG,"+
        "        B.STANDARD_PART_FLAG,"+
        "        CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "             THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "           ELSE (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "+
        "           CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "+
        "            THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "+
        "            ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "+
        "       D.PROGRAM, "+
        "       CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC, "+
        " CASE WHEN D.PROGRAM = 'ANY' THEN '' ELSE D.PROGRAM END AS PROGRAM_DISP, "+
        "CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP, "+
        "       (SELECT (A.REF_DES_QTY "+
        "                - (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) "+
        "                     FROM SFWID_OPER_ITEMS F "+
        "                     WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND F.REF_DES=A.REF_DES AND F.PART_ACTION='USE' )"+
        "               + (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) "+
        "                     FROM SFWID_OPER_ITEMS F "+
        "                     WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND F.REF_DES=A.REF_DES AND F.PART_ACTION='REMOVE')"+
        "              ) " + getDualTable() + " ) AS AVAILABLE_QTY, "+
        "               B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID, "+
        "               D.UCF_MBOM_VCH15,'' AS PHANTOM_KIT_PART_NO "+
        "        FROM SFPL_MFG_BOM_COMP_REF_DES A, "+
        "             SFPL_ITEM_DESC_MASTER_ALL B, SFWID_ORDER_DESC C, "+
        "             SFPL_MFG_BOM_COMP  D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID,"+
        "             SFPL_MFG_BOM_REV_LINE_NO G "+
        "        WHERE C.ORDER_ID =? "+
        "        AND A.BOM_COMP_ID=D.BOM_COMP_ID "+
        "        AND A.BOM_ID=D.BOM_ID "+
        "        AND B.ITEM_ID=D.ITEM_ID "+
        "        AND D.PARENT_ITEM_ID=? "+
        "        AND D.BOM_ID=? "+
        "        AND D.BOM_ID = G.BOM_ID "+
        "        AND B.OBSOLETE_RECORD_FLAG = 'N'    "+
        "        AND D.BOM_LINE_ID = G.BOM_LINE_ID "+
        "        AND 1 = CASE WHEN D.UNIT_TYPE = 'SERIAL' AND C.SERIAL_FLAG = 'Y' AND   "+
        "                   EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = C.ORDER_ID) THEN   "+
        "                             COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S  "+
        "                                                                                 WHERE S.ORDER_ID = C.ORDER_ID AND "+
        "                                                                                 SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') AND "+
        "                                                                                 SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "            ELSE 1 END "+
        "        AND 1 = CASE WHEN D.UNIT_TYPE = 'LOT' AND C.LOT_FLAG = 'Y' AND     "+
        "                   EXISTS (SELECT 1 FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = C.ORDER_ID) THEN  "+
        "                            COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_LOT_DESC L  "+
        "                                                                                WHERE L.ORDER_ID = C.ORDER_ID  "+
        "                                                                                AND SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') AND "+
        "                                                                                SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "+
        "            ELSE 1 END "+
        "        AND 1= (CASE WHEN D.UNIT_TYPE = 'DATE' AND C.SCHED_START_DATE IS NOT NULL THEN "+
        "                     COALESCE((SELECT 1 FROM DUAL WHERE D.EFF_FROM_DATE <= C.SCHED_START_DATE      "+
        "                                             AND C.SCHED_START_DATE <= COALESCE(D.EFF_THRU_DATE, ? )), 2)  "+
        "             ELSE 1 END)   "+
        "        ORDER BY PART_NO   ) X WHERE 1=1";
        if(StringUtils.isNotEmpty(sql)){
    	  selectSqlQuery = selectSqlQuery + " AND " + sql ;
        }
        ParameterHolder paramHolder = new ParameterHolder();
        
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(moId);
  	  paramHolder.addParameter(assyItemId);
  	  paramHolder.addParameter(latestCompBomId);
  	  try {
		paramHolder.addParameter((Date) SoluminaUtils.parseDate("12/31/9990 23:59:59"));
		} catch (ParseException e) {
			// the fixed open-ended date is ignored if it cannot be parsed
			}
  	 
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(parentLineNo);
  	  paramHolder.addParameter(moId);
  	  paramHolder.addParameter(assyItemId);
  	  paramHolder.addParameter(latestCompBomId);
  	  try {
		paramHolder.addParameter((Date) SoluminaUtils.parseDate("12/31/9990 23:59:59"));
		} catch (ParseException e) {
			// the fixed open-ended date is ignored if it cannot be parsed
			}
     
        List list = queryForList(selectSqlQuery, paramHolder);

        return list;
	}
}
