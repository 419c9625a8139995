/*
 * Declares single-value and single-row lookups keyed by a standard data collection id, plus an
 * object id found by report type and graph description.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.Map;

public interface IOrderDao
{
	public Map selectDataCollectionTypeInformation(String stdDataCollectionId);

	public Map selectMaximumAndMinimumRbarDatapoint(String stdDataCollectionId);

	public Map selectMaximumAndMinimumXbarDatapoint(String stdDataCollectionId);

	public String selectObjectId(String reportType, String reportGraphDescription);

	public String selectSpcFlag(String stdDataCollectionId);
}
