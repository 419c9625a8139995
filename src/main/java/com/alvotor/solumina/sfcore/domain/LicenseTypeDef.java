/*
 * Describes one license type by its name, a loader flag, the updating user and time, and a raw Set
 * of related objects. It is a plain bean with no equality override.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class LicenseTypeDef implements Serializable {
    private String licenseType;
    /**
     * A Boolean object, so it has three states: true, false, or null when not given.
     */
    private Boolean loaderFlag;
    private String updtUserid;
    private Date timeStamp;
    /**
     * Starts as an empty HashSet. The five-argument constructor and the setter store the given Set
     * itself, which may be null.
     */
    private Set connectionDetailses = new HashSet(0);

    public LicenseTypeDef() {
    }

    /**
     * Keeps the empty default Set from the field initializer.
     */
    public LicenseTypeDef(String licenseType, Boolean loaderFlag, String updtUserid, Date timeStamp) {
        this.licenseType = licenseType;
        this.loaderFlag = loaderFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
    }

    public LicenseTypeDef(String licenseType, Boolean loaderFlag, String updtUserid, Date timeStamp, Set connectionDetailses) {
        this.licenseType = licenseType;
        this.loaderFlag = loaderFlag;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.connectionDetailses = connectionDetailses;
    }

    public String getLicenseType() {
        return this.licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public Boolean getLoaderFlag() {
        return this.loaderFlag;
    }

    public void setLoaderFlag(Boolean loaderFlag) {
        this.loaderFlag = loaderFlag;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the live Set, so edits through it change this object.
     */
    public Set getConnectionDetailses() {
        return this.connectionDetailses;
    }

    public void setConnectionDetailses(Set connectionDetailses) {
        this.connectionDetailses = connectionDetailses;
    }
}
