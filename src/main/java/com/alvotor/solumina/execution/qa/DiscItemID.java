package com.alvotor.solumina.execution.qa;

import java.math.BigDecimal;

/**
 * 
 * The id for a discrepancy item.
 * 
 */

public class DiscItemID {
	
	/**
	 * The discrepancy id.
	 */
	private String discId;
	
	/**
	 * The discrepancy line number. 
	 */
	private BigDecimal discLineNo;
	
	/**
	 * Constructor.
	 */
	public DiscItemID() {
		
	}
	
	/**
	 * Constructor.
	 * @param discId Discrepany id.
	 * @param discLineNo Discrepancy line number.
	 */
	public DiscItemID(String discId, BigDecimal discLineNo) {
		// Either field may be null; equals and hashCode treat a null field as a value that matches
		// only another null.
		this.discId = discId;
		this.discLineNo = discLineNo;
	}

	/**
	 * Get discrepanc id.
	 * @return Returns the discrepancy id.
	 */
	public String getDiscId() {
		return discId;
	}
	
	/**
	 * Set discrepancy id.
	 * @param discId Discrepancy to be set.
	 */
	public void setDiscId(String discId) {
		// Changing a field changes hashCode, so do not call a setter while this id is a key in a
		// hash-based map or set.
		this.discId = discId;
	}
	
	/**
	 * Get discrepancy line number.
	 * @return Returns the discrepancy line number.
	 */
	public BigDecimal getDiscLineNo() {
		return discLineNo;
	}
	
	/**
	 * Set discrepancy line number.
	 * @param discLineNo Discrepancy line number to be set.
	 */
	public void setDiscLineNo(BigDecimal discLineNo) {
		this.discLineNo = discLineNo;
	}

	/**
	 * Equals method.
	 * @param other Object to check against.
	 */
	public boolean equals(Object other) {
		// Two ids are equal only when both the discrepancy id and the line number match, with null
		// matching null.
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		// The instanceof check also excludes null, so the explicit null check above only
		// short-cuts that case.
		if (!(other instanceof DiscItemID)) {
			return false;
		}
		DiscItemID castOther = (DiscItemID) other;

		// BigDecimal.equals compares scale, so line numbers 1 and 1.0 are not equal and give
		// different ids.
		return ((this.getDiscId() == castOther.getDiscId()) || (this
				.getDiscId() != null
				&& castOther.getDiscId() != null && this.getDiscId()
				.equals(castOther.getDiscId())))
				&& ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this
						.getDiscLineNo() != null
						&& castOther.getDiscLineNo() != null && this
						.getDiscLineNo().equals(castOther.getDiscLineNo())));
	}

	/**
	 * Hashcode method.
	 */
	public int hashCode() {
		// Must stay consistent with equals: it hashes the same two fields, with 0 for null. For
		// example, id "A" with a null line number gives 37 * (37 * 17 + 65) + 0 = 25678.
		int result = 17;

		result = 37 * result
				+ (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37
				* result
				+ (getDiscLineNo() == null ? 0 : this.getDiscLineNo()
						.hashCode());
		return result;
	}
}
