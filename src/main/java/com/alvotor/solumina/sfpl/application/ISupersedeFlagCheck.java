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
	 * @param planId - Order Number
	 * @param planVersion - Plan Id
	 * @param planRevision - Operation Id
	 * @param planAlterations - Step Id
	 * @param orderId - Action Step
	 * @param supercedeScope - Action Lot Number
	 * @param sql - Plan change
	 * @param type - Action User
	 * 
	 *@return supercedeFlagCheck
	 */
	public abstract String checkSupercedeFlag(final String planId, final Number planVersion, 
	        final Number planRevision, final Number planAlterations,
	        final String orderId, final String supercedeScope, final IPlanChange sql, final String type);
 
}
