package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.solumina.sffnd.application.IParameters;

import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Session parameters of the current user session, kept in the session's UserContext so that
 * every service called in the session sees the same values.
 * <p>
 * The client session parameters (the client locale settings such as "@DATE_MASK" or
 * "@ShortDateFormat") are the UserContext's locale parameters; named parameters and the flags
 * without a field of their own are the UserContext's session parameters.
 */
public class ParametersImpl implements IParameters {

	/** Session parameter naming whether copied multimedia objects are duplicated ("Y"). */
	public static final String DUPLICATE_MM_OBJECT = "DUPLICATE_MM_OBJECT";

	private static final String DATABASE_USER_FLAG = "DATABASE_USER_FLAG";
	private static final String AUTOMATIC_USER_PRIVILEGES_FLAG = "AUTOMATIC_USER_PRIVILEGES_FLAG";
	private static final String ALLOWED_ALTERATION = "ALLOWED_ALTERATION";
	private static final String LINKING_FLAG = "LINKING_FLAG";
	private static final String CURRENT_GROUP = "CURRENT_GROUP";
	private static final String ORDER_OPER_GROUP_INFO = "ORDER_OPER_GROUP_INFO";
	private static final String SKILL_REQUIRED_FLAG = "SKILL_REQUIRED_FLAG";
	private static final String SKILL_ORDER_OPER = "SKILL_ORDER_OPER";
	private static final String USER_MESSAGE = "USER_MESSAGE";

	/**
	 * Tells whether copying an object that references multimedia objects (slides, illustrations)
	 * makes new copies of them rather than sharing the existing ones: true only when the session
	 * parameter DUPLICATE_MM_OBJECT is "Y" (any case).
	 */
	public static boolean isDuplicateMMObject() {
		return StringUtils.equalsIgnoreCase(context().getUserSessionParameter(DUPLICATE_MM_OBJECT), "Y");
	}

	/**
	 * Sets the locale of the current session, used by locale-dependent lookups.
	 */
	public static void setUserSessionLocale(Locale locale) {
		context().setLocale(locale);
	}

	private static UserContext context() {
		return SoluminaContextHolder.getUserContext();
	}

	private static String toFlag(boolean value) {
		return value ? "Y" : "N";
	}

	@Override
	public void setDatabaseUserFlag(String returnSetDatabaseUserFlagParam) {
		setParameter(DATABASE_USER_FLAG, returnSetDatabaseUserFlagParam);
	}

	@Override
	public String getDatabaseUserFlag() {
		return getParameter(DATABASE_USER_FLAG);
	}

	@Override
	public void setAutomaticUserPrivilegesFlag(String automaticUserPrivilegesFlag) {
		setParameter(AUTOMATIC_USER_PRIVILEGES_FLAG, automaticUserPrivilegesFlag);
	}

	@Override
	public String getAutomaticUserPrivilegesFlag() {
		return getParameter(AUTOMATIC_USER_PRIVILEGES_FLAG);
	}

	/**
	 * Returns a named session parameter, or null when it was never set.
	 */
	@Override
	public String getParameter(String aParameter) {
		return context().getUserSessionParameter(aParameter);
	}

	/**
	 * Sets a named session parameter; a null value removes it.
	 */
	@Override
	public void setParameter(String aParameter, String aValue) {
		context().setUserSessionParameter(aParameter, aValue);
	}

	@Override
	public String getAllowedAlteration() {
		return getParameter(ALLOWED_ALTERATION);
	}

	@Override
	public void setAllowedAlteration(String aAllowedAlteration) {
		setParameter(ALLOWED_ALTERATION, aAllowedAlteration);
	}

	@Override
	public String getLinkingFlag() {
		return getParameter(LINKING_FLAG);
	}

	@Override
	public void setLinkingFlag(String aLinkingFlag) {
		setParameter(LINKING_FLAG, aLinkingFlag);
	}

	/**
	 * "Y" when the session skips the reference designator check, otherwise "N".
	 */
	@Override
	public String getIgnoreRefDesCheck() {
		return toFlag(Boolean.TRUE.equals(context().getIgnoreReferenceDesignatorCheckFlag()));
	}

	/**
	 * Only "Y" (any case) turns the reference designator check off.
	 */
	@Override
	public void setIgnoreRefDesCheck(String aIgnoreRefDesCheck) {
		context().setIgnoreReferenceDesignatorCheckFlag(Boolean.valueOf(StringUtils.equalsIgnoreCase(aIgnoreRefDesCheck, "Y")));
	}

	@Override
	public String getIgnoreStandardOperError() {
		return toFlag(context().isIgnoreStandardOperationError());
	}

	/**
	 * Only "Y" (any case) makes standard operation errors ignored.
	 */
	@Override
	public void setIgnoreStandardOperError(String aIgnoreStandardOperError) {
		context().setIgnoreStandardOperationError(StringUtils.equalsIgnoreCase(aIgnoreStandardOperError, "Y"));
	}

	@Override
	public String getBackwardQueueFlag() {
		return toFlag(context().isBackwardQueueFlag());
	}

	/**
	 * Only "Y" (any case) sets the backward queue flag.
	 */
	@Override
	public void setBackwardQueueFlag(String aBackwardQueueFlag) {
		context().setBackwardQueueFlag(StringUtils.equalsIgnoreCase(aBackwardQueueFlag, "Y"));
	}

	@Override
	public String getCurrentGroup() {
		return getParameter(CURRENT_GROUP);
	}

	@Override
	public void setCurrentGroup(String currentGroup) {
		setParameter(CURRENT_GROUP, currentGroup);
	}

	@Override
	public String getOrderOperGroupInfo() {
		return getParameter(ORDER_OPER_GROUP_INFO);
	}

	@Override
	public void setOrderOperGroupInfo(String order_group_info) {
		setParameter(ORDER_OPER_GROUP_INFO, order_group_info);
	}

	@Override
	public String getSkillRequiredFlag() {
		return getParameter(SKILL_REQUIRED_FLAG);
	}

	@Override
	public void setSkillRequiredFlag(String aSkillRequiredFlag) {
		setParameter(SKILL_REQUIRED_FLAG, aSkillRequiredFlag);
	}

	@Override
	public void setSkillOrderOper(String aSkillOrderOper) {
		setParameter(SKILL_ORDER_OPER, aSkillOrderOper);
	}

	@Override
	public String getSkillOrderOper() {
		return getParameter(SKILL_ORDER_OPER);
	}

	@Override
	public void setUserMessage(String userMessage) {
		setParameter(USER_MESSAGE, userMessage);
	}

	@Override
	public String getUserMessage() {
		return getParameter(USER_MESSAGE);
	}

	/**
	 * Sets the client session parameters in the text, keeping the others: one parameter a line,
	 * shaped "@Name=value" (the name keeps its "@"). Lines without "=" are skipped, and a value of
	 * "null" is stored as null.
	 */
	@Override
	public void setClientSessionParameters(String xmlString) {
		Map<String, String> clientParameters = context().getUserLocaleParams();
		if (xmlString != null) {
			String[] lines = StringUtils.split(xmlString, "\r\n");
			for (int i = 0; i < lines.length; i++) {
				int separator = lines[i].indexOf('=');
				if (separator <= 0) {
					continue;
				}
				String name = lines[i].substring(0, separator).trim();
				String value = lines[i].substring(separator + 1);
				clientParameters.put(name, "null".equals(value) ? null : value);
			}
		}
		context().setUserLocaleParams(clientParameters);
	}

	/**
	 * Returns one client session parameter, for example "@DATE_MASK", or null.
	 */
	@Override
	public String getClientSessionParameter(String aParameterName) {
		return context().getUserLocaleParam(aParameterName);
	}

	/**
	 * Sets one client session parameter, keeping the others.
	 */
	@Override
	public void setClientSessionParameter(String aParameterName, String aValue) {
		UserContext context = context();
		Map<String, String> clientParameters = context.getUserLocaleParams();
		clientParameters.put(aParameterName, aValue);
		context.setUserLocaleParams(clientParameters);
	}

	@Override
	public void setClientSessionLocale(Locale locale) {
		context().setLocale(locale);
	}
}
