/*
 * Holds one serial-and-operation record in memory: a composite id object, links to an OperDesc and
 * a SerialDesc, text status fields, several dates and three BigDecimal counters. Callers build it
 * empty with the no-argument constructor or fill part of it with one of two constructors, then
 * read and change any field through plain getter and setter pairs. No method checks or derives a
 * value, so every rule about which fields must be set or how they relate lies with the calling
 * code.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class is Serializable, Java serialization writes every field, so SerialOperId,
 * OperDesc and SerialDesc must be serializable as well, or writing an instance throws
 * NotSerializableException.
 */
public class SerialOper implements Serializable{
	/**
	 * The class does not override equals or hashCode, so two instances with equal ids are still
	 * unequal under equals and in hash-based collections.
	 */
	private SerialOperId id;
	private OperDesc operDesc;
	private SerialDesc serialDesc;
	private String serialOperStatus;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * This field is a Boolean wrapper and stays null unless a value is set, so unboxing it to a
	 * boolean can throw NullPointerException.
	 */
	private Boolean movePendingFlag;
	private String statusChgNotes;
	private Date revisedStartDate;
	private Date revisedEndDate;
	private Date actualStartDate;
	private Date actualEndDate;
	private String serialOperHoldStatus;
	private Date actualInQueueDate;
	private String statusChgReason;
	/**
	 * These three counters are BigDecimal rather than primitives and remain null when only the
	 * short constructor or the no-argument constructor has run.
	 */
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	private BigDecimal operUrc;
	/**
	 * No constructor takes this status, so it can only be set through its setter.
	 */
	private String serialOperDocStatus;
	/**
	 * This is the only field with an initializer, and no constructor assigns it, so every new
	 * instance starts with FALSE here.
	 */
	private Boolean userOiUnitCountedFlag = Boolean.FALSE;
	
	/**
	 * Leaves every field null except userOiUnitCountedFlag, which is FALSE.
	 */
	public SerialOper() {
	}

	
	/**
	 * Sets six fields, and the later optional fields stay null.
	 */
	public SerialOper(SerialOperId id, OperDesc operDesc,
			SerialDesc serialDesc, String serialOperStatus, String updtUserid,
			Date timeStamp) {
		this.id = id;
		this.operDesc = operDesc;
		this.serialDesc = serialDesc;
		this.serialOperStatus = serialOperStatus;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}


	
	/**
	 * Takes 19 positional arguments, and neighbouring parameters often share a type, such as the
	 * four Date parameters that follow statusChgNotes. A misordered call still compiles, so
	 * callers must match this exact order.
	 */
	public SerialOper(SerialOperId id, OperDesc operDesc,
			SerialDesc serialDesc, String serialOperStatus, String updtUserid,
			Date timeStamp, String lastAction, Boolean movePendingFlag,
			String statusChgNotes, Date revisedStartDate, Date revisedEndDate,
			Date actualStartDate, Date actualEndDate,
			String serialOperHoldStatus, Date actualInQueueDate,
			String statusChgReason, BigDecimal operIteration,
			BigDecimal operExeCount, BigDecimal operUrc) {
		this.id = id;
		this.operDesc = operDesc;
		this.serialDesc = serialDesc;
		this.serialOperStatus = serialOperStatus;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.movePendingFlag = movePendingFlag;
		this.statusChgNotes = statusChgNotes;
		this.revisedStartDate = revisedStartDate;
		this.revisedEndDate = revisedEndDate;
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
		this.serialOperHoldStatus = serialOperHoldStatus;
		this.actualInQueueDate = actualInQueueDate;
		this.statusChgReason = statusChgReason;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.operUrc = operUrc;
	}


	public SerialOperId getId() {
		return this.id;
	}

	public void setId(SerialOperId id) {
		this.id = id;
	}

	public OperDesc getOperDesc() {
		return this.operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
	}

	public SerialDesc getSerialDesc() {
		return this.serialDesc;
	}

	public void setSerialDesc(SerialDesc serialDesc) {
		this.serialDesc = serialDesc;
	}

	public String getSerialOperStatus() {
		return this.serialOperStatus;
	}

	public void setSerialOperStatus(String serialOperStatus) {
		this.serialOperStatus = serialOperStatus;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates it also changes this
	 * record's timestamp.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	/**
	 * Keeps the caller's Date reference, so later changes to that object by the caller show up
	 * here.
	 */
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public Boolean getMovePendingFlag() {
		return this.movePendingFlag;
	}

	public void setMovePendingFlag(Boolean movePendingFlag) {
		this.movePendingFlag = movePendingFlag;
	}

	public String getStatusChgNotes() {
		return this.statusChgNotes;
	}

	public void setStatusChgNotes(String statusChgNotes) {
		this.statusChgNotes = statusChgNotes;
	}

	public Date getRevisedStartDate() {
		return this.revisedStartDate;
	}

	public void setRevisedStartDate(Date revisedStartDate) {
		this.revisedStartDate = revisedStartDate;
	}

	public Date getRevisedEndDate() {
		return this.revisedEndDate;
	}

	public void setRevisedEndDate(Date revisedEndDate) {
		this.revisedEndDate = revisedEndDate;
	}

	public Date getActualStartDate() {
		return this.actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public String getSerialOperHoldStatus() {
		return this.serialOperHoldStatus;
	}

	public void setSerialOperHoldStatus(String serialOperHoldStatus) {
		this.serialOperHoldStatus = serialOperHoldStatus;
	}

	public Date getActualInQueueDate() {
		return this.actualInQueueDate;
	}

	public void setActualInQueueDate(Date actualInQueueDate) {
		this.actualInQueueDate = actualInQueueDate;
	}

	public String getStatusChgReason() {
		return this.statusChgReason;
	}

	public void setStatusChgReason(String statusChgReason) {
		this.statusChgReason = statusChgReason;
	}

	public BigDecimal getOperIteration() {
		return this.operIteration;
	}

	public void setOperIteration(BigDecimal operIteration) {
		this.operIteration = operIteration;
	}

	public BigDecimal getOperExeCount() {
		return this.operExeCount;
	}

	public void setOperExeCount(BigDecimal operExeCount) {
		this.operExeCount = operExeCount;
	}

	public BigDecimal getOperUrc() {
		return this.operUrc;
	}

	public void setOperUrc(BigDecimal operUrc) {
		this.operUrc = operUrc;
	}


	public String getSerialOperDocStatus() {
		return serialOperDocStatus;
	}


	public void setSerialOperDocStatus(String serialOperDocStatus) {
		this.serialOperDocStatus = serialOperDocStatus;
	}


	/**
	 * Returns FALSE until a setter changes it, and the setter accepts null, so callers that unbox
	 * the result must allow for null.
	 */
	public Boolean getUserOiUnitCountedFlag() {
		return userOiUnitCountedFlag;
	}


	public void setUserOiUnitCountedFlag(Boolean userOiUnitCountedFlag) {
		this.userOiUnitCountedFlag = userOiUnitCountedFlag;
	}
	
}
