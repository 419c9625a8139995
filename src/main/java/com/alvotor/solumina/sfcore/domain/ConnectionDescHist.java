/*
 * Stores a history snapshot of a connection: a hist id, an old hist id, a hist user id, a hist
 * timestamp and a hist action, followed by copies of the ConnectionDesc fields. Compared with
 * ConnectionDesc it has no mtNodeId, no heartbeatTimestamp and no Sets. It references no other
 * domain object, so each snapshot holds only flat values. Constructors and accessors just assign
 * and return fields.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;

public class ConnectionDescHist implements Serializable {

	/**
	 * histId is a String while oldHistId is a BigDecimal, so moving a value from one to the other
	 * needs an explicit conversion.
	 */
	private String histId;
	private BigDecimal oldHistId;
	private String histUserid;
	private Date histTimeStamp;
	private String histAction;
	private String connectionId;
	private String sessionId;
	private String userid;
	private String supplierId;
	private Date loginTime;
	private String connectionType;
	private String ipaddress;
	private String appiniid;
	private String appver;
	/**
	 * The constructor and setter store the same Clob handle they receive. A snapshot and a
	 * ConnectionDesc built from one Clob therefore share that handle rather than holding separate
	 * copies of its text.
	 */
	private Clob clientContextData;
	private BigDecimal clientTzone;
	private String dbUniqueId;

	/**
	 * Creates an instance with every field null, to be filled through the setters.
	 */
	public ConnectionDescHist() {
		// DO NOT REMOVE!
	}

	/**
	 * Fills only the four hist fields. oldHistId and every copied connection field stay null until
	 * set.
	 */
	public ConnectionDescHist(String histId, String histUserid, Date histTimeStamp, String histAction) {
		this.histId = histId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
	}

	/**
	 * Takes all seventeen values in field order and assigns them unchanged. Several adjacent
	 * parameters share a type, for example connectionId, sessionId, userid and supplierId are all
	 * Strings, so arguments swapped among them still compile and end up in the wrong fields.
	 */
	public ConnectionDescHist(String histId, BigDecimal oldHistId, String histUserid, Date histTimeStamp,
			String histAction, String connectionId, String sessionId, String userid, String supplierId, Date loginTime,
			String connectionType, String ipaddress, String appiniid, String appver, Clob clientContextData,
			BigDecimal clientTzone, String dbUniqueId) {
		this.histId = histId;
		this.oldHistId = oldHistId;
		this.histUserid = histUserid;
		this.histTimeStamp = histTimeStamp;
		this.histAction = histAction;
		this.connectionId = connectionId;
		this.sessionId = sessionId;
		this.userid = userid;
		this.supplierId = supplierId;
		this.loginTime = loginTime;
		this.connectionType = connectionType;
		this.ipaddress = ipaddress;
		this.appiniid = appiniid;
		this.appver = appver;
		this.clientContextData = clientContextData;
		this.clientTzone = clientTzone;
		this.dbUniqueId = dbUniqueId;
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

	public String getSessionId() {
		return this.sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getSupplierId() {
		return this.supplierId;
	}

	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}

	public Date getLoginTime() {
		return this.loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}

	public String getConnectionType() {
		return this.connectionType;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public String getIpaddress() {
		return this.ipaddress;
	}

	public void setIpaddress(String ipaddress) {
		this.ipaddress = ipaddress;
	}

	public String getAppiniid() {
		return this.appiniid;
	}

	public void setAppiniid(String appiniid) {
		this.appiniid = appiniid;
	}

	public String getAppver() {
		return this.appver;
	}

	public void setAppver(String appver) {
		this.appver = appver;
	}

	public Clob getClientContextData() {
		return this.clientContextData;
	}

	public void setClientContextData(Clob clientContextData) {
		this.clientContextData = clientContextData;
	}

	public BigDecimal getClientTzone() {
		return this.clientTzone;
	}

	public void setClientTzone(BigDecimal clientTzone) {
		this.clientTzone = clientTzone;
	}

	public String getDbUniqueId() {
		return this.dbUniqueId;
	}

	public void setDbUniqueId(String dbUniqueId) {
		this.dbUniqueId = dbUniqueId;
	}
}
