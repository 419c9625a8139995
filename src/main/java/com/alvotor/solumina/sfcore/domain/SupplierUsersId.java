/*
 * A two-part key value, with a userid and a supplier id. equals and hashCode agree on both parts
 * in the same order, so the key works in hashed collections. Nulls are allowed, and a null part
 * matches only a null part.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * Key of a supplier assigned to a user (SFCORE_SUPPLIER_USERS): the user and the supplier.
 */
public class SupplierUsersId implements Serializable {

	private String userid;
	private String supplierId;

	/**
	 * Leaves both parts null until set.
	 */
	public SupplierUsersId() {
	}

	public SupplierUsersId(String userid, String supplierId) {
		this.userid = userid;
		this.supplierId = supplierId;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getSupplierId() {
		return this.supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * Equal when every part is equal, null matching only null.
	 */
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SupplierUsersId)) {
			return false;
		}
		SupplierUsersId castOther = (SupplierUsersId) other;
		// The instanceof test makes null and foreign types unequal. Each part then matches on
		// identical references or a non-null equals.
		return ((this.getUserid() == castOther.getUserid()) || (this.getUserid() != null && this.getUserid().equals(castOther.getUserid())))
				&& ((this.getSupplierId() == castOther.getSupplierId()) || (this.getSupplierId() != null && this.getSupplierId().equals(castOther.getSupplierId())));
	}

	public int hashCode() {
		int result = 17;
		// With userid "a" and a null supplierId the result is (17*37+97)*37 = 26862, since
		// "a".hashCode() is 97.
		result = 37 * result + (getUserid() == null ? 0 : this.getUserid().hashCode());
		result = 37 * result + (getSupplierId() == null ? 0 : this.getSupplierId().hashCode());
		return result;
	}
}
