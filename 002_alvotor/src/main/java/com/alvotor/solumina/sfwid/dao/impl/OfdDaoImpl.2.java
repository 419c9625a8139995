package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Abstract DAO over the order node and order link tables; every statement binds values
 * positionally, so each ParameterHolder must be filled in the exact order of the "?" markers in
 * its SQL.
 */
public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {
    
    public int updateOrderLinkPredSuccColumnToNewArrangedColumn(String orderId,
                                                                Number oldColumnNo,
                                                                Number newColumnNo,
                                                                String calledFrom,
                                                                String alterationId) {

        StringBuffer update = new StringBuffer();
        update.append("  UPDATE SFWID_ORDER_LINK SET  ");

        // calledFrom picks which end of the link is moved: "Pred_Node_Id" rewrites
        // PRED_NODE_COLUMN, "Succ_Node_Id" rewrites SUCC_NODE_COLUMN. The match is case sensitive,
        // and any other value, null included, yields an update that only sets ALT_ID for every
        // link of the order.
        if (StringUtils.equals(calledFrom, "Pred_Node_Id")) {
            update.append("         PRED_NODE_COLUMN = ? , ");
        }

        if (StringUtils.equals(calledFrom, "Succ_Node_Id")) {
            update.append("         SUCC_NODE_COLUMN = ? , ");
        }

        // ALT_ID is always the first "?" in the statement when calledFrom matches neither value,
        // so the parameter order below has to mirror these same conditions.
        update.append("         ALT_ID = ?  ").append("  WHERE ORDER_ID = ?  ");

        if (StringUtils.equals(calledFrom, "Pred_Node_Id")) {
            update.append("  AND PRED_NODE_COLUMN = ?  ");
        }

        if (StringUtils.equals(calledFrom, "Succ_Node_Id")) {
            update.append("  AND SUCC_NODE_COLUMN = ?  ");
        }

        ParameterHolder params = new ParameterHolder();

        // The new column value must be bound before ALT_ID because its marker comes first in the
        // SET list.
        if (StringUtils.equals(calledFrom, "Pred_Node_Id")) {
            params.addParameter(newColumnNo);
        }

        if (StringUtils.equals(calledFrom, "Succ_Node_Id")) {
            params.addParameter(newColumnNo);
        }

        params.addParameter(alterationId);
        params.addParameter(orderId);

        // The old column is bound last because its marker is the final condition in the WHERE
        // clause. For example, moving predecessor column 3 to 5 binds (5, altId, orderId, 3).
        if (StringUtils.equals(calledFrom, "Pred_Node_Id")) {
            params.addParameter(oldColumnNo);
        }
        
        if (StringUtils.equals(calledFrom, "Succ_Node_Id")) {
            params.addParameter(oldColumnNo);
        }

        // Returns the number of links moved, which is zero when no link of the order sits in the
        // old column.
        int rowCount = this.update(update.toString(), params);

        return rowCount;
    }   

    /**
     * This method inserts a new row into the order node table.
     *  
     */
        public void insertOrderNode(String orderId,
                                    String nodeId,
                                    String userName,
                                    Number operKey,
                                    String nodeType,
                                    String nodeNo,
                                    String nodeTitle,
                                    Number nodeRow,
                                    Number nodeColumn,
                                    String alternateId,
                                    String nodeDescription,
                                    String decisionType,
                                    String alternateFlag) {

            // TIME_STAMP takes the database's own timestamp function as literal SQL rather than a
            // bound value, so it has no parameter; the remaining fourteen markers line up with the
            // fourteen parameters below.
            StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFWID_ORDER_NODE ( ").append("    ORDER_ID, ").append("    NODE_ID, ")
                    .append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ").append("    OPER_KEY, ")
                    .append("    NODE_TYPE, ").append("    NODE_NO, ").append("    NODE_TITLE, ").append("    NODE_ROW, ")
                    .append("    NODE_COLUMN, ").append("    ALT_ID, ").append("    NODE_DESC, ").append("    DECISION_TYPE, ")
                    .append("    ALTER_FLAG ").append(") VALUES (").append("    ?, ").append("    ?, ").append("    ?, ")
                    .append(this.getTimestampFunction() + ", ").append("    ?, ").append("    ?, ").append("    ?, ")
                    .append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                    .append("    ?, ").append("    ?, ").append("    ?  )");

            ParameterHolder parameters = new ParameterHolder();
            parameters.addParameter(orderId);
            parameters.addParameter(nodeId);
            parameters.addParameter(userName);
            // LAST_ACTION is fixed to "INSERTED" and sits in the fourth slot because TIME_STAMP,
            // placed between UPDT_USERID and LAST_ACTION, has no marker.
            parameters.addParameter("INSERTED");
            parameters.addParameter(operKey);
            parameters.addParameter(nodeType);
            parameters.addParameter(nodeNo);
            parameters.addParameter(nodeTitle);
            parameters.addParameter(nodeRow);
            parameters.addParameter(nodeColumn);
            parameters.addParameter(alternateId);
            parameters.addParameter(nodeDescription);
            parameters.addParameter(decisionType);
            parameters.addParameter(alternateFlag);

            this.insert(insertSql.toString(), parameters);

        }

    /**
     * This method deletes the link between the given predecessor and successor nodes of an order.
     *  
     */

        public int deleteOrderLink(String orderId, String predNodeId, String succNodeId) {
            StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ").append("    SFWID_ORDER_LINK ").append("WHERE ")
                    .append("    ORDER_ID = ? AND ").append("    PRED_NODE_ID = ? AND ").append("    SUCC_NODE_ID = ? ");

            ParameterHolder parameters = new ParameterHolder();
            parameters.addParameter(orderId);
            parameters.addParameter(predNodeId);
            parameters.addParameter(succNodeId);

            // Returns the number of rows deleted; zero means no link existed between the two
            // nodes.
            return (this.delete(deleteSql.toString(), parameters));

        }

    /**
     * This method checks existence of an order node.
     * 
     * @param orderId The unique identifier of the order being processed.
     * @param nodeRow The row of the target node within the order.
     * @param nodeColumn The column of the target node within the order.
     * 
     * @return boolean A boolean value:
     * <ul><li>true: One or more nodes exist with the specified row and column values</li>
     * <li>false: No nodes exist with the specified row and column values</li></ul>
     * 
    */ 
    public boolean selectOrderNodeExists(String orderId, Number nodeRow, Number nodeColumn) {
        // Restricts the check to the given row and column; the private overload below also serves
        // the order-wide check.
        return selectOrderNodeExists(orderId, nodeRow, nodeColumn, true);
    }

    /**
     * This method checks existence of an order node.  Either node row and column or just order id can be specified  
     *  
     */
    private boolean selectOrderNodeExists(String orderId, Number nodeRow, Number nodeColumn, boolean includeNodeInformation) {

        boolean orderNodeExists = false;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    count(*) ").append("FROM ").append("    SFWID_ORDER_NODE ")
                .append("WHERE ").append("    ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);

        // When includeNodeInformation is false, nodeRow and nodeColumn are ignored and not bound,
        // so passing null for them is harmless.
        if (includeNodeInformation) {
            selectSql.append("    AND NODE_ROW = ? AND ").append("    NODE_COLUMN = ? ");
            parameters.addParameter(nodeRow);
            parameters.addParameter(nodeColumn);
        }

        int count = this.queryForInt(selectSql.toString(), parameters);

        // Any count above zero counts as existing, so duplicate nodes at the same position still
        // yield true.
        if (count > 0) {
            orderNodeExists = true;
        }

        return orderNodeExists;
    }

    // Checks whether the order has any node at all, regardless of row and column.
    public boolean selectOrderNodeExists(String orderId) {
        // Null row and column are fine here because the false flag leaves them out of the query.
        return selectOrderNodeExists(orderId, null, null, false);
    }

    /**
     * This method retrieves the id, row, and column for a given order node.
     *  
     */
    public Map selectNodeInformation(String orderId,
                                     String predNodeId,
                                     String nodeNo,
                                     String nodeType,
                                     String nodeTypeExcl) {
        List nodeInformationList = null;
        Map row = null;
        // Finds a successor of predNodeId, joined on order and node id, whose NODE_NO matches and
        // whose NODE_TYPE contains nodeType but does not start with nodeTypeExcl.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID, ").append("    NODE_ROW, ").append("    NODE_COLUMN ")
                .append("FROM ").append("    SFWID_ORDER_NODE A, ").append("    SFWID_ORDER_LINK B ").append("WHERE ")
                .append("    B.ORDER_ID = ? AND ").append("    B.PRED_NODE_ID = ? AND ").append("    B.ORDER_ID = A.ORDER_ID AND ")
                .append("    B.SUCC_NODE_ID = A.NODE_ID AND ").append("    A.NODE_NO = ? AND ").append("    A.NODE_TYPE LIKE ? AND ")
                .append("    A.NODE_TYPE NOT LIKE ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(predNodeId);
        parameters.addParameter(nodeNo);
        // nodeType is matched anywhere in NODE_TYPE, while the exclusion only applies as a prefix.
        // A null argument becomes the text "null" through string concatenation and does not act as
        // a wildcard.
        parameters.addParameter("%" + nodeType + "%");
        parameters.addParameter(nodeTypeExcl + "%");
        nodeInformationList = this.queryForList(selectSql.toString(), parameters);
        Iterator nodeInformationIterator = nodeInformationList.listIterator();

        // Only the first matching row is returned, and the query has no ORDER BY, so which row
        // that is becomes undefined when several match. The method returns null when nothing
        // matches.
        if (nodeInformationIterator.hasNext()) {
            row = (Map) nodeInformationIterator.next();
        }

        return row;
    }

    /**
     * This method retrieves the information for a given order node.
     *  
     */
    public Map selectNodeInformation(String orderId, String nodeNo, String nodeType, boolean likeNodeTypeStatus) {
        // The WHERE clause ends with a dangling AND that one of the two NODE_TYPE conditions below
        // must complete, so exactly one branch always appends.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("    NODE_ID, ").append("    NODE_ROW, ")
                .append("    NODE_COLUMN, ").append("    OPER_KEY, ").append("    NODE_TYPE, ").append("    NODE_TITLE ").append("FROM ")
                .append("    SFWID_ORDER_NODE ").append("WHERE ").append("    ORDER_ID = ? AND ").append("    NODE_NO = ? AND ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeNo);

        if (likeNodeTypeStatus) {
            selectSql.append("    NODE_TYPE LIKE ? ");
            // With likeNodeTypeStatus the type is used as a prefix, for example "OPER" also
            // matches "OPER_X"; otherwise it must match exactly.
            parameters.addParameter(nodeType + "%");
        } else {
            selectSql.append("    NODE_TYPE = ? ");
            parameters.addParameter(nodeType);
        }

        // queryForMap expects exactly one row, so callers must ensure the order, node number and
        // type identify a single node.
        return this.queryForMap(selectSql.toString(), parameters);

    }

    /**
     * This method retrieves an operation key based on order, step key and operation number.
     *  
     */
    public Number selectOperationKey(String orderId, Number stepKey, String returnToOperationNumber) {
        Number operationKey = null;
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("   OPER_KEY ").append("FROM ").append("    SFWID_OPER_DESC ")
                .append("WHERE ").append("    ORDER_ID = ? AND ").append("    STEP_KEY = ? AND ").append("    OPER_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);
        parameters.addParameter(returnToOperationNumber);

        List operationKeydList = this.queryForList(selectSql.toString(), parameters);
        Iterator operationKeyIterator = operationKeydList.listIterator();

        // Returns null when no operation matches, and only the first row's key when several match.
        if (operationKeyIterator.hasNext()) {
            Map row = (Map) operationKeyIterator.next();
            operationKey = (Number) row.get("OPER_KEY");
        }

        return operationKey;
    }

    /**
     * This method inserts a new row into the order node table with the specified values.
     *  
     */
	public void insertNode(String orderId,
	                       String nodeId,
	                       String updateUserId,
	                       String nodeNo,
	                       Number nodeRow,
	                       Number nodeColumn,
	                       String returnToOperNo,
	                       Number returnToOperKey,
	                       String alternateId,
	                       String nodeType,
	                       String alternateFlag) {

		// As in the other inserts, TIME_STAMP is filled by the timestamp function with no marker,
		// leaving eleven markers for the eleven parameters below.
		StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFWID_ORDER_NODE ( ").append("    ORDER_ID, ")
				.append("    NODE_ID, ").append("    UPDT_USERID, ").append("    TIME_STAMP, ").append("    LAST_ACTION, ")
				.append("    NODE_TYPE, ").append("    NODE_NO, ").append("    NODE_ROW, ").append("    NODE_COLUMN, ")
				.append("    RETURN_TO_OPER_NO, ").append("    RETURN_TO_OPER_KEY, ").append("    ALT_ID, ")
				.append("    ALTER_FLAG ").append(") VALUES ( ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append(this.getTimestampFunction() + ", ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
				.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);
		parameters.addParameter(updateUserId);
		parameters.addParameter("INSERTED");
		parameters.addParameter(nodeType);
		parameters.addParameter(nodeNo);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);
		parameters.addParameter(returnToOperNo);
		parameters.addParameter(returnToOperKey);
		parameters.addParameter(alternateId);
		parameters.addParameter(alternateFlag);

		this.insert(insertSql.toString(), parameters);

	}

    /**
     * This method checks the existance of an Order - Node Information record.
     *  
     */

    public boolean selectOrderNodeInformationExists(String orderId, String nodeId, String nodeNo) {
        boolean orderNodeInformationExists = false;
        // The selected column and the EXISTS subquery each bind the constant "X", which adds two
        // markers; that is why "X" appears in the first and fourth parameter positions.
        StringBuffer selectSql = new StringBuffer().append("SELECT ? ").append("FROM ").append("   SFWID_ORDER_NODE A, ")
                .append("   SFWID_ORDER_LINK B ").append("WHERE ").append("    A.ORDER_ID = ? AND ").append("    A.NODE_ID = ? AND ")
                .append("    A.ORDER_ID = B.ORDER_ID AND ").append("    A.NODE_ID = B.SUCC_NODE_ID AND ").append("EXISTS ( ")
                .append("       SELECT ? FROM ").append("           SFWID_ORDER_NODE C ").append("       WHERE ")
                .append("           C.ORDER_ID = A.ORDER_ID AND ").append("           C.NODE_ID = B.PRED_NODE_ID AND ")
                .append("           C.NODE_NO = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter("X");
        parameters.addParameter(nodeNo);

        List orderNodeInformationList = this.queryForList(selectSql.toString(), parameters);

        // Existence is judged by the row count alone; the selected "X" values are never read.
        if (orderNodeInformationList.size() > 0) {
            orderNodeInformationExists = true;
        }

        return orderNodeInformationExists;
    }

    /**
     * This method updates specified values of a designated order node row.
     *  
     */
    public int updateOrderNode(String orderId,
                               String nodeId,
                               String nodeNo,
                               String returnToOperNo,
                               Number returnToOperKey,
                               String updateUserId,
                               String alternateId) {
        // TIME_STAMP is set through the timestamp function between LAST_ACTION and ALT_ID without
        // a marker, so alternateId directly follows "UPDATED" in the parameters.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_ORDER_NODE ").append("SET ").append("    NODE_NO = ?, ")
                .append("    RETURN_TO_OPER_NO = ?, ").append("    RETURN_TO_OPER_KEY = ?, ").append("    UPDT_USERID = ?, ")
                .append("    LAST_ACTION = ?, ").append("    TIME_STAMP = ").append(this.getTimestampFunction() + ", ")
                .append("    ALT_ID = ? ").append("WHERE ").append("    ORDER_ID = ? AND ").append("    NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(nodeNo);
        parameters.addParameter(returnToOperNo);
        parameters.addParameter(returnToOperKey);
        parameters.addParameter(updateUserId);
        parameters.addParameter("UPDATED");
        parameters.addParameter(alternateId);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);

        // Returns the number of rows updated; zero means the node does not exist.
        return this.update(updateSql.toString(), parameters);

    }

    /**
     * This method retrieves operation number, key and title for the given order and step, ordered by operation number.
     *  
     */
    public List selectOperationDescription(String orderId, Number stepKey) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("   OPER_NO, ").append("   OPER_KEY, ")
                .append("   TITLE ").append("FROM ").append("   SFWID_OPER_DESC ").append("WHERE ").append("   ORDER_ID = ? AND ")
                .append("   STEP_KEY = ? ").append("ORDER BY ").append("   OPER_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(stepKey);

        List operationDescriptionList = this.queryForList(selectSql.toString(), parameters);
        return operationDescriptionList;
    }

    /**
     * This method inserts data into the order node table.
     *  
     */
        public void insertOrderNode(String orderId,
                                    String nodeId,
                                    String nodeNo,
                                    Number nodeColumn,
                                    String userId,
                                    Number operKey,
                                    Number stepKey,
                                    String nodeTitle,
                                    Number nodeRow,
                                    String nodeType,
                                    String status,
                                    String description) {

            // The column order here differs from the other insert overloads; the parameters follow
            // this list, with TIME_STAMP as the seventh column and no marker, so "INSERTED" is the
            // seventh bound value.
            StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFWID_ORDER_NODE ( ").append("   ORDER_ID, ").append("   NODE_ID, ")
                    .append("   NODE_TYPE, ").append("   NODE_NO, ").append("   NODE_COLUMN, ").append("   UPDT_USERID, ")
                    .append("   TIME_STAMP, ").append("   LAST_ACTION, ").append("   OPER_KEY, ").append("   STEP_KEY, ")
                    .append("   STATUS, ").append("   NODE_TITLE, ").append("   NODE_ROW, ").append("   NODE_DESC ")
                    .append(") VALUES ( ").append("   ?, ").append("   ?, ").append("   ?, ").append("   ?, ").append("   ?, ")
                    .append("   ?, ").append(this.getTimestampFunction() + ", ").append("   ?, ").append("   ?, ").append("   ?, ")
                    .append("   ?, ").append("   ?, ").append("   ?, ").append("   ? ) ");

            ParameterHolder parameters = new ParameterHolder();
            parameters.addParameter(orderId);
            parameters.addParameter(nodeId);

            parameters.addParameter(nodeType);
            parameters.addParameter(nodeNo);
            parameters.addParameter(nodeColumn);
            parameters.addParameter(userId);
            parameters.addParameter("INSERTED");
            parameters.addParameter(operKey);
            parameters.addParameter(stepKey);
            parameters.addParameter(status);
            parameters.addParameter(nodeTitle);
            parameters.addParameter(nodeRow);
            parameters.addParameter(description);

            this.insert(insertSql.toString(), parameters);
        }

    /**
     * This method retrieves the node id and operation key of every node of an order.
     *  
     */
    public List<Map<String, Object>> selectOrderNodeInformation(String orderId) {
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append("   NODE_ID, ").append("   OPER_KEY ").append("FROM ")
                .append("   SFWID_ORDER_NODE ").append("WHERE ").append("   ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        // Returns an empty list when the order has no nodes.
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * This method inserts a new link between two nodes of an order into the order link table.
     *  
     */
    public void insertOrderLink(String orderId,
                                String linkId,
                                Number predNodeRow,
                                Number predNodeColumn,
                                Number succNodeRow,
                                Number succNodeColumn,
                                String updateUserId,
                                String predNodeId,
                                String succNodeId,
                                String linkType,
                                String linkTitle) {

        // The parameter order follows this column list rather than the method signature, with
        // linkType bound third and TIME_STAMP supplied by the database function.
        StringBuffer insertSql = new StringBuffer().append("INSERT INTO SFWID_ORDER_LINK ( ").append("    ORDER_ID, ")
                .append("    LINK_ID, ").append("    LINK_TYPE, ").append("    PRED_NODE_ROW, ").append("    PRED_NODE_COLUMN, ")
                .append("    SUCC_NODE_ROW, ").append("    SUCC_NODE_COLUMN, ").append("    UPDT_USERID, ").append("    TIME_STAMP, ")
                .append("    LAST_ACTION, ").append("    PRED_NODE_ID, ").append("    SUCC_NODE_ID, ").append("    LINK_TITLE ")
                .append(") VALUES ( ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ?, ").append(this.getTimestampFunction() + ", ").append("    ?, ")
                .append("    ?, ").append("    ?, ").append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(orderId);
        parameters.addParameter(linkId);
        parameters.addParameter(linkType);
        parameters.addParameter(predNodeRow);
        parameters.addParameter(predNodeColumn);
        parameters.addParameter(succNodeRow);
        parameters.addParameter(succNodeColumn);
        parameters.addParameter(updateUserId);
        parameters.addParameter("INSERTED");
        parameters.addParameter(predNodeId);
        parameters.addParameter(succNodeId);
        parameters.addParameter(linkTitle);

        this.insert(insertSql.toString(), parameters);
    }

    /*
     * this is the overloaded selectOrderNodeExists method that will allow for checking for 
     * node existance using a range.  It will check for any node that lies between the from and to node row
     * values given.
     */

    public boolean selectOrderNodeExists(String orderId,
                                         Number nodeRow,
                                         Number nodeColumn,
                                         Number verticalShift,
                                         Number fromNodeRow,
                                         Number toNodeRow) {
        // Checks for a node in nodeColumn whose row lies in the range from fromNodeRow to
        // toNodeRow, both ends included; nodeRow and verticalShift are not used in this query.
        return selectOrderNodeExists(orderId, nodeRow, nodeColumn, verticalShift, fromNodeRow, toNodeRow, true);
    }

    /*
     * Checks for a node in the given column at exactly the given row.
     */
    public boolean selectOrderNodeExists(String orderId, Number nodeRow, Number nodeColumn, Number verticalShift) {
        // Null range bounds are acceptable because the false flag selects the exact-row condition
        // and leaves the range unbound.
        return selectOrderNodeExists(orderId, nodeRow, nodeColumn, verticalShift, null, null, false);
    }

    /*
     * Checks for a node in the given column, either at the given row or within the from/to row range.
     */
    private boolean selectOrderNodeExists(String orderId,
                                          Number nodeRow,
                                          Number nodeColumn,
                                          Number verticalShift,
                                          Number fromNodeRow,
                                          Number toNodeRow,
                                          boolean useBetweenForNodeRow) {
        boolean orderNodeExists = false;
        // count(?) is bound to the constant "X", which counts every row, so it behaves like
        // count(*) and takes the first parameter position.
        StringBuffer selectSql = new StringBuffer().append("    SELECT count(?) ").append("FROM ").append("   SFWID_ORDER_NODE ")
                .append("WHERE ").append("    ORDER_ID = ? AND ").append("    NODE_COLUMN = ?  ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeColumn);

        if (useBetweenForNodeRow) {
            // BETWEEN includes both ends and matches nothing when fromNodeRow is greater than
            // toNodeRow. For example, rows 2 through 4 match nodes at rows 2, 3 and 4.
            selectSql.append("   AND NODE_ROW BETWEEN ? AND ?  ");
            parameters.addParameter(fromNodeRow);
            parameters.addParameter(toNodeRow);
        } else {
            selectSql.append("   AND NODE_ROW = ?  ");
            parameters.addParameter(nodeRow);
        }

        int count = this.queryForInt(selectSql.toString(), parameters);

        if (count > 0) {
            orderNodeExists = true;
        }

        return orderNodeExists;
    }

    /**
     * This method shifts the predecessor node row of order links by a given number. Links are identified by
     * a given order id, predecessor node column, and predecessor node row > than a given value
     *  
     */
    public int updatePredecessorNode(Number shiftValue, String orderId, Number nodeColumn, Number nodeRow) {
        // Only predecessor rows strictly greater than nodeRow move, so the link at nodeRow itself
        // stays put. For example, with shift 1 and row 3, rows 4 and 5 become 5 and 6. A negative
        // shift moves rows up.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_ORDER_LINK ").append("SET ")
                .append("    PRED_NODE_ROW = PRED_NODE_ROW + ? ").append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    PRED_NODE_COLUMN = ? AND ").append("    PRED_NODE_ROW > ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftValue);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeColumn);
        parameters.addParameter(nodeRow);

        return this.update(updateSql.toString(), parameters);
    }

    /**
     * This method shifts the successor node row of order links by a given number. Links are identified by
     * a given order id, successor node column, and successor node row > than a given value
     *  
     */
    public int updateSuccessorNode(Number shiftValue, String orderId, Number nodeColumn, Number nodeRow) {
        // This applies the same strict greater-than rule to the successor end. Callers that move a
        // node normally need both this and the predecessor shift to keep both ends of each link
        // consistent.
        StringBuffer updateSql = new StringBuffer().append("UPDATE ").append("    SFWID_ORDER_LINK ").append("SET ")
                .append("    SUCC_NODE_ROW = SUCC_NODE_ROW + ? ").append("WHERE ").append("    ORDER_ID = ? AND ")
                .append("    SUCC_NODE_COLUMN = ? AND ").append("    SUCC_NODE_ROW > ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftValue);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeColumn);
        parameters.addParameter(nodeRow);
        return this.update(updateSql.toString(), parameters);
    }

}
