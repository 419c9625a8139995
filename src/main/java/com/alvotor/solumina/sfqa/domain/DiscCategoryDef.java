/*
 * Holds one disc category record keyed by the String discCategory, with updtUserid, timeStamp,
 * lastAction, an obsolete flag, a description and a raw Set named discItems, all reached through
 * plain getters and setters.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DiscCategoryDef implements Serializable {

	private String discCategory;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String discCategoryDesc;
	/**
	 * Starts as an empty HashSet, so the no-arg and four-argument constructors never leave it
	 * null; as a raw Set it takes elements of any type without a compile-time check.
	 */
	private Set discItems = new HashSet(0);

	public DiscCategoryDef() {
	}

	public DiscCategoryDef(String discCategory, String updtUserid, Date timeStamp, String lastAction) {
		this.discCategory = discCategory;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public DiscCategoryDef(String discCategory, String updtUserid, Date timeStamp, String lastAction,
			Boolean obsoleteRecordFlag, String discCategoryDesc, Set discItems) {
		this.discCategory = discCategory;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.discCategoryDesc = discCategoryDesc;
		// Stores the caller's set by reference in place of the default empty set; passing null
		// makes getDiscItems return null.
		this.discItems = discItems;
	}

	public String getDiscCategory() {
		return this.discCategory;
	}

	public void setDiscCategory(String discCategory) {
		this.discCategory = discCategory;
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

	public String getDiscCategoryDesc() {
		return this.discCategoryDesc;
	}

	public void setDiscCategoryDesc(String discCategoryDesc) {
		this.discCategoryDesc = discCategoryDesc;
	}

	/**
	 * Returns the live set, so adding or removing elements changes this object directly.
	 */
	public Set getDiscItems() {
		return this.discItems;
	}

	/**
	 * Stores the reference as given, so later changes to the caller's set show up here, and null
	 * is accepted.
	 */
	public void setDiscItems(Set discItems) {
		this.discItems = discItems;
	}

}
