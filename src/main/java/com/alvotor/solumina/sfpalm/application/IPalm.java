package com.alvotor.solumina.sfpalm.application;

/**
 * Service of the handheld (Palm) client: takes its uploads of execution data, drops the ones not
 * yet processed, and serves parameter lookups and data collection range checks.
 */
public interface IPalm {

	/**
	 * Takes one uploaded record of the handheld; calledFrom names the calling function.
	 */
	void synchronizeUpload(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String type, String typeId, String discrepancyDescription, String value, String status, String status2,
			String calledFrom);

	/**
	 * Takes one uploaded record of the handheld.
	 */
	void synchronizeUpload(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String type, String typeId, String discrepancyDescription, String value, String status, String status2);

	/**
	 * Removes the uploaded records of that step and lot or serial that were not processed.
	 */
	void deleteUnprocessed(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String typeId);

	/**
	 * The parameter string for the given part, location, certification and collection.
	 */
	String getParameters(String partNumber, String partChange, String workLocation, String workDepartment,
			String workCenter, String certification, String buyoffType, String status, String dataCollectionType,
			String dataCollectionTitle, String value, String type);

	/**
	 * Checks a collected value against its limits; returns the outcome of the check.
	 */
	String validateDataCollectionValueRange(String value, String calledFrom, Number upperLimit, Number lowerLimit,
			String calculatedFlag);
}
