/*
 * Pairs a string identifier with a BigDecimal revision, and compares and hashes instances over
 * both values, so two instances with the same pair are interchangeable as keys.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class InspPlanDescId implements Serializable {

    private String inspPlanId;
    private BigDecimal inspPlanRev;

    public InspPlanDescId() {
    }

    public InspPlanDescId(String inspPlanId, BigDecimal inspPlanRev) {
        this.inspPlanId = inspPlanId;
        this.inspPlanRev = inspPlanRev;
    }

    public String getInspPlanId() {
        return this.inspPlanId;
    }

    public void setInspPlanId(String inspPlanId) {
        this.inspPlanId = inspPlanId;
    }

    public BigDecimal getInspPlanRev() {
        return this.inspPlanRev;
    }

    public void setInspPlanRev(BigDecimal inspPlanRev) {
        this.inspPlanRev = inspPlanRev;
    }

    /**
     * Null-safe per field: two nulls match, a null against a value does not. The revision uses
     * BigDecimal.equals, which also compares scale, so a revision of 1 and one of 1.0 are
     * different keys.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof InspPlanDescId)) {
            return false;
        }
        InspPlanDescId castOther = (InspPlanDescId) other;

        return ((this.getInspPlanId() == castOther.getInspPlanId())
                || (this.getInspPlanId() != null
                && castOther.getInspPlanId() != null
                && this.getInspPlanId().equals(
                        castOther.getInspPlanId())))
                && ((this.getInspPlanRev() == castOther.getInspPlanRev())
                || (this.getInspPlanRev() != null
                && castOther.getInspPlanRev() != null
                && this.getInspPlanRev().equals(castOther
                                .getInspPlanRev())));
    }

    /**
     * Mirrors equals field by field, with a null adding 0: with both fields null it yields 37 * 17
     * = 629, then 629 * 37 = 23273. BigDecimal.hashCode also depends on scale, which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37
                * result
                + (getInspPlanId() == null ? 0 : this.getInspPlanId()
                .hashCode());
        result = 37
                * result
                + (getInspPlanRev() == null ? 0 : this.getInspPlanRev()
                .hashCode());
        return result;
    }

}
