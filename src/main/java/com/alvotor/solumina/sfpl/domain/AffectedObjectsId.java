/*
 * Composite key made of two Strings, affectedObjectId and changeRequestId, with value-based equals
 * and hashCode, so two instances holding the same pair count as one key in hash-based collections.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * Both fields have setters; changing one after the key is placed in a HashSet or HashMap changes
 * its hash, and lookups then miss it.
 */
public class AffectedObjectsId implements Serializable {

	// Fields    

	private String affectedObjectId;
	private String changeRequestId;

	// Constructors

	/** default constructor */
	public AffectedObjectsId() {
	}

	/** full constructor */
	public AffectedObjectsId(String affectedObjectId, String changeRequestId) {
		this.affectedObjectId = affectedObjectId;
		this.changeRequestId = changeRequestId;
	}

	// Property accessors

	public String getAffectedObjectId() {
		return this.affectedObjectId;
	}

	public void setAffectedObjectId(String affectedObjectId) {
		this.affectedObjectId = affectedObjectId;
	}

	public String getChangeRequestId() {
		return this.changeRequestId;
	}

	public void setChangeRequestId(String changeRequestId) {
		this.changeRequestId = changeRequestId;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AffectedObjectsId))
			return false;
		AffectedObjectsId castOther = (AffectedObjectsId) other;

		// A field matches when both references are the same, which covers both being null, or when
		// both are non-null and String.equals holds; null against non-null never matches.
		return ((this.getAffectedObjectId() == castOther.getAffectedObjectId()) || (this.getAffectedObjectId() != null
		        && castOther.getAffectedObjectId() != null && this.getAffectedObjectId().equals(castOther.getAffectedObjectId())))
		        && ((this.getChangeRequestId() == castOther.getChangeRequestId()) || (this.getChangeRequestId() != null
		                && castOther.getChangeRequestId() != null && this.getChangeRequestId().equals(castOther.getChangeRequestId())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Folds both fields with seed 17 and multiplier 37, counting null as 0; with both fields
		// null the result is 37 * (37 * 17) = 23273. Equal pairs always give equal hashes.
		result = 37 * result + (getAffectedObjectId() == null ? 0 : this.getAffectedObjectId().hashCode());
		result = 37 * result + (getChangeRequestId() == null ? 0 : this.getChangeRequestId().hashCode());
		return result;
	}

}
