/*
 * Holds three values, inspOrderId, inspStepId and owner, that together identify one record.
 * Null-tolerant equals and hashCode cover all three, so instances with equal values act as one key
 * in hash-based collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class InspOrderIsNotesId implements Serializable {

    private String inspOrderId;
    private String inspStepId;
    private String owner;

    public InspOrderIsNotesId() {
    }

    public InspOrderIsNotesId(String inspOrderId, String inspStepId, String owner) {
        this.inspOrderId = inspOrderId;
        this.inspStepId = inspStepId;
        this.owner = owner;
    }

    public String getInspOrderId() {
        return inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getInspStepId() {
        return inspStepId;
    }

    public void setInspStepId(String inspStepId) {
        this.inspStepId = inspStepId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof InspOrderIsNotesId))
            return false;
        InspOrderIsNotesId castOther = (InspOrderIsNotesId) other;

        // A field matches when both sides are the same reference, including both null, or when
        // both are non-null and equal. A null on one side only means no match.
        return ((this.getInspOrderId() == castOther.getInspOrderId())
                    || (this.getInspOrderId() != null && castOther.getInspOrderId() != null && this.getInspOrderId().equals(castOther.getInspOrderId())))
               && ((this.getInspStepId() == castOther.getInspStepId())
                       || (this.getInspStepId() != null && castOther.getInspStepId() != null && this.getInspStepId().equals(castOther.getInspStepId())))
               && ((this.getOwner() == castOther.getOwner())
                       || (this.getOwner() != null && castOther.getOwner() != null && this.getOwner().equals(castOther.getOwner())));
    }

    @Override
    public int hashCode() {
        // Field order matters: with only inspOrderId set to "A" (hash 65) the result is
        // (17*37+65)*37*37 = 950086. The same value in inspStepId instead gives (17*37*37+65)*37 =
        // 863506, and all three null gives 861101.
        int result = 17;

        result = 37 * result + (getInspOrderId() == null ? 0 : this.getInspOrderId().hashCode());
        result = 37 * result + (getInspStepId() == null ? 0 : this.getInspStepId().hashCode());
        result = 37 * result + (getOwner() == null ? 0 : this.getOwner().hashCode());
        return result;
    }

}
