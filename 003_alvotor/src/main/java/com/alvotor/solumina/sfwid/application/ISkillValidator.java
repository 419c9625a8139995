package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Skill checks. operationSkillOk returns a String and raiseSkillsRequiredMessage returns a raw
 * List instead of stopping the flow.
 */
public interface ISkillValidator {

	void raiseSkillMessage(String partSiteId, Number workOrderNumber, Number lineNumber, String isPartNumber);

	List raiseSkillsRequiredMessage(String siteId, Number workOrderNumber, Number wcSiteAlt, String moveFlag);

	String operationSkillOk(String siteId, Number workOrderNumber, Number operationNumber);

}
