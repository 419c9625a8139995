/*
 * Value object pairing an alert id with an alert condition, used as the id of AlertConditionValue.
 * Equality and the hash code come from both strings, so instances can key hash-based collections.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;

public class AlertConditionValueId implements Serializable {
	private String alertId;
	private String alertCondition;

	public AlertConditionValueId() {
	}

	public AlertConditionValueId(String alertId, String alertCondition) {
		this.alertId = alertId;
		this.alertCondition = alertCondition;
	}

	public String getAlertId() {
		return this.alertId;
	}

	/**
	 * Mutating a field after the id is stored in a hash set or used as a map key changes its hash
	 * and can make it unfindable.
	 */
	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getAlertCondition() {
		return this.alertCondition;
	}

	public void setAlertCondition(String alertCondition) {
		this.alertCondition = alertCondition;
	}

	/**
	 * Each field matches when both sides are null, or both are non-null and equal by
	 * String.equals, and both fields must match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlertConditionValueId))
			return false;
		AlertConditionValueId castOther = (AlertConditionValueId) other;

		return ((this.getAlertId() == castOther.getAlertId()) || (this
				.getAlertId() != null
				&& castOther.getAlertId() != null && this.getAlertId().equals(
				castOther.getAlertId())))
				&& ((this.getAlertCondition() == castOther.getAlertCondition()) || (this
						.getAlertCondition() != null
						&& castOther.getAlertCondition() != null && this
						.getAlertCondition().equals(
								castOther.getAlertCondition())));
	}

	/**
	 * Uses the same 17/37 scheme as AlertConditionDefId, so ids of the two classes that hold the
	 * same two strings get the same hash, while equals still tells them apart by type.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAlertId() == null ? 0 : this.getAlertId().hashCode());
		result = 37
				* result
				+ (getAlertCondition() == null ? 0 : this.getAlertCondition()
						.hashCode());
		return result;
	}

}
