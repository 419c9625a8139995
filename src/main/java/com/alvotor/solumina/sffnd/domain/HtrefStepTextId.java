package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * Composite key of a hyperlink reference in plan step text (SFFND_HTREF_STEP_TEXT): reference id,
 * plan, operation key, step key, step update number and text type.
 */
public class HtrefStepTextId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String refId;
	private String planId;
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private BigDecimal stepUpdtNo;
	private String textType;

	public HtrefStepTextId() {
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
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
	 * Each part matches when both are null or both are equal (BigDecimal parts compare with their
	 * scale).
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so no separate null check is needed.
		if (!(other instanceof HtrefStepTextId)) {
			return false;
		}
		HtrefStepTextId castOther = (HtrefStepTextId) other;
		// Objects.equals treats two nulls as equal. The three BigDecimal parts compare with scale,
		// so an operKey of 10 does not match 10.0.
		return Objects.equals(refId, castOther.refId)
				&& Objects.equals(planId, castOther.planId)
				&& Objects.equals(operKey, castOther.operKey)
				&& Objects.equals(stepKey, castOther.stepKey)
				&& Objects.equals(stepUpdtNo, castOther.stepUpdtNo)
				&& Objects.equals(textType, castOther.textType);
	}

	@Override
	public int hashCode() {
		// Must list exactly the fields compared in equals, or equal keys could land in different
		// hash buckets.
		return Objects.hash(refId, planId, operKey, stepKey, stepUpdtNo, textType);
	}
}
