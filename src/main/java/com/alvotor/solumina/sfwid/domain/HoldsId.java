/*
 * Pairs a hold id with an order id as one value; equals and hashCode both use the two strings, so
 * equal pairs match as keys in hash-based collections.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class HoldsId implements Serializable {

    // Fields

    private String holdId;

    private String orderId;

    // Constructors

    /** default constructor */
    public HoldsId() {}

    /** full constructor */
    public HoldsId(String holdId, String orderId) {
        this.holdId = holdId;
        this.orderId = orderId;
    }

    // Property accessors

    public String getHoldId() {
        return this.holdId;
    }

    public void setHoldId(String holdId) {
        this.holdId = holdId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        // instanceof also admits subclasses and rejects any other type before the cast.
        if (!(other instanceof HoldsId)) return false;
        HoldsId castOther = (HoldsId) other;

        // Each part matches when both are null, or both are non-null and equal; a null against a
        // value does not match.
        return ((this.getHoldId() == castOther.getHoldId()) || (this.getHoldId() != null
                && castOther.getHoldId() != null && this.getHoldId().equals(
                        castOther.getHoldId())))
                && ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null
                        && castOther.getOrderId() != null && this.getOrderId().equals(
                                castOther.getOrderId())));
    }

    public int hashCode() {
        int result = 17;

        // The hash starts at 17 and is multiplied by 37 before each part is added: with both parts
        // null the result is 37 * (37 * 17) = 23273.
        result = 37 * result + (getHoldId() == null ? 0 : this.getHoldId().hashCode());
        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        return result;
    }

}
