/*
 * hasSecurityGroup returns false for every user, work location, security group and planning group.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISecurityGroup;

public class SecurityGroupImpl implements ISecurityGroup
{
	public boolean hasSecurityGroup(String userid, String workLocation, String securityGroup, String planningGroup)
	{
		return false;
	}
}
