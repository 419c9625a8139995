package com.alvotor.solumina.sfsqa.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for severity rules and inspection items. Maps and lists come back without type
 * parameters.
 */
public interface ISeverityDao {
	
	 /**
	  * The flagged sample size and severity type are Strings that pair with the rule id as its
	  * detail key.
	  */
	 boolean selectSeverityRuleDetailsExists(String severityRuleId, String flaggedSeveritySampleSize, String severityType);
	 
	 String selectSeverityRuleId(String severityRuleName);
	 
	 String selectNextSeveritySequence();
	 
	 /**
	  * This takes only the rule id and a status, despite naming the sampling rule description.
	  */
	 int updateSamplingRuleDescription(String severityRuleId, String status);
	 
	 boolean selectSeverityRuleDetailsExists(String severityRuleId);
	 
	 int deleteSeverityRuleDescription(String severityRuleId);
	 
	 int deleteSeverityRuleDetails(String severityRuleId, String flaggedSeveritySampleSize, String severityType);
	 
	 /**
	  * The rule id comes last, after the new values and status.
	  */
	 int updateSeverityRuleDetails(Number acceptNumber, Number rejectNumber, Number lowerLotSize, Number upperLotSize, String flaggedSeveritySampleSize, String severityType, String status, String severityRuleId);
	 
	 /**
	  * This is a "not exist" check, so true means no match; it is the inverse of the "Exists"
	  * methods above.
	  */
	 boolean selectSeverityRuleDescriptionNotExist(String severityRuleId, String severityRuleName);
	 
	 int updateSeverityRuleDescription(String severityRuleId, String severityRuleName, String status);
	 
	 /**
	  * This overload checks by name only, for use before a rule id is known.
	  */
	 boolean selectSeverityRuleDescriptionNotExist(String severityRuleName);
	 
	 String getNextSeverityRuleId();
	 
	 void insertSeverityRuleDescription(String ruleId, String severityRuleName, String status);
	 
	 String getSeverityRuleName(String ruleId);
	 
	 boolean selectSeverityRuleDetailNotExist(String severityRuleId, String flaggedSeveritySampleSize, String severityType);
	 
	 /**
	  * The rule id comes first here, unlike the update, where it comes last.
	  */
	 void insertSeverityRuleDetails(String ruleId, String flaggedSeveritySampleSize, String severityType, Number acceptNumber, Number rejectNumber, Number lowerLotSize, Number upperLotSize, String position);
	 
	 Map selectInspectionOrderDetails(String orderId, String inspection);
	 
	 List selectInspectionItemAndSamplingRuleDesc(String orderId, String inspection);
	 
	 /**
	  * Sample size is last and typed as a Number, while the inspector is passed twice, as
	  * inspectedBy and inspectedByUser.
	  */
	 int updateInspectionItem(String orderId, Number acceptNumber, Number rejectNumber, Number aql, Number results, String flaggedSeveritySampleSize, String inspectionLevel, String inspectedBy, String status, String inspectedByUser, Number sampleSize);
	 
	 /**
	  * The count is returned inside a Map, not as a number.
	  */
	 Map countInspectionItem(String orderId, String inspection);
	 
	 /**
	  * This returns a primitive int, so no null result can reach callers.
	  */
	 int selectMaximumNumberUnits(String orderId, String inspection);
	  
	 int updateInspectionOrderSteps(String priority, String stepNumber, String status, String inspectionOrder);


}
