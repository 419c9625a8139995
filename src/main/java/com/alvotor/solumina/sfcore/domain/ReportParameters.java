package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * @hibernate.class table="REPORT_PARAMETERS"
 *
 */
public class ReportParameters implements Serializable {
	
	/** Composite primary key
	 * 
	 * @return the composite id of this parameter
	 */
	 public ReportParametersId getId() {
		 return this.id;
	 }
	/**
	 * 
	 * @param id the composite id of this parameter
	 */
	 public void setId(ReportParametersId id) {
		 this.id = id;
	 }

	 /** 
	  * 
	  * @return the {@link ReportDef} on which this parameter is based
	  */
	 public ReportDef getReportDef() {
		 return reportDef;
	 }

	 /**
	  * The report reference is stored as given and is not checked against the object id and report
	  * name held in the key.
	  */
	 public void setReportDef(ReportDef reportDef) {
		 this.reportDef = reportDef;
	 }

	 /**
	  * @hibernate.property column="DISPLAYED_NAME" length="50" not-null="true"
	  *  
	  */
	 public String getDisplayedName() {
		 return displayedName;
	 }
	 /**
	  * 
	  * @param displayedName The name to use in the user interface to describe this field
	  */
	 public void setDisplayedName(String displayedName) {
		 this.displayedName = displayedName;
	 }
	 /**
	  * @hibernate.property column="PARAM_TYPE" length="30" not-null="true"
	  */
	 public String getParamType() {
		 return paramType;
	 }
	 
	 /**
	  * 
	  * @param paramType The type of the parameter
	  */
	 public void setParamType(String paramType) {
		 this.paramType = paramType;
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
	 public Date getTimeStamp() {
		 return timeStamp;
	 }
	 public void setTimeStamp(Date timeStamp) {
		 this.timeStamp = timeStamp;
	 }
	 /**
	  * @hibernate.property column="AUTOFILL" not-null="false"
	  */
	 public Boolean getAutofill() {
		 return autofill;
	 }
	 
	 /**
	  * @param autofill is this parameter handled automatically when a user runs a report?
	  */
	 public void setAutofill(Boolean autofill) {
		 this.autofill = autofill;
	 }
	 /**
	  * @hibernate.property column="AUTOPROMPT" not-null="false"
	  */
	 public Boolean getAutoprompt() {
		 return autoprompt;
	 }
	 
	 /**
	  * 
	  * @param autoprompt does the user interface prompt for this parameter?
	  */
	 public void setAutoprompt(Boolean autoprompt) {
		 this.autoprompt = autoprompt;
	 }
	 /**
	  * @hibernate.property column="LOOKUP_SQLID" length="8" not-null="false"
	  */
	 public String getLookupSqlId() {
		 return lookupSqlId;
	 }
	 
	 /** 
	  * 
	  * @param lookupSqlId the sql_id used to display the list of acceptable values if this is a choose-from-list type parameter
	  */
	 public void setLookupSqlId(String lookupSqlId) {
		 this.lookupSqlId = lookupSqlId;
	 }
	 /**
	  * @hibernate.property column="DEFAULT_VALUE" length="50" not-null="false"
	  */
	 public String getDefaultValue() {
		 return defaultValue;
	 }
	 
	 /**
	  * 
	  * @param defaultValue The default value for this parameter when running the report
	  */
	 public void setDefaultValue(String defaultValue) {
		 this.defaultValue = defaultValue;
	 }

	 public ReportParameters()
	 {
		 
	 }
	 
	 /**
	  * This shorter constructor leaves autofill, autoprompt, lookup id and default value null, so
	  * those columns are stored empty.
	  */
	 public ReportParameters(ReportParametersId id, ReportDef reportDef, String displayedName, String paramType, String updtUserid, Date timeStamp)
	 {
		 this.id = id;
		 this.reportDef = reportDef;
		 this.displayedName = displayedName;
		 this.paramType = paramType;
		 this.updtUserid = updtUserid;
		 this.timeStamp = timeStamp;
	 }
	 
	 /**
	  * This full constructor sets all ten fields in the same order as they are declared.
	  */
	 public ReportParameters(ReportParametersId id, ReportDef reportDef, String displayedName, String paramType, String updtUserid, Date timeStamp, Boolean autofill, Boolean autoprompt, String lookupSqlId, String defaultValue)
	 {
		 this.id = id;
		 this.reportDef = reportDef;
		 this.displayedName = displayedName;
		 this.paramType = paramType;
		 this.updtUserid = updtUserid;
		 this.timeStamp = timeStamp;
		 this.autofill = autofill;
		 this.autoprompt = autoprompt;
		 this.lookupSqlId = lookupSqlId;
		 this.defaultValue = defaultValue;
	 }
	 
	/**
	 * Displayed name and parameter type are the only mapped non-key columns declared not-null.
	 */
	private ReportParametersId id;
	private ReportDef reportDef;
	private String displayedName;
	private String paramType;
	private String updtUserid;
	private Date timeStamp;
	private Boolean autofill;
	private Boolean autoprompt;
	private String lookupSqlId;
	private String defaultValue;

	
}
