/*
 * Four-part key value object made of item, supplier, inspection plan and inspection step ids, used
 * as the id of InspOrdStepInclCtrl. equals and hashCode use all four fields in the same way, so
 * equal keys always have equal hashes in hash-based collections. Any field may be null. The
 * setters make the key mutable: changing a field of a key already stored in a HashMap or HashSet
 * changes its hash and leaves it unreachable there.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding or removing
 * fields changes that value and prevents older serialized forms from being read.
 */
public class InspOrdStepInclCtrlId implements Serializable {

    private String itemId;
    private String supplierId;
    private String inspPlanId;
    private String inspStepId;

    public InspOrdStepInclCtrlId() {
    }

    public InspOrdStepInclCtrlId(String itemId, String supplierId, String inspPlanId, String inspStepId) {
        this.itemId = itemId;
        this.supplierId = supplierId;
        this.inspPlanId = inspPlanId;
        this.inspStepId = inspStepId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSupplierId() {
        return this.supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getInspPlanId() {
        return this.inspPlanId;
    }

    public void setInspPlanId(String inspPlanId) {
        this.inspPlanId = inspPlanId;
    }

    public String getInspStepId() {
        return this.inspStepId;
    }

    public void setInspStepId(String inspStepId) {
        this.inspStepId = inspStepId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null))
            return false;
        // Uses instanceof, so an instance of a subclass can compare equal when its four fields
        // match.
        if (!(other instanceof InspOrdStepInclCtrlId))
            return false;
        InspOrdStepInclCtrlId castOther = (InspOrdStepInclCtrlId) other;

        // Compares the fields null-safely: two nulls match, a null and a non-null do not, and
        // otherwise String.equals decides. For example, ("A", null, "P", "S") equals ("A", null,
        // "P", "S") but not ("A", "B", "P", "S").
        return ((this.getItemId() == castOther.getItemId())
                || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId()
                        .equals(castOther.getItemId())))
                && ((this.getSupplierId() == castOther.getSupplierId())
                        || (this.getSupplierId() != null && castOther.getSupplierId() != null && this.getSupplierId()
                                .equals(castOther.getSupplierId())))
                && ((this.getInspPlanId() == castOther.getInspPlanId())
                        || (this.getInspPlanId() != null && castOther.getInspPlanId() != null && this.getInspPlanId()
                                .equals(castOther.getInspPlanId())))
                && ((this.getInspStepId() == castOther.getInspStepId())
                        || (this.getInspStepId() != null && castOther.getInspStepId() != null && this.getInspStepId()
                                .equals(castOther.getInspStepId())));
    }

    @Override
    public int hashCode() {
        // Uses the same 17/37 scheme as the other key classes. With all four fields null the
        // result is 17·37⁴ = 31860737.
        int result = 17;

        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getSupplierId() == null ? 0 : this.getSupplierId().hashCode());
        result = 37 * result + (getInspPlanId() == null ? 0 : this.getInspPlanId().hashCode());
        result = 37 * result + (getInspStepId() == null ? 0 : this.getInspStepId().hashCode());
        return result;
    }

}
