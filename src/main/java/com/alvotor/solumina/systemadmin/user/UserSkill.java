package com.alvotor.solumina.systemadmin.user;

import com.alvotor.solumina.sffnd.UserDefinition;
import com.alvotor.solumina.sffnd.UserSkillId;
import com.alvotor.solumina.systemadmin.skill.SkillCategory;

import java.util.Date;

/**
 * Links a user to a skill category.
 */
public interface UserSkill {
	/**
	 * Retrieves the Primary Key for the object
	 */
	public UserSkillId getUserSkillId();
	
	
	/**
	 * SkillCategory object associated with this User Skill
	 */
	public SkillCategory getSkillCategory();
	
	
	/**
	 * UserDefinition object associated with this User Skill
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


	/**
	 * Get user field object using the user keyed field name
	 */
	public Object getUserField(String fieldName);

	/**
	 * Takes the field name as its first argument, the same as the other setUserField methods.
	 */
	public void setUserField(String fieldName, Object field);

}
