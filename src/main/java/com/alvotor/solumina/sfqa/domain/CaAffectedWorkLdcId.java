package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and a work location, department and center. All four take
 * part in equals and hashCode, so changing one while the key is in a hashed collection leaves it
 * unreachable.
 */
@SuppressWarnings("serial")
public class CaAffectedWorkLdcId implements Serializable {

	private String caId;
	private String locationId;
	private String departmentId;
	private String centerId;

	/**
	 * Leaves every key part null. Such a key equals any other all-null key and hashes the same.
	 */
	public CaAffectedWorkLdcId() {
	}

	public CaAffectedWorkLdcId(String caId, String locationId, String departmentId, String centerId) {
		this.caId = caId;
		this.locationId = locationId;
		this.departmentId = departmentId;
		this.centerId = centerId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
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
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CaAffectedWorkLdcId)) {
			return false;
		}
		CaAffectedWorkLdcId castOther = (CaAffectedWorkLdcId) other;
		return same(this.caId, castOther.caId)
				&& same(this.locationId, castOther.locationId)
				&& same(this.departmentId, castOther.departmentId)
				&& same(this.centerId, castOther.centerId);
	}

	@Override
	public int hashCode() {
		// Nulls count as 0. With all four parts null the result is 17 * 37^4 = 17 * 1874161 =
		// 31860737. Real strings overflow int, and the wraparound is harmless. The order of parts
		// matters: swapping two values changes the hash.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.locationId == null ? 0 : this.locationId.hashCode());
		result = 37 * result + (this.departmentId == null ? 0 : this.departmentId.hashCode());
		result = 37 * result + (this.centerId == null ? 0 : this.centerId.hashCode());
		return result;
	}

	/**
	 * A null part matches only another null. This pairs with the 0 that hashCode adds for null, so
	 * equal keys always hash alike.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
