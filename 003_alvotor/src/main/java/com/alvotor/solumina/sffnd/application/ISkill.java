package com.alvotor.solumina.sffnd.application;

public interface ISkill {

	/**
	 * automaticUpFlg is passed as a String flag, not a boolean.
	 */
	void insertSkillCategory(String skillCategoryId, String strSkillCategory, String automaticUpFlg);

	/**
	 * The new id comes before the old id.
	 */
	void updateSkillCategory(String skillCategoryId, String skillCategoryIdOld, String strSkillCategory,
			String automaticUpFlg);

	void deleteSkillCategory(String strSkillCategory);

	void insertAlternateSkillCategory(String strSkillCategory, String strAlterSkillCategory);

	void deleteAlternateSkillCategory(String strSkillCategory, String strAlterSkillCategory);

	void insertSkillType(String nuSkillType, String strSkillCategory);

	/**
	 * The new skill type comes before the old one.
	 */
	void updateSkillType(String nuSkillType, String nuSkillTypeOld, String strSkillCategory);

	void deleteSkillType(String nuSkillType);

}
