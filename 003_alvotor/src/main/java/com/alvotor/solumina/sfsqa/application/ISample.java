package com.alvotor.solumina.sfsqa.application;

public interface ISample {

	public void insertPlanDescription(
			String status,
			String planId,
			String description,
			String programId,
			String remarks);

	public void updatePlanDescription(
			String status,
			String planId,
			String description,
			String programId);

	public void checkPlanStatus(
			String description);

	public void deleteSamplePlanDescription(
			String description);

	/**
	 * Most of the identifiers here are Numbers, while aqlId and planId are Strings.
	 */
	public void insertPlanDetails(
			String aqlId,
			Number quantity,
			Number quantityOnOrder,
			Number discrepancyItemId,
			Number retainedUnitId,
			String planId,
			Number unitId);

	public void updatePlanDetails(
			String aqlId,
			String status,
			Number quantity,
			Number quantityOnOrder,
			Number discrepancyItemId,
			Number serialNumber,
			String imageId,
			Number category);

	public void deletePlanAql(
			String aqlId,
			String programId);

	public void deletePlanAql(
			String aqlId,
			String programId,
			String description);

	/**
	 * Takes the same single argument as checkPlanStatus but has a separate name.
	 */
	public void checkPlanStatus2(
			String description);

}
