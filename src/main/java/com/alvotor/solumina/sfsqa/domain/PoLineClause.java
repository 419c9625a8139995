/*
 * Holds one clause attached to a purchase order line: its composite key, the owning PoLine, the
 * updating user, timestamp and last action, an obsolete flag, and a clause description. The class
 * has a no-arg constructor and two field-setting constructors, and it otherwise changes only
 * through plain setters.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * PoLineClause entity
 * 
 */
public class PoLineClause implements Serializable {

	/**
	 * Composite key of the clause; its fields and equality rules are defined in PoLineClauseId.
	 */
	private PoLineClauseId id;
	private PoLine poLine;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * A Boolean wrapper, so null is a third state apart from true and false; unboxing a null value
	 * into a boolean would throw NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String poClauseDesc;

	public PoLineClause() {
	}

	/**
	 * Sets every field except poClauseDesc, which stays null.
	 */
	public PoLineClause(PoLineClauseId id, PoLine poLine, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag) {
		this.id = id;
		this.poLine = poLine;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	/**
	 * The same as the shorter constructor, but it also stores poClauseDesc.
	 */
	public PoLineClause(PoLineClauseId id, PoLine poLine, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
			String poClauseDesc) {
		this.id = id;
		this.poLine = poLine;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.poClauseDesc = poClauseDesc;
	}

	public PoLineClauseId getId() {
		return this.id;
	}

	public void setId(PoLineClauseId id) {
		this.id = id;
	}

	public PoLine getPoLine() {
		return this.poLine;
	}

	public void setPoLine(PoLine poLine) {
		this.poLine = poLine;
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

	public String getPoClauseDesc() {
		return this.poClauseDesc;
	}

	public void setPoClauseDesc(String poClauseDesc) {
		this.poClauseDesc = poClauseDesc;
	}

}
