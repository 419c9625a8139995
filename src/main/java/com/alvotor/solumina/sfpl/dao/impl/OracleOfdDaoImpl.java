/*
 * Reads and rearranges the stored layout of a plan's operation flow diagram, using Oracle SQL.
 * Nodes keep their grid position in SFPL_PLAN_NODE (NODE_ROW, NODE_COLUMN), and each link in
 * SFPL_PLAN_LINK keeps its own copy of its predecessor and successor positions. A shift applied to
 * nodes therefore needs the matching predecessor and successor link updates, called with the same
 * arguments, or links will point at cells their nodes have left. The query methods build SQL with
 * ? placeholders, add bind values in placeholder order, and pass both to the inherited
 * queryForList or update. The last query walks the link graph with CONNECT BY.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.List;

/**
 * Implementation of the Oracle-specific calls for the Operation Flow Diagram
 * User Interface screen.
 */
public class OracleOfdDaoImpl extends OfdDaoImpl {
	
	// Diagnostic Messages
	private IMessage message = null;

	/**
	 * Contructs a OracleOfdDaoImpl object with no parameters.
	 * 
	 */
	public OracleOfdDaoImpl() {
		// Do Nothing
	}

	/**
	 * Returns null, not an empty list, for any arguments; the same holds for the three lookups
	 * below, so a caller that iterates their result without a null check fails.
	 */
	public List selectOfdBeforeOperationLookup(String planId,
			Number planVersion, Number planRevision, Number planAlterations) {
		return null;
	}
	public List selectOfdAfterOperationLookup(String planId,
			Number planVersion, Number planRevision, Number planAlterations) {
		return null;
	}
	public List selectOfdOperationNotInDiagram(String planId,
			Number planVersion, Number planRevision, Number planAlterations) {
		return null;
	}
	public List selectOfdOperationNotInDiagramLookup(String planId,
			Number planVersion, Number planRevision, Number planAlterations) {
		return null;
	}

	
	/**
	 * Select Operation Description
	 * 
	 * <pre>
	SELECT
	    A.OPER_NO,
	    A.OPER_KEY
	FROM
	    SFPL_OPERATION_DESC A,
	    SFPL_OPERATION_REV B
	WHERE
	    A.PLAN_ID = B.PLAN_ID AND
	    A.OPER_KEY = B.OPER_KEY AND
	    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND
	    B.PLAN_ID = ? AND
	    B.PLAN_VERSION = ? AND
	    B.PLAN_REVISION = ? AND
	    B.PLAN_ALTERATIONS = ?
	ORDER BY LPAD( OPER_NO, 10, '0' )
	 * </pre>
	 */
	@SuppressWarnings("unchecked")
	public List selectOperationDescription(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// Lists the number and key of each operation in one plan version, revision and alterations
		// combination, one row per matching operation revision.
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append( "SELECT " );
		selectSql.append( "    A.OPER_NO, " );
		selectSql.append( "    A.OPER_KEY " );
		selectSql.append( "FROM  " );
		selectSql.append( "    SFPL_OPERATION_DESC A, " );
		selectSql.append( "    SFPL_OPERATION_REV B " );
		selectSql.append( "WHERE " );
		// Joining on OPER_UPDT_NO as well as plan and key keeps only the description row that
		// belongs to that revision, not every stored update of the operation.
		selectSql.append( "    A.PLAN_ID = B.PLAN_ID AND " );
		selectSql.append( "    A.OPER_KEY = B.OPER_KEY AND " );
		selectSql.append( "    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND " );
		selectSql.append( "    B.PLAN_ID = ? AND " );
		selectSql.append( "    B.PLAN_VERSION = ? AND " );
		selectSql.append( "    B.PLAN_REVISION = ? AND " );
		selectSql.append( "    B.PLAN_ALTERATIONS = ? " );
		// Padding lets text operation numbers sort as numbers: '9' becomes '0000000009' and sorts
		// before '10' ('0000000010'). Oracle's LPAD also cuts a value longer than ten characters
		// down to its first ten, so such numbers sort by that prefix only.
		selectSql.append( "ORDER BY LPAD( OPER_NO, 10, '0' ) " );
		
		// Values must be added in the order the four ? marks appear, because binding is by
		// position.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);

		// The rows come back as the list queryForList builds; a plan revision with no operations
		// yields whatever that method returns for no rows.
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Update Node Column #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_NODE 
	SET 
	    NODE_COLUMN = NODE_COLUMN + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    NODE_ROW = ? AND 
	    INSTR( ?, NODE_ID ) = 0 AND 
	    NODE_COLUMN >= ? 
	 * </pre>
	 */
	public int updateNodeColumn(Number nodeColumnIncrement, String planId,
			Number planUpdateNumber, Number nodeRow, String nodeIdList,
			Number nodeColumn) {
		// Moves every node in one row that sits at or right of a column by the increment, leaving
		// out the nodes named in the list. Example: increment 1, row 3, column 2 moves nodes at
		// (3,2) and (3,5) to columns 3 and 6, leaves (3,1) alone, and skips any listed node. A
		// negative increment moves them left.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_NODE " );
		updateSql.append( "SET " );
		updateSql.append( "    NODE_COLUMN = NODE_COLUMN + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    NODE_ROW = ? AND " );
		// INSTR returns 0 when NODE_ID is not found inside the list text, so listed nodes stay
		// put. Matching is by substring, so the list's format and separators decide which IDs
		// count as listed. A null list makes INSTR null, the test unknown, and nothing is updated.
		updateSql.append( "    INSTR( ?, NODE_ID ) = 0 AND " );
		updateSql.append( "    NODE_COLUMN >= ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		
		// The six values follow the placeholder order: increment, plan, update number, row, ID
		// list, then column.
		parameters.addParameter(nodeColumnIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeColumn);
		
	    // Returns the number of rows the statement changed, as reported by update; zero means no
	    // node met every condition.
	    return update( updateSql.toString(), parameters );
	    
	}
	
	
	/**
	 * 
	 * Update Predecessor Node Column #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? 
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    PRED_NODE_ROW = ? AND
	    INSTR( ?, PRED_NODE_ID ) = 0 AND 
	    PRED_NODE_COLUMN >= ? 
	 * </pre>
	 */
	public int updatePredecessorNodeColumn(
			Number predecessorNodeColumnIncrement, String planId,
			Number planUpdateNumber, Number predecessorNodeRow,
			String nodeIdList, Number predecessorNodeColumn) {
		// Applies the same column shift as updateNodeColumn to the predecessor end of links, so
		// links leaving a moved node keep the node's new column. Calling it with the same
		// arguments as that node update keeps both tables in step.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    PRED_NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, PRED_NODE_ID ) = 0 AND " );
		updateSql.append( "    PRED_NODE_COLUMN >= ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(predecessorNodeColumnIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(predecessorNodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(predecessorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}

	
	/**
	 * 
	 * Update Successor Node Column #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? 
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    SUCC_NODE_ROW = ? AND 
	    INSTR( ?, SUCC_NODE_ID ) = 0 AND 
	    SUCC_NODE_COLUMN >= ? 
	 * </pre>
	 */
	public int updateSuccessorNodeColumn(Number successorNodeColumnIncrement,
			String planId, Number planUpdateNumber, Number successorNodeRow,
			String nodeIdList, Number successorNodeColumn) {
		// Successor-end counterpart of the predecessor column shift: links entering a moved node
		// get the same column change.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    SUCC_NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, SUCC_NODE_ID ) = 0 AND " );
		updateSql.append( "    SUCC_NODE_COLUMN >= ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(successorNodeColumnIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(successorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	}

	/**
	 * 
	 * Update Plan Node Columns #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_NODE 
	SET 
	    NODE_COLUMN = NODE_COLUMN + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    NODE_ROW = ? AND 
	    INSTR( ?, NODE_ID ) = 0 AND 
	    NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updatePlanNodeColumn(Number nodeColumnsIncrement, String planId,
			Number planUpdateNumber, Number nodeRow, String nodeIdList,
			Number nodeColumn) {
		// Unlike updateNodeColumn, this matches only the exact column, so it moves one cell of a
		// row rather than everything to its right. Example: increment 2, row 1, column 4 moves a
		// node at (1,4) to (1,6) and leaves (1,5) where it is.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_NODE " );
		updateSql.append( "SET " );
		updateSql.append( "    NODE_COLUMN = NODE_COLUMN + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, NODE_ID ) = 0 AND " );
		updateSql.append( "    NODE_COLUMN = ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeColumnsIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Update Plan Links
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    PRED_NODE_ROW = ? AND 
	    INSTR( ?, PRED_NODE_ID ) = 0 AND 
	    PRED_NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updatePlanLink(Number predecessorNodeColumnIncrement,
			String planId, Number planUpdateNumber, Number predecessorNodeRow,
			String nodeIdList, Number predecessorNodeColumn) {
		// Exact-column shift for the predecessor end of links. An overload below with the ID list
		// in the fourth position shifts the predecessor row instead, so argument types decide
		// which statement runs.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    PRED_NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, PRED_NODE_ID ) = 0 AND " );
		updateSql.append( "    PRED_NODE_COLUMN = ? " );

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(predecessorNodeColumnIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(predecessorNodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(predecessorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}

	/**
	 * 
	 * Update Plan Links for Successor Node Column #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    SUCC_NODE_ROW = ? AND 
	    INSTR( ?, SUCC_NODE_ID ) = 0 AND 
	    SUCC_NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updatePlanLinkWithSuccessorNodeColumn(
			Number successorNodeColumnIncrement, String planId,
			Number planUpdateNumber, Number successorNodeRow,
			String nodeIdList, Number successorNodeColumn) {
		// Exact-column shift for the successor end of links, pairing with updatePlanNodeColumn.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    SUCC_NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, SUCC_NODE_ID ) = 0 AND " );
		updateSql.append( "    SUCC_NODE_COLUMN = ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(successorNodeColumnIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(successorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Update Node Column with Adjusted Column Count #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_NODE 
	SET 
	    NODE_COLUMN = NODE_COLUMN + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    NODE_ROW = ? AND 
	    INSTR( ?, NODE_ID ) = 0 AND 
	    NODE_COLUMN >= (? - 1) 
	 * </pre>
	 */
	public int updateNodeColumnWithAdjustedColumnCount(
			Number nodeColumnIncrement, String planId, Number planUpdateNumber,
			Number nodeRow, String nodeIdList, Number nodeColumn) {
		// Like updateNodeColumn, but the range starts one column to the left. Example: column 4
		// with increment 1 moves nodes at columns 3, 4, 5 and beyond, each by one.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_NODE " );
		updateSql.append( "SET " );
		updateSql.append( "    NODE_COLUMN = NODE_COLUMN + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, NODE_ID ) = 0 AND " );
		// The subtraction is done by Oracle on the bound value, so a null column makes the test
		// unknown and no row changes.
		updateSql.append( "    NODE_COLUMN >= ? - 1 " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeColumnIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Update Predecessor Node Row #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    PRED_NODE_ROW = PRED_NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    PRED_NODE_ROW = ? AND 
	    INSTR( ?, PRED_NODE_ID ) = 0 AND 
	    PRED_NODE_COLUMN >= (? - 1) 
	 * </pre>
	 */
	public int updatePredecessorNodeRow(Number predecessorNodeRowIncrement,
			String planId, Number planUpdateNumber, Number predecessorNodeRow,
			String nodeIdList, Number predecessorNodeColumn) {
		// Moves the predecessor end of links from one row to another by the increment, but only
		// where that end sits at or right of the column before the given one. Example: row 2,
		// column 3, increment 1 sets PRED_NODE_ROW to 3 for links whose predecessor is at (2,2) or
		// (2,7), not (2,1).
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    PRED_NODE_ROW = PRED_NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    PRED_NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, PRED_NODE_ID ) = 0 AND " );
		updateSql.append( "    PRED_NODE_COLUMN >= ? - 1 " );

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(predecessorNodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(predecessorNodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(predecessorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}

	/**
	 * 
	 * Update Successor Node Row #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    SUCC_NODE_ROW = SUCC_NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    SUCC_NODE_ROW = ? AND 
	    INSTR( ?, SUCC_NODE_ID ) = 0 AND 
	    SUCC_NODE_COLUMN >= (? - 1) 
	 * </pre>
	 */
	public int updateSuccessorNodeRow(Number successorNodeRowIncrement,
			String planId, Number planUpdateNumber, Number successorNodeRow,
			String nodeIdList, Number successorNodeColumn) {
		// Successor-end counterpart: links whose successor sits in the given row at column (given
		// − 1) or beyond have their successor row raised by the increment.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    SUCC_NODE_ROW = SUCC_NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    SUCC_NODE_ROW = ? AND " );
		updateSql.append( "    INSTR( ?, SUCC_NODE_ID ) = 0 AND " );
		updateSql.append( "    SUCC_NODE_COLUMN >= ? - 1 " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(successorNodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(successorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Update Node Row #1
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_NODE 
	SET 
	    NODE_ROW = NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    INSTR( ?, NODE_ID ) = 0 AND 
	    NODE_ROW >= ? AND 
	    NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updateNodeRow(Number nodeRowIncrement, String planId,
			Number planUpdateNumber, String nodeIdList, Number nodeRow,
			Number nodeColumn) {
		// Shifts nodes of one column that sit at or below a row, leaving listed nodes alone. The
		// ID list comes third here, before row and column. Example: increment 1, row 2, column 4
		// moves nodes at (2,4) and (5,4) to rows 3 and 6.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_NODE " );
		updateSql.append( "SET " );
		updateSql.append( "    NODE_ROW = NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    INSTR( ?, NODE_ID ) = 0 AND " );
		updateSql.append( "    NODE_ROW >= ? AND " );
		updateSql.append( "    NODE_COLUMN = ? " );
		
		// Binding order follows this statement's placeholders, so the list is added before the
		// row.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Update Predecessor Node Row #2
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    PRED_NODE_ROW = PRED_NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    INSTR( ?, PRED_NODE_ID ) = 0 AND 
	    PRED_NODE_ROW >= ? AND 
	    PRED_NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updatePredecessorNodeRow(Number predecessorNodeRowIncrement,
			String planId, Number planUpdateNumber, String nodeIdList,
			Number predecessorNodeRow, Number predecessorNodeColumn) {
		// Overload of the earlier predecessor row shift, told apart only by where the String list
		// sits; here it selects links at or below a row in one exact column. Swapping the list and
		// row arguments calls the other statement.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    PRED_NODE_ROW = PRED_NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    INSTR( ?, PRED_NODE_ID ) = 0 AND " );
		updateSql.append( "    PRED_NODE_ROW >= ? AND " );
		updateSql.append( "    PRED_NODE_COLUMN = ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(predecessorNodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(predecessorNodeRow);
		parameters.addParameter(predecessorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}

	/**
	 * 
	 * Update Successor Node Row #2
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    SUCC_NODE_ROW = SUCC_NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    INSTR( ?, SUCC_NODE_ID ) = 0 AND 
	    SUCC_NODE_ROW >= ? AND 
	    SUCC_NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updateSuccessorNodeRow(Number successorNodeRowIncrement,
			String planId, Number planUpdateNumber, String nodeIdList,
			Number successorNodeRow, Number successorNodeColumn) {
		// Successor-end counterpart of the column-based row shift: successor ends at or below the
		// row in the given column move down by the increment.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    SUCC_NODE_ROW = SUCC_NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    INSTR( ?, SUCC_NODE_ID ) = 0 AND " );
		updateSql.append( "    SUCC_NODE_ROW >= ? AND " );
		updateSql.append( "    SUCC_NODE_COLUMN = ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(successorNodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(successorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}

	/**
	 * 
	 * Update Plan Nodes
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_NODE 
	SET 
	    NODE_ROW = NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    INSTR( ?, NODE_ID ) = 0 AND 
	    NODE_ROW = ? AND 
	    NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updatePlanNode(Number nodeRowIncrement, String planId,
			Number planUpdateNumber, String nodeIdList, Number nodeRow,
			Number nodeColumn) {
		// Moves only the node or nodes at one exact cell, the single-cell form of updateNodeRow.
		// Example: increment 1, row 2, column 4 moves (2,4) to (3,4) and leaves (5,4) untouched.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_NODE " );
		updateSql.append( "SET " );
		updateSql.append( "    NODE_ROW = NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    INSTR( ?, NODE_ID ) = 0 AND " );
		updateSql.append( "    NODE_ROW = ? AND " );
		updateSql.append( "    NODE_COLUMN = ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Update Plan Links
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    PRED_NODE_ROW = PRED_NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    INSTR( ?, PRED_NODE_ID ) = 0 AND 
	    PRED_NODE_ROW = ? AND 
	    PRED_NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updatePlanLink(Number predecessorNodeRowIncrement,
			String planId, Number planUpdateNumber, String nodeIdList,
			Number predecessorNodeRow, Number predecessorNodeColumn) {
		// Single-cell row shift for predecessor ends, paired with updatePlanNode. This overload
		// takes the list fourth; the one taking it fifth shifts the predecessor column.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    PRED_NODE_ROW = PRED_NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    INSTR( ?, PRED_NODE_ID ) = 0 AND " );
		updateSql.append( "    PRED_NODE_ROW = ? AND " );
		updateSql.append( "    PRED_NODE_COLUMN = ? " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(predecessorNodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(predecessorNodeRow);
		parameters.addParameter(predecessorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Update Plan Links with Non-Interfering Row Count
	 * 
	 * <pre>
	UPDATE 
	    SFPL_PLAN_LINK 
	SET 
	    SUCC_NODE_ROW = SUCC_NODE_ROW + ?
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    INSTR( ?, SUCC_NODE_ID ) = 0 AND 
	    SUCC_NODE_ROW = ? AND 
	    SUCC_NODE_COLUMN = ? 
	 * </pre>
	 */
	public int updatePlanLinkWithNonInterfereRowCount(
			Number successorNodeRowIncrement, String planId,
			Number planUpdateNumber, String nodeIdList,
			Number successorNodeRow, Number successorNodeColumn) {
		// Single-cell row shift for successor ends, paired with updatePlanNode.
		StringBuffer updateSql = new StringBuffer();
		
		updateSql.append( "UPDATE " );
		updateSql.append( "    SFPL_PLAN_LINK " );
		updateSql.append( "SET " );
		updateSql.append( "    SUCC_NODE_ROW = SUCC_NODE_ROW + ? " );
		updateSql.append( "WHERE " );
		updateSql.append( "    PLAN_ID = ? AND " );
		updateSql.append( "    PLAN_UPDT_NO = ? AND " );
		updateSql.append( "    INSTR( ?, SUCC_NODE_ID ) = 0 AND " );
		updateSql.append( "    SUCC_NODE_ROW = ? AND " );
		updateSql.append( "    SUCC_NODE_COLUMN = ? " );

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(successorNodeRowIncrement);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeIdList);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(successorNodeColumn);
		
	    return update( updateSql.toString(), parameters );
	    
	}


	/**
	 * 
	 * Select Node Ids
	 * 
	 * <pre>
	SELECT 
	    NODE_ID 
	FROM 
	    SFPL_PLAN_NODE A
	WHERE 
	    PLAN_ID = ? AND 
	    PLAN_UPDT_NO = ? AND 
	    NODE_TYPE = ? AND 
	NOT EXISTS (
	    SELECT 
	        ?
	    FROM 
	        SFPL_PLAN_LINK 
	    WHERE 
	    PLAN_ID = A.PLAN_ID AND 
	    PLAN_UPDT_NO = A.PLAN_UPDT_NO AND 
	    ( SUCC_NODE_ID = A.NODE_ID OR 
	      PRED_NODE_ID = A.NODE_ID ) )
	ORDER BY LPAD( NODE_NO, 10, '0' )
	 * </pre>
	 */
	@SuppressWarnings("unchecked")
	public List selectNodeId(String planId, Number planUpdateNumber,
			String nodeType) {
		// Finds nodes of one type in a plan update that appear in no link, either as predecessor
		// or successor, so the result holds the diagram's unconnected nodes of that type.
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append( "SELECT " );
		selectSql.append( "    NODE_ID " );
		selectSql.append( "FROM " );
		selectSql.append( "    SFPL_PLAN_NODE A " );
		selectSql.append( "WHERE " );
		selectSql.append( "    PLAN_ID = ? AND " );
		selectSql.append( "    PLAN_UPDT_NO = ? AND " );
		selectSql.append( "    NODE_TYPE = ? AND " );
		selectSql.append( "NOT EXISTS ( " );
		selectSql.append( "    SELECT " );
		// NOT EXISTS only tests whether a row exists, so the value bound here is never compared;
		// it just fills the select list of the subquery.
		selectSql.append( "        ? " );
		selectSql.append( "    FROM " );
		selectSql.append( "        SFPL_PLAN_LINK " );
		selectSql.append( "    WHERE " );
		selectSql.append( "    PLAN_ID = A.PLAN_ID AND " );
		selectSql.append( "    PLAN_UPDT_NO = A.PLAN_UPDT_NO AND " );
		selectSql.append( "    ( SUCC_NODE_ID = A.NODE_ID OR " );
		selectSql.append( "      PRED_NODE_ID = A.NODE_ID ) ) " );
		// Same zero-padding order as the operation query, so node numbers '9' and '10' sort as 9
		// then 10.
		selectSql.append( "ORDER BY LPAD( NODE_NO, 10, '0' ) " );
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(nodeType);
		// Four values are added for four placeholders; the constant "X" fills the subquery's
		// select list.
		parameters.addParameter("X");

		return queryForList(selectSql.toString(), parameters);
		
	}
	
	
	/**
	 * Walks the links reachable from the starting node and returns true if
	 * one of them ends in a node without outgoing links whose type does not
	 * match the given node type pattern.
	 */
	public boolean selectTerminalNodeHasOnlyReturnNodeExists(String planId, Number planUpdateNumber, String nodeType, String startingNodeId) {
	    
	    // Starts at the links leaving startingNodeId and follows each link's successor to the
	    // links that leave it. A link found on that walk counts if its successor has no outgoing
	    // link and its successor is not a node whose type matches the nodeType LIKE pattern, so %
	    // and _ in nodeType act as wildcards.
	    StringBuffer select = new StringBuffer();

	    // The walk is wrapped in EXISTS, so the outer statement returns rows only when at least
	    // one qualifying link was reached; what it returns is otherwise unused.
	    select.append("SELECT 'X' " + getDualTable() + " WHERE EXISTS (");
	    select.append("SELECT 'X' ");
	    select.append("FROM ");
	    select.append("    SFPL_PLAN_LINK A ");
	    select.append("WHERE ");
	    select.append("    A.PLAN_ID = ? AND "); //planId
	    select.append("    A.PLAN_UPDT_NO = ? AND "); //planUpdateNo
	    // the successor of A has no outgoing links
	    select.append("    NOT EXISTS (SELECT 'x' FROM SFPL_PLAN_LINK D WHERE D.PRED_NODE_ID = A.SUCC_NODE_ID ");
	    select.append("               AND A.PLAN_ID = D.PLAN_ID AND A.PLAN_UPDT_NO = D.PLAN_UPDT_NO )");
	    select.append(" AND ");
	    // A successor with no row at all in SFPL_PLAN_NODE is also not in this set, so it counts
	    // as non-matching.
	    select.append("    A.SUCC_NODE_ID NOT IN (SELECT NODE_ID FROM SFPL_PLAN_NODE E WHERE ");
	    select.append("                           E.PLAN_ID = A.PLAN_ID AND E.PLAN_UPDT_NO = A.PLAN_UPDT_NO ");
	    select.append("                           AND E.NODE_TYPE LIKE ?) "); //nodeType
	    // In an Oracle hierarchical query the WHERE conditions above filter the rows after the
	    // walk, so the walk itself passes through links that do not qualify. The plan test here
	    // keeps the start links inside the given plan update.
	    select.append("START WITH A.PRED_NODE_ID = ? AND "); //startingNodeId
	    select.append("           A.PLAN_ID = ? AND "); //planId
	    select.append("           A.PLAN_UPDT_NO = ? ");//planUpdateNo
	    // NOCYCLE lets the walk stop at a link it has already visited instead of raising an error
	    // on a looping diagram; the plan tests keep child links in the same plan update.
	    select.append("CONNECT BY NOCYCLE PRIOR A.SUCC_NODE_ID = A.PRED_NODE_ID AND ");
	    select.append("           A.PLAN_ID = ? AND "); //planId
	    select.append("           A.PLAN_UPDT_NO = ? "); //planUpdateNo
	    select.append(")");

	    // Eight values fill the eight ? marks in text order: plan and update number for WHERE, the
	    // type pattern, the starting node, then plan and update number for START WITH and again
	    // for CONNECT BY.
	    ParameterHolder params = new ParameterHolder();

	    params.addParameter(planId);
	    params.addParameter(planUpdateNumber);
	    params.addParameter(nodeType);
	    params.addParameter(startingNodeId);
	    params.addParameter(planId);
	    params.addParameter(planUpdateNumber);
	    params.addParameter(planId);
	    params.addParameter(planUpdateNumber);

	    List recordList = queryForList(select.toString(), params);

	    // Any returned row means at least one qualifying end was reached; an empty list gives
	    // false.
	    return recordList.size() > 0;
	}
	/**
	 * Injection of the message object.
	 * 
	 * @param message object created for post-processing diagnostic messages
	 */
	public void setMessage(IMessage message) {
		// Replaces whatever message object was set before; until this is called the field stays
		// null.
		this.message = message;
	}

}
