/*
 * Two-part key (caId, caRequestId) for CaReqDescXref with null-safe value equality and a matching
 * hash, so separately built keys with the same parts are interchangeable in hash-based collections
 * as long as neither is mutated while stored.
 */
package com.alvotor.solumina.sfqa.domain;

public class CaReqDescXrefId implements java.io.Serializable {

    private String caId;
    private String caRequestId;

    public CaReqDescXrefId() {
    }

    public CaReqDescXrefId(String caId, String caRequestId) {
        this.caId = caId;
        this.caRequestId = caRequestId;
    }

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getCaRequestId() {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId) {
        this.caRequestId = caRequestId;
    }

    /**
     * Both parts must match; two nulls count as equal, a null against a value does not.
     */
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof CaReqDescXrefId)) return false;
        CaReqDescXrefId castOther = (CaReqDescXrefId) other;

        return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null && castOther.getCaId() != null && this.getCaId().equals(castOther.getCaId())))
                && ((this.getCaRequestId() == castOther.getCaRequestId()) || (this.getCaRequestId() != null && castOther.getCaRequestId() != null && this.getCaRequestId().equals(castOther.getCaRequestId())));
    }

    /**
     * With both parts null the result is 37*(37*17) = 23273; a non-null part's String hash
     * replaces its 0.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCaId() == null ? 0 : this.getCaId().hashCode());
        result = 37 * result + (getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode());
        return result;
    }

}
