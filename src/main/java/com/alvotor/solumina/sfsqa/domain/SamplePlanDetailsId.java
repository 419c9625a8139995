/*
 * Two-string key pairing a sampling plan id with a detail id. Its equals and hashCode are
 * value-based, so equal pairs hash alike.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * Composite Primary Key of SamplePlanDetails.
 *
 */
public class SamplePlanDetailsId implements Serializable {

	private String samplePlanId;
	private String samplePlanDetailId;

	/**
	 * Both fields start null. Set them before putting the key in a hash collection, since changing
	 * a field afterwards changes the hash.
	 */
	public SamplePlanDetailsId() {
	}

	public SamplePlanDetailsId(String samplePlanId, String samplePlanDetailId) {
		this.samplePlanId = samplePlanId;
		this.samplePlanDetailId = samplePlanDetailId;
	}

	public String getSamplePlanId() {
		return this.samplePlanId;
	}

	public void setSamplePlanId(String samplePlanId) {
		this.samplePlanId = samplePlanId;
	}

	public String getSamplePlanDetailId() {
		return this.samplePlanDetailId;
	}

	public void setSamplePlanDetailId(String samplePlanDetailId) {
		this.samplePlanDetailId = samplePlanDetailId;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof SamplePlanDetailsId))
			return false;
		SamplePlanDetailsId castOther = (SamplePlanDetailsId) other;

		// A field matches on a shared reference (so both null match) or on String.equals, and both
		// fields must match.
		return ((this.getSamplePlanId() == castOther.getSamplePlanId()) || (this
				.getSamplePlanId() != null
						&& castOther.getSamplePlanId() != null && this
						.getSamplePlanId().equals(castOther.getSamplePlanId())))
				&& ((this.getSamplePlanDetailId() == castOther
						.getSamplePlanDetailId()) || (this
						.getSamplePlanDetailId() != null
						&& castOther.getSamplePlanDetailId() != null && this
						.getSamplePlanDetailId().equals(
								castOther.getSamplePlanDetailId())));
	}

	public int hashCode() {
		// Worked example: plan id "A" (hash 65) and detail id "B" (hash 66) give (37*17+65)*37+66
		// = 25744.
		int result = 17;

		result = 37
				* result
				+ (getSamplePlanId() == null ? 0 : this.getSamplePlanId()
						.hashCode());
		result = 37
				* result
				+ (getSamplePlanDetailId() == null ? 0 : this
						.getSamplePlanDetailId().hashCode());
		return result;
	}

}
