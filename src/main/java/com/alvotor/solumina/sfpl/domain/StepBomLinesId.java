/*
 * Identifies one step BOM line by seven values: planId, the BigDecimals operKey, stepKey and
 * stepUpdtNo, and the strings partAction, componentType and bomLineNo. equals and hashCode both
 * read all seven fields through the getters, so two instances with matching values work as the
 * same key in maps and sets. Every field has a setter, so changing one after the object is stored
 * in a hash-based collection changes its hash, and the collection can no longer find it.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The Class StepBomLinesId.
 */
public class StepBomLinesId implements Serializable {

    /** The plan id. */
    private String planId;

    /** The oper key. */
    private BigDecimal operKey;

    /** The step key. */
    private BigDecimal stepKey;

    /** The step updt no. */
    private BigDecimal stepUpdtNo;

    /** The part action. */
    private String partAction;

    /** The component type. */
    private String componentType;

    /** The bom line no. */
    private String bomLineNo;

    /**
     * Leaves all seven fields null; any two such instances are equal and share one hash value.
     */
    public StepBomLinesId() {
    }

    /**
     * Stores each argument as given; nulls are allowed, and equals and hashCode treat null as a
     * value of its own.
     */
    public StepBomLinesId(String planId, BigDecimal operKey,
            BigDecimal stepKey, BigDecimal stepUpdtNo, String partAction,
            String componentType, String bomLineNo) {
        this.planId = planId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.stepUpdtNo = stepUpdtNo;
        this.partAction = partAction;
        this.componentType = componentType;
        this.bomLineNo = bomLineNo;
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

    public String getPartAction() {
        return this.partAction;
    }

    public void setPartAction(String partAction) {
        this.partAction = partAction;
    }

    public String getComponentType() {
        return this.componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getBomLineNo() {
        return this.bomLineNo;
    }

    public void setBomLineNo(String bomLineNo) {
        this.bomLineNo = bomLineNo;
    }

    /**
     * Returns true for the same reference, false for null or a non-StepBomLinesId, and otherwise
     * compares field by field; instanceof lets a subclass instance compare equal to this one.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true; }
        if ((other == null)) {
            return false; }
        if (!(other instanceof StepBomLinesId)) {
            return false; }
        StepBomLinesId castOther = (StepBomLinesId) other;

        // Each field matches when both sides are null, or both are non-null and equal; one null
        // and one set gives false. BigDecimal equals counts scale, so an operKey of 1.0 does not
        // match one of 1.00, and their hash codes differ as well.
        return ((this.getPlanId() == castOther.getPlanId()) || (this.getPlanId() != null
                && castOther.getPlanId() != null && this.getPlanId().equals(
                        castOther.getPlanId())))
               && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null
                       && castOther.getOperKey() != null && this.getOperKey().equals(
                               castOther.getOperKey())))
               && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null
                       && castOther.getStepKey() != null && this.getStepKey().equals(
                               castOther.getStepKey())))
               && ((this.getStepUpdtNo() == castOther.getStepUpdtNo()) || (this
                       .getStepUpdtNo() != null
                       && castOther.getStepUpdtNo() != null && this.getStepUpdtNo().equals(
                               castOther.getStepUpdtNo())))
               && ((this.getPartAction() == castOther.getPartAction()) || (this
                       .getPartAction() != null
                       && castOther.getPartAction() != null && this.getPartAction().equals(
                               castOther.getPartAction())))
               && ((this.getComponentType() == castOther.getComponentType()) || (this
                       .getComponentType() != null
                       && castOther.getComponentType() != null && this
                       .getComponentType().equals(castOther.getComponentType())))
               && ((this.getBomLineNo() == castOther.getBomLineNo()) || (this
                       .getBomLineNo() != null
                       && castOther.getBomLineNo() != null && this.getBomLineNo().equals(
                               castOther.getBomLineNo())));
    }

    @Override
    public int hashCode() {
        // Starts from 17, and for each field multiplies by 37 and adds that field's hash, with
        // null adding 0; int overflow wraps silently. The fields hashed here must be the same set
        // that equals compares, so that equal ids hash alike.
        int result = 17;

        // With only planId set, to a string whose hash is h, the result is (17 * 37 + h)
        // multiplied by 37 six more times, once per remaining null field.
        result = 37 * result + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
        result =
            37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result =
            37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result =
            37 * result + (getStepUpdtNo() == null ? 0 : this.getStepUpdtNo().hashCode());
        result =
            37 * result + (getPartAction() == null ? 0 : this.getPartAction().hashCode());
        result =
            37 * result
                    + (getComponentType() == null ? 0 : this.getComponentType().hashCode());
        result =
            37 * result + (getBomLineNo() == null ? 0 : this.getBomLineNo().hashCode());
        return result;
    }

}
