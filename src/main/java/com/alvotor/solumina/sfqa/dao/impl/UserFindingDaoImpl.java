package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.IUserFindingDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access for user findings raised when an over-inspection hold is closed.
 * <p>
 * An over inspector marks the unit data collections under the hold (SFWID_SERIAL_OPER_DAT_COL,
 * HOLD_ID) ACCEPT or REJECT in OVER_INSPECTION; a data collection the inspector re-recorded with a
 * different value is REJECT too and carries LAST_ACTION OVERRIDDEN. A user finding is a
 * discrepancy line (SFQA_DISC_ITEM) raised against the user who recorded the rejected value:
 * DC_UPDT_USERID, DC_USER_LEVEL_ON_COMP_DI, DC_USER_STATUS_ON_COMP_DI and DC_OVER_INSP_HOLD_ID.
 * </p>
 */
public class UserFindingDaoImpl extends JdbcDaoSupport implements IUserFindingDao {

	/** The final statuses of a discrepancy line, the ones a user finding is reopened from. */
	private static final String CLOSED_LINE_STATUSES = "'CLOSE', 'CLOSED'";

	/**
	 * Users whose data collections of the order were rejected (not overridden) under the hold and
	 * who have no user finding for the hold yet.
	 */
	@Override
	public List userFindingRequiredOnUsersList(String orderId, String holdId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT ")
			.append("    A.UPDT_USERID ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_DAT_COL A ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.HOLD_ID = ? AND ")
			.append("    A.OVER_INSPECTION = ? AND ")
			.append("    COALESCE(A.LAST_ACTION, ?) <> ? AND ")
			.append("    A.UPDT_USERID IS NOT NULL AND ")
			.append(noFindingYet())
			.append("ORDER BY A.UPDT_USERID ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(holdId);
		parameters.addParameter("REJECT");
		parameters.addParameter("X");
		parameters.addParameter("OVERRIDDEN");
		// The "X" for the NOT EXISTS subquery; it stays last because that clause is appended last.
		parameters.addParameter("X");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Users whose rejected data collections on the operation were overridden under the hold and
	 * who have no user finding for the hold yet.
	 */
	@Override
	public List selectOverRiddenDataCollectionUsers(String orderId, Number operationKey, String holdId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT ")
			.append("    A.UPDT_USERID ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_DAT_COL A ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.HOLD_ID = ? AND ")
			.append("    A.OVER_INSPECTION = ? AND ")
			.append("    A.LAST_ACTION = ? AND ")
			.append("    A.UPDT_USERID IS NOT NULL AND ")
			.append(noFindingYet())
			.append("ORDER BY A.UPDT_USERID ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(holdId);
		parameters.addParameter("REJECT");
		parameters.addParameter("OVERRIDDEN");
		parameters.addParameter("X");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * The overridden values of the user on the operation under the hold, by display line: SERIAL_NO
	 * (N/A for a unit without serial), DAT_COL_TITLE and DCVALUE.
	 */
	@Override
	public List selectOverRiddenDataCollectionUserValues(String orderId, Number operationKey, String holdId,
			String userId) {
		// The four head placeholders are bound first by dataCollectionValueKeys, then the two
		// appended here. ORDER BY 1 is SERIAL_NO, the first select column.
		StringBuffer selectSql = dataCollectionValues()
			.append("    A.HOLD_ID = ? AND ")
			.append("    A.LAST_ACTION = ? ")
			.append("ORDER BY C.DISPLAY_LINE_NO, 1 ");
		ParameterHolder parameters = dataCollectionValueKeys(orderId, operationKey, userId);
		parameters.addParameter(holdId);
		parameters.addParameter("OVERRIDDEN");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * The rejected values of the user on the operation that were not overridden, under the open
	 * over-inspection hold of the operation.
	 */
	@Override
	public List selectRejectedDataCollectionUserValues(String orderId, Number operationKey, String userId) {
		// Unlike the overridden query, no hold id is given: any hold of type OVER INSPECTION HOLD
		// that is OPEN or IN WORK qualifies, so values under closed holds are left out.
		StringBuffer selectSql = dataCollectionValues()
			.append("    COALESCE(A.LAST_ACTION, ?) <> ? AND ")
			.append("    EXISTS ( SELECT ? FROM SFWID_HOLDS H ")
			.append("             WHERE H.ORDER_ID = A.ORDER_ID AND ")
			.append("                   H.HOLD_ID = A.HOLD_ID AND ")
			.append("                   H.HOLD_TYPE = ? AND ")
			.append("                   H.HOLD_STATUS IN ( ?, ? ) ) ")
			.append("ORDER BY C.DISPLAY_LINE_NO, 1 ");
		// Bound after the head keys in clause order: "X" for the coalesce, OVERRIDDEN, "X" for the
		// subquery select, the hold type and the two statuses.
		ParameterHolder parameters = dataCollectionValueKeys(orderId, operationKey, userId);
		parameters.addParameter("X");
		parameters.addParameter("OVERRIDDEN");
		parameters.addParameter("X");
		parameters.addParameter("OVER INSPECTION HOLD");
		parameters.addParameter("OPEN");
		parameters.addParameter("IN WORK");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * The work location, department and center the operation is assigned to, as REJECT_WORK_LOC,
	 * REJECT_WORK_DEPT and REJECT_WORK_CENTER; an empty map when the operation has none.
	 */
	@Override
	public Map selectOrderOperWorkLocDepCenter(String orderId, Number operationKey) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    B.WORK_LOC AS REJECT_WORK_LOC, ")
			.append("    B.WORK_DEPT AS REJECT_WORK_DEPT, ")
			.append("    B.WORK_CENTER AS REJECT_WORK_CENTER ")
			.append("FROM ")
			.append("    SFWID_OPER_DESC A, ")
			.append("    SFFND_WORK_CENTER_DEF B ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    B.LOCATION_ID = A.ASGND_LOCATION_ID AND ")
			.append("    B.DEPARTMENT_ID = A.ASGND_DEPARTMENT_ID AND ")
			.append("    B.CENTER_ID = A.ASGND_CENTER_ID ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		// Step key -1 is the operation row itself, the same key selectOpenOverInspectionHoldId
		// uses.
		parameters.addParameter(-1);
		return firstRowOrEmpty(selectSql.toString(), parameters);
	}

	/**
	 * The discrepancy type (DISC_TYPE) and work flow (ROUTE_TYPE) user findings are raised with:
	 * the discrepancy type whose instructions type is USER, the default one first. The same type
	 * serves every order operation. An empty map when none is set up.
	 */
	@Override
	public Map selectDiscTypeUser(String orderId, Number operationKey) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DOC_SUB_TYPE AS DISC_TYPE, ")
			.append("    WORK_FLOW AS ROUTE_TYPE ")
			.append("FROM ")
			.append("    SFFND_DOC_TYPE_DEF ")
			.append("WHERE ")
			.append("    DOC_TYPE = ? AND ")
			.append("    INSTRUCTIONS_TYPE = ? AND ")
			.append("    COALESCE(OBSOLETE_RECORD_FLAG, ?) = ? ")
			.append("ORDER BY ")
			.append("    CASE WHEN IS_DEFAULT = ? THEN 0 ELSE 1 END, DOC_SUB_TYPE, WORK_FLOW ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("Discrepancy");
		parameters.addParameter("USER");
		parameters.addParameter("N");
		parameters.addParameter("N");
		parameters.addParameter("Y");
		return firstRowOrEmpty(selectSql.toString(), parameters);
	}

	/**
	 * CURRENT_LEVEL and STATUS of the user; an empty map when the user is unknown.
	 */
	@Override
	public Map datColOverInspectionRejectUserInfoSelect(String userId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    CURRENT_LEVEL, ")
			.append("    STATUS ")
			.append("FROM ")
			.append("    SFFND_USER ")
			.append("WHERE ")
			.append("    USERID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);
		return firstRowOrEmpty(selectSql.toString(), parameters);
	}

	/**
	 * Users with rejected data collections of the order under the hold who have a user finding for
	 * the hold.
	 */
	@Override
	public List userFindingAlreadyExistsOnUsers(String orderId, String holdId) {
		// Overridden rows are not excluded here, so a user whose only rejections were overridden
		// still shows up once a finding exists.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT ")
			.append("    A.UPDT_USERID ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_DAT_COL A ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.HOLD_ID = ? AND ")
			.append("    A.OVER_INSPECTION = ? AND ")
			.append("    EXISTS ( SELECT ? FROM SFQA_DISC_ITEM D ")
			.append("             WHERE D.DC_UPDT_USERID = A.UPDT_USERID AND ")
			.append("                   D.DC_OVER_INSP_HOLD_ID = A.HOLD_ID ) ")
			.append("ORDER BY A.UPDT_USERID ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(holdId);
		parameters.addParameter("REJECT");
		parameters.addParameter("X");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * DISC_ID, DISC_LINE_NO and DISC_LINE_STATUS of the closed user finding of the user for the
	 * hold. Throws EmptyResultDataAccessException when there is none and
	 * IncorrectResultSizeDataAccessException when there are several.
	 */
	@Override
	public Map selectClosedUserFindingExistsOnUser(String orderId, String holdId, String userId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DISC_ID, ")
			.append("    DISC_LINE_NO, ")
			.append("    DISC_LINE_STATUS ")
			.append("FROM ")
			.append("    SFQA_DISC_ITEM ")
			.append("WHERE ")
			.append("    DC_UPDT_USERID = ? AND ")
			.append("    DC_OVER_INSP_HOLD_ID = ? AND ")
			.append("    DISC_LINE_STATUS IN (").append(CLOSED_LINE_STATUSES).append(") ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);
		parameters.addParameter(holdId);
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * True when a data collection of the user on the operation was rejected under the hold after
	 * the user's closed finding for the hold was last changed.
	 */
	@Override
	public boolean selectUserFindingReopenRequired(String orderId, Number operationKey, String holdId, String userId) {
		// The join needs a closed finding of the user for the hold. The rejection must be strictly
		// later than the finding's TIME_STAMP: equal stamps, or a null OVER_INSP_TIME_STAMP, do
		// not reopen it.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_DAT_COL A, ")
			.append("    SFQA_DISC_ITEM D ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.HOLD_ID = ? AND ")
			.append("    A.UPDT_USERID = ? AND ")
			.append("    A.OVER_INSPECTION = ? AND ")
			.append("    D.DC_UPDT_USERID = A.UPDT_USERID AND ")
			.append("    D.DC_OVER_INSP_HOLD_ID = A.HOLD_ID AND ")
			.append("    D.DISC_LINE_STATUS IN (").append(CLOSED_LINE_STATUSES).append(") AND ")
			.append("    A.OVER_INSP_TIME_STAMP > D.TIME_STAMP ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(holdId);
		parameters.addParameter(userId);
		parameters.addParameter("REJECT");
		return !queryForList(selectSql.toString(), parameters).isEmpty();
	}

	/**
	 * The open over-inspection hold of the operation (step -1) of the order with the given number;
	 * null when there is none.
	 */
	@Override
	public String selectOpenOverInspectionHoldId(String orderNumber, String operationNumber) {
		// When several over-inspection holds are open on the operation, the most recent by
		// TIME_STAMP is the one returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    H.HOLD_ID ")
			.append("FROM ")
			.append("    SFWID_ORDER_DESC O, ")
			.append("    SFWID_OPER_DESC P, ")
			.append("    SFWID_HOLDS H ")
			.append("WHERE ")
			.append("    O.ORDER_NO = ? AND ")
			.append("    P.ORDER_ID = O.ORDER_ID AND ")
			.append("    P.OPER_NO = ? AND ")
			.append("    P.STEP_KEY = ? AND ")
			.append("    H.ORDER_ID = P.ORDER_ID AND ")
			.append("    H.OPER_KEY = P.OPER_KEY AND ")
			.append("    H.HOLD_TYPE = ? AND ")
			.append("    H.HOLD_STATUS IN ( ?, ? ) ")
			.append("ORDER BY H.TIME_STAMP DESC ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderNumber);
		parameters.addParameter(operationNumber);
		parameters.addParameter(-1);
		parameters.addParameter("OVER INSPECTION HOLD");
		parameters.addParameter("OPEN");
		parameters.addParameter("IN WORK");
		Map row = firstRowOrEmpty(selectSql.toString(), parameters);
		// firstRowOrEmpty gives an empty map when no hold is open, so get returns null.
		return (String) row.get("HOLD_ID");
	}

	/**
	 * These four columns are what noFindingYet and the other finding lookups join on. Once set,
	 * the user drops out of the users still needing a finding for that hold. Returns 0 when the
	 * line does not exist.
	 */
	@Override
	public int updateUserFindingInformation(String discrepancyId, Number discrepancyLineNumber, String userId,
			Number currentLevel, String status, String holdId) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFQA_DISC_ITEM ")
			.append("SET ")
			.append("    DC_UPDT_USERID = ?, ")
			.append("    DC_USER_LEVEL_ON_COMP_DI = ?, ")
			.append("    DC_USER_STATUS_ON_COMP_DI = ?, ")
			.append("    DC_OVER_INSP_HOLD_ID = ? ")
			.append("WHERE ")
			.append("    DISC_ID = ? AND ")
			.append("    DISC_LINE_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(userId);
		parameters.addParameter(currentLevel);
		parameters.addParameter(status);
		parameters.addParameter(holdId);
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		return update(updateSql.toString(), parameters);
	}

	/** The NOT EXISTS clause (one "X" parameter) that keeps users without a finding for the hold. */
	private static String noFindingYet() {
		// The subquery is correlated on alias A, so the outer query must name the data collection
		// table A and bind "X" at this clause's position.
		return "    NOT EXISTS ( SELECT ? FROM SFQA_DISC_ITEM D "
				+ "                 WHERE D.DC_UPDT_USERID = A.UPDT_USERID AND "
				+ "                       D.DC_OVER_INSP_HOLD_ID = A.HOLD_ID ) ";
	}

	/** The head of the rejected-values query of one user on one operation, open for more conditions. */
	private static StringBuffer dataCollectionValues() {
		// The outer join keeps data collections of units without a serial, shown as N/A. The head
		// ends in "AND ", so callers must append at least one more condition.
		return new StringBuffer()
			.append("SELECT ")
			.append("    COALESCE(B.SERIAL_NO, 'N/A') AS SERIAL_NO, ")
			.append("    C.DAT_COL_TITLE, ")
			.append("    A.DCVALUE ")
			.append("FROM ")
			.append("    SFWID_SERIAL_OPER_DAT_COL A ")
			.append("    LEFT OUTER JOIN SFWID_SERIAL_DESC B ON B.ORDER_ID = A.ORDER_ID AND ")
			.append("        B.LOT_ID = A.LOT_ID AND B.SERIAL_ID = A.SERIAL_ID, ")
			.append("    SFWID_OPER_DAT_COL C ")
			.append("WHERE ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.UPDT_USERID = ? AND ")
			.append("    A.OVER_INSPECTION = ? AND ")
			.append("    C.ORDER_ID = A.ORDER_ID AND ")
			.append("    C.OPER_KEY = A.OPER_KEY AND ")
			.append("    C.STEP_KEY = A.STEP_KEY AND ")
			.append("    C.DAT_COL_ID = A.DAT_COL_ID AND ");
	}

	/**
	 * Binds the head's four placeholders in their order: order, operation, user and REJECT for
	 * OVER_INSPECTION. The caller then adds the parameters of its own conditions.
	 */
	private static ParameterHolder dataCollectionValueKeys(String orderId, Number operationKey, String userId) {
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(userId);
		parameters.addParameter("REJECT");
		return parameters;
	}

	/** The first row, or an empty map when there is none. */
	private Map firstRowOrEmpty(String sql, ParameterHolder parameters) {
		List rows = queryForList(sql, parameters);
		// An empty result gives a new empty map, so callers can call get and receive null for any
		// column.
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}
}
