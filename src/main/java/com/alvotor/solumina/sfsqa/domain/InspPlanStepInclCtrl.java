/*
 * Holds inclusion-control values for one inspection-plan step: a composite InspPlanStepInclCtrlId,
 * a reference to an InspPlanInspSteps, three BigDecimal control values and audit values. It can be
 * built empty and filled through setters, or filled at once through the eight-argument
 * constructor. No value is checked or derived, and equality is by object identity because equals
 * is not overridden.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * InspPlanStepInclCtrl entity.
 * 
 */
public class InspPlanStepInclCtrl implements Serializable {

	private InspPlanStepInclCtrlId id;
	private InspPlanInspSteps inspPlanInspSteps;
	/**
	 * No range is enforced on these three values: zero, negative or null values are stored as
	 * given.
	 */
	private BigDecimal frequency;
	private BigDecimal randomPercent;
	private BigDecimal maxDaysToNextInclusion;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public InspPlanStepInclCtrl() {
	}

	/**
	 * Assigns the arguments in declaration order with no null or range checks; the
	 * InspPlanInspSteps passed in is not updated to hold this object in its set.
	 */
	public InspPlanStepInclCtrl(InspPlanStepInclCtrlId id,
			InspPlanInspSteps inspPlanInspSteps, BigDecimal frequency, BigDecimal randomPercent,
			BigDecimal maxDaysToNextInclusion, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.inspPlanInspSteps = inspPlanInspSteps;
		this.frequency = frequency;
		this.randomPercent = randomPercent;
		this.maxDaysToNextInclusion = maxDaysToNextInclusion;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public InspPlanStepInclCtrlId getId() {
		return this.id;
	}

	public void setId(InspPlanStepInclCtrlId id) {
		this.id = id;
	}

	public InspPlanInspSteps getInspPlanInspSteps() {
		return this.inspPlanInspSteps;
	}

	public void setInspPlanInspSteps(InspPlanInspSteps inspPlanInspSteps) {
		this.inspPlanInspSteps = inspPlanInspSteps;
	}
	
	public BigDecimal getFrequency() {
		return this.frequency;
	}

	public void setFrequency(BigDecimal frequency) {
		this.frequency = frequency;
	}

	public BigDecimal getRandomPercent() {
		return this.randomPercent;
	}

	public void setRandomPercent(BigDecimal randomPercent) {
		this.randomPercent = randomPercent;
	}

	public BigDecimal getMaxDaysToNextInclusion() {
		return this.maxDaysToNextInclusion;
	}

	public void setMaxDaysToNextInclusion(BigDecimal maxDaysToNextInclusion) {
		this.maxDaysToNextInclusion = maxDaysToNextInclusion;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date instance itself, so changing it from outside alters this object's
	 * timestamp.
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
