/*
 * Composite key for a substitution variable: the same five parts as a step text key (plan id,
 * operation key, step key, step update number, text type) plus a tag. The tag separates several
 * variables that belong to the same step text. equals and hashCode run over all six parts in the
 * same order with null-tolerant comparisons, and every part can be changed through setters.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepTextSubvarId implements Serializable {

	private String planId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private BigDecimal stepUpdtNo;
	private String textType;
	/**
	 * The extra part beyond the step text key; two variables of one text differ only here.
	 */
	private String tag;

	public StepTextSubvarId() {
	}

	public StepTextSubvarId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String textType, String tag) {
		this.planId = planId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.textType = textType;
		this.tag = tag;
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

	public String getTag() {
		return this.tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Requires the other object to be a StepTextSubvarId, so it never equals a StepTextId even
	 * when the first five parts match, since neither class extends the other.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StepTextSubvarId))
			return false;
		StepTextSubvarId castOther = (StepTextSubvarId) other;

		// Each part matches when both references are identical or both non-null and equal; one
		// null against a value fails, and BigDecimal parts compare scale too, so stepKey 10 and
		// 10.0 differ.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this.getStepUpdtNo() != null && castOther.getStepUpdtNo() != null && this.getStepUpdtNo().equals(
						castOther.getStepUpdtNo()))) && ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && castOther.getTextType() != null && this.getTextType().equals(
						castOther.getTextType())))
				&& ((this.getTag() == castOther.getTag()) || (this.getTag() != null && castOther.getTag() != null && this.getTag().equals(castOther.getTag())));
	}

	/**
	 * Same fold as the step text key with the tag added last: start at 17, then for each part
	 * multiply by 37 and add its hash or 0. Two keys with the same five text parts but tags "A"
	 * and "B" differ only in the last addition, by "B".hashCode() minus "A".hashCode(), which is
	 * 1.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		result = 37 * result + (getTag() == null ? 0 : this.getTag().hashCode());
		return result;
	}

}
