/*
 * Composite key of five values (item id, owner code, inspection definition revision, inspection
 * step id and inspection item id), with equals and hashCode both computed from all five by value.
 * It follows the pattern of InspDefBlockStatusId, but with a step id and an item id in place of a
 * block id.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * InspDefDetailsId entity.
 */

public class InspDefDetailsId implements Serializable {

	// Fields

	private String itemId;
	private String ownerCode;
	/**
	 * BigDecimal equals and hashCode depend on scale, so revision 1 and revision 1.0 give unequal
	 * keys with different hashes.
	 */
	private BigDecimal inspDefRev;
	private String inspStepId;
	private String inspItemId;

	// Constructors

	/** default constructor */
	public InspDefDetailsId() {
	}

	/** full constructor */
	public InspDefDetailsId(String itemId, String ownerCode,
			BigDecimal inspDefRev, String inspStepId, String inspItemId) {
		// Every field is set from the arguments as given, without null checks, so a key may hold
		// nulls.
		this.itemId = itemId;
		this.ownerCode = ownerCode;
		this.inspDefRev = inspDefRev;
		this.inspStepId = inspStepId;
		this.inspItemId = inspItemId;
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

	public String getInspStepId() {
		return this.inspStepId;
	}

	public void setInspStepId(String inspStepId) {
		this.inspStepId = inspStepId;
	}

	public String getInspItemId() {
		return this.inspItemId;
	}

	public void setInspItemId(String inspItemId) {
		this.inspItemId = inspItemId;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof InspDefDetailsId))
			return false;
		InspDefDetailsId castOther = (InspDefDetailsId) other;

		// All five fields must match, each either by being the same reference (which covers both
		// null) or by being non-null and equal. A single null against a value fails the whole
		// comparison.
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
				&& ((this.getInspStepId() == castOther.getInspStepId()) || (this
						.getInspStepId() != null
						&& castOther.getInspStepId() != null && this
						.getInspStepId().equals(castOther.getInspStepId())))
				&& ((this.getInspItemId() == castOther.getInspItemId()) || (this
						.getInspItemId() != null
						&& castOther.getInspItemId() != null && this
						.getInspItemId().equals(castOther.getInspItemId())));
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order as result = 37 * result + field hash, with 0 for
		// null. All five null gives 17*37^5 = 1178847269, and larger values wrap around in int
		// arithmetic without error.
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
				+ (getInspStepId() == null ? 0 : this.getInspStepId()
						.hashCode());
		result = 37 * result
				+ (getInspItemId() == null ? 0 : this.getInspItemId()
						.hashCode());
		return result;
	}

}
