/*
 * Wraps a single LicenseFailuresId as its only field, so all the data of an entry lives in that id
 * object. Equality here is inherited from Object.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class LicenseFailures implements Serializable {
    private LicenseFailuresId id;

    public LicenseFailures() {

    }

    public LicenseFailures(final LicenseFailuresId id) {
        this.id = id;
    }

    public LicenseFailuresId getId() {
        return this.id;
    }

    public void setId(final LicenseFailuresId id) {
        this.id = id;
    }

}
