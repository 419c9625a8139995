package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Each query binds its values in the order its "?" markers appear, so any change to the SQL text
 * must be matched by the same change to the ParameterHolder calls.
 */
public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {

	/*
	 * This method returns true if a serial operation for the given lot and
	 * serial, joined with its operation description, exists with a status of
	 * COMPLETE, CANCEL or EXCLUDE.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number operationKey, Number stepKey, String lotId,
	 * String serialId
	 */
	@Override
	public boolean selectSerialOperationAndOperationDescriptionExists(
			String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {

		boolean serialOperationAndOperationDescriptionExists = false;

		StringBuffer selectSql = new StringBuffer();
		// The outer SELECT returns one row only when the inner EXISTS holds, so the list size
		// alone tells whether a match exists. Both leading "?" markers select a literal and are
		// bound to "X".
		selectSql.append("SELECT ? ").append(getDualTable()).append(
				"WHERE EXISTS ( ").append("    SELECT ? ").append("FROM ").append(
				"    SFWID_SERIAL_OPER A, ").append("    SFWID_OPER_DESC B ").append(
				"WHERE ").append("    A.ORDER_ID = ? AND ").append(
				"    A.OPER_KEY = ? AND ").append("    A.STEP_KEY = ? AND ").append(
				"    A.LOT_ID = ? AND ").append("    A.SERIAL_ID = ? AND ").append(
				"    A.ORDER_ID = B.ORDER_ID AND ").append(
				"    A.OPER_KEY = B.OPER_KEY AND ").append("    B.STEP_KEY = ? AND ").append(
				"    A.SERIAL_OPER_STATUS IN ( ?, ?, ? ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(stepKey);
		// This binds "COMPLETE"; the three status values fill the IN list in this order.
		parameters.addParameter(StringUtils.upperCase("Complete"));
		parameters.addParameter("CANCEL");
		parameters.addParameter("EXCLUDE");
		List serialOperationAndOperationDescriptionList = queryForList(selectSql.toString(),
				parameters);

		// If no records have been retrieved, then a record with the specified
		// LOT_ID and SERIAL_ID and how it is connected to a
		// SFWID_OPER_DESC Table does not exist.
		if (serialOperationAndOperationDescriptionList.size() > 0) {
			serialOperationAndOperationDescriptionExists = true;
		}

		return serialOperationAndOperationDescriptionExists;

	}

	/*
	 * This method will retrieve the NODE_ID and OPER_KEY of the order nodes
	 * whose NODE_TYPE begins with the given node type and that are direct
	 * predecessors of the given node.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeType,String nodeId
	 * 
	 * 
	 */
	@Override
	public List selectNodeIdOperKey(String orderId, String nodeType,
			String nodeId){

		StringBuffer selectSql = new StringBuffer();
		// The subquery finds the predecessors of nodeId by matching links whose SUCC_NODE_ID is
		// that node.
		selectSql.append("SELECT ").append("    NODE_ID, ").append("    OPER_KEY ").append("FROM ").append(
				"    SFWID_ORDER_NODE ").append(" WHERE ").append("    ORDER_ID = ? AND ").append(
				"    NODE_TYPE LIKE ? AND ").append("    NODE_ID IN ( ").append(
				"        SELECT ").append("            B.PRED_NODE_ID ").append(
				"        FROM ").append("            SFWID_ORDER_NODE A, ").append(
				"            SFWID_ORDER_LINK B ").append("        WHERE ").append(
				"            A.ORDER_ID = ? AND ").append("            A.NODE_ID = ?  AND ").append(
				"            A.ORDER_ID = B.ORDER_ID AND ").append("            A.NODE_ID  = B.SUCC_NODE_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		// The node type is used as a prefix: "%" is appended, so "OP" also matches "OPER" or
		// "OP_X".
		parameters.addParameter(nodeType + "%");
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);
		List nodeIdOperKeyList = queryForList(selectSql
				.toString(), parameters);

		return nodeIdOperKeyList;

	}

	/*
	 * This method shifts the SUCC_NODE_COLUMN of the order links by one for
	 * the links on the given successor row whose successor column is at or
	 * beyond the given column.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number successorNodeRow, Number
	 * successorNodeColumn
	 * 
	 * 
	 */
	@Override
	public int updateSuccessorNodeColumn(String orderId,
			Number successorNodeRow, Number successorNodeColumn) {

		StringBuffer updateSql = new StringBuffer();

		// Opens a slot on one row: every link on that row at or right of the column moves one
		// column right. For example, given column 3, columns 3 and 4 become 4 and 5.
		updateSql.append("UPDATE ").append("    SFWID_ORDER_LINK ").append(
				"SET  ").append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + 1 ").append(
				"WHERE ").append("    ORDER_ID = ? AND ").append(
				"    SUCC_NODE_ROW = ? AND ").append("    SUCC_NODE_COLUMN >= ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(successorNodeColumn);

		int successorNodeColumnRowsUpdated = update(updateSql.toString(),
				parameters);

		return successorNodeColumnRowsUpdated;

	}

	/*
	 * This method shifts the SUCC_NODE_ROW of the order links by one for the
	 * links whose successor row is at or beyond the given row.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number successorNodeRow
	 * 
	 * 
	 */
	@Override
	public int updateSuccessorNodeRow(String orderId, Number successorNodeRow) {

		StringBuffer updateSql = new StringBuffer();

		// Every link on the given row or below moves one row down, so rows 3 and 4 become 4 and 5
		// when 3 is given. Rows above the given one are left as they are.
		updateSql.append("UPDATE ").append("    SFWID_ORDER_LINK ").append(
				"SET  ").append("    SUCC_NODE_ROW = SUCC_NODE_ROW + 1 ").append(
				"WHERE ").append("    ORDER_ID = ? AND ").append(
				"    SUCC_NODE_ROW >= ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeRow);

		int successorNodeRowsUpdated = update(updateSql.toString(), parameters);

		return successorNodeRowsUpdated;
	}



	
	/*
	 * This method will retrieve the LOT_ID and SERIAL_ID of the serial
	 * operations of an order for the given operation and step.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number operationKey, Number stepKey
	 * 
	 * 
	 */
	@Override
	public List selectSerialOperationDescription(String orderId,
			Number operationKey, Number stepKey) {

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("    LOT_ID, ").append(
				"    SERIAL_ID ").append("FROM ").append("    SFWID_SERIAL_OPER ").append(
				" WHERE ").append("    ORDER_ID = ? AND ").append(
				"    OPER_KEY = ? AND ").append("    STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		List lotSerialList = queryForList(selectSql.toString(),
				parameters);

		return lotSerialList;

	}

	/*
	 * This method retrieves a record containing the SERIAL_OPER_STATUS of the
	 * serial operation and the AUTO_COMPLETE_FLAG of its operation description,
	 * for the given order, operation, step, lot and serial.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number operationKey, Number stepKey, String
	 * lotId,String serialId
	 * 
	 * 
	 */
	public Map selectOperationDescription (String orderId, Number operationKey,
			Number stepKey, String lotId, String serialId) {

		StringBuffer selectSql = new StringBuffer();
		// As above, B.STEP_KEY is bound to the same stepKey, so only the description for that step
		// joins.
		selectSql.append("SELECT ").append("    A.SERIAL_OPER_STATUS, ").append(
				"    B.AUTO_COMPLETE_FLAG ").append("FROM ").append(
				"    SFWID_SERIAL_OPER A, ").append("    SFWID_OPER_DESC B ").append(
				"WHERE ").append("    A.ORDER_ID = ? AND ").append(
				"    A.OPER_KEY = ? AND ").append("    A.STEP_KEY = ? AND ").append(
				"    A.LOT_ID = ? AND ").append("    A.SERIAL_ID = ? AND ").append(
				"    A.ORDER_ID = B.ORDER_ID AND ").append(
				"    A.OPER_KEY = B.OPER_KEY AND ").append("    B.STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(stepKey);
		Map returnRec = queryForMap(selectSql.toString(), parameters);

		return returnRec;
	}

	/*
	 * This method retrieves the AUTO_COMPLETE_FLAG of the operation
	 * description for the given order, operation and step.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number operationKey, Number stepKey
	 */
	public String selectAutoCompleteFlag(String orderId, Number operationKey,
			Number stepKey) {

		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ").append("    AUTO_COMPLETE_FLAG ").append(
				"FROM ").append("    SFWID_OPER_DESC ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ").append(
				"    STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		String autoCompleteFlag = queryForString(selectSql.toString(), parameters);

		return autoCompleteFlag;
	}

	/*
	 * This will update the serial operation move pending flag to the given
	 * value for the specified serial/lot Id based on order id, operation key,
	 * and step key.
	 * 
	 * Parameters:
	 * 
	 * Types: String movePendingFlag, String orderId, Number operationKey, Number stepKey,
	 * String lotId, String serialId
	 * 
	 * 
	 */
	@Override
	public int updateMovePendingFlag(String movePendingFlag,
			String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ").append("    SFWID_SERIAL_OPER ").append(
				"SET  ").append("    MOVE_PENDING_FLAG = ? ").append(
				"WHERE ").append("    ORDER_ID = ? AND ").append(
				"    OPER_KEY = ? AND ").append("    STEP_KEY = ? AND ").append(
				"    LOT_ID   = ? AND ").append("    SERIAL_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(movePendingFlag);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);


		int recordsUpdated = update(updateSql.toString(), parameters);

		return recordsUpdated;
	}

	/*
	 * This method will set the needs review flag on the order description
	 * table to the given value, when the order's current flag differs from it.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String needsReviewFlag
	 * 
	 * 
	 */
	@Override
	public int updateNeedsReview(String orderId,
			String needsReviewFlag) {

		StringBuffer updateSql = new StringBuffer();

		// The inequality keeps rows whose flag already has the given value out of the count, so a
		// result of 0 can also mean nothing changed. In SQL, a row whose NEEDS_REVIEW_FLAG is NULL
		// never satisfies "!=", so such rows are never updated here.
		updateSql.append("UPDATE ").append("    SFWID_ORDER_DESC ").append(
				"SET ").append("    NEEDS_REVIEW_FLAG = ? ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append("    NEEDS_REVIEW_FLAG != ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(needsReviewFlag);
		parameters.addParameter(orderId);
		parameters.addParameter(needsReviewFlag);

		int updateRowCount = update(updateSql.toString(), parameters);

		return updateRowCount;

	}

	/*
	 * This returns the number of operation descriptions of an order minus the
	 * number of its order nodes whose NODE_TYPE begins with the given node
	 * type.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeType
	 * 
	 * 
	 */

	@Override
	public int selectOperationCount(String orderId, String nodeType) {

		StringBuffer selectSql = new StringBuffer();
		// The cross join puts the single NODE_CNT value on every description row. The result is
		// the description count minus that node count; 5 descriptions and 2 matching nodes give 3.
		selectSql.append("SELECT ").append("    COUNT(*) - NODE_CNT ").append(
				"FROM ").append("    SFWID_OPER_DESC, ").append("    ( SELECT ").append(
				"        COUNT(*) AS NODE_CNT ").append("    FROM ").append(
				"        SFWID_ORDER_NODE ").append("    WHERE ").append(
				"        ORDER_ID = ? AND ").append("        NODE_TYPE LIKE ? ) NODE ").append(
				"WHERE ").append("    ORDER_ID = ? ").append("GROUP BY ").append(
				"    NODE_CNT ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		// The node type is a prefix pattern here too, since "%" is appended.
		parameters.addParameter(nodeType + "%");
		parameters.addParameter(orderId);
		int count = queryForInt(selectSql.toString(), parameters);

		return count;

	}

	/*
	 * This method will retrieve the number of order nodes on a node row whose
	 * node column lies between a start node column and an ending node column,
	 * leaving out the nodes in the given node id list.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeIdList, Number nodeRow, Number
	 * startNodeColumn, Number endNodeColumn
	 * 
	 */


	@Override
	public int selectNodeCountBetweenColumnsWithNodeIdList(String orderId,
			String nodeIdList, Number nodeRow, Number startNodeColumn,
			Number endNodeColumn) {

		// A list made of only two quote characters is replaced by a one-value list holding x
		// before parsing, so the NOT IN list binds x rather than the value the pair would parse
		// to.
		if (StringUtils.equals(nodeIdList, "''")){
			nodeIdList = "'x'";
		}
		List<String> nodeIds = parseNodeIdList(nodeIdList);
		
		StringBuffer selectSql = new StringBuffer();

		// BETWEEN includes both ends, so nodes at the start and end columns are counted.
		selectSql.append("SELECT ").append("    COUNT(*) ").append("FROM ").append(
				"    SFWID_ORDER_NODE ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append(
				"    NODE_ID NOT IN ( " + nodeIdPlaceholders(nodeIds) + " ) AND ").append(
				"    NODE_ROW = ? AND ").append(
				"    NODE_COLUMN BETWEEN ? AND ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		// Node ids are bound between orderId and nodeRow, matching the marker order in the NOT IN
		// list.
		for (String nodeId : nodeIds) {
			parameters.addParameter(nodeId);
		}
		parameters.addParameter(nodeRow);
		parameters.addParameter(startNodeColumn);
		parameters.addParameter(endNodeColumn);

		int count = queryForInt(selectSql.toString(), parameters);

		return count;

	}

	/*
	 * This method will retrieve the number of order nodes on a node row whose
	 * node column lies between a start node column and an ending node column.
	 * All nodes of the row are counted.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number nodeRow, Number startNodeColumn, Number
	 * endNodeColumn
	 * 
	 */
	@Override
	public int selectNodeCountBetweenColumns(String orderId,
			Number nodeRow, Number startNodeColumn, Number endNodeColumn) {

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").append("    COUNT(*) ").append("FROM ").append(
				"    SFWID_ORDER_NODE ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append("    NODE_ROW = ? AND ").append(
				"    NODE_COLUMN BETWEEN ? AND ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);
		parameters.addParameter(startNodeColumn);
		parameters.addParameter(endNodeColumn);

		int count = queryForInt(selectSql.toString(), parameters);

		return count;

	}

	/*
	 * This method will count the order nodes on a node column whose node row
	 * lies between a starting row and an ending row, leaving out the nodes in
	 * the given node id list.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeIdList, Number nodeColumn, Number
	 * startNodeRow, Number endNodeRow
	 * 
	 * 
	 */

	@Override
	public int selectNodeCountBetweenRowsWithNodeIdList(
			String orderId, String nodeIdList, Number nodeColumn, Number startNodeRow,
			Number endNodeRow) {

		// Same replacement of a bare pair of quotes as in the column-based count.
		if (StringUtils.equals(nodeIdList, "''")){
			nodeIdList = "'x'";
		}
		List<String> nodeIds = parseNodeIdList(nodeIdList);

		StringBuffer selectSql = new StringBuffer();

		// Both row bounds are inclusive.
		selectSql.append("SELECT ").append("    COUNT(*) ").append("FROM ").append(
				"    SFWID_ORDER_NODE ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append(
				"    NODE_ID NOT IN ( " + nodeIdPlaceholders(nodeIds) + " ) AND ").append(
				"    NODE_COLUMN = ? AND ").append(
				"    NODE_ROW BETWEEN ? AND ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		for (String nodeId : nodeIds) {
			parameters.addParameter(nodeId);
		}
		parameters.addParameter(nodeColumn);
		parameters.addParameter(startNodeRow);
		parameters.addParameter(endNodeRow);

		int count = queryForInt(selectSql.toString(), parameters);

		return count;

	}

	/*
	 * This method will return a count of the order nodes within the given
	 * column and row ranges, leaving out the nodes in the given node id list.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeIdList, int minimumNodeColumn
	 * int maximumNodeColumn, int minimumNodeRow, int maximumNodeRow
	 * 
	 * 
	 */
	public int selectNodeCountNotInNodeIdList(String orderId,
			String nodeIdList, int minimumNodeColumn, int maximumNodeColumn,
			int minimumNodeRow, int maximumNodeRow) {

		// Same replacement of a bare pair of quotes as in the other list-based counts.
		if (StringUtils.equals(nodeIdList, "''")) {
			nodeIdList = "'x'";
		}
		List<String> nodeIds = parseNodeIdList(nodeIdList);

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").append("    COUNT(*) ").append("FROM ").append(
				"    SFWID_ORDER_NODE ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append(
				"    NODE_ID NOT IN ( " + nodeIdPlaceholders(nodeIds) + " ) AND ").append(
				"    NODE_COLUMN BETWEEN ? AND ?  AND ").append(
				"    NODE_ROW  BETWEEN ? AND  ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		for (String nodeId : nodeIds) {
			parameters.addParameter(nodeId);
		}
		// The column bounds come before the row bounds, matching the order of the two BETWEEN
		// clauses.
		parameters.addParameter(minimumNodeColumn);
		parameters.addParameter(maximumNodeColumn);
		parameters.addParameter(minimumNodeRow);
		parameters.addParameter(maximumNodeRow);
		
		int count = queryForInt(selectSql.toString(), parameters);

		return count;
	}

	/*
	 * This method will count the order nodes on a node column whose node row
	 * lies between a starting row and an ending row.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number nodeColumn, Number startNodeRow, Number
	 * endNodeRow
	 * 
	 * 
	 */
	@Override
	public int selectNodeCountBetweenRows(String orderId,
			Number nodeColumn, Number startNodeRow, Number endNodeRow) {

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ").append("    COUNT(*) ").append("FROM ").append(
				"    SFWID_ORDER_NODE ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append("    NODE_COLUMN = ? AND ").append(
				"    NODE_ROW BETWEEN ? AND ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(nodeColumn);
		parameters.addParameter(startNodeRow);
		parameters.addParameter(endNodeRow);

		int count = queryForInt(selectSql.toString(), parameters);

		return count;

	}

	/*
	 * Checks to see whether a node, not in the given node id list, exists
	 * between a starting row and an ending row, or a starting column and an
	 * ending column.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeIdList, Number nodeRowOrColumn, Number
	 * startNodeRowOrColumn, Number endNodeRowOrColumn, boolean rowOrColumn
	 * 
	 * 
	 */


	public boolean selectOrderNodeExists(String orderId, String nodeIdList,
			Number nodeRowOrColumn, Number startNodeRowOrColumn,
			Number endNodeRowOrColumn, boolean rowOrColumn) {

		boolean orderNodeExists = false;

		// Same replacement of a bare pair of quotes as in the counting methods.
		if (StringUtils.equals(nodeIdList, "''")){
			nodeIdList = "'x'";
		}
		List<String> nodeIds = parseNodeIdList(nodeIdList);

		StringBuffer selectSql = new StringBuffer();

		// The statement is left open after the NOT IN clause; one of the two branches below closes
		// the EXISTS parenthesis.
		selectSql.append("SELECT ").append("    ? ").append(getDualTable()).append(
                "WHERE EXISTS ( ").append("    SELECT ").append(
				"        ? ").append("    FROM ").append(
				"        SFWID_ORDER_NODE ").append("    WHERE ").append(
				"        ORDER_ID = ? AND ").append(
				"        NODE_ID NOT IN ( " + nodeIdPlaceholders(nodeIds) + ") AND ");

		// When rowOrColumn is true, search a row between two columns;
		// otherwise search a column between two rows.
		if (rowOrColumn) {
			selectSql.append("        NODE_ROW = ? AND ").append(
			"        NODE_COLUMN BETWEEN ? AND ? ) ");
			
		} else {
			selectSql.append("        NODE_COLUMN = ? AND ").append(
			"        NODE_ROW BETWEEN ? AND ? ) ");
		}

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		for (String nodeId : nodeIds) {
			parameters.addParameter(nodeId);
		}
		// The three range values are bound in the same order for both branches, so nodeRowOrColumn
		// is a row when rowOrColumn is true and a column otherwise.
		parameters.addParameter(nodeRowOrColumn);
		parameters.addParameter(startNodeRowOrColumn);
		parameters.addParameter(endNodeRowOrColumn);

		List orderNodeList = queryForList(selectSql
				.toString(), parameters);

		// If no records have been retrieved, then no such order node exists.
		if (orderNodeList.size() > 0) {
			orderNodeExists = true;
		}

		return orderNodeExists;
	}

	// This method will update the column and row of a particular order node ID.
	@Override
	public int updateOrderNode(Number nodeColumn, Number nodeRow, String orderId, String nodeId) {
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ").append("    SFWID_ORDER_NODE ").append(
				"SET  ").append("    NODE_COLUMN = ?, ").append("    NODE_ROW =? ").append(
				"WHERE ").append("    ORDER_ID = ? AND ").append("    NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeColumn);
		parameters.addParameter(nodeRow);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);

		int updatedRecordCount = update(updateSql.toString(), parameters);

		return updatedRecordCount;

	}


	/*
	 * This method returns true if the given node row of an order holds a node
	 * that is part of an order link, or a node whose NODE_TYPE is not like
	 * the given node type.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeType, Number nodeRow
	 * 
	 * 
	 */
	@Override
	public boolean selectOrderInformationExists(String orderId, String nodeType,
			Number nodeRow) {

		boolean orderInformationExists = false;

		StringBuffer selectSql = new StringBuffer();

		// The result is true if either EXISTS holds: a node on the row is linked as predecessor or
		// successor, or a node on the row has a type not like nodeType.
		selectSql.append("SELECT ").append("    ? ").append(getDualTable()).append(
                "WHERE EXISTS ( ").append("SELECT ").append("    A.NODE_NO ").append(
				"FROM  ").append("    SFWID_ORDER_NODE A, ").append(
				"    SFWID_ORDER_LINK B ").append("WHERE ").append(
				"    A.ORDER_ID = B.ORDER_ID AND ").append(
				"    (B.PRED_NODE_ID = A.NODE_ID OR ").append(
				"    B.SUCC_NODE_ID = A.NODE_ID) AND").append(
				"    A.ORDER_ID = ? AND").append(
				"    NODE_ROW = ? ) OR ").append("EXISTS ( ").append(
				"SELECT ").append("    NODE_NO ").append("FROM  ").append(
				"    SFWID_ORDER_NODE ").append("WHERE ").append("    ORDER_ID = ? AND").append(
				"    NODE_ROW = ? AND ").append("    NODE_TYPE NOT LIKE ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);
		// nodeType is bound as given, with no "%" appended, so any wildcard must come from the
		// caller.
		parameters.addParameter(nodeType);
		List recordList = queryForList(selectSql.toString(), parameters);

		if (recordList.size() > 0) {
			orderInformationExists = true;
		}

		return orderInformationExists;

	}

	/*
	 * This method shifts the NODE_ROW of the order nodes by one for the nodes
	 * whose row is at or beyond the given row.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number nodeRow
	 */
	@Override
	public int updateNodeRow(String orderId, Number nodeRow) {

		StringBuffer updateSql = new StringBuffer();

		// Moves every node on or below the given row down by one; rows above it are untouched.
		updateSql.append("UPDATE ").append("    SFWID_ORDER_NODE ").append(
				"SET  ").append("    NODE_ROW = NODE_ROW + 1 ").append(
				"WHERE ").append("    ORDER_ID = ? AND ").append(
				"    NODE_ROW >= ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);

		int nodeRowsUpdated = update(updateSql.toString(), parameters);

		return nodeRowsUpdated;

	}

	/*
	 * This method shifts the PRED_NODE_ROW of the order links by one for the
	 * links whose predecessor row is at or beyond the given row.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, Number predecessorNodeRow
	 * 
	 * 
	 */
	@Override
	public int updatePredecessorNodeRow(String orderId,
			Number predecessorNodeRow) {

		StringBuffer updateSql = new StringBuffer();

		// Same shift as for the node rows, applied to the predecessor row of each link.
		updateSql.append("UPDATE ").append("    SFWID_ORDER_LINK ").append(
				"SET  ").append("    PRED_NODE_ROW = PRED_NODE_ROW + 1 ").append(
				"WHERE ").append("    ORDER_ID = ? AND ").append(
				"    PRED_NODE_ROW >= ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(predecessorNodeRow);

		int predecessorNodeRowsUpdated = update(updateSql.toString(),
				parameters);

		return predecessorNodeRowsUpdated;

	}

	/*
	 * This method will count the order nodes whose NODE_TYPE is like the given
	 * node type and that are not part of any order link.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String nodeType
	 * 
	 * 
	 */
	@Override
	public int selectOrderNodeCount(String orderId, String nodeType) {

		StringBuffer selectSql = new StringBuffer();

		// A node counts only when no link in the same order names it as predecessor or successor.
		selectSql.append("SELECT COUNT(*) ").append("FROM ").append(
				"    SFWID_ORDER_NODE A ").append("WHERE ").append(
				"    ORDER_ID = ? AND ").append("    NODE_TYPE LIKE ? AND ").append(
				"    NOT EXISTS ( ").append("    SELECT ").append("       ? ").append(
				"   FROM  ").append("       SFWID_ORDER_LINK ").append(
				"   WHERE ").append("       ORDER_ID = A.ORDER_ID AND ").append(
				"       (SUCC_NODE_ID = A.NODE_ID OR ").append(
				"       PRED_NODE_ID = A.NODE_ID ))");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		// nodeType is bound as given, with no "%" appended, unlike the prefix searches.
		parameters.addParameter(nodeType);
		parameters.addParameter("X");
		int orderNodeCount = queryForInt(selectSql.toString(), parameters);

		return orderNodeCount;

	}

	/*
	 * Checks to see whether the given successor node has a predecessor node
	 * whose NODE_TYPE begins with the given node type and whose operation
	 * description for the given step does not have the excluded status.
	 * 
	 * Parameters:
	 * 
	 * Types: String orderId, String successorNodeId, String nodeType,
	 * Number stepKey, String excludedOperationStatus
	 * 
	 * 
	 */
	@Override
	public boolean selectOrderNodeLinkAndOperationDescriptionExists(
			String orderId, String successorNodeId, String nodeType,
			Number stepKey, String excludedOperationStatus) {

		boolean orderNodeLinkAndOperationDescriptionExists = false;

		StringBuffer selectSql = new StringBuffer();

		// The joins run from the successor node through its links to each predecessor node, and
		// then to that node's description for the given step.
		selectSql.append("SELECT ").append("    ? ").append(getDualTable()).append(
                "WHERE EXISTS ( ").append("SELECT ").append("    ? ").append(
				"FROM  ").append("    SFWID_ORDER_NODE A, ").append(
				"    SFWID_ORDER_LINK B, ").append("    SFWID_OPER_DESC C ").append(
				"WHERE ").append("    B.ORDER_ID = ? AND ").append(
				"    A.ORDER_ID = B.ORDER_ID AND ").append(
				"    A.NODE_ID = B.PRED_NODE_ID AND ").append(
				"    B.SUCC_NODE_ID = ? AND ").append(
				"    A.NODE_TYPE LIKE ? AND ").append(
				"    A.ORDER_ID = C.ORDER_ID AND ").append(
				"    A.OPER_KEY = C.OPER_KEY AND ").append(
				"    C.STEP_KEY = ? AND ").append("    C.OPER_STATUS != ? )");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);
		// This is a prefix match, since "%" is appended to the node type.
		parameters.addParameter(nodeType + "%");
		parameters.addParameter(stepKey);
		parameters.addParameter(excludedOperationStatus);

		List orderNodeLinkAndOperationDescriptionList = queryForList(
				selectSql.toString(), parameters);

		// If no records have been retrieved, then no such predecessor node
		// with a matching operation description exists.
		if (orderNodeLinkAndOperationDescriptionList.size() > 0) {
			orderNodeLinkAndOperationDescriptionExists = true;
		}

		return orderNodeLinkAndOperationDescriptionExists;

	}

	// Splits a comma separated list of quoted node ids into its values.
	private static List<String> parseNodeIdList(String nodeIdList) {
		List<String> ids = new ArrayList<String>();
		if (nodeIdList == null) {
			return ids;
		}
		StringBuilder current = new StringBuilder();
		boolean quoted = false;
		boolean hasValue = false;
		int length = nodeIdList.length();
		for (int i = 0; i < length; i++) {
			char c = nodeIdList.charAt(i);
			if (quoted) {
				if (c == '\'') {
					// A quote followed by another quote is an escaped quote, so the second one is
					// skipped; a single quote closes the value.
					if (i + 1 < length && nodeIdList.charAt(i + 1) == '\'') {
						current.append('\'');
						i++;
					} else {
						quoted = false;
					}
				} else {
					current.append(c);
				}
			} else if (c == '\'') {
				quoted = true;
				hasValue = true;
			} else if (c == ',') {
				ids.add(current.toString());
				current.setLength(0);
				hasValue = false;
			} else if (!Character.isWhitespace(c)) {
				current.append(c);
				hasValue = true;
			}
		}
		// A value is added after the last comma even when it is empty, so "a," gives a and an
		// empty value. An input with no commas and no value adds nothing.
		if (hasValue || !ids.isEmpty()) {
			ids.add(current.toString());
		}
		return ids;
	}

	// Builds the bind markers for a list of node ids.
	private static String nodeIdPlaceholders(List<String> nodeIds) {
		// An empty list gives NOT IN ( NULL ). In SQL that comparison is never true, so no node
		// matches and the counts come out 0.
		if (nodeIds.isEmpty()) {
			return "NULL";
		}
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < nodeIds.size(); i++) {
			placeholders.append(i == 0 ? "?" : ", ?");
		}
		return placeholders.toString();
	}
}
