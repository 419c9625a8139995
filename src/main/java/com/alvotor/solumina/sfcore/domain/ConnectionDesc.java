/*
 * Records one connection: its connection, session, user and supplier ids, login time, connection
 * type, IP address, two application fields, a Clob of client context data, a client time-zone
 * value, database and node ids, and a heartbeat time. Two raw Sets, connectionDetailses and
 * connectionParamses, sit beside these fields. ConnectionDetails and ConnectionParams each hold a
 * ConnectionDesc reference, but nothing in these classes links the two sides. Adding an element to
 * a set does not set its back-reference, and setting the back-reference does not add it to the
 * set.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class ConnectionDesc implements Serializable {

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
	 * Holds the Clob handle itself rather than a String copy of its text. Reading the content goes
	 * through the Clob interface's methods, such as length, getSubString or a character stream.
	 */
	private Clob clientContextData;
	private BigDecimal clientTzone;
	private String dbUniqueId;
	private String mtNodeId;
	/**
	 * HashSet(0) only sizes the initial table. The set still grows normally as elements are added,
	 * and both Sets start empty rather than null.
	 */
	private Set connectionDetailses = new HashSet(0);
	private Set connectionParamses = new HashSet(0);
	private Date heartbeatTimestamp;

	/**
	 * Leaves every scalar field null while both Sets keep their empty initial HashSets.
	 */
	public ConnectionDesc() {
		// DO NOT REMOVE!
	}

	/**
	 * Fills only the three id fields. Both Sets keep their empty defaults, and every other field,
	 * including loginTime and heartbeatTimestamp, stays null.
	 */
	public ConnectionDesc(String connectionId, String sessionId, String userid) {
		this.connectionId = connectionId;
		this.sessionId = sessionId;
		this.userid = userid;
	}

	/**
	 * Copies all sixteen arguments in as given, including both Sets by reference. A null Set
	 * argument therefore replaces the empty default with null, and later changes to a passed Set
	 * show up in this object.
	 */
	public ConnectionDesc(String connectionId, String sessionId, String userid, String supplierId, Date loginTime,
			String connectionType, String ipaddress, String appiniid, String appver, Clob clientContextData,
			BigDecimal clientTzone, String dbUniqueId, String mtNodeId, Set connectionDetailses, Set connectionParamses,
			Date heartbeatTimestamp) {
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
		this.mtNodeId = mtNodeId;
		this.connectionDetailses = connectionDetailses;
		this.connectionParamses = connectionParamses;
		this.heartbeatTimestamp = heartbeatTimestamp;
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

	public String getMtNodeId() {
		return mtNodeId;
	}

	public void setMtNodeId(String mtNodeId) {
		this.mtNodeId = mtNodeId;
	}

	/**
	 * Returns the live set, not a copy, so callers that add to or remove from it change this
	 * object's contents directly.
	 */
	public Set getConnectionDetailses() {
		return this.connectionDetailses;
	}

	public void setConnectionDetailses(Set connectionDetailses) {
		this.connectionDetailses = connectionDetailses;
	}

	public Set getConnectionParamses() {
		return this.connectionParamses;
	}

	public void setConnectionParamses(Set connectionParamses) {
		this.connectionParamses = connectionParamses;
	}

	public Date getHeartbeatTimestamp() {
		return heartbeatTimestamp;
	}

	public void setHeartbeatTimestamp(Date heartbeatTimestamp) {
		this.heartbeatTimestamp = heartbeatTimestamp;
	}
}
