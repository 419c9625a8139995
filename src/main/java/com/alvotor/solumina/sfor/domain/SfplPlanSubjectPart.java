/*
 * Holds one part row tied to a plan subject: a composite SfplPlanSubjectPartId key, a reference to
 * the owning SfplPlanSubject, the subject revision, and the user, time and last action of the
 * latest update. Every field is read and written through plain getters and setters, so nothing
 * checks the values or how they relate to each other.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SfplPlanSubjectPart implements Serializable {

	/**
	 * The key parts live in SfplPlanSubjectPartId, whose equals and hashCode compare all four
	 * parts; two parts with equal ids give equal keys even when their other fields differ.
	 */
	private SfplPlanSubjectPartId id;

	private SfplPlanSubject sfplPlanSubject;
	
	private BigDecimal subjectRev;

	private String updtUserid;
	
	private Date timeStamp;

	private String lastAction;
	
	public SfplPlanSubjectPart() {
	}
	
	/**
	 * Stores each argument as given, with no null checks; the no-argument constructor leaves every
	 * field null so that setters can fill them later.
	 */
	public SfplPlanSubjectPart(SfplPlanSubjectPartId id, 
			                   SfplPlanSubject sfplPlanSubject,
			                   BigDecimal subjectRev,
			                   String updtUserid,
			                   Date timeStamp,
			                   String lastAction) {
		this.id = id;
		this.sfplPlanSubject = sfplPlanSubject;
		this.subjectRev = subjectRev;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction  = lastAction;
	}

	public SfplPlanSubjectPartId getId() {
		return id;
	}

	public void setId(SfplPlanSubjectPartId id) {
		this.id = id;
	}

	public SfplPlanSubject getSfplPlanSubject() {
		return sfplPlanSubject;
	}

	public void setSfplPlanSubject(SfplPlanSubject sfplPlanSubject) {
		this.sfplPlanSubject = sfplPlanSubject;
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
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
}
