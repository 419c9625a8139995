package com.alvotor.solumina.sfor.application;

/**
 * Reference-data maintenance. Update methods take new key values first, then the current keys and
 * text.
 */
public interface IDefinition {
    void deleteEngineModel(String sNewEngineType, String sNewModelId);
    void insertEngineModel(String sEngineType, String sModelId, String sModelText);
    void updateEngineModel(String sNewEngineType, String sNewModelId, String sModelId, String sModelText);
    void deleteModuleCode(String sNewModuleId, String sNewModuleCode);
    void insertModuleCode(String sModuleId, String sModuleCode, String sModuleCodeText);
    void updateModuleCode(String sNewModuleId, String sNewModuleCode, String sModuleCode, String sModuleCodeText);
    /**
     * Network activities are also scoped by network revision, and the revision is not part of the
     * new-key set.
     */
    void deleteNetworkActivity(String sNewNetworkId, String sNewActivityId, String sNetworkRevision);
    void insertNetworkActivity(String sNetworkId, String sNetworkRevision, String sActivityId, String sActivityText);
    void updateNetworkActivity(String sNewNetworkId, String sNewActivityId, String sNetworkId, String sActivityId, String sActivityText);
    void deleteSubActivity(String sNewActivityId, String sNewSubActivityId);
    void insertSubActivity(String sActivityId, String sSubActivityId, String sSubActivityText);
    void updateSubActivity(String sNewActivityId, String sNewSubActivityId, String sSubActivityId, String sSubActivityText);
    void deleteSubNetworkActivity(String sNewNetworkId, String sNewActivityId, String sNewSubActivityId, String sNetworkRevision);
    void insertSubNetworkActivity(String sNetworkId, String sActivityId, String sSubActivityId, String sNetworkRevision);
    /**
     * Unlike the other updates, this one takes only new keys and the revision, with no current
     * keys or text.
     */
    void updateSubNetworkActivity(String sNewNetworkId, String sNewActivityId, String sNewSubActivityId, String sNetworkRevision);
    void deleteWorkScope(String sNewWorkScopeId);
    void insertWorkScope(String sWorkScopeId, String sWorkScopeText);
    void updateWorkScope(String sNewWorkScopeId, String sWorkScopeId, String sWorkScopeText);
}
