/*
 * Serializable bean for an alert delivery type, keyed by its alertDeliveryType string. It carries
 * audit fields, an obsolete flag, a description and the set of AlertNameDef objects linked to it.
 * It has no logic beyond field access, and the set is the only field given a starting value.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AlertDeliveryTypeDef implements Serializable {
	private String alertDeliveryType;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String description;
	/**
	 * Starts as an empty HashSet, so getAlertNameDefs returns a set rather than null after the
	 * no-argument or four-argument constructor.
	 */
	private Set<AlertNameDef> alertNameDefs = new HashSet<AlertNameDef>(0);

	public AlertDeliveryTypeDef() {
	}

	public AlertDeliveryTypeDef(String alertDeliveryType, String updtUserid,
			Date timeStamp, String lastAction) {
		this.alertDeliveryType = alertDeliveryType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Stores the set that is passed in, not a copy. A null argument replaces the empty default
	 * with null, and later changes to the caller's set show up here.
	 */
	public AlertDeliveryTypeDef(String alertDeliveryType, String updtUserid,
			Date timeStamp, String lastAction, Boolean obsoleteRecordFlag,
			String description, Set<AlertNameDef> alertNameDefs) {
		this.alertDeliveryType = alertDeliveryType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.description = description;
		this.alertNameDefs = alertNameDefs;
	}

	public String getAlertDeliveryType() {
		return this.alertDeliveryType;
	}

	public void setAlertDeliveryType(String alertDeliveryType) {
		this.alertDeliveryType = alertDeliveryType;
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

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the live set, not a copy, so adding or removing elements through it changes this
	 * object.
	 */
	public Set<AlertNameDef> getAlertNameDefs() {
		return this.alertNameDefs;
	}

	/**
	 * Replaces the whole set reference; after passing null, getAlertNameDefs returns null.
	 */
	public void setAlertNameDefs(Set<AlertNameDef> alertNameDefs) {
		this.alertNameDefs = alertNameDefs;
	}

}
