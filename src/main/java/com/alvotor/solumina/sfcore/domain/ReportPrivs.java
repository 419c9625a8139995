package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * @hibernate.class table="REPORT_PRIVS"
 */
public class ReportPrivs implements Serializable {

	/**
	 * @return the composite id (object id, report name and privilege) of this record
	 */
	public ReportPrivsId getId() {
		return this.id;
	}
	
	public void setId(ReportPrivsId id) {
		this.id = id;
	}
	
	/**
	 * @return the {@link ReportDef} this privilege applies to
	 */
	public ReportDef getReportDef() {
		return reportDef;
	}
	
	/**
	 * This reference is stored without any check that it matches the object id and report name
	 * held in the key.
	 */
	public void setReportDef(ReportDef reportDef){
		this.reportDef = reportDef;
	}
	

	/**
	 * @return the {@link Privs} granted for the report
	 */
	public Privs getPrivs() {
		return privs;
	}
	/**
	 * The Privs reference is likewise not checked against the privilege name held in the key.
	 */
	public void setPrivs(Privs privs) {
		this.privs = privs;
	} 
	
	/**
	 * @hibernate.property column="UPDT_USERID" length="15" not-null="false"
	 */
	public String getUpdtUserid() {
		return updtUserid;
	}
	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}
	/**
	 * @hibernate.property column="TIME_STAMP" not-null="false"
	 */
	public Date getTimeStamp(){
		return timeStamp;
	}
	public void setTimeStamp(Date timeStamp){
		this.timeStamp = timeStamp;
	}
	
	public ReportPrivs()
	{
		
	}

	/**
	 * The id and the two references are passed separately, so the caller has to keep them
	 * consistent.
	 */
	public ReportPrivs(ReportPrivsId id, ReportDef reportDef, Privs privs, String updtUserid, Date timeStamp)
	{
		this.id = id;
		this.reportDef = reportDef;
		this.privs = privs;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
	}
	
	private ReportPrivsId id;
	private ReportDef reportDef;
	private Privs privs;
	private String updtUserid;
	private Date timeStamp;

}
