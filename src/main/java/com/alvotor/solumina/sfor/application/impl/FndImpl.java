/*
 * Implements IFnd's operations on multimedia object components, user work locations, work location
 * pre-processing and work flow pre-processing, with bodies that do nothing. Only the four-argument
 * updateWorkFlowPre returns a value, and it is always null.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IFnd;

import java.util.Map;

public class FndImpl implements IFnd
{
	public void multimediaObjectComponent(String fromTaskId, String toStatus)
	{	
	}
	
	/**
	 * The name differs from the method above in capitalization, so this is a separate method, not
	 * an overload; it adds fromQueue.
	 */
	public void multiMediaObjectComponent(String fromTaskId, String toStatus, String fromQueue)
	{
	}
	
	public void insertUserWorkLocation(String userName, String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String newAssignedWorkLocation)
	{
	}
	
	/**
	 * Adds the new department, the new center and a transaction to the five-argument form's
	 * parameters.
	 */
	public void insertUserWorkLocation(String userName, String assignedWorkLocation, String assignedWorkDepartment, String assignedWorkCenter, String newAssignedWorkLocation, String newAssignedWorkDepartment, String newAssignedWorkCenter, String transaction)
	{
	}
	
	public void deleteWorkLocationPre(String workLocation)
	{
	}

	public void insertWorkLocationPre(String workLocation, String locationTitle, String outSideProcessFlag, String ucfWorkLocationVch1)
	{
	}
	
	public void updateWorkLocationPre(String workLocation, String locationTitle, String outSideProcessFlag, String ucfWorkLocationVch1, String obsolete)
	{
	}

	public void updateWorkFlowPre(String orderId)
	{
	}
	
	/**
	 * Callers must handle the null result, because no map is ever built.
	 */
	public Map updateWorkFlowPre(String orderId, String calledFrom, String taskId, Number blockEdit)
	{
		return null;
	}
}
