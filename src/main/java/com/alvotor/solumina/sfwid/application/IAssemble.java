/*
 * Declares methods that return text as Strings, built from an order, operation and step identifier
 * set, together with helpers that return raw Maps for an order id. Parameters are plain Strings
 * and Numbers, with no shared state visible at this level.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IAssemble {

	/**
	 * The four assembleText overloads take 7, 8, 9 and 12 arguments, and each longer one keeps the
	 * shorter one's parameters in order. The 8-argument form adds blockType, the 9-argument form
	 * also adds currentNavLevelFieldName, and the 12-argument form adds calledFrom, completeAltId
	 * and groupJobNo.
	 */
	String assembleText(String orderLevel, String orderId, String operationNumber, Number operationKey, String stepNumber, Number stepKey, String editMode);
	
	String assembleText(String orderLevel, String orderId, String operationNumber, Number operationKey, String stepNumber, Number stepKey, String editMode, String blockType, String currentNavLevelFieldName);
	
	String assembleText(String orderLevel, String orderId, String operationNumber, Number operationKey, String stepNumber, Number stepKey, String editMode, String blockType, String currentNavLevelFieldName, String calledFrom, String completeAltId, String groupJobNo);
	
	Map compareOrderAssembleText(String orderId, String parameters, String instructionName, String calledFrom, String calledFromChgAck);
	
	String assembleText(String orderLevel, String orderId, String operationNumber, Number operationKey, String stepNumber, Number stepKey, String editMode, String blockType);
	
	/**
	 * isDeclaredTextExist is a primitive boolean, so it cannot be null.
	 */
	String replaceAllTextObjects(String textToReplace, String declaredLangCode, boolean isDeclaredTextExist);
	
	String replaceHyperTextForStandardtext(String text, String altId, String calledFrom);
	
	void setDeclareLangOrderList(String orderId, String calledFrom);
	
	String addBackGroundColor(String text, String controlKey, String backGroundColorHexCode);
	
	Map enableDeclaredLangButton(String orderId);
	
	Map getOrderMap(String orderId);
	
	/**
	 * Accepts any Object, including null, and returns a String.
	 */
	String emptyIfNull(Object obj);
	
	String assambleDIWithSidePanelForSWEP(String discrepancyId, Number discrepancyLineNumber, String label, String imageName, String UdvId);
	
	String assambleDICAWithoutSidePanelForSWEP(String label, String imageName);
	
	String assambleInspOrderWithSidePanelForSWEP(String inspectionOrderId, String inspectionStepId, String label, String refId, String UdvId);
	
	String endSectionAssembleText(String clientType);
	
	String discrepancyBlockParameters(String tempDiscrepancyId, String tempDiscrepancyLineNumber, String textType, String blockId, String itemText);

	String getInstructionBandsStatusToExpandCollapseBands();
}
