/*
 * Holds three string keys, caId, blockId and caActionItemId, as one mutable, serializable value
 * whose equality and hash code are built from all three together. Two instances holding the same
 * three strings, nulls included, compare equal and hash alike, so the class can key hash-based
 * maps and sets.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Db mapping
 */
public class CaBlockStatusId implements Serializable {
    private String caId;
    private String blockId;
    private String caActionItemId;

    public CaBlockStatusId() {
    }

    public CaBlockStatusId(String caId, String blockId, String caActionItemId) {
        this.caId = caId;
        this.blockId = blockId;
        this.caActionItemId = caActionItemId;
    }

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getBlockId() {
        return this.blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getCaActionItemId() {
        return this.caActionItemId;
    }

    public void setCaActionItemId(String caActionItemId) {
        this.caActionItemId = caActionItemId;
    }


    /**
     * Each key matches when both sides are the same reference, so two nulls match, or when both
     * are non-null and equal by String.equals. A null on one side only fails the match. The
     * instanceof test lets subclass instances pass.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CaBlockStatusId))
            return false;
        CaBlockStatusId castOther = (CaBlockStatusId) other;

        return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null
                && castOther.getCaId() != null && this.getCaId().equals(castOther.getCaId())))
                && ((this.getBlockId() == castOther.getBlockId())
                || (this.getBlockId() != null && castOther.getBlockId() != null && this.getBlockId()
                .equals(castOther.getBlockId())))
                && ((this.getCaActionItemId() == castOther.getCaActionItemId())
                || (this.getCaActionItemId() != null
                && castOther.getCaActionItemId() != null && this.getCaActionItemId()
                .equals(castOther.getCaActionItemId())));
    }

    /**
     * Folds the keys in field order from seed 17 with multiplier 37, and a null key adds 0. With
     * all three null the result is 17*37*37*37 = 861101. Changing a key through a setter while the
     * object sits in a hash set or map changes this value and strands the entry in its old bucket.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCaId() == null ? 0 : this.getCaId().hashCode());
        result = 37 * result + (getBlockId() == null ? 0 : this.getBlockId().hashCode());
        result = 37 * result
                + (getCaActionItemId() == null ? 0 : this.getCaActionItemId().hashCode());
        return result;
    }

}
