/*
 * Declares lookups for defects-per-million reporting: affected quantities, occurrence counts and
 * defect details per order operation, a sigma value for a DPMO range, and detail and graph rows by
 * location.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

public interface IDpmoDao
{
	public Number selectTotalAffectedQuantity(String orderId, Number operationKey);
	
	/**
	 * Unlike the affected-quantity lookup, this one also narrows by stepKey.
	 */
	public Number selectTotalOccurCount(String orderId, Number operationKey, Number stepKey);
	
	public List selectDiscrepancyDefectInformation(String orderId, Number operationKey);
	
	/**
	 * Returns the sigma figure whose DPMO range covers dpmoHigh and dpmoLow.
	 */
	public Number selectSigma(Number dpmoHigh, Number dpmoLow);
	
	public List selectReportDpmoDetail(String locationId, String defectType);
	
	public List selectDpmoGraph(String locationId, String startDate, String endDate);
}
