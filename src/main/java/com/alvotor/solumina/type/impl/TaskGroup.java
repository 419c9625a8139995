/*
 * Holds a task group record of two Number values and five String values, filled by the constructor
 * and changed afterwards through plain getters and setters that do no checks. clone gives a
 * shallow copy, so the original and the copy share the same field objects until a setter on either
 * one replaces a reference.
 */
package com.alvotor.solumina.type.impl;

public class TaskGroup implements Cloneable {

	private Number subjectNumber = null;
	private Number subjectRev = null;
	private String title = null;
	private String authority = null;
	private String obsoleteReordFlag = null;
	private String subjectStatus = null;
	private String alterationId = null;
	
	/**
	 * Stores every argument as given; null is accepted for any of them and leaves that field null.
	 */
	public TaskGroup(Number subjectNumber, Number subjectRev, String title,
			String authority, String obsoleteReordFlag, String subjectStatus,
			String alterationId) {
		super();
		this.subjectNumber = subjectNumber;
		this.subjectRev = subjectRev;
		this.title = title;
		this.authority = authority;
		this.obsoleteReordFlag = obsoleteReordFlag;
		this.subjectStatus = subjectStatus;
		this.alterationId = alterationId;
	}
	
	/**
	 * Object.clone copies each field reference. Because the class implements Cloneable, the
	 * checked exception is not thrown here; the catch only turns it into an InternalError so
	 * callers need no try block.
	 */
	public Object clone() {
		try {
			TaskGroup taskGroupClone = (TaskGroup) super.clone();
			return taskGroupClone;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public Number getSubjectNumber() {
		return subjectNumber;
	}

	public void setSubjectNumber(Number subjectNumber) {
		this.subjectNumber = subjectNumber;
	}

	public Number getSubjectRev() {
		return subjectRev;
	}

	public void setSubjectRev(Number subjectRev) {
		this.subjectRev = subjectRev;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthority() {
		return authority;
	}

	public void setAuthority(String authority) {
		this.authority = authority;
	}

	public String getObsoleteReordFlag() {
		return obsoleteReordFlag;
	}

	public void setObsoleteReordFlag(String obsoleteReordFlag) {
		this.obsoleteReordFlag = obsoleteReordFlag;
	}

	public String getSubjectStatus() {
		return subjectStatus;
	}

	public void setSubjectStatus(String subjectStatus) {
		this.subjectStatus = subjectStatus;
	}

	public String getAlterationId() {
		return alterationId;
	}

	public void setAlterationId(String alterationId) {
		this.alterationId = alterationId;
	}

}
