package com.alvotor.solumina.sfor.application;

public interface ISffndUser {
    /**
     * Planning group and security group links for a user; deletes are keyed by both the new and
     * the current ids.
     */
    void deletePlanningGroup(String sNewUserId, String sPlanningCode, String sNewPlanningCode, String sUpdtUserId);
    void insertPlanningGroup(String sUserId, String sPlanningCode, String sWipDays, String sPlanningCode2);
    void deleteSecurityGroup(String sNewUserId, String sSecurityGroupId, String sNewSecurityGroupId);
    void insertSecurityGroup(String sUserId, String sSecurityGroupId, String sInventoryOrgId);
}
