package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import java.util.List;
import java.util.Map;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public abstract class OfdDaoImpl extends JdbcDaoSupport implements IOfdDao
{
	private DataFieldMaxValueIncrementer soluminaSequence = null;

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

		if (map.size() > 1)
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

}
