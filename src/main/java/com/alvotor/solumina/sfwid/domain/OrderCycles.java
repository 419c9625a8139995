/*
 * Serializable bean for one record keyed by cycleId. It holds part, order and operation strings,
 * references to department, location and work-center definition objects, signal strings, and
 * BigDecimal quantities. Each field is reached through a plain getter/setter pair with no
 * validation or derived state. Three constructors fill none, nine or all seventeen fields, and the
 * setters complete whatever a constructor left null.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderCycles implements Serializable {
	/**
	 * Declared explicitly, so the serialization runtime uses this value instead of one computed
	 * from the class shape; keep it unchanged unless older serialized instances should stop
	 * loading.
	 */
	private static final long serialVersionUID = 1L;
	private String cycleId;
	private WorkDeptDef workDeptDef;
	private WorkLocDef workLocDef;
	private WorkCenterDef workCenterDef;
	private String partNo;
	private String partChg;
	private String orderNo;
	private String operNo;
	private String signalType;
	private String signalStatus;
	private BigDecimal unitPerCycle;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String signalError;
	private BigDecimal odometer;
	private BigDecimal noOfCycles;

	/**
	 * Leaves every field null; callers build the object through the setters.
	 */
	public OrderCycles() {
	}

	/**
	 * Sets only the nine scalar fields; workDeptDef, workLocDef, workCenterDef, signalType,
	 * signalStatus, signalError, odometer and noOfCycles stay null, so readers must handle null
	 * after this constructor.
	 */
	public OrderCycles(String cycleId, String partNo, String partChg, String orderNo, String operNo,
			BigDecimal unitPerCycle, String updtUserid, Date timeStamp, String lastAction) {
		this.cycleId = cycleId;
		this.partNo = partNo;
		this.partChg = partChg;
		this.orderNo = orderNo;
		this.operNo = operNo;
		this.unitPerCycle = unitPerCycle;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Assigns all seventeen fields in declaration order without null or range checks, so any
	 * argument may be null and is stored as given.
	 */
	public OrderCycles(String cycleId, WorkDeptDef workDeptDef, WorkLocDef workLocDef, WorkCenterDef workCenterDef,
			String partNo, String partChg, String orderNo, String operNo, String signalType, String signalStatus,
			BigDecimal unitPerCycle, String updtUserid, Date timeStamp, String lastAction, String signalError,
			BigDecimal odometer, BigDecimal noOfCycles) {
		this.cycleId = cycleId;
		this.workDeptDef = workDeptDef;
		this.workLocDef = workLocDef;
		this.workCenterDef = workCenterDef;
		this.partNo = partNo;
		this.partChg = partChg;
		this.orderNo = orderNo;
		this.operNo = operNo;
		this.signalType = signalType;
		this.signalStatus = signalStatus;
		this.unitPerCycle = unitPerCycle;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.signalError = signalError;
		this.odometer = odometer;
		this.noOfCycles = noOfCycles;
	}

	public String getCycleId() {
		return this.cycleId;
	}

	public void setCycleId(String cycleId) {
		this.cycleId = cycleId;
	}

	/**
	 * Returns the stored reference itself, so changes made through the returned object are seen by
	 * this record as well.
	 */
	public WorkDeptDef getWorkDeptDef() {
		return this.workDeptDef;
	}

	public void setWorkDeptDef(WorkDeptDef workDeptDef) {
		this.workDeptDef = workDeptDef;
	}

	public WorkLocDef getWorkLocDef() {
		return this.workLocDef;
	}

	public void setWorkLocDef(WorkLocDef workLocDef) {
		this.workLocDef = workLocDef;
	}

	public WorkCenterDef getWorkCenterDef() {
		return this.workCenterDef;
	}

	public void setWorkCenterDef(WorkCenterDef workCenterDef) {
		this.workCenterDef = workCenterDef;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public String getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOperNo() {
		return this.operNo;
	}

	public void setOperNo(String operNo) {
		this.operNo = operNo;
	}

	public String getSignalType() {
		return this.signalType;
	}

	public void setSignalType(String signalType) {
		this.signalType = signalType;
	}

	public String getSignalStatus() {
		return this.signalStatus;
	}

	public void setSignalStatus(String signalStatus) {
		this.signalStatus = signalStatus;
	}

	/**
	 * BigDecimal is immutable, so returning the stored instance does not let callers change this
	 * record's value.
	 */
	public BigDecimal getUnitPerCycle() {
		return this.unitPerCycle;
	}

	/**
	 * Stores null, zero or negative values as given; no range is enforced here.
	 */
	public void setUnitPerCycle(BigDecimal unitPerCycle) {
		this.unitPerCycle = unitPerCycle;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * The Date is returned without a copy, so a caller calling setTime on it changes this record's
	 * timestamp; the same holds for a Date passed to the setter or constructors.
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

	public String getSignalError() {
		return this.signalError;
	}

	public void setSignalError(String signalError) {
		this.signalError = signalError;
	}

	/**
	 * Stored as given with no rule linking it to noOfCycles or unitPerCycle; any arithmetic
	 * between them happens outside this class.
	 */
	public BigDecimal getOdometer() {
		return this.odometer;
	}

	public void setOdometer(BigDecimal odometer) {
		this.odometer = odometer;
	}

	public BigDecimal getNoOfCycles() {
		return this.noOfCycles;
	}

	public void setNoOfCycles(BigDecimal noOfCycles) {
		this.noOfCycles = noOfCycles;
	}
}
