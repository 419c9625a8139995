/*
 * Links one block of work order operation or step text to an object, like the plan and step text
 * holders, and adds the alteration fields altId and altCount. Besides the no-argument constructor,
 * one constructor sets the key, the OperText, the target's id, type and name and the audit user
 * and time. Another constructor sets all fourteen fields. None of the three constructors checks or
 * copies its arguments, and no field is derived from another.
 */
package com.alvotor.solumina.sffnd.domain;

import com.alvotor.solumina.sfwid.domain.OperText;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializable holder for one hyperlink reference attached to work order operation or step text
 * (SFFND_HTREF_WID_OPER_TEXT). Its key combines order, operation key, step key, reference id and
 * text type through HtrefWidOperTextId.
 */
public class HtrefWidOperText implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The order, operation key and step key inside this key are stored apart from operText, and
	 * nothing here keeps them in agreement.
	 */
	private HtrefWidOperTextId id;
	private HtrefBlockidDef htrefBlockidDef;
	private OperText operText;
	private String objectId;
	private String objectType;
	private String objectName;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String urlPrefix;
	private String urlParams;
	private String urlSuffix;
	private String altId;
	/**
	 * A BigDecimal object rather than a primitive, so an unset count is null, not 0.
	 */
	private BigDecimal altCount;

	public HtrefWidOperText() {
	}

	/**
	 * Sets the key, the linked text and the referenced object; the block, the url parts and the
	 * alteration fields stay null.
	 */
	public HtrefWidOperText(HtrefWidOperTextId id, OperText operText, String objectId, String objectType,
			String objectName, String updtUserid, Date timeStamp) {
		// The key and the text are stored as the same objects passed in, so later changes to them
		// show through this row.
		this.id = id;
		this.operText = operText;
		this.objectId = objectId;
		this.objectType = objectType;
		this.objectName = objectName;
		this.updtUserid = updtUserid;
		// lastAction is not a parameter here, so a row built this way has no last action until
		// setLastAction is called.
		this.timeStamp = timeStamp;
	}

	/**
	 * Sets every field.
	 */
	public HtrefWidOperText(HtrefWidOperTextId id, HtrefBlockidDef htrefBlockidDef, OperText operText,
			String objectId, String objectType, String objectName, String updtUserid, Date timeStamp,
			String lastAction, String urlPrefix, String urlParams, String urlSuffix, String altId,
			BigDecimal altCount) {
		// Argument order matters: the id, type, name and URL arguments all share the String type,
		// so swapped arguments compile and land in the wrong fields.
		this.id = id;
		this.htrefBlockidDef = htrefBlockidDef;
		this.operText = operText;
		this.objectId = objectId;
		this.objectType = objectType;
		this.objectName = objectName;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.urlPrefix = urlPrefix;
		this.urlParams = urlParams;
		this.urlSuffix = urlSuffix;
		this.altId = altId;
		this.altCount = altCount;
	}

	public HtrefWidOperTextId getId() {
		return id;
	}

	public void setId(HtrefWidOperTextId id) {
		this.id = id;
	}

	public HtrefBlockidDef getHtrefBlockidDef() {
		return htrefBlockidDef;
	}

	public void setHtrefBlockidDef(HtrefBlockidDef htrefBlockidDef) {
		this.htrefBlockidDef = htrefBlockidDef;
	}

	public OperText getOperText() {
		return operText;
	}

	public void setOperText(OperText operText) {
		this.operText = operText;
	}

	/**
	 * For a standard text reference the id has the form "objectId+stdTextObjectId".
	 */
	public String getObjectId() {
		// Returned as stored; this class neither builds nor splits that combined form.
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getUpdtUserid() {
		return updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

	public String getUrlParams() {
		return urlParams;
	}

	public void setUrlParams(String urlParams) {
		this.urlParams = urlParams;
	}

	public String getUrlSuffix() {
		return urlSuffix;
	}

	public void setUrlSuffix(String urlSuffix) {
		this.urlSuffix = urlSuffix;
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public BigDecimal getAltCount() {
		return altCount;
	}

	public void setAltCount(BigDecimal altCount) {
		this.altCount = altCount;
	}
}
