package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Holds standard operations and how plans link to them.
 */
public interface IStandardOperationDao {
    void updateStandardOperationStatus(String expectedNewId, Number expectedObjectRevision, Number expectedOperationNumber, Number expectedStepNumber, String expectedStandardReasonCode);
    String selectStandardOperationObjectId(String expectedObjectId, Number expectedObjectRevision, Number expectedOperationNumber, Number expectedStepNumber);
    boolean selectExistsStandardOperationInformation(String expectNewObjectId, String expectedOperationObjectId);
    /**
     * The NOT_USED_YET argument comes third in several selects; callers still pass a value in that
     * position.
     */
    List selectOperationInformation(String logicalObjectId, Number logicalObjectRevision, Number NOT_USED_YET, Number expectedLogicalOperationNumber, Number logicalStepNumber);
    List selectStdOperInformation(String linkedObjectId, Number linkedObjectRevision, Number NOT_USED_YET, Number linkedOperationNumber, String nodeId);
    List selectStepInformation(String standardOperasionId, Number objectRevision, Number NOT_USED_YET, Number operationNumber, Number stepNumber);
    /**
     * Clears the link for several operation numbers at once, passed as an array.
     */
    int updateStandardOperationObjectToNull(String logicalObjectId, Number logicalObjectRevision, Number[] logicalOperationNumber);
    int updateObjectIdToNull(String logicalObjectId, Number logicalObjectRevision, Number expectedLogicalOperationNumber, Number parameterOperationNumber);
    boolean selectIfRowExists(String logicalObjectId, Number logicalObjectRevisionId, Number NOT_USED_YET, Number expectedLogicalOperationNumber, Number LogicalStepNumber);
    /**
     * Returns a sequence value as a String.
     */
    String selectSequence();

    List selectPlanInformation(String logicalStandardObjectId);
    String selectRevisionStatus(String contextObjectId);
    /**
     * The third argument is a Number despite its name logicalObjectId.
     */
    int updateStandardOperationObjectId(String logicalNewObjectId, String StandardOperationObjectId, Number logicalObjectId, Number logicalOperationNumber);
    int updateStandardOperationStepObjectId(String newObjectId, String standardOperationObjectId, Number logicalStepNumber);
    String selectFolder(String objectId);
    
    List selectStandardOperationInformation(String objectId);

    /**
     * The longer overload adds an approval value as a filter.
     */
    String selectOperationNumber(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber);
    String selectRevisionStatus(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber);

    /**
     * Argument order is positional, with Numbers between Strings; check each position against the
     * implementation.
     */
    void insertStandardOperationInformation(String operationObjectId, String linkPrevalueobjectId, String allianceId, String initialDatabaseUser, Number updateNumber,
            Number originalProcessStepNumber, Number queueSource, Number loadMonitor, String initialUpdateConnection, String updateConnection);

    int updateStandardOperationInformation(String expectedObjectId, String expectedRevisionStatus, String expectedPrivAlias, String contextStandardObjectId);
    
    int updateStandardStepObjectId(String expectedOperationObjectId, String expectednewObjectId, Number expectedOperationNumber, Number expectedStepNumber);
    
    List selectObjectRevision(String expectedObjectId);
    void insertObjects(String expectedObjectId, Number expectedObjectRevision);
    List<Map<String, Object>> selectOperationInformation(String objectId);

    String selectOperationNumber(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber, Number approValue);
    Number selectPlanUpdateNumber(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber);
    /**
     * Looks up the operation key for an existing standard operation node, given as a String id.
     */
    Number selectOperationKey(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber, String LExistingstdOperNodeId);
    List<Map<String, Object>> selectEveryNodeRow(String objectId, Number objectRevisionId, Number operationNumber);
    List<Map<String, Object>> selectLinkInformation(String objectId, Number objectRevisionId, String nodeId);
    List<Map<String, Object>> selectNotificationInformation(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber, String nodeId);
    /**
     * Copies a node; node title is a Number while return-to operation and condition fields are
     * Strings.
     */
    void insertNewNode(String objectId, Number objectRevisionId, String nodeNo, String newNodeId, String partialObjectType, 
            Number nodeTitle, Number parentNodeLeft, Number parentNodeDown, String nodeDesc, String returnToOperationNumber, String referencedConditionNo, String conditionVar,
            Number conditionListNo);
    int updateReturnToOperationKey(Number operationKey, String objectId, Number objectRevisionId, String nodeId);
    /**
     * Creates a link between two nodes, which are given by Number reference numbers.
     */
    void insertInformationIntoLink(String objectId, Number objectRevisionId, String linkNo, String linkTitle, Number fromNodeRefNo, Number toNodeRefNo, Number linkDeaultFlag, 
            Number ckeckAnswerNo, String actualAnswerNo, String answerDesc, String tabLabel);
    /**
     * Step number comes before operation number here, unlike most methods in this DAO.
     */
    void insertInformationIntoNotification(String objectId, Number objectRevisionId, Number stepNumber, Number operationNumber, String nodeId, String linkId, 
            String notificationState, String notificationUstateBy, String notificationStateDate, String notificationStateDateTimezone, String notificationILock, String notificationUlockBy, String notificationUlockDate);
    /**
     * The one-argument form reads the object's standard id; the two-argument form adds a standard
     * id filter.
     */
    String selectStandardObjectId(String Object_Id);
    
    List selectOperationStepInformation(String objectId, Number objectRevisionId, Number operationNumber, Number stepNumber, String approvedFlag);
    int updateStandardObjectId(String expectedNewId, Number expectedObjectRevision, Number expectedOperationNumber);
    int updateStandardStepObjectIds(String newId, Number stdOperationRevisionId, Number operationNumber, Number stepNumber);
    
    Map selectStandardOperationInformationRows(String expectedOperationObjectId);
    boolean selectStandardOperationExists(String newId);   
    List selectVariablesInDataCollectionOfStandardOperation(String standardOperationId);
    String selectOperationTitle(String objectId, Number objectRevisionId, Number stdOperationNo, Number stdOperationSeq, Number approvedFlag);
    Map selectPlanNumber(String objectId);
    
    String selectStandardObjectId(String objectId, String standardId);
    /**
     * These lookups find the latest and the previous revisions; the update below relinks from
     * previous to latest.
     */
    String selectStandardOperationLatestRevObjectId(String newId);
    String selectPreviousStandardOperationObjectId(String newStdObjectId);
    Number selectLatestRevStdOper(String newObjectId);

    int updateLatestStandardOperationrevObjectId(String latestStandardObjectId, String previousStandardObjectId);    
    /**
     * logicalWorkingFlag is a boolean that switches which plans are listed.
     */
    List selectPlanConsistingStandardOperation(String logicalObjectId, Number logicalObjectRevision, 
            String logicalNewId, boolean logicalWorkingFlag);
    
    
    /**
     * Sets the batch flag for a user on one operation of a plan revision.
     */
    int updateBatchFlag(String objectId, String contextUserId, 
            Number object_revision_id, Number operation_number);
    int updateOperationBatchFlag(String objectId, Number contextRevisionId,
            Number operationNumber, Number stepNumber, String loadMonitor, String processStatus);
    /**
     * The revision id is passed as a String here, though other methods use Number.
     */
    void insertStandardOperationSecurityGroup(String objectId, String userId, String updateConnection, String objectRevisionId, String securityGroup, String allianceId);
    
    boolean stdTextWithVariableExists(String contextObjectId, Number parObjectRevisionId, Number parOperationNumber);
    boolean stdOperExtRevExists(String contextObjectId, String linkedStdOperObjectId);

    /**
     * Answers only whether the first revision was made in this system.
     */
    boolean isFirstRevisionCreatedThroughSolumina(String objectId);
    Map getStdOperCurrentRev(String expectedObjectId);
    /**
     * The operation and step overloads place the revision id in different positions; check each
     * call.
     */
    void updateStdOperPlanOper(String updateStdOperObjectId, String expectrdStdOperObjectId, Number updateOperationNumber, Number updateSequence, Number planOperObjectRevId, Number updateOperNumber);
    void updateStdOperPlanStep(String updateStdOperObjectId, String expectrdStdOperObjectId, Number updateOperationNumber, Number updateSequence, Number updateStepNumber, Number planOperObjectRevId);
     /**
      * Three forms of the same lookup: one row, all rows, or titles as string maps.
      */
     Map<String, Object> selectStdOperationInfo(String contextObjectId, String linkedStdOperObjectId);
     List<Map<String, Object>> selectStdOperationInfoList(String contextObjectId, String linkedStdOperObjectId);
     List<Map<String, String>> selectStdOperationInfoTitle(String contextObjectId, String linkedStdOperObjectId);
}
