/*
 * Two-string composite key of supplier code and cert. Its equals and hashCode compare values, so
 * equal pairs match each other in hash-based collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class SupplierCertId implements Serializable {


    private String supplierCode;
    private String cert;

    public SupplierCertId() {
    }

    public SupplierCertId(String supplierCode, String cert) {
        this.supplierCode = supplierCode;
        this.cert = cert;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    /**
     * Both fields feed hashCode. Changing either one while the key is in a hash set or map leaves
     * it unfindable under its new value.
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getCert() {
        return this.cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    /**
     * Null-safe per field: both null, or both equal strings, count as a match. So (null, "C1")
     * equals (null, "C1") but not ("S1", "C1").
     */
    public boolean equals(Object other) {
        if ( (this == other ) ) return true;
        if ( (other == null ) ) return false;
        if ( !(other instanceof SupplierCertId) ) return false;
        SupplierCertId castOther = ( SupplierCertId ) other;

        return ( (this.getSupplierCode()==castOther.getSupplierCode()) || ( this.getSupplierCode()!=null && castOther.getSupplierCode()!=null && this.getSupplierCode().equals(castOther.getSupplierCode()) ) )
                && ( (this.getCert()==castOther.getCert()) || ( this.getCert()!=null && castOther.getCert()!=null && this.getCert().equals(castOther.getCert()) ) );
    }

    /**
     * Uses the same two fields as equals, and a null field adds 0. With both null the hash runs
     * 17, 629, 23273.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + ( getSupplierCode() == null ? 0 : this.getSupplierCode().hashCode() );
        result = 37 * result + ( getCert() == null ? 0 : this.getCert().hashCode() );
        return result;
    }


}
