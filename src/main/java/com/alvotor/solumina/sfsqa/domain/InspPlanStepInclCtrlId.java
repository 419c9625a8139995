/*
 * Acts as a composite key built from five values: plan id, plan revision, step id, dppmFrom and
 * dppmTo. Equality and hashing cover all five, so two instances filled with the same values act as
 * the same key in hash-based collections. The empty constructor with setters and the full
 * constructor fill the same fields. Neither path checks its input, so any field may be null.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspPlanStepInclCtrlId implements Serializable {
	private String inspPlanId;
	private BigDecimal inspPlanRev;
	private String inspStepId;
	private BigDecimal dppmFrom;
	private BigDecimal dppmTo;

	public InspPlanStepInclCtrlId(){

	}
	public InspPlanStepInclCtrlId(String inspPlanId, BigDecimal inspPlanRev, String inspStepId, BigDecimal dppmFrom, BigDecimal dppmTo){
		this.inspPlanId = inspPlanId;
		this.inspPlanRev = inspPlanRev;
		this.inspStepId = inspStepId;
		this.dppmFrom = dppmFrom;
		this.dppmTo = dppmTo;
	}
	public String getInspPlanId() {
		return this.inspPlanId;
	}

	public void setInspPlanId(String inspPlanId) {
		this.inspPlanId = inspPlanId;
	}
	public BigDecimal getInspPlanRev() {
		return this.inspPlanRev;
	}

	public void setInspPlanRev(BigDecimal inspPlanRev) {
		this.inspPlanRev = inspPlanRev;
	}
	public String getInspStepId() {
		return this.inspStepId;
	}

	public void setInspStepId(String inspStepId) {
		this.inspStepId = inspStepId;
	}
	public BigDecimal getDppmFrom() {
		return this.dppmFrom;
	}

	public void setDppmFrom(BigDecimal dppmFrom) {
		this.dppmFrom = dppmFrom;
	}
	public BigDecimal getDppmTo() {
		return this.dppmTo;
	}

	public void setDppmTo(BigDecimal dppmTo) {
		this.dppmTo = dppmTo;
	}

	/**
	 * A field matches when both sides hold the same reference, both are null, or both are non-null
	 * and equal. The instanceof test lets a subclass instance compare equal. BigDecimal equality
	 * counts scale, so an inspPlanRev of 1.0 does not match 1.00.
	 */
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof InspPlanStepInclCtrlId) ) return false;
		InspPlanStepInclCtrlId castOther = ( InspPlanStepInclCtrlId ) other;

		return ( (this.getInspPlanId()==castOther.getInspPlanId()) || ( this.getInspPlanId()!=null && castOther.getInspPlanId()!=null && this.getInspPlanId().equals(castOther.getInspPlanId()) ) )
				&& ( (this.getInspPlanRev()==castOther.getInspPlanRev()) || ( this.getInspPlanRev()!=null && castOther.getInspPlanRev()!=null && this.getInspPlanRev().equals(castOther.getInspPlanRev()) ) )
				&& ( (this.getInspStepId()==castOther.getInspStepId()) || ( this.getInspStepId()!=null && castOther.getInspStepId()!=null && this.getInspStepId().equals(castOther.getInspStepId()) ) )
				&& ( (this.getDppmFrom()==castOther.getDppmFrom()) || ( this.getDppmFrom()!=null && castOther.getDppmFrom()!=null && this.getDppmFrom().equals(castOther.getDppmFrom()) ) )
				&& ( (this.getDppmTo()==castOther.getDppmTo()) || ( this.getDppmTo()!=null && castOther.getDppmTo()!=null && this.getDppmTo().equals(castOther.getDppmTo()) ) );
	}

	/**
	 * Fields are folded in declaration order: the running total is multiplied by 37 and each
	 * field's hash is added, with null adding 0. Int overflow wraps silently. Equal ids get equal
	 * hashes, but changing a field while the id is a hash-map key leaves the entry under its old
	 * hash.
	 */
	public int hashCode() {
		int result = 17;
		result = 37 * result + ( getInspPlanId() == null ? 0 : this.getInspPlanId().hashCode() );
		result = 37 * result + ( getInspPlanRev() == null ? 0 : this.getInspPlanRev().hashCode() );
		result = 37 * result + ( getInspStepId() == null ? 0 : this.getInspStepId().hashCode() );
		result = 37 * result + ( getDppmFrom() == null ? 0 : this.getDppmFrom().hashCode() );
		result = 37 * result + ( getDppmTo() == null ? 0 : this.getDppmTo().hashCode() );
		return result;
	}
}
