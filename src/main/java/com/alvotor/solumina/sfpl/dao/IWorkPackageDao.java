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
	 * @param description - description of work package
	 * @param notes - work package notes
	 * @param bomNumber - BOM number
	 * @param mfgBomChange - manufacturing BOM change
	 * @param excludeItemListPartsFlag - exclude item list parts flag
	 * @param priority - work package priority
	 * @param startDate - work package start date
	 * @param endDate - work package end date
	 * @param disposition - disposition
	 * @param responsibleUserId - responsible user id
	 * @param effectivityType - effectivity type
	 * @param effectivityFrom - effectivity from
	 * @param effectivityThru - effectivity thru
	 * @param effectivityFromDate - effectivity from date
	 * @param effectivityThruDate - effectivity thru date
	 */
	public void insertWorkPackage(String workPackageId, String description, String notes, String bomNumber, String mfgBomChange, 
			String excludeItemListPartsFlag, String priority, Date startDate, Date endDate, String disposition, 
			String responsibleUserId, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate);
	
	/**
	 * Insert a work package.
	 * @param workPackageId - work package identifier
	 * @param description - description of work package
	 * @param notes - work package notes
	 */
	public void insertWorkPackage(String workPackageId, String description, String notes);
	
	/**
	 * Update work package information.
	 * @param workPackageId - work package identifier
	 * @param description - description of work package
	 * @param notes - work package notes
	 * @param status - work package status value
	 * @param bomNumber - BOM number
	 * @param mfgBomChange - manufacturing BOM change
	 * @param excludeItemListPartsFlag - exclude item list parts flag
	 * @param priority - work package priority
	 * @param startDate - work package start date
	 * @param endDate - work package end date
	 * @param disposition - disposition
	 * @param responsibleUserId - responsible user id
	 * @param effectivityType - effectivity type
	 * @param effectivityFrom - effectivity from
	 * @param effectivityThru - effectivity thru
	 * @param effectivityFromDate - effectivity from date
	 * @param effectivityThruDate - effectivity thru date
	 */
	public void updateWorkPackage(String workPackageId, String description, String notes, String status, String bomNumber, 
			String mfgBomChange, String excludeItemListPartsFlag, String priority, Date startDate, Date endDate, String disposition, 
			String responsibleUserId, String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate);
	
	/**
	 * Update the work package.
	 * @param toWorkPackageId - work package identifier the plan tasks move to
	 * @param fromWorkPackageId - work package identifier the plan tasks move from; null for any
	 * @param planId - plan identifier
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 */
	public void updateWorkPackageForSinglePlan(String toWorkPackageId, String fromWorkPackageId, String planId, Number planVersion, Number planRevision);

	/**
	 * Update the work package for all plans.
	 * @param toWorkPackageId - work package identifier the plans move to
	 * @param fromWorkPackageId - work package identifier the plans move from
	 */
	public void updateWorkPackageForAllPlans(String toWorkPackageId, String fromWorkPackageId);

	/**
	 * Determine whether the work package has inspection plans.
	 * @param workPackageId - work package identifier
	 * @return true if work package has inspection plans; false otherwise.
	 */
	public boolean selectWorkPackageHasInspPlans(String workPackageId);
	
	/**
	 * Update the work package for all inspection plans.
	 * @param toWorkPackageId - work package identifier the inspection plans move to
	 * @param fromWorkPackageId - work package identifier the inspection plans move from
	 */
	public void updateWorkPackageForAllInspPlans(String toWorkPackageId, String fromWorkPackageId);
	
	/**
	 * Delete work package.
	 * @param workPackageId - work package identifier
	 */
	public void deleteWorkPackage(String workPackageId);

	/**
	 * Select the change document IDs.
	 * @param planId - plan identifier
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @param planAlterations - plan alterations
	 * @return collection of change document information.
	 */
	public List selectChangeDocId(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Select the plan type of a plan the work package holds.
	 * @param workPackageId - work package identifier
	 * @return information about the plan type.
	 */
	public String selectPlanType(String workPackageId);

	/**
	 * Select whether the work package holds an inspection definition.
	 * @param workPackageId - work package identifier
	 * @return true if the definition exists; false otherwise.
	 */
	public boolean selectInspectionDefExist(String workPackageId);

	/**
	 * Select the PWP ID.
	 * @param planId - plan identifier
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @param planAlterations - plan alterations
	 * @return string value of the PWP ID.
	 */
	public String selectPwpId(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Get all Active Task having ORDER_BOM.
	 * @param pwpId - work package identifier
	 * @param calledFromActive - true to retrieve only active tasks
	 * @return collection all the routings/objects which is related to order_bom object
	 */
	public List selectActiveTasks(String pwpId, boolean calledFromActive);

	/**
	 * Select inspection plan information
	 * @param inspectionPlanId - inspection plan identifier
	 * @param inspectionPlanRevision - inspection plan revision
	 * @return a map of values.
	 */
	public Map selectInspectionPlanInformation(String inspectionPlanId, String inspectionPlanRevision);

	/**
	 * Select flag indicating if an owner is a supplier.
	 * @param itemId - item ID
	 * @param ownerCode - owner code
	 * @return string value of flag indicating if the owner is a supplier.
	 */
	public String selectOwnerType(String itemId, String ownerCode);

	/**
	 * Select the information for work package.
	 * @param workPackageId - work package ID
	 * @return result set collection.
	 */
	public Map selectWorkPacakgeInformation(String workPackageId);

	/**
	 * Select the EBOM compare tab information.
	 */
	public List selectEbomCompareTab(String workPackageId, String bomNumber, String mfgBomChange, String excludeItemListPartsFlag, String whereClause);

	/**
	 * Update the release package for MM.
	 */
	public int updateReleasePackageForMM(String toWorkPackageId, String fromWorkPackageId, String objectId);

	/**
	 * Select is supplier location flag.
	 * @param itemId - item ID
	 * @param ownerCode - owner code
	 * @return flag indicating if this owner is for a supplier location
	 */
	public String selectIsSupplierLocationFlag(String itemId, String ownerCode);

	/**
	 * Update the standard operation information in a release package.
	 * @param objectId
	 */
	public void updateStandardOperationInfo(String objectId);

	/**
	 * Get the work location from the work package
	 * 
	 * @param locationId
	 *            the work package ID
	 * 
	 * @return the work location
	 */
	public String selectWorkLocation(String locationId);

	/**
	 * Select the PWP ID for an inspection definition.
	 * @param itemId - item ID
	 * @param ownerCode - owner code
	 * @param inspectionDefinitionRevision - inspection revision
	 * @return the PWP ID
	 */
	public String selectPwpIdForInspectionDef(String itemId, String ownerCode, Number inspectionDefinitionRevision);

	/**
	 * Select the PWP ID for an inspection plan.
	 * @param inspectionPlanId - inspection plan ID
	 * @param inspectionPlanRevision - inspection plan revision
	 * @return the PWP ID
	 */
	public String selectPwpIdForInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision);

	/**
	 * Select the MM objects under a release package.
	 * @param workPackageId - release package number
	 * @return collection of MM objects
	 */
	public List selectMMObjectUnderReleasePackage(String workPackageId);

	/**
	 * Get all Active Task having ORDER_BOM for the complete plan action.
	 * @param workPackageId - work package identifier
	 * @return collection all the routings/objects which is related to order_bom object
	 */
	public List selectActiveTaskOrderBomForCompletePlanAction(String workPackageId);

	/**
	 * Update the release package for process plan.
	 * @param planId - plan ID
	 * @param planVersion - plan version
	 * @param planRevision - plan revision
	 * @param planAlterations - plan alterations
	 * @param workPackageId - release package ID to put the plan in
	 * @return update count
	 */
	public int updateReleasePackageForProcessPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
												String workPackageId);

	/**
	 * Update release package for the inspection plan.
	 * @param inspectionPlanId - inspection plan ID
	 * @param inspectionPlanRevision - inspection plan revision
	 * @param workPackageId - release package ID to put the inspection plan in
	 * @return update count
	 */
	public int updateReleasePackageForInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision, String workPackageId);

	/**
	 * Put the MM object into a release package
	 * @param objectId - MM object ID
	 * @param workPackageId - release package ID to put the MM object in
	 * @return update count
	 */
	public int updateReleasePackageForMMObject(
			String objectId, String workPackageId);

	/** 
	 * Update the release package for inspection definition
	 * @param itemId - item ID
	 * @param ownerCode - owner code
	 * @param inspectionDefinitionRevision - inspection revision
	 * @param workPackageId - release package ID to put the inspection definition in
	 * @return update count
	 */
	public int updateReleasePackageForInspectionDef(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String workPackageId);
}
