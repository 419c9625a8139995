/*
 * Composite key of a BigDecimal jobId and a String requestId. Its equals and hashCode are both
 * null-safe per field and combine the fields in the same order, so equal ids always share a hash.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class JobParametersId implements Serializable {
    private BigDecimal jobId;
    private String requestId;

    public JobParametersId() {

    }

    public JobParametersId(final BigDecimal jobId, final String requestId) {
        this.jobId = jobId;
        this.requestId = requestId;
    }

    public BigDecimal getJobId() {
        return this.jobId;
    }

    public void setJobId(final BigDecimal jobId) {
        this.jobId = jobId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public void setRequestId(final String requestId) {
        this.requestId = requestId;
    }

    /**
     * jobId is compared with BigDecimal.equals, which also compares scale, so jobId 7 and 7.0 make
     * unequal ids. The == test first accepts same-instance or both-null fields, and a null on one
     * side only fails.
     */
    @Override
    public boolean equals(final Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof JobParametersId))
            return false;
        final JobParametersId castOther = (JobParametersId) other;

        return ((this.getJobId() == castOther.getJobId()) || (this.getJobId() != null
                && castOther.getJobId() != null && this.getJobId().equals(
                castOther.getJobId())))
                && ((this.getRequestId() == castOther.getRequestId()) || (this
                        .getRequestId() != null
                        && castOther.getRequestId() != null && this
                        .getRequestId().equals(castOther.getRequestId())));
    }

    /**
     * Starts from 17, and for each field multiplies by 37 and adds its hash, or 0 for null.
     * BigDecimal.hashCode also depends on scale, which keeps it in step with equals. With both
     * fields null the result is 37*(37*17) = 23273.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (this.getJobId() == null ? 0 : this.getJobId().hashCode());
        result = 37
                * result
                + (this.getRequestId() == null ? 0 : this.getRequestId()
                        .hashCode());
        return result;
    }

}
