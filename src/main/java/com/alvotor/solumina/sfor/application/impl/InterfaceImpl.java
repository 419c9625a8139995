/*
 * Implements the order interface as no-op calls: the two creation methods return without reading
 * their arguments, and sales order validation returns null for any input.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IInterface;

/**
 * Order interface operations.
 */
public class InterfaceImpl implements IInterface
{
	/**
	 * Returns at once; none of the twelve arguments is read, so nulls raise no error.
	 */
	public void createOverhaulOrder(String salesOrder, String engineType, String engineModel, String moduleCode, String activityNumber, String subActivityNumber, String customer, String customerDescription, String workScope, String serialNumber, String workLocation, String confirmNumber)
	{
	}
	
	public void createOrder(String salesOrder)
	{
	}
	
	/**
	 * Always returns null, whatever the inputs.
	 */
	public String validateSalesOrder(String engineType, String engineModel, String moduleCode, String activityNumber, String subActivityNumber, String workScope, String workLocation)
	{
		return null;
	}
}
