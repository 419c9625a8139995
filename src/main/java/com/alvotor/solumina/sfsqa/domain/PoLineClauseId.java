/*
 * Value object naming one clause on a purchase-order line by three strings (poId, poLineItem,
 * poClause). Its equals and hashCode both use all three fields, so instances can serve as keys in
 * maps or members of sets.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * Composite Primary Key of PoLineClause.
 *
 */
public class PoLineClauseId implements Serializable {


	private String poId;
	private String poLineItem;
	private String poClause;

	/**
	 * Leaves all three fields null for the setters to fill. Two keys that are both still empty
	 * compare equal, because null matches null in equals.
	 */
	public PoLineClauseId() {
	}

	public PoLineClauseId(String poId, String poLineItem, String poClause) {
		this.poId = poId;
		this.poLineItem = poLineItem;
		this.poClause = poClause;
	}

	public String getPoId() {
		return this.poId;
	}

	public void setPoId(String poId) {
		this.poId = poId;
	}

	public String getPoLineItem() {
		return this.poLineItem;
	}

	public void setPoLineItem(String poLineItem) {
		this.poLineItem = poLineItem;
	}

	public String getPoClause() {
		return this.poClause;
	}

	public void setPoClause(String poClause) {
		this.poClause = poClause;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PoLineClauseId))
			return false;
		PoLineClauseId castOther = (PoLineClauseId) other;

		// For each field, a match is either the same reference (which covers both being null) or
		// both non-null with String.equals agreeing. A null on one side only never matches, and
		// all three fields must match.
		return ((this.getPoId() == castOther.getPoId()) || (this.getPoId() != null && castOther.getPoId() != null && this
				.getPoId().equals(castOther.getPoId())))
				&& ((this.getPoLineItem() == castOther.getPoLineItem()) || (this
						.getPoLineItem() != null
						&& castOther.getPoLineItem() != null && this
						.getPoLineItem().equals(castOther.getPoLineItem())))
				&& ((this.getPoClause() == castOther.getPoClause()) || (this
						.getPoClause() != null
						&& castOther.getPoClause() != null && this
						.getPoClause().equals(castOther.getPoClause())));
	}

	public int hashCode() {
		// Starts at 17 and folds in each field as 37*result plus its hash, with null counting as
		// 0. With all three null the result is 17*37*37*37 = 861101. Any field added to equals
		// must be added here too, or equal keys could hash apart.
		int result = 17;

		result = 37 * result
				+ (getPoId() == null ? 0 : this.getPoId().hashCode());
		result = 37
				* result
				+ (getPoLineItem() == null ? 0 : this.getPoLineItem()
						.hashCode());
		result = 37 * result
				+ (getPoClause() == null ? 0 : this.getPoClause().hashCode());
		return result;
	}

}
