/*
 * Declares the data-access contract for calculated data collections. Formula descriptions and
 * formula variables are stored per order, operation key, step key and data collection id, and most
 * are further keyed by a use range and an execution order. The insert, delete and unassign methods
 * return void, as do both formula-variable updates, while the other three updates return an int.
 * Several overloads drop useRange and executionOrder to leave a four-part key, or reorder the
 * parameters, so a caller must match the exact signature it means.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface ICDCVariableDao {
	/**
	 * The six-part key used here (order, operation key, step key, data collection id, useRange,
	 * executionOrder) is repeated by most methods below, always in that order unless a comment
	 * says otherwise.
	 */
	public boolean checkUseRangeAndExecutionOrderExists(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder);
	/**
	 * Overloaded below with a trailing alterationCount.
	 */
	public void insertOperationDataCollectionFormulaDescription(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder,String formula,String externalFlag, String alterationId);
	/**
	 * This overload adds a Number alterationCount after alterationId; otherwise it matches the
	 * insert above.
	 */
	public void insertOperationDataCollectionFormulaDescription(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder,String formula,String externalFlag, String alterationId, Number alterationCount);
	public String selectExternalFlag(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder);
	/**
	 * Also overloaded below without useRange and executionOrder, giving a coarser delete by
	 * data collection.
	 */
	public void deleteOperationDataCollectionFormulaVariable(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder);
	/**
	 * oldUseRange and oldExecutionOrder locate the row; useRange and executionOrder are written as
	 * its new key.
	 */
	public int updateOperationDataCollectionFormulaDescription(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder,String formula,String externalFlag, String oldUseRange, Number oldExecutionOrder,String alterationId);
	public boolean selectVariableInOrderExists(String orderId, String variableName);
	public boolean selectVariableInAssembly(String orderId, String variableName, String serialNumber, String lotNumber, String visibility);
	public void unassignOperationDataCollectionFormulaVariable(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder,String variableName,String visibility);
	public boolean selectDataCollectionFormulaVariableAlreadyExists(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String variableName);
	/**
	 * A four-key form of the delete above, without useRange and executionOrder.
	 */
	public void  deleteOperationDataCollectionFormulaVariable(String orderId,Number operationKey,Number stepKey,String dataCollectionId);
	/**
	 * This delete and the one below match the delete overloads for formula variables: a six-part
	 * key and a four-part key without useRange and executionOrder.
	 */
	public void deleteOperationDataCollectionFormulaDescription(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder);
	public void deleteOperationDataCollectionFormulaDescription(String orderId, Number operationKey,Number stepKey,String dataCollectionId);
	public boolean checkDataCollectionIsCDC(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String calculatedDataCollectionFlag);
	public Map selectDataCollectionInformationMap(String orderId, Number operationKey, Number stepKey,String dataCollectionId);
	public boolean selectCDCFormulaVaribleInFormulaExists(String orderId, Number operationKey, Number stepKey,String dataCollectionId,String variableName);
	/**
	 * This key has no stepKey, and it places variableName before useRange and executionOrder.
	 */
	public boolean selectDataCollectionFormulaVariableAlreadyAssigned(String orderId,Number operationKey,String dataCollectionId,String variableName,String useRange,Number executionOrder);
	public void insertDataCollectionFormulaVariable(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String useRange, Number executionOrder,String variableName,String visibility,String testValue, String format,String alterationId);
	/**
	 * This update has exactly the same parameters as insertDataCollectionFormulaVariable, so
	 * switching a call between insert and update needs no change to the arguments.
	 */
	public void updateDataCollectionFormulaVariable(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String useRange, Number executionOrder,String variableName,String visibility,String testValue,String format,String alterationId);
	/**
	 * Different key order, useRange and executionOrder first, plus oldUseRange and oldExecutionOrder. A call
	 * meant for the other overload that has the wrong types fails to compile rather than binding
	 * silently.
	 */
	public void updateDataCollectionFormulaVariable(String useRange,Number executionOrder,String orderId,Number operationKey,Number stepKey,String dataCollectionId,String oldUseRange,Number oldExecutionOrder);
	/**
	 * This method returns a typed Map<String, Object>, unlike the raw Map from
	 * selectDataCollectionInformationMap.
	 */
	public Map<String, Object> selectOrderOperationFormulaInfo(String orderId,Number operationKey,Number stepKey, String dataCollectionId, String useRange, Number executionOrder);
	public String selectCDCFormulaVariableTestValue(String orderId,Number operationKey, Number stepKey,String dataCollectionId,String useRange,Number executionOrder,String variableName);
	public List selectVariableList(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder);
	/**
	 * Here executionOrder is a String and comes before useRange, the reverse of the
	 * Number-then-String order used everywhere else in this interface.
	 */
	public List selectCDCUseRangesAndFormulas(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String executionOrder,String useRange);
	/**
	 * The six-part lookup returns a Number, so read it through intValue() or longValue() rather
	 * than casting to one boxed type.
	 */
	public Number selectCDCFormulaDescription(String orderId,Number operationKey, Number stepKey,String dataCollectionId,String useRange,Number executionOrder);
	public List selectOrderCDC(String orderId);
	public String selectdataCollectionUom(String orderId,String variableName,String packageId);
	public int updateOperationDataCollection(String orderId, Number operationKey,Number stepKey,String dataCollectionId,String variableName,String visibility);
	public Map selectDataCollectionTypeByDataCollectionId(String orderId,Number operationKey,Number stepKey,String dataCollectionId);
	public List selectCDCFormulaVariableValueList(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String useRange,Number executionOrder);
	/**
	 * The serial numbers are a List here, while the per-unit variant below takes a single serialId
	 * and lotId.
	 */
	public List selectVariableValue(String orderId, String variableName, String visibility, List serialNumberList);
	public List selectVariableValueForUnit(String orderId, String variableName, String visibility, String serialId, String lotId);
	public List selectDataCollectionInformation(String orderId,String variableName, String visibility);
	public Map selectSerialOperationDataCollectionInformation(String orderId,  Number operationKey, Number stepKey,String serialId, String lotId, String dataCollectionId);
	public Map selectOrderInformation(String orderId);
	/**
	 * The third argument is a single String named list, so any list of values must be joined into
	 * one String by the caller.
	 */
	public Number selectAffectedQuantityInformation(String orderId, String dataCollectionId, String list);
	public Number selectAffectedLotQuantityInformation(String orderId);
	public String selectOrderPackageId(String orderId);
	public List selectOrderVariableList(String orderId);
	public List selectPackageOrderList(String packageId);
	/**
	 * serialNumbers binds as one value and filters only when effectivity is "SERIAL".
	 */
	public String selectDataCollectionValues(String orderId,Number operationKey,Number stepKey,String dataCollectionId,String effectivity,String serialNumbers);
	public boolean selectVariableExistsInPackage(String orderId, String variableName, String visibility);
	/**
	 * The plan is identified by its id and three Number levels (version, revision, alteration),
	 * followed by a package id.
	 */
	public List selectPlanVariablesExistsInWidPackage(String planId, Number planVersion,Number planRevision,Number planAlteration,String packageId);
	/**
	 * The digit count is a Number, written for the single data collection named by the four-part
	 * key.
	 */
	public int updateOperationDataCollectionDecimalDigit(String orderId,Number operationKey,Number stepKey,String dataCollectionId,Number numberDecimalDigits);
	/**
	 * Returns whether the order depends on dependentOrderId for the variable under the given
	 * visibility.
	 */
	public boolean selectIsOrderDependent(String orderId,  String dependentOrderId, String variableName, String visibility);
	
	/**
	 * This method uses the same six-part key under the shorter names operKey, stepKey and
	 * datColId. The lookup variant below drops useRange and executionOrder.
	 */
	public List selectCDCVariable(String orderId,Number operKey,Number stepKey,String datColId,String useRange, Number executionOrder);
	public List selectCDCVariableForLookUp(String orderId, Number operKey, Number stepKey, String datColId);
	public List<Map<String, Object>> selectOrderCDCFormulaInfo(String orderId,Number operKey,Number stepKey, String datColId);
	public String selectOrderLotNumber(String orderId);
	/**
	 * This lookup is keyed by data collection id and group job number, not by order, and a
	 * skipFlag String is passed through.
	 */
	public List selectCDCGroupJobInfo(String dataCollectionId, String groupJobNo, String skipFlag);
}
