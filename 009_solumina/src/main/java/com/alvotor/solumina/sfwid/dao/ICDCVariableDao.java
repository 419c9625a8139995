package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data-access contract for CDC formula variables on data collections.
 */
public interface ICDCVariableDao {
	public boolean checkUseRangeAndExecutionOrderExists(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder);
	/**
	 * Overloaded below. Passing null decimalDigits requires a typed Number to choose the longer
	 * form.
	 */
	public void insertOperationDataCollectionFormulaDescription(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder,String formula,String description, String uom);
	public void insertOperationDataCollectionFormulaDescription(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder,String formula,String description, String uom, Number decimalDigits);
	public String selectExternalFlag(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder);
	/**
	 * Also overloaded below without serialNumber and executionOrder, giving a coarser delete by
	 * data collection.
	 */
	public void deleteOperationDataCollectionFormulaVariable(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder);
	/**
	 * The trailing Number argument named number sits before userId and is not described by its
	 * name.
	 */
	public int updateOperationDataCollectionFormulaDescription(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder,String formula,String description, String uom, Number number,String userId);
	public boolean selectVariableInOrderExists(String orderNumber, String valVariable);
	public boolean selectVariableInAssembly(String orderNumber, String valVariable, String assyOrderNumber, String serialNumber, String partNumber);
	public void unassignOperationDataCollectionFormulaVariable(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder,String variable,String userId);
	public boolean selectDataCollectionFormulaVariableAlreadyExists(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber);
	/**
	 * A four-key form of the delete above, without serial and execution order.
	 */
	public void  deleteOperationDataCollectionFormulaVariable(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId);
	public void deleteOperationDataCollectionFormulaDescription(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder);
	/**
	 * Four-key form of deleteOperationDataCollectionFormulaDescription, matching the variable
	 * delete above.
	 */
	public void deleteOperationDataCollectionFormulaDescription(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId);
	public boolean checkDataCollectionIsCDC(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber);
	public Map selectDataCollectionInformationMap(String orderNumber, Number operationNumber, Number stepNumber,String dataCollectionId);
	public boolean selectCDCFormulaVaribleInFormulaExists(String orderNumber, Number operationNumber, Number stepNumber,String dataCollectionId,String variable);
	/**
	 * Takes no step number, unlike the sibling existence check on the same variable keys.
	 */
	public boolean selectDataCollectionFormulaVariableAlreadyAssigned(String orderNumber,Number operationNumber,String dataCollectionId,String serialNumber,String variableName,Number executionOrder);
	/**
	 * The insert and the first update share an identical parameter list. Only the method name
	 * selects the operation.
	 */
	public void insertDataCollectionFormulaVariable(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber, Number executionOrder,String variable,String userId,String externalFlag, String DCLVar,String subPoint);
	public void updateDataCollectionFormulaVariable(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber, Number executionOrder,String variable,String userId,String externalFlag,String DCLVar,String subPoint);
	/**
	 * Different key order, variable before stepNumber, plus valVariable and lineNumber. A call
	 * meant for the other overload that has the wrong types fails to compile rather than binding
	 * silently.
	 */
	public void updateDataCollectionFormulaVariable(String orderNumber,Number operationNumber,String variable,Number stepNumber,Number executionOrder,String serialNumber,String valVariable,Number lineNumber);
	public Map<String, Object> selectOrderOperationFormulaInfo(String orderNumber,Number operationNumber,Number stepNumber, String dataCollectionId, String serialNumber, Number executionOrder);
	public String selectCDCFormulaVariableTestValue(String orderNumber,Number operationNumber, Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder,String variable);
	public List selectVariableList(String orderNumber,Number operationNumber,Number stepNumber,String variable,String serialNumber,Number executionOrder);
	public List selectCDCUseRangesAndFormulas(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,String fromRange);
	public Number selectCDCFormulaDescription(String orderNumber,Number operationNumber, Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder);
	public List selectOrderCDC(String orderNumber);
	public String selectdataCollectionUom(String orderNumber,String serialNumber,String desc);
	public int updateOperationDataCollection(String orderNumber, Number operationNumber,Number stepNumber,String dataCollectionId,String newIndicator,String userId);
	public Map selectDataCollectionTypeByDataCollectionId(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId);
	public List selectCDCFormulaVariableValueList(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,Number executionOrder);
	/**
	 * The lot number is a List here, while the per-unit variant below takes a single String lot
	 * and a part number.
	 */
	public List selectVariableValue(String orderNumber, String assyOrderNumber, String serialNumber, List lotNumber);
	public List selectVariableValueForUnit(String orderNumber, String assyOrderNumber, String serialNumber, String lotNumber, String partNumber);
	public List selectDataCollectionInformation(String orderNumber,String serialNumber, String dataCollectionUse);
	public Map selectSerialOperationDataCollectionInformation(String orderNumber,  Number operationNumber, Number stepNumber,String dataCollectionId, String serialNumber, String dataCollectionUse);
	public Map selectOrderInformation(String orderNumber);
	public Number selectAffectedQuantityInformation(String orderNumber, String serialNumber, String desc);
	public Number selectAffectedLotQuantityInformation(String orderNumber);
	public String selectOrderPackageId(String orderNumber);
	public List selectOrderVariableList(String orderNumber);
	public List selectPackageOrderList(String packageId);
	/**
	 * DCLVar is capitalised and passed as is. It names the variable to read.
	 */
	public String selectDataCollectionValues(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,String serialNumber,String DCLVar);
	public boolean selectVariableExistsInPackage(String orderNumber, String packageId, String assyOrderNumber);
	public List selectPlanVariablesExistsInWidPackage(String planId, Number operationNumber,Number stepNumber,Number executionOrder,String dataCollectionUse);
	public int updateOperationDataCollectionDecimalDigit(String orderNumber,Number operationNumber,Number stepNumber,String dataCollectionId,Number decimalDigit);
	/**
	 * Returns a boolean keyed by order, serial, plan and lot together.
	 */
	public boolean selectIsOrderDependent(String orderNumber,  String serialNumber, String planId, String lotNumber);
	
	public List selectCDCVariable(String orderNumber,Number operationNumber,Number stepNumber,String recString,String serialNumber, Number executionOrder);
	public List selectCDCVariableForLookUp(String orderNumber, Number operationNumber, Number stepNumber, String desc);
	public List<Map<String, Object>> selectOrderCDCFormulaInfo(String orderNumber,Number operationNumber,Number stepNumber, String dataCollectionId);
	public String selectOrderLotNumber(String assyOrderNumber);
	public List selectCDCGroupJobInfo(String orderNumber, String planId, String lotNumber);
}
