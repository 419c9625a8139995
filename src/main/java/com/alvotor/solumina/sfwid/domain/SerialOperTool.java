/*
 * A mutable data holder that groups a composite key object, links to an OperDesc and a SerialDesc,
 * several String, Date and BigDecimal values, and a set of SerialOperToolDatCol children. Its
 * constructors fill a chosen subset of fields, and every accessor reads or stores the field
 * reference directly, with no copying, validation or derived values. Java serialization of an
 * instance also writes the objects it references, so it succeeds only when those are serializable
 * too.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SerialOperTool implements Serializable {

	private SerialOperToolId id;
	private OperDesc operDesc;
	private SerialDesc serialDesc;
	private String asgndToolNo;
	private String asgndToolChg;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String plndToolNo;
	private String plndToolChg;
	private BigDecimal asgndToolQty;
	private String toolDatColStatus;
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	private BigDecimal completeQty;
	/**
	 * Starts as an empty, non-null set, so instances built with the no-argument or shorter
	 * constructor can have children added at once; the full constructor replaces it with its
	 * argument.
	 */
	private Set<SerialOperToolDatCol> serialOperToolDatCols = new HashSet<SerialOperToolDatCol>(
			0);

	/**
	 * Leaves every field null except the empty child set, so callers must fill values through the
	 * setters.
	 */
	public SerialOperTool() {
	}

	/**
	 * Sets eight fields only; lastAction, plndToolNo, plndToolChg, asgndToolQty, toolDatColStatus,
	 * operIteration and operExeCount stay null, while the child set keeps its empty default.
	 */
	public SerialOperTool(SerialOperToolId id, OperDesc operDesc,
			SerialDesc serialDesc, String asgndToolNo, String asgndToolChg,
			String updtUserid, Date timeStamp, BigDecimal completeQty) {
		this.id = id;
		this.operDesc = operDesc;
		this.serialDesc = serialDesc;
		this.asgndToolNo = asgndToolNo;
		this.asgndToolChg = asgndToolChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.completeQty = completeQty;
	}

	/**
	 * Sets every field, including the child set, which is stored as given; passing null here makes
	 * getSerialOperToolDatCols return null instead of an empty set.
	 */
	public SerialOperTool(SerialOperToolId id, OperDesc operDesc,
			SerialDesc serialDesc, String asgndToolNo, String asgndToolChg,
			String updtUserid, Date timeStamp, String lastAction,
			String plndToolNo, String plndToolChg, BigDecimal asgndToolQty,
			String toolDatColStatus, BigDecimal operIteration,
			BigDecimal operExeCount, BigDecimal completeQty,
			Set<SerialOperToolDatCol> serialOperToolDatCols) {
		this.id = id;
		this.operDesc = operDesc;
		this.serialDesc = serialDesc;
		this.asgndToolNo = asgndToolNo;
		this.asgndToolChg = asgndToolChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.plndToolNo = plndToolNo;
		this.plndToolChg = plndToolChg;
		this.asgndToolQty = asgndToolQty;
		this.toolDatColStatus = toolDatColStatus;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.completeQty = completeQty;
		this.serialOperToolDatCols = serialOperToolDatCols;
	}

	public SerialOperToolId getId() {
		return this.id;
	}

	public void setId(SerialOperToolId id) {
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

	public String getAsgndToolNo() {
		return this.asgndToolNo;
	}

	public void setAsgndToolNo(String asgndToolNo) {
		this.asgndToolNo = asgndToolNo;
	}

	public String getAsgndToolChg() {
		return this.asgndToolChg;
	}

	public void setAsgndToolChg(String asgndToolChg) {
		this.asgndToolChg = asgndToolChg;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the same Date object that is held here, and Date is mutable, so calling setTime on
	 * the result changes this object's value as well.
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

	public String getPlndToolNo() {
		return this.plndToolNo;
	}

	public void setPlndToolNo(String plndToolNo) {
		this.plndToolNo = plndToolNo;
	}

	public String getPlndToolChg() {
		return this.plndToolChg;
	}

	public void setPlndToolChg(String plndToolChg) {
		this.plndToolChg = plndToolChg;
	}

	public BigDecimal getAsgndToolQty() {
		return this.asgndToolQty;
	}

	public void setAsgndToolQty(BigDecimal asgndToolQty) {
		this.asgndToolQty = asgndToolQty;
	}

	public String getToolDatColStatus() {
		return this.toolDatColStatus;
	}

	public void setToolDatColStatus(String toolDatColStatus) {
		this.toolDatColStatus = toolDatColStatus;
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

	public BigDecimal getCompleteQty() {
		return this.completeQty;
	}

	public void setCompleteQty(BigDecimal completeQty) {
		this.completeQty = completeQty;
	}

	/**
	 * Returns the live set rather than a copy, so adding or removing elements through it changes
	 * the children held by this object.
	 */
	public Set<SerialOperToolDatCol> getSerialOperToolDatCols() {
		return this.serialOperToolDatCols;
	}

	/**
	 * Keeps the caller's set reference, so later changes the caller makes to that set are seen
	 * here; null is accepted and stored.
	 */
	public void setSerialOperToolDatCols(
			Set<SerialOperToolDatCol> serialOperToolDatCols) {
		this.serialOperToolDatCols = serialOperToolDatCols;
	}

}
