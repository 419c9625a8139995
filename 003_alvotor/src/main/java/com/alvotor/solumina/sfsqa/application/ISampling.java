package com.alvotor.solumina.sfsqa.application;

public interface ISampling {

	public void createPlanRevision(
			String description,
			String source);

	/**
	 * Overloaded with a one-argument version that takes controlPlanId and a three-argument version
	 * that takes categoryId.
	 */
	public void updatePlanStatus(
			String description,
			String newStatus);

	public void updatePlanStatus(
			String controlPlanId);

	public void deleteRuleDescription(
			String description);

	/**
	 * Four overloads; the argument order differs between them, so check each signature before
	 * calling.
	 */
	public void insertRuleDescription(
			String status,
			String remarks,
			String description,
			String typeId,
			String minimumNumber,
			String controlPlanId);

	public void insertRuleDescription(
			String status,
			String remarks,
			String description);

	public void updateRuleDescription(
			String category,
			String status,
			String remarks,
			String typeId,
			String minimumNumber,
			String typeId2,
			String typeId3);

	public void updateRuleDescription(
			String status,
			String remarks,
			String typeId,
			String minimumNumber,
			String description);

	public void updateControlPlanDescription(
			String status,
			String category,
			String description,
			String programId,
			String planId,
			Number quantity,
			Number discrepancyItemId);

	public void updatePlanStatus(
			String categoryId,
			String programId,
			String planId);

	public void insertRuleDescription(
			String reference,
			String status,
			String remarks,
			String description,
			String programId);

	/**
	 * Adds Number min and max bounds, while minimumNumber is a String in other overloads.
	 */
	public void insertRuleDescription(
			String reference,
			String status,
			String remarks,
			String description,
			String programId,
			Number min,
			Number max);

}
