/*
 * Holds a plan id, three BigDecimal keys and a part column id as one mutable value with null-safe
 * equality, so instances built from the same values can stand for each other as map keys or set
 * members. equals and hashCode both read each field through its getter in the same order, which
 * keeps equal instances hashing alike.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepItemId implements Serializable {

    private String planId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private BigDecimal stepUpdtNo;
    private String partDatColId;

    /**
     * Leaves all five fields null; such an instance equals every other all-null StepItemId and
     * hashes to 1178847269.
     */
    public StepItemId() {
    }

    public StepItemId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String partDatColId) {
        this.planId = planId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.partDatColId = partDatColId;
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

    public BigDecimal getStepUpdtNo() {
        return stepUpdtNo;
    }

    public void setStepUpdtNo(BigDecimal stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }

    public String getPartDatColId() {
        return partDatColId;
    }

    public void setPartDatColId(String partDatColId) {
        this.partDatColId = partDatColId;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other == null) return false;
        // Only StepItemId or a subclass passes, so a StepMmObjectsId holding the very same values
        // is never equal to this.
        if (!(other instanceof StepItemId)) return false;
        StepItemId castOther = (StepItemId) other;

        // A field matches when both sides are the same reference, two nulls included, or both are
        // non-null and equal; null against non-null fails, and BigDecimal.equals also compares
        // scale, so stepKey 1.0 and 1.00 do not match.
        return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this
                .getPlanId().equals(castOther.getPlanId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this
                        .getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this
                        .getStepKey().equals(castOther.getStepKey())))
                && ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this.getStepUpdtNo() != null && castOther.getStepUpdtNo() != null && this
                        .getStepUpdtNo().equals(castOther.getStepUpdtNo())))
                && ((this.getPartDatColId() == castOther.getPartDatColId()) || (this.getPartDatColId() != null && castOther.getPartDatColId() != null && this
                        .getPartDatColId().equals(castOther.getPartDatColId())));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starts from 17 and folds each field in as 37*result plus its hash, 0 for null; int
        // overflow wraps silently. Setting a field changes the hash, so an instance mutated while
        // it is a HashSet member or HashMap key can no longer be found there.
        int result = 17;

        result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode());
        result = 37 * result + (getPartDatColId() == null ? 0 : this.getPartDatColId().hashCode());

        return result;
    }

}
