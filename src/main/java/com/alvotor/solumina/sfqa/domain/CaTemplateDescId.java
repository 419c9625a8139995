/*
 * Composite key of two Strings, caId and caDatColId. Its equals and hashCode let two separately
 * built key objects with the same values be treated as the same key.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CaTemplateDescId implements Serializable {

	private String caId;
	private String caDatColId;

	public CaTemplateDescId() {
	}

	public CaTemplateDescId(String caId, String caDatColId) {
		this.caId = caId;
		this.caDatColId = caDatColId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getCaDatColId() {
		return this.caDatColId;
	}

	public void setCaDatColId(String caDatColId) {
		this.caDatColId = caDatColId;
	}

	/**
	 * Compares both fields null-safely. Two nulls match, null against non-null does not, and
	 * otherwise String.equals decides. Because it tests with instanceof, a subclass instance with
	 * equal fields also compares equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CaTemplateDescId))
			return false;
		CaTemplateDescId castOther = (CaTemplateDescId) other;

		return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null
				&& castOther.getCaId() != null && this.getCaId().equals(
				castOther.getCaId())))
				&& ((this.getCaDatColId() == castOther.getCaDatColId()) || (this
						.getCaDatColId() != null
						&& castOther.getCaDatColId() != null && this
						.getCaDatColId().equals(castOther.getCaDatColId())));
	}

	/**
	 * Equal keys always give equal hashes, since each field contributes 0 when null or its String
	 * hash otherwise. With both fields null the result is 37*17 = 629, then 37*629 = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getCaId() == null ? 0 : this.getCaId().hashCode());
		result = 37 * result + (getCaDatColId() == null ? 0 : this.getCaDatColId().hashCode());
		return result;
	}

}
