/*
 * Composite key of order, lot, serial and hold ids, compared by value. Two separately built
 * instances holding the same four strings therefore count as one key in hash-based collections.
 * equals and hashCode read the same four fields through the getters, so they always agree. Because
 * the setters can change those fields, an instance must not be altered while it sits in a HashSet
 * or serves as a HashMap key, or it will be looked up under the wrong hash.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

@SuppressWarnings({"serial", "unused"})
public class SerialHoldsId implements Serializable {

    private String orderId;

    private String lotId;

    private String serialId;

    private String holdId;

    public SerialHoldsId() {
    }

    // All four parameters are Strings, so swapping two arguments compiles and silently builds a
    // different key.
    public SerialHoldsId(String orderId, String lotId, String serialId, String holdId) {
        this.orderId = orderId;
        this.lotId = lotId;
        this.serialId = serialId;
        this.holdId = holdId;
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

    public String getSerialId() {
        return this.serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getHoldId() {
        return this.holdId;
    }

    public void setHoldId(String holdId) {
        this.holdId = holdId;
    }

    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof SerialHoldsId))
            return false;
        SerialHoldsId castOther = (SerialHoldsId) other;

        // Each field matches when both references are the same, which covers the case where both
        // are null. Otherwise both must be non-null and String.equals must hold, so null against a
        // non-null value is a mismatch.
        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null
            && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
               && ((this.getLotId() == castOther.getLotId()) || (this.getLotId() != null
                   && castOther.getLotId() != null && this.getLotId().equals(castOther.getLotId())))
               && ((this.getSerialId() == castOther.getSerialId()) || (this.getSerialId() != null
                   && castOther.getSerialId() != null && this.getSerialId().equals(castOther.getSerialId())))
               && ((this.getHoldId() == castOther.getHoldId()) || (this.getHoldId() != null
                   && castOther.getHoldId() != null && this.getHoldId().equals(
                castOther.getHoldId())));
    }

    // Starts at 17 and folds in each field as 37 * result + hash, with null adding 0; int overflow
    // simply wraps. With all four fields null, the value runs 17, 629, 23273, 861101 and ends at
    // 31860737.
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getLotId() == null ? 0 : this.getLotId().hashCode());
        result = 37 * result + (getSerialId() == null ? 0 : this.getSerialId().hashCode());
        result = 37 * result + (getHoldId() == null ? 0 : this.getHoldId().hashCode());
        return result;
    }

}
