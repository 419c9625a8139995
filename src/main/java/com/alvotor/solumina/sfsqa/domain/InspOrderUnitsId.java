/*
 * Holds three string values that together identify one record, and defines equality and hashing
 * over all three so instances can act as keys in hash-based collections. Values arrive through the
 * three-argument constructor or through setters after the empty one. Both equals and hashCode read
 * them through the getters, so they always use the current values.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderUnitsId implements Serializable {

    private String inspOrderId;
    private String itemId;
    private String unitId;

    public InspOrderUnitsId() {
    }

    public InspOrderUnitsId(String inspOrderId, String itemId,
            String unitId) {
        this.inspOrderId = inspOrderId;
        this.itemId = itemId;
        this.unitId = unitId;
    }

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUnitId() {
        return this.unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Two keys are equal only when each field matches pairwise: two nulls count as a match, a null
     * against a non-null does not. The instanceof test also lets subclass instances compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InspOrderUnitsId)) {
            return false;
        }
        InspOrderUnitsId castOther = (InspOrderUnitsId) other;

        return ((this.getInspOrderId() == castOther.getInspOrderId())
                || (this.getInspOrderId() != null
                && castOther.getInspOrderId() != null
                && this.getInspOrderId().equals(
                        castOther.getInspOrderId())))
                && ((this.getItemId() == castOther.getItemId())
                || (this.getItemId() != null
                && castOther.getItemId() != null
                && this.getItemId().equals(castOther
                                .getItemId())))
                && ((this.getUnitId() == castOther.getUnitId())
                || (this.getUnitId() != null
                && castOther.getUnitId() != null
                && this.getUnitId().equals(castOther
                                .getUnitId())));
    }

    /**
     * Combines the three field hashes in the same order that equals compares them, with a null
     * field adding 0. With every field null the result goes 17, 629, 23273, 861101; overflow wraps
     * silently. Changing a field after the key sits in a HashSet or HashMap changes its hash, so
     * the key is no longer found there.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                        .hashCode());
        result = 37
                * result
                + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37
                * result
                + (getUnitId() == null ? 0 : this.getUnitId().hashCode());
        return result;
    }

}
