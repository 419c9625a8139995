package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Data access for the over-inspection standing of users during order execution: the user's level,
 * certification and over-inspection status and counters (SFFND_USER), and the over-inspection event
 * groups (SFWID_USER_OVER_INSP_EVENTS).
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class OrderExecUserDaoImpl extends JdbcDaoSupport implements IOrderExecUserDao {

	protected final Log logger = LogFactory.getLog(OrderExecUserDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		// This takes the first value of the row, so the query must select exactly one column.
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			// The 1 is the number of rows expected.
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		return first(sql, values).values().iterator().next();
	}

	/** The single value; throws EmptyResultDataAccessException when there is no row. */
	protected String string(CharSequence sql, Object... values) {
		return queryForString(sql.toString(), params(values));
	}

	/** The single number; throws EmptyResultDataAccessException when there is no row. */
	protected Number number(CharSequence sql, Object... values) {
		return (Number) queryForObject(sql.toString(), params(values), Number.class);
	}

	/** The single date; throws EmptyResultDataAccessException when there is no row. */
	protected Date date(CharSequence sql, Object... values) {
		return (Date) queryForObject(sql.toString(), params(values), Date.class);
	}

	protected int count(CharSequence sql, Object... values) {
		return queryForInt(sql.toString(), params(values));
	}

	protected int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	protected int remove(CharSequence sql, Object... values) {
		return delete(sql.toString(), params(values));
	}

	protected void add(CharSequence sql, Object... values) {
		insert(sql.toString(), params(values));
	}

	/** Runs one statement for each queued set of values. */
	protected int[][] batch(CharSequence sql, List<ParameterHolder> parameterHolders) {
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		// The one batch result becomes the single row of the array. An empty queue returns no rows
		// without running the statement.
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// This is SQL text concatenated into the statement, not a bind value, so each use reads
		// the database clock.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			// For example, marks(3) is "?, ?, ?" and marks(0) is "".
			marks.append(i == 0 ? "?" : ", ?");
		}
		return marks.toString();
	}

	/** The values of a list given as "a;b;c" or "'a', 'b'", without quotes. */
	protected List<String> listValues(String list) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(list)) {
			return result;
		}
		String trimmed = list.trim();
		// A quoted list is split only at "', '", so a comma inside a quoted value stays in that
		// value. Any other list is split at every ";" or ",", so "a;b,c" gives a, b and c.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			// Empty parts are dropped, so "a;;b" gives a and b.
			if (StringUtils.isNotEmpty(value)) {
				// Doubled quotes are read as one, so "'O''Neil', 'x'" gives O'Neil and x.
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// An empty list gives "IN (NULL)", which is valid SQL and matches no row, where "IN ()"
		// would not parse.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			// The values keep their order, so join({a}, {b, c}) gives {a, b, c} to match the marks
			// in order.
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The labor type of the user; null when the user has none (or is unknown). */
	@Override
	public String selectUserLaborTypeUserId(String userId) {
		// This returns null both for an unknown user and for a user whose LABOR_TYPE is null.
		return (String) firstValue("SELECT LABOR_TYPE FROM SFFND_USER WHERE USERID = ? ", userId);
	}

	/**
	 * The user's level and over-inspection standing (CURRENT_LEVEL, MAX_LEVEL, STATUS, OI_STATUS,
	 * OI_NO_OF_UNITS, OI_NO_OF_DATA_COLLECTIONS, NOTES ...); an empty map when the user is unknown.
	 */
	@Override
	public Map selectLevelInformation(String userId) {
		return firstRowOrEmpty("SELECT USERID, CURRENT_LEVEL, MAX_LEVEL, LEVEL_START_DATE, STATUS, UNDER_REVIEW_FLAG, NOTES, "
				+ "LAST_LEVEL_STATUS_CHG_DATE, OI_STATUS, OI_START_DATE, OI_NOTES, OI_NO_OF_UNITS, OI_NO_OF_DATA_COLLECTIONS, "
				+ "PRODUCTION_RATE, NO_OF_REJECTS FROM SFFND_USER WHERE USERID = ? ", userId);
	}

	/**
	 * Marks the user's open over-inspection event groups (of one group when a number is given)
	 * complete with the notes.
	 */
	@Override
	public int updateUserOverInspEvents(String groupCompleteFlag, String groupCompleteNotes, String userId, Number groupNumber) {
		// The group number is bound twice so that a null number matches every group of the user.
		// NVL counts a null flag as open, so groups already marked complete keep their original
		// notes.
		return change("UPDATE SFWID_USER_OVER_INSP_EVENTS SET IS_GROUP_COMPLETE_FLAG = ?, GROUP_COMPLETE_NOTES = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE USERID = ? AND ( ? IS NULL OR GROUP_NO = ? ) "
				+ "AND NVL(IS_GROUP_COMPLETE_FLAG, 'N') = 'N' ", groupCompleteFlag, groupCompleteNotes, ContextUtil.getUsername(),
				userId, groupNumber, groupNumber);
	}

	/** Sets the user's level status (e.g. CERTIFIED) and level notes. */
	@Override
	public int updateUserStatus(String userId, String status, String notes) {
		// Both time columns take the database time in the same statement.
		return change("UPDATE SFFND_USER SET STATUS = ?, NOTES = ?, LAST_LEVEL_STATUS_CHG_DATE = " + now()
				+ ", LEVEL_UPDT_USERID = ?, LEVEL_TIME_STAMP = " + now() + " WHERE USERID = ? ", status, notes,
				ContextUtil.getUsername(), userId);
	}

	/** Sets the user's over-inspected unit and data collection counters back to 0. */
	@Override
	public int resetOICounter(String userId) {
		// This returns 0 when no user has the id.
		return change("UPDATE SFFND_USER SET OI_NO_OF_UNITS = 0, OI_NO_OF_DATA_COLLECTIONS = 0 WHERE USERID = ? ", userId);
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public boolean selectIsValidMachineUser() {
		throw new UnsupportedOperationException("IOrderExecUserDao.selectIsValidMachineUser has no caller");
	}

	@Override
	public int updateTransactionCount(String newUserId) {
		throw new UnsupportedOperationException("IOrderExecUserDao.updateTransactionCount has no caller");
	}

	@Override
	public int updateUserOIStatus(String userId, String heralLastUpdateUser, String lanLastUpdateDate) {
		throw new UnsupportedOperationException("IOrderExecUserDao.updateUserOIStatus has no caller");
	}
}
