/*
 * Serializable pair of a Blob and a Clob, with equals and hashCode over both, so the pair itself
 * is the value that identifies an instance.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.Clob;

public class DocId implements Serializable {

	// Fields

	private Blob theblob;
	private Clob theclob;

	// Constructors

	/** default constructor */
	public DocId() {
	}

	/** full constructor */
	public DocId(Blob theblob, Clob theclob) {
		this.theblob = theblob;
		this.theclob = theclob;
	}

	// Property accessors

	public Blob getTheblob() {
		return this.theblob;
	}

	public void setTheblob(Blob theblob) {
		this.theblob = theblob;
	}

	public Clob getTheclob() {
		return this.theclob;
	}

	public void setTheclob(Clob theclob) {
		this.theclob = theclob;
	}

	/**
	 * Each field is matched with the Blob's or Clob's own equals, so whether ids holding different
	 * objects with the same content are equal depends on the JDBC driver's implementation of those
	 * interfaces.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DocId))
			return false;
		DocId castOther = (DocId) other;

		return ((this.getTheblob() == castOther.getTheblob()) || (this
				.getTheblob() != null
				&& castOther.getTheblob() != null && this.getTheblob().equals(
				castOther.getTheblob())))
				&& ((this.getTheclob() == castOther.getTheclob()) || (this
						.getTheclob() != null
						&& castOther.getTheclob() != null && this
						.getTheclob().equals(castOther.getTheclob())));
	}

	/**
	 * With both fields null the result is 37*629 = 23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getTheblob() == null ? 0 : this.getTheblob().hashCode());
		result = 37 * result
				+ (getTheclob() == null ? 0 : this.getTheclob().hashCode());
		return result;
	}

}
