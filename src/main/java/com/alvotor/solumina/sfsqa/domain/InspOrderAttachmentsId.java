/*
 * Two-part key value object pairing an inspection order id with an object id, used as the id of
 * InspOrderAttachments. equals and hashCode both compare the two fields null-safely, so the same
 * pair always yields the same hash.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

public class InspOrderAttachmentsId implements Serializable {

    private String inspOrderId;
    private String objectId;

    public InspOrderAttachmentsId() {
    }

    public InspOrderAttachmentsId(String inspOrderId, String objectId) {
        this.inspOrderId = inspOrderId;
        this.objectId = objectId;
    }

    public String getInspOrderId() {
        return this.inspOrderId;
    }

    public void setInspOrderId(String inspOrderId) {
        this.inspOrderId = inspOrderId;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof InspOrderAttachmentsId))
            return false;
        InspOrderAttachmentsId castOther = (InspOrderAttachmentsId) other;

        // Both parts must match: ("O1", null) equals ("O1", null) but does not equal ("O1", "X").
        return ((this.getInspOrderId() == castOther.getInspOrderId())
                || (this.getInspOrderId() != null && castOther.getInspOrderId() != null && this.getInspOrderId()
                        .equals(castOther.getInspOrderId())))
                && ((this.getObjectId() == castOther.getObjectId())
                        || (this.getObjectId() != null && castOther.getObjectId() != null && this.getObjectId()
                                .equals(castOther.getObjectId())));
    }

    @Override
    public int hashCode() {
        // With both fields null this gives 17·37·37 = 23273. The setters change the hash, so a key
        // must not be altered while it sits in a hash-based collection.
        int result = 17;

        result = 37 * result + (getInspOrderId() == null ? 0 : this.getInspOrderId().hashCode());
        result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
        return result;
    }

}
