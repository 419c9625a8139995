package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and one of its action item ids.
 */
@SuppressWarnings("serial")
public class CaActionItemDescId implements Serializable {

	private String caId;
	private String caActionItemId;

	/**
	 * Both parts stay null until set, and such a key still equals another all-null key.
	 */
	public CaActionItemDescId() {
	}

	public CaActionItemDescId(String caId, String caActionItemId) {
		this.caId = caId;
		this.caActionItemId = caActionItemId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getCaActionItemId() {
		return this.caActionItemId;
	}

	public void setCaActionItemId(String caActionItemId) {
		this.caActionItemId = caActionItemId;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false; an instance of a subclass
		// can still compare equal.
		if (!(other instanceof CaActionItemDescId)) {
			return false;
		}
		CaActionItemDescId castOther = (CaActionItemDescId) other;
		return same(this.caId, castOther.caId)
				&& same(this.caActionItemId, castOther.caActionItemId);
	}

	@Override
	public int hashCode() {
		// Must use the same parts as equals. With both parts null the result is 37 * (37 * 17) =
		// 23273.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.caActionItemId == null ? 0 : this.caActionItemId.hashCode());
		return result;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
