/*
 * Composite key naming a disc item line and one block on it, compared and hashed by value over
 * discId, discLineNo and blockId. It uses the same 17 and 37 scheme as the attachment key. Keys of
 * the two classes with equal part values can therefore share a hash, while the instanceof test in
 * equals still keeps them unequal.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Composite key class for mapping primary column values to object properties.
 *
 */
public class DiscItemBlockStatusId implements Serializable {

    // Fields

    private String discId;
    private BigDecimal discLineNo;
    private String blockId;

    // Constructors

    /** default constructor */
    public DiscItemBlockStatusId() {
    }

    /** full constructor */
    public DiscItemBlockStatusId(String discId, BigDecimal discLineNo, String blockId) {
        this.discId = discId;
        this.discLineNo = discLineNo;
        this.blockId = blockId;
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

    public String getBlockId() {
        return this.blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null)) {
            return false;
        }
        // Subclass instances pass this test, but a DiscItemAttachmentsId never does, even when its
        // parts hold the same strings and number.
        if (!(other instanceof DiscItemBlockStatusId)) {
            return false;
        }
        DiscItemBlockStatusId castOther = (DiscItemBlockStatusId) other;

        // A null part matches only another null part; for discLineNo, BigDecimal equals treats 2
        // and 2.00 as different values.
        return ((this.getDiscId() == castOther.getDiscId()) || (this.getDiscId() != null && castOther.getDiscId() != null && this.getDiscId().equals(
                castOther.getDiscId())))
                && ((this.getDiscLineNo() == castOther.getDiscLineNo()) || (this.getDiscLineNo() != null && castOther.getDiscLineNo() != null && this
                        .getDiscLineNo().equals(castOther.getDiscLineNo())))
                && ((this.getBlockId() == castOther.getBlockId()) || (this.getBlockId() != null && castOther.getBlockId() != null && this.getBlockId()
                        .equals(castOther.getBlockId())));
    }

    @Override
    public int hashCode() {
        int result = 17;

        // Example: with discId "A" and the other two parts null, the value goes 37*17+65 = 694,
        // then 694*37 = 25678, then 25678*37 = 950086.
        result = 37 * result + (getDiscId() == null ? 0 : this.getDiscId().hashCode());
        result = 37 * result + (getDiscLineNo() == null ? 0 : this.getDiscLineNo().hashCode());
        result = 37 * result + (getBlockId() == null ? 0 : this.getBlockId().hashCode());
        return result;
    }

}
