/*
 * Reads text rows for plan operations or steps, and for work order operations, adding Oracle index
 * hints. The first method uses one flag to choose the hint, the key columns in the WHERE clause
 * and the bind values together, so placeholders and values stay in step; the table name comes from
 * the caller. The second method matches the text type as a prefix.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class OracleCompareToolDaoImpl extends CompareToolDaoImpl {

    @Override
    public List selectOperationText(String planId, Number operKey, Number operUpdtNo, String textType, Number stepKey, Number stepUpdtNo, String tableName, boolean isOperationTextCompare) {
        // Oracle applies an index hint only to a table named in the FROM clause, so the hint takes
        // effect only when tableName is the table it names.
        String sqlHint = "";
        if (isOperationTextCompare) {
            sqlHint = " /*+ INDEX(SFPL_OPERATION_TEXT SFPL_OPER_TEXT_PK) */ ";
        }
        else {
            sqlHint = " /*+ INDEX(SFPL_STEP_TEXT SFPL_STEP_TEXT_PK) */ ";
        }
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT " + sqlHint).append("    TEXT ").append("FROM ").append("    " + tableName + " ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    OPER_KEY = ? AND ");
        if (isOperationTextCompare) {
            sql.append("    OPER_UPDT_NO = ? AND ");
        }
        else {
            sql.append("    STEP_KEY = ? AND ").append("    STEP_UPDT_NO = ? AND ");
        }
        sql.append("    TEXT_TYPE = ? ");

        // An operation compare binds plan, operation key, operation update number and text type,
        // four values in all; a step compare binds plan, operation key, step key, step update
        // number and text type, five values in all.
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(planId);
        parameterHolder.addParameter(operKey);
        if (isOperationTextCompare) {
            parameterHolder.addParameter(operUpdtNo);
        }
        else {
            parameterHolder.addParameter(stepKey);
            parameterHolder.addParameter(stepUpdtNo);
        }
        parameterHolder.addParameter(textType);

        return queryForList(sql.toString(), parameterHolder);
    }

    @Override
    public List selectOperationText(String orderId, Number operKey, Number stepKey, String textType) {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT /*+ INDEX(SFWID_OPER_TEXT SFWID_OPER_TEXT_PK )*/ ").append("    TEXT ").append("FROM ").append("    SFWID_OPER_TEXT ").append("WHERE ").append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
                .append("    STEP_KEY = ? AND ").append("    TEXT_TYPE LIKE ? ");

        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(orderId);
        parameterHolder.addParameter(operKey);
        parameterHolder.addParameter(stepKey);
        // Appending % turns the text type into a prefix match, so NOTE matches NOTE and NOTES; any
        // % or _ already in textType also acts as a wildcard, and a null becomes the literal text
        // null%.
        parameterHolder.addParameter(textType + "%");
        return queryForList(sql.toString(), parameterHolder);
    }
}
