/*
 * Holds one subject attached to a request. It stores a composite key object, links to the owning
 * CaRequest and to a CaSubjectTypeDef, up to three reference strings, a title, notes, and the
 * user, time and action of the last update. There is no logic: every constructor and setter stores
 * the value it is given unchanged, so any rule about which fields must be filled is left to the
 * caller.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Does not override equals or hashCode, so two instances are equal only if they are the same
 * object, even when their keys match.
 */
public class CaRequestSubject implements Serializable {

	/**
	 * Composite key made of two strings; CaRequestSubjectId.equals compares it part by part, so
	 * two keys built from the same pair of ids match.
	 */
	private CaRequestSubjectId id;
	private CaRequest caRequest;
	private CaSubjectTypeDef caSubjectTypeDef;
	private String subjectRef1;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String subjectTitle;
	private String subjectRef2;
	private String subjectRef3;
	private String subjectNotes;

	public CaRequestSubject() {
	}

	/**
	 * Sets the key, both object links, the first reference and the three audit fields. Title, the
	 * second and third references and notes stay null.
	 */
	public CaRequestSubject(CaRequestSubjectId id, CaRequest caRequest,
			CaSubjectTypeDef caSubjectTypeDef, String subjectRef1, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.caRequest = caRequest;
		this.caSubjectTypeDef = caSubjectTypeDef;
		this.subjectRef1 = subjectRef1;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Sets the same fields as the shorter constructor plus the four optional text fields. Several
	 * String parameters sit side by side, so swapped arguments such as subjectRef2 and subjectRef3
	 * still compile and go unnoticed.
	 */
	public CaRequestSubject(CaRequestSubjectId id, CaRequest caRequest,
			CaSubjectTypeDef caSubjectTypeDef, String subjectRef1, String updtUserid,
			Date timeStamp, String lastAction, String subjectTitle, String subjectRef2,
			String subjectRef3, String subjectNotes) {
		this.id = id;
		this.caRequest = caRequest;
		this.caSubjectTypeDef = caSubjectTypeDef;
		this.subjectRef1 = subjectRef1;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.subjectTitle = subjectTitle;
		this.subjectRef2 = subjectRef2;
		this.subjectRef3 = subjectRef3;
		this.subjectNotes = subjectNotes;
	}

	public CaRequestSubjectId getId() {
		return this.id;
	}

	public void setId(CaRequestSubjectId id) {
		this.id = id;
	}

	public CaRequest getCaRequest() {
		return this.caRequest;
	}

	public void setCaRequest(CaRequest caRequest) {
		this.caRequest = caRequest;
	}

	public CaSubjectTypeDef getCaSubjectTypeDef() {
		return this.caSubjectTypeDef;
	}

	public void setCaSubjectTypeDef(CaSubjectTypeDef caSubjectTypeDef) {
		this.caSubjectTypeDef = caSubjectTypeDef;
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
