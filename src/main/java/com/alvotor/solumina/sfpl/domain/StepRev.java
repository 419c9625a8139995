/*
 * Holds one step revision record: a composite StepRevId key, links to its OperationRev and
 * StepDesc, audit fields (user, timestamp, last action), plan/operation/step numbering and several
 * Boolean flags. A no-arg constructor leaves every field null, a short constructor fills the key,
 * links, audit fields and hide flag, and a full constructor adds the rest. Neither constructor
 * assigns stepUpdtNo, so it stays null until setStepUpdtNo is called. The class does not override
 * equals or hashCode, so two records match only by comparing their ids.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StepRev implements Serializable {

	/**
	 * Java serialization compares this value when reading a stream; changing it makes previously
	 * serialized StepRev instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Identity of the record lives in this key object; comparing two StepRev objects with equals
	 * falls back to reference identity, so compare getId() values instead.
	 */
	private StepRevId id;
	private OperationRev operationRev;
	private StepDesc stepDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String revLockState;
	/**
	 * Counters are BigDecimal, whose equals also compares scale, so 2 and 2.0 are different values
	 * wherever these numbers are compared.
	 */
	private BigDecimal planUpdtNo;
	private String operNo;
	private BigDecimal operUpdtNo;
	private String stepNo;
	private BigDecimal stepUpdtNo;
	/**
	 * The flags are Boolean wrappers, so null is a possible third state; unboxing an unset flag
	 * into a boolean throws NullPointerException.
	 */
	private Boolean stdoperFlag;
	private Boolean stdoperPlanFlag;
	private String externalPlmNo;
	private String externalErpNo;
	private Boolean hideStepWithoutPartFlag;

	public StepRev() {
	}

	/**
	 * Leaves revLockState, planUpdtNo, operNo, operUpdtNo, stepNo, stepUpdtNo, both stdoper flags
	 * and both external numbers null.
	 */
	public StepRev(StepRevId id, OperationRev operationRev, StepDesc stepDesc, String updtUserid, Date timeStamp, String lastAction, Boolean hideStepWithoutPartFlag) {
		this.id = id;
		this.operationRev = operationRev;
		this.stepDesc = stepDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.hideStepWithoutPartFlag = hideStepWithoutPartFlag;
	}

	/**
	 * Assigns every field except stepUpdtNo, which must be set afterwards through its setter if
	 * needed.
	 */
	public StepRev(StepRevId id, OperationRev operationRev, StepDesc stepDesc, String updtUserid, Date timeStamp, String lastAction, String revLockState, BigDecimal planUpdtNo, String operNo,
			BigDecimal operUpdtNo, String stepNo, Boolean stdoperFlag, Boolean stdoperPlanFlag,String externalPlmNo, String externalErpNo,Boolean hideStepWithoutPartFlag) {
		this.id = id;
		this.operationRev = operationRev;
		this.stepDesc = stepDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.revLockState = revLockState;
		this.planUpdtNo = planUpdtNo;
		this.operNo = operNo;
		this.operUpdtNo = operUpdtNo;
		this.stepNo = stepNo;
		this.stdoperFlag = stdoperFlag;
		this.stdoperPlanFlag = stdoperPlanFlag;
		this.externalPlmNo = externalPlmNo;
		this.externalErpNo = externalErpNo;
		this.hideStepWithoutPartFlag = hideStepWithoutPartFlag;
	}

	public StepRevId getId() {
		return this.id;
	}

	public void setId(StepRevId id) {
		this.id = id;
	}

	public OperationRev getOperationRev() {
		return this.operationRev;
	}

	public void setOperationRev(OperationRev operationRev) {
		this.operationRev = operationRev;
	}

	public StepDesc getStepDesc() {
		return this.stepDesc;
	}

	public void setStepDesc(StepDesc stepDesc) {
		this.stepDesc = stepDesc;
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
		return revLockState;
	}

	public void setRevLockState(String revLockState) {
		this.revLockState = revLockState;
	}

	public BigDecimal getPlanUpdtNo() {
		return planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public String getOperNo() {
		return operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public BigDecimal getOperUpdtNo() {
		return operUpdtNo;
	}

	public void setOperUpdtNo(BigDecimal operUpdtNo) {
		this.operUpdtNo = operUpdtNo;
	}

	public String getStepNo() {
		return stepNo;
	}

	public void setStepNo(String stepNo) {
		this.stepNo = stepNo;
	}

	public Boolean getStdoperFlag() {
		return stdoperFlag;
	}

	public void setStdoperFlag(Boolean stdoperFlag) {
		this.stdoperFlag = stdoperFlag;
	}

	public Boolean getStdoperPlanFlag() {
		return stdoperPlanFlag;
	}

	public void setStdoperPlanFlag(Boolean stdoperPlanFlag) {
		this.stdoperPlanFlag = stdoperPlanFlag;
	}

	/**
	 * The only places stepUpdtNo is read or written, since no constructor touches it.
	 */
	public BigDecimal getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(BigDecimal stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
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

	public Boolean getHideStepWithoutPartFlag() {
		return hideStepWithoutPartFlag;
	}

	public void setHideStepWithoutPartFlag(Boolean hideStepWithoutPartFlag) {
		this.hideStepWithoutPartFlag = hideStepWithoutPartFlag;
	}
}
