/*
 * Groups three nullable String values into one value object whose equals and hashCode both use all
 * three, so it can act as a composite key in hash-based collections. The setters make it mutable,
 * so changing a field after the object is used as a key changes its hash and lookups stop finding
 * it.
 */
package com.alvotor.solumina.sfwid.domain;

public class AsWorkedItemId implements java.io.Serializable {

    private String partNo;

    private String lotNo;

    private String serialNo;

    /** full constructor */
    public AsWorkedItemId(String partNo, String lotNo, String serialNo) {
        this.partNo = partNo;
        this.lotNo = lotNo;
        this.serialNo = serialNo;
    }

    /** default constructor */
    public AsWorkedItemId() {
    }

    public String getPartNo() {
        return this.partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getLotNo() {
        return this.lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Each field matches when both sides are null, or both are non-null and String.equals holds;
     * one null and one non-null never match. The instanceof test lets a subclass instance compare
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof AsWorkedItemId)) {
            return false;
        }
        AsWorkedItemId castOther = (AsWorkedItemId) other;

        return ((this.getPartNo() == castOther.getPartNo())
                || (this.getPartNo() != null && castOther.getPartNo() != null && this.getPartNo().equals(castOther
                        .getPartNo())))
                && ((this.getLotNo() == castOther.getLotNo()) || (this.getLotNo() != null
                        && castOther.getLotNo() != null && this.getLotNo().equals(castOther.getLotNo())))
                && ((this.getSerialNo() == castOther.getSerialNo()) || (this.getSerialNo() != null
                        && castOther.getSerialNo() != null && this.getSerialNo().equals(castOther.getSerialNo())));
    }

    @Override
    public int hashCode() {
        // Seed 17, multiplier 37, null counting as 0: all-null fields give 17*37*37*37 = 861101.
        // Objects equal under equals always get the same result.
        int result = 17;

        result = 37 * result + (getPartNo() == null ? 0 : this.getPartNo().hashCode());
        result = 37 * result + (getLotNo() == null ? 0 : this.getLotNo().hashCode());
        result = 37 * result + (getSerialNo() == null ? 0 : this.getSerialNo().hashCode());
        return result;
    }

}
