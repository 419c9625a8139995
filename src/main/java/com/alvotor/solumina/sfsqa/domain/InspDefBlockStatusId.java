/*
 * Composite key of four values (item id, owner code, inspection definition revision and block id),
 * with equals and hashCode both computed from all four by value so that equal keys hash alike.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * InspDefBlockStatusId entity.
 */

public class InspDefBlockStatusId implements Serializable {

	// Fields

	private String itemId;
	private String ownerCode;
	/**
	 * BigDecimal equals and hashCode take scale into account, so a revision of 1 and one of 1.0
	 * make different keys here, even though compareTo would call them equal.
	 */
	private BigDecimal inspDefRev;
	private String blockId;

	// Constructors

	/** default constructor */
	public InspDefBlockStatusId() {
	}

	/** full constructor */
	public InspDefBlockStatusId(String itemId, String ownerCode,
			BigDecimal inspDefRev, String blockId) {
		this.itemId = itemId;
		this.ownerCode = ownerCode;
		this.inspDefRev = inspDefRev;
		this.blockId = blockId;
	}

	// Property accessors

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

	public String getBlockId() {
		return this.blockId;
	}

	public void setBlockId(String blockId) {
		this.blockId = blockId;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof InspDefBlockStatusId))
			return false;
		InspDefBlockStatusId castOther = (InspDefBlockStatusId) other;

		// All four fields must match. Each matches when both sides are the same reference,
		// including both null, or when both are non-null and equal by equals. Because the type
		// check uses instanceof, a subclass instance can compare equal.
		return ((this.getItemId() == castOther.getItemId()) || (this
				.getItemId() != null
				&& castOther.getItemId() != null && this.getItemId().equals(
				castOther.getItemId())))
				&& ((this.getOwnerCode() == castOther.getOwnerCode()) || (this
						.getOwnerCode() != null
						&& castOther.getOwnerCode() != null && this
						.getOwnerCode().equals(castOther.getOwnerCode())))
				&& ((this.getInspDefRev() == castOther.getInspDefRev()) || (this
						.getInspDefRev() != null
						&& castOther.getInspDefRev() != null && this
						.getInspDefRev().equals(castOther.getInspDefRev())))
				&& ((this.getBlockId() == castOther.getBlockId()) || (this
						.getBlockId() != null
						&& castOther.getBlockId() != null && this.getBlockId()
						.equals(castOther.getBlockId())));
	}

	@Override
	public int hashCode() {
		// Folds the fields in order as result = 37 * result + hash, using 0 for null. With all
		// four fields null the result is 17*37^4 = 31860737; with non-null fields, large hashes
		// overflow int and wrap silently.
		int result = 17;

		result = 37 * result
				+ (getItemId() == null ? 0 : this.getItemId().hashCode());
		result = 37 * result
				+ (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
		result = 37
				* result
				+ (getInspDefRev() == null ? 0 : this.getInspDefRev()
						.hashCode());
		result = 37 * result
				+ (getBlockId() == null ? 0 : this.getBlockId().hashCode());
		return result;
	}

}
