/*
 * Composite key of four strings: hold id, inspection order id, item id and inspection order unit
 * id, used as the id of InspOrderHoldSerials. Its first two parts carry the same names as the
 * fields of InspOrderHoldsId. equals and hashCode read the same four fields, giving value equality
 * for hash-based collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderHoldSerialsId implements Serializable {

    private String holdId;
    private String inspOrderId;
    private String itemId;
    private String inspOrderUnitId;

    /**
     * Leaves all four parts null, which equals any other all-null key.
     */
    public InspOrderHoldSerialsId() {
    }

    public InspOrderHoldSerialsId(String holdId, String inspOrderId,
            String itemId, String inspOrderUnitId) {
        this.holdId = holdId;
        this.inspOrderId = inspOrderId;
        this.itemId = itemId;
        this.inspOrderUnitId = inspOrderUnitId;
    }

    public String getHoldId() {
        return this.holdId;
    }

    public void setHoldId(String holdId) {
        this.holdId = holdId;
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

    public String getInspOrderUnitId() {
        return this.inspOrderUnitId;
    }

    public void setInspOrderUnitId(String inspOrderUnitId) {
        this.inspOrderUnitId = inspOrderUnitId;
    }

    /**
     * Compares parts in the order hold, order, item, unit and stops at the first mismatch. A part
     * matches when both are null or both are non-null equal strings, so null against a value never
     * matches.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof InspOrderHoldSerialsId)) {
            return false;
        }
        InspOrderHoldSerialsId castOther = (InspOrderHoldSerialsId) other;

        return ((this.getHoldId() == castOther.getHoldId()) || (this.getHoldId() != null
                && castOther.getHoldId() != null && this.getHoldId().equals(
                castOther.getHoldId())))
                && ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
                        .getInspOrderId() != null
                        && castOther.getInspOrderId() != null && this
                        .getInspOrderId()
                        .equals(castOther.getInspOrderId())))
                && ((this.getItemId() == castOther.getItemId()) || (this
                        .getItemId() != null
                        && castOther.getItemId() != null && this.getItemId()
                        .equals(castOther.getItemId())))
                && ((this.getInspOrderUnitId() == castOther
                        .getInspOrderUnitId()) || (this.getInspOrderUnitId() != null
                        && castOther.getInspOrderUnitId() != null && this
                        .getInspOrderUnitId().equals(
                                castOther.getInspOrderUnitId())));
    }

    /**
     * All-null parts give 17*37^4 = 31860737. For a key whose hold id is "A" (hash 65) and whose
     * other parts are null, the steps run 37*17+65 = 694, 694*37 = 25678, 25678*37 = 950086,
     * 950086*37 = 35153182.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getHoldId() == null ? 0 : this.getHoldId().hashCode());
        result = 37
                * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                        .hashCode());
        result = 37 * result
                + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37
                * result
                + (getInspOrderUnitId() == null ? 0 : this.getInspOrderUnitId()
                        .hashCode());
        return result;
    }
}
