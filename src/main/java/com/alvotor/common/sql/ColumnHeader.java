/*
 * Serializable bean carrying one result column's name, settable by constructor or setter, and
 * printing as that bare name.
 */
package com.alvotor.common.sql;

import java.io.Serializable;

/**
 * Header of one column of a passthrough query result.
 */
public class ColumnHeader implements Serializable {
	private static final long serialVersionUID = 1L;

	private String columnName;

	public ColumnHeader() {
	}

	public ColumnHeader(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	@Override
	public String toString() {
		// Yields null rather than the text "null" when no name was set, unlike Column.toString.
		return columnName;
	}
}
