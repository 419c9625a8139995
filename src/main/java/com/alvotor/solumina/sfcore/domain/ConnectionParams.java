/*
 * Stores one parameter value for a connection under a ConnectionParamsId key, with a reference to
 * its ConnectionDesc and the updating user id and timestamp.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

public class ConnectionParams implements Serializable {

	/**
	 * The key and connectionDesc are set independently, and nothing here ties one to the other.
	 * Setting connectionDesc also does not add this object to that connection's connectionParamses
	 * set.
	 */
	private ConnectionParamsId id;
	private ConnectionDesc connectionDesc;
	private String paramValue;
	private String updtUserid;
	private Date timeStamp;

	public ConnectionParams() {
		// DO NOT REMOVE!
	}

	/**
	 * Assigns all five arguments unchanged, without checks, so nulls are stored as given.
	 */
	public ConnectionParams(ConnectionParamsId id, ConnectionDesc connectionDesc, String paramValue, String updtUserid,
			Date timeStamp) {
		this.id = id;
		this.connectionDesc = connectionDesc;
		this.paramValue = paramValue;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	public ConnectionParamsId getId() {
		return this.id;
	}

	public void setId(ConnectionParamsId id) {
		this.id = id;
	}

	public ConnectionDesc getConnectionDesc() {
		return this.connectionDesc;
	}

	public void setConnectionDesc(ConnectionDesc connectionDesc) {
		this.connectionDesc = connectionDesc;
	}

	public String getParamValue() {
		return this.paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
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
