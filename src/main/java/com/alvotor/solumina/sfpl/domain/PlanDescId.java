/*
 * Composite key for a plan record: a text id plus a BigDecimal update number, compared and hashed
 * by value, so two instances holding equal parts act as the same key in sets and maps.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlanDescId implements Serializable {
	private String planId;
	private BigDecimal planUpdtNo;

	public PlanDescId() {
	}

	public PlanDescId(String planId, BigDecimal planUpdtNo) {
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanUpdtNo() {
		return planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlanDescId))
			return false;
		PlanDescId castOther = (PlanDescId) other;

		// Null-safe per part, and two nulls match. BigDecimal equals checks scale, so update
		// numbers 1 and 1.0 make the keys unequal.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(
				castOther.getPlanId())))
				&& ((this.getPlanUpdtNo() == castOther.getPlanUpdtNo()) || (this.getPlanUpdtNo() != null && castOther.getPlanUpdtNo() != null && this
						.getPlanUpdtNo().equals(castOther.getPlanUpdtNo())));
	}

	public int hashCode() {
		int result = 17;

		// Combines both parts, with a null part counting as 0; BigDecimal hashes scale too, which
		// keeps it consistent with equals.
		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getPlanUpdtNo() == null ? 0 : this.getPlanUpdtNo().hashCode());
		return result;
	}

}
