/*
 * Carries the values of one notification row as a mutable bean that starts with every field null,
 * and its setters store arguments as given. The referenced object and revision sit beside the
 * current object id and revision as separate strings. Nothing here compares the two pairs or
 * derives one from the other. Equality is the identity equality inherited from Object.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * A change notification on an object referenced by a plan revision (SFPL_PLAN_NOTIFICATION),
 * keyed by its reference id. It records the referenced object and revision, the current ones and
 * the propagation action chosen for the plan.
 */
public class PlanNotification implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String refId;

	/**
	 * Refers to the plan revision object directly; a null here leaves the notification without its
	 * revision.
	 */
	private PlanRev planRev;

	private String objectId;

	private String objectTag;

	private String objectRev;

	private String currentObjectId;

	/**
	 * Stored independently of objectRev, so a caller that wants to know whether the referenced
	 * revision is still current must compare the two itself.
	 */
	private String currentRevision;

	/**
	 * Free text; no set of allowed values is checked here.
	 */
	private String propagationAction;

	/**
	 * Operation and step numbers are kept as strings, so they compare and sort as text, for
	 * example "10" before "9".
	 */
	private String operNo;

	private String stepNo;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	// Constructors

	/** default constructor */
	public PlanNotification() {
	}

	// Property accessors

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public PlanRev getPlanRev() {
		return this.planRev;
	}

	public void setPlanRev(PlanRev planRev) {
		this.planRev = planRev;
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

	public String getPropagationAction() {
		return this.propagationAction;
	}

	public void setPropagationAction(String propagationAction) {
		this.propagationAction = propagationAction;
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

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date instance itself, not a copy.
	 */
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
