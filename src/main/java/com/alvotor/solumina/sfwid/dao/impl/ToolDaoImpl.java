/*
 * Reads and writes the tool rows of work order steps with SQL whose values go in as bind
 * parameters, through small helpers that turn varargs into parameters for the inherited JDBC
 * calls. Most statements share one step filter, so every query and change is scoped by order id,
 * operation key and step key. Lists that callers pass as text are split into separate values, and
 * an IN clause gets one mark per value. COMPLETE_QTY on a unit's tool row is worked out from the
 * data collection rows when updateSerialOperationTool runs, so rows inserted or deleted afterwards
 * only show in it after another call to that method.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IToolDao;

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
 * Data access for the tools of work order operations (SFWID_OPER_TOOL), the units' tool rows and
 * tool data collections (SFWID_SERIAL_OPER_TOOL, SFWID_SERIAL_OPER_TOOL_DAT_COL), tool serials
 * (SFFND_TOOL_SERIAL_DEF) and the global configuration values the tool screens read.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class ToolDaoImpl extends JdbcDaoSupport implements IToolDao {

	protected final Log logger = LogFactory.getLog(ToolDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		// A row whose single column holds null also gives null here, so a caller cannot tell a
		// null value from no row at all.
		Map row = firstRowOrEmpty(sql, values);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		// Only the first row is used; any further rows are fetched and then ignored.
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			// The expected size of 1 tells Spring's exception how many rows the caller wanted when
			// none came back.
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		// The row comes from first, so no row raises the exception before the map is read; for a
		// result with several columns, the value returned is whichever the map's iterator gives
		// first.
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		// The SQL text goes in as is and the varargs become bind parameters in their order, so the
		// count and order of the values must match the "?" marks.
		return queryForString(sql.toString(), params(values));
	}

	/** The single number; throws EmptyResultDataAccessException when there is no row. */
	protected Number number(CharSequence sql, Object... values) {
		// The result is only cast to Number, so the caller converts it to int, long or BigDecimal
		// as needed.
		return (Number) queryForObject(sql.toString(), params(values), Number.class);
	}

	/** The single date; throws EmptyResultDataAccessException when there is no row. */
	protected Date date(CharSequence sql, Object... values) {
		return (Date) queryForObject(sql.toString(), params(values), Date.class);
	}

	protected int count(CharSequence sql, Object... values) {
		// Returns the single integer of the query, for example a COUNT(*) bound with the same
		// values as a select.
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		// Returns the number of rows changed; 0 means nothing matched the WHERE clause, and no
		// exception is raised.
		return update(sql.toString(), params(values));
	}

	protected int remove(CharSequence sql, Object... values) {
		// Returns the number of rows deleted; 0 when nothing matched.
		return delete(sql.toString(), params(values));
	}

	protected void add(CharSequence sql, Object... values) {
		// The insert result is not returned, so a caller cannot see how many rows were added.
		insert(sql.toString(), params(values));
	}

	/** Runs one statement for each queued set of values. */
	protected int[][] batch(CharSequence sql, List<ParameterHolder> parameterHolders) {
		// An empty or null queue never reaches the database and gives an empty outer array.
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		// The batch result is wrapped as the only element of the outer array, with one count per
		// queued set of values in the inner array.
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// The result is SQL text that callers splice into the statement itself rather than bind,
		// so TIME_STAMP is set from the database clock and not from the application server.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		// Example: a count of 3 gives "?, ?, ?"; a count of 0 or less gives an empty string, which
		// would leave an empty IN list, so inMarks handles that case itself.
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		// The result is a new list the caller may change; blank input gives it empty.
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		// A quoted list is split on the quote, comma, quote sequence so commas inside a value stay
		// whole: "'A', 'B'" splits into "'A" and "B'". Any other text is split on each ";" or ",":
		// "T1;T2,T3" gives T1, T2 and T3.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			// Strips every leading and trailing quote left by the split, so "'A" and "B'" become A
			// and B; parts that end up empty, as in "a;;b", are dropped.
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				// A doubled quote inside a value is turned back into one, so "'X''Y'" gives X'Y.
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// An IN list with no entries is not valid SQL, and "IN (NULL)" is never true because a
		// comparison with NULL is unknown, so the query finds no rows and binds no values for the
		// list.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		// The values keep the order of the parts and of each part, so the joined array lines up
		// with marks written in the same order; example: join({"X", o}, {"A", "B"}) gives {"X", o,
		// "A", "B"}.
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			// A null part would throw here, so callers pass an empty array and never null.
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The tools of a step; bind the order, operation key and step key. */
	protected static final String OF_STEP = " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ";

	/** The tool of the step (TOOL_ID, TOOL_NO, TOOL_CHG, REF_ID, QTY, flags); throws EmptyResultDataAccessException when there is none. */
	@Override
	public Map selectOperationTool(String orderId, Number operationKey, Number stepKey, String toolId) {
		// The tool id is bound last, after the three step values of OF_STEP, matching the order of
		// the marks.
		return row("SELECT TOOL_ID, TOOL_NO, TOOL_CHG, TOOL_TITLE, REF_ID, BLOCK_ID, QTY, SERIAL_FLAG, EXP_FLAG, OPTIONAL_FLAG, "
				+ "ITEM_TYPE, ITEM_SUBTYPE FROM SFWID_OPER_TOOL" + OF_STEP + "AND TOOL_ID = ? ", orderId, operationKey, stepKey, toolId);
	}

	/**
	 * The quantity of the tool the unit has collected at the step (of one tool data collection
	 * when an id is given; a row without a quantity counts as 1); 0 when none.
	 */
	@Override
	public Number selectToolCollectedQuantity(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String toolId, String toolDataCollectionId) {
		// SUM with no GROUP BY always returns one row, and the outer NVL turns an empty sum into
		// 0, so this never hits the no-row case. The id is bound twice: a null id makes "? IS
		// NULL" true and counts all of the unit's rows for the tool. Example: rows with QTY 2,
		// null and 3 give 2 + 1 + 3 = 6.
		return number("SELECT NVL(SUM(NVL(QTY, 1)), 0) FROM SFWID_SERIAL_OPER_TOOL_DAT_COL" + OF_STEP + "AND LOT_ID = ? "
				+ "AND SERIAL_ID = ? AND ASGND_TOOL_ID = ? AND ( ? IS NULL OR TOOL_DAT_COL_ID = ? ) ", orderId, operationKey, stepKey,
				lotId, serialId, toolId, toolDataCollectionId, toolDataCollectionId);
	}

	/**
	 * Sets the status of the unit's tool data collection at the step (e.g. COMPLETE) and its complete quantity, the
	 * quantity the unit has collected (as selectToolCollectedQuantity counts it).
	 */
	@Override
	public int updateSerialOperationTool(String toolDataCollectionStatus, String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId, String toolId) {
		// The subquery is tied to each updated row through the T alias and has no TOOL_DAT_COL_ID
		// filter, so COMPLETE_QTY is the sum over all of the unit's data collection rows for the
		// tool at the step, counting a null QTY as 1. The status is the first bind because its
		// mark comes before OF_STEP, and the time stamp is spliced in as SQL text, so it takes no
		// bind value.
		return change("UPDATE SFWID_SERIAL_OPER_TOOL T SET TOOL_DAT_COL_STATUS = ?, COMPLETE_QTY = ( "
				+ "SELECT NVL(SUM(NVL(D.QTY, 1)), 0) FROM SFWID_SERIAL_OPER_TOOL_DAT_COL D WHERE D.ORDER_ID = T.ORDER_ID "
				+ "AND D.OPER_KEY = T.OPER_KEY AND D.STEP_KEY = T.STEP_KEY AND D.LOT_ID = T.LOT_ID AND D.SERIAL_ID = T.SERIAL_ID "
				+ "AND D.ASGND_TOOL_ID = T.ASGND_TOOL_ID ), TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED'" + OF_STEP
				+ "AND LOT_ID = ? AND SERIAL_ID = ? AND ASGND_TOOL_ID = ? ",
				toolDataCollectionStatus, orderId, operationKey, stepKey, lotId, serialId, toolId);
	}

	/** The tools of the step at the text reference (TOOL_ID, TOOL_NO, TOOL_CHG). */
	@Override
	public List selectOperationToolInformation(String orderId, Number operationKey, Number stepKey, String referenceId) {
		// Sorting by DISPLAY_LINE_NO and then TOOL_NO keeps the screen order stable when two tools
		// share a display line.
		return rows("SELECT TOOL_ID, TOOL_NO, TOOL_CHG, TOOL_TITLE, QTY FROM SFWID_OPER_TOOL" + OF_STEP + "AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, TOOL_NO ", orderId, operationKey, stepKey, referenceId);
	}

	/** Sets the status of the tool serial (e.g. CALIBRATE or ACTIVE). */
	@Override
	public int updateToolSerialDefinition(String status, String userName, String toolNumber, String toolChange,
			String toolSerialNumber) {
		// The values are bound in the order of the marks: status, user, tool number, tool change,
		// serial number. It returns the count of serials changed, which is 0 when no serial
		// matches all three keys.
		return change("UPDATE SFFND_TOOL_SERIAL_DEF SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE TOOL_NO = ? AND TOOL_CHG = ? AND TOOL_SERIAL_NO = ? ", status, userName, toolNumber,
				toolChange, toolSerialNumber);
	}

	/** A global configuration value of the module; throws EmptyResultDataAccessException when it is not defined. */
	@Override
	public String selectParameterValue(String moduleName, String parameterName) {
		// Both the module name and the parameter name have to match, so the same parameter name
		// can hold different values in different modules.
		return string("SELECT PARAMETER_VALUE FROM SFFND_GLOBAL_CONFIGURATION WHERE CONFIG_MODULE_NAME = ? AND PARAMETER_NAME = ? ",
				moduleName, parameterName);
	}

	/** The tools of the step at the text reference (TOOL_ID). */
	@Override
	public List selectToolIdList(String orderId, Number operationKey, Number stepKey, String referenceId) {
		// Same filter and order as selectOperationToolInformation, so the ids line up with the
		// rows that method returns for the same reference.
		return rows("SELECT TOOL_ID FROM SFWID_OPER_TOOL" + OF_STEP + "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO, TOOL_NO ", orderId,
				operationKey, stepKey, referenceId);
	}

	/**
	 * True when the tool grid at the text reference is for display only: none of the units (a
	 * list of serial numbers such as "'A','B'") has a tool of it left to collect (not COMPLETE).
	 */
	@Override
	public boolean isDisplayOnlyGrid(String orderId, Number operationKey, Number stepKey, String referenceId, String serialList) {
		// Example: "'A','B'" gives A and B; a blank list gives no values, the IN list then matches
		// nothing, exists is false and the grid counts as display only.
		List<String> serialNumbers = listValues(serialList);
		// T gives the tools at the reference, U the unit rows of each tool and S the serial number
		// of each unit's lot and serial id. NVL is needed because a null status compared with <>
		// would be unknown and would drop the row, so a unit that has no status yet still counts
		// as having a tool left to collect. The "X" bound first fills the select-list mark, then
		// come the four keys and then the serial numbers, in the order of the marks.
		return !exists("SELECT ? FROM SFWID_OPER_TOOL T JOIN SFWID_SERIAL_OPER_TOOL U ON U.ORDER_ID = T.ORDER_ID AND U.OPER_KEY = T.OPER_KEY "
				+ "AND U.STEP_KEY = T.STEP_KEY AND U.ASGND_TOOL_ID = T.TOOL_ID JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = U.ORDER_ID "
				+ "AND S.LOT_ID = U.LOT_ID AND S.SERIAL_ID = U.SERIAL_ID WHERE T.ORDER_ID = ? AND T.OPER_KEY = ? AND T.STEP_KEY = ? "
				+ "AND T.REF_ID = ? AND S.SERIAL_NO IN (" + inMarks(serialNumbers) + ") AND NVL(U.TOOL_DAT_COL_STATUS, ' ') <> 'COMPLETE' ",
				join(new Object[] { "X", orderId, operationKey, stepKey, referenceId }, serialNumbers.toArray()));
	}

	/** True when a tool of the step among the ids (a list separated by ";" or ",") needs an expiration date. */
	@Override
	public boolean needsExpirationDate(String orderId, Number operationKey, Number stepKey, String toolIdList) {
		// Example: "T1;T2" gives IN (?, ?) bound T1 and T2; an empty list matches nothing, so the
		// answer is false.
		List<String> toolIds = listValues(toolIdList);
		// Only EXP_FLAG exactly 'Y' counts; a null or any other flag does not require a date.
		return exists("SELECT ? FROM SFWID_OPER_TOOL" + OF_STEP + "AND TOOL_ID IN (" + inMarks(toolIds) + ") AND EXP_FLAG = 'Y' ",
				join(new Object[] { "X", orderId, operationKey, stepKey }, toolIds.toArray()));
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public List selectToolSerialFlag(String OrderId, Number operationKey, Number stepKey, String ToolId) {
		throw new UnsupportedOperationException("IToolDao.selectToolSerialFlag has no caller");
	}

	@Override
	public Map<String,Map> selectOperationTools(String OrderId, Number OperationKey, Number StepKey) {
		throw new UnsupportedOperationException("IToolDao.selectOperationTools has no caller");
	}

	@Override
	public List selectToolCollectedQuantities(String OrderId, Number OperationKey, Number StepKey) {
		throw new UnsupportedOperationException("IToolDao.selectToolCollectedQuantities has no caller");
	}

	@Override
	public Map selectSerialOperationTool(String OrderId, Number OperationKey, Number StepKey, String ToolId, String SerialNumber, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationTool has no caller");
	}

	@Override
	public List<Map> selectSerialOperationTools(String OrderId, Number OperationKey, Number StepKey) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationTools has no caller");
	}

	@Override
	public void insertSerialOperationTool(String OrderId, String OperationNumber, String ToolId, Number OperationKey, Number StepKey, String SerialNumber, String OrderId2, String UnitId, String Description, String SerialDescription, Number QuantityLeft, String UnitOfMeasureId, Number AssignedQuantity, Number CompletedQuantity, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.insertSerialOperationTool has no caller");
	}

	/**
	 * Records a tool a unit used at the step (a row of SFWID_SERIAL_OPER_TOOL_DAT_COL). The
	 * arguments are positional: order id, lot id, serial id, assigned tool id, operation key, step
	 * key, tool data collection id, assigned tool number, assigned tool change, tool serial number,
	 * comments, user, expiration date, user fields VCH1, VCH2, VCH3, FLAG1, VCH4, DATE1, NUM1, the
	 * quantity used, the operation iteration, VCH5 to VCH15, FLAG2, NUM2 to NUM5, DATE2 to DATE5,
	 * FLAG3 to FLAG5, VCH255_1 to VCH255_3, VCH4000_1, VCH4000_2, the planned tool number, the
	 * operation execution count and the planned tool change.
	 */
	@Override
	public void insertSerialOperationToolDataCollection(String orderId, String lotId, String serialId, String toolId,
			Number operationKey, Number stepKey, String toolDataCollectionId, String toolNumber, String toolChange,
			String toolSerialNumber, String comments, String userName, Date expirationDate, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfFlag1, String ucfVch4, Date ucfDate1, Number ucfNum1, Number quantity,
			Number operationIteration, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15,
			String ucfFlag2, Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002, String plannedToolNumber,
			Number operationExecutionCount, String plannedToolChange) {
		// The 53 marks match the 53 values that follow, in the same order as the columns;
		// TIME_STAMP and LAST_ACTION are written as SQL, not bound. A new column must be added to
		// the column list, to the mark count and to the values at the same position. COMPLETE_QTY
		// on the unit's tool row does not change until updateSerialOperationTool runs.
		add("INSERT INTO SFWID_SERIAL_OPER_TOOL_DAT_COL (ORDER_ID, LOT_ID, SERIAL_ID, ASGND_TOOL_ID, OPER_KEY, STEP_KEY, "
				+ "TOOL_DAT_COL_ID, ASGND_TOOL_NO, ASGND_TOOL_CHG, SERIAL_NO, COMMENTS, UPDT_USERID, EXP_DATE, UCF_SRL_OPER_TOOL_VCH1, "
				+ "UCF_SRL_OPER_TOOL_VCH2, UCF_SRL_OPER_TOOL_VCH3, UCF_SRL_OPER_TOOL_FLAG1, UCF_SRL_OPER_TOOL_VCH4, "
				+ "UCF_SRL_OPER_TOOL_DATE1, UCF_SRL_OPER_TOOL_NUM1, QTY, OPER_ITERATION, UCF_SRL_OPER_TOOL_VCH5, "
				+ "UCF_SRL_OPER_TOOL_VCH6, UCF_SRL_OPER_TOOL_VCH7, UCF_SRL_OPER_TOOL_VCH8, UCF_SRL_OPER_TOOL_VCH9, "
				+ "UCF_SRL_OPER_TOOL_VCH10, UCF_SRL_OPER_TOOL_VCH11, UCF_SRL_OPER_TOOL_VCH12, UCF_SRL_OPER_TOOL_VCH13, "
				+ "UCF_SRL_OPER_TOOL_VCH14, UCF_SRL_OPER_TOOL_VCH15, UCF_SRL_OPER_TOOL_FLAG2, UCF_SRL_OPER_TOOL_NUM2, "
				+ "UCF_SRL_OPER_TOOL_NUM3, UCF_SRL_OPER_TOOL_NUM4, UCF_SRL_OPER_TOOL_NUM5, UCF_SRL_OPER_TOOL_DATE2, "
				+ "UCF_SRL_OPER_TOOL_DATE3, UCF_SRL_OPER_TOOL_DATE4, UCF_SRL_OPER_TOOL_DATE5, UCF_SRL_OPER_TOOL_FLAG3, "
				+ "UCF_SRL_OPER_TOOL_FLAG4, UCF_SRL_OPER_TOOL_FLAG5, UCF_SRL_OPER_TOOL_VCH255_1, UCF_SRL_OPER_TOOL_VCH255_2, "
				+ "UCF_SRL_OPER_TOOL_VCH255_3, UCF_SRL_OPER_TOOL_VCH4000_1, UCF_SRL_OPER_TOOL_VCH4000_2, PLND_TOOL_NO, "
				+ "OPER_EXE_COUNT, PLND_TOOL_CHG, TIME_STAMP, LAST_ACTION) VALUES (" + marks(53) + ", " + now() + ", 'INSERTED') ",
				orderId, lotId, serialId, toolId, operationKey, stepKey, toolDataCollectionId, toolNumber, toolChange,
				toolSerialNumber, comments, userName, expirationDate, ucfVch1, ucfVch2, ucfVch3, ucfFlag1, ucfVch4, ucfDate1,
				ucfNum1, quantity, operationIteration, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12,
				ucfVch13, ucfVch14, ucfVch15, ucfFlag2, ucfNum2, ucfNum3, ucfNum4, ucfNum5, ucfDate2, ucfDate3, ucfDate4,
				ucfDate5, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002,
				plannedToolNumber, operationExecutionCount, plannedToolChange);
	}

	@Override
	public void updateSerialOperationToolOnCommit(String OrderId, String OperationNumber, Number OperationKey, Number StepKey, String ToolId, String SerialNumber, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.updateSerialOperationToolOnCommit has no caller");
	}

	@Override
	public int updateToolKittingInfo(String OrderId, String ToolId, String ReferenceId, String ReferenceType, String Status, String UserId) {
		throw new UnsupportedOperationException("IToolDao.updateToolKittingInfo has no caller");
	}

	@Override
	public List selectOperationToolInformation(String OrderId, Number OperationKey, Number StepKey, String ToolId, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.selectOperationToolInformation has no caller");
	}

	@Override
	public Map selectSerialDescription(String SerialNumber) {
		throw new UnsupportedOperationException("IToolDao.selectSerialDescription has no caller");
	}

	@Override
	public Number selectAssignedToolQuantity(String OrderId, Number OperationKey, Number StepKey, String ToolId, String SupplierVersion, String SerialLotOrderNo) {
		throw new UnsupportedOperationException("IToolDao.selectAssignedToolQuantity has no caller");
	}

	/**
	 * Removes the tool data collection (its id) the unit (lot id, serial id) recorded for the tool
	 * at the step; a null id removes all of the unit's tool data collections of the tool.
	 */
	@Override
	public int deleteSerialOperationToolDataCollection(String orderId, Number operationKey, Number stepKey, String toolId,
			String lotId, String serialId, String toolDataCollectionId) {
		// The tool id is bound before the lot and serial ids here, unlike
		// selectToolCollectedQuantity, so the order follows these marks. The id is bound twice for
		// the null test; it returns the count of rows deleted, and COMPLETE_QTY only reflects the
		// removal after updateSerialOperationTool runs.
		return remove("DELETE FROM SFWID_SERIAL_OPER_TOOL_DAT_COL" + OF_STEP + "AND ASGND_TOOL_ID = ? AND LOT_ID = ? AND SERIAL_ID = ? "
				+ "AND ( ? IS NULL OR TOOL_DAT_COL_ID = ? ) ", orderId, operationKey, stepKey, toolId, lotId, serialId,
				toolDataCollectionId, toolDataCollectionId);
	}

	@Override
	public Number selectSerialOperationToolDataCollectionCount(String OrderId, Number OperationKey, Number StepKey, String UnitId, String SerialNumber, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationToolDataCollectionCount has no caller");
	}

	@Override
	public int updateToolDataCollectionStatus(String OrderId, String StepNumber, Number OperationKey, Number StepKey, String ToolId, String SerialNumber, String Text1Title) {
		throw new UnsupportedOperationException("IToolDao.updateToolDataCollectionStatus has no caller");
	}

	@Override
	public boolean selectOperationToolExists(String OrderId, Number operationKey, Number stepKey, String ToolId) {
		throw new UnsupportedOperationException("IToolDao.selectOperationToolExists has no caller");
	}

	@Override
	public String selectNextToolSequence() {
		throw new UnsupportedOperationException("IToolDao.selectNextToolSequence has no caller");
	}

	@Override
	public List selectSerialNumber(String OrderId, Number OperationKey, Number StepKey) {
		throw new UnsupportedOperationException("IToolDao.selectSerialNumber has no caller");
	}

	@Override
	public Map selectSerialOperationInformation(String OrderId, Number OperationKey, Number StepKey, String SerialNumber) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationInformation has no caller");
	}

	@Override
	public Map selectToolDataCollectionMatrixSupportInformation(String OrderId, Number OperationKey, Number stepKey, String ToolId, String SerialSupplierId, String DCMatrixNo) {
		throw new UnsupportedOperationException("IToolDao.selectToolDataCollectionMatrixSupportInformation has no caller");
	}

	@Override
	public List selectSerialOperationToolDataCollectionInformation(String OrderId, Number OperationKey, Number stepKey, String ToolId, String SerialNumber, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationToolDataCollectionInformation has no caller");
	}

	@Override
	public int deleteSerialOperationToolDataCollection(String OrderId, Number OperationKey, Number stepKey, String ToolId) {
		throw new UnsupportedOperationException("IToolDao.deleteSerialOperationToolDataCollection has no caller");
	}

	@Override
	public int deleteSerialOperationTool(String OrderId, Number OperationKey, Number stepKey, String ToolId) {
		throw new UnsupportedOperationException("IToolDao.deleteSerialOperationTool has no caller");
	}

	@Override
	public int deleteOperationTool(String OrderId, Number OperationKey, Number stepKey, String ToolId) {
		throw new UnsupportedOperationException("IToolDao.deleteOperationTool has no caller");
	}

	@Override
	public int updateOperationTool(String OrderId, String ToolId, String ReferenceType, Number OperationKey, String StepNumber, String SerialNumber, String SerialLot, String SerialLotNumber, String SerialLotOrderNo, String CopyToolSerial, Number UnitQuantityExpression, Date DockToStockDate, String RevisionLevel, String DrawingNumber, String CriticalToolFlag, String Description, String UnitOfMeasureId, String UneverseApproved, String SerialFlag, Number QuantityLeft, Number UnitQuantity, String DollarValue, String DrawingRevision, String TextBoxTitle, String Text1Title, String StdMtlName, String StdMtlDesc, String Text4Title, String Text5Title, String Text6Title, String Text7Title, String Text8Title, String Text9Title, Number QuantityOnHand, Number AssignedQuantity, Number CompletedQuantity, Number OriginalQuantity, Date LastTimeUsed, Date DateLastTurnIn, Date DateLastRepaired, Date RequestedIssueDate, String DrawingSize, String CopyToolFlag, String CopyToolNumber, String TooldataCollection1Title, String TooldataCollection2Title, String TooldataCollection3Title, String TooldataCollection4Title, String TooldataCollection5Title, String Text1Value, Number CompletedQuantityExpression, String DataCollectionTemplateName, String MaterialStoreCode) {
		throw new UnsupportedOperationException("IToolDao.updateOperationTool has no caller");
	}

	@Override
	public int updateAssignedToolInformation(Number CompletedQuantityExpression, String OrderId, String ToolId, Number StepKey, Number ToolQuantity, String UnitOfMeasureId, String SerialNo) {
		throw new UnsupportedOperationException("IToolDao.updateAssignedToolInformation has no caller");
	}

	@Override
	public boolean selectOperationToolExists(String OrderId, Number OperationKey, Number StepKey, String ToolId, String SerialNumber) {
		throw new UnsupportedOperationException("IToolDao.selectOperationToolExists has no caller");
	}

	@Override
	public List selectSerialOperationDescription(String OrderId, Number OperationKey, Number StepKey) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationDescription has no caller");
	}

	@Override
	public void insertSerialOperationTool(String OrderId, Number OperationKey, Number StepKey, String OperationNumber, String StepNumber, String ToolId, String CopyToolSerial, String Description, String SerialDescription, String UnitOfMeasureId, Number QuantityLeft, String SerialNumber, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.insertSerialOperationTool has no caller");
	}

	@Override
	public String selectToolDataCollectionStatus(String OrderId, Number OperationKey, Number StepKey, String ToolId, String ToolSerial, String ToolSerialLotNumber, String ToolSerialOrderNumber) {
		throw new UnsupportedOperationException("IToolDao.selectToolDataCollectionStatus has no caller");
	}

	@Override
	public Map selectSerialOperationToolDataCollection(String OrderId, Number OperationKey, Number StepKey, String ToolId, String SerialNumber, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationToolDataCollection has no caller");
	}

	@Override
	public Map selectSerialOperationToolDataCollectionWithSerialDescription(String OrderId, Number OperationKey, Number StepKey, String ToolId, String SerialNumber, String TooldataCollection1Title) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationToolDataCollectionWithSerialDescription has no caller");
	}

	/**
	 * The tool data collection (by its id) recorded for the tool at the step, with all its columns;
	 * an empty map when there is none.
	 */
	@Override
	public Map selectSerialOperationToolDataCollection(String orderId, Number operationKey, Number stepKey, String toolId,
			String toolDataCollectionId) {
		// The filter has no lot or serial id, so the row is found by its data collection id within
		// the step and tool alone.
		return firstRowOrEmpty("SELECT * FROM SFWID_SERIAL_OPER_TOOL_DAT_COL" + OF_STEP + "AND ASGND_TOOL_ID = ? AND TOOL_DAT_COL_ID = ? ",
				orderId, operationKey, stepKey, toolId, toolDataCollectionId);
	}

	@Override
	public Map selectLotDescription(String OrderId, Number OperationKey, Number StepKey, String LotNumber) {
		throw new UnsupportedOperationException("IToolDao.selectLotDescription has no caller");
	}

	@Override
	public Map selectSerialDescription(String OrderId, Number OperationKey, Number StepKey, String SerialDescription) {
		throw new UnsupportedOperationException("IToolDao.selectSerialDescription has no caller");
	}

	@Override
	public String selectOrderId(String OrderId, String Description, Number CompletedQuantityExpression, Number OperationKey, Number StepKey) {
		throw new UnsupportedOperationException("IToolDao.selectOrderId has no caller");
	}

	@Override
	public void insertSerialOperationToolDataCollection(String OrderId, String StepNumber, String ToolId, String ManualNumber, String DataCollectionTemplateName, Number OperationKey, Number StepKey, String SerialNumber, String SerialLot, String SerialLotNumber, String SerialLotOrderNo, String SerialSuppVersion) {
		throw new UnsupportedOperationException("IToolDao.insertSerialOperationToolDataCollection has no caller");
	}

	@Override
	public int updateSerialOperationToolDataCollection(String OrderId, String StepNumber, String ToolId, String ManualNumber, Date CompletedDate, String CompletedBy, String AuditedBy, String AuditedDate, String AuditStatus, Date CompletionDate, Number CompletedQuantityExpression, Number IssueToToolRequestFlag, Number SelectOption, String ActualQuantity, String InspectorCompleted, String InspectorCompletedDate, String InspectorCompleted1, String InspectorCompletedDate1, String InspectorCompleted2, String InspectorCompletedDate2, String InspectorCompleted3, String InspectorCompletedDate3, String InspectorCompleted4, String InspectorCompletedDate4, String QualityInspectorCompleted, String QualityInspectorCompletedDate, String QualityAuditStatus, Number Count1, Number Count2, Number Count3, Number Count4, Date Date1, Date Date2, Date Date3, Date Date4, String Text1, String Text2, String Text3, String Text4, String Text5, String Text6, String Text7, String Text8, String Text9, Number ExecutionOrder) {
		throw new UnsupportedOperationException("IToolDao.updateSerialOperationToolDataCollection has no caller");
	}

	@Override
	public int updateToolSerial(String OrderId, String ToolId, String ReferenceType, Number OperationKey, String StepNumber, String SerialNumber, String SerialLot, String OriginalOrderId) {
		throw new UnsupportedOperationException("IToolDao.updateToolSerial has no caller");
	}

	@Override
	public void insertOperationTool(String OrderId, Number OperationKey, String OperationNumber, String StepNumber, Number StepKey, String PartId, String PartRev, String OrderUnitId, String TransactionRequired, String ToolDataCollection, Number OrderQuantity, String KittingMsg, String AprlDescription, String StorageInstructionId, String Warehouse, String StoragePlace, String AprlRev, String LotControl, String Text1Value, Number SerialControl, Date VendorDueDate, String Text2Value, String Text3Value, String Text4Value, String Text5Value, String Text6Value, String Dc1Title, String Dc2Title, String Dc3Title, String Dc4Title, String Dc5Title, String Dc6Title, String Dc7Title, String Dc8Title, String Dc9Title, String Dc10Title, String Dc11Title, String Dc12Title, String Dc13Title, Number SchedMhrPrepTime, Number ReadyWorkCenter, Number SchedMhrRunTime, Number CompletedQty, Date Date1, Date Date2, Date Date3, Date Date4, String VendorId, String OrigFrom, String OrigTo, String PurchaseId, String PreConfDrawingNumber, String PreConfRevisionNumber, String PreConfDrawingSize, String TooldataCollection1Title, String TooldataCollection2Title, Number ActionFlag, String TooldataCollection3Title, String TooldataCollection4Title, String TooldataCollection5Title, String MaterialStoreCode) {
		throw new UnsupportedOperationException("IToolDao.insertOperationTool has no caller");
	}

	@Override
	public boolean selectOrderToolExists(String OrderId, Number OperationKey, Number StepKey, String ToolId, String PartId, String PartRev) {
		throw new UnsupportedOperationException("IToolDao.selectOrderToolExists has no caller");
	}

	@Override
	public List selectToolInformation(String OrderId, Number StepKey, Number OperationKey, String LanguageId, boolean hasReportingBarcode, boolean vendToDt, boolean hasCoreValue, String uomLanguageIdText1, String uomLanguageIdText2, String uomLanguageIdText3) {
		throw new UnsupportedOperationException("IToolDao.selectToolInformation has no caller");
	}

	@Override
	public List selectToolKittingInfo(String OrderId) {
		throw new UnsupportedOperationException("IToolDao.selectToolKittingInfo has no caller");
	}

	@Override
	public List selectToolDataCollectionUnitMatrix(String OrderId, Number OperationKey, Number StepKey, String UnitId, String CheckDataCollectionId, String AttemptNumInc, String Text1Title, String ScanToolBarCode) {
		throw new UnsupportedOperationException("IToolDao.selectToolDataCollectionUnitMatrix has no caller");
	}

	@Override
	public List selectToolDataCollectionDCMatrix(String OrderId, Number OperationKey, Number StepKey, String UnitId, String CheckDataCollectionId, String AttemptNumInc, String Text1Title, String ScanToolBarCode) {
		throw new UnsupportedOperationException("IToolDao.selectToolDataCollectionDCMatrix has no caller");
	}

	@Override
	public List selectToolDataCollectionCopy(String OrderId, Number OperationKey, Number StepKey, String UnitId, String ManualNumber, String AttemptNumInc, String Text1Title, String CopytoolSerialNo, String CopytoollotNo) {
		throw new UnsupportedOperationException("IToolDao.selectToolDataCollectionCopy has no caller");
	}

	@Override
	public List selectParameterValues(String ParameterId, String Application, String description) {
		throw new UnsupportedOperationException("IToolDao.selectParameterValues has no caller");
	}

	@Override
	public int updateToolSerialIssuedToInfo(String OrderId, String ToolId, String ReferenceType, String SerialNumber, String Status, String IssuedTo) {
		throw new UnsupportedOperationException("IToolDao.updateToolSerialIssuedToInfo has no caller");
	}

	@Override
	public Map selectSerialOperationToolDCInformation(String OrderId, Number OperationKey, Number StepKey, String UnitId) {
		throw new UnsupportedOperationException("IToolDao.selectSerialOperationToolDCInformation has no caller");
	}

	@Override
	public int updateSerialOperToolCompleteQty(Number CompletedQuantityExpression, String OrderId, String ToolId, Number StepKey, Number ToolQuantity, String UnitOfMeasureId, String SerialNo, String SerialLot) {
		throw new UnsupportedOperationException("IToolDao.updateSerialOperToolCompleteQty has no caller");
	}

	@Override
	public List<Map<String,Object>> selectToolSerialList(String OrderId, String OperationNumber, String TooldataCollection1Title) {
		throw new UnsupportedOperationException("IToolDao.selectToolSerialList has no caller");
	}

	@Override
	public List<Map<String,Object>> selectToolDCLotNoList(String OrderId, Number OperationKey, Number StepKey, String SelectedPartId, String Description, String SerialNumber) {
		throw new UnsupportedOperationException("IToolDao.selectToolDCLotNoList has no caller");
	}

	@Override
	public List<Map<String,Object>> selectToolDCOrderNoList(String OrderId, Number OperationKey, Number StepKey, String SelectedPartId, String Description, String SerialNumber) {
		throw new UnsupportedOperationException("IToolDao.selectToolDCOrderNoList has no caller");
	}
}
