package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a plan text: plan id, plan update number and text type.
 */
public class PlanTextId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String planId;

	private BigDecimal planUpdtNo;

	/**
	 * Part of the key, so the same plan update can hold one text per text type.
	 */
	private String textType;

	// Constructors

	/** default constructor */
	public PlanTextId() {
	}

	/** full constructor */
	public PlanTextId(String planId, BigDecimal planUpdtNo, String textType) {
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.textType = textType;
	}

	// Property accessors

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanUpdtNo() {
		return this.planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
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
		if (!(other instanceof PlanTextId))
			return false;
		PlanTextId castOther = (PlanTextId) other;

		// The == test also covers two nulls, so equals is called only when both parts are
		// non-null.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getPlanUpdtNo() == castOther.getPlanUpdtNo()) || (this.getPlanUpdtNo() != null && castOther.getPlanUpdtNo() != null && this.getPlanUpdtNo().equals(castOther.getPlanUpdtNo())))
				&& ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && castOther.getTextType() != null && this.getTextType().equals(castOther.getTextType())));
	}

	/**
	 * Uses the same three parts as equals, with null counted as 0, so equal keys give equal
	 * hashes. With every part null the result is 17 * 37^3 = 861101; larger values wrap around in
	 * int arithmetic.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getPlanUpdtNo() == null ? 0 : this.getPlanUpdtNo().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		return result;
	}

}
