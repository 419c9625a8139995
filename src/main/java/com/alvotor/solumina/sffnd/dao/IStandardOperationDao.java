/*
 * Declares the data access for standard operations: their status and object ids, their place in
 * plans, node and link copying between plan revisions, notifications, revision lookups and
 * security groups. Plans are mostly keyed by planId, planVersion, planRevision and
 * planAlterations, and some calls use a plan or operation update number instead. Returns are
 * mostly raw List or Map, apart from a few typed Map lists near the end.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

public interface IStandardOperationDao {
    void updateStandardOperationStatus(String planId, Number planVersion, Number planRevision, Number planAlterations, String revisionStatus);
    String selectStandardOperationObjectId(String planId, Number planVersion, Number planRevision, Number planAlterations);
    boolean selectExistsStandardOperationInformation(String standardOperationTag, String standardOperationRevision);
    List selectOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);
    List selectStdOperInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, String stdOperObjectId);
    List selectStepInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);
    /**
     * Takes an array of operation update numbers, so one call covers several update numbers of the
     * same operation. It returns an int.
     */
    int updateStandardOperationObjectToNull(String planId, Number operationKey, Number[] operationUpdateNumber);
    /**
     * The step-level counterpart is keyed by operation key, step key and step update number.
     */
    int updateObjectIdToNull(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber);
    boolean selectIfRowExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);
    /**
     * Returns a sequence value as a String.
     */
    String selectSequence();

    List selectPlanInformation(String partNumber);
    String selectRevisionStatus(String planId);
    int updateStandardOperationObjectId(String objectId, String planId, Number operationKey, Number operationUpdateNumber);
    int updateStandardOperationStepObjectId(String objectId, String planId, Number operationKey);
    String selectFolder(String folder);
    
    List selectStandardOperationInformation(String objectId);

    /**
     * These two take the plan key in the order version, alterations, revision, unlike most methods
     * here, so passing the usual order swaps revision and alterations.
     */
    String selectOperationNumber(String planId, Number planVersion, Number planAlterations, Number planRevision);
    String selectRevisionStatus(String planId, Number planVersion, Number planAlterations, Number planRevision);

    /**
     * The insert takes objectId, tag and revision first, then the four-part plan key, the
     * operation key, the status and the description.
     */
    void insertStandardOperationInformation(String objectId, String tag, String operationRevision, String planId, Number planVersion,
            Number planRevision, Number planAlterations, Number operationKey, String revisionStatus, String operationDescription);

    int updateStandardOperationInformation(String userId, String objectId, String description, String status);
    
    int updateStandardStepObjectId(String planId, String objectId, Number operationKey, Number operationUpdateNumber);
    
    List selectObjectRevision(String objectTag);
    /**
     * numberCheck is a Number passed with the tag.
     */
    void insertObjects(String objectTag, Number numberCheck);
    /**
     * This one-argument overload returns a list of String-keyed maps. It is picked over the raw
     * List form by the single String argument.
     */
    List<Map<String, Object>> selectOperationInformation(String newObjectId);

    /**
     * Takes a source plan key in the usual order plus a source operation key, and returns the
     * operation number.
     */
    String selectOperationNumber(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey);
    Number selectPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations);
    Number selectOperationKey(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);
    /**
     * Node and link reads use a plan update number instead of the four-part key.
     */
    List<Map<String, Object>> selectEveryNodeRow(String planId, Number planUpdateNumber, Number operationKey);
    List<Map<String, Object>> selectLinkInformation(String planId, Number planUpdateNumber, String nodeId);
    List<Map<String, Object>> selectNotificationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);
    /**
     * The node insert takes the target plan's new update number and a new operation key. It also
     * takes return-to operation data, both as a number string and as a key.
     */
    void insertNewNode(String planId, Number newPlanUpdateNumber, String nodeId, String nodeType, String nodeNumber, 
            Number nodeRow, Number nodeColumn, Number newOperationKey, String nodeTitle, String nodeDescription, String decisionType, String returnToOperationNumber,
            Number returnToOperationKey);
    /**
     * Rewrites a return-to key by operation number within the new plan update number.
     */
    int updateReturnToOperationKey(Number newOperationKey, String planId, Number newPlanUpdateNumber, String operationNumber);
    /**
     * The link insert takes the predecessor and successor node positions by row and column, then
     * their node ids.
     */
    void insertInformationIntoLink(String planId, Number newPlanUpdateNumber, String linkId, String linkType, Number predecessorNodeRow, Number predecessorNodeColumn, Number successorNodeRow, 
            Number successorNodeColumn, String predecessorNodeId, String successorNodeId, String linkTitle);
    /**
     * The notification insert is keyed by the four-part plan key and carries both the referenced
     * object and the current object with its revision.
     */
    void insertInformationIntoNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String referenceId, String objectId, 
            String objectTag, String objectRevision, String propagationAction, String operationNumber, String stepNumber, String currentObjectId, String currentRevision);
    /**
     * The one-argument overload takes a combined tag and revision string. The two-argument
     * overload below takes them separately.
     */
    String selectStandardObjectId(String operationTagRevision);
    
    List selectOperationStepInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);
    int updateStandardObjectId(String planId, Number operationKey, Number operationUpdateNumber);
    int updateStandardStepObjectIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber);
    
    Map selectStandardOperationInformationRows(String objectId);
    boolean selectStandardOperationExists(String standardOperationTag);   
    List selectVariablesInDataCollectionOfStandardOperation(String standardOperationObjectId);
    String selectOperationTitle(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);
    Map selectPlanNumber(String objectId);
    
    String selectStandardObjectId(String operationTag, String operationRevision);
    /**
     * These reads together find the latest revision's object id, its previous revision's object id
     * and the latest revision number for a tag. The update below takes a latest id and a previous
     * id.
     */
    String selectStandardOperationLatestRevObjectId(String operationTag);
    String selectPreviousStandardOperationObjectId(String latestStdOperObjectId);
    Number selectLatestRevStdOper(String operationTag);

    int updateLatestStandardOperationrevObjectId(String standardOperationObjectId, String previousStandOperationRevObjectId);    
    /**
     * checkForLatestFlag is a boolean that switches which plans are listed.
     */
    List selectPlanConsistingStandardOperation(String standardOperationTag, Number standardOperationRevision, 
            String standardOperationObjectId, boolean checkForLatestFlag);
    
    
    /**
     * The batch flag update by update number takes the flag first, while the plan-keyed one takes
     * it after the plan key and before the operation number.
     */
    int updateBatchFlag(String batchFlag, String planId, 
            Number operationKey, Number operationUpdateNumber);
    int updateOperationBatchFlag(String planId, Number planVersion,
            Number planRevision, Number planAlterations, String batchFlag, String operationNumber);
    void insertStandardOperationSecurityGroup(String stdOperObjectId, String objectType, String objectTag, String objectRevision, String frmObjectId, String userName);
    
    /**
     * Takes a standard operation's plan id, operation key and operation update number and returns
     * a boolean.
     */
    boolean stdTextWithVariableExists(String stdOperPlanId, Number stdOperOperKey, Number stdOperOperUpdtNo);
    boolean stdOperExtRevExists(String stdOperTag, String stdOperExtRev);

    boolean isFirstRevisionCreatedThroughSolumina(String stdOperTag);
    Map getStdOperCurrentRev(String stdOperTag);
    /**
     * The operation and step variants have the same parameter list and differ only in name.
     */
    void updateStdOperPlanOper(String stdOperObjectId, String planId, Number planVer, Number planRev, Number planAlt, Number operKey);
    void updateStdOperPlanStep(String stdOperObjectId, String planId, Number planVer, Number planRev, Number planAlt, Number operKey);
     /**
      * These three reads share a tag and revision key and differ in return shape: one map, a list
      * of maps, or a list of String-to-String maps.
      */
     Map<String, Object> selectStdOperationInfo(String operationTag, String operationRevision);
     List<Map<String, Object>> selectStdOperationInfoList(String operationTag, String operationRevision);
     List<Map<String, String>> selectStdOperationInfoTitle(String operationTag, String operationRevision);
}
