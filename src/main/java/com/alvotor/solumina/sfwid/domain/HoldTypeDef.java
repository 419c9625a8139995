/*
 * Serializable bean for a hold type definition: the hold type code, a description, visibility,
 * reserved and obsolete flags, and the audit fields. The accessors copy values in and out with no
 * checks, and the class has no equals or hashCode of its own, so instances compare by identity.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * An object that represents the properties of the HoldType Definition in Solumina.
 */
public class HoldTypeDef implements Serializable {

	private String holdType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Boxed Boolean, unlike the String-typed visible and reserved flags, so it may also be null.
	 */
	private Boolean obsoleteRecordFlag;
	private String holdDesc;
	/**
	 * Kept as a String, and no set of allowed values is enforced here.
	 */
	private String visibleFlag;
	private String reservedFlag;

	public HoldTypeDef() {

	}

	/**
	 * Leaves obsoleteRecordFlag and holdDesc null, because they are set only through their
	 * setters.
	 */
	public HoldTypeDef(String holdType, String updtUserid, Date timeStamp, String lastAction, String visibleFlag, String reservedFlag) {
		this.holdType = holdType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.visibleFlag = visibleFlag;
		this.reservedFlag = reservedFlag;
	}

	public String getHoldType() {
		return holdType;
	}

	public void setHoldType(String holdType) {
		this.holdType = holdType;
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

	public Boolean getObsoleteRecordFlag() {
		return obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getHoldDesc() {
		return holdDesc;
	}

	public void setHoldDesc(String holdDesc) {
		this.holdDesc = holdDesc;
	}

	public String getVisibleFlag() {
		return visibleFlag;
	}

	public void setVisibleFlag(String visibleFlag) {
		this.visibleFlag = visibleFlag;
	}

	public String getReservedFlag() {
		return reservedFlag;
	}

	public void setReservedFlag(String reservedFlag) {
		this.reservedFlag = reservedFlag;
	}

	
}
