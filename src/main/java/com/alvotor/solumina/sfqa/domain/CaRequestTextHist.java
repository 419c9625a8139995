/*
 * Flat copy of a request text, with four hist fields for its own id, user, time and action. The
 * request is referenced only by its id string, not by a CaRequest object, and the body is held as
 * a Clob. No method checks or derives anything; each value is stored as given.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

/**
 * No equals or hashCode override, so instances compare by identity.
 */
public class CaRequestTextHist implements Serializable {

	/**
	 * BigDecimal id of the history row; == on two ids compares references, not values.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	/**
	 * Plain id string; nothing here checks that a matching request or CaRequestText exists.
	 */
	private String caRequestId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Clob text;

	public CaRequestTextHist() {
	}

	/**
	 * Sets only the four hist fields. The request id, audit fields and text all stay null.
	 */
	public CaRequestTextHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Sets every field. The order is the hist fields first, then the copied request id, audit
	 * fields and text, matching the field declarations.
	 */
	public CaRequestTextHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String caRequestId,
			String updtUserid, Date timeStamp, String lastAction, Clob text) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.caRequestId = caRequestId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.text = text;
	}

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

	public String getCaRequestId() {
		return this.caRequestId;
	}

	public void setCaRequestId(String caRequestId) {
		this.caRequestId = caRequestId;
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

	public Clob getText() {
		return this.text;
	}

	public void setText(Clob text) {
		this.text = text;
	}

}
