package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao
{
    /**
     * Moves every node of the order that lies to the right of nodeColumn left by the decrement.
     * The nodes named in nodeIdList are not moved. Returns the number of rows updated.
     */
    @Override
    public int updateNodeColumnToShiftLeft( Number nodeColumnDecrement, String orderId, String nodeIdList, Number nodeColumn )
    {
        // A ';' in the id list switches to the schema-prefixed database function, which tests the
        // whole list. Without one, a plain inequality is used. Both forms keep a single
        // placeholder, so the four parameters bind in the same order either way.
        boolean multiNode = StringUtils.contains( nodeIdList, ";" );
        StringBuffer updateSql = new StringBuffer()
                .append( "UPDATE " )
                .append( "    SFWID_ORDER_NODE " )
                .append( "SET " )
                .append( "    NODE_COLUMN = NODE_COLUMN - ? " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " );
        if ( multiNode )
        {
            updateSql.append( getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, NODE_ID, 1, 1 ) = 0 AND " );
        }else{
            updateSql.append( " NODE_ID <> ? AND " );
        }
        updateSql.append( "    NODE_COLUMN > ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( nodeColumnDecrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( nodeColumn );
        return update( updateSql.toString(), parameters );
    }

    /**
     * Same shift as the node update, but applied to the predecessor column stored on the order
     * links, so that links stay in step with the moved nodes.
     */
    @Override
    public int updatePredecessorNodeColumnToShiftLeft( Number predecessorNodeColumnDecrement, String orderId, String nodeIdList, Number predecessorNodeColumn )
    {
        boolean multiNode = StringUtils.contains( nodeIdList, ";" );
        StringBuffer updateSql = new StringBuffer()
                .append( "UPDATE " )
                .append( "    SFWID_ORDER_LINK " )
                .append( "SET " )
                .append( "    PRED_NODE_COLUMN = PRED_NODE_COLUMN - ? " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " );
        if ( multiNode )
        {
            updateSql.append( getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, PRED_NODE_ID, 1, 1 ) = 0 AND " );
        }else{
            updateSql.append( " PRED_NODE_ID <> ? AND ");
        }
        updateSql.append( "    PRED_NODE_COLUMN > ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( predecessorNodeColumnDecrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( predecessorNodeColumn );
        return update( updateSql.toString(), parameters );
    }

    /**
     * Same shift for the successor column stored on the order links.
     */
    @Override
    public int updateSuccessorNodeColumnToShiftLeft( Number successorNodeColumnDecrement, String orderId, String nodeIdList, Number successorNodeColumn )
    {
        boolean multiNode = StringUtils.contains( nodeIdList, ";" );
        StringBuffer updateSql = new StringBuffer()
                .append( "UPDATE " )
                .append( "    SFWID_ORDER_LINK " )
                .append( "SET " )
                .append( "    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN - ? " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " );
        if ( multiNode )
        {
            updateSql.append( getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, SUCC_NODE_ID, 1, 1 ) = 0 AND " );
        }else{
            updateSql.append( " SUCC_NODE_ID <> ? AND ");
        }
        updateSql.append( "    SUCC_NODE_COLUMN > ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( successorNodeColumnDecrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( successorNodeColumn );
        return update( updateSql.toString(), parameters );
    }


    /**
     * The query returns a row only when no other included operation of the order has the same
     * execution order. So a non-empty result means this is the only one. STEP_KEY -1 limits the
     * check to operation-level rows, and a null INCLUDED is treated as included.
     */
    public boolean selectIsOnlyNodeWithSameSequenceNumber( String orderId, Number sequenceNumber, Number operationKey )
    {
        StringBuffer select = new StringBuffer()
        .append( " SELECT " )
        .append( "    ? " )
        .append( getDualTable() )
        .append( " WHERE " )
        .append( "     NOT EXISTS (SELECT NODE_ID " )
        .append( "                   FROM SFWID_ORDER_NODE A, " )
        .append( "                        SFWID_OPER_DESC B " )
        .append( "                  WHERE B.EXE_ORDER = ? " )
        .append( "                    AND B.OPER_KEY != ? " )
        .append( "                    AND A.ORDER_ID = ? " )
        .append( "                    AND COALESCE(INCLUDED,'X') <> ? " )
        .append( "                    AND A.ORDER_ID = B.ORDER_ID" )
        .append( "                    AND A.OPER_KEY = B.OPER_KEY " )
        .append( "                    AND A.STEP_KEY = B.STEP_KEY " )
        .append( "                    AND B.STEP_KEY = ? ) " );

        // Binding order follows the placeholders: the select literal, sequence number, the
        // operation key to skip, the order, the exclusion value and the step key.
        ParameterHolder params = new ParameterHolder();
        params.addParameter( "X" );
        params.addParameter( sequenceNumber );
        params.addParameter( operationKey );
        params.addParameter( orderId );
        params.addParameter( "EXCLUDED" );
        params.addParameter( NumberUtils.INTEGER_MINUS_ONE );

        @SuppressWarnings( "rawtypes" )
        List list = queryForList( select.toString(), params );

        return list.size() > 0;
    }


    /**
     * Returns the execution order of the node's operation-level row (STEP_KEY -1), as handled by
     * queryForObject when no row or more than one row matches.
     */
    @Override
    public Number selectSequenceNumberOfNode( String orderId, String nodeId )
    {
        Number sequenceNumber = null;

        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( " \t   EXE_ORDER  " )
                .append( "  FROM SFWID_ORDER_NODE A,  " )
                .append( "       SFWID_OPER_DESC B  " )
                .append( " WHERE A.ORDER_ID = ? " )
                .append( "   AND A.NODE_ID = ? " )
                .append( "   AND B.ORDER_ID  = A.ORDER_ID " )
                .append( "   AND A.OPER_KEY = B.OPER_KEY " )
                .append( "   AND A.STEP_KEY = B.STEP_KEY " )
                .append( "   AND B.STEP_KEY = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeId );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );

        sequenceNumber = (Number) queryForObject( selectSql.toString(), parameters, Number.class );

        return sequenceNumber;
    }


    /**
     * Lists the operation number, node and execution order of every operation-level node in the
     * given column.
     */
    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectSequenceNumberFromColumnNumber( String orderId, Number nodeColumn )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( " \t   B.OPER_NO,  " )
                .append( " \t   NODE_ID,  " )
                .append( " \t   B.EXE_ORDER  " )
                .append( "  FROM SFWID_ORDER_NODE A,  " )
                .append( "       SFWID_OPER_DESC B  " )
                .append( " WHERE A.ORDER_ID = ? " )
                .append( "   AND NODE_COLUMN= ? " )
                .append( "   AND A.STEP_KEY = ? " )
                .append( "   AND A.ORDER_ID = B.ORDER_ID " )
                .append( "   AND A.OPER_KEY = B.OPER_KEY " )
                .append( "   AND A.STEP_KEY = B.STEP_KEY " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeColumn );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * True when at least one node of the order sits in the given column.
     */
    @Override
    public boolean selectIsNodeWithSameColumnNumberExists( String orderId, Number nodeColumn )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "  ?   " )
                .append( "FROM " )
                .append( "    SFWID_ORDER_NODE " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    NODE_COLUMN = ?  " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeColumn );

        return queryForList( selectSql.toString(), parameters ).size() > 0;
    }

    /**
     * With onlyInQueuePending set, only links whose successor node is PENDING or IN QUEUE are
     * deleted. Otherwise every link of the order is deleted. Returns the number of rows deleted.
     */
    @Override
    public int deleteOrderLink( String orderId, boolean onlyInQueuePending )
    {
        StringBuffer deleteSql = new StringBuffer()
        .append( "DELETE FROM " )
        .append( "    SFWID_ORDER_LINK " )
        .append( "WHERE " )
        .append( "    ORDER_ID = ? " );
        if( onlyInQueuePending )
        {
            deleteSql.append("  AND SUCC_NODE_ID IN (SELECT NODE_ID FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ")
                     .append("                       AND STATUS IN (?, ?) )" );
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        // These extra parameters must be added exactly when the subquery text was appended, or the
        // placeholders will not line up.
        if( onlyInQueuePending )
        {
            parameters.addParameter( orderId );
            parameters.addParameter( "PENDING" );
            parameters.addParameter( "IN QUEUE" );
        }

        return delete( deleteSql.toString(), parameters );
    }


    @Override
    public List selectCompletePredecessorSerialDescription( String orderId, String successorNodeId, Number stepKey
                                                            , boolean isOperationPartOfContinuousFlow )
    {
        // A serial or lot is returned only when its count of qualifying predecessor rows (X)
        // equals the number of predecessor links into the successor node (Y). This means it must
        // qualify on every predecessor operation. A successor with no predecessor links gives Y a
        // count of zero, and then no serial can match.
        StringBuffer selectSql = new StringBuffer()
                .append( " SELECT  SERIAL_ID,  " )
                .append( "         LOT_ID  " )
                .append( "   FROM      " )
                .append( "        (SELECT COUNT(SERIAL_ID ) AS SERIAL_COUNT,  " )
                .append( "                SERIAL_ID,  " )
                .append( "                LOT_ID ")
                .append( "           FROM SFWID_SERIAL_OPER AA, SFWID_OPER_DESC BB  " )
                .append( "           WHERE AA.ORDER_ID = BB.ORDER_ID  " )
                .append( "           AND AA.OPER_KEY = BB.OPER_KEY  " )
                .append( "           AND AA.STEP_KEY = BB.STEP_KEY  " )
                .append( "           AND AA.ORDER_ID = ? " )
                .append( "           AND EXISTS (SELECT OPER_KEY  " )
                .append( "                                  FROM SFWID_ORDER_NODE A,  " )
                .append( "                                       SFWID_ORDER_LINK B " )
                .append( "                                 WHERE B.ORDER_ID = ? " )
                .append( "                                   AND A.ORDER_ID = B.ORDER_ID " )
                .append( "                                   AND A.NODE_ID = B.PRED_NODE_ID " )
                .append( "                                   AND A.ORDER_ID = AA.ORDER_ID " )
                .append( "                                   AND A.OPER_KEY = AA.OPER_KEY " )
                .append( "                                   AND B.SUCC_NODE_ID = ?) " )
                .append( "            AND AA.STEP_KEY = ? " )
                .append( "            AND ( SERIAL_OPER_STATUS IN (?, ?, ?) " )
                .append( "                  OR " )
                .append( "                ( SERIAL_OPER_STATUS <> ? AND BB.AUTO_COMPLETE_FLAG = ? ) OR " )
                .append( "                ( BB.COMPLETE_QTY > ? AND ? = ? ) " )
                .append( "                ) " )
                .append( "          GROUP BY  SERIAL_ID, LOT_ID ) X, " )
                .append( "        (SELECT  COUNT(OPER_KEY) AS OPER_COUNT  " )
                .append( "           FROM SFWID_ORDER_NODE A,  " )
                .append( "                SFWID_ORDER_LINK B " )
                .append( "          WHERE B.ORDER_ID = ? " )
                .append( "            AND A.ORDER_ID = B.ORDER_ID " )
                .append( "            AND A.NODE_ID = B.PRED_NODE_ID " )
                .append( "            AND B.SUCC_NODE_ID = ? ) Y " )
                .append( "  WHERE X.SERIAL_COUNT = Y.OPER_COUNT  " );

        // Binding order must follow the placeholders from top to bottom: the two order ids and the
        // successor for the EXISTS clause, the step key, the status and flag literals, then the
        // order id and successor again for the Y count.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( orderId );
        parameters.addParameter( successorNodeId );
        parameters.addParameter( stepKey );
        parameters.addParameter( "CANCEL" );
        parameters.addParameter( "COMPLETE" );
        parameters.addParameter( "EXCLUDE" );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "Y" );
        parameters.addParameter( NumberUtils.INTEGER_ZERO );
        // Turning the boolean into "Y" or "N" makes the "? = ?" test true only for continuous
        // flow, which is what enables the complete-quantity case.
        parameters.addParameter( isOperationPartOfContinuousFlow ? "Y" : "N" );
        parameters.addParameter( "Y" );
        parameters.addParameter( orderId );
        parameters.addParameter( successorNodeId );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * Returns the ids of the nodes at one row and column of the order's grid. The list is empty
     * when that cell is free.
     */
    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectOrderNodeAtRowColumn( String orderId, Number nodeRow, Number nodeColumn )
    {
        StringBuffer select = new StringBuffer()
        .append( "SELECT " )
        .append( "    NODE_ID " )
        .append( "FROM " )
        .append( "    SFWID_ORDER_NODE " )
        .append( "WHERE " )
        .append( "    ORDER_ID = ? " )
        .append( "AND " )
        .append( "    NODE_ROW = ? " )
        .append( "AND " )
        .append( "    NODE_COLUMN = ? " );

        ParameterHolder params = new ParameterHolder();
        params.addParameter( orderId );
        params.addParameter( nodeRow );
        params.addParameter( nodeColumn);

        return queryForList( select.toString(), params );
    }

    /**
     * Returns every predecessor-to-successor link of the order. The result comes from the cache,
     * so it may not reflect link changes made within the same cache lifetime.
     */
    @Override
    public List<Map<String, Object>> selectOrderNodes( String orderId )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    A.PRED_NODE_ID, " )
                .append( "    A.SUCC_NODE_ID " )
                .append( "FROM  " )
                .append( "    SFWID_ORDER_LINK A " )
                .append( "WHERE " )
                .append( "    A.ORDER_ID = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );

        return queryForListFromCache( selectSql.toString(), parameters );
    }

    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectSwimLaneOldNewColumnNoForOrder( String orderId, Number noOfStartingColumnsToIgnore )
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append( " SELECT NEW_COLUMN_NO, OLD_COLUMN_NO  " )
                 .append( " FROM  " )
                 .append( "   (SELECT   " )
                 .append( "            (ROW_NUMBER() OVER (ORDER BY NODE_COLUMN ASC)) + ? AS NEW_COLUMN_NO,   " )
                 .append( "            NODE_COLUMN AS OLD_COLUMN_NO   " )
                 .append( "   FROM(   " )
                 .append( "         SELECT DISTINCT NODE_COLUMN   " )
                 .append( "         FROM SFWID_ORDER_NODE A   " )
                 .append( "         WHERE A.ORDER_ID = ?   " )
                 .append( "         AND A.NODE_COLUMN > ?   " )
                 .append( "       ) Y   " )
                 .append( "   ) X  " )
                 .append( " WHERE OLD_COLUMN_NO != NEW_COLUMN_NO  " );

        // The same count is bound twice: first as the offset added to ROW_NUMBER, then as the
        // lower bound on NODE_COLUMN. Both must use the same value, or the new numbers will
        // overlap the columns being ignored.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( noOfStartingColumnsToIgnore );
        parameters.addParameter( orderId );
        parameters.addParameter( noOfStartingColumnsToIgnore );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * True when any predecessor operation linked into the successor node has a status of PENDING
     * or IN QUEUE.
     */
    @Override
    public boolean selectPendingOrInQueuePredecessorNodeExists( String orderId, String successorNodeId )
    {
        StringBuilder selectSql = new StringBuilder()
        .append( "SELECT ? " )
        .append( getDualTable() )
        .append( " WHERE EXISTS ( " )
        .append( "SELECT ? " )
        .append( "   FROM " )
        .append( " SFWID_ORDER_NODE A, " )
        .append( " SFWID_ORDER_LINK B, " )
        .append( " SFWID_OPER_DESC C " )
        .append( "  WHERE A.ORDER_ID = B.ORDER_ID " )
        .append( "    AND A.NODE_ID = B.PRED_NODE_ID " )
        .append( "    AND A.ORDER_ID = C.ORDER_ID " )
        .append( "    AND A.OPER_KEY = C.OPER_KEY " )
        .append( "    AND B.ORDER_ID = ? " )
        .append( "    AND B.SUCC_NODE_ID = ? " )
        .append( "    AND C.OPER_STATUS IN (?, ?)) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( "X" );
        parameters.addParameter( orderId );
        parameters.addParameter( successorNodeId );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );

        return queryForList( selectSql.toString(), parameters ).size() > 0;
    }

    /**
     * Gets the operation number and operation key of every operation of the order.
     *
     * @param orderId the order id
     * @return rows with OPER_NO and OPER_KEY
     */
    @Override
    public List<Map<String, Object>> selectOperationInformation( String orderId )
    {
        StringBuilder selectSql = new StringBuilder()
            .append( " SELECT " )
            .append( "     OPER_NO, " )
            .append( "     OPER_KEY " )
            .append( " FROM " )
            .append( "     SFWID_OPER_DESC " )
            .append( " WHERE " )
            .append( "     ORDER_ID = ? AND " )
            .append( "     STEP_KEY = ? " );


        // STEP_KEY -1 limits the result to operation-level rows, one per operation.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );
        
        @SuppressWarnings( "rawtypes" )
        List query = queryForList( selectSql.toString(), parameters );
        return query;
    }

    /**
     * Each link is joined to its predecessor node, so every row carries the node's position, type
     * and status along with the successor id.
     */
    @Override
    public List<Map<String, Object>> selectOrderLinksAndNodes( String orderId )
    {
        StringBuilder selectSql = new StringBuilder()
                .append( "SELECT " )
                .append( "    A.ORDER_ID, " )
                .append( "    LINK_ID, " )
                .append( "    NODE_ID, " )
                .append( "    NODE_ROW, " )
                .append( "    NODE_COLUMN, " )
                .append( "    OPER_KEY, " )
                .append( "    NODE_TYPE, " )
                .append( "    STATUS, " )
                .append( "    A.SUCC_NODE_ID " )
                .append( "FROM  " )
                .append( "    SFWID_ORDER_LINK A, " )
                .append( "    SFWID_ORDER_NODE B " )
                .append( "WHERE " )
                .append( "    A.ORDER_ID = ? AND " )
                .append( "    A.ORDER_ID = B.ORDER_ID AND " )
                .append( "    A.PRED_NODE_ID = B.NODE_ID " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );

        return queryForList( selectSql.toString(), parameters );
    }

    @Override
    public List<Map<String, Object>> selectSerialNodes( String orderId, String nodeId )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "   STATUS_CHG_NOTES, " )
                .append( "   OPER_KEY, " )
                .append( "   SERIAL_ID, " )
                .append( "   LOT_ID  " )
                .append( "FROM " )
                .append( "    SFWID_SERIAL_NODE " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    NODE_ID = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeId );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * Missing auto-start and auto-complete flags are reported as "N", so callers never see null
     * for those two columns. queryForMap expects exactly one matching row.
     */
    @Override
    public Map selectOperationInformation( String orderId, Number operKey, Number stepKey )
    {
        StringBuilder selectSql = new StringBuilder()
                .append( "SELECT " )
                .append( "   CASE WHEN " )
                .append( "   AUTO_START_FLAG IS NULL THEN ? " )
                .append( "   ELSE AUTO_START_FLAG " )
                .append( "   END AS AUTO_START_FLAG, " )
                .append( "   CASE WHEN " )
                .append( "   AUTO_COMPLETE_FLAG IS NULL THEN ? " )
                .append( "   ELSE AUTO_COMPLETE_FLAG " )
                .append( "   END AS AUTO_COMPLETE_FLAG, " )
                .append( "   OPER_STATUS " )
                .append( "FROM " )
                .append( "    SFWID_OPER_DESC " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    OPER_KEY = ? AND " )
                .append( "    STEP_KEY = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "N" );
        parameters.addParameter( "N" );
        parameters.addParameter( orderId );
        parameters.addParameter( operKey );
        parameters.addParameter( stepKey );

        return queryForMap( selectSql.toString(), parameters );
    }

    /**
     * True when any serial row of the node has a null or positive iteration, execution count or
     * URC value. Only rows where all three are zero or negative are ignored.
     */
    @Override
    public boolean selectSerialNodeIterationExists( String orderId, String nodeId )
    {
        boolean serialNodeIterationExists = false;

        StringBuilder selectSql = new StringBuilder()
                .append( "SELECT 1 FROM  " )
                .append( "    SFWID_SERIAL_NODE " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    NODE_ID = ? AND " )
                .append( "    (OPER_ITERATION IS NULL OR OPER_ITERATION > 0 OR " )
                .append( "     OPER_EXE_COUNT IS NULL OR OPER_EXE_COUNT > 0 OR " )
                .append( "     OPER_URC IS NULL OR OPER_URC > 0) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeId );
        @SuppressWarnings( "unchecked" )
        List<Map<String, Object>> serialNodeList = queryForList( selectSql.toString(), parameters );

        if ( serialNodeList.size() > 0 )
        {
            serialNodeIterationExists = true;
        }
        return serialNodeIterationExists;
    }
}
