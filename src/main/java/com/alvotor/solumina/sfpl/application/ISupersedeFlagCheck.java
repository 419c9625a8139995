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
	 * @param planId - Plan Id
	 * @param planVersion - Plan Version
	 * @param planRevision - Plan Revision
	 * @param planAlterations - Plan Alterations
	 * @param orderId - Order Id
	 * @param supercedeScope - Supersede Scope (ENTIRE or NET)
	 * @param sql - Plan change
	 * @param type - Check Type (ACTIVEOPER, DISPOSITION or ORDER)
	 * 
	 *@return supercedeFlagCheck
	 */
	public abstract String checkSupercedeFlag(final String planId, final Number planVersion, 
	        final Number planRevision, final Number planAlterations,
	        final String orderId, final String supercedeScope, final IPlanChange sql, final String type);
 
}
