/*
 * Reads SQL text stored in SFCORE_SQL_LIB by its id, and runs any SQL with positional values,
 * returning each row as a column-keyed map.
 */
package com.alvotor.solumina.sfcore.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.dao.ISqlLibDao;

import java.util.List;
import java.util.Map;

/**
 * JDBC implementation of ISqlLibDao over SFCORE_SQL_LIB (columns SQL_ID, SQL_TEXT).
 */
public class SqlLibDaoImpl extends JdbcDaoSupport implements ISqlLibDao {

	/**
	 * @see com.alvotor.solumina.sfcore.dao.ISqlLibDao#selectSqlText(String)
	 */
	@Override
	public String selectSqlText(String sqlId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    SQL_TEXT ")
				.append("FROM ")
				.append("    SFCORE_SQL_LIB ")
				.append("WHERE ")
				.append("    SQL_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(sqlId);

		// queryForString expects a single SQL_TEXT value for the given id.
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.ISqlLibDao#selectRows(String, List)
	 */
	@Override
	public List<Map<String, Object>> selectRows(String sql, List<Object> values) {
		// Values are bound in list order, so the n-th element fills the n-th placeholder. An empty
		// list binds nothing, and a null list fails in the for-each loop.
		ParameterHolder parameters = new ParameterHolder();
		for (Object value : values) {
			parameters.addParameter(value);
		}
		return queryForList(sql, parameters);
	}
}
