package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sffnd.domain.LaborTypeDef;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the labor activities of users (SFFND_USER_ACTIVITY): a user signs on to a work
 * order operation or one of its units (WORK_ORDER), a project activity (PROJECT), an account
 * (ACCOUNT), a group job (GROUP_JOB) or attendance (ATTENDANCE), and later off again. An activity
 * is open while its NEEDS_SIGNOFF_FLAG is Y; signing off stamps the sign-off time and user and
 * clears the flag, and a sign-off the system made rather than the user is marked by
 * SYSTEM_FORCE_SIGNOFF_FLAG. Also the operations claimed by or assigned to users
 * (SFWID_OPER_ASSIGNMENT) and the labor types (SFFND_LABOR_TYPE_DEF) with their LTA send flags.
 * <p>
 * The callers pass an activity status of ACTIVE for an open activity; a null status matches
 * open and closed ones. A null operation key, step key or serial matches any.
 * </p>
 */
public class UserActivityDaoImpl extends JdbcDaoSupport implements IUserActivityDao {

	/** The status the callers give an open activity. */
	private static final String ACTIVE = "ACTIVE";

	/** The assignment type of an operation a user claimed himself. */
	private static final String CLAIMED = "C";

	/**
	 * Must be set before any insert. Every sign-on draws its SIGNON_ID from it and fails with a
	 * NullPointerException while it is null.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/** The single column of the first row, or null when there is no row. */
	private Object firstValue(CharSequence sql, Object... values) {
		// Further rows are ignored. Null is returned both for no row and for a row whose column is
		// null, so callers cannot tell the two apart.
		List rows = queryForList(sql.toString(), params(values));
		if (rows.isEmpty()) {
			return null;
		}
		Map row = (Map) rows.get(0);
		return row.isEmpty() ? null : row.values().iterator().next();
	}

	private int change(CharSequence sql, Object... values) {
		return update(sql.toString(), params(values));
	}

	/** The start of a sign-off: stamps the time, the user (first ?) and the force flag (second ?). */
	private String signOff() {
		// Callers must bind the sign-off user first and the force flag second, before the values
		// of the WHERE conditions they append. Only open rows are touched, so signing off again
		// changes no row, keeps the first sign-off time and returns 0.
		return "UPDATE SFFND_USER_ACTIVITY SET SIGNOFF_TIME_STAMP = " + getTimestampFunction()
				+ ", SIGNOFF_USERID = ?, NEEDS_SIGNOFF_FLAG = 'N', SYSTEM_FORCE_SIGNOFF_FLAG = ? WHERE NEEDS_SIGNOFF_FLAG = 'Y' ";
	}

	/** "AND NEEDS_SIGNOFF_FLAG = 'Y'" when only open activities count (status ACTIVE). */
	private String openOnly(String status) {
		// Any status other than ACTIVE, null included, adds no condition, so closed activities
		// count too. The inserts treat a null or empty status the other way, as open.
		return StringUtils.equalsIgnoreCase(status, ACTIVE) ? "AND NEEDS_SIGNOFF_FLAG = 'Y' " : "";
	}

	/** Y or N for a flag column value. */
	private static Boolean isYes(Object flag) {
		// A null flag yields FALSE, and y counts like Y. A column value that is not a string would
		// fail the cast.
		return Boolean.valueOf("Y".equalsIgnoreCase((String) flag));
	}

	// ------------------------------------------------------------------ LTA send flags

	/** The LTA send flag of the project; null when the project is unknown. */
	public String selectLtaSendFlagForProject(String project) {
		return (String) firstValue("SELECT LTA_SEND_FLAG FROM SFFND_PROJECT_DEF WHERE PROJECT = ? ", project);
	}

	/** The LTA send flag of the account; null when the account is unknown. */
	public String selectLtaSendFlagForAccount(String accountName) {
		return (String) firstValue("SELECT LTA_SEND_FLAG FROM SFFND_LTA_ACCOUNT_DEF WHERE ACCOUNT_NAME = ? ", accountName);
	}

	// ------------------------------------------------------------------ open activities

	/** Whether the user is signed on to the project activity (any activity of it when none is given). */
	public boolean selectUserActivityExistsForProject(String userId, String signOnType, String project, String activity) {
		// The literal X is bound as a parameter; the selected value itself carries nothing. Each
		// optional filter needs its value twice, once for the IS NULL test and once for the
		// comparison, so activity is passed twice.
		return exists("SELECT ? FROM SFFND_USER_ACTIVITY WHERE SIGNON_USERID = ? AND SIGNON_TYPE = ? AND PROJECT = ? "
				+ "AND ( ? IS NULL OR ACTIVITY = ? ) AND NEEDS_SIGNOFF_FLAG = 'Y' ", "X", userId, signOnType, project, activity,
				activity);
	}

	/** Whether the user is signed on to the group job. */
	public boolean selectUserActivityExistsForGroupJob(String userId, String signOnType, String groupJobNo) {
		return exists("SELECT ? FROM SFFND_USER_ACTIVITY WHERE SIGNON_USERID = ? AND SIGNON_TYPE = ? AND GROUP_JOB_NO = ? "
				+ "AND NEEDS_SIGNOFF_FLAG = 'Y' ", "X", userId, signOnType, groupJobNo);
	}

	/** Whether the user is signed on to the account. */
	public boolean selectUserActivityExistsForAccount(String userId, String signOnType, String accountName) {
		return exists("SELECT ? FROM SFFND_USER_ACTIVITY WHERE SIGNON_USERID = ? AND SIGNON_TYPE = ? AND ACCOUNT = ? "
				+ "AND NEEDS_SIGNOFF_FLAG = 'Y' ", "X", userId, signOnType, accountName);
	}

	/** Whether the user has an open activity of the sign-on type (e.g. is clocked in for ATTENDANCE). */
	public boolean selectUserActivityExists(String userId, String signOnType) {
		return exists("SELECT ? FROM SFFND_USER_ACTIVITY WHERE SIGNON_USERID = ? AND SIGNON_TYPE = ? AND NEEDS_SIGNOFF_FLAG = 'Y' ",
				"X", userId, signOnType);
	}

	/**
	 * Whether the user has an activity of the sign-on type on the order operation step and unit;
	 * with status ACTIVE only an open one counts.
	 */
	public boolean selectUserActivityExistsForOrderUnit(String userId, String orderId, Number operationKey, Number stepKey,
			String signOnType, String serialId, String status) {
		// A null serial also matches activities on the operation without a unit. The pairs of
		// values follow the order of the conditions.
		return exists("SELECT ? FROM SFFND_USER_ACTIVITY WHERE SIGNON_USERID = ? AND SIGNON_TYPE = ? AND ORDER_ID = ? "
				+ "AND ( ? IS NULL OR OPER_KEY = ? ) AND ( ? IS NULL OR STEP_KEY = ? ) AND ( ? IS NULL OR SERIAL_ID = ? ) "
				+ openOnly(status), "X", userId, signOnType, orderId, operationKey, operationKey, stepKey, stepKey, serialId, serialId);
	}

	/** One activity by its sign-on id; an empty map when there is none. */
	public Map selectUserActivity(String signOnId) {
		List rows = queryForList("SELECT * FROM SFFND_USER_ACTIVITY WHERE SIGNON_ID = ? ", params(signOnId));
		// With no row a new empty map is returned, never null.
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	// ------------------------------------------------------------------ sign on

	/**
	 * Signs the user on to the order operation step (and the unit, when a serial is given) with
	 * the sign-on type. The order and operation numbers and the unit's lot are taken from the
	 * order. With status ACTIVE (or none) the activity stays open; any other status records it
	 * as already signed off.
	 */
	public void insertUserActivity(String userId, String signOnType, String orderId, String status, Number operationKey,
			Number stepKey, String serialId) {
		// Any status but empty or ACTIVE inserts a closed row: its sign-off time equals the
		// sign-on time, the user himself is the signer, and NEEDS_SIGNOFF_FLAG is N.
		boolean open = StringUtils.isEmpty(status) || StringUtils.equalsIgnoreCase(status, ACTIVE);
		StringBuffer sql = new StringBuffer()
				.append("INSERT INTO SFFND_USER_ACTIVITY ( SIGNON_ID, SIGNON_TYPE, SIGNON_USERID, SIGNON_TIME_STAMP, ")
				.append("    SIGNOFF_USERID, SIGNOFF_TIME_STAMP, NEEDS_SIGNOFF_FLAG, SYSTEM_FORCE_SIGNOFF_FLAG, ")
				.append("    ORDER_ID, ORDER_NO, OPER_KEY, OPER_NO, STEP_KEY, SERIAL_ID, LOT_ID ) ")
				.append("VALUES ( ?, ?, ?, ").append(getTimestampFunction()).append(", ?, ")
				.append(open ? "NULL" : getTimestampFunction()).append(", ?, ?, ?, ")
				.append("    ( SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ), ?, ")
				.append("    ( SELECT MAX(OPER_NO) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ), ?, ?, ")
				.append("    ( SELECT MIN(LOT_ID) FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_ID = ? ) ) ");
		// Values bind in placeholder order, not column order. After the three leading values come
		// the sign-off user and the two flags, then ORDER_ID, the order for the ORDER_NO lookup,
		// and OPER_KEY. Then come the order, operation and the fixed step key -1 for the OPER_NO
		// lookup, so OPER_NO comes from the row whose STEP_KEY is -1 whatever step is signed on. A
		// new column needs its value at the matching position.
		insert(sql.toString(), params(soluminaSequence.nextStringValue(), signOnType, userId, open ? null : userId, open ? "Y" : "N",
				"N", orderId, orderId, operationKey, orderId, operationKey, Integer.valueOf(-1), stepKey, serialId, orderId, serialId));
	}

	/**
	 * Signs the user on to the group job; the second user flag marks a sign-on made for a second
	 * user's data collection.
	 */
	public void signOnUserActivityForGroupJob(String userId, String signOnType, String groupJobNo, String status,
			String secondUserFlag, String orderId) {
		boolean open = StringUtils.isEmpty(status) || StringUtils.equalsIgnoreCase(status, ACTIVE);
		StringBuffer sql = new StringBuffer()
				.append("INSERT INTO SFFND_USER_ACTIVITY ( SIGNON_ID, SIGNON_TYPE, SIGNON_USERID, SIGNON_TIME_STAMP, ")
				.append("    SIGNOFF_USERID, SIGNOFF_TIME_STAMP, NEEDS_SIGNOFF_FLAG, SYSTEM_FORCE_SIGNOFF_FLAG, ")
				.append("    GROUP_JOB_NO, SECOND_USER_FLAG, ORDER_ID, ORDER_NO ) ")
				.append("VALUES ( ?, ?, ?, ").append(getTimestampFunction()).append(", ?, ")
				.append(open ? "NULL" : getTimestampFunction()).append(", ?, ?, ?, ?, ?, ")
				.append("    ( SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ) ) ");
		// An empty second user flag is stored as N, matching how the sign-off treats a missing
		// flag.
		insert(sql.toString(), params(soluminaSequence.nextStringValue(), signOnType, userId, open ? null : userId, open ? "Y" : "N",
				"N", groupJobNo, StringUtils.defaultIfEmpty(secondUserFlag, "N"), orderId, orderId));
	}

	// ------------------------------------------------------------------ sign off

	/**
	 * Signs the user off his open activities of the sign-on type, narrowed by the order
	 * operation step, project, activity, account and group job given (null: any). The force flag
	 * says whether the system rather than the user signed him off (null: N).
	 */
	public int updateUserActivity(String userId, String signOnType, String orderId, Number operationKey, Number stepKey,
			String project, String activity, String accountName, String systemForceSignOffFlag, String groupJobNo) {
		// Every narrowing value is bound twice, in condition order. With all of them null, the
		// user is signed off every open activity of the sign-on type. A null or empty force flag
		// is stored as N.
		return change(signOff() + "AND SIGNON_USERID = ? AND SIGNON_TYPE = ? AND ( ? IS NULL OR ORDER_ID = ? ) "
				+ "AND ( ? IS NULL OR OPER_KEY = ? ) AND ( ? IS NULL OR STEP_KEY = ? ) AND ( ? IS NULL OR PROJECT = ? ) "
				+ "AND ( ? IS NULL OR ACTIVITY = ? ) AND ( ? IS NULL OR ACCOUNT = ? ) AND ( ? IS NULL OR GROUP_JOB_NO = ? ) ", userId,
				StringUtils.defaultIfEmpty(systemForceSignOffFlag, "N"), userId, signOnType, orderId, orderId, operationKey,
				operationKey, stepKey, stepKey, project, project, activity, activity, accountName, accountName, groupJobNo,
				groupJobNo);
	}

	/** Signs the user off the order operation step (and the unit, when a serial is given). */
	public int updateUserActivity(String userId, String signOnType, String orderId, Number operationKey, Number stepKey,
			String serialId) {
		// ORDER_ID has no IS NULL alternative, so a null order id matches no row and nothing is
		// signed off.
		return change(signOff() + "AND SIGNON_USERID = ? AND SIGNON_TYPE = ? AND ORDER_ID = ? AND ( ? IS NULL OR OPER_KEY = ? ) "
				+ "AND ( ? IS NULL OR STEP_KEY = ? ) AND ( ? IS NULL OR SERIAL_ID = ? ) ", userId, "N", userId, signOnType, orderId,
				operationKey, operationKey, stepKey, stepKey, serialId, serialId);
	}

	/** Signs the user off the order operation, whatever he signed on to it as. */
	public int updateUserActivityWithAnySignOnType(String userId, String orderId, Number operationKey) {
		// The step is not narrowed, so every step and unit of the operation is ended.
		return change(signOff() + "AND SIGNON_USERID = ? AND ORDER_ID = ? AND OPER_KEY = ? ", userId, "N", userId, orderId,
				operationKey);
	}

	/**
	 * Signs every user off the order operation, whatever they signed on to it as; the given user
	 * is recorded as having signed them off.
	 */
	public int updateUserActivityWithAnySignOnTypeAnyUser(String orderId, String signOffUserId, Number operationKey) {
		// SIGNON_USERID is left as it is and only SIGNOFF_USERID names the given user. The force
		// flag is always Y here.
		return change(signOff() + "AND ORDER_ID = ? AND OPER_KEY = ? ", signOffUserId, "Y", orderId, operationKey);
	}

	/**
	 * Signs off every activity, of any type and user, that has been open for longer than the
	 * threshold (in hours); the system signs them off in the user's name.
	 */
	public int cleanupUserActivityWithAnySignOnTypeAnyUser(Number thresholdHours) {
		// Subtracting hours divided by 24 works in days. A threshold of 12 takes 0.5 day off the
		// current time, so an activity signed on at 08:00 is closed by a run at 20:00 or later. A
		// null threshold makes the comparison unknown and signs nothing off.
		return change("UPDATE SFFND_USER_ACTIVITY SET SIGNOFF_TIME_STAMP = " + getTimestampFunction()
				+ ", SIGNOFF_USERID = SIGNON_USERID, NEEDS_SIGNOFF_FLAG = 'N', SYSTEM_FORCE_SIGNOFF_FLAG = 'Y' "
				+ "WHERE NEEDS_SIGNOFF_FLAG = 'Y' AND SIGNON_TIME_STAMP <= " + getTimestampFunction() + " - CAST(? AS NUMBER) / 24 ",
				thresholdHours);
	}

	/**
	 * Signs the user off the group job; with a second user flag only the sign-on made for a
	 * second user's data collection (flag Y) or only his own (flag N) is ended.
	 */
	public int signOffUserActivityForGroupJob(String userId, String signOnType, String groupJobNo, String secondUserFlag) {
		// Rows stored without a second user flag count as N, the user's own sign-on. A null flag
		// argument ends both kinds.
		return change(signOff() + "AND SIGNON_USERID = ? AND SIGNON_TYPE = ? AND GROUP_JOB_NO = ? "
				+ "AND ( ? IS NULL OR NVL(SECOND_USER_FLAG, 'N') = ? ) ", userId, "N", userId, signOnType, groupJobNo, secondUserFlag,
				secondUserFlag);
	}

	/**
	 * Signs the activity off at the given time in its user's name, as the system did it (the
	 * threshold auto clock-out).
	 */
	public void completeUserActivity(String signOnId, Timestamp signOffTimeStamp) {
		// A null time signs off at the current database time. The update touches the row only
		// while it is open and its count is dropped, so an unknown or already closed id passes
		// unnoticed.
		change("UPDATE SFFND_USER_ACTIVITY SET SIGNOFF_TIME_STAMP = NVL(?, " + getTimestampFunction()
				+ "), SIGNOFF_USERID = SIGNON_USERID, NEEDS_SIGNOFF_FLAG = 'N', SYSTEM_FORCE_SIGNOFF_FLAG = 'Y' "
				+ "WHERE SIGNON_ID = ? AND NEEDS_SIGNOFF_FLAG = 'Y' ", signOffTimeStamp, signOnId);
	}

	/**
	 * The open activities of the users of the labor type (when its threshold auto clock-out is
	 * on) who have been signed on for longer than the threshold (in hours): SIGNON_ID,
	 * SIGNON_USERID, SIGNON_TYPE, ORDER_ID, PROJECT, ACCOUNT, and as SIGNON_TIME_STAMP the time the
	 * user reached the threshold (his earliest open sign-on plus the threshold), which is when his
	 * labor ends. An activity he signed on to after that time is not among them (its own threshold
	 * runs from its sign-on). Ordered by user, then sign-on.
	 */
	public List selectThresholdAutoClockoutUser(String laborType, Number thresholdHours) {
		// F holds each user's earliest open sign-on over all his activities of any type, so one
		// long-open activity brings his later ones to the threshold too. Example: with a first
		// open sign-on at 06:00 and a threshold of 10 hours, 10/24 of a day is added, so every row
		// reports 16:00. The rows appear only once the current time is 16:00 or later, and an
		// activity signed on at 17:00 is left out.
		StringBuffer sql = new StringBuffer()
				.append("SELECT A.SIGNON_ID, A.SIGNON_USERID, A.SIGNON_TYPE, A.ORDER_ID, A.PROJECT, A.ACCOUNT, ")
				.append("    CAST( F.FIRST_SIGNON + CAST(? AS NUMBER) / 24 AS TIMESTAMP ) AS SIGNON_TIME_STAMP ")
				.append("FROM SFFND_USER_ACTIVITY A ")
				.append("JOIN SFFND_USER U ON U.USERID = A.SIGNON_USERID ")
				.append("JOIN SFFND_LABOR_TYPE_DEF L ON L.LABOR_TYPE = U.LABOR_TYPE ")
				.append("JOIN ( SELECT SIGNON_USERID, MIN(SIGNON_TIME_STAMP) AS FIRST_SIGNON FROM SFFND_USER_ACTIVITY ")
				.append("       WHERE NEEDS_SIGNOFF_FLAG = 'Y' GROUP BY SIGNON_USERID ) F ON F.SIGNON_USERID = A.SIGNON_USERID ")
				.append("WHERE A.NEEDS_SIGNOFF_FLAG = 'Y' AND U.LABOR_TYPE = ? AND L.THRESHOLD_AUTO_CLOCK_FLAG = 'Y' ")
				.append("  AND F.FIRST_SIGNON + CAST(? AS NUMBER) / 24 <= ").append(getTimestampFunction())
				.append("  AND A.SIGNON_TIME_STAMP <= F.FIRST_SIGNON + CAST(? AS NUMBER) / 24 ")
				.append("ORDER BY A.SIGNON_USERID, A.SIGNON_TIME_STAMP, A.SIGNON_ID ");
		// The threshold is bound three times, once for the select expression and twice for the
		// WHERE conditions, with the labor type between the first and second. Reordering the SQL
		// conditions means reordering these values.
		return queryForList(sql.toString(), params(thresholdHours, laborType, thresholdHours, thresholdHours));
	}

	// ------------------------------------------------------------------ operation assignments

	/**
	 * Records that the user claimed (assignment type C) or was assigned (any other type) the
	 * order operation step; an existing claim or assignment of his is replaced.
	 */
	public void insertOperationClaimedOrAssigned(String orderId, Number operationKey, Number stepKey, String userId,
			String assignmentType) {
		// The comparison ignores case, so c also counts as a claim. Null or any other type means
		// assigned.
		String assignedFlag = StringUtils.equalsIgnoreCase(assignmentType, CLAIMED) ? "N" : "Y";
		// Deleting first replaces any row of this user for the order, operation and step, whatever
		// its previous assignment type.
		change("DELETE FROM SFWID_OPER_ASSIGNMENT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ASSIGNED_TO_USERID = ? ",
				orderId, operationKey, stepKey, userId);
		// The user is also recorded as the updater, and LAST_ACTION is INSERTED even when a
		// previous row was replaced.
		insert("INSERT INTO SFWID_OPER_ASSIGNMENT ( ORDER_ID, OPER_KEY, STEP_KEY, ASSIGNED_TO_USERID, ASSIGNED_FLAG, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION ) VALUES ( ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? ) ",
				params(orderId, operationKey, stepKey, userId, assignedFlag, userId, "INSERTED"));
	}

	// ------------------------------------------------------------------ labor types

	/** The labor type; null when it is not defined. */
	public LaborTypeDef selectLaborType(String laborType) {
		List rows = queryForList("SELECT LABOR_TYPE, LTA_SEND_FLAG, REQUIRE_CLOCK_FLAG, THRESHOLD_AUTO_CLOCK_FLAG, "
				+ "USER_ACTIVITY_THRESHOLD, OBSOLETE_RECORD_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION FROM SFFND_LABOR_TYPE_DEF "
				+ "WHERE LABOR_TYPE = ? ", params(laborType));
		if (rows.isEmpty()) {
			return null;
		}
		Map row = (Map) rows.get(0);
		LaborTypeDef laborTypeDef = new LaborTypeDef();
		laborTypeDef.setLaborType((String) row.get("LABOR_TYPE"));
		laborTypeDef.setLtaSend(isYes(row.get("LTA_SEND_FLAG")));
		laborTypeDef.setRequireClock(isYes(row.get("REQUIRE_CLOCK_FLAG")));
		laborTypeDef.setThresholdAutoClock(isYes(row.get("THRESHOLD_AUTO_CLOCK_FLAG")));
		Number threshold = (Number) row.get("USER_ACTIVITY_THRESHOLD");
		// The BigDecimal is built from the number's text, so a threshold of 0.1 becomes exactly
		// 0.1, which new BigDecimal(double) would not give. A null threshold stays null.
		laborTypeDef.setUserActivityThreshold(threshold == null ? null : new BigDecimal(threshold.toString()));
		laborTypeDef.setObsoleteRecordFlag(isYes(row.get("OBSOLETE_RECORD_FLAG")));
		laborTypeDef.setUpdateUserId((String) row.get("UPDT_USERID"));
		laborTypeDef.setUpdateTimestamp((Date) row.get("TIME_STAMP"));
		laborTypeDef.setLastAction((String) row.get("LAST_ACTION"));
		return laborTypeDef;
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public boolean selectUserActivityExistsForOrder(String seq, String objectId, Number seqNo, String sourceId, Number orderNo1) {
		throw new UnsupportedOperationException("IUserActivityDao.selectUserActivityExistsForOrder has no caller");
	}

	public boolean selectSignOnTypeExists(String parentTraceId) {
		throw new UnsupportedOperationException("IUserActivityDao.selectSignOnTypeExists has no caller");
	}

	public List selectAllOpenWorkOrderProjectAndAccountActivities(String mterObjectNo) {
		throw new UnsupportedOperationException("IUserActivityDao.selectAllOpenWorkOrderProjectAndAccountActivities has no caller");
	}

	public List selectAllOpenProjectAndAccountActivities(String priority) {
		throw new UnsupportedOperationException("IUserActivityDao.selectAllOpenProjectAndAccountActivities has no caller");
	}

	public int updateUserActivitySignOff(String userId, String userId2) {
		throw new UnsupportedOperationException("IUserActivityDao.updateUserActivitySignOff has no caller");
	}

	public boolean selectActualSkillExists(String userId, String userId2, Number cDate) {
		throw new UnsupportedOperationException("IUserActivityDao.selectActualSkillExists has no caller");
	}

	public Map selectSerialDescription(String lastRevisionId) {
		throw new UnsupportedOperationException("IUserActivityDao.selectSerialDescription has no caller");
	}

	/**
	 * Signs the user on with the sign-on type and the user-defined fields of the sign-on: to the
	 * order operation step, the project activity, the account or the group job given, or to the
	 * type alone (e.g. ATTENDANCE). The arguments are positional: user, sign-on type, order id,
	 * operation key, step key, project, activity, account, labor sign-on type, group job, status
	 * (ACTIVE or none: the activity stays open), NUM1, NUM2, VCH1 to VCH5, FLAG1, FLAG2, NUM3,
	 * NUM4, VCH6 to VCH15, FLAG3 to FLAG5, VCH255_1, NUM5, two values not kept, DATE1 to DATE5,
	 * VCH255_2, VCH255_3, VCH4000_1, VCH4000_2 and one value not kept.
	 */
	public void insertUserActivity(String userId, String signOnType, String orderId, Number operationKey, Number stepKey,
			String project, String activity, String accountName, String laborSignOnType, String groupJobNo, String status,
			Number ucfNum1, Number ucfNum2, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfFlag1, String ucfFlag2, Number ucfNum3, Number ucfNum4, String ucfVch6, String ucfVch7, String ucfVch8,
			String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14,
			String ucfVch15, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551, Number ucfNum5,
			Number unused1, Number unused2, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002, String unused3) {
		// Same rule as the other inserts: empty or ACTIVE keeps the activity open, and any other
		// status stores it signed off at once.
		boolean open = StringUtils.isEmpty(status) || StringUtils.equalsIgnoreCase(status, ACTIVE);
		StringBuffer sql = new StringBuffer()
				.append("INSERT INTO SFFND_USER_ACTIVITY ( SIGNON_ID, SIGNON_TYPE, SIGNON_USERID, SIGNON_TIME_STAMP, ")
				.append("    SIGNOFF_USERID, SIGNOFF_TIME_STAMP, NEEDS_SIGNOFF_FLAG, SYSTEM_FORCE_SIGNOFF_FLAG, ")
				.append("    ORDER_ID, ORDER_NO, OPER_KEY, OPER_NO, STEP_KEY, PROJECT, ACTIVITY, ACCOUNT, LABOR_SIGNON_TYPE, GROUP_JOB_NO, ")
				.append("    UCF_OPER_SIGNON_VCH1, UCF_OPER_SIGNON_VCH2, UCF_OPER_SIGNON_VCH3, UCF_OPER_SIGNON_VCH4, UCF_OPER_SIGNON_VCH5, ")
				.append("    UCF_OPER_SIGNON_VCH6, UCF_OPER_SIGNON_VCH7, UCF_OPER_SIGNON_VCH8, UCF_OPER_SIGNON_VCH9, UCF_OPER_SIGNON_VCH10, ")
				.append("    UCF_OPER_SIGNON_VCH11, UCF_OPER_SIGNON_VCH12, UCF_OPER_SIGNON_VCH13, UCF_OPER_SIGNON_VCH14, ")
				.append("    UCF_OPER_SIGNON_VCH15, UCF_OPER_SIGNON_FLAG1, UCF_OPER_SIGNON_FLAG2, UCF_OPER_SIGNON_FLAG3, ")
				.append("    UCF_OPER_SIGNON_FLAG4, UCF_OPER_SIGNON_FLAG5, UCF_OPER_SIGNON_NUM1, UCF_OPER_SIGNON_NUM2, ")
				.append("    UCF_OPER_SIGNON_NUM3, UCF_OPER_SIGNON_NUM4, UCF_OPER_SIGNON_NUM5, UCF_OPER_SIGNON_DATE1, ")
				.append("    UCF_OPER_SIGNON_DATE2, UCF_OPER_SIGNON_DATE3, UCF_OPER_SIGNON_DATE4, UCF_OPER_SIGNON_DATE5, ")
				.append("    UCF_OPER_SIGNON_VCH255_1, UCF_OPER_SIGNON_VCH255_2, UCF_OPER_SIGNON_VCH255_3, ")
				.append("    UCF_OPER_SIGNON_VCH4000_1, UCF_OPER_SIGNON_VCH4000_2 ) ")
				.append("VALUES ( ?, ?, ?, ").append(getTimestampFunction()).append(", ?, ")
				.append(open ? "NULL" : getTimestampFunction()).append(", ?, ?, ?, ")
				.append("    ( SELECT ORDER_NO FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ), ?, ")
				.append("    ( SELECT MAX(OPER_NO) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ), ")
				.append("    ?, ?, ?, ?, ?, ?, ")
				.append("    ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ");
		// Values follow the column list, not the argument list: the VCH fields come first, then
		// the flags, numbers, dates and long text fields. OPER_NO is again looked up at step key
		// -1. The three unused arguments are never bound, and this insert sets no SERIAL_ID or
		// LOT_ID.
		insert(sql.toString(), params(soluminaSequence.nextStringValue(), signOnType, userId, open ? null : userId, open ? "Y" : "N",
				"N", orderId, orderId, operationKey, orderId, operationKey, Integer.valueOf(-1), stepKey, project, activity,
				accountName, laborSignOnType, groupJobNo, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8,
				ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4,
				ucfFlag5, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5,
				ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002));
	}

	public int updateUserActivityWithSystemForceSignOffFlag(String changeUserId, String code, String changeId, Number orderNo1,
			String orderNo, Number orderUnit, String cStatus, String scope, String cStringCr) {
		throw new UnsupportedOperationException("IUserActivityDao.updateUserActivityWithSystemForceSignOffFlag has no caller");
	}

	public int updateUserActivityWithSystemForceSignOffFlagForAnyUser(String changeUserId, String code, String changeId,
			Number orderNo1, String orderNo, Number orderUnit, String cStatus, String scope, String cStringCr) {
		throw new UnsupportedOperationException("IUserActivityDao.updateUserActivityWithSystemForceSignOffFlagForAnyUser has no caller");
	}

	public List selectSignOnIds(String changeUserId, String code, Number orderNo1, Number orderUnit) {
		throw new UnsupportedOperationException("IUserActivityDao.selectSignOnIds(4 arguments) has no caller");
	}

	public int signOffAllUserActivityForGroupJob(String changeUserId, String code) {
		throw new UnsupportedOperationException("IUserActivityDao.signOffAllUserActivityForGroupJob has no caller");
	}

	public int signOffUserActivityForAllGroupJobs(String changeUserId, String code, String priority) {
		throw new UnsupportedOperationException("IUserActivityDao.signOffUserActivityForAllGroupJobs has no caller");
	}

	public String selectSignOnId(String changeUserId, String code, String changeId, Number orderNo1, Number orderUnit, String orderNo,
			String cStatus, String scope) {
		throw new UnsupportedOperationException("IUserActivityDao.selectSignOnId has no caller");
	}

	public List selectSignOnIds(String changeUserId, String code, String changeId, Number orderNo1, Number orderUnit) {
		throw new UnsupportedOperationException("IUserActivityDao.selectSignOnIds(5 arguments) has no caller");
	}

	public int updateLaborSignOnType(String changeUserId, String cStatus) {
		throw new UnsupportedOperationException("IUserActivityDao.updateLaborSignOnType has no caller");
	}

	public String selectNextOrderSequence() {
		throw new UnsupportedOperationException("IUserActivityDao.selectNextOrderSequence has no caller");
	}

	public int signUserOffAnyOpenUnits(String changeUserId, Number orderNo1, String orderNo) {
		throw new UnsupportedOperationException("IUserActivityDao.signUserOffAnyOpenUnits has no caller");
	}

	public List selectSignOnIds(String changeUserId) {
		throw new UnsupportedOperationException("IUserActivityDao.selectSignOnIds(1 argument) has no caller");
	}

	public int updateUserActivity(String changeUserId, String code, String changeId) {
		throw new UnsupportedOperationException("IUserActivityDao.updateUserActivity(3 arguments) has no caller");
	}

	public int signOffUserActivity(String changeUserId, String code, String changeId, Date orderNo) {
		throw new UnsupportedOperationException("IUserActivityDao.signOffUserActivity has no caller");
	}

	public boolean selectSerialIdExists(String changeId) {
		throw new UnsupportedOperationException("IUserActivityDao.selectSerialIdExists has no caller");
	}

	public String selectAssignedFlagIfUserExists(String changeUserId, Number orderNo1, Number orderUnit, String cStatus) {
		throw new UnsupportedOperationException("IUserActivityDao.selectAssignedFlagIfUserExists has no caller");
	}

	public int updateOperationClaimedOrAssigned(String changeUserId, String code, Number orderNo1, Number orderUnit, String orderId) {
		throw new UnsupportedOperationException("IUserActivityDao.updateOperationClaimedOrAssigned has no caller");
	}

	public int deleteOperationClaimedOrAssigned(String changeUserId, Number orderNo1, Number orderUnit) {
		throw new UnsupportedOperationException("IUserActivityDao.deleteOperationClaimedOrAssigned(3 arguments) has no caller");
	}

	public int deleteOperationClaimedOrAssigned(String changeUserId, Number orderNo1, Number orderUnit, String orderNo) {
		throw new UnsupportedOperationException("IUserActivityDao.deleteOperationClaimedOrAssigned(4 arguments) has no caller");
	}

	public String selectLaborTypeRequireClockFlag(String laborType) {
		throw new UnsupportedOperationException("IUserActivityDao.selectLaborTypeRequireClockFlag has no caller");
	}
}
