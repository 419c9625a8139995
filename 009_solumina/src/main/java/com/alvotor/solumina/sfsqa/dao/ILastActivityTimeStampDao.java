package com.alvotor.solumina.sfsqa.dao;

/**
 * Touches last-activity timestamps. Both methods return void, so the caller cannot see a row
 * count.
 */
public interface ILastActivityTimeStampDao {

	
	/**
	 * Update inspection Order Last Activity time stamp based on inspection Order Id
	 * @param inspectionOrderId
	 */
	void updateInspectionOrderLastActivityTime(String inspectionOrderId);

	/**
	 * Update discrepancy Item Last Activity time stamp based on discId and revision
	 * @param discId
	 * @param revision
	 */
	void updateDiscrepancyItemLastActivityTime(String discId, Number revision);
}
