/*
 * Holds six values, the same five as InspOrderIsInspItemsId plus slotId, that together identify
 * one record. equals and hashCode cover all six, so instances with equal values act as one key in
 * hash-based collections. equals tests instanceof InspOrderIsiiDcDataId, so an instance never
 * equals an InspOrderIsInspItemsId, even one holding matching values.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings("serial")
public class InspOrderIsiiDcDataId implements Serializable {

    private String inspOrderId;
    private String inspStepId;
    private String itemId;
    private String inspItemId;
    /**
     * Matched through BigDecimal.equals, so values differing only in scale, such as 2 and 2.0,
     * make different keys.
     */
    private BigDecimal inspItemCount;
    private String slotId;

    public InspOrderIsiiDcDataId() {
    }

    /**
     * No argument is validated. Any field may be null, and in equals a null matches only another
     * null.
     */
    public InspOrderIsiiDcDataId(String inspOrderId, String inspStepId, String itemId, String inspItemId, BigDecimal inspItemCount, String slotId) {
        this.inspOrderId = inspOrderId;
        this.inspStepId = inspStepId;
        this.itemId = itemId;
        this.inspItemId = inspItemId;
        this.inspItemCount = inspItemCount;
        this.slotId = slotId;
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

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof InspOrderIsiiDcDataId))
            return false;
        InspOrderIsiiDcDataId castOther = (InspOrderIsiiDcDataId) other;

        // All six fields must match, each by the same reference (both null included) or by
        // non-null equals. The first mismatch stops the && chain, so the later getters are not
        // called.
        return ((this.getInspOrderId() == castOther.getInspOrderId())
                    || (this.getInspOrderId() != null && castOther.getInspOrderId() != null && this.getInspOrderId().equals(castOther.getInspOrderId())))
               && ((this.getInspStepId() == castOther.getInspStepId())
                       || (this.getInspStepId() != null && castOther.getInspStepId() != null && this.getInspStepId().equals(castOther.getInspStepId())))
               && ((this.getItemId() == castOther.getItemId())
                       || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
               && ((this.getInspItemId() == castOther.getInspItemId())
                       || (this.getInspItemId() != null && castOther.getInspItemId() != null && this.getInspItemId().equals(castOther.getInspItemId())))
               && ((this.getInspItemCount() == castOther.getInspItemCount())
                       || (this.getInspItemCount() != null && castOther.getInspItemCount() != null && this.getInspItemCount().equals(castOther.getInspItemCount())))
               && ((this.getSlotId() == castOther.getSlotId())
                       || (this.getSlotId() != null && castOther.getSlotId() != null && this.getSlotId().equals(castOther.getSlotId())));
    }

    @Override
    public int hashCode() {
        // Each of the six steps multiplies by 37 before adding the field hash, or 0 for null, and
        // int arithmetic wraps on overflow. With every field null, 17*37^5 = 1178847269, and that
        // times 37 is 43617348953, which wraps modulo 2^32 to 667675993. Setters change this
        // value, so an instance must stay unchanged while it is a hash key.
        int result = 17;

        result = 37 * result + (getInspOrderId() == null ? 0 : this.getInspOrderId().hashCode());
        result = 37 * result + (getInspStepId() == null ? 0 : this.getInspStepId().hashCode());
        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getInspItemId() == null ? 0 : this.getInspItemId().hashCode());
        result = 37 * result + (getInspItemCount() == null ? 0 : this.getInspItemCount().hashCode());
        result = 37 * result + (getSlotId() == null ? 0 : this.getSlotId().hashCode());
        return result;
    }

}
