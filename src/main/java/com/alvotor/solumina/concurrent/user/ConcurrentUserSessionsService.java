package com.alvotor.solumina.concurrent.user;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Reports on concurrent user sessions. Each map groups the per-type session data under a string
 * key.
 */
public interface ConcurrentUserSessionsService 
{
    /**
     * When showGraph is true, the dates of the results are logged.
     */
    public Map<String, List> getMaxConcurrentUserSessionsInfoByUniqueIP(boolean showGraph);

    public Map<String, List> getMaxConcurrentUserSessionsInfoIrrespectiveOfIP(boolean showGraph);

    /**
     * @return recorded start date of Concurrent User Sessions data.
     */
    public Date getConcurrentUserSessionsRecordedStartDate();

    /**
     * Inserts the concurrent user sessions data.
     */
    public void insertConcurrentUserSessions();
}
