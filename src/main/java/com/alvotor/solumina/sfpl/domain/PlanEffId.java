/*
 * Serves as the value-based composite key of PlanEff. It identifies an effectivity by plan id,
 * version, revision and alterations plus the effectivity type and start. equals and hashCode use
 * all six fields in the same order, reading them through the getters and tolerating nulls. The
 * fields are mutable, so a key must not be changed while it sits in a hash-based collection or it
 * can no longer be found there.
 */
package com.alvotor.solumina.sfpl.domain;

import java.math.BigDecimal;

/**
 * Composite key of a PlanEff: the plan id, version, revision and alterations, the effectivity type
 * and the effectivity start.
 */
public class PlanEffId implements java.io.Serializable {

    private String planId;
    private BigDecimal planVersion;
    private BigDecimal planRevision;
    private BigDecimal planAlterations;
    private String effType;
    /**
     * A String, compared by exact text, so "1" and "01" make different keys even if they mean the
     * same start.
     */
    private String effFrom;

    public PlanEffId() {
    }

    public PlanEffId(String planId,
            BigDecimal planVersion,
            BigDecimal planRevision,
            BigDecimal planAlterations,
            String effType,
            String effFrom) {
        this.planId = planId;
        this.planVersion = planVersion;
        this.planRevision = planRevision;
        this.planAlterations = planAlterations;
        this.effType = effType;
        this.effFrom = effFrom;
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

    public String getEffType() {
        return this.effType;
    }

    public void setEffType(String effType) {
        this.effType = effType;
    }

    public String getEffFrom() {
        return this.effFrom;
    }

    public void setEffFrom(String effFrom) {
        this.effFrom = effFrom;
    }

    /**
     * Returns true only when all six field pairs match, and a pair matches when both are null or
     * equals holds. For example, two keys that differ only in effType "A" versus null are unequal.
     * BigDecimal parts also compare scale, so revision 2 and 2.0 differ. The instanceof test lets
     * subclass instances compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof PlanEffId)) {
            return false;
        }
        PlanEffId castOther = (PlanEffId) other;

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
                castOther.getPlanAlterations())))
        && ((this.getEffType() == castOther.getEffType()) || (this
        .getEffType() != null && castOther.getEffType() != null && this
        .getEffType().equals(
                castOther.getEffType())))
        && ((this.getEffFrom() == castOther.getEffFrom()) || (this
        .getEffFrom() != null && castOther.getEffFrom() != null && this
        .getEffFrom().equals(castOther.getEffFrom())));
    }

    /**
     * Folds the six fields in declaration order: result starts at 17, and each step sets result =
     * 37*result + hash, with 0 for a null field. After six steps the int product exceeds the int
     * range and wraps by Java's two's-complement rules, which still yields a consistent value.
     * Because it hashes exactly the fields equals compares, equal keys get equal hashes.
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
        result = 37 * result
                + (getEffType() == null ? 0 : this.getEffType().hashCode());
        result = 37 * result
                + (getEffFrom() == null ? 0 : this.getEffFrom().hashCode());

        return result;
    }

}
