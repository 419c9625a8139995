/*
 * Holds one history record of a serial operation item row as a mutable Serializable bean. Four
 * hist fields describe the history entry itself, and the remaining fields carry the row's values
 * in flat form. The six key parts that SerialOperItemsId wraps appear here as separate plain
 * columns rather than as an embedded key. There are no references to related objects, only strings
 * and numbers. The constructors only copy arguments and each accessor touches a single field. With
 * equals and hashCode inherited from Object, two records match only when they are the same
 * instance.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SerialOperItemsHist implements Serializable {
	
	/**
	 * histId is assigned independently of the key columns below, so nothing in this class stops
	 * several records from carrying identical key values.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String histAltId;
	/**
	 * orderId, operKey, stepKey, lotId and serialId, together with partDatColId further down,
	 * mirror the six SerialOperItemsId fields one to one by name and type.
	 */
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String lotId;
	private String serialId;
	/**
	 * Has no counterpart among the fields of SerialOperItems or its key. Only the full constructor
	 * and setPlndItemId assign it.
	 */
	private String plndItemId;
	private String refDes;
	private String partNo;
	private String partChg;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String itemDatColStatus;
	private BigDecimal operIteration;
	private BigDecimal operExeCount;
	private String partDatColId;
	/**
	 * Not a parameter of either constructor, so it stays null until setCompleteQty is called.
	 */
	private BigDecimal completeQty;

	/**
	 * Leaves every field null, the hist fields included.
	 */
	public SerialOperItemsHist() {
	}

	/**
	 * Fills only the four hist fields; every copied row column, the key columns included, stays
	 * null until set one at a time.
	 */
	public SerialOperItemsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Sets every field except completeQty. partDatColId is the last argument, after operExeCount,
	 * even though it belongs with the key columns near the front, so callers must pass it in that
	 * position.
	 */
	public SerialOperItemsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String histAltId, String orderId,
			BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String plndItemId, String refDes, String partNo, String partChg,
			String updtUserid, Date timeStamp, String lastAction, String itemDatColStatus, BigDecimal operIteration, BigDecimal operExeCount,
			String partDatColId) {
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
		this.plndItemId = plndItemId;
		this.refDes = refDes;
		this.partNo = partNo;
		this.partChg = partChg;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.itemDatColStatus = itemDatColStatus;
		this.operIteration = operIteration;
		this.operExeCount = operExeCount;
		this.partDatColId = partDatColId;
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

	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	/**
	 * Stores the caller's Date instance as is, and getHistTimeStamp returns that same instance; a
	 * later mutation by either side changes this record's value.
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

	public String getPlndItemId() {
		return this.plndItemId;
	}

	public void setPlndItemId(String plndItemId) {
		this.plndItemId = plndItemId;
	}

	public String getRefDes() {
		return this.refDes;
	}

	public void setRefDes(String refDes) {
		this.refDes = refDes;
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

	public String getItemDatColStatus() {
		return this.itemDatColStatus;
	}

	public void setItemDatColStatus(String itemDatColStatus) {
		this.itemDatColStatus = itemDatColStatus;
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

	/**
	 * Unlike in SerialOperItemsId, this key part plays no role in equality here; it is a plain
	 * column like the others.
	 */
	public String getPartDatColId() {
		return this.partDatColId;
	}

	public void setPartDatColId(String partDatColId) {
		this.partDatColId = partDatColId;
	}

	public BigDecimal getCompleteQty() {
		return this.completeQty;
	}

	public void setCompleteQty(BigDecimal completeQty) {
		this.completeQty = completeQty;
	}

}
