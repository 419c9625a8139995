/*
 * Implements both launchManufacturing overloads of IManufacturing as calls that return without any
 * effect.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IManufacturing;

public class ManufacturingImpl implements IManufacturing
{
	public void launchManufacturing(String orderId)
	{
	}

	public void launchManufacturing(String orderId, String mode)
	{
	}
}
