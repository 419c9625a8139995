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
	 * Deletes a single notification, identified by type and id.
	 */
	public int deletePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber , String stepNumber);
		
	/**
	 * Sets the value of one notification and returns the rows changed. Zero means it does not
	 * exist.
	 */
	public int updatePlanNotification(String planId, Number planVersion, Number planRevision, Number planAlterations, String  operationNo, String stepNo,  String newStepNo);
	
	public List selectPlanInformation(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	public String selectPlannedLocationId(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	public String selectPlannedWorkLocationFromOperationDescription(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber);
	
	public String selectUniqueId(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Updates the operation descriptions for all operation numbers in the array in one call.
	 */
	public int updateOperationDescription(String planId, Number operationKey, Number[] operationUpdateNumber);


	/**
	 * Returns true when a notification with this type, value and unit already exists. Use it
	 * before insertPlanNotification to avoid duplicates.
	 */
	public boolean selectNotificationExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber,String stepNumber, String referenceId);


	/**
	 * Inserts a notification together with the work order number, operation, step and lot it came
	 * from.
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
	 * Points an image list entry at a new object id. updateImageListLatestObjectId does the same
	 * and also sets the link description and instruction group.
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
	 * Like updateImageListObjectId, but also stores the link description and instruction group id.
	 */
	public int updateImageListLatestObjectId(String newObjectId, String planId, Number operKey,
			Number stepKey, Number stepUpdtNo,  String refId, String objectDatColId, String oldObjectId,
			Number planUpdateNo, String latestRevFlag);
}
