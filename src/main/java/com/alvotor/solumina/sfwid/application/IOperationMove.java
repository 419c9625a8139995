package com.alvotor.solumina.sfwid.application;

/**
 * moveNext on the long overload chooses between moving this operation and the next one.
 */
public interface IOperationMove {
	void getAndMoveNextOperation(String orderId, Number operationKey, String lotId, String serialId, String statusChangeReason, String multiUnitFlag);

	void moveOperation(String orderId, Number operationKey, String lotId, String serialId, String statusChangeReason, String multiUnitFlag);

	void moveOperation(String orderId, Number operationKey, String lotId, String serialId, String statusChangeReason, String multiUnitFlag, boolean setInqueue, String nodeId, String autoStartFlag, String calledFromForInsertallOper);
}
