/*
 * Declares two helpers: reading a step's text type and masking an operation number.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOrderHelper {
	String getTextType(String orderId, Number operationKey, Number stepKey, String referenceId);

	String applyMaskToOperationNumber(String operationNumber, String mask);
}
