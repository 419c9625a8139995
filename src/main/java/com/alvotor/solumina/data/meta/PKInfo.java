package com.alvotor.solumina.data.meta;

import java.util.List;

/**
 * A key of a table for data import and export (its primary key, or the natural key rows are
 * matched on): the key columns in key order.
 */
public class PKInfo {
	/**
	 * List order is key order; getColumnNames keeps it.
	 */
	private List<ColumnInfo> columns;

	/**
	 * @return the columns
	 */
	public List<ColumnInfo> getColumns() {
		return columns;
	}

	/**
	 * @param columns the columns to set
	 */
	public void setColumns(List<ColumnInfo> columns) {
		this.columns = columns;
	}

	/**
	 * Names of the key columns in key order; empty when no columns are set.
	 */
	public String[] getColumnNames() {
		if (columns == null) {
			return new String[0];
		}
		String[] names = new String[columns.size()];
		for (int i = 0; i < names.length; i++) {
			// The entry is null for a column without a name.
			names[i] = columns.get(i).getName();
		}
		return names;
	}

	/**
	 * The key column of that name, ignoring case, or null when the key has no such column.
	 */
	public ColumnInfo getColumnInfo(String columnName) {
		if (columns != null) {
			for (ColumnInfo ci : columns) {
				// A column without a name throws NullPointerException here. A null columnName
				// matches nothing, and the method returns null.
				if (ci.getName().equalsIgnoreCase(columnName)) {
					return ci;
				}
			}
		}
		return null;
	}
}
