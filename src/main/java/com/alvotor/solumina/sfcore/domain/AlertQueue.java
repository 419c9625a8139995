/*
 * Holds one queued alert as a plain value object: who it is for, its alert type, when it was
 * raised, how it is delivered, an email body held as a JDBC Clob, and optionally a subject line
 * and a response. Callers build it with one of the constructors, or with the no-argument
 * constructor and setters, and read it back through the getters. No method checks or transforms a
 * value.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;

public class AlertQueue implements Serializable 
{

	//** Database Data Id */
	private String queueId;

	/** Associated Fields */
	private String userid;
	private String alertType;
	private Date alertTimestamp;
	private String alertDeliveryType;
	/**
	 * Reading the body's text goes through the java.sql.Clob methods, which can throw
	 * SQLException.
	 */
	private Clob emailBody;

	/** New Associated Fields */
	private String subjectLine;
	/**
	 * Like subjectLine, this is filled only by the eight-argument constructor or its setter;
	 * otherwise it stays null.
	 */
	private String response;
	
	// Default constructor
	public AlertQueue() {
	}

	// Constructor Fields
	public AlertQueue(String queueId, 
			          String userid, 
			          String alertType,
			          Date alertTimestamp, 
			          String alertDeliveryType, 
			          Clob emailBody) {
		// This six-argument form leaves subjectLine and response null until their setters run.
		this.queueId = queueId;
		this.userid = userid;
		this.alertType = alertType;
		this.alertTimestamp = alertTimestamp;
		this.alertDeliveryType = alertDeliveryType;
		this.emailBody = emailBody;
	}

	/**
	 * Same as the six-argument form, but also fills subjectLine and response.
	 */
	public AlertQueue(String queueId, 
                String userid, 
                String alertType,
                Date alertTimestamp, 
                String alertDeliveryType, 
                Clob emailBody,
                String subjectLine,
                String response) {
		this.queueId = queueId;
		this.userid = userid;
		this.alertType = alertType;
		this.alertTimestamp = alertTimestamp;
		this.alertDeliveryType = alertDeliveryType;
		this.emailBody = emailBody;
		this.subjectLine = subjectLine;
		this.response = response;
	}

	
	//
	// Getters and Setters
	//
	
	public String getQueueId() {
		return queueId;
	}

	public void setQueueId(String queueId) {
		this.queueId = queueId;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getAlertType() {
		return alertType;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	public Date getAlertTimestamp() {
		return alertTimestamp;
	}

	public void setAlertTimestamp(Date alertTimestamp) {
		this.alertTimestamp = alertTimestamp;
	}

	public String getAlertDeliveryType() {
		return alertDeliveryType;
	}

	public void setAlertDeliveryType(String alertDeliveryType) {
		this.alertDeliveryType = alertDeliveryType;
	}

	public Clob getEmailBody() {
		return emailBody;
	}

	public void setEmailBody(Clob emailBody) {
		this.emailBody = emailBody;
	}

	public String getSubjectLine() {
      return subjectLine;
	}
  
    public void setSubjectLine(String subjectLine) {
         this.subjectLine = subjectLine;
	}
  
    public String getResponse() {
        return response;
	}
  
    public void setResponse(String response) {
        this.response = response;
	}

}
