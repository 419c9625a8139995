/*
 * Holds the text body of a request as a Clob, together with audit fields, a link to the owning
 * CaRequest and a raw set named htrefCaRequestTexts. The caRequestId string is separate from the
 * caRequest link. Neither constructor sets it, so it stays null until setCaRequestId is called,
 * and nothing here keeps it in step with caRequest.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CaRequestText implements Serializable {

	private String caRequestId;
	private CaRequest caRequest;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Kept as a java.sql.Clob handle rather than a String, so callers read the content through the
	 * Clob API.
	 */
	private Clob text;
	/**
	 * Raw Set, so elements are unchecked. It starts as an empty HashSet. The full constructor
	 * replaces it with whatever set is passed, null included, and the getter returns this same
	 * object, so changes a caller makes through it land here.
	 */
	private Set htrefCaRequestTexts = new HashSet(0);

	public CaRequestText() {
	}

	/**
	 * Leaves text null and the set empty.
	 */
	public CaRequestText(CaRequest caRequest, String updtUserid,
			Date timeStamp, String lastAction) {
		this.caRequest = caRequest;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public CaRequestText(CaRequest caRequest, String updtUserid,
			Date timeStamp, String lastAction, Clob text, Set htrefCaRequestTexts) {
		this.caRequest = caRequest;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
		this.htrefCaRequestTexts = htrefCaRequestTexts;
	}

	public String getCaRequestId() {
		return this.caRequestId;
	}

	public void setCaRequestId(String caRequestId) {
		this.caRequestId = caRequestId;
	}

	public CaRequest getCaRequest() {
		return this.caRequest;
	}

	public void setCaRequest(CaRequest caRequest) {
		this.caRequest = caRequest;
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

	public Clob getText() {
		return this.text;
	}

	public void setText(Clob text) {
		this.text = text;
	}

	public Set getHtrefCaRequestTexts() {
		return this.htrefCaRequestTexts;
	}

	public void setHtrefCaRequestTexts(Set htrefCaRequestTexts) {
		this.htrefCaRequestTexts = htrefCaRequestTexts;
	}

}
