/*
 * Writes and reads the login bookkeeping of ILoginDao with SQL built as text, each ParameterHolder
 * filled in the order of its statement's "?" marks. A login attempt is recorded as a row whose
 * time comes from the database, and the user's failed-login counter is moved by a signed step in a
 * single UPDATE. The reads return row maps straight from the query: the user's profile joined to
 * its location, department and center names, the assigned suppliers, and the attempt history.
 */
package com.alvotor.solumina.sfcore.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.dao.ILoginDao;

import java.util.List;
import java.util.Map;

/**
 * JDBC implementation of ILoginDao: the login attempts in SFCORE_USER_LOGIN_ATTEMPTS, the failed
 * login count and status of the user in SFFND_USER (USER_LOGIN_ATTEMPT, USER_LOGIN_STATUS), the
 * user's profile with its work location, department and center, and the suppliers assigned to the
 * user (SFSQA_USER_SUPPLIERS).
 */
public class LoginDaoImpl extends JdbcDaoSupport implements ILoginDao {

	/**
	 * @see com.alvotor.solumina.sfcore.dao.ILoginDao#insertLoginAttempt(String, String, String, String, String, String, String, String)
	 */
	@Override
	public void insertLoginAttempt(String connectionId, String userId, String loginStatus, String failureReason, String connectionType,
			String ipAddress, String applicationIniId, String applicationVersion) {
		// LOGIN_ATTEMPT_TIME takes the timestamp function's text, so eight values are bound for
		// the eight "?" marks.
		StringBuffer insertSql = new StringBuffer()
				.append("INSERT INTO SFCORE_USER_LOGIN_ATTEMPTS ( ")
				.append("    CONNECTION_ID, USERID, LOGIN_STATUS, FAILURE_REASON, CONNECTION_TYPE, IPADDRESS, ")
				.append("    APPINIID, APPVER, LOGIN_ATTEMPT_TIME ) ")
				.append("VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ").append(getTimestampFunction()).append(") ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(connectionId);
		parameters.addParameter(userId);
		parameters.addParameter(loginStatus);
		parameters.addParameter(failureReason);
		parameters.addParameter(connectionType);
		parameters.addParameter(ipAddress);
		parameters.addParameter(applicationIniId);
		parameters.addParameter(applicationVersion);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.ILoginDao#updateUserAttempt(String, Number, String)
	 */
	@Override
	public void updateUserAttempt(String userId, Number attempts, String status) {
		// A count that was never set counts as 0, and the count never drops below 0.
		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFFND_USER ")
				.append("SET ")
				.append("    USER_LOGIN_ATTEMPT = CASE WHEN COALESCE(USER_LOGIN_ATTEMPT, 0) + ? < 0 THEN 0 ")
				.append("                              ELSE COALESCE(USER_LOGIN_ATTEMPT, 0) + ? END, ")
				.append("    USER_LOGIN_STATUS = ? ")
				.append("WHERE ")
				.append("    USERID = ? ");

		// attempts is bound twice because the CASE uses it both in the test and in the ELSE; for
		// example a stored null with attempts -1 gives 0 + -1 = -1, below 0, so 0 is stored, while
		// a stored 2 with attempts 1 gives 3.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(attempts);
		parameters.addParameter(attempts);
		parameters.addParameter(status);
		parameters.addParameter(userId);

		// The status is overwritten whatever happens to the count; an unknown userId matches no
		// row, and since the update count is discarded the caller is not told.
		update(updateSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.ILoginDao#selectUserDetails(String)
	 */
	@Override
	public Map selectUserDetails(String userId) {
		// Left outer joins keep the user row when a location, department or center is missing,
		// leaving WORK_LOC, WORK_DEPT or WORK_CENTER null; the department join also needs the
		// user's location, and the center join all three ids. COALESCE gives 0 instead of null for
		// a count never set.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    U.USERID, ")
				.append("    COALESCE(U.USER_LOGIN_ATTEMPT, 0) AS USER_LOGIN_ATTEMPT, ")
				.append("    U.FIRST_NAME, ")
				.append("    U.MIDDLE_NAME, ")
				.append("    U.LAST_NAME, ")
				.append("    U.FULL_NAME, ")
				.append("    L.WORK_LOC, ")
				.append("    D.WORK_DEPT, ")
				.append("    C.WORK_CENTER, ")
				.append("    U.SHIFT, ")
				.append("    U.PAYROLL_ID, ")
				.append("    U.USER_CLASS, ")
				.append("    U.EMAIL_ADDRESS, ")
				.append("    U.INCLUDE_ALL_SUPPLIERS ")
				.append("FROM ")
				.append("    SFFND_USER U ")
				.append("    LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON L.LOCATION_ID = U.LOCATION_ID ")
				.append("    LEFT OUTER JOIN SFFND_WORK_DEPT_DEF D ON D.LOCATION_ID = U.LOCATION_ID AND D.DEPARTMENT_ID = U.DEPARTMENT_ID ")
				.append("    LEFT OUTER JOIN SFFND_WORK_CENTER_DEF C ON C.LOCATION_ID = U.LOCATION_ID AND C.DEPARTMENT_ID = U.DEPARTMENT_ID ")
				.append("                                           AND C.CENTER_ID = U.CENTER_ID ")
				.append("WHERE ")
				.append("    U.USERID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);

		// an unknown user throws EmptyResultDataAccessException
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * @see com.alvotor.solumina.sfcore.dao.ILoginDao#selectAssignedSupplier(String)
	 */
	@Override
	public List selectAssignedSupplier(String userId) {
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    SUPPLIER_CODE ")
				.append("FROM ")
				.append("    SFSQA_USER_SUPPLIERS ")
				.append("WHERE ")
				.append("    USERID = ? ")
				.append("ORDER BY ")
				.append("    SUPPLIER_CODE ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);

		// Suppliers come sorted by SUPPLIER_CODE, one map per row.
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * The user's recorded login attempts, newest first.
	 *
	 * @see com.alvotor.solumina.sfcore.dao.ILoginDao#selectUserLoginAttemptDetails(String)
	 */
	@Override
	public List selectUserLoginAttemptDetails(String userId) {
		// LOGIN_ATTEMPT_ID DESC breaks ties between attempts with the same time; LOGIN_STATUS and
		// FAILURE_REASON are returned besides the time and address.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("    LOGIN_ATTEMPT_TIME, ")
				.append("    IPADDRESS, ")
				.append("    LOGIN_STATUS, ")
				.append("    FAILURE_REASON ")
				.append("FROM ")
				.append("    SFCORE_USER_LOGIN_ATTEMPTS ")
				.append("WHERE ")
				.append("    USERID = ? ")
				.append("ORDER BY ")
				.append("    LOGIN_ATTEMPT_TIME DESC, LOGIN_ATTEMPT_ID DESC ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);

		return queryForList(selectSql.toString(), parameters);
	}
}
