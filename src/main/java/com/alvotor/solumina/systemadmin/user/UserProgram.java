package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.UserProgramId;
import com.alvotor.solumina.systemadmin.program.Program;

import java.util.Date;

/**
 * Links a user to a program.
 */
public interface UserProgram 
{ 
	/**
	 * Retrieves the Primary Key for the object
	 */
	public UserProgramId getId();

	
	/**
	 * Program object associated with this User program
	 */
	public Program getProgram();
	
	
	/**
	 * UserDefinition object associated with this User program
	 */
	public UserDefinition getUser();
	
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


	public Object getUserField(String fieldName);

	public void setUserField(String fieldName, Object field);
}
