/*
 * Declares a String flag lookup, a Map lookup by project and activity, and a UserActivity lookup
 * that takes a Number siteCode.
 */
package com.alvotor.solumina.sflta.dao;

import com.alvotor.solumina.execution.useractivity.UserActivity;

import java.util.Map;

public interface IUserDao {
	String selectObsoleteRecordFlag(String accountName);

	Map selectProjectAndLaborActivity(String project, String activity);
	
	UserActivity selectOperationSignonSignoff(String sbapcd, String sbapcd1, Number siteCode);
}
