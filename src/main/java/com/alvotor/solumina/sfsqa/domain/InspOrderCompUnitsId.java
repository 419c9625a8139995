/*
 * Groups five string values (an inspection order, item and unit plus a component item and
 * component unit) into one serializable composite key with value equality. equals and hashCode
 * read the same five fields through the getters, so instances with matching fields act as one key
 * in a HashMap or HashSet.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderCompUnitsId implements Serializable {

    private String inspOrderId;
    private String itemId;
    private String unitId;
    private String compItemId;
    private String compUnitId;

    /**
     * Leaves every field null. Two such instances are equal and both hash to 17*37^5 = 1178847269,
     * since a null part counts as a match and adds 0.
     */
    public InspOrderCompUnitsId() {
    }

    public InspOrderCompUnitsId(String inspOrderId, String itemId,
            String unitId, String compItemId, String compUnitId) {
        this.inspOrderId = inspOrderId;
        this.itemId = itemId;
        this.unitId = unitId;
        this.compItemId = compItemId;
        this.compUnitId = compUnitId;
    }

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUnitId() {
        return this.unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCompItemId() {
        return this.compItemId;
    }

    public void setCompItemId(String compItemId) {
        this.compItemId = compItemId;
    }

    public String getCompUnitId() {
        return this.compUnitId;
    }

    public void setCompUnitId(String compUnitId) {
        this.compUnitId = compUnitId;
    }

    /**
     * A field matches when both sides are the same reference, which covers both being null, or
     * when both are non-null and String.equals agrees. A null on one side only fails the whole
     * comparison. The instanceof test lets a subclass instance compare equal.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof InspOrderCompUnitsId)) {
            return false;
        }
        InspOrderCompUnitsId castOther = (InspOrderCompUnitsId) other;

        return ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
                .getInspOrderId() != null
                && castOther.getInspOrderId() != null && this
                .getInspOrderId().equals(castOther.getInspOrderId())))
                && ((this.getItemId() == castOther.getItemId()) || (this
                        .getItemId() != null
                        && castOther.getItemId() != null && this.getItemId()
                        .equals(castOther.getItemId())))
                && ((this.getUnitId() == castOther.getUnitId()) || (this
                        .getUnitId() != null
                        && castOther.getUnitId() != null && this.getUnitId()
                        .equals(castOther.getUnitId())))
                && ((this.getCompItemId() == castOther.getCompItemId()) || (this
                        .getCompItemId() != null
                        && castOther.getCompItemId() != null && this
                        .getCompItemId().equals(castOther.getCompItemId())))
                && ((this.getCompUnitId() == castOther.getCompUnitId()) || (this
                        .getCompUnitId() != null
                        && castOther.getCompUnitId() != null && this
                        .getCompUnitId().equals(castOther.getCompUnitId())));
    }

    /**
     * Multiplies the running value by 37 before adding each field's hash, or 0 for null, in a
     * fixed order, and int overflow wraps silently. Any field added to equals must be folded in
     * here too. A field changed by a setter while the object is a hash key leaves it filed under
     * its old hash.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                        .hashCode());
        result = 37 * result
                + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result
                + (getUnitId() == null ? 0 : this.getUnitId().hashCode());
        result = 37 * result
                + (getCompItemId() == null ? 0 : this.getCompItemId()
                        .hashCode());
        result = 37 * result
                + (getCompUnitId() == null ? 0 : this.getCompUnitId()
                        .hashCode());
        return result;
    }
}
