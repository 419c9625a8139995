package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PartDaoImpl extends JdbcDaoSupport implements IPartDao
{
	/**
	 * Selects the part information of an order.
	 * 
	 * @param includeOperationKey
	 *            indicates whether operation key condition shall be applied for
	 *            retrieving the parts
	 * @param includeStepKey
	 *            indicates whether step key condition shall be applied for
	 *            retrieving the parts
	 * @param includeReferenceId
	 *            indicates whether reference id condition shall be applied for
	 *            retrieving the parts
	 */
	@Override
	public List selectPartInformation(String orderId, Number operationKey,
			Number stepKey, String referenceId, String forceUserRemovePartAckFlag, String forceRefPartAckFlag, boolean includeOperationKey,
			boolean includeStepKey, boolean includeReferenceId, String operationOverlapFlag, String whereClause ,String groupJobNo)
			{
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append("SELECT   ")
				.append("    ORDER_ID,  ")
				.append("    OPER_KEY,  ")
				.append("    STEP_KEY,  ")
				.append("    "
						+ getSchemaPrefix()
						+ "SFWID_OPER_PART_DC_STATUS(ORDER_ID, ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t OPER_KEY, ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t STEP_KEY, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t PLND_ITEM_ID, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t REF_DES, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t PART_DAT_COL_ID,?,?) ")
				.append("\t    AS PART_DC_STATUS,  ").append(
						"    PART_NO,  ").append(
						"    DECODE(SERIAL_FLAG, ?, ?, ?) AS CALLED_FROM,  ")
				.append("    PART_CHG,  ").append(
						"    PLND_ITEM_QTY,  ").append("    PART_TITLE,  ")
				.append(
						"    COALESCE(REF_DES, ?) AS REF_DES,  ").append(
						"    REF_DES_PREF_RANK,  ").append("    FIND_NO,  ")
				.append("    PLND_ITEM_ID,  ").append(
						"    PART_DAT_COL_ID,  ").append(
						"    PLND_ITEM_ID AS SKIP_PLND_ITEM_ID,  ")
				.append("    STANDARD_PART_FLAG,  ").append(
						"    PART_ACTION,  ").append(
						"    DECODE(ORIENTATION_FLAG,?,?,?,?) AS ORIENTATION_FLAG,  ")
				.append("    CROSS_ORDER_FLAG,  ").append(
						"    ITEM_CATEGORY,  ").append(
						"    STORE_LOC,  ").append("    UNLOADING_POINT,  ")
				.append(
						"    PART_NO||"
								+ getSchemaPrefix()
								+ "SFFND_SEPERATOR_GET()||PART_CHG||"
								+ getSchemaPrefix()
								+ "SFFND_SEPERATOR_GET()||COALESCE(REF_DES,?)  AS PART_NO_CHG_REFDES,  ")
				.append(
						"    " + getSchemaPrefix() + "SFFND_EVENT.SIDENOTE_LINK('GET_PNOTE_WID', ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\tPART_NO, ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t'Hypertext', ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t'paleyellow', ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t'black',  ")  
				.append(
						"                                                    'ORDER_ID='||ORDER_ID|| ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t',OPER_KEY='||OPER_KEY|| ")
				.append(
						"\t\t\t\t\t\t\t\t\t\t\t\t\t',STEP_KEY='||STEP_KEY|| " +
								" ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t\t',PART_DAT_COL_ID='||PART_DAT_COL_ID) AS PART_NO_DISP,  ")
				.append("    D.UOM,  ").append("    OPTIONAL_FLAG,  ")
				.append("    SERIAL_FLAG,  ").append("\tLOT_FLAG,  ")
				.append("\tSPOOL_FLAG,  ").append("\tEXP_FLAG, ")
				.append("  OPT_DC1_FLAG, ").append("  OPT_DC2_FLAG, ")
				.append("  OPT_DC3_FLAG, ").append("  OPT_DC4_FLAG, ")
				.append("\t'PART' AS ITEM_TYPE, ")
				.append("  ITEM_SUBTYPE, ")
				.append("\tREF_ID,  ")
				.append("   CASE WHEN SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ")
					.append(
							"       WHEN "
									+ getSchemaPrefix()
									+ "SFFND_MM_SECURITY_GROUP_OK(SLIDE_ID,?) <> 'Y' then NULL ")
				.append("  ELSE 'Image' END AS IMAGE, ")
				.append("  NULL AS HIGHLIGHT_PART, ")
				.append("    SLIDE_ID, ")
				.append("\tSLIDE_EMBEDDED_REF_ID,  ")
				.append("    UID_ENTRY_NAME, ")
				.append("    UID_ITEM_FLAG, ")
				.append("    UNIT_TYPE, ")
				.append("    EFF_FROM, ")
				.append("    EFF_THRU, ")
				.append("    EFF_FROM_DATE, ")
				.append("    EFF_THRU_DATE, ")
				.append("    EXTERNAL_PLM_NO, ")
				.append("    EXTERNAL_ERP_NO, ")
				.append("    SECURITY_GROUP, ")
				.append("\t(SELECT CASE COUNT('x') WHEN 0 THEN 'N' ELSE 'Y' END AS PART_EXISTS   ")
				.append("\tFROM SFWID_OPER_ITEMS WHERE ORDER_ID = A.ORDER_ID    ")
				.append("\t\t\t\t\t\t\tAND OPER_KEY = A.OPER_KEY    ")
				.append("\t\t\t\t\t\t\tAND STEP_KEY = A.STEP_KEY    ")
				.append("\t\t\t\t\t\t\tAND (A.REF_ID = 'N' OR REF_ID = A.REF_ID)   ")
				.append("\tAND ( ( PART_ACTION IN ('USE','REMOVE')   ")
				.append("\t\t\t\t\t AND ( ? = 'Y' OR   ")
				.append("\t\t\t\t\t\t\t( ? = 'N' AND ( COALESCE(SERIAL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(LOT_FLAG,'N') = 'Y'    ")
				.append("\t\t\t\t\t\t\t\t\t\t\tOR COALESCE(EXP_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(SPOOL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC1_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC2_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC3_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC4_FLAG,'N') = 'Y') )))   ")
				.append("\t\t OR    ")
				.append("\t\t   ( PART_ACTION = 'REFERENCE'   ")
				.append("                   AND ( ? = 'Y' OR   ")
				.append("                          ( ? = 'N' AND ( COALESCE(SERIAL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(LOT_FLAG,'N') = 'Y'    ")
				.append("                                          OR COALESCE(EXP_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(SPOOL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC1_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC2_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC3_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC4_FLAG,'N') = 'Y') )))   ")
				.append("\t\t )) AS PART_EXISTS,   ")
				.append("\t(SELECT DECODE(STATUS_CHG_REASON, 'SKIP', OPER_STATUS||'- Skipped', OPER_STATUS) OPER_STATUS   ")
				.append("\t FROM SFWID_OPER_DESC WHERE ORDER_ID= A.ORDER_ID   ")
				.append("      AND OPER_KEY= A.OPER_KEY   ")
				.append("\t   AND STEP_KEY=-1) AS OPER_STATUS   ")
				.append("\t   , REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG  ")
				.append("\t   , PART_LINE_NO ")
				.append("   , CASE WHEN D.FORMAT = ? THEN ? ELSE ? END AS INTEGER_FLAG ")
				.append("   ,CASE ? WHEN 'Y' THEN ")
				.append("       (SELECT COALESCE(COMPLETE_QTY,0) ")
				.append("        FROM SFWID_SERIAL_OPER_ITEMS C  ")
				.append("        WHERE C.ORDER_ID = A.ORDER_ID AND ")
				.append("              C.OPER_KEY = A.OPER_KEY AND ")
				.append("              C.STEP_KEY = A.STEP_KEY AND  ")
				.append("              C.PART_DAT_COL_ID = A.PART_DAT_COL_ID ) ")
				.append("   ELSE NULL END AS COMPLETE_QTY ")
				.append("\t   , BOM_LINE_NO ")
				.append("\t   , PHANTOM_KIT_PART_NO ")
				.append("     , UCF_PLAN_ITEM_NUM5 ")
				.append("\t   , OPER_NO ")
				.append("\t   , STEP_NO ")
				.append("\t   , OVER_CONSUMPTION_FLAG ")
				.append("\t   , UCF_PLAN_ITEM_VCH14 ")
			.append("\t   , D.DECIMAL_PLACES ")
				.append("FROM SFWID_OPER_ITEMS  A, SFFND_UOM_DEF D ")
				.append(" WHERE D.UOM = A.UOM ")
				.append(" AND A.ORDER_ID = ?  ");
		
		if(StringUtils.isNotEmpty(whereClause)){
			selectSql
				.append(" AND "+whereClause);
		}
		
		// Parameters follow the order of the placeholders in the select above
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(groupJobNo);
		parameters.addParameter("Y");
		parameters.addParameter("ACKA");
		parameters.addParameter("ACK");
		parameters.addParameter("N/A");

		parameters.addParameter("U");

		parameters.addParameter("Unit Centric");
		parameters.addParameter("D");
		parameters.addParameter("Data Collection Centric");

		parameters.addParameter("N/A");

		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(forceUserRemovePartAckFlag);
		parameters.addParameter(forceUserRemovePartAckFlag);

		parameters.addParameter(forceRefPartAckFlag);
		parameters.addParameter(forceRefPartAckFlag);

		parameters.addParameter("Integer");
		parameters.addParameter("Y");
		parameters.addParameter("N");
		parameters.addParameter(operationOverlapFlag);
		parameters.addParameter(orderId);
			
			if (includeOperationKey)
			{
				selectSql.append("  AND A.OPER_KEY = ?  ");
				parameters.addParameter(operationKey);
				
			}

			if (includeStepKey)
			{
				selectSql.append("  AND A.STEP_KEY = ?  ");
				parameters.addParameter(stepKey);
			}

			if (includeReferenceId)
			{
				selectSql.append("  AND A.REF_ID = ?  ");
				parameters.addParameter(referenceId);
			}

			selectSql
					.append("ORDER BY A.DISPLAY_LINE_NO, PART_NO, PART_CHG, REF_DES ");

		return queryForList(selectSql.toString(), parameters);
	}
	
}
