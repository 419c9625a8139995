/*
 * Holds the six values that together identify one record: order, oper key, step key, lot, serial
 * and buyoff. The constructor or the setters fill the fields, and equals and hashCode read them
 * back through the getters, so two instances with the same six values match and hash alike. A key
 * must not be changed while it sits in a hash-based collection, because its hash would move and
 * lookups would miss it.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RejectSrloperBuyoffsId implements Serializable {
	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String lotId;
	private String serialId;
	private String buyoffId;

	/**
	 * Leaves every field null; such an instance equals any other instance whose six fields are all
	 * null.
	 */
	public RejectSrloperBuyoffsId() {
		super();
	}

	public RejectSrloperBuyoffsId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String buyoffId) {
		super();
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.lotId = lotId;
		this.serialId = serialId;
		this.buyoffId = buyoffId;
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

	public String getLotId() {
		return this.lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public String getSerialId() {
		return this.serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getBuyoffId() {
		return this.buyoffId;
	}

	public void setBuyoffId(String buyoffId) {
		this.buyoffId = buyoffId;
	}

	/**
	 * Each field counts as equal when both sides are null, or when both are non-null and equal; a
	 * null on one side only gives false. BigDecimal.equals also compares scale, so an operKey of
	 * 1.0 and one of 1.00 make two keys unequal.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof RejectSrloperBuyoffsId)) {
			return false;
		}
		RejectSrloperBuyoffsId castOther = (RejectSrloperBuyoffsId) other;

		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this
				.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this
						.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this
						.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getLotId() == castOther.getLotId()) || (this.getLotId() != null && castOther.getLotId() != null && this.getLotId()
						.equals(castOther.getLotId())))
				&& ((this.getSerialId() == castOther.getSerialId()) || (this.getSerialId() != null && castOther.getSerialId() != null && this
						.getSerialId().equals(castOther.getSerialId())))
				&& ((this.getBuyoffId() == castOther.getBuyoffId()) || (this.getBuyoffId() != null && castOther.getBuyoffId() != null && this
						.getBuyoffId().equals(castOther.getBuyoffId())));
	}

	/**
	 * Starts at 17, and for each field multiplies by 37 and adds that field's hash, or 0 for null,
	 * letting int overflow wrap. With all six fields null the result is 17 times 37^6 wrapped to
	 * an int, 667675993. It uses the same six fields as equals, so equal keys always hash alike.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getLotId() == null ? 0 : this.getLotId().hashCode());
		result = 37 * result + (getSerialId() == null ? 0 : this.getSerialId().hashCode());
		result = 37 * result + (getBuyoffId() == null ? 0 : this.getBuyoffId().hashCode());
		return result;
	}

}
