package com.alvotor.solumina.alert;

import java.io.Serializable;

/**
 * Composite key of a user subscription: the alert id and the subscribing user id, compared by
 * value so it can identify a row.
 */
public class UserSubscriptionId implements Serializable {
	/**
	 * The two fields together make up the key; changing either while the key is held in a hashed
	 * collection makes the entry unreachable there.
	 */
	private String alertId;
	private String userid;

	public UserSubscriptionId() {
	}

	public String getAlertId() {
		return this.alertId;
	}

	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		// instanceof admits subclasses, and the check is false for null.
		if (!(other instanceof UserSubscriptionId))
			return false;
		UserSubscriptionId castOther = (UserSubscriptionId) other;

		// Each part matches when both are null or both are equal strings.
		return (this.getAlertId() == null ? castOther.getAlertId() == null : this.getAlertId().equals(castOther.getAlertId()))
				&& (this.getUserid() == null ? castOther.getUserid() == null : this.getUserid().equals(castOther.getUserid()));
	}

	/**
	 * Same 17/37 scheme as the other alert keys; nulls add 0, so equal keys always hash alike.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getAlertId() == null ? 0 : this.getAlertId().hashCode());
		// Example: alertId "A" (hash 65) with a null userid gives (17*37+65)*37 = 25678; the same
		// values swapped give 629*37+65 = 23338, so field order matters.
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		return result;
	}
}
