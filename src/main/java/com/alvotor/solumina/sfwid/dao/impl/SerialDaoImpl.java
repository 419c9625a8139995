package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the units (serials and lots) of work orders and for what each unit does at
 * each operation and step: the unit rows (SFWID_SERIAL_DESC, SFWID_LOT_DESC), the unit's
 * operation and step rows (SFWID_SERIAL_OPER) with their buyoffs (SFWID_SERIAL_OPER_BUYOFF),
 * data collections (SFWID_SERIAL_OPER_DAT_COL), parts (SFWID_SERIAL_OPER_ITEMS) and tools
 * (SFWID_SERIAL_OPER_TOOL, SFWID_SERIAL_OPER_TOOL_DAT_COL), the unit's place in the flow diagram
 * (SFWID_SERIAL_NODE beside SFWID_ORDER_NODE and SFWID_ORDER_LINK), unit holds and the as-worked
 * BOM. It serves the execution services (start, complete, move, return, exclude and delete of
 * operations, buyoff roll-up, data collection, lien and hold handling).
 * <p>
 * An operation row has the step key -1; its steps have their own keys. The statements are in
 * the Oracle form and take their values as bind parameters.
 * </p>
 * <p>
 * The interface names many parameters after other things than the values its callers pass; the
 * methods here follow the callers' argument order, and the parameter names say what is passed.
 * Interface methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class SerialDaoImpl extends JdbcDaoSupport implements ISerialDao {

	protected final Log logger = LogFactory.getLog(SerialDaoImpl.class);

	/**
	 * Stays null until setSoluminaSequence is called. selectNextSerialSequence dereferences it, so
	 * a DAO built without it fails there with NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		// Only suits single-column statements: the value is whatever the row map yields first. A
		// missing row and a null column both come back as null, so a caller cannot tell them
		// apart. An aggregate without GROUP BY (MAX, SUM) always yields one row, so for those a
		// null means "no data".
		Map row = firstRowOrEmpty(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		// Takes the first of all rows and raises nothing for extra rows, so the statement's ORDER
		// BY decides which row wins when several match. The 1 given to
		// EmptyResultDataAccessException is the expected row count.
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		// Same single-column rule as firstValue, but a missing row throws. A row whose column is
		// null still returns null.
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		// The values are bound in the order given. They must follow the "?" marks of the statement
		// from left to right, including a mark in the select list.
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
		// The statement must yield exactly one number, such as a COUNT(*); COUNT always returns a
		// row, so 0 rather than an exception when nothing matches.
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		// Returns the number of rows changed. 0 means the filter matched nothing, which is how a
		// compare on an old value (see updateOrderDescription) shows that the row moved on.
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
		// With no queued values no statement runs at all; an empty outer array comes back instead
		// of batchUpdate being called with an empty list.
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		// The outer array always has exactly one element here: the result of the single
		// batchUpdate run over every queued set of values.
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// Returns SQL text for the database's current time, not a value. It is spliced into the
		// statements, which is why TIME_STAMP and the date columns set to now never take a bound
		// value, and why the time is the database server's, not this JVM's.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		// marks(3) gives "?, ?, ?" and marks(0) an empty string. An empty string would make "IN
		// ()" invalid SQL, so IN lists go through inMarks. marks(78) in insertAsWorkedBom must
		// equal that statement's bound column count.
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		// A null, empty or blank list yields an empty list, which inMarks turns into an IN list
		// that matches nothing.
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		// The quoted form splits only on quote-comma-quote, so commas and semicolons inside a
		// quoted value survive. The plain form splits on every ';' or ','. Each part then loses
		// its outer quotes and doubled quotes become single ones. Example: "'A1', 'B''2'" gives A1
		// and B'2; "a;b,,c" gives a, b and c, because empty parts are dropped.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// An empty list gives "NULL" with no mark. "IN (NULL)" is valid SQL and is true for no
		// row, and since no value is bound for it the remaining values still line up with their
		// marks. Deletes and updates through such a list therefore touch nothing, not everything.
		// Inside NOT ( ... ) the test is unknown rather than false, which drops rows too.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		// Values are appended in argument order. The parts must be passed in the order their marks
		// appear in the statement, including the values of an IN list placed between fixed values.
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The unit's buyoffs of the operation with their place in the text: header (1), steps (2), footer (3). */
	protected static final String UNIT_BUYOFF_CONTROLS = "SELECT B.BUYOFF_ID AS RELATED_KEY1, B.REF_ID, B.STEP_KEY, B.DISPLAY_LINE_NO, "
			+ "C.TEXT_TYPE, C.CONTROL_SEQ_NO, C.STEP_RANKER, "
			+ "CASE WHEN B.STEP_KEY = -1 THEN 1 WHEN D.STEP_NO = 'FOOTER' THEN 3 ELSE 2 END AS SECTION_CTRL "
			+ "FROM SFWID_SERIAL_OPER_BUYOFF S "
			+ "JOIN SFWID_OPER_BUYOFF B ON B.ORDER_ID = S.ORDER_ID AND B.OPER_KEY = S.OPER_KEY AND B.STEP_KEY = S.STEP_KEY "
			+ "AND B.BUYOFF_ID = S.BUYOFF_ID "
			+ "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = B.ORDER_ID AND D.OPER_KEY = B.OPER_KEY AND D.STEP_KEY = B.STEP_KEY "
			+ "LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID AND C.OPER_KEY = B.OPER_KEY "
			+ "AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID "
			+ "WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.LOT_ID = ? AND S.SERIAL_ID = ? AND S.BUYOFF_STATUS = ? "
			+ "ORDER BY 8, C.STEP_RANKER, C.CONTROL_SEQ_NO, B.DISPLAY_LINE_NO ";

	/** Unit rows of one operation of one unit: order, operation, serial, lot. */
	protected static final String OF_UNIT_OPERATION = " WHERE ORDER_ID = ? AND OPER_KEY = ? AND SERIAL_ID = ? AND LOT_ID = ? ";

	// ------------------------------------------------------------------ buyoff roll-up

	/**
	 * The unit's OPEN buyoffs of the operation (RELATED_KEY1 is the buyoff id), with their
	 * section, step ranker, line and control sequence, header first.
	 */
	@Override
	public List selectOperationNextOpenBuyoffControls(String orderId, Number operationKey, String lotId, String serialId) {
		// ORDER BY 8 refers to SECTION_CTRL by position, so the header (1), steps (2) and footer
		// (3) come in that order; a column added before it shifts the position. Buyoffs without an
		// embedded control row have a null step ranker and sequence, which Oracle sorts last
		// within their section. Values: order, operation, lot, serial, status.
		return rows(UNIT_BUYOFF_CONTROLS, orderId, operationKey, lotId, serialId, "OPEN");
	}

	/**
	 * The unit's PENDING buyoffs of the operation, header first; the caller opens each one that
	 * has no prior pending buyoff in its grid.
	 */
	@Override
	public List selectNextAvailableBuyoffsForParallelSteps(String orderId, Number operationKey, String serialId, String lotId) {
		// The interface passes serial before lot, while the shared statement wants lot before
		// serial, so the two are swapped here. Only the status differs from the OPEN form above.
		return rows(UNIT_BUYOFF_CONTROLS, orderId, operationKey, lotId, serialId, "PENDING");
	}

	// ------------------------------------------------------------------ flow diagram and unit moves

	/**
	 * The operations (OPER_KEY) of the nodes that lead into the node. The node type must match;
	 * for the reason ALTERATION any type that starts with it does.
	 */
	@Override
	public List selectOperationKey(String orderId, String reason, String nodeId, String nodeType, String alterationReason) {
		// Values follow the marks: order, successor node, node type, reason, alteration reason,
		// then the node type with "%". NVL turns a null reason into a single space, so the prefix
		// test applies only when the reason equals alterationReason. Example: the type T then also
		// matches TX. A '%' or '_' in the type acts as a LIKE wildcard.
		return rows("SELECT A.OPER_KEY, A.NODE_ID, A.NODE_TYPE FROM SFWID_ORDER_NODE A, SFWID_ORDER_LINK B "
				+ "WHERE B.ORDER_ID = ? AND B.SUCC_NODE_ID = ? AND A.ORDER_ID = B.ORDER_ID AND A.NODE_ID = B.PRED_NODE_ID "
				+ "AND ( A.NODE_TYPE = ? OR ( NVL(?, ' ') = ? AND A.NODE_TYPE LIKE ? ) ) ",
				orderId, nodeId, nodeType, reason, alterationReason, nodeType + "%");
	}

	/**
	 * Status and move-pending flag of the unit at the operation or step, with the unit's status;
	 * throws EmptyResultDataAccessException when the unit has no row there.
	 */
	@Override
	public Map selectSerialOperationAndSerialDescriptionInformation(String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId) {
		// The unit's row at the operation must also have its SFWID_SERIAL_DESC row. A unit row
		// without it gives no result, so it throws like a missing row.
		return row("SELECT A.SERIAL_OPER_STATUS, A.MOVE_PENDING_FLAG, A.STATUS_CHG_REASON, A.OPER_ITERATION, B.SERIAL_STATUS, "
				+ "B.SERIAL_NO FROM SFWID_SERIAL_OPER A, SFWID_SERIAL_DESC B "
				+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.LOT_ID = ? AND A.SERIAL_ID = ? "
				+ "AND B.ORDER_ID = A.ORDER_ID AND B.LOT_ID = A.LOT_ID AND B.SERIAL_ID = A.SERIAL_ID ",
				orderId, operationKey, stepKey, lotId, serialId);
	}

	/**
	 * True when the unit has a row at the operation of the order and the operation is included
	 * (a missing flag counts as included) as the last argument asks.
	 */
	@Override
	public boolean selectSerialOperationAndOperationDescriptionExists(String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, String includedFlag) {
		// The first value, "X", fills the "?" in the select list. Every exists(...) statement in
		// this class starts its values that way, and a nested "SELECT ?" needs its own "X" at its
		// place in the values. A null INCLUDED counts as Y, so passing N finds only operations
		// explicitly marked N.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER A, SFWID_OPER_DESC B "
				+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.LOT_ID = ? AND A.SERIAL_ID = ? "
				+ "AND B.ORDER_ID = A.ORDER_ID AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = A.STEP_KEY "
				+ "AND NVL(B.INCLUDED, 'Y') = ? ",
				"X", orderId, operationKey, stepKey, lotId, serialId, includedFlag);
	}

	/**
	 * True when the unit is excluded in every operation node that leads into the decision node:
	 * no predecessor of the node type has the unit in another status than the excluded one.
	 */
	@Override
	public boolean selectIsUnitExcludedInPredecessorOfDecisionNode(String orderId, String decisionNodeId, String nodeType,
			String lotId, String serialId, String excludedStatus, Number stepKey, String excludedReason) {
		// The result is negated: true when no offending predecessor exists, so a decision node
		// without a predecessor of the type also gives true. The LEFT JOIN keeps predecessors
		// where the unit has no row; their status and reason become a single space, so such a
		// predecessor counts as not excluded and the result is false. The type is compared with
		// UPPER(NODE_TYPE), so it must be passed in upper case. Values: X, then lot, serial and
		// step for the join, then order, decision node, type, excluded status and excluded reason.
		return !exists("SELECT ? FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N "
				+ "LEFT JOIN SFWID_SERIAL_OPER S ON S.ORDER_ID = N.ORDER_ID AND S.OPER_KEY = N.OPER_KEY AND S.LOT_ID = ? "
				+ "AND S.SERIAL_ID = ? AND S.STEP_KEY = ? "
				+ "WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? AND N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.PRED_NODE_ID "
				+ "AND UPPER(N.NODE_TYPE) = ? "
				+ "AND NOT ( NVL(S.SERIAL_OPER_STATUS, ' ') = ? OR NVL(S.STATUS_CHG_REASON, ' ') = ? ) ",
				"X", lotId, serialId, stepKey, orderId, decisionNodeId, nodeType, excludedStatus, excludedReason);
	}

	/**
	 * The status of the unit in the order; throws EmptyResultDataAccessException when the order
	 * has no such unit.
	 */
	@Override
	public String selectSerialStatus(String orderId, String serialId, String lotId) {
		return string("SELECT SERIAL_STATUS FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ",
				orderId, serialId, lotId);
	}

	/**
	 * The unit's part rows of the operation (planned item, reference designator, part row). For
	 * continuous flow (flag Y) the part rows of the operation's steps are taken, else those of
	 * the unit's own rows.
	 */
	@Override
	public List selectSerialOperationItemInformation(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String continuousFlowFlag) {
		// Only the exact "Y" selects continuous flow; null or any other flag reads the unit's own
		// part rows. A step key of -1 takes the part rows of every step, so the key is bound
		// twice, once for that test and once for the step match.
		if (StringUtils.equals(continuousFlowFlag, "Y")) {
			return rows("SELECT DISTINCT I.PLND_ITEM_ID, I.REF_DES, I.PART_DAT_COL_ID, I.STEP_KEY FROM SFWID_OPER_ITEMS I "
					+ "WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND ( ? = -1 OR I.STEP_KEY = ? ) ORDER BY I.STEP_KEY, I.PART_DAT_COL_ID ",
					orderId, operationKey, stepKey, stepKey);
		}
		// The join to SFWID_SERIAL_OPER_ITEMS keeps only the part rows the unit has. DISTINCT
		// folds repeated rows of the same planned part row. Values: order, operation, step twice,
		// lot, serial.
		return rows("SELECT DISTINCT I.PLND_ITEM_ID, I.REF_DES, I.PART_DAT_COL_ID, I.STEP_KEY FROM SFWID_OPER_ITEMS I, SFWID_SERIAL_OPER_ITEMS S "
				+ "WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND ( ? = -1 OR I.STEP_KEY = ? ) AND S.ORDER_ID = I.ORDER_ID "
				+ "AND S.OPER_KEY = I.OPER_KEY AND S.STEP_KEY = I.STEP_KEY AND S.PART_DAT_COL_ID = I.PART_DAT_COL_ID "
				+ "AND S.LOT_ID = ? AND S.SERIAL_ID = ? ORDER BY I.STEP_KEY, I.PART_DAT_COL_ID ",
				orderId, operationKey, stepKey, stepKey, lotId, serialId);
	}

	/**
	 * True when the unit has a row at the operation whose status change reason is not the one
	 * given (e.g. not excluded).
	 */
	@Override
	public boolean selectSerialOperationAndOperationInformationExists(String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, String statusChangeReason) {
		// NVL makes a null stored reason count as different from the reason given. A null reason
		// given never matches, since "<> NULL" is never true, so the method then always returns
		// false.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER A, SFWID_OPER_DESC B "
				+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.LOT_ID = ? AND A.SERIAL_ID = ? "
				+ "AND B.ORDER_ID = A.ORDER_ID AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = A.STEP_KEY "
				+ "AND NVL(A.STATUS_CHG_REASON, ' ') <> ? ",
				"X", orderId, operationKey, stepKey, lotId, serialId, statusChangeReason);
	}

	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// Any status counts; only the presence of the row at that exact operation or step is
		// tested.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? ", "X", orderId, operationKey, stepKey, lotId, serialId);
	}

	/**
	 * The unit's status at the operation or step; throws EmptyResultDataAccessException when it
	 * has no row there.
	 */
	@Override
	public String selectSerialOperationStatus(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		return string("SELECT SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey, stepKey, lotId, serialId);
	}

	/**
	 * The node of the given type (e.g. Decision) that leads into the node; for the reason
	 * ALTERATION any type that starts with it. Throws EmptyResultDataAccessException when there
	 * is none.
	 */
	@Override
	public String selectNodeId(String orderId, String nodeType, String reason, String alterationReason, String nodeId) {
		// MIN without GROUP BY would always return one row, null when nothing matches. HAVING
		// COUNT(*) > 0 removes that row, so no match throws EmptyResultDataAccessException instead
		// of returning null. With several matching predecessors the lowest node id is returned.
		// The arguments come in another order than the marks: order, node, type, reason,
		// alteration reason, type with "%".
		return string("SELECT MIN(A.NODE_ID) FROM SFWID_ORDER_NODE A, SFWID_ORDER_LINK B "
				+ "WHERE B.ORDER_ID = ? AND B.SUCC_NODE_ID = ? AND A.ORDER_ID = B.ORDER_ID AND A.NODE_ID = B.PRED_NODE_ID "
				+ "AND ( A.NODE_TYPE = ? OR ( NVL(?, ' ') = ? AND A.NODE_TYPE LIKE ? ) ) HAVING COUNT(*) > 0 ",
				orderId, nodeId, nodeType, reason, alterationReason, nodeType + "%");
	}

	/**
	 * The auto-complete flag of the operation or step; throws EmptyResultDataAccessException when
	 * it does not exist.
	 */
	@Override
	public String selectAutoCompleteFlag(String orderId, Number operationKey, Number stepKey) {
		return string("SELECT AUTO_COMPLETE_FLAG FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	// ------------------------------------------------------------------ deletes of a unit's operation rows

	@Override
	public int deleteSerialOperationDataCollections(String orderId, Number operationKey, String serialId, String lotId) {
		// OF_UNIT_OPERATION binds order, operation, serial, lot, with serial before lot unlike
		// most statements here. prepareDeleteSerialOperationParameters queues values in that same
		// order, so one queued list serves every InBatch delete ending in OF_UNIT_OPERATION. There
		// is no step filter: the unit's rows at every step of the operation go.
		return remove("DELETE FROM SFWID_SERIAL_OPER_DAT_COL" + OF_UNIT_OPERATION, orderId, operationKey, serialId, lotId);
	}

	@Override
	public int[][] deleteSerialOperationDataCollectionsInBatch(List<ParameterHolder> parameterHolders) {
		// Each queued holder deletes one unit's rows at one operation. See
		// prepareDeleteSerialOperationParameters for the value order.
		return batch("DELETE FROM SFWID_SERIAL_OPER_DAT_COL" + OF_UNIT_OPERATION, parameterHolders);
	}

	/** Removes the data collection rows of every unit at the operation. */
	@Override
	public int deleteSerialOperationDataCollectionInfo(String orderId, Number operationKey) {
		// The whole-operation deletes bind order and operation only: no unit and no step filter,
		// so every unit's rows at the operation and all its steps go.
		return remove("DELETE FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/** Removes the as-worked BOM rows recorded at the operation for every unit. */
	@Override
	public int deleteAsWorkedBomInfo(String orderId, Number operationKey) {
		// Rows of every parent unit at the operation go, including rows already flagged as
		// removed.
		return remove("DELETE FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/** Removes the part rows of every unit at the operation. */
	@Override
	public int deleteSerialOperationItemsInfo(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/** Removes the tool data collections of every unit at the operation. */
	@Override
	public int deleteSerialOperationToolDataCollectionsInfo(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/** Removes the tool rows of every unit at the operation. */
	@Override
	public int deleteSerialOperationToolsInBatchInfo(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/** Removes the buyoff rows of every unit at the operation. */
	@Override
	public int deleteSerialOperationBuyoffsInfo(String orderId, Number operationKey) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	/** Removes the rows of every unit at the operation and its steps. */
	@Override
	public int deleteSerialOperationInfo(String orderId, Number operationKey) {
		// Only SFWID_SERIAL_OPER rows go. The unit's node rows in SFWID_SERIAL_NODE and the
		// operation's own rows in SFWID_OPER_DESC stay.
		return remove("DELETE FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? ", orderId, operationKey);
	}

	@Override
	public int deleteSerialOperationItems(String orderId, Number operationKey, String serialId, String lotId) {
		// The unit's part rows at every step of the operation go, whatever their status.
		return remove("DELETE FROM SFWID_SERIAL_OPER_ITEMS" + OF_UNIT_OPERATION, orderId, operationKey, serialId, lotId);
	}

	@Override
	public int[][] deleteSerialOperationItemsInBatch(List<ParameterHolder> parameterHolders) {
		return batch("DELETE FROM SFWID_SERIAL_OPER_ITEMS" + OF_UNIT_OPERATION, parameterHolders);
	}

	/** Removes the as-worked BOM rows that the unit recorded at the operation. */
	@Override
	public int deleteAsWorkedBom(String orderId, Number operationKey, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_AS_WORKED_BOM" + OF_UNIT_OPERATION, orderId, operationKey, serialId, lotId);
	}

	@Override
	public int[][] deleteAsWorkedBomInBatch(List<ParameterHolder> parameterHolders) {
		return batch("DELETE FROM SFWID_AS_WORKED_BOM" + OF_UNIT_OPERATION, parameterHolders);
	}

	@Override
	public int deleteSerialOperationToolDataCollections(String orderId, Number operationKey, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL_DAT_COL" + OF_UNIT_OPERATION, orderId, operationKey, serialId, lotId);
	}

	@Override
	public int[][] deleteSerialOperationToolDataCollectionsInBatch(List<ParameterHolder> parameterHolders) {
		return batch("DELETE FROM SFWID_SERIAL_OPER_TOOL_DAT_COL" + OF_UNIT_OPERATION, parameterHolders);
	}

	@Override
	public int deleteSerialOperationTools(String orderId, Number operationKey, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL" + OF_UNIT_OPERATION, orderId, operationKey, serialId, lotId);
	}

	@Override
	public int[][] deleteSerialOperationToolsInBatch(List<ParameterHolder> parameterHolders) {
		return batch("DELETE FROM SFWID_SERIAL_OPER_TOOL" + OF_UNIT_OPERATION, parameterHolders);
	}

	@Override
	public int deleteSerialOperationBuyoffs(String orderId, Number operationKey, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_BUYOFF" + OF_UNIT_OPERATION, orderId, operationKey, serialId, lotId);
	}

	@Override
	public int[][] deleteSerialOperationBuyoffsInBatch(List<ParameterHolder> parameterHolders) {
		return batch("DELETE FROM SFWID_SERIAL_OPER_BUYOFF" + OF_UNIT_OPERATION, parameterHolders);
	}

	/**
	 * Status, iteration and counters of the unit at the operation or step; throws
	 * EmptyResultDataAccessException when it has no row there.
	 */
	@Override
	public Map selectSerialOperationInformation(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId) {
		return row("SELECT SERIAL_OPER_STATUS, OPER_ITERATION, OPER_EXE_COUNT, OPER_URC, MOVE_PENDING_FLAG, STATUS_CHG_REASON, "
				+ "STATUS_CHG_NOTES, ACTUAL_START_DATE, ACTUAL_END_DATE, SERIAL_OPER_HOLD_STATUS FROM SFWID_SERIAL_OPER "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_ID = ? AND LOT_ID = ? ",
				orderId, operationKey, stepKey, serialId, lotId);
	}

	/**
	 * Sets the alteration flag of the operation's node (e.g. Y when the operation is deleted).
	 */
	@Override
	public int updateOrderNodeInformation(String alterFlag, String userName, String orderId, Number operationKey,
			Number stepKey) {
		// Every node of the order with that operation and step key gets the flag and the user. The
		// values follow the SET list first, then the filters.
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				alterFlag, userName, orderId, operationKey, stepKey);
	}

	@Override
	public int deleteSerialOperation(String orderId, Number operationKey, String serialId, String lotId) {
		// Removes the unit's rows at the operation and at all its steps. Buyoff, data collection,
		// part and tool rows have their own deletes.
		return remove("DELETE FROM SFWID_SERIAL_OPER" + OF_UNIT_OPERATION, orderId, operationKey, serialId, lotId);
	}

	/** Queues the values of the unit-operation deletes: order, operation, serial, lot. */
	@Override
	public void prepareDeleteSerialOperationParameters(List<ParameterHolder> parameterHolders, String orderId,
			Number operationKey, String serialId, String lotId) {
		// Queues values in the OF_UNIT_OPERATION order (order, operation, serial, lot). Nothing
		// runs until one of the InBatch deletes is called with the list, and the list must not be
		// null.
		parameterHolders.add(params(orderId, operationKey, serialId, lotId));
	}

	@Override
	public int[][] deleteSerialOperationInBatch(List<ParameterHolder> parameterHolders) {
		return batch("DELETE FROM SFWID_SERIAL_OPER" + OF_UNIT_OPERATION, parameterHolders);
	}

	// ------------------------------------------------------------------ units of the order

	/**
	 * The unit of a lot order (its first unit); throws EmptyResultDataAccessException when the
	 * order has none.
	 */
	@Override
	public Map selectSerialDescription(String orderId) {
		// Units without a lot row get a null LOT_NO, which Oracle sorts after every lot number. So
		// the first unit is the one with the lowest lot number, then the lowest serial number.
		return first("SELECT A.SERIAL_ID, A.LOT_ID, A.SERIAL_NO, A.SERIAL_STATUS, B.LOT_NO FROM SFWID_SERIAL_DESC A "
				+ "LEFT JOIN SFWID_LOT_DESC B ON B.ORDER_ID = A.ORDER_ID AND B.LOT_ID = A.LOT_ID "
				+ "WHERE A.ORDER_ID = ? ORDER BY B.LOT_NO, A.SERIAL_NO ", orderId);
	}

	/**
	 * The unit of the order with the serial number; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public Map selectSerialDescription(String orderId, String serialNumber) {
		// A serial number repeated in several lots of the order gives the unit of the lowest lot
		// number.
		return first("SELECT A.SERIAL_ID, A.LOT_ID, A.SERIAL_NO, A.SERIAL_STATUS, B.LOT_NO FROM SFWID_SERIAL_DESC A "
				+ "LEFT JOIN SFWID_LOT_DESC B ON B.ORDER_ID = A.ORDER_ID AND B.LOT_ID = A.LOT_ID "
				+ "WHERE A.ORDER_ID = ? AND A.SERIAL_NO = ? ORDER BY B.LOT_NO ", orderId, serialNumber);
	}

	/** Sets the unit's actual start date to now unless it has one. */
	@Override
	public int updateActualStartDate(String orderId, String lotId, String serialId) {
		// The IS NULL guard keeps the first start date. A later call changes nothing and returns
		// 0.
		return change("UPDATE SFWID_SERIAL_DESC SET ACTUAL_START_DATE = " + now() + " WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND ACTUAL_START_DATE IS NULL ", orderId, lotId, serialId);
	}

	/** Sets the unit's actual start date to the date given unless it has one. */
	@Override
	public int updateActualStartDate(Date actualStartDate, String orderId, String lotId, String serialId) {
		// Like the form above, only the first date given is kept; a null date sets nothing new.
		return change("UPDATE SFWID_SERIAL_DESC SET ACTUAL_START_DATE = ? WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? "
				+ "AND ACTUAL_START_DATE IS NULL ", actualStartDate, orderId, lotId, serialId);
	}

	/** Sets the unit's actual end date to now. */
	@Override
	public int updateActualEndDate(String orderId, String lotId, String serialId) {
		// No guard here: every call moves the end date to the current database time.
		return change("UPDATE SFWID_SERIAL_DESC SET ACTUAL_END_DATE = " + now() + " WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? ", orderId, lotId, serialId);
	}

	/**
	 * The serial number of the order's (first) unit; throws EmptyResultDataAccessException when
	 * the order has no unit.
	 */
	@Override
	public String selectSerialNumber(String orderId) {
		// Several units give the lowest serial number of the order.
		return (String) firstOf("SELECT SERIAL_NO FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ORDER BY SERIAL_NO ", orderId);
	}

	/**
	 * The lot number of the order's (first) lot; throws EmptyResultDataAccessException when the
	 * order has no lot.
	 */
	@Override
	public String selectLotNumber(String orderId) {
		// Several lots give the lowest lot number of the order.
		return (String) firstOf("SELECT LOT_NO FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ORDER BY LOT_NO ", orderId);
	}

	/**
	 * The unit (SERIAL_ID, LOT_ID) of the order's lot with the lot number; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectSerialAndLotDescription(String orderId, String lotNumber) {
		// From the order's lot with that number, the unit with the lowest serial number is taken.
		// A lot number repeated in two lots of the order mixes their units in that ordering.
		return first("SELECT A.SERIAL_ID, A.LOT_ID, A.SERIAL_NO, B.LOT_NO FROM SFWID_SERIAL_DESC A, SFWID_LOT_DESC B "
				+ "WHERE B.ORDER_ID = ? AND B.LOT_NO = ? AND A.ORDER_ID = B.ORDER_ID AND A.LOT_ID = B.LOT_ID ORDER BY A.SERIAL_NO ",
				orderId, lotNumber);
	}

	/** The unit's serial number; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public String selectSerialNumber(String orderId, String serialId, String lotId) {
		return string("SELECT SERIAL_NO FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ",
				orderId, serialId, lotId);
	}

	// ------------------------------------------------------------------ returns and the flow diagram

	/** The number of links that lead into the node of the operation. */
	@Override
	public int selectTotalOrderLinkAndOrderNode(String orderId, Number operationKey) {
		// Counts only links into the operation's own node (step key -1). 0 means no link leads
		// into the operation.
		return count("SELECT COUNT(*) FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? "
				+ "AND N.STEP_KEY = -1 AND L.ORDER_ID = N.ORDER_ID AND L.SUCC_NODE_ID = N.NODE_ID ", orderId, operationKey);
	}

	/** Sets the status change notes of the operation or step. */
	@Override
	public int updateOperationDescription(String statusChangeNotes, String userName, String orderId, Number operationKey,
			Number stepKey) {
		// Records the user and LAST_ACTION, unlike the four-value form further down.
		return change("UPDATE SFWID_OPER_DESC SET STATUS_CHG_NOTES = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				statusChangeNotes, userName, orderId, operationKey, stepKey);
	}

	/**
	 * The links that lead into the node (LINK_ID) with their source nodes (NODE_ID, NODE_TYPE,
	 * OPER_KEY, STEP_KEY, NODE_ROW, NODE_COLUMN, NODE_NO).
	 */
	@Override
	public List selectOrderLinkAndOrderNodeDescription(String orderId, String nodeId) {
		// Sorted by the source nodes' row, then column in the diagram. Links from nodes of any
		// type come back.
		return rows("SELECT L.LINK_ID, L.LINK_TYPE, N.NODE_ID, N.NODE_TYPE, N.NODE_NO, N.OPER_KEY, N.STEP_KEY, N.NODE_ROW, "
				+ "N.NODE_COLUMN, N.ALTER_FLAG FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? "
				+ "AND N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.PRED_NODE_ID ORDER BY N.NODE_ROW, N.NODE_COLUMN ", orderId, nodeId);
	}

	/** The number of links that lead into the node. */
	@Override
	public int selectTotalOrderLinkAndOrderNode(String orderId, String nodeId) {
		// Counts links from nodes of every type, including nodes that carry no operation.
		return count("SELECT COUNT(*) FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? "
				+ "AND N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.PRED_NODE_ID ", orderId, nodeId);
	}

	/** True when the unit's row at the operation has the move-pending flag given. */
	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey, String lotId, String serialId,
			String movePendingFlag) {
		// Only the operation's own row (step key -1) is looked at. A null flag given never
		// matches.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND MOVE_PENDING_FLAG = ? ", "X", orderId, operationKey, lotId, serialId, movePendingFlag);
	}

	/**
	 * The unit's iteration at the operation when its status change reason is the one given (e.g.
	 * EXCL_ADV, excluded in advance); throws EmptyResultDataAccessException otherwise.
	 */
	@Override
	public Number selectOperationIteration(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String statusChangeReason) {
		// A unit row with another reason, or with none, throws EmptyResultDataAccessException just
		// like a missing row. The reason acts as a filter, not as a column read.
		return number("SELECT OPER_ITERATION FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? AND STATUS_CHG_REASON = ? ",
				orderId, operationKey, stepKey, lotId, serialId, statusChangeReason);
	}

	/** Sets the unit's iteration at the operation or step. */
	@Override
	public int updateSerialOperation(Number operationIteration, String userName, String orderId, Number operationKey,
			Number stepKey, String lotId, String serialId) {
		// Only the iteration, user and time change; status and counters stay as they are.
		return change("UPDATE SFWID_SERIAL_OPER SET OPER_ITERATION = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				operationIteration, userName, orderId, operationKey, stepKey, lotId, serialId);
	}

	/** Sets the status change notes of the operation or step. */
	@Override
	public int updateOperationDescription(String statusChangeNotes, String orderId, Number operationKey, Number stepKey) {
		// No user or LAST_ACTION is recorded here, unlike the five-value form.
		return change("UPDATE SFWID_OPER_DESC SET STATUS_CHG_NOTES = ?, TIME_STAMP = " + now()
				+ " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", statusChangeNotes, orderId, operationKey, stepKey);
	}

	/** Sets the alteration flag of the operation's node (Y, or L once released). */
	@Override
	public int updateOrderNode(String alterFlag, String userName, String orderId, Number operationKey, Number stepKey) {
		// Every node of the operation or step with that key gets the flag and the user.
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				alterFlag, userName, orderId, operationKey, stepKey);
	}

	/**
	 * Lowers the order's complete quantity to the given one where it still has the old value.
	 */
	@Override
	public int updateOrderDescription(Number completeQuantity, String userName, String orderId, Number oldCompleteQuantity) {
		// A compare-and-set on the old value: the update happens only if ORDER_COMPLETE_QTY still
		// equals oldCompleteQuantity, with null and 0 treated alike. A change made meanwhile gives
		// 0 rows. Example: old 5 and new 4 sets 4 only while the order still shows 5.
		return change("UPDATE SFWID_ORDER_DESC SET ORDER_COMPLETE_QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND NVL(ORDER_COMPLETE_QTY, 0) = NVL(?, 0) ",
				completeQuantity, userName, orderId, oldCompleteQuantity);
	}

	/**
	 * True when another link still leads into the node from a node with the alteration flag
	 * given that is not of the node type given (e.g. not a Return node).
	 */
	@Override
	public boolean selectOrderNodeAndOrderLinkExists(String orderId, String nodeId, String alterFlag, String nodeType) {
		// A null ALTER_FLAG counts as Y, and a null NODE_TYPE counts as a space, so an untyped
		// node always counts as being of another type.
		return exists("SELECT ? FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? "
				+ "AND N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.PRED_NODE_ID AND NVL(N.ALTER_FLAG, 'Y') = ? "
				+ "AND NVL(N.NODE_TYPE, ' ') <> ? ", "X", orderId, nodeId, alterFlag, nodeType);
	}

	/** Sets the alteration flag of the node of the type given. */
	@Override
	public int updateOrderNodeInformation(String alterFlag, String userName, String orderId, String nodeId, String nodeType) {
		// The node type must match exactly; a node of another type with that id keeps its flag,
		// and the call returns 0.
		return change("UPDATE SFWID_ORDER_NODE SET ALTER_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND NODE_ID = ? AND NODE_TYPE = ? ",
				alterFlag, userName, orderId, nodeId, nodeType);
	}

	/** The status of the operation or step; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public String selectOperationStatus(String orderId, Number operationKey, Number stepKey) {
		return string("SELECT OPER_STATUS FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/**
	 * The node of the type given (e.g. Decision) that follows the operation's node; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectOrderNodeDescription(String orderId, String nodeType, Number operationKey) {
		// Follows links out of the operation's own node (step key -1) to successors of the type.
		// Several successors give the one with the lowest NODE_NO.
		return first("SELECT P.NODE_ID, P.NODE_NO, P.NODE_TITLE, P.NODE_DESC, P.NODE_TYPE, P.ALTER_FLAG, P.OPER_KEY "
				+ "FROM SFWID_ORDER_NODE N, SFWID_ORDER_LINK L, SFWID_ORDER_NODE P WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? "
				+ "AND N.STEP_KEY = -1 AND L.ORDER_ID = N.ORDER_ID AND L.PRED_NODE_ID = N.NODE_ID AND P.ORDER_ID = L.ORDER_ID "
				+ "AND P.NODE_ID = L.SUCC_NODE_ID AND P.NODE_TYPE = ? ORDER BY P.NODE_NO ", orderId, operationKey, nodeType);
	}

	// ------------------------------------------------------------------ unit completion

	/**
	 * True when the unit still has an operation to work: a row of an operation whose optional
	 * flag is the one given (N: required) that is not complete or excluded, or a Decision after
	 * an operation it completed that it has not passed yet (no row but excluded ones at the
	 * operations after the Decision).
	 */
	@Override
	public boolean selectOperatonKeyExists(String orderId, String lotId, String serialId, String optionalFlag) {
		// Two checks; the second statement runs only when the first finds nothing. First: a row of
		// the unit at an operation (step key -1) whose optional flag, with null read as N, equals
		// the flag given, and whose status is none of COMPLETE, EXCLUDE, CLOSE and CANCEL. Second:
		// an operation the unit completed leads to a Decision node, and none of the Decision's
		// successor operations has a unit row in a status other than EXCLUDE; a successor where
		// the unit has no row at all counts as not passed. The second statement binds X, order,
		// lot, serial, the node type Decision, and X for the nested select.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER S, SFWID_OPER_DESC D WHERE S.ORDER_ID = ? AND S.LOT_ID = ? "
				+ "AND S.SERIAL_ID = ? AND S.STEP_KEY = -1 AND D.ORDER_ID = S.ORDER_ID AND D.OPER_KEY = S.OPER_KEY "
				+ "AND D.STEP_KEY = S.STEP_KEY AND NVL(D.OPER_OPT_FLAG, 'N') = ? "
				+ "AND S.SERIAL_OPER_STATUS NOT IN ('COMPLETE', 'EXCLUDE', 'CLOSE', 'CANCEL') ",
				"X", orderId, lotId, serialId, optionalFlag)
				|| exists("SELECT ? FROM SFWID_SERIAL_OPER S, SFWID_ORDER_NODE N, SFWID_ORDER_LINK L, SFWID_ORDER_NODE P "
				+ "WHERE S.ORDER_ID = ? AND S.LOT_ID = ? AND S.SERIAL_ID = ? AND S.STEP_KEY = -1 AND S.SERIAL_OPER_STATUS = 'COMPLETE' "
				+ "AND N.ORDER_ID = S.ORDER_ID AND N.OPER_KEY = S.OPER_KEY AND N.STEP_KEY = -1 AND L.ORDER_ID = N.ORDER_ID "
				+ "AND L.PRED_NODE_ID = N.NODE_ID AND P.ORDER_ID = L.ORDER_ID AND P.NODE_ID = L.SUCC_NODE_ID AND P.NODE_TYPE = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_ORDER_LINK B, SFWID_ORDER_NODE A, SFWID_SERIAL_OPER U WHERE B.ORDER_ID = P.ORDER_ID "
				+ "AND B.PRED_NODE_ID = P.NODE_ID AND A.ORDER_ID = B.ORDER_ID AND A.NODE_ID = B.SUCC_NODE_ID AND U.ORDER_ID = A.ORDER_ID "
				+ "AND U.OPER_KEY = A.OPER_KEY AND U.STEP_KEY = -1 AND U.LOT_ID = S.LOT_ID AND U.SERIAL_ID = S.SERIAL_ID "
				+ "AND U.SERIAL_OPER_STATUS <> 'EXCLUDE' ) ", "X", orderId, lotId, serialId, "Decision", "X");
	}

	/** The lot number of the order's lot; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public String selectLotNumber(String orderId, String lotId) {
		// Matches order and lot id; several units of the lot share the one lot number.
		return string("SELECT LOT_NO FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", orderId, lotId);
	}

	/**
	 * True when the order has a hold that is not closed, with the stop type given, on the whole
	 * order (no unit named by it).
	 */
	@Override
	public boolean selectHoldExists(String orderId, String stopType) {
		// A hold without any SFWID_SERIAL_HOLDS row covers the whole order; holds that name units
		// are left out here. Any status other than CLOSED counts as open.
		return exists("SELECT ? FROM SFWID_HOLDS H WHERE H.ORDER_ID = ? AND H.STOP_TYPE = ? AND H.HOLD_STATUS <> 'CLOSED' "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_HOLDS S WHERE S.ORDER_ID = H.ORDER_ID AND S.HOLD_ID = H.HOLD_ID ) ",
				"X", orderId, stopType, "X");
	}

	/** The serial numbers (SERIAL_NO) of the unit's holds that are not closed, with the stop type given. */
	@Override
	public List selectHoldSerialExists(String orderId, String serialId, String lotId, String stopType) {
		// One row per open hold of the unit. A hold that names several units still gives only this
		// unit's serial number.
		return rows("SELECT D.SERIAL_NO, H.HOLD_ID FROM SFWID_SERIAL_HOLDS S, SFWID_HOLDS H, SFWID_SERIAL_DESC D "
				+ "WHERE S.ORDER_ID = ? AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND H.ORDER_ID = S.ORDER_ID AND H.HOLD_ID = S.HOLD_ID "
				+ "AND H.STOP_TYPE = ? AND H.HOLD_STATUS <> 'CLOSED' AND D.ORDER_ID = S.ORDER_ID AND D.LOT_ID = S.LOT_ID "
				+ "AND D.SERIAL_ID = S.SERIAL_ID ", orderId, serialId, lotId, stopType);
	}

	/**
	 * Sets the discrepancy items that the order works off (DISP_ORDER_ID) from the old status to
	 * the new one once every unit of the order has the unit status given.
	 */
	@Override
	public int updateDiscrepancyItem(String newStatus, String userName, String orderId, String oldStatus, String unitStatus) {
		// NOT EXISTS over the units: the line changes only when no unit of the order has another
		// status. A null unit status counts as a space and so blocks the change. An order without
		// any unit passes the test. The subquery refers to the updated table by its name because
		// the UPDATE gives it no alias.
		return change("UPDATE SFQA_DISC_ITEM SET DISC_LINE_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE DISP_ORDER_ID = ? AND DISC_LINE_STATUS = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = SFQA_DISC_ITEM.DISP_ORDER_ID "
				+ "AND NVL(S.SERIAL_STATUS, ' ') <> ? ) ", newStatus, userName, orderId, oldStatus, "X", unitStatus);
	}

	/**
	 * The nodes of the type given that follow the node, other than the operation given
	 * (OPER_KEY, NODE_ID, NODE_TYPE).
	 */
	@Override
	public List selectOrderNodeInformation(String orderId, String nodeId, String nodeType, Number operationKey) {
		// NVL(OPER_KEY, -1) keeps nodes without an operation, such as decisions, unless the key
		// given is -1. A null key given matches nothing.
		return rows("SELECT N.OPER_KEY, N.NODE_ID, N.NODE_TYPE FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N "
				+ "WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? AND N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.SUCC_NODE_ID "
				+ "AND N.NODE_TYPE = ? AND NVL(N.OPER_KEY, -1) <> ? ", orderId, nodeId, nodeType, operationKey);
	}

	/**
	 * Checks that the unit has a row at the operation; throws EmptyResultDataAccessException when
	 * it has none.
	 */
	@Override
	public void selectSerialOperation(String orderId, Number operationKey, String lotId, String serialId) {
		// Only the row's presence matters; the selected status is dropped. Only the operation's
		// own row (step key -1) counts.
		first("SELECT SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey, lotId, serialId);
	}

	/**
	 * True when a node of the type given that leads into the operation's node still has the unit
	 * in work (a row that is not complete or excluded).
	 */
	@Override
	public boolean selectOrderNodeExists(String orderId, Number operationKey, String nodeType, String lotId, String serialId) {
		// Predecessors whose unit row is in any status other than COMPLETE or EXCLUDE count. A
		// predecessor where the unit has no row does not count, and nor does one of another type.
		return exists("SELECT ? FROM SFWID_ORDER_NODE N, SFWID_ORDER_LINK L, SFWID_ORDER_NODE P, SFWID_SERIAL_OPER S "
				+ "WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = -1 AND L.ORDER_ID = N.ORDER_ID "
				+ "AND L.SUCC_NODE_ID = N.NODE_ID AND P.ORDER_ID = L.ORDER_ID AND P.NODE_ID = L.PRED_NODE_ID AND P.NODE_TYPE = ? "
				+ "AND S.ORDER_ID = P.ORDER_ID AND S.OPER_KEY = P.OPER_KEY AND S.STEP_KEY = -1 AND S.LOT_ID = ? AND S.SERIAL_ID = ? "
				+ "AND S.SERIAL_OPER_STATUS NOT IN ('COMPLETE', 'EXCLUDE') ", "X", orderId, operationKey, nodeType, lotId, serialId);
	}

	/**
	 * The operation that follows the decision node, other than the operation given, where the
	 * unit is not in the status given (e.g. the branch not excluded). Throws
	 * EmptyResultDataAccessException or IncorrectResultSizeDataAccessException unless there is
	 * exactly one.
	 */
	@Override
	public Number selectOperationKey(String orderId, String decisionNodeId, String lotId, String serialId, Number stepKey,
			String excludedStatus, Number operationKey) {
		// Values start with lot, serial and step because the LEFT JOIN's marks come before the
		// WHERE marks. Successors without an operation key are skipped. A successor where the unit
		// has no row counts as not excluded, since its status becomes a space. DISTINCT keeps an
		// operation reached by two links to one row.
		return number("SELECT DISTINCT N.OPER_KEY FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE N ON N.ORDER_ID = L.ORDER_ID "
				+ "AND N.NODE_ID = L.SUCC_NODE_ID LEFT JOIN SFWID_SERIAL_OPER S ON S.ORDER_ID = N.ORDER_ID AND S.OPER_KEY = N.OPER_KEY "
				+ "AND S.LOT_ID = ? AND S.SERIAL_ID = ? AND S.STEP_KEY = ? WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? "
				+ "AND N.OPER_KEY IS NOT NULL AND NVL(S.SERIAL_OPER_STATUS, ' ') <> ? AND N.OPER_KEY <> ? ",
				lotId, serialId, stepKey, orderId, decisionNodeId, excludedStatus, operationKey);
	}

	// ------------------------------------------------------------------ as-worked items and the unit's orders

	/**
	 * The as-worked row of the unit for the item's part (status, quantities, flags, part and lot
	 * number); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectAsWorkedItem(String serialId, String lotId, String itemId) {
		// The item is matched through its part number, so an as-worked row of any part change of
		// that part qualifies. PART_CHG comes from the item given, not from the as-worked row.
		return first("SELECT A.PART_NO, I.PART_CHG, A.LOT_NO, A.SERIAL_NO, A.AS_WORKED_ITEM_STATUS, A.SERIAL_FLAG, A.LOT_FLAG, "
				+ "A.LOT_QTY, A.LOT_SCRAP_QTY, A.LOT_STOP_QTY, A.ORDER_ID, A.MULTI_ORDER_OPEN_FLAG, A.SCRAP_FLAG "
				+ "FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I WHERE A.SERIAL_ID = ? AND A.LOT_ID = ? "
				+ "AND I.ITEM_ID = ? AND A.PART_NO = I.PART_NO ", serialId, lotId, itemId);
	}

	/** The orders (ORDER_ID) that hold the unit and are not closed or cancelled. */
	@Override
	public List selectOrderId(String lotId, String serialId) {
		// Both the CLOSE and CLOSED spellings count as closed. A null order status counts as open.
		return rows("SELECT DISTINCT S.ORDER_ID FROM SFWID_SERIAL_DESC S, SFWID_ORDER_DESC O WHERE S.LOT_ID = ? AND S.SERIAL_ID = ? "
				+ "AND O.ORDER_ID = S.ORDER_ID AND NVL(O.ORDER_STATUS, ' ') NOT IN ('CLOSE', 'CLOSED', 'CANCEL') ", lotId, serialId);
	}

	/** True when the unit is pending, queued or in work in the order. */
	@Override
	public boolean isUnitActiveInWorkOrder(String orderId, String lotId, String serialId) {
		// A null unit status is not active. Only these four statuses count.
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? "
				+ "AND SERIAL_STATUS IN ('PENDING', 'IN QUEUE', 'IN PROCESS', 'ACTIVE') ", "X", orderId, lotId, serialId);
	}

	/** The orders (ORDER_ID) that hold the unit and are not closed, other than the order given. */
	@Override
	public List selectOrderId(String lotId, String serialId, String excludedOrderId) {
		// As the two-value form, but without the order given. A null order given makes "<> NULL"
		// unknown, so no rows come back.
		return rows("SELECT DISTINCT S.ORDER_ID FROM SFWID_SERIAL_DESC S, SFWID_ORDER_DESC O WHERE S.LOT_ID = ? AND S.SERIAL_ID = ? "
				+ "AND O.ORDER_ID = S.ORDER_ID AND NVL(O.ORDER_STATUS, ' ') NOT IN ('CLOSE', 'CLOSED', 'CANCEL') AND S.ORDER_ID <> ? ",
				lotId, serialId, excludedOrderId);
	}

	/** Every order that holds the unit (ORDER_ID, ORDER_NO, ORDER_STATUS, SERIAL_STATUS). */
	@Override
	public List selectOrderInfo(String lotId, String serialId) {
		// Orders of every status come back, closed and cancelled ones included.
		return rows("SELECT O.ORDER_ID, O.ORDER_NO, O.ORDER_STATUS, O.ORDER_TYPE, S.SERIAL_STATUS FROM SFWID_SERIAL_DESC S, "
				+ "SFWID_ORDER_DESC O WHERE S.LOT_ID = ? AND S.SERIAL_ID = ? AND O.ORDER_ID = S.ORDER_ID ", lotId, serialId);
	}

	/**
	 * The manufacturing order (type MFG or Manufacturing) of the unit with the lien stop types
	 * of its order type; an empty map when there is none.
	 */
	@Override
	public Map selectManufacturingOrderId(String lotId, String serialId) {
		// Both the MFG and Manufacturing spellings count. With several, the order with the latest
		// TIME_STAMP wins. The LEFT JOIN keeps an order whose type has no definition, with null
		// stop types.
		return firstRowOrEmpty("SELECT O.ORDER_ID, O.ORDER_NO, O.ORDER_STATUS, O.ORDER_TYPE, T.LIEN_WO_STOP_TYPE, "
				+ "T.LIEN_WO_INHERITED_STOP_TYPE FROM SFWID_SERIAL_DESC S JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = S.ORDER_ID "
				+ "LEFT JOIN SFWID_ORDER_TYPE_DEF T ON T.ORDER_TYPE = O.ORDER_TYPE WHERE S.LOT_ID = ? AND S.SERIAL_ID = ? "
				+ "AND O.ORDER_TYPE IN ('MFG', 'Manufacturing') ORDER BY O.TIME_STAMP DESC ", lotId, serialId);
	}

	/**
	 * The as-worked row of the unit for the item's part (status, quantities, multi-order flag);
	 * an empty map when there is none.
	 */
	@Override
	public Map selectAsWorkedItemInformation(String itemId, String serialId, String lotId) {
		// Matched through the item's part number, so any part change qualifies; the first row the
		// database returns is used.
		return firstRowOrEmpty("SELECT A.PART_NO, A.LOT_NO, A.SERIAL_NO, A.AS_WORKED_ITEM_STATUS, A.LOT_QTY, A.LOT_SCRAP_QTY, "
				+ "A.LOT_STOP_QTY, A.MULTI_ORDER_OPEN_FLAG, A.SERIAL_FLAG, A.LOT_FLAG, A.ORDER_ID, A.ORDER_TYPE "
				+ "FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO "
				+ "AND A.SERIAL_ID = ? AND A.LOT_ID = ? ", itemId, serialId, lotId);
	}

	// ------------------------------------------------------------------ unit dates, holds and unit rows

	/** Sets the unit's in-queue date at the operation or step to now. */
	@Override
	public int updateActualInQueueDate(String orderId, Number operationKey, Number stepKey, String lotId, String serialId) {
		// No guard: an earlier in-queue date is overwritten with the current database time.
		return change("UPDATE SFWID_SERIAL_OPER SET ACTUAL_IN_QUEUE_DATE = " + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey, stepKey, lotId, serialId);
	}

	/** Sets the unit's actual end date at the operation or step (null clears it). */
	@Override
	public int updateActualEndDate(Date actualEndDate, String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		return change("UPDATE SFWID_SERIAL_OPER SET ACTUAL_END_DATE = ? WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? ", actualEndDate, orderId, operationKey, stepKey, lotId, serialId);
	}

	/**
	 * The unit (SERIAL_ID, LOT_ID) of the order with the serial number; throws
	 * EmptyResultDataAccessException or IncorrectResultSizeDataAccessException unless there is
	 * exactly one.
	 */
	@Override
	public Map selectSerialIdAndLotIdFromSerialDescription(String orderId, String serialNumber) {
		// The statement uses row(), so a serial number repeated in two lots of the order fails
		// rather than picking one.
		return row("SELECT SERIAL_ID, LOT_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_NO = ? ", orderId, serialNumber);
	}

	/**
	 * Puts the unit under the hold. Only the first five arguments are used: hold, order, lot,
	 * serial and user; the others are passed as null by the callers.
	 */
	@Override
	public void insertSerialHolds(String holdId, String orderId, String lotId, String serialId, String userName, String unused6,
			String unused7, String unused8, String unused9, String unused10, String unused11, String unused12, String unused13,
			String unused14, String unused15, String unused16, String unused17, String unused18, String unused19, String unused20,
			Number unused21, Number unused22, Number unused23, Number unused24, Number unused25, Date unused26, Date unused27,
			Date unused28, Date unused29, Date unused30, String unused31, String unused32, String unused33, String unused34,
			String unused35, String unused36, String unused37, String unused38, String unused39, String unused40) {
		// Only five values reach the statement. Their order follows the columns (order, lot,
		// serial, hold, user), not the argument order.
		add("INSERT INTO SFWID_SERIAL_HOLDS (ORDER_ID, LOT_ID, SERIAL_ID, HOLD_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, " + now() + ", 'INSERTED') ", orderId, lotId, serialId, holdId, userName);
	}

	/**
	 * Y when the unit of measure counts whole units (format Integer), N for other formats, null
	 * when the unit of measure is not defined.
	 */
	@Override
	public String selectIntegerFlag(String uom) {
		// The match on FORMAT is exact and case-sensitive: only 'Integer' gives Y. A defined unit
		// of measure with a null format gives N.
		return (String) firstValue("SELECT CASE WHEN FORMAT = 'Integer' THEN 'Y' ELSE 'N' END AS INTEGER_FLAG FROM SFFND_UOM_DEF "
				+ "WHERE UOM = ? ", uom);
	}

	/**
	 * Adds the part row of the step for every unit of the order (status given, iteration given)
	 * that does not have it yet.
	 */
	@Override
	public void bulkInsertSerialOperationItem(String orderId, Number operationKey, Number stepKey, String referenceDesignator,
			String userName, String partNumber, String partChange, String itemStatus, String plannedItemId,
			Number operationIteration, String partDataCollectionId) {
		// Inserts from SFWID_SERIAL_DESC, so every unit of the order gets a row. NOT EXISTS skips
		// units that already have the part row, which makes a repeated call add nothing. The
		// values follow the column list, not the argument order: operation, step, part row,
		// planned item, reference designator, part number, change, status, iteration and user,
		// then order, X, operation, step and part row for the filters.
		add("INSERT INTO SFWID_SERIAL_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PART_DAT_COL_ID, PLND_ITEM_ID, "
				+ "REF_DES, PART_NO, PART_CHG, ITEM_DAT_COL_STATUS, OPER_ITERATION, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT S.ORDER_ID, ?, ?, S.LOT_ID, S.SERIAL_ID, ?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED' "
				+ "FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = ? AND NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER_ITEMS I "
				+ "WHERE I.ORDER_ID = S.ORDER_ID AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.LOT_ID = S.LOT_ID "
				+ "AND I.SERIAL_ID = S.SERIAL_ID AND I.PART_DAT_COL_ID = ? ) ",
				operationKey, stepKey, partDataCollectionId, plannedItemId, referenceDesignator, partNumber, partChange, itemStatus,
				operationIteration, userName, orderId, "X", operationKey, stepKey, partDataCollectionId);
	}

	/** Unit rows of one unit of the order: order, serial, lot. */
	protected static final String OF_UNIT = " WHERE ORDER_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ";

	/** Unit rows of several units of one lot: the serial ids are bound one by one. */
	protected int removeOfUnits(String table, String orderId, String serialIdList, String lotId) {
		List<String> serialIds = listValues(serialIdList);
		// The table name is concatenated and the ids are bound. An empty or blank list becomes "IN
		// (NULL)", so nothing is deleted rather than every unit of the lot. Values: order, lot,
		// then the ids.
		return remove("DELETE FROM " + table + " WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID IN (" + inMarks(serialIds) + ") ",
				join(new Object[] { orderId, lotId }, serialIds.toArray()));
	}

	@Override
	public int deleteSerialOperationItem(String orderId, String serialId, String lotId) {
		// OF_UNIT binds order, serial, lot, with serial before lot. All operations and steps of
		// the unit are hit.
		return remove("DELETE FROM SFWID_SERIAL_OPER_ITEMS" + OF_UNIT, orderId, serialId, lotId);
	}

	/** Removes the part rows of the listed units ('id1', 'id2' ...) of the lot. */
	@Override
	public int deleteAllSerialOperationItem(String orderId, String serialIdList, String lotId) {
		// The list is read by listValues, so both "'id1', 'id2'" and "id1;id2" work. An empty list
		// deletes nothing.
		return removeOfUnits("SFWID_SERIAL_OPER_ITEMS", orderId, serialIdList, lotId);
	}

	@Override
	public int deleteSerialOperationToolDataCollection(String orderId, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL_DAT_COL" + OF_UNIT, orderId, serialId, lotId);
	}

	@Override
	public int deleteAllSerialOperationToolDataCollection(String orderId, String serialIdList, String lotId) {
		return removeOfUnits("SFWID_SERIAL_OPER_TOOL_DAT_COL", orderId, serialIdList, lotId);
	}

	@Override
	public int deleteSerialOperationTool(String orderId, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL" + OF_UNIT, orderId, serialId, lotId);
	}

	@Override
	public int deleteAllSerialOperationTool(String orderId, String serialIdList, String lotId) {
		return removeOfUnits("SFWID_SERIAL_OPER_TOOL", orderId, serialIdList, lotId);
	}

	@Override
	public int deleteSerialOperationDataCollection(String orderId, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_DAT_COL" + OF_UNIT, orderId, serialId, lotId);
	}

	@Override
	public int deleteAllSerialOperationDataCollection(String orderId, String serialIdList, String lotId) {
		return removeOfUnits("SFWID_SERIAL_OPER_DAT_COL", orderId, serialIdList, lotId);
	}

	@Override
	public int deleteSerialOperationBuyoff(String orderId, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_OPER_BUYOFF" + OF_UNIT, orderId, serialId, lotId);
	}

	@Override
	public int deleteAllSerialOperationBuyoff(String orderId, String serialIdList, String lotId) {
		return removeOfUnits("SFWID_SERIAL_OPER_BUYOFF", orderId, serialIdList, lotId);
	}

	@Override
	public int deleteSerialOperation(String orderId, String serialId, String lotId) {
		// Removes the unit's rows at every operation and step of the order. Node rows are deleted
		// separately by deleteSerialNode.
		return remove("DELETE FROM SFWID_SERIAL_OPER" + OF_UNIT, orderId, serialId, lotId);
	}

	@Override
	public int deleteAllSerialOperation(String orderId, String serialIdList, String lotId) {
		return removeOfUnits("SFWID_SERIAL_OPER", orderId, serialIdList, lotId);
	}

	@Override
	public int deleteSerialHold(String orderId, String serialId, String lotId) {
		// Removes the unit's links to holds; the holds themselves in SFWID_HOLDS stay.
		return remove("DELETE FROM SFWID_SERIAL_HOLDS" + OF_UNIT, orderId, serialId, lotId);
	}

	@Override
	public int deleteAllSerialHold(String orderId, String serialIdList, String lotId) {
		return removeOfUnits("SFWID_SERIAL_HOLDS", orderId, serialIdList, lotId);
	}

	// ------------------------------------------------------------------ adding units to an order

	/** True when the order works off a discrepancy item. */
	@Override
	public boolean selectDiscrepancyItemExists(String orderId) {
		// Any line status counts, closed lines included.
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? ", "X", orderId);
	}

	/** True when a discrepancy item that the order works off is serialized. */
	@Override
	public boolean selectDiscrepancyItemIsSerial(String orderId) {
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? AND SERIAL_FLAG = 'Y' ", "X", orderId);
	}

	/**
	 * The order's lot (LOT_ID, LOT_NO, LOT_QTY) with the order's item; throws
	 * EmptyResultDataAccessException or IncorrectResultSizeDataAccessException unless the order
	 * has exactly one lot.
	 */
	@Override
	public Map selectLotInformation(String orderId) {
		return row("SELECT L.LOT_ID, L.LOT_NO, L.LOT_QTY, O.ITEM_ID FROM SFWID_LOT_DESC L, SFWID_ORDER_DESC O "
				+ "WHERE L.ORDER_ID = ? AND O.ORDER_ID = L.ORDER_ID ", orderId);
	}

	/** The units of the order with their lots (SERIAL_ID, SERIAL_NO, LOT_ID, LOT_NO, LOT_QTY). */
	@Override
	public List selectUnitInformation(String orderId) {
		return rows("SELECT S.SERIAL_ID, S.SERIAL_NO, S.SERIAL_STATUS, S.LOT_ID, L.LOT_NO, L.LOT_QTY FROM SFWID_SERIAL_DESC S "
				+ "LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? "
				+ "ORDER BY L.LOT_NO, S.SERIAL_NO ", orderId);
	}

	/** The units (SERIAL_ID, LOT_ID) of the order. */
	@Override
	public List selectLotSerialInformation(String orderId) {
		// Sorted by serial number only; lots are not taken into account in the order.
		return rows("SELECT SERIAL_ID, LOT_ID, SERIAL_NO FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ORDER BY SERIAL_NO ", orderId);
	}

	/**
	 * The as-worked unit (LOT_ID, SERIAL_ID, LOT_NO) of the part with the serial and lot number;
	 * throws EmptyResultDataAccessException or IncorrectResultSizeDataAccessException unless there
	 * is exactly one.
	 */
	@Override
	public Map selectLotInformationForAsWorkedItem(String partNumber, String serialNumber, String lotNumber) {
		// Keyed by part, serial and lot number together; the unit's ids come back for the one
		// as-worked row.
		return row("SELECT LOT_ID, SERIAL_ID, LOT_NO, SERIAL_NO FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? "
				+ "AND LOT_NO = ? ", partNumber, serialNumber, lotNumber);
	}

	/**
	 * The as-worked unit (LOT_ID, SERIAL_ID, LOT_NO) of the part with the serial number; throws
	 * EmptyResultDataAccessException or IncorrectResultSizeDataAccessException unless there is
	 * exactly one.
	 */
	@Override
	public Map selectLotInformationForAsWorkedItem(String partNumber, String serialNumber) {
		return row("SELECT LOT_ID, SERIAL_ID, LOT_NO, SERIAL_NO FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? ",
				partNumber, serialNumber);
	}

	/**
	 * Moves the as-worked unit of the part (serial and lot number) to the order: new lot number,
	 * order, order type and lot quantity.
	 */
	@Override
	public int updateAsWorkedItemInformation(String partNumber, String serialNumber, String lotNumber, String newLotNumber,
			String orderId, String orderType, Number lotQuantity) {
		// Keyed by part, serial and the old lot number; the lot number itself is replaced, so
		// after the call the row is found only by newLotNumber.
		return change("UPDATE SFWID_AS_WORKED_ITEM SET LOT_NO = ?, ORDER_ID = ?, ORDER_TYPE = ?, LOT_QTY = ?, TIME_STAMP = " + now()
				+ " WHERE PART_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ",
				newLotNumber, orderId, orderType, lotQuantity, partNumber, serialNumber, lotNumber);
	}

	/** A new key for units, lots and as-worked rows. */
	@Override
	public String selectNextSerialSequence() {
		// Each call draws a new value from the injected incrementer as a string, whether or not
		// the key is used afterwards.
		return soluminaSequence.nextStringValue();
	}

	@Override
	public void insertLotDescription(String orderId, String lotId, String lotNumber, String userName, Number lotQuantity) {
		// Scrap, complete and stop quantities start at 0, not null.
		add("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO, LOT_QTY, LOT_SCRAP_QTY, LOT_COMPLETE_QTY, LOT_STOP_QTY, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, 0, 0, 0, ?, " + now() + ", 'INSERTED') ",
				orderId, lotId, lotNumber, lotQuantity, userName);
	}

	/**
	 * The as-worked unit of the part with the serial and lot number (SERIAL_ID, LOT_ID, ORDER_ID,
	 * ORDER_TYPE, status); throws EmptyResultDataAccessException or
	 * IncorrectResultSizeDataAccessException unless there is exactly one.
	 */
	@Override
	public Map selectAsWorkedItemDetails(String partNumber, String serialNumber, String lotNumber) {
		return row("SELECT SERIAL_ID, LOT_ID, LOT_NO, SERIAL_NO, ORDER_ID, ORDER_TYPE, AS_WORKED_ITEM_STATUS, LOT_QTY "
				+ "FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ", partNumber, serialNumber, lotNumber);
	}

	/**
	 * The as-worked unit of the part with the serial number; throws
	 * EmptyResultDataAccessException or IncorrectResultSizeDataAccessException unless there is
	 * exactly one.
	 */
	@Override
	public Map selectAsWorkedItemDetails(String partNumber, String serialNumber) {
		return row("SELECT SERIAL_ID, LOT_ID, LOT_NO, SERIAL_NO, ORDER_ID, ORDER_TYPE, AS_WORKED_ITEM_STATUS, LOT_QTY "
				+ "FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? ", partNumber, serialNumber);
	}

	@Override
	public boolean selectSerialDescriptionExists(String orderId, String lotId, String serialId) {
		// Matches order, lot and serial together; the same unit in another order does not count.
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				"X", orderId, lotId, serialId);
	}

	/**
	 * Adds the unit to the order with its status and UID flag and label. A unit of a UID part (flag other than N)
	 * carries the UID entry and the unique identifier the entry builds for its serial number, none for N/A
	 * (SFWID_UID_COMPOSITE_BUILD, as the part collection does for a UID component); the item and lot number are kept
	 * on the order and lot rows.
	 */
	@Override
	public void insertSerialDescription(String orderId, String lotId, String serialId, String userName, String serialNumber,
			String serialStatus, String uidEntryName, String uidItemFlag, String itemId, String uidLabel, String lotNumber) {
		// A UID flag of exactly N drops the entry name, both for UID_ENTRY_NAME and for the
		// composite function. Any other flag, null included, keeps it.
		String unitUidEntryName = "N".equals(uidItemFlag) ? null : uidEntryName;
		// getSchemaPrefix() qualifies the function name with the schema. The function gets order,
		// item, serial number (null for N/A), lot number, entry name, a NULL and the fixed text
		// UidCompositeForBuildPart, in that order, between the UID_ENTRY_NAME and UID_LABEL
		// values. The insert fails as a whole if the function raises an error.
		add("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS, UID_ITEM_FLAG, UID_ENTRY_NAME, "
				+ "UID_COMPOSITE, UID_LABEL, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + getSchemaPrefix()
				+ "SFWID_UID_COMPOSITE_BUILD(?, ?, ?, ?, ?, NULL, ?), ?, ?, " + now() + ", 'INSERTED') ",
				orderId, lotId, serialId, serialNumber, serialStatus, uidItemFlag, unitUidEntryName, orderId, itemId,
				"N/A".equals(serialNumber) ? null : serialNumber, lotNumber, unitUidEntryName, "UidCompositeForBuildPart", uidLabel,
				userName);
	}

	/** The operations (OPER_KEY) of the order whose auto-exclude flag is the one given. */
	@Override
	public List selectOperationKeyList(String orderId, String autoExcludeFlag, Number stepKey) {
		// Only rows with the step key given count; the operation's own rows use -1. A null flag
		// given matches nothing.
		return rows("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND AUTO_EXCLUDE_FLAG = ? AND STEP_KEY = ? "
				+ "ORDER BY OPER_KEY ", orderId, autoExcludeFlag, stepKey);
	}

	/** Adds the unit's row at the operation or step with its status, reason, iteration and counters. */
	@Override
	public void insertSerialOperationDescription(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String userName, String serialOperationStatus, String statusChangeReason, Number operationIteration,
			Number operationExecutionCount, Number operationUrc) {
		// Move pending starts at N. The in-queue and start dates stay null, unlike
		// insertSerialOperation.
		add("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS, STATUS_CHG_REASON, "
				+ "OPER_ITERATION, OPER_EXE_COUNT, OPER_URC, MOVE_PENDING_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N', ?, " + now() + ", 'INSERTED') ",
				orderId, operationKey, stepKey, lotId, serialId, serialOperationStatus, statusChangeReason, operationIteration,
				operationExecutionCount, operationUrc, userName);
	}

	/** The number of units of the lot in the order. */
	@Override
	public Number selectSerialDescriptionCount(String orderId, String lotId) {
		// COUNT always yields one row, so a lot without units gives 0, not an exception.
		return number("SELECT COUNT(*) FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND LOT_ID = ? ", orderId, lotId);
	}

	/** Sets the quantity of the order's lots. */
	@Override
	public int updateLotDescription(String orderId, Number lotQuantity) {
		// Every lot of the order gets the same quantity.
		return change("UPDATE SFWID_LOT_DESC SET LOT_QTY = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? ", lotQuantity, orderId);
	}

	/** The units of the order with their serial and lot numbers. */
	@Override
	public List selectSerialLotInformation(String orderId) {
		return rows("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, L.LOT_NO FROM SFWID_SERIAL_DESC S "
				+ "LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? "
				+ "ORDER BY L.LOT_NO, S.SERIAL_NO ", orderId);
	}

	/**
	 * The effectivity type of the plan; throws EmptyResultDataAccessException or
	 * IncorrectResultSizeDataAccessException unless the plan has exactly one.
	 */
	@Override
	public String selectEffectivityType(String planId) {
		// DISTINCT folds versions of the plan that share one effectivity type; two different types
		// throw.
		return string("SELECT DISTINCT EFF_TYPE FROM SFPL_PLAN_EFF WHERE PLAN_ID = ? ", planId);
	}

	/**
	 * True when an order of the order type given for the part holds a unit with the serial
	 * number.
	 */
	@Override
	public boolean selectOrderDescriptionExistsForSerialNumber(String partNumber, String orderType, String serialNumber) {
		// No status filter: closed and cancelled orders count too.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S WHERE O.PART_NO = ? AND O.ORDER_TYPE = ? "
				+ "AND S.ORDER_ID = O.ORDER_ID AND S.SERIAL_NO = ? ", "X", partNumber, orderType, serialNumber);
	}

	/** The number of the operation or step; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public String selectOperationNumber(String orderId, Number operationKey, Number stepKey) {
		// Operation numbers come back as text and are not converted.
		return string("SELECT OPER_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	@Override
	public boolean selectLotDescriptionExists(String orderId) {
		return exists("SELECT ? FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ", "X", orderId);
	}

	/** The sum of the quantities of the order's lots (null when it has none). */
	@Override
	public Number selectLotQuantitySum(String orderId) {
		// SUM without GROUP BY always yields one row. With no lots its value is null, so this
		// returns null rather than throwing.
		return number("SELECT SUM(LOT_QTY) FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/** The number of units of the order. */
	@Override
	public Number selectSerialDescriptionCount(String orderId) {
		// COUNT always yields one row, so an order without units gives 0.
		return number("SELECT COUNT(*) FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/** The as-worked units (LOT_NO, LOT_ID, SERIAL_ID) of the item's part with the serial number. */
	@Override
	public List selectWorkedItemInformation(String itemId, String serialNumber) {
		// Sorted by lot number. The item is matched through its part number, so any part change
		// qualifies.
		return rows("SELECT A.LOT_NO, A.LOT_ID, A.SERIAL_ID, A.SERIAL_NO FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I "
				+ "WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO AND A.SERIAL_NO = ? ORDER BY A.LOT_NO ", itemId, serialNumber);
	}

	/**
	 * Rebuilds the UID label of the unit from its UID composite with the new serial (and lot)
	 * number, in the order and in the as-worked row of the item's part.
	 */
	@Override
	public int updateUidLabel(String serialNumber, String serialId, String lotId, String itemId, String lotNumber) {
		// The new label is the stored composite followed by the serial number given. Example:
		// composite C1 and serial 42 give C142. Units without a composite keep their label, and
		// only orders of the item given are touched. The unit is matched by serial and lot id in
		// every such order.
		return change("UPDATE SFWID_SERIAL_DESC SET UID_LABEL = UID_COMPOSITE || ?, TIME_STAMP = " + now()
				+ " WHERE SERIAL_ID = ? AND LOT_ID = ? AND UID_COMPOSITE IS NOT NULL "
				+ "AND ORDER_ID IN ( SELECT O.ORDER_ID FROM SFWID_ORDER_DESC O WHERE O.ITEM_ID = ? ) ",
				serialNumber, serialId, lotId, itemId);
	}

	/**
	 * Sets the serial number of the discrepancy line (the component serial) after the unit was
	 * renumbered. Only the new serial number and the discrepancy line are used.
	 */
	@Override
	public int updateDiscrepancyComponentSerial(String newSerialNumber, String serialId, String lotId, String newLotId,
			String calledFrom, String discrepancyId, Number discrepancyLineNumber, String unused) {
		// Keyed by discrepancy and line only; the serial and lot ids given are not part of the
		// filter.
		return change("UPDATE SFQA_DISC_ITEM SET SERIAL_NO = ?, TIME_STAMP = " + now() + " WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				newSerialNumber, discrepancyId, discrepancyLineNumber);
	}

	/** True when the unit of the order is in another status than pending or in queue (work has started). */
	@Override
	public boolean selectSerialDescriptionWithSerialStatusExists(String serialId, String orderId) {
		// A null status counts as PENDING, so a unit without status is taken as not started.
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE SERIAL_ID = ? AND ORDER_ID = ? "
				+ "AND NVL(SERIAL_STATUS, 'PENDING') NOT IN ('PENDING', 'IN QUEUE') ", "X", serialId, orderId);
	}

	/** True when the unit of the order is on hold. */
	@Override
	public boolean selectSerialDescriptionWithSerialHoldStatusExists(String serialId, String orderId) {
		// AND binds before OR: a unit is on hold when its SERIAL_HOLD_STATUS is set to anything
		// other than NONE, or when a hold whose status is not CLOSED names it.
		return exists("SELECT ? FROM SFWID_SERIAL_DESC D WHERE D.SERIAL_ID = ? AND D.ORDER_ID = ? AND ( D.SERIAL_HOLD_STATUS "
				+ "IS NOT NULL AND D.SERIAL_HOLD_STATUS <> 'NONE' OR EXISTS ( SELECT ? FROM SFWID_SERIAL_HOLDS S, SFWID_HOLDS H "
				+ "WHERE S.ORDER_ID = D.ORDER_ID AND S.SERIAL_ID = D.SERIAL_ID AND S.LOT_ID = D.LOT_ID AND H.ORDER_ID = S.ORDER_ID "
				+ "AND H.HOLD_ID = S.HOLD_ID AND H.HOLD_STATUS <> 'CLOSED' ) ) ", "X", serialId, orderId, "X");
	}

	/** True when one of the listed units ('id1', 'id2' ...) of the order is past pending and in queue. */
	@Override
	public boolean isAnyWorkStartedInAnySerial(String orderId, String serialIdList) {
		List<String> serialIds = listValues(serialIdList);
		// A null status counts as PENDING. Values: X, order, then the ids; an empty list matches
		// nothing and gives false.
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND NVL(SERIAL_STATUS, 'PENDING') NOT IN "
				+ "('PENDING', 'IN QUEUE') AND SERIAL_ID IN (" + inMarks(serialIds) + ") ",
				join(new Object[] { "X", orderId }, serialIds.toArray()));
	}

	/** True when one of the listed units ('id1', 'id2' ...) of the order has a hold that is not closed. */
	@Override
	public boolean isAnyHoldExistOnAnySerial(String orderId, String serialIdList) {
		List<String> serialIds = listValues(serialIdList);
		// Units are matched by serial id only, in any lot of the order. An empty list gives false.
		return exists("SELECT ? FROM SFWID_SERIAL_HOLDS S, SFWID_HOLDS H WHERE S.ORDER_ID = ? AND H.ORDER_ID = S.ORDER_ID "
				+ "AND H.HOLD_ID = S.HOLD_ID AND H.HOLD_STATUS <> 'CLOSED' AND S.SERIAL_ID IN (" + inMarks(serialIds) + ") ",
				join(new Object[] { "X", orderId }, serialIds.toArray()));
	}

	/**
	 * The number of orders of the item that hold the unit and are not closed, counting the order
	 * given.
	 */
	@Override
	public int selectOrderAndSerialDescriptionCount(String orderId, String itemId, String serialId, String lotId) {
		// The order given is counted whatever its status; the others only while they are not
		// closed or cancelled.
		return count("SELECT COUNT(DISTINCT O.ORDER_ID) FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S WHERE O.ITEM_ID = ? "
				+ "AND S.ORDER_ID = O.ORDER_ID AND S.SERIAL_ID = ? AND S.LOT_ID = ? "
				+ "AND ( O.ORDER_ID = ? OR NVL(O.ORDER_STATUS, ' ') NOT IN ('CLOSE', 'CLOSED', 'CANCEL') ) ",
				itemId, serialId, lotId, orderId);
	}

	/** True when a discrepancy item that the order works off names the unit. */
	@Override
	public boolean selectDiscrepancyItemSerialExistsForDispositionOrderId(String orderId, String serialId, String lotId) {
		// AND binds before OR: a line names the unit by its serial number or, when the line has no
		// serial number, by the unit's lot. So a lot-level line names every unit of that lot.
		return exists("SELECT ? FROM SFQA_DISC_ITEM D, SFWID_SERIAL_DESC S WHERE D.DISP_ORDER_ID = ? AND S.ORDER_ID = D.DISP_ORDER_ID "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND ( D.SERIAL_NO = S.SERIAL_NO OR D.SERIAL_NO IS NULL AND D.LOT_ID = S.LOT_ID ) ",
				"X", orderId, serialId, lotId);
	}

	/** True when a discrepancy item of the order names the unit. */
	@Override
	public boolean selectDiscrepancyItemSerialExists(String orderId, String serialId, String lotId) {
		// Same rule as above, but against lines raised in the order (ORDER_ID), not lines worked
		// off by it.
		return exists("SELECT ? FROM SFQA_DISC_ITEM D, SFWID_SERIAL_DESC S WHERE D.ORDER_ID = ? AND S.ORDER_ID = D.ORDER_ID "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND ( D.SERIAL_NO = S.SERIAL_NO OR D.SERIAL_NO IS NULL AND D.LOT_ID = S.LOT_ID ) ",
				"X", orderId, serialId, lotId);
	}

	/** Removes the unit from the order. */
	@Override
	public int deleteSerialDescription(String orderId, String serialId) {
		// Keyed by serial id without lot: every row of the order with that serial id goes.
		return remove("DELETE FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_ID = ? ", orderId, serialId);
	}

	/** Sets the quantity of the order's lot. */
	@Override
	public int updateLotQuantity(Number lotQuantity, String orderId, String lotId) {
		// Only the lot given changes; compare updateLotDescription, which sets every lot of the
		// order.
		return change("UPDATE SFWID_LOT_DESC SET LOT_QTY = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND LOT_ID = ? ",
				lotQuantity, orderId, lotId);
	}

	/**
	 * The orders of the item that hold the unit (ORDER_ID, ORDER_TYPE, SERIAL_STATUS), the
	 * latest first.
	 */
	@Override
	public List selectOrderAndSerialDescription(String serialId, String lotId, String itemId) {
		// Latest first by the unit row's TIME_STAMP, not by the order's.
		return rows("SELECT O.ORDER_ID, O.ORDER_TYPE, O.ORDER_STATUS, S.SERIAL_STATUS FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S "
				+ "WHERE S.SERIAL_ID = ? AND S.LOT_ID = ? AND O.ORDER_ID = S.ORDER_ID AND O.ITEM_ID = ? ORDER BY S.TIME_STAMP DESC ",
				serialId, lotId, itemId);
	}

	/**
	 * The other orders of the item that hold the unit (ORDER_ID, ORDER_TYPE, SERIAL_STATUS), the
	 * latest first.
	 */
	@Override
	public List selectOrderAndSerialDescription(String orderId, String serialId, String lotId, String itemId) {
		// A null order given makes "<> NULL" unknown, so no rows come back.
		return rows("SELECT O.ORDER_ID, O.ORDER_TYPE, O.ORDER_STATUS, S.SERIAL_STATUS FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S "
				+ "WHERE S.SERIAL_ID = ? AND S.LOT_ID = ? AND O.ORDER_ID = S.ORDER_ID AND O.ITEM_ID = ? AND O.ORDER_ID <> ? "
				+ "ORDER BY S.TIME_STAMP DESC ", serialId, lotId, itemId, orderId);
	}

	/** The number of orders of the item that hold the unit. */
	@Override
	public int selectOrderAndSerialDescriptionCount(String serialId, String lotId, String itemId) {
		// Orders of every status count.
		return count("SELECT COUNT(DISTINCT O.ORDER_ID) FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S WHERE S.SERIAL_ID = ? "
				+ "AND S.LOT_ID = ? AND O.ORDER_ID = S.ORDER_ID AND O.ITEM_ID = ? ", serialId, lotId, itemId);
	}

	/** Removes the as-worked row of the unit for the part. */
	@Override
	public int deleteAsWorkedItemInformation(String serialId, String lotId, String partNumber) {
		// Matched by ids and part number together; rows of other parts for the same unit stay.
		return remove("DELETE FROM SFWID_AS_WORKED_ITEM WHERE SERIAL_ID = ? AND LOT_ID = ? AND PART_NO = ? ",
				serialId, lotId, partNumber);
	}

	/**
	 * The REUSED SERIAL holds that are not closed for the serial number of the part (hold,
	 * order, part), with the references the hold keeps. The other arguments are not used.
	 */
	@Override
	public List selectReusedSerialHoldInformation(String serialNumber, String partNumber, String unused3, String unused4,
			String unused5, String unused6, String unused7) {
		// Only the first two arguments are bound: the serial number against HOLD_REF1 and the part
		// number against HOLD_REF2. HOLD_REF3 and HOLD_REF4 come back under other names.
		return rows("SELECT H.HOLD_ID, H.ORDER_ID, O.ORDER_NO, O.PART_NO, O.PART_CHG, H.OPER_NO, H.HOLD_REF1, H.HOLD_REF2, "
				+ "H.HOLD_REF3 AS ASSIGNED_PART_NO, H.HOLD_REF4 AS PARENT_SERIAL_NO_LIST, H.HOLD_STATUS FROM SFWID_HOLDS H, "
				+ "SFWID_ORDER_DESC O WHERE H.HOLD_TYPE = 'REUSED SERIAL' AND H.HOLD_REF1 = ? AND H.HOLD_REF2 = ? "
				+ "AND H.HOLD_STATUS <> 'CLOSED' AND O.ORDER_ID = H.ORDER_ID ", serialNumber, partNumber);
	}

	/** Removes the responsible resources of the hold. */
	@Override
	public int deleteRespResourceForHold(String orderId, String holdId) {
		// Every responsible resource of the hold in the order goes.
		return remove("DELETE FROM SFWID_RESP_RESOURCES WHERE ORDER_ID = ? AND HOLD_ID = ? ", orderId, holdId);
	}

	/** The highest line number of the discrepancy. */
	@Override
	public Number selectMaximumDiscrepancyLineNumber(String discrepancyId) {
		// MAX without GROUP BY yields null for a discrepancy without lines, not an exception.
		return number("SELECT MAX(DISC_LINE_NO) FROM SFQA_DISC_ITEM WHERE DISC_ID = ? ", discrepancyId);
	}

	/**
	 * The effectivity range (EFF_FROM, EFF_THRU) of the plan; throws
	 * EmptyResultDataAccessException when it has none.
	 */
	@Override
	public Map selectEffectivityFrom(String planId) {
		// Sorted by newest version, then revision, then alteration; only the first row's range is
		// returned.
		return first("SELECT EFF_FROM, EFF_THRU FROM SFPL_PLAN_EFF WHERE PLAN_ID = ? ORDER BY PLAN_VERSION DESC, "
				+ "PLAN_REVISION DESC, PLAN_ALTERATIONS DESC ", planId);
	}

	/** True when a discrepancy item names the unit (serial or lot). */
	@Override
	public boolean selectDiscrepancyItemSerialExists(String serialId, String lotId) {
		// AND binds before OR, as in the forms above. Only lines of orders that hold the unit are
		// searched.
		return exists("SELECT ? FROM SFQA_DISC_ITEM D, SFWID_SERIAL_DESC S WHERE S.SERIAL_ID = ? AND S.LOT_ID = ? "
				+ "AND D.ORDER_ID = S.ORDER_ID AND ( D.SERIAL_NO = S.SERIAL_NO OR D.SERIAL_NO IS NULL AND D.LOT_ID = S.LOT_ID ) ",
				"X", serialId, lotId);
	}

	/**
	 * The plan version (PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS) whose effectivity of the
	 * type given covers the unit number (compared as text); an empty map when none does.
	 */
	@Override
	public Map selectPlanEffectivityInformation(String planId, String effectivityType, String unitNumber) {
		// Compared as text. Example: '10' lies BETWEEN '1' AND '9', and '2' does not lie between
		// '10' and '30'; numeric ranges need the Number form below. The newest matching version
		// wins.
		return firstRowOrEmpty("SELECT PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, EFF_FROM, EFF_THRU FROM SFPL_PLAN_EFF "
				+ "WHERE PLAN_ID = ? AND EFF_TYPE = ? AND ? BETWEEN EFF_FROM AND EFF_THRU "
				+ "ORDER BY PLAN_VERSION DESC, PLAN_REVISION DESC, PLAN_ALTERATIONS DESC ", planId, effectivityType, unitNumber);
	}

	/**
	 * The plan version whose effectivity of the type given covers the unit number (compared as
	 * numbers); an empty map when none does.
	 */
	@Override
	public Map selectPlanEffectivityInformation(String planId, String effectivityType, Number unitNumber) {
		// Compared as numbers, so 10 lies between 2 and 30 here. The newest matching version wins.
		return firstRowOrEmpty("SELECT PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, EFF_FROM, EFF_THRU FROM SFPL_PLAN_EFF "
				+ "WHERE PLAN_ID = ? AND EFF_TYPE = ? AND ? BETWEEN CAST(EFF_FROM AS NUMBER) AND CAST(EFF_THRU AS NUMBER) "
				+ "ORDER BY PLAN_VERSION DESC, PLAN_REVISION DESC, PLAN_ALTERATIONS DESC ", planId, effectivityType, unitNumber);
	}

	/**
	 * Sets the unit's buyoffs of the step with the reference (or buyoff id) and display line to
	 * the status given, among those still pending or open.
	 */
	@Override
	public int updateSerialOperationBuyoffForRefereceId(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String referenceId, String buyoffStatus, String userName, Number displayLineNo) {
		// The reference is bound to both REF_ID and BUYOFF_ID, so either matches. Null display
		// lines match each other through NVL(-1). Rows in any status other than PENDING and OPEN
		// stay as they are. Values: status, user, order, operation, step, lot, serial, then order,
		// operation, step, the reference twice and the line.
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? "
				+ "AND BUYOFF_STATUS IN ('PENDING', 'OPEN') AND BUYOFF_ID IN ( SELECT B.BUYOFF_ID FROM SFWID_OPER_BUYOFF B "
				+ "WHERE B.ORDER_ID = ? AND B.OPER_KEY = ? AND B.STEP_KEY = ? AND ( B.REF_ID = ? OR B.BUYOFF_ID = ? ) "
				+ "AND NVL(B.DISPLAY_LINE_NO, -1) = NVL(?, -1) ) ",
				buyoffStatus, userName, orderId, operationKey, stepKey, lotId, serialId, orderId, operationKey, stepKey, referenceId,
				referenceId, displayLineNo);
	}

	/** A unit buyoff of the operation that is not finished: pending, open or partial (and short of the quantity). */
	protected static final String PENDING_UNIT_BUYOFF = "SELECT ? FROM SFWID_SERIAL_OPER_BUYOFF S "
			+ "JOIN SFWID_OPER_BUYOFF B ON B.ORDER_ID = S.ORDER_ID AND B.OPER_KEY = S.OPER_KEY AND B.STEP_KEY = S.STEP_KEY "
			+ "AND B.BUYOFF_ID = S.BUYOFF_ID "
			+ "LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID AND C.OPER_KEY = B.OPER_KEY "
			+ "AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID "
			+ "WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.LOT_ID = ? AND S.SERIAL_ID = ? "
			+ "AND ( S.BUYOFF_STATUS IN ('PENDING', 'OPEN') OR S.BUYOFF_STATUS = 'PARTIAL' AND ? IS NOT NULL "
			+ "AND NVL(S.COMPLETE_QTY, 0) < ? ) AND NVL(C.TEXT_TYPE, ' ') = NVL(?, ' ') ";

	/**
	 * True when the unit has an unfinished buyoff of the same text before the one given: at an
	 * earlier step (ranker), or at the same step (step key -1: the operation's own buyoffs) with
	 * a lower control sequence or the same control on an earlier line.
	 */
	@Override
	public boolean selectSerialOperationPriorPendingBuyoffExists(String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, Number controlSequenceNumber, Number displayLineNo, Number stepRanker, String textType,
			Number availableQuantity) {
		// Values of the shared part: X, order, operation, lot, serial, the quantity twice and the
		// text type, then those of the added test. A PARTIAL buyoff counts only when a quantity is
		// given and its complete quantity is below it: with quantity 5, complete 3 is pending and
		// complete 5 is not. A null text type matches buyoffs without an embedded control. In the
		// added test AND binds before OR: an earlier step ranker counts only when the step key is
		// not -1; at the same step a lower control sequence, or the same sequence on a lower
		// display line, counts. Nulls read as 0.
		return exists(PENDING_UNIT_BUYOFF + "AND ( ? <> -1 AND NVL(C.STEP_RANKER, 0) < NVL(?, 0) "
				+ "OR S.STEP_KEY = ? AND ( NVL(C.CONTROL_SEQ_NO, 0) < NVL(?, 0) OR NVL(C.CONTROL_SEQ_NO, 0) = NVL(?, 0) "
				+ "AND NVL(B.DISPLAY_LINE_NO, 0) < NVL(?, 0) ) ) ",
				"X", orderId, operationKey, lotId, serialId, availableQuantity, availableQuantity, textType, stepKey,
				stepRanker, stepKey, controlSequenceNumber, controlSequenceNumber, displayLineNo);
	}

	/**
	 * True when the unit has an unfinished buyoff of the same text before the one given within
	 * the same step (steps worked in parallel): a lower control sequence, or the same control on
	 * an earlier line.
	 */
	@Override
	public boolean selectSerialOperationPriorPendingBuyoffExistsForSteps(String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, Number controlSequenceNumber, Number stepRanker, Number displayLineNo, String textType,
			Number availableQuantity) {
		return exists(PENDING_UNIT_BUYOFF + "AND S.STEP_KEY = ? AND ( NVL(C.CONTROL_SEQ_NO, 0) < NVL(?, 0) "
				+ "OR NVL(C.CONTROL_SEQ_NO, 0) = NVL(?, 0) AND NVL(B.DISPLAY_LINE_NO, 0) < NVL(?, 0) ) ",
				"X", orderId, operationKey, lotId, serialId, availableQuantity, availableQuantity, textType, stepKey,
				controlSequenceNumber, controlSequenceNumber, displayLineNo);
	}

	/**
	 * The unit's part row of the step for the find number (with the planned part); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectSerialAllParts(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String findNumber) {
		// Two part rows of the step with the same find number give whichever row the database
		// returns first, as there is no ORDER BY.
		return first("SELECT S.ORDER_ID, S.OPER_KEY, S.STEP_KEY, S.LOT_ID, S.SERIAL_ID, S.PART_DAT_COL_ID, S.ITEM_DAT_COL_STATUS, "
				+ "S.PART_NO, S.PART_CHG, S.REF_DES, S.COMPLETE_QTY, I.PLND_ITEM_ID, I.PLND_ITEM_QTY, I.FIND_NO, I.UOM "
				+ "FROM SFWID_SERIAL_OPER_ITEMS S, SFWID_OPER_ITEMS I WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? "
				+ "AND S.LOT_ID = ? AND S.SERIAL_ID = ? AND I.ORDER_ID = S.ORDER_ID AND I.OPER_KEY = S.OPER_KEY "
				+ "AND I.STEP_KEY = S.STEP_KEY AND I.PART_DAT_COL_ID = S.PART_DAT_COL_ID AND I.FIND_NO = ? ",
				orderId, operationKey, stepKey, lotId, serialId, findNumber);
	}

	/**
	 * The planned parts of the step that need no data to acknowledge: the serial, lot, spool,
	 * expiration and four optional data flags are as given (N), of the reference when one is
	 * given, and some unit still has the part in the status given or in the partial status.
	 */
	@Override
	public List selectOperationAcknowledgePartInformation(String orderId, Number operationKey, Number stepKey, String serialFlag,
			String lotFlag, String spoolFlag, String expirationFlag, String optionalData1Flag, String optionalData2Flag,
			String optionalData3Flag, String optionalData4Flag, String itemStatus, String referenceId, String partialStatus) {
		// Flags compare with null read as N. A null reference takes every part of the step. A part
		// qualifies when any unit has it in the item status or in the partial status. Sorted by
		// display line, then part row.
		return rows("SELECT I.ORDER_ID, I.OPER_KEY, I.STEP_KEY, I.PART_DAT_COL_ID, I.PLND_ITEM_ID, I.PART_NO, I.PART_CHG, I.REF_DES, "
				+ "I.PLND_ITEM_QTY, I.UOM, I.PART_ACTION, I.REMOVE_ACTION, I.SERIAL_FLAG, I.LOT_FLAG, I.REF_ID, I.BLOCK_ID, "
				+ "I.CROSS_ORDER_FLAG, I.ORIENTATION_FLAG, I.FIND_NO, I.SECURITY_GROUP FROM SFWID_OPER_ITEMS I "
				+ "WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? AND I.STEP_KEY = ? AND NVL(I.SERIAL_FLAG, 'N') = ? "
				+ "AND NVL(I.LOT_FLAG, 'N') = ? AND NVL(I.SPOOL_FLAG, 'N') = ? AND NVL(I.EXP_FLAG, 'N') = ? "
				+ "AND NVL(I.OPT_DC1_FLAG, 'N') = ? AND NVL(I.OPT_DC2_FLAG, 'N') = ? AND NVL(I.OPT_DC3_FLAG, 'N') = ? "
				+ "AND NVL(I.OPT_DC4_FLAG, 'N') = ? AND ( ? IS NULL OR I.REF_ID = ? ) AND EXISTS ( SELECT ? "
				+ "FROM SFWID_SERIAL_OPER_ITEMS S WHERE S.ORDER_ID = I.ORDER_ID AND S.OPER_KEY = I.OPER_KEY AND S.STEP_KEY = I.STEP_KEY "
				+ "AND S.PART_DAT_COL_ID = I.PART_DAT_COL_ID AND S.ITEM_DAT_COL_STATUS IN (?, ?) ) ORDER BY I.DISPLAY_LINE_NO, I.PART_DAT_COL_ID ",
				orderId, operationKey, stepKey, serialFlag, lotFlag, spoolFlag, expirationFlag, optionalData1Flag, optionalData2Flag,
				optionalData3Flag, optionalData4Flag, referenceId, referenceId, "X", itemStatus, partialStatus);
	}

	/**
	 * Adds the unit's row at the operation or step; the date is the in-queue date when the status
	 * is IN QUEUE and the start date when it is ACTIVE.
	 */
	@Override
	public void insertSerialOperation(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String userName, String serialOperationStatus, Date statusDate, String statusChangeReason, Number operationIteration,
			Number operationExecutionCount, Number operationUrc) {
		// The date goes to ACTUAL_IN_QUEUE_DATE for IN QUEUE, to ACTUAL_START_DATE for ACTIVE, and
		// nowhere for any other status. Move pending starts at N.
		add("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS, ACTUAL_IN_QUEUE_DATE, "
				+ "ACTUAL_START_DATE, STATUS_CHG_REASON, OPER_ITERATION, OPER_EXE_COUNT, OPER_URC, MOVE_PENDING_FLAG, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'N', ?, " + now() + ", 'INSERTED') ",
				orderId, operationKey, stepKey, lotId, serialId, serialOperationStatus,
				"IN QUEUE".equals(serialOperationStatus) ? statusDate : null, "ACTIVE".equals(serialOperationStatus) ? statusDate : null,
				statusChangeReason, operationIteration, operationExecutionCount, operationUrc, userName);
	}

	/**
	 * Adds the row at the operation or step for every unit of the order that has none (order
	 * release); the date is the in-queue date when the status is IN QUEUE.
	 */
	@Override
	public void insertSerialOperWhileWORelease(String orderId, Number operationKey, Number stepKey, String userName,
			String serialOperationStatus, Date statusDate, String statusChangeReason, Number operationIteration,
			Number operationExecutionCount, Number operationUrc) {
		// Inserts from SFWID_SERIAL_DESC with NOT EXISTS, so a second release adds rows only for
		// units added since. Only the in-queue date is set here; an ACTIVE status does not set a
		// start date.
		add("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS, ACTUAL_IN_QUEUE_DATE, "
				+ "STATUS_CHG_REASON, OPER_ITERATION, OPER_EXE_COUNT, OPER_URC, MOVE_PENDING_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT D.ORDER_ID, ?, ?, D.LOT_ID, D.SERIAL_ID, ?, ?, ?, ?, ?, ?, 'N', ?, " + now() + ", 'INSERTED' "
				+ "FROM SFWID_SERIAL_DESC D WHERE D.ORDER_ID = ? AND NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER S "
				+ "WHERE S.ORDER_ID = D.ORDER_ID AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.LOT_ID = D.LOT_ID AND S.SERIAL_ID = D.SERIAL_ID ) ",
				operationKey, stepKey, serialOperationStatus, "IN QUEUE".equals(serialOperationStatus) ? statusDate : null,
				statusChangeReason, operationIteration, operationExecutionCount, operationUrc, userName, orderId, "X", operationKey,
				stepKey);
	}

	// ------------------------------------------------------------------ unit rows of an operation's controls

	/** Order, operation and the units that have a row at the operation (alias D for the unit row). */
	protected static final String UNITS_AT_OPERATION = "FROM SFWID_SERIAL_OPER D, %s C WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? "
			+ "AND D.STEP_KEY = -1 AND C.ORDER_ID = D.ORDER_ID AND C.OPER_KEY = D.OPER_KEY ";

	/**
	 * Adds the unit buyoff rows (status given) of every buyoff of the operation and its steps
	 * for every unit that has a row at the operation (order release).
	 */
	@Override
	public void insertSerialOperBuyoffWhileWORelease(String orderId, Number operationKey, String userName, String buyoffStatus,
			Number operationIteration, Number operationExecutionCount) {
		// Only units with a row at the operation itself (step key -1) get buyoff rows, one per
		// buyoff of the operation and its steps. String.format puts the control table in place of
		// %s. Nothing checks for rows already present.
		add("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS, "
				+ "OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, "
				+ "D.LOT_ID, D.SERIAL_ID, C.BUYOFF_ID, ?, ?, ?, ?, " + now() + ", 'INSERTED' "
				+ String.format(UNITS_AT_OPERATION, "SFWID_OPER_BUYOFF"),
				buyoffStatus, operationIteration, operationExecutionCount, userName, orderId, operationKey);
	}

	/** Adds the unit data collection rows (status given) of the operation for every unit at it (order release). */
	@Override
	public void insertSerialOperDCWhileWORelease(String orderId, Number operationKey, String userName, String dataCollectionStatus,
			Number operationIteration, Number operationExecutionCount) {
		// Same unit rule as the buyoff insert: units without a row at the operation get nothing.
		// DCVALUE is left null.
		add("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, DAT_COL_ID, DAT_COL_STATUS, "
				+ "OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, "
				+ "D.LOT_ID, D.SERIAL_ID, C.DAT_COL_ID, ?, ?, ?, ?, " + now() + ", 'INSERTED' "
				+ String.format(UNITS_AT_OPERATION, "SFWID_OPER_DAT_COL"),
				dataCollectionStatus, operationIteration, operationExecutionCount, userName, orderId, operationKey);
	}

	/** Adds the unit part rows (status given) of the operation for every unit at it (order release). */
	@Override
	public void insertSerialOperItemsWhileWORelease(String orderId, Number operationKey, String userName, String itemStatus,
			Number operationIteration, Number operationExecutionCount) {
		// Same unit rule as the buyoff insert; part number and change are copied from the planned
		// part row.
		add("INSERT INTO SFWID_SERIAL_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PART_DAT_COL_ID, PLND_ITEM_ID, "
				+ "REF_DES, PART_NO, PART_CHG, ITEM_DAT_COL_STATUS, OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, D.LOT_ID, D.SERIAL_ID, C.PART_DAT_COL_ID, C.PLND_ITEM_ID, C.REF_DES, "
				+ "C.PART_NO, C.PART_CHG, ?, ?, ?, ?, " + now() + ", 'INSERTED' " + String.format(UNITS_AT_OPERATION, "SFWID_OPER_ITEMS"),
				itemStatus, operationIteration, operationExecutionCount, userName, orderId, operationKey);
	}

	/** Adds the unit tool rows (status given) of the operation for every unit at it (order release). */
	@Override
	public void insertSerialOperToolWhileWORelease(String orderId, Number operationKey, String userName, String toolStatus,
			Number operationIteration, Number operationExecutionCount) {
		// Same unit rule as the buyoff insert; the planned tool id goes to ASGND_TOOL_ID.
		add("INSERT INTO SFWID_SERIAL_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ASGND_TOOL_ID, PLND_TOOL_NO, "
				+ "PLND_TOOL_CHG, TOOL_DAT_COL_STATUS, OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, D.LOT_ID, D.SERIAL_ID, C.TOOL_ID, C.TOOL_NO, C.TOOL_CHG, ?, ?, ?, ?, "
				+ now() + ", 'INSERTED' " + String.format(UNITS_AT_OPERATION, "SFWID_OPER_TOOL"),
				toolStatus, operationIteration, operationExecutionCount, userName, orderId, operationKey);
	}

	/** The operation's controls for one unit: C is the control row. */
	protected static final String OF_OPERATION_CONTROLS = "FROM %s C WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? ";

	/** Adds the unit's buyoff rows (status given) for every buyoff of the operation and its steps. */
	@Override
	public void insertSerialOperationBuyoff(String orderId, Number operationKey, String lotId, String serialId, String userName,
			String buyoffStatus, Number operationIteration, Number operationExecutionCount) {
		// One unit and every control row of the operation and all its steps. The lot and serial
		// are bound as values, and nothing checks for rows already present.
		add("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS, "
				+ "OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, ?, ?, "
				+ "C.BUYOFF_ID, ?, ?, ?, ?, " + now() + ", 'INSERTED' " + String.format(OF_OPERATION_CONTROLS, "SFWID_OPER_BUYOFF"),
				lotId, serialId, buyoffStatus, operationIteration, operationExecutionCount, userName, orderId, operationKey);
	}

	/** Adds the unit's data collection rows (value and status given) for every data collection of the operation. */
	@Override
	public void insertSerialOperationDataCollection(String orderId, Number operationKey, String lotId, String serialId,
			String userName, String dataCollectionValue, Number operationIteration, Number operationExecutionCount,
			String dataCollectionStatus) {
		// The value order differs from the arguments: lot, serial, value, status, iteration,
		// count, user, order, operation.
		add("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, DAT_COL_ID, DCVALUE, DAT_COL_STATUS, "
				+ "OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, ?, ?, "
				+ "C.DAT_COL_ID, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED' " + String.format(OF_OPERATION_CONTROLS, "SFWID_OPER_DAT_COL"),
				lotId, serialId, dataCollectionValue, dataCollectionStatus, operationIteration, operationExecutionCount, userName,
				orderId, operationKey);
	}

	/** Adds the unit's part rows (status given) for every planned part of the operation. */
	@Override
	public void insertSerialOperationItems(String orderId, Number operationKey, String lotId, String serialId, String userName,
			String itemStatus, Number operationIteration, Number operationExecutionCount) {
		// One row per planned part of the operation and its steps for the one unit, with the
		// status, iteration and count given.
		add("INSERT INTO SFWID_SERIAL_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PART_DAT_COL_ID, PLND_ITEM_ID, "
				+ "REF_DES, PART_NO, PART_CHG, ITEM_DAT_COL_STATUS, OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, ?, ?, C.PART_DAT_COL_ID, C.PLND_ITEM_ID, C.REF_DES, C.PART_NO, C.PART_CHG, "
				+ "?, ?, ?, ?, " + now() + ", 'INSERTED' " + String.format(OF_OPERATION_CONTROLS, "SFWID_OPER_ITEMS"),
				lotId, serialId, itemStatus, operationIteration, operationExecutionCount, userName, orderId, operationKey);
	}

	/** Adds the unit's tool rows (status given) for every planned tool of the operation. */
	@Override
	public void insertSerialOperationTool(String orderId, Number operationKey, String lotId, String serialId, String userName,
			String toolStatus, Number operationIteration, Number operationExecutionCount) {
		// One row per planned tool of the operation and its steps; the planned tool id goes to
		// ASGND_TOOL_ID.
		add("INSERT INTO SFWID_SERIAL_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ASGND_TOOL_ID, PLND_TOOL_NO, "
				+ "PLND_TOOL_CHG, TOOL_DAT_COL_STATUS, OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, ?, ?, C.TOOL_ID, C.TOOL_NO, C.TOOL_CHG, ?, ?, ?, ?, " + now()
				+ ", 'INSERTED' " + String.format(OF_OPERATION_CONTROLS, "SFWID_OPER_TOOL"),
				lotId, serialId, toolStatus, operationIteration, operationExecutionCount, userName, orderId, operationKey);
	}

	/** True when the operation or step is in the status given. */
	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey, String operationStatus) {
		// A null status given never matches.
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND OPER_STATUS = ? ",
				"X", orderId, operationKey, stepKey, operationStatus);
	}

	/** Sets the status of one unit buyoff. */
	@Override
	public int updateSerialOperationBuyoff(String buyoffStatus, String userName, String orderId, Number operationKey,
			Number stepKey, String lotId, String serialId, String buyoffId) {
		// Any current status is overwritten; compare the conditional forms that change only
		// PENDING or OPEN rows.
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? "
				+ "AND BUYOFF_ID = ? ", buyoffStatus, userName, orderId, operationKey, stepKey, lotId, serialId, buyoffId);
	}

	/**
	 * The planned part of the step with its flags (serial, lot, spool, expiration, optional data,
	 * action, unit of measure, reference); throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectOperationItemInformationWithFlag(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId) {
		return row("SELECT ORDER_ID, OPER_KEY, STEP_KEY, PART_DAT_COL_ID, PLND_ITEM_ID, PART_NO, PART_CHG, REF_DES, PLND_ITEM_QTY, UOM, "
				+ "SERIAL_FLAG, LOT_FLAG, SPOOL_FLAG, EXP_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, PART_ACTION, "
				+ "REMOVE_ACTION, REF_ID, BLOCK_ID, CROSS_ORDER_FLAG, ORIENTATION_FLAG, OVER_CONSUMPTION_FLAG, OPTIONAL_FLAG, "
				+ "UID_ITEM_FLAG, UID_ENTRY_NAME, FIND_NO, ITEM_CATEGORY, SECURITY_GROUP FROM SFWID_OPER_ITEMS "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, partDataCollectionId);
	}

	/**
	 * The item (ITEM_ID, PART_NO, PART_CHG, ITEM_TITLE, SECURITY_GROUP, type); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectItemDescriptionMasterAll(String itemId) {
		// PART_TITLE comes back as ITEM_TITLE, so callers read that key.
		return row("SELECT ITEM_ID, PART_NO, PART_CHG, PART_TITLE AS ITEM_TITLE, SECURITY_GROUP, ITEM_TYPE, ITEM_SUBTYPE, STOCK_UOM "
				+ "FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", itemId);
	}

	/** The as-worked units (SERIAL_ID, LOT_ID, LOT_QTY) of the item's part with the serial and lot number. */
	@Override
	public List selectAsWorkedItemInformationByItemId(String itemId, String serialNumber, String lotNumber) {
		return rows("SELECT A.SERIAL_ID, A.LOT_ID, A.LOT_QTY, A.LOT_NO, A.SERIAL_NO, A.AS_WORKED_ITEM_STATUS FROM SFWID_AS_WORKED_ITEM A, "
				+ "SFPL_ITEM_DESC_MASTER_ALL I WHERE I.ITEM_ID = ? AND A.PART_NO = I.PART_NO AND A.SERIAL_NO = ? AND A.LOT_NO = ? ",
				itemId, serialNumber, lotNumber);
	}

	/**
	 * The as-worked unit of the part with the serial and lot number (LOT_NO, LOT_ID, SERIAL_ID);
	 * throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectAsWorkedItemInformationByPartLot(String partNumber, String serialNumber, String lotNumber) {
		return first("SELECT LOT_NO, LOT_ID, SERIAL_ID, SERIAL_NO FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? "
				+ "AND LOT_NO = ? ", partNumber, serialNumber, lotNumber);
	}

	/**
	 * The unit of the order with the serial number, or with the lot number for lot orders
	 * (SERIAL_ID, LOT_ID, LOT_NO) and the order's quantities; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectSerialLotInformation(String orderId, String unitNumber) {
		// Matches the serial number or the lot number. The CASE in ORDER BY puts a serial-number
		// match first, so when the text is both a serial and a lot number, the unit with that
		// serial number wins.
		return first("SELECT S.SERIAL_ID, S.LOT_ID, S.SERIAL_NO, L.LOT_NO, O.ORDER_QTY, O.ORDER_SCRAP_QTY FROM SFWID_SERIAL_DESC S "
				+ "JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = S.ORDER_ID LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID "
				+ "AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? AND ( S.SERIAL_NO = ? OR L.LOT_NO = ? ) "
				+ "ORDER BY CASE WHEN S.SERIAL_NO = ? THEN 0 ELSE 1 END ", orderId, unitNumber, unitNumber, unitNumber);
	}

	/**
	 * Sets the remove flag (e.g. U) of the as-worked rows that the unit recorded for the part row
	 * of the step, with the user.
	 */
	@Override
	public int updateAsWorkedBom(String removeFlag, String userName, String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String parentSerialId, String parentLotId) {
		// Every as-worked row of the unit for the part row changes, whatever component it holds,
		// removed rows included.
		return change("UPDATE SFWID_AS_WORKED_BOM SET REMOVE_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? AND PARENT_SERIAL_ID = ? "
				+ "AND PARENT_LOT_ID = ? ", removeFlag, userName, orderId, operationKey, stepKey, partDataCollectionId, parentSerialId,
				parentLotId);
	}

	/**
	 * The quantity of the item installed in the order with the reference designator, serial and
	 * lot number in the parent unit (rows not removed).
	 */
	@Override
	public Number selectTotalPartQuantity(String orderId, String assignedItemId, String referenceDesignator, String serialNumber,
			String lotNumber, String parentSerialId, String parentLotId) {
		// SUM without GROUP BY gives null, not 0, when nothing matches (unlike
		// selectPartCollectedQuantity). Null reference designator, serial and lot numbers match
		// nulls through NVL. Rows with remove flag Y are left out, and a null flag counts as N.
		return number("SELECT SUM(PART_QTY) FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND ASSIGNED_ITEM_ID = ? "
				+ "AND NVL(REF_DES, ' ') = NVL(?, ' ') AND NVL(SERIAL_NO, ' ') = NVL(?, ' ') AND NVL(LOT_NO, ' ') = NVL(?, ' ') "
				+ "AND PARENT_SERIAL_ID = ? AND PARENT_LOT_ID = ? AND NVL(REMOVE_FLAG, 'N') <> 'Y' ",
				orderId, assignedItemId, referenceDesignator, serialNumber, lotNumber, parentSerialId, parentLotId);
	}

	/**
	 * Sets the remove flag and comments of the as-worked rows of the component (serial and lot
	 * number) that the parent unit recorded for the part row of the step.
	 */
	@Override
	public int updateAsWorkedBom(String removeFlag, String comments, String userName, String orderId, Number operationKey,
			Number stepKey, String partDataCollectionId, String serialNumber, String lotNumber, String parentSerialId,
			String parentLotId) {
		// Null serial or lot numbers match nulls. All matching rows change, removed ones included.
		return change("UPDATE SFWID_AS_WORKED_BOM SET REMOVE_FLAG = ?, COMMENTS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? "
				+ "AND NVL(SERIAL_NO, ' ') = NVL(?, ' ') AND NVL(LOT_NO, ' ') = NVL(?, ' ') AND PARENT_SERIAL_ID = ? AND PARENT_LOT_ID = ? ",
				removeFlag, comments, userName, orderId, operationKey, stepKey, partDataCollectionId, serialNumber, lotNumber,
				parentSerialId, parentLotId);
	}

	/**
	 * The as-worked unit of the part with the serial and lot number; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectAsWorkedItemInformationByPartLotNumber(String partNumber, String serialNumber, String lotNumber) {
		// Several rows give whichever the database returns first, as there is no ORDER BY.
		return first("SELECT PART_NO, SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID, AS_WORKED_ITEM_STATUS, ORDER_ID, ORDER_TYPE, LOT_QTY, "
				+ "LOT_SCRAP_QTY, SCRAP_FLAG, EXPIRATION_DATE FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? "
				+ "AND LOT_NO = ? ", partNumber, serialNumber, lotNumber);
	}

	/**
	 * Records a part installed in (or removed from) the parent unit. The last four arguments
	 * (the part removed for it and the acknowledge-all flag) are not stored.
	 */
	@Override
	public void insertAsWorkedBom(String asWorkedBomId, String userName, String orderId, String orderNumber, Number operationKey,
			String operationNumber, String referenceDesignator, String assignedItemId, String plannedItemId, String lotId,
			String serialId, String parentItemId, String parentSerialId, String parentLotId, String partNumber, String itemType,
			String itemSubtype, String partChange, String partTitle, Number partQuantity, String lotNumber, String serialNumber,
			String findNumber, String spoolNumber, Date expirationDate, String optionalData1, String optionalData2,
			String optionalData3, Date optionalData4, String removeFlag, String partAction, String parentPartNumber,
			String parentLotNumber, String parentSerialNumber, String comments, Number stepKey, String stepNumber, String uom,
			Number operationIteration, Number operationExecutionCount, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2,
			Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4,
			Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b, String uidItemFlag,
			String uidEntryName, String uidComposite, String partDataCollectionId, String uidLabel, String constructType,
			String securityGroup, String removedFromPart, String removedFromSerialNumber, String removedFromLotNumber,
			boolean acknowledgeAll) {
		// marks(78) must equal the columns after LAST_ACTION and the values after userName, in the
		// same order. A column added to one of the three lists needs the other two changed.
		// AS_WORKED_BOM_ID and the user take the first two marks.
		add("INSERT INTO SFWID_AS_WORKED_BOM (AS_WORKED_BOM_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION, ORDER_ID, ORDER_NO, OPER_KEY, "
				+ "OPER_NO, REF_DES, ASSIGNED_ITEM_ID, PLANNED_ITEM_ID, LOT_ID, SERIAL_ID, PARENT_ITEM_ID, PARENT_SERIAL_ID, "
				+ "PARENT_LOT_ID, PART_NO, PART_CHG, PART_TITLE, PART_QTY, LOT_NO, SERIAL_NO, FIND_NO, SPOOL_NO, EXP_DATE, "
				+ "OPT_DC1_VALUE, OPT_DC2_VALUE, OPT_DC3_VALUE, OPT_DC4_VALUE, REMOVE_FLAG, PART_ACTION, PARENT_PART_NO, PARENT_LOT_NO, "
				+ "PARENT_SERIAL_NO, COMMENTS, STEP_KEY, STEP_NO, UOM, OPER_ITERATION, OPER_EXE_COUNT, "
				+ "UCF_ASWRKD_BOM_VCH1, UCF_ASWRKD_BOM_VCH2, UCF_ASWRKD_BOM_VCH3, UCF_ASWRKD_BOM_VCH4, UCF_ASWRKD_BOM_VCH5, "
				+ "UCF_ASWRKD_BOM_VCH6, UCF_ASWRKD_BOM_VCH7, UCF_ASWRKD_BOM_VCH8, UCF_ASWRKD_BOM_VCH9, UCF_ASWRKD_BOM_VCH10, "
				+ "UCF_ASWRKD_BOM_VCH11, UCF_ASWRKD_BOM_VCH12, UCF_ASWRKD_BOM_VCH13, UCF_ASWRKD_BOM_VCH14, UCF_ASWRKD_BOM_VCH15, "
				+ "UCF_ASWRKD_BOM_NUM1, UCF_ASWRKD_BOM_NUM2, UCF_ASWRKD_BOM_NUM3, UCF_ASWRKD_BOM_NUM4, UCF_ASWRKD_BOM_NUM5, "
				+ "UCF_ASWRKD_BOM_DATE1, UCF_ASWRKD_BOM_DATE2, UCF_ASWRKD_BOM_DATE3, UCF_ASWRKD_BOM_DATE4, UCF_ASWRKD_BOM_DATE5, "
				+ "UCF_ASWRKD_BOM_FLAG1, UCF_ASWRKD_BOM_FLAG2, UCF_ASWRKD_BOM_FLAG3, UCF_ASWRKD_BOM_FLAG4, UCF_ASWRKD_BOM_FLAG5, "
				+ "UCF_ASWRKD_BOM_VCH255_1, UCF_ASWRKD_BOM_VCH255_2, UCF_ASWRKD_BOM_VCH255_3, UCF_ASWRKD_BOM_VCH4000_1, "
				+ "UCF_ASWRKD_BOM_VCH4000_2, UID_ITEM_FLAG, UID_ENTRY_NAME, UID_COMPOSITE, PART_DAT_COL_ID, UID_LABEL, CONSTRUCT_TYPE, "
				+ "SECURITY_GROUP) VALUES (?, ?, " + now() + ", 'INSERTED', " + marks(78) + ") ",
				asWorkedBomId, userName, orderId, orderNumber, operationKey, operationNumber, referenceDesignator, assignedItemId,
				plannedItemId, lotId, serialId, parentItemId, parentSerialId, parentLotId, partNumber, partChange, partTitle,
				partQuantity, lotNumber, serialNumber, findNumber, spoolNumber, expirationDate, optionalData1, optionalData2,
				optionalData3, optionalData4, removeFlag, partAction, parentPartNumber, parentLotNumber, parentSerialNumber, comments,
				stepKey, stepNumber, uom, operationIteration, operationExecutionCount, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5,
				ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2,
				ucfNum3, ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4,
				ucfFlag5, ucfVch255a, ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b, uidItemFlag, uidEntryName, uidComposite,
				partDataCollectionId, uidLabel, constructType, securityGroup);
	}

	/** True when the unit is in some order. */
	@Override
	public boolean selectSerialDescriptionExists(String lotId, String serialId) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE LOT_ID = ? AND SERIAL_ID = ? ", "X", lotId, serialId);
	}

	/** True when the unit has the part row of the step in the status given. */
	@Override
	public boolean selectSerialOperationItemsExists(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String partDataCollectionId, String itemStatus) {
		// Status compared exactly; a null status given never matches.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND PART_DAT_COL_ID = ? AND ITEM_DAT_COL_STATUS = ? ",
				"X", orderId, operationKey, stepKey, lotId, serialId, partDataCollectionId, itemStatus);
	}

	/** Parts of the step (of the reference, when one is given) that some unit still has in the status given. */
	protected static final String PARTS_IN_STATUS = "SELECT ? FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = ? AND I.OPER_KEY = ? "
			+ "AND I.STEP_KEY = ? AND ( ? IS NULL OR I.REF_ID = ? ) AND EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER_ITEMS S "
			+ "WHERE S.ORDER_ID = I.ORDER_ID AND S.OPER_KEY = I.OPER_KEY AND S.STEP_KEY = I.STEP_KEY "
			+ "AND S.PART_DAT_COL_ID = I.PART_DAT_COL_ID AND S.ITEM_DAT_COL_STATUS = ? ) ";

	/**
	 * True when a part of the step in the status given needs data: one of the serial, lot,
	 * spool, expiration or four optional data flags has the value given (Y).
	 */
	@Override
	public boolean selectSerialOperationPartExists(String orderId, Number operationKey, Number stepKey, String referenceId,
			String itemStatus, String serialFlag, String lotFlag, String spoolFlag, String expirationFlag, String optionalData1Flag,
			String optionalData2Flag, String optionalData3Flag, String optionalData4Flag) {
		// No NVL here: a null flag is not equal to the value given, so a part with null flags does
		// not count. Values: X, order, operation, step, the reference twice, X, status, then the
		// eight flags.
		return exists(PARTS_IN_STATUS + "AND ( I.SERIAL_FLAG = ? OR I.LOT_FLAG = ? OR I.SPOOL_FLAG = ? OR I.EXP_FLAG = ? "
				+ "OR I.OPT_DC1_FLAG = ? OR I.OPT_DC2_FLAG = ? OR I.OPT_DC3_FLAG = ? OR I.OPT_DC4_FLAG = ? ) ",
				"X", orderId, operationKey, stepKey, referenceId, referenceId, "X", itemStatus, serialFlag, lotFlag, spoolFlag,
				expirationFlag, optionalData1Flag, optionalData2Flag, optionalData3Flag, optionalData4Flag);
	}

	/**
	 * The earliest pending buyoff (MIN_BUYOFF, the lowest buyoff ranker) of the block for each
	 * step and text of the unit's operation. A non-empty step clause leaves the operation's own
	 * rows (step key -1) out.
	 */
	@Override
	public List selectOperationBuyoffInformation(String orderId, Number operationKey, String stepClause, String lotId,
			String serialId, String buyoffStatus, String blockId) {
		// Only whether stepClause is blank counts; its text never goes into the statement. A
		// non-blank clause drops the operation's own rows. MIN_BUYOFF is null for a group of
		// buyoffs without an embedded control. A null block id matches nothing.
		return rows("SELECT A.STEP_KEY, C.TEXT_TYPE, MIN(C.BUYOFF_RANKER) AS MIN_BUYOFF FROM SFWID_SERIAL_OPER_BUYOFF A "
				+ "JOIN SFWID_OPER_BUYOFF B ON B.ORDER_ID = A.ORDER_ID AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = A.STEP_KEY "
				+ "AND B.BUYOFF_ID = A.BUYOFF_ID LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID "
				+ "AND C.OPER_KEY = B.OPER_KEY AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID "
				+ "WHERE " + (StringUtils.isBlank(stepClause) ? "" : "A.STEP_KEY <> -1 AND ")
				+ "A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.LOT_ID = ? AND A.SERIAL_ID = ? AND A.BUYOFF_STATUS = ? AND B.BLOCK_ID = ? "
				+ "GROUP BY A.STEP_KEY, C.TEXT_TYPE ORDER BY A.STEP_KEY ",
				orderId, operationKey, lotId, serialId, buyoffStatus, blockId);
	}

	/** The unit's buyoffs of the operation in one block and text (B: plan row, C: control, A: unit row). */
	protected static final String UNIT_BLOCK_BUYOFFS = "FROM SFWID_SERIAL_OPER_BUYOFF A "
			+ "JOIN SFWID_OPER_BUYOFF B ON B.ORDER_ID = A.ORDER_ID AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = A.STEP_KEY "
			+ "AND B.BUYOFF_ID = A.BUYOFF_ID LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID "
			+ "AND C.OPER_KEY = B.OPER_KEY AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID "
			+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.LOT_ID = ? AND A.SERIAL_ID = ? AND B.BLOCK_ID = ? "
			+ "AND NVL(C.TEXT_TYPE, ' ') = NVL(?, ' ') ";

	/**
	 * True when the unit already has an open buyoff of the block and text at the step or at the
	 * operation itself, ranked before or at the rank given.
	 */
	@Override
	public boolean selectSerialOperationBuyoffExists(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String blockId, String textType, Number rank) {
		// A buyoff of the operation itself (step key -1) counts for every step. Null rankers and a
		// null rank read as 0, so a control without a ranker always counts as at or before the
		// rank.
		return exists("SELECT ? " + UNIT_BLOCK_BUYOFFS + "AND A.BUYOFF_STATUS = 'OPEN' AND ( A.STEP_KEY = ? OR A.STEP_KEY = -1 ) "
				+ "AND NVL(C.BUYOFF_RANKER, 0) <= NVL(?, 0) ",
				"X", orderId, operationKey, lotId, serialId, blockId, textType, stepKey, rank);
	}

	/**
	 * Sets the unit's buyoffs of the block and text at the step that have the old status and
	 * the rank given to the new status (e.g. the first pending one to OPEN).
	 */
	@Override
	public int updateSerialOperationBuyoff(String newStatus, String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String oldStatus, String blockId, String textType, Number rank) {
		// A null rank matches rankers that are null or 0. No user column is set here. Values: new
		// status, order, operation, step, lot, serial, old status, then order, operation, step,
		// block, text type and rank for the subquery.
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? AND BUYOFF_STATUS = ? "
				+ "AND BUYOFF_ID IN ( SELECT B.BUYOFF_ID FROM SFWID_OPER_BUYOFF B LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C "
				+ "ON C.ORDER_ID = B.ORDER_ID AND C.OPER_KEY = B.OPER_KEY AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID "
				+ "WHERE B.ORDER_ID = ? AND B.OPER_KEY = ? AND B.STEP_KEY = ? AND B.BLOCK_ID = ? AND NVL(C.TEXT_TYPE, ' ') = NVL(?, ' ') "
				+ "AND NVL(C.BUYOFF_RANKER, 0) = NVL(?, 0) ) ",
				newStatus, orderId, operationKey, stepKey, lotId, serialId, oldStatus, orderId, operationKey, stepKey, blockId,
				textType, rank);
	}

	/**
	 * True when no unit still has a part of the step in the status given that needs data: all of
	 * the serial, lot, spool, expiration and optional data flags have the value given (N).
	 */
	@Override
	public boolean selectSerialOperationPartViewExists(String orderId, Number operationKey, Number stepKey, String referenceId,
			String itemStatus, String serialFlag, String lotFlag, String spoolFlag, String expirationFlag, String optionalData1Flag,
			String optionalData2Flag, String optionalData3Flag, String optionalData4Flag) {
		// Null flags read as N here, unlike selectSerialOperationPartExists. Values follow the
		// same order as there.
		return exists(PARTS_IN_STATUS + "AND NVL(I.SERIAL_FLAG, 'N') = ? AND NVL(I.LOT_FLAG, 'N') = ? AND NVL(I.SPOOL_FLAG, 'N') = ? "
				+ "AND NVL(I.EXP_FLAG, 'N') = ? AND NVL(I.OPT_DC1_FLAG, 'N') = ? AND NVL(I.OPT_DC2_FLAG, 'N') = ? "
				+ "AND NVL(I.OPT_DC3_FLAG, 'N') = ? AND NVL(I.OPT_DC4_FLAG, 'N') = ? ",
				"X", orderId, operationKey, stepKey, referenceId, referenceId, "X", itemStatus, serialFlag, lotFlag, spoolFlag,
				expirationFlag, optionalData1Flag, optionalData2Flag, optionalData3Flag, optionalData4Flag);
	}

	/**
	 * Sets the unit's status at the operation or step with its notes, in-queue and end dates and
	 * status change reason.
	 */
	@Override
	public int updateSerialOperation(String serialOperationStatus, String userName, String statusChangeNotes, Date actualInQueueDate,
			Date actualEndDate, String statusChangeReason, String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// Every listed column is overwritten: null arguments clear the notes, dates and reason.
		return change("UPDATE SFWID_SERIAL_OPER SET SERIAL_OPER_STATUS = ?, UPDT_USERID = ?, STATUS_CHG_NOTES = ?, "
				+ "ACTUAL_IN_QUEUE_DATE = ?, ACTUAL_END_DATE = ?, STATUS_CHG_REASON = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? ",
				serialOperationStatus, userName, statusChangeNotes, actualInQueueDate, actualEndDate, statusChangeReason, orderId,
				operationKey, stepKey, lotId, serialId);
	}

	/** Sets the status of the unit's part row of the step. */
	@Override
	public int updateSerialOperationItems(String itemStatus, String userName, String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, String partDataCollectionId) {
		// Keyed down to the one part row; any current status is overwritten.
		return change("UPDATE SFWID_SERIAL_OPER_ITEMS SET ITEM_DAT_COL_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? "
				+ "AND PART_DAT_COL_ID = ? ", itemStatus, userName, orderId, operationKey, stepKey, lotId, serialId,
				partDataCollectionId);
	}

	/**
	 * The nodes of the type given that lead into the operation's node (OPER_KEY) with the
	 * auto-complete flag of their operation.
	 */
	@Override
	public List selectOrderNodeAndOperationDescription(String orderId, String nodeType, Number operationKey, Number stepKey) {
		// The step key is bound twice: first for the LEFT JOIN to SFWID_OPER_DESC, which comes
		// before the WHERE, then for the node. Predecessors without an operation description get a
		// null auto-complete flag.
		return rows("SELECT P.OPER_KEY, P.NODE_ID, D.AUTO_COMPLETE_FLAG FROM SFWID_ORDER_NODE N JOIN SFWID_ORDER_LINK L "
				+ "ON L.ORDER_ID = N.ORDER_ID AND L.SUCC_NODE_ID = N.NODE_ID JOIN SFWID_ORDER_NODE P ON P.ORDER_ID = L.ORDER_ID "
				+ "AND P.NODE_ID = L.PRED_NODE_ID LEFT JOIN SFWID_OPER_DESC D ON D.ORDER_ID = P.ORDER_ID AND D.OPER_KEY = P.OPER_KEY "
				+ "AND D.STEP_KEY = ? WHERE N.ORDER_ID = ? AND N.OPER_KEY = ? AND N.STEP_KEY = ? AND P.NODE_TYPE = ? ",
				stepKey, orderId, operationKey, stepKey, nodeType);
	}

	/** True when the unit's row at the operation or step has the status given. */
	@Override
	public boolean selectSerialOperationInformationExists(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String serialOperationStatus) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND SERIAL_OPER_STATUS = ? ", "X", orderId, operationKey, stepKey, lotId, serialId,
				serialOperationStatus);
	}

	/** The unit's in-queue date at the operation or step; null when it has none. */
	@Override
	public Date selectActualInQueueDate(String orderId, Number operationKey, Number stepKey, String lotId, String serialId) {
		// Null both when the unit has no row and when the row has no date.
		return (Date) firstValue("SELECT ACTUAL_IN_QUEUE_DATE FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey, stepKey, lotId, serialId);
	}

	/**
	 * The user's last sign-on of the type given (e.g. WORK_ORDER) to the order; null when there
	 * is none. The activity rows name the order only, so the operation and step are not used.
	 */
	@Override
	public Date selectSignOnTimeStamp(String orderId, Number operationKey, Number stepKey, String signOnType, String userName) {
		// MAX always yields one row, so no sign-on gives null rather than an exception.
		return (Date) firstValue("SELECT MAX(SIGNON_TIME_STAMP) FROM SFFND_USER_ACTIVITY WHERE ORDER_ID = ? AND SIGNON_TYPE = ? "
				+ "AND SIGNON_USERID = ? ", orderId, signOnType, userName);
	}

	/** Sets the unit's actual start date at the operation or step. */
	@Override
	public int updateActualStartDate(Date actualStartDate, String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// No guard: an earlier start date is overwritten, and null clears it.
		return change("UPDATE SFWID_SERIAL_OPER SET ACTUAL_START_DATE = ? WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LOT_ID = ? AND SERIAL_ID = ? ", actualStartDate, orderId, operationKey, stepKey, lotId, serialId);
	}

	/** Sets the unit's actual end date at the operation or step to now. */
	@Override
	public int updateActualEndDate(String orderId, Number operationKey, Number stepKey, String lotId, String serialId) {
		// No guard: an earlier end date is overwritten.
		return change("UPDATE SFWID_SERIAL_OPER SET ACTUAL_END_DATE = " + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey, stepKey, lotId, serialId);
	}

	// ------------------------------------------------------------------ blocks, controls and parts of steps

	/** The unit's controls of one kind that are not finished, at the steps of the operation (step key -1: all steps). */
	protected static final String OPEN_UNIT_CONTROLS = "SELECT DISTINCT C.REF_ID, C.STEP_KEY FROM %1$s A, %2$s C "
			+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.LOT_ID = ? AND A.SERIAL_ID = ? AND C.ORDER_ID = A.ORDER_ID "
			+ "AND C.OPER_KEY = A.OPER_KEY AND C.STEP_KEY = A.STEP_KEY AND C.%3$s = A.%3$s "
			+ "AND NVL(A.%4$s, 'PENDING') NOT IN ('ACCEPT', 'COMPLETE', 'SKIP', 'N/A') ";

	/**
	 * The unit's data collections of the steps (REF_ID, STEP_KEY) that are not finished; the
	 * step key -1 takes every step of the operation.
	 */
	@Override
	public List selectOperationDataCollectionInformation(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// %1$s is the unit table, %2$s the control table, %3$s the id column both share and %4$s
		// the unit status column; a null status reads as PENDING. In the added test AND binds
		// before OR: with step key -1 every step row is taken, and the second test also takes the
		// operation's own rows (step key -1); any other key takes that step only.
		return rows(String.format(OPEN_UNIT_CONTROLS, "SFWID_SERIAL_OPER_DAT_COL", "SFWID_OPER_DAT_COL", "DAT_COL_ID", "DAT_COL_STATUS")
				+ "AND ( ? = -1 AND C.STEP_KEY <> -1 OR C.STEP_KEY = ? ) ", orderId, operationKey, lotId, serialId, stepKey, stepKey);
	}

	/**
	 * The unit's buyoffs of the steps (REF_ID, STEP_KEY) that are not finished; the step key -1
	 * takes every step of the operation.
	 */
	@Override
	public List selectOperationBuyoffInformation(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// Same rule as the data collection form: with -1, the rows of every step and of the
		// operation itself.
		return rows(String.format(OPEN_UNIT_CONTROLS, "SFWID_SERIAL_OPER_BUYOFF", "SFWID_OPER_BUYOFF", "BUYOFF_ID", "BUYOFF_STATUS")
				+ "AND ( ? = -1 AND C.STEP_KEY <> -1 OR C.STEP_KEY = ? ) ", orderId, operationKey, lotId, serialId, stepKey, stepKey);
	}

	/** The references (REF_ID) of the unit's data collections of the operation itself that are not finished. */
	@Override
	public List selectReferenceId(String orderId, Number operationKey, Number stepKey, String lotId, String serialId) {
		// Only rows of the step key given; with -1 only the operation's own rows.
		return rows(String.format(OPEN_UNIT_CONTROLS, "SFWID_SERIAL_OPER_DAT_COL", "SFWID_OPER_DAT_COL", "DAT_COL_ID", "DAT_COL_STATUS")
				+ "AND C.STEP_KEY = ? ", orderId, operationKey, lotId, serialId, stepKey);
	}

	/** The references (REF_ID) of the unit's buyoffs of the operation itself that are not finished. */
	@Override
	public List selectReferenceIdWithoutBuyoffStatus(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId) {
		// Only rows of the step key given; with -1 only the operation's own buyoffs.
		return rows(String.format(OPEN_UNIT_CONTROLS, "SFWID_SERIAL_OPER_BUYOFF", "SFWID_OPER_BUYOFF", "BUYOFF_ID", "BUYOFF_STATUS")
				+ "AND C.STEP_KEY = ? ", orderId, operationKey, lotId, serialId, stepKey);
	}

	/** True when the text of the operation or step has a hyperlink reference with the id in the block. */
	@Override
	public boolean selectSingleHtReferenceOperationTextExists(String referenceId, String orderId, Number operationKey,
			Number stepKey, String blockId) {
		// Block id compared exactly; a null block never matches.
		return exists("SELECT ? FROM SFFND_HTREF_WID_OPER_TEXT WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND BLOCK_ID = ? ", "X", referenceId, orderId, operationKey, stepKey, blockId);
	}

	/** A global configuration value by parameter name; null when it is not defined. */
	@Override
	public String selectParameterValue(String parameterName) {
		// Null both when the parameter is missing and when its value is null. The name alone
		// decides: when several modules define it, the first row returned is used.
		return (String) firstValue("SELECT PARAMETER_VALUE FROM SFFND_GLOBAL_CONFIGURATION WHERE PARAMETER_NAME = ? ",
				parameterName);
	}

	/**
	 * The flags of a planned part of the order with the reference designator (serial, lot,
	 * expiration, spool, optional data); throws EmptyResultDataAccessException when there is
	 * none. The flags given are not used for the lookup.
	 */
	@Override
	public Map selectOperationItems(String orderId, String referenceDesignator, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalData1Flag, String optionalData2Flag, String optionalData3Flag,
			String optionalData4Flag) {
		// A designator planned at several steps gives the row with the lowest operation key, then
		// step key.
		return first("SELECT SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, "
				+ "UID_ENTRY_NAME, UID_ITEM_FLAG, ORIENTATION_FLAG FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND REF_DES = ? "
				+ "ORDER BY OPER_KEY, STEP_KEY ", orderId, referenceDesignator);
	}

	/**
	 * True when a link leads out of the node to a node with the alteration flag given (e.g. L,
	 * released).
	 */
	@Override
	public boolean selectOrderLinkAndNodeExists(String orderId, String nodeId, String alterFlag) {
		// A null flag counts as Y.
		return exists("SELECT ? FROM SFWID_ORDER_LINK L, SFWID_ORDER_NODE N WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? "
				+ "AND N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.SUCC_NODE_ID AND NVL(N.ALTER_FLAG, 'Y') = ? ",
				"X", orderId, nodeId, alterFlag);
	}

	/**
	 * True when the step has planned parts with the reference designator (the order's item is
	 * not used for the lookup).
	 */
	@Override
	public boolean selectOperationItemsExistForBulkSerial(String orderId, Number operationKey, Number stepKey, String parentItemId,
			String referenceDesignator) {
		// Any part with the designator counts, whatever its item or flags.
		return exists("SELECT ? FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_DES = ? ",
				"X", orderId, operationKey, stepKey, referenceDesignator);
	}

	/**
	 * Sets the units' rows of the new part to NOT USED where the unit already installed a part at
	 * the reference designator of the step (the part is an alternative then).
	 */
	@Override
	public int bulkUpdateSerialOperationItemsForRefDes(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String userName, String referenceDesignator, String parentItemId) {
		// Only part rows of units that already have a not-removed as-worked row at the designator
		// in the same step change. The correlated subquery names the updated table because the
		// UPDATE has no alias. Values: user, order, operation, step, part row, X, designator.
		return change("UPDATE SFWID_SERIAL_OPER_ITEMS SET ITEM_DAT_COL_STATUS = 'NOT USED', UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? "
				+ "AND EXISTS ( SELECT ? FROM SFWID_AS_WORKED_BOM W WHERE W.ORDER_ID = SFWID_SERIAL_OPER_ITEMS.ORDER_ID "
				+ "AND W.OPER_KEY = SFWID_SERIAL_OPER_ITEMS.OPER_KEY AND W.STEP_KEY = SFWID_SERIAL_OPER_ITEMS.STEP_KEY AND W.REF_DES = ? "
				+ "AND W.PARENT_SERIAL_ID = SFWID_SERIAL_OPER_ITEMS.SERIAL_ID AND W.PARENT_LOT_ID = SFWID_SERIAL_OPER_ITEMS.LOT_ID "
				+ "AND NVL(W.REMOVE_FLAG, 'N') <> 'Y' ) ",
				userName, orderId, operationKey, stepKey, partDataCollectionId, "X", referenceDesignator);
	}

	/**
	 * Sets the units' rows of the new part to PENDING where the unit has not finished the step
	 * yet, so the part is collected like the planned ones.
	 */
	@Override
	public int bulkUpdateSerialOperationItems(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String userName) {
		// A unit counts as done with the step when its row at the operation (step key -1) or at
		// the step is COMPLETE or EXCLUDE; those units keep their part status.
		return change("UPDATE SFWID_SERIAL_OPER_ITEMS SET ITEM_DAT_COL_STATUS = 'PENDING', UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? "
				+ "AND NOT EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER S WHERE S.ORDER_ID = SFWID_SERIAL_OPER_ITEMS.ORDER_ID "
				+ "AND S.OPER_KEY = SFWID_SERIAL_OPER_ITEMS.OPER_KEY AND S.STEP_KEY IN (-1, SFWID_SERIAL_OPER_ITEMS.STEP_KEY) "
				+ "AND S.LOT_ID = SFWID_SERIAL_OPER_ITEMS.LOT_ID AND S.SERIAL_ID = SFWID_SERIAL_OPER_ITEMS.SERIAL_ID "
				+ "AND S.SERIAL_OPER_STATUS IN ('COMPLETE', 'EXCLUDE') ) ",
				userName, orderId, operationKey, stepKey, partDataCollectionId, "X");
	}

	/** A global configuration value of the module; null when it is not defined. */
	@Override
	public String selectParameterValue(String parameterName, String moduleName) {
		// Null both when the parameter is missing and when its value is null.
		return (String) firstValue("SELECT PARAMETER_VALUE FROM SFFND_GLOBAL_CONFIGURATION WHERE PARAMETER_NAME = ? "
				+ "AND CONFIG_MODULE_NAME = ? ", parameterName, moduleName);
	}

	/**
	 * The discrepancy lines (DISC_ID, DISC_LINE_NO) of the item that name the unit: by its serial
	 * number when the serial exists, otherwise by its lot.
	 */
	@Override
	public List selectDiscrepancies(String serialId, String lotId, String itemId, Boolean serialExists) {
		// Only Boolean.TRUE selects the serial path; null and false use the lot.
		if (Boolean.TRUE.equals(serialExists)) {
			return rows("SELECT DISTINCT D.DISC_ID, D.DISC_LINE_NO FROM SFQA_DISC_ITEM D, SFWID_SERIAL_DESC S WHERE D.ITEM_ID = ? "
					+ "AND S.SERIAL_ID = ? AND S.ORDER_ID = D.ORDER_ID AND D.SERIAL_NO = S.SERIAL_NO ", itemId, serialId);
		}
		return rows("SELECT DISTINCT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_ITEM WHERE ITEM_ID = ? AND LOT_ID = ? ", itemId, lotId);
	}

	/** The unit's open controls at the view of embedded controls (A) with their control rows (B). */
	protected String openControls(List<String> serialIds) {
		// A null related status reads as PENDING; the list names every status that counts as
		// finished. Values: order, operation, lot, then the serial ids; an empty id list matches
		// nothing.
		return "SELECT A.CONTROL_ID AS RELATED_KEY1, B.REF_ID AS RELATED_KEY2, B.REF_ID, B.TAG_TYPE, A.TEXT_TYPE, A.STEP_KEY, "
				+ "B.CONTROL_SEQ_NO, B.STEP_RANKER FROM SFWID_SRLOPR_EMB_CONTROL_V A, SFWID_ORDER_EMBEDDED_CONTROLS B "
				+ "WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.LOT_ID = ? AND A.SERIAL_ID IN (" + inMarks(serialIds) + ") "
				+ "AND B.ORDER_ID = A.ORDER_ID AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = A.STEP_KEY AND B.REF_ID = A.CONTROL_ID "
				+ "AND NVL(A.RELATED_OBJECT_STATUS, 'PENDING') NOT IN ('ACCEPT', 'COMPLETE', 'USED', 'NOT USED', 'REMOVED', "
				+ "'REFERENCED', 'SKIP') ";
	}

	/**
	 * The units' (one id or a list 'id1','id2') first open control of the step, by step rank and
	 * control sequence (TAG_TYPE, TEXT_TYPE, REF_ID, STEP_KEY); the step key -1 takes every
	 * step. The step number and optional flag are not used for the lookup.
	 */
	@Override
	public List selectHighestPriorityTask(String orderId, Number operationKey, Number stepKey, String serialIdList, String lotId,
			String stepNumber, String optionalFlag) {
		List<String> serialIds = listValues(serialIdList);
		// Step key -1 takes every step; the key is bound twice, after the ids.
		return rows(openControls(serialIds) + "AND ( ? = -1 OR A.STEP_KEY = ? ) ORDER BY B.STEP_RANKER, B.CONTROL_SEQ_NO ",
				join(new Object[] { orderId, operationKey, lotId }, serialIds.toArray(), new Object[] { stepKey, stepKey }));
	}

	/**
	 * The ids of the units' open controls of the step with the reference (RELATED_KEY1: the
	 * control id, RELATED_KEY2: the reference).
	 */
	@Override
	public List selectIdsForControlsByRefId(String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialIdList, String lotId) {
		List<String> serialIds = listValues(serialIdList);
		// Values: order, operation, lot, the ids, then step and reference. Sorted by control
		// sequence only.
		return rows(openControls(serialIds) + "AND A.STEP_KEY = ? AND B.REF_ID = ? ORDER BY B.CONTROL_SEQ_NO ",
				join(new Object[] { orderId, operationKey, lotId }, serialIds.toArray(), new Object[] { stepKey, referenceId }));
	}

	/** The type, certification and title of the buyoff of the step. */
	@Override
	public List selectBuyoffInfo(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		// A list, though the key names one buyoff: empty when the buyoff does not exist.
		return rows("SELECT BUYOFF_TYPE, BUYOFF_CERT, BUYOFF_TITLE, OPTIONAL_FLAG, REF_ID FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? ", orderId, operationKey, stepKey, buyoffId);
	}

	/**
	 * The lot number of the order's parent order; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public String selectParentLotNo(String orderId) {
		// The parent order's lot with the lowest number. An order without a parent, or a parent
		// without a lot, throws.
		return (String) firstOf("SELECT L.LOT_NO FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L WHERE O.ORDER_ID = ? "
				+ "AND L.ORDER_ID = O.PARENT_ORDER_ID ORDER BY L.LOT_NO ", orderId);
	}

	/**
	 * The discrepancy lines of the order that reject the component (item, reference designator)
	 * installed in the parent unit (lot and serial number), with the scrap flag. The serial, lot,
	 * expiration and spool flags are not used for the lookup.
	 */
	@Override
	public List selectRejectComponentExists(String orderId, String itemId, String parentLotNumber, String parentSerialNumber,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String referenceDesignator) {
		return rows("SELECT D.DISC_ID, D.DISC_LINE_NO, D.DISC_LINE_STATUS, NVL(D.REJECT_COMPONENT_FLAG, 'N') AS SCRAP_FLAG "
				+ "FROM SFQA_DISC_ITEM D WHERE D.ORDER_ID = ? AND D.ITEM_ID = ? AND NVL(D.PARENT_LOT_NO, ' ') = NVL(?, ' ') "
				+ "AND NVL(D.REF_DES, ' ') = NVL(?, ' ') AND D.REJECT_COMPONENT_FLAG = 'Y' "
				+ "AND NVL(D.DISC_LINE_STATUS, ' ') NOT IN ('CLOSED', 'CANCEL') ", orderId, itemId, parentLotNumber, referenceDesignator);
	}

	/**
	 * The operations of the order (OPER_KEY) that are in queue or active; with the work center
	 * flag only those of the user's work centers.
	 */
	@Override
	public List selectOperationsInQueueActiveAndOrByWorkCenter(String orderId, String userName, boolean considerUserWorkCenter) {
		if (considerUserWorkCenter) {
			// Only operations (step key -1). An operation without an assigned center never matches
			// the user's centers.
			return rows("SELECT D.OPER_KEY, D.OPER_NO, D.OPER_STATUS FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.STEP_KEY = -1 "
					+ "AND D.OPER_STATUS IN ('IN QUEUE', 'ACTIVE') AND EXISTS ( SELECT ? FROM SFFND_USER_WORK_CENTERS W "
					+ "WHERE W.USERID = ? AND W.ASGND_CENTER_ID = D.ASGND_CENTER_ID ) ORDER BY D.OPER_NO ", orderId, "X", userName);
		}
		return rows("SELECT D.OPER_KEY, D.OPER_NO, D.OPER_STATUS FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.STEP_KEY = -1 "
				+ "AND D.OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ORDER BY D.OPER_NO ", orderId);
	}

	/**
	 * The data collection of the step (certification, reference, template update count, limits);
	 * throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOperationDataCollection(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		// TEMPLATE_UPDATE_COUNT comes back as TEMPLATE_UPDT_COUNT.
		return row("SELECT DAT_COL_ID, DAT_COL_CERT, REF_ID, BLOCK_ID, DAT_COL_TITLE, DAT_COL_UOM, UPPER_LIMIT, LOWER_LIMIT, "
				+ "TARGET_VALUE, CALC_DC_FLAG, OPTIONAL_FLAG, TEMPLATE_UPDATE_COUNT AS TEMPLATE_UPDT_COUNT, TEMPLATE_FILE_ID "
				+ "FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, dataCollectionId);
	}

	/**
	 * True when the user holds the certification (not expired); a missing certification or N/A
	 * needs none.
	 */
	@Override
	public boolean selectUserHasCerts(String userName, String certification) {
		// An empty certification or N/A is granted without a query. A certification with no expiry
		// date, or one expiring at or after the database's current time, counts.
		if (StringUtils.isEmpty(certification) || "N/A".equals(certification)) {
			return true;
		}
		return exists("SELECT ? FROM SFFND_USER_CERTS WHERE USERID = ? AND CERT = ? AND ( EXP_DATE IS NULL OR EXP_DATE >= "
				+ now() + " ) ", "X", userName, certification);
	}

	/** Moves the users' open activities on the unit to the new order. */
	@Override
	public int updateUserActivitySerial(String newOrderId, String serialId, String lotId) {
		// Every activity row of the unit moves, whatever order it named before.
		return change("UPDATE SFFND_USER_ACTIVITY SET ORDER_ID = ? WHERE SERIAL_ID = ? AND LOT_ID = ? ", newOrderId, serialId, lotId);
	}

	/**
	 * The orders (ORDER_ID) whose as-worked rows install a part at the reference designator of
	 * the order item in the parent unit.
	 */
	@Override
	public List selectOrderIds(String parentSerialId, String parentLotId, String parentItemId, String referenceDesignator) {
		// Null designators match each other through NVL; removed rows count too.
		return rows("SELECT DISTINCT ORDER_ID FROM SFWID_AS_WORKED_BOM WHERE PARENT_SERIAL_ID = ? AND PARENT_LOT_ID = ? "
				+ "AND PARENT_ITEM_ID = ? AND NVL(REF_DES, ' ') = NVL(?, ' ') ", parentSerialId, parentLotId, parentItemId,
				referenceDesignator);
	}

	/**
	 * Sets the remove flag of the order's as-worked rows at the reference designator (empty: all)
	 * in the parent unit (serial and lot number).
	 */
	@Override
	public int updateRemoveFlag(String orderId, String referenceDesignator, String removeFlag, String userName,
			String parentSerialNumber, String parentLotNumber) {
		// A null designator takes every designator of the order. Null parent serial and lot
		// numbers match nulls.
		return change("UPDATE SFWID_AS_WORKED_BOM SET REMOVE_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND ( NVL(?, ' ') = ' ' OR REF_DES = ? ) "
				+ "AND NVL(PARENT_SERIAL_NO, ' ') = NVL(?, ' ') AND NVL(PARENT_LOT_NO, ' ') = NVL(?, ' ') ",
				removeFlag, userName, orderId, referenceDesignator, referenceDesignator, parentSerialNumber, parentLotNumber);
	}

	/**
	 * Y when the step has a planned part with the reference given or whose optional flag is the
	 * value given, otherwise N.
	 */
	@Override
	public String selectPartExists(String orderId, Number operationKey, Number stepKey, String referenceIdOrOptionalFlag) {
		// One value is compared with both REF_ID and OPTIONAL_FLAG (null read as N), so passing Y
		// also finds optional parts.
		return exists("SELECT ? FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND ( REF_ID = ? OR NVL(OPTIONAL_FLAG, 'N') = ? ) ", "X", orderId, operationKey, stepKey,
				referenceIdOrOptionalFlag, referenceIdOrOptionalFlag) ? "Y" : "N";
	}

	/**
	 * The other part rows of the order (OPER_KEY, STEP_KEY, PART_DAT_COL_ID, REF_DES) that use one
	 * of the reference designators for which the unit has as-worked rows with the remove flag
	 * given (e.g. U); the part rows given and the designator to skip (N/A) are left out.
	 */
	@Override
	public List selectOperationsAndStepHasSameRefDes(String orderId, Number operationKey, Number stepKey,
			Set<String> partDataCollectionIds, String skippedReferenceDesignator, List<String> referenceDesignators, String serialId,
			String lotId, String removeFlag) {
		List<String> partIds = new ArrayList<String>(partDataCollectionIds);
		// In NOT ( ... IN (...) ), an empty part row set gives IN (NULL): for rows of the step
		// given the test is unknown and the row is dropped, so the whole step is left out. A null
		// designator to skip makes "<>" unknown and returns no rows, and an empty designator list
		// returns no rows. Values: order, operation, step, part rows, skipped designator,
		// designators, serial, lot, remove flag.
		return rows("SELECT DISTINCT I.OPER_KEY, I.STEP_KEY, I.PART_DAT_COL_ID, I.REF_DES FROM SFWID_OPER_ITEMS I, SFWID_AS_WORKED_BOM W "
				+ "WHERE I.ORDER_ID = ? AND NOT ( I.OPER_KEY = ? AND I.STEP_KEY = ? AND I.PART_DAT_COL_ID IN (" + inMarks(partIds) + ") ) "
				+ "AND I.REF_DES <> ? AND I.REF_DES IN (" + inMarks(referenceDesignators) + ") AND W.ORDER_ID = I.ORDER_ID "
				+ "AND W.OPER_KEY = I.OPER_KEY AND W.STEP_KEY = I.STEP_KEY AND W.PART_DAT_COL_ID = I.PART_DAT_COL_ID "
				+ "AND W.PARENT_SERIAL_ID = ? AND W.PARENT_LOT_ID = ? AND W.REMOVE_FLAG = ? ",
				join(new Object[] { orderId, operationKey, stepKey }, partIds.toArray(), new Object[] { skippedReferenceDesignator },
						referenceDesignators.toArray(), new Object[] { serialId, lotId, removeFlag }));
	}

	/** True when the operation has an alternate part row for the planned or assigned item. */
	@Override
	public boolean selectAssignedAltPartExists(String orderId, Number operationKey, String plannedItemId, String assignedItemId) {
		// Matches either column, so an alternate row that only names the item as the assigned one
		// counts.
		return exists("SELECT ? FROM SFWID_ORDER_ITEM_ALT_XREF WHERE ORDER_ID = ? AND OPER_KEY = ? AND ( PLND_ITEM_ID = ? "
				+ "OR ASGND_ITEM_ID = ? ) ", "X", orderId, operationKey, plannedItemId, assignedItemId);
	}

	/**
	 * The discrepancy lines raised for a reused serial number of the part that are not closed or
	 * cancelled (DISC_ID, DISC_LINE_NO, ORDER_ID). The other arguments are not used.
	 */
	@Override
	public List selectReusedSerialDiscrepancyInformation(String partNumber, String serialNumber, String unused3, String unused4,
			String unused5) {
		return rows("SELECT DISC_ID, DISC_LINE_NO, ORDER_ID, DISC_LINE_STATUS FROM SFQA_DISC_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? "
				+ "AND DISC_TYPE = 'REUSED SERIAL' AND NVL(DISC_LINE_STATUS, ' ') NOT IN ('CLOSED', 'CANCEL') ", partNumber, serialNumber);
	}

	/** Moves the operation text of the order from one line of the discrepancy to another. */
	@Override
	public int updateOperationText(String orderId, String discrepancyId, Number oldLineNumber, Number newLineNumber) {
		// Only text rows on the old line move; a null old line matches nothing.
		return change("UPDATE SFWID_OPER_TEXT SET DISC_LINE_NO = ? WHERE ORDER_ID = ? AND DISC_ID = ? AND DISC_LINE_NO = ? ",
				newLineNumber, orderId, discrepancyId, oldLineNumber);
	}

	/** Records that the order is related to the other order (the user is not recorded). */
	@Override
	public void insertRelatedOrderInformation(String orderId, String relatedOrderId, String userName) {
		add("INSERT INTO SFWID_ORDER_RELATED (ORDER_ID, RELATED_ORDER_ID) VALUES (?, ?) ", orderId, relatedOrderId);
	}

	/**
	 * The units (PARENT_PART_NO, PARENT_SERIAL_NO, PARENT_LOT_NO) in which the part with the
	 * serial, lot and spool number is installed and not removed. The reference designator, order
	 * part and parent unit given are not used for the lookup.
	 */
	@Override
	public List selectParentPartList(String partNumber, String serialNumber, String lotNumber, String spoolNumber,
			String referenceDesignator, String orderPartNumber, String parentSerialId, String parentLotId) {
		// Only rows with remove flag N or null count, so rows flagged U or Y are left out. Null
		// serial, lot and spool numbers match nulls.
		return rows("SELECT DISTINCT PARENT_PART_NO, PARENT_SERIAL_NO, PARENT_LOT_NO FROM SFWID_AS_WORKED_BOM WHERE PART_NO = ? "
				+ "AND NVL(SERIAL_NO, ' ') = NVL(?, ' ') AND NVL(LOT_NO, ' ') = NVL(?, ' ') AND NVL(SPOOL_NO, ' ') = NVL(?, ' ') "
				+ "AND NVL(REMOVE_FLAG, 'N') = 'N' ", partNumber, serialNumber, lotNumber, spoolNumber);
	}

	/** Sets the remove flag of the order's as-worked rows at the reference designator. */
	@Override
	public int updateRemoveFlag(String removeFlag, String userName, String orderId, String referenceDesignator) {
		// A null designator matches nothing here, unlike the six-value form.
		return change("UPDATE SFWID_AS_WORKED_BOM SET REMOVE_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND REF_DES = ? ", removeFlag, userName, orderId, referenceDesignator);
	}

	/**
	 * True when the item was issued to the order (to the operation, when a key is given) for the
	 * planned item, reference designator and part line.
	 */
	@Override
	public boolean orderOperIssuedItemExist(String orderId, Number operationKey, String assignedItemId, String plannedItemId,
			String referenceDesignator, Number partLineNumber) {
		// A null operation key takes issues at any operation, and issues without one. A null part
		// line takes every line.
		return exists("SELECT ? FROM SFWID_ORDER_ITEM_ISSUED WHERE ORDER_ID = ? AND ( ? IS NULL OR OPER_KEY = ? ) "
				+ "AND ISSUED_ITEM_ID = ? AND PLND_ITEM_ID = ? AND NVL(REF_DES, ' ') = NVL(?, ' ') "
				+ "AND ( ? IS NULL OR PART_LINE_NO = ? ) ", "X", orderId, operationKey, operationKey, assignedItemId, plannedItemId,
				referenceDesignator, partLineNumber, partLineNumber);
	}

	/**
	 * The issues of the item to the step for the planned part (number and change, item,
	 * reference designator, part line) that are not consumed (flag given).
	 */
	@Override
	public List selectOrderOperItemIssuedItemExist(String orderId, Number operationKey, Number stepKey, String plannedPartNumber,
			String plannedPartChange, String assignedItemId, String plannedItemId, String referenceDesignator, String consumedFlag,
			boolean anyStep, Number partLineNumber) {
		// The boolean goes in as 1 or 0 because the SQL compares a number; 1 drops the step test.
		// A null consumed flag given matches nothing, and null stored flags read as N.
		return rows("SELECT ORDER_PART_ISSUE_ID, ISSUED_QTY, ISSUED_SERIAL_NO, ISSUED_LOT_NO, ISSUED_CONSUMED FROM SFWID_ORDER_ITEM_ISSUED "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND ( ? = 1 OR STEP_KEY = ? ) AND PLND_PART_NO = ? AND NVL(PLND_PART_CHG, ' ') = "
				+ "NVL(?, ' ') AND ISSUED_ITEM_ID = ? AND PLND_ITEM_ID = ? AND NVL(REF_DES, ' ') = NVL(?, ' ') "
				+ "AND NVL(ISSUED_CONSUMED, 'N') = ? AND ( ? IS NULL OR PART_LINE_NO = ? ) ",
				orderId, operationKey, anyStep ? 1 : 0, stepKey, plannedPartNumber, plannedPartChange, assignedItemId, plannedItemId,
				referenceDesignator, consumedFlag, partLineNumber, partLineNumber);
	}

	/**
	 * The as-worked rows (AS_WORKED_BOM_ID, REMOVE_FLAG) of the component (serial and lot number)
	 * that the parent unit recorded for the part row of the step.
	 */
	@Override
	public List selectAsWorkedBomIdList(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String serialNumber, String lotNumber, String parentSerialId, String parentLotId) {
		// Oldest first by TIME_STAMP. Null serial and lot numbers match nulls.
		return rows("SELECT AS_WORKED_BOM_ID, REMOVE_FLAG, PART_QTY FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? AND PART_DAT_COL_ID = ? AND NVL(SERIAL_NO, ' ') = NVL(?, ' ') AND NVL(LOT_NO, ' ') = NVL(?, ' ') "
				+ "AND PARENT_SERIAL_ID = ? AND PARENT_LOT_ID = ? ORDER BY TIME_STAMP ", orderId, operationKey, stepKey,
				partDataCollectionId, serialNumber, lotNumber, parentSerialId, parentLotId);
	}

	/**
	 * The discrepancy lines (DISC_ID, DISC_LINE_NO) of the order's steps that plan a part with
	 * the reference designator, with the part's reference (REF_ID).
	 */
	@Override
	public List selectOperationItemInformation(String orderId, String referenceDesignator) {
		// Only text rows tied to a discrepancy (DISC_ID set) come back.
		return rows("SELECT DISTINCT T.DISC_ID, T.DISC_LINE_NO, I.REF_ID FROM SFWID_OPER_ITEMS I JOIN SFWID_OPER_TEXT T "
				+ "ON T.ORDER_ID = I.ORDER_ID AND T.OPER_KEY = I.OPER_KEY AND T.STEP_KEY = I.STEP_KEY WHERE I.ORDER_ID = ? "
				+ "AND I.REF_DES = ? AND T.DISC_ID IS NOT NULL ", orderId, referenceDesignator);
	}

	// ------------------------------------------------------------------ units across orders, issues and hierarchy

	/**
	 * The units with the numbers given (serial numbers, or lot numbers for LOT control types) at
	 * the step in the order and in its related orders at the same operation and step number:
	 * ORDER_ID, ORDER_NO, ORDER_QTY, ORDER_SCRAP_QTY, OPER_KEY, STEP_KEY, SERIAL_ID, SERIAL_NO,
	 * LOT_ID, LOT_NO and UNIT_NO.
	 */
	protected List crossOrderUnits(String orderId, String orderControlType, List<String> units, Number operationKey,
			Number stepKey) {
		// Any control type starting with LOT, in any case, matches by lot number; all others, null
		// included, match by serial number.
		boolean byLot = StringUtils.startsWithIgnoreCase(orderControlType, "LOT");
		// A null list becomes empty and so matches nothing.
		List<String> unitNumbers = units == null ? new ArrayList<String>() : units;
		// Related orders are matched by operation and step number, not by key, since each order
		// has its own keys; NVL makes operation rows, which have no step number, match each other.
		// Only orders related directly to the order given are searched. ORDER BY 11 is UNIT_NO by
		// position. Values: order, operation, step, then the numbers.
		return rows("SELECT O.ORDER_ID, O.ORDER_NO, O.ORDER_QTY, O.ORDER_SCRAP_QTY, D.OPER_KEY, D.STEP_KEY, S.SERIAL_ID, S.SERIAL_NO, "
				+ "S.LOT_ID, L.LOT_NO, " + (byLot ? "L.LOT_NO" : "S.SERIAL_NO") + " AS UNIT_NO FROM SFWID_OPER_DESC P "
				+ "JOIN SFWID_OPER_DESC D ON D.OPER_NO = P.OPER_NO AND NVL(D.STEP_NO, ' ') = NVL(P.STEP_NO, ' ') "
				+ "JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = D.ORDER_ID JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = D.ORDER_ID "
				+ "LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID "
				+ "WHERE P.ORDER_ID = ? AND P.OPER_KEY = ? AND P.STEP_KEY = ? AND ( D.ORDER_ID = P.ORDER_ID OR D.ORDER_ID IN "
				+ "( SELECT R.RELATED_ORDER_ID FROM SFWID_ORDER_RELATED R WHERE R.ORDER_ID = P.ORDER_ID ) ) "
				+ "AND " + (byLot ? "L.LOT_NO" : "S.SERIAL_NO") + " IN (" + inMarks(unitNumbers) + ") ORDER BY O.ORDER_NO, 11 ",
				join(new Object[] { orderId, operationKey, stepKey }, unitNumbers.toArray()));
	}

	/** The units entered for a part collection in the order and its related orders (see crossOrderUnits). */
	@Override
	public List selectCrossOrderAndSerialInfo(String orderId, String orderControlType, List<String> units, Number operationKey,
			Number stepKey, String partDataCollectionId) {
		return crossOrderUnits(orderId, orderControlType, units, operationKey, stepKey);
	}

	/** The units entered for a data collection in the order and its related orders (see crossOrderUnits). */
	@Override
	public List selectParametricDataCollectionCrossOrderAndSerialInfo(String orderId, String orderControlType, List<String> units,
			Number operationKey, Number stepKey, String dataCollectionId) {
		return crossOrderUnits(orderId, orderControlType, units, operationKey, stepKey);
	}

	/**
	 * The other planned parts of the order (OPER_KEY, STEP_KEY, PART_DAT_COL_ID, ORIENTATION_FLAG)
	 * with the reference designator whose data flags differ from the ones given; the part row of
	 * the step given is left out.
	 */
	@Override
	public List selectOrderPartInformation(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String referenceDesignator, String serialFlag, String lotFlag, String spoolFlag, String expirationFlag,
			String optionalData1Flag, String optionalData2Flag, String optionalData3Flag, String optionalData4Flag) {
		// Null flags on either side read as N. A null designator matches nothing.
		return rows("SELECT OPER_KEY, STEP_KEY, PART_DAT_COL_ID, ORIENTATION_FLAG, PART_NO, PART_CHG FROM SFWID_OPER_ITEMS "
				+ "WHERE ORDER_ID = ? AND NOT ( OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ) AND REF_DES = ? "
				+ "AND ( NVL(SERIAL_FLAG, 'N') <> NVL(?, 'N') OR NVL(LOT_FLAG, 'N') <> NVL(?, 'N') OR NVL(SPOOL_FLAG, 'N') <> NVL(?, 'N') "
				+ "OR NVL(EXP_FLAG, 'N') <> NVL(?, 'N') OR NVL(OPT_DC1_FLAG, 'N') <> NVL(?, 'N') OR NVL(OPT_DC2_FLAG, 'N') <> NVL(?, 'N') "
				+ "OR NVL(OPT_DC3_FLAG, 'N') <> NVL(?, 'N') OR NVL(OPT_DC4_FLAG, 'N') <> NVL(?, 'N') ) ",
				orderId, operationKey, stepKey, partDataCollectionId, referenceDesignator, serialFlag, lotFlag, spoolFlag, expirationFlag,
				optionalData1Flag, optionalData2Flag, optionalData3Flag, optionalData4Flag);
	}

	/** The units' first open control over every step of the operation (see the seven-argument form). */
	@Override
	public List selectHighestPriorityTask(String orderId, Number operationKey, String serialIdList, String lotId) {
		List<String> serialIds = listValues(serialIdList);
		// No step filter: the controls of every step and of the operation itself come back.
		return rows(openControls(serialIds) + "ORDER BY B.STEP_RANKER, B.CONTROL_SEQ_NO ",
				join(new Object[] { orderId, operationKey, lotId }, serialIds.toArray()));
	}

	/**
	 * The order of the order type given (e.g. Manufacturing) of the part that holds the serial
	 * number; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectMfgOrderId(String partNumber, String orderType, String serialNumber) {
		// Several orders give the one with the latest TIME_STAMP.
		return (String) firstOf("SELECT O.ORDER_ID FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S WHERE O.PART_NO = ? "
				+ "AND O.ORDER_TYPE = ? AND S.ORDER_ID = O.ORDER_ID AND S.SERIAL_NO = ? ORDER BY O.TIME_STAMP DESC ",
				partNumber, orderType, serialNumber);
	}

	/**
	 * True when the order is below the manufacturing order in the order hierarchy (parent
	 * orders) and is not itself of the type given.
	 */
	@Override
	public boolean isSupplementalOrderInHierarchy(String mfgOrderId, String orderId, String orderType) {
		String currentId = orderId;
		// Walks parent links for at most 50 levels. The order given is never compared itself, only
		// its ancestors. Example: C with parent B with parent A returns true for A at the second
		// lookup.
		for (int depth = 0; currentId != null && depth < 50; depth++) {
			Map order = firstRowOrEmpty("SELECT PARENT_ORDER_ID, ORDER_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", currentId);
			if (order.isEmpty()) {
				return false;
			}
			String parentId = (String) order.get("PARENT_ORDER_ID");
			if (StringUtils.equals(parentId, mfgOrderId)) {
				return true;
			}
			// A self-parent sets null and ends the loop; a longer cycle runs until the depth
			// limit.
			currentId = StringUtils.equals(parentId, currentId) ? null : parentId;
		}
		return false;
	}

	/**
	 * The inspection order units of the component (item, serial and lot number), from the
	 * inspection orders of the component units.
	 */
	@Override
	public List selectInspectionUnits(String itemId, String serialNumber, String lotNumber) {
		// Null serial or lot numbers match nulls.
		return rows("SELECT INSP_ORDER_ID, ITEM_ID, UNIT_ID, COMP_ITEM_ID, COMP_UNIT_ID, COMP_SERIAL_NO, COMP_LOT_NO, COMP_SAMPLE_NO "
				+ "FROM SFSQA_INSP_ORDER_COMP_UNITS WHERE COMP_ITEM_ID = ? AND NVL(COMP_SERIAL_NO, ' ') = NVL(?, ' ') "
				+ "AND NVL(COMP_LOT_NO, ' ') = NVL(?, ' ') ", itemId, serialNumber, lotNumber);
	}

	/** The order's type; throws EmptyResultDataAccessException when the order does not exist. */
	@Override
	public String selectOrderType(String orderId) {
		return string("SELECT ORDER_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/** Removes the as-worked row of the part with the serial and lot number. */
	@Override
	public int deleteAsWorkedItemDescription(String serialNumber, String lotNumber, String partNumber) {
		// All three numbers must match exactly; a null never matches.
		return remove("DELETE FROM SFWID_AS_WORKED_ITEM WHERE SERIAL_NO = ? AND LOT_NO = ? AND PART_NO = ? ",
				serialNumber, lotNumber, partNumber);
	}

	/** The tool rows of the lot's units in the order. */
	@Override
	public List selectSerialOperationTools(String orderId, String lotId) {
		return rows("SELECT ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ASGND_TOOL_ID, ASGND_TOOL_NO, ASGND_TOOL_CHG, ASGND_TOOL_QTY, "
				+ "TOOL_DAT_COL_STATUS, COMPLETE_QTY FROM SFWID_SERIAL_OPER_TOOL WHERE ORDER_ID = ? AND LOT_ID = ? "
				+ "ORDER BY OPER_KEY, STEP_KEY ", orderId, lotId);
	}

	/** The buyoff rows of the lot's units in the order. */
	@Override
	public List selectSerialOperationBuyoffs(String orderId, String lotId) {
		return rows("SELECT ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS, COMPLETE_QTY, PERCENT_COMPLETE "
				+ "FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND LOT_ID = ? ORDER BY OPER_KEY, STEP_KEY ", orderId, lotId);
	}

	/** Sets the status of one unit buyoff. */
	@Override
	public int updateSerialOperationBuyoffStatus(String buyoffStatus, String userName, String orderId, Number operationKey,
			Number stepKey, String serialId, String lotId, String buyoffId) {
		// The values go serial before lot, matching the statement.
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_ID = ? AND LOT_ID = ? "
				+ "AND BUYOFF_ID = ? ", buyoffStatus, userName, orderId, operationKey, stepKey, serialId, lotId, buyoffId);
	}

	/** The data collection rows of the lot's units in the order. */
	@Override
	public List selectSerialOperationDataCollections(String orderId, String lotId) {
		return rows("SELECT ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, DAT_COL_ID, DAT_COL_STATUS, COMPLETE_QTY, DCVALUE "
				+ "FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND LOT_ID = ? ORDER BY OPER_KEY, STEP_KEY ", orderId, lotId);
	}

	/** Sets the status of one unit data collection. */
	@Override
	public int updateSerialOperationDataCollectionStatus(String dataCollectionStatus, String userName, String orderId,
			Number operationKey, Number stepKey, String serialId, String lotId, String dataCollectionId) {
		return change("UPDATE SFWID_SERIAL_OPER_DAT_COL SET DAT_COL_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_ID = ? AND LOT_ID = ? "
				+ "AND DAT_COL_ID = ? ", dataCollectionStatus, userName, orderId, operationKey, stepKey, serialId, lotId,
				dataCollectionId);
	}

	/** True when an order of the item still has the unit open (order not closed, unit not complete, scrapped or closed). */
	@Override
	public boolean selectAnyOpenOrderExists(String itemId, String serialId, String lotId) {
		// Orders in CLOSE, CLOSED, CANCEL or COMPLETE, and units in COMPLETE, SCRAP, CLOSE or
		// STOP, no longer count as open. Null statuses count as open.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S WHERE O.ITEM_ID = ? AND S.ORDER_ID = O.ORDER_ID "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND NVL(O.ORDER_STATUS, ' ') NOT IN ('CLOSE', 'CLOSED', 'CANCEL', 'COMPLETE') "
				+ "AND NVL(S.SERIAL_STATUS, ' ') NOT IN ('COMPLETE', 'SCRAP', 'CLOSE', 'STOP') ", "X", itemId, serialId, lotId);
	}

	/**
	 * The orders above the order (its parent, the parent's parent ...), nearest first, as
	 * ORDER_ID rows. The unit is not used: the hierarchy is that of the orders.
	 */
	@Override
	public List selectAllOrdersInUpperHierarchy(String orderId, String serialId, String lotId) {
		List result = new ArrayList();
		List<String> seen = new ArrayList<String>();
		String currentId = orderId;
		// The seen list stops the walk at any repeated order, so a cycle ends instead of looping.
		// Example: C under B under A gives B, then A. Each returned row is the lookup row itself,
		// whose parent id is aliased ORDER_ID.
		while (currentId != null && !seen.contains(currentId)) {
			seen.add(currentId);
			Map order = firstRowOrEmpty("SELECT PARENT_ORDER_ID AS ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? "
					+ "AND PARENT_ORDER_ID IS NOT NULL ", currentId);
			currentId = (String) order.get("ORDER_ID");
			if (currentId != null && !seen.contains(currentId)) {
				result.add(order);
			}
		}
		return result;
	}

	/**
	 * The orders below the order (children, their children ...) as ORDER_ID rows, leaving out the
	 * orders of the list given ('id1', 'id2' ...).
	 */
	@Override
	public List selectAllChlidrenOrdersInLowerHierarchy(String orderId, String serialId, String lotId, String excludedOrderIds) {
		List<String> excluded = listValues(excludedOrderIds);
		List result = new ArrayList();
		List<String> seen = new ArrayList<String>();
		List<String> pending = new ArrayList<String>();
		pending.add(orderId);
		seen.add(orderId);
		// Breadth-first over PARENT_ORDER_ID, with one query per order visited. Excluded orders
		// are still walked, so their children are returned; only they themselves are left out. The
		// start order is never returned, and seen stops cycles and repeats.
		while (!pending.isEmpty()) {
			String parentId = pending.remove(0);
			for (Object child : rows("SELECT ORDER_ID FROM SFWID_ORDER_DESC WHERE PARENT_ORDER_ID = ? ", parentId)) {
				String childId = (String) ((Map) child).get("ORDER_ID");
				if (!seen.contains(childId)) {
					seen.add(childId);
					pending.add(childId);
					if (!excluded.contains(childId)) {
						result.add(child);
					}
				}
			}
		}
		return result;
	}

	/**
	 * The item of the part number and change (ITEM_ID, ITEM_TITLE, SECURITY_GROUP); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectItemInfo(String partNumber, String partChange) {
		// A part number and change present twice gives the first row returned.
		return first("SELECT ITEM_ID, PART_NO, PART_CHG, PART_TITLE AS ITEM_TITLE, SECURITY_GROUP, ITEM_TYPE, ITEM_SUBTYPE "
				+ "FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ", partNumber, partChange);
	}

	/** The planned parts of the step, keyed by their part row (PART_DAT_COL_ID). */
	@Override
	public Map<String, Map> selectOperationItemInfos(String orderId, Number operationKey, Number stepKey) {
		// LinkedHashMap keeps the display-line order of the rows. A later row with the same part
		// row id replaces the earlier one.
		Map<String, Map> result = new java.util.LinkedHashMap<String, Map>();
		for (Object item : rows("SELECT ORDER_ID, OPER_KEY, STEP_KEY, PART_DAT_COL_ID, PLND_ITEM_ID, PART_NO, PART_CHG, REF_DES, "
				+ "PLND_ITEM_QTY, UOM, SERIAL_FLAG, LOT_FLAG, SPOOL_FLAG, EXP_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, "
				+ "OPT_DC4_FLAG, PART_ACTION, REMOVE_ACTION, REF_ID, BLOCK_ID, CROSS_ORDER_FLAG, ORIENTATION_FLAG, OPTIONAL_FLAG, "
				+ "OVER_CONSUMPTION_FLAG, UID_ITEM_FLAG, UID_ENTRY_NAME, FIND_NO, PART_LINE_NO, SECURITY_GROUP FROM SFWID_OPER_ITEMS "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ORDER BY DISPLAY_LINE_NO, PART_DAT_COL_ID ",
				orderId, operationKey, stepKey)) {
			result.put((String) ((Map) item).get("PART_DAT_COL_ID"), (Map) item);
		}
		return result;
	}

	/**
	 * The parent units of a part collection: PARENT_SERIAL_LOT_LIST holds one map per unit
	 * (order values given, PARENT_SERIAL_ID/NO, PARENT_LOT_ID/NO, the unit's status, iteration
	 * and count at the step, and, when asked, USED_REF_DES_SET: the reference designators it has
	 * installed in the order); ACTUAL_SERIAL_NUMBER_LIST the unit numbers found. The unit number
	 * of a lot order (SERIAL_FLAG N) is its lot number; the unit N/A takes every unit of the order.
	 */
	@Override
	public Map<String, List> selectSerialLotDescription(String orderId, Number operationKey, Number stepKey, String orderNumber,
			Number orderQuantity, Number orderScrapQuantity, List<String> units, boolean withReferenceDesignators) {
		// Null, empty, or the single value N/A means every unit of the order.
		boolean allUnits = units == null || units.isEmpty() || (units.size() == 1 && "N/A".equals(units.get(0)));
		List<String> serialNumbers = allUnits ? new ArrayList<String>() : units;
		// Oracle does not accept a select alias in WHERE, so the unit-number expression is written
		// out in both places. A lot order (SERIAL_FLAG N) uses the lot number.
		String unitNumber = "DECODE(D.SERIAL_FLAG, 'N', L.LOT_NO, S.SERIAL_NO)";
		// The LEFT JOIN to SFWID_SERIAL_OPER gives a null status, iteration and count for units
		// without a row at the step. Values: operation, step, order, then the numbers.
		List unitRows = rows("SELECT S.SERIAL_ID, S.SERIAL_NO, S.LOT_ID, L.LOT_NO, O.SERIAL_OPER_STATUS, O.OPER_ITERATION, "
				+ "O.OPER_EXE_COUNT, " + unitNumber + " AS UNIT_NO FROM SFWID_SERIAL_DESC S JOIN SFWID_ORDER_DESC D "
				+ "ON D.ORDER_ID = S.ORDER_ID LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID "
				+ "LEFT JOIN SFWID_SERIAL_OPER O ON O.ORDER_ID = S.ORDER_ID AND O.LOT_ID = S.LOT_ID AND O.SERIAL_ID = S.SERIAL_ID "
				+ "AND O.OPER_KEY = ? AND O.STEP_KEY = ? WHERE S.ORDER_ID = ? "
				+ (allUnits ? "" : "AND " + unitNumber + " IN (" + inMarks(serialNumbers) + ") ") + "ORDER BY S.SERIAL_NO ",
				join(new Object[] { operationKey, stepKey, orderId }, serialNumbers.toArray()));
		List parents = new ArrayList();
		List actualNumbers = new ArrayList();
		// For every unit, the found list holds N/A alone, and only when units were found.
		// Otherwise it holds the unit numbers found, in serial-number order; numbers not found are
		// missing from it.
		if (allUnits && !unitRows.isEmpty()) {
			actualNumbers.add("N/A");
		}
		for (Object unitRow : unitRows) {
			Map unit = (Map) unitRow;
			Map parent = new HashMap();
			parent.put("ORDER_ID", orderId);
			parent.put("ORDER_NO", orderNumber);
			parent.put("ORDER_QTY", orderQuantity);
			parent.put("ORDER_SCRAP_QTY", orderScrapQuantity);
			parent.put("PARENT_SERIAL_ID", unit.get("SERIAL_ID"));
			parent.put("PARENT_SERIAL_NO", unit.get("SERIAL_NO"));
			parent.put("PARENT_LOT_ID", unit.get("LOT_ID"));
			parent.put("PARENT_LOT_NO", unit.get("LOT_NO"));
			parent.put("SERIAL_OPER_STATUS", unit.get("SERIAL_OPER_STATUS"));
			parent.put("OPER_ITERATION", unit.get("OPER_ITERATION"));
			parent.put("OPER_EXE_COUNT", unit.get("OPER_EXE_COUNT"));
			if (withReferenceDesignators) {
				Set<String> used = new java.util.HashSet<String>();
				// One extra query per unit when designators are asked for. Removed rows (flag Y)
				// and null designators are left out.
				for (Object bom : rows("SELECT DISTINCT REF_DES FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND PARENT_SERIAL_ID = ? "
						+ "AND PARENT_LOT_ID = ? AND NVL(REMOVE_FLAG, 'N') <> 'Y' AND REF_DES IS NOT NULL ",
						orderId, unit.get("SERIAL_ID"), unit.get("LOT_ID"))) {
					used.add((String) ((Map) bom).get("REF_DES"));
				}
				parent.put("USED_REF_DES_SET", used);
			}
			parents.add(parent);
			if (!allUnits) {
				actualNumbers.add(unit.get("UNIT_NO"));
			}
		}
		Map<String, List> result = new HashMap<String, List>();
		result.put("PARENT_SERIAL_LOT_LIST", parents);
		result.put("ACTUAL_SERIAL_NUMBER_LIST", actualNumbers);
		return result;
	}

	/**
	 * The as-worked rows of the serial numbers and assigned items given (ASGND_ITEM_ID,
	 * SERIAL_NO, PART_DAT_COL_ID, PART_ACTION, REMOVE_FLAG ...), in one statement for a whole batch.
	 */
	@Override
	public List selectAsWorkedBomInformations(List<String> serialNumbers, List<String> assignedItemIds) {
		// Both lists must be non-null; an empty one matches nothing. A row comes back for every
		// listed serial number with every listed item, not only the pairs at the same index.
		return rows("SELECT AS_WORKED_BOM_ID, ASSIGNED_ITEM_ID AS ASGND_ITEM_ID, SERIAL_NO, LOT_NO, PART_DAT_COL_ID, ORDER_ID, OPER_KEY, "
				+ "STEP_KEY, REF_DES, REMOVE_FLAG, PARENT_SERIAL_ID, PARENT_LOT_ID, PART_QTY, PART_ACTION, ORDER_NO, OPER_NO "
				+ "FROM SFWID_AS_WORKED_BOM "
				+ "WHERE SERIAL_NO IN (" + inMarks(serialNumbers) + ") AND ASSIGNED_ITEM_ID IN (" + inMarks(assignedItemIds) + ") ",
				join(serialNumbers.toArray(), assignedItemIds.toArray()));
	}

	/** The as-worked rows of the serial number, assigned item and part row. */
	@Override
	public List selectAsWorkedBom(String serialNumber, String assignedItemId, String partDataCollectionId) {
		return rows("SELECT AS_WORKED_BOM_ID, ASSIGNED_ITEM_ID AS ASGND_ITEM_ID, SERIAL_NO, LOT_NO, PART_DAT_COL_ID, ORDER_ID, OPER_KEY, "
				+ "STEP_KEY, REF_DES, REMOVE_FLAG, PARENT_SERIAL_ID, PARENT_LOT_ID, PART_QTY, PART_ACTION, ORDER_NO, OPER_NO "
				+ "FROM SFWID_AS_WORKED_BOM "
				+ "WHERE SERIAL_NO = ? AND ASSIGNED_ITEM_ID = ? AND PART_DAT_COL_ID = ? ", serialNumber, assignedItemId,
				partDataCollectionId);
	}

	/**
	 * The flags of the remove action (a disposition type): scrap, return to vendor, return to
	 * inventory, disposition instruction; throws EmptyResultDataAccessException when it is not
	 * defined.
	 */
	@Override
	public Map selectRemoveActionFlags(String removeAction) {
		return first("SELECT SCRAP_FLAG, RETURN_TO_VENDOR, RETURN_TO_INVENTORY_FLAG, DISP_INSTR_FLAG, REJECT_FLAG "
				+ "FROM SFQA_DISP_TYPE_DEF WHERE DISP_TYPE = ? ", removeAction);
	}

	/**
	 * The discrepancy lines of the order on the component (item, lot and serial number,
	 * reference designator) in the parent unit, with the scrap flag of their disposition.
	 */
	@Override
	public List selectDiscComponentPartInformation(String orderId, String itemId, String parentLotNumber,
			String parentSerialNumber, String lotNumber, String serialNumber, String referenceDesignator) {
		// The lot and serial numbers are compared with NVL on the column only: pass N/A for none,
		// since a null argument matches nothing. The parent lot is read with NVL on both sides.
		return rows("SELECT D.DISC_ID, D.DISC_LINE_NO, D.DISC_LINE_STATUS, NVL(T.SCRAP_FLAG, 'N') AS SCRAP_FLAG FROM SFQA_DISC_ITEM D "
				+ "LEFT JOIN SFQA_DISP_TYPE_DEF T ON T.DISP_TYPE = D.FINAL_DISP_TYPE WHERE D.ORDER_ID = ? AND D.ITEM_ID = ? "
				+ "AND NVL(D.PARENT_LOT_NO, 'N/A') = NVL(?, 'N/A') AND NVL(D.LOT_NO, 'N/A') = ? AND NVL(D.SERIAL_NO, 'N/A') = ? "
				+ "AND NVL(D.REF_DES, ' ') = NVL(?, ' ') ", orderId, itemId, parentLotNumber, lotNumber, serialNumber,
				referenceDesignator);
	}

	/** The as-worked lot (LOT_ID) of the item's part with the lot number; an empty map when there is none. */
	@Override
	public Map selectAsWorkedItemLotInformation(String itemId, String lotNumber, String serialFlag, String lotFlag) {
		return firstRowOrEmpty("SELECT A.LOT_ID, A.LOT_NO FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I WHERE I.ITEM_ID = ? "
				+ "AND A.PART_NO = I.PART_NO AND A.LOT_NO = ? ", itemId, lotNumber);
	}

	/** Sets the complete quantity of the unit's part row of the step. */
	@Override
	public int updateSerialOperItemCompleteQty(Number completeQuantity, String userName, String orderId, Number operationKey,
			Number stepKey, String serialId, String lotId, String partDataCollectionId) {
		return change("UPDATE SFWID_SERIAL_OPER_ITEMS SET COMPLETE_QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SERIAL_ID = ? AND LOT_ID = ? "
				+ "AND PART_DAT_COL_ID = ? ", completeQuantity, userName, orderId, operationKey, stepKey, serialId, lotId,
				partDataCollectionId);
	}

	/** The quantity of the part row that the unit has installed and not removed (0 when none). */
	@Override
	public Number selectPartCollectedQuantity(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String partDataCollectionId) {
		// NVL around SUM gives 0, not null, when nothing is installed. Rows with remove flag Y are
		// left out.
		return number("SELECT NVL(SUM(PART_QTY), 0) FROM SFWID_AS_WORKED_BOM WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PARENT_LOT_ID = ? AND PARENT_SERIAL_ID = ? AND PART_DAT_COL_ID = ? AND NVL(REMOVE_FLAG, 'N') <> 'Y' ",
				orderId, operationKey, stepKey, lotId, serialId, partDataCollectionId);
	}

	/** The upgrades recorded for the unit (UPGRADE_ITEM_ID with its PART_NO and PART_CHG), latest first. */
	@Override
	public List selectAliaPartForTab(String serialId, String lotId) {
		// Latest upgrade first by TIME_STAMP.
		return rows("SELECT A.UPGRADE_ITEM_ID, I.PART_NO, I.PART_CHG FROM SFWID_ITEM_ALIAS A JOIN SFPL_ITEM_DESC_MASTER_ALL I "
				+ "ON I.ITEM_ID = A.UPGRADE_ITEM_ID WHERE A.ALIAS_SERIAL_ID = ? AND A.ALIAS_LOT_ID = ? ORDER BY A.TIME_STAMP DESC ",
				serialId, lotId);
	}

	/** The part number and change of the item; an empty map when it does not exist. */
	@Override
	public Map selectPartNoPartChg(String itemId) {
		return firstRowOrEmpty("SELECT PART_NO, PART_CHG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", itemId);
	}

	/**
	 * The other manufacturing orders (MFG or Manufacturing) of the part that have a unit with the
	 * lot number, and with the serial number when one is given.
	 */
	@Override
	public List selectManufacturingOrderInfo(String partNumber, String orderId, String serialNumber, String lotNumber,
			String serialFlag, String lotFlag) {
		// A null serial number takes every unit of the lot. The order given is left out.
		return rows("SELECT DISTINCT O.ORDER_ID, O.ORDER_NO, O.ORDER_STATUS FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S, SFWID_LOT_DESC L "
				+ "WHERE O.PART_NO = ? AND O.ORDER_ID <> ? AND O.ORDER_TYPE IN ('MFG', 'Manufacturing') AND S.ORDER_ID = O.ORDER_ID "
				+ "AND L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID AND L.LOT_NO = ? AND ( ? IS NULL OR S.SERIAL_NO = ? ) ",
				partNumber, orderId, lotNumber, serialNumber, serialNumber);
	}

	/** The serial and lot number of the as-worked unit of the item's part; an empty map when there is none. */
	@Override
	public Map selectAsWorkedItemNumberInfo(String itemId, String serialId, String lotId) {
		return firstRowOrEmpty("SELECT A.SERIAL_NO, A.LOT_NO FROM SFWID_AS_WORKED_ITEM A, SFPL_ITEM_DESC_MASTER_ALL I WHERE I.ITEM_ID = ? "
				+ "AND A.PART_NO = I.PART_NO AND A.SERIAL_ID = ? AND A.LOT_ID = ? ", itemId, serialId, lotId);
	}

	// ------------------------------------------------------------------ group jobs and walk-through positions

	/** The group job units' open controls (view A, controls B, group job row G). */
	protected static final String GROUP_JOB_OPEN_CONTROLS = "SELECT DISTINCT A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, B.TAG_TYPE, A.TEXT_TYPE, "
			+ "B.REF_ID, A.CONTROL_ID AS RELATED_KEY1, B.REF_ID AS RELATED_KEY2, B.STEP_RANKER, B.CONTROL_SEQ_NO "
			+ "FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SRLOPR_EMB_CONTROL_V A, SFWID_ORDER_EMBEDDED_CONTROLS B WHERE G.GROUP_JOB_NO = ? "
			+ "AND A.ORDER_ID = G.ORDER_ID AND A.OPER_KEY = G.OPER_KEY AND A.LOT_ID = G.LOT_ID AND A.SERIAL_ID = G.SERIAL_ID "
			+ "AND B.ORDER_ID = A.ORDER_ID AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = A.STEP_KEY AND B.REF_ID = A.CONTROL_ID "
			+ "AND NVL(A.RELATED_OBJECT_STATUS, 'PENDING') NOT IN ('ACCEPT', 'COMPLETE', 'USED', 'NOT USED', 'REMOVED', "
			+ "'REFERENCED', 'SKIP') ";

	/**
	 * The group job units' open controls of the step (every step when the key is null), by step
	 * rank and control sequence. The step number and mandatory flag are not used for the lookup.
	 */
	@Override
	public List selectHighestPriorityTaskForGroupJob(Number stepKey, String stepNumber, String mandatoryFlag, String groupJobNo) {
		// A null step key, not -1, takes every step here.
		return rows(GROUP_JOB_OPEN_CONTROLS + "AND ( ? IS NULL OR A.STEP_KEY = ? ) ORDER BY B.STEP_RANKER, B.CONTROL_SEQ_NO ",
				groupJobNo, stepKey, stepKey);
	}

	/** The group job units' open controls over every step, by step rank and control sequence. */
	@Override
	public List selectHighestPriorityTaskForGroupJob(String groupJobNo) {
		return rows(GROUP_JOB_OPEN_CONTROLS + "ORDER BY B.STEP_RANKER, B.CONTROL_SEQ_NO ", groupJobNo);
	}

	/** The ids of the group job units' open controls of the step with the reference (RELATED_KEY1, RELATED_KEY2). */
	@Override
	public List selectIdsForControlsByRefIdForGroupJob(Number stepKey, String referenceId, String groupJobNo) {
		// Values: group job, step, reference. Sorted by control sequence only.
		return rows(GROUP_JOB_OPEN_CONTROLS + "AND A.STEP_KEY = ? AND B.REF_ID = ? ORDER BY B.CONTROL_SEQ_NO ",
				groupJobNo, stepKey, referenceId);
	}

	/** Every control authored in the operation's text (TAG_TYPE, TEXT_TYPE, REF_ID, STEP_KEY), in the order of execution. */
	@Override
	public List selectAllAuthoredCtrls(String orderId, Number operationKey) {
		return rows("SELECT ORDER_ID, OPER_KEY, STEP_KEY, TAG_TYPE, TEXT_TYPE, REF_ID, CONTROL_SEQ_NO, STEP_RANKER, 'N' AS "
				+ "FROM_ORDER_NEXT_CTRL FROM SFWID_ORDER_EMBEDDED_CONTROLS WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "ORDER BY STEP_RANKER, CONTROL_SEQ_NO ", orderId, operationKey);
	}

	/**
	 * The user's last position in the operation (step, tag and text type, reference); null when
	 * the user has none.
	 */
	@Override
	public Map selectUserOperWalkThroughPtr(String userName, String orderId, Number operationKey) {
		List positions = rows("SELECT ORDER_ID, OPER_KEY, STEP_KEY, TAG_TYPE, TEXT_TYPE, REF_ID, 'N' AS FROM_ORDER_NEXT_CTRL "
				+ "FROM SFWID_USER_OPER_LAST_POS WHERE USERID = ? AND ORDER_ID = ? AND OPER_KEY = ? ", userName, orderId, operationKey);
		// Returns null, not an empty map, when there is no position.
		return positions.isEmpty() ? null : (Map) positions.get(0);
	}

	/**
	 * The user's last position in the group job with the group job's order and operation; null
	 * when the user has none.
	 */
	@Override
	public Map selectUserGroupJobWalkThroughPtr(String userName, String groupJobNo) {
		// The position row is joined to every unit row of the group job; the one with the lowest
		// order id is returned.
		List positions = rows("SELECT G.ORDER_ID, G.OPER_KEY, P.STEP_KEY, P.TAG_TYPE, P.TEXT_TYPE, P.REF_ID, 'N' AS FROM_ORDER_NEXT_CTRL "
				+ "FROM SFWID_USER_GROUP_JOB_LAST_POS P, SFWID_GROUP_JOB_SERIAL G WHERE P.USERID = ? AND P.GROUP_JOB_NO = ? "
				+ "AND G.GROUP_JOB_NO = P.GROUP_JOB_NO ORDER BY G.ORDER_ID ", userName, groupJobNo);
		return positions.isEmpty() ? null : (Map) positions.get(0);
	}

	/**
	 * True when one of the units (one id or a list 'id1','id2') has a data collection of the
	 * reference at the step that is not complete.
	 */
	@Override
	public boolean selectIncompleteDatColExistsInGrid(String orderId, Number operationKey, Number stepKey, String referenceId,
			String serialIdList, String lotId) {
		List<String> serialIds = listValues(serialIdList);
		// A null status reads as PENDING. Values: X, order, operation, step, lot, the ids,
		// reference.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_DAT_COL S, SFWID_OPER_DAT_COL C WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? "
				+ "AND S.STEP_KEY = ? AND S.LOT_ID = ? AND S.SERIAL_ID IN (" + inMarks(serialIds) + ") AND C.ORDER_ID = S.ORDER_ID "
				+ "AND C.OPER_KEY = S.OPER_KEY AND C.STEP_KEY = S.STEP_KEY AND C.DAT_COL_ID = S.DAT_COL_ID AND C.REF_ID = ? "
				+ "AND NVL(S.DAT_COL_STATUS, 'PENDING') NOT IN ('COMPLETE', 'ACCEPT', 'SKIP') ",
				join(new Object[] { "X", orderId, operationKey, stepKey, lotId }, serialIds.toArray(), new Object[] { referenceId }));
	}

	/** True when a unit of the group job has a data collection of the reference that is not complete. */
	@Override
	public boolean selectIncompleteDatColExistsInGridForgroupJob(String referenceId, String groupJobNo) {
		return exists("SELECT ? FROM SFWID_GROUP_JOB_SERIAL G, SFWID_SERIAL_OPER_DAT_COL S, SFWID_OPER_DAT_COL C "
				+ "WHERE G.GROUP_JOB_NO = ? AND S.ORDER_ID = G.ORDER_ID AND S.OPER_KEY = G.OPER_KEY AND S.LOT_ID = G.LOT_ID "
				+ "AND S.SERIAL_ID = G.SERIAL_ID AND C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY AND C.STEP_KEY = S.STEP_KEY "
				+ "AND C.DAT_COL_ID = S.DAT_COL_ID AND C.REF_ID = ? AND NVL(S.DAT_COL_STATUS, 'PENDING') NOT IN ('COMPLETE', 'ACCEPT', "
				+ "'SKIP') ", "X", groupJobNo, referenceId);
	}

	/** Removes the users' last positions in the order (of one user when given). */
	@Override
	public int deleteUserOperWalkThroughPtr(String orderId, String userName) {
		// A null user deletes every user's positions in the order.
		return remove("DELETE FROM SFWID_USER_OPER_LAST_POS WHERE ORDER_ID = ? AND ( ? IS NULL OR USERID = ? ) ",
				orderId, userName, userName);
	}

	// ------------------------------------------------------------------ holds of units

	/** The data collection rows of every unit at the step for the data collection (and template file, when given). */
	@Override
	public List selectParametricDataCollectionAllUnitsInfo(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String templateFileId) {
		// A null template file id takes every data collection row. Units without a lot row still
		// come back, with a null LOT_NO.
		return rows("SELECT S.ORDER_ID, S.OPER_KEY, S.STEP_KEY, S.LOT_ID, S.SERIAL_ID, D.SERIAL_NO, L.LOT_NO, S.DAT_COL_ID, S.DCVALUE, "
				+ "S.DAT_COL_STATUS, S.COMMENTS, S.COMPLETE_QTY, S.OPER_ITERATION, S.OPER_EXE_COUNT, S.UPDT_USERID, S.TIME_STAMP "
				+ "FROM SFWID_SERIAL_OPER_DAT_COL S JOIN SFWID_OPER_DAT_COL C ON C.ORDER_ID = S.ORDER_ID AND C.OPER_KEY = S.OPER_KEY "
				+ "AND C.STEP_KEY = S.STEP_KEY AND C.DAT_COL_ID = S.DAT_COL_ID JOIN SFWID_SERIAL_DESC D ON D.ORDER_ID = S.ORDER_ID "
				+ "AND D.LOT_ID = S.LOT_ID AND D.SERIAL_ID = S.SERIAL_ID LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID "
				+ "AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.DAT_COL_ID = ? "
				+ "AND ( ? IS NULL OR C.TEMPLATE_FILE_ID = ? ) ORDER BY D.SERIAL_NO ",
				orderId, operationKey, stepKey, dataCollectionId, templateFileId, templateFileId);
	}

	/** The units (SERIAL_NO, LOT_NO) under the hold. */
	@Override
	public List selectHoldSerialLotInformation(String holdId) {
		// Sorted by lot number, then serial; units without a lot row come last.
		return rows("SELECT D.SERIAL_NO, L.LOT_NO, D.SERIAL_ID, D.LOT_ID FROM SFWID_SERIAL_HOLDS H JOIN SFWID_SERIAL_DESC D "
				+ "ON D.ORDER_ID = H.ORDER_ID AND D.LOT_ID = H.LOT_ID AND D.SERIAL_ID = H.SERIAL_ID LEFT JOIN SFWID_LOT_DESC L "
				+ "ON L.ORDER_ID = D.ORDER_ID AND L.LOT_ID = D.LOT_ID WHERE H.HOLD_ID = ? ORDER BY L.LOT_NO, D.SERIAL_NO ", holdId);
	}

	/**
	 * Open holds of units (H: hold, S: unit hold, D: unit, L: lot); a hold that names no unit
	 * (no S row) holds every unit of its order and comes once, without SERIAL_NO and LOT_NO.
	 */
	protected static final String OPEN_UNIT_HOLDS = "SELECT H.HOLD_ID, H.HOLD_TYPE, H.STOP_TYPE, H.OPER_KEY, H.OPER_NO, H.ORDER_ID, "
			+ "D.SERIAL_NO, L.LOT_NO FROM SFWID_HOLDS H LEFT JOIN SFWID_SERIAL_HOLDS S ON S.ORDER_ID = H.ORDER_ID AND S.HOLD_ID = H.HOLD_ID "
			+ "LEFT JOIN SFWID_SERIAL_DESC D ON D.ORDER_ID = S.ORDER_ID AND D.LOT_ID = S.LOT_ID AND D.SERIAL_ID = S.SERIAL_ID "
			+ "LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = D.ORDER_ID AND L.LOT_ID = D.LOT_ID WHERE H.HOLD_STATUS <> 'CLOSED' ";

	/**
	 * The holds that are not closed on the units of the order, given as maps whose SERIAL_NO is the serial (or lot) number,
	 * with the holds of the whole order.
	 */
	@Override
	public List selectOpenHoldExistsOnUnit(String orderId, List unitNumbers) {
		List<Object> units = new ArrayList<Object>();
		for (int i = 0; unitNumbers != null && i < unitNumbers.size(); i++) {
			units.add(((Map) unitNumbers.get(i)).get("SERIAL_NO"));
		}
		// Each map contributes its SERIAL_NO value, and a null list gives none. The same numbers
		// are bound twice, once against serial numbers and once against lot numbers. With no
		// numbers one null is bound per list, which matches nothing, so only whole-order holds (no
		// unit hold row) come back.
		return rows(OPEN_UNIT_HOLDS + "AND H.ORDER_ID = ? AND ( S.HOLD_ID IS NULL OR D.SERIAL_NO IN (" + marks(Math.max(units.size(), 1))
				+ ") OR L.LOT_NO IN (" + marks(Math.max(units.size(), 1)) + ") ) ORDER BY H.HOLD_ID ",
				join(new Object[] { orderId }, units.isEmpty() ? new Object[] { null } : units.toArray(),
						units.isEmpty() ? new Object[] { null } : units.toArray()));
	}

	/** The holds that are not closed on the units of the group job or on their whole orders, with their order (ORDER_ID, ORDER_NO). */
	@Override
	public List selectOpenHoldGroupJob(String groupJobNo) {
		// The hold query is wrapped so its rows can be joined to SFWID_ORDER_DESC for ORDER_NO. A
		// whole-order hold counts when any unit of the group job is in that order.
		return rows("SELECT X.*, O.ORDER_NO FROM ( " + OPEN_UNIT_HOLDS + "AND EXISTS ( SELECT ? FROM SFWID_GROUP_JOB_SERIAL G "
				+ "WHERE G.GROUP_JOB_NO = ? AND G.ORDER_ID = H.ORDER_ID AND ( S.HOLD_ID IS NULL OR G.LOT_ID = D.LOT_ID "
				+ "AND G.SERIAL_ID = D.SERIAL_ID ) ) ) X, "
				+ "SFWID_ORDER_DESC O WHERE O.ORDER_ID = X.ORDER_ID ORDER BY X.HOLD_ID ", "X", groupJobNo);
	}

	// ------------------------------------------------------------------ unit nodes (SFWID_SERIAL_NODE)

	/**
	 * Adds the unit's PENDING row for the node, or for every node of the order when no node is
	 * given; a row that exists already raises DataIntegrityViolationException.
	 */
	@Override
	public void insertSerialNodeOnOrderCreate(String orderId, String userName, String lotId, String serialId, String nodeId) {
		// A null node takes every node of the order. Iteration, count and URC start at 0.
		add("INSERT INTO SFWID_SERIAL_NODE (ORDER_ID, NODE_ID, LOT_ID, SERIAL_ID, OPER_KEY, STEP_KEY, OPER_ITERATION, OPER_EXE_COUNT, "
				+ "OPER_URC, SERIAL_NODE_STATUS, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT N.ORDER_ID, N.NODE_ID, ?, ?, N.OPER_KEY, "
				+ "N.STEP_KEY, 0, 0, 0, 'PENDING', ?, " + now() + ", 'INSERTED' FROM SFWID_ORDER_NODE N WHERE N.ORDER_ID = ? "
				+ "AND ( ? IS NULL OR N.NODE_ID = ? ) ", lotId, serialId, userName, orderId, nodeId, nodeId);
	}

	/**
	 * The nodes that lead into the node (NODE_ID, NODE_TYPE, OPER_KEY) with the unit's status at
	 * each of them (SERIAL_NODE_STATUS).
	 */
	@Override
	public List selectOrderLinkAndSerialNodeDescription(String orderId, String nodeId, String serialId, String lotId) {
		// LEFT JOIN: predecessors where the unit has no node row come back with a null status and
		// notes.
		return rows("SELECT N.NODE_ID, N.NODE_TYPE, N.OPER_KEY, N.STEP_KEY, S.SERIAL_NODE_STATUS, S.STATUS_CHG_NOTES "
				+ "FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE N ON N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.PRED_NODE_ID "
				+ "LEFT JOIN SFWID_SERIAL_NODE S ON S.ORDER_ID = N.ORDER_ID AND S.NODE_ID = N.NODE_ID AND S.SERIAL_ID = ? "
				+ "AND S.LOT_ID = ? WHERE L.ORDER_ID = ? AND L.SUCC_NODE_ID = ? ", serialId, lotId, orderId, nodeId);
	}

	/** Unit node row: order, node, serial, lot. */
	protected static final String OF_UNIT_NODE = " WHERE ORDER_ID = ? AND NODE_ID = ? AND SERIAL_ID = ? AND LOT_ID = ? ";

	@Override
	public int updateSerialNodeStatusChangeNotes(String statusChangeNotes, String userName, String orderId, String nodeId,
			String serialId, String lotId) {
		// OF_UNIT_NODE binds order, node, serial, lot, with serial before lot.
		return change("UPDATE SFWID_SERIAL_NODE SET STATUS_CHG_NOTES = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED'" + OF_UNIT_NODE, statusChangeNotes, userName, orderId, nodeId, serialId, lotId);
	}

	/** Marks the unit's node as not processed yet (PENDING). */
	@Override
	public int updateOrderSerialNode(String orderId, String nodeId, String serialId, String lotId) {
		// No user is recorded here.
		return change("UPDATE SFWID_SERIAL_NODE SET SERIAL_NODE_STATUS = 'PENDING', TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED'" + OF_UNIT_NODE, orderId, nodeId, serialId, lotId);
	}

	@Override
	public int deleteSerialNode(String orderId, String serialId, String lotId) {
		return remove("DELETE FROM SFWID_SERIAL_NODE" + OF_UNIT, orderId, serialId, lotId);
	}

	@Override
	public int deleteAllSerialNode(String orderId, String serialIdList, String lotId) {
		return removeOfUnits("SFWID_SERIAL_NODE", orderId, serialIdList, lotId);
	}

	@Override
	public int updateSerialNodeIterationExeCountURC(Number operationIteration, Number operationExecutionCount, Number operationUrc,
			String userName, String orderId, String nodeId, String serialId, String lotId) {
		return change("UPDATE SFWID_SERIAL_NODE SET OPER_ITERATION = ?, OPER_EXE_COUNT = ?, OPER_URC = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ now() + ", LAST_ACTION = 'UPDATED'" + OF_UNIT_NODE, operationIteration, operationExecutionCount, operationUrc,
				userName, orderId, nodeId, serialId, lotId);
	}

	/** Counts one more iteration of the unit at the node. */
	@Override
	public int updateSerialNodeIncrementIterations(String userName, String orderId, String nodeId, String serialId, String lotId) {
		// A null iteration counts as 0, so it becomes 1.
		return change("UPDATE SFWID_SERIAL_NODE SET OPER_ITERATION = NVL(OPER_ITERATION, 0) + 1, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED'" + OF_UNIT_NODE, userName, orderId, nodeId, serialId, lotId);
	}

	@Override
	public int updateSerialNodeStatus(String serialNodeStatus, String userName, String orderId, String lotId, String serialId,
			String nodeId) {
		// The arguments come lot before serial, but OF_UNIT_NODE binds serial before lot; the
		// values are passed in the statement's order.
		return change("UPDATE SFWID_SERIAL_NODE SET SERIAL_NODE_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED'" + OF_UNIT_NODE, serialNodeStatus, userName, orderId, nodeId, serialId, lotId);
	}

	/** Sets status, iteration and counters of every unit at the node (order release). */
	@Override
	public int updateSerialNodeWhileWORelease(String orderId, String nodeId, String serialNodeStatus, Number operationIteration,
			Number operationExecutionCount, Number operationUrc) {
		// Every unit at the node changes; no user is recorded.
		return change("UPDATE SFWID_SERIAL_NODE SET SERIAL_NODE_STATUS = ?, OPER_ITERATION = ?, OPER_EXE_COUNT = ?, OPER_URC = ?, "
				+ "TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND NODE_ID = ? ",
				serialNodeStatus, operationIteration, operationExecutionCount, operationUrc, orderId, nodeId);
	}

	@Override
	public int updateSerialNodeStatusIterationExeCountAndURC(String serialNodeStatus, Number operationIteration,
			Number operationExecutionCount, Number operationUrc, String userName, String orderId, String nodeId, String serialId,
			String lotId) {
		return change("UPDATE SFWID_SERIAL_NODE SET SERIAL_NODE_STATUS = ?, OPER_ITERATION = ?, OPER_EXE_COUNT = ?, OPER_URC = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED'" + OF_UNIT_NODE, serialNodeStatus,
				operationIteration, operationExecutionCount, operationUrc, userName, orderId, nodeId, serialId, lotId);
	}

	/** The status change notes of the unit at the node; throws EmptyResultDataAccessException when it has no row there. */
	@Override
	public String selectSerialNodeStatusChangeNotes(String orderId, String nodeId, String serialId, String lotId) {
		return string("SELECT STATUS_CHG_NOTES FROM SFWID_SERIAL_NODE" + OF_UNIT_NODE, orderId, nodeId, serialId, lotId);
	}

	/** Replaces a text (e.g. an operation key) in the unit's status change notes at the node. */
	@Override
	public int updateReplaceSerialNodeStatusChangeNotes(String oldText, String newText, String orderId, String nodeId,
			String serialId, String lotId) {
		// REPLACE changes every occurrence: replacing 12 with 15 also turns 120 into 150. Oracle's
		// REPLACE with a null new text removes the old text, and a null old text leaves the notes
		// as they are.
		return change("UPDATE SFWID_SERIAL_NODE SET STATUS_CHG_NOTES = REPLACE(STATUS_CHG_NOTES, ?, ?), TIME_STAMP = " + now()
				+ OF_UNIT_NODE, oldText, newText, orderId, nodeId, serialId, lotId);
	}

	@Override
	public int deleteSerialNodeForAllUnits(String orderId, String nodeId) {
		return remove("DELETE FROM SFWID_SERIAL_NODE WHERE ORDER_ID = ? AND NODE_ID = ? ", orderId, nodeId);
	}

	@Override
	public int deleteSerialNodes(String orderId) {
		return remove("DELETE FROM SFWID_SERIAL_NODE WHERE ORDER_ID = ? ", orderId);
	}

	@Override
	public int updateSerialNodeIterationExeCountAndURCForAllUnits(Number operationIteration, Number operationExecutionCount,
			Number operationUrc, String userName, String orderId, String nodeId) {
		return change("UPDATE SFWID_SERIAL_NODE SET OPER_ITERATION = ?, OPER_EXE_COUNT = ?, OPER_URC = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ now() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND NODE_ID = ? ", operationIteration, operationExecutionCount,
				operationUrc, userName, orderId, nodeId);
	}

	/**
	 * Sets the status of the units' (a list 'id1','id2' of the lot) row at the operation's node
	 * from their row at the operation.
	 */
	@Override
	public void updateSerialNodes(String orderId, String userName, Number operationKey, String serialIdList, String lotId) {
		List<String> serialIds = listValues(serialIdList);
		// The EXISTS guard keeps node rows whose unit has no row at the operation; without it the
		// scalar subquery would set their status to null. Values: user, order, operation, lot, the
		// ids, X.
		change("UPDATE SFWID_SERIAL_NODE SET SERIAL_NODE_STATUS = ( SELECT S.SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER S "
				+ "WHERE S.ORDER_ID = SFWID_SERIAL_NODE.ORDER_ID AND S.OPER_KEY = SFWID_SERIAL_NODE.OPER_KEY AND S.STEP_KEY = -1 "
				+ "AND S.LOT_ID = SFWID_SERIAL_NODE.LOT_ID AND S.SERIAL_ID = SFWID_SERIAL_NODE.SERIAL_ID ), UPDT_USERID = ?, TIME_STAMP = "
				+ now() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND LOT_ID = ? AND SERIAL_ID IN ("
				+ inMarks(serialIds) + ") AND EXISTS ( SELECT ? FROM SFWID_SERIAL_OPER S WHERE S.ORDER_ID = SFWID_SERIAL_NODE.ORDER_ID "
				+ "AND S.OPER_KEY = SFWID_SERIAL_NODE.OPER_KEY AND S.STEP_KEY = -1 AND S.LOT_ID = SFWID_SERIAL_NODE.LOT_ID "
				+ "AND S.SERIAL_ID = SFWID_SERIAL_NODE.SERIAL_ID ) ",
				join(new Object[] { userName, orderId, operationKey, lotId }, serialIds.toArray(), new Object[] { "X" }));
	}

	// ------------------------------------------------------------------ UID, drag and drop in the work order

	/** The unit's UID flag and composite; an empty map when the unit is not found. */
	@Override
	public Map selectUIDInformation(String lotId, String serialId) {
		// Latest by TIME_STAMP across all orders that hold the unit.
		return firstRowOrEmpty("SELECT UID_ITEM_FLAG, UID_COMPOSITE, UID_LABEL FROM SFWID_SERIAL_DESC WHERE LOT_ID = ? "
				+ "AND SERIAL_ID = ? ORDER BY TIME_STAMP DESC ", lotId, serialId);
	}

	/** Every column of the planned part; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Map selectItemInfo(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		// SELECT * returns every column, so the map's keys follow the table's current columns.
		return row("SELECT * FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, partDataCollectionId);
	}

	/** Sets the display line and reference of the planned part that was dragged. */
	@Override
	public int updatePartOnDragAndDropInWo(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			Number displayLineNo, String referenceId) {
		return change("UPDATE SFWID_OPER_ITEMS SET DISPLAY_LINE_NO = ?, REF_ID = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ", displayLineNo, referenceId, orderId, operationKey,
				stepKey, partDataCollectionId);
	}

	/** Every column of the data collection; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Map selectDCInfo(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		// SELECT * returns every column, so the map's keys follow the table's current columns.
		return row("SELECT * FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, dataCollectionId);
	}

	/** Sets the display line and reference of the data collection that was dragged. */
	@Override
	public int updateDCOnDragAndDropInWo(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			Number displayLineNo, String referenceId) {
		return change("UPDATE SFWID_OPER_DAT_COL SET DISPLAY_LINE_NO = ?, REF_ID = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ", displayLineNo, referenceId, orderId, operationKey, stepKey,
				dataCollectionId);
	}

	/** Every column of the planned tool; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Map selectToolInfo(String orderId, Number operationKey, Number stepKey, String toolId) {
		// SELECT * returns every column, so the map's keys follow the table's current columns.
		return row("SELECT * FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? ",
				orderId, operationKey, stepKey, toolId);
	}

	/** Sets the display line and reference of the planned tool that was dragged. */
	@Override
	public int updateToolOnDragAndDropInWo(String orderId, Number operationKey, Number stepKey, String toolId, Number displayLineNo,
			String referenceId) {
		return change("UPDATE SFWID_OPER_TOOL SET DISPLAY_LINE_NO = ?, REF_ID = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? ", displayLineNo, referenceId, orderId, operationKey, stepKey,
				toolId);
	}

	/** Every column of the buyoff; throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Map selectBuyoffInfoMap(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		// SELECT * returns every column, so the map's keys follow the table's current columns.
		return row("SELECT * FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? ",
				orderId, operationKey, stepKey, buyoffId);
	}

	// ------------------------------------------------------------------ units at an operation

	/** True when a unit's row at the operation is in another status than in queue, active or pending. */
	@Override
	public boolean selectNotInqueueActivePendingOperationExist(String orderId, Number operationKey) {
		// Only operation rows (step key -1) count; any status outside IN QUEUE, ACTIVE and PENDING
		// does.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND SERIAL_OPER_STATUS NOT IN ('IN QUEUE', 'ACTIVE', 'PENDING') ", "X", orderId, operationKey);
	}

	/** The units (SERIAL_ID, LOT_ID, SERIAL_OPER_STATUS) that are in queue, active or pending at the operation. */
	@Override
	public List selectInqueueActiveSerialOperationExist(String orderId, Number operationKey) {
		return rows("SELECT SERIAL_ID, LOT_ID, SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = -1 AND SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE', 'PENDING') ", orderId, operationKey);
	}

	/** Removes the staging location of the part unit (part, serial and lot number). */
	@Override
	public int deleteStagingLocation(String partNumber, String serialNumber, String lotNumber) {
		return remove("DELETE FROM SFWID_STAGING_LOCATION WHERE PART_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ",
				partNumber, serialNumber, lotNumber);
	}

	/** The inspection orders (INSP_ORDER_ID, INSP_ORDER_NO) of the item that hold the lot (and serial) number. */
	@Override
	public List selectInspectionOrders(String itemId, String lotNumber, String serialNumber) {
		// A null serial number takes every unit with the lot number.
		return rows("SELECT DISTINCT D.INSP_ORDER_ID, D.INSP_ORDER_NO, D.STATUS FROM SFSQA_INSP_ORDER_DESC D, SFSQA_INSP_ORDER_UNITS U "
				+ "WHERE D.ITEM_ID = ? AND U.INSP_ORDER_ID = D.INSP_ORDER_ID AND U.LOT_NO = ? AND ( ? IS NULL OR U.SERIAL_NO = ? ) ",
				itemId, lotNumber, serialNumber, serialNumber);
	}

	/** The staging locations of the part unit (part, serial and lot number). */
	@Override
	public List<Map> selectStagingLocations(String partNumber, String serialNumber, String lotNumber) {
		return rows("SELECT STAGING_UID, STAGING_LOCATION, STAGING_QTY, CURR_LOCATION_ID, CURR_DEPARTMENT_ID, CURR_CENTER_ID "
				+ "FROM SFWID_STAGING_LOCATION WHERE PART_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ", partNumber, serialNumber, lotNumber);
	}

	@Override
	public void deleteStagingLocations(String partNumber, String serialNumber, String lotNumber) {
		// Runs the same three-value delete as deleteStagingLocation.
		deleteStagingLocation(partNumber, serialNumber, lotNumber);
	}

	/** In-process quantity of an order: ordered less complete, scrapped and stopped. */
	protected static final String IN_PROCESS_QTY = "NVL(O.ORDER_QTY, 0) - NVL(O.ORDER_COMPLETE_QTY, 0) - NVL(O.ORDER_SCRAP_QTY, 0) "
			+ "- NVL(O.ORDER_STOP_QTY, 0)";

	/**
	 * The other orders of the item that hold the unit (ORDER_ID, ORDER_NO, ORDER_TYPE,
	 * ORDER_INPROCESS_QTY), filtered by the condition the caller gives on those columns
	 * (e.g. "AND ORDER_ID != '...' AND ORDER_INPROCESS_QTY <= 3").
	 */
	@Override
	public List<Map> selectAllRelatedOrders(String itemId, String serialId, String lotId, String condition) {
		// In-process quantity example: ordered 10, complete 4, scrapped 1 and stop null give 10 -
		// 4 - 1 - 0 = 5. The condition is appended to the outer query as written, without binding.
		// It must start with AND and use only ORDER_ID, ORDER_NO, ORDER_TYPE, ORDER_STATUS and
		// ORDER_INPROCESS_QTY; null adds nothing.
		return rows("SELECT * FROM ( SELECT O.ORDER_ID, O.ORDER_NO, O.ORDER_TYPE, O.ORDER_STATUS, " + IN_PROCESS_QTY
				+ " AS ORDER_INPROCESS_QTY FROM SFWID_ORDER_DESC O, SFWID_SERIAL_DESC S WHERE O.ITEM_ID = ? AND S.ORDER_ID = O.ORDER_ID "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? AND NVL(O.ORDER_STATUS, ' ') NOT IN ('CLOSE', 'CLOSED', 'CANCEL') ) X WHERE 1 = 1 "
				+ StringUtils.defaultString(condition), itemId, serialId, lotId);
	}

	/** The manufacturing orders of the unit with their in-process quantity (ORDER_NO, ORDER_INPROCESS_QTY). */
	@Override
	public List<Map> selectMfgOrderInProcessQty(String lotId, String serialId) {
		// Both manufacturing spellings count; latest first by the order's TIME_STAMP.
		return rows("SELECT O.ORDER_ID, O.ORDER_NO, " + IN_PROCESS_QTY + " AS ORDER_INPROCESS_QTY FROM SFWID_ORDER_DESC O, "
				+ "SFWID_SERIAL_DESC S WHERE S.LOT_ID = ? AND S.SERIAL_ID = ? AND O.ORDER_ID = S.ORDER_ID "
				+ "AND O.ORDER_TYPE IN ('MFG', 'Manufacturing') ORDER BY O.TIME_STAMP DESC ", lotId, serialId);
	}

	/** The serial numbers of the order with the number of times each occurs (SERIAL_NO, SERIAL_COUNT). */
	@Override
	public List<Map<String, Object>> selectSerialCountList(String orderId) {
		// A SERIAL_COUNT above 1 means the serial number repeats in the order.
		return rows("SELECT SERIAL_NO, COUNT(*) AS SERIAL_COUNT FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? GROUP BY SERIAL_NO "
				+ "ORDER BY SERIAL_NO ", orderId);
	}

	/** The listed units ('id1', 'id2' ...) of the order with their lots (SERIAL_ID, SERIAL_NO, LOT_ID, LOT_QTY). */
	@Override
	public List<Map<String, String>> selectSerialAndLotInformation(String orderId, String serialIdList) {
		List<String> serialIds = listValues(serialIdList);
		// Units without a lot row come back with null LOT_NO and LOT_QTY. An empty list matches
		// nothing.
		return rows("SELECT S.SERIAL_ID, S.SERIAL_NO, S.LOT_ID, L.LOT_NO, L.LOT_QTY FROM SFWID_SERIAL_DESC S LEFT JOIN SFWID_LOT_DESC L "
				+ "ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? AND S.SERIAL_ID IN (" + inMarks(serialIds)
				+ ") ORDER BY S.SERIAL_NO ", join(new Object[] { orderId }, serialIds.toArray()));
	}

	/** The listed units of the order (U: unit rows of the order whose serial id is in the list). */
	protected String listedUnits(List<String> serialIds) {
		// Units are taken by order and serial id, in any lot. The string still holds %s for the
		// control table; String.format fills it, which works because the marks contain no '%'.
		return "FROM %s C, SFWID_SERIAL_DESC U WHERE C.ORDER_ID = ? AND C.OPER_KEY = ? AND U.ORDER_ID = C.ORDER_ID "
				+ "AND U.SERIAL_ID IN (" + inMarks(serialIds) + ") ";
	}

	/** Adds the tool rows (status given) of every planned tool of the operation for the listed units ('id1', 'id2' ...). */
	@Override
	public void insertSerialOperationTool(String orderId, Number operationKey, String userName, String toolStatus,
			String serialIdList) {
		List<String> serialIds = listValues(serialIdList);
		// Nothing checks for rows already present. Values: status, user, order, operation, then
		// the ids.
		add("INSERT INTO SFWID_SERIAL_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ASGND_TOOL_ID, PLND_TOOL_NO, "
				+ "PLND_TOOL_CHG, TOOL_DAT_COL_STATUS, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, "
				+ "U.LOT_ID, U.SERIAL_ID, C.TOOL_ID, C.TOOL_NO, C.TOOL_CHG, ?, ?, " + now() + ", 'INSERTED' "
				+ String.format(listedUnits(serialIds), "SFWID_OPER_TOOL"),
				join(new Object[] { toolStatus, userName, orderId, operationKey }, serialIds.toArray()));
	}

	/** Adds the part rows (status given) of every planned part of the operation for the listed units. */
	@Override
	public void insertSerialOperationItems(String orderId, Number operationKey, String userName, String itemStatus,
			String serialIdList) {
		List<String> serialIds = listValues(serialIdList);
		// Same unit rule as the tool insert. Values: status, user, order, operation, then the ids.
		add("INSERT INTO SFWID_SERIAL_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PART_DAT_COL_ID, PLND_ITEM_ID, "
				+ "REF_DES, PART_NO, PART_CHG, ITEM_DAT_COL_STATUS, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, "
				+ "C.STEP_KEY, U.LOT_ID, U.SERIAL_ID, C.PART_DAT_COL_ID, C.PLND_ITEM_ID, C.REF_DES, C.PART_NO, C.PART_CHG, ?, ?, " + now()
				+ ", 'INSERTED' " + String.format(listedUnits(serialIds), "SFWID_OPER_ITEMS"),
				join(new Object[] { itemStatus, userName, orderId, operationKey }, serialIds.toArray()));
	}

	/** Adds the data collection rows (value and status given) of the operation for the listed units. */
	@Override
	public void insertSerialOperationDataCollection(String orderId, Number operationKey, String userName,
			String dataCollectionValue, String dataCollectionStatus, String serialIdList) {
		List<String> serialIds = listValues(serialIdList);
		// Values: value, status, user, order, operation, then the ids.
		add("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, DAT_COL_ID, DCVALUE, DAT_COL_STATUS, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, U.LOT_ID, U.SERIAL_ID, C.DAT_COL_ID, "
				+ "?, ?, ?, " + now() + ", 'INSERTED' " + String.format(listedUnits(serialIds), "SFWID_OPER_DAT_COL"),
				join(new Object[] { dataCollectionValue, dataCollectionStatus, userName, orderId, operationKey }, serialIds.toArray()));
	}

	/** Adds the buyoff rows (status given) of the operation for the listed units. */
	@Override
	public void insertSerialOperationBuyoff(String orderId, Number operationKey, String userName, String buyoffStatus,
			String serialIdList) {
		List<String> serialIds = listValues(serialIdList);
		// Values: status, user, order, operation, then the ids.
		add("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, BUYOFF_STATUS, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT C.ORDER_ID, C.OPER_KEY, C.STEP_KEY, U.LOT_ID, U.SERIAL_ID, C.BUYOFF_ID, "
				+ "?, ?, " + now() + ", 'INSERTED' " + String.format(listedUnits(serialIds), "SFWID_OPER_BUYOFF"),
				join(new Object[] { buyoffStatus, userName, orderId, operationKey }, serialIds.toArray()));
	}

	/** The operation's buyoff controls: header (1), steps (2), footer (3). */
	protected static final String OPERATION_BUYOFF_CONTROLS = "SELECT DISTINCT B.REF_ID, B.STEP_KEY, B.DISPLAY_LINE_NO, C.TEXT_TYPE, "
			+ "C.CONTROL_SEQ_NO, C.STEP_RANKER, CASE WHEN B.STEP_KEY = -1 THEN 1 WHEN D.STEP_NO = 'FOOTER' THEN 3 ELSE 2 END AS SECTION_CTRL "
			+ "FROM SFWID_OPER_BUYOFF B JOIN SFWID_OPER_DESC D ON D.ORDER_ID = B.ORDER_ID AND D.OPER_KEY = B.OPER_KEY "
			+ "AND D.STEP_KEY = B.STEP_KEY LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID "
			+ "AND C.OPER_KEY = B.OPER_KEY AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID WHERE B.ORDER_ID = ? AND B.OPER_KEY = ? ";

	/** The buyoffs of the operation with their places in the text, header first, for opening the first ones. */
	@Override
	public List<Map<String, Object>> selectNextAvailableBuyoffsToOpen(String orderId, Number operationKey) {
		// Positions: 7 is SECTION_CTRL, 6 STEP_RANKER, 5 CONTROL_SEQ_NO and 3 DISPLAY_LINE_NO.
		// With SELECT DISTINCT Oracle can order only by selected columns, which the positions
		// satisfy.
		return rows(OPERATION_BUYOFF_CONTROLS + "ORDER BY 7, 6, 5, 3 ", orderId, operationKey);
	}

	/**
	 * The units' unfinished buyoffs of the operation (SERIAL_ID, LOT_ID with the place of each in
	 * the text); with a quantity (continuous flow) partial ones short of it count too.
	 */
	@Override
	public List<Map<String, Object>> selectSerialOperationPriorPendingBuyoffs(String orderId, Number operationKey,
			Number availableQuantity) {
		// A PARTIAL buyoff counts only with a quantity given and a complete quantity below it;
		// with a null quantity only PENDING and OPEN count.
		return rows("SELECT S.SERIAL_ID, S.LOT_ID, S.BUYOFF_ID, S.BUYOFF_STATUS, B.STEP_KEY, B.DISPLAY_LINE_NO, C.TEXT_TYPE, "
				+ "C.CONTROL_SEQ_NO, C.STEP_RANKER FROM SFWID_SERIAL_OPER_BUYOFF S JOIN SFWID_OPER_BUYOFF B ON B.ORDER_ID = S.ORDER_ID "
				+ "AND B.OPER_KEY = S.OPER_KEY AND B.STEP_KEY = S.STEP_KEY AND B.BUYOFF_ID = S.BUYOFF_ID "
				+ "LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID AND C.OPER_KEY = B.OPER_KEY "
				+ "AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? "
				+ "AND ( S.BUYOFF_STATUS IN ('PENDING', 'OPEN') OR S.BUYOFF_STATUS = 'PARTIAL' AND ? IS NOT NULL "
				+ "AND NVL(S.COMPLETE_QTY, 0) < ? ) ", orderId, operationKey, availableQuantity, availableQuantity);
	}

	/** The buyoffs of the operation and its steps (STEP_KEY, BUYOFF_ID, REF_ID, DISPLAY_LINE_NO). */
	@Override
	public List<Map<String, Object>> selectOperationBuyoffs(String orderId, Number operationKey) {
		// Sorted by step key, so the operation's own buyoffs (step key -1) come first.
		return rows("SELECT STEP_KEY, BUYOFF_ID, REF_ID, DISPLAY_LINE_NO, BUYOFF_TYPE, OPTIONAL_FLAG, BLOCK_ID FROM SFWID_OPER_BUYOFF "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? ORDER BY STEP_KEY, DISPLAY_LINE_NO ", orderId, operationKey);
	}

	/** Sets the unit's pending buyoffs of the step that are in the list ('id1', 'id2' or id1,id2) to the status given. */
	@Override
	public int updateSerialOperationBuyoffForReferenceId(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String buyoffStatus, String userName, String buyoffIdList) {
		List<String> buyoffIds = listValues(buyoffIdList);
		// Only PENDING rows change; an empty list changes nothing.
		return change("UPDATE SFWID_SERIAL_OPER_BUYOFF SET BUYOFF_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? "
				+ "AND BUYOFF_STATUS = 'PENDING' AND BUYOFF_ID IN (" + inMarks(buyoffIds) + ") ",
				join(new Object[] { buyoffStatus, userName, orderId, operationKey, stepKey, lotId, serialId }, buyoffIds.toArray()));
	}

	/** The units' rows at the operation or step (SERIAL_ID, LOT_ID, status and dates). */
	@Override
	public List<Map<String, Object>> selectOperationSerials(String orderId, Number operationKey, Number stepKey) {
		// Only rows of the step key given; -1 gives the units' rows at the operation itself.
		return rows("SELECT SERIAL_ID, LOT_ID, SERIAL_OPER_STATUS, ACTUAL_IN_QUEUE_DATE, ACTUAL_START_DATE, ACTUAL_END_DATE, "
				+ "OPER_ITERATION, OPER_EXE_COUNT, OPER_URC FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** The lot of the unit in the order; throws EmptyResultDataAccessException when the order has no such unit. */
	@Override
	public String selectLotId(String orderId, String serialId) {
		// Several lots holding the serial id give whichever row the database returns first, as
		// there is no ORDER BY.
		return (String) firstOf("SELECT LOT_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_ID = ? ", orderId, serialId);
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public boolean selectDataCollectionOutsideLimitExists(String serialId, Number operationKey, String dataEntryId, String authoredControl, String serialDataCollectionEntryId) {
		// From here on, interface methods without a statement throw UnsupportedOperationException
		// naming themselves, so a new caller fails at once.
		throw new UnsupportedOperationException("ISerialDao.selectDataCollectionOutsideLimitExists has no caller");
	}

	@Override
	public String selectOperationForcesSequentialSteps(String orderId, Number operationIteration) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationForcesSequentialSteps has no caller");
	}

	@Override
	public List selectInqueueActiveSerials(String serialId) {
		throw new UnsupportedOperationException("ISerialDao.selectInqueueActiveSerials has no caller");
	}

	@Override
	public boolean selectOperationDataCollectionExists(String serialId, Number operationKey, String dataEntryId, String dataEntryLevel, String dataColName) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationDataCollectionExists has no caller");
	}

	@Override
	public boolean selectSerialOperationItemExists(String serialId, Number operationKey, String operationEntryLevel, String operationEntryId, String partNumber, String partVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemExists has no caller");
	}

	@Override
	public List selectAllSerialOperationComponentPartsPriorToBuyoff(String serialId, Number operationKey, Number operationIteration, String operationBuyoffEntryId, String operationBuyoffEntryLevel, String operationBuyoffStepId, String buyOffControlId, String operationText, String dataEntryId, String toolId, String componentPartNumber, String assignedMpn, String assignedCpn, String refDesValue, Number sequenceNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectAllSerialOperationComponentPartsPriorToBuyoff has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String serialId, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationExists has no caller");
	}

	@Override
	public boolean selectSerialOperationItemsExists(String serialId, Number operationIteration, Number operationKey, String revisionCode, String partNumber, String scrapActionCode) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemsExists has no caller");
	}

	@Override
	public Map selectOperationDescription(String orderId, String orderVersion, Number operationKey) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationDescription has no caller");
	}

	@Override
	public boolean selectOrderNodeExists(String orderId, String orderVersion, Number orderNodeKey) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderNodeExists has no caller");
	}

	@Override
	public String selectSerialId(String orderId, String orderVersion, String lotNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialId has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String serialId, Number operationIteration, Number operationKey, String orderId, String orderVersion, String nodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationExists has no caller");
	}

	@Override
	public int updateSerialOperationMovePendingFlagForPredecessorNode(String serialId, String orderId, String orderVersion, String targetNodeId, String sourceNodeId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationMovePendingFlagForPredecessorNode has no caller");
	}

	@Override
	public int updateOrderNode(String orderId, String orderVersion, String index, Number decisionFlag, String decisionResults) {
		throw new UnsupportedOperationException("ISerialDao.updateOrderNode has no caller");
	}

	@Override
	public Map selectSerialOperationAndLot(String serialId, Number operationIteration, Number operationKey, String sor, String sov) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationAndLot has no caller");
	}

	@Override
	public List selectOperationKeyByNodeType(String orderId, String orderVersion, Number revisionCode) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationKeyByNodeType has no caller");
	}

	@Override
	public List selectOperationKey(String orderId, Number orderVersion, String sorderId, Number sorderVersion, String operationDescription, String operationRevision) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationKey has no caller");
	}

	@Override
	public Map selectSerialOperation(String serialId, Number operatonIteration, Number operationKey, String dataEntryId, String scopeOfResults) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperation has no caller");
	}

	@Override
	public String selectOperationOptionalFlag(String serialId, Number operationIteration, Number operationKey) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationOptionalFlag has no caller");
	}

	@Override
	public int updateMovePendingFlag(String serialId, String orderId, Number orogJointratio, String staticSorderId, String staticSorderVersion) {
		throw new UnsupportedOperationException("ISerialDao.updateMovePendingFlag has no caller");
	}

	@Override
	public String selectStatusChangeNotes(String serialId, Number operationIteration, Number operationKey) {
		throw new UnsupportedOperationException("ISerialDao.selectStatusChangeNotes has no caller");
	}

	@Override
	public int updateSerialDescription(Date compDate, String runBy, String date, String QA_C, String shipparcketID, String trackingNumber, String salesOrderNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescription has no caller");
	}

	@Override
	public List selectNodeIdFromOrderNode(String orderId, String orderVersion, String routingId) {
		throw new UnsupportedOperationException("ISerialDao.selectNodeIdFromOrderNode has no caller");
	}

	@Override
	public String selectLotId(String lotNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectLotId has no caller");
	}

	@Override
	public String selectLotIdByLotNumber(String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectLotIdByLotNumber has no caller");
	}

	@Override
	public int updateOrderNodeDescription(String nodeId, String routingId, Number operationIteration, String orderId) {
		throw new UnsupportedOperationException("ISerialDao.updateOrderNodeDescription has no caller");
	}

	@Override
	public int updateOrderDescription(String userId, Date actualTime, String comments, String serialId, String lotId) {
		throw new UnsupportedOperationException("ISerialDao.updateOrderDescription has no caller");
	}

	@Override
	public Number selectLotQuantity(String lotId, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectLotQuantity has no caller");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String serialId, Number operationKey, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationDataCollectionExists has no caller");
	}

	@Override
	public boolean selectSerialOperationToolDataCollectionExists(String serialId, Number operationKey, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationToolDataCollectionExists has no caller");
	}

	@Override
	public boolean selectAsWorkedBomExists(String serialId, Number operationKey, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomExists has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExists(String serialId, Number operationIteration, String targetOrderId, String targetOrderVersion, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffExists has no caller");
	}

	@Override
	public Date selectActualStartDate(String serialId, Number operationIteration, Number operationKey, String targetOrderId, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectActualStartDate has no caller");
	}

	@Override
	public Number selectOperationKey(String orderId, String orderVersion, String rework, String routingId, String sorderId, Number orderRevision, Number Id) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationKey has no caller");
	}

	@Override
	public Map selectSerialAndLotDescription(String lotNumber, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialAndLotDescription has no caller");
	}

	@Override
	public Map selectSerialAndLotInformation(String targetOrderVersion, String targetOrderId, String lotNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialAndLotInformation has no caller");
	}

	@Override
	public String selectSerialStatusFromSerialDescriptionHistory(String serialId, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialStatusFromSerialDescriptionHistory has no caller");
	}

	/**
	 * Sets the status of the unit with the status change reason and notes and the user; a start
	 * date given becomes the unit's actual start date unless it has one already.
	 */
	@Override
	public int updateSerialDescription(String userName, String statusChangeReason, Date startDate, String statusChangeNotes,
			String lotId, String serialId, String status, String orderId) {
		// NVL keeps an existing start date, and a null start date leaves it as it is. The values
		// follow the SET list, not the argument order.
		return change("UPDATE SFWID_SERIAL_DESC SET SERIAL_STATUS = ?, STATUS_CHG_REASON = ?, STATUS_CHG_NOTES = ?, "
				+ "ACTUAL_START_DATE = NVL(ACTUAL_START_DATE, ?), UPDT_USERID = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? ", status, statusChangeReason, statusChangeNotes, startDate,
				userName, orderId, lotId, serialId);
	}

	@Override
	public int updateSerialDescription(String targetPartNumber, String assignedComputerPart, String revisionCode, String actualEndDate, String serialId, String status, String osorderId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescription has no caller");
	}

	@Override
	public int updateSerialDescriptionAndEndDate(String targetPartNumber, String assignedComputerPart, String revisionCode, String actualEndDate, String serialId, String status, String osorderId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescriptionAndEndDate has no caller");
	}

	@Override
	public int updateRelevantOrderQuantity(String targetPartNumber, String assignedComputerPart) {
		throw new UnsupportedOperationException("ISerialDao.updateRelevantOrderQuantity has no caller");
	}

	@Override
	public int updateRelevantLotQuantity(String targetPartNumber, String assignedComputerPart, String revisionCode) {
		throw new UnsupportedOperationException("ISerialDao.updateRelevantLotQuantity has no caller");
	}

	@Override
	public List selectAsWorkedBomInformationByAssignedItemId(String componentPartNumber, String serialId, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomInformationByAssignedItemId has no caller");
	}

	@Override
	public List selectSerialAndOrderDetails(String orderId, String orderVersion, String lotNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialAndOrderDetails has no caller");
	}

	@Override
	public List selectSerialOperationAndOperationDescriptionInformation(String serialId, Number operationIteration, Number operationKey, String targetOrderId, String targetOrderVersion, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationAndOperationDescriptionInformation has no caller");
	}

	@Override
	public List selectOrderAndSerialDescriptionAndAsWorkedItemInformation(String targetPartNumber, String assignedMasterParts, String assignedComputerMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderAndSerialDescriptionAndAsWorkedItemInformation has no caller");
	}

	@Override
	public List selectOrderAndSerialDescriptionAndAsWorkedItemInformation(String targetPartNumber, String assignedMasterParts, String assignedComputerMasterParts, String serialId) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderAndSerialDescriptionAndAsWorkedItemInformation has no caller");
	}

	@Override
	public List selectOperationKey(String serialId, Number operationIteration, String orderId, String orderVersoin) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationKey has no caller");
	}

	@Override
	public boolean selectOrderAndSerialDescriptionExists(String targetPartNumber, String assignedMasterParts, String assignedComputerMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderAndSerialDescriptionExists has no caller");
	}

	@Override
	public List selectSerialIdAndLotIdFromSerialDescription(String orderId, String freeTextField1, String freeTextField2, String freeTextField3, String serialId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialIdAndLotIdFromSerialDescription has no caller");
	}

	@Override
	public List selectSerialIdAndLotIdFromSerialOperation(String orderId, String newOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialIdAndLotIdFromSerialOperation has no caller");
	}

	@Override
	public int selectMaximumHoldLevel(String holdNumber, String holdDate, String holdStatus) {
		throw new UnsupportedOperationException("ISerialDao.selectMaximumHoldLevel has no caller");
	}

	@Override
	public int updateSerialDescription(String sequenceNumber, String serialIdOrLotSequenceNumber, String holdPriority, String serialId, String serialStatus, String orderId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescription has no caller");
	}

	@Override
	public int updateSerialDescription(String maximumHoldLevel, String serialId, String orderId, String serialStatus, String holdId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescription has no caller");
	}

	/**
	 * Sets the hold status (the stop type of the unit's heaviest open hold; null for none) of the
	 * unit when it is not complete, scrapped or stopped.
	 */
	@Override
	public int updateSerialHoldStatusForIncompleteSerial(String holdStatus, String orderId, String lotId, String serialId) {
		// A unit in COMPLETE, SCRAP or STOP keeps its hold status and the update returns 0. A null
		// unit status counts as another status.
		return change("UPDATE SFWID_SERIAL_DESC SET SERIAL_HOLD_STATUS = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE ORDER_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? AND NVL(SERIAL_STATUS, ' ') NOT IN ('COMPLETE', 'SCRAP', 'STOP') ",
				holdStatus, orderId, lotId, serialId);
	}

	@Override
	public int selectMaximumHoldLevelAll(String holdNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectMaximumHoldLevelAll has no caller");
	}

	@Override
	public Map selectSerialIdAndLotId(String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialIdAndLotId has no caller");
	}

	@Override
	public List selectHoldInformation(String serialId, Number holdNumber, String orderId, String orderVersion, String holdId) {
		throw new UnsupportedOperationException("ISerialDao.selectHoldInformation has no caller");
	}

	@Override
	public List selectSerialIdLotId(String currentOrderId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialIdLotId has no caller");
	}

	@Override
	public List selectDiscrepancyItemSerialInformation(String targetPartNumber, String targetKey, String targetNodeId, String assignedMasterParts, String assignedComputerPart, String targetRevisionCode) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyItemSerialInformation has no caller");
	}

	@Override
	public Map selectItemDescription(String returnTo, String assignedComputerPart) {
		throw new UnsupportedOperationException("ISerialDao.selectItemDescription has no caller");
	}

	@Override
	public Number selectOperationKey(String targetPartNumber, String targetKey, Number componentPartQuantity) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationKey has no caller");
	}

	@Override
	public void insertSerialOperationItem(String targetPartNumber, Number componentPartQuantity, Number componentCollectedQuantity, String targetKey, String targetNodeId, String iteration, String status, String manOrderId, String publishingOrg, String manOrderVersion, String assignedAltPartNumber, Number componentPartsSequential, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.insertSerialOperationItem has no caller");
	}

	@Override
	public boolean selectSerialDescriptionExistsForHoldStatus(String serialId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialDescriptionExistsForHoldStatus has no caller");
	}

	@Override
	public boolean selectSerialDescriptionExistsForSerialStatus(String serialId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialDescriptionExistsForSerialStatus has no caller");
	}

	@Override
	public Number selectTotalLotQuantity(String assignedSmta) {
		throw new UnsupportedOperationException("ISerialDao.selectTotalLotQuantity has no caller");
	}

	@Override
	public int updateOrderDescription(Number useableQuantity, String freeTextField1) {
		throw new UnsupportedOperationException("ISerialDao.updateOrderDescription has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffInformationExists(String targetNodeId, String targetRoutingId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffInformationExists has no caller");
	}

	@Override
	public boolean selectSerialOperationItemsExists(String componentPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemsExists has no caller");
	}

	@Override
	public boolean selectSerialOperationToolExists(String toolPartNumber, String assignedMasterParts, String targetPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationToolExists has no caller");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String componentPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationDataCollectionExists has no caller");
	}

	@Override
	public String selectItemId(String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectItemId has no caller");
	}

	@Override
	public Map selectOperationItemInformation(String serialId, Number operationIteration, Number operationKey, String partNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationItemInformation has no caller");
	}

	@Override
	public int updateOperationItems(Number jointQtn, String modifiedAltPart, String componentPartNumber, String modifiedSeq, Number changedByUserId, String changeSeq, String orderId, String targetNodeId, String publishingOrg, String itemId, String parentItem, String refNumber, String assignedComputerMasterParts, String assignedAltPart, String assignedMasterParts, String targetPartNumber, String assignedMasterPartsRevision, String rxRefNbr, String assignedPartLot, String assignedComputerMasterPartsRefNbr, String assignedMasterPartsSequential, Number componentPartQuantity, Number componentCollectedQuantity, String assignedComputerMasterPartsSequential, String componentPartNumberNonSerial, String componentPartNumberSerial, String remoltedFlag, String workedGroupIndicator, String integerFlag, String scrappedFlag, String loadedFlag, Number unitsTotal, Number unitsCompleted, String differenceQuantity, String managerFlag, String lsTicketCode, String comments, String expirationDate, String configNumber, String assignmentLocation, String pieceNumber, String workedPy, String targetKey, String freeTextField1, String runBy, Number orogJointRatio, Number freeTextField6, Number freeTextField7, Date freeTextField24, Date freeTextField25, Date freeTextField26, Date freeTextField27, Date freeTextField28, String authorizedDevice, String adapterInbound, String rv_low_value, String freeTextField2, String freeTextField3, String freeTextField4, String freeTextField5, String freeTextField8, String freeTextField9, String freeTextField10, String freeTextField11, String freeTextField12, String freeTextField13, String freeTextField14, String freeTextField15, String freeTextField16, String freeTextField17, Number freeTextField21, String freeTextField18, String freeTextField19, String freeTextField20, String freeTextField29, String partNumberChangeFlag) {
		throw new UnsupportedOperationException("ISerialDao.updateOperationItems has no caller");
	}

	@Override
	public List<Map<String,Object>> selectSerialNumberIfAlreadyExists(String serialId, String targetOrderId, String statusParameter) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialNumberIfAlreadyExists has no caller");
	}

	@Override
	public boolean selectOrderDescriptionExistsForSerial(String serialId, String targetKey, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderDescriptionExistsForSerial has no caller");
	}

	@Override
	public Map selectSerialOperStatusCount(String serialId, Number operationIteration) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperStatusCount has no caller");
	}

	/** True when another order of the part holds a lot with the lot number. */
	@Override
	public boolean selectOrderDescriptionExistsForLotNumber(String lotNumber, String orderId, String partNumber) {
		// The order given is left out, so its own lot does not count.
		return exists("SELECT ? FROM SFWID_ORDER_DESC O, SFWID_LOT_DESC L WHERE O.PART_NO = ? AND O.ORDER_ID <> ? "
				+ "AND L.ORDER_ID = O.ORDER_ID AND L.LOT_NO = ? ", "X", partNumber, orderId, lotNumber);
	}

	@Override
	public boolean selectOrderDescriptionExistsForSerialNumberForSupplemental(String serialId, String targetOrderId, String statusCode) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderDescriptionExistsForSerialNumberForSupplemental has no caller");
	}

	@Override
	public boolean selectOrderDescriptionExistsForLotNumberForSupplemental(String lotNumber, String targetKey, String statusCode) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderDescriptionExistsForLotNumberForSupplemental has no caller");
	}

	@Override
	public int deleteSerialOperationItem(String partNumber, Number operationIteration, Number operationKey, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.deleteSerialOperationItem has no caller");
	}

	@Override
	public Map selectOrderInformation(String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderInformation has no caller");
	}

	@Override
	public int deleteOperationItem(String componentPartKey, Number componentPartsSequential, Number componentCollectedQuantity, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.deleteOperationItem has no caller");
	}

	@Override
	public Number selectPlannedItemQuantity(String serialId, Number operationIteration, Number operationKey, String targetNodeInProgress, String tcdsCorrectiveActionId) {
		throw new UnsupportedOperationException("ISerialDao.selectPlannedItemQuantity has no caller");
	}

	@Override
	public void insertSerialDescription(String targetPartNumber, String orderId, String orderVersion, String serialNumber) {
		throw new UnsupportedOperationException("ISerialDao.insertSerialDescription has no caller");
	}

	@Override
	public int updateAsWorkedItem(String componentPartLot, String targetAssignedAltPn, String componentPartLotAltPn, String targetAssignedMpn, String targetAssignedCpn, String targetAssignedAltPcZn) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedItem has no caller");
	}

	@Override
	public int updateAsWorkedBom(String targetPartNumber, String itemId, String refNumber, String targetKey, String targetNodeId, String targetRoutingId) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedBom has no caller");
	}

	@Override
	public int updateSerialOperationBuyoff(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationBuyoff has no caller");
	}

	@Override
	public int updateSerialOperationDataCollection(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationDataCollection has no caller");
	}

	@Override
	public int updateSerialOperationItems(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationItems has no caller");
	}

	@Override
	public void insertSerialOperationTool(String referenceNumber, String itemId, String targetComponentPart, String targetKey) {
		throw new UnsupportedOperationException("ISerialDao.insertSerialOperationTool has no caller");
	}

	@Override
	public int updateSerialOperationToolDataCollection(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationToolDataCollection has no caller");
	}

	@Override
	public int updateSerialDescriptionHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescriptionHistory has no caller");
	}

	@Override
	public int updateSerialOperationToolDataCollectionHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationToolDataCollectionHistory has no caller");
	}

	@Override
	public int updateSerialOperationBuyoffHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationBuyoffHistory has no caller");
	}

	@Override
	public int updateSerialOperationDataCollectionHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationDataCollectionHistory has no caller");
	}

	@Override
	public int updateSerialOperationItemsHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationItemsHistory has no caller");
	}

	@Override
	public int updateSerialOperationToolHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationToolHistory has no caller");
	}

	@Override
	public int updateSerialOperationHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationHistory has no caller");
	}

	@Override
	public int updateAsWorkedBomHistory(String jointQtn, String lotItemId, String changeSeq, String componentPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedBomHistory has no caller");
	}

	@Override
	public boolean selectSerialHoldExists(String orderId, String orderVersion, String holdId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialHoldExists has no caller");
	}

	@Override
	public int deleteSerialDescription(String orderId, String orderVersion, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.deleteSerialDescription has no caller");
	}

	@Override
	public List selectSerialNumber(String lotNumber, Number targetComponentPartsSequential) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialNumber has no caller");
	}

	@Override
	public List selectOrderSerialNumber(String lotNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderSerialNumber has no caller");
	}

	@Override
	public int updateAsWorkedItem(String targetPartNumber, Number componentPartsSequential, String targetAssignedMpn, String targetAssignedCpn, String targetAssignedAltPcZn) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedItem has no caller");
	}

	@Override
	public Map selectSerialDescriptionInformation(String orderId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialDescriptionInformation has no caller");
	}

	@Override
	public Map selectSerialAndLotDescriptionInformation(String lotNumber, String orderId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialAndLotDescriptionInformation has no caller");
	}

	@Override
	public int updateSerialDescription1(String orderId, String orderVersion, String pieceNumber, String assignedMasterParts, String assignedComputerMasterParts, String targetKey, String targetNodeId, String newPieceNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescription1 has no caller");
	}

	@Override
	public int updateSerialNumber(String surfaceRecipeId, String surfaceRecipeVersion, String selectedActivityId, String surfaceId, String imageId, String imageIdVersion, String imageIdRevision, String activityDescription, String sessionId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialNumber has no caller");
	}

	@Override
	public int updateParentSerialNumber(String probeAssemblyFileName, String probeAssemblyFilesiz, String probeAssemblyFileData, String sessionId) {
		throw new UnsupportedOperationException("ISerialDao.updateParentSerialNumber has no caller");
	}

	@Override
	public boolean selectDiscrepancyItemExists(String orderId, String orderVersion, String serialId) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyItemExists has no caller");
	}

	@Override
	public void insertDiscrepancySerialItem(String currentOpConfigName, String selectedActivity, String selectedRecipe, String selectedSectionId, String equipmentName, String processModuleName, String serialId, String targetLayer, String targetOpConfigVersion, Number startDateTime, String userName) {
		throw new UnsupportedOperationException("ISerialDao.insertDiscrepancySerialItem has no caller");
	}

	@Override
	public int updateDiscrepancyComponentSerial(String jointRatio, String lJointRatio, String emptyFlag, String emptyByPartNumberFlag, String linkedFlag, Number parcelStatus, String ma) {
		throw new UnsupportedOperationException("ISerialDao.updateDiscrepancyComponentSerial has no caller");
	}

	@Override
	public int deleteDiscrepancyItemSerial(String equipmentName, String processModuleName, String assignedType, String discrepancyGroupCode, Number discrepancyLineNumber, String sessionId) {
		throw new UnsupportedOperationException("ISerialDao.deleteDiscrepancyItemSerial has no caller");
	}

	@Override
	public int deleteDiscrepancyItemSerial(String emptyFlag, String emptyByPartNumberFlag, String linkedFlag, Number parcelStatus, String ma) {
		throw new UnsupportedOperationException("ISerialDao.deleteDiscrepancyItemSerial has no caller");
	}

	@Override
	public boolean selectSerialDescriptionWithSerialStatusExists(String freeTextField1, String targetPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialDescriptionWithSerialStatusExists has no caller");
	}

	@Override
	public Number selectTotalLotQuantity(String targetKey, String targetRevisionCode) {
		throw new UnsupportedOperationException("ISerialDao.selectTotalLotQuantity has no caller");
	}

	@Override
	public void insertLotDescription(String targetPartNumber, Number componentPartsSequential, Number maintenanceValue, Number lotQuantity, Number lotSize, String lotNumber, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.insertLotDescription has no caller");
	}

	@Override
	public void insertLotDescriptionHistory(String linkNode, String orderId) {
		throw new UnsupportedOperationException("ISerialDao.insertLotDescriptionHistory has no caller");
	}

	@Override
	public void copyHold(String firstName, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.copyHold has no caller");
	}

	@Override
	public List selectSerialHoldInformation(String key, String revision, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialHoldInformation has no caller");
	}

	@Override
	public void insertHold(String currentEconomicQuantityId, String currentOnHandQuantity, Date secondaryAbcAnalysis, String secondaryEconomicQuantityId, Number secondaryEconomicOrderQuantity, String sic, String secondaryOnHandQuantity, String consProdRatio, String defaultSystemOfUnitsIdPrimary, String unitOfMeasure, String targetRoutingId, Number status, Date secondaryStockingLevel, Date secondaryReorderLevel, Date ownWorkCenter, Date repetitive, String batchLevel, Number secondaryUnitOfMeasure, String secondaryLevel, String batchCode, String mfgOrderLedSequenceNumber, String uomConversionFactorValue, String holdId, String batchSize, String secondaryDefaultSystemOfUnitsId, String collectStartUomCorrectiveAction, String currentOrderQuantity, String amountSpent, String systemNumber, String currentStockingLevel, String secondaryReorderPointFlag, String holdNumber, String mfgOrderSequenceNumber, String originatedFrom, String customerField3, String customerField4, String customerField5, String customerField6, Number componentPartsSequential, Number opackagecation, Number buyoffId, Number buyoffDataCollectionId, Number notesId, String batchMultiplier, String toolResource, String toolResourceBatchMultiplier, String secondaryToolResourceBatchMultiplier, String seedPart, Date reasonClose, Date changeStatusComments, Date transactionHistoryReportFlag, Date otherField7, Date targetAssignedMpn, String activationDate, String eliminationTimeOffset, String customerField2, String systemId, String formName, String formViewName) {
		throw new UnsupportedOperationException("ISerialDao.insertHold has no caller");
	}

	@Override
	public int updateSerialHold(String noOfUnitsComplete, String orderId, String orderVersion, String logId, String serialId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialHold has no caller");
	}

	@Override
	public int updateSerialHoldHistory(String noOfUnitsComplete, String orderId, String orderVersion, String logId, String serialId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialHoldHistory has no caller");
	}

	@Override
	public boolean selectSerialHoldExists(String refdesCompleteZn, String logId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialHoldExists has no caller");
	}

	@Override
	public int deleteHold(String authorized, String flag) {
		throw new UnsupportedOperationException("ISerialDao.deleteHold has no caller");
	}

	@Override
	public List selectHoldIdList(String authorized) {
		throw new UnsupportedOperationException("ISerialDao.selectHoldIdList has no caller");
	}

	@Override
	public void insertHoldHistory(String noOfUnitsComplete, String logId, String refdesCompleteZn) {
		throw new UnsupportedOperationException("ISerialDao.insertHoldHistory has no caller");
	}

	@Override
	public List selectDiscrepancyItem(String orderId) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyItem has no caller");
	}

	@Override
	public boolean selectDiscrepancyItemSerialExists(String assignedMasterParts, Number formatId, List userTools, boolean flag) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyItemSerialExists has no caller");
	}

	@Override
	public int updateDiscrepancyItem(String targetPartNumber, String targetKey, Number componentPartQuantity) {
		throw new UnsupportedOperationException("ISerialDao.updateDiscrepancyItem has no caller");
	}

	@Override
	public List selectSerialNumberOfDiscrepancyItem(String targetPartNumber, Number componentPartQuantity) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialNumberOfDiscrepancyItem has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExists(String userId, Number targetKey, Number planEffectivityBegin, String targetRoutingId, String targetOrderVersion, String planEffectivityEnd, String buyoffStatus) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffExists has no caller");
	}

	@Override
	public List selectReferenceId(String orderId, Number version, Number treeFlag, String planEffectivityEnd, String targetNodeId, String targetRoutingId) {
		throw new UnsupportedOperationException("ISerialDao.selectReferenceId has no caller");
	}

	@Override
	public boolean selectSerialOperationToolExists(String orderId, Number operationKey, String targetRoutingId, String targetPartNumber, String assignedAltPn, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationToolExists has no caller");
	}

	@Override
	public List selectSerialOperationPartInformation(String targetOrderId, Number serialId, Number operIteration, String buyOffKey, String dataCollectKey, String opeItmsKey, String opeToolKey, String dispoGroup, String processSeq, String installQty, String usageTypeCodes, String cpn, String smihmr, String targetPartNumber, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationPartInformation has no caller");
	}

	@Override
	public int deleteAsWorkedBomInformation(String statusParameter) {
		throw new UnsupportedOperationException("ISerialDao.deleteAsWorkedBomInformation has no caller");
	}

	@Override
	public Number selectTotalPartQuantityFromAsWorkedBom(String newOpNode, String sorderId, String orderVersion, String refURC, String refRevision, String oldOpNode, String partNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectTotalPartQuantityFromAsWorkedBom has no caller");
	}

	@Override
	public int updateRemoveFlag(String refNumber, String targetPartNumber, String targetKey, String refRevision, String targetOrderVersion, String part, String orderVersion, String recheckURC, String revDifference) {
		throw new UnsupportedOperationException("ISerialDao.updateRemoveFlag has no caller");
	}

	@Override
	public List selectAsWorkedBomDetail(String orderId, String orderVersion, String assignedItemNum, String assignedPartNum) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomDetail has no caller");
	}

	/**
	 * The reference designators (REF_DES) that the order's operations plan for more than one
	 * item, in order.
	 */
	@Override
	public List selectReferenceDesignator(String orderId) {
		// Null and N/A designators are left out. A designator counts when its part rows name more
		// than one distinct planned item.
		return rows("SELECT REF_DES FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND REF_DES IS NOT NULL AND REF_DES <> 'N/A' "
				+ "GROUP BY REF_DES HAVING COUNT(DISTINCT PLND_ITEM_ID) > 1 ORDER BY REF_DES ", orderId);
	}

	@Override
	public boolean selectSerialOperationExists(String targetPartNumber, Number operationIteration, Number serialId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationExists has no caller");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String targetNodeId, Number operationIteration, Number operationKey, String serialId, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationDataCollectionExists has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExists(String key, Number oldop, String refDesCode, String orderVersion, String part, Number refRevision) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffExists has no caller");
	}

	@Override
	public List selectAsWorkedBomInformation(String targetPartNumber, String assignedComputerMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomInformation has no caller");
	}

	@Override
	public Map selectAsWorkedItemInformationByPartNumber(String newOpNode, String assignedMasterParts, String assignedComputerMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedItemInformationByPartNumber has no caller");
	}

	@Override
	public List selectAsWorkedItemInformationByPartNo(String targetPartNumber, String sorderId, String assignedComputerMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedItemInformationByPartNo has no caller");
	}

	@Override
	public List selectAsWorkedItemInformationBySerialNo(String targetPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedItemInformationBySerialNo has no caller");
	}

	@Override
	public Map selectSerialOperationPart(String serialId, Number operationIteration, Number operationKey, String currentLotNumber, String currentOrderId, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationPart has no caller");
	}

	@Override
	public Number selectTotalPartQuantity(String targetPartNumber, String assignedComputerPart, String partQuantity, String orderVersion, String targetNodeWorkInProgress, String targetOrderVersion, String targetLotItemId, String targetOrderId, String refRevision) {
		throw new UnsupportedOperationException("ISerialDao.selectTotalPartQuantity has no caller");
	}

	@Override
	public int updateAsWorkedBom(String targetPartNumber, String assignedAltPn, String assignedComputerAltPn, String assignedMasterParts, String assignedComputerMasterParts, String targetNodeId, String targetRoutingId, String firstPart, String firstAltPart, String secondPart) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedBom has no caller");
	}

	@Override
	public int updateAsWorkedBom(String useableQuantity, String orderVersion, String editionNote, String utureFlag, String targetKey, String targetNodeId, String targetRoutingId, Number tcdsCorrectiveActionId, Number currentEconomicOrderQuantity, Number calibrationValidationDates, String replacementLevel) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedBom has no caller");
	}

	@Override
	public List selectAsWorkedBom(String targetPartNumber, String assignedMasterParts, String assignedComputerMasterParts, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBom has no caller");
	}

	@Override
	public List selectStepKey(String targetPartNumber, Number operationIteration, String serialId, String targetOrderId, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectStepKey has no caller");
	}

	@Override
	public List selectSerialOperationBuyoffInformation(String targetPartNumber, Number operationIteration, String serialId, String targetOrderId, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffInformation has no caller");
	}

	@Override
	public List selectOperationBuyoffInformation(String targetPartNumber, Number operationIteration, String serialId, String targetOrderId, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationBuyoffInformation has no caller");
	}

	@Override
	public int updateSerialOperationBuyoff(String recBack, String recVsNre, Number track, Number refRevision, String targetNodeId, String targetRoutingId, String control, String cibut, Number pendingCount) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationBuyoff has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExists(String currentEconomic, Number track, Number operationKey, String refRevision, String key, String flag, Number buyoffCount) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffExists has no caller");
	}

	@Override
	public Number selectMinimumBuyoff(String buyOffKey, Number iteration, Number oldOp, String refDes, String key, String serv_su, String cibut) {
		throw new UnsupportedOperationException("ISerialDao.selectMinimumBuyoff has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExists(String old, Number recheckSequence, Number track, Number refRevision, String recheckFiling, String refDes, String cpnCode) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffExists has no caller");
	}

	@Override
	public Number selectMaximumBuyoff(String buyOffKey, Number iteration, Number oldOp, String refDes, String control, String cibut, String cpnCode) {
		throw new UnsupportedOperationException("ISerialDao.selectMaximumBuyoff has no caller");
	}

	@Override
	public int updateBuyoffStatus(String refDes, String tcdsCorrectiveActionId, Number track, Number refRevision, String assignedMasterParts, String recheckStatus, String control, String recheckNotes, Number pendingCount) {
		throw new UnsupportedOperationException("ISerialDao.updateBuyoffStatus has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExists(String remoltedFlag, Number track, Number operationKey, String refRevision, String orderId, String control, String cibut, String recheckMfgLooseFlag) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffExists has no caller");
	}

	@Override
	public int updateBuyoffStatus(String referenceDesignator, String ReferenceCode, Number track, Number operationKey, String recheckApplicable, String targetNodeId, String targetRoutingId, String cibut, String pendingCount) {
		throw new UnsupportedOperationException("ISerialDao.updateBuyoffStatus has no caller");
	}

	@Override
	public List selectOperationBuyoffInformation(String key, Number iteration, String oldOp, String refDes, String control, String cpnCode) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationBuyoffInformation has no caller");
	}

	@Override
	public boolean selectOperationBuyoffExists(String positionLong, Number buyoffStepLevelFlag, Number verWoAlignment, String dev_targetKey, String inspector, String reassignedMasterParts, String method, String stepOrderKey, Number buyoffPendingCount) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationBuyoffExists has no caller");
	}

	@Override
	public int updateBuyoffStatus(String refDes, String recheckApplicable, Number buyoffStepLevelFlag, Number refRevision, String targetNodeId, String targetRoutingId, String control, String cpnCode, String seq, Number pendingCount) {
		throw new UnsupportedOperationException("ISerialDao.updateBuyoffStatus has no caller");
	}

	@Override
	public int updateSerialOperationBuyoff(String referenceDesignatorCode, String referenceId, Number num, Number prevPendingBuyoffFlag, String usageTypeCode, String ftfxCode, String pendingFlag, String level11Flag, String buyoffId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationBuyoff has no caller");
	}

	@Override
	public boolean selectSerialOperationItemExists(String plugRefDesZn, Number recheckSequence, Number track, String operationKey, String refRevision, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemExists has no caller");
	}

	@Override
	public List selectOperationNumber(String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationNumber has no caller");
	}

	@Override
	public List selectOrderId(String orderId, String orderVersion, String assignedItemNum, String assignedPartNum) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderId has no caller");
	}

	@Override
	public List selectDiscrepancyItemInformation(String componentPartNumber, String assignedMasterParts, String targetPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyItemInformation has no caller");
	}

	@Override
	public Map selectAsWorkedBomAndItemDescriptionMasterAllInformation(String oldOpNode, String newOpNode, Number earLevel, Number refRevision, String refDes, String sorderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomAndItemDescriptionMasterAllInformation has no caller");
	}

	@Override
	public Map selectAsWorkedBomInformation(String targetPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomInformation has no caller");
	}

	/**
	 * Updates a collected part (as-worked row): expiration date, spool, optional data 1-4,
	 * comments, component serial and lot number, the part it was removed from (part, serial and
	 * lot number), the UID label, the user and the user-defined fields. The sixth argument and the
	 * staging location (recorded elsewhere) are not stored.
	 */
	@Override
	public int updateAsWorkedBom(Date expirationDate, String spoolNumber, String optionalData1, String optionalData2,
			String optionalData3, Date unused, String optionalData4, String comments, String serialNumber, String lotNumber,
			String stagingLocation, String removedFromPart, String removedFromSerialNumber, String removedFromLotNumber,
			String uidLabel, String userName, String asWorkedBomId, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2,
			Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4,
			Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b) {
		// Updates by AS_WORKED_BOM_ID alone, so at most one row. Every listed column is
		// overwritten, and null arguments clear values.
		return change("UPDATE SFWID_AS_WORKED_BOM SET EXP_DATE = ?, SPOOL_NO = ?, OPT_DC1_VALUE = ?, OPT_DC2_VALUE = ?, "
				+ "OPT_DC3_VALUE = ?, OPT_DC4_VALUE = ?, COMMENTS = ?, SERIAL_NO = ?, LOT_NO = ?, REMOVE_FROM_PART = ?, "
				+ "REMOVE_FROM_SERIAL_NO = ?, REMOVE_FROM_LOT_NO = ?, UID_LABEL = ?, UPDT_USERID = ?, "
				+ "UCF_ASWRKD_BOM_VCH1 = ?, UCF_ASWRKD_BOM_VCH2 = ?, UCF_ASWRKD_BOM_VCH3 = ?, UCF_ASWRKD_BOM_VCH4 = ?, "
				+ "UCF_ASWRKD_BOM_VCH5 = ?, UCF_ASWRKD_BOM_VCH6 = ?, UCF_ASWRKD_BOM_VCH7 = ?, UCF_ASWRKD_BOM_VCH8 = ?, "
				+ "UCF_ASWRKD_BOM_VCH9 = ?, UCF_ASWRKD_BOM_VCH10 = ?, UCF_ASWRKD_BOM_VCH11 = ?, UCF_ASWRKD_BOM_VCH12 = ?, "
				+ "UCF_ASWRKD_BOM_VCH13 = ?, UCF_ASWRKD_BOM_VCH14 = ?, UCF_ASWRKD_BOM_VCH15 = ?, UCF_ASWRKD_BOM_NUM1 = ?, "
				+ "UCF_ASWRKD_BOM_NUM2 = ?, UCF_ASWRKD_BOM_NUM3 = ?, UCF_ASWRKD_BOM_NUM4 = ?, UCF_ASWRKD_BOM_NUM5 = ?, "
				+ "UCF_ASWRKD_BOM_DATE1 = ?, UCF_ASWRKD_BOM_DATE2 = ?, UCF_ASWRKD_BOM_DATE3 = ?, UCF_ASWRKD_BOM_DATE4 = ?, "
				+ "UCF_ASWRKD_BOM_DATE5 = ?, UCF_ASWRKD_BOM_FLAG1 = ?, UCF_ASWRKD_BOM_FLAG2 = ?, UCF_ASWRKD_BOM_FLAG3 = ?, "
				+ "UCF_ASWRKD_BOM_FLAG4 = ?, UCF_ASWRKD_BOM_FLAG5 = ?, UCF_ASWRKD_BOM_VCH255_1 = ?, UCF_ASWRKD_BOM_VCH255_2 = ?, "
				+ "UCF_ASWRKD_BOM_VCH255_3 = ?, UCF_ASWRKD_BOM_VCH4000_1 = ?, UCF_ASWRKD_BOM_VCH4000_2 = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE AS_WORKED_BOM_ID = ? ", expirationDate, spoolNumber, optionalData1, optionalData2,
				optionalData3, optionalData4, comments, serialNumber, lotNumber, removedFromPart, removedFromSerialNumber,
				removedFromLotNumber, uidLabel, userName, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8,
				ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5,
				ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch255a,
				ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b, asWorkedBomId);
	}

	@Override
	public Map selectSerialInformation(String orderId, Number orderVersion, Number assembly, String assignedMasterParts, String assignedComputerMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialInformation has no caller");
	}

	@Override
	public boolean selectSerialDescriptionExists(String monReqDt, String custPN, String textField3, String textField2) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialDescriptionExists has no caller");
	}

	@Override
	public int updateSerialOperationWithStartDate(String serialStatus, String textField5, String mfrRecId, Date actualStartDate, Date actualEndDate, Date dateField2, String textField1, String textField3, Number drRec_Code, Number dateField1, String textField2, String textField23) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationWithStartDate has no caller");
	}

	@Override
	public int updateSerialOperationStatusAndDates(String recStatus, String umoFooter, String drId, Date actCmpDt, String actDurInMin, String assPartNum, Number date, Number textField27, String textField22, String textField24) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationStatusAndDates has no caller");
	}

	@Override
	public boolean selectOperationItemsExist(String targetPartNumber, String targetOrderId, String targetOrderVersion, String serialNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationItemsExist has no caller");
	}

	@Override
	public boolean selectAsWorkedBomExist(String orderId, String orderId2, String refdesCode, String serialNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomExist has no caller");
	}

	@Override
	public boolean selectSerialOperationForOrderExists(String targetNodeId, Number assemblyLevel, Number refRevision, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationForOrderExists has no caller");
	}

	@Override
	public String selectSerialOperationStatus(String serialId, Number assemblyLevel, String refRevision, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationStatus has no caller");
	}

	@Override
	public Map selectSerialOperationStatusInBatch(String serialId, Number assemblyLevel, String refRevision, String targetOrderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationStatusInBatch has no caller");
	}

	@Override
	public boolean selectSerialOperationItemExists(String orderId, String orderId2, String refdesCode, String serialNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemExists has no caller");
	}

	@Override
	public boolean selectSerialOperationWithOperationStatusExists(String targetNodeId, Number assemblyLevel, Number refRevision, String orderId, String orderVersion, String targetRoutingId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationWithOperationStatusExists has no caller");
	}

	@Override
	public List selectAsWorkedBomInformation(String targetPartNumber, String refRevision, String orderId) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomInformation has no caller");
	}

	@Override
	public int updateSerialOperationOrderId(String orderId, String refRevision, String orderVersion, String userName) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationOrderId has no caller");
	}

	@Override
	public Object selectColumnValueFromSerialOperation(String AND, String drRec_Code, Number txtNum27, Number txtNum29, String txtVal9, String colNm) {
		throw new UnsupportedOperationException("ISerialDao.selectColumnValueFromSerialOperation has no caller");
	}

	@Override
	public boolean selectIsIncompleteDataCollectionInTextTypeBlock(String assPnDescription, Number drRec_Code, Number txtNum27, String txtVal20) {
		throw new UnsupportedOperationException("ISerialDao.selectIsIncompleteDataCollectionInTextTypeBlock has no caller");
	}

	@Override
	public boolean selectIsIncompleteBuyoffInTextTypeBlock(String includePropagationFlag, Number txtNum29, Number txtNum27, String txtVal9) {
		throw new UnsupportedOperationException("ISerialDao.selectIsIncompleteBuyoffInTextTypeBlock has no caller");
	}

	@Override
	public boolean selectOperationDataCollectionWithOptionalFlagExists(String assPnIte, Number drSec, String dropshipFlag, String refRevision, String refDesValue, String template) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationDataCollectionWithOptionalFlagExists has no caller");
	}

	@Override
	public boolean selectSerialOperationItemExists(String refRevision, Number drSec, String drType, String refDes, String controlId, String extraFlag, String dc, String cpc_itemNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemExists has no caller");
	}

	@Override
	public boolean selectSerialOperationToolExists(String refType, Number drSec, String dropshipFlag, String itemRefDesValue, String dc, String zoneCode, String zoneCode2, String pn, String controlId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationToolExists has no caller");
	}

	@Override
	public Map selectOperationDescription(String assPnIte, Number PN, Number refRevision) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationDescription has no caller");
	}

	@Override
	public List selectOperationKey(String refDes) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationKey has no caller");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String template, String templateId, String refDesValue) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationDataCollectionExists has no caller");
	}

	@Override
	public List selectOperationKeyDescription(String refimg, String refRevision, Number drRec_Code) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationKeyDescription has no caller");
	}

	@Override
	public List selectOrderNodeAndLinkDescription(String targetOrderId, String targetOrderVersion, String ref_URC, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderNodeAndLinkDescription has no caller");
	}

	@Override
	public Map selectSerialAndLotNumber(String targetPartNumber, String assignedMasterParts, String assignedComputerMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialAndLotNumber has no caller");
	}

	@Override
	public int updateAlterationFlag(String alterationFlag, String repairContainerStatus, String repairCodeStatus, Number drRec_Code, Number iteration, String co_id) {
		throw new UnsupportedOperationException("ISerialDao.updateAlterationFlag has no caller");
	}

	@Override
	public int updateOrderNodeWithAlterationFlag(String alterationFlag, String repairContainerStatus, String repairCodeStatus, Number drRec_Code, Number iteration) {
		throw new UnsupportedOperationException("ISerialDao.updateOrderNodeWithAlterationFlag has no caller");
	}

	@Override
	public List selectOperationItems(Number iteration, Number oldOp, String it, String buyOffKey, String type) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationItems has no caller");
	}

	@Override
	public List selectOrderId(Number iteration, Number oldOP, String refNumber, String itemNumber, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderId has no caller");
	}

	@Override
	public boolean selectSerialOperationInformationExists(String serialNumber, Number drSec, Number drRec_Code, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationInformationExists has no caller");
	}

	@Override
	public int updateDiscrepancyComponentSerial(String userName, String assignedMasterParts, Number drRev) {
		throw new UnsupportedOperationException("ISerialDao.updateDiscrepancyComponentSerial has no caller");
	}

	@Override
	public boolean selectAsWorkedBomExists(String orderId2, String orderId, String orderVersion, String refdesCode) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomExists has no caller");
	}

	@Override
	public boolean selectAsWorkedBomExists(String targetPartNumber, String assignedMasterParts, String targetKey) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedBomExists has no caller");
	}

	@Override
	public Map selectItemFlags(String targetPartNumber, Number iteration, Number oldOp, String targetNodeId) {
		throw new UnsupportedOperationException("ISerialDao.selectItemFlags has no caller");
	}

	@Override
	public void insertDiscrepancyItemSerial(String desRec_Code, String orderId, Number drSec_flag, String Rev_Code, String itemDescription) {
		throw new UnsupportedOperationException("ISerialDao.insertDiscrepancyItemSerial has no caller");
	}

	@Override
	public int deleteDiscrepancyItemSerial(String orderId2, Number drRev, String orderId, String refdesCode) {
		throw new UnsupportedOperationException("ISerialDao.deleteDiscrepancyItemSerial has no caller");
	}

	@Override
	public boolean selectAsWorkedItemExists(String targetPartNumber, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedItemExists has no caller");
	}

	@Override
	public int updateSerialOperationItems(String orderId, String txtVal3, String body, Number txtNum5, String bodyParts, String txtVal8, String refdes, String orderId2) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationItems has no caller");
	}

	@Override
	public Map selectSerialOperationItemsAndLotItems(String orderId2, String to, Number drsec, Number drRec_Code, String txtVal9, String targetLotId, Number orderId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemsAndLotItems has no caller");
	}

	@Override
	public int selectDiscrepancyItemSerialCount(String orderId2, Number drRev, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyItemSerialCount has no caller");
	}

	@Override
	public boolean discrepancyItemSerialRecordExist(String type, Number drsec, String OffSet, String orderId, String refdesCode) {
		throw new UnsupportedOperationException("ISerialDao.discrepancyItemSerialRecordExist has no caller");
	}

	@Override
	public List selectSerialAndOrderDetailsForUnit(String repairContainerStatus, String targetPartNumber, String unitNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialAndOrderDetailsForUnit has no caller");
	}

	@Override
	public Number selectSerialCount(String repairContainerStatus, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialCount has no caller");
	}

	@Override
	public void insertOperationItems(String mfgOrderId, String targetNodeId, String routingId, Number track, String recheckStatus, Number sequenceNumber, String control, Number orderKey, String supplementalOrderId, String supplementalOrderVersion, Number assemblyLevel, String jwvJWT, String partNumber, String tcdsCorrectiveActionId, String recheckMfgLooseFlag, Number repairContainerStatus, String old, String classification, String externalLevel11Inspectors, String recheckConsumedMfg, String recheckPercent, String repairCodeStatus, String validateFlag, String applicationType, String gxtValue, String dataXml, String text, String cpc_itemNumber, String targetLotId, String itemNumber2, String warningValue, String warningText, Number componentQuantity, Number collectedQuantity, String imageDataEditFlag, String credKey, String t5Quantity, String intEmpty, String intNull, String intFlag, String cpnDescription, String cpnCode, String vc_idmpMc, String suppStatus, String issueNo, String featureAssemblyFlag, String txtVal1, String editableFlag, String staticFlag, String fileName, String key, String operationIteration, String offSet, String txtVal2, Number user, Number stat, Number numberField1, Date dateCode, Date dateModified, Date datePublished, Date dateStartIssue, Date dateEffectiveTo, String textField1, String textField2, String textField3, String textField4, String textField5, String textField6, String textField7, String textField8, String textField9, String textField10, String textField11, String textField12, String textField13, String textField14, String textField15, Number numberField2, String textField16, String textField17, String textField18, String textField19, String textField20, String textField21, String textField22, String textField23) {
		throw new UnsupportedOperationException("ISerialDao.insertOperationItems has no caller");
	}

	@Override
	public List selectAllSerialOperationComponentPart(String targetPartNumber, Number iteration, Number oldOp, String targetNodeId, String buyoffTo, String extraFlag, String offSet, String type_removalPcs, String partNo, String cpnSerialNumber, String part_number, String targetKey, String refdesCode, String itemNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectAllSerialOperationComponentPart has no caller");
	}

	@Override
	public List selectDiscrepancyExists(String auditId, String type, String orderId, String offsetVersion, String part, String partZn, String censoredFlag) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyExists has no caller");
	}

	@Override
	public List selectBuyoffId(String offSet, Number buyoffLevel, Number buyoffTimestamp, String ordId, String offsetVersion, Number levelNumber, Number entryLevel, String dataEntryId) {
		throw new UnsupportedOperationException("ISerialDao.selectBuyoffId has no caller");
	}

	@Override
	public List selectOperationsInQueueActiveWithOperNo(String key, String partNo) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationsInQueueActiveWithOperNo has no caller");
	}

	@Override
	public int updateUserActivity(String orderId, String planEffectivityBegin, String activity) {
		throw new UnsupportedOperationException("ISerialDao.updateUserActivity has no caller");
	}

	@Override
	public int updateUserActivity(String support, String msg, String offset, String contents) {
		throw new UnsupportedOperationException("ISerialDao.updateUserActivity has no caller");
	}

	@Override
	public List selectOrderIds(String targetKey, String targetOrderVersion, String t5Quantity) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderIds has no caller");
	}

	/**
	 * Sets the remove flag (Y) of the as-worked rows that installed the component unit (part,
	 * serial and lot number; spool when given) in the assembly it is taken from (part, serial and
	 * lot number), with the user. The last argument is not used.
	 */
	@Override
	public int updateRemoveFlagForComponent(String partNumber, String serialNumber, String lotNumber, String spoolNumber,
			String parentPartNumber, String parentSerialNumber, String parentLotNumber, String removeFlag, String userName,
			String unused) {
		// Rows that already carry the flag given are skipped, so the count covers only rows
		// changed now. Null and N/A serial or lot numbers are treated the same, and a null spool
		// takes every spool.
		return change("UPDATE SFWID_AS_WORKED_BOM SET REMOVE_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE PART_NO = ? AND NVL(SERIAL_NO, 'N/A') = NVL(?, 'N/A') "
				+ "AND NVL(LOT_NO, 'N/A') = NVL(?, 'N/A') AND ( ? IS NULL OR SPOOL_NO = ? ) AND PARENT_PART_NO = ? "
				+ "AND NVL(PARENT_SERIAL_NO, 'N/A') = NVL(?, 'N/A') AND NVL(PARENT_LOT_NO, 'N/A') = NVL(?, 'N/A') "
				+ "AND NVL(REMOVE_FLAG, 'N') <> ? ", removeFlag, userName, partNumber, serialNumber, lotNumber, spoolNumber,
				spoolNumber, parentPartNumber, parentSerialNumber, parentLotNumber, removeFlag);
	}

	@Override
	public boolean selectOrderItemExists(String itemNumber, Number iteration, Number oldOp, String offsetId, String assPnDescription, String announcementId) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderItemExists has no caller");
	}

	@Override
	public Number selectStepKey(String itemNumber, Number iteration, String orderId2, String orderId3, String itemNumber2, String value1, String value2, String value3) {
		throw new UnsupportedOperationException("ISerialDao.selectStepKey has no caller");
	}

	@Override
	public List selectOperationsAndStepHasSameRefDes(String itemNumber, Number iteration, Number oldOp, String offsetId, String targetOrderId, String targetOrderId1, String double2, String xBonusValue, String xBonusAmountInit) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationsAndStepHasSameRefDes has no caller");
	}

	@Override
	public List selectSerialIds(String serialNumber, String orderId, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialIds has no caller");
	}

	@Override
	public int updateRelatedOrders(String dummyCode, String firstCol, String olgrp_name) {
		throw new UnsupportedOperationException("ISerialDao.updateRelatedOrders has no caller");
	}

	@Override
	public int updateSerialDescriptionForUid(String textField3, String textField2, String textField1, String assignedPCLoc, String fileName, String body, String jobStartTime, String locator) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescriptionForUid has no caller");
	}

	@Override
	public int updateAsWorkedBomForUid(String olgrp_name, String uom_note, String isActive, String assPnSection, String assignedComputerBranchLoc) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedBomForUid has no caller");
	}

	@Override
	public String selectSerialStatusBySerialNumber(String offStatus, String version) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialStatusBySerialNumber has no caller");
	}

	@Override
	public Number selectTotalPartInstalledQty(String assPnKit, String assPnSection, String part, String cpnCode, String partNo, String storBinCode, String assignedComputerPart, String assignedComputerBranchLoc, String acv, String fcv, String balance, boolean in) {
		throw new UnsupportedOperationException("ISerialDao.selectTotalPartInstalledQty has no caller");
	}

	@Override
	public Number selectTotalPartRemovedQty(String actionCode, String assPnKit, String assPnSection, String part, String partNo, String storBinCode, String assignedFCNAveCostBasePrice, String assignedComputerPart, String cva, String acv, String fcv, boolean in) {
		throw new UnsupportedOperationException("ISerialDao.selectTotalPartRemovedQty has no caller");
	}

	@Override
	public int updateRemoveFlag(String offAlignedSignature, String itemNo, String partNo, String storBinCode, String tagId, String licenseKey, String iss, String issuedBy, String refString, String serialNumber, String lotNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateRemoveFlag has no caller");
	}

	@Override
	public int updateRemoveFlag(String oaSes, String item, String partNo) {
		throw new UnsupportedOperationException("ISerialDao.updateRemoveFlag has no caller");
	}

	@Override
	public Number selectOrderOperItemCollectedQty(String orderId, Number componentCollectedQuantity, String componentPartKey, String operationIteration, String partNumber, String split, String text, String auth_server) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderOperItemCollectedQty has no caller");
	}

	@Override
	public Number selectTotalUsableQtyInOrder(String sSesNbr, String txtVal1, String txtVal5, String txtVal9, String txtVal27, String txtVal29, String refDesIcon) {
		throw new UnsupportedOperationException("ISerialDao.selectTotalUsableQtyInOrder has no caller");
	}

	@Override
	public boolean anotherIssuedItemExist(String recheckURC, Number alternateCategory, String refdesCode, String partRevision, String partNumber, String refDes, String fclZone, String refdesCompleteZn) {
		throw new UnsupportedOperationException("ISerialDao.anotherIssuedItemExist has no caller");
	}

	@Override
	public boolean selectIssuedItemExist(String orderId, Number operationIteration, String targetPartNumber, String classificationZn, String refRevision, String itemCode, String col_1, String col_2, String conflictMfgCode, boolean flag, Number quantity) {
		throw new UnsupportedOperationException("ISerialDao.selectIssuedItemExist has no caller");
	}

	@Override
	public List selectToolCrossOrderAndSerialInfo(String problemPath, String type, List<String> customerKeywords, Number severityRating, Number seesId, String searchRoot) {
		throw new UnsupportedOperationException("ISerialDao.selectToolCrossOrderAndSerialInfo has no caller");
	}

	@Override
	public List selectOrderSupplementalRework(String assignedPCLoc, String featureKey, String orderVersion) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderSupplementalRework has no caller");
	}

	/**
	 * Sets the consumed flag (Y or N) of the material issued to the order for the operation or to
	 * the whole order (no operation) for the planned item and reference designator: the issued item
	 * with the serial and lot number, and the spool when one is given, with the user.
	 */
	@Override
	public int updateIssuedConsumeFlag(String orderId, Number operationKey, String plannedItemId, String referenceDesignator,
			String issuedItemId, String serialNumber, String lotNumber, String spoolNumber, String consumedFlag, String userName) {
		// Issues to the whole order (null OPER_KEY) and issues without a planned item always
		// qualify, so a null operation key reaches only those. Null and N/A are the same for
		// designator, serial and lot, and a null spool takes every spool.
		return change("UPDATE SFWID_ORDER_ITEM_ISSUED SET ISSUED_CONSUMED = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND ( OPER_KEY = ? OR OPER_KEY IS NULL ) "
				+ "AND ( PLND_ITEM_ID = ? OR PLND_ITEM_ID IS NULL ) AND NVL(REF_DES, 'N/A') = NVL(?, 'N/A') AND ISSUED_ITEM_ID = ? "
				+ "AND NVL(ISSUED_SERIAL_NO, 'N/A') = NVL(?, 'N/A') AND NVL(ISSUED_LOT_NO, 'N/A') = NVL(?, 'N/A') "
				+ "AND ( ? IS NULL OR ISSUED_SPOOL_NO = ? ) ", consumedFlag, userName, orderId, operationKey, plannedItemId,
				referenceDesignator, issuedItemId, serialNumber, lotNumber, spoolNumber, spoolNumber);
	}

	@Override
	public boolean checkForAsWorkedBomItem(String bonusAmountTotal, Number valueIfBonusValueToZero, Number dummyFlag, String code, String id) {
		throw new UnsupportedOperationException("ISerialDao.checkForAsWorkedBomItem has no caller");
	}

	@Override
	public int updateSerialDescriptionWithDates(String updPost, String updPre, Date createdDate, Date actStartDt, String custPO, String custPN, String orderId, String orderVersion, String auth_soft_cpu) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescriptionWithDates has no caller");
	}

	@Override
	public List selectSerialNumberTab(String sorderId, String sorderId1) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialNumberTab has no caller");
	}

	@Override
	public List selectSerialNumberTab(String sorderId, String sorderId1, String sorderId2, String sorderId3) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialNumberTab has no caller");
	}

	@Override
	public Number selectPartConsumedQty(String sorderId, String sorderId1, String offset_serial) {
		throw new UnsupportedOperationException("ISerialDao.selectPartConsumedQty has no caller");
	}

	@Override
	public int selectInspectionUnitQty(String sorderId, String offset, String value) {
		throw new UnsupportedOperationException("ISerialDao.selectInspectionUnitQty has no caller");
	}

	@Override
	public int updateSerialOperationItemInfo(String orderId, String txtVal3, String body, Number txtNum5, Number refRevision, String txtVal8, String refdes, String text_10, String partNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialOperationItemInfo has no caller");
	}

	@Override
	public List selectIssuedMaterialInformation(String orderId, String orderId1, String filterValue, String cpcSendParm, String param) {
		throw new UnsupportedOperationException("ISerialDao.selectIssuedMaterialInformation has no caller");
	}

	@Override
	public List selectComponentConsumedOrders(String orderId, String orderVersion, String orderId2, String orderVersion2, String part, String refNum, String refdesCode, String operNum) {
		throw new UnsupportedOperationException("ISerialDao.selectComponentConsumedOrders has no caller");
	}

	@Override
	public Map<String,Map> selectSerialLotInfos(String orderVersion, List<String> containerId) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialLotInfos has no caller");
	}

	@Override
	public List selectAvailableSerialNumbersForDecision(String iss, String assNvbRecord) {
		throw new UnsupportedOperationException("ISerialDao.selectAvailableSerialNumbersForDecision has no caller");
	}

	@Override
	public List selectSerialLotSpoolNoIssued(String comp_Part_Xid, Number lotItemType, String assignedMasterParts, String mfgOrder, String mfgOPPublishingOrg, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialLotSpoolNoIssued has no caller");
	}

	@Override
	public boolean selectAssignedAltToolExists(String assignedAltPcZn, Number dropshipFlag, String assignedIssuedItemNum, String refDesIcon, String assignedMasterParts, String act_bin) {
		throw new UnsupportedOperationException("ISerialDao.selectAssignedAltToolExists has no caller");
	}

	@Override
	public List selectAliasItemSerialInfo(String assignedMasterParts, String assignedAltPc, String refDesIcon) {
		throw new UnsupportedOperationException("ISerialDao.selectAliasItemSerialInfo has no caller");
	}

	@Override
	public Map selectAsWorkedItemInfo(String targetKey, String targetNodeId, String targetRoutingId) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedItemInfo has no caller");
	}

	@Override
	public boolean doesComponentPartAliasSerialLotExist(String assignedMasterParts, String assignedAltPc, String refDesIcon) {
		throw new UnsupportedOperationException("ISerialDao.doesComponentPartAliasSerialLotExist has no caller");
	}

	@Override
	public int updateOrderQuantity(Number inspectionQuantity, String serialUsed) {
		throw new UnsupportedOperationException("ISerialDao.updateOrderQuantity has no caller");
	}

	@Override
	public int updateLotQuantity(String lotSize, Number serialUsed) {
		throw new UnsupportedOperationException("ISerialDao.updateLotQuantity has no caller");
	}

	@Override
	public int updatePartActionOfWholeEmbedGrid(String offset, Number drSec, Number txtVal1, String txtVal9, String buyoffTime) {
		throw new UnsupportedOperationException("ISerialDao.updatePartActionOfWholeEmbedGrid has no caller");
	}

	@Override
	public Map selectAsWorkedItemHoldInformation(String unitNumber) {
		throw new UnsupportedOperationException("ISerialDao.selectAsWorkedItemHoldInformation has no caller");
	}

	@Override
	public boolean isSelectedUnitRemovedInOrder(String targetPartNumberAssociatedOrderVersion, String cpnCode, String sorderId, String orderVersion, String partSerialLotNumberParentRefDes, String issue, String partNumberAssignedAltPartNumber, String offset) {
		throw new UnsupportedOperationException("ISerialDao.isSelectedUnitRemovedInOrder has no caller");
	}

	/** Records the user's position in the operation: step, tag and text type, reference. */
	@Override
	public void insertUserOperWalkThroughPtr(String userName, String orderId, Number operationKey, Number stepKey, String tagType,
			String textType, String referenceId) {
		// The user is bound twice, as USERID and as UPDT_USERID.
		add("INSERT INTO SFWID_USER_OPER_LAST_POS (USERID, ORDER_ID, OPER_KEY, STEP_KEY, TAG_TYPE, TEXT_TYPE, REF_ID, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, " + now() + ", 'INSERTED') ", userName, orderId,
				operationKey, stepKey, tagType, textType, referenceId, userName);
	}

	@Override
	public void insertUserGroupJobWalkThroughPtr(String gmJUserName, String unit_commitment_id, String pstSelected, String itemNumber, String buyoff_id, Number sequenceNumber) {
		throw new UnsupportedOperationException("ISerialDao.insertUserGroupJobWalkThroughPtr has no caller");
	}

	/** Moves the user's position in the operation to the step, tag and text type, reference. */
	@Override
	public void updateUserOperWalkThroughPtr(String userName, String orderId, Number operationKey, Number stepKey, String tagType,
			String textType, String referenceId) {
		// Keyed by user, order and operation; when no position row exists nothing changes.
		change("UPDATE SFWID_USER_OPER_LAST_POS SET STEP_KEY = ?, TAG_TYPE = ?, TEXT_TYPE = ?, REF_ID = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE USERID = ? AND ORDER_ID = ? AND OPER_KEY = ? ",
				stepKey, tagType, textType, referenceId, userName, userName, orderId, operationKey);
	}

	@Override
	public void updateUserGroupJobWalkThroughPtr(String gmJUserName, String unit_commitment_id, String pstSelected, String itemNumber, String buyoff_id, Number sequenceNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateUserGroupJobWalkThroughPtr has no caller");
	}

	/**
	 * The units' accepted buyoffs of the reference at the operation or step (unit, buyoff, type,
	 * title, comments, user and time), in display order; with a group job only those of its
	 * units. The last argument is not used.
	 */
	@Override
	public List selectAcceptedBuyoff(String orderId, Number operationKey, Number stepKey, String referenceId, String groupJobNo,
			String unused) {
		String sql = "SELECT S.ORDER_ID, S.OPER_KEY, S.STEP_KEY, S.LOT_ID, S.SERIAL_ID, S.BUYOFF_ID, B.BUYOFF_TYPE, B.BUYOFF_TITLE, "
				+ "S.BUYOFF_STATUS, S.COMMENTS, S.UPDT_USERID, S.TIME_STAMP FROM SFWID_SERIAL_OPER_BUYOFF S, SFWID_OPER_BUYOFF B "
				+ "WHERE B.ORDER_ID = ? AND B.OPER_KEY = ? AND B.STEP_KEY = ? AND B.REF_ID = ? AND S.ORDER_ID = B.ORDER_ID "
				+ "AND S.OPER_KEY = B.OPER_KEY AND S.STEP_KEY = B.STEP_KEY AND S.BUYOFF_ID = B.BUYOFF_ID AND S.BUYOFF_STATUS = 'ACCEPT' ";
		// An empty or null group job takes every unit with the accepted buyoff.
		if (StringUtils.isEmpty(groupJobNo)) {
			return rows(sql + "ORDER BY B.DISPLAY_LINE_NO, S.SERIAL_ID ", orderId, operationKey, stepKey, referenceId);
		}
		return rows(sql + "AND EXISTS ( SELECT ? FROM SFWID_GROUP_JOB_SERIAL G WHERE G.GROUP_JOB_NO = ? AND G.ORDER_ID = S.ORDER_ID "
				+ "AND G.OPER_KEY = S.OPER_KEY AND G.LOT_ID = S.LOT_ID AND G.SERIAL_ID = S.SERIAL_ID ) "
				+ "ORDER BY B.DISPLAY_LINE_NO, S.SERIAL_ID ", orderId, operationKey, stepKey, referenceId, "X", groupJobNo);
	}

	@Override
	public Map selectOrderEmbeddedTag(String key, Number iteration, Number oldOp, String targetRoutingId, String targetNodeId, String workOrderNo) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderEmbeddedTag has no caller");
	}

	@Override
	public List selectNonSerialIdAndLotIdFromSerialDescription(String orderId, String assignedPartNo, String componentPartNumberMasterPartsRevision, String componentPartNumberMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectNonSerialIdAndLotIdFromSerialDescription has no caller");
	}

	@Override
	public List selectCollectedParts(String targetPartNumber, Number orderVersion, Number auth_member, String sorderId, String assignedSMTA, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectCollectedParts has no caller");
	}

	@Override
	public List selectCollectedTools(String ti, Number version, Number t5Quantity, String sorderId, String assignedSMTA, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectCollectedTools has no caller");
	}

	@Override
	public List selectCollectedDatCols(String rBasID, Number version, Number t5Quantity, String sorderId, String assignedSMTA, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.selectCollectedDatCols has no caller");
	}

	@Override
	public int deleteUserOperWalkThroughPtrForGroupJob(String gmJUserName) {
		throw new UnsupportedOperationException("ISerialDao.deleteUserOperWalkThroughPtrForGroupJob has no caller");
	}

	@Override
	public int updateLotStatus(String topValve, String postId) {
		throw new UnsupportedOperationException("ISerialDao.updateLotStatus has no caller");
	}

	@Override
	public int updateLotTableQuantity(String part, Number dcGroupID, Number dcGroupID2) {
		throw new UnsupportedOperationException("ISerialDao.updateLotTableQuantity has no caller");
	}

	@Override
	public int updateOrderStatusAndResumeFlag(String topValve, String workOrderId) {
		throw new UnsupportedOperationException("ISerialDao.updateOrderStatusAndResumeFlag has no caller");
	}

	@Override
	public List selectOrderHoldSerialLotInformation(String offset, String offset1) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderHoldSerialLotInformation has no caller");
	}

	@Override
	public int updateSerialNodeIteration(Number parent, String complete_text, String lvchecks, String orderId, String auth_bind_agent, String usageTypeCodes) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialNodeIteration has no caller");
	}

	@Override
	public int updateSerialNodeIterations(String sorderId, Number operationKey, String itemNo, String cpc_itemNumber, String lotItemId, String usageTypeCodes) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialNodeIterations has no caller");
	}

	@Override
	public int updateSerialNodeIterationPredecessor(String orderId, String orderVersion, String serialId, String sOperIterationId, String operationIteration) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialNodeIterationPredecessor has no caller");
	}

	@Override
	public int updateSerialNodeOrderId(String idmpMc, String portofolio, String dealerId, String orderId) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialNodeOrderId has no caller");
	}

	@Override
	public List selectOrderInfo(String orderId) {
		throw new UnsupportedOperationException("ISerialDao.selectOrderInfo has no caller");
	}

	@Override
	public int deleteDiscrepancyComponentSerial(String offset, Number drRev, String offset2, String itemNumber) {
		throw new UnsupportedOperationException("ISerialDao.deleteDiscrepancyComponentSerial has no caller");
	}

	@Override
	public void insertDiscrepancyComponentSerial(String orderId, String t5Quantity, String assignedAltPc, String assignedMasterParts, String assignedAltPn, String offsetBoolean, Number drSec_flag, String component_part_number) {
		throw new UnsupportedOperationException("ISerialDao.insertDiscrepancyComponentSerial has no caller");
	}

	@Override
	public boolean selectDiscrepancyItemSerialRecordExists(String offset, Number drsec, String classificationZn, String serialOrderId) {
		throw new UnsupportedOperationException("ISerialDao.selectDiscrepancyItemSerialRecordExists has no caller");
	}

	@Override
	public int updateOverInspectionUnitInfo(String userid, String pwd, String thisValue, String jdid) {
		throw new UnsupportedOperationException("ISerialDao.updateOverInspectionUnitInfo has no caller");
	}

	@Override
	public int updateInspOrderStepStatus(String login, String offset) {
		throw new UnsupportedOperationException("ISerialDao.updateInspOrderStepStatus has no caller");
	}

	@Override
	public int updateInspectionItemStatus(String item, String revision, String status) {
		throw new UnsupportedOperationException("ISerialDao.updateInspectionItemStatus has no caller");
	}

	@Override
	public boolean selectSerialDatColExists(String offset, String userTimezone) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialDatColExists has no caller");
	}

	@Override
	public String selectHoldId(String targetPartNumber, String assignedComputerPartsSequential) {
		throw new UnsupportedOperationException("ISerialDao.selectHoldId has no caller");
	}

	@Override
	public Map selectInspectionOrderDetails(String pwd1, String pwd, String jdidValue) {
		throw new UnsupportedOperationException("ISerialDao.selectInspectionOrderDetails has no caller");
	}

	@Override
	public boolean selectInspOrderSerialExist(String authorId, String pwd, String value, String component_part_number) {
		throw new UnsupportedOperationException("ISerialDao.selectInspOrderSerialExist has no caller");
	}

	@Override
	public int updateInspectionOrderQty(String mfgOPPublishingOrg) {
		throw new UnsupportedOperationException("ISerialDao.updateInspectionOrderQty has no caller");
	}

	@Override
	public int updateDiscrepancyItemSerial(String sorderId, String orderID, String exe, String aux, Number username, String consumed_mfg_opp, String mfgOPPublishingOrg, String forceMaintainFilenames) {
		throw new UnsupportedOperationException("ISerialDao.updateDiscrepancyItemSerial has no caller");
	}

	@Override
	public List selectSerialAndLotDescription(SerialDesc serialDesc, String password) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialAndLotDescription has no caller");
	}

	@Override
	public void updateAsWorkedItemStatus(SerialDesc serialDesc, String password) {
		throw new UnsupportedOperationException("ISerialDao.updateAsWorkedItemStatus has no caller");
	}

	@Override
	public List selectStoppedSerialOperInfo(SerialDesc serialDesc, String timezone) {
		throw new UnsupportedOperationException("ISerialDao.selectStoppedSerialOperInfo has no caller");
	}

	@Override
	public List selectRelatedOrders(String component_part_number, String targetPartNumber, String targetPartNumber2, String timezone) {
		throw new UnsupportedOperationException("ISerialDao.selectRelatedOrders has no caller");
	}

	@Override
	public int updateSerialDescForStop(SerialDesc serialDesc, String timezone) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialDescForStop has no caller");
	}

	@Override
	public int updateInspectionOrderQuantity(Number useableQuantity, String thisValue) {
		throw new UnsupportedOperationException("ISerialDao.updateInspectionOrderQuantity has no caller");
	}

	@Override
	public boolean isArchivingStartedForUnit(String mfgOPPublishingOrg, String assignedMasterParts) {
		throw new UnsupportedOperationException("ISerialDao.isArchivingStartedForUnit has no caller");
	}

	@Override
	public int updateSerialNumberInHold(String reasonClose, String currentKey, String refdes1, String componentPartNumber) {
		throw new UnsupportedOperationException("ISerialDao.updateSerialNumberInHold has no caller");
	}

	@Override
	public List<Map<String,Object>> selectReusedHoldInformation(String refdesCompleteZn) {
		throw new UnsupportedOperationException("ISerialDao.selectReusedHoldInformation has no caller");
	}

	@Override
	public int updateVariables(String totalPoints, String gradusResultMin, String gradusLastId, String endTime, String component_part_number) {
		throw new UnsupportedOperationException("ISerialDao.updateVariables has no caller");
	}

	@Override
	public boolean selectOperationDataCollectionExistsForTextType(String backtrace, Number scope, String propagationFilter, String filter, String count, Number severityFlag) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationDataCollectionExistsForTextType has no caller");
	}

	@Override
	public boolean selectSerialOperationToolExistsForTextType(String text, Number operationKey, String offset, String filler, String qty, String operNum, String assCpu, String issue, String offset5, Number severity) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationToolExistsForTextType has no caller");
	}

	@Override
	public boolean selectSerialOperationItemExistsForTextType(String cpc_Fm1, Number operationKey, String text, String distance, String fileName, String PN, String killPpidParm, String assOfp, Number severity) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemExistsForTextType has no caller");
	}

	@Override
	public boolean selectOperationDataCollectionWithOptionalFlagAndTextTypeExists(String todopuskenbestand, Number opnamedetailId, String periodeFrom, String periodeId, String producer, String fullUrl, Number severityFlag) {
		throw new UnsupportedOperationException("ISerialDao.selectOperationDataCollectionWithOptionalFlagAndTextTypeExists has no caller");
	}

	@Override
	public boolean selectDataCollectionOutsideLimitExistsForTextType(String backtrace, Number scope, String propagationFilter, String filter, String offsetAddress, Number severityFlag) {
		throw new UnsupportedOperationException("ISerialDao.selectDataCollectionOutsideLimitExistsForTextType has no caller");
	}

	@Override
	public boolean selectSerialOperationItemExistsForTextType(String target, Number operationKey, String text, String distance, String filename, String component_part_number, Number severityFlag) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationItemExistsForTextType has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExistsForTextType(String serialId, Number currentOpKey, String operId, Number dataColId, String entryId, String countFlag, Number severityFlag) {
		throw new UnsupportedOperationException("ISerialDao.selectSerialOperationBuyoffExistsForTextType has no caller");
	}

	@Override
	public void insertSerialNodes(String sorderId, String orderId, Number orderVersion, String zone) {
		throw new UnsupportedOperationException("ISerialDao.insertSerialNodes has no caller");
	}
}
