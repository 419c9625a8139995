/*
 * Two-part key of a purchase-order id and a line item, compared and hashed by value so that equal
 * pairs find the same entry in hash-based collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * Composite Primary Key of PoLine.
 *
 */
public class PoLineId implements Serializable {

	private String poId;
	private String poLineItem;

	public PoLineId() {
	}

	public PoLineId(String poId, String poLineItem) {
		this.poId = poId;
		this.poLineItem = poLineItem;		
	}

	public String getPoId() {
		return this.poId;
	}

	public void setPoId(String poId) {
		this.poId = poId;
	}

	public String getPoLineItem() {
		return this.poLineItem;
	}

	public void setPoLineItem(String poLineItem) {
		this.poLineItem = poLineItem;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PoLineId))
			return false;
		PoLineId castOther = (PoLineId) other;

		// A field matches on the same reference (including both null) or on String.equals, and
		// both fields must match.
		return ((this.getPoId() == castOther.getPoId()) || (this.getPoId() != null
				&& castOther.getPoId() != null && this.getPoId().equals(
				castOther.getPoId())))
				&& ((this.getPoLineItem() == castOther.getPoLineItem()) || (this
						.getPoLineItem() != null
						&& castOther.getPoLineItem() != null && this
						.getPoLineItem().equals(castOther.getPoLineItem())));
	}

	public int hashCode() {
		// Worked example: poId "A" (hash 65) with a null line item gives (37*17+65)*37+0 = 694*37
		// = 25678.
		int result = 17;

		result = 37 * result
				+ (getPoId() == null ? 0 : this.getPoId().hashCode());
		result = 37
				* result
				+ (getPoLineItem() == null ? 0 : this.getPoLineItem()
						.hashCode());
		return result;
	}

}
