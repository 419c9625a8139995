/*
 * Holds one serial/lot entry under a purchase-order line: a key object, a reference to the owning
 * PoLine, a lot quantity, and audit fields for who last changed it, when and how.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PoLineSerials is a detail table associated with PoLines of the PO. There can be many lines associated
 * with each PO Line.
 * 
 * 
 */
public class PoLineSerials implements Serializable {

	/**
	 * The key fields live only here. Setting poLine does not update the poId or poLineItem inside
	 * this id, so callers keep the two in step.
	 */
	private PoLineSerialsId id;
	private PoLine poLine;
	/**
	 * BigDecimal keeps its scale, so 5 and 5.00 differ under equals although compareTo treats them
	 * as equal.
	 */
	private BigDecimal lotQty;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public PoLineSerials() {
	}

	/**
	 * Leaves lotQty and lastAction null.
	 */
	public PoLineSerials(PoLineSerialsId id, PoLine poLine, String updtUserid,
			Date timeStamp) {
		this.id = id;
		this.poLine = poLine;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	public PoLineSerials(PoLineSerialsId id, PoLine poLine,
			BigDecimal lotQty, String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.poLine = poLine;
		this.lotQty = lotQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public PoLineSerialsId getId() {
		return this.id;
	}

	public void setId(PoLineSerialsId id) {
		this.id = id;
	}

	public PoLine getPoLine() {
		return this.poLine;
	}

	public void setPoLine(PoLine poLine) {
		this.poLine = poLine;
	}

	public BigDecimal getLotQty() {
		return this.lotQty;
	}

	public void setLotQty(BigDecimal lotQty) {
		this.lotQty = lotQty;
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
