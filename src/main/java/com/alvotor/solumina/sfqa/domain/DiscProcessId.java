/*
 * Combines discId, discLineNo and processType into a value key for DiscProcess, with equality and
 * hash taken over all three fields.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * DiscProcessId entity.
 */

public class DiscProcessId implements Serializable {

	// Fields

	private String discId;
	private BigDecimal discLineNo;
	private String processType;

	// Constructors

	/** default constructor */
	public DiscProcessId() {
	}

	/** full constructor */
	public DiscProcessId(String discId, BigDecimal discLineNo, String processType) {
		this.discId = discId;
		this.discLineNo = discLineNo;
		this.processType = processType;
	}

	// Property accessors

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

	public String getProcessType() {
		return this.processType;
	}

	public void setProcessType(String processType) {
		this.processType = processType;
	}

	/**
	 * Each of the three fields must be the same reference or non-null and equal. discLineNo is
	 * compared with BigDecimal.equals, which also compares scale, so ids with line numbers 1 and
	 * 1.0 are not equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DiscProcessId))
			return false;
		DiscProcessId castOther = (DiscProcessId) other;

		return ((this.getDiscId() == castOther.getDiscId()) || (this
				.getDiscId() != null
				&& castOther.getDiscId() != null && this.getDiscId().equals(
				castOther.getDiscId())))
				&& ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this
						.getDiscLineNo() != null
						&& castOther.getDiscLineNo() != null && this
						.getDiscLineNo().equals(castOther.getDiscLineNo())))
				&& ((this.getProcessType() == castOther.getProcessType()) || (this
						.getProcessType() != null
						&& castOther.getProcessType() != null && this
						.getProcessType().equals(castOther.getProcessType())));
	}

	/**
	 * Uses the same 17/37 fold as DiscNotificationId over three fields, with null counting as 0.
	 * BigDecimal.hashCode also depends on scale, which keeps this hash consistent with equals.
	 * Calling any setter changes the hash, so an id already held in a hash-based collection must
	 * not be modified.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getDiscId() == null ? 0 : this.getDiscId().hashCode());
		result = 37
				* result
				+ (getDiscLineNo() == null ? 0 : this.getDiscLineNo()
						.hashCode());
		result = 37
				* result
				+ (getProcessType() == null ? 0 : this.getProcessType()
						.hashCode());
		return result;
	}

}
