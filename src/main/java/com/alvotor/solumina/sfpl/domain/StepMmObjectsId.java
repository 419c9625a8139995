/*
 * Five-part value key for StepMmObjects made of plan id, operation key, step key, step update
 * number and object column id, with null-safe equals and a hashCode built from the same fields in
 * the same order. It matches StepItemId field for field except the last column id, yet the two
 * never compare equal because each equals accepts only its own class.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class StepMmObjectsId implements Serializable {

    private String planId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private BigDecimal stepUpdtNo;
    private String objectDatColId;

    /**
     * All fields start null; an all-null instance equals any other all-null one and hashes to
     * 1178847269.
     */
    public StepMmObjectsId() {
    }

    public StepMmObjectsId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo,
            String objectDatColId) {
        this.planId = planId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.objectDatColId = objectDatColId;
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

    public String getObjectDatColId() {
        return objectDatColId;
    }

    public void setObjectDatColId(String objectDatColId) {
        this.objectDatColId = objectDatColId;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other == null) return false;
        // Rejects other classes, including a StepItemId with identical values; subclasses of this
        // class pass.
        if (!(other instanceof StepMmObjectsId)) return false;
        StepMmObjectsId castOther = (StepMmObjectsId) other;

        // Fields match when both are null or both are non-null and equal; stepUpdtNo 2 against
        // 2.00 fails because BigDecimal.equals also compares scale, and their hashes differ to
        // match.
        return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this
                .getPlanId().equals(castOther.getPlanId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this
                        .getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this
                        .getStepKey().equals(castOther.getStepKey())))
                && ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this.getStepUpdtNo() != null && castOther.getStepUpdtNo() != null && this
                        .getStepUpdtNo().equals(castOther.getStepUpdtNo())))
                && ((this.getObjectDatColId() == castOther.getObjectDatColId()) || (this.getObjectDatColId() != null && castOther.getObjectDatColId() != null && this
                        .getObjectDatColId().equals(castOther.getObjectDatColId())));
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 per field, adding each field's hash or 0 for null; int
        // overflow wraps silently. Because setters change fields, mutating an instance after using
        // it as a map key leaves that entry unreachable under the new hash.
        int result = 17;

        result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode());
        result = 37 * result + (getObjectDatColId() == null ? 0 : this.getObjectDatColId().hashCode());

        return result;
    }

}
