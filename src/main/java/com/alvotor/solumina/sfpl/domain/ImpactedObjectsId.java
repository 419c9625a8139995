/*
 * Pairs an impacted-object id with a change-request id and compares and hashes the pair by value,
 * so it can act as the key of ImpactedObjects. Both fields are set through a constructor or
 * setter, and equals and hashCode read them back through the getters.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class ImpactedObjectsId implements Serializable {

	private String impactedObjectId;
	private String changeRequestId;

	public ImpactedObjectsId() {
	}

	public ImpactedObjectsId(String impactedObjectId, String changeRequestId) {
		this.impactedObjectId = impactedObjectId;
		this.changeRequestId = changeRequestId;
	}

	public String getImpactedObjectId() {
		return this.impactedObjectId;
	}

	public void setImpactedObjectId(String impactedObjectId) {
		this.impactedObjectId = impactedObjectId;
	}

	public String getChangeRequestId() {
		return this.changeRequestId;
	}

	public void setChangeRequestId(String changeRequestId) {
		this.changeRequestId = changeRequestId;
	}

	/**
	 * Matches only when both ids match, each compared null-safely: two nulls are equal, one null
	 * against a string is not.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ImpactedObjectsId))
			return false;
		ImpactedObjectsId castOther = (ImpactedObjectsId) other;

		return ((this.getImpactedObjectId() == castOther.getImpactedObjectId()) || (this
				.getImpactedObjectId() != null
				&& castOther.getImpactedObjectId() != null && this
				.getImpactedObjectId().equals(castOther.getImpactedObjectId())))
				&& ((this.getChangeRequestId() == castOther
						.getChangeRequestId()) || (this.getChangeRequestId() != null
						&& castOther.getChangeRequestId() != null && this
						.getChangeRequestId().equals(
								castOther.getChangeRequestId())));
	}

	/**
	 * With both fields null the result is 17*37*37 = 23273; swapping the two strings generally
	 * changes the hash.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getImpactedObjectId() == null ? 0 : this
						.getImpactedObjectId().hashCode());
		result = 37
				* result
				+ (getChangeRequestId() == null ? 0 : this.getChangeRequestId()
						.hashCode());
		return result;
	}

}
