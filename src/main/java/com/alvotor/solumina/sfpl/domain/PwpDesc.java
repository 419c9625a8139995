/*
 * Holds a pwpId with status, description, note, user id, time stamp and last action as plain
 * mutable fields. They are filled through the default constructor plus setters, or through the
 * three-argument constructor; nothing validates or copies the values.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

public class PwpDesc implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields
	private String pwpId;
	private String updtUserid;
	/**
	 * The Date is stored and returned by reference, so mutating the returned object changes this
	 * one.
	 */
	private Date timeStamp;
	private String lastAction;
	private String pwpStatus;
	private String pwpDesc;
	private String pwpNote;

	// Constructors

	/** default constructor */
	public PwpDesc() {
	}

	/** minimal constructor */
	public PwpDesc(String pwpId, String updtUserid, Date timeStamp) {
		// Only pwpId, updtUserid and timeStamp are set here; lastAction, pwpStatus, pwpDesc and
		// pwpNote stay null until their setters run.
		this.pwpId = pwpId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	// Property accessors
	public String getPwpId() {
		return this.pwpId;
	}

	public void setPwpId(String pwpId) {
		this.pwpId = pwpId;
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

	public String getPwpStatus() {
		return this.pwpStatus;
	}

	public void setPwpStatus(String pwpStatus) {
		this.pwpStatus = pwpStatus;
	}

	public String getPwpDesc() {
		return this.pwpDesc;
	}

	public void setPwpDesc(String pwpDesc) {
		this.pwpDesc = pwpDesc;
	}

	public String getPwpNote() {
		return this.pwpNote;
	}

	public void setPwpNote(String pwpNote) {
		this.pwpNote = pwpNote;
	}

}
