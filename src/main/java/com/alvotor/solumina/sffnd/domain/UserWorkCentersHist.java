/*
 * Serializable data holder that carries the same scalar columns as UserWorkCenters, including
 * userid, wcInfo, pkey and the three assigned id strings. It keeps them as strings only, with no
 * links to definition or user objects, and adds four fields prefixed hist. No method computes or
 * checks anything; each getter returns exactly what the matching setter or constructor stored.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserWorkCentersHist implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A BigDecimal rather than a primitive, so it can be null, as it is after the no-argument
	 * constructor.
	 */
	private BigDecimal histId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String userid;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String wcInfo;
	private String pkey;
	/**
	 * Kept as plain strings; nothing here resolves them to location, department or center
	 * definitions.
	 */
	private String asgndLocationId;
	private String asgndDepartmentId;
	private String asgndCenterId;

	public UserWorkCentersHist() {
	}

	/**
	 * Fills only the four hist fields; every other field, including userid and pkey, stays null
	 * until its setter is called.
	 */
	public UserWorkCentersHist(BigDecimal histId, String histUserid,
			Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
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

	public String getWcInfo() {
		return this.wcInfo;
	}

	public void setWcInfo(String wcInfo) {
		this.wcInfo = wcInfo;
	}

	public String getPkey() {
		return pkey;
	}

	public void setPkey(String pkey) {
		this.pkey = pkey;
	}

	public String getAsgndLocationId() {
		return asgndLocationId;
	}

	public void setAsgndLocationId(String asgndLocationId) {
		this.asgndLocationId = asgndLocationId;
	}

	public String getAsgndDepartmentId() {
		return asgndDepartmentId;
	}

	public void setAsgndDepartmentId(String asgndDepartmentId) {
		this.asgndDepartmentId = asgndDepartmentId;
	}

	public String getAsgndCenterId() {
		return asgndCenterId;
	}

	public void setAsgndCenterId(String asgndCenterId) {
		this.asgndCenterId = asgndCenterId;
	}

}
