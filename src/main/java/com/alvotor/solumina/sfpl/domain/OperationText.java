/*
 * Holds a text record of an operation: an OperationTextId key, the OperationDesc it belongs to,
 * audit fields, a Clob body and two related sets, operationTextSubvars and htrefOperTexts.
 * Accessors only store and return fields, so the text body is never read or copied here.
 */
package com.alvotor.solumina.sfpl.domain;

import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperationText implements java.io.Serializable {

	// Fields

	private OperationTextId id;

	private OperationDesc operationDesc;

	private String updtUserid;

	private Date timeStamp;

	private String lastAction;

	/**
	 * Holds a java.sql.Clob reference rather than a String. The minimal constructor leaves it
	 * null, so callers must check for null before reading it.
	 */
	private Clob text;

	/**
	 * Both sets start empty, so their getters return a set, not null, unless a constructor or
	 * setter passes null. The raw type accepts elements of any type.
	 */
	private Set operationTextSubvars = new HashSet(0);

	private Set htrefOperTexts = new HashSet(0);

	// Constructors

	/** default constructor */
	public OperationText() {
	}

	/** minimal constructor */
	public OperationText(OperationTextId id, OperationDesc operationDesc,
			String updtUserid, Date timeStamp) {
		this.id = id;
		this.operationDesc = operationDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/** full constructor */
	public OperationText(OperationTextId id, OperationDesc operationDesc,
			String updtUserid, Date timeStamp, String lastAction, Clob text,
			Set operationTextSubvars, Set htrefOperTexts) {
		this.id = id;
		this.operationDesc = operationDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
		// The caller's sets are kept by reference, not copied.
		this.operationTextSubvars = operationTextSubvars;
		this.htrefOperTexts = htrefOperTexts;
	}

	// Property accessors

	public OperationTextId getId() {
		return this.id;
	}

	public void setId(OperationTextId id) {
		this.id = id;
	}

	public OperationDesc getOperationDesc() {
		return this.operationDesc;
	}

	public void setOperationDesc(OperationDesc operationDesc) {
		this.operationDesc = operationDesc;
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

	public Set getOperationTextSubvars() {
		return this.operationTextSubvars;
	}

	public void setOperationTextSubvars(Set operationTextSubvars) {
		this.operationTextSubvars = operationTextSubvars;
	}

	/**
	 * Returns the live set; edits made through it change this object.
	 */
	public Set getHtrefOperTexts() {
		return this.htrefOperTexts;
	}

	public void setHtrefOperTexts(Set htrefOperTexts) {
		this.htrefOperTexts = htrefOperTexts;
	}

}
