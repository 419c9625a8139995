package com.alvotor.solumina.sfpl.dao.impl;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import org.apache.commons.lang.StringUtils;

public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {

    @Override
    public List selectDistinctDispositions(String fromOrderId, Number fromOperationKey, Number fromStepKey, String toOrderId, Number toOperationKey, Number toStepKey, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT TEXT_TYPE ");
        selectSql.append("FROM ( ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ? AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append("    UNION ALL ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ?  AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    TEXT_TYPE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(fromOrderId);
        holder.addParameter(fromOperationKey);
        holder.addParameter(fromStepKey);
        holder.addParameter(textType + '%');
        holder.addParameter(toOrderId);
        holder.addParameter(toOperationKey);
        holder.addParameter(toStepKey);
        holder.addParameter(textType + '%');
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectDistinctDispositionsAltLog(String fromOrderId, Number fromOperationKey,
                                                 Number fromStepKey, String fromAltId,
                                                 String toOrderId, Number toOperationKey,
                                                 Number toStepKey, String toAltId, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    DISTINCT TEXT_TYPE ");
        selectSql.append("FROM ( ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT_ALT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ? AND ");
        selectSql.append("        COMPLETE_ALT_ID = ? AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append("    UNION ALL ");

        selectSql.append("    SELECT ");
        selectSql.append("        TEXT_TYPE ");
        selectSql.append("    FROM ");
        selectSql.append("        SFWID_OPER_TEXT_ALT ");
        selectSql.append("    WHERE ");
        selectSql.append("        ORDER_ID = ? AND ");
        selectSql.append("        OPER_KEY = ? AND ");
        selectSql.append("        STEP_KEY = ?  AND ");
        selectSql.append("        COMPLETE_ALT_ID = ? AND ");
        selectSql.append("        TEXT_TYPE LIKE ? ");

        selectSql.append(") X ");
        selectSql.append("ORDER BY ");
        selectSql.append("    TEXT_TYPE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(fromOrderId);
        holder.addParameter(fromOperationKey);
        holder.addParameter(fromStepKey);
        holder.addParameter(fromAltId);
        holder.addParameter(textType + '%');
        holder.addParameter(toOrderId);
        holder.addParameter(toOperationKey);
        holder.addParameter(toStepKey);
        holder.addParameter(toAltId);
        holder.addParameter(textType + '%');

        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectOperationTextAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    TEXT ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_TEXT_ALT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    TEXT_TYPE LIKE ? AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");
        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(orderId);
        holder.addParameter(operationKey);
        holder.addParameter(stepKey);
        holder.addParameter(textType + '%');
        holder.addParameter(altId);

        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectOperationDesc(String planId, Number operationKey, Number operationUpdateNumber,
                                    Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        if (isOperation) {
            selectSql.append("    OPER_TITLE AS STEP_TITLE ");
        } else {
            selectSql.append("  STEP_TITLE,              ");
            selectSql.append("  UCF_PLAN_STEP_VCH1,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH2,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH3,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH4,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH5,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH6,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH7,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH8,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH9,      ");
            selectSql.append("  UCF_PLAN_STEP_VCH10,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH11,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH12,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH13,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH14,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH15,     ");
            selectSql.append("  UCF_PLAN_STEP_NUM1,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM2,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM3,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM4,      ");
            selectSql.append("  UCF_PLAN_STEP_NUM5,      ");
            selectSql.append("  UCF_PLAN_STEP_DATE1,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE2,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE3,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE4,     ");
            selectSql.append("  UCF_PLAN_STEP_DATE5,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG1,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG2,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG3,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG4,     ");
            selectSql.append("  UCF_PLAN_STEP_FLAG5,     ");
            selectSql.append("  UCF_PLAN_STEP_VCH255_1,  ");
            selectSql.append("  UCF_PLAN_STEP_VCH255_2,  ");
            selectSql.append("  UCF_PLAN_STEP_VCH255_3,  ");
            selectSql.append("  UCF_PLAN_STEP_VCH4000_1, ");
            selectSql.append("  UCF_PLAN_STEP_VCH4000_2  ");
        }
        selectSql.append("FROM ");
        selectSql.append("    " + tableName + " ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND  ");
        if (isOperation) {
            selectSql.append("    OPER_UPDT_NO = ? ");
            // Order By
            selectSql.append("ORDER BY ");
            selectSql.append("    OPER_TITLE ");
        } else {
            selectSql.append("    STEP_KEY = ? AND ");
            selectSql.append("    STEP_UPDT_NO = ?  ");
            // Order By
            selectSql.append("ORDER BY ");
            selectSql.append("    STEP_TITLE ");
        }

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(planId);
        holder.addParameter(operationKey);
        if (isOperation) {
            holder.addParameter(operationUpdateNumber);
        } else {
            holder.addParameter(stepKey);
            holder.addParameter(stepUpdateNumber);
        }
        // execute statement
        return this.queryForList(selectSql.toString(), holder);

    }

    @Override
    public List selectOperationDesc(String orderId, Number operationKey, Number stepKey) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    TITLE AS STEP_TITLE, ");
        selectSql.append(" UCF_ORDER_OPER_VCH1,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH2,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH3,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH4,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH5,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH6,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH7,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH8,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH9,       ");
        selectSql.append(" UCF_ORDER_OPER_VCH10,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH11,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH12,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH13,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH14,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH15,      ");
        selectSql.append(" UCF_ORDER_OPER_NUM1,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM2,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM3,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM4,       ");
        selectSql.append(" UCF_ORDER_OPER_NUM5,       ");
        selectSql.append(" UCF_ORDER_OPER_DATE1,\t\t ");
        selectSql.append(" UCF_ORDER_OPER_DATE2,      ");
        selectSql.append(" UCF_ORDER_OPER_DATE3,      ");
        selectSql.append(" UCF_ORDER_OPER_DATE4,      ");
        selectSql.append(" UCF_ORDER_OPER_DATE5,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG1,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG2,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG3,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG4,      ");
        selectSql.append(" UCF_ORDER_OPER_FLAG5,      ");
        selectSql.append(" UCF_ORDER_OPER_VCH255_1,   ");
        selectSql.append(" UCF_ORDER_OPER_VCH255_2,   ");
        selectSql.append(" UCF_ORDER_OPER_VCH255_3,   ");
        selectSql.append(" UCF_ORDER_OPER_VCH4000_1,  ");
        selectSql.append(" UCF_ORDER_OPER_VCH4000_2,  ");
        selectSql.append(" UCF_PLAN_OPER_VCH1,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH2,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH3,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH4,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH5,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH6,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH7,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH8,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH9,        ");
        selectSql.append(" UCF_PLAN_OPER_VCH10,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH11,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH12,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH13,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH14,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH15,       ");
        selectSql.append(" UCF_PLAN_OPER_NUM1,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM2,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM3,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM4,        ");
        selectSql.append(" UCF_PLAN_OPER_NUM5,        ");
        selectSql.append(" UCF_PLAN_OPER_DATE1,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE2,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE3,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE4,       ");
        selectSql.append(" UCF_PLAN_OPER_DATE5,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG1,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG2,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG3,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG4,       ");
        selectSql.append(" UCF_PLAN_OPER_FLAG5,       ");
        selectSql.append(" UCF_PLAN_OPER_VCH255_1,    ");
        selectSql.append(" UCF_PLAN_OPER_VCH255_2,    ");
        selectSql.append(" UCF_PLAN_OPER_VCH255_3,    ");
        selectSql.append(" UCF_PLAN_OPER_VCH4000_1,   ");
        selectSql.append(" UCF_PLAN_OPER_VCH4000_2    ");

        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    TITLE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(orderId);
        holder.addParameter(operationKey);
        holder.addParameter(stepKey);
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectStepDesc(String orderId, Number operationKey, Number stepKey, boolean isOperation) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        if (isOperation) {
            selectSql.append("    TITLE AS STEP_TITLE ");
        } else {
            selectSql.append("    TITLE AS STEP_TITLE, ");
            selectSql.append(" UCF_PLAN_OPER_VCH1 AS UCF_PLAN_STEP_VCH1,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH2 AS UCF_PLAN_STEP_VCH2,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH3 AS UCF_PLAN_STEP_VCH3,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH4 AS UCF_PLAN_STEP_VCH4,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH5 AS UCF_PLAN_STEP_VCH5,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH6 AS UCF_PLAN_STEP_VCH6,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH7 AS UCF_PLAN_STEP_VCH7,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH8 AS UCF_PLAN_STEP_VCH8,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH9 AS UCF_PLAN_STEP_VCH9,        ");
            selectSql.append(" UCF_PLAN_OPER_VCH10 AS UCF_PLAN_STEP_VCH10,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH11 AS UCF_PLAN_STEP_VCH11,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH12 AS UCF_PLAN_STEP_VCH12,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH13 AS UCF_PLAN_STEP_VCH13,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH14 AS UCF_PLAN_STEP_VCH14,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH15 AS UCF_PLAN_STEP_VCH15,       ");
            selectSql.append(" UCF_PLAN_OPER_NUM1 AS UCF_PLAN_STEP_NUM1,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM2 AS UCF_PLAN_STEP_NUM2,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM3 AS UCF_PLAN_STEP_NUM3,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM4 AS UCF_PLAN_STEP_NUM4,        ");
            selectSql.append(" UCF_PLAN_OPER_NUM5 AS UCF_PLAN_STEP_NUM5,        ");
            selectSql.append(" UCF_PLAN_OPER_DATE1 AS UCF_PLAN_STEP_DATE1,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE2 AS UCF_PLAN_STEP_DATE2,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE3 AS UCF_PLAN_STEP_DATE3,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE4 AS UCF_PLAN_STEP_DATE4,       ");
            selectSql.append(" UCF_PLAN_OPER_DATE5 AS UCF_PLAN_STEP_DATE5,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG1 AS UCF_PLAN_STEP_FLAG1,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG2 AS UCF_PLAN_STEP_FLAG2,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG3 AS UCF_PLAN_STEP_FLAG3,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG4 AS UCF_PLAN_STEP_FLAG4,       ");
            selectSql.append(" UCF_PLAN_OPER_FLAG5 AS UCF_PLAN_STEP_FLAG5,       ");
            selectSql.append(" UCF_PLAN_OPER_VCH255_1 AS UCF_PLAN_STEP_VCH255_1,    ");
            selectSql.append(" UCF_PLAN_OPER_VCH255_2 AS UCF_PLAN_STEP_VCH255_2,    ");
            selectSql.append(" UCF_PLAN_OPER_VCH255_3 AS UCF_PLAN_STEP_VCH255_3,    ");
            selectSql.append(" UCF_PLAN_OPER_VCH4000_1 AS UCF_PLAN_STEP_VCH4000_1,   ");
            selectSql.append(" UCF_PLAN_OPER_VCH4000_2 AS UCF_PLAN_STEP_VCH4000_2   ");
        }
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    TITLE ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(orderId);
        holder.addParameter(operationKey);
        holder.addParameter(stepKey);
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectPlanTextObjects(String planId, Number planUpdateNumber, String orderId, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        if (StringUtils.isNotEmpty(orderId)) {
            selectSql.append("    SFFND_HTREF_ORDER_TEXT ");
            selectSql.append("WHERE ");
            selectSql.append("    ORDER_ID = ? AND ");
        } else {
            selectSql.append("    SFFND_HTREF_PLAN_TEXT ");
            selectSql.append("WHERE ");
            selectSql.append("    PLAN_ID = ? AND ");
            selectSql.append("    PLAN_UPDT_NO = ? AND ");
        }
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        if (StringUtils.isNotEmpty(orderId)) {
            holder.addParameter(orderId);
        } else {
            holder.addParameter(planId);
            holder.addParameter(planUpdateNumber);
        }
        holder.addParameter(textType);
        holder.addParameter("STDTEXT");
        holder.addParameter("TEXTOBJECTS");
        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectPlanTextObjectsAltLog(String orderId, String textType, String altId) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_ORDER_TEXT_ALT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
        selectSql.append("    COMPLETE_ALT_ID = ? ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(orderId);
        holder.addParameter(textType);
        holder.addParameter("STDTEXT");
        holder.addParameter("TEXTOBJECTS");
        holder.addParameter(altId);

        // execute statement
        return this.queryForList(selectSql.toString(), holder);
    }

    @Override
    public List selectPlanHeaderTextObjectsURL(String planId, Number planUpdateNumber, String textType) {
        // create Select Statement
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_PLAN_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    PLAN_UPDT_NO = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        // Order By
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        // Set Parameters
        ParameterHolder holder = new ParameterHolder();
        holder.addParameter(planId);
        holder.addParameter(planUpdateNumber);
        holder.addParameter(textType);
        holder.addParameter("STDTEXT");
        holder.addParameter("TEXTOBJECTS");
        // execute statement
        return this.queryForList(selectSql.toString(), holder);

    }
}
