/*
 * Holds one record that ties a connection id and a User to a ConcurrentUsers entry, together with
 * the time of the last heartbeat. Every member is a plain getter or setter with no checks, so any
 * field may be null until it is set.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ConcurrentUserDetails implements Serializable {

	/**
	 * This fixed number keeps the serialized form's version from changing just because the class
	 * is recompiled. Change it only when previously serialized instances must no longer load.
	 */
	private static final long serialVersionUID = 4386482837180043021L;
	private BigDecimal concurrentUserDetailId;
	private ConcurrentUsers concurrentUsers;
	private String connectionId;
	private com.alvotor.solumina.sffnd.domain.User user;
	private Date heartbeatTimestamp;

	public BigDecimal getConcurrentUserDetailId() {
		return this.concurrentUserDetailId;
	}

	public void setConcurrentUserDetailId(BigDecimal concurrentUserDetailId) {
		this.concurrentUserDetailId = concurrentUserDetailId;
	}

	public ConcurrentUsers getConcurrentUsers() {
		return this.concurrentUsers;
	}

	public void setConcurrentUsers(ConcurrentUsers concurrentUsers) {
		this.concurrentUsers = concurrentUsers;
	}

	public String getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public com.alvotor.solumina.sffnd.domain.User getUser() {
		return this.user;
	}

	public void setUser(com.alvotor.solumina.sffnd.domain.User user) {
		this.user = user;
	}

	public Date getHeartbeatTimestamp() {
		return this.heartbeatTimestamp;
	}

	public void setHeartbeatTimestamp(Date heartbeatTimestamp) {
		this.heartbeatTimestamp = heartbeatTimestamp;
	}
}
