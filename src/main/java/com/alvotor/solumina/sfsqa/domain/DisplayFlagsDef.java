/*
 * Holds one display flag record as a mutable serializable bean keyed by a DisplayFlagsDefId, which
 * pairs a flag type with a flag name. Besides the key, it carries an obsolete flag, a display line
 * number, an optional description, and the user, time and action of the latest update. The two
 * constructors differ only in whether flagDesc is set, and every field is reached through a plain
 * getter and setter.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DisplayFlagsDef entity.
 */

public class DisplayFlagsDef implements Serializable {

	// Fields

	private DisplayFlagsDefId id;
	private String updtUserid;
	private Date timeStamp;
	private String action;
	private Boolean obsoleteRecordFlag;
	private BigDecimal displayLineNo;
	private String flagDesc;

	// Constructors

	/** default constructor */
	public DisplayFlagsDef() {
	}

	/** minimal constructor */
	public DisplayFlagsDef(DisplayFlagsDefId id, String updtUserid,
			Date timeStamp, String action, Boolean obsoleteRecordFlag,
			BigDecimal displayLineNo) {
		// Minimal constructor: same as the full one below, except that flagDesc stays null.
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.action = action;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.displayLineNo = displayLineNo;
	}

	/** full constructor */
	public DisplayFlagsDef(DisplayFlagsDefId id, String updtUserid,
			Date timeStamp, String action, Boolean obsoleteRecordFlag,
			BigDecimal displayLineNo, String flagDesc) {
		this.id = id;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.action = action;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.displayLineNo = displayLineNo;
		this.flagDesc = flagDesc;
	}

	// Property accessors

	public DisplayFlagsDefId getId() {
		// Returns the key object itself, so changing its flagType or flagName through its setters
		// also changes this record's key.
		return this.id;
	}

	public void setId(DisplayFlagsDefId id) {
		this.id = id;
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

	public String getAction() {
		return this.action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public BigDecimal getDisplayLineNo() {
		return this.displayLineNo;
	}

	public void setDisplayLineNo(BigDecimal displayLineNo) {
		this.displayLineNo = displayLineNo;
	}

	public String getFlagDesc() {
		return this.flagDesc;
	}

	public void setFlagDesc(String flagDesc) {
		this.flagDesc = flagDesc;
	}
}
