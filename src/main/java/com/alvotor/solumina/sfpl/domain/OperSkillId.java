/*
 * Composite key for a skill record, made of the three fields that also form OperationDescId plus a
 * skill category string. equals and hashCode both read the same four fields through the getters,
 * so equal keys give equal hashes, which hash-based sets and maps rely on.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

public class OperSkillId implements java.io.Serializable {

	// Fields

	private String planId;

	/**
	 * BigDecimal key fields compare with BigDecimal.equals, which counts scale: operKey 1 and
	 * operKey 1.0 give unequal keys.
	 */
	private BigDecimal operKey;

	private BigDecimal operUpdtNo;

	private String skillCategory;

	// Constructors

	/** default constructor */
	public OperSkillId() {
	}

	/** full constructor */
	public OperSkillId(
			String planId,
			BigDecimal operKey,
			BigDecimal operUpdtNo,
			String skillCategory) {
		this.planId = planId;
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.skillCategory = skillCategory;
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

	public BigDecimal getOperUpdtNo() {
		return this.operUpdtNo;
	}

	public void setOperUpdtNo(BigDecimal operUpdtNo) {
		this.operUpdtNo = operUpdtNo;
	}

	public String getSkillCategory() {
		return this.skillCategory;
	}

	public void setSkillCategory(String skillCategory) {
		this.skillCategory = skillCategory;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OperSkillId))
			return false;
		OperSkillId castOther = (OperSkillId) other;

		// Each field matches when both values are the same reference (including both null) or both
		// are non-null and equal; one null and one set value never match.
		return ((this.getPlanId() == castOther.getPlanId()) || (this
				.getPlanId() != null
				&& castOther.getPlanId() != null && this.getPlanId().equals(
				castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this
						.getOperKey() != null
						&& castOther.getOperKey() != null && this
						.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getOperUpdtNo() == castOther.getOperUpdtNo()) || (this
						.getOperUpdtNo() != null
						&& castOther.getOperUpdtNo() != null && this
						.getOperUpdtNo().equals(castOther.getOperUpdtNo())))
				&& ((this.getSkillCategory() == castOther.getSkillCategory()) || (this
						.getSkillCategory() != null
						&& castOther.getSkillCategory() != null && this
						.getSkillCategory()
						.equals(castOther.getSkillCategory())));
	}

	/**
	 * Folds the fields in order as result = 37 * result + fieldHash, with null counted as 0. With
	 * every field null this gives 17*37=629, then 23273, then 861101, and finally 31860737. Int
	 * overflow on real values simply wraps.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result
				+ (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37
				* result
				+ (getOperUpdtNo() == null ? 0 : this.getOperUpdtNo()
						.hashCode());
		result = 37
				* result
				+ (getSkillCategory() == null ? 0 : this.getSkillCategory()
						.hashCode());
		return result;
	}

}
