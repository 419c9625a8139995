package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IWorkPackageDao;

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
 * Data access for order work packages (OWP): the packages themselves (SFWID_OWP_DESC) and the work
 * orders they hold (SFWID_ORDER_OWP_XREF).
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class WorkPackageDaoImpl extends JdbcDaoSupport implements IWorkPackageDao {

	protected final Log logger = LogFactory.getLog(WorkPackageDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		// An empty map stands for no row. Otherwise the first value in the row's iteration order
		// comes back, so the query should select exactly one column.
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			// The expected size is 1. Here no row is an error, unlike firstValue, which returns
			// null.
			throw new EmptyResultDataAccessException(1);
		}
		return (Map) rows.get(0);
	}

	/** The single column of the first row; throws EmptyResultDataAccessException when there is no row. */
	protected Object firstOf(CharSequence sql, Object... values) {
		// Only the first column of the first row is read, and any further rows are ignored.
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
			// With no queued values no statement runs and the result is empty; batchUpdate is
			// never called with an empty batch.
			return new int[0][];
		}
		// The outer array always holds one entry: the per-statement counts of this single batch.
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		// The result is SQL text spliced into the statement, not a bind value, so it takes no "?"
		// mark and no argument.
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
			// marks(3) gives "?, ?, ?". marks(0) gives an empty string, which inMarks keeps out of
			// an IN list.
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
		// A list that starts with a quote is split only at quote-comma-quote, so commas and
		// semicolons inside quoted values stay. Otherwise both ";" and "," separate values. 'a,b',
		// 'c' gives a,b and c; a;b,c gives a, b and c.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			// Empty parts are dropped, so a;;b gives a and b. A doubled quote inside a value
			// becomes one, so 'it''s' gives it's.
			if (StringUtils.isNotEmpty(value)) {
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// IN (NULL) matches no row, because a comparison with NULL is never true. It also needs no
		// bind value, so an empty list adds no arguments.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			// The order of the parts is kept, so each value lines up with its mark when the parts'
			// SQL is joined in the same order.
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The columns of a work package after its id, status and description, in the order the interface passes them. */
	protected static final String DETAIL_COLUMNS = "CUSTOMER_ID, MODEL, PROGRAM, PROJECT, LOCATION_ID, ACTIVITY, CUSTOMER_ORDER_NO, "
			+ "CONTRACT_NO, UNIT_TYPE, UNIT_NO, SCHED_START_DATE, SCHED_END_DATE, REVISED_START_DATE, REVISED_END_DATE, "
			+ "ACTUAL_START_DATE, ACTUAL_END_DATE, UCF_OWP_VCH1, UCF_OWP_VCH2, UCF_OWP_VCH3, UCF_OWP_VCH4, UCF_OWP_VCH5, UCF_OWP_VCH6, "
			+ "UCF_OWP_VCH7, UCF_OWP_VCH8, UCF_OWP_VCH9, UCF_OWP_VCH10, UCF_OWP_VCH11, UCF_OWP_VCH12, UCF_OWP_VCH13, UCF_OWP_VCH14, "
			+ "UCF_OWP_VCH15, UCF_OWP_NUM1, UCF_OWP_NUM2, UCF_OWP_NUM3, UCF_OWP_NUM4, UCF_OWP_NUM5, UCF_OWP_DATE1, UCF_OWP_DATE2, "
			+ "UCF_OWP_DATE3, UCF_OWP_DATE4, UCF_OWP_DATE5, UCF_OWP_FLAG1, UCF_OWP_FLAG2, UCF_OWP_FLAG3, UCF_OWP_FLAG4, UCF_OWP_FLAG5, "
			+ "UCF_OWP_VCH255_1, UCF_OWP_VCH255_2, UCF_OWP_VCH255_3, UCF_OWP_VCH4000_1, UCF_OWP_VCH4000_2";

	/** The status a new work package gets. */
	protected static final String NEW_STATUS = "ACTIVE";

	/** True when a work package with the id exists. */
	@Override
	public boolean selectIsWorkPackageExists(String workPackageId) {
		// The selected value is bound as a constant. Only whether a row comes back matters.
		return exists("SELECT ? FROM SFWID_OWP_DESC WHERE OWP_ID = ? ", "X", workPackageId);
	}

	/** True when the work package still holds work orders. */
	@Override
	public boolean selectIsWorkOrderExists(String workPackageId) {
		return exists("SELECT ? FROM SFWID_ORDER_OWP_XREF WHERE OWP_ID = ? ", "X", workPackageId);
	}

	/** The status of the work package; null when there is no such package. */
	@Override
	public String selectOWPStatus(String workPackageId) {
		// Null also comes back when the package exists but its OWP_STATUS is null.
		return (String) firstValue("SELECT OWP_STATUS FROM SFWID_OWP_DESC WHERE OWP_ID = ? ", workPackageId);
	}

	/** The statuses of the two work packages as strings, the first package's first (null for a missing package). */
	@Override
	public List selectOWPStatuses(String fromWorkPackageId, String toWorkPackageId) {
		List<String> statuses = new ArrayList<String>();
		// The list always has two entries, in argument order, each looked up separately.
		statuses.add(selectOWPStatus(fromWorkPackageId));
		statuses.add(selectOWPStatus(toWorkPackageId));
		return statuses;
	}

	/** Creates the work package (status ACTIVE). */
	@Override
	public void insertWorkPackage(String workPackageId, String description, String notes, String customerId, String model,
			String program, String project, String locationId, String activityName, String customerOrderNo, String contractNo,
			String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate, Date revisedStartDate, Date revisedEndDate,
			Date actualStartDate, Date actualEndDate, String vch1, String vch2, String vch3, String vch4, String vch5, String vch6,
			String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15,
			String num1, String num2, String num3, String num4, String num5, Date date1, Date date2, Date date3, Date date4,
			Date date5, String flag1, String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two,
			String vch255Three, String vch4000One, String vch4000Two) {
		// marks(56) covers OWP_ID, OWP_STATUS, OWP_DESC and OWP_NOTES (4), the 51 DETAIL_COLUMNS
		// and UPDT_USERID (1). TIME_STAMP and LAST_ACTION are written as SQL text. A column added
		// to DETAIL_COLUMNS needs this count raised and an argument in the same position.
		add("INSERT INTO SFWID_OWP_DESC (OWP_ID, OWP_STATUS, OWP_DESC, OWP_NOTES, " + DETAIL_COLUMNS + ", UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + marks(56) + ", " + now() + ", 'INSERTED') ", workPackageId, NEW_STATUS, description, notes,
				customerId, model, program, project, locationId, activityName, customerOrderNo, contractNo, unitType, unitNo,
				scheduleStartDate, scheduleEndDate, revisedStartDate, revisedEndDate, actualStartDate, actualEndDate, vch1, vch2, vch3,
				vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5, date1, date2,
				date3, date4, date5, flag1, flag2, flag3, flag4, flag5, vch255One, vch255Two, vch255Three, vch4000One, vch4000Two,
				ContextUtil.getUsername());
	}

	/** Replaces every field of the work package with the values given. */
	@Override
	public void updateWorkPackage(String workPackageId, String description, String notes, String status, String customerId,
			String model, String program, String project, String locationId, String activityName, String customerOrderNo,
			String contractNo, String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate, Date revisedStartDate,
			Date revisedEndDate, Date actualStartDate, Date actualEndDate, String vch1, String vch2, String vch3, String vch4,
			String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13,
			String vch14, String vch15, String num1, String num2, String num3, String num4, String num5, Date date1, Date date2,
			Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5,
			String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two) {
		// replace turns "A, B, C" into "A = ?, B = ?, C", and the " = ?" appended next closes the
		// last column. The arguments are the 3 leading values, the 51 details, the user and then
		// the id for WHERE, all in column order.
		change("UPDATE SFWID_OWP_DESC SET OWP_DESC = ?, OWP_NOTES = ?, OWP_STATUS = ?, " + DETAIL_COLUMNS.replace(",", " = ?,")
				+ " = ?, UPDT_USERID = ?, TIME_STAMP = " + now() + ", LAST_ACTION = 'UPDATED' WHERE OWP_ID = ? ", description, notes,
				status, customerId, model, program, project, locationId, activityName, customerOrderNo, contractNo, unitType, unitNo,
				scheduleStartDate, scheduleEndDate, revisedStartDate, revisedEndDate, actualStartDate, actualEndDate, vch1, vch2, vch3,
				vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num1, num2, num3, num4, num5, date1, date2,
				date3, date4, date5, flag1, flag2, flag3, flag4, flag5, vch255One, vch255Two, vch255Three, vch4000One, vch4000Two,
				ContextUtil.getUsername(), workPackageId);
	}

	/** Moves the work order from the one work package to the other. */
	@Override
	public void updateWorkPackage(String fromWorkPackageId, String toWorkPackageId, String orderId) {
		// Nothing changes, and no error is raised, when the order is not in the from package. The
		// row count is not checked.
		change("UPDATE SFWID_ORDER_OWP_XREF SET OWP_ID = ? WHERE OWP_ID = ? AND ORDER_ID = ? ", toWorkPackageId, fromWorkPackageId,
				orderId);
	}

	/** Moves every work order of the second work package to the first. */
	@Override
	public void updateOWPId(String toWorkPackageId, String fromWorkPackageId) {
		// The SET value is bound first, so the target package is the first argument.
		change("UPDATE SFWID_ORDER_OWP_XREF SET OWP_ID = ? WHERE OWP_ID = ? ", toWorkPackageId, fromWorkPackageId);
	}

	/**
	 * Only the SFWID_OWP_DESC row is removed. Links in SFWID_ORDER_OWP_XREF are left as they are.
	 */
	@Override
	public void deleteWorkPackage(String workPackageId) {
		remove("DELETE FROM SFWID_OWP_DESC WHERE OWP_ID = ? ", workPackageId);
	}

	/** Adds the work order to the work package. */
	@Override
	public void insertWorkOrder(String workPackageId, String orderId) {
		// The columns are ORDER_ID then OWP_ID, the reverse of the parameter order.
		add("INSERT INTO SFWID_ORDER_OWP_XREF (ORDER_ID, OWP_ID) VALUES (?, ?) ", orderId, workPackageId);
	}

	/** Removes the work order from the work package. */
	@Override
	public void deleteWorkOrder(String workPackageId, String orderId) {
		remove("DELETE FROM SFWID_ORDER_OWP_XREF WHERE OWP_ID = ? AND ORDER_ID = ? ", workPackageId, orderId);
	}}
