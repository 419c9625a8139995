/*
 * Holds one lien record together with four hist-prefixed fields (histId, histUserid,
 * histTimeStamp, histAction). There are three constructors: a no-argument one, a minimal one that
 * fills only those four, and a full one that fills all twenty-two fields. Every accessor reads or
 * writes its field directly, with no checks, copies or derived values, so whatever a caller
 * passes, null included, is what the matching getter later returns. No equals or hashCode is
 * defined, so two instances compare by identity. Every field type (BigDecimal, String, Date,
 * Boolean) is itself serializable, which lets Java serialization write the whole object.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DiscLiensHist entity.
 */

public class DiscLiensHist implements Serializable {

	// Fields

	private BigDecimal histId;
	private String histUserid;
	/**
	 * histTimeStamp and timeStamp are two separate Date fields, and the minimal constructor sets
	 * only histTimeStamp, so timeStamp stays null until the full constructor or setTimeStamp
	 * assigns it.
	 */
	private Date histTimeStamp;
	private String histAction;
	private String lienId;
	private String partNo;
	private String lotNo;
	private String serialNo;
	private String lotId;
	private String serialId;
	private String inhLienId;
	/**
	 * discId with discLineNo forms the same pair of values that DiscProcessId and DiscSymptomHist
	 * carry, but nothing here checks that the pair refers to anything.
	 */
	private String discId;
	/**
	 * Being a BigDecimal, discLineNo keeps the scale it was given, so 1 and 1.0 are stored as
	 * different values even though they are numerically equal.
	 */
	private BigDecimal discLineNo;
	private String lienStatus;
	private Date lienStartDate;
	private Date lienEndDate;
	/**
	 * A boxed Boolean, so it can be null as well as true or false; unboxing a null into a boolean
	 * throws NullPointerException.
	 */
	private Boolean lienDiscPersistAuthFlag;
	private String authorizationNotes;
	private String lienPersistUptoItemId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public DiscLiensHist() {
	}

	/** minimal constructor */
	public DiscLiensHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		// Every field other than the four hist-prefixed ones stays null after this constructor.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/** full constructor */
	public DiscLiensHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String lienId,
			String partNo, String lotNo, String serialNo, String lotId,
			String serialId, String inhLienId, String discId,
			BigDecimal discLineNo, String lienStatus, Date lienStartDate,
			Date lienEndDate, Boolean lienDiscPersistAuthFlag,
			String authorizationNotes, String lienPersistUptoItemId,
			String updtUserid, Date timeStamp, String lastAction) {
		// Arguments are matched by position only, and most of them are Strings, so two swapped
		// String arguments compile without error and land in the wrong fields.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.lienId = lienId;
		this.partNo = partNo;
		this.lotNo = lotNo;
		this.serialNo = serialNo;
		this.lotId = lotId;
		this.serialId = serialId;
		this.inhLienId = inhLienId;
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.lienStatus = lienStatus;
		this.lienStartDate = lienStartDate;
		this.lienEndDate = lienEndDate;
		this.lienDiscPersistAuthFlag = lienDiscPersistAuthFlag;
		this.authorizationNotes = authorizationNotes;
		this.lienPersistUptoItemId = lienPersistUptoItemId;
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

	public Date getHistTimeStamp() {
		// Returns the stored Date object itself, so changing it through Date's setters also
		// changes this record's histTimeStamp.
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

	public String getLienId() {
		return this.lienId;
	}

	public void setLienId(String lienId) {
		this.lienId = lienId;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getLotNo() {
		return this.lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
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

	public String getInhLienId() {
		return this.inhLienId;
	}

	public void setInhLienId(String inhLienId) {
		this.inhLienId = inhLienId;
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

	public String getLienStatus() {
		return this.lienStatus;
	}

	public void setLienStatus(String lienStatus) {
		this.lienStatus = lienStatus;
	}

	public Date getLienStartDate() {
		return this.lienStartDate;
	}

	public void setLienStartDate(Date lienStartDate) {
		this.lienStartDate = lienStartDate;
	}

	public Date getLienEndDate() {
		return this.lienEndDate;
	}

	public void setLienEndDate(Date lienEndDate) {
		this.lienEndDate = lienEndDate;
	}

	/**
	 * May return null when the flag was never set, since the field is a boxed Boolean with no
	 * default.
	 */
	public Boolean getLienDiscPersistAuthFlag() {
		return this.lienDiscPersistAuthFlag;
	}

	public void setLienDiscPersistAuthFlag(Boolean lienDiscPersistAuthFlag) {
		this.lienDiscPersistAuthFlag = lienDiscPersistAuthFlag;
	}

	public String getAuthorizationNotes() {
		return this.authorizationNotes;
	}

	public void setAuthorizationNotes(String authorizationNotes) {
		this.authorizationNotes = authorizationNotes;
	}

	public String getLienPersistUptoItemId() {
		return this.lienPersistUptoItemId;
	}

	public void setLienPersistUptoItemId(String lienPersistUptoItemId) {
		this.lienPersistUptoItemId = lienPersistUptoItemId;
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
