package com.alvotor.common.dao;

import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.sql.cache.QueryKey;
import com.alvotor.common.sql.cache.SQLQueryCache;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.dao.TypeMismatchDataAccessException;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.IncorrectResultSetColumnCountException;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.ColumnMapRowMapper;
import org.springframework.jdbc.core.PreparedStatementCreatorFactory;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.StatementCreatorUtils;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.jdbc.support.lob.DefaultLobHandler;
import org.springframework.jdbc.support.lob.LobHandler;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.util.NumberUtils;

/**
 * Base class of the JDBC DAOs.
 * <p>
 * A DAO hands in its SQL with the bind values in a {@link ParameterHolder} and gets back rows as
 * maps of column name to value ({@link ResultSetMetaDataHashMap}, looked up without regard to
 * case), single values, or counts of changed rows. Single-row queries throw
 * {@link org.springframework.dao.EmptyResultDataAccessException} when nothing is found and
 * {@link IncorrectResultSizeDataAccessException} when more than one row is.
 * </p>
 * <p>
 * Each statement is reported to the data listener before and after it runs, as a
 * {@link SQLEvent}; a listener may rewrite the query before it runs. Queries marked as cacheable
 * are answered from the query cache when it holds their result.
 * </p>
 * <p>
 * The SQL that differs between database platforms comes from the
 * {@link DatabaseInformationHolder}: {@link #getTimestampFunction()}, {@link #getDualTable()},
 * {@link #getSchemaPrefix()} and {@link #getConcatenationOperator()}. Oracle is the default form.
 * </p>
 * <p>
 * A DAO is a plain bean: it needs its data source (setDataSource); the database information,
 * data listener, query cache and LOB handler are optional.
 * </p>
 */
public abstract class JdbcDaoSupport extends org.springframework.jdbc.core.support.JdbcDaoSupport {

	/** Maps each row to a ResultSetMetaDataHashMap. */
	private static final RowMapper<Map<String, Object>> ROW_MAPPER = new ColumnMapRowMapper() {
		@Override
		protected Map<String, Object> createColumnMap(int columnCount) {
			return new ResultSetMetaDataHashMap(columnCount);
		}
	};

	private DatabaseInformationHolder databaseInformation;

	private DataListener dataListener;

	private SQLQueryCache queryCache;

	private LobHandler lobHandler = new DefaultLobHandler();

	/**
	 * Returns the information about the database platform; when none was set, it is read from
	 * the DAO's own data source.
	 */
	public DatabaseInformationHolder getDatabaseInformation() {
		if (databaseInformation == null) {
			databaseInformation = new DatabaseInformationHolder(getDataSource());
		}
		return databaseInformation;
	}

	public void setDatabaseInformation(DatabaseInformationHolder databaseInformation) {
		this.databaseInformation = databaseInformation;
	}

	public DataListener getDataListener() {
		return dataListener;
	}

	/**
	 * Sets the listener told about every statement before and after it runs.
	 */
	public void setDataListener(DataListener dataListener) {
		this.dataListener = dataListener;
	}

	public SQLQueryCache getQueryCache() {
		return queryCache;
	}

	/**
	 * Sets the cache that answers cacheable queries; without one every query goes to the
	 * database.
	 */
	public void setQueryCache(SQLQueryCache queryCache) {
		this.queryCache = queryCache;
	}

	/**
	 * Returns the handler for large objects (for BlobValue and ClobValue parameters).
	 */
	public LobHandler getLobHandler() {
		return lobHandler;
	}

	public void setLobHandler(LobHandler lobHandler) {
		this.lobHandler = lobHandler;
	}

	/**
	 * Returns the database's current timestamp function, padded with spaces (Oracle: " SYSDATE ").
	 */
	public String getTimestampFunction() {
		return getDatabaseInformation().getTimestampFunction();
	}

	/**
	 * Returns the FROM clause of a single-row select without a table, padded with spaces (Oracle:
	 * " FROM DUAL ").
	 */
	public String getDualTable() {
		return getDatabaseInformation().getDualTable();
	}

	/**
	 * Returns the prefix that qualifies the database's own functions, e.g. "SFMFG."; empty unless
	 * configured.
	 */
	public String getSchemaPrefix() {
		return getDatabaseInformation().getSchemaPrefix();
	}

	/**
	 * Returns the operator that joins two strings in SQL: "||" on Oracle, "+" on SQL Server.
	 */
	public String getConcatenationOperator() {
		return getDatabaseInformation().isSqlServer() ? "+" : "||";
	}

	/**
	 * Stores a parameter of a database connection (SFCORE_CONNECTION_PARAMS): updates the row of
	 * the connection and parameter name, or inserts it when there is none.
	 */
	public void setSfcoreConnectionParam(String userId, String connectionId, String paramName, String paramValue) {
		ParameterHolder pholder = new ParameterHolder();
		pholder.addParameter(paramValue);
		pholder.addParameter(userId);
		pholder.addParameter(connectionId);
		pholder.addParameter(paramName);
		int rows = update("UPDATE SFCORE_CONNECTION_PARAMS SET PARAM_VALUE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + " WHERE CONNECTION_ID = ? AND PARAM_NAME = ? ", pholder);
		if (rows == 0) {
			pholder = new ParameterHolder();
			pholder.addParameter(connectionId);
			pholder.addParameter(paramName);
			pholder.addParameter(paramValue);
			pholder.addParameter(userId);
			insert("INSERT INTO SFCORE_CONNECTION_PARAMS (CONNECTION_ID, PARAM_NAME, PARAM_VALUE, UPDT_USERID, TIME_STAMP) "
					+ "VALUES (?, ?, ?, ?, " + getTimestampFunction() + ") ", pholder);
		}
	}

	// ------------------------------------------------------------------ queries

	/**
	 * Runs a query without bind variables and returns its rows.
	 */
	public List queryForList(String sql) {
		return selectRows(sql, null, false);
	}

	/**
	 * Runs a query and returns its rows, each a map of column name to value; an empty list when
	 * nothing is found.
	 */
	public List queryForList(String sql, ParameterHolder pholder) {
		return selectRows(sql, pholder, false);
	}

	/**
	 * Runs a query and returns its rows; when isQueryable is true the result may come from, and
	 * goes to, the query cache.
	 */
	public List queryForList(String sql, ParameterHolder pholder, boolean isQueryable) {
		return selectRows(sql, pholder, isQueryable);
	}

	/**
	 * Runs a query whose result may come from, and goes to, the query cache.
	 */
	public List queryForListFromCache(String sql, ParameterHolder pholder) {
		return selectRows(sql, pholder, true);
	}

	/**
	 * Runs a query without bind variables that must find exactly one row, and returns it.
	 */
	public Map queryForMap(String sql) throws IncorrectResultSizeDataAccessException {
		return queryForMap(sql, null, false);
	}

	/**
	 * Runs a query that must find exactly one row, and returns it as a map of column name to
	 * value.
	 * 
	 * @throws org.springframework.dao.EmptyResultDataAccessException when no row is found
	 * @throws IncorrectResultSizeDataAccessException when more than one row is found
	 */
	public Map queryForMap(String sql, ParameterHolder pholder) throws IncorrectResultSizeDataAccessException {
		return queryForMap(sql, pholder, false);
	}

	/**
	 * Same as {@link #queryForMap(String, ParameterHolder)}; when isQueryable is true the result
	 * may come from, and goes to, the query cache.
	 */
	public Map queryForMap(String sql, ParameterHolder pholder, boolean isQueryable)
			throws IncorrectResultSizeDataAccessException {
		List rows = selectRows(sql, pholder, isQueryable);
		return (Map) DataAccessUtils.requiredSingleResult(rows);
	}

	/**
	 * Runs a query without bind variables that must return one row of one column, and returns
	 * the value as the required type.
	 */
	public Object queryForObject(String sql, Class requiredType) throws IncorrectResultSizeDataAccessException {
		return queryForObject(sql, null, requiredType);
	}

	/**
	 * Runs a query that must return one row of one column, and returns the value as the required
	 * type (null when the column is null). Number.class gives the number as the database returns
	 * it.
	 * 
	 * @throws org.springframework.dao.EmptyResultDataAccessException when no row is found
	 * @throws IncorrectResultSizeDataAccessException when more than one row is found
	 * @throws IncorrectResultSetColumnCountException when the query returns more than one column
	 */
	public Object queryForObject(String sql, ParameterHolder pholder, Class requiredType)
			throws IncorrectResultSizeDataAccessException {
		SQLEvent event = fireBeforeEvent(DataEvent.SELECT, sql, pholder);
		try {
			Object result = getJdbcTemplate().queryForObject(event.getQuery(), values(pholder), types(pholder),
					new SingleValueRowMapper(requiredType));
			event.setFailure(false);
			return result;
		} finally {
			fireAfterEvent(event);
		}
	}

	/**
	 * Same as {@link #queryForObject(String, ParameterHolder, Class)}; when isQueryable is true
	 * the result may come from, and goes to, the query cache.
	 */
	public Object queryForObject(String sql, ParameterHolder pholder, Class requiredType, boolean isQueryable)
			throws IncorrectResultSizeDataAccessException {
		if (!isQueryable || queryCache == null) {
			return queryForObject(sql, pholder, requiredType);
		}
		Map row = (Map) DataAccessUtils.requiredSingleResult(selectRows(sql, pholder, true));
		if (row.size() != 1) {
			throw new IncorrectResultSetColumnCountException(1, row.size());
		}
		return convertValue(row.values().iterator().next(), requiredType);
	}

	/**
	 * Runs a query without bind variables that must return one row of one column, and returns
	 * the value as an int (0 when it is null).
	 */
	public int queryForInt(String sql) throws IncorrectResultSetColumnCountException {
		return queryForInt(sql, null);
	}

	/**
	 * Runs a query that must return one row of one column, and returns the value as an int (0
	 * when it is null).
	 */
	public int queryForInt(String sql, ParameterHolder pholder) throws IncorrectResultSizeDataAccessException {
		Number number = (Number) queryForObject(sql, pholder, Number.class);
		return number == null ? 0 : number.intValue();
	}

	/**
	 * Runs a query without bind variables that must return one row of one column, and returns
	 * the value as a string.
	 */
	public String queryForString(String sql) throws IncorrectResultSizeDataAccessException {
		return queryForString(sql, null);
	}

	/**
	 * Runs a query that must return one row of one column, and returns the value as a string
	 * (null when it is null).
	 * 
	 * @throws org.springframework.dao.EmptyResultDataAccessException when no row is found
	 */
	public String queryForString(String sql, ParameterHolder pholder) throws IncorrectResultSizeDataAccessException {
		return (String) queryForObject(sql, pholder, String.class);
	}

	// ------------------------------------------------------------------ changes

	/**
	 * Runs an INSERT statement. Empty strings among the values are bound as null.
	 */
	public void insert(String sql, ParameterHolder pholder) throws DataIntegrityViolationException {
		executeUpdate(DataEvent.INSERT, sql, pholder, true);
	}

	/**
	 * Runs an INSERT statement and returns the value the database generated for the key column
	 * of the new row (e.g. by a sequence in a trigger).
	 * 
	 * @param keyColumn the name of the generated key column
	 */
	public long insert(String sql, ParameterHolder pholder, String keyColumn) throws DataIntegrityViolationException {
		if (pholder != null) {
			pholder.removeEmptyStrings();
		}
		SQLEvent event = fireBeforeEvent(DataEvent.INSERT, sql, pholder);
		try {
			PreparedStatementCreatorFactory factory = new PreparedStatementCreatorFactory(event.getQuery(),
					types(pholder));
			factory.setGeneratedKeysColumnNames(keyColumn);
			KeyHolder keyHolder = new GeneratedKeyHolder();
			getJdbcTemplate().update(factory.newPreparedStatementCreator(values(pholder)), keyHolder);

			Object key = null;
			Map<String, Object> keys = keyHolder.getKeys();
			if (keys != null) {
				for (Map.Entry<String, Object> entry : keys.entrySet()) {
					if (keyColumn.equalsIgnoreCase(entry.getKey()) || keys.size() == 1) {
						key = entry.getValue();
						break;
					}
				}
			}
			if (!(key instanceof Number)) {
				throw new DataRetrievalFailureException("No generated " + keyColumn + " returned by: " + sql);
			}
			event.setFailure(false);
			return ((Number) key).longValue();
		} finally {
			fireAfterEvent(event);
		}
	}

	/**
	 * Runs a statement without bind variables that changes data, and returns the number of rows
	 * changed.
	 */
	public int update(String sql) throws DataIntegrityViolationException {
		return update(sql, null);
	}

	/**
	 * Runs a statement that changes data (usually an UPDATE) and returns the number of rows
	 * changed. Empty strings among the values are bound as null.
	 */
	public int update(String sql, ParameterHolder pholder) throws DataIntegrityViolationException {
		return executeUpdate(statementType(sql, DataEvent.UPDATE), sql, pholder, true);
	}

	/**
	 * Runs a DELETE statement without bind variables.
	 */
	public void delete(String sql) throws DataIntegrityViolationException {
		delete(sql, null);
	}

	/**
	 * Runs a DELETE statement and returns the number of rows deleted.
	 */
	public int delete(String sql, ParameterHolder pholder) throws DataIntegrityViolationException {
		return executeUpdate(DataEvent.DELETE, sql, pholder, false);
	}

	/**
	 * Runs one statement once for each holder of values, as one JDBC batch, and returns the
	 * number of rows changed by each.
	 */
	public int[] batchUpdate(String sql, final List<ParameterHolder> parameters) throws DataIntegrityViolationException {
		if (parameters == null || parameters.isEmpty()) {
			return new int[0];
		}
		for (ParameterHolder pholder : parameters) {
			if (pholder != null) {
				pholder.removeEmptyStrings();
			}
		}
		SQLEvent event = new SQLEvent();
		event.setType(statementType(sql, DataEvent.UPDATE));
		event.setQuery(sql);
		event.setParameters(parameters);
		fireBeforeEvent(event);
		event.setFailure(true);
		try {
			int[] counts = getJdbcTemplate().batchUpdate(event.getQuery(), new BatchPreparedStatementSetter() {
				@Override
				public void setValues(PreparedStatement ps, int i) throws SQLException {
					ParameterHolder pholder = parameters.get(i);
					Object[] values = values(pholder);
					int[] types = types(pholder);
					for (int p = 0; p < values.length; p++) {
						StatementCreatorUtils.setParameterValue(ps, p + 1, types[p], values[p]);
					}
				}

				@Override
				public int getBatchSize() {
					return parameters.size();
				}
			});
			event.setFailure(false);
			return counts;
		} finally {
			for (ParameterHolder pholder : parameters) {
				StatementCreatorUtils.cleanupParameters(values(pholder));
			}
			fireAfterEvent(event);
		}
	}

	/**
	 * Runs an INSERT statement when the current transaction commits, just before the commit;
	 * at once when no transaction is active.
	 */
	public void insertOnCommit(String sql, ParameterHolder pholder) throws DataIntegrityViolationException {
		executeOnCommit(DataEvent.INSERT, sql, pholder, true);
	}

	/**
	 * Runs an UPDATE statement when the current transaction commits, just before the commit;
	 * at once when no transaction is active.
	 */
	public void updateOnCommit(String sql, ParameterHolder pholder) throws DataIntegrityViolationException {
		executeOnCommit(DataEvent.UPDATE, sql, pholder, true);
	}

	/**
	 * Runs a DELETE statement when the current transaction commits, just before the commit; at
	 * once when no transaction is active.
	 */
	public void deleteOnCommit(String sql, ParameterHolder pholder) throws DataIntegrityViolationException {
		executeOnCommit(DataEvent.DELETE, sql, pholder, false);
	}

	// ------------------------------------------------------------------ internals

	private void executeOnCommit(final int type, final String sql, final ParameterHolder pholder,
			final boolean nullEmptyStrings) {
		if (TransactionSynchronizationManager.isSynchronizationActive()) {
			TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
				@Override
				public void beforeCommit(boolean readOnly) {
					executeUpdate(type, sql, pholder, nullEmptyStrings);
				}
			});
		} else {
			executeUpdate(type, sql, pholder, nullEmptyStrings);
		}
	}

	/**
	 * Runs a statement that changes data, reporting it to the data listener.
	 */
	private int executeUpdate(int type, String sql, ParameterHolder pholder, boolean nullEmptyStrings) {
		if (nullEmptyStrings && pholder != null) {
			pholder.removeEmptyStrings();
		}
		SQLEvent event = fireBeforeEvent(type, sql, pholder);
		try {
			int count = getJdbcTemplate().update(event.getQuery(), values(pholder), types(pholder));
			event.setFailure(false);
			return count;
		} finally {
			fireAfterEvent(event);
		}
	}

	/**
	 * Runs a query, reporting it to the data listener, and returns its rows. A cacheable query is
	 * answered from the query cache when it holds the result, and its result is stored there
	 * otherwise; callers get copies of the cached rows, which they may change.
	 */
	private List selectRows(String sql, ParameterHolder pholder, boolean cacheable) {
		SQLEvent event = fireBeforeEvent(DataEvent.SELECT, sql, pholder);
		try {
			String query = event.getQuery();
			SQLQueryCache cache = cacheable ? queryCache : null;
			QueryKey key = null;
			if (cache != null && cache.isEnabled()) {
				// made before the query runs, so a change made meanwhile makes the result stale
				key = new QueryKey(query, pholder);
				Object cached = cache.get(key);
				if (cached instanceof List) {
					event.setCacheHit(true);
					event.setFailure(false);
					return copyRows((List) cached);
				}
			}
			List<Map<String, Object>> rows = getJdbcTemplate().query(query, values(pholder), types(pholder), ROW_MAPPER);
			if (key != null) {
				cache.put(key, copyRows(rows));
			}
			event.setFailure(false);
			return rows;
		} finally {
			fireAfterEvent(event);
		}
	}

	private static List copyRows(List rows) {
		List<Map<String, Object>> copy = new ArrayList<Map<String, Object>>(rows.size());
		for (Object row : rows) {
			copy.add(new ResultSetMetaDataHashMap((Map<String, Object>) row));
		}
		return copy;
	}

	/**
	 * Converts a column value read from a cached row to the type a caller asked for.
	 */
	private static Object convertValue(Object value, Class requiredType) {
		if (value == null || requiredType == null || requiredType.isInstance(value)) {
			return value;
		}
		if (String.class.equals(requiredType)) {
			return value.toString();
		}
		if (value instanceof Number && Number.class.isAssignableFrom(requiredType)) {
			return NumberUtils.convertNumberToTargetClass((Number) value, requiredType);
		}
		if (value instanceof String && Number.class.isAssignableFrom(requiredType)) {
			return NumberUtils.parseNumber((String) value, requiredType);
		}
		throw new TypeMismatchDataAccessException("Value " + value + " of type " + value.getClass().getName()
				+ " is not of the required type " + requiredType.getName());
	}

	/**
	 * Tells the type of a statement from its first word, e.g. an INSERT run through update().
	 */
	private static int statementType(String sql, int defaultType) {
		if (sql == null) {
			return defaultType;
		}
		int i = 0;
		while (i < sql.length() && (Character.isWhitespace(sql.charAt(i)) || sql.charAt(i) == '(' || sql.charAt(i) == '{')) {
			i++;
		}
		String rest = sql.substring(i, Math.min(sql.length(), i + 8)).toUpperCase();
		if (rest.startsWith("INSERT")) {
			return DataEvent.INSERT;
		} else if (rest.startsWith("UPDATE")) {
			return DataEvent.UPDATE;
		} else if (rest.startsWith("DELETE")) {
			return DataEvent.DELETE;
		} else if (rest.startsWith("MERGE")) {
			return DataEvent.SAVE;
		} else if (rest.startsWith("CALL") || rest.startsWith("BEGIN") || rest.startsWith("EXEC") || rest.startsWith("DECLARE")) {
			return DataEvent.CALL;
		}
		return defaultType;
	}

	private static final Object[] NO_VALUES = new Object[0];

	private static final int[] NO_TYPES = new int[0];

	private static Object[] values(ParameterHolder pholder) {
		return pholder == null ? NO_VALUES : pholder.getParameterList();
	}

	/**
	 * Returns the SQL types of the values; strings are bound as VARCHAR.
	 */
	private static int[] types(ParameterHolder pholder) {
		if (pholder == null) {
			return NO_TYPES;
		}
		int[] types = pholder.getTypeList();
		for (int i = 0; i < types.length; i++) {
			if (types[i] == Types.CHAR) {
				types[i] = Types.VARCHAR;
			}
		}
		return types;
	}

	/**
	 * Builds the event of a statement and tells the listener about it. The event is marked as
	 * failed until the statement has run.
	 */
	private SQLEvent fireBeforeEvent(int type, String sql, ParameterHolder pholder) {
		SQLEvent event = new SQLEvent();
		event.setType(type);
		event.setQuery(sql);
		event.setParameters(pholder);
		fireBeforeEvent(event);
		event.setFailure(true);
		return event;
	}

	/**
	 * Listener failures are logged and never stop the statement.
	 */
	private void fireBeforeEvent(DataEvent event) {
		if (dataListener != null) {
			try {
				dataListener.beforeEvent(event);
			} catch (Exception e) {
				logger.error("dataListener failed", e);
			}
		}
	}

	private void fireAfterEvent(DataEvent event) {
		if (dataListener != null) {
			try {
				dataListener.afterEvent(event);
			} catch (Exception e) {
				logger.error("dataListener failed", e);
			}
		}
	}

	/**
	 * True when the query finds a row.
	 */
	protected boolean exists(String sql, ParameterHolder params) {
		return !queryForList(sql, params).isEmpty();
	}

	/**
	 * The first row the query finds, or null when it finds none.
	 */
	protected Map firstRow(String sql, ParameterHolder params) {
		List rows = queryForList(sql, params);
		return rows.isEmpty() ? null : (Map) rows.get(0);
	}

	/**
	 * The column of the first row the query finds, or null when it finds none.
	 */
	protected Object firstValue(String sql, ParameterHolder params, String column) {
		Map row = firstRow(sql, params);
		return row == null ? null : row.get(column);
	}

	/**
	 * The rows the query finds, its placeholders bound to the values as {@link #params(Object...)}
	 * binds them.
	 */
	protected List rows(CharSequence sql, Object... values) {
		return queryForList(sql.toString(), params(values));
	}

	/**
	 * The one row the query finds; throws EmptyResultDataAccessException when there is none.
	 */
	protected Map row(CharSequence sql, Object... values) {
		return queryForMap(sql.toString(), params(values));
	}

	/**
	 * The first row the query finds, or an empty map when it finds none.
	 */
	protected Map firstRowOrEmpty(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	/**
	 * True when the query finds a row.
	 */
	protected boolean exists(CharSequence sql, Object... values) {
		return !rows(sql, values).isEmpty();
	}

	/**
	 * Holds the values in the order of the statement's placeholders: a null is bound as a null
	 * string, a date as a timestamp, a boolean as Y or N, and a collection by its entries (an empty
	 * one as a single null, for the one placeholder {@link #placeholders(int)} gives it).
	 */
	protected static ParameterHolder params(Object... values) {
		ParameterHolder holder = new ParameterHolder();
		for (Object value : values) {
			if (value instanceof Collection) {
				Collection<?> entries = (Collection<?>) value;
				if (entries.isEmpty()) {
					holder.addParameter((String) null);
				}
				for (Object entry : entries) {
					addParameter(holder, entry);
				}
			} else {
				addParameter(holder, value);
			}
		}
		return holder;
	}

	/**
	 * Adds one value as {@link #params(Object...)} binds it.
	 */
	protected static void addParameter(ParameterHolder holder, Object value) {
		if (value == null) {
			holder.addParameter((String) null);
		} else if (value instanceof Date && !(value instanceof java.sql.Date)) {
			holder.addParameter((Date) value);
		} else if (value instanceof Boolean) {
			holder.addParameter(((Boolean) value).booleanValue() ? "Y" : "N");
		} else {
			holder.addParameter(value);
		}
	}

	/**
	 * Adds each of the values, when there are any, as {@link #addParameter(ParameterHolder, Object)}
	 * binds it: the values of the placeholders of a filter clause that a caller appends.
	 */
	protected static void addParameters(ParameterHolder holder, Collection<?> values) {
		if (values != null) {
			for (Object value : values) {
				addParameter(holder, value);
			}
		}
	}

	/**
	 * As many comma-separated placeholders as asked for, for an IN list; at least one, so an empty
	 * list matches nothing.
	 */
	protected static String placeholders(int count) {
		StringBuffer marks = new StringBuffer("?");
		for (int i = 1; i < count; i++) {
			marks.append(", ?");
		}
		return marks.toString();
	}

	/**
	 * Splits a comma-separated list of values, quoted as SQL literals ('A','B') or not, into the
	 * values; empty entries are dropped.
	 */
	protected static List<String> splitList(String valueList) {
		List<String> values = new ArrayList<String>();
		if (valueList == null) {
			return values;
		}
		for (String part : valueList.split(",")) {
			String value = part.trim();
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1).replace("''", "'");
			}
			if (value.length() > 0) {
				values.add(value);
			}
		}
		return values;
	}

	/**
	 * Reads the single column of a row as the required type; Number.class keeps the number the
	 * database returns.
	 */
	private static final class SingleValueRowMapper extends SingleColumnRowMapper<Object> {
		private final Class<?> type;

		SingleValueRowMapper(Class<?> requiredType) {
			if (requiredType != null && requiredType != Number.class) {
				setRequiredType((Class<Object>) requiredType);
			}
			this.type = requiredType;
		}

		@Override
		protected Object getColumnValue(ResultSet rs, int index, Class<?> requiredType) throws SQLException {
			if (type == Number.class) {
				Object value = JdbcUtils.getResultSetValue(rs, index);
				if (value == null || value instanceof Number) {
					return value;
				}
				return convertValue(value, Number.class);
			}
			return super.getColumnValue(rs, index, requiredType);
		}
	}
}
