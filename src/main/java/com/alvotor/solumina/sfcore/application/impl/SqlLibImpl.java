package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.solumina.sfcore.application.ISqlLib;
import com.alvotor.solumina.sfcore.dao.ISqlLibDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs the queries of the SQL library (SFCORE_SQL_LIB). A library query names its bind variables
 * ":NAME"; each is bound to the value the caller passes under that name (the name compared
 * without regard to case), null when the caller passes none. Text in quotes and comments is left
 * as it is, and "::" is no bind variable.
 */
public class SqlLibImpl implements ISqlLib {
	private static final Log logger = LogFactory.getLog(SqlLibImpl.class);

	private ISqlLibDao sqlLibDao;

	/**
	 * Runs the library query with the id.
	 *
	 * @throws org.springframework.dao.EmptyResultDataAccessException
	 *             when the library has no query with the id
	 */
	@Override
	public List<Map<String, Object>> select(final String sqlId, final Map<String, Object> params) {
		String sqlText = sqlLibDao.selectSqlText(sqlId);
		List<Object> values = new ArrayList<Object>();
		// values receives one entry per "?", in the order the markers appear in the text.
		String sql = bind(sqlText, params, values);
		if (logger.isDebugEnabled()) {
			logger.debug("SQL library " + sqlId + ": " + sql + " " + values);
		}
		return sqlLibDao.selectRows(sql, values);
	}

	/**
	 * The text with each ":NAME" replaced by "?", the values added in order.
	 */
	static String bind(String sqlText, Map<String, Object> params, List<Object> values) {
		StringBuilder sql = new StringBuilder(sqlText.length());
		int i = 0;
		int n = sqlText.length();
		while (i < n) {
			char c = sqlText.charAt(i);
			// Quoted text is copied without looking for bind variables, and an unclosed quote runs
			// to the end. A doubled quote closes the quoted part and opens the next: in 'it''s
			// :X', :X is not bound.
			if (c == '\'' || c == '"') {
				int end = sqlText.indexOf(c, i + 1);
				end = (end < 0) ? n : end + 1;
				sql.append(sqlText, i, end);
				i = end;
			} else if (c == '-' && i + 1 < n && sqlText.charAt(i + 1) == '-') {
				// The line comment ends before the newline, which the last branch then copies.
				int end = sqlText.indexOf('\n', i);
				end = (end < 0) ? n : end;
				sql.append(sqlText, i, end);
				i = end;
			} else if (c == '/' && i + 1 < n && sqlText.charAt(i + 1) == '*') {
				int end = sqlText.indexOf("*/", i + 2);
				// An unclosed block comment runs to the end of the text.
				end = (end < 0) ? n : end + 2;
				sql.append(sqlText, i, end);
				i = end;
			} else if (c == ':' && i + 1 < n && sqlText.charAt(i + 1) == ':') {
				// "::" is copied as it is, so in "::NAME" NAME is not bound.
				sql.append("::");
				i += 2;
			} else if (c == ':' && i + 1 < n && Character.isJavaIdentifierStart(sqlText.charAt(i + 1))) {
				int end = i + 1;
				// A name may also contain $ and #. Example: "WHERE ID = :ORDER_ID" becomes "WHERE
				// ID = ?" with the value of ORDER_ID. A name used twice gives two markers and adds
				// its value twice.
				while (end < n && (Character.isJavaIdentifierPart(sqlText.charAt(end)) || sqlText.charAt(end) == '$' || sqlText.charAt(end) == '#')) {
					end++;
				}
				values.add(value(params, sqlText.substring(i + 1, end)));
				sql.append('?');
				i = end;
			} else {
				sql.append(c);
				i++;
			}
		}
		return sql.toString();
	}

	private static Object value(Map<String, Object> params, String name) {
		// Without parameters every bind variable gets null.
		if (params == null) {
			return null;
		}
		// An exact name match wins. Otherwise the first key in the map's order that differs only
		// in case is used.
		if (params.containsKey(name)) {
			return params.get(name);
		}
		for (Map.Entry<String, Object> param : params.entrySet()) {
			if (name.equalsIgnoreCase(param.getKey())) {
				return param.getValue();
			}
		}
		return null;
	}

	public void setSqlLibDao(ISqlLibDao sqlLibDao) {
		this.sqlLibDao = sqlLibDao;
	}
}
