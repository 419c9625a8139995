/*
 * Two-part key of a udvId and a folderId whose equals and hashCode both compare the two parts by
 * value, so equal keys hash alike and behave as one entry in hash-based sets and maps.
 */
package com.alvotor.solumina.sfcore.domain;

public class UdvFolderId implements java.io.Serializable {

    private String udvId;
    private String folderId;

    public UdvFolderId() {
    }

    public UdvFolderId(String udvId, String folderId) {
        this.udvId = udvId;
        this.folderId = folderId;
    }

    public String getUdvId() {
        return this.udvId;
    }

    public void setUdvId(String udvId) {
        this.udvId = udvId;
    }

    public String getFolderId() {
        return this.folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof UdvFolderId)) {
            return false;
        }
        UdvFolderId castOther = (UdvFolderId) other;

        // Each part matches when both values are null, or when both are non-null and equal; a null
        // against a non-null never matches.
        return ((this.getUdvId() == castOther.getUdvId()) || (this.getUdvId() != null && castOther.getUdvId() != null && this.getUdvId().equals(castOther.getUdvId())))
                && ((this.getFolderId() == castOther.getFolderId()) || (this.getFolderId() != null && castOther.getFolderId() != null && this.getFolderId().equals(castOther.getFolderId())));
    }

    public int hashCode() {
        int result = 17;

        // Starts at 17 and folds in each part after multiplying by 37, with null counting as 0;
        // for two null parts the result is 37 * (37 * 17) = 23273.
        result = 37 * result + (getUdvId() == null ? 0 : this.getUdvId().hashCode());
        result = 37 * result + (getFolderId() == null ? 0 : this.getFolderId().hashCode());
        return result;
    }

}
