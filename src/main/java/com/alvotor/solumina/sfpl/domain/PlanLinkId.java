package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of a plan link: plan id, plan update number and link id.
 */
public class PlanLinkId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String planId;

	private BigDecimal planUpdtNo;

	private String linkId;

	// Constructors

	/** default constructor */
	public PlanLinkId() {
	}

	/** full constructor */
	public PlanLinkId(String planId, BigDecimal planUpdtNo, String linkId) {
		// Parts are stored as given; null parts are accepted and still compare and hash.
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.linkId = linkId;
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

	public String getLinkId() {
		return this.linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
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
		if (!(other instanceof PlanLinkId))
			return false;
		PlanLinkId castOther = (PlanLinkId) other;

		// The == test also covers two nulls, so equals is called only when both parts are
		// non-null.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getPlanUpdtNo() == castOther.getPlanUpdtNo()) || (this.getPlanUpdtNo() != null && castOther.getPlanUpdtNo() != null && this.getPlanUpdtNo().equals(castOther.getPlanUpdtNo())))
				&& ((this.getLinkId() == castOther.getLinkId()) || (this.getLinkId() != null && castOther.getLinkId() != null && this.getLinkId().equals(castOther.getLinkId())));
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
		result = 37 * result + (getLinkId() == null ? 0 : this.getLinkId().hashCode());
		return result;
	}

}
