/*
 * Identifies one operation text by plan id, operation key, operation update number and text type,
 * where the two numeric parts are BigDecimal. Both equals and hashCode read every part through the
 * getters. A key built by the constructor and one filled by the setters therefore match when their
 * values, including each BigDecimal's scale, are the same.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key of an operation text: plan id, operation key, operation update number and text
 * type.
 */
public class OperationTextId implements Serializable {

	private static final long serialVersionUID = 1L;

	// Fields

	private String planId;

	private BigDecimal operKey;

	private BigDecimal operUpdtNo;

	private String textType;

	// Constructors

	/** default constructor */
	public OperationTextId() {
	}

	/** full constructor */
	public OperationTextId(String planId, BigDecimal operKey, BigDecimal operUpdtNo, String textType) {
		// Stores the arguments as given, with no checks. Nulls are accepted, and each BigDecimal
		// keeps the scale it was created with, which later decides equality.
		this.planId = planId;
		this.operKey = operKey;
		this.operUpdtNo = operUpdtNo;
		this.textType = textType;
	}

	// Property accessors

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getOperKey() {
		return this.operKey;
	}

	/**
	 * Changing operKey or operUpdtNo, including only its scale, changes the hash, so a key must
	 * not be modified while it sits in a hash-based set or map.
	 */
	public void setOperKey(BigDecimal operKey) {
		this.operKey = operKey;
	}

	public BigDecimal getOperUpdtNo() {
		return this.operUpdtNo;
	}

	public void setOperUpdtNo(BigDecimal operUpdtNo) {
		this.operUpdtNo = operUpdtNo;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	/**
	 * Two keys are equal when every part matches, where two nulls count as a match. A BigDecimal
	 * part is compared with equals, so 1 and 1.0 differ.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OperationTextId))
			return false;
		OperationTextId castOther = (OperationTextId) other;

		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
				&& ((this.getOperUpdtNo() == castOther.getOperUpdtNo()) || (this.getOperUpdtNo() != null && castOther.getOperUpdtNo() != null && this.getOperUpdtNo().equals(castOther.getOperUpdtNo())))
				&& ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && castOther.getTextType() != null && this.getTextType().equals(castOther.getTextType())));
	}

	/**
	 * BigDecimal.hashCode also depends on scale, so 1 and 1.0 hash apart, which keeps the hash in
	 * line with equals. The parts fold in order, each step multiplying by 37 and adding the part's
	 * hash or 0 for null. With all four parts null the result is 17*37^4 = 31860737.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
		result = 37 * result + (getOperUpdtNo() == null ? 0 : this.getOperUpdtNo().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		return result;
	}

}
