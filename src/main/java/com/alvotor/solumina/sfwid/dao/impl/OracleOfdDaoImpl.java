/*
 * Builds Oracle-specific SQL for an order's node grid, overriding the base DAO's statements for
 * nodes in SFWID_ORDER_NODE and the links between them in SFWID_ORDER_LINK. The update methods
 * move the row or column number of nodes, or of link endpoints, by a given count, leaving out
 * nodes whose IDs occur in a supplied ID string. The select methods walk the link graph to find a
 * completed predecessor, a starting node, or a terminal node of an unexpected type. Each method
 * fills a ParameterHolder in the exact order of its ? placeholders and passes the SQL to inherited
 * query or update helpers.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class OracleOfdDaoImpl
    extends OfdDaoImpl
{
    /**
     * Starts null and is only replaced through setMessage.
     */
    private IMessage message = null;

    /**
     * The sign argument is pasted into the SQL as the comparison operator, so callers must pass a
     * valid SQL operator such as ">=". Example: shiftCount 1, nodeRow 2, sign ">=", nodeColumn 3
     * moves every node of that order in row 2 at column 3 or later one step right (3 to 4, 5 to
     * 6). A node is left in place when its NODE_ID occurs anywhere inside nodeIdList, because
     * INSTR matches substrings.
     */
    @Override
    public int updateNodeColumn(Number shiftCount, String orderId, String nodeIdList, Number nodeRow, String sign, Number nodeColumn)
    {
        // Shift the column of the nodes in the given row, skipping the nodes
        // contained in nodeIdList.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_NODE ")
            .append("SET ")
            .append("    NODE_COLUMN = NODE_COLUMN + ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    INSTR( ( CASE WHEN ? IS NULL THEN ? ELSE ? END ), NODE_ID ) = 0 AND ")

            .append("    NODE_ROW = ? AND ")
            .append("    NODE_COLUMN ").append(sign).append("    ? ");

        // Seven values bound by position: shift, order, the list tested for null, the fallback
        // literal, the list searched by INSTR, row, column. Reordering these lines silently binds
        // values to the wrong placeholders.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeIdList);
        // When nodeIdList is null the CASE searches the literal 'X' instead, because INSTR on a
        // null string yields null, and "null = 0" would reject every row.
        parameters.addParameter("X");
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Mirrors updateNodeColumn on the predecessor end of links, with the same seven placeholders
     * in the same order.
     */
    @Override
    public int updatePredecessorNodeColumn(Number shiftCount, String orderId, String nodeIdList, Number nodeRow, String sign, Number nodeColumn)
    {
        // Shift the predecessor column of the links in the given row, skipping
        // the predecessors contained in nodeIdList.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    PRED_NODE_COLUMN  = PRED_NODE_COLUMN + ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    INSTR( ( CASE WHEN ? IS NULL THEN ? ELSE ? END ), PRED_NODE_ID ) = 0 AND ")

            .append("    PRED_NODE_ROW  = ? AND ")
            .append("    PRED_NODE_COLUMN ").append(sign).append("    ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeIdList);
        parameters.addParameter("X");
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Mirrors updatePredecessorNodeColumn, but matches and shifts the successor end of each link.
     */
    @Override
    public int updateSuccessorNodeColumn(Number shiftCount, String orderId, String nodeIdList, Number nodeRow, String sign, Number nodeColumn)
    {
        // Shift the successor column of the links in the given row, skipping
        // the successors contained in nodeIdList.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    INSTR( ( CASE WHEN ? IS NULL THEN ? ELSE ? END ), SUCC_NODE_ID ) = 0 AND ")

            .append("    SUCC_NODE_ROW = ? AND ")
            .append("    SUCC_NODE_COLUMN ").append(sign).append("    ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeIdList);
        parameters.addParameter("X");
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Two operators are pasted into the SQL: nodeRowSign compares PRED_NODE_ROW with nodeRow, and
     * nodeColumnSign compares PRED_NODE_COLUMN with nodeColumn. Example: shiftCount 1, ">=" with
     * row 4 and "=" with column 2 moves predecessors at column 2, row 4 or below, down one row.
     */
    @Override
    public int updatePredecessorNodeRow(Number shiftCount, String orderId, String nodeIdList, String nodeRowSign, Number nodeRow,
        String nodeColumnSign, Number nodeColumn)
    {
        // Shift the predecessor row of the matching links, skipping the
        // predecessors contained in nodeIdList.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    PRED_NODE_ROW = PRED_NODE_ROW + ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    INSTR( ( CASE WHEN ? IS NULL THEN ? ELSE ? END ), PRED_NODE_ID ) = 0 AND ")

            .append("    PRED_NODE_ROW ").append(nodeRowSign).append("    ? AND ")
            .append("    PRED_NODE_COLUMN " + nodeColumnSign + " ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeIdList);
        parameters.addParameter("X");
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Same two-operator filter as updatePredecessorNodeRow, applied to the successor row and
     * column of each link.
     */
    @Override
    public int updateSuccessorNodeRow(Number shiftCount, String orderId, String nodeIdList, String nodeRowSign, Number nodeRow,
        String nodeColumnSign, Number nodeColumn)
    {
        // Shift the successor row of the matching links, skipping the
        // successors contained in nodeIdList.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    SUCC_NODE_ROW = SUCC_NODE_ROW + ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    INSTR( ( CASE WHEN ? IS NULL THEN ? ELSE ? END ), SUCC_NODE_ID ) = 0 AND ")

            .append("    SUCC_NODE_ROW ").append(nodeRowSign).append("    ? AND ")
            .append("    SUCC_NODE_COLUMN " + nodeColumnSign + " ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeIdList);
        parameters.addParameter("X");
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Unlike the column update, only the row comparison uses the caller's sign, while the column
     * must match exactly. Example: sign ">", nodeRow 1, nodeColumn 5, shiftCount 2 moves nodes in
     * column 5 below row 1 down two rows (row 3 to 5).
     */
    @Override
    public int updateNodeRow(Number shiftCount, String orderId, String nodeIdList, Number nodeRow, String sign, Number nodeColumn)
    {
        // Shift the row of the nodes in the given column, skipping the nodes
        // contained in nodeIdList.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_NODE ")
            .append("SET ")
            .append("    NODE_ROW  = NODE_ROW  + ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    INSTR( ( CASE WHEN ? IS NULL THEN ? ELSE ? END ), NODE_ID ) = 0 AND ")

            .append("    NODE_ROW ").append(sign).append(" ? AND ")
            .append("    NODE_COLUMN = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeIdList);
        parameters.addParameter("X");
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    @Override
    public int selectNodeCountNotInNodeIdList(String orderId, String nodeIdList, Number minimumNodeColumn, Number maximumNodeColumn,
        Number minimumNodeRow, Number maximumNodeRow)
    {
        return 0;
    }

    @Override
    public String selectOrderNodeId(String orderId, String successorNodeId, String predecessorNodeId)
    {
        // Finds a node of the order that links to successorNodeId, is not predecessorNodeId, and
        // whose operation (matched on OPER_KEY in SFWID_SERIAL_OPER) has the uppercased status.
        // The EXISTS only tests for a row, so the selected 'X' value never matters.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID ")
            .append("FROM  ")
            .append("    SFWID_ORDER_NODE A ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_ID IN ( ")
            .append("                 SELECT  ")
            .append("                 \tPRED_NODE_ID ")
            .append("                 FROM  ")
            .append("                 \tSFWID_ORDER_LINK ")
            .append("                 WHERE  ")
            .append("                 \tORDER_ID = ? AND  ")
            .append("                    SUCC_NODE_ID = ? AND  ")
            .append("                    PRED_NODE_ID != ? ")
            .append("\t\t        ) AND ")
            .append("    EXISTS ( ")
            .append("    SELECT ")
            .append("    ? ")
            .append("    FROM ")
            .append("    SFWID_SERIAL_OPER ")
            .append("    WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    OPER_KEY = A.OPER_KEY AND ")
            .append("    SERIAL_OPER_STATUS = ? ) AND ")
            .append("    ROWNUM = ? ");

        // Eight placeholders: the order ID is bound three times, once for the node table, once for
        // the link subquery and once for the serial operation subquery.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        parameters.addParameter(predecessorNodeId);
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        // StringUtils.upperCase turns "Complete" into "COMPLETE", so the status column is compared
        // in upper case.
        parameters.addParameter(StringUtils.upperCase("Complete"));
        // Binds ROWNUM = 1, so at most one matching predecessor comes back even when several
        // qualify.
        parameters.addParameter(NumberUtils.INTEGER_ONE);

        return queryForString(selectSql.toString(), parameters);
    }

    /**
     * Counts every link of the order and reports true when there is at least one.
     */
    private boolean selectLinkExists(String orderId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT COUNT(*) ")
            .append("  FROM SFWID_ORDER_LINK ")
            .append(" WHERE ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);

        return queryForInt(selectSql.toString(), parameters) > 0;
    }

    /**
     * This will determine if there exists a node that is not the successor of
     * any link, ignoring operations that are not linked at all.
     *
     * @param orderId
     * @return true if such a starting node exists, otherwise false
     */
    private boolean selectStartingNodeExists(String orderId)
    {
        // Set arithmetic: all nodes, minus operation nodes that appear in no link, minus every
        // link successor. Example: operations A, B, C with one link A to B gives {A,B,C} minus {C}
        // = {A,B}, minus {B} = {A}, so a start exists. The outer SELECT returns a row only when
        // that remainder is non-empty.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT 'X' ")
            .append(getDualTable())
            .append(" WHERE EXISTS (SELECT NODE_ID ")
            .append("                 FROM SFWID_ORDER_NODE ")
            .append("                WHERE ORDER_ID = ? ")
            .append("                MINUS (SELECT NODE_ID ")
            .append("                         FROM SFWID_ORDER_NODE ")
            .append("                        WHERE ORDER_ID = ? ")
            .append("                          AND NODE_TYPE LIKE 'Operation%' ")
            .append("                        MINUS (SELECT SUCC_NODE_ID ")
            .append("                                 FROM SFWID_ORDER_LINK ")
            .append("                                WHERE ORDER_ID = ? ")
            .append("                                UNION ALL ")
            .append("                               SELECT PRED_NODE_ID ")
            .append("                                 FROM SFWID_ORDER_LINK ")
            .append("                                WHERE ORDER_ID = ? )) ")
            .append("                MINUS SELECT SUCC_NODE_ID ")
            .append("                        FROM SFWID_ORDER_LINK ")
            .append("                       WHERE ORDER_ID = ? ")
            .append("              )");

        // All five placeholders take the same order ID, one for each subquery.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);

        List descriptionItemList = queryForList(selectSql.toString(), parameters);

        // True when the query returned at least one row.
        return descriptionItemList.size() > 0;
    }


    /**
     * Follows the links recursively from the starting node and checks whether
     * a reached terminal node (one without outgoing links) is not of the
     * given node type.
     *
     * @param orderId
     * @param nodeType node type pattern the terminal nodes are compared with
     * @param startingNodeId node the recursion starts from
     * @return true if such a terminal node exists, otherwise false
     */
    @Override
    public boolean selectTerminalNodeHasOnlyReturnNodeExists(String orderId, String nodeType, String startingNodeId)
    {
        // The recursive WITH starts from links leaving startingNodeId and keeps adding links whose
        // predecessor is the successor of a row already found, collecting every link reachable
        // from the start. The outer check then looks for a reached successor with no outgoing link
        // in the order whose type does not match nodeType. Example: links S to A and A to B, with
        // B untyped by the pattern, gives true. If the start has no outgoing links, the result is
        // empty and the method returns false. The reachable links should form no cycle, since the
        // recursion has no CYCLE clause to stop it.
        StringBuffer select = new StringBuffer()
            .append("WITH ONLYRETURN (ORDER_ID, PRED_NODE_ID, SUCC_NODE_ID) AS ")
            .append("( ")
            .append("    SELECT A.ORDER_ID, A.PRED_NODE_ID, A.SUCC_NODE_ID FROM SFWID_ORDER_LINK A ")
            .append("    WHERE A.ORDER_ID = ? ")
            .append("    AND A.PRED_NODE_ID = ? ") // start
            .append("    UNION ALL              ")
            .append("    SELECT A.ORDER_ID, A.PRED_NODE_ID, A.SUCC_NODE_ID FROM SFWID_ORDER_LINK A, ONLYRETURN B ")
            .append("    WHERE A.ORDER_ID = B.ORDER_ID ")
            .append("    AND A.ORDER_ID = ? ")
            .append("    AND B.SUCC_NODE_ID = A.PRED_NODE_ID ")
            .append(" ) ")
            .append(" SELECT 'x' FROM DUAL WHERE EXISTS (")
            .append(" SELECT 'x' FROM ONLYRETURN C ")
            .append(" WHERE ")
            .append("    ROWNUM = 1 AND ")
            .append("    NOT EXISTS (SELECT 'x' FROM SFWID_ORDER_LINK D WHERE D.PRED_NODE_ID = C.SUCC_NODE_ID ")
            .append("                  AND C.ORDER_ID = D.ORDER_ID ) ")
            .append("AND C.SUCC_NODE_ID NOT IN (SELECT NODE_ID FROM SFWID_ORDER_NODE E WHERE  ")
            .append("E.ORDER_ID = C.ORDER_ID ")
            .append("AND E.NODE_TYPE LIKE ?) ")
            .append(")");

        // Four placeholders in order: order for the anchor, the start node, order for the
        // recursive step, and the LIKE pattern, which may carry % wildcards.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(startingNodeId);
        params.addParameter(orderId);
        params.addParameter(nodeType);
        List recordList = queryForList(select.toString(), params);

        return recordList.size() > 0;
    }

    /**
     * Replaces the held message without checking it, so passing null clears it.
     */
    public void setMessage(IMessage m)
    {
        this.message = m;
    }
}
