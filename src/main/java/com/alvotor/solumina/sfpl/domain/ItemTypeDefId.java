package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * Composite key of an item type definition: the item type and its subtype. Equality and hash use
 * both fields, so a key must not change while it sits in a hash-based set or map.
 */
public class ItemTypeDefId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String itemType;

	private String itemSubtype;

	// Constructors

	/** default constructor */
	public ItemTypeDefId() {
	}

	/** full constructor */
	public ItemTypeDefId(String itemType, String itemSubtype) {
		this.itemType = itemType;
		this.itemSubtype = itemSubtype;
	}

	// Property accessors

	public String getItemType() {
		return this.itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemSubtype() {
		return this.itemSubtype;
	}

	public void setItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	/**
	 * Two keys are equal when type and subtype both match, where two nulls count as a match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ItemTypeDefId))
			return false;
		ItemTypeDefId castOther = (ItemTypeDefId) other;

		// The == test covers both parts being null; otherwise both must be set and equal by value.
		// Type null with subtype "X" therefore never equals type "" with subtype "X".
		return ((this.getItemType() == castOther.getItemType()) || (this.getItemType() != null
				&& castOther.getItemType() != null && this.getItemType().equals(castOther.getItemType())))
				&& ((this.getItemSubtype() == castOther.getItemSubtype()) || (this.getItemSubtype() != null
						&& castOther.getItemSubtype() != null && this.getItemSubtype().equals(castOther.getItemSubtype())));
	}

	public int hashCode() {
		// Seed 17, times 37 per part; a null part adds 0. With type "A" (hash 65) and a null
		// subtype: (37·17 + 65)·37 = 694·37 = 25,678.
		int result = 17;

		result = 37 * result + (getItemType() == null ? 0 : this.getItemType().hashCode());
		result = 37 * result + (getItemSubtype() == null ? 0 : this.getItemSubtype().hashCode());
		return result;
	}

}
