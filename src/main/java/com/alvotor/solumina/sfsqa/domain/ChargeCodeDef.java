/*
 * Holds one charge code, keyed by a BigDecimal, with a description, an obsolete flag and who last
 * changed it, when and how, through plain getters and setters.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ChargeCodeDef implements Serializable {

	/**
	 * Stored as given with no scale rule, so 5 and 5.0 are kept as distinct BigDecimal values.
	 */
	private BigDecimal chargeCode;
	private String chargeCodeDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed Boolean, so besides true and false it can be null, and unboxing a null into a boolean
	 * throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;

	public ChargeCodeDef() {
	}

	/**
	 * Leaves chargeCodeDesc null; only setChargeCodeDesc fills it.
	 */
	public ChargeCodeDef(BigDecimal chargeCode, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		this.chargeCode = chargeCode;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public BigDecimal getChargeCode() {
		return this.chargeCode;
	}

	public void setChargeCode(BigDecimal chargeCode) {
		this.chargeCode = chargeCode;
	}

	public String getChargeCodeDesc() {
		return this.chargeCodeDesc;
	}

	public void setChargeCodeDesc(String chargeCodeDesc) {
		this.chargeCodeDesc = chargeCodeDesc;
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

}
