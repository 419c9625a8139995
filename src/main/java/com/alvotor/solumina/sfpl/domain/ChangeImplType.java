/*
 * Records one implementation entry that ties a change to an AffectedObjects and a
 * ResultingObjects, along with its type, number, optional title, source, obsolete flag and audit
 * fields. It is a plain serializable bean with no logic: constructors and setters store values,
 * and getters return them unchanged. Nothing here adds the entry to the changeImplTypes set of the
 * AffectedObjects, so both sides of that link are set by the caller.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;

public class ChangeImplType implements Serializable {

	// Fields    

	private String implId;
	/**
	 * Back reference to an AffectedObjects; it may be null and is independent of whether this
	 * entry appears in that record's changeImplTypes set.
	 */
	private AffectedObjects affectedObjects;
	private ResultingObjects resultingObjects;
	private String implType;
	private String implNo;
	private String implTitle;
	private String source;
	/**
	 * Boxed Boolean, so the flag can be true, false or null; unboxing a null value into a boolean
	 * throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public ChangeImplType() {
	}

	/**
	 * Same as the full constructor except that implTitle is not taken and stays null.
	 */
	public ChangeImplType(String implId, AffectedObjects affectedObjects, ResultingObjects resultingObjects, String implType, String implNo,
	        String source, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {
		this.implId = implId;
		this.affectedObjects = affectedObjects;
		this.resultingObjects = resultingObjects;
		this.implType = implType;
		this.implNo = implNo;
		this.source = source;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public ChangeImplType(String implId, AffectedObjects affectedObjects, ResultingObjects resultingObjects, String implType, String implNo,
	        String implTitle, String source, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp, String lastAction) {

		this.implId = implId;
		this.affectedObjects = affectedObjects;
		this.resultingObjects = resultingObjects;
		this.implType = implType;
		this.implNo = implNo;
		this.implTitle = implTitle;
		this.source = source;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public String getImplId() {
		return this.implId;
	}

	public void setImplId(String implId) {
		this.implId = implId;
	}

	public AffectedObjects getAffectedObjects() {
		// Returns the stored reference, so changes made through it affect the shared
		// AffectedObjects object.
		return this.affectedObjects;
	}

	public void setAffectedObjects(AffectedObjects affectedObjects) {
		this.affectedObjects = affectedObjects;
	}

	public ResultingObjects getResultingObjects() {
		return this.resultingObjects;
	}

	public void setResultingObjects(ResultingObjects resultingObjects) {
		this.resultingObjects = resultingObjects;
	}

	public String getImplType() {
		return this.implType;
	}

	public void setImplType(String implType) {
		this.implType = implType;
	}

	public String getImplNo() {
		return this.implNo;
	}

	public void setImplNo(String implNo) {
		this.implNo = implNo;
	}

	public String getImplTitle() {
		return implTitle;
	}

	public void setImplTitle(String implTitle) {
		this.implTitle = implTitle;
	}

	public String getSource() {
		return this.source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Boolean getObsoleteRecordFlag() {
		// May return null when no flag was given, so callers test for null before treating it as
		// true or false.
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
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
