/*
 * Declares the read and change operations on a skill record, keyed by a SkillId, with audit fields
 * and an obsolete flag.
 */
package com.alvotor.solumina.systemadmin.skill;

import java.util.Date;

public interface Skill {
	public SkillId getSkillId();	

	public String getSkillType();
	
	public String getDescription();
	
	public boolean  isObsolete();
	
	public Date getUpdateTimestamp();

	public String getUpdateUserId();

	public String getLastAction();

	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);

	public void changeDescription(String skillTypeDescription);

	/**
	 * Extra attributes are read and written by field name, with the value passed as a plain
	 * Object.
	 */
	public Object getUserField(String name);

	public void setUserField(String name, Object field); 
}
