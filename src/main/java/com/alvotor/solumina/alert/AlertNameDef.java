/*
 * A serializable bean for one named alert definition. It holds the alert's id, name and
 * description, links to an AlertTypeDef and an AlertDeliveryTypeDef, an includeAllUsers flag, and
 * audit fields for the updating user, the timestamp and the last action. It also holds two sets:
 * the condition values and the user subscriptions attached to this alert. The two constructors
 * differ only in whether description and the condition set are filled in, and neither of them
 * touches the subscription set.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AlertNameDef implements Serializable {

	private String alertId;
	private AlertTypeDef alertTypeDef;
	private AlertDeliveryTypeDef alertDeliveryTypeDef;
	private String alertName;
	private String description;
	private Boolean includeAllUsers;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Both sets start empty, with an initial capacity of 0, so the getters return a non-null set
	 * unless a setter or the longer constructor has stored null.
	 */
	private Set<AlertConditionValue> alertCondtnValues = new HashSet<AlertConditionValue>(0);
	private Set<UserSubscription> alertUsers = new HashSet<UserSubscription>(0);

	public AlertNameDef() {
	}

	/**
	 * Leaves description null and keeps the default empty condition and subscription sets.
	 */
	public AlertNameDef(String alertId, AlertTypeDef alertTypeDef, AlertDeliveryTypeDef alertDeliveryTypeDef,
			String alertName, Boolean includeAllUsers, String updtUserid, Date timeStamp, String lastAction) {
		this.alertId = alertId;
		this.alertTypeDef = alertTypeDef;
		this.alertDeliveryTypeDef = alertDeliveryTypeDef;
		this.alertName = alertName;
		this.includeAllUsers = includeAllUsers;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Stores the caller's condition set as-is, so a null argument makes getAlertCondtnValues
	 * return null; alertUsers keeps its default empty set.
	 */
	public AlertNameDef(String alertId, AlertTypeDef alertTypeDef, AlertDeliveryTypeDef alertDeliveryTypeDef,
			String alertName, String description, Boolean includeAllUsers, String updtUserid, Date timeStamp,
			String lastAction, Set<AlertConditionValue> alertCondtnValues) {
		this.alertId = alertId;
		this.alertTypeDef = alertTypeDef;
		this.alertDeliveryTypeDef = alertDeliveryTypeDef;
		this.alertName = alertName;
		this.description = description;
		this.includeAllUsers = includeAllUsers;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.alertCondtnValues = alertCondtnValues;
	}

	public String getAlertId() {
		return this.alertId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public AlertTypeDef getAlertTypeDef() {
		return this.alertTypeDef;
	}

	public void setAlertTypeDef(AlertTypeDef alertTypeDef) {
		this.alertTypeDef = alertTypeDef;
	}

	public AlertDeliveryTypeDef getAlertDeliveryTypeDef() {
		return this.alertDeliveryTypeDef;
	}

	public void setAlertDeliveryTypeDef(AlertDeliveryTypeDef alertDeliveryTypeDef) {
		this.alertDeliveryTypeDef = alertDeliveryTypeDef;
	}

	public String getAlertName() {
		return this.alertName;
	}

	public void setAlertName(String alertName) {
		this.alertName = alertName;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getIncludeAllUsers() {
		return this.includeAllUsers;
	}

	public void setIncludeAllUsers(Boolean includeAllUsers) {
		this.includeAllUsers = includeAllUsers;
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
	 * Returns the live set, not a copy, so adding or removing entries through it changes this
	 * definition.
	 */
	public Set<AlertConditionValue> getAlertCondtnValues() {
		return this.alertCondtnValues;
	}

	public void setAlertCondtnValues(Set<AlertConditionValue> alertCondtnValues) {
		this.alertCondtnValues = alertCondtnValues;
	}

	/**
	 * The live subscription set; the only way to replace it is setAlertUsers, since no constructor
	 * assigns it.
	 */
	public Set<UserSubscription> getAlertUsers() {
		return alertUsers;
	}

	public void setAlertUsers(Set<UserSubscription> alertUsers) {
		this.alertUsers = alertUsers;
	}
}
