/*
 * Two-part key whose equals and hashCode both read caId and custId, so equal keys always produce
 * equal hashes.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and a customer id.
 */
@SuppressWarnings("serial")
public class CaAffectedCustomersId implements Serializable {

	private String caId;
	private String custId;

	public CaAffectedCustomersId() {
	}

	public CaAffectedCustomersId(String caId, String custId) {
		this.caId = caId;
		this.custId = custId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getCustId() {
		return this.custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false before any field is read.
		if (!(other instanceof CaAffectedCustomersId)) {
			return false;
		}
		CaAffectedCustomersId castOther = (CaAffectedCustomersId) other;
		return same(this.caId, castOther.caId)
				&& same(this.custId, castOther.custId);
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds in each part as 37 times the running value plus that part's hash,
		// with null counting as 0. With both parts null the result is 37 * (37 * 17) = 23273.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.custId == null ? 0 : this.custId.hashCode());
		return result;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
