/*
 * Records one history sample of license usage: an id and timestamp, plus a license type with a
 * count and a peak. No relation between count and peak is enforced, so a peak below the count, or
 * negative values, are stored as given.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LicenseCountHist implements Serializable {
    private String histId;
    private Date histTimestamp;
    private String licenseType;
    /**
     * BigDecimal keeps exact values with their scale; nothing here converts them to int or checks
     * for overflow.
     */
    private BigDecimal licenseCount;
    private BigDecimal licensePeak;

    public LicenseCountHist() {

    }

    /**
     * Creates a sample with only the id and timestamp. Type, count and peak stay null, so readers
     * must allow for null numbers.
     */
    public LicenseCountHist(final String histId, final Date histTimestamp) {
        this.histId = histId;
        this.histTimestamp = histTimestamp;
    }

    public LicenseCountHist(final String histId, final Date histTimestamp,
            final String licenseType, final BigDecimal licenseCount,
            final BigDecimal licensePeak) {
        this.histId = histId;
        this.histTimestamp = histTimestamp;
        this.licenseType = licenseType;
        this.licenseCount = licenseCount;
        this.licensePeak = licensePeak;
    }

    public String getHistId() {
        return this.histId;
    }

    public void setHistId(final String histId) {
        this.histId = histId;
    }

    public Date getHistTimestamp() {
        return this.histTimestamp;
    }

    public void setHistTimestamp(final Date histTimestamp) {
        this.histTimestamp = histTimestamp;
    }

    public String getLicenseType() {
        return this.licenseType;
    }

    public void setLicenseType(final String licenseType) {
        this.licenseType = licenseType;
    }

    public BigDecimal getLicenseCount() {
        return this.licenseCount;
    }

    public void setLicenseCount(final BigDecimal licenseCount) {
        this.licenseCount = licenseCount;
    }

    public BigDecimal getLicensePeak() {
        return this.licensePeak;
    }

    public void setLicensePeak(final BigDecimal licensePeak) {
        this.licensePeak = licensePeak;
    }

}
