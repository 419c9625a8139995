/*
 * Declares session data reads: two per-user counts, an overall limit, and a list of LicenseType
 * records carrying a count per type.
 */
package com.alvotor.solumina.concurrent.user.dao;

import com.alvotor.solumina.concurrent.user.LicenseType;

import java.util.List;

public interface ConnectionDescDao {

    public int getNumberOfCurrentUserSessionsIncludingRequestedSessions(String userId) ;

    public List<LicenseType> getNumberOfCurrentUserSessionsIrrespectiveOfIPWithType();

    public int getConcurrentUserLimit();

    public int getCurrentUserSessionsCount(String user);
}
