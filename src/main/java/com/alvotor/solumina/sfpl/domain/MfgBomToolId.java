/*
 * A two-string composite key, bomId and bomCompToolId, with value equality, so instances holding
 * equal strings match in hash-based collections. Both fields are mutable and may be null.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomToolId implements Serializable {

	// Fields

	private String bomId;

	private String bomCompToolId;

	// Constructors

	/** default constructor */
	public MfgBomToolId() {
	}

	/** full constructor */
	public MfgBomToolId(String bomId, String bomCompToolId) {
		this.bomId = bomId;
		this.bomCompToolId = bomCompToolId;
	}

	// Property accessors

	public String getBomId() {
		return this.bomId;
	}

	public void setBomId(String bomId) {
		this.bomId = bomId;
	}

	public String getBomCompToolId() {
		return this.bomCompToolId;
	}

	public void setBomCompToolId(String bomCompToolId) {
		this.bomCompToolId = bomCompToolId;
	}

	/**
	 * Each field matches when both sides are the same reference, which covers both being null, or
	 * both are non-null and equal. A null against a non-null gives false. The instanceof check
	 * also lets subclass instances compare equal.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof MfgBomToolId)) {
			return false;
		}
		MfgBomToolId castOther = (MfgBomToolId) other;

		return ((this.getBomId() == castOther.getBomId()) || (this.getBomId() != null
				&& castOther.getBomId() != null && this.getBomId().equals(
				castOther.getBomId())))
				&& ((this.getBomCompToolId() == castOther.getBomCompToolId()) || (this
						.getBomCompToolId() != null
						&& castOther.getBomCompToolId() != null && this
						.getBomCompToolId().equals(
								castOther.getBomCompToolId())));
	}

	public int hashCode() {
		// Starts from seed 17 and multiplies by 37 per field, with a null field adding 0. For two
		// null fields the result is 37 * (37 * 17 + 0) + 0 = 23273. Equal ids always hash alike,
		// but any setter call changes the hash.
		int result = 17;

		result = 37 * result
				+ (getBomId() == null ? 0 : this.getBomId().hashCode());
		result = 37
				* result
				+ (getBomCompToolId() == null ? 0 : this.getBomCompToolId()
						.hashCode());
		return result;
	}

}
