/*
 * Carries the values of one planned action as a mutable bean: the constructor leaves every field
 * null and each setter stores its argument unchanged. The action points to its definition and to
 * affected, impacted and resulting object beans through three separate references. Nothing here
 * requires that exactly one of those three be set. Equality is the identity equality inherited
 * from Object.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.PlannedActionsDef;

import java.io.Serializable;
import java.util.Date;

/**
 * An action planned for a change request (SFPL_PLANNED_ACTIONS), keyed by its planned action id.
 * It names its action definition and the affected, impacted or resulting object it acts on.
 */
public class PlannedActions implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String plannedActionId;

	/**
	 * The definition bean comes from the sffnd domain package, so this class depends on that
	 * package at compile time.
	 */
	private PlannedActionsDef plannedActionsDef;

	/**
	 * Each of the three object references below can be set independently, so code that reads them
	 * must handle any of them being null.
	 */
	private AffectedObjects affectedObjects;

	private ImpactedObjects impactedObjects;

	private ResultingObjects resultingObjects;

	private String pwpId;

	private String actionStatus;

	/**
	 * A Boolean rather than a boolean, so it has three states: true, false and null; unboxing a
	 * null value into a primitive boolean throws NullPointerException.
	 */
	private Boolean plannedFlag;

	/**
	 * Priority is a string, so priorities order as text unless callers convert them.
	 */
	private String priority;

	private String respUserId;

	private String plannedActionNote;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	// Constructors

	/** default constructor */
	public PlannedActions() {
	}

	// Property accessors

	public String getPlannedActionId() {
		return this.plannedActionId;
	}

	public void setPlannedActionId(String plannedActionId) {
		this.plannedActionId = plannedActionId;
	}

	public PlannedActionsDef getPlannedActionsDef() {
		return this.plannedActionsDef;
	}

	public void setPlannedActionsDef(PlannedActionsDef plannedActionsDef) {
		this.plannedActionsDef = plannedActionsDef;
	}

	public AffectedObjects getAffectedObjects() {
		return this.affectedObjects;
	}

	public void setAffectedObjects(AffectedObjects affectedObjects) {
		this.affectedObjects = affectedObjects;
	}

	public ImpactedObjects getImpactedObjects() {
		return this.impactedObjects;
	}

	public void setImpactedObjects(ImpactedObjects impactedObjects) {
		this.impactedObjects = impactedObjects;
	}

	public ResultingObjects getResultingObjects() {
		return this.resultingObjects;
	}

	public void setResultingObjects(ResultingObjects resultingObjects) {
		this.resultingObjects = resultingObjects;
	}

	public String getPwpId() {
		return this.pwpId;
	}

	public void setPwpId(String pwpId) {
		this.pwpId = pwpId;
	}

	public String getActionStatus() {
		return this.actionStatus;
	}

	public void setActionStatus(String actionStatus) {
		this.actionStatus = actionStatus;
	}

	public Boolean getPlannedFlag() {
		return this.plannedFlag;
	}

	public void setPlannedFlag(Boolean plannedFlag) {
		this.plannedFlag = plannedFlag;
	}

	public String getPriority() {
		return this.priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getRespUserId() {
		return this.respUserId;
	}

	public void setRespUserId(String respUserId) {
		this.respUserId = respUserId;
	}

	public String getPlannedActionNote() {
		return this.plannedActionNote;
	}

	public void setPlannedActionNote(String plannedActionNote) {
		this.plannedActionNote = plannedActionNote;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Hands out the stored Date instance, so changes a caller makes to it are seen here.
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
