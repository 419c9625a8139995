package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for CDC variables, formulas and the side panel that edits them.
 */
public interface ICDCVariable {

	/**
	 * Creates a variable for a site with notes.
	 */
	public void insertCDCVariable(String variableName, String visibility, String format, String constantValue);

	/**
	 * Like insert, but it also records change notes.
	 */
	public void updateCDCVariable(String variableName, String visibility, String format, String constantValue, String obsoleteRecordFlag);

	/**
	 * The method name starts with an upper-case letter, so callers must match it exactly.
	 */
	public List DCVariableSelect(String whereClause);

	/**
	 * Removes a CP variable under the given reference.
	 */
	public void deleteCDCVariable(String variableName, String visibility);

	/**
	 * Returns side note text. It receives an error number and an error file name among its inputs.
	 */
	public String sideNote(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String blockId, String operNo, String stepNo);

	/**
	 * Adds compartment and parent ids.
	 */
	public String sideNote(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String blockId, String operNo, String stepNo, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Adds data, a row id, a quantity and a scopePlanAlterations number.
	 */
	public String sideNote(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String blockId, String operNo, String stepNo, String dataCollectionUom, String stdDataCollectionId, String scopePlanId, Number scopePlanVersion, Number scopePlanRevision, Number scopePlanAlterations);

	/**
	 * Read-only variant addressed by row and column.
	 */
	public String sideNoteRO(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Inserts a formula for an object version, revision and alteration, located by operation key,
	 * step key and level.
	 */
	public void insertCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds old and new values to the insert.
	 */
	public void insertCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Same locating keys as insertCDCFormula, but without screen and table names.
	 */
	public void deleteCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds old and new values to the delete.
	 */
	public void deleteCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Adds an index and a reference compared with insert.
	 */
	public void updateCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange, Number oldExecutionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds old and new values to the update.
	 */
	public void updateCDCFormula(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String formula, String externalFlag, String oldUseRange, Number oldExecutionOrder, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Assigns a CP variable to the formula and carries a reference id.
	 */
	public void assignCDCFormulaVariable(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String testValue, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String format);

	/**
	 * Unassigns a variable, addressed by data field id, row and column.
	 */
	public void unassignCDCFormulaVariable(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String revisionStatus, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, Number lsl, Number targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Runs a range test for an object's version and revision.
	 */
	public void testCDCFormulaUseRange(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String useRange, Number executionOrder, String formula);

	/**
	 * Defines a formula variable with its limits, decimal places, data type, uom and locale.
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
	 * Adds machine and site ids.
	 */
	public void testCDCUseRangeAndFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, String executionOrder, String useRange);

	/**
	 * The testAllFormulas switch makes it return a List of results.
	 */
	public List testCDCUseRangeAndFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, boolean testAllFormulas);

	/**
	 * Adds machine and site ids to the List form.
	 */
	public List testCDCUseRangeAndFormula(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String dataCollectionType, boolean testAllFormulas, String executionOrder, String useRange);

	/**
	 * Checks whether a variable already exists for a field at a site.
	 */
	public void checkVariableAlreadyExists(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName);

	/**
	 * Refreshes the side panel for the object context.
	 */
	public void refreshSidePanel(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert);

	/**
	 * Adds a confirm value and a table name.
	 */
	public void refreshSidePanel(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String blockId, String operNo, String stepNo, String dataCollectionType, String dataCollectionTitle, String lsl, String targetValue, Number numberDecimalDigits, String dataCollectionCert, String dataCollectionUom, String stdDataCollectionId);

	/**
	 * Updates a formula variable from old value to new value.
	 */
	public void updateCDCFormulaVariable(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, Number stepUpdateNumber, String dataCollectionId, String useRange, Number executionOrder, String variableName, String visibility, String testValue, String revisionStatus, String blockId, String operNo, String stepNo, String format);

	/**
	 * Checks a variable against assembled text.
	 */
	public void checkVariableObsolete(String variableName, String visibility);

	/**
	 * The option selects which variables are returned.
	 */
	public List selectCDCVariable(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId, String useRange, Number executionOrder);

	/**
	 * Lookup form without option or sequence.
	 */
	public List selectCDCVariableForLookUp(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId);

	/**
	 * Returns rows as maps in the given locale.
	 */
	public List<Map<String, Object>> selectPlanCDCInfoLocaleWise(String planId, Number operKey, Number stepKey, Number stepUpdtNumber, String datColId);

	/**
	 * Writes the formatted value into the supplied map, not into a return value.
	 */
	public void formatValueToClientFormat(Map cdcValueMap, String format);
}
