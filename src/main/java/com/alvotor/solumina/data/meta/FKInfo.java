package com.alvotor.solumina.data.meta;

import java.util.List;

/**
 * A foreign key of a table for data import and export: the referenced table, the key columns of
 * this table and, in the same order, the columns of the referenced table they point at. An
 * optional handler resolves keys that do not map one to one.
 */
public class FKInfo {
	private String referencedTableName;
	private List<ColumnInfo> columns;
	/**
	 * Must be as long as columns and in the same order: position i in each list pairs a key column
	 * with its target.
	 */
	private List<ColumnInfo> referencingColumns;
	/**
	 * Null means the key columns map directly onto referencingColumns.
	 */
	private FKHandler handler;

	/**
	 * @return the name of the table the key points at
	 */
	public String getReferencedTableName() {
		return referencedTableName;
	}

	/**
	 * @param referencedTableName the referencedTableName to set
	 */
	public void setReferencedTableName(String referencedTableName) {
		this.referencedTableName = referencedTableName;
	}

	/**
	 * @return the key columns of this table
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
	 * @return the columns of the referenced table, in the order of {@link #getColumns()}
	 */
	public List<ColumnInfo> getReferencingColumns() {
		return referencingColumns;
	}

	/**
	 * @param referencingColumns the referencingColumns to set
	 */
	public void setReferencingColumns(List<ColumnInfo> referencingColumns) {
		this.referencingColumns = referencingColumns;
	}

	/**
	 * @return the handler, or null when the key is used as it stands
	 */
	public FKHandler getHandler() {
		return handler;
	}

	/**
	 * @param handler the handler to set
	 */
	public void setHandler(FKHandler handler) {
		this.handler = handler;
	}

	/**
	 * Names of the key columns of this table.
	 */
	public String[] getColumnNames() {
		// Returns an empty array, not null, when columns are unset.
		return names(columns);
	}

	/**
	 * Names of the referenced table's columns, in key order.
	 */
	public String[] getReferencingColumnNames() {
		return names(referencingColumns);
	}

	/**
	 * The key column of this table with that name, ignoring case, or null.
	 */
	public ColumnInfo getColumnInfo(String columnName) {
		if (columns != null) {
			for (ColumnInfo ci : columns) {
				// Every column needs a name, or this throws NullPointerException. A null
				// columnName matches nothing, and the method returns null.
				if (ci.getName().equalsIgnoreCase(columnName)) {
					return ci;
				}
			}
		}
		return null;
	}

	private static String[] names(List<ColumnInfo> list) {
		if (list == null) {
			return new String[0];
		}
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			// The entry is null for a ColumnInfo built without a name.
			names[i] = list.get(i).getName();
		}
		return names;
	}
}
