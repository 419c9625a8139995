/*
 * Implements IDefinition's maintenance operations: delete, insert and update for engine models,
 * module codes, network activities, sub-activities, sub-network activities and work scopes. Every
 * method body is empty, so each call returns with no effect on any data.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IDefinition;

public class DefinitionImpl implements IDefinition
{
	public void deleteEngineModel(String engineType, String engineModel)
	{
	}
	
	public void insertEngineModel(String engineType, String engineModel, String engineModelDescription)
	{
	}

	/**
	 * The update variants take an obsolete marker as their last argument, after the description.
	 */
	public void updateEngineModel(String engineType, String engineModel, String engineModelDescription, String obsolete)
	{
	}

	public void deleteModuleCode(String engineType, String moduleCode)
	{
	}

	public void insertModuleCode(String engineType, String moduleCode, String moduleCodeDescription)
	{
	}

	public void updateModuleCode(String engineType, String moduleCode, String moduleCodeDescription, String obsolete)
	{
	}

	/**
	 * Network activities are keyed by engine type, module code and activity number together.
	 */
	public void deleteNetworkActivity(String engineType, String moduleCode, String activityNumber)
	{
	}
	
	public void insertNetworkActivity(String engineType, String moduleCode, String activityNumber, String activityDescription)
	{
	}

	public void updateNetworkActivity(String engineType, String moduleCode, String activityNumber, String activityDescription, String obsoleteRecordFlag)
	{
	}

	public void deleteSubActivity(String engineType, String subActivityNumber)
	{
	}
	
	public void insertSubActivity(String engineType, String subActivityNumber, String subActivityDescription)
	{
	}
	
	public void updateSubActivity(String engineType, String subActivityNumber, String subActivityDescription, String obsoleteRecordFlag)
	{
	}
	
	public void deleteSubNetworkActivity(String engineType, String moduleCode, String activityNumber, String subActivityNumber)
	{
	}
	
	public void insertSubNetworkActivity(String engineType, String moduleCode, String activityNumber, String subActivityNumber)
	{
	}
	
	/**
	 * Unlike its delete and insert counterparts, this update takes no moduleCode.
	 */
	public void updateSubNetworkActivity(String engineType, String activityNumber, String subActivityNumber, String obsoleteRecordFlag)
	{
	}
	
	/**
	 * Work scopes are the only entries here not keyed by engine type.
	 */
	public void deleteWorkScope(String workScope)
	{
	}
	
	public void insertWorkScope(String workScope, String workScopeDescription)
	{
	}
	
	public void updateWorkScope(String workScope, String workScopeDescription, String obsoleteRecordFlag)
	{
	}
}
