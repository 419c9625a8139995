/*
 * Composite key made of an order id, an operation key, a step key and a control sequence number.
 * It implements value equality over all four fields, null-safely, and a matching hash, so equal
 * keys find each other in hash-based collections. Every field has a setter, so the key's hash can
 * change after it is created.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because the setters change the fields that equals and hashCode read, changing an instance while
 * it sits in a HashMap or HashSet leaves it in the wrong bucket and later lookups miss it.
 */
public class OrderEmbeddedControlsId implements Serializable {
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private BigDecimal controlSeqNo;

	public OrderEmbeddedControlsId() {
	}

	public OrderEmbeddedControlsId(String orderId, BigDecimal operKey, BigDecimal stepKey, BigDecimal controlSeqNo) {
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.controlSeqNo = controlSeqNo;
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

	public BigDecimal getControlSeqNo() {
		return this.controlSeqNo;
	}

	public void setControlSeqNo(BigDecimal controlSeqNo) {
		this.controlSeqNo = controlSeqNo;
	}

	/**
	 * Uses instanceof, so an instance of a subclass can equal an instance of this class.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof OrderEmbeddedControlsId)) {
			return false;
		}
		OrderEmbeddedControlsId castOther = (OrderEmbeddedControlsId) other;

		// For each field, two nulls count as equal, one null makes the keys unequal, and otherwise
		// equals decides. BigDecimal.equals also compares scale, so operKey 1 and 1.0 make two
		// keys unequal.
		return (((getOrderId() == castOther.getOrderId()) || ((this.getOrderId() != null)
				&& (castOther.getOrderId() != null) && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || ((this.getOperKey() != null)
						&& (castOther.getOperKey() != null) && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || ((this.getStepKey() != null)
						&& (castOther.getStepKey() != null) && this.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getControlSeqNo() == castOther.getControlSeqNo()) || ((this.getControlSeqNo() != null)
						&& (castOther.getControlSeqNo() != null)
						&& this.getControlSeqNo().equals(castOther.getControlSeqNo()))));
	}

	/**
	 * Hashes the same four fields with null as 0, so keys equal under equals get equal hashes.
	 * With all fields null the result is 17 × 37⁴ = 31860737.
	 */
	public int hashCode() {
		int result = 17;

		// Int arithmetic wraps silently on overflow; the result stays consistent with equals
		// because the same inputs always give the same value.
		result = 37 * result + ((getOrderId() == null) ? 0 : this.getOrderId().hashCode());
		result = 37 * result + ((getOperKey() == null) ? 0 : this.getOperKey().hashCode());
		result = 37 * result + ((getStepKey() == null) ? 0 : this.getStepKey().hashCode());
		result = 37 * result + ((getControlSeqNo() == null) ? 0 : this.getControlSeqNo().hashCode());
		return result;
	}
}
