/*
 * Holds one operation as it appears in a plan revision: an OperationRevId key, links to its
 * OperationDesc and PlanRev, audit and lock state, numbering and flag fields, external reference
 * numbers and a stepRevs set. All members are plain field access, so values such as operUpdtNo are
 * never derived from the linked OperationDesc and callers must set each one.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperationRev implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private OperationRevId id;

	private OperationDesc operationDesc;

	private PlanRev planRev;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	private String revLockState;

	/**
	 * Stored apart from the key; it takes no part in OperationRevId equality.
	 */
	private BigDecimal planUpdtNo;

	private String operNo;

	/**
	 * Neither constructor sets this, so it stays null until setOperUpdtNo is called. It is also
	 * not part of OperationRevId.
	 */
	private BigDecimal operUpdtNo;

	/**
	 * Both flags are Boolean wrappers and may be null; the minimal constructor leaves them null.
	 */
	private Boolean stdoperFlag;

	private Boolean stdoperPlanFlag;

	/**
	 * externalPlmNo and externalErpNo are set only through their setters; no constructor assigns
	 * them.
	 */
	private String externalPlmNo;

	private String externalErpNo;

	/**
	 * Starts empty so getStepRevs returns a set, not null, after the default or minimal
	 * constructor. The extended constructor stores the caller's set itself, even if that set is
	 * null.
	 */
	private Set stepRevs = new HashSet(0);

	// Constructors

	/** default constructor */
	public OperationRev() {
	}

	/** minimal constructor */
	public OperationRev(OperationRevId id, OperationDesc operationDesc,
			PlanRev planRev, String updtUserid, Date timeStamp) {
		// Fields not listed here stay null, and stepRevs keeps its empty default.
		this.id = id;
		this.operationDesc = operationDesc;
		this.planRev = planRev;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/** extended constructor */
	public OperationRev(OperationRevId id, OperationDesc operationDesc,
			PlanRev planRev, String updtUserid, Date timeStamp,
			String lastAction, String revLockState, BigDecimal planUpdtNo,
			String operNo, Boolean stdoperFlag, Boolean stdoperPlanFlag,
			Set stepRevs) {
		this.id = id;
		this.operationDesc = operationDesc;
		this.planRev = planRev;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.revLockState = revLockState;
		this.planUpdtNo = planUpdtNo;
		this.operNo = operNo;
		this.stdoperFlag = stdoperFlag;
		this.stdoperPlanFlag = stdoperPlanFlag;
		this.stepRevs = stepRevs;
	}

	// Property accessors

	public OperationRevId getId() {
		return this.id;
	}

	public void setId(OperationRevId id) {
		this.id = id;
	}

	public OperationDesc getOperationDesc() {
		return this.operationDesc;
	}

	public void setOperationDesc(OperationDesc operationDesc) {
		this.operationDesc = operationDesc;
	}

	public PlanRev getPlanRev() {
		return this.planRev;
	}

	public void setPlanRev(PlanRev planRev) {
		this.planRev = planRev;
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

	public String getRevLockState() {
		return this.revLockState;
	}

	public void setRevLockState(String revLockState) {
		this.revLockState = revLockState;
	}

	public BigDecimal getPlanUpdtNo() {
		return this.planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public Boolean getStdoperFlag() {
		return this.stdoperFlag;
	}

	public void setStdoperFlag(Boolean stdoperFlag) {
		this.stdoperFlag = stdoperFlag;
	}

	public Boolean getStdoperPlanFlag() {
		return this.stdoperPlanFlag;
	}

	public void setStdoperPlanFlag(Boolean stdoperPlanFlag) {
		this.stdoperPlanFlag = stdoperPlanFlag;
	}

	public String getExternalPlmNo() {
		return this.externalPlmNo;
	}

	public void setExternalPlmNo(String externalPlmNo) {
		this.externalPlmNo = externalPlmNo;
	}

	public String getExternalErpNo() {
		return this.externalErpNo;
	}

	public void setExternalErpNo(String externalErpNo) {
		this.externalErpNo = externalErpNo;
	}

	/**
	 * Returns the live set; changes made through it change this object.
	 */
	public Set getStepRevs() {
		return this.stepRevs;
	}

	public void setStepRevs(Set stepRevs) {
		this.stepRevs = stepRevs;
	}

	public BigDecimal getOperUpdtNo() {
		return operUpdtNo;
	}

	public void setOperUpdtNo(BigDecimal operUpdtNo) {
		this.operUpdtNo = operUpdtNo;
	}


}
