/*
 * Key for one purchase order line: a line item string plus the POId of its order. One constructor
 * wraps an existing POId; the other builds a new POId from number and release. equals and hashCode
 * delegate to POId, so two keys match only when number, release and line item all match.
 */
package com.alvotor.solumina.execution.po;

import org.apache.commons.lang.builder.ToStringBuilder;

public class POLineId {
	private String poLineItem;
	private POId poId;
	
	/**
	 * Stores the given POId reference itself, so a later setPoNumber or setPoRelease on that POId
	 * also changes this key.
	 */
	public POLineId(String poLineItem, POId poId) {
		this.poLineItem = poLineItem;
		this.poId = poId;
	}
	
	public POLineId(String poNumber, String poRelease, String poLineItem) {
	    this.poId = new POId(poNumber, poRelease);
	    this.poLineItem = poLineItem;
	}

	public String getPoLineItem() {
		return poLineItem;
	}

	public void setPoLineItem(String poLineItem) {
		this.poLineItem = poLineItem;
	}

	public POId getPoId() {
		return poId;
	}

	public void setPoId(POId poId) {
		this.poId = poId;
	}
	
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The POId hash goes in first, then the line item. With both fields null, result goes 1,
		// then 31, then 31*31+0 = 961.
		result = prime * result
				+ ((poId == null) ? 0 : poId.hashCode());
		result = prime * result
				+ ((poLineItem == null) ? 0 : poLineItem.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		POLineId other = (POLineId) obj;
		// Delegates to POId.equals, and null matches null at each level.
		if (poId == null) {
			if (other.poId != null)
				return false;
		} else if (!poId.equals(other.poId))
			return false;
		if (poLineItem == null) {
			if (other.poLineItem != null)
				return false;
		} else if (!poLineItem.equals(other.poLineItem))
			return false;
		return true;
	}

	
	@Override
    public String toString() {
	  // If poId is null, getPoId().getPoNumber() throws NullPointerException; the exception is
	  // caught and the output falls back to reflectionToString.
	  try {
       return "POLine [PONo = " + getPoId().getPoNumber() + ", PORelease = " + getPoId().getPoRelease() + ", POLineItem = " + getPoLineItem() + "]";
	  } catch (Exception e) {
	      return ToStringBuilder.reflectionToString(this);
	  }
    }
	
}
