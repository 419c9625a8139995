package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access methods for order nodes, order links and operation descriptions,
 * which build SQL statements and run them through the inherited JDBC helpers.
 */
public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao
{

    /**
     * Injected through setSoluminaSequence. None of the methods here read it.
     */
    private DataFieldMaxValueIncrementer soluminaSequence = null;

    /**
     * Returns true when at least one node of the order matches the node id, step key, type pattern
     * and auto-exclude flag through its operation description. nodeType goes straight into LIKE,
     * so any wildcard must be supplied by the caller.
     */
    @Override
    public boolean selectSerialOperationAndOrderNodeWithStepKeyExists(String orderId, String nodeId, Number stepKey,
                                                                      String nodeType, String autoExcludedFlag)
    {

        boolean serialOperationAndOrderNodeWithStepKeyExist = false;

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC A, ")
            .append("    SFWID_ORDER_NODE B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.OPER_KEY = B.OPER_KEY AND ")
            .append("    A.STEP_KEY = B.STEP_KEY AND ")
            .append("    B.ORDER_ID = ? AND ")
            .append("    B.NODE_ID = ? AND ")
            .append("    B.STEP_KEY = ? AND ")
            .append("    B.NODE_TYPE LIKE ? AND ")
            .append("    A.AUTO_EXCLUDE_FLAG = ? ");

        // The first bind fills the constant select column. Only the row count matters, never the
        // selected value.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(stepKey);
        parameters.addParameter(nodeType);
        parameters.addParameter(autoExcludedFlag);

        List serialOperationAndOrderNodeWithStepKeyExistList = this.queryForList(selectSql.toString(), parameters);

        if (serialOperationAndOrderNodeWithStepKeyExistList.size() > 0) {
            serialOperationAndOrderNodeWithStepKeyExist = true;
        }

        return (serialOperationAndOrderNodeWithStepKeyExist);
    }

    /**
     * Returns the type and id of the predecessor node linked to successorNodeId with the given
     * alteration flag.
     */
    @Override
    public Map selectOrderNodeAndLinkInformation(String orderId, String successorNodeId, String alterationFlag)
    {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_TYPE, ")
            .append("    NODE_ID ")
            .append("FROM  ")
            .append("    SFWID_ORDER_NODE A, ")
            .append("    SFWID_ORDER_LINK B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.NODE_ID = B.PRED_NODE_ID AND ")
            .append("    SUCC_NODE_ID = ? AND ")
            .append("    ALTER_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        parameters.addParameter(alterationFlag);

        return (this.queryForMap(selectSql.toString(), parameters));
    }

    @Override
    public List selectOperationCopyPaste(String orderId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append(" NODE_ID, ")
            .append(" NODE_NO, ")
            .append(" NODE_TYPE, ")
            .append(" RETURN_TO_OPER_NO, ")
            .append(" RETURN_TO_OPER_KEY, ")
            .append(" DECISION_TYPE, ")
            .append(" OPER_KEY, ")
            .append(" NODE_TITLE, ")
            .append(" NODE_ROW, ")
            .append(" NODE_COLUMN, ")
            .append(" NODE_DESC, ")
            .append(" ALT_ID ")
            .append(" FROM ")
            .append(" SFWID_ORDER_NODE ")
            .append(" WHERE ")
            .append(" ORDER_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Lists the order's nodes that appear in SFWID_ORDER_NODE_LIST_V under the given list key.
     * FROM_NODE_NO and TO_NODE_NO both come from the same NODE_NO column.
     */
    @Override
    public List selectOrderNodeDetails(String orderId, String nodeNoList)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT DISTINCT ")
            .append("    A.NODE_NO AS FROM_NODE_NO, ")
            .append("    A.NODE_TYPE, ")
            .append("    A.NODE_NO AS TO_NODE_NO, ")
            .append("    A.RETURN_TO_OPER_NO AS RETURN_TO, ")
            .append("    A.DECISION_TYPE AS DECISION_TYPE, ")
            .append("    A.NODE_TITLE ");
        // nodeNoList starting with "oper", in any case, adds the SFWID_OPER_DESC join, its
        // EXE_ORDER column and one extra step-key bind. These four checks must stay identical, or
        // the SQL and its bind list fall out of step.
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            selectSql.append("   ,C.EXE_ORDER ");
        }
        selectSql.append("FROM ")
            .append("    SFWID_ORDER_NODE A, ")
            .append("    SFWID_ORDER_NODE_LIST_V B  ");
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            selectSql.append("    ,SFWID_OPER_DESC C  ");
        }
        selectSql.append("WHERE ")
            .append("    A.ORDER_ID = ? ")
            .append("    AND B.NODE_NO_LIST = ? ")
            .append("    AND A.ORDER_ID = B.ORDER_ID")
            .append("    AND A.NODE_NO = B.NODE_NO ")
            .append("    AND A.NODE_TYPE = B.NODE_TYPE ");
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            selectSql.append("    AND A.ORDER_ID = C.ORDER_ID ")
                .append("    AND A.OPER_KEY = C.OPER_KEY ")
                .append("    AND A.STEP_KEY = C.STEP_KEY ")
                .append("    AND C.STEP_KEY = ? ");
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeNoList);
        // This step key is bound last because its placeholder is the last one in the SQL.
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        }

        return this.queryForList(selectSql.toString(), parameters);
    }

    public List selectWODecisionNodes(String orderId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append(" A.NODE_ID, ")
            .append(" A.NODE_NO, ")
            .append(" A.NODE_TYPE, ")
            .append(" A.DECISION_TYPE, ")
            .append(" A.NODE_TITLE, ")
            .append(" A.NODE_DESC ")
            .append(" FROM SFWID_ORDER_NODE A ")
            .append(" WHERE A.ORDER_ID = ? ")
            .append("   AND A.NODE_TYPE LIKE ? ")
            .append(" ORDER BY A.NODE_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        // The trailing '%' makes this a prefix match on the node type.
        parameters.addParameter("Decision%");
        return this.queryForList(selectSql.toString(), parameters);
    }

    public List selectWOReturnNodes(String orderId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT NODE_NO, ")
            .append(" RETURN_TO_OPER_NO, ")
            .append(" TITLE, ")
            .append(" A.ORDER_ID, ")
            .append(" A.NODE_ID ")
            .append("FROM ")
            .append(" SFWID_ORDER_NODE A, ")
            .append(" SFWID_OPER_DESC B ")
            .append("WHERE A.ORDER_ID = B.ORDER_ID ")
            .append("  AND A.RETURN_TO_OPER_KEY = B.OPER_KEY ")
            .append("  AND B.STEP_KEY = ? ")
            .append("  AND A.NODE_TYPE LIKE ? ")
            .append("  AND A.ORDER_ID =  ? ")
            .append(" ORDER BY NODE_NO ");

        // The binds follow the placeholder order: step key -1, then the "Return%" type pattern,
        // then the order id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(-1);
        parameters.addParameter("Return%");
        parameters.addParameter(orderId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Looks up a node of the order by its node number. The overload below also filters on a
     * NODE_TYPE LIKE pattern.
     */
    @Override
    public Map selectNodeIdRowColumnTitle(String orderId, String nodeNumber)
    {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN, ")
            .append("    NODE_TITLE, ")
            .append("    NODE_TYPE ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeNumber);

        return (this.queryForMap(selectSql.toString(), parameters));
    }

    @Override
    public Map selectNodeIdRowColumnTitle(String orderId, String nodeNumber, String nodeType)
    {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN, ")
            .append("    NODE_TITLE ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_NO = ? AND ")
            .append("    NODE_TYPE LIKE ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeNumber);
        parameters.addParameter(nodeType);

        return (this.queryForMap(selectSql.toString(), parameters));

    }

    public Number selectMaximumNodeRow(String orderId)
    {

        // Gives the next free row: MAX(NODE_ROW) + 1, or 1 when the order has no nodes and MAX is
        // null. For example, rows 1 to 4 give 5.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ( CASE WHEN ( MAX( NODE_ROW ) + 1 ) ")
            .append("    IS NULL THEN 1 ")
            .append("    ELSE ( MAX( NODE_ROW ) + 1 ) ")
            .append("    END ) AS MAX_NODE_ROW ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);

        return ((Number) this.queryForObject(selectSql.toString(), parameters, Number.class));

    }

    @Override
    public Map selectNodeRowColumnLimits(String orderId, String nodeIdList)
    {

        // The input "''" is replaced by "'x'" before parsing, so the IN list still gets exactly
        // one bind value.
        if (StringUtils.equals(nodeIdList, "''")) {
            nodeIdList = "'x'";
        }
        // orderId is added first because its placeholder comes before the IN list in the SQL. The
        // ids from the list are appended after it in list order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);

        StringBuffer inList = new StringBuffer();
        // A null list becomes "IN ( NULL )", which no row matches. MIN and MAX over no rows still
        // return one row, with every column null.
        if (nodeIdList == null) {
            inList.append("NULL");
        } else {
            // Each parsed id becomes its own "?" placeholder, so the ids are bound as values and
            // never pasted into the SQL text.
            for (String id : parseQuotedList(nodeIdList)) {
                if (inList.length() > 0) {
                    inList.append(", ");
                }
                inList.append("?");
                parameters.addParameter(id);
            }
        }

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MIN(NODE_ROW) AS MIN_NODE_ROW ")
            .append("    ,MAX(NODE_ROW) AS MAX_NODE_ROW ")
            .append("    ,MIN(NODE_COLUMN)AS MIN_NODE_COLUMN ")
            .append("    ,MAX(NODE_COLUMN) AS MAX_NODE_COLUMN ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_ID IN ( " + inList + " )");

        return (this.queryForMap(selectSql.toString(), parameters));

    }

    /**
     * Parses a comma-separated list of single-quoted values into the bare values, e.g. " 'N1' ,
     * 'N''2'" gives [N1, N'2]. Inside quotes a doubled quote stands for one quote character.
     * Whitespace around items is skipped. An empty string, a missing opening or closing quote, or
     * anything but a comma between items throws IllegalArgumentException.
     */
    private static List<String> parseQuotedList(String list)
    {
        List<String> values = new ArrayList<String>();
        int i = 0;
        int n = list.length();
        while (true) {
            while (i < n && Character.isWhitespace(list.charAt(i))) {
                i++;
            }
            if (i >= n || list.charAt(i) != '\'') {
                throw new IllegalArgumentException("Invalid node id list");
            }
            i++;
            StringBuilder value = new StringBuilder();
            while (true) {
                if (i >= n) {
                    throw new IllegalArgumentException("Invalid node id list");
                }
                char c = list.charAt(i++);
                if (c == '\'') {
                    // A quote followed by another quote is an escaped quote and stays in the
                    // value. A lone quote ends the value.
                    if (i < n && list.charAt(i) == '\'') {
                        value.append('\'');
                        i++;
                    } else {
                        break;
                    }
                } else {
                    value.append(c);
                }
            }
            values.add(value.toString());
            while (i < n && Character.isWhitespace(list.charAt(i))) {
                i++;
            }
            // Input may end only right after a closed value. A trailing comma lands back at the
            // quote check and throws.
            if (i >= n) {
                return values;
            }
            if (list.charAt(i) != ',') {
                throw new IllegalArgumentException("Invalid node id list");
            }
            i++;
        }
    }

    @Override
    public int updateMovePendingFlag(String movePendingFlag, String orderId, String nodeId,
                                     Number stepKey, String oldMovePendingFlag)
    {

        // Works like a compare-and-set: the row changes only while MOVE_PENDING_FLAG still equals
        // oldMovePendingFlag. The returned count is 0 when another change got there first or
        // nothing matched.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_SERIAL_OPER ")
            .append("SET  ")
            .append("    MOVE_PENDING_FLAG = ? ")
            .append("WHERE ORDER_ID = ? AND  ")
            .append("      OPER_KEY IN  ")
            .append("      (SELECT OPER_KEY  ")
            .append("         FROM SFWID_ORDER_NODE ")
            .append("        WHERE ORDER_ID = ? ")
            .append("          AND NODE_ID = ? ) AND  ")
            .append("      STEP_KEY = ? AND  ")
            .append("      MOVE_PENDING_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(movePendingFlag);
        // orderId is bound twice, once for the outer table and once for the node subquery.
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(stepKey);
        parameters.addParameter(oldMovePendingFlag);

        return (this.update(updateSql.toString(), parameters));
    }

    @Override
    public List selectLinkId(String orderId, String nodeId)
    {

        // Returns links that touch the node on either end, so nodeId is bound twice.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    (PRED_NODE_ID = ? OR  ")
            .append("     SUCC_NODE_ID = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(nodeId);

        return (this.queryForList(selectSql.toString(), parameters));
    }

    /**
     * Returns the id of the link between the given predecessor and successor
     * nodes of the order.
     */
    @Override
    public String selectNewLinkId(String orderId, String predecessorNodeId, String successorNodeId)
    {
        // Returns the id of the link between the given predecessor and successor nodes.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    PRED_NODE_ID = ? AND  ")
            .append("    SUCC_NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(predecessorNodeId);
        parameters.addParameter(successorNodeId);

        return (this.queryForString(selectSql.toString(), parameters));
    }

    @Override
    public String selectNodeIdFromOrderNode(String orderId, String nodeType, String successorNodeId)
    {
        String nodeId = null;

        // Recursive query that walks links backwards from successorNodeId. The anchor part takes
        // the direct predecessors whose type starts with nodeType. The recursive part keeps
        // stepping to their predecessors as long as each one has a matching type. The walk stops
        // at the first predecessor of another type.
        StringBuffer selectSql = new StringBuffer()
            .append("WITH AS_ORDER_LINK ( ")
            .append("    PRED_NODE_ID ) AS ( ")
            .append("SELECT ")
            .append("    PRED_NODE_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    PRED_NODE_ID IN ( ")
            .append("        SELECT ")
            .append("            NODE_ID ")
            .append("        FROM ")
            .append("            SFWID_ORDER_NODE ")
            .append("        WHERE ")
            .append("            ORDER_ID = ? AND ")
            .append("            NODE_TYPE LIKE ? ) AND  ")
            .append("    SUCC_NODE_ID  = ? ")
            .append("UNION ALL ")
            .append("SELECT ")
            .append("    A.PRED_NODE_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK A, ")
            .append("    AS_ORDER_LINK B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.SUCC_NODE_ID  = B.PRED_NODE_ID AND ")
            .append("    A.PRED_NODE_ID IN ( ")
            .append("        SELECT ")
            .append("            NODE_ID ")
            .append("        FROM ")
            .append("            SFWID_ORDER_NODE ")
            .append("        WHERE ")
            .append("            ORDER_ID = ? AND ")
            .append("            NODE_TYPE LIKE ? ) ) ")
            .append("SELECT ")
            .append("    NODE_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE B ")
            .append("WHERE ")
            .append("    B.ORDER_ID = ? AND ")
            .append("    B.NODE_ID IN ( ")
            .append("        SELECT ")
            .append("            PRED_NODE_ID ")
            .append("        FROM ")
            .append("            AS_ORDER_LINK ) ");

        // The eight binds follow the placeholders in order: anchor order, subquery order, type
        // pattern, successor, recursive order, subquery order, type pattern, outer order. A '%' is
        // appended to nodeType here, so callers pass a bare prefix.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeType + '%');
        parameters.addParameter(successorNodeId);
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeType + '%');
        parameters.addParameter(orderId);
        List recordList = this.queryForList(selectSql.toString(), parameters);

        // Only the first returned row is used. The query has no ORDER BY, so when several nodes
        // match, which one is returned depends on the database. The result is null when nothing
        // matches.
        Iterator recordIterator = recordList.listIterator();
        if (recordIterator.hasNext()) {
            Map row = (Map)recordIterator.next();
            nodeId = (String)row.get("NODE_ID");
        }

        return (nodeId);
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence)
    {
        this.soluminaSequence = soluminaSequence;
    }

    @Override
    public Map selectPredecessorLinkInfo(String orderId, String nodeId)
    {

        // Reads the link that ends at nodeId. The column aliases name the roles the caller gives
        // these values: the link to delete and the new predecessor.
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("   LINK_ID AS LINK_TO_DELETE,   ")
            .append("   PRED_NODE_ID AS NEW_PRED_NODE_ID,   ")
            .append("   PRED_NODE_COLUMN AS NEW_PRED_NODE_COLUMN,   ")
            .append("   PRED_NODE_ROW AS NEW_PRED_NODE_ROW   ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ")
            .append("AND ")
            .append("    SUCC_NODE_ID = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(nodeId);

        return (this.queryForMap(select.toString(), params));
    }

    @Override
    public Map selectSuccessorLinkInfo(String orderId, String nodeId)
    {
        // Reads the link that starts at nodeId. Its LINK_ID is returned as LINK_TO_UPDATE.
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("   LINK_ID AS LINK_TO_UPDATE,   ")
            .append("   SUCC_NODE_ID,   ")
            .append("   SUCC_NODE_ROW,   ")
            .append("   SUCC_NODE_COLUMN   ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ")
            .append("AND ")
            .append("    PRED_NODE_ID = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(nodeId);

        return (this.queryForMap(select.toString(), params));
    }

    @Override
    public List selectHigherColumnNodes(String nodeId, String orderId)
    {
        // Returns nodes of the order that sit to the right of the given node. If that node does
        // not exist, the subquery yields null and no rows come back.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_COLUMN, ")
            .append("    NODE_ROW ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE    ")
            .append("    NODE_COLUMN > (SELECT NODE_COLUMN ")
            .append("                     FROM ")
            .append("                         SFWID_ORDER_NODE ")
            .append("                    WHERE ")
            .append("                         ORDER_ID = ? AND ")
            .append("                         NODE_ID = ? ) AND ")
            .append("                         ORDER_ID = ?   ");

        // Placeholder order: subquery order id, subquery node id, then the outer order id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(orderId);

        return (this.queryForList(selectSql.toString(), parameters));
    }

    public int updateNodeColumn(Number shiftCount, String orderId, String nodeId)
    {
        // Shifts the node left by shiftCount columns. A negative count shifts it right. Link
        // columns are held separately in SFWID_ORDER_LINK and need the matching predecessor and
        // successor updates.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_NODE ")
            .append("SET ")
            .append("    NODE_COLUMN = NODE_COLUMN - ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);

        return (this.update(updateSql.toString(), parameters));
    }

    public int updatePredecessorNodeColumn(Number shiftCount, String orderId, String nodeId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    PRED_NODE_COLUMN = PRED_NODE_COLUMN - ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    PRED_NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);

        return (this.update(updateSql.toString(), parameters));
    }

    public int updateSuccessorNodeColumn(Number shiftCount, String orderId, String nodeId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN - ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    SUCC_NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);

        return (this.update(updateSql.toString(), parameters));
    }

    public int updatePredecessorNodeInfo(String linkId, String predNodeId, Number predNodeRow,
                                         Number predNodeColumn, String orderId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    PRED_NODE_ID = ?, ")
            .append("    PRED_NODE_COLUMN = ?, ")
            .append("    PRED_NODE_ROW = ? ")
            .append("WHERE ")
            .append("    LINK_ID = ? AND ")
            .append("    ORDER_ID = ?  ");

        // Column is bound before row because the SET clause lists PRED_NODE_COLUMN before
        // PRED_NODE_ROW, the reverse of the parameter order in the method signature.
        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(predNodeId);
        parameters.addParameter(predNodeColumn);
        parameters.addParameter(predNodeRow);
        parameters.addParameter(linkId);
        parameters.addParameter(orderId);

        return (this.update(updateSql.toString(), parameters));
    }

    /**
     * Returns true when any node of the order matches the NODE_TYPE LIKE pattern. The caller
     * supplies any wildcard.
     */
    @Override
    public boolean selectNodeExists(String orderId, String nodeType)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("  ?   ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_TYPE LIKE ?  ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeType);

        return (this.queryForList(selectSql.toString(), parameters).size() > 0);
    }

    @Override
    public void deleteOrderLink(String orderId)
    {
        // Removes every link of the order. Nodes in SFWID_ORDER_NODE are left untouched.
        StringBuffer delete = new StringBuffer()
            .append("DELETE ")
            .append(" FROM SFWID_ORDER_LINK  ")
            .append(" WHERE  ")
            .append(" ORDER_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);

        this.delete(delete.toString(), params);
    }
}
