/*
 * Declares insert and delete of a user's entries at two levels: security groups keyed by user,
 * work location and group, and planning groups keyed by that same triple plus a planning group.
 */
package com.alvotor.solumina.sfor.application;

public interface ISffndUser {
    void deletePlanningGroup(String userId, String workLocation, String securityGroup, String planningGroup);
    void insertPlanningGroup(String userId, String workLocation, String securityGroup, String planningGroup);
    void deleteSecurityGroup(String userId, String workLocation, String securityGroup);
    void insertSecurityGroup(String userId, String workLocation, String securityGroup);
}
