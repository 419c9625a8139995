/*
 * Holds the five parts of a step tool key and defines value equality over them, so two instances
 * built from the same parts match in hash-based collections. equals and hashCode read the same
 * five getters, which keeps equal keys at equal hash codes. Every part can change through its
 * setter. A key must not change while it is stored in a HashMap or HashSet, or it will no longer
 * be found under its new hash.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a step tool: plan id, operation key, step key, step update number and the
 * step tool id.
 */
public class StepToolId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String planId;

	/**
	 * The numeric key parts are BigDecimal, and both its equals and its hashCode include scale, so
	 * callers must build them with one consistent scale.
	 */
	private BigDecimal operKey;

	private BigDecimal stepKey;

	private BigDecimal stepUpdtNo;

	private String toolId;

	// Constructors

	/** default constructor */
	public StepToolId() {
	}

	/** full constructor */
	public StepToolId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String toolId) {
		// Stores each part as given with no null check; the default constructor instead leaves all
		// five null, and two all-null keys are equal.
		this.planId = planId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.toolId = toolId;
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

	public String getToolId() {
		return this.toolId;
	}

	public void setToolId(String toolId) {
		this.toolId = toolId;
	}

	/**
	 * Two keys are equal when every part matches, where two nulls count as a match. A BigDecimal
	 * part is compared with equals, so 1 and 1.0 differ.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StepToolId))
			return false;
		StepToolId castOther = (StepToolId) other;

		// Each part is first tested with ==, which matches the same instance; equals runs only
		// when both sides are non-null, so a null on one side alone gives false without a
		// NullPointerException.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this.getStepUpdtNo() != null && castOther.getStepUpdtNo() != null && this.getStepUpdtNo().equals(castOther.getStepUpdtNo())))
				&& ((this.getToolId() == castOther.getToolId()) || (this.getToolId() != null && castOther.getToolId() != null && this.getToolId().equals(castOther.getToolId())));
	}

	public int hashCode() {
		// With every part null each step adds 0, giving 17 times 37 to the fifth, 1178847269; with
		// real parts the int arithmetic can overflow and wraps silently.
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		result = 37 * result + (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode());
		result = 37 * result + (getToolId() == null ? 0 : this.getToolId().hashCode());
		return result;
	}

}
