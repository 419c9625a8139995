/*
 * Two-part key pairing a request id with a subject id. Its equals and hashCode go by value, so two
 * separately built keys with the same pair find each other in hash-based sets and maps.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CaRequestSubjectId implements Serializable {

	private String caRequestId;
	private String caRequestSubjectId;

	public CaRequestSubjectId() {
	}

	public CaRequestSubjectId(String caRequestId, String caRequestSubjectId) {
		this.caRequestId = caRequestId;
		this.caRequestSubjectId = caRequestSubjectId;
	}

	public String getCaRequestId() {
		return this.caRequestId;
	}

	public void setCaRequestId(String caRequestId) {
		this.caRequestId = caRequestId;
	}

	public String getCaRequestSubjectId() {
		return this.caRequestSubjectId;
	}

	public void setCaRequestSubjectId(String caRequestSubjectId) {
		this.caRequestSubjectId = caRequestSubjectId;
	}

	/**
	 * Each part matches when both references are the same, which includes both being null, or when
	 * both are non-null and String.equals holds. A null on one side with a value on the other
	 * gives false. Subclass instances pass the instanceof check.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CaRequestSubjectId))
			return false;
		CaRequestSubjectId castOther = (CaRequestSubjectId) other;

		return ((this.getCaRequestId() == castOther.getCaRequestId()) || (this
				.getCaRequestId() != null
				&& castOther.getCaRequestId() != null && this.getCaRequestId()
				.equals(castOther.getCaRequestId())))
				&& ((this.getCaRequestSubjectId() == castOther
						.getCaRequestSubjectId()) || (this
						.getCaRequestSubjectId() != null
						&& castOther.getCaRequestSubjectId() != null && this
						.getCaRequestSubjectId().equals(
								castOther.getCaRequestSubjectId())));
	}

	/**
	 * Folds the two parts with multiplier 37 from a seed of 17, using 0 for a null part, which
	 * keeps it consistent with equals. Example: both parts null gives 37 * (37 * 17) = 23273. The
	 * setters change the hash, so altering a key already stored in a HashSet or HashMap makes it
	 * impossible to find.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCaRequestId() == null ? 0 : this.getCaRequestId()
						.hashCode());
		result = 37
				* result
				+ (getCaRequestSubjectId() == null ? 0 : this
						.getCaRequestSubjectId().hashCode());
		return result;
	}

}
