package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import java.util.List;

import org.apache.commons.lang.StringUtils;

// Oracle SQL queries that select the manufacturing BOM components, both live and imported.
public class OracleBomDaoImpl extends BomDaoImpl {

	@Override
	public List selectAllMBomComponents(String bomId, String itemId, String filterExpr) {
		StringBuffer sql = new StringBuffer()
			.append("\tSELECT\t* FROM ( SELECT ")

			.append("\t                  PART_NO,\t")
			.append("\t                  PART_CHG,\t")
			.append("\t                  PART_TITLE,\t")
			.append("\t                  UOM,\t")
			.append("\t                  ITEM_ID AS CHILD_ITEM_ID,\t")
			.append("\t                  FIND_NO,\t")
			.append("\t                  SERIAL_FLAG,\t")
			.append("\t                  LOT_FLAG,\t")
			.append("\t                  EXP_FLAG,\t")
			.append("\t                  SPOOL_FLAG,\t")
			.append("\t                  QTY,\t")
			.append("\t                  PARENT_ITEM_ID,\t")
			.append("\t                  ITEM_NOTES,\t")
			.append("\t                  PART_NO AS COMPONENT_PART_NO,\t")
			.append("\t                  UNIT_TYPE AS COMP_UNIT_TYPE,\t")
			.append("\t                  EFF_FROM,\t")
			.append("\t                  EFF_THRU,\t")
			.append("\t                  EFF_FROM_DATE,\t")
			.append("\t                  EFF_THRU_DATE,\t")
			.append("\t                  BOM_COMP_ID,\t")
			.append("\t                  CASE WHEN VISUAL_FILE_LINK IS NULL THEN VISUAL_FILE_LINK\t")
			.append("\t                       ELSE SFMFG.SFFND_EVENT.UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D','Insert',VISUAL_FILE_LINK,'HYPERTEXT','','BLUE', 'VISUAL_FILE_LINK=' || VISUAL_FILE_LINK)\t")
			.append("\t        END AS VISUAL_FILE_LINK,\t")
			.append("\t    VISUAL_FILE_LINK AS VISUAL_FILE_LINK_PATH,\t")
			.append("\t                  UPDT_USERID,\t")
			.append("\t                  TIME_STAMP,\t")
			.append("\t                  A.UCF_MBOM_VCH1, A.UCF_MBOM_VCH2, A.UCF_MBOM_VCH3, A.UCF_MBOM_VCH4, A.UCF_MBOM_VCH5,\t")
			.append("\t                  A.UCF_MBOM_VCH6, A.UCF_MBOM_VCH7, A.UCF_MBOM_VCH8, A.UCF_MBOM_VCH9, A.UCF_MBOM_VCH10,\t")
			.append("\t                  A.UCF_MBOM_VCH11, A.UCF_MBOM_VCH12, A.UCF_MBOM_VCH13, A.UCF_MBOM_VCH14, A.UCF_MBOM_VCH15,\t")
			.append("\t                  A.UCF_MBOM_NUM1, A.UCF_MBOM_NUM2, A.UCF_MBOM_NUM3, A.UCF_MBOM_NUM4, A.UCF_MBOM_NUM5,\t")
			.append("\t                  A.UCF_MBOM_DATE1, A.UCF_MBOM_DATE2, A.UCF_MBOM_DATE3, A.UCF_MBOM_DATE4, A.UCF_MBOM_DATE5,\t")
			.append("\t                  A.UCF_MBOM_FLAG1, A.UCF_MBOM_FLAG2, A.UCF_MBOM_FLAG3, A.UCF_MBOM_FLAG4, A.UCF_MBOM_FLAG5,\t")
			.append("\t                  A.UCF_MBOM_VCH255_1, A.UCF_MBOM_VCH255_2, A.UCF_MBOM_VCH255_3, A.UCF_MBOM_VCH4000_1, A.UCF_MBOM_VCH4000_2,\t")
			.append("\t    \t\t\t  OPT_DC1_FLAG,\t")
			.append("\t    \t\t\t  OPT_DC2_FLAG,\t")
			.append("\t    \t\t\t  OPT_DC3_FLAG,\t")
			.append("\t    \t\t\t  OPT_DC4_FLAG,\t")
			.append("\t                  PROGRAM,\t")
			.append("\t                  PROJECT,\t")
			.append("\t                  WORK_LOC,\t")
			.append("\t                  A.PHANTOM_KIT_FLAG,\t")
			.append("\t                  A.SECURITY_GROUP AS SECURITY_GROUP,\t")
			.append("\t                  LATEST_COMP_BOM_ID,\t")

			.append("\t                  SFFND_EVENT.UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF','Insert',PART_NO,'HYPERTEXT','','BLUE','ITEM_ID='||ITEM_ID ||',BOM_ID='||LATEST_COMP_BOM_ID ||',PART_NO='||PART_NO||',PART_CHG='||PART_CHG) AS PART_NO_DISP,\t")
			.append("\t                  A.LINE_NO,\t")
			.append("\t                  A.EXTERNAL_PLM_NO,\t")

			.append("\t(SELECT LISTAGG(R.REF_DES, ',') WITHIN GROUP(ORDER BY R.REF_DES)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_REF_DES R\t")
			.append("\t         WHERE R.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND R.BOM_ID = A.BOM_ID) AS REF_DES_NAME,\t")

			.append("\t       (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_CONFIG C, SFFND_CONFIG_DEF D\t")
			.append("\t         WHERE C.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND C.BOM_ID = A.BOM_ID\t")
			.append("\t           AND D.CONFIG_ID = C.CONFIG_ID) AS CONFIG_NAME\t")



			.append("\tFROM\t")
			.append("\t                  SFPL_MFG_BOM_V A\t")


			.append("\tWHERE\t")

			.append("\t                  A.PARENT_ITEM_ID = ? AND\t")
			.append("\t                  A.BOM_ID = ? ) X\t")

		        .append("  WHERE 1 = 1 /*+ @Filter */ ");

		if (StringUtils.isNotEmpty(filterExpr)) {
			sql.append(" AND " + StringUtils.replace(filterExpr, "PART_NO_DISP", "PART_NO"));
		}

		sql.append("\tORDER BY LPAD(LINE_NO,40,0), COMPONENT_PART_NO, PART_CHG\t");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomId);


		// execute
		List list = queryForList(sql.toString(), params);
		return list;
	}


	@Override
	public List selectAllImportedMBomComponents(String bomId, String itemId, String filterExpr) {

		StringBuffer sql = new StringBuffer()
			.append("\tSELECT * FROM ( SELECT I.PART_NO, ")
			.append("\t       I.PART_CHG,\t")
			.append("\t       I.PART_TITLE,\t")
			.append("\t       A.UOM,\t")
			.append("\t       I.ITEM_ID AS CHILD_ITEM_ID,\t")
			.append("\t       FIND_NO,\t")
			.append("\t       A.SERIAL_FLAG,\t")
			.append("\t       A.LOT_FLAG,\t")
			.append("\t       A.EXP_FLAG,\t")
			.append("\t       A.SPOOL_FLAG,\t")
			.append("\t       QTY,\t")
			.append("\t       BOM_ITEM_ID AS PARENT_ITEM_ID,\t")
			.append("\t       ITEM_NOTES,\t")
			.append("\t       PART_NO AS COMPONENT_PART_NO,\t")
			.append("\t       UNIT_TYPE AS COMP_UNIT_TYPE,\t")
			.append("\t       EFF_FROM,\t")
			.append("\t       EFF_THRU,\t")
			.append("\t       EFF_FROM_DATE,\t")
			.append("\t       EFF_THRU_DATE,\t")
			.append("\t       BOM_COMP_ID,\t")
			.append("\t       CASE WHEN VISUAL_FILE_LINK IS NULL THEN VISUAL_FILE_LINK\t")
			.append("\t       ELSE SFMFG.SFFND_EVENT.UDV_LINK('MFI_DEB1D9C0C0CE4836BB670D55CDB7E82D', 'INSERT', VISUAL_FILE_LINK, 'HYPERTEXT', '', 'BLUE', 'VISUAL_FILE_LINK=' || VISUAL_FILE_LINK) END AS VISUAL_FILE_LINK,\t")
			.append("\t       VISUAL_FILE_LINK AS VISUAL_FILE_LINK_PATH,\t")
			.append("\t       A.UPDT_USERID,\t")
			.append("\t       A.TIME_STAMP,\t")
			.append("\t       A.UCF_MBOM_VCH1,\t")
			.append("\t       A.UCF_MBOM_VCH2,\t")
			.append("\t       A.UCF_MBOM_VCH3,\t")
			.append("\t       A.UCF_MBOM_VCH4,\t")
			.append("\t       A.UCF_MBOM_VCH5,\t")
			.append("\t       A.UCF_MBOM_VCH6,\t")
			.append("\t       A.UCF_MBOM_VCH7,\t")
			.append("\t       A.UCF_MBOM_VCH8,\t")
			.append("\t       A.UCF_MBOM_VCH9,\t")
			.append("\t       A.UCF_MBOM_VCH10,\t")
			.append("\t       A.UCF_MBOM_VCH11,\t")
			.append("\t       A.UCF_MBOM_VCH12,\t")
			.append("\t       A.UCF_MBOM_VCH13,\t")
			.append("\t       A.UCF_MBOM_VCH14,\t")
			.append("\t       A.UCF_MBOM_VCH15,\t")
			.append("\t       A.UCF_MBOM_NUM1,\t")
			.append("\t       A.UCF_MBOM_NUM2,\t")
			.append("\t       A.UCF_MBOM_NUM3,\t")
			.append("\t       A.UCF_MBOM_NUM4,\t")
			.append("\t       A.UCF_MBOM_NUM5,\t")
			.append("\t       A.UCF_MBOM_DATE1,\t")
			.append("\t       A.UCF_MBOM_DATE2,\t")
			.append("\t       A.UCF_MBOM_DATE3,\t")
			.append("\t       A.UCF_MBOM_DATE4,\t")
			.append("\t       A.UCF_MBOM_DATE5,\t")
			.append("\t       A.UCF_MBOM_FLAG1,\t")
			.append("\t       A.UCF_MBOM_FLAG2,\t")
			.append("\t       A.UCF_MBOM_FLAG3,\t")
			.append("\t       A.UCF_MBOM_FLAG4,\t")
			.append("\t       A.UCF_MBOM_FLAG5,\t")
			.append("\t       A.UCF_MBOM_VCH255_1,\t")
			.append("\t       A.UCF_MBOM_VCH255_2,\t")
			.append("\t       A.UCF_MBOM_VCH255_3,\t")
			.append("\t       A.UCF_MBOM_VCH4000_1,\t")
			.append("\t       A.UCF_MBOM_VCH4000_2,\t")
			.append("\t       A.OPT_DC1_FLAG,\t")
			.append("\t       A.OPT_DC2_FLAG,\t")
			.append("\t       A.OPT_DC3_FLAG,\t")
			.append("\t       A.OPT_DC4_FLAG,\t")
			.append("\t       A.PROGRAM,\t")
			.append("\t       A.PROJECT,\t")
			.append("\t       CASE WHEN A.LOCATION_ID IS NULL THEN NULL\t")
			.append("\t       ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = A.LOCATION_ID) END AS WORK_LOC, \t")
			.append("\t       A.PHANTOM_KIT_FLAG,\t")
			.append("\t       I.SECURITY_GROUP AS SECURITY_GROUP,\t")
			.append("\t       LATEST_COMP_BOM_ID,\t")

			.append("\t       SFFND_EVENT.UDV_LINK('MFI_18BBF2E8D19148EBBE5DDD272CE19DEF', 'INSERT', PART_NO, 'HYPERTEXT', '', 'BLUE', 'ITEM_ID=' || A.ITEM_ID || ',BOM_ID=' || LATEST_COMP_BOM_ID || ',PART_NO=' || I.PART_NO || ',PART_CHG=' || I.PART_CHG) AS PART_NO_DISP,\t")
			.append("\t       (SELECT LINE_NO FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG B WHERE B.BOM_LINE_ID = A.BOM_LINE_ID AND B.BOM_ID = A.BOM_ID) AS LINE_NO,\t")
			.append("\t       A.EXTERNAL_PLM_NO,\t")

			.append("\t(SELECT LISTAGG(R.REF_DES, ',') WITHIN GROUP(ORDER BY R.REF_DES)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG R\t")
			.append("\t         WHERE R.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND R.BOM_ID = A.BOM_ID) AS REF_DES_NAME,\t")

			.append("\t       (SELECT LISTAGG(D.CONFIG_NAME, ',') WITHIN GROUP(ORDER BY D.CONFIG_NAME)\t")
			.append("\t          FROM SFPL_MFG_BOM_COMP_CONFIG_ORIG C, SFFND_CONFIG_DEF D\t")
			.append("\t         WHERE C.BOM_COMP_ID = A.BOM_COMP_ID\t")
			.append("\t           AND C.BOM_ID = A.BOM_ID\t")
			.append("\t           AND D.CONFIG_ID = C.CONFIG_ID) AS CONFIG_NAME\t")



			.append("\t  FROM SFPL_MFG_BOM_COMP_ORIG A, SFPL_ITEM_DESC_MASTER_ALL I, SFPL_ITEM_PROGRAM_DETAILS P\t")


			.append("\t WHERE A.BOM_ITEM_ID = ?\t")
			.append("\t   AND A.BOM_ID = ?\t")
			.append("\t   AND I.ITEM_ID = A.ITEM_ID\t")
			.append("\t   AND I.ITEM_ID = P.ITEM_ID\t")
			.append("\t   AND P.PROGRAM = 'ANY'\t")
			.append("\t   AND P.LOCATION_ID = 'ANY' )\t")

			.append("  WHERE 1=1 /*+ @Filter */ ");

		if (StringUtils.isNotEmpty(filterExpr)) {
			sql.append(" AND " + StringUtils.replace(filterExpr, "PART_NO_DISP", "PART_NO"));
		}

		sql.append("\tORDER BY LINE_NO, COMPONENT_PART_NO, PART_CHG\t");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(itemId);
		params.addParameter(bomId);


		// execute
		List list = queryForList(sql.toString(), params);
		return list;
	}

}
