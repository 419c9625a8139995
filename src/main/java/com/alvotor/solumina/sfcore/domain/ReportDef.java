package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * @hibernate.class table="REPORT_DEF"
 *
 */
public class ReportDef implements Serializable {

	/**
	 * @hibernate.property column="CATEGORY" length="40" not-null="false"
	 */
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * @hibernate.property column="STATUS" length="1" not-null="false"
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * 
	 * @return the id (object id and report name) that identifies this report
	 */
	public ReportDefId getId() {
		return this.id;
	}
	/**
	 * 
	 * @param id: the id (object id and report name) that identifies this report
	 */
	public void setId(ReportDefId id) {
		this.id = id;
	}
	
	/**
	 * @return the associated MmObject
	 */	
	public MmObject getMmObject() {
		return this.mmObject;
	}

	/**
	 * 
	 * @param mmObject the associated MmObject
	 */
	public void setMmObject(MmObject mmObject) {
		this.mmObject = mmObject;
	}
	 
	 /**
	  * @hibernate.property column="UPDT_USERID" length="15" not-null="false"
	  */
	 public String getUpdtUserid() {
		 return this.updtUserid;
	 }
	 public void setUpdtUserid(String updtUserid) {
		 this.updtUserid = updtUserid;
	 }
	 
	 /**
	  * @hibernate.property column="TIME_STAMP" not-null="false"
	  */
	 public Date getTimeStamp() {
		 return this.timeStamp;
	 }
	 public void setTimeStamp(Date timeStamp) {
		 this.timeStamp = timeStamp;
	 }

	 /**
	  * @hibernate.property column="REPORT_DESC" length="100" not-null="false"
	  */
	 public String getReportDesc() {
		 return reportDesc;
	 }

	 public void setReportDesc(String reportDesc) {
		 this.reportDesc = reportDesc;
	 }

	 public ReportDef()
	 {

	 }

	 /**
	  * Category, status and description are left null by this constructor and have to be set
	  * separately.
	  */
	 public ReportDef(ReportDefId id, MmObject mmObject, String updtUserid, Date timeStamp)
	 {
		 this.id = id;
		 this.mmObject = mmObject;
		 this.updtUserid = updtUserid;
		 this.timeStamp = timeStamp;
	 }
	 
	/**
	 * The id is made of object id and report name; a report name can repeat as long as it belongs
	 * to a different object.
	 */
	private ReportDefId id;
	private MmObject mmObject;
	private String updtUserid;
	private Date timeStamp;
	private String category;
	private String status;
	private String reportDesc;
	
	/**
	 * These sets start out empty rather than null, so callers can add to them right away; a setter
	 * can still replace either one with null.
	 */
	private Set reportParameterses = new HashSet(0);
	private Set reportPrivses = new HashSet(0);
	
	/**
	 * These sets are raw-typed; the element types are not enforced here, and they are expected to
	 * hold ReportParameters and ReportPrivs records.
	 */
	public Set getReportParameterses() {
		return reportParameterses;
	}
	public void setReportParameterses(Set reportParameterses) {
		this.reportParameterses = reportParameterses;
	}

	public Set getReportPrivses() {
		return reportPrivses;
	}
	public void setReportPrivses(Set reportPrivses) {
		this.reportPrivses = reportPrivses;
	}

}
