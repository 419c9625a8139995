/*
 * Identifies one CaRequestMmObjects entry by the pair caRequestId and objectDatColId, with value
 * equality and a matching hash so the pair can serve as a key in hash-based collections.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CaRequestMmObjectsId implements Serializable {

	private String caRequestId;
	private String objectDatColId;

	public CaRequestMmObjectsId() {
	}

	public CaRequestMmObjectsId(String caRequestId, String objectDatColId) {
		this.caRequestId = caRequestId;
		this.objectDatColId = objectDatColId;
	}

	public String getCaRequestId() {
		return this.caRequestId;
	}

	public void setCaRequestId(String caRequestId) {
		this.caRequestId = caRequestId;
	}

	public String getObjectDatColId() {
		return this.objectDatColId;
	}

	public void setObjectDatColId(String objectDatColId) {
		this.objectDatColId = objectDatColId;
	}

	/**
	 * Two ids are equal when each part is equal or both parts are null; a null part against a
	 * non-null one makes them unequal, and subclasses pass the instanceof test.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof CaRequestMmObjectsId)) {
			return false;
		}
		CaRequestMmObjectsId castOther = (CaRequestMmObjectsId) other;

		return ((this.getCaRequestId() == castOther.getCaRequestId()) || (this
				.getCaRequestId() != null
				&& castOther.getCaRequestId() != null && this.getCaRequestId()
				.equals(castOther.getCaRequestId())))
				&& ((this.getObjectDatColId() == castOther.getObjectDatColId()) || (this
						.getObjectDatColId() != null
						&& castOther.getObjectDatColId() != null && this
						.getObjectDatColId().equals(
								castOther.getObjectDatColId())));
	}

	@Override
	public int hashCode() {
		// Combines the parts as 37*(37*17+h1)+h2, with a null part counted as 0, so an id with
		// both parts null hashes to 37*629 = 23273. Changing a part through a setter after the id
		// is stored in a hash-based collection changes this value, and the entry can no longer be
		// found.
		int result = 17;

		result = 37 * result
				+ (getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode());
		result = 37
				* result
				+ (getObjectDatColId() == null ? 0 : this.getObjectDatColId()
						.hashCode());
		return result;
	}

}
