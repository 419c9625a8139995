/*
 * Groups discId, discLineNo, partDatColId and itemId into one serializable value whose equals and
 * hashCode both use all four fields in the same order, so equal ids always hash alike. The setters
 * make it mutable, so an id must not change while it is a map key or set element, or lookups miss
 * it.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscComponentId implements Serializable {

	private String discId;
	/**
	 * BigDecimal.equals checks scale, so discLineNo 1 and 1.0 make two ids unequal.
	 */
	private BigDecimal discLineNo;
	private String partDatColId;
	private String itemId;

	public DiscComponentId() {
	}

	public DiscComponentId(String discId, BigDecimal discLineNo, String partDatColId,
			String itemId) {
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.partDatColId = partDatColId;
		this.itemId = itemId;
	}

	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public BigDecimal getDiscLineNo() {
		return this.discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}

	public String getPartDatColId() {
		return this.partDatColId;
	}

	public void setPartDatColId(String partDatColId) {
		this.partDatColId = partDatColId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public boolean equals(Object other) {
		// Same reference: equal without checking fields.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DiscComponentId))
			return false;
		DiscComponentId castOther = (DiscComponentId) other;

		// Each clause passes when both values are the same reference (both null included) or both
		// are non-null and equal; one null and one non-null fails.
		return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null
				&& castOther.getDiscId() != null && this.getDiscId().equals(castOther.getDiscId())))
				&& ((this.getDiscLineNo() == castOther.getDiscLineNo())
						|| (this.getDiscLineNo() != null && castOther.getDiscLineNo() != null
								&& this.getDiscLineNo().equals(castOther.getDiscLineNo())))
				&& ((this.getPartDatColId() == castOther.getPartDatColId())
						|| (this.getPartDatColId() != null && castOther.getPartDatColId() != null
								&& this.getPartDatColId().equals(castOther.getPartDatColId())))
				&& ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null
						&& castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())));
	}

	@Override
	public int hashCode() {
		// With all four fields null each step adds 0, giving 17*37^4 = 31860737; the fixed field
		// order keeps hashCode consistent with equals.
		int result = 17;

		result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37 * result + (getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode());
		result = 37 * result + (getPartDatColId() == null ? 0 : this.getPartDatColId().hashCode());
		result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
		return result;
	}

}
