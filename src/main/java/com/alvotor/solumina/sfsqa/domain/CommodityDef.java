/*
 * Holds one commodity record as a mutable serializable bean: a code, an optional description, and
 * the user, time and last action of the latest update. Each field is read and written through a
 * plain getter and setter pair with no checks.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * CommodityDef entity.
 */

public class CommodityDef implements Serializable {

	// Fields

	private String commodityCode;
	private String commodityDesc;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	// Constructors

	/** default constructor */
	public CommodityDef() {
	}

	/** minimal constructor */
	public CommodityDef(String commodityCode, String updtUserid,
			Date timeStamp, String lastAction) {
		// The minimal constructor fills every field except commodityDesc, which stays null until
		// setCommodityDesc is called.
		this.commodityCode = commodityCode;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	// Property accessors

	public String getCommodityCode() {
		return this.commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public String getCommodityDesc() {
		return this.commodityDesc;
	}

	public void setCommodityDesc(String commodityDesc) {
		this.commodityDesc = commodityDesc;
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
		// Stores the caller's Date object itself rather than a copy, so later changes to that Date
		// show through getTimeStamp.
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
}
