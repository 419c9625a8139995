/*
 * Composite key of a report definition that pairs an object id with a report name. Both equals and
 * hashCode read the same two fields, so equal keys always hash alike.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * @hibernate.class table="REPORT_DEF"
 */
public class ReportDefId implements Serializable {

	/**
	* @return The object associated with this report  
	* @hibernate.property column="OBJECT_ID" length="30"
	*/ 
	public String getObjectId() {
		return this.objectId;
	}
	/**
	 * Sets the object id (object name)
	 * @param objectId: a valid object id (name)
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	/** 
	 * @return the name of the report
	 * @hibernate.property column="REPORT_NAME" length="100"
	 */
	public String getReportName() {
		return this.reportName;
	}
	
	/**
	 * The setters change fields that hashCode reads, so a key should not be altered while it is
	 * held in a hash-based set or map.
	 */
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	
	public ReportDefId(){
		
	}
	public ReportDefId(String objectId, String reportName){
		this.objectId = objectId;
		this.reportName = reportName;
	}
	
	@Override
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof ReportDefId) ) return false;
		ReportDefId castOther = (ReportDefId) other; 
		 
		// A field matches when both sides are null, or when both are non-null and equal by
		// String.equals. A null never matches a non-null value, and the object id is checked
		// first.
		return ( (this.getObjectId()==castOther.getObjectId()) || ( this.getObjectId()!=null && castOther.getObjectId()!=null && this.getObjectId().equals(castOther.getObjectId()) ) )
				&& ( (this.getReportName()==castOther.getReportName()) || ( this.getReportName()!=null && castOther.getReportName()!=null && this.getReportName().equals(castOther.getReportName()) ) );
    }
    
    @Override
	public int hashCode() {
        // With both fields null the result is 37 * (37 * 17) = 23273. Int arithmetic wraps
        // silently on overflow.
        int result = 17;
        
        result = 37 * result + ( getObjectId() == null ? 0 : this.getObjectId().hashCode() );
        result = 37 * result + ( getReportName() == null ? 0 : this.getReportName().hashCode() );
        return result;
    }   
	
	private String objectId;
	private String reportName;
}
