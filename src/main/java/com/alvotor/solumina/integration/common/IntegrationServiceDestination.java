/*
 * Holds one destination entry for an integration service: its transport, request and reply
 * destinations, enabled and logging flags, and the timestamp, user and last-action audit fields.
 * It is a plain getter and setter bean with no validation or conversion.
 */
package com.alvotor.solumina.integration.common;

import java.util.Date;

/**
 * Pojo for the Integration Service Destination object
 *
 */

public class IntegrationServiceDestination {
	
	/**
	 * These transport labels are Strings, while the transport field below is an int; this class
	 * does no mapping between the two.
	 */
	public static String JMS = "JMS";
	public static String HTTP = "HTTP";
	public static String WEBSERVICE = "WEBSERVICE";
	
	// Domain attributes
	private String serviceName;
	private int transport;
	private String requestDestination;
	private String replyDestination;
	/**
	 * The enabled and logging flags are kept as raw strings exactly as set; nothing here
	 * interprets them.
	 */
	private String enabledFlag;
	private String loggingFlag;
	private String description;
	/**
	 * The timestamp, updating user and last action record who changed the entry and when.
	 */
	private Date timeStamp;
	private String updateUserId;
	private String lastAction;
	
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public int getTransport() {
		return transport;
	}
	public void setTransport(int transport) {
		this.transport = transport;
	}
	public String getRequestDestination() {
		return requestDestination;
	}
	public void setRequestDestination(String requestDestination) {
		this.requestDestination = requestDestination;
	}
	public String getReplyDestination() {
		return replyDestination;
	}
	public void setReplyDestination(String replyDestination) {
		this.replyDestination = replyDestination;
	}
	public String getEnabledFlag() {
		return enabledFlag;
	}
	public void setEnabledFlag(String enabledFlag) {
		this.enabledFlag = enabledFlag;
	}
	public String getLoggingFlag() {
		return loggingFlag;
	}
	public void setLoggingFlag(String loggingFlag) {
		this.loggingFlag = loggingFlag;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Date getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getUpdateUserId() {
		return updateUserId;
	}
	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}
	public String getLastAction() {
		return lastAction;
	}
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

}
