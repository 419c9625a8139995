package com.alvotor.solumina.sfsqa.application;

public interface ILaunch {

	/**
	 * Only samplePlanId is passed in to decide which rules are inserted.
	 */
	public void insertRules(
			String samplePlanId);

}
