package com.alvotor.solumina.sfrpt.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Discrepancy and start-date lookups for the U chart.
 */
public interface IUChartDao
{
	public Map selectDiscrepancyItem(String operationKey, Number discrepancyKey);
	
	public List selectDiscrepancyItemPartNumberChange(String operationKey, Number discrepancyKey);
	
	public String selectObjectId(String partNumber, String operationNumber);
	
	public List selectUChartStartDate(String textType, String textName);
	
	/**
	 * Takes a Date, while the matching select works with text type and name strings.
	 */
	public int updateUChartStartDate(Date updateDate, String language, String textType);
}
