/*
 * Declares excluding one operation for a lot or serial, returning a String result.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOperationExclude {
	String excludeOperation(String orderId, Number operationKey, String lotId, String serialId, String decisionNodeId, String autoExclude, String rollupFlag, String nodeId, String nodeType, boolean firstOperation, String isExcludeInAdvance);
}
