/*
 * Runs SQL Server-specific statements against the operation flow diagram tables
 * SFPL_OPERATION_DESC, SFPL_OPERATION_REV, SFPL_PLAN_NODE and SFPL_PLAN_LINK, overriding methods
 * of OfdDaoImpl. Each method that has SQL builds the statement in a StringBuffer, fills a
 * ParameterHolder in the same order as the ? placeholders, and passes both to the inherited
 * queryForList, queryForInt or update. The update methods move node positions, or link end
 * positions, by an increment within one plan id and update number, and skip node ids matched
 * through CHARINDEX. The queries list operations or unlinked nodes in zero-padded number order, or
 * walk links recursively with common table expressions. No state is kept between calls.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Supplies only statement text and bind values; executing them is left to the inherited OfdDaoImpl
 * helpers.
 */
public class MSSqlOfdDaoImpl extends OfdDaoImpl {

    /**
     * Joins each operation description to its revision row on plan id, operation key and operation
     * update number. It keeps only revisions of the given plan version, revision and alterations,
     * and returns the OPER_NO and OPER_KEY rows from queryForList.
     */
    @Override
    public List selectOperationDescription(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        StringBuffer selectSql = new StringBuffer()
                .append("SELECT ")
                .append("    A.OPER_NO, ")
                .append("    A.OPER_KEY ")
                .append("FROM  ")
                .append("    SFPL_OPERATION_DESC A, ")
                .append("    SFPL_OPERATION_REV B ")
                .append("WHERE ")
                .append("    A.PLAN_ID = B.PLAN_ID AND ")
                .append("    A.OPER_KEY = B.OPER_KEY AND ")
                .append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ")
                .append("    B.PLAN_ID = ? AND ")
                .append("    B.PLAN_VERSION = ? AND ")
                .append("    B.PLAN_REVISION = ? AND ")
                .append("    B.PLAN_ALTERATIONS = ? ")
                .append("ORDER BY RIGHT( REPLICATE( ?, 10 ) + LEFT( OPER_NO ,10 ) ,10 ) ");

        // Bind values must be added in placeholder order, because ParameterHolder receives no
        // names; swapping two additions binds the wrong value to each ?.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planVersion);
        parameters.addParameter(planRevision);
        parameters.addParameter(planAlterations);
        // This zero is the fifth placeholder, used in ORDER BY: REPLICATE repeats it ten times,
        // that is put in front of the first ten characters of OPER_NO, and the rightmost ten are
        // kept. So '25' sorts as '0000000025', ahead of '100' as '0000000100', which gives numeric
        // order for all-digit numbers.
        parameters.addParameter(new Integer(0));

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Adds nodeColumnIncrement to NODE_COLUMN for nodes in the given plan update and row whose
     * column is at least nodeColumn. For example, with nodeColumn 3 and increment 1, columns 3, 4
     * and 5 become 4, 5 and 6, while columns 1 and 2 stay; a negative increment shifts them left
     * instead.
     */
    @Override
    public int updateNodeColumn(Number nodeColumnIncrement, String planId, Number planUpdateNumber, Number nodeRow, String nodeIdList,
            Number nodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_NODE ").append("SET ")
                .append("    NODE_COLUMN = NODE_COLUMN + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    NODE_ROW = ? AND ").append("    CHARINDEX( ?, NODE_ID ) = 0 AND ").append("    NODE_COLUMN >= ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(nodeColumnIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeRow);
        // CHARINDEX searches NODE_ID for the whole nodeIdList text and returns 0 when it is
        // absent, so only a node whose NODE_ID contains that text is skipped. A null nodeIdList
        // makes CHARINDEX yield NULL, so the condition is never true and no row changes.
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Applies the same lower-bound column shift as updateNodeColumn to the predecessor coordinates
     * on SFPL_PLAN_LINK. It moves PRED_NODE_COLUMN for links whose predecessor is in the given row
     * at or right of the given column, unless nodeIdList occurs in PRED_NODE_ID.
     */
    @Override
    public int updatePredecessorNodeColumn(Number predecessorNodeColumnIncrement, String planId, Number planUpdateNumber,
            Number predecessorNodeRow, String nodeIdList, Number predecessorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? ").append("WHERE ").append("    PLAN_ID = ? AND ")
                .append("    PLAN_UPDT_NO = ? AND ").append("    PRED_NODE_ROW = ? AND ").append("    CHARINDEX( ?, PRED_NODE_ID ) = 0 AND ")
                .append("    PRED_NODE_COLUMN >= ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(predecessorNodeColumnIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(predecessorNodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(predecessorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Successor counterpart of updatePredecessorNodeColumn: it shifts SUCC_NODE_COLUMN for links
     * whose successor is in the given row at or right of the given column, with the same CHARINDEX
     * exclusion on SUCC_NODE_ID.
     */
    @Override
    public int updateSuccessorNodeColumn(Number successorNodeColumnIncrement, String planId, Number planUpdateNumber, Number successorNodeRow,
            String nodeIdList, Number successorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? ").append("WHERE ").append("    PLAN_ID = ? AND ")
                .append("    PLAN_UPDT_NO = ? AND ").append("    SUCC_NODE_ROW = ? AND ").append("    CHARINDEX( ?, SUCC_NODE_ID ) = 0 AND ")
                .append("    SUCC_NODE_COLUMN >= ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(successorNodeColumnIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(successorNodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(successorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Same shape as updateNodeColumn, but NODE_COLUMN must equal nodeColumn, so only nodes in
     * exactly that row and column move. With nodeColumn 3 and increment 1, a node at column 3 goes
     * to 4, while a node already at column 4 stays.
     */
    @Override
    public int updatePlanNodeColumn(Number nodeColumnsIncrement, String planId, Number planUpdateNumber, Number nodeRow, String nodeIdList,
            Number nodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_NODE ").append("SET ")
                .append("    NODE_COLUMN = NODE_COLUMN + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    NODE_ROW = ? AND ").append("    CHARINDEX( ?, NODE_ID ) = 0 AND ").append("    NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(nodeColumnsIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Exact-column form of updatePredecessorNodeColumn. The other updatePlanLink overload takes
     * nodeIdList fourth instead of fifth and shifts predecessor rows, not columns, so argument
     * order decides which statement runs.
     */
    @Override
    public int updatePlanLink(Number predecessorNodeColumnIncrement, String planId, Number planUpdateNumber, Number predecessorNodeRow,
            String nodeIdList, Number predecessorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? ").append("WHERE ").append("    PLAN_ID = ? AND ")
                .append("    PLAN_UPDT_NO = ? AND ").append("    PRED_NODE_ROW = ? AND ").append("    CHARINDEX( ?, PRED_NODE_ID ) = 0 AND ")
                .append("    PRED_NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(predecessorNodeColumnIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(predecessorNodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(predecessorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Exact-column form of updateSuccessorNodeColumn: SUCC_NODE_COLUMN moves only for links whose
     * successor sits at exactly the given row and column.
     */
    @Override
    public int updatePlanLinkWithSuccessorNodeColumn(Number successorNodeColumnIncrement, String planId, Number planUpdateNumber,
            Number successorNodeRow, String nodeIdList, Number successorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? ").append("WHERE ").append("    PLAN_ID = ? AND ")
                .append("    PLAN_UPDT_NO = ? AND ").append("    SUCC_NODE_ROW = ? AND ").append("    CHARINDEX( ?, SUCC_NODE_ID ) = 0 AND ")
                .append("    SUCC_NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(successorNodeColumnIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(successorNodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(successorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * The lower bound is computed in SQL as nodeColumn minus one, so the column just left of
     * nodeColumn moves too. For example, nodeColumn 3 with increment 2 turns columns 2, 3 and 4
     * into 4, 5 and 6. A null nodeColumn makes the bound NULL, and nothing matches.
     */
    @Override
    public int updateNodeColumnWithAdjustedColumnCount(Number nodeColumnIncrement, String planId, Number planUpdateNumber, Number nodeRow,
            String nodeIdList, Number nodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_NODE ").append("SET ")
                .append("    NODE_COLUMN = NODE_COLUMN + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    NODE_ROW = ? AND ").append("    CHARINDEX( ?, NODE_ID ) = 0 AND ").append("    NODE_COLUMN >= ? - 1 ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(nodeColumnIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Shifts PRED_NODE_ROW for links whose predecessor is in exactly predecessorNodeRow, at a
     * column of at least predecessorNodeColumn minus one. For example, row 2, column 3 and
     * increment 1 move predecessors at row 2, columns 2 and up, to row 3. This overload is chosen
     * when nodeIdList is the fifth argument.
     */
    @Override
    public int updatePredecessorNodeRow(Number predecessorNodeRowIncrement, String planId, Number planUpdateNumber, Number predecessorNodeRow,
            String nodeIdList, Number predecessorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    PRED_NODE_ROW = PRED_NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ")
                .append("    PLAN_UPDT_NO = ? AND ").append("    PRED_NODE_ROW = ? AND ").append("    CHARINDEX( ?, PRED_NODE_ID ) = 0 AND ")
                .append("    PRED_NODE_COLUMN >= ? - 1 ");
        ParameterHolder parameters = new ParameterHolder();
        // A null increment is bound as zero because PRED_NODE_ROW + NULL would set the column to
        // NULL; with zero, the matched rows keep their values.
        if (predecessorNodeRowIncrement == null) {
            parameters.addParameter(new Integer(0));
        } else {
            parameters.addParameter(predecessorNodeRowIncrement);
        }
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(predecessorNodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(predecessorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Successor counterpart of the overload above: SUCC_NODE_ROW moves for links whose successor
     * is in exactly the given row, at a column of at least the given column minus one, with
     * nodeIdList as the fifth argument.
     */
    @Override
    public int updateSuccessorNodeRow(Number successorNodeRowIncrement, String planId, Number planUpdateNumber, Number successorNodeRow,
            String nodeIdList, Number successorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    SUCC_NODE_ROW = SUCC_NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ")
                .append("    PLAN_UPDT_NO = ? AND ").append("    SUCC_NODE_ROW = ? AND ").append("    CHARINDEX( ?, SUCC_NODE_ID ) = 0 AND ")
                .append("    SUCC_NODE_COLUMN >= ? - 1 ");
        ParameterHolder parameters = new ParameterHolder();
        // Zero replaces a null increment here too, so SUCC_NODE_ROW is never overwritten with
        // NULL.
        if (successorNodeRowIncrement == null) {
            parameters.addParameter(new Integer(0));
        } else {
            parameters.addParameter(successorNodeRowIncrement);
        }
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(successorNodeRow);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(successorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Moves nodes down or up within a single column: NODE_ROW grows by the increment for nodes
     * whose column equals nodeColumn and whose row is at least nodeRow. With nodeRow 4 and
     * increment 1, rows 4, 5 and 6 become 5, 6 and 7. Here nodeIdList precedes nodeRow in both the
     * signature and the SQL.
     */
    @Override
    public int updateNodeRow(Number nodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList, Number nodeRow, Number nodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_NODE ").append("SET ")
                .append("    NODE_ROW = NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    CHARINDEX( ?, NODE_ID ) = 0 AND ").append("    NODE_ROW >= ? AND ").append("    NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(nodeRowIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);
        return update(updateSql.toString(), parameters);
    }

    /**
     * Differs from the earlier overload by taking nodeIdList fourth and by matching an exact
     * PRED_NODE_COLUMN with PRED_NODE_ROW at least predecessorNodeRow, rather than an exact row
     * and a column bound. There is no null check here, so a null increment sets the matched rows
     * to NULL.
     */
    @Override
    public int updatePredecessorNodeRow(Number predecessorNodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList,
            Number predecessorNodeRow, Number predecessorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    PRED_NODE_ROW = PRED_NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    CHARINDEX( ?, PRED_NODE_ID ) = 0 AND ").append("    PRED_NODE_ROW >= ? AND ")
                .append("    PRED_NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(predecessorNodeRowIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(predecessorNodeRow);
        parameters.addParameter(predecessorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Successor counterpart of the overload above: exact SUCC_NODE_COLUMN, SUCC_NODE_ROW at least
     * successorNodeRow, and nodeIdList fourth.
     */
    @Override
    public int updateSuccessorNodeRow(Number successorNodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList,
            Number successorNodeRow, Number successorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    SUCC_NODE_ROW = SUCC_NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    CHARINDEX( ?, SUCC_NODE_ID ) = 0 AND ").append("    SUCC_NODE_ROW >= ? AND ")
                .append("    SUCC_NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(successorNodeRowIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(successorNodeRow);
        parameters.addParameter(successorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Exact-cell form of updateNodeRow: only nodes whose row and column both equal the arguments
     * get the row increment, so nodes below that cell in the same column stay.
     */
    @Override
    public int updatePlanNode(Number nodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList, Number nodeRow,
            Number nodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_NODE ").append("SET ")
                .append("    NODE_ROW = NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    CHARINDEX( ?, NODE_ID ) = 0 AND ").append("    NODE_ROW = ? AND ").append("    NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(nodeRowIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(nodeRow);
        parameters.addParameter(nodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Shifts PRED_NODE_ROW only for links whose predecessor is at exactly the given row and
     * column. It is told apart from the column-shifting updatePlanLink overload by nodeIdList
     * coming fourth.
     */
    @Override
    public int updatePlanLink(Number predecessorNodeRowIncrement, String planId, Number planUpdateNumber, String nodeIdList,
            Number predecessorNodeRow, Number predecessorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    PRED_NODE_ROW = PRED_NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    CHARINDEX( ?, PRED_NODE_ID ) = 0 AND ").append("    PRED_NODE_ROW = ? AND ")
                .append("    PRED_NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(predecessorNodeRowIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(predecessorNodeRow);
        parameters.addParameter(predecessorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Exact-cell successor row shift: SUCC_NODE_ROW grows by the increment only where
     * SUCC_NODE_ROW and SUCC_NODE_COLUMN both equal the arguments.
     */
    @Override
    public int updatePlanLinkWithNonInterfereRowCount(Number successorNodeRowIncrement, String planId, Number planUpdateNumber,
            String nodeIdList, Number successorNodeRow, Number successorNodeColumn) {
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFPL_PLAN_LINK ").append("SET ")
                .append("    SUCC_NODE_ROW = SUCC_NODE_ROW + ? ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    CHARINDEX( ?, SUCC_NODE_ID ) = 0 AND ").append("    SUCC_NODE_ROW = ? AND ")
                .append("    SUCC_NODE_COLUMN = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(successorNodeRowIncrement);
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeIdList);
        parameters.addParameter(successorNodeRow);
        parameters.addParameter(successorNodeColumn);

        return update(updateSql.toString(), parameters);
    }

    /**
     * Returns NODE_ID for nodes of nodeType in the plan update that appear in no SFPL_PLAN_LINK
     * row of that plan update as either predecessor or successor, sorted by NODE_NO in the same
     * zero-padded way as selectOperationDescription.
     */
    @Override
    public List selectNodeId(String planId, Number planUpdateNumber, String nodeType) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID ").append("FROM ")
                .append("    SFPL_PLAN_NODE A ").append("WHERE ").append("    PLAN_ID = ? AND ").append("    PLAN_UPDT_NO = ? AND ")
                .append("    NODE_TYPE = ? AND ").append("NOT EXISTS ( ").append("    SELECT ").append("        ? ").append("    FROM  ")
                .append("        SFPL_PLAN_LINK ").append("    WHERE ").append("    PLAN_ID = A.PLAN_ID AND ")
                .append("    PLAN_UPDT_NO = A.PLAN_UPDT_NO AND ").append("    ( SUCC_NODE_ID = A.NODE_ID OR ").append("      PRED_NODE_ID = A.NODE_ID ) ) ")
                .append("ORDER BY RIGHT( REPLICATE( ?, 10 ) + LEFT( NODE_NO ,10 ) ,10 ) ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(planId);
        parameters.addParameter(planUpdateNumber);
        parameters.addParameter(nodeType);
        // "X" only fills the select list of the NOT EXISTS subquery; EXISTS tests for rows and not
        // their values, so any value gives the same result.
        parameters.addParameter("X");
        parameters.addParameter(new Integer(0));

        return queryForList(selectSql.toString(), parameters);
    }

    /**
     * Recursively collects, into ONLYRETURN, every link reachable from startingNodeId: the anchor
     * takes links leaving that node, and each step adds links whose predecessor is the successor
     * of a link already found. The result is true when some reached link ends at a node that has
     * no outgoing link and whose type is not LIKE nodeType. For example, with S->A and A->R where
     * only R matches, the result is false; adding A->X, where X is a dead end of another type,
     * makes it true. MAXRECURSION 0 removes SQL Server's default limit of 100 levels.
     */
    @Override
    public boolean selectTerminalNodeHasOnlyReturnNodeExists(String planId, Number planUpdateNumber, String nodeType, String startingNodeId) {
        StringBuffer select = new StringBuffer()
                .append("WITH ONLYRETURN (PLAN_ID, PLAN_UPDT_NO, PRED_NODE_ID, SUCC_NODE_ID) AS ").append("( ")
                .append("    SELECT A.PLAN_ID, A.PLAN_UPDT_NO, A.PRED_NODE_ID, A.SUCC_NODE_ID FROM SFPL_PLAN_LINK A ")
                .append("    WHERE A.PLAN_ID = ? ").append("    AND A.PLAN_UPDT_NO = ? ").append("    AND A.PRED_NODE_ID = ? ")
                .append("    UNION ALL              ")
                .append("    SELECT A.PLAN_ID, A.PLAN_UPDT_NO, A.PRED_NODE_ID, A.SUCC_NODE_ID FROM SFPL_PLAN_LINK A, ONLYRETURN B ")
                .append("    WHERE A.PLAN_ID = B.PLAN_ID ").append("    AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ").append("    AND A.PLAN_ID = ? ")
                .append("    AND A.PLAN_UPDT_NO = ? ").append("    AND B.SUCC_NODE_ID = A.PRED_NODE_ID ").append(") ")
                .append("SELECT 'x' " + getDualTable() + " WHERE EXISTS (")
                .append("SELECT TOP 1 'x' FROM ONLYRETURN C ")
                .append("WHERE NOT EXISTS (SELECT 'x' FROM SFPL_PLAN_LINK D WHERE D.PRED_NODE_ID = C.SUCC_NODE_ID ")
                .append("               AND C.PLAN_ID = D.PLAN_ID AND C.PLAN_UPDT_NO = D.PLAN_UPDT_NO )")
                .append("AND C.SUCC_NODE_ID NOT IN (SELECT NODE_ID FROM SFPL_PLAN_NODE E WHERE  ")
                .append("E.PLAN_ID = C.PLAN_ID AND E.PLAN_UPDT_NO = C.PLAN_UPDT_NO ")
                .append("AND E.NODE_TYPE LIKE ?) ").append(") OPTION (MAXRECURSION 0)");

        // planId and planUpdateNumber are bound twice, once for the anchor and once for the
        // recursive member. nodeType is bound last for the LIKE, so % or _ in it act as wildcards.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(startingNodeId);
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter(nodeType);

        List recordList = queryForList(select.toString(), params);

        // The outer select returns a row only when the EXISTS test holds, so a non-empty list
        // means a qualifying dead end was found.
        return recordList.size() > 0;
    }

    /**
     * Starts a path from every link of the plan update and extends it along links. SCBP records
     * the path as '->' plus each successor id, and CONNECT_BY_ISCYCLE adds 1 whenever
     * SFMFG.SFDB_INSTR_VARCHAR returns a positive value for the path so far and the next
     * '->'+successor. A path keeps growing only while its flag is at most 1, so a row flagged 1 is
     * extended once more and a row flagged 2 stops.
     */
    public int selectLoopInOFD(String planId, Number planUpdateNumber, String succNodeId)
    {
        StringBuffer select = new StringBuffer()
                .append("WITH ONLYRETURN (LEVEL, PLAN_ID, PLAN_UPDT_NO, PRED_NODE_ID, SUCC_NODE_ID,SCBP,CONNECT_BY_ISCYCLE) AS ").append("( ")
                .append("    SELECT 0 AS LEVEL, A.PLAN_ID, A.PLAN_UPDT_NO, PRED_NODE_ID, SUCC_NODE_ID, ")
                .append("     CAST('->'+SUCC_NODE_ID AS VARCHAR(MAX)) AS SCBP, 0 AS CONNECT_BY_ISCYCLE ").append("    FROM SFPL_PLAN_LINK A ")
                .append("    WHERE A.PLAN_ID = ? ").append("      AND A.PLAN_UPDT_NO = ? ").append("    UNION ALL              ")
                .append("    SELECT LEVEL+1, A.PLAN_ID, A.PLAN_UPDT_NO, A.PRED_NODE_ID, A.SUCC_NODE_ID,SCBP+'->'+A.SUCC_NODE_ID, ")
                .append("    CONNECT_BY_ISCYCLE + CASE WHEN SFMFG.SFDB_INSTR_VARCHAR(SCBP,'->'+A.SUCC_NODE_ID,1,1)>0 THEN 1 ELSE 0 END AS CONNECT_BY_ISCYCLE ")
                .append("    FROM SFPL_PLAN_LINK A, ONLYRETURN B ").append("    WHERE B.SUCC_NODE_ID = A.PRED_NODE_ID ")
                .append("      AND B.PLAN_ID = A.PLAN_ID ").append("      AND B.PLAN_UPDT_NO = A.PLAN_UPDT_NO ").append("      AND  CONNECT_BY_ISCYCLE <=1 ")
                .append("      AND  B.SUCC_NODE_ID NOT IN (SELECT NODE_ID FROM SFPL_PLAN_NODE E WHERE  ")
                .append("\t\t \t\t\t\t\t\t  E.PLAN_ID = B.PLAN_ID AND E.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
                .append("\t\t\t\t\t\t\t\t  AND E.NODE_TYPE IN (?, ?)) ").append(") ").append("SELECT COUNT(*) FROM ( ")
                .append("SELECT TOP 1 CONNECT_BY_ISCYCLE FROM ONLYRETURN ").append("WHERE CONNECT_BY_ISCYCLE=1) AA ");
        // Decision and Return fill the IN list: paths are not extended beyond a node of either
        // type, so a cycle passing through such a node is not flagged.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(planUpdateNumber);
        params.addParameter("Decision");
        params.addParameter("Return");

        // COUNT(*) over TOP 1 flagged rows yields only 0 or 1. For links A->B and B->A, the path
        // '->B' extends to '->B->A'; the next step tests '->B' against '->B->A', and a positive
        // result marks the row 1, so the method returns 1.
        return queryForInt(select.toString(), params);

    }

    public List selectOfdAfterOperationLookup(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        return null;
    }

    public List selectOfdBeforeOperationLookup(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        return null;
    }

    public List selectOfdOperationNotInDiagram(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        return null;
    }

    public List selectOfdOperationNotInDiagramLookup(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        return null;
    }
}
