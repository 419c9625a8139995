package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

/**
 * Queries behind the DPMO report: affected quantities, occurrence counts, defect details and the
 * sigma value.
 */
public interface IDpmoDao
{
	public Number selectTotalAffectedQuantity(String objectId, Number number);
	
	public Number selectTotalOccurCount(String objectId, Number number1, Number number2);
	
	public List selectDiscrepancyDefectInformation(String operationNumber, Number affectedQuantity);
	
	/**
	 * Takes the opportunities count and a DPMO value and returns the matching sigma figure.
	 */
	public Number selectSigma(Number opportunities, Number dpmo);
	
	public List selectReportDpmoDetail(String objectId, String orderNumber);
	
	public List selectDpmoGraph(String operationNumbers, String partNumbers, String dateFrom);
}
