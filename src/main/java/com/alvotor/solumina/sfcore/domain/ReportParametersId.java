/*
 * Composite key of a report parameter, made of object id, report name, parameter name and
 * parameter use. Two keys are equal only when all four fields match. hashCode folds the same four
 * fields in the same order, so equal keys give equal hashes.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * @hibernate.class table="REPORT_PARAMETERS"
 *
 */
public class ReportParametersId  implements Serializable {

	/**
	 * @hibernate.property column="OBJECT_ID" length="30" not-null="true"
	 */
	public String getObjectId() {
		return this.objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	
	/**
	 * @hibernate.property column="REPORT_NAME" length="100" not-null="true"
	 */
	public String getReportName() {
		return this.reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	
	/**
	 * @hibernate.property column="PARAM_NAME" length="15" not-null="true"
	 */
	public String getParamName() {
		return this.paramName;
	}
	
	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	/**
	 * @hibernate.property column="PARAM_USE" length="2" not-null="true"
	 */
	public String getParamUse() {
		return this.paramUse;
	}

	public void setParamUse(String paramUse) {
		this.paramUse = paramUse;
	}
	/**
	 * Leaves all four fields null, so such a key equals only another key whose four fields are all
	 * null.
	 */
	public ReportParametersId()
	{
		
	}

	/**
	 * 
	 * @param objectId the owning object
	 * @param reportName the name of the report on which this parameter is based
	 * @param paramName the name of this parameter
	 * @param paramUse how this parameter is used when running the report
	 */
	public ReportParametersId(String objectId,String reportName, String paramName,String paramUse )
	{
		this.objectId = objectId;
		this.reportName = reportName;
		this.paramName = paramName;
		this.paramUse = paramUse;
	}
	
	@Override
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		// Instances of subclasses also pass this check and are then compared field by field.
		if ( !(other instanceof ReportParametersId) ) return false;
		ReportParametersId castOther = (ReportParametersId) other;  
		 
		// Each of the four terms treats two nulls as a match and one null as a mismatch. The &&
		// chain stops at the first field that differs, starting with the object id.
		return ( (this.getObjectId()==castOther.getObjectId()) || ( this.getObjectId()!=null && castOther.getObjectId()!=null && this.getObjectId().equals(castOther.getObjectId()) ) )
				&& ( (this.getReportName()==castOther.getReportName()) || ( this.getReportName()!=null && castOther.getReportName()!=null && this.getReportName().equals(castOther.getReportName()) ) )
				&& ( (this.getParamName()==castOther.getParamName()) || ( this.getParamName()!=null && castOther.getParamName()!=null && this.getParamName().equals(castOther.getParamName()) ) )
				&& ( (this.getParamUse()==castOther.getParamUse()) || ( this.getParamUse()!=null && castOther.getParamUse()!=null && this.getParamUse().equals(castOther.getParamUse()) ) );
    }
    
    @Override
	public int hashCode() {
        // Each step multiplies the running value by 37 before adding the next field's hash, with
        // null counting as 0. With all four fields null the value goes 17, 629, 23273, 861101,
        // 31860737. Int overflow wraps without error.
        int result = 17;
        result = 37 * result + ( getObjectId() == null ? 0 : this.getObjectId().hashCode() );
        result = 37 * result + ( getReportName() == null ? 0 : this.getReportName().hashCode() );
        result = 37 * result + ( getParamName() == null ? 0 : this.getParamName().hashCode() );
        result = 37 * result + ( getParamUse() == null ? 0 : this.getParamUse().hashCode() );
        return result;
    }
	
	private String objectId;
	private String reportName;
	private String paramName;
	private String paramUse;
}
