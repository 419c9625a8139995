/*
 * Links a work package description (PwpDesc) to an inspection plan description (InspPlanDesc)
 * under a three-part key, with audit fields for the last user, time and action.
 */
package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sfpl.domain.PwpDesc;

import java.io.Serializable;
import java.util.Date;

/**
 * Defines the Inspection Plans for the Work Package.
 * 
 * 
 */
public class PwpInspPlanXref implements Serializable {

	/**
	 * The id holds pwpId, the plan id and the revision as plain values. The pwpDesc and
	 * inspPlanDesc references are set separately, and nothing here checks that they agree with the
	 * id.
	 */
	private PwpInspPlanXrefId id;
	private PwpDesc pwpDesc;
	private InspPlanDesc inspPlanDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public PwpInspPlanXref() {
	}

	/**
	 * Sets all six fields; the no-arg form leaves each one null.
	 */
	public PwpInspPlanXref(PwpInspPlanXrefId id, PwpDesc pwpDesc, InspPlanDesc inspPlanDesc,
						   String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.pwpDesc = pwpDesc;
		this.inspPlanDesc = inspPlanDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public PwpInspPlanXrefId getId() {
		return this.id;
	}

	public void setId(PwpInspPlanXrefId id) {
		this.id = id;
	}

	public PwpDesc getPwpDesc() {
		return this.pwpDesc;
	}

	public void setPwpDesc(PwpDesc pwpDesc) {
		this.pwpDesc = pwpDesc;
	}

	public InspPlanDesc getInspPlanDesc() {
		return this.inspPlanDesc;
	}

	public void setInspPlanDesc(InspPlanDesc inspPlanDesc) {
		this.inspPlanDesc = inspPlanDesc;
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
