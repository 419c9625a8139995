/*
 * Declares the persistence operations for calculated data collection variables and their step
 * formulas, with no state or bodies of its own. Global variables are keyed by variableName and
 * visibility. Formula description rows and formula variable rows are keyed by plan id, operation
 * key, step key, step update number, data collection id, use range and execute order. Other
 * lookups key a plan by id, version, revision and alterations.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 The data access interface for data collection variables. 
 */
public interface ICDCVariableDao {
	
	/**
	 * Same variableName and visibility pair that the insert, update, delete, constant and obsolete
	 * methods take.
	 */
	boolean selectVariableExists(String variableName, String visibility);
	
	/**
	 * Takes constantFlag, which neither update overload accepts.
	 */
	void insertDataCollectionVariable(String variableName, String visibility, String format, String constantValue, String constantFlag, String obsoleteRecordFlag);

	boolean selectConstantReferenceExists(String variableName, String visibility);

	/**
	 * The two updateDataCollectionVariable overloads differ by argument count, and their String
	 * parameters are easy to swap.
	 */
	int updateDataCollectionVariable(String variableName, String visibility,	String format, String constantValue, String obsoleteRecordFlag);

	/**
	 * Beyond the key it takes only obsoleteRecordFlag, leaving format and constantValue out.
	 */
	int updateDataCollectionVariable(String variableName, String visibility, String obsoleteRecordFlag);

	/**
	 * Unlike the other selects, it takes a whole where clause as one String rather than key
	 * fields, and returns a raw List.
	 */
	List DCVariableSelect(String sqlWhereClause);
	
	/**
	 * Takes the same name and visibility key as the insert.
	 */
	void deleteDataCollectionVariable( String variableName, String visibility);

	/**
	 * Writes the formula text and externalFlag under the seven-part step formula key.
	 */
	void insertStepDataCollectionFormulaDescription(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange,Number executeOrder, String formula, String externalFlag);

	/**
	 * Adds variableName, visibility, testValue and format to the same seven-part key used for the
	 * description row.
	 */
	void insertStepDataCollectionFormulaVariable(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange,Number executeOrder, String variableName, String visibility, String testValue, String format);

	/**
	 * Both formula deletes pick rows by the step keys, datColId, useRange and executeOrder.
	 */
	void deleteStepDataCollectionFormulaDescription(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder);

	/**
	 * Takes no variableName, so it is not limited to one variable the way unassign is.
	 */
	void deleteStepDataCollectionFormulaVariable(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder);

	/**
	 * oldUseRange and oldExecuteOrder find the row; newUseRange and newExecuteOrder replace them.
	 */
	int updateStepDataCollectionFormulaDescription(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String newUseRange,
			Number newExecuteOrder, String formula, String externalFlag, String oldUseRange, Number oldExecuteOrder);

	/**
	 * executeOrder is the last parameter here, as it is in the insert and delete methods.
	 */
	boolean checkUseRangeAndExecutionOrderExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo,String datColId, String useRange, Number executeOrder	);

	String selectUomFormat(String uom);

	/**
	 * The eight-argument overload adds useRange and executeOrder to the six-argument one further
	 * down.
	 */
	boolean selectDataCollectionFormulaVariableAlreadyExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder, String variableName);

	/**
	 * Unlike the eight-argument exists check, it also takes visibility.
	 */
	void unassignStepDataCollectionFormulaVariable( String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder, String variableName, String visibility);

	Map selectConstantValueAndFormat(String variableName, String visibility);

	/**
	 * Takes the same eight keys as the eight-argument exists check.
	 */
	String selectCDCFormulaVariableTestValue(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder, String variableName);

	/**
	 * Keyed by step and datColId only, with no useRange or executeOrder.
	 */
	int updateStepDataCollection(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String variableName, String visibility	);

	/**
	 * Identifies the plan by version, revision and alterations instead of operation and step keys.
	 */
	boolean selectVariableInPlanExists(String planId, Number planVersion, Number planRevision, Number planAlterations, String variableName);

	/**
	 * executeOrder comes before useRange here and is a String, which reverses the order and type
	 * used by the other formula methods.
	 */
	List selectCDCUseRangesAndFormulas(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String executeOrder, String useRange	);

	boolean selectCDCFormulaVaribleInFormulaExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String variableName);

	/**
	 * Adds queueType to the four plan identifiers.
	 */
	List selectPlanCDC(String planId, Number planVersion, Number planRevision,	Number planAlterations,String queueType	);

	/**
	 * The six-argument overload, with no useRange or executeOrder.
	 */
	boolean selectDataCollectionFormulaVariableAlreadyExists(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String variableName	);

	/**
	 * Takes the same seven keys as the formula description insert.
	 */
	String selectExternalFlag(String planId,Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder	);

	List selectVariableList(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder	);

	Map<String, Object> selectPlanOperationFormulaInfo(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder);

	/**
	 * Uses the plan-version key, as selectVariableInPlanExists does.
	 */
	String selectDataCollectionType(String planId, Number planVersion, Number planRevision, Number planAlterations, String variableName	);

	/**
	 * Same keys as the other step methods, only under longer parameter names.
	 */
	String selectBlockId(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId);

	/**
	 * Takes the name and visibility key, like isVariableObsolete.
	 */
	boolean checkVariableIsConstant(String variableName, String visibility);

	String selectDataCollectionUom(String planId, String variableName);

	/**
	 * The eleven-argument update sets testValue and format of one variable of the formula.
	 */
	int updateStepDataCollectionFormulaVariable(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId, String useRange, Number executeOrder,
			String variableName, String visibility, String testValue, String format);

	/**
	 * Moves every variable row of the formula from oldUseRange and oldExecuteOrder to useRange and
	 * executeOrder.
	 */
	int updateStepDataCollectionFormulaVariable(String useRange, Number executeOrder,	String planId, Number operKey, Number stepKey, Number stepUpdtNo,	String datColId, String oldUseRange, Number oldExecuteOrder);

	boolean isVariableObsolete(String variableName, String visibility);

	/**
	 * calculatedDataCollectionFlag is passed in by the caller.
	 */
	boolean checkDataCollectionIsCDC(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String calculatedDataCollectionFlag	);

	/**
	 * The plan version, revision and alterations come after the step keys here, unlike
	 * selectPlanCDC, which puts them right after planId.
	 */
	Map selectDataCollectionInformationMapInPlan(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, Number planVersion,Number planRevision, Number planAlterations	);

	/**
	 * Pairs with selectNumberDecimalDigits, which takes the same step keys without a value.
	 */
	int updateStepDataCollectionDecimalDigit(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId,	Number numberDecimalDigits);

	Map selectNumberDecimalDigits(String planId,Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId	);

	/**
	 * Its last parameter is named executionOrder but sits in the same place as executeOrder
	 * elsewhere.
	 */
	List selectCDCVariable(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId, String useRange, Number executionOrder	);

	/**
	 * Drops useRange and executionOrder from selectCDCVariable's keys.
	 */
	List selectCDCVariableForLookUp(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId	);

	/**
	 * Declares generic element types, while most other selects return raw List or Map.
	 */
	List<Map<String, Object>> selectPlanCDCFormulaInfo(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId);

	/**
	 * Overload of the two-argument selectDataCollectionUom that looks the unit up by plan keys
	 * instead of by variable.
	 */
	String selectDataCollectionUom(String planId, Number operKey, Number stepKey, Number stepUpdtNo, String datColId);

	/**
	 * Takes no datColId, only the plan id and the step keys.
	 */
	List selectStandardOperationInformationUsingStepInfo(String planId, Number operKey, Number stepKey, Number stepUpdtNo	);
}
