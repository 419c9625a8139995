package com.alvotor.solumina.sfsqa.dao;

import java.util.Map;

/**
 * Data access for sampling rules. Overloads here differ only by arity or argument order, so the
 * compiler picks by count and type alone.
 */
public interface ISamplingDao {
 
	boolean selectSamplePlanDescriptionExists(String samplePlanId, String status);
	
	boolean selectSamplePlanDescriptionInformationExists(String samplePlanId, String status);

	String selectNextSamplingSequence();
	
	void insertSamplingRuleDescription(String newSamplingPlanId, String userName, String samplePlanId);
	
	int updateSamplePlanDescription(String status, String userName, String samplePlanId);
	
	int deleteSamplingRuleDescription(String sampleRuleId);
	
	boolean selectSamplingRuleDescriptionExists(String sampleRuleDescription, String sampleRuleName, String samplePlanId);
	
	/**
	 * This overload takes only the rule name, while the three-argument form also takes the
	 * description and plan id.
	 */
	boolean selectSamplingRuleDescriptionExists(String sampleRuleName);
	
	/**
	 * Here the AQL is a Number; the insert and update methods take AQL and start AQL as Strings.
	 */
	boolean selectSamplingPlanStartAqlExists(String samplePlanId, Number startAql);

	void insertRuleDescription(String sampleRuleId, String samplePlanId, String sampleRuleName, String sampleRuleDescription, String username, String severityRuleId);
	
	/**
	 * The update takes a rule type, classId and startAql that the six-argument insert does not.
	 */
	int updateRuleDescription(String samplePlanId, String sampleRuleDescription, String userName, String severityRuleId, String sampleRuleType, String sampleRuleId, Number classId, Number startAql);
	
	boolean selectSamplePlanDetailsExists(String samplePlanId, Number startAql, Number lotSizeFrom, Number lotSizeThrough);
	
	/**
	 * This overload adds excludedSamplePlanDetailId, second, to the four-value check above; that
	 * detail row is left out of the check.
	 */
	boolean selectSamplePlanDetailsExists(String samplePlanId, String excludedSamplePlanDetailId, Number startAql, Number lotSizeFrom, Number lotSizeThrough);
	
	boolean selectSamplePlanDetailsInformationExists(String samplePlanId, Number startAql, Number lotSizeFrom, Number lotSizeThrough);
	
	/**
	 * Here excludedSamplePlanDetailId comes last, while selectSamplePlanDetailsExists above takes it
	 * second.
	 */
	boolean selectSamplePlanDetailsInformationExists(String samplePlanId, Number startAql, Number lotSizeFrom, Number lotSizeThrough, String excludedSamplePlanDetailId);
	
	void selectSamplePlanDetailExists(String samplePlanId);
	
	/**
	 * This overload adds an AQL string to the three-argument update with the same name.
	 */
	int updateSamplePlanDescription(String status, String reasonForChange, String userName, String samplePlanId);
	
	void insertRuleDescription(String sampleRuleId, String samplePlanId, String sampleRuleName, String sampleRuleDescription, String username, String severityRuleId, String srTypeId, Number classId, Number startAql);
	
	/**
	 * The map comes back without type parameters, so callers must cast its keys and values.
	 */
	Map selectSamplingPlanDetails(String sampleRuleName);

}
