package com.alvotor.solumina.sfor.application;

public interface ISecurityGroup {
    /**
     * Checks security group membership for a user, work location and planning group.
     */
    boolean hasSecurityGroup(String userid, String workLocation, String securityGroup, String planningGroup);
}
