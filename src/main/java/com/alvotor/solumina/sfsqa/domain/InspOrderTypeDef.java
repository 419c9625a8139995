/*
 * Carries one inspection order type record: a type code, the last updating user, a time stamp and
 * the last action, plus an optional description, category and internal type. The four-argument
 * constructor fills the first group and leaves the other three null until their setters run.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * With no equals or hashCode override, two instances count as equal only when they are the same
 * object.
 */
public class InspOrderTypeDef implements Serializable {

	private String inspOrderType;
	private String updtUserid;
	/**
	 * The getter and setter pass this Date reference through unchanged, so later changes to that
	 * Date object show up here.
	 */
	private Date timeStamp;
	private String lastAction;
	private String inspOrderTypeDesc;
	private String inspOrderCategory;
	private String internalType;

	// Constructors

	/** default constructor */
	public InspOrderTypeDef() {
	}

	/** constructor with the required fields */
	public InspOrderTypeDef(String inspOrderType, String updtUserid,
			Date timeStamp, String lastAction) {
		// No argument is checked, so null values are stored as given.
		this.inspOrderType = inspOrderType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public String getInspOrderType() {
		return this.inspOrderType;
	}

	public void setInspOrderType(String inspOrderType) {
		this.inspOrderType = inspOrderType;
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

	public String getInspOrderTypeDesc() {
		return this.inspOrderTypeDesc;
	}

	public void setInspOrderTypeDesc(String inspOrderTypeDesc) {
		this.inspOrderTypeDesc = inspOrderTypeDesc;
	}

	public String getInspOrderCategory() {
		return this.inspOrderCategory;
	}

	public void setInspOrderCategory(String inspOrderCategory) {
		this.inspOrderCategory = inspOrderCategory;
	}

	public String getInternalType() {
		return this.internalType;
	}

	public void setInternalType(String internalType) {
		this.internalType = internalType;
	}


}
