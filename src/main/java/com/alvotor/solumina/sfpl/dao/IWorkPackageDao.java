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
	 * @param toWorkPackageId - work package identifier
	 * @param fromWorkPackageId - site identifier
	 * @param planId - plan identifier
	 * @param planVersion - plan revision
	 * @param planRevision - plan task
	 */
	public void updateWorkPackageForSinglePlan(String toWorkPackageId, String fromWorkPackageId, String planId, Number planVersion, Number planRevision);

	/**
	 * Update the work package for all plans.
	 * @param toWorkPackageId - work package identifier
	 * @param fromWorkPackageId - site identifier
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
	 * @param toWorkPackageId - work package identifier
	 * @param fromWorkPackageId - site identifier
	 */
	public void updateWorkPackageForAllInspPlans(String toWorkPackageId, String fromWorkPackageId);
	
	/**
	 * Delete work package.
	 * @param workPackageId - work package identifier
	 */
	public void deleteWorkPackage(String workPackageId);

	/**
	 * Select the change document IDs.
	 * @param planId - work order number
	 * @param planVersion - operation number
	 * @param planRevision - step number
	 * @param planAlterations - source revision
	 * @return collection of change document information.
	 */
	public List selectChangeDocId(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Select the plan type for a plan ID.
	 * @param workPackageId - plan ID
	 * @return information about the plan type.
	 */
	public String selectPlanType(String workPackageId);

	/**
	 * Select whether an inspection plan definition exist.
	 * @param workPackageId - inspection ID
	 * @return true if the definition exists; false otherwise.
	 */
	public boolean selectInspectionDefExist(String workPackageId);

	/**
	 * Select the PWP ID.
	 * @param planId - source order
	 * @param planVersion - source operation number
	 * @param planRevision - source work instruction
	 * @param planAlterations - work instruction revision
	 * @return string value of the PWP ID.
	 */
	public String selectPwpId(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Get all Active Task having ORDER_BOM.
	 * @param pwpId - work order to be checked
	 * @param calledFromActive - complete plan flag
	 * @return collection all the routings/objects which is related to order_bom object
	 */
	public List selectActiveTasks(String pwpId, boolean calledFromActive);

	/**
	 * Select inspection plan information
	 * @param inspectionPlanId - inspection identifier
	 * @param inspectionPlanRevision - source inspection revision
	 * @return a map of values.
	 */
	public Map selectInspectionPlanInformation(String inspectionPlanId, String inspectionPlanRevision);

	/**
	 * Select flag indicating if an owner is a supplier.
	 * @param itemId - owner ID
	 * @param ownerCode - owner type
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
	 * @param itemId - target owner
	 * @param ownerCode - target owner type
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
	 * @param itemId - plan ID
	 * @param ownerCode - inspection ID
	 * @param inspectionDefinitionRevision - inspection revision
	 * @return the PWP ID
	 */
	public String selectPwpIdForInspectionDef(String itemId, String ownerCode, Number inspectionDefinitionRevision);

	/**
	 * Select the PWP ID for an inspection plan.
	 * @param inspectionPlanId - plan ID
	 * @param inspectionPlanRevision - plan revision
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
	 * @param workPackageId - work order to be checked
	 * @return collection all the routings/objects which is related to order_bom object
	 */
	public List selectActiveTaskOrderBomForCompletePlanAction(String workPackageId);

	/**
	 * Update the release package for process plan.
	 * @param planId - release package ID
	 * @param planVersion - plan ID
	 * @param planRevision - source revision
	 * @param planAlterations - previous revision
	 * @param workPackageId - new status
	 * @return update count
	 */
	public int updateReleasePackageForProcessPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
												String workPackageId);

	/**
	 * Update release package for the inspection plan.
	 * @param inspectionPlanId - release package ID
	 * @param inspectionPlanRevision - plan ID
	 * @param workPackageId - inspection ID
	 * @return update count
	 */
	public int updateReleasePackageForInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision, String workPackageId);

	/**
	 * Update status for MM Object
	 * @param objectId - MM object ID
	 * @param workPackageId - new status value
	 * @return update count
	 */
	public int updateReleasePackageForMMObject(
			String objectId, String workPackageId);

	/** 
	 * Update the release package for inspection definition
	 * @param itemId - release package ID
	 * @param ownerCode - inspection ID
	 * @param inspectionDefinitionRevision - inspection revision
	 * @param workPackageId - new status value
	 * @return update count
	 */
	public int updateReleasePackageForInspectionDef(String itemId, String ownerCode, Number inspectionDefinitionRevision,
			String workPackageId);
}
