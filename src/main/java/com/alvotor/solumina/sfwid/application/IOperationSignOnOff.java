package com.alvotor.solumina.sfwid.application;

/**
 * Signs users on and off order operations and keeps the operation start and end dates.
 */
public interface IOperationSignOnOff {

	/**
	 * Signs every user off the order operation.
	 */
	void signOffAll(String orderId, Number operationKey);

	/**
	 * Signs the user on or off the order operation without asking (signOnOff "ON" or "OFF").
	 */
	void signOnAutomatically(String orderId, Number operationKey, String userName, String signOnOff);

	/**
	 * Sets the start or end date of the order operation, according to action (for example "END").
	 */
	void updateOperationDate(String orderId, Number operationKey, String action);
}
