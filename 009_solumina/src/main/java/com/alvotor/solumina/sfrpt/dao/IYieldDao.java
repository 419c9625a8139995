package com.alvotor.solumina.sfrpt.dao;

import java.util.List;

/**
 * Yield report queries; all filters, including dates, are passed as strings.
 */
public interface IYieldDao
{
	public List selectYieldTotals(String startDate, String reportType, String operationNumber, String partNumber, String language);

	public List selectTestOperation(String objectId, String operationNumber, String partNumber, String language);

	/**
	 * Include and exclude ids are passed as plain strings, so callers must build them in the form
	 * the query expects.
	 */
	public List selectTestCategory(String startDate, String operationNumber, String partNumber, String language, String reportType, String reportDescription, String includeId, String excludeId);
}
