/*
 * Holds one operation of a plan: its OperationMasterId key, the owning PlanMaster, audit and lock
 * fields, and two sets, operationDescs and stepMasters, of related records. Accessors only store
 * and return fields, so nothing here keeps the sets or the plan link consistent with the key.
 */
package com.alvotor.solumina.sfpl.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperationMaster implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private OperationMasterId id;

	private PlanMaster planMaster;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	private String lockState;

	/**
	 * Starts as an empty set so getOperationDescs returns an empty set, not null, after the
	 * default or minimal constructor. The raw Set type accepts elements of any type.
	 */
	private Set operationDescs = new HashSet(0);

	private Set stepMasters = new HashSet(0);

	// Constructors

	/** default constructor */
	public OperationMaster() {
	}

	/** minimal constructor */
	public OperationMaster(OperationMasterId id, PlanMaster planMaster,
			String updtUserid, Date timeStamp) {
		this.id = id;
		this.planMaster = planMaster;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/** full constructor */
	public OperationMaster(OperationMasterId id, PlanMaster planMaster,
			String updtUserid, Date timeStamp, String lastAction,
			String lockState, Set operationDescs, Set stepMasters) {
		this.id = id;
		this.planMaster = planMaster;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.lockState = lockState;
		// The full constructor keeps the caller's sets rather than copying them, so a null
		// argument replaces the empty default with null.
		this.operationDescs = operationDescs;
		this.stepMasters = stepMasters;
	}

	// Property accessors

	public OperationMasterId getId() {
		return this.id;
	}

	public void setId(OperationMasterId id) {
		this.id = id;
	}

	public PlanMaster getPlanMaster() {
		return this.planMaster;
	}

	public void setPlanMaster(PlanMaster planMaster) {
		this.planMaster = planMaster;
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

	public String getLockState() {
		return this.lockState;
	}

	public void setLockState(String lockState) {
		this.lockState = lockState;
	}

	/**
	 * Returns the live set, so adding or removing through it changes this object's contents
	 * directly.
	 */
	public Set getOperationDescs() {
		return this.operationDescs;
	}

	public void setOperationDescs(Set operationDescs) {
		this.operationDescs = operationDescs;
	}

	public Set getStepMasters() {
		return this.stepMasters;
	}

	public void setStepMasters(Set stepMasters) {
		this.stepMasters = stepMasters;
	}

}
