package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for conditions, with reference checks and marking as obsolete.
 */
public interface IConditionDao {
	public boolean selectConditionExists(String conditionId);
	public void insertCondition(String conditionId, String description, String createdBy);
	public int updateCondition(String conditionId, String description, String modifiedBy, String modificationDate);
	public int deleteCondition(String conditionId);
	/**
	 * Each numbered check looks for references in a different place. All of them must be false
	 * before a delete is allowed.
	 */
	public boolean selectConditionReferenceExists1(String conditionId);
	public boolean selectConditionReferenceExists2(String couditionId);
	public boolean selectConditionReferenceExists4(String condition);
	/**
	 * Marks the condition as obsolete and returns the number of rows updated.
	 */
	public int updateConditionAsObsolete(String conditionId, String modifiedBy);
}
