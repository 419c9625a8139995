/*
 * Holds one process entry of an operation, keyed by an OperProcessId, with a link to its
 * OperationDesc, two BigDecimal values and audit fields. Its three constructors build an empty
 * bean, one with only the key and operation set, or one with every field set. Getters and setters
 * pass values through unchanged.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperProcess implements Serializable {

	private OperProcessId id;
	private OperationDesc operationDesc;
	private BigDecimal occurCount;
	private BigDecimal operProcDnf;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	
	/**
	 * Default constructor
	 */
	public OperProcess() {
	}
	
	/**
	 * Constructor setting only the key and the owning operation
	 * @param id operProcessId
	 * @param operationDesc operationDesc
	 */
	public OperProcess(OperProcessId id, OperationDesc operationDesc) {
		// The other five fields stay null, so code reading occurCount or the audit fields from
		// such an instance must expect null.
		this.id = id;
		this.operationDesc = operationDesc;
	}

	/**
	 * Constructor setting all fields
	 * @param id operProcessId
	 * @param operationDesc operationDesc
	 * @param occurCount occurCount
	 * @param operProcDnf operProcDnf
	 * @param updtUserid updtUserid
	 * @param timeStamp timeStamp
	 * @param lastAction lastAction
	 */
	public OperProcess(OperProcessId id, OperationDesc operationDesc, BigDecimal occurCount,
			BigDecimal operProcDnf, String updtUserid, Date timeStamp,
			String lastAction) {
		// Stores each argument as given without checks; nothing verifies that the key's planId,
		// operKey and operUpdtNo match operationDesc.
		this.id = id;
		this.operationDesc = operationDesc;
		this.occurCount = occurCount;
		this.operProcDnf = operProcDnf;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Returns the key instance itself; since OperProcessId has setters, changing it through this
	 * reference changes this record's key.
	 */
	public OperProcessId getId() {
		return id;
	}

	public void setId(OperProcessId id) {
		this.id = id;
	}

	public OperationDesc getOperationDesc() {
		return operationDesc;
	}

	public void setOperationDesc(OperationDesc operationDesc) {
		this.operationDesc = operationDesc;
	}

	public BigDecimal getOccurCount() {
		return occurCount;
	}

	/**
	 * Accepts null, zero or negative values, since no range check is made.
	 */
	public void setOccurCount(BigDecimal occurCount) {
		this.occurCount = occurCount;
	}

	public BigDecimal getOperProcDnf() {
		return operProcDnf;
	}

	public void setOperProcDnf(BigDecimal operProcDnf) {
		this.operProcDnf = operProcDnf;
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
		// Keeps the caller's Date instance rather than a copy.
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
