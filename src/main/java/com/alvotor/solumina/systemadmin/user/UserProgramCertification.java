package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.sffnd.UserCertProgramId;
import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.systemadmin.certification.Certification;
import com.alvotor.solumina.systemadmin.program.Program;

import java.util.Date;

/**
 * Links a user to a certification under a specific program, with effective dates.
 */
public interface UserProgramCertification 
{ 
	/**
	 * Retrieves the Primary Key for the object
	 */
	public UserCertProgramId getId();

	
	/**
	 * Program object associated with this User program Certification
	 */
	public Program getProgram();
	
	
	/**
	 * Certification object associated with this User program Certification
	 */
	public Certification getCertification();
	
	
	/**
	 * UserDefinition object associated with this User program Certification
	 */
	public UserDefinition getUser();
	
	/**
	 * The date of effective start of user certification
	 */
	public Date getEffectiveStartDate();

	/**
	 * Changes the effective start date for the user certification's change of status process 
	 * @param effectiveStartDate
	 */
	public void changeEffectiveStartDate(Date effectiveStartDate);
	
	/**
	 * The date of effective end date of user certification
	 */
	public Date getEffectiveEndDate();

	/**
	 * Changes the effective ent date for the user certification's change of status process 
	 * @param effectiveEndDate
	 */
	public void changeEffectiveEndDate(Date effectiveEndDate);
	
	/**
	 * Retrieves the id of this User program Certification
	 */
	public UserCertProgramId getUserProgramCertificationId();
	
	/**
     * The date of the last record update. Managed data attribute.
     */
    public Date getUpdateTimestamp();

    /**
     * Identifies the last user to modify this record. Managed data attribute.
     */
    public String getUpdateUserId();


    /**
     * Description of the action in effect in the object.
     */
    public String getLastAction();

    /**
     * Retrieves the SDE 1 Code (Program Certification Id) - Foreign Key
     */
	public String getProgramCertificationId();
	
	/**
	 * Get user field object using the user keyed field name
	 * @param fieldName
	 */
	public Object getUserField(String fieldName);

	/**
	 * Set user field object using the user keyed field name
	 * @param fieldName
	 * @param field
	 */
	public void setUserField(String fieldName, Object field);
}
