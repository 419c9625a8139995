/*
 * Holds one user's assignment to a work location, department and center, both as linked definition
 * objects and as plain id strings, and exposes it through the UserLocation interface. The
 * interface-style getters such as getWorkCenter, getUpdateUserId and getUserId read the same
 * fields as the bean getters, so a value written through either path shows up in both. Extra named
 * values go into a map that is created only when first needed and is shared by getUserField and
 * setUserField.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.user.UserId;
import com.alvotor.solumina.systemadmin.user.UserLocation;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserWorkCenters implements Serializable, UserLocation {

	private String pkey;
	private WorkDeptDef workDeptDef;
	private WorkCenterDef workCenterDef;
	private WorkLocDef workLocDef;
	private User user;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String wcInfo;
	/**
	 * This is separate from user: getUserId wraps this string, not the linked User, and neither
	 * constructor fills it, so it stays null until setUserid runs.
	 */
	private String userid;
	/**
	 * These three id strings are stored independently of workLocDef, workDeptDef and
	 * workCenterDef; setting one side never updates the other.
	 */
	private String asgndLocationId;
	private String asgndDepartmentId;
	private String asgndCenterId;
	
	/**
	 * Null until the first setUserField call; getUserField treats a missing map the same as a
	 * missing key.
	 */
	private Map<String, Object> userFields;

	public UserWorkCenters() {
	}

	public UserWorkCenters(String pkey, User user) {
		this.pkey = pkey;
		this.user = user;
	}

	public UserWorkCenters(String pkey, WorkDeptDef workDeptDef,
			WorkCenterDef workCenterDef, WorkLocDef workLocDef, User user,
			String updtUserid, Date timeStamp, String lastAction, String wcInfo) {
		this.pkey = pkey;
		this.workDeptDef = workDeptDef;
		this.workCenterDef = workCenterDef;
		this.workLocDef = workLocDef;
		this.user = user;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.wcInfo = wcInfo;
	}

	public String getPkey() {
		return this.pkey;
	}

	public void setPkey(String pkey) {
		this.pkey = pkey;
	}

	public WorkDeptDef getWorkDeptDef() {
		return this.workDeptDef;
	}

	public void setWorkDeptDef(WorkDeptDef workDeptDef) {
		this.workDeptDef = workDeptDef;
	}

	public WorkCenterDef getWorkCenterDef() {
		return this.workCenterDef;
	}

	public void setWorkCenterDef(WorkCenterDef workCenterDef) {
		this.workCenterDef = workCenterDef;
	}

	public WorkLocDef getWorkLocDef() {
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	@Override
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getWcInfo() {
		return this.wcInfo;
	}

	public void setWcInfo(String wcInfo) {
		this.wcInfo = wcInfo;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Returns null when the map was never created, when the name is absent, or when the stored
	 * value is itself null; callers cannot tell these cases apart.
	 */
	public Object getUserField(String fieldName) {
		if (userFields == null) {
			return null;
		}
		return userFields.get(fieldName);

	}

	/**
	 * Creates the map on first use, so an object that never receives a field carries no map. Any
	 * earlier value under the same name is replaced: setting "a" to 1 and then "a" to 2 leaves a
	 * single entry holding 2.
	 */
	public void setUserField(String fieldName, Object field) {
		if (userFields != null) {
			if (userFields.containsKey(fieldName)) {
				userFields.remove(fieldName);
			}
		} else {
			userFields = new HashMap<String, Object>();
		}

		userFields.put(fieldName, field);

	}

	public Date getUpdateTimestamp() {
		return timeStamp;
	}

	public String getUpdateUserId() {
		return updtUserid;
	}

	/**
	 * Builds a new UserId on every call from the userid string, which is null unless setUserid has
	 * been called.
	 */
	public UserId getUserId() {
		return new UserId(userid);
	}

	/**
	 * Returns the linked definition object itself, which is allowed because WorkCenterDef is a
	 * WorkCenter. The department and location getters below work the same way, and each returns
	 * null when nothing is linked.
	 */
	public WorkCenter getWorkCenter() {
		return this.workCenterDef;
	}

	public WorkDepartment getWorkDepartment() {
		return this.workDeptDef;
	}

	public WorkLocation getWorkLocation() {
		return this.workLocDef;
	}

	public boolean isObsolete() {
		/**
		 * No Obsolete flag on UserWorkCenters
		 */
		return false;
	}

	/**
	 * Writes the same field as setWcInfo.
	 */
	public void ChangeWcInfo(String wcInfo) {
		this.wcInfo = wcInfo;
	}

	public String getAsgndLocationId() {
		return asgndLocationId;
	}

	public void setAsgndLocationId(String asgndLocationId) {
		this.asgndLocationId = asgndLocationId;
	}

	public String getAsgndDepartmentId() {
		return asgndDepartmentId;
	}

	public void setAsgndDepartmentId(String asgndDepartmentId) {
		this.asgndDepartmentId = asgndDepartmentId;
	}

	public String getAsgndCenterId() {
		return asgndCenterId;
	}

	public void setAsgndCenterId(String asgndCenterId) {
		this.asgndCenterId = asgndCenterId;
	}

	/**
	 * Reads the code from the linked definition, not from asgndLocationId, so the two can differ.
	 * Returns null when no definition is linked. The department and center variants below follow
	 * the same rule.
	 */
	public String getAssignedWorkLocation() {
		if (workLocDef != null) {
			return workLocDef.getWorkLoc();
		}

		return null;
	}

	public String getAssignedWorkDepartment() {
		if (workDeptDef != null) {
			return workDeptDef.getWorkDept();
		}

		return null;

	}

	public String getAssignedWorkCenter() {
		if (workCenterDef != null) {
			return workCenterDef.getWorkCenter();
		}

		return null;
	}

}
