/*
 * Builds the SQL Server statements that read and delete rows for an order's nodes
 * (SFWID_ORDER_NODE) and the predecessor/successor links between them (SFWID_ORDER_LINK), as a
 * subclass of OfdWorkOrderDaoImpl. Each method writes one statement into a StringBuffer, binds its
 * arguments into a ParameterHolder in the exact order of the '?' marks, and passes both to the
 * inherited queryForList or delete. A set of nodes always arrives as one semicolon-separated
 * string matched with CHARINDEX and string '+', so the same string is often bound more than once.
 * The methods share no state. Most selects return the entry or exit nodes of the set, or the links
 * crossing its edge, and the deletes remove links chosen by the same filters.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * The Class MSSqlOfdWorkOrderDaoImpl.
 */
public class MSSqlOfdWorkOrderDaoImpl extends OfdWorkOrderDaoImpl {
	
	public MSSqlOfdWorkOrderDaoImpl()
	{
		super();
	}
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#selectOrderNodeDescriptionWithNodeId(java.lang.String, java.lang.String)
	 */
	public List selectOrderNodeDescriptionWithNodeId(String orderId, String nodeList) {
		
		// Returns the nodes of the set that have no predecessor inside the set, sorted by
		// NODE_ROW. Example: for the list 'N10;N20;N30' with links N10->N20 and N20->N30, the
		// subquery yields N20 and N30, so only N10 is returned. A link from a node outside the set
		// does not exclude a node.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    A.NODE_ID, ");	//0
		selectSql.append("    A.NODE_ROW, ");	//1
		selectSql.append("    A.NODE_COLUMN ");	//2
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append("WHERE ");
		selectSql.append("    A.ORDER_ID = ? AND  ");
		// CHARINDEX looks for NODE_ID wrapped in semicolons inside the semicolon-separated list
		// wrapped the same way, so only a whole entry matches: with the list 'N10;N20' the id
		// 'N10' is kept, and an id 'N1' is not.
		selectSql.append("    CHARINDEX( ';' + A.NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("    A.NODE_ID NOT IN ( ");
		selectSql.append("         SELECT ");
		selectSql.append("             SUCC_NODE_ID ");
		selectSql.append("         FROM  ");
		selectSql.append("             SFWID_ORDER_LINK ");
		selectSql.append("         WHERE ");
		// Tying the subquery to A.ORDER_ID keeps links of other orders from excluding a node.
		selectSql.append("             ORDER_ID = A.ORDER_ID AND  ");
		selectSql.append("             CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) > 0 ) ");
		selectSql.append("ORDER BY A.NODE_ROW ");


		ParameterHolder parameters = new ParameterHolder();

		// Bound in the order of the three '?' marks: the order id, then the list for the node
		// filter, then the list again for the link subquery.
		parameters.addParameter(orderId);
		parameters.addParameter(nodeList);
		parameters.addParameter(nodeList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#selectOrderNodeDetailWithNodeId(java.lang.String, java.lang.String)
	 */
	public List selectOrderNodeDetailWithNodeId(String orderId, String nodeList) {
		
		// Mirror of the method above: keeps the nodes of the set that have no successor inside the
		// set. With the same example, N10 and N20 are predecessors of set members, so only N30
		// comes back.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    A.NODE_ID, ");	//0
		selectSql.append("    A.NODE_ROW, ");	//1
		selectSql.append("    A.NODE_COLUMN ");	//2
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append("WHERE ");
		selectSql.append("    A.ORDER_ID = ? AND  ");
		selectSql.append("    CHARINDEX( ';' + A.NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("    A.NODE_ID NOT IN ( ");
		selectSql.append("         SELECT ");
		selectSql.append("             PRED_NODE_ID ");
		selectSql.append("         FROM ");
		selectSql.append("             SFWID_ORDER_LINK ");
		selectSql.append("         WHERE ");
		selectSql.append("             ORDER_ID = A.ORDER_ID AND  ");
		selectSql.append("             CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) > 0 ) ");
		selectSql.append("ORDER BY A.NODE_ROW ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeList);
		parameters.addParameter(nodeList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#selectLinkIdDescription(java.lang.String, java.lang.String, java.lang.String)
	 */
	public List selectLinkIdDescription(String orderId, String successorOrPredecessorNodeId, String nodeIdList) {
		
		// Returns the ids of links that join one node to any member of the list, in either
		// direction. Example: with node N20, list 'N10;N30' and links N10->N20 and N20->N30, both
		// links match, but a link N20->N40 does not.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    LINK_ID ");	//0
		selectSql.append("FROM  ");
		selectSql.append("    SFWID_ORDER_LINK ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		// successorOrPredecessorNodeId is compared with '=', so it must hold a single id, not a
		// list.
		selectSql.append("    ( ( SUCC_NODE_ID = ? AND CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) > 0 ) OR ");
		selectSql.append("    ( PRED_NODE_ID = ? AND CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) > 0 ) ) ");

		ParameterHolder parameters = new ParameterHolder();

		// Five marks, bound in order: the order id, then the node and the list for the incoming
		// test, then the node and the list again for the outgoing test.
		parameters.addParameter(orderId);
		parameters.addParameter(successorOrPredecessorNodeId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(successorOrPredecessorNodeId);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#deleteOrderLink(java.lang.String, java.lang.String)
	 */
	public int deleteOrderLink(String orderId, String nodeIdList ) {
		
		// Deletes the links that enter the set from outside, where the successor is inside and the
		// predecessor is not. Links with both ends inside are kept. Example: with the list
		// 'N20;N30' and links N10->N20 and N20->N30, only N10->N20 is removed.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_ORDER_LINK ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		deleteSql.append("    CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) = 0 ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeIdList);

		return delete(deleteSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#deleteOrderLinkWithNodeIdList(java.lang.String, java.lang.String)
	 */
	public int deleteOrderLinkWithNodeIdList(String orderId, String nodeIdList) {
		
		// Counterpart of deleteOrderLink: removes the links that leave the set, where the
		// predecessor is inside and the successor is outside.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_ORDER_LINK ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		deleteSql.append("    CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) = 0 ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeIdList);

		return delete(deleteSql.toString(), parameters);
	}
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.OfdWorkOrderDaoImpl#selectOrderNodeDetails(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List selectOrderNodeDetails(String orderId, String nodeIdList, String nodeType) {
		
		// Returns the nodes of the set whose NODE_TYPE does not match nodeType. Because the value
		// is used as a LIKE pattern, '%' and '_' in it act as wildcards. There is no ORDER BY, so
		// row order is left to the server.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		selectSql.append("    NODE_COLUMN ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    CHARINDEX( ';' + NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("    NODE_TYPE NOT LIKE ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeType);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#selectOrderNodeDetailsWithOrderLink(java.lang.String, java.lang.String, java.lang.String)
	 */
	public List selectOrderNodeDetailsWithOrderLink(String orderId, String nodeType, String nodeIdList) {
		
		// Keeps the nodes of the set whose type does not match the pattern and that are the
		// predecessor of no link in the order. Unlike the entry and exit queries, links to nodes
		// outside the set also count, so a node with an outgoing link anywhere is dropped.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		selectSql.append("    NODE_COLUMN ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE NOT LIKE ? AND ");
		selectSql.append("    CHARINDEX( ';' + NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("NOT EXISTS ( ");
		selectSql.append("    SELECT ");
		selectSql.append("        L.SUCC_NODE_ID ");
		selectSql.append("    FROM ");
		selectSql.append("        SFWID_ORDER_LINK L ");
		selectSql.append("    WHERE ");
		selectSql.append("        L.ORDER_ID = A.ORDER_ID AND ");
		selectSql.append("        L.PRED_NODE_ID = A.NODE_ID ) ");

		ParameterHolder parameters = new ParameterHolder();

		// The type is bound before the list because NODE_TYPE precedes CHARINDEX in the WHERE
		// clause; this matches the method's own argument order.
		parameters.addParameter(orderId);
		parameters.addParameter(nodeType);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#selectOrderNodeDetails(java.lang.String, java.lang.String)
	 */
	public List selectOrderNodeDetails(String orderId, String nodeIdList) {
		
		// The same set filter as the three-argument overload, with no type condition and no sort.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		selectSql.append("    NODE_COLUMN ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    CHARINDEX( ';' + NODE_ID + ';', ';' + ? + ';' ) > 0 ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.OfdWorkOrderDaoImpl#selectOrderNodeDetailsWithOrderLink(java.lang.String, java.lang.String)
	 */
	@Override
	public List selectOrderNodeDetailsWithOrderLink(String orderId, String nodeIdList) {
		
		// Returns the entry nodes of the set, as selectOrderNodeDescriptionWithNodeId does, but
		// through EXCEPT: all set members minus those that are the successor of a link with both
		// ends in the set. EXCEPT also merges duplicate rows, and this query adds no ORDER BY.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		selectSql.append("    NODE_COLUMN ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    CHARINDEX( ';' + NODE_ID + ';', ';' + ? + ';' ) > 0 ");
		// For EXCEPT to compare whole rows, both sides must select the same three columns in the
		// same order.
		selectSql.append("EXCEPT ");
		selectSql.append("    SELECT ");
		selectSql.append("    \tA.NODE_ID, ");
		selectSql.append("\t\tA.NODE_ROW, ");
		selectSql.append("\t\tA.NODE_COLUMN ");
		selectSql.append("    FROM ");
		selectSql.append("\t\tSFWID_ORDER_NODE A, ");
		selectSql.append("\t\tSFWID_ORDER_LINK B ");
		selectSql.append("    WHERE ");
		selectSql.append("\t\tB.ORDER_ID = ? AND ");
		selectSql.append("    \tCHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("    \tCHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("\t\tA.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("\t\tA.NODE_ID = B.SUCC_NODE_ID ");

		ParameterHolder parameters = new ParameterHolder();

		// Five marks: the order id and the list for the first query, then the order id and the
		// list twice for the second query.
		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#selectOrderNodeDetailsForPredecessor(java.lang.String, java.lang.String, java.lang.String)
	 */
	public List selectOrderNodeDetailsForPredecessor(String orderId, String nodeType, String nodeIdList) {
		
		// Keeps the nodes of the set whose type does not match the pattern and that are the
		// successor of no link in the order. Links from nodes outside the set count here too.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		selectSql.append("    NODE_COLUMN ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE NOT LIKE ? AND ");
		selectSql.append("    CHARINDEX( ';' + NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("NOT EXISTS ( ");
		selectSql.append("    SELECT ");
		selectSql.append("        L.PRED_NODE_ID ");
		selectSql.append("    FROM ");
		selectSql.append("        SFWID_ORDER_LINK L ");
		selectSql.append("    WHERE ");
		selectSql.append("        L.ORDER_ID = A.ORDER_ID AND ");
		selectSql.append("        L.SUCC_NODE_ID = A.NODE_ID ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeType);
		parameters.addParameter(nodeIdList);
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.IOfdWorkOrderDao#deleteOrderLinkInformation(java.lang.String, java.lang.String, java.lang.String)
	 */
	public int deleteOrderLinkInformation(String orderId, String nodeIdFromList, String nodeIdList) {
		
		// Deletes the same links that the three-argument selectLinkIdDescription lists: the links
		// between nodeIdFromList, which is compared with '=', and any member of nodeIdList. Inside
		// the parentheses AND binds tighter than OR, so each direction keeps its own pair of
		// tests.
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_ORDER_LINK ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    LINK_ID IN ( SELECT LINK_ID FROM SFWID_ORDER_LINK ");
		deleteSql.append("                 WHERE ORDER_ID = ? AND ");
		deleteSql.append("                 ( SUCC_NODE_ID = ? AND CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) > 0 OR ");
		deleteSql.append("                   PRED_NODE_ID = ? AND CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) > 0 ) ) ");

		ParameterHolder parameters = new ParameterHolder();

		// The order id is bound twice, once for the outer filter and once inside the LINK_ID
		// subquery, followed by the node and list pairs for each direction.
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdFromList);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeIdFromList);
		parameters.addParameter(nodeIdList);
		return delete(deleteSql.toString(), parameters);
	}
	

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.OfdWorkOrderDaoImpl#selectLinkIdDescription(java.lang.String, java.lang.String)
	 */
	@Override
	public List selectLinkIdDescription(String orderId, String nodeIdList) {
		
		// Lists the ids of links that enter the set from outside. The filter is the same one
		// deleteOrderLink uses, so the result names exactly the rows that delete would remove.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    LINK_ID ");
		selectSql.append("FROM  ");
		selectSql.append("    SFWID_ORDER_LINK ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("    CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) = 0 ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.OfdWorkOrderDaoImpl#selectLinkIdInformation(java.lang.String, java.lang.String)
	 */
	@Override
	public List selectLinkIdInformation(String orderId, String nodeIdList) {
		
		// Ids of the links that leave the set, using the same filter as
		// deleteOrderLinkWithNodeIdList.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    LINK_ID ");
		selectSql.append("FROM  ");
		selectSql.append("    SFWID_ORDER_LINK ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("    CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) = 0 ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.OfdWorkOrderDaoImpl#selectFirstOrderNodeInformation(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List selectFirstOrderNodeInformation(String orderId, String excludedNodeType, String nodeIdList) {
		
		// Uses the same filter as the three-argument selectOrderNodeDetailsWithOrderLink: nodes of
		// the set whose type does not match excludedNodeType and that are the predecessor of no
		// link in the order.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		selectSql.append("    NODE_COLUMN ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE NOT LIKE ? AND ");
		selectSql.append("    CHARINDEX( ';' + NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("    NOT EXISTS ( SELECT L.SUCC_NODE_ID ");
		selectSql.append("                 FROM SFWID_ORDER_LINK L ");
		selectSql.append("                 WHERE L.ORDER_ID = A.ORDER_ID AND ");
		selectSql.append("                 L.PRED_NODE_ID = A.NODE_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		// excludedNodeType is bound second to match the NODE_TYPE NOT LIKE mark, which comes
		// before the list mark.
		parameters.addParameter(excludedNodeType);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfwid.dao.impl.OfdWorkOrderDaoImpl#selectOrderNodeDetailsWithOrderLinkWithoutSuccessor(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public List selectOrderNodeDetailsWithOrderLinkWithoutSuccessor(String orderId, String nodeType, String nodeIdList) {
		
		// Returns the exit nodes of the set with a type filter: set members whose type does not
		// match, minus those that are the predecessor of a link with both ends in the set.
		// Example: with 'N10;N20;N30' and links N10->N20 and N20->N30, N30 is returned if its type
		// does not match.
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		selectSql.append("    NODE_COLUMN ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE NOT LIKE ? AND ");
		selectSql.append("    CHARINDEX( ';' + NODE_ID + ';', ';' + ? + ';' ) > 0 ");
		selectSql.append("EXCEPT ");
		selectSql.append("    SELECT ");
		selectSql.append("        A.NODE_ID, ");
		selectSql.append("        A.NODE_ROW, ");
		selectSql.append("        A.NODE_COLUMN ");
		selectSql.append("    FROM ");
		selectSql.append("        SFWID_ORDER_NODE A, ");
		selectSql.append("        SFWID_ORDER_LINK B ");
		selectSql.append("    WHERE ");
		selectSql.append("        B.ORDER_ID = ? AND ");
		selectSql.append("        CHARINDEX( ';' + PRED_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("        CHARINDEX( ';' + SUCC_NODE_ID + ';', ';' + ? + ';' ) > 0 AND ");
		selectSql.append("        A.ORDER_ID = B.ORDER_ID AND ");
		// Joining on PRED_NODE_ID, where the two-argument selectOrderNodeDetailsWithOrderLink
		// joins on SUCC_NODE_ID, is what makes this return exit nodes instead of entry nodes.
		selectSql.append("        A.NODE_ID = B.PRED_NODE_ID ");

		ParameterHolder parameters = new ParameterHolder();

		// Six marks: the order id, the type and the list for the first query, then the order id
		// and the list twice for the EXCEPT query.
		parameters.addParameter(orderId);
		parameters.addParameter(nodeType);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeIdList);
		
		return queryForList(selectSql.toString(), parameters);
	}
}
