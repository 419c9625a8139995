package com.alvotor.solumina.concurrent.user.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.solumina.concurrent.user.ConcurrentUserSessionsService;
import com.alvotor.solumina.concurrent.user.ConnectionDescService;
import com.alvotor.solumina.concurrent.user.LicenseType;
import com.alvotor.solumina.concurrent.user.dao.ConnectionDescDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConnectionDescServiceImpl implements ConnectionDescService{

	/** Logger instance */
	Log logger = LogFactory.getLog(this.getClass());

	private ConnectionDescDao connectionDescDao = null;
	private ConcurrentUserSessionsService concurrentUserSessionsService = null;

	@Reference
	private IMessage message = null;
	private IGlobalConfiguration globalConfiguration;

	@Override
	public Map<String, Integer> getNumberOfCurrentUserSessionsIrrespectiveOfIPWithType(){
		Map<String, Integer> currentConcurrentUserCountMap = new HashMap<String, Integer>();
		List<LicenseType> currentConcurrentUserCountList =  connectionDescDao.getNumberOfCurrentUserSessionsIrrespectiveOfIPWithType();

		for(LicenseType licenseType : currentConcurrentUserCountList){
			currentConcurrentUserCountMap.put(licenseType.getLicenseType(), licenseType.getCurrentConcurrentUserSessionCount());
		}

		return currentConcurrentUserCountMap;
	}

	public void userSessionsValidation(String userId,String appIniId, String connectionType, String ipAddress, String loginType) {

		// The checks run only for primary logins from non-web clients that have a user id and an
		// IP address; any other login is never limited here.
		if(validationRequired(userId, appIniId, connectionType, ipAddress, loginType)){

			// The per-user session limit is checked before the overall concurrent limit, so a user
			// over both limits gets the per-user error.
			sameUserMultipleSessionsValidation(userId);

			concurrentUserSessionsValidation(userId, ipAddress);
		}
	}

	/**
	 * This method will check if number of current sessions including current session exceeds concurrent user limit,
	 * then user login will be prohibited.
	 *
	 * @param userId
	 * @param ipAddress
	 */
	protected void concurrentUserSessionsValidation(String userId,String ipAddress){

		int concurrentUserLimit = connectionDescDao.getConcurrentUserLimit();

		// A limit of zero or less means no concurrent user limit is enforced.
		if(concurrentUserLimit > 0){
			int currentConcurrentUserSessions = connectionDescDao.getNumberOfCurrentUserSessionsIncludingRequestedSessions(userId);

			// The count already includes the requested session, so it is compared with > rather
			// than >=; with a limit of 10, the 11th session is refused.
			if(currentConcurrentUserSessions > concurrentUserLimit){
				message.raiseError("MFI_6EDFDF743E09454EAA45FB7522A65EE8");
			}
		}
	}


	/**
	 * This method will check if the number of current sessions reaches the
	 * SAME_USER_MULTIPLE_SESSIONS_LIMIT, then user login will be prohibited.
	 *
	 * @param userId
	 */
	protected void sameUserMultipleSessionsValidation(String userId){

		int currentUserSessionsCount = connectionDescDao.getCurrentUserSessionsCount(userId);

		// A user's first session is never refused, whatever the configured per-user limit.
		if(currentUserSessionsCount != 0){
			int multipleUserSessionsLimit = getSameUserMultipleSessionsLimit();

			// Here the count excludes the new session, so >= applies; with a limit of 2 and 2 open
			// sessions, the third login is refused.
			if(currentUserSessionsCount >= multipleUserSessionsLimit) {
				message.raiseError("MFI_E365AC9BBD514E088CD3CF20419DFF24");
			}
		}
	}


	protected int getSameUserMultipleSessionsLimit() {
		String sameUserMultipleSessionsLimitString = globalConfiguration.getParameterValue("FOUNDATION", "SAME_USER_MULTIPLE_SESSIONS_LIMIT");
		// A missing or non-numeric setting becomes 0, which refuses every second session of the
		// same user.
		return NumberUtils.toInt(sameUserMultipleSessionsLimitString);
	}


	/**
	 * This method will check if user is a win client user and also
	 * if the ipaddress is null or not and if the login type is Primary or other login types.
	 *
	 * @param userId
	 * @param appIniId
	 * @param connectionType
	 * @param ipAddress
	 * @param loginType
	 * @return
	 */
	protected boolean validationRequired(String userId, String appIniId, String connectionType, String ipAddress, String loginType){
		return (isWinClientConnection(userId, appIniId, connectionType)
				&& !(StringUtils.isEmpty(ipAddress)) && "Primary".equalsIgnoreCase(loginType));


	}

	/**
	 * This method will check if from ss request header anonymous user id is received or properly received appinidId
	 * or not.
	 *
	 * @param userId
	 * @param appIniId
	 * @param connectionType
	 * @return
	 */
	protected boolean isWinClientConnection(String userId, String appIniId, String connectionType){
		// Rejects a user id of exactly "ANONYMOUS" and web connections, compared
		// case-insensitively to the web connection value.
		return (StringUtils.isNotEmpty(userId) && !("ANONYMOUS").equals(userId)
				&& StringUtils.isNotEmpty(appIniId) && StringUtils.isNotEmpty(connectionType) && !connectionType.equalsIgnoreCase(FrameworkEnums.ConnectionType.WEB.value()));
	}

	/**
	 * @return the connectionDescDao
	 */
	public ConnectionDescDao getConnectionDescDao() {
		return connectionDescDao;
	}

	/**
	 * @param connectionDescDao the connectionDescDao to set
	 */
	public void setConnectionDescDao(ConnectionDescDao connectionDescDao) {
		this.connectionDescDao = connectionDescDao;
	}

	/**
	 * @return the concurrentUserSessionsService
	 */
	public ConcurrentUserSessionsService getConcurrentUserSessionsService() {
		return concurrentUserSessionsService;
	}

	/**
	 * @param concurrentUserSessionsService the concurrentUserSessionsService to set
	 */
	public void setConcurrentUserSessionsService(
			ConcurrentUserSessionsService concurrentUserSessionsService) {
		this.concurrentUserSessionsService = concurrentUserSessionsService;
	}

	public void setGlobalConfiguration(IGlobalConfiguration globalConfiguration) {
		this.globalConfiguration = globalConfiguration;
	}

}
