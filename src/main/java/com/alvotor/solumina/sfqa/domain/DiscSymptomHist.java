/*
 * Stores a symptom entry as plain values (discId, discLineNo and symptomType) with no DiscItem
 * reference, along with updtUserid, timeStamp, lastAction and four hist-prefixed fields. The
 * minimal constructor fills only the hist fields and the full constructor fills all ten. Accessors
 * pass values through unchanged, and because no equals or hashCode is defined, instances compare
 * by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DiscSymptomHist entity.
 */

public class DiscSymptomHist implements Serializable {

	// Fields

	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String discId;
	/**
	 * BigDecimal keeps the scale it is given, so 2 and 2.00 stay distinct values here.
	 */
	private BigDecimal discLineNo;
	private String symptomType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public DiscSymptomHist() {
	}

	/** minimal constructor */
	public DiscSymptomHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		// Leaves the six non-hist fields null, including discId, discLineNo and symptomType.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/** full constructor */
	public DiscSymptomHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String discId,
			BigDecimal discLineNo, String symptomType, String updtUserid,
			Date timeStamp, String lastAction) {
		// Arguments are matched by position, and six of them are Strings, so two swapped String
		// arguments compile without error.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.symptomType = symptomType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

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
	 * Returns the stored Date object itself, so changing it also changes this record's
	 * histTimeStamp.
	 */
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

	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public BigDecimal getDiscLineNo() {
		return this.discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}

	public String getSymptomType() {
		return this.symptomType;
	}

	public void setSymptomType(String symptomType) {
		this.symptomType = symptomType;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date object itself, so callers should not modify it unless they mean to
	 * change the record.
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
