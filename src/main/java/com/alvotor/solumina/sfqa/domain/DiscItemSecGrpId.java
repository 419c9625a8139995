/*
 * Holds the discId, discLineNo and securityGroup key values and gives instances value equality.
 * Keys built apart from the same three values are therefore equal and hash alike, so they can
 * serve as keys in hash-based collections.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscItemSecGrpId implements Serializable {

    private String discId;
    private BigDecimal discLineNo;
    private String securityGroup;

    public DiscItemSecGrpId() {
    }

    public DiscItemSecGrpId(String discId, BigDecimal discLineNo, String securityGroup) {
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.securityGroup = securityGroup;
    }

    public String getDiscId() {
        return this.discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public BigDecimal getDiscLineNo() {
        return this.discLineNo;
    }

    public void setDiscLineNo(BigDecimal discLineNo) {
        this.discLineNo = discLineNo;
    }

    public String getSecurityGroup() {
        return this.securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * A field pair matches when both are null or both are non-null and equal. securityGroup uses
     * case-sensitive String equality, so "A" and "a" differ, and discLineNo uses
     * BigDecimal.equals, which also compares scale.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (!(other instanceof DiscItemSecGrpId castOther)) {
            return false;
        }
        return (getDiscId() == castOther.getDiscId() || getDiscId() != null && castOther.getDiscId() != null && getDiscId().equals(castOther.getDiscId()))
                && (getDiscLineNo() == castOther.getDiscLineNo() || getDiscLineNo() != null && castOther.getDiscLineNo() != null && getDiscLineNo().equals(castOther.getDiscLineNo()))
                && (getSecurityGroup() == castOther.getSecurityGroup() || getSecurityGroup() != null && castOther.getSecurityGroup() != null && getSecurityGroup().equals(castOther.getSecurityGroup()));
    }

    /**
     * Seeds with 17 and folds in each field as 37 * result + hash, with 0 for null. Field order
     * therefore matters: swapping the discId and securityGroup values usually changes the hash,
     * just as equals sees the two keys as different.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + (null == getDiscId() ? 0 : getDiscId().hashCode());
        result = 37 * result + (null == getDiscLineNo() ? 0 : getDiscLineNo().hashCode());
        result = 37 * result + (null == getSecurityGroup() ? 0 : getSecurityGroup().hashCode());
        return result;
    }
}
