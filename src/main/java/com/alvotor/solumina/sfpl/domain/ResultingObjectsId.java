package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;

/**
 * Resulting objects id.
 */
public class ResultingObjectsId  implements Serializable {

    /** The resulting object id. */
    private String resultingObjectId;

    /** The change request id. */
    private String changeRequestId;

    /**
     * Instantiates a new resulting objects id.
     */
    public ResultingObjectsId() {
    }

    /**
     * Instantiates a new resulting objects id.
     *
     * @param resultingObjectId the resulting object id
     * @param changeRequestId the change request id
     */
    public ResultingObjectsId(String resultingObjectId, String changeRequestId) {
        // Either argument may be null. The constructor does no checking, and equals and hashCode
        // both accept null fields.
        this.resultingObjectId = resultingObjectId;
        this.changeRequestId = changeRequestId;
    }

    /**
     * Gets the resulting object id.
     *
     * @return the resulting object id
     */
    public String getResultingObjectId() {
        return this.resultingObjectId;
    }

    /**
     * Sets the resulting object id.
     *
     * @param resultingObjectId the new resulting object id
     */
    public void setResultingObjectId(String resultingObjectId) {
        this.resultingObjectId = resultingObjectId;
    }

    /**
     * Gets the change request id.
     *
     * @return the change request id
     */
    public String getChangeRequestId() {
        return this.changeRequestId;
    }

    /**
     * Sets the change request id.
     *
     * @param changeRequestId the new change request id
     */
    public void setChangeRequestId(String changeRequestId) {
        this.changeRequestId = changeRequestId;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true; }
        if ((other == null)) {
            return false; }
        if (!(other instanceof ResultingObjectsId)) {
            return false; }
        ResultingObjectsId castOther = (ResultingObjectsId) other;

        // Two ids are equal only when both fields match, and a field counts as matching when both
        // sides are null or both hold equal strings. A null on one side only makes the ids
        // unequal. Subclasses pass the instanceof check, so an instance of a subclass can equal a
        // plain instance.
        return ((this.getResultingObjectId() == castOther.getResultingObjectId()) || (this
            .getResultingObjectId() != null
                && castOther.getResultingObjectId() != null && this.getResultingObjectId().equals(
                    castOther.getResultingObjectId())))
               && ((this.getChangeRequestId() == castOther.getChangeRequestId()) || (this
                   .getChangeRequestId() != null
                       && castOther.getChangeRequestId() != null && this.getChangeRequestId().equals(
                           castOther.getChangeRequestId())));
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal ids always
        // hash alike. If a field is added to equals, it must also be added here.
        int result = 17;

        // A null field contributes 0. For example, with both fields null the result is 37 * (37 *
        // 17 + 0) + 0 = 23273.
        result =
            37 * result + (getResultingObjectId() == null ? 0 : this.getResultingObjectId().hashCode());
        result =
            37 * result + (getChangeRequestId() == null ? 0 : this.getChangeRequestId().hashCode());
        return result;
    }

}
