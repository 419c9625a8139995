/*
 * Holds one supplier hold as a mutable bean: a key object, links to a HoldTypeDef and an Owner, a
 * status string, scheduled and actual start and end dates, notes and audit values. Each of these
 * is read and written through plain accessors with no validation.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

public class SupplierHolds implements Serializable {
	private SupplierHoldsId		id;
	private HoldTypeDef			holdTypeDef;
	private Owner				owner;
	private String				holdStatus;
	private Date				schedStartDate;
	/**
	 * The four dates are independent fields; nothing checks that a start comes before its end or
	 * that actual dates fall inside the scheduled ones.
	 */
	private Date				schedEndDate;
	private Date				actualStartDate;
	private Date				actualEndDate;
	private String				notes;
	private String				updtUserid;
	private Date				timeStamp;
	private String				lastAction;

	public SupplierHolds() {
	}

	/**
	 * Sets the key, hold type, owner, status and audit values; the four dates and the notes stay
	 * null until their setters are called.
	 */
	public SupplierHolds(SupplierHoldsId id, HoldTypeDef holdTypeDef, Owner owner, String holdStatus,
		String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.holdTypeDef = holdTypeDef;
		this.owner = owner;
		this.holdStatus = holdStatus;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public SupplierHoldsId getId() {
		return this.id;
	}

	public void setId(SupplierHoldsId id) {
		this.id = id;
	}

	public HoldTypeDef getHoldTypeDef() {
		return this.holdTypeDef;
	}

	public void setHoldTypeDef(HoldTypeDef holdTypeDef) {
		this.holdTypeDef = holdTypeDef;
	}

	public Owner getOwner() {
		return this.owner;
	}

	public void setOwner(Owner owner) {
		this.owner = owner;
	}	
	
	public String getHoldStatus() {
		return this.holdStatus;
	}

	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}

	public Date getSchedStartDate() {
		return this.schedStartDate;
	}

	/**
	 * Stores the caller's Date object itself, as the other date setters do, so later changes to
	 * that object change this hold.
	 */
	public void setSchedStartDate(Date schedStartDate) {
		this.schedStartDate = schedStartDate;
	}

	public Date getSchedEndDate() {
		return this.schedEndDate;
	}

	public void setSchedEndDate(Date schedEndDate) {
		this.schedEndDate = schedEndDate;
	}

	public Date getActualStartDate() {
		return this.actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public Date getActualEndDate() {
		return this.actualEndDate;
	}

	public void setActualEndDate(Date actualEndDate) {
		this.actualEndDate = actualEndDate;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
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
