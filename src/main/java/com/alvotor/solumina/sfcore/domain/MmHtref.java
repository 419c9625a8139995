package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * A reference from a multimedia object to an object embedded in it (SFCORE_MM_HTREF), e.g. an
 * image placed on a slide: the referring object, the embedded object's id and its type.
 */
public class MmHtref implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is kept apart from mmObject; nothing in this class keeps the two in step.
	 */
	private MmHtrefId id;
	private MmObject mmObject;
	/**
	 * The embedded object is held only by its id, while the referring one is held as an MmObject;
	 * reaching the embedded object takes a separate lookup.
	 */
	private String embeddedObjectId;
	private ObjectTypeDef objectTypeDef;
	private String updtUserid;
	private Date timeStamp;

	public MmHtref() {
	}

	/**
	 * updtUserid and timeStamp are left null here and must be set separately.
	 */
	public MmHtref(MmHtrefId id, MmObject mmObject, String embeddedObjectId, ObjectTypeDef objectTypeDef) {
		this.id = id;
		this.mmObject = mmObject;
		this.embeddedObjectId = embeddedObjectId;
		this.objectTypeDef = objectTypeDef;
	}

	public MmHtrefId getId() {
		return this.id;
	}

	public void setId(MmHtrefId id) {
		this.id = id;
	}

	/**
	 * The object holding the reference.
	 */
	public MmObject getMmObject() {
		return this.mmObject;
	}

	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}

	public String getEmbeddedObjectId() {
		return this.embeddedObjectId;
	}

	public void setEmbeddedObjectId(String embeddedObjectId) {
		this.embeddedObjectId = embeddedObjectId;
	}

	/**
	 * The type of the embedded object.
	 */
	public ObjectTypeDef getObjectTypeDef() {
		return this.objectTypeDef;
	}

	public void setObjectTypeDef(ObjectTypeDef objectTypeDef) {
		this.objectTypeDef = objectTypeDef;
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
