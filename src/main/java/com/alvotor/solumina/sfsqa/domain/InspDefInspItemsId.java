/*
 * Composite key value for an inspection item row under a technique definition revision, made of
 * four fields that equals and hashCode both cover. It has the same shape as the tool key but
 * without the tool number and change, so it names an item rather than a tool. Instances are
 * mutable, and changing a field after adding a key to a hash-based collection leaves the key under
 * its old hash.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * InspDefInspItems table defining inspection items for a technique definition
 */
public class InspDefInspItemsId implements Serializable {

    private String itemId;
    private String ownerCode;
    private BigDecimal inspDefRev;
    private String inspItemId;

    public InspDefInspItemsId() {
    }

    public InspDefInspItemsId(String itemId, String ownerCode, BigDecimal inspDefRev, String inspItemId) {
        this.itemId = itemId;
        this.ownerCode = ownerCode;
        this.inspDefRev = inspDefRev;
        this.inspItemId = inspItemId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOwnerCode() {
        return this.ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public BigDecimal getInspDefRev() {
        return this.inspDefRev;
    }

    public void setInspDefRev(BigDecimal inspDefRev) {
        this.inspDefRev = inspDefRev;
    }

    public String getInspItemId() {
        return this.inspItemId;
    }

    public void setInspItemId(String inspItemId) {
        this.inspItemId = inspItemId;
    }

    /**
     * Two keys are equal only when all four fields match pairwise. Two nulls count as a match, and
     * a null against a value does not. BigDecimal.equals compares scale too, so 2 and 2.0 as
     * inspDefRev differ.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InspDefInspItemsId))
            return false;
        InspDefInspItemsId castOther = (InspDefInspItemsId) other;

        return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
                && ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null && castOther.getOwnerCode() != null && this.getOwnerCode().equals(castOther.getOwnerCode())))
                && ((this.getInspDefRev() == castOther.getInspDefRev()) || (this.getInspDefRev() != null && castOther.getInspDefRev() != null && this.getInspDefRev().equals(castOther.getInspDefRev())))
                && ((this.getInspItemId() == castOther.getInspItemId()) || (this.getInspItemId() != null && castOther.getInspItemId() != null && this.getInspItemId().equals(castOther.getInspItemId())));
    }

    /**
     * Starts at 17 and folds in each field hash by multiplying by 37 first, with nulls adding 0.
     * For a key with all four fields null, the result is 17 times 37 to the fourth power,
     * 31860737.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
        result = 37 * result + (getInspDefRev() == null ? 0 : this.getInspDefRev().hashCode());
        result = 37 * result + (getInspItemId() == null ? 0 : this.getInspItemId().hashCode());
        return result;
    }


}
