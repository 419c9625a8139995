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
	public void insertCDCVariable(String variableName, String userId, String notes, String site);

	/**
	 * Like insert, but it also records change notes.
	 */
	public void updateCDCVariable(String variableName, String userId, String notes, String site, String changeNotes);

	/**
	 * The method name starts with an upper-case letter, so callers must match it exactly.
	 */
	public List DCVariableSelect(String context);

	/**
	 * Removes a CP variable under the given reference.
	 */
	public void deleteCDCVariable(String reference, String cpVariableName);

	/**
	 * Returns side note text. It receives an error number and an error file name among its inputs.
	 */
	public String sideNote(String objectId, Number version, Number revision, Number alterations, String relationTable, String options, String siteCode, String lookupField, String lookupType, Number error, String errfile, String userId, String note, String siteType);

	/**
	 * Adds compartment and parent ids.
	 */
	public String sideNote(String objectId, Number version, Number revision, Number alterations, String relationTable, String options, String siteCode, String lookupField, String lookupType, Number error, String errfile, String userId, String note, String siteType, String compartmentId, String parentId);

	/**
	 * Adds data, a row id, a quantity and a called_from number.
	 */
	public String sideNote(String objectId, Number version, Number revision, Number alterations, String relationTable, String options, String siteCode, String lookupField, String lookupType, Number error, String errfile, String userId, String note, String siteType, String compartmentId, String parentId, String data, Number rowId, Number quantity, Number called_from);

	/**
	 * Read-only variant addressed by row and column.
	 */
	public String sideNoteRO(String objectId, Number version, Number revision, Number alterations, String relationTable, String options, String siteCode, Number row, Number column, Number error, String userId);

	/**
	 * Inserts a formula for an object version, revision and alteration, located by operation key,
	 * step key and level.
	 */
	public void insertCDCFormula(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, String screenName, String tableName, Number sequenceNumber, String userId);

	/**
	 * Adds old and new values to the insert.
	 */
	public void insertCDCFormula(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, String screenName, String tableName, Number sequenceNumber, String userId, String oldValue, String newValue);

	/**
	 * Same locating keys as insertCDCFormula, but without screen and table names.
	 */
	public void deleteCDCFormula(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, Number sequenceNumber, String userId);

	/**
	 * Adds old and new values to the delete.
	 */
	public void deleteCDCFormula(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, Number sequenceNumber, String userId, String oldValue, String newValue);

	/**
	 * Adds an index and a reference compared with insert.
	 */
	public void updateCDCFormula(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, Number index, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, String screenName, String tableName, String reference, Number sequenceNumber, String userId);

	/**
	 * Adds old and new values to the update.
	 */
	public void updateCDCFormula(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, Number index, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, String screenName, String tableName, String reference, Number sequenceNumber, String userId, String oldValue, String newValue);

	/**
	 * Assigns a CP variable to the formula and carries a reference id.
	 */
	public void assignCDCFormulaVariable(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, String screenName, String tableName, String cpVariableName, Number sequenceNumber, String userId, String referenceId);

	/**
	 * Unassigns a variable, addressed by data field id, row and column.
	 */
	public void unassignCDCFormulaVariable(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String screenName, String cpVariableName, Number dataFieldId, Number row, Number column, String userId);

	/**
	 * Runs a range test for an object's version and revision.
	 */
	public void testCDCFormulaUseRange(String objectId, Number version, Number revision, Number alterations, String lookupType, String testOption, String siteCode, Number sequenceNumber, String userId);

	/**
	 * Defines a formula variable with its limits, decimal places, data type, uom and locale.
	 */
	public void defineCDCFormulaVariable(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String cpVariableName, Number row, Number columns, Number quantity, String tableName, Number field, String keyName, Number lowerLimit, Number upperLimit, Number decimalPlaces, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String comment, String errorFile, String screenName, String locale, String compartmentId, String dataType, String uom, Number sequenceNumber, String userId, String referenceId);

	/**
	 * Formula test counterpart of testCDCFormulaUseRange, with the same arguments.
	 */
	public void testCDCFormula(String objectId, Number version, Number revision, Number alterations, String lookupType, String testOption, String siteCode, Number sequenceNumber, String userId);

	/**
	 * Returns true or false for a variable name check.
	 */
	public boolean checkVariableName(String cpVariableDescription);

	/**
	 * Combined range and formula test with no result returned.
	 */
	public void testCDCUseRangeAndFormula(String objectId, Number version, Number revision, Number alterations, String testOption, String userId);

	/**
	 * Adds machine and site ids.
	 */
	public void testCDCUseRangeAndFormula(String objectId, Number version, Number revision, Number alterations, String testOption, String userId, String machineId, String site);

	/**
	 * The includeMaxMin switch makes it return a List of results.
	 */
	public List testCDCUseRangeAndFormula(String objectId, Number version, Number revision, Number alterations, String testOption, String userId, boolean includeMaxMin);

	/**
	 * Adds machine and site ids to the List form.
	 */
	public List testCDCUseRangeAndFormula(String objectId, Number version, Number revision, Number alterations, String testOption, String userId, boolean includeMaxMin, String machineId, String site);

	/**
	 * Checks whether a variable already exists for a field at a site.
	 */
	public void checkVariableAlreadyExists(String objectId, Number version, Number revision, Number alterations, String fieldName, String siteCode, Number sequenceNumber, String userId);

	/**
	 * Refreshes the side panel for the object context.
	 */
	public void refreshSidePanel(String objectId, Number version, Number revision, Number alterations, String relationTable, String lookupType, String options, String siteCode, String lookupField, String compartmentId, String parentId, String source, Number error, String userId);

	/**
	 * Adds a confirm value and a table name.
	 */
	public void refreshSidePanel(String objectId, Number version, Number revision, Number alterations, String relationTable, String lookupType, String options, String siteCode, String lookupField, String compartmentId, String parentId, String source, Number error, String userId, String confirm, String tableName);

	/**
	 * Updates a formula variable from old value to new value.
	 */
	public void updateCDCFormulaVariable(String objectId, Number version, Number revision, Number alterations, Number operationKey, Number stepKey, Number level, String fieldName, String fieldTitle, Number count, String lookupType, String status, String refId, String siteCode, String assemblyType, String assemblyNumber, String oldValue, String newValue);

	/**
	 * Checks a variable against assembled text.
	 */
	public void checkVariableObsolete(String variableName, String assemblyText);

	/**
	 * The option selects which variables are returned.
	 */
	public List selectCDCVariable(String objectId, Number version, Number revision, Number alterations, String siteCode, String option, Number sequenceNumber);

	/**
	 * Lookup form without option or sequence.
	 */
	public List selectCDCVariableForLookUp(String objectId, Number version, Number revision, Number alterations, String siteCode);

	/**
	 * Returns rows as maps in the given locale.
	 */
	public List<Map<String, Object>> selectPlanCDCInfoLocaleWise(String objectId, Number version, Number revision, Number alterations, String locale);

	/**
	 * Writes the formatted value into the supplied map, not into a return value.
	 */
	public void formatValueToClientFormat(Map valueMap, String value);
}
