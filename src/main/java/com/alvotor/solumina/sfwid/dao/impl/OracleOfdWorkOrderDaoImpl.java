/*
 * Builds Oracle SQL over the node table SFWID_ORDER_NODE and the link table SFWID_ORDER_LINK of
 * one order, where a set of nodes arrives as one semicolon-separated string. Every method tests
 * set membership with INSTR, wrapping both the list and the node id in semicolons so that only
 * whole entries match. The queries find nodes in the set that have no incoming or outgoing link
 * (within the set, or anywhere in the order) and links that cross the set's boundary; the deletes
 * remove such crossing links. Each method binds values in the exact order of its ? placeholders
 * and runs the text through the inherited queryForList or delete, keeping no state between calls.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Dao class for querying order node and link details 
 */

public class OracleOfdWorkOrderDaoImpl extends OfdWorkOrderDaoImpl {
	
	/**
	 * Query for nodeId detail with nodeId list parameter
	 * without predecessor links within the list
	 * @param orderId 		nodeId's orderId
	 * @param nodeIdList 	nodeId String
	 * @return 				nodeId detail descriptions
	 */
	public List selectOrderNodeDescriptionWithNodeId( String orderId, String nodeIdList ){
		// Returns the entry nodes of the set: nodes in the list that are not the successor of any
		// link whose predecessor is also in the list. For example, with list "A;B;C" and links A→B
		// and B→C, the subquery yields B and C, so only A is returned. Rows are sorted by
		// NODE_ROW.
		StringBuffer buf = new StringBuffer();
		buf.append( "SELECT " );
        buf.append( "    A.NODE_ID, " );
        buf.append( "    A.NODE_ROW, " );
        buf.append( "    A.NODE_COLUMN " );
        buf.append( "FROM " );
        buf.append( "    SFWID_ORDER_NODE A " );
        buf.append( "WHERE " );
        buf.append( "    A.ORDER_ID = ? AND  " );
        // INSTR compares NODE_ID and the list both wrapped in semicolons, so only a whole entry
        // matches; with a list of "10;11", a node "1" does not match.
        buf.append( "    INSTR( ';' || ? || ';', ';' || A.NODE_ID || ';' ) > 0 AND " );
        // The subquery is correlated on A.ORDER_ID, so links from other orders never exclude a
        // node.
        buf.append( "    A.NODE_ID NOT IN ( " );
        buf.append( "         SELECT " );
        buf.append( "             SUCC_NODE_ID " );
        buf.append( "         FROM " );
        buf.append( "             SFWID_ORDER_LINK " );
        buf.append( "         WHERE " );
        buf.append( "             ORDER_ID = A.ORDER_ID AND  " );
        buf.append( "             INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) > 0 ) " );
        buf.append( "ORDER BY A.NODE_ROW " );

        // The list is bound twice because it feeds two placeholders: the outer INSTR and the INSTR
        // inside the subquery.
        ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeIdList );
		parameterHolder.addParameter( nodeIdList );

		return queryForList( buf.toString(), parameterHolder);
	}
	
	/**
	 * Query for nodeId detail with nodeId list parameter
	 * without successor links within the list
	 * @param orderId 		nodeId's orderId
	 * @param nodeIdList 	nodeId String
	 * @return 				nodeId detail descriptions
	 */
	public List selectOrderNodeDetailWithNodeId( String orderId, String nodeIdList ){
		// Mirror of selectOrderNodeDescriptionWithNodeId that returns the exit nodes of the set:
		// nodes in the list that are not the predecessor of any link whose successor is also in
		// the list. With list "A;B;C" and links A→B and B→C, the subquery yields A and B, so only
		// C is returned.
		StringBuffer buf = new StringBuffer();
		buf.append( "SELECT " );
        buf.append( "    A.NODE_ID, " );
        buf.append( "    A.NODE_ROW, " );
        buf.append( "    A.NODE_COLUMN " );
        buf.append( "FROM " );
        buf.append( "    SFWID_ORDER_NODE A " );
        buf.append( "WHERE " );
        buf.append( "    A.ORDER_ID = ? AND  " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || A.NODE_ID || ';' ) > 0 AND  " );
        buf.append( "    A.NODE_ID NOT IN ( " );
        buf.append( "         SELECT " );
        buf.append( "             PRED_NODE_ID " );
        buf.append( "         FROM " );
        buf.append( "             SFWID_ORDER_LINK " );
        buf.append( "         WHERE " );
        buf.append( "             ORDER_ID = A.ORDER_ID AND  " );
        buf.append( "             INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) > 0 ) " );
        buf.append( "ORDER BY A.NODE_ROW " );
        
        ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeIdList );
		parameterHolder.addParameter( nodeIdList );
		
		return queryForList( buf.toString(), parameterHolder);
	}
	
	/**
	 * query which return LINK_ID using orderId, successorOrPredecessorNodeId, nodeIdList
	 * @param orderId
	 * @param successorOrPredecessorNodeId
	 * @param nodeIdList 		which is semicolon seperated node-id list
	 * @return
	 */
	public List selectLinkIdDescription( String orderId, String successorOrPredecessorNodeId, String nodeIdList ){
		
		// Finds links that join the single node successorOrPredecessorNodeId to any node in the
		// list, in either direction. With node N and list "A;B", links A→N and N→B match, while
		// C→N does not, because C is not in the list.
		StringBuffer buf = new StringBuffer();
        buf.append( "SELECT " );
        buf.append( "    LINK_ID " );
        buf.append( "FROM " );
        buf.append( "    SFWID_ORDER_LINK " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    ( ( SUCC_NODE_ID = ? AND INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) > 0 ) OR " );
        buf.append( "    ( PRED_NODE_ID = ? AND INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) > 0 ) ) " );

        // The node id and the list alternate here because each OR branch uses one placeholder of
        // each, in that order.
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( successorOrPredecessorNodeId );
        parameterHolder.addParameter( nodeIdList );
        parameterHolder.addParameter( successorOrPredecessorNodeId );
        parameterHolder.addParameter( nodeIdList );
        
        return queryForList( buf.toString(), parameterHolder );
	}
	
	/**
	 * delete orderLink information, by orderId and nodeIdList
	 * @param orderId
	 * @param nodeIdList 	which is semicolon seperated node-id list
	 * @return
	 */
	public int deleteOrderLink( String orderId, String nodeIdList ){
		// Deletes the links that enter the set from outside: the successor is in the list and the
		// predecessor is not. With list "B;C", link A→B is removed, B→C stays because both ends
		// are inside, and C→D stays because its successor is outside. Returns the count given back
		// by delete.
		StringBuffer buf = new StringBuffer();
        buf.append( "DELETE FROM " );
        buf.append( "    SFWID_ORDER_LINK " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        // Both INSTR checks read the same list, wrapped in semicolons so that only whole entries
        // match.
        buf.append( "    INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) > 0 AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) = 0 " );

        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( nodeIdList );
        parameterHolder.addParameter( nodeIdList );

        return delete( buf.toString(), parameterHolder );
	}
	
	/**
	 * delete orderLink information, by orderId and nodeIdList
	 * @param orderId
	 * @param nodeIdList 	which is semicolon seperated node-id list
	 * @return
	 */
	public int deleteOrderLinkWithNodeIdList( String orderId, String nodeIdList ){
		// Opposite of deleteOrderLink: removes the links that leave the set, where the predecessor
		// is in the list and the successor is not. With list "B;C", C→D is removed, while A→B and
		// B→C stay.
		StringBuffer buf = new StringBuffer();
		buf.append( "DELETE FROM " );
		buf.append( "    SFWID_ORDER_LINK " );
		buf.append( "WHERE " );
		buf.append( "    ORDER_ID = ? AND " );
		buf.append( "    INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) > 0 AND " );
		buf.append( "    INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) = 0 " );
		
		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeIdList );
		parameterHolder.addParameter( nodeIdList );
		
		return delete( buf.toString(), parameterHolder );
	}
	
	/**
     * Query node details excluding the specified node type but filtering by the specified
     * node id list
     *
     * @param orderId
     * @param nodeIdList
     * @param nodeType
     * @return 
     */
	@Override
	public List selectOrderNodeDetails( final String orderId, final String nodeIdList, final String nodeType ) {
		// Returns the nodes in the list whose NODE_TYPE does not match nodeType. Because the
		// comparison is NOT LIKE, % and _ in nodeType act as wildcards; a value without them
		// behaves as a plain inequality. With no ORDER BY, the row order is not fixed.
		StringBuffer buf = new StringBuffer();
		buf.append( "SELECT " );
		buf.append( "    NODE_ID, " );
		buf.append( "    NODE_ROW, " );
		buf.append( "    NODE_COLUMN " );
		buf.append( "FROM " );
		buf.append( "    SFWID_ORDER_NODE " );
		buf.append( "WHERE " );
		buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || NODE_ID || ';' ) > 0 AND " );
		buf.append( "    NODE_TYPE NOT LIKE ? " );
		
		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeIdList );
		parameterHolder.addParameter( nodeType );
		
		return queryForList( buf.toString(), parameterHolder );
	}
	
	/**
	 * Query node details excluding specified node type and filtering by node id list
	 * for nodes having no successor link
	 * 
	 * @param orderId
	 * @param nodeType
	 * @param nodeIdList
	 * @return 
	 */
	public List selectOrderNodeDetailsWithOrderLink( final String orderId, final String nodeType, final String nodeIdList ) {
		// Returns the nodes in the list whose type does not match, and which are not the
		// predecessor of any link anywhere in the order, not just within the list. A node in the
		// list that links out to a node outside the list is therefore excluded, unlike in
		// selectOrderNodeDetailWithNodeId.
		StringBuffer buf = new StringBuffer();
		buf.append( "SELECT " );
		buf.append( "    NODE_ID, " );
		buf.append( "    NODE_ROW, " );
		buf.append( "    NODE_COLUMN " );
		buf.append( "FROM " );
		buf.append( "    SFWID_ORDER_NODE A " );
		buf.append( "WHERE " );
		buf.append( "    ORDER_ID = ? AND " );
		buf.append( "    NODE_TYPE NOT LIKE ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || NODE_ID || ';' ) > 0 AND " );
		buf.append( "NOT EXISTS ( " );
		buf.append( "    SELECT " );
		buf.append( "        L.SUCC_NODE_ID " );
		buf.append( "    FROM " );
		buf.append( "        SFWID_ORDER_LINK L " );
		buf.append( "    WHERE " );
		buf.append( "        L.ORDER_ID = A.ORDER_ID AND " );
		buf.append( "        L.PRED_NODE_ID = A.NODE_ID ) " );
		
		// nodeType is bound before nodeIdList because the NODE_TYPE test comes before the INSTR
		// test in the text; the method's argument order follows the same sequence.
		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeType );
		parameterHolder.addParameter( nodeIdList );
		
		return queryForList( buf.toString(), parameterHolder );
	}
	
	/**
     * Query node details by the specified node id list
     *
     * @param orderId
     * @param nodeIdList
     * @return 
     */
	public List selectOrderNodeDetails( final String orderId, final String nodeIdList ) {
		// Plain lookup of every node of the order whose id is an entry in the semicolon-separated
		// list.
		StringBuffer buf = new StringBuffer();
		buf.append( "SELECT " );
		buf.append( "    NODE_ID, " );
		buf.append( "    NODE_ROW, " );
		buf.append( "    NODE_COLUMN " );
		buf.append( "FROM " );
		buf.append( "    SFWID_ORDER_NODE " );
		buf.append( "WHERE " );
		buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || NODE_ID || ';' ) > 0  " );
		
		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeIdList );
		
		return queryForList( buf.toString(), parameterHolder );
	}
	
	/**
	 * Query for nodeId detail with nodeId list parameter
	 * without predecessor links within the list
	 * @param orderId 		nodeId's orderId
	 * @param nodeIdList 	nodeId String
	 * @return 				nodeId detail descriptions
	 */
	@Override
	public List selectOrderNodeDetailsWithOrderLink( String orderId, String nodeIdList ){
		// Produces the same entry-node set as selectOrderNodeDescriptionWithNodeId, but by
		// subtraction. It takes all nodes in the list, then removes every node that is the
		// successor of a link with both ends in the list. With list "A;B;C" and links A→B and B→C,
		// the second branch yields B and C, leaving A. MINUS also drops duplicate rows, and there
		// is no ORDER BY.
		StringBuffer buf = new StringBuffer();
        buf.append( "SELECT " );
        buf.append( "    NODE_ID, " );
        buf.append( "    NODE_ROW, " );
        buf.append( "    NODE_COLUMN " );
        buf.append( "FROM " );
        buf.append( "    SFWID_ORDER_NODE " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || NODE_ID || ';' ) > 0 " );
        // MINUS needs both branches to return the same number and types of columns, so the
        // subtracted branch selects the same three node columns.
        buf.append( "MINUS " );
        buf.append( "    SELECT " );
        buf.append( "    \tA.NODE_ID, " );
        buf.append( "\t\tA.NODE_ROW, " );
        buf.append( "\t\tA.NODE_COLUMN " );
        buf.append( "    FROM " );
        buf.append( "\t\tSFWID_ORDER_NODE A, " );
        buf.append( "\t\tSFWID_ORDER_LINK B " );
        buf.append( "    WHERE " );
        buf.append( "\t\tB.ORDER_ID = ? AND " );
        buf.append( "\t\tINSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) > 0 AND " );
        buf.append( "\t\tINSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) > 0 AND " );
        buf.append( "\t\tA.ORDER_ID = B.ORDER_ID AND " );
        buf.append( "\t\tA.NODE_ID = B.SUCC_NODE_ID " );

        // Five values: the order id and list for the first branch, then the order id and the list
        // twice for the second branch's two INSTR tests.
        ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeIdList );
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeIdList );
		parameterHolder.addParameter( nodeIdList );

		return queryForList( buf.toString(), parameterHolder );
	}
	
	/**
	 * Returns the nodes in the list whose type does not match, and which are not the successor of
	 * any link anywhere in the order. A link X→A from a node X outside the list still excludes A,
	 * unlike in selectOrderNodeDescriptionWithNodeId, which only counts predecessors within the
	 * list.
	 */
	public List selectOrderNodeDetailsForPredecessor( final String orderId, final String nodeType, final String nodeIdList ) {
		StringBuffer buf = new StringBuffer();
		buf.append( "SELECT " );
		buf.append( "    NODE_ID, " );
		buf.append( "    NODE_ROW, " );
		buf.append( "    NODE_COLUMN " );
		buf.append( "FROM " );
		buf.append( "    SFWID_ORDER_NODE A " );
		buf.append( "WHERE " );
		buf.append( "    ORDER_ID = ? AND " );
		buf.append( "    NODE_TYPE NOT LIKE ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || NODE_ID || ';' ) > 0 AND " );
		buf.append( "NOT EXISTS ( " );
		buf.append( "    SELECT " );
		buf.append( "        L.PRED_NODE_ID " );
		buf.append( "    FROM " );
		buf.append( "        SFWID_ORDER_LINK L " );
		buf.append( "    WHERE " );
		buf.append( "        L.ORDER_ID = A.ORDER_ID AND " );
		buf.append( "        L.SUCC_NODE_ID = A.NODE_ID ) " );
		
		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter( orderId );
		parameterHolder.addParameter( nodeType );
		parameterHolder.addParameter( nodeIdList );
		
		return queryForList( buf.toString(), parameterHolder );
	}

	/**
	 * Deletes the links between node nodeIdFromList and any node in nodeIdList, in either
	 * direction, using the same test as the three-argument selectLinkIdDescription. nodeIdFromList
	 * is compared with =, so it matches only as one whole node id. Because AND binds tighter than
	 * OR, each equality and INSTR pair forms one branch without inner parentheses.
	 */
	public int deleteOrderLinkInformation(String orderId, String nodeIdFromList, String nodeIdList) {
        StringBuffer buf = new StringBuffer();
        buf.append( "DELETE FROM " );
        buf.append( "    SFWID_ORDER_LINK " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    LINK_ID IN ( SELECT LINK_ID FROM SFWID_ORDER_LINK " );
        buf.append( "                 WHERE ORDER_ID = ? AND " );
        buf.append( "                 ( SUCC_NODE_ID = ? AND INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) > 0 OR " );
        buf.append( "                   PRED_NODE_ID = ? AND INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) > 0 ) ) " );

        // The order id is bound twice, once for the outer DELETE and once for the LINK_ID
        // subquery; after that, the node id and the list alternate for the two branches.
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( nodeIdFromList );
        parameterHolder.addParameter( nodeIdList );
        parameterHolder.addParameter( nodeIdFromList );
        parameterHolder.addParameter( nodeIdList );

        return delete( buf.toString(), parameterHolder );
	}
    
    @Override
    public List selectLinkIdDescription( String orderId, String nodeIdList ){
        // Lists the ids of links entering the set (successor in the list, predecessor outside),
        // with the same filter as deleteOrderLink, so it returns exactly the links that call would
        // remove for the same arguments.
        StringBuffer buf = new StringBuffer();
        buf.append( "SELECT " );
        buf.append( "    LINK_ID " );
        buf.append( "FROM  " );
        buf.append( "    SFWID_ORDER_LINK " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) > 0 AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) = 0 " );
        
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( nodeIdList );
        parameterHolder.addParameter( nodeIdList );

        return queryForList( buf.toString(), parameterHolder );
    }
    
    /**
     * query which return LINK_ID using orderId and nodeIdList
     * @param orderId
     * @param nodeIdList which is semicolon seperated node-id list
     * @return
     */
    @Override
    public List selectLinkIdInformation( String orderId, String nodeIdList ){
        // Lists the ids of links leaving the set (predecessor in the list, successor outside),
        // with the same filter as deleteOrderLinkWithNodeIdList.
        StringBuffer buf = new StringBuffer();
        buf.append( "SELECT " );
        buf.append( "    LINK_ID " );
        buf.append( "FROM  " );
        buf.append( "    SFWID_ORDER_LINK " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) > 0 AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) = 0 " );
        
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( nodeIdList );
        parameterHolder.addParameter( nodeIdList );

        return queryForList( buf.toString(), parameterHolder );
    }
    
    /**
     * Query for first nodeId detail with nodeId list parameter
     * @param orderId       nodeId's orderId
     * @param nodeIdList    nodeId String
     * @return              nodeId detail descriptions
     */
    @Override
    public List selectFirstOrderNodeInformation( String orderId, String excludedNodeType, String nodeIdList ){
        // Uses the same filter as the three-argument selectOrderNodeDetailsWithOrderLink: nodes in
        // the list whose type does not match excludedNodeType and which have no outgoing link
        // anywhere in the order.
        StringBuffer buf = new StringBuffer();
        buf.append( "SELECT " );
        buf.append( "    NODE_ID, " );
        buf.append( "    NODE_ROW, " );
        buf.append( "    NODE_COLUMN " );
        buf.append( "FROM " );
        buf.append( "    SFWID_ORDER_NODE A " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    NODE_TYPE NOT LIKE ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || NODE_ID || ';' ) > 0 AND " );
        buf.append( "    NOT EXISTS ( SELECT L.SUCC_NODE_ID " );
        buf.append( "                 FROM SFWID_ORDER_LINK L " );
        buf.append( "                 WHERE L.ORDER_ID = A.ORDER_ID AND " );
        buf.append( "                 L.PRED_NODE_ID = A.NODE_ID ) " );
        
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( excludedNodeType );
        parameterHolder.addParameter( nodeIdList );

        return queryForList( buf.toString(), parameterHolder );
    }
    
    /**
	 * Query for nodeId detail with nodeId list parameter
	 * without Successor links
	 * @param orderId 		nodeId's orderId
	 * @param nodeIdList 	nodeId String
	 * @return 				nodeId detail descriptions
	 */
    @Override
    public List selectOrderNodeDetailsWithOrderLinkWithoutSuccessor( String orderId, String excludedNodeType, String nodeIdList ) {
        // Returns the exit nodes of the set by subtraction: nodes in the list whose type does not
        // match, minus every node that is the predecessor of a link with both ends in the list.
        // With list "A;B;C" and links A→B and B→C, the second branch removes A and B, leaving C.
        // The type filter is needed only in the first branch, since MINUS can only remove rows.
        StringBuffer buf = new StringBuffer();
        buf.append( "SELECT " );
        buf.append( "    NODE_ID, " );
        buf.append( "    NODE_ROW, " );
        buf.append( "    NODE_COLUMN " );
        buf.append( "FROM " );
        buf.append( "    SFWID_ORDER_NODE " );
        buf.append( "WHERE " );
        buf.append( "    ORDER_ID = ? AND " );
        buf.append( "    NODE_TYPE NOT LIKE ? AND " );
        buf.append( "    INSTR( ';' || ? || ';', ';' || NODE_ID || ';' ) > 0 " );
        buf.append( "MINUS " );
        buf.append( "    SELECT " );
        buf.append( "        A.NODE_ID, " );
        buf.append( "        A.NODE_ROW, " );
        buf.append( "        A.NODE_COLUMN " );
        buf.append( "    FROM " );
        buf.append( "        SFWID_ORDER_NODE A, " );
        buf.append( "        SFWID_ORDER_LINK B " );
        buf.append( "    WHERE " );
        buf.append( "        B.ORDER_ID = ? AND " );
        buf.append( "        INSTR( ';' || ? || ';', ';' || PRED_NODE_ID || ';' ) > 0 AND " );
        buf.append( "        INSTR( ';' || ? || ';', ';' || SUCC_NODE_ID || ';' ) > 0 AND " );
        buf.append( "        A.ORDER_ID = B.ORDER_ID AND " );
        buf.append( "        A.NODE_ID = B.PRED_NODE_ID " );

        // Six values in placeholder order: the order id, type and list for the first branch, then
        // the order id and the list twice for the subtracted branch.
        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( excludedNodeType );
        parameterHolder.addParameter( nodeIdList );
        parameterHolder.addParameter( orderId );
        parameterHolder.addParameter( nodeIdList );
        parameterHolder.addParameter( nodeIdList );

        return queryForList( buf.toString(), parameterHolder );
	}
}
