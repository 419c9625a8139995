/*
 * Key made of a work package id, an inspection plan id and a plan revision number. It is compared
 * field by field and hashed the same way so it can serve as a lookup key.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite Primary Key of PwpInspPlanXref.
 *
 */
public class PwpInspPlanXrefId implements Serializable {

	private String pwpId;
	private String inspPlanId;
	/**
	 * BigDecimal equals and hashCode are scale-sensitive, so revision 1 and revision 1.0 are
	 * different keys here, even though compareTo would call them equal.
	 */
	private BigDecimal inspPlanRev;

	public PwpInspPlanXrefId() {
	}

	public PwpInspPlanXrefId(String pwpId, String inspPlanId, BigDecimal inspPlanRev) {
		this.pwpId = pwpId;
		this.inspPlanId = inspPlanId;
		this.inspPlanRev = inspPlanRev;
	}

	public String getPwpId() {
		return this.pwpId;
	}

	public void setPwpId(String pwpId) {
		this.pwpId = pwpId;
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

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PwpInspPlanXrefId))
			return false;
		PwpInspPlanXrefId castOther = (PwpInspPlanXrefId) other;

		// The two strings and the revision each match on a shared reference (covering both null)
		// or on equals. A null against a non-null value never matches.
		return ((this.getPwpId() == castOther.getPwpId()) || (this.getPwpId() != null && castOther.getPwpId() != null && this
				.getPwpId().equals(castOther.getPwpId())))
				&& ((this.getInspPlanId() == castOther.getInspPlanId()) || (this
				.getInspPlanId() != null
						&& castOther.getInspPlanId() != null && this
						.getInspPlanId().equals(castOther.getInspPlanId())))
				&& ((this.getInspPlanRev() == castOther.getInspPlanRev()) || (this
				.getInspPlanRev() != null
						&& castOther.getInspPlanRev() != null && this
						.getInspPlanRev().equals(castOther.getInspPlanRev())));
	}

	public int hashCode() {
		// With all fields null the result is 861101. The revision's BigDecimal hash depends on its
		// scale, which stays consistent with equals.
		int result = 17;

		result = 37 * result
				+ (getPwpId() == null ? 0 : this.getPwpId().hashCode());
		result = 37
				* result
				+ (getInspPlanId() == null ? 0 : this.getInspPlanId()
				.hashCode());
		result = 37
				* result
				+ (getInspPlanRev() == null ? 0 : this.getInspPlanRev()
				.hashCode());
		return result;
	}

}
