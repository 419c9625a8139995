/*
 * Declares two session operations: counts keyed by type, and a check of one user's session from
 * its login details.
 */
package com.alvotor.solumina.concurrent.user;

import java.util.Map;

public interface ConnectionDescService 
{
    public Map<String, Integer> getNumberOfCurrentUserSessionsIrrespectiveOfIPWithType();

    public void userSessionsValidation(String userId, String appIniId, String connectionType, String ipAddress, String loginType);
}
