package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OracleBomDaoImpl extends BomDaoImpl {

	 /**
     * Retrieve BOM Transformation details
     *
     * @param bomId the BOM whose current and original components are compared
     * @param differencesView "Y" to return only the changed components
     * @param whereClause optional extra condition on the result
     * @return the transformation rows
     */
    @Override
    public List selectMBOMTransformation(String bomId, String differencesView, String whereClause) {

        StringBuilder selectSql = new StringBuilder();

        selectSql.append("   SELECT TRANSFORMED_LINE_NO, ");
        selectSql.append("          TRANSFORMED_BOM_LINE_ID, ");
        selectSql.append("          TRANSFORMED_PART_NO, ");
        selectSql.append("          DISPLAY_LINE_NO, ");
        selectSql.append("          DISPLAY_PART_TITLE, ");
        selectSql.append("          DISPLAY_PART_NO, ");
        selectSql.append("          DISPLAY_PART_CHG,    ");
        selectSql.append("          DISPLAY_STOCK_UOM,   ");
        selectSql.append("          FIND_NO_DISP,   ");
        selectSql.append("          SERIAL_FLAG_DISP,");
        selectSql.append("          LOT_FLAG_DISP,");
        selectSql.append("          SPOOL_FLAG_DISP,");
        selectSql.append("          PHANTOM_KIT_DISP,");
        selectSql.append("          UNIT_TYPE_DISP,");
        selectSql.append("          EFF_FROM_DISP,");
        selectSql.append("          EFF_FROM_DATE_DISP,");
        selectSql.append("          EFF_THRU_DISP,");
        selectSql.append("          EFF_THRU_DATE_DISP,");
        selectSql.append("          TRANSFORMED_PART_CHG,    ");
        selectSql.append("          TRANSFORMED_PART_TITLE,  ");
        selectSql.append("          QTY_DELTA,   ");
        selectSql.append("          TRANSFORMED_QTY, ");
        selectSql.append("          TRANSFORMED_PHANTOM_KIT, ");
        selectSql.append("          TRANSFORMED_BOM_COMP_ID, ");
        selectSql.append("          TRANSFORMED_BOM_COMP_ID_PASS,    ");
        selectSql.append("          TRANSFORMED_ITEM_ID, ");
        selectSql.append("          TRANSFORMED_FIND_NO, ");
        selectSql.append("          TRANSFORMED_SERIAL_FLAG, ");
        selectSql.append("          TRANSFORMED_LOT_FLAG,    ");
        selectSql.append("          TRANSFORMED_SPOOL_FLAG,  ");
        selectSql.append("          TRANSFORMED_EXP_FLAG,    ");
        selectSql.append("          TRANSFORMED_UNIT_TYPE,   ");
        selectSql.append("          TRANSFORMED_EFF_FROM,    ");
        selectSql.append("          TRANSFORMED_EFF_FROM_DATE,   ");
        selectSql.append("          TRANSFORMED_EFF_THRU,    ");
        selectSql.append("          TRANSFORMED_EFF_THRU_DATE,   ");
        selectSql.append("          TRANSFORMED_ALT_GROUP,   ");

        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH5,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH6,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH7,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH8,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH9,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH10,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH11,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH12,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH13,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH14,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH15,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_2,");

        selectSql.append("          IMPORTED_LINE_NO,    ");
        selectSql.append("          IMPORTED_BOM_LINE_ID,    ");
        selectSql.append("          IMPORTED_PART_NO,    ");
        selectSql.append("          IMPORTED_PART_CHG,   ");
        selectSql.append("          IMPORTED_PART_TITLE, ");
        selectSql.append("          IMPORTED_QTY,    ");
        selectSql.append("          IMPORTED_PHANTOM_KIT,    ");
        selectSql.append("          IMPORTED_BOM_COMP_ID,    ");
        selectSql.append("          IMPORTED_BOM_COMP_ID_PASS,   ");
        selectSql.append("          IMPORTED_ITEM_ID,    ");
        selectSql.append("          IMPORTED_FIND_NO,    ");
        selectSql.append("          IMPORTED_SERIAL_FLAG,    ");
        selectSql.append("          IMPORTED_LOT_FLAG,   ");
        selectSql.append("          IMPORTED_SPOOL_FLAG, ");
        selectSql.append("          IMPORTED_EXP_FLAG,   ");
        selectSql.append("          IMPORTED_UNIT_TYPE,  ");
        selectSql.append("          IMPORTED_EFF_FROM,   ");
        selectSql.append("          IMPORTED_EFF_FROM_DATE,  ");
        selectSql.append("          IMPORTED_EFF_THRU,   ");
        selectSql.append("          IMPORTED_EFF_THRU_DATE,  ");
        selectSql.append("          IMPORTED_ALT_GROUP,  ");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH1, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH2, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH3, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH5, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH6, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH7, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH8, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH9, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH10, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH11, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH12, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH13, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH14, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH15, ");

        selectSql.append("       IMPORTED_UCF_MBOM_NUM1,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM2,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM3,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM4,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM5,");

        selectSql.append("       IMPORTED_UCF_MBOM_DATE1,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE2,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE3,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE4,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE5,");

        selectSql.append("       IMPORTED_UCF_MBOM_FLAG1,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG2,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG3,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG4,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG5,");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_2,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_3,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_2,");

        selectSql.append("          SECURITY_GROUP,  ");
        selectSql.append("          QTY_UOM_OVERRIDE_FLAG,   ");
        selectSql.append("          TRANSFORMED_STOCK_UOM,   ");
        selectSql.append("          IMPORTED_STOCK_UOM,  ");
        selectSql.append("          TRANSFORMATION_ID,   ");
		selectSql.append("          CASE TRANSFORMATION_STATUS   ");
		selectSql.append("            WHEN 'APPROVED' THEN   ");
		selectSql.append("             'CHECK_MARK'  ");
		selectSql.append("            ELSE   ");
		selectSql.append("             'PENCIL_MARK' ");
		selectSql.append("          END AS TRANSFORMATION_STATUS,    ");
        selectSql.append("          NOTES,   ");
        selectSql.append("          UPDT_USERID, ");
        selectSql.append("          TIME_STAMP,  ");
        selectSql.append("          CASE ");
        selectSql.append("            WHEN (SELECT COUNT(*)  ");
        selectSql.append("                    FROM SFPL_MFG_BOM_REV R, SFPL_ITEM_DESC C  ");
        selectSql.append("                   WHERE R.ITEM_ID = C.ITEM_ID ");
        selectSql.append("                     AND C.PART_NO = TRANSFORMED_PART_NO   ");
        selectSql.append("                     AND C.PART_CHG = TRANSFORMED_PART_CHG ");
        selectSql.append("                     AND R.MFG_BOM_STATUS <> ? ) > 0 THEN    ");
        selectSql.append("             'P'   ");
        selectSql.append("            ELSE   ");
        selectSql.append("             'NP'  ");
        selectSql.append("          END AS TRANSFORMED_PHANTOM_CHECK_FLAG,   ");
        selectSql.append("          IMPORTED_ITEM_NOTES   ");
        selectSql.append("     FROM (SELECT TRANSFORMED_LINE_NO, ");
        selectSql.append("                  TRANSFORMED_BOM_LINE_ID, ");
        selectSql.append("                  TRANSFORMED_PART_NO, ");
        selectSql.append("                  COALESCE(TRANSFORMED_LINE_NO, IMPORTED_LINE_NO) AS DISPLAY_LINE_NO,  ");
        selectSql.append("                  CASE WHEN (TRANSFORMED_PART_NO <> IMPORTED_PART_NO) AND (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN   ");
        selectSql.append("                             SFFND_EVENT.UDV_LINK('MFI_AEF197CA9348437D961678CF7D0BD930','INSERT',TRANSFORMED_PART_NO,'HYPERTEXT','PALEYELLOW','BLACK',\t");
        selectSql.append("                             'PART_MSG=') ELSE  ");
        selectSql.append("                  COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO) END AS DISPLAY_PART_NO,  ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PART_TITLE ELSE IMPORTED_PART_TITLE END AS DISPLAY_PART_TITLE,  ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PART_CHG ELSE IMPORTED_PART_CHG END AS DISPLAY_PART_CHG,   ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_STOCK_UOM ELSE IMPORTED_STOCK_UOM END AS DISPLAY_STOCK_UOM,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_FIND_NO ELSE IMPORTED_FIND_NO END AS FIND_NO_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_SERIAL_FLAG ELSE IMPORTED_SERIAL_FLAG END AS SERIAL_FLAG_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_LOT_FLAG ELSE IMPORTED_LOT_FLAG END AS LOT_FLAG_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_SPOOL_FLAG ELSE IMPORTED_SPOOL_FLAG END AS SPOOL_FLAG_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_PHANTOM_KIT ELSE IMPORTED_PHANTOM_KIT END AS PHANTOM_KIT_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_UNIT_TYPE ELSE IMPORTED_UNIT_TYPE END AS UNIT_TYPE_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_FROM ELSE IMPORTED_EFF_FROM END AS EFF_FROM_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_THRU ELSE IMPORTED_EFF_THRU END AS EFF_THRU_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_FROM_DATE ELSE IMPORTED_EFF_FROM_DATE END AS EFF_FROM_DATE_DISP,    ");
        selectSql.append("                  CASE WHEN (COALESCE(TRANSFORMED_PART_NO, NULL) IS NOT NULL) THEN TRANSFORMED_EFF_THRU_DATE ELSE IMPORTED_EFF_THRU_DATE END AS EFF_THRU_DATE_DISP,    ");
        selectSql.append("                  TRANSFORMED_PART_CHG,    ");
        selectSql.append("                  TRANSFORMED_PART_TITLE,  ");
        selectSql.append("                  QTY_DELTA,   ");
        selectSql.append("                  TRANSFORMED_QTY, ");
        selectSql.append("                  TRANSFORMED_PHANTOM_KIT, ");
        selectSql.append("                  A.TRANSFORMED_BOM_COMP_ID,   ");
        selectSql.append("                  A.TRANSFORMED_BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID_PASS,   ");
        selectSql.append("                  TRANSFORMED_ITEM_ID, ");
        selectSql.append("                  TRANSFORMED_FIND_NO, ");
        selectSql.append("                  TRANSFORMED_SERIAL_FLAG, ");
        selectSql.append("                  TRANSFORMED_LOT_FLAG,    ");
        selectSql.append("                  TRANSFORMED_SPOOL_FLAG,  ");
        selectSql.append("                  TRANSFORMED_EXP_FLAG,    ");
        selectSql.append("                  TRANSFORMED_UNIT_TYPE,   ");
        selectSql.append("                  TRANSFORMED_EFF_FROM,    ");
        selectSql.append("                  TRANSFORMED_EFF_FROM_DATE,   ");
        selectSql.append("                  TRANSFORMED_EFF_THRU,    ");
        selectSql.append("                  TRANSFORMED_EFF_THRU_DATE,   ");
        selectSql.append("                  TRANSFORMED_ALT_GROUP,   ");

        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH1, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH2, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH3, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH5, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH6, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH7, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH8, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH9, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH10, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH11, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH12, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH13, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH14, ");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH15, ");

        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_NUM5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_DATE5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_FLAG5,");

        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       TRANSFORMED_UCF_MBOM_VCH4000_2,");

        selectSql.append("                  IMPORTED_LINE_NO,    ");
        selectSql.append("                  IMPORTED_BOM_LINE_ID,    ");
        selectSql.append("                  IMPORTED_PART_NO,    ");
        selectSql.append("                  IMPORTED_PART_CHG,   ");
        selectSql.append("                  IMPORTED_PART_TITLE, ");
        selectSql.append("                  IMPORTED_QTY,    ");
        selectSql.append("                  IMPORTED_PHANTOM_KIT,    ");
        selectSql.append("                  A.IMPORTED_BOM_COMP_ID,  ");
        selectSql.append("                  A.IMPORTED_BOM_COMP_ID AS IMPORTED_BOM_COMP_ID_PASS, ");
        selectSql.append("                  IMPORTED_ITEM_ID,    ");
        selectSql.append("                  IMPORTED_FIND_NO,    ");
        selectSql.append("                  IMPORTED_SERIAL_FLAG,    ");
        selectSql.append("                  IMPORTED_LOT_FLAG,   ");
        selectSql.append("                  IMPORTED_SPOOL_FLAG, ");
        selectSql.append("                  IMPORTED_EXP_FLAG,   ");
        selectSql.append("                  IMPORTED_UNIT_TYPE,  ");
        selectSql.append("                  IMPORTED_EFF_FROM,   ");
        selectSql.append("                  IMPORTED_EFF_FROM_DATE,  ");
        selectSql.append("                  IMPORTED_EFF_THRU,   ");
        selectSql.append("                  IMPORTED_EFF_THRU_DATE,  ");
        selectSql.append("                  IMPORTED_ALT_GROUP,  ");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH1, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH2, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH3, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH5, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH6, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH7, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH8, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH9, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH10, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH11, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH12, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH13, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH14, ");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH15, ");

        selectSql.append("       IMPORTED_UCF_MBOM_NUM1,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM2,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM3,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM4,");
        selectSql.append("       IMPORTED_UCF_MBOM_NUM5,");

        selectSql.append("       IMPORTED_UCF_MBOM_DATE1,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE2,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE3,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE4,");
        selectSql.append("       IMPORTED_UCF_MBOM_DATE5,");

        selectSql.append("       IMPORTED_UCF_MBOM_FLAG1,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG2,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG3,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG4,");
        selectSql.append("       IMPORTED_UCF_MBOM_FLAG5,");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_2,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH255_3,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4000_2,");

        selectSql.append("                  SECURITY_GROUP,  ");
        selectSql.append("                  QTY_UOM_OVERRIDE_FLAG,   ");
        selectSql.append("                  TRANSFORMED_STOCK_UOM,   ");
        selectSql.append("                  IMPORTED_STOCK_UOM,  ");
        selectSql.append("                  B.TRANSFORMATION_ID, ");
        selectSql.append("                  B.TRANSFORMATION_STATUS, ");
        selectSql.append("                  B.NOTES, ");
        selectSql.append("                  TRANSFORMED_BY AS UPDT_USERID,   ");
        selectSql.append("                  TRANSFORMED_ON AS TIME_STAMP,    ");
        selectSql.append("                  IMPORTED_ITEM_NOTES    ");
        selectSql.append("             FROM (SELECT X.LINE_NO AS TRANSFORMED_LINE_NO,    ");
        selectSql.append("                          X.BOM_LINE_ID AS TRANSFORMED_BOM_LINE_ID,    ");
        selectSql.append("                          X.PART_NO AS TRANSFORMED_PART_NO,    ");
        selectSql.append("                          X.PART_CHG AS TRANSFORMED_PART_CHG,  ");
        selectSql.append("                          X.PART_TITLE AS TRANSFORMED_PART_TITLE,  ");
        selectSql.append("                          (COALESCE(X.QTY, 0) - COALESCE(Y.QTY, 0)) AS QTY_DELTA,  ");
        selectSql.append("                          COALESCE(X.QTY, 0) AS TRANSFORMED_QTY,    ");
        selectSql.append("                          X.PHANTOM_KIT_FLAG AS TRANSFORMED_PHANTOM_KIT,   ");
        selectSql.append("                          X.BOM_COMP_ID AS TRANSFORMED_BOM_COMP_ID,    ");
        selectSql.append("                          X.ITEM_ID AS TRANSFORMED_ITEM_ID,    ");
        selectSql.append("                          X.FIND_NO AS TRANSFORMED_FIND_NO,    ");
        selectSql.append("                          X.SERIAL_FLAG AS TRANSFORMED_SERIAL_FLAG,    ");
        selectSql.append("                          X.LOT_FLAG AS TRANSFORMED_LOT_FLAG,  ");
        selectSql.append("                          X.SPOOL_FLAG AS TRANSFORMED_SPOOL_FLAG,  ");
        selectSql.append("                          X.EXP_FLAG AS TRANSFORMED_EXP_FLAG,  ");
        selectSql.append("                          X.UNIT_TYPE AS TRANSFORMED_UNIT_TYPE,    ");
        selectSql.append("                          X.EFF_FROM AS TRANSFORMED_EFF_FROM,  ");
        selectSql.append("                          X.EFF_FROM_DATE AS TRANSFORMED_EFF_FROM_DATE,    ");
        selectSql.append("                          X.EFF_THRU AS TRANSFORMED_EFF_THRU,  ");
        selectSql.append("                          X.EFF_THRU_DATE AS TRANSFORMED_EFF_THRU_DATE,    ");
        selectSql.append("                          X.ALT_GROUP AS TRANSFORMED_ALT_GROUP,    ");

        selectSql.append("               X.UCF_MBOM_VCH1 AS TRANSFORMED_UCF_MBOM_VCH1,");
        selectSql.append("               X.UCF_MBOM_VCH2 AS TRANSFORMED_UCF_MBOM_VCH2,");
        selectSql.append("               X.UCF_MBOM_VCH3 AS TRANSFORMED_UCF_MBOM_VCH3,");
        selectSql.append("               X.UCF_MBOM_VCH4 AS TRANSFORMED_UCF_MBOM_VCH4,");
        selectSql.append("               X.UCF_MBOM_VCH5 AS TRANSFORMED_UCF_MBOM_VCH5,");
        selectSql.append("               X.UCF_MBOM_VCH6 AS TRANSFORMED_UCF_MBOM_VCH6,");
        selectSql.append("               X.UCF_MBOM_VCH7 AS TRANSFORMED_UCF_MBOM_VCH7,");
        selectSql.append("               X.UCF_MBOM_VCH8 AS TRANSFORMED_UCF_MBOM_VCH8,");
        selectSql.append("               X.UCF_MBOM_VCH9 AS TRANSFORMED_UCF_MBOM_VCH9,");
        selectSql.append("               X.UCF_MBOM_VCH10 AS TRANSFORMED_UCF_MBOM_VCH10,");
        selectSql.append("               X.UCF_MBOM_VCH11 AS TRANSFORMED_UCF_MBOM_VCH11,");
        selectSql.append("               X.UCF_MBOM_VCH12 AS TRANSFORMED_UCF_MBOM_VCH12,");
        selectSql.append("               X.UCF_MBOM_VCH13 AS TRANSFORMED_UCF_MBOM_VCH13,");
        selectSql.append("               X.UCF_MBOM_VCH14 AS TRANSFORMED_UCF_MBOM_VCH14,");
        selectSql.append("               X.UCF_MBOM_VCH15 AS TRANSFORMED_UCF_MBOM_VCH15,");

        selectSql.append("               X.UCF_MBOM_NUM1 AS TRANSFORMED_UCF_MBOM_NUM1,");
        selectSql.append("               X.UCF_MBOM_NUM2 AS TRANSFORMED_UCF_MBOM_NUM2,");
        selectSql.append("               X.UCF_MBOM_NUM3 AS TRANSFORMED_UCF_MBOM_NUM3,");
        selectSql.append("               X.UCF_MBOM_NUM4 AS TRANSFORMED_UCF_MBOM_NUM4,");
        selectSql.append("               X.UCF_MBOM_NUM5 AS TRANSFORMED_UCF_MBOM_NUM5,");

        selectSql.append("               X.UCF_MBOM_DATE1 AS TRANSFORMED_UCF_MBOM_DATE1,");
        selectSql.append("               X.UCF_MBOM_DATE2 AS TRANSFORMED_UCF_MBOM_DATE2,");
        selectSql.append("               X.UCF_MBOM_DATE3 AS TRANSFORMED_UCF_MBOM_DATE3,");
        selectSql.append("               X.UCF_MBOM_DATE4 AS TRANSFORMED_UCF_MBOM_DATE4,");
        selectSql.append("               X.UCF_MBOM_DATE5 AS TRANSFORMED_UCF_MBOM_DATE5,");

        selectSql.append("               X.UCF_MBOM_FLAG1 AS TRANSFORMED_UCF_MBOM_FLAG1,");
        selectSql.append("               X.UCF_MBOM_FLAG2 AS TRANSFORMED_UCF_MBOM_FLAG2,");
        selectSql.append("               X.UCF_MBOM_FLAG3 AS TRANSFORMED_UCF_MBOM_FLAG3,");
        selectSql.append("               X.UCF_MBOM_FLAG4 AS TRANSFORMED_UCF_MBOM_FLAG4,");
        selectSql.append("               X.UCF_MBOM_FLAG5 AS TRANSFORMED_UCF_MBOM_FLAG5,");

        selectSql.append("               X.UCF_MBOM_VCH255_1 AS TRANSFORMED_UCF_MBOM_VCH255_1,");
        selectSql.append("               X.UCF_MBOM_VCH255_2 AS TRANSFORMED_UCF_MBOM_VCH255_2,");
        selectSql.append("               X.UCF_MBOM_VCH255_3 AS TRANSFORMED_UCF_MBOM_VCH255_3,");
        selectSql.append("               X.UCF_MBOM_VCH4000_1 AS TRANSFORMED_UCF_MBOM_VCH4000_1,");
        selectSql.append("               X.UCF_MBOM_VCH4000_2 AS TRANSFORMED_UCF_MBOM_VCH4000_2,");

        selectSql.append("                          Y.LINE_NO AS IMPORTED_LINE_NO,   ");
        selectSql.append("                          Y.BOM_LINE_ID AS IMPORTED_BOM_LINE_ID,   ");
        selectSql.append("                          Y.PART_NO AS IMPORTED_PART_NO,   ");
        selectSql.append("                          Y.PART_CHG AS IMPORTED_PART_CHG, ");
        selectSql.append("                          Y.PART_TITLE AS IMPORTED_PART_TITLE, ");
        selectSql.append("                           ");
        selectSql.append("                          COALESCE(Y.QTY,0) AS IMPORTED_QTY,   ");
        selectSql.append("                          Y.PHANTOM_KIT_FLAG AS IMPORTED_PHANTOM_KIT,  ");
        selectSql.append("                          Y.BOM_COMP_ID AS IMPORTED_BOM_COMP_ID,   ");
        selectSql.append("                          Y.ITEM_ID AS IMPORTED_ITEM_ID,   ");
        selectSql.append("                          Y.FIND_NO AS IMPORTED_FIND_NO,   ");
        selectSql.append("                          Y.SERIAL_FLAG AS IMPORTED_SERIAL_FLAG,   ");
        selectSql.append("                          Y.LOT_FLAG AS IMPORTED_LOT_FLAG, ");
        selectSql.append("                          Y.SPOOL_FLAG AS IMPORTED_SPOOL_FLAG, ");
        selectSql.append("                          Y.EXP_FLAG AS IMPORTED_EXP_FLAG, ");
        selectSql.append("                          Y.UNIT_TYPE AS IMPORTED_UNIT_TYPE,   ");
        selectSql.append("                          Y.EFF_FROM AS IMPORTED_EFF_FROM, ");
        selectSql.append("                          Y.EFF_FROM_DATE AS IMPORTED_EFF_FROM_DATE,   ");
        selectSql.append("                          Y.EFF_THRU AS IMPORTED_EFF_THRU, ");
        selectSql.append("                          Y.EFF_THRU_DATE AS IMPORTED_EFF_THRU_DATE,   ");
        selectSql.append("                          Y.ALT_GROUP AS IMPORTED_ALT_GROUP,   ");

        selectSql.append("               Y.UCF_MBOM_VCH1 AS IMPORTED_UCF_MBOM_VCH1,");
        selectSql.append("               Y.UCF_MBOM_VCH2 AS IMPORTED_UCF_MBOM_VCH2,");
        selectSql.append("               Y.UCF_MBOM_VCH3 AS IMPORTED_UCF_MBOM_VCH3,");
        selectSql.append("               Y.UCF_MBOM_VCH4 AS IMPORTED_UCF_MBOM_VCH4,");
        selectSql.append("               Y.UCF_MBOM_VCH5 AS IMPORTED_UCF_MBOM_VCH5,");
        selectSql.append("               Y.UCF_MBOM_VCH6 AS IMPORTED_UCF_MBOM_VCH6,");
        selectSql.append("               Y.UCF_MBOM_VCH7 AS IMPORTED_UCF_MBOM_VCH7,");
        selectSql.append("               Y.UCF_MBOM_VCH8 AS IMPORTED_UCF_MBOM_VCH8,");
        selectSql.append("               Y.UCF_MBOM_VCH9 AS IMPORTED_UCF_MBOM_VCH9,");
        selectSql.append("               Y.UCF_MBOM_VCH10 AS IMPORTED_UCF_MBOM_VCH10,");
        selectSql.append("               Y.UCF_MBOM_VCH11 AS IMPORTED_UCF_MBOM_VCH11,");
        selectSql.append("               Y.UCF_MBOM_VCH12 AS IMPORTED_UCF_MBOM_VCH12,");
        selectSql.append("               Y.UCF_MBOM_VCH13 AS IMPORTED_UCF_MBOM_VCH13,");

        selectSql.append("               Y.UCF_MBOM_VCH14 AS IMPORTED_UCF_MBOM_VCH14,");
        selectSql.append("               Y.UCF_MBOM_VCH15 AS IMPORTED_UCF_MBOM_VCH15,");

        selectSql.append("               Y.UCF_MBOM_NUM1 AS IMPORTED_UCF_MBOM_NUM1,");
        selectSql.append("               Y.UCF_MBOM_NUM2 AS IMPORTED_UCF_MBOM_NUM2,");
        selectSql.append("               Y.UCF_MBOM_NUM3 AS IMPORTED_UCF_MBOM_NUM3,");
        selectSql.append("               Y.UCF_MBOM_NUM4 AS IMPORTED_UCF_MBOM_NUM4,");
        selectSql.append("               Y.UCF_MBOM_NUM5 AS IMPORTED_UCF_MBOM_NUM5,");

        selectSql.append("               Y.UCF_MBOM_DATE1 AS IMPORTED_UCF_MBOM_DATE1,");
        selectSql.append("               Y.UCF_MBOM_DATE2 AS IMPORTED_UCF_MBOM_DATE2,");
        selectSql.append("               Y.UCF_MBOM_DATE3 AS IMPORTED_UCF_MBOM_DATE3,");
        selectSql.append("               Y.UCF_MBOM_DATE4 AS IMPORTED_UCF_MBOM_DATE4,");
        selectSql.append("               Y.UCF_MBOM_DATE5 AS IMPORTED_UCF_MBOM_DATE5,");

        selectSql.append("               Y.UCF_MBOM_FLAG1 AS IMPORTED_UCF_MBOM_FLAG1,");
        selectSql.append("               Y.UCF_MBOM_FLAG2 AS IMPORTED_UCF_MBOM_FLAG2,");
        selectSql.append("               Y.UCF_MBOM_FLAG3 AS IMPORTED_UCF_MBOM_FLAG3,");
        selectSql.append("               Y.UCF_MBOM_FLAG4 AS IMPORTED_UCF_MBOM_FLAG4,");
        selectSql.append("               Y.UCF_MBOM_FLAG5 AS IMPORTED_UCF_MBOM_FLAG5,");

        selectSql.append("               Y.UCF_MBOM_VCH255_1 AS IMPORTED_UCF_MBOM_VCH255_1,");
        selectSql.append("               Y.UCF_MBOM_VCH255_2 AS IMPORTED_UCF_MBOM_VCH255_2,");
        selectSql.append("               Y.UCF_MBOM_VCH255_3 AS IMPORTED_UCF_MBOM_VCH255_3,");
        selectSql.append("               Y.UCF_MBOM_VCH4000_1 AS IMPORTED_UCF_MBOM_VCH4000_1,");
        selectSql.append("               Y.UCF_MBOM_VCH4000_2 AS IMPORTED_UCF_MBOM_VCH4000_2,");

        selectSql.append("                          X.SECURITY_GROUP,    ");
        selectSql.append("                          X.QTY_UOM_OVERRIDE_FLAG, ");
        selectSql.append("                          X.UOM AS TRANSFORMED_STOCK_UOM,  ");
        selectSql.append("                          Y.UOM AS IMPORTED_STOCK_UOM, ");
        selectSql.append("                          COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID,   ");
        selectSql.append("                          Y.ITEM_NOTES AS IMPORTED_ITEM_NOTES ");
        selectSql.append("                     FROM (SELECT A.BOM_ID,    ");
        selectSql.append("                                  A.BOM_NO,    ");
        selectSql.append("                                  B.LINE_NO,   ");
        selectSql.append("                                  B.BOM_LINE_ID,   ");
        selectSql.append("                                  F.PART_NO,   ");
        selectSql.append("                                  F.PART_CHG,  ");
        selectSql.append("                                  F.PART_TITLE,    ");
        selectSql.append("                                  NULL AS REF_DES, ");
        selectSql.append("                                  NULL AS REF_DES_PREF_RANK,   ");
        selectSql.append("                                  D.QTY AS QTY,    ");
        selectSql.append("                                  D.UOM,   ");
        selectSql.append("                                  COALESCE(D.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,   ");
        selectSql.append("                                  D.BOM_COMP_ID,   ");
        selectSql.append("                                  D.ITEM_ID,   ");
        selectSql.append("                                  D.FIND_NO,   ");
        selectSql.append("                                  COALESCE(D.SERIAL_FLAG, 'N') AS SERIAL_FLAG, ");
        selectSql.append("                                  COALESCE(D.LOT_FLAG, 'N') AS LOT_FLAG,   ");
        selectSql.append("                                  COALESCE(D.SPOOL_FLAG, 'N') AS SPOOL_FLAG,   ");
        selectSql.append("                                  COALESCE(D.EXP_FLAG, 'N') AS EXP_FLAG,   ");
        selectSql.append("                                  D.UNIT_TYPE, ");
        selectSql.append("                                  D.EFF_FROM,  ");
        selectSql.append("                                  D.EFF_THRU,  ");
        selectSql.append("                                  D.EFF_FROM_DATE, ");
        selectSql.append("                                  D.EFF_THRU_DATE, ");
        selectSql.append("                                  D.ALT_GROUP, ");

        selectSql.append("         D.UCF_MBOM_VCH1,    ");
        selectSql.append("         D.UCF_MBOM_VCH2,    ");
        selectSql.append("         D.UCF_MBOM_VCH3,    ");
        selectSql.append("         D.UCF_MBOM_VCH4,    ");
        selectSql.append("         D.UCF_MBOM_VCH5,    ");
        selectSql.append("         D.UCF_MBOM_VCH6,    ");
        selectSql.append("         D.UCF_MBOM_VCH7,    ");
        selectSql.append("         D.UCF_MBOM_VCH8,    ");
        selectSql.append("         D.UCF_MBOM_VCH9,    ");
        selectSql.append("         D.UCF_MBOM_VCH10,    ");
        selectSql.append("         D.UCF_MBOM_VCH11,    ");
        selectSql.append("         D.UCF_MBOM_VCH12,    ");
        selectSql.append("         D.UCF_MBOM_VCH13,    ");
        selectSql.append("         D.UCF_MBOM_VCH14,    ");
        selectSql.append("         D.UCF_MBOM_VCH15,    ");

        selectSql.append("         D.UCF_MBOM_NUM1,");
        selectSql.append("         D.UCF_MBOM_NUM2,");
        selectSql.append("         D.UCF_MBOM_NUM3,");
        selectSql.append("         D.UCF_MBOM_NUM4,");
        selectSql.append("         D.UCF_MBOM_NUM5,");

        selectSql.append("         D.UCF_MBOM_DATE1,");
        selectSql.append("         D.UCF_MBOM_DATE2,");
        selectSql.append("         D.UCF_MBOM_DATE3,");
        selectSql.append("         D.UCF_MBOM_DATE4,");
        selectSql.append("         D.UCF_MBOM_DATE5,");

        selectSql.append("         D.UCF_MBOM_FLAG1,");
        selectSql.append("         D.UCF_MBOM_FLAG2,");
        selectSql.append("         D.UCF_MBOM_FLAG3,");
        selectSql.append("         D.UCF_MBOM_FLAG4,");
        selectSql.append("         D.UCF_MBOM_FLAG5,");

        selectSql.append("         D.UCF_MBOM_VCH255_1,");
        selectSql.append("         D.UCF_MBOM_VCH255_2,");
        selectSql.append("         D.UCF_MBOM_VCH255_3,");
        selectSql.append("         D.UCF_MBOM_VCH4000_1,");
        selectSql.append("         D.UCF_MBOM_VCH4000_2,");

        selectSql.append("                                  F.SECURITY_GROUP,    ");
        selectSql.append("                                  D.QTY_UOM_OVERRIDE_FLAG  ");
        selectSql.append("                             FROM SFPL_MFG_BOM_REV          A, ");
        selectSql.append("                                  SFPL_MFG_BOM_REV_LINE_NO  B, ");
        selectSql.append("                                  SFPL_ITEM_DESC_MASTER_ALL F, ");
        selectSql.append("                                  SFPL_ITEM_PROGRAM_DETAILS J, ");
        selectSql.append("                                  SFPL_MFG_BOM_COMP         D  ");
        selectSql.append("                            WHERE A.BOM_ID =   ");
        selectSql.append("                                  ? ");
        selectSql.append("                              AND A.BOM_ID = B.BOM_ID  ");
        selectSql.append("                              AND A.BOM_ID = D.BOM_ID  ");
        selectSql.append("                              AND B.BOM_LINE_ID = D.BOM_LINE_ID    ");
        selectSql.append("                              AND D.ITEM_ID = F.ITEM_ID    ");
        selectSql.append("                              AND F.ITEM_ID = J.ITEM_ID    ");
        selectSql.append("                              AND J.PROGRAM = 'ANY'    ");
        selectSql.append("                              AND J.LOCATION_ID = 'ANY') X ");
        selectSql.append("                     FULL OUTER JOIN ( ");
        selectSql.append("                                       ");
        selectSql.append("                                     SELECT A.BOM_ID,  ");
        selectSql.append("                                             A.BOM_NO, ");
        selectSql.append("                                             B.LINE_NO,    ");
        selectSql.append("                                             B.BOM_LINE_ID,    ");
        selectSql.append("                                             F.PART_NO,    ");
        selectSql.append("                                             F.PART_CHG,   ");
        selectSql.append("                                             F.PART_TITLE, ");
        selectSql.append("                                             D.QTY AS QTY, ");
        selectSql.append("                                             D.UOM,    ");
        selectSql.append("                                             COALESCE(D.PHANTOM_KIT_FLAG, 'N') AS PHANTOM_KIT_FLAG,    ");
        selectSql.append("                                             D.BOM_COMP_ID,    ");
        selectSql.append("                                             D.ITEM_ID,    ");
        selectSql.append("                                             D.FIND_NO,    ");
        selectSql.append("                                             COALESCE(D.SERIAL_FLAG, 'N') AS SERIAL_FLAG,  ");
        selectSql.append("                                             COALESCE(D.LOT_FLAG, 'N') AS LOT_FLAG,    ");
        selectSql.append("                                             COALESCE(D.SPOOL_FLAG, 'N') AS SPOOL_FLAG,    ");
        selectSql.append("                                             COALESCE(D.EXP_FLAG, 'N') AS EXP_FLAG,    ");
        selectSql.append("                                             D.UNIT_TYPE,  ");
        selectSql.append("                                             D.EFF_FROM,   ");
        selectSql.append("                                             D.EFF_THRU,   ");
        selectSql.append("                                             D.EFF_FROM_DATE,  ");
        selectSql.append("                                             D.EFF_THRU_DATE,  ");
        selectSql.append("                                             D.ALT_GROUP,  ");

        selectSql.append("         D.UCF_MBOM_VCH1,    ");
        selectSql.append("         D.UCF_MBOM_VCH2,    ");
        selectSql.append("         D.UCF_MBOM_VCH3,    ");
        selectSql.append("         D.UCF_MBOM_VCH4,    ");
        selectSql.append("         D.UCF_MBOM_VCH5,    ");
        selectSql.append("         D.UCF_MBOM_VCH6,    ");
        selectSql.append("         D.UCF_MBOM_VCH7,    ");
        selectSql.append("         D.UCF_MBOM_VCH8,    ");
        selectSql.append("         D.UCF_MBOM_VCH9,    ");
        selectSql.append("         D.UCF_MBOM_VCH10,    ");
        selectSql.append("         D.UCF_MBOM_VCH11,    ");
        selectSql.append("         D.UCF_MBOM_VCH12,    ");
        selectSql.append("         D.UCF_MBOM_VCH13,    ");
        selectSql.append("         D.UCF_MBOM_VCH14,    ");
        selectSql.append("         D.UCF_MBOM_VCH15,    ");

        selectSql.append("         D.UCF_MBOM_NUM1,");
        selectSql.append("         D.UCF_MBOM_NUM2,");
        selectSql.append("         D.UCF_MBOM_NUM3,");
        selectSql.append("         D.UCF_MBOM_NUM4,");
        selectSql.append("         D.UCF_MBOM_NUM5,");

        selectSql.append("         D.UCF_MBOM_DATE1,");
        selectSql.append("         D.UCF_MBOM_DATE2,");
        selectSql.append("         D.UCF_MBOM_DATE3,");
        selectSql.append("         D.UCF_MBOM_DATE4,");
        selectSql.append("         D.UCF_MBOM_DATE5,");

        selectSql.append("         D.UCF_MBOM_FLAG1,");
        selectSql.append("         D.UCF_MBOM_FLAG2,");
        selectSql.append("         D.UCF_MBOM_FLAG3,");
        selectSql.append("         D.UCF_MBOM_FLAG4,");
        selectSql.append("         D.UCF_MBOM_FLAG5,");

        selectSql.append("         D.UCF_MBOM_VCH255_1,");
        selectSql.append("         D.UCF_MBOM_VCH255_2,");
        selectSql.append("         D.UCF_MBOM_VCH255_3,");
        selectSql.append("         D.UCF_MBOM_VCH4000_1,");
        selectSql.append("         D.UCF_MBOM_VCH4000_2,");

        selectSql.append("                                             F.SECURITY_GROUP,  ");
        selectSql.append("                                             D.ITEM_NOTES  ");
        selectSql.append("                                       FROM SFPL_MFG_BOM_REV_ORIG         A,   ");
        selectSql.append("                                             SFPL_MFG_BOM_REV_LINE_NO_ORIG B,  ");
        selectSql.append("                                             SFPL_ITEM_DESC_MASTER_ALL     F,  ");
        selectSql.append("                                             SFPL_ITEM_PROGRAM_DETAILS     J,  ");
        selectSql.append("                                             SFPL_MFG_BOM_COMP_ORIG        D   ");
        selectSql.append("                                      WHERE A.BOM_ID = ? ");
        selectSql.append("                                        AND A.BOM_ID = B.BOM_ID    ");
        selectSql.append("                                        AND A.BOM_ID = D.BOM_ID    ");
        selectSql.append("                                        AND B.BOM_LINE_ID = D.BOM_LINE_ID  ");
        selectSql.append("                                        AND D.ITEM_ID = F.ITEM_ID  ");
        selectSql.append("                                        AND F.ITEM_ID = J.ITEM_ID  ");
        selectSql.append("                                        AND J.PROGRAM = 'ANY'  ");
        selectSql.append("                                        AND J.LOCATION_ID = 'ANY') Y   ");
        selectSql.append("                       ON X.BOM_ID = Y.BOM_ID  ");
        selectSql.append("                      AND X.BOM_COMP_ID = Y.BOM_COMP_ID ");
        if (StringUtils.equalsIgnoreCase(differencesView, "Y")) {
            selectSql.append("         WHERE (COALESCE(X.LINE_NO, ' ') != COALESCE(Y.LINE_NO, ' ') OR");
            selectSql.append("                COALESCE(X.PART_NO, ' ') != COALESCE(Y.PART_NO, ' ') OR");
            selectSql.append("                COALESCE(X.PART_CHG, ' ') != COALESCE(Y.PART_CHG, ' ') OR");
            selectSql.append("                COALESCE(X.PART_TITLE, ' ') != COALESCE(Y.PART_TITLE, ' ') OR");
            selectSql.append("                COALESCE(X.QTY, 0) != COALESCE(Y.QTY, 0) OR");
            selectSql.append("                COALESCE(X.PHANTOM_KIT_FLAG, ' ') !=");
            selectSql.append("                COALESCE(Y.PHANTOM_KIT_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.FIND_NO, ' ') != COALESCE(Y.FIND_NO, ' ') OR");
            selectSql.append("                COALESCE(X.SERIAL_FLAG, ' ') != COALESCE(Y.SERIAL_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.LOT_FLAG, ' ') != COALESCE(Y.LOT_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.SPOOL_FLAG, ' ') != COALESCE(Y.SPOOL_FLAG, ' ') OR");
            selectSql.append("                COALESCE(X.UNIT_TYPE, ' ') != COALESCE(Y.UNIT_TYPE, ' ') OR");
            selectSql.append("                COALESCE(X.EFF_FROM, ' ') != COALESCE(Y.EFF_FROM, ' ') OR");
            selectSql.append("                COALESCE(X.EFF_FROM_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) !=");
            selectSql.append("                COALESCE(Y.EFF_FROM_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) OR");
            selectSql.append("                COALESCE(X.EFF_THRU, ' ') != COALESCE(Y.EFF_THRU, ' ') OR");
            selectSql.append("                COALESCE(X.EFF_THRU_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) !=");
            selectSql.append("                COALESCE(Y.EFF_THRU_DATE, "+getSchemaPrefix()+"SFDB_TRUNC_DATE("+getSchemaPrefix()+"SFDB_SYSDATE())) OR");
            selectSql.append("                COALESCE(X.UOM, ' ') != COALESCE(Y.UOM, ' '))");
        }
        selectSql.append("         ) A LEFT OUTER JOIN SFPL_MFG_BOM_TRANSFORMATION B");
        selectSql.append("            ON A.BOM_ID = B.BOM_ID AND IMPORTED_REF_DES IS NULL AND TRANSFORMED_REF_DES IS NULL");
        selectSql.append("           AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') =");
        selectSql.append("               COALESCE(B.TRANSFORMED_BOM_COMP_ID, 'N/A')");
        selectSql.append("              ");
        selectSql.append("           AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') =");
        selectSql.append("               COALESCE(B.IMPORTED_BOM_COMP_ID, 'N/A')");
        selectSql.append("        ");
        selectSql.append("        ) M");
        if (StringUtils.isNotEmpty(whereClause)) {
            selectSql.append(" WHERE " + StringUtils.replace(whereClause, "DISPLAY_PART_NO", "COALESCE(TRANSFORMED_PART_NO, IMPORTED_PART_NO)"));
        }
        selectSql.append("     ORDER BY CASE WHEN IMPORTED_PART_NO IS NULL THEN 0  ELSE  1 END , IMPORTED_LINE_NO, ");
        selectSql.append("              IMPORTED_PART_NO,");
        selectSql.append("              IMPORTED_PART_CHG");

        // Prepare the parameter holder
        ParameterHolder params = new ParameterHolder();
        params.addParameter("CANCEL");
        params.addParameter(bomId);
        params.addParameter(bomId);

        // Execute the SQL statement
        return queryForList(selectSql.toString(), params);
	}
}
