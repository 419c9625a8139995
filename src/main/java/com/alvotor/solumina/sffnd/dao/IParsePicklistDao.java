/*
 * Declares picklist reads; all except part and operation numbers take an obsolete-record flag, and
 * work centers also take location and department IDs.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface  IParsePicklistDao
{
    public List selectProject(String obsoleteRecordFlag);

	public List selectProgram(String obsoleteRecordFlag);

	public List selectModel(String obsoleteRecordFlag);

	public List selectWorkCenter(String locationId, String departmentId, String obsoleteRecordFlag);

	public List selectPartNumber();

	public List selectOperationNumber();

	public List selectDefectType(String obsoleteRecordFlag);
}
