/*
 * Composite key that pairs a calendar type string with a calendar date and identifies a
 * CustomerCalendarDef. equals and hashCode compare both parts with the same null handling, and the
 * date is compared through Date.equals.
 */
package com.alvotor.solumina.sffnd.domain;

import java.util.Date;

public class CustomerCalendarDefId implements java.io.Serializable {

    private String calendarType;
    /**
     * The given Date reference is stored as is. Date is mutable, so changing that object after the
     * key is placed in a hash set or map changes its hashCode, and the key can no longer be found.
     */
    private Date calendarDate;

    public CustomerCalendarDefId() {
    }

    public CustomerCalendarDefId(final String pCalendarType, final Date pCalendarDate) {
        this.calendarType = pCalendarType;
        this.calendarDate = pCalendarDate;
    }

    public String getCalendarType() {
        return this.calendarType;
    }

    public void setCalendarType(final String pCalendarType) {
        this.calendarType = pCalendarType;
    }

    public Date getCalendarDate() {
        return this.calendarDate;
    }

    public void setCalendarDate(final Date pCalendarDate) {
        this.calendarDate = pCalendarDate;
    }

    /**
     * Dates match only when their millisecond values are equal, so two keys for the same day at
     * different times of day are not equal. Two null dates count as equal.
     */
    @Override
    public boolean equals(final Object pOther) {
        if (this == pOther) {
            return true;
        }

        if (pOther == null) {
            return false;
        }

        if (!(pOther instanceof CustomerCalendarDefId)) {
            return false;
        }

        CustomerCalendarDefId castOther = (CustomerCalendarDefId) pOther;
        return ((this.getCalendarType() == castOther.getCalendarType()) || (this.getCalendarType() != null
            && castOther.getCalendarType() != null && this.getCalendarType().equals(castOther.getCalendarType()))) &&
            ((this.getCalendarDate() == castOther.getCalendarDate()) || (this.getCalendarDate()
                != null && castOther.getCalendarDate() != null && this.getCalendarDate().equals(castOther
                .getCalendarDate())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = (37 * result) + (getCalendarType() == null ? 0 : this.getCalendarType().hashCode());
        // Date.hashCode derives from the millisecond value, which keeps this hash consistent with
        // equals.
        result = (37 * result) + (getCalendarDate() == null ? 0 : this.getCalendarDate().hashCode());
        return result;
    }

}
