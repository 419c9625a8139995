/*
 * Holds one mandate type code with its description, audit fields (user id, time stamp, last
 * action) and an obsolete flag. All of them are read and written through plain getters and
 * setters. There is no equals or hashCode, so two instances with the same mandateType remain
 * different objects to collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class MandateTypeDef implements Serializable {
	private String mandateType;
	private String mandateTypeDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boolean rather than boolean, so it has three states: true, false, and null when never set.
	 * Unboxing a null value into a boolean throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;

	public MandateTypeDef() {
	}

	/**
	 * Sets every field except mandateTypeDesc, which stays null until setMandateTypeDesc is
	 * called.
	 */
	public MandateTypeDef(String mandateType, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		this.mandateType = mandateType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getMandateType() {
		return this.mandateType;
	}

	public void setMandateType(String mandateType) {
		this.mandateType = mandateType;
	}

	public String getMandateTypeDesc() {
		return this.mandateTypeDesc;
	}

	public void setMandateTypeDesc(String mandateTypeDesc) {
		this.mandateTypeDesc = mandateTypeDesc;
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

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}
}
