package com.alvotor.solumina.sfpl.dao.impl;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements
        ICompareToolDao {

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectOperationTools(String urn, Number key,
                                              Number stepKey, Number stepUpdateNumber, Number operUpdateNumber,
                                              String contentType, String tableName, boolean isOper) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ").
                append("    TOOL_ID, ").
                append("    TOOL_NO, ").
                append("    TOOL_CHG, ").
                append("    TOOL_TITLE, ").
                append("    TOOL_NOTES, ").
                append("    SERIAL_FLAG, ").
                append("    EXP_FLAG, ").
                append("    QTY, ").
                append("    ITEM_TYPE     ,").
                append("    ITEM_SUBTYPE  ,").
                append("    MANUFACTURER, ").
                append("    TOOL_MODEL, ").
                append("    OPTIONAL_FLAG, ").
                append("    EXTERNAL_PLM_NO, ").
                append("    EXTERNAL_ERP_NO, ").
                append("    SLIDE_EMBEDDED_REF_ID, ").
                append("    SLIDE_ID, ").
                append("    UCF_PLAN_TOOL_VCH1, ").
                append("    UCF_PLAN_TOOL_VCH2, ").
                append("    UCF_PLAN_TOOL_VCH3, ").
                append("    UCF_PLAN_TOOL_VCH4, ").
                append("    UCF_PLAN_TOOL_VCH5, ").
                append("    UCF_PLAN_TOOL_VCH6, ").
                append("    UCF_PLAN_TOOL_VCH7, ").
                append("    UCF_PLAN_TOOL_VCH8, ").
                append("    UCF_PLAN_TOOL_VCH9, ").
                append("    UCF_PLAN_TOOL_VCH10, ").
                append("    UCF_PLAN_TOOL_VCH11, ").
                append("    UCF_PLAN_TOOL_VCH12, ").
                append("    UCF_PLAN_TOOL_VCH13, ").
                append("    UCF_PLAN_TOOL_VCH14, ").
                append("    UCF_PLAN_TOOL_VCH15, ").
                append("    UCF_PLAN_TOOL_NUM1, ").
                append("    UCF_PLAN_TOOL_NUM2, ").
                append("    UCF_PLAN_TOOL_NUM3, ").
                append("    UCF_PLAN_TOOL_NUM4, ").
                append("    UCF_PLAN_TOOL_NUM5, ").
                append("    UCF_PLAN_TOOL_DATE1, ").
                append("    UCF_PLAN_TOOL_DATE2, ").
                append("    UCF_PLAN_TOOL_DATE3, ").
                append("    UCF_PLAN_TOOL_DATE4, ").
                append("    UCF_PLAN_TOOL_DATE5, ").
                append("    UCF_PLAN_TOOL_FLAG1, ").
                append("    UCF_PLAN_TOOL_FLAG2, ").
                append("    UCF_PLAN_TOOL_FLAG3, ").
                append("    UCF_PLAN_TOOL_FLAG4, ").
                append("    UCF_PLAN_TOOL_FLAG5, ").
                append("    UCF_PLAN_TOOL_VCH255_1, ").
                append("    UCF_PLAN_TOOL_VCH255_2, ").
                append("    UCF_PLAN_TOOL_VCH255_3, ").
                append("    UCF_PLAN_TOOL_VCH4000_1, ").
                append("    UCF_PLAN_TOOL_VCH4000_2, ").
                append("    A.DISPLAY_LINE_NO, ").
                append("    A.SECURITY_GROUP ").
                append("FROM ").
                append("    SFPL_STEP_TOOL A, ").
                append("    " + tableName + " B ").
                append("WHERE ").
                append("    A.PLAN_ID = ? AND ").
                append("    A.OPER_KEY = ? AND ").
                append("    A.STEP_KEY = ? AND ").
                append("    A.STEP_UPDT_NO = ? AND ");
        if (isOper) {
            sb.append("    OPER_UPDT_NO = ? AND ");
        }
        sb.append("    A.PLAN_ID = B.PLAN_ID AND ").
                append("    A.OPER_KEY = B.OPER_KEY AND ");
        if (!isOper) {
            sb.append("    A.STEP_KEY = B.STEP_KEY AND ").
                    append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");
        }
        sb.append("    A.REF_ID = B.REF_ID AND ").
                append("    B.TEXT_TYPE = ? ").
                append("ORDER BY ").
                append("    TOOL_NO, TOOL_CHG ");

        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(stepUpdateNumber);
        if (isOper) {
            ph.addParameter(operUpdateNumber);
        }
        ph.addParameter(contentType);
        return queryForList(sb.toString(), ph);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectOperationTools(String urn, Number key,
                                              Number stepKey, String contentType) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ").
                append("    TOOL_ID, ").
                append("    TOOL_NO, ").
                append("    TOOL_CHG, ").
                append("    TOOL_TITLE, ").
                append("    TOOL_NOTES, ").
                append("    SERIAL_FLAG, ").
                append("    EXP_FLAG, ").
                append("    QTY, ").
                append("    ITEM_TYPE, ").
                append("    ITEM_SUBTYPE, ").
                append("    MANUFACTURER, ").
                append("    TOOL_MODEL, ").
                append("    OPTIONAL_FLAG, ").
                append("    EXTERNAL_PLM_NO, ").
                append("    EXTERNAL_ERP_NO, ").
                append("    SLIDE_EMBEDDED_REF_ID, ").
                append("    SLIDE_ID, ").
                append("    UCF_PLAN_TOOL_VCH1, ").
                append("    UCF_PLAN_TOOL_VCH2, ").
                append("    UCF_PLAN_TOOL_VCH3, ").
                append("    UCF_PLAN_TOOL_VCH4, ").
                append("    UCF_PLAN_TOOL_VCH5, ").
                append("    UCF_PLAN_TOOL_VCH6, ").
                append("    UCF_PLAN_TOOL_VCH7, ").
                append("    UCF_PLAN_TOOL_VCH8, ").
                append("    UCF_PLAN_TOOL_VCH9, ").
                append("    UCF_PLAN_TOOL_VCH10, ").
                append("    UCF_PLAN_TOOL_VCH11, ").
                append("    UCF_PLAN_TOOL_VCH12, ").
                append("    UCF_PLAN_TOOL_VCH13, ").
                append("    UCF_PLAN_TOOL_VCH14, ").
                append("    UCF_PLAN_TOOL_VCH15, ").
                append("    UCF_PLAN_TOOL_NUM1, ").
                append("    UCF_PLAN_TOOL_NUM2, ").
                append("    UCF_PLAN_TOOL_NUM3, ").
                append("    UCF_PLAN_TOOL_NUM4, ").
                append("    UCF_PLAN_TOOL_NUM5, ").
                append("    UCF_PLAN_TOOL_DATE1, ").
                append("    UCF_PLAN_TOOL_DATE2, ").
                append("    UCF_PLAN_TOOL_DATE3, ").
                append("    UCF_PLAN_TOOL_DATE4, ").
                append("    UCF_PLAN_TOOL_DATE5, ").
                append("    UCF_PLAN_TOOL_FLAG1, ").
                append("    UCF_PLAN_TOOL_FLAG2, ").
                append("    UCF_PLAN_TOOL_FLAG3, ").
                append("    UCF_PLAN_TOOL_FLAG4, ").
                append("    UCF_PLAN_TOOL_FLAG5, ").
                append("    UCF_PLAN_TOOL_VCH255_1, ").
                append("    UCF_PLAN_TOOL_VCH255_2, ").
                append("    UCF_PLAN_TOOL_VCH255_3, ").
                append("    UCF_PLAN_TOOL_VCH4000_1, ").
                append("    UCF_PLAN_TOOL_VCH4000_2, ").
                append("    A.DISPLAY_LINE_NO, ").
                append("    A.SECURITY_GROUP ").
                append("FROM ").
                append("    SFWID_OPER_TOOL A, ").
                append("    SFFND_HTREF_WID_OPER_TEXT B ").
                append("WHERE ").
                append("    A.ORDER_ID = ? AND ").
                append("    A.OPER_KEY = ? AND ").
                append("    A.STEP_KEY = ? AND ").
                append("    A.ORDER_ID = B.ORDER_ID AND ").
                append("    A.OPER_KEY = B.OPER_KEY AND ").
                append("    A.STEP_KEY = B.STEP_KEY AND ").
                append("    A.REF_ID = B.REF_ID AND ").
                append("    TEXT_TYPE LIKE ? ").
                append(" ORDER BY ").
                append("    A.DISPLAY_LINE_NO, TOOL_NO, TOOL_CHG ");

        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(contentType + "%");
        return queryForList(sb.toString(), ph);
    }

    @Override
    public List selectOperationToolsAltLog(String urn, Number key,
                                                        Number stepKey, String contentType, String altId) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ")
                .append("    TOOL_ID, ")
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    TOOL_TITLE, ")
                .append("    TOOL_NOTES, ")
                .append("    SERIAL_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    QTY, ")
                .append("    ITEM_TYPE, ")
                .append("    ITEM_SUBTYPE, ")
                .append("    MANUFACTURER, ")
                .append("    TOOL_MODEL, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    EXTERNAL_PLM_NO, ")
                .append("    EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    UCF_PLAN_TOOL_VCH1, ")
                .append("    UCF_PLAN_TOOL_VCH2, ")
                .append("    UCF_PLAN_TOOL_VCH3, ")
                .append("    UCF_PLAN_TOOL_VCH4, ")
                .append("    UCF_PLAN_TOOL_VCH5, ")
                .append("    UCF_PLAN_TOOL_VCH6, ")
                .append("    UCF_PLAN_TOOL_VCH7, ")
                .append("    UCF_PLAN_TOOL_VCH8, ")
                .append("    UCF_PLAN_TOOL_VCH9, ")
                .append("    UCF_PLAN_TOOL_VCH10, ")
                .append("    UCF_PLAN_TOOL_VCH11, ")
                .append("    UCF_PLAN_TOOL_VCH12, ")
                .append("    UCF_PLAN_TOOL_VCH13, ")
                .append("    UCF_PLAN_TOOL_VCH14, ")
                .append("    UCF_PLAN_TOOL_VCH15, ")
                .append("    UCF_PLAN_TOOL_NUM1, ")
                .append("    UCF_PLAN_TOOL_NUM2, ")
                .append("    UCF_PLAN_TOOL_NUM3, ")
                .append("    UCF_PLAN_TOOL_NUM4, ")
                .append("    UCF_PLAN_TOOL_NUM5, ")
                .append("    UCF_PLAN_TOOL_DATE1, ")
                .append("    UCF_PLAN_TOOL_DATE2, ")
                .append("    UCF_PLAN_TOOL_DATE3, ")
                .append("    UCF_PLAN_TOOL_DATE4, ")
                .append("    UCF_PLAN_TOOL_DATE5, ")
                .append("    UCF_PLAN_TOOL_FLAG1, ")
                .append("    UCF_PLAN_TOOL_FLAG2, ")
                .append("    UCF_PLAN_TOOL_FLAG3, ")
                .append("    UCF_PLAN_TOOL_FLAG4, ")
                .append("    UCF_PLAN_TOOL_FLAG5, ")
                .append("    UCF_PLAN_TOOL_VCH255_1, ")
                .append("    UCF_PLAN_TOOL_VCH255_2, ")
                .append("    UCF_PLAN_TOOL_VCH255_3, ")
                .append("    UCF_PLAN_TOOL_VCH4000_1, ")
                .append("    UCF_PLAN_TOOL_VCH4000_2, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.SECURITY_GROUP ")
                .append("FROM ")
                .append("    SFWID_OPER_TOOL_ALT A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
                .append("    TEXT_TYPE LIKE ? AND ")
                .append("    A.COMPLETE_ALT_ID = ? ")
                .append(" ORDER BY ")
                .append("    A.DISPLAY_LINE_NO, TOOL_NO, TOOL_CHG ");

        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(contentType + "%");
        ph.addParameter(altId);
        return queryForList(sb.toString(), ph);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List selectOperationTools(String urn, Number key,
                                              Number stepKey, String contentType, String toolNumber, String toolChg) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ").
                append("    TOOL_ID, ").
                append("    TOOL_NO, ").
                append("    TOOL_CHG, ").
                append("    TOOL_TITLE, ").
                append("    TOOL_NOTES, ").
                append("    SERIAL_FLAG, ").
                append("    EXP_FLAG, ").
                append("    QTY, ").
                append("    ITEM_TYPE, ").
                append("    ITEM_SUBTYPE, ").
                append("    MANUFACTURER, ").
                append("    TOOL_MODEL, ").
                append("    OPTIONAL_FLAG, ").
                append("    EXTERNAL_PLM_NO, ").
                append("    EXTERNAL_ERP_NO, ").
                append("    SLIDE_EMBEDDED_REF_ID, ").
                append("    SLIDE_ID, ").
                append("    UCF_PLAN_TOOL_VCH1, ").
                append("    UCF_PLAN_TOOL_VCH2, ").
                append("    UCF_PLAN_TOOL_VCH3, ").
                append("    UCF_PLAN_TOOL_VCH4, ").
                append("    UCF_PLAN_TOOL_VCH5, ").
                append("    UCF_PLAN_TOOL_VCH6, ").
                append("    UCF_PLAN_TOOL_VCH7, ").
                append("    UCF_PLAN_TOOL_VCH8, ").
                append("    UCF_PLAN_TOOL_VCH9, ").
                append("    UCF_PLAN_TOOL_VCH10, ").
                append("    UCF_PLAN_TOOL_VCH11, ").
                append("    UCF_PLAN_TOOL_VCH12, ").
                append("    UCF_PLAN_TOOL_VCH13, ").
                append("    UCF_PLAN_TOOL_VCH14, ").
                append("    UCF_PLAN_TOOL_VCH15, ").
                append("    UCF_PLAN_TOOL_NUM1, ").
                append("    UCF_PLAN_TOOL_NUM2, ").
                append("    UCF_PLAN_TOOL_NUM3, ").
                append("    UCF_PLAN_TOOL_NUM4, ").
                append("    UCF_PLAN_TOOL_NUM5, ").
                append("    UCF_PLAN_TOOL_DATE1, ").
                append("    UCF_PLAN_TOOL_DATE2, ").
                append("    UCF_PLAN_TOOL_DATE3, ").
                append("    UCF_PLAN_TOOL_DATE4, ").
                append("    UCF_PLAN_TOOL_DATE5, ").
                append("    UCF_PLAN_TOOL_FLAG1, ").
                append("    UCF_PLAN_TOOL_FLAG2, ").
                append("    UCF_PLAN_TOOL_FLAG3, ").
                append("    UCF_PLAN_TOOL_FLAG4, ").
                append("    UCF_PLAN_TOOL_FLAG5, ").
                append("    UCF_PLAN_TOOL_VCH255_1, ").
                append("    UCF_PLAN_TOOL_VCH255_2, ").
                append("    UCF_PLAN_TOOL_VCH255_3, ").
                append("    UCF_PLAN_TOOL_VCH4000_1, ").
                append("    UCF_PLAN_TOOL_VCH4000_2, ").
                append("    A.DISPLAY_LINE_NO, ").
                append("    A.SECURITY_GROUP ").
                append("FROM ").
                append("    SFWID_OPER_TOOL A, ").
                append("    SFFND_HTREF_WID_OPER_TEXT B ").
                append("WHERE ").
                append("    A.ORDER_ID = ? AND ").
                append("    A.OPER_KEY = ? AND ").
                append("    A.STEP_KEY = ? AND ").
                append("    A.ORDER_ID = B.ORDER_ID AND ").
                append("    A.OPER_KEY = B.OPER_KEY AND ").
                append("    A.STEP_KEY = B.STEP_KEY AND ").
                append("    A.REF_ID = B.REF_ID AND ").
                append("    TEXT_TYPE = ? AND ").
                append("    TOOL_NO = ? AND ").
                append("    TOOL_CHG = ? ");

        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(contentType);
        ph.addParameter(toolNumber);
        ph.addParameter(toolChg);
        return queryForList(sb.toString(), ph);
    }

    @Override
    public List selectOperationToolsAltLog(String urn, Number key,
                                                        Number stepKey, String contentType, String toolId, String altId) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ")
                .append("    TOOL_ID, ")
                .append("    TOOL_NO, ")
                .append("    TOOL_CHG, ")
                .append("    TOOL_TITLE, ")
                .append("    TOOL_NOTES, ")
                .append("    SERIAL_FLAG, ")
                .append("    EXP_FLAG, ")
                .append("    QTY, ")
                .append("    ITEM_TYPE, ")
                .append("    ITEM_SUBTYPE, ")
                .append("    MANUFACTURER, ")
                .append("    TOOL_MODEL, ")
                .append("    OPTIONAL_FLAG, ")
                .append("    EXTERNAL_PLM_NO, ")
                .append("    EXTERNAL_ERP_NO, ")
                .append("    SLIDE_EMBEDDED_REF_ID, ")
                .append("    SLIDE_ID, ")
                .append("    UCF_PLAN_TOOL_VCH1, ")
                .append("    UCF_PLAN_TOOL_VCH2, ")
                .append("    UCF_PLAN_TOOL_VCH3, ")
                .append("    UCF_PLAN_TOOL_VCH4, ")
                .append("    UCF_PLAN_TOOL_VCH5, ")
                .append("    UCF_PLAN_TOOL_VCH6, ")
                .append("    UCF_PLAN_TOOL_VCH7, ")
                .append("    UCF_PLAN_TOOL_VCH8, ")
                .append("    UCF_PLAN_TOOL_VCH9, ")
                .append("    UCF_PLAN_TOOL_VCH10, ")
                .append("    UCF_PLAN_TOOL_VCH11, ")
                .append("    UCF_PLAN_TOOL_VCH12, ")
                .append("    UCF_PLAN_TOOL_VCH13, ")
                .append("    UCF_PLAN_TOOL_VCH14, ")
                .append("    UCF_PLAN_TOOL_VCH15, ")
                .append("    UCF_PLAN_TOOL_NUM1, ")
                .append("    UCF_PLAN_TOOL_NUM2, ")
                .append("    UCF_PLAN_TOOL_NUM3, ")
                .append("    UCF_PLAN_TOOL_NUM4, ")
                .append("    UCF_PLAN_TOOL_NUM5, ")
                .append("    UCF_PLAN_TOOL_DATE1, ")
                .append("    UCF_PLAN_TOOL_DATE2, ")
                .append("    UCF_PLAN_TOOL_DATE3, ")
                .append("    UCF_PLAN_TOOL_DATE4, ")
                .append("    UCF_PLAN_TOOL_DATE5, ")
                .append("    UCF_PLAN_TOOL_FLAG1, ")
                .append("    UCF_PLAN_TOOL_FLAG2, ")
                .append("    UCF_PLAN_TOOL_FLAG3, ")
                .append("    UCF_PLAN_TOOL_FLAG4, ")
                .append("    UCF_PLAN_TOOL_FLAG5, ")
                .append("    UCF_PLAN_TOOL_VCH255_1, ")
                .append("    UCF_PLAN_TOOL_VCH255_2, ")
                .append("    UCF_PLAN_TOOL_VCH255_3, ")
                .append("    UCF_PLAN_TOOL_VCH4000_1, ")
                .append("    UCF_PLAN_TOOL_VCH4000_2, ")
                .append("    A.DISPLAY_LINE_NO, ")
                .append("    A.SECURITY_GROUP ")
                .append("FROM ")
                .append("    SFWID_OPER_TOOL_ALT A, ")
                .append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ")
                .append("WHERE ")
                .append("    A.ORDER_ID = ? AND ")
                .append("    A.OPER_KEY = ? AND ")
                .append("    A.STEP_KEY = ? AND ")
                .append("    A.COMPLETE_ALT_ID = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.STEP_KEY = B.STEP_KEY AND ")
                .append("    A.REF_ID = B.REF_ID AND ")
                .append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ")
                .append("    TEXT_TYPE = ? AND ")
                .append("    TOOL_ID = ? ");

        ParameterHolder ph = new ParameterHolder();
        ph.addParameter(urn);
        ph.addParameter(key);
        ph.addParameter(stepKey);
        ph.addParameter(altId);
        ph.addParameter(contentType);
        ph.addParameter(toolId);
        return queryForList(sb.toString(), ph);
    }

}
