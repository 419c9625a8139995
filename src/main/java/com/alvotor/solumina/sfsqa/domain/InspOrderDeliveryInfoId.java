/*
 * Pairs an inspection order id with a location id as a serializable composite key, used as the id
 * of InspOrderDeliveryInfo. equals and hashCode both read the two fields through the getters, so
 * instances with the same pair behave as one key in hash-based collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderDeliveryInfoId implements Serializable {

    private String inspOrderId;
    private String locationId;

    public InspOrderDeliveryInfoId() {
    }

    public InspOrderDeliveryInfoId(String inspOrderId, String locationId) {
        this.inspOrderId = inspOrderId;
        this.locationId = locationId;
    }

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Each field matches when both are the same reference, including both null, or when both are
     * non-null and equal as strings. One null side fails the match.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof InspOrderDeliveryInfoId)) {
            return false;
        }
        InspOrderDeliveryInfoId castOther = (InspOrderDeliveryInfoId) other;

        return ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
                .getInspOrderId() != null
                && castOther.getInspOrderId() != null && this
                .getInspOrderId().equals(castOther.getInspOrderId())))
                && ((this.getLocationId() == castOther.getLocationId()) || (this
                        .getLocationId() != null
                        && castOther.getLocationId() != null && this
                        .getLocationId().equals(castOther.getLocationId())));
    }

    /**
     * With both fields null the result is 17*37*37 = 23273. A set field adds its string hash, so
     * changing one after using the object as a map key strands it under the old hash.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                        .hashCode());
        result = 37 * result
                + (getLocationId() == null ? 0 : this.getLocationId()
                        .hashCode());
        return result;
    }
}
