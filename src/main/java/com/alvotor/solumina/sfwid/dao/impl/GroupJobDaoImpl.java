package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;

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
 * Data access for group jobs (SFWID_GROUP_JOB) and the units they group at an operation
 * (SFWID_GROUP_JOB_SERIAL): their status, their units and orders, and their open holds.
 * <p>
 * The statements are in the Oracle form and take their values as bind parameters. The interface
 * names many parameters after other things than the values its callers pass; the methods here
 * follow the callers' argument order, and the parameter names say what is passed. Interface
 * methods that nothing calls throw UnsupportedOperationException.
 * </p>
 */
public class GroupJobDaoImpl extends JdbcDaoSupport implements IGroupJobDao {

	protected final Log logger = LogFactory.getLog(GroupJobDaoImpl.class);

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	protected Object firstValue(CharSequence sql, Object... values) {
		Map row = firstRowOrEmpty(sql, values);
		// An empty map means no row. The first value of the row is taken, so the statement must
		// select exactly one column; a row whose value is null also yields null.
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	/** The first row; throws EmptyResultDataAccessException when there is none. */
	protected Map first(CharSequence sql, Object... values) {
		List rows = rows(sql, values);
		if (rows.isEmpty()) {
			// Thrown with an expected size of 1, the same as a single-row query that finds
			// nothing.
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
		// With nothing queued no statement runs and the result is an empty array. Otherwise the
		// per-row counts of the one batch are wrapped as its single element.
		if (parameterHolders == null || parameterHolders.isEmpty()) {
			return new int[0][];
		}
		return new int[][] { batchUpdate(sql.toString(), parameterHolders) };
	}

	/** The database's current time, for TIME_STAMP columns. */
	protected String now() {
		return getTimestampFunction();
	}

	/** A list of "?" marks. */
	protected String marks(int count) {
		// marks(3) gives "?, ?, ?". marks(0) gives an empty string, so lists that may be empty go
		// through inMarks.
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < count; i++) {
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
		// The quoted form splits on the quote-comma-quote between values: "'10', '20'" gives "'10"
		// and "20'", and stripping the outer quotes leaves 10 and 20. The other form splits on ";"
		// or ",", so "10;20" and "10,20" give the same two values.
		String[] parts = trimmed.startsWith("'") ? trimmed.split("'\\s*,\\s*'") : trimmed.split("[;,]");
		for (String part : parts) {
			String value = StringUtils.strip(part.trim(), "'");
			if (StringUtils.isNotEmpty(value)) {
				// A doubled quote inside a quoted value stands for one quote, as in SQL literals,
				// so "'O''Neil'" yields O'Neil. Values that are empty after stripping are dropped.
				result.add(StringUtils.replace(value, "''", "'"));
			}
		}
		return result;
	}

	/** "?, ?, ..." for the values of the list, or a mark that matches nothing when it is empty. */
	protected String inMarks(List<String> values) {
		// An empty "IN ()" is a syntax error. "IN (NULL)" is valid and never true, so an empty
		// list yields no rows instead of every operation.
		return values.isEmpty() ? "NULL" : marks(values.size());
	}

	/** Joins value arrays into one argument array. */
	protected Object[] join(Object[]... parts) {
		List<Object> all = new ArrayList<Object>();
		for (Object[] part : parts) {
			// The "?" marks of a statement are filled strictly in argument order, so the parts
			// must be passed in the order their marks appear.
			all.addAll(Arrays.asList(part));
		}
		return all.toArray();
	}

	/** The group job statuses of group jobs that are over. */
	protected static final String ENDED_STATUSES = "('CLOSE', 'CLOSED', 'COMPLETE', 'CANCEL')";

	/** The group job's units (S), their order (O), operation (D), serial and lot; bind the group job. */
	protected static final String UNITS_OF_GROUP_JOB = "FROM SFWID_GROUP_JOB_SERIAL G JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = G.ORDER_ID "
			+ "JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = G.ORDER_ID AND S.LOT_ID = G.LOT_ID AND S.SERIAL_ID = G.SERIAL_ID "
			+ "LEFT JOIN SFWID_LOT_DESC L ON L.ORDER_ID = G.ORDER_ID AND L.LOT_ID = G.LOT_ID LEFT JOIN SFWID_OPER_DESC D "
			+ "ON D.ORDER_ID = G.ORDER_ID AND D.OPER_KEY = G.OPER_KEY AND D.STEP_KEY = -1 WHERE G.GROUP_JOB_NO = ? ";

	/**
	 * UNIT_COLUMNS must come right before UNITS_OF_GROUP_JOB, which supplies the FROM and ends
	 * with "WHERE G.GROUP_JOB_NO = ? ", so callers append "AND ..." or "ORDER BY". Order and
	 * serial are inner joins, so a unit without its order or serial row is left out. Lot and
	 * operation are outer joins, so a missing one gives a null LOT_NO or OPER_NO rather than
	 * losing the unit. Only operation rows with STEP_KEY -1 join, so other step rows do not repeat
	 * the unit.
	 */
	protected static final String UNIT_COLUMNS = "SELECT G.GROUP_JOB_NO, G.ORDER_ID, O.ORDER_NO, O.SERIAL_FLAG, O.LOT_FLAG, G.OPER_KEY, "
			+ "G.STEP_KEY, D.OPER_NO, G.LOT_ID, L.LOT_NO, G.SERIAL_ID, S.SERIAL_NO ";

	/**
	 * The operations of the order with the numbers (given as "10,20" or "'10','20'") that have
	 * units in a group job that is not over (OPER_NO).
	 */
	@Override
	public List selectOperationsIncludedIntoGroupJob(String orderId, String operationNumberList) {
		List<String> operationNumbers = listValues(operationNumberList);
		// NVL is needed because NOT IN against a null status is unknown, which would drop group
		// jobs that have no status yet; with it they count as not over. The order id binds first,
		// then the operation numbers, in the order of the "?" marks.
		return rows("SELECT DISTINCT D.OPER_NO FROM SFWID_GROUP_JOB_SERIAL G JOIN SFWID_GROUP_JOB J ON J.GROUP_JOB_NO = G.GROUP_JOB_NO "
				+ "JOIN SFWID_OPER_DESC D ON D.ORDER_ID = G.ORDER_ID AND D.OPER_KEY = G.OPER_KEY AND D.STEP_KEY = -1 "
				+ "WHERE G.ORDER_ID = ? AND D.OPER_NO IN (" + inMarks(operationNumbers) + ") AND NVL(J.GROUP_JOB_STATUS, ' ') NOT IN "
				+ ENDED_STATUSES + " ORDER BY D.OPER_NO ", join(new Object[] { orderId }, operationNumbers.toArray()));
	}

	/** The order operations of the group job (ORDER_ID, ORDER_NO, OPER_KEY, STEP_KEY, OPER_NO), each once. */
	@Override
	public List selectOrderInfo(String groupJobNo) {
		return rows("SELECT DISTINCT G.ORDER_ID, O.ORDER_NO, G.OPER_KEY, G.STEP_KEY, D.OPER_NO FROM SFWID_GROUP_JOB_SERIAL G "
				+ "JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = G.ORDER_ID LEFT JOIN SFWID_OPER_DESC D ON D.ORDER_ID = G.ORDER_ID "
				+ "AND D.OPER_KEY = G.OPER_KEY AND D.STEP_KEY = -1 WHERE G.GROUP_JOB_NO = ? ORDER BY O.ORDER_NO, D.OPER_NO ",
				groupJobNo);
	}

	/**
	 * True when an order of the group job has an open hold (not CLOSED) on the order or on the
	 * group job's operation.
	 */
	@Override
	public boolean groupJobOpenHoldExist(String groupJobNo) {
		// The first bind fills the "SELECT ?" in the select list, so "X" must stay ahead of the
		// group job number. NVL turns a null hold status into ' ', so such a hold counts as open.
		// A hold with no OPER_KEY matches whatever operation the unit is at.
		return exists("SELECT ? FROM SFWID_GROUP_JOB_SERIAL G JOIN SFWID_HOLDS H ON H.ORDER_ID = G.ORDER_ID WHERE G.GROUP_JOB_NO = ? "
				+ "AND NVL(H.HOLD_STATUS, ' ') <> 'CLOSED' AND ( H.OPER_KEY IS NULL OR H.OPER_KEY = G.OPER_KEY ) ", "X", groupJobNo);
	}

	/**
	 * The units of the group job (ORDER_ID, ORDER_NO, OPER_KEY, STEP_KEY, OPER_NO, LOT_ID, LOT_NO,
	 * SERIAL_ID, SERIAL_NO, SERIAL_FLAG, LOT_FLAG).
	 */
	@Override
	public List selectGroupJobSerialInfo(String groupJobNo) {
		return rows(UNIT_COLUMNS + UNITS_OF_GROUP_JOB + "ORDER BY O.ORDER_NO, L.LOT_NO, S.SERIAL_NO ", groupJobNo);
	}

	/** The status of the group job; null when there is no such group job. */
	@Override
	public String selectGroupJobStatus(String groupJobNo) {
		// Null both when the group job does not exist and when its status is null; the two cases
		// are not told apart.
		return (String) firstValue("SELECT GROUP_JOB_STATUS FROM SFWID_GROUP_JOB WHERE GROUP_JOB_NO = ? ", groupJobNo);
	}

	/**
	 * The units of the group job with the serial and lot numbers (each a list separated by ";"
	 * or ","; an empty list does not filter).
	 */
	@Override
	public List selectGroupJobSerialInfoBasedOnSerialLot(String groupJobNo, String serialNumbers, String lotNumbers) {
		List<String> serials = listValues(serialNumbers);
		List<String> lots = listValues(lotNumbers);
		// Filtering on L.LOT_NO requires the outer-joined lot row to exist, so when lots are
		// given, units without a lot row are left out. The bind order (group job, serials, lots)
		// follows the order of the clauses.
		return rows(UNIT_COLUMNS + UNITS_OF_GROUP_JOB + (serials.isEmpty() ? "" : "AND S.SERIAL_NO IN (" + marks(serials.size()) + ") ")
				+ (lots.isEmpty() ? "" : "AND L.LOT_NO IN (" + marks(lots.size()) + ") ") + "ORDER BY O.ORDER_NO, L.LOT_NO, S.SERIAL_NO ",
				join(new Object[] { groupJobNo }, serials.toArray(), lots.toArray()));
	}

	// ------------------------------------------------------------------ methods without callers

	@Override
	public Map<String,Object> selectGroupJobInfo(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectGroupJobInfo has no caller");
	}

	@Override
	public void insertGroupJobDescription(String groupOrderNo, String groupDescription, String accessCode, String path) {
		throw new UnsupportedOperationException("IGroupJobDao.insertGroupJobDescription has no caller");
	}

	@Override
	public void insertGroupJobDescription(String groupOrderNo, String groupDescription) {
		throw new UnsupportedOperationException("IGroupJobDao.insertGroupJobDescription has no caller");
	}

	/** Takes the unit out of the group job at the operation: at the step given, or at all its steps (null). */
	@Override
	public int deleteGroupJobSerialDescription(String groupJobNo, String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId) {
		if (stepKey == null) {
			// With no step key the delete ignores STEP_KEY and removes the unit at every step of
			// the operation. The result is the number of rows removed, zero when the unit was not
			// in the group job.
			return remove("DELETE FROM SFWID_GROUP_JOB_SERIAL WHERE GROUP_JOB_NO = ? AND ORDER_ID = ? AND OPER_KEY = ? AND SERIAL_ID = ? "
					+ "AND LOT_ID = ? ", groupJobNo, orderId, operationKey, serialId, lotId);
		}
		return remove("DELETE FROM SFWID_GROUP_JOB_SERIAL WHERE GROUP_JOB_NO = ? AND ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND SERIAL_ID = ? AND LOT_ID = ? ", groupJobNo, orderId, operationKey, stepKey, serialId, lotId);
	}

	@Override
	public void insertGroupJobSerialDescription(String groupOrderNo, String orderNo, Number operationNo, Number operationSeq, String serialNo, String lotNo) {
		throw new UnsupportedOperationException("IGroupJobDao.insertGroupJobSerialDescription has no caller");
	}

	@Override
	public int deleteGroupJobDescription(String groupOrderNo, String accessCode) {
		throw new UnsupportedOperationException("IGroupJobDao.deleteGroupJobDescription has no caller");
	}

	@Override
	public void updateGroupJobStatus(String groupOrderNo, String fromStatus, boolean isGroupJobClosable) {
		throw new UnsupportedOperationException("IGroupJobDao.updateGroupJobStatus has no caller");
	}

	@Override
	public List selectGroupedJobSerialInfo(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectGroupedJobSerialInfo has no caller");
	}

	@Override
	public int updateGroupJobNoForDiscrepancy(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.updateGroupJobNoForDiscrepancy has no caller");
	}

	@Override
	public int updateGroupJobNoForHold(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.updateGroupJobNoForHold has no caller");
	}

	@Override
	public String selectOperIncludedIntoGroupJob(String groupJobNo, Number operationNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectOperIncludedIntoGroupJob has no caller");
	}

	@Override
	public boolean isAnotherOperationOfSameOrderIncludedInGroupJob(String groupJobNo, Number operationNo, String currentOrderNo) {
		throw new UnsupportedOperationException("IGroupJobDao.isAnotherOperationOfSameOrderIncludedInGroupJob has no caller");
	}

	@Override
	public int selectNoOfGroupedUnits(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectNoOfGroupedUnits has no caller");
	}

	@Override
	public void insertGroupJobSecurityGroup(String groupJobNo, String securityGroup, String accessCode) {
		throw new UnsupportedOperationException("IGroupJobDao.insertGroupJobSecurityGroup has no caller");
	}

	@Override
	public List<Map<String,Object>> getActiveDiscrepancyInfoIfUnitIsIncluded(String fromOrderNo, String fromSerialNo) {
		throw new UnsupportedOperationException("IGroupJobDao.getActiveDiscrepancyInfoIfUnitIsIncluded has no caller");
	}

	@Override
	public int deleteGroupJobSecurityGroup(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.deleteGroupJobSecurityGroup has no caller");
	}

	@Override
	public List<Map<String,String>> selectGroupJobInformation(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectGroupJobInformation has no caller");
	}

	@Override
	public String nextSequenceNo() {
		throw new UnsupportedOperationException("IGroupJobDao.nextSequenceNo has no caller");
	}

	@Override
	public void updateTempGroupJobNo(String tempGroupJobNo, String groupJobNo, String accessCode) {
		throw new UnsupportedOperationException("IGroupJobDao.updateTempGroupJobNo has no caller");
	}

	@Override
	public List<Map<String,String>> selectUnitInformation(String lotNo, Number sequenceNo, Number counterNo, String orderNo, String serialNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectUnitInformation has no caller");
	}

	@Override
	public boolean selectOpenHolds(String groupJobNo, String componantPartNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectOpenHolds has no caller");
	}

	@Override
	public int deleteQuery(String groupOrderNo, String accessCode, String orderNo) {
		throw new UnsupportedOperationException("IGroupJobDao.deleteQuery has no caller");
	}

	@Override
	public void moveGroupJobSerial(String orderNo, String currentGroupJobNo, Number operationNo, Number operationSeq, String serialNo, String lotNo) {
		throw new UnsupportedOperationException("IGroupJobDao.moveGroupJobSerial has no caller");
	}

	@Override
	public boolean selectGroupedJobSerialsExists(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJobDao.selectGroupedJobSerialsExists has no caller");
	}

	@Override
	public int deleteGroupJobSerials(String groupJobNo, Number operationNo) {
		throw new UnsupportedOperationException("IGroupJobDao.deleteGroupJobSerials has no caller");
	}

	@Override
	public List<Map<String,Object>> getGroupJobInfo(String groupJobNo, Number operationNo) {
		throw new UnsupportedOperationException("IGroupJobDao.getGroupJobInfo has no caller");
	}

	@Override
	public List<Map<String,Object>> getOrderSerialInfoToGroup(String operationNo, String orderNo, String rowCount) {
		throw new UnsupportedOperationException("IGroupJobDao.getOrderSerialInfoToGroup has no caller");
	}

	@Override
	public List<Map<String,Object>> getOrderSerialInfoToUngroup(String groupJobNo, String userKey, String rowCount) {
		throw new UnsupportedOperationException("IGroupJobDao.getOrderSerialInfoToUngroup has no caller");
	}
}
