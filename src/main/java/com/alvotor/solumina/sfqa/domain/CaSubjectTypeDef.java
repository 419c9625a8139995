/*
 * Definition of a subject type: a key, a description, an obsolete flag, audit fields, a table name
 * with three column names, and a raw set of request subjects. CaRequestSubject points to one of
 * these through its caSubjectTypeDef field, while the set here can hold those subjects. Nothing in
 * either class keeps the two sides in step, so setting one does not update the other. Nothing here
 * reads the table and column names; they are stored as given.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CaSubjectTypeDef implements Serializable {

	private String subjectType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed Boolean that may be null, since the no-argument constructor leaves it so. Unboxing a
	 * null throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String subjectTypeDesc;
	/**
	 * Plain name strings, all optional, since the shorter constructor leaves them null. No code
	 * here uses them to build or run a query.
	 */
	private String refTable;
	private String refColumn1;
	private String refColumn2;
	private String refColumn3;
	/**
	 * Raw Set that starts as an empty HashSet. The full constructor and the setter can replace it
	 * with any set, null included, and the getter returns this same object.
	 */
	private Set caRequestSubjects = new HashSet(0);

	public CaSubjectTypeDef() {
	}

	/**
	 * Sets the key, audit fields, obsolete flag and description. The table name, the three column
	 * names stay null and the subject set stays empty.
	 */
	public CaSubjectTypeDef(String subjectType, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
			String subjectTypeDesc) {
		this.subjectType = subjectType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.subjectTypeDesc = subjectTypeDesc;
	}

	/**
	 * Sets every field. The table name and the three column names are four String parameters in a
	 * row, so their order must stay refTable, refColumn1, refColumn2, refColumn3.
	 */
	public CaSubjectTypeDef(String subjectType, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
			String subjectTypeDesc, String refTable, String refColumn1,
			String refColumn2, String refColumn3, Set caRequestSubjects) {
		this.subjectType = subjectType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.subjectTypeDesc = subjectTypeDesc;
		this.refTable = refTable;
		this.refColumn1 = refColumn1;
		this.refColumn2 = refColumn2;
		this.refColumn3 = refColumn3;
		this.caRequestSubjects = caRequestSubjects;
	}

	public String getSubjectType() {
		return this.subjectType;
	}

	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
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

	public String getSubjectTypeDesc() {
		return this.subjectTypeDesc;
	}

	public void setSubjectTypeDesc(String subjectTypeDesc) {
		this.subjectTypeDesc = subjectTypeDesc;
	}

	public String getRefTable() {
		return this.refTable;
	}

	public void setRefTable(String refTable) {
		this.refTable = refTable;
	}

	public String getRefColumn1() {
		return this.refColumn1;
	}

	public void setRefColumn1(String refColumn1) {
		this.refColumn1 = refColumn1;
	}

	public String getRefColumn2() {
		return this.refColumn2;
	}

	public void setRefColumn2(String refColumn2) {
		this.refColumn2 = refColumn2;
	}

	public String getRefColumn3() {
		return this.refColumn3;
	}

	public void setRefColumn3(String refColumn3) {
		this.refColumn3 = refColumn3;
	}

	public Set getCaRequestSubjects() {
		return this.caRequestSubjects;
	}

	public void setCaRequestSubjects(Set caRequestSubjects) {
		this.caRequestSubjects = caRequestSubjects;
	}

}
