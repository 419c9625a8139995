package com.alvotor.solumina.sfwid.application;

import java.util.Map;

/**
 * Text assembly for orders. The assembleText overloads differ only by trailing String parameters.
 */
public interface IAssemble {

	String assembleText(String orderNumber, String contract, String modeName, Number boundsCurrentUnit, String moduleId, Number filterSpecification, String fileText);
	
	String assembleText(String orderNumber, String contract, String modeName, Number boundsCurrentUnit, String moduleId, Number filterSpecification, String fileText, String extra, String nodeText);
	
	String assembleText(String orderNumber, String contract, String modeName, Number boundsCurrentUnit, String moduleId, Number filterSpecification, String fileText, String extra, String nodeText, String extra2, String extra3, String extra4);
	
	Map compareOrderAssembleText(String orderNumber, String contract, String oldCharacter, String grade, String fileText);
	
	/**
	 * An eight-argument variant of assembleText. It is declared after the twelve-argument one, but
	 * it sits between the seven- and nine-argument forms.
	 */
	String assembleText(String orderNumber, String contract, String modeName, Number boundsCurrentUnit, String moduleId, Number filterSpecification, String fileText, String extra);
	
	/**
	 * linkTypesOnly is a primitive boolean, so it cannot be null.
	 */
	String replaceAllTextObjects(String accessToken, String atomId, boolean linkTypesOnly);
	
	String replaceHyperTextForStandardtext(String standardTextNumber, String editorText, String mencashXml);
	
	void setDeclareLangOrderList(String partNumber, String uom);
	
	String addBackGroundColor(String orderNumber, String uom, String userId);
	
	Map enableDeclaredLangButton(String orderNumber);
	
	Map getOrderMap(String orderNumber);
	
	/**
	 * Takes any Object and returns a String. No order context is involved.
	 */
	String emptyIfNull(Object object);
	
	String assambleDIWithSidePanelForSWEP(String orderNumber, Number assemblyCurrentUnit, String groupId, String projectId, String roleId);
	
	String assambleDICAWithoutSidePanelForSWEP(String orderNumber, String assemblyPartNumber);
	
	String assambleInspOrderWithSidePanelForSWEP(String targetOrder, String prefix, String moduleId, String siteId, String listText);
	
	String endSectionAssembleText(String encodedHtml);
	
	String discrepancyBlockParameters(String orderNumber, String seqno, String contractRef, String instanceId, String phaseCode);

	/**
	 * Has no parameters, so the result cannot depend on any order.
	 */
	String getInstructionBandsStatusToExpandCollapseBands();
}
