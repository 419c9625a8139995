/*
 * Declares data access for data collection reporting. It reads stored data points and a
 * collection's type and limit information, deletes and inserts computed specification rows, and
 * writes limits, flags and rule results back. Most methods are keyed by the standard data
 * collection id. Results come back as raw List or Map values, so callers depend on the row shapes
 * the implementation builds. The interface itself imposes no order of calls.
 */
package com.alvotor.solumina.sfrpt.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDataCollectionDao
{
	public List selectSerialOperationDataCollectionAndOperationDataCollection(String stdDataCollectionId, Date dataCollectionStartDate);

	public List selectDataCollectionSpecificationData(String stdDataCollectionId, String userName);

	public Map selectDataCollectionTypeInformation(String stdDataCollectionId);

	/**
	 * Takes no collection id, so the subgroup size is the only argument that selects the returned
	 * map.
	 */
	public Map selectConstantControlLimitsInformation(Number decimalPointSubGroupSize);

	public int deleteSerialOperationDataCollectionSpecificationData(String stdDataCollectionId, String userName);

	public int deleteDataCollectionSpecificationData(String stdDataCollectionId, String userName);

	/**
	 * Count counterpart of the List select above; it takes the same collection id but no start
	 * date.
	 */
	public int selectSerialOperationDataCollectionAndOperationDataCollectionCount(String stdDataCollectionId);

	/**
	 * Overload that passes only the collection id and no limit values, unlike the nine-argument
	 * version.
	 */
	public int updateDataCollectionType(String stdDataCollectionId);

	/**
	 * All limits are Numbers; the String stdDataCollectionId selects the data collection type to
	 * update.
	 */
	public int updateDataCollectionType(Number standardDeviation, Number uclr, Number lclr, Number ucl, Number lcl, Number cpl, Number cpu, Number cpk, String stdDataCollectionId);

	/**
	 * The id sits between the two String flags, so swapping the new flag with fromInitilizeFlag
	 * still compiles but reverses their meaning.
	 */
	public int updateInitializeFlag(String initilizeFlag, String stdDataCollectionId, String fromInitilizeFlag);

	public void insertDataCollectionSpecificationData(String stdDataCollectionId, Number xBarDataPoint, Number rBarDataPoint, Number decimalPointSubGroupSize, String outLierFlag, String userName);

	/**
	 * Uses dataCollectionId rather than stdDataCollectionId. Its many adjacent Number and String
	 * parameters mean the compiler cannot catch arguments passed in the wrong order.
	 */
	public void insertSerialOperationDataCollectionSpecificationData(Number dataPointNumber, Number dataPoint, String dataCollectionId, String serialId, String orderId,
		Number operationKey, String userName, String lotId, Number stepKey);

	public int updateWesternElectricRule(Number westernElectricRule, String stdDataCollectionId, Number barDataPoint, Number dataPointSubGroupSize, String userName, String reportType);
}
