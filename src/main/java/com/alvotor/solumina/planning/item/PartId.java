/*
 * Identifies a part by its number and change and acts as a value key: equals and hashCode cover
 * only those two strings. The stock unit of measure rides along as mutable data outside identity.
 * Unlike ItemId it is not Serializable.
 */
package com.alvotor.solumina.planning.item;

import org.apache.commons.lang.builder.ToStringBuilder;

public class PartId {

	private String partNumber;
	private String partChange;
	/**
	 * Not used by equals or hashCode, so changing it never moves the id in a hash map.
	 */
	private String stockUom;
	
	public PartId(String partNumber, String partChange) {
		this.partNumber = partNumber;
		this.partChange = partChange;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Null fields add 0; the change is mixed in before the number, so with both null the hash
		// is 961.
		result = prime * result + ((partChange == null) ? 0 : partChange.hashCode());
		result = prime * result + ((partNumber == null) ? 0 : partNumber.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so a subclass instance never equals a plain PartId.
		if (getClass() != obj.getClass())
			return false;
		PartId other = (PartId) obj;
		if (partChange == null) {
			if (other.partChange != null)
				return false;
		} else if (!partChange.equals(other.partChange))
			return false;
		if (partNumber == null) {
			if (other.partNumber != null)
				return false;
		} else if (!partNumber.equals(other.partNumber))
			return false;
		return true;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartChange() {
		return partChange;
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
			return "Part [PartNo = " + partNumber + ", PartChg = " + partChange + "]";
		} catch (Exception e) {
			return ToStringBuilder.reflectionToString(this);
		}
	}
}
