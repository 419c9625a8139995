/*
 * Implements ISap with two empty methods, so deleting an order's messages or creating a sales
 * order from the given fields does nothing.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISap;

public class SapImpl implements ISap
{
	public void deleteMessages(String orderId)
	{
	}

	public void createSalesOrder(String salesOrder, String engineType, String engineModel, String moduleCode,
			String activityNumber, String subActivityNumber, String customer, String customerDescription,
			String workScope, String serialNumber, String workLocation, String confirmNumber)
	{
	}
}
