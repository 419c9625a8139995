/*
 * Answers location security group lookups with a new, empty LinkedList on every call, never null.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IGet;

import java.util.LinkedList;
import java.util.List;

public class GetImpl implements IGet
{
	public List getLocationSecurityGroupPlanGroup(String userId)
	{
		return new LinkedList();
	}
}
