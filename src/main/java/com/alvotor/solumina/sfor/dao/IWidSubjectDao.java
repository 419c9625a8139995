/*
 * Declares reads and writes of order subjects and their operation links, covering inclusion flags,
 * alteration and discrepancy ids, notes, standard flags, node types and hold checks. Most methods
 * take an orderId. Several list arguments (subjectList, operationKeyList, excludeOperList,
 * subjectNumberList) arrive as single Strings while other methods take one key at a time. Return
 * types mix raw List and Map with typed List<Map<String, Object>>.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for the SFWID_SUBJECT table. 
 */
public interface IWidSubjectDao 
{
	/**
	 * Takes both a full plan key with planUpdateNumber and an orderId, plus an optional-flag
	 * String, and returns a raw List.
	 */
	List selectOperationReverseAndDescriptionAndPlanSubjectOperation(String planId, Number planVersion, Number planRevision, Number planAlteration, Number planUpdateNumber, Number subjectNumber, String orderId, String operationOptionalFlag);

	List selectOperationKey(String orderId, Number displayNumber, String flag,Number stepKey);

	Map selectOrderDescriptionAndPlanSubjectAndDescription(String orderId, Number subjectNumber);

	boolean isTaskGroupWithHold(String orderId, Number subjectNumber);

	void insertOperationSubject(String orderId, String flag, String userId, String alterationId, String planId, Number versionNumber,Number subjectNumber);

	/**
	 * notes is written only when setNotes is true.
	 */
	int updateOperationSubject(String flag,String alterationId, String orderId,Number subjectNumber, String orderRevision, Number operationKey, String notes, boolean setNotes, String discrepancyId, Number discrepancyLineNumber	);

	boolean selectOperationSubjectExists(String orderId, Number operationKey, String flag, Number subjectNumber);

	/**
	 * The overload with a boolean leaves out rows of subjectNumber only when hasSubjectNumber is
	 * true; the other always leaves them out.
	 */
	boolean selectOperationSubjectExists(String orderId, Number operationKey, String flag, boolean hasSubjectNumber, Number subjectNumber);

	List selectIncludedSubjectNumbers(String orderId, Number operationKey);

	/**
	 * Seven-argument form without orderRevision, notes or setNotes. flag and alterationId come
	 * first, then the order, subject and operation keys.
	 */
	int updateOperationSubject(String flag, String alterationId, String orderId, Number subjectNumber, Number operationKey, String discrepancyId, Number discrepancyLineNumber);
	
	int updateOperationDescription(String flag, String orderId,Number operationKey);

	/**
	 * Adds alterationId and stepKey to the three-argument form above.
	 */
	int updateOperationDescription(String flag, String alterationId, String orderId, Number operationKey, Number stepKey);

	int updateAlterationId(String flag, String orderId,	Number operationKey);

	int selectIncludedOperationNumber(String orderId, Number subjectNumber);

	List selectIncludedSubjectNumberWithHold(String orderId, Number operationKey, Number subjectNumber);

	/**
	 * Drops the subjectNumber argument of the three-argument form.
	 */
	List selectIncludedSubjectNumberWithHold(String orderId, Number operationKey);

	List selectInlcudedOpeationInfoList(String orderId, Number subjectNumber);

	/**
	 * This overload has no operationKey argument, unlike the two-argument one.
	 */
	List selectIncludedSubjectNumbers(String orderId);

	List selectOperationSubjectNumber(String orderId, Number operationKey);

	List selectLotSerialId(String orderId);

	List selectExcludedOperationKeys(String orderId);

	List selectIncludedOperations(String orderId, String flag, Number subjectNumber);

	String selectTaskGroupStatus(String orderId, Number subjectNumber);
	
	/**
	 * subjectStatus is a String passed alongside the numeric keys, the same type
	 * selectTaskGroupStatus returns.
	 */
	boolean selectTaskGroupExists(String orderId , Number operationKey, Number subjectNumber, String subjectStatus);

	String selectStandardFlag(String orderId, Number operationKey, Number stepKey);

	String selectSubjectTitle(String orderId, Number subjectNumber);

	int updateNodeType(String orderId, Number operationKey, String calledFrom);

	/**
	 * Keys by a String nodeId where updateNodeType keys by a Number operationKey; both take
	 * calledFrom as a String.
	 */
	int updateOrderNodeType(String orderId, String nodeId, String calledFrom);

	int updateAlterFlag(String orderId, Number operationKey, String alterFlag);
	
	List selectSubjectOperations(String orderId, Number operationKey, Number subjectNumber);

	String selectSubjectStandardFlag(String orderId, Number subjectNumber);

	/**
	 * Write counterpart of selectSubjectStandardFlag; both key on (orderId, subjectNumber).
	 */
	int updateOperationSubjectStandardFlag(String orderId, Number subjectNumber, String standardFlag);
	
	List selectDiscrepancyFromSubject(String orderId, Number operationKey);

	boolean selectDiscrepancyOperationExists(String discrepancyId, Number discrepancyLineNumber);

	/**
	 * This check and the three after it take a whole list as one String. The signatures fix no
	 * delimiter, so caller and implementation must agree on one.
	 */
	boolean selectIncludedOperationExists(String orderId, String excludeOperList );
	
	boolean isAnyOperationIncludedInOtherTaskGroup( String orderId, String subjectList);

	boolean isIncludedOperationNotInTaskGroupsExists(String orderId, String subjectList);

	boolean selectNonCloseAndNonExcludeOperationExists(String orderId, String operationKeyList);

	boolean selectOperationActiveOrInOtherSubjectExists(String orderId, String subjectNumberList);

	Map selectOrderDescription(String orderId);

	/**
	 * Shares the (orderId, subjectNumber) signature and String result of selectTaskGroupStatus.
	 */
	String getOrderSubjectStatus(String orderId, Number subjectNumber);

	List<Map<String, Object>> selectOperations(String orderId, Number stepKey);
	
	List<Map<String, Object>> selectOperationSubjectInformation(String orderId);

	Map<String, Object> selectOrderNodeInformation(String orderId, Number operKey);

}
