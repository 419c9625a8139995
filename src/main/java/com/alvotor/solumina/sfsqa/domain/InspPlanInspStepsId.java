/*
 * Composite key value for an inspection-plan step, made of plan id, plan revision and step id,
 * with value-based equals and a matching hashCode over the same three fields so it works in hashed
 * collections. All three fields are mutable through setters, so a key must not be changed while it
 * sits in a HashSet or HashMap.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * InspPlanInspStepsId entity.
 *
 */
public class InspPlanInspStepsId implements Serializable {

    private String inspPlanId;
    private BigDecimal inspPlanRev;
    private String inspStepId;

    public InspPlanInspStepsId() {
    }

    public InspPlanInspStepsId(String inspPlanId, BigDecimal inspPlanRev, String inspStepId) {
        this.inspPlanId = inspPlanId;
        this.inspPlanRev = inspPlanRev;
        this.inspStepId = inspStepId;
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

    /**
     * Two keys match when each field is the same reference, including both null, or both are
     * non-null and equal; a null field matches only null. BigDecimal equals is scale-sensitive, so
     * revision 1 and revision 1.0 are different keys.
     */
    @Override
	public boolean equals(Object other) {
        if ( (this == other ) ) {
            return true;
        }
        if ( (other == null ) ) {
            return false;
        }
        // An instanceof test rather than a class comparison, so a subclass instance can compare
        // equal to a plain key.
        if ( !(other instanceof InspPlanInspStepsId) ) {
            return false;
        }
        InspPlanInspStepsId castOther = (InspPlanInspStepsId) other;

        return ( (this.getInspPlanId()==castOther.getInspPlanId()) || ( this.getInspPlanId()!=null && castOther.getInspPlanId()!=null && this.getInspPlanId().equals(castOther.getInspPlanId()) ) )
 && ( (this.getInspPlanRev()==castOther.getInspPlanRev()) || ( this.getInspPlanRev()!=null && castOther.getInspPlanRev()!=null && this.getInspPlanRev().equals(castOther.getInspPlanRev()) ) )
 && ( (this.getInspStepId()==castOther.getInspStepId()) || ( this.getInspStepId()!=null && castOther.getInspStepId()!=null && this.getInspStepId().equals(castOther.getInspStepId()) ) );
    }

    /**
     * Seeds with 17 and multiplies by 37 before adding each field's hash, counting null as 0; an
     * all-null key gives ((17*37)*37)*37 = 861101. Larger values overflow and wrap silently in int
     * arithmetic, which keeps the result valid as a hash.
     */
    @Override
	public int hashCode() {
        int result = 17;

        result = 37 * result + ( getInspPlanId() == null ? 0 : this.getInspPlanId().hashCode() );
        result = 37 * result + ( getInspPlanRev() == null ? 0 : this.getInspPlanRev().hashCode() );
        result = 37 * result + ( getInspStepId() == null ? 0 : this.getInspStepId().hashCode() );
        return result;
    }

}
