/*
 * Carries the same object, propagation and audit fields as DiscNotification. It stores discId and
 * refId as two plain strings instead of a DiscNotificationId, has no DiscDesc reference, and adds
 * four hist-prefixed fields (histId, histUserid, histTimeStamp, histAction). The minimal
 * constructor fills only the hist fields and the full constructor fills all fifteen. Accessors
 * pass values through unchanged, and since no equals or hashCode is defined, instances compare by
 * identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DiscNotificationHist entity.
 */

public class DiscNotificationHist implements Serializable {

	// Fields

	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	/**
	 * discId and refId hold the two values that DiscNotification keeps inside its id, so filling
	 * them from a DiscNotification means reading getId().getDiscId() and getId().getRefId().
	 */
	private String discId;
	private String refId;
	private String objectId;
	private String objectTag;
	private String objectRev;
	private String propagationAction;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String currentObjectId;
	private String currentRevision;

	// Constructors

	/** default constructor */
	public DiscNotificationHist() {
	}

	/** minimal constructor */
	public DiscNotificationHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		// Leaves the eleven non-hist fields null, including discId and refId.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/** full constructor */
	public DiscNotificationHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String discId, String refId,
			String objectId, String objectTag, String objectRev,
			String propagationAction, String updtUserid, Date timeStamp,
			String lastAction, String currentObjectId, String currentRevision) {
		// The parameter order matches the field order, and most parameters are Strings, so swapped
		// arguments compile without error.
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.discId = discId;
		this.refId = refId;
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

	public BigDecimal getHistId() {
		return this.histId;
	}

	public void setHistId(BigDecimal histId) {
		this.histId = histId;
	}

	public String getHistUserid() {
		return this.histUserid;
	}

	public void setHistUserid(String histUserid) {
		this.histUserid = histUserid;
	}

	/**
	 * Returns the stored Date object itself rather than a copy.
	 */
	public Date getHistTimeStamp() {
		return this.histTimeStamp;
	}

	public void setHistTimeStamp(Date histTimeStamp) {
		this.histTimeStamp = histTimeStamp;
	}

	public String getHistAction() {
		return this.histAction;
	}

	public void setHistAction(String histAction) {
		this.histAction = histAction;
	}

	public String getDiscId() {
		return this.discId;
	}

	public void setDiscId(String discId) {
		this.discId = discId;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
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
