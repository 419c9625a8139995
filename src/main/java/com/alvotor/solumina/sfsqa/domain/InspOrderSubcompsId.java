/*
 * Holds a five-part key of plain strings linking an inspection order to a build item and unit and
 * to a subcomponent item and unit. It is built empty and filled by setters, or built with all five
 * values at once. Two keys are equal exactly when every field pair matches, with null matching
 * only null, and hashCode follows the same fields.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderSubcompsId implements Serializable {

	/**
	 * Any of the five fields may be null; none is checked or trimmed, and all five take part in
	 * equals and hashCode.
	 */
	private String inspOrderId;
	private String buildItemId;
	private String buildUnitId;
	private String subcompItemId;
	private String subcompUnitId;

	// Constructors

	/** default constructor */
	public InspOrderSubcompsId() {
	}

	/** full constructor */
	public InspOrderSubcompsId(String inspOrderId, String buildItemId,
			String buildUnitId, String subcompItemId, String subcompUnitId) {
		this.inspOrderId = inspOrderId;
		this.buildItemId = buildItemId;
		this.buildUnitId = buildUnitId;
		this.subcompItemId = subcompItemId;
		this.subcompUnitId = subcompUnitId;
	}

	// Property accessors

	public String getInspOrderId() {
		return this.inspOrderId;
	}

	/**
	 * A setter changes the hash code, so a key altered after it is put in a HashMap or HashSet is
	 * no longer found there.
	 */
	public void setInspOrderId(String inspOrderId) {
		this.inspOrderId = inspOrderId;
	}

	public String getBuildItemId() {
		return this.buildItemId;
	}

	public void setBuildItemId(String buildItemId) {
		this.buildItemId = buildItemId;
	}

	public String getBuildUnitId() {
		return this.buildUnitId;
	}

	public void setBuildUnitId(String buildUnitId) {
		this.buildUnitId = buildUnitId;
	}

	public String getSubcompItemId() {
		return this.subcompItemId;
	}

	public void setSubcompItemId(String subcompItemId) {
		this.subcompItemId = subcompItemId;
	}

	public String getSubcompUnitId() {
		return this.subcompUnitId;
	}

	public void setSubcompUnitId(String subcompUnitId) {
		this.subcompUnitId = subcompUnitId;
	}

	/**
	 * Accepts any InspOrderSubcompsId, including a subclass instance, and returns false for null
	 * or any other type.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof InspOrderSubcompsId))
			return false;
		InspOrderSubcompsId castOther = (InspOrderSubcompsId) other;

		// For each field, == matches two nulls, and otherwise both values must be non-null and
		// equal; inspOrderId null on one side and "A" on the other fails the whole test.
		return ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
				.getInspOrderId() != null
				&& castOther.getInspOrderId() != null && this.getInspOrderId()
				.equals(castOther.getInspOrderId())))
				&& ((this.getBuildItemId() == castOther.getBuildItemId()) || (this
						.getBuildItemId() != null
						&& castOther.getBuildItemId() != null && this
						.getBuildItemId().equals(castOther.getBuildItemId())))
				&& ((this.getBuildUnitId() == castOther.getBuildUnitId()) || (this
						.getBuildUnitId() != null
						&& castOther.getBuildUnitId() != null && this
						.getBuildUnitId().equals(castOther.getBuildUnitId())))
				&& ((this.getSubcompItemId() == castOther.getSubcompItemId()) || (this
						.getSubcompItemId() != null
						&& castOther.getSubcompItemId() != null && this
						.getSubcompItemId().equals(
								castOther.getSubcompItemId())))
				&& ((this.getSubcompUnitId() == castOther.getSubcompUnitId()) || (this
						.getSubcompUnitId() != null
						&& castOther.getSubcompUnitId() != null && this
						.getSubcompUnitId()
						.equals(castOther.getSubcompUnitId())));
	}

	/**
	 * Folds fields in equals order as 37 * result + field hash, using 0 for null; all nulls give
	 * 17 * 37^5 = 1178847269, and larger sums wrap silently in int arithmetic.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getInspOrderId() == null ? 0 : this.getInspOrderId()
						.hashCode());
		result = 37
				* result
				+ (getBuildItemId() == null ? 0 : this.getBuildItemId()
						.hashCode());
		result = 37
				* result
				+ (getBuildUnitId() == null ? 0 : this.getBuildUnitId()
						.hashCode());
		result = 37
				* result
				+ (getSubcompItemId() == null ? 0 : this.getSubcompItemId()
						.hashCode());
		result = 37
				* result
				+ (getSubcompUnitId() == null ? 0 : this.getSubcompUnitId()
						.hashCode());
		return result;
	}

}
