package com.alvotor.solumina.sfpl.dao;

/**
 * Data access for skill requirements on plan operations. Skill ids are passed as arrays so that
 * one call handles several skills.
 */
public interface ISkillRequirementDao {
	
	
	/**
	 * Gets count to validate all 'Add' during Skill Requirement
	 * @param billSequenceId
	 * @param taskId
	 * @param skillIds
	 * @param minLevel
	 * @return
	 */
	public boolean isDuplicate(String billSequenceId, Number taskId, Number[] skillIds, String minLevel);
	
	/**
	 * Check if any of the skills exists in the operation
	 * @param billSequenceId
	 * @param taskId
	 * @param skillIds
	 * @return
	 */
	public boolean isAnySkillExistInOperation(String billSequenceId, Number taskId, Number[] skillIds);
	
	
	/**
	 * Deletes the skill requirement
	 * @param billSequenceId
	 * @param taskId
	 * @param skillIds
	 * @param minLevel
	 * @return
	 */
	public int deleteSkillReq(String billSequenceId, Number taskId, Number[] skillIds, String minLevel);
	/**
	 * Inserts the skillRequirements
	 * @param planId
	 * @param operationNumber
	 * @param skillIds
	 * @param status
	 * @param skillCmt
	 * @param minLevel
	 * @param nxtMinLevel
	 * @param user
	 * @param notes
	 */
	public void insertSkillReq(String planId, Number operationNumber, Number [] skillIds, String status, 
			String skillCmt,   Number minLevel, Number nxtMinLevel, String user, String notes);
	/**
	 * Updates the skillRequirements
	 * @param planId
	 * @param operationNumber
	 * @param stepNumber
	 * @param OldminLevel
	 * @param latestID
	 * @param planNumber
	 * @param siteCode
	 * @param flag
	 */
	public int updateSkillReq(String planId, Number operationNumber, Number stepNumber, String OldminLevel, 
			Number latestID, Number[] planNumber, String siteCode, String flag);
		
	/**
	 * Sets the main-skill flag on the operation for each step number in the array.
	 */
	public int updateOperMainSkillFlag(String planId, Number operationNumber, Number[] stepNumber, String siteCode);

	/**
	 * Update the Main skill to Simple Skill
	 * 
	 * @param planId
	 * @param operationNumber
	 * @param planNumber
	 */
	public int updateOperMainSkillToSimpleSkill(String planId, Number operationNumber, Number[] planNumber);
}
