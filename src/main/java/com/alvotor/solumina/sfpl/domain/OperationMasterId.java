/*
 * Two-part key of plan id and operation key, with null-tolerant equals and a hashCode built from
 * the same two fields.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

public class OperationMasterId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String planId;

	/**
	 * May be null; equals and hashCode treat null as a value of its own.
	 */
	private BigDecimal operKey;

	// Constructors

	/** default constructor */
	public OperationMasterId() {
	}

	/** full constructor */
	public OperationMasterId(String planId, BigDecimal operKey) {
		this.planId = planId;
		this.operKey = operKey;
	}

	// Property accessors

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OperationMasterId))
			return false;
		OperationMasterId castOther = (OperationMasterId) other;

		// Both fields must match. For example, an equal planId with operKey 5 against 5.00 is
		// unequal, because BigDecimal.equals counts scale.
		return ((this.getPlanId() == castOther.getPlanId()) || (this
				.getPlanId() != null
				&& castOther.getPlanId() != null && this.getPlanId().equals(
				castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this
						.getOperKey() != null
						&& castOther.getOperKey() != null && this
						.getOperKey().equals(castOther.getOperKey())));
	}

	/**
	 * With both fields null this returns 17*37*37 = 23273. Otherwise each field's hash is added
	 * after multiplying by 37, wrapping on overflow.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result
				+ (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		return result;
	}

}
