/*
 * Acts as a composite key of four values: plan id, plan revision, step id and location id. The
 * equals and hashCode methods cover all four, so instances built from the same values are
 * interchangeable as keys. The no-argument constructor leaves every field null until the setters
 * fill it, and no field is checked.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspPlanStepLocationsId implements Serializable {
	private String inspPlanId;
	private BigDecimal inspPlanRev;
	private String inspStepId;
	private String locationId;

	public InspPlanStepLocationsId() {
	}

	public InspPlanStepLocationsId(String inspPlanId, BigDecimal inspPlanRev, String inspStepId, String locationId) {
		this.inspPlanId = inspPlanId;
		this.inspPlanRev = inspPlanRev;
		this.inspStepId = inspStepId;
		this.locationId = locationId;
	}

	/**
	 * @return the inspPlanId
	 */
	public String getInspPlanId() {
		return inspPlanId;
	}

	/**
	 * @param inspPlanId the inspPlanId to set
	 */
	public void setInspPlanId(String inspPlanId) {
		this.inspPlanId = inspPlanId;
	}

	/**
	 * @return the inspPlanRev
	 */
	public BigDecimal getInspPlanRev() {
		return inspPlanRev;
	}

	/**
	 * @param inspPlanRev the inspPlanRev to set
	 */
	public void setInspPlanRev(BigDecimal inspPlanRev) {
		this.inspPlanRev = inspPlanRev;
	}

	/**
	 * @return the inspStepId
	 */
	public String getInspStepId() {
		return inspStepId;
	}

	/**
	 * @param inspStepId the inspStepId to set
	 */
	public void setInspStepId(String inspStepId) {
		this.inspStepId = inspStepId;
	}

	/**
	 * @return the locationId
	 */
	public String getLocationId() {
		return locationId;
	}

	/**
	 * @param locationId the locationId to set
	 */
	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	/**
	 * A null field equals only a null field, and non-null fields are compared with equals. String
	 * ids therefore match case-sensitively, and BigDecimal revisions must also share scale, so 2
	 * and 2.0 differ.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof InspPlanStepLocationsId))
			return false;
		InspPlanStepLocationsId castOther = (InspPlanStepLocationsId) other;

		return ((this.getInspPlanId() == castOther.getInspPlanId()) || (this.getInspPlanId() != null && castOther.getInspPlanId() != null && this.getInspPlanId().equals(castOther.getInspPlanId())))
				&& ((this.getInspPlanRev() == castOther.getInspPlanRev()) || (this.getInspPlanRev() != null && castOther.getInspPlanRev() != null && this.getInspPlanRev().equals(castOther.getInspPlanRev())))
				&& ((this.getInspStepId() == castOther.getInspStepId()) || (this.getInspStepId() != null && castOther.getInspStepId() != null && this.getInspStepId().equals(castOther.getInspStepId())))
				&& ((this.getLocationId() == castOther.getLocationId()) || (this.getLocationId() != null && castOther.getLocationId() != null && this.getLocationId().equals(castOther.getLocationId())));
	}

	/**
	 * When every field is null, each step only multiplies by 37, giving 17 × 37^4 = 31,860,737.
	 * Field order matters: swapping the plan id and step id values usually changes the hash, as
	 * well as breaking equality. Mutating a field while the id is stored in a hash set or map key
	 * strands the entry.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getInspPlanId() == null ? 0 : this.getInspPlanId().hashCode());
		result = 37 * result + (getInspPlanRev() == null ? 0 : this.getInspPlanRev().hashCode());
		result = 37 * result + (getInspStepId() == null ? 0 : this.getInspStepId().hashCode());
		result = 37 * result + (getLocationId() == null ? 0 : this.getLocationId().hashCode());
		return result;
	}
}
