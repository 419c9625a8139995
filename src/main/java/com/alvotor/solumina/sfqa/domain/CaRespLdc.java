/*
 * Record that links a caId to the ids of a responsible location, department and center, plus the
 * user, time and action of the last update. Every reference is a plain id string rather than an
 * object, and nothing here checks that any of them exist. No equals or hashCode override, so
 * instances compare by identity.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;
import java.util.Date;

public class CaRespLdc implements Serializable {

	/**
	 * Own id of the record, separate from caId. Neither is checked here for null.
	 */
	private String caRespLdcId;
	private String caId;
	/**
	 * The three responsible ids are optional: the shorter constructor leaves all of them null.
	 */
	private String respLocationId;
	private String respDepartmentId;
	private String respCenterId;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public CaRespLdc() {
	}

	/**
	 * Sets the record id, caId and audit fields only. The location, department and center ids stay
	 * null until their setters are called.
	 */
	public CaRespLdc(String caRespLdcId, String caId, String updtUserid,
			Date timeStamp, String lastAction) {
		this.caRespLdcId = caRespLdcId;
		this.caId = caId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * The three responsible ids and updtUserid are consecutive String parameters, in the order
	 * location, department, center and then user. Swapping any of them still compiles and stores
	 * the values under the wrong fields.
	 */
	public CaRespLdc(String caRespLdcId, String caId, String respLocationId,
			String respDepartmentId, String respCenterId, String updtUserid,
			Date timeStamp, String lastAction) {
		this.caRespLdcId = caRespLdcId;
		this.caId = caId;
		this.respLocationId = respLocationId;
		this.respDepartmentId = respDepartmentId;
		this.respCenterId = respCenterId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getCaRespLdcId() {
		return this.caRespLdcId;
	}

	public void setCaRespLdcId(String caRespLdcId) {
		this.caRespLdcId = caRespLdcId;
	}

	public String getCaId() {
		return this.caId;
	}

	public void setCaId(String caId) {
		this.caId = caId;
	}

	public String getRespLocationId() {
		return this.respLocationId;
	}

	public void setRespLocationId(String respLocationId) {
		this.respLocationId = respLocationId;
	}

	public String getRespDepartmentId() {
		return this.respDepartmentId;
	}

	public void setRespDepartmentId(String respDepartmentId) {
		this.respDepartmentId = respDepartmentId;
	}

	public String getRespCenterId() {
		return this.respCenterId;
	}

	public void setRespCenterId(String respCenterId) {
		this.respCenterId = respCenterId;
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
