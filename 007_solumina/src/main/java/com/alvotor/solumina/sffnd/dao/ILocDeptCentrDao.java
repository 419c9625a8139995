package com.alvotor.solumina.sffnd.dao;

/**
 * Resolves location, department and center names to their ids; each level is looked up within the
 * names of the levels above it.
 */
public interface ILocDeptCentrDao {
	public String selectLocationId(final String locationName);
	public String selectDepartmentId(final String locationName, final String departmentName);
	public String selectCenterId(final String locationName, final String departmentName, final String centerName);
}
