/*
 * Carries one action item type record as a serializable bean: a type key, an optional description,
 * two Boolean flags, and the user, timestamp and last action of its latest change. It defines no
 * equals or hashCode, so instances compare by identity.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.util.Date;

public class ActionItemTypeDef implements Serializable {

	
	private String actionItemType;
	private String actionItemTypeDesc;
	/**
	 * This and investigationTypeFlag are Boolean objects rather than primitives, so each can be
	 * true, false or null; callers that unbox them must handle null.
	 */
	private Boolean obsoleteRecordFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean investigationTypeFlag;

	public ActionItemTypeDef() {
	}

	/**
	 * Sets every field except actionItemTypeDesc, which stays null until setActionItemTypeDesc is
	 * called.
	 */
	public ActionItemTypeDef(String actionItemType,
			Boolean obsoleteRecordFlag, String updtUserid, Date timeStamp,
			String lastAction, Boolean investigationTypeFlag) {
		this.actionItemType = actionItemType;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.investigationTypeFlag = investigationTypeFlag;
	}

	/**
	 * Takes the same arguments as the shorter constructor with actionItemTypeDesc added after
	 * actionItemType; values are stored without checks, so nulls are kept as given.
	 */
	public ActionItemTypeDef(String actionItemType,
			String actionItemTypeDesc, Boolean obsoleteRecordFlag,
			String updtUserid, Date timeStamp, String lastAction,
			Boolean investigationTypeFlag) {
		this.actionItemType = actionItemType;
		this.actionItemTypeDesc = actionItemTypeDesc;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.investigationTypeFlag = investigationTypeFlag;
	}

	public String getActionItemType() {
		return this.actionItemType;
	}

	public void setActionItemType(String actionItemType) {
		this.actionItemType = actionItemType;
	}

	public String getActionItemTypeDesc() {
		return this.actionItemTypeDesc;
	}

	public void setActionItemTypeDesc(String actionItemTypeDesc) {
		this.actionItemTypeDesc = actionItemTypeDesc;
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

	/**
	 * Returns the stored Date object itself rather than a copy, so changes made through it alter
	 * this record.
	 */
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

	public Boolean getInvestigationTypeFlag() {
		return this.investigationTypeFlag;
	}

	public void setInvestigationTypeFlag(Boolean investigationTypeFlag) {
		this.investigationTypeFlag = investigationTypeFlag;
	}

}
