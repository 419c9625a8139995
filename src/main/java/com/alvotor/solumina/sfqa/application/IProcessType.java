/*
 * Declares one void insert that links a process type and response location, department, work
 * center and defect type to a CA id.
 */
package com.alvotor.solumina.sfqa.application;

public interface IProcessType
{
	void insertProcessType(String caId,String processType,String responseWorkLocation,String responseWorkDepartment,String responseWorkCenter,String defectType);
}
