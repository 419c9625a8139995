/*
 * Holds an in-memory copy of one table's rows as string arrays that line up by position with
 * columnNames, together with the key column names and per-key security group maps. Column names
 * come from readColumnNames or setColumnNames and must be set before any lookup, because every row
 * method turns a column name into an index by scanning columnNames, mostly case-insensitively.
 * Rows are created lazily by appendRow or prependRow. The edit methods write straight into the
 * arrays returned by Row.getColumnValues, and most of them return whether a value changed.
 */
package com.alvotor.solumina.data;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;

/**
 * TableData : Serializable Data
 * Holds the column names, key column names and rows
 * of one table.
 */

public class TableData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tableName;
	private String[] columnNames;
	private String[] keyColumnNames;
	/**
	 * Stays null until setRows, appendRow or prependRow is called; most lookups and edits check
	 * for null and return early.
	 */
	private ArrayList<Row> rows;
	/**
	 * Created on the first setSecurityGroupMaps call, so getSecurityGroupMaps returns null until
	 * then.
	 */
	private HashMap<String, Map<String, String>> securityGroupMaps;
	private Map<String, Boolean> isSecurityGroupChangedMap;

	protected TableData() {
	}

	public TableData(String tableName, String[] keyColumnNames) {
		this.tableName = tableName;
		this.keyColumnNames = keyColumnNames;
	}

	public String getTableName() {
		return this.tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String[] getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
	}

	/**
	 * JDBC metadata numbers columns from 1, hence i + 1; the new array replaces any earlier names,
	 * so rows already held must use the same column order.
	 */
	public void readColumnNames(ResultSet rs) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		int columnCount = md.getColumnCount();
		this.columnNames = new String[columnCount];
		for (int i = 0; i < columnCount; i++) {
			this.columnNames[i] = md.getColumnName(i + 1);
		}
	}

	public ArrayList<Row> getRows() {
		return rows;
	}

	public void setRows(ArrayList<Row> rows) {
		this.rows = rows;
	}

	public String[] getKeyColumnNames() {
		return keyColumnNames;
	}

	public void setKeyColumnNames(String[] keyColumnNames) {
		this.keyColumnNames = keyColumnNames;
	}

	/**
	 * Picks values by name, case-insensitively, in the order of valueColumns: with columns {ID,
	 * NAME} and valueColumns {"name", "id"} the result is {NAME value, ID value}. An unknown name
	 * throws a RuntimeException rather than yielding null.
	 */
	public String[] getRowValues(Row r, String[] valueColumns) {
		String[] values = new String[valueColumns.length];
		for (int i = 0; i < valueColumns.length; i++) {
			boolean found = false;
			for (int k = 0; k < columnNames.length; k++) {
				if (valueColumns[i].equalsIgnoreCase(columnNames[k])) {
					values[i] = r.getColumnValues()[k];
					found = true;
					break;
				}
			}
			if (!found) {
				throw new RuntimeException("Column not found " + valueColumns[i]);
			}
		}
		return values;
	}

	/**
	 * Sorts the row data by one or more columns.
	 * 
	 * @param sortColumnNames
	 *            column names to sort
	 */
	public void sort(String[] sortColumnNames) {
		if (rows == null || rows.size() == 0) {
			return;
		}
		// indexes[k] is the position of sortColumnNames[k] in columnNames; here the match is
		// case-sensitive, unlike the other lookups in this class.
		final int[] indexes = new int[sortColumnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			for (int k = 0; k < sortColumnNames.length; k++) {
				if (sortColumnNames[k].equals(columnNames[i])) {
					indexes[k] = i;
				}
			}
		}

		// Collections.sort is stable, so rows that Row.compare reports as equal keep their current
		// order.
		Collections.sort(this.rows, new Comparator<Row>() {
			public int compare(Row r1, Row r2) {
				return r1.compare(r2, indexes);
			}
		});

	}

	public boolean removeRow(Row row) {
		return rows.remove(row);
	}

	public void prependRow(Row row) {
		if (rows == null) {
			rows = new ArrayList<Row>();
		}
		rows.add(0, row);
	}

	public void appendRow(Row row) {
		if (rows == null) {
			rows = new ArrayList<Row>();
		}
		rows.add(row);
	}

	public Row findRow(String[] keyColumnNames, Object[] key) {
		if (rows == null || rows.size() == 0) {
			return null;
		}
		// The length check runs only when rows exist, so an empty table returns null even for
		// mismatched arrays.
		if (keyColumnNames.length != key.length) {
			throw new IllegalArgumentException("Wrong key length " + key.length + ", must be " + keyColumnNames.length);
		}
		int[] keyIndeces = new int[keyColumnNames.length];
		for (int i = 0; i < keyColumnNames.length; i++) {
			for (int k = 0; k < columnNames.length; k++) {
				if (keyColumnNames[i].equalsIgnoreCase(columnNames[k])) {
					keyIndeces[i] = k;
					break;
				}
			}
		}
		// A row matches only when every key value equals the column value at its index; the first
		// mismatch breaks to the next row, and the first full match is returned. Example: key
		// {"A","1"} against a row {"A","2"} stops at i = 1.
		for (Row r : rows) {
			Object[] values = r.getColumnValues();
			for (int i = 0; i < key.length; i++) {
				if (key[i].equals(values[keyIndeces[i]])) {
					if (i == key.length - 1) {
						return r;
					}
				} else {
					break;
				}
			}
		}
		return null;
	}

	public boolean contains(String[] keyColumnNames, Object[] key) {
		return findRow(keyColumnNames, key) != null;
	}

	/**
	 * Resolves the column case-insensitively and returns false when it is unknown or there are no
	 * rows; otherwise the result is true if at least one row changed.
	 */
	public boolean replaceValue(String columnName, String oldValue, String newValue) {
		int index = -1;
		for (int k = 0; k < columnNames.length; k++) {
			if (columnNames[k].equalsIgnoreCase(columnName)) {
				index = k;
				break;
			}
		}
		if (index == -1 || rows == null) {
			return false;
		}
		boolean changed = false;
		for (Row r : rows) {
			String[] values = r.getColumnValues();
			String value = values[index];
			// An exact match, including null for null, replaces the whole value. Otherwise
			// every literal occurrence of oldValue inside the value is replaced by newValue.
			if (value == oldValue || (value != null && value.equals(oldValue))) {
				values[index] = newValue;
				changed = true;
			} else if (value != null && oldValue != null && value.contains(oldValue)) {
				// For oldValue "A", newValue "B" and value "A-1/A-2", the stored value becomes
				// "B-1/B-2".
				values[index] = value.replace(oldValue, newValue);
				changed = true;
			}
		}
		return changed;

	}

	/**
	 * Replaces oldValue with newValue inside the hex encoded text data
	 * (between "(Text=" and ",") of the given column of the row.
	 * 
	 * @return true if the text data was changed
	 */

	public boolean replaceTextObjectData(String oldValue, String newValue, Row row, int textColumnIndex) {

		// Only the text between the first "(Text=" and the next comma is examined; a value without
		// that segment, or with nothing between the markers, stays unchanged and false is
		// returned.
		boolean textUpdated = false;
		String[] values = row.getColumnValues();
		// get the original value
		String value = values[textColumnIndex];
		// get textData hex
		String textDataHex = StringUtils.substringBetween(value, "(Text=", ",");
		// if text field exists
		if (StringUtils.isNotEmpty(textDataHex)) {
			// Invalid hex, or any other exception in this block, leaves the column value unchanged
			// and the method returns false.
			try {
				// convert to string
				byte[] result = Hex.decodeHex(textDataHex.toCharArray());

				// Bytes are decoded with the platform default charset, and getBytes below encodes
				// with the same default, so the round trip depends on that one charset.
				String textDataString = new String(result);

				// check if/where the oldValue exists
				if (oldValue != null && textDataString.contains(oldValue)) {

					String replacedTextDataString = textDataString.replace(oldValue, newValue);

					// convert to hex
					char[] repacedTextDataHex = Hex.encodeHex(replacedTextDataString.getBytes());
					String replacedTextDataHexString = String.valueOf(repacedTextDataHex);
					// Replaces every occurrence of the old hex text in the whole column value, not
					// only the one after "(Text="; Hex.encodeHex writes lowercase digits.
					String replaced = StringUtils.replace(value, textDataHex, replacedTextDataHexString);
					values[textColumnIndex] = replaced;
					textUpdated = true;
				}
			} catch (Exception e) {
				// ignore

			}

		}

		return textUpdated;

	}

	/**
	 * Overwrites the column in every row, even where the value is already equal; the result is
	 * true whenever the table has at least one row.
	 */
	public boolean replaceValues(String columnName, String newValue) {
		int index = -1;
		for (int k = 0; k < columnNames.length; k++) {
			if (columnNames[k].equalsIgnoreCase(columnName)) {
				index = k;
				break;
			}
		}
		if (index == -1 || rows == null) {
			return false;
		}
		for (Row r : rows) {
			String[] values = r.getColumnValues();
			values[index] = newValue;
		}
		return rows.size() > 0;
	}

	/**
	 * Only the first row whose toString equals row.toString() is changed, and the result tells
	 * whether the table has rows, not whether a row matched.
	 */
	public boolean replaceColumnValue(Row row, String columnName, String newValue) {
		int index = -1;
		for (int k = 0; k < columnNames.length; k++) {
			if (columnNames[k].equalsIgnoreCase(columnName)) {
				index = k;
				break;
			}
		}
		if (index == -1) {
			return false;
		}
		for (Row r : rows) {
			if (StringUtils.equals(r.toString(), row.toString())) {
				String[] values = r.getColumnValues();
				values[index] = newValue;
				break;
			}
		}
		return rows.size() > 0;
	}

	
	
	/**
	 * Removes every row whose value in the column equals value, with null matching null; returns
	 * false for an unknown column or no rows.
	 */
	public boolean deleteRows(String columnName, String value) {
		int index = -1;
		for (int k = 0; k < columnNames.length; k++) {
			if (columnNames[k].equalsIgnoreCase(columnName)) {
				index = k;
				break;
			}
		}
		if (index == -1 || rows == null) {
			return false;
		}
		boolean modified = false;
		for (Iterator<Row> it = rows.iterator(); it.hasNext();) {
			Row r = it.next();
			String[] values = r.getColumnValues();
			if (value == values[index] || (value != null && value.equals(values[index]))) {
				// Removing through the iterator keeps the loop valid; calling rows.remove inside a
				// for-each loop would throw ConcurrentModificationException.
				it.remove();
				modified = true;
			}
		}
		return modified;
	}

	public boolean replaceInText(String columnName, String oldValue, String newValue) {
		int index = -1;
		for (int k = 0; k < columnNames.length; k++) {
			if (columnNames[k].equalsIgnoreCase(columnName)) {
				index = k;
				break;
			}
		}
		if (index == -1 || rows == null) {
			return false;
		}
		boolean changed = false;
		for (Row r : rows) {
			String[] values = r.getColumnValues();
			String value = values[index];
			// The \b boundaries restrict the replacement to whole words: with oldValue "AB" and
			// newValue "X", "AB-1 XAB" becomes "X-1 XAB". Pattern.quote and
			// Matcher.quoteReplacement make both strings literal, so characters such as . or $
			// keep no regex meaning.
			if (value != null) {
				// Whole-word replace of the literal oldValue by the literal newValue.
				values[index] = value.replaceAll("\\b" + Pattern.quote(oldValue) + "\\b",Matcher.quoteReplacement(newValue));
				// The change test compares string references, and after one row reports a change
				// the later rows skip the test.
				if (!changed) {
					changed = values[index] != value;
				}
			}
		}
		return changed;
	}


	/**
	 * Keys are the column names as stored; if columnNames holds a duplicate name, the map keeps
	 * only the value of the last such column.
	 */
	public Map<String, String> toMap(Row row) {
		HashMap<String, String> map = new HashMap<String, String>();
		String[] values = row.getColumnValues();
		for (int i = 0; i < columnNames.length; i++) {
			String value = values[i];
			map.put(columnNames[i], value);
		}
		return map;
	}

	/**
	 * Returns the security group map stored under the given key, or null if
	 * there is none.
	 * 
	 * @param key
	 */
	public Map<String, String> getSecurityGroupMaps(String key) {
		if (securityGroupMaps != null) {
			return securityGroupMaps.get(key);
		} else {
			return null;
		}

	}

	/**
	 * The first map stored under a key stays; later calls with the same key are ignored rather
	 * than replacing it.
	 */
	public void setSecurityGroupMaps(String key, Map<String, String> securityGroupMap) {
		if (securityGroupMaps == null) {
			securityGroupMaps = new HashMap<String, Map<String, String>>();
		}
		if (!securityGroupMaps.containsKey(key)) {
			securityGroupMaps.put(key, securityGroupMap);
		}
	}

}
