/*
 * A two-part key value, with an object id and a ref id, usable in maps and sets because equals and
 * hashCode use the same two parts in the same order. Either part may be null, and a null part
 * matches only a null part.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * Key of an MmHtref: the referring object and the reference's id within it.
 */
public class MmHtrefId implements Serializable {
	/**
	 * Pins the serialized form's version for this key class.
	 */
	private static final long serialVersionUID = 1L;

	private String objectId;
	private String refId;

	public MmHtrefId() {
	}

	public MmHtrefId(String objectId, String refId) {
		this.objectId = objectId;
		this.refId = refId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	/**
	 * Equal when both parts are equal, null matching only null.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MmHtrefId)) {
			return false;
		}
		MmHtrefId castOther = (MmHtrefId) other;
		// The instanceof test makes null and other types unequal. The same check also accepts
		// subclasses.
		return ((this.getObjectId() == castOther.getObjectId()) || (this.getObjectId() != null && this.getObjectId().equals(castOther.getObjectId())))
				&& ((this.getRefId() == castOther.getRefId()) || (this.getRefId() != null && this.getRefId().equals(castOther.getRefId())));
	}

	public int hashCode() {
		// Order matters: with both parts null the result is 17*37*37 = 23273, and with objectId
		// "a" and refId null it is (629+97)*37 = 26862.
		int result = 17;
		result = 37 * result + (getObjectId() == null ? 0 : this.getObjectId().hashCode());
		result = 37 * result + (getRefId() == null ? 0 : this.getRefId().hashCode());
		return result;
	}
}
