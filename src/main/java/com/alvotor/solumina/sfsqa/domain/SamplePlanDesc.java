/*
 * Header record of a sampling plan: id, name, description, status, an optional process type and
 * view name, a reason for change, audit fields, and two raw sets of related sampling-rule and
 * plan-detail objects. The sets start empty and are replaced wholesale by the full constructor or
 * the setters. They are handed out by reference, so callers add and remove members directly on the
 * collection this object holds.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * SamplePlanDesc is the header for Sampling Plans.
 * 
 * 
 */
public class SamplePlanDesc implements Serializable {

	private String samplePlanId;
	/**
	 * Left null by the shorter constructor, which also leaves viewName and reasonForChange null.
	 */
	private SamplePlanProcessType samplePlanProcessType;
	private String samplePlanName;
	/**
	 * Shares its name with the class but is a plain string field.
	 */
	private String samplePlanDesc;
	private String status;
	private Date timeStamp;
	private String lastAction;
	private String updtUserid;
	private String viewName;
	private String reasonForChange;
	/**
	 * A raw Set, so element types are not checked at compile time. The empty HashSet means an
	 * instance built with the no-arg or short constructor returns an empty set rather than null.
	 */
	private Set samplingRuleDescs = new HashSet(0);
	private Set samplePlanDetailses = new HashSet(0);

	public SamplePlanDesc() {
	}

	public SamplePlanDesc(String samplePlanId, String samplePlanName,
			String samplePlanDesc, String status, Date timeStamp,
			String lastAction, String updtUserid) {
		this.samplePlanId = samplePlanId;
		this.samplePlanName = samplePlanName;
		this.samplePlanDesc = samplePlanDesc;
		this.status = status;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.updtUserid = updtUserid;
	}

	/**
	 * Field initializers run before this body, so passing null for either set replaces the empty
	 * default, and the matching getter then returns null.
	 */
	public SamplePlanDesc(String samplePlanId,
			SamplePlanProcessType samplePlanProcessType, String samplePlanName,
			String samplePlanDesc, String status, Date timeStamp,
			String lastAction, String updtUserid, String viewName,
			String reasonForChange, Set samplingRuleDescs, Set samplePlanDetailses) {
		this.samplePlanId = samplePlanId;
		this.samplePlanProcessType = samplePlanProcessType;
		this.samplePlanName = samplePlanName;
		this.samplePlanDesc = samplePlanDesc;
		this.status = status;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.updtUserid = updtUserid;
		this.viewName = viewName;
		this.reasonForChange = reasonForChange;
		this.samplingRuleDescs = samplingRuleDescs;
		this.samplePlanDetailses = samplePlanDetailses;
	}

	public String getSamplePlanId() {
		return this.samplePlanId;
	}

	public void setSamplePlanId(String samplePlanId) {
		this.samplePlanId = samplePlanId;
	}

	public SamplePlanProcessType getSamplePlanProcessType() {
		return this.samplePlanProcessType;
	}

	public void setSamplePlanProcessType(
			SamplePlanProcessType samplePlanProcessType) {
		this.samplePlanProcessType = samplePlanProcessType;
	}

	public String getSamplePlanName() {
		return this.samplePlanName;
	}

	public void setSamplePlanName(String samplePlanName) {
		this.samplePlanName = samplePlanName;
	}

	public String getSamplePlanDesc() {
		return this.samplePlanDesc;
	}

	public void setSamplePlanDesc(String samplePlanDesc) {
		this.samplePlanDesc = samplePlanDesc;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public String getViewName() {
		return this.viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getReasonForChange() {
		return this.reasonForChange;
	}

	public void setReasonForChange(String reasonForChange) {
		this.reasonForChange = reasonForChange;
	}

	/**
	 * Returns the held set itself, not a copy, so changes made through it change this object.
	 */
	public Set getSamplingRuleDescs() {
		return this.samplingRuleDescs;
	}

	/**
	 * Stores the given reference, so later changes the caller makes to that set show up here too.
	 */
	public void setSamplingRuleDescs(Set samplingRuleDescs) {
		this.samplingRuleDescs = samplingRuleDescs;
	}

	public Set getSamplePlanDetailses() {
		return this.samplePlanDetailses;
	}

	public void setSamplePlanDetailses(Set samplePlanDetailses) {
		this.samplePlanDetailses = samplePlanDetailses;
	}

}
