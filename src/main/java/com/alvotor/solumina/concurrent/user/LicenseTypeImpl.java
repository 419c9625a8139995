package com.alvotor.solumina.concurrent.user;

/**
 * This class is used to wrap named users data for display, to count current concurrent user sessions and to
 * store those data in DB using concurrentUserSession and concurrentUserSessionDetails tables.
 */
public class LicenseTypeImpl implements LicenseType 
{
    /**
     * The license type string; getMaxConcurrentUserSessionDateKey builds its key from this value.
     */
    private String licenseType;
    private int currentNamedUserCount;
    private int permittedNamedUserCount;
    /**
     * Stored as set by the caller and never derived from the permitted and current counts, so
     * callers must keep it consistent.
     */
    private int totalRemaining;
    private int currentConcurrentUserSessionCount;
    private int maxConcurrentUserSessionTotalCountPerDay;

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public int getCurrentNamedUserCount() {
        return currentNamedUserCount;
    }

    public void setCurrentNamedUserCount(int currentNamedUserCount) {
        this.currentNamedUserCount = currentNamedUserCount;
    }

    public int getPermittedNamedUserCount() {
        return permittedNamedUserCount;
    }

    public void setPermittedNamedUserCount(int permittedNamedUserCount) {
        this.permittedNamedUserCount = permittedNamedUserCount;
    }

    public int getTotalRemaining() {
        return totalRemaining;
    }

    public void setTotalRemaining(int totalRemaining) {
        this.totalRemaining = totalRemaining;
    }

    public int getCurrentConcurrentUserSessionCount() {
        return currentConcurrentUserSessionCount;
    }

    public void setCurrentConcurrentUserSessionCount(int currentConcurrentUserSessionCount) {
        this.currentConcurrentUserSessionCount = currentConcurrentUserSessionCount;
    }

    public int getMaxConcurrentUserSessionTotalCountPerDay() {
        return maxConcurrentUserSessionTotalCountPerDay;
    }

    public void setMaxConcurrentUserSessionTotalCountPerDay(int maxConcurrentUserSessionTotalCountPerDay) {
        this.maxConcurrentUserSessionTotalCountPerDay = maxConcurrentUserSessionTotalCountPerDay;
    }

    /**
     * Builds the concurrent user of particular day's data key to be stored in DB.
     * 
     * @return combination of licenseType and date key.
     */
    public String getMaxConcurrentUserSessionDateKey() {
        // For example, a type of "FULL" gives the key "FULL_DATE". A null type gives "null_DATE",
        // so set the type first.
        return licenseType + "_DATE";
    }

}
