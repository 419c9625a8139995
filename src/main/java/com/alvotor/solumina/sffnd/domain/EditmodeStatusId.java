/*
 * Groups six strings into one value whose equals and hashCode cover all six, so instances built
 * from the same strings act as the same key in hash-based sets and maps. Fields come from the
 * six-argument constructor, or from the setters after the no-argument one. Because equals and
 * hashCode read the current values through the getters, calling a setter on an instance already
 * stored in a hash-based collection changes its hash and can leave it unfindable there.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class EditmodeStatusId implements Serializable {

    /**
     * All six fields take part in both equals and hashCode; a new field has to be added to both,
     * or equal objects could hash differently.
     */
    private String docType;
    private String docSubType;
    private String workFlow;
    private String editMode;
    private String blockId;
    private String status;

    /**
     * Leaves every field null; two such instances are equal to each other.
     */
    public EditmodeStatusId() {
    }

    public EditmodeStatusId(String docType, String docSubType, String workFlow, String editMode, String blockId, String status) {
        this.docType = docType;
        this.docSubType = docSubType;
        this.workFlow = workFlow;
        this.editMode = editMode;
        this.blockId = blockId;
        this.status = status;
    }

    public String getDocType() {
        return this.docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocSubType() {
        return this.docSubType;
    }

    public void setDocSubType(String docSubType) {
        this.docSubType = docSubType;
    }

    public String getWorkFlow() {
        return this.workFlow;
    }

    public void setWorkFlow(String workFlow) {
        this.workFlow = workFlow;
    }

    public String getEditMode() {
        return this.editMode;
    }

    public void setEditMode(String editMode) {
        this.editMode = editMode;
    }

    public String getBlockId() {
        return this.blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns true only when all six fields match, checked in declaration order and stopping at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof EditmodeStatusId))
            return false;
        EditmodeStatusId castOther = (EditmodeStatusId) other;

        // A field matches when both sides are null, or both are non-null and equal by
        // String.equals; null on only one side is a mismatch, and no getter result is dereferenced
        // before its null check.
        return ((this.getDocType() == castOther.getDocType()) || (this.getDocType() != null && castOther.getDocType() != null && this.getDocType().equals(
                castOther.getDocType())))
                && ((this.getDocSubType() == castOther.getDocSubType()) || (this.getDocSubType() != null && castOther.getDocSubType() != null && this
                        .getDocSubType()
                        .equals(castOther.getDocSubType())))
                && ((this.getWorkFlow() == castOther.getWorkFlow()) || (this.getWorkFlow() != null && castOther.getWorkFlow() != null && this.getWorkFlow()
                        .equals(castOther.getWorkFlow())))
                && ((this.getEditMode() == castOther.getEditMode()) || (this.getEditMode() != null && castOther.getEditMode() != null && this.getEditMode()
                        .equals(castOther.getEditMode())))
                && ((this.getBlockId() == castOther.getBlockId()) || (this.getBlockId() != null && castOther.getBlockId() != null && this.getBlockId().equals(
                        castOther.getBlockId())))
                && ((this.getStatus() == castOther.getStatus()) || (this.getStatus() != null && castOther.getStatus() != null && this.getStatus().equals(
                        castOther.getStatus())));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, in the same field order as equals, multiplies by 37 and adds each
        // field's hash, with null adding 0; int arithmetic wraps on overflow, so large
        // intermediate values are expected.
        int result = 17;

        result = 37 * result + (getDocType() == null ? 0 : this.getDocType().hashCode());
        result = 37 * result + (getDocSubType() == null ? 0 : this.getDocSubType().hashCode());
        result = 37 * result + (getWorkFlow() == null ? 0 : this.getWorkFlow().hashCode());
        result = 37 * result + (getEditMode() == null ? 0 : this.getEditMode().hashCode());
        result = 37 * result + (getBlockId() == null ? 0 : this.getBlockId().hashCode());
        result = 37 * result + (getStatus() == null ? 0 : this.getStatus().hashCode());
        return result;
    }

}
