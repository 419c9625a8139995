/*
 * Composite key value for a revision's security group entry. It is formed from the item, owner and
 * revision fields shared with the other inspection definition keys, plus the security group code.
 * Equality and hash are both computed over all four fields, so separately built keys with the same
 * values find each other in hash-based collections. Setters make the key mutable, so its fields
 * should stay fixed once it is stored.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspDefRevSecGrpId implements Serializable {

    private String itemId;
    private String ownerCode;
    private BigDecimal inspDefRev;
    /**
     * The security group code. In InspDefRevSecGrp it sits beside a separate SecurityGroupDef
     * object reference, and nothing here keeps the two in step.
     */
    private String securityGroup;

    public InspDefRevSecGrpId() {
    }

    public InspDefRevSecGrpId(String itemId, String ownerCode, BigDecimal inspDefRev,
                              String securityGroup) {
        this.itemId = itemId;
        this.ownerCode = ownerCode;
        this.inspDefRev = inspDefRev;
        this.securityGroup = securityGroup;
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

    public String getSecurityGroup() {
        return this.securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * All four fields must match, with both-null treated as a match and a one-sided null as a
     * mismatch. The instanceof check lets subclass instances compare equal too. inspDefRev uses
     * BigDecimal.equals, so 1 and 1.0 differ.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof InspDefRevSecGrpId))
            return false;
        InspDefRevSecGrpId castOther = (InspDefRevSecGrpId) other;

        return ((this.getItemId() == castOther.getItemId()) || (this.getItemId() != null && castOther.getItemId() != null && this.getItemId().equals(castOther.getItemId())))
                && ((this.getOwnerCode() == castOther.getOwnerCode()) || (this.getOwnerCode() != null && castOther.getOwnerCode() != null && this.getOwnerCode().equals(castOther.getOwnerCode())))
                && ((this.getInspDefRev() == castOther.getInspDefRev()) || (this.getInspDefRev() != null && castOther.getInspDefRev() != null && this.getInspDefRev().equals(castOther.getInspDefRev())))
                && ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this.getSecurityGroup() != null && castOther.getSecurityGroup() != null && this.getSecurityGroup().equals(castOther.getSecurityGroup())));
    }

    /**
     * Starts at 17 and, for each field, multiplies by 37 and then adds the field's hash, or 0 for
     * null. With every field null the result is 31860737, which is 17 times 37 to the fourth.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getItemId() == null ? 0 : this.getItemId().hashCode());
        result = 37 * result + (getOwnerCode() == null ? 0 : this.getOwnerCode().hashCode());
        result = 37 * result + (getInspDefRev() == null ? 0 : this.getInspDefRev().hashCode());
        result = 37 * result + (getSecurityGroup() == null ? 0 : this.getSecurityGroup().hashCode());
        return result;
    }


}
