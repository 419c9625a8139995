/*
 * Declares an order and operation listing, an object id lookup, and sigma graph rows by location
 * and a String date range.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

public interface ISigmaDpmoDao
{
	public List selectOrderAndOperationInformation();

	public String selectObjectId(String reportType, String reportGraphDescription);

	public List selectSigmaGraph(String locationId, String startDate, String endDate);

}
