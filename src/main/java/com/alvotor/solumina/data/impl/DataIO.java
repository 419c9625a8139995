/*
 * Reads table rows over JDBC into TableData/Row objects and writes rows back, building SELECT,
 * INSERT and UPDATE text from column names and binding every value by position. Each operation
 * takes a connection from Spring's DataSourceUtils and releases it in a finally block, closing
 * statements and result sets first and logging close errors at debug level. The plan column arrays
 * are shared mutable state: generateSelectWithJoin reads them to add predicates and the join
 * variant of fetchAllRecordsFromTable reads them again to bind those predicates, so both reads
 * must see the same arrays. Security group values flow between tables: the file-aware selectPK
 * records maps on the SFPL_ITEM_DESC_MASTER_ALL TableData, and insertRowToTable later merges them
 * into SFPL_STEP_ITEMS rows through the DataSet's reference data.
 */
package com.alvotor.solumina.data.impl;

import com.alvotor.solumina.data.DataSet;
import com.alvotor.solumina.data.Row;
import com.alvotor.solumina.data.TableData;
import com.alvotor.solumina.data.meta.ColumnInfo;
import com.alvotor.solumina.data.meta.FKInfo;
import com.alvotor.solumina.data.meta.TableInfo;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.datasource.DataSourceUtils;

public class DataIO {
	/**
	 * Receives exceptions from closing JDBC resources and from failed SQL, separate from the log
	 * writer that records load failures.
	 */
	protected final static Log logger = LogFactory.getLog(DataIO.class);

	protected final HashMap<String, TableInfo> references;
	/**
	 * Lookup of table metadata by exact table name, used by findTableInfo and getTableInfo.
	 */
	protected final HashMap<String, TableInfo> all;
	protected final DataSource dataSource;
	/**
	 * Receives one line per failed load from log(), and is flushed after each line.
	 */
	protected final PrintWriter log;
	/**
	 * Index 0 of this array and of planColumnValues is skipped. Entries 1..n-1 become extra SR
	 * predicates, bound right after the main WHERE values.
	 */
	private String[] planColumnNames;
	private Object[] planColumnValues;

	public DataIO(DataSource dataSource, HashMap<String, TableInfo> references, HashMap<String, TableInfo> all, PrintWriter log) {
		this.dataSource = dataSource;
		this.references = references;
		this.all = all;
		this.log = log;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Prints the text and table name back to back, then each key value with a leading space. For
	 * example ("Failed to load ", "T", {1, "A"}) prints "Failed to load T 1 A". pk must not be
	 * null.
	 */
	public void log(String text, String table, Object[] pk) {
		log.print(text);
		log.print(table);
		for (int i = 0; i < pk.length; i++) {
			log.print(" " + pk[i]);
		}
		log.println();
		log.flush();
	}

	/**
	 * Returns null for an unknown table; getTableInfo throws instead.
	 */
	public TableInfo findTableInfo(String tableName) {
		return all.get(tableName);
	}

	public TableInfo getTableInfo(String tableName) {
		TableInfo ti = all.get(tableName);
		if (ti == null) {
			throw new RuntimeException("No table info found " + tableName);
		}
		return ti;
	}

	/**
	 * True when the key is null, empty, or has any null element: {} and {1, null} are both true,
	 * {1, "A"} is false.
	 */
	public static boolean isNull(Object[] key) {
		if (key != null && key.length > 0) {
			for (Object k : key) {
				if (k == null)
					return true;
			}
			return false;
		} else
			return true;
	}

	/**
	 * Generate SELECT statement
	 * 
	 * @param columns
	 *            names of columns to be included in SELECT, if columns equals
	 *            null or empty, will be used " * "
	 * @param ti
	 *            TableInfo instance
	 * @param predicateColumns
	 *            names of columns to be included in WHERE, if predicateColumns
	 *            equals null or empty, WHERE section will not be added
	 * @return SELECT statement
	 */
	public static String generateSelect(String[] columns, TableInfo ti, String[] predicateColumns) {
		// Names are concatenated without quoting; only values go through placeholders. Columns
		// {A,B} with predicates {K1,K2} and no handlers give "SELECT A,B FROM T WHERE K1 = ? AND
		// K2 = ?"; null columns give "SELECT  *  FROM T".
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		if (columns == null || columns.length == 0) {
			sb.append(" * ");
		} else {
			for (int i = 0; i < columns.length; i++) {
				if (i != 0)
					sb.append(',');
				sb.append(columns[i]);
			}
		}
		sb.append(" FROM ");
		sb.append(ti.getName());
		if (predicateColumns != null && predicateColumns.length > 0) {
			sb.append(" WHERE ");
			int i = 0;
			for (String column : predicateColumns) {
				if (i++ != 0)
					sb.append(" AND ");
				// A column handler supplies its own predicate fragment. Callers bind one value per
				// key element by position, so the fragment's placeholders have to line up with
				// that.
				ColumnInfo info = ti.getColumnInfo(column);
				if (info != null && info.getHandler() != null) {
					sb.append(info.getHandler().getColumnPredicate(column));
				} else {
					sb.append(column).append(" = ?");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * @param ti
	 *            TableInfo instance
	 * @param td
	 *            a TableData instance to receive row loaded
	 * @param columns
	 *            names of columns to be included in WHERE; the key columns of
	 *            'td' are selected
	 * @param key
	 *            key (object array with same size and same type elements as in
	 *            'columns')
	 * @return
	 * @throws SQLException
	 */
	public Row selectPK(TableInfo ti, TableData td, String[] columns, Object[] key) throws SQLException {
		// Selects only td's key columns and loads them into the Row, so the result carries key
		// values only. Only the first matching row is used, and null means no match. key must have
		// one value per placeholder in the WHERE clause.
		Row row = null;
		String[] pkColumnNames = td.getKeyColumnNames();
		String select = generateSelect(pkColumnNames, ti, columns);
		Connection conn = DataSourceUtils.getConnection(dataSource);
		PreparedStatement ps = null;
		ResultSet rs = null;
		// Stays true if preparing, binding or querying throws, so the finally block logs the
		// failure; the exception still propagates to the caller.
		boolean failed = true;
		try {
			ps = conn.prepareStatement(select);
			for (int i = 0; i < key.length; i++) {
				ps.setObject(i + 1, key[i]);
			}
			rs = ps.executeQuery();
			if (rs.next()) {
				row = ti.loadRow(pkColumnNames, rs);
			}
			failed = false;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			// The connection is released before the failure line is written, so logging cannot
			// hold it.
			DataSourceUtils.releaseConnection(conn, dataSource);
			if (failed) {
				this.log("Failed to load ", td.getTableName(), key);
			}
		}

		return row;
	}

	/**
	 * Select data from SFPL_ITEM_DESC_MASTER_ALL by Part_no (Key column)
	 * 
	 * @param ti
	 * @param td
	 * @param columns
	 * @param key
	 * @return
	 * @throws SQLException
	 */
	public Row selectPK(TableInfo ti, TableData td, String[] columns, Object[] key , Row dataRowFromFile ) throws SQLException {
		// For SFPL_ITEM_DESC_MASTER_ALL, three columns are appended to the selected key columns so
		// that setSecurityGroupMapToTableData can read them by position from the end of the row.
		// Any other table goes to the four-argument selectPK, and dataRowFromFile is then ignored.
		Row row = null;
		if (td.getTableName().equals("SFPL_ITEM_DESC_MASTER_ALL")) {
			// Override old key column array with added SECURITY_GROUP, ITEM_TYPE AND PART_NO
			String[] oldKeyColumns = td.getKeyColumnNames();
			String[] newKeyColumns = addAdditionalColumnToColumnArray(oldKeyColumns);
			String select = generateSelect(newKeyColumns, ti, columns);
			Connection conn = DataSourceUtils.getConnection(dataSource);
			PreparedStatement ps = null;
			ResultSet rs = null;
			boolean failed = true;
			try {
				ps = conn.prepareStatement(select);
				for (int i = 0; i < key.length; i++) {
					ps.setObject(i + 1, key[i]);
				}
				rs = ps.executeQuery();
				if (rs.next()) {
					row = ti.loadRow(newKeyColumns, rs);
				}
				// Runs even when no database row matched (row is null); the map is then built from
				// the file row's own values.
				setSecurityGroupMapToTableData(td, row, newKeyColumns, td.getTableName() ,dataRowFromFile);
				failed = false;
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (Exception e) {
						logger.debug(e.getMessage(), e);
					}
				}
				if (ps != null) {
					try {
						ps.close();
					} catch (Exception e) {
						logger.debug(e.getMessage(), e);
					}
				}
				DataSourceUtils.releaseConnection(conn, dataSource);
				if (failed) {
					this.log("Failed to load ", td.getTableName(), key);
				}
			}
		} else {
			row = this.selectPK(ti, td, columns, key);
		}
		return row;
	}

	/**
	 * 
	 * @param ti
	 * @param td
	 * @param columns
	 *            names of columns to be included in WHERE clause; all columns
	 *            are selected
	 * @param key
	 *            key [WHERE] (object array with same size and same type elements
	 *            as in 'columns')
	 * @return
	 * @throws SQLException
	 */
	public Row selectByKey(TableInfo ti, TableData td, String[] columns, Object[] key) throws SQLException {
		// Selects all columns but keeps only the first row. If td has no column names yet, they
		// are read from this result set, which fixes td's column layout for later loads.
		Row row = null;

		String select = generateSelect(null, ti, columns);
		Connection conn = DataSourceUtils.getConnection(dataSource);
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean failed = true;
		try {
			ps = conn.prepareStatement(select);
			for (int i = 0; i < key.length; i++) {
				ps.setObject(i + 1, key[i]);
			}
			rs = ps.executeQuery();
			if (rs.next()) {
				String[] columnNames = td.getColumnNames();
				if (columnNames == null) {
					td.readColumnNames(rs);
					columnNames = td.getColumnNames();
				}
				row = ti.loadRow(columnNames, rs);
			}
			failed = false;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			DataSourceUtils.releaseConnection(conn, dataSource);
			if (failed) {
				this.log("Failed to load ", td.getTableName(), key);
			}
		}

		return row;
	}

	/**
	 * 
	 * @param ti
	 * @param td
	 * @param fkInfo
	 * @param fk
	 * @return
	 * @throws SQLException
	 */
	public ArrayList<Row> selectByFK(TableInfo ti, TableData td, FKInfo fkInfo, Object[] fk) throws SQLException {
		// A null or partly null FK returns an empty list without querying. A handler may expand
		// one FK into several keys, and each key reruns the same prepared statement. Rows whose
		// primary key td already holds are skipped, so the list holds only rows newly appended to
		// td.
		ArrayList<Row> rows = new ArrayList<Row>();
		List<Object[]> keys = null;
		if (isNull(fk))
			return rows;
		if (fkInfo.getHandler() != null) {
			keys = fkInfo.getHandler().resolveKey(fk, null, null);
			if (keys == null || keys.size() == 0)
				return rows;
		} else {
			keys = new ArrayList<Object[]>(1);
			keys.add(fk);
		}
		// WHERE columns come from the FK definition, so each resolved key has to match them in
		// count and order.
		String select = generateSelect(null, ti, fkInfo.getColumnNames());
		Connection conn = DataSourceUtils.getConnection(dataSource);
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(select);
			for (Object[] key : keys) {
				for (int i = 0; i < key.length; i++) {
					ps.setObject(i + 1, key[i]);
				}
				rs = ps.executeQuery();
				while (rs.next()) {
					String[] columnNames = td.getColumnNames();
					if (columnNames == null) {
						td.readColumnNames(rs);
						columnNames = td.getColumnNames();
					}
					Row row = ti.loadRow(columnNames, rs);
					Object[] pk = td.getRowValues(row, td.getKeyColumnNames());
					if (!td.contains(td.getKeyColumnNames(), pk)) {
						td.appendRow(row);
						rows.add(row);
					}
				}
			}

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			DataSourceUtils.releaseConnection(conn, dataSource);
		}

		return rows;
	}

	/**
	 * 
	 * @param ti
	 *            TableInfo instance
	 * @return RowIterator
	 * @throws SQLException
	 */
	public RowIterator iterateAll(TableInfo ti) throws SQLException {
		// Passes no column names to the iterator, unlike iterateAllPKs.
		String select = "SELECT * FROM " + ti.getName();
		return new RowIterator(ti, dataSource, select, null);
	}

	/**
	 * 
	 * @param select
	 *            SQL statement
	 * @param ti
	 *            TableInfo instance
	 * @return RowIterator
	 * @throws SQLException
	 */
	public RowIterator iterateAll(String select, TableInfo ti) throws SQLException {
		return new RowIterator(ti, dataSource, select, null);
	}

	/**
	 * Iterate row primary keys only.
	 * 
	 * @param ti
	 *            TableInfo instance
	 * @return RowIterator
	 * @throws SQLException
	 */
	public RowIterator iterateAllPKs(TableInfo ti) throws SQLException {
		// The same key column names drive both the SELECT list and the iterator.
		String[] pkColumnNames = ti.getPKColumnNames();
		String select = generateSelect(pkColumnNames, ti, null);
		return new RowIterator(ti, dataSource, select, pkColumnNames);
	}

	/**
	 * Iterate all table rows and create and fill TableData from iterated rows.
	 * 
	 * @param ti
	 *            TableInfo instance
	 * @return filled TableData instance
	 * @throws SQLException
	 */
	public TableData selectAll(TableInfo ti) throws SQLException {
		// Fills the TableData owned by the iterator. The iterator is closed even when reading
		// throws.
		RowIterator it = this.iterateAll(ti);
		try {
			while (it.hasNext()) {
				Row row = it.next();
				it.getTableData().appendRow(row);
			}
		} finally {
			it.close();
		}
		return it.getTableData();
	}

	/**
	 * ("T", {A,B}) gives "INSERT INTO T(A, B) VALUES (?, ?)".
	 */
	private String generateInsert(String tableName, String[] columns) {
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO ").append(tableName);
		sb.append('(');
		for (int i = 0; i < columns.length; i++) {
			if (i != 0)
				sb.append(", ");
			sb.append(columns[i]);
		}
		sb.append(") VALUES (");
		for (int i = 0; i < columns.length; i++) {
			if (i != 0)
				sb.append(", ");
			sb.append('?');
		}
		sb.append(')');
		return sb.toString();
	}

	/**
	 * For SFPL_STEP_ITEMS the row's SECURITY_GROUP is merged with the item master's value before
	 * inserting; other tables insert unchanged.
	 */
	public void insertRowToTable(DataSet ds, TableData td, Row row) throws SQLException {
		// Replace SEQURITY_GROUP column for table
		// SFPL_STEP_ITEMS
		td = this.replaceSecurityGroup(ds, td, row);
		this.insertRows(td, new Row[] { row });
	}

	public void insertRow(TableData td, Row row) throws SQLException {
		this.insertRows(td, new Row[] { row });
	}

	/**
	 * Builds one INSERT covering only the insertable columns and batches every row through it. Row
	 * values are read by index in td's column order.
	 */
	public void insertRows(TableData td, Row[] rows) throws SQLException {
		TableInfo ti = getTableInfo(td.getTableName()); // throws RuntimeException
														// if no table info found
		String[] columns = td.getColumnNames();
		boolean[] insertables = new boolean[columns.length];
		ArrayList<String> columnList = new ArrayList<String>(
				columns.length);
		for (int i = 0; i < columns.length; i++) {
			String column = columns[i];
			ColumnInfo ci = ti.getColumnInfo(column);
			// A ColumnInfo's own flag overrides the table-level answer; the table answer is used
			// only when no ColumnInfo exists.
			boolean insertable = ti.canInsertColumn(column);
			if (ci != null) {
				insertable = ci.isInsertable();
			}
			insertables[i] = insertable;
			if (insertable) {
				columnList.add(column);
			}
		}
		String[] insertColumns = columnList.toArray(new String[columnList.size()]);
		String insert = generateInsert(td.getTableName(), insertColumns);
		Connection conn = DataSourceUtils.getConnection(getDataSource());
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(insert);
			for (Row row : rows) {
				String[] values = row.getColumnValues();
				// Advances only for insertable columns, so placeholders stay aligned. Columns
				// {A,B,C} with B not insertable give (A, C): values[0] binds to 1, values[2] to 2.
				int parameterIndex = 1;
				for (int i = 0; i < values.length; i++) {
					if (insertables[i]) {
						ColumnInfo ci = ti.getColumnInfo(columns[i]);
						if (ci != null && ci.getHandler() != null) {
							ci.getHandler().setColumnValue(ps, parameterIndex, values[i]);
						} else {
							ps.setObject(parameterIndex, values[i]);
						}
						parameterIndex++;
					}
				}
				// All rows go out in a single executeBatch call.
				ps.addBatch();
			}
			ps.executeBatch();
		} catch (SQLException e) {
			// prepare diagnostic column values
			StringBuilder sb = new StringBuilder();
			// The diagnostic shows the first row's values even if another row failed. Values
			// longer than 30 characters are cut to 30 plus "...", and null prints as "null".
			String[] values = rows[0].getColumnValues();
			for (String value : values) {
				if (sb.length() != 0)
					sb.append(", ");
				if (value != null) {
					if (value.length() > 30) {
						sb.append(value.substring(0, 30)).append("...");
					} else {
						sb.append(value);
					}
				} else {
					sb.append(value);
				}
			}
			logger.debug(e.getMessage(), e);
			// The rethrown message is the INSERT text followed by the bracketed values, and the
			// original exception is kept as the cause.
			throw new SQLException(insert + '[' + sb.toString() + ']', e);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			DataSourceUtils.releaseConnection(conn, getDataSource());
		}

	}

	/**
	 * Sets TEXT for one OBJECT_ID. The update count is not checked, so an unknown id changes
	 * nothing and raises no error.
	 */
	public void updateTextObject(String objectId, String text) throws SQLException {
		String update = "UPDATE SFFND_TEXT_OBJECT SET TEXT = ? WHERE OBJECT_ID = ?";
		Connection conn = DataSourceUtils.getConnection(getDataSource());
		PreparedStatement ps = null;
		try {
			ps = conn.prepareStatement(update);
			ps.setObject(1, text);
			ps.setObject(2, objectId);
			ps.execute();
		} catch (SQLException e) {
			// prepare diagnostic parameter values
			StringBuilder sb = new StringBuilder();
			String[] values = { text, objectId };
			for (String value : values) {
				if (sb.length() != 0)
					sb.append(", ");
				if (value != null) {
					if (value.length() > 30) {
						sb.append(value.substring(0, 30)).append("...");
					} else {
						sb.append(value);
					}
				} else {
					sb.append(value);
				}
			}
			logger.debug(e.getMessage(), e);
			throw new SQLException(update + '[' + sb.toString() + ']', e);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			DataSourceUtils.releaseConnection(conn, getDataSource());
		}

	}

	/**
	 * Does nothing unless the file row has a PART_NO. With a database row, the values at length-3
	 * and length-1 are SECURITY_GROUP and PART_NO, matching addAdditionalColumnToColumnArray's
	 * append order. Key columns {PART_NO} select {PART_NO, SECURITY_GROUP, ITEM_TYPE, PART_NO}, so
	 * indexes 1 and 3 are read.
	 */
	private void setSecurityGroupMapToTableData(TableData td, Row row, String[] pkColumnNames, String tableName,
			Row dataRowFromFile) {

		if (tableName.equalsIgnoreCase("SFPL_ITEM_DESC_MASTER_ALL")) {
			if (td.getRowValues(dataRowFromFile, new String[] { "PART_NO" })[0] != null) {
				String partNoFromFile = td.getRowValues(dataRowFromFile, new String[] { "PART_NO" })[0];
				partNoFromFile = partNoFromFile != null ? partNoFromFile : "";
				String dbSecurityGroup = "";
				String dbPartNo = "";
				if (row == null) {
					dbSecurityGroup = td.getRowValues(dataRowFromFile, new String[] { "SECURITY_GROUP" })[0];
					dbPartNo = partNoFromFile;
				} else {
					dbSecurityGroup = row.getColumnValues()[row.getColumnValues().length - 3];
					dbPartNo = row.getColumnValues()[row.getColumnValues().length - 1];
				}
				dbSecurityGroup = dbSecurityGroup != null ? dbSecurityGroup : "";

				// The database security group is stored under the file's part number, so a later
				// lookup by the file's value finds it.
				Map<String, String> securityGroupMap = new HashMap<String, String>();
				securityGroupMap.put("SECURITY_GROUP", dbSecurityGroup);
				securityGroupMap.put("PART_NO", partNoFromFile );
				td.setSecurityGroupMaps(partNoFromFile, securityGroupMap);

				// When the stored part number differs from the file's, a second map is stored
				// under the database value so lookups by either form find the group.
				if (!partNoFromFile.equals(dbPartNo)) {
					Map<String, String> secGroupMap = new HashMap<String, String>();
					secGroupMap.put("SECURITY_GROUP", dbSecurityGroup);
					secGroupMap.put("PART_NO", dbPartNo);
					td.setSecurityGroupMaps(dbPartNo, secGroupMap);
				}

			}
		}

	}

	/**
	 * Returns a new array three longer with SECURITY_GROUP, ITEM_TYPE and PART_NO appended; the
	 * caller's array is not changed. {PART_NO} becomes {PART_NO, SECURITY_GROUP, ITEM_TYPE,
	 * PART_NO}.
	 */
	private String[] addAdditionalColumnToColumnArray(String[] oldColumnNames) {
		String[] newPkColumnNames = new String[oldColumnNames.length + 3];
		for (int i = 0; i < oldColumnNames.length; i++) {
			newPkColumnNames[i] = oldColumnNames[i];
		}
		newPkColumnNames[oldColumnNames.length] = "SECURITY_GROUP";
		newPkColumnNames[oldColumnNames.length + 1] = "ITEM_TYPE";
		newPkColumnNames[oldColumnNames.length + 2] = "PART_NO";
		oldColumnNames = newPkColumnNames;
		return newPkColumnNames;
	}

	/**
	 * Changes the row in place and returns the same td. The merge happens only when the row has a
	 * non-empty PART_NO, the DataSet has SFPL_ITEM_DESC_MASTER_ALL reference data, and that data
	 * holds a map for the part number.
	 */
	private TableData replaceSecurityGroup(DataSet ds, TableData td, Row row) {
		if (td.getTableName().equals("SFPL_STEP_ITEMS")) {
			String itemNumber = td.getRowValues(row, new String[] { "PART_NO" })[0];
			if ((itemNumber != null) && (!itemNumber.isEmpty())) {
				TableData itemData = ds.getReferenceData("SFPL_ITEM_DESC_MASTER_ALL", null);
				if (itemData != null) {
					Map<String, String> secGroupMap = itemData.getSecurityGroupMaps(itemNumber);
					if (secGroupMap != null) {
						td.replaceColumnValue(row, "SECURITY_GROUP", this.getAppendSecurityGroup(
								td.getRowValues(row, new String[] { "SECURITY_GROUP" })[0],
								secGroupMap.get("SECURITY_GROUP")));
					}
				}

			}

		}
		return td;
	}

	/**
	 * Unions two comma lists, keeping first-seen order with master groups first: master "A,B" and
	 * step "B,C" give "A,B,C". Tokens are not trimmed, and an empty side still yields one empty
	 * token, so master "" with step "X" gives ",X".
	 */
	private String getAppendSecurityGroup(String stepItemsSecGroup, String itemDescMasterSecGroup) {
		stepItemsSecGroup = stepItemsSecGroup != null ? stepItemsSecGroup : "";
		itemDescMasterSecGroup = itemDescMasterSecGroup != null ? itemDescMasterSecGroup : "";
		Map<String, String> secGroupMap = new LinkedHashMap<String, String>();

		String[] itemDescMasterSecGroupArray = itemDescMasterSecGroup.split(",");
		String[] stepItemsSecGroupArray = stepItemsSecGroup.split(",");

		for (String secGroup : itemDescMasterSecGroupArray) {
			secGroupMap.put(secGroup, secGroup);
		}

		for (String secGroup : stepItemsSecGroupArray) {
			secGroupMap.put(secGroup, secGroup);
		}

		return secGroupMap.values().stream().map(Object::toString).collect(Collectors.joining(","));

	}

	/**
	 * Joins SFPL_STEP_REV as SR with the target as X, filters SR by mainWhereArray bound from fk
	 * in order, then by the plan values. Each new row is grouped in bunchOfRows under its main
	 * plus additional column values, each followed by "@".
	 */
	public Map<String, List<Row>> fetchAllRecordsFromTable(TableInfo ti, TableData td, FKInfo fkInfo, Object[] fk,
			String[] mainWhereArray, String[] additionalWhereColumnArray, Map<String, List<Row>> bunchOfRows)
			throws SQLException {
		// An empty mainWhereArray makes the builder emit no WHERE at all, including the four join
		// conditions.
		String select = generateSelectWithJoin(null, ti, mainWhereArray);
		Connection conn = DataSourceUtils.getConnection(dataSource);
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(select);
			for (int i = 0; i < mainWhereArray.length; i++) {
				ps.setObject(i + 1, fk[i]);
			}
			// The plan arrays are read again here and must match what generateSelectWithJoin saw,
			// or the placeholder count and bound values disagree.
			String[] planColumns = getPlanColumnNames();
			Object[] planValues = getPlanColumnValues();

			if (planColumns != null && planValues != null && planColumns.length == planValues.length
					&& planColumns.length > 1) {
				for (int j = 1; j < planValues.length; j++) {
					// Plan value j binds right after the main values: with two main columns,
					// planValues[1] goes to parameter 3.
					ps.setObject(mainWhereArray.length + j, planValues[j]);
				}

			}

			rs = ps.executeQuery();
			// Set whole chunk column as an array
			String[] columnsArray = new String[mainWhereArray.length + additionalWhereColumnArray.length];
			for (int i = 0; i < mainWhereArray.length; i++) {
				columnsArray[i] = mainWhereArray[i];
			}
			for (int j = 0; j < additionalWhereColumnArray.length; j++) {
				columnsArray[mainWhereArray.length + j] = additionalWhereColumnArray[j];
			}

			String[] columnNames = td.getColumnNames();
			if (columnNames == null) {
				td.readColumnNames(rs);
				columnNames = td.getColumnNames();
			}
			while (rs.next()) {
				Row row = ti.loadRow(columnNames, rs);
				String[] columnValues = td.getRowValues(row, columnsArray);
				// Set whole chunk column as a unique key
				StringBuilder mapKey = new StringBuilder();
				for (int i = 0; i < mainWhereArray.length + additionalWhereColumnArray.length; i++) {
					// Values "P1" and "3" give the key "P1@3@"; a null value appears as "null@".
					mapKey.append(columnValues[i]).append("@");
				}

				Object[] pk = td.getRowValues(row, td.getKeyColumnNames());
				// Rows whose primary key td already holds are neither appended nor grouped.
				if (!td.contains(td.getKeyColumnNames(), pk)) {
					td.appendRow(row);
					List<Row> rowList = getRowListFromMap(mapKey.toString(), bunchOfRows);
					rowList.add(row);
					bunchOfRows.put(mapKey.toString(), rowList);
				}

			}

		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			DataSourceUtils.releaseConnection(conn, dataSource);
		}

		return bunchOfRows;
	}

	/**
	 * Binds each WHERE column from key at that column's position in columns. With columns {A,B,C},
	 * key {1,2,3} and where {C,A}, parameter 1 gets 3 and parameter 2 gets 1. A WHERE column
	 * missing from columns leaves its parameter unbound.
	 */
	public Map<String, Row> fetchAllRecordsFromTable(TableInfo ti, TableData td, String[] columns, Object[] key,
			String[] mainWhereClauseArray, String[] additionalWhereColumnArray, Map<String, Row> rowMap)
			throws SQLException {
		String select = generateSelect(null, ti, mainWhereClauseArray);
		Connection conn = DataSourceUtils.getConnection(dataSource);
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean failed = true;
		try {
			// A null WHERE array runs no query: failed stays true, a failure line is logged, and
			// rowMap comes back unchanged.
			if (mainWhereClauseArray != null) {
				ps = conn.prepareStatement(select);
				for (int i = 0; i < mainWhereClauseArray.length; i++) {
					for (int j = 0; j < columns.length; j++) {
						if (mainWhereClauseArray[i].equals(columns[j])) {
							ps.setObject(i + 1, key[j]);
							break;
						}
					}
				}

				rs = ps.executeQuery();
				String[] columnNames = td.getColumnNames();
				if (columnNames == null) {
					td.readColumnNames(rs);
					columnNames = td.getColumnNames();
				}
				// Set whole chunk column as an array
				String[] columnsArray = new String[mainWhereClauseArray.length + additionalWhereColumnArray.length];
				for (int i = 0; i < mainWhereClauseArray.length; i++) {
					columnsArray[i] = mainWhereClauseArray[i];
				}
				for (int j = 0; j < additionalWhereColumnArray.length; j++) {
					columnsArray[mainWhereClauseArray.length + j] = additionalWhereColumnArray[j];
				}

				// Rows are not appended to td. A later row with the same composite key replaces
				// the earlier one in rowMap.
				while (rs.next()) {
					Row row = ti.loadRow(columnNames, rs);
					String[] columnValues = td.getRowValues(row, columnsArray);
					// Set whole chunk column as a unique key
					StringBuilder mapKey = new StringBuilder();
					for (int i = 0; i < columnValues.length; i++) {
						mapKey.append(columnValues[i]).append("@");
					}
					rowMap.put(mapKey.toString(), row);
				}
				failed = false;
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
			}
			DataSourceUtils.releaseConnection(conn, dataSource);
			if (failed) {
				this.log("Failed to load ", td.getTableName(), key);
			}
		}

		return rowMap;
	}

	/**
	 * Returns the list stored for key, creating and storing an empty one when the key is absent or
	 * maps to null.
	 */
	private List<Row> getRowListFromMap(String key, Map<String, List<Row>> bunchOfRows) {
		if (bunchOfRows.containsKey(key)) {
			if (bunchOfRows.get(key) != null)
				return bunchOfRows.get(key);
			else {
				bunchOfRows.put(key, new ArrayList<Row>());
				return bunchOfRows.get(key);
			}

		}
		List<Row> rowList = new ArrayList<Row>();
		bunchOfRows.put(key, rowList);
		return rowList;
	}

	/**
	 * Produces, for predicate {PLAN_ID} and plan names {N, PLAN_VERSION}, "WHERE SR.PLAN_ID = ?
	 * AND SR.PLAN_VERSION = ?" plus the four SR-to-X join equalities. A handler fragment gets
	 * "SR." prefixed, so it has to begin with the column name. Explicit select columns are not
	 * prefixed.
	 */
	private String generateSelectWithJoin(String[] columns, TableInfo ti, String[] predicateColumns) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT ");
		if (columns == null || columns.length == 0) {
			sb.append(" X.* ");
		} else {
			for (int i = 0; i < columns.length; i++) {
				if (i != 0)
					sb.append(',');
				sb.append(columns[i]);
			}
		}
		sb.append(" FROM ");
		sb.append(" SFPL_STEP_REV SR, ");
		sb.append(ti.getName() + " X ");
		if (predicateColumns != null && predicateColumns.length > 0) {
			sb.append(" WHERE ");
			int i = 0;
			for (String column : predicateColumns) {
				if (i++ != 0)
					sb.append(" AND ");
				ColumnInfo info = ti.getColumnInfo(column);
				if (info != null && info.getHandler() != null) {
					sb.append("SR." + info.getHandler().getColumnPredicate(column));
				} else {
					sb.append("SR." + column + " = ?");
				}
			}
			String[] planColumns = getPlanColumnNames();
			Object[] planValues = getPlanColumnValues();

			if (planColumns != null && planValues != null && planColumns.length == planValues.length
					&& planColumns.length > 1) {
				for (int j = 1; j < planColumns.length; j++) {
					sb.append(" AND " + "SR." + planColumns[j] + " = ? ");
				}

			}

			// The target table must have PLAN_ID, OPER_KEY, STEP_KEY and STEP_UPDT_NO for these
			// join conditions.
			sb.append(" AND SR.PLAN_ID = X.PLAN_ID ");
			sb.append(" AND SR.OPER_KEY = X.OPER_KEY ");
			sb.append(" AND SR.STEP_KEY = X.STEP_KEY ");
			sb.append(" AND SR.STEP_UPDT_NO = X.STEP_UPDT_NO ");

		}
		return sb.toString();
	}

	public String[] getPlanColumnNames() {
		return planColumnNames;
	}

	/**
	 * The array is stored as given, so later changes by the caller show up in generated SQL and
	 * bindings.
	 */
	public void setPlanColumnNames(String[] planColumnNames) {
		this.planColumnNames = planColumnNames;
	}

	public Object[] getPlanColumnValues() {
		return planColumnValues;
	}

	/**
	 * Must stay the same length as planColumnNames with more than one entry, or the plan
	 * predicates are left out entirely.
	 */
	public void setPlanColumnValues(Object[] planColumnValues) {
		this.planColumnValues = planColumnValues;
	}

}
