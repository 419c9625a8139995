/*
 * Mutable four-string key for a BOM effectivity, whose equals and hashCode both use all four
 * fields and treat two nulls as matching, so ids built from the same values work as
 * interchangeable map keys.
 */
package com.alvotor.solumina.planning.bom;

public class BomEffId {

    private String bomNo;

    private String mfgBomChg;

    private String unitType;

    private String effFrom;

    public BomEffId() {
    }

    public BomEffId(String bomNo, String mfgBomChg, String unitType, String effFrom) {
	this.bomNo = bomNo;
	this.mfgBomChg = mfgBomChg;
	this.unitType = unitType;
	this.effFrom = effFrom;
    }

    public String getBomNo() {
	return this.bomNo;
    }

    /**
     * Setters change fields that hashCode reads, so altering an id already used as a HashMap or
     * HashSet key leaves its entry unreachable.
     */
    public void setBomNo(String bomNo) {
	this.bomNo = bomNo;
    }

    public String getMfgBomChg() {
	return this.mfgBomChg;
    }

    public void setMfgBomChg(String mfgBomChg) {
	this.mfgBomChg = mfgBomChg;
    }

    public String getUnitType() {
	return this.unitType;
    }

    public void setUnitType(String unitType) {
	this.unitType = unitType;
    }

    public String getEffFrom() {
	return this.effFrom;
    }

    public void setEffFrom(String effFrom) {
	this.effFrom = effFrom;
    }

    public boolean equals(Object other) {
	if ((this == other)) {
	    return true;
	}

	if ((other == null)) {
	    return false;
	}

	if (!(other instanceof BomEffId)) {
	    return false;
	}
	BomEffId castOther = (BomEffId) other;

	// A field matches when both sides are the same reference or both are non-null and equal; null
	// against a value is a mismatch, and all four fields must match.
	return ((this.getBomNo() == castOther.getBomNo()) || ((this
		.getBomNo() != null)
		&& (castOther.getBomNo() != null) && this.getBomNo().equals(
		castOther.getBomNo())))
		&& ((this.getMfgBomChg() == castOther.getMfgBomChg()) || ((this
			.getMfgBomChg() != null)
			&& (castOther.getMfgBomChg() != null) && this
			.getMfgBomChg().equals(castOther.getMfgBomChg())))
		&& ((this.getUnitType() == castOther.getUnitType()) || ((this
			.getUnitType() != null)
			&& (castOther.getUnitType() != null) && this
			.getUnitType().equals(castOther.getUnitType())))
		&& ((this.getEffFrom() == castOther.getEffFrom()) || ((this
			.getEffFrom() != null)
			&& (castOther.getEffFrom() != null) && this
			.getEffFrom().equals(castOther.getEffFrom())));
    }

    public int hashCode() {
	// Seeded with 17 and multiplied by 37 per field in the order bomNo, mfgBomChg, unitType,
	// effFrom, with null adding 0; all-null gives 17*37^4 = 31860737, and larger sums wrap in int
	// arithmetic.
	int result = 17;
	result = 37 * result
		+ (getBomNo() == null ? 0 : this.getBomNo().hashCode());
	result = 37 * result
		+ (getMfgBomChg() == null ? 0 : this.getMfgBomChg().hashCode());
	result = 37 * result
		+ (getUnitType() == null ? 0 : this.getUnitType().hashCode());
	result = 37 * result
		+ (getEffFrom() == null ? 0 : this.getEffFrom().hashCode());
	return result;
    }
}
