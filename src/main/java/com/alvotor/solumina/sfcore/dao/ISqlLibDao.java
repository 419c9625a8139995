package com.alvotor.solumina.sfcore.dao;

import java.util.List;
import java.util.Map;

/**
 * The SQL library (SFCORE_SQL_LIB): query text stored under an id, and its execution.
 */
public interface ISqlLibDao {

	/**
	 * The SQL text stored under the id.
	 *
	 * @throws org.springframework.dao.EmptyResultDataAccessException
	 *             when there is no entry with the id
	 */
	public String selectSqlText(String sqlId);

	/**
	 * Runs a query whose bind variables are "?" with the values in order; one map per row, the
	 * column names as keys.
	 */
	public List<Map<String, Object>> selectRows(String sql, List<Object> values);
}
