package com.alvotor.solumina.concurrent.user;

/**
 * This interface is used to wrap named users data for display, to count current concurrent user sessions and to
 * store those data in DB using concurrentUserSession and concurrentUserSessionDetails tables.
 */
public interface LicenseType 
{
    /**
     * Named user type string, also used as the prefix of the date key.
     */
    public String getLicenseType();

    public void setLicenseType(String licenseType);
    public int getCurrentNamedUserCount() ;
    public void setCurrentNamedUserCount(int currentNamedUserCount);
    public int getPermittedNamedUserCount();
    public void setPermittedNamedUserCount(int permittedNamedUserCount);
    public int getTotalRemaining();
    public void setTotalRemaining(int totalRemaining);
    public int getCurrentConcurrentUserSessionCount() ;
    public void setCurrentConcurrentUserSessionCount(int currentConcurrentUserSessionCount);
    public int getMaxConcurrentUserSessionTotalCountPerDay();
    public void setMaxConcurrentUserSessionTotalCountPerDay(int maxConcurrentUserSessionTotalCountPerDay);
    /**
     * Key under which one day's maximum for this license type is stored.
     */
    public String getMaxConcurrentUserSessionDateKey();
}
