package com.alvotor.solumina.sfpl.dao;

import java.util.List;

/**
 * Data access for plan notifications and for the plan, operation and step text those notifications
 * touch.
 */
public interface IPlanNotificationDao {


	/**
	 * Deletes every notification of the type on the plan version. The overload with notificationId
	 * deletes one notification only.
	 */
	public int deletePlanNotification(String planId, Number revision, Number planNumber, Number sequence, String notificationType);
			
	/**
	 * Deletes a single notification, identified by type and id.
	 */
	public int deletePlanNotification(String planId, Number revision, Number planNumber, Number sequence, String notificationType , String notificationId);
		
	/**
	 * Sets the value of one notification and returns the rows changed. Zero means it does not
	 * exist.
	 */
	public int updatePlanNotification(String planId, Number revision, Number planNumber, Number sequence, String  notificationType, String notificationId,  String notificationValue);
	
	public List selectPlanInformation(String planId, Number revision, Number planSequence, Number sequence);
	
	public String selectPlannedLocationId(String planId, Number revision, Number planNumber2, Number sequence, String units_sysid);

	public String selectPlannedWorkLocationFromOperationDescription(String planId, Number revision, Number planSequence2,
			Number sequence, String taskID);
	
	public String selectUniqueId(String planId, Number revision, Number planSequence2, Number sequence);
	
	/**
	 * Updates the operation descriptions for all operation numbers in the array in one call.
	 */
	public int updateOperationDescription(String planId, Number revision, Number[] operationNumber);


	/**
	 * Returns true when a notification with this type, value and unit already exists. Use it
	 * before insertPlanNotification to avoid duplicates.
	 */
	public boolean selectNotificationExists(String planId, Number revision, Number planNumber, Number sequence,
			String notificationType,String notificationValue, String unit_sysid);


	/**
	 * Inserts a notification together with the work order number, operation, step and lot it came
	 * from.
	 */
	public void insertPlanNotification(String planId, Number revision, Number planNumber, Number sequence,
			String notificationType, String notificationId, String notificationValue2, String site, String wo_number,
			String wo_operation,  String wo_step, String lotNum, String userId);


	public String selectTaskId(String planId, Number revision, Number planNumber, Number sequence);

	public List selectStandardOperation( String planId, Number revision, Number planNumber,
			Number sequence, String operation, Number testNumber);
	
	
	public String selectNeedsReviewFlag(String planId, Number revision, Number planNumber, Number sequence);


	/**
	 * Moves rows from revision to newRevision and returns the number of rows changed.
	 */
	public int updatePlanRevision(Number revision, String planId, Number planNumber, Number sequence, Number newRevision);


	/**
	 * Points an image list entry at a new object id. updateImageListLatestObjectId does the same
	 * and also sets the link description and instruction group.
	 */
	public int updateImageListObjectId(String planId, String objectId, Number revision,
			Number planNumber, Number sequence,  String textId, String textId2,
			Number lineNumber);


	public String selectPlanText(String planId, Number revision, String textId);
	
	public  String selectOperationText(String planId, Number revision, Number operationNumber, String textId);
	
	public String selectStepText(String planId, Number revision, Number operationNumber, Number stepNumber, String textId);


	/**
	 * The plan, operation and step text updates differ only in how many keys they take. The text
	 * goes at the level the keys identify.
	 */
	public int updatePlanText(String planId, String textData, Number revision, String textId);


	public int updateOperationText(String planId, String textData,  Number revision, Number operationNumber, String textId);


	public int updateStepText(String planId, String textData, Number revision, Number operationNumber, Number stepNumber,
			String textId);


	/**
	 * The Htref updates write text together with an id and a click value, at plan, operation or
	 * step level.
	 */
	public int updateHtrefPlanText(String planId, String textData, String id, String click, Number revision, String textId);


	public int updateHtrefOperText(String planId, String textData, String id, String click, Number revision,
			Number operationNumber, String textId);
	
	public int updateHtrefStepText(String planId, String textData, String id, String click, Number revision,
			Number operationNumber, Number stepNumber, String textId);
	
	/**
	 * Like updateImageListObjectId, but also stores the link description and instruction group id.
	 */
	public int updateImageListLatestObjectId(String planId, String objectId, Number revision,
			Number planNumber, Number sequence,  String textId, String textId2, String linkDescription,
			Number lineNumber, String instructionGroupID);
}
