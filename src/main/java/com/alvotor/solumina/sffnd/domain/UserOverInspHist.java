/*
 * Holds one history row for a user's oi settings. The four hist-prefixed fields describe the
 * history entry itself: its id, the user who made it, when, and the action. The other six fields
 * carry a snapshot of the userid and the oi values. It has no logic: each getter returns its field
 * as stored and each setter overwrites it. Either full constructor may be used, or the no-argument
 * one followed by setters.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserOverInspHist implements Serializable {

	/**
	 * Kept as a BigDecimal object rather than a primitive, so it is null until set, as after the
	 * no-argument constructor.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String userid;
	private Date oiStartDate;
	private String oiStatus;
	private String oiNotes;
	private String oiUpdtUserid;
	private Date oiTimeStamp;

	public UserOverInspHist() {
	}

	/**
	 * Fills only the four hist fields; userid and all six oi fields stay null.
	 */
	public UserOverInspHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	public UserOverInspHist(BigDecimal histId, String histUserid, Date histTimeStamp, String histAction, String userid,
			Date oiStartDate, String oiStatus, String oiNotes, String oiUpdtUserid, Date oiTimeStamp) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.userid = userid;
		this.oiStartDate = oiStartDate;
		this.oiStatus = oiStatus;
		this.oiNotes = oiNotes;
		this.oiUpdtUserid = oiUpdtUserid;
		this.oiTimeStamp = oiTimeStamp;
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

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Date getOiStartDate() {
		return this.oiStartDate;
	}

	public void setOiStartDate(Date oiStartDate) {
		this.oiStartDate = oiStartDate;
	}

	public String getOiStatus() {
		return this.oiStatus;
	}

	public void setOiStatus(String oiStatus) {
		this.oiStatus = oiStatus;
	}

	public String getOiNotes() {
		return this.oiNotes;
	}

	public void setOiNotes(String oiNotes) {
		this.oiNotes = oiNotes;
	}

	public String getOiUpdtUserid() {
		return this.oiUpdtUserid;
	}

	public void setOiUpdtUserid(String oiUpdtUserid) {
		this.oiUpdtUserid = oiUpdtUserid;
	}

	public Date getOiTimeStamp() {
		return this.oiTimeStamp;
	}

	/**
	 * Stores the caller's Date reference, not a copy, so later changes to that Date object show
	 * through getOiTimeStamp. The other Date setters and getters here behave the same way.
	 */
	public void setOiTimeStamp(Date oiTimeStamp) {
		this.oiTimeStamp = oiTimeStamp;
	}

}
