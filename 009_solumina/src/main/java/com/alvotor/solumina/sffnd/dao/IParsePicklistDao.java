package com.alvotor.solumina.sffnd.dao;

import java.util.List;

/**
 * Picklist lookups; most are keyed by picklist ID.
 */
public interface  IParsePicklistDao
{
    public List selectProject(String picklistID);

	public List selectProgram(String picklistID);

	public List selectModel(String picklistID);

	/**
	 * Also filtered by facility and department.
	 */
	public List selectWorkCenter(String picklistID, String facilityID, String departmentID);

	public List selectPartNumber();

	public List selectOperationNumber();

	public List selectDefectType(String picklistID);
}
