package com.alvotor.solumina.sfsqa.dao;

/**
 * Data access for sample rule types.
 */
public interface ISampleRuleDao {
	String selectNextSampleRuleSequence();
	
	int deleteSampleRuleType(String sampleRuleType);
	
	void insertSampleRuleType(String sampleRuleType, String sampleRuleTypeDescription, String userName);
	
	/**
	 * The type id comes last, after the new name and description.
	 */
	int updateSampleRuleType(String sampleRuleTypeDescription, String userName, String sampleRuleType);
	
	boolean selectSampleRuleTypeExists(String sampleRuleType);

}
