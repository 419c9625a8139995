package com.alvotor.solumina.sfwid.application;

/**
 * Return processing entry point for an order and serial.
 */
public interface IReturn {

	/**
	 * Builds the return information for an order.
	 * 
	 * @param orderId
	 *            - The OrderId that this command originated from.
	 * @param returnNodeId
	 *            - The Serial that this command originated from.
	 * @param returnToNodeId
	 *            - The acknowledgement flag.
	 */
	void buildInformation(String orderId, String returnNodeId, String returnToNodeId);
}
