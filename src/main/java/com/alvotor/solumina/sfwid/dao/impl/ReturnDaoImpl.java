/*
 * Writes return-path rows for an order and answers two node lookups against order links and order
 * nodes. Placeholders are filled in the order that values are added to the ParameterHolder, so
 * each method adds values in the same order as its question marks. Comma separated node id lists
 * are expanded by bindValueList into one placeholder per value, which are added to the same holder
 * where the IN clause sits.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IReturnDao;

import java.util.List;

public class ReturnDaoImpl extends JdbcDaoSupport implements IReturnDao{

    /**
     * Inserts one return record; the eight parameters follow the listed column order, so
     * reordering either side moves values into the wrong columns.
     */
    public void insertOrderReturnInformation(String orderId, String returnNodeId, String returnToNodeId, String pathNodeId, String mergePointFlag, String pathNodeNumber, Number pathOperationKey, Number orderKey) {
        StringBuffer insertSql = new StringBuffer().
                append("INSERT INTO ").
                append("    SFWID_ORDER_RETURN_INFO ").
                append("    ( ORDER_ID, ").
                append("    RETURN_NODE_ID, ").
                append("    RETURN_TO_NODE_ID, ").
                append("    PATH_NODE_ID, ").
                append("    MERGE_POINT_FLAG, ").
                append("    PATH_NODE_NO, ").
                append("    PATH_OPER_KEY, ").
                append("    ORDER_KEY ) ").
                append("VALUES ( ").
                append("    ?, ").
                append("    ?, ").
                append("    ?, ").
                append("    ?, ").
                append("    ?, ").
                append("    ?, ").
                append("    ?, ").
                append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(returnNodeId);
        parameters.addParameter(returnToNodeId);
        parameters.addParameter(pathNodeId);
        parameters.addParameter(mergePointFlag);
        parameters.addParameter(pathNodeNumber);
        parameters.addParameter(pathOperationKey);
        parameters.addParameter(orderKey);

        insert(insertSql.toString(),parameters);
    }

    @Override
    public List selectPredecessorNodeId(String planId, String successorNodeIdList) {
        // planId goes in first because the ORDER_ID placeholder comes before the IN list, whose
        // values bindValueList adds next.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);

        StringBuffer selectSql = new StringBuffer().
                    append("SELECT ").
                    append("    PRED_NODE_ID ").
                    append("FROM ").
                    append("    SFWID_ORDER_LINK ").
                    append("WHERE ").
                    append("    ORDER_ID = ? AND ").
                    append("    SUCC_NODE_ID IN ( "+ bindValueList(successorNodeIdList, parameters) + " ) ");

        return queryForList(selectSql.toString(), parameters);
    }

    @Override
    public boolean selectOrderNodeExists(String orderId, String nodeIdList, Number operationKey) {
        // True when the EXISTS query yields any row, meaning the order has at least one listed
        // node with the given operation key.
        boolean planNodeExists = false;
        ParameterHolder parameters = new ParameterHolder();
        // The two "X" values fill the selected-literal placeholders of the outer and inner SELECT,
        // which both come before ORDER_ID.
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);

        StringBuffer selectSql = new StringBuffer().
                    append("SELECT ").
                    append("    ? ").
                    append(getDualTable()).
                    append("WHERE EXISTS ( ").
                    append("    SELECT ").
                    append("        ? ").
                    append("    FROM ").
                    append("        SFWID_ORDER_NODE ").
                    append("    WHERE ").
                    append("        ORDER_ID = ? AND ").
                    append("        NODE_ID IN ( "+ bindValueList(nodeIdList, parameters) + " ) AND ").
                    append("        OPER_KEY = ? ) ");

        // Added only after the SQL is built because OPER_KEY follows the IN list, whose values are
        // added while the string is assembled.
        parameters.addParameter(operationKey);

        List planNodeList = queryForList(selectSql.toString(), parameters);

        if (planNodeList.size()>0) {
            planNodeExists = true;
        }

        return planNodeExists;
    }

    /**
     * Splits a comma separated list of values, each optionally quoted as an
     * SQL string literal, adds every value as a parameter and returns the
     * matching placeholders.
     */
    private static String bindValueList(String valueList, ParameterHolder parameters) {
        // Starts with one placeholder and adds one per unquoted comma, so the placeholder count
        // always equals the number of values added; a null or empty list binds a single empty
        // string.
        StringBuilder placeholders = new StringBuilder("?");
        StringBuilder value = new StringBuilder();
        boolean inQuotes = false;
        int length = valueList == null ? 0 : valueList.length();
        for (int i = 0; i < length; i++) {
            char c = valueList.charAt(i);
            // Inside quotes a doubled quote stands for one literal quote, and the second one is
            // skipped. Example: 'A', 'B''C' binds A and B'C with placeholders "?, ?".
            if (c == '\'' && inQuotes && i + 1 < length && valueList.charAt(i + 1) == '\'') {
                value.append(c);
                i++;
            } else if (c == '\'') {
                inQuotes = !inQuotes;
            } else if (c == ',' && !inQuotes) {
                parameters.addParameter(value.toString());
                value.setLength(0);
                placeholders.append(", ?");
            } else if (inQuotes || !Character.isWhitespace(c)) {
                // Whitespace outside quotes is dropped, while commas and spaces inside quotes stay
                // in the value; an unclosed quote keeps the rest of the string as one value.
                value.append(c);
            }
        }
        // Adds the last value, which has no trailing comma.
        parameters.addParameter(value.toString());
        return placeholders.toString();
    }
}
