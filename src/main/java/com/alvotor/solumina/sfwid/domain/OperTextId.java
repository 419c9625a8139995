/*
 * Composite key of four values (order id, oper key, step key, text type) with value-based
 * equality, so two separately built instances holding the same values act as the same key in a
 * HashMap or HashSet. equals and hashCode read the same four getters in the same order, which
 * keeps the rule that equal keys share a hash. A null field matches only another null in that
 * field.
 */
package com.alvotor.solumina.sfwid.domain;

import java.math.BigDecimal;

/*******************************************************************************
 * Identifier for OperText (on_OPERTEXT)
*******************************************************************************/

public class OperTextId implements java.io.Serializable {

	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String textType;

	/**
	 * Leaves all four fields null; two such keys are equal and share the hash 31860737.
	 */
	public OperTextId() {
	}

	public OperTextId(String orderId, BigDecimal operKey, BigDecimal stepKey,
			String textType) {
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.textType = textType;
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

	
	/**
	 * Each field matches when both references are identical, which also covers both being null, or
	 * when both are non-null and equals agrees. BigDecimal.equals also compares scale, so an oper
	 * key of 1 does not match 1.0.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof also accepts subclasses, and it rejects a null other, so the separate null
		// test above only returns early.
		if (!(other instanceof OperTextId))
			return false;
		OperTextId castOther = (OperTextId) other;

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
						.getTextType().equals(castOther.getTextType())));
	}

	
	/**
	 * Starts at 17 and folds in each field as 37 * result + fieldHash, using 0 for a null field;
	 * int overflow wraps silently. With all fields null: 17 → 629 → 23273 → 861101 → 31860737.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result
				+ (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result
				+ (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result
				+ (getTextType() == null ? 0 : this.getTextType().hashCode());
		return result;
	}

}
