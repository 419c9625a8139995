/*
 * Pairs an inspection order id with an inspection step id as a serializable composite key. equals
 * and hashCode are built over both fields, so equal pairs act as one key in hash-based
 * collections.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderInspStepsId implements Serializable {

    private String inspOrderId;
    private String inspStepId;

    /**
     * Leaves both fields null. All-null instances are equal and hash to 23273.
     */
    public InspOrderInspStepsId() {
    }

    public InspOrderInspStepsId(String inspOrderId, String inspStepId) {
        this.inspOrderId = inspOrderId;
        this.inspStepId = inspStepId;
    }

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getInspStepId() {
        return this.inspStepId;
    }

    public void setInspStepId(String inspStepId) {
        this.inspStepId = inspStepId;
    }

    /**
     * Order id is compared first, then step id. Null matches only null, and non-null values match
     * by String.equals.
     */
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof InspOrderInspStepsId)) {
            return false;
        }
        InspOrderInspStepsId castOther = (InspOrderInspStepsId) other;

        return ((this.getInspOrderId() == castOther.getInspOrderId()) || (this
                .getInspOrderId() != null
                && castOther.getInspOrderId() != null && this
                .getInspOrderId().equals(castOther.getInspOrderId())))
                && ((this.getInspStepId() == castOther.getInspStepId()) || (this
                        .getInspStepId() != null
                        && castOther.getInspStepId() != null && this
                        .getInspStepId().equals(castOther.getInspStepId())));
    }

    /**
     * The running value is multiplied by 37 before each field's hash is added, so the same two
     * strings placed in swapped fields usually hash differently. Overflow wraps silently.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result
                + (getInspOrderId() == null ? 0 : this.getInspOrderId()
                        .hashCode());
        result = 37
                * result
                + (getInspStepId() == null ? 0 : this.getInspStepId()
                        .hashCode());
        return result;
    }
}
