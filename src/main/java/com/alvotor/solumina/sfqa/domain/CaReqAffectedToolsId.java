/*
 * Holds the three string parts of a composite key (caRequestId, toolNo, toolChg) and defines value
 * equality over them, so two separately built instances with the same parts compare equal and hash
 * alike. Every part has a setter, so an instance used as a hash key must not be changed while it
 * is stored, or it stays under its old hash and lookups miss it.
 */
package com.alvotor.solumina.sfqa.domain;

public class CaReqAffectedToolsId implements java.io.Serializable {

    private String caRequestId;
    private String toolNo;
    private String toolChg;

    public CaReqAffectedToolsId() {
    }

    public CaReqAffectedToolsId(String caRequestId, String toolNo, String toolChg) {
        this.caRequestId = caRequestId;
        this.toolNo = toolNo;
        this.toolChg = toolChg;
    }

    public String getCaRequestId() {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId) {
        this.caRequestId = caRequestId;
    }

    public String getToolNo() {
        return this.toolNo;
    }

    public void setToolNo(String toolNo) {
        this.toolNo = toolNo;
    }

    public String getToolChg() {
        return this.toolChg;
    }

    public void setToolChg(String toolChg) {
        this.toolChg = toolChg;
    }

    /**
     * Each part is compared null-safely: identical references, including two nulls, match through
     * ==; a single null fails; otherwise String.equals decides. The instanceof test also accepts
     * subclasses.
     */
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof CaReqAffectedToolsId)) return false;
        CaReqAffectedToolsId castOther = (CaReqAffectedToolsId) other;

        return ((this.getCaRequestId() == castOther.getCaRequestId()) || (this.getCaRequestId() != null && castOther.getCaRequestId() != null && this.getCaRequestId().equals(castOther.getCaRequestId())))
                && ((this.getToolNo() == castOther.getToolNo()) || (this.getToolNo() != null && castOther.getToolNo() != null && this.getToolNo().equals(castOther.getToolNo())))
                && ((this.getToolChg() == castOther.getToolChg()) || (this.getToolChg() != null && castOther.getToolChg() != null && this.getToolChg().equals(castOther.getToolChg())));
    }

    /**
     * Seeds 17 and folds in each part with multiplier 37, a null part adding 0; with all three
     * null the result is 37*(37*(37*17)) = 861101. Overflow on real string hashes wraps silently.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode());
        result = 37 * result + (getToolNo() == null ? 0 : this.getToolNo().hashCode());
        result = 37 * result + (getToolChg() == null ? 0 : this.getToolChg().hashCode());
        return result;
    }

}
