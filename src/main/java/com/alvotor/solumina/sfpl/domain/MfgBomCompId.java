/*
 * Serves as a two-string value key of bomId and bomCompId. Equality and hashing both use exactly
 * these two fields, so equal keys always hash alike. The setters let the key change after
 * creation, which alters its hash.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomCompId implements Serializable {

    private String bomId;
    private String bomCompId;

    public MfgBomCompId() {
    }

    public MfgBomCompId(String bomId, String bomCompId) {
        this.bomId = bomId;
        this.bomCompId = bomCompId;
    }

    public String getBomId() {
        return this.bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    public String getBomCompId() {
        return this.bomCompId;
    }

    public void setBomCompId(String bomCompId) {
        this.bomCompId = bomCompId;
    }

    /**
     * Each field matches if both are the same reference, including both null, or both are non-null
     * and String.equals holds; a null against a non-null value never matches.
     */
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // Any other class fails here, including the three-field keys MfgBomCompConfigId and
        // MfgBomCompConfigOrigId, even when bomId and bomCompId are the same.
        if (!(other instanceof MfgBomCompId)) {
            return false;
        }
        MfgBomCompId castOther = (MfgBomCompId) other;

        return ((this.getBomId() == castOther.getBomId()) || (this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(castOther.getBomId())))
                && ((this.getBomCompId() == castOther.getBomCompId()) || (this.getBomCompId() != null && castOther.getBomCompId() != null && this.getBomCompId().equals(
                        castOther.getBomCompId())));
    }

    /**
     * Seed 17, then for each field multiply by 37 and add its hash, with null as 0; bomId "A" and
     * bomCompId "B" give (17*37 + 65)*37 + 66 = 25744, and both null give 23273.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getBomId() == null ? 0 : getBomId().hashCode());
        result = 37 * result + (getBomCompId() == null ? 0 : getBomCompId().hashCode());

        return result;
    }
}
