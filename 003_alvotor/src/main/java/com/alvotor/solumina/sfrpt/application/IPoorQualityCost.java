package com.alvotor.solumina.sfrpt.application;

import java.util.Date;
import java.util.List;

public interface IPoorQualityCost
{
	/**
	 * Plan identifier is typed as a Date here.
	 */
	void invokeCostOfPoorQuality(String p_IncludeFailures,String p_NumberOfFailures,String p_Product,String p_ProcessFlow,Date p_PlanId,Date p_StartDate,String p_ShippingLocation);
	/**
	 * Dates are Strings here, unlike the Date arguments to the invoke call.
	 */
	List getPoorQualityCostPartWise(String p_Product,String p_ProcessFlow,String p_StartDate,String p_EndDate,String p_ShippingLocation,String p_CurrencyCode);
	/**
	 * Same as the part-wise query, keyed by sales order number instead of product.
	 */
	List getPoorQualityCostOrderWise(String p_SalesOrderNumer,String p_ProcessFlow,String p_StartDate,String p_EndDate,String p_ShippingLocation,String p_CurrencyCode);
}
