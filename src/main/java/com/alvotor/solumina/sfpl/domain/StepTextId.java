/*
 * Composite key for a step text made of plan id, operation key, step key, step update number and
 * text type. Because update number and text type are part of the key, one step can carry several
 * text entries that differ only in those two parts. equals and hashCode cover the same five parts
 * in the same order with null-tolerant comparisons, and the setters make the key mutable.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape and it changes
 * whenever the class does.
 */
public class StepTextId implements Serializable {

	private String planId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private BigDecimal stepUpdtNo;
	private String textType;

	public StepTextId() {
	}

	public StepTextId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String textType) {
		this.planId = planId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.textType = textType;
	}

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

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	/**
	 * Overrides Object.equals even without the annotation because the signature matches; any
	 * object that is not a StepTextId, including null, is unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StepTextId))
			return false;
		StepTextId castOther = (StepTextId) other;

		// Each of the five parts matches when both references are identical or both non-null and
		// equal; a single null is a mismatch, and BigDecimal parts with different scale (3 versus
		// 3.00) do not match.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this.getStepUpdtNo() != null && castOther.getStepUpdtNo() != null && this.getStepUpdtNo().equals(
						castOther.getStepUpdtNo()))) && ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && castOther.getTextType() != null && this.getTextType().equals(castOther.getTextType())));
	}

	/**
	 * Folds the five parts into an int by result = 37*result + partHash, using 0 for null and
	 * starting from 17. For example a null planId then a null operKey give 629 and then 23273;
	 * larger values wrap on int overflow.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		return result;
	}

}
