/*
 * Declares maintenance for skill types, for skill categories and for alternate-category links
 * between categories; a category carries a skill type, and updates take an obsolete-record flag.
 */
package com.alvotor.solumina.sffnd.application;

public interface ISkill {

	void insertSkillCategory(String skillCategoryId, String skillType, String skillCategoryDesc);

	void updateSkillCategory(String skillCategoryId, String skillType, String skillCategoryDesc,
			String obsoleteRecordFlag);

	void deleteSkillCategory(String skillCategoryId);

	/**
	 * An alternate link pairs two categories, and deleting it requires both members of the pair.
	 */
	void insertAlternateSkillCategory(String skillCategory, String alternateCategory);

	void deleteAlternateSkillCategory(String skillCategory, String alternateCategory);

	void insertSkillType(String skillTypeId, String skillTypeDesc);

	void updateSkillType(String skillTypeId, String skillTypeDesc, String obsoleteRecordFlag);

	void deleteSkillType(String skillTypeId);

}
