/*
 * Records one history entry for a plan subject: who wrote the entry, when and with what action,
 * next to the subject's key values (planId, planUpdtNo, subjectNo), its revision and status, and
 * its last-update details. Unlike SfplPlanSubjectPart, it keeps these values as plain fields
 * rather than an id object or a linked subject. It declares no equals or hashCode, so two
 * instances match only by reference.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SfplSubjectHoldHist implements Serializable {

	/**
	 * histId is the only identifier this class carries; nothing here assigns it or checks its
	 * value.
	 */
	private BigDecimal histId;

	private String histUserid;

	/**
	 * Dates are stored and returned as the same objects that were passed in, so changing one from
	 * outside also changes this record.
	 */
	private Date histTimeStamp;

	private String histAction;

	/**
	 * planId, planUpdtNo and subjectNo match the first three parts of SfplPlanSubjectPartId; there
	 * is no itemId.
	 */
	private String planId;

	private BigDecimal planUpdtNo;

	private BigDecimal subjectNo;

	private BigDecimal subjectRev;

	private String subjectStatus;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	public SfplSubjectHoldHist() {
	}

	/**
	 * Fills the history fields and the subject key and revision, and leaves subjectStatus,
	 * updtUserid, timeStamp and lastAction null.
	 */
	public SfplSubjectHoldHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			String planId, BigDecimal planUpdtNo, BigDecimal subjectNo, BigDecimal subjectRev) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.subjectNo = subjectNo;
		this.subjectRev = subjectRev;
	}

	/**
	 * Sets all twelve fields in declaration order, with no checks.
	 */
	public SfplSubjectHoldHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction,
			String planId, BigDecimal planUpdtNo, BigDecimal subjectNo, BigDecimal subjectRev, String subjectStatus,
			String updtUserid, Date timeStamp, String lastAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.subjectNo = subjectNo;
		this.subjectRev = subjectRev;
		this.subjectStatus = subjectStatus;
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

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanUpdtNo() {
		return this.planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public BigDecimal getSubjectNo() {
		return this.subjectNo;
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

	public String getSubjectStatus() {
		return this.subjectStatus;
	}

	public void setSubjectStatus(String subjectStatus) {
		this.subjectStatus = subjectStatus;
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
