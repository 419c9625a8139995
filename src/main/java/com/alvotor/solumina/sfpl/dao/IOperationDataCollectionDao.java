/*
 * Declares data-collection queries and updates for plan and order operations. These cover new ids
 * and maximum display line numbers, orientation flags, order data-collection listings, and
 * alteration and history lookups by CDC number and language. Collection results are raw List or
 * Map values, and numeric maxima come back boxed as Integer or Double.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

public interface IOperationDataCollectionDao {

	String selectDataCollectionId();

	/**
	 * Returns a boxed Integer, while the next two maxima return Double. Any of them can be null,
	 * so unboxing needs a check, and the Double type can hold non-integer line numbers.
	 */
	Integer selectMaxOfdDisplayLineNo(String site, Number updateNumber,
			Number updateNow, Number updateNextNumber,
			String nextLanguageType,
			Number operationKey);

	Double selectMaxDisplayLineNo(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber,
			String referenceId, Number dropDisplayLineNo);

	Double selectMaxDisplayLineNumber(String site, Number sequenceNumber,
			Number updateNumber, Number operationKey,
			String oName, Number nextSequenceNumber);

	boolean selectExistRefOperText(String referenceId,
			String planId, Number operationKey, Number operationUpdateNumber);

	int updateSuspectedDataCollectionsToInsertedOrUpdated(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber);

	Map selectStdDatColFlags(String standardDataCollectionId);

	boolean selectIsOrientationDifferent(String site, Number planKey, Number updateNumber, Number operationKey, String stepNumber, String dataCollectionNumber, String orientationFlag, String dataCollectionType, String languageId);

	String selectOrientationFlag(String site, Number updateNumber, Number operationKey, Number nextUpdateNumber,
			String reuseLevel);

	/**
	 * planRevisionNumber precedes planRevisionKey, and both are Numbers, so a swap compiles.
	 */
	int updateOrientationFlag(String site, Number planRevisionNumber, Number planRevisionKey, Number operationKey, String orientationFlag);

	List getOrderOperationDC(String site, Number functions, Number operationKey, String orderData, String sourceType1, String contributionType);

	/**
	 * Same arguments as getOrderOperationDC, plus serviceProviderKey at the end.
	 */
	List getOrderOperationDCAltLog(String site, Number functions, Number operationKey, String orderData, String sourceType1, String contributionType, String serviceProviderKey);

	List selectDCAlterationHistory(String cdcNumber, String languageType);

	List selectDCHistory(String cdcNumber, String languageType, String oSourceType);

	List selectDCHistoryForGroupJob(String cdcNumber, String languageType, String objectName);

	List orderCDCInfoSelect(String site, String cdcNumber, String languageType, String objectName);

	Map selectStdDatColUom(String dataCollectionType);

	Integer selectBuyoffMaxDisplayLineNo(String site, Number planKey, Number updateNumber, Number operationKey,
			String stepNumber);


}
