/*
 * Holds one history record for a tool assigned to a serial at an order operation and step, as
 * plain Serializable data with no logic. Four hist fields describe the history entry, and the rest
 * copy the tracked row: its six key values, planned and assigned tool numbers and changes,
 * quantities, iteration counters and update audit fields. Callers either fill every field through
 * the long constructor or start from a shorter constructor and use setters. Nothing is validated
 * or derived, and equals and hashCode are not overridden, so two records are equal only when they
 * are the same object.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SerialOperToolHist implements Serializable {

    /**
     * The short constructor sets only these four fields, so any record built with it has every
     * other field null until a setter runs.
     */
    private BigDecimal histId;
    private String histUserid;
    private Date histTimeStamp;
    private String histAction;
    private String histAltId;
    /**
     * orderId, operKey, stepKey, lotId and serialId, together with asgndToolId below, are the same
     * six values that SerialOperToolId compares in equals, so copying them into a key object finds
     * the matching key.
     */
    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String lotId;
    private String serialId;
    private String asgndToolNo;
    private String asgndToolChg;
    private String updtUserid;
    /**
     * The three fields updtUserid, timeStamp and lastAction are separate from the hist audit
     * fields and keep their own values, so a record can carry both sets at once.
     */
    private Date timeStamp;
    private String lastAction;
    private String plndToolNo;
    private String plndToolChg;
    /**
     * Quantities and counters are BigDecimal and may be null, so any arithmetic on them must check
     * for null first.
     */
    private BigDecimal asgndToolQty;
    private String toolDatColStatus;
    private BigDecimal operIteration;
    private BigDecimal operExeCount;
    private String asgndToolId;
    private BigDecimal completeQty;

    /**
     * Leaves every field null, so the object has to be filled through the setters before use.
     */
    public SerialOperToolHist() {
    }

    public SerialOperToolHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
    }

    /**
     * Arguments are assigned in field order. Many neighbouring parameters share a type, for
     * example asgndToolNo and asgndToolChg, so the compiler cannot catch two swapped values and
     * every call site must keep this order.
     */
    public SerialOperToolHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String histAltId,
            String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId,
            String asgndToolNo, String asgndToolChg, String updtUserid, Date timeStamp, String lastAction,
            String plndToolNo, String plndToolChg, BigDecimal asgndToolQty, String toolDatColStatus,
            BigDecimal operIteration, BigDecimal operExeCount, String asgndToolId,BigDecimal completeQty) {
        this.histId = histId;
        this.histUserid = histUserid;
        this.histTimeStamp = histTimeStamp;
        this.histAction = histAction;
        this.histAltId = histAltId;
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.lotId = lotId;
        this.serialId = serialId;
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
        this.asgndToolId = asgndToolId;
        this.completeQty = completeQty;
    }

    public BigDecimal getHistId() {
        return this.histId;
    }

    public void setHistId(BigDecimal histId) {
        this.histId = histId;
    }

    public String getHistUserid() {
        return this.histUserid;
    }

    public void setHistUserid(String histUserid) {
        this.histUserid = histUserid;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing the returned Date with
     * setTime also changes this record.
     */
    public Date getHistTimeStamp() {
        return this.histTimeStamp;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to it show up here as
     * well.
     */
    public void setHistTimeStamp(Date histTimeStamp) {
        this.histTimeStamp = histTimeStamp;
    }

    public String getHistAction() {
        return this.histAction;
    }

    public void setHistAction(String histAction) {
        this.histAction = histAction;
    }

    public String getHistAltId() {
        return this.histAltId;
    }

    public void setHistAltId(String histAltId) {
        this.histAltId = histAltId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getLotId() {
        return this.lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getSerialId() {
        return this.serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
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

    public String getAsgndToolId() {
        return this.asgndToolId;
    }

    public void setAsgndToolId(String asgndToolId) {
        this.asgndToolId = asgndToolId;
    }

	/**
	 * completeQty is the last field the full constructor sets, and its only other source is this
	 * accessor pair.
	 */
	public BigDecimal getCompleteQty() {
		return completeQty;
	}

	public void setCompleteQty(BigDecimal completeQty) {
		this.completeQty = completeQty;
	}
}
