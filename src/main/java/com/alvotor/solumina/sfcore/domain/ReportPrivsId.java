/*
 * Composite key linking a report, named by object id and report name, to one privilege. Equality
 * and hashCode use the same three fields, so equal keys hash alike.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

/**
 * @hibernate.class table="REPORT_PRIVS"
 */
public class ReportPrivsId implements Serializable {

	/**
	 * @hibernate.property column="OBJECT_ID" length="30" 
	 */
	public String getObjectId() {
		return this.objectId;
	}
	
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	
	/**
	 * @hibernate.property column="REPORT_NAME" length="100" 
	 */
	public String getReportName() {
		return this.reportName;
	}
	
	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
	
	/**
	 * @hibernate.property column="PRIV" length="15" 
	 */
	public String getPriv() {
		return this.priv;
	}
	
	/**
	 * Changing any of the three fields changes the hash, so a key should not be altered while it
	 * sits in a hash set or map.
	 */
	public void setPriv(String priv) {
		this.priv = priv;
	}
	
	public ReportPrivsId()
	{
		
	}

	/**
	 * 
	 * @param objectId - the name of the object
	 * @param reportName - the report name
	 * @param priv the privilege for this report
	 */
	public ReportPrivsId(String objectId, String reportName, String priv)
	{
		this.objectId = objectId;
		this.reportName = reportName;
		this.priv = priv;
	}
	
    @Override
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof ReportPrivsId) ) return false;
		ReportPrivsId castOther = (ReportPrivsId) other;  
		 
		// A field matches when both values are null or both are equal strings. One null against a
		// non-null value fails, and evaluation stops at the first mismatch.
		return ( (this.getObjectId()==castOther.getObjectId()) || ( this.getObjectId()!=null && castOther.getObjectId()!=null && this.getObjectId().equals(castOther.getObjectId()) ) )
				&& ( (this.getReportName()==castOther.getReportName()) || ( this.getReportName()!=null && castOther.getReportName()!=null && this.getReportName().equals(castOther.getReportName()) ) )
				&& ( (this.getPriv()==castOther.getPriv()) || ( this.getPriv()!=null && castOther.getPriv()!=null && this.getPriv().equals(castOther.getPriv()) ) );
    }
    
    @Override
	public int hashCode() {
        // With all three fields null, 17 becomes 629, then 23273, and finally 861101. Int overflow
        // wraps without error.
        int result = 17;
        result = 37 * result + ( getObjectId() == null ? 0 : this.getObjectId().hashCode() );
        result = 37 * result + ( getReportName() == null ? 0 : this.getReportName().hashCode() );
        result = 37 * result + ( getPriv() == null ? 0 : this.getPriv().hashCode() );
        return result;
    }
    
	private String objectId;
	private String reportName;
	private String priv;

}
