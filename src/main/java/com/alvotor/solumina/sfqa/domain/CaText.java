/*
 * Holds one text entry for a key of caId and text type. It links to a CaDesc object, stores the
 * text as a java.sql.Clob with update fields, and carries a raw Set named htrefCaTexts. Every
 * method only stores or returns a field.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class CaText implements Serializable {

	/**
	 * Equality of CaTextId compares caId and textType, so one key value identifies one text entry.
	 */
	private CaTextId id;
	private CaDesc caDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * The Clob is kept as given. Reading its contents goes through the Clob's own methods.
	 */
	private Clob text;
	/**
	 * Starts as an empty HashSet, so a freshly built instance returns a non-null set. The set is
	 * raw, so its elements are untyped and callers must cast.
	 */
	private Set htrefCaTexts = new HashSet(0);

	public CaText() {
	}

	/**
	 * Leaves text null and keeps the empty set created by the field initializer.
	 */
	public CaText(CaTextId id, CaDesc caDesc, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.caDesc = caDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Replaces the initial set with the caller's Set reference, so both share one collection.
	 * Passing null makes getHtrefCaTexts return null.
	 */
	public CaText(CaTextId id, CaDesc caDesc, String updtUserid,
			Date timeStamp, String lastAction, Clob text, Set htrefCaTexts) {
		this.id = id;
		this.caDesc = caDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
		this.htrefCaTexts = htrefCaTexts;
	}

	public CaTextId getId() {
		return this.id;
	}

	public void setId(CaTextId id) {
		this.id = id;
	}

	public CaDesc getCaDesc() {
		return this.caDesc;
	}

	public void setCaDesc(CaDesc caDesc) {
		this.caDesc = caDesc;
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

	public Set getHtrefCaTexts() {
		return this.htrefCaTexts;
	}

	public void setHtrefCaTexts(Set htrefCaTexts) {
		this.htrefCaTexts = htrefCaTexts;
	}

}
