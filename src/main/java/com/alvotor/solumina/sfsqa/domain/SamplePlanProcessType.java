/*
 * Lookup record for a sample plan process type code, with an optional description and audit fields
 * for the last user, time and action.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * SamplePlanProcessType caters for the type of process being done with the sample.
 * 
 * 
 */
public class SamplePlanProcessType implements Serializable {


	/**
	 * This type does not override equals or hashCode, so two instances with the same code compare
	 * by identity.
	 */
	private String spProcessType;
	private String spProcessTypeDesc;
	private String updtUserid;
	/**
	 * Stored as given. Date is mutable, and the getter hands out this same instance.
	 */
	private Date timeStamp;
	private String lastAction;

	public SamplePlanProcessType() {
	}

	/**
	 * Sets everything except spProcessTypeDesc, which stays null until setSpProcessTypeDesc is
	 * called.
	 */
	public SamplePlanProcessType(String spProcessType, String updtUserid,
			Date timeStamp, String lastAction) {
		this.spProcessType = spProcessType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getSpProcessType() {
		return this.spProcessType;
	}

	public void setSpProcessType(String spProcessType) {
		this.spProcessType = spProcessType;
	}

	public String getSpProcessTypeDesc() {
		return this.spProcessTypeDesc;
	}

	public void setSpProcessTypeDesc(String spProcessTypeDesc) {
		this.spProcessTypeDesc = spProcessTypeDesc;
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

}
