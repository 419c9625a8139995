package com.alvotor.solumina.sfor.application;

public interface ISecurityGroup {
    /**
     * Checks group membership for an inventory org, location and user on a given shift date.
     */
    boolean hasSecurityGroup(String userid, String workLocation, String securityGroup, String planningGroup);
}
