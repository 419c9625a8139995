/*
 * Holds a license record made of a string id, a timestamp and the license content as a JDBC Blob.
 * It is a plain bean without equality overrides.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.sql.Blob;
import java.util.Date;

public class License implements Serializable {
    private String licenseId;
    private Date licenseTimeStamp;
    /**
     * The Blob is kept as given, and its bytes are read through the Blob's own methods, not here.
     */
    private Blob licenseData;

    public License() {

    }

    /**
     * Sets only the id; the timestamp and data stay null.
     */
    public License(final String licenseId) {
        this.licenseId = licenseId;
    }

    public License(final String licenseId, final Date licenseTimeStamp,
            final Blob licenseData) {
        this.licenseId = licenseId;
        this.licenseTimeStamp = licenseTimeStamp;
        this.licenseData = licenseData;
    }

    public String getLicenseId() {
        return this.licenseId;
    }

    public void setLicenseId(final String licenseId) {
        this.licenseId = licenseId;
    }

    public Date getLicenseTimeStamp() {
        return this.licenseTimeStamp;
    }

    public void setLicenseTimeStamp(final Date licenseTimeStamp) {
        this.licenseTimeStamp = licenseTimeStamp;
    }

    public Blob getLicenseData() {
        return this.licenseData;
    }

    public void setLicenseData(final Blob licenseData) {
        this.licenseData = licenseData;
    }

}
