package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and a supplier code (the supplier's location id).
 */
@SuppressWarnings("serial")
public class CaAffectedSuppliersId implements Serializable {

	private String caId;
	private String supplierCode;

	public CaAffectedSuppliersId() {
	}

	public CaAffectedSuppliersId(String caId, String supplierCode) {
		this.caId = caId;
		this.supplierCode = supplierCode;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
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
		// instanceof excludes null and other key types, even one holding the same caId and code.
		if (!(other instanceof CaAffectedSuppliersId)) {
			return false;
		}
		CaAffectedSuppliersId castOther = (CaAffectedSuppliersId) other;
		return same(this.caId, castOther.caId)
				&& same(this.supplierCode, castOther.supplierCode);
	}

	@Override
	public int hashCode() {
		// Order counts: caId is multiplied by 37 once more than supplierCode. Both null gives
		// 23273.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.supplierCode == null ? 0 : this.supplierCode.hashCode());
		return result;
	}

	/**
	 * Null-safe: two nulls are equal, while a null and a value are not.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
