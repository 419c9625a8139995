package com.alvotor.common.sql;

import com.alvotor.common.dao.JdbcDaoSupport;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.JdbcUtils;

/**
 * Runs passthrough queries on the data source: the SQL text goes to the database as it is, its
 * named parameters (<code>:name</code>) bound from the parameter map, and one page of the rows
 * comes back as a {@link ResultObject} with the column headers in the order of the query's
 * columns. A query the database refuses does not throw: its message is put into the result's
 * errors, which is how the callers tell a failed query. No option is read.
 */
public class PassThroughQueryImpl extends JdbcDaoSupport implements IPassThroughQuery {

	private static final Log log = LogFactory.getLog(PassThroughQueryImpl.class);

	/**
	 * Returns the rows firstRow (counting from 1; a smaller value counts as 1) to firstRow +
	 * maxRows - 1; with maxRows 0 or less, all rows from firstRow on.
	 */
	public ResultObject executeQuery(String sql, int firstRow, int maxRows, Map<String, Object> parameters,
			Map<String, Object> options) {
		final ResultObject result = new ResultObject();
		// A blank statement is reported as an error, not thrown.
		if (StringUtils.isBlank(sql)) {
			result.getErrors().add("No SQL statement was given.");
			return result;
		}
		// firstRow 1 skips 0 rows, firstRow 11 skips 10, and 0 or a negative value skips none.
		final int skip = Math.max(firstRow, 1) - 1;
		final int limit = maxRows;
		// A null map becomes empty, so a statement without named parameters still runs.
		Map<String, Object> values = parameters == null ? new HashMap<String, Object>() : parameters;
		try {
			new NamedParameterJdbcTemplate(getJdbcTemplate()).query(sql, values, new ResultSetExtractor<Object>() {
				public Object extractData(ResultSet rs) throws SQLException {
					readResult(rs, skip, limit, result);
					return null;
				}
			});
		} catch (DataAccessException e) {
			log.debug("Passthrough query failed: " + sql, e);
			// Headers and rows are reset, so a failure partway never returns a partial page next
			// to an error.
			result.setColumnHeaders(new ArrayList<ColumnHeader>());
			result.setRows(new ArrayList<Row>());
			// The message comes from the root cause, usually the database's own text. When that
			// has none, the exception's message is used instead.
			String message = e.getMostSpecificCause().getMessage();
			result.getErrors().add(StringUtils.isEmpty(message) ? e.getMessage() : message);
		}
		return result;
	}

	/**
	 * Fills the result with the column headers and the rows of the page; reading stops after the
	 * last row of the page.
	 */
	private static void readResult(ResultSet rs, int skip, int limit, ResultObject result) throws SQLException {
		ResultSetMetaData metaData = rs.getMetaData();
		int columnCount = metaData.getColumnCount();
		List<ColumnHeader> headers = new ArrayList<ColumnHeader>(columnCount);
		for (int i = 1; i <= columnCount; i++) {
			// lookupColumnName prefers the column label, so an alias in the query becomes the
			// header.
			headers.add(new ColumnHeader(JdbcUtils.lookupColumnName(metaData, i)));
		}
		result.setColumnHeaders(headers);

		List<Row> rows = new ArrayList<Row>();
		int rowNumber = 0;
		// The limit is checked before rs.next, so no row past the page is fetched. Skipped rows
		// are still fetched: firstRow 11 with maxRows 10 reads rows 1 to 20 and keeps 11 to 20.
		while ((limit <= 0 || rows.size() < limit) && rs.next()) {
			if (rowNumber++ < skip) {
				continue;
			}
			List<Column> columns = new ArrayList<Column>(columnCount);
			for (int i = 1; i <= columnCount; i++) {
				columns.add(new Column(JdbcUtils.getResultSetValue(rs, i)));
			}
			rows.add(new Row(columns));
		}
		result.setRows(rows);
	}
}
