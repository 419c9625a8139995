package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for release packages and the planned actions grouped in them.
 */
public interface IReleasePackageDao {
	/**
	 * Returns the release package row for a package number as a map.
	 */
	public Map selectReleasePackageInfo(String releasePackageId);
	/**
	 * Updates the planned action with the values passed as user input
	 * 
	 * @return
	 */
	public int updatePlannedAction(String plannedActionId, 
			String releasePackageId,
			String changeRequestId, 
			String impactedObjectId, 
			String affectedObjectId,
			String resultingObjectId, 
			String itemId, 
			String bomId,
			String objectId, 
			String planId, 
			Number planVersion, 
			Number planRevision, 
			Number planAlterations, 
			String orderId, 
			String inspPlanId,
			Number inspPlanRevision, 
			String inspOrderId, 
			String inspItemId, 
			String ownerCode, 
			Number inspDefRevision, 
			String plannedActionStatus, 
			String updtUserId);
	
	
	/**
	 * gets the impacted object information for the passed part number
	 * 
	 * @param impactedObjectId
	 * @param changeRequestId
	 * @return
	 */
	public Map<String,Object>  selectImpactedObjectInfo(String impactedObjectId, String changeRequestId);
	
	
	/**
	 * gets the resulting object information for the passed part number
	 * 
	 * @param resultingObjectId
	 * @param changeRequestId
	 * @return
	 */
	public Map selectResultingObjectInfo(String resultingObjectId, String changeRequestId);
	
	
	/**
	 * updates the release package and the status of the planned action
	 * @param changeRequestId
	 * @param plannedActionId
	 * @param newReleasePackageId
	 * @param updateUserId
	 * @return
	 */
	public int updatePlannedActionReleasePackageAndStatus(String changeRequestId, String plannedActionId, String newReleasePackageId,
			String updateUserId);
	
	
	/**
	 * updates the release package of the planned action
	 * @param changeRequestId
	 * @param plannedActionId
	 * @param newReleasePackageId
	 * @param updateUserId
	 * @return
	 */
	public int updatePlannedActionReleasePackageOnly(String changeRequestId, String plannedActionId, String newReleasePackageId, String updateUserId);
	
	/**
	 * checks whether the release package has completed planned actions
	 * @param changeRequestId
	 * @param plannedActionId
	 */
	public boolean checkForCompletePlanActions(String changeRequestId, String plannedActionId);
	
	
	/**
	 * clears the release package of all its planned actions
	 * @param changeRequestId
	 * @param newReleasePackageId
	 * @param updateUserId
	 * @return
	 */
	public int updateAllPlannedActionReleasePackageNull(String changeRequestId, String newReleasePackageId, 
			String updateUserId);
	
	
	/**
	 * selects the planned actions for the output object
	 */
	public List selectPlannedActionsForOutputObject(String itemId, String bomId, String objectId,
			String planId, Number planVersion, Number planRevision,
			Number planAlterations,
			String orderId,
			String inspPlanId,
		    Number inspPlanRevision, String inspOrderId, String inspItemId, 
		    String ownerCode, Number inspDefRevision);



	/**
	 * updates the planned action when the object is deleted
	 * @return
	 */
	
	public int updatePlannedActionWhenObjectDeleted(String plannedActionId, String changeRequestId, String itemId,
			String bomId, String objectId, String planId, 
			Number planVersion, Number planRevision, Number planAlterations, String orderId, 
			String inspPlanId, Number inspPlanRevision, String inspOrderId, 
			String inspItemId, String ownerCode, Number inspDefRevision, String actionStatus, 
			String updtUserId );


	/**
	 * selects the affected resulting or impacted object
	 * @return
	 */
	
	public List selectAffectedResultingOrImpactedObject(
			 String itemId, String bomId, String objectId,  String planId,
			 Number planVersion, Number planRevision, Number planAlterations,
			 String orderId,
			 String inspPlanId, 
			 Number inspPlanRev, 
			 String inspOrderId, 
			 String inspItemId, 
			 String ownerCode, 
			 Number inspDefRev);
	
	
	/**
	 * selects the affected object information
	 * @param changeRequestId
	 * @param plannedActionId
	 * @return
	 */
	public List selectAffectedObjectInfo(String changeRequestId, String plannedActionId);
	
		
	/**
	 * updates the release package status
	 * @param fromStatus
	 * @param toStatus
	 * @param pwpId
	 * @param updtUserId
	 * @return
	 */
	
	public int updateReleasePackageStatus(String fromStatus, String toStatus, String pwpId,
			String updtUserId);
	
	
	/**
	 * Get the count of the unpackaged planned actions
	 * @param changeRequestId
	 * @return
	 */
	public int selectUnPackagedPlannedActionCount(String changeRequestId);


	/**
	 * updates the status of the planned action
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param plannedActionStatus
	 * @param updtUserId
	 * @return
	 */
	public int updatePlannedActionStatus(String plannedActionId, String changeRequestId, String plannedActionStatus, String updtUserId);
}
