/*
 * Holds the three key values discId, discLineNo and objectDatColId and compares instances by those
 * values. Two keys built apart from the same values are therefore equal and hash alike. equals and
 * hashCode read the fields through the getters, and both treat a null field as a value of its own.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscItemMmObjectsId implements Serializable {

    private String discId;
    private BigDecimal discLineNo;
    private String objectDatColId;

    public DiscItemMmObjectsId() {
    }

    public DiscItemMmObjectsId(String discId, BigDecimal discLineNo, String objectDatColId) {
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.objectDatColId = objectDatColId;
    }

    public String getDiscId() {
        return this.discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public BigDecimal getDiscLineNo() {
        return this.discLineNo;
    }

    public void setDiscLineNo(BigDecimal discLineNo) {
        this.discLineNo = discLineNo;
    }

    public String getObjectDatColId() {
        return this.objectDatColId;
    }

    public void setObjectDatColId(String objectDatColId) {
        this.objectDatColId = objectDatColId;
    }

    /**
     * A field pair matches when both sides are the same reference, which covers both null, or both
     * are non-null and equal; a null on one side only gives false. BigDecimal.equals also compares
     * scale, so discLineNo 1 against 1.0 makes the keys unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (null == other) {
            return false;
        }
        if (!(other instanceof DiscItemMmObjectsId castOther)) {
            return false;
        }
        return (getDiscId() == castOther.getDiscId() || getDiscId() != null && castOther.getDiscId() != null && getDiscId().equals(castOther.getDiscId()))
                && (getDiscLineNo() == castOther.getDiscLineNo() || getDiscLineNo() != null && castOther.getDiscLineNo() != null && getDiscLineNo().equals(castOther.getDiscLineNo()))
                && (getObjectDatColId() == castOther.getObjectDatColId() || getObjectDatColId() != null && castOther.getObjectDatColId() != null && getObjectDatColId().equals(castOther.getObjectDatColId()));
    }

    /**
     * Starts at 17 and folds in each field as 37 * result + hash, using 0 for null, so fields that
     * equals treats as equal give the same result. With all three fields null: 17 gives 629, then
     * 23273, then 861101.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + (null == getDiscId() ? 0 : getDiscId().hashCode());
        result = 37 * result + (null == getDiscLineNo() ? 0 : getDiscLineNo().hashCode());
        result = 37 * result + (null == getObjectDatColId() ? 0 : getObjectDatColId().hashCode());
        return result;
    }
}
