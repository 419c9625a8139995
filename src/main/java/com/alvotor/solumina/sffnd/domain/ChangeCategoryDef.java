/*
 * Holds one change category record as a serializable bean: a category code, an optional
 * description, an obsolete flag, and audit fields for the last updating user, time and action.
 * Both constructors copy their arguments straight into fields without checks, and each getter and
 * setter reads or replaces one field.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class ChangeCategoryDef implements Serializable {

	private String changeCategory;
	private String changeCategoryDesc;
	/**
	 * A Boolean object, so it can be null as well as true or false, and unboxing a null value into
	 * a boolean throws NullPointerException.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public ChangeCategoryDef() {
	}

	/**
	 * Leaves changeCategoryDesc null, so a description has to come from the six-argument
	 * constructor or from setChangeCategoryDesc.
	 */
	public ChangeCategoryDef(String changeCategory, Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp,
			String lastAction) {
		this.changeCategory = changeCategory;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public ChangeCategoryDef(String changeCategory, String changeCategoryDesc, Boolean obsoleteRecordFlag,
			String updtUserid, Date timeStamp, String lastAction) {
		this.changeCategory = changeCategory;
		this.changeCategoryDesc = changeCategoryDesc;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getChangeCategory() {
		return this.changeCategory;
	}

	public void setChangeCategory(String changeCategory) {
		this.changeCategory = changeCategory;
	}

	public String getChangeCategoryDesc() {
		return this.changeCategoryDesc;
	}

	public void setChangeCategoryDesc(String changeCategoryDesc) {
		this.changeCategoryDesc = changeCategoryDesc;
	}

	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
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

	/**
	 * Keeps the caller's Date object itself, not a copy, so later changes to that Date show
	 * through getTimeStamp.
	 */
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
