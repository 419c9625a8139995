package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Removes operations and their serial-level rows.
 */
public interface IOperationDelete {
	void deleteOperationNoCheck(String orderId, Number operationKey, String calledFrom);

	void deleteOperationNoCheck(String orderId, Number operationKey, String serialId, String lotId);

	/**
	 * Adds to the caller's serialOperationParamsList list and does not run anything. Pass the same list to
	 * deleteSerialOperationInBatch afterwards.
	 */
	void prepareBatchParamsToDeleteSerialOperation(List<ParameterHolder> serialOperationParamsList, String orderId, Number operationKey, String lotId, String serialId);

	void deleteSerialOperationInBatch(List<ParameterHolder> serialOperationParamsList);

	void deleteSerialOperationAndDataCollectionInfo(String orderId, Number operationKey);

	void deleteSerialOperation(String orderId, Number operationKey, String lotId, String serialId, String statusChangeReason);

	/**
	 * Unless isCalledFromDelete is true, an operation without a PENDING serial operation is set to
	 * PENDING and its users are signed off.
	 */
	void getAndDeleteNextOperation(String orderId, Number operationKey, String nodeId, String reason, boolean isCalledFromDelete);
}
