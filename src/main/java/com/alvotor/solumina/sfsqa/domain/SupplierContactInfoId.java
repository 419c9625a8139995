/*
 * Holds the three-part key of a supplier contact as a serializable value whose equality and hash
 * code depend on all three strings. Two instances built from the same supplier code, first name
 * and last name are interchangeable as map keys or set members. The setters change key parts in
 * place, so an instance should not be modified while it sits in a hash-based collection, or later
 * lookups will miss it.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;

/**
 * Composite key of a supplier contact: the supplier code (the supplier's location id) and the
 * contact's first and last name.
 */
public class SupplierContactInfoId implements Serializable {

	private String supplierCode;
	private String firstName;
	private String lastName;

	/**
	 * Leaves every part null, and such an id equals any other all-null id.
	 */
	public SupplierContactInfoId() {
	}

	public SupplierContactInfoId(String supplierCode, String firstName, String lastName) {
		this.supplierCode = supplierCode;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public String getSupplierCode() {
		return this.supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return this.lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also rejects null and accepts subclasses.
		if (!(other instanceof SupplierContactInfoId)) {
			return false;
		}
		SupplierContactInfoId castOther = (SupplierContactInfoId) other;
		return same(this.supplierCode, castOther.supplierCode)
				&& same(this.firstName, castOther.firstName)
				&& same(this.lastName, castOther.lastName);
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds each part in as 37 times the running value plus that part's hash,
		// with null counted as 0. The parts are taken in the same order equals compares them, so
		// equal ids always hash alike. For all-null parts this gives 629, then 23273, then 861101.
		int result = 17;
		result = 37 * result + (this.supplierCode == null ? 0 : this.supplierCode.hashCode());
		result = 37 * result + (this.firstName == null ? 0 : this.firstName.hashCode());
		result = 37 * result + (this.lastName == null ? 0 : this.lastName.hashCode());
		return result;
	}

	/**
	 * Null-safe equality: two nulls match, and a null never matches a non-null value.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
