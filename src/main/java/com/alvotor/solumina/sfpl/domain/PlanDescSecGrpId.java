/*
 * Acts as the value-based composite key of PlanDescSecGrp: a plan id, a BigDecimal update number
 * and a security group name. equals and hashCode both read all three fields through the getters
 * and tolerate nulls. The key works in hash-based collections only while its fields are left
 * unchanged after insertion.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

/**
 * Composite key of a PlanDescSecGrp: the plan id, the plan update number and the security group.
 */
public class PlanDescSecGrpId implements java.io.Serializable {

    private String planId;
    private BigDecimal planUpdtNo;
    private String securityGroup;

    public PlanDescSecGrpId() {
    }

    public PlanDescSecGrpId(String planId, BigDecimal planUpdtNo,
            String securityGroup) {
        this.planId = planId;
        this.planUpdtNo = planUpdtNo;
        this.securityGroup = securityGroup;
    }

    public String getPlanId() {
        return this.planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public BigDecimal getPlanUpdtNo() {
        return this.planUpdtNo;
    }

    public void setPlanUpdtNo(BigDecimal planUpdtNo) {
        this.planUpdtNo = planUpdtNo;
    }

    public String getSecurityGroup() {
        return this.securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    /**
     * Two keys are equal when each field pair is either both null or equal by equals; one null and
     * one non-null field makes them unequal. BigDecimal.equals also compares scale, so update
     * numbers 1 and 1.0 give different keys. The instanceof test accepts subclasses too.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof PlanDescSecGrpId)) {
            return false;
        }
        PlanDescSecGrpId castOther = (PlanDescSecGrpId) other;

        return ((this.getPlanId() == castOther.getPlanId()) || (this
        .getPlanId() != null && castOther.getPlanId() != null && this
        .getPlanId().equals(castOther.getPlanId())))
        && ((this.getPlanUpdtNo() == castOther.getPlanUpdtNo()) || (this
        .getPlanUpdtNo() != null
        && castOther.getPlanUpdtNo() != null && this
        .getPlanUpdtNo().equals(castOther
        .getPlanUpdtNo())))
        && ((this.getSecurityGroup() == castOther.getSecurityGroup()) || (this
        .getSecurityGroup() != null && castOther
        .getSecurityGroup() != null && this
        .getSecurityGroup()
        .equals(castOther.getSecurityGroup())));
    }

    /**
     * Starts from 17 and, for each field in order, multiplies by 37 and adds the field's hash, or
     * 0 for null. With all fields null this gives 17*37*37*37 = 861101. It covers the same fields
     * as equals, so equal keys get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
        result = 37
                * result
                + (getPlanUpdtNo() == null ? 0 : this.getPlanUpdtNo()
                        .hashCode());
        result = 37
                * result
                + (getSecurityGroup() == null ? 0 : this.getSecurityGroup()
                        .hashCode());
        return result;
    }

}
