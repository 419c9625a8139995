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
	 * @param OrdOrderids
	 *            The orders to roll up.
	 * @param OrdCalledFrom
	 *            Where this call originated from.
	 * @param UitSerial
	 *            The serial.
	 */
	void rollUp(String OrdOrderids, String OrdCalledFrom, String UitSerial);

	/**
	 * Updates the dates of the order.
	 * 
	 * @param orderId
	 *            The order number.
	 * @param resourceId
	 *            The resource.
	 * @param workCenter
	 *            The work center.
	 * @param shiftCode
	 *            The shift of the operation.
	 */
	void updateDates(String orderId, String resourceId, String workCenter, String shiftCode);
}
