/*
 * Composite key value object that identifies an inspection definition revision by three fields:
 * item id, owner code and revision number. equals and hashCode both use the same three fields, so
 * instances can act as map keys or set members. Any field may be null, and two nulls count as a
 * match.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Primary key for inspection definition revision.
 */
public class InspDefinitionRevId implements Serializable {

    private String itemId;
    private String ownerCode;
    /**
     * This is a BigDecimal, so equality follows BigDecimal.equals, which also compares scale. A
     * revision of 1 and a revision of 1.0 therefore make different keys and give different hashes.
     */
    private BigDecimal inspDefRev;

    public InspDefinitionRevId() {
    }

    public InspDefinitionRevId(String itemId, String ownerCode, BigDecimal inspDefRev) {
        this.itemId = itemId;
        this.ownerCode = ownerCode;
        this.inspDefRev = inspDefRev;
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

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof InspDefinitionRevId))
            return false;
        InspDefinitionRevId castOther = (InspDefinitionRevId) other;

        // A field matches when both sides are the same reference, including both null, or when
        // both are non-null and equal. The first field that fails to match short-circuits the
        // result to false.
        return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null
                && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
                && ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null
                        && castOther.getOwnerCode() != null && this.getOwnerCode().equals(castOther.getOwnerCode())))
                && ((this.getInspDefRev() == castOther.getInspDefRev()) || (this
                        .getInspDefRev() != null && castOther.getInspDefRev() != null && this.getInspDefRev()
                                .equals(castOther.getInspDefRev())));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field with a multiplier of 37, using 0 for a null field.
        // With all three fields null the result is 17·37·37·37 = 861101. For real values the int
        // arithmetic wraps silently on overflow.
        int result = 17;

        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
        result = 37 * result + (getInspDefRev() == null ? 0 : this.getInspDefRev().hashCode());
        return result;
    }

}
