/*
 * Composite key of six fields, compared by value and used as the id of SerialOperItems. equals and
 * hashCode walk the same six fields in the same order and treat null alike, so keys that are equal
 * always produce the same hash. The fields stay mutable through setters. Changing a key while it
 * sits in a hash-based set or map changes its hash, and later lookups will no longer find it.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SerialOperItemsId implements Serializable {

	private String orderId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String lotId;
	private String serialId;
	private String partDatColId;

	public SerialOperItemsId() {
	}

	public SerialOperItemsId(String orderId, BigDecimal operKey, BigDecimal stepKey, String lotId, String serialId, String partDatColId) {
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.lotId = lotId;
		this.serialId = serialId;
		this.partDatColId = partDatColId;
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

	public String getPartDatColId() {
		return this.partDatColId;
	}

	public void setPartDatColId(String partDatColId) {
		this.partDatColId = partDatColId;
	}

	/**
	 * For each field, both sides null counts as a match; a null on one side only is a mismatch.
	 * instanceof lets subclass instances compare equal to this class.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof SerialOperItemsId)) {
			return false;
		}
		SerialOperItemsId castOther = (SerialOperItemsId) other;

		// BigDecimal.equals also compares scale, so an operKey or stepKey of 10 on one side and
		// 10.0 on the other makes the two keys unequal.
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId()
				.equals(castOther.getOrderId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this
						.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this
						.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getLotId() == castOther.getLotId()) || (this.getLotId() != null && castOther.getLotId() != null && this.getLotId().equals(
						castOther.getLotId())))
				&& ((this.getSerialId() == castOther.getSerialId()) || (this.getSerialId() != null && castOther.getSerialId() != null && this
						.getSerialId().equals(castOther.getSerialId())))
				&& ((this.getPartDatColId() == castOther.getPartDatColId()) || (this.getPartDatColId() != null && castOther.getPartDatColId() != null && this
						.getPartDatColId().equals(castOther.getPartDatColId())));
	}

	/**
	 * Starts at 17; for each field it multiplies by 37 and adds that field's hash, or 0 for null,
	 * with int overflow simply wrapping. Example: with only orderId set and its hash h, the first
	 * step gives 37*17+h = 629+h, which is then multiplied by 37 five more times.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getLotId() == null ? 0 : this.getLotId().hashCode());
		result = 37 * result + (getSerialId() == null ? 0 : this.getSerialId().hashCode());
		result = 37 * result + (getPartDatColId() == null ? 0 : this.getPartDatColId().hashCode());
		return result;
	}

}
