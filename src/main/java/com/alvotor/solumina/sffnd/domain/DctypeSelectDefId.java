/*
 * Serializable value object pairing two strings, with equals and hashCode defined over both fields
 * together so that two instances built separately with the same strings match. Both setters change
 * state that the hash depends on.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class DctypeSelectDefId implements Serializable {

	// Fields

	private String stdDatcolId;
	private String dcValue;

	// Constructors

	/** default constructor */
	public DctypeSelectDefId() {
	}

	/** full constructor */
	public DctypeSelectDefId(String stdDatcolId, String dcValue) {
		this.stdDatcolId = stdDatcolId;
		this.dcValue = dcValue;
	}

	// Property accessors

	public String getStdDatcolId() {
		return this.stdDatcolId;
	}

	public void setStdDatcolId(String stdDatcolId) {
		this.stdDatcolId = stdDatcolId;
	}

	public String getDcValue() {
		return this.dcValue;
	}

	public void setDcValue(String dcValue) {
		this.dcValue = dcValue;
	}

	/**
	 * Two ids are equal only when each field is null on both sides or equal by String.equals on
	 * both, so an id with one null field never equals one where that field is set.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DctypeSelectDefId))
			return false;
		DctypeSelectDefId castOther = (DctypeSelectDefId) other;

		return ((this.getStdDatcolId() == castOther.getStdDatcolId()) || (this
				.getStdDatcolId() != null
				&& castOther.getStdDatcolId() != null && this.getStdDatcolId()
				.equals(castOther.getStdDatcolId())))
				&& ((this.getDcValue() == castOther.getDcValue()) || (this
						.getDcValue() != null
						&& castOther.getDcValue() != null && this.getDcValue()
						.equals(castOther.getDcValue())));
	}

	/**
	 * Starts at 17 and folds in each field as 37*result plus its hash, with null counting as 0;
	 * with both fields null the result is 37*629 = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getStdDatcolId() == null ? 0 : this.getStdDatcolId()
						.hashCode());
		result = 37 * result
				+ (getDcValue() == null ? 0 : this.getDcValue().hashCode());
		return result;
	}

}
