package com.alvotor.solumina.sfpl.dao;

/**
 * Data access for skill requirements on plan operations. Skill ids are passed as arrays so that
 * one call handles several skills.
 */
public interface ISkillRequirementDao {
	
	
	/**
	 * Gets count to validate all 'Add' during Skill Requirement
	 * @param plan_id
	 * @param oper_key
	 * @param oper_updt_no
	 * @param skill_category
	 * @return
	 */
	public boolean isDuplicate(String plan_id, Number oper_key, Number[] oper_updt_no, String skill_category);
	
	/**
	 * Check if any of the skills exists in the operation
	 * @param planID
	 * @param operKey
	 * @param operUpdtNo
	 * @return
	 */
	public boolean isAnySkillExistInOperation(String planID, Number operKey, Number[] operUpdtNo);
	
	
	/**
	 * Deletes the skill requirement
	 * @param planID
	 * @param operKey
	 * @param operUpdtNo
	 * @param skillCat
	 * @return
	 */
	public int deleteSkillReq(String planID, Number operKey, Number[] operUpdtNo, String skillCat);
	/**
	 * Inserts the skillRequirements
	 * @param planID
	 * @param operKey
	 * @param operUpdtNo
	 * @param skillCat
	 * @param lastAction
	 * @param crewQty
	 * @param laborHrs
	 * @param updtUserid
	 * @param mainSkillFlg
	 */
	public void insertSkillReq(String planID, Number operKey, Number [] operUpdtNo, String skillCat, 
			String lastAction,   Number crewQty, Number laborHrs, String updtUserid, String mainSkillFlg);
	/**
	 * Updates the skillRequirements
	 * @param lastAction
	 * @param crewQty
	 * @param laborHrs
	 * @param planID
	 * @param operKey
	 * @param operUpdtNo
	 * @param skillCat
	 * @param updtUserid
	 */
	public int updateSkillReq(String lastAction, Number crewQty, Number laborHrs, String planID, 
			Number operKey, Number[] operUpdtNo, String skillCat, String updtUserid);
		
	/**
	 * Sets the main-skill flag on the operation for each step number in the array.
	 */
	public int updateOperMainSkillFlag(String planID, Number operKey, Number[] operUpdtNo, String skillCat);

	/**
	 * Update the Main skill to Simple Skill
	 * 
	 * @param planID
	 * @param operKey
	 * @param operUpdtNo
	 */
	public int updateOperMainSkillToSimpleSkill(String planID, Number operKey, Number[] operUpdtNo);
}
