/*
 * Identifies an attachment by disc id, line number and object id, and compares and hashes those
 * three values so that keys match by value. equals and hashCode read the same three getters, so
 * two keys that are equal also produce the same hash.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key class for mapping primary column values to object properties.
 *
 */
public class DiscItemAttachmentsId implements Serializable {

    // Fields

    private String discId;
    private BigDecimal discLineNo;
    private String objectId;

    // Constructors

    /** default constructor */
    public DiscItemAttachmentsId() {
    }

    /** full constructor */
    public DiscItemAttachmentsId(String discId, BigDecimal discLineNo, String objectId) {
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.objectId = objectId;
    }

    // Property accessors

    public String getDiscId() {
        return this.discId;
    }

    /**
     * Each setter changes a value that hashCode reads, so a key must not be altered while it sits
     * in a hash-based collection.
     */
    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public BigDecimal getDiscLineNo() {
        return this.discLineNo;
    }

    public void setDiscLineNo(BigDecimal discLineNo) {
        this.discLineNo = discLineNo;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DiscItemAttachmentsId)) {
            return false;
        }
        DiscItemAttachmentsId castOther = (DiscItemAttachmentsId) other;

        // A part matches when both sides are the same reference, both are null, or both are
        // non-null and equal. BigDecimal equality also compares scale, so line number 1 and line
        // number 1.0 make different keys.
        return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null && castOther.getDiscId() != null && this.getDiscId().equals(
                castOther.getDiscId())))
                && ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this.getDiscLineNo() != null && castOther.getDiscLineNo() != null && this
                        .getDiscLineNo().equals(castOther.getDiscLineNo())))
                && ((this.getObjectId() == castOther.getObjectId()) || (this.getObjectId() != null && castOther.getObjectId() != null && this
                        .getObjectId().equals(castOther.getObjectId())));
    }

    @Override
    public int hashCode() {
        // Starts at 17, then for each part multiplies by 37 and adds that part's hash, or 0 when
        // the part is null. With all three parts null the running value goes 629, 23273, 861101.
        int result = 17;

        result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
        result = 37 * result + (getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode());
        result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
        return result;
    }

}
