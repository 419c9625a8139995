/*
 * Holds one record under a composite UserOverInspUnitsId, together with four plan fields (a String
 * id and three BigDecimal numbers), a random number kept as a String, two Boolean group flags,
 * completion notes, a BigDecimal sequence number and audit fields. The plan fields are set
 * separately from id, so changing them does not change what getId() returns. There is no logic
 * beyond getters and setters. equals is not overridden, so compare instances by getId().
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserOverInspUnits implements Serializable {

	private UserOverInspUnitsId id;
	private String planId;
	private BigDecimal planVersion;
	private BigDecimal planRevision;
	private BigDecimal planAlterations;
	/**
	 * Stored as a String, not a number, so equals compares text: "07" and "7" differ. Any ordering
	 * or arithmetic needs an explicit parse by the caller.
	 */
	private String randomNumber;
	private Boolean groupCompleteFlag;
	private Boolean groupObsoleteFlag;
	private String groupCompleteNotes;
	private BigDecimal sequenceNo;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public UserOverInspUnits() { /* NOP */ }

	/**
	 * Leaves the four plan fields and groupCompleteNotes null. The thirteen-argument constructor
	 * sets all of them.
	 */
	public UserOverInspUnits(
			UserOverInspUnitsId id,
			String randomNumber,
			Boolean groupCompleteFlag,
			Boolean groupObsoleteFlag,
			BigDecimal sequenceNo,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.randomNumber = randomNumber;
		this.groupCompleteFlag = groupCompleteFlag;
		this.groupObsoleteFlag = groupObsoleteFlag;
		this.sequenceNo = sequenceNo;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Assigns all thirteen fields in argument order. Several neighbouring arguments share a type,
	 * such as the three BigDecimal plan numbers and the two Boolean flags, so the compiler cannot
	 * catch a swap.
	 */
	public UserOverInspUnits(
			UserOverInspUnitsId id,
			String planId,
			BigDecimal planVersion,
			BigDecimal planRevision,
			BigDecimal planAlterations,
			String randomNumber,
			Boolean groupCompleteFlag,
			Boolean groupObsoleteFlag,
			String groupCompleteNotes,
			BigDecimal sequenceNo,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.planId = planId;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlterations = planAlterations;
		this.randomNumber = randomNumber;
		this.groupCompleteFlag = groupCompleteFlag;
		this.groupObsoleteFlag = groupObsoleteFlag;
		this.groupCompleteNotes = groupCompleteNotes;
		this.sequenceNo = sequenceNo;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UserOverInspUnitsId getId() {
		return this.id;
	}

	public void setId(UserOverInspUnitsId id) {
		this.id = id;
	}

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanVersion() {
		return this.planVersion;
	}

	public void setPlanVersion(BigDecimal planVersion) {
		this.planVersion = planVersion;
	}

	public BigDecimal getPlanRevision() {
		return this.planRevision;
	}

	public void setPlanRevision(BigDecimal planRevision) {
		this.planRevision = planRevision;
	}

	public BigDecimal getPlanAlterations() {
		return this.planAlterations;
	}

	public void setPlanAlterations(BigDecimal planAlterations) {
		this.planAlterations = planAlterations;
	}

	public String getRandomNumber() {
		return this.randomNumber;
	}

	public void setRandomNumber(String randomNumber) {
		this.randomNumber = randomNumber;
	}

	/**
	 * Both group flags are Boolean wrappers and are null after the no-argument constructor.
	 * Unboxing a null flag into a boolean throws NullPointerException, so callers that treat null
	 * as false must test for it first.
	 */
	public Boolean getGroupCompleteFlag() {
		return this.groupCompleteFlag;
	}

	public void setGroupCompleteFlag(Boolean groupCompleteFlag) {
		this.groupCompleteFlag = groupCompleteFlag;
	}

	public Boolean getGroupObsoleteFlag() {
		return this.groupObsoleteFlag;
	}

	public void setGroupObsoleteFlag(Boolean groupObsoleteFlag) {
		this.groupObsoleteFlag = groupObsoleteFlag;
	}

	public String getGroupCompleteNotes() {
		return this.groupCompleteNotes;
	}

	public void setGroupCompleteNotes(String groupCompleteNotes) {
		this.groupCompleteNotes = groupCompleteNotes;
	}

	/**
	 * BigDecimal.equals counts scale, so 2 and 2.0 are not equal, although compareTo returns 0 for
	 * them. Use compareTo when ordering or matching sequence numbers.
	 */
	public BigDecimal getSequenceNo() {
		return this.sequenceNo;
	}

	public void setSequenceNo(BigDecimal sequenceNo) {
		this.sequenceNo = sequenceNo;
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
