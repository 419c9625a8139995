package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the nodes and links of an order's flow diagram. Every query binds its values
 * positionally, so the order of addParameter calls must follow the order of the ? placeholders in
 * the SQL text exactly.
 */
public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Is used to determine if a return steps leads to a operation whose status does not matches with
	 * return step's status. For e.g. The operation which is linked to the return step is completed or aborted
	 * @param orderId The order id of the order of the return step
	 * @param predecessorNodeId The node id of the return step
	 * @param operationNodeType The node type of operation nodes.
	 * @param returnNodeType The node type of return steps.
	 * @param statusChangeReason The status to check
	 * @return true if there is such a record else false.
	 */
	public boolean selectOrderAndOperationInformationExists(String orderId,
			String predecessorNodeId, String operationNodeType,
			String returnNodeType, String statusChangeReason) {

		boolean orderAndOperationInformationExists = false;

		// The outer SELECT against the dual table returns at most one row, and only when the inner
		// EXISTS holds. The caller therefore only checks whether the list is empty and never reads
		// a value from it.
		StringBuffer selectSql = new StringBuffer()
		.append ("SELECT ? ").append( getDualTable() ).append(" WHERE EXISTS ( ")
			.append ("SELECT ? ")
			.append ("FROM ")
			.append ("    SFWID_ORDER_LINK B, ")
			.append ("    SFWID_ORDER_NODE A ")
			.append ("LEFT JOIN ")
			.append ("    SFWID_SERIAL_OPER C ")
			.append ("ON ")
			.append ("    A.ORDER_ID = C.ORDER_ID AND ")
			.append ("    A.OPER_KEY = C.OPER_KEY AND ")
			.append ("    A.STEP_KEY = C.STEP_KEY ")
			.append ("WHERE ")
			.append ("    A.ORDER_ID = ? AND ")
			.append ("    A.ORDER_ID = B.ORDER_ID AND ")
			.append ("    A.NODE_ID = B.SUCC_NODE_ID AND ")
			.append ("    B.PRED_NODE_ID = ? AND ")
			.append ("    ( A.NODE_TYPE LIKE ? OR ")
			.append ("    A.NODE_TYPE LIKE ? ) AND ")
			.append ("     ( CASE ")
			.append ("      WHEN ( C.STATUS_CHG_REASON IS NULL ) THEN ? ")
			.append ("       ELSE C.STATUS_CHG_REASON ")
			.append ("    END ) != ? ")
			.append (") ");

		ParameterHolder parameters = new ParameterHolder();

		// The first two values only fill the SELECT lists of the outer and inner queries. Their
		// content does not affect the result.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(predecessorNodeId);
		// A trailing % turns each type into a prefix match. For example, "OPER" matches "OPER" and
		// "OPERATION". Any % or _ inside the given type also acts as a wildcard.
		parameters.addParameter(operationNodeType + "%");
		parameters.addParameter(returnNodeType + "%");
		// This is the substitute value for a null status change reason. It must stay third from
		// last to line up with the CASE placeholder.
		parameters.addParameter("X");
		parameters.addParameter(statusChangeReason);

		List recordList = queryForList(selectSql.toString(), parameters);

		// The dual-table wrapper yields either zero rows or one row, so any size above 0 means the
		// condition was met.
		if ( recordList.size() > 0 )
		{
			orderAndOperationInformationExists = true;
		}

		return orderAndOperationInformationExists;
	}

	/**
	 * Select and return the node number for certain types of nodes. Those types
	 * which are without a predecessor node. For this the nodes are searched in
	 * the order link table. If the node id is present at the successor node id
	 * column of the order link table, then the node is assumed to have a predecessor.
	 * @param orderId The order id of the nodes
	 * @param nodeType The node type of the nodes
	 * @param includeNodeId Whether the node id is selected as well
	 * @return The list of maps containing the node number (and node id if requested)
	 */
	private List selectOrderNodeInformation(String orderId, String nodeType, boolean includeNodeId) {
		StringBuffer selectSql = new StringBuffer()
					.append ("SELECT ")
					.append ("    A.NODE_NO ");

					// NODE_ID is appended only on request. The shape of each result map therefore
					// depends on includeNodeId.
					if(includeNodeId) {
						selectSql
							.append ("    ,A.NODE_ID ");
					}

		selectSql
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE A ")
				.append ("WHERE ")
				.append ("    A.ORDER_ID = ? AND ")
				.append ("    A.NODE_TYPE lIKE ?  ")
				.append ("    AND NOT EXISTS ")
					.append ("    ( SELECT SUCC_NODE_ID ")
						.append ("      FROM ")
						.append ("          SFWID_ORDER_LINK  ")
						.append ("      WHERE ")
						.append ("          ORDER_ID = ? AND ")
						.append ("          SUCC_NODE_ID = A.NODE_ID )");


		ParameterHolder parameters = new ParameterHolder();

		// The order id is bound twice because the NOT EXISTS subquery correlates only on the node
		// id. The second binding keeps links from other orders from hiding a node.
		parameters.addParameter(orderId);
		parameters.addParameter(nodeType+"%");
		parameters.addParameter(orderId);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Selects the node numbers of the operation nodes at the given step which have the given
	 * auto complete flag and which are linked to a successor node of the given node type.
	 * @param orderId The order id of the nodes.
	 * @param stepKey The step key of the operation.
	 * @param autoCompleteFlag The auto complete flag of the operation.
	 * @param nodeType The node type of the successor node.
	 * @return a list object containing the node number for whatever type.
  	 */
	@Override
	public List selectNodeNumber(String orderId, Number stepKey,
			String autoCompleteFlag, String nodeType) {

		StringBuffer selectSql = new StringBuffer()
			.append ("SELECT ")
			.append ("    A.NODE_NO ")
			.append ("FROM ")
			.append ("    SFWID_ORDER_NODE A, ")
			.append ("    SFWID_OPER_DESC B  ")
			.append ("WHERE ")
			.append ("    A.ORDER_ID = ? AND ")
			.append ("    B.ORDER_ID = ? AND ")
			.append ("    A.NODE_NO = B.OPER_NO AND ")
			.append ("    B.STEP_KEY = ? AND ")
			.append ("    B.AUTO_COMPLETE_FLAG = ? AND ")
			.append ("    A.NODE_ID IN ( ")
				.append ("    SELECT ")
				.append ("        X.PRED_NODE_ID ")
				.append ("    FROM ")
				.append ("        SFWID_ORDER_LINK X, ")
				.append ("        SFWID_ORDER_NODE Y ")
				.append ("    WHERE ")
				.append ("        X.ORDER_ID = ? AND ")
				.append ("        Y.ORDER_ID = ? AND ")
				.append ("        Y.NODE_TYPE LIKE ? AND ")
				.append ("        X.SUCC_NODE_ID = Y.NODE_ID )");

		ParameterHolder parameters = new ParameterHolder();

		// Both table aliases and both subquery tables are each restricted to the order separately,
		// so orderId fills four placeholders.
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
		parameters.addParameter(autoCompleteFlag);
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		// The type is matched as a prefix against the successor node Y, not against the selected
		// node A.
		parameters.addParameter(nodeType+"%");

		return queryForList(selectSql.toString(),parameters);
	}


	/**
	 * Selects the node numbers of the nodes of the given type at the given step which have the given
	 * auto complete flag and which are linked to a successor node of the same type whose operation at
	 * the given step has the given auto start flag.
	 * @param orderId, stepKey, autoCompleteFlag, nodeType, autoStartFlag
	 * @return a list object containing the node number for whatever type.
  	 */
	@Override
	public List selectNodeNumber(String orderId, Number stepKey,
			String autoCompleteFlag, String nodeType, String autoStartFlag) {

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    A.NODE_NO ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE A, ")
				.append ("    SFWID_OPER_DESC B  ")
				.append ("WHERE ")
				.append ("    A.ORDER_ID = ? AND ")
				.append ("    B.ORDER_ID = ? AND ")
				.append ("    A.NODE_NO = B.OPER_NO AND ")
				.append ("    B.STEP_KEY = ? AND ")
				.append ("    B.AUTO_COMPLETE_FLAG = ? AND ")
				.append ("    A.NODE_TYPE LIKE ? AND ")
				.append ("    A.NODE_ID IN ( ")
				.append ("SELECT ")
				.append ("    X.PRED_NODE_ID ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_LINK X, ")
				.append ("    SFWID_ORDER_NODE Y, ")
				.append ("    SFWID_OPER_DESC Z ")
				.append ("WHERE ")
				.append ("    X.ORDER_ID = ? AND ")
				.append ("    Y.ORDER_ID = ? AND ")
				.append ("    Y.NODE_TYPE LIKE ? AND ")
				.append ("    X.SUCC_NODE_ID = Y.NODE_ID AND ")
				.append ("    Z.ORDER_ID = ? AND ")
				.append ("    Z.STEP_KEY = ? AND ")
				.append ("    Y.NODE_NO = Z.OPER_NO AND ")
				.append ("    Z.AUTO_START_FLAG = ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
		parameters.addParameter(autoCompleteFlag);
		// Here the same prefix is applied to both the selected node and its successor. Both nodes
		// must therefore be of the given type.
		parameters.addParameter(nodeType+"%");
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeType+"%");
		// The successor's operation is looked up at the same stepKey as the selected operation.
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
		parameters.addParameter(autoStartFlag);
		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * Selects the node number of a node of the given type whose return-to operation
	 * does not exist among the operations of the order.
	 *
	 * @param orderId The order id to select node number
	 * @param nodeType The node type of the node
	 * @return Returns the node number, or null if there is none
	 */
	@Override
	public String selectNodeNumberForOperation(String orderId, String nodeType) {

		String nodeNumber = null;

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    NODE_NO ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE A ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    NODE_TYPE LIKE ? ")
				.append ("    AND NOT EXISTS ")
				.append ("    ( SELECT NULL ")
				.append ("      FROM ")
				.append ("          SFWID_OPERATIONS B ")
				.append ("      WHERE ")
				.append ("          B.ORDER_ID = ? AND ")
				.append ("          B.OPER_NO = A.RETURN_TO_OPER_NO AND ")
				.append ("          B.OPER_KEY = A.RETURN_TO_OPER_KEY )");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeType+"%");
		parameters.addParameter(orderId);

		List operationInformationList = queryForList(selectSql.toString(), parameters);

		// Only the first matching row is used. With several matches, which node number is returned
		// depends on the database's row order, since the query has no ORDER BY. An empty result
		// leaves the value null.
		Iterator operationInformationIterator = operationInformationList.listIterator();

		if ( operationInformationIterator.hasNext() )
		{
			Map row = (Map) operationInformationIterator.next();

			nodeNumber = (String) row.get("NODE_NO");

		}

		return nodeNumber;
	}

	/**
	 * Returns the number of rows which correspond to the given nodeRow and nodeColumn.
	 *
	 * @param orderId The order number of the nodes to count
	 * @param nodeRow the row number of the nodes to count
	 * @param nodeColumn the column number of the nodes to count
	 * @return the number of rows corresponds to the given criteria.
	 */
	@Override
	public int checkCountRow ( String orderId, Number nodeRow, Number nodeColumn ){
		StringBuffer select = new StringBuffer()
				.append("SELECT ")
				.append("    COUNT(*) ")
				.append("FROM ")
				.append("    SFWID_ORDER_NODE ")
				.append("WHERE ")
				.append("    ORDER_ID = ? ")
				.append("AND ")
				.append("    NODE_ROW = ? ")
				.append("AND ")
				.append("    NODE_COLUMN = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(nodeRow);
		params.addParameter(nodeColumn);

		// The count is 0 when no node occupies the given row and column position.
		int rowCount = queryForInt(select.toString(), params);
		return rowCount;
	}

	/**
	 * Select and return the information ( predecessor node type, predecessor operation key,
	 * return-to operation key, node id and node number ) of the nodes of the given type.
	 *
	 * @param orderId The order id of the current node.
	 * @param nodeType The node type of the current node.
	 * @return Returns the list of maps containing the information of the nodes and their predecessors.
	 */
	@Override
	public List selectNodeInformationWithNodeType(String orderId, String nodeType) {

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    C.NODE_TYPE, ")
				.append ("    C.OPER_KEY, ")
				.append ("    A.RETURN_TO_OPER_KEY, ")
				.append ("    A.NODE_ID, ")
				.append ("    A.NODE_NO ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE A, ")
				.append ("    SFWID_ORDER_LINK B,  ")
				.append ("    SFWID_ORDER_NODE C ")
				.append ("WHERE ")
				.append ("    A.ORDER_ID = ? AND ")
				.append ("    A.ORDER_ID = B.ORDER_ID AND ")
				.append ("    B.SUCC_NODE_ID = A.NODE_ID AND ")
				.append ("    A.NODE_TYPE LIKE ? AND ")
				.append ("    C.NODE_ID = B.PRED_NODE_ID AND ")
				.append ("    C.ORDER_ID = B.ORDER_ID ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeType+"%");

		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * This method select and return the 'autoCompleteFlag' for the particular operation.
	 * A missing flag is returned as 'N'.
	 *
	 * @param orderId The order id for selecting operation information.
	 * @param operationKey The operation key for selecting operation information.
	 * @param stepKey The step key for selecting operation information.
	 * @return Returns a String containing the 'autoCompleteFlag'
	 */
	@Override
	public String selectAutoCompleteFlagByOperation(String orderId,
			Number operationKey, Number stepKey) {

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("   ( CASE ")
				.append ("       WHEN ( AUTO_COMPLETE_FLAG IS NULL ) THEN ? ")
				.append ("       ELSE AUTO_COMPLETE_FLAG ")
				.append ("    END ) AS AUTO_COMPLETE_FLAG ")
				.append ("FROM ")
				.append ("    SFWID_OPER_DESC ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    OPER_KEY = ? AND ")
				.append ("    STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();

		// This value fills the first placeholder, inside the CASE, and must stay ahead of the
		// WHERE values.
		parameters.addParameter("N");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);

		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Selects and returns whether nodes of the given type exist which have no
	 * predecessor node (if includePredecessorNodeId is true) or no successor
	 * node (if it is false) in the order link table.
	 *
	 * @param orderId The order id
	 * @param nodeType The node type
	 * @param includePredecessorNodeId Whether to search for nodes without a predecessor node
	 * @return	Return whether the information exists in the database
	 */
	private boolean selectNodeTypeExistsForPredecessor(String orderId,
			String nodeType, boolean includePredecessorNodeId) {

		boolean nodeTypeExist = false;

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ? ").append( getDualTable() ).append(" WHERE EXISTS ( ")
				.append ("SELECT ? ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE A ")
				.append ("WHERE ")
				.append ("    A.ORDER_ID = ? AND ")
				.append ("    A.NODE_TYPE lIKE ?  ")
				.append ("    AND NOT EXISTS ")
				.append ("    ( SELECT ");

				// The selected column inside NOT EXISTS does not matter. What decides the meaning
				// is the correlation column chosen below: true finds nodes with no incoming link,
				// and false finds nodes with no outgoing link. The two branches must stay paired.
				if(includePredecessorNodeId) {
					selectSql
						.append ("    PRED_NODE_ID ");
				} else {
					selectSql
					.append ("    SUCC_NODE_ID ");
				}

				selectSql
					.append ("FROM ")
					.append ("    SFWID_ORDER_LINK  ")
					.append ("WHERE ")
					.append ("    ORDER_ID = ? AND ");

				if(includePredecessorNodeId) {
					selectSql
						.append ("    SUCC_NODE_ID = A.NODE_ID ))");
				} else {
					selectSql
					.append ("    PRED_NODE_ID = A.NODE_ID ))");
				}

		ParameterHolder parameters = new ParameterHolder();

		// Both 'X' values fill only SELECT lists. The parameter list is the same in either mode
		// because the placeholders do not change.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(nodeType+"%");
		parameters.addParameter(orderId);

		List nodeTypeList = queryForList(selectSql.toString(), parameters);

		if ( nodeTypeList.size() > 0 )
		{
			nodeTypeExist = true;
		}

		return nodeTypeExist;
	}

	/**
	 * Selects and returns whether nodes of the given type exist without a successor node.
	 *
	 * @param orderId The order id
	 * @param nodeType The node type
	 * @return	Return whether the information exists in the database
	 */
	public boolean selectOperationNodeTypeExists(String orderId,
			String nodeType) {

		// false means the check is for nodes of the type with no outgoing link, that is, no
		// successor.
		return selectNodeTypeExistsForPredecessor(orderId, nodeType, false);

	}
	/**
	 * Selects and returns whether the certain types of nodes exists in the database and
	 * if they are without a predecessor node.
	 *
	 * @param orderId The order id
	 * @param nodeType The node type
	 * @return	Return whether the information exists in the database
	 */
	@Override
	public boolean selectReturnNodeTypeExists(String orderId, String nodeType) {

		// true means the check is for nodes of the type with no incoming link, that is, no
		// predecessor.
		return selectNodeTypeExistsForPredecessor(orderId, nodeType, true);

	}

	/**
	 * Selects the node number for the nodes of the given type which are
	 * not in the successor node column of the order link table, i.e. which
	 * have no predecessor node.
	 *
	 * @param orderId The order id of the searching node.
	 * @param nodeType The node type of the searching node.
	 * @return Returns the list of maps containing node number of all such nodes.
	 */
	@Override
	public List selectNodeNumber(String orderId, String nodeType) {
		// Only NODE_NO is selected, so each map holds a single entry.
		return selectOrderNodeInformation(orderId, nodeType, false);
	}

	/**
	 * Select and return the information ( node number, node id ) of all the
	 * nodes of the given type.
	 *
	 * @param orderId The order id of the searching node.
	 * @param nodeType The node type of the searching node.
	 * @return Returns the list of maps containing the information of the nodes.
	 */
	@Override
	public List selectNodeInformationForDecisionNode(String orderId,
			String nodeType) {

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    NODE_NO, ")
				.append ("    NODE_ID ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    NODE_TYPE LIKE ?  ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(nodeType+"%");

		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * Select and return the node number for the nodes which is not linked with any kind of link
	 * in the order link table.
	 *
	 * @param orderId The order id of the nodes to search with.
	 * @return The list of maps containing the node number of the problematic nodes.
	 */
	public List selectNodeNumber(String orderId) {

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    A.NODE_NO AS NODE_NO ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE A ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    NOT EXISTS ( ")
				.append ("    SELECT ? ")
				.append ("    FROM ")
				.append ("        SFWID_ORDER_LINK  ")
				.append ("    WHERE ")
				.append ("        ORDER_ID = ? AND ")
				.append ("        ( PRED_NODE_ID = A.NODE_ID OR ")
				.append ("          SUCC_NODE_ID = A.NODE_ID ))");


		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		// This value fills the SELECT list of the NOT EXISTS subquery and has no effect on the
		// result.
		parameters.addParameter("X");
		parameters.addParameter(orderId);

		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * Selects and returns the operation number and the auto start and auto complete
	 * flags of the operation at the given step.
	 *
	 * @param orderId The order id of the operation
	 * @param stepKey The step key of the operation
	 * @return The map containing the required information for a step
	 */
	@Override
	public Map selectOperationInformation ( String orderId ,Number stepKey){

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    OPER_NO, ")
				.append ("    AUTO_START_FLAG, ")
				.append ("    AUTO_COMPLETE_FLAG ")
				.append ("FROM ")
				.append ("    SFWID_OPER_DESC ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);

		// The step key is expected to identify a single operation of the order, since only one map
		// is returned.
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Selects and returns all the operation information which does not
	 * have any kind of node yet. So for each operation we search in the order
	 * node table and if not found and they are fit with the node type, we return
	 * them.
	 *
	 * @param orderId The order id to search with.
	 * @param nodeType The node type for the nodes.
	 * @return A list of required information containing maps.
	 */
	@Override
	public List selectOperationNumber(String orderId, String nodeType) {
		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    OPER_NO ")
				.append ("FROM ")
				.append ("    SFWID_OPERATIONS A ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    NOT EXISTS ")
				.append ("    ( SELECT ? ")
				.append ("      FROM ")
				.append ("          SFWID_ORDER_NODE B ")
				.append ("      WHERE ")
				.append ("          B.ORDER_ID = ? AND ")
				.append ("          B.OPER_KEY = A.OPER_KEY AND ")
				.append ("          NODE_TYPE LIKE ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(nodeType+"%");

		return queryForList(selectSql.toString(),parameters);
	}
	/**
	 * Checks whether there exists a node with the certain node number and
	 * node type in the order node table.
	 *
	 * @param orderId The order id to search with
	 * @param nodeNumber The node number to search with
	 * @param nodeType The node type to search with
	 * @return Returns 'X' if a node is found else return null
	 */
	@Override
	public String selectNodeNumberExists (String orderId, String nodeNumber, String nodeType) {

		StringBuffer selectSql = new StringBuffer()
			.append ("SELECT ? ").append( getDualTable() ).append ("WHERE EXISTS ( ")
			.append ("    SELECT ? ")
			.append ("FROM ")
			.append ("    SFWID_ORDER_NODE ")
			.append ("WHERE ")
			.append ("    ORDER_ID = ? AND ")
			.append ("    NODE_NO = ? AND")
			.append ("    NODE_TYPE LIKE ? )");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(nodeNumber);
		parameters.addParameter(nodeType+"%");

		return queryForString(selectSql.toString(), parameters);
	}


	/**
	 * Updates a node's information in the order node table. The node
	 * is searched with the given order id and node id, and its last action
	 * is set to 'UPDATED'.
	 *
	 * @param nodeNumber The new node number of the node.
	 * @param nodeTitle The new node title
	 * @param nodeDescription The new node description
	 * @param decisionType The new decision type ( expression )
	 * @param userName The user name to write in the user id column
	 * @param alternateId The new alternate id of the order
	 * @param orderId The order id of the searching node
	 * @param nodeId The node id of the searching node
	 * @return Return the number of rows updated.
	 */
	@Override
	public int updateOrderNode(String nodeNumber, String nodeTitle,
			String nodeDescription, String decisionType, String userName,
			String alternateId, String orderId, String nodeId) {

		StringBuffer updateSql = new StringBuffer()
				.append ("UPDATE ")
				.append ("    SFWID_ORDER_NODE ")
				.append ("SET ")
				.append ("    NODE_NO = ?, ")
				.append ("    NODE_TITLE = ?, ")
				.append ("    NODE_DESC = ?, ")
				.append ("    DECISION_TYPE = ?, ")
				.append ("    UPDT_USERID = ?, ")
				.append ("    LAST_ACTION = ?, ")
				.append ("    TIME_STAMP = ").append(getTimestampFunction() + ", ")
				.append ("    ALT_ID = ? ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(nodeNumber);
		parameters.addParameter(nodeTitle);
		parameters.addParameter(nodeDescription);
		parameters.addParameter(decisionType);
		parameters.addParameter(userName);
		// LAST_ACTION is always written as 'UPDATED'. It is bound between the user id and the
		// alternate id.
		parameters.addParameter("UPDATED");
		parameters.addParameter(alternateId);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Selects and returns the successor node if any with this predecessor is attached to it and has
	 * a node type containing the given node type.
	 * @param orderId the order Id of the predecessor.
	 * @param predecessorNodeId the predecessor nodeId for whom the successor node is to be found.
	 * @param nodeNo the nodeNo of the successor.
	 * @param nodeType the nodeType of the selected node.
	 * @return The list of the successor node details, having same node type and hanging from the predecessor node.
	 */
	@Override
	public List selectSuccessorNode(String orderId, String predecessorNodeId,
			String nodeNo, String nodeType) {

		StringBuffer selectSql = new StringBuffer()
				.append ("SELECT ")
				.append ("    B.SUCC_NODE_ID, ")
				.append ("    A.NODE_TYPE, ")
				.append ("    A.OPER_KEY, ")
				.append ("    B.LINK_ID ")
				.append ("FROM ")
				.append ("    SFWID_ORDER_NODE A, ")
				.append ("    SFWID_ORDER_LINK B ")
				.append ("WHERE ")
				.append ("    B.ORDER_ID  = ? AND ")
				.append ("    B.PRED_NODE_ID  = ? AND ")
				.append ("    B.ORDER_ID  = A.ORDER_ID AND ")
				.append ("    B.SUCC_NODE_ID  = A.NODE_ID AND ")
				.append ("    A.NODE_NO  = ? AND ")
				.append ("    A.NODE_TYPE LIKE ? ");


		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(predecessorNodeId);
		parameters.addParameter(nodeNo);
		// Unlike the other type filters, this one has % on both sides, so the node type only needs
		// to contain the given text.
		parameters.addParameter("%"+nodeType+"%");

		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * Update the node column of all the nodes with the node
	 * row (same as given ) and node column (greater than or equal to given)
	 *
	 * @param orderId The order id of the nodes to search.
	 * @param nodeRow The node row to search
	 * @param nodeColumn The node column to search
	 * @param columnShift How much shift to do for the above mentioned criteria
	 * @return The number of rows updated.
	 */
	@Override
	public int updateNodeColumn(String orderId, Number nodeRow,
			Number nodeColumn, Number columnShift) {
		// Shifts every node in the row at or to the right of the given column. For example,
		// columns 3 and 4 with nodeColumn 3 and columnShift 1 become 4 and 5, which opens column
		// 3. A negative shift moves nodes left. Link coordinates are stored separately and must be
		// shifted with the same values through updatePredecessorNodeOfLink and
		// updateSuccessorNodeOfLink to stay aligned with the nodes.
		StringBuffer updateSql = new StringBuffer()
				.append ("UPDATE ")
				.append ("    SFWID_ORDER_NODE ")
				.append ("SET ")
				.append ("    NODE_COLUMN = NODE_COLUMN + ? ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    NODE_ROW = ? AND ")
				.append ("    NODE_COLUMN >= ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(columnShift);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Moves all the nodes of the order from the old column to the new column
	 * and sets their alteration id.
	 *
	 * @param orderId The order id of the nodes.
	 * @param oldColumnNo The current column of the nodes.
	 * @param newColumnNo The new column of the nodes.
	 * @param alterationId The alteration id to set.
	 */
	@Override
	public void updateOrderNodesFromOldColumnToNewArrangedColumnNo(
			String orderId, Number oldColumnNo, Number newColumnNo, String alterationId) {
		StringBuffer update = new StringBuffer();

		// Every node of the order in oldColumnNo is moved, across all rows. Nodes already in
		// newColumnNo are not moved, so the two sets end up sharing the column. The update count
		// is discarded.
		update
			.append("UPDATE ")
			.append("   SFWID_ORDER_NODE  ")
			.append("SET NODE_COLUMN = ? , ")
			.append("    ALT_ID = ?  ")
			.append(" WHERE   ORDER_ID = ? ")
			.append(" AND     NODE_COLUMN = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(newColumnNo);
		params.addParameter(alterationId);
		params.addParameter(orderId);
		params.addParameter(oldColumnNo);

		update(update.toString(), params);

	}
	/**
	 * Update the predecessor node column of all the links with the predecessor node
	 * row (same as given ) and predecessor node column (greater than or equal to given)
	 *
	 * @param orderId The order id of the links to search.
	 * @param predecessorNodeRow The predecessor node row of the links to search
	 * @param predecessorNodeColumn The predecessor node column of the links to search
	 * @param columnShift How much shift to do for the above mentioned criteria
	 * @return The number of rows updated.
	 */
	@Override
	public int updatePredecessorNodeOfLink(String orderId,
			Number predecessorNodeRow, Number predecessorNodeColumn,
			Number columnShift) {
		// This shifts the predecessor end of each link by the same rule as updateNodeColumn. It
		// must use the row, column and shift given to that call, or the links will point to the
		// old positions.
		StringBuffer updateSql = new StringBuffer()
				.append ("UPDATE ")
				.append ("    SFWID_ORDER_LINK ")
				.append ("SET ")
				.append ("    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    PRED_NODE_ROW = ? AND ")
				.append ("    PRED_NODE_COLUMN >= ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(columnShift);
		parameters.addParameter(orderId);
		parameters.addParameter(predecessorNodeRow);
		parameters.addParameter(predecessorNodeColumn);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Update the successor node column of all the links with the successor node
	 * row (same as given ) and successor node column (greater than or equal to given)
	 *
	 * @param orderId The order id of the links to search.
	 * @param successorNodeRow The successor node row of the links to search
	 * @param successorNodeColumn The successor node column of the links to search
	 * @param columnShift How much shift to do for the above mentioned criteria
	 * @return The number of rows updated.
	 */
	@Override
	public int updateSuccessorNodeOfLink(String orderId,
			Number successorNodeRow, Number successorNodeColumn,
			Number columnShift) {
		// This is the successor-end counterpart of updatePredecessorNodeOfLink. Both ends need
		// shifting because one node shift can affect links on either side.
		StringBuffer updateSql = new StringBuffer()
				.append ("UPDATE ")
				.append ("    SFWID_ORDER_LINK ")
				.append ("SET ")
				.append ("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? ")
				.append ("WHERE ")
				.append ("    ORDER_ID = ? AND ")
				.append ("    SUCC_NODE_ROW = ? AND ")
				.append ("    SUCC_NODE_COLUMN >= ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(columnShift);
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(successorNodeColumn);

		return update(updateSql.toString(), parameters);
	}
}
