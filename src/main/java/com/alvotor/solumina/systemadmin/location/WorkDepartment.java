package com.alvotor.solumina.systemadmin.location;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <details>
 * <dt><b>Description:</b>
 * <dd>Defines Work Departments field properties and methods
 * 
 * </details>
 */
public interface WorkDepartment {
	
	/**
	 * Gets the WorkDepartmentId
	 * @return the work department id
	 */
	public WorkDepartmentId getWorkDepartmentId();
	
	/**
	 * Get the workDepartment title
	 * @return the workDepartment title
	 */	
	public String getWorkDepartmentTitle();
	
	/**
	 * Gets the departmentVarChar1 user-defined field
	 * @return the departmentVarChar1 user-defined field
	 */
	public String getDepartmentVarChar1();	

	/**
	 * Get an individual Work Center by its id
	 * @param workCenterId
	 * @return the WorkCenter
	 */
	public WorkCenter getWorkCenter(WorkCenterId workCenterId);
	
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
	 * Gets all work centers of the department
	 * @return Array of work center
	 */
	public WorkCenter[] getWorkCenters();
	
	/**
	 * Sets the work department record is obsolete or not
	 * @param obsoleteRecordFlag
	 */
	public void changeObsoleteRecordFlag(boolean obsoleteRecordFlag);
	
	/**
	 * Sets the workDepartment title field value
	 * @param workDepartmentTitle
	 */
	public void changeWorkDepartmentTitle(String workDepartmentTitle);
	
	/**
	 * Sets the departmentVarChar1 field value
	 * @param departmentVarChar1
	 */
	public void changeDepartmentVarChar1(String departmentVarChar1);
	
	/**
	 * Adds a work center to this department
	 * @param workCenter
	 */
	public void addWorkCenter(WorkCenter workCenter);
	
	/**
	 * Removes the specified work center from this department
	 * @param workCenter
	 */
	public void removeWorkCenter(WorkCenter workCenter);
	
	/**
	 * Returns true if this {@link WorkDepartment} is set as obsolete
	 * @return true if this {@link WorkDepartment} is set as obsolete
	 */
	public boolean isObsolete();
	
	/**
	 * Creates a new work center with the specified work center id
	 * @param workCenterId
	 * @return the work center
	 */
	public WorkCenter createEmptyWorkCenter(WorkCenterId workCenterId);
	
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
	 * Sets a value for a work department.
	 * It is used with a prefix letter then underscore and the column value without any underscore (in upper case)
	 * </p>
	 * @param fieldName the id of the user field
	 * @param field the user field value to set
	 *
	 */	
	public void setUserField(String fieldName,Object field);
	
	/**
	 * Sets the departmentVarChar2 field value
	 * @param departmentVarChar2
	 */
	public void changeDepartmentVarChar2(String departmentVarChar2);

	/**
	 * Sets the departmentVarChar3 field value
	 * @param departmentVarChar3
	 */
	public void changeDepartmentVarChar3(String departmentVarChar3);
	
	/**
	 * Sets the departmentVarChar4 field value
	 * @param departmentVarChar4
	 */
	public void changeDepartmentVarChar4(String departmentVarChar4);
	
	/**
	 * Sets the departmentVarChar5 field value
	 * @param departmentVarChar5
	 */
	public void changeDepartmentVarChar5(String departmentVarChar5);
	
	/**
	 * Sets the DepartmentNum1 field value
	 * @param ucfWorkDeptNum1
	 */
	public void changeUcfWorkDeptNum1(BigDecimal ucfWorkDeptNum1);
	
	/**
	 * Sets the DepartmentNum2 field value
	 * @param ucfWorkDeptNum2
	 */
	public void changeUcfWorkDeptNum2(BigDecimal ucfWorkDeptNum2);
	
	/**
	 * Sets the DepartmentNum3 field value
	 * @param ucfWorkDeptNum3
	 */
	public void changeUcfWorkDeptNum3(BigDecimal ucfWorkDeptNum3);
	
	/**
	 * Sets the DepartmentDate1 field value
	 * @param ucfWorkDeptDate1
	 */
	public void changeUcfWorkDeptDate1 (Date ucfWorkDeptDate1);
	
	/**
	 * Sets the DepartmentDate2 field value
	 * @param ucfWorkDeptDate2
	 */
	public void changeUcfWorkDeptDate2 (Date ucfWorkDeptDate2);
	
	/**
	 * @param ucfWorkDeptFlag1
	 */
	public void changeUcfWorkDeptFlag1 (Character ucfWorkDeptFlag1);
	
	/**
	 * @param ucfWorkDeptFlag2
	 */
	public void changeUcfWorkDeptFlag2 (Character ucfWorkDeptFlag2);
	
	/**
	 * @param ucfWorkDeptFlag3
	 */
	public void changeUcfWorkDeptFlag3 (Character ucfWorkDeptFlag3);
	
	/**
	 * @param departmentVarChar2551
	 */
	public void changeDepartmentVarChar2551(String departmentVarChar2551);

	/**
	 * @param departmentVarChar2552
	 */
	public void changeDepartmentVarChar2552(String departmentVarChar2552);
	
	/**
	 *Gets the DepartmentVarChar2 user-defined field
	 * @return the DepartmentVarChar2 user-defined field
	 */
	public String getUcfWorkDeptVch2();
	
	/**
	 *Gets the DepartmentVarChar3 user-defined field
	 * @return the DepartmentVarChar3 user-defined field
	 */
	public String getUcfWorkDeptVch3();
	
	/**
	 *Gets the DepartmentVarChar4 user-defined field
	 * @return the DepartmentVarChar4 user-defined field
	 */
	public String getUcfWorkDeptVch4();
	
	/**
	 *Gets the DepartmentVarChar5 user-defined field
	 * @return the DepartmentVarChar5 user-defined field
	 */
	public String getUcfWorkDeptVch5();
	
	/**
	 *Gets the DepartmentVarChar2551 user-defined field
	 * @return the DepartmentVarChar2551 user-defined field
	 */
	public String getUcfWorkDeptVch2551();
	
	/**
	 *Gets the DepartmentVarChar2552 user-defined field
	 * @return the DepartmentVarChar2552 user-defined field
	 */
	public String getUcfWorkDeptVch2552();

}
