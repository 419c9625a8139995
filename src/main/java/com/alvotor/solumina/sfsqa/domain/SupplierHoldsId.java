/*
 * Value key that pairs a hold id with a supplier code. Both strings feed equals and hashCode, so
 * two instances built apart from the same pair match in hash-based maps and sets, and Serializable
 * lets the pair be written out along with whatever holds it.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class SupplierHoldsId implements Serializable {

    private String holdId;

    private String supplierCode;

    /**
     * Leaves both fields null; two such keys are equal and both hash to 37 * (37 * 17 + 0) + 0 =
     * 23273.
     */
    public SupplierHoldsId() {

    }

    public SupplierHoldsId(String holdId, String supplierCode) {
        this.holdId = holdId;
        this.supplierCode = supplierCode;
    }

    public String getHoldId() {
        return this.holdId;
    }

    public void setHoldId(String holdId) {
        this.holdId = holdId;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof SupplierHoldsId)) {
            return false;
        }
        SupplierHoldsId castOther = (SupplierHoldsId)other;

        // Each field matches when both sides are null (the == branch) or both are non-null and
        // String.equals agrees; one null against one non-null fails.
        return ((this.getHoldId() == castOther.getHoldId()) || (this.getHoldId() != null && castOther.getHoldId() != null && this
            .getHoldId().equals(castOther.getHoldId())))
            && ((this.getSupplierCode() == castOther.getSupplierCode()) || (this.getSupplierCode() != null
                && castOther.getSupplierCode() != null && this.getSupplierCode().equals(castOther.getSupplierCode())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // A null field adds 0, the same null rule equals uses, so equal keys always hash alike.
        result = 37 * result + (getHoldId() == null ? 0 : this.getHoldId().hashCode());
        result = 37 * result + (getSupplierCode() == null ? 0 : this.getSupplierCode().hashCode());
        return result;
    }

}
