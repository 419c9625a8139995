package com.alvotor.solumina.sfsqa.dao;

/**
 * Data access for sample rule types.
 */
public interface ISampleRuleDao {
	String selectNextSampleRuleSequence();
	
	int deleteSampleRuleType(String sampleRuleType);
	
	void insertSampleRuleType(String sampleRuleType, String sampleRuleTypeDescription, String userName);
	
	/**
	 * The type comes last, after the new description and the user name.
	 */
	int updateSampleRuleType(String sampleRuleTypeDescription, String userName, String sampleRuleType);
	
	boolean selectSampleRuleTypeExists(String sampleRuleType);

}
