/*
 * Holds three string parts (a BOM id, a component id and an alternate item id) and gives the
 * object value semantics over them. Two instances built from the same strings compare equal and
 * hash alike, so they can serve as map or set keys.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

public class MfgBomCompAltXrefId implements Serializable {

    private String bomId;
    private String bomCompId;
    private String altItemId;

    /**
     * Leaves all three parts null; callers then fill them through the setters. Changing a part
     * after the object is stored in a hashed collection changes its hash.
     */
    public MfgBomCompAltXrefId() {
    }

    public MfgBomCompAltXrefId(String bomId, String bomCompId, String altItemId) {

        this.bomId = bomId;
        this.bomCompId = bomCompId;
        this.altItemId = altItemId;
    }

    public String getBomId() {
        return bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    public String getBomCompId() {
        return bomCompId;
    }

    public void setBomCompId(String bomCompId) {
        this.bomCompId = bomCompId;
    }

    public String getAltItemId() {
        return altItemId;
    }

    public void setAltItemId(String altItemId) {
        this.altItemId = altItemId;
    }

    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof MfgBomCompAltXrefId)) return false;
        MfgBomCompAltXrefId castOther = (MfgBomCompAltXrefId) other;

        // Each part matches when both are null, or when both are non-null and equal by
        // String.equals, so a null never equals a non-null value.
        return ((this.getBomId() == castOther.getBomId()) || (this.getBomId() != null && castOther.getBomId() != null && this.getBomId().equals(castOther.getBomId())))
                && ((this.getBomCompId() == castOther.getBomCompId()) || (this.getBomCompId() != null && castOther.getBomCompId() != null && this.getBomCompId().equals(castOther.getBomCompId())))
                && ((this.getAltItemId() == castOther.getAltItemId()) || (this.getAltItemId() != null && castOther.getAltItemId() != null && this.getAltItemId().equals(castOther.getAltItemId())));
    }

    public int hashCode() {
        // A null part adds 0, so with all three parts null the result is 17·37·37·37 = 861101.
        int result = 17;

        result = 37 * result + (getBomId() == null ? 0 : this.getBomId().hashCode());
        result = 37 * result + (getBomCompId() == null ? 0 : this.getBomCompId().hashCode());
        result = 37 * result + (getAltItemId() == null ? 0 : this.getAltItemId().hashCode());
        return result;
    }

}
