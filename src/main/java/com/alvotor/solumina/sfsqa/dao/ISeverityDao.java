/*
 * Declares data access for severity rules and their detail rows, plus reads and updates of
 * inspection order steps and items. A detail row is keyed by the rule id together with the from
 * and to rule types, so most detail methods take that triple of Strings.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.List;
import java.util.Map;

public interface ISeverityDao {
	
	 /**
	  * This three-key exists check pairs with the one-argument form below, which takes only
	  * severityRuleId.
	  */
	 boolean selectSeverityRuleDetailsExists(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType);
	 
	 String selectSeverityRuleId(String sampleRuleId);
	 
	 String selectNextSeveritySequence();
	 
	 /**
	  * Sets severityRuleId on the sampling rule description of sampleRuleId.
	  */
	 int updateSamplingRuleDescription(String severityRuleId, String sampleRuleId);
	 
	 boolean selectSeverityRuleDetailsExists(String severityRuleId);
	 
	 int deleteSeverityRuleDescription(String severityRuleId);
	 
	 int deleteSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType);
	 
	 /**
	  * The keys come last, after the new values: the rule id and the from and to rule types.
	  */
	 int updateSeverityRuleDetails(Number switchToAql, Number numberNonconformities, Number numberPreviousLots, Number maximumMonthsToScan, String ruleType, String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType);
	 
	 /**
	  * This overload adds excludeSeverityRuleId, which leaves that rule out of the name check; the
	  * one-argument form checks the name alone.
	  */
	 boolean selectSeverityRuleDescriptionNotExist(String severityRuleName, String excludeSeverityRuleId);
	 
	 int updateSeverityRuleDescription(String severityRuleName, String userName, String severityRuleId);
	 
	 boolean selectSeverityRuleDescriptionNotExist(String severityRuleName);
	 
	 String getNextSeverityRuleId();
	 
	 void insertSeverityRuleDescription(String severityRuleId, String severityRuleName, String userName);
	 
	 String getSeverityRuleName(String severityRuleId);
	 
	 boolean selectSeverityRuleDetailNotExist(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType);
	 
	 /**
	  * Unlike in updateSeverityRuleDetails, the keys come first here, before the four Number
	  * values and ruleType.
	  */
	 void insertSeverityRuleDetails(String severityRuleId, String fromSeverityRuleType, String toSeverityRuleType, Number switchToAql, Number numberNonconformities, Number numberPreviousLots, Number maximumMonthsToScan, String ruleType);
	 
	 Map selectInspectionOrderDetails(String inspectionOrderId, String inspectionStepId);
	 
	 List selectInspectionItemAndSamplingRuleDesc(String inspectionOrderId, String inspectionStepId);
	 
	 /**
	  * The new values come first, then userName and the five keys of the inspection item.
	  */
	 int updateInspectionItem(String severityRuleType, Number acceptanceQaulityLevel, Number sampleSize, Number acceptanceSize, Number distinctParts, String userName, String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId, Number inspectionItemCount);
	 
	 Map countInspectionItem(String inspectionOrderId, String inspectionStepId);
	 
	 int selectMaximumNumberUnits(String inspectionOrderId, String inspectionStepId);
	  
	 /**
	  * The new status and user name come before the order and step keys.
	  */
	 int updateInspectionOrderSteps(String status, String userName, String inspectionOrderId, String inspectionStepId);


}
