/*
 * Value key that pairs a supplier code with a mandate id, with equals and hashCode over both
 * strings so that keys built apart still match in hash-based collections. It has the same shape as
 * SupplierHoldsId but mixes its fields in a different order.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class SupplierMandatesId implements Serializable {

    private String supplierCode;

    private String mandateId;

    /**
     * Leaves both fields null for setters to fill later; a key must not be changed while it sits
     * in a HashMap or HashSet, because its bucket comes from hashCode.
     */
    public SupplierMandatesId() {

    }

    public SupplierMandatesId(String supplierCode, String mandateId) {
        this.supplierCode = supplierCode;
        this.mandateId = mandateId;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getMandateId() {
        return this.mandateId;
    }

    public void setMandateId(String mandateId) {
        this.mandateId = mandateId;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof SupplierMandatesId)) {
            return false;
        }
        SupplierMandatesId castOther = (SupplierMandatesId)other;

        return ((this.getSupplierCode() == castOther.getSupplierCode()) || (this.getSupplierCode() != null
            && castOther.getSupplierCode() != null && this.getSupplierCode().equals(castOther.getSupplierCode())))
            && ((this.getMandateId() == castOther.getMandateId()) || (this.getMandateId() != null
                && castOther.getMandateId() != null && this.getMandateId().equals(castOther.getMandateId())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // supplierCode is mixed in first: supplierCode "A" (hash 65) with a null mandateId gives
        // 37 * (629 + 65) + 0 = 25678.
        result = 37 * result + (getSupplierCode() == null ? 0 : this.getSupplierCode().hashCode());
        result = 37 * result + (getMandateId() == null ? 0 : this.getMandateId().hashCode());
        return result;
    }

}
