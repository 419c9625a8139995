/*
 * Composite key value for a PPV info row, made of the three fields shared with the other
 * inspection definition keys plus a location identifier. Equals and hashCode cover all four
 * fields. Two keys built separately with the same values therefore match each other in maps and
 * sets.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspDefPpvInfoId implements Serializable {

    /**
     * itemId, ownerCode and inspDefRev repeat the leading fields of the other keys in this
     * package; locationId is what sets this key apart.
     */
    private String itemId;
    private String ownerCode;
    private BigDecimal inspDefRev;
    private String locationId;

    public InspDefPpvInfoId() {
    }

    public InspDefPpvInfoId(String itemId, String ownerCode, BigDecimal inspDefRev,
                            String locationId) {
        this.itemId = itemId;
        this.ownerCode = ownerCode;
        this.inspDefRev = inspDefRev;
        this.locationId = locationId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOwnerCode() {
        return this.ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public BigDecimal getInspDefRev() {
        return this.inspDefRev;
    }

    public void setInspDefRev(BigDecimal inspDefRev) {
        this.inspDefRev = inspDefRev;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Compares field by field. Both-null counts as equal and a single null does not, and all four
     * fields must agree. inspDefRev values that differ only in scale, such as 3 and 3.00, are
     * unequal under BigDecimal.equals.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InspDefPpvInfoId))
            return false;
        InspDefPpvInfoId castOther = (InspDefPpvInfoId) other;

        return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
                && ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null && castOther.getOwnerCode() != null && this.getOwnerCode().equals(castOther.getOwnerCode())))
                && ((this.getInspDefRev() == castOther.getInspDefRev()) || (this.getInspDefRev() != null && castOther.getInspDefRev() != null && this.getInspDefRev().equals(castOther.getInspDefRev())))
                && ((this.getLocationId() == castOther.getLocationId()) || (this.getLocationId() != null && castOther.getLocationId() != null && this.getLocationId().equals(castOther.getLocationId())));
    }

    /**
     * Builds the hash as 17, then 37 times the running value plus each field hash, with 0 for
     * null, in the same field order that equals uses. Changing any field after the key is stored
     * in a hash set or map strands it under the old hash.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
        result = 37 * result + (getInspDefRev() == null ? 0 : this.getInspDefRev().hashCode());
        result = 37 * result + (getLocationId() == null ? 0 : this.getLocationId().hashCode());
        return result;
    }


}
