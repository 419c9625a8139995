/*
 * Reads and writes rows of the SFFND_GLOBAL_CONFIGURATION table, keyed by module name and
 * parameter name. Each method builds its own SQL with positional placeholders and fills a
 * ParameterHolder whose add order must match the order of the question marks. No state is shared
 * between calls. Updating and inserting are separate operations, and the update reports how many
 * rows it changed.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.dao.EmptyResultDataAccessException;

/**
 * JDBC implementation of IGlobalConfigurationDao over SFFND_GLOBAL_CONFIGURATION (columns
 * CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE).
 */
public class GlobalConfigurationDaoImpl extends JdbcDaoSupport implements IGlobalConfigurationDao {

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao#selectParameterValue(String, String)
	 */
	@Override
	public String selectParameterValue(String configModuleName, String parameterName) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    PARAMETER_VALUE ")
				.append("FROM ")
				.append("    SFFND_GLOBAL_CONFIGURATION ")
				.append("WHERE ")
				.append("    CONFIG_MODULE_NAME = ? AND ")
				.append("    PARAMETER_NAME = ? ");

		// Values are bound in placeholder order, module first and then parameter name, so swapping
		// these two calls would look up the wrong row without raising any error.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(configModuleName);
		parameters.addParameter(parameterName);

		List rows = queryForList(selectSql.toString(), parameters);
		// A missing row is reported like a single-value query that found nothing, so callers can
		// fall back to a default; a row whose value is NULL returns null.
		if (rows == null || rows.isEmpty()) {
			// The second constructor argument is the expected result size of one.
			throw new EmptyResultDataAccessException(
					"No global configuration parameter " + configModuleName + "/" + parameterName, 1);
		}
		// Only the first matching row is read, so any further rows with the same module and name
		// are ignored.
		return (String) ((Map) rows.get(0)).get("PARAMETER_VALUE");
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao#selectReusedSerialGlobalParameters()
	 */
	@Override
	public Map selectReusedSerialGlobalParameters() {
		// Both reused-serial settings are fetched in one round trip through the IN list, rather
		// than by two calls to selectParameterValue.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    PARAMETER_NAME, ")
				.append("    PARAMETER_VALUE ")
				.append("FROM ")
				.append("    SFFND_GLOBAL_CONFIGURATION ")
				.append("WHERE ")
				.append("    CONFIG_MODULE_NAME = ? AND ")
				.append("    PARAMETER_NAME IN (?, ?) ");

		// The first value binds to CONFIG_MODULE_NAME, and the next two fill the IN list.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("FOUNDATION");
		parameters.addParameter("HOLD_ON_REUSED_SERIAL");
		parameters.addParameter("STOP_TYPE_REUSED_SERIAL");

		// Maps each parameter name to its value. A parameter with no row is absent from the map
		// rather than present with a null value. For example, if only HOLD_ON_REUSED_SERIAL is
		// stored, the map has one entry and a lookup of STOP_TYPE_REUSED_SERIAL returns null. A
		// stored NULL value also gives null.
		Map result = new HashMap();
		Iterator rows = queryForList(selectSql.toString(), parameters).iterator();
		while (rows.hasNext()) {
			Map row = (Map) rows.next();
			result.put(row.get("PARAMETER_NAME"), row.get("PARAMETER_VALUE"));
		}
		return result;
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao#selectConfigurationExists(String, String, String)
	 */
	@Override
	public boolean selectConfigurationExists(String configModuleName, String parameterName, String parameterValue) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    COUNT(*) ")
				.append("FROM ")
				.append("    SFFND_GLOBAL_CONFIGURATION ")
				.append("WHERE ")
				.append("    CONFIG_MODULE_NAME = ? AND ")
				.append("    PARAMETER_NAME = ? AND ")
				.append("    PARAMETER_VALUE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(configModuleName);
		parameters.addParameter(parameterName);
		parameters.addParameter(parameterValue);

		// Any count above zero gives true, so duplicate rows still report true. A null
		// parameterValue gives false, because an SQL equality test against NULL matches no row.
		return queryForInt(selectSql.toString(), parameters) > 0;
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao#updateParameterValue(String, String, String, String)
	 */
	@Override
	public int updateParameterValue(String configModuleName, String parameterName, String parameterValue, String userId) {
		// TIME_STAMP is set from the SQL text returned by getTimestampFunction, spliced into the
		// statement, so the database evaluates it rather than taking it as a bound value.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFFND_GLOBAL_CONFIGURATION ")
				.append("SET ")
				.append("    PARAMETER_VALUE = ?, ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ").append(getTimestampFunction()).append(", ")
				.append("    LAST_ACTION = ? ")
				.append("WHERE ")
				.append("    CONFIG_MODULE_NAME = ? AND ")
				.append("    PARAMETER_NAME = ? ");

		// Binding order is value, user, the LAST_ACTION marker, module and then name, matching the
		// SET clause followed by the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(parameterValue);
		parameters.addParameter(userId);
		parameters.addParameter("UPDATED");
		parameters.addParameter(configModuleName);
		parameters.addParameter(parameterName);

		// Returns the number of rows changed, which is zero when no row matches. No row is created
		// in that case.
		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao#insertParameterValue(String, String, String, String)
	 */
	@Override
	public void insertParameterValue(String configModuleName, String parameterName, String parameterValue, String userId) {
		// Uses the same timestamp splicing as the update, but marks the row as INSERTED instead of
		// UPDATED.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFFND_GLOBAL_CONFIGURATION ( ")
				.append("    CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, UPDT_USERID, TIME_STAMP, LAST_ACTION ) ")
				.append("VALUES ( ?, ?, ?, ?, ").append(getTimestampFunction()).append(", ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(configModuleName);
		parameters.addParameter(parameterName);
		parameters.addParameter(parameterValue);
		parameters.addParameter(userId);
		parameters.addParameter("INSERTED");

		insert(insertSql.toString(), parameters);
	}
}
