/*
 * Records one history entry for an operation subject: who wrote it, when and with what action,
 * plus a flat copy of the subject's values. Where SfwidOperSubject holds a SfwidOperSubjectId and
 * linked objects, this class keeps orderId, subjectNo and operKey as plain fields and stores links
 * as plain values such as altId, discId and discLineNo. It adds standardFlag and filteredFlag,
 * which SfwidOperSubject lacks. It declares no equals or hashCode, so instances compare only by
 * reference.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SfwidOperSubjectHist implements Serializable {

	/**
	 * histId is the only field that tells entries apart; nothing here stops several entries from
	 * sharing the same orderId, subjectNo and operKey.
	 */
	private BigDecimal histId;

	private String histUserid;

	private Date histTimeStamp;

	private String histAction;

	/**
	 * histAltId and altId are separate String fields; the full constructor takes histAltId before
	 * orderId and altId after filteredFlag, so passing one in the other's slot still compiles.
	 */
	private String histAltId;

	/**
	 * orderId, subjectNo and operKey copy the three parts of SfwidOperSubjectId.
	 */
	private String orderId;
	
	private BigDecimal subjectNo;
	
	private BigDecimal subjectRev;

	private BigDecimal operKey;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	/**
	 * All three flags are Boolean objects, so each can be null as well as true or false;
	 * includedFlag is a String.
	 */
	private Boolean obsoleteRecordFlag;

	private String includedFlag;

	private Boolean standardFlag;

	private Boolean filteredFlag;

	private String altId;

	private BigDecimal altCount;

	private String notes;

	/**
	 * discId and discLineNo are kept as plain values rather than as a DiscItem reference, so the
	 * entry does not change when a linked disc item changes.
	 */
	private String discId;

	private BigDecimal discLineNo;

	public SfwidOperSubjectHist() {
	}

	/**
	 * Fills the history fields, the subject key, the revision and the update user and time;
	 * histAltId, lastAction, all three flags, altId, altCount, notes, discId and discLineNo stay
	 * null.
	 */
	public SfwidOperSubjectHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			String orderId, BigDecimal subjectNo, BigDecimal subjectRev,
			BigDecimal operKey, String updtUserid, Date timeStamp) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.orderId = orderId;
		this.subjectNo = subjectNo;
		this.subjectRev = subjectRev;
		this.operKey = operKey;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Sets all twenty-one fields as passed, in declaration order. subjectNo, subjectRev and
	 * operKey are adjacent BigDecimal parameters, so mixing them up compiles without error.
	 */
	public SfwidOperSubjectHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			String histAltId, String orderId, BigDecimal subjectNo, BigDecimal subjectRev,
			BigDecimal operKey, String updtUserid, Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
			String includedFlag, Boolean standardFlag, Boolean filteredFlag, String altId, BigDecimal altCount,
			String notes, String discId, BigDecimal discLineNo) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.histAltId = histAltId;
		this.orderId = orderId;
		this.subjectNo = subjectNo;
		this.subjectRev = subjectRev;
		this.operKey = operKey;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.includedFlag = includedFlag;
		this.standardFlag = standardFlag;
		this.filteredFlag = filteredFlag;
		this.altId = altId;
		this.altCount = altCount;
		this.notes = notes;
		this.discId = discId;
		this.discLineNo = discLineNo;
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
		return histAction;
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

	public BigDecimal getSubjectNo() {
		return subjectNo;
	}

	public void setSubjectNo(BigDecimal subjectNo) {
		this.subjectNo = subjectNo;
	}

	public BigDecimal getSubjectRev() {
		return this.subjectRev;
	}

	public void setSubjectRev(BigDecimal subjectRev) {
		this.subjectRev = subjectRev;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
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

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getIncludedFlag() {
		return this.includedFlag;
	}

	public void setIncludedFlag(String includedFlag) {
		this.includedFlag = includedFlag;
	}

	public Boolean getStandardFlag() {
		return this.standardFlag;
	}

	public void setStandardFlag(Boolean standardFlag) {
		this.standardFlag = standardFlag;
	}

	public Boolean getFilteredFlag() {
		return this.filteredFlag;
	}

	public void setFilteredFlag(Boolean filteredFlag) {
		this.filteredFlag = filteredFlag;
	}

	public String getAltId() {
		return this.altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public BigDecimal getAltCount() {
		return this.altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		this.altCount = altCount;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getDiscId() {
		return discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	/**
	 * Returns null rather than zero when no disc line number was set.
	 */
	public BigDecimal getDiscLineNo() {
		return discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}
}
