/*
 * Value object pairing an alert type with an alert condition, used as the id of AlertConditionDef.
 * Both equals and hashCode use exactly these two fields, so instances can serve as keys in
 * hash-based collections.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;

public class AlertConditionDefId implements Serializable {
	private String alertType;
	private String alertCondition;

	public AlertConditionDefId() {
	}

	public AlertConditionDefId(String alertType, String alertCondition) {
		this.alertType = alertType;
		this.alertCondition = alertCondition;
	}

	public String getAlertType() {
		return this.alertType;
	}

	/**
	 * A setter changes hashCode, so an id already stored in a hash set or used as a map key should
	 * not be mutated.
	 */
	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	public String getAlertCondition() {
		return this.alertCondition;
	}

	public void setAlertCondition(String alertCondition) {
		this.alertCondition = alertCondition;
	}

	/**
	 * Each field matches when both sides are null, or both are non-null and equal, and both fields
	 * must match for equality.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlertConditionDefId))
			return false;
		AlertConditionDefId castOther = (AlertConditionDefId) other;

		return ((this.getAlertType() == castOther.getAlertType()) ||
		(this.getAlertType() != null && castOther.getAlertType() != null && this
				.getAlertType().equals(castOther.getAlertType())))
				&& ((this.getAlertCondition() == castOther.getAlertCondition()) || (this
						.getAlertCondition() != null
						&& castOther.getAlertCondition() != null && this
						.getAlertCondition()
						.equals(castOther.getAlertCondition()
						)));
	}

	/**
	 * Starts at 17 and folds in each field with a multiplier of 37, counting null as 0. With both
	 * fields null the result is 37*(37*17+0)+0 = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAlertType() == null ? 0 :
				this.getAlertType().hashCode());
		result = 37
				* result
				+ (getAlertCondition() == null ? 0
						: this.getAlertCondition().hashCode());
		return result;
	}

}
