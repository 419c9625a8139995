/*
 * Composite key of caId and textType with value-based equals and hashCode, so two key objects
 * built from the same Strings count as equal.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CaTextId implements Serializable {

	private String caId;
	private String textType;

	public CaTextId() {
	}

	public CaTextId(String caId, String textType) {
		this.caId = caId;
		this.textType = textType;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	/**
	 * Compares each field null-safely: both null matches, one null does not, otherwise
	 * String.equals is used.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CaTextId))
			return false;
		CaTextId castOther = (CaTextId) other;

		return ((this.getCaId() == castOther.getCaId()) || (this.getCaId() != null
				&& castOther.getCaId() != null && this.getCaId().equals(
				castOther.getCaId())))
				&& ((this.getTextType() == castOther.getTextType()) || (this
						.getTextType() != null
						&& castOther.getTextType() != null && this
						.getTextType().equals(castOther.getTextType())));
	}

	/**
	 * The result is 23273 + 37*hash(caId) + hash(textType), with int overflow wrapping, where a
	 * null field contributes 0. This keeps equal keys on equal hashes.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getCaId() == null ? 0 : this.getCaId().hashCode());
		result = 37 * result
				+ (getTextType() == null ? 0 : this.getTextType().hashCode());
		return result;
	}

}
