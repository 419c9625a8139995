/*
 * Declares void operations on plans and on rule descriptions; several names are overloaded, so
 * callers pick a version by argument count and types.
 */
package com.alvotor.solumina.sfsqa.application;

public interface ISampling {

	public void createPlanRevision(
			String planId,
			String note);

	/**
	 * Overloaded with a one-argument version that takes only planId and a three-argument version
	 * that adds reasonCodeId.
	 */
	public void updatePlanStatus(
			String planId,
			String status);

	/**
	 * Takes only planId, leaving out the status and reasonCodeId that the other two overloads
	 * carry.
	 */
	public void updatePlanStatus(
			String planId);

	public void deleteRuleDescription(
			String attrRuledescId);

	public void insertRuleDescription(
			String panelIndRuleId,
			String panelIndName,
			String description,
			String coordDetName,
			String controlPlanId,
			String wildcard);

	/**
	 * Shortest insertRuleDescription overload, with no controlPlanId, wildcard, coordDetName,
	 * classId or startAql.
	 */
	public void insertRuleDescription(
			String panelIndRuleId,
			String panelIndName,
			String description);

	public void updateRuleDescription(
			String panelIndRuleId,
			String panelIndName,
			String description,
			String coordDetName,
			String ruleIndId,
			String controlPlanId,
			String wildcard);

	/**
	 * Unlike the seven-argument overload, this one has no panelIndName or coordDetName.
	 */
	public void updateRuleDescription(
			String panelIndRuleId,
			String description,
			String ruleIndId,
			String controlPlanId,
			String wildcard);

	/**
	 * Same parameters as the five-argument updateRuleDescription plus Number classId and startAql.
	 */
	public void updateControlPlanDescription(
			String panelIndRuleId,
			String description,
			String ruleIndId,
			String controlPlanId,
			String wildcard,
			Number classId,
			Number startAql);

	public void updatePlanStatus(
			String planId,
			String status,
			String reasonCodeId);

	/**
	 * Differs from the six-argument overload by dropping coordDetName; both take String arguments
	 * only.
	 */
	public void insertRuleDescription(
			String panelIndRuleId,
			String panelIndName,
			String description,
			String controlPlanId,
			String wildcard);

	/**
	 * Adds Number classId and startAql, which the five-argument overload sets to 0.
	 */
	public void insertRuleDescription(
			String panelIndRuleId,
			String panelIndName,
			String description,
			String controlPlanId,
			String wildcard,
			Number classId,
			Number startAql);

}
