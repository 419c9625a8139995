/*
 * A plain mutable bean for one role row: the role name, its description, stype, updtUserid and
 * timeStamp. It defines no equals or hashCode, so identity decides equality.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * A role users can be given (SFCORE_ROLES); privileges are granted to roles through AppRolePrivs
 * and roles to users through UserRoles.
 */
public class Roles implements Serializable {
	/**
	 * Pins the serialized form's version for this bean.
	 */
	private static final long serialVersionUID = 1L;

	private String role;
	private String roleDesc;
	private String stype;
	private String updtUserid;
	private Date timeStamp;

	public Roles() {
	}

	/**
	 * Sets only the role. Every other field stays null until its setter runs.
	 */
	public Roles(String role) {
		this.role = role;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public String getStype() {
		return stype;
	}

	public void setStype(String stype) {
		this.stype = stype;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}
