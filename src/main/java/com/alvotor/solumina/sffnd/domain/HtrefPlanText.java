/*
 * Links one block of plan header text to an object. It holds the key from HtrefPlanTextId, the
 * owning PlanText, the HtrefBlockidDef for the block, the target's id, type and name, and a URL
 * split into prefix, params and suffix. Only the no-argument constructor exists, so every field,
 * the key included, starts null and is filled through setters.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfpl.domain.PlanText;

import java.util.Date;

/**
 * Serializable holder for one hyperlink reference attached to plan header text
 * (SFFND_HTREF_PLAN_TEXT). Its key combines plan, plan update number, reference id and text type
 * through HtrefPlanTextId.
 */
public class HtrefPlanText implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The plan id and update number inside this key are stored apart from planText, and nothing
	 * here keeps the two in agreement.
	 */
	private HtrefPlanTextId id;
	/**
	 * Held by reference, not copied, so changes to that block definition object show through here.
	 */
	private HtrefBlockidDef htrefBlockidDef;
	private PlanText planText;
	private String objectId;
	private String objectType;
	private String objectName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * The three URL parts are stored as given and are never joined or checked in this class; any
	 * of them may be null.
	 */
	private String urlPrefix;
	private String urlParams;
	private String urlSuffix;

	public HtrefPlanText() {
	}

	public HtrefPlanTextId getId() {
		return this.id;
	}

	public void setId(HtrefPlanTextId id) {
		this.id = id;
	}

	public HtrefBlockidDef getHtrefBlockidDef() {
		return this.htrefBlockidDef;
	}

	public void setHtrefBlockidDef(HtrefBlockidDef htrefBlockidDef) {
		this.htrefBlockidDef = htrefBlockidDef;
	}

	public PlanText getPlanText() {
		return this.planText;
	}

	public void setPlanText(PlanText planText) {
		this.planText = planText;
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
