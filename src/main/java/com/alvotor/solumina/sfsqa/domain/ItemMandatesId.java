/*
 * Forms a two-part key from itemId and mandateId, with value-based equals and hashCode. Two
 * instances holding the same strings therefore match as keys in hash collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class ItemMandatesId implements Serializable {
	private String itemId;
	private String mandateId;

	public ItemMandatesId() {
	}

	public ItemMandatesId(String itemId, String mandateId) {
		this.itemId = itemId;
		this.mandateId = mandateId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getMandateId() {
		return this.mandateId;
	}

	public void setMandateId(String mandateId) {
		this.mandateId = mandateId;
	}

	/**
	 * A null field matches only a null field on the other side. For example, ("A", null) equals
	 * ("A", null) but not ("A", "B").
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItemMandatesId))
			return false;
		ItemMandatesId castOther = (ItemMandatesId) other;

		return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
				&& ((this.getMandateId() == castOther.getMandateId()) || (this.getMandateId() != null && castOther.getMandateId() != null && this.getMandateId().equals(castOther.getMandateId())));
	}

	/**
	 * With both fields null the result is 37 × (37 × 17) = 23,273. Each non-null string adds its
	 * own hashCode after the running total is multiplied by 37.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
		result = 37 * result + (getMandateId() == null ? 0 : this.getMandateId().hashCode());
		return result;
	}

}
