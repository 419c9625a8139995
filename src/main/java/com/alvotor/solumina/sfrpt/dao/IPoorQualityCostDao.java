/*
 * Declares the object id lookup and two poor-quality-cost queries that return List rows grouped by
 * part or by order, filtered by location, program, project and a date range passed as Strings.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

public interface IPoorQualityCostDao
{
	public String selectObjectId(String reportType, String reportGraphDescription);

	public List selectPoorQualityCostPartWise(String locationId, String programList, String projectList, String partNoList, String startDate,
			String endDate);
	
	/**
	 * Takes a single partNo where the part-wise query takes partNoList.
	 */
	public List selectPoorQualityCostOrderWise(String locationId, String programList, String projectList, String partNo, String startDate,
			String endDate);
	
}
