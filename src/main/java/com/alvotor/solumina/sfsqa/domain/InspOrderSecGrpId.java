/*
 * Holds two string identifiers and defines equality and hashing over both, so separately built
 * instances with equal values work interchangeably as map keys or set members. equals and hashCode
 * read through the getters, so a setter call after insertion into a hash-based collection leaves
 * the entry under its old hash.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * InspOrderSecGrpId entity.
 */
public class InspOrderSecGrpId implements Serializable {

    // Fields

    private String inspOrderId;
    private String securityGroup;

    // Constructors

    /** default constructor */
    public InspOrderSecGrpId() {
    }

    /** full constructor */
    public InspOrderSecGrpId(String inspOrderId, String securityGroup) {
        this.inspOrderId = inspOrderId;
        this.securityGroup = securityGroup;
    }

    // Property accessors

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getSecurityGroup() {
        return this.securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // instanceof lets a subclass instance compare equal when both of its fields match.
        if (!(other instanceof InspOrderSecGrpId)) {
            return false;
        }
        InspOrderSecGrpId castOther = (InspOrderSecGrpId) other;

        return ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
                .getInspOrderId() != null
                && castOther.getInspOrderId() != null && this.getInspOrderId()
                .equals(castOther.getInspOrderId())))
                && ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this
                .getSecurityGroup() != null
                && castOther.getSecurityGroup() != null && this
                .getSecurityGroup().equals(castOther.getSecurityGroup())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // With both fields null the result is 37*17 = 629 and then 37*629 = 23273. Field order
        // matters, so swapping the two values usually changes the hash.
        result = 37
                * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                .hashCode());
        result = 37
                * result
                + (getSecurityGroup() == null ? 0 : this.getSecurityGroup()
                .hashCode());
        return result;
    }

}
