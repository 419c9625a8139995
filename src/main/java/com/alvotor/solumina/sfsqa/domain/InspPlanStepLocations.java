package com.alvotor.solumina.sfsqa.domain;

import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.util.Date;

/**
 * Row tying an inspection step to a location, keyed by InspPlanStepLocationsId. The work center,
 * department and location references sit beside that key and are not part of it.
 */
public class InspPlanStepLocations implements Serializable {
	private InspPlanStepLocationsId id;
	private WorkCenterDef workCenterDef;
	private WorkDeptDef workDeptDef;
	private WorkLocDef workLocDef;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;


	public InspPlanStepLocations() {
	}

	/**
	 * Every argument is stored as given. The timestamp Date is kept by reference, so later changes
	 * to that Date object show through getTimeStamp.
	 */
	public InspPlanStepLocations(InspPlanStepLocationsId id, WorkCenterDef workCenterDef, WorkDeptDef workDeptDef, WorkLocDef workLocDef,
								 String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.workCenterDef = workCenterDef;
		this.workDeptDef = workDeptDef;
		this.workLocDef = workLocDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * @return the id
	 */
	public InspPlanStepLocationsId getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(InspPlanStepLocationsId id) {
		this.id = id;
	}

	/**
	 * @return the workCenterDef
	 */
	public WorkCenterDef getWorkCenterDef() {
		return workCenterDef;
	}

	/**
	 * @param workCenterDef the workCenterDef to set
	 */
	public void setWorkCenterDef(WorkCenterDef workCenterDef) {
		this.workCenterDef = workCenterDef;
	}

	/**
	 * @return the workDeptDef
	 */
	public WorkDeptDef getWorkDeptDef() {
		return workDeptDef;
	}

	/**
	 * @param workDeptDef the workDeptDef to set
	 */
	public void setWorkDeptDef(WorkDeptDef workDeptDef) {
		this.workDeptDef = workDeptDef;
	}

	/**
	 * @return the workLocDef
	 */
	public WorkLocDef getWorkLocDef() {
		return workLocDef;
	}

	/**
	 * @param workLocDef the workLocDef to set
	 */
	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	/**
	 * @return the updtUserid
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}

	/**
	 * @param updtUserid the updtUserid to set
	 */
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * @return the timeStamp
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(Date timeStamp) {
		// Stores the caller's Date object itself, so mutating it afterwards changes this row's
		// value.
		this.timeStamp = timeStamp;
	}

	/**
	 * @return the lastAction
	 */
	public String getLastAction() {
		return lastAction;
	}

	/**
	 * @param lastAction the lastAction to set
	 */
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
}
