package com.alvotor.solumina.systemadmin.location;

import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

/**
 * <details>
 * <dt><b>Description:</b>
 * <dd>This applications performs create/update/delete on location fields
 * 
 * </details>
 */
public interface WorkLocationApplication {

	/**
	 * Removes the specified location.
	 * 
	 * @param location
	 */
	public void removeLocation(WorkLocation location);
 
	/**
	 * Removes the specified location.
	 * This location is nulled around before deletion.
	 * 
	 * @param location
	 */
	public List<ProcessingMessage> removeWorkLocation(WorkLocation location);
	
	/**
	 * Inserts the specified location only into the persistent store
	 * @param location
	 */
	public void insertLocation(WorkLocation location);

	/**
	 * Updates changes of the specified location only into the persistent store
	 * @param location
	 */
	public void updateLocation(WorkLocation location);
	
	/**
	 * Removes the specified department.
	 * 
	 * @param department
	 */
	public void removeDepartment(WorkDepartment department);
	
	/**
	 * Removes the specified department.
	 * This department is nulled around before deletion.
	 * 
	 * @param department
	 */
	public List<ProcessingMessage> removeWorkDepartment(WorkDepartment department);
	
	/**
	 * Inserts the specified department only into the persistent store
	 * @param department
	 */
	public void insertDepartment(WorkDepartment department);
	
	/**
	 * Updates changes of the specified department only into the persistent store
	 * @param department
	 */
	public void updateDepartment(WorkDepartment department);
	
	
	/**
	 * Removes the specified work center.
	 * This work center is nulled around before deletion.
	 * @param center
	 */
	public ProcessingMessage removeCenter(WorkCenter center);
	
	/**
	 * Inserts the specified work centre only into the persistent store
	 * @param center
	 */
	public void insertCenter(WorkCenter center);
	
	/**
	 * Updates changes of the specified work centre only into the persistent store
	 * @param center
	 */
	public void updateCenter(WorkCenter center);
	
	
	/**
	 * Returns a location specified by the <code>locationIdentifier</code> object.
	 * @param locationIdentifier
	 * @return
	 */
	public WorkLocation getLocation(WorkLocationId locationIdentifier);
	
	/**
	 * Returns a department specified by the <code>departmentId</code> object.
	 * @param departmentId
	 * @return
	 */
	public WorkDepartment getDepartment(WorkDepartmentId departmentId);
	
	/**
	 * Returns a work center specified by the <code>centerId</code> object.
	 * @param centerId
	 * @return
	 */
	public WorkCenter getCenter(WorkCenterId centerId);
	
	/**
	 * Create an empty location if the location does not exist
	 * @param workLocation
	 * @return
	 */
	public WorkLocation createEmptyWorkLocation(String workLocation);
	
	/**
	 * Create an empty center if the center does not exist
	 * @param workLocation
	 * @param workDepartment
	 * @param workCenter
	 * @return
	 */
	public WorkCenter createEmptyWorkCenter(String workLocation, String workDepartment, String workCenter);
	
	/**
	 * Create an empty department if the department does not exist
	 * @param workLocation
	 * @param workDepartment
	 * @return a new department
	 */
	public WorkDepartment createEmptyWorkDepartment(String workLocation, String workDepartment);
	
	/**
	 * Removes the specified locations.
	 * This locations are nulled around before deletion
	 * @param locations
	 * @return
	 */
	public List<ProcessingMessage> removeLocations(WorkLocation[] locations);
	
	/**
	 * Inserts/updates all specified locations and its childs
	 * @param locations
	 * @return
	 */
	public List<ProcessingMessage>  saveLocations(WorkLocation[] locations);
	
	/**
	 * Removes the specified departments.
	 * This departments are nulled around before deletion
	 * @param departments
	 * @return
	 */
	public List<ProcessingMessage>  removeDepartments(WorkDepartment[] departments);
	
	/**
	 * Inserts/updates all specified departments and its childs
	 * @param departments
	 * @return
	 */
	public List<ProcessingMessage>  saveDepartments(WorkDepartment[] departments);
	
	/**
	 * Inserts/updates all specified departments and <strong>its parents and childs</strong>
	 * @param departments
	 * @return
	 */
	public List<ProcessingMessage> saveDepartmentsWithParentRecords(WorkDepartment[] departments);
	
	/**
	 * Removes the specified centers.
	 * This centers are nulled around before deletion
	 * @param centers
	 * @return
	 */
	public List<ProcessingMessage> removeCenters(WorkCenter[] centers);
	
	/**
	 * Inserts/updates all specified centers and its childs
	 * @param centers
	 */
	public void saveCenters(WorkCenter[] centers);
	
	/**
	 * Inserts/updates all specified centers and <strong>its parents and childs</strong>
	 * @param centers
	 */
	public void saveCentersWithParentRecords(WorkCenter[] centers);
	
	/**
	 * Returns an array of work locations for the specified ids.
	 * @param locationIds
	 * @return array of work locations
	 */
	public WorkLocation[] findLocations(WorkLocationId[] locationIds);
	
	/**
	 * Returns an array of departments for the specified ids
	 * @param departmentIds
	 * @return
	 */
	public WorkDepartment[] findDepartments(WorkDepartmentId[] departmentIds);
	
	/**
	 * Returns an array of centers for the specified ids
	 * @param centerIds
	 * @return
	 */
	public WorkCenter[] findCenters(WorkCenterId[] centerIds);
	
	/**
	 * Determines if the specified Center exists.
	 * @param centerId
	 * @return <b>true</b> if the centre exists
	 */
	public boolean doesCenterExist(WorkCenterId centerId);
	
	/**
	 * Determines if the specified Department exists.
	 * @param departmentId
	 * @return <b>true</b> if the department exists
	 */
	public boolean doesDepartmentExist(WorkDepartmentId departmentId);
	
	/**
	 * Determines if the specified Location exists.
	 * @param locationId
	 * @return <b>true</b> if a work location exists for the specified location
	 */
	public boolean doesLocationExist(WorkLocationId locationId);
	
	/**
	 * Validates each location in the list
	 * @param locations
	 * @throws ValidationException if any validation failed
	 */
	public void validateLocations(Location[] locations) throws ValidationException;
	
	/**
	 * Validates each location against the database and against its content
	 * @param locations
	 * @throws ValidationException
	 */
	public void validateLocationsAndExistence(Location[] locations) throws ValidationException;
	
	/**
	 * Validates the work center
	 * @param location work centre location
	 * @throws ValidationException if any validation failed
	 */
	public void validateCenter(Location location) throws ValidationException;
	
	/**
	 * Validates the work center, returns the work center found in the database
	 * @param location work centre location
	 * @throws ValidationException if any validation failed
	 * @return the actual work center in the database
	 */
	public WorkCenter validateCenterAndExistence(Location location) throws ValidationException;
	
	/**
	 * Checks the existence of the specified location and persists it if it is not persisted
	 * @param location The location
	 * @return the location
	 * @throws ValidationException if a validation failed
	 */
	public Location checkExistanceAndCreateLocation(Location location) throws ValidationException;
	
}
