package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.solumina.concurrent.user.ConnectionDescService;
import com.alvotor.solumina.sfcore.application.ILicense;
import com.alvotor.solumina.sfcore.application.ILogin;
import com.alvotor.solumina.sfcore.application.IMTNode;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.dao.IConnectionDao;
import com.alvotor.solumina.sfcore.dao.ILoginDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.authentication.LockedException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The login service: opens and ends the database connections (sessions) of the signed-in users.
 * <p>
 * Authentication is Spring Security's: a session is opened for the user authenticated on the
 * current thread only. Opening it ({@link #setUp(boolean)}, {@link #loginUser}) checks, in this
 * order, that the user is not locked by failed logins, that a license is available (a named
 * license of the user's type and a license count checked out through the license service
 * {@link ILicense}, then the concurrent session limits of {@link ConnectionDescService}), and then
 * records the connection: SFCORE_CONNECTION_DESC with its parameters (LOGIN_TYPE, PROCESS_ID...)
 * and the license types it holds (SFCORE_CONNECTION_DETAILS). The session's user context gets the
 * connection id, the connection type, the client locale parameters the services read
 * (@DATE_MASK, @ShortDateFormat, @TIME_MASK, @LanguageExt, @ClientType) where the client set none,
 * and the user's security groups in effect (USER_SECURITY_GROUPS).
 * Finally the login is recorded (SFCORE_USER_LOGIN_ATTEMPTS) and the user's failed login count is
 * reset.
 * </p>
 * <p>
 * The license check is never skipped: without a license service, or when it refuses, no session is
 * opened and the login fails with the license message of the license type. Only the last steps
 * (locale parameters, security groups, recording the login) may be skipped on error, when setUp is
 * asked to bypass errors.
 * </p>
 * <p>
 * Ending a session ({@link #logout()} and the other logouts) gives its licenses back to the license
 * service and removes the connection with its parameters.
 * </p>
 */
public class LoginImpl implements ILogin {
	private static final Log logger = LogFactory.getLog(LoginImpl.class);

	/** Connection type of sessions the server opens for itself (integration, scheduled jobs). */
	static final String SERVER_CONNECTION_TYPE = "SERVER";

	/** Login type of a user's main session; the concurrent session limits apply to it. */
	static final String PRIMARY_LOGIN_TYPE = "Primary";

	static final String LOGIN_SUCCESS = "Success";

	static final String LOGIN_FAIL = "Fail";

	static final String LOGIN_UNLOCKED = "Unlocked";

	/** Connection parameters written at login. */
	static final String PARAM_LOGIN_TYPE = "LOGIN_TYPE";

	static final String PARAM_PROCESS_ID = "PROCESS_ID";

	static final String PARAM_PROCESS_DESC = "PROCESS_DESC";

	static final String PARAM_PRODUCT_ID = "PRODUCT_ID";

	static final String PARAM_PRODUCT_LINE = "PRODUCT_LINE";

	/** User context attribute: the database login step is skipped for the session. */
	static final String BYPASS_DB_LOGIN = LoginImpl.class.getName() + ".BYPASS_DB_LOGIN";

	/** Default client masks, the general patterns the stored dates use. */
	static final String DEFAULT_DATE_MASK = "MM/dd/yyyy HH:mm:ss";

	static final String DEFAULT_SHORT_DATE_FORMAT = "MM/dd/yyyy";

	static final String DEFAULT_TIME_MASK = "HH:mm:ss";

	/** The named license types in the order they are preferred when a user holds several. */
	private static final String[] NAMED_LICENSE_TYPES = { ILicense.FULL_USER, ILicense.MACHINE_USER, ILicense.SUPPLIER_USER };

	/**
	 * The messages telling that no license of the type is available; a user without a named
	 * license needs a full user license. The license service refuses a check-out with them.
	 */
	static final Map<String, String> LICENSE_MESSAGES = new HashMap<String, String>();
	static {
		LICENSE_MESSAGES.put(ILicense.FULL_USER, "MFI_BE0EF72AB15D4928B5ED7AE0965AB074");
		LICENSE_MESSAGES.put(ILicense.MACHINE_USER, "MFI_1F2B9872D48D4BC7AA58FD0AE79A4441");
		LICENSE_MESSAGES.put(ILicense.SUPPLIER_USER, "MFI_9392396E5DB14B92A29B4F6B8D24AC82");
		LICENSE_MESSAGES.put(ILicense.USER, "MFI_BE0EF72AB15D4928B5ED7AE0965AB074");
	}

	private IMessage message;

	private ILoginDao loginDao;

	private IConnectionDao connectionDao;

	private IUserDao userDao;

	private ConnectionDescService connectionDescService;

	private ILicense license;

	private IMTNode mtNode;

	private DataFieldMaxValueIncrementer soluminaSequence;

	private PlatformTransactionManager transactionManager;

	private String nodeId;

	// ------------------------------------------------------------------ versions

	/**
	 * The version of this server's build (the Implementation-Version of its manifest, "unknown"
	 * when the classes do not come from a built archive); no patch is recorded, so the patch
	 * name is empty.
	 */
	@Override
	public void getFoundationVersion(final OutputParameter versionNumber, final OutputParameter patchName) {
		versionNumber.setValue(buildVersion());
		patchName.setValue("");
	}

	@Override
	public void getRelease(final OutputParameter version) {
		version.setValue(buildVersion());
	}

	@Override
	public void getFrameworkVersion(final OutputParameter version, final OutputParameter patchName) {
		version.setValue(buildVersion());
		patchName.setValue("");
	}

	@Override
	public void getMiddleTierVersion(final OutputParameter version, final OutputParameter patchName) {
		version.setValue(buildVersion());
		patchName.setValue("");
	}

	@Override
	public void getRevision(final OutputParameter revision) {
		revision.setValue(buildVersion());
	}

	private static String buildVersion() {
		Package p = LoginImpl.class.getPackage();
		String version = (p == null) ? null : p.getImplementationVersion();
		return StringUtils.isEmpty(version) ? "unknown" : version;
	}

	// ------------------------------------------------------------------ login

	/**
	 * Opens a primary session for the user.
	 *
	 * @see #loginUser(String, String, String, String, String, String, String, String, String)
	 */
	@Override
	public String loginUser(final String userId, final String password, final String systemId, final String productId, final String prodLine,
			final String userProcess, final String machine, final String groupId) {
		return loginUser(userId, password, systemId, productId, prodLine, userProcess, machine, groupId, PRIMARY_LOGIN_TYPE);
	}

	/**
	 * Opens a session for the user, who must be the one authenticated on the current thread (the
	 * password is checked by the authentication, not here). The system id is the connection type
	 * (FrameworkEnums.ConnectionType); the user process is the client application
	 * (APPINIID); the machine is the client's address, the request's when empty; the group is the
	 * session the connection belongs to when the thread has no session id of its own. When the
	 * session already has a connection of the user, that one is kept.
	 *
	 * @return the id of the session's connection
	 */
	@Override
	public String loginUser(final String userId, final String password, final String systemId, final String productId, final String prodLine,
			final String userProcess, final String machine, final String groupId, final String loginType) {
		String authenticated = ContextUtil.getUsername();
		if (StringUtils.isEmpty(userId) || !StringUtils.equalsIgnoreCase(authenticated, userId)) {
			throw new AuthenticationCredentialsNotFoundException("User " + userId + " is not authenticated");
		}
		UserContext context = SoluminaContextHolder.getUserContext();
		String connectionType = StringUtils.defaultIfEmpty(systemId, defaultConnectionType(context));
		String existing = liveConnection(context, authenticated);
		if (existing != null) {
			return existing;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put(PARAM_LOGIN_TYPE, StringUtils.defaultIfEmpty(loginType, PRIMARY_LOGIN_TYPE));
		params.put(PARAM_PRODUCT_ID, StringUtils.trimToNull(productId));
		params.put(PARAM_PRODUCT_LINE, StringUtils.trimToNull(prodLine));
		String sessionId = StringUtils.defaultIfEmpty(ThreadContext.getInstance().getSessionId(), StringUtils.trimToNull(groupId));
		String ipAddress = StringUtils.defaultIfEmpty(StringUtils.trimToNull(machine), clientAddress());

		return openConnection(context, authenticated, connectionType, sessionId, ipAddress, StringUtils.trimToNull(userProcess), null, params,
				false);
	}

	@Override
	public void setUp(boolean bypassOnError) {
		setUp(bypassOnError, null, null);
	}

	/**
	 * Opens the session of the user authenticated on the current thread, unless the session has
	 * its connection already. The connection type is the one the session has, else WEB while the
	 * thread serves an HTTP request, else SERVER. The process id and description, when given, are
	 * recorded with the connection.
	 *
	 * @param bypassOnError
	 *            when true, a failure to set the locale parameters or the security groups or to
	 *            record the login is only logged; the license check and the connection are never
	 *            bypassed
	 */
	@Override
	public void setUp(boolean bypassOnError, String processId, String processDesc) {
		String userId = ContextUtil.getUsername();
		if (StringUtils.isEmpty(userId)) {
			throw new AuthenticationCredentialsNotFoundException("No user is signed in");
		}
		UserContext context = SoluminaContextHolder.getUserContext();
		if (liveConnection(context, userId) != null) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put(PARAM_LOGIN_TYPE, PRIMARY_LOGIN_TYPE);
		params.put(PARAM_PROCESS_ID, StringUtils.trimToNull(processId));
		params.put(PARAM_PROCESS_DESC, StringUtils.trimToNull(processDesc));
		openConnection(context, userId, defaultConnectionType(context), ThreadContext.getInstance().getSessionId(), clientAddress(), null,
				null, params, bypassOnError);
	}

	/**
	 * The id of the session's connection when it is still recorded for the user; after the
	 * connection ended (killed, its node cleaned up) the session forgets it and null is returned.
	 */
	private String liveConnection(UserContext context, String userId) {
		String connectionId = context.getConnectionId();
		if (StringUtils.isEmpty(connectionId)) {
			return null;
		}
		Map<String, Object> connection = connectionDao.selectConnection(connectionId);
		if (connection != null && StringUtils.equalsIgnoreCase((String) connection.get("USERID"), userId)) {
			connectionDao.updateHeartbeat(connectionId);
			return connectionId;
		}
		context.setConnectionId(null);
		return null;
	}

	/**
	 * The steps of a login: lock check, license check, the connection record, the session context
	 * (client defaults, security groups), then the record of the login.
	 */
	private String openConnection(final UserContext context, final String userId, final String connectionType, final String sessionId,
			final String ipAddress, final String appIniId, final String appVersion, final Map<String, String> params, boolean bypassOnError) {
		userLoginLockCheck(userId);

		final List<String> licenseTypes = checkOutLicenses(userId, connectionType, appIniId, ipAddress, params.get(PARAM_LOGIN_TYPE));
		final String connectionId = soluminaSequence.nextStringValue();
		try {
			new TransactionTemplate(transactionManager).execute(new TransactionCallbackWithoutResult() {
				@Override
				protected void doInTransactionWithoutResult(TransactionStatus status) {
					connectionDao.insertConnection(connectionId, sessionId, userId, connectionType, ipAddress, appIniId, appVersion, getNodeId());
					for (Map.Entry<String, String> param : params.entrySet()) {
						if (param.getValue() != null) {
							connectionDao.setConnectionParam(userId, connectionId, param.getKey(), param.getValue());
						}
					}
					for (String licenseType : licenseTypes) {
						connectionDao.insertConnectionLicense(connectionId, licenseType, userId);
					}
				}
			});
		} catch (RuntimeException e) {
			// the licenses checked out for the connection that could not be recorded go back
			checkInLicenses(licenseTypes);
			throw e;
		}

		context.setConnectionId(connectionId);
		context.setConnectionType(connectionType);
		try {
			setClientDefaults(context, connectionType);
			setSecurityGroups(context, userId);
			if (!isBypassDBLogin()) {
				recordLogin(connectionId, userId, connectionType, ipAddress, appIniId, appVersion);
			}
		} catch (RuntimeException e) {
			if (!bypassOnError) {
				throw e;
			}
			logger.warn("Session setup of " + userId + " incomplete: " + e.getMessage(), e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("User " + userId + " logged in on connection " + connectionId + " (" + connectionType + ")");
		}
		return connectionId;
	}

	/**
	 * Checks the licenses of a new session out: a named license of the user's type and a license
	 * count through the license service, then the concurrent session limits. Without a license
	 * service, or when a check fails, the login is refused; the failure is recorded as a failed
	 * login attempt (the user's failed login count is not raised, the failure is not the user's).
	 *
	 * @return the named license types checked out
	 */
	private List<String> checkOutLicenses(String userId, String connectionType, String appIniId, String ipAddress, String loginType) {
		String licenseType = namedLicenseType(userId);
		List<String> checkedOut = new ArrayList<String>();
		try {
			if (license == null) {
				message.raiseError(LICENSE_MESSAGES.get(licenseType));
				throw new IllegalStateException("No license service: no " + licenseType + " license can be checked out");
			}
			license.checkInOutNamedLicense(ILicense.CHECKOUT, licenseType, null);
			checkedOut.add(licenseType);
			license.checkInOutLicenseCount(ILicense.CHECKOUT, null);
			// the session limits count the sessions already recorded
			connectionDescService.userSessionsValidation(userId, appIniId, connectionType, ipAddress, loginType);
			return checkedOut;
		} catch (RuntimeException e) {
			logger.warn("Login of " + userId + " refused: " + e.getMessage());
			if (!checkedOut.isEmpty()) {
				checkInLicenses(checkedOut);
			}
			try {
				loginDao.insertLoginAttempt(null, userId, LOGIN_FAIL, StringUtils.substring(e.getMessage(), 0, 250), connectionType, ipAddress,
						appIniId, null);
			} catch (RuntimeException recordFailure) {
				logger.warn("The refused login of " + userId + " could not be recorded: " + recordFailure.getMessage());
			}
			throw e;
		}
	}

	/**
	 * The named license type the user holds (SFFND_LICENSE_USERS), full user before machine user
	 * before supplier user; USER for a user without a named license.
	 */
	private String namedLicenseType(String userId) {
		Set<String> held = new LinkedHashSet<String>();
		for (Iterator it = userDao.geUserLicense(userId).iterator(); it.hasNext();) {
			held.add((String) ((Map) it.next()).get("LICENSE_NAME"));
		}
		for (String type : NAMED_LICENSE_TYPES) {
			if (held.contains(type)) {
				return type;
			}
		}
		return ILicense.USER;
	}

	/**
	 * Gives the licenses back: each named license type, then one license count. A failure is
	 * logged; it does not keep a session open.
	 */
	private void checkInLicenses(List<String> licenseTypes) {
		if (license == null) {
			if (!licenseTypes.isEmpty()) {
				logger.error("No license service: the licenses " + licenseTypes + " cannot be checked in");
			}
			return;
		}
		for (String licenseType : licenseTypes) {
			try {
				license.checkInOutNamedLicense(ILicense.CHECKIN, licenseType, null);
			} catch (RuntimeException e) {
				logger.error("License " + licenseType + " could not be checked in", e);
			}
		}
		try {
			license.checkInOutLicenseCount(ILicense.CHECKIN, null);
		} catch (RuntimeException e) {
			logger.error("The license count could not be checked in", e);
		}
	}

	/**
	 * The client masks, language and client type of the session, where the client has set none.
	 */
	private void setClientDefaults(UserContext context, String connectionType) {
		Map<String, String> clientParameters = context.getUserLocaleParams();
		Locale locale = context.getLocale();
		putIfEmpty(clientParameters, "@DATE_MASK", DEFAULT_DATE_MASK);
		putIfEmpty(clientParameters, "@ShortDateFormat", DEFAULT_SHORT_DATE_FORMAT);
		putIfEmpty(clientParameters, "@TIME_MASK", DEFAULT_TIME_MASK);
		putIfEmpty(clientParameters, "@LanguageExt", locale.getLanguage());
		putIfEmpty(clientParameters, "@ClientType", connectionType);
		context.setUserLocaleParams(clientParameters);
	}

	/**
	 * The user's security groups in effect today (SFFND_USER_SEC_GRP, as SQLSecurityManager reads
	 * them), under USER_SECURITY_GROUPS, where the order texts look for them.
	 */
	private void setSecurityGroups(UserContext context, String userId) {
		context.set("USER_SECURITY_GROUPS", new HashSet<String>(SQLSecurityManager.getInstance().getUserGroups(userId)));
	}

	private static void putIfEmpty(Map<String, String> parameters, String name, String value) {
		if (StringUtils.isEmpty(parameters.get(name))) {
			parameters.put(name, value);
		}
	}

	/**
	 * Records the successful login and resets the user's failed login count.
	 */
	private void recordLogin(String connectionId, String userId, String connectionType, String ipAddress, String appIniId, String appVersion) {
		loginDao.insertLoginAttempt(connectionId, userId, LOGIN_SUCCESS, null, connectionType, ipAddress, appIniId, appVersion);
		resetLoginAttempts(userId, LOGIN_SUCCESS);
	}

	/**
	 * Sets the user's failed login count back to 0 with the status; nothing for a user without a
	 * profile (SFFND_USER), such as the integration user.
	 */
	private void resetLoginAttempts(String userId, String status) {
		Number attempts;
		try {
			attempts = (Number) loginDao.selectUserDetails(userId).get("USER_LOGIN_ATTEMPT");
		} catch (EmptyResultDataAccessException e) {
			return;
		}
		if (attempts != null && attempts.intValue() != 0) {
			loginDao.updateUserAttempt(userId, Integer.valueOf(-attempts.intValue()), status);
		}
	}

	/**
	 * WEB while the thread serves an HTTP request, SERVER otherwise; the session's own type when
	 * it has one.
	 */
	private static String defaultConnectionType(UserContext context) {
		if (StringUtils.isNotEmpty(context.getConnectionType())) {
			return context.getConnectionType();
		}
		return currentRequest() != null ? FrameworkEnums.ConnectionType.WEB.value() : SERVER_CONNECTION_TYPE;
	}

	/**
	 * The address of the client of the HTTP request the thread serves, as the container reports
	 * it; this server's address for work without a request.
	 */
	private String clientAddress() {
		HttpServletRequest request = currentRequest();
		if (request == null) {
			return mtNode == null ? null : mtNode.getIpAddress();
		}
		return request.getRemoteAddr();
	}

	private static HttpServletRequest currentRequest() {
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		return (attributes instanceof ServletRequestAttributes) ? ((ServletRequestAttributes) attributes).getRequest() : null;
	}

	// ------------------------------------------------------------------ logout

	/**
	 * Ends the current session's connection; the session keeps its user context without a
	 * connection. Nothing happens when the session has no connection.
	 */
	@Override
	public void logout() {
		UserContext context = SoluminaContextHolder.getUserContext();
		String connectionId = context.getConnectionId();
		if (StringUtils.isEmpty(connectionId)) {
			logger.debug("Logout of a session without a connection");
			return;
		}
		endConnection(connectionId);
		context.setConnectionId(null);
	}

	/**
	 * Ends, for the process, the connection with the id groupId; when there is no such connection,
	 * the connections of the session groupId. Nothing happens without a group (a login that was
	 * refused has no connection to end).
	 */
	@Override
	public void logout(final String processId, final String groupId) {
		if (StringUtils.isEmpty(groupId)) {
			logger.debug("Logout by " + processId + " without a connection");
			return;
		}
		List<String> connectionIds = new ArrayList<String>();
		if (connectionDao.selectConnection(groupId) != null) {
			connectionIds.add(groupId);
		} else {
			connectionIds.addAll(connectionDao.selectSessionConnectionIds(groupId));
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Logout by " + processId + " of " + connectionIds);
		}
		endConnections(connectionIds);
	}

	/**
	 * Ends the connections of the session (SESSION_ID) groupId; of the current session when no
	 * group is given. Nothing happens without a session.
	 */
	@Override
	public void logoutUser(final String groupId) {
		String sessionId = StringUtils.defaultIfEmpty(groupId, ThreadContext.getInstance().getSessionId());
		if (StringUtils.isEmpty(sessionId)) {
			logger.debug("Logout without a session");
			return;
		}
		endConnections(connectionDao.selectSessionConnectionIds(sessionId));
	}

	private void endConnections(List<String> connectionIds) {
		UserContext context = SoluminaContextHolder.getUserContext();
		for (String connectionId : connectionIds) {
			endConnection(connectionId);
			if (connectionId.equals(context.getConnectionId())) {
				context.setConnectionId(null);
			}
		}
	}

	/**
	 * Gives the connection's licenses back and removes the connection with its parameters.
	 */
	private void endConnection(final String connectionId) {
		List<String> licenseTypes = connectionDao.selectConnectionLicenses(connectionId);
		checkInLicenses(licenseTypes);
		new TransactionTemplate(transactionManager).execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				connectionDao.deleteConnection(connectionId);
			}
		});
		if (logger.isDebugEnabled()) {
			logger.debug("Connection " + connectionId + " ended");
		}
	}

	// ------------------------------------------------------------------ session

	/**
	 * Drops the user context of the current session (connection, locale, parameters); the
	 * connection itself stays recorded.
	 */
	@Override
	public void clearSessionContext() {
		SoluminaContextHolder.cleanupCurrentSoluminaContexts();
	}

	/**
	 * Attaches the current session's user context to the newest connection recorded for the
	 * session and its signed-in user, when the context has none.
	 *
	 * @throws IllegalStateException
	 *             when no connection is recorded for the session
	 */
	@Override
	public void setSessionContext() {
		String userId = ContextUtil.getUsername();
		UserContext context = SoluminaContextHolder.getUserContext();
		if (liveConnection(context, userId) != null) {
			return;
		}
		String sessionId = ThreadContext.getInstance().getSessionId();
		List<String> connectionIds = StringUtils.isEmpty(sessionId) ? new ArrayList<String>() : connectionDao.selectSessionConnectionIds(sessionId);
		for (int i = connectionIds.size() - 1; i >= 0; i--) {
			Map<String, Object> connection = connectionDao.selectConnection(connectionIds.get(i));
			if (connection != null && StringUtils.equalsIgnoreCase((String) connection.get("USERID"), userId)) {
				context.setConnectionId(connectionIds.get(i));
				context.setConnectionType((String) connection.get("CONNECTION_TYPE"));
				return;
			}
		}
		throw new IllegalStateException("No connection is recorded for the session of " + userId);
	}

	/**
	 * A flag of the current connection (a connection parameter): a map with FLAG_ID, FLAG_GROUP
	 * and FLAG_VALUE, the value null when the flag is not set.
	 */
	@Override
	public Map getFlag(final String flagId) {
		return getFlag(flagId, null);
	}

	@Override
	public Map getFlag(final String flagId, final String flagGroup) {
		Map<String, Object> flag = new HashMap<String, Object>();
		flag.put("FLAG_ID", flagId);
		flag.put("FLAG_GROUP", flagGroup);
		flag.put("FLAG_VALUE", connectionDao.selectConnectionParam(requireConnectionId(), flagName(flagId, flagGroup)));
		return flag;
	}

	/**
	 * Sets the flag of the current connection to "Y".
	 */
	@Override
	public void setFlag(final String flagId) {
		setFlag(flagId, "Y");
	}

	@Override
	public void setFlag(final String flagId, final String flagValue) {
		connectionDao.setConnectionParam(ContextUtil.getUsername(), requireConnectionId(), flagName(flagId, null), flagValue);
	}

	/**
	 * Flags are set by name; there is no flag without one.
	 */
	@Override
	public void setFlag() {
		throw new UnsupportedOperationException("A flag is set by its id");
	}

	private static String flagName(String flagId, String flagGroup) {
		return StringUtils.isEmpty(flagGroup) ? flagId : flagGroup + "." + flagId;
	}

	private static String requireConnectionId() {
		String connectionId = SoluminaContextHolder.getUserContext().getConnectionId();
		if (StringUtils.isEmpty(connectionId)) {
			throw new IllegalStateException("The session has no connection; it is not logged in");
		}
		return connectionId;
	}

	/**
	 * The privileges of the signed-in user, those of the user's roles included: one map per
	 * privilege, its name under PRIV.
	 */
	@Override
	public List getUserAppRolePrivs() {
		List<Map<String, Object>> privs = new ArrayList<Map<String, Object>>();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		if (authentication != null && authentication.getAuthorities() != null) {
			for (GrantedAuthority authority : authentication.getAuthorities()) {
				Map<String, Object> row = new HashMap<String, Object>();
				row.put("PRIV", authority.getAuthority());
				privs.add(row);
			}
		}
		return privs;
	}

	@Override
	public List getPackageOwners() {
		return connectionDao.selectObjectOwners("PACKAGE");
	}

	@Override
	public List getFunctionOwners() {
		return connectionDao.selectObjectOwners("FUNCTION");
	}

	@Override
	public List getStoredProcedureOwners() {
		return connectionDao.selectObjectOwners("PROCEDURE");
	}

	@Override
	public List getTableOwners() {
		return connectionDao.selectObjectOwners("TABLE");
	}

	@Override
	public List getObjectTypeOwners() {
		return connectionDao.selectObjectOwners("TYPE");
	}

	/**
	 * The session's date-time mask (@DATE_MASK).
	 */
	@Override
	public String getDateMask() {
		return clientParameter("@DATE_MASK", DEFAULT_DATE_MASK);
	}

	/**
	 * The session's date mask without time (@ShortDateFormat).
	 */
	@Override
	public String getDateMaskNoTime() {
		return clientParameter("@ShortDateFormat", DEFAULT_SHORT_DATE_FORMAT);
	}

	/**
	 * The session's time mask (@TIME_MASK).
	 */
	@Override
	public String getTimeMask() {
		return clientParameter("@TIME_MASK", DEFAULT_TIME_MASK);
	}

	private static String clientParameter(String name, String defaultValue) {
		return StringUtils.defaultIfEmpty(SoluminaContextHolder.getUserContext().getUserLocaleParam(name), defaultValue);
	}

	/**
	 * The placeholder literal "X" the queries select where only the existence of a row counts.
	 */
	@Override
	public String getX() {
		return "X";
	}

	/**
	 * This server has no desktop client sending raw GUI events.
	 */
	@Override
	public void processRawGUIEventData() {
		throw new UnsupportedOperationException("No raw GUI event data is processed by this server");
	}

	// ------------------------------------------------------------------ login attempts

	/**
	 * Refuses a user whose failed logins reached the limit (FOUNDATION USER_LOGIN_FAILED_LIMIT).
	 *
	 * @throws LockedException
	 *             when the user is locked
	 */
	@Override
	public void userLoginLockCheck(final String userId) {
		if (userDao.isUserLocked(userId)) {
			throw new LockedException("User " + userId + " is locked after too many failed logins");
		}
	}

	/**
	 * Sets the user's failed login count back to 0.
	 */
	@Override
	public void unlockUser(final String userId) {
		resetLoginAttempts(userId, LOGIN_UNLOCKED);
	}

	@Override
	public void saveLogin(final String userId, final String ipAddr) {
		UserContext context = SoluminaContextHolder.getUserContext();
		recordLogin(context.getConnectionId(), userId, context.getConnectionType(), ipAddr, null, null);
	}

	/**
	 * Records a successful login from the machine and browser; the login type is recorded as the
	 * connection type. The client's date is not stored, the database's time is.
	 */
	@Override
	public void saveLogin(final String userId, final String ipAddr, final String machine, final String systemDate, final String browserId,
			final String loginType) {
		if (logger.isDebugEnabled()) {
			logger.debug("Login of " + userId + " from " + machine + " at client time " + systemDate);
		}
		recordLogin(SoluminaContextHolder.getUserContext().getConnectionId(), userId, loginType, ipAddr, machine, browserId);
	}

	/**
	 * Records a failed login, the loop count in the failure reason, and counts it as a failed
	 * attempt of the user unless the user is locked already.
	 */
	@Override
	public void saveLoginAttempt(final String userId, final String ipAddr, final String machine, final String systemDate, final String loopcount,
			final String browserId, final String loginType) {
		if (logger.isDebugEnabled()) {
			logger.debug("Failed login of " + userId + " from " + machine + " at client time " + systemDate);
		}
		loginDao.insertLoginAttempt(SoluminaContextHolder.getUserContext().getConnectionId(), userId, LOGIN_FAIL,
				"Failed login attempt " + StringUtils.defaultString(loopcount), loginType, ipAddr, machine, browserId);
		if (!userDao.isUserLocked(userId)) {
			loginDao.updateUserAttempt(userId, Integer.valueOf(1), LOGIN_FAIL);
		}
	}

	/**
	 * Tells whether the database login step (recording the login and resetting the failed login
	 * count) is skipped for the current session.
	 */
	@Override
	public boolean isBypassDBLogin() {
		return Boolean.TRUE.equals(SoluminaContextHolder.getUserContext().get(BYPASS_DB_LOGIN));
	}

	@Override
	public void setBypassDBLogin(boolean bypassDBLogin) {
		SoluminaContextHolder.getUserContext().set(BYPASS_DB_LOGIN, bypassDBLogin ? Boolean.TRUE : null);
	}

	/**
	 * The id of the middle-tier node recorded with the connections opened here: the one set, else
	 * this node's.
	 */
	@Override
	public String getNodeId() {
		if (StringUtils.isNotEmpty(nodeId)) {
			return nodeId;
		}
		return mtNode == null ? null : mtNode.getNodeId();
	}

	@Override
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	// ------------------------------------------------------------------ collaborators

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setLoginDao(ILoginDao loginDao) {
		this.loginDao = loginDao;
	}

	public void setConnectionDao(IConnectionDao connectionDao) {
		this.connectionDao = connectionDao;
	}

	public void setUserDao(IUserDao userDao) {
		this.userDao = userDao;
	}

	public void setConnectionDescService(ConnectionDescService connectionDescService) {
		this.connectionDescService = connectionDescService;
	}

	/**
	 * Sets the license service the licenses are checked out from; without one no session opens.
	 */
	public void setLicense(ILicense license) {
		this.license = license;
	}

	public void setMtNode(IMTNode mtNode) {
		this.mtNode = mtNode;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Sets Spring's transaction manager, which records a connection in one transaction.
	 */
	public void setTransactionManager(PlatformTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}
}
