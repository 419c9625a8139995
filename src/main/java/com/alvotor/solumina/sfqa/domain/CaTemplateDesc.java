/*
 * Holds one row of template description data. It is keyed by a CaTemplateDescId made of caId and
 * caDatColId, and carries a data-column id, title, value, status, template file id and update
 * fields. It only stores and returns values. Identity lives in the separate key class, which
 * defines equality; this class keeps Object's identity-based equals.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class CaTemplateDesc implements Serializable {

	/**
	 * Two descriptions belong to the same key when their CaTemplateDescId objects are equal, which
	 * compares caId and caDatColId field by field.
	 */
	private CaTemplateDescId id;
	private String stdDatcolId;
	private String datColTitle;
	private String dcValue;
	private String status;
	private String templateFileId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public CaTemplateDesc() {
	}

	/**
	 * Sets the key, data-column id, status and update fields. datColTitle, dcValue and
	 * templateFileId remain null until set.
	 */
	public CaTemplateDesc(CaTemplateDescId id, String stdDatcolId, String status,
			String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.stdDatcolId = stdDatcolId;
		this.status = status;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * All nine values are Strings except the key and the Date, so passing them out of order
	 * compiles but stores them in the wrong fields.
	 */
	public CaTemplateDesc(CaTemplateDescId id, String stdDatcolId,
			String datColTitle, String dcValue, String status,
			String templateFileId, String updtUserid, Date timeStamp,
			String lastAction) {
		this.id = id;
		this.stdDatcolId = stdDatcolId;
		this.datColTitle = datColTitle;
		this.dcValue = dcValue;
		this.status = status;
		this.templateFileId = templateFileId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public CaTemplateDescId getId() {
		return this.id;
	}

	public void setId(CaTemplateDescId id) {
		this.id = id;
	}

	public String getStdDatcolId() {
		return this.stdDatcolId;
	}

	public void setStdDatcolId(String stdDatcolId) {
		this.stdDatcolId = stdDatcolId;
	}

	public String getDatColTitle() {
		return this.datColTitle;
	}

	public void setDatColTitle(String datColTitle) {
		this.datColTitle = datColTitle;
	}

	public String getDcValue() {
		return this.dcValue;
	}

	/**
	 * Accepts any String, including null or empty, with no check against status or data-column id.
	 */
	public void setDcValue(String dcValue) {
		this.dcValue = dcValue;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTemplateFileId() {
		return this.templateFileId;
	}

	public void setTemplateFileId(String templateFileId) {
		this.templateFileId = templateFileId;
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

	/**
	 * Stores the caller's Date reference, so later mutation of that object changes this record's
	 * timestamp.
	 */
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
