/*
 * Pairs an order id with a lot id and compares and hashes by both fields, so equal pairs act as
 * one key in hash-based collections.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class LotDescId implements Serializable {
    private String orderId;
    private String lotId;

    public LotDescId() {
    }

    public LotDescId(String orderId, String lotId) {
        this.orderId = orderId;
        this.lotId = lotId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLotId() {
        return this.lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    /**
     * Each field must be equal or null on both sides, and instanceof also accepts subclass
     * instances. Changing a field through a setter while the object sits in a HashMap strands its
     * entry.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof LotDescId)) return false;
        LotDescId castOther = (LotDescId) other;

        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getLotId() == castOther.getLotId()) || (this.getLotId() != null && castOther.getLotId() != null && this.getLotId().equals(castOther.getLotId())));
    }

    /**
     * With both fields null the result is 37 * (37 * 17) = 23273; each null field adds 0,
     * consistent with equals.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getLotId() == null ? 0 : this.getLotId().hashCode());
        return result;
    }
}
