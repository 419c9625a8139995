package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;

public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements
        ICompareToolDao {

    @Override
    @SuppressWarnings("unchecked")
    public List selectOperationParts(String orderId, Number operationKey,
                                     Number stepKey, String textType, String partNumber, String partChange) {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ")
                .append("    PART_NO, ")
                .append("    PART_TITLE, ")
                .append("    PART_CHG, ")
                .append("    PART_ACTION, ")
                .append("    PLND_ITEM_QTY ITEM_QTY, ")
                .append("    UOM, ")
                .append("    SERIAL_FLAG, ")
                .append("    LOT_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    SPOOL_FLAG, ")
                .append("    FIND_NO, ")
                .append("    ITEM_NOTES, ")
                .append("    REF_DES, ")
                .append("    REF_DES_PREF_RANK, ")
                .append("    OPT_DC1_FLAG, ")
                .append("    OPT_DC2_FLAG, ")
                .append("    OPT_DC3_FLAG, ")
                .append("    OPT_DC4_FLAG, ")
                .append("    OVER_CONSUMPTION_FLAG, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    TRACKABLE_FLAG, ")
                .append("    UID_ITEM_FLAG, ")
                .append("    ITEM_CATEGORY, ")
                .append("    STORE_LOC, ")
                .append("    UNLOADING_POINT, ")
                .append("    A.EXTERNAL_PLM_NO, ")
                .append("    A.EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    REMOVE_ACTION, ")
                .append("    UTILIZATION_RULE, ")
                .append("    UID_ENTRY_NAME, ")
                .append("    UCF_PLAN_ITEM_VCH1 VCH1, ")
                .append("    UCF_PLAN_ITEM_VCH2 VCH2, ")
                .append("    UCF_PLAN_ITEM_VCH3 VCH3, ")
                .append("    UCF_PLAN_ITEM_VCH4 VCH4, ")
                .append("    UCF_PLAN_ITEM_VCH5 VCH5, ")
                .append("    UCF_PLAN_ITEM_VCH6 VCH6, ")
                .append("    UCF_PLAN_ITEM_VCH7 VCH7, ")
                .append("    UCF_PLAN_ITEM_VCH8 VCH8, ")
                .append("    UCF_PLAN_ITEM_VCH9 VCH9, ")
                .append("    UCF_PLAN_ITEM_VCH10 VCH10, ")
                .append("    UCF_PLAN_ITEM_VCH11 VCH11, ")
                .append("    UCF_PLAN_ITEM_VCH12 VCH12, ")
                .append("    UCF_PLAN_ITEM_VCH13 VCH13, ")
                .append("    UCF_PLAN_ITEM_VCH14 VCH14, ")
                .append("    UCF_PLAN_ITEM_VCH15 VCH15, ")
                .append("    UCF_PLAN_ITEM_NUM1 NUM1, ")
                .append("    UCF_PLAN_ITEM_NUM2 NUM2, ")
                .append("    UCF_PLAN_ITEM_NUM3 NUM3, ")
                .append("    UCF_PLAN_ITEM_NUM4 NUM4, ")
                .append("    UCF_PLAN_ITEM_NUM5 NUM5, ")
                .append("    UCF_PLAN_ITEM_DATE1 DATE1, ")
                .append("    UCF_PLAN_ITEM_DATE2 DATE2, ")
                .append("    UCF_PLAN_ITEM_DATE3 DATE3, ")
                .append("    UCF_PLAN_ITEM_DATE4 DATE4, ")
                .append("    UCF_PLAN_ITEM_DATE5 DATE5, ")
                .append("    UCF_PLAN_ITEM_FLAG1 FLAG1, ")
                .append("    UCF_PLAN_ITEM_FLAG2 FLAG2, ")
                .append("    UCF_PLAN_ITEM_FLAG3 FLAG3, ")
                .append("    UCF_PLAN_ITEM_FLAG4 FLAG4, ")
                .append("    UCF_PLAN_ITEM_FLAG5 FLAG5, ")
                .append("    UCF_PLAN_ITEM_VCH255_1 VCH255_1, ")
                .append("    UCF_PLAN_ITEM_VCH255_2 VCH255_2, ")
                .append("    UCF_PLAN_ITEM_VCH255_3 VCH255_3, ")
                .append("    UCF_PLAN_ITEM_VCH4000_1 VCH4000_1, ")
                .append("    UCF_PLAN_ITEM_VCH4000_2 VCH4000_2, ")
                .append("    UNIT_TYPE, ")
                .append("    EFF_FROM, ")
                .append("    EFF_THRU, ")
                .append("    EFF_FROM_DATE, ")
                .append("    EFF_THRU_DATE, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.BOM_LINE_NO, ")
                .append("    A.SECURITY_GROUP, ")
                .append("    A.PHANTOM_KIT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_CHG ")
                .append("FROM ")
                .append("    SFWID_OPER_ITEMS A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    TEXT_TYPE = ? AND ")
                .append("    PART_NO = ? AND ")
                .append("    PART_CHG = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        params.addParameter(partNumber);
        params.addParameter(partChange);

        return this.queryForList(selectSql.toString(), params);
    }


    @Override
    @SuppressWarnings("unchecked")
    public List selectOperationPartsAltLog(String orderId, Number operationKey,
                                           Number stepKey, String textType, String partNumber, String partChange,
                                           String altId) {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ")
                .append("    PART_NO, ")
                .append("    PART_TITLE, ")
                .append("    PART_CHG, ")
                .append("    PART_ACTION, ")
                .append("    PLND_ITEM_QTY ITEM_QTY, ")
                .append("    UOM, ")
                .append("    SERIAL_FLAG, ")
                .append("    LOT_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    SPOOL_FLAG, ")
                .append("    FIND_NO, ")
                .append("    ITEM_NOTES, ")
                .append("    REF_DES, ")
                .append("    REF_DES_PREF_RANK, ")
                .append("    OPT_DC1_FLAG, ")
                .append("    OPT_DC2_FLAG, ")
                .append("    OPT_DC3_FLAG, ")
                .append("    OPT_DC4_FLAG, ")
                .append("    OVER_CONSUMPTION_FLAG, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    TRACKABLE_FLAG, ")
                .append("    UID_ITEM_FLAG, ")
                .append("    ITEM_CATEGORY, ")
                .append("    STORE_LOC, ")
                .append("    UNLOADING_POINT, ")
                .append("    A.EXTERNAL_PLM_NO, ")
                .append("    A.EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    REMOVE_ACTION, ")
                .append("    UTILIZATION_RULE, ")
                .append("    UID_ENTRY_NAME, ")
                .append("    UCF_PLAN_ITEM_VCH1 VCH1, ")
                .append("    UCF_PLAN_ITEM_VCH2 VCH2, ")
                .append("    UCF_PLAN_ITEM_VCH3 VCH3, ")
                .append("    UCF_PLAN_ITEM_VCH4 VCH4, ")
                .append("    UCF_PLAN_ITEM_VCH5 VCH5, ")
                .append("    UCF_PLAN_ITEM_VCH6 VCH6, ")
                .append("    UCF_PLAN_ITEM_VCH7 VCH7, ")
                .append("    UCF_PLAN_ITEM_VCH8 VCH8, ")
                .append("    UCF_PLAN_ITEM_VCH9 VCH9, ")
                .append("    UCF_PLAN_ITEM_VCH10 VCH10, ")
                .append("    UCF_PLAN_ITEM_VCH11 VCH11, ")
                .append("    UCF_PLAN_ITEM_VCH12 VCH12, ")
                .append("    UCF_PLAN_ITEM_VCH13 VCH13, ")
                .append("    UCF_PLAN_ITEM_VCH14 VCH14, ")
                .append("    UCF_PLAN_ITEM_VCH15 VCH15, ")
                .append("    UCF_PLAN_ITEM_NUM1 NUM1, ")
                .append("    UCF_PLAN_ITEM_NUM2 NUM2, ")
                .append("    UCF_PLAN_ITEM_NUM3 NUM3, ")
                .append("    UCF_PLAN_ITEM_NUM4 NUM4, ")
                .append("    UCF_PLAN_ITEM_NUM5 NUM5, ")
                .append("    UCF_PLAN_ITEM_DATE1 DATE1, ")
                .append("    UCF_PLAN_ITEM_DATE2 DATE2, ")
                .append("    UCF_PLAN_ITEM_DATE3 DATE3, ")
                .append("    UCF_PLAN_ITEM_DATE4 DATE4, ")
                .append("    UCF_PLAN_ITEM_DATE5 DATE5, ")
                .append("    UCF_PLAN_ITEM_FLAG1 FLAG1, ")
                .append("    UCF_PLAN_ITEM_FLAG2 FLAG2, ")
                .append("    UCF_PLAN_ITEM_FLAG3 FLAG3, ")
                .append("    UCF_PLAN_ITEM_FLAG4 FLAG4, ")
                .append("    UCF_PLAN_ITEM_FLAG5 FLAG5, ")
                .append("    UCF_PLAN_ITEM_VCH255_1 VCH255_1, ")
                .append("    UCF_PLAN_ITEM_VCH255_2 VCH255_2, ")
                .append("    UCF_PLAN_ITEM_VCH255_3 VCH255_3, ")
                .append("    UCF_PLAN_ITEM_VCH4000_1 VCH4000_1, ")
                .append("    UCF_PLAN_ITEM_VCH4000_2 VCH4000_2, ")
                .append("    UNIT_TYPE, ")
                .append("    EFF_FROM, ")
                .append("    EFF_THRU, ")
                .append("    EFF_FROM_DATE, ")
                .append("    EFF_THRU_DATE, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.BOM_LINE_NO, ")
                .append("    A.SECURITY_GROUP, ")
                .append("    A.PHANTOM_KIT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_CHG ")
                .append("FROM ")
                .append("    SFWID_OPER_ITEMS_ALT A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.COMPLETE_ALT_ID = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    TEXT_TYPE = ? AND ")
                .append("    PART_NO = ? AND ")
                .append("    PART_CHG = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(altId);
        params.addParameter(textType);
        params.addParameter(partNumber);
        params.addParameter(partChange);

        return this.queryForList(selectSql.toString(), params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectComponentPartInToPlan(String planId,
                                            Number operationKey, Number operationUpdateNumber,
                                            Number stepKey, Number stepUpdateNumber, String textType,
                                            String tableName, boolean isOperation, String partNumber,
                                            String partChange) {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ")
                .append("    A.PART_NO, ")
                .append("    C.PART_TITLE, ")
                .append("    A.PART_CHG, ")
                .append("    PART_ACTION, ")
                .append("    ITEM_QTY, ")
                .append("    UOM, ")
                .append("    SERIAL_FLAG, ")
                .append("    LOT_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    SPOOL_FLAG, ")
                .append("    FIND_NO, ")
                .append("    ITEM_NOTES, ")
                .append("    REF_DES, ")
                .append("    REF_DES_PREF_RANK, ")
                .append("    OPT_DC1_FLAG, ")
                .append("    OPT_DC2_FLAG, ")
                .append("    OPT_DC3_FLAG, ")
                .append("    OPT_DC4_FLAG, ")
                .append("    OVER_CONSUMPTION_FLAG, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    TRACKABLE_FLAG, ")
                .append("    UID_ITEM_FLAG, ")
                .append("    ITEM_CATEGORY, ")
                .append("    STORE_LOC, ")
                .append("    UNLOADING_POINT, ")
                .append("    A.EXTERNAL_PLM_NO, ")
                .append("    A.EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    REMOVE_ACTION, ")
                .append("    UTILIZATION_RULE, ")
                .append("    UID_ENTRY_NAME, ")
                .append("    UCF_PLAN_ITEM_VCH1 VCH1, ")
                .append("    UCF_PLAN_ITEM_VCH2 VCH2, ")
                .append("    UCF_PLAN_ITEM_VCH3 VCH3, ")
                .append("    UCF_PLAN_ITEM_VCH4 VCH4, ")
                .append("    UCF_PLAN_ITEM_VCH5 VCH5, ")
                .append("    UCF_PLAN_ITEM_VCH6 VCH6, ")
                .append("    UCF_PLAN_ITEM_VCH7 VCH7, ")
                .append("    UCF_PLAN_ITEM_VCH8 VCH8, ")
                .append("    UCF_PLAN_ITEM_VCH9 VCH9, ")
                .append("    UCF_PLAN_ITEM_VCH10 VCH10, ")
                .append("    UCF_PLAN_ITEM_VCH11 VCH11, ")
                .append("    UCF_PLAN_ITEM_VCH12 VCH12, ")
                .append("    UCF_PLAN_ITEM_VCH13 VCH13, ")
                .append("    UCF_PLAN_ITEM_VCH14 VCH14, ")
                .append("    UCF_PLAN_ITEM_VCH15 VCH15, ")
                .append("    UCF_PLAN_ITEM_NUM1 NUM1, ")
                .append("    UCF_PLAN_ITEM_NUM2 NUM2, ")
                .append("    UCF_PLAN_ITEM_NUM3 NUM3, ")
                .append("    UCF_PLAN_ITEM_NUM4 NUM4, ")
                .append("    UCF_PLAN_ITEM_NUM5 NUM5, ")
                .append("    UCF_PLAN_ITEM_DATE1 DATE1, ")
                .append("    UCF_PLAN_ITEM_DATE2 DATE2, ")
                .append("    UCF_PLAN_ITEM_DATE3 DATE3, ")
                .append("    UCF_PLAN_ITEM_DATE4 DATE4, ")
                .append("    UCF_PLAN_ITEM_DATE5 DATE5, ")
                .append("    UCF_PLAN_ITEM_FLAG1 FLAG1, ")
                .append("    UCF_PLAN_ITEM_FLAG2 FLAG2, ")
                .append("    UCF_PLAN_ITEM_FLAG3 FLAG3, ")
                .append("    UCF_PLAN_ITEM_FLAG4 FLAG4, ")
                .append("    UCF_PLAN_ITEM_FLAG5 FLAG5, ")
                .append("    UCF_PLAN_ITEM_VCH255_1 VCH255_1, ")
                .append("    UCF_PLAN_ITEM_VCH255_2 VCH255_2, ")
                .append("    UCF_PLAN_ITEM_VCH255_3 VCH255_3, ")
                .append("    UCF_PLAN_ITEM_VCH4000_1 VCH4000_1, ")
                .append("    UCF_PLAN_ITEM_VCH4000_2 VCH4000_2, ")
                .append("    A.UNIT_TYPE, ")
                .append("    EFF_FROM, ")
                .append("    EFF_THRU, ")
                .append("    EFF_FROM_DATE, ")
                .append("    EFF_THRU_DATE, ")
                .append("    DISPLAY_LINE_NO, ")
                .append("    BOM_LINE_NO, ")
                .append("    A.SECURITY_GROUP, ")
                .append("    A.PHANTOM_KIT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_NO, ")
                .append("    A.REPLACEMENT_PART_CHG ")
                .append("FROM ")
                .append("    SFPL_STEP_ITEMS A, ")
                .append("    " + tableName + " B, ")
                .append("    SFPL_ITEM_DESC_MASTER C ")
                .append("WHERE ")
                .append("    A.PLAN_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.STEP_UPDT_NO = ? AND ");
        if (isOperation) {
            selectSql.append("    OPER_UPDT_NO = ? AND ");
        }
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ");
        if (!isOperation) {
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ")
                    .append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
        }
        selectSql.append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.ITEM_ID = C.ITEM_ID AND ")
                .append("    B.TEXT_TYPE = ? AND ")
                .append("    A.PART_NO = ? AND ")
                .append("    A.PART_CHG = ? ")
                .append("ORDER BY ")
                .append("    A.PART_NO, A.PART_CHG, REF_DES ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        if (isOperation) {
            params.addParameter(operationUpdateNumber);
        }
        params.addParameter(textType);
        params.addParameter(partNumber);
        params.addParameter(partChange);

        return this.queryForList(selectSql.toString(), params);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List selectOperationImagesfromImageListControl(String planId,
                                                          Number operationKey, Number operationUpdateNumber,
                                                          Number stepKey, Number stepUpdateNumber, String textType,
                                                          String tableName, boolean isOperation) {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ")
                .append("    A.OBJECT_ID, ")
                .append("    OBJECT_TAG, OBJECT_REV, OBJECT_DESC, THUMBNAIL, C.STATUS, C.ACQUIRE_EXPRESS, C.SECURITY_GROUP ")
                .append("FROM ")
                .append("    SFPL_STEP_MM_OBJECTS A, ")
                .append("    " + tableName + " B, ")
                .append("    SFCORE_MM_OBJECT C ")
                .append("WHERE ")
                .append("    A.PLAN_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.STEP_UPDT_NO = ? AND ");
        if (isOperation) {
            selectSql.append("    OPER_UPDT_NO = ? AND ");
        }
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ");
        if (!isOperation) {
            selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ")
                    .append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
        }
        selectSql.append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.OBJECT_ID = C.OBJECT_ID AND ")
                .append("    B.TEXT_TYPE = ? AND ")
                .append("    B.OBJECT_TYPE = ? ")
                .append("ORDER BY ")
                .append("    OBJECT_TAG ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        if (isOperation) {
            params.addParameter(operationUpdateNumber);
        }
        params.addParameter(textType);
        params.addParameter("Udv".toUpperCase());

        return this.queryForList(selectSql.toString(), params);
    }
}
