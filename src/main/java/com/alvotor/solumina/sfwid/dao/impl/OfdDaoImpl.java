package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the nodes and links of an order's flow diagram. Every query binds its values
 * positionally, so the order of addParameter calls must follow the order of the ? placeholders in
 * the SQL text exactly.
 */
public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao {

    /**
     * Injected through setSoluminaSequence. None of the methods here read it.
     */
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
		return queryForInt(select.toString(), params);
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
        return this.update(update.toString(), params);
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

        return this.queryForList(selectSql.toString(), parameters);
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

	/**
	 * @param columnShift - Shift value
	 * @param orderId - Order ID
	 * @param nodeRow - Node row
	 * @param nodeColumn - Node column
	 * @param sign - Sign
	 * @return value Updated count
	 */
	@Override
	public int updateNodeColumn(Number	columnShift,
								String	orderId,
								Number	nodeRow,
								Number	nodeColumn,
								String	sign)
	{
		// The comparison operator in sign is placed into the SQL text as given, so it must be a
		// complete operator such as ">=" or ">". For example, a shift of 1 with ">=" and column 3
		// moves the nodes at columns 3 and 4 of that row to 4 and 5.
		StringBuffer	updateSql = new StringBuffer()
								.append("UPDATE ").append("    SFWID_ORDER_NODE ")
								.append("SET " )
								.append("    NODE_COLUMN = NODE_COLUMN + ? ")
								.append("WHERE ").append("    ORDER_ID = ? AND ")
								.append("    NODE_ROW = ? AND ")
								.append("    NODE_COLUMN ").append(sign).append("    ?  ");


		// The parameters must be added in the order of the placeholders: shift, order, row, then
		// the column being compared against.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(columnShift);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);

		return( update(updateSql.toString(), parameters) );
	}

	/**
	 * @param columnShift - column shift
	 * @param orderId - order id
	 * @param nodeRow - node row
	 * @param nodeColumn - node column
	 * @param sign - sign
	 */
	@Override
	public int updatePredecessorNodeColumn(Number	columnShift,
											String	orderId,
											Number	nodeRow,
											Number	nodeColumn,
											String	sign)
	{
		// This applies the same column shift as updateNodeColumn, but to the predecessor end of
		// the links. Callers usually run both so that links keep pointing at the moved nodes.
		StringBuffer	updateSql = new StringBuffer()
								.append("UPDATE ").append("    SFWID_ORDER_LINK ")
								.append("SET " )
								.append("    PRED_NODE_COLUMN = PRED_NODE_COLUMN + ? ")
								.append("WHERE ").append("    ORDER_ID = ? AND ")
								.append("    PRED_NODE_ROW = ? AND ")
								.append("    PRED_NODE_COLUMN ").append(sign).append("    ?  ");


		// The binding order must match the placeholders: shift, order, predecessor row,
		// predecessor column.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(columnShift);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);

		return( update(updateSql.toString(),parameters) );
	}

	/**
	 * @param columnShift - column shift
	 * @param orderId - order id
	 * @param nodeRow - node row
	 * @param nodeColumn - node column
	 * @param sign - sign
	 */
	@Override
	public int updateSuccessorNodeColumn(Number	columnShift,
											String	orderId,
											Number	nodeRow,
											Number	nodeColumn,
											String	sign)
	{
		// This mirrors updatePredecessorNodeColumn for the successor end of each link, using the
		// same operator rules for sign.
		StringBuffer	updateSql = new StringBuffer()
								.append("UPDATE ").append("    SFWID_ORDER_LINK ")
								.append("SET " )
								.append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN + ? ")
								.append("WHERE ").append("    ORDER_ID = ? AND ")
								.append("    SUCC_NODE_ROW = ? AND ")
								.append("    SUCC_NODE_COLUMN ").append(sign).append("    ?  ");


		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(columnShift);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);

		return( update(updateSql.toString(),parameters) );
	}

	/**
	 * @param linkId - link id
	 * @param linkType - link type
	 * @param nodeRow - node row
	 * @param nodeColumn - node column
	 * @param userName - user name
	 * @param nodeId - node id
	 * @param linkTitle - link title
	 * @param alternateId - alternate id
	 * @param orderId - order id
	 * @param fromNodeId - from Node id
	 * @param isPredecessor - is predecessor
	 */
	@Override
	public void	insertOrderLink(String	linkId,
									    String	linkType,
										Number	nodeRow,
										Number	nodeColumn,
										String	userName,
										String	nodeId,
										String	linkTitle,
										String	alternateId,
										String	orderId,
										String	fromNodeId,
										boolean	isPredecessor)
	{
		// The row is built by INSERT ... SELECT from the node named by fromNodeId. ORDER_ID and
		// one end of the link (row, column and id) come from that node, and the other end comes
		// from the bound values. If no node matches the order and fromNodeId, nothing is inserted
		// and no error is raised.
		StringBuffer	insertSql = new StringBuffer()
				.append("INSERT INTO SFWID_ORDER_LINK ( ")
				.append("    ORDER_ID, ")
				.append("    LINK_ID, ")
				.append("    LINK_TYPE, ")
				.append("    PRED_NODE_ROW, ")
				.append("    PRED_NODE_COLUMN, ")
				.append("    SUCC_NODE_ROW, ")
				.append("    SUCC_NODE_COLUMN, ")
				.append("    UPDT_USERID, " )
				.append("    TIME_STAMP, " )
				.append("    LAST_ACTION, ")
				.append("    PRED_NODE_ID, ")
				.append("    SUCC_NODE_ID, " )
				.append("    LINK_TITLE, " )
				.append("    ALT_ID ")
				.append(" ) " )
				.append("SELECT " )
				.append("    ORDER_ID, ")
				.append("    ?, ")
				.append("    ?, ");
				//		Adjust our insert select statement.  We always do predeccessor, but if we are putting in a
				//		predecessor node I just need to switch the places I grab the id's from.
				if (isPredecessor == true)
				{
					// When isPredecessor is true, the bound nodeRow, nodeColumn and nodeId fill
					// the predecessor side and the selected node becomes the successor. When it is
					// false, the selected node is the predecessor.
					insertSql.append("    ?, ")
							 .append("    ?, ")
							 .append("    NODE_ROW, ")
							 .append("    NODE_COLUMN, ");
				}
				else
				{
					insertSql.append("    NODE_ROW, ")
					.append("    NODE_COLUMN, ")
					.append("    ?, ")
					.append("    ?, ");
				}

				// The timestamp comes from the database function rather than a bound value, so
				// there is one less placeholder here than there are columns.
				insertSql.append("    ?, ")
				.append(getTimestampFunction()).append(", ")
				.append("    ?, ");

			//		Adjust our from and to parameters.
			if (isPredecessor == true)
			{
				// This swap must match the one for row and column above. Otherwise the link's id
				// and its position would describe different nodes.
				insertSql.append("    ?, ")
				.append("    NODE_ID, ");
			}
			else
			{
				insertSql.append("    NODE_ID, ")
				.append("    ?, ");
			}

			insertSql.append("    ?, ")
				.append("    ?  ")
				.append("FROM ")
				.append("    SFWID_ORDER_NODE ")
				.append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    NODE_ID = ? ");


		// The bound values follow the placeholder order regardless of isPredecessor, because both
		// branches put their placeholders at the same positions.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(linkId);
		parameters.addParameter(linkType);
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);
		parameters.addParameter(userName);
		// New links are always marked with the last action "INSERTED".
		parameters.addParameter("INSERTED");
		parameters.addParameter(nodeId);
		parameters.addParameter(linkTitle);
		parameters.addParameter(alternateId);
		parameters.addParameter(orderId);
		parameters.addParameter(fromNodeId);


		insert(insertSql.toString(),parameters);
	}

	/**
	 * @param orderId - the order id
	 * @param successorNodeId - the successor node id
	 * @param nodeType - the node type
	 * @return boolean orderExists
	 */
	@Override
	public boolean selectOrderExists(String	orderId,
			                         String	successorNodeId,
			                         String	nodeType)
	{
		// This is true when some link into successorNodeId comes from a node whose type starts
		// with nodeType.
		boolean	successorOrderExists = false;

		// The outer select against the dialect's dual table returns at most one row, so the list
		// size is either 0 or 1.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ? ").append(getDualTable()).append(" WHERE EXISTS ( ")
				.append("SELECT ").append("   ? ")
				.append("FROM ")
				.append("    SFWID_ORDER_LINK B, ")
				.append("    SFWID_ORDER_NODE A ")
				.append("WHERE ").append("    B.ORDER_ID = ? AND ")
				.append("    B.SUCC_NODE_ID = ? AND ")
				.append("    B.ORDER_ID = A.ORDER_ID AND ")
				.append("    B.PRED_NODE_ID = A.NODE_ID AND ")
				.append("    A.NODE_TYPE LIKE ?  ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);
		// The trailing "%" makes this a prefix match on NODE_TYPE, so any wildcard characters
		// inside nodeType also take effect.
		parameters.addParameter(nodeType + "%");
		List	recordList = queryForList(selectSql.toString(),	parameters);

		if (recordList.size() > 0)
		{
			successorOrderExists = true;
		}

		return(successorOrderExists);
	}

	/**
	 * @return the next value of the SFWID sequence
	 */
	@Override
	public String selectNextOfdSequence()
	{
		// This shares the same incrementer as selectNextOfdLinkSequence, so node and link ids come
		// from one series. The field starts out null and has to be assigned before either method
		// is called.
		return( soluminaSequence.nextStringValue() );
	}

	/**
	 * Returns order node information
	 *
	 * @param orderId order id
	 * @param nodeId node id
	 * @return returns order node information
	 */
	@Override
	public Map selectOrderNodeInformation(String orderId,
		                                  String nodeId)
	{
		// The result is a single row, located by order and node id.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    NODE_TYPE, ")
				.append("    NODE_NO, ")
				.append("    NODE_ROW, ")
				.append("    NODE_COLUMN, ")
				.append("    ALTER_FLAG, ")
				.append("    RETURN_TO_OPER_KEY, ")
				.append("    OPER_KEY, ")
				.append("    STEP_KEY, ")
				.append("    STATUS ")
				.append("FROM ")
				.append("    SFWID_ORDER_NODE ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);

		return( queryForMap(selectSql.toString(), parameters) );
	}

	/**
	 * Returns the node of the given type that directly follows the node of the given operation.
	 *
	 * @param orderId order id
	 * @param nodeType node type prefix
	 * @param operationKey operation key
	 * @return return-to operation key and node id
	 */
	@Override
	public Map selectOrderNodeInformation(String	orderId,
                                          String	nodeType,
                                          Number	operationKey)
	{
		// This looks for a successor of any node that carries the given operation key, and keeps
		// only those whose type starts with nodeType. It is read as a single row.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    RETURN_TO_OPER_KEY, ")
				.append("    NODE_ID ")
				.append("FROM  ")
				.append("    SFWID_ORDER_NODE ")
				.append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    NODE_TYPE LIKE ? AND ")
				.append("    NODE_ID IN ( ")
				.append("    SELECT ")
				.append("        B.SUCC_NODE_ID ")
				.append("    FROM ")
				.append("        SFWID_ORDER_NODE A, ")
				.append("        SFWID_ORDER_LINK B ")
				.append("    WHERE ").append("        A.ORDER_ID  = ? AND ")
				.append("        A.OPER_KEY = ?  AND ")
				.append("        A.ORDER_ID = B.ORDER_ID AND ")
				.append("        A.NODE_ID = B.PRED_NODE_ID ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		// The second orderId binds the inner subquery. Both order placeholders must be given the
		// same value.
		parameters.addParameter(nodeType + "%");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);

		return( queryForMap(selectSql.toString(), parameters) );
	}

	/**
	 * This counts the links leaving nodeId, meaning the links in which it is the predecessor.
	 */
	@Override
	public int selectPredecessorNodeCount(String	orderId, 
			                              String	nodeId)
	{
		StringBuffer	select = new StringBuffer()
				.append("SELECT ")
				.append("    COUNT ( * ) ")
				.append("FROM ")
				.append("    SFWID_ORDER_LINK ")
				.append("WHERE ")
				.append("    ORDER_ID = ? ")
				.append("AND ")
				.append("    PRED_NODE_ID = ?");

		ParameterHolder	params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(nodeId);

		// The count is zero when the node has no outgoing links.
		int	count = queryForInt(select.toString(), params);

		return(count);
	}

	/**
	 * @param orderId - order ID
	 * @param successorNodeId - successor Id
	 * @return count of nodes
	 */
	@Override
	public int selectNodeCountBySuccessorNodeId(String orderId,
			String successorNodeId)
	{
		// This counts the links entering successorNodeId.
		StringBuffer	select = new StringBuffer()
				.append("SELECT ")
				.append("    COUNT ( * ) ")
				.append("FROM ")
				.append("    SFWID_ORDER_LINK ")
				.append("WHERE ")
				.append("    ORDER_ID = ? ")
				.append("AND ")
				.append("    SUCC_NODE_ID = ?");

		ParameterHolder	params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(successorNodeId);

		int	count = queryForInt(select.toString(), params);

		return(count);
	}

	/**
	 * @param orderId - order id
	 * @param predecessorNodeId - predecessor node id
	 * @param successorNodeId - successor node Id
	 * @return if True indicates if the link already exists
	 */
	@Override
	public boolean selectLinkIdExists(String orderId,
			String predecessorNodeId,
			String successorNodeId)
	{
		boolean	linkIdExists = false;

		// The match works in both directions, so a link A to B is also found when asked about B to
		// A.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFWID_ORDER_LINK ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ( ")
				.append("    ( PRED_NODE_ID = ? AND SUCC_NODE_ID = ? ) OR ")
				.append("    ( PRED_NODE_ID = ? AND SUCC_NODE_ID = ? ) ) ) ");

		ParameterHolder	parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		// The last four bindings repeat the two ids in swapped order to serve the second pair of
		// conditions.
		parameters.addParameter(predecessorNodeId);
		parameters.addParameter(successorNodeId);
		parameters.addParameter(successorNodeId);
		parameters.addParameter(predecessorNodeId);
		List	linkIdList = queryForList(selectSql.toString(),	parameters);

		if (linkIdList.size() > 0)
		{
			linkIdExists = true;
		}

		return(linkIdExists);
	}

	/**
	 * @param orderId - order id
	 * @param predecessorNodeId - predecessor node Id
	 * @param successorNodeId - successor node Id
	 * @return true if a link from the predecessor to the successor node exists
	 */
	@Override
	public boolean selectOrderLinkExistsBasedOnPredSuccNode(String	orderId,
			String	predecessorNodeId,
			String	successorNodeId)
	{

		// Unlike selectLinkIdExists, this matches only the given direction, from predecessor to
		// successor.
		StringBuffer	select = new StringBuffer();

		select.append(
				"SELECT ")
				.append("    ?  ")
				.append("FROM ")
				.append("    SFWID_ORDER_LINK ")
				.append("WHERE ")
				.append("    ORDER_ID = ? AND ")
				.append("    PRED_NODE_ID = ? AND ")
				.append("    SUCC_NODE_ID = ? ");


		ParameterHolder	params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(predecessorNodeId);
		params.addParameter(successorNodeId);

		// Each matching link adds one row, so any duplicate links still give true.
		return(queryForList(select.toString(), params).size() > 0);
	}

	/**
	 * @param orderId - order id
	 * @param successorNodeId - successor node id
	 * @param nodeType - node type
	 */
	@Override
	public void	selectOrderLinkAndOrderNodeWithNodeTypeExists(String	orderId,
			                                                     String	successorNodeId,
			                                                     String	nodeType)
	{
		// This matches links into successorNodeId whose predecessor node type starts with
		// nodeType.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFWID_ORDER_LINK A, ")
				.append("    SFWID_ORDER_NODE B ")
				.append("WHERE ").append("    A.ORDER_ID = ? AND ")
				.append("    A.SUCC_NODE_ID = ? AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.PRED_NODE_ID = B.NODE_ID AND ")
				.append("    B.NODE_TYPE LIKE ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);
		parameters.addParameter(nodeType + "%");

		queryForString(selectSql.toString(), parameters);
	}

	/**
	 * @param orderId - order id
	 * @param predecessorNodeId - predecessor node id
	 * @param nodeType - node type
	 */
	@Override
	public void	selectOrderLinkAndOrderNodeWithPredecessorNodeIdExists(String	orderId,
			                                                               String	predecessorNodeId,
			                                                               String	nodeType)
	{
		// This is the opposite direction: links out of predecessorNodeId whose successor node type
		// starts with nodeType.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ")
				.append("FROM ")
				.append("    SFWID_ORDER_LINK A, ")
				.append("    SFWID_ORDER_NODE B ")
				.append("WHERE ").append("    A.ORDER_ID = ? AND ")
				.append("    A.PRED_NODE_ID = ? AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.SUCC_NODE_ID = B.NODE_ID AND ")
				.append("    B.NODE_TYPE LIKE ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(predecessorNodeId);
		parameters.addParameter(nodeType + "%");

		queryForString(selectSql.toString(), parameters);
	}

	/**
	 * @param orderId - order id
	 * @param predecessorNodeId - predecessor node id
	 * @return orderLinkAndOrderNodeExist
	 */
	@Override
	public boolean selectOrderLinkAndOrderNodeExists(String	orderId,
			String	predecessorNodeId)
	{
		boolean	orderLinkAndOrderNodeExists = false;

		// This selects links out of predecessorNodeId whose successor exists in SFWID_ORDER_NODE
		// for the same order.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFWID_ORDER_LINK A, ")
				.append("        SFWID_ORDER_NODE B")
				.append("    WHERE ").append("        A.ORDER_ID = ? AND ")
				.append("        A.PRED_NODE_ID = ? AND ")
				.append("        A.ORDER_ID = B.ORDER_ID AND ")
				.append("        A.SUCC_NODE_ID = B.NODE_ID ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(predecessorNodeId);

		Map	map = queryForMap(selectSql.toString(), parameters);

		if (map.size() > 0)
		{
			orderLinkAndOrderNodeExists = true;
		}

		return(orderLinkAndOrderNodeExists);
	}

	/**
	 *  @param nodeId - node id
	 *  @param orderId - order id
	 *  @param stepKey - step key
	 *  @param serialOperationStatus - serial operation status
	 */
	@Override
	public boolean selectSerialOperationAndOrderNodeExists(String	nodeId,
			                                               String	orderId,
			                                               Number	stepKey,
			                                               String	serialOperationStatus)
	{
		boolean	serialOperationAndOrderNodeExists = false;

		// The status is bound as a single value, so IN ( ? ) matches exactly one status string and
		// not a list.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ").append(getDualTable())
				.append("WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFWID_SERIAL_OPER A, ")
				.append("        SFWID_ORDER_NODE B")
				.append("    WHERE ").append("        B.NODE_ID = ? AND ")
				.append("        A.ORDER_ID = ? AND ")
				.append("        A.OPER_KEY = B.OPER_KEY AND ")
				.append("        A.STEP_KEY = ? AND ")
				.append("        A.SERIAL_OPER_STATUS IN ( ? ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		// The node id restricts B only. A is matched to it through the operation key, together
		// with the order and step.
		parameters.addParameter(nodeId);
		parameters.addParameter(orderId);
		parameters.addParameter(stepKey);
		parameters.addParameter(serialOperationStatus);

		List	serialOperationAndOrderNodeList = queryForList(selectSql.toString(), parameters);



		if (serialOperationAndOrderNodeList.size() > 0)
		{
			serialOperationAndOrderNodeExists = true;
		}

		return(serialOperationAndOrderNodeExists);
	}

	/**
	 * @param orderId - order id
	 * @param successorNodeId - successor node id
	 * @return true if found a SFWID_ORDER_LINK record matching the supplied parameter
	 */
	@Override
	public boolean selectOrderLinkExists(String	orderId,
			                             String	successorNodeId)
	{
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("        ? ")
				.append("    FROM ")
				.append("        SFWID_ORDER_LINK ")
				.append("    WHERE ")
				.append("        ORDER_ID = ? AND ")
				.append("        SUCC_NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);

		Map	map = queryForMap(selectSql.toString(), parameters);

		if (map.size() > 0)
		{
			return(true);
		}

		return(false);
	}

	/**
	 * @param orderId - order id
	 * @param nodeId - node id
	 * @param stepKey - step key
	 */
	@Override
	public Map selectOrderNodeAndOperationDescriptionInformation(String	orderId,
			                                                      String	nodeId,
			                                                      Number	stepKey)
	{
		// Null flags and notes are replaced by bound defaults. The three leading placeholders fill
		// the CASE expressions in the order notes, auto start, auto complete.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("   A.OPER_KEY, ")
				.append("   CASE WHEN ")
				.append("   STATUS_CHG_NOTES IS NULL THEN ? ")
				.append("   ELSE STATUS_CHG_NOTES ")
				.append("   END AS STATUS_CHG_NOTES, ")
				.append("   CASE WHEN ")
				.append("   AUTO_START_FLAG IS NULL THEN ? ")
				.append("   ELSE AUTO_START_FLAG ")
				.append("   END AS AUTO_START_FLAG, ")
				.append("   CASE WHEN ")
				.append("   AUTO_COMPLETE_FLAG IS NULL THEN ? ")
				.append("   ELSE AUTO_COMPLETE_FLAG ")
				.append("   END AS AUTO_COMPLETE_FLAG, ")
				.append("   B.OPER_STATUS ")
				.append("FROM ")
				.append("    SFWID_ORDER_NODE A, ")
				.append("    SFWID_OPER_DESC B ")
				.append("WHERE ")
				.append("    A.ORDER_ID = ? AND ")
				.append("    A.NODE_ID = ? AND ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ")
				.append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    B.STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// The defaults are "X" for the notes and "N" for both auto flags, in the order the CASE
		// expressions appear.
		parameters.addParameter("X");
		parameters.addParameter("N");
		parameters.addParameter("N");
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);
		parameters.addParameter(stepKey);

		return( queryForMap(selectSql.toString(), parameters) );
	}

	/**
	 * @param orderId - order id
	 * @param operationKey - operation key
	 */
	@Override
	public boolean selectSerialOperationWithStatusExists(String	orderId,
			Number	operationKey)
	{
		// This is true when any serial record of the operation has a status other than PENDING or
		// IN QUEUE.
		StringBuffer	selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    ? ").append(getDualTable())
				.append("    WHERE EXISTS ( ")
				.append("    SELECT ")
				.append("        ?    ")
				.append("    FROM ")
				.append("        SFWID_SERIAL_OPER ")
				.append("    WHERE ")
				.append("         ORDER_ID = ? AND ")
				.append("         OPER_KEY = ? AND ")
				.append("         SERIAL_OPER_STATUS NOT IN ( ?, ? ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("x");
		parameters.addParameter("x");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		// These two bound statuses are the ones that do not count.
		parameters.addParameter("PENDING");
		parameters.addParameter("IN QUEUE");

		List	serialOperationList = queryForList(selectSql.toString(), parameters);

		return (serialOperationList.isEmpty() == false);
	}

/**
 * @return the next value of the SFWID sequence, used for links
 */
	public String selectNextOfdLinkSequence()
	{
		// This shares the incrementer with selectNextOfdSequence, so a link id never repeats a
		// value already handed out as a node id.
		return( soluminaSequence.nextStringValue() );
	}

	/**
	 * Add a sfwid_order_link record
	 *
	 * @param orderId order id
	 * @param linkId link id
	 * @param predecessorNodeId predecessor node id
	 * @param successorNodeId successor node id
	 * @param linkType link type
	 * @param linkTitle link title
	 * @param predecessorNodeRow predecessor node row
	 * @param predecessorNodeColumn predecessor node column
	 * @param successorNodeRow successor node row
	 * @param successorNodeColumn successor node column
	 * @param userName userName
	 * @param alterationId alterationId
	 */
	@Override
	public void insertOrderLink(String orderId,
		                        String linkId,
		                        String predecessorNodeId,
		                        String successorNodeId,
		                        String linkType,
		                        String linkTitle,
		                        Number predecessorNodeRow,
		                        Number predecessorNodeColumn,
		                        Number successorNodeRow,
		                        Number successorNodeColumn,
		                        String userName,
		                        String alterationId)
	{
		// Unlike the INSERT ... SELECT form, every position here is supplied by the caller and
		// nothing is checked against SFWID_ORDER_NODE.
		StringBuffer	insertSql = new StringBuffer()
				.append("INSERT INTO SFWID_ORDER_LINK ( ")
				.append("    ORDER_ID, ")
				.append("    LINK_ID, ")
				.append("    PRED_NODE_ID, ")
				.append("    SUCC_NODE_ID, ")
				.append("    LINK_TYPE, ")
				.append("    LINK_TITLE, ")
				.append("    PRED_NODE_ROW, ")
				.append("    PRED_NODE_COLUMN, ")
				.append("    SUCC_NODE_ROW, ")
				.append("    SUCC_NODE_COLUMN, ")
				.append("    UPDT_USERID, " )
				.append("    TIME_STAMP, " )
				.append("    LAST_ACTION, ")
				.append("    ALT_ID ")
				.append(") VALUES ( " )
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append("    ?, ")
				.append(getTimestampFunction()).append(", ")
				.append("    ?, ")
				.append("    ? ) ");

		// The bindings follow the column list, skipping TIME_STAMP, which uses the database
		// function.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(linkId);
		parameters.addParameter(predecessorNodeId);
		parameters.addParameter(successorNodeId);
		parameters.addParameter(linkType);
		parameters.addParameter(linkTitle);
		parameters.addParameter(predecessorNodeRow);
		parameters.addParameter(predecessorNodeColumn);
		parameters.addParameter(successorNodeRow);
		parameters.addParameter(successorNodeColumn);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(alterationId);


		insert(insertSql.toString(),parameters);
	}

	/**
	 * Update SFWID_ORDER_NODE record
	 *
	 * @param nodeRow node row
	 * @param nodeColumn node column
	 * @param userName user name
	 * @param alterationId alteration id
	 * @param orderId order id
	 * @param nodeId node id
	 *
	 * @return updated count
	 */
	@Override
	public int updateOrderNode(Number nodeRow,
			                   Number nodeColumn,
			                   String userName,
			                   String alterationId,
			                   String orderId,
			                   String nodeId)
	{
		// This sets the absolute row and column. It does not apply a shift, so moving a node this
		// way leaves links that store the old position unchanged.
		StringBuffer	updateSql = new StringBuffer()
				.append("UPDATE ").append("    SFWID_ORDER_NODE ")
				.append("SET " )
				.append("    NODE_ROW = ?, ")
				.append("    NODE_COLUMN = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = ?, ")
				.append("    ALT_ID = ? ")
				.append("WHERE ").append("    ORDER_ID = ? AND ")
				.append("    NODE_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(nodeRow);
		parameters.addParameter(nodeColumn);
		parameters.addParameter(userName);
		// Edited nodes are always marked with the last action "UPDATED".
		parameters.addParameter("UPDATED");
		parameters.addParameter(alterationId);
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);


		return( update(updateSql.toString(),parameters) );
	}

	/**
	 * Select the serial ID, lot ID and status change reason from the serial operation table 
	 * for the given order and serial operation status, limited to the operations of the
	 * predecessor nodes of the successor node, excluding the given predecessor node.
	 */
	public List selectSerialOperationDescription
	(
		String orderId, String successorNodeId, 
		String predecessorNodeId, String serialOperationStatus
	)
	{                                                              
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");
		selectSql.append("    SERIAL_ID, ");
		selectSql.append("    LOT_ID, ");
		selectSql.append("    STATUS_CHG_REASON ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_SERIAL_OPER ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    OPER_KEY IN (");
		selectSql.append("        SELECT ");
		selectSql.append("            OPER_KEY ");
		selectSql.append("        FROM ");
		selectSql.append("            SFWID_ORDER_NODE ");
		selectSql.append("        WHERE ");
		selectSql.append("            ORDER_ID = ? AND ");
		selectSql.append("            NODE_ID IN ( ");
		selectSql.append("            SELECT ");
		selectSql.append("                PRED_NODE_ID ");
		selectSql.append("            FROM ");
		selectSql.append("                SFWID_ORDER_LINK ");
		selectSql.append("            WHERE ");
		selectSql.append("                ORDER_ID = ? AND ");
		selectSql.append("                SUCC_NODE_ID = ? AND ");
		// This excludes the given predecessor, so only the other predecessors of the successor
		// node are considered. If the successor has no other predecessor, the result is an empty
		// list.
		selectSql.append("                PRED_NODE_ID != ? ) ) AND ");
		selectSql.append("    SERIAL_OPER_STATUS = ? ");
           
		ParameterHolder parameters = new ParameterHolder();
		// The three order IDs must come first because the placeholders are bound by position:
		// outer query, node subquery, then link subquery. The successor and predecessor IDs fill
		// the link filter, and the status goes last.
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);
		parameters.addParameter(predecessorNodeId);  
		parameters.addParameter(serialOperationStatus);          
		
		return queryForList(selectSql.toString(), parameters);
	}  

	/**
	 * Select node ID and alter flag from the order node table
	 * based on order ID and node type.
	 */
	public List selectNodeIdAlterFlag
	(
		String orderId, String nodeType
	)
	{                                                              
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");                
		selectSql.append("    NODE_ID, ");   
		selectSql.append("    ALTER_FLAG ");                 
		selectSql.append("FROM ");   
		selectSql.append("    SFWID_ORDER_NODE ");                           
		selectSql.append("WHERE ");                                   
		selectSql.append("    ORDER_ID = ? AND ");   
		// This returns every node of the order with the given type, or an empty list when none
		// match.
		selectSql.append("    NODE_TYPE = ? ");                                 
		
		ParameterHolder parameters = new ParameterHolder();    
		parameters.addParameter(orderId);       
		parameters.addParameter(nodeType);                                  
		
		return queryForList(selectSql.toString(), parameters);  
	}                              

	/**
	 * Selects the predecessor and successor node IDs <br>
	 * from the orders link table based on the order ID <br>
	 * and link ID.
	 */
	public java.util.Map selectOrderLinkInformation(
								String orderId, 
								String linkId
								) {
		
		StringBuffer selectSql = new StringBuffer();                                  
		selectSql.append("SELECT ");   
		selectSql.append("    PRED_NODE_ID, "); 
		selectSql.append("    SUCC_NODE_ID ");                                   
		selectSql.append("FROM ");     
		selectSql.append("    SFWID_ORDER_LINK ");                                                               
		selectSql.append("WHERE ");                                                                    
		selectSql.append("    ORDER_ID = ? AND ");     
		selectSql.append("    LINK_ID = ? ");                                                               
		
		ParameterHolder parameters = new ParameterHolder();                                                                    
		parameters.addParameter(orderId);     
		parameters.addParameter(linkId);                                                                
		
		// The map holds one row. The link ID together with the order ID is expected to identify a
		// single link.
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * delete records from order link based on order id and link id    
	 */
	public int deleteOrderLink(
			String orderId, String linkId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_ORDER_LINK ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    LINK_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                          
		parameters.addParameter(orderId);
		parameters.addParameter(linkId);                                                      
		
		// The return value is the number of deleted rows, which is zero if the link does not
		// exist.
		return delete(deleteSql.toString(), parameters); 
	}

	/**
	 * Checks whether a predecessor node of the successor node (other than the excluded
	 * predecessor node) exists that has no serial operation with the given status.
	 */
	public boolean selectOrderNodeExists
	(
		String orderId, String successorNodeId, 
		String predecessorNodeId, String serialOperationStatus
	)
	{
		boolean orderNodeExists = false;
	      
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");     

		selectSql.append("    ? ");
		
		// The dual table supplies a single row, so the outer query returns at most one row. The
		// result is true only if the EXISTS subquery matches.
		selectSql.append(getDualTable());

		selectSql.append("WHERE EXISTS ( ");
		selectSql.append("SELECT ");

		selectSql.append("    ? ");	

		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");

		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");     

		selectSql.append("    NODE_ID IN ( ");
		selectSql.append("       SELECT ");
		selectSql.append("           PRED_NODE_ID ");
		selectSql.append("        FROM ");
		selectSql.append("            SFWID_ORDER_LINK ");
		selectSql.append("        WHERE ");
		selectSql.append("            ORDER_ID = ? AND ");
		selectSql.append("            SUCC_NODE_ID = ? AND ");
		selectSql.append("            PRED_NODE_ID != ? ) AND ");
		// A node counts only when none of its serial operations has the given status. A
		// predecessor with no serial operation rows at all therefore also makes the result true.
		selectSql.append("    NOT EXISTS ( ");
		selectSql.append("       SELECT ");
		selectSql.append("           ? ");
		selectSql.append("        FROM ");
		selectSql.append("            SFWID_SERIAL_OPER ");
		selectSql.append("        WHERE ");
		selectSql.append("            ORDER_ID = ? AND ");
		selectSql.append("            OPER_KEY = A.OPER_KEY AND ");
		selectSql.append("            SERIAL_OPER_STATUS = ? ) ) ");

		ParameterHolder parameters = new ParameterHolder();
		// The "X" values fill the selected-column placeholders, which only need to return
		// something. The bind order must match the placeholders from top to bottom: two "X", three
		// filters, one "X", then two more filters.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);  
		parameters.addParameter(predecessorNodeId);
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(serialOperationStatus);

		List orderNodeList = queryForList(selectSql.toString(), parameters);

		// The list is empty or holds one row, so a size above zero means the condition held.
		if (orderNodeList.size() > 0)
		{
			orderNodeExists = true;
		}
      
		return orderNodeExists;
	}

	/**
	 * Select lot ID from sfwid_lot_desc table where order Id equal to order Id.  
	 */
	public String selectLotId(String orderId)
	{                                                           
		String lotId = null;

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");         

		selectSql.append("    LOT_ID ");                  

		selectSql.append("FROM "); 

		selectSql.append("    SFWID_LOT_DESC ");                                  

		selectSql.append("WHERE ");             

		selectSql.append("    ORDER_ID = ? ");                          

		ParameterHolder parameters = new ParameterHolder();       

		parameters.addParameter(orderId);                                    

		// This is used as a single-row lookup of the lot for the order.
		lotId = queryForString(selectSql.toString(), parameters);

		return lotId;
	}

	/**
	 * Insert Lot Description details into sfwid_lot_desc table. 
	 */
	public void insertLotDescription
	(
		String orderId, String lotId, String lotNumber, Number lotQuantity, 
		String updateUserIdentifier
	)
	{                        
		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFWID_LOT_DESC (");
		insertSql.append("    ORDER_ID, ");
		insertSql.append("    LOT_ID, ");
		insertSql.append("    LOT_NO, ");
		insertSql.append("    LOT_QTY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION ) ");
		insertSql.append("VALUES ( ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		// The timestamp comes from the database function rather than a bound value, so it has no
		// parameter, and the next "?" is LAST_ACTION.
		insertSql.append(getTimestampFunction()+", ");
		insertSql.append("    ?) ");
     
		ParameterHolder parameters = new ParameterHolder();               
		parameters.addParameter(orderId);
		parameters.addParameter(lotId);
		parameters.addParameter(lotNumber);
		parameters.addParameter(lotQuantity);
     
		parameters.addParameter(updateUserIdentifier);
		// LAST_ACTION is always recorded as "INSERTED" for rows created here.
		parameters.addParameter("INSERTED");
   
		insert(insertSql.toString(), parameters);
	}

	/**
	 * Select serial description from sfwid_serial_desc table based on order_id. 
	 * if the record set size is not equal to zero then serial description exists. 
	 */
	public boolean selectSerialDescriptionExists
	(
		String orderId
	)
	{
		boolean serialDescriptionExists = false;
		
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");

		selectSql.append("    ? ");

		selectSql.append(getDualTable());

		selectSql.append("WHERE EXISTS ( ");

		selectSql.append("    SELECT ");

		selectSql.append("        ? ");

		selectSql.append("    FROM ");
		selectSql.append("        SFWID_SERIAL_DESC ");
		selectSql.append("    WHERE ");
		// This is true as soon as the order has one serial description row.
		selectSql.append("        ORDER_ID = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);

		List serialDescriptionList = queryForList(selectSql.toString(), parameters);

		if (serialDescriptionList.size() > 0)
		{
			serialDescriptionExists = true;
		}
      
		return serialDescriptionExists;
	}                            

	/**
	 *  Insert serial description details into sfwid_serial_desc table.
	 */
	public void insertSerialDescription
	(
		String orderId, String lotId, String serialId, 
		String updateUserIdentifier, 
		String serialNumber, String serialStatus
	)
	{

		StringBuffer insertSql = new StringBuffer();
		insertSql.append("INSERT INTO SFWID_SERIAL_DESC (");
		insertSql.append("    ORDER_ID, ");                                       
		insertSql.append("    LOT_ID, ");                 
		insertSql.append("    SERIAL_ID, ");
        
		insertSql.append("    UPDT_USERID, ");                                  
		insertSql.append("    TIME_STAMP, ");                                  
		insertSql.append("    LAST_ACTION, ");  
     
		insertSql.append("    SERIAL_NO, ");                                   
		insertSql.append("    SERIAL_STATUS ");  
        
		insertSql.append(") VALUES ( ");       

		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
     
		insertSql.append("    ?, ");                                                  
		// The database function supplies the timestamp with no bind variable. The next
		// placeholders are LAST_ACTION, serial number and serial status, in that order.
		insertSql.append(getTimestampFunction()+", ");                                                  
		insertSql.append("    ?, ");  
                           
		insertSql.append("    ?, ");                                                  
		insertSql.append("    ?) ");  
         
		ParameterHolder parameters = new ParameterHolder();               
		parameters.addParameter(orderId); 
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);                                  

		parameters.addParameter(updateUserIdentifier); 
		// This fixed action value must follow the user ID to line up with the LAST_ACTION
		// placeholder after the timestamp.
		parameters.addParameter("INSERTED"); 

		parameters.addParameter(serialNumber); 
		parameters.addParameter(serialStatus);                                  

		insert(insertSql.toString(), parameters);
	}

	/**
	 * Select serial number from sfwid_serial_desc table where order Id equal to order id and serial id equal to serialId.
	 */
	public String selectSerialNumber
	(
		String orderId, String serialId
	)

	{                             
		String serialNumber = null;

		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");             

		selectSql.append("    SERIAL_NO ");                                   

		selectSql.append("FROM ");                               

		selectSql.append("    SFWID_SERIAL_DESC ");                                     

		selectSql.append("WHERE ");       

		selectSql.append("    ORDER_ID = ? AND ");                                     
		selectSql.append("    SERIAL_ID = ? ");                                   

		ParameterHolder parameters = new ParameterHolder();                                     

		parameters.addParameter(orderId);                                     
		parameters.addParameter(serialId);                                    

		// This returns the serial number for one order and serial pair.
		serialNumber = queryForString(selectSql.toString(), parameters);

		return serialNumber;
	}

	/**
	 * Select oper description from sfwid_oper_desc table based on order_id, oper_key, oper_status and step_key. 
	 * if the record set size is not equal to zero then operation description exists. 
	 */
	public boolean selectOperationDescriptionExists
	(
		String orderId, String successorNodeId, String predecessorNodeId, 
		String operationStatus, Number stepKey
	)
	{
		boolean operationDescriptionExists = false;
		   
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");

		selectSql.append("    ? ");

		selectSql.append(getDualTable());

		selectSql.append("WHERE EXISTS ( ");

		selectSql.append("    SELECT ");

		selectSql.append("        ? ");

		selectSql.append("    FROM ");
		selectSql.append("        SFWID_OPER_DESC ");
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");
        
		// Each "=" here compares against a subquery that should return a single value for the
		// order, the successor and the excluded predecessor.
		selectSql.append("        OPER_KEY = ( ");
		selectSql.append("            SELECT ");
		selectSql.append("                OPER_KEY ");
		selectSql.append("            FROM ");
		selectSql.append("                SFWID_ORDER_NODE ");
		selectSql.append("            WHERE ");
		selectSql.append("                ORDER_ID = ? AND ");
		selectSql.append("                NODE_ID = ( ");
		selectSql.append("                    SELECT ");
		selectSql.append("                        PRED_NODE_ID ");
		selectSql.append("                    FROM ");
		selectSql.append("                        SFWID_ORDER_LINK ");
		selectSql.append("                    WHERE ");
		selectSql.append("                        ORDER_ID = ? AND ");
		selectSql.append("                        SUCC_NODE_ID = ? AND ");
		selectSql.append("                        PRED_NODE_ID != ? ) ) AND ");
		selectSql.append("        OPER_STATUS = ? AND ");
		selectSql.append("        STEP_KEY = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		// After the two "X" values, the three order IDs fill the description, node and link
		// filters in that order.
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(orderId);
		parameters.addParameter(successorNodeId);  
		parameters.addParameter(predecessorNodeId);
	
		parameters.addParameter(operationStatus);
		parameters.addParameter(stepKey);

		List operationDescriptionList = queryForList(selectSql.toString(), parameters);

		if (operationDescriptionList.size() > 0)
		{
			operationDescriptionExists = true;
			}
		return operationDescriptionExists;
	}

	/**
	 * delete records from serial operation based on order id and serial id    
	 */
	public int deleteSerialOperation
	(
		String orderId, String serialId
	)
	{
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");                                     
		deleteSql.append("    SFWID_SERIAL_OPER ");  
		deleteSql.append("WHERE ");             
		deleteSql.append("    ORDER_ID = ? AND ");                         
		deleteSql.append("    SERIAL_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);                   
		parameters.addParameter(serialId);           
       
		// This removes every serial operation row of the serial in the order and returns the
		// count.
		return delete(deleteSql.toString(), parameters);
	}                               

	/**
	 * delete records from serial description based on order id and serial id   
	 */
	public int deleteSerialDescription(
			String orderId, String serialId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_SERIAL_DESC ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    SERIAL_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                      
		parameters.addParameter(orderId);
		parameters.addParameter(serialId);                                         
		
		// This returns the number of serial description rows removed for the order and serial.
		return delete(deleteSql.toString(), parameters);   
	}

	/**
	 * delete records from Lot description based on order id and Lot id
	 */
	public int deleteLotDescription(
			String orderId, String lotId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_LOT_DESC ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    LOT_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                      
		parameters.addParameter(orderId);
		parameters.addParameter(lotId);                                         
		
		// This returns the number of lot rows removed.
		return delete(deleteSql.toString(), parameters);   
	}

	/**
	 * Update order node table set node type to the given value where condition 
	 * is order id = ? and oper key in ( select oper key from serial operation table
	 *  where condition is order id = ? and serial oper status = ? )
	 */
	public int updateOrderNode
	(
		String nodeType, String orderId, 
		String serialOperationStatus
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");                                           
		updateSql.append("    SFWID_ORDER_NODE ");                                           
		updateSql.append("SET ");            
		updateSql.append("    NODE_TYPE = ? ");                                     
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND ");                                     
		// This changes the type of every node in the order whose operation has at least one serial
		// operation in the given status.
		updateSql.append("    OPER_KEY IN ( ");                         
		updateSql.append("        SELECT ");                               
		updateSql.append("            OPER_KEY ");                            
		updateSql.append("        FROM ");      
		updateSql.append("            SFWID_SERIAL_OPER ");                                 
		updateSql.append("        WHERE ");                                 
		updateSql.append("            ORDER_ID = ? AND ");    
		updateSql.append("            SERIAL_OPER_STATUS = ? ) ");                                                                      
		ParameterHolder parameters = new ParameterHolder();
		// The node type is bound first because SET comes before WHERE in the statement.
		parameters.addParameter(nodeType);    
		parameters.addParameter(orderId);                                                   
		parameters.addParameter(orderId);                                
		parameters.addParameter(serialOperationStatus);                                   
		       
		return update(updateSql.toString(), parameters);     
	}                                              

	/**
	 * Select from serial operation table based on order id and operation key.
	 * If the record set size is non zero then serial operation exists. 
	 */
	public boolean selectSerialOperationExists
	(
		String orderId, Number operationKey
	)
	{
		boolean serialOperationExists = false;
		
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append("SELECT ");
		
		selectSql.append("    ? ");
		
		selectSql.append(getDualTable());
		
		selectSql.append("WHERE EXISTS ( ");
		
		selectSql.append("    SELECT ");
		
		selectSql.append("        ? ");
		
		selectSql.append("    FROM ");
		selectSql.append("        SFWID_SERIAL_OPER ");
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");
		// This is true when the order has any serial operation for the operation key, whatever its
		// status.
		selectSql.append("        OPER_KEY = ? ) "); 
      
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);  
		parameters.addParameter(operationKey); 
      
		List serialOperationList = queryForList(selectSql.toString(), parameters);
      
		if (serialOperationList.size() > 0)
		{
			serialOperationExists = true;
		}
		
		return serialOperationExists;
	}

	/**
	 * Select serial operation from sfwid_serial_oper_table based on order id, operation key and step key,
	 * whose status change reason is not the excluded one. 
	 * If the record set size is non zero then serial operation exists.  
	 */
	public boolean selectSerialOperationExists
	(
		String orderId, Number operationKey, Number stepKey, 
		String excludeStatusChangeReason
	)
	{
		boolean serialOperationExists = false;
      
		StringBuffer selectSql = new StringBuffer();
      
		selectSql.append("SELECT ");
      
		selectSql.append("    ? ");
      
		selectSql.append(getDualTable());
      
		selectSql.append("WHERE EXISTS ( ");
      
		selectSql.append("    SELECT ");
      
		selectSql.append("        ? ");
      
		selectSql.append("    FROM ");
		selectSql.append("        SFWID_SERIAL_OPER ");
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");
		selectSql.append("        OPER_KEY = ? AND ");
		selectSql.append("        STEP_KEY = ? AND ");
		selectSql.append("        ( CASE ");
		// A null reason is replaced by "X" before the comparison. Without this, a null would
		// compare as unknown and the row would never count. As a result, rows with no reason are
		// included unless the excluded reason is itself "X".
		selectSql.append("        WHEN ( STATUS_CHG_REASON IS NULL ) THEN ? ");
		selectSql.append("        ELSE STATUS_CHG_REASON ");
		selectSql.append("        END ) != ? ) ");
      
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);  
		parameters.addParameter(operationKey);           
		parameters.addParameter(stepKey);        
		// This binds the substitute value for a null STATUS_CHG_REASON in the CASE expression, not
		// a selected column.
		parameters.addParameter("X");
		parameters.addParameter(excludeStatusChangeReason);  
      
		List serialOperationList = queryForList(selectSql.toString(), parameters);
      
		if (serialOperationList.size() > 0)
		{
			serialOperationExists = true;
		}                                                            
	 
		return serialOperationExists;
	}

	/**
	 * Update order node where order Id equal and node id equal to input value in order node table.
	 */
	public int updateNodeType
	(
		String nodeType, String orderId, String nodeId
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFWID_ORDER_NODE ");
		updateSql.append("SET ");
		updateSql.append("    NODE_TYPE = ? ");
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND ");
		updateSql.append("    NODE_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();   
		parameters.addParameter(nodeType);     
		parameters.addParameter(orderId);     
		parameters.addParameter(nodeId);     
		
		// This returns the number of nodes updated, which is zero when the node ID is not found in
		// the order.
		return update(updateSql.toString(), parameters); 
	}

	/**
	 * Select order node and order link details of the successors of the given
	 * predecessor node, ordered by node number.
	 */
	public List selectOrderNodeAndOrderLinkDescription
	(
			String orderId, String predecessorNodeId
	)
	{
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append("SELECT ");
		
		// The output mixes qualified and unqualified columns. LINK_ID comes from the link table,
		// and NODE_ID, NODE_ROW and NODE_COLUMN come from the node table; the rest are qualified
		// because both tables have them.
		selectSql.append("    B.SUCC_NODE_ID, ");
		selectSql.append("    A.NODE_TYPE, ");
		selectSql.append("    LINK_ID, ");
		
		selectSql.append("    NODE_ID, ");
		selectSql.append("    NODE_ROW, ");
		
		selectSql.append("    NODE_COLUMN, ");
		selectSql.append("    A.OPER_KEY ");
		
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A, ");
		selectSql.append("    SFWID_ORDER_LINK B ");
		
		selectSql.append("WHERE ");
		// The link rows for the given predecessor are joined to the node rows of their successors
		// within the same order.
		selectSql.append("    B.ORDER_ID = ? AND ");
		selectSql.append("    B.PRED_NODE_ID = ? AND ");
		selectSql.append("    B.ORDER_ID = A.ORDER_ID AND ");
		selectSql.append("    B.SUCC_NODE_ID = A.NODE_ID ");
		// Node numbers are left-padded with zeros to width 10 so that they sort numerically as
		// text. For example, "2" becomes "0000000002" and sorts before "0000000010".
		selectSql.append("ORDER BY SFMFG.SFDB_LPAD_VARCHAR(A.NODE_NO, 10, '0') "); 
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);           
		parameters.addParameter(predecessorNodeId);
		
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Update the serial operation table Move Pending Flag value 
	 * where order Id=?,operation key in (select oper key from order node table) 
	 */
	public int updateMovePendingFlag
	(
		String newMovePendingFlag, String orderId, 
		String nodeId, String nodeType, String movePendingFlag
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFWID_SERIAL_OPER ");
		updateSql.append("SET ");
		updateSql.append("    MOVE_PENDING_FLAG = ? ");
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND  ");
		updateSql.append("    OPER_KEY IN ");
		updateSql.append("             ( SELECT  ");
		updateSql.append("                   OPER_KEY ");
		updateSql.append("               FROM  ");
		updateSql.append("                   SFWID_ORDER_NODE ");
		updateSql.append("               WHERE  ");
		updateSql.append("                   ORDER_ID = ? AND  ");
		// This targets the serial operations of every predecessor of the given node, and only if
		// that node's type starts with the given prefix. Otherwise the IN list is empty and
		// nothing is updated.
		updateSql.append("                   NODE_ID IN ( ");
		updateSql.append("               SELECT  ");
		updateSql.append("                   PRED_NODE_ID ");
		updateSql.append("               FROM  ");
		updateSql.append("                   SFWID_ORDER_NODE A, ");
		updateSql.append("                   SFWID_ORDER_LINK B ");
		updateSql.append("               WHERE  ");
		updateSql.append("                   A.ORDER_ID = ? AND  ");
		updateSql.append("                   A.NODE_ID = ? AND ");
		updateSql.append("                   A.ORDER_ID = B.ORDER_ID AND  ");
		updateSql.append("                   A.NODE_ID = B.SUCC_NODE_ID AND  ");
		updateSql.append("                   A.NODE_TYPE LIKE ? ) ) AND ");
		// Only rows that currently hold the given flag are changed. The return value counts those
		// rows, so it is zero when none of them held that flag.
		updateSql.append("                   MOVE_PENDING_FLAG = ? ");
		       
		ParameterHolder parameters = new ParameterHolder();      
		// Bind order: the new flag, three order IDs (outer query, node subquery, join subquery),
		// the node ID, the type prefix, and the old flag.
		parameters.addParameter(newMovePendingFlag);        
		parameters.addParameter(orderId);        
		parameters.addParameter(orderId);         
		parameters.addParameter(orderId);        
		parameters.addParameter(nodeId);    
		// The node type is matched as a prefix. For example, a type of "A" matches "A", "AB" and
		// so on. A null type would bind the text "null%".
		parameters.addParameter(nodeType+"%");                
		parameters.addParameter(movePendingFlag);        
		
		return update(updateSql.toString(), parameters);   
	}

	/**
	 * Select oper description from sfwid_oper_desc table based on order_id and step_key,
	 * whose oper_status is not the excluded one. 
	 * if the record set size is not equal to zero then operation description exists. 
	 */
	public boolean selectOperationDescriptionExists
	(
		String orderId, String excludedOperationStatus, Number stepKey
	)
	{
		boolean operationDescriptionExists = false;
		
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ");

		selectSql.append("    ? ");

		selectSql.append(getDualTable());

		selectSql.append("WHERE ");
		selectSql.append("    EXISTS ( ");

		selectSql.append("    SELECT ");

		selectSql.append("        ? ");

		selectSql.append("    FROM ");  
		selectSql.append("        SFWID_OPER_DESC "); 
		selectSql.append("    WHERE ");
		selectSql.append("        ORDER_ID = ? AND ");  
		selectSql.append("        OPER_STATUS ! = ?    AND ");
		selectSql.append("        STEP_KEY = ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId); 
		parameters.addParameter(excludedOperationStatus); 
		parameters.addParameter(stepKey);
		
		List operationDescriptionList = queryForList(selectSql.toString(), parameters);

		if (operationDescriptionList.size() > 0)
		{
			operationDescriptionExists = true;
		}

		return operationDescriptionExists;
	}

	/**
	 * select serial Id, lot Id from serial description table where 
	 * condition is order id is equal to order Id.
	 */
	public List selectSerialDescription
	(
		String orderId
	)
	{
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");         

		selectSql.append("    SERIAL_ID, ");                  

		selectSql.append("    LOT_ID ");            
                                    
		selectSql.append("FROM ");                               
  
		selectSql.append("    SFWID_SERIAL_DESC ");
        
		selectSql.append("WHERE ");                                   
   
		// This returns every serial of the order with its lot, or an empty list when none exist.
		selectSql.append("    ORDER_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();   

		parameters.addParameter(orderId);                    

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Deletes the order node based on order id and node id.
	 */
	public int deleteOrderNode(
			String orderId, String nodeId) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFWID_ORDER_NODE ");
		deleteSql.append("WHERE ");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    NODE_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();                                      
		parameters.addParameter(orderId);
		parameters.addParameter(nodeId);                                         
		
		// Only the node row is removed here, and the return value is the count.
		return delete(deleteSql.toString(), parameters); 
	}

	/**
	 * Increments PRED_NODE_COLUMN in the order link table for the links of the order
	 * in the given predecessor row whose predecessor column is at or after the given column.
	 */
	public int updatePredecessorNodeColumn
	(
		String orderId, Number predecessorNodeRow, 
		Number predecessorNodeColumn
	)
	{
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE ");
		updateSql.append("    SFWID_ORDER_LINK ");
		updateSql.append("SET  ");
      
		// Every link at or to the right of the given column in that row shifts right by one
		// column. For example, with a column of 3, columns 3, 4 and 5 become 4, 5 and 6. The
		// return value is the number of shifted links.
		updateSql.append("    PRED_NODE_COLUMN = PRED_NODE_COLUMN + 1 ");
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND ");
		updateSql.append("    PRED_NODE_ROW = ? AND ");
		// The comparison includes the column itself, so the link that currently sits in that
		// column also moves.
		updateSql.append("    PRED_NODE_COLUMN >= ? ");
      
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId); 
		parameters.addParameter(predecessorNodeRow); 
		parameters.addParameter(predecessorNodeColumn); 
      
		return update(updateSql.toString(), parameters); 
	}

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
		return queryForList(selectSql
				.toString(), parameters);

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

		return update(updateSql.toString(),
				parameters);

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

		return update(updateSql.toString(), parameters);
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

		return queryForList(selectSql.toString(),
				parameters);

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
		return queryForMap(selectSql.toString(), parameters);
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

		return queryForString(selectSql.toString(), parameters);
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


		return update(updateSql.toString(), parameters);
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

		return update(updateSql.toString(), parameters);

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
		return queryForInt(selectSql.toString(), parameters);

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

		return queryForInt(selectSql.toString(), parameters);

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

		return queryForInt(selectSql.toString(), parameters);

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

		return queryForInt(selectSql.toString(), parameters);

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
		
		return queryForInt(selectSql.toString(), parameters);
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

		return queryForInt(selectSql.toString(), parameters);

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

		return update(updateSql.toString(), parameters);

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

		return update(updateSql.toString(), parameters);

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

		return update(updateSql.toString(),
				parameters);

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
		return queryForInt(selectSql.toString(), parameters);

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

    /**
     * Returns true when at least one node of the order matches the node id, step key, type pattern
     * and auto-exclude flag through its operation description. nodeType goes straight into LIKE,
     * so any wildcard must be supplied by the caller.
     */
    @Override
    public boolean selectSerialOperationAndOrderNodeWithStepKeyExists(String orderId, String nodeId, Number stepKey,
                                                                      String nodeType, String autoExcludedFlag)
    {

        boolean serialOperationAndOrderNodeWithStepKeyExist = false;

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ? ")
            .append("FROM  ")
            .append("    SFWID_OPER_DESC A, ")
            .append("    SFWID_ORDER_NODE B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.OPER_KEY = B.OPER_KEY AND ")
            .append("    A.STEP_KEY = B.STEP_KEY AND ")
            .append("    B.ORDER_ID = ? AND ")
            .append("    B.NODE_ID = ? AND ")
            .append("    B.STEP_KEY = ? AND ")
            .append("    B.NODE_TYPE LIKE ? AND ")
            .append("    A.AUTO_EXCLUDE_FLAG = ? ");

        // The first bind fills the constant select column. Only the row count matters, never the
        // selected value.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(stepKey);
        parameters.addParameter(nodeType);
        parameters.addParameter(autoExcludedFlag);

        List serialOperationAndOrderNodeWithStepKeyExistList = this.queryForList(selectSql.toString(), parameters);

        if (serialOperationAndOrderNodeWithStepKeyExistList.size() > 0) {
            serialOperationAndOrderNodeWithStepKeyExist = true;
        }

        return (serialOperationAndOrderNodeWithStepKeyExist);
    }

    /**
     * Returns the type and id of the predecessor node linked to successorNodeId with the given
     * alteration flag.
     */
    @Override
    public Map selectOrderNodeAndLinkInformation(String orderId, String successorNodeId, String alterationFlag)
    {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_TYPE, ")
            .append("    NODE_ID ")
            .append("FROM  ")
            .append("    SFWID_ORDER_NODE A, ")
            .append("    SFWID_ORDER_LINK B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.ORDER_ID = B.ORDER_ID AND ")
            .append("    A.NODE_ID = B.PRED_NODE_ID AND ")
            .append("    SUCC_NODE_ID = ? AND ")
            .append("    ALTER_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(successorNodeId);
        parameters.addParameter(alterationFlag);

        return (this.queryForMap(selectSql.toString(), parameters));
    }

    @Override
    public List selectOperationCopyPaste(String orderId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append(" NODE_ID, ")
            .append(" NODE_NO, ")
            .append(" NODE_TYPE, ")
            .append(" RETURN_TO_OPER_NO, ")
            .append(" RETURN_TO_OPER_KEY, ")
            .append(" DECISION_TYPE, ")
            .append(" OPER_KEY, ")
            .append(" NODE_TITLE, ")
            .append(" NODE_ROW, ")
            .append(" NODE_COLUMN, ")
            .append(" NODE_DESC, ")
            .append(" ALT_ID ")
            .append(" FROM ")
            .append(" SFWID_ORDER_NODE ")
            .append(" WHERE ")
            .append(" ORDER_ID = ? ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Lists the order's nodes that appear in SFWID_ORDER_NODE_LIST_V under the given list key.
     * FROM_NODE_NO and TO_NODE_NO both come from the same NODE_NO column.
     */
    @Override
    public List selectOrderNodeDetails(String orderId, String nodeNoList)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT DISTINCT ")
            .append("    A.NODE_NO AS FROM_NODE_NO, ")
            .append("    A.NODE_TYPE, ")
            .append("    A.NODE_NO AS TO_NODE_NO, ")
            .append("    A.RETURN_TO_OPER_NO AS RETURN_TO, ")
            .append("    A.DECISION_TYPE AS DECISION_TYPE, ")
            .append("    A.NODE_TITLE ");
        // nodeNoList starting with "oper", in any case, adds the SFWID_OPER_DESC join, its
        // EXE_ORDER column and one extra step-key bind. These four checks must stay identical, or
        // the SQL and its bind list fall out of step.
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            selectSql.append("   ,C.EXE_ORDER ");
        }
        selectSql.append("FROM ")
            .append("    SFWID_ORDER_NODE A, ")
            .append("    SFWID_ORDER_NODE_LIST_V B  ");
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            selectSql.append("    ,SFWID_OPER_DESC C  ");
        }
        selectSql.append("WHERE ")
            .append("    A.ORDER_ID = ? ")
            .append("    AND B.NODE_NO_LIST = ? ")
            .append("    AND A.ORDER_ID = B.ORDER_ID")
            .append("    AND A.NODE_NO = B.NODE_NO ")
            .append("    AND A.NODE_TYPE = B.NODE_TYPE ");
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            selectSql.append("    AND A.ORDER_ID = C.ORDER_ID ")
                .append("    AND A.OPER_KEY = C.OPER_KEY ")
                .append("    AND A.STEP_KEY = C.STEP_KEY ")
                .append("    AND C.STEP_KEY = ? ");
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeNoList);
        // This step key is bound last because its placeholder is the last one in the SQL.
        if (nodeNoList != null && nodeNoList.toLowerCase().startsWith("OPER".toLowerCase())) {
            parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
        }

        return this.queryForList(selectSql.toString(), parameters);
    }

    public List selectWODecisionNodes(String orderId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append(" A.NODE_ID, ")
            .append(" A.NODE_NO, ")
            .append(" A.NODE_TYPE, ")
            .append(" A.DECISION_TYPE, ")
            .append(" A.NODE_TITLE, ")
            .append(" A.NODE_DESC ")
            .append(" FROM SFWID_ORDER_NODE A ")
            .append(" WHERE A.ORDER_ID = ? ")
            .append("   AND A.NODE_TYPE LIKE ? ")
            .append(" ORDER BY A.NODE_NO ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        // The trailing '%' makes this a prefix match on the node type.
        parameters.addParameter("Decision%");
        return this.queryForList(selectSql.toString(), parameters);
    }

    public List selectWOReturnNodes(String orderId)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT NODE_NO, ")
            .append(" RETURN_TO_OPER_NO, ")
            .append(" TITLE, ")
            .append(" A.ORDER_ID, ")
            .append(" A.NODE_ID ")
            .append("FROM ")
            .append(" SFWID_ORDER_NODE A, ")
            .append(" SFWID_OPER_DESC B ")
            .append("WHERE A.ORDER_ID = B.ORDER_ID ")
            .append("  AND A.RETURN_TO_OPER_KEY = B.OPER_KEY ")
            .append("  AND B.STEP_KEY = ? ")
            .append("  AND A.NODE_TYPE LIKE ? ")
            .append("  AND A.ORDER_ID =  ? ")
            .append(" ORDER BY NODE_NO ");

        // The binds follow the placeholder order: step key -1, then the "Return%" type pattern,
        // then the order id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(-1);
        parameters.addParameter("Return%");
        parameters.addParameter(orderId);
        return this.queryForList(selectSql.toString(), parameters);
    }

    /**
     * Looks up a node of the order by its node number. The overload below also filters on a
     * NODE_TYPE LIKE pattern.
     */
    @Override
    public Map selectNodeIdRowColumnTitle(String orderId, String nodeNumber)
    {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN, ")
            .append("    NODE_TITLE, ")
            .append("    NODE_TYPE ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeNumber);

        return (this.queryForMap(selectSql.toString(), parameters));
    }

    @Override
    public Map selectNodeIdRowColumnTitle(String orderId, String nodeNumber, String nodeType)
    {

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_ROW, ")
            .append("    NODE_COLUMN, ")
            .append("    NODE_TITLE ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_NO = ? AND ")
            .append("    NODE_TYPE LIKE ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeNumber);
        parameters.addParameter(nodeType);

        return (this.queryForMap(selectSql.toString(), parameters));

    }

    public Number selectMaximumNodeRow(String orderId)
    {

        // Gives the next free row: MAX(NODE_ROW) + 1, or 1 when the order has no nodes and MAX is
        // null. For example, rows 1 to 4 give 5.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    ( CASE WHEN ( MAX( NODE_ROW ) + 1 ) ")
            .append("    IS NULL THEN 1 ")
            .append("    ELSE ( MAX( NODE_ROW ) + 1 ) ")
            .append("    END ) AS MAX_NODE_ROW ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);

        return ((Number) this.queryForObject(selectSql.toString(), parameters, Number.class));

    }

    @Override
    public Map selectNodeRowColumnLimits(String orderId, String nodeIdList)
    {

        // The input "''" is replaced by "'x'" before parsing, so the IN list still gets exactly
        // one bind value.
        if (StringUtils.equals(nodeIdList, "''")) {
            nodeIdList = "'x'";
        }
        // orderId is added first because its placeholder comes before the IN list in the SQL. The
        // ids from the list are appended after it in list order.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);

        StringBuffer inList = new StringBuffer();
        // A null list becomes "IN ( NULL )", which no row matches. MIN and MAX over no rows still
        // return one row, with every column null.
        if (nodeIdList == null) {
            inList.append("NULL");
        } else {
            // Each parsed id becomes its own "?" placeholder, so the ids are bound as values and
            // never pasted into the SQL text.
            for (String id : parseQuotedList(nodeIdList)) {
                if (inList.length() > 0) {
                    inList.append(", ");
                }
                inList.append("?");
                parameters.addParameter(id);
            }
        }

        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    MIN(NODE_ROW) AS MIN_NODE_ROW ")
            .append("    ,MAX(NODE_ROW) AS MAX_NODE_ROW ")
            .append("    ,MIN(NODE_COLUMN)AS MIN_NODE_COLUMN ")
            .append("    ,MAX(NODE_COLUMN) AS MAX_NODE_COLUMN ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_ID IN ( " + inList + " )");

        return (this.queryForMap(selectSql.toString(), parameters));

    }

    /**
     * Parses a comma-separated list of single-quoted values into the bare values, e.g. " 'N1' ,
     * 'N''2'" gives [N1, N'2]. Inside quotes a doubled quote stands for one quote character.
     * Whitespace around items is skipped. An empty string, a missing opening or closing quote, or
     * anything but a comma between items throws IllegalArgumentException.
     */
    private static List<String> parseQuotedList(String list)
    {
        List<String> values = new ArrayList<String>();
        int i = 0;
        int n = list.length();
        while (true) {
            while (i < n && Character.isWhitespace(list.charAt(i))) {
                i++;
            }
            if (i >= n || list.charAt(i) != '\'') {
                throw new IllegalArgumentException("Invalid node id list");
            }
            i++;
            StringBuilder value = new StringBuilder();
            while (true) {
                if (i >= n) {
                    throw new IllegalArgumentException("Invalid node id list");
                }
                char c = list.charAt(i++);
                if (c == '\'') {
                    // A quote followed by another quote is an escaped quote and stays in the
                    // value. A lone quote ends the value.
                    if (i < n && list.charAt(i) == '\'') {
                        value.append('\'');
                        i++;
                    } else {
                        break;
                    }
                } else {
                    value.append(c);
                }
            }
            values.add(value.toString());
            while (i < n && Character.isWhitespace(list.charAt(i))) {
                i++;
            }
            // Input may end only right after a closed value. A trailing comma lands back at the
            // quote check and throws.
            if (i >= n) {
                return values;
            }
            if (list.charAt(i) != ',') {
                throw new IllegalArgumentException("Invalid node id list");
            }
            i++;
        }
    }

    @Override
    public int updateMovePendingFlag(String movePendingFlag, String orderId, String nodeId,
                                     Number stepKey, String oldMovePendingFlag)
    {

        // Works like a compare-and-set: the row changes only while MOVE_PENDING_FLAG still equals
        // oldMovePendingFlag. The returned count is 0 when another change got there first or
        // nothing matched.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_SERIAL_OPER ")
            .append("SET  ")
            .append("    MOVE_PENDING_FLAG = ? ")
            .append("WHERE ORDER_ID = ? AND  ")
            .append("      OPER_KEY IN  ")
            .append("      (SELECT OPER_KEY  ")
            .append("         FROM SFWID_ORDER_NODE ")
            .append("        WHERE ORDER_ID = ? ")
            .append("          AND NODE_ID = ? ) AND  ")
            .append("      STEP_KEY = ? AND  ")
            .append("      MOVE_PENDING_FLAG = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(movePendingFlag);
        // orderId is bound twice, once for the outer table and once for the node subquery.
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(stepKey);
        parameters.addParameter(oldMovePendingFlag);

        return (this.update(updateSql.toString(), parameters));
    }

    @Override
    public List selectLinkId(String orderId, String nodeId)
    {

        // Returns links that touch the node on either end, so nodeId is bound twice.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    (PRED_NODE_ID = ? OR  ")
            .append("     SUCC_NODE_ID = ? ) ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(nodeId);

        return (this.queryForList(selectSql.toString(), parameters));
    }

    /**
     * Returns the id of the link between the given predecessor and successor
     * nodes of the order.
     */
    @Override
    public String selectNewLinkId(String orderId, String predecessorNodeId, String successorNodeId)
    {
        // Returns the id of the link between the given predecessor and successor nodes.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    LINK_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    PRED_NODE_ID = ? AND  ")
            .append("    SUCC_NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(predecessorNodeId);
        parameters.addParameter(successorNodeId);

        return (this.queryForString(selectSql.toString(), parameters));
    }

    @Override
    public String selectNodeIdFromOrderNode(String orderId, String nodeType, String successorNodeId)
    {
        String nodeId = null;

        // Recursive query that walks links backwards from successorNodeId. The anchor part takes
        // the direct predecessors whose type starts with nodeType. The recursive part keeps
        // stepping to their predecessors as long as each one has a matching type. The walk stops
        // at the first predecessor of another type.
        StringBuffer selectSql = new StringBuffer()
            .append("WITH AS_ORDER_LINK ( ")
            .append("    PRED_NODE_ID ) AS ( ")
            .append("SELECT ")
            .append("    PRED_NODE_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    PRED_NODE_ID IN ( ")
            .append("        SELECT ")
            .append("            NODE_ID ")
            .append("        FROM ")
            .append("            SFWID_ORDER_NODE ")
            .append("        WHERE ")
            .append("            ORDER_ID = ? AND ")
            .append("            NODE_TYPE LIKE ? ) AND  ")
            .append("    SUCC_NODE_ID  = ? ")
            .append("UNION ALL ")
            .append("SELECT ")
            .append("    A.PRED_NODE_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK A, ")
            .append("    AS_ORDER_LINK B ")
            .append("WHERE ")
            .append("    A.ORDER_ID = ? AND ")
            .append("    A.SUCC_NODE_ID  = B.PRED_NODE_ID AND ")
            .append("    A.PRED_NODE_ID IN ( ")
            .append("        SELECT ")
            .append("            NODE_ID ")
            .append("        FROM ")
            .append("            SFWID_ORDER_NODE ")
            .append("        WHERE ")
            .append("            ORDER_ID = ? AND ")
            .append("            NODE_TYPE LIKE ? ) ) ")
            .append("SELECT ")
            .append("    NODE_ID ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE B ")
            .append("WHERE ")
            .append("    B.ORDER_ID = ? AND ")
            .append("    B.NODE_ID IN ( ")
            .append("        SELECT ")
            .append("            PRED_NODE_ID ")
            .append("        FROM ")
            .append("            AS_ORDER_LINK ) ");

        // The eight binds follow the placeholders in order: anchor order, subquery order, type
        // pattern, successor, recursive order, subquery order, type pattern, outer order. A '%' is
        // appended to nodeType here, so callers pass a bare prefix.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeType + '%');
        parameters.addParameter(successorNodeId);
        parameters.addParameter(orderId);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeType + '%');
        parameters.addParameter(orderId);
        List recordList = this.queryForList(selectSql.toString(), parameters);

        // Only the first returned row is used. The query has no ORDER BY, so when several nodes
        // match, which one is returned depends on the database. The result is null when nothing
        // matches.
        Iterator recordIterator = recordList.listIterator();
        if (recordIterator.hasNext()) {
            Map row = (Map)recordIterator.next();
            nodeId = (String)row.get("NODE_ID");
        }

        return (nodeId);
    }

    public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence)
    {
        this.soluminaSequence = soluminaSequence;
    }

    @Override
    public Map selectPredecessorLinkInfo(String orderId, String nodeId)
    {

        // Reads the link that ends at nodeId. The column aliases name the roles the caller gives
        // these values: the link to delete and the new predecessor.
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("   LINK_ID AS LINK_TO_DELETE,   ")
            .append("   PRED_NODE_ID AS NEW_PRED_NODE_ID,   ")
            .append("   PRED_NODE_COLUMN AS NEW_PRED_NODE_COLUMN,   ")
            .append("   PRED_NODE_ROW AS NEW_PRED_NODE_ROW   ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ")
            .append("AND ")
            .append("    SUCC_NODE_ID = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(nodeId);

        return (this.queryForMap(select.toString(), params));
    }

    @Override
    public Map selectSuccessorLinkInfo(String orderId, String nodeId)
    {
        // Reads the link that starts at nodeId. Its LINK_ID is returned as LINK_TO_UPDATE.
        StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("   LINK_ID AS LINK_TO_UPDATE,   ")
            .append("   SUCC_NODE_ID,   ")
            .append("   SUCC_NODE_ROW,   ")
            .append("   SUCC_NODE_COLUMN   ")
            .append("FROM ")
            .append("    SFWID_ORDER_LINK ")
            .append("WHERE ")
            .append("    ORDER_ID = ? ")
            .append("AND ")
            .append("    PRED_NODE_ID = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(nodeId);

        return (this.queryForMap(select.toString(), params));
    }

    @Override
    public List selectHigherColumnNodes(String nodeId, String orderId)
    {
        // Returns nodes of the order that sit to the right of the given node. If that node does
        // not exist, the subquery yields null and no rows come back.
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("    NODE_ID, ")
            .append("    NODE_COLUMN, ")
            .append("    NODE_ROW ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE    ")
            .append("    NODE_COLUMN > (SELECT NODE_COLUMN ")
            .append("                     FROM ")
            .append("                         SFWID_ORDER_NODE ")
            .append("                    WHERE ")
            .append("                         ORDER_ID = ? AND ")
            .append("                         NODE_ID = ? ) AND ")
            .append("                         ORDER_ID = ?   ");

        // Placeholder order: subquery order id, subquery node id, then the outer order id.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);
        parameters.addParameter(orderId);

        return (this.queryForList(selectSql.toString(), parameters));
    }

    public int updateNodeColumn(Number shiftCount, String orderId, String nodeId)
    {
        // Shifts the node left by shiftCount columns. A negative count shifts it right. Link
        // columns are held separately in SFWID_ORDER_LINK and need the matching predecessor and
        // successor updates.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_NODE ")
            .append("SET ")
            .append("    NODE_COLUMN = NODE_COLUMN - ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);

        return (this.update(updateSql.toString(), parameters));
    }

    public int updatePredecessorNodeColumn(Number shiftCount, String orderId, String nodeId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    PRED_NODE_COLUMN = PRED_NODE_COLUMN - ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    PRED_NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);

        return (this.update(updateSql.toString(), parameters));
    }

    public int updateSuccessorNodeColumn(Number shiftCount, String orderId, String nodeId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN - ? ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    SUCC_NODE_ID = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(shiftCount);
        parameters.addParameter(orderId);
        parameters.addParameter(nodeId);

        return (this.update(updateSql.toString(), parameters));
    }

    public int updatePredecessorNodeInfo(String linkId, String predNodeId, Number predNodeRow,
                                         Number predNodeColumn, String orderId)
    {
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE ")
            .append("    SFWID_ORDER_LINK ")
            .append("SET ")
            .append("    PRED_NODE_ID = ?, ")
            .append("    PRED_NODE_COLUMN = ?, ")
            .append("    PRED_NODE_ROW = ? ")
            .append("WHERE ")
            .append("    LINK_ID = ? AND ")
            .append("    ORDER_ID = ?  ");

        // Column is bound before row because the SET clause lists PRED_NODE_COLUMN before
        // PRED_NODE_ROW, the reverse of the parameter order in the method signature.
        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(predNodeId);
        parameters.addParameter(predNodeColumn);
        parameters.addParameter(predNodeRow);
        parameters.addParameter(linkId);
        parameters.addParameter(orderId);

        return (this.update(updateSql.toString(), parameters));
    }

    /**
     * Returns true when any node of the order matches the NODE_TYPE LIKE pattern. The caller
     * supplies any wildcard.
     */
    @Override
    public boolean selectNodeExists(String orderId, String nodeType)
    {
        StringBuffer selectSql = new StringBuffer()
            .append("SELECT ")
            .append("  ?   ")
            .append("FROM ")
            .append("    SFWID_ORDER_NODE ")
            .append("WHERE ")
            .append("    ORDER_ID = ? AND ")
            .append("    NODE_TYPE LIKE ?  ");
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(nodeType);

        return (this.queryForList(selectSql.toString(), parameters).size() > 0);
    }

    @Override
    public void deleteOrderLink(String orderId)
    {
        // Removes every link of the order. Nodes in SFWID_ORDER_NODE are left untouched.
        StringBuffer delete = new StringBuffer()
            .append("DELETE ")
            .append(" FROM SFWID_ORDER_LINK  ")
            .append(" WHERE  ")
            .append(" ORDER_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);

        this.delete(delete.toString(), params);
    }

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

        return queryForList( selectSql.toString(), parameters );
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

    /**
     * Moves every node of the order that lies to the right of nodeColumn left by the decrement.
     * The nodes named in nodeIdList are not moved. Returns the number of rows updated.
     */
    @Override
    public int updateNodeColumnToShiftLeft( Number nodeColumnDecrement, String orderId, String nodeIdList, Number nodeColumn )
    {
        // A ';' in the id list switches to the schema-prefixed database function, which tests the
        // whole list. Without one, a plain inequality is used. Both forms keep a single
        // placeholder, so the four parameters bind in the same order either way.
        boolean multiNode = StringUtils.contains( nodeIdList, ";" );
        StringBuffer updateSql = new StringBuffer()
                .append( "UPDATE " )
                .append( "    SFWID_ORDER_NODE " )
                .append( "SET " )
                .append( "    NODE_COLUMN = NODE_COLUMN - ? " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " );
        if ( multiNode )
        {
            updateSql.append( getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, NODE_ID, 1, 1 ) = 0 AND " );
        }else{
            updateSql.append( " NODE_ID <> ? AND " );
        }
        updateSql.append( "    NODE_COLUMN > ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( nodeColumnDecrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( nodeColumn );
        return update( updateSql.toString(), parameters );
    }

    /**
     * Same shift as the node update, but applied to the predecessor column stored on the order
     * links, so that links stay in step with the moved nodes.
     */
    @Override
    public int updatePredecessorNodeColumnToShiftLeft( Number predecessorNodeColumnDecrement, String orderId, String nodeIdList, Number predecessorNodeColumn )
    {
        boolean multiNode = StringUtils.contains( nodeIdList, ";" );
        StringBuffer updateSql = new StringBuffer()
                .append( "UPDATE " )
                .append( "    SFWID_ORDER_LINK " )
                .append( "SET " )
                .append( "    PRED_NODE_COLUMN = PRED_NODE_COLUMN - ? " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " );
        if ( multiNode )
        {
            updateSql.append( getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, PRED_NODE_ID, 1, 1 ) = 0 AND " );
        }else{
            updateSql.append( " PRED_NODE_ID <> ? AND ");
        }
        updateSql.append( "    PRED_NODE_COLUMN > ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( predecessorNodeColumnDecrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( predecessorNodeColumn );
        return update( updateSql.toString(), parameters );
    }

    /**
     * Same shift for the successor column stored on the order links.
     */
    @Override
    public int updateSuccessorNodeColumnToShiftLeft( Number successorNodeColumnDecrement, String orderId, String nodeIdList, Number successorNodeColumn )
    {
        boolean multiNode = StringUtils.contains( nodeIdList, ";" );
        StringBuffer updateSql = new StringBuffer()
                .append( "UPDATE " )
                .append( "    SFWID_ORDER_LINK " )
                .append( "SET " )
                .append( "    SUCC_NODE_COLUMN = SUCC_NODE_COLUMN - ? " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " );
        if ( multiNode )
        {
            updateSql.append( getSchemaPrefix() + "SFDB_INSTR_VARCHAR( ?, SUCC_NODE_ID, 1, 1 ) = 0 AND " );
        }else{
            updateSql.append( " SUCC_NODE_ID <> ? AND ");
        }
        updateSql.append( "    SUCC_NODE_COLUMN > ? " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( successorNodeColumnDecrement );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeIdList );
        parameters.addParameter( successorNodeColumn );
        return update( updateSql.toString(), parameters );
    }

    /**
     * The query returns a row only when no other included operation of the order has the same
     * execution order. So a non-empty result means this is the only one. STEP_KEY -1 limits the
     * check to operation-level rows, and a null INCLUDED is treated as included.
     */
    public boolean selectIsOnlyNodeWithSameSequenceNumber( String orderId, Number sequenceNumber, Number operationKey )
    {
        StringBuffer select = new StringBuffer()
        .append( " SELECT " )
        .append( "    ? " )
        .append( getDualTable() )
        .append( " WHERE " )
        .append( "     NOT EXISTS (SELECT NODE_ID " )
        .append( "                   FROM SFWID_ORDER_NODE A, " )
        .append( "                        SFWID_OPER_DESC B " )
        .append( "                  WHERE B.EXE_ORDER = ? " )
        .append( "                    AND B.OPER_KEY != ? " )
        .append( "                    AND A.ORDER_ID = ? " )
        .append( "                    AND COALESCE(INCLUDED,'X') <> ? " )
        .append( "                    AND A.ORDER_ID = B.ORDER_ID" )
        .append( "                    AND A.OPER_KEY = B.OPER_KEY " )
        .append( "                    AND A.STEP_KEY = B.STEP_KEY " )
        .append( "                    AND B.STEP_KEY = ? ) " );

        // Binding order follows the placeholders: the select literal, sequence number, the
        // operation key to skip, the order, the exclusion value and the step key.
        ParameterHolder params = new ParameterHolder();
        params.addParameter( "X" );
        params.addParameter( sequenceNumber );
        params.addParameter( operationKey );
        params.addParameter( orderId );
        params.addParameter( "EXCLUDED" );
        params.addParameter( NumberUtils.INTEGER_MINUS_ONE );

        @SuppressWarnings( "rawtypes" )
        List list = queryForList( select.toString(), params );

        return list.size() > 0;
    }

    /**
     * Returns the execution order of the node's operation-level row (STEP_KEY -1), as handled by
     * queryForObject when no row or more than one row matches.
     */
    @Override
    public Number selectSequenceNumberOfNode( String orderId, String nodeId )
    {
        Number sequenceNumber = null;

        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( " \t   EXE_ORDER  " )
                .append( "  FROM SFWID_ORDER_NODE A,  " )
                .append( "       SFWID_OPER_DESC B  " )
                .append( " WHERE A.ORDER_ID = ? " )
                .append( "   AND A.NODE_ID = ? " )
                .append( "   AND B.ORDER_ID  = A.ORDER_ID " )
                .append( "   AND A.OPER_KEY = B.OPER_KEY " )
                .append( "   AND A.STEP_KEY = B.STEP_KEY " )
                .append( "   AND B.STEP_KEY = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeId );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );

        sequenceNumber = (Number) queryForObject( selectSql.toString(), parameters, Number.class );

        return sequenceNumber;
    }

    /**
     * Lists the operation number, node and execution order of every operation-level node in the
     * given column.
     */
    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectSequenceNumberFromColumnNumber( String orderId, Number nodeColumn )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( " \t   B.OPER_NO,  " )
                .append( " \t   NODE_ID,  " )
                .append( " \t   B.EXE_ORDER  " )
                .append( "  FROM SFWID_ORDER_NODE A,  " )
                .append( "       SFWID_OPER_DESC B  " )
                .append( " WHERE A.ORDER_ID = ? " )
                .append( "   AND NODE_COLUMN= ? " )
                .append( "   AND A.STEP_KEY = ? " )
                .append( "   AND A.ORDER_ID = B.ORDER_ID " )
                .append( "   AND A.OPER_KEY = B.OPER_KEY " )
                .append( "   AND A.STEP_KEY = B.STEP_KEY " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeColumn );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * True when at least one node of the order sits in the given column.
     */
    @Override
    public boolean selectIsNodeWithSameColumnNumberExists( String orderId, Number nodeColumn )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "  ?   " )
                .append( "FROM " )
                .append( "    SFWID_ORDER_NODE " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    NODE_COLUMN = ?  " );
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( orderId );
        parameters.addParameter( nodeColumn );

        return queryForList( selectSql.toString(), parameters ).size() > 0;
    }

    /**
     * With onlyInQueuePending set, only links whose successor node is PENDING or IN QUEUE are
     * deleted. Otherwise every link of the order is deleted. Returns the number of rows deleted.
     */
    @Override
    public int deleteOrderLink( String orderId, boolean onlyInQueuePending )
    {
        StringBuffer deleteSql = new StringBuffer()
        .append( "DELETE FROM " )
        .append( "    SFWID_ORDER_LINK " )
        .append( "WHERE " )
        .append( "    ORDER_ID = ? " );
        if( onlyInQueuePending )
        {
            deleteSql.append("  AND SUCC_NODE_ID IN (SELECT NODE_ID FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ")
                     .append("                       AND STATUS IN (?, ?) )" );
        }

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        // These extra parameters must be added exactly when the subquery text was appended, or the
        // placeholders will not line up.
        if( onlyInQueuePending )
        {
            parameters.addParameter( orderId );
            parameters.addParameter( "PENDING" );
            parameters.addParameter( "IN QUEUE" );
        }

        return delete( deleteSql.toString(), parameters );
    }

    @Override
    public List selectCompletePredecessorSerialDescription( String orderId, String successorNodeId, Number stepKey
                                                            , boolean isOperationPartOfContinuousFlow )
    {
        // A serial or lot is returned only when its count of qualifying predecessor rows (X)
        // equals the number of predecessor links into the successor node (Y). This means it must
        // qualify on every predecessor operation. A successor with no predecessor links gives Y a
        // count of zero, and then no serial can match.
        StringBuffer selectSql = new StringBuffer()
                .append( " SELECT  SERIAL_ID,  " )
                .append( "         LOT_ID  " )
                .append( "   FROM      " )
                .append( "        (SELECT COUNT(SERIAL_ID ) AS SERIAL_COUNT,  " )
                .append( "                SERIAL_ID,  " )
                .append( "                LOT_ID ")
                .append( "           FROM SFWID_SERIAL_OPER AA, SFWID_OPER_DESC BB  " )
                .append( "           WHERE AA.ORDER_ID = BB.ORDER_ID  " )
                .append( "           AND AA.OPER_KEY = BB.OPER_KEY  " )
                .append( "           AND AA.STEP_KEY = BB.STEP_KEY  " )
                .append( "           AND AA.ORDER_ID = ? " )
                .append( "           AND EXISTS (SELECT OPER_KEY  " )
                .append( "                                  FROM SFWID_ORDER_NODE A,  " )
                .append( "                                       SFWID_ORDER_LINK B " )
                .append( "                                 WHERE B.ORDER_ID = ? " )
                .append( "                                   AND A.ORDER_ID = B.ORDER_ID " )
                .append( "                                   AND A.NODE_ID = B.PRED_NODE_ID " )
                .append( "                                   AND A.ORDER_ID = AA.ORDER_ID " )
                .append( "                                   AND A.OPER_KEY = AA.OPER_KEY " )
                .append( "                                   AND B.SUCC_NODE_ID = ?) " )
                .append( "            AND AA.STEP_KEY = ? " )
                .append( "            AND ( SERIAL_OPER_STATUS IN (?, ?, ?) " )
                .append( "                  OR " )
                .append( "                ( SERIAL_OPER_STATUS <> ? AND BB.AUTO_COMPLETE_FLAG = ? ) OR " )
                .append( "                ( BB.COMPLETE_QTY > ? AND ? = ? ) " )
                .append( "                ) " )
                .append( "          GROUP BY  SERIAL_ID, LOT_ID ) X, " )
                .append( "        (SELECT  COUNT(OPER_KEY) AS OPER_COUNT  " )
                .append( "           FROM SFWID_ORDER_NODE A,  " )
                .append( "                SFWID_ORDER_LINK B " )
                .append( "          WHERE B.ORDER_ID = ? " )
                .append( "            AND A.ORDER_ID = B.ORDER_ID " )
                .append( "            AND A.NODE_ID = B.PRED_NODE_ID " )
                .append( "            AND B.SUCC_NODE_ID = ? ) Y " )
                .append( "  WHERE X.SERIAL_COUNT = Y.OPER_COUNT  " );

        // Binding order must follow the placeholders from top to bottom: the two order ids and the
        // successor for the EXISTS clause, the step key, the status and flag literals, then the
        // order id and successor again for the Y count.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( orderId );
        parameters.addParameter( successorNodeId );
        parameters.addParameter( stepKey );
        parameters.addParameter( "CANCEL" );
        parameters.addParameter( "COMPLETE" );
        parameters.addParameter( "EXCLUDE" );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "Y" );
        parameters.addParameter( NumberUtils.INTEGER_ZERO );
        // Turning the boolean into "Y" or "N" makes the "? = ?" test true only for continuous
        // flow, which is what enables the complete-quantity case.
        parameters.addParameter( isOperationPartOfContinuousFlow ? "Y" : "N" );
        parameters.addParameter( "Y" );
        parameters.addParameter( orderId );
        parameters.addParameter( successorNodeId );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * Returns the ids of the nodes at one row and column of the order's grid. The list is empty
     * when that cell is free.
     */
    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectOrderNodeAtRowColumn( String orderId, Number nodeRow, Number nodeColumn )
    {
        StringBuffer select = new StringBuffer()
        .append( "SELECT " )
        .append( "    NODE_ID " )
        .append( "FROM " )
        .append( "    SFWID_ORDER_NODE " )
        .append( "WHERE " )
        .append( "    ORDER_ID = ? " )
        .append( "AND " )
        .append( "    NODE_ROW = ? " )
        .append( "AND " )
        .append( "    NODE_COLUMN = ? " );

        ParameterHolder params = new ParameterHolder();
        params.addParameter( orderId );
        params.addParameter( nodeRow );
        params.addParameter( nodeColumn);

        return queryForList( select.toString(), params );
    }

    /**
     * Returns every predecessor-to-successor link of the order. The result comes from the cache,
     * so it may not reflect link changes made within the same cache lifetime.
     */
    @Override
    public List<Map<String, Object>> selectOrderNodes( String orderId )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    A.PRED_NODE_ID, " )
                .append( "    A.SUCC_NODE_ID " )
                .append( "FROM  " )
                .append( "    SFWID_ORDER_LINK A " )
                .append( "WHERE " )
                .append( "    A.ORDER_ID = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );

        return queryForListFromCache( selectSql.toString(), parameters );
    }

    @SuppressWarnings( "rawtypes" )
    @Override
    public List selectSwimLaneOldNewColumnNoForOrder( String orderId, Number noOfStartingColumnsToIgnore )
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append( " SELECT NEW_COLUMN_NO, OLD_COLUMN_NO  " )
                 .append( " FROM  " )
                 .append( "   (SELECT   " )
                 .append( "            (ROW_NUMBER() OVER (ORDER BY NODE_COLUMN ASC)) + ? AS NEW_COLUMN_NO,   " )
                 .append( "            NODE_COLUMN AS OLD_COLUMN_NO   " )
                 .append( "   FROM(   " )
                 .append( "         SELECT DISTINCT NODE_COLUMN   " )
                 .append( "         FROM SFWID_ORDER_NODE A   " )
                 .append( "         WHERE A.ORDER_ID = ?   " )
                 .append( "         AND A.NODE_COLUMN > ?   " )
                 .append( "       ) Y   " )
                 .append( "   ) X  " )
                 .append( " WHERE OLD_COLUMN_NO != NEW_COLUMN_NO  " );

        // The same count is bound twice: first as the offset added to ROW_NUMBER, then as the
        // lower bound on NODE_COLUMN. Both must use the same value, or the new numbers will
        // overlap the columns being ignored.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( noOfStartingColumnsToIgnore );
        parameters.addParameter( orderId );
        parameters.addParameter( noOfStartingColumnsToIgnore );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * True when any predecessor operation linked into the successor node has a status of PENDING
     * or IN QUEUE.
     */
    @Override
    public boolean selectPendingOrInQueuePredecessorNodeExists( String orderId, String successorNodeId )
    {
        StringBuilder selectSql = new StringBuilder()
        .append( "SELECT ? " )
        .append( getDualTable() )
        .append( " WHERE EXISTS ( " )
        .append( "SELECT ? " )
        .append( "   FROM " )
        .append( " SFWID_ORDER_NODE A, " )
        .append( " SFWID_ORDER_LINK B, " )
        .append( " SFWID_OPER_DESC C " )
        .append( "  WHERE A.ORDER_ID = B.ORDER_ID " )
        .append( "    AND A.NODE_ID = B.PRED_NODE_ID " )
        .append( "    AND A.ORDER_ID = C.ORDER_ID " )
        .append( "    AND A.OPER_KEY = C.OPER_KEY " )
        .append( "    AND B.ORDER_ID = ? " )
        .append( "    AND B.SUCC_NODE_ID = ? " )
        .append( "    AND C.OPER_STATUS IN (?, ?)) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "X" );
        parameters.addParameter( "X" );
        parameters.addParameter( orderId );
        parameters.addParameter( successorNodeId );
        parameters.addParameter( "PENDING" );
        parameters.addParameter( "IN QUEUE" );

        return queryForList( selectSql.toString(), parameters ).size() > 0;
    }

    /**
     * Gets the operation number and operation key of every operation of the order.
     *
     * @param orderId the order id
     * @return rows with OPER_NO and OPER_KEY
     */
    @Override
    public List<Map<String, Object>> selectOperationInformation( String orderId )
    {
        StringBuilder selectSql = new StringBuilder()
            .append( " SELECT " )
            .append( "     OPER_NO, " )
            .append( "     OPER_KEY " )
            .append( " FROM " )
            .append( "     SFWID_OPER_DESC " )
            .append( " WHERE " )
            .append( "     ORDER_ID = ? AND " )
            .append( "     STEP_KEY = ? " );


        // STEP_KEY -1 limits the result to operation-level rows, one per operation.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( NumberUtils.INTEGER_MINUS_ONE );
        
        @SuppressWarnings( "rawtypes" )
        List query = queryForList( selectSql.toString(), parameters );
        return query;
    }

    /**
     * Each link is joined to its predecessor node, so every row carries the node's position, type
     * and status along with the successor id.
     */
    @Override
    public List<Map<String, Object>> selectOrderLinksAndNodes( String orderId )
    {
        StringBuilder selectSql = new StringBuilder()
                .append( "SELECT " )
                .append( "    A.ORDER_ID, " )
                .append( "    LINK_ID, " )
                .append( "    NODE_ID, " )
                .append( "    NODE_ROW, " )
                .append( "    NODE_COLUMN, " )
                .append( "    OPER_KEY, " )
                .append( "    NODE_TYPE, " )
                .append( "    STATUS, " )
                .append( "    A.SUCC_NODE_ID " )
                .append( "FROM  " )
                .append( "    SFWID_ORDER_LINK A, " )
                .append( "    SFWID_ORDER_NODE B " )
                .append( "WHERE " )
                .append( "    A.ORDER_ID = ? AND " )
                .append( "    A.ORDER_ID = B.ORDER_ID AND " )
                .append( "    A.PRED_NODE_ID = B.NODE_ID " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );

        return queryForList( selectSql.toString(), parameters );
    }

    @Override
    public List<Map<String, Object>> selectSerialNodes( String orderId, String nodeId )
    {
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "   STATUS_CHG_NOTES, " )
                .append( "   OPER_KEY, " )
                .append( "   SERIAL_ID, " )
                .append( "   LOT_ID  " )
                .append( "FROM " )
                .append( "    SFWID_SERIAL_NODE " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    NODE_ID = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeId );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * Missing auto-start and auto-complete flags are reported as "N", so callers never see null
     * for those two columns. queryForMap expects exactly one matching row.
     */
    @Override
    public Map selectOperationInformation( String orderId, Number operKey, Number stepKey )
    {
        StringBuilder selectSql = new StringBuilder()
                .append( "SELECT " )
                .append( "   CASE WHEN " )
                .append( "   AUTO_START_FLAG IS NULL THEN ? " )
                .append( "   ELSE AUTO_START_FLAG " )
                .append( "   END AS AUTO_START_FLAG, " )
                .append( "   CASE WHEN " )
                .append( "   AUTO_COMPLETE_FLAG IS NULL THEN ? " )
                .append( "   ELSE AUTO_COMPLETE_FLAG " )
                .append( "   END AS AUTO_COMPLETE_FLAG, " )
                .append( "   OPER_STATUS " )
                .append( "FROM " )
                .append( "    SFWID_OPER_DESC " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    OPER_KEY = ? AND " )
                .append( "    STEP_KEY = ? " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( "N" );
        parameters.addParameter( "N" );
        parameters.addParameter( orderId );
        parameters.addParameter( operKey );
        parameters.addParameter( stepKey );

        return queryForMap( selectSql.toString(), parameters );
    }

    /**
     * True when any serial row of the node has a null or positive iteration, execution count or
     * URC value. Only rows where all three are zero or negative are ignored.
     */
    @Override
    public boolean selectSerialNodeIterationExists( String orderId, String nodeId )
    {
        boolean serialNodeIterationExists = false;

        StringBuilder selectSql = new StringBuilder()
                .append( "SELECT 1 FROM  " )
                .append( "    SFWID_SERIAL_NODE " )
                .append( "WHERE " )
                .append( "    ORDER_ID = ? AND " )
                .append( "    NODE_ID = ? AND " )
                .append( "    (OPER_ITERATION IS NULL OR OPER_ITERATION > 0 OR " )
                .append( "     OPER_EXE_COUNT IS NULL OR OPER_EXE_COUNT > 0 OR " )
                .append( "     OPER_URC IS NULL OR OPER_URC > 0) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( orderId );
        parameters.addParameter( nodeId );
        @SuppressWarnings( "unchecked" )
        List<Map<String, Object>> serialNodeList = queryForList( selectSql.toString(), parameters );

        if ( serialNodeList.size() > 0 )
        {
            serialNodeIterationExists = true;
        }
        return serialNodeIterationExists;
    }
}
