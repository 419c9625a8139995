/*
 * Serializable definition of a unit of measure holding a description, a format string, a
 * decimal-places value, two Boolean flags and audit fields. Values come in through the full
 * constructor, the four-argument constructor or the setters, and the getters return them
 * unchanged.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UomDef implements Serializable {
	private String uom;
	
	private String updtUserid;
	
	private Date timeStamp;
	
	private String lastAction;
	
	/**
	 * Boxed Boolean like obsoleteRecordFlag: null is a possible third state, and auto-unboxing a
	 * null value throws NullPointerException.
	 */
	private Boolean trackAsWholeFlag;
	
	
	private Boolean obsoleteRecordFlag;
	
	private String uomDesc;
	
	private String format;
	
	/**
	 * BigDecimal, so the same count may arrive as 2 or 2.00, or be null. new
	 * BigDecimal("2").equals(new BigDecimal("2.00")) is false while compareTo returns 0, so
	 * compare these values with compareTo.
	 */
	private BigDecimal decimalPlaces;



	public UomDef(String uom, String updtUserid, Date timeStamp,
			String lastAction, Boolean integerFlag, Boolean trackAsWholeFlag,
			Boolean obsoleteRecordFlag, String uomDesc, String format,
			BigDecimal decimalPlaces) {
		super();
		this.uom = uom;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.trackAsWholeFlag = trackAsWholeFlag;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.uomDesc = uomDesc;
		this.format = format;
		this.decimalPlaces = decimalPlaces;
	}

	/**
	 * Sets only the key and audit fields. Both flags, uomDesc, format and decimalPlaces stay null
	 * until their setters run.
	 */
	public UomDef(String uom, String updtUserid, Date timeStamp,
			String lastAction) {
		super();
		this.uom = uom;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UomDef() {
		super();
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public Boolean getTrackAsWholeFlag() {
		return trackAsWholeFlag;
	}

	public void setTrackAsWholeFlag(Boolean trackAsWholeFlag) {
		this.trackAsWholeFlag = trackAsWholeFlag;
	}

	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getUomDesc() {
		return uomDesc;
	}

	public void setUomDesc(String uomDesc) {
		this.uomDesc = uomDesc;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public BigDecimal getDecimalPlaces() {
		return decimalPlaces;
	}

	public void setDecimalPlaces(BigDecimal decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

}
