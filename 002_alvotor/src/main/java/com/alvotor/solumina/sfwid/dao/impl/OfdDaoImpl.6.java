package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {

    /**
     * Check for the existence of Order Information and Operation Information based on the Order Id,
     * Predecessor Node Id, Step Key, Node Type, and Satisfying the following conditions:
     * <ul>
     * <li>Verify if Order Id matches with Order Information.</li>
     * <li>Verify if Order Id and Predecessor Node Id matches with Link Information.</li>
     * <li>Verify if Order Id and Step Key matches with Operation Description Information.</li>
     * <li>Verify if Operation Status not matches with Excluded Operation Status.</li>
     * <li>Verify if Node Type is like Node Type.</li>
     * </ul>
     * 
     * @param orderId
     *            The order identifier.
     * @param predecessorNodeId
     *            The predecessor node ID.
     * @param stepKey
     *            The step key.
     * @param excludedOperationStatus
     *            The excluded operation status.
     * @param nodeType
     *            The node type.
     */
    @Override
    public boolean selectOrderAndOperationInformationExists(String orderId, String predecessorNodeId, String nodeType,
            Number stepKey, String excludedOperationStatus) {
        boolean orderAndOperationInformationExists = false;
        // The outer query reads from the dual table and returns one row only when the EXISTS
        // clause holds. An empty result therefore means false, and a non-empty one means true. The
        // "?" in each select list is bound to "X", so the first two parameters are placeholders
        // that carry no meaning.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X", table: DUAL
                append(getDualTable()).append("WHERE EXISTS ( ").append("SELECT ").append("    ? "). // "X"
                append("FROM  ").append("    SFWID_ORDER_NODE A, ").append("    SFWID_ORDER_LINK B, ").append(
                        "    SFWID_OPER_DESC C ").append("WHERE ").append("    A.ORDER_ID = ? AND "). // Order Id
                append("    A.ORDER_ID = B.ORDER_ID AND ").append("    A.NODE_ID = B.SUCC_NODE_ID AND ").append(
                        "    B.PRED_NODE_ID = ? AND "). // Predecessor Node Id
                append("    A.NODE_TYPE LIKE ? AND "). // Node Type
                append("    A.ORDER_ID = C.ORDER_ID AND ").append("    A.OPER_KEY = C.OPER_KEY AND ").append(
                        "    C.STEP_KEY = ? AND "). // Step Key
                append("    C.OPER_STATUS != ? ) "); // Excluded Operation Status

        // Parameters are positional and must follow the order of the "?" marks in the SQL: two "X"
        // values, then order, predecessor, node type, step key and excluded status. Note that
        // stepKey is bound before the status, while the method signature lists it after nodeType.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(predecessorNodeId);
        // nodeType is bound exactly as passed, with no "%" appended as in
        // selectOrderNodeAndLinkExists. A caller who wants a prefix match must supply the
        // wildcard, otherwise LIKE compares the whole value.
        parameters.addParameter(nodeType);
        parameters.addParameter(stepKey);
        parameters.addParameter(excludedOperationStatus);
        List orderAndOperationInformationList;

        orderAndOperationInformationList = this.queryForList(selectSql.toString(), parameters);

        // The dual-table query yields at most one row, so any size above zero means the EXISTS
        // condition matched.
        if (orderAndOperationInformationList.size() > 0) {
            orderAndOperationInformationExists = true;
        }

        return orderAndOperationInformationExists;
    }

    /**
     * Checks whether any order node and link exists for the specified order ID,
     * predecessor node ID and node type.
     * 
     * @param orderId
     *            The order ID.
     * @param predecessorNodeId
     *            The predecessor node ID.
     * @param nodeType
     *            The node type to match.
     */
    @Override
    public boolean selectOrderNodeAndLinkExists(String orderId, String predecessorNodeId, String nodeType) {
        boolean orderNodeAndLinkExists = false;

        // This is the same dual/EXISTS pattern as the previous check, without the SFWID_OPER_DESC
        // join. It tests only that a node of the given type follows the predecessor through a
        // link.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X", table: DUAL
                append(getDualTable()).append("WHERE EXISTS ( ").append("SELECT ").append("    ? "). // "X"
                append("FROM  ").append("    SFWID_ORDER_NODE A, ").append("    SFWID_ORDER_LINK B ").append("WHERE ")
                .append("    A.ORDER_ID = ? AND "). // Order Id
                append("    A.ORDER_ID = B.ORDER_ID AND ").append("    A.NODE_ID = B.SUCC_NODE_ID AND ").append(
                        "    B.PRED_NODE_ID = ? AND"). // Predecessor Node Id
                append("    A.NODE_TYPE LIKE ? ) "); // Node Type

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(predecessorNodeId);
        // A "%" is appended so that NODE_TYPE matches as a prefix. For example, "OPER" matches
        // "OPER" and also any longer type starting with "OPER". A null nodeType becomes the string
        // "null%" here.
        parameters.addParameter(nodeType + "%");
        List recordList = this.queryForList(selectSql.toString(), parameters);

        if (recordList.size() > 0) {
            orderNodeAndLinkExists = true;
        }

        return orderNodeAndLinkExists;
    }

    /**
     * Gets the node ID and node number of the pending nodes of the passed in order ID and node type
     * that have more than one incoming link.
     * 
     * @param orderId
     *            The order ID.
     * @param nodeType
     *            The node type to match.
     */
    @Override
    public List selectNodeIdAndNodeNumber(String orderId, String nodeType) {
        // The correlated subquery counts the links whose successor is this node. HAVING COUNT(*) >
        // 1 makes EXISTS true only for nodes with at least two incoming links, such as join
        // points. A node with one or zero predecessors is left out.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID, ").append(
                "    NODE_NO ").append("FROM ").append("    SFWID_ORDER_NODE A ").append("WHERE ").append(
                "    ORDER_ID = ? AND "). // Order Id
                append("    EXISTS ( ").append("SELECT ").append("    COUNT(*) ").append("FROM ").append(
                        "    SFWID_ORDER_LINK B ").append("WHERE ").append("    B.ORDER_ID = A.ORDER_ID AND ").append(
                        "    B.SUCC_NODE_ID = A.NODE_ID ").append("HAVING ").append("    COUNT(*) > 1 ) AND ").append(
                        "    NODE_TYPE LIKE ? AND "). // Node type
                append("    STATUS = ? "); // Status
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId); // Order Id
        parameters.addParameter(nodeType + "%"); // Node Type
        // Only nodes whose STATUS equals the literal "PENDING" are returned. The match is case
        // sensitive, as far as the database compares strings that way.
        parameters.addParameter("PENDING"); // Status

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Checks whether any Operation Description exists for a particular Order ID, Operation
     * Key, Step Key and excluding certain operation status.
     * 
     * @param orderId
     *            The order ID to match.
     * @param operationKey
     *            The operation key to match.
     * @param stepKey
     *            The step key to match.
     * @param excludeOperationStatus
     *            The operation status to exclude.
     */
    @Override
    public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey,
            String excludeOperationStatus) {
        boolean operationDescriptionExists = false;

        // No dual-table wrapper is used here, so queryForList returns one row per matching
        // SFWID_OPER_DESC record. The check still only looks at whether that list is empty.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X"
                append("FROM  ").append("    SFWID_OPER_DESC ").append("WHERE ").append(
                        "    ORDER_ID = ? AND "). // Order id
                append("    OPER_KEY = ? AND "). // Operation Key
                append("    STEP_KEY = ? AND "). // Step Key
                append("    OPER_STATUS != ? "); // Operation Status

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId); // Order Id
        parameters.addParameter(operationKey); // Operation Key
        parameters.addParameter(stepKey); // Step Key
        // OPER_STATUS != ? never matches rows whose OPER_STATUS is NULL, or any row when
        // excludeOperationStatus is null. Either case makes the check return false for those rows.
        parameters.addParameter(excludeOperationStatus); // Operation Status

        List operationDescriptionList;

        operationDescriptionList = this.queryForList(selectSql.toString(), parameters);

        if (operationDescriptionList.size() > 0) {
            operationDescriptionExists = true;
        }

        return operationDescriptionExists;
    }

    /**
     * Updates the status change notes in the Operation Description Information.
     * 
     * @param statusChangeNotesToReplace
     *            Indicates the Status Change Notes that needs
     *            replacement.
     * @param statusChangeNotesToReplaceWith
     *            Indicates the string to replace the Status Change
     *            Notes with.
     * @param orderId
     *            The Order Id we are updating.
     * @param operationKey
     *            The Operation Key we are updating.
     * @param stepKey
     *            The step Key we are updating.
     */
    @Override
    public int updateStatusChangeNotes(String statusChangeNotesToReplace, String statusChangeNotesToReplaceWith,
            String orderId, Number operationKey, Number stepKey) {
        // REPLACE substitutes every occurrence of the first argument in STATUS_CHG_NOTES, not only
        // the first one. Rows whose notes do not contain that text are still counted in the
        // returned update count.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_OPER_DESC ").append("SET  ")
                .append("    STATUS_CHG_NOTES = REPLACE(STATUS_CHG_NOTES, ?, ?) ").append("WHERE ").append(
                        "    ORDER_ID = ? AND "). // Order Id
                append("    OPER_KEY = ? AND "). // Operation Key
                append("    STEP_KEY = ? "); // Step Key

        ParameterHolder parameters = new ParameterHolder();

        // The text to find must be bound before its replacement, because they map to the two "?"
        // marks of REPLACE in that order.
        parameters.addParameter(statusChangeNotesToReplace);
        parameters.addParameter(statusChangeNotesToReplaceWith);
        parameters.addParameter(orderId);
        parameters.addParameter(operationKey);
        parameters.addParameter(stepKey);

        // The return value is the number of rows matched by order, operation key and step key.
        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Checks whether an order node exists for a particular order ID successor node ID, 
     * excluded predecessor node ID, and serial oper status.
     * 
     * @param orderId
     *            The order ID to test.
     * @param successorNodeId
     * 		The successor node ID to test.
     * @param excludedPredecessorNodeId
     * 		The predecessor node ID to exclude from testing.
     * @param serialOperationStatus
     * 		The serial operation status.
     */
    @Override
    public boolean selectOrderNodeInformationExists(String orderId, String successorNodeId,
            String excludedPredecessorNodeId, String serialOperationStatus) {
        boolean orderNodeExists = false;

        // The query finds predecessors of successorNodeId other than excludedPredecessorNodeId. It
        // then asks whether any of them has a serial operation with the given status. The
        // correlation A.OPER_KEY ties each serial operation to the node's operation.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X", table: DUAL
                append(getDualTable()).append("WHERE EXISTS ( ").append("SELECT ").append("    ? "). // "X"
                append("FROM ").append("    SFWID_ORDER_NODE A ").append("WHERE ").append("    ORDER_ID = ? AND "). // Order ID
                append("    NODE_ID IN ( ").append("       SELECT ").append("           PRED_NODE_ID ").append("        FROM ").append(
                        "            SFWID_ORDER_LINK ").append("        WHERE ").append(
                        "            ORDER_ID = ? AND "). // Order ID
                append("            SUCC_NODE_ID = ? AND "). // Successor Node ID
                append("            PRED_NODE_ID != ? ) AND "). // Excluded Predecessor Node ID
                append("        EXISTS ( ").append("        SELECT ").append("           ? "). // "X"
                append("        FROM ").append("            SFWID_SERIAL_OPER ").append("        WHERE ").append(
                        "            ORDER_ID = ? AND "). // Order ID
                append("            OPER_KEY = A.OPER_KEY AND ").append("            SERIAL_OPER_STATUS = ? ) ) "); // Serial Operation Status

        // There are nine positional parameters. orderId appears three times, once for each table
        // scope: the node table, the link subquery and the serial-operation subquery. "X" fills
        // the select-list placeholders at the first, second and seventh positions.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        // PRED_NODE_ID != ? excludes nothing and matches no row if excludedPredecessorNodeId is
        // null, so the whole check would be false.
        parameters.addParameter(excludedPredecessorNodeId);
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(serialOperationStatus);

        List orderNodeList;
        orderNodeList = this.queryForList(selectSql.toString(), parameters);

        if (orderNodeList.size() > 0) {
            orderNodeExists = true;
        }

        return orderNodeExists;
    }

    /**
     * Selects the operation key, node ID and node type of the nodes of an order that
     * follow the given predecessor node.
     * 
     * @param orderId
     *            The order ID to test.
     * @param predecessorNodeId
     *            The predecessor node ID to test.
     */

    @Override
    public List selectOrderNodeDescription(String orderId, String predecessorNodeId) {

        // The IN subquery selects the successors of predecessorNodeId. The outer query then
        // returns the OPER_KEY, NODE_ID and NODE_TYPE of those nodes. A successor reached by more
        // than one link is returned only once.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    OPER_KEY, ").append(
                "    NODE_ID, ").append("    NODE_TYPE ").append("FROM ").append("    SFWID_ORDER_NODE A ").append(
                " WHERE ").append("    ORDER_ID = ? AND "). // Order ID
                append("    NODE_ID IN ( ").append("        SELECT ").append("            SUCC_NODE_ID ").append(
                        "        FROM ").append("            SFWID_ORDER_LINK C ").append("        WHERE ").append(
                        "            C.ORDER_ID = ? AND "). // Order ID
                append("            C.PRED_NODE_ID  = ? ) "); // Predecessor Node ID

        ParameterHolder parameters = new ParameterHolder();
        // orderId is bound twice, once to restrict the node table and once to restrict the link
        // subquery.
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(predecessorNodeId);

        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Verifies whether any Order Node Information exists for a given Order Id
     * and Node Row.
     * 
     * @param orderId
     *            the Order Id.
     * @param nodeRow
     *            the Node Row.
     */
    @Override
    public boolean selectOrderNodeInformationExists(String orderId, Number nodeRow) {
        boolean orderNodeExists = false;

        // COUNT(*) always returns exactly one row, so queryForInt gets a value even when no node
        // occupies that row.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    COUNT(*) ").append(
                "FROM ").append("    SFWID_ORDER_NODE ").append("WHERE ").append("    ORDER_ID = ? AND "). //Order Id
                append("    NODE_ROW = ? "); // Node Row

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(orderId);
        parameters.addParameter(nodeRow);

        int count;
        count = this.queryForInt(selectSql.toString(), parameters);

        if (count > 0) {
            orderNodeExists = true;
        }

        return orderNodeExists;
    }

    /**
     * Updates all the Node Rows that are affected using a Row Shift.
     * 
     * @param rowShift
     *            indicates the actual Row Shift to apply to all affected Node Rows.
     * @param orderId
     *            the Order Id we are updating.
     * @param nodeRow
     *            the highest Node Row that is shifted.
     */
    @Override
    public int updateOrderNode(Number rowShift, String orderId, Number nodeRow) {
        // The update shifts every node whose row is at or below nodeRow, not just the row itself.
        // For example, with rowShift 2 and nodeRow 5, rows 1 to 5 become rows 3 to 7. A negative
        // rowShift moves them the other way.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_ORDER_NODE ").append(
                "SET  ").append("    NODE_ROW = NODE_ROW + ? ").append("WHERE ").append("    ORDER_ID = ? AND ").append(
                "    NODE_ROW <= ? "); // Node Row

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(rowShift);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeRow);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Updates all the Predecessor Node Rows that are affected using a Row Shift.
     * This serves both positive and negative shift.
     * 
     * @param rowShift
     *            indicates the actual Row Shift to apply to all affected Predecessor
     *            Node Rows.
     * @param orderId
     *            the Order Id we are updating.
     * @param nodeRow
     *            the Node Row that the Predecessor Node Rows are compared with.
     * @param sign
     *            indicates the condition operator we use on Node Row so we
     *            can have a single query for both positive and negative Row shift.
     */
    @Override
    public int updatePredecessorNodeRow(Number rowShift, String orderId, Number nodeRow, String sign) {
        // The comparison operator is appended as raw SQL text between PRED_NODE_ROW and the bound
        // value. That is what lets one statement serve both shift directions, for example "<=" or
        // ">=".
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_ORDER_LINK ").append(
                "SET ").append("    PRED_NODE_ROW = PRED_NODE_ROW + ? ").append("WHERE ").append(
                "    ORDER_ID = ? AND "). // Order Id
                append("    PRED_NODE_ROW ").append(sign).append("    ?  "); // Node Row

        ParameterHolder parameters = new ParameterHolder();

        // Only three values are bound, because sign is part of the SQL text and is not a
        // parameter.
        parameters.addParameter(rowShift);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeRow);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Updates all the Successor Node Rows that are affected using a Row Shift.
     * This serves both positive and negative shift.
     * 
     * @param rowShift
     *            indicates the actual Row Shift to apply to all affected 
     *            Successor Node Rows.
     * @param orderId
     *            the Order Id we are updating.
     * @param nodeRow
     *            the Node Row that the Successor Node Rows are compared with.
     * @param sign
     *            indicates the condition operator we use on Node Row so we
     *            can have a single query for both positive and negative Row shift.
     */
    @Override
    public int updateSuccessorNodeRow(Number rowShift, String orderId, Number nodeRow, String sign) {
        // This mirrors updatePredecessorNodeRow for SUCC_NODE_ROW. Both link columns are normally
        // kept in step with updateOrderNode so that links still point at their nodes' rows.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_ORDER_LINK ").append(
                "SET ").append("    SUCC_NODE_ROW = SUCC_NODE_ROW + ? ").append("WHERE ").append(
                "    ORDER_ID = ? AND "). // Order Id
                append("    SUCC_NODE_ROW ").append(sign).append("    ?  "); // negative or/and positive Node Row Shift

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(rowShift);
        parameters.addParameter(orderId);

        parameters.addParameter(nodeRow);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * Selects the minimum Node Column for a specific row within a column range.
     * 
     * @param orderId
     *            the Order Id we are using.
     * @param nodeRow
     *            indicates the Node Row we are using.
     * @param nodeColumn
     *            indicates the Node Column the range is based on.
     * @param columnShift
     *            indicates the shift added to the Node Column for the lower bound.
     * @param shiftCount
     *            indicates the shift added to the Node Column for the upper bound.
     */
    @Override
    public Number selectMinimumNodeColumn(String orderId, Number nodeRow, Number nodeColumn, Number columnShift,
            Number shiftCount) {
        Number minimumNodeColumnSelected;

        // Both bounds are inclusive and computed in SQL as nodeColumn + columnShift and nodeColumn
        // + shiftCount. For example, column 4 with shifts 1 and 3 searches columns 5 to 7.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    MIN(NODE_COLUMN) ").append(
                "FROM ").append("    SFWID_ORDER_NODE ").append("WHERE ").append("    ORDER_ID = ? AND "). // Order Id
                append("    NODE_ROW = ? AND "). // Node Row
                append("    NODE_COLUMN BETWEEN ? + ? AND ? + ? "); // Node Column range

        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(orderId);
        parameterHolder.addParameter(nodeRow);
        // nodeColumn is bound twice because each bound of BETWEEN repeats it with a different
        // offset.
        parameterHolder.addParameter(nodeColumn);
        parameterHolder.addParameter(columnShift);
        parameterHolder.addParameter(nodeColumn);
        parameterHolder.addParameter(shiftCount);

        // MIN over no matching rows yields SQL NULL, so this can return null when no node lies in
        // the range.
        minimumNodeColumnSelected = (Number) this.queryForObject(selectSql.toString(), parameterHolder, Number.class);

        return minimumNodeColumnSelected;
    }

    /**
     * Selects the minimum Node Row for a specific column within a row range.
     * 
     * @param orderId
     *            the order Id we are using.
     * @param nodeRow
     *            indicates the Node Row the range is based on.
     * @param nodeColumn
     *            indicates the Node Column we are using.
     * @param rowShift
     *            indicates the shift added to the Node Row for the lower bound.
     * @param shiftCount
     *            indicates the shift added to the Node Row for the upper bound.
     */
    @Override
    public Number selectMinimumNodeRow(String orderId, Number nodeRow, Number nodeColumn, Number rowShift,
            Number shiftCount) {
        Number minimumNodeRowSelected;

        // This is the row counterpart of selectMinimumNodeColumn. The search covers rows nodeRow +
        // rowShift to nodeRow + shiftCount inclusive within one column. The result is null when no
        // node lies in that range.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    MIN(NODE_ROW) ").append(
                "FROM ").append("    SFWID_ORDER_NODE ").append("WHERE ").append("    ORDER_ID = ? AND "). // Order Id
                append("    NODE_COLUMN = ? AND "). // Node Column
                append("    NODE_ROW BETWEEN ? + ? AND ? + ? "); // Node Row range

        ParameterHolder parameterHolder = new ParameterHolder();
        parameterHolder.addParameter(orderId);
        parameterHolder.addParameter(nodeColumn);
        // Column is bound before row here, matching the SQL, which tests NODE_COLUMN before the
        // NODE_ROW range.
        parameterHolder.addParameter(nodeRow);
        parameterHolder.addParameter(rowShift);
        parameterHolder.addParameter(nodeRow);
        parameterHolder.addParameter(shiftCount);

        minimumNodeRowSelected = (Number) this.queryForObject(selectSql.toString(), parameterHolder, Number.class);

        return minimumNodeRowSelected;
    }

    /**
     * Checks whether there exists any predecessor order node of the specified successor node
     * of an order that has a serial operation.
     * 
     * @param orderId
     *            The order ID to match.
     * @param successorNodeId
     *            successorNodeId to match.
     */
    @Override
    public boolean selectOrderNodeLinkAndSerialOperationExists(String orderId, String successorNodeId) {
        boolean orderNodeLinkAndSerialOperationExists = false;

        // The link is joined on PRED_NODE_ID, so A is a predecessor of successorNodeId. A serial
        // operation with any status for A's operation key makes the check true.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X", DUAL table
                append(getDualTable()).append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append(
                        "        ? "). // "X"
                append("    FROM ").append("        SFWID_ORDER_NODE A, ").append("        SFWID_ORDER_LINK B ").append(
                        "    WHERE ").append("        A.ORDER_ID = ? AND "). // Order Id
                append("        A.ORDER_ID = B.ORDER_ID AND ").append("        A.NODE_ID = B.PRED_NODE_ID AND ").append(
                        "        SUCC_NODE_ID = ? AND "). // Successor Node Id
                append("        ( EXISTS ( ").append("            SELECT ").append("                ? "). // "X"
                append("            FROM ").append("                SFWID_SERIAL_OPER C ").append("            WHERE ").append(
                        "                C.ORDER_ID = ? AND "). // Order Id
                append("                C.OPER_KEY = A.OPER_KEY))) ");

        // Six positional parameters are bound. "X" goes in the first, second and fifth positions,
        // and orderId is bound for both the node and the serial-operation scopes.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        parameters.addParameter("X");
        parameters.addParameter(orderId);

        List orderNodeLinkAndSerialOperationList;
        orderNodeLinkAndSerialOperationList = this.queryForList(selectSql.toString(), parameters);

        if (orderNodeLinkAndSerialOperationList.size() > 0) {
            orderNodeLinkAndSerialOperationExists = true;
        }

        return orderNodeLinkAndSerialOperationExists;
    }
    
    /**
     * Checks if any predecessor order node of the specified successor node of an order has a
     * serial operation whose status is neither 'COMPLETE' nor 'EXCLUDE', or whose move pending
     * flag equals the specified value.
     * 
     * @param orderId
     *            The order ID to use in the query.
     * @param successorNodeId
     *            The successor node ID to use in the query.
     * @param movePendingFlag
     *            The movePendingFlag to test for in the query.
     */
    @Override
    public boolean selectOrderNodeLinkAndSerialOperationExists(String orderId, String successorNodeId, String movePendingFlag) {
        boolean orderNodeLinkAndSerialOperationExists = false;

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X", DUAL table
                append(getDualTable()).append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append(
                        "       ? "). // "X"
                append("    FROM ").append("       SFWID_ORDER_NODE A, SFWID_ORDER_LINK B ").append("    WHERE ").append(
                        "       A.ORDER_ID = ? AND "). // Order Id
                append("       A.ORDER_ID = B.ORDER_ID AND ").append("       A.NODE_ID = B.PRED_NODE_ID AND ").append(
                        "       SUCC_NODE_ID = ? AND "). // Successor Node Id
                append("       EXISTS ( ").append("           SELECT ").append("               ? "). // "X"
                append("           FROM ").append("               SFWID_SERIAL_OPER C ").append("           WHERE ").append(
                        "               C.ORDER_ID = ? AND "). // Order Id
                append("               C.OPER_KEY = A.OPER_KEY AND ").append("               (C.SERIAL_OPER_STATUS NOT IN (?, ?) OR ").append(
                        "               MOVE_PENDING_FLAG = ?))) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        // StringUtils.upperCase turns "Complete" into "COMPLETE", so the value bound is the same
        // as the uppercase literal.
        parameters.addParameter(StringUtils.upperCase("Complete"));
        parameters.addParameter("EXCLUDE");
        parameters.addParameter(movePendingFlag);

        List orderNodeLinkAndSerialOperationList;
        orderNodeLinkAndSerialOperationList = this.queryForList(selectSql.toString(), parameters);

        if (orderNodeLinkAndSerialOperationList.size() > 0) {
            orderNodeLinkAndSerialOperationExists = true;
        }

        return orderNodeLinkAndSerialOperationExists;
    }
    
    /**
     * Checks if any predecessor order node of the specified successor node of an order has a
     * serial operation with status 'COMPLETE' or 'EXCLUDE' and a movePendingFlag equal to
     * the specified value.
     * 
     * @param orderId
     *            The order ID to use in the query.
     * @param successorNodeId
     *            The successor node ID to use in the query.
     * @param movePendingFlag
     *            The movePendingFlag to test for in the query.
     */
    @Override
    public boolean selectOrderNodeAndLinkWithSerialOperationExists(String orderId, String successorNodeId, String movePendingFlag) {
        boolean orderNodeAndLinkWithSerialOperationExists = false;

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X", DUAL table
                append(getDualTable()).append("WHERE ").append("    EXISTS ( ").append("    SELECT ").append(
                        "       ? "). // "X"
                append("    FROM ").append("       SFWID_ORDER_NODE A, SFWID_ORDER_LINK B ").append("    WHERE ").append(
                        "       A.ORDER_ID = ? AND "). // Order Id
                append("       A.ORDER_ID = B.ORDER_ID AND ").append("       A.NODE_ID = B.PRED_NODE_ID AND ").append(
                        "       SUCC_NODE_ID = ? AND "). // Successor Node Id
                append("       (EXISTS ( ").append("           SELECT ").append("               A.OPER_KEY ").append("           FROM ").append("               SFWID_SERIAL_OPER C ").append("           WHERE ").append(
                        "               C.ORDER_ID = ? AND "). // Order Id
                append("               C.OPER_KEY = A.OPER_KEY AND ").append("               SERIAL_OPER_STATUS IN (?, ?) AND ").append(
                        "               MOVE_PENDING_FLAG = ?))) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        parameters.addParameter(orderId);
        parameters.addParameter(StringUtils.upperCase("Complete"));
        parameters.addParameter("EXCLUDE");
        parameters.addParameter(movePendingFlag);
        List orderNodeAndLinkWithSerialOperationList;
        orderNodeAndLinkWithSerialOperationList = this.queryForList(selectSql.toString(), parameters);

        if (orderNodeAndLinkWithSerialOperationList.size() > 0) {
            orderNodeAndLinkWithSerialOperationExists = true;
        }

        return orderNodeAndLinkWithSerialOperationExists;
    }
    
    /**
     * Checks whether an order node link and corresponding operation description exists 
     * for a particular order ID, predecessor node ID and auto-exclude flag. 
     * 
     * @param orderId
     *            The order ID to match.
     * @param predecessorNodeId
     *            The predecessor node ID.
     * @param autoExcludeFlag
     *            The auto-exclude flag to test.    
     */
    @Override
    public boolean selectOrderNodeLinkAndOperationDescriptionExists(
    		String orderId, String predecessorNodeId, String autoExcludeFlag) {
    	
        boolean orderNodeLinkAndOperationDescription = false;
        
        // A is the successor of predecessorNodeId, and its description row is matched on order,
        // operation key and step key. The check is true when any such successor's
        // AUTO_EXCLUDE_FLAG equals autoExcludeFlag.
        StringBuffer selectSql = new StringBuffer()
        		.append("SELECT ")
        		.append("    ? ") // "X", DUAL table
        		.append(getDualTable())
        		.append("WHERE ")
        		.append("    EXISTS ( ")
        		.append("    SELECT ")
        		.append("       ? ") // "X"
        		.append("    FROM ")
        		.append("       SFWID_ORDER_NODE A, ")
        		.append("       SFWID_ORDER_LINK B, ")
        		.append("       SFWID_OPER_DESC C ")
        		.append("    WHERE ")
        		.append("       A.ORDER_ID = ? AND ") // Order ID
        		.append("       A.ORDER_ID = B.ORDER_ID AND ")
        		.append("       A.NODE_ID = B.SUCC_NODE_ID AND ")
        		.append("       PRED_NODE_ID = ? AND ") // Predecessor Node ID
        		.append("       A.ORDER_ID = C.ORDER_ID AND ")
        		.append("       A.OPER_KEY = C.OPER_KEY AND ")
        		.append("       A.STEP_KEY = C.STEP_KEY AND ")
        		.append("       C.AUTO_EXCLUDE_FLAG = ? ) "); // Auto-Exclude Flag

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(predecessorNodeId);
        parameters.addParameter(autoExcludeFlag);

        List orderNodeLinkAndOperationDescriptionList = queryForList(selectSql.toString(), parameters );

        if (orderNodeLinkAndOperationDescriptionList.size() > 0) {
        	orderNodeLinkAndOperationDescription = true; 
        }

        return orderNodeLinkAndOperationDescription;
    }
    
    /**
     * Checks whether there exists any serial operation and order node for an order with
     * the specified node ID and node type whose serial operation status is 'COMPLETE'
     * or 'EXCLUDE'.
     * 
     * @param orderId
     *            The order ID to match.
     * @param nodeId
     *            The node ID.
     * @param nodeType
     *            The type of node. 
     */
    @Override
    public boolean selectSerialOperationAndOrderNodeExists(String orderId, String nodeId, String nodeType) {
        boolean serialOperationAndOrderNodeExist = false;

        // The serial operation and the node are joined on order, operation key and step key. The
        // check is true when that node's serial operation is "COMPLETE" or "EXCLUDE".
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    ? "). // "X", table: DUAL
                append(getDualTable()).append("WHERE ").append("    EXISTS ( ").append("       SELECT ").append(
                        "           ? "). // "X"
                append("       FROM ").append("           SFWID_SERIAL_OPER A, ").append("           SFWID_ORDER_NODE B ").append(
                        "       WHERE ").append("           A.ORDER_ID = B.ORDER_ID AND ").append("           A.OPER_KEY = B.OPER_KEY AND ").append(
                        "           A.STEP_KEY = B.STEP_KEY AND ").append("           A.ORDER_ID = ? AND "). // Order ID
                append("           B.NODE_ID = ? AND "). // Node ID
                append("           NODE_TYPE LIKE ? AND "). // Node Type
                append("           SERIAL_OPER_STATUS IN (?, ?)) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        // nodeType is bound as given, without an appended "%". LIKE therefore matches exactly
        // unless the caller includes wildcards.
        parameters.addParameter(nodeType);
        parameters.addParameter(StringUtils.upperCase("Complete"));
        parameters.addParameter("EXCLUDE");

        List serialOperationAndOrderNodeExistList;
        serialOperationAndOrderNodeExistList = this.queryForList(selectSql.toString(), parameters);

        if (serialOperationAndOrderNodeExistList.size() > 0) {
            serialOperationAndOrderNodeExist = true;
        }

        return serialOperationAndOrderNodeExist;
    }

}
