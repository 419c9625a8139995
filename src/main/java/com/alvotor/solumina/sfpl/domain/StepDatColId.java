/*
 * Holds the five values that together identify a StepDatCol row: plan id, operation key, step key,
 * step update number and data collection id. Instances are mutable beans with a no-arg constructor
 * and setters. equals and hashCode both compare all five values, so two separately built keys
 * holding the same values match each other in hash-based collections and lookups.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * StepDatColId 
 * Stores the composite  identifiers of the StepDatCol Entity
 * to uniquely identify an instance of StepDatCol.
 */


public class StepDatColId  implements Serializable{


	private String planId;
    /**
     * The three BigDecimal parts are compared with BigDecimal.equals, which counts scale, so an
     * operation key of 5 and one of 5.0 give different keys.
     */
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private BigDecimal stepUpdtNo;
    private String datColId;

    public StepDatColId() {
    }

    public StepDatColId(String planId, BigDecimal operKey, BigDecimal stepKey, BigDecimal stepUpdtNo, String datColId) {
        this.planId = planId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.datColId = datColId;
    }

    public String getPlanId() {
        return this.planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public BigDecimal getOperKey() {
        return this.operKey;
    }

    public void setOperKey(BigDecimal operKey) {
        this.operKey = operKey;
    }

    public BigDecimal getStepKey() {
        return this.stepKey;
    }

    public void setStepKey(BigDecimal stepKey) {
        this.stepKey = stepKey;
    }

    public BigDecimal getStepUpdtNo() {
        return this.stepUpdtNo;
    }

    public void setStepUpdtNo(BigDecimal stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }

    public String getDatColId() {
        return this.datColId;
    }

    public void setDatColId(String datColId) {
        this.datColId = datColId;
    }

    /**
     * Fields are compared pairwise, and a pair matches when both are null or both are non-null and
     * equal. A key with a null part therefore only equals another key with that same part null.
     * Because instanceof is used, a subclass instance can compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof StepDatColId)) return false;
        StepDatColId castOther = (StepDatColId) other;

        return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null && castOther.getPlanId() != null && this.getPlanId().equals(castOther.getPlanId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
                && ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this.getStepUpdtNo() != null && castOther.getStepUpdtNo() != null && this.getStepUpdtNo().equals(castOther.getStepUpdtNo())))
                && ((this.getDatColId() == castOther.getDatColId()) || (this.getDatColId() != null && castOther.getDatColId() != null && this.getDatColId().equals(castOther.getDatColId())));
    }

    /**
     * Folds the five parts in declaration order as result = 37 * result + partHash, counting null
     * as 0. With every part null the result is 17 * 37^5 = 1178847269. Fields that are equal under
     * equals give equal hashes. Changing a field through a setter changes the hash, so a key
     * should stay fixed while it is stored in a HashSet or HashMap.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode());
        result = 37 * result + (getDatColId() == null ? 0 : this.getDatColId().hashCode());
        return result;
    }


}
