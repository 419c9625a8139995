/*
 * Describes one print server: its id, host, port, rank, two status strings, an optional
 * description, audit fields and a set of related cross-reference records. Both constructors set
 * the required values, and only the full one also sets the description and replaces the set.
 * Values are stored and returned without checks.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PrintServerDef implements Serializable {

	// Fields

	private String serverId;

	private String host;

	/**
	 * Port and rank are BigDecimal with no range checks here, so a negative or non-integer value
	 * is held as given.
	 */
	private BigDecimal port;

	private BigDecimal rank;

	private String serverStatus;

	private String serviceStatus;

	private String serverDesc;

	private String updtUserid;

	private Date timeStamp;

	/**
	 * Starts as an empty raw set, so the getter returns null only if a null set is passed in.
	 * Nothing here keeps it in step with PrinterDef's set of the same name.
	 */
	private Set printerServerXrefs = new HashSet(0);

	// Constructors

	/** default constructor */
	public PrintServerDef() {
	}

	/** minimal constructor */
	public PrintServerDef(String serverId, String host, BigDecimal port,
			BigDecimal rank, String serverStatus, String serviceStatus,
			String updtUserid, Date timeStamp) {
		// Leaves serverDesc null and printerServerXrefs as the empty default.
		this.serverId = serverId;
		this.host = host;
		this.port = port;
		this.rank = rank;
		this.serverStatus = serverStatus;
		this.serviceStatus = serviceStatus;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}

	/** full constructor */
	public PrintServerDef(String serverId, String host, BigDecimal port,
			BigDecimal rank, String serverStatus, String serviceStatus,
			String serverDesc, String updtUserid, Date timeStamp,
			Set printerServerXrefs) {
		this.serverId = serverId;
		this.host = host;
		this.port = port;
		this.rank = rank;
		this.serverStatus = serverStatus;
		this.serviceStatus = serviceStatus;
		this.serverDesc = serverDesc;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		// Takes the caller's set itself, not a copy.
		this.printerServerXrefs = printerServerXrefs;
	}

	// Property accessors

	public String getServerId() {
		return this.serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getHost() {
		return this.host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public BigDecimal getPort() {
		return this.port;
	}

	public void setPort(BigDecimal port) {
		this.port = port;
	}

	public BigDecimal getRank() {
		return this.rank;
	}

	public void setRank(BigDecimal rank) {
		this.rank = rank;
	}

	public String getServerStatus() {
		return this.serverStatus;
	}

	public void setServerStatus(String serverStatus) {
		this.serverStatus = serverStatus;
	}

	public String getServiceStatus() {
		return this.serviceStatus;
	}

	public void setServiceStatus(String serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public String getServerDesc() {
		return this.serverDesc;
	}

	public void setServerDesc(String serverDesc) {
		this.serverDesc = serverDesc;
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

	/**
	 * Returns the live set, so adding to it changes this server's state.
	 */
	public Set getPrinterServerXrefs() {
		return this.printerServerXrefs;
	}

	public void setPrinterServerXrefs(Set printerServerXrefs) {
		this.printerServerXrefs = printerServerXrefs;
	}

}
