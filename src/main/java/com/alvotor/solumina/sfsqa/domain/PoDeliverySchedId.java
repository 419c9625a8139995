/*
 * Composite key of a delivery schedule, made of poId, poLineItem and deliveryNo as strings. equals
 * and hashCode both use these same three fields, so two keys that are equal also hash alike and
 * can be used as map or set keys.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class PoDeliverySchedId implements Serializable{

	private String poId;
	private String poLineItem;
	private String deliveryNo;

	public PoDeliverySchedId() {
	}

	public PoDeliverySchedId(String poId, String poLineItem, String deliveryNo) {
		this.poId = poId;
		this.poLineItem = poLineItem;
		this.deliveryNo = deliveryNo;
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

	public String getDeliveryNo() {
		return this.deliveryNo;
	}

	public void setDeliveryNo(String deliveryNo) {
		this.deliveryNo = deliveryNo;
	}

	/**
	 * Two fields match when both are null, or both are non-null and equal; all three pairs must
	 * match. Because the check uses instanceof, an instance of a subclass can compare equal to
	 * this class.
	 */
	public boolean equals(Object other) {
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof PoDeliverySchedId)) return false;
		PoDeliverySchedId castOther = (PoDeliverySchedId) other;

		return ((this.getPoId() == castOther.getPoId()) || (this.getPoId() != null && castOther
				.getPoId() != null && this.getPoId().equals(castOther.getPoId())))
				&& ((this.getPoLineItem() == castOther.getPoLineItem()) || (this
						.getPoLineItem() != null
						&& castOther.getPoLineItem() != null && this
						.getPoLineItem().equals(castOther.getPoLineItem())))
				&& ((this.getDeliveryNo() == castOther.getDeliveryNo()) || (this
						.getDeliveryNo() != null
						&& castOther.getDeliveryNo() != null && this
						.getDeliveryNo().equals(castOther.getDeliveryNo())));
	}

	/**
	 * Uses the seed 17 and the multiplier 37, and a null field adds 0. For example, a key with all
	 * three fields null hashes to 17*37*37*37 = 861101.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getPoId() == null ? 0 : this.getPoId().hashCode());
		result = 37 * result
				+ (getPoLineItem() == null ? 0 : this.getPoLineItem().hashCode());
		result = 37 * result
				+ (getDeliveryNo() == null ? 0 : this.getDeliveryNo().hashCode());
		return result;
	}

}
