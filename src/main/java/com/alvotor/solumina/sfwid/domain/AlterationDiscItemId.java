/*
 * A value object of three parts whose equals and hashCode both use altId, discId and discLineNo
 * with null-safe checks. Two instances holding the same values are interchangeable as map or set
 * keys. Changing a part after an instance is placed in a hashed collection leaves it filed under
 * its old hash.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class AlterationDiscItemId implements Serializable {

	// Fields

	private String altId;
	private String discId;
	private BigDecimal discLineNo;

	// Constructors

	/** default constructor */
	public AlterationDiscItemId() {
	}

	/** full constructor */
	public AlterationDiscItemId(String altId, String discId,
			BigDecimal discLineNo) {
		this.altId = altId;
		this.discId = discId;
		this.discLineNo = discLineNo;
	}

	// Property accessors

	public String getAltId() {
		return this.altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public BigDecimal getDiscLineNo() {
		return this.discLineNo;
	}

	public void setDiscLineNo(BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlterationDiscItemId))
			return false;
		AlterationDiscItemId castOther = (AlterationDiscItemId) other;

		// Each part matches if both are the same reference, including both null, or both are
		// non-null and equal. BigDecimal equality counts scale, so line numbers 1.0 and 1.00
		// differ.
		return ((this.getAltId() == castOther.getAltId()) || (this.getAltId() != null
				&& castOther.getAltId() != null && this.getAltId().equals(
				castOther.getAltId())))
				&& ((this.getDiscId() == castOther.getDiscId()) || (this
						.getDiscId() != null
						&& castOther.getDiscId() != null && this.getDiscId()
						.equals(castOther.getDiscId())))
				&& ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this
						.getDiscLineNo() != null
						&& castOther.getDiscLineNo() != null && this
						.getDiscLineNo().equals(castOther.getDiscLineNo())));
	}

	@Override
	public int hashCode() {
		// Starts at 17, then for each part in order multiplies by 37 and adds that part's hash, or
		// 0 for null. With all three parts null the result is 17*37*37*37 = 861101.
		int result = 17;

		result = 37 * result
				+ (getAltId() == null ? 0 : this.getAltId().hashCode());
		result = 37 * result
				+ (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37
				* result
				+ (getDiscLineNo() == null ? 0 : this.getDiscLineNo()
						.hashCode());
		return result;
	}

}
