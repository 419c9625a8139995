/*
 * Composite key of two strings, calendar type and request type, that identifies a
 * CustCalendarTypeDef. equals and hashCode both use the two fields and treat nulls the same way,
 * so two keys built from equal strings act as one key in hash-based collections.
 */
package com.alvotor.solumina.sffnd.domain;

public class CustCalendarTypeDefId implements java.io.Serializable {

    private String calendarType;
    private String requestType;

    public CustCalendarTypeDefId() {
    }

    public CustCalendarTypeDefId(String pCalendarType, String pRequestType) {
        this.calendarType = pCalendarType;
        this.requestType = pRequestType;
    }

    public String getCalendarType() {
        return this.calendarType;
    }

    public void setCalendarType(final String pCalendarType) {
        this.calendarType = pCalendarType;
    }

    public String getRequestType() {
        return this.requestType;
    }

    public void setRequestType(final String pRequestType) {
        this.requestType = pRequestType;
    }

    /**
     * Two fields match when both are null, or when both are non-null and equal. The check uses
     * instanceof, so an instance of a subclass can also compare equal.
     */
    @Override
    public boolean equals(final Object pOther) {
        if (this == pOther) {
            return true;
        }

        if (pOther == null) {
            return false;
        }

        if (!(pOther instanceof CustCalendarTypeDefId)) {
            return false;
        }

        CustCalendarTypeDefId castOther = (CustCalendarTypeDefId) pOther;
        return ((this.getCalendarType() == castOther.getCalendarType()) || ((this.getCalendarType() != null) &&
            (castOther.getCalendarType() != null) &&
            this.getCalendarType().equals(castOther.getCalendarType())))
            && ((this.getRequestType() == castOther.getRequestType()) || ((this.getRequestType() != null) &&
            (castOther.getRequestType() != null) &&
            this.getRequestType().equals(castOther.getRequestType())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Each field's hash is folded in turn with multiplier 37, starting from 17, and a null
        // field counts as 0. With both fields null the result is 37*(37*17) = 23273. Swapping the
        // two values generally gives a different hash.
        result = (37 * result) + (getCalendarType() == null ? 0 : this.getCalendarType().hashCode());
        result = (37 * result) + (getRequestType() == null ? 0 : this.getRequestType().hashCode());
        return result;
    }

}
