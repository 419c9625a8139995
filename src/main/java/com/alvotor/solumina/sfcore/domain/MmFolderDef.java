/*
 * A mutable bean for one folder row: its id, tag, parent folder id, and the updtUserid and
 * timeStamp columns. No equals or hashCode is defined, so two instances are equal only when they
 * are the same object.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * A folder of the multimedia library (SFCORE_MM_FOLDER_DEF), found by its tag under its parent
 * folder; objects are filed in it through MmObjectFolderXref.
 */
public class MmFolderDef implements Serializable {
	/**
	 * Fixes the serialized form's version, so serialized copies stay readable while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String folderId;
	private String folderTag;
	/**
	 * Holds the parent's id as a plain string, not a loaded MmFolderDef.
	 */
	private String parentFolderId;
	private String updtUserid;
	private Date timeStamp;

	public MmFolderDef() {
	}

	/**
	 * Sets only the id. Tag, parent, updtUserid and timeStamp stay null until set.
	 */
	public MmFolderDef(String folderId) {
		this.folderId = folderId;
	}

	public String getFolderId() {
		return this.folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public String getFolderTag() {
		return this.folderTag;
	}

	public void setFolderTag(String folderTag) {
		this.folderTag = folderTag;
	}

	public String getParentFolderId() {
		return this.parentFolderId;
	}

	public void setParentFolderId(String parentFolderId) {
		this.parentFolderId = parentFolderId;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
}
