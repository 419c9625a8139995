/*
 * Identifies an item by its number and revision and acts as a value key: equals and hashCode look
 * only at those two strings, while the stock unit of measure is extra mutable data that never
 * affects identity. It is Serializable, so instances can be written out with the object holding
 * them.
 */
package com.alvotor.solumina.planning.item;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ItemId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemNumber;
	private String itemRevision;
	/**
	 * Left out of equals and hashCode, so setting it after the id is used as a hash key does not
	 * break lookups; two ids differing only here are equal.
	 */
	private String stockUom;

	public ItemId(String itemNumber, String itemRevision) {
		this.itemNumber = itemNumber;
		this.itemRevision = itemRevision;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each null part adds 0, so an id with both fields null hashes to 31 * (31 * 1 + 0) + 0 =
		// 961; revision is mixed in first, then number.
		result = prime * result + ((itemRevision == null) ? 0 : itemRevision.hashCode());
		result = prime * result + ((itemNumber == null) ? 0 : itemNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so a subclass instance never equals a plain ItemId even
		// with matching fields.
		if (getClass() != obj.getClass())
			return false;
		ItemId other = (ItemId) obj;
		if (itemRevision == null) {
			if (other.itemRevision != null)
				return false;
		} else if (!itemRevision.equals(other.itemRevision))
			return false;
		if (itemNumber == null) {
			if (other.itemNumber != null)
				return false;
		} else if (!itemNumber.equals(other.itemNumber))
			return false;
		return true;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getItemRevision() {
		return itemRevision;
	}

	public String getStockUom() {
		return stockUom;
	}

	public void setStockUom(String stockUom) {
		this.stockUom = stockUom;
	}

	@Override
	public String toString() {
		try {
			return "Item [ItemNumber = " + itemNumber + ", ItemRevision = " + itemRevision + "]";
		} catch (Exception e) {
			return ToStringBuilder.reflectionToString(this);
		}
	}
}
