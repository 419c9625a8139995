/*
 * Holds five values, inspOrderId, inspStepId, itemId, inspItemId and inspItemCount, that together
 * identify one record. equals and hashCode cover all five, so two instances holding the same
 * values act as the same key in hash-based collections. It can be filled either through the
 * no-argument constructor and setters or through the full constructor. A field left unset stays
 * null and still takes part in comparison.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class InspOrderIsInspItemsId implements Serializable {

    private String inspOrderId;
    private String inspStepId;
    private String itemId;
    private String inspItemId;
    /**
     * Compared with BigDecimal.equals, which also compares scale, so a count of 1 and one of 1.00
     * give unequal keys and, in practice, different hash codes.
     */
    private BigDecimal inspItemCount;

    public InspOrderIsInspItemsId() {
    }

    /**
     * Stores each argument as given without any check, so null is accepted for any field.
     */
    public InspOrderIsInspItemsId(String inspOrderId, String inspStepId, String itemId, String inspItemId, BigDecimal inspItemCount) {
        this.inspOrderId = inspOrderId;
        this.inspStepId = inspStepId;
        this.itemId = itemId;
        this.inspItemId = inspItemId;
        this.inspItemCount = inspItemCount;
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

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getInspItemId() {
        return inspItemId;
    }

    public void setInspItemId(String inspItemId) {
        this.inspItemId = inspItemId;
    }

    public BigDecimal getInspItemCount() {
        return inspItemCount;
    }

    public void setInspItemCount(BigDecimal inspItemCount) {
        this.inspItemCount = inspItemCount;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof InspOrderIsInspItemsId))
            return false;
        InspOrderIsInspItemsId castOther = (InspOrderIsInspItemsId) other;

        // A field matches when both sides hold the same reference, which covers both being null,
        // or when both are non-null and equal by their own equals. A null on one side only fails
        // the match, and all five fields must match.
        return ((this.getInspOrderId() == castOther.getInspOrderId())
                    || (this.getInspOrderId() != null && castOther.getInspOrderId() != null && this.getInspOrderId().equals(castOther.getInspOrderId())))
               && ((this.getInspStepId() == castOther.getInspStepId())
                       || (this.getInspStepId() != null && castOther.getInspStepId() != null && this.getInspStepId().equals(castOther.getInspStepId())))
               && ((this.getItemId() == castOther.getItemId())
                       || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
               && ((this.getInspItemId() == castOther.getInspItemId())
                       || (this.getInspItemId() != null && castOther.getInspItemId() != null && this.getInspItemId().equals(castOther.getInspItemId())))
               && ((this.getInspItemCount() == castOther.getInspItemCount())
                       || (this.getInspItemCount() != null && castOther.getInspItemCount() != null && this.getInspItemCount().equals(castOther.getInspItemCount())));
    }

    @Override
    public int hashCode() {
        // For each field in declaration order, multiplies by 37 and adds that field's hash, or 0
        // for null; with all five null the result is 17*37^5 = 1178847269. Setters change these
        // inputs, so an instance must not be modified while it is stored in a hash-based set or
        // map.
        int result = 17;

        result = 37 * result + (getInspOrderId() == null ? 0 : this.getInspOrderId().hashCode());
        result = 37 * result + (getInspStepId() == null ? 0 : this.getInspStepId().hashCode());
        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getInspItemId() == null ? 0 : this.getInspItemId().hashCode());
        result = 37 * result + (getInspItemCount() == null ? 0 : this.getInspItemCount().hashCode());
        return result;
    }

}
