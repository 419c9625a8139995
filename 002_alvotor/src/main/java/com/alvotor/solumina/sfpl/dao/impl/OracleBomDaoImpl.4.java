package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OracleBomDaoImpl extends BomDaoImpl {

    @Override
	public List selectMBOMToolTransformation(final String bomId, final String differencesView, final String whereClause) {

        final StringBuilder selectSql = new StringBuilder();

        selectSql.append("SELECT TRANSFORMED_LINE_NO,");
        selectSql.append("       TRANSFORMED_BOM_LINE_ID,");
        selectSql.append("       TRANSFORMED_TOOL_NO,");
        selectSql.append("       TRANSFORMED_TOOL_CHG,");
        selectSql.append("       TRANSFORMED_TOOL_TITLE,");
        selectSql.append("       QTY_DELTA,");
        selectSql.append("       TRANSFORMED_QTY,");
        selectSql.append("       TRANSFORMED_STOCK_UOM,");
        selectSql.append("       TRANSFORMED_BOM_COMP_TOOL_ID,");
        selectSql.append("       TRANSFORMED_ITEM_ID,");

        selectSql.append("       TRANSFORMED_SERIAL_FLAG,");
        selectSql.append("       TRANSFORMED_EXP_FLAG,");
        selectSql.append("       TRANSFORMED_UNIT_TYPE,");
        selectSql.append("       TRANSFORMED_EFF_FROM,");
        selectSql.append("       TRANSFORMED_EFF_FROM_DATE,");
        selectSql.append("       TRANSFORMED_EFF_THRU,");
        selectSql.append("       TRANSFORMED_EFF_THRU_DATE,");
        selectSql.append("       TRANSFORMED_ITEM_NOTES,");
        selectSql.append("       TRANSFORMED_PROGRAM,");
        selectSql.append("       TRANSFORMED_PROJECT,");

        selectSql.append("       TRANSFORMED_WORK_LOC,");
        selectSql.append("       TRANSFORMED_DATA_SOURCE,");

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
        selectSql.append("       TRANSFORMED_EXTERNAL_PLM_NO,");
        selectSql.append("       TRANSFORMED_ITEM_NOTES,");

        selectSql.append("       DISPLAY_LINE_NO,");
        selectSql.append("       DISPLAY_TOOL_NO,");
        selectSql.append("       DISPLAY_TOOL_CHG,");
        selectSql.append("       DISPLAY_TOOL_TITLE,");
        selectSql.append("       DISPLAY_STOCK_UOM,");
        selectSql.append("       SERIAL_FLAG_DISP,");
        selectSql.append("       EXP_FLAG_DISP,");

        selectSql.append("       IMPORTED_LINE_NO,");
        selectSql.append("       IMPORTED_BOM_LINE_ID,");
        selectSql.append("       IMPORTED_TOOL_NO,");
        selectSql.append("       IMPORTED_TOOL_CHG,");
        selectSql.append("       IMPORTED_TOOL_TITLE,");
        selectSql.append("       IMPORTED_QTY,");
        selectSql.append("       IMPORTED_STOCK_UOM,");
        selectSql.append("       IMPORTED_BOM_COMP_TOOL_ID,");
        selectSql.append("       IMPORTED_ITEM_ID,");
        selectSql.append("       IMPORTED_SERIAL_FLAG,");
        selectSql.append("       IMPORTED_EXP_FLAG,");
        selectSql.append("       IMPORTED_UNIT_TYPE,");
        selectSql.append("       IMPORTED_EFF_FROM,");
        selectSql.append("       IMPORTED_EFF_FROM_DATE,");
        selectSql.append("       IMPORTED_EFF_THRU,");
        selectSql.append("       IMPORTED_EFF_THRU_DATE,");
        selectSql.append("       IMPORTED_ITEM_NOTES,");
        selectSql.append("       IMPORTED_PROGRAM,");
        selectSql.append("       IMPORTED_PROJECT,");

        selectSql.append("       IMPORTED_WORK_LOC,");
        selectSql.append("       IMPORTED_DATA_SOURCE,");

        selectSql.append("       IMPORTED_UCF_MBOM_VCH1,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH2,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH3,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH4,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH5,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH6,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH7,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH8,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH9,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH10,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH11,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH12,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH13,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH14,");
        selectSql.append("       IMPORTED_UCF_MBOM_VCH15,");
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
        selectSql.append("       IMPORTED_EXTERNAL_PLM_NO,");

        selectSql.append("       SECURITY_GROUP,");
        selectSql.append("       B.TRANSFORMATION_ID,");
        // transformation status is shown as an image name
        selectSql.append("       CASE B.TRANSFORMATION_STATUS WHEN ");
        selectSql.append("'APPROVED' THEN 'CHECK_MARK' ELSE 'PENCIL_MARK' END AS TRANSFORMATION_STATUS,");
        selectSql.append("       B.NOTES,");
        selectSql.append("       TRANSFORMED_BY AS UPDT_USERID,");
        selectSql.append("       TRANSFORMED_ON AS TIME_STAMP");

        selectSql.append("  FROM (SELECT X.LINE_NO AS TRANSFORMED_LINE_NO,");
        selectSql.append("               X.BOM_LINE_ID AS TRANSFORMED_BOM_LINE_ID,");
        selectSql.append("               X.TOOL_NO AS TRANSFORMED_TOOL_NO,");
        selectSql.append("               X.TOOL_CHG AS TRANSFORMED_TOOL_CHG,");
        selectSql.append("               X.TOOL_TITLE AS TRANSFORMED_TOOL_TITLE,");
        selectSql.append("               COALESCE(X.QTY, 0) AS TRANSFORMED_QTY,");
        selectSql.append("               X.STOCK_UOM AS TRANSFORMED_STOCK_UOM,");
        selectSql.append("               X.BOM_COMP_TOOL_ID AS TRANSFORMED_BOM_COMP_TOOL_ID,");
        selectSql.append("               X.ITEM_ID AS TRANSFORMED_ITEM_ID,");

        selectSql.append("               X.SERIAL_FLAG AS TRANSFORMED_SERIAL_FLAG,");
        selectSql.append("               X.EXP_FLAG AS TRANSFORMED_EXP_FLAG,");
        selectSql.append("               X.UNIT_TYPE AS TRANSFORMED_UNIT_TYPE,");
        selectSql.append("               X.EFF_FROM AS TRANSFORMED_EFF_FROM,");
        selectSql.append("               X.EFF_FROM_DATE AS TRANSFORMED_EFF_FROM_DATE,");
        selectSql.append("               X.EFF_THRU AS TRANSFORMED_EFF_THRU,");
        selectSql.append("               X.EFF_THRU_DATE AS TRANSFORMED_EFF_THRU_DATE,");
        selectSql.append("               X.ITEM_NOTES AS TRANSFORMED_ITEM_NOTES,");
        selectSql.append("               X.PROGRAM AS TRANSFORMED_PROGRAM,");
        selectSql.append("               X.PROJECT AS TRANSFORMED_PROJECT,");

        selectSql.append("               X.WORK_LOC AS TRANSFORMED_WORK_LOC,");
        selectSql.append("               X.DATASOURCE AS TRANSFORMED_DATA_SOURCE,");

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
        selectSql.append("               X.EXTERNAL_PLM_NO AS TRANSFORMED_EXTERNAL_PLM_NO,");
        selectSql.append("               COALESCE(X.LINE_NO, Y.LINE_NO) AS DISPLAY_LINE_NO,");
        selectSql.append("                  CASE WHEN (X.TOOL_NO <> Y.TOOL_NO) AND (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN   ");
        selectSql.append("                             SFFND_EVENT.UDV_LINK('MFI_17B19E4D7BD34415BB93A19ED130BD3A','INSERT',X.TOOL_NO,'HYPERTEXT','PALEYELLOW','BLACK',\t");
        selectSql.append("                             'PART_MSG=') ELSE  ");
        selectSql.append("               COALESCE(X.TOOL_NO, Y.TOOL_NO) END AS DISPLAY_TOOL_NO,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.TOOL_CHG ELSE Y.TOOL_CHG END AS DISPLAY_TOOL_CHG,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.TOOL_TITLE ELSE Y.TOOL_TITLE END AS DISPLAY_TOOL_TITLE,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.STOCK_UOM ELSE Y.STOCK_UOM END AS DISPLAY_STOCK_UOM,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.SERIAL_FLAG ELSE Y.SERIAL_FLAG END AS SERIAL_FLAG_DISP,");
        selectSql.append("               CASE WHEN (COALESCE(X.TOOL_NO, NULL) IS NOT NULL) THEN X.EXP_FLAG ELSE Y.EXP_FLAG END AS EXP_FLAG_DISP,");

        selectSql.append("               Y.LINE_NO AS IMPORTED_LINE_NO,");
        selectSql.append("               Y.BOM_LINE_ID AS IMPORTED_BOM_LINE_ID,");
        selectSql.append("               Y.TOOL_NO AS IMPORTED_TOOL_NO,");
        selectSql.append("               Y.TOOL_CHG AS IMPORTED_TOOL_CHG,");
        selectSql.append("               Y.TOOL_TITLE AS IMPORTED_TOOL_TITLE,");
        selectSql.append("               COALESCE(Y.QTY, 0) AS IMPORTED_QTY,");
        selectSql.append("               (COALESCE(X.QTY ,0)- COALESCE(Y.QTY,0)) AS QTY_DELTA,");
        selectSql.append("               Y.STOCK_UOM AS IMPORTED_STOCK_UOM,");
        selectSql.append("               Y.BOM_COMP_TOOL_ID AS IMPORTED_BOM_COMP_TOOL_ID,");
        selectSql.append("               Y.ITEM_ID AS IMPORTED_ITEM_ID,");

selectSql.append("               Y.SERIAL_FLAG AS IMPORTED_SERIAL_FLAG,");
selectSql.append("               Y.EXP_FLAG AS IMPORTED_EXP_FLAG,");
selectSql.append("               Y.UNIT_TYPE AS IMPORTED_UNIT_TYPE,");
selectSql.append("               Y.EFF_FROM AS IMPORTED_EFF_FROM,");
selectSql.append("               Y.EFF_FROM_DATE AS IMPORTED_EFF_FROM_DATE,");
selectSql.append("               Y.EFF_THRU AS IMPORTED_EFF_THRU,");
selectSql.append("               Y.EFF_THRU_DATE AS IMPORTED_EFF_THRU_DATE,");
selectSql.append("               Y.ITEM_NOTES AS IMPORTED_ITEM_NOTES,");
selectSql.append("               Y.PROGRAM AS IMPORTED_PROGRAM,");
selectSql.append("               Y.PROJECT AS IMPORTED_PROJECT,");

selectSql.append("               Y.WORK_LOC AS IMPORTED_WORK_LOC,");
selectSql.append("               Y.DATASOURCE AS IMPORTED_DATA_SOURCE,");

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
selectSql.append("               Y.EXTERNAL_PLM_NO AS IMPORTED_EXTERNAL_PLM_NO,");

selectSql.append("               X.SECURITY_GROUP,");
selectSql.append("               COALESCE(X.BOM_ID, Y.BOM_ID) AS BOM_ID");


// X: current (transformed) BOM tools
selectSql.append("          FROM (SELECT D.BOM_ID,");
selectSql.append("                       D.BOM_NO,");
selectSql.append("                       E.LINE_NO,");
selectSql.append("                       E.BOM_LINE_ID,");
selectSql.append("                       C.BOM_COMP_TOOL_ID,");
selectSql.append("                       C.ITEM_ID,");
selectSql.append("                       A.PART_NO AS TOOL_NO,");
selectSql.append("                       A.PART_CHG AS TOOL_CHG,");
selectSql.append("                       A.PART_TITLE AS TOOL_TITLE,");
selectSql.append("                       A.ITEM_TYPE,");
selectSql.append("                       C.QTY,");
selectSql.append("                       B.STOCK_UOM,");

selectSql.append("                       C.SERIAL_FLAG,");
selectSql.append("                       C.EXP_FLAG,");
selectSql.append("                       C.UNIT_TYPE,");
selectSql.append("                       C.EFF_FROM,");
selectSql.append("                       C.EFF_THRU,");
selectSql.append("                       C.EFF_FROM_DATE,");
selectSql.append("                       C.EFF_THRU_DATE,");
selectSql.append("                       C.ITEM_NOTES,");
selectSql.append("                       C.PROGRAM,");
selectSql.append("                       C.PROJECT,");

selectSql.append("                       L.WORK_LOC,");
selectSql.append("                       C.DATASOURCE,");

selectSql.append("                       C.UCF_MBOM_VCH1,");
selectSql.append("                       C.UCF_MBOM_VCH2,");
selectSql.append("                       C.UCF_MBOM_VCH3,");
selectSql.append("                       C.UCF_MBOM_VCH4,");
selectSql.append("                       C.UCF_MBOM_VCH5,");
selectSql.append("                       C.UCF_MBOM_VCH6,");
selectSql.append("                       C.UCF_MBOM_VCH7,");
selectSql.append("                       C.UCF_MBOM_VCH8,");
selectSql.append("                       C.UCF_MBOM_VCH9,");
selectSql.append("                       C.UCF_MBOM_VCH10,");
selectSql.append("                       C.UCF_MBOM_VCH11,");
selectSql.append("                       C.UCF_MBOM_VCH12,");
selectSql.append("                       C.UCF_MBOM_VCH13,");
selectSql.append("                       C.UCF_MBOM_VCH14,");
selectSql.append("                       C.UCF_MBOM_VCH15,");
selectSql.append("                       C.UCF_MBOM_NUM1,");
selectSql.append("                       C.UCF_MBOM_NUM2,");
selectSql.append("                       C.UCF_MBOM_NUM3,");
selectSql.append("                       C.UCF_MBOM_NUM4,");
selectSql.append("                       C.UCF_MBOM_NUM5,");
selectSql.append("                       C.UCF_MBOM_DATE1,");
selectSql.append("                       C.UCF_MBOM_DATE2,");
selectSql.append("                       C.UCF_MBOM_DATE3,");
selectSql.append("                       C.UCF_MBOM_DATE4,");
selectSql.append("                       C.UCF_MBOM_DATE5,");
selectSql.append("                       C.UCF_MBOM_FLAG1,");
selectSql.append("                       C.UCF_MBOM_FLAG2,");
selectSql.append("                       C.UCF_MBOM_FLAG3,");
selectSql.append("                       C.UCF_MBOM_FLAG4,");
selectSql.append("                       C.UCF_MBOM_FLAG5,");
selectSql.append("                       C.UCF_MBOM_VCH255_1,");
selectSql.append("                       C.UCF_MBOM_VCH255_2,");
selectSql.append("                       C.UCF_MBOM_VCH255_3,");
selectSql.append("                       C.UCF_MBOM_VCH4000_1,");
selectSql.append("                       C.UCF_MBOM_VCH4000_2,");
selectSql.append("                       C.OBSOLETE_RECORD_FLAG,");
selectSql.append("                       C.EXTERNAL_PLM_NO,");

selectSql.append("                       A.SECURITY_GROUP");
selectSql.append("                  FROM ");
selectSql.append("SFPL_MFG_BOM_REV          D,");
selectSql.append("                       SFPL_MFG_BOM_TOOL         C LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON C.LOCATION_ID = L.LOCATION_ID,");
selectSql.append("                       SFPL_MFG_BOM_REV_LINE_NO  E,");
selectSql.append("                       SFPL_ITEM_DESC_MASTER_ALL A,");
selectSql.append("                       SFPL_ITEM_PROGRAM_DETAILS B");


selectSql.append("                 WHERE A.ITEM_ID = B.ITEM_ID");
selectSql.append("                   AND D.BOM_ID = C.BOM_ID");
selectSql.append("                   AND C.ITEM_ID = A.ITEM_ID");
selectSql.append("                   AND C.BOM_LINE_ID = E.BOM_LINE_ID");
selectSql.append("                   AND C.BOM_ID = E.BOM_ID");
selectSql.append("                   AND D.BOM_ID = E.BOM_ID");

selectSql.append("                   AND D.BOM_ID = ?");

selectSql.append("                   AND B.PROGRAM = 'ANY'");
selectSql.append("                   AND B.LOCATION_ID = 'ANY') X");

// Y: originally imported BOM tools
selectSql.append("          FULL OUTER JOIN (SELECT D.BOM_ID,");
selectSql.append("                                 D.BOM_NO,");
selectSql.append("                                 E.LINE_NO,");
selectSql.append("                                 E.BOM_LINE_ID,");
selectSql.append("                                 C.BOM_COMP_TOOL_ID,");
selectSql.append("                                 C.ITEM_ID,");
selectSql.append("                                 A.PART_NO AS TOOL_NO,");
selectSql.append("                                 A.PART_CHG AS TOOL_CHG,");
selectSql.append("                                 A.PART_TITLE AS TOOL_TITLE,");
selectSql.append("                                 A.ITEM_TYPE,");
selectSql.append("                                 C.QTY,");
selectSql.append("                                 B.STOCK_UOM,");

selectSql.append("                                 C.SERIAL_FLAG,");
selectSql.append("                                 C.EXP_FLAG,");
selectSql.append("                                 C.UNIT_TYPE,");
selectSql.append("                                 C.EFF_FROM,");
selectSql.append("                                 C.EFF_THRU,");
selectSql.append("                                 C.EFF_FROM_DATE,");
selectSql.append("                                 C.EFF_THRU_DATE,");
selectSql.append("                                 C.ITEM_NOTES,");
selectSql.append("                                 C.PROGRAM,");
selectSql.append("                                 C.PROJECT,");

selectSql.append("                                 L.WORK_LOC,");
selectSql.append("                                 C.DATASOURCE,");

selectSql.append("                                 C.UCF_MBOM_VCH1,");
selectSql.append("                                 C.UCF_MBOM_VCH2,");
selectSql.append("                                 C.UCF_MBOM_VCH3,");
selectSql.append("                                 C.UCF_MBOM_VCH4,");
selectSql.append("                                 C.UCF_MBOM_VCH5,");
selectSql.append("                                 C.UCF_MBOM_VCH6,");
selectSql.append("                                 C.UCF_MBOM_VCH7,");
selectSql.append("                                 C.UCF_MBOM_VCH8,");
selectSql.append("                                 C.UCF_MBOM_VCH9,");
selectSql.append("                                 C.UCF_MBOM_VCH10,");
selectSql.append("                                 C.UCF_MBOM_VCH11,");
selectSql.append("                                 C.UCF_MBOM_VCH12,");
selectSql.append("                                 C.UCF_MBOM_VCH13,");
selectSql.append("                                 C.UCF_MBOM_VCH14,");
selectSql.append("                                 C.UCF_MBOM_VCH15,");
selectSql.append("                                 C.UCF_MBOM_NUM1,");
selectSql.append("                                 C.UCF_MBOM_NUM2,");
selectSql.append("                                 C.UCF_MBOM_NUM3,");
selectSql.append("                                 C.UCF_MBOM_NUM4,");
selectSql.append("                                 C.UCF_MBOM_NUM5,");
selectSql.append("                                 C.UCF_MBOM_DATE1,");
selectSql.append("                                 C.UCF_MBOM_DATE2,");
selectSql.append("                                 C.UCF_MBOM_DATE3,");
selectSql.append("                                 C.UCF_MBOM_DATE4,");
selectSql.append("                                 C.UCF_MBOM_DATE5,");
selectSql.append("                                 C.UCF_MBOM_FLAG1,");
selectSql.append("                                 C.UCF_MBOM_FLAG2,");
selectSql.append("                                 C.UCF_MBOM_FLAG3,");
selectSql.append("                                 C.UCF_MBOM_FLAG4,");
selectSql.append("                                 C.UCF_MBOM_FLAG5,");
selectSql.append("                                 C.UCF_MBOM_VCH255_1,");
selectSql.append("                                 C.UCF_MBOM_VCH255_2,");
selectSql.append("                                 C.UCF_MBOM_VCH255_3,");
selectSql.append("                                 C.UCF_MBOM_VCH4000_1,");
selectSql.append("                                 C.UCF_MBOM_VCH4000_2,");
selectSql.append("                                 C.OBSOLETE_RECORD_FLAG,");
selectSql.append("                                 C.EXTERNAL_PLM_NO,");

selectSql.append("                                 A.SECURITY_GROUP");
selectSql.append("                            FROM ");
selectSql.append("SFPL_MFG_BOM_REV_ORIG     D,");
selectSql.append("                                 SFPL_MFG_BOM_TOOL_ORIG    C LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON C.LOCATION_ID = L.LOCATION_ID,");
selectSql.append("                                 SFPL_MFG_BOM_REV_LINE_NO_ORIG  E,");
selectSql.append("                                 SFPL_ITEM_DESC_MASTER_ALL A,");
selectSql.append("                                 SFPL_ITEM_PROGRAM_DETAILS B");

selectSql.append("                           WHERE A.ITEM_ID = B.ITEM_ID");
selectSql.append("                             AND D.BOM_ID = C.BOM_ID");
selectSql.append("                             AND C.ITEM_ID = A.ITEM_ID");
selectSql.append("                             AND C.BOM_LINE_ID = E.BOM_LINE_ID");
selectSql.append("                             AND C.BOM_ID = E.BOM_ID");
selectSql.append("                             AND D.BOM_ID = E.BOM_ID");
selectSql.append("                             AND D.BOM_ID =");
selectSql.append("                                 ?");
selectSql.append("                             AND B.PROGRAM = 'ANY'");
selectSql.append("                             AND B.LOCATION_ID = 'ANY') Y ON X.BOM_ID =");
selectSql.append("                                                             Y.BOM_ID");
selectSql.append("                             AND X.BOM_COMP_TOOL_ID = Y.BOM_COMP_TOOL_ID");

     // only rows that differ between the transformed and the imported BOM
     if (StringUtils.equalsIgnoreCase(differencesView, "Y")) {
            selectSql.append("         WHERE (COALESCE(X.LINE_NO, ' ') != COALESCE(Y.LINE_NO, ' ') OR");
            selectSql.append("               COALESCE(X.TOOL_NO, ' ') != COALESCE(Y.TOOL_NO, ' ') OR");
            selectSql.append("               COALESCE(X.TOOL_CHG, ' ') != COALESCE(Y.TOOL_CHG, ' ') OR");
            selectSql.append("               COALESCE(X.TOOL_TITLE, ' ') != COALESCE(Y.TOOL_TITLE, ' ') OR");
            selectSql.append("               COALESCE(X.QTY, 0) != COALESCE(Y.QTY, 0) OR");
            selectSql.append("               COALESCE(X.SERIAL_FLAG, ' ') != COALESCE(Y.SERIAL_FLAG, ' ') OR");
            selectSql.append("               COALESCE(X.EXP_FLAG, ' ') != COALESCE(Y.EXP_FLAG, ' ') OR");
            selectSql.append("               COALESCE(X.UNIT_TYPE, ' ') != COALESCE(Y.UNIT_TYPE, ' ') OR");
            selectSql.append("               COALESCE(X.EFF_FROM, ' ') != COALESCE(Y.EFF_FROM, ' ') OR");
            selectSql.append("               COALESCE(X.EFF_FROM_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) !=");
            selectSql.append("               COALESCE(Y.EFF_FROM_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) OR");
            selectSql.append("               COALESCE(X.EFF_THRU, ' ') != COALESCE(Y.EFF_THRU, ' ') OR");
            selectSql.append("               COALESCE(X.EFF_THRU_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) !=");
            selectSql.append("               COALESCE(Y.EFF_THRU_DATE,SFMFG.SFDB_TRUNC_DATE(SFMFG.SFDB_SYSDATE())) OR");
            selectSql.append("               COALESCE(X.ITEM_NOTES, ' ') != COALESCE(Y.ITEM_NOTES, ' ') OR");
            selectSql.append("               COALESCE(X.STOCK_UOM, ' ') != COALESCE(Y.STOCK_UOM, ' '))");
        }

selectSql.append(" ) A  LEFT OUTER JOIN SFPL_MFG_BOM_TRANSFORMATION B ON A.BOM_ID = B.BOM_ID");
selectSql.append("                                               AND COALESCE(A.TRANSFORMED_BOM_COMP_TOOL_ID,");
selectSql.append("                                                            'N/A') =");
selectSql.append("                                                   COALESCE(B.TRANSFORMED_BOM_COMP_ID,");
selectSql.append("                                                            'N/A')");
selectSql.append("                                               AND COALESCE(A.IMPORTED_BOM_COMP_TOOL_ID,");
selectSql.append("                                                            'N/A') =");
selectSql.append("                                                   COALESCE(B.IMPORTED_BOM_COMP_ID,");
selectSql.append("                                                            'N/A')");

		if (StringUtils.isNotEmpty(whereClause)) {
			// DISPLAY_TOOL_NO is only an alias, so filter on the value it is built from
			selectSql.append(" WHERE "+ StringUtils.replace(whereClause,"DISPLAY_TOOL_NO" , "COALESCE(TRANSFORMED_TOOL_NO, IMPORTED_TOOL_NO)"));
		}

// rows without an imported tool come first
selectSql.append("     ORDER BY CASE WHEN IMPORTED_TOOL_NO IS NULL THEN 0  ELSE  1 END, IMPORTED_LINE_NO,");
selectSql.append("              IMPORTED_TOOL_NO,");
selectSql.append("              IMPORTED_TOOL_CHG");


		final ParameterHolder params = new ParameterHolder();

		params.addParameter(bomId);
		params.addParameter(bomId);

		return queryForList(selectSql.toString(), params);
}

}
