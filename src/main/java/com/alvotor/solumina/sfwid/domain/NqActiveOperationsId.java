/*
 * Combines an order id and a BigDecimal operation key into one key value, compared and hashed over
 * both fields in a null-safe way.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class NqActiveOperationsId implements Serializable {
    private String orderId;
    /**
     * operKey equality is scale-sensitive, so an operKey of 3 and one of 3.00 give unequal keys
     * with different hash codes.
     */
    private BigDecimal operKey;

    public NqActiveOperationsId() {
    }

    public NqActiveOperationsId(String orderId, BigDecimal operKey) {
        this.orderId = orderId;
        this.operKey = operKey;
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

    /**
     * A null field equals only a null field. Because the type test uses instanceof, a subclass
     * instance with matching fields also counts as equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof NqActiveOperationsId)) return false;
        NqActiveOperationsId castOther = (NqActiveOperationsId) other;

        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null && castOther.getOrderId() != null && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getOperKey() == castOther.getOperKey()) || (this.getOperKey() != null && castOther.getOperKey() != null && this.getOperKey().equals(castOther.getOperKey())));
    }

    /**
     * Both fields null gives 37 * 629 = 23273; each null field contributes 0, which keeps the hash
     * consistent with equals.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result + (getOperKey() == null ? 0 : this.getOperKey().hashCode());
        return result;
    }
}
