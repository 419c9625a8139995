/*
 * Declares skill queries and writes; the inserts and updates take a SkillCategory even though they
 * are named for skills.
 */
package com.alvotor.solumina.systemadmin.skill;

import java.util.List;

public interface SkillDao {
	public List<Skill> querySystemAdministrationSkill(Skill skill);

	/**
	 * Overloads the Skill query with the same name, so a null argument needs a cast to choose one.
	 */
	public List<SkillCategory> querySystemAdministrationSkill(SkillCategory skillCategory);

	public void insertSkill(SkillCategory skill);
	
	public void updateSkill(SkillCategory skill);

}
