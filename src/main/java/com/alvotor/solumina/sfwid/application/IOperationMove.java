/*
 * Declares operation moves for a lot or serial, including getting and moving the next operation.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOperationMove {
	void getAndMoveNextOperation(String orderId, Number operationKey, String lotId, String serialId, String statusChangeReason, String multiUnitFlag);

	void moveOperation(String orderId, Number operationKey, String lotId, String serialId, String statusChangeReason, String multiUnitFlag);

	/**
	 * Adds setInqueue, nodeId, autoStartFlag and a caller marker after multiUnitFlag.
	 */
	void moveOperation(String orderId, Number operationKey, String lotId, String serialId, String statusChangeReason, String multiUnitFlag, boolean setInqueue, String nodeId, String autoStartFlag, String calledFromForInsertallOper);
}
