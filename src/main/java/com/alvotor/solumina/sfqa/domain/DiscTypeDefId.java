/*
 * Holds docType, discType and workFlow as one serializable value whose equality and hash both come
 * from all three strings. Two instances are equal when each field matches by String.equals or is
 * null on both sides, and hashCode mixes the same fields, so equal values always hash alike.
 */
package com.alvotor.solumina.sfqa.domain;

public class DiscTypeDefId implements java.io.Serializable {

    private String docType;
    private String discType;
    private String workFlow;

    public DiscTypeDefId() {
    }

    public DiscTypeDefId(String docType, String discType, String workFlow) {
        this.docType = docType;
        this.discType = discType;
        this.workFlow = workFlow;
    }

    public String getDocType() {
        return this.docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDiscType() {
        return this.discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public String getWorkFlow() {
        return this.workFlow;
    }

    public void setWorkFlow(String workFlow) {
        this.workFlow = workFlow;
    }

    /**
     * A field pair matches when both hold the same reference, which covers both being null, or
     * when both are non-null and equal. One null and one set value never match.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof DiscTypeDefId))
            return false;
        DiscTypeDefId castOther = (DiscTypeDefId) other;

        return ((this.getDocType() == castOther.getDocType()) || (this.getDocType() != null
            && castOther.getDocType() != null && this.getDocType().equals(castOther.getDocType())))
            && ((this.getDiscType() == castOther.getDiscType()) || (this.getDiscType() != null
                && castOther.getDiscType() != null && this.getDiscType().equals(castOther.getDiscType())))
            && ((this.getWorkFlow() == castOther.getWorkFlow()) || (this.getWorkFlow() != null
                && castOther.getWorkFlow() != null && this.getWorkFlow().equals(castOther.getWorkFlow())));
    }

    /**
     * Each null field adds 0, so an all-null key runs 17, 629, 23273 and ends at 861101. Changing
     * a field after the key is in a hash collection changes its hash.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getDocType() == null ? 0 : this.getDocType().hashCode());
        result = 37 * result + (getDiscType() == null ? 0 : this.getDiscType().hashCode());
        result = 37 * result + (getWorkFlow() == null ? 0 : this.getWorkFlow().hashCode());
        return result;
    }

}
