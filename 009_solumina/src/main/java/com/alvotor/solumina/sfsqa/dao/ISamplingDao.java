package com.alvotor.solumina.sfsqa.dao;

import java.util.Map;

/**
 * Data access for sampling rules. Overloads here differ only by arity or argument order, so the
 * compiler picks by count and type alone.
 */
public interface ISamplingDao {
 
	boolean selectSamplePlanDescriptionExists(String samplePlanId, String samplePlanName);
	
	/**
	 * The second argument is a sampling rule id, even though the method name refers to plan
	 * description information.
	 */
	boolean selectSamplePlanDescriptionInformationExists(String samplePlanId, String samplingRuleId);

	String selectNextSamplingSequence();
	
	void insertSamplingRuleDescription(String samplingRuleId, String samplePlanId, String description);
	
	/**
	 * The rule id comes first and the plan id second, matching the insert above.
	 */
	int updateSamplePlanDescription(String samplingRuleId, String samplePlanId, String description);
	
	int deleteSamplingRuleDescription(String samplingRuleId);
	
	boolean selectSamplingRuleDescriptionExists(String samplingRuleId, String samplePlanId, String description);
	
	/**
	 * This overload takes only a description, while the three-argument form also takes the rule
	 * and plan ids.
	 */
	boolean selectSamplingRuleDescriptionExists(String description);
	
	/**
	 * Here the AQL is a Number; the insert and update methods take AQL and start AQL as Strings.
	 */
	boolean selectSamplingPlanStartAqlExists(String description, Number aql);

	void insertRuleDescription(String ruleId, String samplingRuleId, String description, String aql, String startAql, String samplePlanId);
	
	/**
	 * The update takes a sequence and an accept number that the six-argument insert does not.
	 */
	int updateRuleDescription(String ruleId, String samplingRuleId, String description, String aql, String startAql, String samplePlanId, Number sequence, Number acceptNumber);
	
	boolean selectSamplePlanDetailsExists(String samplingRuleId, Number aql, Number acceptNumber, Number sequence);
	
	/**
	 * This overload adds a leading rule id and a description to the four-value check above, so the
	 * description's position differs between the two forms.
	 */
	boolean selectSamplePlanDetailsExists(String ruleId, String description, Number aql, Number acceptNumber, Number sequence);
	
	boolean selectSamplePlanDetailsInformationExists(String samplingRuleId, Number aql, Number acceptNumber, Number sequence);
	
	/**
	 * Here the description comes last, while the sibling overload above puts it second.
	 */
	boolean selectSamplePlanDetailsInformationExists(String ruleId, Number aql, Number acceptNumber, Number sequence, String description);
	
	void selectSamplePlanDetailExists(String samplingRuleId);
	
	/**
	 * This overload adds an AQL string to the three-argument update with the same name.
	 */
	int updateSamplePlanDescription(String samplingRuleId, String samplePlanId, String description, String aql);
	
	void insertRuleDescription(String ruleId, String samplingRuleId, String description, String aql, String startAql, String samplePlanId, String rule, Number sequence, Number acceptNumber);
	
	/**
	 * The map comes back without type parameters, so callers must cast its keys and values.
	 */
	Map selectSamplingPlanDetails(String samplingRuleId);

}
