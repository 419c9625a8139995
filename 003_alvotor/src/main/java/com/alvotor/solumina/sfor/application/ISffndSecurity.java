package com.alvotor.solumina.sfor.application;

public interface ISffndSecurity {
    void deleteSecurityGroup(String sNewSecurityGroupId);
    void insertSecurityGroup(String sSecurityGroupId, String sDescription);
    void updateSecurityGroup(String sNewSecurityGroupId, String sSecurityGroupId, String sDescription);
    /**
     * Returns a String rather than a boolean, unlike ISecurityGroup.hasSecurityGroup.
     */
    String hasSecurityGroup(String sSecurityGroupId, String sUserId, String sWipDays, String sDesc2);
}
