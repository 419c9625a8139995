package com.alvotor.solumina.concurrent.user.dao;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.concurrent.user.LicenseType;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ConcurrentUserSessionsDao 
{
    /**
     * Returns the max concurrent user sessions with recorded date by unique address.
     *
     */
    public Map<String, List<LicenseType>>  getMaxConcurrentUserSessionsInfoByUniqueIP();

    /**
     * Returns the max concurrent user sessions with recorded date irrespective of IP addresses.
     *
     */
    public Map<String, List<LicenseType>>  getMaxConcurrentUserSessionsInfoIrrespectiveOfIP();

    /**
     * @return Date of recorded start date of Concurrent User Sessions data.
     */
    public Map<String, Date> getConcurrentUserSessionsRecordedStartDate();

    /**
     * Each map holds one row of raw concurrent session data, keyed by column name.
     */
    List<Map<String, Object>> getConcurrentUserSessions();

    /**
     * Inserts the particular date and a count of concurrent sessions into the DB.
     * 
     * @param concurrentUserSession current concurrent user sessions count.
     * @param dateKey the key to store particular day's data.
     * @param licenseType named user type string.
     * @param ipAddress IP Address.
     * 
     * @return concurrentUserSessionId primary key stored in concurrentUserSession table.
     */
    long insertConcurrentUsersData(int concurrentUserSession, String dateKey, String licenseType, String ipAddress);

    /**
     * Batch insert of the detail rows, one ParameterHolder per row; these rows reference the id
     * returned by insertConcurrentUsersData.
     */
    public void insertConcurrentUsersDetailsData(List<ParameterHolder> concurrentUserSessionDetails);
}
