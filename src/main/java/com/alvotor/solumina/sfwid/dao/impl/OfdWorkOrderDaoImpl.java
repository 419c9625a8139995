/*
 * Reads and edits a work order's graph, where nodes in SFWID_ORDER_NODE hold a row and column
 * position and links in SFWID_ORDER_LINK join a predecessor node to a successor node. Each method
 * builds one SQL statement and binds values through a ParameterHolder in the order of its '?'
 * placeholders. It then runs the statement through the inherited query, insert, update or delete
 * helpers. Some methods splice caller-built id lists or a where clause into the SQL text, so those
 * strings must already be valid SQL fragments. Writes stamp UPDT_USERID, TIME_STAMP from
 * getTimestampFunction() and a LAST_ACTION of INSERTED or UPDATED.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * OfdWorkOrderDaoImpl class
 *
 */
public abstract class OfdWorkOrderDaoImpl extends JdbcDaoSupport implements IOfdWorkOrderDao {

    /**
     * Returns each outgoing link of a node as LINK_ID and SUCC_NODE_ID, filtered on the order and
     * on PRED_NODE_ID. A node with no outgoing links yields no rows.
     */
    public List selectOrderLinkDescription(final String orderId, final String predecessorNodeId) {

        // Get the details of the link
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    LINK_ID, ");
        selectSql.append("    SUCC_NODE_ID ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_LINK ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    PRED_NODE_ID = ? ");
        parameterHolder.addParameter(predecessorNodeId);

        return queryForList(selectSql.toString(), parameterHolder);
    }

    /**
     * The incoming-link counterpart of the method above: it filters on SUCC_NODE_ID and returns
     * each LINK_ID with the PRED_NODE_ID at its other end.
     */
    public List selectOrderLinkDetail(final String orderId, final String successorNodeId) {

        // Get the details of the link
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    LINK_ID, ");
        selectSql.append("    PRED_NODE_ID ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_LINK ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    SUCC_NODE_ID = ? ");
        parameterHolder.addParameter(successorNodeId);

        return queryForList(selectSql.toString(), parameterHolder);
    }

    /**
     * Looks for a link between the two nodes in either direction, so the result does not depend on
     * which node the caller treats as the predecessor.
     */
    public String selectLinkId(final String orderId, final String nodeId, final String newNodeId) {

        // Check for a pre-existing link between these nodes
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    LINK_ID ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_LINK ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        // The pair is bound crosswise: nodeId then newNodeId for one direction, newNodeId then
        // nodeId for the reverse. The four addParameter calls must keep this order to line up with
        // the placeholders.
        selectSql.append("    ( ( PRED_NODE_ID = ? AND SUCC_NODE_ID = ? ) OR ");
        parameterHolder.addParameter(nodeId);
        parameterHolder.addParameter(newNodeId);
        selectSql.append("      ( PRED_NODE_ID = ? AND SUCC_NODE_ID = ? ) ) ");
        parameterHolder.addParameter(newNodeId);
        parameterHolder.addParameter(nodeId);

        return queryForString(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#selectLinkIds(java
     * .lang.String , java.lang.String)
     */
    @Override
    public List selectLinkIds(final String orderId, final String successorOrPredecessorNodeId) {

        // Collects every link that touches the node at either end. The same id is bound twice
        // because it fills both the SUCC_NODE_ID and the PRED_NODE_ID placeholder.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT LINK_ID ");
        selectSql.append("  FROM SFWID_ORDER_LINK ");
        selectSql.append(" WHERE ORDER_ID = ? ");
        parameterHolder.addParameter(orderId);
        selectSql.append("   AND ( SUCC_NODE_ID = ? OR PRED_NODE_ID = ? )");
        parameterHolder.addParameter(successorOrPredecessorNodeId);
        parameterHolder.addParameter(successorOrPredecessorNodeId);

        return queryForList(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#selectOrderNodeValues(java
     * .lang.String, java.lang.String, boolean)
     */
    @Override
    public List selectOrderNodeValues(final String orderId, final String nodeIdList,
            final boolean isNodeColumnOrdered) {

        // Get the row and column of the given nodes
        StringBuffer selectSql = new StringBuffer();
        // nodeIdList is written into the IN clause as text, not bound. It has to be a non-empty,
        // comma-separated list of quoted ids such as 'N1','N2'; only orderId is a bound parameter.
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    NODE_ID, ");
        selectSql.append("    NODE_ROW, ");
        selectSql.append("    NODE_COLUMN ");
        selectSql.append("FROM  ");
        selectSql.append("    SFWID_ORDER_NODE ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    NODE_ID IN ( " + nodeIdList + " ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    NODE_ROW ");

        // Rows are always sorted by NODE_ROW. With the flag set, nodes sharing a row also come out
        // by NODE_COLUMN; otherwise the database decides their order within the row.
        if (isNodeColumnOrdered) {
            selectSql.append("    ,NODE_COLUMN ");
        }

        return queryForList(selectSql.toString(), parameterHolder);
    }

    /**
     * For an order with no nodes, MAX yields SQL NULL, not 0.
     */
    public Number selectMaximumNodeRow(final String orderId) {
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    MAX(NODE_ROW) ");
        selectSql.append("FROM  ");
        selectSql.append("    SFWID_ORDER_NODE ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? ");
        parameterHolder.addParameter(orderId);

        return (Number) queryForObject(selectSql.toString(), parameterHolder, Number.class);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#selectOperationCount(java
     * .lang.String, java.lang.Number)
     */
    @Override
    public int selectOperationCount(final String orderId, final Number stepKey) {
        // Counts the operations of the order in SFWID_OPER_DESC that carry the given STEP_KEY,
        // which is bound as a Number.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    COUNT(*) ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    STEP_KEY = ? ");
        parameterHolder.addParameter(stepKey);

        return queryForInt(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#
     * selectOperationDescriptionExists (java.lang.String, java.lang.String)
     */
    @Override
    public void selectOperationDescriptionExists(final String orderId, final String operationNumber) {
        // Selects the bound constant 'X' for an operation of the order with this operation number.
        // The value from queryForString is not kept, so no result reaches the caller through a
        // return value.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    ? ");
        parameterHolder.addParameter("X");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_OPER_DESC ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID  = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    OPER_NO = ? ");
        parameterHolder.addParameter(operationNumber);

        queryForString(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#selectOrderLinkDescription
     * (java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public List selectOrderLinkDescription(final String orderId, final String predecessorNodeIdList,
            final String successorNodeIdList) {
        // Returns links that start at any node in the first list or end at any node in the second.
        // Both lists are spliced in as SQL text, so each must be a non-empty, quoted,
        // comma-separated list. A link meeting both conditions is still one row and appears once.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    LINK_ID, ");
        selectSql.append("    PRED_NODE_ID, ");
        selectSql.append("    SUCC_NODE_ID ");
        selectSql.append("FROM  ");
        selectSql.append("    SFWID_ORDER_LINK ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND  ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    ( PRED_NODE_ID IN ( " + predecessorNodeIdList + " ) OR  ");
        selectSql.append("      SUCC_NODE_ID IN ( " + successorNodeIdList + " ) ) ");

        return queryForList(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#
     * selectNodeRow (java.lang.String, java.lang.Number)
     */
    @Override
    public List selectNodeRow(final String orderId, final Number nodeColumn) {
        // GROUP BY NODE_ROW reduces the nodes of one column to its distinct rows, in ascending
        // order. For nodes in column 2 at rows 1, 1 and 3, the result is 1 and 3.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    NODE_ROW ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_NODE ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    NODE_COLUMN = ? ");
        parameterHolder.addParameter(nodeColumn);
        selectSql.append("GROUP BY ");
        selectSql.append("    NODE_ROW ");
        selectSql.append("ORDER BY ");
        selectSql.append("    NODE_ROW ");

        return queryForList(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#
     * selectFirstOrderNodeDetails (java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public Map selectFirstOrderNodeDetails(final String orderId, final String nodeId,
            final String excludedNodeType) {
        // excludedNodeType is bound as a LIKE pattern exactly as given, with no wildcard added, so
        // the caller supplies any '%'. If the node's NODE_TYPE matches the pattern, no row comes
        // back.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    NODE_ROW, ");
        selectSql.append("    NODE_COLUMN, ");
        selectSql.append("    ALTER_FLAG ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_NODE ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    NODE_ID = ? AND ");
        parameterHolder.addParameter(nodeId);
        selectSql.append("    NODE_TYPE NOT LIKE ? ");
        parameterHolder.addParameter(excludedNodeType);

        return queryForMap(selectSql.toString(), parameterHolder);
    }

    /**
     * Same as the maximum-row query but on NODE_COLUMN. With no nodes for the order, MAX yields
     * SQL NULL.
     */
    public Number selectMaximumNodeColumn(final String orderId) {
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    MAX(NODE_COLUMN) ");
        selectSql.append("FROM  ");
        selectSql.append("    SFWID_ORDER_NODE ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? ");
        parameterHolder.addParameter(orderId);

        return (Number) queryForObject(selectSql.toString(), parameterHolder, Number.class);
    }

    public void insertOrderLink(final String orderId, final String linkId, final String predecessorNodeId,
            final String successorNodeId, final String linkType, final String linkTitle,
            final Number predecessorNodeRow, final Number predecessorNodeColumn, final Number successorNodeRow,
            final Number successorNodeColumn, final String userName) {

        // The rows and columns of both end nodes are copied onto the link at insert time.
        // updateOrderNode changes only SFWID_ORDER_NODE, so these stored positions do not follow a
        // later move of either node.
        StringBuffer insertSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        insertSql.append("INSERT INTO ");
        insertSql.append("    SFWID_ORDER_LINK ");
        insertSql.append("    ( ORDER_ID, ");
        insertSql.append("    LINK_ID, ");
        insertSql.append("    PRED_NODE_ID, ");
        insertSql.append("    SUCC_NODE_ID, ");
        insertSql.append("    LINK_TYPE, ");
        insertSql.append("    LINK_TITLE, ");
        insertSql.append("    PRED_NODE_ROW, ");
        insertSql.append("    PRED_NODE_COLUMN, ");
        insertSql.append("    SUCC_NODE_ROW, ");
        insertSql.append("    SUCC_NODE_COLUMN, ");
        insertSql.append("    UPDT_USERID, ");
        insertSql.append("    TIME_STAMP, ");
        insertSql.append("    LAST_ACTION ) ");
        insertSql.append("VALUES  ");
        insertSql.append("    ( ?, ");
        parameterHolder.addParameter(orderId);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(linkId);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(predecessorNodeId);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(successorNodeId);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(linkType);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(linkTitle);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(predecessorNodeRow);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(predecessorNodeColumn);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(successorNodeRow);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(successorNodeColumn);
        insertSql.append("    ?, ");
        parameterHolder.addParameter(userName);
        // The timestamp goes into the SQL text as a database function call rather than a bound
        // value. That leaves eleven parameters: the ten values before it and the final
        // LAST_ACTION.
        insertSql.append("    " + getTimestampFunction() + ", ");
        insertSql.append("    ? ) ");
        parameterHolder.addParameter("INSERTED");

        insert(insertSql.toString(), parameterHolder);
    }

    public int deleteOrderLinkWithLinkId(final String orderId, final String linkId) {
        // Deletes the link rows that match both the order and the link id, and returns the result
        // of delete.
        StringBuffer deleteSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        deleteSql.append("DELETE FROM ");
        deleteSql.append("    SFWID_ORDER_LINK ");
        deleteSql.append("WHERE ");
        deleteSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        deleteSql.append("    LINK_ID = ? ");
        parameterHolder.addParameter(linkId);

        return delete(deleteSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#updateOrderNode
     * (java.lang.Number, java.lang.Number, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public int updateOrderNode(final Number nodeRow, final Number nodeColumn, final String userName,
            final String orderId, final String nodeId) {
        // Moves a node to a new row and column and restamps it. Bind order follows the SQL: row,
        // column, user, 'UPDATED', then the WHERE clause's order id and node id.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        updateSql.append("UPDATE ");
        updateSql.append("    SFWID_ORDER_NODE ");
        updateSql.append("SET ");
        updateSql.append("    NODE_ROW = ?, ");
        parameterHolder.addParameter(nodeRow);
        updateSql.append("    NODE_COLUMN = ?, ");
        parameterHolder.addParameter(nodeColumn);
        updateSql.append("    UPDT_USERID = ?, ");
        parameterHolder.addParameter(userName);
        updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
        updateSql.append("    LAST_ACTION = ? ");
        parameterHolder.addParameter("UPDATED");
        updateSql.append("WHERE ");
        updateSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        updateSql.append("    NODE_ID = ? ");
        parameterHolder.addParameter(nodeId);

        return update(updateSql.toString(), parameterHolder);

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#insertOrderNode
     * (java.lang.String, java.lang.String, java.lang.String, java.lang.Number,
     * java.lang.Number, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void insertOrderNode(final String orderId, final String nodeId, final String status, final Number row,
            final Number column, final String alterationId, final String userName, final String operationNumber) {
        // Builds the node from the operation's own record with INSERT ... SELECT. NODE_NO, STATUS,
        // OPER_KEY and NODE_TITLE are copied from SFWID_OPERATIONS, while the status argument
        // fills NODE_TYPE. If no operation matches the order and operation number, no node row is
        // inserted.
        StringBuffer insertSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        insertSql.append("INSERT INTO SFWID_ORDER_NODE( ");
        insertSql.append("    ORDER_ID , ");
        insertSql.append("    NODE_ID , ");
        insertSql.append("    NODE_TYPE , ");
        insertSql.append("    NODE_NO , ");
        insertSql.append("    STATUS , ");
        insertSql.append("    NODE_ROW , ");
        insertSql.append("    NODE_COLUMN , ");
        insertSql.append("    OPER_KEY , ");
        insertSql.append("    NODE_TITLE , ");
        insertSql.append("    ALT_ID , ");
        insertSql.append("    UPDT_USERID , ");
        insertSql.append("    TIME_STAMP , ");
        insertSql.append("    LAST_ACTION ) ");
        insertSql.append("SELECT ");
        insertSql.append("    ? , ");
        // orderId is bound twice: once as the inserted value and again in the WHERE clause that
        // picks the operation.
        parameterHolder.addParameter(orderId);
        insertSql.append("    ? , ");
        parameterHolder.addParameter(nodeId);
        insertSql.append("    ? , ");
        parameterHolder.addParameter(status);
        insertSql.append("    OPER_NO , ");
        insertSql.append("    OPER_STATUS , ");
        insertSql.append("    ? , ");
        parameterHolder.addParameter(row);
        insertSql.append("    ? , ");
        parameterHolder.addParameter(column);
        insertSql.append("    OPER_KEY , ");
        insertSql.append("    TITLE , ");
        insertSql.append("    ? , ");
        parameterHolder.addParameter(alterationId);
        insertSql.append("    ? , ");
        parameterHolder.addParameter(userName);
        insertSql.append(getTimestampFunction() + " , ");
        insertSql.append("    ?  ");
        parameterHolder.addParameter("INSERTED");
        insertSql.append("FROM ");
        insertSql.append("    SFWID_OPERATIONS ");
        insertSql.append("WHERE ");
        insertSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        insertSql.append("    OPER_NO = ? ");
        parameterHolder.addParameter(operationNumber);

        insert(insertSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao#updateNeedsReviewFlag
     * (java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public int updateNeedsReviewFlag(final String orderId, final String needsReviewFlagToSet,
            final String needsReviewFlagToUpdate) {
        // Works as a compare-and-set: the flag changes only while it still equals
        // needsReviewFlagToUpdate. An order whose flag holds another value, or NULL, is left
        // unchanged.
        StringBuffer updateSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        updateSql.append("UPDATE ");
        updateSql.append("    SFWID_ORDER_DESC ");
        updateSql.append("SET ");
        updateSql.append("    NEEDS_REVIEW_FLAG = ? ");
        parameterHolder.addParameter(needsReviewFlagToSet);
        updateSql.append("WHERE ");
        updateSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        updateSql.append("    NEEDS_REVIEW_FLAG = ? ");
        parameterHolder.addParameter(needsReviewFlagToUpdate);

        return update(updateSql.toString(), parameterHolder);
    }

    @Override
    public List selectNodeNumberAndNodeTitleListWithNodeIdList(final String orderId,
            final String nodeType, String nodeIdList, final boolean isBefore, String whereClause) {
        // An argument of exactly '' is swapped for 'x' before being spliced into NOT IN, so the
        // clause compares against a non-empty literal. On databases that read '' as NULL, NOT IN
        // ('') would exclude every node.
        if ( StringUtils.equals(nodeIdList, "''") ) {
            nodeIdList = "'x'";
        }
        
        // Get the node numbers and titles of the nodes not in the given list
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        // With isBefore, the node number comes back under the alias BEFORE_OPER_NO, otherwise as
        // NODE_NO. NODE_TITLE is returned the same way in both cases.
        if (isBefore) {
            selectSql.append("    NODE_NO AS BEFORE_OPER_NO, ");
        }
        else {
            selectSql.append("    NODE_NO, ");
        }
        selectSql.append("NODE_TITLE ");
        selectSql.append("FROM ( ");
        selectSql.append("SELECT ");
        selectSql.append("NODE_NO, ");
        selectSql.append("NODE_TITLE ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_NODE N ");
        selectSql.append("WHERE ");
        selectSql.append("    N.ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    N.NODE_TYPE LIKE ? AND ");
        // Appending '%' makes nodeType a prefix match: 'OPER' matches any NODE_TYPE starting with
        // OPER. A null nodeType becomes the string 'null%' through Java concatenation.
        parameterHolder.addParameter(nodeType + "%");
        selectSql.append("    N.NODE_ID NOT IN ( " + nodeIdList + " ) )Y");
        
        // WHERE 1 = 1 lets the optional caller filter below always be added with a leading AND,
        // whether or not one is given.
        selectSql.append(" WHERE 1 = 1 /*+ @FILTER */");

		if (!StringUtils.isEmpty(whereClause)) {
			// The inner query has no BEFORE_OPER_NO alias, so a filter on it
			// must be changed to node no.
			if (StringUtils.contains(whereClause.toUpperCase(), "BEFORE_OPER_NO")) {
				// The (?i) flag makes the replacement cover every letter case, so before_oper_no =
				// '10' becomes NODE_NO = '10', a column that the derived table Y has.
				whereClause = whereClause.replaceAll("(?i)BEFORE_OPER_NO", "NODE_NO");
			}
			selectSql.append(" AND " + whereClause);
		}

        // Both branches sort by NODE_NO of the derived table Y, even when the select exposes it as
        // BEFORE_OPER_NO.
        selectSql.append(" ORDER BY NODE_NO");
        
        return queryForList(selectSql.toString(), parameterHolder);
    }

    /**
     * Finds the furthest-right node on row 1. The subquery takes the largest NODE_COLUMN on that
     * row among nodes other than nodeIdExcluded, and the outer query returns the column and id of
     * the node at that position.
     */
    public Map selectMaximumNodeColumnInfo(final String orderId, final String nodeIdExcluded) {
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    NODE_COLUMN ");
        selectSql.append("   ,NODE_ID ");
        selectSql.append("FROM  ");
        selectSql.append("    SFWID_ORDER_NODE ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("    NODE_ROW = ? AND");
        parameterHolder.addParameter(NumberUtils.INTEGER_ONE);
        selectSql.append("    NODE_COLUMN = ( SELECT MAX(NODE_COLUMN) ");
        selectSql.append("                      FROM  ");
        selectSql.append("                           SFWID_ORDER_NODE ");
        selectSql.append("                     WHERE ");
        selectSql.append("                           ORDER_ID = ? AND ");
        parameterHolder.addParameter(orderId);
        selectSql.append("                           NODE_ROW = ? AND  ");
        parameterHolder.addParameter(NumberUtils.INTEGER_ONE);
        selectSql.append("                           NODE_ID <> ?  ");
        // A null or empty excluded id becomes 'x', so the <> comparison always has a non-null
        // value. NODE_ID <> NULL would be unknown for every row, leaving the subquery's MAX as
        // NULL.
        parameterHolder.addParameter(StringUtils.defaultIfEmpty(nodeIdExcluded, "x"));
        selectSql.append("                           )  ");

        return queryForMap(selectSql.toString(), parameterHolder);
    }
}
