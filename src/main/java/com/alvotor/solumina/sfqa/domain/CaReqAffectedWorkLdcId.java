/*
 * Four-part composite key (caRequestId, locationId, departmentId, centerId) with value equality,
 * used as the id type of CaReqAffectedWorkLdc. Two instances are equal only when all four parts
 * match, nulls included, and equal keys always produce the same hash code, which lets them serve
 * as map or set keys. Because every part has a setter, changing an instance after it has been put
 * into a hash-based collection leaves it under its old hash and makes it unreachable by lookup.
 */
package com.alvotor.solumina.sfqa.domain;

public class CaReqAffectedWorkLdcId implements java.io.Serializable {

    private String caRequestId;
    private String locationId;
    private String departmentId;
    private String centerId;

    public CaReqAffectedWorkLdcId() {
    }

    public CaReqAffectedWorkLdcId(String caRequestId, String locationId, String departmentId, String centerId) {
        this.caRequestId = caRequestId;
        this.locationId = locationId;
        this.departmentId = departmentId;
        this.centerId = centerId;
    }

    public String getCaRequestId() {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId) {
        this.caRequestId = caRequestId;
    }

    public String getLocationId() {
        return this.locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getCenterId() {
        return this.centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * Each part is compared the same null-safe way: identical references, both-null included,
     * match; a single null fails; otherwise String.equals. The && chain stops at the first
     * mismatching part.
     */
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof CaReqAffectedWorkLdcId)) return false;
        CaReqAffectedWorkLdcId castOther = (CaReqAffectedWorkLdcId) other;

        return ((this.getCaRequestId() == castOther.getCaRequestId()) || (this.getCaRequestId() != null && castOther.getCaRequestId() != null && this.getCaRequestId().equals(castOther.getCaRequestId())))
                && ((this.getLocationId() == castOther.getLocationId()) || (this.getLocationId() != null && castOther.getLocationId() != null && this.getLocationId().equals(castOther.getLocationId())))
                && ((this.getDepartmentId() == castOther.getDepartmentId()) || (this.getDepartmentId() != null && castOther.getDepartmentId() != null && this.getDepartmentId().equals(castOther.getDepartmentId())))
                && ((this.getCenterId() == castOther.getCenterId()) || (this.getCenterId() != null && castOther.getCenterId() != null && this.getCenterId().equals(castOther.getCenterId())));
    }

    /**
     * Starts at 17, then sets result to 37*result plus each part's hash (0 for null), in
     * declaration order; four null parts give 31860737. Because order is folded in, swapping two
     * unequal parts generally changes the hash.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode());
        result = 37 * result + (getLocationId() == null ? 0 : this.getLocationId().hashCode());
        result = 37 * result + (getDepartmentId() == null ? 0 : this.getDepartmentId().hashCode());
        result = 37 * result + (getCenterId() == null ? 0 : this.getCenterId().hashCode());
        return result;
    }

}
