/*
 * Counts how a work-order node is linked within the order's node graph. Two methods join
 * SFWID_ORDER_NODE to SFWID_ORDER_LINK and count the link rows where the node is the predecessor
 * end or the successor end. The other two leave the counting to the schema-prefixed database
 * functions SFWID_SUCC_NODES_COUNT and SFWID_PRED_NODES_COUNT. Each method binds the order id and
 * then the node id, and returns one int from queryForInt.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.INodeDao;

/**
 * NodeDaoImpl class
 *
 */
public class NodeDaoImpl extends JdbcDaoSupport implements INodeDao {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfwid.dao.INodeDao#selectPredecessorNodeLinkCount
     * (java.lang.String, java.lang.String)
     */
    @Override
    public int selectPredecessorNodeLinkCount(final String orderId, final String predecessorNodeId) {

        // Count the links leaving this node.
        StringBuffer selectSql = new StringBuffer();
        // The join requires the node itself to exist in SFWID_ORDER_NODE for that order. Links for
        // a node id missing there are not counted, giving 0. Example: with links N1→N2 and N1→N3,
        // passing N1 gives 2.
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    COUNT(*) ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_NODE A, ");
        selectSql.append("    SFWID_ORDER_LINK B " );
        selectSql.append("WHERE ");
        selectSql.append("    A.ORDER_ID = ? AND " );
        parameterHolder.addParameter(orderId);
        selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    B.PRED_NODE_ID = A.NODE_ID AND ");
        selectSql.append("    A.NODE_ID = ? ");
        parameterHolder.addParameter(predecessorNodeId);

        return queryForInt(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfwid.dao.INodeDao#selectSuccessorNodeLinkCount
     * (java.lang.String, java.lang.String)
     */
    @Override
    public int selectSuccessorNodeLinkCount(final String orderId, final String successorNodeId) {

        // Count the links entering this node.
        StringBuffer selectSql = new StringBuffer();
        // This is the same join, matched on SUCC_NODE_ID instead. With links N1→N3 and N2→N3,
        // passing N3 gives 2 and passing N1 gives 0.
        ParameterHolder parameterHolder = new ParameterHolder();

        selectSql.append("SELECT ");
        selectSql.append("    COUNT(*) ");
        selectSql.append("FROM ");
        selectSql.append("    SFWID_ORDER_NODE A, ");
        selectSql.append("    SFWID_ORDER_LINK B " );
        selectSql.append("WHERE ");
        selectSql.append("    A.ORDER_ID = ? AND " );
        parameterHolder.addParameter(orderId);
        selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
        selectSql.append("    B.SUCC_NODE_ID = A.NODE_ID AND ");
        selectSql.append("    A.NODE_ID = ? ");
        parameterHolder.addParameter(successorNodeId);

        return queryForInt(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.alvotor.solumina.sfwid.dao.INodeDao#selectOrderLinkCount
     * (java.lang.String, java.lang.String)
     */
    @Override
    public int selectOrderLinkCount(final String orderId, final String predecessorNodeId) {

        // Count the successors of this node.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        // The database function does the counting, taking the order id and node id as its two
        // bound arguments. getDualTable() is appended so the statement selects the function's
        // single value.
        selectSql.append("select " + getSchemaPrefix() + "SFWID_SUCC_NODES_COUNT(?, ?)  " + getDualTable());
        parameterHolder.addParameter(orderId);
        parameterHolder.addParameter(predecessorNodeId);

        return queryForInt(selectSql.toString(), parameterHolder);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alvotor.solumina.sfwid.dao.INodeDao#selectOrderLinkDescriptionCount
     * (java.lang.String, java.lang.String)
     */
    @Override
    public int selectOrderLinkDescriptionCount(final String orderId, final String successorNodeId) {

        // Count the predecessors of this node.
        StringBuffer selectSql = new StringBuffer();
        ParameterHolder parameterHolder = new ParameterHolder();

        // Mirrors the successor count through SFWID_PRED_NODES_COUNT, with the same argument
        // order: order id, then node id.
        selectSql.append("select " + getSchemaPrefix() + "SFWID_PRED_NODES_COUNT(?, ?)  " + getDualTable());
        parameterHolder.addParameter(orderId);
        parameterHolder.addParameter(successorNodeId);

        return queryForInt(selectSql.toString(), parameterHolder);
    }
}
