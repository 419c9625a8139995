/*
 * Carries 13 fields, including one OrderNotificationId object and one OrderDesc object, through
 * plain getters and setters that store and return references with no checks or copying. The
 * no-argument constructor leaves every field null, and the 9-argument one fills the fields up to
 * lastAction. The 13-argument one also fills operNo, stepNo, currentObjectId and currentRevision,
 * and any field a chosen constructor leaves null must be set afterwards.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

public class OrderNotification implements Serializable {

	/**
	 * The id is held as a single OrderNotificationId object, and getId returns that same
	 * reference, not a copy.
	 */
	private OrderNotificationId id;
	/**
	 * Serializing this object also serializes the id and orderDesc objects it references, so both
	 * types must be serializable for writeObject to succeed.
	 */
	private OrderDesc orderDesc;
	private String objectId;
	private String objectTag;
	private String objectRev;
	private String propagationAction;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String operNo;
	private String stepNo;
	private String currentObjectId;
	private String currentRevision;

	public OrderNotification() {
	}

	/**
	 * Leaves operNo, stepNo, currentObjectId and currentRevision null.
	 */
	public OrderNotification(OrderNotificationId id, OrderDesc orderDesc, String objectId, String objectTag,
			String objectRev, String propagationAction, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.orderDesc = orderDesc;
		this.objectId = objectId;
		this.objectTag = objectTag;
		this.objectRev = objectRev;
		this.propagationAction = propagationAction;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * objectId, objectTag and objectRev are adjacent String parameters, as are operNo, stepNo,
	 * currentObjectId and currentRevision. A call that swaps any two of them still compiles and
	 * stores each value in the other's field.
	 */
	public OrderNotification(OrderNotificationId id, OrderDesc orderDesc, String objectId, String objectTag,
			String objectRev, String propagationAction, String updtUserid, Date timeStamp, String lastAction,
			String operNo, String stepNo, String currentObjectId, String currentRevision) {
		this.id = id;
		this.orderDesc = orderDesc;
		this.objectId = objectId;
		this.objectTag = objectTag;
		this.objectRev = objectRev;
		this.propagationAction = propagationAction;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.operNo = operNo;
		this.stepNo = stepNo;
		this.currentObjectId = currentObjectId;
		this.currentRevision = currentRevision;
	}

	public OrderNotificationId getId() {
		return this.id;
	}

	public void setId(OrderNotificationId id) {
		this.id = id;
	}

	public OrderDesc getOrderDesc() {
		return this.orderDesc;
	}

	public void setOrderDesc(OrderDesc orderDesc) {
		this.orderDesc = orderDesc;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectTag() {
		return this.objectTag;
	}

	public void setObjectTag(String objectTag) {
		this.objectTag = objectTag;
	}

	public String getObjectRev() {
		return this.objectRev;
	}

	public void setObjectRev(String objectRev) {
		this.objectRev = objectRev;
	}

	public String getPropagationAction() {
		return this.propagationAction;
	}

	public void setPropagationAction(String propagationAction) {
		this.propagationAction = propagationAction;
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

	/**
	 * Stores the caller's Date reference, so later changes to that Date through setTime show up in
	 * this record.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public String getStepNo() {
		return this.stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public String getCurrentObjectId() {
		return this.currentObjectId;
	}

	public void setCurrentObjectId(String currentObjectId) {
		this.currentObjectId = currentObjectId;
	}

	public String getCurrentRevision() {
		return this.currentRevision;
	}

	public void setCurrentRevision(String currentRevision) {
		this.currentRevision = currentRevision;
	}

}
