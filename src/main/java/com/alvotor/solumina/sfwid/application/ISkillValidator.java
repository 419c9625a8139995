/*
 * Declares skill checks keyed by orderId, operationKey and stepKey, returning nothing, a raw List
 * or a String.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface ISkillValidator {

	void raiseSkillMessage(String orderId, Number operationKey, Number stepKey, String userId);

	List raiseSkillsRequiredMessage(String orderId, Number operationKey, Number stepKey, String moveFlag);

	String operationSkillOk(String orderId, Number operationKey, Number stepKey);

}
