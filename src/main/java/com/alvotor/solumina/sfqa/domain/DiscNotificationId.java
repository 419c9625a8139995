/*
 * Pairs discId and refId into a value key whose equals and hashCode depend only on those two
 * strings, so that DiscNotification can hold it as its id.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * DiscNotificationId entity.
 */

public class DiscNotificationId implements Serializable {

	// Fields

	private String discId;
	private String refId;

	// Constructors

	/** default constructor */
	public DiscNotificationId() {
	}

	/** full constructor */
	public DiscNotificationId(String discId, String refId) {
		this.discId = discId;
		this.refId = refId;
	}

	// Property accessors

	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * Two ids are equal when each field is either the same reference (both null counts) or
	 * non-null and String-equal; a null field never equals a non-null one.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DiscNotificationId))
			return false;
		DiscNotificationId castOther = (DiscNotificationId) other;

		return ((this.getDiscId() == castOther.getDiscId()) || (this
				.getDiscId() != null
				&& castOther.getDiscId() != null && this.getDiscId().equals(
				castOther.getDiscId())))
				&& ((this.getRefId() == castOther.getRefId()) || (this
						.getRefId() != null
						&& castOther.getRefId() != null && this.getRefId()
						.equals(castOther.getRefId())));
	}

	/**
	 * Folds the fields as 37*(37*17+h(discId))+h(refId), with null counting as 0; with both fields
	 * null the result is 37*629 = 23273. Changing a field through a setter changes this hash, so
	 * an id already stored in a hash-based collection must not be modified.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37 * result
				+ (getRefId() == null ? 0 : this.getRefId().hashCode());
		return result;
	}

}
