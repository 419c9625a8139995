/*
 * Serializable three-string key made of a doc type, a sub type and a workflow, with equals and
 * hashCode covering all three so that two keys built separately with the same strings match. The
 * setters keep the fields mutable, so a key must not change while it sits in a hash-based
 * collection, because its hash would no longer match its bucket.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class DocTypeDefId implements Serializable {

	// Fields

	private String docType;
	private String docSubType;
	private String workFlow;

	// Constructors

	/** default constructor */
	public DocTypeDefId() {
	}

	/** full constructor */
	public DocTypeDefId(String docType, String docSubType, String workFlow) {
		this.docType = docType;
		this.docSubType = docSubType;
		this.workFlow = workFlow;
	}

	// Property accessors

	public String getDocType() {
		return this.docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getDocSubType() {
		return this.docSubType;
	}

	public void setDocSubType(String docSubType) {
		this.docSubType = docSubType;
	}

	public String getWorkFlow() {
		return this.workFlow;
	}

	public void setWorkFlow(String workFlow) {
		this.workFlow = workFlow;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DocTypeDefId))
			return false;
		DocTypeDefId castOther = (DocTypeDefId) other;

		// A field matches when it is null on both sides or equal by String.equals on both; all
		// three must match, so keys that differ only in workflow are distinct.
		return ((this.getDocType() == castOther.getDocType()) || (this
				.getDocType() != null
				&& castOther.getDocType() != null && this.getDocType().equals(
				castOther.getDocType())))
				&& ((this.getDocSubType() == castOther.getDocSubType()) || (this
						.getDocSubType() != null
						&& castOther.getDocSubType() != null && this
						.getDocSubType().equals(castOther.getDocSubType())))
				&& ((this.getWorkFlow() == castOther.getWorkFlow()) || (this
						.getWorkFlow() != null
						&& castOther.getWorkFlow() != null && this
						.getWorkFlow().equals(castOther.getWorkFlow())));
	}

	public int hashCode() {
		// A key with all three fields null hashes to 37*(37*(37*17)) = 861101.
		int result = 17;

		result = 37 * result
				+ (getDocType() == null ? 0 : this.getDocType().hashCode());
		result = 37
				* result
				+ (getDocSubType() == null ? 0 : this.getDocSubType()
						.hashCode());
		result = 37 * result
				+ (getWorkFlow() == null ? 0 : this.getWorkFlow().hashCode());
		return result;
	}

}
