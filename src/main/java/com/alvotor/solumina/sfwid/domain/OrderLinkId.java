/*
 * A value key made of an order id and a link id, with equals and hashCode both defined on that
 * pair, so two separately built keys with equal strings match in hash-based collections.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

public class OrderLinkId implements Serializable {
    private String orderId;
    private String linkId;

    public OrderLinkId() {
    }

    public OrderLinkId(String orderId, String linkId) {
        this.orderId = orderId;
        this.linkId = linkId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Changing a part after the key is stored in a HashSet or HashMap changes its hash, so later
     * lookups miss it.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLinkId() {
        return this.linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    /**
     * Two ids match when each part is either the same reference (including both null) or non-null
     * and String-equal; a null part never matches a non-null one. For example, ("A", null) equals
     * ("A", null) but not ("A", "1").
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof OrderLinkId)) {
            return false;
        }
        OrderLinkId castOther = (OrderLinkId) other;

        return ((this.getOrderId() == castOther.getOrderId()) || (this.getOrderId() != null
                && castOther.getOrderId() != null
                && this.getOrderId().equals(castOther.getOrderId())))
                && ((this.getLinkId() == castOther.getLinkId())
                        || (this.getLinkId() != null
                                && castOther.getLinkId() != null
                                && this.getLinkId().equals(castOther.getLinkId())));
    }

    /**
     * Combines the parts with the 17/37 scheme and counts a null part as 0, so equal keys always
     * hash equally. With both parts null the result is 37*(37*17+0)+0 = 23273.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getOrderId() == null ? 0 : this.getOrderId().hashCode());
        result = 37 * result
                + (getLinkId() == null ? 0 : this.getLinkId().hashCode());
        return result;
    }

}
