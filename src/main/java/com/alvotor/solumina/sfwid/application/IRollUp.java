package com.alvotor.solumina.sfwid.application;

/**
 * Part roll-up and date updates for orders.
 */
public interface IRollUp {

	/**
	 * Rolls up the parts required by the order.
	 * 
	 * @param orderId
	 *            The order number to roll up.
	 */
	void rollUp(String orderId);

	/**
	 * Rolls up the parts required by the order for an operation.
	 * 
	 * @param orderId
	 *            The order number to roll up.
	 * @param operationKey
	 *            The operation whose associated parts to roll up.
	 */
	void rollUp(String orderId, Number operationKey);

	/**
	 * Rolls up the parts required by the given orders.
	 * 
	 * @param orderId
	 *            The orders to roll up.
	 * @param lotId
	 *            Where this call originated from.
	 * @param serialId
	 *            The serial.
	 */
	void rollUp(String orderId, String lotId, String serialId);

	/**
	 * Updates the dates of the order.
	 * 
	 * @param orderId
	 *            The order number.
	 * @param lotId
	 *            The resource.
	 * @param serialId
	 *            The work center.
	 * @param action
	 *            The shift of the operation.
	 */
	void updateDates(String orderId, String lotId, String serialId, String action);
}
