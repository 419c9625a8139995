/*
 * Declares a skill category that points to one Skill and can be re-pointed to another. It also
 * carries a description, an obsolete flag, audit fields and name-keyed user fields.
 */
package com.alvotor.solumina.systemadmin.skill;

import java.util.Date;

public interface SkillCategory
{
	public String getSkillCategory();

	public Skill getSkillType();

	public Date getUpdateTimestamp();

	public String getUpdateUserId();

	public String getLastAction();

	public boolean isObsolete();

	public String getSkillCategoryDescription();

	public void changeSkillType(Skill skillType);

	public void changeSkillCategoryDescription(String skillCategoryDescription);

	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag);

	public Object getUserField(String name);

	public void setUserField(String name, Object field);
}
