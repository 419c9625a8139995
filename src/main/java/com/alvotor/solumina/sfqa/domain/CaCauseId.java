/*
 * Pairs a caId with a causeType as one mutable, serializable key, the id type that CaCause holds.
 * Equality and the hash code use both strings.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Db mapping
 */
public class CaCauseId implements Serializable {
    private String caId;
    private String causeType;

    public CaCauseId() {
    }

    public CaCauseId(String caId, String causeType) {
        this.caId = caId;
        this.causeType = causeType;
    }

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getCauseType() {
        return this.causeType;
    }

    public void setCauseType(String causeType) {
        this.causeType = causeType;
    }

    /**
     * A field matches when both sides are null or both are non-null and equal. A null on one side
     * only makes the keys unequal.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CaCauseId))
            return false;
        CaCauseId castOther = (CaCauseId) other;

        return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null
                && castOther.getCaId() != null && this.getCaId().equals(castOther.getCaId())))
                && ((this.getCauseType() == castOther.getCauseType())
                || (this.getCauseType() != null && castOther.getCauseType() != null
                && this.getCauseType().equals(castOther.getCauseType())));
    }

    /**
     * Starts from seed 17 with multiplier 37, and a null field adds 0. With both fields null the
     * result is 17*37*37 = 23273.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCaId() == null ? 0 : this.getCaId().hashCode());
        result = 37 * result + (getCauseType() == null ? 0 : this.getCauseType().hashCode());
        return result;
    }

}
