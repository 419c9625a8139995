/*
 * Serializable bean for one alert condition definition. It is keyed by an AlertConditionDefId,
 * linked to an AlertTypeDef and carries audit fields for the updating user, the time stamp and the
 * last action. It has no logic: each getter returns its field and each setter replaces it.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;
import java.util.Date;

public class AlertConditionDef implements Serializable {
	/**
	 * Identity is the type and condition pair held in AlertConditionDefId, whose equals and
	 * hashCode compare both strings.
	 */
	private AlertConditionDefId id;
	private AlertTypeDef alertTypeDef;
	private String defaultValueOnNull;
	/**
	 * The flags are Boolean objects, so null is a third state besides true and false, and callers
	 * that unbox them must check for null first.
	 */
	private Boolean agingConditionFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean obsoleteRecordFlag;
	private String description;

	public AlertConditionDef() {
	}

	/**
	 * This constructor leaves obsoleteRecordFlag and description null; the full constructor or the
	 * setters fill them.
	 */
	public AlertConditionDef(AlertConditionDefId id,
			AlertTypeDef alertTypeDef, String defaultValueOnNull,
			Boolean agingConditionFlag, String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.alertTypeDef = alertTypeDef;
		this.defaultValueOnNull = defaultValueOnNull;
		this.agingConditionFlag = agingConditionFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public AlertConditionDef(AlertConditionDefId id,
			AlertTypeDef alertTypeDef, String defaultValueOnNull,
			Boolean agingConditionFlag, String updtUserid, Date timeStamp,
			String lastAction, Boolean obsoleteRecordFlag, String description) {
		this.id = id;
		this.alertTypeDef = alertTypeDef;
		this.defaultValueOnNull = defaultValueOnNull;
		this.agingConditionFlag = agingConditionFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.obsoleteRecordFlag = obsoleteRecordFlag;
		this.description = description;
	}

	public AlertConditionDefId getId() {
		return this.id;
	}

	public void setId(AlertConditionDefId id) {
		this.id = id;
	}

	public AlertTypeDef getAlertTypeDef() {
		return this.alertTypeDef;
	}

	public void setAlertTypeDef(AlertTypeDef alertTypeDef) {
		this.alertTypeDef = alertTypeDef;
	}

	public String getDefaultValueOnNull() {
		return this.defaultValueOnNull;
	}

	public void setDefaultValueOnNull(String defaultValueOnNull) {
		this.defaultValueOnNull = defaultValueOnNull;
	}

	public Boolean getAgingConditionFlag() {
		return this.agingConditionFlag;
	}

	public void setAgingConditionFlag(Boolean agingConditionFlag) {
		this.agingConditionFlag = agingConditionFlag;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changes a caller makes to it show up in this
	 * object.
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

}
