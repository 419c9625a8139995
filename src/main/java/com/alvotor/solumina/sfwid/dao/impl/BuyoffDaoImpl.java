/*
 * Answers and changes buyoff state for a work order's operations and steps by running
 * bind-parameter SQL through the inherited JDBC support. Small protected helpers wrap the
 * inherited query, update, delete, insert and batch calls. Each interface method builds its
 * statement from shared text fragments, such as the unit-buyoff join and the SET clause that
 * confirms suspected rows, and passes its arguments in the order of the ? marks. Existence checks
 * bind a literal X into the select list. One-row lookups return an empty map or null when nothing
 * matches. The instance keeps no state between calls besides its logger.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;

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
 * Data access for the buyoffs of work order operations and steps (SFWID_OPER_BUYOFF) and the
 * units' buyoff rows (SFWID_SERIAL_OPER_BUYOFF): whether buyoffs are accepted, open or partial,
 * where they sit in the text, the units' iteration and counters at an operation, and the
 * cleanup when buyoffs are removed from the text.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class BuyoffDaoImpl extends JdbcDaoSupport implements IBuyoffDao {

	protected final Log logger = LogFactory.getLog(BuyoffDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		// The value is the first entry of the row map, so the query must select exactly one
		// column; with several columns, which one comes back depends on the map's order.
		Map row = firstRowOrEmpty(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		// Reads all matching rows and keeps the first; extra rows are ignored rather than treated
		// as an error, so the WHERE clause must pin down the row that is wanted.
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			// An expected size of 1 makes a miss look like any other failed single-row lookup, so
			// callers can handle it the same way.
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		// Reached only with a non-empty row, because first throws on a miss; as with firstValue,
		// the query should select a single column.
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		// The values go through params in argument order, so each one must line up with one ? mark
		// in the text; the same holds for every helper below.
		return queryForString(sql.toString(), params(values));
	}

	/** The single number; throws EmptyResultDataAccessException when there is no row. */
	protected Number number(CharSequence sql, Object... values) {
		// Typed as Number rather than Integer, so callers should read the result with intValue or
		// longValue instead of casting.
		return (Number) queryForObject(sql.toString(), params(values), Number.class);
	}

	/** The single date; throws EmptyResultDataAccessException when there is no row. */
	protected Date date(CharSequence sql, Object... values) {
		return (Date) queryForObject(sql.toString(), params(values), Date.class);
	}

	protected int count(CharSequence sql, Object... values) {
		// Returns the int of a one-number query, such as SELECT COUNT(*).
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		// Returns the number of rows the UPDATE touched; the suspected-buyoff methods below return
		// it directly or add two such counts together.
		return update(sql.toString(), params(values));
	}

	protected int remove(CharSequence sql, Object... values) {
		// Returns the number of rows deleted, which the delete methods below pass back unchanged,
		// so 0 tells the caller that nothing matched.
		return delete(sql.toString(), params(values));
	}

	protected void add(CharSequence sql, Object... values) {
		insert(sql.toString(), params(values));
	}

	/** Runs one statement for each queued set of values. */
	protected int[][] batch(CharSequence sql, List<ParameterHolder> parameterHolders) {
		// A null or empty queue returns an empty outer array without sending anything to the
		// database, so callers can always pass their list.
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		// Wraps the per-set counts of the single batch in a one-element outer array.
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// The returned text is SQL, not a value: callers splice it into the statement after
		// TIME_STAMP =, so the database supplies the time when the statement runs.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		// For example, marks(3) gives "?, ?, ?" and marks(0) gives an empty string, which is why
		// inMarks handles the empty case itself.
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		// A list that starts with a quote is split only at quote-comma-quote, so commas and
		// semicolons inside quoted values are kept; otherwise every ; or , separates values. For
		// example, "a;b,,c" gives a, b and c, because the empty piece is dropped below.
		String trimmed = list.trim();
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			// Strips the leading and trailing quotes that the split leaves behind, and the add
			// below turns doubled quotes back into one, so "'a', 'b''c'" gives a and b'c.
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// marks(0) would leave IN () and an invalid statement; IN (NULL) stays valid, takes no
		// bind value, and matches no row because no comparison with NULL is true.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		// Concatenates the arrays in the order given, so each part's values can stay next to the
		// fragment that uses them; join({a}, {b, c}) gives {a, b, c}.
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The unit buyoffs (S) of the plan buyoffs (B) of the step with the reference. */
	protected static final String UNIT_BUYOFFS_OF_REFERENCE = "FROM SFWID_SERIAL_OPER_BUYOFF S, SFWID_OPER_BUYOFF B WHERE B.ORDER_ID = ? "
			+ "AND B.OPER_KEY = ? AND B.STEP_KEY = ? AND B.REF_ID = ? AND S.ORDER_ID = B.ORDER_ID AND S.OPER_KEY = B.OPER_KEY "
			+ "AND S.STEP_KEY = B.STEP_KEY AND S.BUYOFF_ID = B.BUYOFF_ID ";

	/** True when a unit has accepted a buyoff of the step with the reference. */
	@Override
	public boolean selectIsBuyoffAccepted(String orderId, Number operationKey, Number stepKey, String referenceId) {
		// After the X bound for the select list, the shared fragment takes the order id, operation
		// key, step key and reference id, in that order; any one matching accepted unit row is
		// enough.
		return exists("SELECT ? " + UNIT_BUYOFFS_OF_REFERENCE + "AND S.BUYOFF_STATUS = 'ACCEPT' ", "X", orderId, operationKey, stepKey,
				referenceId);
	}

	/** Removes the units' rows of the buyoff of the step. */
	@Override
	public int deleteSerialBuyoffInformation(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		// Only the unit rows go; the plan buyoff in SFWID_OPER_BUYOFF stays. Returns the number of
		// unit rows removed.
		return remove("DELETE FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? ",
				orderId, operationKey, stepKey, buyoffId);
	}

	/** Removes the buyoffs of the step with the reference. */
	@Override
	public int deleteBuyoffInformation(String orderId, Number operationKey, Number stepKey, String referenceId) {
		// Deletes by reference, so every buyoff that the reference produced at the step goes at
		// once, and unit rows are not touched. The reference-based unit queries above reach unit
		// rows only through these plan rows, so any check by reference must run before this
		// delete.
		return remove("DELETE FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				orderId, operationKey, stepKey, referenceId);
	}

	/** True when a unit still has a buyoff of the step with the reference open or pending. */
	@Override
	public boolean selectOpenOrPendingBuyoffExists(String referenceId, String orderId, Number operationKey, Number stepKey) {
		// The reference id comes first in the signature but is bound last, where the shared
		// fragment expects it. A unit row with a null status does not count here, unlike in the
		// NVL check below.
		return exists("SELECT ? " + UNIT_BUYOFFS_OF_REFERENCE + "AND S.BUYOFF_STATUS IN ('OPEN', 'PENDING') ", "X", orderId, operationKey,
				stepKey, referenceId);
	}

	/** True when a unit has worked the buyoff of the step (its row is neither pending nor open). */
	@Override
	public boolean selectSerialOperationBuyoffExists(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		// A null status is read as PENDING, so rows never worked are excluded along with open
		// ones; ACCEPT, PARTIAL or any other status makes this true.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? "
				+ "AND NVL(BUYOFF_STATUS, 'PENDING') NOT IN ('PENDING', 'OPEN') ", "X", orderId, operationKey, stepKey, buyoffId);
	}

	/** The SET clause that confirms suspected controls: SUSPECTEDI becomes INSERTED, other suspects UPDATED. */
	protected static final String CONFIRM_SUSPECTED = "SET LAST_ACTION = CASE WHEN LAST_ACTION = 'SUSPECTEDI' THEN 'INSERTED' "
			+ "ELSE 'UPDATED' END, SUSPECT_FLAG = 'N', TIME_STAMP = ";

	/**
	 * Confirms the suspected buyoffs of the step whose reference shows the object (e.g. a
	 * discrepancy item text): they become inserted or updated.
	 */
	@Override
	public int updateSuspectedBuyoffsToInsertedOrUpdated(String objectId, String orderId, Number operationKey, Number stepKey) {
		// The order, operation and step are bound twice: first for the rows being updated, then
		// for the subquery that finds the references the object appears in, with the object id
		// last. The LIKE filter is needed because the shared CASE would otherwise turn any row,
		// suspected or not, into UPDATED.
		return change("UPDATE SFWID_OPER_BUYOFF " + CONFIRM_SUSPECTED + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LAST_ACTION LIKE 'SUSPECTED%' AND REF_ID IN ( SELECT H.REF_ID FROM SFFND_HTREF_WID_OPER_TEXT H "
				+ "WHERE H.ORDER_ID = ? AND H.OPER_KEY = ? AND H.STEP_KEY = ? AND H.OBJECT_ID = ? ) ", orderId, operationKey, stepKey,
				orderId, operationKey, stepKey, objectId);
	}

	/** Confirms the suspected buyoffs and data collections of the step: they become inserted or updated. */
	@Override
	public int updateSuspectedBuyoffsToInsertedOrUpdated(String orderId, Number operationKey, Number stepKey) {
		// Returns the sum of both counts; for example, 2 buyoffs and 3 data collections confirmed
		// give 5, so the caller cannot tell which table the rows came from. Each statement carries
		// its own LIKE filter for the same reason as above.
		return change("UPDATE SFWID_OPER_BUYOFF " + CONFIRM_SUSPECTED + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND LAST_ACTION LIKE 'SUSPECTED%' ", orderId, operationKey, stepKey)
				+ change("UPDATE SFWID_OPER_DAT_COL " + CONFIRM_SUSPECTED + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
						+ "AND STEP_KEY = ? AND LAST_ACTION LIKE 'SUSPECTED%' ", orderId, operationKey, stepKey);
	}

	/** The optional flag of the buyoff of the step; null when it does not exist. */
	@Override
	public String selectOptionalFlag(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		// The flag lives on the plan buyoff row, not on a unit row, so the answer is the same for
		// every unit.
		return (String) firstValue("SELECT OPTIONAL_FLAG FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND BUYOFF_ID = ? ", orderId, operationKey, stepKey, buyoffId);
	}

	/**
	 * The unit's iteration at the operation or step, with its execution count and user-resettable
	 * counter written into the first element of the two arrays. For a new pass (flag Y) the
	 * values follow the highest ones the unit has had there (its row and its history), each one
	 * higher; otherwise they are the unit's current ones (1 when it has no row). The status is not
	 * used.
	 */
	@Override
	public Number getOperationIteration(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String serialOperationStatus, Number[] operationExecutionCount, Number[] operationUrc, String newPass) {
		// Holds the three counters under the aliases OPER_ITERATION, OPER_EXE_COUNT and OPER_URC,
		// which the code below reads back by name.
		Map counters;
		if (StringUtils.equals(newPass, "Y")) {
			// The union reads the unit's live row and its history rows together, and each counter
			// rises from its own maximum. A live row of 2, 3, 1 and a history row of 1, 2, 4 give
			// iteration 3, execution count 4 and counter 5. An aggregate without GROUP BY always
			// yields one row, and MAX over no rows is NULL, so a first pass gets 1, 1, 1.
			counters = row("SELECT NVL(MAX(OPER_ITERATION), 0) + 1 AS OPER_ITERATION, NVL(MAX(OPER_EXE_COUNT), 0) + 1 AS OPER_EXE_COUNT, "
					+ "NVL(MAX(OPER_URC), 0) + 1 AS OPER_URC FROM ( SELECT OPER_ITERATION, OPER_EXE_COUNT, OPER_URC FROM SFWID_SERIAL_OPER "
					+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? UNION ALL "
					+ "SELECT OPER_ITERATION, OPER_EXE_COUNT, OPER_URC FROM SFWID_SERIAL_OPER_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? "
					+ "AND STEP_KEY = ? AND LOT_ID = ? AND SERIAL_ID = ? ) X ", orderId, operationKey, stepKey, lotId, serialId, orderId,
					operationKey, stepKey, lotId, serialId);
		} else {
			// Without a new pass, the unit's live row is read as it is, with each null counter
			// read as 1; history is not consulted.
			counters = firstRowOrEmpty("SELECT NVL(OPER_ITERATION, 1) AS OPER_ITERATION, NVL(OPER_EXE_COUNT, 1) AS OPER_EXE_COUNT, "
					+ "NVL(OPER_URC, 1) AS OPER_URC FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
					+ "AND LOT_ID = ? AND SERIAL_ID = ? ", orderId, operationKey, stepKey, lotId, serialId);
		}
		Number one = Integer.valueOf(1);
		// Only the second query can give an empty map, and then all three values are 1.
		Number iteration = counters.isEmpty() ? one : (Number) counters.get("OPER_ITERATION");
		// The arrays act as out parameters: only element 0 is written, and a null or empty array
		// is skipped, so a caller that wants only the iteration may pass null.
		if (operationExecutionCount != null && operationExecutionCount.length > 0) {
			operationExecutionCount[0] = counters.isEmpty() ? one : (Number) counters.get("OPER_EXE_COUNT");
		}
		if (operationUrc != null && operationUrc.length > 0) {
			operationUrc[0] = counters.isEmpty() ? one : (Number) counters.get("OPER_URC");
		}
		return iteration;
	}

	/**
	 * True when the unit has accepted a buyoff that comes after the data collection: at the same
	 * step with a higher control sequence, or, with sequential steps (flag Y), at a later step.
	 */
	@Override
	public boolean selectIsAnyBuyoffAcceptedAfterDataCollection(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, Number dataCollectionSequenceNumber, String sequentialStepsFlag, Number stepRanker) {
		// SQL gives AND priority over OR, so the condition reads (same step and a higher control
		// sequence) or (flag Y and a higher step ranker). With a data collection at sequence 20,
		// an accepted buyoff at sequence 30 of the same step counts. With flag Y, a buyoff whose
		// control has step ranker 4 against a given 2 counts from any step of the operation. A
		// buyoff with no embedded-control row never counts, because the join to the controls is an
		// inner join.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_BUYOFF S JOIN SFWID_OPER_BUYOFF B ON B.ORDER_ID = S.ORDER_ID "
				+ "AND B.OPER_KEY = S.OPER_KEY AND B.STEP_KEY = S.STEP_KEY AND B.BUYOFF_ID = S.BUYOFF_ID "
				+ "JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID AND C.OPER_KEY = B.OPER_KEY AND C.STEP_KEY = B.STEP_KEY "
				+ "AND C.REF_ID = B.REF_ID WHERE S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.SERIAL_ID = ? AND S.LOT_ID = ? "
				+ "AND S.BUYOFF_STATUS = 'ACCEPT' AND ( S.STEP_KEY = ? AND C.CONTROL_SEQ_NO > ? OR ? = 'Y' AND C.STEP_RANKER > ? ) ",
				"X", orderId, operationKey, serialId, lotId, stepKey, dataCollectionSequenceNumber, sequentialStepsFlag, stepRanker);
	}

	/**
	 * The block, text type and control sequence of the buyoff of the step, with the discrepancy
	 * line its text was written for (DISC_ID, DISC_LINE_NO); an empty map when it does not exist.
	 */
	@Override
	public Map selectBlockIdAndTextType(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		// The left joins keep the buyoff row when its control or text is missing, with nulls in
		// those columns. The text is matched through the control's text type, so a buyoff with no
		// control has no text columns either.
		return firstRowOrEmpty("SELECT B.BLOCK_ID, C.TEXT_TYPE, C.CONTROL_SEQ_NO, T.DISC_ID, T.DISC_LINE_NO FROM SFWID_OPER_BUYOFF B "
				+ "LEFT JOIN SFWID_ORDER_EMBEDDED_CONTROLS C ON C.ORDER_ID = B.ORDER_ID AND C.OPER_KEY = B.OPER_KEY "
				+ "AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID LEFT JOIN SFWID_OPER_TEXT T ON T.ORDER_ID = B.ORDER_ID "
				+ "AND T.OPER_KEY = B.OPER_KEY AND T.STEP_KEY = B.STEP_KEY AND T.TEXT_TYPE = C.TEXT_TYPE WHERE B.ORDER_ID = ? "
				+ "AND B.OPER_KEY = ? AND B.STEP_KEY = ? AND B.BUYOFF_ID = ? ", orderId, operationKey, stepKey, buyoffId);
	}

	/** The units (LOT_ID, SERIAL_ID) that have buyoff rows at the step. */
	@Override
	public List selectOperBuyoffSerial(String orderId, Number operationKey, Number stepKey) {
		// DISTINCT lists a unit once, however many buyoff rows it has at the step; an empty list
		// means no unit has rows there.
		return rows("SELECT DISTINCT LOT_ID, SERIAL_ID FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** True when a unit has bought the buyoff of the step off partially. */
	@Override
	public boolean selectPartialBuyoffExists(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		// Only the status PARTIAL counts; a null status does not.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? "
				+ "AND BUYOFF_STATUS = 'PARTIAL' ", "X", orderId, operationKey, stepKey, buyoffId);
	}

	/**
	 * True when a discrepancy line raised at the step (of the unit's serial number, when given) is
	 * not finished yet. The last argument is not used.
	 */
	@Override
	public boolean selectIncompleteDiscrepancyItemExist(String orderId, Number operationKey, Number stepKey, String serialNumber,
			String unused) {
		// The serial number is bound twice so that one statement serves both cases: a null serial
		// number skips the filter and matches every line at the step. A null line status is read
		// as a blank, so it counts as not finished, as does any status outside the four listed.
		return exists("SELECT ? FROM SFQA_DISC_ITEM WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ( ? IS NULL OR SERIAL_NO = ? ) "
				+ "AND NVL(DISC_LINE_STATUS, ' ') NOT IN ('CLOSED', 'CANCEL', 'IMPLEMENTED', 'COMPLETE') ", "X", orderId, operationKey,
				stepKey, serialNumber, serialNumber);
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public List<Map<String,Object>> getAvailableUnitsFromSerialOperation(String planId, String routingId, Number operationNumber, Number stepNumber, Number sequenceId, String orderNumber, String partNumber, Number executionOrder, Number quantity, String userId, String dataCollectionId, String lotNumber, boolean includeAccepted, String buyoffStepTable) {
		// The message names the interface method, so the stack trace shows which of these methods
		// was reached.
		throw new UnsupportedOperationException("IBuyoffDao.getAvailableUnitsFromSerialOperation has no caller");
	}

	@Override
	public Map selectBuyoffControlInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffControlInformation has no caller");
	}

	@Override
	public int deleteParentOrderSerialBuyoffInformation(String parentOrderNumber, String orderNumber, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.deleteParentOrderSerialBuyoffInformation has no caller");
	}

	@Override
	public boolean selectIsAnyDataCollectionDoneAfterBuyoff(String orderNumber, Number operationNumber, String partNumber, String serialNumber, String lotNumber, Number sequenceId, Number conditionNumber, Number internalCondition, Number stepNumber, String concurrentOperationYN) {
		throw new UnsupportedOperationException("IBuyoffDao.selectIsAnyDataCollectionDoneAfterBuyoff has no caller");
	}

	@Override
	public boolean selectIsAnyDataCollectionDoneAfterBuyoffForParallelSteps(String orderNumber, Number operationNumber, Number stepNumber, String nextOperationKeyId, String serialNumber, String partNumber, Number sequenceId, Number executionOrder, Number internalCondition) {
		throw new UnsupportedOperationException("IBuyoffDao.selectIsAnyDataCollectionDoneAfterBuyoffForParallelSteps has no caller");
	}

	@Override
	public int deleteBuyoff(String buyoffId) {
		throw new UnsupportedOperationException("IBuyoffDao.deleteBuyoff has no caller");
	}

	@Override
	public int deleteSerialBuyoff(String buyoffId) {
		throw new UnsupportedOperationException("IBuyoffDao.deleteSerialBuyoff has no caller");
	}

	@Override
	public List selectOrderBuyoffs(String orderNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOrderBuyoffs has no caller");
	}

	@Override
	public Map selectOperationInformation(String orderNumber, Number sequenceId, Number internalCondition) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOperationInformation has no caller");
	}

	@Override
	public int updateSerialDescription(String serialNumber, String description) {
		throw new UnsupportedOperationException("IBuyoffDao.updateSerialDescription has no caller");
	}

	@Override
	public Map selectSerialOperationBuyoffInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialOperationBuyoffInformation has no caller");
	}

	@Override
	public Map selectBuyoffSerialSequenceAndExecutionControlNumber(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffSerialSequenceAndExecutionControlNumber has no caller");
	}

	@Override
	public int updateSerialOperationBuyoff(String buyoffId, String performAction, String actualOrderNumber, String accountId, Number sequenceId, Number controlNumber, String comment, String failureCode, String department, String shift, String inspector, String approver, String revision, String planId, String routingId, String operation, String compOrderNumberSeries, String compOrderNumber, String testResult, String testGroup, String testData, Number quantity, Number executionOrder, Number lineNumber, Number partialQuantity, Number percentComplete, String testUnit, String pmc_number, String rtgRevision, String sourceOpnInstances, String destinationOpnInstances, Date collectStartDate, Date collectEndDate, Date plannedEndDate, Date actualEndDate, Date actualStartDate, Number revisionNumber, String parallelOpnInstances, String remark, Number mfgPackageRevision, Number stepNumber, String mfgPackageId, String materialId, String createMacro, String updateMacro, String deleteMacro, String userId, String serialNumber, String orderNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.updateSerialOperationBuyoff has no caller");
	}

	@Override
	public Map selectOperationNumberStepNumber(String orderNumber, Number operationNumber, Number stepNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOperationNumberStepNumber has no caller");
	}

	@Override
	public Map selectSerialOperationInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialOperationInformation has no caller");
	}

	@Override
	public boolean selectDataCollectionExistsInDisposition(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectDataCollectionExistsInDisposition has no caller");
	}

	@Override
	public List selectBuyoffInformationForAccept(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffInformationForAccept has no caller");
	}

	@Override
	public List selectBuyoffInformationForReopen(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffInformationForReopen has no caller");
	}

	@Override
	public List selectOperationBuyoffInformationForAccept(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOperationBuyoffInformationForAccept has no caller");
	}

	@Override
	public List selectOperationBuyoffInformationForReopen(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, int rownum) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOperationBuyoffInformationForReopen has no caller");
	}

	@Override
	public boolean selectSerialOperationBuyoffExistsWithHtReferenceOperationText(String htOrderNumber, Number htOperationNumber, Number htControlNumber, String orderNumber, String serialNumber, String lotNumber, String buyoffLookupType, String htText, String buyoffLookupSource) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialOperationBuyoffExistsWithHtReferenceOperationText has no caller");
	}

	@Override
	public boolean selectCanWorkMfg2(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String userId, String mfgWorkType, String eCreatedFor) {
		throw new UnsupportedOperationException("IBuyoffDao.selectCanWorkMfg2 has no caller");
	}

	@Override
	public boolean isSameUserForBuyoffExecution(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String userId) {
		throw new UnsupportedOperationException("IBuyoffDao.isSameUserForBuyoffExecution has no caller");
	}

	@Override
	public List selectReferenceId(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String workCenter, String shift) {
		throw new UnsupportedOperationException("IBuyoffDao.selectReferenceId has no caller");
	}

	@Override
	public List<Map<String,Object>> selectOrderAndSerialLot(String[] orderNumber, String[] partNumber, String[] serialNumber, Number operationNumber, Number maxControlNumber, String userId, String ppid) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOrderAndSerialLot has no caller");
	}

	@Override
	public Map selectBuyoffStatusCount(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffStatusCount has no caller");
	}

	@Override
	public boolean selectSerialOperationExists(String orderNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialOperationExists has no caller");
	}

	@Override
	public List selectSerialOperationBuyoff(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialOperationBuyoff has no caller");
	}

	@Override
	public String selectCrossOrderFlag(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectCrossOrderFlag has no caller");
	}

	@Override
	public List selectSerialLotAndOrderInformation(String orderNumber, String partNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber, String userId, String bomId) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialLotAndOrderInformation has no caller");
	}

	@Override
	public List selectSerialLotAndOrderInfoforGroupJob(String orderNumber, Number operationNumber, String partNumber, String serialNumber, String ppid) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialLotAndOrderInfoforGroupJob has no caller");
	}

	@Override
	public List selectSerialBuyoffIds(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialBuyoffIds has no caller");
	}

	@Override
	public List selectSerialBuyoffIdsNotAccepted(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber, boolean notFullyAccepted) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialBuyoffIdsNotAccepted has no caller");
	}

	@Override
	public String selectPriorDataCollectionsOkForBuyoff(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String individualUnitSelection, String incidentId) {
		throw new UnsupportedOperationException("IBuyoffDao.selectPriorDataCollectionsOkForBuyoff has no caller");
	}

	@Override
	public String buyoffPriorDatcolOk(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String individualUnitSelection, String planId) {
		throw new UnsupportedOperationException("IBuyoffDao.buyoffPriorDatcolOk has no caller");
	}

	@Override
	public String buyoffStatusOk(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String individualUnitSelection, String planId) {
		throw new UnsupportedOperationException("IBuyoffDao.buyoffStatusOk has no caller");
	}

	@Override
	public String getSfwidBuyoffStatus(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.getSfwidBuyoffStatus has no caller");
	}

	@Override
	public String selectSerialLotNumberExistsInOrder(String orderNumber, String partNumber, String serialNumber, String lotNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialLotNumberExistsInOrder has no caller");
	}

	@Override
	public List<Map<String,Object>> selectOrderAndSerialLot(String orderNumber, Number operationNumber, Number maxControlNumber, String partNumber, String serialNumber, String[] lotNumber, String userId, String planId, boolean optionalOperations, String workCenter) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOrderAndSerialLot has no caller");
	}

	@Override
	public Map selectOrderAndOperationDescription(String orderNumber, Number operationNumber, Number stepNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOrderAndOperationDescription has no caller");
	}

	@Override
	public boolean selectIsAnyBuyoffAccepted(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String operationType) {
		throw new UnsupportedOperationException("IBuyoffDao.selectIsAnyBuyoffAccepted has no caller");
	}

	@Override
	public boolean selectSerialIsAvailable(String orderNumber, Number operationNumber, Number sequenceNumber, String serialNumber, String partNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialIsAvailable has no caller");
	}

	@Override
	public List selectBuyoffInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String baseOrderNumber, boolean tempCondition, boolean upperLevelOrder, boolean lowerLevelOrder, String parallelOperations, String bomId, String workCenter) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffInformation has no caller");
	}

	@Override
	public String selectBuyoffStatusOk(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String individualUnitSelection, String incidentId, String recString) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffStatusOk has no caller");
	}

	@Override
	public String selectBuyoffStatus(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffStatus has no caller");
	}

	@Override
	public List selectSerialLotAndOrderInformationForReopen(String orderNumber, String partNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber, String userId, String bomId, String incidentId) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSerialLotAndOrderInformationForReopen has no caller");
	}

	@Override
	public Number selectBuyoffWithhigherExeOrdCollected(String lastSerialList, Number operationNumber, Number stepNumber, String nextLookupType, String operationBuyoffYN, String orderNumber, Number highExeOrdCollected) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffWithhigherExeOrdCollected has no caller");
	}

	@Override
	public boolean selectUserCollectedMfgExists(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String partNumber, String lotNumber, String userId, String bomId) {
		throw new UnsupportedOperationException("IBuyoffDao.selectUserCollectedMfgExists has no caller");
	}

	@Override
	public List selectMFGBuyoffId(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String lotNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectMFGBuyoffId has no caller");
	}

	@Override
	public String selectSeqStepsFlag(String orderNumber, Number operationNumber, Number stepNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectSeqStepsFlag has no caller");
	}

	@Override
	public List selectLotNumberFromOrderNumber(String orderNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectLotNumberFromOrderNumber has no caller");
	}

	@Override
	public List selectOperationDiscrepancyItem(String orderNumber, Number operationNumber, Number operStepNumber, String serialNumber, String operStepCompleteYN) {
		throw new UnsupportedOperationException("IBuyoffDao.selectOperationDiscrepancyItem has no caller");
	}

	@Override
	public boolean anyIncompleteDiscrepancyItemExist(String orderNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.anyIncompleteDiscrepancyItemExist has no caller");
	}

	/**
	 * Recomputes the ready-to-collect flag of the order's buyoffs (of the operation, when its key
	 * is given): Y while a unit that has the buyoff pending, open or partial is IN QUEUE or ACTIVE
	 * at the operation, else N. With serial numbers, only the buyoffs those units have rows for are
	 * recomputed.
	 */
	@Override
	public int updateReadyToCollectBuyoffs(String orderId, String operationKey, List serialNumbers) {
		// Null and empty entries are dropped, and the rest are turned into strings. If none is
		// left, no unit filter is added and every buyoff of the order, or of the operation, is
		// recomputed. For example, ["S1", null, ""] binds only S1.
		List<Object> units = new ArrayList<Object>();
		if (serialNumbers != null) {
			for (Object serialNumber : serialNumbers) {
				if (serialNumber != null && StringUtils.isNotEmpty(serialNumber.toString())) {
					units.add(serialNumber.toString());
				}
			}
		}
		// Each buyoff in scope gets its flag set either way: a buyoff with no such unit gets N, so
		// a second run on unchanged data gives the same result. The unit's status is read from its
		// SFWID_SERIAL_OPER row with step key -1 at the buyoff's operation, and a null buyoff
		// status counts as pending.
		StringBuffer sql = new StringBuffer("UPDATE SFWID_OPER_BUYOFF B SET READY_TO_COLLECT_FLAG = CASE WHEN EXISTS ( SELECT 'X' "
				+ "FROM SFWID_SERIAL_OPER_BUYOFF S, SFWID_SERIAL_OPER O WHERE S.ORDER_ID = B.ORDER_ID AND S.OPER_KEY = B.OPER_KEY "
				+ "AND S.STEP_KEY = B.STEP_KEY AND S.BUYOFF_ID = B.BUYOFF_ID AND NVL(S.BUYOFF_STATUS, 'PENDING') IN ('PENDING', 'OPEN', "
				+ "'PARTIAL') AND O.ORDER_ID = S.ORDER_ID AND O.OPER_KEY = S.OPER_KEY AND O.STEP_KEY = -1 AND O.LOT_ID = S.LOT_ID "
				+ "AND O.SERIAL_ID = S.SERIAL_ID AND O.SERIAL_OPER_STATUS IN ('IN QUEUE', 'ACTIVE') ) THEN 'Y' ELSE 'N' END "
				+ "WHERE B.ORDER_ID = ? ");
		// Bind values are collected in the order their ? marks are appended: the order id, then
		// the operation key, then the serial numbers.
		List<Object> values = new ArrayList<Object>();
		values.add(orderId);
		// The operation key is a string here; null or empty leaves the whole order in scope.
		if (StringUtils.isNotEmpty(operationKey)) {
			sql.append("AND B.OPER_KEY = ? ");
			values.add(operationKey);
		}
		if (!units.isEmpty()) {
			// The unit filter only narrows which buyoffs are rewritten; the CASE above still looks
			// at every unit of each buyoff, not just the named ones.
			sql.append("AND EXISTS ( SELECT 'X' FROM SFWID_SERIAL_OPER_BUYOFF U, SFWID_SERIAL_DESC D WHERE U.ORDER_ID = B.ORDER_ID "
					+ "AND U.OPER_KEY = B.OPER_KEY AND U.STEP_KEY = B.STEP_KEY AND U.BUYOFF_ID = B.BUYOFF_ID AND D.ORDER_ID = U.ORDER_ID "
					+ "AND D.LOT_ID = U.LOT_ID AND D.SERIAL_ID = U.SERIAL_ID AND D.SERIAL_NO IN (" + marks(units.size()) + ") ) ");
			values.addAll(units);
		}
		// Returns the number of buyoff rows rewritten, including those whose flag did not change.
		return change(sql, values.toArray());
	}

	@Override
	public List selectBuyoffStatus(String orderNumber, Number operationNumber, String serialNumber) {
		// This three-argument overload throws as the five-argument one does, and both give the
		// same message, so only the signature in the stack trace tells them apart.
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffStatus has no caller");
	}

	@Override
	public boolean isSerialIncludedInGroupJob(String orderNumber, Number operationNumber, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.isSerialIncludedInGroupJob has no caller");
	}

	@Override
	public boolean isAcknowledgeRequiredForUser(String orderNumber, Number operationNumber, String serialNumber, String userId) {
		throw new UnsupportedOperationException("IBuyoffDao.isAcknowledgeRequiredForUser has no caller");
	}

	@Override
	public Map selectPlanIdandAltInfoFromOrder(String orderNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.selectPlanIdandAltInfoFromOrder has no caller");
	}

	@Override
	public Number selectBuyoffDisplayLineNo(String orderNumber, Number operationNumber, Number stepNUmber, String serialNumber, String buyoffLoopUpTable) {
		throw new UnsupportedOperationException("IBuyoffDao.selectBuyoffDisplayLineNo has no caller");
	}

	@Override
	public List getPartialBuyoffPercentageComplete(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, String userId) {
		throw new UnsupportedOperationException("IBuyoffDao.getPartialBuyoffPercentageComplete has no caller");
	}

	@Override
	public List getPartialBuyoffAveragePercentageComplete(String orderNumber, Number operationNumber, Number sequenceId, String serialNumber) {
		throw new UnsupportedOperationException("IBuyoffDao.getPartialBuyoffAveragePercentageComplete has no caller");
	}

	@Override
	public Map getPartialBuyoffInformation(String orderNumber, Number operationNumber, Number stepNumber, String serialNumber, Number executionOrder, Number buyoffQuantity, boolean upperAndLowerLevelYN, String userId, String bomId, String parallelOperations) {
		throw new UnsupportedOperationException("IBuyoffDao.getPartialBuyoffInformation has no caller");
	}
}
