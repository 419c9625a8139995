/*
 * Composite key of an audit plan id and an item id, whose equals and hashCode compare both fields
 * by value, null-safely.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class AuditProcessId implements Serializable {

	private String auditPlanId;
	private String itemId;

	public AuditProcessId() {
	}

	public AuditProcessId(String auditPlanId, String itemId) {
		this.auditPlanId = auditPlanId;
		this.itemId = itemId;
	}

	public String getAuditPlanId() {
		return this.auditPlanId;
	}

	public void setAuditPlanId(String auditPlanId) {
		this.auditPlanId = auditPlanId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AuditProcessId))
			return false;
		AuditProcessId castOther = (AuditProcessId) other;

		// A field matches when both sides are null, or both are non-null and equal by
		// String.equals; one null against one non-null never matches.
		return ((this.getAuditPlanId() == castOther.getAuditPlanId()) || (this
				.getAuditPlanId() != null
				&& castOther.getAuditPlanId() != null && this
				.getAuditPlanId().equals(castOther.getAuditPlanId())))
				&& ((this.getItemId() == castOther.getItemId()) || (this
						.getItemId() != null
						&& castOther.getItemId() != null && this.getItemId()
						.equals(castOther.getItemId())));
	}

	public int hashCode() {
		int result = 17;

		// Starts at 17 and folds in each field as 37 times the running value plus its hash, null
		// counting as 0; two nulls give 37*17 = 629, then 37*629 = 23273.
		result = 37
				* result
				+ (getAuditPlanId() == null ? 0 : this.getAuditPlanId()
						.hashCode());
		result = 37 * result
				+ (getItemId() == null ? 0 : this.getItemId().hashCode());
		return result;
	}

}
