/*
 * Resolves location, department and center ids in turn, each lookup taking the ids found before
 * it.
 */
package com.alvotor.solumina.sffnd.dao;

public interface ILocDeptCentrDao {
	public String selectLocationId(final String workLocation);
	public String selectDepartmentId(final String locationId, final String workDepartment);
	public String selectCenterId(final String locationId, final String departmentId, final String workCenter);
}
