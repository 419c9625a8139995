/*
 * Four-part composite key of an inspection plan id, its revision, a step id and an item id. Its
 * equals and hashCode compare all four fields by value and treat two nulls as equal. The fields
 * have public setters, so changing a key after it is placed in a HashSet or HashMap leaves it in
 * its old hash bucket, and lookups can then miss it.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChecklistInspItemId implements Serializable {

	private String inspPlanId;
	/**
	 * Compared by BigDecimal.equals, so revision 2 and revision 2.0 give keys that are not equal.
	 */
	private BigDecimal inspPlanRev;
	private String inspStepId;
	private String inspItemId;

	public ChecklistInspItemId() {
	}

	public ChecklistInspItemId(String inspPlanId, BigDecimal inspPlanRev,
			String inspStepId, String inspItemId) {
		this.inspPlanId = inspPlanId;
		this.inspPlanRev = inspPlanRev;
		this.inspStepId = inspStepId;
		this.inspItemId = inspItemId;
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

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof lets a subclass instance compare equal; ChecklistExecuteRulesId is not a
		// subclass, so it never equals this key even when its first four fields match.
		if (!(other instanceof ChecklistInspItemId))
			return false;
		ChecklistInspItemId castOther = (ChecklistInspItemId) other;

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
						.getInspItemId().equals(castOther.getInspItemId())));
	}

	/**
	 * Uses the same 17 and 37 scheme as the other keys; four null fields give 17*37^4 = 31860737.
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
		return result;
	}

}
