package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang.StringUtils;

public class OracleBomDaoImpl extends BomDaoImpl {

	/**
	 * This method selects all the Objects associated to a Bom
	 * 
	 * @param bomId
	 * @param whereClause
	 * @return List
	 */
	@Override
	public List selectAllImportedBomDocument(String bomId, String whereClause) {

		StringBuilder selectSql = new StringBuilder();
		selectSql.append("\tSELECT * FROM ( ")
				.append("\tSELECT\t")
				.append("\t      A.FILE_NAME,\t")
				.append("\t      A.OBJECT_ID,\t")
				.append("\t      A.OBJECT_ID AS OBJECT_ID_DISP ,\t")
				.append("\t      A.OBJECT_TAG,\t")
				.append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,\t")
				.append("\t      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D\t")
				.append("\t       WHERE T.OBJECT_ID = B.OBJECT_ID AND T.BOM_ID = B.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,\t")
				.append("\t      A.OBJECT_REV,\t").append("\t      A.OBJECT_DESC,\t")
				.append("\t      A.PWP_ID,\t")
				.append("\t      A.GENERATING_SYSTEM,\t")
				.append("\t      A.ORIGINAL_FILE_LOCATION,\t")
				.append("\t      A.FILE_SIZE,\t")
				.append("\t      A.FILE_TYPE,\t")
				.append("\t      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,\t")
				.append("\t      A.OBSOLETE_RECORD_FLAG,\t")
				.append("\t      B.UPDT_USERID,\t")
				.append("\t      B.TIME_STAMP,\t").append("\t      A.SECURITY_GROUP,\t")
				.append("\t   A.CLASSIFICATION\t").append("\tFROM\t")
				.append("\t      SFFND_FILE_MGMT_V A,\t")
				.append("\t      SFPL_MFG_BOM_MM_OBJECT_ORIG B\t").append("\tWHERE\t")
				.append("\t      A.OBJECT_ID = B.OBJECT_ID\t")
				.append("\tAND   B.BOM_ID = ? ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");

		// modify sql to add filters
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		List list = queryForList(selectSql.toString(), params);

		return list;
	}

	/**
	 * @param bomId
	 * @param importCompId
	 * @param transCompId
	 * @param altItemId
	 * @param transCompIdPass
	 */
	@Override
	public List selectUnusedAlternatesTransformations(String bomId, String importCompId, String transCompId,
			String altItemId, String transCompIdPass) {

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("     SELECT ALT_ITEM_ID,                                                           ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("         FROM SFPL_MFG_BOM_ALT_TRANSFORM                                           ")
				.append("        WHERE BOM_ID = ?                                                           ")
				.append("          AND ALT_ITEM_ID = ?                                                      ")
				.append("          AND (COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X') OR             ")
				.append("              COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X'))             ")
				.append("       MINUS                                                                      ")
				.append("  SELECT ALT_ITEM_ID,                                                              ")
				.append("              IMPORTED_BOM_COMP_ID,                                                ")
				.append("              TRANSFORMED_BOM_COMP_ID                                              ")
				.append("     FROM SFPL_MFG_BOM_ALT_TRANSFORM                                               ")
				.append("    WHERE BOM_ID = ?                                                               ")
				.append("      AND ALT_ITEM_ID = ?                                                          ")
				.append("      AND COALESCE(IMPORTED_BOM_COMP_ID,'X') = COALESCE(?,'X')                     ")
				.append("      AND COALESCE(TRANSFORMED_BOM_COMP_ID,'X') = COALESCE(?,'X')                  ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		params.addParameter(transCompIdPass);
		params.addParameter(bomId);
		params.addParameter(altItemId);
		params.addParameter(importCompId);
		params.addParameter(transCompId);

		return queryForList(selectSql.toString(), params);

	}

	/**
	 * This method selects imported MBOM parts
	 * 
	 * @return List
	 */
	@Override
	public List selectFilteredMbomParts(String planId, Number planUpdtNumber, Number planVersion, Number planRevision,
			Number planAlteration, String operationNumber, String itemId, String bomChange, String bomNumber,
			String whereClause, String bomId, String operKey, String operUpdtNo, String callFrom, String bomLineId,
			String parentLineId, String parentLineNo, String bomCompId, Number itemQty) {

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("    SELECT MBOM_PART_NO, ").append("           MBOM_PART_CHG, ").append("           REF_DES, ")
				.append("           FIND_NO, ").append("           BOM_LINE_NO, ").append("           BOM_LINE_ID, ")
				.append("           ITEM_QTY, ").append("           QTY_AUTHOR_ICON,    ")
				.append("           MBOM_ITEM_TYPE, ").append("           MBOM_ITEM_SUBTYPE, ")
				.append("           MBOM_PROGRAM, ").append("           MBOM_PLAN_ID, ").append("           MBOM_ITEM_ID, ")
				.append("           REF_DES_PREF_RANK, ").append("           STOCK_UOM, ").append("           ITEM_NOTES, ")
				.append("           OPER_NO, ").append("           PART_ACTION, ").append("           PART_NO, PART_CHG, PART_TITLE, ")
				.append("           SERIAL_FLAG, ").append("           LOT_FLAG, ").append("           EXP_FLAG, ")
				.append("           SPOOL_FLAG, ").append("           PHANTOM_KIT_FLAG, ").append("           OVER_CONSUMPTION_FLAG, ")
				.append("           ORIENTATION_FLAG, ").append("           CROSS_ORDER_FLAG, ").append("           OPTIONAL_FLAG, ")
				.append("           TOTAL_QTY, ").append("           USE_QTY, ").append("           REMOVE_QTY, ")
				.append("           AVAILABLE_QTY, ").append("           SECURITY_GROUP, ")
				.append("           MBOM_PHANTOM_KIT_FLAG,  ").append("           LATEST_COMP_BOM_ID, ")
				.append("           UCF_MBOM_NUM5, ").append("           STANDARD_PART_FLAG, ")
				.append("\t\t\t UNIT_TYPE, ").append("\t\t\t EFF_FROM, ").append("\t\t\t EFF_THRU, ")
				.append("\t\t\t EFF_FROM_DATE, ").append("\t\t\t EFF_THRU_DATE, ").append(" \t\t\t BOM_COMP_ID, ")
				.append("  \t\t WARNING_MESSAGE, ").append("\t\t\t EXPLOR_FIELD,")
				.append("\t\t\t STD_PART_NO,").append("           UCF_PLAN_ITEM_VCH14,  ")
				.append("           ALT_GROUP, ").append("           LVL, ").append("           PHANTOM_KIT_PART_NO ")

				.append("\t\tFROM  ").append("\t    TABLE(")
				.append(" " + getSchemaPrefix() + "SFPL_BOM_PART_INFO_GET( ? , ")
				.append("\t\t\t\t\t\t  \t\t\t\t    \t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ").append("\t\t\t\t\t\t\t\t\t\t\t\t   ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t   ? ))X").append("     WHERE 1 = 1 /*+ @Filter */ ");

		// modify sql to add filters
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		selectSql.append("     ORDER BY LPAD(X.BOM_LINE_NO,40,0), X.EXPLOR_FIELD ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planUpdtNumber);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);
		params.addParameter(operationNumber);
		params.addParameter(itemId);
		params.addParameter(bomChange);
		params.addParameter(bomNumber);
		params.addParameter(bomId);
		params.addParameter(operKey);
		params.addParameter(operUpdtNo);
		params.addParameter(callFrom);
		params.addParameter(bomLineId);
		params.addParameter(parentLineId);
		params.addParameter(parentLineNo);
		params.addParameter(bomCompId);
		params.addParameter(itemQty);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * @param bomId
	 * @param bomCompId
	 * @param bomLineId
	 * @param refDes
	 */
	@Override
	public List<Map<String, Object>> selectBomCompareDetail(String bomId, String bomCompId, String bomLineId,
			String refDes) {

		// The last bind value is a random number from 1 to 1000, so "0 <> ?" always holds.
		String selectSql = " SELECT L.LINE_NO,L.Bom_Line_Id,I.PART_NO,D.REF_DES,C.FIND_NO,C.QTY,C.SERIAL_FLAG,C.SPOOL_FLAG,C.UNIT_TYPE AS EFFECTIVITY_TYPE,         C.EFF_FROM,C.EFF_THRU,C.EFF_FROM_DATE,C.EFF_THRU_DATE,           C.PHANTOM_KIT_FLAG,C.LOT_FLAG,C.ITEM_NOTES,D.REF_DES_PREF_RANK,           C.UOM,R.SECURITY_GROUP,            (  SELECT LISTAGG(CD.CONFIG_NAME, ', ') WITHIN GROUP( ORDER BY CD.CONFIG_NAME) AS CONFIG_NAME                FROM   SFPL_MFG_BOM_COMP_CONFIG BC,SFFND_CONFIG_DEF CD                WHERE BC.CONFIG_ID = CD.CONFIG_ID (+)                AND   BC.BOM_ID = ?                 AND   BC.BOM_COMP_ID = ?            ) AS CONFIG_NAME      FROM SFPL_MFG_BOM_REV R LEFT OUTER JOIN SFPL_MFG_BOM_REV_LINE_NO L ON R.BOM_ID = L.BOM_ID    LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON  L.BOM_ID = C.BOM_ID  AND  L.BOM_LINE_ID = C.BOM_LINE_ID    LEFT OUTER JOIN  SFPL_MFG_BOM_COMP_REF_DES D ON C.BOM_ID = D.BOM_ID AND  C.BOM_COMP_ID = D.BOM_COMP_ID    LEFT OUTER JOIN  SFPL_ITEM_DESC_MASTER_ALL I ON I.ITEM_ID =C.ITEM_ID      LEFT OUTER JOIN  SFPL_ITEM_PROGRAM_DETAILS P ON P.ITEM_ID = I.ITEM_ID     WHERE R.BOM_ID = ?      AND   L.BOM_LINE_ID  = ?     AND   C.BOM_COMP_ID = ?    AND   COALESCE(D.REF_DES,' ') = COALESCE(?,' ')     AND   P.LOCATION_ID ='ANY'    AND   P.PROGRAM = 'ANY'    AND   ROWNUM = 1     AND 0 <> ?     ORDER BY C.UNIT_TYPE,C.EFF_FROM,C.EFF_FROM";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		params.addParameter(bomCompId);
		params.addParameter(bomId);
		params.addParameter(bomLineId);
		params.addParameter(bomCompId);
		params.addParameter(refDes);
		params.addParameter(SoluminaUtils.getRandomValue(1, 1000, new Random()));

		return queryForList(selectSql, params);
	}
}
