/*
 * Holds one OperTextSubvar record: its composite key in an OperTextSubvarId, a reference to an
 * OperText object, and plain fields for the value, the reference and object ids, and the last
 * update's user, time and action. The class has only getters, setters and constructors, with no
 * checks. It declares no equals or hashCode, so identity comparison applies.
 */
package com.alvotor.solumina.sfwid.domain;

import java.util.Date;

/*******************************************************************************
 * On_OperTextSubvar
 *
 *
 *******************************************************************************/

public class OperTextSubvar implements java.io.Serializable {

	private OperTextSubvarId id;
	/**
	 * Set independently of id; nothing here keeps this object's key values in step with the first
	 * four fields of id.
	 */
	private OperText operText;
	private String svvalue;
	private String refId;
	private String objectId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	/**
	 * Leaves every field null, including id, so getId() can return null until a setter or another
	 * constructor supplies a key.
	 */
	public OperTextSubvar() {
	}

	/**
	 * Sets only the key and the OperText reference; the value, the ids and the update details stay
	 * null.
	 */
	public OperTextSubvar(OperTextSubvarId id, OperText operText) {
		this.id = id;
		this.operText = operText;
	}

	public OperTextSubvar(OperTextSubvarId id, OperText operText,
			String svvalue, String refId, String objectId,
			String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.operText = operText;
		this.svvalue = svvalue;
		this.refId = refId;
		this.objectId = objectId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	
	public OperTextSubvarId getId() {
		return this.id;
	}

	public void setId(OperTextSubvarId id) {
		this.id = id;
	}

	
	public OperText getOperText() {
		return this.operText;
	}

	public void setOperText(OperText operText) {
		this.operText = operText;
	}

	
	public String getSvvalue() {
		return this.svvalue;
	}

	public void setSvvalue(String svvalue) {
		this.svvalue = svvalue;
	}

	
	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	
	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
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
