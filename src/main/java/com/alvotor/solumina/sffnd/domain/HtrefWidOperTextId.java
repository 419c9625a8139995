package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a hyperlink reference in work order operation text
 * (SFFND_HTREF_WID_OPER_TEXT): order, operation key, step key, reference id and text type.
 */
public class HtrefWidOperTextId implements Serializable {

	/** Serial version ID */
	private static final long serialVersionUID = 1L;

	/** order ID */
	private String orderId;

	/** operation key */
	private BigDecimal operKey;

	/** step key */
	private BigDecimal stepKey;

	/** reference ID */
	private String refId;

	/** text type */
	private String textType;

	/**
	 * Default constructor; every part stays null until set.
	 */
	public HtrefWidOperTextId() {
	}

	/**
	 * Constructor taking every part of the key.
	 * @param orderId order ID
	 * @param operKey operation key
	 * @param stepKey step key
	 * @param refId reference ID
	 * @param textType text type
	 */
	public HtrefWidOperTextId(String orderId, BigDecimal operKey, BigDecimal stepKey, String refId, String textType) {
		// Every argument is stored as given; a null part is allowed and matches only another null
		// in equals.
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.refId = refId;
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

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	/**
	 * Each part matches when both are null or both are equal; a null part never matches a
	 * non-null one.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// With the instanceof test that follows, a null argument is rejected twice, so removing
		// either check alone keeps the result false.
		if (other == null) {
			return false;
		}
		// instanceof lets a subclass instance compare equal to this key.
		if (!(other instanceof HtrefWidOperTextId)) {
			return false;
		}
		HtrefWidOperTextId castOther = (HtrefWidOperTextId) other;
		// The parts are compared in key order: order, operation key, step key, reference id and
		// text type. BigDecimal.equals counts scale, so a stepKey of 5 and one of 5.0 are
		// different keys.
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null
					&& castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null
					&& castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null
					&& castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null
					&& castOther.getRefId() != null && this.getRefId().equals(castOther.getRefId())))
				&& ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null
					&& castOther.getTextType() != null && this.getTextType().equals(castOther.getTextType())));
	}

	/**
	 * Uses the same parts as equals, in the same order, with null as 0.
	 */
	@Override
	public int hashCode() {
		// With all five parts null, the result is 17, then 629, 23273, 861101, 31860737 and
		// 1178847269. With real values the int overflows and wraps, which only changes the hash
		// value. Any part added to equals must also be added here.
		int result = 17;
		result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getRefId() == null ? 0 : this.getRefId().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		return result;
	}

}
