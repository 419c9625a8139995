/*
 * Carries one record keyed by an EngBomRefDesId and linked to an EngBom, with audit fields for the
 * updating user, time stamp and last action, plus an optional quantity. equals is not overridden,
 * so two instances are equal only when they are the same object.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class EngBomRefDes implements Serializable {

	private EngBomRefDesId id;
	/**
	 * Stored by reference; the part and parent fields inside the id are held separately, and
	 * nothing here checks that they agree with this object.
	 */
	private EngBom engBom;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Set only by the six-argument constructor or setRefDesQty; otherwise it is null.
	 */
	private BigDecimal refDesQty;

	public EngBomRefDes() {
	}

	/**
	 * Leaves refDesQty null; the constructor below does the same work and also sets the quantity.
	 */
	public EngBomRefDes(EngBomRefDesId id, EngBom engBom, String updtUserid,
			Date timeStamp, String lastAction) {
		this.id = id;
		this.engBom = engBom;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public EngBomRefDes(EngBomRefDesId id, EngBom engBom, String updtUserid,
			Date timeStamp, String lastAction, BigDecimal refDesQty) {
		this.id = id;
		this.engBom = engBom;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.refDesQty = refDesQty;
	}

	public EngBomRefDesId getId() {
		return this.id;
	}

	public void setId(EngBomRefDesId id) {
		this.id = id;
	}

	public EngBom getEngBom() {
		return this.engBom;
	}

	public void setEngBom(EngBom engBom) {
		this.engBom = engBom;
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

	public BigDecimal getRefDesQty() {
		return this.refDesQty;
	}

	public void setRefDesQty(BigDecimal refDesQty) {
		this.refDesQty = refDesQty;
	}

}
