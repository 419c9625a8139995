/*
 * Declares yield queries: totals per test type, location and program, plus test operations and
 * test categories over a String date range.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

public interface IYieldDao
{
	/**
	 * Its date parameters are named adjusted, unlike the start and end dates of the other two
	 * queries.
	 */
	public List selectYieldTotals(String testType, String locationId, String program, String adjustedStartDate, String adjustedEndDate);

	public List selectTestOperation(String testType, String locationId, String startDate, String endDate);

	/**
	 * Takes both workLocation and locationId, plus list strings for program, model and work
	 * center.
	 */
	public List selectTestCategory(String testType, String workLocation, String programList, String modelList, String workCenterList, String startDate, String endDate, String locationId);
}
