/*
 * Combines a caId and a defectType into one mutable, serializable key, the id type that CaDefect
 * holds. Equality and hashing cover both strings.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Db mapping
 */
public class CaDefectId implements Serializable {

    private String caId;
    private String defectType;

    public CaDefectId() {
    }

    public CaDefectId(String caId, String defectType) {
        this.caId = caId;
        this.defectType = defectType;
    }

    public String getCaId() {
        return this.caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getDefectType() {
        return this.defectType;
    }

    public void setDefectType(String defectType) {
        this.defectType = defectType;
    }

    /**
     * Null-safe per field: both null or both equal passes, and a null against a non-null fails.
     * Subclass instances pass the instanceof test.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof CaDefectId))
            return false;
        CaDefectId castOther = (CaDefectId) other;

        return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null
                && castOther.getCaId() != null && this.getCaId().equals(castOther.getCaId())))
                && ((this.getDefectType() == castOther.getDefectType())
                || (this.getDefectType() != null && castOther.getDefectType() != null
                && this.getDefectType().equals(castOther.getDefectType())));
    }

    /**
     * For caId "A" and a null defectType the result is 17*37 + 65 = 694, then 694*37 + 0 = 25678.
     * Setting either field after the key is inserted into a hash-based collection changes this
     * value and strands the entry.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCaId() == null ? 0 : this.getCaId().hashCode());
        result = 37 * result + (getDefectType() == null ? 0 : this.getDefectType().hashCode());
        return result;
    }

}
