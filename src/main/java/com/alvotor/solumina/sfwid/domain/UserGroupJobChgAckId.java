/*
 * Composite key of five fields: a String user id, a String plan id and three BigDecimal plan
 * numbers. equals compares them field by field and hashCode matches it, so keys holding the same
 * values find each other in hash-based collections. The setters change fields that both methods
 * read. A key must therefore not be changed while it sits in a HashMap or HashSet, or lookups will
 * miss it.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserGroupJobChgAckId implements Serializable {

	private String userid;
	private String planId;
	private BigDecimal planVersion;
	private BigDecimal planRevision;
	private BigDecimal planAlterations;

	public UserGroupJobChgAckId() { /* NOP */ }

	public UserGroupJobChgAckId(
			String userid,
			String planId,
			BigDecimal planVersion,
			BigDecimal planRevision,
			BigDecimal planAlterations
	) {
		this.userid = userid;
		this.planId = planId;
		this.planVersion = planVersion;
		this.planRevision = planRevision;
		this.planAlterations = planAlterations;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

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

	/**
	 * A field matches if both sides hold the same reference, which covers both being null, or if
	 * both are non-null and equal. A null on only one side fails the match. BigDecimal.equals
	 * counts scale, so a planVersion of 1.0 does not equal 1.00. All five fields must match, and
	 * the instanceof test admits subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof UserGroupJobChgAckId))
			return false;
		UserGroupJobChgAckId castOther = (UserGroupJobChgAckId) other;

		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && castOther
				.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getPlanId() == castOther.getPlanId()) || (this
				.getPlanId() != null && castOther.getPlanId() != null && this
				.getPlanId().equals(castOther.getPlanId())))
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
						castOther.getPlanAlterations())));
	}

	/**
	 * Folds each field in the same order as equals, using result = 37 * result + fieldHash, where
	 * a null field adds 0. With all five fields null the result runs 629, 23273, 861101, 31860737,
	 * then 1178847269. BigDecimal hashes follow the same scale rule as equals. Int overflow wraps
	 * silently, which does no harm to a hash.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getUserid() == null ? 0 : this.getUserid().hashCode());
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
		return result;
	}

}
