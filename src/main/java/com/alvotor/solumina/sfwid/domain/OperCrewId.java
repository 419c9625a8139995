/*
 * Holds the five values that together identify one crew assignment and compares them field by
 * field. Two separately built instances naming the same order, operation, step, skill category and
 * user therefore act as one key in hash-based collections. The no-argument constructor leaves
 * every field null until the setters run.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of an OperCrew row (SFWID_OPER_CREW): the operation (order id, operation key,
 * step key), the skill category and the user of the crew assignment.
 */
public class OperCrewId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderId;
	/**
	 * BigDecimal.equals also compares scale, so an operKey of 10 and one of 10.0 give unequal ids
	 * with different hashes; stepKey behaves the same way.
	 */
	private BigDecimal operKey;
	private BigDecimal stepKey;
	private String skillCategory;
	private String userid;

	public OperCrewId() {
	}

	public OperCrewId(String orderId, BigDecimal operKey, BigDecimal stepKey, String skillCategory, String userid) {
		this.orderId = orderId;
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.skillCategory = skillCategory;
		this.userid = userid;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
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

	public String getSkillCategory() {
		return this.skillCategory;
	}

	public void setSkillCategory(String skillCategory) {
		this.skillCategory = skillCategory;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		// All fields stay mutable, so an id already stored in a hash set or map must not be
		// changed, or it will no longer be found.
		this.userid = userid;
	}

	/**
	 * Two ids are equal when all fields match, a null matching only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof OperCrewId)) {
			return false;
		}
		OperCrewId castOther = (OperCrewId) other;
		// Each clause is true when both values are the same reference, which covers both being
		// null, or when this side is non-null and equals the other. A null on this side therefore
		// matches only a null. Evaluation stops at the first field that differs.
		return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
				&& ((this.getSkillCategory() == castOther.getSkillCategory()) || (this.getSkillCategory() != null && this.getSkillCategory().equals(castOther.getSkillCategory())))
				&& ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())));
	}

	/**
	 * Uses the same fields as equals, a null field adding 0.
	 */
	@Override
	public int hashCode() {
		// Starts at 17 and folds in each field, in the same order as equals, with a factor of 37.
		// With every field null the result is 17 × 37^5 = 1,178,847,269. Real string hashes
		// overflow int and wrap silently, which is harmless.
		int result = 17;
		result = 37 * result + (getOrderId() == null ? 0 : getOrderId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : getOperKey().hashCode());
		result = 37 * result + (getStepKey() == null ? 0 : getStepKey().hashCode());
		result = 37 * result + (getSkillCategory() == null ? 0 : getSkillCategory().hashCode());
		result = 37 * result + (getUserid() == null ? 0 : getUserid().hashCode());
		return result;
	}
}
