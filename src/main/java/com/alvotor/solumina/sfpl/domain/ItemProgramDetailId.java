package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * Composite key of an item's program detail: the item id, the program and the work location id.
 * Equality and hash use all three parts, so a key must not change while it sits in a hash-based
 * set or map.
 */
public class ItemProgramDetailId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String itemId;

	private String program;

	private String locationId;

	// Constructors

	/** default constructor */
	public ItemProgramDetailId() {
	}

	/** full constructor */
	public ItemProgramDetailId(String itemId, String program, String locationId) {
		this.itemId = itemId;
		this.program = program;
		this.locationId = locationId;
	}

	// Property accessors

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

	public String getLocationId() {
		return this.locationId;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	/**
	 * Two keys are equal when every part matches, where two nulls count as a match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof admits subclasses, so a subclass with the same three parts compares equal.
		if (!(other instanceof ItemProgramDetailId))
			return false;
		ItemProgramDetailId castOther = (ItemProgramDetailId) other;

		// The == test covers both parts being null; otherwise both must be set and equal by value.
		// A null part never matches a set one.
		return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
				&& ((this.getProgram() == castOther.getProgram()) || (this.getProgram() != null && castOther.getProgram() != null && this.getProgram().equals(castOther.getProgram())))
				&& ((this.getLocationId() == castOther.getLocationId()) || (this.getLocationId() != null && castOther.getLocationId() != null && this.getLocationId().equals(castOther.getLocationId())));
	}

	public int hashCode() {
		// Seed 17, times 37 per part, in equals order; a null part adds 0. With all three parts
		// null: 17 → 629 → 23,273 → 861,101.
		int result = 17;

		result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
		result = 37 * result + (getProgram() == null ? 0 : this.getProgram().hashCode());
		result = 37 * result + (getLocationId() == null ? 0 : this.getLocationId().hashCode());
		return result;
	}

}
