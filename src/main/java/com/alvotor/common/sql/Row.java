package com.alvotor.common.sql;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of a passthrough query result: its columns, in the order of the column headers.
 */
public class Row implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<Column> columns = new ArrayList<Column>();

	public Row() {
	}

	public Row(List<Column> columns) {
		// The given list is kept itself, not copied.
		this.columns = columns;
	}

	public List<Column> getColumns() {
		return columns;
	}

	public void setColumns(List<Column> columns) {
		this.columns = columns;
	}

	@Override
	public String toString() {
		// A null column list prints as "null".
		return String.valueOf(columns);
	}
}
