package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * The global configuration parameters (SFFND_GLOBAL_CONFIGURATION), each stored under a
 * configuration module (FOUNDATION for most) and a parameter name, read and changed through
 * IGlobalConfigurationDao. Every caller names a parameter by its module and its name; a parameter
 * that is not configured reads as null.
 */
public class GlobalConfigurationImpl implements IGlobalConfiguration {

	static final String FOUNDATION = "FOUNDATION";

	/** "Y" when the manufacturing BOM of a plan is linked by its work location. */
	static final String MBOM_LINK_TO_LOCATION = "MBOM_LINK_TO_LOCATION";

	/** "Y" when the manufacturing BOM of a plan is linked by its program. */
	static final String MBOM_LINK_TO_PROGRAM = "MBOM_LINK_TO_PROGRAM";

	/** "Y" when a password may mix upper and lower case. */
	static final String PASSWORD_MIXED_CASE_ALLOWED = "PASSWORD_MIXED_CASE_ALLOWED";

	/**
	 * The defaults of the FOUNDATION parameters this service knows, as db/data-sfcore.sql seeds
	 * them.
	 */
	private static final Map<String, String> DEFAULTS = new LinkedHashMap<String, String>();
	static {
		DEFAULTS.put(MBOM_LINK_TO_LOCATION, "N");
		DEFAULTS.put(MBOM_LINK_TO_PROGRAM, "N");
		DEFAULTS.put(PASSWORD_MIXED_CASE_ALLOWED, "Y");
		DEFAULTS.put("USER_LOGIN_FAILED_LIMIT", "5");
		DEFAULTS.put("SUPPLIER_LANDING_PAGE_LOCKED", "N");
		DEFAULTS.put("SUPPLIER_QUALITY_RATING_WEIGHT", "0.5");
		DEFAULTS.put("MAIL_SERVER", "N/A");
		DEFAULTS.put("MAIL_PORT", "N/A");
		DEFAULTS.put("MAIL_USER", "N/A");
		DEFAULTS.put("MAIL_PASSWORD", "N/A");
		DEFAULTS.put("MAIL_PROTOCOL", "smtp");
		DEFAULTS.put("MAIL_SENDER", "N/A");
		DEFAULTS.put("MAIL_FREQUENCY", "N/A");
	}

	private IGlobalConfigurationDao globalConfigurationDao;

	private IMessage message;

	/**
	 * Changes the value of an existing parameter; the signed-in user is recorded as the one who
	 * changed it. The arguments are the module, the parameter name and the new value, as the
	 * configuration page passes them.
	 */
	@Override
	public void updateGlobalConfiguration(String configModuleName, String parameterName, String parameterValue) {
		int updated = globalConfigurationDao.updateParameterValue(configModuleName, parameterName, parameterValue, ContextUtil.getUsername());
		if (updated == 0) {
			// the entry does not exist
			message.raiseError("MFI_20381");
		}
	}

	/**
	 * The defaults of the FOUNDATION parameters, by parameter name; the database is not changed.
	 */
	@Override
	public Map loadDefaultGlobalConfigurationParameters() {
		return new LinkedHashMap<String, String>(DEFAULTS);
	}

	@Override
	public boolean isMixedCasePasswordAllowed() {
		return "Y".equalsIgnoreCase(getParameterValue(FOUNDATION, PASSWORD_MIXED_CASE_ALLOWED));
	}

	/**
	 * Stores the mail settings the mail service reads (FOUNDATION MAIL_SERVER, MAIL_PORT,
	 * MAIL_SENDER, MAIL_USER, MAIL_PASSWORD, MAIL_PROTOCOL), adding those not configured yet. The
	 * SMTP type is the mail protocol.
	 */
	@Override
	public void updateMailGlobalConfiguration(String smtpIpAddress, String smtpPortNumber, String mailFrom, String mailUser, String mailPwd,
			String smtpType) {
		saveParameter("MAIL_SERVER", smtpIpAddress);
		saveParameter("MAIL_PORT", smtpPortNumber);
		saveParameter("MAIL_SENDER", mailFrom);
		saveParameter("MAIL_USER", mailUser);
		saveParameter("MAIL_PASSWORD", mailPwd);
		saveParameter("MAIL_PROTOCOL", smtpType);
	}

	private void saveParameter(String parameterName, String parameterValue) {
		String userId = ContextUtil.getUsername();
		if (globalConfigurationDao.updateParameterValue(FOUNDATION, parameterName, parameterValue, userId) == 0) {
			globalConfigurationDao.insertParameterValue(FOUNDATION, parameterName, parameterValue, userId);
		}
	}

	/**
	 * The value of the parameter of the configuration module, or null when it is not configured.
	 * The arguments are the module and the parameter name, as every caller passes them.
	 */
	@Override
	public String getParameterValue(String configModuleName, String parameterName) {
		try {
			return globalConfigurationDao.selectParameterValue(configModuleName, parameterName);
		} catch (EmptyResultDataAccessException e) {
			return null;
		}
	}

	/**
	 * This server has no work order discrepancy UDV whose default text would be edited here.
	 */
	@Override
	public void updateDefaultWODecrepancyInformation(String plProdAuxUdv, String plPartNo, String plNewValue, String plOldValue,
			String lnBufLen) {
		throw new UnsupportedOperationException("The default work order discrepancy information is not kept by this server");
	}

	/**
	 * "Y" when the manufacturing BOM is linked by work location (FOUNDATION MBOM_LINK_TO_LOCATION).
	 */
	@Override
	public String getLocationMBomLinkParamValue() {
		return StringUtils.upperCase(getParameterValue(FOUNDATION, MBOM_LINK_TO_LOCATION));
	}

	/**
	 * "Y" when the manufacturing BOM is linked by program (FOUNDATION MBOM_LINK_TO_PROGRAM).
	 */
	@Override
	public String getProgramMBomLinkParamValue() {
		return StringUtils.upperCase(getParameterValue(FOUNDATION, MBOM_LINK_TO_PROGRAM));
	}

	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
		this.globalConfigurationDao = globalConfigurationDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
