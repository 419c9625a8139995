/*
 * Holds a flat record with the same status, date, notes and audit fields as SupplierHolds,
 * preceded by four hist fields for id, user, time and action. Where SupplierHolds keeps object
 * references for its key, hold type and owner, this class keeps only Strings, Dates and one
 * BigDecimal. So an instance refers to no other domain object. The class copies nothing itself:
 * each value arrives unchanged through a constructor or setter.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SupplierHoldsHist implements Serializable {
	/**
	 * The only numeric field and the only identifier not kept as a String; nothing here generates
	 * it, so it is null until passed in or set.
	 */
	private BigDecimal		histId;
	private String			histUserid;
	/**
	 * Separate from timeStamp below, and the two are never kept in step; the same holds for
	 * histUserid against updtUserid and histAction against lastAction, so each must be set on its
	 * own.
	 */
	private Date			histTimeStamp;
	private String			histAction;
	private String			holdId;
	private String			supplierCode;
	private String			holdType;
	private String			holdStatus;
	private Date			schedStartDate;
	private Date			schedEndDate;
	private Date			actualStartDate;
	private Date			actualEndDate;
	private String			notes;
	private String			updtUserid;
	private Date			timeStamp;
	private String			lastAction;

	public SupplierHoldsHist() {
	}

	/**
	 * Sets only the four hist fields; every hold field, including holdId and supplierCode, stays
	 * null until its setter is called.
	 */
	public SupplierHoldsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Assigns all sixteen fields, storing each argument as given. Nulls pass through, and Date
	 * arguments stay the caller's own objects, so later changes to them show here.
	 */
	public SupplierHoldsHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
		String holdId, String supplierCode, String holdType, String holdStatus, Date schedStartDate,
		Date schedEndDate, Date actualStartDate, Date actualEndDate, String notes, String updtUserid,
		Date timeStamp, String lastAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.holdId = holdId;
		this.supplierCode = supplierCode;
		this.holdType = holdType;
		this.holdStatus = holdStatus;
		this.schedStartDate = schedStartDate;
		this.schedEndDate = schedEndDate;
		this.actualStartDate = actualStartDate;
		this.actualEndDate = actualEndDate;
		this.notes = notes;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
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

	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction() {
		return this.histAction;
	}

	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}

	public String getHoldId() {
		return this.holdId;
	}

	public void setHoldId(String holdId) {
		this.holdId = holdId;
	}

	public String getSupplierCode() {
		return this.supplierCode;
	}

	/**
	 * A plain String with no lookup, so nothing checks that it names an existing supplier.
	 */
	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getHoldType() {
		return this.holdType;
	}

	public void setHoldType(String holdType) {
		this.holdType = holdType;
	}

	public String getHoldStatus() {
		return this.holdStatus;
	}

	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}

	public Date getSchedStartDate() {
		return this.schedStartDate;
	}

	public void setSchedStartDate(Date schedStartDate) {
		this.schedStartDate = schedStartDate;
	}

	public Date getSchedEndDate() {
		return this.schedEndDate;
	}

	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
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

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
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
}
