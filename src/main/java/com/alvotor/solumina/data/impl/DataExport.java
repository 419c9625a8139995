package com.alvotor.solumina.data.impl;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.meta.FKInfo;
import com.alvotor.solumina.data.meta.TableInfo;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

/**
 * Exports rows with their outgoing and incoming references; the listed SFPL tables are loaded once
 * per table by plan id and then served from in-memory maps keyed by column values joined with "@".
 */
public class DataExport extends DataIO {
	private Map<String, Map<String, Row>> tableWiseRows = new HashMap<>();

	private Map<String, String[]> sfplTableMapForSingleReocrd = new HashMap<>();
	private Map<String, String[]> sfplTableMapForMultipleReocrd = new HashMap<>();
	private Map<String, String[]> sfplTableFkColumnMap = new HashMap<>();
	private Map<String, Boolean> isRecordFatchedTableMap = new HashMap<>();

	private Map<String, Map<String, List<Row>>> tableWiseBunchOfRows = new HashMap<>();

	private final Set<String> exportedRows = new HashSet<>();

	public DataExport(final DataSource dataSource, final HashMap<String, TableInfo> references, final HashMap<String, TableInfo> all, final PrintWriter log) {
		super(dataSource, references, all, log);

		// Single-record tables map each key, such as "P1@10@" for PLAN_ID P1 and OPER_KEY 10, to
		// exactly one row; multiple-record tables map it to a list of rows.
		addRecordToSingleRecordTableMap("SFPL_OPERATION_MASTER", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY" });

		addRecordToSingleRecordTableMap("SFPL_OPERATION_DESC", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "OPER_UPDT_NO" });

		addRecordToSingleRecordTableMap("SFPL_STEP_MASTER", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY" });

		addRecordToSingleRecordTableMap("SFPL_STEP_DESC", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO" });

		addRecordToMultipleRecordTableMap("SFPL_STEP_ITEMS", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO" },
			new String[] { "PART_DAT_COL_ID" });

		addRecordToMultipleRecordTableMap("SFPL_STEP_TOOL", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO" }, new String[] { "TOOL_ID" });

		addRecordToMultipleRecordTableMap("SFPL_STEP_BUYOFF", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO" },
			new String[] { "BUYOFF_ID" });

		addRecordToMultipleRecordTableMap("SFPL_STEP_TEXT", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO" },
			new String[] { "TEXT_TYPE" });

		addRecordToMultipleRecordTableMap("SFPL_STEP_MM_OBJECTS", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO" },
			new String[] { "OBJECT_DAT_COL_ID" });

		addRecordToMultipleRecordTableMap("SFPL_STEP_DAT_COL", new String[] { "PLAN_ID" }, new String[] { "OPER_KEY", "STEP_KEY", "STEP_UPDT_NO" },
			new String[] { "DAT_COL_ID" });
	}

	/**
	 * Log message indicating that a row is exported.
	 * 
	 * @param table
	 *            name of the table
	 * @param pk
	 *            primary key in the table
	 */
	private void logExport(final String table, final Object[] pk) {
		log("Exporting ", table, pk);
	}

	/**
	 * Create a data set with single data object specified by the primary key.
	 * 
	 * @param tableName
	 *            name of the table
	 * @param keyColumns
	 *            name of the primary key columns
	 * @param keyValues
	 *            primary key values
	 * @return dataset
	 * @throws SQLException
	 *             is thrown if error occurs while accessing database
	 */
	public DataSet exportByPK(final String tableName, final String[] keyColumns, final Object[] keyValues) throws SQLException {
		DataSet ds = new DataSet();
		exportedRows.clear();
		TableInfo ti = getTableInfo(tableName.toUpperCase());
		// A null result from addRowByKey leaves an empty entity table, which removeEmptyData
		// drops, so the data set comes back empty instead of null.
		TableData td = ds.getEntityData(ti.getName(), ti.getPKColumnNames());
		Row r = addRowByKey(ti, td, keyColumns, keyValues);
		if (r != null) {
			loadReferences(r, ds, td);
		}

		ds.removeEmptyData();
		return ds;
	}

	/**
	 * Create a data set with one or several data objects.
	 * 
	 * @param tableNames
	 *            list of table names
	 * @return data set
	 * @throws SQLException
	 *             is thrown if error occurs while accessing database*
	 */

	public DataSet exportAll(final List<String> tableNames) throws SQLException {
		DataSet ds = new DataSet();
		for (String tableName : tableNames) {
			TableInfo ti = getTableInfo(tableName.toUpperCase());
			// Every row of each listed table is loaded as reference data; no references are
			// followed.
			TableData td = selectAll(ti); // Load All Table Records
			ds.getReferenceData().add(td);
		}
		return ds;
	}

	/**
	 * Recursively load all references from a row.
	 * 
	 * @param r
	 *            row
	 * @param ds
	 *            data set
	 * @param td
	 *            table data for the row
	 * @throws SQLException
	 *             is thrown if error occurs while accessing database
	 */
	private void loadReferences(final Row r, final DataSet ds, final TableData td) throws SQLException {
		Object[] rowKey = td.getRowValues(r, td.getKeyColumnNames());
		if (!exportedRows.add(td.getTableName() + "@" + Arrays.deepToString(rowKey))) {
			return;
		}
		logExport(td.getTableName(), rowKey);

		TableInfo ti = getTableInfo(td.getTableName());

		// Outgoing references
		List<FKInfo> entityRefs = ti.getHandler() == null ? ti.getReferences() : ti.getHandler().getReferences(ti, td, r);

		if (entityRefs != null) {
			for (FKInfo fkInfo : entityRefs) {
				String fkTableName = fkInfo.getReferencedTableName();
				TableInfo fkTableInfo = getTableInfo(fkTableName);

				boolean isRefData = references.containsKey(fkTableName);
				String[] fkColumns = fkInfo.getColumnNames();
				String[] fkRefColumns = fkInfo.getReferencingColumnNames();

				Object[] fk = td.getRowValues(r, fkColumns);
				// A null foreign key has nothing to follow.
				if (isNull(fk)) {
					continue;
				}

				List<Object[]> keys = null;

				// A handler may expand one foreign key into several keys and rename the referenced
				// columns.
				if (fkInfo.getHandler() != null) {
					keys = fkInfo.getHandler().resolveKey(fk, r, td);
					fkRefColumns = fkInfo.getHandler().resolveReferencingColumn(fkRefColumns);
				} else {
					keys = new ArrayList<>();
					keys.add(fk);
				}

				for (Object[] key : keys) {
					TableData fkTableData = isRefData ? ds.getReferenceData(fkTableInfo.getName(), fkTableInfo.getPKColumnNames()) : ds.getEntityData(fkTableInfo.getName(),
						fkTableInfo.getPKColumnNames());
					// Rows already in the data set are skipped; this check is what stops the
					// recursion from looping on cyclic references.
					if (fkTableData.contains(fkRefColumns, key)) {
						continue;
					}
					Row fkRow = addRowByKey(fkTableInfo, fkTableData, fkRefColumns, key);
					if (fkRow != null) {
						loadReferences(fkRow, ds, fkTableData);
					}
				}
			}
		}

		// Load Incoming references
		if (ti.isProcessIncomingReferences()) {
			List<String> incomingRefs = ti.getHandler() == null ? ti.getIncomingReferences() : ti.getHandler().getIncomingReferences(ti, td, r);
			// With no explicit incoming list, every known table is scanned for references to this
			// table.
			Iterator<String> it = incomingRefs != null ? incomingRefs.iterator() : all.keySet().iterator();

			while (it.hasNext()) {
				TableInfo fkTableInfo = all.get(it.next());
				if (fkTableInfo.getReferences() == null) {
					continue;
				}
				Iterator<FKInfo> refs = fkTableInfo.findReferences(td.getTableName());

				boolean isRefData = references.containsKey(fkTableInfo.getName());
				TableData fkTableData = isRefData ? ds.getReferenceData(fkTableInfo.getName(), fkTableInfo.getPKColumnNames()) : ds.getEntityData(fkTableInfo.getName(),
					fkTableInfo.getPKColumnNames());

				while (refs.hasNext()) {
					FKInfo fkInfo = refs.next();

					// handle incoming references.
					if (fkInfo.getHandler() != null && !fkInfo.getHandler().supportIncomingReferences()) {
						continue;
					}
					Object[] key = td.getRowValues(r, fkInfo.getReferencingColumnNames());
					List<Row> fkRows = getFkRows(fkTableInfo, fkTableData, fkInfo, key);

					if (fkRows == null) {
						continue;
					}

					for (Row fkRow : fkRows) {
						// Rows already exported are skipped at the start of loadReferences,
						// so a row reached by two paths is visited only once.
						loadReferences(fkRow, ds, fkTableData);
					}
				}
			}
		}
	}

	/**
	 * Obtain a list of rows from multiple record table map (if applicable) or using FK 'SELECT' statement.
	 * 
	 * @param fkTableInfo
	 *            FK table information
	 * @param fkTableData
	 *            FK table data
	 * @param fkInfo
	 *            information about FK
	 * @param key
	 *            key value
	 * @return list of rows matching key criteria
	 * @throws SQLException
	 *             is thrown if error occurs while accessing database
	 */
	protected List<Row> getFkRows(final TableInfo fkTableInfo, final TableData fkTableData, final FKInfo fkInfo, final Object[] key) throws SQLException {
		// Cache only for the configured multiple-record SFPL tables, and only when the key's first
		// value equals the current plan id; everything else goes to the database.
		if (sfplTableMapForMultipleReocrd.containsKey(fkTableInfo.getName()) && isSamePlanId(key)) {
			return getRecordListFromMultipleRecordTableMap(fkTableInfo, fkTableData, fkInfo, key);
		}

		return selectByFK(fkTableInfo, fkTableData, fkInfo, key);
	}

	protected boolean isSamePlanId(final Object[] key) {
		// Compares only the first key value; a null first element or a null plan value throws
		// NullPointerException.
		return key != null && key.length > 0 && key[0].toString().equals(getPlanColumnValues()[0].toString());
	}

	/**
	 * Obtain a row by primary key.
	 * 
	 * @param ti
	 *            table info
	 * @param td
	 *            table data
	 * @param keyColumns
	 *            primary key columns
	 * @param pk
	 *            primary key values
	 * @return row with matching primary key values
	 * @throws SQLException
	 *             is thrown if error occurs while accessing database
	 */
	private Row addRowByKey(final TableInfo ti, final TableData td, final String[] keyColumns, final Object[] pk) throws SQLException {
		// Returns a row already in the table data so it is not added twice.
		Row row = td.findRow(keyColumns, pk);
		if (row != null) {
			return row;
		}
		row = getRow(ti, td, keyColumns, pk);
		if (row != null) {
			// The row is prepended, so the most recently loaded rows come first.
			td.prependRow(row);
		}
		return row;
	}

	protected Row getRow(final TableInfo ti, final TableData td, final String[] keyColumns, final Object[] pk) throws SQLException {
		// For a single-record table this expects pk to hold PLAN_ID followed by the fk columns in
		// order, because its elements build the cache key.
		if (sfplTableMapForSingleReocrd.containsKey(ti.getName()) && isSamePlanId(pk)) {
			return getRecordFromMultipleRecordTableMap(ti, td, keyColumns, pk);
		}

		return selectByKey(ti, td, keyColumns, pk);
	}

	/**
	 * Set values in single record table map.
	 * 
	 * @param tableName
	 *            table name
	 * @param mainWhereColumnArray
	 *            primary key columns
	 * @param additionalWhereColumnArray
	 *            reference key columns
	 */
	private void addRecordToSingleRecordTableMap(final String tableName, final String[] mainWhereColumnArray, final String[] additionalWhereColumnArray) {
		sfplTableMapForSingleReocrd.put(tableName, mainWhereColumnArray);
		sfplTableFkColumnMap.put(tableName, additionalWhereColumnArray);
		isRecordFatchedTableMap.put(tableName, false);
		tableWiseRows.put(tableName, new HashMap<>());
	}

	/**
	 * Set values in multiple record table map.
	 * 
	 * @param tableName
	 *            table name
	 * @param mainWhereColumnArray
	 *            primary key columns
	 * @param additionalWhereColumnArray
	 *            reference key columns
	 * @param uniqueKey
	 *            unique key columns
	 */

	private void addRecordToMultipleRecordTableMap(final String tableName, final String[] mainWhereColumnArray, final String[] additionalWhereColumnArray,
		final String[] uniqueKey) {
		sfplTableMapForMultipleReocrd.put(tableName, mainWhereColumnArray);
		sfplTableFkColumnMap.put(tableName, additionalWhereColumnArray);
		isRecordFatchedTableMap.put(tableName, false);
		tableWiseBunchOfRows.put(tableName, new HashMap<>());
	}

	protected boolean isRecordAvailableInFatchedTableMap(final String tableName) {
		return isRecordFatchedTableMap.containsKey(tableName);
	}

	protected List<Row> getRecordListFromMultipleRecordTableMap(final TableInfo fkTableInfo, final TableData fkTableData, final FKInfo fkInfo, final Object[] key)
		throws SQLException {
		Map<String, List<Row>> fkRowsMap = null;

		// The first call loads every row for the plan into the cache; later calls only read it.
		// The flag is set even when the load returned null.
		if (!isRecordFatchedTableMap.get(fkTableInfo.getName()).booleanValue() && sfplTableMapForMultipleReocrd.containsKey(fkTableInfo.getName())) {
			// Data Not presenet In Map So!! fetch from Db
			fkRowsMap = fetchAllRecordsFromTable(fkTableInfo, fkTableData, fkInfo, key, sfplTableMapForMultipleReocrd.get(fkTableInfo.getName()), sfplTableFkColumnMap.get(fkTableInfo
				.getName()), tableWiseBunchOfRows.get(fkTableInfo.getName()));
			isRecordFatchedTableMap.put(fkTableInfo.getName(), true);
		} else {
			fkRowsMap = tableWiseBunchOfRows.get(fkTableInfo.getName());
		}
		String[] columns = fkInfo.getReferencingColumnNames();
		StringBuilder mapKey = new StringBuilder();
		// The key uses the values of the referencing columns, e.g. P1, 10, 3, 1 gives
		// "P1@10@3@1@", and has to match the format fetchAllRecordsFromTable uses.
		for (int i = 0; i < columns.length; i++) {
			mapKey.append(key[i]).append("@");
		}
		if (fkRowsMap != null) {
			// A missing key gives null, which getFkRows treats as no incoming rows.
			return fkRowsMap.get(mapKey.toString());
		}
		return null;
	}

	protected Row getRecordFromMultipleRecordTableMap(final TableInfo ti, final TableData td, final String[] keyColumns, final Object[] pk) throws SQLException {
		// Loaded once per table per DataExport instance; the cache is never refreshed, so a new
		// instance is needed to see changed data.
		if (!isRecordFatchedTableMap.get(ti.getName()).booleanValue() && sfplTableMapForSingleReocrd.containsKey(ti.getName())) {
			// Fatching Data From DB and storing in Hash Map for Later Use!!
			Map<String, Row> rowMap = fetchAllRecordsFromTable(ti, td, keyColumns, pk, sfplTableMapForSingleReocrd.get(ti.getName()), sfplTableFkColumnMap.get(ti.getName()), tableWiseRows
				.get(ti.getName()));
			tableWiseRows.put(ti.getName(), rowMap);
			isRecordFatchedTableMap.put(ti.getName(), true);
		}

		StringBuilder mapKeyBuilder = new StringBuilder();
		// Every pk value is appended, so keyColumns has to match the cached column order exactly,
		// or the lookup misses and returns null.
		for (int i = 0; i < pk.length; i++) {
			mapKeyBuilder.append(pk[i]).append("@");
		}
		return (tableWiseRows.get(ti.getName())).get(mapKeyBuilder.toString());
	}
}
