/*
 * Composite key of plan id, operation key and operation update number, with null-tolerant
 * field-wise equals and a matching hashCode.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

public class OperationDescId implements java.io.Serializable {

	// Fields

	private String planId;

	private BigDecimal operKey;

	/**
	 * Part of the key, so two ids with the same plan id and operation key but different update
	 * numbers are unequal.
	 */
	private BigDecimal operUpdtNo;

	// Constructors

	/** default constructor */
	public OperationDescId() {
	}

	/** full constructor */
	public OperationDescId(String planId, BigDecimal operKey,
			BigDecimal operUpdtNo) {
		this.planId = planId;
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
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

	public BigDecimal getOperUpdtNo() {
		return this.operUpdtNo;
	}

	public void setOperUpdtNo(BigDecimal operUpdtNo) {
		this.operUpdtNo = operUpdtNo;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		// Any object that is not an OperationDescId never equals this key, including an
		// OperSkillId holding the same three values.
		if ((other == null))
			return false;
		if (!(other instanceof OperationDescId))
			return false;
		OperationDescId castOther = (OperationDescId) other;

		return ((this.getPlanId() == castOther.getPlanId()) || (this
				.getPlanId() != null
				&& castOther.getPlanId() != null && this.getPlanId().equals(
				castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this
						.getOperKey() != null
						&& castOther.getOperKey() != null && this
						.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getOperUpdtNo() == castOther.getOperUpdtNo()) || (this
						.getOperUpdtNo() != null
						&& castOther.getOperUpdtNo() != null && this
						.getOperUpdtNo().equals(castOther.getOperUpdtNo())));
	}

	/**
	 * Uses the same 17/37 fold as the other keys, here over three fields. With all fields null the
	 * result is 861101, which is 17*37*37*37.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result
				+ (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37
				* result
				+ (getOperUpdtNo() == null ? 0 : this.getOperUpdtNo()
						.hashCode());
		return result;
	}

}
