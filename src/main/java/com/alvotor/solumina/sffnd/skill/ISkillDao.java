/*
 * Data access for skill categories, alternate skill category pairs and skill types, with save,
 * exact select, case-insensitive select and delete for each.
 */
package com.alvotor.solumina.sffnd.skill;

import java.util.List;

/**
 * Data access for skill categories, alternate skill categories and skill types.
 */
public interface ISkillDao {
	public void saveAlternateSkillCategory(AlternateSkillCategory record);
	/**
	 * Alternate pairs are looked up by passing the whole object as the key, not a single string.
	 */
	public AlternateSkillCategory selectAlternateSkillCategory(AlternateSkillCategory key);
	/**
	 * SkillApplication treats any non-empty result as a duplicate pair.
	 */
	public List selectAlternateSkillCategoryInsensitive(AlternateSkillCategory key);
	public void deleteAlternateSkillCategory(AlternateSkillCategory skillCategoryAlternate);
	
	public void saveSkillCategory(SkillCategory record);
	/**
	 * SkillApplication treats a null result as "not found".
	 */
	public SkillCategory selectSkillCategory(String skillCategoryId);
	public List selectSkillCategoryInsensitive(String skillCategoryId);
	public void deleteSkillCategory( SkillCategory skillCategory);

	public void saveSkillType(SkillType record);
	/**
	 * SkillApplication treats a null result as "not found".
	 */
	public SkillType selectSkillType(String skillTypeId);
	public List selectSkillTypeInsensitive(String skillTypeId);
	public void deleteSkillType(SkillType skillType);
}
