package com.alvotor.common.sql;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of a passthrough query: the column headers, the rows, and the errors met while
 * running it (empty when it ran).
 */
public class ResultObject implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * All lists start empty and stay non-null unless a setter is given null.
	 */
	private List<ColumnHeader> columnHeaders = new ArrayList<ColumnHeader>();
	private List<Row> rows = new ArrayList<Row>();
	private List<String> errors = new ArrayList<String>();

	/**
	 * Returns the headers of the columns, in the order of the columns of each row.
	 */
	public List<ColumnHeader> getColumnHeaders() {
		return columnHeaders;
	}

	public void setColumnHeaders(List<ColumnHeader> columnHeaders) {
		// The setters keep the given list itself, not a copy.
		this.columnHeaders = columnHeaders;
	}

	public List<Row> getRows() {
		return rows;
	}

	public void setRows(List<Row> rows) {
		this.rows = rows;
	}

	/**
	 * Returns the messages of the errors met; empty when the query ran.
	 */
	public List<String> getErrors() {
		// This is the live list: PassThroughQueryImpl adds its messages to it directly.
		return errors;
	}

	public void setErrors(List<String> errors) {
		this.errors = errors;
	}
}
