/*
 * Accepts a SAP order's sales order, engine, activity, customer, work scope, serial, location and
 * confirmation values for IIni, and does nothing with them.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.IIni;

public class IniImpl implements IIni
{
	public void insertSapOrder(String salesOrder, String engineType, String engineModel, String moduleCode, String activityNumber, String subActivityNumber, String customer, String customerDescription, String workScope, String serialNumber, String workLocation, String confirmNumber)
	{
	}
}
