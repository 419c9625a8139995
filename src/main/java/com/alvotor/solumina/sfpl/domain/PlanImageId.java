/*
 * Serves as the value-based composite key of PlanImage, made of plan id, version, revision and
 * alterations. It has the same shape as PlanEffId without the two effectivity fields. equals and
 * hashCode both read these four fields through the getters and tolerate nulls. The instanceof test
 * keeps a PlanEffId from ever equalling a PlanImageId, even when their shared fields match.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

/**
 * Composite key of a PlanImage: the plan id, version, revision and alterations.
 */
public class PlanImageId implements java.io.Serializable {

    private String planId;
    private BigDecimal planVersion;
    private BigDecimal planRevision;
    private BigDecimal planAlterations;

    public PlanImageId() {
    }

    public PlanImageId(String planId, BigDecimal planVersion,
            BigDecimal planRevision, BigDecimal planAlterations) {
        this.planId = planId;
        this.planVersion = planVersion;
        this.planRevision = planRevision;
        this.planAlterations = planAlterations;
    }

    public String getPlanId() {
        return this.planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public BigDecimal getPlanVersion() {
        return this.planVersion;
    }

    public void setPlanVersion(BigDecimal planVersion) {
        this.planVersion = planVersion;
    }

    public BigDecimal getPlanRevision() {
        return this.planRevision;
    }

    public void setPlanRevision(BigDecimal planRevision) {
        this.planRevision = planRevision;
    }

    public BigDecimal getPlanAlterations() {
        return this.planAlterations;
    }

    public void setPlanAlterations(BigDecimal planAlterations) {
        this.planAlterations = planAlterations;
    }

    /**
     * Two keys are equal when each of the four field pairs is both null or equal by equals.
     * BigDecimal.equals compares scale, so version 2 and version 2.0 make different keys. Subclass
     * instances pass the instanceof test.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof PlanImageId)) {
            return false;
        }
        PlanImageId castOther = (PlanImageId) other;

        return ((this.getPlanId() == castOther.getPlanId()) || (this
        .getPlanId() != null && castOther.getPlanId() != null && this
        .getPlanId().equals(castOther.getPlanId())))
        && ((this.getPlanVersion() == castOther.getPlanVersion()) || (this
        .getPlanVersion() != null
        && castOther.getPlanVersion() != null && this
        .getPlanVersion().equals(
                castOther.getPlanVersion())))
        && ((this.getPlanRevision() == castOther
        .getPlanRevision()) || (this.getPlanRevision() != null
        && castOther.getPlanRevision() != null && this
        .getPlanRevision().equals(
                castOther.getPlanRevision())))
        && ((this.getPlanAlterations() == castOther
        .getPlanAlterations()) || (this.getPlanAlterations() != null
        && castOther.getPlanAlterations() != null && this
        .getPlanAlterations().equals(
                castOther.getPlanAlterations())));
    }

    /**
     * Starts from 17 and, for each field in order, multiplies by 37 and adds the field's hash, or
     * 0 for null. With all four fields null the result is 17*37^4 = 31860737. Since each field is
     * weighted by its position, swapping values between fields usually changes the hash.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getPlanId() == null ? 0 : this.getPlanId().hashCode());
        result = 37
                * result
                + (getPlanVersion() == null ? 0 : this.getPlanVersion()
                        .hashCode());
        result = 37
                * result
                + (getPlanRevision() == null ? 0 : this.getPlanRevision()
                        .hashCode());
        result = 37
                * result
                + (getPlanAlterations() == null ? 0 : this
                        .getPlanAlterations().hashCode());

        return result;
    }

}
