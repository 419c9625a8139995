/*
 * Composite key of five values: the four that OperTextId also holds, plus a tag. Two keys that
 * agree on order, oper key, step key and text type are therefore told apart by their tag alone.
 * equals and hashCode both read the same five getters in the same order. As a result, equal keys
 * always hash alike and the keys behave correctly in hash-based collections. A null field matches
 * only another null in that field.
 */
package com.alvotor.solumina.sfwid.domain;

import java.math.BigDecimal;

/*******************************************************************************
 * Identifier for OperTextSubvar
 *
 *
 *******************************************************************************/

public class OperTextSubvarId implements java.io.Serializable {

	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String textType;
	/**
	 * Fifth key part; with the other four fixed, it is the only field that separates one key from
	 * another.
	 */
	private String tag;

	public OperTextSubvarId() {
	}

	public OperTextSubvarId(String orderId, BigDecimal operKey,
			BigDecimal stepKey, String textType, String tag) {
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.textType = textType;
		this.tag = tag;
	}

	
	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	
	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	
	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	
	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	
	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Compares field by field in the same way as OperTextId: identical references, including both
	 * null, or both non-null with equals agreeing. BigDecimal scale counts, so an oper key of 2
	 * does not match 2.00.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// An OperTextId is never equal to this key even when its four fields match, because it
		// fails this type test.
		if (!(other instanceof OperTextSubvarId))
			return false;
		OperTextSubvarId castOther = (OperTextSubvarId) other;

		return ((this.getOrderId() == castOther.getOrderId()) || (this
				.getOrderId() != null && castOther.getOrderId() != null && this
				.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this
						.getOperKey() != null && castOther.getOperKey() != null && this
						.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this
						.getStepKey() != null && castOther.getStepKey() != null && this
						.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getTextType() == castOther.getTextType()) || (this
						.getTextType() != null && castOther.getTextType() != null && this
						.getTextType().equals(castOther.getTextType())))
				&& ((this.getTag() == castOther.getTag()) || (this.getTag() != null
						&& castOther.getTag() != null && this.getTag().equals(
						castOther.getTag())));
	}

	/**
	 * Seeded with 17, and each field adds 37 * result + fieldHash, with 0 for null. With all five
	 * fields null the result is 31860737 * 37 = 1178847269. Non-null strings can push the sum past
	 * the int range, and the value then wraps.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (this.getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result
				+ (this.getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result
				+ (this.getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result
				+ (this.getTextType() == null ? 0 : this.getTextType().hashCode());
		// The tag is folded in last, so it shifts the hash by its own hashCode on top of the
		// four-field value.
		result = 37 * result + (this.getTag() == null ? 0 : this.getTag().hashCode());
		return result;
	}

}
