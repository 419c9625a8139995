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
     * @param userCount current concurrent user sessions count.
     * @param userType the license type of the counted users.
     * @param timeStamp the time stamp, as text in 'MM/DD/YYYY HH:MI:SS AM' form.
     * @param isUniqueByIP flag telling whether the count is unique by IP address.
     * 
     * @return the generated CONCURRENT_USER_ID of the inserted row.
     */
    long insertConcurrentUsersData(int userCount, String userType, String timeStamp, String isUniqueByIP);

    /**
     * Batch insert of the detail rows, one ParameterHolder per row; these rows reference the id
     * returned by insertConcurrentUsersData.
     */
    public void insertConcurrentUsersDetailsData(List<ParameterHolder> paramList);
}
