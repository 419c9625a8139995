/*
 * The insert, update and delete security-group methods have empty bodies, and hasSecurityGroup
 * returns a null String, whereas SecurityGroupImpl answers the same query with false.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISffndSecurity;

public class SffndSecurityImpl implements ISffndSecurity
{
	public void deleteSecurityGroup(String securityGroup)
	{
	}

	public void insertSecurityGroup(String securityGroup, String securityGroupDescription)
	{
	}

	public void updateSecurityGroup(String securityGroup, String securityGroupDescription, String obsolete)
	{
	}

	public String hasSecurityGroup(String userId, String workLocation, String securityGroup, String planningGroup)
	{
		return null;
	}
}
