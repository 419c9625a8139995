/*
 * Holds the four values that together pick out one operation item: orderId, operKey, stepKey and
 * partDatColId. It provides getters and setters, and equals and hashCode work by value, so two
 * separately built keys with the same values match in a HashMap or HashSet. It is filled either
 * through the all-field constructor or through the no-argument constructor plus setters.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * OperItemsId is the composite key that identifies an Operation Item
 * 
 * 
 */
public class OperItemsId implements Serializable {

    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String partDatColId;

    /**
     * Leaves all four fields null; such a key equals any other key whose four fields are also
     * null.
     */
    public OperItemsId() {
    }

    public OperItemsId(String orderId, BigDecimal operKey, BigDecimal stepKey, String partDatColId) {
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.partDatColId = partDatColId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getPartDatColId() {
        return this.partDatColId;
    }

    public void setPartDatColId(String partDatColId) {
        this.partDatColId = partDatColId;
    }

    /**
     * Compares the four fields in order, each one null-safely: both null counts as a match,
     * exactly one null as a mismatch, and otherwise the field type's equals decides.
     * BigDecimal.equals also compares scale, so an operKey of 1.0 and one of 1.00 make unequal
     * keys.
     */
    public boolean equals(Object other) {

        if (this == other)
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof OperItemsId))
            return false;
        OperItemsId castOther = (OperItemsId) other;

        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null
                && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getOperKey() == castOther.getOperKey())
                        || (this.getOperKey() != null && castOther.getOperKey() != null
                                && this.getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey())
                        || (this.getStepKey() != null && castOther.getStepKey() != null
                                && this.getStepKey().equals(castOther.getStepKey())))
                && ((this.getPartDatColId() == castOther.getPartDatColId())
                        || (this.getPartDatColId() != null && castOther.getPartDatColId() != null
                                && this.getPartDatColId().equals(castOther.getPartDatColId())));
    }

    public int hashCode() {
        // Starts at 17 and folds each field in as 37 * result + its hash, with a null field adding
        // 0, and int overflow wrapping silently. With all four fields null the result is 17 * 37^4
        // = 31860737. It uses the same fields as equals, so equal keys always get equal hashes.
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getPartDatColId() == null ? 0 : this.getPartDatColId().hashCode());
        return result;
    }

}
