/*
 * Forms a four-part composite key from planId, planUpdtNo, textType and objectDatColId, with
 * value-based identity. equals compares all four fields and treats null safely, and hashCode
 * combines the same four fields, so instances with equal fields behave as the same key in sets and
 * maps. All fields have setters, so a key's hash changes if it is edited after being stored in a
 * hash-based collection.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PlantextMmObjectsId implements Serializable {

	// Fields

	private String planId;
	/**
	 * BigDecimal.equals and hashCode both take scale into account, so a key holding 1 and one
	 * holding 1.0 are unequal and hash differently.
	 */
	private BigDecimal planUpdtNo;
	private String textType;
	private String objectDatColId;

	// Constructors

	/** default constructor */
	public PlantextMmObjectsId() {
	}

	/** full constructor */
	public PlantextMmObjectsId(String planId, BigDecimal planUpdtNo, String textType, String objectDatColId) {
		this.planId = planId;
		this.planUpdtNo = planUpdtNo;
		this.textType = textType;
		this.objectDatColId = objectDatColId;
	}

	// Property accessors

	public String getPlanId() {
		return this.planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public BigDecimal getPlanUpdtNo() {
		return this.planUpdtNo;
	}

	public void setPlanUpdtNo(BigDecimal planUpdtNo) {
		this.planUpdtNo = planUpdtNo;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	public String getObjectDatColId() {
		return this.objectDatColId;
	}

	public void setObjectDatColId(String objectDatColId) {
		this.objectDatColId = objectDatColId;
	}

	@Override
	public boolean equals(Object other) {
		// A reference check comes first, then the null and type checks; instanceof also accepts
		// subclasses.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlantextMmObjectsId))
			return false;
		PlantextMmObjectsId castOther = (PlantextMmObjectsId) other;

		// Each field matches when both sides hold the same reference, which covers both being
		// null, or when both are non-null and equal; one null and one non-null never match.
		return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this
				.getPlanId().equals(castOther.getPlanId())))
				&& ((this.getPlanUpdtNo() == castOther.getPlanUpdtNo()) || (this.getPlanUpdtNo() != null
						&& castOther.getPlanUpdtNo() != null && this.getPlanUpdtNo().equals(castOther.getPlanUpdtNo())))
				&& ((this.getTextType() == castOther.getTextType()) || (this.getTextType() != null && castOther.getTextType() != null && this
						.getTextType().equals(castOther.getTextType())))
				&& ((this.getObjectDatColId() == castOther.getObjectDatColId()) || (this.getObjectDatColId() != null
						&& castOther.getObjectDatColId() != null && this.getObjectDatColId().equals(castOther.getObjectDatColId())));
	}

	@Override
	public int hashCode() {
		// Seeding with 17 and multiplying by 37 before each field makes field order matter, and a
		// null field adds 0. With all four fields null the result is 17 × 37^4 = 31860737. Larger
		// values wrap silently in int arithmetic, which is harmless for a hash.
		int result = 17;

		result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
		result = 37 * result + (getPlanUpdtNo() == null ? 0 : this.getPlanUpdtNo().hashCode());
		result = 37 * result + (getTextType() == null ? 0 : this.getTextType().hashCode());
		result = 37 * result + (getObjectDatColId() == null ? 0 : this.getObjectDatColId().hashCode());
		return result;
	}

}
