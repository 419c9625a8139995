package com.alvotor.common.sql;

import java.util.Map;

/**
 * API for executing passthrough queries: SQL text handed through to the database as it is, with
 * the result returned column by column.
 */
public interface IPassThroughQuery {

	/**
	 * Runs a query and returns one page of its rows.
	 * 
	 * @param sql the query to run.
	 * @param firstRow the number of the first row to return, counting from 1.
	 * @param maxRows the most rows to return.
	 * @param parameters the values of the query's parameters, by name.
	 * @param options further settings of the query, by name.
	 * @return the column headers and rows read, or the errors met.
	 */
	public ResultObject executeQuery(String sql, int firstRow, int maxRows, Map<String, Object> parameters,
			Map<String, Object> options);
}
