/*
 * Holds the four values that identify a StepDesc, which stores one in its id field, and gives them
 * value equality. equals matches when each of the four fields is pairwise equal or both null, and
 * hashCode folds the same four fields in the same order.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepDescId implements Serializable {

	private String planId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private BigDecimal stepUpdtNo;

	public StepDescId() {
	}

	public StepDescId(String planId, BigDecimal operKey, BigDecimal stepKey,
			BigDecimal stepUpdtNo) {
		this.planId = planId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public BigDecimal getOperKey() {
		return operKey;
	}

	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}
	public BigDecimal getStepKey() {
		return stepKey;
	}

	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}
	public BigDecimal getStepUpdtNo() {
		return stepUpdtNo;
	}

	/**
	 * Setters change fields that equals and hashCode read, so a key must not be altered while it
	 * sits in a hash-based collection.
	 */
	public void setStepUpdtNo(BigDecimal stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}
	

	/**
	 * BigDecimal.equals compares scale as well as value, so a stepUpdtNo of 2 does not match 2.0,
	 * and keys from different sources must share a scale to match.
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof StepDescId))
			return false;
		StepDescId castOther = (StepDescId) other;

		return ((this.getPlanId() == castOther.getPlanId()) || (this
				.getPlanId() != null
				&& castOther.getPlanId() != null && this.getPlanId().equals(
				castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this
						.getOperKey() != null
						&& castOther.getOperKey() != null && this.getOperKey()
						.equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this
						.getStepKey() != null
						&& castOther.getStepKey() != null && this.getStepKey()
						.equals(castOther.getStepKey())))
				&& ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this
						.getStepUpdtNo() != null
						&& castOther.getStepUpdtNo() != null && this
						.getStepUpdtNo().equals(castOther.getStepUpdtNo())));
	}

	/**
	 * Uses the same seed-17, multiply-by-37 scheme in the field order of equals, with null adding
	 * 0; with all four fields null the result is 17 times 37 to the fourth power, 31860737.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result
				+ (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result
				+ (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37
				* result
				+ (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo()
						.hashCode());
		return result;
	}
}
