/*
 * Stores one record under a composite UserGroupJobLastPosId, holding a BigDecimal step key, three
 * String type and reference fields and who/when/what audit fields, with no logic beyond getters
 * and setters. Besides the no-argument constructor there is only the full constructor. A partly
 * filled object is built with the former followed by setters. equals is not overridden, so compare
 * instances through getId().
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserGroupJobLastPos implements Serializable {

	private UserGroupJobLastPosId id;
	private BigDecimal stepKey;
	private String textType;
	private String tagType;
	private String refId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public UserGroupJobLastPos() { /* NOP */ }

	/**
	 * Assigns every field. Nothing is checked, so any argument may be null.
	 */
	public UserGroupJobLastPos(
			UserGroupJobLastPosId id,
			BigDecimal stepKey,
			String textType,
			String tagType,
			String refId,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.stepKey = stepKey;
		this.textType = textType;
		this.tagType = tagType;
		this.refId = refId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UserGroupJobLastPosId getId() {
		return this.id;
	}

	public void setId(UserGroupJobLastPosId id) {
		this.id = id;
	}

	public BigDecimal getStepKey() {
		return this.stepKey;
	}

	/**
	 * BigDecimal.equals treats 5 and 5.0 as different. Use compareTo when matching step keys whose
	 * scale may differ.
	 */
	public void setStepKey(BigDecimal stepKey) {
		this.stepKey = stepKey;
	}

	public String getTextType() {
		return this.textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	public String getTagType() {
		return this.tagType;
	}

	public void setTagType(String tagType) {
		this.tagType = tagType;
	}

	public String getRefId() {
		return this.refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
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

}
