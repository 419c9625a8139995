package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for CDC variables, formulas and the side panel that edits them.
 */
public interface ICDCVariable {

	/**
	 * Creates a variable with the given visibility. It is a constant when both format and
	 * constantValue are given.
	 */
	public void insertCDCVariable(String variableName, String visibility, String format, String constantValue);

	/**
	 * Like insert, but it also sets obsoleteRecordFlag.
	 */
	public void updateCDCVariable(String variableName, String visibility, String format, String constantValue, String obsoleteRecordFlag);

	/**
	 * The method name starts with an upper-case letter, so callers must match it exactly.
	 */
	public List DCVariableSelect(String whereClause);

	/**
	 * Removes the variable of the given name and visibility; a variable still in use is marked
	 * obsolete instead.
	 */
	public void deleteCDCVariable(String variableName, String visibility);

	/**
	 * Returns side note text.
	 */
	public String sideNote(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String blockId, String operNo, String stepNo);

	/**
	 * Adds dataCollectionUom and stdDataCollectionId.
	 */
	public String sideNote(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String blockId, String operNo, String stepNo, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Adds the scope plan's id, version, revision and alterations.
	 */
	public String sideNote(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String blockId, String operNo, String stepNo, String dataCollectionUom, String stdDataCollectionId, String scopePlanId, Number scopePlanVersion, Number scopePlanRevision, Number scopePlanAlterations);

	/**
	 * Read-only variant, taking lsl and targetValue as Numbers.
	 */
	public String sideNoteRO(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Inserts a formula for a plan version, revision and alteration, located by operation key, step
	 * key and step update number.
	 */
	public void insertCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds dataCollectionUom and stdDataCollectionId.
	 */
	public void insertCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Same locating keys as insertCDCFormula, but without formula and externalFlag.
	 */
	public void deleteCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds dataCollectionUom and stdDataCollectionId.
	 */
	public void deleteCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Adds oldUseRange and oldExecutionOrder compared with insert.
	 */
	public void updateCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange, Number oldExecutionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds dataCollectionUom and stdDataCollectionId.
	 */
	public void updateCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange, Number oldExecutionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Assigns a variable to the formula; testValue must match format.
	 */
	public void assignCDCFormulaVariable(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String testValue, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String format);

	/**
	 * Unassigns a variable from the formula of a data collection, addressed by use range and
	 * execution order.
	 */
	public void unassignCDCFormulaVariable(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Runs a range test for a data collection's formula.
	 */
	public void testCDCFormulaUseRange(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula);

	/**
	 * Defines a formula variable from the source data collection given by the from arguments;
	 * testValue must match format.
	 */
	public void defineCDCFormulaVariable(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String fromPlanId, Number fromOperationKey, Number fromStepKey, Number fromStepUpdateNumber, String fromDataCollectionId, Number fromNumberDecimalDigits, String fromDataCollectionType, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String variableName, String visibility, String testValue, String fromPartNo, String fromPartChange, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String format);

	/**
	 * Formula test counterpart of testCDCFormulaUseRange, with the same arguments.
	 */
	public void testCDCFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula);

	/**
	 * Returns true or false for a variable name check.
	 */
	public boolean checkVariableName(String variableName);

	/**
	 * Combined range and formula test with no result returned.
	 */
	public void testCDCUseRangeAndFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType);

	/**
	 * Adds executionOrder and useRange.
	 */
	public void testCDCUseRangeAndFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String executionOrder, String useRange);

	/**
	 * Returns a List of results. With testAllFormulas, every formula is tested whatever its use
	 * range gives.
	 */
	public List testCDCUseRangeAndFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, boolean testAllFormulas);

	/**
	 * Adds executionOrder and useRange to the List form.
	 */
	public List testCDCUseRangeAndFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, boolean testAllFormulas, String executionOrder, String useRange);

	/**
	 * Raises an error when the variable is already used in the data collection or already
	 * assigned to the formula given by useRange and executionOrder.
	 */
	public void checkVariableAlreadyExists(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName);

	/**
	 * Refreshes the side panel for the data collection.
	 */
	public void refreshSidePanel(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds dataCollectionUom and stdDataCollectionId.
	 */
	public void refreshSidePanel(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Updates a formula variable's testValue and format; testValue must match format.
	 */
	public void updateCDCFormulaVariable(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String testValue, String revisionStatus, String blockId, String operNo, String stepNo, String format);

	/**
	 * Raises an error when the variable of the given name and visibility is obsolete.
	 */
	public void checkVariableObsolete(String variableName, String visibility);

	/**
	 * useRange and executionOrder select the formula whose variables are returned.
	 */
	public List selectCDCVariable(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId, String useRange, Number executionOrder);

	/**
	 * Lookup form without useRange or executionOrder.
	 */
	public List selectCDCVariableForLookUp(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId);

	/**
	 * Returns the data collection's formula rows as maps, with the formula and use range in
	 * locale-specific form.
	 */
	public List<Map<String, Object>> selectPlanCDCInfoLocaleWise(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId);

	/**
	 * Writes the formatted value into the supplied map, not into a return value.
	 */
	public void formatValueToClientFormat(Map cdcValueMap, String format);
}
