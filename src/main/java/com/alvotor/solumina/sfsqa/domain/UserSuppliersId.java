/*
 * Holds a user id and a supplier code as a serializable key with value equality over both parts.
 * It follows the same null-tolerant equals and 17/37 hash scheme as the supplier contact key.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * Composite key of a user id and a supplier code (SFSQA_USER_SUPPLIERS).
 */
public class UserSuppliersId implements Serializable {

	private String userid;
	private String supplierCode;

	/**
	 * Leaves both parts null; such an id hashes to 23273, because 17 becomes 629 and then 23273.
	 */
	public UserSuppliersId() {
	}

	public UserSuppliersId(String userid, String supplierCode) {
		this.userid = userid;
		this.supplierCode = supplierCode;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getSupplierCode() {
		return this.supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UserSuppliersId)) {
			return false;
		}
		UserSuppliersId castOther = (UserSuppliersId) other;
		// Both parts must match. An id that shares only the user or only the supplier code is not
		// equal.
		return same(this.userid, castOther.userid)
				&& same(this.supplierCode, castOther.supplierCode);
	}

	@Override
	public int hashCode() {
		// Folds userid first and then supplierCode with multiplier 37, counting null as 0, so
		// swapping the two values usually changes the hash.
		int result = 17;
		result = 37 * result + (this.userid == null ? 0 : this.userid.hashCode());
		result = 37 * result + (this.supplierCode == null ? 0 : this.supplierCode.hashCode());
		return result;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
