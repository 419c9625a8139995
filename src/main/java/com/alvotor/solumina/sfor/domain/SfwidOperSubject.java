/*
 * Holds one subject entry of an operation within an order. It has a SfwidOperSubjectId key built
 * from order, subject and operation key, links to a SfwidOrderSubject, an AlterationDesc and a
 * DiscItem, and revision, update, flag, count and note values. All state comes in through
 * constructors or setters and is read back as stored; the class itself runs no logic.
 */
package com.alvotor.solumina.sfor.domain;

import com.alvotor.solumina.sfqa.domain.DiscItem;
import com.alvotor.solumina.sfwid.domain.AlterationDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SfwidOperSubject implements Serializable {

	/**
	 * Identity lives in SfwidOperSubjectId, which compares orderId, subjectNo and operKey by
	 * value; the other fields play no part in it.
	 */
	private SfwidOperSubjectId id;

	/**
	 * alterationDesc and discItem are held as object references and are never read by this class;
	 * the five-argument constructor leaves both null.
	 */
	private AlterationDesc alterationDesc;

	private DiscItem discItem;

	private SfwidOrderSubject sfwidOrderSubject;

	private BigDecimal subjectRev;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	/**
	 * obsoleteRecordFlag is a Boolean object, so it can be null as well as true or false; the
	 * shorter constructor leaves it null. includedFlag, by contrast, is a String.
	 */
	private Boolean obsoleteRecordFlag;

	private String includedFlag;

	private BigDecimal altCount;

	private String notes;

	public SfwidOperSubject() {
	}

	/**
	 * Minimal constructor taking the key, the owning order subject, the revision and the update
	 * user and time; alterationDesc, discItem, lastAction, obsoleteRecordFlag, includedFlag,
	 * altCount and notes stay null.
	 */
	public SfwidOperSubject(SfwidOperSubjectId id, SfwidOrderSubject sfwidOrderSubject, BigDecimal subjectRev,
			String updtUserid, Date timeStamp) {
		this.id = id;
		this.sfwidOrderSubject = sfwidOrderSubject;
		this.subjectRev = subjectRev;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Sets all twelve fields exactly as passed; subjectRev and altCount are both BigDecimal, so
	 * swapping them still compiles.
	 */
	public SfwidOperSubject(SfwidOperSubjectId id, AlterationDesc alterationDesc, DiscItem discItem,
			SfwidOrderSubject sfwidOrderSubject, BigDecimal subjectRev, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag, String includedFlag, BigDecimal altCount, String notes) {
		this.id = id;
		this.alterationDesc = alterationDesc;
		this.discItem = discItem;
		this.sfwidOrderSubject = sfwidOrderSubject;
		this.subjectRev = subjectRev;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.includedFlag = includedFlag;
		this.altCount = altCount;
		this.notes = notes;
	}

	public SfwidOperSubjectId getId() {
		return this.id;
	}

	public void setId(SfwidOperSubjectId id) {
		this.id = id;
	}

	public AlterationDesc getAlterationDesc() {
		return this.alterationDesc;
	}

	public void setAlterationDesc(AlterationDesc alterationDesc) {
		this.alterationDesc = alterationDesc;
	}

	public DiscItem getDiscItem() {
		return this.discItem;
	}

	public void setDiscItem(DiscItem discItem) {
		this.discItem = discItem;
	}

	public SfwidOrderSubject getSfwidOrderSubject() {
		return this.sfwidOrderSubject;
	}

	public void setSfwidOrderSubject(SfwidOrderSubject sfwidOrderSubject) {
		this.sfwidOrderSubject = sfwidOrderSubject;
	}

	public BigDecimal getSubjectRev() {
		return subjectRev;
	}

	public void setSubjectRev(BigDecimal subjectRev) {
		this.subjectRev = subjectRev;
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

	/**
	 * Returns the stored BigDecimal as is, which is null rather than zero when it was never set.
	 */
	public BigDecimal getAltCount() {
		return altCount;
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

}
