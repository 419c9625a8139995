/*
 * Holds one limit record attached to a StepDatCol: its composite key, the owning StepDatCol, and
 * audit values (user id, time stamp, last action). It also holds upper and lower limits, a target
 * value and a set of related records under stepDatColEffs. All values are plain fields read and
 * written through getters and setters, with no validation.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * STEP_DAT_COL_LIMIT entity.
 */

public class StepDatColLimit implements Serializable {

	// Fields

	private StepDatColLimitId id;
	private StepDatCol stepDatCol;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Limits and target are stored as Strings, so no numeric check and no ordering between lower
	 * and upper is made here.
	 */
	private String upperLimit;
	private String lowerLimit;
	private String targetValue;
	/**
	 * Starts as an empty set, so getStepDatColEffs returns a non-null set until a setter replaces
	 * it. The raw Set type lets elements of any type in.
	 */
	private Set stepDatColEffs = new HashSet(0);
	

	// Constructors

	/** default constructor */
	public StepDatColLimit() {
	}

	/**
	 * Sets only the key, the parent and the audit user and time; last action, limits and target
	 * stay null.
	 */
	public StepDatColLimit(StepDatColLimitId id, StepDatCol stepDatCol,String updtUserid, Date timeStamp) {
		this.id = id;
		this.stepDatCol = stepDatCol;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}
	

	// Getters and Setters---------------------------------------
	
	public StepDatColLimitId getId() {
		return id;
	}

	public void setId(StepDatColLimitId id) {
		this.id = id;
	}

	public StepDatCol getStepDatCol() {
		return stepDatCol;
	}

	public void setStepDatCol(StepDatCol stepDatCol) {
		this.stepDatCol = stepDatCol;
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

	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}
	
	public String getTargetValue() {
		return targetValue;
	}

	public void setTargetValue(String targetValue) {
		this.targetValue = targetValue;
	}

	public Set getStepDatColEffs() {
		return stepDatColEffs;
	}

	public void setStepDatColEffs(Set stepDatColEffs) {
		this.stepDatColEffs = stepDatColEffs;
	}

}
