package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.solumina.sfcore.application.ILicense;
import com.alvotor.solumina.sfcore.application.ILicenseInfo;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.Date;

/**
 * The license service (beans license and licenseInfo). A license is readable only through the
 * encrypted values the database keeps for it, and nothing here decodes them, so no license is ever
 * installed and none can be loaded: every check-out is refused with the license message of its
 * type (the login's messages), no license file is taken, no licensed feature (LTA, XML, archiving)
 * is enabled and the license prefix is empty. Checking in gives nothing back and succeeds.
 */
public class LicenseImpl implements ILicense, ILicenseInfo {

	/**
	 * Must be set before any check-out: refuse raises the message through it before throwing.
	 */
	private IMessage message;

	@Override
	public Boolean isLtaEnabled() {
		return Boolean.FALSE;
	}

	@Override
	public void setLtaEnabled(final Boolean flag) {
		// Throws instead of ignoring the flag, so a new caller finds out at once that the flag
		// cannot be changed here.
		throw new UnsupportedOperationException("ILicense.setLtaEnabled has no caller");
	}

	@Override
	public Boolean isXmlEnabled() {
		return Boolean.FALSE;
	}

	@Override
	public void setXmlEnabled(final Boolean flag) {
		throw new UnsupportedOperationException("ILicense.setXmlEnabled has no caller");
	}

	@Override
	public Boolean isArchivingEnabled() {
		return Boolean.FALSE;
	}

	/**
	 * Agrees with isLtaEnabled: both are always false.
	 */
	@Override
	public boolean isApplicationLtaEnabled() {
		return false;
	}

	/**
	 * The prefix of the installed license; empty, as none is installed.
	 */
	@Override
	public String getLicensePrefix() {
		return "";
	}

	/**
	 * No license, no licensing mode: null.
	 */
	@Override
	public String getLicensingMode() {
		return null;
	}

	/**
	 * N: no full user license is installed.
	 */
	@Override
	public String getFullUserLicenseFlagFromDb() {
		return "N";
	}

	/**
	 * No license data is held, so there is nothing to discard.
	 */
	@Override
	public void clearInMemoryLicenseData() {
	}

	/**
	 * Checking in succeeds without giving anything back; a check-out is refused with the message
	 * of the license type.
	 */
	@Override
	public void checkInOutNamedLicense(final String checkType, final String licenseType, final String oldLogin) {
		// Anything other than CHECKIN is refused, whether CHECKOUT, an unknown value or null. A
		// check-in is always accepted.
		if (!CHECKIN.equals(checkType)) {
			refuse(licenseType);
		}
	}

	/**
	 * Checking in succeeds without giving anything back; a check-out is refused with the message
	 * of a user license.
	 */
	@Override
	public void checkInOutLicenseCount(final String checkType, final String oldLogin) {
		// Same rule as the named license, but the refusal always uses the USER message.
		if (!CHECKIN.equals(checkType)) {
			refuse(USER);
		}
	}

	/**
	 * Refuses the file: a license cannot be read here.
	 */
	@Override
	public void licenseLoader(final String transactionId, final String filename) {
		throw new IllegalStateException("No license can be loaded: the license file " + filename + " is refused");
	}

	@Override
	public void insertUserLicense(final String procUser, final String company, final String prodLine, final String productCode,
			final String machine, final String licenseGroup, final String licenseKey, final String userId, final String licenseType,
			final String invokeTrigger, final String systemId, final String productVersion, final String maintenanceExpired,
			final String supportExpired, final String trialExpired, final String licenseExpirationExcludeFlag, final String lastAction,
			final Number managerLimit, final Number maxConcurrentLogins, final Number maxMachineLogins, final Number licenseCount,
			final Number expirationGracePeriodDays, final Date lastLicenseUpdate, final Date expirationDate,
			final Date maintenanceExpirationDate, final Date supportExpirationDate, final Date trialExpirationDate,
			final String softwareLicenses, final String foundationLicenses, final String eskConfigLicenses, final String initSync,
			final String initId) {
		// Throws rather than storing nothing, so that no caller takes a silent success for an
		// installed license.
		throw new UnsupportedOperationException("ILicense.insertUserLicense has no caller");
	}

	/**
	 * Raises the message telling that no license of the type is available.
	 */
	private void refuse(String licenseType) {
		// LICENSE_MESSAGES holds four types; for any other type the id passed here is null. The
		// exception that follows makes the refusal certain, whatever raiseError does.
		message.raiseError(LoginImpl.LICENSE_MESSAGES.get(licenseType));
		throw new IllegalStateException("No license is installed: no " + licenseType + " license can be checked out");
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
