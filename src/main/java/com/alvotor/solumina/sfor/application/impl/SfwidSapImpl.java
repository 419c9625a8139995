/*
 * Accepts a message insert and operation and order updates for an order but carries none of them
 * out, since each method body is empty and the class keeps no state.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISfwidSap;

/**
 * This class implements the ISfwidSap interface.
 */
public class SfwidSapImpl implements ISfwidSap {
	public void insertMessage(String orderId, Number position, String messageText) {

	}

	public void updateOperation(String orderId, Number operationKey, String confirmationNumber) {

	}

	public void updateOrder(String orderId, String orderNumber) {

	}

}
