/*
 * Declares a user's assignment to a work location, department and center, plus the owning user
 * definition, audit fields and an obsolete flag. The three work units are exposed both as objects
 * and as assigned-code strings.
 */
package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkLocation;

import java.util.Date;

public interface UserLocation 
{
	public UserId getUserId();

	public WorkLocation getWorkLocation();

	public WorkDepartment getWorkDepartment();

	public WorkCenter getWorkCenter();

	public UserDefinition getUser();

	public Date getUpdateTimestamp();

	public String getUpdateUserId();

	public String getLastAction();

	/**
	 * String forms of the work location, department and center, returned alongside the object
	 * getters above.
	 */
	public String getAssignedWorkLocation();

	public String getAssignedWorkDepartment();

	public String getAssignedWorkCenter();

	public String getWcInfo();

	/**
	 * Apart from setUserField, this is the only method here that changes the record; the location,
	 * department and center are read-only.
	 */
	public void ChangeWcInfo(String wcInfo);

	public boolean isObsolete();

	public Object getUserField(String fieldName);

	public void setUserField(String fieldName, Object field);

}
