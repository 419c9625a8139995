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
	 * @param orderNumber - Order Number
	 * @param planKey  - Plan Id
	 * @param operationKey - Operation Id
	 * @param stepKey - Step Id
	 * @param quantity - Quantity
	 * @param routingVersion - Routing version
	 * @param supersedeToOrderNumber - Supersede to work order number
	 * @param partNumber - Extracted part number
	 * @param partChangeNumber - Supersede part number
	 * @param partRevision - Supersede part revision
	 * @param alternatePartSelection - Supersede alternate part number
	 * @param uom - Unit of measure
	 * 
	 * @summary - Supersedes part with new part
	 */
	@Intercept(IAsynchronousOrderSupersedeInterceptor.class)
	public abstract void orderSupersede(String orderNumber, Number planKey, Number operationKey, Number stepKey, Number quantity, Number routingVersion, 
			String supersedeToOrderNumber, String partNumber,
			String partChangeNumber, String partRevision, String alternatePartSelection, String uom);
	
	/**
	 * @param orderNumber - Order Number
	 * @param planKey  - Plan Id
	 * @param operationKey - Operation Id
	 * @param stepKey - Step Id
	 * @param quantity - Quantity
	 * @param routingVersion - Routing version
	 * @param supersedeToOrderNumber - Supersede to work order number
	 * @param partNumber - Extracted part number
	 * @param partChangeNumber - Supersede part number
	 * @param partRevision - Supersede part revision
	 * @param alternatePartSelection -  Supersede alternate part number
	 * @param operationNumber - Operation number
	 * @param stepNumber - Step number
	 * @param uom - Unit of measure
	 * @param serialFlag - Serial flag
	 * 
	 * @summary - Supersedes part with new part
	 */
	@Intercept(IAsynchronousOrderSupersedeInterceptor.class)
	public abstract void orderSupersede( String orderNumber, Number planKey, Number operationKey, Number stepKey, Number quantity, Number routingVersion, 
			String supersedeToOrderNumber, String partNumber,
			String partChangeNumber, String partRevision, String alternatePartSelection, 
			 String operationNumber, String stepNumber,  String uom, String serialFlag);
	
	/* @ summary - method for checking if target work order exist for the supercede 
	 * @param orderNumber
	 * @param planKey
	 * @param operationKey
	 * @param stepKey
	 */
	public abstract List getSupercedeTargetWorkOrder( String orderNumber, Number planKey, Number operationKey, Number stepKey);
	
	/**
	 * @param orderNumber - Order Number
	 * @param planKey  - Plan Id
	 * @param operationKey - Operation Id
	 * @param stepKey - Step Id
	 * @param quantity - Quantity
	 * @param routingVersion - Routing version
	 * @param supersedeToOrderNumber - Supersede to work order number
	 * @param partNumber - Extracted part number
	 * @param partChangeNumber - Supersede part number
	 * @param partRevision - Supersede part revision
	 * @param alternatePartSelection -  Supersede alternate part number
	 * @param operationNumber - Operation number
	 * @param stepNumber - Step number
	 * @param uom - Unit of measure
	 * @param serialFlag - Serial flag
	 * @param overConsumptionFlag - Over consumption flag
	 * @param integerFlag - Integer flag
	 * @param consumptionType - Consumption type
	 * 
	 * @summary - Supersedes part with new part
	 */
	@Intercept(IAsynchronousOrderSupersedeInterceptor.class)
	public abstract void orderSupersedePre(String orderNumber, Number planKey, Number operationKey, Number stepKey, Number quantity, Number routingVersion, 
			String supersedeToOrderNumber, String partNumber,
			String partChangeNumber, String partRevision, String alternatePartSelection, 
			 String operationNumber, String stepNumber,  String uom, String serialFlag, String overConsumptionFlag,
			String integerFlag, String consumptionType);
	/**
	 * Not intercepted, unlike the orderSupersede variants, so it runs without the asynchronous
	 * interceptor.
	 */
	public abstract List selectAllPlanRevisionsForSupercede(
			String orderNumber, Number planKey, Number operationKey, Number stepKey,
			Number quantity, String partNumber, String partEffectivityStart,
			String partRevision, String alPartNumber,
	        String alPartNumberRevision, String uom);
}
