package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

public class MSSqlBomDaoImpl extends BomDaoImpl {

	@SuppressWarnings("rawtypes")
	@Override
	public Map selectComponentPartsForInspectionDetails(String itemId, String bomType) {

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("    BOM_NO, ").append("    SECURITY_GROUP, ")
				.append("    MFG_BOM_CHG ").append("FROM ").append("    SFPL_MFG_BOM_REV A ").append("WHERE ")
				.append("    ITEM_ID = ? AND ").append("    BOM_TYPE = ? AND ").append("    MFG_BOM_CHG = ( ")
				.append("        SELECT  ").append("            MAX(CAST(B.MFG_BOM_CHG AS INT)) ")
				.append("        FROM  ").append("            SFPL_MFG_BOM_REV B ").append("        WHERE  ")
				.append("            B.ITEM_ID = ? AND ").append("            B.BOM_TYPE = ? AND ")
				.append("            B.MFG_BOM_STATUS = ? AND ")
				.append("            B.OBSOLETE_RECORD_FLAG = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);
		parameters.addParameter(bomType);
		parameters.addParameter(itemId);
		parameters.addParameter(bomType);
		parameters.addParameter("COMPLETE");
		parameters.addParameter("N");

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Returns the BOM_ID, BOM_NO, MFG_BOM_CHG and the part link of the latest
	 * non-obsolete, non-cancelled MBOM matching the item, BOM type and sub type.
	 * 
	 * @param itemId
	 * @param bomTtype
	 *            - MBOM
	 * @param bomSubType
	 *            - Bom Sub Type
	 * @param locationId
	 *            - Location, "ANY" is treated as no location
	 * @param checkCompleteStatus
	 *            If this is set to true then only MBOMs with status COMPLETE are considered
	 * @param currentBomId
	 *            - current Bom Id, excluded from the result when given
	 * @return the first matching row, or an empty map when nothing matches or
	 *         the matches belong to more than one BOM number
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> getMatchingBomDetail(String itemId, String bomTtype,
			String bomSubType, String locationId, boolean checkCompleteStatus,
			String currentBomId, String program, String locationMBomLink, String programMBomLink) {
		String select = "\tSELECT \t\t      BOM_ID, "+
						"\t\t      BOM_NO, "+
						"\t\t      MFG_BOM_CHG,"+
						"\t\t      SFMFG.SFFND_EVENT_UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF','Insert',B.PART_NO,'HYPERTEXT','','BLUE','ITEM_ID='+A.ITEM_ID+',BOM_ID='+A.BOM_ID+',PART_NO='+B.PART_NO+',PART_CHG='+B.PART_CHG) AS PART_TO_DISP" +
						"\t\tFROM  SFPL_MFG_BOM_REV\tA,  SFPL_ITEM_DESC_MASTER_ALL B" +
						"\tWHERE " +
						"\t\t   A.ITEM_ID = ?"+
				        "\t\t   AND A.ITEM_ID = B.ITEM_ID"+
						"\t\t   AND BOM_TYPE = ?"+
						"\t\t   AND BOM_SUBTYPE = ?"+
						"\t\t   AND MFG_BOM_STATUS != ?"+
						"\t      AND A.OBSOLETE_RECORD_FLAG = ?";
		
		locationId = "ANY".equalsIgnoreCase(locationId)?"":locationId;
		program = "ANY".equalsIgnoreCase(program)?"":program;
		
		if (SoluminaUtils.stringEquals(locationMBomLink,"Y")) {
			select += "\t   AND LOCATION_ID " + (StringUtils.isEmpty(locationId)?" IS NULL ":" = ? ");
		}
		if (SoluminaUtils.stringEquals(programMBomLink,"Y")) {
			select += "\t   AND PROGRAM " + (StringUtils.isEmpty(program)?" IS NULL ":" = ? ");
		}
		
		if (checkCompleteStatus) {
			select +=  "    AND A.MFG_BOM_STATUS = ?";
		}
		if (StringUtils.isNotEmpty(currentBomId)) {
			select += "   AND A.BOM_ID <> ?   ";
		}

		select += "       ORDER BY MBOM_REV_DATE DESC ";

		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomTtype);
		params.addParameter(bomSubType);
		params.addParameter("CANCEL");
		params.addParameter("N");
		
		if (SoluminaUtils.stringEquals(locationMBomLink, "Y")) {
			if (StringUtils.isNotEmpty(locationId)) {
				params.addParameter(locationId);
			}
		}
		
		if (SoluminaUtils.stringEquals(programMBomLink, "Y")) {
			if (StringUtils.isNotEmpty(program)) {
				params.addParameter(program);
			}
		}

		if (checkCompleteStatus) {
			params.addParameter("COMPLETE");
		}
		if (StringUtils.isNotEmpty(currentBomId)) {
			params.addParameter(currentBomId);
		}

		List<Map<String, Object>> list = queryForList(select, params);
		Map<String,Object> returnMap = new HashMap<String, Object>();

		if (list.isEmpty()) {
			return returnMap;
		}
		
		Set<Object> bomNos = list.stream().map(entry -> entry.get("BOM_NO")).collect(Collectors.toSet());
		return bomNos.size() > 1 ? returnMap : list.get(0); 
	}

	/**
	 * Returns the tools of a BOM, ordered by line number.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectAllBomCompTool(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder().append("\tSELECT * FROM ( ").
				append("\tSELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, \t").
				append("\t       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, \t").
				append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,\t").
				append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t").
				append("\t           FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D\t").
				append("\t          WHERE C.BOM_COMP_TOOL_ID = T.BOM_COMP_TOOL_ID\t").
				append("\t            AND C.BOM_ID = T.BOM_ID\t").
				append("\t            AND D.CONFIG_ID = T.CONFIG_ID\t").
				append("\t            FOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t").
				append("\t       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,\t").
				append("\t       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,\t").
				append("\t       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,\t").
				append("\t       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,\t").
				append("\t       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP,\t").
				append("\t       C.ITEM_ID AS CHILD_ITEM_ID\t").
				append("\t  FROM SFPL_MFG_BOM_TOOL C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B\t").
				append("\t WHERE A.ITEM_ID = B.ITEM_ID\t").
				append("\t   AND C.ITEM_ID = A.ITEM_ID\t").
				append("\t   AND C.BOM_ID = ?\t").
				append("\t   AND B.PROGRAM = 'ANY'\t").
				append("\t   AND B.LOCATION_ID = 'ANY' ) X\t").
				append("  WHERE 1=1 /*+ @Filter */ ");
		
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+ LINE_NO,40) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		List list  = queryForList(selectSql.toString(), params);
		return list;
	}

	/**
	 * Returns the imported (original) tools of a BOM, ordered by line number.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectAllImportedBomCompTool(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder().append("\tSELECT * FROM ( ").
				append("\tSELECT C.BOM_COMP_TOOL_ID, A.PART_NO AS TOOL_NO, A.PART_CHG AS TOOL_CHG, A.PART_TITLE AS TOOL_TITLE, A.ITEM_TYPE, C.QTY, \t").
				append("\t       B.STOCK_UOM, C.SERIAL_FLAG, C.EXP_FLAG, C.UNIT_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, C.ITEM_NOTES, \t").
				append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG L WHERE L.BOM_LINE_ID = C.BOM_LINE_ID AND L.BOM_ID = C.BOM_ID) AS LINE_NO,\t").
				append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t").
				append("\t           FROM SFPL_MFG_BOM_TOOL_CONFIG T, SFFND_CONFIG_DEF D\t").
				append("\t          WHERE C.BOM_COMP_TOOL_ID = T.BOM_COMP_TOOL_ID\t").
				append("\t            AND C.BOM_ID = T.BOM_ID\t").
				append("\t            AND D.CONFIG_ID = T.CONFIG_ID\t").
				append("\t            FOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t").
				append("\t       C.UCF_MBOM_VCH1, C.UCF_MBOM_VCH2, C.UCF_MBOM_VCH3, C.UCF_MBOM_VCH4, C.UCF_MBOM_VCH5, C.UCF_MBOM_VCH6, C.UCF_MBOM_VCH7, C.UCF_MBOM_VCH8,\t").
				append("\t       C.UCF_MBOM_VCH9, C.UCF_MBOM_VCH10, C.UCF_MBOM_VCH11, C.UCF_MBOM_VCH12, C.UCF_MBOM_VCH13, C.UCF_MBOM_VCH14, C.UCF_MBOM_VCH15, C.UCF_MBOM_NUM1,\t").
				append("\t       C.UCF_MBOM_NUM2, C.UCF_MBOM_NUM3, C.UCF_MBOM_NUM4, C.UCF_MBOM_NUM5, C.UCF_MBOM_DATE1, C.UCF_MBOM_DATE2, C.UCF_MBOM_DATE3, C.UCF_MBOM_DATE4, C.UCF_MBOM_DATE5,\t").
				append("\t       C.UCF_MBOM_FLAG1, C.UCF_MBOM_FLAG2, C.UCF_MBOM_FLAG3, C.UCF_MBOM_FLAG4, C.UCF_MBOM_FLAG5, C.UCF_MBOM_VCH255_1, C.UCF_MBOM_VCH255_2,\t").
				append("\t       C.UCF_MBOM_VCH255_3, C.UCF_MBOM_VCH4000_1, C.UCF_MBOM_VCH4000_2, A.SECURITY_GROUP, \t").
				append("\t       C.ITEM_ID AS CHILD_ITEM_ID\t").
				append("\t  FROM SFPL_MFG_BOM_TOOL_ORIG C, SFPL_ITEM_DESC_MASTER_ALL A, SFPL_ITEM_PROGRAM_DETAILS B\t").
				append("\t WHERE A.ITEM_ID = B.ITEM_ID\t").
				append("\t   AND C.ITEM_ID = A.ITEM_ID\t").
				append("\t   AND C.BOM_ID = ?\t").
				append("\t   AND B.PROGRAM = 'ANY'\t").
				append("\t   AND B.LOCATION_ID = 'ANY' ) X ").
				append("  WHERE 1=1 /*+ @Filter */ ");
		
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+LINE_NO,40) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		List list  = queryForList(selectSql.toString(), params);
		return list;
	}

	/**
	 * Returns the documents attached to a BOM, ordered by line number.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List selectAllBomDocument(String bomId, String whereClause) {
		StringBuilder selectSql = new StringBuilder().append("\tSELECT * FROM ( ").
				append("\tSELECT\t").
				append("\t      A.FILE_NAME,\t").
				append("\t      A.OBJECT_ID,\t").
				append("\t      A.OBJECT_ID AS OBJECT_ID_DISP ,\t").
				append("\t      A.OBJECT_TAG,\t").
				append("\t      (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO L WHERE L.BOM_LINE_ID = B.BOM_LINE_ID AND L.BOM_ID = B.BOM_ID) AS LINE_NO,\t").
				append("\t      ( STUFF((SELECT ',' + D.CONFIG_NAME\t").
				append("\t                 FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG T, SFFND_CONFIG_DEF D\t").
				append("\t     \t\t\tWHERE T.OBJECT_ID = B.OBJECT_ID\t").
				append("\t       \t\t\t  AND T.BOM_ID = B.BOM_ID\t").
				append("\t       \t\t\t  AND D.CONFIG_ID = T.CONFIG_ID\t").
				append("\t       \t\tFOR XML PATH('')),1,1,'')) AS CONFIG_NAME,\t").
				append("\t      A.OBJECT_REV,\t").
				append("\t      A.OBJECT_DESC,\t").
				append("\t      A.PWP_ID,\t").
				append("\t      A.GENERATING_SYSTEM,\t").
				append("\t      A.ORIGINAL_FILE_LOCATION,\t").
				append("\t      A.FILE_SIZE,\t").
				append("\t      A.FILE_TYPE,\t").
				append("\t      CASE WHEN EXTERNALLY_REFERENCED = 'Y' THEN 'N' ELSE 'Y' END AS STORE_IN_DATABASE,\t").
				append("\t      A.OBSOLETE_RECORD_FLAG,\t").
				append("\t      B.UPDT_USERID,\t").
				append("\t      B.TIME_STAMP,\t").
				append("\t      A.SECURITY_GROUP,\t").
				append("\t   A.CLASSIFICATION\t").
				append("\tFROM\t").
				append("\t      SFFND_FILE_MGMT_V A,\t").
				append("\t      SFPL_MFG_BOM_MM_OBJECT B\t").
				append("\tWHERE\t").
				append("\t      A.OBJECT_ID = B.OBJECT_ID\t").
				append("\tAND   B.BOM_ID = ? ) X ").
				append("  WHERE 1=1 /*+ @Filter */ ");
		
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		selectSql.append("     ORDER BY RIGHT(REPLICATE(0,40)+ LINE_NO,40) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(bomId);
		List list  = queryForList(selectSql.toString(), params);
		return list;
	}

}
