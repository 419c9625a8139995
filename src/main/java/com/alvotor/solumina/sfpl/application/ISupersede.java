package com.alvotor.solumina.sfpl.application;

import com.alvotor.common.Intercept;

import java.util.List;

/**
 * Supersede operations; the three annotated variants route through the asynchronous order
 * supersede interceptor.
 */
public interface ISupersede 
{
	/**
	 * @param planId - Plan Id of the revision to supersede to
	 * @param planVersion - Plan version
	 * @param planRevision - Plan revision to supersede to
	 * @param planAlterations - Plan alterations
	 * @param currPlanVersion - Current plan version of the order
	 * @param currPlanRevision - Current plan revision of the order
	 * @param orderNo - Supersede to work order number
	 * @param noteText - Note text added to the order
	 * @param supersedeScope - Supersede scope, ENTIRE or NET
	 * @param keepAlterations - Y to keep the order alterations
	 * @param replaceOper - Y to replace altered operations
	 * @param copyOper - Y to copy altered or worked operations
	 * 
	 * @summary - Supersedes part with new part
	 */
	@Intercept(IAsynchronousOrderSupersedeInterceptor.class)
	public abstract void orderSupersede(String planId, Number planVersion, Number planRevision, Number planAlterations, Number currPlanVersion, Number currPlanRevision, 
			String orderNo, String noteText,
			String supersedeScope, String keepAlterations, String replaceOper, String copyOper);
	
	/**
	 * @param planId - Plan Id of the revision to supersede to
	 * @param planVersion - Plan version
	 * @param planRevision - Plan revision to supersede to
	 * @param planAlterations - Plan alterations
	 * @param currPlanVersion - Current plan version of the order
	 * @param currPlanRevision - Current plan revision of the order
	 * @param orderNo - Supersede to work order number
	 * @param noteText - Note text added to the order
	 * @param supersedeScope - Supersede scope, ENTIRE or NET
	 * @param keepAlterations - Y to keep the order alterations
	 * @param replaceOper - Y to replace altered operations
	 * @param copyOper - Y to copy altered or worked operations
	 * @param pwpId - Release package id
	 * @param changeRequestId - Change request id
	 * @param plannedActionId - Planned action id
	 * 
	 * @summary - Supersedes part with new part
	 */
	@Intercept(IAsynchronousOrderSupersedeInterceptor.class)
	public abstract void orderSupersede( String planId, Number planVersion, Number planRevision, Number planAlterations, Number currPlanVersion, Number currPlanRevision, 
			String orderNo, String noteText,
			String supersedeScope, String keepAlterations, String replaceOper, 
			 String copyOper, String pwpId,  String changeRequestId, String plannedActionId);
	
	/* @ summary - method for checking if target work order exist for the supercede 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlteration
	 */
	public abstract List getSupercedeTargetWorkOrder( String planId, Number planVersion, Number planRevision, Number planAlteration);
	
	/**
	 * @param planId - Plan Id of the revision to supersede to
	 * @param planVersion - Plan version
	 * @param planRevision - Plan revision to supersede to
	 * @param planAlterations - Plan alterations
	 * @param currPlanVersion - Current plan version of the order
	 * @param currPlanRevision - Current plan revision of the order
	 * @param orderNo - Supersede to work order number
	 * @param noteText - Note text added to the order
	 * @param supercedeScope - Supersede scope, ENTIRE or NET
	 * @param keepAlterations - Y to keep the order alterations
	 * @param replaceOper - Y to replace altered operations
	 * @param copyOper - Y to copy altered or worked operations
	 * @param wasAltered - Altered flag, stored on the supersede hold
	 * @param isWorked - Worked flag, stored on the supersede hold
	 * @param hasDisp - Disposition flag, stored on the supersede hold
	 * @param pwpId - Release package id
	 * @param changeRequestId - Change request id
	 * @param plannedActionId - Planned action id
	 * 
	 * @summary - Supersedes part with new part
	 */
	@Intercept(IAsynchronousOrderSupersedeInterceptor.class)
	public abstract void orderSupersedePre(String planId, Number planVersion, Number planRevision, Number planAlterations, Number currPlanVersion, Number currPlanRevision, 
			String orderNo, String noteText,
			String supercedeScope, String keepAlterations, String replaceOper, 
			 String copyOper, String wasAltered,  String isWorked, String hasDisp, String pwpId,
			String changeRequestId, String plannedActionId);
	/**
	 * Not intercepted, unlike the orderSupersede variants, so it runs without the asynchronous
	 * interceptor.
	 */
	public abstract List selectAllPlanRevisionsForSupercede(
			String planId, Number planVersion, Number planRevision, Number currentPlanRevision,
			Number planAlterations, String affectedToResultingMapped, String orderId,
			String supercedeScope, String changeRequestId,
	        String plannedActionId, String whereClause);
}
