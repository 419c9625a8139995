package com.alvotor.solumina.systemadmin.location;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <details>
 * <dt><b>Description:</b>
 * <dd>Defines WorkLocations field properties and methods
 * 
 * </details>
 */
public interface WorkLocation {

	/**
	 * Gets the WorkLocationId.
	 * @return the work location id
	 */
	public WorkLocationId getWorkLocationId();

	/**
	 * Get the workLocation
	 * @return the workLocation
	 */
	public String getWorkLocation();
	
	/**
	 * Get the workLocationTitle
	 * @return the workLocationTitle
	 */	
	public String getWorkLocationTitle();
	
	/**
	 * Gets the locationVarChar1 user-defined field
	 * @return the locationVarChar1 user-defined field
	 */	
	public String getLocationVarChar1();
	
	/**
	 * @return the repair station
	 */
	public String getRepairStation();

	/**
	 * Gets an individual Work Department by its id
	 * @param departmentId
	 * @return the WorkDepartment
	 */
	public WorkDepartment getWorkDepartment(WorkDepartmentId departmentId);

	/**
	 * Gets all departments of the location
	 * @return Array of department
	 */
	public WorkDepartment[] getWorkDepartments();

	/**
	 * Gets the audit trail timestamp
	 * @return
	 */
	public Date getUpdateTimestamp();

	/**
	 * Gets the audit trail user
	 * @return
	 */
	public String getUpdateUserId();

	/**
	 * Gets the audit trail action
	 * @return
	 */
	public String getLastAction();

	/**
	 * Sets the workLocationTitle field value
	 * @param workLocationTitle
	 */
	public void changeWorkLocationTitle(String workLocationTitle);

	/**
	 * Sets the locationVarChar1 field value
	 * @param locationVarChar1
	 */
	public void changeLocationVarChar1(String locationVarChar1);

	/**
	 * @param repairStation
	 */
	public void changeRepairStation(String repairStation);
	
	/**
	 * Sets the work location record is obsolete or not
	 * @param obsoleteRecordFlag
	 */
	public void changeObsoleteRecordFlag(boolean obsoleteRecordFlag);

	/**
	 * Returns true if this {@link WorkLocation} is set as obsolete
	 * @return true if this {@link WorkLocation} is set as obsolete
	 */
	public boolean isObsolete();

	/**
	 * Creates a new department with the specified department id
	 * You can <b>only</b> use this method, if the department <b>is <u>not</u> able to be find</b> within the parent in the persistent store
	 * @param workDepartmentId
	 * @return the work department
	 */
	public WorkDepartment createEmptyWorkDepartment(WorkDepartmentId workDepartmentId);
	

	/**
	 * Adds a work department to this work location
	 * @param workDepartment work department
	 */
	public void addWorkDepartment(WorkDepartment workDepartment);

	/**
	 * Removes the specified work department from this location
	 * @param workDepartment
	 */
	public void removeWorkDepartment(WorkDepartment workDepartment);

	/**
	 * <p>
	 * Returns a user field value.
	 * It is used with a prefix letter then underscore and the column value without any underscore (in upper case)
	 * </p>
	 * @param fieldName the id of the user field to be resolved
	 * @return the value of the respective user field
	 */
	public Object getUserField(String fieldName);
	
	/**
	 * <p>
	 * Sets a value for a work location.
	 * It is used with a prefix letter then underscore and the column value without any underscore (in upper case)
	 * </p>
	 * @param fieldName the id of the user field
	 * @param field the user field value to set
	 *
	 */	
	public void setUserField(String fieldName,Object field);
	
	/**
	 * Sets the locationVarChar2 field value
	 * @param locationVarChar2
	 */	
	public void changeLocationVarChar2(String locationVarChar2);

	/**
	 * Sets the locationVarChar3 field value
	 * @param locationVarChar3
	 */	
	public void changeLocationVarChar3(String locationVarChar3);
	
	/**
	 * Sets the locationVarChar4 field value
	 * @param locationVarChar4
	 */	
	public void changeLocationVarChar4(String locationVarChar4);	
	
	/**
	 * Sets the locationVarChar5 field value
	 * @param locationVarChar5
	 */	
	public void changeLocationVarChar5(String locationVarChar5);	
	
	/**
	 * Sets the locationNum1 field value
	 * @param ucfWorkLocNum1
	 */	
	public void changeUcfWorkLocNum1(BigDecimal ucfWorkLocNum1);	
	
	/**
	 * Sets the locationNum2 field value
	 * @param ucfWorkLocNum2
	 */	
	public void changeUcfWorkLocNum2(BigDecimal ucfWorkLocNum2);	
	
	/**
	 * Sets the locationNum3 field value
	 * @param ucfWorkLocNum3
	 */	
	public void changeUcfWorkLocNum3(BigDecimal ucfWorkLocNum3);
	
	/**
	 * Sets the locationDate1 field value
	 * @param ucfWorkLocDate1
	 */		
	
	public void changeUcfWorkLocDate1(Date ucfWorkLocDate1);
	
	/**
	 * Sets the locationDate2 field value
	 * @param ucfWorkLocDate2
	 */		
	
	public void changeUcfWorkLocDate2(Date ucfWorkLocDate2);
	
	/**
	 * Sets the locationFlag1 field value
	 * @param ucfWorkLocFlag1
	 */
	
	public void changeUcfWorkLocFlag1 (Character ucfWorkLocFlag1);

	/**
	 * Sets the locationFlag2 field value
	 * @param ucfWorkLocFlag2
	 */
	
	public void changeUcfWorkLocFlag2 (Character ucfWorkLocFlag2);

	/**
	 * Sets the locationFlag3 field value
	 * @param ucfWorkLocFlag3
	 */
	
	public void changeUcfWorkLocFlag3 (Character ucfWorkLocFlag3);
	
	/**
	 * Sets the locationVarChar2551 field value
	 * @param ucfWorkLocVch2551
	 */
	
	public void changeUcfWorkLocVarChar2551 (String ucfWorkLocVch2551);
	
	/**
	 * Sets the locationVarChar2552 field value
	 * @param ucfWorkLocVch2552
	 */
	
	public void changeUcfWorkLocVarChar2552 (String ucfWorkLocVch2552);
	
	/**
	 * Gets the LocationVarChar2 user-defined field
	 * @return the LocationVarChar2 user-defined field
	 */		
	public String getUcfWorkLocVch2();
	
	/**
	 * Gets the LocationVarChar3 user-defined field
	 * @return the LocationVarChar3 user-defined field
	 */		
	public String getUcfWorkLocVch3();
	
	/**
	 * Gets the LocationVarChar4 user-defined field
	 * @return the LocationVarChar4 user-defined field
	 */		
	public String getUcfWorkLocVch4();
	
	/**
	 * Gets the LocationVarChar5 user-defined field
	 * @return the LocationVarChar5 user-defined field
	 */		
	public String getUcfWorkLocVch5();
	
	/**
	 * Gets the LocationVarChar2551 user-defined field
	 * @return the LocationVarChar2551 user-defined field
	 */		
	public String getUcfWorkLocVch2551();
	
	/**
	 * Gets the LocationVarChar2552 user-defined field
	 * @return the LocationVarChar2552 user-defined field
	 */		
	public String getUcfWorkLocVch2552();


	/**
	 * @return the companyId
	 */
	public String getCompanyId();

	/**
	 * @param companyId the companyId to set
	 */
	public void setCompanyId(String companyId);

	/**
	 * @param locationType the locationType to set
	 */
	public void setLocationType(String locationType);

	/**
	 * @return the locationId
	 */
	public String getLocationId();

	/**
	 * @return the avgLaborRateUnit
	 */
	public String getAvgLaborRateUnit();

	/**
	 * @param companyName the companyName to set
	 */
	public void setCompanyName(String companyName);

	/**
	 * @return the companyName
	 */
	public String getCompanyName();
}
