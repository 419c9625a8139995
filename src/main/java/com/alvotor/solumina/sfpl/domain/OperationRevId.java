/*
 * Five-part key of an operation within a plan revision: plan id, three numeric revision parts and
 * the operation key. equals compares all five fields null-safely and hashCode folds the same five,
 * so equal keys give equal hashes. Unlike OperationDescId, this key carries no update number.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

public class OperationRevId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String planId;

	/**
	 * planVersion, planRevision and planAlterations are BigDecimal, so equality depends on scale
	 * as well as value: 2 and 2.0 make different keys.
	 */
	private BigDecimal planVersion;

	private BigDecimal planRevision;

	private BigDecimal planAlterations;

	private BigDecimal operKey;

	// Constructors

	/** default constructor */
	public OperationRevId() {
	}

	/** full constructor */
	public OperationRevId(String planId, BigDecimal planVersion,
			BigDecimal planRevision, BigDecimal planAlterations,
			BigDecimal operKey) {
		this.planId = planId;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlterations = planAlterations;
		this.operKey = operKey;
	}

	// Property accessors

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

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		// Null never equals a key, even one whose fields are all null.
		if ((other == null))
			return false;
		// The instanceof test admits subclasses, so a subclass instance holding the same five
		// values compares equal.
		if (!(other instanceof OperationRevId))
			return false;
		OperationRevId castOther = (OperationRevId) other;

		// Fields are tested in order, and the && chain stops at the first mismatch. A field
		// matches if both values are null, or both are non-null and equal.
		return ((this.getPlanId() == castOther.getPlanId()) || (this
				.getPlanId() != null
				&& castOther.getPlanId() != null && this.getPlanId().equals(
				castOther.getPlanId())))
				&& ((this.getPlanVersion() == castOther.getPlanVersion()) || (this
						.getPlanVersion() != null
						&& castOther.getPlanVersion() != null && this
						.getPlanVersion().equals(castOther.getPlanVersion())))
				&& ((this.getPlanRevision() == castOther.getPlanRevision()) || (this
						.getPlanRevision() != null
						&& castOther.getPlanRevision() != null && this
						.getPlanRevision().equals(castOther.getPlanRevision())))
				&& ((this.getPlanAlterations() == castOther
						.getPlanAlterations()) || (this.getPlanAlterations() != null
						&& castOther.getPlanAlterations() != null && this
						.getPlanAlterations().equals(
								castOther.getPlanAlterations())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this
						.getOperKey() != null
						&& castOther.getOperKey() != null && this
						.getOperKey().equals(castOther.getOperKey())));
	}

	/**
	 * Worked case with all five fields null: 17 becomes 629, then 23273, 861101, 31860737, and
	 * finally 1178847269. Real field hashes are added at each step and int overflow simply wraps,
	 * so the result can be negative.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37
				* result
				+ (getPlanVersion() == null ? 0 : this.getPlanVersion()
						.hashCode());
		result = 37
				* result
				+ (getPlanRevision() == null ? 0 : this.getPlanRevision()
						.hashCode());
		result = 37
				* result
				+ (getPlanAlterations() == null ? 0 : this.getPlanAlterations()
						.hashCode());
		result = 37 * result
				+ (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		return result;
	}

}
