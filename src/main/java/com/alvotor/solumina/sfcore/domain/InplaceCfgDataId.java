/*
 * Composite key of two strings, userType and cfgType, with value-based equals and hashCode so it
 * can serve as a map key or set member. Both methods handle null fields, so two ids with nulls in
 * the same places compare equal and hash alike.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class InplaceCfgDataId implements Serializable {
    private String userType;
    private String cfgType;

    public InplaceCfgDataId() {

    }

    public InplaceCfgDataId(final String userType, final String cfgType) {
        this.userType = userType;
        this.cfgType = cfgType;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(final String userType) {
        this.userType = userType;
    }

    public String getCfgType() {
        return this.cfgType;
    }

    public void setCfgType(final String cfgType) {
        this.cfgType = cfgType;
    }

    /**
     * Each field is compared with == first, which covers the same-instance and both-null cases,
     * then with String.equals when both sides are non-null. A null on one side only makes the ids
     * unequal. The instanceof test also lets subclass instances compare equal.
     */
    @Override
    public boolean equals(final Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof InplaceCfgDataId))
            return false;
        final InplaceCfgDataId castOther = (InplaceCfgDataId) other;

        return ((this.getUserType() == castOther.getUserType()) || (this
                .getUserType() != null
                && castOther.getUserType() != null && this.getUserType()
                .equals(castOther.getUserType())))
                && ((this.getCfgType() == castOther.getCfgType()) || (this
                        .getCfgType() != null
                        && castOther.getCfgType() != null && this.getCfgType()
                        .equals(castOther.getCfgType())));
    }

    /**
     * Computes 37*(37*17 + h(userType)) + h(cfgType), with null hashing to 0. With both fields
     * null the result is 37*629 = 23273. Changing a field after the id is placed in a HashSet or
     * HashMap changes this value, so the entry will no longer be found.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (this.getUserType() == null ? 0 : this.getUserType()
                        .hashCode());
        result = 37 * result
                + (this.getCfgType() == null ? 0 : this.getCfgType().hashCode());
        return result;
    }

}
