/*
 * Five-part composite key of an inspection plan id, its revision, a step id, an item id and a
 * clause. Its equals and hashCode compare all five fields by value, treating two nulls as equal.
 * The first four fields match ChecklistInspItemId one for one, with poClause added as a fifth
 * part. Fields stay mutable through setters, so altering a key while it sits in a hashed
 * collection changes its hash.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChecklistExecuteRulesId implements Serializable {

	private String inspPlanId;
	/**
	 * Compared with BigDecimal.equals, which counts scale, so revisions 1.0 and 1.00 make unequal
	 * keys.
	 */
	private BigDecimal inspPlanRev;
	private String inspStepId;
	private String inspItemId;
	private String poClause;

	public ChecklistExecuteRulesId() {
	}

	public ChecklistExecuteRulesId(String inspPlanId, BigDecimal inspPlanRev,
			String inspStepId, String inspItemId, String poClause) {
		this.inspPlanId = inspPlanId;
		this.inspPlanRev = inspPlanRev;
		this.inspStepId = inspStepId;
		this.inspItemId = inspItemId;
		this.poClause = poClause;
	}

	public String getInspPlanId() {
		return this.inspPlanId;
	}

	public void setInspPlanId(String inspPlanId) {
		this.inspPlanId = inspPlanId;
	}

	public BigDecimal getInspPlanRev() {
		return this.inspPlanRev;
	}

	public void setInspPlanRev(BigDecimal inspPlanRev) {
		this.inspPlanRev = inspPlanRev;
	}

	public String getInspStepId() {
		return this.inspStepId;
	}

	public void setInspStepId(String inspStepId) {
		this.inspStepId = inspStepId;
	}

	public String getInspItemId() {
		return this.inspItemId;
	}

	public void setInspItemId(String inspItemId) {
		this.inspItemId = inspItemId;
	}

	public String getPoClause() {
		return this.poClause;
	}

	public void setPoClause(String poClause) {
		this.poClause = poClause;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ChecklistExecuteRulesId))
			return false;
		ChecklistExecuteRulesId castOther = (ChecklistExecuteRulesId) other;

		// Each field matches only when both sides are null, or both are non-null and equal; all
		// five must match.
		return ((this.getInspPlanId() == castOther.getInspPlanId()) || (this
				.getInspPlanId() != null
				&& castOther.getInspPlanId() != null && this
				.getInspPlanId().equals(castOther.getInspPlanId())))
				&& ((this.getInspPlanRev() == castOther.getInspPlanRev()) || (this
						.getInspPlanRev() != null
						&& castOther.getInspPlanRev() != null && this
						.getInspPlanRev().equals(castOther.getInspPlanRev())))
				&& ((this.getInspStepId() == castOther.getInspStepId()) || (this
						.getInspStepId() != null
						&& castOther.getInspStepId() != null && this
						.getInspStepId().equals(castOther.getInspStepId())))
				&& ((this.getInspItemId() == castOther.getInspItemId()) || (this
						.getInspItemId() != null
						&& castOther.getInspItemId() != null && this
						.getInspItemId().equals(castOther.getInspItemId())))
				&& ((this.getPoClause() == castOther.getPoClause()) || (this
						.getPoClause() != null
						&& castOther.getPoClause() != null && this
						.getPoClause().equals(castOther.getPoClause())));
	}

	/**
	 * Folds in the fields in the order plan id, revision, step id, item id, clause as result =
	 * 37*result + hash, with null as 0. With all five null this gives 17*37^5 = 1178847269, and
	 * larger values wrap silently in int arithmetic.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getInspPlanId() == null ? 0 : this.getInspPlanId()
						.hashCode());
		result = 37
				* result
				+ (getInspPlanRev() == null ? 0 : this.getInspPlanRev()
						.hashCode());
		result = 37
				* result
				+ (getInspStepId() == null ? 0 : this.getInspStepId()
						.hashCode());
		result = 37
				* result
				+ (getInspItemId() == null ? 0 : this.getInspItemId()
						.hashCode());
		result = 37 * result
				+ (getPoClause() == null ? 0 : this.getPoClause().hashCode());
		return result;
	}

}
