package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Returns an operation and cleans up operation lists.
 */
public interface IOperationReturn {
	void returnOperation(String orderId, Number operationKey, String serialNo, String lotNo, String calledFrom, String reason);

	/**
	 * Takes the excluded list separately from the full operation list.
	 */
	List cleanOperationList(String orderId, List operationList, List excludedList);
}
