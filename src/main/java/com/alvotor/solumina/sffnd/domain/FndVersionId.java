/*
 * Pairs two strings into one value whose equals and hashCode both cover exactly these two fields,
 * so it works as a key in hash-based collections and as the id held by FndVersion.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class FndVersionId implements Serializable {

    private String shortFndVer;
    private String longFndVer;

    public FndVersionId() {
    }

    public FndVersionId(String shortFndVer, String longFndVer) {
        this.shortFndVer = shortFndVer;
        this.longFndVer = longFndVer;
    }

    public String getShortFndVer() {
        return this.shortFndVer;
    }

    public void setShortFndVer(String shortFndVer) {
        this.shortFndVer = shortFndVer;
    }

    public String getLongFndVer() {
        return this.longFndVer;
    }

    public void setLongFndVer(String longFndVer) {
        this.longFndVer = longFndVer;
    }

    /**
     * Two instances are equal when each field is either null on both sides or equal by
     * String.equals; a null on only one side makes them unequal.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof FndVersionId))
            return false;
        FndVersionId castOther = (FndVersionId) other;

        return ((this.getShortFndVer() == castOther.getShortFndVer()) || (this.getShortFndVer() != null && castOther.getShortFndVer() != null && this
                .getShortFndVer().equals(castOther.getShortFndVer())))
                && ((this.getLongFndVer() == castOther.getLongFndVer()) || (this.getLongFndVer() != null && castOther.getLongFndVer() != null && this
                        .getLongFndVer().equals(castOther.getLongFndVer())));
    }

    @Override
    public int hashCode() {
        // Seeded with 17 and combined as 37 times the running value plus the field hash, with null
        // counting as 0; with both fields null the result is (17*37+0)*37+0 = 629*37 = 23273.
        int result = 17;

        result = 37 * result + (getShortFndVer() == null ? 0 : this.getShortFndVer().hashCode());
        result = 37 * result + (getLongFndVer() == null ? 0 : this.getLongFndVer().hashCode());
        return result;
    }

}
