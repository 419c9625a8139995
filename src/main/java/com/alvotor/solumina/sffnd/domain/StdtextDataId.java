/*
 * Acts as a two-string key (refId, objectId) whose equals and hashCode both depend on the same two
 * getters, keeping equal keys in the same hash bucket. Both fields are settable, so a key must
 * stay unchanged while it is held in a HashMap or HashSet.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class StdtextDataId implements Serializable {

    private String refId;
    private String objectId;

    public StdtextDataId() {
    }

    public StdtextDataId(final String refId, final String objectId) {
        this.refId = refId;
        this.objectId = objectId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(final String refId) {
        this.refId = refId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    /**
     * A field matches when both values are the same reference, including both null, or when both
     * are non-null and String.equals holds. The instanceof check lets subclass instances compare
     * equal too.
     */
    public boolean equals(final Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof StdtextDataId)) {
            return false;
        }
        final StdtextDataId castOther = (StdtextDataId) other;

        return ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null && castOther.getRefId() != null
                && this.getRefId().equals(castOther.getRefId())))
                && ((this.getObjectId() == castOther.getObjectId()) || (this.getObjectId() != null
                && castOther.getObjectId() != null && this.getObjectId().equals(castOther.getObjectId())));
    }

    /**
     * With both fields null the result is 17*37 = 629, then 629*37 = 23273. A non-null field adds
     * its String hash at the matching step.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getRefId() == null ? 0 : this.getRefId().hashCode());
        result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
        return result;
    }

}
