/*
 * Serves as the composite key of a step buyoff, built from planId, operKey, stepKey, stepUpdtNo
 * and buyoffId. equals and hashCode both read the same five parts through the getters. Two ids are
 * therefore equal exactly when each pair of parts is both null or equal, and equal ids always
 * produce equal hash codes.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepBuyoffId implements Serializable {

	private String planId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private BigDecimal stepUpdtNo;
	private String buyoffId;

	public StepBuyoffId() {
	}

	/**
	 * Stores the five parts as given, with no null check. The no-argument constructor leaves them
	 * all null instead.
	 */
	public StepBuyoffId(String planId, BigDecimal operKey, BigDecimal stepKey,
			BigDecimal stepUpdtNo, String buyoffId) {
		this.planId = planId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.buyoffId = buyoffId;
	}


	public String getPlanId() {
		return planId;
	}

	/**
	 * Setters change the parts hashCode reads, so an id must not be mutated while it is a key in a
	 * hash-based collection.
	 */
	public void setPlanId(String planId) {
		this.planId = planId;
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

	public BigDecimal getStepUpdtNo() {
		return this.stepUpdtNo;
	}

	public void setStepUpdtNo(BigDecimal stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	public String getBuyoffId() {
		return this.buyoffId;
	}

	public void setBuyoffId(String buyoffId) {
		this.buyoffId = buyoffId;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StepBuyoffId))
			return false;
		StepBuyoffId castOther = (StepBuyoffId) other;

		// BigDecimal.equals counts scale, so operKey values of 1 and 1.0 make two otherwise
		// identical ids unequal.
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
						.getStepUpdtNo().equals(castOther.getStepUpdtNo())))
				&& ((this.getBuyoffId() == castOther.getBuyoffId()) || (this
						.getBuyoffId() != null
						&& castOther.getBuyoffId() != null && this
						.getBuyoffId().equals(castOther.getBuyoffId())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds in each part as 37 * result + partHash, with null adding 0. With
		// all five parts null the result is 17 * 37^5 = 1178847269, which still fits in an int.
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
		result = 37 * result
				+ (getBuyoffId() == null ? 0 : this.getBuyoffId().hashCode());
		return result;
	}

}
