/*
 * Declares create, update and delete for security group records keyed by a group string, plus a
 * membership query over user, work location and planning group.
 */
package com.alvotor.solumina.sfor.application;

public interface ISffndSecurity {
    void deleteSecurityGroup(String securityGroup);
    void insertSecurityGroup(String securityGroup, String securityGroupDescription);
    void updateSecurityGroup(String securityGroup, String securityGroupDescription, String obsolete);
    /**
     * Returns a String rather than a boolean, unlike ISecurityGroup.hasSecurityGroup.
     */
    String hasSecurityGroup(String userId, String workLocation, String securityGroup, String planningGroup);
}
