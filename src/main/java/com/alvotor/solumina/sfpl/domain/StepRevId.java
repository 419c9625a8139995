/*
 * Composite key for a step revision built from six parts: plan id, plan version, revision,
 * alterations, operation key and step key. equals and hashCode both run over all six parts in the
 * same order, with null-tolerant comparisons, so instances can serve as map or set keys. All parts
 * are mutable through setters; changing one after the key has been placed in a hash-based
 * collection changes its hash code and the entry can no longer be found.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepRevId implements Serializable {

	/**
	 * Fixed at 1 so serialized keys stay readable only while the value is left unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String planId;
	private BigDecimal planVersion;
	private BigDecimal planRevision;
	private BigDecimal planAlterations;
	private BigDecimal operKey;
	private BigDecimal stepKey;

	public StepRevId() {
	}

	public StepRevId(String planId, BigDecimal planVersion, BigDecimal planRevision, BigDecimal planAlterations, BigDecimal operKey, BigDecimal stepKey) {
		this.planId = planId;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlterations = planAlterations;
		this.operKey = operKey;
		this.stepKey = stepKey;
	}

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanVersion() {
		return this.planVersion;
	}

	public void setPlanVersion(BigDecimal planVersion) {
		this.planVersion = planVersion;
	}

	public BigDecimal getPlanRevision() {
		return this.planRevision;
	}

	public void setPlanRevision(BigDecimal planRevision) {
		this.planRevision = planRevision;
	}

	public BigDecimal getPlanAlterations() {
		return this.planAlterations;
	}

	public void setPlanAlterations(BigDecimal planAlterations) {
		this.planAlterations = planAlterations;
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

	/**
	 * Two ids are equal only when all six parts match; a class that is not StepRevId, or null, is
	 * never equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof StepRevId))
			return false;
		StepRevId castOther = (StepRevId) other;

		// Each part matches when both references are identical (this covers both null) or both are
		// non-null and equal; one null against one non-null is a mismatch. BigDecimal.equals is
		// scale-sensitive, so planVersion 1 and 1.0 do not match here.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getPlanVersion() == castOther.getPlanVersion()) || (this.getPlanVersion() != null && castOther.getPlanVersion() != null && this.getPlanVersion().equals(
						castOther.getPlanVersion())))
				&& ((this.getPlanRevision() == castOther.getPlanRevision()) || (this.getPlanRevision() != null && castOther.getPlanRevision() != null && this.getPlanRevision().equals(
						castOther.getPlanRevision())))
				&& ((this.getPlanAlterations() == castOther.getPlanAlterations()) || (this.getPlanAlterations() != null && castOther.getPlanAlterations() != null && this.getPlanAlterations()
						.equals(castOther.getPlanAlterations())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each part in turn, multiplies by 37 and adds that part's hash, or
		// 0 for null. With planId null the first step gives 37*17 = 629 and a null planVersion
		// then gives 37*629 = 23273; int overflow wraps silently. Equal ids always give equal
		// results because the same parts feed both methods.
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getPlanVersion() == null ? 0 : this.getPlanVersion().hashCode());
		result = 37 * result + (getPlanRevision() == null ? 0 : this.getPlanRevision().hashCode());
		result = 37 * result + (getPlanAlterations() == null ? 0 : this.getPlanAlterations().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
		return result;
	}

}
