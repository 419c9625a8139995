package com.alvotor.solumina.sfsqa.dao;

/**
 * Data access for sample rule types.
 */
public interface ISampleRuleDao {
	String selectNextSampleRuleSequence();
	
	int deleteSampleRuleType(String sampleRuleTypeId);
	
	void insertSampleRuleType(String sampleRuleTypeId, String name, String description);
	
	/**
	 * The type id comes last, after the new name and description.
	 */
	int updateSampleRuleType(String name, String description, String sampleRuleTypeId);
	
	boolean selectSampleRuleTypeExists(String sampleRuleTypeId);

}
