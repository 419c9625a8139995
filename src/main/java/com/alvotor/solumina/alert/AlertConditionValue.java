/*
 * Serializable bean holding one condition value for an alert. It is keyed by an
 * AlertConditionValueId, linked to an AlertNameDef and carries user, time stamp and last-action
 * audit fields. Its getters and setters pass fields through with no checks.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;
import java.util.Date;

public class AlertConditionValue implements Serializable {
	private AlertConditionValueId id;
	private AlertNameDef alertNameDef;
	/**
	 * The value is kept as a String whatever the condition is; nothing here parses or validates
	 * it.
	 */
	private String conditionValue;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public AlertConditionValue() {
	}

	/**
	 * Sets every field from its argument with no checks, so nulls are stored as given.
	 */
	public AlertConditionValue(AlertConditionValueId id,
			AlertNameDef alertNameDef, String conditionValue,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.alertNameDef = alertNameDef;
		this.conditionValue = conditionValue;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public AlertConditionValueId getId() {
		return this.id;
	}

	public void setId(AlertConditionValueId id) {
		this.id = id;
	}

	public AlertNameDef getAlertNameDef() {
		return this.alertNameDef;
	}

	public void setAlertNameDef(AlertNameDef alertNameDef) {
		this.alertNameDef = alertNameDef;
	}

	public String getConditionValue() {
		return this.conditionValue;
	}

	public void setConditionValue(String conditionValue) {
		this.conditionValue = conditionValue;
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

}
