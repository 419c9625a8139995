package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contract for CDC variables and formulas. Many overloads extend a shared parameter prefix, so
 * argument order must match exactly.
 */
public interface ICDCVariable {
	String sideNote(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, String contract, String category, Number variableType, String cellText);
	
	/**
	 * Adds days and hours after cellText.
	 */
	String sideNote(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, String contract, String category, Number variableType, String cellText, String days, String hours);
	
	String sideNoteRO(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, Number variableType, Number rowId, Number columnId, String variableKeyName);

	/**
	 * Eleven-argument form ends with a String variableValue. The twelve-argument overload instead
	 * takes Number rowId at that position.
	 */
	void insertCDCFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category, String description, String variableValue);
	
	void insertCDCFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category, String description, Number rowId, String alterationPartNumber);
	
	void updateCDCFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category, Number rowId, String alterationPartNumber, String returnOrderNumber, String originOrderNumber);
	
	/**
	 * After returnOrderNumber, the String originOrderNumber of the overload above becomes Number
	 * stationNumber, followed by adhocKey.
	 */
	void updateCDCFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category, Number rowId, String alterationPartNumber, String returnOrderNumber, Number stationNumber, String adhocKey);
	
	void deleteCDCFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category);

	void unassignCDCFormulaVariable(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category, String variableName, String alterationPartNumber);
	
	void assignCDCFormulaVariable(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category, String variableName, String alterationPartNumber, String variableValue, String description);
	
	void updateCDCFormulaVariable(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, String contract, String category, String variableName, String alterationPartNumber, String variableValue, String description);
	
	void testCDCFormulaUseRange(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, Number variableType, String listData);
	
	void testCDCFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, Number variableType, String listData);
	
	/**
	 * Returns nothing. The overloads that take boolean requestPart return a raw List instead.
	 */
	void testCDCUseRangeAndFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber);
	
	void testCDCUseRangeAndFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String modeName, String certificateName);
	
	void defineCDCFormulaVariable(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, Number variableType, String cellText, Number boundsCurrentUnit, Number rowId, String alterationPartNumber, Number versionXmpl, String originOrderNumber, String distributionTarget, String category, String modeName, String group, String location, String remoteFormula, String account, String route, String recipe, String program);
	
	/**
	 * The requestPart flag selects this List-returning form over the void one with the same
	 * leading parameters.
	 */
	List testCDCUseRangeAndFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, boolean requestPart);
	
	List testCDCUseRangeAndFormula(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, boolean requestPart, String modeName, String certificateName);
	
	/**
	 * The base preCDCExecution. The two overloads below append cellStyle through remarks, then the
	 * two compare parameters, keeping all earlier positions.
	 */
	void preCDCExecution(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, String contract, String cellText, String category, String path2, String modeName, String variableKeyName, String name, String route, String recipe, String program, String source, String operation, String currency, String orderType, String revision, String versionXmpl, String outsocket, String subProgram, Number lowerLimit, Number upperLimit, Number targetValue, Number actualValue, Number precision, String bandOrder, String adhocKey, String routeName, String sockParms, String uom, Date startDate, Date endDate, Date dueDate, Date collectedDate, Date reviewedDate, String description, String unit, String value, String linkText);
	
	void preCDCExecution(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, String contract, String cellText, String category, String path2, String modeName, String variableKeyName, String name, String route, String recipe, String program, String source, String operation, String currency, String orderType, String revision, String versionXmpl, String outsocket, String subProgram, Number lowerLimit, Number upperLimit, Number targetValue, Number actualValue, Number precision, String bandOrder, String adhocKey, String routeName, String sockParms, String uom, Date startDate, Date endDate, Date dueDate, Date collectedDate, Date reviewedDate, String description, String unit, String value, String linkText, String cellStyle, String siteId, String userId, String sessionId, String remarks);
	
	/**
	 * Adds compareOrderPartNumber and compareOrderNumber at the end.
	 */
	void preCDCExecution(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, String contract, String cellText, String category, String path2, String modeName, String variableKeyName, String name, String route, String recipe, String program, String source, String operation, String currency, String orderType, String revision, String versionXmpl, String outsocket, String subProgram, Number lowerLimit, Number upperLimit, Number targetValue, Number actualValue, Number precision, String bandOrder, String adhocKey, String routeName, String sockParms, String uom, Date startDate, Date endDate, Date dueDate, Date collectedDate, Date reviewedDate, String description, String unit, String value, String linkText, String cellStyle, String siteId, String userId, String sessionId, String remarks, String compareOrderPartNumber, String compareOrderNumber);
	
	/**
	 * chatOnly is a primitive boolean, so it cannot be null.
	 */
	boolean checkVariableAlreadyExistInPackage(String partNumber, String category, String listText2, String siteId, boolean chatOnly);
	
	void refreshSidePanel(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, String contract, String moduleId, String nodeText, Number rowId, Number columnId, Number variableType, String cellText);
	
	List selectCDCVariable(String category, Number operationNumber, Number sequenceNumber, String modeName, String revision, Number variableType);
	
	List selectCDCVariableForLookUp(String search, Number operationNumber, Number sequenceNumber, String modeName);
	
	/**
	 * Same leading parameters as preCDCExecution up to remarks, then decision, decisionDate,
	 * locale and adhocMessage.
	 */
	void preCDCExecutionDecision(String orderNumber, Number sequenceNumber, Number rowIdIn, String alterationReference, String partNumber, String serialNumber, String contract, String cellText, String category, String path2, String modeName, String variableKeyName, String name, String route, String recipe, String program, String source, String operation, String currency, String orderType, String revision, String versionXmpl, String outsocket, String subProgram, Number lowerLimit, Number upperLimit, Number targetValue, Number actualValue, Number precision, String bandOrder, String adhocKey, String routeName, String sockParms, String uom, Date startDate, Date endDate, Date dueDate, Date collectedDate, Date reviewedDate, String description, String unit, String value, String linkText, String cellStyle, String siteId, String userId, String sessionId, String remarks, String decision, String decisionDate, String locale, String adhocMessage);
	
	Map<String, String> selectUDVCaptions();
	
	Map<String, String> selectHelpUDVCaptions();
	
	/**
	 * Returns a list of rows, each a String-keyed map of values.
	 */
	List<Map<String, Object>> selectOrderCDCInfoLocaleWise(String assignTo, Number primaryId, Number leaseExpirationTime, String localeId);
}
