/*
 * Holds one hold type record as a mutable serializable bean: the hold type key, a description and
 * category, a set of Boolean flags, two id strings (closeUdvId and viewUdvId), and the user, time
 * and action of the latest update. The flags cover whether execution is allowed; whether
 * inspection item, point and order completion are prevented; and the automatic close, protect,
 * close type and obsolete markers. No accessor checks or links values, so this class does not
 * enforce any rule joining these flags.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * HoldTypeDef entity.
 */

public class HoldTypeDef implements Serializable {

	// Fields

	private String holdType;
	private String updtUserid;
	private Date timeStamp;
	private String action;
	/**
	 * Every flag field is a Boolean object, so each can be null as well as true or false; unboxing
	 * a null flag into a boolean throws NullPointerException.
	 */
	private Boolean allowExecutionFlag;
	/**
	 * The three prevent flags are independent fields; setting one leaves the other two unchanged.
	 */
	private Boolean preventInspItemCompFlag;
	private Boolean preventInspPntCompFlag;
	private Boolean preventInspOrderCompFlag;
	private Boolean obsoleteRecordFlag;
	private String holdDesc;
	private Boolean automaticCloseFlag;
	private Boolean protectFlag;
	private String holdCategory;
	private String closeUdvId;
	private String viewUdvId;
	private Boolean closeTypeFlag;

	// Constructors

	/** default constructor */
	public HoldTypeDef() {
	}

	/** minimal constructor */
	public HoldTypeDef(String holdType, String updtUserid, Date timeStamp,
			String action, Boolean allowExecutionFlag,
			Boolean preventInspItemCompFlag, Boolean preventInspPntCompFlag,
			Boolean preventInspOrderCompFlag, Boolean obsoleteRecordFlag,
			Boolean automaticCloseFlag, Boolean protectFlag,
			Boolean closeTypeFlag) {
		// The minimal constructor takes every Boolean flag plus the key and update fields. It
		// leaves the four string fields holdDesc, holdCategory, closeUdvId and viewUdvId null, and
		// those must be filled through their setters.
		this.holdType = holdType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		// The update action is stored in a field named action, as in DisplayFlagsDef, while
		// CommodityDef and ContactTypeDef name the same kind of field lastAction.
		this.action = action;
		this.allowExecutionFlag = allowExecutionFlag;
		this.preventInspItemCompFlag = preventInspItemCompFlag;
		this.preventInspPntCompFlag = preventInspPntCompFlag;
		this.preventInspOrderCompFlag = preventInspOrderCompFlag;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.automaticCloseFlag = automaticCloseFlag;
		this.protectFlag = protectFlag;
		this.closeTypeFlag = closeTypeFlag;
	}

	// Property accessors

	public String getHoldType() {
		return this.holdType;
	}

	public void setHoldType(String holdType) {
		this.holdType = holdType;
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
		// Keeps the passed Date object itself rather than a copy, so mutating that Date afterwards
		// changes this record's time stamp.
		this.timeStamp = timeStamp;
	}

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Boolean getAllowExecutionFlag() {
		return this.allowExecutionFlag;
	}

	public void setAllowExecutionFlag(Boolean allowExecutionFlag) {
		this.allowExecutionFlag = allowExecutionFlag;
	}

	public Boolean getPreventInspItemCompFlag() {
		return this.preventInspItemCompFlag;
	}

	public void setPreventInspItemCompFlag(Boolean preventInspItemCompFlag) {
		this.preventInspItemCompFlag = preventInspItemCompFlag;
	}

	public Boolean getPreventInspPntCompFlag() {
		return this.preventInspPntCompFlag;
	}

	public void setPreventInspPntCompFlag(Boolean preventInspPntCompFlag) {
		this.preventInspPntCompFlag = preventInspPntCompFlag;
	}

	public Boolean getPreventInspOrderCompFlag() {
		return this.preventInspOrderCompFlag;
	}

	public void setPreventInspOrderCompFlag(Boolean preventInspOrderCompFlag) {
		this.preventInspOrderCompFlag = preventInspOrderCompFlag;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public String getHoldDesc() {
		return this.holdDesc;
	}

	public void setHoldDesc(String holdDesc) {
		this.holdDesc = holdDesc;
	}

	public Boolean getAutomaticCloseFlag() {
		return this.automaticCloseFlag;
	}

	public void setAutomaticCloseFlag(Boolean automaticCloseFlag) {
		this.automaticCloseFlag = automaticCloseFlag;
	}

	public Boolean getProtectFlag() {
		return this.protectFlag;
	}

	public void setProtectFlag(Boolean protectFlag) {
		this.protectFlag = protectFlag;
	}

	public String getHoldCategory() {
		return this.holdCategory;
	}

	public void setHoldCategory(String holdCategory) {
		this.holdCategory = holdCategory;
	}

	public String getCloseUdvId() {
		return this.closeUdvId;
	}

	public void setCloseUdvId(String closeUdvId) {
		this.closeUdvId = closeUdvId;
	}

	public String getViewUdvId() {
		return this.viewUdvId;
	}

	public void setViewUdvId(String viewUdvId) {
		this.viewUdvId = viewUdvId;
	}

	public Boolean getCloseTypeFlag() {
		return this.closeTypeFlag;
	}

	public void setCloseTypeFlag(Boolean closeTypeFlag) {
		this.closeTypeFlag = closeTypeFlag;
	}
}
