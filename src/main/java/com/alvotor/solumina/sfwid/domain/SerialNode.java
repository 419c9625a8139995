/*
 * Mutable, serializable bean for one node row of a serial, identified by a SerialNodeId and
 * carrying operation and step numbers, a status string, notes and audit columns. It declares no
 * equals or hashCode, so two instances are equal only when they are the same object, even if their
 * ids match. To compare by key, compare the getId() values, whose class defines value equality.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class SerialNode implements Serializable {

	/**
	 * Held by reference, so changing this SerialNodeId through its own setters also changes the
	 * key that this node reports.
	 */
	private SerialNodeId id;

	/**
	 * The numeric columns are BigDecimal, so an unset value is null rather than zero.
	 */
	private BigDecimal operKey;

	private BigDecimal stepKey;

	private BigDecimal operIteration;

	private BigDecimal operExeCount;

	private BigDecimal operUrc;

	private String serialNodeStatus;

	private String statusChgNotes;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	public SerialNode() {
	}

	/**
	 * Sets the id and the audit fields only; the operation, step, status and notes fields stay
	 * null.
	 */
	public SerialNode(SerialNodeId id, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Five BigDecimal parameters come in a row, followed by four Strings, so swapped arguments
	 * compile without complaint.
	 */
	public SerialNode(SerialNodeId id, BigDecimal operKey, BigDecimal stepKey, BigDecimal operIteration,
			BigDecimal operExeCount, BigDecimal operUrc, String serialNodeStatus, String statusChgNotes,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.operUrc = operUrc;
		this.serialNodeStatus = serialNodeStatus;
		this.statusChgNotes = statusChgNotes;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public SerialNodeId getId() {
		return this.id;
	}

	public void setId(SerialNodeId id) {
		this.id = id;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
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

	public String getSerialNodeStatus() {
		return this.serialNodeStatus;
	}

	public void setSerialNodeStatus(String serialNodeStatus) {
		this.serialNodeStatus = serialNodeStatus;
	}

	public String getStatusChgNotes() {
		return this.statusChgNotes;
	}

	public void setStatusChgNotes(String statusChgNotes) {
		this.statusChgNotes = statusChgNotes;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, not a copy.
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
