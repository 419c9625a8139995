/*
 * Declares maintenance of severity rules and their details for sample plans, plus
 * applySeveritySwitching, which acts on an inspection order and step. A detail is addressed by
 * severityRuleId together with the from and to severity rule types, all Strings. The thresholds
 * switchToAql, numberNonconformities, numberPreviousLots and maximumMonthsToScan are always
 * Numbers. Their order differs between method groups, so match each signature.
 */
package com.alvotor.solumina.sfsqa.application;

public interface ISeverity {

	/**
	 * The two rule types come before severityRuleId here, unlike deleteSeverityRuleDetails, and
	 * samplePlanId comes first.
	 */
	public void deleteRuleDetail(
			String fromSeverityRuleType,
			String toSeverityRuleType,
			String severityRuleId,
			String samplePlanId);

	/**
	 * The Numbers are not in the order used elsewhere: maximumMonthsToScan comes second and
	 * numberNonconformities last, with Strings between them. Arguments copied from
	 * insertSeverityRuleDetails will compile but land in the wrong parameters.
	 */
	public void checkSeverityRuleInp(
			Number switchToAql,
			Number maximumMonthsToScan,
			Number numberPreviousLots,
			String toSeverityRuleType,
			String severityRuleId,
			String updateFlag,
			String fromSeverityRuleType,
			Number numberNonconformities);

	/**
	 * Fifteen arguments, beginning with the sample plan name, measurement index, description and
	 * revision. samplePlanRevision is a String here, not a Number.
	 */
	public void insertRuleDetail(
			String samplePlanId,
			String samplePlanName,
			String measurementIndex,
			String samplePlanDescription,
			String samplePlanRevision,
			String sampleRuleId,
			String sampleRuleName,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAql,
			Number numberNonconformities,
			Number numberPreviousLots,
			Number maximumMonthsToScan,
			String ruleType,
			String severityRuleId);

	/**
	 * The method name inserRuleDetail is spelled this way in the interface; it is a separate
	 * method from insertRuleDetail.
	 */
	public void inserRuleDetail(
			String samplePlanId,
			String sampleRuleId,
			String sampleRuleName,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAql,
			Number numberNonconformities,
			Number numberPreviousLots,
			Number maximumMonthsToScan,
			String ruleType);

	/**
	 * Same as inserRuleDetail, with severityRuleId added at the end.
	 */
	public void insertRuleDetail(
			String samplePlanId,
			String sampleRuleId,
			String sampleRuleName,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAql,
			Number numberNonconformities,
			Number numberPreviousLots,
			Number maximumMonthsToScan,
			String ruleType,
			String severityRuleId);

	/**
	 * Takes the same fifteen arguments, in the same order, as the long insertRuleDetail.
	 */
	public void updateRuleDetail(
			String samplePlanId,
			String samplePlanName,
			String measurementIndex,
			String samplePlanDescription,
			String samplePlanRevision,
			String sampleRuleId,
			String sampleRuleName,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAql,
			Number numberNonconformities,
			Number numberPreviousLots,
			Number maximumMonthsToScan,
			String ruleType,
			String severityRuleId);

	/**
	 * Has nine arguments and omits sampleRuleName and severityRuleId. inserRuleDetail keeps
	 * sampleRuleName.
	 */
	public void updateRuleDetail(
			String samplePlanId,
			String sampleRuleId,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAql,
			Number numberNonconformities,
			Number numberPreviousLots,
			Number maximumMonthsToScan,
			String ruleType);

	/**
	 * Adds severityRuleId to the nine-argument updateRuleDetail.
	 */
	public void updateRuleDetail(
			String samplePlanId,
			String sampleRuleId,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAql,
			Number numberNonconformities,
			Number numberPreviousLots,
			Number maximumMonthsToScan,
			String ruleType,
			String severityRuleId);

	/**
	 * Three Strings: rule id, then the from and to types, the same key order as the insert and
	 * update of details.
	 */
	public void deleteSeverityRuleDetails(
			String severityRuleId,
			String fromSeverityRuleType,
			String toSeverityRuleType);

	public void deleteSeverityRule(
			String severityRuleId);

	/**
	 * Adds confirmFlag to the three-argument delete.
	 */
	public void deleteSeverityRuleDetails(
			String severityRuleId,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			String confirmFlag);

	/**
	 * Same argument order as insertSeverityRuleDetails. The thresholds are named
	 * switchToAcceptanceQualityLevel, numberOfNonConformities, numberOfPreviousLots and
	 * maximumMonthsToScan.
	 */
	public void updateSeverityRuleDetails(
			String severityRuleId,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAcceptanceQualityLevel,
			Number numberOfNonConformities,
			Number numberOfPreviousLots,
			Number maximumMonthsToScan,
			String ruleType);

	public void updateSeverityRule(
			String severityRuleId,
			String severityRuleName);

	/**
	 * Takes only the name; no id is passed in.
	 */
	public void insertSeverityRule(
			String severityRuleName);

	public void insertSeverityRuleDetails(
			String severityRuleId,
			String fromSeverityRuleType,
			String toSeverityRuleType,
			Number switchToAcceptanceQualityLevel,
			Number numberOfNonConformities,
			Number numberOfPreviousLots,
			Number maximumMonthsToScan,
			String ruleType);

	/**
	 * Returns an int, unlike the other ISeverity methods.
	 */
	public int applySeveritySwitching(
			String inspectionOrderId,
			String inspectionStepId);

}
