package com.alvotor.solumina.sffnd.skill;

import java.util.List;

/**
 * Data access for skill categories, alternate skill categories and skill types.
 */
public interface ISkillDao {
	public void saveAlternateSkillCategory(AlternateSkillCategory skillCategoryAlternate);
	/**
	 * Takes the whole pair, since neither category alone identifies a row.
	 */
	public AlternateSkillCategory selectAlternateSkillCategory(AlternateSkillCategory skillCategoryAlternate);
	/**
	 * Case-insensitive match on the pair, used to refuse duplicates before insert.
	 */
	public List selectAlternateSkillCategoryInsensitive(AlternateSkillCategory skillCategoryAlternate);
	public void deleteAlternateSkillCategory(AlternateSkillCategory skillCategoryAlternate);
	
	public void saveSkillCategory(SkillCategory skillCategory);
	public SkillCategory selectSkillCategory(String skillCategory);
	/**
	 * Case-insensitive lookup that can return several rows differing only in case.
	 */
	public List selectSkillCategoryInsensitive(String skillCategory);
	public void deleteSkillCategory( SkillCategory skillCategory);

	public void saveSkillType(SkillType skillType);
	public SkillType selectSkillType(String skillType);
	public List selectSkillTypeInsensitive(String skillType);
	public void deleteSkillType(SkillType skillType);
}
