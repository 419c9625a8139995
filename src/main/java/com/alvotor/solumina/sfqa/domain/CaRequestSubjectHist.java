/*
 * Flat copy of a request subject's values, with four hist fields for its own id, user, time and
 * action. Where CaRequestSubject holds objects, this class holds plain strings: the request id and
 * the subject id are separate fields instead of a CaRequestSubjectId, and the subject type is a
 * string instead of a CaSubjectTypeDef. Nothing here reads or checks the values; each constructor
 * and setter stores them as given.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * There is no equals or hashCode override, so instances compare by identity, and two rows with the
 * same histId are not equal.
 */
public class CaRequestSubjectHist implements Serializable {

	/**
	 * Numeric id of the history row, held as a BigDecimal, so comparing two ids needs compareTo or
	 * equals; == compares references.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	/**
	 * This field and caRequestSubjectId carry the same two values that form a CaRequestSubjectId,
	 * but they are independent strings and nothing ties them to an existing subject.
	 */
	private String caRequestId;
	private String caRequestSubjectId;
	/**
	 * Holds the subject type as a plain string where CaRequestSubject holds a CaSubjectTypeDef
	 * object.
	 */
	private String subjectType;
	private String subjectRef1;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String subjectTitle;
	private String subjectRef2;
	private String subjectRef3;
	private String subjectNotes;

	public CaRequestSubjectHist() {
	}

	/**
	 * Sets only the four hist fields. Every copied subject field stays null, including both ids,
	 * so a row built this way carries no link to any subject until the setters fill it in.
	 */
	public CaRequestSubjectHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Parameter order follows the field declaration order: hist fields, the two ids, type, first
	 * reference, audit fields, then title, the other two references and notes. Eleven of the
	 * fifteen parameters are Strings, so misordered arguments still compile.
	 */
	public CaRequestSubjectHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String caRequestId,
			String caRequestSubjectId, String subjectType, String subjectRef1,
			String updtUserid, Date timeStamp, String lastAction,
			String subjectTitle, String subjectRef2, String subjectRef3,
			String subjectNotes) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.caRequestId = caRequestId;
		this.caRequestSubjectId = caRequestSubjectId;
		this.subjectType = subjectType;
		this.subjectRef1 = subjectRef1;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.subjectTitle = subjectTitle;
		this.subjectRef2 = subjectRef2;
		this.subjectRef3 = subjectRef3;
		this.subjectNotes = subjectNotes;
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

	public String getCaRequestId() {
		return this.caRequestId;
	}

	public void setCaRequestId(String caRequestId) {
		this.caRequestId = caRequestId;
	}

	public String getCaRequestSubjectId() {
		return this.caRequestSubjectId;
	}

	public void setCaRequestSubjectId(String caRequestSubjectId) {
		this.caRequestSubjectId = caRequestSubjectId;
	}

	public String getSubjectType() {
		return this.subjectType;
	}

	public void setSubjectType(String subjectType) {
		this.subjectType = subjectType;
	}

	public String getSubjectRef1() {
		return this.subjectRef1;
	}

	public void setSubjectRef1(String subjectRef1) {
		this.subjectRef1 = subjectRef1;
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

	public String getSubjectTitle() {
		return this.subjectTitle;
	}

	public void setSubjectTitle(String subjectTitle) {
		this.subjectTitle = subjectTitle;
	}

	public String getSubjectRef2() {
		return this.subjectRef2;
	}

	public void setSubjectRef2(String subjectRef2) {
		this.subjectRef2 = subjectRef2;
	}

	public String getSubjectRef3() {
		return this.subjectRef3;
	}

	public void setSubjectRef3(String subjectRef3) {
		this.subjectRef3 = subjectRef3;
	}

	public String getSubjectNotes() {
		return this.subjectNotes;
	}

	public void setSubjectNotes(String subjectNotes) {
		this.subjectNotes = subjectNotes;
	}

}
