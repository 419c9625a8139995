/*
 * Declares persistence for companies, work locations, work departments and work centers. Insert,
 * update and delete come in single-item and array-based batch forms. Deletes and some updates
 * return ProcessingMessage results, while inserts and the other updates are void. Existence and
 * obsolescence checks return boolean, and the company helpers take a company name and return
 * String values.
 */
package com.alvotor.solumina.systemadmin.location;

import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.sffnd.domain.WorkCenterTypeDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;

import java.util.List;

public interface WorkLocationDao {
	/**
	 * Unlike the other inserts, this one returns a Location.
	 */
	public Location insertLocation(Location location);

	public List<Location> querySystemAdministrationLocation(Location location);

	public WorkCenter selectWorkCenterInfo(WorkCenterId workCenterKey);

	public WorkCenterTypeDef selectWorkCenterType (String workCenterType);

	public WorkDepartment selectWorkDepartmentInfo (WorkDepartmentId workDepartmentId);

	public WorkLocation selectWorkLocationInfo (WorkLocationId workLocationKey);

	public Company selectCompanyInfo (String companyKey);

	public Company selectCompanyInfoById (String companyId);

	/**
	 * Returns a single ProcessingMessage, whereas the department and location deletes return a
	 * list.
	 */
	public ProcessingMessage deleteWorkCenter (WorkCenter workCenter);

	public List<ProcessingMessage> deleteWorkDepartment (WorkDepartment workDepartment);

	public List<ProcessingMessage> deleteWorkLocation (WorkLocation workLocation);

	public void insertWorkCenter(WorkCenter workCenter);

	public void insertWorkDepartment(WorkDepartment workDepartment);

	public void insertWorkLocation(WorkLocation workLocation);

	/**
	 * Like getCompanyIdFromCompanyName and insertCompany, this takes a company name and returns a
	 * String.
	 */
	public String checkExistanceAndCreateCompany (String companyName);

	public String getCompanyIdFromCompanyName (String companyName);

	public void unobsoleteCompany (Company company);

	public String insertCompany (String companyName);

	public void updateWorkCenter (WorkCenter workCenter);

	public void updateWorkDepartment (WorkDepartment workDepartment);

	public void updateWorkLocation (WorkLocation workLocation);

	public void updateCompany (Company company);

	public List<ProcessingMessage> deleteWorkCenters (WorkCenter[] workCentersToDelete);

	public List<ProcessingMessage> deleteWorkDepartments (WorkDepartment[] workDepartmentsToDelete);

	public List<ProcessingMessage> deleteWorkLocations (WorkLocation[] workLocationsToDelete);

	public void insertWorkCenters (WorkCenter[] workCentersToInsert);

	public void insertWorkDepartments (WorkDepartment[] workDepartmentsToInsert);

	public void insertWorkLocations (WorkLocation[] workLocationsToInsert);

	/**
	 * Void, unlike the department and location batch updates, which return message lists.
	 */
	public void updateWorkCenters (WorkCenter[] workCentersToUpdate);

	public List<ProcessingMessage> updateWorkDepartments (WorkDepartment[] workDepartmentsToUpdate);

	public List<ProcessingMessage> updateWorkLocations (WorkLocation[] workLocationsToUpdate);

	public boolean workCenterExists (WorkCenter workCenter);

	public boolean workDepartmentExists (WorkDepartment workDepartment);

	public boolean workLocationExists (WorkLocation workLocation);

	public boolean companyExists (String companyKey);

	public boolean locationIsObsolete (Location location);

	public WorkCenter selectWorkCenterWithLocationInfo (WorkCenterId workCenterId);

	public WorkCenter selectWorkCenterOnlyInfo (WorkCenterId workCenterId);

	public List<WorkCenter> selectWorkCentersWithLocationInfo (WorkCenterId workCenterId);

	/**
	 * Adds an obsolete flag that selectWorkCentersWithLocationInfo does not take.
	 */
	public List<WorkCenter> selectWorkCentersOnlyInfo (WorkCenterId workCenterId, boolean obsolete);

	/**
	 * Takes a key, an id and a name as Strings and returns a Location.
	 */
	public Location buildLocationObject (String locationKey, String locationId, String locationName);

	/**
	 * Takes the WorkDeptDef domain type rather than WorkDepartment and returns a list of messages.
	 */
	public List<ProcessingMessage> updateWorkDepartmentCenters(final WorkDeptDef workDepartment);

	public List<WorkDepartment> selectWorkDepartment(String inWorkDeptKey);

}
