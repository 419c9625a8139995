/*
 * The insert and delete methods for planning groups and security groups all have empty bodies, so
 * calling them leaves every user's group assignments as they are.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISffndUser;

public class SffndUserImpl implements ISffndUser
{
	public void deletePlanningGroup(String userId, String workLocation, String securityGroup, String planningGroup)
	{
	}

	public void insertPlanningGroup(String userId, String workLocation, String securityGroup, String planningGroup)
	{
	}

	public void deleteSecurityGroup(String userId, String workLocation, String securityGroup)
	{
	}

	public void insertSecurityGroup(String userId, String workLocation, String securityGroup)
	{
	}
}
