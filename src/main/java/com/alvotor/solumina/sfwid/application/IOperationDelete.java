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
	 * isCalledFromDelete decides whether the given operation is removed along with the next one.
	 */
	void getAndDeleteNextOperation(String orderId, Number operationKey, String nodeId, String reason, boolean isCalledFromDelete);
}
