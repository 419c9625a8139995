package com.alvotor.solumina.execution.useractivity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Read view of one user sign-on or sign-off record. Only a few fields (the sign-off clock-out
 * flag, user fields, org id, timestamp strings and completed quantity) can be set through this
 * interface.
 */
public interface UserActivity {
	
	/**
	 * Get full name associated with user activity instance.
	 * @return string
	 */
	public String getFullName();
	
	/**
	 * Get user class associated with user activity instance.
	 * @return string
	 */
	public String getUserClass();
	
	/**
	 * Get pay roll number or id assocaited with user activity instance.
	 * @return string
	 */
	public String getPayrollId();
	
	/**
	 * Gets work center 
	 * @return string
	 */
	public String getAssignedWorkCenter();
	
	/**
	 * Gets shift associated with user activity instance.
	 * @return string
	 */
	public String getShift();
	
	/**
	 * Gets work department associated with user activity instance.
	 * @return string
	 */
	public String getAssignedWorkDepartment();
	
	/**
	 * Gets work location associated with user activity instance.
	 * @return string
	 */
	public String getAssignedWorkLocation();

    /**
     * Possibly set a work order associated with user activity.
	 * @return Work order associated with user activity instance.
	 */
	public String getOrderNumber();

	/**
	 * Possibly set a work operation associated with user activity
	 * @return Work operation associated with user activity instance.
	 */
	public String getOperationNumber();

	/**
	 * The identifier of this sign-on record, distinct from the signing-on user, which comes from
	 * getSignonUserId.
	 */
	public String getSignOnId();

	/**
	 * Gets sign on type associated with user activity instance.
	 * @return string
	 */
	public String getSignonType();

	/**
	 * Gets labor sign on type associated with user activity instance.
	 * @return string
	 */
	public String getLaborSignonType();
	
	
	/**
	 * The same instant may also be carried as text through getSignonTimeStampString; the two are
	 * set separately and are not kept in step here.
	 */
	public Date getSignonTimeStamp();
	
	/**
	 * Gets the user id who initiated sign on.
	 * @return Id of user responsible for singing on.
	 */
	public String getSignonUserId();

	/**
	 * Gets sign off time stamp.
	 * @return Date representing sign off.
	 */
	public Date getSignoffTimeStamp();
    
    /**
     * Spelled with a lowercase "id", unlike getSignonUserId; keep the exact name when implementing
     * or calling.
     */
    public String getSignoffUserid();
    
    /**
     * Flags are returned as strings, not booleans, so callers compare the text value.
     */
    public String getSystemForceSignoffFlag();
    
    public String getSignOffWithClockOutFlag();
    
    public void setSignOffWithClockOutFlag(String signOffWithClockOutFlag);
    
    public String getProject(); 
    
    public String getActivity(); 
    
    public String getAccountName();        
    
    /**
     * Generic operation sign-on fields numbered 1 to 15; the meaning of each slot is set by
     * configuration, not by this interface.
     */
    public String getOperationSignonVarChar1();
    
    public String getOperationSignonVarChar2();
    
    public String getOperationSignonVarChar3();

    public String getOperationSignonVarChar4();
    
    public String getOperationSignonVarChar5();
    
    public String getOperationSignonVarChar6();
    
    public String getOperationSignonVarChar7();
    
    public String getOperationSignonVarChar8();
    
    public String getOperationSignonVarChar9();
    
    public String getOperationSignonVarChar10();
    
    public String getOperationSignonVarChar11();
    
    public String getOperationSignonVarChar12();
    
    public String getOperationSignonVarChar13();
    
    public String getOperationSignonVarChar14();
    
    public String getOperationSignonVarChar15();
    
    public String getOperationSignonFlag1();
    
    public String getOperationSignonFlag2();
    
    public String getOperationSignonFlag3();
    
    public String getOperationSignonFlag4();
    
    public String getOperationSignonFlag5();
    
    /**
     * The 2551 to 2553 and 40001 to 40002 suffixes are part of the names and must be used exactly
     * as written.
     */
    public String getOperationSignonVarChar2551();
    
    public String getOperationSignonVarChar2552();
    
    public String getOperationSignonVarChar2553();
    
    public String getOperationSignonVarChar40001();
    
    public String getOperationSignonVarChar40002();
    
    public BigDecimal getOperationSignonNum1();
    
    public BigDecimal getOperationSignonNum2();
    
    /**
     * Slots 3 to 5 are named Number rather than Num like slots 1 and 2; use the names exactly as
     * written.
     */
    public BigDecimal getOperationSignonNumber3();
    
    public BigDecimal getOperationSignonNumber4();
    
    public BigDecimal getOperationSignonNumber5();
    
    public Date getOperationSignonDate1();
    
    public Date getOperationSignonDate2();
    
    public Date getOperationSignonDate3();
    
    public Date getOperationSignonDate4();
    
    public Date getOperationSignonDate5();
            
    /**
     * Gives access to extra fields by name; the set of valid names and their value types is
     * decided by the implementation.
     */
    public Object getUserField(String fieldName);
    public void setUserField(String fieldName, Object fieldValue);
    
    /**
	 * Returns the operation in process quantity.
	 * return BigDecimal
	 */
	public BigDecimal getInProcessQty();
	
    
    /**
     * Identifies the org
     * @param organization_Id
     */
    public void setOrganizationId(String organization_Id);
    
    /**
     * Identifies the org
     * @return orgId
     */
    public String getOrganizationId();

	/**
	 * @return the signonTimeStampString
	 */
	public String getSignonTimeStampString();
	
	/**
	 * @param signonTimeStampString the signonTimeStampString to set
	 */
	public void setSignonTimeStampString(String signonTimeStampString);
	
	/**
	 * @return the signoffTimeStampString
	 */
	public String getSignoffTimeStampString();
	
	/**
	 * @param signoffTimeStampString the signoffTimeStampString to set
	 */
	public void setSignoffTimeStampString(String signoffTimeStampString);
	
	/**
	 * Completed quantity is the one quantity here that can be written; in-process quantity is
	 * read-only.
	 */
	public BigDecimal getCompletedQty();
	public void setCompletedQty(BigDecimal completedQty);
	
	 
}
