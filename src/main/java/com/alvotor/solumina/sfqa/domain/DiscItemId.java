/*
 * Key of a disc item made of a disc id and a line number, matched by value in equals and hashed
 * from the same two fields. Both fields can be changed through setters, so the hash stays stable
 * only while neither changes.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DiscItemId implements Serializable {

    // Fields

    private String discId;
    private BigDecimal discLineNo;

    // Constructors

    /** default constructor */
    public DiscItemId() {
    }

    /** full constructor */
    public DiscItemId(String discId, BigDecimal discLineNo) {
        this.discId = discId;
        this.discLineNo = discLineNo;
    }

    // Property accessors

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

    @Override
    public boolean equals(Object other) {
        if ((this == other)) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        if (!(other instanceof DiscItemId)) {
            return false;
        }
        // The cast cannot fail, because the instanceof test above has already returned false for
        // every other type.
        DiscItemId castOther = (DiscItemId) other;

        // Both parts must match. Two nulls count as equal, and BigDecimal scale matters, so 3 and
        // 3.0 do not match.
        return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null && castOther.getDiscId() != null && this.getDiscId().equals(
                castOther.getDiscId())))
                && ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this.getDiscLineNo() != null && castOther.getDiscLineNo() != null && this
                        .getDiscLineNo().equals(castOther.getDiscLineNo())));
    }

    @Override
    public int hashCode() {
        // With both parts null the hash is 37*(37*17) = 23273; a null part adds 0 at its step.
        int result = 17;

        result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
        result = 37 * result + (getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode());
        return result;
    }

}
