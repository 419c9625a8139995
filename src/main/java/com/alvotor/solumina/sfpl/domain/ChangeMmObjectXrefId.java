/*
 * Two-String composite key, objectId plus changeRequestId, whose equals and hashCode compare by
 * value so it can act as a key in hash-based collections.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * ChangeMmObjectXrefId entity.
 */
public class ChangeMmObjectXrefId implements Serializable {

	// Fields    

	private String objectId;
	private String changeRequestId;

	// Constructors

	/** default constructor */
	public ChangeMmObjectXrefId() {
	}

	/** full constructor */
	public ChangeMmObjectXrefId(String objectId, String changeRequestId) {
		this.objectId = objectId;
		this.changeRequestId = changeRequestId;
	}

	// Property accessors
	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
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
		if (!(other instanceof ChangeMmObjectXrefId))
			return false;
		ChangeMmObjectXrefId castOther = (ChangeMmObjectXrefId) other;

		// A field matches when the references are identical, which covers null against null, or
		// when both are non-null and String.equals holds; the instanceof test also accepts
		// subclasses.
		return ((this.getObjectId() == castOther.getObjectId()) || (this.getObjectId() != null && castOther.getObjectId() != null && this
		        .getObjectId().equals(castOther.getObjectId())))
		        && ((this.getChangeRequestId() == castOther.getChangeRequestId()) || (this.getChangeRequestId() != null
		                && castOther.getChangeRequestId() != null && this.getChangeRequestId().equals(castOther.getChangeRequestId())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Seed 17, multiplier 37, null counted as 0; with both fields null this gives 23273. The
		// result depends on both fields, so a key must not be changed while it is stored in a hash
		// collection.
		result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
		result = 37 * result + (getChangeRequestId() == null ? 0 : this.getChangeRequestId().hashCode());
		return result;
	}

}
