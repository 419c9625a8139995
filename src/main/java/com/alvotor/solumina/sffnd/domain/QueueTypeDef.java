/*
 * Holds one queue type record. It stores a key, an obsolete flag, a description and update audit
 * fields. It also keeps two sets of related queue objects, one for each direction the field names
 * give, to and from. All access is through plain getters and setters with no validation, and no
 * method keeps the two sets in step with each other.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class QueueTypeDef implements Serializable {

	private String queueType;
	/**
	 * Nullable Boolean with no default in any constructor, so getObsoleteRecordFlag returns null
	 * until a value is given.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String queueDesc;
	/**
	 * Both sets start empty, so an instance built with the no-argument or four-argument
	 * constructor can be added to without a null check. The full constructor and the setters store
	 * the caller's own set objects, which may be null.
	 */
	private Set commQueuesesForToQueueType = new HashSet(0);
	private Set commQueuesesForFromQueueType = new HashSet(0);
	
	public QueueTypeDef() {
	}
	
	/**
	 * Leaves lastAction and queueDesc null and keeps the two empty sets.
	 */
	public QueueTypeDef(String queueType, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp) {
		this.queueType = queueType;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}
	
	public QueueTypeDef(String queueType, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction, String queueDesc, Set commQueuesesForToQueueType, Set commQueuesesForFromQueueType) {
		this.queueType = queueType;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.queueDesc = queueDesc;
		this.commQueuesesForToQueueType = commQueuesesForToQueueType;
		this.commQueuesesForFromQueueType = commQueuesesForFromQueueType;
	}

	public String getQueueType() {
		return this.queueType;
	}

	public void setQueueType(String queueType) {
		this.queueType = queueType;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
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

	public String getQueueDesc() {
		return this.queueDesc;
	}

	public void setQueueDesc(String queueDesc) {
		this.queueDesc = queueDesc;
	}

	public Set getCommQueuesesForToQueueType() {
		return this.commQueuesesForToQueueType;
	}

	public void setCommQueuesesForToQueueType(Set commQueuesesForToQueueType) {
		this.commQueuesesForToQueueType = commQueuesesForToQueueType;
	}

	public Set getCommQueuesesForFromQueueType() {
		return this.commQueuesesForFromQueueType;
	}

	public void setCommQueuesesForFromQueueType(Set commQueuesesForFromQueueType) {
		this.commQueuesesForFromQueueType = commQueuesesForFromQueueType;
	}

}
