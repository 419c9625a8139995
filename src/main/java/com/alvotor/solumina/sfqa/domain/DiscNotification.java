/*
 * Holds a notification record keyed by a DiscNotificationId (discId plus refId) and linked to a
 * DiscDesc object, along with object, propagation and audit fields. The minimal constructor sets
 * nine fields and leaves currentObjectId and currentRevision null, and the full constructor adds
 * those two. Accessors store and return references unchanged. Equality of the key comes from
 * DiscNotificationId's value-based equals and hashCode, while DiscNotification itself defines
 * neither and so compares by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * DiscNotification entity.
 */

public class DiscNotification implements Serializable {

	// Fields

	private DiscNotificationId id;
	/**
	 * Holds a reference to a DiscDesc object rather than an id string; the only discId in this
	 * class sits inside id.
	 */
	private DiscDesc discDesc;
	private String objectId;
	private String objectTag;
	private String objectRev;
	private String propagationAction;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * currentObjectId and currentRevision are separate from objectId and objectRev, and nothing in
	 * this class keeps the two pairs in step.
	 */
	private String currentObjectId;
	private String currentRevision;

	// Constructors

	/** default constructor */
	public DiscNotification() {
	}

	/** minimal constructor */
	public DiscNotification(DiscNotificationId id, DiscDesc discDesc,
			String objectId, String objectTag, String objectRev,
			String propagationAction, String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.discDesc = discDesc;
		this.objectId = objectId;
		this.objectTag = objectTag;
		this.objectRev = objectRev;
		this.propagationAction = propagationAction;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public DiscNotification(DiscNotificationId id, DiscDesc discDesc,
			String objectId, String objectTag, String objectRev,
			String propagationAction, String updtUserid, Date timeStamp,
			String lastAction, String currentObjectId, String currentRevision) {
		this.id = id;
		this.discDesc = discDesc;
		this.objectId = objectId;
		this.objectTag = objectTag;
		this.objectRev = objectRev;
		this.propagationAction = propagationAction;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.currentObjectId = currentObjectId;
		this.currentRevision = currentRevision;
	}

	// Property accessors

	public DiscNotificationId getId() {
		return this.id;
	}

	/**
	 * The key object is shared, not copied: changing the fields of the DiscNotificationId that
	 * getId returns also changes this notification's key and its hash.
	 */
	public void setId(DiscNotificationId id) {
		this.id = id;
	}

	public DiscDesc getDiscDesc() {
		return this.discDesc;
	}

	public void setDiscDesc(DiscDesc discDesc) {
		this.discDesc = discDesc;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectTag() {
		return this.objectTag;
	}

	public void setObjectTag(String objectTag) {
		this.objectTag = objectTag;
	}

	public String getObjectRev() {
		return this.objectRev;
	}

	public void setObjectRev(String objectRev) {
		this.objectRev = objectRev;
	}

	public String getPropagationAction() {
		return this.propagationAction;
	}

	public void setPropagationAction(String propagationAction) {
		this.propagationAction = propagationAction;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	/**
	 * Returns the stored Date itself, so changes made through the returned object alter this
	 * record.
	 */
	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getCurrentObjectId() {
		return this.currentObjectId;
	}

	public void setCurrentObjectId(String currentObjectId) {
		this.currentObjectId = currentObjectId;
	}

	public String getCurrentRevision() {
		return this.currentRevision;
	}

	public void setCurrentRevision(String currentRevision) {
		this.currentRevision = currentRevision;
	}

}
