/*
 * Holds one record under a composite UserGroupJobChgAckId, with a group job number, notes, two
 * Boolean flags and who/when/what audit fields, all reached through plain getters and setters. The
 * class does no checking or derivation, so every value is stored and returned as given. equals is
 * not overridden, so two instances with the same id are equal only if they are the same object.
 * Compare them through getId() instead, since the id class defines value equality.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

public class UserGroupJobChgAck implements Serializable {

	private UserGroupJobChgAckId id;
	private String groupJobNo;
	private String notes;
	private Boolean warningReadFlag;
	private Boolean acknowledgeReq;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public UserGroupJobChgAck() { /* NOP */ }

	/**
	 * Leaves groupJobNo and notes null. Use the eight-argument constructor or the setters to fill
	 * them.
	 */
	public UserGroupJobChgAck(
			UserGroupJobChgAckId id,
			Boolean warningReadFlag,
			Boolean acknowledgeReq,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.warningReadFlag = warningReadFlag;
		this.acknowledgeReq = acknowledgeReq;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UserGroupJobChgAck(
			UserGroupJobChgAckId id,
			String groupJobNo,
			String notes,
			Boolean warningReadFlag,
			Boolean acknowledgeReq,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.groupJobNo = groupJobNo;
		this.notes = notes;
		this.warningReadFlag = warningReadFlag;
		this.acknowledgeReq = acknowledgeReq;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UserGroupJobChgAckId getId() {
		return this.id;
	}

	public void setId(UserGroupJobChgAckId id) {
		this.id = id;
	}

	public String getGroupJobNo() {
		return this.groupJobNo;
	}

	public void setGroupJobNo(String groupJobNo) {
		this.groupJobNo = groupJobNo;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Returns the wrapper as stored, which may be null. Unboxing a null into a boolean, as in an
	 * if test, throws NullPointerException.
	 */
	public Boolean getWarningReadFlag() {
		return this.warningReadFlag;
	}

	public void setWarningReadFlag(Boolean warningReadFlag) {
		this.warningReadFlag = warningReadFlag;
	}

	public Boolean getAcknowledgeReq() {
		return this.acknowledgeReq;
	}

	public void setAcknowledgeReq(Boolean acknowledgeReq) {
		this.acknowledgeReq = acknowledgeReq;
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
