package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * The master row of a plan (SFPL_PLAN_MASTER), one per plan id. Each update of the plan has its
 * own PlanDesc, and operation masters and effectivities point back to this row.
 */
public class PlanMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String planId;

	/**
	 * A plain string, so nothing in this class links the plan to a part record.
	 */
	private String partNo;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	// Constructors

	/** default constructor */
	public PlanMaster() {
	}

	// Property accessors

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, so a caller that changes it also changes this row.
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
