package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PartDaoImpl extends JdbcDaoSupport implements IPartDao
{
	/**
	 *
	 * This method returns the as worked bom components' serial numbers, lot numbers, spool numbers
	 * and their expiration dates.
	 *
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List selectAsWorkedBomInformationList(final String orderId, final Number operationKey, final Number stepKey, final String partDataCollectionId)
	{
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    A.SERIAL_NO, ")
				.append("    A.LOT_NO, ")
				.append("    A.SPOOL_NO, ")
				.append("    A.EXP_DATE ")
				.append("FROM  ")
				.append("     SFWID_AS_WORKED_BOM A, SFWID_SERIAL_DESC B ")
				.append("WHERE ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ")
				.append("    PART_DAT_COL_ID = ? AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    PARENT_SERIAL_ID = B.SERIAL_ID AND ")
				.append("    PARENT_LOT_ID =  B.LOT_ID AND ")
				.append("    OPER_ITERATION = " + getSchemaPrefix()
				+ "SFWID_SERIAL_OPER_ITER_SEL( ?, ?, ?, B.LOT_ID, B.SERIAL_ID )");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 *
	 * Returns the part data collection id for the given order, operation, step and reference id
	 *
	 */
	@Override
	public String selectPartDataCollectionId(final String orderId, final Number operationKey, final Number stepKey, final String referenceId, final String calledFrom)
	{
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    A.PART_DAT_COL_ID  ")
				.append("FROM  ")
				.append("  SFWID_OPER_ITEMS A,  SFWID_SERIAL_OPER_ITEMS B   ")
				.append("WHERE ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND ")
				.append("    A.PART_DAT_COL_ID = B.PART_DAT_COL_ID AND ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    A.OPER_KEY = ? AND ")
				.append("    A.STEP_KEY = ? AND ")
				.append("    A.REF_ID = ? AND ");

		if (!SoluminaUtils.stringEquals(calledFrom, "WALKTHROUGH"))
		{
			selectSql.append("    B.ITEM_DAT_COL_STATUS = ? AND ");
		}
		selectSql.append("    ROWNUM = 1  ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);

		if (!SoluminaUtils.stringEquals(calledFrom, "WALKTHROUGH"))
		{
			parameters.addParameter("PENDING");
		}

		@SuppressWarnings("rawtypes")
		List list = queryForList(selectSql.toString(), parameters);
		return (String) ((Map) list.get(0)).get("PART_DAT_COL_ID");
	}

	/**
	 *
	 * This method returns the list of component part numbers, expanding phantom kits
	 * recursively into their own components.
	 *
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List selectMbomComponentPartNoLoookup(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String itemId, final String bomId, final String parentLineNo, final String whereClause, final String compPartNo)
	{
		List resultList = selectMbomComponentPartNoLoookupData(planId, planVersion, planRevision, planAlterations, itemId, bomId, parentLineNo, whereClause);
		List tempList = new ArrayList();
		Map map;
		for (int index = 0; index < resultList.size(); index++)
		{
			map = (Map) resultList.get(index);
			String phantomKit = (String) map.get("PHANTOM_KIT_FLAG");
			String bomCompItemId = (String) map.get("ITEM_ID");
			String compBomId = (String) map.get("LATEST_COMP_BOM_ID");

			if (StringUtils.equalsIgnoreCase(phantomKit, "Y"))
			{
				String phantomParentPartNo = (String) map.get("PART_NO");
				String localParentLineNo = (String) map.get("BOM_LINE_NO");
				List tempResultList = selectMbomComponentPartNoLoookup(planId, planVersion, planRevision, planAlterations, bomCompItemId, compBomId,
						localParentLineNo, whereClause, compPartNo);
				ListIterator iterator = tempResultList.listIterator();
				Map compMap;
				while (iterator.hasNext())
				{
					compMap = (Map) iterator.next();
					if (StringUtils.isEmpty((String) compMap.get("PHANTOM_KIT_PART_NO")))
					{
						compMap.put("PHANTOM_KIT_PART_NO", phantomParentPartNo);
					}
					if (StringUtils.isEmpty(compPartNo))
					{
						tempList.add(compMap);
					}
					else if (SoluminaUtils.stringEquals(compPartNo, (String) compMap.get("PART_NO")))
					{
						tempList.add(compMap);
					}
				}
			}
			else
			{
				map.put("PHANTOM_KIT_PART_NO", "");
				if (StringUtils.isEmpty(compPartNo))
				{
					tempList.add(map);
				}
				else if (SoluminaUtils.stringEquals(compPartNo, (String) map.get("PART_NO")))
				{
					tempList.add(map);
				}
			}

		}
		return tempList;
	}

	/**
	 *
	 * This method returns the list of component parts and the amount available per component part.
	 *
	 */
	@SuppressWarnings("rawtypes")
	public List selectMbomComponentPartNoLoookupData(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String itemId, final String bomId, final String bomLineNo, final String whereClause)
	{
		String selectSql = new StringBuilder()
				.append(" SELECT PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE, ITEM_SUBTYPE As ITEM_SUB_TYPE, REF_DES, REF_DES_PREF_RANK,"
						+ "         STOCK_UOM, FIND_NO, COALESCE(?,BOM_LINE_NO) AS BOM_LINE_NO, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG,"
						+ "OPT_DC1_FLAG,OPT_DC2_FLAG,OPT_DC3_FLAG,OPT_DC4_FLAG, STANDARD_PART_FLAG,"
						+ "         UID_ITEM_FLAG, UID_ENTRY_NAME, PROGRAM, WORK_LOC, EFF_FROM, EFF_THRU,"
						+ "         CASE WHEN PROGRAM = 'ANY' THEN '' ELSE PROGRAM END AS PROGRAM_DISP,"
						+ "         CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP,"
						+ "         EFF_FROM_DATE, EFF_THRU_DATE, AVAILABLE_QTY,"
						+ "         CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS ITEM_QTY,"
						+ "         CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS PLND_ITEM_QTY, UNIT_TYPE, SECURITY_GROUP, PHANTOM_KIT_FLAG, ITEM_ID, LATEST_COMP_BOM_ID,"
						+ "          UCF_MBOM_NUM5 AS UCF_PLAN_ITEM_NUM5, BOM_COMP_ID, UCF_MBOM_VCH15 AS UCF_PLAN_ITEM_VCH14,PHANTOM_KIT_PART_NO"
						+ "     FROM"
						+ "     ("
						+ "         SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,'N/A' AS REF_DES,NULL AS REF_DES_PREF_RANK,"
						+ "                D.UOM AS STOCK_UOM,D.FIND_NO,G.LINE_NO AS BOM_LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG,"
						+ "                D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG,"
						+ "                B.STANDARD_PART_FLAG,D.EFF_FROM,D.EFF_THRU,"
						+ "               CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                        THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                       ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG,"
						+ "                   CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                        THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                        ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME,"
						+ "               D.PROGRAM,"
						+ "               CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,"
						+ "                 CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_FROM_DATE ELSE NULL END AS EFF_FROM_DATE,"
						+ "                CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_THRU_DATE ELSE NULL END AS EFF_THRU_DATE,"
						+ "                (D.QTY - (SELECT (COALESCE(SUM(A.REF_DES_QTY),0)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"
						+ "                       - (SELECT COALESCE(SUM(F.ITEM_QTY),0) FROM SFPL_PART_V F"
						+ "                           WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                           AND C.PLAN_VERSION = F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND COALESCE(F.REF_DES,'N/A') = 'N/A'"
						+ "                           AND F.PART_ACTION = 'USE'"
						+ "                        )"
						+ "                       + (SELECT COALESCE(SUM(F.ITEM_QTY),0) FROM SFPL_PART_V F"
						+ "                           WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                           AND C.PLAN_VERSION = F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND COALESCE(F.REF_DES,'N/A') = 'N/A'"
						+ "                           AND F.PART_ACTION = 'REMOVE'"
						+ "                        )"
						+ "                ) AS AVAILABLE_QTY,D.UNIT_TYPE,B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID"
						+ "            , D.UCF_MBOM_VCH15,''AS PHANTOM_KIT_PART_NO"
						+ "         FROM SFPL_ITEM_DESC_MASTER_ALL B,SFPL_PLAN_V C,SFPL_MFG_BOM_REV_LINE_NO G ,"
						+ "             SFPL_MFG_BOM_COMP D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID"
						+ "        WHERE C.PLAN_ID=?"
						+ "         AND C.PLAN_VERSION=?"
						+ "         AND C.PLAN_REVISION=?"
						+ "         AND C.PLAN_ALTERATIONS=?"
						+ "         AND D.PARENT_ITEM_ID=?"
						+ "         AND D.BOM_ID=?"
						+ "         AND D.ITEM_ID=B.ITEM_ID"
						+ "         AND D.BOM_ID = G.BOM_ID"
						+ "         AND B.OBSOLETE_RECORD_FLAG = 'N'"
						+ "        AND D.BOM_LINE_ID = G.BOM_LINE_ID"
						+ "         AND D.QTY != (SELECT (NVL(SUM(A.REF_DES_QTY),-1)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"
						+ "        UNION ALL"
						+ "         SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,A.REF_DES,A.REF_DES_PREF_RANK,"
						+ "                D.UOM AS STOCK_UOM,D.FIND_NO,G.LINE_NO AS BOM_LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG,"
						+ "                D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG,"
						+ "                B.STANDARD_PART_FLAG,D.EFF_FROM,D.EFF_THRU,"
						+ "               CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                        THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                        ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG,"
						+ "                   CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') )"
						+ "                       THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY'))"
						+ "                       ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME,"
						+ "               D.PROGRAM,"
						+ "               CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,"
						+ "                 CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_FROM_DATE ELSE NULL END AS EFF_FROM_DATE,"
						+ "                CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_THRU_DATE ELSE NULL END AS EFF_THRU_DATE,"
						+ "                (SELECT (A.REF_DES_QTY"
						+ "                         - (SELECT COALESCE(SUM(F.ITEM_QTY),0)"
						+ "                      FROM SFPL_PART_V F"
						+ "                      WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                      AND C.PLAN_VERSION=F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND F.REF_DES=A.REF_DES"
						+ "                      AND F.PART_ACTION = 'USE' )"
						+ "                         + (SELECT COALESCE(SUM(F.ITEM_QTY),0)"
						+ "                      FROM SFPL_PART_V F"
						+ "                      WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION"
						+ "                      AND C.PLAN_VERSION=F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND F.REF_DES=A.REF_DES"
						+ "                      AND F.PART_ACTION = 'REMOVE' )"
						+ "                ) ")
				.append(getDualTable()).append(" ) AS AVAILABLE_QTY,D.UNIT_TYPE, ")
				.append("               B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID ")
				.append("           , D.UCF_MBOM_VCH15,'' AS PHANTOM_KIT_PART_NO ")
				.append("        FROM SFPL_MFG_BOM_COMP_REF_DES A, ")
				.append("             SFPL_ITEM_DESC_MASTER_ALL B,SFPL_PLAN_V C, ")
				.append("             SFPL_MFG_BOM_COMP D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID,").append("             SFPL_MFG_BOM_REV_LINE_NO G ").append("        WHERE C.PLAN_ID=? ").append("        AND C.PLAN_VERSION=? ").append("        AND C.PLAN_REVISION=? ")
				.append("        AND C.PLAN_ALTERATIONS=? ").append("        AND D.PARENT_ITEM_ID=? ").append("        AND D.BOM_ID=? ").append("        AND A.BOM_COMP_ID=D.BOM_COMP_ID ").append("        AND A.BOM_ID=D.BOM_ID ").append("        AND B.ITEM_ID=D.ITEM_ID ").append("        AND D.BOM_ID = G.BOM_ID ")
				.append("        AND B.OBSOLETE_RECORD_FLAG = 'N' ").append("       AND D.BOM_LINE_ID = G.BOM_LINE_ID ").append("  ORDER BY PART_NO, PART_CHG  ) X WHERE 1=1").toString();

		if (StringUtils.isNotEmpty(whereClause))
		{
			selectSql = selectSql + " AND " + whereClause;
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);

		return queryForList(selectSql, parameters);
	}

}
