/*
 * Holds one run-report request: the request id that keys it, the report id, status, last action,
 * audit user and time, the parameters as a JDBC Clob, and a set of related report temps. The
 * getters return the stored references themselves, and the setters store the given references as
 * they are.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.sql.Clob;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The temporary report parameters of a run report request.
 * @hibernate.class table="REPORT_PARAMS_TEMP"
 */
public class ReportParamsTemp implements Serializable {

	/**
	 * @hibernate.id column="REQUEST_ID" length="16" generator-class="assigned"
	 */
	public String getRequestId() {
		return requestId;
	}
	/**
	 * The mapping marks this id as assigned, so the caller must set a request id before the record
	 * is saved. The column holds up to 16 characters.
	 */
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	/**
	 * @hibernate.property column="REPORT_ID" not-null="false" length="30"
	 */
	public String getReportId() {
		return reportId;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
	}
	/**
	 * @hibernate.property column="STATUS" not-null="false" length="8"
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @hibernate.property column="TIME_STAMP" not-null="false"
	 */
	public Date getTimeStamp() {
		return timeStamp;
	}
	
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	/**
	 * @hibernate.property column="UPDT_USERID" not-null="false" length="15"
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}
	
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	/**
	 * @hibernate.property column="LAST_ACTION" not-null="false" length="15"
	 */
	public String getLastAction() {
		return lastAction;
	}
	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}
	/**
	 * @hibernate.property column="REPORT_PARAMETERS" not-null="false"  sql-type="CLOB"
	 */
	public Clob getParameters() {
		return parameters;
	}
	
	public void setParameters(Clob parameters) {
		this.parameters = parameters;
	}

	/**
	 * @return the report temps of this request
	 */
	public Set getReportTemps() {
		// Returns the live set rather than a copy, so changes made through it alter this request's
		// set. It stays the initial empty HashSet unless the setter or the eight-argument
		// constructor replaced it.
		return reportTemps;
	}
	
	public void setReportTemps(Set reportTemps) {
		this.reportTemps = reportTemps;
	}
	public ReportParamsTemp()
	{
		
	}
	
	/**
	 * Leaves reportTemps as the empty set created by its field initializer.
	 */
	public ReportParamsTemp(String requestId, String reportId, String status, Date timeStamp, String updtUserid, String lastAction, Clob parameters)
	{
		this.requestId = requestId;
		this.reportId = reportId;
		this.status = status;
		this.timeStamp = timeStamp;
		this.updtUserid = updtUserid;
		this.lastAction = lastAction;
		this.parameters = parameters;
	}
	
	/**
	 * Replaces the default empty set with the given one, which may be null.
	 */
	public ReportParamsTemp(String requestId, String reportId, String status, Date timeStamp, String updtUserid, String lastAction, Clob parameters, Set reportTemps)
	{
		this.requestId = requestId;
		this.reportId = reportId;
		this.status = status;
		this.timeStamp = timeStamp;
		this.updtUserid = updtUserid;
		this.lastAction = lastAction;
		this.parameters = parameters;
		this.reportTemps = reportTemps;
	}
	
	private String requestId;
	private String reportId;
	private String status;
	private Date   timeStamp;
	private String updtUserid;
	private String lastAction;
	private Clob   parameters;
	
	/**
	 * Starts as an empty set, so a freshly built object returns a non-null set from
	 * getReportTemps.
	 */
	private Set reportTemps = new HashSet(0); 

}
