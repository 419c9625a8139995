/*
 * Composite key of four values, planId, planUpdtNo, subjectNo and itemId, with value-based equals
 * and hashCode, so that equal keys match in hash-based collections. Both methods read the fields
 * through the getters and treat null as a value of its own.
 */
package com.alvotor.solumina.sfor.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SfplPlanSubjectPartId implements Serializable {

	private String planId;
	private BigDecimal planUpdtNo;
	private BigDecimal subjectNo;
	private String itemId;
	
	public SfplPlanSubjectPartId() {
	}
	
	public SfplPlanSubjectPartId(String planId, BigDecimal planUpdtNo, BigDecimal subjectNo, String itemId) {
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.subjectNo = subjectNo;
		this.itemId = itemId;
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

	public BigDecimal getSubjectNo() {
		return subjectNo;
	}

	public void setSubjectNo(BigDecimal subjectNo) {
		this.subjectNo = subjectNo;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public boolean equals(Object other) {
		// Returns at once for the same instance; the null and instanceof checks then reject other
		// types, while subclasses still pass the instanceof test.
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}

		if (!(other instanceof SfplPlanSubjectPartId)) {
			return false;
		}

		SfplPlanSubjectPartId castOther = (SfplPlanSubjectPartId) other;

		// A field matches when both sides are the same reference, which includes both being null,
		// or when both are non-null and equal; a null on one side only fails the match. BigDecimal
		// equals also compares scale, so a subjectNo of 1.0 does not match one of 1.00.
		return (this.getPlanId() == castOther.getPlanId()
				|| (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(
						castOther.getPlanId())))
				&& (this.getPlanUpdtNo() == castOther.getPlanUpdtNo()
						|| (this.getPlanUpdtNo() != null && castOther.getPlanUpdtNo() != null && this.getPlanUpdtNo()
								.equals(castOther.getPlanUpdtNo())))
				&& (this.getSubjectNo() == castOther.getSubjectNo()
						|| (this.getSubjectNo() != null && castOther.getSubjectNo() != null && this.getSubjectNo()
								.equals(castOther.getSubjectNo())))
				&& (this.getItemId() == castOther.getItemId()
						|| (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(
								castOther.getItemId())));

	}

	@Override
	public int hashCode() {
		// Folds the four field hashes in the same order equals checks them, multiplying the
		// running value by 37 at each step and adding 0 for a null field; an id with all four
		// fields null hashes to 17 times 37 to the fourth, 31860737.
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getPlanUpdtNo() == null ? 0 : this.getPlanUpdtNo().hashCode());
		result = 37 * result + (getSubjectNo() == null ? 0 : this.getSubjectNo().hashCode());
		result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());

		return result;
	}
}
