/*
 * Composite key of five String fields. equals compares them field by field, and hashCode combines
 * the same fields in the same order, so equal keys always hash alike. The setters change fields
 * that these methods read. A key must not be changed while it is stored in a hash-based
 * collection, or it will no longer be found.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class VariablesId implements Serializable {

	private String itemId;
	private String lotNo;
	private String serialNo;
	private String variableName;
	private String visibility;

	public VariablesId() { /* NOP */ }

	public VariablesId(
			String itemId,
			String lotNo,
			String serialNo,
			String variableName,
			String visibility
	) {
		this.itemId = itemId;
		this.lotNo = lotNo;
		this.serialNo = serialNo;
		this.variableName = variableName;
		this.visibility = visibility;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getLotNo() {
		return this.lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getVariableName() {
		return this.variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getVisibility() {
		return this.visibility;
	}

	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}

	/**
	 * A field matches when both references are the same, which covers both being null, or when
	 * both are non-null and String.equals agrees. The comparison is case-sensitive, so "A" and "a"
	 * in visibility differ. All five fields must match, and the instanceof test lets subclasses
	 * compare equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof VariablesId))
			return false;
		VariablesId castOther = (VariablesId) other;

		return ((this.getItemId() == castOther.getItemId()) || (this
				.getItemId() != null && castOther.getItemId() != null && this
				.getItemId().equals(castOther.getItemId())))
				&& ((this.getLotNo() == castOther.getLotNo()) || (this
				.getLotNo() != null && castOther.getLotNo() != null && this
				.getLotNo().equals(castOther.getLotNo())))
				&& ((this.getSerialNo() == castOther.getSerialNo()) || (this
				.getSerialNo() != null && castOther.getSerialNo() != null && this
				.getSerialNo().equals(castOther.getSerialNo())))
				&& ((this.getVariableName() == castOther.getVariableName()) || (this
				.getVariableName() != null
				&& castOther.getVariableName() != null && this
				.getVariableName().equals(castOther.getVariableName())))
				&& ((this.getVisibility() == castOther.getVisibility()) || (this
				.getVisibility() != null
				&& castOther.getVisibility() != null && this.getVisibility()
				.equals(castOther.getVisibility())));
	}

	/**
	 * Each step computes result = 37 * result + fieldHash, where a null field adds 0. With all
	 * five fields null the result runs 629, 23273, 861101, 31860737, 1178847269. Non-null strings
	 * can make it overflow and wrap, which does no harm to a hash.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getItemId() == null ? 0 : this.getItemId().hashCode());
		result = 37 * result
				+ (getLotNo() == null ? 0 : this.getLotNo().hashCode());
		result = 37 * result
				+ (getSerialNo() == null ? 0 : this.getSerialNo().hashCode());
		result = 37
				* result
				+ (getVariableName() == null ? 0 : this.getVariableName()
				.hashCode());
		result = 37 * result
				+ (getVisibility() == null ? 0 : this.getVisibility().hashCode());
		return result;
	}

}
