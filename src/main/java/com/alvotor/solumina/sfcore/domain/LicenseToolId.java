/*
 * Composite key of licenseKey and toolType strings with null-safe value equality and a hash code
 * that matches it.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class LicenseToolId implements Serializable {
    private String licenseKey;
    private String toolType;

    public LicenseToolId() {

    }

    public LicenseToolId(final String licenseKey, final String toolType) {
        this.licenseKey = licenseKey;
        this.toolType = toolType;
    }

    public String getLicenseKey() {
        return this.licenseKey;
    }

    public void setLicenseKey(final String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getToolType() {
        return this.toolType;
    }

    public void setToolType(final String toolType) {
        this.toolType = toolType;
    }

    /**
     * A field matches when both sides are the same reference or null, or when both are non-null
     * and String.equals agrees; a null on one side only makes the keys differ. Because instanceof
     * is used, other must be a LicenseToolId or a subclass of it.
     */
    @Override
    public boolean equals(final Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof LicenseToolId))
            return false;
        final LicenseToolId castOther = (LicenseToolId) other;

        return ((this.getLicenseKey() == castOther.getLicenseKey()) || (this
                .getLicenseKey() != null
                && castOther.getLicenseKey() != null && this.getLicenseKey()
                .equals(castOther.getLicenseKey())))
                && ((this.getToolType() == castOther.getToolType()) || (this
                        .getToolType() != null
                        && castOther.getToolType() != null && this
                        .getToolType().equals(castOther.getToolType())));
    }

    /**
     * Folds the fields in order as 37*result + hash, starting at 17 and counting null as 0.
     * Because order matters, swapping the two values generally gives a different hash. With both
     * fields null the result is 23273.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37
                * result
                + (this.getLicenseKey() == null ? 0 : this.getLicenseKey()
                        .hashCode());
        result = 37
                * result
                + (this.getToolType() == null ? 0 : this.getToolType()
                        .hashCode());
        return result;
    }

}
