/*
 * Pairs a hold id with an inspection order id as the serializable composite key of InspOrderHolds,
 * with value equality over both parts. InspOrderHoldSerialsId repeats these two fields as the
 * start of its four-part key.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderHoldsId implements Serializable {

    private String holdId;
    private String inspOrderId;

    public InspOrderHoldsId() {
    }

    public InspOrderHoldsId(String holdId, String inspOrderId) {
        this.holdId = holdId;
        this.inspOrderId = inspOrderId;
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

    /**
     * A part matches when both are the same reference, so both null counts, or when both are
     * non-null equal strings. Hold id is checked first.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof InspOrderHoldsId)) {
            return false;
        }
        InspOrderHoldsId castOther = (InspOrderHoldsId) other;

        return ((this.getHoldId() == castOther.getHoldId()) || (this.getHoldId() != null
                && castOther.getHoldId() != null && this.getHoldId().equals(
                castOther.getHoldId())))
                && ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
                        .getInspOrderId() != null
                        && castOther.getInspOrderId() != null && this
                        .getInspOrderId()
                        .equals(castOther.getInspOrderId())));
    }

    /**
     * All-null keys hash to 23273 (17*37*37). With hold id "A" and order id null, the value is
     * (37*17+65)*37 = 25678.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getHoldId() == null ? 0 : this.getHoldId().hashCode());
        result = 37
                * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                        .hashCode());
        return result;
    }
}
