/*
 * Provides SQL Server versions of order and plan data access on top of OfdDaoImpl. Each method
 * builds one SQL statement in a StringBuffer and fills a ParameterHolder with values in the exact
 * order of the ? placeholders. It then runs the statement through the inherited update,
 * queryForList or queryForString. Five of the six updates add shiftCount to the row or column of
 * order nodes or links, skipping node ids named in nodeIdList. The statements rely on SQL Server
 * forms such as TOP 1, CHARINDEX, UPDATE ... FROM and OPTION (MAXRECURSION 0).
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MSSqlOfdDaoImpl extends OfdDaoImpl
{

    /**
     * Sets the review flag of one order and returns the affected row count from update. The !=
     * guard skips an order that already holds the flag, so repeating a call with the same value
     * returns 0. A row whose current flag is NULL also fails the != test under SQL null rules and
     * is left unchanged.
     */
    @Override
    public int updateNeedsReview(String orderId, String needsReviewFlag)
    {
        StringBuffer updateSql = new StringBuffer()
        		.append("UPDATE A ")
        		.append("SET ")
        		.append("    NEEDS_REVIEW_FLAG = ? ")
        		.append(" FROM SFWID_ORDER_DESC A ")
        		.append("WHERE ")
        		.append("    ORDER_ID = ? AND ")
        		.append("    NEEDS_REVIEW_FLAG != ? ");

        ParameterHolder parameters = new ParameterHolder();

        // The flag is bound twice, first for SET and then for the != guard, matching placeholder
        // order.
        parameters.addParameter(needsReviewFlag);
        parameters.addParameter(orderId);
        parameters.addParameter(needsReviewFlag);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Looks up a predecessor of nodeId in one plan revision by joining plan nodes to plan links
     * where the node is the successor. TOP 1 without ORDER BY caps the result at one row, so with
     * several predecessors the query does not fix which one comes back. The list is empty when the
     * node has none.
     */
    public List selectPredecessorNodeId(String planId, Number planUpdateNumber, String nodeId)
    {
        StringBuffer select = new StringBuffer()
        		.append("SELECT TOP 1")
                .append("    PRED_NODE_ID ")
                .append("FROM ")
                .append("    SFPL_PLAN_NODE A , ")
                .append("    SFPL_PLAN_LINK B ")
                .append("WHERE ")
                .append("    A.PLAN_ID = ? ")
                .append("AND ")
                .append("    A.PLAN_UPDT_NO = ? ")
                .append("AND ")
                .append("    A.NODE_ID = ? ")
                .append("AND ")
                .append("    A.PLAN_ID = B.PLAN_ID ")
                .append("AND ")
                .append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("AND ")
                .append("    A.NODE_ID = B.SUCC_NODE_ID ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(nodeId);

        return queryForList(select.toString(), params);
    }
    
    /**
     * Adds shiftCount to the column of order nodes in nodeRow whose column compares to nodeColumn
     * by sign, skipping listed ids, and returns the updated count. For example, shiftCount 1, sign
     * >= and nodeColumn 3 turn columns 3 and 4 in that row into 4 and 5.
     */
    @Override
    public int updateNodeColumn(final Number shiftCount, final String orderId, final String nodeIdList, 
    		final Number nodeRow, final String sign, final Number nodeColumn) {
        // sign is spliced into the SQL text as the comparison operator, so it must be a valid SQL
        // operator; only values go through placeholders.
        StringBuffer updateSql = new StringBuffer()
        		.append("UPDATE ")
        		.append("    SFWID_ORDER_NODE ")
        		.append("SET ")
        		.append("    NODE_COLUMN = NODE_COLUMN + ? ")
        		.append("WHERE ")
        		.append("    ORDER_ID = ? AND ")
        		.append("    CHARINDEX( NODE_ID, ( CASE WHEN ? IS NULL THEN ? ELSE ? END ) ) = 0 AND ")
        		.append("    NODE_ROW = ? AND ")
        		.append("    NODE_COLUMN ").append(sign).append("    ? ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        // nodeIdList is bound twice around the literal X. A null list makes the CASE search the
        // text X instead, so only an id contained in X would be skipped. Otherwise a node is
        // skipped when its id occurs anywhere in the list text, because CHARINDEX matches
        // substrings.
        parameters.addParameter(nodeIdList);
        parameters.addParameter("X");
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return this.update(updateSql.toString(), parameters);}

	/**
	 * Applies the column shift of updateNodeColumn to the predecessor end of order links, matching
	 * on PRED_NODE_ID, PRED_NODE_ROW and PRED_NODE_COLUMN. The placeholder order and the null-list
	 * rule are the same.
	 */
	@Override
	public int updatePredecessorNodeColumn(final Number shiftCount, final String orderId, final String nodeIdList,
			final Number nodeRow, final String sign, final Number nodeColumn) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LINK ")
				.append("SET ")
				.append("    PRED_NODE_COLUMN  = PRED_NODE_COLUMN + ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    CHARINDEX( PRED_NODE_ID, ( CASE WHEN ? IS NULL THEN ? ELSE ? END ) ) = 0 AND ")	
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

		return this.update(updateSql.toString(), parameters);
	}
	
	/**
	 * Applies the same column shift to the successor end of order links, matching on SUCC_NODE_ID,
	 * SUCC_NODE_ROW and SUCC_NODE_COLUMN.
	 */
	@Override
	public int updateSuccessorNodeColumn(final Number shiftCount, final String orderId, final String nodeIdList,
			final Number nodeRow, final String sign, final Number nodeColumn) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LINK ")
				.append("SET ")
				.append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    CHARINDEX( SUCC_NODE_ID, ( CASE WHEN ? IS NULL THEN ? ELSE ? END )) = 0 AND ")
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


		return this.update(updateSql.toString(), parameters);
	}


	/**
	 * Adds shiftCount to the predecessor row of order links, filtering with two spliced operators:
	 * nodeRowSign against nodeRow and nodeColumnSign against nodeColumn. For example, > with
	 * nodeRow 2 and >= with nodeColumn 3 plus shiftCount 1 add one to the row of links below row 2
	 * from column 3 onward.
	 */
	@Override
	public int updatePredecessorNodeRow(final Number shiftCount, final String orderId, final String nodeIdList,
			final String nodeRowSign, final Number nodeRow, final String nodeColumnSign, final Number nodeColumn) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LINK ")
				.append("SET ")
                .append("    PRED_NODE_ROW = PRED_NODE_ROW + ? ")
                .append("WHERE ")
                .append("    ORDER_ID = ? AND ")
                .append("    CHARINDEX( PRED_NODE_ID, ( CASE WHEN ? IS NULL THEN ? ELSE ? END ) ) = 0 AND ")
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

		return this.update(updateSql.toString(), parameters);
	}


	/**
	 * Successor-end counterpart of updatePredecessorNodeRow, with the same two spliced operators
	 * and the same seven values in the same order.
	 */
	@Override
	public int updateSuccessorNodeRow(final Number shiftCount, final String orderId, final String nodeIdList,
			final String nodeRowSign, final Number nodeRow, final String nodeColumnSign, final Number nodeColumn) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_ORDER_LINK ")
				.append("SET ")
        .append("    SUCC_NODE_ROW = SUCC_NODE_ROW + ? ")
        .append("WHERE ")
        .append("    ORDER_ID = ? AND ")
        .append("    CHARINDEX( SUCC_NODE_ID, ( CASE WHEN ? IS NULL THEN ? ELSE ? END ) ) = 0 AND ")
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


		return this.update(updateSql.toString(), parameters);
	}

	
	/**
	 * Adds shiftCount to the row of order nodes in the single column nodeColumn, an equality match
	 * unlike the link row updates, whose row compares to nodeRow by sign. For example, shiftCount
	 * -1, sign > and nodeRow 4 turn rows 5 and 6 of that column into 4 and 5.
	 */
	@Override
	public int updateNodeRow(final Number shiftCount, final String orderId, final String nodeIdList, 
			final Number nodeRow,
			final String sign, final Number nodeColumn) {
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFWID_ORDER_NODE ")
				.append("SET ")
				.append("    NODE_ROW  = NODE_ROW  + ? ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
                .append("    CHARINDEX( NODE_ID, ( CASE WHEN ? IS NULL THEN ? ELSE ? END ) ) = 0 AND ")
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

		return this.update(updateSql.toString(), parameters);
	}
	
	/**
	 * Returns 0 without querying the database, whatever the arguments.
	 */
	@Override
	public int selectNodeCountNotInNodeIdList(String orderId, String nodeIdList, 
			Number minimumNodeColumn,	Number maximumNodeColumn,
			Number minimumNodeRow, 	Number maximumNodeRow) {
		return 0;
	}

	/**
	 * Finds one predecessor of successorNodeId, other than predecessorNodeId, whose operation has
	 * a serial operation row for the order in the COMPLETE status. The single column of that row
	 * comes back through queryForString.
	 */
	@Override
    public String selectOrderNodeId(String orderId, String successorNodeId, String predecessorNodeId)
    {  
	    StringBuffer selectSql = new StringBuffer()
	    		.append("SELECT ")
	    		.append("    TOP 1")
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
	            .append("    SERIAL_OPER_STATUS = ? )  ");

	    ParameterHolder parameters = new ParameterHolder();
        // Seven values fill the placeholders in order: the outer order id, the three link filters,
        // the EXISTS select-list value, the serial-operation order id and the status. The X only
        // fills the select list of EXISTS, whose value does not affect the test.
        parameters.addParameter(orderId
        );
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        parameters.addParameter(predecessorNodeId);
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        // upperCase turns the literal into COMPLETE, the text compared with SERIAL_OPER_STATUS.
        parameters.addParameter(StringUtils.upperCase("Complete"));

    
        return queryForString(selectSql.toString(), parameters);

    }
	

	/**
	 * Walks the link graph forward from startingNodeId with a recursive CTE, collecting every link
	 * reachable in the order. Returns true when some reached successor has no outgoing link and
	 * its node type does not match nodeType under LIKE, so wildcards in nodeType widen the match.
	 * Returns false when every such end node matches or no link is reached.
	 */
	@Override
	public boolean selectTerminalNodeHasOnlyReturnNodeExists(String orderId, String nodeType, String startingNodeId) {
        // OPTION (MAXRECURSION 0) lifts the default SQL Server limit of 100 recursion levels, so
        // long chains of links are followed to their end.
        StringBuffer select = new StringBuffer()
				.append("WITH ONLYRETURN (ORDER_ID, PRED_NODE_ID, SUCC_NODE_ID) AS ")
				.append("( ")
				.append("    SELECT A.ORDER_ID, A.PRED_NODE_ID, A.SUCC_NODE_ID FROM SFWID_ORDER_LINK A ")
				.append("    WHERE A.ORDER_ID = ? ")
				.append("    AND A.PRED_NODE_ID = ? ")
				.append("    UNION ALL              ")
				.append("    SELECT A.ORDER_ID, A.PRED_NODE_ID, A.SUCC_NODE_ID FROM SFWID_ORDER_LINK A, ONLYRETURN B ")
				.append("    WHERE A.ORDER_ID = B.ORDER_ID ")
				.append("    AND A.ORDER_ID = ? ")
				.append("    AND B.SUCC_NODE_ID = A.PRED_NODE_ID ")
				.append(") ")
				.append("SELECT 'x' FROM DUAL WHERE EXISTS (")

				.append("SELECT TOP 1 'x' FROM ONLYRETURN C ")
				.append("WHERE NOT EXISTS (SELECT 'x' FROM SFWID_ORDER_LINK D WHERE D.PRED_NODE_ID = C.SUCC_NODE_ID ")
				.append("                  AND C.ORDER_ID = D.ORDER_ID ) ")
				.append("AND C.SUCC_NODE_ID NOT IN (SELECT NODE_ID FROM SFWID_ORDER_NODE E WHERE  ")
				.append("E.ORDER_ID = C.ORDER_ID ")
				.append("AND E.NODE_TYPE LIKE ?) ")
				.append(") OPTION (MAXRECURSION 0)");
		
		ParameterHolder params = new ParameterHolder();

        // orderId is bound twice, for the anchor and the recursive member of the CTE; nodeType
        // goes last, to the LIKE.
        params.addParameter(orderId);
        params.addParameter(startingNodeId);
        params.addParameter(orderId);
        params.addParameter(nodeType);

        // Only whether any row comes back matters, and the EXISTS wrapper yields at most one.
        List recordList = queryForList(select.toString(), params);
		return recordList.size() > 0;
	}
}
