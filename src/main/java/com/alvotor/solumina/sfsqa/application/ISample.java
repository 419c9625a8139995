/*
 * Declares sample plan operations keyed by String ids; every method returns void, so no result
 * comes back through a return value.
 */
package com.alvotor.solumina.sfsqa.application;

public interface ISample {

	public void insertPlanDescription(
			String description,
			String name,
			String viewName,
			String processType,
			String reasonCodeId);

	public void updatePlanDescription(
			String planId,
			String description,
			String note,
			String reasonCodeId);

	public void checkPlanStatus(
			String planId);

	public void deleteSamplePlanDescription(
			String planId);

	/**
	 * Most of the values here are Numbers, while planId and classId are Strings.
	 */
	public void insertPlanDetails(
			String planId,
			Number aql,
			Number lotStart,
			Number lotEnd,
			Number sampleSizeParam,
			String classId,
			Number percAll);

	/**
	 * Takes the same values as insertPlanDetails plus a leading samplePlanDetailId, and names the
	 * size argument sampleSize rather than sampleSizeParam.
	 */
	public void updatePlanDetails(
			String samplePlanDetailId,
			String planId,
			Number aql,
			Number lotStart,
			Number lotEnd,
			Number sampleSize,
			String classId,
			Number percAll);

	public void deletePlanAql(
			String planId,
			String planAqlId);

	/**
	 * Differs from the two-argument overload only by an added deleteFlag String.
	 */
	public void deletePlanAql(
			String planId,
			String planAqlId,
			String deleteFlag);

	public void checkPlanStatus2(
			String planId);

}
