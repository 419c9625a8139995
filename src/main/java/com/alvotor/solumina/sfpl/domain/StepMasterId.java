/*
 * Three-part value key made of plan id, operation key and step key, used as the id of StepMaster,
 * with null-safe equals and a hashCode built from the same fields in the same order.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepMasterId implements Serializable {

    private String planId;
    private BigDecimal operKey;
    private BigDecimal stepKey;

    public StepMasterId() {
    }

    public StepMasterId(String planId, BigDecimal operKey, BigDecimal stepKey) {
        this.planId = planId;
        this.operKey = operKey;
        this.stepKey = stepKey;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public BigDecimal getOperKey() {
        return operKey;
    }

    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey() {
        return stepKey;
    }

    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other == null) return false;
        if (!(other instanceof StepMasterId)) return false;
        StepMasterId castOther = (StepMasterId) other;

        // A field matches when both sides are the same reference or both are non-null and equal,
        // so two nulls match and null against a value does not; BigDecimal equality is
        // scale-sensitive, so operKey 5 and 5.0 differ.
        return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this
                .getPlanId().equals(castOther.getPlanId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this
                        .getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this
                        .getStepKey().equals(castOther.getStepKey())));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 before adding each field's hash, 0 for null; with
        // every field null it yields 17*37*37*37 = 861101. Fields are mutable, so setting one
        // while the instance is a map key strands that entry.
        int result = 17;

        result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());

        return result;
    }

}
