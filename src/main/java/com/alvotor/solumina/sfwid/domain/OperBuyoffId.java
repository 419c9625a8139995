/*
 * Groups orderId, operKey, stepKey and buyoffId into one serializable key whose equality and hash
 * depend on all four values together. Two separately built instances with the same values
 * therefore act as the same key in hash-based collections. The setters are public, so a field must
 * not change while an instance is in use as a HashMap key or HashSet member, since its hash would
 * change with it.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class OperBuyoffId implements Serializable {

    private String orderId;
    private BigDecimal operKey;
    private BigDecimal stepKey;
    private String buyoffId;

    public OperBuyoffId() {
    }

    public OperBuyoffId(String orderId, BigDecimal operKey, BigDecimal stepKey, String buyoffId) {
        this.orderId = orderId;
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.buyoffId = buyoffId;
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

    public String getBuyoffId() {
        return this.buyoffId;
    }

    public void setBuyoffId(String buyoffId) {
        this.buyoffId = buyoffId;
    }

    /**
     * Two field values count as equal when both are null, or when both are non-null and equal by
     * equals. For the BigDecimal fields that comparison counts scale, so operKey 1 and 1.0 differ.
     * The instanceof test also admits subclasses.
     */
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof OperBuyoffId)) return false;
        OperBuyoffId castOther = (OperBuyoffId) other;

        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())))
                && ((this.getStepKey() == castOther.getStepKey()) || (this.getStepKey() != null && castOther.getStepKey() != null && this.getStepKey().equals(castOther.getStepKey())))
                && ((this.getBuyoffId() == castOther.getBuyoffId()) || (this.getBuyoffId() != null && castOther.getBuyoffId() != null && this.getBuyoffId().equals(castOther.getBuyoffId())));
    }

    /**
     * Starts at 17, then for each field in the same order multiplies by 37 and adds that field's
     * hash, or 0 for null. With all four fields null the result is 17 * 37^4 = 31860737. Equal ids
     * always get equal hashes because equals and hashCode use the same four fields.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        result = 37 * result + (getStepKey() == null ? 0 : this.getStepKey().hashCode());
        result = 37 * result + (getBuyoffId() == null ? 0 : this.getBuyoffId().hashCode());
        return result;
    }

}
