package com.alvotor.solumina.sfwid.application;

/**
 * Work order header services: operation status and order quantity updates.
 */
public interface IHeader {

	/**
	 * Updates the status of an order operation; operationExcludedInAdvance tells whether the
	 * operation of the unit was already excluded in advance.
	 */
	void updateOperationStatus(String orderId, Number operationKey, String flag, String calledFrom, boolean operationExcludedInAdvance);

	/**
	 * Raises the order quantity to the given quantity (for example the number of serials now on
	 * the order).
	 */
	void updateOrderQuantityCheck(String orderId, Number orderQuantity, String calledFrom);
}
