/*
 * Composite key of two strings whose equals and hashCode compare by content, so separately built
 * keys with the same pair are equal and hash alike.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class DiscDescMmObjectsId implements Serializable {
	private String discId;
	private String objectDatColId;

	public DiscDescMmObjectsId() {
	}

	public DiscDescMmObjectsId(String discId, String objectDatColId) {
		this.discId = discId;
		this.objectDatColId = objectDatColId;
	}

	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public String getObjectDatColId() {
		return this.objectDatColId;
	}

	public void setObjectDatColId(String objectDatColId) {
		this.objectDatColId = objectDatColId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DiscDescMmObjectsId))
			return false;
		DiscDescMmObjectsId castOther = (DiscDescMmObjectsId) other;

		// Each part matches when both values are null, or when both are non-null and String.equals
		// agrees. So ("D1", null) equals ("D1", null) but not ("D1", "C1").
		return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null
				&& castOther.getDiscId() != null && this.getDiscId().equals(castOther.getDiscId())))
				&& ((this.getObjectDatColId() == castOther.getObjectDatColId()) || (this.getObjectDatColId() != null
						&& castOther.getObjectDatColId() != null
						&& this.getObjectDatColId().equals(castOther.getObjectDatColId())));
	}

	public int hashCode() {
		// Starts at 17 and folds in each part as 37 * result + its hash, with null counting as 0.
		// When both parts are null this gives 37 * 17 = 629, then 37 * 629 = 23273. Int overflow
		// wraps without error, and equal keys always produce equal hashes.
		int result = 17;

		result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37 * result + (getObjectDatColId() == null ? 0 : this.getObjectDatColId().hashCode());
		return result;
	}

}
