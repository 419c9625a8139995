/*
 * Holds the four strings that identify one parent–child pairing by part number and change on each
 * side, and compares and hashes them by value, so two separately built instances with equal fields
 * act as one key. The constructors and accessors only read and write those fields. equals and
 * hashCode are the only logic, and both read the fields through the getters in the same order.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class EngBomId implements Serializable {

	private String partNo;
	private String partChg;
	private String parentPartNo;
	private String parentPartChg;

	public EngBomId() {
	}

	public EngBomId(String partNo, String partChg, String parentPartNo,
			String parentPartChg) {
		this.partNo = partNo;
		this.partChg = partChg;
		this.parentPartNo = parentPartNo;
		this.parentPartChg = parentPartChg;
	}

	public String getPartNo() {
		return this.partNo;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return this.partChg;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

	public String getParentPartNo() {
		return this.parentPartNo;
	}

	public void setParentPartNo(String parentPartNo) {
		this.parentPartNo = parentPartNo;
	}

	public String getParentPartChg() {
		return this.parentPartChg;
	}

	public void setParentPartChg(String parentPartChg) {
		this.parentPartChg = parentPartChg;
	}

	/**
	 * Two fields match when both are null, or when both are non-null and equal, so a null never
	 * matches a string; because of instanceof, a subclass instance can compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EngBomId))
			return false;
		EngBomId castOther = (EngBomId) other;

		return ((this.getPartNo() == castOther.getPartNo()) || (this
				.getPartNo() != null
				&& castOther.getPartNo() != null && this.getPartNo().equals(
				castOther.getPartNo())))
				&& ((this.getPartChg() == castOther.getPartChg()) || (this
						.getPartChg() != null
						&& castOther.getPartChg() != null && this.getPartChg()
						.equals(castOther.getPartChg())))
				&& ((this.getParentPartNo() == castOther.getParentPartNo()) || (this
						.getParentPartNo() != null
						&& castOther.getParentPartNo() != null && this
						.getParentPartNo().equals(castOther.getParentPartNo())))
				&& ((this.getParentPartChg() == castOther.getParentPartChg()) || (this
						.getParentPartChg() != null
						&& castOther.getParentPartChg() != null && this
						.getParentPartChg().equals(
								castOther.getParentPartChg())));
	}

	/**
	 * Each field feeds 37*result plus its hash, with null counting as 0, so field order changes
	 * the hash; with all four fields null the result is 17*37^4 = 31860737, and larger sums wrap
	 * silently in int arithmetic. Setters change fields used here, so do not change an instance
	 * while it sits in a hash-based set or map.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getPartNo() == null ? 0 : this.getPartNo().hashCode());
		result = 37 * result
				+ (getPartChg() == null ? 0 : this.getPartChg().hashCode());
		result = 37
				* result
				+ (getParentPartNo() == null ? 0 : this.getParentPartNo()
						.hashCode());
		result = 37
				* result
				+ (getParentPartChg() == null ? 0 : this.getParentPartChg()
						.hashCode());
		return result;
	}

}
