/*
 * Declares u-chart support lookups: discrepancy item details and part-number changes, the object
 * id for a report level and graph, and reading and setting the u-chart start date per part number
 * and change.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IUChartDao
{
	public Map selectDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber);
	
	public List selectDiscrepancyItemPartNumberChange(String discrepancyId, Number discrepancyLineNumber);
	
	public String selectObjectId(String reportLevel, String graphDescription);
	
	public List selectUChartStartDate(String partNumber, String partChange);
	
	/**
	 * Writes the start date that the u-chart package queries take as their lower time bound.
	 */
	public int updateUChartStartDate(Date uChartStartDate, String partNumber, String partChange);
}
