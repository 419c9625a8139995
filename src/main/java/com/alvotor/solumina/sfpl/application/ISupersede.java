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
	 * @param planId - Order Number
	 * @param planVersion  - Plan Id
	 * @param planRevision - Operation Id
	 * @param planAlterations - Step Id
	 * @param currPlanVersion - Quantity
	 * @param currPlanRevision - Routing version
	 * @param orderNo - Supersede to work order number
	 * @param noteText - Extracted part number
	 * @param supersedeScope - Supersede part number
	 * @param keepAlterations - Supersede part revision
	 * @param replaceOper - Supersede alternate part number
	 * @param copyOper - Unit of measure
	 * 
	 * @summary - Supersedes part with new part
	 */
	@Intercept(IAsynchronousOrderSupersedeInterceptor.class)
	public abstract void orderSupersede(String planId, Number planVersion, Number planRevision, Number planAlterations, Number currPlanVersion, Number currPlanRevision, 
			String orderNo, String noteText,
			String supersedeScope, String keepAlterations, String replaceOper, String copyOper);
	
	/**
	 * @param planId - Order Number
	 * @param planVersion  - Plan Id
	 * @param planRevision - Operation Id
	 * @param planAlterations - Step Id
	 * @param currPlanVersion - Quantity
	 * @param currPlanRevision - Routing version
	 * @param orderNo - Supersede to work order number
	 * @param noteText - Extracted part number
	 * @param supersedeScope - Supersede part number
	 * @param keepAlterations - Supersede part revision
	 * @param replaceOper -  Supersede alternate part number
	 * @param copyOper - Operation number
	 * @param pwpId - Step number
	 * @param changeRequestId - Unit of measure
	 * @param plannedActionId - Serial flag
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
	 * @param planId - Order Number
	 * @param planVersion  - Plan Id
	 * @param planRevision - Operation Id
	 * @param planAlterations - Step Id
	 * @param currPlanVersion - Quantity
	 * @param currPlanRevision - Routing version
	 * @param orderNo - Supersede to work order number
	 * @param noteText - Extracted part number
	 * @param supercedeScope - Supersede part number
	 * @param keepAlterations - Supersede part revision
	 * @param replaceOper -  Supersede alternate part number
	 * @param copyOper - Operation number
	 * @param wasAltered - Step number
	 * @param isWorked - Unit of measure
	 * @param hasDisp - Serial flag
	 * @param pwpId - Over consumption flag
	 * @param changeRequestId - Integer flag
	 * @param plannedActionId - Consumption type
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
