package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface definition for work package data access operations.
 */
public interface IWorkPackageDao 
{
	/**
	 * Select the work package status
	 * @param workPackageId - work package identifier
	 * @return status
	 */
	public String selectWorkPackageStatus(String workPackageId);
	
	/**
	 * Make sure a work package exists
	 * @param workPackageId - work package ID
	 * @return true if work package exists; false otherwise.
	 */
	public boolean selectIsWorkPackageExists(String workPackageId);
	
	/**
	 * Select a collection of plans that are associated with a work package
	 * @param workPackageId - work package ID
	 * @return collection of plans
	 */
	public List selectWorkPackagePlans(String workPackageId);

	/**
	 * Insert work package information.
	 * @param workPackageId - work package identifier
	 * @param siteId - site identifier
	 * @param description - description of work package
	 * @param status - work package status value
	 * @param ownerId - work package owner identifier (user id)
	 * @param ownerType - work package owner type (user)
	 * @param workLocation - work package work location (site id)
	 * @param startDate - work package start date
	 * @param endDate - work package end date
	 * @param text1 - generic text field
	 * @param text2 - generic text field
	 * @param text3 - generic text field
	 * @param text4 - generic text field
	 * @param text5 - generic text field
	 * @param createdDate - create date
	 * @param modifiedDate - modification date
	 */
	public void insertWorkPackage(String workPackageId, String siteId, String description, String status, String ownerId, 
			String ownerType, String workLocation, Date startDate, Date endDate, String text1, 
			String text2, String text3, String text4, String text5, Date createdDate, Date modifiedDate);
	
	/**
	 * Insert a work package.
	 * @param planId - plan identifier
	 * @param siteId - site identifier
	 * @param description - description of work package
	 */
	public void insertWorkPackage(String planId, String siteId, String description);
	
	/**
	 * Update work package information.
	 * @param workPackageId - work package identifier
	 * @param siteId - site identifier
	 * @param description - description of work package
	 * @param status - work package status value
	 * @param ownerId - work package owner identifier (user id)
	 * @param ownerType - work package owner type (user)
	 * @param workLocation - work package work location (site id)
	 * @param text1 - generic text field
	 * @param startDate - work package start date
	 * @param endDate - work package end date
	 * @param text2 - generic text field
	 * @param text3 - generic text field
	 * @param text4 - generic text field
	 * @param text5 - generic text field
	 * @param text6 - generic text field
	 * @param createdDate - create date
	 * @param modifiedDate - modification date
	 */
	public void updateWorkPackage(String workPackageId, String siteId, String description, String status, String ownerId, 
			String ownerType, String workLocation, String text1, Date startDate, Date endDate, String text2, 
			String text3, String text4, String text5, String text6, Date createdDate, Date modifiedDate);
	
	/**
	 * Update the work package.
	 * @param workPackageIdentifier - work package identifier
	 * @param siteId - site identifier
	 * @param planId - plan identifier
	 * @param planRevision - plan revision
	 * @param planTask - plan task
	 */
	public void updateWorkPackageForSinglePlan(String workPackageIdentifier, String siteId, String planId, Number planRevision, Number planTask);

	/**
	 * Update the work package for all plans.
	 * @param workPackageIdentifier - work package identifier
	 * @param siteId - site identifier
	 */
	public void updateWorkPackageForAllPlans(String workPackageIdentifier, String siteId);

	/**
	 * Determine whether the work package has inspection plans.
	 * @param workPackageIdentifier - work package identifier
	 * @return true if work package has inspection plans; false otherwise.
	 */
	public boolean selectWorkPackageHasInspPlans(String workPackageIdentifier);
	
	/**
	 * Update the work package for all inspection plans.
	 * @param workPackageIdentifier - work package identifier
	 * @param siteId - site identifier
	 */
	public void updateWorkPackageForAllInspPlans(String workPackageIdentifier, String siteId);
	
	/**
	 * Delete work package.
	 * @param workPackageIdentifier - work package identifier
	 */
	public void deleteWorkPackage(String workPackageIdentifier);

	/**
	 * Select the change document IDs.
	 * @param workOrderNumber - work order number
	 * @param operationNumber - operation number
	 * @param stepNumber - step number
	 * @param sourceRevision - source revision
	 * @return collection of change document information.
	 */
	public List selectChangeDocId(String workOrderNumber, Number operationNumber, Number stepNumber, Number sourceRevision);

	/**
	 * Select the plan type for a plan ID.
	 * @param planId - plan ID
	 * @return information about the plan type.
	 */
	public String selectPlanType(String planId);

	/**
	 * Select whether an inspection plan definition exist.
	 * @param mfInspectionId - inspection ID
	 * @return true if the definition exists; false otherwise.
	 */
	public boolean selectInspectionDefExist(String mfInspectionId);

	/**
	 * Select the PWP ID.
	 * @param sourceOrder - source order
	 * @param sourceOperationNumber - source operation number
	 * @param sourceWi - source work instruction
	 * @param wiRevision - work instruction revision
	 * @return string value of the PWP ID.
	 */
	public String selectPwpId(String sourceOrder, Number sourceOperationNumber, Number sourceWi, Number wiRevision);
	
	/**
	 * Get all Active Task having ORDER_BOM.
	 * @param orderNumber - work order to be checked
	 * @param isCompletePlan - complete plan flag
	 * @return collection all the routings/objects which is related to order_bom object
	 */
	public List selectActiveTasks(String orderNumber, boolean isCompletePlan);

	/**
	 * Select inspection plan information
	 * @param mfInspectionId - inspection identifier
	 * @param srcInspPlanRevision - source inspection revision
	 * @return a map of values.
	 */
	public Map selectInspectionPlanInformation(String mfInspectionId, String srcInspPlanRevision);

	/**
	 * Select flag indicating if an owner is a supplier.
	 * @param ownerId - owner ID
	 * @param ownerType - owner type
	 * @return string value of flag indicating if the owner is a supplier.
	 */
	public String selectOwnerType(String ownerId, String ownerType);

	/**
	 * Select the information for work package.
	 * @param workPackId - work package ID
	 * @return result set collection.
	 */
	public Map selectWorkPacakgeInformation(String workPackId);

	/**
	 * Select the EBOM compare tab information.
	 */
	public List selectEbomCompareTab(String mfReleaseId, String coOrderType, String coNorthCarolina, String coRevisionValue, String node);

	/**
	 * Update the release package for MM.
	 */
	public int updateReleasePackageForMM(String id, String workOrderType, String ebom);

	/**
	 * Select is supplier location flag.
	 * @param targetOwner - target owner
	 * @param targetOwnerType - target owner type
	 * @return flag indicating if this owner is for a supplier location
	 */
	public String selectIsSupplierLocationFlag(String targetOwner, String targetOwnerType);

	/**
	 * Update the standard operation information in a release package.
	 * @param releasePackageId
	 */
	public void updateStandardOperationInfo(String releasePackageId);

	/**
	 * Get the work location from the work package
	 * 
	 * @param workPackageID
	 *            the work package ID
	 * 
	 * @return the work location
	 */
	public String selectWorkLocation(String workPackageID);

	/**
	 * Select the PWP ID for an inspection definition.
	 * @param planId - plan ID
	 * @param mfInspectionId - inspection ID
	 * @param inspectionRevision - inspection revision
	 * @return the PWP ID
	 */
	public String selectPwpIdForInspectionDef(String planId, String mfInspectionId, Number inspectionRevision);

	/**
	 * Select the PWP ID for an inspection plan.
	 * @param planId - plan ID
	 * @param planRevision - plan revision
	 * @return the PWP ID
	 */
	public String selectPwpIdForInspectionPlan(String planId, Number planRevision);

	/**
	 * Select the MM objects under a release package.
	 * @param orderNumber - release package number
	 * @return collection of MM objects
	 */
	public List selectMMObjectUnderReleasePackage(String orderNumber);

	/**
	 * Get all Active Task having ORDER_BOM for the complete plan action.
	 * @param orderNumber - work order to be checked
	 * @return collection all the routings/objects which is related to order_bom object
	 */
	public List selectActiveTaskOrderBomForCompletePlanAction(String orderNumber);

	/**
	 * Update the release package for process plan.
	 * @param relPackNumber - release package ID
	 * @param planId - plan ID
	 * @param sourceRevision - source revision
	 * @param previousRevision - previous revision
	 * @param repackCheckedIn - new status
	 * @return update count
	 */
	public int updateReleasePackageForProcessPlan(String relPackNumber, Number planId, Number sourceRevision, Number previousRevision,
												String repackCheckedIn);

	/**
	 * Update release package for the inspection plan.
	 * @param releasePackageID - release package ID
	 * @param planId - plan ID
	 * @param mfInspectionId - inspection ID
	 * @return update count
	 */
	public int updateReleasePackageForInspectionPlan(String releasePackageID, Number planId, String mfInspectionId);

	/**
	 * Update status for MM Object
	 * @param mmObjectId - MM object ID
	 * @param newStatus - new status value
	 * @return update count
	 */
	public int updateReleasePackageForMMObject(
			String mmObjectId, String newStatus);

	/** 
	 * Update the release package for inspection definition
	 * @param releasePackageID - release package ID
	 * @param inspectionId - inspection ID
	 * @param inspectionRevision - inspection revision
	 * @param newStatus - new status value
	 * @return update count
	 */
	public int updateReleasePackageForInspectionDef(String releasePackageID, String inspectionId, Number inspectionRevision,
			String newStatus);
}
