package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

/**
 * Poor-quality-cost lookups, grouped either by part or by order.
 */
public interface IPoorQualityCostDao
{
	public String selectObjectId(String partNumber, String operationNumber);

	/**
	 * Dates are passed as strings, so callers must format them before the call.
	 */
	public List selectPoorQualityCostPartWise(String operationNumber, String toDate, String fromDate, String partNumber, String language,
			String lineNumber);
	
	public List selectPoorQualityCostOrderWise(String operationNumber, String toDate, String fromDate, String partNumber, String language,
			String lineNumber);
	
}
