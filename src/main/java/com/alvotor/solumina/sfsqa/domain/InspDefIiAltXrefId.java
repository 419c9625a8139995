/*
 * Key value that bundles item, owner code, definition revision, inspection item and alternate
 * inspection item and compares them by value. Two instances built from the same five parts are
 * equal and hash alike, so they act as the same map or set key. The fields stay mutable through
 * the setters, so a key changed after it was put in a hash collection is no longer found under its
 * new hash.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite id made of item, owner code, inspection definition revision,
 * inspection item and alternate inspection item.
 *
 */
public class InspDefIiAltXrefId implements Serializable {

	private String itemId;
	private String ownerCode;
	private BigDecimal inspDefRev;
	private String inspItemId;
	private String altInspItemId;

	/**
	 * Leaves every part null; equals treats two nulls as a match and hashCode counts a null as 0.
	 */
	public InspDefIiAltXrefId() {
	}

	public InspDefIiAltXrefId(String itemId, String ownerCode, BigDecimal inspDefRev,
			String inspItemId, String altInspItemId) {
		this.itemId = itemId;
		this.ownerCode = ownerCode;
		this.inspDefRev = inspDefRev;
		this.inspItemId = inspItemId;
		this.altInspItemId = altInspItemId;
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

	public String getAltInspItemId() {
		return this.altInspItemId;
	}

	public void setAltInspItemId(String altInspItemId) {
		this.altInspItemId = altInspItemId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof InspDefIiAltXrefId))
			return false;
		InspDefIiAltXrefId castOther = (InspDefIiAltXrefId) other;

		// Each part matches when both sides are the same reference or both are non-null and equal;
		// a null against a non-null value fails. The revision uses BigDecimal.equals, which also
		// compares scale, so 1 and 1.0 do not match.
		return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null
				&& castOther.getItemId() != null && this.getItemId().equals(
				castOther.getItemId())))
				&& ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null
						&& castOther.getOwnerCode() != null && this.getOwnerCode().equals(
						castOther.getOwnerCode())))
				&& ((this.getInspDefRev() == castOther.getInspDefRev()) || (this.getInspDefRev() != null
						&& castOther.getInspDefRev() != null && this.getInspDefRev().equals(
						castOther.getInspDefRev())))
				&& ((this.getInspItemId() == castOther.getInspItemId()) || (this.getInspItemId() != null
						&& castOther.getInspItemId() != null && this.getInspItemId().equals(
						castOther.getInspItemId())))
				&& ((this.getAltInspItemId() == castOther.getAltInspItemId()) || (this.getAltInspItemId() != null
						&& castOther.getAltInspItemId() != null && this.getAltInspItemId().equals(
						castOther.getAltInspItemId())));
	}

	public int hashCode() {
		// Starts at 17 and folds each part in as 37 * result + partHash in field order. With all
		// parts null the result is 17 * 37^5 = 1178847269, and larger part hashes simply wrap on
		// int overflow.
		int result = 17;

		result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
		result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
		result = 37 * result + (getInspDefRev() == null ? 0 : this.getInspDefRev().hashCode());
		result = 37 * result + (getInspItemId() == null ? 0 : this.getInspItemId().hashCode());
		result = 37 * result
				+ (getAltInspItemId() == null ? 0 : this.getAltInspItemId().hashCode());
		return result;
	}

}
