/*
 * Composite key of orderId, subjectNo and operKey with value-based equals and hashCode, so two
 * instances built from equal values match in hash-based collections. It follows the same pattern
 * as SfplPlanSubjectPartId, with three fields instead of four.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SfwidOperSubjectId implements Serializable {

	private String orderId;

	private BigDecimal subjectNo;
	
	private BigDecimal operKey;
	
	public SfwidOperSubjectId() {
	}

	public SfwidOperSubjectId(String orderId, BigDecimal subjectNo, BigDecimal operKey) {
		this.orderId = orderId;
		this.subjectNo = subjectNo;
		this.operKey = operKey;
	}

	
	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public BigDecimal getSubjectNo() {
		return subjectNo;
	}

	public void setSubjectNo(BigDecimal subjectNo) {
		this.subjectNo = subjectNo;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}

		if (!(other instanceof SfwidOperSubjectId)) {
			return false;
		}

		SfwidOperSubjectId castOther = (SfwidOperSubjectId) other;

		// A field matches when both sides are null or when both are non-null and equal; a null on
		// one side fails the match. BigDecimal equality includes scale, so an operKey of 10 does
		// not match one of 10.0.
		return (this.getOrderId() == castOther.getOrderId()
				|| (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& (this.getSubjectNo() == castOther.getSubjectNo()
						|| (this.getSubjectNo() != null && castOther.getSubjectNo() != null && this.getSubjectNo().equals(
								castOther.getSubjectNo())))
				&& (this.getOperKey() == castOther.getOperKey()
						|| (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther
								.getOperKey())));

	}

	@Override
	public int hashCode() {
		// Combines the field hashes in the order equals checks them, taking 37 times the running
		// value plus the field hash, or 0 for null; an id with all three fields null hashes to 17
		// times 37 cubed, 861101.
		int result = 17;

		result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result + (getSubjectNo() == null ? 0 : this.getSubjectNo().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		
		return result;
	}
}
