package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for the SFWID_SUBJECT table. 
 */
public interface IWidSubjectDao 
{
	/**
	 * Long composite select; argument order must match exactly, since many parameters share the
	 * Number type.
	 */
	List selectOperationReverseAndDescriptionAndPlanSubjectOperation(String orderId, Number orderRevision, Number scopeId, Number subjectId, Number planRevision, Number parentNodeId, String sessionUserId, String operationId);

	List selectOperationKey(String orderId, Number orderRevision, String planId,Number orderOperationNumber);

	Map selectOrderDescriptionAndPlanSubjectAndDescription(String orderId, Number orderRevision);

	boolean isTaskGroupWithHold(String orderId, Number taskGroupNumber);

	void insertOperationSubject(String orderId, String planId, String workCenter, String locationCode, String sessionUserId, Number subjectId,Number orderRevision);

	/**
	 * Included is a primitive boolean here, while other methods pass included flags as Number.
	 */
	int updateOperationSubject(String workCenter,String locationCode, String modifiedBy,Number accountId, String sessionUserId, Number subjectNumber, String orderStepId, boolean included, String objectType, Number revision	);

	boolean selectOperationSubjectExists(String orderId, Number orderOperationNumber, String planId, Number orderRevision);

	/**
	 * The overload with a boolean filters on the included state; the other ignores it.
	 */
	boolean selectOperationSubjectExists(String orderId, Number orderOperationNumber, String planId, boolean included, Number orderRevision);

	List selectIncludedSubjectNumbers(String orderId, Number orderRevision);

	/**
	 * Same method name as the overload above but with a different parameter list; the order
	 * subject id is a String here.
	 */
	int updateOperationSubject(String orderId, String orderSubjectId, String orderSubjectType, Number orderOperationNumber, Number orderRevision, String modifiedBy, Number accountId);
	
	int updateOperationDescription(String orderId, String operationDescription,Number orderOperationNumber);

	int updateOperationDescription(String orderId, String operationDescription, String modifiedBy, Number orderOperationNumber, Number orderRevision);

	int updateAlterationId(String orderId, String alterationId,	Number workEntityId);

	/**
	 * Returns a primitive int, unlike the other selects, which return Number.
	 */
	int selectIncludedOperationNumber(String orderId, Number orderRevision);

	/**
	 * Adds a subject number filter to the two-argument version below.
	 */
	List selectIncludedSubjectNumberWithHold(String orderId, Number orderRevision, Number subjectNumber);

	List selectIncludedSubjectNumberWithHold(String orderId, Number orderRevision);

	/**
	 * Note the misspellings in the method name when calling it.
	 */
	List selectInlcudedOpeationInfoList(String orderId, Number orderRevision);

	/**
	 * This overload has no revision argument, unlike the one above.
	 */
	List selectIncludedSubjectNumbers(String orderId);

	List selectOperationSubjectNumber(String orderId, Number orderRevision);

	List selectLotSerialId(String orderId);

	List selectExcludedOperationKeys(String orderNumber);

	List selectIncludedOperations(String orderId, String planId, Number orderRevision);

	String selectTaskGroupStatus(String orderId, Number taskGroupNumber);
	
	boolean selectTaskGroupExists(String orderId , Number taskGroupNumber, Number orderRevision, String sessionUserId);

	String selectStandardFlag(String orderId, Number revision, Number taskGroupNumber);

	String selectSubjectTitle(String orderId, Number revision);

	int updateNodeType(String orderId, Number orderRevision, String nodeType);

	int updateOrderNodeType(String orderId, String nodeType, String sessionUserId);

	int updateAlterFlag(String orderId, Number orderRevision, String updatedBy);
	
	List selectSubjectOperations(String orderId, Number revision, Number subjectId);

	String selectSubjectStandardFlag(String orderId, Number subjectId);

	int updateOperationSubjectStandardFlag(String orderId, Number orderRevision, String updatedBy);
	
	List selectDiscrepancyFromSubject(String orderId, Number subjectNumber);

	boolean selectDiscrepancyOperationExists(String orderId, Number subjectNumber);

	boolean selectIncludedOperationExists(String orderId, String orderStepId );
	
	boolean isAnyOperationIncludedInOtherTaskGroup( String orderId, String orderStepId);

	/**
	 * Unlike the neighbouring checks, the sender id comes first here.
	 */
	boolean isIncludedOperationNotInTaskGroupsExists(String senderId, String orderId);

	boolean selectNonCloseAndNonExcludeOperationExists(String orderId, String orderStepId);

	boolean selectOperationActiveOrInOtherSubjectExists(String orderId, String orderStepId);

	Map selectOrderDescription(String orderId);

	String getOrderSubjectStatus(String orderId, Number orderRevision);

	List<Map<String, Object>> selectOperations(String orderNumber, Number orderRevision);
	
	List<Map<String, Object>> selectOperationSubjectInformation(String orderId);

	Map<String, Object> selectOrderNodeInformation(String orderNumber, Number orderRevision);

}
