package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.execution.useractivity.UserActivityEvent;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sffnd.domain.LaborTypeDef;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The labor activities of users: whether a user still needs to sign on to a work order
 * operation, project activity, account, group job or attendance, signing him off again, and the
 * user activity events that send the activities to the labor time accounting (LTA) system.
 * <p>
 * Whether an activity is sent to the LTA system follows the LTA send flag of what it was signed
 * on to: the work order, the project or the account; for attendance and the other sign-on types
 * the flag of the user's labor type.
 * </p>
 */
public class UserActivityImpl implements IUserActivity {

	private final Log logger = LogFactory.getLog(UserActivityImpl.class);

	private static final String WORK_ORDER = "WORK_ORDER";

	private static final String PROJECT = "PROJECT";

	private static final String ACCOUNT = "ACCOUNT";

	private static final String GROUP_JOB = "GROUP_JOB";

	/** The status of an open activity. */
	private static final String ACTIVE = "ACTIVE";

	@Reference
	private IUserActivityDao userActivityDao;

	@Reference
	private com.alvotor.solumina.sflta.dao.IOrderDao sfltaOrderDao;

	@Reference
	private IOrderExecUserDao orderExecUserDao;

	@Reference
	private SoluminaEventPublisher publisher;

	/**
	 * "Y" when the user (the current user when none is given) has no open activity of the
	 * sign-on type on what the type names: the order (and operation, when given) for WORK_ORDER,
	 * the project (and activity) for PROJECT, the account for ACCOUNT, the group job for
	 * GROUP_JOB, the type alone otherwise (e.g. ATTENDANCE); "N" when he is signed on.
	 */
	public String needsSignOn(String signOnType, String orderId, Number operationKey, String project, String activity,
			String accountName, String groupJobNo, String userId) {
		// A null or empty user id falls back to the current user of the security context, so
		// callers may leave it out for themselves.
		String user = StringUtils.defaultIfEmpty(userId, ContextUtil.getUsername());
		boolean signedOn;
		if (StringUtils.equals(signOnType, WORK_ORDER)) {
			// Only the work order check names the ACTIVE status. The other checks rely on the DAO
			// to tell an open activity from a closed one.
			signedOn = userActivityDao.selectUserActivityExistsForOrderUnit(user, orderId, operationKey, null, signOnType, null, ACTIVE);
		} else if (StringUtils.equals(signOnType, PROJECT)) {
			signedOn = userActivityDao.selectUserActivityExistsForProject(user, signOnType, project, activity);
		} else if (StringUtils.equals(signOnType, ACCOUNT)) {
			signedOn = userActivityDao.selectUserActivityExistsForAccount(user, signOnType, accountName);
		} else if (StringUtils.equals(signOnType, GROUP_JOB)) {
			signedOn = userActivityDao.selectUserActivityExistsForGroupJob(user, signOnType, groupJobNo);
		} else {
			// Any other sign-on type, including null, is checked by type alone, for example
			// ATTENDANCE.
			signedOn = userActivityDao.selectUserActivityExists(user, signOnType);
		}
		// The answer is inverted: a user who is already signed on does not need to sign on, so
		// true gives N.
		return signedOn ? "N" : "Y";
	}

	/**
	 * Signs the user (the current user when none is given) off his open activities of the
	 * sign-on type on the order operation, project activity, account or group job given (null:
	 * any); the flag says whether the system rather than the user signed him off.
	 */
	public void updateSignOff(String signOnType, String orderId, Number operationKey, String project, String activity,
			String accountName, String userId, String systemForceSignOffFlag, String groupJobNo) {
		String user = StringUtils.defaultIfEmpty(userId, ContextUtil.getUsername());
		// An empty or null force flag is sent as N, so a sign-off without it counts as done by the
		// user. The count of rows updated is only logged; zero is not an error.
		int signedOff = userActivityDao.updateUserActivity(user, signOnType, orderId, operationKey, null, project, activity, accountName,
				StringUtils.defaultIfEmpty(systemForceSignOffFlag, "N"), groupJobNo);
		// The guard avoids building the message when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug(signedOff + " " + signOnType + " activities of " + user + " signed off");
		}
	}

	/**
	 * True when someone listens for user activity events and the LTA send flag of what the
	 * activity was signed on to is Y (see the class comment).
	 */
	public boolean isUserActivityEventEnabled(String signOnType, String orderId, String project, String accountName, String userId) {
		// This check runs first so that no database lookup happens when no one would receive the
		// event.
		if (!publisher.isListenerRegistered(UserActivityEvent.class)) {
			return false;
		}
		String ltaSendFlag;
		if (StringUtils.equals(signOnType, WORK_ORDER)) {
			// An empty order id gives a null flag, which is not Y, so the event stays off without
			// querying the order.
			ltaSendFlag = StringUtils.isEmpty(orderId) ? null : sfltaOrderDao.selectLtaSendFlag(orderId);
		} else if (StringUtils.equals(signOnType, PROJECT)) {
			ltaSendFlag = userActivityDao.selectLtaSendFlagForProject(project);
		} else if (StringUtils.equals(signOnType, ACCOUNT)) {
			ltaSendFlag = userActivityDao.selectLtaSendFlagForAccount(accountName);
		} else {
			// When the user id or the labor type is missing, or the labor type has no definition,
			// the flag ends up N.
			String laborType = StringUtils.isEmpty(userId) ? null : orderExecUserDao.selectUserLaborTypeUserId(userId);
			LaborTypeDef laborTypeDef = laborType == null ? null : userActivityDao.selectLaborType(laborType);
			// The labor type keeps the flag as a Boolean, so a null value counts as not sending.
			ltaSendFlag = laborTypeDef != null && Boolean.TRUE.equals(laborTypeDef.getLtaSend()) ? "Y" : "N";
		}
		// The comparison ignores case, so y also enables the event. A null flag gives false.
		return StringUtils.equalsIgnoreCase(ltaSendFlag, "Y");
	}

	/**
	 * Publishes a user activity event for the activity, carrying what the activity row holds;
	 * the action (e.g. SIGN_OFF), the transaction id and the sequence number go with it as user
	 * fields (ACTION, TRANSACTION_ID, SEQUENCE_NO), as do ORDER_ID, OPER_KEY, STEP_KEY, SERIAL_ID,
	 * LOT_ID and GROUP_JOB_NO. Nothing is published when no one listens or the activity is
	 * unknown.
	 */
	public void fireUserActivityEvent(String signOnId, String action, String transactionId, Number sequenceNo) {
		// This check comes before the row is read, so nothing is queried when no one listens.
		if (!publisher.isListenerRegistered(UserActivityEvent.class)) {
			return;
		}
		Map row = userActivityDao.selectUserActivity(signOnId);
		// An empty row means there is no such activity. It is logged as a warning and nothing is
		// published.
		if (row.isEmpty()) {
			logger.warn("No user activity " + signOnId + " to send");
			return;
		}
		// The event carries the execution-layer activity class, which shares this class's simple
		// name, so the full name is needed.
		com.alvotor.solumina.execution.useractivity.impl.UserActivityImpl activity = new com.alvotor.solumina.execution.useractivity.impl.UserActivityImpl(
				(String) row.get("SIGNON_USERID"));
		activity.setSignOnId(signOnId);
		activity.setSignonType((String) row.get("SIGNON_TYPE"));
		activity.setLaborSignonType((String) row.get("LABOR_SIGNON_TYPE"));
		activity.setSignonTimeStamp((Date) row.get("SIGNON_TIME_STAMP"));
		activity.setSignoffTimeStamp((Date) row.get("SIGNOFF_TIME_STAMP"));
		activity.setSignoffuserId((String) row.get("SIGNOFF_USERID"));
		activity.setSystemForceSignoffFlag((String) row.get("SYSTEM_FORCE_SIGNOFF_FLAG"));
		activity.setOrderNumber((String) row.get("ORDER_NO"));
		activity.setOperationNumber((String) row.get("OPER_NO"));
		activity.setProject((String) row.get("PROJECT"));
		activity.setActivity((String) row.get("ACTIVITY"));
		activity.setAccountName((String) row.get("ACCOUNT"));
		activity.setUserField("ACTION", action);
		activity.setUserField("TRANSACTION_ID", transactionId);
		// The sequence number goes out as a BigDecimal built from its string form, so any Number
		// type arrives as one type. For example, Integer 7 becomes 7 and Double 7.0 becomes 7.0.
		activity.setUserField("SEQUENCE_NO", sequenceNo == null ? null : new BigDecimal(sequenceNo.toString()));
		// These columns are copied as the DAO returned them, with no cast. A column missing from
		// the row is sent as null.
		for (String column : new String[] { "ORDER_ID", "OPER_KEY", "STEP_KEY", "SERIAL_ID", "LOT_ID", "GROUP_JOB_NO" }) {
			activity.setUserField(column, row.get(column));
		}
		// The event source is this service.
		UserActivityEvent event = new UserActivityEvent(this);
		event.addActivity(activity);
		publisher.publishEvent(event);
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public String checkSignOnOffParams(String siteId, String orderNo) {
		throw new UnsupportedOperationException("IUserActivity.checkSignOnOffParams has no caller");
	}

	public Map getOrderInformation(String siteId, Number orderNo) {
		throw new UnsupportedOperationException("IUserActivity.getOrderInformation has no caller");
	}

	public String getLtaSendFlag(String siteId, String planId, String workCenter, String userId, String eventType) {
		throw new UnsupportedOperationException("IUserActivity.getLtaSendFlag has no caller");
	}

	public void signOffAllAccountsProjectsActivities(String siteId, String userId) {
		throw new UnsupportedOperationException("IUserActivity.signOffAllAccountsProjectsActivities has no caller");
	}

	public void signOffAllNonAttendanceActivities(String siteId, String userId) {
		throw new UnsupportedOperationException("IUserActivity.signOffAllNonAttendanceActivities has no caller");
	}

	public int cleanUp(String siteId, String eventType, Number eventSequenceNo, String eventCategory, String eventCategoryId,
			String eventUserId, String eventOrderNo, String eventOperationNo) {
		throw new UnsupportedOperationException("IUserActivity.cleanUp has no caller");
	}

	public String needsOrderUnitSignOn(String siteId, Number orderNo, String operationNo, String itemNo, String workCenter) {
		throw new UnsupportedOperationException("IUserActivity.needsOrderUnitSignOn has no caller");
	}

	public Map execQueryNeedsSignOnInfoButtons(String siteId, Number orderNo, String operationNo) {
		throw new UnsupportedOperationException("IUserActivity.execQueryNeedsSignOnInfoButtons has no caller");
	}

	public Map execQueryNeedsSignOnSkillCertCrew(String siteId, Number orderNo, String operationNo) {
		throw new UnsupportedOperationException("IUserActivity.execQueryNeedsSignOnSkillCertCrew has no caller");
	}

	public void startMultiRecordSignOnFlag() {
		throw new UnsupportedOperationException("IUserActivity.startMultiRecordSignOnFlag has no caller");
	}

	public void checkClockInBeforeSignOnOff(String userId, boolean signOnFlag) {
		throw new UnsupportedOperationException("IUserActivity.checkClockInBeforeSignOnOff has no caller");
	}

	public void fireUserActivityEvent(String siteId, String userId, String jobClock, Number orderNo, String operationNo) {
		throw new UnsupportedOperationException("IUserActivity.fireUserActivityEvent(5 arguments) has no caller");
	}

	public boolean isApplicationLtaEnabled() {
		throw new UnsupportedOperationException("IUserActivity.isApplicationLtaEnabled has no caller");
	}
}
