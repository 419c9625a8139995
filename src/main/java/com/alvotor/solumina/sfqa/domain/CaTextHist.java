/*
 * Holds one history record for a text entry. histId, histUserid, histTimeStamp and histAction
 * describe the history entry itself. caId, the three update fields and the Clob text hold the
 * recorded values. It has no textType field, unlike the CaText key, and no equals or hashCode, so
 * instances compare by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

public class CaTextHist implements Serializable {

	/**
	 * Single numeric identifier kept as a BigDecimal. Nothing in this class generates or checks
	 * it, so the caller must supply it.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String caId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Stored as the given Clob reference, with no copy of its contents taken here.
	 */
	private Clob text;

	public CaTextHist() {
	}

	/**
	 * Sets only the four hist fields. caId, the update fields and text stay null.
	 */
	public CaTextHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Arguments are positional, with two Date and several String runs. Swapping histTimeStamp and
	 * timeStamp, for example, compiles and silently exchanges them.
	 */
	public CaTextHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction, String caId,
			String updtUserid, Date timeStamp, String lastAction, Clob text) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.caId = caId;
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

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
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
