/*
 * Manages product licensing: LTA, XML and archiving flags, the licence prefix and mode, check-in
 * and check-out of named or counted licences, loading a licence file, and inserting a user licence
 * row. It declares every method of ILicenseInfo plus setters and write operations, but does not
 * extend ILicenseInfo. An ILicense therefore cannot be passed where an ILicenseInfo is expected
 * unless its class implements both interfaces.
 */
package com.alvotor.solumina.sfcore.application;

import java.util.Date;

public interface ILicense {

    /**
     * CHECKOUT and CHECKIN are single-letter check types, followed by licence type names.
     * checkType and licenseType are plain Strings, so nothing in the signatures confines them to
     * these constants.
     */
    public static final String CHECKOUT = "O";
    public static final String CHECKIN = "I";
    public static final String USER = "USER";
    public static final String FULL_USER = "FULL USER";
    public static final String MACHINE_USER = "MACHINE USER";
    public static final String SUPPLIER_USER = "SUPPLIER USER";

    /**
     * The flag getters return Boolean and may yield null, so unboxing one into a boolean can
     * throw. isApplicationLtaEnabled alone returns a primitive.
     */
    public Boolean isLtaEnabled();

    public void setLtaEnabled(final Boolean flag);

    public Boolean isXmlEnabled();

    public void setXmlEnabled(final Boolean flag);

    public Boolean isArchivingEnabled();

    public String getLicensePrefix();

    public void checkInOutNamedLicense(final String checkType,final String licenseType,final String oldLogin);

    public void checkInOutLicenseCount(final String checkType,final String oldLogin);

    public void licenseLoader(final String transactionId,final String filename);

        public String getLicensingMode();
    
        public void clearInMemoryLicenseData();
    
        public boolean isApplicationLtaEnabled();
    
        public String getFullUserLicenseFlagFromDb();

        /**
         * Takes every licence column as its own argument, in a fixed positional order of Strings,
         * Numbers and Dates. Two adjacent Strings passed in swapped order still compile.
         */
        public void insertUserLicense(
        	final String procUser, final String company, final String prodLine, final String productCode,
        	final String machine, final String licenseGroup, final String licenseKey, final String userId,
            final String licenseType, final String invokeTrigger, final String systemId,
            final String productVersion, final String maintenanceExpired, final String supportExpired,
            final String trialExpired, final String licenseExpirationExcludeFlag, final String lastAction,
            final Number managerLimit, final Number maxConcurrentLogins, final Number maxMachineLogins,
            final Number licenseCount, final Number expirationGracePeriodDays,
            final Date lastLicenseUpdate, final Date expirationDate, final Date maintenanceExpirationDate,
            final Date supportExpirationDate, final Date trialExpirationDate,
    		final String softwareLicenses, final String foundationLicenses, final String eskConfigLicenses,
    		final String initSync, final String initId);
}
