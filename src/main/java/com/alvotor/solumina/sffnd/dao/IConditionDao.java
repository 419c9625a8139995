/*
 * Declares insert, update, delete and obsolete marking for conditions keyed by the condition
 * string, with an existence check and three numbered reference checks (1, 2 and 4) that each
 * return a boolean.
 */
package com.alvotor.solumina.sffnd.dao;

public interface IConditionDao {
	public boolean selectConditionExists(String condition);
	public void insertCondition(String condition, String description, String userName);
	public int updateCondition(String condition, String description, String obsoleteRecordFlag, String userName);
	public int deleteCondition(String condition);
	public boolean selectConditionReferenceExists1(String condition);
	public boolean selectConditionReferenceExists2(String condition);
	public boolean selectConditionReferenceExists4(String condition);
	public int updateConditionAsObsolete(String condition, String userName);
}
