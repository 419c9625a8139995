/*
 * Composite key of an archived document, made of a batch number, document id and document number
 * as strings. Two keys are equal when all three parts match by String.equals or are both null.
 * hashCode folds the same three parts, so equal keys always share a hash.
 */
package com.alvotor.solumina.pdf.domain;

import java.io.Serializable;

public class ArchiveDocumentId implements Serializable {

    private String archBatchNo;
    private String archDocumentId;
    private String archDocumentNo;

    public ArchiveDocumentId() {
    }

    public ArchiveDocumentId(String archBatchNo, String archDocumentId, String archDocumentNo) {
        this.archBatchNo = archBatchNo;
        this.archDocumentId = archDocumentId;
        this.archDocumentNo = archDocumentNo;
    }

    public String getArchBatchNo() {
        return this.archBatchNo;
    }

    /**
     * Changing any part after the key is placed in a hash-based collection changes its hash, so
     * that entry can no longer be found by lookup.
     */
    public void setArchBatchNo(String archBatchNo) {
        this.archBatchNo = archBatchNo;
    }

    public String getArchDocumentId() {
        return this.archDocumentId;
    }

    public void setArchDocumentId(String archDocumentId) {
        this.archDocumentId = archDocumentId;
    }

    public String getArchDocumentNo() {
        return this.archDocumentNo;
    }

    public void setArchDocumentNo(String archDocumentNo) {
        this.archDocumentNo = archDocumentNo;
    }

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // An instance of a subclass also passes this check and is then compared on the three parts
        // alone.
        if (!(other instanceof ArchiveDocumentId)) {
            return false;
        }
        ArchiveDocumentId castOther = (ArchiveDocumentId) other;

        // Each part matches when both sides are null, or both are non-null and equal; a null part
        // never matches a non-null one, so keys (null, "A", "1") and ("B", "A", "1") differ.
        return ((this.getArchBatchNo() == castOther.getArchBatchNo()) || (this.getArchBatchNo() != null && castOther.getArchBatchNo() != null && this.getArchBatchNo().equals(castOther.getArchBatchNo())))
                && ((this.getArchDocumentId() == castOther.getArchDocumentId()) || (this.getArchDocumentId() != null && castOther.getArchDocumentId() != null && this.getArchDocumentId().equals(castOther.getArchDocumentId())))
                && ((this.getArchDocumentNo() == castOther.getArchDocumentNo()) || (this.getArchDocumentNo() != null && castOther.getArchDocumentNo() != null && this.getArchDocumentNo().equals(castOther.getArchDocumentNo())));
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in each part with a factor of 37, with a null part adding 0;
        // with all three parts null the result is 17 × 37 × 37 × 37 = 861101.
        int result = 17;

        result = 37 * result + (getArchBatchNo() == null ? 0 : this.getArchBatchNo().hashCode());
        result = 37 * result + (getArchDocumentId() == null ? 0 : this.getArchDocumentId().hashCode());
        result = 37 * result + (getArchDocumentNo() == null ? 0 : this.getArchDocumentNo().hashCode());
        return result;
    }

}
