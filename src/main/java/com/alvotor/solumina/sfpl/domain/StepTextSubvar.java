/*
 * Holds one substitution variable value that belongs to a step text: a StepTextSubvarId key, a
 * back reference to its StepText, the value, a ref id, an object id and audit fields. One
 * constructor takes only the key and parent, leaving the rest null; the other sets every field.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

public class StepTextSubvar implements Serializable {

	private StepTextSubvarId id;
	/**
	 * The key repeats the parent text's key parts plus a tag, but neither constructor checks that
	 * the key and this reference agree.
	 */
	private StepText stepText;
	private String svvalue;
	private String refId;
	private String objectId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public StepTextSubvar() {
	}

	/**
	 * Leaves svvalue, refId, objectId and the audit fields null.
	 */
	public StepTextSubvar(StepTextSubvarId id, StepText stepText) {
		this.id = id;
		this.stepText = stepText;
	}

	/**
	 * Sets every field as passed, with no null checks.
	 */
	public StepTextSubvar(StepTextSubvarId id, StepText stepText, String svvalue, String refId, String objectId, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.stepText = stepText;
		this.svvalue = svvalue;
		this.refId = refId;
		this.objectId = objectId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public StepTextSubvarId getId() {
		return this.id;
	}

	public void setId(StepTextSubvarId id) {
		this.id = id;
	}

	public StepText getStepText() {
		return this.stepText;
	}

	public void setStepText(StepText stepText) {
		this.stepText = stepText;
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
