package com.alvotor.solumina.sfsqa.application;

public interface ILaunch {

	/**
	 * Only samplePlanId is passed in; it becomes the SAMPLE_PLAN_ID context of the UDV shown.
	 */
	public void insertRules(
			String samplePlanId);

}
