/*
 * Declares obsolete-flag lookup, insert, update, obsolete marking and delete for work departments
 * keyed by location and department.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IWorkDepartmentDao {

	String selectObsoleteFlag(String workLocation, String workDepartment);

	void insertWorkDepartment(String workLocation, String workDepartment, String departmentTitle, String ucfWorkDepartmentVch1,
			String userName);

	/**
	 * Adds obsoleteFlag before userName, a slot the five-argument insert lacks.
	 */
	void updateWorkDepartment(String workLocation, String workDepartment, String departmentTitle, String ucfWorkDeptVch1,
			String obsoleteFlag, String userName);

	void updateWorkDepartmentAsObsolete(String workLocation, String workDepartment, String userName);

	void deleteWorkDepartment(String workLocation, String workDepartment);

}
