package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Overloads differ in which attribute fields they take; changing a parameter count can silently
 * select a different overload.
 */
@SuppressWarnings("PMD.TooManyMethods")
public interface IWorkPackage {
	/**
	 * Creates a work package.
	 * 
	 * @param workPackageId
	 *            , the unique identifier for the work package (PKG)
	 * @param workPackageNotes
	 *            , the notes relating to the work package
	 */
	void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes);
	
	/**
	 * All nineteen parameters are positional Strings, so swapping two arguments compiles without
	 * error.
	 */
	void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String bomNumber, String manufacturingBomChange,
            String excludeItemListPartFlag, String changeAuthorizeNumber, String changeAuthorizeType, String changeAuthorizeNotes, 
            String priority, String startDateString, String endDateString, String disposition, String responsibilityUserId, 
            String effectivityType, String effectivityFrom,
            String effectivityThru, String effectivityFromDateString, String effectivityThruDateString);
	
	void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String bomNumber, String manufacturingBomChange,
            String excludeItemListPartFlag, String priority, String startDateString, String endDateString, 
            String disposition, String responsibilityUserId, String effectivityType, String effectivityFrom, String effectivityThru, 
            String effectivityFromDateString, String effectivityThruDateString);
	
	void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String bomNumber,
            String manufacturingBomChange, String excludeItemListPartFlag);
	
	/**
	 * Updates a work package.
	 * 
	 * @param workPackageId
	 *            , the unique identifier for the work package (PKG)
	 * @param workPackageStatus
	 *            , the status of the work package
	 */
	void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes,
            String workPackageStatus);
	
	/**
	 * Each update overload takes workPackageStatus after workPackageNotes, one argument more than
	 * the matching insert overload.
	 */
	void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String workPackageStatus, String bomNumber,
            String manufacturingBomChange, String excludeItemListPartFlag);
	
	void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String workPackageStatus, String bomNumber,
            String manufacturingBomChange, String excludeItemListPartFlag, String changeAuthorizeNumber, String changeAuthorizeType, 
            String changeAuthorizeNotes, String priority, String startDateString, String endDateString, String disposition, 
            String responsibilityUserId, String effectivityType,
            String effectivityFrom, String effectivityThru, String effectivityFromDateString, String effectivityThruDateString);
	
	void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String workPackageStatus, String bomNumber,
            String manufacturingBomChange, String excludeItemListPartFlag, String priority, String startDateString, 
            String endDateString, String disposition, String responsibilityUserId, String effectivityType, String effectivityFrom, 
            String effectivityThru, String effectivityFromDateString, String effectivityThruDateString);
	
	/**
	 * Targets one plan version and revision, while the two methods below act on every plan or
	 * inspection plan in the package.
	 */
	void updateWorkPackageForSinglePlan(String toWorkPackage, String fromWorkPackage, String planId,
	        Number planVersion, Number planRevision);
	
	void updateWorkPackageForAllPlans(String toWorkPackage, String fromWorkPackage);
	
	void updateWorkPackageForAllInspPlans(String toWorkPackage, String fromWorkPackage);
	
	/**
	 * Removes a work package.
	 * 
	 * @param workPackageId
	 *            , the unique identifier for the work package (PKG)
	 */
	void deleteWorkPackage(String workPackageId);
	
	/**
	 * Returns the work package associated to the given plan.
	 * 
	 * @param planRevision
	 *            , the plan revision
	 * @param planAlterations
	 *            , the plan alterations
	 * @return packageId, the unique identifier for the work package (PKG)
	 */
	String pwpIdGet(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * Returns the active tasks associated to a work package.
	 * 
	 * @param pwpId
	 *            , the unique identifier for the work package (PKG)
	 * @return listOfActiveTasks, a list of active tasks associated to the work
	 *         package id.
	 */
	List getActiveTasks(String pwpId, String calledFrom);
	
	
	void launchTool(String planId, Number planVersion, Number planRevision, Number planAlterations,
	        String inspectionPlanId,  Number inspectionPlanRevision, String itemId, String ownerCode, 
	        Number inspectionDefinitionRevision, String status, String planType);
	
	/**
	 * Same as the overload above, but adds objectId, which when given is used before planId.
	 */
	void launchTool(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String inspectionPlanId,  Number inspectionPlanRevision, String itemId, String ownerCode, 
			Number inspectionDefinitionRevision, String status, String planType, String objectId);
	
	void selectTaskType(String taskType, String queueType, 
	        String queueId, String priority, String assignedToUserId, String status,
	        String scheduleStartDate, String scheduleEndDate, Number scheduleDays, String revisionStartDate,
	        String revisionEndDate, Number revisionDays, String notes);
	
	void selectTaskType(String taskType, String queueType, 
	        String queueId, String priority, String assignedToUserId, String status,
	        String scheduleStartDate, String scheduleEndDate, Number scheduleDays, String revisionStartDate,
	        String revisionEndDate, Number revisionDays, String notes, String documentType);
	
	/**
	 * Same as the overload with documentType, passing null; a null documentType completes no task.
	 */
	void completeTask(String taskId, String taskType, 
	        String queueType, String status, String notes, Number blockEdit);
	
	void completeTask(String taskId, String taskType, 
	        String queueType, String status, String notes, Number blockEdit, String documentType);
	
	List selectEbomCompareInformation(String workPackageId);
	
	void updateReleasePackageForMM(String toReleasePackage, String fromReleasePackage, String objectId, String objectType);
    
	/**
	 * The whereClause overload narrows the comparison; the one-argument form passes none.
	 */
	List selectEbomCompareInformation(String workPackageId, String whereClause);
	
	void updateRelPkgStausIfTaskNotExist(String fromWorkPackage, String fromReleasePackageStatus) ;
	
	}
