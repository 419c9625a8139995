package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for alterations of work orders (SFWID_ALTERATION_DESC, linked to orders through
 * SFFND_ALTERATION_TASK): starting an alteration with its holds (SFWID_HOLDS) and the alteration
 * marks on the order and its operations, the checks that compare a changed order with its source
 * (current rows by alteration id, history rows by HIST_ALT_ID), copying text variables and
 * hyperlink references between the orders, and the flow diagram checks of an alteration.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class AlterationDaoImpl extends JdbcDaoSupport implements IAlterationDao {

	protected final Log logger = LogFactory.getLog(AlterationDaoImpl.class);

	/**
	 * This must be set before any method that draws an id runs: selectNextAlterationSequence,
	 * selectNextStartSequence or insertHoldWithOperation.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		// A null column value and a missing row both return null. With more than one selected
		// column, the value is whichever the row map yields first.
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			// The expected size 1 is only reported in the exception. The query has already
			// returned no rows.
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		// Every query passed here selects one column. With several columns, the value depends on
		// the map's iteration order.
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
		// With nothing queued no statement runs, and an empty array is returned.
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		// The single batch result is wrapped as the only element of the outer array.
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// The value is SQL text, not a bound value. It is concatenated into each statement, so the
		// database evaluates the time when the statement runs.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			// Example: marks(3) gives "?, ?, ?" and marks(0) gives an empty string.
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
		String trimmed = list.trim();
		// A list that starts with a quote is split only on quote-comma-quote. "'a', 'b'" becomes
		// "'a" and "b'", and the strip below turns these into a and b, so a comma inside a quoted
		// value survives. Any other list is split on every ";" or ",", so "10,20" gives 10 and 20.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			// strip removes every leading and trailing quote, not just one. Empty pieces are
			// dropped, so "10,,20" gives two values.
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				// A doubled quote inside a value becomes a single quote. "'O''Neil'" gives O'Neil.
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// An empty list yields "NULL" so the statement reads "IN (NULL)", which matches no row
		// because a comparison with null is never true, and it binds no values. marks(0) would
		// give "IN ()", which is not valid SQL.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			// Values keep the order of the arrays given, which must be the order of the marks in
			// the statement.
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** A table name given by a caller, checked to be a plain name. */
	protected String checkedTable(String table) {
		// A table name cannot be a bind parameter, so it is concatenated into the statement. The
		// pattern allows only letters, digits and underscores, and a null name throws as well.
		if (table == null || !table.matches("[A-Za-z0-9_]+")) {
			throw new IllegalArgumentException("Not a table name: " + table);
		}
		return table;
	}

	/** Column lists of tables, read once from the database's metadata. */
	private final Map<String, List<String>> columnCache = new java.util.concurrent.ConcurrentHashMap<String, List<String>>();

	/** The columns of the table, read once from the database's metadata. */
	protected List<String> columnsOf(final String table) {
		List<String> columns = columnCache.get(table);
		if (columns == null) {
			columns = getJdbcTemplate().execute(new org.springframework.jdbc.core.ConnectionCallback<List<String>>() {
				@Override
				public List<String> doInConnection(java.sql.Connection connection) throws java.sql.SQLException {
					List<String> names = new ArrayList<String>();
					// The metadata look-up is tried with the name as given and then in lower case,
					// since it matches the stored case of the name. It stops at the first form
					// that returns columns.
					for (String name : new String[] { table, table.toLowerCase() }) {
						// Catalog and schema are null, so tables of the same name in other schemas
						// match as well. The contains check below keeps each column name only
						// once.
						java.sql.ResultSet resultSet = connection.getMetaData().getColumns(null, null, name, null);
						try {
							while (resultSet.next()) {
								// Names are upper-cased so that "TIME_STAMP", "ALT_ID" and the
								// replacement keys compare equal whatever case the driver reports.
								String column = resultSet.getString("COLUMN_NAME").toUpperCase();
								if (!names.contains(column)) {
									names.add(column);
								}
							}
						} finally {
							// The result set is closed in finally, so it is released even when
							// reading a row fails.
							resultSet.close();
						}
						if (!names.isEmpty()) {
							break;
						}
					}
					return names;
				}
			});
			// A table without columns throws here instead of producing "INSERT INTO T ( ) SELECT".
			// An empty list is never cached, so the next call reads the metadata again.
			if (columns == null || columns.isEmpty()) {
				throw new org.springframework.dao.DataRetrievalFailureException("No columns found for table " + table);
			}
			columnCache.put(table, columns);
		}
		return columns;
	}

	/**
	 * Copies rows of the table (alias SRC, matching the condition) into the same table: every
	 * column as it is, except the ones replaced (a value, or the current time for TIME_STAMP).
	 */
	protected int copyRows(String table, Map<String, Object> replacements, String condition, Object... values) {
		StringBuffer columns = new StringBuffer();
		StringBuffer selectList = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		// Columns come in the table's metadata order, and the replacement map's order does not
		// matter. A replacement key that is not a column of the table is silently ignored. Keys
		// must be upper case because the column names are upper-cased.
		for (String column : columnsOf(table)) {
			columns.append(columns.length() == 0 ? "" : ", ").append(column);
			selectList.append(selectList.length() == 0 ? "" : ", ");
			// TIME_STAMP is tested before the replacements, so it is always the database time,
			// even when a replacement names it.
			if ("TIME_STAMP".equals(column)) {
				selectList.append(now());
			} else if (replacements.containsKey(column)) {
				selectList.append("?");
				params.add(replacements.get(column));
			} else {
				selectList.append("SRC.").append(column);
			}
		}
		// The replacement values are bound before the condition values, because their marks sit in
		// the select list ahead of the WHERE clause. Example: with columns ORDER_ID, TEXT_TYPE,
		// TIME_STAMP and ORDER_ID replaced, this builds "INSERT INTO T ( ORDER_ID, TEXT_TYPE,
		// TIME_STAMP ) SELECT ?, SRC.TEXT_TYPE, <now> FROM T SRC WHERE ..." and binds the target
		// order id first.
		params.addAll(Arrays.asList(values));
		// The condition must refer to the source rows through the alias SRC, and it must hold
		// exactly as many marks as values are passed.
		return change("INSERT INTO " + table + " ( " + columns + " ) SELECT " + selectList + " FROM " + table + " SRC WHERE " + condition,
				params.toArray());
	}

	/** A map of column name to value. */
	protected Map<String, Object> replace(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Keys and values alternate. A trailing key without a value is ignored, and a repeated key
		// keeps its last value.
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	// ------------------------------------------------------------------ holds and order rows

	/** The orders (ORDER_ID) with a hold that is not closed and names the order number (HOLD_REF1). */
	@Override
	public List selectHoldOrderId(String orderNumber) {
		// DISTINCT merges duplicate rows, but an order with several open holds still appears once
		// per hold.
		return rows("SELECT DISTINCT ORDER_ID, HOLD_ID, HOLD_TYPE FROM SFWID_HOLDS WHERE HOLD_REF1 = ? AND HOLD_STATUS <> 'CLOSED' ",
				orderNumber);
	}

	/** True when the order has nodes in its flow diagram. */
	@Override
	public boolean selectOrderNodeExists(String orderId) {
		// The first value binds the "?" of the select list, so "X" must come before the key
		// values.
		return exists("SELECT ? FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ", "X", orderId);
	}

	// ------------------------------------------------------------------ history of the alteration (HIST_ALT_ID)

	@Override
	public int selectOrderTextHistoryCount(String orderId, String textType, String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_ORDER_TEXT_HIST WHERE ORDER_ID = ? AND TEXT_TYPE = ? AND HIST_ALT_ID = ? ",
				orderId, textType, alterationId);
	}

	@Override
	public int selectOperStepOrderHistoryCount(String orderId, Number operationKey, Number stepKey, String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_OPER_DESC_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND HIST_ALT_ID = ? ",
				orderId, operationKey, stepKey, alterationId);
	}

	@Override
	public int selectOperTextOrderTextHistoryCount(String orderId, Number operationKey, String textType, String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_OPER_TEXT_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND TEXT_TYPE = ? AND HIST_ALT_ID = ? ",
				orderId, operationKey, textType, alterationId);
	}

	@Override
	public int selectProcessTypeOrderTextHistoryCount(String orderId, Number operationKey, String processType, String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_OPER_PROCESS_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND PROCESS_TYPE = ? "
				+ "AND HIST_ALT_ID = ? ", orderId, operationKey, processType, alterationId);
	}

	@Override
	public int selectPartOrderTextHistoryCount(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_OPER_ITEMS_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID = ? AND HIST_ALT_ID = ? ", orderId, operationKey, stepKey, partDataCollectionId, alterationId);
	}

	@Override
	public int selectSkillOrderTextHistoryCount(String orderId, Number operationKey, String skillCategory, String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_OPER_SKILL_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND SKILL_CATEGORY = ? "
				+ "AND HIST_ALT_ID = ? ", orderId, operationKey, skillCategory, alterationId);
	}

	/** The history of the precedences of the operation for the precedent plan and operation given. */
	@Override
	public int selectPrecedenceOrderTextHistoryCount(String orderId, Number operationKey, String precedentPlanId,
			String precedentOperationKey, String alterationId) {
		// Precedences are keyed by the target order and operation. The precedent operation key is
		// bound as the String given.
		return count("SELECT COUNT(*) FROM SFWID_OPER_PRECEDENCE_HIST WHERE TARGET_ORDER_ID = ? AND TARGET_OPER_KEY = ? "
				+ "AND PRECEDENT_PLAN_ID = ? AND PRECEDENT_OPER_KEY = ? AND HIST_ALT_ID = ? ", orderId, operationKey, precedentPlanId,
				precedentOperationKey, alterationId);
	}

	/** The history of the tool of the step (the second key is not used). */
	@Override
	public int selectToolOrderTextHistoryCount(String orderId, Number operationKey, Number stepKey, String toolId, String unused,
			String alterationId) {
		// The fifth argument is not bound.
		return count("SELECT COUNT(*) FROM SFWID_OPER_TOOL_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? "
				+ "AND HIST_ALT_ID = ? ", orderId, operationKey, stepKey, toolId, alterationId);
	}

	@Override
	public int selectNodeOrderTextHistoryCount(String orderId, String nodeId, String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_ORDER_NODE_HIST WHERE ORDER_ID = ? AND NODE_ID = ? AND HIST_ALT_ID = ? ",
				orderId, nodeId, alterationId);
	}

	@Override
	public int selectNodeLinkOrderTextHistoryCount(String orderId, String linkId, String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_ORDER_LINK_HIST WHERE ORDER_ID = ? AND LINK_ID = ? AND HIST_ALT_ID = ? ",
				orderId, linkId, alterationId);
	}

	/**
	 * The history rows of a step control in the history table named by the caller, with the
	 * caller's condition on two more keys (it holds exactly two marks); 0 without a table.
	 */
	@Override
	public int selectCountString(String historyTable, String condition, String orderId, Number operationKey, Number stepKey,
			String key1, String key2, String alterationId) {
		if (historyTable == null) {
			// Without a history table the result is 0 and no query runs.
			return 0;
		}
		// The caller's condition is placed after STEP_KEY and must contain exactly two marks.
		// Those marks are bound to key1 and key2, between stepKey and alterationId.
		return count("SELECT COUNT(*) FROM " + checkedTable(historyTable) + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ StringUtils.defaultString(condition) + " AND HIST_ALT_ID = ? ", orderId, operationKey, stepKey, key1, key2, alterationId);
	}

	@Override
	public int selectMMObjectsOperTextHistoryCount(String orderId, Number operationKey, Number stepKey, String objectDataCollectionId,
			String alterationId) {
		return count("SELECT COUNT(*) FROM SFWID_OPER_MM_OBJECTS_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND OBJECT_DAT_COL_ID = ? AND HIST_ALT_ID = ? ", orderId, operationKey, stepKey, objectDataCollectionId, alterationId);
	}

	/** The history of an illustration of the order's text (illustration row, text type, object). */
	@Override
	public int selectMMObjectsOrderTextHistoryCount(String orderId, String objectDataCollectionId, String textType, String objectId,
			String alterationId) {
		// The object id is not bound, and only the illustration row and text type are matched.
		return count("SELECT COUNT(*) FROM SFWID_ORDER_MM_OBJECTS_HIST WHERE ORDER_ID = ? AND OBJECT_DAT_COL_ID = ? AND TEXT_TYPE = ? "
				+ "AND HIST_ALT_ID = ? ", orderId, objectDataCollectionId, textType, alterationId);
	}

	/**
	 * The standard text objects of the step that the completed alteration given logged
	 * (SFFND_HTREF_WID_OPER_TEXT_ALT).
	 */
	@Override
	public int selectTextObjectOrderHistoryCount(String orderId, Number operationKey, Number stepKey, String objectId,
			String alterationId) {
		return count("SELECT COUNT(*) FROM SFFND_HTREF_WID_OPER_TEXT_ALT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND OBJECT_ID = ? AND COMPLETE_ALT_ID = ? ", orderId, operationKey, stepKey, objectId, alterationId);
	}

	/**
	 * The text objects (hyperlink references to the object) of the source order's step that
	 * belong to the alteration. The target order and the last key are not used.
	 */
	@Override
	public int selectTextObjects(String objectId, String sourceOrderId, String targetOrderId, String alterationId,
			Number operationKey, Number stepKey, String unused) {
		// The source order is bound first. The target order and the last argument take no part in
		// the query.
		return count("SELECT COUNT(*) FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND OBJECT_ID = ? AND ALT_ID = ? ", sourceOrderId, operationKey, stepKey, objectId, alterationId);
	}

	// ------------------------------------------------------------------ operation text of the alteration

	/** True when the alteration changed text of the order's operations. */
	@Override
	public boolean selectOperationTextExists(String orderId, String alterationId) {
		return exists("SELECT ? FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND ALT_ID = ? ", "X", orderId, alterationId);
	}

	/** The texts the alteration changed (OPER_KEY, STEP_KEY, TEXT_TYPE, TEXT, OPER_NO). */
	@Override
	public List<Map<String, Object>> selectOperationTextKeysAndType(String orderId, String alterationId) {
		// The inner join leaves out text rows that have no matching operation or step row.
		return rows("SELECT T.OPER_KEY, T.STEP_KEY, T.TEXT_TYPE, T.TEXT, D.OPER_NO FROM SFWID_OPER_TEXT T JOIN SFWID_OPER_DESC D "
				+ "ON D.ORDER_ID = T.ORDER_ID AND D.OPER_KEY = T.OPER_KEY AND D.STEP_KEY = T.STEP_KEY WHERE T.ORDER_ID = ? AND T.ALT_ID = ? "
				+ "ORDER BY T.OPER_KEY, T.STEP_KEY ", orderId, alterationId);
	}

	/** The number of the operation or step (OPER_NO, STEP_NO); an empty map when it does not exist. */
	@Override
	public Map selectOperationNumber(String orderId, Number operationKey, Number stepKey) {
		// An empty map, not an exception, means the operation or step does not exist.
		return firstRowOrEmpty("SELECT OPER_NO, STEP_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** The number of unit buyoffs worked (neither pending nor open) for the buyoffs in the text type of the step. */
	@Override
	public int selectOperationBuyoffCount(String orderId, Number operationKey, Number stepKey, String textType) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER_BUYOFF S, SFWID_OPER_BUYOFF B, SFWID_ORDER_EMBEDDED_CONTROLS C "
				+ "WHERE B.ORDER_ID = ? AND B.OPER_KEY = ? AND B.STEP_KEY = ? AND C.ORDER_ID = B.ORDER_ID AND C.OPER_KEY = B.OPER_KEY "
				+ "AND C.STEP_KEY = B.STEP_KEY AND C.REF_ID = B.REF_ID AND C.TEXT_TYPE = ? AND S.ORDER_ID = B.ORDER_ID "
				+ "AND S.OPER_KEY = B.OPER_KEY AND S.STEP_KEY = B.STEP_KEY AND S.BUYOFF_ID = B.BUYOFF_ID "
				+ "AND NVL(S.BUYOFF_STATUS, 'PENDING') NOT IN ('PENDING', 'OPEN') ", orderId, operationKey, stepKey, textType);
	}

	/** The number of unit values collected for the data collections in the text type of the step. */
	@Override
	public int selectOperationDataCollectionCount(String orderId, Number operationKey, Number stepKey, String textType) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER_DAT_COL S, SFWID_OPER_DAT_COL D, SFWID_ORDER_EMBEDDED_CONTROLS C "
				+ "WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? AND C.ORDER_ID = D.ORDER_ID AND C.OPER_KEY = D.OPER_KEY "
				+ "AND C.STEP_KEY = D.STEP_KEY AND C.REF_ID = D.REF_ID AND C.TEXT_TYPE = ? AND S.ORDER_ID = D.ORDER_ID "
				+ "AND S.OPER_KEY = D.OPER_KEY AND S.STEP_KEY = D.STEP_KEY AND S.DAT_COL_ID = D.DAT_COL_ID "
				+ "AND ( S.DCVALUE IS NOT NULL OR S.DAT_COL_STATUS IN ('COMPLETE', 'PARTIAL') ) ", orderId, operationKey, stepKey, textType);
	}

	/** The text tables whose rows deleteFromTables may remove. */
	protected static final List<String> TEXT_TABLES = Arrays.asList("SFWID_OPER_TEXT_SUBVAR", "SFFND_HTREF_WID_OPER_TEXT");

	/**
	 * Removes the rows of the step's text type from a text table (substitution variables or
	 * hyperlink references), and those of the references listed ('r1','r2', of deleted controls).
	 */
	@Override
	public int deleteFromTables(String table, String orderId, Number operationKey, Number stepKey, String textType,
			String referenceIdList) {
		// The table name is concatenated into the DELETE, so only the two listed tables are
		// accepted. Any other name throws before a statement is built.
		if (!TEXT_TABLES.contains(table)) {
			throw new IllegalArgumentException("Not a text table: " + table);
		}
		List<String> references = listValues(referenceIdList);
		// Example: with "'r1','r2'" the condition ends "REF_ID IN (?, ?)" and binds orderId,
		// operationKey, stepKey, textType, r1, r2 in that order. With no references it reads
		// "REF_ID IN (NULL)", so only the rows of the text type are deleted.
		return remove("DELETE FROM " + table + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ( TEXT_TYPE = ? OR REF_ID IN ("
				+ inMarks(references) + ") ) ", join(new Object[] { orderId, operationKey, stepKey, textType }, references.toArray()));
	}

	/** Copies the substitution variables of the step's text type from the source order to the target order. */
	@Override
	public void insertCopyOperTextSubvariables(String targetOrderId, String sourceOrderId, Number operationKey, Number stepKey,
			String textType) {
		// Only ORDER_ID changes; every other column, ALT_ID included, is copied from the source
		// rows as it is.
		copyRows("SFWID_OPER_TEXT_SUBVAR", replace("ORDER_ID", targetOrderId), "SRC.ORDER_ID = ? AND SRC.OPER_KEY = ? "
				+ "AND SRC.STEP_KEY = ? AND SRC.TEXT_TYPE = ? ", sourceOrderId, operationKey, stepKey, textType);
	}

	/** Copies the hyperlink references of the step's text type from the source order to the target order, with the alteration. */
	@Override
	public void insertCopyHTReferenceWidOperationText(String targetOrderId, String alterationId, String sourceOrderId,
			Number operationKey, Number stepKey, String textType) {
		// ORDER_ID and ALT_ID are replaced; TIME_STAMP takes the database time and everything else
		// is copied.
		copyRows("SFFND_HTREF_WID_OPER_TEXT", replace("ORDER_ID", targetOrderId, "ALT_ID", alterationId), "SRC.ORDER_ID = ? "
				+ "AND SRC.OPER_KEY = ? AND SRC.STEP_KEY = ? AND SRC.TEXT_TYPE = ? ", sourceOrderId, operationKey, stepKey, textType);
	}

	/** The buyoffs (BUYOFF_ID) of the step. */
	@Override
	public List selectBuyoffId(String orderId, Number operationKey, Number stepKey) {
		return rows("SELECT BUYOFF_ID FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				orderId, operationKey, stepKey);
	}

	/** Marks the operation or step with the alteration. */
	@Override
	public int updateOperationAlterationId(String alterationId, String orderId, Number operationKey, Number stepKey) {
		// TIME_STAMP is set by the database clock, not by the application server.
		return change("UPDATE SFWID_OPER_DESC SET ALT_ID = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? ", alterationId, orderId, operationKey, stepKey);
	}

	/** The order text types the alteration changed (TEXT_TYPE, from the order text history). */
	@Override
	public List selectOrderTextType(String orderId, String alterationId) {
		// DISTINCT gives each changed text type once, however many history rows it has.
		return rows("SELECT DISTINCT TEXT_TYPE FROM SFWID_ORDER_TEXT_HIST WHERE ORDER_ID = ? AND HIST_ALT_ID = ? ", orderId, alterationId);
	}

	@Override
	public int deleteOrderTextSubvariable(String orderId, String textType) {
		return remove("DELETE FROM SFWID_ORDER_TEXT_SUBVAR WHERE ORDER_ID = ? AND TEXT_TYPE = ? ", orderId, textType);
	}

	@Override
	public int deleteHTReferenceOrderText(String orderId, String textType) {
		return remove("DELETE FROM SFFND_HTREF_ORDER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? ", orderId, textType);
	}

	/** Copies the substitution variables of the order text type from the source order to the target order. */
	@Override
	public void insertCopyOrderTextSubvariables(String targetOrderId, String sourceOrderId, String textType) {
		copyRows("SFWID_ORDER_TEXT_SUBVAR", replace("ORDER_ID", targetOrderId), "SRC.ORDER_ID = ? AND SRC.TEXT_TYPE = ? ",
				sourceOrderId, textType);
	}

	/** Copies the hyperlink references of the order text type from the source order to the target order, with the alteration. */
	@Override
	public void insertCopyHTReferenceOrderText(String targetOrderId, String alterationId, String sourceOrderId, String textType) {
		Map<String, Object> replacements = replace("ORDER_ID", targetOrderId);
		// ALT_ID is replaced only when the table has that column; otherwise the copied rows keep
		// the source's value of any other columns.
		if (columnsOf("SFFND_HTREF_ORDER_TEXT").contains("ALT_ID")) {
			replacements.put("ALT_ID", alterationId);
		}
		copyRows("SFFND_HTREF_ORDER_TEXT", replacements, "SRC.ORDER_ID = ? AND SRC.TEXT_TYPE = ? ", sourceOrderId, textType);
	}

	/** The task (TASK_ID) of the order's alteration; an empty map when there is none. */
	@Override
	public Map selectTaskId(String orderId, String alterationId) {
		return firstRowOrEmpty("SELECT TASK_ID FROM SFFND_ALTERATION_TASK WHERE ORDER_ID = ? AND ALT_ID = ? ", orderId, alterationId);
	}

	// ------------------------------------------------------------------ units and nodes during an alteration

	/** True when a unit has a row at the operation. */
	@Override
	public boolean selectSerialOperation(String orderId, Number operationKey) {
		// Only the operation's own row, STEP_KEY -1, is looked at, as in the other unit checks
		// here.
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ", "X", orderId, operationKey);
	}

	/** True when a unit of the order is complete. */
	@Override
	public boolean selectSerialComplete(String orderId) {
		return exists("SELECT ? FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_STATUS = 'COMPLETE' ", "X", orderId);
	}

	/** True when a unit is excluded at the operation. */
	@Override
	public boolean selectSerialExclude(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND SERIAL_OPER_STATUS = 'EXCLUDE' ", "X", orderId, operationKey);
	}

	/** The nodes of the order (NODE_ID, OPER_KEY, NODE_TYPE, ALTER_FLAG, STATUS). */
	@Override
	public List selectOrderNodeInformation(String orderId) {
		// NODE_NO gives the nodes a stable order for callers that walk them.
		return rows("SELECT NODE_ID, OPER_KEY, NODE_TYPE, ALTER_FLAG, STATUS FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ORDER BY NODE_NO ",
				orderId);
	}

	/** True when a unit has a row at the operation. */
	@Override
	public boolean selectSerialOperationExists(String orderId, Number operationKey) {
		// Same query as selectSerialOperation; both names answer the same question.
		return selectSerialOperation(orderId, operationKey);
	}

	/** Sets the type of the operation's nodes (e.g. Operation_ALTS while altered). */
	@Override
	public int updateOrderNodeType(String nodeType, String orderId, Number operationKey) {
		// Every node row of the operation is updated, and the number changed is returned.
		return change("UPDATE SFWID_ORDER_NODE SET NODE_TYPE = ? WHERE ORDER_ID = ? AND OPER_KEY = ? ", nodeType, orderId, operationKey);
	}

	/** The number of units that have a row at the operation. */
	@Override
	public int selectSerialOperationCount(String orderId, Number operationKey) {
		return count("SELECT COUNT(*) FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 ", orderId, operationKey);
	}

	/** The nodes that follow the node (OPER_KEY, NODE_TYPE, STATUS, NODE_ID). */
	@Override
	public List selectNodeOperKeyTypeStatus(String orderId, String nodeId) {
		// Successors are found through links whose PRED_NODE_ID is the node. Links to a missing
		// node are left out by the join.
		return rows("SELECT N.OPER_KEY, N.NODE_TYPE, N.STATUS, N.NODE_ID FROM SFWID_ORDER_LINK L JOIN SFWID_ORDER_NODE N "
				+ "ON N.ORDER_ID = L.ORDER_ID AND N.NODE_ID = L.SUCC_NODE_ID WHERE L.ORDER_ID = ? AND L.PRED_NODE_ID = ? ", orderId, nodeId);
	}

	/** True when a unit was excluded at the operation in advance (status change reason EXCL_ADV). */
	@Override
	public boolean selectSerialOperationCountExclAdvReason(String orderId, Number operationKey) {
		return exists("SELECT ? FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = -1 "
				+ "AND STATUS_CHG_REASON = 'EXCL_ADV' ", "X", orderId, operationKey);
	}

	/** The order's values an alteration needs (type, quantities, alteration); throws EmptyResultDataAccessException when it does not exist. */
	@Override
	public Map selectAlterationInformation(String orderId) {
		return row("SELECT ORDER_ID, ORDER_NO, ORDER_TYPE, ORDER_STATUS, ORDER_QTY, ORDER_COMPLETE_QTY, ORDER_SCRAP_QTY, ALT_ID, ALT_STATUS, "
				+ "ITEM_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/** Adds a hold (type, stop type, status, scheduled start, notes, references: the alteration and change authorization). */
	@Override
	public void insertHold(String holdId, String userName, String orderId, String holdType, String stopType, String holdStatus,
			Date scheduledStartDate, String notes, String alterationId, String changeAuthorizationNumber) {
		// Ten values are bound. The alteration goes to HOLD_REF1 and the change authorization to
		// HOLD_REF2, while ACTUAL_START_DATE and TIME_STAMP take the database time.
		add("INSERT INTO SFWID_HOLDS (HOLD_ID, UPDT_USERID, ORDER_ID, HOLD_TYPE, STOP_TYPE, HOLD_STATUS, SCHED_START_DATE, "
				+ "ACTUAL_START_DATE, NOTES, HOLD_REF1, HOLD_REF2, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + now()
				+ ", ?, ?, ?, " + now() + ", 'INSERTED') ", holdId, userName, orderId, holdType, stopType, holdStatus, scheduledStartDate,
				notes, alterationId, changeAuthorizationNumber);
	}

	/** The alteration the order is in; throws EmptyResultDataAccessException when the order does not exist. */
	@Override
	public String selectAlterationId(String orderId) {
		return string("SELECT ALT_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", orderId);
	}

	/** A new id for holds. */
	@Override
	public String selectNextAlterationSequence() {
		// Hold ids and alteration ids come from the same sequence, so no id is issued twice across
		// the two.
		return soluminaSequence.nextStringValue();
	}

	/** A new id for alterations and their links. */
	@Override
	public String selectNextStartSequence() {
		return soluminaSequence.nextStringValue();
	}

	/** X when the order has a hold of the type that is not closed, otherwise null. */
	@Override
	public String selectHoldExists(String orderId, String holdType) {
		// The alias gives the single column a fixed name. Null, not an exception, means no open
		// hold.
		return (String) firstValue("SELECT 'X' AS HOLD_EXISTS FROM SFWID_HOLDS WHERE ORDER_ID = ? AND HOLD_TYPE = ? AND HOLD_STATUS <> 'CLOSED' ",
				orderId, holdType);
	}

	// ------------------------------------------------------------------ starting an alteration

	/**
	 * Adds the alteration (reason, status, type, change authorization as the level type, number,
	 * UCF values, attached object, hide flag, work flow), started now.
	 */
	@Override
	public void insertAlterationDescription(String alterationId, String userName, String reason, String status, String alterationType,
			String changeAuthorizationType, String alterationNumber, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11,
			String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3,
			Number ucfNum4, Number ucfNum5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String objectId, String hideAlterationFlag,
			String workFlow, String ucfVch255a, String ucfVch255b, String ucfVch255c, String ucfVch4000a, String ucfVch4000b) {
		// The 45 marks match the 45 bound values in column order, from ALT_ID to
		// UCF_ALT_VCH4000_2. A column must be added to the list, the count and the values
		// together, or the binding shifts. START_DATE and TIME_STAMP both take the database time.
		add("INSERT INTO SFWID_ALTERATION_DESC (ALT_ID, UPDT_USERID, ALT_REASON, ALT_STATUS, ALTER_TYPE, ALT_LEVEL_TYPE, ALT_NO, "
				+ "UCF_ALT_VCH1, UCF_ALT_VCH2, UCF_ALT_VCH3, UCF_ALT_VCH4, UCF_ALT_VCH5, UCF_ALT_VCH6, UCF_ALT_VCH7, UCF_ALT_VCH8, "
				+ "UCF_ALT_VCH9, UCF_ALT_VCH10, UCF_ALT_VCH11, UCF_ALT_VCH12, UCF_ALT_VCH13, UCF_ALT_VCH14, UCF_ALT_VCH15, UCF_ALT_NUM1, "
				+ "UCF_ALT_NUM2, UCF_ALT_NUM3, UCF_ALT_NUM4, UCF_ALT_NUM5, UCF_ALT_FLAG1, UCF_ALT_FLAG2, UCF_ALT_FLAG3, UCF_ALT_FLAG4, "
				+ "UCF_ALT_FLAG5, UCF_ALT_DATE1, UCF_ALT_DATE2, UCF_ALT_DATE3, UCF_ALT_DATE4, UCF_ALT_DATE5, OBJECT_ID, HIDE_ALT_FLAG, "
				+ "WORK_FLOW, UCF_ALT_VCH255_1, UCF_ALT_VCH255_2, UCF_ALT_VCH255_3, UCF_ALT_VCH4000_1, UCF_ALT_VCH4000_2, START_DATE, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (" + marks(45) + ", " + now() + ", " + now() + ", 'INSERTED') ",
				alterationId, userName, reason, status, alterationType, changeAuthorizationType, alterationNumber, ucfVch1, ucfVch2, ucfVch3,
				ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1,
				ucfNum2, ucfNum3, ucfNum4, ucfNum5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfDate1, ucfDate2, ucfDate3, ucfDate4,
				ucfDate5, objectId, hideAlterationFlag, workFlow, ucfVch255a, ucfVch255b, ucfVch255c, ucfVch4000a, ucfVch4000b);
	}

	/**
	 * The type of the alteration of the order, or of one of its operations, that is not in the
	 * status given (e.g. not complete); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectAlterationType(String orderId, String excludedStatus) {
		// NVL turns a null status into a blank, so alterations without a status are still
		// returned; a plain <> would drop them. The alteration can be the order's own or one
		// marked on an operation row (STEP_KEY -1), and UNION merges duplicate ids.
		return (String) firstOf("SELECT A.ALTER_TYPE FROM SFWID_ALTERATION_DESC A WHERE NVL(A.ALT_STATUS, ' ') <> ? AND A.ALT_ID IN "
				+ "( SELECT ALT_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? UNION SELECT ALT_ID FROM SFWID_OPER_DESC WHERE ORDER_ID = ? "
				+ "AND STEP_KEY = -1 ) ", excludedStatus, orderId, orderId);
	}

	/** Sets the alteration status (queue) of the operations or steps the alteration marks. */
	@Override
	public int updateOperationAlterationStatus(String alterationStatus, String orderId, Number stepKey, String alterationId) {
		// The caller's stepKey chooses which rows change, for example the operation rows only.
		return change("UPDATE SFWID_OPER_DESC SET ALT_STATUS = ?, TIME_STAMP = " + now() + " WHERE ORDER_ID = ? AND STEP_KEY = ? "
				+ "AND ALT_ID = ? ", alterationStatus, orderId, stepKey, alterationId);
	}

	/** Marks the order with the alteration, its status (queue) and type. */
	@Override
	public int updateOrderDescription(String alterationId, String alterationStatus, String alterationType, String userName,
			String orderId) {
		// LAST_ACTION is marked 'UPDATED' together with the user and database time.
		return change("UPDATE SFWID_ORDER_DESC SET ALT_ID = ?, ALT_STATUS = ?, ALTER_TYPE = ?, UPDT_USERID = ?, TIME_STAMP = " + now()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? ", alterationId, alterationStatus, alterationType, userName, orderId);
	}

	/** True when the order has an operation with the number. */
	@Override
	public boolean selectOperationsExists(String orderId, String operationNumber) {
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = -1 ", "X", orderId, operationNumber);
	}

	/** True when the operation with the number has a hold of the type that is not closed. */
	@Override
	public boolean selectOperationAndHoldExists(String orderId, String operationNumber, String holdType) {
		// Only holds not yet CLOSED count; the operation is matched by its number, not by its key.
		return exists("SELECT ? FROM SFWID_HOLDS WHERE ORDER_ID = ? AND OPER_NO = ? AND HOLD_TYPE = ? AND HOLD_STATUS <> 'CLOSED' ",
				"X", orderId, operationNumber, holdType);
	}

	/**
	 * Adds a hold of the type for each operation listed ("10,20"), with its number and key, the
	 * alteration and the change authorization as references.
	 */
	@Override
	public void insertHoldWithOperation(String userName, String holdType, String stopType, String holdStatus, Date scheduledStartDate,
			String notes, String alterationId, String orderId, String operationNumberList, String changeAuthorizationNumber) {
		// Each listed operation gets its own hold id, drawn from the sequence before the insert.
		// The rows come from SFWID_OPER_DESC, so an unknown operation number inserts nothing but
		// still uses up a sequence value. A number listed twice adds two holds, and an empty list
		// adds none.
		for (String operationNumber : listValues(operationNumberList)) {
			// Eleven values are bound: hold id, user, type, stop type, status, scheduled start,
			// notes, alteration, change authorization, then the order and operation number of the
			// WHERE clause.
			add("INSERT INTO SFWID_HOLDS (HOLD_ID, UPDT_USERID, ORDER_ID, OPER_NO, OPER_KEY, HOLD_TYPE, STOP_TYPE, HOLD_STATUS, "
					+ "SCHED_START_DATE, ACTUAL_START_DATE, NOTES, HOLD_REF1, HOLD_REF2, TIME_STAMP, LAST_ACTION) SELECT ?, ?, D.ORDER_ID, "
					+ "D.OPER_NO, D.OPER_KEY, ?, ?, ?, ?, " + now() + ", ?, ?, ?, " + now() + ", 'INSERTED' FROM SFWID_OPER_DESC D "
					+ "WHERE D.ORDER_ID = ? AND D.OPER_NO = ? AND D.STEP_KEY = -1 ", soluminaSequence.nextStringValue(), userName, holdType,
					stopType, holdStatus, scheduledStartDate, notes, alterationId, changeAuthorizationNumber, orderId, operationNumber);
		}
	}

	/** Marks the operations listed ("10,20") with the alteration, its status (queue), type and the hold status given. */
	@Override
	public int updateOperationDescription(String alterationId, String alterationStatus, String alterationType, String userName,
			String holdStatus, String orderId, String operationNumberList) {
		List<String> numbers = listValues(operationNumberList);
		// Example: "10,20" binds the six values above, then 10 and 20. An empty list turns the
		// condition into "OPER_NO IN (NULL)", which updates nothing and returns 0.
		return change("UPDATE SFWID_OPER_DESC SET ALT_ID = ?, ALT_STATUS = ?, ALTER_TYPE = ?, UPDT_USERID = ?, OPER_HOLD_STATUS = ?, "
				+ "TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND STEP_KEY = -1 AND OPER_NO IN ("
				+ inMarks(numbers) + ") ", join(new Object[] { alterationId, alterationStatus, alterationType, userName, holdStatus,
				orderId }, numbers.toArray()));
	}

	/**
	 * The alteration (ALT_NO, ALTER_TYPE, HIDE_ALT_FLAG, WORK_FLOW ...) with its order's values
	 * (ORDER_NO, ITEM_ID, BOM_ID, ORDER_COMPLETE_QTY, OPERATION_OVERLAP_FLAG, DISPLAY_SEQUENCE); an
	 * empty map when it does not exist.
	 */
	@Override
	public Map selectAlterationNo(String alterationId) {
		// The LEFT JOINs keep the alteration when it has no task or order; the order columns are
		// then null. An alteration with several tasks gives several rows, and only the first is
		// returned.
		return firstRowOrEmpty("SELECT A.ALT_ID, A.ALT_NO, A.ALTER_TYPE, A.ALT_STATUS, A.HIDE_ALT_FLAG, A.WORK_FLOW, O.ORDER_ID, O.ORDER_NO, "
				+ "O.ITEM_ID, O.BOM_ID, O.ORDER_COMPLETE_QTY, O.OPERATION_OVERLAP_FLAG, O.DISPLAY_SEQUENCE FROM SFWID_ALTERATION_DESC A "
				+ "LEFT JOIN SFFND_ALTERATION_TASK T ON T.ALT_ID = A.ALT_ID LEFT JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = T.ORDER_ID "
				+ "WHERE A.ALT_ID = ? ", alterationId);
	}

	// ------------------------------------------------------------------ rows the alteration changed (ALT_ID)

	/** True when the order has text of the type (the order text carries no alteration). */
	@Override
	public boolean selectOrderTextExists(String orderId, String textType, String alterationId) {
		// The alteration id is not bound: any text of the type on the order counts.
		return exists("SELECT ? FROM SFWID_ORDER_TEXT WHERE ORDER_ID = ? AND TEXT_TYPE = ? ", "X", orderId, textType);
	}

	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey, String alterationId) {
		// ALT_ID = ? finds only rows marked with this alteration. A null alterationId matches
		// nothing, because = NULL is never true.
		return exists("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ALT_ID = ? ",
				"X", orderId, operationKey, stepKey, alterationId);
	}

	@Override
	public boolean selectOperationTextExists(String orderId, Number operationKey, Number stepKey, String textType,
			String alterationId) {
		return exists("SELECT ? FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? AND ALT_ID = ? ",
				"X", orderId, operationKey, stepKey, textType, alterationId);
	}

	@Override
	public boolean selectOperationBuyoffExists(String orderId, Number operationKey, Number stepKey, String buyoffId, String alterationId) {
		return exists("SELECT ? FROM SFWID_OPER_BUYOFF WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? AND ALT_ID = ? ",
				"X", orderId, operationKey, stepKey, buyoffId, alterationId);
	}

	@Override
	public boolean selectOperationDataCollectionExists(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String alterationId) {
		return exists("SELECT ? FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? "
				+ "AND ALT_ID = ? ", "X", orderId, operationKey, stepKey, dataCollectionId, alterationId);
	}

	@Override
	public boolean selectOperationItemExists(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String alterationId) {
		return exists("SELECT ? FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? "
				+ "AND ALT_ID = ? ", "X", orderId, operationKey, stepKey, partDataCollectionId, alterationId);
	}

	@Override
	public boolean selectOperationImageListListExists(String orderId, Number operationKey, Number stepKey,
			String objectDataCollectionId, String alterationId) {
		return exists("SELECT ? FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND OBJECT_DAT_COL_ID = ? "
				+ "AND ALT_ID = ? ", "X", orderId, operationKey, stepKey, objectDataCollectionId, alterationId);
	}

	/** True when the alteration added the illustration (row, text type) to the order's text. The object is not used. */
	@Override
	public boolean selectOrderTextImageListListExists(String orderId, String objectDataCollectionId, String textType, String objectId,
			String alterationId) {
		// The object id is not bound, and only the illustration row and text type are matched.
		return exists("SELECT ? FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND OBJECT_DAT_COL_ID = ? AND TEXT_TYPE = ? AND ALT_ID = ? ",
				"X", orderId, objectDataCollectionId, textType, alterationId);
	}

	/** True when the alteration added the tool to the step (the second key is not used). */
	@Override
	public boolean selectOperationToolExists(String orderId, Number operationKey, Number stepKey, String toolId, String unused,
			String alterationId) {
		// The fifth argument is not bound.
		return exists("SELECT ? FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? AND ALT_ID = ? ",
				"X", orderId, operationKey, stepKey, toolId, alterationId);
	}

	@Override
	public boolean selectOperationSkillExists(String orderId, Number operationKey, Number stepKey, String skillCategory,
			String alterationId) {
		return exists("SELECT ? FROM SFWID_OPER_SKILL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SKILL_CATEGORY = ? "
				+ "AND ALT_ID = ? ", "X", orderId, operationKey, stepKey, skillCategory, alterationId);
	}

	/** True when the alteration added the precedence (precedent operation, precedent plan) to the operation. */
	@Override
	public boolean selectOperationPrecedenceExists(String orderId, Number operationKey, Number stepKey, String precedentOperationKey,
			String precedentPlanId, String alterationId) {
		// The precedent operation key is bound before the precedent plan id, in the argument order
		// of this method.
		return exists("SELECT ? FROM SFWID_OPER_PRECEDENCE WHERE TARGET_ORDER_ID = ? AND TARGET_OPER_KEY = ? AND TARGET_STEP_KEY = ? "
				+ "AND PRECEDENT_OPER_KEY = ? AND PRECEDENT_PLAN_ID = ? AND ALT_ID = ? ", "X", orderId, operationKey, stepKey,
				precedentOperationKey, precedentPlanId, alterationId);
	}

	@Override
	public boolean selectOrderNodeExists(String orderId, String nodeId, String alterationId) {
		return exists("SELECT ? FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? AND NODE_ID = ? AND ALT_ID = ? ", "X", orderId, nodeId,
				alterationId);
	}

	@Override
	public boolean selectOrderLinkExists(String orderId, String linkId, String alterationId) {
		return exists("SELECT ? FROM SFWID_ORDER_LINK WHERE ORDER_ID = ? AND LINK_ID = ? AND ALT_ID = ? ", "X", orderId, linkId,
				alterationId);
	}

	/** The operations of the order (OPER_NO, OPER_KEY), in execution order. */
	@Override
	public List selectOperationNumber(String orderId) {
		// EXE_ORDER decides the order first; OPER_NO only breaks ties or orders rows without
		// EXE_ORDER.
		return rows("SELECT OPER_NO, OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND STEP_KEY = -1 ORDER BY EXE_ORDER, OPER_NO ",
				orderId);
	}

	/** True when an object is attached to the alteration. */
	@Override
	public boolean selectAlterationObjectIdExists(String alterationId) {
		return exists("SELECT ? FROM SFWID_ALTERATION_DESC WHERE ALT_ID = ? AND OBJECT_ID IS NOT NULL ", "X", alterationId);
	}

	/** Attaches the object (file) to the alteration; null detaches it. */
	@Override
	public int updateAlterationFile(String objectId, String alterationId) {
		// A null objectId is written as is, which detaches the file.
		return change("UPDATE SFWID_ALTERATION_DESC SET OBJECT_ID = ?, TIME_STAMP = " + now() + " WHERE ALT_ID = ? ", objectId, alterationId);
	}

	/** True when the task is a corrective action task. */
	@Override
	public boolean selectCaTaskExists(String taskId) {
		return exists("SELECT ? FROM SFFND_CA_TASK WHERE TASK_ID = ? ", "X", taskId);
	}

	/**
	 * The work flow the order was made with, that of its BASELINE alteration; throws
	 * EmptyResultDataAccessException when the order has none.
	 */
	@Override
	public String selectDefaultWorkFlow(String orderId) {
		// DISTINCT lets several tasks of one BASELINE alteration yield a single work flow. string
		// throws when nothing is found.
		return string("SELECT DISTINCT A.WORK_FLOW FROM SFFND_ALTERATION_TASK T JOIN SFWID_ALTERATION_DESC A ON A.ALT_ID = T.ALT_ID "
				+ "WHERE T.ORDER_ID = ? AND A.ALT_NO = 'BASELINE' ", orderId);
	}

	/**
	 * The operations that lead into a Return node of the order, each with its number of
	 * successors (OPER_NO, OPER_KEY, SUCCESSOR_COUNT).
	 */
	@Override
	public List selectReturnNodeCount(String orderId) {
		// For each Return node this takes the node linked into it (N), that node's operation row
		// (P) and the number of links leaving N. A predecessor without an operation row is left
		// out by the inner join. The node type is compared as 'Return', case included.
		return rows("SELECT P.OPER_NO, P.OPER_KEY, ( SELECT COUNT(*) FROM SFWID_ORDER_LINK S WHERE S.ORDER_ID = N.ORDER_ID "
				+ "AND S.PRED_NODE_ID = N.NODE_ID ) AS SUCCESSOR_COUNT FROM SFWID_ORDER_NODE R JOIN SFWID_ORDER_LINK L "
				+ "ON L.ORDER_ID = R.ORDER_ID AND L.SUCC_NODE_ID = R.NODE_ID JOIN SFWID_ORDER_NODE N ON N.ORDER_ID = L.ORDER_ID "
				+ "AND N.NODE_ID = L.PRED_NODE_ID JOIN SFWID_OPER_DESC P ON P.ORDER_ID = N.ORDER_ID AND P.OPER_KEY = N.OPER_KEY "
				+ "AND P.STEP_KEY = -1 WHERE R.ORDER_ID = ? AND R.NODE_TYPE = 'Return' ", orderId);
	}

	/** The task of the order's alteration; throws EmptyResultDataAccessException when there is none. */
	@Override
	public String selectAlterationTaskId(String orderId, String alterationId) {
		return (String) firstOf("SELECT TASK_ID FROM SFFND_ALTERATION_TASK WHERE ORDER_ID = ? AND ALT_ID = ? ", orderId, alterationId);
	}

	/** The reference (REF_ID) the deleted part row had, from the part history; null when there is none. */
	@Override
	public Map selectPartRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		// HIST_TIME_STAMP DESC puts the newest history row first. The result is null, not an empty
		// map, when there is none.
		return latest("SELECT REF_ID FROM SFWID_OPER_ITEMS_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND PART_DAT_COL_ID = ? ORDER BY HIST_TIME_STAMP DESC ", orderId, operationKey, stepKey, partDataCollectionId);
	}

	/** The first row, or null when there is none. */
	protected Map latest(CharSequence sql, Object... values) {
		List found = rows(sql, values);
		// Unlike firstRowOrEmpty, the result here is null when there are no rows. Callers must
		// check for null.
		return found.isEmpty() ? null : (Map) found.get(0);
	}

	/** The reference (REF_ID) the deleted tool had, from the tool history; null when there is none. */
	@Override
	public Map selectToolRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String toolId) {
		return latest("SELECT REF_ID FROM SFWID_OPER_TOOL_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? "
				+ "ORDER BY HIST_TIME_STAMP DESC ", orderId, operationKey, stepKey, toolId);
	}

	/** The reference (REF_ID) the deleted data collection had, from its history; null when there is none. */
	@Override
	public Map selectDataColRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String dataCollectionId) {
		return latest("SELECT REF_ID FROM SFWID_OPER_DAT_COL_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? "
				+ "ORDER BY HIST_TIME_STAMP DESC ", orderId, operationKey, stepKey, dataCollectionId);
	}

	/** The reference (REF_ID) the deleted buyoff had, from the buyoff history; null when there is none. */
	@Override
	public Map selectBuyoffRefIdFromHistory(String orderId, Number operationKey, Number stepKey, String buyoffId) {
		return latest("SELECT REF_ID FROM SFWID_OPER_BUYOFF_HIST WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BUYOFF_ID = ? "
				+ "ORDER BY HIST_TIME_STAMP DESC ", orderId, operationKey, stepKey, buyoffId);
	}

	/** The type of the multimedia object (e.g. STDTEXT); null when it does not exist. */
	@Override
	public String selectObjectType(String objectId) {
		// Null, not an exception, means the object does not exist.
		return (String) firstValue("SELECT OBJECT_TYPE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ", objectId);
	}

	/** True when the order's operation text has a hyperlink reference with the id. */
	@Override
	public boolean selectHtrefRecordCount(String orderId, String referenceId) {
		return exists("SELECT ? FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND REF_ID = ? ", "X", orderId, referenceId);
	}

	/** The latest (by time) of the alterations listed ('a1','a2'); null when none exists. */
	@Override
	public String selectLatestAlterationFromAlterations(String alterationIdList) {
		List<String> alterations = listValues(alterationIdList);
		// With an empty list the statement reads "ALT_ID IN (NULL)" and null is returned. "Latest"
		// means the most recent TIME_STAMP, which is the last change to the row.
		return (String) firstValue("SELECT ALT_ID FROM SFWID_ALTERATION_DESC WHERE ALT_ID IN (" + inMarks(alterations) + ") "
				+ "ORDER BY TIME_STAMP DESC ", alterations.toArray());
	}

	/** The order's latest completed alteration; null when it has none. */
	@Override
	public String selectPreviousAltId(String orderId) {
		// In Oracle, DESC puts null DATE_COMPLETED values first. A completed alteration without a
		// completion date therefore comes before dated ones, and TIME_STAMP only decides between
		// equal dates.
		return (String) firstValue("SELECT A.ALT_ID FROM SFWID_ALTERATION_DESC A, SFFND_ALTERATION_TASK T WHERE A.ALT_ID = T.ALT_ID "
				+ "AND T.ORDER_ID = ? AND A.ALT_STATUS = 'COMPLETE' ORDER BY A.DATE_COMPLETED DESC, A.TIME_STAMP DESC ", orderId);
	}

	/** True when the alteration added a text object (hyperlink reference to the object) to the step. */
	@Override
	public boolean isOperationTextObjectExists(String orderId, Number operationKey, Number stepKey, String objectId, String alterationId) {
		return exists("SELECT ? FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND OBJECT_ID = ? "
				+ "AND ALT_ID = ? ", "X", orderId, operationKey, stepKey, objectId, alterationId);
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public Map selectHoldIdReference1(String holdId) {
		// Every method from here on throws on each call; none of them touches the database.
		throw new UnsupportedOperationException("IAlterationDao.selectHoldIdReference1 has no caller");
	}

	@Override
	public Map selectOrderNumber(String itemId, String orderId) {
		throw new UnsupportedOperationException("IAlterationDao.selectOrderNumber has no caller");
	}

	@Override
	public Map selectHoldType(String holdId) {
		throw new UnsupportedOperationException("IAlterationDao.selectHoldType has no caller");
	}

	@Override
	public List<Map<String,String>> selectPartListWithRemoveActionInstalledInGivenAlteration(String itemId, String orderId) {
		throw new UnsupportedOperationException("IAlterationDao.selectPartListWithRemoveActionInstalledInGivenAlteration has no caller");
	}

	@Override
	public Map selectOrderInformation(String orderId, String annotationId) {
		throw new UnsupportedOperationException("IAlterationDao.selectOrderInformation has no caller");
	}

	@Override
	public String selectHoldIdWithHoldRef1(String holdId, String nodeId) {
		throw new UnsupportedOperationException("IAlterationDao.selectHoldIdWithHoldRef1 has no caller");
	}

	@Override
	public int deleteStandardTextVariableValue(String roleId) {
		throw new UnsupportedOperationException("IAlterationDao.deleteStandardTextVariableValue has no caller");
	}

	@Override
	public void insertCopyOperBuyoff(String orderId, String buyoffId, Number stepNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IAlterationDao.insertCopyOperBuyoff has no caller");
	}

	@Override
	public void insertCopyOperDataCollection(String orderId, String dataCollectionId, Number stepNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IAlterationDao.insertCopyOperDataCollection has no caller");
	}

	@Override
	public void insertOperBuyoff(String orderId, Number stepNumber, Number operationNumber, String buyoffId, String alterationId, String buyoffDescription) {
		throw new UnsupportedOperationException("IAlterationDao.insertOperBuyoff has no caller");
	}

	@Override
	public List selectDataCollectionId(String orderId, Number stepNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IAlterationDao.selectDataCollectionId has no caller");
	}

	@Override
	public int updateOperationTextAlterationId(String orderId, String revisionNumber, String operationDescription, Number stepNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IAlterationDao.updateOperationTextAlterationId has no caller");
	}

	@Override
	public Map selectHoldId(String alterationId) {
		throw new UnsupportedOperationException("IAlterationDao.selectHoldId has no caller");
	}

	@Override
	public String selectHoldIdWithAltId(String holdWoId) {
		throw new UnsupportedOperationException("IAlterationDao.selectHoldIdWithAltId has no caller");
	}

	@Override
	public int updateAssignedItemFlag(String orderId, String itemId, Number serialLotNumber, Number quantity, String reason, String partId) {
		throw new UnsupportedOperationException("IAlterationDao.updateAssignedItemFlag has no caller");
	}

	@Override
	public void insertHold(String holdId, String orderId, String holdWoId, String category, String remarks, String orderType, Date startDate, String partId, String partRevision) {
		throw new UnsupportedOperationException("IAlterationDao.insertHold has no caller");
	}

	@Override
	public int updateOrderDescription(String orderNumber, String orderDescription, String authorizedRoleId) {
		throw new UnsupportedOperationException("IAlterationDao.updateOrderDescription has no caller");
	}

	@Override
	public String selectTaskIdByAlterationId(String alterationId, String orderNumber) {
		throw new UnsupportedOperationException("IAlterationDao.selectTaskIdByAlterationId has no caller");
	}

	@Override
	public List selectOperationAlterationId(String orderNumber) {
		throw new UnsupportedOperationException("IAlterationDao.selectOperationAlterationId has no caller");
	}

	@Override
	public boolean selectAlterationDescriptionExists(String revisionReason, String revisionComments) {
		throw new UnsupportedOperationException("IAlterationDao.selectAlterationDescriptionExists has no caller");
	}

	@Override
	public int updateAlterationDescription(String alterationId, String alterationNumber, String orderId, String alterationType, String reason, String comments, String priority, String category, String owner, String approver, String remarks, String department, String currentRequirement, String proposedRequirement, String notes, String customer, String partNumber, Number serialLotQuantity, Number plannedDuration, Number weightTolerance, Number maxCleanTime, Number saveCascadeTree, String orderRevision, String alterationRevision, String holdStatus, String systemTaskId, String productLine, Date effectiveDate, Date dateDue, Date plannedStartDate, Date plannedEndDate, Date modifiedDate, String vessel, String productDescription, String bomRevision, String tqes, String customerApproval, String qualityHoldRequired) {
		throw new UnsupportedOperationException("IAlterationDao.updateAlterationDescription has no caller");
	}

	@Override
	public boolean selectOrderItemInformationExists(String orderNumber, Number acknowledgeCaSequenceNo, Number workCenterId, String disposition, String customerNumber, String alterationId, String orderText, String partNumber) {
		throw new UnsupportedOperationException("IAlterationDao.selectOrderItemInformationExists has no caller");
	}

	@Override
	public void insertOrderItemAlternationReference(String alterationId, String orderId, String itemId, String partNumber, String partRevision, String partDescription, String itemType, Number operationNumber, Number stepNumber, String serialFlag, String lotFlag, Date effectiveFromDate, Date effectiveThroughDate, String unitOfMeasure, String referenceDesignator, Number quantity, Number bomLineNumber, String findNumber, String supplier, String manufacturer, String makePermanent, String purchaseOrder, String subcon, String disposition, String condition, String comments, String serialNumber, String lotNumber, String optionGroupId, String typicalStatus, String alterationText, String buyoff, Number sampleSize, Number cumulativeSampleSize, Number cumulativeRejected, String verifiedBy, String permitNumber, String performOperation, Date createdDate, Date modifiedDate, Date dueDate, String createdBy, String modifiedBy, String notes, String status, String selectionToolId) {
		throw new UnsupportedOperationException("IAlterationDao.insertOrderItemAlternationReference has no caller");
	}

	@Override
	public String selectQueueType(String authorizationId) {
		throw new UnsupportedOperationException("IAlterationDao.selectQueueType has no caller");
	}

	@Override
	public int updateTask(String currentTemplate, String immediateReturn, String pirate, String pirateHullRepair, String pirateProjectedMercsEnd) {
		throw new UnsupportedOperationException("IAlterationDao.updateTask has no caller");
	}

	@Override
	public List selectClaimRemainList(String taskIdAlt) {
		throw new UnsupportedOperationException("IAlterationDao.selectClaimRemainList has no caller");
	}

	@Override
	public List selectReleaseRemainList(String claimRemainListTaskId) {
		throw new UnsupportedOperationException("IAlterationDao.selectReleaseRemainList has no caller");
	}

	@Override
	public List selectCommunicationId(String alterationType) {
		throw new UnsupportedOperationException("IAlterationDao.selectCommunicationId has no caller");
	}

	@Override
	public boolean selectAlterationTaskAndDescriptionExists(String communicationId, String orderNumber, String taskId, String orderCategory) {
		throw new UnsupportedOperationException("IAlterationDao.selectAlterationTaskAndDescriptionExists has no caller");
	}

	@Override
	public int updateCommunication(String alterationTypeNew, String communicationId, String orderNumber) {
		throw new UnsupportedOperationException("IAlterationDao.updateCommunication has no caller");
	}

	@Override
	public int updateOrderAlterationStatus(String alterationId, String alterationNumber, String reason) {
		throw new UnsupportedOperationException("IAlterationDao.updateOrderAlterationStatus has no caller");
	}

	@Override
	public int updateHolds(String orderNumber, String holdId) {
		throw new UnsupportedOperationException("IAlterationDao.updateHolds has no caller");
	}

	@Override
	public int updateHoldRef2(String orderNumber, String holdId) {
		throw new UnsupportedOperationException("IAlterationDao.updateHoldRef2 has no caller");
	}

	/**
	 * The alteration of the operation or step (its ALT_ID) while that alteration is not complete;
	 * throws EmptyResultDataAccessException otherwise. The last argument is not used.
	 */
	@Override
	public String selectAlterationId(String orderId, Number operationKey, Number stepKey, String unused) {
		// An alteration with a null status counts as not complete, through NVL. No row, or only
		// complete alterations, makes firstOf throw.
		return (String) firstOf("SELECT D.ALT_ID FROM SFWID_OPER_DESC D, SFWID_ALTERATION_DESC A WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? "
				+ "AND D.STEP_KEY = ? AND A.ALT_ID = D.ALT_ID AND NVL(A.ALT_STATUS, ' ') <> 'COMPLETE' ", orderId, operationKey, stepKey);
	}

	@Override
	public boolean selectOrderRevisionExists(String orderNumber, Number stepNumber) {
		throw new UnsupportedOperationException("IAlterationDao.selectOrderRevisionExists has no caller");
	}

	@Override
	public List selectSerialDescription(String componentTypeName) {
		throw new UnsupportedOperationException("IAlterationDao.selectSerialDescription has no caller");
	}

	@Override
	public int updateSerialStatus(String serialNumber, String workInstructionHoldTime) {
		throw new UnsupportedOperationException("IAlterationDao.updateSerialStatus has no caller");
	}

	@Override
	public String selectStandardPartFlag(String refClassId) {
		throw new UnsupportedOperationException("IAlterationDao.selectStandardPartFlag has no caller");
	}

	@Override
	public int updateHoldStatusAndActualEndDate(String holdId, String orderNumber, String treeType, String date) {
		throw new UnsupportedOperationException("IAlterationDao.updateHoldStatusAndActualEndDate has no caller");
	}

	@Override
	public void insertCopyDataCollectionFormulaDescription(String revisionFileName, String orderNumber, Number stepNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IAlterationDao.insertCopyDataCollectionFormulaDescription has no caller");
	}

	@Override
	public void insertCopyDataCollectionFormulaVariable(String orderNumber, String taskId, Number stepNumber, Number operationNumber) {
		throw new UnsupportedOperationException("IAlterationDao.insertCopyDataCollectionFormulaVariable has no caller");
	}

	@Override
	public String selectAlterationIdByOrderId(String orderId) {
		throw new UnsupportedOperationException("IAlterationDao.selectAlterationIdByOrderId has no caller");
	}

	@Override
	public int updateAlterationDescription(String approvedBomRevision, String resubmittedApprovedBomRevision, String orderId) {
		throw new UnsupportedOperationException("IAlterationDao.updateAlterationDescription has no caller");
	}

	@Override
	public Map selectTask(String assignedUserId) {
		throw new UnsupportedOperationException("IAlterationDao.selectTask has no caller");
	}

	@Override
	public int updateAssignedItemFlag(String orderId, String itemId, Number serialLotNumber, Number quantity, String reason, String partId, String taskId, String dueDate) {
		throw new UnsupportedOperationException("IAlterationDao.updateAssignedItemFlag has no caller");
	}

	@Override
	public void insertOrderItemAlternationReference(String alterationId, String orderId, String itemId, String partNumber, String partRevision, String partDescription, String itemType, Number operationNumber, Number stepNumber, Number sequenceNumber, String serialFlag, String lotFlag, String unitOfMeasure, Date effectiveFromDate, Date effectiveThroughDate, String referenceDesignator, String findNumber, String supplier, String manufacturer, Number quantity, Number bomLineNumber, String makePermanent, String purchaseOrder, String subcon, String disposition, String condition, String comments, String serialNumber, String lotNumber, String optionGroupId, String typicalStatus, String alterationText, String buyoff, String verifiedBy, String permitNumber, String performOperation, Number sampleSize, Number cumulativeSampleSize, String createdBy, String modifiedBy, Date createdDate, Date modifiedDate, Date dueDate, String notes, String status, String selectionToolId) {
		throw new UnsupportedOperationException("IAlterationDao.insertOrderItemAlternationReference has no caller");
	}

	@Override
	public boolean selectRelatedOrdersInAlteration(String orderId, String alterationId, String relatedOrderId) {
		throw new UnsupportedOperationException("IAlterationDao.selectRelatedOrdersInAlteration has no caller");
	}

	@Override
	public List<String> selectOldTextOfTargetOrder(String orderId, String textType) {
		throw new UnsupportedOperationException("IAlterationDao.selectOldTextOfTargetOrder has no caller");
	}

	@Override
	public List selectUpdatedVariable(String alterationId) {
		throw new UnsupportedOperationException("IAlterationDao.selectUpdatedVariable has no caller");
	}

	@Override
	public int updateVariableValue(String variableValue, String variableName, String orderId) {
		throw new UnsupportedOperationException("IAlterationDao.updateVariableValue has no caller");
	}

	@Override
	public boolean isAlteratinoExistInOrder(String orderId) {
		throw new UnsupportedOperationException("IAlterationDao.isAlteratinoExistInOrder has no caller");
	}
}
