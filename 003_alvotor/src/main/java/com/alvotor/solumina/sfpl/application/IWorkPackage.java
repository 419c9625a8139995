package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Overloads differ only in how many trailing attribute fields they take; changing a parameter
 * count can silently select a different overload.
 */
@SuppressWarnings("PMD.TooManyMethods")
public interface IWorkPackage {
	/**
	 * Creates a work package.
	 * 
	 * @param workPackageId
	 *            , the unique identifier for the work package (PKG)
	 * @param description
	 *            , the descriptions of the work package provided by the user
	 */
	void insertWorkPackage(String workPackageId, String planId, String description);
	
	/**
	 * Attributes 7 through 19 are positional Strings, so swapping two arguments compiles without
	 * error.
	 */
	void insertWorkPackage(String workPackageId, String planId, String status, String owner, String description,
            String name, String attribute7, String attribute8, String attribute9, 
            String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, 
            String attribute15, String attribute16,
            String attribute17, String attribute18, String attribute19);
	
	void insertWorkPackage(String workPackageId, String planId, String status, String owner, String description,
            String name, String attribute7, String attribute8, String attribute9, 
            String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, 
            String attribute15, String attribute16);
	
	void insertWorkPackage(String workPackageId, String planId, String status, String owner,
            String description, String name);
	
	/**
	 * Updates a work package.
	 * 
	 * @param workPackageId
	 *            , the unique identifier for the work package (PKG)
	 * @param description
	 *            , the descriptions of the work package provided by the user
	 */
	void updateWorkPackage(String workPackageId, String planId, String status,
            String description);
	
	/**
	 * The insert and update overload sets do not match: update stops at attribute7, 16, 17 or 20,
	 * while insert stops at 16 or 19.
	 */
	void updateWorkPackage(String workPackageId, String planId, String status, String owner, String description,
            String name, String attribute7);
	
	void updateWorkPackage(String workPackageId, String planId, String status, String owner, String description,
            String name, String attribute7, String attribute8, String attribute9, 
            String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, 
            String attribute15, String attribute16,
            String attribute17, String attribute18, String attribute19, String attribute20);
	
	void updateWorkPackage(String workPackageId, String planId, String status, String owner, String description,
            String name, String attribute7, String attribute8, String attribute9, 
            String attribute10, String attribute11, String attribute12, String attribute13, String attribute14, 
            String attribute15, String attribute16, String attribute17);
	
	/**
	 * Targets one operation and step, while the two methods below act on every plan or inspection
	 * plan in the package.
	 */
	void updateWorkPackageForSinglePlan(String workPackageId, String status, String owner,
	        Number operationKey, Number stepKey);
	
	void updateWorkPackageForAllPlans(String workPackageId, String status);
	
	void updateWorkPackageForAllInspPlans(String workPackageId, String status);
	
	/**
	 * Removes a work package.
	 * 
	 * @param workPackageId
	 *            , the unique identifier for the work package (PKG)
	 */
	void deleteWorkPackage(String workPackageId);
	
	/**
	 * Returns the work package associated to the given plan, operation and step.
	 * 
	 * @param operationKey
	 *            , the unique identifier for an operation to a plan
	 * @param stepKey
	 *            , the unique identifier for a step to an operation
	 * @return packageId, the unique identifier for the work package (PKG)
	 */
	String pwpIdGet(String workPackageId, Number planKey, Number operationKey, Number stepKey);
	
	/**
	 * Returns the active tasks associated to a work package.
	 * 
	 * @param workPackageId
	 *            , the unique identifier for the work package (PKG)
	 * @return listOfActiveTasks, a list of active tasks associated to the work
	 *         package id.
	 */
	List getActiveTasks(String workPackageId, String taskId);
	
	
	/**
	 * Serial numbers are passed as a single String, not a list.
	 */
	void launchTool(String orderNumber, Number operationKey, Number stepKey, Number routingVersion,
	        String logicalId,  Number quantity, String partRevision, String referenceDesignator, 
	        Number lineNumber, String uom, String serialNumbers);
	
	/**
	 * Same as the overload above, but adds isPlanned as a String flag.
	 */
	void launchTool(String orderNumber, Number operationKey, Number stepKey, Number routingVersion,
			String logicalId,  Number quantity, String partRevision, String referenceDesignator, 
			Number lineNumber, String uom, String serialNumbers, String isPlanned);
	
	void selectTaskType(String orderNumber, String workPackageId, 
	        String taskType, String alternateId, String description, String logicalId,
	        String partRevision, String referenceDesignator, Number quantity, String supplier,
	        String orientation, Number lineNumber, String position);
	
	void selectTaskType(String orderNumber, String workPackageId, 
	        String taskType, String alternateId, String description, String logicalId,
	        String partRevision, String referenceDesignator, Number quantity, String supplier,
	        String orientation, Number lineNumber, String position, String uom);
	
	/**
	 * The overload that also takes a logicalId lets callers name the item the task applies to.
	 */
	void completeTask(String orderNumber, String workPackageId, 
	        String taskType, String valueJustification, String value, Number lineNumber);
	
	void completeTask(String orderNumber, String workPackageId, 
	        String taskType, String valueJustification, String value, Number lineNumber, String logicalId);
	
	List selectEbomCompareInformation(String orderNumber);
	
	void updateReleasePackageForMM(String orderNumber, String workPackage, String planId, String operationNumber);
    
	/**
	 * The domain-scoped overload narrows the comparison; the one-argument form takes no domain.
	 */
	List selectEbomCompareInformation(String orderNumber, String domainId);
	
	void updateRelPkgStausIfTaskNotExist(String legacySourceId, String orderNumber) ;
	
	}
