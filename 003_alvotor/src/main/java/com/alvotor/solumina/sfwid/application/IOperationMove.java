package com.alvotor.solumina.sfwid.application;

/**
 * moveNext on the long overload chooses between moving this operation and the next one.
 */
public interface IOperationMove {
	void getAndMoveNextOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom, String reason);

	void moveOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom, String reason);

	void moveOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom, String reason, boolean moveNext, String userId, String notes, String groupJobNo);
}
