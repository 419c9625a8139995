/*
 * Links one MmObject to one MmFolderDef under a composite key object, and records the updating
 * user id and a timestamp. Constructor and setters store the references they receive without
 * copying or checking them.
 */
package com.alvotor.solumina.sfcore.domain;

import java.util.Date;

public class MmObjectFolderXref implements java.io.Serializable {

	private MmObjectFolderXrefId id;
	/**
	 * Holds the same MmObject instance that was passed in; assigning it does not add this link to
	 * that object's mmObjectFolderXrefs set.
	 */
	private MmObject mmObject;
	private MmFolderDef mmFolderDef;
	private String updtUserid;
	private Date timeStamp;

	public MmObjectFolderXref() {
	}

	public MmObjectFolderXref(MmObjectFolderXrefId id, MmObject mmObject, MmFolderDef mmFolderDef, String updtUserid, Date timeStamp) {
		this.id = id;
		this.mmObject = mmObject;
		this.mmFolderDef = mmFolderDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	public MmObjectFolderXrefId getId() {
		return this.id;
	}

	public void setId(MmObjectFolderXrefId id) {
		this.id = id;
	}

	public MmObject getMmObject() {
		return this.mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public MmFolderDef getMmFolderDef() {
		return this.mmFolderDef;
	}

	public void setMmFolderDef(MmFolderDef mmFolderDef) {
		this.mmFolderDef = mmFolderDef;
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
