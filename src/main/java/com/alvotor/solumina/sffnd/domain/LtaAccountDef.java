/*
 * Holds an accountName with two Boolean flags, a description, a raw Set of userActivities and the
 * updtUserid, timeStamp and lastAction values, doing nothing beyond storing and returning
 * references. The four-argument constructor leaves both flags and accountDesc null and keeps the
 * default empty set, while the full constructor replaces that set with whatever it is given.
 */
package com.alvotor.solumina.sffnd.domain;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LtaAccountDef implements java.io.Serializable {

	private String accountName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private Boolean ltaSendFlag;
	private String accountDesc;
	/**
	 * Raw Set with no element type, so any object can be added and readers must cast; it starts as
	 * an empty HashSet of initial capacity 0, so a new instance's getter returns an empty set
	 * rather than null.
	 */
	private Set userActivities = new HashSet(0);

	public LtaAccountDef() {
	}

	public LtaAccountDef(String accountName, String updtUserid, Date timeStamp,
			String lastAction) {
		this.accountName = accountName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Overwrites the default set with the argument, so passing null here makes getUserActivities
	 * return null.
	 */
	public LtaAccountDef(String accountName, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag, Boolean ltaSendFlag,
			String accountDesc, Set userActivities) {
		this.accountName = accountName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.ltaSendFlag = ltaSendFlag;
		this.accountDesc = accountDesc;
		this.userActivities = userActivities;
	}

	public String getAccountName() {
		return this.accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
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

	/**
	 * The Boolean flags are boxed and stay null unless the full constructor or a setter supplies
	 * them; testing one directly in an if unboxes it and throws NullPointerException when null.
	 */
	public Boolean getObsoleteRecordFlag() {
		return this.obsoleteRecordFlag;
	}

	public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		this.obsoleteRecordFlag = obsoleteRecordFlag;
	}

	public Boolean getLtaSendFlag() {
		return this.ltaSendFlag;
	}

	public void setLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	public String getAccountDesc() {
		return this.accountDesc;
	}

	public void setAccountDesc(String accountDesc) {
		this.accountDesc = accountDesc;
	}

	/**
	 * Returns the live set, not a copy; adding to it changes this object's contents, and
	 * setUserActivities likewise shares the caller's set.
	 */
	public Set getUserActivities() {
		return this.userActivities;
	}

	public void setUserActivities(Set userActivities) {
		this.userActivities = userActivities;
	}

}
