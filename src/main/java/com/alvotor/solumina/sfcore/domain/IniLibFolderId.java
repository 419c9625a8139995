/*
 * Value key pairing an iniId with a folderId. Equality and hashing use both parts, so two
 * instances holding the same pair act as one key.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class IniLibFolderId implements Serializable {

    private String iniId;
    private String folderId;

    public IniLibFolderId() {
    }

    public IniLibFolderId(String iniId, String folderId) {
        this.iniId = iniId;
        this.folderId = folderId;
    }

    public String getIniId() {
        return this.iniId;
    }

    public void setIniId(String iniId) {
        this.iniId = iniId;
    }

    public String getFolderId() {
        return this.folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    /**
     * Compares field by field without failing on null: two nulls or two equal strings match, and a
     * null on one side only fails.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof IniLibFolderId)) return false;
        IniLibFolderId castOther = (IniLibFolderId) other;

        return ((this.getIniId() == castOther.getIniId()) || (this.getIniId() != null && castOther.getIniId() != null && this.getIniId().equals(castOther.getIniId())))
                && ((this.getFolderId() == castOther.getFolderId()) || (this.getFolderId() != null && castOther.getFolderId() != null && this.getFolderId().equals(castOther.getFolderId())));
    }

    @Override
    public int hashCode() {
        // With both fields null the result goes 17, then 629, then 23273. Field order matters, so
        // swapping the two values usually changes the hash.
        int result = 17;

        result = 37 * result + (getIniId() == null ? 0 : this.getIniId().hashCode());
        result = 37 * result + (getFolderId() == null ? 0 : this.getFolderId().hashCode());
        return result;
    }


}
