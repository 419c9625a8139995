package com.alvotor.solumina.sfrpt.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Operations for reading, clearing and rewriting data-collection specification rows, types and
 * control limits.
 */
public interface IDataCollectionDao
{
	/**
	 * The second argument is a Date despite its name, so callers must pass a date value rather
	 * than a serial-number string.
	 */
	public List selectSerialOperationDataCollectionAndOperationDataCollection(String objectId, Date serialNumber);

	public List selectDataCollectionSpecificationData(String objectId, String operationNumber);

	public Map selectDataCollectionTypeInformation(String operationNumber);

	public Map selectConstantControlLimitsInformation(Number operationKey);

	/**
	 * The int result is returned to the caller for checking how many rows were affected.
	 */
	public int deleteSerialOperationDataCollectionSpecificationData(String objectId, String operationNumber);

	public int deleteDataCollectionSpecificationData(String objectId, String operationNumber);

	public int selectSerialOperationDataCollectionAndOperationDataCollectionCount(String objectId);

	public int updateDataCollectionType(String dataCollectionType);

	/**
	 * All limits are Numbers except the last, rbarLWL, which is a String, so callers must convert
	 * that one value separately.
	 */
	public int updateDataCollectionType(Number rbarUCL, Number xbarLCL, Number xbarUCL, Number sample, Number rbarLCL, Number xbarLWL, Number xbarUWL, Number rbarUWL, String rbarLWL);

	public int updateInitializeFlag(String defaultRuleFlag, String useDcSpcSpFlag, String dataCollectionType);

	public void insertDataCollectionSpecificationData(String objectId, Number number1, Number number2, Number number3, String text1, String text2);

	public void insertSerialOperationDataCollectionSpecificationData(Number operationKey, Number stepKey, String objectId, String dataId, String text,
		Number sampleSize, String ruleType, String ruleValue, Number revision);

	public int updateWesternElectricRule(Number sampleSize, String objectId, Number operationKey, Number revision, String ruleType, String ruleValue);
}
