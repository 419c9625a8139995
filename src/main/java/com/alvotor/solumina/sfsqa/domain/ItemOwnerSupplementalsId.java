/*
 * Value object holding the four parts of the key that ItemOwnerSupplementals keeps in its id
 * field: item id, owner code, definition revision and inspection item id. equals and hashCode read
 * the same four getters in the same order, so equal keys always get equal hash codes. That lets
 * instances serve in hash-based sets and maps. The fields stay mutable through their setters.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ItemOwnerSupplementalsId implements Serializable {
	private String itemId;
	private String ownerCode;
	/**
	 * BigDecimal.equals also compares scale, so a revision of 1 and a revision of 1.0 make
	 * different keys even though they are numerically equal. Their hash codes differ as well.
	 */
	private BigDecimal inspDefRev;
	private String inspItemId;

	public ItemOwnerSupplementalsId() {
	}

	public ItemOwnerSupplementalsId(String itemId, String ownerCode,
			BigDecimal inspDefRev, String inspItemId) {
		this.itemId = itemId;
		this.ownerCode = ownerCode;
		this.inspDefRev = inspDefRev;
		this.inspItemId = inspItemId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getOwnerCode() {
		return this.ownerCode;
	}

	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	public BigDecimal getInspDefRev() {
		return this.inspDefRev;
	}

	public void setInspDefRev(BigDecimal inspDefRev) {
		this.inspDefRev = inspDefRev;
	}

	public String getInspItemId() {
		return this.inspItemId;
	}

	public void setInspItemId(String inspItemId) {
		this.inspItemId = inspItemId;
	}

	/**
	 * Compares each field null-safely. Two nulls match, a null against a value does not, and
	 * otherwise String or BigDecimal equals decides. The && chain stops at the first mismatch. The
	 * instanceof test also lets subclass instances pass.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof ItemOwnerSupplementalsId))
			return false;
		ItemOwnerSupplementalsId castOther = (ItemOwnerSupplementalsId) other;

		return (((getItemId() == castOther.getItemId()) || ((getItemId() != null)
				&& (castOther.getItemId() != null) && (getItemId().equals(castOther
				.getItemId())))))
				&& (((getOwnerCode() == castOther.getOwnerCode()) || ((getOwnerCode() != null)
						&& (castOther.getOwnerCode() != null) && (getOwnerCode()
						.equals(castOther.getOwnerCode())))))
				&& (((getInspDefRev() == castOther.getInspDefRev()) || ((getInspDefRev() != null)
						&& (castOther.getInspDefRev() != null) && (getInspDefRev()
						.equals(castOther.getInspDefRev())))))
				&& (((getInspItemId() == castOther.getInspItemId()) || ((getInspItemId() != null)
						&& (castOther.getInspItemId() != null) && (getInspItemId()
						.equals(castOther.getInspItemId())))));
	}

	/**
	 * Folds each field into result by multiplying by 37 and adding the field's hash, with 0
	 * standing for null. With all four fields null the result is 17*37*37*37*37 = 31860737.
	 * Changing a field while the key sits in a hashed collection changes its hash and hides it
	 * from lookups.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getItemId() == null ? 0 : getItemId().hashCode());
		result = 37 * result
				+ (getOwnerCode() == null ? 0 : getOwnerCode().hashCode());
		result = 37 * result
				+ (getInspDefRev() == null ? 0 : getInspDefRev().hashCode());
		result = 37 * result
				+ (getInspItemId() == null ? 0 : getInspItemId().hashCode());
		return result;
	}
}
