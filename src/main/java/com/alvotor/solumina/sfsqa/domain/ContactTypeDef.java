/*
 * Holds one contact type record as a mutable serializable bean: the type key, an optional
 * description, an obsolete flag, and the user, time and last action of the latest update. Each
 * field is read and written through a getter and setter pair that neither checks nor converts the
 * value.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * ContactTypeDef entity.
 */

public class ContactTypeDef implements Serializable {

	// Fields

	private String contactType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * A Boolean object, so it can be null as well as true or false; callers that unbox it into a
	 * boolean must handle null.
	 */
	private Boolean obsoleteRecordFlag;
	private String contactTypeDesc;

	// Constructors

	/** default constructor */
	public ContactTypeDef() {
	}

	/** minimal constructor */
	public ContactTypeDef(String contactType, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		// Leaves contactTypeDesc null; it is the only field this constructor does not set.
		this.contactType = contactType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	// Property accessors

	public String getContactType() {
		return this.contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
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

	public String getContactTypeDesc() {
		return this.contactTypeDesc;
	}

	public void setContactTypeDesc(String contactTypeDesc) {
		this.contactTypeDesc = contactTypeDesc;
	}
}
