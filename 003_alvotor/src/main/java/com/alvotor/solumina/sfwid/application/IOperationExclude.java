package com.alvotor.solumina.sfwid.application;

/**
 * checkPrecedence decides whether operation order is enforced before excluding.
 */
public interface IOperationExclude {
	String excludeOperation(String orderId, Number operationKey, String serialNo, String lotNo, String reason, String notes, String calledFrom, String userId, String excludeType, boolean checkPrecedence, String groupJobNo);
}
