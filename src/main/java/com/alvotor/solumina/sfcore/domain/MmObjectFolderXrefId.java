/*
 * Holds a pair of string identifiers, a folder id and an object id. Equality and hashing cover
 * both, so two instances with the same pair are interchangeable as set or map keys.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class MmObjectFolderXrefId implements Serializable {

	// Fields    

	private String folderId;

	private String objectId;

	// Constructors

	/** default constructor */
	public MmObjectFolderXrefId() {		
	}

	/** full constructor */
	public MmObjectFolderXrefId(String folderId, String objectId) {
		this.folderId = folderId;
		this.objectId = objectId;
	}

	// Property accessors

	public String getFolderId() {
		return this.folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * Each field matches when both are null or both are equal strings, and a null on only one side
	 * is a mismatch. Because the check uses instanceof, a subclass instance can also compare
	 * equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MmObjectFolderXrefId))
			return false;
		MmObjectFolderXrefId castOther = (MmObjectFolderXrefId) other;

		return ((this.getFolderId() == castOther.getFolderId()) || (this
				.getFolderId() != null
				&& castOther.getFolderId() != null && this.getFolderId()
				.equals(castOther.getFolderId())))
				&& ((this.getObjectId() == castOther.getObjectId()) || (this
						.getObjectId() != null
						&& castOther.getObjectId() != null && this
						.getObjectId().equals(castOther.getObjectId())));
	}

	/**
	 * With both fields null the result is 37 * (37 * 17) = 23273. Changing a field after the
	 * object is in a hash set or map changes this value and strands the entry.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getFolderId() == null ? 0 : this.getFolderId().hashCode());
		result = 37
				* result
				+ (getObjectId() == null ? 0 : this.getObjectId().hashCode());
		return result;
	}

}
