/*
 * Keeps a flattened history snapshot of a ConnectionDetails record: the hist fields, plus the
 * connection id and license type as plain Strings in place of the ConnectionDetailsId key and
 * object references, along with the updating user id and timestamp. Because it references no
 * objects, a snapshot stays unchanged when a ConnectionDesc or LicenseTypeDef is later modified.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ConnectionDetailsHist implements Serializable {

	/**
	 * As in ConnectionDescHist, histId is a String and oldHistId a BigDecimal.
	 */
	private String histId;
	private BigDecimal oldHistId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String connectionId;
	private String licenseType;
	private String updtUserid;
	private Date timeStamp;

	public ConnectionDetailsHist() {
		// DO NOT REMOVE!
	}

	/**
	 * Sets every field except oldHistId and licenseType, which stay null. The nine-argument form
	 * is the one that also records the license type.
	 */
	public ConnectionDetailsHist(String histId, String histUserid, Date histTimeStamp, String histAction,
			String connectionId, String updtUserid, Date timeStamp) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.connectionId = connectionId;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/**
	 * Assigns the nine arguments in field order. histAction, connectionId, licenseType and
	 * updtUserid are consecutive String parameters, so swapping any of them still compiles but
	 * stores values in the wrong fields.
	 */
	public ConnectionDetailsHist(String histId, BigDecimal oldHistId, String histUserid, Date histTimeStamp,
			String histAction, String connectionId, String licenseType, String updtUserid, Date timeStamp) {
		this.histId = histId;
		this.oldHistId = oldHistId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.connectionId = connectionId;
		this.licenseType = licenseType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	public String getHistId() {
		return this.histId;
	}

	public void setHistId(String histId) {
		this.histId = histId;
	}

	public BigDecimal getOldHistId() {
		return this.oldHistId;
	}

	public void setOldHistId(BigDecimal oldHistId) {
		this.oldHistId = oldHistId;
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

	public String getConnectionId() {
		return this.connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public String getLicenseType() {
		return this.licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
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
}
