/*
 * Declares returning an operation to a node for a lot or serial, and filtering operation lists.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IOperationReturn {
	void returnOperation(String orderId, Number operationKey, String lotId, String serialId, String returnNodeId, String callFrom);

	List cleanOperationList(String orderId, List remainingOperaionForClean, List toCleanOperationList);
}
