/*
 * Links one block of plan step text to an object. It holds the key from HtrefStepTextId, the
 * owning StepText, the HtrefBlockidDef for the block, the target's id, type and name, and a URL in
 * three parts. With only a no-argument constructor, every field starts null, the key included, and
 * is filled through setters.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.StepText;

import java.util.Date;

/**
 * Serializable holder for one hyperlink reference attached to plan step text
 * (SFFND_HTREF_STEP_TEXT). Its key combines plan, operation key, step key, step update number,
 * reference id and text type through HtrefStepTextId.
 */
public class HtrefStepText implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The plan, operation key, step key and step update number inside this key are stored apart
	 * from stepText; nothing here keeps them in agreement.
	 */
	private HtrefStepTextId id;
	/**
	 * Held by reference, not copied, so later changes to that block definition object show through
	 * this row.
	 */
	private HtrefBlockidDef htrefBlockidDef;
	private StepText stepText;
	private String objectId;
	private String objectType;
	private String objectName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Prefix, params and suffix are stored as given and are never joined or checked in this class;
	 * any of them may be null.
	 */
	private String urlPrefix;
	private String urlParams;
	private String urlSuffix;

	public HtrefStepText() {
	}

	public HtrefStepTextId getId() {
		return this.id;
	}

	public void setId(HtrefStepTextId id) {
		this.id = id;
	}

	public HtrefBlockidDef getHtrefBlockidDef() {
		return this.htrefBlockidDef;
	}

	public void setHtrefBlockidDef(HtrefBlockidDef htrefBlockidDef) {
		this.htrefBlockidDef = htrefBlockidDef;
	}

	public StepText getStepText() {
		return this.stepText;
	}

	public void setStepText(StepText stepText) {
		this.stepText = stepText;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return this.objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectName() {
		return this.objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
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

	public String getUrlPrefix() {
		return this.urlPrefix;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

	public String getUrlParams() {
		return this.urlParams;
	}

	public void setUrlParams(String urlParams) {
		this.urlParams = urlParams;
	}

	public String getUrlSuffix() {
		return this.urlSuffix;
	}

	public void setUrlSuffix(String urlSuffix) {
		this.urlSuffix = urlSuffix;
	}
}
