package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

/**
 * Composite key of a corrective action id and an item id.
 */
@SuppressWarnings("serial")
public class CaAffectedItemsId implements Serializable {

	private String caId;
	private String itemId;

	/**
	 * Both parts stay null until set.
	 */
	public CaAffectedItemsId() {
	}

	public CaAffectedItemsId(String caId, String itemId) {
		this.caId = caId;
		this.itemId = itemId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * Equal when every key part is equal; a null part equals only another null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CaAffectedItemsId)) {
			return false;
		}
		CaAffectedItemsId castOther = (CaAffectedItemsId) other;
		return same(this.caId, castOther.caId)
				&& same(this.itemId, castOther.itemId);
	}

	@Override
	public int hashCode() {
		// Kept in step with equals: any part compared there must be mixed in here. An all-null key
		// hashes to 23273.
		int result = 17;
		result = 37 * result + (this.caId == null ? 0 : this.caId.hashCode());
		result = 37 * result + (this.itemId == null ? 0 : this.itemId.hashCode());
		return result;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
