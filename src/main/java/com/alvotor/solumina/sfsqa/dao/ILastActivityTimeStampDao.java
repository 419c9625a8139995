package com.alvotor.solumina.sfsqa.dao;

/**
 * Touches last-activity timestamps. Both methods return void, so the caller cannot see a row
 * count.
 */
public interface ILastActivityTimeStampDao {

	
	/**
	 * Update inspection Order Last Activity time stamp based on inspection Order Id
	 * @param inspOrderId
	 */
	void updateInspectionOrderLastActivityTime(String inspOrderId);

	/**
	 * Update discrepancy Item Last Activity time stamp based on discrepancyId and discrepancyLineNumber
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 */
	void updateDiscrepancyItemLastActivityTime(String discrepancyId, Number discrepancyLineNumber);
}
