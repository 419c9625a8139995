package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Implementation of the {@link IOfdDao}.
 */
public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {

    /**
     * This method looks to retrieve the node nearest in preceding or succeeding positions
     * depending upon the operation number in given target order.
     * 
     * @param orderId - input parameter that identifies the target order
     * @param operationNumber - input parameter that identifies the operation number
     * @param nodeType - prefix of the node type to match
     * @return List of Maps
     */
    @Override
    public List selectMaximumNodeBeforeAfter( String orderId, String operationNumber,
            String nodeType ) {

        // NODE_NO is padded to 10 characters with '0' so that text comparison follows numeric
        // order. For example "20" becomes "0000000020" and "100" becomes "0000000100", so 20 sorts
        // before 100, where plain text would put "100" first.
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append("    B.NODE_ID, A.OPER_NO, B.NODE_NO, B.NODE_ROW, B.NODE_COLUMN, A.OPER_BEFORE_AFTER, B.STATUS, B.OPER_KEY ")
                .append(" FROM ")
                .append("    ( ")
                .append(
                        "        SELECT MAX(" + getSchemaPrefix()
                                + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0')) "
                                + "AS OPER_NO, 'After' AS OPER_BEFORE_AFTER ")
                .append("        FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ")
                .append(
                        "        AND " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0') <= "
                                + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(?, 10, '0') ").append(
                                "        AND NODE_NO NOT IN ( ").append(
                                "                        SELECT ? AS NODE_NO "
                                        + getDualTable() + " ").append("                        UNION ")
                .append(
                        "                        SELECT K.OPER_NO AS NODE_NO FROM SFWID_OPER_DESC "
                                + "K WHERE K.ORDER_ID = SFWID_ORDER_NODE.ORDER_ID AND K.OPER_KEY = "
                                + "SFWID_ORDER_NODE.OPER_KEY AND K.STEP_KEY = SFWID_ORDER_NODE.STEP_KEY ")
                .append("                        AND COALESCE(K.INCLUDED,'X') = ? ").append(
                        "                       )")
                .append("        UNION ")
                .append(
                        "        SELECT MIN(" + getSchemaPrefix()
                                + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0')) AS OPER_NO, 'Before' AS OPER_BEFORE_AFTER ")
                .append("        FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ").append(
                        "        AND " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0') > "
                                + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(?, 10, '0') ").append(
                                "        AND NODE_NO NOT IN ( ").append(
                                "                        SELECT ? AS NODE_NO "
                                        + getDualTable() + " ").append("                        UNION ")
                .append(
                        "                        SELECT K.OPER_NO AS NODE_NO FROM SFWID_OPER_DESC "
                                + "K WHERE K.ORDER_ID = SFWID_ORDER_NODE.ORDER_ID AND K.OPER_KEY = "
                                + "SFWID_ORDER_NODE.OPER_KEY AND K.STEP_KEY = SFWID_ORDER_NODE.STEP_KEY ")
                .append("                        AND COALESCE(K.INCLUDED,'X') = ? ").append(
                        "                       )").append("    ) A, SFWID_ORDER_NODE B ")
                .append(" WHERE ")
                .append(
                        "    " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(B.NODE_NO, 10, '0') = "
                                + "OPER_NO    ").append("    AND B.ORDER_ID = ? ")
                .append("    AND B.NODE_TYPE LIKE ? ").append("    AND B.NODE_NO NOT IN (")
                .append("                        SELECT ? AS NODE_NO " + getDualTable() + " ")
                .append("                        UNION ")
                .append(
                        "                        SELECT K.OPER_NO AS NODE_NO FROM SFWID_OPER_DESC "
                                + "K WHERE B.ORDER_ID = K.ORDER_ID AND B.OPER_KEY = K.OPER_KEY AND "
                                + "B.STEP_KEY = K.STEP_KEY ")
                .append("                        AND COALESCE(K.INCLUDED,'X') = ? ")
                .append("                       )")
                .append(" ORDER BY A.OPER_BEFORE_AFTER ");

        // Parameters must follow the placeholder order in the SQL text. This first block is order
        // id, the upper bound, self, and the excluded marker for the 'After' side.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( operationNumber );
        parameters.addParameter( operationNumber );
        parameters.addParameter( "EXCLUDED" );

        // Same four values again for the 'Before' side.
        parameters.addParameter( orderId );
        parameters.addParameter( operationNumber );
        parameters.addParameter( operationNumber );
        parameters.addParameter( "EXCLUDED" );

        // The next four values feed the outer query on B: order id, then the node type pattern,
        // then self and the excluded marker.
        parameters.addParameter( orderId );

        // The appended "%" makes nodeType a prefix match. A null nodeType becomes the text
        // "null%".
        parameters.addParameter( nodeType + "%" );

        // The self and excluded values for the outer NOT IN on B.
        parameters.addParameter( operationNumber );
        parameters.addParameter( "EXCLUDED" );

        return ( queryForList( selectSql.toString(), parameters ) );
    }

    /**
     * This method looks to retrieve the node nearest in preceding or succeeding positions
     * depending upon the operation number in given target plan.
     * 
     * @param planId - input parameter that identifies the target plan
     * @param planUpdateNumber - identifies the version of plan
     * @param operationNumber - input parameter that identifies the operation number
     * @param nodeType - prefix of the node type to match
     * @return List of Maps
     */
    @Override
    public List selectMaximumNodeBeforeAfter( String planId, Number planUpdateNumber,
            String operationNumber, String nodeType ) {

        // The plan version of the lookup above, with the same padding rule and the same
        // 'After'/'Before' labels. Here only the node equal to operationNumber is left out, and
        // there is no exclusion check. The plan query also returns no STATUS or OPER_KEY.
        StringBuffer selectSql = new StringBuffer()
                .append(" SELECT ")
                .append("    B.NODE_ID, A.OPER_NO, B.NODE_NO, B.NODE_ROW, B.NODE_COLUMN, A.OPER_BEFORE_AFTER ")
                .append(" FROM ")
                .append("    ( ")
                .append(
                        "        SELECT MAX(" + getSchemaPrefix()
                                + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0')) "
                                + "AS OPER_NO, 'After' AS OPER_BEFORE_AFTER ")
                .append("        FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ").append(
                        "        AND " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0') <= "
                                + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(?, 10, '0') ").append(
                                "        AND COALESCE(NODE_NO,'X') != ? ").append("        UNION ")
                .append(
                        "        SELECT MIN(" + getSchemaPrefix()
                                + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0')) AS OPER_NO, 'Before' AS OPER_BEFORE_AFTER ")
                .append("        FROM SFPL_PLAN_NODE WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? ").append(
                        "        AND " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(NODE_NO, 10, '0') > "
                                + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(?, 10, '0') ").append(
                                "        AND COALESCE(NODE_NO, 'X') != ? ").append(
                                "    ) A, SFPL_PLAN_NODE B ").append(" WHERE ").append(
                        "    " + getSchemaPrefix() + "SFDB_LPAD_VARCHAR(B.NODE_NO, 10, '0') = "
                                + "OPER_NO    ").append(
                        "    AND B.PLAN_ID = ? AND PLAN_UPDT_NO = ? ").append(
                        "    AND B.NODE_TYPE LIKE ? ").append(
                        "    AND COALESCE(B.NODE_NO,'X') != ? ").append(
                        " ORDER BY A.OPER_BEFORE_AFTER ");

        // Each side binds plan id, update number, the padded bound and the self value, in that
        // order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( planId );
        parameters.addParameter( planUpdateNumber );
        parameters.addParameter( operationNumber );
        parameters.addParameter( operationNumber );

        parameters.addParameter( planId );
        parameters.addParameter( planUpdateNumber );
        parameters.addParameter( operationNumber );
        parameters.addParameter( operationNumber );

        // The outer query binds plan id, update number, the node type prefix pattern, then self.
        parameters.addParameter( planId );
        parameters.addParameter( planUpdateNumber );
        parameters.addParameter( nodeType + "%" );
        parameters.addParameter( operationNumber );

        return ( queryForList( selectSql.toString(), parameters ) );
    }

    /**
     * This method will fetch a list of OPER_NO, OPER_KEY for the given order id which are Pending
     * or In Queue
     * 
     * @param orderId - identifier of the order.
     * @return List of maps
     */
    @Override
    public List selectOperationDescription( String orderId ) {
        // Returns only operations that are not excluded and have a status of PENDING or IN QUEUE.
        // They are sorted numerically by operation number using the same 10-character zero
        // padding.
        StringBuffer selectSql = new StringBuffer().append( "SELECT " ).append( "   OPER_NO, " )
                .append( "   OPER_KEY " ).append( "FROM " ).append( "   SFWID_OPER_DESC " )
                .append( "WHERE " ).append( "   ORDER_ID = ? AND " )
                .append( "   STEP_KEY = ? AND " ).append( "   COALESCE(INCLUDED,'X') <> ? AND " )
                .append( "   OPER_STATUS IN (?, ?) " ).append( "ORDER BY " )
                .append( getSchemaPrefix() + "SFDB_LPAD_VARCHAR(OPER_NO, 10, '0') " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        // STEP_KEY -1 limits the rows to one per operation. The same value is bound in the other
        // sequence queries below.
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );
        parameters.addParameter( "EXCLUDED" );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );

        List operationDescriptionList = queryForList( selectSql.toString(), parameters );

        return operationDescriptionList;
    }

    /**
     * This method fetches order nodes for a given order id and node type.
     * 
     * @param orderId - is the order id
     * @param nodeType - type of node
     * @param calledFrom - unless "HEADER", only nodes without links are fetched
     * @return list of maps
     */
    @Override
    public List selectOrderNode( String orderId, String nodeType, String calledFrom ) {
        // The NOT IN subquery drops nodes whose operation is excluded for the same order,
        // operation and step.
        StringBuffer selectSql = new StringBuffer().append( "SELECT " ).append( "   NODE_ID, " )
                .append( "   STATUS, " ).append( "   OPER_KEY " ).append( "FROM " ).append(
                        "   SFWID_ORDER_NODE A " ).append( "WHERE " ).append( "   ORDER_ID = ? AND " )
                .append( "   NODE_TYPE LIKE ? AND " ).append( "   NODE_NO NOT IN ( " ).append(
                        "                        SELECT K.OPER_NO AS NODE_NO FROM "
                                + "SFWID_OPER_DESC K WHERE K.ORDER_ID = A.ORDER_ID AND K.OPER_KEY = A."
                                + "OPER_KEY AND K.STEP_KEY = A.STEP_KEY " ).append( "                        " )
                .append( "AND COALESCE(K.INCLUDED,'X') = ? " ).append( "                   ) " );
        // The link filter is appended only when calledFrom is not "HEADER". A null calledFrom also
        // gets the filter.
        if (!StringUtils.equals( calledFrom, "HEADER" )) {
            // The selected value in NOT EXISTS has no effect on the result; only row existence
            // matters. The placeholder is still bound below.
            selectSql.append( "   AND NOT EXISTS( " ).append( "            SELECT ? " )
                    .append( "        FROM " ).append( "            SFWID_ORDER_LINK " )
                    .append( "        WHERE " ).append( "            ORDER_ID = A.ORDER_ID AND " )
                    .append(
                            "            (SUCC_NODE_ID = A.NODE_ID OR " ).append(
                            "            PRED_NODE_ID = A.NODE_ID )) " );
        }

        selectSql.append( "        ORDER BY " ).append(
                getSchemaPrefix() + "SFDB_LPAD_VARCHAR( NODE_NO , 10 , '0' ) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeType );
        parameters.addParameter( "EXCLUDED" );
        // This check must mirror the one above. Otherwise the number of parameters and
        // placeholders differ, and the statement fails.
        if (!StringUtils.equals( calledFrom, "HEADER" )) {
            parameters.addParameter( "X" );
        }
        return queryForList( selectSql.toString(), parameters );

    }

    /**
     * This method fetches order nodes for a given order id and node type considering only the ones
     * which do not have predecessor/successor nodes.
     * 
     * @param orderId - is the order id
     * @param nodeType
     * @param includeExclude
     * @return list of maps - NODE_ID, NODE_NO, OPER_KEY
     */
    @Override
    public List selectNodesWithNoLinks( String orderId, String nodeType, String includeExclude ) {
        // Same as selectOrderNode with the link filter always on. The included value is supplied
        // by the caller instead of fixed to EXCLUDED.
        StringBuffer selectSql = new StringBuffer().append( "SELECT " ).append( "   NODE_ID, " )
                .append( "   NODE_NO, " ).append( "   OPER_KEY " ).append( "FROM " ).append(
                        "   SFWID_ORDER_NODE A " ).append( "WHERE " ).append( "   ORDER_ID = ? AND " )
                .append( "   NODE_TYPE LIKE ? AND " ).append( "   NODE_NO NOT IN ( " ).append(
                        "                        SELECT K.OPER_NO AS NODE_NO FROM "
                                + "SFWID_OPER_DESC K WHERE K.ORDER_ID = A.ORDER_ID AND K.OPER_KEY = A."
                                + "OPER_KEY AND K.STEP_KEY = A.STEP_KEY " ).append( "                        " )
                .append( "AND COALESCE(K.INCLUDED,'X') = ? " ).append( "                   ) " )
                .append( "   AND NOT EXISTS( " ).append( "            SELECT ? " )
                .append( "        FROM " ).append( "            SFWID_ORDER_LINK " ).append(
                        "        WHERE " ).append( "            ORDER_ID = A.ORDER_ID AND " )
                .append(
                        "            (SUCC_NODE_ID = A.NODE_ID OR " ).append(
                        "            PRED_NODE_ID = A.NODE_ID )) " ).append( "        ORDER BY " )
                .append( getSchemaPrefix() + "SFDB_LPAD_VARCHAR( NODE_NO , 10 , '0' ) " );

        // Bind order: order id, node type (used as given, with no "%" added), the included value
        // to leave out, then the placeholder selected in NOT EXISTS.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeType );
        parameters.addParameter( includeExclude );
        parameters.addParameter( "X" );

        return queryForList( selectSql.toString(), parameters );

    }

    /**
     * This method returns the node details of the operations of the order that have the given
     * sequence number and are not excluded.
     * 
     * @param orderId - identifier of the order
     * @param sequenceNumber - sequence number
     * @param calledFrom - unless empty or "OPER_INS", the given operation is left out
     * @param operationKey - operation to leave out
     * @return List
     */
    @Override
    public List selectMinHigherSequenceNodes( String orderId, Number sequenceNumber,
            String calledFrom, Number operationKey ) {
        // Despite the method name, this query matches EXE_ORDER exactly; it does not look for a
        // minimum.
        StringBuffer select = new StringBuffer();
        select.append( " SELECT " ).append( "     A.OPER_KEY, " ).append( "     A.OPER_NO, " )
                .append( "     A.EXE_ORDER, " ).append( "     NODE_ID, " )
                .append( "     NODE_COLUMN, " ).append( "     NODE_ROW, " ).append(
                        "     C.STATUS " ).append( " FROM  " ).append( "     SFWID_OPER_DESC A, " )
                .append( "     SFWID_ORDER_NODE C " ).append( " WHERE A.EXE_ORDER = ? " ).append(
                        "   AND A.ORDER_ID = ? " ).append( "   AND A.ORDER_ID = C.ORDER_ID " )
                .append( "   AND A.OPER_KEY = C.OPER_KEY " ).append(
                        "   AND A.STEP_KEY = C.STEP_KEY " ).append( "   AND A.STEP_KEY = ? " )
                .append( "   AND COALESCE(A.INCLUDED, 'X') <> ? " );

        // The extra operation filter applies only when calledFrom is non-empty and not "OPER_INS".
        // Null and "" behave like "OPER_INS".
        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            select.append( " AND A.OPER_KEY != ? " );
        }

        // Bind order follows the SQL text: sequence, order id, step key -1, excluded marker, then
        // the optional operation key last.
        ParameterHolder params = new ParameterHolder();
        params.addParameter( sequenceNumber );
        params.addParameter( orderId );
        params.addParameter( NumberUtils.INTEGER_MINUS_ONE );
        params.addParameter( "EXCLUDED" );
        // This must match the condition at the append above, so the optional placeholder and its
        // value stay in step.
        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            params.addParameter( operationKey );
        }
        return queryForList( select.toString(), params );
    }

    /**
     * This method returns the node details of the operations of the order that have the given,
     * non-zero sequence number and are not excluded.
     * 
     * @param orderId - identifier of the order
     * @param sequenceNumber - sequence number
     * @param calledFrom - unless empty or "OPER_INS", the given operation is left out
     * @param operationKey - operation to leave out
     * @return List
     */
    @Override
    public List selectMaxLowerSequenceNodes( String orderId, Number sequenceNumber,
            String calledFrom, Number operationKey ) {
        // Like the query above, but an EXE_ORDER of 0 never matches, because of the extra != ?
        // bound to zero.
        StringBuffer select = new StringBuffer();
        select.append( " SELECT " ).append( "     A.OPER_KEY, " ).append( "     A.OPER_NO, " )
                .append( "     A.EXE_ORDER, " ).append( "     NODE_ID, " )
                .append( "     NODE_COLUMN, " ).append( "     NODE_ROW, " ).append(
                        "     C.STATUS " ).append( " FROM  " ).append( "     SFWID_OPER_DESC A, " )
                .append( "     SFWID_ORDER_NODE C " ).append( " WHERE A.EXE_ORDER = ? " ).append(
                        "   AND A.ORDER_ID = ? " ).append( "   AND A.EXE_ORDER != ? " ).append(
                        "   AND A.ORDER_ID = C.ORDER_ID " ).append(
                        "   AND A.OPER_KEY = C.OPER_KEY " ).append(
                        "   AND A.STEP_KEY = C.STEP_KEY " ).append( "   AND A.STEP_KEY = ? " )
                .append( "   AND COALESCE(A.INCLUDED, 'X') <> ? " );
        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            select.append( " AND A.OPER_KEY != ? " );
        }
        // Bind order: sequence, order id, zero for EXE_ORDER !=, step key -1, excluded marker,
        // then the optional operation key.
        ParameterHolder params = new ParameterHolder();
        params.addParameter( sequenceNumber );
        params.addParameter( orderId );
        params.addParameter( NumberUtils.INTEGER_ZERO );
        params.addParameter( NumberUtils.INTEGER_MINUS_ONE );
        params.addParameter( "EXCLUDED" );
        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            params.addParameter( operationKey );
        }
        return queryForList( select.toString(), params );
    }

    /**
     * Checks whether an operation node of the order already has the given sequence number.
     * 
     * @param orderId
     * @param sequenceNumber
     * @param calledFrom - unless empty or "OPER_INS", the given operation is left out
     * @param operationKey - operation to leave out
     * @return true if such a node exists
     */
    @Override
    public boolean selectSameSeqNumberExists( String orderId, Number sequenceNumber,
            String calledFrom, Number operationKey ) {
        boolean sameSequenceNumberExists = false;
        StringBuffer selectSql = new StringBuffer();
        // The outer SELECT over the dual table returns one row only when the EXISTS finds a match.
        // The two "X" values are only placeholders in the select lists.
        selectSql.append( "SELECT " ).append( "    ? " ).append( getDualTable() ).append(
                "WHERE EXISTS ( " ).append( "    SELECT " ).append( "        ? " ).append(
                "    FROM " ).append( "        SFWID_OPER_DESC A, SFWID_ORDER_NODE B " ).append(
                "    WHERE " ).append( "    A.ORDER_ID = B.ORDER_ID AND " ).append(
                "    A.OPER_KEY = B.OPER_KEY AND " ).append( "    A.STEP_KEY = B.STEP_KEY AND " )
                .append( "    A.ORDER_ID = ? " );

        // The optional operation filter sits before EXE_ORDER in the text, so its value must be
        // bound before the sequence number below.
        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            selectSql.append( "    AND A.OPER_KEY != ?  " );
        }

        selectSql.append( "    AND A.EXE_ORDER = ?  " ).append(
                "    AND A.STEP_KEY = ? ) " );

        // Bind order: the two select-list placeholders, order id, the optional operation key,
        // sequence number, then step key -1.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( "X" );
        parameters.addParameter( orderId );
        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            parameters.addParameter( operationKey );
        }
        parameters.addParameter( sequenceNumber );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );

        List operationList = queryForList( selectSql.toString(), parameters );

        // Any returned row means a match. An empty list gives false.
        if (operationList.size() > 0) {
            sameSequenceNumberExists = true;
        }
        return sameSequenceNumberExists;
    }

    /**
     * Fetches the max row of the order's nodes in the given column. When there are none, row 1
     * and the given column are returned.
     * 
     * @param orderId
     * @param nodeColumn
     * @param calledFrom - unless empty or "OPER_INS", the given operation is left out
     * @param operationKey - operation to leave out
     * @return returnMap
     */
    @Override
    public Map selectMaxRowAndColOfSameExeOrder( String orderId, Number nodeColumn,
            String calledFrom, Number operationKey ) {
        // Only one NODE_COLUMN is filtered, so GROUP BY yields at most one row. It carries the
        // largest NODE_ROW in that column.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append( "SELECT " ).append( "    MAX( NODE_ROW) AS NODE_ROW, " ).append(
                "    NODE_COLUMN " ).append( "FROM " ).append( "    SFWID_ORDER_NODE A " )
                .append( "WHERE " ).append( "    A.ORDER_ID = ?  " ).append(
                        "    AND A.STEP_KEY = ? " ).append( "    AND A.NODE_COLUMN = ? " );

        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            selectSql.append( " AND A.OPER_KEY != ? " );
        }

        selectSql.append( "    GROUP BY NODE_COLUMN " );

        // Bind order: order id, step key -1, column, then the optional operation key, which must
        // follow the same condition as the append above.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );
        parameters.addParameter( nodeColumn );
        if (StringUtils.isNotEmpty( calledFrom ) && ( !StringUtils.equals( calledFrom, "OPER_INS" ) )) {
            parameters.addParameter( operationKey );
        }

        Map returnMap = new HashMap();
        List list = queryForList( selectSql.toString(), parameters );

        // The value returned is the existing maximum row, not the next free one. When no node is
        // in the column, row 1 and the given column are returned instead.
        if (list.size() > 0) {
            returnMap = (Map) list.get( 0 );
        }
        else {
            returnMap.put( "NODE_ROW", NumberUtils.INTEGER_ONE );
            returnMap.put( "NODE_COLUMN", nodeColumn );
        }
        return returnMap;
    }

    /**
     * Deletes every link of the order where the chosen column, successor or predecessor, equals
     * nodeId.
     */
    public void deleteSuccessorOrPredecessorLink( String orderId, String nodeId, String whichNode ) {

        // The column name is written into the SQL text rather than bound, so it goes through
        // linkNodeColumn first.
        StringBuffer select = new StringBuffer().append( "DELETE " ).append( "    FROM    " )
                .append( "SFWID_ORDER_LINK " ).append( "    WHERE " )
                .append( "    ORDER_ID = ? AND " ).append( linkNodeColumn( whichNode ) ).append( " = ? " );

        ParameterHolder params = new ParameterHolder();
        params.addParameter( orderId );
        params.addParameter( nodeId );

        delete( select.toString(), params );
    }

    /**
     * Accepts only SUCC_NODE_ID or PRED_NODE_ID, ignoring case and surrounding spaces, and returns
     * the name in upper case. Any other value, including null or empty, throws before the delete
     * runs.
     */
    private static String linkNodeColumn( String whichNode ) {
        String column = StringUtils.trimToEmpty( whichNode );
        if (StringUtils.equalsIgnoreCase( column, "SUCC_NODE_ID" )
                || StringUtils.equalsIgnoreCase( column, "PRED_NODE_ID" )) {
            return column.toUpperCase();
        }
        throw new IllegalArgumentException( "Unknown link node column: " + whichNode );
    }

    /**
     * This method shifts the node column of the order's nodes that are not in the given list and
     * lie at or beyond the given column.
     */
    @Override
    public int updateNodeColumnNumber( Number nodeColumnIncrement, String orderId,
            String nodeIdList, Number nodeColumn ) {

        // Shifts NODE_COLUMN by the increment for each node of the order at or beyond nodeColumn.
        // Nodes for which SFDB_INSTR_VARCHAR finds NODE_ID within nodeIdList (a non-zero result)
        // are left unchanged. A negative increment moves nodes left.
        StringBuffer updateSql = new StringBuffer().append( "UPDATE " ).append(
                "    SFWID_ORDER_NODE " ).append( "SET " ).append(
                "    NODE_COLUMN = NODE_COLUMN + ? " ).append( "WHERE " ).append(
                "    ORDER_ID = ? AND " ).append(
                getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, NODE_ID, 1, 1 ) = 0 AND " ).append(
                "    NODE_COLUMN >= ? " );

        // Bind order: increment, order id, the id list string, then the column threshold.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( nodeColumnIncrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( nodeColumn );

        return update( updateSql.toString(), parameters );
    }

    /**
     * This method updates the Predecessor node Column number when a node is moved left/right.
     * 
     * @param predecessorNodeColumnIncrement
     * @param orderId
     * @param nodeIdList
     * @param predecessorNodeColumn
     * @return int
     */
    @Override
    public int updatePredecessorNodeColumnNumber( Number predecessorNodeColumnIncrement,
            String orderId, String nodeIdList, Number predecessorNodeColumn ) {

        // The same shift applied to the predecessor column stored on links, keyed by PRED_NODE_ID.
        // Run it with the same arguments as the node update so that links stay in line with their
        // nodes.
        StringBuffer updateSql = new StringBuffer().append( "UPDATE " ).append(
                "    SFWID_ORDER_LINK " ).append( "SET " ).append(
                "    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? " ).append( "WHERE " ).append(
                "    ORDER_ID = ? AND " ).append(
                getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, PRED_NODE_ID, 1, 1 ) = 0 AND " ).append(
                "    PRED_NODE_COLUMN >= ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( predecessorNodeColumnIncrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( predecessorNodeColumn );

        return update( updateSql.toString(), parameters );
    }

    /**
     * This method updates the Successor node Column number when a node is moved left/right.
     * 
     * @param successorNodeColumnIncrement
     * @param orderId
     * @param nodeIdList
     * @param successorNodeColumn
     * @return int
     */
    @Override
    public int updateSuccessorNodeColumnNumber( Number successorNodeColumnIncrement,
            String orderId, String nodeIdList, Number successorNodeColumn ) {

        // The matching shift for the successor column on links, keyed by SUCC_NODE_ID.
        StringBuffer updateSql = new StringBuffer().append( "UPDATE " ).append(
                "    SFWID_ORDER_LINK " ).append( "SET " ).append(
                "    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? " ).append( "WHERE " ).append(
                "    ORDER_ID = ? AND " ).append(
                getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, SUCC_NODE_ID, 1, 1 ) = 0 AND " ).append(
                "    SUCC_NODE_COLUMN >= ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( successorNodeColumnIncrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( successorNodeColumn );

        return update( updateSql.toString(), parameters );
    }

}
