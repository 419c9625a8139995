package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * Composite key of an item hold: the hold id, the item id, the program and the supplier code (the
 * work location the hold applies to). Program and supplier code may be ANY.
 */
public class ItemHoldId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String holdId;

	private String itemId;

	private String program;

	private String supplierCode;

	// Constructors

	/** default constructor */
	public ItemHoldId() {
	}

	/** full constructor */
	public ItemHoldId(String holdId, String itemId, String program, String supplierCode) {
		this.holdId = holdId;
		this.itemId = itemId;
		this.program = program;
		this.supplierCode = supplierCode;
	}

	// Property accessors

	public String getHoldId() {
		return this.holdId;
	}

	/**
	 * Changing any part while the key sits in a hash-based set or map leaves it under its old
	 * hash, where lookups miss it.
	 */
	public void setHoldId(String holdId) {
		this.holdId = holdId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getProgram() {
		return this.program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getSupplierCode() {
		return this.supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	/**
	 * Two keys are equal when every part matches, where two nulls count as a match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof admits subclasses, so a subclass with the same four parts compares equal.
		if (!(other instanceof ItemHoldId))
			return false;
		ItemHoldId castOther = (ItemHoldId) other;

		// The == test covers both parts being null, as well as the same String instance. Otherwise
		// both parts must be non-null and equal by value, so a null part never equals a set one.
		return ((this.getHoldId() == castOther.getHoldId()) || (this.getHoldId() != null && castOther.getHoldId() != null && this.getHoldId().equals(castOther.getHoldId())))
				&& ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
				&& ((this.getProgram() == castOther.getProgram()) || (this.getProgram() != null && castOther.getProgram() != null && this.getProgram().equals(castOther.getProgram())))
				&& ((this.getSupplierCode() == castOther.getSupplierCode()) || (this.getSupplierCode() != null && castOther.getSupplierCode() != null && this.getSupplierCode().equals(castOther.getSupplierCode())));
	}

	public int hashCode() {
		// Seeds 17 and multiplies by 37 per part, in the same order equals checks them, so equal
		// keys hash alike. A null part adds 0. With all four parts null the hash is 17·37⁴ =
		// 31,860,737.
		int result = 17;

		result = 37 * result + (getHoldId() == null ? 0 : this.getHoldId().hashCode());
		result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
		result = 37 * result + (getProgram() == null ? 0 : this.getProgram().hashCode());
		result = 37 * result + (getSupplierCode() == null ? 0 : this.getSupplierCode().hashCode());
		return result;
	}

}
