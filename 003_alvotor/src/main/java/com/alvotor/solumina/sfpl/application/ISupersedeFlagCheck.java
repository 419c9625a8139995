package com.alvotor.solumina.sfpl.application;

import com.alvotor.solumina.type.IPlanChange;

/**
 * Single check used before supersede; returns the flag as a String, so callers compare text
 * values.
 */
public interface ISupersedeFlagCheck 
{
	/**
	 * @summary - Checks the supercede flag
	 * @param orderNumber - Order Number
	 * @param planKey - Plan Id
	 * @param operationKey - Operation Id
	 * @param stepKey - Step Id
	 * @param actionStepName - Action Step
	 * @param actionLotNumber - Action Lot Number
	 * @param actionType - Plan change
	 * @param actionUser - Action User
	 * 
	 *@return supercedeFlagCheck
	 */
	public abstract String checkSupercedeFlag(final String orderNumber, final Number planKey, 
	        final Number operationKey, final Number stepKey,
	        final String actionStepName, final String actionLotNumber, final IPlanChange actionType, final String actionUser);
 
}
