package com.alvotor.solumina.sfwid.application;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Removes operations and their serial-level rows.
 */
public interface IOperationDelete {
	void deleteOperationNoCheck(String orderId, Number operationKey, String calledFrom);

	void deleteOperationNoCheck(String orderId, Number operationKey, String calledFrom, String deleteMode);

	/**
	 * Adds to the caller's batchParams list and does not run anything. Pass the same list to
	 * deleteSerialOperationInBatch afterwards.
	 */
	void prepareBatchParamsToDeleteSerialOperation(List<ParameterHolder> batchParams, String orderId, Number operationKey, String serialId, String lotId);

	void deleteSerialOperationInBatch(List<ParameterHolder> batchParams);

	void deleteSerialOperationAndDataCollectionInfo(String orderId, Number operationKey);

	void deleteSerialOperation(String orderId, Number operationKey, String serialId, String lotId, String calledFrom);

	/**
	 * deleteCurrent decides whether the given operation is removed along with the next one.
	 */
	void getAndDeleteNextOperation(String orderId, Number operationKey, String serialId, String lotId, boolean deleteCurrent);
}
