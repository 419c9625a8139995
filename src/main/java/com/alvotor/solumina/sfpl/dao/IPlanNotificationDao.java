package com.alvotor.solumina.sfpl.dao;

import java.util.List;

/**
 * Data access for plan notifications and for the plan, operation and step text those notifications
 * touch.
 */
public interface IPlanNotificationDao {


	/**
	 * Deletes every notification of the plan operation, whatever its step. The overload with
	 * stepNumber deletes only that step's notifications.
	 */
	public int deletePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);
			
	/**
	 * Deletes the notifications of the given operation and step.
	 */
	public int deletePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber , String stepNumber);
		
	/**
	 * Moves the notifications of operationNo from stepNo to newStepNo and returns the rows
	 * changed. Zero means none matched.
	 */
	public int updatePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String  operationNo, String stepNo,  String newStepNo);
	
	public List selectPlanInformation(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	public String selectPlannedLocationId(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	public String selectPlannedWorkLocationFromOperationDescription(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber);
	
	public String selectUniqueId(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Sets the change level of the operation description to MINOR. Only the first element of
	 * operationUpdateNumber is used.
	 */
	public int updateOperationDescription(String planId, Number operationKey, Number[] operationUpdateNumber);


	/**
	 * Returns true when a notification with this operation number, step number and referenceId
	 * already exists. Use it before insertPlanNotification to avoid duplicates.
	 */
	public boolean selectNotificationExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber,String stepNumber, String referenceId);


	/**
	 * Inserts a notification for the new and used object ids and revisions, at the given
	 * operation and step.
	 */
	public void insertPlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String objectTag, String newObjectId, String newRevision, String usedObjectId, String usedRevision,
			String propagationAction,  String referenceId, String operationNumber, String stepNumber);


	public String selectTaskId(String planId, Number planVersion, Number planRevision, Number planAlterations);

	public List selectStandardOperation( String planId, Number planVersion, Number planRevision,
			Number planAlterations, String standardOperationObjectId, Number standardOperationRevision);
	
	
	public String selectNeedsReviewFlag(String planId, Number planVersion, Number planRevision, Number planAlterations);


	/**
	 * Moves rows from oldRevision to newRevision and returns the number of rows changed.
	 */
	public int updatePlanRevision(Number newRevision, String planId, Number planVersion, Number oldRevision, Number planAlterations);


	/**
	 * Points an image list entry from oldObjectId to newObjectId. updateImageListLatestObjectId
	 * does the same and also matches objectDatColId and sets latestRevFlag.
	 */
	public int updateImageListObjectId(String newObjectId, String planId, Number operKey,
			Number stepKey, Number stepUpdtNo,  String refId, String oldObjectId,
			Number planUpdateNo);


	public String selectPlanText(String planId, Number planUpdateNumber, String textType);
	
	public  String selectOperationText(String planId, Number operKey, Number operUpdateNumber, String textType);
	
	public String selectStepText(String planId, Number operKey, Number stepKey, Number stepUpdateNumber, String textType);


	/**
	 * The plan, operation and step text updates differ only in how many keys they take. The text
	 * goes at the level the keys identify.
	 */
	public int updatePlanText(String planText, String planId, Number planUpdateNumber, String textType);


	public int updateOperationText(String operText, String planId,  Number operKey, Number operUpdateNumber, String textType);


	public int updateStepText(String stepText, String planId, Number operKey, Number stepKey, Number stepUpdateNumber,
			String textType);


	/**
	 * The Htref updates write the URL prefix and params of the row given by refId, at plan, operation
	 * or step level.
	 */
	public int updateHtrefPlanText(String urlPrefix, String urlParams, String refId, String planId, Number planUpdateNumber, String textType);


	public int updateHtrefOperText(String urlPrefix, String urlParams, String refId, String planId, Number operKey,
			Number operUpdateNumber, String textType);
	
	public int updateHtrefStepText(String urlPrefix, String urlParams, String refId, String planId, Number operKey,
			Number stepKey, Number stepUpdateNumber, String textType);
	
	/**
	 * Like updateImageListObjectId, but also matches objectDatColId and sets latestRevFlag when it
	 * is not empty.
	 */
	public int updateImageListLatestObjectId(String newObjectId, String planId, Number operKey,
			Number stepKey, Number stepUpdtNo,  String refId, String objectDatColId, String oldObjectId,
			Number planUpdateNo, String latestRevFlag);
}
