/*
 * Serializable bean for one group job serial row, keyed by a GroupJobSerialId and carrying
 * optional GroupJob, OperDesc and SerialDesc references plus the usual audit fields. The
 * references are set only through setters, and no method ties them to the matching parts of the
 * key.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * An object that represents the properties of the Group Job Serial in Solumina.
 */
public class GroupJobSerial implements Serializable {

	/**
	 * Holds all six key parts, and this bean defines no equals of its own, so rows compare by
	 * identity unless callers compare their ids.
	 */
	private GroupJobSerialId id;
	private GroupJob groupJob;
	private OperDesc operDesc;
	private SerialDesc serialDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction; 
	
	public GroupJobSerial() {

	}

	/**
	 * Takes only the key and audit values, so groupJob, operDesc and serialDesc stay null until
	 * their setters are called.
	 */
	public GroupJobSerial(GroupJobSerialId id, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public GroupJobSerialId getId() {
		return id;
	}

	public void setId(GroupJobSerialId id) {
		this.id = id;
	}

	public GroupJob getGroupJob() {
		return groupJob;
	}

	public void setGroupJob(GroupJob groupJob) {
		this.groupJob = groupJob;
	}

	public OperDesc getOperDesc() {
		return operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
	}

	public SerialDesc getSerialDesc() {
		return serialDesc;
	}

	public void setSerialDesc(SerialDesc serialDesc) {
		this.serialDesc = serialDesc;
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

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	
}
