/*
 * Declares delete, insert and update for six kinds of reference records: engine models, module
 * codes, network activities, sub-activities, sub-network activities and work scopes. All but the
 * work scope methods are scoped by an engine type, and each update takes an extra obsolete flag
 * that its insert lacks.
 */
package com.alvotor.solumina.sfor.application;

public interface IDefinition {
    void deleteEngineModel(String engineType, String engineModel);
    void insertEngineModel(String engineType, String engineModel, String engineModelDescription);
    void updateEngineModel(String engineType, String engineModel, String engineModelDescription, String obsolete);
    void deleteModuleCode(String engineType, String moduleCode);
    void insertModuleCode(String engineType, String moduleCode, String moduleCodeDescription);
    void updateModuleCode(String engineType, String moduleCode, String moduleCodeDescription, String obsolete);
    void deleteNetworkActivity(String engineType, String moduleCode, String activityNumber);
    void insertNetworkActivity(String engineType, String moduleCode, String activityNumber, String activityDescription);
    void updateNetworkActivity(String engineType, String moduleCode, String activityNumber, String activityDescription, String obsoleteRecordFlag);
    void deleteSubActivity(String engineType, String subActivityNumber);
    void insertSubActivity(String engineType, String subActivityNumber, String subActivityDescription);
    void updateSubActivity(String engineType, String subActivityNumber, String subActivityDescription, String obsoleteRecordFlag);
    /**
     * The delete and insert forms key a sub-network activity by engine type, module code, activity
     * number and sub-activity number.
     */
    void deleteSubNetworkActivity(String engineType, String moduleCode, String activityNumber, String subActivityNumber);
    void insertSubNetworkActivity(String engineType, String moduleCode, String activityNumber, String subActivityNumber);
    /**
     * Unlike its delete and insert siblings, this update takes no module code, so its arguments
     * are only engine type, activity number, sub-activity number and the obsolete flag.
     */
    void updateSubNetworkActivity(String engineType, String activityNumber, String subActivityNumber, String obsoleteRecordFlag);
    void deleteWorkScope(String workScope);
    void insertWorkScope(String workScope, String workScopeDescription);
    void updateWorkScope(String workScope, String workScopeDescription, String obsoleteRecordFlag);
}
