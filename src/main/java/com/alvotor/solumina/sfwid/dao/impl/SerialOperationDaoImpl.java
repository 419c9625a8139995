package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Data access for a unit's way through the operation flow of a work order: the unit rows at
 * operations (SFWID_SERIAL_OPER) and nodes (SFWID_SERIAL_NODE) read and changed when operations
 * are reopened, returned to, excluded or passed by a decision, the nodes and links of the flow
 * (SFWID_ORDER_NODE, SFWID_ORDER_LINK) around them, and the unit buyoff fields.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class SerialOperationDaoImpl extends JdbcDaoSupport implements ISerialOperationDao {

	protected final Log logger = LogFactory.getLog(SerialOperationDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		// The query must select a single column; with more, the value returned depends on the row
		// map's order. A row whose column is NULL also returns null, so null does not tell "no
		// row" from "no value".
		Map row = firstRowOrEmpty(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		// Extra rows are ignored, not rejected, so an ORDER BY in the query decides which row is
		// returned.
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		// Throws only when there is no row; a NULL in the column comes back as null.
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		return queryForString(sql.toString(), params(values));
	}

	/** The single number; throws EmptyResultDataAccessException when there is no row. */
	protected Number number(CharSequence sql, Object... values) {
		return (Number) queryForObject(sql.toString(), params(values), Number.class);
	}

	/** The single date; throws EmptyResultDataAccessException when there is no row. */
	protected Date date(CharSequence sql, Object... values) {
		return (Date) queryForObject(sql.toString(), params(values), Date.class);
	}

	protected int count(CharSequence sql, Object... values) {
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	protected int remove(CharSequence sql, Object... values) {
		return delete(sql.toString(), params(values));
	}

	protected void add(CharSequence sql, Object... values) {
		insert(sql.toString(), params(values));
	}

	/** Runs one statement for each queued set of values. */
	protected int[][] batch(CharSequence sql, List<ParameterHolder> parameterHolders) {
		// Skips the database call when nothing is queued. The outer array is then empty; otherwise
		// it has one entry holding the batchUpdate result.
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// The result is formatted into the SQL text by stamp(), not bound, so the database
		// supplies the time.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		// marks(3) gives "?, ?, ?". marks(0) gives an empty string, which is not valid inside IN (
		// ); inMarks covers that case.
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		// Null or blank input gives an empty list, never null.
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		// A list starting with a quote is split only at quote-comma-quote, so ";" and "," inside
		// quoted values stay. Otherwise every ";" and "," splits. For example, "'a', 'b''c'" gives
		// a and b'c, and "a;;b,c" gives a, b and c because empty pieces are dropped.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				// Inside a quoted value, a doubled quote is the SQL escape for one quote; it
				// becomes a single quote.
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// A comparison with NULL is never true, so IN (NULL) matches no row and NOT IN (NULL)
		// matches none either. Bind no values for an empty list.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		// Groups are joined in the order given, so pass them in the order their ? marks appear in
		// the statement.
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	// ------------------------------------------------------------------ statements

	/** The statuses with which a unit is done at an operation. */
	protected static final String FINAL_STATUSES = "('COMPLETE', 'EXCLUDE', 'CANCEL')";

	/**
	 * The nodes (P) that lead into a node (link L); bind the order and the node. P.OPER_KEY is the
	 * operation of an operation node.
	 */
	protected static final String PREDECESSORS_OF_NODE = "FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE P ON P.ORDER_ID = L.ORDER_ID "
			+ "AND P.NODE_ID = L.PRED_NODE_ID WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? ";

	/** The nodes (P) that lead into the node of an operation (N); bind the order and the operation key. */
	protected static final String PREDECESSORS_OF_OPERATION = "FROM SFWID_ORDER_NODE N JOIN SFWID_ORDER_LINK L ON L.ORDER_ID = N.ORDER_ID "
			+ "AND L.SUCC_NODE_ID = N.NODE_ID JOIN SFWID_ORDER_NODE P ON P.ORDER_ID = L.ORDER_ID AND P.NODE_ID = L.PRED_NODE_ID "
			+ "WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = -1 ";

	/** The nodes (S) that follow the node of an operation (N); bind the order, the operation key and the step key. */
	protected static final String SUCCESSORS_OF_OPERATION = "FROM SFWID_ORDER_NODE N JOIN SFWID_ORDER_LINK L ON L.ORDER_ID = N.ORDER_ID "
			+ "AND L.PRED_NODE_ID = N.NODE_ID JOIN SFWID_ORDER_NODE S ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID "
			+ "LEFT JOIN SFWID_OPER_DESC D ON D.ORDER_ID = S.ORDER_ID AND D.OPER_KEY = S.OPER_KEY AND D.STEP_KEY = -1 "
			+ "WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = ? ";

	/** The unit's row (U) at the operation of the node P; bind the lot and the serial. */
	protected static final String UNIT_AT_P = "SELECT ? FROM SFWID_SERIAL_OPER U WHERE U.ORDER_ID = P.ORDER_ID AND U.OPER_KEY = P.OPER_KEY "
			+ "AND U.STEP_KEY = -1 AND U.LOT_ID = ? AND U.SERIAL_ID = ? ";

	/** The unit's row at an operation or step; bind the order, operation, step, lot and serial. */
	protected static final String OF_UNIT_AT_OPERATION = " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? ";

	/** The unit at a node; bind the order, node, serial and lot. */
	protected static final String OF_UNIT_NODE = " WHERE ORDER_ID = ? AND NODE_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ";

	/**
	 * The text starts with a comma, so it can only follow another SET assignment, and it must come
	 * before the WHERE.
	 */
	protected static final String UPDATED = ", TIME_STAMP = %s, LAST_ACTION = 'UPDATED'";

	/** ", TIME_STAMP = <now>, LAST_ACTION = 'UPDATED'" for the SET list of an update. */
	protected String stamp() {
		// now() goes into the SQL text, so callers bind no value for TIME_STAMP and leave it out
		// of their bind counts.
		return String.format(UPDATED, now());
	}

	/** A node type as the prefix the flow uses ("Operation" matches "Operation ..."). */
	protected String typePrefix(String nodeType) {
		// Null or empty gives "%", which matches every node with a type; a NULL NODE_TYPE never
		// matches LIKE. The type is not escaped, so "_" or "%" in it act as wildcards.
		return StringUtils.defaultString(nodeType) + "%";
	}

	// ------------------------------------------------------------------ operations and units

	/** The key of the operation (or step) with the number; throws EmptyResultDataAccessException when there is none. */
	@Override
	public Number selectOperationKey(String orderId, String operationNumber, Number stepKey) {
		return number("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? ", orderId,
				operationNumber, stepKey);
	}

	/**
	 * The unit's status, hold status and move pending flag at the operation; throws
	 * EmptyResultDataAccessException when the unit has no row there.
	 */
	@Override
	public Map selectSerialOperationStatusSerialOperationHoldStatusMovePendingFlag(String orderId, Number operationKey,
			String serialId, String lotId) {
		return row("SELECT SERIAL_OPER_STATUS, SERIAL_OPER_HOLD_STATUS, MOVE_PENDING_FLAG, STATUS_CHG_REASON FROM SFWID_SERIAL_OPER "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 AND SERIAL_ID = ? AND LOT_ID = ? ", orderId, operationKey,
				serialId, lotId);
	}

	/** The unit's row at the operation; throws EmptyResultDataAccessException when there is none. */
	@Override
	public Map selectSerialOperationInformation(String orderId, Number operationKey, String lotId, String serialId) {
		return row("SELECT SERIAL_OPER_STATUS, SERIAL_OPER_HOLD_STATUS, MOVE_PENDING_FLAG, STATUS_CHG_REASON, STATUS_CHG_NOTES, "
				+ "OPER_ITERATION, OPER_EXE_COUNT, ACTUAL_START_DATE, ACTUAL_END_DATE FROM SFWID_SERIAL_OPER "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey,
				lotId, serialId);
	}

	/** When the unit started at the operation; null when it has not (or has no row there). */
	@Override
	public Date selectActualStartDateFromSerialOperation(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// No row and a row without a start date both return null.
		return (Date) firstValue("SELECT ACTUAL_START_DATE FROM SFWID_SERIAL_OPER" + OF_UNIT_AT_OPERATION, orderId, operationKey,
				stepKey, lotId, serialId);
	}

	/** When the operation started; null when it has not. */
	@Override
	public Date selectActualStartDateFromOperationDescription(String orderId, Number operationKey, Number stepKey) {
		return (Date) firstValue("SELECT ACTUAL_START_DATE FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** When the order started; null when it has not. */
	@Override
	public Date selectActualStartDate(String orderId) {
		return (Date) firstValue("SELECT ACTUAL_START_DATE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/** The number of the order's only (first) unit; throws EmptyResultDataAccessException when it has none. */
	@Override
	public String selectSerialNumber(String orderId) {
		// With several units, ORDER BY SERIAL_NO returns the lowest serial number.
		return (String) firstOf("SELECT SERIAL_NO FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ORDER BY SERIAL_NO ", orderId);
	}

	/** The number of the unit; throws EmptyResultDataAccessException when the order has no such unit. */
	@Override
	public String selectSerialNumber(String orderId, String serialId, String lotId) {
		return string("SELECT SERIAL_NO FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ", orderId,
				serialId, lotId);
	}

	/** The unit of the order with the serial number; throws EmptyResultDataAccessException when there is none. */
	@Override
	public Map selectSerialDescription(String orderId, String serialNumber) {
		// When the serial number exists in several lots, the lowest LOT_ID wins.
		return first("SELECT SERIAL_ID, LOT_ID, SERIAL_NO, SERIAL_STATUS FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_NO = ? "
				+ "ORDER BY LOT_ID ", orderId, serialNumber);
	}

	/**
	 * The unit with the serial number and its status at the operation (SERIAL_ID, LOT_ID,
	 * SERIAL_STATUS, SERIAL_OPER_STATUS); throws EmptyResultDataAccessException when the unit has
	 * no row at the operation.
	 */
	@Override
	public Map<String, String> selectSerialAndLotInformation(String orderId, String serialNumber, Number operationKey) {
		// There is no ORDER BY, so if the serial number has rows in several lots at the operation,
		// whichever comes first is returned.
		return first("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_STATUS, O.SERIAL_OPER_STATUS FROM SFWID_SERIAL_DESC S "
				+ "JOIN SFWID_SERIAL_OPER O ON O.ORDER_ID = S.ORDER_ID AND O.LOT_ID = S.LOT_ID AND O.SERIAL_ID = S.SERIAL_ID "
				+ "WHERE S.ORDER_ID = ? AND S.SERIAL_NO = ? AND O.OPER_KEY = ? AND O.STEP_KEY = -1 ", orderId, serialNumber,
				operationKey);
	}

	/**
	 * The operation with its node and the order's quantities and flags (NODE_ID, OPER_NO,
	 * AUTO_COMPLETE_FLAG, SERIAL_FLAG, OPERATION_OVERLAP_FLAG, ORDER_QTY, ORDER_SCRAP_QTY ...);
	 * throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectOperationDescriptionAndOrderNodeInformation(String orderId, Number operationKey, Number stepKey) {
		// These are inner joins: an operation without an order row, or without a node at the same
		// step, throws as if it did not exist.
		return first("SELECT N.NODE_ID, N.NODE_TYPE, D.OPER_NO, D.OPER_STATUS, D.AUTO_COMPLETE_FLAG, D.AUTO_START_FLAG, "
				+ "D.UNIT_PROCESSING, O.SERIAL_FLAG, O.LOT_FLAG, O.OPERATION_OVERLAP_FLAG, O.ORDER_QTY, O.ORDER_SCRAP_QTY "
				+ "FROM SFWID_OPER_DESC D JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID JOIN SFWID_ORDER_NODE N "
				+ "ON N.ORDER_ID = D.ORDER_ID AND N.OPER_KEY = D.OPER_KEY AND N.STEP_KEY = D.STEP_KEY "
				+ "WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/**
	 * The operation with the order's status, type, quantities and flags (OPER_STATUS, OPER_NO,
	 * ORDER_STATUS, ORDER_TYPE, ITEM_ID, AUTO_COMPLETE_FLAG, OPERATION_OVERLAP_FLAG,
	 * UNIT_PROCESSING, ORDER_QTY, COMPLETE_CYCLE_QTY, OPER_AVAILABLE_QTY, ORDER_SCRAP_QTY,
	 * COMPLETE_QTY); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectOperationAndOrderInformation(String orderId, Number operationKey, Number stepKey) {
		return row("SELECT D.OPER_STATUS, D.OPER_NO, O.ORDER_STATUS, O.ORDER_TYPE, O.ITEM_ID, D.AUTO_COMPLETE_FLAG, "
				+ "O.OPERATION_OVERLAP_FLAG, D.UNIT_PROCESSING, O.ORDER_QTY, D.COMPLETE_CYCLE_QTY, D.AVAILABLE_QTY AS OPER_AVAILABLE_QTY, "
				+ "O.ORDER_SCRAP_QTY, D.COMPLETE_QTY FROM SFWID_OPER_DESC D JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID "
				+ "WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? ", orderId, operationKey, stepKey);
	}

	/**
	 * The operation before the operation (OPER_KEY, OPER_NO, OPER_STATUS, AUTO_COMPLETE_FLAG): a
	 * node of the type (prefix) with the number that leads into the operation's node and at which
	 * the unit has a row with another status than the one given; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectOperationInformation(String orderId, Number operationKey, String lotId, String serialId, String skippedStatus,
			String nodeType, String priorOperationNumber) {
		// replace puts the D and U joins in front of the constant's WHERE. It replaces every
		// "WHERE ", so the constant must keep exactly one. U.SERIAL_OPER_STATUS <> ? also drops
		// rows with a null status.
		return first("SELECT P.OPER_KEY, P.NODE_ID, D.OPER_NO, D.OPER_STATUS, D.AUTO_COMPLETE_FLAG " + PREDECESSORS_OF_OPERATION
				.replace("WHERE ", "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = P.ORDER_ID AND D.OPER_KEY = P.OPER_KEY AND D.STEP_KEY = -1 "
						+ "JOIN SFWID_SERIAL_OPER U ON U.ORDER_ID = D.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 WHERE ")
				+ "AND U.LOT_ID = ? AND U.SERIAL_ID = ? AND U.SERIAL_OPER_STATUS <> ? AND P.NODE_TYPE LIKE ? AND D.OPER_NO = ? ",
				orderId, operationKey, lotId, serialId, skippedStatus, typePrefix(nodeType), priorOperationNumber);
	}

	/**
	 * The operation before the node (OPER_KEY, OPER_NO, OPER_STATUS, AUTO_COMPLETE_FLAG): a node
	 * of the type (prefix) with the number that leads into the node and at which the unit has a
	 * row with another status than the one given; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public Map selectOperationInformation(String orderId, String nodeId, String lotId, String serialId, String skippedStatus,
			String nodeType, String priorOperationNumber) {
		// Same statement as the operation overload, built on PREDECESSORS_OF_NODE, so the binds
		// start with the order and the node id instead of the operation key.
		return first("SELECT P.OPER_KEY, P.NODE_ID, D.OPER_NO, D.OPER_STATUS, D.AUTO_COMPLETE_FLAG " + PREDECESSORS_OF_NODE
				.replace("WHERE ", "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = P.ORDER_ID AND D.OPER_KEY = P.OPER_KEY AND D.STEP_KEY = -1 "
						+ "JOIN SFWID_SERIAL_OPER U ON U.ORDER_ID = D.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 WHERE ")
				+ "AND U.LOT_ID = ? AND U.SERIAL_ID = ? AND U.SERIAL_OPER_STATUS <> ? AND P.NODE_TYPE LIKE ? AND D.OPER_NO = ? ",
				orderId, nodeId, lotId, serialId, skippedStatus, typePrefix(nodeType), priorOperationNumber);
	}

	/**
	 * True when a unit has a buyoff at the operation that was dispositioned or cancelled (status
	 * DISPOSITION or CANCEL).
	 */
	@Override
	public boolean selectSerialOperationBuyoffExists(String orderId, Number operationKey) {
		// STEP_KEY is not restricted, so a buyoff at any step of the operation matches.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND BUYOFF_STATUS IN ('DISPOSITION', 'CANCEL') ", "X", orderId, operationKey);
	}

	/** True when a unit is at the operation or step with another status than the one given. */
	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey, String status) {
		// A unit row with a null status does not count, since NULL <> ? is never true.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_OPER_STATUS <> ? ",
				"X", orderId, operationKey, stepKey, status);
	}

	/**
	 * Checks that the unit's row at the operation was last changed by the user; throws
	 * EmptyResultDataAccessException when it was not (or there is none).
	 */
	@Override
	public void selectSerialOperationExists(String orderId, String userName, Number operationKey, String lotId, String serialId) {
		// Used as an assertion: the row is dropped, and only whether first() throws matters.
		first("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND UPDT_USERID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? ", "X", orderId, userName, operationKey, lotId, serialId);
	}

	/**
	 * Checks that the unit's row at the operation has the status change reason (e.g. EXCL_ADV);
	 * throws EmptyResultDataAccessException when it has not (or there is none).
	 */
	@Override
	public void selectSerialOperationExists(String orderId, Number operationKey, String serialId, String lotId,
			String statusChangeReason) {
		// Also an assertion; only the exception from first() tells the caller anything.
		first("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 AND SERIAL_ID = ? "
				+ "AND LOT_ID = ? AND STATUS_CHG_REASON = ? ", "X", orderId, operationKey, serialId, lotId, statusChangeReason);
	}

	/**
	 * True when an operation node leading into the node has the unit with the status and move
	 * pending flag (no flag counts as N).
	 */
	@Override
	public boolean selectSerialOperationExists(String orderId, String nodeId, String lotId, String serialId, String status,
			String movePendingFlag) {
		// There are two X binds: one for the outer SELECT ?, one for the SELECT ? in UNIT_AT_P.
		// Binds follow the text: X, order, node, X, lot, serial, status, flag.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE 'Operation%' AND EXISTS ( " + UNIT_AT_P
				+ "AND U.SERIAL_OPER_STATUS = ? AND NVL(U.MOVE_PENDING_FLAG, 'N') = ? ) ", "X", orderId, nodeId, "X", lotId, serialId,
				status, movePendingFlag);
	}

	/**
	 * True when an operation node other than the operation's leads into the node and has the
	 * unit with the status and move pending flag (no flag counts as N).
	 */
	@Override
	public boolean selectSerialOperationExists(String orderId, String nodeId, String lotId, String serialId, String status,
			Number operationKey, String movePendingFlag) {
		// P.OPER_KEY <> ? stands before the EXISTS, so the operation key is bound ahead of the
		// second X.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE 'Operation%' AND P.OPER_KEY <> ? AND EXISTS ( "
				+ UNIT_AT_P + "AND U.SERIAL_OPER_STATUS = ? AND NVL(U.MOVE_PENDING_FLAG, 'N') = ? ) ", "X", orderId, nodeId,
				operationKey, "X", lotId, serialId, status, movePendingFlag);
	}

	/**
	 * True when an operation node leading into the node has the unit with the status and move
	 * pending flag (no flag counts as N).
	 */
	@Override
	public boolean selectSerialOperationAndOrderNodeExists(String orderId, String nodeId, String lotId, String serialId,
			String status, String movePendingFlag) {
		// The argument order differs from the delegate's: nodeId moves to second place.
		return selectSerialOperationExists(orderId, nodeId, lotId, serialId, status, movePendingFlag);
	}

	/** True when an operation node leading into the node has the unit with the status. */
	@Override
	public boolean selectSerialOperationAndOrderNodeExists(String orderId, String lotId, String serialId, String nodeId,
			String status) {
		// Unlike the overloads above, the move pending flag is not checked.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE 'Operation%' AND EXISTS ( " + UNIT_AT_P
				+ "AND U.SERIAL_OPER_STATUS = ? ) ", "X", orderId, nodeId, "X", lotId, serialId, status);
	}

	/**
	 * True when a node of the type (prefix) other than the operation's leads into the node and
	 * has the unit with the status.
	 */
	@Override
	public boolean selectSerialOperationAndOrderNodeExists(String orderId, String lotId, String serialId, String nodeId,
			String nodeType, Number operationKey, String status) {
		// The type prefix and the operation key are bound between the node and the second X, in
		// the order of their conditions.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE ? AND P.OPER_KEY <> ? AND EXISTS ( " + UNIT_AT_P
				+ "AND U.SERIAL_OPER_STATUS = ? ) ", "X", orderId, nodeId, typePrefix(nodeType), operationKey, "X", lotId, serialId,
				status);
	}

	/**
	 * True when an operation node other than the operation's leads into the node and has the
	 * unit with the status and move pending flag (no flag counts as N).
	 */
	@Override
	public boolean selectSerialOperationAndOrderNodeExists(String orderId, String lotId, String serialId, String status,
			Number operationKey, String movePendingFlag, String nodeId) {
		// nodeId is the last argument here and the second in the delegate.
		return selectSerialOperationExists(orderId, nodeId, lotId, serialId, status, operationKey, movePendingFlag);
	}

	/**
	 * True when a node of the type (prefix) leads into the node and the unit's row at its
	 * operation (at the step) has the move pending flag.
	 */
	@Override
	public boolean selectSerialOperationAndOrderNodeExists(String orderId, Number stepKey, String lotId, String serialId,
			String movePendingFlag, String nodeType, String nodeId) {
		// There is no NVL here: a unit row with no flag never matches, even when N is passed. The
		// step is bound rather than fixed at -1.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE ? AND EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER U "
				+ "WHERE U.ORDER_ID = P.ORDER_ID AND U.OPER_KEY = P.OPER_KEY AND U.STEP_KEY = ? AND U.LOT_ID = ? AND U.SERIAL_ID = ? "
				+ "AND U.MOVE_PENDING_FLAG = ? ) ", "X", orderId, nodeId, typePrefix(nodeType), "X", stepKey, lotId, serialId,
				movePendingFlag);
	}

	/**
	 * True when the unit is at the predecessor operation (or step) and not done there (not
	 * COMPLETE, EXCLUDE or CANCEL); the operation being excluded itself does not count.
	 */
	@Override
	public boolean selectSerialAndOperationExists(String orderId, Number predecessorOperationKey, Number stepKey, String lotId,
			String serialId, Number operationKey) {
		// OF_UNIT_AT_OPERATION binds the predecessor's key to OPER_KEY, so passing the operation's
		// own key always gives false. NOT IN also leaves out rows with a null status.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER" + OF_UNIT_AT_OPERATION + "AND OPER_KEY <> ? AND SERIAL_OPER_STATUS NOT IN "
				+ FINAL_STATUSES, "X", orderId, predecessorOperationKey, stepKey, lotId, serialId, operationKey);
	}

	/**
	 * True when a node leading into the decision node has the unit at its operation with the
	 * status change reason (e.g. EXCL_ADV).
	 */
	@Override
	public boolean selectSerialAndOrderInformationExists(String orderId, String nodeId, String serialId, String lotId,
			String statusChangeReason) {
		// A node of any type that leads in counts; only the unit's row at its operation (step -1)
		// is checked.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER U WHERE U.ORDER_ID = P.ORDER_ID "
				+ "AND U.OPER_KEY = P.OPER_KEY AND U.STEP_KEY = -1 AND U.SERIAL_ID = ? AND U.LOT_ID = ? AND U.STATUS_CHG_REASON = ? ) ",
				"X", orderId, nodeId, "X", serialId, lotId, statusChangeReason);
	}

	/**
	 * The serial numbers of the units in work (IN QUEUE or ACTIVE) at the operation or step,
	 * separated by ";"; null when there are none.
	 */
	@Override
	public String selectOperationSerials(String orderId, Number operationKey, Number stepKey) {
		// An aggregate returns one row even when nothing matches, so string() gets NULL instead of
		// throwing. Oracle's LISTAGG raises an error when the joined text exceeds the VARCHAR2
		// length limit.
		return string("SELECT LISTAGG(S.SERIAL_NO, ';') WITHIN GROUP (ORDER BY S.SERIAL_NO) FROM SFWID_SERIAL_OPER O "
				+ "JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID AND S.LOT_ID = O.LOT_ID AND S.SERIAL_ID = O.SERIAL_ID "
				+ "WHERE O.ORDER_ID = ? AND O.OPER_KEY = ? AND O.STEP_KEY = ? AND O.SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The unit's as-worked row for the item's part (SCRAP_FLAG, AS_WORKED_ITEM_STATUS ...); an
	 * empty map when there is none.
	 */
	@Override
	public Map selectAsWorkedItemInformation(String itemId, String lotId, String serialId) {
		// Comma join on PART_NO; when several as-worked rows match, whichever comes first is
		// returned.
		return firstRowOrEmpty("SELECT A.SCRAP_FLAG, A.AS_WORKED_ITEM_STATUS, A.PART_NO, A.LOT_NO, A.SERIAL_NO, A.ORDER_ID, A.ORDER_TYPE "
				+ "FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO "
				+ "AND A.LOT_ID = ? AND A.SERIAL_ID = ? ", itemId, lotId, serialId);
	}

	// ------------------------------------------------------------------ nodes and links

	/**
	 * The nodes after the decision node (SUCC_NODE_ID, NODE_TYPE, OPER_KEY), leaving out nodes of
	 * the type (prefix, e.g. Return) and operations where the unit's row (at the step) has the
	 * status (e.g. EXCLUDE).
	 */
	@Override
	public List selectSuccessorNodeId(String orderId, String nodeId, Number stepKey, String lotId, String serialId,
			String skippedStatus, String skippedNodeType) {
		// NOT EXISTS keeps nodes where the unit has no row, such as nodes that are not operations.
		// Binds: order, node, X, step, lot, serial, status, type prefix. A null skippedNodeType
		// becomes "%", so NOT LIKE then drops every node with a type.
		return rows("SELECT L.SUCC_NODE_ID, S.NODE_TYPE, S.OPER_KEY FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE S "
				+ "ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER U WHERE U.ORDER_ID = S.ORDER_ID AND U.OPER_KEY = S.OPER_KEY "
				+ "AND U.STEP_KEY = ? AND U.LOT_ID = ? AND U.SERIAL_ID = ? AND U.SERIAL_OPER_STATUS = ? ) "
				+ "AND S.NODE_TYPE NOT LIKE ? ORDER BY S.NODE_ROW, S.NODE_COLUMN ", orderId, nodeId, "X", stepKey, lotId, serialId,
				skippedStatus, typePrefix(skippedNodeType));
	}

	/**
	 * The unit's rows at operations with another status than the one given (OPER_KEY,
	 * STATUS_CHG_REASON, SERIAL_OPER_STATUS, OPER_STATUS, OPER_NO).
	 */
	@Override
	public List<Map<String, Object>> selectSuccessors(String orderId, String lotId, String serialId, String skippedStatus) {
		// Only operation rows (step -1) are read. A null status is left out, since NULL <> ? is
		// never true.
		return rows("SELECT U.OPER_KEY, U.STATUS_CHG_REASON, U.SERIAL_OPER_STATUS, D.OPER_STATUS, D.OPER_NO FROM SFWID_SERIAL_OPER U "
				+ "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = U.ORDER_ID AND D.OPER_KEY = U.OPER_KEY AND D.STEP_KEY = U.STEP_KEY "
				+ "WHERE U.ORDER_ID = ? AND U.LOT_ID = ? AND U.SERIAL_ID = ? AND U.STEP_KEY = -1 AND U.SERIAL_OPER_STATUS <> ? ",
				orderId, lotId, serialId, skippedStatus);
	}

	/**
	 * Checks that exactly one link leads into the node: throws EmptyResultDataAccessException
	 * when none does, IncorrectResultSizeDataAccessException (with the number found) when more do.
	 */
	@Override
	public void selectOrderLinkExists(String orderId, String nodeId) {
		// The value is dropped; only the exception tells the caller how many links there are.
		string("SELECT PRED_NODE_ID FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND SUCC_NODE_ID = ? ", orderId, nodeId);
	}

	/** True when more than one link leads into the operation's node (it merges paths). */
	@Override
	public boolean selectOrderLinkExists(String orderId, Number operationKey) {
		// Two or more links give true. An operation with no node, or no links, counts 0 and gives
		// false.
		return count("SELECT COUNT(*) " + PREDECESSORS_OF_OPERATION, orderId, operationKey) > 1;
	}

	/**
	 * True when an operation leading into the operation's node is still open (not COMPLETE,
	 * CLOSE, EXCLUDE or CANCEL).
	 */
	@Override
	public boolean selectOrderLinkAndOrderNodeWithStatusExists(String orderId, Number operationKey) {
		// The inner join to D keeps only predecessors with an operation row at step -1; a
		// predecessor without one is not checked. NOT IN also leaves out a null OPER_STATUS, so
		// such an operation does not count as open.
		return exists("SELECT ? " + PREDECESSORS_OF_OPERATION.replace("WHERE ", "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = P.ORDER_ID "
				+ "AND D.OPER_KEY = P.OPER_KEY AND D.STEP_KEY = -1 WHERE ") + "AND D.OPER_STATUS NOT IN ('COMPLETE', 'CLOSE', 'EXCLUDE', 'CANCEL') ",
				"X", orderId, operationKey);
	}

	/** True when an operation leading into the operation's node has the status (e.g. CLOSE). */
	@Override
	public boolean selectOrderLinkAndOrderNodeExists(String orderId, Number operationKey, String operationStatus) {
		// Same join as above. Binds: X, order, operation key, status.
		return exists("SELECT ? " + PREDECESSORS_OF_OPERATION.replace("WHERE ", "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = P.ORDER_ID "
				+ "AND D.OPER_KEY = P.OPER_KEY AND D.STEP_KEY = -1 WHERE ") + "AND D.OPER_STATUS = ? ", "X", orderId, operationKey,
				operationStatus);
	}

	/** True when an operation leading into the operation's node was not excluded. */
	@Override
	public boolean selectOrderLinkAndOrderNodeExists(String orderId, Number operationKey) {
		// NVL makes a null OPER_STATUS count as not excluded; without it such a predecessor would
		// be skipped.
		return exists("SELECT ? " + PREDECESSORS_OF_OPERATION.replace("WHERE ", "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = P.ORDER_ID "
				+ "AND D.OPER_KEY = P.OPER_KEY AND D.STEP_KEY = -1 WHERE ") + "AND NVL(D.OPER_STATUS, 'X') <> 'EXCLUDE' ", "X", orderId,
				operationKey);
	}

	/** True when a node leading into the node has the alteration flag (e.g. L). */
	@Override
	public boolean selectOrderLinkAndOrderNodeExists(String orderId, String nodeId, String alterFlag) {
		// A node of any type may lead in here; a null ALTER_FLAG never matches.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND P.ALTER_FLAG = ? ", "X", orderId, nodeId, alterFlag);
	}

	/**
	 * True when a node of the type (prefix) leading into the operation's node has the unit not
	 * done yet: no row at its operation, or one that is not COMPLETE, EXCLUDE or CANCEL.
	 */
	@Override
	public boolean selectOrderNodeAndOrderLinkExists(String orderId, Number operationKey, String nodeType, String lotId,
			String serialId) {
		// Under NOT EXISTS, a predecessor counts as not done when the unit has no row there at
		// all, or a row with a null status.
		return exists("SELECT ? " + PREDECESSORS_OF_OPERATION + "AND P.NODE_TYPE LIKE ? AND NOT EXISTS ( " + UNIT_AT_P
				+ "AND U.SERIAL_OPER_STATUS IN " + FINAL_STATUSES + ") ", "X", orderId, operationKey, typePrefix(nodeType), "X", lotId,
				serialId);
	}

	/**
	 * Checks that the node after the decision node has exactly one link leading into it: throws
	 * EmptyResultDataAccessException when it has none (or there is no such decision node),
	 * IncorrectResultSizeDataAccessException (with the number found) when it has more.
	 */
	@Override
	public void selectOrderNodeAndOrderLinkExists(String orderId, String decisionNodeId, String nodeId) {
		// D is joined on the order only. It just has to exist in the order, and every link into
		// nodeId in the order counts toward the size check.
		string("SELECT L.PRED_NODE_ID FROM SFWID_ORDER_NODE D JOIN SFWID_ORDER_LINK L ON L.ORDER_ID = D.ORDER_ID "
				+ "WHERE D.ORDER_ID = ? AND D.NODE_ID = ? AND L.SUCC_NODE_ID = ? ", orderId, decisionNodeId, nodeId);
	}

	/** True when an operation node leading into the decision node has the unit with the status (e.g. EXCLUDE). */
	@Override
	public boolean selectOrderNodeExists(String orderId, String nodeType, String nodeId, String lotId, String serialId,
			String status) {
		// Binds: X, order, node, type prefix, X, lot, serial, status.
		return exists("SELECT ? " + PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE ? AND EXISTS ( " + UNIT_AT_P
				+ "AND U.SERIAL_OPER_STATUS = ? ) ", "X", orderId, nodeId, typePrefix(nodeType), "X", lotId, serialId, status);
	}

	/**
	 * The node of the type (prefix, e.g. Decision) that leads into the node; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectNodeId(String orderId, String nodeId, String nodeType) {
		// With several matching nodes, ORDER BY NODE_ID returns the lowest id.
		return (String) firstOf("SELECT P.NODE_ID " + PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE ? ORDER BY P.NODE_ID ", orderId,
				nodeId, typePrefix(nodeType));
	}

	/**
	 * The node of the type pattern (e.g. "Decision%") that leads into the operation's node;
	 * throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectNodeId(String orderId, String nodeTypePattern, Number operationKey) {
		// The pattern is bound as given, wildcards included. It goes after the operation key
		// because that is where its ? stands.
		return (String) firstOf("SELECT P.NODE_ID " + PREDECESSORS_OF_OPERATION + "AND P.NODE_TYPE LIKE ? ORDER BY P.NODE_ID ", orderId,
				operationKey, nodeTypePattern);
	}

	/**
	 * The nodes after the operation's node with their operations (OPER_KEY, NODE_ID, NODE_TYPE,
	 * OPER_NO, OPER_STATUS): every node that is no operation, and the operations the unit has
	 * reached (it has a row there).
	 */
	@Override
	public List selectOrderNodeAndOperationInformation(String orderId, Number operationKey, String lotId, String serialId) {
		// The -1 fills N.STEP_KEY in SUCCESSORS_OF_OPERATION, so only the operation's own node is
		// used. The LEFT JOIN to D leaves OPER_NO and OPER_STATUS null for nodes that are not
		// operations.
		return rows("SELECT S.OPER_KEY, S.NODE_ID, S.NODE_TYPE, D.OPER_NO, D.OPER_STATUS " + SUCCESSORS_OF_OPERATION
				+ "AND ( S.NODE_TYPE NOT LIKE 'Operation%' OR EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER U WHERE U.ORDER_ID = S.ORDER_ID "
				+ "AND U.OPER_KEY = S.OPER_KEY AND U.STEP_KEY = -1 AND U.LOT_ID = ? AND U.SERIAL_ID = ? ) ) "
				+ "ORDER BY S.NODE_ROW, S.NODE_COLUMN ", orderId, operationKey, -1, "X", lotId, serialId);
	}

	/**
	 * The operations after the decision node (OPER_KEY, OPER_NO, NODE_ID, OPER_STATUS) at which
	 * the unit has a row with another status than the one given (e.g. EXCLUDE).
	 */
	@Override
	public List selectOrderNodeAndOperationInformation(String orderId, String nodeId, String lotId, String serialId,
			String skippedStatus) {
		// The inner joins to D and U pass only operation nodes where the unit has a row; a null
		// status is left out as well.
		return rows("SELECT S.OPER_KEY, D.OPER_NO, S.NODE_ID, S.NODE_TYPE, D.OPER_STATUS FROM SFWID_ORDER_LINK L "
				+ "JOIN SFWID_ORDER_NODE S ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.SUCC_NODE_ID JOIN SFWID_OPER_DESC D "
				+ "ON D.ORDER_ID = S.ORDER_ID AND D.OPER_KEY = S.OPER_KEY AND D.STEP_KEY = -1 JOIN SFWID_SERIAL_OPER U "
				+ "ON U.ORDER_ID = D.ORDER_ID AND U.OPER_KEY = D.OPER_KEY AND U.STEP_KEY = -1 WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? "
				+ "AND U.LOT_ID = ? AND U.SERIAL_ID = ? AND U.SERIAL_OPER_STATUS <> ? ORDER BY S.NODE_ROW, S.NODE_COLUMN ", orderId,
				nodeId, lotId, serialId, skippedStatus);
	}

	/** The nodes that lead into the operation's node (OPER_KEY, NODE_TYPE, NODE_ID). */
	@Override
	public List selectOrderNodeInformation(String orderId, Number operationKey, Number stepKey) {
		// replace swaps the fixed step for a bound one. "N.STEP_KEY = -1" must stay exactly as
		// written in the constant; otherwise no ? is added and the bind count no longer matches.
		return rows("SELECT P.OPER_KEY, P.NODE_TYPE, P.NODE_ID, P.NODE_NO " + PREDECESSORS_OF_OPERATION.replace("N.STEP_KEY = -1",
				"N.STEP_KEY = ?") + "ORDER BY P.NODE_ROW, P.NODE_COLUMN ", orderId, operationKey, stepKey);
	}

	/**
	 * The nodes that lead into the node (NODE_ID, NODE_TYPE, NODE_NO, OPER_KEY, and the
	 * operation's status as STATUS).
	 */
	@Override
	public List selectOrderNodeDescription(String orderId, String nodeId) {
		// The LEFT JOIN keeps nodes without an operation row; their STATUS is null.
		return rows("SELECT S.NODE_ID, S.NODE_TYPE, S.NODE_NO, S.OPER_KEY, S.STEP_KEY, D.OPER_STATUS AS STATUS FROM SFWID_ORDER_LINK L "
				+ "JOIN SFWID_ORDER_NODE S ON S.ORDER_ID = L.ORDER_ID AND S.NODE_ID = L.PRED_NODE_ID LEFT JOIN SFWID_OPER_DESC D "
				+ "ON D.ORDER_ID = S.ORDER_ID AND D.OPER_KEY = S.OPER_KEY AND D.STEP_KEY = -1 WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? "
				+ "ORDER BY S.NODE_ROW, S.NODE_COLUMN ", orderId, nodeId);
	}

	/** The operation keys (OPER_KEY) of the nodes of the type (prefix) after the operation's node. */
	@Override
	public List<Map<String, Number>> selectSuccessorNodes(String orderId, Number operationKey, Number stepKey, String nodeType) {
		// Binds: order, operation and step for the node N, then the type prefix.
		return rows("SELECT S.OPER_KEY " + SUCCESSORS_OF_OPERATION + "AND S.NODE_TYPE LIKE ? ORDER BY S.NODE_ROW, S.NODE_COLUMN ",
				orderId, operationKey, stepKey, typePrefix(nodeType));
	}

	// ------------------------------------------------------------------ changes

	/** Sets the alteration flag of the node (e.g. Y: to be reviewed). */
	@Override
	public int updateOrderNode(String alterFlag, String userName, String orderId, String nodeId) {
		// Binds follow the marks: flag, user, order, node.
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = ?, UPDT_USERID = ?" + stamp() + " WHERE ORDER_ID = ? AND NODE_ID = ? ",
				alterFlag, userName, orderId, nodeId);
	}

	/** Sets the alteration flag of the node (L or Y). */
	@Override
	public int updateOrderNodeInformation(String alterFlag, String userName, String orderId, String nodeId) {
		return updateOrderNode(alterFlag, userName, orderId, nodeId);
	}

	/** Sets the alteration flag of the node (e.g. L). */
	@Override
	public int updateOrderNodeDetail(String alterFlag, String orderId, String nodeId) {
		// UPDT_USERID keeps its old value here.
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = ?" + stamp() + " WHERE ORDER_ID = ? AND NODE_ID = ? ", alterFlag,
				orderId, nodeId);
	}

	/** Sets the unit's move pending flag at the operation. */
	@Override
	public int updateSerialOperation(String movePendingFlag, String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// The step is bound, so the same statement serves operation rows (-1) and step rows.
		return change("UPDATE SFWID_SERIAL_OPER SET MOVE_PENDING_FLAG = ?" + stamp() + OF_UNIT_AT_OPERATION, movePendingFlag,
				orderId, operationKey, stepKey, lotId, serialId);
	}

	/** Sets the unit's move pending flag at the operation when its row there has the status. */
	@Override
	public int updateSerialOperation(String movePendingFlag, String userName, String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, String status) {
		// Changes nothing, without error, when the unit's row has another status; the returned
		// count is then 0.
		return change("UPDATE SFWID_SERIAL_OPER SET MOVE_PENDING_FLAG = ?, UPDT_USERID = ?" + stamp() + OF_UNIT_AT_OPERATION
				+ "AND SERIAL_OPER_STATUS = ? ", movePendingFlag, userName, orderId, operationKey, stepKey, lotId, serialId, status);
	}

	/**
	 * Sets the unit's move pending flag at the operations of the nodes of the type (prefix) that
	 * lead into the decision node, where its row has the status.
	 */
	@Override
	public int updateSerialOperationInformation(String movePendingFlag, String userName, String orderId, String lotId,
			String serialId, String decisionNodeId, String nodeType, String status) {
		// orderId is bound twice: once for the outer rows and once for the link subquery. Every
		// operation leading in where the unit has the status is changed, not just one.
		return change("UPDATE SFWID_SERIAL_OPER SET MOVE_PENDING_FLAG = ?, UPDT_USERID = ?" + stamp() + " WHERE ORDER_ID = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? AND STEP_KEY = -1 AND SERIAL_OPER_STATUS = ? AND OPER_KEY IN ( SELECT P.OPER_KEY "
				+ PREDECESSORS_OF_NODE + "AND P.NODE_TYPE LIKE ? ) ", movePendingFlag, userName, orderId, lotId, serialId, status,
				orderId, decisionNodeId, typePrefix(nodeType));
	}

	/**
	 * Sets the unit's move pending flag at the operations (at the step) of the nodes that lead
	 * into the node, where its row has the status.
	 */
	@Override
	public int updateMovePendingFlag(String movePendingFlag, String orderId, String lotId, String serialId, String nodeId,
			Number stepKey, String status) {
		// Nodes of any type leading in count here; orderId is bound twice, as above.
		return change("UPDATE SFWID_SERIAL_OPER SET MOVE_PENDING_FLAG = ?" + stamp() + " WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND STEP_KEY = ? AND SERIAL_OPER_STATUS = ? AND OPER_KEY IN ( SELECT P.OPER_KEY "
				+ PREDECESSORS_OF_NODE + ") ", movePendingFlag, orderId, lotId, serialId, stepKey, status, orderId, nodeId);
	}

	/** Sets the operation's auto-exclude flag (Y when it was excluded automatically). */
	@Override
	public int updateOperationDescription(String autoExcludeFlag, String orderId, Number operationKey, Number stepKey) {
		return change("UPDATE SFWID_OPER_DESC SET AUTO_EXCLUDE_FLAG = ?" + stamp()
				+ " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", autoExcludeFlag, orderId, operationKey, stepKey);
	}

	/** Clears or sets when the unit was finished (a reopened unit has none). */
	@Override
	public int updateActualEndDate(Date actualEndDate, String orderId, String lotId, String serialId) {
		// A null date clears ACTUAL_END_DATE.
		return change("UPDATE SFWID_SERIAL_DESC SET ACTUAL_END_DATE = ?" + stamp() + " WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? ", actualEndDate, orderId, lotId, serialId);
	}

	/** Sets the order's complete quantity (e.g. 0 when a closed order is reopened). */
	@Override
	public int updateOrderDescription(Number completeQuantity, String orderId) {
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_COMPLETE_QTY = ?" + stamp() + " WHERE ORDER_ID = ? ", completeQuantity,
				orderId);
	}

	/** Sets the complete quantity of the order's lots (e.g. 0 when a closed order is reopened). */
	@Override
	public int updateLotDescription(Number completeQuantity, String orderId) {
		// The user comes from the security context, not from the caller.
		return change("UPDATE SFWID_LOT_DESC SET LOT_COMPLETE_QTY = ?, UPDT_USERID = ?" + stamp() + " WHERE ORDER_ID = ? ",
				completeQuantity, ContextUtil.getUsername(), orderId);
	}

	/** Takes the reopened units off the order's complete quantity (not below 0). */
	@Override
	public int updateOrderCompleteQuantity(Number reopenedQuantity, String orderId) {
		// NVL treats a missing quantity as 0, and GREATEST stops at 0. For example, 3 complete
		// with 5 reopened gives 0, and 7 with 2 gives 5. A null reopenedQuantity makes the
		// difference NULL, and Oracle's GREATEST then returns NULL.
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_COMPLETE_QTY = GREATEST(NVL(ORDER_COMPLETE_QTY, 0) - ?, 0)" + stamp()
				+ " WHERE ORDER_ID = ? ", reopenedQuantity, orderId);
	}

	/** Takes the reopened units off the complete quantity of the order's lots (not below 0). */
	@Override
	public int updateLotCompleteQuantity(Number reopenedQuantity, String orderId) {
		// Same arithmetic as for the order, applied to every lot of the order at once; each lot is
		// floored at 0 on its own.
		return change("UPDATE SFWID_LOT_DESC SET LOT_COMPLETE_QTY = GREATEST(NVL(LOT_COMPLETE_QTY, 0) - ?, 0), UPDT_USERID = ?"
				+ stamp() + " WHERE ORDER_ID = ? ", reopenedQuantity, ContextUtil.getUsername(), orderId);
	}

	/** Counts one more iteration of the unit at the node. */
	@Override
	public int updateSerialNodeIterations(String orderId, String nodeId, String lotId, String serialId) {
		// A null count becomes 1; a count of 2 becomes 3.
		return change("UPDATE SFWID_SERIAL_NODE SET OPER_ITERATION = NVL(OPER_ITERATION, 0) + 1" + stamp()
				+ " WHERE ORDER_ID = ? AND NODE_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, nodeId, lotId, serialId);
	}

	/** Counts one iteration less of the unit at the node (not below 0). */
	@Override
	public int updateSerialNodeDecreaseIteration(String userName, String orderId, String nodeId, String serialId, String lotId) {
		// Both 0 and null end at 0. OF_UNIT_NODE binds serial before lot, and the arguments follow
		// that order.
		return change("UPDATE SFWID_SERIAL_NODE SET OPER_ITERATION = GREATEST(NVL(OPER_ITERATION, 0) - 1, 0), UPDT_USERID = ?"
				+ stamp() + OF_UNIT_NODE, userName, orderId, nodeId, serialId, lotId);
	}

	/** Records the comment, the user and the user-defined fields of the unit's buyoff. */
	@Override
	public int updateSerialOperationBuyoff(String comments, String userName, String vch1, String vch2, String vch3, String vch4,
			String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13,
			String vch14, String vch15, Number num1, Number num2, Number num3, Number num4, Number num5, String flag1, String flag2,
			String flag3, String flag4, String flag5, Date date1, Date date2, Date date3, Date date4, Date date5, String orderId,
			Number operationKey, Number stepKey, String lotId, String serialId, String buyoffId, String vch255One,
			String vch255Two, String vch255Three, String vch4000One, String vch4000Two) {
		// Passing null as the status keeps BUYOFF_STATUS through NVL below. Every other field is
		// written as passed, so a null clears it.
		return updateSerialOperationBuyoff(null, comments, userName, vch1, vch2, vch3, vch4, vch5, vch6, vch7, vch8, vch9, vch10,
				vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5, flag1, flag2, flag3, flag4, flag5, date1, date2,
				date3, date4, date5, orderId, operationKey, stepKey, lotId, serialId, buyoffId, vch255One, vch255Two, vch255Three,
				vch4000One, vch4000Two);
	}

	/** Records the status (unchanged when null) with the comment, the user and the user-defined fields of the unit's buyoff. */
	@Override
	public int updateSerialOperationBuyoff(String buyoffStatus, String comments, String userName, String vch1, String vch2,
			String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11,
			String vch12, String vch13, String vch14, String vch15, Number num1, Number num2, Number num3, Number num4, Number num5,
			String flag1, String flag2, String flag3, String flag4, String flag5, Date date1, Date date2, Date date3, Date date4,
			Date date5, String orderId, Number operationKey, Number stepKey, String lotId, String serialId, String buyoffId,
			String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two) {
		// Binds follow the statement, not the signature. First come the 38 SET values, with the
		// VCH255 and VCH4000 fields last among them. Then come order, operation, step, lot and
		// serial, and buyoffId is last.
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = NVL(?, BUYOFF_STATUS), COMMENTS = ?, UPDT_USERID = ?, "
				+ "UCF_SRLOPBUYOFF_VCH1 = ?, "
				+ "UCF_SRLOPBUYOFF_VCH2 = ?, UCF_SRLOPBUYOFF_VCH3 = ?, UCF_SRLOPBUYOFF_VCH4 = ?, UCF_SRLOPBUYOFF_VCH5 = ?, "
				+ "UCF_SRLOPBUYOFF_VCH6 = ?, UCF_SRLOPBUYOFF_VCH7 = ?, UCF_SRLOPBUYOFF_VCH8 = ?, UCF_SRLOPBUYOFF_VCH9 = ?, "
				+ "UCF_SRLOPBUYOFF_VCH10 = ?, UCF_SRLOPBUYOFF_VCH11 = ?, UCF_SRLOPBUYOFF_VCH12 = ?, UCF_SRLOPBUYOFF_VCH13 = ?, "
				+ "UCF_SRLOPBUYOFF_VCH14 = ?, UCF_SRLOPBUYOFF_VCH15 = ?, UCF_SRLOPBUYOFF_NUM1 = ?, UCF_SRLOPBUYOFF_NUM2 = ?, "
				+ "UCF_SRLOPBUYOFF_NUM3 = ?, UCF_SRLOPBUYOFF_NUM4 = ?, UCF_SRLOPBUYOFF_NUM5 = ?, UCF_SRLOPBUYOFF_FLAG1 = ?, "
				+ "UCF_SRLOPBUYOFF_FLAG2 = ?, UCF_SRLOPBUYOFF_FLAG3 = ?, UCF_SRLOPBUYOFF_FLAG4 = ?, UCF_SRLOPBUYOFF_FLAG5 = ?, "
				+ "UCF_SRLOPBUYOFF_DATE1 = ?, UCF_SRLOPBUYOFF_DATE2 = ?, UCF_SRLOPBUYOFF_DATE3 = ?, UCF_SRLOPBUYOFF_DATE4 = ?, "
				+ "UCF_SRLOPBUYOFF_DATE5 = ?, UCF_SRLOPBUYOFF_VCH255_1 = ?, UCF_SRLOPBUYOFF_VCH255_2 = ?, UCF_SRLOPBUYOFF_VCH255_3 = ?, "
				+ "UCF_SRLOPBUYOFF_VCH4000_1 = ?, UCF_SRLOPBUYOFF_VCH4000_2 = ?" + stamp() + OF_UNIT_AT_OPERATION + "AND BUYOFF_ID = ? ",
				buyoffStatus, comments, userName, vch1, vch2, vch3, vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13,
				vch14, vch15, num1, num2, num3, num4, num5, flag1, flag2, flag3, flag4, flag5, date1, date2, date3, date4, date5,
				vch255One, vch255Two, vch255Three, vch4000One, vch4000Two, orderId, operationKey, stepKey, lotId, serialId, buyoffId);
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public List selectSerialHoldInformation(String orderNumber, String partNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectSerialHoldInformation has no caller");
	}

	@Override
	public List selectSerialInformation(String orderNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectSerialInformation has no caller");
	}

	@Override
	public int updateOptionalDataCollections(String orderNumber, String operationNumber, String serialNumber, Number sequence, Number operationKey, String userId, String siteId, Number quantity, String status, Number orderKey, String plannedItemId) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateOptionalDataCollections has no caller");
	}

	@Override
	public int updateOptionalParts(String orderNumber, String operationNumber, String serialNumber, Number sequence, Number operationKey, String userId, String siteId, Number quantity, String plannedItemId, Number orderKey) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateOptionalParts has no caller");
	}

	@Override
	public int updateOptionalTools(String orderNumber, String operationNumber, String serialNumber, Number sequence, Number operationKey, String userId, String siteId, Number quantity, String plannedItemId, Number orderKey) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateOptionalTools has no caller");
	}

	@Override
	public int updateSerialOperation(String orderNumber, String operationNumber, String serialNumber, Number orderKey, String userId, String siteId, String status) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateSerialOperation has no caller");
	}

	@Override
	public boolean selectAnyCompletedDataCollectionsOrBuyoffsExists(String orderNumber, Number orderKey, String partNumber, String serialNumber, String prefSiteId, Number operationKey) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectAnyCompletedDataCollectionsOrBuyoffsExists has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderNumber, Number orderKey, Number operationKey) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectSerialOperationExists has no caller");
	}

	@Override
	public String selectStatusChangeNotes(String orderNumber, Number operationKey, Number seq) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectStatusChangeNotes has no caller");
	}

	@Override
	public List selectOperationDataCollection(String orderNumber, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectOperationDataCollection has no caller");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String orderNumber, Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectSerialOperationDataCollectionExists has no caller");
	}

	@Override
	public void insertSerialOperationDataCollection(String orderNumber, Number orderKey, Number operationKey, String partNumber, String serialNumber, String lotNumber, String userId, String siteId, String status, String comments, String multiUnit, String parSerLot, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String units, String lowerLimit, String upperLimit, String targetValue, String dataCollectionValue, String optionalFlag, String visibility, String crew, String certification, Number subStep, Number sequence, Number displayLineNumber, Number decimalDigits, Number sampleSize, String referenceId, String trackingFlag, String calculationFlag, String criticalFlag, String notes, Date actualStartDate, Date actualEndDate, Date collectionDate, Date createDate, Date lastModifiedDate, String collectedBy, String verifiedBy, String instructions, String formatType, String lastActionReason, String uomCode, String stepId) {
		throw new UnsupportedOperationException("ISerialOperationDao.insertSerialOperationDataCollection has no caller");
	}

	@Override
	public int updateSerialOperationDataCollection(String orderNumber, String userId, String siteId, Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateSerialOperationDataCollection has no caller");
	}

	@Override
	public int updateSerialOperationItems(String orderNumber, String userId, String siteId, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateSerialOperationItems has no caller");
	}

	@Override
	public int updateSerialOperationTool(String orderNumber, String userId, String siteId, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateSerialOperationTool has no caller");
	}

	@Override
	public List selectOperationDataCollection(String orderNumber, Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.selectOperationDataCollection has no caller");
	}

	@Override
	public int updateSerialOperationItems(String orderNumber, String userId, String siteId, Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateSerialOperationItems has no caller");
	}

	@Override
	public int updateSerialOperationTool(String orderNumber, String userId, String siteId, Number orderKey, Number operationKey, String partNumber, String lotNumber, String serialNumber) {
		throw new UnsupportedOperationException("ISerialOperationDao.updateSerialOperationTool has no caller");
	}
}
