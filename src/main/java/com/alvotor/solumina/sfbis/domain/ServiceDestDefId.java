/*
 * Composite key that pairs a service name with a destination name, with value-based equality so
 * that two keys holding the same names match. equals and hashCode both use both names and treat
 * null names consistently with each other.
 */
package com.alvotor.solumina.sfbis.domain;

import java.io.Serializable;

public class ServiceDestDefId implements Serializable {

    // Fields

    private String serviceName;

    private String destinationName;

    // Constructors

    /** default constructor */
    public ServiceDestDefId() {
    }

    /** full constructor */
    public ServiceDestDefId(String serviceName, String destinationName) {
        this.serviceName = serviceName;
        this.destinationName = destinationName;
    }

    // Property accessors

    public String getServiceName() {
        return this.serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDestinationName() {
        return this.destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    /**
     * Each name matches when both sides are the same reference (including both null), or both are
     * non-null and String.equals holds; a null on only one side fails.
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        // Uses instanceof, so an instance of a subclass with the same names can also compare
        // equal.
        if (!(other instanceof ServiceDestDefId))
            return false;
        ServiceDestDefId castOther = (ServiceDestDefId) other;

        return ((this.getServiceName() == castOther.getServiceName()) || (this.getServiceName() != null
                && castOther.getServiceName() != null && this.getServiceName().equals(castOther.getServiceName())))
                && ((this.getDestinationName() == castOther.getDestinationName())
                        || (this.getDestinationName() != null && castOther.getDestinationName() != null && this
                                .getDestinationName().equals(castOther.getDestinationName())));
    }

    public int hashCode() {
        int result = 17;

        // A null name contributes 0, matching equals treating two nulls as equal; with both names
        // null the result is 37 * (37 * 17 + 0) + 0 = 23273.
        result = 37 * result + (getServiceName() == null ? 0 : this.getServiceName().hashCode());
        result = 37 * result + (getDestinationName() == null ? 0 : this.getDestinationName().hashCode());
        return result;
    }

}
