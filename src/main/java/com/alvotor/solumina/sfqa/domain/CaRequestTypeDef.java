/*
 * Definition of a request type: a key string, an optional description, an obsolete flag, audit
 * fields and a raw set of the requests of that type. It has no logic and no equals or hashCode
 * override, so instances compare by identity. Every setter and constructor stores the given value
 * unchanged.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CaRequestTypeDef implements Serializable {

	/**
	 * Key of the definition. Nothing here checks it for null or uniqueness.
	 */
	private String requestType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * A boxed Boolean, so it can be null, and the no-argument constructor leaves it null. Unboxing
	 * it into a boolean while it is null throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String requestTypeDesc;
	/**
	 * Raw Set that starts empty. The full constructor and the setter replace it with the given
	 * set, which may be null, and the getter hands out this same object.
	 */
	private Set caRequests = new HashSet(0);

	public CaRequestTypeDef() {
	}

	/**
	 * Leaves the description null and the set of requests empty.
	 */
	public CaRequestTypeDef(String requestType, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		this.requestType = requestType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public CaRequestTypeDef(String requestType, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
			String requestTypeDesc, Set caRequests) {
		this.requestType = requestType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.requestTypeDesc = requestTypeDesc;
		this.caRequests = caRequests;
	}

	public String getRequestType() {
		return this.requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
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

	public String getRequestTypeDesc() {
		return this.requestTypeDesc;
	}

	public void setRequestTypeDesc(String requestTypeDesc) {
		this.requestTypeDesc = requestTypeDesc;
	}

	public Set getCaRequests() {
		return this.caRequests;
	}

	public void setCaRequests(Set caRequests) {
		this.caRequests = caRequests;
	}

}
