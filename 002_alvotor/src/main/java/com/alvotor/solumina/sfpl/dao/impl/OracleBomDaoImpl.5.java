package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

/**
 * Oracle-specific queries for BOM component parts, tools and documents.
 */
public class OracleBomDaoImpl extends BomDaoImpl {

	@Override
	public Map selectComponentPartsForInspectionDetails(String itemId, String bomType) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    BOM_NO, ")
				.append("    MFG_BOM_CHG, ")
				.append("    SECURITY_GROUP ")
				.append("FROM ")
				.append("    SFPL_MFG_BOM_REV A ")
				.append("WHERE ")
				.append("    ITEM_ID = ? AND ").append("    BOM_TYPE = ? AND ")
				.append("    MFG_BOM_CHG = ( ").append("        SELECT  ")
				.append("            MAX(TO_NUMBER(B.MFG_BOM_CHG)) ")
				.append("        FROM  ")
				.append("            SFPL_MFG_BOM_REV B ")
				.append("        WHERE  ")
				.append("            B.ITEM_ID = A.ITEM_ID AND ")
				.append("            B.BOM_TYPE = A.BOM_TYPE AND ")
				.append("            B.MFG_BOM_STATUS = ? AND ")
				.append("            B.OBSOLETE_RECORD_FLAG = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(bomType);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("N");
		return queryForMap(selectSql.toString(), parameters);
	}

	@Override
	public Map<String, Object> getMatchingBomDetail(String itemId, String bomTtype, String bomSubType,
				String locationId, boolean checkCompleteStatus, String currentBomId, String program, String locationMBomLink,
				String programMBomLink) {
		String select = "	SELECT "
				+ "		      BOM_ID, "
				+ "		      BOM_NO, "
				+ "		      MFG_BOM_CHG," 
				+ "		      SFFND_EVENT.UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF','Insert',B.PART_NO,'HYPERTEXT','','BLUE','ITEM_ID='||A.ITEM_ID ||',BOM_ID='||A.BOM_ID ||',PART_NO='||B.PART_NO||',PART_CHG='||B.PART_CHG) AS PART_TO_DISP"
				+ "		FROM  SFPL_MFG_BOM_REV	A,  SFPL_ITEM_DESC_MASTER_ALL B"
				+ "	WHERE "
				+ "		   A.ITEM_ID = ?"
				+ "		   AND A.ITEM_ID = B.ITEM_ID"
				+ "		   AND BOM_TYPE = ?"
				+ "		   AND BOM_SUBTYPE = ?"
				+ "		   AND MFG_BOM_STATUS != ?"
				+ "	      AND A.OBSOLETE_RECORD_FLAG = ?";

		locationId = "ANY".equalsIgnoreCase(locationId) ? "" : locationId;
		program = "ANY".equalsIgnoreCase(program) ? "" : program;

		if (SoluminaUtils.stringEquals(locationMBomLink, "Y")) {
			select += "	   AND LOCATION_ID "
					+ (StringUtils.isEmpty(locationId) ? " IS NULL " : " = ? ");
		}
		if (SoluminaUtils.stringEquals(programMBomLink, "Y")) {
			select += "	   AND PROGRAM " + (StringUtils.isEmpty(program) ? " IS NULL " : " = ? ");
		}
		if (checkCompleteStatus) {
			select += "    AND A.MFG_BOM_STATUS = ?";
		}

		if (StringUtils.isNotEmpty(currentBomId)) {
			select += "   AND A.BOM_ID <> ?   ";
		}

		select = select + "       ORDER BY MBOM_REV_DATE DESC ";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomTtype);
		params.addParameter(bomSubType);
		params.addParameter("CANCEL");
		params.addParameter("N");
		if (SoluminaUtils.stringEquals(locationMBomLink, "Y") && StringUtils.isNotEmpty(locationId)) {
			params.addParameter(locationId);
		}
		if (SoluminaUtils.stringEquals(programMBomLink, "Y") && StringUtils.isNotEmpty(program)) {
			params.addParameter(program);
		}
		if (checkCompleteStatus) {
			params.addParameter("COMPLETE");
		}

		if (StringUtils.isNotEmpty(currentBomId)) {
			params.addParameter(currentBomId);
		}

		List<Map<String, Object>> list = queryForList(select, params);
		Map<String, Object> returnMap = new HashMap<>();
		if (list.isEmpty()) {
			return returnMap;
		} else {
			// Matches spanning more than one BOM number are ambiguous, so nothing is returned
			final Set<String> bomNos = list.stream().map(entry -> (String) entry.get("BOM_NO"))
					.collect(Collectors.toSet());
			return (bomNos.size() > 1) ? returnMap : list.get(0);
		}
	}
	
	@Override
	public List selectAllBomCompTool(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder()
				.append("	SELECT * FROM ( ")
				.append("	SELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, 	")
				.append("	       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, 	")
				.append("	      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,	")
				.append("	      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D	")
				.append("	         WHERE T.BOM_COMP_TOOL_ID = C.BOM_COMP_TOOL_ID AND T.BOM_ID = C.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,	")
				.append("	       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,	")
				.append("	       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,	")
				.append("	       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,	")
				.append("	       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,	")
				.append("	       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP,	")
				.append("	       C.ITEM_ID AS CHILD_ITEM_ID	")
				.append("	  FROM SFPL_MFG_BOM_TOOL C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B	")
				.append("	 WHERE A.ITEM_ID = B.ITEM_ID	")
				.append("	   AND C.ITEM_ID = A.ITEM_ID	")
				.append("	   AND C.BOM_ID = ?	")
				.append("	   AND B.PROGRAM = 'ANY'	")
				.append("	   AND B.LOCATION_ID = 'ANY' ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		List list = queryForList(selectSql.toString(), params);
		return list;
	}

	@Override
	public List selectAllImportedBomCompTool(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder()
				.append("	SELECT * FROM ( ")
				.append("	SELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, 	")
				.append("	       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, 	")
				.append("	      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,	")
				.append("	      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D	")
				.append("	         WHERE T.BOM_COMP_TOOL_ID = C.BOM_COMP_TOOL_ID AND T.BOM_ID = C.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,	")
				.append("	       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,	")
				.append("	       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,	")
				.append("	       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,	")
				.append("	       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,	")
				.append("	       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP,	")
				.append("	       C.ITEM_ID AS CHILD_ITEM_ID	")
				.append("	  FROM SFPL_MFG_BOM_TOOL_ORIG C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B	")
				.append("	 WHERE A.ITEM_ID = B.ITEM_ID	")
				.append("	   AND C.ITEM_ID = A.ITEM_ID	")
				.append("	   AND C.BOM_ID = ?	")
				.append("	   AND B.PROGRAM = 'ANY'	")
				.append("	   AND B.LOCATION_ID = 'ANY' ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		List list = queryForList(selectSql.toString(), params);
		return list;
	}

	@Override
	public List selectAllBomDocument(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder()
				.append("	SELECT * FROM ( ")
				.append("	SELECT	")
				.append("	      A.FILE_NAME,	")
				.append("	      A.OBJECT_ID,	")
				.append("	      A.OBJECT_ID AS OBJECT_ID_DISP ,	")
				.append("	      A.OBJECT_TAG,	")
				.append("	      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,	")
				.append("	      (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME) FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D	")
				.append("	       WHERE T.OBJECT_ID = B.OBJECT_ID AND T.BOM_ID = B.BOM_ID AND D.CONFIG_ID = T.CONFIG_ID) AS CONFIG_NAME,	")
				.append("	      A.OBJECT_REV,	")
				.append("	      A.OBJECT_DESC,	")
				.append("	      A.PWP_ID,	")
				.append("	      A.GENERATING_SYSTEM,	")
				.append("	      A.ORIGINAL_FILE_LOCATION,	")
				.append("	      A.FILE_SIZE,	")
				.append("	      A.FILE_TYPE,	")
				.append("	      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,	")
				.append("	      A.OBSOLETE_RECORD_FLAG,	")
				.append("	      B.UPDT_USERID,	")
				.append("	      B.TIME_STAMP,	")
				.append("	      A.SECURITY_GROUP,	")
				.append("	   A.CLASSIFICATION	")
				.append("	FROM	")
				.append("	      SFFND_FILE_MGMT_V A,	")
				.append("	      SFPL_MFG_BOM_MM_OBJECT B	")
				.append("	WHERE	")
				.append("	      A.OBJECT_ID = B.OBJECT_ID	")
				.append("	AND   B.BOM_ID = ? ) ")
				.append("  WHERE 1=1 /*+ @Filter */ ");
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}		
		selectSql.append("     ORDER BY LPAD(LINE_NO,40,0) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		List list = queryForList(selectSql.toString(), params);
		return list;
	}


}
