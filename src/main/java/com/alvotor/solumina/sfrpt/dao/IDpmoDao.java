package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

/**
 * Queries behind the DPMO report: affected quantities, occurrence counts, defect details and the
 * sigma value.
 */
public interface IDpmoDao
{
	public Number selectTotalAffectedQuantity(String orderId, Number operationKey);
	
	public Number selectTotalOccurCount(String orderId, Number operationKey, Number stepKey);
	
	public List selectDiscrepancyDefectInformation(String orderId, Number operationKey);
	
	/**
	 * Takes the opportunities count and a DPMO value and returns the matching sigma figure.
	 */
	public Number selectSigma(Number dpmoHigh, Number dpmoLow);
	
	public List selectReportDpmoDetail(String locationId, String defectType);
	
	public List selectDpmoGraph(String locationId, String startDate, String endDate);
}
